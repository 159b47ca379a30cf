package com.prilavia.docchat.api.messages;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IIOBufferBackedEntity;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.impl.RogNode;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

/**
 * Message entity whose field values live in the nested Pojo. The JSON order lists latitude through
 * region in the same order as bits 0 to 5 of the Pojo presence bitmask.
 */
@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass = MessageFactory.class, vfid = -3, ofid = -3, typeId = 5)
@JsonPropertyOrder({ "latitude", "longitude", "conversationId", "ipAddress", "city", "region", "country",
    "countryCode", "timezone" })
public final class StoreLocationRequest extends RogNode implements IStoreLocationRequest, IIOBufferBackedEntity,
                                                             IRogJsonizable, MessageReflector, IdxMappable,
                                                             UtlPool.Item<StoreLocationRequest>, AdmRuntime.BufferSizer {
    private static final MemoryStats _memstats;

    // Shared pool that Pojo.create draws every Pojo from.
    static final UtlPool<Pojo> _entityPojoPool;

    // Holds the field values. Presence is tracked in _fieldBitmask and the encoded size in
    // _serializedLength. Every setter and clearer updates both together, so changing one without
    // the other makes the size wrong.
    public static final class Pojo implements UtlPool.Item<Pojo> {
        /**
         * Bits of _flags. Each constant is a distinct single bit, so they can be combined in one
         * byte.
         */
        private static final byte FLG_CREATED = 0x01;
        private static final byte FLG_POOLED = 0x02;
        private static final byte FLG_PRIVATE = 0x04;
        private static final byte FLG_ONLY_POJOS = 0x08;

        private static final MemoryStats _memstats = MemoryStats.getInstance();

        /**
         * One long holds the presence bits. Latitude is 0x01, longitude 0x02, conversationId 0x04,
         * ipAddress 0x08, city 0x10 and region 0x20.
         */
        private final long[] _fieldBitmask = new long[1];
        /**
         * One callback per Pojo, so decoding into it goes through the setters below.
         */
        private final DeserializationCallback _deserializationCallback = new DeserializationCallback();
        private UtlPool<Pojo> _pool;
        // Running encoded size of the fields that are currently set.
        private int _serializedLength;
        private boolean _initialized;
        private boolean _readonly;
        private boolean _dirty;
        private byte _flags;

        /**
         * A private pojo skips the memory statistics call. Any other pojo reports an allocation,
         * passing true when the pooled instance does not report isCreated().
         */
        public static final Pojo create(boolean pvt) {
            final Pojo pojo = (Pojo) _entityPojoPool.get(null);
            if (pvt) {
                pojo.setPrivate();
            } else {
                pojo.clearPrivate();
                _memstats.onEntityPojoAllocated(StoreLocationRequest.class, MemoryStats.EntityType.Message, !pojo.isCreated());
            }
            return pojo.clearPooled();
        }

        /**
         * Same as create(false): a non-private pojo that is counted in memory statistics.
         */
        public static final Pojo create() {
            return create(false);
        }

        /**
         * Marks the instance as created so the allocation report in create can tell it apart.
         */
        Pojo() {
            setCreated();
        }

        public final boolean hasLatitude() {
            return (_fieldBitmask[0] & 0x0000000000000001L) != 0;
        }

        private double _usrLatitude;

        public final double getLatitude() {
            return _usrLatitude;
        }

        /**
         * Throws IllegalStateException when the node is read only. The 10 is counted only on the
         * first set, so setting latitude three times still counts 10.
         */
        public final void setLatitude(double val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            // This presence check must run before the bit is set below. Otherwise the size is
            // never increased.
            if (!hasLatitude()) {
                _serializedLength += 10;
            }
            _fieldBitmask[0] |= 0x0000000000000001L;
            _usrLatitude = val;
            _dirty = true;
        }

        /**
         * Does nothing when latitude is absent, so a second clear cannot subtract 10 again and
         * push the size below what is really set.
         */
        public final void clearLatitude() {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasLatitude()) {
                return;
            }
            // The value goes back to 0.0, so getLatitude returns 0.0 after a clear.
            _usrLatitude = 0.0d;
            _fieldBitmask[0] &= ~0x0000000000000001L;
            _dirty = true;
            _serializedLength -= 10;
        }

        public final boolean hasLongitude() {
            return (_fieldBitmask[0] & 0x0000000000000002L) != 0;
        }

        private double _usrLongitude;

        public final double getLongitude() {
            return _usrLongitude;
        }

        /**
         * Same rules as setLatitude, on bit 0x02: 10 is counted once, on the first set only.
         */
        public final void setLongitude(double val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasLongitude()) {
                _serializedLength += 10;
            }
            _fieldBitmask[0] |= 0x0000000000000002L;
            _usrLongitude = val;
            _dirty = true;
        }

        /**
         * Does nothing when longitude is absent, so the 10 is subtracted at most once per set.
         */
        public final void clearLongitude() {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasLongitude()) {
                return;
            }
            _usrLongitude = 0.0d;
            _fieldBitmask[0] &= ~0x0000000000000002L;
            _dirty = true;
            _serializedLength -= 10;
        }

        public final boolean hasConversationId() {
            return (_fieldBitmask[0] & 0x0000000000000004L) != 0;
        }

        private XString _usrConversationId = XString.create();

        /**
         * Returns null when the field was never set and also when the held XString reports isNull.
         */
        public final XString getConversationId() {
            return hasConversationId() && !_usrConversationId.isNull() ? _usrConversationId : null;
        }

        /**
         * Copies into the caller's XString. When there is no value the target is cleared, so it
         * never keeps earlier content.
         */
        public final void getConversationIdTo(final XString val) {
            if (hasConversationId() && !_usrConversationId.isNull()) {
                _usrConversationId.getTo(val);
            } else {
                val.clear();
            }
        }

        /**
         * A null argument clears the field rather than storing a value. The size is adjusted by
         * comparing the string's length before and after the copy. For example, a first set to a
         * value of length 5 adds 5 + 6 = 11, and a later set to length 8 adds 8 - 5 = 3, so the
         * field counts 14.
         */
        public final void setConversationIdFrom(String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearConversationId();
                return;
            }
            // The old length must be read before setFrom overwrites the value, or the difference
            // comes out as zero.
            int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val);
            int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                // A first set counts a fixed 6 on top of the string's own length, and
                // clearConversationId subtracts the same 6.
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000004L;
            }
            _dirty = true;
        }

        public final void setConversationIdFrom(CharSequence val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearConversationId();
                return;
            }
            int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val);
            int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000004L;
            }
            _dirty = true;
        }

        /**
         * A primitive cannot be null, so this overload has no clear path.
         */
        public final void setConversationIdFrom(long val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val);
            int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000004L;
            }
            _dirty = true;
        }

        public final void setConversationIdFrom(byte[] val, int offset, int len) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearConversationId();
                return;
            }
            int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val, offset, len);
            int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000004L;
            }
            _dirty = true;
        }

        /**
         * An XString that is null or reports isNull clears the field, which matches
         * getConversationId returning null in both cases.
         */
        public final void setConversationIdFrom(final XString val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null || val.isNull()) {
                clearConversationId();
                return;
            }
            int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val);
            int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000004L;
            }
            _dirty = true;
        }

        /**
         * This overload is called during decoding. The deserializer writes straight into the held
         * XString, so the length is still measured before and after.
         */
        public final void setConversationIdFrom(final XStringDeserializer val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearConversationId();
                return;
            }
            int nbytes1 = _usrConversationId.serializedLength();
            val.getTo(_usrConversationId);
            int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000004L;
            }
            _dirty = true;
        }

        /**
         * The length is subtracted before the XString is cleared, because after clearing it no
         * longer reports what was counted. For example, a value of length 8 removes 8 + 6 = 14.
         * Does nothing when the field is absent. The flag is handed to XString.clear.
         */
        public final void clearConversationId(boolean freeBackingStorage) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasConversationId()) {
                return;
            }
            _serializedLength -= _usrConversationId.serializedLength() + 6;
            _usrConversationId.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~0x0000000000000004L;
            _dirty = true;
        }

        /**
         * Passes false, which keeps the backing storage for the next set.
         */
        public final void clearConversationId() {
            clearConversationId(false);
        }

        /**
         * The ipAddress accessors follow the conversationId rules on bit 0x08: null clears, a
         * first set adds length + 6, and later sets add only the change in length.
         */
        public final boolean hasIpAddress() {
            return (_fieldBitmask[0] & 0x0000000000000008L) != 0;
        }

        private XString _usrIpAddress = XString.create();

        public final XString getIpAddress() {
            return hasIpAddress() && !_usrIpAddress.isNull() ? _usrIpAddress : null;
        }

        /**
         * Clears the target when there is no value, so no earlier content is left behind.
         */
        public final void getIpAddressTo(final XString val) {
            if (hasIpAddress() && !_usrIpAddress.isNull()) {
                _usrIpAddress.getTo(val);
            } else {
                val.clear();
            }
        }

        public final void setIpAddressFrom(String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            // Null clears the field. The byte[] and XStringDeserializer overloads do the same, and
            // the XString overload also clears when isNull is true.
            if (val == null) {
                clearIpAddress();
                return;
            }
            int nbytes1 = _usrIpAddress.serializedLength();
            _usrIpAddress.setFrom(val);
            int nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000008L;
            }
            _dirty = true;
        }

        public final void setIpAddressFrom(CharSequence val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearIpAddress();
                return;
            }
            int nbytes1 = _usrIpAddress.serializedLength();
            _usrIpAddress.setFrom(val);
            int nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000008L;
            }
            _dirty = true;
        }

        public final void setIpAddressFrom(long val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            int nbytes1 = _usrIpAddress.serializedLength();
            _usrIpAddress.setFrom(val);
            int nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000008L;
            }
            _dirty = true;
        }

        public final void setIpAddressFrom(byte[] val, int offset, int len) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearIpAddress();
                return;
            }
            int nbytes1 = _usrIpAddress.serializedLength();
            _usrIpAddress.setFrom(val, offset, len);
            int nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000008L;
            }
            _dirty = true;
        }

        public final void setIpAddressFrom(final XString val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null || val.isNull()) {
                clearIpAddress();
                return;
            }
            int nbytes1 = _usrIpAddress.serializedLength();
            _usrIpAddress.setFrom(val);
            int nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000008L;
            }
            _dirty = true;
        }

        public final void setIpAddressFrom(final XStringDeserializer val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearIpAddress();
                return;
            }
            int nbytes1 = _usrIpAddress.serializedLength();
            val.getTo(_usrIpAddress);
            int nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000008L;
            }
            _dirty = true;
        }

        /**
         * Subtracts length + 6 before clearing the XString, and does nothing when ipAddress is
         * absent.
         */
        public final void clearIpAddress(boolean freeBackingStorage) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasIpAddress()) {
                return;
            }
            _serializedLength -= _usrIpAddress.serializedLength() + 6;
            _usrIpAddress.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~0x0000000000000008L;
            _dirty = true;
        }

        public final void clearIpAddress() {
            clearIpAddress(false);
        }

        /**
         * The city accessors follow the same rules on bit 0x10.
         */
        public final boolean hasCity() {
            return (_fieldBitmask[0] & 0x0000000000000010L) != 0;
        }

        private XString _usrCity = XString.create();

        public final XString getCity() {
            return hasCity() && !_usrCity.isNull() ? _usrCity : null;
        }

        public final void getCityTo(final XString val) {
            if (hasCity() && !_usrCity.isNull()) {
                _usrCity.getTo(val);
            } else {
                val.clear();
            }
        }

        /**
         * For example, a first set to a value of length 5 adds 11, a later set to length 3 adds
         * -2, and clearing then removes 3 + 6 = 9, which returns the total to where it started.
         */
        public final void setCityFrom(String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCity();
                return;
            }
            int nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val);
            int nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000010L;
            }
            _dirty = true;
        }

        public final void setCityFrom(CharSequence val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCity();
                return;
            }
            int nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val);
            int nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000010L;
            }
            _dirty = true;
        }

        public final void setCityFrom(long val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            int nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val);
            int nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000010L;
            }
            _dirty = true;
        }

        public final void setCityFrom(byte[] val, int offset, int len) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCity();
                return;
            }
            int nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val, offset, len);
            int nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000010L;
            }
            _dirty = true;
        }

        public final void setCityFrom(final XString val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null || val.isNull()) {
                clearCity();
                return;
            }
            int nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val);
            int nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000010L;
            }
            _dirty = true;
        }

        public final void setCityFrom(final XStringDeserializer val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCity();
                return;
            }
            int nbytes1 = _usrCity.serializedLength();
            val.getTo(_usrCity);
            int nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000010L;
            }
            _dirty = true;
        }

        /**
         * The order matters: subtract, then clear the XString, then drop the bit. Reversing the
         * first two undercounts the removal.
         */
        public final void clearCity(boolean freeBackingStorage) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasCity()) {
                return;
            }
            _serializedLength -= _usrCity.serializedLength() + 6;
            _usrCity.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~0x0000000000000010L;
            _dirty = true;
        }

        public final void clearCity() {
            clearCity(false);
        }

        /**
         * The region accessors follow the same rules on bit 0x20.
         */
        public final boolean hasRegion() {
            return (_fieldBitmask[0] & 0x0000000000000020L) != 0;
        }

        private XString _usrRegion = XString.create();

        public final XString getRegion() {
            return hasRegion() && !_usrRegion.isNull() ? _usrRegion : null;
        }

        public final void getRegionTo(final XString val) {
            if (hasRegion() && !_usrRegion.isNull()) {
                _usrRegion.getTo(val);
            } else {
                val.clear();
            }
        }

        /**
         * Null clears the field. Otherwise the size changes by length + 6 on a first set and by
         * the length difference after that.
         */
        public final void setRegionFrom(String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearRegion();
                return;
            }
            int nbytes1 = _usrRegion.serializedLength();
            _usrRegion.setFrom(val);
            int nbytes2 = _usrRegion.serializedLength();
            if (hasRegion()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000020L;
            }
            _dirty = true;
        }

        public final void setRegionFrom(CharSequence val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearRegion();
                return;
            }
            int nbytes1 = _usrRegion.serializedLength();
            _usrRegion.setFrom(val);
            int nbytes2 = _usrRegion.serializedLength();
            if (hasRegion()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000020L;
            }
            _dirty = true;
        }

        /**
         * A primitive cannot be null, so there is no clear path here.
         */
        public final void setRegionFrom(long val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            int nbytes1 = _usrRegion.serializedLength();
            _usrRegion.setFrom(val);
            int nbytes2 = _usrRegion.serializedLength();
            if (hasRegion()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000020L;
            }
            _dirty = true;
        }

        public final void setRegionFrom(byte[] val, int offset, int len) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearRegion();
                return;
            }
            int nbytes1 = _usrRegion.serializedLength();
            _usrRegion.setFrom(val, offset, len);
            int nbytes2 = _usrRegion.serializedLength();
            if (hasRegion()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000020L;
            }
            _dirty = true;
        }

        /**
         * Every decoded field goes through the public setters, so the presence bits and the size
         * stay consistent. Decoding into a read-only pojo therefore throws IllegalStateException.
         */
        private final class DeserializationCallback implements Deserializer.Callback {
            @Override
            public final void handleLatitude(double val) {
                Pojo.this.setLatitude(val);
            }
            @Override
            public final void handleLongitude(double val) {
                Pojo.this.setLongitude(val);
            }
            @Override
            public final void handleConversationId(XStringDeserializer val) {
                Pojo.this.setConversationIdFrom(val);
            }
            @Override
            public final void handleIpAddress(XStringDeserializer val) {
                Pojo.this.setIpAddressFrom(val);
            }
            @Override
            public final void handleCity(XStringDeserializer val) {
                Pojo.this.setCityFrom(val);
            }
            @Override
            public final void handleRegion(XStringDeserializer val) {
                Pojo.this.setRegionFrom(val);
            }
            @Override
            public final void handleCountry(XStringDeserializer val) {
                Pojo.this.setCountryFrom(val);
            }
            @Override
            public final void handleCountryCode(XStringDeserializer val) {
                Pojo.this.setCountryCodeFrom(val);
            }
            @Override
            public final void handleTimezone(XStringDeserializer val) {
                Pojo.this.setTimezoneFrom(val);
            }
        }
    }

    // Pool for instances of the outer message, separate from the Pojo pool.
    private UtlPool<StoreLocationRequest> _pool;
}
