package com.prilavia.docchat.api.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.IRogNode;

@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
public interface IStoreMessageRequest extends IRogNode, IRogMessage, IRogCopyableNode<IStoreMessageRequest> {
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
     * Sets the 'role' property.
     */
    void setRole(final String role);

    /**
     * Gets the 'role' property.
     */
    String getRole();

    /**
     * Lend the 'role' property to the supplied XString.
     */
    @JsonIgnore
    void lendRole(final XString value);

    /**
     * Sets the 'role' property from the supplied long value.
     */
    @JsonIgnore
    void setRoleFrom(long value);

    /**
     * Gets the 'role' property into the supplied object using the supplied factory.
     */
    @JsonIgnore
    <T extends XString> T getRoleTo(IXStringFactory<T> factory);

    /**
     * Sets the 'role' property to the contents of the supplied buffer.
     */
    @JsonIgnore
    void setRoleFrom(XString value);

    /**
     * Gets the 'role' property into the supplied buffer.
     */
    @JsonIgnore
    void getRoleTo(XString value);

    /**
     * Gets the 'role' XString instance for the entity. This should not be mutated -- use one of the setRole APIs instead.
     */
    @JsonIgnore
    XString getRoleUnsafe();

    /**
     * Clears the 'role' property.
     */
    void clearRole();

    /**
     * Returns true if the 'role' property has been set, otherwise false.
     */
    boolean hasRole();

    /**
     * Sets the 'messageText' property.
     */
    void setMessageText(final String messageText);

    /**
     * Gets the 'messageText' property.
     */
    String getMessageText();

    /**
     * Lend the 'messageText' property to the supplied XString.
     */
    @JsonIgnore
    void lendMessageText(final XString value);

    /**
     * Sets the 'messageText' property from the supplied long value.
     */
    @JsonIgnore
    void setMessageTextFrom(long value);

    /**
     * Gets the 'messageText' property into the supplied object using the supplied factory.
     */
    @JsonIgnore
    <T extends XString> T getMessageTextTo(IXStringFactory<T> factory);

    /**
     * Sets the 'messageText' property to the contents of the supplied buffer.
     */
    @JsonIgnore
    void setMessageTextFrom(XString value);

    /**
     * Gets the 'messageText' property into the supplied buffer.
     */
    @JsonIgnore
    void getMessageTextTo(XString value);

    /**
     * Gets the 'messageText' XString instance for the entity. This should not be mutated -- use one of the setMessageText APIs instead.
     */
    @JsonIgnore
    XString getMessageTextUnsafe();

    /**
     * Clears the 'messageText' property.
     */
    void clearMessageText();

    /**
     * Returns true if the 'messageText' property has been set, otherwise false.
     */
    boolean hasMessageText();

    /**
     * Returns a copy of this instance.
     */
    @Override
    StoreMessageRequest copy();

    /**
     * Copies the values in this instance into the supplied object.
     */
    void copyInto(final StoreMessageRequest value);
}
