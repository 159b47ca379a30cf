/*
 * Holds a ping reply with two optional fields, an error context (field 1) and a status string
 * (field 2), kept as a tagged binary buffer, as a Pojo of objects, or as both. Every public field
 * accessor goes through pojo(), which parses the buffer into a Pojo on first use, and sync()
 * writes a dirty Pojo back through a Serializer into a buffer sized by Pojo.getSerializedLength.
 * Each field on the wire is a 2-byte tag, a 4-byte length and the payload, and Deserializer.run
 * walks these tags and hands each value to a callback. The storage policy read at class load
 * decides when the buffer or the Pojo is dropped. Entities, pojos, serializers and deserializers
 * are recycled through per-class pools whose use is reported to memory statistics.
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
import com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.config.Config;
import com.prilavia.docchat.roe.ErrorContext;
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
import java.util.HashMap;
import java.util.TimeZone;

/**
 * The factory ids here (-3, -3, 2) are the same three values the constructor passes to RogNode,
 * and the property order makes JSON output list error before status.
 */
@AdmGenerated(encoding="quark", compatLevel="5.0.0", admVersion="nvx-rumi-adm v4.0 (build 629)", date="5/10/26, 11:40 AM", buildInfo="nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass=MessageFactory.class, vfid=-3, ofid=-3, typeId=2)
@JsonPropertyOrder({"error", "status"})
public final class PingResponse extends RogNode implements IPingResponse, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<PingResponse>, AdmRuntime.BufferSizer 
{
   // ======================================================================
   // Inner classes
   // ======================================================================
    static final class PingResponsePoolFactoryItemCreateArgument {
        /**
         * Passed as the argument of an entity pool get: id carries the identity in for a newly
         * built entity, and wasCreated comes back true only when the factory had to construct one.
         */
        UUID id;
        boolean wasCreated;
        
        /**
         * wasCreated is reset here so that a reused argument object does not report a creation
         * from an earlier get.
         */
        PingResponsePoolFactoryItemCreateArgument init(UUID id) {
            this.id = id;
            wasCreated = false;
            return this;
        }
    }
    
    // Called by the entity pool only when it has to build an item. The argument must be a
    // PingResponsePoolFactoryItemCreateArgument, or the cast fails.
    private static final class PingResponsePoolFactory implements UtlPool.Factory<PingResponse> 
    { 
        public final PingResponse createItem(Object object) { 
            PingResponsePoolFactoryItemCreateArgument arg = (PingResponsePoolFactoryItemCreateArgument) object;
            arg.wasCreated = true;
            return new PingResponse(arg.id); 
        } 
        public final PingResponse[] createItemArray(int size) { return new PingResponse[size]; }
    }
    
    private static final class PingResponsePoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<PingResponse> 
    { 
        /**
         * An evicted entity is cleared with disposeMembers false and freeBackingStorage true, then
         * reported through onEntityLeaked.
         */
        public final void process(PingResponse evictedItem) { 
            evictedItem.clear(false, true);
            _memstats.onEntityLeaked(PingResponse.class, MemoryStats.EntityType.Message);
        } 
    }
    
    private static final class PingResponsePojoPoolFactory implements UtlPool.Factory<Pojo> 
    { 
        /**
         * Pojos need no argument, so the pool's get argument is ignored.
         */
        public final Pojo createItem(Object object) { return new Pojo(); } 
        public final Pojo[] createItemArray(int size) { return new Pojo[size];}
    }
    
    private static final class PingResponsePojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo> 
    { 
        /**
         * The evicted pojo frees its backing storage before it is reported as leaked.
         */
        public final void process(Pojo evictedItem) {
            evictedItem.clear(true);
            _memstats.onEntityPojoLeaked(PingResponse.class, MemoryStats.EntityType.Message);
        }
    }
    
    private static final class PingResponseSerializerPoolFactory implements UtlPool.Factory<Serializer> 
    { 
        /**
         * Serializers hold no per-message state at creation. init binds them to a buffer later.
         */
        public final Serializer createItem(Object object) { return new Serializer(); } 
        public final Serializer[] createItemArray(int size) { return new Serializer[size]; }
    }
    
    private static final class PingResponseSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer>  
    { 
        public final void process(Serializer evictedItem) {  
            // Evicted serializers are only counted. Nothing is cleared, because init resets the
            // write state on the next use.
            _memstats.onEntitySerializerLeaked(PingResponse.class, MemoryStats.EntityType.Message); 
        } 
    }
    
    private static final class PingResponseDeserializerPoolFactory implements UtlPool.Factory<Deserializer> { 
        /**
         * Deserializers are likewise bound to memory only by a later init call.
         */
        public final Deserializer createItem(Object object) { return new Deserializer(); } 
        public final Deserializer[] createItemArray(int size) { return new Deserializer[size]; }
    }
    
    private static final class PingResponseDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer>  { 
        public final void process(Deserializer evictedItem) { 
            // As with serializers, eviction is only recorded in memory statistics.
            _memstats.onEntityDeserializerLeaked(PingResponse.class, MemoryStats.EntityType.Message); 
        } 
    }

    // Writes fields one after another at native address _addr, with _len as the next write offset.
    // With a sizer set, each writer first grows the target through ensureCapacity. Without one,
    // the caller must supply enough room. _mark is the offset of a reserved 4-byte length slot
    // while an error child is being written, and -1 otherwise.
    public static final class Serializer 
        implements IQuarkChildSerializationCompletionCallback, UtlPool.Item<Serializer>, AdmRuntime.BufferSizer 
    {
        // ---------------------------------
        // members
        // ---------------------------------
        private final ErrorContext.Serializer _errorSerializer = ErrorContext.Serializer.create();
        
        /**
         * CREATED is set by the constructor and cleared by dispose. POOLED is set by dispose and
         * cleared by create. PRIVATE keeps create and dispose out of memory statistics.
         */
        private static final byte FLG_CREATED = (byte)0x01;
        private static final byte FLG_POOLED = (byte)0x02;
        private static final byte FLG_PRIVATE = (byte)0x04;
        
        private static final MemoryStats _memstats = MemoryStats.getInstance();

        private PingResponse _entity;
        /**
         * Offset of the pending error length slot, or -1 when no child serialization is open.
         * Every field writer checks it.
         */
        private int _mark;
        private int _len;
        /**
         * Zero means not initialized. It may change when a sizer grows the buffer, so it is
         * re-read after every ensureCapacity.
         */
        private long _addr;
        private AdmRuntime.BufferSizer _sizer;    
        private UtlPool<Serializer> _pool;
        private byte _flags;
        
        Serializer() { setCreated(); }

        /**
         * Takes a serializer from the shared pool. For a non-private one the allocation is
         * reported with !isCreated(), which is true for an item that went through dispose and came
         * back from the pool. POOLED is cleared before return.
         */
        public static final Serializer create(boolean pvt) 
        {
            final Serializer serializer = (Serializer) PingResponse._entitySerializerPool.get(null);
            if (pvt) serializer.setPrivate();
            else {
                serializer.clearPrivate();
                _memstats.onEntitySerializerAllocated(PingResponse.class, MemoryStats.EntityType.Message, !serializer.isCreated());
            }
            return serializer.clearPooled();
        }
        
        public static final Serializer create() { return create(false); }
        
        private final Serializer setCreated() { _flags |= FLG_CREATED; return this; }
        private final boolean isCreated() { return (_flags & FLG_CREATED) != 0;}
        private final Serializer clearCreated() { _flags &= ~FLG_CREATED; return this; }

        private final Serializer setPooled() { _flags |= FLG_POOLED; return this; }
        private final boolean isPooled() { return (_flags & FLG_POOLED) != 0;}
        private final Serializer clearPooled() { _flags &= ~FLG_POOLED; return this; }
        
        private final Serializer setPrivate() { _flags |= FLG_PRIVATE; return this; }
        private final boolean isPrivate() { return (_flags & FLG_PRIVATE) != 0;}
        private final Serializer clearPrivate() { _flags &= ~FLG_PRIVATE; return this; }

        /**
         * Only grows when a sizer is set. The sizer returns the address to use from then on, since
         * growing may move the buffer.
         */
        private final void ensureCapacity(int val) {
            if (_sizer != null) {
                _addr = _sizer.ensureCapacity(_addr, val);
            }
        }

        /**
         * Starts a fresh run. len is the number of bytes already present, so later fields append
         * after them. _mark is reset so no stale child slot blocks the writers.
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
         * Writes into the entity's own serialized buffer from offset 0 and remembers the entity,
         * so done() can store the final length back into it.
         */
        final Serializer init(PingResponse entity) {
            init(entity.getSerializedBuffer(), 0);
            _entity = entity;
            return this;
        }

        public final Serializer setSizer(AdmRuntime.BufferSizer sizer) {
            _sizer = sizer;
            return this;
        }

        public final boolean hasSizer() {
            return _sizer != null;
        }

        /**
         * Initialization is judged only by a non-zero address, so a serializer bound to a zero
         * address counts as uninitialized.
         */
        public final boolean isInitialized() {
            return _addr != 0;
        }

        public final int getSerializedLength() {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            return _len;
        }

        /**
         * Copies the _len bytes written so far. The space check compares against the target's
         * length, not its capacity.
         */
        public final void getTo(IOBuffer buffer, int offset) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (buffer.getLength() - offset < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
            buffer.putFrom(offset, _addr, 0, _len);
        }
    
        /**
         * Unlike the IOBuffer overload, this copy does no bounds check: the caller must guarantee
         * _len bytes of room at addr plus offset.
         */
        public final int getTo(long addr, int offset) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            IOBuffer.copy(_addr, 0, addr, offset, _len);
            return _len;
        }
    
        /**
         * Appends raw, already encoded bytes at the write position. It is used to copy a whole
         * encoded message, and it grows the target first when a sizer is set.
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
         * Opens a nested error field. After the 0x08 tag, 4 bytes are reserved at _mark for the
         * length, and the error's own serializer writes directly after them. It shares this
         * serializer's sizer so growth goes through this object and keeps _addr current. No other
         * field may be written until childSerializeComplete closes the slot.
         */
        public final ErrorContext.Serializer error() {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            // 6 covers the 2-byte tag and the 4-byte length slot. The child ensures capacity for
            // its own payload.
            if (hasSizer()) ensureCapacity(_len + 6);
            IOBuffer.putShort(_addr, _len, (short)0x08);
            _len += 2;
            _mark = _len;
            _len += 4;
            if (hasSizer()) _errorSerializer.setSizer(this);
            return _errorSerializer.init(_addr, _len, this);
        }
        
        /**
         * Copies an already encoded error as the field payload. A null value writes nothing, so
         * the error reads back as absent.
         */
        public final Serializer error(ErrorContext.Deserializer val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            // Writing while a child is open would put bytes inside the child's payload and corrupt
            // its length, so every writer refuses while _mark is set.
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + val.getSerializedLength());
             IOBuffer.putShort(_addr, _len, (short)0x08);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.getSerializedLength());
            _len += 4;
            // getTo returns the number of bytes it copied, which moves the write position past the
            // payload.
            _len += val.getTo(_addr, _len);
            return this;
        }
        
        public final Serializer error(IOBuffer val, int offset, int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            // A null buffer with offset 0 and len 0 still writes a tag and a zero length,
            // producing an error that is present but empty. Pojo.setErrorFrom reads that back as
            // an empty ErrorContext.
            if (val == null && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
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
         * Same layout as the IOBuffer overload, with address 0 playing the role of the null
         * buffer.
         */
        public final Serializer error(long addr, int offset, int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (addr == 0 && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            if (hasSizer()) ensureCapacity(_len + 6 + len);
            IOBuffer.putShort(_addr, _len, (short)0x08);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            if (addr != 0) IOBuffer.copy(addr, offset, _addr, _len, len);
            _len += len;
            return this;
        }
        public final Serializer status(String val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            // A null value writes no field, so the status reads back as absent rather than empty.
            if (val == null) return this;
            // Room for the whole field is reserved before any byte is written: for "OK" that is 6
            // + 2 = 8 bytes past _len.
            if (hasSizer()) ensureCapacity(_len + 6 + val.length());
            // Status field tag: field 2 with wire type 0 (length-delimited). A 4-byte length
            // follows, then one byte per char.
            IOBuffer.putShort(_addr, _len, (short)0x10);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();
            return this;
        }

        /**
         * An XString whose isNull() is true is treated like null and writes nothing. The length
         * prefix comes from serializedLength, so the payload is the string's own encoding.
         */
        public final Serializer status(XString val) {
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
         * Copies len bytes from val as they are, with no character conversion.
         */
        public final Serializer status(byte[] val, int offset, int len) {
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

        /**
         * Writes the whole array.
         */
        public final Serializer status(byte[] val) {
            return status(val, 0, val.length);
        }

        /**
         * Re-encodes a status read by another Deserializer without converting it to a String
         * first.
         */
        public final Serializer status(XStringDeserializer val) {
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
         * Copies len bytes of val starting at offset as the status payload.
         */
        public final Serializer status(IOBuffer val, int offset, int len) {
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
         * Ends the run and returns the total bytes written. When bound to an entity, the entity's
         * buffer length is set so later reads see exactly these bytes. _mark is cleared here even
         * if a child was left open.
         */
        public final int done() {
            if (_entity != null) _entity.setSerializedBufferLength(_len);
            _mark = -1;
            return _len;
        }

        public final Serializer init() {
            return this;
        }

        public final Serializer setPool(UtlPool<Serializer> pool) {
            _pool = pool;
            return this;
        }
        
        public final UtlPool<Serializer> getPool() {
            return _pool;
        }
        
        /**
         * Returns the serializer to its pool when it has one. A serializer with no pool is only
         * marked not created.
         */
        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) _memstats.onEntitySerializerDisposed(PingResponse.class, MemoryStats.EntityType.Message, true);
            }
        }
        
        //----------------------------------------------------------------
        // Implements IQuarkChildSerializationCompletionCallback
        //----------------------------------------------------------------
        public final void childSerializeComplete(int len) {
            // len is the child's absolute end offset. For example, after error() at _len 0 the tag
            // sits at 0–1, _mark is 2 and the payload starts at 6. A child ending at 16 makes this
            // store 16 − 6 = 10 at offset 2 and move _len to 16.
            if (_mark < 0) throw new IllegalStateException("child object serialization in not in progress");
            IOBuffer.putInt(_addr, _mark, len - _len);
            _len = len;
            _mark = -1;
        }
        
        /**
         * Acts as the sizer of the nested error serializer. Growth is forwarded to this
         * serializer's own sizer, and the new address is stored here too, so parent and child keep
         * writing into the same moved buffer.
         */
        public final long ensureCapacity(long addr, int capacity){
            _addr = _sizer.ensureCapacity(addr, capacity); 
            return _addr;
        }
    }
    
    // Reads fields from _len bytes at _addr plus _offset without copying them. run() hands each
    // known field to a Callback, and the values handed over are views into this memory.
    public static final class Deserializer 
        implements UtlPool.Item<Deserializer> 
    { 
        /**
         * One method per field id. run calls them in the order the fields appear in the buffer.
         */
        public static interface Callback { 
            public void handleError(ErrorContext.Deserializer val);
            public void handleStatus(XStringDeserializer val);  
        } 
    
        /**
         * Empty defaults, so a scanner interested in one field overrides only that handler.
         */
        public static abstract class AbstractCallbackImpl implements Callback { 
            public void handleError(ErrorContext.Deserializer val) {}
            public void handleStatus(XStringDeserializer val) {}
        } 
    
        // ---------------------------------
        // members
        // ---------------------------------
        private final ErrorContext.Deserializer _errorDeserializer = ErrorContext.Deserializer.create(true);
        /**
         * Both deserializers are reused for every field and every run. A value handed to a
         * callback wraps this deserializer's memory and stays valid only until the next field is
         * read, so callbacks that keep data must copy it.
         */
        private final XStringDeserializer _stringDeserializer = XStringDeserializer.create();
        
        private static final byte FLG_CREATED = (byte)0x01;
        private static final byte FLG_POOLED = (byte)0x02;
        private static final byte FLG_PRIVATE = (byte)0x04;

        private static final MemoryStats _memstats = MemoryStats.getInstance();

        /**
         * Base address of the bytes to read. Zero means not initialized.
         */
        private long _addr;
        /**
         * Start of the encoded message. Field offsets in run are absolute, so this is added to
         * every position.
         */
        private int _offset;
        private int _len;
        /**
         * Set by stop() from inside a callback to end run early.
         */
        private boolean _stopped;
        private UtlPool<Deserializer> _pool;
        private byte _flags;

        Deserializer() { setCreated(); }
        
        /**
         * Pool acquisition mirrors Serializer.create: non-private deserializers are reported with
         * !isCreated(), which is true when the item came back from the pool.
         */
        public static final Deserializer create(boolean pvt) 
        {
            final Deserializer deserializer = (Deserializer)PingResponse._entityDeserializerPool.get(null);
            if (pvt) deserializer.setPrivate();
            else {
                deserializer.clearPrivate();
                _memstats.onEntityDeserializerAllocated(PingResponse.class, MemoryStats.EntityType.Message, !deserializer.isCreated());  
            }
            return deserializer.clearPooled();
        }
    
        public static final Deserializer create() { return create(false); }
        
        private final Deserializer setCreated() { _flags |= FLG_CREATED; return this; }
        private final boolean isCreated() { return (_flags & FLG_CREATED) != 0;}
        private final Deserializer clearCreated() { _flags &= ~FLG_CREATED; return this; }

        private final Deserializer setPooled() { _flags |= FLG_POOLED; return this; }
        private final boolean isPooled() { return (_flags & FLG_POOLED) != 0;}
        private final Deserializer clearPooled() { _flags &= ~FLG_POOLED; return this; }
        
        private final Deserializer setPrivate() { _flags |= FLG_PRIVATE; return this; }
        private final boolean isPrivate() { return (_flags & FLG_PRIVATE) != 0;}
        private final Deserializer clearPrivate() { _flags &= ~FLG_PRIVATE; return this; }

        /**
         * Binds to len bytes at addr plus offset. Nothing is read until run.
         */
        public final Deserializer init(long addr, int offset, int len) {
            _addr = addr;
            _offset = offset; 
            _len = len;
            return this;
        }
        
        /**
         * Takes the buffer's native address, so the buffer must stay alive and unmoved while this
         * deserializer is used.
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
        
        public final int getSerializedLength() {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            return _len;
        }

        /**
         * Copies the raw encoded bytes, not a parsed form.
         */
        public final void getTo(IOBuffer buffer, int offset) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (buffer.getLength() - offset < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
            buffer.putFrom(offset, _addr, _offset, _len);
        }
        
        /**
         * No bounds check: the destination must have _len bytes free at offset.
         */
        public final int getTo(long addr, int offset) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            IOBuffer.copy(_addr, _offset, addr, offset, _len);
            return _len;
        }

        /**
         * Walks fields from _offset up to _offset + _len. An empty range makes no callback. Fields
         * are not checked against the end, so a length prefix that runs past it is read as given.
         */
        public final void run(Callback cb) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            final long addr = _addr;
            final int lim = _offset + _len;
            int pos = _offset;
            _stopped = false;
            int flen;
            // _stopped is tested before each field, so stop() called inside a callback lets the
            // current field finish and then ends the loop.
            while (!_stopped && pos < lim) {
                // Each field starts with a 2-byte tag: field id in the upper bits, wire type in
                // the low 3 bits. For example, 0x08 >>> 3 = 1 (error) and 0x10 >>> 3 = 2
                // (status), and both carry wire type 0.
                switch ((IOBuffer.getShort(addr, pos) & 0xFFFF) >>> 3) {
                    case 1 :
                        // The 4-byte length follows the tag. The value starts at pos + 6 and is
                        // passed to the callback as a view, not a copy.
                        flen = IOBuffer.getInt(addr, pos + 2);
                        cb.handleError(_errorDeserializer.init(addr, pos + 6, flen));
                        // flen then covers the length prefix plus the payload. Adding the 2 tag
                        // bytes below gives the full field size: status "OK" at pos 0 has flen 2 +
                        // 4 = 6, and pos moves to 8.
                        flen += 4;
                        break;
                    case 2 :
                        flen = IOBuffer.getInt(addr, pos + 2);
                        cb.handleStatus(_stringDeserializer.init(addr, pos + 6, flen));
                        flen += 4;
                        break;
                    default:
                        // unknown field: skip it based on its wire type
                        switch (IOBuffer.getShort(addr, pos) & 0x07) {
                            case 0x00: flen = 4 + IOBuffer.getInt(addr, pos + 2); break;
                            case 0x01: flen = 1; break;
                            case 0x02: flen = 2; break;
                            case 0x03: flen = 4; break;
                            case 0x04: flen = 8; break;
                            // Wire types above 4 have no known size, so the rest of the buffer
                            // cannot be walked and the field id is reported in the exception.
                            default: throw new IllegalStateException("corrupt field - #" + ((IOBuffer.getShort(addr, pos) & 0xffff) >>> 3));
                        }
                }
                // The extra 2 skips the tag for both known and unknown fields.
                pos += 2 + flen;
            }
        }

        /**
         * Only takes effect at the next field boundary of a running run. A later run resets it.
         */
        public final void stop() {
            _stopped = true;
        }

        public final Deserializer init() {
            return this;
        }

        /**
         * Set by the pool so dispose can return this deserializer to it.
         */
        public final Deserializer setPool(UtlPool<Deserializer> pool) {
            _pool = pool;
            return this;
        }
        
        public final UtlPool<Deserializer> getPool() {
            return _pool;
        }

        /**
         * Same release path as Serializer.dispose. An unpooled deserializer is just marked not
         * created.
         */
        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if ( !isPrivate() ) _memstats.onEntityDeserializerDisposed(PingResponse.class, MemoryStats.EntityType.Message, true);
            }
        }
    }
    
    // Field storage when the message is held as objects. _serializedLength tracks the size of
    // status so sync can size the buffer exactly.
    public static final class Pojo 
        implements UtlPool.Item<Pojo> 
    {  
        // ---------------------------------
        // Inner classes
        // ---------------------------------
        private final class DeserializationCallback implements Deserializer.Callback  {     
            @Override
            public final void handleError(ErrorContext.Deserializer val) { setErrorFrom(val); }
            public final void handleStatus(XStringDeserializer val) { setStatusFrom(val); }
        }
    
        // ---------------------------------
        // flags
        // ---------------------------------
        private static final byte FLG_CREATED = (byte)0x01;
        private static final byte FLG_POOLED = (byte)0x02;
        private static final byte FLG_PRIVATE = (byte)0x04;
        /**
         * When set, the error child is also kept in pojo form, matching the OnlyPojo storage
         * policy of the message.
         */
        private static final byte FLG_ONLY_POJOS = (byte)0x08;
        
        // ---------------------------------
        // members
        // ---------------------------------
        private static final MemoryStats _memstats = MemoryStats.getInstance();
        /**
         * Bit 0 records whether error is present, bit 1 whether status is.
         */
        private final long[] _fieldBitmask = new long[1];
        /**
         * One callback per Pojo, reused on every deserialize.
         */
        private final DeserializationCallback _deserializationCallback = new DeserializationCallback();
        
        private UtlPool<Pojo> _pool;
		/**
		 * Bytes the status field adds to the encoding, its 6-byte header included. The error size
		 * is added when asked, in getSerializedLength. It must stay exact, because sync sizes the
		 * buffer from it without a sizer.
		 */
		private int _serializedLength;
		/**
		 * False until a deserialize or setInitialized. PingResponse.hasPojo counts only
		 * initialized pojos.
		 */
		private boolean _initialized;
		/**
		 * Once set, every setter and clear method throws. clear(boolean) resets it first.
		 */
		private boolean _readonly;
		/**
		 * Set by every change. sync only rewrites the buffer while it is true.
		 */
		private boolean _dirty;
		private byte _flags;
    
		/**
		 * Non-null exactly when the error bit is set. The setters and clearError update both
		 * together.
		 */
		private ErrorContext _usrError;
        
        Pojo() { setCreated(); }
        
        /**
         * Same pooling and statistics pattern as Serializer.create.
         */
        public static final Pojo create(boolean pvt)
        {
            final Pojo pojo = (Pojo)PingResponse._entityPojoPool.get(null);
            if (pvt) pojo.setPrivate();
            else {
                pojo.clearPrivate();
                _memstats.onEntityPojoAllocated(PingResponse.class, MemoryStats.EntityType.Message, !pojo.isCreated());
            }
            return pojo.clearPooled();
        }
        
        public static final Pojo create() { return create(false); }
        
        // -------------------------------------------------------------
        // error field related methods
        // -------------------------------------------------------------
        public final boolean hasError() {
            return (_fieldBitmask[0] & 0x0000000000000001L) != 0;
        }
        
        /**
         * Returns the held ErrorContext itself, so changes made through it alter this message.
         */
        public final ErrorContext getError() {
            return hasError() ? _usrError : null;
        }
        
        /**
         * Makes an independent copy by syncing the held error and deserializing its encoded bytes
         * into to. to is cleared first, so an absent error leaves it empty. Under only-pojos the
         * held error is put back into pojo form afterwards.
         */
        public final void getErrorTo(ErrorContext to) {
            to.clear(); 
            if (!hasError()) return;
            _usrError.sync();
            to.deserializeFrom(_usrError.getSerializedBuffer(), 0, _usrError.getSerializedBufferLength());
            if (isOnlyPojos()) _usrError.pojo(true);
        }
        
        /**
         * Calls acquire before handing the error out, so the caller gets its own reference.
         * Returns null when no error is set.
         */
        public final ErrorContext takeError() {
            if (_usrError != null) _usrError.acquire();
            return _usrError;
        }
        
        public final void setError(ErrorContext val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (_usrError == val) { return; }
            if (val == null) {
                clearError();
                return;
            }
            // The previous error is disposed before it is replaced. setError does not call acquire
            // on val, unlike lendError.
            if (_usrError != null) _usrError.dispose(false);
            _usrError = val;
			if (isOnlyPojos()) _usrError.pojo(true);
            _fieldBitmask[0] |= 0x0000000000000001L;
            _dirty = true;
        }
        
        /**
         * Replaces any current error with a newly created ErrorContext. A zero-length field leaves
         * it empty but still marks error as present.
         */
        public final void setErrorFrom(ErrorContext.Deserializer deserializer) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (deserializer == null) {
                clearError();
                return;
            }
            if (_usrError != null) _usrError.dispose(false);
			_usrError = ErrorContext.create();
			if (deserializer.getSerializedLength() > 0) _usrError.deserializeFrom(deserializer);
			if (isOnlyPojos()) _usrError.pojo(true);
            _fieldBitmask[0] |= 0x0000000000000001L;
            _dirty = true;
        }
        
        /**
         * The previous value is disposed as in setError, then val is acquired and stored. Unlike
         * setError, the only-pojos flag is not applied to it.
         */
        public final void lendError(ErrorContext val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (_usrError == val) { return; }
            if (val == null) {
                clearError();
                return;
            }
            if (_usrError != null) _usrError.dispose(false);
            val.acquire();
            _usrError = val;
            _fieldBitmask[0] |= 0x0000000000000001L;
            _dirty = true;
        }
        
        /**
         * Disposes the held error and clears bit 0. Does nothing when no error is set, but still
         * throws when read-only.
         */
        public final void clearError(boolean freeBackingStorage) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasError()) return;
            _usrError.dispose(freeBackingStorage);
            _usrError = null;
            _fieldBitmask[0] &= 0xFFFFFFFFFFFFFFFEL;
            _dirty = true;
        }
        
        public final void clearError() {
            clearError(false);
        }
        // -------------------------------------------------------------
        // status field related methods
        // -------------------------------------------------------------
        private final XString _usrStatus = XString.create();

        public final boolean hasStatus() {
            return (_fieldBitmask[0] & 0x0000000000000002L) != 0;
        }

        /**
         * Returns the internal XString, not a copy, so a later set changes what the caller sees.
         */
        public final XString getStatus() {
            return hasStatus() && !_usrStatus.isNull() ? _usrStatus : null;
        }

        public final void getStatusTo(XString to) {
            // An absent status clears to rather than leaving its old content.
            if (hasStatus() && !_usrStatus.isNull()) _usrStatus.getTo(to);
            else to.clear();
        }

        public final void setStatusFrom(String val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearStatus();
                return;
            }
            // A present status changes the length by the size difference. An absent one adds its
            // new size plus 6 for the tag and length prefix, whatever stale content it held.
            final int nb = _usrStatus.serializedLength();
            _usrStatus.setFrom(val);
            if (hasStatus()) _serializedLength += _usrStatus.serializedLength() - nb;
            else {
                _serializedLength += 6 + _usrStatus.serializedLength();
                _fieldBitmask[0] |= 0x0000000000000002L;
            }
            _dirty = true;
        }

        /**
         * Same size bookkeeping as the String overload, taking any character sequence.
         */
        public final void setStatusFrom(CharSequence val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearStatus();
                return;
            }
            final int nb = _usrStatus.serializedLength();
            _usrStatus.setFrom(val);
            if (hasStatus()) _serializedLength += _usrStatus.serializedLength() - nb;
            else {
                _serializedLength += 6 + _usrStatus.serializedLength();
                _fieldBitmask[0] |= 0x0000000000000002L;
            }
            _dirty = true;
        }

        /**
         * Stores a number as the status text. There is no null case, so this always leaves status
         * present.
         */
        public final void setStatusFrom(long val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            final int nb = _usrStatus.serializedLength();
            _usrStatus.setFrom(val);
            if (hasStatus()) _serializedLength += _usrStatus.serializedLength() - nb;
            else {
                _serializedLength += 6 + _usrStatus.serializedLength();
                _fieldBitmask[0] |= 0x0000000000000002L;
            }
            _dirty = true;
        }

        /**
         * Takes len bytes of val starting at offset. A null array clears status.
         */
        public final void setStatusFrom(byte[] val, int offset, int len) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearStatus();
                return;
            }
            final int nb = _usrStatus.serializedLength();
            _usrStatus.setFrom(val, offset, len);
            if (hasStatus()) _serializedLength += _usrStatus.serializedLength() - nb;
            else {
                _serializedLength += 6 + _usrStatus.serializedLength();
                _fieldBitmask[0] |= 0x0000000000000002L;
            }
            _dirty = true;
        }

        /**
         * An XString whose isNull() is true clears status, the same way a null one does.
         */
        public final void setStatusFrom(XString val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null || val.isNull()) {
                clearStatus();
                return;
            }
            final int nb = _usrStatus.serializedLength();
            _usrStatus.setFrom(val);
            if (hasStatus()) _serializedLength += _usrStatus.serializedLength() - nb;
            else {
                _serializedLength += 6 + _usrStatus.serializedLength();
                _fieldBitmask[0] |= 0x0000000000000002L;
            }
            _dirty = true;
        }

        /**
         * The value is copied out of the deserializer's memory into the owned string, so it stays
         * valid after run moves on to the next field.
         */
        public final void setStatusFrom(XStringDeserializer val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearStatus();
                return;
            }
            final int nb = _usrStatus.serializedLength();
            val.getTo(_usrStatus);
            if (hasStatus()) _serializedLength += _usrStatus.serializedLength() - nb;
            else {
                _serializedLength += 6 + _usrStatus.serializedLength();
                _fieldBitmask[0] |= 0x0000000000000002L;
            }
            _dirty = true;
        }

        /**
         * The amount taken off equals what the setter added: a status whose serializedLength is 5
         * takes 11 off _serializedLength.
         */
        public final void clearStatus(boolean freeBackingStorage) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasStatus()) return;
            // The size is taken off before the string is cleared, while it still reports it.
            _serializedLength -= _usrStatus.serializedLength() + 6;
            _usrStatus.clear(freeBackingStorage);
            _fieldBitmask[0] &= 0xFFFFFFFFFFFFFFFDL;
            _dirty = true;
        }

        public final void clearStatus() {
            clearStatus(false);
        }
        
        

        public final void clear(boolean freeBackingStorage) {
            // Read-only is dropped first so that clearError and clearStatus below do not throw.
            _readonly = false;
            clearError(freeBackingStorage);
            // Without freeing, the status string keeps its old content. Dropping the bit below is
            // enough to hide it.
            if (freeBackingStorage) clearStatus(true);
            // Zeroing the bitmask and the length marks both fields absent, whatever the status
            // string still holds.
            _fieldBitmask[0] = 0;
            _serializedLength = 0;
            _dirty = true;
        }

        /**
         * Whether storage is freed comes from the class-level setting read at startup.
         */
        public final void clear() {
            clear(_freeBackingStorageOnClear);
        }
        
        private final Pojo setCreated() { _flags |= FLG_CREATED; return this; }
        private final boolean isCreated() { return (_flags & FLG_CREATED) != 0;}
        private final Pojo clearCreated() { _flags &= ~FLG_CREATED; return this; }

        private final Pojo setPooled() { _flags |= FLG_POOLED; return this; }
        private final boolean isPooled() { return (_flags & FLG_POOLED) != 0;}
        private final Pojo clearPooled() { _flags &= ~FLG_POOLED; return this; }
        
        private final Pojo setPrivate() { _flags |= FLG_PRIVATE; return this; }
        private final boolean isPrivate() { return (_flags & FLG_PRIVATE) != 0;}
        private final Pojo clearPrivate() { _flags &= ~FLG_PRIVATE; return this; }

		private final Pojo setOnlyPojos() { _flags |= FLG_ONLY_POJOS; return this; }
		private final boolean isOnlyPojos() { return (_flags & FLG_ONLY_POJOS) != 0;}
		private final Pojo clearOnlyPojos() { _flags &= ~FLG_ONLY_POJOS; return this; }

        /**
         * Only the pojo flag is set here. PingResponse.setAsReadOnly and pojo() keep it in step
         * with the entity's read-only state.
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

        /**
         * Called after a deserialize, so a pojo that matches its buffer is not written back.
         */
        public final void clearDirty() {
            _dirty = false;
            
        }

        /**
         * Used when the serialized buffer is dropped, so the next sync rebuilds it from this pojo.
         */
        public final void forceDirty() {
            _dirty = true;
        }

        public final boolean isDirty() {
            return _dirty;
        }

        /**
         * Status is counted in _serializedLength. Error is sized now, from the child's pojo when
         * that is dirty and otherwise from its encoded bytes, plus 6 for the tag and length. This
         * must equal what serialize writes.
         */
        public final int getSerializedLength() {
            int len = _serializedLength;
    
            if (hasError()) len += (_usrError.hasDirtyPojo() ? 6 + _usrError.pojo().getSerializedLength() : 6 + _usrError.getSerializedBufferLength());
    
            return len;
        }
        
        public final int serialize(Serializer serializer) {
            if (!serializer.isInitialized()) throw new IllegalArgumentException("serializer not initialized");
            
            if (hasError()) {
                // A dirty error pojo is serialized in place as a nested child. A clean one is
                // copied from its encoded bytes, which avoids re-encoding.
                if (_usrError.hasDirtyPojo()) _usrError.pojo().serialize(serializer.error());
                else serializer.error(_usrError.getSerializedBuffer(), 0, _usrError.getSerializedBufferLength());
            }
    
            // Fields are written in id order. An absent status is not written at all.
            if (hasStatus()) serializer.status(_usrStatus);
            return serializer.done();
        }
    
        /**
         * clear() runs first, so fields absent from the buffer end up absent here rather than
         * keeping old values. The pojo is marked initialized even when the buffer held no fields.
         */
        public final void deserialize(Deserializer deserializer) {
            if (!deserializer.isInitialized()) throw new IllegalArgumentException("deserializer not initialized");
            clear();
            deserializer.run(_deserializationCallback);
			_initialized = true;
        }
        
        /**
         * Clears the fields and also drops initialized and dirty, so the next PingResponse.pojo()
         * call re-reads the buffer.
         */
        public final Pojo reset(boolean freeBackingStorage) 
        {
            clear(freeBackingStorage);
            _dirty = false;
            _initialized = false;
            return this;
        }
        
        /**
         * Whether storage is freed follows the conserve-memory setting.
         */
        public final Pojo reset() 
        {
            return reset(_conserveMemory);
        }

        /**
         * Called by the pool when it hands the pojo out, so a reused pojo starts empty and
         * uninitialized.
         */
        public final Pojo init() {
            return reset();
        }

        public final Pojo setPool(UtlPool<Pojo> pool) {
            _pool = pool;
            return this;
        }
        
        public final UtlPool<Pojo> getPool() {
            return _pool;
        }
        
        /**
         * Returns the pojo to its pool when it has one. Fields are not cleared here. init clears
         * them when the pool hands the pojo out again.
         */
        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) _memstats.onEntityPojoDisposed(PingResponse.class, MemoryStats.EntityType.Message, true);
            }
        }
    }		
    
    // Scans a buffer for the error field alone and stops at the first one found, so later fields
    // are not walked.
    private static final class ErrorDeserializer extends Deserializer.AbstractCallbackImpl 
    {
        // ---------------------------------
        // consts
        // ---------------------------------
        private static final byte FLG_WASRUN = (byte)0x01;
        private static final byte FLG_WASSET = (byte)0x02;
        
        // ---------------------------------
        // members
        // ---------------------------------        
        private final ErrorContext _value = ErrorContext.create();
        private Deserializer _deserializer;
        private byte _flags;
        
        private final void setWasRun() {  _flags |= FLG_WASRUN;  }
        private final void setWasSet() {  _flags |= FLG_WASSET;  }
        
        /**
         * Flags are reset first so that wasSet reflects only this scan. The deserializer is kept
         * so handleError can stop it.
         */
        final void run(Deserializer deserializer) {
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }
        
        final boolean wasRun() { return (_flags & FLG_WASRUN) != 0; }
        final boolean wasSet() { return (_flags & FLG_WASSET) != 0; }
        
        /**
         * Decodes into the one reused _value, which the next scan on this thread overwrites.
         */
        public final void handleError(ErrorContext.Deserializer val) {
            _value.deserializeFrom(val);
            setWasSet();
            _deserializer.stop();
        }
    }
    
    // ======================================================================
    // Properties
    // ======================================================================
    private static final RogNonTransactionalField<PingResponse, ErrorContext> _errorReflector = new RogNonTransactionalField<PingResponse, ErrorContext>("error", PingResponse.class, "error", ErrorContext.class, null) {
        private static final long serialVersionUID = 1L;
        // Each thread gets its own scanner, so concurrent lookups on different messages do not
        // share the decoded _value.
        private final ThreadLocal<ErrorDeserializer> _fieldDeserializer = new ThreadLocal<ErrorDeserializer>();
        
        private final ErrorDeserializer getFieldDeserializer() {
            ErrorDeserializer fieldDeserializer = _fieldDeserializer.get(); 
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new ErrorDeserializer());
            }
            return fieldDeserializer;
        }
        
        // When a parsed pojo exists it is asked directly. Otherwise the buffer is scanned for
        // error without building a pojo, and the entity's deserializer is disposed even if the
        // scan throws. createBuffer true lets a message with no buffer scan as empty.
        private final boolean resolveFieldValue(PingResponse node) {
            if (node.hasPojo()) return node.hasError();
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                final ErrorDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            }
            finally {
                node.disposeDeserializer();
            }
        }
        
        // Must follow resolveFieldValue on the same thread: without a pojo it returns the
        // scanner's last decoded value.
        private final ErrorContext getResolvedFieldValue(PingResponse node) {
            if (node.hasPojo()) return node.getError();
            return getFieldDeserializer()._value;
        }
        
        // Null clears the error. Anything else goes through setError, which stores the given
        // object.
        @Override
        public final void setValue(PingResponse node, ErrorContext value) {
           if (value == null) node.clearError();
           else node.setError(value);
        }
        
        @Override
        public final boolean hasValue(PingResponse node) {
            return resolveFieldValue(node);
        }
        
        // Without a pojo, the returned ErrorContext is the thread's scanner value and is
        // overwritten by its next lookup.
        @Override
        public final ErrorContext getValue(PingResponse node) {
            return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }
    
        // Error has no text form here, so appendFieldValueTo with "error" throws.
        @Override
        public final boolean appendValueTo(PingResponse node, XString target) {
            throw new UnsupportedOperationException();
        }
    };

    // Scans for the status field only, and stops as soon as it is found.
    private static final class StatusDeserializer extends Deserializer.AbstractCallbackImpl 
    {
        private static final byte FLG_WASRUN = (byte)0x01;
        private static final byte FLG_WASSET = (byte)0x02;

        /**
         * Receives a copy of the found status. It is reused across scans on the same thread.
         */
        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

        private final void setWasRun() {  _flags |= FLG_WASRUN;  }
        private final void setWasSet() {  _flags |= FLG_WASSET;  }

        /**
         * Same run pattern as ErrorDeserializer.run: reset flags, remember the deserializer, scan,
         * then mark as run.
         */
        final void run(Deserializer deserializer) {
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun() { return (_flags & FLG_WASRUN) != 0; }
        final boolean wasSet() { return (_flags & FLG_WASSET) != 0; }

        /**
         * val.getTo copies the text out of the buffer view before stop() ends the scan.
         */
        public final void handleStatus(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }

    private static final RogNonTransactionalField<PingResponse, String> _statusReflector = new RogNonTransactionalField<PingResponse, String>("status", PingResponse.class, "status", String.class, null) {
        private static final long serialVersionUID = 1L;
        // Per-thread scanners, as for the error reflector.
        private final ThreadLocal<StatusDeserializer> _fieldDeserializer = new ThreadLocal<StatusDeserializer>();

        private final StatusDeserializer getFieldDeserializer() {
            StatusDeserializer fieldDeserializer = _fieldDeserializer.get(); 
            if (fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new StatusDeserializer());
            }
            return fieldDeserializer;
        }

        // Same resolution as the error reflector: ask the pojo if one is parsed, otherwise scan
        // the buffer for status and always dispose the deserializer.
        private final boolean resolveFieldValue(PingResponse node) {
            if (node.hasPojo()) return node.hasStatus();
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                final StatusDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            }
            finally {
                node.disposeDeserializer();
            }
        }

        // With a pojo this returns its internal XString. Without one it returns the scanner's
        // reused value.
        private final XString getResolvedFieldValue(PingResponse node) {
            if (node.hasPojo()) return node.getStatusUnsafe();
            return getFieldDeserializer()._value;
        }

        @Override
        public final void setValue(PingResponse node, String value) {
           if (value == null) node.clearStatus();
           else node.setStatus(value);
        }

        @Override
        public final boolean hasValue(PingResponse node) {
            return resolveFieldValue(node);
        }

        // Converts to String, so the caller gets a value that later scans cannot change.
        @Override
        public final String getValue(PingResponse node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        // Appends without making a String. Returns false, leaving target untouched, when status is
        // absent.
        @Override
        public final boolean appendValueTo(PingResponse node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    // Maps field names to reflectors for the reflection and query methods. Lookups are exact, case
    // included.
    private static final HashMap<String, IRogFieldReflector<PingResponse, ?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<PingResponse, ?>>(2);
    static {// Add custom field reflectors
        // Both the capitalized and lower-case names map to the same reflector.
        _fieldReflectors.put("Error", _errorReflector);
        _fieldReflectors.put("error", _errorReflector);
        _fieldReflectors.put("Status", _statusReflector);
        _fieldReflectors.put("status", _statusReflector);
    }
    
    // ======================================================================
    // members
    // ======================================================================
    private static final boolean _conserveMemory;
    private static final boolean _freeBackingStorageOnClear;
    
    static {
        // Whether to save memory comes from configuration once, when the class loads.
        _conserveMemory = Config.conserveMemory();
        // The per-class key wins, then the global key, and if neither is set the conserve-memory
        // setting decides.
        _freeBackingStorageOnClear = Config.getValue("nv.tuning.memory." + PingResponse.class.getName() + ".freeBackingStorageOnClear", Config.getValue("nv.tuning.memory.freeBackingStorageOnClear", _conserveMemory));
    }
    
    // Looked up once per class. It decides in pojo(), the deserializeFrom methods and saveMemory
    // whether the buffer or the pojo is dropped.
    private static final DataStoragePolicy _storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(PingResponse.class);
    // ---------------------------------
    // static data
    // ---------------------------------
    private static final MemoryStats _memstats = MemoryStats.getInstance();
    
    // ---------------------------------
    // pool factories and impls
    // ---------------------------------
    private static final PingResponsePoolFactory _pingResponseFactory = new PingResponsePoolFactory();
    
    private static final PingResponsePojoPoolFactory _pingResponsePojoFactory = new PingResponsePojoPoolFactory();
    
    private static final PingResponseSerializerPoolFactory _pingResponseSerializerFactory = new PingResponseSerializerPoolFactory();
    
    private static final PingResponseDeserializerPoolFactory _pingResponseDeserializerFactory = new PingResponseDeserializerPoolFactory();
    
    // ---------------------------------
    // pools
    // ---------------------------------
    static final UtlPool<PingResponse> _entityPool = UtlPool.create("quark.entity", "PingResponseQuarkEntity.3.2", _pingResponseFactory, AdmRuntime.configurePoolParams(PingResponse.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PingResponsePoolEvictedItemReceiver()); 
    
    // Like the entity pool, each pool is threaded, configured through configurePoolParams for its
    // class, and passes evicted items to the matching receiver.
    static final UtlPool<Pojo> _entityPojoPool = UtlPool.create("quark.entity.pojo", "PingResponseQuarkEntityPojo.3.2", _pingResponsePojoFactory, AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PingResponsePojoPoolEvictedItemReceiver());
    
    static final UtlPool<Serializer> _entitySerializerPool = UtlPool.create("quark.entity.serializer", "PingResponseQuarkEntitySerializer.3.2", _pingResponseSerializerFactory, AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PingResponseSerializerPoolEvictedItemReceiver()); 
    
    static final UtlPool<Deserializer> _entityDeserializerPool = UtlPool.create("quark.entity.deserializer", "PingResponseQuarkEntityDeserializer.3.2", _pingResponseDeserializerFactory, AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PingResponseDeserializerPoolEvictedItemReceiver());
    
    // ---------------------------------
    // instance data
    // ---------------------------------
    private UtlPool<PingResponse> _pool;
    // Encoded bytes of the message. Null until first needed, and owned by this entity:
    // disposeSerializedBuffer disposes it.
    private IOBuffer _serializedBuffer;
    // Number of valid bytes in _serializedBuffer, which may be less than its capacity.
    private int _serializedBufferLength;
    private Serializer _serializer;
    private Deserializer _deserializer;
    // Object form of the fields. It may exist but be uninitialized after a reset, and hasPojo
    // ignores it then.
    private Pojo _pojo;

    // ---------------------------------
    // static methods
    // ---------------------------------
    PingResponse(UUID id) { 
        // Passes the same factory ids as the class annotation, and counts the allocation as a new
        // one, not a reuse.
        super((short)-3, (short)-3, (short)2, id, false);
        setMessageReflector(this);
        setMessage(6, this);
        _memstats.onEntityAllocated(PingResponse.class, MemoryStats.EntityType.Message, false);
    }

    // Goes through MessageFactory, which may hand out a pooled instance.
    public static PingResponse create() { return MessageFactory.createPingResponse(); } 

    public static PingResponse create(UUID id) { return MessageFactory.createPingResponse(id);} 

    // ---------------------------------
    // IEntity methods
    // ---------------------------------
    public static final XString getGlobalTypeString() {
        // Ids are printed in hex. For example, 3 and 2 give "3-2".
        return XString.create(Integer.toHexString(3) + "-" + Integer.toHexString(2));
    }

    // ---------------------------------
    // Manage the serialized buffer 
    // IEntity methods
    // ---------------------------------
    private final IOBuffer serializedBuffer(int len) {
        // Ensures the buffer holds at least len bytes without keeping old content.
        final IOBuffer oldBuffer = _serializedBuffer;
        final int oldCapacity = oldBuffer != null ? oldBuffer.getCapacity() : 0;
        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, len, false);
        final int newCapacity = _serializedBuffer.getCapacity();
        // Statistics change only when capacity grows: the old capacity is reported disposed and
        // the new one allocated.
        if (newCapacity > oldCapacity) {
            if (oldBuffer != null) _memstats.onEntityDataDisposed(PingResponse.class, MemoryStats.EntityType.Message, oldCapacity, true);
            _memstats.onEntityDataAllocated(PingResponse.class, MemoryStats.EntityType.Message, newCapacity);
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

    // Called by Serializer.done, so the valid length follows the last serialization.
    final void setSerializedBufferLength(int val) {
        _serializedBufferLength = val;
    }

    @JsonIgnore
    public final int getSerializedBufferLength() {
        return _serializedBufferLength;
    }

    // ---------------------------------
    // Manage the serializer 
    // IEntity methods
    // ---------------------------------
    public final Serializer serializer(int length, boolean autoResizeTargetBuffer) {
        // The serializer is created once and reused, and init(this) rebinds it to the current
        // buffer on each call.
        if (_serializer == null) _serializer = Serializer.create(); 
        serializedBuffer(length);
        // With a sizer the serializer can grow the buffer through ensureCapacity. Without one,
        // length must already cover everything written.
        _serializer.setSizer(autoResizeTargetBuffer ? this : null);
        return _serializer.init(this);
    }

    public final Serializer serializer(int minimumLength) {
        return serializer(minimumLength, true);
    }

    public final Serializer serializer() { 
        // Starts with 1024 bytes and grows as needed.
        return serializer(1024, true);
    }

    // Used as the sizer by this entity's serializer. A request that fits the buffer's current
    // length keeps the address. Otherwise the buffer grows to capacity when that is within its
    // capacity, or else to max(capacity, twice the capacity): a 1024-capacity buffer asked for
    // 1500 grows to 2048. The new native address is returned because the buffer may move.
    public final long ensureCapacity(long addr, int capacity) {
        if( capacity <= _serializedBuffer.getLength()){
            return addr;
        }
        int newLength = ( capacity <= _serializedBuffer.getCapacity()) ? capacity : Math.max(capacity, _serializedBuffer.getCapacity() * 2);
        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true);
        return _serializedBuffer.getNativeAddress();
    }
    
    // ---------------------------------
    // Manage the deserializer 
    // IEntity methods
    // ---------------------------------
    public final Deserializer deserializer(boolean createBuffer) {
        // Without createBuffer a message with no buffer throws. With it, an empty buffer is made
        // and the message scans as having no fields.
        if ( !hasSerializedBuffer() && createBuffer) serializedBuffer(0);
        if (!hasSerializedBuffer()) throw new IllegalStateException("no backing serialized buffer");
        if (_deserializer == null) _deserializer = Deserializer.create();
        // The deserializer is reused and always bound to exactly the valid bytes.
        return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
    }

    public final Deserializer deserializer() {
        return deserializer(false);
    }

    // ---------------------------------
    // Manage the pojo 
    // IEntity methods
    // ---------------------------------
    public final boolean hasPojo() {
        // An allocated but uninitialized pojo does not count, so accessors fall back to parsing
        // the buffer.
        return _pojo != null && _pojo.isInitialized();
    }

    public final boolean hasDirtyPojo() {
        return hasPojo() && _pojo.isDirty();
    }
    
    // Creates the pojo lazily and parses the buffer into it on first use. onlyPojos selects the
    // only-pojos mode, which also drops the buffer.
    public final Pojo pojo(boolean onlyPojos) {
        if (_pojo == null) {
            // Outside the SerializedAndPojo policy, recordAsDirty is called on the entity when its
            // pojo is first created.
            if (_storagePolicy != DataStoragePolicy.SerializedAndPojo) recordAsDirty();
            _pojo = Pojo.create();
        }
        if (onlyPojos) _pojo.setOnlyPojos();
        else _pojo.clearOnlyPojos();
        // A pojo parsed from the buffer is marked clean, because it matches the bytes. With no
        // buffer it starts empty but initialized.
        if (!_pojo.isInitialized()) { 
            if (hasSerializedBuffer()) {
                _pojo.deserialize(deserializer());
                _pojo.clearDirty();
            }
            else _pojo.setInitialized();
            // A read-only entity makes its pojo read-only, so field setters throw.
            if (super.readOnly) _pojo.setAsReadOnly();
        }
        // Only-pojos mode drops the serializer, the deserializer and the buffer, leaving the pojo
        // as the one copy.
        if (onlyPojos) conserveMemory(DataStoragePolicy.OnlyPojo);
        return _pojo;
    }

    public final Pojo pojo() {
        // Only-pojos mode is used for OnlyPojo and SerializedOrPojo, so under those policies any
        // field access discards the serialized buffer.
        return pojo(_storagePolicy == DataStoragePolicy.OnlyPojo || _storagePolicy == DataStoragePolicy.SerializedOrPojo);
    }

    // Frees the buffer and zeroes the valid length, so later reads see an empty message until sync
    // or deserializeFrom supplies bytes.
    public final void disposeSerializedBuffer() {
        if (hasSerializedBuffer()) {
            final int capacity = _serializedBuffer.getCapacity();
            _serializedBuffer.dispose();
            _memstats.onEntityDataDisposed(PingResponse.class, MemoryStats.EntityType.Message, capacity, true);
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
    
    // With sync true, pojo changes are written to the buffer before the pojo is released.
    // Otherwise unsynced changes are lost.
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

    // Drops whichever representation the policy does not keep.
    private final void conserveMemory(DataStoragePolicy policy) {
        switch (policy) {
            case OnlySerialized: 
                // Pojo changes are written to the buffer before the pojo and helpers are dropped.
                sync();
                disposeSerializer();
                disposeDeserializer();
                disposePojo(false);
                break;
            case OnlyPojo:
                disposeSerializer();
                disposeDeserializer();
                // Parses the buffer into a pojo before dropping it, so no field is lost.
                if (_pojo == null || !_pojo.isInitialized()) pojo(false);
                disposeSerializedBuffer();
                // Marked dirty so a later sync rebuilds the dropped buffer from the pojo.
                _pojo.forceDirty();
                break;
            case SerializedOrPojo: 
                disposeSerializer();
                disposeDeserializer();
                // The buffer is dropped only when a parsed pojo already holds the fields.
                // Otherwise the buffer stays the only copy.
                if (_pojo != null && _pojo.isInitialized()) {
                    disposeSerializedBuffer();
                    _pojo.forceDirty();
                }
                break;
            case SerializedAndPojo: 
            default:
                break;
        }
    }
        
    // ---------------------------------
    // Manage the reset / clear of the entity 
    // IEntity methods
    // ---------------------------------
    public final void clear(boolean disposeMembers, boolean freeBackingStorage) {
        // With disposeMembers the pojo is cleared and released to its pool. Otherwise it is reset
        // in place and re-parsed on next use.
        if (_pojo != null) {
            if (disposeMembers) { 
                _pojo.clear(freeBackingStorage);
                disposePojo(false);
            }
            else _pojo.reset(freeBackingStorage);
        }
        // Keeping the buffer but zeroing its length lets the next encode reuse the allocation.
        if (disposeMembers) disposeSerializedBuffer();
        else _serializedBufferLength = 0;
        // read-only is dropped so that a cleared or reused entity can be modified again.
        super.readOnly = false;
    }    
    
    public final void clear(boolean disposeMembers) { 
        clear(disposeMembers, _freeBackingStorageOnClear);
    }

    public final void clear() { 
        clear(_conserveMemory, _freeBackingStorageOnClear);
    }
    
    // Besides clearing, disposeMembers also returns the serializer and deserializer to their
    // pools.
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
    
    // ---------------------------------
    // serialize methods
    // ---------------------------------
    public final String serializeToRawJson() {
        // Uses the shared mapper from MessageFactory. Checked exceptions are wrapped in
        // RuntimeException.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try { MessageFactory.mapper.writeValue(baos, this); return new String(baos.toByteArray(), "utf-8"); }
        catch (Exception e) { if (e instanceof RuntimeException) throw (RuntimeException)e; throw new RuntimeException(e); }
    }
    
    // Appends this message's encoded bytes to another serializer's output after syncing, and
    // returns the number of bytes added.
    public final int serializeTo(Serializer serializer) {
        sync();
        if (hasSerializedBuffer()) serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
        return _serializedBufferLength;
    }
    
    // ---------------------------------
    // deserialize methods
    // ---------------------------------
    public final PingResponse deserializeFromRawJson(String json) {
        try {
            // Updates this object in place through its JSON setters, which go through pojo(). Any
            // exception is wrapped in RuntimeException.
            MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
            // Under OnlyPojo the buffer is then dropped again.
            if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
            return this;
        }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    
    // Copies the deserializer's bytes into this entity's own buffer, so the source memory may be
    // reused afterwards.
    public final PingResponse deserializeFrom(Deserializer deserializer) {
        if (!deserializer.isInitialized()) throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
        // The pojo is reset rather than dropped, so the next access parses the new bytes.
        if (_pojo != null) _pojo.reset();
        _serializedBufferLength = 0;
        if (deserializer != null) {
            // The valid length is set from the source before the buffer is sized to it.
            deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
        }
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
        return this;
    }

    // The source is synced so that its buffer holds its latest pojo changes before the bytes are
    // copied.
    public final PingResponse deserializeFrom(PingResponse val) {
        val.sync();
        return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
    }
    
    // Adopts buffer without copying. The old buffer is disposed first, and the new one is owned
    // from then on, so disposeSerializedBuffer will dispose it.
    public final PingResponse wrap(IOBuffer buffer, int len) {
        if (_pojo != null) _pojo.reset();
        disposeSerializedBuffer();
        _serializedBuffer = buffer;
        _serializedBufferLength = len;
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
        return this;
    }

    // ---------------------------------
    // copy, sync methods
    // ---------------------------------
    public final void copyInto(PingResponse copy) {
        // The copy is cleared, then receives this message's synced bytes, and
        // copyCopyableFieldsToCopy carries over the remaining state.
        copy.clear();
        sync();
        if (hasSerializedBuffer()) copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
        copyCopyableFieldsToCopy(copy);
        // sync may have rebuilt this entity's buffer, so under OnlyPojo it is dropped again.
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
    }
    
    // Writes a dirty pojo into a buffer sized exactly by getSerializedLength, with no sizer.
    // Otherwise it only makes sure an empty buffer exists, so the serializeTo methods always have
    // a buffer to read.
    public final void sync() { 
        if (hasDirtyPojo()) { 
            _serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false)); 
            _pojo.clearDirty(); 
         }  
         else { if (!hasSerializedBuffer()) serializedBuffer(0); } 
     }

    // ---------------------------------
    // serialize methods
    // ---------------------------------
    public final byte[] serializeToByteArray() {
        // The array is allocated at exactly the valid length after syncing.
        sync(); 
        final byte[] array = new byte[_serializedBufferLength];
        serializeTo(array, 0);
        return array;
    }
    
    public final int serializeTo(byte[] array, int offset) {
        sync();
        // Fails before copying when fewer than the valid length's bytes remain after offset.
        if (_serializedBufferLength > (array.length - offset) ) throw new IllegalArgumentException("array too small");
        if (hasSerializedBuffer()) { _serializedBuffer.getTo(0, array, offset, _serializedBufferLength); }
        return _serializedBufferLength;
    }
    
    public final ByteBuffer serializeToByteBuffer() { 
        sync();
        final ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
        serializeTo(buffer);
        return buffer;
    }
    
    public final int serializeTo(ByteBuffer buffer) {
        sync();
        // Room is measured from position to capacity, and the limit is then set to exactly
        // position plus the message length.
        if (_serializedBufferLength > (buffer.capacity() - buffer.position())) {
            throw new IllegalArgumentException("buffer too small");
        }
        buffer.limit(buffer.position() + _serializedBufferLength);
        if (hasSerializedBuffer()) _serializedBuffer.getTo(0, buffer, _serializedBufferLength);
        return _serializedBufferLength;
    }
    
    public final IOBuffer serializeToIOBuffer(boolean useNative) {
        sync(); 
        // A new buffer of exactly the valid length.
        final IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
        serializeTo(buffer, 0);
        return buffer;
    }
    
    public final int serializeTo(IOBuffer buffer, int offset) {
        sync();
        // Space is judged against the target's length from offset, not its capacity.
        if (_serializedBufferLength > (buffer.getLength() - offset)) {
            throw new IllegalArgumentException("buffer too small");
        }
        if (hasSerializedBuffer()) _serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
        return _serializedBufferLength;
    }

    public final int serializeTo(IOElasticBuffer buffer, int offset) {
        sync();
        // The elastic buffer's length is first extended to cover the message, then the bytes go
        // into its backing buffer at its own offset plus offset.
        buffer.setLength(offset + _serializedBufferLength);
        return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
    }

    public final PktPacket serializeToPacket() {
        // A new packet from PktFactory receives the synced message body.
        final PktPacket packet = PktFactory.getInstance().createPacket(257);
        serializeTo(packet);
        return packet;
    }
    
    public final int serializeTo(PktPacket packet) {
        sync();
        // The body gets a copy of the valid bytes.
        if (hasSerializedBuffer())  packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
        return _serializedBufferLength; 
    }
 
    // No bounds check: addr plus offset must have room for the valid length.
    public final int serializeTo(long addr, int offset) {
        sync();
        if (hasSerializedBuffer()) _serializedBuffer.getTo(0, addr, offset, _serializedBufferLength);
        return _serializedBufferLength;
    }
 
    public final String serializeToJson() {
        return serializeToRawJson();
    }
    
    // ---------------------------------
    // deserialize methods
    // ---------------------------------
    @Override
    public final PingResponse deserializeFromByteArray(byte[] array) {
        return deserializeFrom(array, 0, array.length);
    }
    
    @Override
    public final PingResponse deserializeFrom(byte[] array, int offset, int len) {
        if (_pojo != null) _pojo.reset();
        _serializedBufferLength = (array == null ? 0 : len);
        if (array != null) serializedBuffer(len).putFrom(0, array, offset, len);
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
        return this;
    }
    
    @Override
    public final PingResponse deserializeFromByteBuffer(ByteBuffer buffer) {
        return deserializeFrom(buffer);
    }

    @Override
    public final PingResponse deserializeFrom(ByteBuffer buffer) {
        if (_pojo != null) _pojo.reset();
        // Takes everything from position to limit.
        _serializedBufferLength = (buffer == null ? 0 : buffer.remaining());
        if (buffer != null) serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength);
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
        return this;
    }
    
    // A null buffer yields an empty message, as in the byte-array overload.
    @Override
    public final PingResponse deserializeFrom(IOBuffer buffer, int offset, int len) {
        if (_pojo != null) _pojo.reset();
        _serializedBufferLength = (buffer == null ? 0 : len);
        if (buffer != null) serializedBuffer(len).putFrom(0, buffer, offset, len);
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
        return this;
    }

    @Override
    public final PingResponse deserializeFrom(IOElasticBuffer buffer, int offset, int len) {
        return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
    }
    
    @Override
    public final PingResponse deserializeFromPacket(PktPacket packet) {
        return deserializeFrom(packet);
    }
    
    @Override
    public final PingResponse deserializeFrom(PktPacket packet) {
        // The packet is disposed whether or not the copy succeeds, so callers must not use it
        // afterwards.
        try {
            final IOElasticBuffer buffer = packet.getBody().getBuffer();
            return deserializeFrom(buffer, 0, buffer.getLength());
        }
        catch (Exception e) { throw new RuntimeException(e); } 
        finally { packet.dispose(); }
    }

    // No null check: addr must point at len readable bytes.
    @Override
    public final PingResponse deserializeFrom(long addr, int offset, int len) {
        if (_pojo != null) _pojo.reset();
        _serializedBufferLength = len;
        serializedBuffer(len).putFrom(0, addr, offset, len);
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
        return this;
    }

    @Override
    public final PingResponse deserializeFromJson(String json) {
        deserializeFromRawJson(json);
        return this;
    }

    // ---------------------------------
    // IClonable methods
    // ---------------------------------
    protected final boolean isPooled() { return false; }
    
    // The copy comes from create() and is filled by copyInto.
    @Override
    public final PingResponse copy() {
        PingResponse copy = create();
        copyInto(copy);
        return copy;
    }
    
    // ---------------------------------
    // IMessage methods
    // ---------------------------------
    public boolean needsSync() {
        return false;
    }
    
    // ---------------------------------
    // IMessageReflector methods
    // ---------------------------------
    public final boolean fieldExists(Object message, String name) {
        // A name counts when it is a reflector key or a path that UtlReflection can resolve on
        // message.
        if (name ==  null) throw new IllegalArgumentException("name cannot be null");
        return _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);
    }
    
    public final boolean isFieldReflectable(Object message, String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        if (_fieldReflectors.containsKey(name)) return true;
        // Beyond the reflector keys, a path counts only if its unwrapped type is a scalar-like
        // value: an enum, a primitive, Date, Currency, String or an XString. Arrays and other
        // objects are rejected.
        Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
        if (c == null || c.isArray() || 
            !( c.isEnum() || c.isPrimitive() || c == java.util.Date.class || c == java.util.Currency.class || c == String.class  || XString.class.isAssignableFrom(c) )
        ) return false;
        return true;
    }
    
    public final String getFieldValueAsString(Object message, String name) {
        if (name ==  null) throw new IllegalArgumentException("name cannot be null");
        // Dotted names are split into path components, so "a.b" gives two components.
        return getFieldValueAsString(message, name.split("\\."));
    }

    public final String getFieldValueAsString(Object message, String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length") ;
        // Multi-part paths are resolved by reflection on this entity. The message argument is not
        // used here.
        if (pathComponents.length != 1) {
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null : String.valueOf(object);
        }
        // Single names use the reflector. An unknown name, or an absent field, gives null.
        IRogFieldReflector<PingResponse, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null) {
            Object val = reflector.getValue(this);
            return val != null ? val.toString() : null;
        }
        return null;
    }
    
    public final XString getFieldValueAsRawString(Object message, String name) {
        if (name ==  null) throw new IllegalArgumentException("name cannot be null");
        return getFieldValueAsRawString(message, name.split("\\."));
    }
    
    public final XString getFieldValueAsRawString(Object message, String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length") ;
        // Same lookup as getFieldValueAsString, returning a newly created XString.
        if (pathComponents.length != 1) {
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null : XString.create(object.toString());
        }
        IRogFieldReflector<PingResponse, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null) {
            Object val = reflector.getValue(this);
            return val != null ? XString.create(val.toString()) : null;
        }
        return null;
    }
    
    public final boolean appendFieldValueTo(Object message, String name, XString target) {
        if (name ==  null) throw new IllegalArgumentException("name cannot be null");
        return appendFieldValueTo(message, name.split("\\."), target);
    }
    
    public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString target) {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length") ;
        // A path that resolves to null appends nothing and returns false.
        if (pathComponents.length != 1) {
            Object object = UtlReflection.getProperty(this, 0, pathComponents);
            if (object == null) return false;
            target.append(object.toString());
            return true;
        }
        IRogFieldReflector<PingResponse, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        // For "error" the reflector throws, since error has no text form here.
        if (reflector != null) return reflector.appendValueTo(this, target);
        return false;
    }
    
    // ----------------------------------------------------------------------
    // IStoreObject methods
    // ----------------------------------------------------------------------
    public final IStoreObject.EncodingType getContentEncodingType() {
        return IStoreObject.EncodingType.Quark;
    }
    
    public final PktPacket serialize() {
        return serializeToPacket();
    }
    
    @Override
    public final PingResponse deserialize(PktPacket packet) {
        return deserializeFromPacket(packet);
    }
    
    public final IStoreObject setFieldValue(int id, Object val) {
        return this;
    }
    
    // ----------------------------------------------------------------------
    // IRogGraphNode methods
    // ----------------------------------------------------------------------
    protected final void visitFields(RogGraphVisitor visitor) {
        // getError and getStatus go through pojo(), so visiting fields parses the buffer when no
        // pojo exists yet.
        visitField(visitor, "error", getError());
        visitField(visitor, "status", getStatus());
    }

    @Override
    public final void setAsReadOnly() {
        // The pojo is marked too, so setters on an existing pojo throw.
        super.setAsReadOnly();
        if (_pojo != null) _pojo.setAsReadOnly();
    }

    // ----------------------------------------------------------------------
    // IObjectNode methods
    // ----------------------------------------------------------------------
    public final void saveMemory() { 
        // SerializedAndPojo is treated as OnlySerialized, which keeps the buffer and drops the
        // pojo. Other policies apply as they are.
        conserveMemory(_storagePolicy == DataStoragePolicy.SerializedAndPojo ? DataStoragePolicy.OnlySerialized : _storagePolicy);
    }
    
    // ----------------------------------------------------------------------
    // OdmEntity methods
    // ----------------------------------------------------------------------
    public int dispose(boolean freeBackingStorage) {
        // The count returned by the base dispose decides what happens. A negative count on a
        // pooled entity means it was already released and throws. Only a count of 0 releases:
        // storage is cleared when freeBackingStorage is true, then the entity goes back to its
        // pool.
        int count = super.dispose();
        if (count < 0 && _pool != null) throw new IllegalStateException("attempt to dispose an already disposed entity");
        if (count == 0) {
            if (freeBackingStorage) clear(_conserveMemory, true);
            if (_pool != null) { 
                _pool.put(this);
                _memstats.onEntityDisposed(PingResponse.class, MemoryStats.EntityType.Message, true);
            } 
        }
        return count;
    } 
    
    @Override
    public int dispose() {
        return dispose(false);
    } 
    
    @Override
    public void undispose(UUID id) {
        super.undispose(id);
        _memstats.onEntityAllocated(PingResponse.class, MemoryStats.EntityType.Message, true);
    }

    // ----------------------------------------------------------------------
    // error accessor methods
    // ----------------------------------------------------------------------
    public static final int getErrorFieldId() { return 1; }
    
    @JsonProperty("error")
    public final void setError(ErrorContext val) {
        // Every accessor below works through pojo(), so calling one may parse the buffer and,
        // depending on the policy, drop it.
        pojo().setError(val);
    }

    // Unlike setError, the pojo acquires val before storing it.
    public final void lendError(ErrorContext val) {
        pojo().lendError(val);
    }
    
    @JsonProperty("error")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final ErrorContext getError() { 
        // Returns the pojo's own ErrorContext, not a copy. NON_NULL leaves it out of JSON when
        // absent.
        return pojo().getError();
    }
    
    @JsonIgnore
    public final void getErrorTo(ErrorContext to) { 
        // to receives an independent copy, or is left cleared when no error is set.
        pojo().getErrorTo(to);
    }
    
    public final ErrorContext takeError() { 
        // The caller receives an acquired reference, or null.
        return pojo().takeError(); 
    }
    
    public final boolean hasError() { 
        return pojo().hasError(); 
    }
    
    public final void clearError() { 
        pojo().clearError(); 
    }
    // ----------------------------------------------------------------------
    // status accessor methods
    // ----------------------------------------------------------------------
    public static final int getStatusFieldId() { return 2; }

    @JsonProperty("status")
    public final void setStatus(String val) {
        // A null value clears status.
        pojo().setStatusFrom(val);
    }

    @JsonProperty("status")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final String getStatus() {
        // Returns a String, so later changes do not affect it. NON_NULL omits status from JSON
        // when absent.
        return !hasStatus() ? null : pojo()._usrStatus.getAsString();
    }

    @JsonIgnore
    public final void lendStatus(XString val) {
        // A null, valueless or null-valued XString clears status. An immutable one is passed to
        // setStatusFrom. A mutable one is refused.
        if (val == null || !val.hasValue() || val.isNull()) setStatus((String)null);
        else if (val.isImmutable()) pojo().setStatusFrom(val);
        else throw new IllegalArgumentException("value is mutable");
    }

    @JsonIgnore
    public final void setStatusFrom(long val) {
        pojo().setStatusFrom(val);
    }

    @JsonIgnore
    public final <T extends XString> T getStatusTo(IXStringFactory<T> factory) {
        // The factory builds the target, which is filled with status or left cleared.
        final T to = factory.create(false);
        pojo().getStatusTo(to);
        return to;
    }

    @JsonIgnore
    public final void setStatusFrom(XString val) {
        pojo().setStatusFrom(val);
    }

    @JsonIgnore
    public final void getStatusTo(XString to) {
        pojo().getStatusTo(to);
    }

    @JsonIgnore
    public final XString getStatusUnsafe() {
        // Returns the pojo's internal XString, so a later set changes it.
        return pojo().getStatus();
    }

    public final boolean hasStatus() {
        return pojo().hasStatus();
    }

    public final void clearStatus() {
        pojo().clearStatus();
    }
    
    
    
    // ----------------------------------------------------------------------
    // generic property access
    // ----------------------------------------------------------------------
    public static final <T> IRogFieldReflector<PingResponse, T> getFieldReflector(String name) {
        // Dotted names are split, but only a single component is accepted below.
        if (name ==  null) throw new IllegalArgumentException("name cannot be null");
        return getFieldReflector(name.split("\\."));
    }
    
    @SuppressWarnings("unchecked")
    public static final <T> IRogFieldReflector<PingResponse, T> getFieldReflector(String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length") ;
        // Nested paths are refused here, unlike the getFieldValue methods, which fall back to
        // reflection.
        if (pathComponents.length != 1) throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
        // Unknown names give null. The unchecked cast trusts the caller's T: "status" yields
        // String and "error" yields ErrorContext.
        return (IRogFieldReflector<PingResponse, T>)_fieldReflectors.get(pathComponents[0]);
    }

    public final Object getQueryFieldValue(String name) {
        if (name ==  null) throw new IllegalArgumentException("name cannot be null");
        // Exact name lookup only, with no dotted paths. Unknown names give null.
        IRogFieldReflector<PingResponse, ?> reflector = _fieldReflectors.get(name);
        if (reflector != null) {
            return reflector.getValue(this);
        }
        return null;
    }
    
    // ---------------------------------
    // IPoolItem methods
    // ---------------------------------
    public final PingResponse init() {
        // Called by the entity pool on reuse, with the conserve-memory setting deciding whether
        // members are disposed.
        reset();
        return this;
    }

    public final PingResponse setPool(UtlPool<PingResponse> pool) {
        _pool = pool;
        return this;
    }
    
    public final UtlPool<PingResponse> getPool() {
        return _pool;
    }

    // ======================================================================
    // Misc
    // ======================================================================
    /**
     * Returns a json string representing the object, optionally including info with the message header if desired. Full control of the metadata and data object names
     * also provided.
     * 
     * @param includeMetadata true if the json output should include the header, false otherwise.
     * @param metadataObjectName the name to be assigned to the metadata object in the json
     * @param payloadObjectName the name to be assigned to the data/payload object in the json
     * 
     * @return An json string representation of the object
     */
    public final String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName) {
        // A new mapper per call that reads annotations only: with auto-detection off, just the
        // JsonProperty-marked error and status are written.
        ObjectMapper mapper = new ObjectMapper();
        
        // Indentation is a configuration setting, read on each call.
        boolean indent = Config.getValue("nv.indent.json", false);
        mapper
            .configure(MapperFeature.USE_ANNOTATIONS, true)
            .configure(MapperFeature.AUTO_DETECT_GETTERS, false)
            .configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false)
            .configure(MapperFeature.AUTO_DETECT_FIELDS, false)
            .configure(MapperFeature.AUTO_DETECT_SETTERS, false)
            .configure(MapperFeature.AUTO_DETECT_CREATORS, false)
            .configure(MapperFeature.USE_GETTERS_AS_SETTERS,  true)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .configure(SerializationFeature.INDENT_OUTPUT, indent)
        ;

        // Dates are written in GMT in the yyyyMMdd-HH:mm:ss.SSS pattern.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mapper.setDateFormat(dateFormat);
        
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            if (includeMetadata) {
                StringBuffer sb = new StringBuffer();
                // With metadata the output becomes {"metadata":<header>, "data": <payload>}. The
                // names default when null, and a newline replaces the space when indenting.
                sb.append("{\"").append(metadataObjectName == null ? "metadata" : metadataObjectName).append("\":");
                sb.append(metadataToJsonString()).append(",");
                if (indent) sb.append("\n");
                else sb.append(" ");
                sb.append("\"").append(payloadObjectName == null ? "data" : payloadObjectName).append("\":");
                if (indent) sb.append("\n");
                else sb.append(" ");
                baos.write(sb.toString().getBytes("utf-8"));
            }
            // The payload follows the prefix in the same stream, and the closing brace is added
            // only when the prefix opened one.
            mapper.writeValue(baos, this);
            if (includeMetadata) baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
            return new String(baos.toByteArray(), "utf-8");
        } catch(Exception e) {
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Returns a json string representing the object, not including the metadata header information
     * 
     * @return An json string representation of the object
     */
    public final String toJsonString() {
        return toJsonString(false, null, null);
    }

    @Override
    public final String toString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        
        StringBuilder builder = new StringBuilder();
        // Starts from the base class's text.
        builder.append(super.toString()).append(" {");
        int c = 0;
        // c puts commas between entries. Each field appears only when set.
        if (hasError()) builder.append(0 == c++ ? "" : ",").append("Error=").append(getError());
        if (hasStatus()) builder.append(0 == c++ ? "" : ",").append("Status=").append(getStatus());
        builder.append("}");
        return builder.toString();
    }

    // One shared zero-length array, usable wherever an empty result is needed.
    public static final PingResponse[] EMPTY_ARRAY = new PingResponse[0];

}
