/*
 * Holds a message with no data fields in two forms: a serialized byte buffer and a Pojo object,
 * with the class-wide storage policy deciding which forms are kept. The pojo is filled from the
 * buffer on first request. Each serialize call first runs sync, which writes a dirty pojo back
 * into the buffer. Each deserialize call copies bytes into the entity's own buffer and resets any
 * pojo so it is rebuilt from those bytes. Four static pools recycle entities, pojos, serializers
 * and deserializers, and each create, dispose or eviction is reported to MemoryStats. Field
 * reflection goes through an empty reflector map plus UtlReflection, and JSON output goes through
 * Jackson.
 */
package com.prilavia.docchat.api.messages;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.annotation.JsonIgnore;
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
import com.prilavia.lang.XString;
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

@SuppressWarnings({"all"})
@AdmGenerated(
    buildInfo="nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)",
    date="5/10/26, 11:40 AM",
    admVersion="nvx-rumi-adm v4.0 (build 629)",
    compatLevel="5.0.0",
    encoding="quark"
)
@AdmFactoryInfo(vfid=-3, factoryClass=MessageFactory.class, typeId=1, ofid=-3)
@JsonPropertyOrder({})
public final class PingRequest 
    extends com.prilavia.rog.impl.RogNode
    implements IPingRequest, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<PingRequest>, AdmRuntime.BufferSizer
{
    // Argument object handed to the entity pool's factory. It carries the id for a new entity and
    // lets the caller see afterwards whether createItem actually ran.
    static final class PingRequestPoolFactoryItemCreateArgument
    {
        UUID id;
        boolean wasCreated;
        /**
         * Resets wasCreated to false, so a reused argument object reports only on the next pool
         * lookup.
         */
        PingRequestPoolFactoryItemCreateArgument init(UUID id) {
            this.id = id;
            this.wasCreated = false;
            return this;
        }
    }

    private final static class PingRequestPoolFactory implements UtlPool.Factory<PingRequest>
    {
        @Override
        public final PingRequest createItem(Object initArg) {
            // The pool's init argument must be a PingRequestPoolFactoryItemCreateArgument; any
            // other object fails this cast with a ClassCastException.
            PingRequestPoolFactoryItemCreateArgument arg = (PingRequestPoolFactoryItemCreateArgument)initArg;
            // Marks that a new entity was built rather than reused, so whoever passed the argument
            // can tell the two cases apart.
            arg.wasCreated = true;
            return new PingRequest(arg.id);
        }

        @Override
        public final PingRequest[] createItemArray(int count) {
            return new PingRequest[count];
        }
    }

    private final static class PingRequestPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<PingRequest>
    {
        @Override
        public final void process(PingRequest evictedItem) {
            // clear(false, true) resets any pojo, zeroes the serialized length and lifts
            // read-only, but leaves the buffer object attached. The leak is then counted.
            evictedItem.clear(false, true);
            _memstats.onEntityLeaked(PingRequest.class, MemoryStats.EntityType.Message);
        }
    }

    private final static class PingRequestPojoPoolFactory implements UtlPool.Factory<Pojo>
    {
        @Override
        public final Pojo createItem(Object initArg) {
            return new Pojo();
        }

        @Override
        public final Pojo[] createItemArray(int count) {
            return new Pojo[count];
        }
    }

    private final static class PingRequestPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo>
    {
        @Override
        public final void process(Pojo evictedItem) {
            // Wipes the pojo's bitmask and length before the leak is counted.
            evictedItem.clear(true);
            _memstats.onEntityPojoLeaked(PingRequest.class, MemoryStats.EntityType.Message);
        }
    }

    private final static class PingRequestSerializerPoolFactory implements UtlPool.Factory<Serializer>
    {
        @Override
        public final Serializer createItem(Object initArg) {
            return new Serializer();
        }

        @Override
        public final Serializer[] createItemArray(int count) {
            return new Serializer[count];
        }
    }

    private final static class PingRequestSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer>
    {
        @Override
        public final void process(Serializer evictedItem) {
            // Only records the leak; a serializer keeps no content that needs resetting, because
            // init sets its pointer and length again on the next use.
            _memstats.onEntitySerializerLeaked(PingRequest.class, MemoryStats.EntityType.Message);
        }
    }

    private final static class PingRequestDeserializerPoolFactory implements UtlPool.Factory<Deserializer>
    {
        @Override
        public final Deserializer createItem(Object initArg) {
            return new Deserializer();
        }

        @Override
        public final Deserializer[] createItemArray(int count) {
            return new Deserializer[count];
        }
    }

    private final static class PingRequestDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer>
    {
        @Override
        public final void process(Deserializer evictedItem) {
            _memstats.onEntityDeserializerLeaked(PingRequest.class, MemoryStats.EntityType.Message);
        }
    }

    // Appends raw bytes into native memory starting at _addr, with _len as the current write
    // offset. When a sizer is attached, it grows the target before each append.
    public final static class Serializer implements IQuarkChildSerializationCompletionCallback, UtlPool.Item<Serializer>, AdmRuntime.BufferSizer
    {
        private PingRequest _entity;
        /**
         * Offset of a 4-byte length slot that childSerializeComplete fills in; -1 means no child
         * serialization is in progress.
         */
        private int _mark;
        private int _len;
        /**
         * Native address of the target memory; 0 means uninitialized, which is the test that
         * isInitialized and each copy method rely on.
         */
        private long _addr;
        /**
         * When non-null, putFrom asks this sizer for room first. The sizer may move the memory, so
         * the address it returns replaces _addr.
         */
        private AdmRuntime.BufferSizer _sizer;

        // Pool related
        private static final byte FLG_CREATED = ((byte) 0x01);
        /**
         * FLG_CREATED is set by the constructor and cleared by dispose. FLG_POOLED is set on
         * return to the pool and cleared by create. FLG_PRIVATE suppresses the allocation and
         * disposal statistics.
         */
        private static final byte FLG_POOLED  = ((byte) 0x02);
        private static final byte FLG_PRIVATE = ((byte) 0x04);
        private UtlPool<Serializer> _pool;
        private byte _flags;

        /**
         * Setting the created flag lets the first create() report a fresh allocation; the third
         * memstats argument is then false.
         */
        Serializer() {
            setCreated();
        }

        /**
         * Takes a serializer from the shared pool; the factory ignores the null argument. A
         * serializer that was disposed and fetched again has FLG_CREATED cleared, so its
         * allocation is reported with the reuse flag true. Private callers skip that report, and
         * dispose later skips the matching disposal report.
         */
        public static final Serializer create(boolean isPrivate) {
            Serializer serializer = _entitySerializerPool.get(null);
            if (isPrivate) {
                serializer.setPrivate();
            } else {
                serializer.clearPrivate();
                _memstats.onEntitySerializerAllocated(PingRequest.class, MemoryStats.EntityType.Message, (!serializer.isCreated()));
            }
            return serializer.clearPooled();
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
         * Grows the target only when a sizer is attached; without one the caller must already have
         * room for sz bytes.
         */
        private final void ensureCapacity(int sz)
        {
            if (_sizer != null) {
                _addr = _sizer.ensureCapacity(_addr, sz);
            }
        }

        /**
         * Detaches from any entity, so done() will not publish a length. len becomes the write
         * offset, so the bytes before it are kept and later puts append after them.
         */
        public final Serializer init(long pointer, int len) {
            _entity = null;
            _addr = pointer;
            _mark = -1;
            _len = len;
            return this;
        }

        public final Serializer init(IOBuffer buffer, int len) {
            return init(buffer.getNativeAddress(), len);
        }

        /**
         * Starts writing at offset 0, so new content overwrites whatever the buffer already held.
         */
        public final Serializer init(IOBuffer buffer) {
            return init(buffer.getNativeAddress(), 0);
        }

        /**
         * Writes into the entity's own buffer from offset 0 and remembers the entity, so that
         * done() stores the final length back on it. The entity must already have a buffer;
         * serializer(...) allocates one before calling this.
         */
        final Serializer init(PingRequest entity) {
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

        public final boolean isInitialized() {
            return _addr != 0;
        }

        public final int getSerializedLength() {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            return _len;
        }

        public final void getTo(IOBuffer target, int offset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // Checks the room left after offset against _len: a target of length 50 with offset 40
            // leaves 10 bytes, so a 12-byte content is rejected.
            if ((target.getLength() - offset) < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }
            target.putFrom(offset, _addr, 0, _len);
        }

        /**
         * No bounds check is possible on a raw pointer, so the caller must guarantee _len bytes of
         * room at pointer plus offset.
         */
        public final int getTo(long pointer, int offset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            IOBuffer.copy(_addr, 0, pointer, offset, _len);
            return _len;
        }

        public final void putFrom(IOBuffer source, int offset, int length) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // Example: with _len 10 and length 6, the target is first grown to 16 bytes, the
            // source is copied to offset 10, and _len becomes 16.
            if (hasSizer()) {
                ensureCapacity(_len + length);
            }
            source.getTo(offset, _addr, _len, length);
            _len += length;
        }

        public final void putFrom(long pointer, int offset, int length) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (hasSizer()) {
                ensureCapacity(_len + length);
            }
            IOBuffer.copy(pointer, offset, _addr, _len, length);
            _len += length;
        }

        /**
         * Publishes the total length to the bound entity, if any, and ends any pending child mark.
         * The returned value is the number of bytes written from offset 0.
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
        public final Serializer setPool(UtlPool<Serializer> pool) {
            _pool = pool;
            return this;
        }

        public final UtlPool<Serializer> getPool() {
            return _pool;
        }

        final void dispose()
        {
            // Clearing FLG_CREATED makes the next create() report this object as reused. Without a
            // pool the object is simply dropped, with no disposal statistic.
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntitySerializerDisposed(PingRequest.class, MemoryStats.EntityType.Message, true);
                }
            }
        }

        /**
         * Stores in the slot at _mark the byte count between the old write offset and len, then
         * moves the write offset to len. Example: _mark 16, _len 20, len 50 writes 30 at offset 16
         * and sets _len to 50.
         */
        public final void childSerializeComplete(int len) {
            if (_mark < 0) {
                throw new IllegalStateException("child object serialization in not in progress");
            }
            IOBuffer.putInt(_addr, _mark, len - _len);
            _len = len;
            _mark = -1;
        }
        /**
         * Dereferences _sizer without a check, so it may only be used while a sizer is set. The
         * returned address is kept as the new write target.
         */
        @Override
        public final long ensureCapacity(long pointer, int sz) {
            return _addr = _sizer.ensureCapacity(pointer, sz);
        }
    }

    // Reads bytes from native memory in the range from _offset to _offset + _len, either copying
    // them out or walking them field by field.
    public final static class Deserializer implements UtlPool.Item<Deserializer>
    {
        /**
         * Declares no methods, because the message has no fields to deliver to a callback.
         */
        public static interface Callback
        {

        }

        public static abstract class AbstractCallbackImpl implements Callback
        {
        }

        private long _addr;
        private int _offset;
        private int _len;
        /**
         * Set by stop() and reset to false at the start of run(); the loop tests it before each
         * field.
         */
        private boolean _stopped;

        // Pool related
        private static final byte FLG_CREATED = ((byte) 0x01);
        private static final byte FLG_POOLED  = ((byte) 0x02);
        private static final byte FLG_PRIVATE = ((byte) 0x04);
        private UtlPool<Deserializer> _pool;
        private byte _flags;

        Deserializer() {
            setCreated();
        }

        public static final Deserializer create(boolean isPrivate) {
            Deserializer deserializer = _entityDeserializerPool.get(null);
            if (isPrivate) {
                deserializer.setPrivate();
            } else {
                deserializer.clearPrivate();
                _memstats.onEntityDeserializerAllocated(PingRequest.class, MemoryStats.EntityType.Message, (!deserializer.isCreated()));
            }
            return deserializer.clearPooled();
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
         * Only records the window; nothing is read until getTo or run is called.
         */
        public final Deserializer init(long pointer, int offset, int length) {
            _addr = pointer;
            _offset = offset;
            _len = length;
            return this;
        }

        public final Deserializer init(IOBuffer source, int offset, int length) {
            _addr = source.getNativeAddress();
            _offset = offset;
            _len = length;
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

        public final void getTo(IOBuffer target, int offset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if ((target.getLength() - offset) < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }
            // Copies from _offset rather than from 0, so only this window of the source reaches
            // the target.
            target.putFrom(offset, _addr, _offset, _len);
        }

        public final int getTo(long pointer, int offset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            IOBuffer.copy(_addr, _offset, pointer, offset, _len);
            return _len;
        }

        /**
         * Walks every field header in the window and skips its value, until the end of the window
         * or until stop() is called.
         */
        public final void run(Callback callback) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            long addr = _addr;
            // Holds the end offset, not a count: offset 8 with length 12 means fields are read
            // while _next is below 20.
            int remaining = _offset + _len;
            int _next = _offset;
            _stopped = false;
            // every field starts with a 2-byte header: field id in the upper bits, wire type in the lower bits
            while (!_stopped && _next < remaining) {
                // This message declares no fields, so every field read here is unknown and skipped.
                switch ((IOBuffer.getShort(addr, _next) & 0x0000FFFF) >>> 3) {
                    default:
                    {
                        // The low 3 bits give the value size. Type 0 is a 4-byte length followed
                        // by that many bytes; types 1 to 4 are fixed at 1, 2, 4 and 8 bytes.
                        // Example: a type-0 header with length 5 advances _next by 2 + 4 + 5 = 11.
                        switch (IOBuffer.getShort(addr, _next) & 0x00000007) {
                            case 0:
                                _next += 2 + 4 + IOBuffer.getInt(addr, _next + 2);
                                break;
                            case 1:
                                _next += 2 + 1;
                                break;
                            case 2:
                                _next += 2 + 2;
                                break;
                            case 3:
                                _next += 2 + 4;
                                break;
                            case 4:
                                _next += 2 + 8;
                                break;
                            // Wire types 5 to 7 have no known size, so the walk cannot continue;
                            // the error reports the field id taken from the upper 13 bits.
                            default: throw new IllegalStateException("corrupt field - #" + ((IOBuffer.getShort(addr, _next) & 0x0000FFFF) >>> 3));
                        }
                    }
                }
            }
        }

        /**
         * Takes effect only at the next loop test, so the field currently being skipped is
         * finished first.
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

        final void dispose()
        {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntityDeserializerDisposed(PingRequest.class, MemoryStats.EntityType.Message, true);
                }
            }
        }
    }

    // Object form of the message. With no data fields it holds only state: whether it is
    // initialized, read-only or dirty (out of step with the serialized buffer), plus pool flags.
    public final static class Pojo implements UtlPool.Item<Pojo>
    {
        // No fields, so no bit is ever set.
        private final long[] _fieldBitmask = new long[1];

        private final class DeserializationCallback implements Deserializer.Callback
        {

        }

        private final DeserializationCallback _deserializationCallback = new DeserializationCallback();

        private boolean _initialized;
        private boolean _readonly;
        private boolean _dirty;
        /**
         * Only clear assigns this, to 0, so sync requests a zero minimum capacity when it
         * re-serializes the pojo.
         */
        private int _serializedLength;

        // Pool related
        private static final byte FLG_CREATED   = ((byte) 0x01);
        private static final byte FLG_POOLED    = ((byte) 0x02);
        private static final byte FLG_PRIVATE   = ((byte) 0x04);
        /**
         * Set by PingRequest.pojo(true) and cleared by pojo(false), recording whether the entity
         * intends to keep only the pojo form.
         */
        private static final byte FLG_ONLY_POJOS = ((byte) 0x08);

        private UtlPool<Pojo> _pool;
        private byte _flags;

        Pojo() {
            setCreated();
        }

        /**
         * Same pool and statistics protocol as Serializer.create: private pojos skip the
         * allocation and disposal reports.
         */
        public static final Pojo create(boolean isPrivate) {
            Pojo pojo = _entityPojoPool.get(null);
            if (isPrivate) {
                pojo.setPrivate();
            } else {
                pojo.clearPrivate();
                _memstats.onEntityPojoAllocated(PingRequest.class, MemoryStats.EntityType.Message, (!pojo.isCreated()));
            }
            return pojo.clearPooled();
        }

        public static final Pojo create() {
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
         * Only clear lifts this flag again.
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

        public final int getSerializedLength() {
            int len = _serializedLength;
            return len;
        }
        /**
         * Read-only is lifted as well.
         */
        public final void clear(boolean freeBackingStorage) {
            _readonly = false;

            // Zeroes the only word of the bitmask, so no field counts as set after a clear.
            _fieldBitmask[0] = 0L;
            _serializedLength = 0;
            // Marking the pojo dirty makes the entity's next sync rewrite the buffer from this
            // now-empty pojo.
            _dirty = true;
        }

        public final void clear() {
            // The freeBackingStorage choice comes from the class-wide configured default.
            clear(_freeBackingStorageOnClear);
        }
        public final int serialize(Serializer target) {
            // The serializer must already point at memory, otherwise nothing could be written.
            if (!target.isInitialized()) {
                throw new IllegalArgumentException("serializer not initialized");
            }
            // No fields, so the pojo encodes to zero bytes.
            return target.done();
        }

        /**
         * Clears first, so the result reflects only the incoming bytes. Because clear leaves the
         * pojo dirty, PingRequest.pojo clears the dirty flag afterwards when the bytes came from
         * its own buffer.
         */
        public final void deserialize(Deserializer source) {
            if (!source.isInitialized()) {
                throw new IllegalArgumentException("deserializer not initialized");
            }
            clear();
            // The walk still validates wire types, so a corrupt header raises
            // IllegalStateException before the pojo is marked initialized.
            source.run(_deserializationCallback);
            _initialized = true;
        }

        /**
         * Unlike clear, this also drops the dirty and initialized flags, so the entity's next
         * pojo() call repopulates the pojo from its buffer instead of trusting it.
         */
        public final Pojo reset(boolean freeBackingStorage) {
            clear(freeBackingStorage);
            _dirty = false;
            _initialized = false;
            return this;
        }

        public final Pojo reset() {
            return reset(_conserveMemory);
        }

        @Override
        public final Pojo init() {
            // The pool item hook hands out a pojo reset to the uninitialized state.
            return reset();
        }

        @Override
        public final Pojo setPool(UtlPool<Pojo> pool) {
            _pool = pool;
            return this;
        }

        public final UtlPool<Pojo> getPool() {
            return _pool;
        }

        /* package */
        final void dispose()
        {
            // Same disposal protocol as Serializer.dispose: flags are updated before the pojo goes
            // back to its pool, and private pojos are not counted.
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntityPojoDisposed(PingRequest.class, MemoryStats.EntityType.Message, true);
                }
            }
        }
    }

    // Nothing in this class adds entries, so every lookup in it returns null. The reflection
    // methods then fall back to UtlReflection, or report the field as absent.
    private final static HashMap<String, IRogFieldReflector<PingRequest,?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<PingRequest,?>>(0);

    // Class-wide default for the freeMembers and freeBackingStorage arguments of clear and reset.
    private static final boolean _conserveMemory = com.prilavia.config.Config.conserveMemory();
    // A per-class configuration key overrides the global key, which in turn defaults to
    // _conserveMemory. _conserveMemory must therefore be declared, and so initialized, first.
    private static final boolean _freeBackingStorageOnClear = com.prilavia.config.Config.getValue("nv.tuning.memory." + PingRequest.class.getName() + ".freeBackingStorageOnClear", com.prilavia.config.Config.getValue("nv.tuning.memory.freeBackingStorageOnClear", (_conserveMemory)));
    // Chooses which forms an entity keeps: both, only serialized, only pojo, or
    // serialized-or-pojo. It drives pojo(), saveMemory and every deserialize path.
    private static final AdmRuntime.DataStoragePolicy _storagePolicy;
    private static final MemoryStats _memstats;
    private static final PingRequestPoolFactory _pingRequestFactory;
    private static final PingRequestPojoPoolFactory _pingRequestPojoFactory;
    private static final PingRequestSerializerPoolFactory _pingRequestSerializerFactory;
    private static final PingRequestDeserializerPoolFactory _pingRequestDeserializerFactory;
    /* package */ static final UtlPool<PingRequest> _entityPool;
    /* package */ static final UtlPool<Pojo> _entityPojoPool;
    /* package */ static final UtlPool<Serializer> _entitySerializerPool;
    /* package */ static final UtlPool<Deserializer> _entityDeserializerPool;
    public static final PingRequest[] EMPTY_ARRAY;

    static {
        // The storage policy is fixed once, when the class loads, for every entity of this type.
        _storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(PingRequest.class);
        _memstats = MemoryStats.getInstance();
        _pingRequestFactory = new PingRequestPoolFactory();
        _pingRequestPojoFactory = new PingRequestPojoPoolFactory();
        _pingRequestSerializerFactory = new PingRequestSerializerPoolFactory();
        _pingRequestDeserializerFactory = new PingRequestDeserializerPoolFactory();
        // Each pool is created threaded, with its parameters adjusted per class by AdmRuntime, and
        // with an eviction receiver that records leaks.
        _entityPool = UtlPool.create("quark.entity", "PingRequestQuarkEntity.3.1", _pingRequestFactory, AdmRuntime.configurePoolParams(PingRequest.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PingRequestPoolEvictedItemReceiver());
        _entityPojoPool = UtlPool.create("quark.entity.pojo", "PingRequestQuarkEntityPojo.3.1", _pingRequestPojoFactory, AdmRuntime.configurePoolParams(PingRequest.Pojo.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PingRequestPojoPoolEvictedItemReceiver());
        _entitySerializerPool = UtlPool.create("quark.entity.serializer", "PingRequestQuarkEntitySerializer.3.1", _pingRequestSerializerFactory, AdmRuntime.configurePoolParams(PingRequest.Serializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PingRequestSerializerPoolEvictedItemReceiver());
        _entityDeserializerPool = UtlPool.create("quark.entity.deserializer", "PingRequestQuarkEntityDeserializer.3.1", _pingRequestDeserializerFactory, AdmRuntime.configurePoolParams(PingRequest.Deserializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new PingRequestDeserializerPoolEvictedItemReceiver());
        // Shared zero-length array, so callers need not allocate an empty one each time.
        EMPTY_ARRAY = new PingRequest[0];
    }

    // Fields
    private UtlPool<PingRequest> _pool;
    // Owned by this entity: it is grown here, and it is disposed when freed or replaced by wrap.
    private IOBuffer _serializedBuffer;
    // Number of valid bytes in _serializedBuffer; this can be less than its capacity, and is 0
    // after a clear that keeps the buffer.
    private int _serializedBufferLength;
    // Created lazily and reused by each serializer() call until it is disposed.
    private Serializer _serializer;
    private Deserializer _deserializer;
    private PingRequest.Pojo _pojo;

    // Registers the entity as its own message reflector, and reports the allocation as fresh
    // (reuse flag false).
    PingRequest(UUID id) {
        super((short)-3, (short)-3, (short)1, id, false);
        setMessageReflector(this);
        setMessage(6, this);
        _memstats.onEntityAllocated(PingRequest.class, MemoryStats.EntityType.Message, false);
    }

    public static PingRequest create()
    {
        // Creation goes through MessageFactory rather than calling the constructor directly.
        return MessageFactory.createPingRequest();
    }

    public static PingRequest create(UUID id)
    {
        return MessageFactory.createPingRequest(id);
    }

    // Joins two hex parts with a dash: 3 and 1 give "3-1".
    public final static XString getGlobalTypeString() {
        return XString.create(java.lang.Integer.toHexString(3) + "-" + Integer.toHexString(1));
    }
    
    
    // Generated Buffer Methods
    private final IOBuffer serializedBuffer(int minimumCapacity)
    {
        // Ensures the buffer has at least minimumCapacity, and reports to memstats only when
        // capacity grew. Example: growing from 256 to 1024 records 256 bytes disposed and 1024
        // bytes allocated; a request that fits records nothing.
        IOBuffer oldBuffer = _serializedBuffer;
        int oldCapacity = oldBuffer != null ? oldBuffer.getCapacity() : 0;
        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, minimumCapacity, false);
        int newCapacity = _serializedBuffer.getCapacity();
        if (newCapacity > oldCapacity) {
            if(oldBuffer != null) {
                _memstats.onEntityDataDisposed(PingRequest.class, MemoryStats.EntityType.Message, oldCapacity, true);
            }
            _memstats.onEntityDataAllocated(PingRequest.class, MemoryStats.EntityType.Message, newCapacity);
        }
        return _serializedBuffer;
    }

    public final boolean hasSerializedBuffer()
    {
        return _serializedBuffer != null;
    }

    @com.fasterxml.jackson.annotation.JsonIgnore()
    public final IOBuffer getSerializedBuffer()
    {
        return _serializedBuffer;
    }

    @com.fasterxml.jackson.annotation.JsonIgnore()
    public final int getSerializedBufferCapacity()
    {
        // Reports 0 rather than failing when no buffer exists.
        return hasSerializedBuffer() ? _serializedBuffer.getCapacity() : 0;
    }

    // Called by Serializer.done so the length written through an entity-bound serializer becomes
    // the entity's valid length.
    final void setSerializedBufferLength(int value) {
        _serializedBufferLength = value;
    }

    @com.fasterxml.jackson.annotation.JsonIgnore()
    public final int getSerializedBufferLength()
    {
        return _serializedBufferLength;
    }

    // Makes sure a buffer of minimumCapacity exists before binding the serializer to it. Passing
    // this entity as the sizer lets appends past the end grow the buffer through ensureCapacity
    // below; without a sizer the caller must not write past capacity.
    public final Serializer serializer(int minimumCapacity, boolean autoResizeTargetBuffer)
    {
        if (_serializer == null) _serializer = Serializer.create();
        serializedBuffer(minimumCapacity);
        _serializer.setSizer(autoResizeTargetBuffer ? this : null);
        return _serializer.init(this);
    }

    public final Serializer serializer(int minimumCapacity)
    {
        return serializer(minimumCapacity, true);
    }

    public final Serializer serializer()
    {
        // Uses 1024 bytes as the default starting capacity and allows automatic growth.
        return serializer(1024, true);
    }

    // Returns the pointer unchanged when sz fits in the current length. Otherwise it grows to sz
    // if sz fits in capacity, else to the larger of sz and twice the capacity. Example: capacity
    // 1024 and sz 2000 give 2048; sz 500 with length 100 gives 500. The new native address is
    // returned because the memory may have moved.
    @Override
    public final long ensureCapacity(long pointer, int sz) {
        if (sz <= _serializedBuffer.getLength()) {
            return pointer;
        }
        int newLen = sz <= _serializedBuffer.getCapacity() ? sz : Math.max(sz, 2 * _serializedBuffer.getCapacity());
        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLen, true);    
        return _serializedBuffer.getNativeAddress();
    }
    // createBuffer lets a caller get a deserializer over an empty buffer instead of an exception
    // when nothing has been stored yet.
    public final Deserializer deserializer(boolean createBuffer) {
        if (!hasSerializedBuffer()) {
            if (createBuffer) {
                serializedBuffer(0);
            }
        }
        if (!hasSerializedBuffer()) {
            throw new IllegalStateException("no backing serialized buffer");
        }
        if (_deserializer == null) _deserializer = Deserializer.create();
        // The deserializer reads only the valid bytes, from offset 0 to _serializedBufferLength,
        // not the whole capacity.
        return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
    }

    public final Deserializer deserializer()
    {
        return deserializer(false);
    }
    public final boolean hasPojo()
    {
        // An allocated but uninitialized pojo does not count, since it has not yet been filled
        // from the buffer.
        return _pojo != null && _pojo.isInitialized();
    }

    public final boolean hasDirtyPojo()
    {
        return hasPojo() && _pojo.isDirty();
    }

    // Creates the pojo lazily, and unless the policy keeps both forms, records the entity as
    // dirty. An uninitialized pojo is filled from the buffer when one exists; the dirty flag is
    // then cleared because the two forms match. The entity's read-only state is copied onto the
    // pojo.
    public final PingRequest.Pojo pojo(boolean onlyPojos)
    {
        if (_pojo == null) {
            if (_storagePolicy != AdmRuntime.DataStoragePolicy.SerializedAndPojo) recordAsDirty();
            _pojo = PingRequest.Pojo.create();
        }
        if (onlyPojos) _pojo.setOnlyPojos();
        else _pojo.clearOnlyPojos();
        if (!_pojo.isInitialized()) {
            if (hasSerializedBuffer()) {
                _pojo.deserialize(deserializer());
                _pojo.clearDirty();
            } else {
                _pojo.setInitialized();
            }
            if (super.readOnly) {
                _pojo.setAsReadOnly();
            }
        }
        // When only the pojo is to be kept, the serialized buffer is dropped and the pojo forced
        // dirty, so the next sync rebuilds the bytes.
        if (onlyPojos) {
            conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);
        }
        return _pojo;
    }

    public final PingRequest.Pojo pojo()
    {
        // Defaults to keeping only the pojo under the OnlyPojo and SerializedOrPojo policies.
        return pojo(_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo || _storagePolicy == AdmRuntime.DataStoragePolicy.SerializedOrPojo);
    }


    public final void disposeSerializedBuffer() {
        if (hasSerializedBuffer()) {
            // Capacity is read before dispose, so the statistic records the amount actually
            // released.
            int capacity = _serializedBuffer.getCapacity();
            _serializedBuffer.dispose();
            _memstats.onEntityDataDisposed(PingRequest.class, MemoryStats.EntityType.Message, capacity, true);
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
        // Syncing first writes a dirty pojo into the buffer, so its content survives the pojo
        // being released.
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

    // Drops whichever forms the given policy does not keep. Serializer and deserializer helpers
    // are released in every case except SerializedAndPojo, which changes nothing.
    private final void conserveMemory(AdmRuntime.DataStoragePolicy storagePolicy) {
        switch (storagePolicy) {
            case OnlySerialized: {
                // Sync must run before the pojo is disposed; otherwise unsynced pojo changes would
                // be lost.
                sync();
                disposeSerializer();
                disposeDeserializer();
                disposePojo(false);
                break;
            }
            case OnlyPojo: {
                disposeSerializer();
                disposeDeserializer();
                if (_pojo == null || !_pojo.isInitialized()) {
                    // pojo(false) is used here because pojo(true) would call
                    // conserveMemory(OnlyPojo) again. It fills the pojo from the buffer before
                    // that buffer is dropped.
                    pojo(false);
                }
                disposeSerializedBuffer();
                // With the buffer gone, forcing dirty makes the next sync rebuild the bytes from
                // the pojo.
                _pojo.forceDirty();
                break;
            }
            case SerializedOrPojo: {
                disposeSerializer();
                disposeDeserializer();
                // Drops the buffer only when an initialized pojo can stand in for it; otherwise
                // the buffer remains the only copy.
                if (_pojo != null && _pojo.isInitialized()) {
                    disposeSerializedBuffer();
                    _pojo.forceDirty();
                }
                break;
            }
            default: // case SerializedAndPojo:
                break;
        }
    }
    // With freeMembers, the pojo and buffer are released. Without it, the pojo is reset and the
    // length zeroed, so the existing buffer can be reused for the next content. In both cases
    // read-only is lifted.
    public final void clear(boolean freeMembers, boolean freeBackingStorage) {
        if (_pojo != null) {
            if (freeMembers) {
                _pojo.clear(freeBackingStorage);
                disposePojo(false);
            } else {
                _pojo.reset(freeBackingStorage);
            }
        }
        if (freeMembers) {
            disposeSerializedBuffer();
        } else {
            _serializedBufferLength = 0;
        }

        readOnly = false;
    }
    public final void clear(boolean freeMembers)
    {
        clear(freeMembers, _freeBackingStorageOnClear);
    }

    public final void clear()
    {
        // Uses the class-wide defaults for both arguments.
        clear(_conserveMemory, _freeBackingStorageOnClear);
    }
    // Does what clear does, and with freeMembers also releases the cached serializer and
    // deserializer.
    public final void reset(boolean freeMembers, boolean freeBackingStorage) {
        clear(freeMembers, freeBackingStorage);
        if (freeMembers) {
            disposeSerializer();
            disposeDeserializer();
        }
    }

    public final void reset(boolean freeMembers)
    {
        reset(freeMembers, _conserveMemory);
    }

    public final void reset()
    {
        // Unlike clear(), this uses _conserveMemory for freeBackingStorage too, rather than
        // _freeBackingStorageOnClear.
        reset(_conserveMemory, _conserveMemory);
    }

    public final String serializeToRawJson()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // Uses the shared mapper held by MessageFactory. Checked exceptions are wrapped in
            // RuntimeException and unchecked ones are rethrown as they are.
            MessageFactory.mapper.writeValue(baos, this);
            return new String(baos.toByteArray(), "utf-8");
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            } else {
                throw new RuntimeException(e);
            }
        }
    }

    public final int serializeTo(Serializer serializer) {
        // After sync a buffer exists, so the bytes appended are current even if only the pojo had
        // changed.
        sync();
        if (hasSerializedBuffer()) {
            serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    public final PingRequest deserializeFromRawJson(String json)
    {
        try {
            // Jackson updates this object in place instead of building a new one. Every exception,
            // checked or not, comes out wrapped in RuntimeException.
            MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
            if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
                pojo(true);
            }
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public final PingRequest deserializeFrom(Deserializer deserializer) {
        if (!deserializer.isInitialized()) {
            throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
        }

        // Resetting the pojo stops stale object content from overriding the new bytes at the next
        // sync.
        if (_pojo != null) {
            _pojo.reset();
        }
        _serializedBufferLength = 0;
        if (deserializer != null) {
            // Example: a 40-byte source grows the buffer to at least 40 bytes, sets the length to
            // 40, and copies to offset 0.
            int extent = deserializer.getSerializedLength();
            deserializer.getTo(serializedBuffer(_serializedBufferLength = extent), 0);
        }
        // Under OnlyPojo the bytes are immediately turned into the pojo and the buffer is dropped.
        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }
    public final PingRequest deserializeFrom(PingRequest val)
    {
        // Syncing the source first makes its buffer reflect any pending pojo changes before the
        // bytes are copied.
        val.sync();
        return deserializeFrom (val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
    }
    // Adopts newBuffer without copying it; the entity then owns it, and a later
    // disposeSerializedBuffer disposes it. The previous buffer is disposed first.
    public final PingRequest wrap(IOBuffer newBuffer, int newLength) {
        if (_pojo != null) {
            _pojo.reset();
        }
        disposeSerializedBuffer();
        _serializedBuffer = newBuffer;
        _serializedBufferLength = newLength;
        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }


    @Override
    public final void copyInto(PingRequest copy)
    {
        // The copy is cleared first, so none of its earlier content remains.
        copy.clear();
        sync();
        if (hasSerializedBuffer()) {
            copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
        }
        // The fields the base node lets a copy carry are copied after the payload bytes.
        copyCopyableFieldsToCopy(copy);
        // The OnlyPojo conversion applies to this source entity, after its bytes have been copied.
        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
    }
    // A dirty pojo is written into the entity's own buffer through a non-growing serializer sized
    // at the pojo's length, and the result becomes the valid length. Otherwise an empty buffer is
    // created if none exists, so later copy steps find a buffer.
    public final void sync() {
        if (hasDirtyPojo()) {
            _serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
            _pojo.clearDirty();
        } else {
            if (!hasSerializedBuffer()) {
                serializedBuffer(0);
            }
        }
    }

    public final byte[] serializeToByteArray()
    {
        sync();
        // The array is sized to exactly the valid length, so the bounds check in serializeTo
        // always passes here.
        byte[] array = new byte[_serializedBufferLength];
        serializeTo(array, 0);
        return array;
    }

    public final int serializeTo(byte[] array, int offset)
    {
        sync();
        // Example: an array of 10 with offset 4 leaves 6 bytes, so 8 bytes of content are
        // rejected.
        if (_serializedBufferLength > (array.length - offset)) {
            throw new IllegalArgumentException("array too small");
        }
        if (hasSerializedBuffer()) {
            _serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    public final java.nio.ByteBuffer serializeToByteBuffer()
    {
        sync();
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(_serializedBufferLength);
        serializeTo(buffer);
        return buffer;
    }

    public final int serializeTo(java.nio.ByteBuffer buffer)
    {
        sync();
        // Room is counted from the current position to capacity, and the limit is then set to mark
        // the end of the written bytes.
        if (_serializedBufferLength > (buffer.capacity() - buffer.position())) {
            throw new IllegalArgumentException("buffer too small");
        }
        buffer.limit(buffer.position() + _serializedBufferLength);
        if (hasSerializedBuffer()) {
            _serializedBuffer.getTo(0, buffer, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    public final IOBuffer serializeToIOBuffer(boolean allocateNative)
    {
        sync();
        // The buffer is created at exactly the valid length.
        IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
        serializeTo(buffer, 0);
        return buffer;
    }

    public final int serializeTo(IOBuffer buffer, int offset) {
        sync();
        // Checks the room between offset and the buffer's length, not its capacity.
        if (_serializedBufferLength > (buffer.getLength() - offset)) {
            throw new IllegalArgumentException("buffer too small");
        }
        if (hasSerializedBuffer()) {
            _serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    public final int serializeTo(IOElasticBuffer buffer, int offset)
    {
        sync();
        // Sets the length first so the backing buffer has room. The write then goes to the elastic
        // buffer's own offset plus offset: an elastic offset of 16 and offset 4 write at 20.
        buffer.setLength(offset + _serializedBufferLength);
        return serializeTo(
            buffer.getBackingBufferUnsafe(),
            buffer.getOffset() + offset            
        );
    }

    public final PktPacket serializeToPacket()
    {
        // The packet comes from the shared PktFactory, and its body is then filled with the
        // serialized bytes.
        PktPacket packet = PktFactory.getInstance().createPacket(257);
        serializeTo(packet);
        return packet;
    }

    public final int serializeTo(PktPacket packet)
    {
        sync();
        if (hasSerializedBuffer()) {
            // Copies the valid bytes into the packet body; a buffer-less entity leaves the body
            // untouched.
            packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    // No bounds check is possible on a raw pointer, so the caller must provide room for the
    // returned byte count.
    public final int serializeTo(long pointer, int offset)
    {
        sync();
        if (hasSerializedBuffer()) {
            _serializedBuffer.getTo(0, pointer, offset, _serializedBufferLength);
        }
        return _serializedBufferLength;
    }

    public final String serializeToJson()
    {
        return serializeToRawJson();
    }

    @Override
    public final PingRequest deserializeFromByteArray(byte[] array)
    {
        return deserializeFrom(array, 0, array.length);
    }

    @Override
    public final PingRequest deserializeFrom(byte[] array, int offset, int length)
    {
        if (_pojo != null) {
            _pojo.reset();
        }
        // A null array gives an empty entity with no buffer allocated, rather than an exception.
        _serializedBufferLength = array != null ? length : 0;
        if (array != null) serializedBuffer(length).putFrom(0, array, offset, length);
        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }

    @Override
    public final PingRequest deserializeFromByteBuffer(java.nio.ByteBuffer buffer)
    {
        return deserializeFrom(buffer);
    }

    @Override
    public final PingRequest deserializeFrom(java.nio.ByteBuffer buffer)
    {
        if (_pojo != null) {
            _pojo.reset();
        }
        _serializedBufferLength = 0;
        if (buffer != null) {
            // Copies every remaining byte, from the buffer's position up to its limit.
            _serializedBufferLength = buffer.remaining();
            serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength);
        }
        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }

    @Override
    public final PingRequest deserializeFrom(IOBuffer buffer, int offset, int length)
    {
        if (_pojo != null) {
            _pojo.reset();
        }
        // A null source gives length 0 and leaves any existing buffer unused.
        _serializedBufferLength = buffer != null ? length : 0;
        if (buffer != null) serializedBuffer(length).putFrom(0, buffer, offset, length);
        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }

    @Override
    public final PingRequest deserializeFrom(IOElasticBuffer buffer, int offset, int length)
    {
        // Translates the caller's offset into the backing buffer by adding the elastic buffer's
        // own offset.
        return deserializeFrom (
            buffer.getBackingBufferUnsafe(),
            buffer.getOffset() + offset,
            length
        );
    }

    @Override
    public final PingRequest deserializeFromPacket(PktPacket packet)
    {
        return deserializeFrom(packet);
    }

    @Override
    public final PingRequest deserializeFrom(PktPacket packet)
    {
        try {
            // The whole body is copied, from 0 to its length.
            IOElasticBuffer buffer = packet.getBody().getBuffer();
            return deserializeFrom(buffer, 0, buffer.getLength());
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // The packet is disposed whether or not the copy succeeds, so the caller must not use
            // it after this call.
            packet.dispose();
        }
    }

    @Override
    public final PingRequest deserializeFrom(long pointer, int offset, int length)
    {
        if (_pojo != null) {
            _pojo.reset();
        }
        // No bounds check is possible on a raw pointer; the caller must guarantee length readable
        // bytes.
        _serializedBufferLength = length;
        serializedBuffer(length).putFrom(0, pointer, offset, length);
        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }

    @Override
    public final PingRequest deserializeFromJson(String json)
    {
        deserializeFromRawJson(json);
        return this;
    }
    protected final boolean isPooled() {
        return false;
    }

    @Override
    public final PingRequest copy()
    {
        // The copy comes through create(), and copyInto then fills it.
        PingRequest copy = create();
        copyInto(copy);
        return copy;
    }

    public boolean needsSync()
    {
        return false;
    }
    public final boolean fieldExists(Object node, String fieldName) {
        if (fieldName == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        // Because the reflector map is empty, the answer rests on UtlReflection.hasPath, applied
        // to node.
        return _fieldReflectors.containsKey(fieldName) || UtlReflection.hasPath(node, fieldName);
    }
    // Only non-array scalar types count: enums, primitives, Date, Currency, String and XString
    // subclasses. An int property is reflectable; an int[] or a nested object is not.
    public final boolean isFieldReflectable(Object node, String fieldName)
    {
        if (fieldName == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        if (_fieldReflectors.containsKey(fieldName)) {
            return true;
        } else {
            Class<?> c = UtlReflection.getUnwrappedReturnType(node.getClass(), fieldName);
            if (c != null) {
                if (!c.isArray()) {
                    if (c.isEnum() || c.isPrimitive()) {
                        return true;
                    }
                    else if (c == java.util.Date.class ||
                             c == java.util.Currency.class ||
                             c == String.class || XString.class.isAssignableFrom(c)) {
                        return true;
                    }
                }
            }
            return false;
        }        
    }
    public final String getFieldValueAsString(Object node, String fieldName)
    {
        if (fieldName == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        // A dotted path is split into components: "a.b" becomes ["a", "b"].
        return getFieldValueAsString(node, fieldName.split("\\."));
    }

    // A single name is looked up in the reflector map, and an unknown name yields null. Longer
    // paths are resolved as properties starting from this entity, and a null end value also yields
    // null.
    public final String getFieldValueAsString(Object node, String[] pathComponents)
    {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }
        else if (pathComponents.length == 1) {
            IRogFieldReflector<PingRequest,?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                Object val = reflector.getValue(this);
                return val != null ? val.toString() : null;
            } else {
                return null;
            }
        }
        else {
            Object object = UtlReflection.getProperty(this, 0 /* start */, pathComponents);
            return object == null ? null : String.valueOf(object);
        }
    }

    public final XString getFieldValueAsRawString(Object node, String fieldName)
    {
        if (fieldName == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return getFieldValueAsRawString(node, fieldName.split("\\."));
    }

    public final XString getFieldValueAsRawString(Object node, String[] pathComponents)
    {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }
        else if (pathComponents.length == 1) {
            IRogFieldReflector<PingRequest,?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                Object val = reflector.getValue(this);
                // Same lookup as getFieldValueAsString, but the text is wrapped in an XString.
                return val != null ? XString.create(val.toString()) : null;
            } else {
                return null;
            }
        }
        else {
            Object object = UtlReflection.getProperty(this, 0 /* start */, pathComponents);
            return object == null ? null : XString.create(object.toString());
        }
    }
    public final boolean appendFieldValueTo(Object node, String fieldName, XString str)
    {
        if (fieldName == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return appendFieldValueTo(node, fieldName.split("\\."), str);
    }

    // Returns true only when a value was appended, so a missing reflector or a null property
    // leaves str unchanged.
    @SuppressWarnings("unchecked")
    public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString str)
    {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }
        else if (pathComponents.length == 1) {
            IRogFieldReflector<PingRequest,?> reflector = _fieldReflectors.get(pathComponents[0]);
            if (reflector != null) {
                return reflector.appendValueTo(this, str);
            } else {
                return false;
            }
        }
        else {
            Object object = UtlReflection.getProperty(this, 0 /* start */, pathComponents);
            if (object == null) {
                return false;
            } else {
                str.append(object.toString());
                return true;
            }
        }
    }

    public final IStoreObject.EncodingType getContentEncodingType() {
        // Tells the store that the content uses the Quark encoding read by Deserializer.run.
        return IStoreObject.EncodingType.Quark;
    }

    public final PktPacket serialize() {
        return serializeToPacket();
    }

    @Override
    public final PingRequest deserialize(PktPacket packet) {
        return deserializeFromPacket(packet);
    }

    public final IStoreObject setFieldValue(int fieldId, Object value) {
        // The value is ignored because the message has no field it could set.
        return this;
    }
    protected final void visitFields(RogGraphVisitor visitor) {
    }

    // Propagates read-only to an existing pojo; a pojo created later inherits it inside pojo().
    @Override
    public final void setAsReadOnly() {
        super.setAsReadOnly();
        if (_pojo != null) {
            _pojo.setAsReadOnly();
        }
    }

    public final void saveMemory() {
        // SerializedAndPojo is mapped to OnlySerialized, so saving memory here always drops the
        // pojo; any other policy is applied as it stands.
        conserveMemory(_storagePolicy == AdmRuntime.DataStoragePolicy.SerializedAndPojo ? AdmRuntime.DataStoragePolicy.OnlySerialized : _storagePolicy);
    }
    public int dispose(boolean clear) {
        // The base node's dispose returns a count. A negative count with a pool means the entity
        // was already disposed, and raises an exception.
        int count = super.dispose();
        if (count < 0 && _pool != null) {
            throw new IllegalStateException("attempt to dispose an already disposed entity");
        }
        // Only a count of 0 ends the entity's use. It is then optionally cleared, and, when it has
        // a pool, returned to the pool and counted as disposed.
        if (count == 0) {
            // this is the final dispose of the record
            if (clear) {            
                clear(_conserveMemory, true);
            }
            if (_pool != null) {
                _pool.put(this);
            _memstats.onEntityDisposed(PingRequest.class, MemoryStats.EntityType.Message, true);
            }
        }
        return count;
    }

    @Override
    public int dispose()
    {
        return dispose(false);
    }

    @Override
    public void undispose(UUID uuid) {
        // Reports the revived entity as a reused allocation (flag true), mirroring the disposal
        // statistic.
        super.undispose(uuid);
        _memstats.onEntityAllocated(PingRequest.class, MemoryStats.EntityType.Message, true);
    }
    public final static <T> IRogFieldReflector<PingRequest, T> getFieldReflector(String fieldName) {
        if (fieldName == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return getFieldReflector(fieldName.split("\\."));
    }

    // Only single names are supported; nested paths raise an exception. With the empty map the
    // result is null, and it is cast to the caller's T without a check.
    public final static <T> IRogFieldReflector<PingRequest, T> getFieldReflector(String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) {
            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        }
        if (pathComponents.length != 1) {
            throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
        }
        return (IRogFieldReflector<PingRequest, T>)_fieldReflectors.get(pathComponents[0]);
    }

    public final Object getQueryFieldValue(String name)
    {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        IRogFieldReflector<PingRequest,?> reflector = _fieldReflectors.get(name);
        // Returns null for any name that has no reflector.
        return reflector != null ? reflector.getValue(this) : null;
    }

    @Override
    public final PingRequest init() {
        // The pool item hook resets the entity using the class-wide memory defaults.
        reset();
        return this;
    }

    @Override
    public final PingRequest setPool(UtlPool<PingRequest> pool) {
        _pool = pool;
        return this;
    }
    
    public final UtlPool<PingRequest> getPool() {
        return _pool;
    }

    public final String toJsonString(boolean encodeMetadataAndPayload, String metadataObjectName, String payloadObjectName)
    {
        // A new mapper is built on each call. Auto-detection is off, so only annotated properties
        // are written. FAIL_ON_EMPTY_BEANS is off, so a message with no properties still
        // serializes.
        com.fasterxml.jackson.databind.ObjectMapper mapper = new com.fasterxml.jackson.databind.ObjectMapper();

        boolean indent = Config.getValue("nv.indent.json", false);        
        mapper.configure(com.fasterxml.jackson.databind.MapperFeature.USE_ANNOTATIONS, true)
              .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_GETTERS, false)
              .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_IS_GETTERS, false)
              .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_FIELDS, false)
              .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_SETTERS, false)
              .configure(com.fasterxml.jackson.databind.MapperFeature.AUTO_DETECT_CREATORS, false)
              .configure(com.fasterxml.jackson.databind.MapperFeature.USE_GETTERS_AS_SETTERS, true)
              .configure(com.fasterxml.jackson.databind.SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
              .configure(com.fasterxml.jackson.databind.SerializationFeature.INDENT_OUTPUT, indent);

        // Dates are written in this pattern in GMT, independent of the JVM's time zone.
        java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        mapper.setDateFormat(dateFormat);

        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        try {
            if (encodeMetadataAndPayload) {
                StringBuffer sb = new StringBuffer();
                // Builds the opening of an envelope: {"metadata": <metadata JSON>, "data": then
                // the payload. Null names fall back to "metadata" and "data".
                sb.append("{\"").append(metadataObjectName == null ? "metadata" : metadataObjectName).append("\":");
                sb.append(metadataToJsonString()).append(",");
                sb.append(indent ? "\n" : " ");
                sb.append("\"").append(payloadObjectName == null ? "data" : payloadObjectName).append("\":");
                sb.append(indent ? "\n" : " ");
                baos.write(sb.toString().getBytes("utf-8"));
            }
            mapper.writeValue(baos, this);
            if (encodeMetadataAndPayload) {
                // Closes the envelope object, after a newline when indenting.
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

    public final String toJsonString() {
        return toJsonString(false, null, null);
    }

    @Override
    public final String toString() {

        java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));

        StringBuilder builder = new StringBuilder();
        // The output is the base node's text followed by " {}", since there are no fields to list
        // between the braces.
        builder.append(super.toString());
        builder.append(" {");
        builder.append("}");
        return builder.toString();
    }

}
