package com.prilavia.docchat.api.state;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.config.Config;
import com.prilavia.io.IIONativeBackedEntity;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.IRogXStringMapElement;
import com.prilavia.rog.impl.RogContainerNode;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TimeZone;

@AdmGenerated(
		encoding = "quark",
		compatLevel = "5.0.0",
		admVersion = "nvx-rumi-adm v4.0 (build 629)",
		date = "5/10/26, 11:40 AM",
		buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(
		factoryClass = StateFactory.class,
		vfid = -2,
		ofid = -2,
		typeId = 2)
@JsonPropertyOrder({
	"conversationId", "createdAt", "lastAccessedAt", "latitude", "longitude", "chatModeValue", "messageCount", "toolUseCount", "totalDurationMs", "hasSummary", "relevanceScore", "happinessScore", "hasFeatureRequest", "hasProductGap", "summarizedAt", "messages", "ipAddress", "city", "region", "country", "countryCode", "timezone", "summaryText", "featureRequestDetails", "productGapDetails", "topicTags", "userIntent"
})
public final class Conversation extends RogContainerNode implements IConversation, IRogXStringMapElement, IIONativeBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<Conversation>, AdmRuntime.BufferSizer {

	// fid is set back to 0 whenever the instance is reinitialised by init().
	private long fid;
	// Reflectors are keyed by plain field name and shared by every instance. getFieldReflector and
	// getQueryFieldValue both read from this map.
	private static final HashMap<String, IRogFieldReflector<Conversation, ?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<Conversation, ?>>(25);
	private UtlPool<Conversation> _pool;
	private MessageQueue _usrMessages;

	@Override
	@JsonIgnore
	public final void setProductGapDetailsFrom(final XString val) {
		// The read-only check comes before recordFieldUpdate, so a rejected write leaves no
		// recorded update behind.
		if (this.readOnly)
			throw new IllegalStateException("node is read only");
		// The old value is read through the getter before pojo() is changed. Setting first would
		// make the recorded update carry the new value as both old and new.
		this.recordFieldUpdate(_productGapDetailsReflector, getProductGapDetails(), (val != null ? val.getValue() : null));
		pojo().setProductGapDetailsFrom(val);
	}

	@Override
	@JsonIgnore
	public final void getProductGapDetailsTo(final XString val) {
		pojo().getProductGapDetailsTo(val);
	}

	@Override
	@JsonIgnore
	public final XString getProductGapDetailsUnsafe() {
		return pojo().getProductGapDetails();
	}

	@Override
	public final boolean hasProductGapDetails() {
		return pojo().hasProductGapDetails();
	}

	@Override
	public final void clearProductGapDetails() {
		pojo().clearProductGapDetails();
	}

	public static final int getTopicTagsFieldId() {
		return 26;
	}

	@Override
	@JsonProperty("topicTags")
	public final void setTopicTags(final String val) {
		if (this.readOnly)
			throw new IllegalStateException("node is read only");
		this.recordFieldUpdate(_topicTagsReflector, getTopicTags(), (val));
		pojo().setTopicTagsFrom(val);
	}

	@Override
	@JsonProperty("topicTags")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	public final String getTopicTags() {
		// An unset field returns null, which the NON_NULL rule uses to leave topicTags out of the
		// JSON entirely.
		if (!hasTopicTags())
			return null;
		else
			return pojo()._usrTopicTags.getAsString();
	}

	@Override
	@JsonIgnore
	public final void lendTopicTags(final XString val) {
		// A null reference, an XString with no value, or one holding null clears the field through
		// setTopicTags(null). Only a non-empty value has to be immutable. That check runs before
		// the read-only check, so a mutable value on a read-only node reports the mutability
		// error.
		if (val == null || !val.hasValue() || val.isNull()) {
			setTopicTags((String)null);
		} else {
			if (!val.isImmutable())
				throw new IllegalArgumentException("value is mutable");
			if (this.readOnly)
				throw new IllegalStateException("node is read only");
			this.recordFieldUpdate(_topicTagsReflector, getTopicTags(), (val != null ? val.getValue() : null));
			pojo().setTopicTagsFrom(val);
		}
	}

	@Override
	@JsonIgnore
	public final void setTopicTagsFrom(final long val) {
		if (this.readOnly)
			throw new IllegalStateException("node is read only");
		// The long is recorded as its decimal text, so 42 is logged as "42", while pojo() receives
		// the long itself.
		this.recordFieldUpdate(_topicTagsReflector, getTopicTags(), (String.valueOf(val)));
		pojo().setTopicTagsFrom(val);
	}

	@Override
	@JsonIgnore
	@SuppressWarnings("unchecked")
	public final <T extends XString> T getTopicTagsTo(final IXStringFactory<T> factory) {
		// The caller's factory supplies the target instance, and the unchecked cast trusts it to
		// return T.
		T to = (T) factory.create(false);
		pojo().getTopicTagsTo(to);
		return to;
	}

	@Override
	@JsonIgnore
	public final void setTopicTagsFrom(final XString val) {
		if (this.readOnly)
			throw new IllegalStateException("node is read only");
		this.recordFieldUpdate(_topicTagsReflector, getTopicTags(), (val != null ? val.getValue() : null));
		pojo().setTopicTagsFrom(val);
	}

	@Override
	@JsonIgnore
	public final void getTopicTagsTo(final XString val) {
		pojo().getTopicTagsTo(val);
	}

	@Override
	@JsonIgnore
	public final XString getTopicTagsUnsafe() {
		return pojo().getTopicTags();
	}

	@Override
	public final boolean hasTopicTags() {
		return pojo().hasTopicTags();
	}

	@Override
	public final void clearTopicTags() {
		pojo().clearTopicTags();
	}

	public static final int getUserIntentFieldId() {
		return 27;
	}

	@Override
	@JsonProperty("userIntent")
	public final void setUserIntent(final String val) {
		if (this.readOnly)
			throw new IllegalStateException("node is read only");
		this.recordFieldUpdate(_userIntentReflector, getUserIntent(), (val));
		pojo().setUserIntentFrom(val);
	}

	@Override
	@JsonProperty("userIntent")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	public final String getUserIntent() {
		// An unset field returns null, so NON_NULL leaves userIntent out of the JSON.
		if (!hasUserIntent())
			return null;
		else
			return pojo()._usrUserIntent.getAsString();
	}

	@Override
	@JsonIgnore
	public final void lendUserIntent(final XString val) {
		// Same rules as lendTopicTags: an empty or null-valued XString clears the field, and any
		// other value must be immutable before the read-only check is reached.
		if (val == null || !val.hasValue() || val.isNull()) {
			setUserIntent((String)null);
		} else {
			if (!val.isImmutable())
				throw new IllegalArgumentException("value is mutable");
			if (this.readOnly)
				throw new IllegalStateException("node is read only");
			this.recordFieldUpdate(_userIntentReflector, getUserIntent(), (val != null ? val.getValue() : null));
			pojo().setUserIntentFrom(val);
		}
	}

	@Override
	@JsonIgnore
	public final void setUserIntentFrom(final long val) {
		if (this.readOnly)
			throw new IllegalStateException("node is read only");
		this.recordFieldUpdate(_userIntentReflector, getUserIntent(), (String.valueOf(val)));
		pojo().setUserIntentFrom(val);
	}

	@Override
	@JsonIgnore
	@SuppressWarnings("unchecked")
	public final <T extends XString> T getUserIntentTo(final IXStringFactory<T> factory) {
		T to = (T) factory.create(false);
		pojo().getUserIntentTo(to);
		return to;
	}

	@Override
	@JsonIgnore
	public final void setUserIntentFrom(final XString val) {
		if (this.readOnly)
			throw new IllegalStateException("node is read only");
		this.recordFieldUpdate(_userIntentReflector, getUserIntent(), (val != null ? val.getValue() : null));
		pojo().setUserIntentFrom(val);
	}

	@Override
	@JsonIgnore
	public final void getUserIntentTo(final XString val) {
		pojo().getUserIntentTo(val);
	}

	@Override
	@JsonIgnore
	public final XString getUserIntentUnsafe() {
		return pojo().getUserIntent();
	}

	@Override
	public final boolean hasUserIntent() {
		return pojo().hasUserIntent();
	}

	@Override
	public final void clearUserIntent() {
		pojo().clearUserIntent();
	}

	@SuppressWarnings("unchecked")
	public static final <T> IRogFieldReflector<Conversation, T> getFieldReflector(String name) {
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
		// The name is split on literal dots; the dot is escaped because split takes a regex. "a.b"
		// becomes two components and is rejected below, so only top-level names resolve.
		return (IRogFieldReflector<Conversation, T>)getFieldReflector(name.split("\\."));
	}

	@SuppressWarnings("unchecked")
	public static final <T> IRogFieldReflector<Conversation, T> getFieldReflector(String[] pathComponents) {
		if (pathComponents == null || pathComponents.length == 0)
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		// Only single-component paths are served; nested paths throw rather than returning null.
		if (pathComponents.length != 1)
			throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
		// An unknown field name yields null, not an exception.
		return (IRogFieldReflector<Conversation, T>)_fieldReflectors.get(pathComponents[0]);
	}

	/**
	* Returns the value of the specified field. For fields that do not have a configured
	* accessor, null is returned.
	*
	* @param name
	*            The name of the field
	* @return The field value or null if no accessor is defined for the field
	*/
	public final Object getQueryFieldValue(String name) {
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
		// The name is looked up as given, without dot splitting, so a dotted path simply returns
		// null here.
		IRogFieldReflector<Conversation, ?> reflector = _fieldReflectors.get(name);
		if (reflector != null) {
			return reflector.getValue(this);
		}
		return null;
	}

	@Override
	public final Conversation init() {
		// Clearing fid along with reset() makes an instance returned from the pool start without
		// the previous user's id.
		reset();
		fid = 0;
		return this;
	}

	@Override
	public final Conversation setPool(UtlPool<Conversation> pool) {
		this._pool = pool;
		return this;
	}

	public final UtlPool<Conversation> getPool() {
		return this._pool;
	}

	/**
	* Returns the JSON string representation of this instance
	* 
	* @param includeMetadata
	*            indicates whether or to include metadata with the returned body
	* @param metadataObjectName
	*            the name to use for the JSON metadata object (default is "metadata")
	* @param payloadObjectName
	*            the name to use for the JSON payload object (default is "data")
	* @return The JSON serialized string for this instance.
	*/
	@SuppressWarnings("deprecation")
	public final String toJsonString(boolean includeMetadata, final String metadataObjectName, final String payloadObjectName) {
		// A new mapper is built and nv.indent.json is read on every call, so a config change
		// applies to the next call.
		final ObjectMapper mapper = new ObjectMapper();
		final boolean indent = Config.getValue("nv.indent.json", false);
		// With auto-detection off, only members annotated @JsonProperty are written, and
		// @JsonIgnore accessors stay out. FAIL_ON_EMPTY_BEANS off yields "{}" instead of an
		// exception when no annotated field is set.
		mapper.configure(MapperFeature.USE_ANNOTATIONS, true).configure(MapperFeature.AUTO_DETECT_GETTERS, false).configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false).configure(MapperFeature.AUTO_DETECT_FIELDS, false).configure(MapperFeature.AUTO_DETECT_SETTERS, false).configure(MapperFeature.AUTO_DETECT_CREATORS, false).configure(MapperFeature.USE_GETTERS_AS_SETTERS, true).configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false).configure(SerializationFeature.INDENT_OUTPUT, indent);
		final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
		// Dates are written as yyyyMMdd-HH:mm:ss.SSS in GMT, whatever the host time zone is.
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		mapper.setDateFormat(dateFormat);
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			// The wrapped form is {"metadata": <metadata>, "data": <payload>}, and a null name
			// falls back to those defaults. The separators follow the indent setting so the output
			// matches the mapper's layout.
			if (includeMetadata) {
				final StringBuffer sb = new StringBuffer();
				sb.append("{\"").append((metadataObjectName == null) ? "metadata" : metadataObjectName).append("\":");
				sb.append(metadataToJsonString()).append(",");
				sb.append(indent ? "\n" : " ");
				sb.append("\"").append((payloadObjectName == null) ? "data" : payloadObjectName).append("\":");
				sb.append(indent ? "\n" : " ");
				baos.write(sb.toString().getBytes("utf-8"));
			}
			mapper.writeValue(baos, this);
			// The closing brace is written only when the wrapper was opened above.
			if (includeMetadata) {
				baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
			}
			return new String(baos.toByteArray(), "utf-8");
		} catch (Exception e) {
			// Runtime exceptions pass through unchanged; checked ones, such as I/O errors from the
			// stream, are wrapped so the method declares none.
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
			throw new RuntimeException(e);
		}
	}

	/**
	* Returns the JSON string representation of this instance
	*
	* @return The JSON serialized string for this instance.
	*/
	public final String toJsonString() {
		return toJsonString(false, null, null);
	}

	@Override
	public final String toString() {
		final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		StringBuilder builder = new StringBuilder();
		builder.append(super.toString()).append(" {");
		// c counts the fields already written, so only the first one goes without a leading comma.
		int c = 0;
		if (hasConversationId()) {
			builder.append(0 == c++ ? "" : ",").append("ConversationId=").append(getConversationId());
		}
		if (hasCreatedAt()) {
			builder.append(0 == c++ ? "" : ",").append("CreatedAt=").append(getCreatedAt());
		}
		if (hasLastAccessedAt()) {
			builder.append(0 == c++ ? "" : ",").append("LastAccessedAt=").append(getLastAccessedAt());
		}
		if (hasLatitude()) {
			builder.append(0 == c++ ? "" : ",").append("Latitude=").append(getLatitude());
		}
		if (hasLongitude()) {
			builder.append(0 == c++ ? "" : ",").append("Longitude=").append(getLongitude());
		}
		if (hasChatModeValue()) {
			builder.append(0 == c++ ? "" : ",").append("ChatModeValue=").append(getChatModeValue());
		}
		if (hasMessageCount()) {
			builder.append(0 == c++ ? "" : ",").append("MessageCount=").append(getMessageCount());
		}
		if (hasToolUseCount()) {
			builder.append(0 == c++ ? "" : ",").append("ToolUseCount=").append(getToolUseCount());
		}
		if (hasTotalDurationMs()) {
			builder.append(0 == c++ ? "" : ",").append("TotalDurationMs=").append(getTotalDurationMs());
		}
		if (hasHasSummary()) {
			builder.append(0 == c++ ? "" : ",").append("HasSummary=").append(getHasSummary());
		}
		if (hasRelevanceScore()) {
			builder.append(0 == c++ ? "" : ",").append("RelevanceScore=").append(getRelevanceScore());
		}
		if (hasHappinessScore()) {
			builder.append(0 == c++ ? "" : ",").append("HappinessScore=").append(getHappinessScore());
		}
		if (hasHasFeatureRequest()) {
			builder.append(0 == c++ ? "" : ",").append("HasFeatureRequest=").append(getHasFeatureRequest());
		}
		if (hasHasProductGap()) {
			builder.append(0 == c++ ? "" : ",").append("HasProductGap=").append(getHasProductGap());
		}
		if (hasSummarizedAt()) {
			builder.append(0 == c++ ? "" : ",").append("SummarizedAt=").append(getSummarizedAt());
		}
		// Messages is always printed, as a count rather than content, and shows 0 when the queue
		// is null.
		builder.append(0 == c++ ? "" : ",").append("Messages=").append(_usrMessages != null ? _usrMessages.size() : 0);
		if (hasIpAddress()) {
			builder.append(0 == c++ ? "" : ",").append("IpAddress=").append(getIpAddress());
		}
		if (hasCity()) {
			builder.append(0 == c++ ? "" : ",").append("City=").append(getCity());
		}
		if (hasRegion()) {
			builder.append(0 == c++ ? "" : ",").append("Region=").append(getRegion());
		}
		if (hasCountry()) {
			builder.append(0 == c++ ? "" : ",").append("Country=").append(getCountry());
		}
		if (hasCountryCode()) {
			builder.append(0 == c++ ? "" : ",").append("CountryCode=").append(getCountryCode());
		}
		if (hasTimezone()) {
			builder.append(0 == c++ ? "" : ",").append("Timezone=").append(getTimezone());
		}
		// SummaryText is printed unconditionally through Arrays.toString, unlike the optional
		// fields around it.
		builder.append(0 == c++ ? "" : ",").append("SummaryText=").append(Arrays.toString(getSummaryText()));
		if (hasFeatureRequestDetails()) {
			builder.append(0 == c++ ? "" : ",").append("FeatureRequestDetails=").append(getFeatureRequestDetails());
		}
		if (hasProductGapDetails()) {
			builder.append(0 == c++ ? "" : ",").append("ProductGapDetails=").append(getProductGapDetails());
		}
		if (hasTopicTags()) {
			builder.append(0 == c++ ? "" : ",").append("TopicTags=").append(getTopicTags());
		}
		if (hasUserIntent()) {
			builder.append(0 == c++ ? "" : ",").append("UserIntent=").append(getUserIntent());
		}
		builder.append("}");
		return builder.toString();
	}

}
