package com.prilavia.docchat.roe;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.rog.IRogCopyableNode;

/**
 * Generated interface for the {@code ChatRequest} message type.
 */
@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-roe-1.0.52 (Rumi ADM Maven Plugin)")
public interface IChatRequest
    extends
        com.prilavia.rog.IRogNode,
        com.prilavia.rog.IRogMessage,
        IRogCopyableNode<IChatRequest>
{
    /**
     * Sets a value for the mode field.
     *
     * @param mode The value to set on this field.
     */
    void setMode(final com.prilavia.docchat.roe.ChatMode mode);

    /**
     * Retrieves the mode field.
     *
     * @return The value of this field if set, {@code null} otherwise.
     */
    com.prilavia.docchat.roe.ChatMode getMode();

    /**
     * Clears the mode field, indicating it is no longer set.
     */
    void clearMode();

    /**
     * Determines if this field is non {@code null}
     *
     * @return {@code true} if the field is non {@code null}, {@code false} otherwise.
     */
    boolean hasMode();

    /**
     * Sets a value for the conversationId field.
     *
     * @param conversationId The value to set on this field.
     */
    void setConversationId(final String conversationId);

    /**
     * Retrieves the conversationId field.
     *
     * @return The value of this field if set, {@code null} otherwise.
     */
    String getConversationId();

    /**
     * Attaches a value for the conversationId field to the {@link XString} passed in.
     *
     * @param cs The {@link XString} to attach to
     */
    @JsonIgnore
    void lendConversationId(final com.prilavia.lang.XString cs);

    /**
     * Sets a value for the conversationId field from a native {@link XString}.
     *
     * @param csAddr The address representing the null terminated string to set the value from.
     */
    @JsonIgnore
    void setConversationIdFrom(final long csAddr);

    /**
     * Retrieves the conversationId field to a {@link XString}.
     *
     * @param stringFactory A {@link IXStringFactory} to use to create the String implementation.
     *     
     * @return The {@link XString} value of this field if set, {@code null} otherwise.
     */
    @JsonIgnore
    <T extends com.prilavia.lang.XString> T getConversationIdTo(final com.prilavia.lang.IXStringFactory<T> stringFactory);

    /**
     * Sets a value for the conversationId field from a {@link XString}.
     *
     * @param source The {@link XString} to set the value from.
     */
    @JsonIgnore
    void setConversationIdFrom(final com.prilavia.lang.XString source);

    /**
     * Gets a value for the conversationId field into the {@link XString} passed in.
     *
     * @param target The {@link XString} to copy the value to.
     */
    @JsonIgnore
    void getConversationIdTo(final com.prilavia.lang.XString target);

    /**
     * Unsafe retrieve for the conversationId field.
     *
     * @return The value of this field if set, {@code null} otherwise.
     */
    @JsonIgnore
    com.prilavia.lang.XString getConversationIdUnsafe();

    /**
     * Clears the conversationId field, indicating it is no longer set.
     */
    void clearConversationId();

    /**
     * Determines if this field is non {@code null}
     *
     * @return {@code true} if the field is non {@code null}, {@code false} otherwise.
     */
    boolean hasConversationId();

    /**
     * Sets a value for the userMessage field.
     *
     * @param userMessage The value to set on this field.
     */
    void setUserMessage(final String userMessage);

    /**
     * Retrieves the userMessage field.
     *
     * @return The value of this field if set, {@code null} otherwise.
     */
    String getUserMessage();

    /**
     * Attaches a value for the userMessage field to the {@link XString} passed in.
     *
     * @param cs The {@link XString} to attach to
     */
    @JsonIgnore
    void lendUserMessage(final com.prilavia.lang.XString cs);

    /**
     * Sets a value for the userMessage field from a native {@link XString}.
     *
     * @param csAddr The address representing the null terminated string to set the value from.
     */
    @JsonIgnore
    void setUserMessageFrom(final long csAddr);

    /**
     * Retrieves the userMessage field to a {@link XString}.
     *
     * @param stringFactory A {@link IXStringFactory} to use to create the String implementation.
     *     
     * @return The {@link XString} value of this field if set, {@code null} otherwise.
     */
    @JsonIgnore
    <T extends com.prilavia.lang.XString> T getUserMessageTo(final com.prilavia.lang.IXStringFactory<T> stringFactory);

    /**
     * Sets a value for the userMessage field from a {@link XString}.
     *
     * @param source The {@link XString} to set the value from.
     */
    @JsonIgnore
    void setUserMessageFrom(final com.prilavia.lang.XString source);

    /**
     * Gets a value for the userMessage field into the {@link XString} passed in.
     *
     * @param target The {@link XString} to copy the value to.
     */
    @JsonIgnore
    void getUserMessageTo(final com.prilavia.lang.XString target);

    /**
     * Unsafe retrieve for the userMessage field.
     *
     * @return The value of this field if set, {@code null} otherwise.
     */
    @JsonIgnore
    com.prilavia.lang.XString getUserMessageUnsafe();

    /**
     * Clears the userMessage field, indicating it is no longer set.
     */
    void clearUserMessage();

    /**
     * Determines if this field is non {@code null}
     *
     * @return {@code true} if the field is non {@code null}, {@code false} otherwise.
     */
    boolean hasUserMessage();

    /**
     * Sets a value for the initialContextJson field.
     *
     * @param initialContextJson The value to set on this field.
     */
    void setInitialContextJson(final String initialContextJson);

    /**
     * Retrieves the initialContextJson field.
     *
     * @return The value of this field if set, {@code null} otherwise.
     */
    String getInitialContextJson();

    /**
     * Attaches a value for the initialContextJson field to the {@link XString} passed in.
     *
     * @param cs The {@link XString} to attach to
     */
    @JsonIgnore
    void lendInitialContextJson(final com.prilavia.lang.XString cs);

    /**
     * Sets a value for the initialContextJson field from a native {@link XString}.
     *
     * @param csAddr The address representing the null terminated string to set the value from.
     */
    @JsonIgnore
    void setInitialContextJsonFrom(final long csAddr);

    /**
     * Retrieves the initialContextJson field to a {@link XString}.
     *
     * @param stringFactory A {@link IXStringFactory} to use to create the String implementation.
     *     
     * @return The {@link XString} value of this field if set, {@code null} otherwise.
     */
    @JsonIgnore
    <T extends com.prilavia.lang.XString> T getInitialContextJsonTo(final com.prilavia.lang.IXStringFactory<T> stringFactory);

    /**
     * Sets a value for the initialContextJson field from a {@link XString}.
     *
     * @param source The {@link XString} to set the value from.
     */
    @JsonIgnore
    void setInitialContextJsonFrom(final com.prilavia.lang.XString source);

    /**
     * Gets a value for the initialContextJson field into the {@link XString} passed in.
     *
     * @param target The {@link XString} to copy the value to.
     */
    @JsonIgnore
    void getInitialContextJsonTo(final com.prilavia.lang.XString target);

    /**
     * Unsafe retrieve for the initialContextJson field.
     *
     * @return The value of this field if set, {@code null} otherwise.
     */
    @JsonIgnore
    com.prilavia.lang.XString getInitialContextJsonUnsafe();

    /**
     * Clears the initialContextJson field, indicating it is no longer set.
     */
    void clearInitialContextJson();

    /**
     * Determines if this field is non {@code null}
     *
     * @return {@code true} if the field is non {@code null}, {@code false} otherwise.
     */
    boolean hasInitialContextJson();

    /**
     * Sets a value for the ipAddress field.
     *
     * @param ipAddress The value to set on this field.
     */
    void setIpAddress(final String ipAddress);

    /**
     * Retrieves the ipAddress field.
     *
     * @return The value of this field if set, {@code null} otherwise.
     */
    String getIpAddress();

    /**
     * Attaches a value for the ipAddress field to the {@link XString} passed in.
     *
     * @param cs The {@link XString} to attach to
     */
    @JsonIgnore
    void lendIpAddress(final com.prilavia.lang.XString cs);

    /**
     * Sets a value for the ipAddress field from a native {@link XString}.
     *
     * @param csAddr The address representing the null terminated string to set the value from.
     */
    @JsonIgnore
    void setIpAddressFrom(final long csAddr);

    /**
     * Retrieves the ipAddress field to a {@link XString}.
     *
     * @param stringFactory A {@link IXStringFactory} to use to create the String implementation.
     *     
     * @return The {@link XString} value of this field if set, {@code null} otherwise.
     */
    @JsonIgnore
    <T extends com.prilavia.lang.XString> T getIpAddressTo(final com.prilavia.lang.IXStringFactory<T> stringFactory);

    /**
     * Sets a value for the ipAddress field from a {@link XString}.
     *
     * @param source The {@link XString} to set the value from.
     */
    @JsonIgnore
    void setIpAddressFrom(final com.prilavia.lang.XString source);

    /**
     * Gets a value for the ipAddress field into the {@link XString} passed in.
     *
     * @param target The {@link XString} to copy the value to.
     */
    @JsonIgnore
    void getIpAddressTo(final com.prilavia.lang.XString target);

    /**
     * Unsafe retrieve for the ipAddress field.
     *
     * @return The value of this field if set, {@code null} otherwise.
     */
    @JsonIgnore
    com.prilavia.lang.XString getIpAddressUnsafe();

    /**
     * Clears the ipAddress field, indicating it is no longer set.
     */
    void clearIpAddress();

    /**
     * Determines if this field is non {@code null}
     *
     * @return {@code true} if the field is non {@code null}, {@code false} otherwise.
     */
    boolean hasIpAddress();

    /**
     * Creates a copy of this object
     *
     * @return A new copy of the object.
     */
    @Override
    com.prilavia.docchat.roe.ChatRequest copy();

    /**
     * Copies the attributes of the object into the object passed in.
     * @param o The object to copy into
     */
    void copyInto(final com.prilavia.docchat.roe.ChatRequest o);
}
