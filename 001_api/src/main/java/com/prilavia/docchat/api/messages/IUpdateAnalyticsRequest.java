package com.prilavia.docchat.api.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.IRogNode;

@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
public interface IUpdateAnalyticsRequest extends IRogNode, IRogMessage, IRogCopyableNode<IUpdateAnalyticsRequest> {
    /**
     * Sets the 'toolUseCount' property.
     */
    void setToolUseCount(final int toolUseCount);

    /**
     * Sets the 'toolUseCount' property from the supplied boxed value.
     */
    void setToolUseCountAsObject(final Integer value);

    /**
     * Gets the 'toolUseCount' property.
     */
    int getToolUseCount();

    /**
     * Gets the 'toolUseCount' property by returning it in boxed form.
     */
    Integer getToolUseCountAsObject();

    /**
     * Clears the 'toolUseCount' property.
     */
    void clearToolUseCount();

    /**
     * Returns true if the 'toolUseCount' property has been set, otherwise false.
     */
    boolean hasToolUseCount();

    /**
     * Sets the 'durationMs' property.
     */
    void setDurationMs(final long durationMs);

    /**
     * Sets the 'durationMs' property from the supplied boxed value.
     */
    void setDurationMsAsObject(final Long value);

    /**
     * Gets the 'durationMs' property.
     */
    long getDurationMs();

    /**
     * Gets the 'durationMs' property by returning it in boxed form.
     */
    Long getDurationMsAsObject();

    /**
     * Clears the 'durationMs' property.
     */
    void clearDurationMs();

    /**
     * Returns true if the 'durationMs' property has been set, otherwise false.
     */
    boolean hasDurationMs();

    /**
     * Sets the 'conversationId' property.
     */
    void setConversationId(final String conversationId);

    /**
     * Gets the 'conversationId' property.
     */
    String getConversationId();

    /**
     * Lend the 'conversationId' property to the supplied XString.
     */
    @JsonIgnore
    void lendConversationId(final XString value);

    /**
     * Sets the 'conversationId' property from the supplied long value.
     */
    @JsonIgnore
    void setConversationIdFrom(long value);

    /**
     * Gets the 'conversationId' property into the supplied object using the supplied factory.
     */
    @JsonIgnore
    <T extends XString> T getConversationIdTo(IXStringFactory<T> factory);

    /**
     * Sets the 'conversationId' property to the contents of the supplied buffer.
     */
    @JsonIgnore
    void setConversationIdFrom(XString value);

    /**
     * Gets the 'conversationId' property into the supplied buffer.
     */
    @JsonIgnore
    void getConversationIdTo(XString value);

    /**
     * Gets the 'conversationId' XString instance for the entity. This should not be mutated -- use one of the setConversationId APIs instead.
     */
    @JsonIgnore
    XString getConversationIdUnsafe();

    /**
     * Clears the 'conversationId' property.
     */
    void clearConversationId();

    /**
     * Returns true if the 'conversationId' property has been set, otherwise false.
     */
    boolean hasConversationId();

    /**
     * Returns a copy of this instance.
     */
    @Override
    UpdateAnalyticsRequest copy();

    /**
     * Copies the values in this instance into the supplied object.
     */
    void copyInto(final UpdateAnalyticsRequest value);
}
