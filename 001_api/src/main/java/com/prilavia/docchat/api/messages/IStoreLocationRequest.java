package com.prilavia.docchat.api.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.IRogNode;

@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
public interface IStoreLocationRequest extends IRogNode, IRogMessage, IRogCopyableNode<IStoreLocationRequest> {
    /**
     * Sets the 'latitude' property.
     */
    void setLatitude(final double latitude);

    /**
     * Sets the 'latitude' property from the supplied boxed value.
     */
    void setLatitudeAsObject(final Double value);

    /**
     * Gets the 'latitude' property.
     */
    double getLatitude();

    /**
     * Gets the 'latitude' property by returning it in boxed form.
     */
    Double getLatitudeAsObject();

    /**
     * Clears the 'latitude' property.
     */
    void clearLatitude();

    /**
     * Returns true if the 'latitude' property has been set, otherwise false.
     */
    boolean hasLatitude();

    /**
     * Sets the 'longitude' property.
     */
    void setLongitude(final double longitude);

    /**
     * Sets the 'longitude' property from the supplied boxed value.
     */
    void setLongitudeAsObject(final Double value);

    /**
     * Gets the 'longitude' property.
     */
    double getLongitude();

    /**
     * Gets the 'longitude' property by returning it in boxed form.
     */
    Double getLongitudeAsObject();

    /**
     * Clears the 'longitude' property.
     */
    void clearLongitude();

    /**
     * Returns true if the 'longitude' property has been set, otherwise false.
     */
    boolean hasLongitude();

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
     * Sets the 'ipAddress' property.
     */
    void setIpAddress(final String ipAddress);

    /**
     * Gets the 'ipAddress' property.
     */
    String getIpAddress();

    /**
     * Lend the 'ipAddress' property to the supplied XString.
     */
    @JsonIgnore
    void lendIpAddress(final XString value);

    /**
     * Sets the 'ipAddress' property from the supplied long value.
     */
    @JsonIgnore
    void setIpAddressFrom(long value);

    /**
     * Gets the 'ipAddress' property into the supplied object using the supplied factory.
     */
    @JsonIgnore
    <T extends XString> T getIpAddressTo(IXStringFactory<T> factory);

    /**
     * Sets the 'ipAddress' property to the contents of the supplied buffer.
     */
    @JsonIgnore
    void setIpAddressFrom(XString value);

    /**
     * Gets the 'ipAddress' property into the supplied buffer.
     */
    @JsonIgnore
    void getIpAddressTo(XString value);

    /**
     * Gets the 'ipAddress' XString instance for the entity. This should not be mutated -- use one of the setIpAddress APIs instead.
     */
    @JsonIgnore
    XString getIpAddressUnsafe();

    /**
     * Clears the 'ipAddress' property.
     */
    void clearIpAddress();

    /**
     * Returns true if the 'ipAddress' property has been set, otherwise false.
     */
    boolean hasIpAddress();

    /**
     * Sets the 'city' property.
     */
    void setCity(final String city);

    /**
     * Gets the 'city' property.
     */
    String getCity();

    /**
     * Lend the 'city' property to the supplied XString.
     */
    @JsonIgnore
    void lendCity(final XString value);

    /**
     * Sets the 'city' property from the supplied long value.
     */
    @JsonIgnore
    void setCityFrom(long value);

    /**
     * Gets the 'city' property into the supplied object using the supplied factory.
     */
    @JsonIgnore
    <T extends XString> T getCityTo(IXStringFactory<T> factory);

    /**
     * Sets the 'city' property to the contents of the supplied buffer.
     */
    @JsonIgnore
    void setCityFrom(XString value);

    /**
     * Gets the 'city' property into the supplied buffer.
     */
    @JsonIgnore
    void getCityTo(XString value);

    /**
     * Gets the 'city' XString instance for the entity. This should not be mutated -- use one of the setCity APIs instead.
     */
    @JsonIgnore
    XString getCityUnsafe();

    /**
     * Clears the 'city' property.
     */
    void clearCity();

    /**
     * Returns true if the 'city' property has been set, otherwise false.
     */
    boolean hasCity();

    /**
     * Sets the 'region' property.
     */
    void setRegion(final String region);

    /**
     * Gets the 'region' property.
     */
    String getRegion();

    /**
     * Lend the 'region' property to the supplied XString.
     */
    @JsonIgnore
    void lendRegion(final XString value);

    /**
     * Sets the 'region' property from the supplied long value.
     */
    @JsonIgnore
    void setRegionFrom(long value);

    /**
     * Gets the 'region' property into the supplied object using the supplied factory.
     */
    @JsonIgnore
    <T extends XString> T getRegionTo(IXStringFactory<T> factory);

    /**
     * Sets the 'region' property to the contents of the supplied buffer.
     */
    @JsonIgnore
    void setRegionFrom(XString value);

    /**
     * Gets the 'region' property into the supplied buffer.
     */
    @JsonIgnore
    void getRegionTo(XString value);

    /**
     * Gets the 'region' XString instance for the entity. This should not be mutated -- use one of the setRegion APIs instead.
     */
    @JsonIgnore
    XString getRegionUnsafe();

    /**
     * Clears the 'region' property.
     */
    void clearRegion();

    /**
     * Returns true if the 'region' property has been set, otherwise false.
     */
    boolean hasRegion();

    /**
     * Sets the 'country' property.
     */
    void setCountry(final String country);

    /**
     * Gets the 'country' property.
     */
    String getCountry();

    /**
     * Lend the 'country' property to the supplied XString.
     */
    @JsonIgnore
    void lendCountry(final XString value);

    /**
     * Sets the 'country' property from the supplied long value.
     */
    @JsonIgnore
    void setCountryFrom(long value);

    /**
     * Gets the 'country' property into the supplied object using the supplied factory.
     */
    @JsonIgnore
    <T extends XString> T getCountryTo(IXStringFactory<T> factory);

    /**
     * Sets the 'country' property to the contents of the supplied buffer.
     */
    @JsonIgnore
    void setCountryFrom(XString value);

    /**
     * Gets the 'country' property into the supplied buffer.
     */
    @JsonIgnore
    void getCountryTo(XString value);

    /**
     * Gets the 'country' XString instance for the entity. This should not be mutated -- use one of the setCountry APIs instead.
     */
    @JsonIgnore
    XString getCountryUnsafe();

    /**
     * Clears the 'country' property.
     */
    void clearCountry();

    /**
     * Returns true if the 'country' property has been set, otherwise false.
     */
    boolean hasCountry();

    /**
     * Sets the 'countryCode' property.
     */
    void setCountryCode(final String countryCode);

    /**
     * Gets the 'countryCode' property.
     */
    String getCountryCode();

    /**
     * Lend the 'countryCode' property to the supplied XString.
     */
    @JsonIgnore
    void lendCountryCode(final XString value);

    /**
     * Sets the 'countryCode' property from the supplied long value.
     */
    @JsonIgnore
    void setCountryCodeFrom(long value);

    /**
     * Gets the 'countryCode' property into the supplied object using the supplied factory.
     */
    @JsonIgnore
    <T extends XString> T getCountryCodeTo(IXStringFactory<T> factory);

    /**
     * Sets the 'countryCode' property to the contents of the supplied buffer.
     */
    @JsonIgnore
    void setCountryCodeFrom(XString value);

    /**
     * Gets the 'countryCode' property into the supplied buffer.
     */
    @JsonIgnore
    void getCountryCodeTo(XString value);

    /**
     * Gets the 'countryCode' XString instance for the entity. This should not be mutated -- use one of the setCountryCode APIs instead.
     */
    @JsonIgnore
    XString getCountryCodeUnsafe();

    /**
     * Clears the 'countryCode' property.
     */
    void clearCountryCode();

    /**
     * Returns true if the 'countryCode' property has been set, otherwise false.
     */
    boolean hasCountryCode();

    /**
     * Sets the 'timezone' property.
     */
    void setTimezone(final String timezone);

    /**
     * Gets the 'timezone' property.
     */
    String getTimezone();

    /**
     * Lend the 'timezone' property to the supplied XString.
     */
    @JsonIgnore
    void lendTimezone(final XString value);

    /**
     * Sets the 'timezone' property from the supplied long value.
     */
    @JsonIgnore
    void setTimezoneFrom(long value);

    /**
     * Gets the 'timezone' property into the supplied object using the supplied factory.
     */
    @JsonIgnore
    <T extends XString> T getTimezoneTo(IXStringFactory<T> factory);

    /**
     * Sets the 'timezone' property to the contents of the supplied buffer.
     */
    @JsonIgnore
    void setTimezoneFrom(XString value);

    /**
     * Gets the 'timezone' property into the supplied buffer.
     */
    @JsonIgnore
    void getTimezoneTo(XString value);

    /**
     * Gets the 'timezone' XString instance for the entity. This should not be mutated -- use one of the setTimezone APIs instead.
     */
    @JsonIgnore
    XString getTimezoneUnsafe();

    /**
     * Clears the 'timezone' property.
     */
    void clearTimezone();

    /**
     * Returns true if the 'timezone' property has been set, otherwise false.
     */
    boolean hasTimezone();

    /**
     * Returns a copy of this instance.
     */
    @Override
    StoreLocationRequest copy();

    /**
     * Copies the values in this instance into the supplied object.
     */
    void copyInto(final StoreLocationRequest value);
}
