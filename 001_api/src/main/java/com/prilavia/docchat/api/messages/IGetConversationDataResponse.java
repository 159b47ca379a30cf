package com.prilavia.docchat.api.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.docchat.roe.ErrorContext;
import com.prilavia.lang.XIterator;
import com.prilavia.lang.XStringIterator;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.IRogNode;

@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
public interface IGetConversationDataResponse extends IRogNode, IRogMessage, IRogCopyableNode<IGetConversationDataResponse> {
    /**
     * Sets the 'error' property to the contents of the supplied value.
     */
    void setError(final ErrorContext value);

    /**
     * Lends the 'error' property to the supplied value.
     */
    void lendError(final ErrorContext value);

    /**
     * Gets the 'error' property.
     */
    ErrorContext getError();

    /**
     * Gets the 'error' property into the supplied object.
     */
    void getErrorTo(final ErrorContext value);

    /**
     * Takes the 'error' property.
     */
    ErrorContext takeError();

    /**
     * Returns true if the 'error' property has been set, otherwise false.
     */
    boolean hasError();

    /**
     * Clears the 'error' property.
     */
    void clearError();

    /**
     * Sets the 'resultJson' property to the contents of the supplied vector.
     */
    void setResultJson(final String[] values);

    /**
     * Sets the 'resultJson' property to the values of the supplied iterator.
     */
    @JsonIgnore
    void setResultJsonFrom(final XIterator<String> values);

    /**
     * Adds a value to the 'resultJson' vector property.
     */
    @JsonIgnore
    void addResultJson(final String value);

    /**
     * Returns an iterator over the 'resultJson' property.
     */
    @JsonIgnore
    XStringIterator getResultJsonIterator();

    /**
     * Gets the 'resultJson' property.
     */
    String[] getResultJson();

    /**
     * Gets the 'resultJson' property, or an empty array if it is not set.
     */
    String[] getResultJsonEmptyIfNull();

    /**
     * Clears the 'resultJson' property.
     */
    void clearResultJson();

    /**
     * Returns a copy of this instance.
     */
    @Override
    GetConversationDataResponse copy();

    /**
     * Copies the values in this instance into the supplied object.
     */
    void copyInto(final GetConversationDataResponse value);
}
