package com.prilavia.docchat.api.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.IRogNode;

/**
 * Request message with one string property, conversationIdsJson. It is held as a plain String and
 * nothing in these signatures parses it, so any JSON shape must be agreed between sender and
 * reader. Only getConversationIdsJson and setConversationIdsJson are visible to Jackson. Check
 * hasConversationIdsJson to learn whether it was set. The XString from the Unsafe getter is the
 * message's own and must not be changed.
 */
@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
public interface IGetConversationDataRequest extends IRogNode, IRogMessage, IRogCopyableNode<IGetConversationDataRequest> {
    /**
     * Sets the 'conversationIdsJson' property.
     */
    void setConversationIdsJson(final String conversationIdsJson);

    /**
     * Gets the 'conversationIdsJson' property.
     */
    String getConversationIdsJson();

    /**
     * Lend the 'conversationIdsJson' property to the supplied XString.
     */
    @JsonIgnore
    void lendConversationIdsJson(final XString value);

    /**
     * Sets the 'conversationIdsJson' property from the supplied long value.
     */
    @JsonIgnore
    void setConversationIdsJsonFrom(long value);

    /**
     * Gets the 'conversationIdsJson' property into the supplied object using the supplied factory.
     */
    @JsonIgnore
    <T extends XString> T getConversationIdsJsonTo(IXStringFactory<T> factory);

    /**
     * Sets the 'conversationIdsJson' property to the contents of the supplied buffer.
     */
    @JsonIgnore
    void setConversationIdsJsonFrom(XString value);

    /**
     * Gets the 'conversationIdsJson' property into the supplied buffer.
     */
    @JsonIgnore
    void getConversationIdsJsonTo(XString value);

    /**
     * Gets the 'conversationIdsJson' XString instance for the entity. This should not be mutated -- use one of the setConversationIdsJson APIs instead.
     */
    @JsonIgnore
    XString getConversationIdsJsonUnsafe();

    /**
     * Clears the 'conversationIdsJson' property.
     */
    void clearConversationIdsJson();

    /**
     * Returns true if the 'conversationIdsJson' property has been set, otherwise false.
     */
    boolean hasConversationIdsJson();

    /**
     * Returns a copy of this instance.
     */
    @Override
    GetConversationDataRequest copy();

    /**
     * Copies the values in this instance into the supplied object.
     */
    void copyInto(final GetConversationDataRequest value);
}
