package com.prilavia.docchat.roe;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XIterator;
import com.prilavia.lang.XString;
import com.prilavia.rog.IRogCopyableNode;

/**
 * Generated interface for the {@code ChatResponse} message type.
 */
@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-roe-1.0.52 (Rumi ADM Maven Plugin)")
public interface IChatResponse
    extends
        com.prilavia.rog.IRogNode,
        com.prilavia.rog.IRogMessage,
        IRogCopyableNode<IChatResponse>
{
    /**
     * Sets a value for the error field.
     *
     *  @param error The value to set on this field.
     */
    void setError(final com.prilavia.docchat.roe.ErrorContext error);

    /**
     * Lends the error field
     *
     * @param value The value to lend to the error field. The value
     *     must have the same type as the field.
     */
    void lendError(final com.prilavia.docchat.roe.ErrorContext value);

    /**
     * Retrieves the error field.
     *
     * @return The value of this field if set, {@code null} otherwise.
     */
    com.prilavia.docchat.roe.ErrorContext getError();

    /**
     * Retrieves the error field into the target passed in.
     *
     * @param target The target object to retrieve the error field into.
     */
    void getErrorTo(final com.prilavia.docchat.roe.ErrorContext target);

    /**
     * Takes the error field.
     *
     * @return The value of this field if set, {@code null} otherwise.
     */
    com.prilavia.docchat.roe.ErrorContext takeError();

    /**
     * Determines if this field is non {@code null}.
     *
     * @return {@code true} if the field is non {@code null}, {@code false} otherwise.
     */
    boolean hasError();

    /**
     * Clears the error field, indicating it is no longer set.
     */
    void clearError();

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
     * Sets a value for the responseText field.
     *
     * @param responseText The value to set on this field.
     */
    void setResponseText(final String[] responseText);

    /**
     * Sets a value for the responseText field from an {@link XIterator}.
     * 
     * @param it An {@link XIterator} containing values to populate
     *     this field with.
     */
    @JsonIgnore
    void setResponseTextFrom(final com.prilavia.lang.XIterator<String> it);

    /**
     * Adds the responseText field to the current list of values
     *
     * @param responseText The value to add.
     */
    @JsonIgnore
    void addResponseText(final String responseText);

    /**
     * Gets an iterator for the responseText field.
     *
     * @return An iterator providing access to the values of this field.
     */
    @JsonIgnore
    com.prilavia.lang.XStringIterator getResponseTextIterator();

    /**
     * Retrieves the responseText field.
     *
     * @return The value of this field if set, {@code null} otherwise.
     */
    String[] getResponseText();

    /**
     * Retrieves the responseText field.
     *
     * @return The value of this field. If the field is not set, then an empty
     *     list is returned.
     */
    String[] getResponseTextEmptyIfNull();

    /**
     * Clears the responseText field, indicating it is no longer set.
     */
    void clearResponseText();

    /**
     * Creates a copy of this object
     *
     * @return A new copy of the object.
     */
    @Override
    com.prilavia.docchat.roe.ChatResponse copy();

    /**
     * Copies the attributes of the object into the object passed in.
     * @param o The object to copy into
     */
    void copyInto(final com.prilavia.docchat.roe.ChatResponse o);
}
