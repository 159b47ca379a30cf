package com.prilavia.docchat.api.state;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IIONativeBackedEntity;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.IRogXStringMapElement;
import com.prilavia.rog.impl.RogContainerNode;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

/**
 * A conversation record whose scalar fields live in pojo() while this node records each change.
 * Every typed setter follows one order: refuse when read only, record the old and new value, then
 * write. JsonPropertyOrder fixes the order of keys in JSON output, whatever the order of the
 * accessors here.
 */
@AdmGenerated(encoding="quark", compatLevel="5.0.0", admVersion="nvx-rumi-adm v4.0 (build 629)", date="5/10/26, 11:40 AM", buildInfo="nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass=StateFactory.class, vfid=-2, ofid=-2, typeId=2)
@JsonPropertyOrder({
    "conversationId", "createdAt", "lastAccessedAt", "latitude", "longitude", "chatModeValue", "messageCount", "toolUseCount", "totalDurationMs", "hasSummary", "relevanceScore", "happinessScore", "hasFeatureRequest", "hasProductGap", "summarizedAt", "messages", "ipAddress", "city", "region", "country", "countryCode", "timezone", "summaryText", "featureRequestDetails", "productGapDetails", "topicTags", "userIntent"
})
public final class Conversation extends RogContainerNode implements IConversation, IRogXStringMapElement, IIONativeBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<Conversation>, AdmRuntime.BufferSizer
{
    // Created lazily by getMessages and attached as a child under key 19L; stays null until first
    // requested.
    private MessageQueue _usrMessages;
    // Cached copy of the conversation id used as this node's map key. It is filled only on demand
    // by getXStringMapKey or directly by cacheXStringMapKeyFrom. The setXStringMapKey overloads
    // empty it so that the next read picks up the new id.
    private final XString _collkeyConversationId = XString.create();

    // Writes the deserialized key straight into the cache without touching the conversationId
    // field. Until the cache is cleared, getXStringMapKey returns this key rather than one rebuilt
    // from the field.
    public final void cacheXStringMapKeyFrom(XStringDeserializer keyContents) {
        keyContents.getTo(_collkeyConversationId);
    }

    public final void setXStringMapKey(XString key) {
        // Empty the cache first so the next getXStringMapKey rebuilds it from the id set below;
        // false keeps the backing storage for reuse. These overloads write through pojo()
        // directly, so they neither check readOnly nor record a field update.
        _collkeyConversationId.clear(false);
        pojo().setConversationIdFrom(key);
    }

    public final void setXStringMapKey(CharSequence key) {
        _collkeyConversationId.clear(false);
        pojo().setConversationIdFrom(key);
    }

    public final void setXStringMapKey(String key) {
        _collkeyConversationId.clear(false);
        pojo().setConversationIdFrom(key);
    }

    public final XString getXStringMapKey() {
        // Refill only when the cache is empty. A value already cached, including one from
        // cacheXStringMapKeyFrom, is returned as is.
        if (!_collkeyConversationId.hasValue()) {
            _collkeyConversationId.setFrom(pojo().getConversationId());
        }
        return _collkeyConversationId;
    }

    private final void clearXStringMapKey(boolean freeBackingStorage) {
        _collkeyConversationId.clear(freeBackingStorage);
    }

    public final void clearXStringMapKey() {
        clearXStringMapKey(false);
    }

    // Field ids are fixed per field and not contiguous: 1, 2 and 3, then 11 onward, with 4 and 5
    // for messages and ipAddress. Keep each number as it is when moving code around.
    public final static int getConversationIdFieldId() {
        return 1;
    }

    @Override
    @JsonProperty("conversationId")
    public final void setConversationId(String val) {
        // Checked before anything is recorded, so a rejected write on a read-only node leaves no
        // recorded update behind.
        if (readOnly) throw new IllegalStateException("node is read only");
        // The old value is read through the getter before pojo() is written, so the recorded
        // update carries both old and new. Moving the write first would record the new value
        // twice.
        recordFieldUpdate(_conversationIdReflector, getConversationId(), val);
        pojo().setConversationIdFrom(val);
    }

    @Override
    @JsonProperty("conversationId")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final String getConversationId() {
        // Returns null when unset so the NON_NULL rule leaves conversationId out of the JSON
        // entirely.
        if (!hasConversationId()) return null;
        return pojo()._usrConversationId.getAsString();
    }

    @Override
    @JsonIgnore
    public final void lendConversationId(XString val) {
        // Null, an empty value, or one holding null all clear the id through
        // setConversationId(null). A read-only node therefore still throws on this path.
        if (val == null || !val.hasValue() || val.isNull()) {
            setConversationId((String) null);
            return;
        }
        // Only an immutable value may be lent. This check comes before the read-only check, so a
        // mutable value on a read-only node fails with IllegalArgumentException, not
        // IllegalStateException.
        if (!val.isImmutable()) throw new IllegalArgumentException("value is mutable");
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_conversationIdReflector, getConversationId(), val != null ? val.getValue() : null);
        pojo().setConversationIdFrom(val);
    }

    @Override
    @JsonIgnore
    public final void setConversationIdFrom(long val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        // The number is recorded in its decimal string form, so setting 42 records "42" as the new
        // value.
        recordFieldUpdate(_conversationIdReflector, getConversationId(), String.valueOf(val));
        pojo().setConversationIdFrom(val);
    }

    @Override
    @JsonIgnore
    public final <T extends XString> T getConversationIdTo(IXStringFactory<T> factory) {
        // Makes a fresh instance from the factory on each call and fills it from the stored id;
        // the caller keeps it.
        T to = factory.create(false);
        pojo().getConversationIdTo(to);
        return to;
    }

    @Override
    @JsonIgnore
    public final void setConversationIdFrom(XString val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_conversationIdReflector, getConversationId(), val != null ? val.getValue() : null);
        pojo().setConversationIdFrom(val);
    }

    @Override
    @JsonIgnore
    public final void getConversationIdTo(XString val) {
        pojo().getConversationIdTo(val);
    }

    @Override
    @JsonIgnore
    public final com.prilavia.lang.XString getConversationIdUnsafe() {
        return pojo().getConversationId();
    }

    @Override
    public final boolean hasConversationId() {
        return pojo().hasConversationId();
    }

    @Override
    public final void clearConversationId() {
        // Clears only the stored id. The cached map key in _collkeyConversationId is left as it
        // is, and no field update is recorded.
        pojo().clearConversationId();
    }

    public final static int getCreatedAtFieldId() {
        return 2;
    }

    @Override
    @JsonProperty("createdAt")
    public final void setCreatedAt(long val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_createdAtReflector, getCreatedAt(), val);
        pojo().setCreatedAt(val);
    }

    @Override
    @JsonIgnore
    public final void setCreatedAtAsObject(Long val) {
        // A null argument clears the field. Clearing goes straight to pojo(), so this path neither
        // checks readOnly nor records a field update; the same holds for every AsObject setter
        // below.
        if (val == null) {
            clearCreatedAt();
        }
        else {
            setCreatedAt(val.longValue());
        }
    }

    @Override
    @JsonIgnore
    public final long getCreatedAt() {
        return pojo().getCreatedAt();
    }

    @Override
    @JsonProperty("createdAt")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Long getCreatedAtAsObject() {
        // Returns null rather than the primitive when unset, so JSON omits createdAt. A value that
        // was set, even 0, is still written.
        if (!hasCreatedAt()) return null;
        return getCreatedAt();
    }

    @Override
    public final boolean hasCreatedAt() {
        return pojo().hasCreatedAt();
    }

    @Override
    public final void clearCreatedAt() {
        pojo().clearCreatedAt();
    }

    public final static int getLastAccessedAtFieldId() {
        return 3;
    }

    @Override
    @JsonProperty("lastAccessedAt")
    public final void setLastAccessedAt(long val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_lastAccessedAtReflector, getLastAccessedAt(), val);
        pojo().setLastAccessedAt(val);
    }

    @Override
    @JsonIgnore
    public final void setLastAccessedAtAsObject(Long val) {
        if (val == null) {
            clearLastAccessedAt();
        }
        else {
            setLastAccessedAt(val.longValue());
        }
    }

    @Override
    @JsonIgnore
    public final long getLastAccessedAt() {
        return pojo().getLastAccessedAt();
    }

    @Override
    @JsonProperty("lastAccessedAt")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Long getLastAccessedAtAsObject() {
        if (!hasLastAccessedAt()) return null;
        return getLastAccessedAt();
    }

    @Override
    public final boolean hasLastAccessedAt() {
        return pojo().hasLastAccessedAt();
    }

    @Override
    public final void clearLastAccessedAt() {
        pojo().clearLastAccessedAt();
    }

    public final static int getLatitudeFieldId() {
        return 11;
    }

    @Override
    @JsonProperty("latitude")
    public final void setLatitude(double val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_latitudeReflector, getLatitude(), val);
        pojo().setLatitude(val);
    }

    @Override
    @JsonIgnore
    public final void setLatitudeAsObject(Double val) {
        if (val == null) {
            clearLatitude();
        }
        else {
            setLatitude(val.doubleValue());
        }
    }

    @Override
    @JsonIgnore
    public final double getLatitude() {
        return pojo().getLatitude();
    }

    @Override
    @JsonProperty("latitude")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Double getLatitudeAsObject() {
        if (!hasLatitude()) return null;
        return getLatitude();
    }

    @Override
    public final boolean hasLatitude() {
        return pojo().hasLatitude();
    }

    @Override
    public final void clearLatitude() {
        pojo().clearLatitude();
    }

    public final static int getLongitudeFieldId() {
        return 12;
    }

    @Override
    @JsonProperty("longitude")
    public final void setLongitude(double val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_longitudeReflector, getLongitude(), val);
        pojo().setLongitude(val);
    }

    @Override
    @JsonIgnore
    public final void setLongitudeAsObject(Double val) {
        if (val == null) {
            clearLongitude();
        }
        else {
            setLongitude(val.doubleValue());
        }
    }

    @Override
    @JsonIgnore
    public final double getLongitude() {
        return pojo().getLongitude();
    }

    @Override
    @JsonProperty("longitude")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Double getLongitudeAsObject() {
        if (!hasLongitude()) return null;
        return getLongitude();
    }

    @Override
    public final boolean hasLongitude() {
        return pojo().hasLongitude();
    }

    @Override
    public final void clearLongitude() {
        pojo().clearLongitude();
    }

    public final static int getChatModeValueFieldId() {
        return 13;
    }

    @Override
    @JsonProperty("chatModeValue")
    public final void setChatModeValue(int val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_chatModeValueReflector, getChatModeValue(), val);
        pojo().setChatModeValue(val);
    }

    @Override
    @JsonIgnore
    public final void setChatModeValueAsObject(Integer val) {
        if (val == null) {
            clearChatModeValue();
        }
        else {
            setChatModeValue(val.intValue());
        }
    }

    @Override
    @JsonIgnore
    public final int getChatModeValue() {
        return pojo().getChatModeValue();
    }

    @Override
    @JsonProperty("chatModeValue")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Integer getChatModeValueAsObject() {
        if (!hasChatModeValue()) return null;
        return getChatModeValue();
    }

    @Override
    public final boolean hasChatModeValue() {
        return pojo().hasChatModeValue();
    }

    @Override
    public final void clearChatModeValue() {
        pojo().clearChatModeValue();
    }

    public final static int getMessageCountFieldId() {
        return 14;
    }

    @Override
    @JsonProperty("messageCount")
    public final void setMessageCount(int val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_messageCountReflector, getMessageCount(), val);
        pojo().setMessageCount(val);
    }

    @Override
    @JsonIgnore
    public final void setMessageCountAsObject(Integer val) {
        if (val == null) {
            clearMessageCount();
        }
        else {
            setMessageCount(val.intValue());
        }
    }

    @Override
    @JsonIgnore
    public final int getMessageCount() {
        return pojo().getMessageCount();
    }

    @Override
    @JsonProperty("messageCount")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Integer getMessageCountAsObject() {
        if (!hasMessageCount()) return null;
        return getMessageCount();
    }

    @Override
    public final boolean hasMessageCount() {
        return pojo().hasMessageCount();
    }

    @Override
    public final void clearMessageCount() {
        pojo().clearMessageCount();
    }

    public final static int getToolUseCountFieldId() {
        return 15;
    }

    @Override
    @JsonProperty("toolUseCount")
    public final void setToolUseCount(int val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_toolUseCountReflector, getToolUseCount(), val);
        pojo().setToolUseCount(val);
    }

    @Override
    @JsonIgnore
    public final void setToolUseCountAsObject(Integer val) {
        if (val == null) {
            clearToolUseCount();
        }
        else {
            setToolUseCount(val.intValue());
        }
    }

    @Override
    @JsonIgnore
    public final int getToolUseCount() {
        return pojo().getToolUseCount();
    }

    @Override
    @JsonProperty("toolUseCount")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Integer getToolUseCountAsObject() {
        if (!hasToolUseCount()) return null;
        return getToolUseCount();
    }

    @Override
    public final boolean hasToolUseCount() {
        return pojo().hasToolUseCount();
    }

    @Override
    public final void clearToolUseCount() {
        pojo().clearToolUseCount();
    }

    public final static int getTotalDurationMsFieldId() {
        return 16;
    }

    @Override
    @JsonProperty("totalDurationMs")
    public final void setTotalDurationMs(long val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_totalDurationMsReflector, getTotalDurationMs(), val);
        pojo().setTotalDurationMs(val);
    }

    @Override
    @JsonIgnore
    public final void setTotalDurationMsAsObject(Long val) {
        if (val == null) {
            clearTotalDurationMs();
        }
        else {
            setTotalDurationMs(val.longValue());
        }
    }

    @Override
    @JsonIgnore
    public final long getTotalDurationMs() {
        return pojo().getTotalDurationMs();
    }

    @Override
    @JsonProperty("totalDurationMs")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Long getTotalDurationMsAsObject() {
        if (!hasTotalDurationMs()) return null;
        return getTotalDurationMs();
    }

    @Override
    public final boolean hasTotalDurationMs() {
        return pojo().hasTotalDurationMs();
    }

    @Override
    public final void clearTotalDurationMs() {
        pojo().clearTotalDurationMs();
    }

    public final static int getHasSummaryFieldId() {
        return 17;
    }

    @Override
    @JsonProperty("hasSummary")
    public final void setHasSummary(boolean val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_hasSummaryReflector, getHasSummary(), val);
        pojo().setHasSummary(val);
    }

    @Override
    @JsonIgnore
    public final void setHasSummaryAsObject(Boolean val) {
        if (val == null) {
            clearHasSummary();
        }
        else {
            setHasSummary(val.booleanValue());
        }
    }

    @Override
    @JsonIgnore
    public final boolean getHasSummary() {
        return pojo().getHasSummary();
    }

    @Override
    @JsonProperty("hasSummary")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Boolean getHasSummaryAsObject() {
        if (!hasHasSummary()) return null;
        return getHasSummary();
    }

    @Override
    public final boolean hasHasSummary() {
        // Reports whether the hasSummary flag was set at all, which is separate from its true or
        // false value.
        return pojo().hasHasSummary();
    }

    @Override
    public final void clearHasSummary() {
        pojo().clearHasSummary();
    }

    public final static int getRelevanceScoreFieldId() {
        return 19;
    }

    @Override
    @JsonProperty("relevanceScore")
    public final void setRelevanceScore(int val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_relevanceScoreReflector, getRelevanceScore(), val);
        pojo().setRelevanceScore(val);
    }

    @Override
    @JsonIgnore
    public final void setRelevanceScoreAsObject(Integer val) {
        if (val == null) {
            clearRelevanceScore();
        }
        else {
            setRelevanceScore(val.intValue());
        }
    }

    @Override
    @JsonIgnore
    public final int getRelevanceScore() {
        return pojo().getRelevanceScore();
    }

    @Override
    @JsonProperty("relevanceScore")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Integer getRelevanceScoreAsObject() {
        if (!hasRelevanceScore()) return null;
        return getRelevanceScore();
    }

    @Override
    public final boolean hasRelevanceScore() {
        return pojo().hasRelevanceScore();
    }

    @Override
    public final void clearRelevanceScore() {
        pojo().clearRelevanceScore();
    }

    public final static int getHappinessScoreFieldId() {
        return 20;
    }

    @Override
    @JsonProperty("happinessScore")
    public final void setHappinessScore(int val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_happinessScoreReflector, getHappinessScore(), val);
        pojo().setHappinessScore(val);
    }

    @Override
    @JsonIgnore
    public final void setHappinessScoreAsObject(Integer val) {
        if (val == null) {
            clearHappinessScore();
        }
        else {
            setHappinessScore(val.intValue());
        }
    }

    @Override
    @JsonIgnore
    public final int getHappinessScore() {
        return pojo().getHappinessScore();
    }

    @Override
    @JsonProperty("happinessScore")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Integer getHappinessScoreAsObject() {
        if (!hasHappinessScore()) return null;
        return getHappinessScore();
    }

    @Override
    public final boolean hasHappinessScore() {
        return pojo().hasHappinessScore();
    }

    @Override
    public final void clearHappinessScore() {
        pojo().clearHappinessScore();
    }

    public final static int getHasFeatureRequestFieldId() {
        return 21;
    }

    @Override
    @JsonProperty("hasFeatureRequest")
    public final void setHasFeatureRequest(boolean val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_hasFeatureRequestReflector, getHasFeatureRequest(), val);
        pojo().setHasFeatureRequest(val);
    }

    @Override
    @JsonIgnore
    public final void setHasFeatureRequestAsObject(Boolean val) {
        if (val == null) {
            clearHasFeatureRequest();
        }
        else {
            setHasFeatureRequest(val.booleanValue());
        }
    }

    @Override
    @JsonIgnore
    public final boolean getHasFeatureRequest() {
        return pojo().getHasFeatureRequest();
    }

    @Override
    @JsonProperty("hasFeatureRequest")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Boolean getHasFeatureRequestAsObject() {
        if (!hasHasFeatureRequest()) return null;
        return getHasFeatureRequest();
    }

    @Override
    public final boolean hasHasFeatureRequest() {
        return pojo().hasHasFeatureRequest();
    }

    @Override
    public final void clearHasFeatureRequest() {
        pojo().clearHasFeatureRequest();
    }

    public final static int getHasProductGapFieldId() {
        return 22;
    }

    @Override
    @JsonProperty("hasProductGap")
    public final void setHasProductGap(boolean val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_hasProductGapReflector, getHasProductGap(), val);
        pojo().setHasProductGap(val);
    }

    @Override
    @JsonIgnore
    public final void setHasProductGapAsObject(Boolean val) {
        if (val == null) {
            clearHasProductGap();
        }
        else {
            setHasProductGap(val.booleanValue());
        }
    }

    @Override
    @JsonIgnore
    public final boolean getHasProductGap() {
        return pojo().getHasProductGap();
    }

    @Override
    @JsonProperty("hasProductGap")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Boolean getHasProductGapAsObject() {
        if (!hasHasProductGap()) return null;
        return getHasProductGap();
    }

    @Override
    public final boolean hasHasProductGap() {
        return pojo().hasHasProductGap();
    }

    @Override
    public final void clearHasProductGap() {
        pojo().clearHasProductGap();
    }

    public final static int getSummarizedAtFieldId() {
        return 25;
    }

    @Override
    @JsonProperty("summarizedAt")
    public final void setSummarizedAt(long val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_summarizedAtReflector, getSummarizedAt(), val);
        pojo().setSummarizedAt(val);
    }

    @Override
    @JsonIgnore
    public final void setSummarizedAtAsObject(Long val) {
        if (val == null) {
            clearSummarizedAt();
        }
        else {
            setSummarizedAt(val.longValue());
        }
    }

    @Override
    @JsonIgnore
    public final long getSummarizedAt() {
        return pojo().getSummarizedAt();
    }

    @Override
    @JsonProperty("summarizedAt")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Long getSummarizedAtAsObject() {
        if (!hasSummarizedAt()) return null;
        return getSummarizedAt();
    }

    @Override
    public final boolean hasSummarizedAt() {
        return pojo().hasSummarizedAt();
    }

    @Override
    public final void clearSummarizedAt() {
        pojo().clearSummarizedAt();
    }

    public final static int getMessagesFieldId() {
        return 4;
    }

    // Refuses a second set so the node never holds two message collections under key 19L.
    // getMessages calls this only while the field is null.
    private final void setMessages(MessageQueue val) {
        if (_usrMessages != null) throw new IllegalStateException("attempt to set an already set collection field");
        _usrMessages = val;
        addChild(19L, val);
    }

    @Override
    public final MessageQueue getMessages() {
        // Even a read creates and attaches an empty queue. This never returns null, and calling it
        // on a fresh node adds a child.
        if (_usrMessages == null) {
            setMessages(MessageQueue.create());
        }
        return _usrMessages;
    }

    private final void clearMessages() {
        if (_usrMessages != null) {
            removeChild(19L, _usrMessages);
            _usrMessages = null;
        }
    }

    public final static int getIpAddressFieldId() {
        return 5;
    }

}
