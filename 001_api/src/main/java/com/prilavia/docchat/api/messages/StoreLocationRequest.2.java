package com.prilavia.docchat.api.messages;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IIOBufferBackedEntity;
import com.prilavia.io.IOBuffer;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.quark.IQuarkChildSerializationCompletionCallback;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.impl.RogNode;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

/**
 * Message entity for a store-location request. On the wire each field is a 2-byte tag holding the
 * field id above 3 type bits, then its value. Strings carry a 4-byte length before their bytes.
 * Latitude and longitude are 8-byte doubles.
 */
@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass = MessageFactory.class, vfid = -3, ofid = -3, typeId = 5)
@JsonPropertyOrder({"latitude","longitude","conversationId","ipAddress","city","region","country","countryCode","timezone"})
public final class StoreLocationRequest extends RogNode implements IStoreLocationRequest, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<StoreLocationRequest>, AdmRuntime.BufferSizer {

    private static final MemoryStats _memstats;
    static final UtlPool<StoreLocationRequest.Deserializer> _entityDeserializerPool;
    private UtlPool<StoreLocationRequest> _pool;

    // Appends fields in wire form at native address _addr, advancing _len past each one. Fields
    // may be written in any order. A setter given null writes nothing, so the field is simply
    // absent from the buffer.
    public static final class Serializer implements IQuarkChildSerializationCompletionCallback, UtlPool.Item<Serializer>, AdmRuntime.BufferSizer {

        private static final MemoryStats _memstats = MemoryStats.getInstance();
        private StoreLocationRequest _entity;
        private int _mark;
        private int _len;
        private long _addr;
        private AdmRuntime.BufferSizer _sizer;
        private UtlPool<Serializer> _pool;

        /**
         * Sets the region field
         *
         * @param val
         *            value to write
         */
        public final Serializer region(final byte[] val) {
            // A null array is not skipped here as in the ranged overloads: reading its length
            // throws NullPointerException first.
            return region(val, 0, val.length);
        }

        /**
         * Sets the region field
         *
         * @param input
         *            byte deserializer to read from
         */
        public final Serializer region(final XStringDeserializer input) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // _mark is non-negative while a child object is being written into the buffer.
            // Appending a field then would land inside the child's bytes.
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (input == null) {
                return this;
            }
            // Without a sizer nothing grows the buffer, so the caller must have provided room for
            // the tag, the length and the value.
            if (hasSizer()) {
                // 6 is the field header: a 2-byte tag plus a 4-byte length. Here 32 >>> 3 gives
                // field id 4 with type bits 0, meaning a length-prefixed value.
                ensureCapacity(_len + 6 + input.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 32);
            _len += 2;
            IOBuffer.putInt(_addr, _len, input.serializedLength());
            _len += 4;
            // getTo returns the number of bytes it copied, so _len moves by exactly the amount
            // written.
            _len += input.getTo(_addr, _len);
            return this;
        }

        /**
         * Sets the region field
         *
         * @param input
         *            buffer to read from
         */
        public final Serializer region(final IOBuffer input, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (input == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 32);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            // This copy does not return a count, so _len is advanced by len on the next line.
            input.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * Sets the country field
         *
         * @param val
         *            value to write
         */
        public final Serializer country(final String val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                // The length written is the char count, so each char must take one byte. For
                // example, a 2-char value uses 6 + 2 = 8 bytes.
                ensureCapacity(_len + 6 + val.length());
            }
            // Tag 40 is field id 5 (40 >>> 3) with type bits 0. The deserializer maps id 5 to
            // handleCountry.
            IOBuffer.putShort(_addr, _len, (short) 40);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();
            return this;
        }

        /**
         * Sets the country field
         *
         * @param val
         *            value to write
         */
        public final Serializer country(final XString val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            // An XString that reports isNull is treated like a null reference, and no field is
            // written.
            if (val == null || val.isNull()) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + val.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 40);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Sets the country field
         *
         * @param val
         *            value to write
         * @param valOffset
         *            position in the supplied array to start reading from
         * @param valLength
         *            number of bytes to read from the supplied array
         */
        public final Serializer country(final byte[] val, int valOffset, int valLength) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + valLength);
            }
            IOBuffer.putShort(_addr, _len, (short) 40);
            _len += 2;
            IOBuffer.putInt(_addr, _len, valLength);
            _len += 4;
            IOBuffer.putFrom(_addr, _len, val, valOffset, valLength);
            _len += valLength;
            return this;
        }

        /**
         * Sets the country field
         *
         * @param val
         *            value to write
         */
        public final Serializer country(final byte[] val) {
            return country(val, 0, val.length);
        }

        /**
         * Sets the country field
         *
         * @param input
         *            byte deserializer to read from
         */
        public final Serializer country(final XStringDeserializer input) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (input == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + input.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 40);
            _len += 2;
            IOBuffer.putInt(_addr, _len, input.serializedLength());
            _len += 4;
            _len += input.getTo(_addr, _len);
            return this;
        }

        /**
         * Sets the country field
         *
         * @param input
         *            buffer to read from
         */
        public final Serializer country(final IOBuffer input, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (input == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 40);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            input.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * Sets the countryCode field
         *
         * @param val
         *            value to write
         */
        public final Serializer countryCode(final String val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + val.length());
            }
            // Tag 48 is field id 6 (48 >>> 3), which the deserializer maps to handleCountryCode.
            IOBuffer.putShort(_addr, _len, (short) 48);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();
            return this;
        }

        /**
         * Sets the countryCode field
         *
         * @param val
         *            value to write
         */
        public final Serializer countryCode(final XString val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (val == null || val.isNull()) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + val.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 48);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Sets the countryCode field
         *
         * @param val
         *            value to write
         * @param valOffset
         *            position in the supplied array to start reading from
         * @param valLength
         *            number of bytes to read from the supplied array
         */
        public final Serializer countryCode(final byte[] val, int valOffset, int valLength) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + valLength);
            }
            IOBuffer.putShort(_addr, _len, (short) 48);
            _len += 2;
            IOBuffer.putInt(_addr, _len, valLength);
            _len += 4;
            IOBuffer.putFrom(_addr, _len, val, valOffset, valLength);
            _len += valLength;
            return this;
        }

        /**
         * Sets the countryCode field
         *
         * @param val
         *            value to write
         */
        public final Serializer countryCode(final byte[] val) {
            return countryCode(val, 0, val.length);
        }

        /**
         * Sets the countryCode field
         *
         * @param input
         *            byte deserializer to read from
         */
        public final Serializer countryCode(final XStringDeserializer input) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (input == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + input.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 48);
            _len += 2;
            IOBuffer.putInt(_addr, _len, input.serializedLength());
            _len += 4;
            _len += input.getTo(_addr, _len);
            return this;
        }

        /**
         * Sets the countryCode field
         *
         * @param input
         *            buffer to read from
         */
        public final Serializer countryCode(final IOBuffer input, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (input == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 48);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            input.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * Sets the timezone field
         *
         * @param val
         *            value to write
         */
        public final Serializer timezone(final String val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + val.length());
            }
            // Tag 56 is field id 7 (56 >>> 3), which the deserializer maps to handleTimezone.
            IOBuffer.putShort(_addr, _len, (short) 56);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();
            return this;
        }

        /**
         * Sets the timezone field
         *
         * @param val
         *            value to write
         */
        public final Serializer timezone(final XString val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (val == null || val.isNull()) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + val.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 56);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Sets the timezone field
         *
         * @param val
         *            value to write
         * @param valOffset
         *            position in the supplied array to start reading from
         * @param valLength
         *            number of bytes to read from the supplied array
         */
        public final Serializer timezone(final byte[] val, int valOffset, int valLength) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (val == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + valLength);
            }
            IOBuffer.putShort(_addr, _len, (short) 56);
            _len += 2;
            IOBuffer.putInt(_addr, _len, valLength);
            _len += 4;
            IOBuffer.putFrom(_addr, _len, val, valOffset, valLength);
            _len += valLength;
            return this;
        }

        /**
         * Sets the timezone field
         *
         * @param val
         *            value to write
         */
        public final Serializer timezone(final byte[] val) {
            return timezone(val, 0, val.length);
        }

        /**
         * Sets the timezone field
         *
         * @param input
         *            byte deserializer to read from
         */
        public final Serializer timezone(final XStringDeserializer input) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (input == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + input.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 56);
            _len += 2;
            IOBuffer.putInt(_addr, _len, input.serializedLength());
            _len += 4;
            _len += input.getTo(_addr, _len);
            return this;
        }

        /**
         * Sets the timezone field
         *
         * @param input
         *            buffer to read from
         */
        public final Serializer timezone(final IOBuffer input, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (input == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 56);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            input.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * @return number of bytes written
         */
        public final int done() {
            // The entity records the final length so later reads of it cover exactly the written
            // bytes.
            if (_entity != null) {
                _entity.setSerializedBufferLength(_len);
            }
            // Resets the child-in-progress marker so the serializer does not stay locked after
            // finishing.
            _mark = -1;
            // This is the offset just past the last field, which is the total number of bytes
            // written from the start of the buffer.
            return _len;
        }

        @Override
        public final Serializer init() {
            return this;
        }

        @Override
        public final Serializer setPool(UtlPool<Serializer> pool) {
            _pool = pool;
            return this;
        }

        public final UtlPool<Serializer> getPool() {
            return _pool;
        }

        /**
         * Returns this serializer to its pool, if it has one. The stats are updated only for
         * non-private instances.
         */
        final void dispose() {
            this.clearCreated();
            if (_pool != null) {
                this.setPooled();
                _pool.put(this);
                if (!this.isPrivate()) {
                    _memstats.onEntitySerializerDisposed(StoreLocationRequest.class, MemoryStats.EntityType.Message, true);
                }
            }
        }

        /**
         * len is the buffer offset where the child ended. _mark is where its 4-byte length slot
         * sits. For example, with _len 100 and a child ending at 130, 30 is stored at _mark, and
         * appending resumes at 130.
         */
        public final void childSerializeComplete(final int len) {
            // Calling this without a child in progress would write a length over unrelated bytes,
            // so it is rejected.
            if (_mark < 0) {
                throw new IllegalStateException("child object serialization in not in progress");
            }
            IOBuffer.putInt(_addr, _mark, len - _len);
            _len = len;
            _mark = -1;
        }

        /**
         * @see AdmRuntime.BufferSizer#ensureCapacity(long, int)
         */
        public final long ensureCapacity(final long addr, final int capacity) {
            // The returned address replaces _addr, so every later write goes to whatever memory
            // the sizer hands back.
            return (_addr = _sizer.ensureCapacity(addr, capacity));
        }
    }

    // Walks a serialized buffer field by field and passes each known field to a Callback.
    // Instances are pooled, and one is reused for many buffers through init.
    public static final class Deserializer implements UtlPool.Item<Deserializer> {

        /**
         * Each method is called once for every occurrence of its field, in buffer order. Fields
         * missing from the buffer produce no call.
         */
        public static interface Callback {

            /**
             * Handles the latitude field
             */
            void handleLatitude(double val);

            /**
             * Handles the longitude field
             */
            void handleLongitude(double val);

            /**
             * Handles the conversationId field
             */
            void handleConversationId(XStringDeserializer input);

            /**
             * Handles the ipAddress field
             */
            void handleIpAddress(XStringDeserializer input);

            /**
             * Handles the city field
             */
            void handleCity(XStringDeserializer input);

            /**
             * Handles the region field
             */
            void handleRegion(XStringDeserializer input);

            /**
             * Handles the country field
             */
            void handleCountry(XStringDeserializer input);

            /**
             * Handles the countryCode field
             */
            void handleCountryCode(XStringDeserializer input);

            /**
             * Handles the timezone field
             */
            void handleTimezone(XStringDeserializer input);
        }

        /**
         * All methods do nothing, so a subclass overrides only the fields it cares about.
         */
        public static abstract class AbstractCallbackImpl implements Callback {

            /**
             * Handles the latitude field
             */
            @Override
            public void handleLatitude(double val) {

            }

            /**
             * Handles the longitude field
             */
            @Override
            public void handleLongitude(double val) {

            }

            /**
             * Handles the conversationId field
             */
            @Override
            public void handleConversationId(XStringDeserializer input) {

            }

            /**
             * Handles the ipAddress field
             */
            @Override
            public void handleIpAddress(XStringDeserializer input) {

            }

            /**
             * Handles the city field
             */
            @Override
            public void handleCity(XStringDeserializer input) {

            }

            /**
             * Handles the region field
             */
            @Override
            public void handleRegion(XStringDeserializer input) {

            }

            /**
             * Handles the country field
             */
            @Override
            public void handleCountry(XStringDeserializer input) {

            }

            /**
             * Handles the countryCode field
             */
            @Override
            public void handleCountryCode(XStringDeserializer input) {

            }

            /**
             * Handles the timezone field
             */
            @Override
            public void handleTimezone(XStringDeserializer input) {

            }
        }

        /**
         * This one instance is reinitialized for every string field in run. A callback must
         * therefore copy what it needs and not keep the reference after returning.
         */
        private final XStringDeserializer _stringDeserializer = XStringDeserializer.create();
        private static final byte FLG_CREATED = 1;
        private static final byte FLG_POOLED = 2;
        private static final byte FLG_PRIVATE = 4;
        private static final MemoryStats _memstats = MemoryStats.getInstance();

        /**
         * With pvt true the instance is flagged private and skips the allocation and disposal
         * stats. Otherwise the last stats argument is true when the instance was recycled from the
         * pool rather than newly constructed.
         */
        public static final Deserializer create(boolean pvt) {
            final Deserializer deserializer = StoreLocationRequest._entityDeserializerPool.get(null);
            if (pvt) {
                deserializer.setPrivate();
            } else {
                deserializer.clearPrivate();
                _memstats.onEntityDeserializerAllocated(StoreLocationRequest.class, MemoryStats.EntityType.Message, !deserializer.isCreated());
            }
            // Clearing the pooled flag marks the instance as handed out. dispose sets it again on
            // return.
            return deserializer.clearPooled();
        }

        public static final Deserializer create() {
            return create(false);
        }

        private long _addr;
        private int _offset;
        private int _len;
        private boolean _stopped;
        private UtlPool<Deserializer> _pool;
        private byte _flags;

        /**
         * New instances start flagged as created. dispose clears the flag, so a later create can
         * tell a recycled instance from a fresh one.
         */
        Deserializer() {
            this.setCreated();
        }

        private final Deserializer setCreated() {
            _flags |= FLG_CREATED;
            return this;
        }

        private final boolean isCreated() {
            return ((_flags & FLG_CREATED) != 0);
        }

        private final Deserializer clearCreated() {
            _flags &= ~FLG_CREATED;
            return this;
        }

        private final Deserializer setPooled() {
            _flags |= FLG_POOLED;
            return this;
        }

        private final boolean isPooled() {
            return ((_flags & FLG_POOLED) != 0);
        }

        private final Deserializer clearPooled() {
            _flags &= ~FLG_POOLED;
            return this;
        }

        private final Deserializer setPrivate() {
            _flags |= FLG_PRIVATE;
            return this;
        }

        private final boolean isPrivate() {
            return ((_flags & FLG_PRIVATE) != 0);
        }

        private final Deserializer clearPrivate() {
            _flags &= ~FLG_PRIVATE;
            return this;
        }

        /**
         * Initializes this byte buffer with the supplied parameters
         *
         * @param addr
         *            native address of the source memory
         * @param offset
         *            offset within the source memory
         * @param len
         *            number of bytes to wrap
         * @return reference to this buffer
         */
        public final Deserializer init(long addr, int offset, int len) {
            _addr = addr;
            _offset = offset;
            _len = len;
            return this;
        }

        /**
         * Initializes this byte buffer with the supplied parameters
         *
         * @param src
         *            source buffer to associate this one with
         * @param offset
         *            offset within the source buffer
         * @param len
         *            number of bytes to wrap
         * @return reference to this buffer
         */
        public final Deserializer init(IOBuffer src, int offset, int len) {
            return this.init(src.getNativeAddress(), offset, len);
        }

        /**
         * An address of 0 means init has not been called. Passing 0 to init therefore leaves the
         * deserializer uninitialized.
         */
        public final boolean isInitialized() {
            return (_addr != 0);
        }

        /**
         * @return number of bytes that can be read from this byte buffer
         */
        public final int getSerializedLength() {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            return _len;
        }

        /**
         * Copies contents of this byte buffer the supplied target
         *
         * @param toBuf
         *            target buffer to copy into
         * @param toOffset
         *            offset within the target buffer
         */
        public final void getTo(IOBuffer toBuf, int toOffset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // This bounds check exists only for the IOBuffer target. The address overload below
            // copies _len bytes without checking, so its caller must supply room for them.
            if (toBuf.getLength() - toOffset < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }
            toBuf.putFrom(toOffset, _addr, _offset, _len);
        }

        /**
         * Copies contents of this byte buffer the supplied target
         *
         * @param toAddr
         *            native address of the target memory
         * @param toOffset
         *            offset within the target memory
         * @return number of bytes copied
         */
        public final int getTo(long toAddr, int toOffset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // Copies the whole wrapped range and returns its length, so callers can advance their
            // own offset by the result.
            IOBuffer.copy(_addr, _offset, toAddr, toOffset, _len);
            return _len;
        }

        /**
         * Deserializes this byte buffer
         *
         * @param cb
         *            callback handler to use
         */
        public final void run(final Callback cb) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            final long addr = _addr;
            final int lim = _offset + _len;
            int pos = _offset;
            // Reset on each run, so a stop from an earlier run does not end this one at once. A
            // callback may call stop to end the loop after the current field.
            _stopped = false;
            while (!_stopped && pos < lim) {
                int flen;
                // The unsigned shift drops the 3 type bits and leaves the field id. For example,
                // tag 40 gives id 5, the country field.
                switch ((IOBuffer.getShort(addr, pos) & 0xffff) >>> 3) {
                    case 8:
                        // Doubles have no length prefix. The value is the 8 bytes right after the
                        // tag.
                        flen = 8;
                        cb.handleLatitude(IOBuffer.getDouble(addr, pos + 2));
                        break;
                    case 9:
                        flen = 8;
                        cb.handleLongitude(IOBuffer.getDouble(addr, pos + 2));
                        break;
                    case 1:
                        flen = IOBuffer.getInt(addr, pos + 2);
                        // The string bytes start after the 2-byte tag and the 4-byte length, hence
                        // pos + 6.
                        cb.handleConversationId(_stringDeserializer.init(addr, pos + 6, flen));
                        // Adding the length prefix lets the shared step below skip tag, length and
                        // value together. For example, a 5-byte string advances pos by 2 + 4 + 5 =
                        // 11.
                        flen += 4;
                        break;
                    case 2:
                        flen = IOBuffer.getInt(addr, pos + 2);
                        cb.handleIpAddress(_stringDeserializer.init(addr, pos + 6, flen));
                        flen += 4;
                        break;
                    case 3:
                        flen = IOBuffer.getInt(addr, pos + 2);
                        cb.handleCity(_stringDeserializer.init(addr, pos + 6, flen));
                        flen += 4;
                        break;
                    case 4:
                        flen = IOBuffer.getInt(addr, pos + 2);
                        cb.handleRegion(_stringDeserializer.init(addr, pos + 6, flen));
                        flen += 4;
                        break;
                    case 5:
                        flen = IOBuffer.getInt(addr, pos + 2);
                        cb.handleCountry(_stringDeserializer.init(addr, pos + 6, flen));
                        flen += 4;
                        break;
                    case 6:
                        flen = IOBuffer.getInt(addr, pos + 2);
                        cb.handleCountryCode(_stringDeserializer.init(addr, pos + 6, flen));
                        flen += 4;
                        break;
                    case 7:
                        flen = IOBuffer.getInt(addr, pos + 2);
                        cb.handleTimezone(_stringDeserializer.init(addr, pos + 6, flen));
                        flen += 4;
                        break;
                    default:
                        // unknown field: skip it based on its type bits
                        switch (IOBuffer.getShort(addr, pos) & 3) {
                            case 1:
                                flen = 1;
                                break;
                            case 2:
                                flen = 2;
                                break;
                            case 3:
                                flen = 4;
                                break;
                            case 4:
                                flen = 8;
                                break;
                            case 0:
                                // Type 0 is length-prefixed, so the skip covers the 4-byte length
                                // plus the value it announces.
                                flen = 4 + IOBuffer.getInt(addr, pos + 2);
                                break;
                            default:
                                throw new IllegalStateException("corrupt field - #" + ((IOBuffer.getShort(addr, pos) & 0xffff) >>> 3));
                        }
                        break;
                }
                // Every field has a 2-byte tag, and flen already covers everything after it.
                pos += (2 + flen);
            }
        }

        /**
         * Only sets a flag that run checks between fields. It takes effect after the current
         * callback returns.
         */
        public final void stop() {
            _stopped = true;
        }

        @Override
        public final Deserializer init() {
            return this;
        }

        @Override
        public final Deserializer setPool(UtlPool<Deserializer> pool) {
            _pool = pool;
            return this;
        }

        public final UtlPool<Deserializer> getPool() {
            return _pool;
        }

        /**
         * Mirrors create. Private instances are pooled but not counted in the stats. Instances
         * without a pool are left for garbage collection.
         */
        final void dispose() {
            this.clearCreated();
            if (_pool != null) {
                this.setPooled();
                _pool.put(this);
                if (!this.isPrivate()) {
                    _memstats.onEntityDeserializerDisposed(StoreLocationRequest.class, MemoryStats.EntityType.Message, true);
                }
            }
        }
    }
}
