/*
 * Holds a two-field message, a boolean success flag and an optional ErrorContext error, that can
 * live as tagged bytes in a native IOBuffer, as an unpacked Pojo, or as both, and moves data
 * between those forms. Field setters write to the Pojo and mark it dirty. sync() runs a dirty Pojo
 * through the Serializer to rebuild the buffer, and each serializeTo variant calls sync() before
 * copying bytes out. Reading bytes goes through the Deserializer, which walks tag-prefixed fields
 * and calls back once per field, either into the Pojo or into a static per-field reflector that
 * pulls one value without unpacking. The message, its Pojo, Serializer and Deserializer come from
 * static UtlPool pools and are returned to them on dispose, with MemoryStats told of allocations,
 * disposals and evictions; the static storage policy decides whether the buffer, the Pojo or both
 * stay held.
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
import com.prilavia.config.Config;
import com.prilavia.io.IIOBufferBackedEntity;
import com.prilavia.io.IOBuffer;
import com.prilavia.io.IOElasticBuffer;
import com.prilavia.lang.XString;
import com.prilavia.memory.MemoryStats;
import com.prilavia.ods.IStoreObject;
import com.prilavia.pkt.PktFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.impl.RogGraphVisitor;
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
 * Generated Message Implementation Class for interface {@link IStoreMessageResponse}.
 */
@com.prilavia.adm.runtime.annotations.AdmGenerated(
    encoding="quark",
    compatLevel="5.0.0",
    admVersion="nvx-rumi-adm v4.0 (build 629)",
    date="5/10/26, 11:40 AM",
    buildInfo="nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)"
)
@com.prilavia.adm.runtime.annotations.AdmFactoryInfo(factoryClass=com.prilavia.docchat.api.messages.MessageFactory.class,vfid=-3,ofid=-3,typeId=4)
@JsonPropertyOrder({ "success", "error"})
public final class StoreMessageResponse extends com.prilavia.rog.impl.RogNode
    implements
        IStoreMessageResponse,
        IIOBufferBackedEntity,
        IRogJsonizable,
        MessageReflector,
        IdxMappable,
        UtlPool.Item<StoreMessageResponse>,
        AdmRuntime.BufferSizer
{
    
    /******************
     * FACTORY SUPPORT
     *******************/
    
    static final class StoreMessageResponsePoolFactoryItemCreateArgument {
    
        /**
         * Identifier given to the new message if the pool has to construct one instead of handing
         * back a pooled item.
         */
        UUID id;
        /**
         * Set to true only by createItem, so after a pool lookup the caller can tell a freshly
         * constructed message from a reused one.
         */
        boolean wasCreated;
        
        /**
         * Resets the creation flag and returns itself, so one argument object can be refilled and
         * passed to the pool on every lookup.
         */
        StoreMessageResponsePoolFactoryItemCreateArgument init(UUID id) {
            this.id = id;
            this.wasCreated = false;
            return this;
        }
        
    }
    
    private final static class StoreMessageResponsePoolFactory implements UtlPool.Factory<StoreMessageResponse> {
        
        /**
         * The pool's context is cast to the create-argument type, so any lookup on the message
         * pool that may construct must pass such an argument; any other object fails the cast
         * here.
         */
        public final StoreMessageResponse createItem(Object context) {
            StoreMessageResponsePoolFactoryItemCreateArgument arg = (StoreMessageResponsePoolFactoryItemCreateArgument)context;
            arg.wasCreated = true;
            return new StoreMessageResponse(arg.id);
        }
        
        public final StoreMessageResponse[] createItemArray(int length) {
            return new StoreMessageResponse[length];
        }
        
    }
    
    // Receives messages the pool drops instead of keeping, clearing their contents and reporting
    // them to MemoryStats as leaked.
    private final static class StoreMessageResponsePoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<StoreMessageResponse> {
        
        public final void process(StoreMessageResponse evictedItem)
        {
            // disposeSubEntities is false, so the Pojo is reset rather than disposed and the
            // serialized buffer is kept with its length set to zero; freeBackingStorage is true
            // and is passed on to the Pojo reset.
            evictedItem.clear(false, true);                
            _memstats.onEntityLeaked(StoreMessageResponse.class, MemoryStats.EntityType.Message);
        }
        
    }
    
    // Pojos are built without any context, so the Pojo pool can be called with a null context, as
    // Pojo.create does.
    private final static class StoreMessageResponsePojoPoolFactory implements UtlPool.Factory<Pojo> {
        
        public final Pojo createItem(Object context) {
            return new Pojo();
        }
        
        public final Pojo[] createItemArray(int length) {
            return new Pojo[length];
        }
        
    }
    
    private final static class StoreMessageResponsePojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo> {
        
        public final void process(Pojo evictedPojo)
        {
            // Passing true clears the error child with disposal of its own sub-entities before the
            // eviction is counted as a leak.
            evictedPojo.clear(true);                
            _memstats.onEntityPojoLeaked(StoreMessageResponse.class, MemoryStats.EntityType.Message);
        }
        
    }
    
    private final static class StoreMessageResponseSerializerPoolFactory implements UtlPool.Factory<Serializer> {
        
        public final Serializer createItem(Object context) {
            return new Serializer();
        }
        
        public final Serializer[] createItemArray(int length) {
            return new Serializer[length];
        }
        
    }
    
    private final static class StoreMessageResponseSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer> {
         
        public final void process(Serializer evictedItem)
        {
            // Unlike the message and Pojo receivers, an evicted serializer is only counted; its
            // state is left as it was.
            _memstats.onEntitySerializerLeaked(StoreMessageResponse.class, MemoryStats.EntityType.Message);
        }
        
    }
    
    private final static class StoreMessageResponseDeserializerPoolFactory implements UtlPool.Factory<Deserializer> {
        
        public final Deserializer createItem(Object context) {
            return new Deserializer();
        }
        
        public final Deserializer[] createItemArray(int length) {
            return new Deserializer[length];
        }
        
    }
    
    private final static class StoreMessageResponseDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer> {
        
        public final void process(Deserializer evictedItem)
        {
            // Evicted deserializers are only counted as leaked, matching the serializer receiver.
            _memstats.onEntityDeserializerLeaked(StoreMessageResponse.class, MemoryStats.EntityType.Message);
        }
        
    }
    
    public static StoreMessageResponse create() {
        // Both creators go through MessageFactory rather than the constructor, so messages are
        // drawn from the factory's pooling path.
        return com.prilavia.docchat.api.messages.MessageFactory.createStoreMessageResponse();
    }
    
    public static StoreMessageResponse create(com.eaio.uuid.UUID id) {
        return com.prilavia.docchat.api.messages.MessageFactory.createStoreMessageResponse(id);
    }

    
    /******************
     * GLOBAL TYPE
     *******************/

    public final static XString getGlobalTypeString() {
        // Joins the hexadecimal forms of 3 and 4 with a dash, giving "3-4"; a part of 10 or more
        // would print as hex letters, for example 10 becomes "a".
        return XString.create(Integer.toHexString(3) + "-" + Integer.toHexString(4));
    }

    
    /******************
     * SERIALIZED BUFFER
     *******************/
    
    private IOBuffer serializedBuffer(int minimumCapacity) {
        
        // Ensure underlying buffer has sufficient capacity
        IOBuffer oldBuffer = _serializedBuffer;
        // With no buffer yet the old capacity counts as 0, so the first allocation of, say, 1024
        // bytes is reported to MemoryStats in full as newly allocated.
        final int oldCapacity = oldBuffer != null ? oldBuffer.getCapacity() : 0;
        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, minimumCapacity, false);                
        
        // Deal with memstats
        final int newCapacity = _serializedBuffer.getCapacity();
        // MemoryStats is updated only when capacity grew: going from 1024 to 2048 reports 1024
        // bytes disposed and then 2048 allocated, while a request that fits the existing capacity
        // reports nothing.
        if (newCapacity > oldCapacity) {
            if (oldBuffer != null) _memstats.onEntityDataDisposed(StoreMessageResponse.class, MemoryStats.EntityType.Message, oldCapacity, true);
            _memstats.onEntityDataAllocated(StoreMessageResponse.class, MemoryStats.EntityType.Message, newCapacity);
        }
        
        // return serialized buffer
        return _serializedBuffer;
        
    }

    // Presence of a buffer is separate from its content length; after clear(false) a buffer can
    // still exist while getSerializedBufferLength() returns 0.
    public final boolean hasSerializedBuffer() {
        return _serializedBuffer != null;
    }

    @JsonIgnore
    public final IOBuffer getSerializedBuffer() {
        return _serializedBuffer;
    }

    @JsonIgnore
    public final int getSerializedBufferCapacity() {
        // Capacity is what the backing buffer can hold, and it is usually larger than the number
        // of valid bytes given by getSerializedBufferLength().
        return hasSerializedBuffer() ? _serializedBuffer.getCapacity() : 0;
    }

    // Package-private so that Serializer.done() can record how many bytes it wrote into this
    // message's buffer.
    final void setSerializedBufferLength(int serializedBufferLength) {
        _serializedBufferLength = serializedBufferLength;
    }

    @JsonIgnore
    public final int getSerializedBufferLength() {
        return _serializedBufferLength;
    }
    
    
    /******************
     * SERIALIZER SUPPORT
     *******************/
    
    public static final class Serializer
        implements
            com.prilavia.quark.IQuarkChildSerializationCompletionCallback,
            UtlPool.Item<Serializer>,
            AdmRuntime.BufferSizer
    {
        
        /**************
         * CREATOR
         ***************/
        
        public final static Serializer create(boolean _private) {
            // Serializers are built without context, so the pool is called with null; the item may
            // be a new serializer or one returned by dispose().
            Serializer serializer = (Serializer)StoreMessageResponse._entitySerializerPool.get(null);
            // Private serializers skip the MemoryStats allocation count, and dispose() skips the
            // matching disposal count for them, so the two sides stay balanced.
            if (_private) {
                serializer.setPrivate();
            }
            else { 
                serializer.clearPrivate();
                // The last argument is true when the created flag is clear, which dispose()
                // arranges for items that went back to the pool, so a reused serializer is
                // reported as reused.
                _memstats.onEntitySerializerAllocated(StoreMessageResponse.class, MemoryStats.EntityType.Message, !serializer.isCreated());
            }
            // Clearing the pooled flag marks the serializer as in use again after dispose() set
            // it.
            return serializer.clearPooled();
        }
        
        public final static Serializer create() { return create(false); }
        
        /**
         * A newly constructed serializer carries the created flag so its first create() reports it
         * as new, not reused.
         */
        Serializer() { setCreated(); }

        
        /**************
         * FLAGS
         ***************/
        
        private final static byte FLG_CREATED = 1;
        /**
         * Bit values in _flags: 1 means created since last pooled, 2 means currently sitting in
         * the pool, 4 means private and not counted in MemoryStats.
         */
        private final static byte FLG_POOLED = 2;
        private final static byte FLG_PRIVATE = 4;
        
        private final Serializer setCreated() { _flags |= FLG_CREATED; return this; }
        private final boolean isCreated() { return (_flags & FLG_CREATED) != 0; }
        private final Serializer clearCreated() { _flags &= (~FLG_CREATED); return this; }
        
        private final Serializer setPooled() { _flags |= FLG_POOLED; return this; }
        private final boolean isPooled() { return (_flags & FLG_POOLED) != 0; }
        private final Serializer clearPooled() { _flags &= (~FLG_POOLED); return this; }
        
        private final Serializer setPrivate() { _flags |= FLG_PRIVATE; return this; }
        private final boolean isPrivate() { return (_flags & FLG_PRIVATE) != 0; }
        private final Serializer clearPrivate() { _flags &= (~FLG_PRIVATE); return this; }
        
        /**
         * One byte holds all three flag bits; each set, clear and test helper touches only its own
         * bit.
         */
        private byte _flags;
        
        /**************
         * MEMORY MGMT
         ***************/
        
        private final static MemoryStats _memstats = MemoryStats.getInstance();
        
        
        /**************
         * DATA
         ***************/
        
        private long _addr;
        /**
         * _len is both the write cursor and the total length measured from the start address, so
         * it includes any starting offset; _mark is the position of an open child's 4-byte length
         * slot, or -1 when no child is open.
         */
        private int _len, _mark;
        /**
         * Target message whose serialized length done() sets; it stays null when the serializer
         * was initialised on a raw address or buffer.
         */
        private StoreMessageResponse _entity;
        

        /**************
         * BUFFER SIZING
         ***************/

        private AdmRuntime.BufferSizer _sizer;
        
        /**
         * Growth happens only through a sizer; without one the serializer writes past _len and
         * relies on the caller having supplied enough memory.
         */
        private final void ensureCapacity(final int capacity) {
            if (_sizer != null) _addr = _sizer.ensureCapacity(_addr, capacity);
        }
        
        
        /**************
         * CHILD SERIALIZERS
         ***************/
        
        private final com.prilavia.docchat.roe.ErrorContext.Serializer _errorSerializer = com.prilavia.docchat.roe.ErrorContext.Serializer.create();
        
        /**************
         * INITIALIZATION
         ***************/
        
        public final Serializer init(long address, int offset) {
            // Resets every piece of write state: no bound message, no open child, and the cursor
            // at offset, so the bytes before offset count toward the reported length.
            _entity = null;
            _addr = address;
            _mark = -1;
            _len = offset;
            return this;
        }
        
        public final Serializer init(IOBuffer buffer, int offset) {
            // Only the buffer's native address is kept, so the IOBuffer itself must stay alive and
            // unmoved while this serializer writes into it.
            return init(buffer.getNativeAddress(), offset);
        }
        
        public final Serializer init(IOBuffer buffer) {
            return init(buffer.getNativeAddress(), 0);
        }
        
        /**
         * Writes from offset 0 of the message's own buffer; the message must already have a
         * buffer, which serializer(int, boolean) ensures before it calls this.
         */
        final Serializer init(StoreMessageResponse message) {
            init(message.getSerializedBuffer(), 0);
            // Assigned after init, because init(long, int) clears _entity.
            _entity = message;
            return this;
        }
        
        
        /**************
         * SIZER
         ***************/
        
        public final Serializer setSizer(AdmRuntime.BufferSizer sizer) { _sizer = sizer; return this; }
        public final boolean hasSizer() { return _sizer != null; }
        
        
        /**************
         * ACCESSORS
         ***************/
        
        public final boolean isInitialized() { return _addr != 0; }
        
        public final int getSerializedLength() {
            // An address of 0 is what marks the serializer as uninitialised.
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            return _len;
        }
        
        public final void getTo(IOBuffer buffer, int buffer_offset) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            // Space is measured from the target buffer's length, not its capacity, so a buffer
            // whose length was never set to cover the data is rejected even if it has room.
            final int capacity = buffer.getLength() - buffer_offset;
            if (capacity < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
            // Copies from position 0 up to _len, so any prefix before the starting offset is
            // copied too.
            buffer.putFrom(buffer_offset, _addr, 0, _len);
        }
        
        public final int getTo(long address, int offset) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            IOBuffer.copy(_addr, 0, address, offset, _len);
            return _len;
        }
        
        public final void putFrom(IOBuffer buffer, int offset, int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            // Grows to hold the existing bytes plus the incoming len before copying; without a
            // sizer no growth takes place.
            if (hasSizer()) ensureCapacity(_len + len);
            buffer.getTo(offset, _addr, _len, len);
            _len += len;
        }
        
        public final void putFrom(long address, int offset, int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (hasSizer()) ensureCapacity(_len + len);
            IOBuffer.copy(address, offset, _addr, _len, len);
            _len += len;
        }
        

        /**************
         * SERIALIZER METHODS
         ***************/
        
        public final Serializer success(boolean val) {
            // Each field write checks that a start address was set and that no child object is
            // open, because bytes written now would land inside the open child's region.
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            // A success field takes 3 bytes: a 2-byte tag and a 1-byte value.
            if (hasSizer()) ensureCapacity(_len + 1 + 2);
            // Tag 17 is read back by Deserializer.run as field 17 >>> 3 = 2, which is success and
            // matches getSuccessFieldId, with wire type 17 & 7 = 1, a single byte.
            IOBuffer.putShort(_addr, _len, (short)17); _len += 2;
            IOBuffer.putByte(_addr, _len, (byte)(val ? 1 : 0)); _len += 1;
            return this;
        }
        
        /**
         * Opens the error field for nested writing: it writes the tag, reserves a 4-byte length
         * slot at _mark and returns the child serializer, which must finish by calling
         * childSerializeComplete before any other field is written here.
         */
        public final com.prilavia.docchat.roe.ErrorContext.Serializer error() {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            // Only the tag and the length slot are reserved here; the child grows the buffer as it
            // writes, through this serializer acting as its sizer.
            if (hasSizer()) ensureCapacity(_len + 4 + 2);
            // Tag 8 decodes in Deserializer.run as field 8 >>> 3 = 1, which is error, with wire
            // type 8 & 7 = 0, meaning a 4-byte length followed by that many bytes.
            IOBuffer.putShort(_addr, _len, (short)8); _len += 2;
            _mark = _len; _len += 4;
            // With this serializer as the child's sizer, growth requested by the child passes
            // through ensureCapacity(long, int) below, which also updates _addr here.
            if (hasSizer()) _errorSerializer.setSizer(this);
            return _errorSerializer.init(_addr, _len, this);
        }

        /**
         * Copies an error that is already encoded. A null value writes nothing and leaves the
         * field absent, whereas the IOBuffer and address overloads write an empty error when given
         * null with zero length.
         */
        public final Serializer error(com.prilavia.docchat.roe.ErrorContext.Deserializer val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 4 + val.getSerializedLength() + 2);
            IOBuffer.putShort(_addr, _len, (short)8); _len += 2;
            IOBuffer.putInt(_addr, _len, val.getSerializedLength()); _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }
        
        /**
         * A null buffer with offset 0 and length 0 writes the tag and a zero length, an error that
         * is present but empty; a null buffer with a nonzero offset or length is rejected.
         */
        public final Serializer error(IOBuffer val, int offset, int length) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (val == null && (offset > 0 || length > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            if (hasSizer()) ensureCapacity(_len + 4 + length + 2);
            IOBuffer.putShort(_addr, _len, (short)8); _len += 2;
            IOBuffer.putInt(_addr, _len, length); _len += 4;
            // The cursor advances by length even when no bytes were copied, which is consistent
            // only because a null buffer is allowed with length 0 alone.
            if (val != null) val.getTo(offset, _addr, _len, length);
            _len += length;
            return this;
        }
        
        /**
         * Same layout as the IOBuffer overload, but the source is a raw native address, with 0
         * playing the part of null.
         */
        public final Serializer error(long addr, int offset, int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");
            if (addr == 0 && (offset > 0 || len > 0)) throw new IllegalArgumentException("null buffer can only be specified with offset=0 and len=0 (to serialize an empty entity))");
            if (hasSizer()) ensureCapacity(_len + 4 + len + 2);
            IOBuffer.putShort(_addr, _len, (short)8); _len += 2;
            IOBuffer.putInt(_addr, _len, len); _len += 4;
            if (addr != 0) IOBuffer.copy(addr, offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * Records the final length on the bound message, if there is one, and ends any open-child
         * state; the returned value counts bytes from the start address.
         */
        public final int done() {
            if (_entity != null) _entity.setSerializedBufferLength(_len);
            _mark = -1;
            return _len;
        }

        /**
         * Satisfies the pool item contract without changing any write state; init(long, int) is
         * what prepares a serializer for use.
         */
        public final Serializer init() { return this; }
        
        
        /**************
         * POOL SPECIFIC METHODS
         ***************/
        
        private UtlPool<Serializer> _pool;
        public final Serializer setPool(UtlPool<Serializer> pool) { _pool = pool; return this; }
        public final UtlPool<Serializer> getPool() { return _pool; }
        /**
         * Clearing the created flag makes the next create() report this serializer as reused; a
         * serializer with no pool is not put back anywhere.
         */
        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) _memstats.onEntitySerializerDisposed(StoreMessageResponse.class, MemoryStats.EntityType.Message, true);
            }
        }
        
        
        /***************
         * CHILD SERIALIZATION CALLBACK
         ***************/

        public final void childSerializeComplete(int complete_offset) {
            // Called by the child serializer with its end position. The child's length is that end
            // minus the start of its bytes: with _mark at 12 and _len at 16, a child ending at 40
            // stores 24 in the slot at 12 and moves _len to 40.
            if (_mark < 0) throw new IllegalStateException("child object serialization in not in progress");
            IOBuffer.putInt(_addr, _mark, complete_offset - _len);
            _len = complete_offset;
            _mark = -1;
        }
        
        /***************
         * BUFFER SIZER
         ***************/
        
        public final long ensureCapacity(long address, int capacity) {
            // Growth can move the buffer, so the new address is stored in _addr as well as
            // returned, and this serializer's later writes use the moved memory.
            return (_addr = _sizer.ensureCapacity(address, capacity)); 
        }
        
    }
    
    // Reuses one serializer per message. withSizer true lets writes grow this message's buffer
    // through ensureCapacity; false requires the requested capacity to be enough, as in sync(),
    // which passes the Pojo's exact length.
    public final Serializer serializer(int serializedBufferCapacity, boolean withSizer) {
        if (_serializer == null) _serializer = Serializer.create();
        serializedBuffer(serializedBufferCapacity);
        _serializer.setSizer(withSizer ? this : null);
        // Binds the serializer to this message at offset 0, so done() stores the written length
        // into _serializedBufferLength.
        return _serializer.init(this);
    }

    public final Serializer serializer(int serializedBufferCapacity) {
        return serializer(serializedBufferCapacity, true);
    }
    
    public final Serializer serializer() {
        // Starts with room for 1024 bytes and grows through this message's sizer when a write
        // needs more.
        return serializer(1024, true);
    }
    
    /******************
     * BUFFER SIZER
     *******************/

    public final long ensureCapacity(long currentAddr, int capacity) {
        // Returns the current address unchanged when the request fits the buffer's length.
        // Otherwise the new length is the request itself if it fits the capacity, else the larger
        // of the request and twice the capacity: with capacity 1024, a request of 1500 gives 2048
        // and a request of 5000 gives 5000.
        if (capacity <= _serializedBuffer.getLength()) return currentAddr;
        else {
            int newLength = capacity <= _serializedBuffer.getCapacity() ?
                capacity :
                Math.max(capacity, _serializedBuffer.getCapacity() * 2);
            final IOBuffer newBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true);
            _serializedBuffer = newBuffer;
            // The buffer may have been replaced, so callers must continue with the returned
            // address instead of the one they passed in.
            return newBuffer.getNativeAddress();            
        }
    }
    
    
    
    /******************
     * DESERIALIZER SUPPORT
     *******************/
     

    public final static class Deserializer
        implements
            UtlPool.Item<Deserializer>
    {

        /**************
         * INTERFACE
         ***************/
        
        public interface Callback {
            /**
             * run() calls these once per field found, in the order the fields appear in the bytes;
             * a field that appears twice produces two calls.
             */
            public void handleSuccess(boolean value);
            public void handleError(com.prilavia.docchat.roe.ErrorContext.Deserializer value);
        }

        /**
         * Empty default handlers, so a reader interested in one field overrides only that method,
         * as the single-field readers below do.
         */
        public static abstract class AbstractCallbackImpl implements Callback {
            public void handleSuccess(boolean value) {}
            public void handleError(com.prilavia.docchat.roe.ErrorContext.Deserializer value) {}
        }


        /**************
         * CREATOR
         ***************/
        
        public final static Deserializer create(boolean _private) {
            // Same pooling and private-flag handling as Serializer.create: private deserializers
            // are left out of MemoryStats counts.
            Deserializer deserializer = (Deserializer)StoreMessageResponse._entityDeserializerPool.get(null);
            if (_private) {
                deserializer.setPrivate();
            }
            else {
                deserializer.clearPrivate();
                _memstats.onEntityDeserializerAllocated(StoreMessageResponse.class, MemoryStats.EntityType.Message, !deserializer.isCreated());
            }
            return deserializer.clearPooled();
        }
        
        public final static Deserializer create() { return create(false); }
        
        Deserializer() { setCreated(); }
        
        /**************
         * FLAGS
         ***************/
        
        private final static byte FLG_CREATED = 1;
        private final static byte FLG_POOLED = 2;
        private final static byte FLG_PRIVATE = 4;
        
        private final Deserializer setCreated() { _flags |= FLG_CREATED; return this; }
        private final boolean isCreated() { return (_flags & FLG_CREATED) != 0; }
        private final Deserializer clearCreated() { _flags &= (~FLG_CREATED); return this; }
        
        private final Deserializer setPooled() { _flags |= FLG_POOLED; return this; }
        private final boolean isPooled() { return (_flags & FLG_POOLED) != 0; }
        private final Deserializer clearPooled() { _flags &= (~FLG_POOLED); return this; }
        
        private final Deserializer setPrivate() { _flags |= FLG_PRIVATE; return this; }
        private final boolean isPrivate() { return (_flags & FLG_PRIVATE) != 0; }
        private final Deserializer clearPrivate() { _flags &= (~FLG_PRIVATE); return this; }
        
        private byte _flags;
        
        /**************
         * MEMORY MGMT
         ***************/
        
        private final static MemoryStats _memstats = MemoryStats.getInstance();

        
        /**************
         * DATA
         ***************/
        
        private long _addr;
        /**
         * _offset marks where the message's bytes start at _addr and _len how many there are;
         * run() reads from _offset up to _offset + _len.
         */
        private int _offset, _len;
        

        /**************
         * CHILD DESERIALIZERS
         ***************/
        
        private final com.prilavia.docchat.roe.ErrorContext.Deserializer _errorDeserializer = com.prilavia.docchat.roe.ErrorContext.Deserializer.create(true);
        
        /**************
         * CONTROL
         ***************/
        
        private boolean _stopped;
        
        
        /**************
         * INITIALIZATION
         ***************/
        
        public final Deserializer init(long address, int offset, int len) {
            // Only the location is stored and nothing is copied, so the memory must stay valid and
            // unchanged until run() and any callbacks have finished.
            _addr = address;
            _offset = offset;
            _len = len;
            return this;
        }
        
        public final Deserializer init(IOBuffer buffer, int offset, int len) {
            // The IOBuffer's native address is read once here, so replacing or growing that buffer
            // afterwards leaves this deserializer pointing at the old memory.
            _addr = buffer.getNativeAddress();
            _offset = offset;
            _len = len;
            return this;
        }
        
        /**************
         * ACCESSORS
         ***************/
        
        public final boolean isInitialized() { return _addr != 0; }
        
        public final int getSerializedLength() {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            return _len;
        }
        
        public final void getTo(IOBuffer buffer, int buffer_offset) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            final int capacity = buffer.getLength() - buffer_offset;
            if (capacity < _len) throw new IllegalArgumentException("not enough space in supplied buffer");
            // Copies starting at _offset, unlike Serializer.getTo, which copies from position 0.
            buffer.putFrom(buffer_offset, _addr, _offset, _len);
        }
        
        public final int getTo(long address, int offset) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            IOBuffer.copy(_addr, _offset, address, offset, _len);
            return _len;
        }
        
        /**************
         * DESERIALIZER METHODS
         ***************/
        
        public final void run(Callback callback) {
            // Walks the fields one by one: each has a 2-byte tag whose upper bits give the field
            // number and whose low three bits give the wire type, followed by flen bytes of data.
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            final long address = _addr;
            final int limit = _offset + _len;
            int flen = 0;
            // Clears any stop left over from an earlier run, so stop() only affects the run during
            // which it is called.
            _stopped = false;
            // Each step moves past the 2-byte tag plus flen bytes, so every case must set flen to
            // the full size of the data after the tag.
            for (int offset = _offset; !_stopped && offset < limit; offset += flen + 2) {
                // The tag is read as an unsigned 16-bit value before the shift, so a tag with the
                // top bit set still gives a positive field number.
                switch ((IOBuffer.getShort(address, offset)&0xFFFF)>>>3) {
                    // For error, a 4-byte length sits at offset+2 and the child's bytes start at
                    // offset+6; adding 4 to flen makes the step cover the length word too, so a
                    // 10-byte child advances 2 + 14 = 16 bytes.
                    case 1: flen = (IOBuffer.getInt(address, offset+2));
                            // One child deserializer is re-initialised for every error field, so a
                            // callback must use it before returning and not keep it for later.
                            callback.handleError(_errorDeserializer.init(address, offset+6, flen));
                            flen += 4;
                            break;
                    // The value is true only when the byte equals 1; any other byte, including 2,
                    // reads as false.
                    case 2: flen = 1;
                            callback.handleSuccess(IOBuffer.getByte(address, offset+2) == 1);
                            break;
                    default:
                        // skip unknown fields based on their wire type
                        switch (IOBuffer.getShort(address, offset)&7) {
                            // For a field this class does not know, the low three bits pick its
                            // size. 0 is a 4-byte length plus that many bytes; 1, 2, 3 and 4 are
                            // fixed 1, 2, 4 and 8 byte values. Skipping by size lets buffers that
                            // carry extra fields still be read.
                            case 0: flen = 4 + IOBuffer.getInt(address, offset+2); break;
                            case 1: flen = 1; break;
                            case 2: flen = 2; break;
                            case 3: flen = 4; break;
                            case 4: flen = 8; break;
                            // Wire types 5, 6 and 7 have no known size, so a field with one of
                            // them cannot be skipped and the whole read fails.
                            default: throw new IllegalStateException("corrupt field - #" + ((IOBuffer.getShort(address, offset)&0xFFFF)>>>3));
                        }
                }
            }
        }
        
        /**
         * The flag is checked only at the top of the loop, so the current callback finishes and
         * the loop ends before the next field is read.
         */
        public final void stop() {
            _stopped = true;
        }
        
        public final Deserializer init() { return this; }
        
        
        /**************
         * POOL SPECIFIC METHODS
         ***************/
        
        private UtlPool<Deserializer> _pool;
        public final Deserializer setPool(UtlPool<Deserializer> pool) { _pool = pool; return this; }
        public final UtlPool<Deserializer> getPool() { return _pool; }
        /**
         * Same return-to-pool path as the serializer: the created flag is cleared, the pooled flag
         * is set and a non-private item is counted as disposed.
         */
        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) _memstats.onEntityDeserializerDisposed(StoreMessageResponse.class, MemoryStats.EntityType.Message, true);
            }
        }
        
    }
    
    // With createBufferIfNotExists true and no buffer, a zero-capacity buffer is allocated, so the
    // returned reader sees zero bytes and reports no fields.
    public final Deserializer deserializer(boolean createBufferIfNotExists) {
        if (!hasSerializedBuffer() && createBufferIfNotExists) serializedBuffer(0);
        if (!hasSerializedBuffer()) throw new IllegalStateException("no backing serialized buffer");
        // One deserializer is kept per message and re-initialised on each call to cover the
        // current valid length; the field reflectors dispose it after each read.
        if (_deserializer == null) _deserializer = Deserializer.create();
        return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
    }

    public final Deserializer deserializer() {
        return deserializer(false);
    }
    
    
    
    /******************
     * POJO SUPPORT
     *******************/
    
    public final boolean hasPojo() { return _pojo != null && _pojo.isInitialized(); }
    
    // True only when a Pojo exists, has been filled and has changes not yet written to the buffer;
    // sync() checks this to decide whether to re-serialize.
    public final boolean hasDirtyPojo() {
        return hasPojo() && _pojo.isDirty();
    }
    
    // Returns the Pojo view, creating it on first use and filling it from the buffer when one
    // exists. Every field getter and setter on the message goes through this, so reading a field
    // can allocate and unpack.
    @SuppressWarnings("incomplete-switch")
    public final Pojo pojo(boolean onlyPojos) {
        if (_pojo == null) {
            // Under every policy except SerializedAndPojo, creating the Pojo records this message
            // as dirty.
            if (_storagePolicy != DataStoragePolicy.SerializedAndPojo) recordAsDirty();
            _pojo = Pojo.create();
        }
        // The only-Pojos flag decides whether an error child set or copied later is also switched
        // to Pojo-only storage.
        if (onlyPojos) _pojo.setOnlyPojos();
        else _pojo.clearOnlyPojos();
        // Filling happens only once per Pojo lifetime; reset() clears the initialised state so the
        // next call reads the buffer again.
        if (!_pojo.isInitialized()) {
            if (hasSerializedBuffer()) {
                _pojo.deserialize(deserializer());
                // The setters called during deserialize mark the Pojo dirty, but its contents
                // equal the buffer, so the flag is cleared to avoid a needless re-serialize in
                // sync().
                _pojo.clearDirty();
            }
            else _pojo.setInitialized();
            // A message already marked read-only passes that state to a Pojo filled after the
            // fact.
            if (super.readOnly) _pojo.setAsReadOnly();
        }
        // In only-Pojos mode the buffer, serializer and deserializer are dropped right after
        // unpacking, leaving the Pojo as the sole copy of the data.
        if (onlyPojos) conserveMemory(DataStoragePolicy.OnlyPojo);
        return _pojo;
    }

    public final Pojo pojo() {
        // Pojo-only mode is chosen for the OnlyPojo and SerializedOrPojo policies and left off for
        // the others.
        return pojo(_storagePolicy == DataStoragePolicy.OnlyPojo || _storagePolicy == DataStoragePolicy.SerializedOrPojo);
    }

    public static final class Pojo
        implements
            UtlPool.Item<Pojo>
    {
        
        /**************
         * CREATOR
         ***************/
        
        public final static Pojo create(boolean _private) {
            // Pojos come from the shared Pojo pool; private ones are left out of MemoryStats
            // counts, as with the serializer.
            Pojo pojo = (Pojo)_entityPojoPool.get(null);
            if (_private) pojo.setPrivate();
            else {
                pojo.clearPrivate();
                _memstats.onEntityPojoAllocated(StoreMessageResponse.class, MemoryStats.EntityType.Message, !pojo.isCreated());
            }
            return pojo.clearPooled();
        }
        
        public final static Pojo create() { return create(false); }
        
        Pojo() {
            setCreated();
        }
        
        
        /**************
         * FLAGS
         ***************/
        
        private final static byte FLG_CREATED = 1;
        private final static byte FLG_POOLED = 2;
        private final static byte FLG_PRIVATE = 4;
        /**
         * Extra flag bit 8, set by pojo(true); while set, error children taken in by setError,
         * setErrorFrom or getErrorTo are also switched to Pojo-only storage.
         */
        private final static byte FLG_ONLY_POJOS = 8;

        private final Pojo setCreated() { _flags |= FLG_CREATED; return this; }
        private final boolean isCreated() { return (_flags & FLG_CREATED) != 0; }
        private final Pojo clearCreated() { _flags &= (~FLG_CREATED); return this; }

        private final Pojo setPooled() { _flags |= FLG_POOLED; return this; }
        private final boolean isPooled() { return (_flags & FLG_POOLED) != 0; }
        private final Pojo clearPooled() { _flags &= (~FLG_POOLED); return this; }

        private final Pojo setPrivate() { _flags |= FLG_PRIVATE; return this; }
        private final boolean isPrivate() { return (_flags & FLG_PRIVATE) != 0; }
        private final Pojo clearPrivate() { _flags &= (~FLG_PRIVATE); return this; }

        private final Pojo setOnlyPojos() { _flags |= FLG_ONLY_POJOS; return this; }
        private final boolean isOnlyPojos() { return (_flags & FLG_ONLY_POJOS) != 0; }
        private final Pojo clearOnlyPojos() { _flags &= (~FLG_ONLY_POJOS); return this; }
        
        /**
         * Holds the created, pooled, private and only-Pojos bits.
         */
        private byte _flags;
        
        /**************
         * MEMORY MGMT
         ***************/
        
        private final static MemoryStats _memstats = MemoryStats.getInstance();
        

        /**************
         * DATA
         ***************/
        
        private int _serializedLength;
        
        /**
         * Presence bits in _fieldBitmask[0]: bit 0 for success, bit 1 for error; a clear bit means
         * the field is absent and is not written by serialize.
         */
        private final static long _BFS_success = 1L << 0;
        private final static long _BFS_error = 1L << 1;

        /**
         * One long is enough for this message's two presence bits.
         */
        private final long[] _fieldBitmask = new long[1];
        
        /**
         * One callback per Pojo routes each field found by Deserializer.run into the matching
         * setter.
         */
        private final com.prilavia.docchat.api.messages.StoreMessageResponse.Pojo.DeserializationCallback _deserializationCallback = new DeserializationCallback();
        
        /**
         * _dirty marks changes not yet written to the buffer; _initialized marks that the Pojo
         * holds the message's current field values.
         */
        private boolean _initialized, _readonly, _dirty;
    
        private boolean _usrSuccess;
        /**
         * Error child held by this Pojo; it is non-null only while the error bit is set, because
         * every path that clears the bit also nulls it.
         */
        private com.prilavia.docchat.roe.ErrorContext _usrError;
        
        
        /**************
         * FIELD ACCESSOR METHODS
         ***************/
        
        public final boolean hasSuccess() { return (_fieldBitmask[0] & _BFS_success) != 0; }
        /**
         * Returns the stored value whether or not the field is set, so an unset success reads as
         * false; use hasSuccess to tell the two apart.
         */
        public final boolean getSuccess() { return _usrSuccess; }
        public final void setSuccess(boolean val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            // _serializedLength counts only the success field: its first set adds 3 bytes (tag and
            // value), and setting it again adds nothing.
            if (!hasSuccess()) _serializedLength += 3;
            _fieldBitmask[0] |= _BFS_success;
            _usrSuccess = val;
            _dirty = true;
        }
        public final void clearSuccess() {
            if (_readonly) throw new IllegalStateException("node is read only");
            // Clearing an unset field returns early, so the 3 bytes are subtracted only once and
            // the count cannot go negative.
            if (!hasSuccess()) return;                
            _usrSuccess = false;
            _fieldBitmask[0] &= ~_BFS_success;
            _dirty = true;
            _serializedLength -= 3;
        }
        
        public final boolean hasError() { return (_fieldBitmask[0] & _BFS_error) != 0; }
        /**
         * Returns null when the field is absent, so callers cannot see a child that is held but
         * unflagged.
         */
        public final com.prilavia.docchat.roe.ErrorContext getError() { return hasError() ? _usrError : null; }
        /**
         * Copies the error into the target instead of sharing it: the target is cleared, this
         * child is synced so its buffer is current, and its bytes are deserialized into the
         * target.
         */
        public final void getErrorTo(com.prilavia.docchat.roe.ErrorContext to) {
            to.clear();
            if (!hasError()) return;                
            _usrError.sync();
            to.deserializeFrom(_usrError.getSerializedBuffer(), 0, _usrError.getSerializedBufferLength());
            // After the sync, a child held in Pojo-only mode is returned to Pojo-only storage.
            if (isOnlyPojos()) _usrError.pojo(true);
        }
        /**
         * Calls acquire on the held child before returning it; with no error held it returns null.
         */
        public final com.prilavia.docchat.roe.ErrorContext takeError() {
            if (_usrError != null) _usrError.acquire();
            return _usrError;
        }
        /**
         * Takes val in place of the current child without calling acquire, unlike lendError.
         * Passing the already-held child does nothing, and passing null clears the field.
         */
        public final void setError(com.prilavia.docchat.roe.ErrorContext val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (_usrError == val) return;
            if (val == null) { clearError(); return; }
            // The replaced child is disposed.
            if (_usrError != null) _usrError.dispose(false);
            _usrError = val;
            if (isOnlyPojos()) _usrError.pojo(true);
            _fieldBitmask[0] |= _BFS_error;
            _dirty = true;
        }
        /**
         * A new ErrorContext is created on each call and filled from the reader's bytes; a
         * zero-length reader leaves the child empty but still marks the field present.
         */
        public final void setErrorFrom(com.prilavia.docchat.roe.ErrorContext.Deserializer deserializer) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (deserializer == null) { clearError(); return; }
            if (_usrError != null) _usrError.dispose(false);
            _usrError = com.prilavia.docchat.roe.ErrorContext.create();
            if (deserializer.getSerializedLength() > 0) _usrError.deserializeFrom(deserializer);
            if (isOnlyPojos()) _usrError.pojo(true);
            _fieldBitmask[0] |= _BFS_error;
            _dirty = true;
        }
        /**
         * Unlike setError, this calls acquire on val before holding it and does not switch it to
         * Pojo-only storage.
         */
        public final void lendError(com.prilavia.docchat.roe.ErrorContext val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (_usrError == val) return;
            if (val == null) { clearError(); return; }
            if (_usrError != null) _usrError.dispose(false);
            val.acquire();
            _usrError = val;
            _fieldBitmask[0] |= _BFS_error;
            _dirty = true;
        }
        /**
         * The flag is handed to the child's own dispose, deciding whether the child disposes its
         * sub-entities too.
         */
        public final void clearError(boolean disposeSubEntity) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasError()) return;                
            _usrError.dispose(disposeSubEntity);
            _usrError = null;
            _fieldBitmask[0] &= ~_BFS_error;
            _dirty = true;
        }
        public final void clearError() { clearError(false); }
        
        
        /**************
         * CLEAR / RESET
         ***************/
        
        public final void clear(boolean disposeSubEntities) {
            // The read-only state is lifted first because clearError throws on a read-only Pojo.
            _readonly = false;
            _usrSuccess = false;
            clearError(disposeSubEntities);
            // All presence bits are zeroed after clearError, because clearError returns early and
            // does nothing if the error bit is already clear.
            _fieldBitmask[0] = 0;
            _serializedLength = 0;
            _dirty = true;
        }
        
        /**
         * The configured free-backing-storage setting serves as the disposeSubEntities flag for
         * the error child.
         */
        public final void clear() { clear(_freeBackingStorageOnClear); }
        
        /**************
         * READ ONLY
         ***************/
        
        public final void setAsReadOnly() {
            _readonly = true;
        }
        
        
        /**************
         * AS INITIALIZED
         ***************/
        public final boolean isInitialized() { return _initialized; }
        /**
         * Marks the Pojo as holding current data without reading anything; pojo() uses it when
         * there is no buffer to read.
         */
        public final void setInitialized() { _initialized = true; }

        
        /**************
         * AS NON-DIRTY
         ***************/
        public final void clearDirty() { _dirty = false; }

        
        /**************
         * AS DIRTY
         ***************/
        public final void forceDirty() { _dirty = true; }
        /**
         * Set by every setter, by clear and by forceDirty; sync() writes a dirty Pojo to the
         * buffer and then clears the flag.
         */
        public final boolean isDirty() { return _dirty; }
        
        
        /**************
         * SERIALIZATION/DESERIALIZATION
         ***************/
        
        public final int getSerializedLength() {
            // Exact byte count that serialize will write: the success count plus, for an error, 6
            // bytes of tag and length word and the child's own size. A set success and a 20-byte
            // error give 3 + 6 + 20 = 29.
            int ret = _serializedLength;
            // The child's size comes from its dirty Pojo when it has one, because that Pojo's
            // bytes are not yet in the child's buffer.
            if (hasError()) ret += _usrError.hasDirtyPojo() ? (6+_usrError.pojo().getSerializedLength()) : (6+_usrError.getSerializedBufferLength());
            return ret;
        }
        
        /**
         * Writes only fields whose presence bit is set, success first and then error;
         * Deserializer.run accepts the fields in either order.
         */
        public final int serialize(Serializer serializer) {
            if (!serializer.isInitialized()) throw new IllegalArgumentException("serializer not initialized");
            if (hasSuccess()) serializer.success(_usrSuccess);
            if (hasError()) {
                // A dirty child is encoded directly into the open slot through the nested
                // serializer, and serialize's done() reports back through childSerializeComplete;
                // a clean child's buffer is copied as it is.
                if (_usrError.hasDirtyPojo()) _usrError.pojo().serialize(serializer.error());
                else serializer.error(_usrError.getSerializedBuffer(), 0, _usrError.getSerializedBufferLength());
            }
            // Returns the total written, which sync() stores as the message's serialized length.
            return serializer.done();
        }
        
        public final void deserialize(Deserializer deserializer) {
            if (!deserializer.isInitialized()) throw new IllegalArgumentException("deserializer not initialized");
            // Clearing first makes fields missing from the bytes come out unset instead of keeping
            // values from before.
            clear();
            deserializer.run(_deserializationCallback);
            // Set directly because the setters called during run mark the Pojo dirty but not
            // initialised.
            _initialized = true;
        }
        
        /**************
         * CALLBACKS
         ***************/
        
        private final class DeserializationCallback implements Deserializer.Callback {
            public final void handleSuccess(boolean value) {
                // Routes into the setter, so the 3-byte length count and the presence bit are
                // updated exactly as for a caller's own set.
                Pojo.this.setSuccess(value);
            }
            public final void handleError(com.prilavia.docchat.roe.ErrorContext.Deserializer value) {
                // Copies the child's bytes into a new ErrorContext, because the reader's child
                // deserializer is reused for the next error field.
                Pojo.this.setErrorFrom(value);
            }
            
        }
        
        /**************
         * POOL SPECIFIC
         ***************/
        
        private UtlPool<Pojo> _pool;
        public final Pojo setPool(UtlPool<Pojo> pool) { _pool = pool; return this; }
        public final UtlPool<Pojo> getPool() { return _pool; }
        /**
         * Same return-to-pool behaviour as the serializer; a Pojo with no pool is not put back
         * anywhere.
         */
        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) _memstats.onEntityPojoDisposed(StoreMessageResponse.class, MemoryStats.EntityType.Message, true);
            }
        }
        
        /**************
         * RESET
         ***************/
        public final Pojo reset(boolean disposeSubEntities) {
            // Clears the fields and then marks the Pojo neither dirty nor initialised, so the next
            // pojo() call refills it from the buffer.
            clear(disposeSubEntities);
            _dirty = false;
            _initialized =false;
            return this;
        }
        /**
         * By default the conserve-memory setting decides whether the error child disposes its
         * sub-entities.
         */
        public final Pojo reset() { return reset(_conserveMemory); }
        
        /**************
         * INITIALIZATION
         ***************/
        
        public final Pojo init() {
            // A Pojo taken from the pool starts out empty, not dirty and not initialised.
            return reset();
        }
        
    }

    
    // Reads just the success field from the bytes without building a Pojo, stopping at the first
    // success field it meets.
    private static final class SuccessDeserializer extends Deserializer.AbstractCallbackImpl {
        
        private byte _flags;
        private boolean _value;
        private static final byte FLG_WASRUN = 1;
        private static final byte FLG_WASSET = 2;
        private final void setWasRun() { _flags |= FLG_WASRUN; }
        private final void setWasSet() { _flags |= FLG_WASSET; }
        
        private Deserializer _deserializer;
        
        final void run(Deserializer deserializer) {
            // Both flags are cleared at the start of each run, so wasSet cannot report a value
            // found for an earlier message.
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            // wasRun is set only after run returns normally, so a callback that throws leaves it
            // clear.
            setWasRun();
        }
        
        final boolean wasRun() { return (_flags & FLG_WASRUN) != 0; }
        final boolean wasSet() { return (_flags & FLG_WASSET) != 0; }
        
        public final void handleSuccess(boolean value) {
            _value = value;
            setWasSet();                    
            // Ending the scan early means a success field written twice yields its first value.
            _deserializer.stop();
        }
        
    }

    // Reflector for success: it reads the Pojo when one exists and otherwise scans the bytes with
    // a per-thread SuccessDeserializer, leaving the message unpacked.
    private final static RogNonTransactionalField<StoreMessageResponse, Boolean> _successReflector = new RogNonTransactionalField<StoreMessageResponse, Boolean>(
        "success", StoreMessageResponse.class, "success", Boolean.class, null
    ) {
        
        private static final long serialVersionUID = 1L;

        // The reflector is static and shared by all threads, and its reader keeps the found value
        // between resolveFieldValue and getResolvedFieldValue, so each thread gets its own reader.
        private final ThreadLocal<SuccessDeserializer> _fieldDeserializer = new ThreadLocal<>();
        private final SuccessDeserializer getFieldDeserializer() {
            SuccessDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new SuccessDeserializer());
            return fieldDeserializer;
        }
        private final boolean resolveFieldValue(StoreMessageResponse node) {
            // For a filled Pojo the presence bit gives the answer directly, with no scan.
            if (node.hasPojo()) return node.hasSuccess();
            // Passing true allocates an empty buffer if the message has none, so a message with no
            // bytes reads as having no value instead of throwing.
            final Deserializer entityDeserializer = node.deserializer(true);
            try {
                final SuccessDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            }
            finally {
                // The message's deserializer goes back to its pool in the finally block even if
                // the scan throws; the found value stays in the thread's reader.
                node.disposeDeserializer();
            }
        }
        // Must follow resolveFieldValue on the same thread and the same message, because without a
        // Pojo it returns the value that the last scan stored.
        private final boolean getResolvedFieldValue(StoreMessageResponse node) {
            if (node.hasPojo()) return node.getSuccess();
            else return getFieldDeserializer()._value;
        }
    
        
        @Override
        public final void setValue(com.prilavia.docchat.api.messages.StoreMessageResponse node, Boolean value) {
            // A null value clears the field, since a boolean field has no null of its own.
            if (value == null) node.clearSuccess();
            else node.setSuccess(value);
        }
        
        @Override
        public final boolean hasValue(com.prilavia.docchat.api.messages.StoreMessageResponse node) {
            return resolveFieldValue(node);
        }
        
        @Override
        public final Boolean getValue(com.prilavia.docchat.api.messages.StoreMessageResponse node) {
            // Resolves presence first, so an absent field reads as null instead of false.
            return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }
        
        @Override
        public final boolean appendValueTo(com.prilavia.docchat.api.messages.StoreMessageResponse node, com.prilavia.lang.XString target) {
            // Appends only when the field is present and reports whether anything was appended.
            if (resolveFieldValue(node)) { target.append(getResolvedFieldValue(node)); return true; }
            else return false;
        }
        
    };

    // Reads just the error field; each reader holds one ErrorContext that every match overwrites.
    private static final class ErrorDeserializer extends Deserializer.AbstractCallbackImpl {
        
        private byte _flags;
        /**
         * This ErrorContext is what getValue returns when no Pojo exists, so a later read on the
         * same thread overwrites an error value returned earlier.
         */
        private final com.prilavia.docchat.roe.ErrorContext _value = com.prilavia.docchat.roe.ErrorContext.create();
        private static final byte FLG_WASRUN = 1;
        private static final byte FLG_WASSET = 2;
        private final void setWasRun() { _flags |= FLG_WASRUN; }
        private final void setWasSet() { _flags |= FLG_WASSET; }
        
        private Deserializer _deserializer;
        
        final void run(Deserializer deserializer) {
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }
        
        final boolean wasRun() { return (_flags & FLG_WASRUN) != 0; }
        final boolean wasSet() { return (_flags & FLG_WASSET) != 0; }
        
        public final void handleError(com.prilavia.docchat.roe.ErrorContext.Deserializer value) {
            // The child's bytes are copied into _value because the child deserializer is
            // re-initialised for each field.
            _value.deserializeFrom(value);
            setWasSet();                    
            _deserializer.stop();
        }
        
    }

    // Reflector for error, built the same way as the success reflector, with a per-thread
    // ErrorDeserializer and the Pojo taking precedence when it exists.
    private final static RogNonTransactionalField<StoreMessageResponse, com.prilavia.docchat.roe.ErrorContext> _errorReflector = new RogNonTransactionalField<StoreMessageResponse, com.prilavia.docchat.roe.ErrorContext>(
        "error", StoreMessageResponse.class, "error", com.prilavia.docchat.roe.ErrorContext.class, null
    ) {
        
        private static final long serialVersionUID = 1L;

        private final ThreadLocal<ErrorDeserializer> _fieldDeserializer = new ThreadLocal<>();
        private final ErrorDeserializer getFieldDeserializer() {
            ErrorDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new ErrorDeserializer());
            return fieldDeserializer;
        }
        private final boolean resolveFieldValue(StoreMessageResponse node) {
            if (node.hasPojo()) return node.hasError();
            final Deserializer entityDeserializer = node.deserializer(true);
            try {
                final ErrorDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            }
            finally {
                node.disposeDeserializer();
            }
        }
        private final com.prilavia.docchat.roe.ErrorContext getResolvedFieldValue(StoreMessageResponse node) {
            if (node.hasPojo()) return node.getError();
            else return getFieldDeserializer()._value;
        }
    
        
        @Override
        public final void setValue(com.prilavia.docchat.api.messages.StoreMessageResponse node, com.prilavia.docchat.roe.ErrorContext value) {
            if (value == null) node.clearError();
            else node.setError(value);
        }
        
        @Override
        public final boolean hasValue(com.prilavia.docchat.api.messages.StoreMessageResponse node) {
            return resolveFieldValue(node);
        }
        
        @Override
        public final com.prilavia.docchat.roe.ErrorContext getValue(com.prilavia.docchat.api.messages.StoreMessageResponse node) {
            return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        }
        
        @Override
        public final boolean appendValueTo(com.prilavia.docchat.api.messages.StoreMessageResponse node, com.prilavia.lang.XString target) {
            // Throws, so appendFieldValueTo on this message fails for the error field instead of
            // returning false.
            throw new UnsupportedOperationException();
        }
        
    };


    /****************
     * STATIC STATE
     *****************/
     
    @JsonIgnore
    private final static HashMap<String, IRogFieldReflector<StoreMessageResponse, ?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<StoreMessageResponse, ?>>(2);
    static {
        // Each field is registered under both a capitalised and a lower-case name, so lookups by
        // either spelling find the same reflector.
        _fieldReflectors.put("Success", _successReflector);
        _fieldReflectors.put("success", _successReflector);
        _fieldReflectors.put("Error", _errorReflector);
        _fieldReflectors.put("error", _errorReflector);
    }
    
    // Read once when the class loads; it is the default for clear, reset and Pojo reset and the
    // fallback for the free-on-clear setting.
    @JsonIgnore private final static boolean _conserveMemory = Config.conserveMemory();
    // A setting keyed on this class's name takes precedence over the general free-on-clear
    // setting, which in turn falls back to the conserve-memory setting.
    @JsonIgnore private final static boolean _freeBackingStorageOnClear = Config.getValue("nv.tuning.memory." + StoreMessageResponse.class.getName() + ".freeBackingStorageOnClear", Config.getValue("nv.tuning.memory.freeBackingStorageOnClear", _conserveMemory));
    // Decides whether the Pojo is unpacked right after each deserialize, whether creating the Pojo
    // records the message as dirty, and what saveMemory drops.
    @JsonIgnore private final static DataStoragePolicy _storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(StoreMessageResponse.class);
    
    private final static MemoryStats _memstats = MemoryStats.getInstance();
    
    private final static StoreMessageResponsePoolFactory _storeMessageResponseFactory = new StoreMessageResponsePoolFactory();
    private final static StoreMessageResponsePojoPoolFactory _storeMessageResponsePojoFactory = new StoreMessageResponsePojoPoolFactory();
    private final static StoreMessageResponseSerializerPoolFactory _storeMessageResponseSerializerFactory = new StoreMessageResponseSerializerPoolFactory();
    private final static StoreMessageResponseDeserializerPoolFactory _storeMessageResponseDeserializerFactory = new StoreMessageResponseDeserializerPoolFactory();

    // The pools are built with the threaded option and with parameters that AdmRuntime may adjust
    // per class; an item the pool drops goes to the matching evicted-item receiver.
    final static UtlPool<StoreMessageResponse> _entityPool = UtlPool.create(
        "quark.entity",
        "StoreMessageResponseQuarkEntity.3.4",
        _storeMessageResponseFactory,
        AdmRuntime.configurePoolParams(
            StoreMessageResponse.class,
            UtlPool.Params.create()
                .setThreaded(true)
        )
    ).setEvictedItemReceiver(new StoreMessageResponsePoolEvictedItemReceiver());
    
    final static UtlPool<Pojo> _entityPojoPool = UtlPool.create(
        "quark.entity.pojo",
        "StoreMessageResponseQuarkEntityPojo.3.4",
        _storeMessageResponsePojoFactory,
        AdmRuntime.configurePoolParams(
            Pojo.class,
            UtlPool.Params.create()
                .setThreaded(true)
        )
    ).setEvictedItemReceiver(new StoreMessageResponsePojoPoolEvictedItemReceiver());

    final static UtlPool<Serializer> _entitySerializerPool = UtlPool.create(
        "quark.entity.serializer",
        "StoreMessageResponseQuarkEntitySerializer.3.4",
        _storeMessageResponseSerializerFactory,
        AdmRuntime.configurePoolParams(
            Serializer.class,
            UtlPool.Params.create()
                .setThreaded(true)
        )
    ).setEvictedItemReceiver(new StoreMessageResponseSerializerPoolEvictedItemReceiver());

    final static UtlPool<Deserializer> _entityDeserializerPool = UtlPool.create(
        "quark.entity.deserializer",
        "StoreMessageResponseQuarkEntityDeserializer.3.4",
        _storeMessageResponseDeserializerFactory,
        AdmRuntime.configurePoolParams(
            Deserializer.class,
            UtlPool.Params.create()
                .setThreaded(true)
        )
    ).setEvictedItemReceiver(new StoreMessageResponseDeserializerPoolEvictedItemReceiver());
    
    // SERIALIZED BUFFER / SERIALIZER / DESERIALIZER
    @JsonIgnore private UtlPool<StoreMessageResponse> _pool;
    // Native buffer holding the encoded fields; only its first _serializedBufferLength bytes are
    // valid.
    @JsonIgnore private IOBuffer _serializedBuffer;
    // Count of valid bytes in _serializedBuffer, set by done(), by sync() and by each
    // deserializeFrom and wrap.
    @JsonIgnore private int _serializedBufferLength;
    // Kept for reuse across sync calls and given back to its pool by disposeSerializer.
    @JsonIgnore private Serializer _serializer;
    @JsonIgnore private Deserializer _deserializer;
    
    // POJO
    @JsonIgnore private Pojo _pojo;
    
    
    /**************
     * CONSTRUCTOR
     ***************/
    

    StoreMessageResponse(UUID id) {
        // The first three arguments match the vfid, ofid and typeId given in the factory
        // annotation on this class.
        super(
            (short)-3,
            (short)-3,
            (short)4,
            id,
            false
        );
        setMessageReflector(this);
        setMessage(6, this);
        // The false marks a fresh construction; undispose reports the same event with true for a
        // reused message.
        _memstats.onEntityAllocated(StoreMessageResponse.class, MemoryStats.EntityType.Message, false);
    }
    
    
    /**************
     * RESET / CLEAR
     ***************/     

    public final void disposeSerializedBuffer() {
        // The buffer's capacity is read before it is disposed so that MemoryStats receives the
        // size being freed; the length is reset so no later read sees old bytes.
        if (hasSerializedBuffer()) {
            final int capacity = _serializedBuffer.getCapacity();
            _serializedBuffer.dispose();
            _memstats.onEntityDataDisposed(StoreMessageResponse.class, MemoryStats.EntityType.Message, capacity, true);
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

    public final void disposePojo(boolean sync) {
        // Syncing first writes pending Pojo changes to the buffer; without it, disposing a dirty
        // Pojo discards them.
        if (sync) sync();
        if (_pojo != null) {
            _pojo.dispose();
            _pojo = null;
        }
    }

    public final void disposePojo() { disposePojo(false); }

    // Drops whichever forms the given policy does not keep; saveMemory and pojo(true) call it.
    private final void conserveMemory(DataStoragePolicy storagePolicy) {
        switch (storagePolicy) {
            case OnlySerialized:
                // The dirty Pojo is written to the buffer before the Pojo is disposed, so no
                // change is lost.
                sync();
                disposeSerializer();
                disposeDeserializer();
                disposePojo(false);
                break;
            case OnlyPojo:
                disposeSerializer();
                disposeDeserializer();
                // pojo(false) is used because pojo(true) calls this method again with OnlyPojo; it
                // makes sure the Pojo holds the data before the buffer goes.
                if (_pojo == null || !_pojo.isInitialized()) pojo(false);
                disposeSerializedBuffer();
                // With the buffer gone, the Pojo is forced dirty so the next sync() rebuilds the
                // bytes from it.
                _pojo.forceDirty();
                break;
            case SerializedOrPojo:
                disposeSerializer();
                disposeDeserializer();
                // The buffer is dropped only when an initialised Pojo already holds the data;
                // otherwise the bytes are the only copy and are kept.
                if (_pojo != null && _pojo.isInitialized()) {
                    disposeSerializedBuffer();
                    _pojo.forceDirty();
                }
                break;
            default:
                break;
        }
    }

    // With disposeSubEntities the Pojo is cleared and returned to its pool; otherwise it is reset
    // and kept, so the next pojo() refills it.
    public final void clear(boolean disposeSubEntities, boolean freeBackingStorage) {
        if (_pojo != null) {
            if (disposeSubEntities) {
                _pojo.clear(freeBackingStorage);
                disposePojo(false);
            }
            else _pojo.reset(freeBackingStorage);
        }
        // Without disposal the buffer is kept for reuse and only its valid length is zeroed, so
        // later reads see no fields.
        if (disposeSubEntities) disposeSerializedBuffer();
        else _serializedBufferLength = 0;
        readOnly = false;
    }

    public final void clear(boolean disposeSubEntities) { clear(disposeSubEntities, _freeBackingStorageOnClear); }

    public final void clear() { clear(_conserveMemory, _freeBackingStorageOnClear); }

    // Does what clear does and, with disposeSubEntities, also returns the serializer and
    // deserializer to their pools.
    public final void reset(boolean disposeSubEntities, boolean freeBackingStorage) {
        clear(disposeSubEntities, freeBackingStorage);
        if (disposeSubEntities) {
            disposeSerializer();
            disposeDeserializer();
        }
    }

    public final void reset(boolean disposeSubEntities) { reset(disposeSubEntities, _conserveMemory); }

    public final void reset() { reset(_conserveMemory, _conserveMemory); }


    /**************
     * SERIALIZATION
     ***************/

    public final String serializeToRawJson() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // Uses the shared MessageFactory mapper, which reaches the fields through the
            // annotated getters and therefore through pojo().
            MessageFactory.mapper.writeValue(baos, this);
            return new String(baos.toByteArray(), "utf-8");
        }
        catch (Exception e) {
            // Checked exceptions are wrapped in RuntimeException; runtime exceptions pass through
            // unchanged.
            if (e instanceof RuntimeException) throw (RuntimeException)e;
            else throw new RuntimeException(e);
        }
    }
    
    
    // Appends this message's valid bytes to another serializer's output after sync() has brought
    // them up to date; the length returned is the number of bytes appended.
    public final int serializeTo(Serializer buffer) {
        // ensure dirty pojo is serialized to buffer
        sync();

        // fast path if serialized buffer is available - direct serializeTo
        if (hasSerializedBuffer()) buffer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
        
        // return serialized length
        return _serializedBufferLength;
    }

    public final StoreMessageResponse deserializeFromRawJson(String json) {
        try {
            // Jackson calls the annotated setters, so the JSON fields go into the Pojo and mark it
            // dirty rather than being written to the buffer.
            MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
            // Under OnlyPojo this makes the filled Pojo the sole copy, matching what the
            // byte-based deserializers do.
            if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
            return this;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    
    // Copies the reader's bytes into this message's own buffer, so the source memory can be reused
    // once this returns.
    public final StoreMessageResponse deserializeFrom(Deserializer buffer) {
        if (!buffer.isInitialized()) throw new IllegalArgumentException("can only deserialize from an initialized deserializer");

        // reset the pojo before replacing the serialized buffer
        if (_pojo  != null) _pojo.reset();
        
        // clear serialized buffer length
        _serializedBufferLength = 0;
        
        // copy serialized data into the backing buffer if available
        if (buffer != null) {
            final int len = buffer.getSerializedLength();
            // The valid length is assigned first and then used as the minimum capacity, so the
            // buffer is sized to fit before the copy.
            buffer.getTo(serializedBuffer(_serializedBufferLength = len), 0);
        }
        
        // unpack pojo for eager storage policy
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
        
        // return this
        return this;
    }

    public final StoreMessageResponse deserializeFrom(StoreMessageResponse source) {
        // The source is synced so that its unsaved Pojo edits are part of the copied bytes.
        source.sync();
        return deserializeFrom(source.getSerializedBuffer(), 0, source.getSerializedBufferLength());
    }
    
    // Takes the given buffer over without copying, after disposing the current one; a later
    // disposeSerializedBuffer disposes the wrapped buffer too.
    public final StoreMessageResponse wrap(IOBuffer buffer, int length) {

        // reset the pojo before replacing the serialized buffer
        if (_pojo != null) _pojo.reset();
    
        // delete any resources previously held by the serialized buffer
        disposeSerializedBuffer();
        
        // wrap serialized buffer and length as provided.
        _serializedBuffer = buffer;
        _serializedBufferLength = length;
        
        // unpack pojo for eager storage policy
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
    
        // return this
        return this;
        
    }
    
    @Override
    public final void copyInto(StoreMessageResponse destination) {
        // The destination is cleared and receives a copy of this message's bytes, not a shared
        // buffer.
        destination.clear();
        sync();
        if (hasSerializedBuffer()) destination.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
        copyCopyableFieldsToCopy(destination);
        // Under OnlyPojo, sync() has just rebuilt a buffer from the Pojo, which is kept dirty in
        // that mode, and this call drops that buffer again.
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
    }
    
    // Writes a dirty Pojo into the buffer. The serializer is sized to the Pojo's exact length with
    // no sizer, so getSerializedLength must match what serialize writes.
    public final void sync() {
        if (hasDirtyPojo()) {
            _serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
            _pojo.clearDirty();
        }
        else if (!hasSerializedBuffer()) serializedBuffer(0);
    }
    
    // The array is sized to the valid length after sync(), so it holds exactly the encoded message
    // with no padding.
    public final byte[] serializeToByteArray() {
        // ensure dirty pojo is serialized to buffer
        sync();

        // allocate new byte[] big enough for serialized data
        final byte[] fixed = new byte[_serializedBufferLength];

        // serializeTo fixed byte array
        serializeTo(fixed, 0);
        
        // return byte[]
        return fixed;
        
    }

    public final int serializeTo(byte[] buffer, int offset) {
        // ensure dirty pojo is serialized to buffer
        sync();

        // check capacity
        if (_serializedBufferLength > buffer.length - offset) throw new IllegalArgumentException("array too small");
        
        // fast path if serialized buffer is available - direct serializeTo
        if (hasSerializedBuffer()) _serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
        
        // return serialized length
        return _serializedBufferLength;
    }

    public final ByteBuffer serializeToByteBuffer() {
        // ensure dirty pojo is serialized to buffer
        sync();

        // allocate new byte buffer
        final ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
            
        // serialize to byte buffer
        serializeTo(buffer);
        
        // return ByteBuffer
        return buffer;
        
    }

    // The limit is set to the current position plus the message length before copying, so the
    // bytes after the message are excluded.
    public final int serializeTo(ByteBuffer buffer) {
        // ensure dirty pojo is serialized to buffer
        sync();

        // check capacity
        if (_serializedBufferLength > buffer.capacity() - buffer.position()) throw new IllegalArgumentException("buffer too small");
        
        // set limit
        buffer.limit(buffer.position() + _serializedBufferLength);
        
        // fast path if serialized buffer is available - direct serializeTo
        if (hasSerializedBuffer()) _serializedBuffer.getTo(0, buffer, _serializedBufferLength);
        
        // return serialized length
        return _serializedBufferLength;
    }

    // The new IOBuffer has exactly the valid length and is filled from its offset 0.
    public final IOBuffer serializeToIOBuffer(boolean direct) {
        // ensure dirty pojo is serialized to buffer
        sync();

        // allocate new iobuffer
        IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
            
        // serialize to iobuffer
        serializeTo(buffer, 0);
        
        // return IOBuffer
        return buffer;
        
    }

    public final int serializeTo(IOBuffer buffer, int offset) {
        // ensure dirty pojo is serialized to buffer
        sync();

        // check capacity
        if (_serializedBufferLength > buffer.getLength() - offset) throw new IllegalArgumentException("buffer too small");
        
        // fast path if serialized buffer is available - direct serializeTo
        if (hasSerializedBuffer()) _serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
        
        // return serialized length
        return _serializedBufferLength;
        
    }

    // The elastic buffer's length is extended to cover the message first, and the write then goes
    // to its backing buffer at its own offset plus the one given.
    public final int serializeTo(IOElasticBuffer buffer, int offset) {
        // ensure dirty pojo is serialized to buffer
        sync();

        // ensure capacity
        buffer.setLength(offset + _serializedBufferLength);

        // serialize
        return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
    }

    public final PktPacket serializeToPacket() {
        // A new packet is created and filled with the message bytes; the caller takes ownership of
        // it.
        PktPacket packet = PktFactory.getInstance().createPacket(257);
        serializeTo(packet);
        return packet;
    }

    // The bytes are handed to the packet body's deserialize, which takes them from this message's
    // buffer.
    public final int serializeTo(PktPacket packet) {
        // ensure dirty pojo is serialized to buffer
        sync();

        // direct serializeTo
        if (hasSerializedBuffer()) packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
        
        // return serialized length
        return _serializedBufferLength;
    }

    public final int serializeTo(long address, int offset) {
        // ensure dirty pojo is serialized to buffer
        sync();

        // fast path if serialized buffer is available - direct serializeTo
        if (hasSerializedBuffer()) _serializedBuffer.getTo(0, address, offset, _serializedBufferLength);
        
        // return serialized length
        return _serializedBufferLength;
    }
    
    public final String serializeToJson() {
        return serializeToRawJson();
    }

    /**************
     * DESERIALIZATION
     ***************/

    @Override
    public final StoreMessageResponse deserializeFromByteArray(byte[] buffer) {
        // Reads the whole array from index 0.
        return deserializeFrom(buffer, 0, buffer.length);
    }

    @Override
    public final StoreMessageResponse deserializeFrom(byte[] buffer, int offset, int length) {
        
        // reset the pojo before replacing the serialized buffer
        if (_pojo != null) _pojo.reset();
        
        // set serialized buffer length
        _serializedBufferLength = (buffer != null ? length : 0);
        
        // copy serialized data into the backing buffer if available
        if (buffer != null) serializedBuffer(length).putFrom(0, buffer, offset, length);
        
        // unpack pojo for eager storage policy
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
        
        // return this
        return this;
    }

    @Override
    public final StoreMessageResponse deserializeFromByteBuffer(ByteBuffer buffer) {
        return deserializeFrom(buffer);
    }

    @Override
    public final StoreMessageResponse deserializeFrom(ByteBuffer buffer) {
        
        // reset the pojo before replacing the serialized buffer
        if (_pojo != null) _pojo.reset();
        
        // set serialized buffer length
        _serializedBufferLength = (buffer != null ? buffer.remaining() : 0);
        
        // copy serialized data into the backing buffer if available
        if (buffer != null) serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength);
        
        // unpack pojo for eager storage policy
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
        
        // return this
        return this;
    }

    @Override
    public final StoreMessageResponse deserializeFrom(IOBuffer buffer, int offset, int length) {
        
        // reset the pojo before replacing the serialized buffer
        if (_pojo != null) _pojo.reset();
        
        // set serialized buffer length
        _serializedBufferLength = (buffer != null ? length : 0);
        
        // copy serialized data into the backing buffer if available
        if (buffer != null) serializedBuffer(length).putFrom(0, buffer, offset, length);
        
        // unpack pojo for eager storage policy
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
        
        // return this
        return this;
    }

    @Override
    public final StoreMessageResponse deserializeFrom(IOElasticBuffer buffer, int offset, int length) {
        // Translates the offset into the elastic buffer's backing buffer by adding the elastic
        // buffer's own offset.
        return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, length);
        
    }

    @Override
    public final StoreMessageResponse deserializeFromPacket(PktPacket packet) {
        return deserializeFrom(packet);
    }
    
    @Override
    public final StoreMessageResponse deserializeFrom(PktPacket packet) {
        // The packet is disposed in the finally block even if reading fails, so the caller must
        // not use it after this call.
        try {
            IOElasticBuffer buffer = packet.getBody().getBuffer();
            return deserializeFrom(buffer, 0, buffer.getLength());                
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        finally {
            packet.dispose();
        }
    }

    // Unlike the other overloads there is no null case: the address is copied from as given.
    @Override
    public final StoreMessageResponse deserializeFrom(long address, int offset, int length) {
        
        // reset the pojo before replacing the serialized buffer
        if (_pojo != null) _pojo.reset();
        
        // set serialized buffer length
        _serializedBufferLength = length;
        
        // copy serialized data into the backing buffer
        serializedBuffer(length).putFrom(0, address, offset, length);
        
        // unpack pojo for eager storage policy
        if (_storagePolicy == DataStoragePolicy.OnlyPojo) pojo(true);
        
        // return this
        return this;
    }

    public final StoreMessageResponse deserializeFromJson(String json) {
        // Same as deserializeFromRawJson; the result is this message.
        deserializeFromRawJson(json);
        return this;
    }

    /**************
     * POOLING
     ***************/

    protected final boolean isPooled() { return false; }

    @Override
    public final StoreMessageResponse copy() {
        // A new pooled message receives a copy of this message's bytes through copyInto.
        StoreMessageResponse copy = StoreMessageResponse.create();
        copyInto(copy);
        return copy;
    }

    // This message returns false here.
    public boolean needsSync() { return false; }

    
    /****************
     * TYPE REFLECTION
     ****************/

    @SuppressWarnings("unchecked")
    public static final <T> IRogFieldReflector<com.prilavia.docchat.api.messages.StoreMessageResponse, T> getFieldReflector(String name) {
        // A dotted name is split into parts; only single-part names are accepted, so "success"
        // works and "error.code" is rejected.
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return (IRogFieldReflector<com.prilavia.docchat.api.messages.StoreMessageResponse, T>)getFieldReflector(name.split("\\."));
    }
    
    @SuppressWarnings("unchecked")
    public static final <T> IRogFieldReflector<com.prilavia.docchat.api.messages.StoreMessageResponse, T> getFieldReflector(String[] name) {
        if (name == null || name.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        else if (name.length != 1) throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
        // An unknown name returns null rather than throwing.
        return (IRogFieldReflector<com.prilavia.docchat.api.messages.StoreMessageResponse, T>)_fieldReflectors.get(name[0]);
    }
    
    public final boolean fieldExists(Object message, String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        // Names not in the reflector map are checked through reflection on the given object.
        return _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);
    }
    
    // A name is reflectable if it has a reflector here, or if its unwrapped getter type is not an
    // array and is an enum, a primitive, Date, Currency, String or an XString type.
    public final boolean isFieldReflectable(Object message, String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        if (_fieldReflectors.containsKey(name)) return true;
        else {
            Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
            if (c != null && !c.isArray()) {
                if (c.isEnum() || c.isPrimitive()) return true;
                else if (c == Date.class || c == Currency.class || c == String.class || XString.class.isAssignableFrom(c)) {
                    return true;
                }
                else return false;
            }
            else return false;
        }        
    }
     
    
    public final String getFieldValueAsString(Object message, String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return getFieldValueAsString(message, name.split("\\."));
    }

    public final String getFieldValueAsString(Object message, String[] name) {
        if (name == null || name.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        else if (name.length != 1) {
            // Multi-part names are read by reflection from this message rather than through the
            // reflectors.
            Object property = UtlReflection.getProperty(this, 0, name);
            return property == null ? null : property.toString();
        }
        else {
            IRogFieldReflector<com.prilavia.docchat.api.messages.StoreMessageResponse, ?> reflector = _fieldReflectors.get(name[0]);
            if (reflector != null) {
                      // The reflector reads the Pojo when it exists and otherwise scans the bytes,
                      // so this does not by itself unpack the message.
                      Object val = reflector.getValue(this);
                if (val != null) return val.toString();
                else return null;
            }
            else return null;
        }

    }

    public final XString getFieldValueAsRawString(Object message, String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return getFieldValueAsRawString(message, name.split("\\."));
    }

    public final XString getFieldValueAsRawString(Object message, String[] name) {
        if (name == null || name.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        else if (name.length != 1) {
            Object property = UtlReflection.getProperty(this, 0, name);
            return property == null ? null : XString.create(property.toString());
        }
        else {
            IRogFieldReflector<com.prilavia.docchat.api.messages.StoreMessageResponse, ?> reflector = _fieldReflectors.get(name[0]);
            if (reflector != null) {
                      Object val = reflector.getValue(this);
                if (val != null) return XString.create(val.toString());
                else return null;
            }
            else return null;
        }

    }

    public final boolean appendFieldValueTo(Object message, String name, XString destination) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        return appendFieldValueTo(message, name.split("\\."), destination);
    }

    public final boolean appendFieldValueTo(Object source, String[] name, XString destination) {
        if (name == null || name.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        else if (name.length != 1) {
            Object field = UtlReflection.getProperty(this, 0, name);
            if (field == null) return false;
            else {
                destination.append(field.toString());
                return true;
            }
        }
        else {
            final IRogFieldReflector<com.prilavia.docchat.api.messages.StoreMessageResponse, ?> reflector = _fieldReflectors.get(name[0]);
            // For error the reflector throws UnsupportedOperationException rather than returning
            // false.
            if (reflector != null) return reflector.appendValueTo(this, destination);
            else return false;
        }
    }
     
    
    /******************
     * IStoreObject IMPLEMENTATION
     *******************/
     
    public final IStoreObject.EncodingType getContentEncodingType() {
        // Reports the encoding as Quark.
        return IStoreObject.EncodingType.Quark;
    }

    public final PktPacket serialize() {
        return serializeToPacket();
    }
    
    public final StoreMessageResponse deserialize(PktPacket packet) {
        return deserializeFromPacket(packet);
    }
    
    // The id and value are ignored and nothing changes.
    public final IStoreObject setFieldValue(int fieldId, Object value) {
        // setting field values by id is a no-op
        return this;
    }
    
    protected final void visitFields(RogGraphVisitor visitor) {
    
        // Both getters go through pojo(), so visiting a message also unpacks it.
        visitField(visitor, "success", getSuccess());
        visitField(visitor, "error", getError());
    }
         
        
    /******************
     * ABSTRACTION FACADE
     *******************/
    
    @Override
    public final void setAsReadOnly() {
        // The flag is passed to an existing Pojo; a Pojo created later picks it up in pojo().
        super.setAsReadOnly();
        if (_pojo != null) _pojo.setAsReadOnly();
    }

    public final void saveMemory() {
        // SerializedAndPojo keeps nothing extra here and maps to OnlySerialized; every other
        // policy is applied as it is.
        conserveMemory(_storagePolicy == DataStoragePolicy.SerializedAndPojo ? DataStoragePolicy.OnlySerialized : _storagePolicy);
    }

    public int dispose(boolean disposeSubEntities) {
        // count is the value returned by the superclass dispose; a negative value on a pooled
        // message throws, and zero returns the message to its pool.
        int count = super.dispose();
        if (count < 0 && _pool != null) throw new IllegalStateException("attempt to dispose an already disposed entity");
        if (count == 0) {
            // When disposing sub-entities, backing storage is freed regardless of the
            // free-on-clear setting.
            if (disposeSubEntities) clear(_conserveMemory, true);
            if (_pool != null) {
                _pool.put(this);
                _memstats.onEntityDisposed(StoreMessageResponse.class, MemoryStats.EntityType.Message, true);
            }
        }
        return count;
    }
    
    @Override
    public int dispose() { return dispose(false); }
    
    @Override
    public void undispose(UUID id) {
        super.undispose(id);
        // The true marks the allocation as a reuse, the counterpart of the constructor's false.
        _memstats.onEntityAllocated(StoreMessageResponse.class, MemoryStats.EntityType.Message, true);
    }
        
    /******************
     * GETTERS/SETTERS DELEGATED TO POJO
     *******************/

    @SuppressWarnings("unused")
    public static final int getSuccessFieldId() { return 2; }
    // pojo() creates or fills the Pojo as needed, and the setter marks it dirty so the next sync()
    // writes the new value.
    @JsonProperty("success")
    public final void setSuccess(boolean val) { pojo().setSuccess(val); }
    // A null value clears the field instead of setting false.
    @JsonIgnore
    public final void setSuccessAsObject(Boolean val) { if (val == null) clearSuccess(); else setSuccess(val); }
    @JsonIgnore
    public final boolean getSuccess() { return pojo().getSuccess(); }
    // Returns null for an unset field so that Jackson's NON_NULL rule leaves success out of the
    // JSON.
    @JsonProperty("success")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Boolean getSuccessAsObject() { return !hasSuccess() ? null : Boolean.valueOf(getSuccess()); }
    public final boolean hasSuccess() { return pojo().hasSuccess(); }
    // Clears the value, its presence bit and its 3 bytes from the Pojo's length count.
    public final void clearSuccess() { pojo().clearSuccess(); }

    // Field id 1 is the same number Deserializer.run takes from the error tag 8 >>> 3.
    @SuppressWarnings("unused")
    public static final int getErrorFieldId() { return 1; }
    // Jackson also sets error through this setter, which takes the given ErrorContext in place of
    // the current one without calling acquire.
    @JsonProperty("error")
    public final void setError(com.prilavia.docchat.roe.ErrorContext val) { pojo().setError(val); }
    // The lent context has acquire called on it before the Pojo holds it.
    public final void lendError(com.prilavia.docchat.roe.ErrorContext val) { pojo().lendError(val); }
    @JsonProperty("error")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final com.prilavia.docchat.roe.ErrorContext getError() { return pojo().getError(); }
    // Copies the error into the caller's context instead of exposing the held child.
    @JsonIgnore
    public final void getErrorTo(com.prilavia.docchat.roe.ErrorContext val) { pojo().getErrorTo(val); }
    // Returns the held child after calling acquire on it, or null when no error is held.
    public final com.prilavia.docchat.roe.ErrorContext takeError() { return pojo().takeError(); }
    public final boolean hasError() { return pojo().hasError(); }
    // Disposes the held child, passing false for its sub-entities.
    public final void clearError() { pojo().clearError(); }


    /********************
     * QUERY FIELD VALUE
     ********************/
    

    public final Object getQueryFieldValue(String key) {
        // Keys are looked up as they are, with no dot splitting, so only the four registered field
        // names return values.
        if (key == null) throw new IllegalArgumentException("name cannot be null");
        IRogFieldReflector<com.prilavia.docchat.api.messages.StoreMessageResponse, ?> reflector = _fieldReflectors.get(key);
        if (reflector != null) return reflector.getValue(this);
        else return null;
    }
    

    /********************
     * UTL POOL ITEM/EVICTABLE
     ********************/

    public final StoreMessageResponse init() { reset(); return this; }
    
    // A pooled message must have its pool set here, because dispose only returns the message to a
    // pool when this field is non-null.
    public final StoreMessageResponse setPool(UtlPool<StoreMessageResponse> pool) { _pool = pool; return this; }

    public final UtlPool<StoreMessageResponse> getPool() { return _pool; }


    /****************
     * INTERFACE STATIC FIELDS
     *****************/
     
    public static final StoreMessageResponse[] EMPTY_ARRAY = new StoreMessageResponse[0];
     
     
    /****************
     * JSON SUPPORT
     ****************/
    
    public final String toJsonString(boolean frame, String metadataLabel, String messageLabel) {
        // A new mapper is built on each call with auto-detection turned off, so only members
        // carrying Jackson annotations are written.
        final ObjectMapper mapper = new ObjectMapper();
        final boolean indent = Config.getValue("nv.indent.json", false);
        mapper
            .configure(MapperFeature.USE_ANNOTATIONS, true)
            .configure(MapperFeature.AUTO_DETECT_GETTERS, false)
            .configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false)
            .configure(MapperFeature.AUTO_DETECT_FIELDS, false)
            .configure(MapperFeature.AUTO_DETECT_SETTERS, false)
            .configure(MapperFeature.AUTO_DETECT_CREATORS, false)
            .configure(MapperFeature.USE_GETTERS_AS_SETTERS, true)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .configure(SerializationFeature.INDENT_OUTPUT, indent)
        ;
        // Dates are formatted as year, month and day, then hours, minutes, seconds and
        // milliseconds in GMT.
        DateFormat df = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        mapper.setDateFormat(df);        
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // Framing wraps the output as an object whose first key, "metadata" unless another
            // label is given, holds metadataToJsonString() and whose second key, "data" unless
            // another label is given, holds this message.
            if (frame) {
                StringBuffer sb = new StringBuffer();
                sb.append("{\"").append(metadataLabel == null ? "metadata" : metadataLabel).append("\":");
                sb.append(metadataToJsonString()).append(",");
                sb.append(indent ? "\n" : " ");
                sb.append("\"").append(messageLabel == null ? "data" : messageLabel).append("\":");
                sb.append(indent ? "\n" : " ");
                baos.write(sb.toString().getBytes("utf-8"));
            }
            mapper.writeValue(baos, this);
            // The closing brace is added only when an opening frame was written.
            if (frame) baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
            return new String(baos.toByteArray(), "utf-8");
        }
        catch (final Exception e) {
            if (e instanceof RuntimeException) throw (RuntimeException)e;
            else throw new RuntimeException(e);
        }
    }
    
    public final String toJsonString() {
        return toJsonString(false, null, null);
    }
    

    
    @Override
    public final String toString() {
        final SimpleDateFormat _tsdf = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        _tsdf.setTimeZone(TimeZone.getTimeZone("GMT"));        
        // c counts the fields appended so far, so a comma is placed before every field after the
        // first.
        int c = 0;
        final StringBuilder builder = new StringBuilder();
        builder.append(super.toString()).append(" {");
        // Only fields that are set are listed, so a message with neither field shows an empty pair
        // of braces.
        if (hasSuccess()) builder.append(0 == c++ ? "" : ",").append("Success=").append(getSuccess());
        if (hasError()) builder.append(0 == c++ ? "" : ",").append("Error=").append(getError());
        builder.append("}");
        return builder.toString();

    }
    
    
}
