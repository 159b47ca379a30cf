package com.prilavia.docchat.api.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.IRogNode;

@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
public interface IStoreSummaryRequest extends IRogNode, IRogMessage, IRogCopyableNode<IStoreSummaryRequest> {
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
     * Sets the 'summaryJson' property.
     */
    void setSummaryJson(final String summaryJson);

    /**
     * Gets the 'summaryJson' property.
     */
    String getSummaryJson();

    /**
     * Lend the 'summaryJson' property to the supplied XString.
     */
    @JsonIgnore
    void lendSummaryJson(final XString value);

    /**
     * Sets the 'summaryJson' property from the supplied long value.
     */
    @JsonIgnore
    void setSummaryJsonFrom(long value);

    /**
     * Gets the 'summaryJson' property into the supplied object using the supplied factory.
     */
    @JsonIgnore
    <T extends XString> T getSummaryJsonTo(IXStringFactory<T> factory);

    /**
     * Sets the 'summaryJson' property to the contents of the supplied buffer.
     */
    @JsonIgnore
    void setSummaryJsonFrom(XString value);

    /**
     * Gets the 'summaryJson' property into the supplied buffer.
     */
    @JsonIgnore
    void getSummaryJsonTo(XString value);

    /**
     * Gets the 'summaryJson' XString instance for the entity. This should not be mutated -- use one of the setSummaryJson APIs instead.
     */
    @JsonIgnore
    XString getSummaryJsonUnsafe();

    /**
     * Clears the 'summaryJson' property.
     */
    void clearSummaryJson();

    /**
     * Returns true if the 'summaryJson' property has been set, otherwise false.
     */
    boolean hasSummaryJson();

    /**
     * Returns a copy of this instance.
     */
    @Override
    StoreSummaryRequest copy();

    /**
     * Copies the values in this instance into the supplied object.
     */
    void copyInto(final StoreSummaryRequest value);
}
