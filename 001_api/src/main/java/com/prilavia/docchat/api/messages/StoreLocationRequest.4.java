package com.prilavia.docchat.api.messages;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IIOBufferBackedEntity;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.impl.RogNode;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass = MessageFactory.class, vfid = -3, ofid = -3, typeId = 5)
@JsonPropertyOrder({ "latitude", "longitude", "conversationId", "ipAddress", "city", "region", "country",
        "countryCode", "timezone" })
public final class StoreLocationRequest extends RogNode implements IStoreLocationRequest, IIOBufferBackedEntity,
        IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<StoreLocationRequest>, AdmRuntime.BufferSizer {
    private static final boolean _conserveMemory;
    private static final boolean _freeBackingStorageOnClear;

    // The pool this instance belongs to, if any.
    private UtlPool<StoreLocationRequest> _pool;

    // A plain value holder for the request. Each field's presence is kept in _fieldBitmask, and
    // _serializedLength is kept in step with it on every set and clear, so getSerializedLength
    // needs no walk over the fields.
    public static final class Pojo implements UtlPool.Item<Pojo> {

        // values
        private final long[] _fieldBitmask = new long[1];

        /**
         * Latitude and longitude are reset to 0.0 by clear, and their presence is tested through
         * hasLatitude and hasLongitude in serialize.
         */
        private double _usrLatitude;

        private double _usrLongitude;

        private XString _usrConversationId = XString.create();

        private XString _usrIpAddress = XString.create();

        private XString _usrCity = XString.create();

        private XString _usrRegion = XString.create();

        /**
         * The region setters apply the same bookkeeping as the country setters below: the length
         * is read before and after the copy, a 6-byte overhead is added only on first set, and bit
         * 0x20 marks presence.
         */
        public final void setRegionFrom(XString val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null || val.isNull()) {
                clearRegion();
                return;
            }
            // This length must be read before setFrom overwrites the value, or the delta applied
            // to _serializedLength would be zero.
            final int nbytes1 = _usrRegion.serializedLength();
            _usrRegion.setFrom(val);
            final int nbytes2 = _usrRegion.serializedLength();
            if (hasRegion()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                // The 6 bytes are per-field overhead on top of the value's own serialized length,
                // charged once when the field goes from absent to present. Example: a value of 10
                // serialized bytes on an absent field adds 16, a later replacement of 14 bytes
                // adds 4, and clearRegion then subtracts 20.
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x20L;
            }
            _dirty = true;
        }

        /**
         * Only a null deserializer clears the field, unlike the XString overload, which also
         * clears on an XString whose isNull() is true.
         */
        public final void setRegionFrom(XStringDeserializer val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearRegion();
                return;
            }
            final int nbytes1 = _usrRegion.serializedLength();
            val.getTo(_usrRegion);
            final int nbytes2 = _usrRegion.serializedLength();
            if (hasRegion()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x20L;
            }
            _dirty = true;
        }

        /**
         * Clearing an absent field returns early and leaves _dirty untouched. A present field
         * gives back its value length plus the 6 overhead bytes before its bit is dropped.
         */
        public final void clearRegion(final boolean freeBackingStorage) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasRegion()) {
                return;
            }
            // The subtraction must use the value's length before clear() empties it, so it mirrors
            // what was added when the field was set.
            _serializedLength -= (_usrRegion.serializedLength() + 6);
            _usrRegion.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~0x20L;
            _dirty = true;
        }

        public final void clearRegion() {
            clearRegion(false);
        }

        /**
         * Country presence is bit 0x40, country code 0x80 and timezone 0x100 of _fieldBitmask[0].
         * Setters, clears and serialize all rely on these bits.
         */
        public final boolean hasCountry() {
            return (_fieldBitmask[0] & 0x40L) != 0;
        }

        private XString _usrCountry = XString.create();

        /**
         * Returns null both when the field is absent and when the stored value is null. The
         * returned object is the live field, not a copy.
         */
        public final XString getCountry() {
            if (!hasCountry() || _usrCountry.isNull()) {
                return null;
            }
            return _usrCountry;
        }

        /**
         * An absent or null field clears the destination rather than leaving its old contents in
         * place.
         */
        public final void getCountryTo(XString val) {
            if (!hasCountry() || _usrCountry.isNull()) {
                val.clear();
                return;
            }
            _usrCountry.getTo(val);
        }

        public final void setCountryFrom(String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCountry();
                return;
            }
            final int nbytes1 = _usrCountry.serializedLength();
            _usrCountry.setFrom(val);
            final int nbytes2 = _usrCountry.serializedLength();
            if (hasCountry()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x40L;
            }
            _dirty = true;
        }

        public final void setCountryFrom(CharSequence val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCountry();
                return;
            }
            final int nbytes1 = _usrCountry.serializedLength();
            _usrCountry.setFrom(val);
            final int nbytes2 = _usrCountry.serializedLength();
            if (hasCountry()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x40L;
            }
            _dirty = true;
        }

        /**
         * A long has no null form, so this overload always marks the field present.
         */
        public final void setCountryFrom(long val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            final int nbytes1 = _usrCountry.serializedLength();
            _usrCountry.setFrom(val);
            final int nbytes2 = _usrCountry.serializedLength();
            if (hasCountry()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x40L;
            }
            _dirty = true;
        }

        public final void setCountryFrom(byte[] val, int offset, final int len) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCountry();
                return;
            }
            final int nbytes1 = _usrCountry.serializedLength();
            _usrCountry.setFrom(val, offset, len);
            final int nbytes2 = _usrCountry.serializedLength();
            if (hasCountry()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x40L;
            }
            _dirty = true;
        }

        /**
         * A null XString and an XString with isNull() true are both treated as a request to clear.
         */
        public final void setCountryFrom(XString val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null || val.isNull()) {
                clearCountry();
                return;
            }
            final int nbytes1 = _usrCountry.serializedLength();
            _usrCountry.setFrom(val);
            final int nbytes2 = _usrCountry.serializedLength();
            if (hasCountry()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x40L;
            }
            _dirty = true;
        }

        public final void setCountryFrom(XStringDeserializer val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCountry();
                return;
            }
            final int nbytes1 = _usrCountry.serializedLength();
            val.getTo(_usrCountry);
            final int nbytes2 = _usrCountry.serializedLength();
            if (hasCountry()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x40L;
            }
            _dirty = true;
        }

        public final void clearCountry(final boolean freeBackingStorage) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasCountry()) {
                return;
            }
            _serializedLength -= (_usrCountry.serializedLength() + 6);
            _usrCountry.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~0x40L;
            _dirty = true;
        }

        public final void clearCountry() {
            clearCountry(false);
        }

        public final boolean hasCountryCode() {
            return (_fieldBitmask[0] & 0x80L) != 0;
        }

        private XString _usrCountryCode = XString.create();

        public final XString getCountryCode() {
            if (!hasCountryCode() || _usrCountryCode.isNull()) {
                return null;
            }
            return _usrCountryCode;
        }

        public final void getCountryCodeTo(XString val) {
            if (!hasCountryCode() || _usrCountryCode.isNull()) {
                val.clear();
                return;
            }
            _usrCountryCode.getTo(val);
        }

        public final void setCountryCodeFrom(String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCountryCode();
                return;
            }
            final int nbytes1 = _usrCountryCode.serializedLength();
            _usrCountryCode.setFrom(val);
            final int nbytes2 = _usrCountryCode.serializedLength();
            if (hasCountryCode()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x80L;
            }
            _dirty = true;
        }

        public final void setCountryCodeFrom(CharSequence val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCountryCode();
                return;
            }
            final int nbytes1 = _usrCountryCode.serializedLength();
            _usrCountryCode.setFrom(val);
            final int nbytes2 = _usrCountryCode.serializedLength();
            if (hasCountryCode()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x80L;
            }
            _dirty = true;
        }

        public final void setCountryCodeFrom(long val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            final int nbytes1 = _usrCountryCode.serializedLength();
            _usrCountryCode.setFrom(val);
            final int nbytes2 = _usrCountryCode.serializedLength();
            if (hasCountryCode()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x80L;
            }
            _dirty = true;
        }

        public final void setCountryCodeFrom(byte[] val, int offset, final int len) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCountryCode();
                return;
            }
            final int nbytes1 = _usrCountryCode.serializedLength();
            _usrCountryCode.setFrom(val, offset, len);
            final int nbytes2 = _usrCountryCode.serializedLength();
            if (hasCountryCode()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x80L;
            }
            _dirty = true;
        }

        public final void setCountryCodeFrom(XString val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null || val.isNull()) {
                clearCountryCode();
                return;
            }
            final int nbytes1 = _usrCountryCode.serializedLength();
            _usrCountryCode.setFrom(val);
            final int nbytes2 = _usrCountryCode.serializedLength();
            if (hasCountryCode()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x80L;
            }
            _dirty = true;
        }

        public final void setCountryCodeFrom(XStringDeserializer val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCountryCode();
                return;
            }
            final int nbytes1 = _usrCountryCode.serializedLength();
            val.getTo(_usrCountryCode);
            final int nbytes2 = _usrCountryCode.serializedLength();
            if (hasCountryCode()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x80L;
            }
            _dirty = true;
        }

        public final void clearCountryCode(final boolean freeBackingStorage) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasCountryCode()) {
                return;
            }
            _serializedLength -= (_usrCountryCode.serializedLength() + 6);
            _usrCountryCode.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~0x80L;
            _dirty = true;
        }

        public final void clearCountryCode() {
            clearCountryCode(false);
        }

        public final boolean hasTimezone() {
            return (_fieldBitmask[0] & 0x100L) != 0;
        }

        private XString _usrTimezone = XString.create();

        public final XString getTimezone() {
            if (!hasTimezone() || _usrTimezone.isNull()) {
                return null;
            }
            return _usrTimezone;
        }

        public final void getTimezoneTo(XString val) {
            if (!hasTimezone() || _usrTimezone.isNull()) {
                val.clear();
                return;
            }
            _usrTimezone.getTo(val);
        }

        public final void setTimezoneFrom(String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearTimezone();
                return;
            }
            final int nbytes1 = _usrTimezone.serializedLength();
            _usrTimezone.setFrom(val);
            final int nbytes2 = _usrTimezone.serializedLength();
            if (hasTimezone()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x100L;
            }
            _dirty = true;
        }

        public final void setTimezoneFrom(CharSequence val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearTimezone();
                return;
            }
            final int nbytes1 = _usrTimezone.serializedLength();
            _usrTimezone.setFrom(val);
            final int nbytes2 = _usrTimezone.serializedLength();
            if (hasTimezone()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x100L;
            }
            _dirty = true;
        }

        public final void setTimezoneFrom(long val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            final int nbytes1 = _usrTimezone.serializedLength();
            _usrTimezone.setFrom(val);
            final int nbytes2 = _usrTimezone.serializedLength();
            if (hasTimezone()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x100L;
            }
            _dirty = true;
        }

        public final void setTimezoneFrom(byte[] val, int offset, final int len) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearTimezone();
                return;
            }
            final int nbytes1 = _usrTimezone.serializedLength();
            _usrTimezone.setFrom(val, offset, len);
            final int nbytes2 = _usrTimezone.serializedLength();
            if (hasTimezone()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x100L;
            }
            _dirty = true;
        }

        public final void setTimezoneFrom(XString val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null || val.isNull()) {
                clearTimezone();
                return;
            }
            final int nbytes1 = _usrTimezone.serializedLength();
            _usrTimezone.setFrom(val);
            final int nbytes2 = _usrTimezone.serializedLength();
            if (hasTimezone()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x100L;
            }
            _dirty = true;
        }

        public final void setTimezoneFrom(XStringDeserializer val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearTimezone();
                return;
            }
            final int nbytes1 = _usrTimezone.serializedLength();
            val.getTo(_usrTimezone);
            final int nbytes2 = _usrTimezone.serializedLength();
            if (hasTimezone()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x100L;
            }
            _dirty = true;
        }

        public final void clearTimezone(final boolean freeBackingStorage) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasTimezone()) {
                return;
            }
            _serializedLength -= (_usrTimezone.serializedLength() + 6);
            _usrTimezone.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~0x100L;
            _dirty = true;
        }

        public final void clearTimezone() {
            clearTimezone(false);
        }

        /**
         * _readonly is lowered first because the clearX(true) calls below throw on a read-only
         * node. Clear and reset are the only ways shown to undo setAsReadOnly.
         */
        public final void clear(final boolean freeBackingStorage) {
            _readonly = false;
            _usrLatitude = 0.0;
            _usrLongitude = 0.0;
            // Without freeBackingStorage the string fields are not cleared one by one. Their old
            // contents stay, but zeroing the bitmask makes every hasX false, so the getters return
            // null and serialize skips them.
            if (freeBackingStorage) {
                clearConversationId(true);
            }
            if (freeBackingStorage) {
                clearIpAddress(true);
            }
            if (freeBackingStorage) {
                clearCity(true);
            }
            if (freeBackingStorage) {
                clearRegion(true);
            }
            if (freeBackingStorage) {
                clearCountry(true);
            }
            if (freeBackingStorage) {
                clearCountryCode(true);
            }
            if (freeBackingStorage) {
                clearTimezone(true);
            }
            // The bitmask and length are zeroed unconditionally, because the skipped per-field
            // clears did not subtract their lengths.
            _fieldBitmask[0] = 0;
            _serializedLength = 0;

            // Even clearing an already empty node marks it dirty.
            _dirty = true;
        }

        /**
         * Whether backing storage is freed follows the class-wide _freeBackingStorageOnClear
         * setting.
         */
        public final void clear() {
            clear(_freeBackingStorageOnClear);
        }

        private int _serializedLength;
        private boolean _initialized;
        private boolean _readonly;
        private boolean _dirty;
        private byte _flags;

        /**
         * _flags packs created (0x1), pooled (0x2), private (0x4) and onlyPojos (0x8) bits.
         */
        private final Pojo setCreated() {
            _flags |= 0x1;
            return this;
        }

        private final boolean isCreated() {
            return (_flags & 0x1) != 0;
        }

        private final Pojo clearCreated() {
            _flags &= ~0x1;
            return this;
        }

        private final Pojo setPooled() {
            _flags |= 0x2;
            return this;
        }

        private final boolean isPooled() {
            return (_flags & 0x2) != 0;
        }

        private final Pojo clearPooled() {
            _flags &= ~0x2;
            return this;
        }

        private final Pojo setPrivate() {
            _flags |= 0x4;
            return this;
        }

        private final boolean isPrivate() {
            return (_flags & 0x4) != 0;
        }

        private final Pojo clearPrivate() {
            _flags &= ~0x4;
            return this;
        }

        private final Pojo setOnlyPojos() {
            _flags |= 0x8;
            return this;
        }

        private final boolean isOnlyPojos() {
            return (_flags & 0x8) != 0;
        }

        private final Pojo clearOnlyPojos() {
            _flags &= ~0x8;
            return this;
        }

        /**
         * After this call every setter and clearX throws IllegalStateException until clear or
         * reset runs.
         */
        public final void setAsReadOnly() {
            _readonly = true;
        }

        public final boolean isInitialized() {
            return _initialized;
        }

        public final void setInitialized() {
            _initialized = true;
        }

        public final void clearDirty() {
            _dirty = false;
        }

        public final void forceDirty() {
            _dirty = true;
        }

        public final boolean isDirty() {
            return _dirty;
        }

        /**
         * This is the running total kept by the setters and clears: for each present field shown,
         * its value's serialized length plus 6.
         */
        public final int getSerializedLength() {
            final int len = _serializedLength;
            return len;
        }

        public final int serialize(Serializer serializer) {
            if (!serializer.isInitialized()) {
                throw new IllegalArgumentException("serializer not initialized");
            }
            if (hasLatitude()) {
                serializer.latitude(_usrLatitude);
            }
            if (hasLongitude()) {
                serializer.longitude(_usrLongitude);
            }
            if (hasConversationId()) {
                serializer.conversationId(_usrConversationId);
            }
            if (hasIpAddress()) {
                serializer.ipAddress(_usrIpAddress);
            }
            if (hasCity()) {
                serializer.city(_usrCity);
            }
            if (hasRegion()) {
                serializer.region(_usrRegion);
            }
            if (hasCountry()) {
                serializer.country(_usrCountry);
            }
            if (hasCountryCode()) {
                serializer.countryCode(_usrCountryCode);
            }
            if (hasTimezone()) {
                serializer.timezone(_usrTimezone);
            }
            return serializer.done();
        }

        public final void deserialize(Deserializer deserializer) {
            if (!deserializer.isInitialized()) {
                throw new IllegalArgumentException("deserializer not initialized");
            }
            // Clearing first ensures that fields missing from the input do not keep values from
            // earlier contents. It also lifts read-only so the callback can populate the fields.
            clear();
            deserializer.run(_deserializationCallback);
            // The node counts as initialized only after the callback run finishes. An exception
            // during the run leaves the flag as it was.
            _initialized = true;
        }

        /**
         * A single callback instance per Pojo is allocated once and reused by every deserialize
         * call.
         */
        private final DeserializationCallback _deserializationCallback = new DeserializationCallback();

        /**
         * clear sets _dirty, so it must run before _dirty and _initialized are lowered. Otherwise
         * a freshly reset node would report itself dirty.
         */
        public final Pojo reset(final boolean freeBackingStorage) {
            clear(freeBackingStorage);
            _dirty = false;
            _initialized = false;
            return this;
        }

        /**
         * The no-argument form frees backing storage according to the class-wide _conserveMemory
         * setting, not _freeBackingStorageOnClear.
         */
        public final Pojo reset() {
            return reset(_conserveMemory);
        }

        /**
         * The UtlPool.Item hook runs a full reset, leaving the node clean, uninitialized and
         * writable.
         */
        @Override
        public final Pojo init() {
            return reset();
        }

        private UtlPool<Pojo> _pool;

        @Override
        public final Pojo setPool(UtlPool<Pojo> pool) {
            // The pool is stored as given and returned unchanged by getPool.
            _pool = pool;
            return this;
        }

        public final UtlPool<Pojo> getPool() {
            return _pool;
        }
    }

}
