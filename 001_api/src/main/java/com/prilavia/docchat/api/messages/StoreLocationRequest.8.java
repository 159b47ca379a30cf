package com.prilavia.docchat.api.messages;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.config.Config;
import com.prilavia.io.IIOBufferBackedEntity;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.impl.RogNode;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Location request message with nine optional fields. Every accessor delegates to pojo(); each
 * field has a has/clear pair, and the string fields can be read and written as String, XString or
 * long.
 */
@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass = MessageFactory.class, vfid = -3, ofid = -3, typeId = 5)
@JsonPropertyOrder({
	"latitude",
	"longitude",
	"conversationId",
	"ipAddress",
	"city",
	"region",
	"country",
	"countryCode",
	"timezone"
})
public final class StoreLocationRequest extends RogNode
	implements
		IStoreLocationRequest,
		IIOBufferBackedEntity,
		IRogJsonizable,
		MessageReflector,
		IdxMappable,
		UtlPool.Item<StoreLocationRequest>,
		AdmRuntime.BufferSizer {
        // Reflectors keyed by field name, sized for the nine fields listed in the JSON property
        // order.
        private final static HashMap<String, IRogFieldReflector<StoreLocationRequest, ?>> _fieldReflectors 
        	= new HashMap<String, IRogFieldReflector<StoreLocationRequest, ?>>(9);
        // Set through setPool. It stays null unless a pool assigns itself.
        private UtlPool<StoreLocationRequest> _pool;

        @Override
        @JsonProperty(value="latitude")
        public final void setLatitude(double val) {
            pojo().setLatitude(val);
        }

        @Override
        @JsonIgnore()
        public final void setLatitudeAsObject(Double val) {
            // A null boxed value clears the field instead of storing a default, so a null coming
            // from an object API leaves the field unset.
            if (val == null) {
                this.clearLatitude();
            } else {
            	this.setLatitude(val);
            }
        }

        @Override
        @JsonIgnore()
        public final double getLatitude() {
            return pojo().getLatitude();
        }

        @Override
        @JsonProperty(value="latitude")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public final Double getLatitudeAsObject() {
            // Returns null when the field is unset, so NON_NULL drops latitude from the JSON
            // instead of writing a default number.
            if (!hasLatitude()) return null;
            return getLatitude();
        }

        @Override
        public final boolean hasLatitude() {
            return pojo().hasLatitude();
        }

        @Override
        public final void clearLatitude() {
            pojo().clearLatitude();
        }

        // Field ids are fixed numbers, not positions: longitude is 9 even though it is second in
        // the JSON order, and the string fields run from 1 to 7.
        public static final int getLongitudeFieldId() {
            return 9;
        }
        @Override
        @JsonProperty(value="longitude")
        public final void setLongitude(double val) {
            pojo().setLongitude(val);
        }

        @Override
        @JsonIgnore()
        public final void setLongitudeAsObject(Double val) {
            if (val == null) {
                this.clearLongitude();
            } else {
            	this.setLongitude(val);
            }
        }

        @Override
        @JsonIgnore()
        public final double getLongitude() {
            return pojo().getLongitude();
        }

        @Override
        @JsonProperty(value="longitude")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public final Double getLongitudeAsObject() {
            // Same rule as latitude: an unset longitude reads as null and is left out of the JSON.
            if (!hasLongitude()) return null;
            return getLongitude();
        }

        @Override
        public final boolean hasLongitude() {
            return pojo().hasLongitude();
        }

        @Override
        public final void clearLongitude() {
            pojo().clearLongitude();
        }

        public static final int getConversationIdFieldId() {
            return 1;
        }
        @Override
        @JsonProperty(value="conversationId")
        public final void setConversationId(String val) {
            pojo().setConversationIdFrom(val);
        }

        @Override
        @JsonProperty(value="conversationId")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public final String getConversationId() {
            // Checked before touching _usrConversationId, so an unset field reads as null and
            // NON_NULL omits it.
            if (!hasConversationId()) return null;
            return pojo()._usrConversationId.getAsString();
        }

        @Override
        @JsonIgnore()
        public final void lendConversationId(XString val) {
            // A null reference, an XString without a value, or a null-valued XString all clear the
            // field through the String setter with null. Only a real value goes through the
            // immutability check.
            if (val != null && val.hasValue() && !val.isNull()) {
                // A value with content must be immutable. A mutable one throws
                // IllegalArgumentException and leaves the field as it was.
                if (!val.isImmutable()) {
            		throw new IllegalArgumentException("value is mutable");        
                }
        		pojo().setConversationIdFrom(val);
             } else {
                 this.setConversationId((String)null);
             }
        }

        @Override
        @JsonIgnore()
        public final void setConversationIdFrom(long val) {
        	pojo().setConversationIdFrom(val);
        }

        @Override
        @JsonIgnore()
        @SuppressWarnings({"unchecked"})
        public final <T extends XString> T getConversationIdTo(IXStringFactory<T> factory) {
        	// Each call creates a new instance from the factory and fills it from the field, so
        	// the caller owns the result.
        	final T to = (T)factory.create(false);
        	pojo().getConversationIdTo(to);
        	return to;
        }

        @Override
        @JsonIgnore()
        public final void setConversationIdFrom(XString val) {
        	pojo().setConversationIdFrom(val);
        }

        @Override
        @JsonIgnore()
        public final void getConversationIdTo(XString val) {
        	pojo().getConversationIdTo(val);
        }

        @Override
        @JsonIgnore()
        public final XString getConversationIdUnsafe() {
            return pojo().getConversationId();
        }

        @Override
        public final boolean hasConversationId() {
            return pojo().hasConversationId();
        }

        @Override
        public final void clearConversationId() {
            pojo().clearConversationId();
        }

        public static final int getIpAddressFieldId() {
            return 2;
        }
        @Override
        @JsonProperty(value="ipAddress")
        public final void setIpAddress(String val) {
            pojo().setIpAddressFrom(val);
        }

        @Override
        @JsonProperty(value="ipAddress")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public final String getIpAddress() {
            // An unset ipAddress reads as null, so NON_NULL leaves it out of the JSON.
            if (!hasIpAddress()) return null;
            return pojo()._usrIpAddress.getAsString();
        }

        @Override
        @JsonIgnore()
        public final void lendIpAddress(XString val) {
            // Same rule as lendConversationId: an absent or null value clears the field, and a
            // present value must be immutable or the call throws.
            if (val != null && val.hasValue() && !val.isNull()) {
                if (!val.isImmutable()) {
            		throw new IllegalArgumentException("value is mutable");        
                }
        		pojo().setIpAddressFrom(val);
             } else {
                 this.setIpAddress((String)null);
             }
        }

        @Override
        @JsonIgnore()
        public final void setIpAddressFrom(long val) {
        	pojo().setIpAddressFrom(val);
        }

        @Override
        @JsonIgnore()
        @SuppressWarnings({"unchecked"})
        public final <T extends XString> T getIpAddressTo(IXStringFactory<T> factory) {
        	final T to = (T)factory.create(false);
        	pojo().getIpAddressTo(to);
        	return to;
        }

        @Override
        @JsonIgnore()
        public final void setIpAddressFrom(XString val) {
        	pojo().setIpAddressFrom(val);
        }

        @Override
        @JsonIgnore()
        public final void getIpAddressTo(XString val) {
        	pojo().getIpAddressTo(val);
        }

        @Override
        @JsonIgnore()
        public final XString getIpAddressUnsafe() {
            return pojo().getIpAddress();
        }

        @Override
        public final boolean hasIpAddress() {
            return pojo().hasIpAddress();
        }

        @Override
        public final void clearIpAddress() {
            pojo().clearIpAddress();
        }

        public static final int getCityFieldId() {
            return 3;
        }
        @Override
        @JsonProperty(value="city")
        public final void setCity(String val) {
            pojo().setCityFrom(val);
        }

        @Override
        @JsonProperty(value="city")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public final String getCity() {
            // An unset city reads as null and is omitted from the JSON.
            if (!hasCity()) return null;
            return pojo()._usrCity.getAsString();
        }

        @Override
        @JsonIgnore()
        public final void lendCity(XString val) {
            // An absent or null value clears city. A present value must be immutable.
            if (val != null && val.hasValue() && !val.isNull()) {
                if (!val.isImmutable()) {
            		throw new IllegalArgumentException("value is mutable");        
                }
        		pojo().setCityFrom(val);
             } else {
                 this.setCity((String)null);
             }
        }

        @Override
        @JsonIgnore()
        public final void setCityFrom(long val) {
        	pojo().setCityFrom(val);
        }

        @Override
        @JsonIgnore()
        @SuppressWarnings({"unchecked"})
        public final <T extends XString> T getCityTo(IXStringFactory<T> factory) {
        	final T to = (T)factory.create(false);
        	pojo().getCityTo(to);
        	return to;
        }

        @Override
        @JsonIgnore()
        public final void setCityFrom(XString val) {
        	pojo().setCityFrom(val);
        }

        @Override
        @JsonIgnore()
        public final void getCityTo(XString val) {
        	pojo().getCityTo(val);
        }

        @Override
        @JsonIgnore()
        public final XString getCityUnsafe() {
            return pojo().getCity();
        }

        @Override
        public final boolean hasCity() {
            return pojo().hasCity();
        }

        @Override
        public final void clearCity() {
            pojo().clearCity();
        }

        public static final int getRegionFieldId() {
            return 4;
        }
        @Override
        @JsonProperty(value="region")
        public final void setRegion(String val) {
            pojo().setRegionFrom(val);
        }

        @Override
        @JsonProperty(value="region")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public final String getRegion() {
            // An unset region reads as null and is omitted from the JSON.
            if (!hasRegion()) return null;
            return pojo()._usrRegion.getAsString();
        }

        @Override
        @JsonIgnore()
        public final void lendRegion(XString val) {
            // An absent or null value clears region. A present value must be immutable.
            if (val != null && val.hasValue() && !val.isNull()) {
                if (!val.isImmutable()) {
            		throw new IllegalArgumentException("value is mutable");        
                }
        		pojo().setRegionFrom(val);
             } else {
                 this.setRegion((String)null);
             }
        }

        @Override
        @JsonIgnore()
        public final void setRegionFrom(long val) {
        	pojo().setRegionFrom(val);
        }

        @Override
        @JsonIgnore()
        @SuppressWarnings({"unchecked"})
        public final <T extends XString> T getRegionTo(IXStringFactory<T> factory) {
        	final T to = (T)factory.create(false);
        	pojo().getRegionTo(to);
        	return to;
        }

        @Override
        @JsonIgnore()
        public final void setRegionFrom(XString val) {
        	pojo().setRegionFrom(val);
        }

        @Override
        @JsonIgnore()
        public final void getRegionTo(XString val) {
        	pojo().getRegionTo(val);
        }

        @Override
        @JsonIgnore()
        public final XString getRegionUnsafe() {
            return pojo().getRegion();
        }

        @Override
        public final boolean hasRegion() {
            return pojo().hasRegion();
        }

        @Override
        public final void clearRegion() {
            pojo().clearRegion();
        }

        public static final int getCountryFieldId() {
            return 5;
        }
        @Override
        @JsonProperty(value="country")
        public final void setCountry(String val) {
            pojo().setCountryFrom(val);
        }

        @Override
        @JsonProperty(value="country")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public final String getCountry() {
            // An unset country reads as null and is omitted from the JSON.
            if (!hasCountry()) return null;
            return pojo()._usrCountry.getAsString();
        }

        @Override
        @JsonIgnore()
        public final void lendCountry(XString val) {
            // An absent or null value clears country. A present value must be immutable.
            if (val != null && val.hasValue() && !val.isNull()) {
                if (!val.isImmutable()) {
            		throw new IllegalArgumentException("value is mutable");        
                }
        		pojo().setCountryFrom(val);
             } else {
                 this.setCountry((String)null);
             }
        }

        @Override
        @JsonIgnore()
        public final void setCountryFrom(long val) {
        	pojo().setCountryFrom(val);
        }

        @Override
        @JsonIgnore()
        @SuppressWarnings({"unchecked"})
        public final <T extends XString> T getCountryTo(IXStringFactory<T> factory) {
        	final T to = (T)factory.create(false);
        	pojo().getCountryTo(to);
        	return to;
        }

        @Override
        @JsonIgnore()
        public final void setCountryFrom(XString val) {
        	pojo().setCountryFrom(val);
        }

        @Override
        @JsonIgnore()
        public final void getCountryTo(XString val) {
        	pojo().getCountryTo(val);
        }

        @Override
        @JsonIgnore()
        public final XString getCountryUnsafe() {
            return pojo().getCountry();
        }

        @Override
        public final boolean hasCountry() {
            return pojo().hasCountry();
        }

        @Override
        public final void clearCountry() {
            pojo().clearCountry();
        }

        public static final int getCountryCodeFieldId() {
            return 6;
        }
        @Override
        @JsonProperty(value="countryCode")
        public final void setCountryCode(String val) {
            pojo().setCountryCodeFrom(val);
        }

        @Override
        @JsonProperty(value="countryCode")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public final String getCountryCode() {
            // An unset countryCode reads as null and is omitted from the JSON.
            if (!hasCountryCode()) return null;
            return pojo()._usrCountryCode.getAsString();
        }

        @Override
        @JsonIgnore()
        public final void lendCountryCode(XString val) {
            // An absent or null value clears countryCode. A present value must be immutable.
            if (val != null && val.hasValue() && !val.isNull()) {
                if (!val.isImmutable()) {
            		throw new IllegalArgumentException("value is mutable");        
                }
        		pojo().setCountryCodeFrom(val);
             } else {
                 this.setCountryCode((String)null);
             }
        }

        @Override
        @JsonIgnore()
        public final void setCountryCodeFrom(long val) {
        	pojo().setCountryCodeFrom(val);
        }

        @Override
        @JsonIgnore()
        @SuppressWarnings({"unchecked"})
        public final <T extends XString> T getCountryCodeTo(IXStringFactory<T> factory) {
        	final T to = (T)factory.create(false);
        	pojo().getCountryCodeTo(to);
        	return to;
        }

        @Override
        @JsonIgnore()
        public final void setCountryCodeFrom(XString val) {
        	pojo().setCountryCodeFrom(val);
        }

        @Override
        @JsonIgnore()
        public final void getCountryCodeTo(XString val) {
        	pojo().getCountryCodeTo(val);
        }

        @Override
        @JsonIgnore()
        public final XString getCountryCodeUnsafe() {
            return pojo().getCountryCode();
        }

        @Override
        public final boolean hasCountryCode() {
            return pojo().hasCountryCode();
        }

        @Override
        public final void clearCountryCode() {
            pojo().clearCountryCode();
        }

        public static final int getTimezoneFieldId() {
            return 7;
        }
        @Override
        @JsonProperty(value="timezone")
        public final void setTimezone(String val) {
            pojo().setTimezoneFrom(val);
        }

        @Override
        @JsonProperty(value="timezone")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public final String getTimezone() {
            // An unset timezone reads as null and is omitted from the JSON.
            if (!hasTimezone()) return null;
            return pojo()._usrTimezone.getAsString();
        }

        @Override
        @JsonIgnore()
        public final void lendTimezone(XString val) {
            // An absent or null value clears timezone. A present value must be immutable.
            if (val != null && val.hasValue() && !val.isNull()) {
                if (!val.isImmutable()) {
            		throw new IllegalArgumentException("value is mutable");        
                }
        		pojo().setTimezoneFrom(val);
             } else {
                 this.setTimezone((String)null);
             }
        }

        @Override
        @JsonIgnore()
        public final void setTimezoneFrom(long val) {
        	pojo().setTimezoneFrom(val);
        }

        @Override
        @JsonIgnore()
        @SuppressWarnings({"unchecked"})
        public final <T extends XString> T getTimezoneTo(IXStringFactory<T> factory) {
        	final T to = (T)factory.create(false);
        	pojo().getTimezoneTo(to);
        	return to;
        }

        @Override
        @JsonIgnore()
        public final void setTimezoneFrom(XString val) {
        	pojo().setTimezoneFrom(val);
        }

        @Override
        @JsonIgnore()
        public final void getTimezoneTo(XString val) {
        	pojo().getTimezoneTo(val);
        }

        @Override
        @JsonIgnore()
        public final XString getTimezoneUnsafe() {
            return pojo().getTimezone();
        }

        @Override
        public final boolean hasTimezone() {
            return pojo().hasTimezone();
        }

        @Override
        public final void clearTimezone() {
            pojo().clearTimezone();
        }

		// Resolves a field reflector by name. A null name throws. A dotted name is split and then
		// rejected by the array overload.
		@SuppressWarnings("unchecked")
	    public final static<T>IRogFieldReflector<StoreLocationRequest, T> getFieldReflector(String name){
		    if (name == null) {
	            throw new IllegalArgumentException("name cannot be null");
		    }
	        // split takes a regex, so the dot is escaped. "a.b" yields two components and is
	        // rejected by the path overload, while a name without a dot yields one.
	        return (IRogFieldReflector<StoreLocationRequest, T>)getFieldReflector(name.split("\\."));
	    }

		// Requires exactly one component. A null or empty array throws, and so does more than one
		// component.
		@SuppressWarnings({ "unchecked" })
		public final static<T>IRogFieldReflector<StoreLocationRequest, T> getFieldReflector(String[] pathComponents){
	        if (pathComponents == null || pathComponents.length == 0) {
	            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
	        }
	        // Only single-level names are looked up. Any dotted path throws rather than returning
	        // null.
	        if (pathComponents.length != 1) {
	            throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
	        }
	        // Returns null for a name with no registered reflector.
	        return (IRogFieldReflector<StoreLocationRequest, T>)_fieldReflectors.get(pathComponents[0]);
	    }
	    
	    // Reads a field's value through its reflector. This does not go through the JSON getters,
	    // and it returns null for an unknown name.
	    public final Object getQueryFieldValue(String name) {
		    if (name == null) {
	            throw new IllegalArgumentException("name cannot be null");
		    }
	        // The name is used as-is, without splitting, so a dotted name simply finds no
	        // reflector.
	        final IRogFieldReflector<StoreLocationRequest, ?> reflector = _fieldReflectors.get(name);
	        if (reflector != null) {
	        	return reflector.getValue(this);
	        }
	        // An unknown name gives null here rather than an exception.
	        return null;
	    }
            
            
	    @Override
		public final StoreLocationRequest init() {
			// Calls reset before the instance is returned, so a pooled instance starts its next
			// use from a reset state.
			reset();
			return this;
		}

		@Override
		public final StoreLocationRequest setPool(UtlPool<StoreLocationRequest> pool) {
			_pool = pool;
			return this;
		}

		public final UtlPool<StoreLocationRequest> getPool() {
			return _pool;
		}

		// A new ObjectMapper is built on every call, so changes to nv.indent.json take effect on
		// the next call.
		public final String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName) {
			final ObjectMapper mapper = new ObjectMapper();
			// nv.indent.json defaults to false. It controls both Jackson's indentation and the
			// separators used in the metadata wrapper below.
			final boolean indent = Config.getValue("nv.indent.json", false);
			// Auto-detection is off, so only the accessors annotated with @JsonProperty are
			// serialized. Accessors marked @JsonIgnore, such as the XString and primitive getters,
			// never appear in the output.
			mapper
				.configure(MapperFeature.USE_ANNOTATIONS, true)
				.configure(MapperFeature.AUTO_DETECT_GETTERS, false)
				.configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false)
				.configure(MapperFeature.AUTO_DETECT_FIELDS, false)
				.configure(MapperFeature.AUTO_DETECT_SETTERS, false)
				.configure(MapperFeature.AUTO_DETECT_CREATORS, false)
				.configure(MapperFeature.USE_GETTERS_AS_SETTERS, true)
				.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
				.configure(SerializationFeature.INDENT_OUTPUT, indent);
			// Dates are written as yyyyMMdd-HH:mm:ss.SSS in GMT, so the output does not depend on
			// the host's default time zone.
			final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
			dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
			mapper.setDateFormat(dateFormat);
			final ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				// With metadata, the payload is wrapped as {"metadata":<meta>, "data": <payload>}.
				// A null metadataObjectName falls back to "metadata" and a null payloadObjectName
				// falls back to "data". The opening text is written before the payload and the
				// closing brace after it, so the order of these writes matters.
				if (includeMetadata) {
					final StringBuffer sb = new StringBuffer();
					sb.append("{\"").append(metadataObjectName == null ? "metadata" : metadataObjectName).append("\":");
					sb.append(metadataToJsonString()).append(",");
					sb.append(indent ? "\n" : " ");
					sb.append("\"").append(payloadObjectName == null ? "data" : payloadObjectName).append("\":");
					sb.append(indent ? "\n" : " ");
					baos.write(sb.toString().getBytes("utf-8"));
				}
				mapper.writeValue(baos, this);
				if (includeMetadata) {
					baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
				}
				return new String(baos.toByteArray(), "utf-8");
			} catch (Exception e) {
				if (e instanceof RuntimeException) {
					throw (RuntimeException)e;
				} else {
					throw new RuntimeException(e);
				}
			}
		}

	    // Plain JSON object with no metadata wrapper.
	    public final String toJsonString() {
	    	return toJsonString(false, null, null);
	    }

	    @Override
		public final String toString() {
			final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
			dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
			final StringBuilder builder = new StringBuilder();
			builder.append(super.toString());
			builder.append(" {");
			// c counts the fields already appended, so a comma goes only between entries. For
			// example, latitude 1.5 and city "x" give "<super> {Latitude=1.5,City=x}", and with
			// nothing set the result is "<super> {}".
			int c = 0;
			
			// Only fields that are set are printed, in the same order as the JSON property order.
			if (hasLatitude()) {
				builder.append(0 == c++ ? "" : ",").append("Latitude=").append(getLatitude());
			}
			if (hasLongitude()) {
				builder.append(0 == c++ ? "" : ",").append("Longitude=").append(getLongitude());
			}
			if (hasConversationId()) {
				builder.append(0 == c++ ? "" : ",").append("ConversationId=").append(getConversationId());
			}
			if (hasIpAddress()) {
				builder.append(0 == c++ ? "" : ",").append("IpAddress=").append(getIpAddress());
			}
			if (hasCity()) {
				builder.append(0 == c++ ? "" : ",").append("City=").append(getCity());
			}
			if (hasRegion()) {
				builder.append(0 == c++ ? "" : ",").append("Region=").append(getRegion());
			}
			if (hasCountry()) {
				builder.append(0 == c++ ? "" : ",").append("Country=").append(getCountry());
			}
			if (hasCountryCode()) {
				builder.append(0 == c++ ? "" : ",").append("CountryCode=").append(getCountryCode());
			}
			if (hasTimezone()) {
				builder.append(0 == c++ ? "" : ",").append("Timezone=").append(getTimezone());
			}
			builder.append("}");
			return builder.toString();
		}
}
