package com.prilavia.docchat.api.state;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IIONativeBackedEntity;
import com.prilavia.io.IOBuffer;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.IRogXStringMapElement;
import com.prilavia.rog.impl.RogContainerNode;
import com.prilavia.rog.impl.RogTransactionalField;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

@AdmGenerated(encoding="quark", compatLevel="5.0.0", admVersion="nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM",buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass = StateFactory.class, vfid = -2, ofid = -2, typeId = 2)
@JsonPropertyOrder({"conversationId", "createdAt", "lastAccessedAt", "latitude", "longitude", "chatModeValue", "messageCount", "toolUseCount", "totalDurationMs", "hasSummary", "relevanceScore", "happinessScore", "hasFeatureRequest", "hasProductGap", "summarizedAt", "messages", "ipAddress", "city", "region", "country", "countryCode", "timezone", "summaryText", "featureRequestDetails", "productGapDetails", "topicTags", "userIntent"})
public final class Conversation extends RogContainerNode implements IConversation, IRogXStringMapElement, IIONativeBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<Conversation>, AdmRuntime.BufferSizer
{
	private static final boolean _conserveMemory;
	private static final boolean _freeBackingStorageOnClear;
	private static final MemoryStats _memstats;
	private UtlPool<Conversation> _pool;

	public static final class Pojo implements UtlPool.Item<Pojo>
	{
		private static final MemoryStats _memstats = MemoryStats.getInstance();
		private final long[] _fieldBitmask = new long[1];
		private final DeserializationCallback _deserializationCallback = new DeserializationCallback();
		private UtlPool<Pojo> _pool;
		private int _serializedLength;
		private boolean _initialized;
		private boolean _readonly;
		private boolean _dirty;
		private byte _flags;

		private XString _usrConversationId = XString.create();
		private long _usrCreatedAt;
		private long _usrLastAccessedAt;
		private double _usrLatitude;
		private double _usrLongitude;
		private int _usrChatModeValue;
		private int _usrMessageCount;
		private int _usrToolUseCount;
		private long _usrTotalDurationMs;
		private boolean _usrHasSummary;
		private int _usrRelevanceScore;
		private int _usrHappinessScore;
		private boolean _usrHasFeatureRequest;
		private boolean _usrHasProductGap;
		private long _usrSummarizedAt;
		private XString _usrIpAddress = XString.create();
		private XString _usrCity = XString.create();
		private XString _usrRegion = XString.create();
		private XString _usrCountry = XString.create();
		private XString _usrCountryCode = XString.create();
		private XString _usrTimezone = XString.create();
		private IOBuffer _usrSummaryTextSerialized;
		private int _usrSummaryTextSerializedLen;
		private XString _usrFeatureRequestDetails = XString.create();
		private XString _usrProductGapDetails = XString.create();
		private XString _usrTopicTags = XString.create();
		private XString _usrUserIntent = XString.create();

		/**
		 * @param val - the new value
		 */
		public final void setUserIntentFrom(CharSequence val)
		{
			// Every setter rejects writes once setAsReadOnly has been called; only clear(boolean)
			// lifts the flag.
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}

			if (val == null) {
				this.clearUserIntent();
				return;
			}

			// The length is read before and after the write, so _serializedLength can be adjusted
			// by the difference instead of being recomputed.
			final int nbytes1 = _usrUserIntent.serializedLength();
				_usrUserIntent.setFrom(val);
			final int nbytes2 = _usrUserIntent.serializedLength();

			// This check runs before bit 26 is set below, so it reflects whether the field was
			// present before this call.
			if (this.hasUserIntent()) {
				// If the field was already present, only the size change counts. For example, 10
				// bytes becoming 14 adds 4.
				_serializedLength += (nbytes2-nbytes1);
			} else {
				// A newly present field adds its value length plus 6 bytes of per-field overhead.
				// For example, a 10-byte value adds 16. Bit 26 (67108864) marks userIntent as
				// present.
				_serializedLength += (nbytes2+6);
				_fieldBitmask[0] |= 67108864L;
			}

			_dirty = true;
		}

		/**
		 * @param val - the new value
		 */
		public final void setUserIntentFrom(long val)
		{
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}

			// A primitive long cannot be null, so this overload never clears the field.
			final int nbytes1 = _usrUserIntent.serializedLength();
				_usrUserIntent.setFrom(val);
			final int nbytes2 = _usrUserIntent.serializedLength();

			if (this.hasUserIntent()) {
				_serializedLength += (nbytes2-nbytes1);
			} else {
				_serializedLength += (nbytes2+6);
				_fieldBitmask[0] |= 67108864L;
			}

			_dirty = true;
		}

		/**
		 * @param val - the new value
		 */
		public final void setUserIntentFrom(byte[] val, int offset, int len)
		{
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}

			if (val == null) {
				this.clearUserIntent();
				return;
			}

			final int nbytes1 = _usrUserIntent.serializedLength();
				_usrUserIntent.setFrom(val, offset, len);
			final int nbytes2 = _usrUserIntent.serializedLength();

			if (this.hasUserIntent()) {
				_serializedLength += (nbytes2-nbytes1);
			} else {
				_serializedLength += (nbytes2+6);
				_fieldBitmask[0] |= 67108864L;
			}

			_dirty = true;
		}

		/**
		 * @param val - the new value
		 */
		public final void setUserIntentFrom(XString val)
		{
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}

			// A null reference and an XString whose isNull() is true are treated alike and clear
			// the field.
			if (val == null || val.isNull()) {
				this.clearUserIntent();
				return;
			}

			final int nbytes1 = _usrUserIntent.serializedLength();
				_usrUserIntent.setFrom(val);
			final int nbytes2 = _usrUserIntent.serializedLength();

			if (this.hasUserIntent()) {
				_serializedLength += (nbytes2-nbytes1);
			} else {
				_serializedLength += (nbytes2+6);
				_fieldBitmask[0] |= 67108864L;
			}

			_dirty = true;
		}

		/**
		 * @param val - the new value
		 */
		public final void setUserIntentFrom(XStringDeserializer val)
		{
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}

			if (val == null) {
				this.clearUserIntent();
				return;
			}

			final int nbytes1 = _usrUserIntent.serializedLength();
				// The deserializer writes straight into the held XString, so no intermediate copy
				// is made here.
				val.getTo(_usrUserIntent);
			final int nbytes2 = _usrUserIntent.serializedLength();

			if (this.hasUserIntent()) {
				_serializedLength += (nbytes2-nbytes1);
			} else {
				_serializedLength += (nbytes2+6);
				_fieldBitmask[0] |= 67108864L;
			}

			_dirty = true;
		}

		public final void clearUserIntent(boolean freeBackingStorage)
		{
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}

			// Returning early when the field is absent keeps _serializedLength from being reduced
			// twice.
			if (!this.hasUserIntent()) {
				return;
			}

			// The length is read before clear() because clearing resets it. The 6 bytes removed
			// match the overhead added when the field was first set.
			_serializedLength -= (_usrUserIntent.serializedLength() + 6);
			_usrUserIntent.clear(freeBackingStorage);
			// This clears only bit 26 and leaves the presence bits of every other field unchanged.
			_fieldBitmask[0] &= (0xFFFFFFFFFFFFFFFFL ^ 67108864L);
			_dirty = true;
		}

		public final void clearUserIntent()
		{
			clearUserIntent(false);
		}

		/**
		 * @param freeBackingStorage - whether to free backing storage if any
		 */
		public final void clear(boolean freeBackingStorage)
		{
			// The flag is lifted first because the clearX calls below throw on a read-only node.
			_readonly = false;
			// String fields are cleared individually only when storage is to be freed. Otherwise
			// their old contents stay in place and are hidden by zeroing the bitmask.
			if (freeBackingStorage) this.clearConversationId(true);
			_usrCreatedAt = 0;
			_usrLastAccessedAt = 0;
			_usrLatitude = 0.0;
			_usrLongitude = 0.0;
			_usrChatModeValue = 0;
			_usrMessageCount = 0;
			_usrToolUseCount = 0;
			_usrTotalDurationMs = 0;
			_usrHasSummary = false;
			_usrRelevanceScore = 0;
			_usrHappinessScore = 0;
			_usrHasFeatureRequest = false;
			_usrHasProductGap = false;
			_usrSummarizedAt = 0;
			if (freeBackingStorage) this.clearIpAddress(true);
			if (freeBackingStorage) this.clearCity(true);
			if (freeBackingStorage) this.clearRegion(true);
			if (freeBackingStorage) this.clearCountry(true);
			if (freeBackingStorage) this.clearCountryCode(true);
			if (freeBackingStorage) this.clearTimezone(true);
			if (freeBackingStorage) this.clearSummaryText(true);
			else _usrSummaryTextSerializedLen = 0;
			if (freeBackingStorage) this.clearFeatureRequestDetails(true);
			if (freeBackingStorage) this.clearProductGapDetails(true);
			if (freeBackingStorage) this.clearTopicTags(true);
			if (freeBackingStorage) this.clearUserIntent(true);
			// The bitmask is zeroed only after the clearX calls, because they return early for
			// absent fields. Zeroing it first would skip freeing their storage.
			_fieldBitmask[0] = 0;
			// The clearX calls adjust this length piece by piece; it is then set to 0 outright so
			// no rounding or leftover remains.
			_serializedLength = 0;
			_dirty = true;
		}

		public final void clear()
		{
			clear(_freeBackingStorageOnClear);
		}

		/**
		 * @return the instance
		 */
		private final Pojo setCreated()
		{
			_flags |= 1;
			return this;
		}

		private final boolean isCreated()
		{
			return (_flags & 1) != 0;
		}

		/**
		 * @return the instance
		 */
		private final Pojo clearCreated()
		{
			_flags &= ~1;
			return this;
		}

		/**
		 * @return the instance
		 */
		private final Pojo setPooled()
		{
			_flags |= 2;
			return this;
		}

		private final boolean isPooled()
		{
			return (_flags & 2) != 0;
		}

		/**
		 * @return the instance
		 */
		private final Pojo clearPooled()
		{
			_flags &= ~2;
			return this;
		}

		/**
		 * @return the instance
		 */
		private final Pojo setPrivate()
		{
			_flags |= 4;
			return this;
		}

		private final boolean isPrivate()
		{
			return (_flags & 4) != 0;
		}

		/**
		 * @return the instance
		 */
		private final Pojo clearPrivate()
		{
			_flags &= ~4;
			return this;
		}

		/**
		 * @return the instance
		 */
		private final Pojo setOnlyPojos()
		{
			_flags |= 8;
			return this;
		}

		private final boolean isOnlyPojos()
		{
			return (_flags & 8) != 0;
		}

		/**
		 * @return the instance
		 */
		private final Pojo clearOnlyPojos()
		{
			_flags &= ~8;
			return this;
		}

		/**
		 * Change the instance to be readonly
		 */
		public final void setAsReadOnly()
		{
			_readonly = true;
		}

		public final boolean isInitialized()
		{
			return _initialized;
		}

		public final void setInitialized()
		{
			_initialized = true;
		}

		public final void clearDirty()
		{
			_dirty = false;
		}

		public final void forceDirty()
		{
			_dirty = true;
		}

		public final boolean isDirty()
		{
			return _dirty;
		}

		public final int getSerializedLength()
		{
			final int len = _serializedLength;
			return len;
		}

		/**
		 * Only fields marked present are written, in a fixed order. The result is whatever
		 * serializer.done() reports.
		 */
		public final int serialize(Serializer serializer)
		{
			if (!serializer.isInitialized()) {
				throw new IllegalArgumentException("serializer not initialized");
			}

			if (this.hasConversationId()) {
				serializer.conversationId(_usrConversationId);
			}

			if (this.hasCreatedAt()) {
				serializer.createdAt(_usrCreatedAt);
			}

			if (this.hasLastAccessedAt()) {
				serializer.lastAccessedAt(_usrLastAccessedAt);
			}

			if (this.hasLatitude()) {
				serializer.latitude(_usrLatitude);
			}

			if (this.hasLongitude()) {
				serializer.longitude(_usrLongitude);
			}

			if (this.hasChatModeValue()) {
				serializer.chatModeValue(_usrChatModeValue);
			}

			if (this.hasMessageCount()) {
				serializer.messageCount(_usrMessageCount);
			}

			if (this.hasToolUseCount()) {
				serializer.toolUseCount(_usrToolUseCount);
			}

			if (this.hasTotalDurationMs()) {
				serializer.totalDurationMs(_usrTotalDurationMs);
			}

			if (this.hasHasSummary()) {
				serializer.hasSummary(_usrHasSummary);
			}

			if (this.hasRelevanceScore()) {
				serializer.relevanceScore(_usrRelevanceScore);
			}

			if (this.hasHappinessScore()) {
				serializer.happinessScore(_usrHappinessScore);
			}

			if (this.hasHasFeatureRequest()) {
				serializer.hasFeatureRequest(_usrHasFeatureRequest);
			}

			if (this.hasHasProductGap()) {
				serializer.hasProductGap(_usrHasProductGap);
			}

			if (this.hasSummarizedAt()) {
				serializer.summarizedAt(_usrSummarizedAt);
			}

			if (this.hasIpAddress()) {
				serializer.ipAddress(_usrIpAddress);
			}

			if (this.hasCity()) {
				serializer.city(_usrCity);
			}

			if (this.hasRegion()) {
				serializer.region(_usrRegion);
			}

			if (this.hasCountry()) {
				serializer.country(_usrCountry);
			}

			if (this.hasCountryCode()) {
				serializer.countryCode(_usrCountryCode);
			}

			if (this.hasTimezone()) {
				serializer.timezone(_usrTimezone);
			}

			// summaryText is kept already encoded, so its raw bytes are passed through without
			// re-encoding.
			if (_usrSummaryTextSerializedLen > 0) {
				serializer.summaryText(_usrSummaryTextSerialized, 0, _usrSummaryTextSerializedLen);
			}

			if (this.hasFeatureRequestDetails()) {
				serializer.featureRequestDetails(_usrFeatureRequestDetails);
			}

			if (this.hasProductGapDetails()) {
				serializer.productGapDetails(_usrProductGapDetails);
			}

			if (this.hasTopicTags()) {
				serializer.topicTags(_usrTopicTags);
			}

			if (this.hasUserIntent()) {
				serializer.userIntent(_usrUserIntent);
			}

			return serializer.done();
		}

		public final void deserialize(Deserializer deserializer)
		{
			if (!deserializer.isInitialized()) {
				throw new IllegalArgumentException("deserializer not initialized");
			}

			// Clearing first ensures that fields missing from the input do not keep values from
			// earlier contents.
			clear();
			deserializer.run(_deserializationCallback);
			_initialized = true;
		}

		/**
		 * @param freeBackingStorage - whether to free backing storage if any
		 * @return this pojo
		 */
		public final Pojo reset(boolean freeBackingStorage)
		{
			// Unlike clear(), which marks the pojo dirty, reset leaves it clean and uninitialized,
			// as if newly obtained.
			clear(freeBackingStorage);
			_dirty = false;
			_initialized = false;

			return this;
		}

		/**
		 * @return this pojo
		 */
		public final Pojo reset()
		{
			// reset() frees storage according to _conserveMemory, while clear() uses
			// _freeBackingStorageOnClear.
			return reset(Conversation._conserveMemory);
		}

		/**
		 * @return this object
		 */
		@Override
		public final Pojo init()
		{
			return reset();
		}

		@Override
		public final Pojo setPool(UtlPool<Pojo> pool)
		{
			_pool = pool;
			return this;
		}

		public final UtlPool<Pojo> getPool()
		{
			return _pool;
		}

		/**
		 * Returns this pojo to its pool, if it has one.
		 */
		final void dispose()
		{
			// A pojo with no pool is only marked as no longer created; nothing else happens to it.
			clearCreated();

			if (_pool != null) {
				setPooled();
				_pool.put(this);

				// Disposal of private pojos is not reported to the memory statistics.
				if (!isPrivate()) {
					_memstats.onEntityPojoDisposed(Conversation.class, MemoryStats.EntityType.Entity, true);
				}
			}
		}
	}

	// Pulls a single field out of a serialized entity. It stops the decode once that field is
	// found, so the fields after it are not decoded.
	private static final class ConversationIdDeserializer extends Deserializer.AbstractCallbackImpl
	{
		private static final byte FLG_WASRUN = 1;
		private static final byte FLG_WASSET = 2;

		private final XString _value = XString.create();
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun()
		{
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet()
		{
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer)
		{
			// The flags are reset on every run, so wasSet() describes only the most recent run.
			// _value keeps its previous content and is meaningful only when wasSet() is true.
			_flags = 0;
			_deserializer = deserializer;
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun()
		{
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet()
		{
			return (_flags & FLG_WASSET) != 0;
		}

		@Override
		public final void handleConversationId(XStringDeserializer val)
		{
			val.getTo(_value);
			setWasSet();
			// Stopping here ends the scan early. If the field is absent, the whole input is read
			// and wasSet() stays false.
			_deserializer.stop();
		}
	}

	// Reads the field from the pojo when present, otherwise straight from the serialized form.
	private static final RogTransactionalField<Conversation, String> _conversationIdReflector = new RogTransactionalField<Conversation, String>(4L, "conversationId", Conversation.class, "conversationId", String.class, null)
	{
		private static final long serialVersionUID = 1L;
		// Each thread gets its own field deserializer because the decoded value is held in it
		// between resolveFieldValue and getResolvedFieldValue.
		private final ThreadLocal<ConversationIdDeserializer> _fieldDeserializer = new ThreadLocal<>();

		private final ConversationIdDeserializer getFieldDeserializer()
		{
			ConversationIdDeserializer fieldDeserializer = this._fieldDeserializer.get();
			if (fieldDeserializer == null) {
				this._fieldDeserializer.set(fieldDeserializer = new ConversationIdDeserializer());
			}
			return fieldDeserializer;
		}

		// Returns whether the field is present. When there is no pojo, this decodes the value into
		// the thread's field deserializer.
		private final boolean resolveFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.hasConversationId();
			}

			final Deserializer entityDeserializer = node.deserializer(true);

			try {
				final ConversationIdDeserializer fieldDeserializer = this.getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				// The entity deserializer is always released, even if decoding throws.
				node.disposeDeserializer();
			}
		}

		// This must follow resolveFieldValue on the same thread and node, because without a pojo
		// it returns whatever was last decoded.
		private final XString getResolvedFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.getConversationIdUnsafe();
			}

			return this.getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, String value)
		{
			// Passing null clears the field instead of storing an empty value.
			if (value == null) {
				node.clearConversationId();
			} else {
				node.setConversationId(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node)
		{
			return resolveFieldValue(node);
		}

		@Override
		public final String getValue(Conversation node)
		{
			// The field is resolved once per call, and null is returned when the field is absent.
			final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
			return val == null ? null : val.getValue();
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target)
		{
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			return false;
		}
	};

	// Same single-field extraction as ConversationIdDeserializer, but for createdAt, holding a
	// primitive long.
	private static final class CreatedAtDeserializer extends Deserializer.AbstractCallbackImpl
	{
		private static final byte FLG_WASRUN = 1;
		private static final byte FLG_WASSET = 2;

		private long _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun()
		{
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet()
		{
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer)
		{
			_flags = 0;
			_deserializer = deserializer;
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun()
		{
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet()
		{
			return (_flags & FLG_WASSET) != 0;
		}

		@Override
		public final void handleCreatedAt(long val)
		{
			// The value is stored before the stop so it is available once run returns.
			_value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// Reads the field from the pojo when present, otherwise straight from the serialized form.
	private static final RogTransactionalField<Conversation, Long> _createdAtReflector = new RogTransactionalField<Conversation, Long>(5L, "createdAt", Conversation.class, "createdAt", Long.class, null)
	{
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<CreatedAtDeserializer> _fieldDeserializer = new ThreadLocal<>();

		private final CreatedAtDeserializer getFieldDeserializer()
		{
			CreatedAtDeserializer fieldDeserializer = this._fieldDeserializer.get();
			if (fieldDeserializer == null) {
				this._fieldDeserializer.set(fieldDeserializer = new CreatedAtDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.hasCreatedAt();
			}

			final Deserializer entityDeserializer = node.deserializer(true);

			try {
				final CreatedAtDeserializer fieldDeserializer = this.getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		private final long getResolvedFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.getCreatedAt();
			}

			return this.getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Long value)
		{
			if (value == null) {
				node.clearCreatedAt();
			} else {
				node.setCreatedAt(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node)
		{
			return resolveFieldValue(node);
		}

		@Override
		public final Long getValue(Conversation node)
		{
			// An absent field returns null rather than 0, so callers can tell the two apart.
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target)
		{
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			return false;
		}
	};

	// Same single-field extraction as CreatedAtDeserializer, but for lastAccessedAt.
	private static final class LastAccessedAtDeserializer extends Deserializer.AbstractCallbackImpl
	{
		private static final byte FLG_WASRUN = 1;
		private static final byte FLG_WASSET = 2;

		private long _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun()
		{
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet()
		{
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer)
		{
			_flags = 0;
			_deserializer = deserializer;
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun()
		{
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet()
		{
			return (_flags & FLG_WASSET) != 0;
		}

		@Override
		public final void handleLastAccessedAt(long val)
		{
			_value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// Reads the field from the pojo when present, otherwise straight from the serialized form.
	private static final RogTransactionalField<Conversation, Long> _lastAccessedAtReflector = new RogTransactionalField<Conversation, Long>(6L, "lastAccessedAt", Conversation.class, "lastAccessedAt", Long.class, null)
	{
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<LastAccessedAtDeserializer> _fieldDeserializer = new ThreadLocal<>();

		private final LastAccessedAtDeserializer getFieldDeserializer()
		{
			LastAccessedAtDeserializer fieldDeserializer = this._fieldDeserializer.get();
			if (fieldDeserializer == null) {
				this._fieldDeserializer.set(fieldDeserializer = new LastAccessedAtDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.hasLastAccessedAt();
			}

			final Deserializer entityDeserializer = node.deserializer(true);

			try {
				final LastAccessedAtDeserializer fieldDeserializer = this.getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Without a pojo, this returns the value left by the most recent resolveFieldValue on this
		// thread.
		private final long getResolvedFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.getLastAccessedAt();
			}

			return this.getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Long value)
		{
			if (value == null) {
				node.clearLastAccessedAt();
			} else {
				node.setLastAccessedAt(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node)
		{
			return resolveFieldValue(node);
		}

		@Override
		public final Long getValue(Conversation node)
		{
			// An absent field returns null rather than 0.
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target)
		{
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			return false;
		}
	};

}
