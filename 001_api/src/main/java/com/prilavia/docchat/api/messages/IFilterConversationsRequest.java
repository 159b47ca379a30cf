package com.prilavia.docchat.api.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.IRogNode;

@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
public interface IFilterConversationsRequest extends IRogNode, IRogMessage, IRogCopyableNode<IFilterConversationsRequest> {
    /**
     * Sets the 'filterJson' property.
     */
    void setFilterJson(final String filterJson);

    /**
     * Gets the 'filterJson' property.
     */
    String getFilterJson();

    /**
     * Lend the 'filterJson' property to the supplied XString.
     */
    @JsonIgnore
    void lendFilterJson(final XString value);

    /**
     * Sets the 'filterJson' property from the supplied long value.
     */
    @JsonIgnore
    void setFilterJsonFrom(long value);

    /**
     * Gets the 'filterJson' property into the supplied object using the supplied factory.
     */
    @JsonIgnore
    <T extends XString> T getFilterJsonTo(IXStringFactory<T> factory);

    /**
     * Sets the 'filterJson' property to the contents of the supplied buffer.
     */
    @JsonIgnore
    void setFilterJsonFrom(XString value);

    /**
     * Gets the 'filterJson' property into the supplied buffer.
     */
    @JsonIgnore
    void getFilterJsonTo(XString value);

    /**
     * Gets the 'filterJson' XString instance for the entity. This should not be mutated -- use one of the setFilterJson APIs instead.
     */
    @JsonIgnore
    XString getFilterJsonUnsafe();

    /**
     * Clears the 'filterJson' property.
     */
    void clearFilterJson();

    /**
     * Returns true if the 'filterJson' property has been set, otherwise false.
     */
    boolean hasFilterJson();

    /**
     * Returns a copy of this instance.
     */
    @Override
    FilterConversationsRequest copy();

    /**
     * Copies the values in this instance into the supplied object.
     */
    void copyInto(final FilterConversationsRequest value);
}
