package com.prilavia.docchat.api.state;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IIONativeBackedEntity;
import com.prilavia.io.IOBuffer;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.lang.XStringIterator;
import com.prilavia.lang.XStringSequence;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.IRogXStringMapElement;
import com.prilavia.rog.impl.RogContainerNode;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

/**
 * The JsonPropertyOrder list fixes the order in which Jackson writes these properties when the
 * node is rendered as JSON.
 */
@AdmGenerated(
    encoding = "quark",
    compatLevel = "5.0.0",
    admVersion = "nvx-rumi-adm v4.0 (build 629)",
    date = "5/10/26, 11:40 AM",
    buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)"
)
@AdmFactoryInfo(factoryClass = StateFactory.class, vfid = -2, ofid = -2, typeId = 2)
@JsonPropertyOrder({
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
})
public final class Conversation extends RogContainerNode implements IConversation, IRogXStringMapElement, IIONativeBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<Conversation>, AdmRuntime.BufferSizer {

    // Holds field values with one presence bit per field and a running total of the encoded size,
    // which every set and clear keeps in step so the size is known without walking the fields.
    public static final class Pojo implements UtlPool.Item<Pojo> {

        /**
         * Bit n of the first word marks field n as present: city is bit 17, region 18, country 19,
         * country code 20, timezone 21. The getters return null once that bit is cleared.
         */
        private final long[] _fieldBitmask = new long[1];
        /**
         * Sum over present fields of each field's serialized length plus 6 bytes of per-field
         * overhead. Example: setting an absent field to a value that serializes to 10 bytes adds
         * 16; setting it again to a 14 byte value adds only 4.
         */
        private int _serializedLength;
        /**
         * When true, every mutator throws IllegalStateException before any state is changed.
         */
        private boolean _readonly;
        /**
         * Set by every mutation that changes state; a clear on an absent field returns early and
         * leaves it untouched.
         */
        private boolean _dirty;

	private XString _usrCity = XString.create();
	/**
	 * The size is read from the value before it is cleared, so exactly the amount that was counted
	 * is removed. An absent field returns early and is not marked dirty.
	 */
	public final void clearCity(boolean freeBackingStorage) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(!hasCity()) return;
		_serializedLength -= (_usrCity.serializedLength() + 6);
		_usrCity.clear(freeBackingStorage);
		_fieldBitmask[0] &= ~(0x1 << 17);
		_dirty = true;
	}
	/**
	 * Passes false, so the backing storage is not freed.
	 */
	public final void clearCity() {
		clearCity(false);
	}
	private XString _usrRegion = XString.create();
	public final boolean hasRegion() {
		return (_fieldBitmask[0] & (1L << 18)) != 0;
	}

	public final XString getRegion() {
		// Returns null both when the field is absent and when the held value is a null XString, so
		// callers cannot tell those two cases apart.
		return hasRegion() && !_usrRegion.isNull() ? _usrRegion : null;
	}

	/**
	 * Clears the target when there is nothing to copy, so it never keeps stale contents from an
	 * earlier use.
	 */
	public final void getRegionTo(XString val) {
		if(hasRegion() && !_usrRegion.isNull()) _usrRegion.getTo(val);
		else val.clear();
	}

	/**
	 * A null argument clears the field instead of storing an empty value.
	 */
	public final void setRegionFrom(String val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearRegion();
			return;
		}
		// The old length is read before assigning, so for a field that is already present only the
		// difference between old and new sizes is applied.
		final int nbytes1 = _usrRegion.serializedLength();
		_usrRegion.setFrom(val);
		final int nbytes2 = _usrRegion.serializedLength();
		if(hasRegion()) _serializedLength += (nbytes2-nbytes1);
		else {
			// The 6 byte overhead is charged only when the field first becomes present, and it
			// stays charged until clear removes it.
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 18);
		}
		_dirty = true;
	}

	public final void setRegionFrom(CharSequence val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearRegion();
			return;
		}
		final int nbytes1 = _usrRegion.serializedLength();
		_usrRegion.setFrom(val);
		final int nbytes2 = _usrRegion.serializedLength();
		if(hasRegion()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 18);
		}
		_dirty = true;
	}

	/**
	 * There is no null path here: a primitive always sets the field and marks it present.
	 */
	public final void setRegionFrom(long val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		final int nbytes1 = _usrRegion.serializedLength();
		_usrRegion.setFrom(val);
		final int nbytes2 = _usrRegion.serializedLength();
		if(hasRegion()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 18);
		}
		_dirty = true;
	}

	public final void setRegionFrom(byte[] val, int offset, int len) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearRegion();
			return;
		}
		final int nbytes1 = _usrRegion.serializedLength();
		_usrRegion.setFrom(val, offset, len);
		final int nbytes2 = _usrRegion.serializedLength();
		if(hasRegion()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 18);
		}
		_dirty = true;
	}

	/**
	 * A non-null XString whose isNull is true is treated like null and clears the field.
	 */
	public final void setRegionFrom(XString val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null || val.isNull()) {
			clearRegion();
			return;
		}
		final int nbytes1 = _usrRegion.serializedLength();
		_usrRegion.setFrom(val);
		final int nbytes2 = _usrRegion.serializedLength();
		if(hasRegion()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 18);
		}
		_dirty = true;
	}

	/**
	 * The deserializer writes straight into the held value, and the size delta is still measured
	 * around that write.
	 */
	public final void setRegionFrom(XStringDeserializer val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearRegion();
			return;
		}
		final int nbytes1 = _usrRegion.serializedLength();
		val.getTo(_usrRegion);
		final int nbytes2 = _usrRegion.serializedLength();
		if(hasRegion()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 18);
		}
		_dirty = true;
	}
	public final void clearRegion(boolean freeBackingStorage) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(!hasRegion()) return;
		_serializedLength -= (_usrRegion.serializedLength() + 6);
		_usrRegion.clear(freeBackingStorage);
		_fieldBitmask[0] &= ~(0x1 << 18);
		_dirty = true;
	}
	public final void clearRegion() {
		clearRegion(false);
	}
	private XString _usrCountry = XString.create();
	/**
	 * Country, country code and timezone follow the same size and presence rules as region, using
	 * bits 19, 20 and 21.
	 */
	public final boolean hasCountry() {
		return (_fieldBitmask[0] & (1L << 19)) != 0;
	}

	public final XString getCountry() {
		return hasCountry() && !_usrCountry.isNull() ? _usrCountry : null;
	}

	public final void getCountryTo(XString val) {
		if(hasCountry() && !_usrCountry.isNull()) _usrCountry.getTo(val);
		else val.clear();
	}

	public final void setCountryFrom(String val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearCountry();
			return;
		}
		final int nbytes1 = _usrCountry.serializedLength();
		_usrCountry.setFrom(val);
		final int nbytes2 = _usrCountry.serializedLength();
		if(hasCountry()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 19);
		}
		_dirty = true;
	}

	public final void setCountryFrom(CharSequence val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearCountry();
			return;
		}
		final int nbytes1 = _usrCountry.serializedLength();
		_usrCountry.setFrom(val);
		final int nbytes2 = _usrCountry.serializedLength();
		if(hasCountry()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 19);
		}
		_dirty = true;
	}

	public final void setCountryFrom(long val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		final int nbytes1 = _usrCountry.serializedLength();
		_usrCountry.setFrom(val);
		final int nbytes2 = _usrCountry.serializedLength();
		if(hasCountry()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 19);
		}
		_dirty = true;
	}

	public final void setCountryFrom(byte[] val, int offset, int len) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearCountry();
			return;
		}
		final int nbytes1 = _usrCountry.serializedLength();
		_usrCountry.setFrom(val, offset, len);
		final int nbytes2 = _usrCountry.serializedLength();
		if(hasCountry()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 19);
		}
		_dirty = true;
	}

	public final void setCountryFrom(XString val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null || val.isNull()) {
			clearCountry();
			return;
		}
		final int nbytes1 = _usrCountry.serializedLength();
		_usrCountry.setFrom(val);
		final int nbytes2 = _usrCountry.serializedLength();
		if(hasCountry()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 19);
		}
		_dirty = true;
	}

	public final void setCountryFrom(XStringDeserializer val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearCountry();
			return;
		}
		final int nbytes1 = _usrCountry.serializedLength();
		val.getTo(_usrCountry);
		final int nbytes2 = _usrCountry.serializedLength();
		if(hasCountry()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 19);
		}
		_dirty = true;
	}
	public final void clearCountry(boolean freeBackingStorage) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(!hasCountry()) return;
		_serializedLength -= (_usrCountry.serializedLength() + 6);
		_usrCountry.clear(freeBackingStorage);
		_fieldBitmask[0] &= ~(0x1 << 19);
		_dirty = true;
	}
	public final void clearCountry() {
		clearCountry(false);
	}
	private XString _usrCountryCode = XString.create();
	public final boolean hasCountryCode() {
		return (_fieldBitmask[0] & (1L << 20)) != 0;
	}

	public final XString getCountryCode() {
		return hasCountryCode() && !_usrCountryCode.isNull() ? _usrCountryCode : null;
	}

	public final void getCountryCodeTo(XString val) {
		if(hasCountryCode() && !_usrCountryCode.isNull()) _usrCountryCode.getTo(val);
		else val.clear();
	}

	public final void setCountryCodeFrom(String val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearCountryCode();
			return;
		}
		final int nbytes1 = _usrCountryCode.serializedLength();
		_usrCountryCode.setFrom(val);
		final int nbytes2 = _usrCountryCode.serializedLength();
		if(hasCountryCode()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 20);
		}
		_dirty = true;
	}

	public final void setCountryCodeFrom(CharSequence val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearCountryCode();
			return;
		}
		final int nbytes1 = _usrCountryCode.serializedLength();
		_usrCountryCode.setFrom(val);
		final int nbytes2 = _usrCountryCode.serializedLength();
		if(hasCountryCode()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 20);
		}
		_dirty = true;
	}

	public final void setCountryCodeFrom(long val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		final int nbytes1 = _usrCountryCode.serializedLength();
		_usrCountryCode.setFrom(val);
		final int nbytes2 = _usrCountryCode.serializedLength();
		if(hasCountryCode()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 20);
		}
		_dirty = true;
	}

	public final void setCountryCodeFrom(byte[] val, int offset, int len) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearCountryCode();
			return;
		}
		final int nbytes1 = _usrCountryCode.serializedLength();
		_usrCountryCode.setFrom(val, offset, len);
		final int nbytes2 = _usrCountryCode.serializedLength();
		if(hasCountryCode()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 20);
		}
		_dirty = true;
	}

	public final void setCountryCodeFrom(XString val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null || val.isNull()) {
			clearCountryCode();
			return;
		}
		final int nbytes1 = _usrCountryCode.serializedLength();
		_usrCountryCode.setFrom(val);
		final int nbytes2 = _usrCountryCode.serializedLength();
		if(hasCountryCode()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 20);
		}
		_dirty = true;
	}

	public final void setCountryCodeFrom(XStringDeserializer val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearCountryCode();
			return;
		}
		final int nbytes1 = _usrCountryCode.serializedLength();
		val.getTo(_usrCountryCode);
		final int nbytes2 = _usrCountryCode.serializedLength();
		if(hasCountryCode()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 20);
		}
		_dirty = true;
	}
	public final void clearCountryCode(boolean freeBackingStorage) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(!hasCountryCode()) return;
		_serializedLength -= (_usrCountryCode.serializedLength() + 6);
		_usrCountryCode.clear(freeBackingStorage);
		_fieldBitmask[0] &= ~(0x1 << 20);
		_dirty = true;
	}
	public final void clearCountryCode() {
		clearCountryCode(false);
	}
	private XString _usrTimezone = XString.create();
	public final boolean hasTimezone() {
		return (_fieldBitmask[0] & (1L << 21)) != 0;
	}

	public final XString getTimezone() {
		return hasTimezone() && !_usrTimezone.isNull() ? _usrTimezone : null;
	}

	public final void getTimezoneTo(XString val) {
		if(hasTimezone() && !_usrTimezone.isNull()) _usrTimezone.getTo(val);
		else val.clear();
	}

	public final void setTimezoneFrom(String val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearTimezone();
			return;
		}
		final int nbytes1 = _usrTimezone.serializedLength();
		_usrTimezone.setFrom(val);
		final int nbytes2 = _usrTimezone.serializedLength();
		if(hasTimezone()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 21);
		}
		_dirty = true;
	}

	public final void setTimezoneFrom(CharSequence val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearTimezone();
			return;
		}
		final int nbytes1 = _usrTimezone.serializedLength();
		_usrTimezone.setFrom(val);
		final int nbytes2 = _usrTimezone.serializedLength();
		if(hasTimezone()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 21);
		}
		_dirty = true;
	}

	public final void setTimezoneFrom(long val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		final int nbytes1 = _usrTimezone.serializedLength();
		_usrTimezone.setFrom(val);
		final int nbytes2 = _usrTimezone.serializedLength();
		if(hasTimezone()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 21);
		}
		_dirty = true;
	}

	public final void setTimezoneFrom(byte[] val, int offset, int len) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearTimezone();
			return;
		}
		final int nbytes1 = _usrTimezone.serializedLength();
		_usrTimezone.setFrom(val, offset, len);
		final int nbytes2 = _usrTimezone.serializedLength();
		if(hasTimezone()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 21);
		}
		_dirty = true;
	}

	public final void setTimezoneFrom(XString val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null || val.isNull()) {
			clearTimezone();
			return;
		}
		final int nbytes1 = _usrTimezone.serializedLength();
		_usrTimezone.setFrom(val);
		final int nbytes2 = _usrTimezone.serializedLength();
		if(hasTimezone()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 21);
		}
		_dirty = true;
	}

	public final void setTimezoneFrom(XStringDeserializer val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearTimezone();
			return;
		}
		final int nbytes1 = _usrTimezone.serializedLength();
		val.getTo(_usrTimezone);
		final int nbytes2 = _usrTimezone.serializedLength();
		if(hasTimezone()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 21);
		}
		_dirty = true;
	}
	public final void clearTimezone(boolean freeBackingStorage) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(!hasTimezone()) return;
		_serializedLength -= (_usrTimezone.serializedLength() + 6);
		_usrTimezone.clear(freeBackingStorage);
		_fieldBitmask[0] &= ~(0x1 << 21);
		_dirty = true;
	}
	public final void clearTimezone() {
		clearTimezone(false);
	}
	/**
	 * One instance is shared by both getters and rewrapped on every call, so a deserializer or
	 * iterator obtained earlier is repositioned by the next call.
	 */
	private final XStringSequence _summaryTextDeserializer = XStringSequence.create();
	/**
	 * Entries are appended back to back. The length field counts the bytes in use, which need not
	 * equal the buffer's capacity.
	 */
	private IOBuffer _usrSummaryTextSerialized;
	private int _usrSummaryTextSerializedLen;
	public final XStringSequence getSummaryTextDeserializer() {
		if(_usrSummaryTextSerialized != null) {
			_summaryTextDeserializer.wrap(_usrSummaryTextSerialized, 0, _usrSummaryTextSerializedLen);
		} else {
			// With nothing appended yet, the deserializer wraps zero bytes and yields an empty
			// sequence rather than null.
			_summaryTextDeserializer.wrap(0L, 0, 0);
		}
		return _summaryTextDeserializer;
	}
	public final XStringIterator getSummaryTextIterator() {
		if(_usrSummaryTextSerialized != null) {
			_summaryTextDeserializer.wrap(_usrSummaryTextSerialized, 0, _usrSummaryTextSerializedLen);
		} else {
			_summaryTextDeserializer.wrap(0L, 0, 0);
		}
		return _summaryTextDeserializer.iterator();
	}
	/**
	 * Null or null-XString values are ignored; they neither append an entry nor clear the list.
	 */
	public final void addToSummaryText(XString val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null || val.isNull()) return;
		// each entry is a 2 byte length prefix followed by the string bytes
		final int serializedLength = 2 + val.length();
		// Makes room for the existing bytes plus the new entry before writing at the current end
		// of the used region.
		_usrSummaryTextSerialized = IOBuffer.ensureCapacity(_usrSummaryTextSerialized, _usrSummaryTextSerializedLen + serializedLength, true);
		IOBuffer.putShort(_usrSummaryTextSerialized.getNativeAddress(), _usrSummaryTextSerializedLen, (short)val.length());
		// The string bytes start two bytes past the current end, right after the length prefix
		// written above.
		val.getTo(_usrSummaryTextSerialized.getNativeAddress(), _usrSummaryTextSerializedLen+2);
		// This must run before the length field is advanced, because a zero length marks the first
		// entry, which also carries the 6 byte field overhead. Example: appending a value of
		// length 3 first adds 11 to the total and leaves 5 bytes in use; a second value of length
		// 2 then adds 4, leaving 9 bytes in use.
		_serializedLength += (_usrSummaryTextSerializedLen > 0 ? serializedLength : 6 + serializedLength);
		_usrSummaryTextSerializedLen += serializedLength;
		_dirty = true;
	}

    }
}
