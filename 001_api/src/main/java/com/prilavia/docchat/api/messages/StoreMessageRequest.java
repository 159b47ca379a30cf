/*
 * Holds one message with three optional text fields, conversationId, role and messageText, in two
 * forms that the class keeps in step: a compact serialized byte buffer and a Pojo of XStrings that
 * is built only when needed. Every accessor goes through pojo(), which decodes the buffer on first
 * use. sync() re-encodes a dirty Pojo before any serializeTo, copy or packet call. The nested
 * Serializer writes each field as a 2-byte tag, a 4-byte length and the value bytes, and the
 * Deserializer walks that layout and passes each field to a Callback. Entities, Pojos, serializers
 * and deserializers come from static pools, and the storage policy decides which form is dropped
 * to save memory.
 */
package com.prilavia.docchat.api.messages;

import com.eaio.uuid.UUID;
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
import com.prilavia.io.IOBuffer;
import com.prilavia.io.IOElasticBuffer;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.ods.IStoreObject;
import com.prilavia.pkt.PktFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.quark.IQuarkChildSerializationCompletionCallback;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.impl.RogGraphVisitor;
import com.prilavia.rog.impl.RogNode;
import com.prilavia.rog.impl.RogNonTransactionalField;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;
import com.prilavia.util.UtlReflection;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * The message holds its content in _serializedBuffer, whose valid bytes are counted by
 * _serializedBufferLength, and in _pojo. Either form can be stale. A dirty Pojo means the buffer
 * is behind it, and an uninitialized Pojo must be decoded from the buffer before use. The static
 * _storagePolicy decides which form survives conserveMemory. The vfid, ofid and typeId given in
 * the factory annotation are the same three values the constructor passes to RogNode.
 */
@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass = com.prilavia.docchat.api.messages.MessageFactory.class, vfid = -3, ofid = -3, typeId = 3)
@JsonPropertyOrder({"conversationId", "role", "messageText"})
@SuppressWarnings("unused")
public final class StoreMessageRequest extends RogNode implements com.prilavia.docchat.api.messages.IStoreMessageRequest, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<StoreMessageRequest>, AdmRuntime.BufferSizer{

    // This argument is passed to _entityPool.get. It carries the id that a newly constructed
    // entity needs. Through wasCreated it reports back whether the factory had to construct an
    // entity rather than hand out a pooled one.
    static final class StoreMessageRequestPoolFactoryItemCreateArgument {

        UUID id;
        boolean wasCreated;

        StoreMessageRequestPoolFactoryItemCreateArgument() {
        }

        /**
         * Resets wasCreated so that a reused argument object does not report an earlier call's
         * construction. Only createItem sets the flag back to true.
         */
        StoreMessageRequestPoolFactoryItemCreateArgument init(final UUID id) {
            this.id = id;
            wasCreated = false;
            return this;
        }
    }

    // Builds new entities for the entity pool. The id comes from the create argument, and the
    // argument is marked so that the caller can tell construction apart from reuse.
    private final static class StoreMessageRequestPoolFactory
        implements
            UtlPool.Factory<StoreMessageRequest> {

        @Override
        public final StoreMessageRequest createItem(Object object) {
            // The pool passes the create argument as a plain Object. Anything other than
            // StoreMessageRequestPoolFactoryItemCreateArgument fails this cast with
            // ClassCastException.
            StoreMessageRequestPoolFactoryItemCreateArgument arg = (StoreMessageRequestPoolFactoryItemCreateArgument) object;
            arg.wasCreated = true;
            return new StoreMessageRequest(arg.id);
        }

        @Override
        public final StoreMessageRequest[] createItemArray(int size) {
            return new StoreMessageRequest[size];
        }
    }

    // Handles entities that the pool discards. clear(false, true) resets the Pojo with its XString
    // storage freed and sets the buffer length to 0 without disposing the buffer. The eviction is
    // then counted as a leaked message in MemoryStats.
    private final static class StoreMessageRequestPoolEvictedItemReceiver
        implements
            UtlPool.EvictedItemReceiver<StoreMessageRequest> {

        @Override
        public final void process(StoreMessageRequest evictedItem) {
            evictedItem.clear(false, true);

            _memstats.onEntityLeaked(StoreMessageRequest.class, MemoryStats.EntityType.Message);
        }
    }

    private final static class StoreMessageRequestPojoPoolFactory
        implements
            UtlPool.Factory<Pojo> {

        @Override
        public final Pojo createItem(Object object) {
            return new Pojo();
        }

        @Override
        public final Pojo[] createItemArray(int size) {
            return new Pojo[size];
        }
    }

    // A discarded Pojo is cleared with its backing storage freed before the leak is recorded. The
    // serializer and deserializer receivers below only record the leak.
    private final static class StoreMessageRequestPojoPoolEvictedItemReceiver
        implements
            UtlPool.EvictedItemReceiver<Pojo> {

        @Override
        public final void process(Pojo evictedItem) {
            evictedItem.clear(true);

            _memstats.onEntityPojoLeaked(StoreMessageRequest.class, MemoryStats.EntityType.Message);
        }
    }

    private final static class StoreMessageRequestSerializerPoolFactory
        implements
            UtlPool.Factory<Serializer> {

        @Override
        public final Serializer createItem(Object object) {
            return new Serializer();
        }

        @Override
        public final Serializer[] createItemArray(int size) {
            return new Serializer[size];
        }
    }

    private final static class StoreMessageRequestSerializerPoolEvictedItemReceiver
        implements
            UtlPool.EvictedItemReceiver<Serializer> {

        @Override
        public final void process(Serializer evictedItem) {
            _memstats.onEntitySerializerLeaked(StoreMessageRequest.class, MemoryStats.EntityType.Message);
        }
    }

    private final static class StoreMessageRequestDeserializerPoolFactory
        implements
            UtlPool.Factory<Deserializer> {

        @Override
        public final Deserializer createItem(Object object) {
            return new Deserializer();
        }

        @Override
        public final Deserializer[] createItemArray(int size) {
            return new Deserializer[size];
        }
    }

    private final static class StoreMessageRequestDeserializerPoolEvictedItemReceiver
        implements
            UtlPool.EvictedItemReceiver<Deserializer> {

        @Override
        public final void process(Deserializer evictedItem) {
            _memstats.onEntityDeserializerLeaked(StoreMessageRequest.class, MemoryStats.EntityType.Message);
        }
    }

    /**
    * Message field de/serializer
    **/
    public final static class Serializer
        implements
            IQuarkChildSerializationCompletionCallback, UtlPool.Item<Serializer>, AdmRuntime.BufferSizer {

        /**
         * Bit flags kept in _flags. CREATED marks an instance fresh from the constructor and is
         * cleared by dispose. POOLED marks an instance sitting in the pool. PRIVATE marks an
         * instance whose allocation and disposal are not reported to MemoryStats.
         */
        private final static byte FLG_CREATED = 0x0001;
        private final static byte FLG_POOLED = 0x0002;
        private final static byte FLG_PRIVATE = 0x0004;

        private final static MemoryStats _memstats = MemoryStats.getInstance();

        /**
         * Set only by init(StoreMessageRequest). done() writes the final length back to this
         * entity, so its buffer length matches what was written.
         */
        private StoreMessageRequest _entity;
        /**
         * Offset of a pending child-length slot, or -1 when no child object is being written.
         * Every field writer throws while _mark is 0 or above, and init and done put it back to
         * -1.
         */
        private int _mark;
        /**
         * Number of bytes written so far. It is also the offset at which the next field is written
         * into _addr.
         */
        private int _len;
        /**
         * Native address of the target memory. Zero means not initialized, and isInitialized and
         * every writer check for that first.
         */
        private long _addr;
        /**
         * When set, the sizer is asked to grow the target before each write. Without a sizer the
         * caller must supply memory large enough for everything that will be written.
         */
        private AdmRuntime.BufferSizer _sizer;

        private UtlPool<Serializer> _pool;

        private byte _flags;

        Serializer() {
            setCreated();
        }

        /**
         * Takes a serializer from the shared pool. A private serializer is not counted in
         * MemoryStats. Otherwise the allocation is counted, and the last argument is true when the
         * instance was recycled rather than just constructed, because dispose clears CREATED.
         * POOLED is cleared since the instance is now in use.
         */
        public final static Serializer create(final boolean pvt) {
            Serializer serializer = _entitySerializerPool.get(null);
            if (pvt) {
                serializer.setPrivate();
            }
            else {
                serializer.clearPrivate();
                _memstats.onEntitySerializerAllocated(StoreMessageRequest.class, MemoryStats.EntityType.Message, !serializer.isCreated());
            }

            return serializer.clearPooled();
        }

        /**
         * A serializer from this overload is always counted in MemoryStats.
         */
        public final static Serializer create() {
            return create(false);
        }

        private final Serializer setCreated() {
            _flags |= FLG_CREATED;
            return this;
        }

        private final boolean isCreated() {
            return (_flags & FLG_CREATED) != 0;
        }

        private final Serializer clearCreated() {
            _flags &= ~FLG_CREATED;
            return this;
        }

        private final Serializer setPooled() {
            _flags |= FLG_POOLED;
            return this;
        }

        private final boolean isPooled() {
            return (_flags & FLG_POOLED) != 0;
        }

        private final Serializer clearPooled() {
            _flags &= ~FLG_POOLED;
            return this;
        }

        private final Serializer setPrivate() {
            _flags |= FLG_PRIVATE;
            return this;
        }

        private final boolean isPrivate() {
            return (_flags & FLG_PRIVATE) != 0;
        }

        private final Serializer clearPrivate() {
            _flags &= ~FLG_PRIVATE;
            return this;
        }

        /**
         * Grows the target through the sizer and adopts the address it returns, because growing
         * may move the memory. Without a sizer this does nothing and the write goes ahead into the
         * existing memory.
         */
        private final void ensureCapacity(int val) {
            if (_sizer != null) {
                _addr = _sizer.ensureCapacity(_addr, val);
            }
        }

        /**
         * Starts writing at offset len of addr. Pass 0 for a fresh target, or the current length
         * to append after bytes already there. The entity link is dropped, so done() updates no
         * entity.
         */
        public final Serializer init(long addr, int len) {
            _entity = null;
            _addr = addr;
            _mark = -1;
            _len = len;
            return this;
        }

        /**
         * Uses the buffer's native address. Bytes already in the buffer before offset len are
         * kept.
         */
        public final Serializer init(IOBuffer buffer, int len) {
            return init(buffer.getNativeAddress(), len);
        }

        /**
         * Writes from the start of the buffer and overwrites any earlier content.
         */
        public final Serializer init(IOBuffer buffer) {
            return init(buffer.getNativeAddress(), 0);
        }

        /**
         * Targets the entity's serialized buffer from offset 0 and remembers the entity, so done()
         * records the written length as the entity's buffer length. The buffer must already exist;
         * serializer(int, boolean) creates it before calling this.
         */
        final Serializer init(StoreMessageRequest entity) {
            init(entity.getSerializedBuffer(), 0);
            _entity = entity;
            return this;
        }

        /**
         * Pass null to write into fixed-size memory. sync does this because it has already sized
         * the buffer exactly.
         */
        public final Serializer setSizer(AdmRuntime.BufferSizer sizer) {
            _sizer = sizer;
            return this;
        }

        public final boolean hasSizer() {
            return _sizer != null;
        }

        /**
         * True once an init overload has set a nonzero address. Pooled instances keep their last
         * address until the next init.
         */
        public final boolean isInitialized() {
            return _addr != 0;
        }

        /**
         * Gives the bytes written so far, not the capacity of the target.
         */
        public final int getSerializedLength() {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            return _len;
        }

        /**
         * Copies the written bytes [0, _len) into buffer at offset after checking that enough
         * length remains there. The raw-address overload below does no such check.
         */
        public final void getTo(IOBuffer buffer, int offset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (buffer.getLength() - offset < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }

            buffer.putFrom(offset, _addr, 0, _len);
        }

        /**
         * Copies to raw memory without a bounds check and returns the byte count. The caller must
         * provide at least _len bytes from offset.
         */
        public final int getTo(long addr, int offset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            IOBuffer.copy(_addr, 0, addr, offset, _len);
            return _len;
        }

        /**
         * Appends bytes that are already in wire form, for example a whole entity passed through
         * serializeTo(Serializer). Unlike the field writers it does not check _mark.
         */
        public final void putFrom(IOBuffer buffer, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (hasSizer()) {
                ensureCapacity(_len + len);
            }

            buffer.getTo(offset, _addr, _len, len);
            _len += len;
        }

        /**
         * Same as the IOBuffer overload, but the source is raw memory at addr + offset.
         */
        public final void putFrom(long addr, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (hasSizer()) {
                ensureCapacity(_len + len);
            }

            IOBuffer.copy(addr, offset, _addr, _len, len);
            _len += len;
        }

        /**
         * Writes conversationId as a short tag of 8, an int length and then the characters. Tag 8
         * is field id 1 shifted left by 3, with wire type 0 in the low 3 bits, which is how
         * Deserializer.run splits it. For "abc" this writes 2 + 4 + 3 bytes, so _len grows by 9.
         */
        public final Serializer conversationId(java.lang.String val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }

            // A null value writes nothing, so the field is simply absent from the output.
            if (val == null) {
                return this;
            }

            if (hasSizer()) {
                // Reserves the 6 header bytes plus val.length() value bytes. This matches how far
                // _len advances after putASCIICharSequence.
                ensureCapacity((_len + 6 + val.length()));
            }

            // Every write uses _len as its offset and advances it, so the fields are laid out back
            // to back in call order.
            IOBuffer.putShort(_addr, _len, (short) 8);
            _len += 2;

            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;

            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();

            return this;
        }

        /**
         * Same layout as the String overload, but the length is the XString's serializedLength.
         * _len advances by the count that getTo reports as written.
         */
        public final Serializer conversationId(XString val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }

            // A null XString, or one whose isNull is true, writes nothing and leaves the field
            // absent.
            if (val == null || val.isNull()) {
                return this;
            }

            if (hasSizer()) {
                ensureCapacity((_len + 6 + val.serializedLength()));
            }

            IOBuffer.putShort(_addr, _len, (short) 8);
            _len += 2;

            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            // Adding the returned count keeps _len correct even when the XString reports its own
            // byte count.
            _len += val.getTo(_addr, _len);

            return this;
        }

        /**
         * Copies len bytes from offset unchanged as the value, with no character conversion.
         */
        public final Serializer conversationId(byte[] val, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }

            if (val == null) {
                return this;
            }

            if (hasSizer()) {
                ensureCapacity((_len + 6 + len));
            }

            IOBuffer.putShort(_addr, _len, (short) 8);
            _len += 2;

            IOBuffer.putInt(_addr, _len, len);
            _len += 4;

            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;

            return this;
        }

        /**
         * Shorthand for writing the whole array as the value.
         */
        public final Serializer conversationId(byte[] val) {
            return conversationId(val, 0, val.length);
        }

        /**
         * Copies a value that still sits in another buffer, such as one handed to a
         * Deserializer.Callback, without building an XString first.
         */
        public final Serializer conversationId(XStringDeserializer val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }

            if (val == null) {
                return this;
            }

            if (hasSizer()) {
                ensureCapacity((_len + 6 + val.serializedLength()));
            }

            IOBuffer.putShort(_addr, _len, (short) 8);
            _len += 2;

            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;

            _len += val.getTo(_addr, _len);

            return this;
        }

        /**
         * Copies len bytes from offset of val straight into the target after the header.
         */
        public final Serializer conversationId(com.prilavia.io.IOBuffer val, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }

            if (val == null) {
                return this;
            }

            if (hasSizer()) {
                ensureCapacity((_len + 6 + len));
            }

            IOBuffer.putShort(_addr, _len, (short) 8);
            _len += 2;

            IOBuffer.putInt(_addr, _len, len);
            _len += 4;

            val.getTo(offset, _addr, _len, len);
            _len += len;

            return this;
        }

        /**
         * Same rules as the conversationId writers, but for role.
         */
        public final Serializer role(java.lang.String val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }

            if (val == null) {
                return this;
            }

            if (hasSizer()) {
                ensureCapacity((_len + 6 + val.length()));
            }

            // Tag 16 is field id 2 shifted left by 3 with wire type 0. Deserializer.run maps it to
            // handleRole.
            IOBuffer.putShort(_addr, _len, (short) 16);
            _len += 2;

            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;

            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();

            return this;
        }

        /**
         * A null or null-valued XString writes no role field.
         */
        public final Serializer role(XString val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }

            if (val == null || val.isNull()) {
                return this;
            }

            if (hasSizer()) {
                ensureCapacity((_len + 6 + val.serializedLength()));
            }

            IOBuffer.putShort(_addr, _len, (short) 16);
            _len += 2;

            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);

            return this;
        }

        /**
         * Raw bytes become the role value unchanged.
         */
        public final Serializer role(byte[] val, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }

            if (val == null) {
                return this;
            }

            if (hasSizer()) {
                ensureCapacity((_len + 6 + len));
            }

            IOBuffer.putShort(_addr, _len, (short) 16);
            _len += 2;

            IOBuffer.putInt(_addr, _len, len);
            _len += 4;

            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;

            return this;
        }

        public final Serializer role(byte[] val) {
            return role(val, 0, val.length);
        }

        /**
         * Forwards a role value straight from another buffer's view.
         */
        public final Serializer role(XStringDeserializer val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }

            if (val == null) {
                return this;
            }

            if (hasSizer()) {
                ensureCapacity((_len + 6 + val.serializedLength()));
            }

            IOBuffer.putShort(_addr, _len, (short) 16);
            _len += 2;

            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;

            _len += val.getTo(_addr, _len);

            return this;
        }

        /**
         * Copies len bytes of val from offset as the role value.
         */
        public final Serializer role(com.prilavia.io.IOBuffer val, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }

            if (val == null) {
                return this;
            }

            if (hasSizer()) {
                ensureCapacity((_len + 6 + len));
            }

            IOBuffer.putShort(_addr, _len, (short) 16);
            _len += 2;

            IOBuffer.putInt(_addr, _len, len);
            _len += 4;

            val.getTo(offset, _addr, _len, len);
            _len += len;

            return this;
        }

        /**
         * Same rules as the conversationId writers, but for messageText.
         */
        public final Serializer messageText(java.lang.String val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }

            if (val == null) {
                return this;
            }

            if (hasSizer()) {
                ensureCapacity((_len + 6 + val.length()));
            }

            // Tag 24 is field id 3 shifted left by 3 with wire type 0. Deserializer.run maps it to
            // handleMessageText.
            IOBuffer.putShort(_addr, _len, (short) 24);
            _len += 2;

            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;

            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();

            return this;
        }

        /**
         * A null or null-valued XString writes no messageText field.
         */
        public final Serializer messageText(XString val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }

            if (val == null || val.isNull()) {
                return this;
            }

            if (hasSizer()) {
                ensureCapacity((_len + 6 + val.serializedLength()));
            }

            IOBuffer.putShort(_addr, _len, (short) 24);
            _len += 2;

            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);

            return this;
        }

        /**
         * Raw bytes become the messageText value unchanged.
         */
        public final Serializer messageText(byte[] val, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }

            if (val == null) {
                return this;
            }

            if (hasSizer()) {
                ensureCapacity((_len + 6 + len));
            }

            IOBuffer.putShort(_addr, _len, (short) 24);
            _len += 2;

            IOBuffer.putInt(_addr, _len, len);
            _len += 4;

            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;

            return this;
        }

        public final Serializer messageText(byte[] val) {
            return messageText(val, 0, val.length);
        }

        /**
         * Forwards a messageText value straight from another buffer's view.
         */
        public final Serializer messageText(XStringDeserializer val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }

            if (val == null) {
                return this;
            }

            if (hasSizer()) {
                ensureCapacity((_len + 6 + val.serializedLength()));
            }

            IOBuffer.putShort(_addr, _len, (short) 24);
            _len += 2;

            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;

            _len += val.getTo(_addr, _len);

            return this;
        }

        /**
         * Copies len bytes of val from offset as the messageText value.
         */
        public final Serializer messageText(com.prilavia.io.IOBuffer val, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }

            if (val == null) {
                return this;
            }

            if (hasSizer()) {
                ensureCapacity((_len + 6 + len));
            }

            IOBuffer.putShort(_addr, _len, (short) 24);
            _len += 2;

            IOBuffer.putInt(_addr, _len, len);
            _len += 4;

            val.getTo(offset, _addr, _len, len);
            _len += len;

            return this;
        }

        /**
         * Ends a write. The total is stored as the entity's buffer length when this serializer was
         * initialized from an entity, any pending child mark is cleared, and the total is
         * returned. Pojo.serialize returns this value and sync stores it.
         */
        public final int done() {
            if (_entity != null) {
                _entity.setSerializedBufferLength(_len);
            }

            _mark = -1;
            return _len;
        }

        /**
         * The pool calls this on reuse. It changes nothing, so an instance taken from the pool
         * must be set up with one of the init overloads before writing.
         */
        @Override
        public final Serializer init() {
            return this;
        }

        @Override
        public final Serializer setPool(final UtlPool<Serializer> pool) {
            this._pool = pool;
            return this;
        }

        public final UtlPool<Serializer> getPool() {
            return _pool;
        }

        /**
         * Returns the serializer to its pool if it has one. CREATED is cleared first so that the
         * next create reports the instance as recycled. Without a pool the instance is simply
         * dropped.
         */
        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntitySerializerDisposed(StoreMessageRequest.class, MemoryStats.EntityType.Message, true);
                }
            }
        }

        /**
         * Closes a child object whose length slot was reserved at _mark. It writes len - _len as
         * an int at _mark, then takes len as the new end. For example, with _len 20 and len 50 it
         * stores 30 and sets _len to 50. Calling it with no child in progress throws.
         */
        public final void childSerializeComplete(int len) {
            if (_mark < 0) {
                throw new IllegalStateException("child object serialization in not in progress");
            }

            IOBuffer.putInt(_addr, _mark, (len - _len));
            _len = len;
            _mark = -1;
        }

        /**
         * Lets a child writer grow the shared target through this serializer's sizer, and keeps
         * _addr equal to the address that comes back, which may have moved. _sizer must be set
         * before this is called.
         */
        @Override
        public final long ensureCapacity(long addr, int capacity) {
            return _addr = _sizer.ensureCapacity(addr, capacity);
        }
    }

    // Reads the field layout written by Serializer from memory at _addr, over bytes [_offset,
    // _offset + _len), and reports each known field to a Callback.
    public final static class Deserializer
        implements
            UtlPool.Item<Deserializer> {

        /**
         * Each field arrives as an XStringDeserializer that views bytes in the source buffer. The
         * same instance is reused for every field, so a callback that needs a value later must
         * copy it before returning.
         */
        public static interface Callback {

            void handleConversationId(XStringDeserializer val);

            void handleRole(XStringDeserializer val);

            void handleMessageText(XStringDeserializer val);
        }

        /**
         * Ignores every field, so a subclass overrides only the fields it wants. The per-field
         * reflector deserializers in this class do exactly that.
         */
        public abstract static class AbstractCallbackImpl
            implements
                Callback {

            @Override
            public void handleConversationId(XStringDeserializer val) {
            }

            @Override
            public void handleRole(XStringDeserializer val) {
            }

            @Override
            public void handleMessageText(XStringDeserializer val) {
            }
        }

        /**
         * The single view passed to callbacks. It is pointed at each value's position and length
         * in turn.
         */
        private final XStringDeserializer _stringDeserializer = XStringDeserializer.create();

        private final static byte FLG_CREATED = 0x0001;
        private final static byte FLG_POOLED = 0x0002;
        private final static byte FLG_PRIVATE = 0x0004;

        private final static MemoryStats _memstats = MemoryStats.getInstance();

        /**
         * _addr, _offset and _len bound the bytes to scan. _stopped lets a callback end run early
         * through stop().
         */
        private long _addr;
        private int _offset;
        private int _len;
        private boolean _stopped;

        private UtlPool<Deserializer> _pool;

        private byte _flags;

        Deserializer() {
            setCreated();
        }

        /**
         * Pooled like Serializer.create. Private instances are not counted in MemoryStats, and
         * recycled ones are reported with the last argument true.
         */
        public final static Deserializer create(final boolean pvt) {
            Deserializer deserializer = _entityDeserializerPool.get(null);
            if (pvt) {
                deserializer.setPrivate();
            }
            else {
                deserializer.clearPrivate();
                _memstats.onEntityDeserializerAllocated(StoreMessageRequest.class, MemoryStats.EntityType.Message, !deserializer.isCreated());
            }

            return deserializer.clearPooled();
        }

        public final static Deserializer create() {
            return create(false);
        }

        private final Deserializer setCreated() {
            _flags |= FLG_CREATED;
            return this;
        }

        private final boolean isCreated() {
            return (_flags & FLG_CREATED) != 0;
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
            return (_flags & FLG_POOLED) != 0;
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
            return (_flags & FLG_PRIVATE) != 0;
        }

        private final Deserializer clearPrivate() {
            _flags &= ~FLG_PRIVATE;
            return this;
        }

        /**
         * Sets the range to scan without copying anything. The memory must stay valid and
         * unchanged while run executes and while callbacks read their views.
         */
        public final Deserializer init(long addr, int offset, int len) {
            _addr = addr;
            _offset = offset;
            _len = len;
            return this;
        }

        /**
         * Uses the buffer's native address. offset and len pick a window inside it.
         */
        public final Deserializer init(IOBuffer buffer, int offset, int len) {
            _addr = buffer.getNativeAddress();
            _offset = offset;
            _len = len;
            return this;
        }

        public final boolean isInitialized() {
            return _addr != 0;
        }

        /**
         * The size of the range, which is also the byte count that the getTo methods copy.
         */
        public final int getSerializedLength() {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            return _len;
        }

        /**
         * Copies the whole range raw, for example when an entity takes another's bytes in
         * deserializeFrom(Deserializer).
         */
        public final void getTo(IOBuffer buffer, int offset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            else if (buffer.getLength() - offset < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }

            buffer.putFrom(offset, _addr, _offset, _len);
        }

        /**
         * Copies to raw memory without a bounds check and returns the byte count.
         */
        public final int getTo(long addr, int offset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            IOBuffer.copy(_addr, _offset, addr, offset, _len);
            return _len;
        }

        /**
         * Scans fields from _offset until the range ends or a callback calls stop(). Each field
         * starts with a 2-byte tag: the bits above the lowest three hold the field id, and the
         * lowest three hold the wire type.
         */
        public final void run(Callback cb) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            long addr = _addr;
            // lim is the exclusive end of the range, and the loop stops once pos reaches it. An
            // empty range reports no fields.
            int lim = _offset + _len;
            int pos = _offset;

            // Reset here so that a stop() from an earlier run does not cut this one short.
            _stopped = false;
            while (!_stopped && pos < lim) {
                int flen;

                int curr = IOBuffer.getShort(addr, pos);
                // Masking to 16 bits before the unsigned shift removes the sign extension from
                // getShort. Tag 8 gives fid 1, tag 16 gives 2 and tag 24 gives 3.
                int fid = (curr & 0xffff) >>> 3;
                switch (fid) {
                    case 1 :
                        // Known fields are read as length-prefixed without checking their
                        // wire-type bits. The int after the tag is the value length, and the value
                        // starts 6 bytes past the tag.
                        flen = IOBuffer.getInt(addr, pos + 2);
                        cb.handleConversationId(_stringDeserializer.init(addr, pos + 6, flen));

                        // flen counts the 4-byte length plus the value, and the step below adds 2
                        // for the tag. A 3-byte value at pos 0 gives flen 7, so the next field
                        // starts at pos 9.
                        flen += 4;
                        break;
                    case 2 :
                        flen = IOBuffer.getInt(addr, pos + 2);
                        cb.handleRole(_stringDeserializer.init(addr, pos + 6, flen));

                        flen += 4;
                        break;
                    case 3 :
                        flen = IOBuffer.getInt(addr, pos + 2);
                        cb.handleMessageText(_stringDeserializer.init(addr, pos + 6, flen));

                        flen += 4;
                        break;
                    default :
                        // unknown field: skip it according to its wire type
                        switch (IOBuffer.getShort(addr, pos) & 7) {
                            // Wire type 0 is length-prefixed like the known fields. Types 1, 2, 3
                            // and 4 are fixed widths of 1, 2, 4 and 8 bytes. Any other type cannot
                            // be skipped and ends the scan with an exception.
                            case 0 :
                                flen = IOBuffer.getInt(addr, pos + 2);
                                flen += 4;
                                break;
                            case 2 :
                                flen = 2;
                                break;
                            case 1 :
                                flen = 1;
                                break;
                            case 3 :
                                flen = 4;
                                break;
                            case 4 :
                                flen = 8;
                                break;
                            default :
                                // The message gives the field id taken from the tag, using the
                                // same shift as fid.
                                throw new IllegalStateException("corrupt field - #" + ((IOBuffer.getShort(addr, pos) & 0xffff) >>> 3));
                        }

                }

                // Moves past the 2-byte tag and the field body. After stop() the loop still
                // finishes this step before it checks _stopped.
                pos += flen + 2;
            }
        }

        /**
         * Takes effect only between fields. The field that is being handled when this is called is
         * still fully processed.
         */
        public final void stop() {
            _stopped = true;
        }

        @Override
        public final Deserializer init() {
            return this;
        }

        @Override
        public final Deserializer setPool(final UtlPool<Deserializer> pool) {
            this._pool = pool;
            return this;
        }

        public final UtlPool<Deserializer> getPool() {
            return _pool;
        }

        /**
         * Same return-to-pool sequence as Serializer.dispose.
         */
        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntityDeserializerDisposed(StoreMessageRequest.class, MemoryStats.EntityType.Message, true);
                }
            }
        }
    }

    /**
    * Plain old java (fields) object
    **/
    public final static class Pojo
        implements
            UtlPool.Item<Pojo> {

        /**
         * Routes each decoded field into the matching Pojo setter. Decoding therefore goes through
         * the same presence bits and length bookkeeping as user edits.
         */
        private final class DeserializationCallback
            implements
                Deserializer.Callback {

            @Override
            public final void handleConversationId(XStringDeserializer val) {
                setConversationIdFrom(val);
            }

            @Override
            public final void handleRole(XStringDeserializer val) {
                setRoleFrom(val);
            }

            @Override
            public final void handleMessageText(XStringDeserializer val) {
                setMessageTextFrom(val);
            }
        }

        /**
         * Same flag scheme as Serializer, plus ONLY_POJOS. The entity sets that flag when it
         * intends to keep only this Pojo and drop the serialized buffer.
         */
        private final static byte FLG_CREATED = 0x0001;
        private final static byte FLG_POOLED = 0x0002;
        private final static byte FLG_PRIVATE = 0x0004;
        private final static byte FLG_ONLY_POJOS = 0x0008;

        private final static MemoryStats _memstats = MemoryStats.getInstance();

        /**
         * Presence bits: 1 for conversationId, 2 for role and 4 for messageText. A field counts as
         * present only through its bit, never through the contents of its XString.
         */
        private final long[] _fieldBitmask = new long[1];

        /**
         * Created once per Pojo and reused by every deserialize call.
         */
        private final DeserializationCallback _deserializationCallback = new DeserializationCallback();

        private UtlPool<Pojo> _pool;
        /**
         * Running total of what serialize would write: for each present field, 6 header bytes plus
         * the value's serializedLength. The entity sizes its buffer from this total in sync.
         */
        private int _serializedLength;

        /**
         * _initialized means the Pojo holds the entity's current content. _readonly makes every
         * setter and clear method throw. _dirty means the serialized buffer is behind these
         * values.
         */
        private boolean _initialized;
        private boolean _readonly;
        private boolean _dirty;

        private byte _flags;

        Pojo() {
            setCreated();
        }

        /**
         * Pooled like Serializer.create. A private Pojo is not counted in MemoryStats.
         */
        public final static Pojo create(final boolean pvt) {
            Pojo pojo = _entityPojoPool.get(null);
            if (pvt) {
                pojo.setPrivate();
            }
            else {
                pojo.clearPrivate();
                _memstats.onEntityPojoAllocated(StoreMessageRequest.class, MemoryStats.EntityType.Message, !pojo.isCreated());
            }

            return pojo.clearPooled();
        }

        public final static Pojo create() {
            return create(false);
        }

        private final Pojo setCreated() {
            _flags |= FLG_CREATED;
            return this;
        }

        private final boolean isCreated() {
            return (_flags & FLG_CREATED) != 0;
        }

        private final Pojo clearCreated() {
            _flags &= ~FLG_CREATED;
            return this;
        }

        private final Pojo setPooled() {
            _flags |= FLG_POOLED;
            return this;
        }

        private final boolean isPooled() {
            return (_flags & FLG_POOLED) != 0;
        }

        private final Pojo clearPooled() {
            _flags &= ~FLG_POOLED;
            return this;
        }

        private final Pojo setPrivate() {
            _flags |= FLG_PRIVATE;
            return this;
        }

        private final boolean isPrivate() {
            return (_flags & FLG_PRIVATE) != 0;
        }

        private final Pojo clearPrivate() {
            _flags &= ~FLG_PRIVATE;
            return this;
        }

        private final Pojo setOnlyPojos() {
            _flags |= FLG_ONLY_POJOS;
            return this;
        }

        private final boolean isOnlyPojos() {
            return (_flags & FLG_ONLY_POJOS) != 0;
        }

        private final Pojo clearOnlyPojos() {
            _flags &= ~FLG_ONLY_POJOS;
            return this;
        }

        /**
         * Only clear(boolean) lifts this again, and clear also empties the fields.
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
         * Gives the tracked total, not a measured one. It is correct only as long as every change
         * went through the setters and clear methods.
         */
        public final int getSerializedLength() {
            int len = _serializedLength;
            return len;
        }

        /**
         * Writes present fields in id order 1, 2, 3 and returns the length from done(). Absent
         * fields are skipped, so an empty Pojo writes 0 bytes.
         */
        public final int serialize(Serializer serializer) {
            if (!serializer.isInitialized()) {
                throw new IllegalArgumentException("serializer not initialized");
            }

            if (hasConversationId()) {
                serializer.conversationId(_usrConversationId);
            }

            if (hasRole()) {
                serializer.role(_usrRole);
            }

            if (hasMessageText()) {
                serializer.messageText(_usrMessageText);
            }

            return serializer.done();
        }

        /**
         * Replaces all fields with those found by the deserializer. If the data holds a field
         * twice, the later one wins, and the length total changes only by the size difference.
         */
        public final void deserialize(Deserializer deserializer) {
            if (!deserializer.isInitialized()) {
                throw new IllegalArgumentException("deserializer not initialized");
            }

            // clear() runs first because it also lifts read-only, and the callback fills fields
            // through setters that throw on a read-only Pojo.
            clear();
            deserializer.run(_deserializationCallback);

            _initialized = true;
        }

        /**
         * Empties the fields and marks the Pojo uninitialized and clean. The entity's next pojo()
         * call then decodes it again from the serialized buffer.
         */
        public final Pojo reset(final boolean freeBackingStorage) {
            clear(freeBackingStorage);
            _dirty = false;
            _initialized = false;
            return this;
        }

        /**
         * The pool calls this on reuse. It resets with the process-wide conserve-memory setting.
         */
        @Override
        public final Pojo init() {
            return reset();
        }

        /**
         * Frees XString storage only when the conserve-memory setting is on.
         */
        public final Pojo reset() {
            return reset(_conserveMemory);
        }

        @Override
        public final Pojo setPool(final UtlPool<Pojo> pool) {
            this._pool = pool;
            return this;
        }

        public final UtlPool<Pojo> getPool() {
            return _pool;
        }

        /**
         * Same return-to-pool sequence as Serializer.dispose.
         */
        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntityPojoDisposed(StoreMessageRequest.class, MemoryStats.EntityType.Message, true);
                }
            }
        }

        /**
         * Holds conversationId. It stays allocated even while the field is absent, so setters can
         * reuse its storage.
         */
        private XString _usrConversationId = XString.create();

        public final boolean hasConversationId() {
            return (_fieldBitmask[0] & 1L) != 0L;
        }

        /**
         * Returns the held XString itself, not a copy, so later setters change what the caller
         * sees. Returns null when the field is absent or its value is null.
         */
        public final XString getConversationId() {
            return hasConversationId() && !_usrConversationId.isNull() ? _usrConversationId : null;
        }

        /**
         * Copies into val, or clears val when the field is absent, so val never keeps an older
         * value.
         */
        public final void getConversationIdTo(XString val) {
            if (hasConversationId() && !_usrConversationId.isNull()) {
                _usrConversationId.getTo(val);
            }
            else {
                val.clear();
            }
        }

        /**
         * Null clears the field. Otherwise the total changes by the size difference when the field
         * was already present, or by the full size plus 6 header bytes when it is newly set. For
         * example, setting a 5-byte value on an absent field adds 11, and replacing it with a
         * 3-byte value then subtracts 2.
         */
        public final void setConversationIdFrom(java.lang.String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            if (val == null) {
                clearConversationId();
                return;
            }

            // The size before the change, needed so that only the difference is applied.
            int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val);

            int nbytes2 = _usrConversationId.serializedLength();
            // The presence bit decides whether the 6 header bytes are already counted in the
            // total.
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            }
            else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 1L;
            }

            _dirty = true;
        }

        /**
         * Same bookkeeping as the String overload, for any CharSequence.
         */
        public final void setConversationIdFrom(java.lang.CharSequence val) {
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
            }
            else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 1L;
            }

            _dirty = true;
        }

        /**
         * Stores the number through XString.setFrom(long). There is no null case, so this always
         * sets the field.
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
            }
            else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 1L;
            }

            _dirty = true;
        }

        /**
         * Takes len bytes from offset as the value. A null array clears the field.
         */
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
            }
            else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 1L;
            }

            _dirty = true;
        }

        /**
         * A null XString, or one whose isNull is true, clears the field instead of storing an
         * empty value.
         */
        public final void setConversationIdFrom(XString val) {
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
            }
            else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 1L;
            }

            _dirty = true;
        }

        /**
         * Copies the value out of the source buffer into the held XString, so the Pojo no longer
         * depends on that buffer afterwards.
         */
        public final void setConversationIdFrom(XStringDeserializer val) {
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
            }
            else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 1L;
            }

            _dirty = true;
        }

        /**
         * Clearing an absent field changes nothing and leaves _dirty as it was. With
         * freeBackingStorage the XString releases its storage as well.
         */
        public final void clearConversationId(boolean freeBackingStorage) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            if (!hasConversationId()) {
                return;
            }

            // The value's size is subtracted before the XString is cleared, because the size can
            // only be read while the value is still there.
            _serializedLength -= (_usrConversationId.serializedLength() + 6);
            _usrConversationId.clear(freeBackingStorage);

            _fieldBitmask[0] &= ~1L;
            _dirty = true;
        }

        public final void clearConversationId() {
            clearConversationId(false);
        }

        /**
         * Holds role, with presence bit 2 in _fieldBitmask.
         */
        private XString _usrRole = XString.create();

        public final boolean hasRole() {
            return (_fieldBitmask[0] & 2L) != 0L;
        }

        /**
         * Returns the live XString, or null when role is absent or null-valued.
         */
        public final XString getRole() {
            return hasRole() && !_usrRole.isNull() ? _usrRole : null;
        }

        public final void getRoleTo(XString val) {
            if (hasRole() && !_usrRole.isNull()) {
                _usrRole.getTo(val);
            }
            else {
                val.clear();
            }
        }

        /**
         * Same length bookkeeping as setConversationIdFrom, using presence bit 2.
         */
        public final void setRoleFrom(java.lang.String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            if (val == null) {
                clearRole();
                return;
            }

            int nbytes1 = _usrRole.serializedLength();
            _usrRole.setFrom(val);

            int nbytes2 = _usrRole.serializedLength();
            if (hasRole()) {
                _serializedLength += (nbytes2 - nbytes1);
            }
            else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 2L;
            }

            _dirty = true;
        }

        public final void setRoleFrom(java.lang.CharSequence val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            if (val == null) {
                clearRole();
                return;
            }

            int nbytes1 = _usrRole.serializedLength();
            _usrRole.setFrom(val);

            int nbytes2 = _usrRole.serializedLength();
            if (hasRole()) {
                _serializedLength += (nbytes2 - nbytes1);
            }
            else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 2L;
            }

            _dirty = true;
        }

        /**
         * Always sets role, since a long cannot be null.
         */
        public final void setRoleFrom(long val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            int nbytes1 = _usrRole.serializedLength();
            _usrRole.setFrom(val);

            int nbytes2 = _usrRole.serializedLength();
            if (hasRole()) {
                _serializedLength += (nbytes2 - nbytes1);
            }
            else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 2L;
            }

            _dirty = true;
        }

        public final void setRoleFrom(byte[] val, int offset, int len) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            if (val == null) {
                clearRole();
                return;
            }

            int nbytes1 = _usrRole.serializedLength();
            _usrRole.setFrom(val, offset, len);

            int nbytes2 = _usrRole.serializedLength();
            if (hasRole()) {
                _serializedLength += (nbytes2 - nbytes1);
            }
            else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 2L;
            }

            _dirty = true;
        }

        public final void setRoleFrom(XString val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            if (val == null || val.isNull()) {
                clearRole();
                return;
            }

            int nbytes1 = _usrRole.serializedLength();
            _usrRole.setFrom(val);

            int nbytes2 = _usrRole.serializedLength();
            if (hasRole()) {
                _serializedLength += (nbytes2 - nbytes1);
            }
            else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 2L;
            }

            _dirty = true;
        }

        /**
         * Copies role out of the source buffer into the held XString.
         */
        public final void setRoleFrom(XStringDeserializer val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            if (val == null) {
                clearRole();
                return;
            }

            int nbytes1 = _usrRole.serializedLength();
            val.getTo(_usrRole);

            int nbytes2 = _usrRole.serializedLength();
            if (hasRole()) {
                _serializedLength += (nbytes2 - nbytes1);
            }
            else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 2L;
            }

            _dirty = true;
        }

        /**
         * Subtracts role's size plus its 6 header bytes, then drops bit 2.
         */
        public final void clearRole(boolean freeBackingStorage) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            if (!hasRole()) {
                return;
            }

            _serializedLength -= (_usrRole.serializedLength() + 6);
            _usrRole.clear(freeBackingStorage);

            _fieldBitmask[0] &= ~2L;
            _dirty = true;
        }

        public final void clearRole() {
            clearRole(false);
        }

        /**
         * Holds messageText, with presence bit 4 in _fieldBitmask.
         */
        private XString _usrMessageText = XString.create();

        public final boolean hasMessageText() {
            return (_fieldBitmask[0] & 4L) != 0L;
        }

        public final XString getMessageText() {
            return hasMessageText() && !_usrMessageText.isNull() ? _usrMessageText : null;
        }

        public final void getMessageTextTo(XString val) {
            if (hasMessageText() && !_usrMessageText.isNull()) {
                _usrMessageText.getTo(val);
            }
            else {
                val.clear();
            }
        }

        /**
         * Same length bookkeeping as setConversationIdFrom, using presence bit 4.
         */
        public final void setMessageTextFrom(java.lang.String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            if (val == null) {
                clearMessageText();
                return;
            }

            int nbytes1 = _usrMessageText.serializedLength();
            _usrMessageText.setFrom(val);

            int nbytes2 = _usrMessageText.serializedLength();
            if (hasMessageText()) {
                _serializedLength += (nbytes2 - nbytes1);
            }
            else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 4L;
            }

            _dirty = true;
        }

        public final void setMessageTextFrom(java.lang.CharSequence val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            if (val == null) {
                clearMessageText();
                return;
            }

            int nbytes1 = _usrMessageText.serializedLength();
            _usrMessageText.setFrom(val);

            int nbytes2 = _usrMessageText.serializedLength();
            if (hasMessageText()) {
                _serializedLength += (nbytes2 - nbytes1);
            }
            else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 4L;
            }

            _dirty = true;
        }

        /**
         * Always sets messageText, since a long cannot be null.
         */
        public final void setMessageTextFrom(long val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            int nbytes1 = _usrMessageText.serializedLength();
            _usrMessageText.setFrom(val);

            int nbytes2 = _usrMessageText.serializedLength();
            if (hasMessageText()) {
                _serializedLength += (nbytes2 - nbytes1);
            }
            else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 4L;
            }

            _dirty = true;
        }

        public final void setMessageTextFrom(byte[] val, int offset, int len) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            if (val == null) {
                clearMessageText();
                return;
            }

            int nbytes1 = _usrMessageText.serializedLength();
            _usrMessageText.setFrom(val, offset, len);

            int nbytes2 = _usrMessageText.serializedLength();
            if (hasMessageText()) {
                _serializedLength += (nbytes2 - nbytes1);
            }
            else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 4L;
            }

            _dirty = true;
        }

        public final void setMessageTextFrom(XString val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            if (val == null || val.isNull()) {
                clearMessageText();
                return;
            }

            int nbytes1 = _usrMessageText.serializedLength();
            _usrMessageText.setFrom(val);

            int nbytes2 = _usrMessageText.serializedLength();
            if (hasMessageText()) {
                _serializedLength += (nbytes2 - nbytes1);
            }
            else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 4L;
            }

            _dirty = true;
        }

        /**
         * Copies messageText out of the source buffer into the held XString.
         */
        public final void setMessageTextFrom(XStringDeserializer val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            if (val == null) {
                clearMessageText();
                return;
            }

            int nbytes1 = _usrMessageText.serializedLength();
            val.getTo(_usrMessageText);

            int nbytes2 = _usrMessageText.serializedLength();
            if (hasMessageText()) {
                _serializedLength += (nbytes2 - nbytes1);
            }
            else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 4L;
            }

            _dirty = true;
        }

        /**
         * Subtracts messageText's size plus its 6 header bytes, then drops bit 4.
         */
        public final void clearMessageText(boolean freeBackingStorage) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            if (!hasMessageText()) {
                return;
            }

            _serializedLength -= (_usrMessageText.serializedLength() + 6);
            _usrMessageText.clear(freeBackingStorage);

            _fieldBitmask[0] &= ~4L;
            _dirty = true;
        }

        public final void clearMessageText() {
            clearMessageText(false);
        }

        /**
         * Empties all three fields. With freeBackingStorage false the XStrings keep their old
         * contents but lose their presence bits, so getters report them absent and the next setter
         * overwrites them. _dirty is set because an empty Pojo no longer matches a buffer that had
         * content.
         */
        public final void clear(boolean freeBackingStorage) {
            // Read-only is dropped first because the clear methods called below throw on a
            // read-only Pojo.
            _readonly = false;

            if (freeBackingStorage) {
                clearConversationId(true);
            }

            if (freeBackingStorage) {
                clearRole(true);
            }

            if (freeBackingStorage) {
                clearMessageText(true);
            }

            // Zeroing the bits and the total together keeps the invariant that the total covers
            // only present fields.
            _fieldBitmask[0] = 0L;
            _serializedLength = 0;
            _dirty = true;
        }

        /**
         * Frees XString storage only when the freeBackingStorageOnClear setting is on.
         */
        public final void clear() {
            clear(_freeBackingStorageOnClear);
        }
    }

    // Finds conversationId in a serialized buffer without building a Pojo. It copies the first
    // occurrence into _value and stops the scan, so later fields are never visited.
    private static final class ConversationIdDeserializer
        extends
            Deserializer.AbstractCallbackImpl {

        private final static byte FLG_WASRUN = 0x0001;
        private final static byte FLG_WASSET = 0x0002;

        private final XString _value = XString.create();

        private Deserializer _deserializer;

        private byte _flags;

        ConversationIdDeserializer() {
        }

        private final void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet() {
            _flags |= FLG_WASSET;
        }

        /**
         * The flags are reset before each scan, so wasSet reports only this run.
         */
        final void run(final Deserializer deserializer) {
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        /**
         * Copies the value before stopping, because the view it receives is reused for the next
         * field.
         */
        @Override
        public final void handleConversationId(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();

        }
    }

    // Reads and writes conversationId by name for queries and reflection. Reads use the Pojo when
    // it is initialized and otherwise scan the serialized buffer, which avoids decoding every
    // field. Writes always go through the entity setters.
    private final static RogNonTransactionalField<StoreMessageRequest, String> _conversationIdReflector = new RogNonTransactionalField<StoreMessageRequest, String>("conversationId", StoreMessageRequest.class, "conversationId", String.class, null) {
        private final static long serialVersionUID = 1L;
        // One field deserializer per thread, because its _value carries the result from
        // resolveFieldValue to getResolvedFieldValue.
        private final ThreadLocal<ConversationIdDeserializer> _fieldDeserializer = new ThreadLocal<ConversationIdDeserializer>();

        private final ConversationIdDeserializer getFieldDeserializer() {
            ConversationIdDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                 _fieldDeserializer.set(fieldDeserializer = new ConversationIdDeserializer());
            }

            return fieldDeserializer;
        }

        // deserializer(true) creates an empty buffer when there is none, so an entity with no data
        // scans nothing and reports the field absent. The entity's deserializer is released in
        // finally, even if the scan throws.
        private final boolean resolveFieldValue(StoreMessageRequest node) {
            if (node.hasPojo()) {
                return node.hasConversationId();
            }

            Deserializer entityDeserializer = node.deserializer(true);
            try {
                ConversationIdDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            }
            finally {
                node.disposeDeserializer();
            }
        }

        // Valid only right after resolveFieldValue on the same thread and the same node. On the
        // buffer path it returns the thread's shared _value, which the next scan overwrites.
        private final XString getResolvedFieldValue(StoreMessageRequest node) {
            if (node.hasPojo()) {
                return node.getConversationIdUnsafe();
            }

            return getFieldDeserializer()._value;
        }

        // Null clears the field, matching the setter's own rule for null.
        @Override
        public final void setValue(StoreMessageRequest node, String value) {
            if (value == null) {
                node.clearConversationId();
            }
            else {
                node.setConversationId(value);
            }
        }

        @Override
        public final boolean hasValue(StoreMessageRequest node) {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(StoreMessageRequest node) {
            // Resolves first, so an absent field yields null rather than an earlier thread value.
            XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        // Appends the XString directly and returns whether the field was present.
        @Override
        public final boolean appendValueTo(StoreMessageRequest node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }

            return false;
        }
    };

    // Same first-match scan as ConversationIdDeserializer, for role.
    private final static class RoleDeserializer
        extends
            Deserializer.AbstractCallbackImpl {

        private final static byte FLG_WASRUN = 0x0001;
        private final static byte FLG_WASSET = 0x0002;

        private final XString _value = XString.create();

        private Deserializer _deserializer;

        private byte _flags;

        RoleDeserializer() {
        }

        private final void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet() {
            _flags |= FLG_WASSET;
        }

        final void run(final Deserializer deserializer) {
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        @Override
        public final void handleRole(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();

        }
    }

    // Reflector for role, with the same Pojo-or-buffer resolution as the conversationId reflector.
    private final static RogNonTransactionalField<StoreMessageRequest, String> _roleReflector = new RogNonTransactionalField<StoreMessageRequest, String>("role", StoreMessageRequest.class, "role", String.class, null) {
        private final static long serialVersionUID = 1L;
        private final ThreadLocal<RoleDeserializer> _fieldDeserializer = new ThreadLocal<RoleDeserializer>();

        private final RoleDeserializer getFieldDeserializer() {
            RoleDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                 _fieldDeserializer.set(fieldDeserializer = new RoleDeserializer());
            }

            return fieldDeserializer;
        }

        // Uses the Pojo when it is initialized. Otherwise it scans the buffer once and always
        // releases the entity's deserializer.
        private final boolean resolveFieldValue(StoreMessageRequest node) {
            if (node.hasPojo()) {
                return node.hasRole();
            }

            Deserializer entityDeserializer = node.deserializer(true);
            try {
                RoleDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            }
            finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(StoreMessageRequest node) {
            if (node.hasPojo()) {
                return node.getRoleUnsafe();
            }

            return getFieldDeserializer()._value;
        }

        @Override
        public final void setValue(StoreMessageRequest node, String value) {
            if (value == null) {
                node.clearRole();
            }
            else {
                node.setRole(value);
            }
        }

        @Override
        public final boolean hasValue(StoreMessageRequest node) {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(StoreMessageRequest node) {
            XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(StoreMessageRequest node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }

            return false;
        }
    };

    // Same first-match scan as ConversationIdDeserializer, for messageText.
    private final static class MessageTextDeserializer
        extends
            Deserializer.AbstractCallbackImpl {

        private final static byte FLG_WASRUN = 0x0001;
        private final static byte FLG_WASSET = 0x0002;

        private final XString _value = XString.create();

        private Deserializer _deserializer;

        private byte _flags;

        MessageTextDeserializer() {
        }

        private final void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet() {
            _flags |= FLG_WASSET;
        }

        final void run(final Deserializer deserializer) {
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        @Override
        public final void handleMessageText(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();

        }
    }

    // Reflector for messageText, with the same Pojo-or-buffer resolution as the conversationId
    // reflector.
    private final static RogNonTransactionalField<StoreMessageRequest, String> _messageTextReflector = new RogNonTransactionalField<StoreMessageRequest, String>("messageText", StoreMessageRequest.class, "messageText", String.class, null) {
        private final static long serialVersionUID = 1L;
        private final ThreadLocal<MessageTextDeserializer> _fieldDeserializer = new ThreadLocal<MessageTextDeserializer>();

        private final MessageTextDeserializer getFieldDeserializer() {
            MessageTextDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                 _fieldDeserializer.set(fieldDeserializer = new MessageTextDeserializer());
            }

            return fieldDeserializer;
        }

        // Uses the Pojo when it is initialized. Otherwise it scans the buffer once and always
        // releases the entity's deserializer.
        private final boolean resolveFieldValue(StoreMessageRequest node) {
            if (node.hasPojo()) {
                return node.hasMessageText();
            }

            Deserializer entityDeserializer = node.deserializer(true);
            try {
                MessageTextDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            }
            finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(StoreMessageRequest node) {
            if (node.hasPojo()) {
                return node.getMessageTextUnsafe();
            }

            return getFieldDeserializer()._value;
        }

        @Override
        public final void setValue(StoreMessageRequest node, String value) {
            if (value == null) {
                node.clearMessageText();
            }
            else {
                node.setMessageText(value);
            }
        }

        @Override
        public final boolean hasValue(StoreMessageRequest node) {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(StoreMessageRequest node) {
            XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(StoreMessageRequest node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }

            return false;
        }
    };

    // Maps field names to reflectors. Each field is registered twice, capitalized and as declared.
    // The initial capacity of 3 is only a hint, and the map grows to hold the six keys.
    private final static HashMap<String, IRogFieldReflector<StoreMessageRequest, ?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<StoreMessageRequest, ?>>(3);

    // Both values are read once from Config in the static block. They supply the defaults for
    // clear, reset, init and Pojo.clear.
    private final static boolean _conserveMemory;
    private final static boolean _freeBackingStorageOnClear;

    // Decides which representation survives conserveMemory and whether pojo() drops the serialized
    // buffer.
    private final static AdmRuntime.DataStoragePolicy _storagePolicy;
    private final static MemoryStats _memstats;

    private final static StoreMessageRequestPoolFactory _storeMessageRequestFactory;
    private final static StoreMessageRequestPojoPoolFactory _storeMessageRequestPojoFactory;
    private final static StoreMessageRequestSerializerPoolFactory _storeMessageRequestSerializerFactory;
    private final static StoreMessageRequestDeserializerPoolFactory _storeMessageRequestDeserializerFactory;

    // Process-wide pools, created as threaded pools in the static block and shared by all
    // instances.
    final static UtlPool<StoreMessageRequest> _entityPool;
    final static UtlPool<Pojo> _entityPojoPool;
    final static UtlPool<Serializer> _entitySerializerPool;
    final static UtlPool<Deserializer> _entityDeserializerPool;

    // The pool this entity returns to when its count reaches 0. With null, dispose only reports
    // the count.
    private UtlPool<StoreMessageRequest> _pool;

    // The buffer may have more capacity than _serializedBufferLength. Only the first
    // _serializedBufferLength bytes are content.
    private IOBuffer _serializedBuffer;
    private int _serializedBufferLength;

    // Each of these is borrowed lazily from its pool and handed back by the matching dispose
    // method.
    private Serializer _serializer;
    private Deserializer _deserializer;
    private Pojo _pojo;
    static {
        ((HashMap) _fieldReflectors).put("ConversationId", _conversationIdReflector);
        ((HashMap) _fieldReflectors).put("conversationId", _conversationIdReflector);
        ((HashMap) _fieldReflectors).put("Role", _roleReflector);
        ((HashMap) _fieldReflectors).put("role", _roleReflector);
        ((HashMap) _fieldReflectors).put("MessageText", _messageTextReflector);
        ((HashMap) _fieldReflectors).put("messageText", _messageTextReflector);
        _conserveMemory = Config.conserveMemory();
        // Looks up the per-class key first, falling back to the global key, which in turn falls
        // back to the conserve-memory setting.
        _freeBackingStorageOnClear = Config.getValue("nv.tuning.memory." + StoreMessageRequest.class.getName() + ".freeBackingStorageOnClear", Config.getValue("nv.tuning.memory.freeBackingStorageOnClear", _conserveMemory));
        _storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(StoreMessageRequest.class);
        _memstats = MemoryStats.getInstance();
        _storeMessageRequestFactory = new StoreMessageRequestPoolFactory();
        _storeMessageRequestPojoFactory = new StoreMessageRequestPojoPoolFactory();
        _storeMessageRequestSerializerFactory = new StoreMessageRequestSerializerPoolFactory();
        _storeMessageRequestDeserializerFactory = new StoreMessageRequestDeserializerPoolFactory();
        // Each pool gets a name, a factory, pool parameters that AdmRuntime adjusts for the class,
        // and an eviction receiver that clears and counts discarded items.
        _entityPool = UtlPool.create("quark.entity", "StoreMessageRequestQuarkEntity.3.3", _storeMessageRequestFactory, AdmRuntime.configurePoolParams(StoreMessageRequest.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new StoreMessageRequestPoolEvictedItemReceiver());
        _entityPojoPool = UtlPool.create("quark.entity.pojo", "StoreMessageRequestQuarkEntityPojo.3.3", _storeMessageRequestPojoFactory, AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new StoreMessageRequestPojoPoolEvictedItemReceiver());
        _entitySerializerPool = UtlPool.create("quark.entity.serializer", "StoreMessageRequestQuarkEntitySerializer.3.3", _storeMessageRequestSerializerFactory, AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new StoreMessageRequestSerializerPoolEvictedItemReceiver());
        _entityDeserializerPool = UtlPool.create("quark.entity.deserializer", "StoreMessageRequestQuarkEntityDeserializer.3.3", _storeMessageRequestDeserializerFactory, AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new StoreMessageRequestDeserializerPoolEvictedItemReceiver());
    }

    // Package-private, so entities are built through the pool factory. The three shorts repeat
    // vfid, ofid and typeId from the factory annotation. The allocation is counted as new, not
    // reused.
    StoreMessageRequest(UUID id) {
        super((short) -3, (short) -3, (short) 3, id, false);
        setMessageReflector(this);
        setMessage(6, this);

        _memstats.onEntityAllocated(StoreMessageRequest.class, MemoryStats.EntityType.Message, false);
    }

    // Obtains an instance through MessageFactory rather than the constructor.
    public static StoreMessageRequest create() {
        return MessageFactory.createStoreMessageRequest();
    }

    public static StoreMessageRequest create(UUID id) {
        return MessageFactory.createStoreMessageRequest(id);
    }

    // Joins the hex form of the two 3s with a dash, giving "3-3".
    public final static XString getGlobalTypeString() {
        return XString.create(Integer.toHexString(3) + '-' + Integer.toHexString(3));
    }

    // Makes sure the buffer can hold at least len bytes, reusing it when it is already large
    // enough. MemoryStats is told about a change only when capacity actually grew; for example,
    // growing from 1024 to 2048 reports 1024 disposed and 2048 allocated.
    private final IOBuffer serializedBuffer(int len) {
        IOBuffer oldBuffer = _serializedBuffer;
        int oldCapacity = oldBuffer != null ? oldBuffer.getCapacity() : 0;

        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, len, false);

        int newCapacity = _serializedBuffer.getCapacity();
        // With no earlier buffer, oldCapacity is 0, so the first allocation is always reported.
        if (newCapacity > oldCapacity) {
            if (oldBuffer != null) {
                _memstats.onEntityDataDisposed(StoreMessageRequest.class, MemoryStats.EntityType.Message, oldCapacity, true);
            }

            _memstats.onEntityDataAllocated(StoreMessageRequest.class, MemoryStats.EntityType.Message, newCapacity);
        }

        return _serializedBuffer;
    }

    public final boolean hasSerializedBuffer() {
        return _serializedBuffer != null;
    }

    @JsonIgnore
    public final IOBuffer getSerializedBuffer() {
        return _serializedBuffer;
    }

    @JsonIgnore
    public final int getSerializedBufferCapacity() {
        return hasSerializedBuffer() ? _serializedBuffer.getCapacity() : 0;
    }

    final void setSerializedBufferLength(int val) {
        _serializedBufferLength = val;
    }

    @JsonIgnore
    public final int getSerializedBufferLength() {
        return _serializedBufferLength;
    }

    // Returns this entity's serializer aimed at its own buffer from offset 0, so it overwrites
    // earlier content. length is the minimum capacity up front. With autoResizeTargetBuffer the
    // entity acts as the sizer and grows the buffer during writes; without it, the writes must fit
    // in length.
    public final Serializer serializer(int length, boolean autoResizeTargetBuffer) {
        if (_serializer == null) {
            _serializer = Serializer.create();
        }

        serializedBuffer(length);

        // The entity passes itself because it implements AdmRuntime.BufferSizer through
        // ensureCapacity below.
        _serializer.setSizer(autoResizeTargetBuffer ? this : null);

        return _serializer.init(this);
    }

    public final Serializer serializer(int minimumLength) {
        return serializer(minimumLength, true);
    }

    // Defaults to 1024 bytes with growth turned on.
    public final Serializer serializer() {
        return serializer(1024, true);
    }

    // Growth rule used by the serializer. Nothing changes while the requested capacity fits within
    // the buffer's length. Otherwise the buffer grows to exactly the request when its capacity
    // already covers it, else to the larger of the request and double the current capacity. For
    // example, a 1024-byte buffer asked for 1500 grows to 2048, and asked for 3000 grows to 3000.
    @Override
    public final long ensureCapacity(long addr, int capacity) {
        if (capacity <= _serializedBuffer.getLength()) {
            return addr;
        }

        // Doubling keeps repeated small appends from reallocating on every field.
        int newLength = capacity <= _serializedBuffer.getCapacity() ? capacity : Math.max(capacity, _serializedBuffer.getCapacity() * 2);
        return (_serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true)).getNativeAddress();
    }

    // Returns the entity's deserializer over bytes [0, _serializedBufferLength) of its buffer.
    // With createBuffer true an empty buffer is created when none exists, so the scan finds no
    // fields. With false a missing buffer throws.
    public final Deserializer deserializer(boolean createBuffer) {
        if (!hasSerializedBuffer() && createBuffer) {
            serializedBuffer(0);
        }

        if (!hasSerializedBuffer()) {
            throw new IllegalStateException("no backing serialized buffer");
        }

        if (_deserializer == null) {
            _deserializer = Deserializer.create();
        }

        // Only the valid length is scanned, never the spare capacity.
        return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
    }

    public final Deserializer deserializer() {
        return deserializer(false);
    }

    // Only an initialized Pojo counts. A Pojo that was reset but not yet reloaded does not.
    public final boolean hasPojo() {
        return _pojo != null && _pojo.isInitialized();
    }

    // True when the Pojo holds edits that the buffer lacks, which is the case sync acts on.
    public final boolean hasDirtyPojo() {
        return hasPojo() && _pojo.isDirty();
    }

    // Returns the Pojo, building it on first use and decoding the buffer into it when it is not
    // initialized. With onlyPojos, the serialized buffer is dropped through
    // conserveMemory(OnlyPojo) once the Pojo is ready.
    public final Pojo pojo(boolean onlyPojos) {
        if (_pojo == null) {
            if (_storagePolicy != AdmRuntime.DataStoragePolicy.SerializedAndPojo) {
                recordAsDirty();
            }
            _pojo = Pojo.create();
        }

        if (onlyPojos) {
            _pojo.setOnlyPojos();
        }
        else {
            _pojo.clearOnlyPojos();
        }

        // A freshly decoded Pojo is marked clean because it equals the buffer. With no buffer it
        // starts out empty and initialized.
        if (!_pojo.isInitialized()) {
            if (hasSerializedBuffer()) {
                _pojo.deserialize(deserializer());
                _pojo.clearDirty(); // fresh from serialized
            }
            else { // Nothing what so ever - set it to initialised
                _pojo.setInitialized();
            }

            // Read-only is applied only after decoding, because decoding uses setters that throw
            // on a read-only Pojo.
            if (super.readOnly) {
                _pojo.setAsReadOnly();
            }
        }

        // conserveMemory(OnlyPojo) calls pojo(false), which does not come back here, so there is
        // no recursion.
        if (onlyPojos) {
            conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);
        }

        return _pojo;
    }

    // Under OnlyPojo and SerializedOrPojo every accessor call drops the serialized buffer once the
    // Pojo is ready. Under the other policies both forms are kept.
    public final Pojo pojo() {
        return pojo(_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo || _storagePolicy == AdmRuntime.DataStoragePolicy.SerializedOrPojo);
    }

    // Disposes the buffer, including one adopted through wrap, and reports its capacity as freed.
    // The length drops to 0 so that later reads see no data.
    public final void disposeSerializedBuffer() {
        if (hasSerializedBuffer()) {
            int capacity = _serializedBuffer.getCapacity();
            _serializedBuffer.dispose();

            _memstats.onEntityDataDisposed(StoreMessageRequest.class, MemoryStats.EntityType.Message, capacity, true);

            _serializedBuffer = null;
            _serializedBufferLength = 0;
        }
    }

    // Returns the cached serializer to its pool. The next serializer() call takes a new one.
    public final void disposeSerializer() {
        if (_serializer != null) {
            _serializer.dispose();
            _serializer = null;
        }
    }

    public final void disposeDeserializer() {
        if (_deserializer != null) {
            _deserializer.dispose();
            _deserializer = null;
        }
    }

    // With sync true, pending Pojo edits are written to the buffer before the Pojo goes back to
    // its pool. With false those edits are lost.
    public final void disposePojo(boolean sync) {
        if (sync) {
            sync();
        }

        if (_pojo != null) {
            _pojo.dispose();
            _pojo = null;
        }
    }

    public final void disposePojo() {
        disposePojo(false);
    }

    @SuppressWarnings("incomplete-switch")
    private final void conserveMemory(AdmRuntime.DataStoragePolicy policy) {
        switch (policy) {
            case OnlySerialized :
                sync();
                disposeSerializer();
                disposeDeserializer();
                disposePojo(false);
                break;
            case OnlyPojo :
                disposeSerializer();
                disposeDeserializer();
                if (_pojo == null || !_pojo.isInitialized()) {
                    // Loading must come before the buffer is disposed, since the Pojo is decoded
                    // from that buffer.
                    pojo(false);
                }
                disposeSerializedBuffer();
                // Forcing dirty makes the next sync rebuild the bytes from the Pojo, because no
                // buffer is left.
                _pojo.forceDirty();
                break;
            case SerializedOrPojo :
                disposeSerializer();
                disposeDeserializer();
                if (_pojo != null && _pojo.isInitialized()) {
                    disposeSerializedBuffer();
                    _pojo.forceDirty();
                }
                break;
        }
    }

    // With disposeMembers, the Pojo and the buffer are released. Without it, the Pojo is reset for
    // reuse and the buffer keeps its capacity with length 0. Read-only is lifted either way.
    public final void clear(boolean disposeMembers, boolean freeBackingStorage) {
        if (_pojo != null) {
            if (disposeMembers) {
                _pojo.clear(freeBackingStorage);
                disposePojo(false);
            }
            else {
                _pojo.reset(freeBackingStorage);
            }
        }

        // Keeping the buffer avoids reallocating it for the next message when members are not
        // being disposed.
        if (disposeMembers) {
            disposeSerializedBuffer();
        }
        else {
            _serializedBufferLength = 0;
        }

        super.readOnly = false;
    }

    public final void clear(boolean disposeMembers) {
        clear(disposeMembers, _freeBackingStorageOnClear);
    }

    // Uses the process-wide defaults for both choices.
    public final void clear() {
        clear(_conserveMemory, _freeBackingStorageOnClear);
    }

    // Like clear, but with disposeMembers it also releases the cached serializer and deserializer.
    public final void reset(boolean disposeMembers, boolean freeBackingStorage) {
        clear(disposeMembers, freeBackingStorage);

        if (disposeMembers) {
            disposeSerializer();
            disposeDeserializer();
        }
    }

    public final void reset(boolean disposeMembers) {
        reset(disposeMembers, _conserveMemory);
    }

    public final void reset() {
        reset(_conserveMemory, _conserveMemory);
    }

    // Writes this entity with the shared MessageFactory mapper and decodes the output as UTF-8.
    // Runtime exceptions pass through unchanged, and checked ones are wrapped.
    public final String serializeToRawJson() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            MessageFactory.mapper.writeValue(baos, this);
            return new String(baos.toByteArray(), "utf-8");
        }
        catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new RuntimeException(e);
        }
    }

    // Appends this entity's bytes to another serializer after sync has made the buffer current.
    // Returns the number of bytes appended.
    public final int serializeTo(Serializer serializer) {
        sync();

        if (hasSerializedBuffer()) {
            serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
        }

        return _serializedBufferLength;
    }

    // Updates this entity in place from JSON through its annotated setters, so fields missing from
    // the JSON keep their current values. Under OnlyPojo the buffer is dropped afterwards. Any
    // failure is wrapped in a RuntimeException.
    public final StoreMessageRequest deserializeFromRawJson(String json) {
        try {
            MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);

            if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
                pojo(true);
            }

            return this;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Copies the deserializer's whole byte range into this entity's own buffer, growing it as
    // needed, so the source memory may be reused afterwards.
    public final StoreMessageRequest deserializeFrom(com.prilavia.docchat.api.messages.StoreMessageRequest.Deserializer deserializer) {
        if (!deserializer.isInitialized()) {
            throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
        }

        // Resetting the Pojo makes it reload lazily from the new bytes instead of keeping the old
        // values.
        if (_pojo != null) {
            _pojo.reset();
        }

        _serializedBufferLength = 0;

        if (deserializer != null) {
            // The assignment inside the call sets the length before serializedBuffer sizes the
            // buffer from it.
            deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
        }

        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }

        return this;
    }

    // sync makes the source's buffer match any Pojo edits before its bytes are copied.
    public final StoreMessageRequest deserializeFrom(StoreMessageRequest val) {
        val.sync();
        return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
    }

    // Adopts buffer as this entity's storage without copying it. Any buffer held before is
    // disposed first. From then on this entity disposes buffer on disposeSerializedBuffer or on
    // clear with disposeMembers.
    public final StoreMessageRequest wrap(IOBuffer buffer, int len) {
        if (_pojo != null) {
            _pojo.reset();
        }

        disposeSerializedBuffer();
        _serializedBuffer = buffer;
        _serializedBufferLength = len;

        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }

        return this;
    }

    // Fills copy with a byte copy of this entity plus whatever copyCopyableFieldsToCopy transfers.
    // The sync that makes the bytes current can rebuild this entity's buffer under OnlyPojo, so
    // pojo(true) at the end drops it again.
    @Override
    public final void copyInto(StoreMessageRequest copy) {
        copy.clear();

        sync();

        if (hasSerializedBuffer()) {
            copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
        }

        copyCopyableFieldsToCopy(copy);

        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
    }

    // Makes the buffer current. Without a dirty Pojo, an empty buffer is created when none exists,
    // so callers can count on one being there.
    public final void sync() {
        if (hasDirtyPojo()) {
            // The buffer is sized from the Pojo's running total with auto-resize off, so that
            // total must equal exactly what serialize writes.
            _serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
            _pojo.clearDirty();
        }
        else if (!hasSerializedBuffer()) {
            // Later serializeTo methods and the field reflectors read the buffer directly, so it
            // must exist even when empty.
            serializedBuffer(0); // serialized buffer must exist
        }
    }

    // Allocates exactly the serialized length.
    public final byte[] serializeToByteArray() {
        sync();
        byte[] array = new byte[_serializedBufferLength];
        serializeTo(array, 0);
        return array;
    }

    public final int serializeTo(byte[] array, int offset) {
        sync();

        // Checks the space first. A short array throws and nothing is written.
        if (_serializedBufferLength > (array.length - offset)) {
            throw new IllegalArgumentException("array too small");
        }

        if (hasSerializedBuffer()) {
            _serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
        }

        return _serializedBufferLength;
    }

    public final ByteBuffer serializeToByteBuffer() {
        sync();
        ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
        serializeTo(buffer);
        return buffer;
    }

    // Throws when the bytes do not fit between the position and the capacity. The limit is set to
    // position plus length.
    public final int serializeTo(ByteBuffer buffer) {
        sync();

        if (_serializedBufferLength > buffer.capacity() - buffer.position()) {
            throw new IllegalArgumentException("buffer too small");
        }

        // The limit marks the end of the copied bytes for whoever reads the buffer next.
        buffer.limit(buffer.position() + _serializedBufferLength);

        if (hasSerializedBuffer()) {
            _serializedBuffer.getTo(0, buffer, _serializedBufferLength);
        }

        return _serializedBufferLength;
    }

    // Allocates an IOBuffer of exactly the serialized length and copies into it.
    public final IOBuffer serializeToIOBuffer(boolean useNative) {
        sync();

        IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
        serializeTo(buffer, 0);
        return buffer;
    }

    public final int serializeTo(IOBuffer buffer, int offset) {
        sync();

        if (_serializedBufferLength > buffer.getLength() - offset) {
            throw new IllegalArgumentException("buffer too small");
        }

        if (hasSerializedBuffer()) {
            _serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
        }

        return _serializedBufferLength;
    }

    // Extends the elastic buffer to offset plus length first, then writes at its backing buffer's
    // offset plus offset.
    public final int serializeTo(IOElasticBuffer buffer, int offset) {
        sync();

        buffer.setLength(offset + _serializedBufferLength);
        return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
    }

    // Creates a packet through PktFactory and fills its body with the serialized bytes.
    public final PktPacket serializeToPacket() {
        PktPacket packet = PktFactory.getInstance().createPacket(257);
        serializeTo(packet);
        return packet;
    }

    // Hands the bytes to the packet body's deserialize and returns the byte count.
    public final int serializeTo(PktPacket packet) {
        sync();

        if (hasSerializedBuffer()) {
            packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
        }

        return _serializedBufferLength;
    }

    // Copies to raw memory without a bounds check. The caller must provide at least
    // getSerializedBufferLength bytes from offset.
    public final int serializeTo(long addr, int offset) {
        sync();

        if (hasSerializedBuffer()) {
            _serializedBuffer.getTo(0, addr, offset, _serializedBufferLength);
        }

        return _serializedBufferLength;
    }

    public final String serializeToJson() {
        return serializeToRawJson();
    }

    @Override
    public final StoreMessageRequest deserializeFromByteArray(byte[] array) {
        return deserializeFrom(array, 0, array.length);
    }

    // Copies len bytes from array at offset into this entity's buffer and resets any Pojo so it
    // reloads from them.
    @Override
    public final StoreMessageRequest deserializeFrom(byte[] array, int offset, int len) {
        if (_pojo != null) {
            _pojo.reset();
        }

        // A null array leaves the old bytes in place but sets the length to 0, so the entity reads
        // as empty.
        _serializedBufferLength = array != null ? len : 0;

        if (array != null) {
            serializedBuffer(len).putFrom(0, array, offset, len);
        }

        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }

        return this;
    }

    @Override
    public final StoreMessageRequest deserializeFromByteBuffer(ByteBuffer buffer) {
        return deserializeFrom(buffer);
    }

    // Copies the remaining bytes starting at the buffer's position. A null buffer makes the entity
    // empty.
    @Override
    public final StoreMessageRequest deserializeFrom(ByteBuffer buffer) {
        if (_pojo != null) {
            _pojo.reset();
        }

        _serializedBufferLength = buffer != null ? buffer.remaining() : 0;

        if (buffer != null) {
            serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength);
        }

        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }

        return this;
    }

    @Override
    public final StoreMessageRequest deserializeFrom(IOBuffer buffer, int offset, int len) {
        if (_pojo != null) {
            _pojo.reset();
        }

        _serializedBufferLength = buffer != null ? len : 0;

        if (buffer != null) {
            serializedBuffer(len).putFrom(0, buffer, offset, len);
        }

        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }

        return this;
    }

    @Override
    public final StoreMessageRequest deserializeFrom(IOElasticBuffer buffer, int offset, int len) {
        return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
    }

    @Override
    public final StoreMessageRequest deserializeFromPacket(PktPacket packet) {
        return deserializeFrom(packet);
    }

    // Copies the packet body into this entity. Any exception is wrapped in a RuntimeException.
    @Override
    public final StoreMessageRequest deserializeFrom(PktPacket packet) {
        try {
            IOElasticBuffer buffer = packet.getBody().getBuffer();
            return deserializeFrom(buffer, 0, buffer.getLength());
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        finally {
            // The packet is disposed in every case, including failure, so the caller must not use
            // it afterwards.
            packet.dispose();
        }
    }

    // There is no null case here: len bytes at addr plus offset are always copied.
    @Override
    public final StoreMessageRequest deserializeFrom(long addr, int offset, int len) {
        if (_pojo != null) {
            _pojo.reset();
        }

        _serializedBufferLength = len;
        serializedBuffer(len).putFrom(0, addr, offset, len);

        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }

        return this;
    }

    @Override
    public final StoreMessageRequest deserializeFromJson(String json) {
        deserializeFromRawJson(json);
        return this;
    }

    protected final boolean isPooled() {
        return false;
    }

    // Creates a new entity through create() and copies this one into it.
    @Override
    public final StoreMessageRequest copy() {
        StoreMessageRequest copy = create();
        copyInto(copy);
        return copy;
    }

    public boolean needsSync() {
        return false;
    }

    // Known names are the six reflector keys. Any other name, including a dotted path, is checked
    // by reflection on message.
    public final boolean fieldExists(Object message, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }

        return _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);
    }

    // Reflector names are always reflectable. Otherwise the return type at name on the message
    // class must not be an array and must be an enum, a primitive, Date, Currency, String or an
    // XString type.
    public final boolean isFieldReflectable(Object message, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }

        if (_fieldReflectors.containsKey(name)) {
            return true;
        }
        else {
            // null here means the path did not resolve to a return type, and the method returns
            // false.
            Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
            if (c != null && !c.isArray()) {
                if (c.isEnum() || c.isPrimitive()) {
                    return true;
                }
                else if (c == Date.class || c == Currency.class || c == String.class || XString.class.isAssignableFrom(c)) {
                    return true;
                }
            }
        }

        return false;
    }

    // Splits on dots, so "a.b" becomes two path components.
    public final String getFieldValueAsString(Object message, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }

        return getFieldValueAsString(message, name.split("\\."));
    }

    // A single component uses the reflector map, and an unknown name gives null. Several
    // components are resolved by reflection starting from this entity.
    public final String getFieldValueAsString(Object message, String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }

        if (pathComponents.length != 1) {
            // Nested paths are resolved by reflection from this entity, and a non-null result is
            // turned into a String with String.valueOf.
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null : String.valueOf(object);
        }
        else {
            IRogFieldReflector<StoreMessageRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                Object val = reflector.getValue(this);
                if (val != null) {
                    return val.toString();
                }
            }
        }

        return null;
    }

    public final XString getFieldValueAsRawString(Object message, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }

        return getFieldValueAsRawString(message, name.split("\\."));
    }

    // Same lookup as getFieldValueAsString, but the text is wrapped in a new XString.
    public final XString getFieldValueAsRawString(Object message, String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }

        if (pathComponents.length != 1) {
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null : XString.create(object.toString());
        }
        else {
            IRogFieldReflector<StoreMessageRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                Object val = reflector.getValue(this);
                if (val != null) {
                    return XString.create(val.toString());
                }
            }
        }

        return null;
    }

    public final boolean appendFieldValueTo(Object message, String name, XString target) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }

        return appendFieldValueTo(message, name.split("\\."), target);
    }

    // A single component appends through the reflector, which passes the XString straight on
    // without building a String. Returns false when the field is absent or the name is unknown.
    public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString target) {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }

        if (pathComponents.length != 1) {
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            if (object == null) {
                return false;
            }
            else {
                target.append(object.toString());
                return true;
            }
        }
        else {
            IRogFieldReflector<StoreMessageRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                // The reflector's result says whether anything was appended.
                return reflector.appendValueTo(this, target);
            }
        }

        return false;
    }

    public final IStoreObject.EncodingType getContentEncodingType() {
        return IStoreObject.EncodingType.Quark;
    }

    public final PktPacket serialize() {
        return serializeToPacket();
    }

    @Override
    public final StoreMessageRequest deserialize(PktPacket packet) {
        return deserializeFromPacket(packet);
    }

    public final IStoreObject setFieldValue(int id, Object val) {
        return this;
    }

    // Visits each field with its String value, which is null when the field is absent.
    @SuppressWarnings("unused")
    protected final void visitFields(RogGraphVisitor visitor) {
        visitField(visitor, "conversationId", getConversationId());
        visitField(visitor, "role", getRole());
        visitField(visitor, "messageText", getMessageText());
    }

    // Also locks an existing Pojo. A Pojo loaded later gets read-only applied in pojo().
    @Override
    public final void setAsReadOnly() {
        super.setAsReadOnly();

        if (_pojo != null) {
            _pojo.setAsReadOnly();
        }
    }

    // Follows the storage policy, except that SerializedAndPojo, which keeps both forms, is
    // reduced to OnlySerialized.
    public final void saveMemory() {
        conserveMemory(_storagePolicy == AdmRuntime.DataStoragePolicy.SerializedAndPojo ? AdmRuntime.DataStoragePolicy.OnlySerialized : _storagePolicy);
    }

    // super.dispose returns the remaining count. At 0 the entity, optionally cleared with its
    // storage freed, goes back to its pool. Above 0 nothing else happens.
    public int dispose(boolean freeBackingStorage) {
        int count = super.dispose();

        // A negative count on a pooled entity means it was disposed once too often, so this throws
        // instead of putting it into the pool twice.
        if (count < 0 && _pool != null) {
            throw new IllegalStateException("attempt to dispose an already disposed entity");
        }

        if (count == 0) {
            if (freeBackingStorage) {
                clear(_conserveMemory, true);
            }

            if (_pool != null) {
                _pool.put(this);
                _memstats.onEntityDisposed(StoreMessageRequest.class, MemoryStats.EntityType.Message, true);
            }
        }

        return count;
    }

    @Override
    public int dispose() {
        return dispose(false);
    }

    // Counts the revived entity as a reused allocation.
    @Override
    public void undispose(UUID id) {
        super.undispose(id);
        _memstats.onEntityAllocated(StoreMessageRequest.class, MemoryStats.EntityType.Message, true);
    }

    // Field id 1 matches the Deserializer case and the Serializer's tag 8 shifted right by 3.
    @SuppressWarnings("static-method")
    public final static int getConversationIdFieldId() {
        return 1;
    }

    // Goes through pojo(), which may first decode the buffer and, under OnlyPojo or
    // SerializedOrPojo, drop it. Null clears the field.
    @JsonProperty("conversationId")
    @Override
    public final void setConversationId(java.lang.String val) {
        pojo().setConversationIdFrom(val);
    }

    // Returns null when the field is absent, and JSON output then leaves it out. Otherwise it
    // returns the Pojo's value as a String.
    @JsonProperty("conversationId")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Override
    public final java.lang.String getConversationId() {
        if (!hasConversationId()) {
            return null;
        }
        else {
            return pojo()._usrConversationId.getAsString();
        }
    }

    // Stores an XString only when its isImmutable is true, and a mutable one is refused with an
    // exception. A null XString, one without a value, or a null-valued one clears the field.
    @JsonIgnore
    @Override
    public final void lendConversationId(XString val) {
        if (val == null || !val.hasValue() || val.isNull()) {
            setConversationId((String) null);
        }
        else {
            if (!val.isImmutable()) {
                throw new IllegalArgumentException("value is mutable");
            }

            pojo().setConversationIdFrom(val);
        }
    }

    @JsonIgnore
    @Override
    public final void setConversationIdFrom(long val) {
        pojo().setConversationIdFrom(val);
    }

    
    // Creates the target through the factory with the argument false, then fills it, or clears it
    // when the field is absent.
    @SuppressWarnings("unchecked")
    @JsonIgnore
    @Override
    public final <T extends XString> T getConversationIdTo(IXStringFactory<T> factory) {
        T to = factory.create(false);
        pojo().getConversationIdTo(to);
        return to;
    }

    @JsonIgnore
    @Override
    public final void setConversationIdFrom(XString val) {
        pojo().setConversationIdFrom(val);
    }

    @JsonIgnore
    @Override
    public final void getConversationIdTo(XString val) {
        pojo().getConversationIdTo(val);
    }

    // Returns the Pojo's own XString, so it changes with later edits. The field reflector uses it
    // to read without copying.
    @JsonIgnore
    @Override
    public final XString getConversationIdUnsafe() {
        return pojo().getConversationId();
    }

    // Goes through pojo(), so even this check may decode the buffer.
    @Override
    public final boolean hasConversationId() {
        return pojo().hasConversationId();
    }

    @Override
    public final void clearConversationId() {
        pojo().clearConversationId();
    }

    // Field id 2 matches the Deserializer case and the Serializer's tag 16 shifted right by 3.
    @SuppressWarnings("static-method")
    public final static int getRoleFieldId() {
        return 2;
    }

    // Sets role through the Pojo. Null clears it.
    @JsonProperty("role")
    @Override
    public final void setRole(java.lang.String val) {
        pojo().setRoleFrom(val);
    }

    @JsonProperty("role")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Override
    public final java.lang.String getRole() {
        if (!hasRole()) {
            return null;
        }
        else {
            return pojo()._usrRole.getAsString();
        }
    }

    // Same immutability rule and clearing cases as lendConversationId.
    @JsonIgnore
    @Override
    public final void lendRole(XString val) {
        if (val == null || !val.hasValue() || val.isNull()) {
            setRole((String) null);
        }
        else {
            if (!val.isImmutable()) {
                throw new IllegalArgumentException("value is mutable");
            }

            pojo().setRoleFrom(val);
        }
    }

    @JsonIgnore
    @Override
    public final void setRoleFrom(long val) {
        pojo().setRoleFrom(val);
    }

    
    @SuppressWarnings("unchecked")
    @JsonIgnore
    @Override
    public final <T extends XString> T getRoleTo(IXStringFactory<T> factory) {
        T to = factory.create(false);
        pojo().getRoleTo(to);
        return to;
    }

    @JsonIgnore
    @Override
    public final void setRoleFrom(XString val) {
        pojo().setRoleFrom(val);
    }

    @JsonIgnore
    @Override
    public final void getRoleTo(XString val) {
        pojo().getRoleTo(val);
    }

    // Returns the Pojo's own role XString, or null when role is absent.
    @JsonIgnore
    @Override
    public final XString getRoleUnsafe() {
        return pojo().getRole();
    }

    @Override
    public final boolean hasRole() {
        return pojo().hasRole();
    }

    @Override
    public final void clearRole() {
        pojo().clearRole();
    }

    // Field id 3 matches the Deserializer case and the Serializer's tag 24 shifted right by 3.
    @SuppressWarnings("static-method")
    public final static int getMessageTextFieldId() {
        return 3;
    }

    @JsonProperty("messageText")
    @Override
    public final void setMessageText(java.lang.String val) {
        pojo().setMessageTextFrom(val);
    }

    @JsonProperty("messageText")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Override
    public final java.lang.String getMessageText() {
        if (!hasMessageText()) {
            return null;
        }
        else {
            return pojo()._usrMessageText.getAsString();
        }
    }

    // Same immutability rule and clearing cases as lendConversationId.
    @JsonIgnore
    @Override
    public final void lendMessageText(XString val) {
        if (val == null || !val.hasValue() || val.isNull()) {
            setMessageText((String) null);
        }
        else {
            if (!val.isImmutable()) {
                throw new IllegalArgumentException("value is mutable");
            }

            pojo().setMessageTextFrom(val);
        }
    }

    @JsonIgnore
    @Override
    public final void setMessageTextFrom(long val) {
        pojo().setMessageTextFrom(val);
    }

    
    @SuppressWarnings("unchecked")
    @JsonIgnore
    @Override
    public final <T extends XString> T getMessageTextTo(IXStringFactory<T> factory) {
        T to = factory.create(false);
        pojo().getMessageTextTo(to);
        return to;
    }

    @JsonIgnore
    @Override
    public final void setMessageTextFrom(XString val) {
        pojo().setMessageTextFrom(val);
    }

    @JsonIgnore
    @Override
    public final void getMessageTextTo(XString val) {
        pojo().getMessageTextTo(val);
    }

    // Returns the Pojo's own messageText XString, or null when it is absent.
    @JsonIgnore
    @Override
    public final XString getMessageTextUnsafe() {
        return pojo().getMessageText();
    }

    @Override
    public final boolean hasMessageText() {
        return pojo().hasMessageText();
    }

    @Override
    public final void clearMessageText() {
        pojo().clearMessageText();
    }

    // Resolves a top-level name to its reflector, or null when the name is unknown.
    @SuppressWarnings("unchecked")
    public final static <T> IRogFieldReflector<StoreMessageRequest, T> getFieldReflector(String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }

        return getFieldReflector(name.split("\\."));
    }

    @SuppressWarnings("unchecked")
    public final static <T> IRogFieldReflector<StoreMessageRequest, T> getFieldReflector(String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }

        // Dotted names throw, because only top-level fields have reflectors.
        if (pathComponents.length != 1) {
            throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
        }

        return (IRogFieldReflector<StoreMessageRequest, T>) _fieldReflectors.get(pathComponents[0]);
    }

    // Looks up the name exactly as given, without splitting on dots, and returns the reflector's
    // String value or null.
    public final Object getQueryFieldValue(String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }

        IRogFieldReflector<StoreMessageRequest, ?> reflector = _fieldReflectors.get(name);
        if (reflector != null) {
            return reflector.getValue(this);
        }

        return null;
    }

    // The pool calls this before reuse. It resets with the conserve-memory default.
    @Override
    public final StoreMessageRequest init() {
        reset();
        return this;
    }

    // The pool recorded here is the one dispose returns the entity to.
    @Override
    public final StoreMessageRequest setPool(final UtlPool<StoreMessageRequest> pool) {
        this._pool = pool;
        return this;
    }

    public final UtlPool<StoreMessageRequest> getPool() {
        return _pool;
    }

    // Builds a mapper on every call that sees only annotated properties, so the output holds
    // conversationId, role and messageText and no other getters. With includeMetadata the payload
    // is wrapped as {"metadata": <metadataToJsonString()>, "data": <payload>}, using the given
    // names in place of metadata and data when they are not null.
    public final String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName) {
        ObjectMapper mapper = new ObjectMapper();
        // The nv.indent.json setting switches on indentation and the newline separators in the
        // wrapper.
        boolean indent = Config.getValue("nv.indent.json", false);

        mapper.configure(MapperFeature.USE_ANNOTATIONS, true)
                .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_GETTERS, false)
                .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_IS_GETTERS, false)
                .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_FIELDS, false)
                .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_SETTERS, false)
                .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_CREATORS, false)
                .configure(com.fasterxml.jackson.databind.MapperFeature.USE_GETTERS_AS_SETTERS, true)
                .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false).configure(SerializationFeature.INDENT_OUTPUT, indent);

        // Dates are written in GMT using the yyyyMMdd-HH:mm:ss.SSS pattern.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mapper.setDateFormat(dateFormat);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // The opening of the wrapper and the metadata go out before the payload, and the
            // closing brace goes after it, so all three share one output stream.
            if (includeMetadata) {
                StringBuffer sb = new StringBuffer();
                sb.append("{\"").append(metadataObjectName == null ? "metadata" : metadataObjectName).append("\":");
                // get the metadata
                sb.append(metadataToJsonString()).append(",");
                sb.append(indent ? "\n" : " ");
                // add the data object
                sb.append("\"").append(payloadObjectName == null ? "data" : payloadObjectName).append("\":");
                sb.append(indent ? "\n" : " ");
                baos.write(sb.toString().getBytes("utf-8"));
            }

            mapper.writeValue(baos, this);

            // Closes the wrapper object that was opened before the payload.
            if (includeMetadata) {
                baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
            }
            return new String(baos.toByteArray(), "utf-8");
        }
        catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }

            throw new RuntimeException(e);
        }
    }

    public final String toJsonString() {
        return toJsonString(false, null, null);
    }

    // Lists present fields after the base class text, separated by commas. For example, "
    // {ConversationId=c1,Role=user}" is produced when messageText is absent.
    @Override
    public final String toString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        StringBuilder builder = new StringBuilder();
        builder.append(super.toString()).append(" {");
        // c counts the fields written so far. Only the first field gets no leading comma.
        int c = 0;
        if (hasConversationId()) {
            builder.append(0 == (c++) ? "" : ",").append("ConversationId=").append(getConversationId());
        }
        if (hasRole()) {
            builder.append(0 == (c++) ? "" : ",").append("Role=").append(getRole());
        }
        if (hasMessageText()) {
            builder.append(0 == (c++) ? "" : ",").append("MessageText=").append(getMessageText());
        }

        builder.append("}");
        return builder.toString();
    }

    // A shared zero-length array.
    public final static StoreMessageRequest[] EMPTY_ARRAY = new StoreMessageRequest[0];
}
