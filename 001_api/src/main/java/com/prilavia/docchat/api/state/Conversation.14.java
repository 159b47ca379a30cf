package com.prilavia.docchat.api.state;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IIONativeBackedEntity;
import com.prilavia.lang.XStringIterator;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.IRogXStringMapElement;
import com.prilavia.rog.impl.RogContainerNode;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;
import java.util.ArrayList;

/**
 * Conversation keeps its field values in the object returned by pojo(). Every setter refuses
 * writes on a read-only node, then records the change, then writes through to the pojo.
 * JsonPropertyOrder fixes the order in which Jackson writes the properties.
 */
@AdmGenerated (
    encoding="quark", 
    compatLevel="5.0.0", 
    admVersion="nvx-rumi-adm v4.0 (build 629)", 
    date="5/10/26, 11:40 AM", 
    buildInfo="nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)"
)
@AdmFactoryInfo (
    factoryClass=com.prilavia.docchat.api.state.StateFactory.class, 
    vfid=-2, 
    ofid=-2, 
    typeId=2
)
@JsonPropertyOrder ( {
    "conversationId",
    "createdAt",
    "lastAccessedAt",
    "latitude",
    "longitude",
    "chatModeValue",
    "messageCount",
    "toolUseCount",
    "totalDurationMs",
    "hasSummary",
    "relevanceScore",
    "happinessScore",
    "hasFeatureRequest",
    "hasProductGap",
    "summarizedAt",
    "messages",
    "ipAddress",
    "city",
    "region",
    "country",
    "countryCode",
    "timezone",
    "summaryText",
    "featureRequestDetails",
    "productGapDetails",
    "topicTags",
    "userIntent"
} )
public final class Conversation extends RogContainerNode implements IConversation, IRogXStringMapElement, IIONativeBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<Conversation>, AdmRuntime.BufferSizer {
    // field accessor methods
    
   @Override
   @JsonProperty("ipAddress")
   public final void setIpAddress(final java.lang.String val) {
       // The read-only check runs first, so a rejected call records nothing and leaves the pojo
       // untouched.
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       // The old value is read through getIpAddress() before the pojo is written. If this ran
       // after the write, the new value would be recorded as both the old and the new value.
       recordFieldUpdate(_ipAddressReflector, getIpAddress(), val);
       pojo().setIpAddressFrom(val);
   }

   @Override
   @JsonProperty("ipAddress")
   @JsonInclude(JsonInclude.Include.NON_NULL)
   public final java.lang.String getIpAddress() {
       // An absent field reads as null rather than an empty string. NON_NULL then keeps it out of
       // the JSON entirely.
       if (!this.hasIpAddress())  { return null; }
       return pojo()._usrIpAddress.getAsString();
   }

   @Override
   @JsonIgnore
   public final void lendIpAddress(final com.prilavia.lang.XString val) {
       // A null XString, one with no value, or one holding null all clear the field through
       // setIpAddress(null). The read-only check and the change record still apply on that path.
       if (val == null || !val.hasValue() || val.isNull()) {
           setIpAddress((String) null);
           return;
       }

       // Only immutable XStrings are accepted. This check runs before the read-only check, so a
       // mutable value on a read-only node fails with IllegalArgumentException, not
       // IllegalStateException.
       if (!val.isImmutable()) {
           throw new IllegalArgumentException("value is mutable");
       }

       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_ipAddressReflector, getIpAddress(), val != null ? val.getValue() : null);
       pojo().setIpAddressFrom(val);
   }

   @Override
   @JsonIgnore
   public final void setIpAddressFrom(final long val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       // The change is recorded as the decimal text of the number; for example, 1234 is recorded
       // as "1234".
       recordFieldUpdate(_ipAddressReflector, getIpAddress(), String.valueOf(val));
       pojo().setIpAddressFrom(val);
   }

   @Override
   @JsonIgnore
   public final <T extends com.prilavia.lang.XString> T getIpAddressTo(final com.prilavia.lang.IXStringFactory<T> factory) {
       // Each call takes a new instance from the factory and fills it from the pojo. The argument
       // false is passed through unchanged.
       final T to = factory.create(false);
       pojo().getIpAddressTo(to);
       return to;
   }

   @Override
   @JsonIgnore
   public final void setIpAddressFrom(final com.prilavia.lang.XString val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       // A null XString is recorded as a null new value.
       recordFieldUpdate(_ipAddressReflector, getIpAddress(), val != null ? val.getValue() : null);
       pojo().setIpAddressFrom(val);
   }

   @Override
   @JsonIgnore
   public final void getIpAddressTo(final com.prilavia.lang.XString val) {
       pojo().getIpAddressTo(val);
   }

   @Override
   @JsonIgnore
   public final com.prilavia.lang.XString getIpAddressUnsafe() {
       // Unlike getIpAddress, this skips the hasIpAddress check and returns whatever the pojo's
       // getter returns.
       return pojo().getIpAddress();
   }

   @Override
   public final boolean hasIpAddress()  {
       return pojo().hasIpAddress();
   }

   @Override
   public final void clearIpAddress()  {
       pojo().clearIpAddress();
   }

    // City, region, country, countryCode, timezone, featureRequestDetails and productGapDetails
    // follow the same rules as ipAddress. Each setter checks read-only, records the old value
    // before the write, and then writes. Each getter returns null when the field is absent. Each
    // lend accepts only immutable values and clears the field on null or an empty value.
    public static final int getCityFieldId()  {
        return 6;   
    }
    
   @Override
   @JsonProperty("city")
   public final void setCity(final java.lang.String val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_cityReflector, getCity(), val);
       pojo().setCityFrom(val);
   }

   @Override
   @JsonProperty("city")
   @JsonInclude(JsonInclude.Include.NON_NULL)
   public final java.lang.String getCity() {
       if (!this.hasCity())  { return null; }
       return pojo()._usrCity.getAsString();
   }

   @Override
   @JsonIgnore
   public final void lendCity(final com.prilavia.lang.XString val) {
       if (val == null || !val.hasValue() || val.isNull()) {
           setCity((String) null);
           return;
       }

       if (!val.isImmutable()) {
           throw new IllegalArgumentException("value is mutable");
       }

       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_cityReflector, getCity(), val != null ? val.getValue() : null);
       pojo().setCityFrom(val);
   }

   @Override
   @JsonIgnore
   public final void setCityFrom(final long val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_cityReflector, getCity(), String.valueOf(val));
       pojo().setCityFrom(val);
   }

   @Override
   @JsonIgnore
   public final <T extends com.prilavia.lang.XString> T getCityTo(final com.prilavia.lang.IXStringFactory<T> factory) {
       final T to = factory.create(false);
       pojo().getCityTo(to);
       return to;
   }

   @Override
   @JsonIgnore
   public final void setCityFrom(final com.prilavia.lang.XString val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_cityReflector, getCity(), val != null ? val.getValue() : null);
       pojo().setCityFrom(val);
   }

   @Override
   @JsonIgnore
   public final void getCityTo(final com.prilavia.lang.XString val) {
       pojo().getCityTo(val);
   }

   @Override
   @JsonIgnore
   public final com.prilavia.lang.XString getCityUnsafe() {
       return pojo().getCity();
   }

   @Override
   public final boolean hasCity()  {
       return pojo().hasCity();
   }

   @Override
   public final void clearCity()  {
       pojo().clearCity();
   }

    public static final int getRegionFieldId()  {
        return 7;   
    }
    
   @Override
   @JsonProperty("region")
   public final void setRegion(final java.lang.String val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_regionReflector, getRegion(), val);
       pojo().setRegionFrom(val);
   }

   @Override
   @JsonProperty("region")
   @JsonInclude(JsonInclude.Include.NON_NULL)
   public final java.lang.String getRegion() {
       if (!this.hasRegion())  { return null; }
       return pojo()._usrRegion.getAsString();
   }

   @Override
   @JsonIgnore
   public final void lendRegion(final com.prilavia.lang.XString val) {
       if (val == null || !val.hasValue() || val.isNull()) {
           setRegion((String) null);
           return;
       }

       if (!val.isImmutable()) {
           throw new IllegalArgumentException("value is mutable");
       }

       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_regionReflector, getRegion(), val != null ? val.getValue() : null);
       pojo().setRegionFrom(val);
   }

   @Override
   @JsonIgnore
   public final void setRegionFrom(final long val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_regionReflector, getRegion(), String.valueOf(val));
       pojo().setRegionFrom(val);
   }

   @Override
   @JsonIgnore
   public final <T extends com.prilavia.lang.XString> T getRegionTo(final com.prilavia.lang.IXStringFactory<T> factory) {
       final T to = factory.create(false);
       pojo().getRegionTo(to);
       return to;
   }

   @Override
   @JsonIgnore
   public final void setRegionFrom(final com.prilavia.lang.XString val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_regionReflector, getRegion(), val != null ? val.getValue() : null);
       pojo().setRegionFrom(val);
   }

   @Override
   @JsonIgnore
   public final void getRegionTo(final com.prilavia.lang.XString val) {
       pojo().getRegionTo(val);
   }

   @Override
   @JsonIgnore
   public final com.prilavia.lang.XString getRegionUnsafe() {
       return pojo().getRegion();
   }

   @Override
   public final boolean hasRegion()  {
       return pojo().hasRegion();
   }

   @Override
   public final void clearRegion()  {
       pojo().clearRegion();
   }

    public static final int getCountryFieldId()  {
        return 8;   
    }
    
   @Override
   @JsonProperty("country")
   public final void setCountry(final java.lang.String val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_countryReflector, getCountry(), val);
       pojo().setCountryFrom(val);
   }

   @Override
   @JsonProperty("country")
   @JsonInclude(JsonInclude.Include.NON_NULL)
   public final java.lang.String getCountry() {
       if (!this.hasCountry())  { return null; }
       return pojo()._usrCountry.getAsString();
   }

   @Override
   @JsonIgnore
   public final void lendCountry(final com.prilavia.lang.XString val) {
       if (val == null || !val.hasValue() || val.isNull()) {
           setCountry((String) null);
           return;
       }

       if (!val.isImmutable()) {
           throw new IllegalArgumentException("value is mutable");
       }

       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_countryReflector, getCountry(), val != null ? val.getValue() : null);
       pojo().setCountryFrom(val);
   }

   @Override
   @JsonIgnore
   public final void setCountryFrom(final long val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_countryReflector, getCountry(), String.valueOf(val));
       pojo().setCountryFrom(val);
   }

   @Override
   @JsonIgnore
   public final <T extends com.prilavia.lang.XString> T getCountryTo(final com.prilavia.lang.IXStringFactory<T> factory) {
       final T to = factory.create(false);
       pojo().getCountryTo(to);
       return to;
   }

   @Override
   @JsonIgnore
   public final void setCountryFrom(final com.prilavia.lang.XString val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_countryReflector, getCountry(), val != null ? val.getValue() : null);
       pojo().setCountryFrom(val);
   }

   @Override
   @JsonIgnore
   public final void getCountryTo(final com.prilavia.lang.XString val) {
       pojo().getCountryTo(val);
   }

   @Override
   @JsonIgnore
   public final com.prilavia.lang.XString getCountryUnsafe() {
       return pojo().getCountry();
   }

   @Override
   public final boolean hasCountry()  {
       return pojo().hasCountry();
   }

   @Override
   public final void clearCountry()  {
       pojo().clearCountry();
   }

    public static final int getCountryCodeFieldId()  {
        return 9;   
    }
    
   @Override
   @JsonProperty("countryCode")
   public final void setCountryCode(final java.lang.String val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_countryCodeReflector, getCountryCode(), val);
       pojo().setCountryCodeFrom(val);
   }

   @Override
   @JsonProperty("countryCode")
   @JsonInclude(JsonInclude.Include.NON_NULL)
   public final java.lang.String getCountryCode() {
       if (!this.hasCountryCode())  { return null; }
       return pojo()._usrCountryCode.getAsString();
   }

   @Override
   @JsonIgnore
   public final void lendCountryCode(final com.prilavia.lang.XString val) {
       if (val == null || !val.hasValue() || val.isNull()) {
           setCountryCode((String) null);
           return;
       }

       if (!val.isImmutable()) {
           throw new IllegalArgumentException("value is mutable");
       }

       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_countryCodeReflector, getCountryCode(), val != null ? val.getValue() : null);
       pojo().setCountryCodeFrom(val);
   }

   @Override
   @JsonIgnore
   public final void setCountryCodeFrom(final long val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_countryCodeReflector, getCountryCode(), String.valueOf(val));
       pojo().setCountryCodeFrom(val);
   }

   @Override
   @JsonIgnore
   public final <T extends com.prilavia.lang.XString> T getCountryCodeTo(final com.prilavia.lang.IXStringFactory<T> factory) {
       final T to = factory.create(false);
       pojo().getCountryCodeTo(to);
       return to;
   }

   @Override
   @JsonIgnore
   public final void setCountryCodeFrom(final com.prilavia.lang.XString val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_countryCodeReflector, getCountryCode(), val != null ? val.getValue() : null);
       pojo().setCountryCodeFrom(val);
   }

   @Override
   @JsonIgnore
   public final void getCountryCodeTo(final com.prilavia.lang.XString val) {
       pojo().getCountryCodeTo(val);
   }

   @Override
   @JsonIgnore
   public final com.prilavia.lang.XString getCountryCodeUnsafe() {
       return pojo().getCountryCode();
   }

   @Override
   public final boolean hasCountryCode()  {
       return pojo().hasCountryCode();
   }

   @Override
   public final void clearCountryCode()  {
       pojo().clearCountryCode();
   }

    public static final int getTimezoneFieldId()  {
        return 10;   
    }
    
   @Override
   @JsonProperty("timezone")
   public final void setTimezone(final java.lang.String val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_timezoneReflector, getTimezone(), val);
       pojo().setTimezoneFrom(val);
   }

   @Override
   @JsonProperty("timezone")
   @JsonInclude(JsonInclude.Include.NON_NULL)
   public final java.lang.String getTimezone() {
       if (!this.hasTimezone())  { return null; }
       return pojo()._usrTimezone.getAsString();
   }

   @Override
   @JsonIgnore
   public final void lendTimezone(final com.prilavia.lang.XString val) {
       if (val == null || !val.hasValue() || val.isNull()) {
           setTimezone((String) null);
           return;
       }

       if (!val.isImmutable()) {
           throw new IllegalArgumentException("value is mutable");
       }

       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_timezoneReflector, getTimezone(), val != null ? val.getValue() : null);
       pojo().setTimezoneFrom(val);
   }

   @Override
   @JsonIgnore
   public final void setTimezoneFrom(final long val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_timezoneReflector, getTimezone(), String.valueOf(val));
       pojo().setTimezoneFrom(val);
   }

   @Override
   @JsonIgnore
   public final <T extends com.prilavia.lang.XString> T getTimezoneTo(final com.prilavia.lang.IXStringFactory<T> factory) {
       final T to = factory.create(false);
       pojo().getTimezoneTo(to);
       return to;
   }

   @Override
   @JsonIgnore
   public final void setTimezoneFrom(final com.prilavia.lang.XString val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_timezoneReflector, getTimezone(), val != null ? val.getValue() : null);
       pojo().setTimezoneFrom(val);
   }

   @Override
   @JsonIgnore
   public final void getTimezoneTo(final com.prilavia.lang.XString val) {
       pojo().getTimezoneTo(val);
   }

   @Override
   @JsonIgnore
   public final com.prilavia.lang.XString getTimezoneUnsafe() {
       return pojo().getTimezone();
   }

   @Override
   public final boolean hasTimezone()  {
       return pojo().hasTimezone();
   }

   @Override
   public final void clearTimezone()  {
       pojo().clearTimezone();
   }

    public static final int getSummaryTextFieldId()  {
        return 18;   
    }
    
   @Override
   @JsonProperty("summaryText")
   public final void setSummaryText(final java.lang.String[] val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       // The old array is captured before the list is cleared. Once cleared, getSummaryText()
       // would return null instead of the previous contents.
       recordFieldUpdate(26L, getSummaryText());
       // This replaces the whole list: it clears first and then adds. Calling it twice with the
       // same array does not duplicate elements.
       pojo().clearSummaryText();
       // A null array leaves the list empty, and null elements are skipped. For example, {"a",
       // null, "b"} stores "a" and "b", two elements.
       if (val != null) {
        for (int i = 0; i < val.length; i++) {
            if (val[i] != null) {
    	       pojo().addToSummaryText(val[i]);
    	    }
    	}
       }
   }

   @Override
   @JsonIgnore
   public final void setSummaryTextFrom(final com.prilavia.lang.XIterator<java.lang.String> val) {
       // The read-only check comes before the clear, so a rejected call keeps the existing
       // elements.
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(26L, getSummaryText());
       pojo().clearSummaryText();
       // toFirst() rewinds the iterator, so one that is already partly read is still copied from
       // its first element. A null or empty iterator leaves the list cleared.
       if (val != null && val.toFirst().hasNext()) {
           while (val.hasNext()) {
    	       final java.lang.String v = val.next();
    	       if (v != null) {
    	           pojo().addToSummaryText(v);
    	       }
    	   }
       }
   }

   @Override
   @JsonIgnore
   public final void addSummaryText(final java.lang.String val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(26L, getSummaryText());
       // This appends to the existing elements without clearing them. Unlike the bulk setters, it
       // applies no null check of its own before handing val to the pojo.
       pojo().addToSummaryText(val);
   }

   /**
    * Returns the summary text elements, or null when there are none.
    */
   @Override
   @JsonProperty("summaryText")
   @JsonInclude(JsonInclude.Include.NON_EMPTY)
   public final java.lang.String[] getSummaryText() {
       // A new array is built on each call from the pojo's iterator, so changing the returned
       // array does not change the node.
       XStringIterator iterator = pojo().getSummaryTextIterator();
       ArrayList<String> list = new ArrayList<>();
       while (iterator.hasNext()) {
           list.add(iterator.next());
       }
       // An empty list becomes null, and NON_EMPTY leaves the property out of the JSON.
       return list.size() > 0 ? list.toArray(new String[list.size()]) : null;
   }

   @Override
   public final java.lang.String[] getSummaryTextEmptyIfNull() {
       final java.lang.String[] val = getSummaryText();
       // Callers that loop over the result get AdmRuntime.EMPTY_STRING_ARRAY instead of null when
       // there are no elements.
       return val != null ? val : AdmRuntime.EMPTY_STRING_ARRAY;
   }

   @Override
   @JsonIgnore
   public final com.prilavia.lang.XStringIterator getSummaryTextIterator() {
       return pojo().getSummaryTextIterator();
   }

   @Override
   public final void clearSummaryText()  {
       pojo().clearSummaryText();
   }

    public static final int getFeatureRequestDetailsFieldId()  {
        return 23;   
    }
    
   @Override
   @JsonProperty("featureRequestDetails")
   public final void setFeatureRequestDetails(final java.lang.String val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       // The old value is read before the pojo write, as in setIpAddress.
       recordFieldUpdate(_featureRequestDetailsReflector, getFeatureRequestDetails(), val);
       pojo().setFeatureRequestDetailsFrom(val);
   }

   @Override
   @JsonProperty("featureRequestDetails")
   @JsonInclude(JsonInclude.Include.NON_NULL)
   public final java.lang.String getFeatureRequestDetails() {
       if (!this.hasFeatureRequestDetails())  { return null; }
       return pojo()._usrFeatureRequestDetails.getAsString();
   }

   @Override
   @JsonIgnore
   public final void lendFeatureRequestDetails(final com.prilavia.lang.XString val) {
       // Null, valueless or null-holding input clears the field through
       // setFeatureRequestDetails(null).
       if (val == null || !val.hasValue() || val.isNull()) {
           setFeatureRequestDetails((String) null);
           return;
       }

       // A mutable value is rejected before the read-only check is reached.
       if (!val.isImmutable()) {
           throw new IllegalArgumentException("value is mutable");
       }

       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_featureRequestDetailsReflector, getFeatureRequestDetails(), val != null ? val.getValue() : null);
       pojo().setFeatureRequestDetailsFrom(val);
   }

   @Override
   @JsonIgnore
   public final void setFeatureRequestDetailsFrom(final long val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       // The number is recorded as its decimal text, e.g. 7 as "7".
       recordFieldUpdate(_featureRequestDetailsReflector, getFeatureRequestDetails(), String.valueOf(val));
       pojo().setFeatureRequestDetailsFrom(val);
   }

   @Override
   @JsonIgnore
   public final <T extends com.prilavia.lang.XString> T getFeatureRequestDetailsTo(final com.prilavia.lang.IXStringFactory<T> factory) {
       final T to = factory.create(false);
       pojo().getFeatureRequestDetailsTo(to);
       return to;
   }

   @Override
   @JsonIgnore
   public final void setFeatureRequestDetailsFrom(final com.prilavia.lang.XString val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_featureRequestDetailsReflector, getFeatureRequestDetails(), val != null ? val.getValue() : null);
       pojo().setFeatureRequestDetailsFrom(val);
   }

   @Override
   @JsonIgnore
   public final void getFeatureRequestDetailsTo(final com.prilavia.lang.XString val) {
       pojo().getFeatureRequestDetailsTo(val);
   }

   @Override
   @JsonIgnore
   public final com.prilavia.lang.XString getFeatureRequestDetailsUnsafe() {
       // This bypasses hasFeatureRequestDetails, unlike getFeatureRequestDetails.
       return pojo().getFeatureRequestDetails();
   }

   @Override
   public final boolean hasFeatureRequestDetails()  {
       return pojo().hasFeatureRequestDetails();
   }

   @Override
   public final void clearFeatureRequestDetails()  {
       pojo().clearFeatureRequestDetails();
   }

    public static final int getProductGapDetailsFieldId()  {
        return 24;   
    }
    
   @Override
   @JsonProperty("productGapDetails")
   public final void setProductGapDetails(final java.lang.String val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_productGapDetailsReflector, getProductGapDetails(), val);
       pojo().setProductGapDetailsFrom(val);
   }

   @Override
   @JsonProperty("productGapDetails")
   @JsonInclude(JsonInclude.Include.NON_NULL)
   public final java.lang.String getProductGapDetails() {
       // An absent value reads as null, and NON_NULL omits it from the JSON.
       if (!this.hasProductGapDetails())  { return null; }
       return pojo()._usrProductGapDetails.getAsString();
   }

   @Override
   @JsonIgnore
   public final void lendProductGapDetails(final com.prilavia.lang.XString val) {
       if (val == null || !val.hasValue() || val.isNull()) {
           setProductGapDetails((String) null);
           return;
       }

       // Only immutable values can be lent. This check is made before the read-only check.
       if (!val.isImmutable()) {
           throw new IllegalArgumentException("value is mutable");
       }

       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_productGapDetailsReflector, getProductGapDetails(), val != null ? val.getValue() : null);
       pojo().setProductGapDetailsFrom(val);
   }

   @Override
   @JsonIgnore
   public final void setProductGapDetailsFrom(final long val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_productGapDetailsReflector, getProductGapDetails(), String.valueOf(val));
       pojo().setProductGapDetailsFrom(val);
   }

   @Override
   @JsonIgnore
   public final <T extends com.prilavia.lang.XString> T getProductGapDetailsTo(final com.prilavia.lang.IXStringFactory<T> factory) {
       // A fresh instance is taken from the factory on each call and filled from the pojo.
       final T to = factory.create(false);
       pojo().getProductGapDetailsTo(to);
       return to;
   }


}
