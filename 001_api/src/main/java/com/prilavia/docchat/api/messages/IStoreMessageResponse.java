package com.prilavia.docchat.api.messages;

import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.docchat.roe.ErrorContext;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.IRogNode;

@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
public interface IStoreMessageResponse extends IRogNode, IRogMessage, IRogCopyableNode<IStoreMessageResponse> {
    /**
     * Sets the 'success' property.
     */
    void setSuccess(final boolean success);

    /**
     * Sets the 'success' property from the supplied boxed value.
     */
    void setSuccessAsObject(final Boolean value);

    /**
     * Gets the 'success' property.
     */
    boolean getSuccess();

    /**
     * Gets the 'success' property by returning it in boxed form.
     */
    Boolean getSuccessAsObject();

    /**
     * Clears the 'success' property.
     */
    void clearSuccess();

    /**
     * Returns true if the 'success' property has been set, otherwise false.
     */
    boolean hasSuccess();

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
     * Returns a copy of this instance.
     */
    @Override
    StoreMessageResponse copy();

    /**
     * Copies the values in this instance into the supplied object.
     */
    void copyInto(final StoreMessageResponse value);
}
