package com.prilavia.docchat.api.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.docchat.roe.ErrorContext;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.IRogNode;

/**
 * Response message with two independent optional properties, an ErrorContext and a status string.
 * Nothing in this interface requires exactly one of them to be set, so readers should test
 * hasError and hasStatus separately. According to its comment, setError copies in the contents of
 * the supplied value, whereas lendError lends the value itself. The status accessors match the
 * other string properties: only the String getter and setter reach Jackson, and getStatusUnsafe
 * returns the message's own XString, which must not be mutated.
 */
@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
public interface IPingResponse extends IRogNode, IRogMessage, IRogCopyableNode<IPingResponse> {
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
     * Sets the 'status' property.
     */
    void setStatus(final String status);

    /**
     * Gets the 'status' property.
     */
    String getStatus();

    /**
     * Lend the 'status' property to the supplied XString.
     */
    @JsonIgnore
    void lendStatus(final XString value);

    /**
     * Sets the 'status' property from the supplied long value.
     */
    @JsonIgnore
    void setStatusFrom(long value);

    /**
     * Gets the 'status' property into the supplied object using the supplied factory.
     */
    @JsonIgnore
    <T extends XString> T getStatusTo(IXStringFactory<T> factory);

    /**
     * Sets the 'status' property to the contents of the supplied buffer.
     */
    @JsonIgnore
    void setStatusFrom(XString value);

    /**
     * Gets the 'status' property into the supplied buffer.
     */
    @JsonIgnore
    void getStatusTo(XString value);

    /**
     * Gets the 'status' XString instance for the entity. This should not be mutated -- use one of the setStatus APIs instead.
     */
    @JsonIgnore
    XString getStatusUnsafe();

    /**
     * Clears the 'status' property.
     */
    void clearStatus();

    /**
     * Returns true if the 'status' property has been set, otherwise false.
     */
    boolean hasStatus();

    /**
     * Returns a copy of this instance.
     */
    @Override
    PingResponse copy();

    /**
     * Copies the values in this instance into the supplied object.
     */
    void copyInto(final PingResponse value);
}
