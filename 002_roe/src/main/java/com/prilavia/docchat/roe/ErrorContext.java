/*
 * Holds one error record with four optional fields (type, code, description, extInfo) that can
 * live as encoded bytes in an IOBuffer, as a decoded Pojo view, or as both. Serializer writes
 * tagged fields into native memory, and Deserializer walks them and hands each field to a
 * Callback. Pojo keeps the values with a presence bitmask and a running encoded length, and sync()
 * re-encodes a dirty view into the entity's buffer. Field access goes through pojo(), which
 * decodes lazily; the storage policy then decides which copy survives. Entities, views,
 * serializers and deserializers are pooled, with each allocation, disposal and leak reported to
 * MemoryStats.
 */
package com.prilavia.docchat.roe;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.config.Config;
import com.prilavia.io.IOBuffer;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.quark.IQuarkChildSerializationCompletionCallback;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.rog.impl.RogGraphVisitor;
import com.prilavia.rog.impl.RogNode;
import com.prilavia.rog.impl.RogNonTransactionalField;
import com.prilavia.util.UtlPool;

import java.util.HashMap;

/**
 * The error part of a response: an entity embedded in a message, never sent on its own. A parent
 * serializer opens a nested slot for it (tag, 4-byte length) and this serializer reports back
 * through the parent's completion callback when done() is called.
 */
@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-roe-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass = Factory.class, vfid = -1, ofid = -1, typeId = 1001)
@JsonPropertyOrder({"type", "code", "description", "extInfo"})
public final class ErrorContext extends RogNode implements IErrorContext, UtlPool.Item<ErrorContext>, AdmRuntime.BufferSizer {
    // Passed to the entity pool's factory. wasCreated lets create() tell a newly built entity from
    // a reused one.
    static final class ErrorContextPoolFactoryItemCreateArgument {
        boolean wasCreated;
        /**
         * Called before every pool get, so an item the pool hands back from reuse (for which the
         * factory is not called) leaves wasCreated false.
         */
        ErrorContextPoolFactoryItemCreateArgument init() {
            this.wasCreated = false;
            return this;
        }
    }
    private static final class ErrorContextPoolFactory implements UtlPool.Factory<ErrorContext> {
        /**
         * The pool calls this only when it has no spare item, so setting wasCreated here is how
         * create() learns the instance is new; object is the calling thread's argument passed to
         * get.
         */
        public final ErrorContext createItem(Object object) {
            ErrorContextPoolFactoryItemCreateArgument arg = (ErrorContextPoolFactoryItemCreateArgument)object;
            arg.wasCreated = true;
            return new ErrorContext();
        }
        public final ErrorContext[] createItemArray(int size) {
            return new ErrorContext[size];
        }
    }

    private static final class ErrorContextPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<ErrorContext> {
        /**
         * Runs when the pool drops an item instead of keeping it: the entity is cleared with its
         * members kept but string storage freed, then counted as leaked rather than disposed.
         */
        public final void process(ErrorContext evictedItem) {
            evictedItem.clear(false, true);
            _memstats.onEntityLeaked(ErrorContext.class, MemoryStats.EntityType.Entity);
        }
    }

    private static final class ErrorContextPojoPoolFactory implements UtlPool.Factory<Pojo> {
        public final Pojo createItem(Object object) {
            return new Pojo();
        }
        public final Pojo[] createItemArray(int size) {
            return new Pojo[size];
        }
    }

    private static final class ErrorContextPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo> {
        /**
         * Same handling for views: string storage is freed before the leak is counted.
         */
        public final void process(Pojo evictedItem) {
            evictedItem.clear(true);
            _memstats.onEntityPojoLeaked(ErrorContext.class, MemoryStats.EntityType.Entity);
        }
    }

    private static final class ErrorContextSerializerPoolFactory implements UtlPool.Factory<Serializer> {
        public final Serializer createItem(Object object) {
            return new Serializer();
        }
        public final Serializer[] createItemArray(int size) {
            return new Serializer[size];
        }
    }

    private static final class ErrorContextSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer> {
        /**
         * Serializers hold no data of their own, so eviction only records the leak.
         */
        public final void process(Serializer evictedItem) {
            _memstats.onEntitySerializerLeaked(ErrorContext.class, MemoryStats.EntityType.Entity);
        }
    }

    private static final class ErrorContextDeserializerPoolFactory implements UtlPool.Factory<Deserializer> {
        public final Deserializer createItem(Object object) {
            return new Deserializer();
        }
        public final Deserializer[] createItemArray(int size) {
            return new Deserializer[size];
        }
    }

    private static final class ErrorContextDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer> {
        /**
         * As with serializers, only the leak is recorded.
         */
        public final void process(Deserializer evictedItem) {
            _memstats.onEntityDeserializerLeaked(ErrorContext.class, MemoryStats.EntityType.Entity);
        }
    }

    // Writes fields as tag and value pairs straight into native memory at _addr, advancing _len as
    // an absolute write cursor. One instance can target the entity's own buffer, a raw address, or
    // a nested slot in a parent; because instances are pooled and reused, every init resets the
    // target and the links.
    public static final class Serializer implements UtlPool.Item<Serializer> {
        private ErrorContext _entity;
        /**
         * Set only by the nested init; done() calls it at most once per init.
         */
        private IQuarkChildSerializationCompletionCallback _parentCallback;
        /**
         * Native base address of the target memory; 0 means not initialized, and every write
         * throws until an init supplies a real address.
         */
        private long _addr;
        private int _len;
        /**
         * CREATED is set by the constructor and cleared by dispose, so create() can tell a new
         * instance from a reused one for the statistics; POOLED marks one sitting in the pool;
         * PRIVATE keeps an instance out of the statistics.
         */
        private static final byte FLG_CREATED = 0x01;
        private static final byte FLG_POOLED  = 0x02;
        private static final byte FLG_PRIVATE = 0x04;
        private static final MemoryStats _memstats = MemoryStats.getInstance();
        /**
         * Null means no growth: writes then assume the memory at _addr already has room for every
         * byte.
         */
        private AdmRuntime.BufferSizer _sizer;
        private UtlPool<Serializer> _pool;
        private byte _flags;

        Serializer() {
            setCreated();
        }

        /**
         * With pvt true the instance is private and no statistics are recorded on get or dispose.
         * Otherwise the allocation is recorded, with the reuse flag true when CREATED was already
         * cleared, meaning the instance came back from an earlier dispose. POOLED is cleared
         * because it is now in use.
         */
        public static final Serializer create(boolean pvt) {
            final Serializer entity = _entitySerializerPool.get(null);
            if (pvt) {
                entity.setPrivate();
            } else {
                entity.clearPrivate();
                _memstats.onEntitySerializerAllocated(ErrorContext.class, MemoryStats.EntityType.Entity, !entity.isCreated());
            }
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
         * Growth may move the buffer, so _addr is replaced with the returned address. As a nested
         * child the sizer is the parent serializer, which keeps its own address in step.
         */
        private final void ensureCapacity(int val) {
            if (_sizer != null) {
                _addr = _sizer.ensureCapacity(_addr, val);
            }
        }

        /**
         * len is the offset to start writing at, not a capacity; offsets stay absolute within the
         * buffer at addr.
         */
        public final Serializer init(long addr, int len) {
            // Clearing _entity and _parentCallback matters because serializers are reused: without
            // it a serializer taken for a raw buffer would still record its length on an earlier
            // entity or close an earlier parent's slot.
            _entity = null;
            _parentCallback = null;
            _addr = addr;
            _len = len;
            return this;
        }

        /**
         * Starts a nested body inside a parent's buffer. len is the offset just past the parent's
         * 4-byte length slot; done() hands the end offset back through parentCallback so the
         * parent can fill that slot and resume after the body.
         */
        public final Serializer init(long addr, int len, IQuarkChildSerializationCompletionCallback parentCallback) {
            init(addr, len);
            _parentCallback = parentCallback;
            return this;
        }

        public final Serializer init(IOBuffer buffer, int len) {
            // Only the buffer's native address is kept; the IOBuffer object itself is not
            // referenced afterwards.
            return init(buffer.getNativeAddress(), len);
        }

        public final Serializer init(IOBuffer buffer) {
            return init(buffer.getNativeAddress(), 0);
        }

        /**
         * Writes into the entity's own buffer from offset 0 and ties this serializer to the
         * entity, so done() records the final length on it.
         */
        final Serializer init(ErrorContext entity) {
            // The entity's buffer must already exist; serializer(...) sizes it before calling
            // this. _entity is set after init(long, int), which would otherwise clear it.
            init(entity.getSerializedBuffer(), 0);
            _entity = entity;
            return this;
        }

        public final Serializer setSizer(AdmRuntime.BufferSizer sizer) {
            // The entity's serializer(length, true) passes the entity itself, whose ensureCapacity
            // grows the entity's buffer.
            _sizer = sizer;
            return this;
        }

        public final boolean hasSizer() {
            return _sizer != null;
        }

        public final boolean isInitialized() {
            // Every write and getSerializedLength depend on this check.
            return _addr != 0;
        }

        public final int getSerializedLength() {
            // Returns the cursor, which equals the byte count only when writing began at offset 0.
            // Example: a nested init with len 10 followed by one type field gives 16, not 6.
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            return _len;
        }

        /**
         * The type field is always 6 bytes: the tag 0x0B (field 1 shifted left by 3, plus fixed
         * type 3 for a 4-byte value) and the constant's wire code. A null value omits the field.
         */
        public final Serializer type(ErrorType val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (val == null) return this;
            // All 6 bytes are reserved before either part is written, and ensureCapacity updates
            // _addr before putShort uses it, so tag and value land in the same, possibly moved,
            // buffer.
            if (hasSizer()) ensureCapacity(_len + 6);
            IOBuffer.putShort(_addr, _len, (short)0x0B);
            _len += 2;
            // val.val is the constant's wire code; the deserializer maps it back with
            // ErrorType.fromValue.
            IOBuffer.putInt(_addr, _len, val.val);
            _len += 4;
            return this;
        }

        /**
         * Same layout as type, under tag 0x13 (field 2, fixed type 3).
         */
        public final Serializer code(ErrorCode val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 6);
            IOBuffer.putShort(_addr, _len, (short)0x13);
            _len += 2;
            // Example: after a type field the cursor is 6; code writes bytes 6 to 11 and leaves it
            // at 12.
            IOBuffer.putInt(_addr, _len, val.val);
            _len += 4;
            return this;
        }

        /**
         * Tag 0x18 (field 3), a 4-byte length, then the text as ASCII at one byte per char. A null
         * value omits the field.
         */
        public final Serializer description(String val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (val == null) return this;
            // Space counts one byte per char, matching putASCIICharSequence. Example: "timeout" (7
            // chars) needs 2 tag + 4 length + 7 text = 13 bytes; starting at cursor 12 the field
            // ends at 25.
            if (hasSizer()) ensureCapacity(_len + 6 + val.length());
            IOBuffer.putShort(_addr, _len, (short)0x18);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();
            return this;
        }

        public final Serializer description(XString val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            // An XString whose isNull() is true is treated like a Java null, so no tag is written.
            if (val == null || val.isNull()) return this;
            // The length prefix and the reserved space both use serializedLength, while the cursor
            // advances by the count getTo reports writing.
            if (hasSizer()) ensureCapacity(_len + 6 + val.serializedLength());
            IOBuffer.putShort(_addr, _len, (short)0x18);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Tag 0x20 (field 4), laid out like description.
         */
        public final Serializer extInfo(String val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (val == null) return this;
            // Same arithmetic as description under its own tag. The writer imposes no field order;
            // description comes before extInfo only because Pojo.serialize calls them in that
            // order.
            if (hasSizer()) ensureCapacity(_len + 6 + val.length());
            IOBuffer.putShort(_addr, _len, (short)0x20);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();
            return this;
        }

        public final Serializer extInfo(XString val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (val == null || val.isNull()) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + val.serializedLength());
            IOBuffer.putShort(_addr, _len, (short)0x20);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Ends a serialization pass: it records the length on the owning entity, if any, and
         * reports the end offset to a waiting parent, which then closes its nested slot. The
         * callback is dropped first so a second done() cannot close the parent's slot twice.
         */
        public final int done() {
            // Only init(ErrorContext) sets _entity, so bytes written to a raw address or a parent
            // slot never change an entity's recorded length.
            if (_entity != null) _entity.setSerializedBufferLength(_len);
            if (_parentCallback != null) {
                final IQuarkChildSerializationCompletionCallback parentCallback = _parentCallback;
                _parentCallback = null;
                parentCallback.childSerializeComplete(_len);
            }
            // For init(ErrorContext), which starts at offset 0, the returned end offset is the
            // byte count that sync() stores as the valid length.
            return _len;
        }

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
         * Clearing CREATED first makes the next create() report this instance as reused. Without a
         * pool the object is simply dropped and no statistics are recorded for it.
         */
        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntitySerializerDisposed(ErrorContext.class, MemoryStats.EntityType.Entity, true);
                }
            }
        }
    }

    // Reads a window of encoded bytes in place, without copying: run() decodes the fields and
    // pushes them to a Callback, and stop() lets a callback end the walk early.
    public static final class Deserializer implements UtlPool.Item<Deserializer> {
        public static interface Callback {
            public void handleType(ErrorType val);
            public void handleCode(ErrorCode val);
            public void handleDescription(XStringDeserializer val);
            public void handleExtInfo(XStringDeserializer val);
        }
        /**
         * Empty handlers let a subclass override only the field it wants; the single-field lookup
         * classes below rely on this to ignore every other field.
         */
        public abstract static class AbstractCallbackImpl implements Callback {
            public void handleType(ErrorType val) {
            }
            public void handleCode(ErrorCode val) {
            }
            public void handleDescription(XStringDeserializer val) {
            }
            public void handleExtInfo(XStringDeserializer val) {
            }
        }
        /**
         * Created once in the constructor, so a pooled deserializer keeps its string holder across
         * every use.
         */
        private final XStringDeserializer _stringDeserializer;
        private long _addr;
        private int _offset;
        private int _len;
        /**
         * Set by stop(); run() resets it on entry so a stop from an earlier run does not end the
         * next one at once.
         */
        private boolean _stopped;
        private static final byte FLG_CREATED = 0x01;
        private static final byte FLG_POOLED  = 0x02;
        private static final byte FLG_PRIVATE = 0x04;
        private static final MemoryStats _memstats = MemoryStats.getInstance();
        private UtlPool<Deserializer> _pool;
        private byte _flags;

        Deserializer() {
            _stringDeserializer = XStringDeserializer.create();
            setCreated();
        }

        /**
         * Same flag and statistics handling as Serializer.create.
         */
        public static final Deserializer create(boolean pvt) {
            final Deserializer entity = _entityDeserializerPool.get(null);
            if (pvt) {
                entity.setPrivate();
            } else {
                entity.clearPrivate();
                _memstats.onEntityDeserializerAllocated(ErrorContext.class, MemoryStats.EntityType.Entity, !entity.isCreated());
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
         * A parent points this at the body of its nested error field: offset is just past the
         * parent's 4-byte length, len is that length.
         */
        public final Deserializer init(long addr, int offset, int len) {
            // No bounds are checked here; run() trusts that offset + len lies inside the memory at
            // addr.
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

        public final void getTo(IOBuffer buffer, int offset) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            // Checks against the target's length, not its capacity, and throws before copying
            // anything. Example: target length 100, offset 90, window 20: 10 < 20, so it throws.
            if ((buffer.getLength() - offset) < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }
            buffer.putFrom(offset, _addr, _offset, _len);
        }

        /**
         * No space check: the caller must leave _len bytes free at addr + offset.
         */
        public final int getTo(long addr, int offset) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            // Copies exactly the window, tags included, so the target receives a complete encoding
            // it can later decode on its own.
            IOBuffer.copy(_addr, _offset, addr, offset, _len);
            return _len;
        }

        /**
         * Walks the fields in [_offset, _offset + _len) and calls back once per known field, in
         * wire order. The string holder passed to the callback is reused, so a callback must copy
         * what it needs before returning. An enum code the constant set does not know is skipped.
         */
        public final void run(Callback cb) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            final long addr = _addr;
            // lim is the exclusive end. Example: offset 4, len 22: fields are read while pos < 26.
            final int lim = _offset + _len;
            int pos = _offset;
            _stopped = false;
            while (!_stopped && pos < lim) {
                // The mask stops a tag whose top bit is set from sign-extending before the shift.
                // Example: tag 0x18 is 24, and 24 >>> 3 = 3, which selects description.
                final short fid = (short)((IOBuffer.getShort(addr, pos) & 0xffff) >>> 3);
                switch (fid) {
                    case 1: {
                        final int eval = IOBuffer.getInt(addr, pos + 2);
                        // pos moves past the whole 6-byte field before the callback, so a stop()
                        // inside it leaves no half-read field.
                        pos += 6;
                        // An unknown code is dropped without a callback, but its 6 bytes are still
                        // consumed, so the next field stays aligned.
                        if (ErrorType.hasValue(eval)) {
                            cb.handleType(ErrorType.fromValue(eval));
                        }
                        break;
                    }
                    case 2: {
                        final int eval = IOBuffer.getInt(addr, pos + 2);
                        pos += 6;
                        if (ErrorCode.hasValue(eval)) {
                            cb.handleCode(ErrorCode.fromValue(eval));
                        }
                        break;
                    }
                    case 3: {
                        final int len = IOBuffer.getInt(addr, pos + 2);
                        pos += 6;
                        // The string window points into the same memory; after the callback pos
                        // advances by len whatever the callback did.
                        cb.handleDescription(_stringDeserializer.init(addr, pos, len));
                        pos += len;
                        break;
                    }
                    case 4: {
                        final int len = IOBuffer.getInt(addr, pos + 2);
                        pos += 6;
                        cb.handleExtInfo(_stringDeserializer.init(addr, pos, len));
                        pos += len;
                        break;
                    }
                    // Unknown fields are skipped by the value kind in the low bits, as in the
                    // messages that embed this entity.
                    default: {
                        // Example: unknown tag 0x2B is field 5 of kind 3, skipping 2 + 4 = 6
                        // bytes; tag 0x28 (field 5, kind 0) reads a 4-byte length L and skips 6 +
                        // L. Kinds 5 to 7 have no known width, so they throw.
                        switch (IOBuffer.getShort(addr, pos) & 0x07) {
                            case 1:    pos += 2 + 1;    break;
                            case 2:    pos += 2 + 2;    break;
                            case 3:    pos += 2 + 4;    break;
                            case 4:    pos += 2 + 8;    break;
                            case 0:    pos += (2 + 4 + IOBuffer.getInt(addr, pos + 2));  break;
                            default: throw new IllegalStateException("corrupt field - #" + fid);
                        }
                    }
                }
            }
        }

        public final void stop() {
            // Takes effect only when control returns to the loop: the field being handled
            // finishes, then run() returns without reading further.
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

        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntityDeserializerDisposed(ErrorContext.class, MemoryStats.EntityType.Entity, true);
                }
            }
        }
    }

    // Decoded field view holding the values, a presence bitmask and the running encoded length.
    // Setters keep all three in step; serialize writes the present fields, and deserialize refills
    // the view by routing each decoded field through the same setters.
    public static final class Pojo implements UtlPool.Item<Pojo> {
        private static final byte FLG_CREATED    = 0x01;
        private static final byte FLG_POOLED     = 0x02;
        private static final byte FLG_PRIVATE    = 0x04;
        /**
         * Set or cleared by the entity's pojo(onlyPojos) on every call.
         */
        private static final byte FLG_ONLY_POJOS = 0x08;
        private static final MemoryStats _memstats = MemoryStats.getInstance();
        /**
         * Presence bits: 0x01 type, 0x02 code, 0x04 description, 0x08 extInfo. The has methods
         * test these bits, so a stored value whose bit is clear reads as absent.
         */
        private final long[] _fieldBitmask = new long[1];
        private UtlPool<Pojo> _pool;
        /**
         * Encoded size of every set field, each with its 2-byte tag (enums 6 bytes in all,
         * strings 6 plus their bytes). The parent sizes its nested error slot from this.
         */
        private int _serializedLength;
        /**
         * True once loaded from bytes or marked fresh. The entity's hasPojo requires it, so a view
         * that has been reset counts as not loaded and is decoded again on the next pojo().
         */
        private boolean _initialized;
        private boolean _readonly;
        /**
         * Set by every change. The entity's sync() re-encodes only when it is true, and the
         * clearDirty after loading keeps an unchanged view from being re-encoded.
         */
        private boolean _dirty;
        private byte _flags;

        Pojo() {
            setCreated();
        }
        public static final Pojo create(boolean pvt) {
            final Pojo entity = _entityPojoPool.get(null);
            if (pvt) {
                entity.setPrivate();
            } else {
                entity.clearPrivate();
                _memstats.onEntityPojoAllocated(ErrorContext.class, MemoryStats.EntityType.Entity, !entity.isCreated());
            }
            return entity.clearPooled();
        }

        public static final Pojo create() {
            return create(false);
        }

        /**
         * Decoded fields go through the public setters so the bitmask and length are updated as if
         * a caller had set them; this also leaves _dirty true, which the entity's pojo() clears
         * after loading.
         */
        private final class DeserializationCallback implements Deserializer.Callback {
            public final void handleType(ErrorType val) {
                setType(val);
            }
            public final void handleCode(ErrorCode val) {
                setCode(val);
            }
            public final void handleDescription(XStringDeserializer val) {
                setDescriptionFrom(val);
            }
            public final void handleExtInfo(XStringDeserializer val) {
                setExtInfoFrom(val);
            }
        }

        private final DeserializationCallback _deserializationCallback = new DeserializationCallback();

        /**
         * Meaningful only while bit 0x01 is set.
         */
        private ErrorType _usrType;

        public final boolean hasType() {
            return (_fieldBitmask[0] & 0x01) != 0;
        }

        public final ErrorType getType() {
            return hasType() ? _usrType : null;
        }

        /**
         * A newly present type adds 6 bytes; replacing one leaves the count unchanged. null
         * clears the field.
         */
        public final void setType(ErrorType val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearType();
                return;
            }
            if (!hasType()) {
                // Example: an empty view has length 0; setType makes it 6; setting another
                // constant keeps 6; clearType returns it to 0.
                _serializedLength += 6;
                _fieldBitmask[0] |= 0x01;
            }
            _usrType = val;
            _dirty = true;
        }

        public final void clearType() {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasType()) return;
            _usrType = null;
            _fieldBitmask[0] &= ~0x01;
            _serializedLength -= 6;
            _dirty = true;
        }

        private ErrorCode _usrCode;

        public final boolean hasCode() {
            return (_fieldBitmask[0] & 0x02) != 0;
        }

        public final ErrorCode getCode() {
            return hasCode() ? _usrCode : null;
        }

        /**
         * Same presence and 6-byte length bookkeeping as setType, on bit 0x02.
         */
        public final void setCode(ErrorCode val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearCode();
                return;
            }
            if (!hasCode()) {
                _serializedLength += 6;
                _fieldBitmask[0] |= 0x02;
            }
            _usrCode = val;
            _dirty = true;
        }

        public final void clearCode() {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasCode()) return;
            _usrCode = null;
            _fieldBitmask[0] &= ~0x02;
            _serializedLength -= 6;
            _dirty = true;
        }

        /**
         * Created with the view and kept across clears that do not free storage, so its content
         * can outlast the presence bit; readers test the bit first.
         */
        private XString _usrDescription = XString.create();

        public final boolean hasDescription() {
            return (_fieldBitmask[0] & 0x04) != 0;
        }

        /**
         * Returns null when the field is absent or holds a null value. The XString returned is the
         * pojo's own instance.
         */
        public final XString getDescription() {
            if (hasDescription() && !_usrDescription.isNull()) return _usrDescription;
            return null;
        }

        public final void getDescriptionTo(XString val) {
            if (hasDescription() && !_usrDescription.isNull()) {
                _usrDescription.getTo(val);
                return;
            }
            // An absent field leaves the target cleared rather than untouched.
            val.clear();
        }

        // Size bookkeeping as in the messages: a first set adds the value plus the 6-byte header,
        // a replace adds only the difference.
        private final void onDescriptionSet(int nbytes1) {
            // nbytes1 is the size before the change and nbytes2 the size after. Example: replacing
            // a 10-byte value with a 4-byte one adds 4 - 10 = -6; a first set of 4 bytes on an
            // empty view adds 4 + 6 = 10.
            final int nbytes2 = _usrDescription.serializedLength();
            if (hasDescription()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x04;
            }
            _dirty = true;
        }

        public final void setDescriptionFrom(String val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearDescription();
                return;
            }
            // The old size must be read before setFrom overwrites the value; read afterwards, a
            // replace would add nothing.
            final int nbytes1 = _usrDescription.serializedLength();
            _usrDescription.setFrom(val);
            onDescriptionSet(nbytes1);
        }

        /**
         * A primitive cannot be null, so this always sets the field.
         */
        public final void setDescriptionFrom(long val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            final int nbytes1 = _usrDescription.serializedLength();
            _usrDescription.setFrom(val);
            onDescriptionSet(nbytes1);
        }

        public final void setDescriptionFrom(XString val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null || val.isNull()) {
                clearDescription();
                return;
            }
            final int nbytes1 = _usrDescription.serializedLength();
            _usrDescription.setFrom(val);
            onDescriptionSet(nbytes1);
        }

        public final void setDescriptionFrom(XStringDeserializer val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearDescription();
                return;
            }
            final int nbytes1 = _usrDescription.serializedLength();
            // Copies out of the deserializer's window into the view's own XString, so the value
            // survives the deserializer being reused or its memory released.
            val.getTo(_usrDescription);
            onDescriptionSet(nbytes1);
        }

        public final void clearDescription(boolean freeBackingStorage) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasDescription()) return;
            // The current size plus the 6 header bytes is subtracted before the clear, while
            // serializedLength still reports what was counted.
            _serializedLength -= (_usrDescription.serializedLength() + 6);
            _usrDescription.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~0x04;
            _dirty = true;
        }

        public final void clearDescription() {
            clearDescription(false);
        }

        private XString _usrExtInfo = XString.create();

        public final boolean hasExtInfo() {
            return (_fieldBitmask[0] & 0x08) != 0;
        }

        public final XString getExtInfo() {
            if (hasExtInfo() && !_usrExtInfo.isNull()) return _usrExtInfo;
            return null;
        }

        public final void getExtInfoTo(XString val) {
            if (hasExtInfo() && !_usrExtInfo.isNull()) {
                _usrExtInfo.getTo(val);
                return;
            }
            val.clear();
        }

        private final void onExtInfoSet(int nbytes1) {
            final int nbytes2 = _usrExtInfo.serializedLength();
            if (hasExtInfo()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x08;
            }
            _dirty = true;
        }

        public final void setExtInfoFrom(String val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearExtInfo();
                return;
            }
            final int nbytes1 = _usrExtInfo.serializedLength();
            _usrExtInfo.setFrom(val);
            onExtInfoSet(nbytes1);
        }

        public final void setExtInfoFrom(long val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            final int nbytes1 = _usrExtInfo.serializedLength();
            _usrExtInfo.setFrom(val);
            onExtInfoSet(nbytes1);
        }

        public final void setExtInfoFrom(XString val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null || val.isNull()) {
                clearExtInfo();
                return;
            }
            final int nbytes1 = _usrExtInfo.serializedLength();
            _usrExtInfo.setFrom(val);
            onExtInfoSet(nbytes1);
        }

        public final void setExtInfoFrom(XStringDeserializer val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearExtInfo();
                return;
            }
            final int nbytes1 = _usrExtInfo.serializedLength();
            val.getTo(_usrExtInfo);
            onExtInfoSet(nbytes1);
        }

        public final void clearExtInfo(boolean freeBackingStorage) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasExtInfo()) return;
            _serializedLength -= (_usrExtInfo.serializedLength() + 6);
            _usrExtInfo.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~0x08;
            _dirty = true;
        }

        public final void clearExtInfo() {
            clearExtInfo(false);
        }

        /**
         * Read-only is lifted first, because the clear methods throw on a read-only node. Without
         * freeing, the string storage is kept for reuse; zeroing the bitmask and the length makes
         * every field read as absent.
         */
        public final void clear(boolean freeBackingStorage) {
            _readonly = false;
            _usrType = null;
            _usrCode = null;
            if (freeBackingStorage) {
                // These calls release string storage; the length they subtract is overwritten when
                // the length is zeroed below.
                clearDescription(true);
                clearExtInfo(true);
            }
            _fieldBitmask[0] = 0;
            _serializedLength = 0;
            _dirty = true;
        }

        public final void clear() {
            // Uses the class-level free setting read at class load.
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
         * From now on every setter and clear method throws IllegalStateException, until clear(...)
         * lifts the flag.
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
         * Total encoded size exactly as serialize() will write it. A parent sizes its buffer from
         * this with no growth, so the two must match.
         */
        public final int getSerializedLength() {
            return _serializedLength;
        }

        /**
         * Writes fields in id order 1 to 4 and ends with done(), which closes a parent's nested
         * slot when the serializer came from the parent's error().
         */
        public final int serialize(Serializer serializer) {
            // Fields not present produce no bytes, so an empty view writes nothing, and done()
            // returns the starting offset.
            if (!serializer.isInitialized()) {
                throw new IllegalArgumentException("serializer not initialized");
            }
            if (hasType()) {
                // Example: with type and code set, tags 0x0B and 0x13 and their values take 12
                // bytes, matching _serializedLength of 12.
                serializer.type(_usrType);
            }
            if (hasCode()) {
                serializer.code(_usrCode);
            }
            if (hasDescription()) {
                serializer.description(_usrDescription);
            }
            if (hasExtInfo()) {
                serializer.extInfo(_usrExtInfo);
            }
            return serializer.done();
        }

        /**
         * Clears first so that fields missing from the bytes do not keep earlier values.
         */
        public final void deserialize(Deserializer deserializer) {
            if (!deserializer.isInitialized()) {
                throw new IllegalArgumentException("deserializer not initialized");
            }
            clear();
            deserializer.run(_deserializationCallback);
            // Set after the walk even when the window held no fields, so an empty encoding still
            // yields a loaded, empty view.
            _initialized = true;
        }

        public final Pojo reset(boolean freeBackingStorage) {
            clear(freeBackingStorage);
            // Unlike clear, this also marks the view clean and not loaded, so the entity's next
            // pojo() decodes its bytes again instead of trusting this view.
            _dirty = false;
            _initialized = false;
            return this;
        }

        public final Pojo reset() {
            // Uses the global conserveMemory setting, not the class-level clear setting.
            return reset(_conserveMemory);
        }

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

        final void dispose() {
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);
                if (!isPrivate()) {
                    _memstats.onEntityPojoDisposed(ErrorContext.class, MemoryStats.EntityType.Entity, true);
                }
            }
        }
    }

    // Single-field lookups: each scans the bytes for its field alone and stops once found.
    private static final class TypeDeserializer extends Deserializer.AbstractCallbackImpl {
        private ErrorType _value;
        private Deserializer _deserializer;
        private byte _flags;
        private static final byte FLG_WASRUN = 0x01;
        private static final byte FLG_WASSET = 0x02;

        /**
         * Value and flags are reset on every run so an earlier lookup cannot leak into this one;
         * WASRUN is marked afterwards whether or not the field was found.
         */
        final void run(Deserializer deserializer) {
            _flags = 0;
            _value = null;
            _deserializer = deserializer;
            deserializer.run(this);
            _flags |= FLG_WASRUN;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        /**
         * Takes the first type field and stops, so any later type field in the window is not read.
         */
        public final void handleType(ErrorType val) {
            _value = val;
            _flags |= FLG_WASSET;
            _deserializer.stop();
        }
    }

    private static final class CodeDeserializer extends Deserializer.AbstractCallbackImpl {
        private ErrorCode _value;
        private Deserializer _deserializer;
        private byte _flags;
        private static final byte FLG_WASRUN = 0x01;
        private static final byte FLG_WASSET = 0x02;

        final void run(Deserializer deserializer) {
            _flags = 0;
            _value = null;
            _deserializer = deserializer;
            deserializer.run(this);
            _flags |= FLG_WASRUN;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        public final void handleCode(ErrorCode val) {
            _value = val;
            _flags |= FLG_WASSET;
            _deserializer.stop();
        }
    }

    // Serves both string fields: fieldId picks which callback fills the value.
    private static final class StringFieldDeserializer extends Deserializer.AbstractCallbackImpl {
        /**
         * _value is allocated once and refilled on each hit; handle() ignores the callback for the
         * other string field.
         */
        private final int _fieldId;
        private final XString _value;
        private Deserializer _deserializer;
        private byte _flags;
        private static final byte FLG_WASRUN = 0x01;
        private static final byte FLG_WASSET = 0x02;

        private StringFieldDeserializer(int fieldId) {
            _fieldId = fieldId;
            _value = XString.create();
        }

        /**
         * Only the flags are reset; callers read _value only after wasSet() returns true for this
         * run.
         */
        final void run(Deserializer deserializer) {
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            _flags |= FLG_WASRUN;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        private final void handle(int fieldId, XStringDeserializer val) {
            if (fieldId != _fieldId) return;
            val.getTo(_value);
            _flags |= FLG_WASSET;
            _deserializer.stop();
        }

        public final void handleDescription(XStringDeserializer val) {
            handle(3, val);
        }

        public final void handleExtInfo(XStringDeserializer val) {
            handle(4, val);
        }
    }

    private static final RogNonTransactionalField<ErrorContext, ErrorType> _typeReflector = new RogNonTransactionalField<ErrorContext, ErrorType>("type", ErrorContext.class, "type", ErrorType.class, null) {
        private static final long serialVersionUID = 1L;
        // ThreadLocal gives each thread its own lookup state, and getValue reads _value back from
        // the same thread's instance right after resolveFieldValue filled it.
        private final ThreadLocal<TypeDeserializer> _fieldDeserializer = ThreadLocal.withInitial(TypeDeserializer::new);

        // A loaded pojo is read directly, because it may hold edits not yet synced to the bytes.
        private final boolean resolveFieldValue(ErrorContext node) {
            if (node.hasPojo()) {
                return node.hasType();
            }
            // deserializer(true) creates an empty buffer when the entity has none, so an entity
            // with no bytes reports the field as unset instead of throwing.
            final Deserializer entityDeserializer = node.deserializer(true);
            try {
                final TypeDeserializer fieldDeserializer = _fieldDeserializer.get();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                // The finally returns the entity's cached deserializer to its pool even if the
                // walk throws; the entity's next deserializer call takes a fresh one.
                node.disposeDeserializer();
            }
        }

        public final void setValue(ErrorContext node, ErrorType value) {
            node.setType(value);
        }

        public final boolean hasValue(ErrorContext node) {
            return resolveFieldValue(node);
        }

        public final ErrorType getValue(ErrorContext node) {
            if (!resolveFieldValue(node)) return null;
            // Reads the lookup filled by the resolveFieldValue call just above; hasValue followed
            // by getValue therefore scans the bytes twice.
            return node.hasPojo() ? node.getType() : _fieldDeserializer.get()._value;
        }

        // Appended by its constant name.
        public final boolean appendValueTo(ErrorContext node, XString target) {
            final ErrorType val = getValue(node);
            if (val == null) return false;
            // name() gives the Java constant name, not the wire code.
            target.append(val.name());
            return true;
        }
    };

    private static final RogNonTransactionalField<ErrorContext, ErrorCode> _codeReflector = new RogNonTransactionalField<ErrorContext, ErrorCode>("code", ErrorContext.class, "code", ErrorCode.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<CodeDeserializer> _fieldDeserializer = ThreadLocal.withInitial(CodeDeserializer::new);

        // Same lookup pattern as the type reflector, using CodeDeserializer.
        private final boolean resolveFieldValue(ErrorContext node) {
            if (node.hasPojo()) {
                return node.hasCode();
            }
            final Deserializer entityDeserializer = node.deserializer(true);
            try {
                final CodeDeserializer fieldDeserializer = _fieldDeserializer.get();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        public final void setValue(ErrorContext node, ErrorCode value) {
            node.setCode(value);
        }

        public final boolean hasValue(ErrorContext node) {
            return resolveFieldValue(node);
        }

        public final ErrorCode getValue(ErrorContext node) {
            if (!resolveFieldValue(node)) return null;
            return node.hasPojo() ? node.getCode() : _fieldDeserializer.get()._value;
        }

        public final boolean appendValueTo(ErrorContext node, XString target) {
            final ErrorCode val = getValue(node);
            if (val == null) return false;
            target.append(val.name());
            return true;
        }
    };

    private static final RogNonTransactionalField<ErrorContext, String> _descriptionReflector = new RogNonTransactionalField<ErrorContext, String>("description", ErrorContext.class, "description", String.class, null) {
        private static final long serialVersionUID = 1L;
        // Field id 3 makes the shared string lookup answer only handleDescription.
        private final ThreadLocal<StringFieldDeserializer> _fieldDeserializer = ThreadLocal.withInitial(() -> new StringFieldDeserializer(3));

        private final boolean resolveFieldValue(ErrorContext node) {
            if (node.hasPojo()) {
                return node.hasDescription();
            }
            final Deserializer entityDeserializer = node.deserializer(true);
            try {
                final StringFieldDeserializer fieldDeserializer = _fieldDeserializer.get();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(ErrorContext node) {
            // The view path returns the view's own XString; the byte path returns the thread-local
            // copy, which the next lookup on this thread overwrites.
            return node.hasPojo() ? node.getDescriptionUnsafe() : _fieldDeserializer.get()._value;
        }

        public final void setValue(ErrorContext node, String value) {
            node.setDescription(value);
        }

        public final boolean hasValue(ErrorContext node) {
            return resolveFieldValue(node);
        }

        public final String getValue(ErrorContext node) {
            // The XString is converted with getValue(), so the result is a String that does not
            // share the XString's storage.
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        public final boolean appendValueTo(ErrorContext node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    private static final RogNonTransactionalField<ErrorContext, String> _extInfoReflector = new RogNonTransactionalField<ErrorContext, String>("extInfo", ErrorContext.class, "extInfo", String.class, null) {
        private static final long serialVersionUID = 1L;
        // Field id 4 makes the shared string lookup answer only handleExtInfo.
        private final ThreadLocal<StringFieldDeserializer> _fieldDeserializer = ThreadLocal.withInitial(() -> new StringFieldDeserializer(4));

        private final boolean resolveFieldValue(ErrorContext node) {
            if (node.hasPojo()) {
                return node.hasExtInfo();
            }
            final Deserializer entityDeserializer = node.deserializer(true);
            try {
                final StringFieldDeserializer fieldDeserializer = _fieldDeserializer.get();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(ErrorContext node) {
            return node.hasPojo() ? node.getExtInfoUnsafe() : _fieldDeserializer.get()._value;
        }

        public final void setValue(ErrorContext node, String value) {
            node.setExtInfo(value);
        }

        public final boolean hasValue(ErrorContext node) {
            return resolveFieldValue(node);
        }

        public final String getValue(ErrorContext node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        public final boolean appendValueTo(ErrorContext node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    // Each reflector is registered under a capitalized and a lower-case name, giving 8 entries;
    // getFieldReflector does an exact lookup and returns null for any other spelling, such as
    // "EXTINFO".
    private static final HashMap<String, IRogFieldReflector<ErrorContext, ?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<ErrorContext, ?>>(8);
    // Read once at class load; it is also the default for reset() and for clear()'s
    // disposeMembers.
    private static final boolean _conserveMemory = Config.conserveMemory();
    // A class-specific setting overrides the global one, and the global one falls back to the
    // conserveMemory setting.
    private static final boolean _freeBackingStorageOnClear = Config.getValue("nv.tuning.memory." + ErrorContext.class.getName() + ".freeBackingStorageOnClear", Config.getValue("nv.tuning.memory.freeBackingStorageOnClear", _conserveMemory));
    // Embedded in messages, so it follows the messages' storage policy.
    private static final AdmRuntime.DataStoragePolicy _storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(ErrorContext.class);

    // Each pool is threaded and tuned per class by AdmRuntime.configurePoolParams; the static
    // block creates them after the reflectors are registered.
    private static final MemoryStats _memstats;
    private static final ErrorContextPoolFactory _errorContextFactory;
    static final UtlPool<ErrorContext> _entityPool;
    private static final ErrorContextPojoPoolFactory _errorContextPojoFactory;
    final static UtlPool<Pojo> _entityPojoPool;
    private static final ErrorContextSerializerPoolFactory _errorContextSerializerFactory;
    final static UtlPool<Serializer> _entitySerializerPool;
    private static final ErrorContextDeserializerPoolFactory _errorContextDeserializerFactory;
    final static UtlPool<Deserializer> _entityDeserializerPool;

    // Each thread gets its own argument object, so concurrent create calls never overwrite each
    // other's state.
    private final static ThreadLocal<ErrorContextPoolFactoryItemCreateArgument> _errorContextPoolGetArgument = ThreadLocal.withInitial(ErrorContextPoolFactoryItemCreateArgument::new);

    // _serializedBuffer holds the encoded bytes and _serializedBufferLength how many of them are
    // valid, which can be less than the buffer's length. The serializer, deserializer and view are
    // cached per entity and created on first use.
    private UtlPool<ErrorContext> _pool;
    private IOBuffer _serializedBuffer;
    private int _serializedBufferLength;
    private Serializer _serializer;
    private Deserializer _deserializer;
    private Pojo _pojo;
    public static final ErrorContext[] EMPTY_ARRAY = new ErrorContext[0];

    static {
        _fieldReflectors.put("Type", _typeReflector);
        _fieldReflectors.put("type", _typeReflector);
        _fieldReflectors.put("Code", _codeReflector);
        _fieldReflectors.put("code", _codeReflector);
        _fieldReflectors.put("Description", _descriptionReflector);
        _fieldReflectors.put("description", _descriptionReflector);
        _fieldReflectors.put("ExtInfo", _extInfoReflector);
        _fieldReflectors.put("extInfo", _extInfoReflector);

        _memstats = MemoryStats.getInstance();
        _errorContextFactory = new ErrorContextPoolFactory();
        _errorContextPojoFactory = new ErrorContextPojoPoolFactory();
        _errorContextSerializerFactory = new ErrorContextSerializerPoolFactory();
        _errorContextDeserializerFactory = new ErrorContextDeserializerPoolFactory();
        // Pool names carry type id 1001, the same id as the factory annotation and the
        // constructor.
        _entityPool = UtlPool.create("quark.entity", "ErrorContextQuarkEntity" + ".1.1001", _errorContextFactory,
            AdmRuntime.configurePoolParams(ErrorContext.class, UtlPool.Params.create().setThreaded(true))
        ).setEvictedItemReceiver(new ErrorContextPoolEvictedItemReceiver());
        _entityPojoPool = UtlPool.create("quark.entity.pojo", "ErrorContextQuarkEntityPojo" + ".1.1001", _errorContextPojoFactory,
            AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true))
        ).setEvictedItemReceiver(new ErrorContextPojoPoolEvictedItemReceiver());
        _entitySerializerPool = UtlPool.create("quark.entity.serializer", "ErrorContextQuarkEntitySerializer" + ".1.1001", _errorContextSerializerFactory,
            AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true))
        ).setEvictedItemReceiver(new ErrorContextSerializerPoolEvictedItemReceiver());
        _entityDeserializerPool = UtlPool.create("quark.entity.deserializer", "ErrorContextQuarkEntityDeserializer" + ".1.1001", _errorContextDeserializerFactory,
            AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true))
        ).setEvictedItemReceiver(new ErrorContextDeserializerPoolEvictedItemReceiver());
    }

    // An embedded entity has no id of its own.
    ErrorContext() {
        // Type id 1001 matches @AdmFactoryInfo. The allocation is recorded with the reuse flag
        // false because a constructor always builds a new instance.
        super((short)-1, (short)-1, (short)1001, null, false);
        _memstats.onEntityAllocated(ErrorContext.class, MemoryStats.EntityType.Entity, false);
    }

    /**
     * Takes an instance from the pool; a reused one is reactivated with undispose. Also the
     * creator Jackson uses when an error is read from JSON.
     */
    @JsonCreator
    public static ErrorContext create() {
        final ErrorContextPoolFactoryItemCreateArgument arg = _errorContextPoolGetArgument.get();
        final ErrorContext val = _entityPool.get(arg.init());
        // A new instance was already counted by the constructor; only a reused one needs
        // undispose, which counts it again as an allocation with the reuse flag true.
        if (!arg.wasCreated) {
            val.undispose(null);
        }
        return val;
    }

    // Memory statistics change only when capacity grows.
    private final IOBuffer serializedBuffer(int len) {
        final IOBuffer oldBuffer = _serializedBuffer;
        final int oldCapacity = oldBuffer != null ? oldBuffer.getCapacity() : 0;
        // Example: if growth takes capacity from 256 to 512, 256 is reported disposed and 512
        // allocated; a call that needs no growth reports nothing.
        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, len, false);
        final int newCapacity = _serializedBuffer.getCapacity();
        if (newCapacity > oldCapacity) {
            if (oldBuffer != null) {
                _memstats.onEntityDataDisposed(ErrorContext.class, MemoryStats.EntityType.Entity, oldCapacity, true);
            }
            _memstats.onEntityDataAllocated(ErrorContext.class, MemoryStats.EntityType.Entity, newCapacity);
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
    // The cached serializer is reused, and init(this) resets its cursor to 0, so each pass
    // overwrites the previous one from the start. length is only the minimum buffer size; with
    // autoResizeTargetBuffer false the caller promises every write fits.
    public final Serializer serializer(int length, boolean autoResizeTargetBuffer) {
        if (_serializer == null) _serializer = Serializer.create();
        serializedBuffer(length);
        _serializer.setSizer(autoResizeTargetBuffer ? this : null);
        return _serializer.init(this);
    }

    public final Serializer serializer(int minimumLength) {
        return serializer(minimumLength, true);
    }
    public final Serializer serializer() {
        // Starts with at least 256 bytes and grows through ensureCapacity when more is needed.
        return serializer(256, true);
    }
    // Sizer used while serializing into the entity's own buffer; the bytes already written are
    // carried into the grown buffer.
    @Override
    public final long ensureCapacity(long addr, int capacity) {
        // Example: capacity 256 and a request for 300 gives max(300, 512) = 512; a request for 600
        // gives 600; a request within capacity but past the length grows only the length.
        if (capacity <= _serializedBuffer.getLength()) return addr;
        final int newLength = capacity <= _serializedBuffer.getCapacity() ? capacity : Math.max(capacity, _serializedBuffer.getCapacity() * 2);
        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true);
        return _serializedBuffer.getNativeAddress();
    }
    // The window runs from 0 to _serializedBufferLength, the length recorded by the last done() or
    // deserializeFrom, not the buffer's own length.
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

    public final boolean hasPojo() {
        // A view object can exist in a reset, unloaded state; only a loaded one counts here.
        return _pojo != null && _pojo.isInitialized();
    }

    public final boolean hasDirtyPojo() {
        return hasPojo() && _pojo.isDirty();
    }

    // Lazily creates and loads the field view. With onlyPojos the serialized bytes are then
    // dropped, leaving the pojo as the only copy.
    public final Pojo pojo(boolean onlyPojos) {
        if (_pojo == null) {
            _pojo = Pojo.create();
        }
        if (onlyPojos) {
            _pojo.setOnlyPojos();
        } else {
            _pojo.clearOnlyPojos();
        }
        // Decodes only once; later calls return the same view. With bytes present it is decoded
        // from them, otherwise it starts empty.
        if (!_pojo.isInitialized()) {
            if (hasSerializedBuffer()) {
                _pojo.deserialize(deserializer());
                _pojo.clearDirty();
            } else {
                _pojo.setInitialized();
            }
            // Read-only is applied after loading, because the setters that deserialize uses throw
            // on a read-only view.
            if (super.readOnly) {
                _pojo.setAsReadOnly();
            }
        }
        if (onlyPojos) conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);
        return _pojo;
    }
    public final Pojo pojo() {
        // Under OnlyPojo or SerializedOrPojo this passes true, so every field access through the
        // entity drops any encoded bytes; under other policies bytes and view coexist until sync.
        return pojo(_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo || _storagePolicy == AdmRuntime.DataStoragePolicy.SerializedOrPojo);
    }
    public final void disposeSerializedBuffer() {
        if (hasSerializedBuffer()) {
            // Capacity is read before dispose so the statistics report the released size.
            final int capacity = _serializedBuffer.getCapacity();
            _serializedBuffer.dispose();
            _memstats.onEntityDataDisposed(ErrorContext.class, MemoryStats.EntityType.Entity, capacity, true);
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
        // Syncing first writes pending edits into the bytes before the view is released; without
        // it those edits would be lost.
        if (sync) sync();
        if (_pojo != null) {
            _pojo.dispose();
            _pojo = null;
        }
    }

    public final void disposePojo() {
        disposePojo(false);
    }

    // Decides which copies are kept, as in the messages that embed this entity.
    private final void conserveMemory(AdmRuntime.DataStoragePolicy policy) {
        switch (policy) {
            case OnlySerialized : {
                // The bytes are brought up to date before the view is dropped, so no edit is lost.
                sync();
                disposeSerializer();
                disposeDeserializer();
                disposePojo();
                break;
            }
            case OnlyPojo: {
                disposeSerializer();
                disposeDeserializer();
                // The view is loaded before the bytes are dropped, or the data would be gone;
                // pojo(false) is used so this does not call conserveMemory again.
                if (_pojo == null || !_pojo.isInitialized()) {
                    pojo(false);
                }
                disposeSerializedBuffer();
                // The view is now the only copy, so the next sync() must re-encode it rather than
                // assume the bytes match.
                _pojo.forceDirty();
                break;
            }
            case SerializedOrPojo : {
                disposeSerializer();
                disposeDeserializer();
                // Bytes are dropped only when a loaded view already holds the data.
                if (_pojo != null && _pojo.isInitialized()) {
                    disposeSerializedBuffer();
                    _pojo.forceDirty();
                }
                break;
            }
        }
    }

    // With disposeMembers, the pojo and the bytes are released. Otherwise the pojo is reset and
    // only the length is zeroed, so the buffers are reused.
    public final void clear(boolean disposeMembers, boolean freeBackingStorage) {
        if (_pojo != null) {
            if (disposeMembers) {
                // The view is cleared before going back to its pool so a reused view starts empty;
                // in the other branch it stays attached and is decoded again, from the now-empty
                // bytes, on the next access.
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
        // Read-only is lifted so the cleared entity can be written again.
        this.readOnly = false;
    }
    public final void clear(boolean disposeMembers) {
        clear(disposeMembers, _freeBackingStorageOnClear);
    }
    public final void clear() {
        // _conserveMemory doubles as disposeMembers here, so under memory conservation a plain
        // clear releases the view and the bytes.
        clear(_conserveMemory, _freeBackingStorageOnClear);
    }

    public final void reset(boolean disposeMembers, boolean freeBackingStorage) {
        // Serializer and deserializer are released only when members are disposed; otherwise they
        // stay cached for reuse.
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

    public final String serializeToJson() {
        try {
            // Jackson reads the getters with NON_NULL, so absent fields are left out and the rest
            // appear in @JsonPropertyOrder order; checked exceptions are wrapped, runtime ones
            // rethrown as they are.
            return Factory.mapper.writeValueAsString(this);
        } catch (Exception e) {
            if (e instanceof RuntimeException) throw ((RuntimeException)e);
            throw new RuntimeException(e);
        }
    }

    public final ErrorContext deserializeFromJson(String json) {
        try {
            // Jackson calls the setters on this entity; fields missing from the JSON keep their
            // current values, since nothing is cleared first.
            Factory.mapper.reader().withValueToUpdate(this).readValue(json);
            if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
                pojo(true);
            }
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Copies the deserializer's bytes into this entity's own buffer; the pojo is reset so it is
    // rebuilt from them.
    public final ErrorContext deserializeFrom(Deserializer deserializer) {
        if (!deserializer.isInitialized()) {
            throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
        }
        if (_pojo != null) {
            _pojo.reset();
        }
        // The assignment in the argument stores the length before serializedBuffer sizes the
        // buffer for it. Example: a 22-byte window gives length 22 and copies the bytes to offset
        // 0.
        deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }

    public final ErrorContext deserializeFrom(ErrorContext val) {
        val.sync();
        // The source is synced first so its pending view edits are in the bytes being copied.
        return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
    }

    // A null buffer leaves the entity with zero-length bytes rather than throwing.
    public final ErrorContext deserializeFrom(IOBuffer buffer, int offset, int len) {
        if (_pojo != null) {
            _pojo.reset();
        }
        // With a buffer, the copy goes to offset 0 of this entity's buffer, so later decodes read
        // from the start.
        _serializedBufferLength = buffer != null ? len : 0;
        if (buffer != null) {
            serializedBuffer(len).putFrom(0, buffer, offset, len);
        }
        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
        return this;
    }

    // A dirty pojo is re-encoded into the entity's buffer, sized exactly to the pojo's computed
    // length. Otherwise an empty buffer is allocated if none exists, so callers can rely on having
    // a buffer after sync().
    public final void sync() {
        if (hasDirtyPojo()) {
            // No sizer is set, so the buffer is sized once to the view's computed length; the
            // returned end offset becomes the valid length.
            _serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
            _pojo.clearDirty();
        } else if (!hasSerializedBuffer()) {
            // A clean view means the bytes already match, so only a missing buffer needs action.
            serializedBuffer(0);
        }
    }

    public final ErrorContext copy() {
        final ErrorContext copy = create();
        copyInto(copy);
        return copy;
    }

    // Pending pojo edits are synced first so the copy receives them.
    public final void copyInto(ErrorContext copy) {
        // The target is cleared first so its leftover view or bytes do not mix with the copied
        // ones.
        copy.clear();
        sync();
        if (hasSerializedBuffer()) {
            copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
        }
        if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
            pojo(true);
        }
    }

    protected final void visitFields(RogGraphVisitor visitor) {
        // The getters go through pojo(), so visiting decodes the view; absent fields are passed as
        // null.
        visitField(visitor, "type", getType());
        visitField(visitor, "code", getCode());
        visitField(visitor, "description", getDescription());
        visitField(visitor, "extInfo", getExtInfo());
    }

    @Override
    public final void setAsReadOnly() {
        // A view that exists now gets the flag here; one created later gets it in pojo().
        super.setAsReadOnly();
        if (_pojo != null) {
            _pojo.setAsReadOnly();
        }
    }

    // count is what the base dispose returns; zero means the last holder let go, and the entity
    // goes back to its pool. A parent disposes its error this way when the field is cleared.
    public int dispose(boolean freeBackingStorage) {
        // A negative count on a pooled entity means it was disposed more than once.
        final int count = super.dispose();
        if (count < 0 && _pool != null) {
            throw new IllegalStateException("attempt to dispose an already disposed entity");
        }
        if (count == 0) {
            if (freeBackingStorage) {
                // Clearing before the entity goes back to the pool means a later create() does not
                // see old fields.
                clear(_conserveMemory, true);
            }
            if (_pool != null) {
                _pool.put(this);
                _memstats.onEntityDisposed(ErrorContext.class, MemoryStats.EntityType.Entity, true);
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
        // Reactivation from the pool is recorded as an allocation with the reuse flag true.
        _memstats.onEntityAllocated(ErrorContext.class, MemoryStats.EntityType.Entity, true);
    }

    // Field ids match the wire tags: 1 << 3 with fixed type 3 gives 0x0B; likewise 2 gives 0x13, 3
    // gives 0x18 and 4 gives 0x20.
    public static final int getTypeFieldId() {
        return 1;
    }

    // Every accessor below goes through pojo().
    @Override
    @JsonProperty("type")
    public final void setType(ErrorType val) {
        // A setter on an entity holding only bytes first decodes them, then marks the view dirty;
        // the bytes change only at the next sync().
        pojo().setType(val);
    }

    @Override
    @JsonProperty("type")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final ErrorType getType() {
        return pojo().getType();
    }

    @Override
    public final void clearType() {
        pojo().clearType();
    }

    @Override
    public final boolean hasType() {
        return pojo().hasType();
    }

    public static final int getCodeFieldId() {
        return 2;
    }

    @Override
    @JsonProperty("code")
    public final void setCode(ErrorCode val) {
        pojo().setCode(val);
    }

    @Override
    @JsonProperty("code")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final ErrorCode getCode() {
        return pojo().getCode();
    }

    @Override
    public final void clearCode() {
        pojo().clearCode();
    }

    @Override
    public final boolean hasCode() {
        return pojo().hasCode();
    }

    public static final int getDescriptionFieldId() {
        return 3;
    }

    @Override
    @JsonProperty("description")
    public final void setDescription(String val) {
        pojo().setDescriptionFrom(val);
    }

    @Override
    @JsonProperty("description")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final String getDescription() {
        // hasDescription loads the view, and the value is then read from the view's own XString as
        // a new String.
        if (!hasDescription()) return null;
        return pojo()._usrDescription.getAsString();
    }

    // The value must be immutable. A null, empty or null-valued XString clears the field instead.
    @Override
    @JsonIgnore
    public final void lendDescription(XString val) {
        if (val == null || !val.hasValue() || val.isNull()) {
            setDescription((String)null);
        } else {
            if (!val.isImmutable()) throw new IllegalArgumentException("value is mutable");
            pojo().setDescriptionFrom(val);
        }
    }

    @Override
    @JsonIgnore
    public final void setDescriptionFrom(long val) {
        pojo().setDescriptionFrom(val);
    }

    @Override
    @JsonIgnore
    public final <T extends XString> T getDescriptionTo(IXStringFactory<T> factory) {
        // factory.create(false) builds the target; an absent field comes back as a cleared target,
        // not null.
        final T to = factory.create(false);
        pojo().getDescriptionTo(to);
        return to;
    }

    @Override
    @JsonIgnore
    public final void setDescriptionFrom(XString val) {
        pojo().setDescriptionFrom(val);
    }

    @Override
    @JsonIgnore
    public final void getDescriptionTo(XString val) {
        pojo().getDescriptionTo(val);
    }

    @Override
    @JsonIgnore
    public final XString getDescriptionUnsafe() {
        // Returns the view's own XString, not a copy, or null when the field is absent.
        return pojo().getDescription();
    }

    @Override
    public final void clearDescription() {
        pojo().clearDescription();
    }

    @Override
    public final boolean hasDescription() {
        return pojo().hasDescription();
    }

    public static final int getExtInfoFieldId() {
        return 4;
    }

    @Override
    @JsonProperty("extInfo")
    public final void setExtInfo(String val) {
        pojo().setExtInfoFrom(val);
    }

    @Override
    @JsonProperty("extInfo")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final String getExtInfo() {
        if (!hasExtInfo()) return null;
        return pojo()._usrExtInfo.getAsString();
    }

    @Override
    @JsonIgnore
    public final void lendExtInfo(XString val) {
        if (val == null || !val.hasValue() || val.isNull()) {
            setExtInfo((String)null);
        } else {
            if (!val.isImmutable()) throw new IllegalArgumentException("value is mutable");
            pojo().setExtInfoFrom(val);
        }
    }

    @Override
    @JsonIgnore
    public final void setExtInfoFrom(long val) {
        pojo().setExtInfoFrom(val);
    }

    @Override
    @JsonIgnore
    public final <T extends XString> T getExtInfoTo(IXStringFactory<T> factory) {
        final T to = factory.create(false);
        pojo().getExtInfoTo(to);
        return to;
    }

    @Override
    @JsonIgnore
    public final void setExtInfoFrom(XString val) {
        pojo().setExtInfoFrom(val);
    }

    @Override
    @JsonIgnore
    public final void getExtInfoTo(XString val) {
        pojo().getExtInfoTo(val);
    }

    @Override
    @JsonIgnore
    public final XString getExtInfoUnsafe() {
        return pojo().getExtInfo();
    }

    @Override
    public final void clearExtInfo() {
        pojo().clearExtInfo();
    }

    @Override
    public final boolean hasExtInfo() {
        return pojo().hasExtInfo();
    }

    public static final <T> IRogFieldReflector<ErrorContext, T> getFieldReflector(String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null");
        // The cast is unchecked: the caller's T must match the field, ErrorType for type,
        // ErrorCode for code and String for description and extInfo.
        return (IRogFieldReflector<ErrorContext, T>)_fieldReflectors.get(name);
    }

    @Override
    public final ErrorContext init() {
        // Resets with the _conserveMemory defaults and returns this so calls can be chained.
        reset();
        return this;
    }

    @Override
    public final ErrorContext setPool(UtlPool<ErrorContext>pool) {
        // dispose(...) returns the entity here when its count reaches zero; without a pool the
        // entity is not reused.
        _pool = pool;
        return this;
    }

    public final UtlPool<ErrorContext> getPool() {
        return _pool;
    }

    // Only the fields that are set are printed.
    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("{");
        int c = 0;
        if (hasType()) {
            // c++ makes only the first printed field comma-free. Example: with type and
            // description set the output is "{Type=...,Description=...}".
            builder.append(0 == c++ ? "": ",").append("Type=").append(getType());
        }
        if (hasCode()) {
            builder.append(0 == c++ ? "": ",").append("Code=").append(getCode());
        }
        if (hasDescription()) {
            builder.append(0 == c++ ? "": ",").append("Description=").append(getDescription());
        }
        if (hasExtInfo()) {
            builder.append(0 == c++ ? "": ",").append("ExtInfo=").append(getExtInfo());
        }
        builder.append("}");
        return builder.toString();
    }
}
