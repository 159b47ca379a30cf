/*
 * Holds a message with three optional fields (an int, a long and a string) in two interchangeable
 * forms: a packed binary buffer and a field-by-field Pojo. The Serializer writes tagged fields
 * into the buffer, and the Deserializer walks them and reports each one to a Callback; the Pojo
 * decodes through that callback and encodes back through the Serializer. Every public getter and
 * setter goes through pojo(), which decodes the buffer on first use, and sync() re-encodes a dirty
 * Pojo before any byte export or copy. The configured storage policy decides whether the buffer,
 * the Pojo or both are kept, and entities, Pojos, serializers and deserializers are recycled
 * through four static pools. Per-field reflectors read one named field, straight from the bytes
 * when no Pojo is loaded.
 */
package com.prilavia.docchat.api.messages;

import com.prilavia.util.UtlPool;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.TimeZone;

@com.prilavia.adm.runtime.annotations.AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@com.prilavia.adm.runtime.annotations.AdmFactoryInfo(factoryClass=com.prilavia.docchat.api.messages.MessageFactory.class, vfid=-3, ofid=-3, typeId=6)
@com.fasterxml.jackson.annotation.JsonPropertyOrder(value = { "toolUseCount","durationMs","conversationId" })
public final class UpdateAnalyticsRequest extends com.prilavia.rog.impl.RogNode implements com.prilavia.docchat.api.messages.IUpdateAnalyticsRequest , com.prilavia.io.IIOBufferBackedEntity, com.prilavia.rog.IRogJsonizable, com.prilavia.sma.MessageReflector , com.prilavia.query.impl.index.IdxMappable, com.prilavia.util.UtlPool.Item<UpdateAnalyticsRequest>, com.prilavia.adm.runtime.AdmRuntime.BufferSizer  {
   
   
    // Argument handed to the entity pool's factory. init() resets wasCreated to false, and the
    // factory sets it to true only when it constructs a new entity, so whoever passes this
    // argument can tell a freshly built instance from a recycled one.
    static final class UpdateAnalyticsRequestPoolFactoryItemCreateArgument {
        com.eaio.uuid.UUID id;
        boolean wasCreated;
        UpdateAnalyticsRequestPoolFactoryItemCreateArgument init(com.eaio.uuid.UUID id) {
            this.id = id;
            this.wasCreated
                = false;
        return this;
        }
    }
    // Builds entities for _entityPool from the UUID carried in the create argument, marking the
    // argument so the caller sees that construction happened.
    private static final class UpdateAnalyticsRequestPoolFactory implements com.prilavia.util.UtlPool.Factory<UpdateAnalyticsRequest> {
        public final UpdateAnalyticsRequest createItem (Object object) {
            final UpdateAnalyticsRequestPoolFactoryItemCreateArgument arg = (UpdateAnalyticsRequestPoolFactoryItemCreateArgument) object;
            arg.wasCreated = true;
            return new UpdateAnalyticsRequest(arg.id);
        }
        @Override
        public final UpdateAnalyticsRequest[] createItemArray (int size) {
            return new UpdateAnalyticsRequest[size];
        }
    }
    // Called for entities the pool evicts. It clears the entity with disposeMembers false and
    // freeBackingStorage true, then records the entity as leaked in the memory statistics.
    private static final class UpdateAnalyticsRequestPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<UpdateAnalyticsRequest> {
        public final void process(UpdateAnalyticsRequest evictedItem) {
            evictedItem.clear(false, true);
            _memstats.onEntityLeaked(UpdateAnalyticsRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message);
        }
    }

     // Pool factory for Pojo instances; the create argument is ignored because a Pojo needs no
     // identity.
     private static final class UpdateAnalyticsRequestPojoPoolFactory implements com.prilavia.util.UtlPool.Factory<Pojo> {
         public final Pojo createItem (Object object) {
             return new Pojo();
         }
         @Override
         public final Pojo[] createItemArray (int size) {
             return new Pojo[size];
         }
     }
     // Evicted Pojos are cleared with their backing storage freed before being recorded as leaked.
     private static final class UpdateAnalyticsRequestPojoPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<Pojo> {
         public final void process(Pojo evictedItem) {
             evictedItem.clear(true);
             _memstats.onEntityPojoLeaked(UpdateAnalyticsRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message);
         }
     }

     // Pool factory for Serializer instances; like the Pojo factory it ignores the create
     // argument.
     private static final class UpdateAnalyticsRequestSerializerPoolFactory implements com.prilavia.util.UtlPool.Factory<Serializer> {
         public final Serializer createItem (Object object) {
             return new Serializer();
         }
         @Override
         public final Serializer[] createItemArray (int size) {
             return new Serializer[size];
         }
     }
     // Evicted serializers hold no entity data of their own, so only the leak is recorded.
     private static final class UpdateAnalyticsRequestSerializerPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<Serializer> {
         public final void process(Serializer evictedItem) {
             _memstats.onEntitySerializerLeaked(UpdateAnalyticsRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message);
         }
     }

     // Pool factory for Deserializer instances; the create argument is ignored.
     private static final class UpdateAnalyticsRequestDeserializerPoolFactory implements com.prilavia.util.UtlPool.Factory<Deserializer> {
         public final Deserializer createItem (Object object) {
             return new Deserializer();
         }
         @Override
         public final Deserializer[] createItemArray (int size) {
             return new Deserializer[size];
         }
     }
     private static final class UpdateAnalyticsRequestDeserializerPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<Deserializer> {
         public final void process(Deserializer evictedItem) {
             _memstats.onEntityDeserializerLeaked(UpdateAnalyticsRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message);
         }
     }



// Appends tagged fields to a native memory region at _addr, tracking the bytes written in _len.
// Each field is a 2-byte tag, (fieldId << 3) | typeCode, followed by the value; strings add a
// 4-byte length before their bytes. When a sizer is set, every write first asks it to grow the
// region and adopts the possibly moved address; without one the caller must have sized the region
// for everything that will be written.
public static final class Serializer implements com.prilavia.quark.IQuarkChildSerializationCompletionCallback, com.prilavia.util.UtlPool.Item<Serializer>, com.prilavia.adm.runtime.AdmRuntime.BufferSizer {
    Serializer() {
        setCreated();
    }
    /**
     * Takes an instance from _entitySerializerPool. A private instance is kept out of the
     * allocation statistics; otherwise the reuse flag passed is true when the instance came back
     * from the pool, since dispose() clears CREATED and only the constructor sets it. POOLED is
     * cleared so the instance is marked as in use.
     */
    public static final Serializer create (boolean pvt) {
        final UpdateAnalyticsRequest.Serializer instance = UpdateAnalyticsRequest._entitySerializerPool.get(null);
        if (pvt) {
            instance.setPrivate();
        }
        else {
            instance.clearPrivate();
            _memstats.onEntitySerializerAllocated(UpdateAnalyticsRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, !instance.isCreated());
        }
        return instance.clearPooled();
    }
    public static final Serializer create() {
        return create(false);
    }

    /**
     * The CREATED, POOLED and PRIVATE helpers each toggle one bit of _flags; see the FLG_
     * constants below.
     */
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
     * The sizer may reallocate the region, so its returned address replaces _addr before any write
     * uses it.
     */
    private final void ensureCapacity(int val) {
        if(_sizer != null) {
            _addr = _sizer.ensureCapacity(_addr, val);
        }
    }
    /**
     * Starts a fresh write at addr with len bytes already counted as written. It detaches any
     * entity and sets _mark to -1, meaning no child serialization is open.
     */
    public final Serializer init(long addr, int len) {
        this._entity = null;
        this._addr = addr;
        this._mark = -1;
        this._len = len;
        return this;
    }
    public final Serializer init(com.prilavia.io.IOBuffer buffer, int len) {
        return init(buffer.getNativeAddress(), len);
    }
    public final Serializer init(com.prilavia.io.IOBuffer buffer) {
        return init(buffer.getNativeAddress(), 0);
    }
    /**
     * Points the serializer at the start of the entity's serialized buffer with nothing written.
     * Keeping the entity lets done() store the final length back into it.
     */
    final Serializer init(UpdateAnalyticsRequest entity) {
        init(entity.getSerializedBuffer(), 0);
        this._entity = entity;
        return this;
    }
    /**
     * Passing null turns off capacity checks, so writes then rely on the region already being
     * large enough.
     */
    public final Serializer setSizer(com.prilavia.adm.runtime.AdmRuntime.BufferSizer sizer) {
        this._sizer = sizer;
        return this;
    }
    public final boolean hasSizer() {
        return _sizer != null;
    }
    public final boolean isInitialized() {
        return _addr != 0;
    }
    /**
     * Returns the bytes written so far, counting any length passed to init.
     */
    public final int getSerializedLength() {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }
        return _len;
    }
    /**
     * Copies the written bytes, from the region's start, into buffer at offset, after checking
     * that buffer has room from offset to its length.
     */
    public final void getTo(com.prilavia.io.IOBuffer buffer, int offset) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }
        if (buffer.getLength() - offset < _len) {
            throw new IllegalArgumentException("not enough space in supplied buffer");
        }
        buffer.putFrom(offset, _addr, 0, _len);
    }
    /**
     * Unlike the IOBuffer overload, this copy does no bounds check on the target address.
     */
    public final int getTo(long addr, int offset) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }
        com.prilavia.io.IOBuffer.copy(_addr, 0, addr, offset, _len);
        return _len;
    }
    /**
     * Appends len raw bytes after the current end, growing the region first when a sizer is set.
     * serializeTo(Serializer) uses this to splice an entity's whole encoding into another
     * serializer.
     */
    public final void putFrom(com.prilavia.io.IOBuffer buffer, int offset, int len) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }
        if (hasSizer()) {
            ensureCapacity(_len + len);
        }
        buffer.getTo(offset, _addr, _len, len);
        _len += len;
    }
    public final void putFrom(long addr, int offset, int len) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }
        if (hasSizer()) {
            ensureCapacity(_len + len);
        }
        com.prilavia.io.IOBuffer.copy(addr, offset, _addr, _len, len);
        _len += len;
    }
    public final Serializer toolUseCount(int val) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }
        if (_mark >= 0) {
            throw new IllegalStateException("child object serialization in progress");
        }
        // The field takes 6 bytes: a 2-byte tag and a 4-byte int.
        if(hasSizer()) {
            ensureCapacity(_len + 6);
        }
        // field tag: field id in the upper bits, type code in the low 3 bits
        com.prilavia.io.IOBuffer.putShort(_addr, _len, (short) ((2 << 3) | 3));
        _len += 2;
        com.prilavia.io.IOBuffer.putInt(_addr, _len, val);
        _len += 4;
        return this;
    }
    /**
     * Writes field id 3 with type code 4: tag (3 << 3) | 4 = 28, then an 8-byte long, 10 bytes in
     * all.
     */
    public final Serializer durationMs(long val) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }
        if (_mark >= 0) {
            throw new IllegalStateException("child object serialization in progress");
        }
        if(hasSizer()) {
            ensureCapacity(_len + 10);
        }
        com.prilavia.io.IOBuffer.putShort(_addr, _len, (short) ((3 << 3) | 4));
        _len += 2;
        com.prilavia.io.IOBuffer.putLong(_addr, _len, val);
        _len += 8;
        return this;
    }
    /**
     * Writes field id 1 with type code 0 (length-prefixed): tag (1 << 3) | 0 = 8, a 4-byte length,
     * then the text. The char count is used as the byte count, so the text takes one byte per
     * char; "abc" takes 2 + 4 + 3 = 9 bytes. A null value writes nothing and leaves the field
     * absent.
     */
    public final Serializer conversationId(java.lang.String val) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }
        if (_mark >= 0) {
            throw new IllegalStateException("child object serialization in progress");
        }
        if (val == null)
            return this;
        if(hasSizer()) {
            ensureCapacity(_len  + 6 + val.length());
        }
        com.prilavia.io.IOBuffer.putShort(_addr, _len, (short) ((1 << 3) | 0));
        _len += 2;
        com.prilavia.io.IOBuffer.putInt(_addr, _len, val.length());
        _len += 4;
        com.prilavia.io.IOBuffer.putASCIICharSequence(_addr, _len, val);
        _len += val.length();
        return this;
    } 
    /**
     * Same layout as the String overload, but the length comes from the XString's serializedLength
     * and its bytes are copied by its own getTo, whose return value advances _len. A null or
     * null-valued XString writes nothing.
     */
    public final Serializer conversationId(com.prilavia.lang.XString val) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }
        if (_mark >= 0) {
            throw new IllegalStateException("child object serialization in progress");
        }
        if (val == null || val.isNull())
            return this;
        if(hasSizer()) {
            ensureCapacity(_len + 6 + val.serializedLength());
        }
        com.prilavia.io.IOBuffer.putShort(_addr, _len, (short) ((1 << 3) | 0));
        _len += 2;
        com.prilavia.io.IOBuffer.putInt(_addr, _len, val.serializedLength());
        _len += 4;
        _len += val.getTo(_addr, _len);
        return this;
    } 
    /**
     * Writes len bytes of val starting at offset as the conversationId value, with len as the
     * length prefix.
     */
    public final Serializer conversationId(byte[] val, int offset, int len) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }
        if (_mark >= 0) {
            throw new IllegalStateException("child object serialization in progress");
        }
        if (val == null)
            return this;
        if(hasSizer()) {
            ensureCapacity(_len + 6 + len);
        }
        com.prilavia.io.IOBuffer.putShort(_addr, _len, (short) ((1 << 3) | 0));
        _len += 2;
        com.prilavia.io.IOBuffer.putInt(_addr, _len, len);
        _len += 4;
        com.prilavia.io.IOBuffer.putFrom(_addr, _len, val, offset, len);
        _len += len;
        return this;
    } 
    public final Serializer conversationId(byte[] val) {
        return conversationId(val, 0, val.length);
    }
    /**
     * Re-encodes a string still sitting in another encoded buffer, using the deserializer's
     * serializedLength as the length prefix and its getTo to copy the bytes.
     */
    public final Serializer conversationId(com.prilavia.lang.XStringDeserializer val) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }
        if (_mark >= 0) {
            throw new IllegalStateException("child object serialization in progress");
        }
        if (val == null)
            return this;
        if(hasSizer()) {
            ensureCapacity(_len + 6 + val.serializedLength());
        }
        com.prilavia.io.IOBuffer.putShort(_addr, _len, (short) ((1 << 3) | 0));
        _len += 2;
        com.prilavia.io.IOBuffer.putInt(_addr, _len, val.serializedLength());
        _len += 4;
        _len += val.getTo(_addr, _len);
        return this;
    } 
    /**
     * Copies len bytes of val starting at offset as the value, with len as the length prefix.
     */
    public final Serializer conversationId(com.prilavia.io.IOBuffer val, int offset, int len) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }
        if (_mark >= 0) {
            throw new IllegalStateException("child object serialization in progress");
        }
        if (val == null)
            return this;
        if(hasSizer()) {
            ensureCapacity(_len + 6 + len);
        }
        com.prilavia.io.IOBuffer.putShort(_addr, _len, (short) ((1 << 3) | 0));
        _len += 2;
        com.prilavia.io.IOBuffer.putInt(_addr, _len, len);
        _len += 4;
        val.getTo(offset, _addr, _len, len);
        _len += len;
        return this;
    } 
    
    /**
     * Ends the write. When bound to an entity, the written length becomes that entity's serialized
     * length, so later exports copy exactly these bytes.
     */
    public final int done() {
        if (_entity != null) {
            _entity.setSerializedBufferLength(_len);
        }
        _mark = -1;
        return _len;
    }
    @Override
    public final Serializer init() {
        return this;
    }
    @Override
    public final Serializer setPool(com.prilavia.util.UtlPool<Serializer> pool) {
        _pool = pool;
        return this;
    }
    public final com.prilavia.util.UtlPool<Serializer> getPool() {
        return _pool;
    }
    /**
     * CREATED is cleared so the next create() reports the instance as reused. Without a pool the
     * instance is simply dropped, and private instances are not counted as disposed.
     */
    final void dispose() { 
        clearCreated();
        if (_pool != null) {
            setPooled();
            _pool.put(this);
            if(!isPrivate()) {
                _memstats.onEntitySerializerDisposed(UpdateAnalyticsRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
            }
        }
    }
    /**
     * Closes a child serialization opened at _mark. It stores len - _len as a 4-byte int at _mark
     * and adopts len as the new end; with _mark at -1 it throws.
     */
    public final void childSerializeComplete(int len) {
        if (_mark < 0) {
            throw new IllegalStateException("child object serialization in not in progress");
        }
        com.prilavia.io.IOBuffer.putInt(_addr, _mark, len - _len);
        _len = len;
        _mark = -1;
    }
    /**
     * Lets this serializer act as the sizer for another writer. It forwards to its own sizer,
     * which must be set, and adopts the returned address as its own.
     */
    @Override
    public final long ensureCapacity(long addr, int capacity) {
        return _addr = _sizer.ensureCapacity(addr, capacity);
    }
    /**
     * Native address of the output region; zero means not initialized.
     */
    private long _addr;
    /**
     * Offset of an open child's length slot, or -1 when none is open. Every field write refuses to
     * run while it is not negative.
     */
    private int _mark;
    /**
     * Bytes written so far, which is also the offset of the next write.
     */
    private int _len;
    private UpdateAnalyticsRequest _entity;
    /**
     * Grows the region on demand. The owning entity passes itself here when auto-resize is
     * requested.
     */
    private com.prilavia.adm.runtime.AdmRuntime.BufferSizer _sizer;
    private com.prilavia.util.UtlPool<UpdateAnalyticsRequest.Serializer> _pool;
    private byte _flags;
    private final static byte FLG_CREATED = 1;
    private final static byte FLG_POOLED = 1 << 1;
    private final static byte FLG_PRIVATE = 1 << 2;
    private final static com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
}
// Reads tagged fields from a native region between _offset and _offset + _len and reports each
// known field to a Callback. The instance only reads; the bytes stay owned by whoever supplied the
// address.
public static final class Deserializer implements com.prilavia.util.UtlPool.Item<Deserializer> {
    /**
     * One method per field, called in the order the fields appear in the bytes, which need not
     * match the order the Serializer uses.
     */
    public interface Callback {
        void handleToolUseCount(int val);
        void handleDurationMs(long val);
        /**
         * The passed deserializer is reused for every string field, so an implementation must copy
         * what it needs before returning.
         */
        void handleConversationId(com.prilavia.lang.XStringDeserializer val);
    }
    /**
     * No-op base, so a callback interested in one field overrides only that method.
     */
    public static abstract class AbstractCallbackImpl implements Callback {
        @Override
        public void handleToolUseCount(int val) {
        }
        @Override
        public void handleDurationMs(long val) {
        }
        @Override
        public void handleConversationId(com.prilavia.lang.XStringDeserializer val) {
        }
    }
    
    Deserializer() {
        setCreated();
    }
    
    /**
     * Takes an instance from _entityDeserializerPool, following the same private and
     * allocation-counting rules as Serializer.create.
     */
    public static final Deserializer create (boolean pvt) {
    final UpdateAnalyticsRequest.Deserializer instance = UpdateAnalyticsRequest._entityDeserializerPool.get(null);
        if (pvt) {
            instance.setPrivate();
        }
        else {
            instance.clearPrivate();
        _memstats.onEntityDeserializerAllocated(UpdateAnalyticsRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, !instance.isCreated());
        }
        return instance.clearPooled();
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
     * Shared view over the current string field's bytes, re-pointed for each conversationId
     * callback instead of allocating.
     */
    private final com.prilavia.lang.XStringDeserializer _stringDeserializer = com.prilavia.lang.XStringDeserializer.create();
    /**
     * Sets the window to read: len bytes starting offset bytes past addr.
     */
    public final Deserializer init(long addr, int offset, int len) {
        _addr = addr;
        _offset = offset;
        _len = len;
        return this;
    }
    public final Deserializer init(com.prilavia.io.IOBuffer buffer, int offset, int len) {
        _addr = buffer.getNativeAddress();
        _offset = offset;
        _len = len;
        return this;
    }
    public final boolean isInitialized() {
        return _addr != 0;
    }
    public final int getSerializedLength() {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }
        return _len;
    }
    /**
     * Copies the whole window into buffer at offset after checking that it fits.
     */
    public final void getTo(com.prilavia.io.IOBuffer buffer, int offset) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }
        if (buffer.getLength() - offset < _len) {
            throw new IllegalArgumentException("not enough space in supplied buffer");
        }
        buffer.putFrom(offset, _addr, _offset, _len);
    }
    public final int getTo(long addr, int offset) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }
        com.prilavia.io.IOBuffer.copy(_addr, _offset, addr, offset, _len);
        return _len;
    }
    /**
     * Walks the fields from _offset until the window ends or stop() is called. Each step reads the
     * tag, handles the value and advances past 2 tag bytes plus flen. Example: a string field
     * "abc" at pos 0 has its length 3 at pos 2 and its bytes at 6..8, so the next field starts at
     * pos 9.
     */
    public final void run(Callback cb) {
        if (!isInitialized()) {
            throw new IllegalStateException("not initialized");
        }
        long addr = _addr;
        int lim = _offset + _len;
        int pos = _offset;
        // Clears any stop left over from an earlier run, so a reused deserializer scans from the
        // start again.
        _stopped = false;
        while (!_stopped && pos < lim) {
            int flen = 0;
            // the field id is held in the upper bits of the 2-byte tag
            switch(((com.prilavia.io.IOBuffer.getShort(addr, pos) & 0xFFFF) >>> 3)) {
            // Field 1: the 4-byte length follows the tag and the bytes follow that. flen then
            // gains 4 so the advance also covers the length prefix.
            case 1:
                flen = com.prilavia.io.IOBuffer.getInt(addr, pos+2);
                cb.handleConversationId(_stringDeserializer.init(addr, pos+6, flen));
                flen += 4;
                break;
            // Field 2: a 4-byte int right after the tag.
            case 2:
                cb.handleToolUseCount(com.prilavia.io.IOBuffer.getInt(addr, pos + 2));
                flen = 4;
                break;
            // Field 3: an 8-byte long right after the tag.
            case 3:
                cb.handleDurationMs(com.prilavia.io.IOBuffer.getLong(addr, pos + 2));
                flen = 8;
                break;
            default:
                // unknown field: skip it based on its type code
                switch(com.prilavia.io.IOBuffer.getShort(addr, pos) & 7) {
                // Type 0 is length-prefixed, so the skip is the 4-byte prefix plus the length it
                // holds. Types 1 to 4 are fixed widths of 1, 2, 4 and 8 bytes.
                case 0:
                    flen = 4 + com.prilavia.io.IOBuffer.getInt(addr, pos+2);
                    break;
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
                // Any other type code leaves no way to know how far to skip, so the scan fails and
                // names the field id.
                default:
                    throw new IllegalStateException("corrupt field - #" + ((com.prilavia.io.IOBuffer.getShort(addr, pos) & 0xFFFF) >>> 3));
                }
            }
            // The advance happens even after stop(), but the loop then exits before reading
            // another tag.
            pos += (2 + flen);
        }
    }
    /**
     * Meant to be called from inside a callback: the current field finishes and no further fields
     * are read.
     */
    public final void stop() {
        _stopped = true;
    }
    
    @Override
    public final Deserializer init() {
        return this;
    }
    @Override
    public final Deserializer setPool(com.prilavia.util.UtlPool<Deserializer> pool) {
        _pool = pool;
        return this;
    }
    public final com.prilavia.util.UtlPool<Deserializer> getPool() {
        return _pool;
    }
    /**
     * Returns the instance to its pool, following the same flag and statistics rules as
     * Serializer.dispose.
     */
    final void dispose() { 
        clearCreated();
        if (_pool != null) {
            setPooled();
            _pool.put(this);
            if(!isPrivate()) { 
                _memstats.onEntityDeserializerDisposed(UpdateAnalyticsRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
            }
        }
    }
    private long _addr;
    private int _offset;
    private int _len;
    private boolean _stopped;
    private UtlPool<Deserializer> _pool;
    private byte _flags;
    private final static byte FLG_CREATED = 1;
    private final static byte FLG_POOLED = 1 << 1;
    private final static byte FLG_PRIVATE = 1 << 2; 
    private final static com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
}

// Decoded, mutable copy of the three fields. _fieldBitmask records which are present, and
// _serializedLength always equals the exact size they would encode to: 6 for toolUseCount, 10 for
// durationMs and 6 plus the string's length for conversationId. sync() sizes the output buffer
// from that total without auto-resize, so each setter and clearer must keep it exact.
public final static class Pojo implements com.prilavia.util.UtlPool.Item<UpdateAnalyticsRequest.Pojo> {
    /**
     * Routes each decoded field to the matching Pojo setter, so decoding updates the bitmask and
     * length totals just as user calls do.
     */
    private final class DeserializationCallback implements Deserializer.Callback {
        public final void handleToolUseCount(int val) {
            Pojo.this.setToolUseCount(val);
        }
        public final void handleDurationMs(long val) {
            Pojo.this.setDurationMs(val);
        }
        public final void handleConversationId(com.prilavia.lang.XStringDeserializer val) {
            Pojo.this.setConversationIdFrom(val);
        }
    }
    Pojo() {
        setCreated();
    }
    /**
     * Takes a Pojo from _entityPojoPool; the pool calls init(), which resets it, so it comes out
     * empty and uninitialized.
     */
    public static final Pojo create (boolean pvt) {
        final UpdateAnalyticsRequest.Pojo instance = _entityPojoPool.get(null);
        if (pvt) {
            instance.setPrivate();
        }
        else {
            instance.clearPrivate();
            _memstats.onEntityPojoAllocated(UpdateAnalyticsRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, !instance.isCreated());
        }
        return instance.clearPooled();
    }
    public static final Pojo create() {
        return create(false);
    }

    /**
     * Bit 0 of the bitmask marks toolUseCount, bit 1 durationMs and bit 2 conversationId; these
     * bits do not match the wire field ids.
     */
    public final boolean hasToolUseCount() {
        return (_fieldBitmask[0] & 1 ) != 0;
    }
    public final int getToolUseCount() {
        return _usrToolUseCount;
    }
    /**
     * Adds the 6 encoded bytes only on the first set, so setting the value again leaves the total
     * unchanged.
     */
    public final void setToolUseCount(int val) {
        if (_readonly) {
            throw new IllegalStateException("node is read only");
        }
        if (!hasToolUseCount()) {
            _serializedLength += 6;
        }
        _fieldBitmask[0] |= 1;
        _usrToolUseCount = val;
        _dirty = true;
    }
    /**
     * Clearing an absent field returns early, so the 6 bytes are subtracted only once.
     */
    public final void clearToolUseCount() {
        if (_readonly) {
            throw new IllegalStateException("node is read only");
        }
        if (!hasToolUseCount()) {
            return;
        }
        _usrToolUseCount = 0;
        _fieldBitmask[0] &= ~1L;
        _dirty = true;
        _serializedLength -= 6;
    }

    public final boolean hasDurationMs() {
        return (_fieldBitmask[0] & 1 << 1 ) != 0;
    }
    public final long getDurationMs() {
        return _usrDurationMs;
    }
    /**
     * Adds 10 encoded bytes only when the field was absent; for example, setting toolUseCount and
     * then durationMs gives a total of 16.
     */
    public final void setDurationMs(long val) {
        if (_readonly) {
            throw new IllegalStateException("node is read only");
        }
        if (!hasDurationMs()) {
            _serializedLength += 10;
        }
        _fieldBitmask[0] |= 1 << 1;
        _usrDurationMs = val;
        _dirty = true;
    }
    public final void clearDurationMs() {
        if (_readonly) {
            throw new IllegalStateException("node is read only");
        }
        if (!hasDurationMs()) {
            return;
        }
        _usrDurationMs = 0L;
        _fieldBitmask[0] &= ~(1 << 1);
        _dirty = true;
        _serializedLength -= 10;
    }

    /**
     * Owned storage for the conversation id. It is reused across sets and clears and hidden, not
     * freed, when its bitmask bit is off.
     */
    private com.prilavia.lang.XString _usrConversationId = com.prilavia.lang.XString.create();
    public final boolean hasConversationId() {
        return (_fieldBitmask[0] & 1 << 2 ) != 0;
    }
    /**
     * Returns the Pojo's own XString, not a copy, or null when the field is absent or its value is
     * null.
     */
    public final com.prilavia.lang.XString getConversationId() {
        if (!hasConversationId() || _usrConversationId.isNull()) {
            return null;
        }
        return _usrConversationId;
    }
    /**
     * Fills val from the stored id, or clears val when the field is absent.
     */
    public final void getConversationIdTo(com.prilavia.lang.XString val) {
        if (!hasConversationId() || _usrConversationId.isNull()) {
            val.clear();
            return;
        }
        _usrConversationId.getTo(val);
    }
    /**
     * Adjusts the total by the change in the string's encoded size. Replacing a 3-byte id with a
     * 6-byte one adds 3; setting a 3-byte id when absent adds 3 + 6 = 9 and sets bit 2. A null
     * value clears the field instead.
     */
    public final void setConversationIdFrom(java.lang.String val) {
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
        if (hasConversationId())  {
            _serializedLength += (nbytes2 - nbytes1);
        } else {
            _serializedLength += (nbytes2 + 6);
            _fieldBitmask[0] |= (1 << 2);
        }
        _dirty = true;
    }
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
        if (hasConversationId())  {
            _serializedLength += (nbytes2 - nbytes1);
        } else {
            _serializedLength += (nbytes2 + 6);
            _fieldBitmask[0] |= (1 << 2);
        }
        _dirty = true;
    }
    /**
     * Same bookkeeping as the other setters; a long can't be null, so there is no clearing branch.
     */
    public final void setConversationIdFrom(long val) {
        if (_readonly) {
            throw new IllegalStateException("node is read only");
        }

        int nbytes1 = _usrConversationId.serializedLength();
        _usrConversationId.setFrom(val);
        int nbytes2 = _usrConversationId.serializedLength();
        if (hasConversationId())  {
            _serializedLength += (nbytes2 - nbytes1);
        } else {
            _serializedLength += (nbytes2 + 6);
            _fieldBitmask[0] |= (1 << 2);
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
        if (hasConversationId())  {
            _serializedLength += (nbytes2 - nbytes1);
        } else {
            _serializedLength += (nbytes2 + 6);
            _fieldBitmask[0] |= (1 << 2);
        }
        _dirty = true;
    }
    public final void setConversationIdFrom(com.prilavia.lang.XString val) {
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
        if (hasConversationId())  {
            _serializedLength += (nbytes2 - nbytes1);
        } else {
            _serializedLength += (nbytes2 + 6);
            _fieldBitmask[0] |= (1 << 2);
        }
        _dirty = true;
    }
    /**
     * Fills the owned XString from bytes still in an encoded buffer; this is the path used while
     * decoding.
     */
    public final void setConversationIdFrom(com.prilavia.lang.XStringDeserializer val) {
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
        if (hasConversationId())  {
            _serializedLength += (nbytes2 - nbytes1);
        } else {
            _serializedLength += (nbytes2 + 6);
            _fieldBitmask[0] |= (1 << 2);
        }
        _dirty = true;
    }
    /**
     * Subtracts the string's size before clearing it, because afterwards that size would no longer
     * reflect what was counted. freeBackingStorage is passed on to XString.clear.
     */
    public final void clearConversationId(boolean freeBackingStorage) {
        if (_readonly) {
            throw new IllegalStateException("node is read only");
        }
        if (!hasConversationId()) {
            return;
        }
        _serializedLength -= (_usrConversationId.serializedLength() + 6);
        _usrConversationId.clear(freeBackingStorage);
        _fieldBitmask[0] &= ~(1 << 2);
        _dirty = true;
    }
    public final void clearConversationId() {
        clearConversationId(false);
    }
    /**
     * Resets every field and sets the length total to zero. _readonly is lifted first so
     * clearConversationId does not throw on a read-only Pojo. Without freeing, the old id stays in
     * the XString but is hidden by the cleared bit, and a later set counts its full length because
     * the bit is clear.
     */
    public final void clear(boolean freeBackingStorage) {
        _readonly = false;
        _usrToolUseCount = 0;
        _usrDurationMs = 0L;
        if (freeBackingStorage) {
            clearConversationId(true);
        }
        _fieldBitmask[0] = 0L;
        _serializedLength = 0;
        _dirty = true;
    }
    public final void clear() {
        // Whether backing storage is freed comes from the class-level tuning setting.
        clear(UpdateAnalyticsRequest._freeBackingStorageOnClear);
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
    /**
     * ONLY_POJOS records whether the owning entity last asked for the Pojo alone; pojo(boolean)
     * sets or clears it on every call.
     */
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
     * Exact byte count serialize() will write, kept current by the setters and clearers.
     */
    public final int getSerializedLength() {
        int len;
        len = _serializedLength;
        return len;
    }
    /**
     * Writes the present fields in a fixed order: toolUseCount, durationMs, then conversationId.
     * It returns the length done() reports, which also becomes the entity's buffer length when the
     * serializer is bound to it.
     */
    public final int serialize(Serializer serializer) {
        if (!serializer.isInitialized()) {
            throw new IllegalArgumentException ("serializer not initialized");
        }
        if (hasToolUseCount()) {
            serializer.toolUseCount(_usrToolUseCount);
        }
        if (hasDurationMs()) {
            serializer.durationMs(_usrDurationMs);
        }
        if (hasConversationId()) {
            serializer.conversationId(_usrConversationId);
        }
        return serializer.done();
    }
    /**
     * Clears first so fields missing from the bytes end up absent, then replays each decoded field
     * through the setters. Unknown fields are skipped by the deserializer and never stored, so a
     * later re-encode leaves them out.
     */
    public final void deserialize(Deserializer deserializer) {
        if (!deserializer.isInitialized()) {
            throw new IllegalArgumentException ("deserializer not initialized");
        }
        clear();
        deserializer.run(_deserializationCallback);
        this._initialized = true;
    }
    /**
     * Like clear, but also marks the Pojo clean and uninitialized, so the owning entity decodes
     * its buffer again on the next pojo() call.
     */
    public final Pojo reset(boolean freeBackingStorage) {
        clear(freeBackingStorage);
        _dirty = false;
        _initialized = false;
        return this;
    }
    public final Pojo reset() {
        return reset(UpdateAnalyticsRequest._conserveMemory);
    }
    /**
     * Called by the pool on checkout; it defaults to freeing storage when memory conservation is
     * configured.
     */
    @Override
    public final Pojo init() {
        return reset();
    }
    @Override
    public final Pojo setPool(com.prilavia.util.UtlPool<UpdateAnalyticsRequest.Pojo> pool) {
        this._pool = pool;
        return this;
    }
    public final com.prilavia.util.UtlPool<UpdateAnalyticsRequest.Pojo> getPool() {
        return this._pool;
    }
    /**
     * Returns the Pojo to its pool, following the same flag and statistics rules as the
     * serializer's dispose.
     */
    final void dispose() { 
        clearCreated();
        if (_pool != null) {
            setPooled();
            _pool.put(this);
            if(!isPrivate()) {              
                _memstats.onEntityPojoDisposed(UpdateAnalyticsRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
            }
        }
    }
    private boolean _readonly;
    /**
     * Running total of encoded bytes for the present fields; see the class comment for the
     * per-field sizes.
     */
    private int _serializedLength;
    private boolean _initialized;
    private boolean _dirty;
    private byte _flags;
    private UtlPool<UpdateAnalyticsRequest.Pojo> _pool;
    private final DeserializationCallback _deserializationCallback = new DeserializationCallback();
    private int _usrToolUseCount;
    private long _usrDurationMs;
    /**
     * Presence bits for the three fields, all held in the first long.
     */
    private final long[] _fieldBitmask = new long[1];
    private final static byte FLG_CREATED = 1;
    private final static byte FLG_POOLED = 1 << 1;
    private final static byte FLG_PRIVATE = 1 << 2;
    private final static byte FLG_ONLY_POJOS = 1 << 3;
    private final static com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
    
}

// One-field reader used by the reflector below: it records toolUseCount from the encoded bytes and
// stops the scan at the first match, so fields after it are never read.
private final static class ToolUseCountDeserializer extends Deserializer.AbstractCallbackImpl {
    public final void handleToolUseCount(int val) {
        this._value = val;
        setWasSet();
        this._deserializer.stop();
    }

    /**
     * Resets the flags so wasSet reflects only this scan, then marks the run as finished once the
     * scan returns.
     */
    final void run(UpdateAnalyticsRequest.Deserializer deserializer) {
        this._flags = 0;
        this._deserializer = deserializer;
        deserializer.run(this);
        setWasRun();
    }
    final boolean wasRun() {
        return (this._flags & FLG_WASRUN) != 0;
    }
    final boolean wasSet() {
        return (this._flags & FLG_WASSET) != 0;
    }
    private final void setWasRun() {
        this._flags |= FLG_WASRUN;
    }
    private final void setWasSet() {
        this._flags |= FLG_WASSET;
    }

    private int _value;
    private UpdateAnalyticsRequest.Deserializer _deserializer;
    private byte _flags;
    private final static byte FLG_WASRUN = 1;
    private final static byte FLG_WASSET = 1 << 1;
 }

// Field reflector for toolUseCount. With a loaded Pojo it reads the Pojo; otherwise it decodes
// just this field from the entity's bytes. setValue maps null to clear and otherwise goes through
// the entity setter, which materializes the Pojo.
private static final com.prilavia.rog.impl.RogNonTransactionalField<UpdateAnalyticsRequest, java.lang.Integer> _toolUseCountReflector = new com.prilavia.rog.impl.RogNonTransactionalField<UpdateAnalyticsRequest, java.lang.Integer>("toolUseCount", UpdateAnalyticsRequest.class, "toolUseCount", java.lang.Integer.class, null) {
   private static final long serialVersionUID = 1L;
   // Each thread gets its own field reader, so concurrent reflection through this shared static
   // reflector does not mix values.
   private final ThreadLocal<ToolUseCountDeserializer> _fieldDeserializer = new ThreadLocal<ToolUseCountDeserializer>();
   private final ToolUseCountDeserializer getFieldDeserializer() {
    ToolUseCountDeserializer fieldDeserializer = _fieldDeserializer.get();
    if (fieldDeserializer == null) {
        _fieldDeserializer.set(fieldDeserializer = new ToolUseCountDeserializer());
    }
    return fieldDeserializer;
   }
   // When no Pojo is loaded, it borrows the entity's deserializer (creating an empty buffer if
   // needed), scans for the field, and disposes the deserializer in finally even if the scan
   // throws. The value found stays in this thread's reader for getResolvedFieldValue.
   private final boolean resolveFieldValue(UpdateAnalyticsRequest node) {
        if (node.hasPojo()) {
            return node.hasToolUseCount();
        }
        else {
            UpdateAnalyticsRequest.Deserializer entityDeserializer = node.deserializer(true);
            try {
                ToolUseCountDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            }
            finally {
                node.disposeDeserializer();
            }
        }
    }
   // Must follow resolveFieldValue on the same thread and node: in the bytes path it returns what
   // that scan left in the thread-local reader.
   private final int getResolvedFieldValue(UpdateAnalyticsRequest node) {
        if (node.hasPojo()) {
            return node.getToolUseCount();
        }
        else {
            return getFieldDeserializer()._value;
        }
    }
    @Override
    public final void setValue (UpdateAnalyticsRequest node, java.lang.Integer value) {
        if (value == null) {
            node.clearToolUseCount();
        }
        else {
            node.setToolUseCount(value.intValue());
        }
    }
    public final boolean hasValue (UpdateAnalyticsRequest node) {
        return resolveFieldValue(node);
    }
    // Returns null for an absent field, so callers can tell absent from zero.
    @Override
    public final java.lang.Integer getValue (UpdateAnalyticsRequest node) {
        return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
    }
    @Override
    public final boolean appendValueTo(UpdateAnalyticsRequest node, com.prilavia.lang.XString target) {
        if (resolveFieldValue(node)) {
            target.append(getResolvedFieldValue(node));
            return true;
        }
        return false;
    }
};

// Reads durationMs from the encoded bytes the same way ToolUseCountDeserializer reads its field,
// stopping at the first match.
private final static class DurationMsDeserializer extends Deserializer.AbstractCallbackImpl {
    public final void handleDurationMs(long val) {
        this._value = val;
        setWasSet();
        this._deserializer.stop();
    }

    final void run(UpdateAnalyticsRequest.Deserializer deserializer) {
        this._flags = 0;
        this._deserializer = deserializer;
        deserializer.run(this);
        setWasRun();
    }
    final boolean wasRun() {
        return (this._flags & FLG_WASRUN) != 0;
    }
    final boolean wasSet() {
        return (this._flags & FLG_WASSET) != 0;
    }
    private final void setWasRun() {
        this._flags |= FLG_WASRUN;
    }
    private final void setWasSet() {
        this._flags |= FLG_WASSET;
    }

    private long _value;
    private UpdateAnalyticsRequest.Deserializer _deserializer;
    private byte _flags;
    private final static byte FLG_WASRUN = 1;
    private final static byte FLG_WASSET = 1 << 1;
 }

// Reflector for durationMs, using the same Pojo-or-bytes resolution as the toolUseCount reflector.
private static final com.prilavia.rog.impl.RogNonTransactionalField<UpdateAnalyticsRequest, java.lang.Long> _durationMsReflector = new com.prilavia.rog.impl.RogNonTransactionalField<UpdateAnalyticsRequest, java.lang.Long>("durationMs", UpdateAnalyticsRequest.class, "durationMs", java.lang.Long.class, null) {
   private static final long serialVersionUID = 1L;
   private final ThreadLocal<DurationMsDeserializer> _fieldDeserializer = new ThreadLocal<DurationMsDeserializer>();
   private final DurationMsDeserializer getFieldDeserializer() {
    DurationMsDeserializer fieldDeserializer = _fieldDeserializer.get();
    if (fieldDeserializer == null) {
        _fieldDeserializer.set(fieldDeserializer = new DurationMsDeserializer());
    }
    return fieldDeserializer;
   }
   private final boolean resolveFieldValue(UpdateAnalyticsRequest node) {
        if (node.hasPojo()) {
            return node.hasDurationMs();
        }
        else {
            UpdateAnalyticsRequest.Deserializer entityDeserializer = node.deserializer(true);
            try {
                DurationMsDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            }
            finally {
                node.disposeDeserializer();
            }
        }
    }
   private final long getResolvedFieldValue(UpdateAnalyticsRequest node) {
        if (node.hasPojo()) {
            return node.getDurationMs();
        }
        else {
            return getFieldDeserializer()._value;
        }
    }
    @Override
    public final void setValue (UpdateAnalyticsRequest node, java.lang.Long value) {
        if (value == null) {
            node.clearDurationMs();
        }
        else {
            node.setDurationMs(value.longValue());
        }
    }
    public final boolean hasValue (UpdateAnalyticsRequest node) {
        return resolveFieldValue(node);
    }
    @Override
    public final java.lang.Long getValue (UpdateAnalyticsRequest node) {
        return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
    }
    @Override
    public final boolean appendValueTo(UpdateAnalyticsRequest node, com.prilavia.lang.XString target) {
        if (resolveFieldValue(node)) {
            target.append(getResolvedFieldValue(node));
            return true;
        }
        return false;
    }
};

// Copies the id into its own XString inside the callback, because the deserializer reuses one
// string view for every string field and later fields would overwrite it.
private final static class ConversationIdDeserializer extends Deserializer.AbstractCallbackImpl {
    public final void handleConversationId(com.prilavia.lang.XStringDeserializer val) {
        val.getTo(this._value);
        setWasSet();
        this._deserializer.stop();
    }

    final void run(UpdateAnalyticsRequest.Deserializer deserializer) {
        this._flags = 0;
        this._deserializer = deserializer;
        deserializer.run(this);
        setWasRun();
    }
    final boolean wasRun() {
        return (this._flags & FLG_WASRUN) != 0;
    }
    final boolean wasSet() {
        return (this._flags & FLG_WASSET) != 0;
    }
    private final void setWasRun() {
        this._flags |= FLG_WASRUN;
    }
    private final void setWasSet() {
        this._flags |= FLG_WASSET;
    }

    private final com.prilavia.lang.XString _value = com.prilavia.lang.XString.create();
    private UpdateAnalyticsRequest.Deserializer _deserializer;
    private byte _flags;
    private final static byte FLG_WASRUN = 1;
    private final static byte FLG_WASSET = 1 << 1;
 }

private static final com.prilavia.rog.impl.RogNonTransactionalField<UpdateAnalyticsRequest, java.lang.String> _conversationIdReflector = new com.prilavia.rog.impl.RogNonTransactionalField<UpdateAnalyticsRequest, java.lang.String>("conversationId", UpdateAnalyticsRequest.class, "conversationId", java.lang.String.class, null) {
   private static final long serialVersionUID = 1L;
   private final ThreadLocal<ConversationIdDeserializer> _fieldDeserializer = new ThreadLocal<ConversationIdDeserializer>();
   private final ConversationIdDeserializer getFieldDeserializer() {
    ConversationIdDeserializer fieldDeserializer = _fieldDeserializer.get();
    if (fieldDeserializer == null) {
        _fieldDeserializer.set(fieldDeserializer = new ConversationIdDeserializer());
    }
    return fieldDeserializer;
   }
   private final boolean resolveFieldValue(UpdateAnalyticsRequest node) {
        if (node.hasPojo()) {
            return node.hasConversationId();
        }
        else {
            UpdateAnalyticsRequest.Deserializer entityDeserializer = node.deserializer(true);
            try {
                ConversationIdDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            }
            finally {
                node.disposeDeserializer();
            }
        }
    }
   // Returns either the Pojo's own XString or this thread's reader copy; callers that keep the
   // result must copy it, because the next resolve overwrites the reader copy.
   private final com.prilavia.lang.XString getResolvedFieldValue(UpdateAnalyticsRequest node) {
        if (node.hasPojo()) {
            return node.getConversationIdUnsafe();
        }
        else {
            return getFieldDeserializer()._value;
        }
    }
    @Override
    public final void setValue (UpdateAnalyticsRequest node, java.lang.String value) {
        if (value == null) {
            node.clearConversationId();
        }
        else {
            node.setConversationId(value);
        }
    }
    public final boolean hasValue (UpdateAnalyticsRequest node) {
        return resolveFieldValue(node);
    }
    // Converts the resolved XString to a java String, giving null when the field is absent.
    @Override
    public final java.lang.String getValue (UpdateAnalyticsRequest node) {
        final com.prilavia.lang.XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
        return val == null ? null : val.getValue();
    }
    @Override
    public final boolean appendValueTo(UpdateAnalyticsRequest node, com.prilavia.lang.XString target) {
        if (resolveFieldValue(node)) {
            target.append(getResolvedFieldValue(node));
            return true;
        }
        return false;
    }
};
// Maps both the capitalised and the lower-camel name of each field to the same reflector, so
// lookups accept either spelling; any other casing finds nothing.
private final static java.util.HashMap<String, com.prilavia.rog.IRogFieldReflector<UpdateAnalyticsRequest, ?>> _fieldReflectors;
static {
    _fieldReflectors = new java.util.HashMap<String, com.prilavia.rog.IRogFieldReflector<UpdateAnalyticsRequest, ?>>(3);
    _fieldReflectors.put("ToolUseCount", _toolUseCountReflector);
    _fieldReflectors.put("toolUseCount", _toolUseCountReflector);
    _fieldReflectors.put("DurationMs", _durationMsReflector);
    _fieldReflectors.put("durationMs", _durationMsReflector);
    _fieldReflectors.put("ConversationId", _conversationIdReflector);
    _fieldReflectors.put("conversationId", _conversationIdReflector);
}
// Read once at class load; it supplies the defaults for disposing members and freeing storage in
// clear, reset and dispose.
private final static boolean _conserveMemory = com.prilavia.config.Config.conserveMemory();
// Looks up the per-class key first; its default is the global key, which in turn defaults to
// _conserveMemory.
private final static boolean _freeBackingStorageOnClear = com.prilavia.config.Config.getValue("nv.tuning.memory." + UpdateAnalyticsRequest.class.getName() + ".freeBackingStorageOnClear", com.prilavia.config.Config.getValue("nv.tuning.memory.freeBackingStorageOnClear", _conserveMemory));
// Chooses whether this message type keeps serialized bytes, a Pojo, either or both; it drives
// pojo(), conserveMemory and the deserialize paths.
private final static com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy _storagePolicy = com.prilavia.adm.runtime.AdmRuntime.getDataStoragePolicyForMessages(UpdateAnalyticsRequest.class);
private final static com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();

// Static pools shared by every instance of this message type; each is created in the static block
// below.
static final com.prilavia.util.UtlPool<UpdateAnalyticsRequest> _entityPool;
static final com.prilavia.util.UtlPool<UpdateAnalyticsRequest.Pojo> _entityPojoPool;
static final com.prilavia.util.UtlPool<UpdateAnalyticsRequest.Serializer> _entitySerializerPool;
static final com.prilavia.util.UtlPool<UpdateAnalyticsRequest.Deserializer> _entityDeserializerPool;

private final static UpdateAnalyticsRequestPoolFactory _updateAnalyticsRequestFactory;
private final static UpdateAnalyticsRequestPojoPoolFactory _updateAnalyticsRequestPojoFactory;
private final static UpdateAnalyticsRequestSerializerPoolFactory _updateAnalyticsRequestSerializerFactory;
private final static UpdateAnalyticsRequestDeserializerPoolFactory _updateAnalyticsRequestDeserializerFactory;
static {
    _updateAnalyticsRequestFactory = new UpdateAnalyticsRequestPoolFactory();
    _updateAnalyticsRequestPojoFactory = new UpdateAnalyticsRequestPojoPoolFactory();
    _updateAnalyticsRequestSerializerFactory = new UpdateAnalyticsRequestSerializerPoolFactory();
    _updateAnalyticsRequestDeserializerFactory = new UpdateAnalyticsRequestDeserializerPoolFactory();
    
    // Each pool is built threaded from parameters the runtime may adjust per class, and gets the
    // matching eviction receiver.
    _entityPool = com.prilavia.util.UtlPool.create("quark.entity", "UpdateAnalyticsRequestQuarkEntity.3.6", _updateAnalyticsRequestFactory,
    com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(UpdateAnalyticsRequest.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true)))
        .setEvictedItemReceiver(new UpdateAnalyticsRequestPoolEvictedItemReceiver());
    _entityPojoPool = com.prilavia.util.UtlPool.create("quark.entity.pojo", "UpdateAnalyticsRequestQuarkEntityPojo.3.6", _updateAnalyticsRequestPojoFactory,
    com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(UpdateAnalyticsRequest.Pojo.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true)))
        .setEvictedItemReceiver(new UpdateAnalyticsRequestPojoPoolEvictedItemReceiver());
    _entitySerializerPool = com.prilavia.util.UtlPool.create("quark.entity.serializer", "UpdateAnalyticsRequestQuarkEntitySerializer.3.6", _updateAnalyticsRequestSerializerFactory,
    com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(UpdateAnalyticsRequest.Serializer.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true)))
        .setEvictedItemReceiver(new UpdateAnalyticsRequestSerializerPoolEvictedItemReceiver());
    _entityDeserializerPool = com.prilavia.util.UtlPool.create("quark.entity.deserializer", "UpdateAnalyticsRequestQuarkEntityDeserializer.3.6", _updateAnalyticsRequestDeserializerFactory,
    com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(UpdateAnalyticsRequest.Deserializer.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true)))
        .setEvictedItemReceiver(new UpdateAnalyticsRequestDeserializerPoolEvictedItemReceiver());
}
// Registers the entity as its own message reflector and records its allocation. Instances are
// normally built through the pool factory, which supplies the UUID.
UpdateAnalyticsRequest(com.eaio.uuid.UUID id) {
    super((short) -3, (short) -3, (short) 6, id, false);
        
    setMessageReflector(this);
    setMessage(6, this);
    _memstats.onEntityAllocated(UpdateAnalyticsRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, false);
}
// Creation goes through MessageFactory, which the pool factory above supplies with new instances.
public static UpdateAnalyticsRequest create() { return com.prilavia.docchat.api.messages.MessageFactory.createUpdateAnalyticsRequest(); }
public static UpdateAnalyticsRequest create(com.eaio.uuid.UUID id) { return com.prilavia.docchat.api.messages.MessageFactory.createUpdateAnalyticsRequest(id); }
// Builds the string from the hex forms of 3 and 6, giving "3-6".
public final static com.prilavia.lang.XString getGlobalTypeString() {
    return com.prilavia.lang.XString.create((Integer.toHexString(3) + "-" + Integer.toHexString(6)));
}
// Grows the serialized buffer to at least len, keeping the memory statistics in step. When the
// capacity increases, the old capacity is reported as disposed and the new one as allocated; a
// call that needs no growth reports nothing.
private final com.prilavia.io.IOBuffer serializedBuffer(int len) {
    final com.prilavia.io.IOBuffer oldBuffer = _serializedBuffer;
    final int oldCapacity = oldBuffer != null ? oldBuffer.getCapacity() : 0;
    _serializedBuffer = com.prilavia.io.IOBuffer.ensureCapacity(_serializedBuffer, len, false);
    final int newCapacity = _serializedBuffer.getCapacity();
    if (newCapacity > oldCapacity) {
        if (oldBuffer != null) {
            _memstats.onEntityDataDisposed(UpdateAnalyticsRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, oldCapacity, true);
        }
        _memstats.onEntityDataAllocated(UpdateAnalyticsRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, newCapacity);
    }
    return _serializedBuffer;
}

public final boolean hasSerializedBuffer() { return _serializedBuffer != null; }
@com.fasterxml.jackson.annotation.JsonIgnore
public final com.prilavia.io.IOBuffer getSerializedBuffer() {
    return _serializedBuffer;
}
@com.fasterxml.jackson.annotation.JsonIgnore
public final int getSerializedBufferCapacity() {
    return hasSerializedBuffer() ? _serializedBuffer.getCapacity() : 0;
}
// Set by Serializer.done() when a write bound to this entity finishes.
final void setSerializedBufferLength(int val) {
    _serializedBufferLength = val;
}
@com.fasterxml.jackson.annotation.JsonIgnore
public final int getSerializedBufferLength() {
    return _serializedBufferLength;
}
// Reuses one Serializer per entity, sized to at least length bytes and bound to the buffer start
// with nothing written. With auto-resize the entity becomes the sizer, so writes past the end grow
// the buffer through ensureCapacity below.
public final Serializer serializer(int length, boolean autoResizeTargetBuffer) {
    if (_serializer == null) {
        _serializer = Serializer.create();
    }
    serializedBuffer(length);
    _serializer.setSizer(autoResizeTargetBuffer ? this : null);
    return _serializer.init(this);
}
public final Serializer serializer(int minimumLength) {
    return serializer(minimumLength, true);
}
// The default starting size is 1024 bytes, with auto-resize on.
public final Serializer serializer() {
    return serializer(1024, true);

}
// Sizer callback. Within the buffer's current length nothing changes. Within capacity the length
// grows to exactly what is asked; beyond capacity it at least doubles. A 1024-byte buffer asked
// for 1030 grows to max(1030, 2048) = 2048. The new native address is returned, and the serializer
// adopts it.
@Override
public final long ensureCapacity(long addr, int capacity) {
    if (capacity <= _serializedBuffer.getLength()) {
        return addr;
    }
    else {
        int newLength;
        if (capacity <= _serializedBuffer.getCapacity()) {
            newLength = capacity;
        }
        else {
            newLength = Math.max(capacity, _serializedBuffer.getCapacity() * 2);
        }
        return (_serializedBuffer = com.prilavia.io.IOBuffer.ensureCapacity(_serializedBuffer, newLength, true)).getNativeAddress();
    }
}
// Reuses one Deserializer per entity, covering the buffer from 0 to the serialized length.
// createBuffer allows a zero-length buffer to be made so that an empty entity reads as having no
// fields instead of throwing.
public final Deserializer deserializer(boolean createBuffer) {
    if(!hasSerializedBuffer() && createBuffer) {
        serializedBuffer(0);
    }
    if(!hasSerializedBuffer()) {
        throw new IllegalStateException("no backing serialized buffer");
    }
    if (_deserializer == null) {
        _deserializer = Deserializer.create();
    }
    return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
}
public final Deserializer deserializer() {
    return deserializer(false);
}
// A Pojo that exists but is uninitialized does not count, because its fields have not been decoded
// yet.
public final boolean hasPojo() { return _pojo != null && _pojo.isInitialized(); }
public final boolean hasDirtyPojo() { return hasPojo() && _pojo.isDirty(); }
// Creates the Pojo on first use and decodes the buffer into it when one exists, clearing the dirty
// mark because it matches the bytes. With no buffer the empty Pojo is simply marked initialized.
// The entity's read-only state is copied across.
public final Pojo pojo(boolean onlyPojos) {
    if (_pojo == null) {
        if (_storagePolicy != com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.SerializedAndPojo) {
            // Unless both forms are kept, the entity is recorded as dirty when its Pojo is first
            // created.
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
    if (!_pojo.isInitialized()) {
        if (hasSerializedBuffer()) {
            _pojo.deserialize(deserializer());
            _pojo.clearDirty();
        }
        else {
            _pojo.setInitialized();
        }
        if (super.readOnly) {
            _pojo.setAsReadOnly();
        }
    }
    if (onlyPojos) {
        // Under OnlyPojo handling, the bytes are dropped right after the Pojo is filled, so the
        // Pojo becomes the sole copy until the next sync.
        conserveMemory(com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo);
    }
    return _pojo;
}
// OnlyPojo and SerializedOrPojo ask for the Pojo-only path. Since every public field accessor
// calls this, even a read under those policies can release the serialized buffer.
public final Pojo pojo() {
    return pojo(_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo || _storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.SerializedOrPojo);
}
// Releases the buffer and resets its length to zero, reporting its capacity as disposed.
public final void disposeSerializedBuffer() {
    if (hasSerializedBuffer()) {
        final int capacity = _serializedBuffer.getCapacity();
        _serializedBuffer.dispose();

            _memstats.onEntityDataDisposed(UpdateAnalyticsRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, capacity, true);
        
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
// With sync, pending Pojo edits are first encoded into the buffer so they survive the Pojo's
// return to the pool.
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
// Drops whichever representations the given policy says need not be kept; SerializedAndPojo keeps
// everything.
private final void conserveMemory(com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy policy) {
    switch(policy) {
    // sync runs first so Pojo edits reach the bytes before the Pojo is released.
    case OnlySerialized:
        sync();
        disposeSerializer();
        disposeDeserializer();
        disposePojo(false);
        break;
    // The Pojo is filled before the buffer goes; pojo(false) is used so this does not call back
    // into conserveMemory. forceDirty makes the next sync rebuild the bytes from the Pojo.
    case OnlyPojo:
        disposeSerializer();
        disposeDeserializer();
        if (_pojo == null || !_pojo.isInitialized()) {
            pojo(false); 
        }
        disposeSerializedBuffer();
        _pojo.forceDirty();
        break;
    // Drops the bytes only when an initialized Pojo already holds the data.
    case SerializedOrPojo:
        disposeSerializer();
        disposeDeserializer();
        if (_pojo != null && _pojo.isInitialized()) {
            disposeSerializedBuffer();
            _pojo.forceDirty();
        }
        break;
    default:
        break;
    }
}
// With disposeMembers, the Pojo and buffer go back to their pools. Without it, both are kept for
// reuse: the Pojo is reset to uninitialized and the buffer's length is set to zero. Either way the
// entity is no longer read-only.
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
// Defaults: members are disposed only when conserving memory, and storage is freed per the tuning
// setting.
public final void clear() {
    clear(_conserveMemory, _freeBackingStorageOnClear);
}
// Beyond clear, disposing members also returns the serializer and deserializer to their pools.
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
// Writes this entity through MessageFactory's shared mapper and decodes the bytes as UTF-8.
// Checked exceptions are wrapped in RuntimeException; runtime ones pass through unchanged.
public final String serializeToRawJson() {
    final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    try {
        com.prilavia.docchat.api.messages.MessageFactory.mapper.writeValue(baos,  this);
        return new String(baos.toByteArray(), "utf-8");
    } catch (Exception e) {
        if(e instanceof RuntimeException) {
            throw(RuntimeException)e;
        }
        else {
            throw new RuntimeException(e);
        }
    }
}
// Syncs first, then appends this entity's encoded bytes to the caller's serializer and returns how
// many were added.
public final int serializeTo(Serializer serializer) {
    sync();
    if (hasSerializedBuffer()) {
        serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
    }
    return _serializedBufferLength;
}
// Jackson updates this entity in place through its annotated setters, each going through the Pojo.
// Under OnlyPojo the Pojo is then made the sole representation.
public final UpdateAnalyticsRequest deserializeFromRawJson(String json) {
    try {
        com.prilavia.docchat.api.messages.MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
        if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }
    catch (Exception e) {
        throw new RuntimeException(e);
    }
}
// Discards the Pojo's decoded state, then copies the deserializer's whole window into this
// entity's own buffer, sized to that length.
public final UpdateAnalyticsRequest deserializeFrom(Deserializer deserializer) {
    if (!deserializer.isInitialized()) {
        throw new IllegalArgumentException ("can only deserialize from an initialized deserializer");
    }
    
    if (_pojo != null) {
        _pojo.reset();
    }
    _serializedBufferLength = 0;

    if (deserializer != null) {
        deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
    }
    
    if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) {
        pojo(true);
    }
    return this;
}
// Syncs the source first so its pending Pojo edits are included in the bytes copied.
public final UpdateAnalyticsRequest deserializeFrom(UpdateAnalyticsRequest val) {
    val.sync();
    return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
}
// Adopts buffer without copying; the previous buffer is disposed first. From then on this entity
// owns buffer, and disposeSerializedBuffer will dispose it.
public final UpdateAnalyticsRequest wrap(com.prilavia.io.IOBuffer buffer, int len) {
    if (_pojo != null) {
        _pojo.reset();
    }
    disposeSerializedBuffer();
    _serializedBuffer = buffer;
    _serializedBufferLength = len;
    if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) {
        pojo(true);
    }
    return this;
}
// Clears the copy, syncs this entity and copies its bytes, so the copy holds a fresh encoding
// rather than a shared Pojo. Copyable base-node fields are copied afterwards.
@Override
public final void copyInto(UpdateAnalyticsRequest copy) {
    copy.clear();

    sync();
    
    if (hasSerializedBuffer()) {
        copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
    }

    copyCopyableFieldsToCopy(copy);
    if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) {
        pojo(true);
    }
}
// With a dirty Pojo, the bytes are rewritten in a buffer sized exactly to the Pojo's length total,
// with auto-resize off; the new length is stored and the Pojo marked clean. Otherwise it only
// makes sure a buffer exists, so every export path has one to read.
public final void sync() {
    if (hasDirtyPojo()) {
        _serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
        _pojo.clearDirty();
    }
    else {
        if (!hasSerializedBuffer()) {
            serializedBuffer(0);
        }
    }
}
// The array is sized to the synced length, so the later copy always fits.
public final byte[] serializeToByteArray() {
    sync();   
    final byte[] array = new byte[_serializedBufferLength];
    serializeTo(array, 0);
    return array;
 }
// Throws when the array lacks room from offset for the full encoding; nothing is written in that
// case.
public final int serializeTo(byte[] array, int offset) {
    sync();    
    if (_serializedBufferLength > (array.length - offset)) {
        throw new IllegalArgumentException("array too small");
    }
    if (hasSerializedBuffer()) {
        _serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
    }
    return _serializedBufferLength;
 }
public final java.nio.ByteBuffer serializeToByteBuffer() {
    sync();
    final java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(_serializedBufferLength);
    serializeTo(buffer);
    return buffer;
 }
// Checks room between position and capacity, then sets the limit to position plus the encoded
// length.
public final int serializeTo(java.nio.ByteBuffer buffer) {
    sync();
    if (_serializedBufferLength > (buffer.capacity() - buffer.position())) {
        throw new IllegalArgumentException("buffer too small");
    }
    buffer.limit(buffer.position() + _serializedBufferLength);
    if (hasSerializedBuffer()) {
        _serializedBuffer.getTo(0, buffer, _serializedBufferLength);
    }
    return _serializedBufferLength;
 }
public final com.prilavia.io.IOBuffer serializeToIOBuffer(boolean useNative) {
    sync();
    final com.prilavia.io.IOBuffer buffer = com.prilavia.io.IOBuffer.create(_serializedBufferLength);
    serializeTo(buffer, 0);
    return buffer;
 }
public final int serializeTo(com.prilavia.io.IOBuffer buffer, int offset){
    sync();
    if (_serializedBufferLength > (buffer.getLength() - offset)) {
        throw new IllegalArgumentException("buffer too small");
    }
    if (hasSerializedBuffer()) {
        _serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
    }
    return _serializedBufferLength;
 }
// Sets the elastic buffer's length to cover offset plus the encoding first, so the bounds check in
// the IOBuffer overload passes.
public final int serializeTo (com.prilavia.io.IOElasticBuffer buffer, int offset) {
    sync();
    buffer.setLength(offset + _serializedBufferLength);
    return serializeTo(buffer.getBackingBufferUnsafe(),
                       buffer.getOffset() + offset);
}
// Builds a packet and puts the encoded bytes into its body.
public final com.prilavia.pkt.PktPacket serializeToPacket() {
    final com.prilavia.pkt.PktPacket packet = com.prilavia.pkt.PktFactory.getInstance().createPacket(257);
    serializeTo(packet);
    return packet;
}
public final int serializeTo(com.prilavia.pkt.PktPacket packet) {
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
public final String serializeToJson(){
    return serializeToRawJson();
 }
@Override
public final UpdateAnalyticsRequest deserializeFromByteArray(byte[] array) { 
    return deserializeFrom(array, 0, array.length); 
}
// Discards the Pojo's decoded state and copies len bytes from offset into this entity's buffer. A
// null array leaves the length at zero and copies nothing.
@Override
public final UpdateAnalyticsRequest deserializeFrom(byte[] array, int offset, int len) {
    if (_pojo != null) {
        _pojo.reset();
    }
    _serializedBufferLength = array != null ? len : 0;

    if (array != null) {
        serializedBuffer(len).putFrom(0, array, offset, len);
    }

    if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) {
        pojo(true);
    }
    return this;
}
@Override
public final UpdateAnalyticsRequest deserializeFromByteBuffer(java.nio.ByteBuffer buffer) {
    return deserializeFrom(buffer);
}
@Override
public final UpdateAnalyticsRequest deserializeFrom(java.nio.ByteBuffer buffer) {
    if (_pojo != null) {
        _pojo.reset();
    }
    _serializedBufferLength = buffer != null ? buffer.remaining() : 0;

    if (buffer != null) {
        serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength);
    }

    if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) {
        pojo(true);
    }
    return this;
}
@Override
public final UpdateAnalyticsRequest deserializeFrom(com.prilavia.io.IOBuffer buffer, int offset, int len) {
    if (_pojo != null) {
        _pojo.reset();
    }
    _serializedBufferLength = buffer != null ? len : 0;

    if (buffer != null) {
        serializedBuffer(len).putFrom(0, buffer, offset, len);
    }

    if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) {
        pojo(true);
    }
    return this;
}
@Override
public final UpdateAnalyticsRequest deserializeFrom(com.prilavia.io.IOElasticBuffer buffer, int offset, int len) {
    return deserializeFrom(buffer.getBackingBufferUnsafe(),
                           buffer.getOffset() + offset,
                           len);
}
@Override
public final UpdateAnalyticsRequest deserializeFromPacket(com.prilavia.pkt.PktPacket packet) {
    return deserializeFrom(packet);
}
// The packet is disposed in finally, so it is released even when decoding fails; any exception is
// wrapped.
@Override
public final UpdateAnalyticsRequest deserializeFrom(com.prilavia.pkt.PktPacket packet) {
    try {
        final com.prilavia.io.IOElasticBuffer buffer = packet.getBody().getBuffer();
        return deserializeFrom(buffer, 0, buffer.getLength());
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
    finally {
        packet.dispose();
    }
}
// Copies len bytes from the native address; unlike the array and buffer overloads there is no null
// case.
@Override
public final UpdateAnalyticsRequest deserializeFrom(long addr, int offset, int len) {
    if (_pojo != null) {
        _pojo.reset();
    }
    _serializedBufferLength = len;
    serializedBuffer(len).putFrom(0, addr, offset, len);
    if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) {
        pojo(true);
    }
    return this;
}
@Override
public final UpdateAnalyticsRequest deserializeFromJson(String json) {
    deserializeFromRawJson(json);
    return this;
}
protected final boolean isPooled() {
    return false;
}
public final UpdateAnalyticsRequest copy() {
    final UpdateAnalyticsRequest copy = create();
    copyInto(copy);
    return copy;
}
public boolean needsSync ( ) { return false; }
// A name counts when it is one of the reflector keys or when reflection finds a matching property
// path on message.
public final boolean fieldExists(Object message, String name) {
    if (name == null) {
        throw new IllegalArgumentException("name cannot be null");
    }
    return _fieldReflectors.containsKey(name)
           || com.prilavia.util.UtlReflection.hasPath(message, name);
}
// Known reflector names are reflectable. Other names are judged by the unwrapped return type:
// arrays and unresolvable paths are not, while enums, primitives, Date, Currency, String and
// XString types are.
public final boolean isFieldReflectable(Object message, String name) {
    if (name == null) {
        throw new IllegalArgumentException("name cannot be null");
    }
    else if (_fieldReflectors.containsKey(name)) {
        return true;
    }
    else {
        final Class<?> c = com.prilavia.util.UtlReflection.getUnwrappedReturnType(message.getClass(), name);
        if (c == null || c.isArray()) {
            return false;
        } else if(c.isEnum() || c.isPrimitive()) {
            return true;
        } else if(c==Date.class || c==Currency.class
                   || c==String.class || com.prilavia.lang.XString.class.isAssignableFrom(c)) {
            return true;
        }
        return false;
    }
}
public final String getFieldValueAsString(Object message, String name) {
    if (name == null) {
        throw new IllegalArgumentException("name cannot be null");
    }
    return getFieldValueAsString(message, name.split("\\."));
}
// Dotted paths are resolved by reflection starting from this entity; a single name goes through
// its reflector. An unknown name or an absent value yields null.
public final String getFieldValueAsString(Object message, String[] pathComponents) {
    if(pathComponents == null || pathComponents.length == 0){
        throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
    }
    if(pathComponents.length != 1) {
        final Object object = com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
        return object == null ? null : String.valueOf(object);
    } else {
        final com.prilavia.rog.IRogFieldReflector<UpdateAnalyticsRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if(reflector != null) {
            final Object val = reflector.getValue(this);
            return val != null ? val.toString() : null;
        } else {
            return null;
        }
    }
}
public final com.prilavia.lang.XString getFieldValueAsRawString(Object message, String name) {
    if (name == null) {
        throw new IllegalArgumentException("name cannot be null");
    }
    return getFieldValueAsRawString(message, name.split("\\."));
}
// Same resolution as getFieldValueAsString, but the text is wrapped in a new XString.
public final com.prilavia.lang.XString getFieldValueAsRawString(Object message, String[] pathComponents) {
    if(pathComponents == null || pathComponents.length == 0){
        throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
    }
    if(pathComponents.length != 1) {
        final Object object = com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
        return object == null ? null : com.prilavia.lang.XString.create(object.toString());
    } else {
        final com.prilavia.rog.IRogFieldReflector<UpdateAnalyticsRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if(reflector != null) {
            final Object val = reflector.getValue(this);
            return val != null ? com.prilavia.lang.XString.create(val.toString()) : null;
        } else {
            return null;
        }
    }
}
public final boolean appendFieldValueTo(Object message, String name, com.prilavia.lang.XString target) {
    if (name == null) {
        throw new IllegalArgumentException("name cannot be null");
    }
    return appendFieldValueTo(message, name.split("\\."), target);
}
// Appends the resolved value to target and reports whether anything was appended; an unknown
// single name returns false.
public final boolean appendFieldValueTo(Object node, String[] pathComponents, com.prilavia.lang.XString target) {
    if(pathComponents == null || pathComponents.length == 0){
        throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
    }
    if(pathComponents.length != 1) {
        final Object object = com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
        if (object == null) {
            return false;
        }
        target.append(object.toString());
        return true;
    } else {
        final com.prilavia.rog.IRogFieldReflector<UpdateAnalyticsRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null) {
            return reflector.appendValueTo(this, target);
        }
    }
    return false;
}
public final com.prilavia.ods.IStoreObject.EncodingType getContentEncodingType() {
    return com.prilavia.ods.IStoreObject.EncodingType.Quark;
}
public final com.prilavia.pkt.PktPacket serialize(){
    return serializeToPacket();
}
@Override
public final UpdateAnalyticsRequest deserialize(com.prilavia.pkt.PktPacket packet) { 
    return deserializeFromPacket(packet); 
}
public final com.prilavia.ods.IStoreObject setFieldValue(int id, Object o) {
    return this;
}
// Absent numeric fields are visited as 0, while an absent conversationId is visited as null.
protected final void visitFields(com.prilavia.rog.impl.RogGraphVisitor visitor) {
    visitField(visitor, "toolUseCount", getToolUseCount());
    visitField(visitor, "durationMs", getDurationMs());
    visitField(visitor, "conversationId", getConversationId());
}

// Propagates read-only to the Pojo, so its setters throw as well.
public final void setAsReadOnly() {
    super.setAsReadOnly();
    if (_pojo != null) {
        _pojo.setAsReadOnly();
    }
}
// SerializedAndPojo is mapped to OnlySerialized here, which syncs and releases the Pojo; other
// policies are applied as they stand.
public final void saveMemory() {
    conserveMemory((_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.SerializedAndPojo ? com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlySerialized : _storagePolicy));
}
// Returns the count from the base dispose. A negative count on a pooled entity means it was
// disposed twice, so it throws. At zero the entity is optionally cleared with storage freed and
// returned to its pool; entities without a pool are only cleared.
public int dispose(boolean freeBackingStorage) {
    final int count = super.dispose();
    if (count < 0 && _pool != null) {
        throw new IllegalStateException("attempt to dispose an already disposed entity");
    }
    else if (count == 0) {
        if (freeBackingStorage) {
            clear(_conserveMemory, true);
        }
        if (_pool != null) {
            _pool.put(this);
            _memstats.onEntityDisposed(UpdateAnalyticsRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
        }
    }
    return count;
}
public int dispose() {
    return dispose(false);
}
// Records the entity as allocated again after the base class revives it under id.
public void undispose(com.eaio.uuid.UUID id) {
    super.undispose(id);
    _memstats.onEntityAllocated(UpdateAnalyticsRequest.class, com.prilavia.memory.MemoryStats.EntityType.Message, true);
}
private Serializer _serializer;
private Deserializer _deserializer;
private Pojo _pojo;

private com.prilavia.util.UtlPool<UpdateAnalyticsRequest> _pool;
private com.prilavia.io.IOBuffer _serializedBuffer;
private int _serializedBufferLength;
// Wire id used in this field's tag; durationMs uses 3 and conversationId 1.
public static final int getToolUseCountFieldId () { 
    return 2; 
}

// Every field setter goes through pojo(), so it may decode the buffer first and, depending on the
// policy, release it.
@com.fasterxml.jackson.annotation.JsonProperty("toolUseCount")
public final void setToolUseCount(int val) {
         pojo().setToolUseCount(val);
}
@com.fasterxml.jackson.annotation.JsonIgnore
public final void setToolUseCountAsObject(java.lang.Integer val) {
    if (val == null) {
        clearToolUseCount();
    }
    else {
        setToolUseCount(val);
    }
}
@com.fasterxml.jackson.annotation.JsonIgnore
public final int getToolUseCount() {
    return pojo().getToolUseCount();
}
// Jackson uses this getter, and NON_NULL drops the property from JSON when the field is absent.
@com.fasterxml.jackson.annotation.JsonProperty("toolUseCount")
@com.fasterxml.jackson.annotation.JsonInclude(value=com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
public final java.lang.Integer getToolUseCountAsObject() {
    if (!hasToolUseCount()) {
        return null;
    }
    return getToolUseCount();
}
public final boolean hasToolUseCount() {
    return pojo().hasToolUseCount();

}
public final void clearToolUseCount() {
        pojo().clearToolUseCount();
}
public static final int getDurationMsFieldId () { 
    return 3; 
}

@com.fasterxml.jackson.annotation.JsonProperty("durationMs")
public final void setDurationMs(long val) {
         pojo().setDurationMs(val);
}
@com.fasterxml.jackson.annotation.JsonIgnore
public final void setDurationMsAsObject(java.lang.Long val) {
    if (val == null) {
        clearDurationMs();
    }
    else {
        setDurationMs(val);
    }
}
@com.fasterxml.jackson.annotation.JsonIgnore
public final long getDurationMs() {
    return pojo().getDurationMs();
}
// Same absent-to-null rule as getToolUseCountAsObject, so JSON leaves out an absent durationMs.
@com.fasterxml.jackson.annotation.JsonProperty("durationMs")
@com.fasterxml.jackson.annotation.JsonInclude(value=com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
public final java.lang.Long getDurationMsAsObject() {
    if (!hasDurationMs()) {
        return null;
    }
    return getDurationMs();
}
public final boolean hasDurationMs() {
    return pojo().hasDurationMs();

}
public final void clearDurationMs() {
        pojo().clearDurationMs();
}
public static final int getConversationIdFieldId () { 
    return 1; 
}

@com.fasterxml.jackson.annotation.JsonProperty("conversationId")
public final void setConversationId(java.lang.String val) {
    pojo().setConversationIdFrom(val);
}
// Returns a new java String from the stored id, or null when the field is absent.
@com.fasterxml.jackson.annotation.JsonProperty("conversationId")
@com.fasterxml.jackson.annotation.JsonInclude(value=com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
public final java.lang.String getConversationId(){
        if (!hasConversationId()) {
            return null;
        }
    return pojo()._usrConversationId.getAsString();
}
// A null or valueless XString clears the field. Mutable values are rejected, so only immutable
// XStrings are passed to the Pojo.
@com.fasterxml.jackson.annotation.JsonIgnore
public final void lendConversationId(com.prilavia.lang.XString val) {
    if (val == null || !val.hasValue() || val.isNull()) {
        setConversationId((java.lang.String)null);
    }
    else if (!val.isImmutable()) {
            throw new IllegalArgumentException("value is mutable");
    }
    else {
        pojo().setConversationIdFrom(val);
    }
}
@com.fasterxml.jackson.annotation.JsonIgnore
public final void setConversationIdFrom(long val) { 
        pojo().setConversationIdFrom(val);
}
// Creates the target through factory.create(false), then fills it from the stored id or leaves it
// cleared when the field is absent.
@com.fasterxml.jackson.annotation.JsonIgnore
public final <T extends com.prilavia.lang.XString> T getConversationIdTo(com.prilavia.lang.IXStringFactory<T> factory) {
    final T to = factory.create(false);
    pojo().getConversationIdTo(to);
    return to;
}
@com.fasterxml.jackson.annotation.JsonIgnore
public final void setConversationIdFrom(com.prilavia.lang.XString val) {
    pojo().setConversationIdFrom(val);
}

@com.fasterxml.jackson.annotation.JsonIgnore
public final void getConversationIdTo(com.prilavia.lang.XString val) {
    pojo().getConversationIdTo(val);
}
// Hands out the Pojo's own XString, so later sets change what the caller holds.
@com.fasterxml.jackson.annotation.JsonIgnore
public final com.prilavia.lang.XString getConversationIdUnsafe(){
    return pojo().getConversationId();
}
public final boolean hasConversationId() {
    return pojo().hasConversationId();

}
public final void clearConversationId() {
    pojo().clearConversationId();
}
public static final<T> com.prilavia.rog.IRogFieldReflector<UpdateAnalyticsRequest, T> getFieldReflector(String name) {
    if (name == null) {
        throw new IllegalArgumentException("name cannot be null");
    }
    return getFieldReflector(name.split("\\."));
}
// Only single names are supported; a dotted path throws instead of returning null. The unchecked
// cast trusts the caller's T to match the field's type.
@SuppressWarnings("unchecked")
public static final<T> com.prilavia.rog.IRogFieldReflector<UpdateAnalyticsRequest, T> getFieldReflector(String[] pathComponents) {
    if(pathComponents == null || pathComponents.length == 0){
        throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
    }
    if(pathComponents.length != 1) {
        throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
    }
    return (com.prilavia.rog.IRogFieldReflector<UpdateAnalyticsRequest, T>) _fieldReflectors.get(pathComponents[0]);
}
// Looks the name up as given, with no dot splitting, and returns the boxed value or null when the
// name is unknown or the field absent.
public final Object getQueryFieldValue(String name) {
    if (name == null) {
        throw new IllegalArgumentException("name cannot be null");
    }
    final com.prilavia.rog.IRogFieldReflector<UpdateAnalyticsRequest, ?> reflector = _fieldReflectors.get(name);
    return reflector != null ? reflector.getValue(this) : null;
}
// Pool checkout hook: it resets with the configured memory-conservation defaults.
public final UpdateAnalyticsRequest init() {
    reset();
    return this;
}
public final UpdateAnalyticsRequest setPool(com.prilavia.util.UtlPool<UpdateAnalyticsRequest> pool) {
    _pool = pool;
    return this;
}
public final com.prilavia.util.UtlPool<UpdateAnalyticsRequest> getPool() {
    return _pool;
}
// Uses a fresh mapper that only honours annotations, with getter, setter, field and creator
// detection off, so only the three annotated properties appear. Dates use yyyyMMdd-HH:mm:ss.SSS in
// GMT. Indentation comes from the nv.indent.json setting.
public final String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName) {
    final com.fasterxml.jackson.databind.ObjectMapper mapper = new com.fasterxml.jackson.databind.ObjectMapper();
    final boolean indent = com.prilavia.config.Config.getValue("nv.indent.json", false);
    mapper.configure(com.fasterxml.jackson.databind.MapperFeature.USE_ANNOTATIONS, true)
          .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_GETTERS, false)
          .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_IS_GETTERS, false)
          .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_FIELDS, false)
          .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_SETTERS, false)
          .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_CREATORS, false)
          .configure(com.fasterxml.jackson.databind.MapperFeature.USE_GETTERS_AS_SETTERS, true)
          .configure(com.fasterxml.jackson.databind.SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
          .configure(com.fasterxml.jackson.databind.SerializationFeature.INDENT_OUTPUT, indent);
    final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    mapper.setDateFormat(dateFormat);
    final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    try {
        // With metadata the payload is wrapped as {"metadata": <metadata JSON>, "data":
        // <payload>}, using the given names when they are not null; the closing brace is written
        // after the payload.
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
            throw (RuntimeException) e;
        }
        else {
            throw new RuntimeException(e);
        }
    }
}
public final String toJsonString(){
    return toJsonString(false, null, null);
}
// Appends only present fields after the base text, comma-separated inside braces; with
// toolUseCount 3 and conversationId "abc" the tail reads " {ToolUseCount=3,ConversationId=abc}".
public final java.lang.String toString() {
   final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
   dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

    final java.lang.StringBuilder builder = new java.lang.StringBuilder();
        builder.append(super.toString());
        builder.append(" {");
        int c = 0;
        if (hasToolUseCount()) {
            builder.append(0 == c ++ ? "" : ",").append("ToolUseCount").append("=").append(getToolUseCount());
        }
        if (hasDurationMs()) {
            builder.append(0 == c ++ ? "" : ",").append("DurationMs").append("=").append(getDurationMs());
        }
        if (hasConversationId()) {
            builder.append(0 == c ++ ? "" : ",").append("ConversationId").append("=").append(getConversationId());
        }
        builder.append("}");
    return builder.toString();
 }
// Shared zero-length array, so callers don't need to allocate an empty result.
public final static UpdateAnalyticsRequest[] EMPTY_ARRAY = new UpdateAnalyticsRequest[0];
}
