/*
 * Holds a message with three fields (an error context, a conversation id string and a list of text
 * strings) in two forms kept in step: a tag-length encoded byte buffer and a Pojo of decoded
 * values built on first use. Reads and writes go through pojo(), which decodes the buffer the
 * first time; sync() re-encodes a dirty Pojo through Serializer before any byte output, and the
 * deserializeFrom and wrap methods replace the buffer and reset the Pojo. Deserializer walks the
 * bytes and reports each field to a Callback, which the Pojo and the per-field reflectors both
 * use. The storage policy decides whether the buffer, the Pojo or both are kept after access, and
 * entities, Pojos, serializers and deserializers are each reused through their own pool.
 */
package com.prilavia.docchat.roe;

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
import com.prilavia.lang.XIterator;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.lang.XStringIterator;
import com.prilavia.lang.XStringSequence;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Implements the entity interface plus the byte, JSON, reflection and pooling contracts; the
 * typeId 2 given here matches the type id passed to the RogNode constructor below.
 */
@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-roe-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass = Factory.class, vfid = -1, ofid = -1, typeId = 2)
@JsonPropertyOrder({"error", "conversationId", "responseText"})
public final class ChatResponse extends RogNode implements IChatResponse, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<ChatResponse>, AdmRuntime.BufferSizer {
    // Passed to the entity pool's get so the factory knows which id to build with; wasCreated
    // reports back whether a new entity was constructed rather than one reused.
    static final class ChatResponsePoolFactoryItemCreateArgument {
        UUID id;
        boolean wasCreated;
        /**
         * Resets wasCreated so a true left from an earlier get is not read as a fresh creation.
         */
        ChatResponsePoolFactoryItemCreateArgument init(UUID id) {
            this.id = id;
            this.wasCreated = false;
            return this;
        }
    }
    // Builds new entities for _entityPool when the pool has none to reuse, and marks the argument
    // so the requester can tell creation from reuse.
    private static final class ChatResponsePoolFactory implements UtlPool.Factory<ChatResponse> {
        public final ChatResponse createItem(Object object) {
            ChatResponsePoolFactoryItemCreateArgument arg = (ChatResponsePoolFactoryItemCreateArgument)object;
            arg.wasCreated = true;
            return new ChatResponse(arg.id);
        }
        public final ChatResponse[] createItemArray(int size) {
            return new ChatResponse[size];
        }
    }

    // Runs when the pool evicts an entity instead of keeping it: the entity is cleared with its
    // members disposed and backing storage freed, and the event is recorded as a leak in memory
    // stats.
    private static final class ChatResponsePoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<ChatResponse> {
        public final void process(ChatResponse evictedItem) {
            evictedItem.clear(false, true);
            _memstats.onEntityLeaked(ChatResponse.class, MemoryStats.EntityType.Message);
        }
    }

    private static final class ChatResponsePojoPoolFactory implements UtlPool.Factory<Pojo> {
        public final Pojo createItem(Object object) {
            return new Pojo();
        }
        public final Pojo[] createItemArray(int size) {
            return new Pojo[size];
        }
    }

    // Pojo pool counterpart: an evicted Pojo frees its backing storage before the leak is
    // recorded.
    private static final class ChatResponsePojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo> {
        public final void process(Pojo evictedItem) {
            evictedItem.clear(true);
            _memstats.onEntityPojoLeaked(ChatResponse.class, MemoryStats.EntityType.Message);
        }
    }

    private static final class ChatResponseSerializerPoolFactory implements UtlPool.Factory<Serializer> {
        public final Serializer createItem(Object object) {
            return new Serializer();
        }
        public final Serializer[] createItemArray(int size) {
            return new Serializer[size];
        }
    }

    // Evicted serializers only record the leak; no buffer is freed here, since a serializer writes
    // into memory it does not allocate.
    private static final class ChatResponseSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer> {
        public final void process(Serializer evictedItem) {
            _memstats.onEntitySerializerLeaked(ChatResponse.class, MemoryStats.EntityType.Message);
        }
    }

    private static final class ChatResponseDeserializerPoolFactory implements UtlPool.Factory<Deserializer> {
        public final Deserializer createItem(Object object) {
            return new Deserializer();
        }
        public final Deserializer[] createItemArray(int size) {
            return new Deserializer[size];
        }
    }

    // Same as for serializers: evicted deserializers only record the leak.
    private static final class ChatResponseDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer> {
        public final void process(Deserializer evictedItem) {
            _memstats.onEntityDeserializerLeaked(ChatResponse.class, MemoryStats.EntityType.Message);
        }
    }

    // Writes the encoded form field by field at a native address: each field is a 2-byte tag
    // (field id shifted left by 3, low bits 0) followed by a 4-byte length and the body, so
    // conversationId's tag 0x10 is 2 << 3. _len is both the write position and the final length;
    // _mark is the offset of a reserved length slot while a nested error is being written, or -1.
    // With a sizer set, each write first grows the target and refreshes _addr, since growing can
    // move the buffer.
    public static final class Serializer implements IQuarkChildSerializationCompletionCallback, UtlPool.Item<Serializer>, AdmRuntime.BufferSizer {
        /**
         * Reused for every nested error write; made once per serializer.
         */
        private final ErrorContext.Serializer _errorSerializer;
        private ChatResponse _entity;
        private long _addr;
        private int _mark;
        private int _len;
        /**
         * Pool bookkeeping flags: CREATED is set by the constructor and cleared on dispose, POOLED
         * marks an item sitting in its pool, PRIVATE keeps create and dispose out of memory stats.
         * Deserializer and Pojo use the same three.
         */
        private static final byte FLG_CREATED = 0x01;
        private static final byte FLG_POOLED  = 0x02;
        private static final byte FLG_PRIVATE = 0x04;
        private static final MemoryStats _memstats = MemoryStats.getInstance();
        private AdmRuntime.BufferSizer _sizer;
        private UtlPool<Serializer> _pool;
        private byte _flags;

        Serializer() {
            _errorSerializer = ErrorContext.Serializer.create();
            setCreated();
        }

        /**
         * Takes a serializer from the shared pool, which builds one when empty. !isCreated() is
         * reported as reuse: a fresh one still carries CREATED from its constructor, while one
         * returned through dispose has it cleared.
         */
        public static final Serializer create(boolean pvt) {
            final Serializer entity = _entitySerializerPool.get(null);
            if (pvt) {
                entity.setPrivate();
            } else {
                entity.clearPrivate();
                _memstats.onEntitySerializerAllocated(ChatResponse.class, MemoryStats.EntityType.Message, !entity.isCreated());
            }
            // Returned with POOLED cleared, since the item has left the pool.
            return entity.clearPooled();
        }

        public static final Serializer create() {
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
         * No-op without a sizer: writes then rely on the target already being large enough.
         */
        private final void ensureCapacity(int val) {
            if (_sizer != null) {
                _addr = _sizer.ensureCapacity(_addr, val);
            }
        }

        /**
         * Rebinds to a new target and starts writing at offset len, so init(addr, 20) appends
         * after 20 existing bytes; the entity link is dropped so done() sets no entity's length.
         */
        public final Serializer init(long addr, int len) {
            _entity = null;
            _addr = addr;
            _mark = -1;
            _len = len;
            return this;
        }

        public final Serializer init(IOBuffer buffer, int len) {
            return init(buffer.getNativeAddress(), len);
        }

        public final Serializer init(IOBuffer buffer) {
            return init(buffer.getNativeAddress(), 0);
        }

        /**
         * Binds to the entity's own buffer from offset 0, and done() then stores the written
         * length in that entity. The entity's buffer must already exist, as serializer() makes
         * sure.
         */
        final Serializer init(ChatResponse entity) {
            init(entity.getSerializedBuffer(), 0);
            _entity = entity;
            return this;
        }

        /**
         * Null turns growth off; the entity passes itself when auto-resize is asked for.
         */
        public final Serializer setSizer(AdmRuntime.BufferSizer sizer) {
            _sizer = sizer;
            return this;
        }
        
        public final boolean hasSizer() {
            return _sizer != null;
        }

        /**
         * A zero address means init has not given a target; every read and write checks this
         * first.
         */
        public final boolean isInitialized() {
            return _addr != 0;
        }

        public final int getSerializedLength() {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            return _len;
        }

        /**
         * Copies the bytes written so far into buffer at offset, after checking that the room left
         * from offset holds all _len bytes.
         */
        public final void getTo(IOBuffer buffer, int offset) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if ((buffer.getLength() - offset) < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }
            buffer.putFrom(offset, _addr, 0, _len);
        }

        /**
         * Copies with no room check and returns the count copied.
         */
        public final int getTo(long addr, int offset) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            IOBuffer.copy(_addr, 0, addr, offset, _len);
            return _len;
        }

        /**
         * Appends raw, already encoded bytes with no tag of their own, so a whole encoding can be
         * concatenated.
         */
        public final void putFrom(IOBuffer buffer, int offset, int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (hasSizer()) ensureCapacity(_len + len);
            buffer.getTo(offset, _addr, _len, len);
            _len += len;
        }

        public final void putFrom(long addr, int offset, int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (hasSizer()) ensureCapacity(_len + len);
            IOBuffer.copy(addr, offset, _addr, _len, len);
            _len += len;
        }

        /**
         * Starts a nested error written in place by ErrorContext's serializer. Example: at _len 10
         * the tag fills bytes 10 and 11, _mark becomes 12 and bytes 12 to 15 are reserved for the
         * length, so the child begins at 16. Until childSerializeComplete fills the slot, every
         * other field write here throws because _mark >= 0. The child gets this serializer as its
         * sizer so a moved buffer updates both addresses.
         */
        public final ErrorContext.Serializer error() {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (hasSizer()) ensureCapacity(_len + 6);
            IOBuffer.putShort(_addr, _len, (short)0x08);
            _len += 2;
            _mark = _len;
            _len += 4;
            if (hasSizer()) {
                _errorSerializer.setSizer(this);
            }
            return _errorSerializer.init(_addr, _len, this);
        }

        /**
         * Copies an already encoded error as the field body; a null value writes nothing, so the
         * field stays absent.
         */
        public final Serializer error(ErrorContext.Deserializer val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + val.getSerializedLength());
            IOBuffer.putShort(_addr, _len, (short)0x08);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.getSerializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * A null buffer is allowed only with zero offset and length, and then writes a present but
         * empty error field: the tag plus a length of 0.
         */
        public final Serializer error(IOBuffer val, int offset, int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (val == null && (offset > 0 || len > 0)) {
                throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            }
            if (hasSizer()) ensureCapacity(_len + 6 + len);
            IOBuffer.putShort(_addr, _len, (short)0x08);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            if (val != null) val.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * Same as the buffer form with a raw address; addr 0 with len 0 writes an empty error
         * field.
         */
        public final Serializer error(long addr, int offset, int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (addr == 0 && (offset > 0 || len > 0)) {
                throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            }
            if (hasSizer()) ensureCapacity(_len + 6 + len);
            IOBuffer.putShort(_addr, _len, (short)0x08);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            if (addr != 0) IOBuffer.copy(addr, offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * Writes one byte per char as ASCII, so the length field is val.length(); for "abc" this
         * adds 2 + 4 + 3 = 9 bytes. A null value leaves the field out.
         */
        public final Serializer conversationId(String val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + val.length());
            IOBuffer.putShort(_addr, _len, (short)0x10);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();
            return this;
        }

        /**
         * An XString that is null or marks itself null is skipped; otherwise its serialized bytes
         * become the body.
         */
        public final Serializer conversationId(XString val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (val == null || val.isNull()) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + val.serializedLength());
            IOBuffer.putShort(_addr, _len, (short)0x10);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Copies len bytes from offset as the body; a null array leaves the field out.
         */
        public final Serializer conversationId(byte[] val, int offset, int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + len);
            IOBuffer.putShort(_addr, _len, (short)0x10);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;
            return this;
        }

        public final Serializer conversationId(byte[]  val) {
            return conversationId(val, 0, val.length);
        }

        /**
         * Copies the bytes the view points at, so a field read from one encoding can be written
         * into another without decoding it.
         */
        public final Serializer conversationId(XStringDeserializer val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + val.serializedLength());
            IOBuffer.putShort(_addr, _len, (short)0x10);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Copies len bytes from the buffer at offset as the body; a null buffer leaves the field
         * out.
         */
        public final Serializer conversationId(IOBuffer val, int offset, int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + len);
            IOBuffer.putShort(_addr, _len, (short)0x10);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            val.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * Writes the list body as 2-byte length plus bytes for each element, reserving the 4-byte
         * total first and filling it after the loop. Example: elements of 2 and 1 bytes give (2 +
         * 2) + (2 + 1) = 7 in the total slot. Each element length is cast to short, so it must fit
         * in 16 bits, and elements must be non-null.
         */
        public final Serializer responseText(XString[]  val, int offset, int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (val == null) return this;
            // Only the tag and total slot are ensured here; each element grows the target inside
            // the loop.
            if (hasSizer()) ensureCapacity(_len + 6);
            IOBuffer.putShort(_addr, _len, (short)0x18);
            _len += 2;
            // Position of the 4-byte total, filled once all elements are written.
            final int serializedLengthPos = _len;
            _len += 4;
            for (int i = offset; i < offset + len; i++) {
                final short valSerializedLength = (short)val[i].serializedLength();
                if (hasSizer()) ensureCapacity(_len + 2 + valSerializedLength);
                IOBuffer.putShort(_addr, _len, valSerializedLength);
                _len += 2;
                val[i].getTo(_addr, _len);
                _len += valSerializedLength;
            }
            // The total excludes the tag and the 4-byte slot itself.
            IOBuffer.putInt(_addr, serializedLengthPos, _len - (serializedLengthPos + 4));
            return this;
        }

        /**
         * Same layout from Strings, each written as ASCII with one byte per char.
         */
        public final Serializer responseText(String[]  val, int offset, int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 6);
            IOBuffer.putShort(_addr, _len, (short)0x18);
            _len += 2;
            final int serializedLengthPos = _len;
            _len += 4;
            for (int i = offset; i < offset + len; i++) {
                final short valSerializedLength = (short)val[i].length();
                if (hasSizer()) ensureCapacity(_len + 2 + valSerializedLength);
                IOBuffer.putShort(_addr, _len, valSerializedLength);
                _len += 2;
                IOBuffer.putASCIICharSequence(_addr, _len, val[i], 0, valSerializedLength);
                _len += valSerializedLength;
            }
            IOBuffer.putInt(_addr, serializedLengthPos, _len - (serializedLengthPos + 4));
            return this;
        }

        /**
         * A null array writes nothing; otherwise every element is written.
         */
        public final Serializer responseText(String[]  val) {
            if (val == null) return this;
            return responseText(val, 0, val.length);
        }

        /**
         * An XStringSequence already holds the encoded list, so it is copied whole instead of
         * iterated. This branch comes before the state checks, which then run in the called
         * method.
         */
        public final Serializer responseText(XStringIterator val) {
            if (val instanceof XStringSequence) {
                return responseText((XStringSequence)val);
            }
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 6);
            IOBuffer.putShort(_addr, _len, (short)0x18);
            _len += 2;
            final int serializedLengthPos = _len;
            _len += 4;
            while (val.hasNext()) {
                // Grows for the next string before writing it; its length is written afterward
                // into the slot saved at stringLengthPos.
                if (hasSizer()) ensureCapacity(_len + 2 + val.nextLength(false));
                final int stringLengthPos = _len;
                _len += 2;
                // nextInto writes the bytes and returns their count.
                final short stringLength = val.nextInto(_addr, _len);
                _len += stringLength;
                IOBuffer.putShort(_addr, stringLengthPos, stringLength);
            }
            IOBuffer.putInt(_addr, serializedLengthPos, _len - (serializedLengthPos + 4));
            return this;
        }

        /**
         * The sequence's bytes are already in element layout, so they become the body directly.
         */
        public final Serializer responseText(XStringSequence   val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + val.serializedLength());
            IOBuffer.putShort(_addr, _len, (short)0x18);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Treats the buffer bytes as an already encoded list body; Pojo.serialize writes
         * responseText this way.
         */
        public final Serializer responseText(IOBuffer val, int offset, int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + len);
            IOBuffer.putShort(_addr, _len, (short)0x18);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            val.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * Ends a write pass: records the length in the bound entity, clears any pending nested
         * mark and returns the total byte count.
         */
        public final int done() {
            if (_entity != null) _entity.setSerializedBufferLength(_len);
            _mark = -1;
            return _len;
        }

        /**
         * Item init for the pool: nothing to reset, since init(addr, len) rebinds before each use.
         */
        public final Serializer init() {
            return this;
        }

        public final Serializer setPool(UtlPool<Serializer>pool) {
            _pool = pool;
            return this;
        }

        public final UtlPool<Serializer> getPool() {
            return _pool;
        }

        /**
         * Returns this serializer to its pool; with no pool set it is left for the garbage
         * collector. CREATED is cleared so the next create reports reuse.
         */
        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntitySerializerDisposed(ChatResponse.class, MemoryStats.EntityType.Message, true);
                }
            }
        }

        /**
         * Called by the nested error serializer when it finishes; len is taken as the absolute end
         * offset. With _len 16 after the reserved slot and a child ending at 36, the slot at _mark
         * gets 20 and writing resumes at 36.
         */
        public final void childSerializeComplete(int len) {
            if (_mark < 0) throw new IllegalStateException("child object serialization in not in progress");
            IOBuffer.putInt(_addr, _mark, len - _len);
            _len = len;
            _mark = -1;
        }

        /**
         * Sizer hook for the nested serializer: forwards growth to this serializer's sizer and
         * keeps the new address, so both writers follow a moved buffer. error() only sets this as
         * the child's sizer when hasSizer() is true, so _sizer is non-null here.
         */
        public final long ensureCapacity(long addr, int capacity) {
            return _addr = _sizer.ensureCapacity(addr, capacity);
        }
    }

    // Walks an encoded field list in place, without copying, and hands each known field to a
    // Callback as a view into the same memory. The views belong to the deserializer and are
    // re-pointed for each field and each run, so a callback that keeps a value must copy it.
    public static final class Deserializer implements UtlPool.Item<Deserializer> {
        public static interface Callback {
            public void handleError(ErrorContext.Deserializer val);
            public void handleConversationId(XStringDeserializer val);
            public void handleResponseText(XStringSequence   val);
        }
        /**
         * Empty handlers, so a callback can handle just one field, as the per-field readers below
         * do.
         */
        public abstract static class AbstractCallbackImpl implements Callback {
            public void handleError(ErrorContext.Deserializer val) {
            }
            public void handleConversationId(XStringDeserializer val) {
            }
            public void handleResponseText(XStringSequence   val) {
            }
        }
        /**
         * The error view is created private, so it stays out of memory stats.
         */
        private final ErrorContext.Deserializer _errorDeserializer;
        private final XStringDeserializer _stringDeserializer;
        private final XStringSequence _stringArrayDeserializer;
        private long _addr;
        private int _offset;
        private int _len;
        private boolean _stopped;
        private static final byte FLG_CREATED = 0x01;
        private static final byte FLG_POOLED  = 0x02;
        private static final byte FLG_PRIVATE = 0x04;
        private static final MemoryStats _memstats = MemoryStats.getInstance();
        private UtlPool<Deserializer> _pool;
        private byte _flags;

        Deserializer() {
            _errorDeserializer = ErrorContext.Deserializer.create(true);
            _stringDeserializer = XStringDeserializer.create();
            _stringArrayDeserializer = XStringSequence.create();
            setCreated();
        }

        public static final Deserializer create(boolean pvt) {
            final Deserializer entity = _entityDeserializerPool.get(null);
            if (pvt) {
                entity.setPrivate();
            } else {
                entity.clearPrivate();
                _memstats.onEntityDeserializerAllocated(ChatResponse.class, MemoryStats.EntityType.Message, !entity.isCreated());
            }
            return entity.clearPooled();
        }

        public static final Deserializer create() {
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
         * Views len bytes from offset; nothing is copied, so the memory must stay valid while
         * run() or getTo() reads it.
         */
        public final Deserializer init(long addr, int offset, int len) {
            _addr = addr;
            _offset = offset;
            _len = len;
            return this;
        }

        public final Deserializer init(IOBuffer buffer, int offset, int len) {
            _addr = buffer.getNativeAddress();
            _offset = offset;
            _len = len;
            return this;
        }

        public final boolean isInitialized() {
            return _addr != 0;
        }

        public final int getSerializedLength() {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            return _len;
        }

        /**
         * Copies the raw viewed bytes, starting at _offset, after checking that the target has
         * room.
         */
        public final void getTo(IOBuffer buffer, int offset) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if ((buffer.getLength() - offset) < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }
            buffer.putFrom(offset, _addr, _offset, _len);
        }

        /**
         * Copies with no room check and returns the count copied.
         */
        public final int getTo(long addr, int offset) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            IOBuffer.copy(_addr, _offset, addr, offset, _len);
            return _len;
        }

        /**
         * Reads tags from _offset up to _offset + _len and dispatches by field id; for a known id
         * the body starts 6 bytes after the tag, and pos then moves past it. A field missing from
         * the bytes is never reported, and one repeated in them is reported each time it appears.
         */
        public final void run(Callback cb) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            final long addr = _addr;
            final int lim = _offset + _len;
            int pos = _offset;
            // Reset on each run so a stop() from an earlier run does not end this one.
            _stopped = false;
            while (!_stopped && pos < lim) {
                // each field starts with a 2 byte tag: field id in the upper bits, value kind in the low bits
                final short fid = (short)((IOBuffer.getShort(addr, pos) & 0xffff) >>> 3);
                switch (fid) {
                    case 1: {
                        // Field 1, the error: the 4 bytes after the tag give the nested error's
                        // size.
                        final int len = IOBuffer.getInt(addr, pos + 2);
                        pos += 6;
                        // The view is re-pointed here; the callback must copy whatever it keeps.
                        cb.handleError(_errorDeserializer.init(addr, pos, len));
                        pos += len;
                        break;
                    }
                    case 2: {
                        final int len = IOBuffer.getInt(addr, pos + 2);
                        pos += 6;
                        cb.handleConversationId(_stringDeserializer.init(addr, pos, len));
                        pos += len;
                        break;
                    }
                    case 3: {
                        final int len = IOBuffer.getInt(addr, pos + 2);
                        pos += 6;
                        // The list body is wrapped as a sequence rather than copied.
                        cb.handleResponseText(_stringArrayDeserializer.wrap(addr, pos, len));
                        pos += len;
                        break;
                    }
                    // Unknown fields are skipped by the value kind in the low bits. Kinds 1 to 4
                    // are fixed widths of 1, 2, 4 and 8 bytes; kind 0 is a 4-byte length followed by
                    // that many bytes. This lets bytes that carry extra fields still decode.
                    default: {
                        switch (IOBuffer.getShort(addr, pos) & 0x07) {
                            case 1:    pos += 2 + 1;    break;
                            case 2:    pos += 2 + 2;    break;
                            case 3:    pos += 2 + 4;    break;
                            case 4:    pos += 2 + 8;    break;
                            // Example: a kind-0 field of length 5 is skipped by 2 + 4 + 5 = 11
                            // bytes.
                            case 0:    pos += (2 + 4 + IOBuffer.getInt(addr, pos + 2));  break;
                            // Kinds 5 to 7 have no known width, so the walk cannot go on.
                            default: throw new IllegalStateException("corrupt field - #" + fid);
                        }
                    }
                }
            }
        }

        /**
         * Called from a callback to end run() after the current field; the per-field readers use
         * it to stop at the first match.
         */
        public final void stop() {
            _stopped = true;
        }

        public final Deserializer init() {
            return this;
        }

        public final Deserializer setPool(UtlPool<Deserializer>pool) {
            _pool = pool;
            return this;
        }

        public final UtlPool<Deserializer> getPool() {
            return _pool;
        }

        /**
         * Returns the deserializer to its pool under the same rules as Serializer.dispose.
         */
        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntityDeserializerDisposed(ChatResponse.class, MemoryStats.EntityType.Message, true);
                }
            }
        }
    }

    // Holds decoded field values for editing. Presence of error and conversationId is kept in bits
    // 0x01 and 0x02 of _fieldBitmask; responseText is present when its encoded length is above
    // zero. _serializedLength is a running byte count for conversationId and responseText
    // including their 6-byte headers, so getSerializedLength can size a buffer without encoding;
    // the error's length is added there on demand. _dirty tells the entity that sync must
    // re-encode.
    public static final class Pojo implements UtlPool.Item<Pojo> {
        private static final byte FLG_CREATED    = 0x01;
        private static final byte FLG_POOLED     = 0x02;
        private static final byte FLG_PRIVATE    = 0x04;
        /**
         * Set while the entity keeps only this Pojo; a held error is then put into its own
         * pojo-only mode too.
         */
        private static final byte FLG_ONLY_POJOS = 0x08;
        private static final MemoryStats _memstats = MemoryStats.getInstance();
        private final long[] _fieldBitmask = new long[1];
        private UtlPool<Pojo> _pool;
        private int _serializedLength;
        private boolean _initialized;
        /**
         * Copied from the entity's read-only state; every setter and clearer then throws.
         */
        private boolean _readonly;
        private boolean _dirty;
        private byte _flags;

        Pojo() {
            setCreated();
        }
        /**
         * Same pool and memory-stats rules as Serializer.create.
         */
        public static final Pojo create(boolean pvt) {
            final Pojo entity = _entityPojoPool.get(null);
            if (pvt) {
                entity.setPrivate();
            } else {
                entity.clearPrivate();
                _memstats.onEntityPojoAllocated(ChatResponse.class, MemoryStats.EntityType.Message, !entity.isCreated());
            }
            return entity.clearPooled();
        }

        public static final Pojo create() {
            return create(false);
        }

        /**
         * Routes each field found by Deserializer.run into the matching setFrom method, which
         * copies out of the view.
         */
        private final class DeserializationCallback implements Deserializer.Callback {
            public final void handleError(ErrorContext.Deserializer val) {
                setErrorFrom(val);
            }
            public final void handleConversationId(XStringDeserializer val) {
                setConversationIdFrom(val);
            }
            public final void handleResponseText(XStringSequence   val) {
                setResponseTextFrom(val);
            }
        }

        private final DeserializationCallback _deserializationCallback = new DeserializationCallback();
        private ErrorContext _usrError;

        public final boolean hasError() {
            return (_fieldBitmask[0] & 0x01) != 0;
        }

        /**
         * Returns null when the bit is clear, even if an instance is still held.
         */
        public final ErrorContext getError() {
            return hasError() ? _usrError : null;
        }

        /**
         * Fills to with a copy of the held error, or leaves it cleared when absent. The copy goes
         * through the error's serialized bytes, so sync first brings them up to date with any
         * edits to its pojo.
         */
        public final void getErrorTo(ErrorContext to) {
            to.clear();
            if (!hasError()) {
                return;
            }
            _usrError.sync();
            to.deserializeFrom(_usrError.getSerializedBuffer(), 0, _usrError.getSerializedBufferLength());
            if (isOnlyPojos()) {
                _usrError.pojo(true);
            }
        }

        /**
         * Hands out the held error after acquire(), leaving the field set here; returns null when
         * none is held.
         */
        public final ErrorContext takeError() {
            if (_usrError != null) {
                _usrError.acquire();
            }
            return _usrError;
        }

        /**
         * Takes val as the new error without acquire(), disposing any previous one; setting the
         * same instance again does nothing, and null clears the field.
         */
        public final void setError(ErrorContext val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (_usrError == val) return;
            if (val == null) {
                clearError();
                return;
            }
            if (_usrError != null) _usrError.dispose(false);
            _usrError = val;
            if (isOnlyPojos()) {
                _usrError.pojo(true);
            }
            _fieldBitmask[0] |= 0x01;
            _dirty = true;
        }

        /**
         * Builds a new error and decodes into it; a zero-length view still sets the field, to an
         * empty error. A null view clears the field.
         */
        public final void setErrorFrom(ErrorContext.Deserializer deserializer) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (deserializer == null) {
                clearError();
                return;
            }
            if (_usrError != null) _usrError.dispose(false);
            _usrError = ErrorContext.create();
            // A zero-length view is not decoded, leaving the new error empty.
            if (deserializer.getSerializedLength() > 0) {
                _usrError.deserializeFrom(deserializer);
            }
            if (isOnlyPojos()) {
                _usrError.pojo(true);
            }
            _fieldBitmask[0] |= 0x01;
            _dirty = true;
        }

        /**
         * Like setError but calls acquire() on val first, and does not switch it to pojo-only
         * mode.
         */
        public final void lendError(ErrorContext val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (_usrError == val) return;
            if (val == null) {
                clearError();
                return;
            }
            if (_usrError != null) _usrError.dispose(false);
            val.acquire();
            _usrError = val;
            _fieldBitmask[0] |= 0x01;
            _dirty = true;
        }

        /**
         * Disposes the held error and clears its bit; nothing changes when no error is set.
         */
        public final void clearError(boolean freeBackingStorage) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasError()) return;
            _usrError.dispose(freeBackingStorage);
            _usrError = null;
            _fieldBitmask[0] &= ~0x01;
            _dirty = true;
        }

        public final void clearError() {
            clearError(false);
        }

        /**
         * Kept and reused across clears; presence is decided by bit 0x02, not by its content.
         */
        private XString _usrConversationId = XString.create();

        public final boolean hasConversationId() {
            return (_fieldBitmask[0] & 0x02) != 0;
        }

        /**
         * Returns the held instance itself; absent or null-valued gives null.
         */
        public final XString getConversationId() {
            if (hasConversationId() && !_usrConversationId.isNull()) return _usrConversationId;
            return null;
        }

        /**
         * Copies into val, or clears val when absent, so val never keeps an old value.
         */
        public final void getConversationIdTo(XString val) {
            if (hasConversationId() && !_usrConversationId.isNull()) {
                _usrConversationId.getTo(val);
                return;
            }
            val.clear();
        }

        /**
         * Measures the stored value before and after to adjust the running length. Example:
         * changing a 5-byte value to 8 bytes adds 3; setting it for the first time to 8 bytes adds
         * 14 (8 plus the 6-byte header) and sets bit 0x02. A null value clears the field.
         */
        public final void setConversationIdFrom(String  val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearConversationId();
                return;
            }
            final int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val);
            final int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x02;
            }
            _dirty = true;
        }

        public final void setConversationIdFrom(CharSequence  val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearConversationId();
                return;
            }
            final int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val);
            final int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x02;
            }
            _dirty = true;
        }

        /**
         * Has no null case, so the field is always set.
         */
        public final void setConversationIdFrom(long val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            final int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val);
            final int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x02;
            }
            _dirty = true;
        }

        public final void setConversationIdFrom(byte[]  val, int offset, int len) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearConversationId();
                return;
            }
            final int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val, offset, len);
            final int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x02;
            }
            _dirty = true;
        }

        /**
         * A null XString or one that marks itself null clears the field instead.
         */
        public final void setConversationIdFrom(XString val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null|| val.isNull()) {
                clearConversationId();
                return;
            }
            final int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val);
            final int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x02;
            }
            _dirty = true;
        }

        /**
         * Copies the viewed bytes into the held XString.
         */
        public final void setConversationIdFrom(XStringDeserializer val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearConversationId();
                return;
            }
            final int nbytes1 = _usrConversationId.serializedLength();
            val.getTo(_usrConversationId);
            final int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x02;
            }
            _dirty = true;
        }

        /**
         * Removes the value's bytes and its 6-byte header from the running length; the XString
         * keeps its storage unless freeBackingStorage is true.
         */
        public final void clearConversationId(boolean freeBackingStorage) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasConversationId()) return;
            // Measured before clear, while the value still holds its bytes.
            _serializedLength -= (_usrConversationId.serializedLength() + 6);
            _usrConversationId.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~0x02;
            _dirty = true;
        }

        public final void clearConversationId() {
            clearConversationId(false);
        }

        /**
         * responseText lives in _usrResponseTextSerialized in the same layout the binary form uses
         * (2-byte length then bytes for each element), with _usrResponseTextSerializedLen bytes in
         * use; the buffer can be larger and is kept across clears. _responseTextDeserializer is a
         * single view re-pointed on each read.
         */
        private final XStringSequence _responseTextDeserializer = XStringSequence.create();
        private IOBuffer _usrResponseTextSerialized;
        private int _usrResponseTextSerializedLen;

        /**
         * Re-points the shared view on each call, so a result handed out earlier follows the newer
         * state; with no buffer it wraps an empty range.
         */
        public final XStringSequence getResponseTextDeserializer() {
            if (_usrResponseTextSerialized != null) {
                _responseTextDeserializer.wrap(_usrResponseTextSerialized, 0, _usrResponseTextSerializedLen);
            } else {
                _responseTextDeserializer.wrap(0,0,0);
            }
            return _responseTextDeserializer;
        }

        public final XStringIterator getResponseTextIterator() {
            if (_usrResponseTextSerialized != null) {
                _responseTextDeserializer.wrap(_usrResponseTextSerialized, 0, _usrResponseTextSerializedLen);
            } else {
                _responseTextDeserializer.wrap(0,0,0);
            }
            return _responseTextDeserializer.iterator();
        }

        /**
         * Appends one element; the 6-byte field header is counted only when the list goes from
         * empty to non-empty. Null or null-valued XStrings are skipped.
         */
        public final void addToResponseText(XString val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null || val.isNull()) return;
            final int serializedLength = 2 + val.length();
            _usrResponseTextSerialized = IOBuffer.ensureCapacity(_usrResponseTextSerialized, _usrResponseTextSerializedLen + serializedLength, true);
            IOBuffer.putShort(_usrResponseTextSerialized.getNativeAddress(), _usrResponseTextSerializedLen, (short)val.length());
            val.getTo(_usrResponseTextSerialized.getNativeAddress(), _usrResponseTextSerializedLen + 2);
            // Header counted only for the first element.
            _serializedLength += _usrResponseTextSerializedLen > 0 ? serializedLength : 6 + serializedLength;
            _usrResponseTextSerializedLen += serializedLength;
            _dirty = true;
        }

        /**
         * Appends one ASCII element. Example: adding "hi" then "abc" to an empty list adds 4 + 6
         * and then 5 to the running length, leaving 9 bytes in use and 15 counted. Null is
         * ignored.
         */
        public final void addToResponseText(String val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) return;
            final int serializedLength = 2 + val.length();
            _usrResponseTextSerialized = IOBuffer.ensureCapacity(_usrResponseTextSerialized, _usrResponseTextSerializedLen + serializedLength, true);
            IOBuffer.putShort(_usrResponseTextSerialized.getNativeAddress(), _usrResponseTextSerializedLen, (short)val.length());
            IOBuffer.putASCIICharSequence(_usrResponseTextSerialized.getNativeAddress(), _usrResponseTextSerializedLen + 2, val, 0, val.length());
            _serializedLength += _usrResponseTextSerializedLen > 0 ? serializedLength : 6 + serializedLength;
            _usrResponseTextSerializedLen += serializedLength;
            _dirty = true;
        }

        /**
         * The length prefix is the view's serialized length; the running count uses the byte count
         * getTo reports.
         */
        public final void addToResponseTextFrom(XStringDeserializer deserializer) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (deserializer == null) return;
            final int serializedLength = 2 + deserializer.serializedLength();
            _usrResponseTextSerialized = IOBuffer.ensureCapacity(_usrResponseTextSerialized, _usrResponseTextSerializedLen + serializedLength, true);
            IOBuffer.putShort(_usrResponseTextSerialized.getNativeAddress(), _usrResponseTextSerializedLen, (short)deserializer.serializedLength());
            final int len = deserializer.getTo(_usrResponseTextSerialized, _usrResponseTextSerializedLen + 2);
            _serializedLength += _usrResponseTextSerializedLen > 0 ? 2 + len : 2 + len + 6;
            _usrResponseTextSerializedLen += serializedLength;
            _dirty = true;
        }

        /**
         * Appends an already encoded list in one copy; its elements join the existing ones.
         */
        public final void addToResponseTextFrom(XStringSequence   deserializer) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (deserializer == null) return;
            // Grows by the sequence's whole serialized length before copying.
            _usrResponseTextSerialized = IOBuffer.ensureCapacity(_usrResponseTextSerialized, _usrResponseTextSerializedLen + deserializer.serializedLength(), true);
            final int len = deserializer.getTo(_usrResponseTextSerialized, _usrResponseTextSerializedLen);
            // Adds the 6-byte header only when the list was empty before.
            _serializedLength += _usrResponseTextSerializedLen > 0 ? len : len + 6;
            _usrResponseTextSerializedLen += len;
            _dirty = true;
        }

        /**
         * Replaces the list rather than appending to it.
         */
        public final void setResponseTextFrom(XStringSequence   deserializer) {
            clearResponseText();
            addToResponseTextFrom(deserializer);
        }

        /**
         * Rewinds a plain iterator to its first element before copying, so earlier iteration does
         * not shorten the result.
         */
        public final void addToResponseTextFrom(XStringIterator  iterator) {
            if (iterator == null) return;
            if (iterator instanceof XStringSequence) {
                addToResponseTextFrom((XStringSequence)iterator);
            } else {
                iterator.toFirst();
                while (iterator.hasNext()) {
                    addToResponseText(iterator.next());
                }
            }
        }

        public final void setResponseTextFrom(XStringIterator  iterator) {
            clearResponseText();
            addToResponseTextFrom(iterator);
        }

        /**
         * An empty array returns at once; otherwise the range offset to offset + len is read, and
         * null elements are skipped by addToResponseText.
         */
        public final void addToResponseTextFrom(XString[]  val, int offset, int len) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null || val.length == 0) return;
            for (int i = offset; i < offset + len; i++) {
                addToResponseText(val[i]);
            }
        }

        public final void setResponseTextFrom(XString[]  val, int offset, int len) {
            clearResponseText();
            addToResponseTextFrom(val, offset, len);
        }

        public final void addToResponseTextFrom(String[]  val, int offset, int len) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null || val.length == 0) return;
            for (int i = offset; i < offset + len; i++) {
                addToResponseText(val[i]);
            }
        }

        public final void setResponseTextFrom(String[]  val, int offset, int len) {
            clearResponseText();
            addToResponseTextFrom(val, offset, len);
        }

        /**
         * Subtracts the whole field, bytes plus header, from the running length. The buffer is
         * kept for reuse unless freeBackingStorage is true.
         */
        public final void clearResponseText(boolean freeBackingStorage) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (_usrResponseTextSerializedLen == 0) return;
            _serializedLength -= (_usrResponseTextSerializedLen + 6);
            _usrResponseTextSerializedLen = 0;
            if (freeBackingStorage) {
                if (_usrResponseTextSerialized != null) {
                    _usrResponseTextSerialized.dispose();
                    _usrResponseTextSerialized = null;
                }
            }
            _dirty = true;
        }

        public final void clearResponseText() {
            clearResponseText(false);
        }

        /**
         * Empties every field and lifts read-only. Without freeBackingStorage the conversationId
         * text and list buffer stay allocated for reuse while the bit and used length are zeroed,
         * so both read as absent. The running length is reset outright rather than adjusted.
         */
        public final void clear(boolean freeBackingStorage) {
            _readonly = false;
            clearError(freeBackingStorage);
            if (freeBackingStorage) clearConversationId(true);
            if (freeBackingStorage) {
                clearResponseText(true);
            } else {
                // Keeps the list buffer; only the used length goes to 0.
                _usrResponseTextSerializedLen = 0;
            }
            // Zeroing the bitmask also drops conversationId when its storage was kept.
            _fieldBitmask[0] = 0;
            _serializedLength = 0;
            _dirty = true;
        }

        /**
         * Uses the class-wide free-on-clear setting.
         */
        public final void clear() {
            clear(_freeBackingStorageOnClear);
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
         * clear() and reset() lift the flag again.
         */
        public final void setAsReadOnly() {
            _readonly = true;
        }
        /**
         * Set once the Pojo holds the entity's current content, by deserialize or by the entity
         * when there is no buffer; reset clears it so the next access decodes again.
         */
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
         * Exact encoded size of what serialize writes. The error is measured here rather than kept
         * in the running count, since it can change inside its own object; a dirty error pojo is
         * measured through that pojo, otherwise its buffer length is used, plus 6 for the header.
         */
        public final int getSerializedLength() {
            int len = _serializedLength;
            if (hasError()) {
                len += _usrError.hasDirtyPojo() ? 6 + _usrError.pojo().getSerializedLength() : 6 + _usrError.getSerializedBufferLength();
            }
            return len;
        }

        /**
         * Writes the set fields in id order 1, 2, 3 and returns the length from done(). Absent
         * fields write nothing, so an empty Pojo encodes to zero bytes. The error goes through the
         * nested serializer when its pojo has unsaved edits, otherwise its bytes are copied.
         */
        public final int serialize(Serializer serializer) {
            if (!serializer.isInitialized()) {
                throw new IllegalArgumentException("serializer not initialized");
            }
            if (hasError()) {
                if (_usrError.hasDirtyPojo()) {
                    _usrError.pojo().serialize(serializer.error());
                } else {
                    serializer.error(_usrError.getSerializedBuffer(), 0, _usrError.getSerializedBufferLength());
                }
            }
            if (hasConversationId()) {
                serializer.conversationId(_usrConversationId);
            }
            if (_usrResponseTextSerializedLen > 0) {
                serializer.responseText(_usrResponseTextSerialized, 0, _usrResponseTextSerializedLen);
            }
            return serializer.done();
        }
        /**
         * Decodes every field through the callback; afterwards the Pojo is initialized but left
         * dirty by the setters, so the entity clears the dirty flag itself.
         */
        public final void deserialize(Deserializer deserializer) {
            if (!deserializer.isInitialized()) {
                throw new IllegalArgumentException("deserializer not initialized");
            }
            // Cleared first so fields absent from the bytes do not keep earlier values.
            clear();
            deserializer.run(_deserializationCallback);
            _initialized = true;
        }

        /**
         * Like clear but leaves the Pojo clean and uninitialized, so the owning entity decodes its
         * buffer again on the next pojo() call.
         */
        public final Pojo reset(boolean freeBackingStorage) {
            clear(freeBackingStorage);
            // clear marks the Pojo dirty; undoing that keeps an emptied Pojo from being encoded
            // over the entity's bytes.
            _dirty = false;
            _initialized = false;
            return this;
        }

        /**
         * Frees storage when the global conserveMemory setting is on.
         */
        public final Pojo reset() {
            return reset(_conserveMemory);
        }

        /**
         * Item init for the pool; puts the Pojo in the same empty, uninitialized state as reset().
         */
        public final Pojo init() {
            return reset();
        }

        public final Pojo setPool(UtlPool<Pojo>pool) {
            _pool = pool;
            return this;
        }

        public final UtlPool<Pojo> getPool() {
            return _pool;
        }

        /**
         * Returns the Pojo to its pool under the same rules as Serializer.dispose.
         */
        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntityPojoDisposed(ChatResponse.class, MemoryStats.EntityType.Message, true);
                }
            }
        }
    }
    // Reads only the error out of an entity's bytes: run resets the flags, decodes the first error
    // field into _value and stops the walk there. wasSet stays false when the bytes hold no error.
    private static final class ErrorDeserializer extends Deserializer.AbstractCallbackImpl {
        private final ErrorContext _value;
        private Deserializer _deserializer;
        private byte _flags;
        private static final byte FLG_WASRUN = 0x01;
        private static final byte FLG_WASSET = 0x02;

        private ErrorDeserializer() {
            _value = ErrorContext.create();
        }

        private final void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet() {
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer deserializer) {
            // Cleared on each run so a result from an earlier entity is not reported.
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

        public final void handleError(ErrorContext.Deserializer val) {
            _value.deserializeFrom(val);
            setWasSet();
            // Stops the walk so later fields are not read.
            _deserializer.stop();
        }
    }

    // Same scheme as ErrorDeserializer for the conversation id.
    private static final class ConversationIdDeserializer extends Deserializer.AbstractCallbackImpl {
        private final XString _value;
        private Deserializer _deserializer;
        private byte _flags;
        private static final byte FLG_WASRUN = 0x01;
        private static final byte FLG_WASSET = 0x02;

        private ConversationIdDeserializer() {
            _value = XString.create();
        }

        private final void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet() {
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer deserializer) {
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

        public final void handleConversationId(XStringDeserializer val) {
            // Copies the text out of the view into the reused _value.
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }

    // Reflection accessor for error. With an initialized Pojo it reads from that; otherwise it
    // scans the bytes with a per-thread field reader, so no Pojo is built. getResolvedFieldValue
    // returns that reader's value, so it holds only right after resolveFieldValue on the same
    // thread, and the next scan overwrites it.
    private static final RogNonTransactionalField<ChatResponse, ErrorContext> _errorReflector = new RogNonTransactionalField<ChatResponse, ErrorContext>("error", ChatResponse.class, "error", ErrorContext.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<ErrorDeserializer> _fieldDeserializer = new ThreadLocal<ErrorDeserializer>();

        private final ErrorDeserializer getFieldDeserializer() {
            ErrorDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new ErrorDeserializer());
            }
            return fieldDeserializer;
        }

        // deserializer(true) makes an empty buffer when none exists, so an entity with no content
        // reports no value instead of throwing. The entity's deserializer is disposed in finally,
        // even when decoding throws.
        private final boolean resolveFieldValue(ChatResponse node) {
            if (node.hasPojo()) {
                return node.hasError();
            }
            final Deserializer entityDeserializer = node.deserializer(true);
            try {
                final ErrorDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final ErrorContext getResolvedFieldValue(ChatResponse node) {
            if (node.hasPojo()) {
                return node.getError();
            }
            return getFieldDeserializer()._value;
        }

        // Null clears the field; any other value goes through the entity's setError.
        public final void setValue(ChatResponse node, ErrorContext value) {
            if (value == null) {
                node.clearError();
            } else {
                node.setError(value);
            }
        }

        public final boolean hasValue(ChatResponse node) {
            return resolveFieldValue(node);
        }

        public final ErrorContext getValue(ChatResponse node) {
            return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }

        // Appending an error as text is not supported.
        public final boolean appendValueTo(ChatResponse node, XString target) {
            throw new UnsupportedOperationException();
        }
    };

    // Same scheme for conversationId, returning its value as a String.
    private static final RogNonTransactionalField<ChatResponse, String> _conversationIdReflector = new RogNonTransactionalField<ChatResponse, String>("conversationId", ChatResponse.class, "conversationId", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<ConversationIdDeserializer> _fieldDeserializer = new ThreadLocal<ConversationIdDeserializer>();

        private final ConversationIdDeserializer getFieldDeserializer() {
            ConversationIdDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new ConversationIdDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(ChatResponse node) {
            if (node.hasPojo()) {
                return node.hasConversationId();
            }
            final Deserializer entityDeserializer = node.deserializer(true);
            try {
                final ConversationIdDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(ChatResponse node) {
            if (node.hasPojo()) {
                return node.getConversationIdUnsafe();
            }
            return getFieldDeserializer()._value;
        }

        public final void setValue(ChatResponse node, String value) {
            if (value == null) {
                node.clearConversationId();
            } else {
                node.setConversationId(value);
            }
        }

        public final boolean hasValue(ChatResponse node) {
            return resolveFieldValue(node);
        }

        // Converts the resolved XString with getValue; absent gives null.
        public final String getValue(ChatResponse node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        // Appends the raw value and reports true, or returns false without touching target when
        // absent.
        public final boolean appendValueTo(ChatResponse node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    // Maps capitalised and lower-case names of error and conversationId to their reflectors;
    // responseText has none, so lookups by that name give null.
    private static final HashMap<String, IRogFieldReflector<ChatResponse, ?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<ChatResponse, ?>>(2);
    // Read once at class load; it picks the defaults for reset, Pojo reset and freeing on dispose.
    private static final boolean _conserveMemory = Config.conserveMemory();
    // A class-specific setting overrides the global one, and the global one falls back to the
    // conserveMemory setting. The class key is
    // "nv.tuning.memory.com.prilavia.docchat.roe.ChatResponse.freeBackingStorageOnClear".
    private static final boolean _freeBackingStorageOnClear = Config.getValue("nv.tuning.memory." + ChatResponse.class.getName() + ".freeBackingStorageOnClear", Config.getValue("nv.tuning.memory.freeBackingStorageOnClear", _conserveMemory));
    // Decides after access whether the entity keeps its bytes, its Pojo or both; see pojo() and
    // conserveMemory().
    private static final AdmRuntime.DataStoragePolicy _storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(ChatResponse.class);

    private static final MemoryStats _memstats;
    private static final ChatResponsePoolFactory _chatResponseFactory;
    // One pool each for entities, Pojos, serializers and deserializers, built in the static block
    // with threading on.
    static final UtlPool<ChatResponse> _entityPool;
    private static final ChatResponsePojoPoolFactory _chatResponsePojoFactory;
    final static UtlPool<Pojo> _entityPojoPool;
    private static final ChatResponseSerializerPoolFactory _chatResponseSerializerFactory;
    final static UtlPool<Serializer> _entitySerializerPool;
    private static final ChatResponseDeserializerPoolFactory _chatResponseDeserializerFactory;
    final static UtlPool<Deserializer> _entityDeserializerPool;

    private UtlPool<ChatResponse> _pool;
    // The encoded form; _serializedBufferLength is the used length, which can be less than the
    // buffer's length and capacity.
    private IOBuffer _serializedBuffer;
    private int _serializedBufferLength;
    // Made on demand and kept until disposeSerializer or disposeDeserializer returns them to their
    // pools.
    private Serializer _serializer;
    private Deserializer _deserializer;
    // Decoded view; null until pojo() first runs.
    private Pojo _pojo;
    public static final ChatResponse[] EMPTY_ARRAY = new ChatResponse[0];

    static {
        // Both spellings point at the same reflector, so lookups accept either case of the first
        // letter.
        _fieldReflectors.put("Error", _errorReflector);
        _fieldReflectors.put("error", _errorReflector);
        _fieldReflectors.put("ConversationId", _conversationIdReflector);
        _fieldReflectors.put("conversationId", _conversationIdReflector);

        _memstats = MemoryStats.getInstance();
        _chatResponseFactory = new ChatResponsePoolFactory();
        _chatResponsePojoFactory = new ChatResponsePojoPoolFactory();
        _chatResponseSerializerFactory = new ChatResponseSerializerPoolFactory();
        _chatResponseDeserializerFactory = new ChatResponseDeserializerPoolFactory();
        // Each pool's name ends in ".1.2"; its parameters come from AdmRuntime.configurePoolParams
        // for the class, with threading on, and evicted items go to the matching receiver above.
        _entityPool = UtlPool.create("quark.entity", "ChatResponseQuarkEntity" + ".1.2", _chatResponseFactory,
            AdmRuntime.configurePoolParams(ChatResponse.class, UtlPool.Params.create().setThreaded(true))
        ).setEvictedItemReceiver(new ChatResponsePoolEvictedItemReceiver());
        _entityPojoPool = UtlPool.create("quark.entity.pojo", "ChatResponseQuarkEntityPojo" + ".1.2", _chatResponsePojoFactory, 
            AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true))
        ).setEvictedItemReceiver(new ChatResponsePojoPoolEvictedItemReceiver());
        _entitySerializerPool = UtlPool.create("quark.entity.serializer", "ChatResponseQuarkEntitySerializer" + ".1.2", _chatResponseSerializerFactory, 
            AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true))
        ).setEvictedItemReceiver(new ChatResponseSerializerPoolEvictedItemReceiver());
        _entityDeserializerPool = UtlPool.create("quark.entity.deserializer", "ChatResponseQuarkEntityDeserializer" + ".1.2", _chatResponseDeserializerFactory, 
            AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true))
        ).setEvictedItemReceiver(new ChatResponseDeserializerPoolEvictedItemReceiver());
    }
    // Used by the pool factory; registers the entity as its own message reflector and counts a
    // fresh allocation.
    ChatResponse(UUID id) {
        super((short)-1, (short)-1, (short)2, id, false);
        setMessageReflector(this);
        setMessage(6, this);
        _memstats.onEntityAllocated(ChatResponse.class, MemoryStats.EntityType.Message, false);
    }

    public static ChatResponse create() {
        return Factory.createChatResponse();
    }

    public static ChatResponse create(UUID id) {
        return Factory.createChatResponse(id);
    }

    // Joins the hex forms of 1 and 2, giving "1-2".
    public static final XString getGlobalTypeString() {
        return XString.create(Integer.toHexString(1) + "-" + Integer.toHexString(2));
    }

    // Ensures the buffer holds at least len bytes and returns it. Memory stats change only when
    // capacity grows: with a 1024-byte buffer and len 2000, the 1024 is recorded as disposed and
    // the new capacity as allocated. A first call with no buffer records only the allocation.
    private final IOBuffer serializedBuffer(int len) {
        final IOBuffer oldBuffer = _serializedBuffer;
        final int oldCapacity = oldBuffer != null ? oldBuffer.getCapacity() : 0;
        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, len, false);
        final int newCapacity = _serializedBuffer.getCapacity();
        if (newCapacity > oldCapacity) {
            if (oldBuffer != null) {
                _memstats.onEntityDataDisposed(ChatResponse.class, MemoryStats.EntityType.Message, oldCapacity, true);
            }
            _memstats.onEntityDataAllocated(ChatResponse.class, MemoryStats.EntityType.Message, newCapacity);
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
    // Set by Serializer.done() when this entity is the bound target.
    final void setSerializedBufferLength(int val) {
        _serializedBufferLength = val;
    }
    @JsonIgnore
    public final int getSerializedBufferLength() {
        return _serializedBufferLength;
    }
    // Prepares the reusable serializer to write this entity's bytes from offset 0, after making
    // room for length bytes. With auto-resize the entity is the sizer, so writes past the buffer
    // grow it; without it the caller must ask for enough room up front, as sync does with the
    // Pojo's exact size.
    public final Serializer serializer(int length, boolean autoResizeTargetBuffer) {
        // Made once and kept; disposeSerializer returns it to its pool.
        if (_serializer == null) _serializer = Serializer.create();
        serializedBuffer(length);
        _serializer.setSizer(autoResizeTargetBuffer ? this : null);
        return _serializer.init(this);
    }

    public final Serializer serializer(int minimumLength) {
        return serializer(minimumLength, true);
    }
    // Starts with 1024 bytes of room and grows as needed.
    public final Serializer serializer() {
        return serializer(1024, true);
    }
    // Sizer for the bound serializer. A request within the current length returns addr unchanged;
    // one within capacity grows the length to exactly the request; beyond capacity the size at
    // least doubles. Example: capacity 1024 and a request of 1100 gives max(1100, 2048) = 2048.
    // The new native address is returned because the buffer can move.
    @Override
    public final long ensureCapacity(long addr, int capacity) {
        if (capacity <= _serializedBuffer.getLength()) return addr;
        final int newLength = capacity <= _serializedBuffer.getCapacity() ? capacity : Math.max(capacity, _serializedBuffer.getCapacity() * 2);
        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true);
        return _serializedBuffer.getNativeAddress();
    }
    // Points the reusable deserializer at the used bytes. With createBuffer, an entity with no
    // buffer gets an empty one and decodes to nothing; without it, no buffer throws.
    public final Deserializer deserializer(boolean createBuffer) {
        if (!hasSerializedBuffer() && createBuffer) {
            serializedBuffer(0);
        }
        if (!hasSerializedBuffer()) {
            throw new IllegalStateException("no backing serialized buffer");
        }
        if (_deserializer == null) _deserializer = Deserializer.create();
        return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
    }
    public final Deserializer deserializer() {
        return deserializer(false);
    }

    // A Pojo object can exist while reset; only an initialized one holds current values.
    public final boolean hasPojo() {
        return _pojo != null && _pojo.isInitialized();
    }

    public final boolean hasDirtyPojo() {
        return hasPojo() && _pojo.isDirty();
    }

    // Returns the Pojo, building and decoding it on first use; when first built under any policy
    // but SerializedAndPojo, the entity is recorded as dirty. With no buffer the Pojo starts
    // empty. With onlyPojos the bytes and helpers are dropped afterward and the Pojo forced dirty,
    // so the next sync re-encodes it.
    public final Pojo pojo(boolean onlyPojos) {
        if (_pojo == null) {
            if (_storagePolicy != AdmRuntime.DataStoragePolicy.SerializedAndPojo) {
                recordAsDirty();
            }
            _pojo = Pojo.create();
        }
        if (onlyPojos) {
            _pojo.setOnlyPojos();
        } else {
            _pojo.clearOnlyPojos();
        }
        if (!_pojo.isInitialized()) {
            if (hasSerializedBuffer()) {
                // Decoding marks fields dirty, so the flag is cleared next to show the Pojo
                // matches the bytes.
                _pojo.deserialize(deserializer());
                _pojo.clearDirty();
            } else {
                _pojo.setInitialized();
            }
            // Applied after decoding, since the setters decoding calls throw on a read-only Pojo.
            if (super.readOnly) {
                _pojo.setAsReadOnly();
            }
        }
        if (onlyPojos) conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);
        return _pojo;
    }
    // Picks pojo-only mode for the OnlyPojo and SerializedOrPojo policies, so under those each
    // accessor call drops the encoded bytes; other policies keep them.
    public final Pojo pojo() {
        return pojo(_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo || _storagePolicy == AdmRuntime.DataStoragePolicy.SerializedOrPojo);
    }
    // Records the freed capacity and zeroes the used length.
    public final void disposeSerializedBuffer() {
        if (hasSerializedBuffer()) {
            final int capacity = _serializedBuffer.getCapacity();
            _serializedBuffer.dispose();
            _memstats.onEntityDataDisposed(ChatResponse.class, MemoryStats.EntityType.Message, capacity, true);
            _serializedBuffer = null;
            _serializedBufferLength = 0;
        }
    }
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

    // With sync, Pojo edits are encoded into the buffer first so they outlast the Pojo's disposal.
    public final void disposePojo(boolean sync) {
        if (sync) sync();
        if (_pojo != null) {
            _pojo.dispose();
            _pojo = null;
        }
    }

    public final void disposePojo() {
        disposePojo(false);
    }

    // OnlySerialized encodes pending edits and keeps only the bytes. OnlyPojo makes sure a decoded
    // Pojo exists before the bytes are freed, then forces it dirty so a later sync rebuilds them.
    // SerializedOrPojo drops the bytes only when an initialized Pojo already holds the values. Any
    // other policy changes nothing.
    private final void conserveMemory(AdmRuntime.DataStoragePolicy policy) {
        switch (policy) {
            case OnlySerialized : {
                sync();
                disposeSerializer();
                disposeDeserializer();
                disposePojo();
                break;
            }
            case OnlyPojo: {
                disposeSerializer();
                disposeDeserializer();
                if (_pojo == null || !_pojo.isInitialized()) {
                    // Decodes the bytes before they are freed; false keeps pojo() from running
                    // this conservation step again from inside.
                    pojo(false);
                }
                disposeSerializedBuffer();
                _pojo.forceDirty();
                break;
            }
            case SerializedOrPojo : {
                disposeSerializer();
                disposeDeserializer();
                if (_pojo != null && _pojo.isInitialized()) {
                    disposeSerializedBuffer();
                    _pojo.forceDirty();
                }
                break;
            }
        }
    }

    // With disposeMembers the Pojo and buffer are released; otherwise both are kept and emptied
    // for reuse, the Pojo reset and the used length set to 0. Read-only is lifted either way.
    public final void clear(boolean disposeMembers, boolean freeBackingStorage) {
        if (_pojo != null) {
            if (disposeMembers) {
                _pojo.clear(freeBackingStorage);
                disposePojo(false);
            } else {
                _pojo.reset(freeBackingStorage);
            }
        }
        if (disposeMembers) {
            disposeSerializedBuffer();
        } else {
            _serializedBufferLength = 0;
        }
        this.readOnly = false;
    }
    public final void clear(boolean disposeMembers) {
        clear(disposeMembers, _freeBackingStorageOnClear);
    }
    public final void clear() {
        clear(_conserveMemory, _freeBackingStorageOnClear);
    }

    // Also returns the serializer and deserializer to their pools when disposeMembers is set.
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

    // Both choices follow the global conserveMemory setting.
    public final void reset() {
        reset(_conserveMemory, _conserveMemory);
    }


    // Uses the shared mapper in Factory; checked exceptions are wrapped in RuntimeException and
    // unchecked ones pass through.
    public final String serializeToRawJson() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            Factory.mapper.writeValue(baos, this);
            return new String(baos.toByteArray(), "utf-8");
        } catch (Exception e) {
            if (e instanceof RuntimeException) throw ((RuntimeException)e);
            throw new RuntimeException(e);
        }
    }

    // Appends this entity's encoded bytes as they are to serializer, with no tag around them, and
    // returns the count.
    public final int serializeTo(Serializer serializer) {
        sync();
        if (hasSerializedBuffer()) {
            serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    // Updates this entity in place from the JSON through its annotated setters; under OnlyPojo the
    // encoded bytes are then dropped.
    public final ChatResponse deserializeFromRawJson(String json) {
        try {
            Factory.mapper.reader().withValueToUpdate(this).readValue(json);
            if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
                pojo(true);
            }
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Copies the viewed bytes into this entity's buffer and resets any Pojo, so the next access
    // decodes the new content.
    public final ChatResponse deserializeFrom(Deserializer deserializer) {
        if (!deserializer.isInitialized()) {
            throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
        }
        if (_pojo != null) {
            _pojo.reset();
        }
        _serializedBufferLength = 0;
        if (deserializer != null) {
            deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
        }
        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }

    // Syncs val first so its pending Pojo edits are in the copied bytes.
    public final ChatResponse deserializeFrom(ChatResponse val) {
        val.sync();
        return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
    }

    // Adopts buffer as the backing storage without copying; later it is disposed like any held
    // buffer, through disposeSerializedBuffer.
    public final ChatResponse wrap(IOBuffer buffer, int len) {
        if (_pojo != null) {
            _pojo.reset();
        }
        // Any earlier buffer is disposed first, so its capacity is recorded as freed.
        disposeSerializedBuffer();
        _serializedBuffer = buffer;
        _serializedBufferLength = len;
        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }


    // Copies through the encoded form: copy is cleared, this entity is synced and its bytes
    // decoded into copy, then RogNode's copyable fields are carried over.
    @Override
    public final void copyInto(ChatResponse copy) {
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

    // Brings the bytes up to date: a dirty Pojo is encoded into a buffer sized to its exact
    // length; otherwise an empty buffer is made when none exists, so every serializeTo method has
    // one.
    public final void sync() {
        if (hasDirtyPojo()) {
            // Growth is off here, so getSerializedLength must match what serialize writes.
            _serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
            _pojo.clearDirty();
        } else if (!hasSerializedBuffer()) {
            serializedBuffer(0);
        }
    }
    
    // Returns a new array of exactly the used length; an empty entity gives a zero-length array.
    public final byte[] serializeToByteArray() {
        sync();
        byte [] array = new byte[_serializedBufferLength];
        serializeTo(array, 0);
        return array;
    }

    // Throws when array lacks room from offset; returns the bytes copied.
    public final int serializeTo(byte [] array, int offset) {
        sync();
        if (_serializedBufferLength > (array.length - offset)) throw new IllegalArgumentException("array too small");
        if (hasSerializedBuffer()) {
            _serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    public final ByteBuffer serializeToByteBuffer() {
        sync();
        final ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
        serializeTo(buffer);
        return buffer;
    }

    // Needs room between position and capacity, and sets limit to position plus the length before
    // copying.
    public final int serializeTo(ByteBuffer buffer) {
        sync();
        if (_serializedBufferLength > (buffer.capacity() - buffer.position())) throw new IllegalArgumentException("buffer too small");
        buffer.limit(buffer.position() + _serializedBufferLength);
        if (hasSerializedBuffer()) {
            _serializedBuffer.getTo(0, buffer, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    public final IOBuffer serializeToIOBuffer(boolean useNative) {
        sync();
        final IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
        serializeTo(buffer, 0);
        return buffer;
    }

    public final int serializeTo(IOBuffer buffer, int offset) {
        sync();
        if (_serializedBufferLength > (buffer.getLength() - offset)) throw new IllegalArgumentException("buffer too small");
        if (hasSerializedBuffer()) {
            _serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    // Sets the elastic buffer's length to cover offset plus the data, then writes into its backing
    // buffer shifted by the buffer's own offset.
    public final int serializeTo(IOElasticBuffer buffer, int offset) {
        sync();
        buffer.setLength(offset + _serializedBufferLength);
        return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
    }

    public final PktPacket serializeToPacket() {
        final PktPacket packet = PktFactory.getInstance().createPacket(257);
        serializeTo(packet);
        return packet;
    }

    // Loads the bytes into the packet body; returns the length.
    public final int serializeTo(PktPacket packet) {
        sync();
        if (hasSerializedBuffer()) {
            packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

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
    public final ChatResponse deserializeFromByteArray(byte[] array) {
        return deserializeFrom(array, 0, array.length);
    }

    // Copies len bytes from array at offset and resets any Pojo. A null array sets the used length
    // to 0 and leaves the old buffer in place, which then reads as empty.
    @Override
    public final ChatResponse deserializeFrom(byte[] array, int offset, int len) {
        if (_pojo != null) {
            _pojo.reset();
        }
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
    public final ChatResponse deserializeFromByteBuffer(ByteBuffer buffer) {
        return deserializeFrom(buffer);
    }

    // Takes the bytes remaining from the buffer's position.
    @Override
    public final ChatResponse deserializeFrom(ByteBuffer buffer) {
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
    public final ChatResponse deserializeFrom(IOBuffer buffer, int offset, int len) {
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

    // Reads from the elastic buffer's backing storage, shifted by its offset.
    @Override
    public final ChatResponse deserializeFrom(IOElasticBuffer buffer, int offset, int len) {
        return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
    }

    @Override
    public final ChatResponse deserializeFromPacket(PktPacket packet) {
        return deserializeFrom(packet);
    }

    // Copies the packet body and disposes the packet in finally, also when copying fails.
    @Override
    public final ChatResponse deserializeFrom(PktPacket packet) {
        try {
            final IOElasticBuffer buffer = packet.getBody().getBuffer();
            return deserializeFrom(buffer, 0, buffer.getLength());
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            packet.dispose();
        }
    }

    // Copies from native memory; there is no null case, so addr must be valid.
    @Override
    public final ChatResponse deserializeFrom(long addr, int offset, int len) {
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
    public final ChatResponse deserializeFromJson(String json) {
        return deserializeFromRawJson(json);
    }

    protected final boolean isPooled() {
        return false;
    }

    // Makes a new entity through the factory and fills it with copyInto.
    @Override
    public final ChatResponse copy() {
        final ChatResponse copy = create();
        copyInto(copy);
        return copy;
    }

    public boolean needsSync() {
        return false;
    }

    // True for the reflector names, else for whatever UtlReflection finds as a property path on
    // message.
    public final boolean fieldExists(Object message, String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);

    }

    // Reflector names always count; other paths count only when their unwrapped return type is a
    // scalar: a primitive, enum, Date, Currency, String or XString subtype. Arrays and unknown
    // paths are refused.
    public final boolean isFieldReflectable(Object message, String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        if (_fieldReflectors.containsKey(name)) {
            return true;
        } else {
            final Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
            if (c == null || c.isArray()) return false;
            if (c.isEnum()) return true;
            if (c.isPrimitive()) return true;
            if (c == Date.class || c == Currency.class || c == String.class || XString.class.isAssignableFrom(c)) {
                return true;
            }
            return false;
        }
    }

    // Splits on dots, so "a.b" is treated as a nested path.
    public final String getFieldValueAsString(Object message, String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return getFieldValueAsString(message, name.split("\\."));
    }

    // A path of more than one part is read by UtlReflection starting at this entity; a single part
    // uses the reflectors, so responseText or any unknown name gives null.
    public final String getFieldValueAsString(Object message, String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        if (pathComponents.length != 1) {
            final Object object = UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null: String.valueOf(object);
        } else {
            final IRogFieldReflector<ChatResponse,?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                final Object val = reflector.getValue(this);
                return val != null ? val.toString() : null;
            }
        }
        return null;
    }

    public final XString getFieldValueAsRawString(Object message, String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return getFieldValueAsRawString(message, name.split("\\."));
    }

    // Same lookup, with results wrapped in a new XString.
    public final XString getFieldValueAsRawString(Object message, String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        if (pathComponents.length != 1) {
            final Object object = UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null: XString.create(object.toString());
        } else {
            final IRogFieldReflector<ChatResponse,?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null){
                final Object val = reflector.getValue(this);
                return val != null ? XString.create(val.toString()): null;
            }
        }
        return null;
    }

    public final boolean appendFieldValueTo(Object message, String name, XString target) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return appendFieldValueTo(message, name.split("\\."), target);
    }

    // Appends the value's text to target and reports whether anything was appended; false for null
    // values and for names with no reflector.
    public final boolean appendFieldValueTo(Object message, String[] pathComponents, XString target) {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        if (pathComponents.length != 1) {
            final Object object = UtlReflection.getProperty(this, 0, pathComponents);
            if (object == null) return false;
            target.append(object.toString());
            return true;
        } else {
            final IRogFieldReflector<ChatResponse,?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                return reflector.appendValueTo(this, target);
            }
            return false;
        }
    }

    public final IStoreObject.EncodingType getContentEncodingType() {
        return IStoreObject.EncodingType.Quark;
    }

    public final PktPacket serialize() {
        return this.serializeToPacket();
    }

    @Override
    public final ChatResponse deserialize(PktPacket packet) {
        return this.deserializeFromPacket(packet);
    }

    public final IStoreObject setFieldValue(int id, Object val) {
        return this;
    }

    // Visits the three fields through the public getters, which go through pojo() and so can
    // decode the bytes.
    protected final void visitFields(RogGraphVisitor visitor) {
        visitField(visitor, "error", getError());
        visitField(visitor, "conversationId", getConversationId());
        visitField(visitor, "responseText", getResponseText());
    }

    // Also marks an existing Pojo read only; one built later picks up the flag in pojo().
    @Override 
    public final void setAsReadOnly() {
        super.setAsReadOnly();
        if (_pojo != null) {
            _pojo.setAsReadOnly();
        }
    }

    // Applies the class policy after use; SerializedAndPojo is treated as OnlySerialized, so only
    // the bytes remain.
    public final void saveMemory() {
        conserveMemory(_storagePolicy == AdmRuntime.DataStoragePolicy.SerializedAndPojo ? AdmRuntime.DataStoragePolicy.OnlySerialized : _storagePolicy);
    }


    // RogNode.dispose returns the remaining count; only when it reaches 0 is the entity returned
    // to its pool, first cleared with storage freed when asked. A negative count on a pooled
    // entity means it was disposed already and throws.
    public int dispose(boolean freeBackingStorage) {
        final int count = super.dispose();
        if (count < 0 && _pool != null) {
            throw new IllegalStateException("attempt to dispose an already disposed entity");
        }
        if (count == 0) {
            if (freeBackingStorage) {
                clear(_conserveMemory, true);
            }
            if (_pool != null) {
                _pool.put(this);
                _memstats.onEntityDisposed(ChatResponse.class, MemoryStats.EntityType.Message, true);
            }
        }
        return count;
    }
    @Override
    public int dispose() {
        return dispose(false);
    }

    // Counts the entity as allocated again, marked as reused.
    @Override
    public void undispose(UUID id) {
        super.undispose(id);
        _memstats.onEntityAllocated(ChatResponse.class, MemoryStats.EntityType.Message, true);
    }
    // Field ids 1, 2 and 3 are the numbers Deserializer.run switches on and the ids inside tags
    // 0x08, 0x10 and 0x18.
    public static final int getErrorFieldId() {
        return 1;
    }

    // Every public accessor below goes through pojo(), so the first call decodes the bytes, and
    // under pojo-only policies each call drops them.
    @Override
    @JsonProperty("error")
    public final void setError(ErrorContext val) {
        pojo().setError(val);
    }

    @Override
    public final void lendError(ErrorContext val) {
        pojo().lendError(val);
    }

    // Left out of JSON when absent.
    @Override
    @JsonProperty("error")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final ErrorContext getError() {
        return pojo().getError();
    }

    @Override
    @JsonIgnore
    public final void getErrorTo(ErrorContext to) {
        pojo().getErrorTo(to);
    }

    @Override
    public final ErrorContext takeError() {
        return pojo().takeError();
    }

    @Override
    public final boolean hasError() {
        return pojo().hasError();
    }

    @Override
    public final void clearError() {
        pojo().clearError();
    }


    public static final int getConversationIdFieldId() {
        return 2;
    }

    // Null clears the field.
    @Override
    @JsonProperty("conversationId")
    public final void setConversationId(String val) {
        pojo().setConversationIdFrom(val);
    }

    @Override
    @JsonProperty("conversationId")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final String getConversationId() {
        // Presence is checked first, since the held XString keeps old content after a clear
        // without freeing.
        if (!hasConversationId()) return null;
        return pojo()._usrConversationId.getAsString();
    }

    // Empty, null or null-valued XStrings clear the field; a mutable one is rejected with
    // IllegalArgumentException before anything is stored.
    @Override
    @JsonIgnore
    public final void lendConversationId(XString val) {
        if (val == null || !val.hasValue() || val.isNull()) {
            setConversationId((String)null);
        } else {
            if (!val.isImmutable()) throw new IllegalArgumentException("value is mutable");
            pojo().setConversationIdFrom(val);
        }
    }

    @Override
    @JsonIgnore
    public final void setConversationIdFrom(long val) {
        pojo().setConversationIdFrom(val);
    }

    // The factory's create(false) result is filled, or left cleared when the field is absent.
    @Override
    @JsonIgnore
    public final <T extends XString> T getConversationIdTo(IXStringFactory<T> factory) {
        final T to = factory.create(false);
        pojo().getConversationIdTo(to);
        return to;
    }

    @Override
    @JsonIgnore
    public final void setConversationIdFrom(XString val) {
        pojo().setConversationIdFrom(val);
    }

    @Override
    @JsonIgnore
    public final void getConversationIdTo(XString val) {
        pojo().getConversationIdTo(val);
    }

    // Returns the held instance rather than a copy; null when absent.
    @Override
    @JsonIgnore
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


    public static final int getResponseTextFieldId() {
        return 3;
    }

    // Replaces the list, skipping null elements; a null array just empties it.
    @Override
    @JsonProperty("responseText")
    public final void setResponseText(String[] val) {
        pojo().clearResponseText();
        if (val != null) {
            for (int i = 0; i < val.length; i++) {
                if (val[i] != null) {
                    pojo().addToResponseText(val[i]);
                }
            }
        }
    }

    // Rewinds val first; null elements are skipped.
    @Override
    @JsonIgnore
    public final void setResponseTextFrom(XIterator<String> val) {
        pojo().clearResponseText();
        if (val != null) {
            if (val.toFirst().hasNext()) {
                while (val.hasNext()) {
                    final String v = val.next();
                    if (v != null) {
                        pojo().addToResponseText(v);
                    }
                }
            }
        }
    }

    @Override
    @JsonIgnore
    public final void addResponseText(String val) {
        pojo().addToResponseText(val);
    }

    // Builds a new array on each call; an empty list gives null, so JSON leaves the field out.
    @Override
    @JsonProperty("responseText")
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    public final String[] getResponseText() {
        final XStringIterator iterator = pojo().getResponseTextIterator();
        final ArrayList<String> list = new ArrayList<String>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list.size() > 0 ? list.toArray(new String[list.size()]): null;
    }

    // Returns the shared empty array from AdmRuntime instead of null.
    @Override
    public final String[] getResponseTextEmptyIfNull() {
        final String[] val = getResponseText();
        return val != null ? val : AdmRuntime.EMPTY_STRING_ARRAY;
    }

    @Override
    @JsonIgnore
    public final XStringIterator getResponseTextIterator() {
        return pojo().getResponseTextIterator();
    }

    @Override
    public final void clearResponseText() {
        pojo().clearResponseText();
    }

    // Splits on dots; any path of more than one part throws, and unknown names give null.
    public static final <T> IRogFieldReflector<ChatResponse, T> getFieldReflector(String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return getFieldReflector(name.split("\\."));
    }

    public static final <T> IRogFieldReflector<ChatResponse, T> getFieldReflector(String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        if (pathComponents.length != 1) throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
        return (IRogFieldReflector<ChatResponse, T>)_fieldReflectors.get(pathComponents[0]);
    }

    // Takes the name as one key, with no dot splitting.
    public final Object getQueryFieldValue(String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        final IRogFieldReflector<ChatResponse,?> reflector = _fieldReflectors.get(name);
        return reflector != null ? reflector.getValue(this) : null;
    }
    // Item init for the pool: resets with the global conserveMemory choices.
    @Override
    public final ChatResponse init() {
        reset();
        return this;
    }

    @Override
    public final ChatResponse setPool(UtlPool<ChatResponse>pool) {
        _pool = pool;
        return this;
    }

    public final UtlPool<ChatResponse> getPool() {
        return _pool;
    }

    // Builds a fresh mapper that only uses annotated members, since every auto-detect is off;
    // dates use a GMT timestamp format, and nv.indent.json turns on indenting. With metadata the
    // output takes the form {"metadata":<meta>, "data":<payload>}, where either name can be
    // replaced and null keeps the default.
    public final String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName) {
        final ObjectMapper mapper = new ObjectMapper();
        final boolean indent = Config.getValue("nv.indent.json", false);
        mapper.configure(MapperFeature.USE_ANNOTATIONS, true)
            .configure(MapperFeature.AUTO_DETECT_GETTERS, false)
            .configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false)
            .configure(MapperFeature.AUTO_DETECT_FIELDS, false)
            .configure(MapperFeature.AUTO_DETECT_SETTERS, false)
            .configure(MapperFeature.AUTO_DETECT_CREATORS, false)
            .configure(MapperFeature.USE_GETTERS_AS_SETTERS, true)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .configure(SerializationFeature.INDENT_OUTPUT, indent);

        final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));        
        mapper.setDateFormat(dateFormat);
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // Without indenting, the prefix for default names is {"metadata":<meta>, "data": and
            // the closing brace is written after the payload.
            if (includeMetadata) {
                StringBuffer sb = new StringBuffer();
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
            if (e instanceof RuntimeException) throw ((RuntimeException)e);
            throw new RuntimeException(e);
        }
    }

    public final String toJsonString() {
        return toJsonString(false, null, null);
    }

    // Prints RogNode's header, then the set fields; ResponseText always appears, as null when the
    // list is empty.
    @Override
    public final String toString() { 
        final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        final StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(" {");
        int c = 0;
        if (hasError()) {
            builder.append(0 == c++ ? "": ",").append("Error=").append(getError());
        }
        if (hasConversationId()) {
            builder.append(0 == c++ ? "": ",").append("ConversationId=").append(getConversationId());
        }
        builder.append(0 == c++ ? "": ",").append("ResponseText=").append(Arrays.toString(getResponseText()));
        builder.append("}");
        return builder.toString();
    }
}
