/*
 * Stores an entity with three optional fields, a long timestamp and two strings named role and
 * text, in two forms: a native serialized byte buffer and a Pojo holding decoded values. Entity
 * accessors all go through pojo(), which decodes the buffer on first use, and sync() re-encodes a
 * dirty Pojo into the buffer before any serializeTo, copy or nested serialization reads it. The
 * encoding is a run of tagged fields: a 2-byte tag whose upper bits give the field number and
 * whose low three bits give the wire type, then either an 8-byte value or a 4-byte length followed
 * by that many bytes. Serializer writes this layout, Deserializer walks it and calls back once per
 * field, and the per-field reflectors read a single field straight from the buffer when no Pojo is
 * loaded. Entities, Pojos, serializers and deserializers are reused through four UtlPools, and a
 * configured storage policy decides which form is kept after each access.
 */
package com.prilavia.docchat.api.state;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.util.UtlPool;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Implementing BufferSizer lets the entity pass itself to its own Serializer, so writes that
 * overrun can grow the entity's native buffer; the Jackson property order fixes JSON output as
 * timestamp, role, text.
 */
@com.prilavia.adm.runtime.annotations.AdmGenerated(encoding="quark", compatLevel="5.0.0", admVersion="nvx-rumi-adm v4.0 (build 629)", date="5/10/26, 11:40 AM", buildInfo="nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@com.prilavia.adm.runtime.annotations.AdmFactoryInfo(factoryClass = com.prilavia.docchat.api.state.StateFactory.class, vfid = -2, ofid = -2, typeId = 3)
@com.fasterxml.jackson.annotation.JsonPropertyOrder({"timestamp","role","text"})
public final class Message extends com.prilavia.rog.impl.RogNode implements com.prilavia.docchat.api.state.IMessage,com.prilavia.io.IIONativeBackedEntity,com.prilavia.rog.IRogJsonizable,com.prilavia.sma.MessageReflector,com.prilavia.query.impl.index.IdxMappable,com.prilavia.util.UtlPool.Item<com.prilavia.docchat.api.state.Message>,com.prilavia.adm.runtime.AdmRuntime.BufferSizer {
    // Appends tagged fields to a native memory block starting at a write offset, optionally
    // growing the block through a BufferSizer; one instance is reused for many encodings by
    // calling init again.
    public static final class Serializer implements com.prilavia.quark.IQuarkChildSerializationCompletionCallback,com.prilavia.util.UtlPool.Item<com.prilavia.docchat.api.state.Message.Serializer>,com.prilavia.adm.runtime.AdmRuntime.BufferSizer {
        /**
         * A newly constructed serializer starts with CREATED set, which create() uses to tell the
         * memory statistics that this is a fresh object rather than a reused one.
         */
        Serializer() {
            setCreated();
        }
        /**
         * Takes an instance from the shared serializer pool; a private instance is left out of the
         * allocation and disposal counts kept in MemoryStats.
         */
        public static final com.prilavia.docchat.api.state.Message.Serializer create(boolean _private) {
            // The pool factory ignores its argument, so null is passed.
            com.prilavia.docchat.api.state.Message.Serializer serializer = com.prilavia.docchat.api.state.Message._entitySerializerPool.get(null);
            if (_private) {
                serializer.setPrivate();
            } else {
                serializer.clearPrivate();
                // The last argument is true when CREATED is clear, which after the first dispose
                // means the object came back out of the pool rather than being built new.
                _memstats.onEntitySerializerAllocated(com.prilavia.docchat.api.state.Message.class, com.prilavia.memory.MemoryStats.EntityType.Entity, !serializer.isCreated());
            }
            // Clears POOLED because the instance is now in use rather than sitting in the pool.
            return serializer.clearPooled();
        }
        /**
         * Public, non-private variant, so its allocation is counted in the memory statistics.
         */
        public static final com.prilavia.docchat.api.state.Message.Serializer create() {
            return Serializer.create(false);
        }

        // flags
        private static final byte FLG_CREATED       = 0x01;
        private static final byte FLG_POOLED        = 0x02;
        private static final byte FLG_PRIVATE       = 0x04;
        /**
         * Bit set of the FLG_ constants: CREATED is set by the constructor and cleared by dispose,
         * POOLED is set while the object is back in its pool, PRIVATE suppresses memory-stat
         * accounting.
         */
        private byte _flags;
        private final com.prilavia.docchat.api.state.Message.Serializer setCreated() { _flags |= FLG_CREATED; return this; }
        private final boolean isCreated() { return (_flags & FLG_CREATED) != 0; }
        private final com.prilavia.docchat.api.state.Message.Serializer clearCreated() { _flags &= ~FLG_CREATED; return this; }
        private final com.prilavia.docchat.api.state.Message.Serializer setPooled() { _flags |= FLG_POOLED; return this; }
        private final boolean isPooled() { return (_flags & FLG_POOLED) != 0; }
        private final com.prilavia.docchat.api.state.Message.Serializer clearPooled() { _flags &= ~FLG_POOLED; return this; }
        private final com.prilavia.docchat.api.state.Message.Serializer setPrivate() { _flags |= FLG_PRIVATE; return this; }
        private final boolean isPrivate() { return (_flags & FLG_PRIVATE) != 0; }
        private final com.prilavia.docchat.api.state.Message.Serializer clearPrivate() { _flags &= ~FLG_PRIVATE; return this; }

        /**
         * Shared statistics sink for the allocation and disposal events reported by create and
         * dispose.
         */
        private static final com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();

        /**
         * Entity whose buffer is being written; only set by init(Message), and when set done()
         * writes the final length back into it.
         */
        private com.prilavia.docchat.api.state.Message _entity;
        /**
         * Optional grower; when non-null every field write first asks it for enough capacity and
         * adopts the address it returns, since the block may move.
         */
        private com.prilavia.adm.runtime.AdmRuntime.BufferSizer _sizer;
        /**
         * Base native address being written; zero means the serializer is uninitialized and every
         * write method throws IllegalStateException.
         */
        private long _addr;
        /**
         * Offset of a pending 4-byte child length slot, or -1 when no child object is being
         * encoded; field writes refuse to run while it is non-negative.
         */
        private int _mark;
        /**
         * Number of bytes written so far, which is also the offset of the next write.
         */
        private int _len;

        /**
         * Grows only when a sizer is present; without one the caller must have reserved room,
         * because the put calls write unchecked.
         */
        private final void ensureCapacity(int val) {
            if (_sizer != null) _addr = _sizer.ensureCapacity(_addr, val);
        }
        /**
         * The len argument becomes the starting write offset, so init(addr, 10) appends after ten
         * bytes already in the block; it also drops any entity link and pending child mark.
         */
        public final com.prilavia.docchat.api.state.Message.Serializer init(final long addr, final int len) { _entity = null; _addr = addr; _mark = -1; _len = len; return this; }
        public final com.prilavia.docchat.api.state.Message.Serializer init(final com.prilavia.io.IOBuffer buffer, final int len) { return init(buffer.getNativeAddress(), len); }
        /**
         * Starts writing at offset 0 of the buffer, overwriting whatever it holds.
         */
        public final com.prilavia.docchat.api.state.Message.Serializer init(final com.prilavia.io.IOBuffer buffer) { return init(buffer.getNativeAddress(), 0); }
        /**
         * Writes into the entity's current serialized buffer from offset 0; the entity reference
         * is set after init, which would otherwise reset it to null.
         */
        final com.prilavia.docchat.api.state.Message.Serializer init(com.prilavia.docchat.api.state.Message entity) { init(entity.getSerializedBuffer(), 0); _entity = entity; return this; }
        public final com.prilavia.docchat.api.state.Message.Serializer setSizer(com.prilavia.adm.runtime.AdmRuntime.BufferSizer sizer) { _sizer = sizer; return this; }
        public final boolean hasSizer() { return _sizer != null; }
        public final boolean isInitialized() { return _addr != 0; }
        /**
         * Returns the bytes written so far, not the capacity of the target block.
         */
        public final int getSerializedLength() { if (!isInitialized()) throw new IllegalStateException("not initialized"); return _len; }
        /**
         * Copies the encoded bytes into an IOBuffer after checking that the region from offset to
         * the buffer's end can hold all of them.
         */
        public final void getTo(final com.prilavia.io.IOBuffer buffer, final int offset) { if (!isInitialized()) throw new IllegalStateException("not initialized"); if (buffer.getLength() - offset < _len) throw new IllegalArgumentException("not enough space in supplied buffer"); buffer.putFrom(offset, _addr, 0, _len); }
        /**
         * Copies to a raw address with no bounds check and returns the byte count copied.
         */
        public final int getTo(final long addr, final int offset) { if (!isInitialized()) throw new IllegalStateException("not initialized"); com.prilavia.io.IOBuffer.copy(_addr, 0, addr, offset, _len); return _len; }
        /**
         * Appends raw pre-encoded bytes, growing first when a sizer is set; e.g. with _len 20 and
         * len 30 it reserves 50 and leaves _len at 50.
         */
        public final void putFrom(final com.prilavia.io.IOBuffer buffer, final int offset, final int len) { if (!isInitialized()) throw new IllegalStateException("not initialized"); if (hasSizer()) ensureCapacity(_len + len); buffer.getTo(offset, _addr, _len, len); _len += len; }
        public final void putFrom(final long addr, final int offset, final int len) { if (!isInitialized()) throw new IllegalStateException("not initialized"); if (hasSizer()) ensureCapacity(_len + len); com.prilavia.io.IOBuffer.copy(addr, offset, _addr, _len, len); _len += len; }

        //
        // Fields
        //
        public final com.prilavia.docchat.api.state.Message.Serializer timestamp(final long val) {
            // Writes a 10-byte field: tag 0x001C then the 8-byte value; Deserializer.run reads
            // that tag as field number 3 (0x1C >>> 3) with wire type 4 (0x1C & 7), which it treats
            // as an 8-byte payload.
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            // Refuses to write while a child object's length slot is still open, since the new
            // field would land inside the child's bytes.
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");

            // reserve
            if (hasSizer()) ensureCapacity(_len + 10);

            // fid + payload
            com.prilavia.io.IOBuffer.putShort(_addr, _len, (short)0x001C); _len += 2;
            com.prilavia.io.IOBuffer.putLong(_addr, _len, (long)val); _len += 8;
            return this;
        }
        /**
         * Writes tag 0x0008 (field 1, wire type 0, length-prefixed), a 4-byte character count and
         * one byte per character; e.g. "user" takes 2 + 4 + 4 = 10 bytes. A null string writes
         * nothing, so the field is absent rather than empty.
         */
        public final com.prilavia.docchat.api.state.Message.Serializer role(final java.lang.String val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");

            // reserve
            if (val == null) return this;
            // Reserves the whole field at once: 2 tag bytes, 4 length bytes and the payload.
            if (hasSizer()) ensureCapacity(_len + 6 + val.length());

            // fid + payload length + payload
            com.prilavia.io.IOBuffer.putShort(_addr, _len, (short)0x0008); _len += 2;
            // The count written is the String length, which equals the byte count because each
            // character is stored as a single ASCII byte.
            com.prilavia.io.IOBuffer.putInt(_addr, _len, val.length()); _len += 4;
            com.prilavia.io.IOBuffer.putASCIICharSequence(_addr, _len, val); _len += val.length();
            return this;
        }
        /**
         * Encodes the XString's own serialized bytes; a null reference or an XString holding null
         * writes no field.
         */
        public final com.prilavia.docchat.api.state.Message.Serializer role(final com.prilavia.lang.XString val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");

            // reserve
            if (val == null || val.isNull()) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + val.serializedLength());

            // fid + payload length + payload
            com.prilavia.io.IOBuffer.putShort(_addr, _len, (short)0x0008); _len += 2;
            com.prilavia.io.IOBuffer.putInt(_addr, _len, val.serializedLength()); _len += 4;
            // The write offset advances by the byte count that getTo reports, which is expected to
            // match the length written just before.
            _len += val.getTo(_addr, _len);
            return this;
        }
        /**
         * Copies len bytes from the array starting at offset verbatim as the role payload; a null
         * array writes no field.
         */
        public final com.prilavia.docchat.api.state.Message.Serializer role(final byte[] val, final int offset, final int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");

            // reserve
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + len);

            // fid + payload length + payload
            com.prilavia.io.IOBuffer.putShort(_addr, _len, (short)0x0008); _len += 2;
            com.prilavia.io.IOBuffer.putInt(_addr, _len, len); _len += 4;
            com.prilavia.io.IOBuffer.putFrom(_addr, _len, val, offset, len); _len += len;
            return this;
        }
        /**
         * Encodes the whole array; because val.length is read first, a null array throws
         * NullPointerException here rather than being skipped.
         */
        public final com.prilavia.docchat.api.state.Message.Serializer role(final byte[] val) { return role(val, 0, val.length); }
        /**
         * Re-encodes a string view obtained from a Deserializer without decoding it, e.g. while
         * copying one entity's role field into another's encoding.
         */
        public final com.prilavia.docchat.api.state.Message.Serializer role(final com.prilavia.lang.XStringDeserializer val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");

            // reserve
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + val.serializedLength());

            // fid + payload length + payload
            com.prilavia.io.IOBuffer.putShort(_addr, _len, (short)0x0008); _len += 2;
            com.prilavia.io.IOBuffer.putInt(_addr, _len, val.serializedLength()); _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }
        /**
         * Copies len bytes from an IOBuffer at offset as the role payload.
         */
        public final com.prilavia.docchat.api.state.Message.Serializer role(final com.prilavia.io.IOBuffer val, final int offset, final int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");

            // reserve
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + len);

            // fid + payload length + payload
            com.prilavia.io.IOBuffer.putShort(_addr, _len, (short)0x0008); _len += 2;
            com.prilavia.io.IOBuffer.putInt(_addr, _len, len); _len += 4;
            val.getTo(offset, _addr, _len, len); _len += len;
            return this;
        }
        /**
         * Same layout as role(String) but with tag 0x0010, which Deserializer.run decodes as field
         * number 2 (0x10 >>> 3) with wire type 0; e.g. "hi" takes 2 + 4 + 2 = 8 bytes.
         */
        public final com.prilavia.docchat.api.state.Message.Serializer text(final java.lang.String val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");

            // reserve
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + val.length());

            // fid + payload length + payload
            com.prilavia.io.IOBuffer.putShort(_addr, _len, (short)0x0010); _len += 2;
            com.prilavia.io.IOBuffer.putInt(_addr, _len, val.length()); _len += 4;
            com.prilavia.io.IOBuffer.putASCIICharSequence(_addr, _len, val); _len += val.length();
            return this;
        }
        /**
         * Text counterpart of role(XString): skips null or null-valued strings and advances by the
         * bytes getTo reports.
         */
        public final com.prilavia.docchat.api.state.Message.Serializer text(final com.prilavia.lang.XString val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");

            // reserve
            if (val == null || val.isNull()) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + val.serializedLength());

            // fid + payload length + payload
            com.prilavia.io.IOBuffer.putShort(_addr, _len, (short)0x0010); _len += 2;
            com.prilavia.io.IOBuffer.putInt(_addr, _len, val.serializedLength()); _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }
        /**
         * Copies len raw bytes from the array as the text payload; a null array writes no field.
         */
        public final com.prilavia.docchat.api.state.Message.Serializer text(final byte[] val, final int offset, final int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");

            // reserve
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + len);

            // fid + payload length + payload
            com.prilavia.io.IOBuffer.putShort(_addr, _len, (short)0x0010); _len += 2;
            com.prilavia.io.IOBuffer.putInt(_addr, _len, len); _len += 4;
            com.prilavia.io.IOBuffer.putFrom(_addr, _len, val, offset, len); _len += len;
            return this;
        }
        /**
         * Encodes the whole array as text; a null array throws NullPointerException when its
         * length is read.
         */
        public final com.prilavia.docchat.api.state.Message.Serializer text(final byte[] val) { return text(val, 0, val.length); }
        /**
         * Copies the encoded bytes of a deserialized string view straight into the text field.
         */
        public final com.prilavia.docchat.api.state.Message.Serializer text(final com.prilavia.lang.XStringDeserializer val) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");

            // reserve
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + val.serializedLength());

            // fid + payload length + payload
            com.prilavia.io.IOBuffer.putShort(_addr, _len, (short)0x0010); _len += 2;
            com.prilavia.io.IOBuffer.putInt(_addr, _len, val.serializedLength()); _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }
        /**
         * Copies len bytes from an IOBuffer at offset as the text payload.
         */
        public final com.prilavia.docchat.api.state.Message.Serializer text(final com.prilavia.io.IOBuffer val, final int offset, final int len) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            if (_mark >= 0) throw new IllegalStateException("child object serialization in progress");

            // reserve
            if (val == null) return this;
            if (hasSizer()) ensureCapacity(_len + 6 + len);

            // fid + payload length + payload
            com.prilavia.io.IOBuffer.putShort(_addr, _len, (short)0x0010); _len += 2;
            com.prilavia.io.IOBuffer.putInt(_addr, _len, len); _len += 4;
            val.getTo(offset, _addr, _len, len); _len += len;
            return this;
        }
        /**
         * Finishes an encoding and returns its total length; the serializer stays initialized, so
         * further writes would append after it.
         */
        public final int done() {
            // Publishes the final length to the owning entity so its deserializer and serializeTo
            // methods see exactly the bytes written.
            if (_entity != null) _entity.setSerializedBufferLength(_len);
            _mark = -1;
            return _len;
        }

        // UtlPool.Item
        public final com.prilavia.docchat.api.state.Message.Serializer init() { return this; }
        /**
         * Called by the pool; dispose only returns this object to a pool once one has been
         * attached here.
         */
        public final com.prilavia.docchat.api.state.Message.Serializer setPool(com.prilavia.util.UtlPool<com.prilavia.docchat.api.state.Message.Serializer> pool) { _pool = pool; return this; }
        public final com.prilavia.util.UtlPool<com.prilavia.docchat.api.state.Message.Serializer> getPool() { return _pool; }
        /**
         * Pool that dispose returns this serializer to; null means dispose only clears CREATED.
         */
        private com.prilavia.util.UtlPool<com.prilavia.docchat.api.state.Message.Serializer> _pool;
        /**
         * Clears CREATED so a later create() reports a reuse, then sets POOLED and hands the
         * object back; the disposal is only counted for non-private instances.
         */
        final void dispose() { clearCreated(); if (_pool != null) { setPooled(); _pool.put(this); if (!isPrivate()) _memstats.onEntitySerializerDisposed(com.prilavia.docchat.api.state.Message.class, com.prilavia.memory.MemoryStats.EntityType.Entity, true); } }

        // Child object serialization completion
        public final void childSerializeComplete(int len) {
            // Closes a child object's encoding: with _mark 20, _len 24 and a child ending at 54,
            // it stores 30 in the 4-byte slot at offset 20 and continues writing at 54.
            if (_mark < 0) throw new IllegalStateException("child object serialization in not in progress");
            com.prilavia.io.IOBuffer.putInt(_addr, _mark, len - _len);
            _len = len;
            _mark = -1;
        }
        @Override
        public final long ensureCapacity(long addr, int capacity) {
            _addr = _sizer.ensureCapacity(addr, capacity);
            return _addr;
        }
    }
    // Walks an encoded field run over native memory and reports each known field to a Callback;
    // run can be cut short from inside a callback with stop().
    public static final class Deserializer implements com.prilavia.util.UtlPool.Item<com.prilavia.docchat.api.state.Message.Deserializer> {
        /**
         * Receives one call per field found, in the order the fields appear in the bytes; a field
         * encoded twice is reported twice.
         */
        public interface Callback {
            void handleTimestamp(final long val);
            void handleRole(final com.prilavia.lang.XStringDeserializer val);
            void handleText(final com.prilavia.lang.XStringDeserializer val);
        }
        /**
         * No-op base so a caller overrides only the fields it wants, as the single-field reflector
         * deserializers below do.
         */
        public static abstract class AbstractCallbackImpl implements Callback {
            @Override public void handleTimestamp(final long val) { }
            @Override public void handleRole(final com.prilavia.lang.XStringDeserializer val) { }
            @Override public void handleText(final com.prilavia.lang.XStringDeserializer val) { }
        }
        /**
         * One string view reused for every string field, re-pointed at each payload before the
         * callback, so callbacks must copy the text out before returning.
         */
        private final com.prilavia.lang.XStringDeserializer _stringDeserializer = com.prilavia.lang.XStringDeserializer.create();
        /**
         * Takes an instance from the deserializer pool; private instances are kept out of
         * MemoryStats, as for Serializer.create.
         */
        public static final com.prilavia.docchat.api.state.Message.Deserializer create(boolean _private) {
            com.prilavia.docchat.api.state.Message.Deserializer deserializer = com.prilavia.docchat.api.state.Message._entityDeserializerPool.get(null);
            if (_private) {
                deserializer.setPrivate();
            } else {
                deserializer.clearPrivate();
                _memstats.onEntityDeserializerAllocated(com.prilavia.docchat.api.state.Message.class, com.prilavia.memory.MemoryStats.EntityType.Entity, !deserializer.isCreated());
            }
            return deserializer.clearPooled();
        }
        public static final com.prilavia.docchat.api.state.Message.Deserializer create() {
            return Deserializer.create(false);
        }
        /**
         * Sets CREATED so the first create() reports a new object rather than a pool reuse.
         */
        Deserializer() {
            setCreated();
        }

        // flags
        private static final byte FLG_CREATED       = 0x01;
        private static final byte FLG_POOLED        = 0x02;
        private static final byte FLG_PRIVATE       = 0x04;
        /**
         * Same CREATED, POOLED and PRIVATE bit set as the Serializer uses, with the same meaning.
         */
        private byte _flags;
        private final com.prilavia.docchat.api.state.Message.Deserializer setCreated() { _flags |= FLG_CREATED; return this; }
        private final boolean isCreated() { return (_flags & FLG_CREATED) != 0; }
        private final com.prilavia.docchat.api.state.Message.Deserializer clearCreated() { _flags &= ~FLG_CREATED; return this; }
        private final com.prilavia.docchat.api.state.Message.Deserializer setPooled() { _flags |= FLG_POOLED; return this; }
        private final boolean isPooled() { return (_flags & FLG_POOLED) != 0; }
        private final com.prilavia.docchat.api.state.Message.Deserializer clearPooled() { _flags &= ~FLG_POOLED; return this; }
        private final com.prilavia.docchat.api.state.Message.Deserializer setPrivate() { _flags |= FLG_PRIVATE; return this; }
        private final boolean isPrivate() { return (_flags & FLG_PRIVATE) != 0; }
        private final com.prilavia.docchat.api.state.Message.Deserializer clearPrivate() { _flags &= ~FLG_PRIVATE; return this; }

        private static final com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();

        /**
         * Base address of the memory holding the encoding; zero marks the deserializer
         * uninitialized.
         */
        private long _addr;
        /**
         * Offset of the first tag within that memory.
         */
        private int _offset;
        /**
         * Byte length of the encoding, so scanning stops at _offset + _len.
         */
        private int _len;
        /**
         * Set by stop() during a callback; run checks it before reading each next field.
         */
        private boolean _stopped;

        /**
         * Points the deserializer at len bytes starting at addr + offset without copying them; the
         * memory must stay valid until run returns.
         */
        public final com.prilavia.docchat.api.state.Message.Deserializer init(final long addr, final int offset, final int len) { _addr = addr; _offset = offset; _len = len; return this; }
        /**
         * Same as the address form, taking the address from the IOBuffer's native memory.
         */
        public final com.prilavia.docchat.api.state.Message.Deserializer init(final com.prilavia.io.IOBuffer buffer, final int offset, final int len) { _addr = buffer.getNativeAddress(); _offset = offset; _len = len; return this; }
        public final boolean isInitialized() { return _addr != 0; }
        /**
         * Returns the length of the encoding being read, not the space behind it.
         */
        public final int getSerializedLength() { if (!isInitialized()) throw new IllegalStateException("not initialized"); return _len; }
        /**
         * Copies the raw encoded bytes into an IOBuffer after checking space from offset to its
         * end.
         */
        public final void getTo(final com.prilavia.io.IOBuffer buffer, final int offset) { if (!isInitialized()) throw new IllegalStateException("not initialized"); if (buffer.getLength() - offset < _len) throw new IllegalArgumentException("not enough space in supplied buffer"); buffer.putFrom(offset, _addr, _offset, _len); }
        /**
         * Copies the raw bytes to an address with no bounds check and returns how many were
         * copied.
         */
        public final int getTo(final long addr, final int offset) { if (!isInitialized()) throw new IllegalStateException("not initialized"); com.prilavia.io.IOBuffer.copy(_addr, _offset, addr, offset, _len); return _len; }
        /**
         * Steps through tags from _offset until the limit or a stop; for a buffer holding a
         * timestamp then role "user", it reports the timestamp at offset 0, moves to 10, reports
         * the role payload at 16 and ends at 20.
         */
        public final void run(final Callback cb) {
            if (!isInitialized()) throw new IllegalStateException("not initialized");
            final long addr = _addr;
            // Exclusive end of the encoding.
            final int lim = _offset + _len;
            int pos = _offset;
            int flen;
            // Clears any stop left from an earlier run so this scan starts fresh.
            _stopped = false;
            // A stop called in a callback takes effect only after the current field's size has
            // been added to pos.
            while (!_stopped && pos < lim) {
                // The tag is masked to 16 unsigned bits before the shift so a tag with its top bit
                // set does not produce a negative field number.
                switch ((com.prilavia.io.IOBuffer.getShort(addr, pos) & 0xFFFF) >>> 3) {
                    case 1:
                        // Role payload: its 4-byte length follows the 2-byte tag and the bytes
                        // start 6 bytes into the field.
                        flen = com.prilavia.io.IOBuffer.getInt(addr, pos + 2);
                        cb.handleRole(_stringDeserializer.init(addr, pos + 6, flen));
                        // Counts the length word as part of the field, so pos += 2 + flen skips
                        // tag, length and payload; for a 4-byte payload that is 2 + 8 = 10.
                        flen += 4;
                        break;
                    case 2:
                        flen = com.prilavia.io.IOBuffer.getInt(addr, pos + 2);
                        cb.handleText(_stringDeserializer.init(addr, pos + 6, flen));
                        flen += 4;
                        break;
                    case 3:
                        // The timestamp has a fixed 8-byte payload right after the tag.
                        flen = 8;
                        cb.handleTimestamp((long)com.prilavia.io.IOBuffer.getLong(addr, pos + 2));
                        break;
                    // unknown field: skip it based on its wire type
                    default:
                        // Unknown field numbers are skipped by the size their wire type implies,
                        // so encodings with extra fields still read.
                        switch (com.prilavia.io.IOBuffer.getShort(addr, pos) & 0x07) {
                            // Wire type 0 carries its own 4-byte length; e.g. a stored length of
                            // 12 skips 2 + 16 bytes.
                            case 0: flen = com.prilavia.io.IOBuffer.getInt(addr, pos + 2) + 4; break;
                            case 1: flen = 1; break;
                            case 2: flen = 2; break;
                            case 3: flen = 4; break;
                            case 4: flen = 8; break;
                            // Any wire type above 4 has no known size, so scanning cannot continue
                            // and the field number is reported in the exception.
                            default: throw new java.lang.IllegalStateException("corrupt field - #" + ((com.prilavia.io.IOBuffer.getShort(addr, pos) & 0xFFFF) >>> 3));
                        }
                        break;
                }
                // Moves past the tag plus the payload size chosen above.
                pos += (2 + flen);
            }
        }
        /**
         * Meant to be called from inside a callback; it has no effect until the current field
         * finishes.
         */
        public final void stop() { _stopped = true; }


        // UtlPool.Item
        public final com.prilavia.docchat.api.state.Message.Deserializer init() { return this; }
        /**
         * Called by the pool; dispose returns the object only when a pool has been attached.
         */
        public final com.prilavia.docchat.api.state.Message.Deserializer setPool(com.prilavia.util.UtlPool<com.prilavia.docchat.api.state.Message.Deserializer> pool) { _pool = pool; return this; }
        public final com.prilavia.util.UtlPool<com.prilavia.docchat.api.state.Message.Deserializer> getPool() { return _pool; }
        private com.prilavia.util.UtlPool<com.prilavia.docchat.api.state.Message.Deserializer> _pool;
        /**
         * Clears CREATED, marks the object POOLED and returns it, counting the disposal only for
         * non-private instances.
         */
        final void dispose() { clearCreated(); if (_pool != null) { setPooled(); _pool.put(this); if (!isPrivate()) _memstats.onEntityDeserializerDisposed(com.prilavia.docchat.api.state.Message.class, com.prilavia.memory.MemoryStats.EntityType.Entity, true); } }
    }

    // Decoded, mutable copy of the three fields with a presence bitmask and a running byte count
    // of their encoding, kept so sync can size the serialized buffer exactly.
    public static final class Pojo implements com.prilavia.util.UtlPool.Item<com.prilavia.docchat.api.state.Message.Pojo> {
        /**
         * Routes each decoded field into the Pojo's own setters, so the bitmask and
         * _serializedLength update exactly as for a direct set.
         */
        private final class DeserializationCallback implements com.prilavia.docchat.api.state.Message.Deserializer.Callback {
            @Override public final void handleTimestamp(final long val) { setTimestamp(val); }
            @Override public final void handleRole(final com.prilavia.lang.XStringDeserializer val) { setRoleFrom(val); }
            @Override public final void handleText(final com.prilavia.lang.XStringDeserializer val) { setTextFrom(val); }
        }

        private static final com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();
        /**
         * Presence bits: 1 for timestamp, 2 for role, 4 for text; a field counts as set only while
         * its bit is on, whatever its storage holds.
         */
        private final long[] _fieldBitmask = new long[1];
        /**
         * Created once per Pojo and reused for every deserialize call.
         */
        private final DeserializationCallback _deserializationCallback = new DeserializationCallback();

        /**
         * Sets CREATED so the first create() reports a fresh allocation.
         */
        Pojo() {
            setCreated();
        }
        /**
         * Takes a Pojo from its pool; the pool runs init(), which calls reset(), so it comes out
         * cleared and uninitialized.
         */
        public static final com.prilavia.docchat.api.state.Message.Pojo create(boolean _private) {
            com.prilavia.docchat.api.state.Message.Pojo pojo = com.prilavia.docchat.api.state.Message._entityPojoPool.get(null);
            if (_private) {
                pojo.setPrivate();
            } else {
                pojo.clearPrivate();
                _memstats.onEntityPojoAllocated(com.prilavia.docchat.api.state.Message.class, com.prilavia.memory.MemoryStats.EntityType.Entity, !pojo.isCreated());
            }
            return pojo.clearPooled();
        }
        public static final com.prilavia.docchat.api.state.Message.Pojo create() {
            return Pojo.create(false);
        }

        // flags
        private static final byte FLG_CREATED       = 0x01;
        private static final byte FLG_POOLED        = 0x02;
        private static final byte FLG_PRIVATE       = 0x04;
        private static final byte FLG_ONLY_POJOS    = 0x08;
        /**
         * CREATED, POOLED and PRIVATE as for the serializers, plus ONLY_POJOS, which
         * pojo(onlyPojos) sets or clears on every call.
         */
        private byte _flags;
        private final com.prilavia.docchat.api.state.Message.Pojo setCreated() { _flags |= FLG_CREATED; return this; }
        private final boolean isCreated() { return (_flags & FLG_CREATED) != 0; }
        private final com.prilavia.docchat.api.state.Message.Pojo clearCreated() { _flags &= ~FLG_CREATED; return this; }
        private final com.prilavia.docchat.api.state.Message.Pojo setPooled() { _flags |= FLG_POOLED; return this; }
        private final boolean isPooled() { return (_flags & FLG_POOLED) != 0; }
        private final com.prilavia.docchat.api.state.Message.Pojo clearPooled() { _flags &= ~FLG_POOLED; return this; }
        private final com.prilavia.docchat.api.state.Message.Pojo setPrivate() { _flags |= FLG_PRIVATE; return this; }
        private final boolean isPrivate() { return (_flags & FLG_PRIVATE) != 0; }
        private final com.prilavia.docchat.api.state.Message.Pojo clearPrivate() { _flags &= ~FLG_PRIVATE; return this; }
        private final com.prilavia.docchat.api.state.Message.Pojo setOnlyPojos() { _flags |= FLG_ONLY_POJOS; return this; }
        private final boolean isOnlyPojos() { return (_flags & FLG_ONLY_POJOS) != 0; }
        private final com.prilavia.docchat.api.state.Message.Pojo clearOnlyPojos() { _flags &= ~FLG_ONLY_POJOS; return this; }

        /**
         * When true every setter and clear method throws IllegalStateException; clear(boolean) is
         * the only path that turns it off.
         */
        private boolean _readonly;
        public final void setAsReadOnly() { _readonly = true; }

        /**
         * Marks that the Pojo holds the entity's current values; the entity's hasPojo requires it,
         * and reset turns it off so the next pojo() call reloads from the buffer.
         */
        private boolean _initialized;
        public final boolean isInitialized() { return _initialized; }
        public final void setInitialized() { _initialized = true; }

        /**
         * True when field values differ from the serialized buffer, telling sync it must
         * re-encode.
         */
        private boolean _dirty;
        public final void clearDirty() { _dirty = false; }
        public final void forceDirty() { _dirty = true; }
        public final boolean isDirty() { return _dirty; }

        /**
         * Bytes serialize will write for the fields now present; it must stay equal to that count
         * because sync sizes the target buffer from it with auto-resize off.
         */
        private int _serializedLength;
        public final int getSerializedLength() {
            int len = _serializedLength;
            return len;
        }

        /**
         * Writes present fields in the order timestamp, role, text and returns the total from
         * done(); absent fields produce no bytes.
         */
        public final int serialize(final com.prilavia.docchat.api.state.Message.Serializer serializer) {
            if (!serializer.isInitialized()) throw new java.lang.IllegalArgumentException("serializer not initialized");
            if (hasTimestamp()) serializer.timestamp(_usrTimestamp);
            if (hasRole()) serializer.role(_usrRole);
            if (hasText()) serializer.text(_usrText);
            return serializer.done();
        }
        /**
         * Rebuilds the fields from an encoding; the setters called during the scan mark the Pojo
         * dirty, so callers that just loaded it clear that afterwards.
         */
        public final void deserialize(final com.prilavia.docchat.api.state.Message.Deserializer deserializer) {
            if (!deserializer.isInitialized()) throw new java.lang.IllegalArgumentException("deserializer not initialized");
            // Clears first so any field missing from the bytes does not keep its old value.
            clear();
            deserializer.run(_deserializationCallback);
            _initialized = true;
        }

        /**
         * Empties the fields and leaves the Pojo clean and uninitialized, ready to be reloaded or
         * pooled.
         */
        public final com.prilavia.docchat.api.state.Message.Pojo reset(boolean freeBackingStorage) {
            clear(freeBackingStorage);
            _dirty = false;
            _initialized = false;
            return this;
        }
        /**
         * Frees backing storage only when the process is configured to conserve memory.
         */
        public final com.prilavia.docchat.api.state.Message.Pojo reset() {
            return reset(com.prilavia.docchat.api.state.Message._conserveMemory);
        }


        //
        // Fields
        //
        private long _usrTimestamp;
        /**
         * Bit 1 of the bitmask marks the timestamp as present.
         */
        public final boolean hasTimestamp() {
            return (_fieldBitmask[0] & 1L) != 0;
        }
        public final long getTimestamp() {
            return _usrTimestamp;
        }
        /**
         * The first set adds 10 bytes (2 tag + 8 value) to the running length; setting it again
         * only changes the value.
         */
        public final void setTimestamp(final long val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasTimestamp()) _serializedLength += 10;
            _fieldBitmask[0] |= 1L;
            _usrTimestamp = val;
            _dirty = true;
        }
        /**
         * Does nothing if absent; otherwise zeroes the value and removes its 10 bytes from the
         * running length.
         */
        public final void clearTimestamp() {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasTimestamp()) return;

            _usrTimestamp = 0;
            _fieldBitmask[0] &= ~1L;
            _dirty = true;
            _serializedLength -= 10;
        }

        /**
         * Allocated once and reused; whether a role is present is decided by bit 2, not by this
         * object's contents.
         */
        private com.prilavia.lang.XString _usrRole = com.prilavia.lang.XString.create();
        /**
         * Bit 2 of the bitmask marks the role as present.
         */
        public final boolean hasRole() {
            return (_fieldBitmask[0] & 2L) != 0;
        }
        /**
         * Returns the Pojo's own XString rather than a copy, so later sets change what the caller
         * holds.
         */
        public final com.prilavia.lang.XString getRole() {
            if (!hasRole() || _usrRole.isNull()) return null;
            return _usrRole;
        }
        /**
         * Copies into the caller's XString and clears it when the role is absent.
         */
        public final void getRoleTo(com.prilavia.lang.XString val) {
            if (!hasRole() || _usrRole.isNull()) { val.clear(); return; }
            _usrRole.getTo(val);
        }
        /**
         * Keeps _serializedLength in step: replacing a 4-byte role with a 9-byte one adds 5, while
         * a first set of a 4-byte role adds 4 + 6 = 10; null clears the field instead.
         */
        public final void setRoleFrom(final java.lang.String val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            if (val == null) {
                clearRole();
                return;
            }

            // The old length is taken before overwriting so the difference can be applied when the
            // field is already present.
            final int nbytes1 = _usrRole.serializedLength();
            _usrRole.setFrom(val);
            final int nbytes2 = _usrRole.serializedLength();
            // When the bit was clear, any stale content's length was never counted, so the full
            // new field size is added instead of a difference.
            if (hasRole()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 2L;
            }
            _dirty = true;
        }
        /**
         * Same length accounting as the String form, for any CharSequence.
         */
        public final void setRoleFrom(final java.lang.CharSequence val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            if (val == null) {
                clearRole();
                return;
            }

            final int nbytes1 = _usrRole.serializedLength();
            _usrRole.setFrom(val);
            final int nbytes2 = _usrRole.serializedLength();
            if (hasRole()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 2L;
            }
            _dirty = true;
        }
        /**
         * Stores the number's text form with the same length accounting; there is no null case for
         * a primitive.
         */
        public final void setRoleFrom(final long val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            final int nbytes1 = _usrRole.serializedLength();
            _usrRole.setFrom(val);
            final int nbytes2 = _usrRole.serializedLength();
            if (hasRole()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 2L;
            }
            _dirty = true;
        }
        /**
         * Takes len bytes from the array at offset as the new role; a null array clears the role.
         */
        public final void setRoleFrom(final byte[] val, final int offset, final int len) {
            if (_readonly) throw new IllegalStateException("node is read only");

            if (val == null) {
                clearRole();
                return;
            }

            final int nbytes1 = _usrRole.serializedLength();
            _usrRole.setFrom(val, offset, len);
            final int nbytes2 = _usrRole.serializedLength();
            if (hasRole()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 2L;
            }
            _dirty = true;
        }
        /**
         * Null or null-valued XStrings clear the role; otherwise the value is copied in with the
         * usual length accounting.
         */
        public final void setRoleFrom(final com.prilavia.lang.XString val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            if (val == null || val.isNull()) {
                clearRole();
                return;
            }

            final int nbytes1 = _usrRole.serializedLength();
            _usrRole.setFrom(val);
            final int nbytes2 = _usrRole.serializedLength();
            if (hasRole()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 2L;
            }
            _dirty = true;
        }
        /**
         * Copies the decoded string out of the deserializer's reused view, which the next field
         * would overwrite.
         */
        public final void setRoleFrom(final com.prilavia.lang.XStringDeserializer val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            if (val == null) {
                clearRole();
                return;
            }

            final int nbytes1 = _usrRole.serializedLength();
            val.getTo(_usrRole);
            final int nbytes2 = _usrRole.serializedLength();
            if (hasRole()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 2L;
            }
            _dirty = true;
        }
        /**
         * Removes the field's 6 + payload bytes from the running length before the XString is
         * cleared, since after clearing its length could no longer be read.
         */
        public final void clearRole(final boolean freeBackingStorage) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasRole()) return;

            _serializedLength -= (_usrRole.serializedLength() + 6);
            _usrRole.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~2L;
            _dirty = true;
        }
        /**
         * Keeps the XString's storage for reuse.
         */
        public final void clearRole() {
            clearRole(false);
        }

        /**
         * Allocated once and reused; presence is decided by bit 4, not by this object's contents.
         */
        private com.prilavia.lang.XString _usrText = com.prilavia.lang.XString.create();
        /**
         * Bit 4 of the bitmask marks the text as present.
         */
        public final boolean hasText() {
            return (_fieldBitmask[0] & 4L) != 0;
        }
        /**
         * Returns the Pojo's own XString rather than a copy.
         */
        public final com.prilavia.lang.XString getText() {
            if (!hasText() || _usrText.isNull()) return null;
            return _usrText;
        }
        /**
         * Copies into the caller's XString and clears it when the text is absent.
         */
        public final void getTextTo(com.prilavia.lang.XString val) {
            if (!hasText() || _usrText.isNull()) { val.clear(); return; }
            _usrText.getTo(val);
        }
        /**
         * Same accounting as setRoleFrom(String), on bit 4: a first set of "hi" adds 2 + 6 = 8
         * bytes; null clears the text.
         */
        public final void setTextFrom(final java.lang.String val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            if (val == null) {
                clearText();
                return;
            }

            final int nbytes1 = _usrText.serializedLength();
            _usrText.setFrom(val);
            final int nbytes2 = _usrText.serializedLength();
            if (hasText()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 4L;
            }
            _dirty = true;
        }
        /**
         * CharSequence form of setTextFrom with the same length accounting.
         */
        public final void setTextFrom(final java.lang.CharSequence val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            if (val == null) {
                clearText();
                return;
            }

            final int nbytes1 = _usrText.serializedLength();
            _usrText.setFrom(val);
            final int nbytes2 = _usrText.serializedLength();
            if (hasText()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 4L;
            }
            _dirty = true;
        }
        /**
         * Stores the number's text form; a primitive has no null case.
         */
        public final void setTextFrom(final long val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            final int nbytes1 = _usrText.serializedLength();
            _usrText.setFrom(val);
            final int nbytes2 = _usrText.serializedLength();
            if (hasText()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 4L;
            }
            _dirty = true;
        }
        /**
         * Takes len bytes from the array at offset; a null array clears the text.
         */
        public final void setTextFrom(final byte[] val, final int offset, final int len) {
            if (_readonly) throw new IllegalStateException("node is read only");

            if (val == null) {
                clearText();
                return;
            }

            final int nbytes1 = _usrText.serializedLength();
            _usrText.setFrom(val, offset, len);
            final int nbytes2 = _usrText.serializedLength();
            if (hasText()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 4L;
            }
            _dirty = true;
        }
        /**
         * Null or null-valued XStrings clear the text; otherwise the value is copied in.
         */
        public final void setTextFrom(final com.prilavia.lang.XString val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            if (val == null || val.isNull()) {
                clearText();
                return;
            }

            final int nbytes1 = _usrText.serializedLength();
            _usrText.setFrom(val);
            final int nbytes2 = _usrText.serializedLength();
            if (hasText()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 4L;
            }
            _dirty = true;
        }
        /**
         * Copies out of the deserializer's reused view before the next field repoints it.
         */
        public final void setTextFrom(final com.prilavia.lang.XStringDeserializer val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            if (val == null) {
                clearText();
                return;
            }

            final int nbytes1 = _usrText.serializedLength();
            val.getTo(_usrText);
            final int nbytes2 = _usrText.serializedLength();
            if (hasText()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 4L;
            }
            _dirty = true;
        }
        /**
         * Subtracts the field's 6 + payload bytes before clearing the storage, mirroring
         * clearRole.
         */
        public final void clearText(final boolean freeBackingStorage) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasText()) return;

            _serializedLength -= (_usrText.serializedLength() + 6);
            _usrText.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~4L;
            _dirty = true;
        }
        public final void clearText() {
            clearText(false);
        }


        /**
         * Empties every field in one step and leaves the Pojo dirty; role and text storage is
         * released only when freeBackingStorage is true.
         */
        public final void clear(boolean freeBackingStorage) {
            // Read-only is lifted first, otherwise the clearRole(true) and clearText(true) calls
            // below would throw.
            _readonly = false;
            _usrTimestamp = 0;
            if (freeBackingStorage) clearRole(true);
            if (freeBackingStorage) clearText(true);

            // Zeroing the bitmask hides any role or text content not freed above, so the getters
            // report them absent.
            _fieldBitmask[0] = 0;
            _serializedLength = 0;
            // Marked dirty because the empty state no longer matches any serialized buffer.
            _dirty = true;
        }
        /**
         * Uses the configured _freeBackingStorageOnClear setting.
         */
        public final void clear() {
            clear(com.prilavia.docchat.api.state.Message._freeBackingStorageOnClear);
        }


        // UtlPool.Item
        public final com.prilavia.docchat.api.state.Message.Pojo init() { return reset(); }
        /**
         * Called by the pool; dispose returns the Pojo only once a pool has been attached.
         */
        public final com.prilavia.docchat.api.state.Message.Pojo setPool(com.prilavia.util.UtlPool<com.prilavia.docchat.api.state.Message.Pojo> pool) { _pool = pool; return this; }
        public final com.prilavia.util.UtlPool<com.prilavia.docchat.api.state.Message.Pojo> getPool() { return _pool; }
        private com.prilavia.util.UtlPool<com.prilavia.docchat.api.state.Message.Pojo> _pool;
        /**
         * Clears CREATED, marks the Pojo POOLED and returns it, counting the disposal only for
         * non-private instances.
         */
        final void dispose() { clearCreated(); if (_pool != null) { setPooled(); _pool.put(this); if (!isPrivate()) _memstats.onEntityPojoDisposed(com.prilavia.docchat.api.state.Message.class, com.prilavia.memory.MemoryStats.EntityType.Entity, true); } }
    }
    // Reads only the timestamp from an encoding, stopping the scan at the first match so the rest
    // of the bytes are never visited.
    private static final class TimestampDeserializer extends com.prilavia.docchat.api.state.Message.Deserializer.AbstractCallbackImpl {
        // flags
        private static final byte FLG_WASRUN        = 0x01;
        private static final byte FLG_WASSET        = 0x02;
        private byte _flags;
        private final void setWasRun() { _flags |= FLG_WASRUN; }
        private final void setWasSet() { _flags |= FLG_WASSET; }
        /**
         * Holds the last timestamp found; it is left unchanged by a run that finds none, so wasSet
         * must be checked first.
         */
        private long _value;
        private Deserializer _deserializer;
        /**
         * Flags are cleared before each scan so wasSet reflects only this run.
         */
        final void run(Deserializer deserializer) {
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }
        final boolean wasRun() { return (_flags & FLG_WASRUN) != 0; }
        final boolean wasSet() { return (_flags & FLG_WASSET) != 0; }
        @Override
        public final void handleTimestamp(final long val) {
            // Stopping here means that if the field were encoded twice the first copy wins,
            // whereas Pojo.deserialize applies each copy so the last one wins.
            _value = val;
            setWasSet();
            _deserializer.stop();
        }
    }
    // Reflective accessor for the timestamp, registered with id 4, that reads from the Pojo when
    // one is loaded and otherwise scans the serialized bytes.
    private static final com.prilavia.rog.impl.RogTransactionalField<com.prilavia.docchat.api.state.Message, java.lang.Long> _timestampReflector = new com.prilavia.rog.impl.RogTransactionalField<com.prilavia.docchat.api.state.Message, java.lang.Long>(4, "timestamp", com.prilavia.docchat.api.state.Message.class, "timestamp", java.lang.Long.class, null) {
        private static final long serialVersionUID = 1L;
        // One field deserializer per thread, so concurrent lookups on different threads do not
        // overwrite each other's _value.
        private final ThreadLocal<com.prilavia.docchat.api.state.Message.TimestampDeserializer> _fieldDeserializer = new ThreadLocal<com.prilavia.docchat.api.state.Message.TimestampDeserializer>();
        // Creates the thread's field deserializer lazily on first use.
        private final com.prilavia.docchat.api.state.Message.TimestampDeserializer getFieldDeserializer() {
            com.prilavia.docchat.api.state.Message.TimestampDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new TimestampDeserializer());
            return fieldDeserializer;
        }
        // Returns whether the field is present and, on the buffer path, leaves its value in the
        // thread's field deserializer for getResolvedFieldValue.
        private final boolean resolveFieldValue(com.prilavia.docchat.api.state.Message node) {
            // A loaded Pojo holds the current values, including unsynced edits, so it is consulted
            // instead of the buffer.
            if (node.hasPojo()) return node.hasTimestamp();

            // Passing true allocates an empty buffer if the entity has none, so the scan finds
            // nothing instead of throwing.
            com.prilavia.docchat.api.state.Message.Deserializer entityDeserializer = node.deserializer(true);
            try {
                com.prilavia.docchat.api.state.Message.TimestampDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                // Returns the entity's deserializer to its pool even if the scan throws.
                node.disposeDeserializer();
            }
        }
        // Must run right after resolveFieldValue on the same thread, since on the buffer path it
        // returns what that scan stored.
        private final long getResolvedFieldValue(com.prilavia.docchat.api.state.Message node) {
            if (node.hasPojo()) return node.getTimestamp();
            return getFieldDeserializer()._value;
        }

        // A null value clears the field; anything else is unboxed and set through the entity.
        @Override public final void setValue(final com.prilavia.docchat.api.state.Message node, final java.lang.Long value) { if (value == null) node.clearTimestamp(); else node.setTimestamp(value); }
        @Override public final boolean hasValue(final com.prilavia.docchat.api.state.Message node) { return resolveFieldValue(node); }
        // Boxes the value, or returns null when the field is absent.
        @Override public final java.lang.Long getValue(final com.prilavia.docchat.api.state.Message node) { return resolveFieldValue(node) ? java.lang.Long.valueOf(getResolvedFieldValue(node)) : null; }
        // Appends the numeric value to the target and reports whether anything was appended.
        @Override public final boolean appendValueTo(final com.prilavia.docchat.api.state.Message node, final com.prilavia.lang.XString target) { if (resolveFieldValue(node)) { target.append(getResolvedFieldValue(node)); return true; } return false; }
    };

    // Single-field scanner for the role, copying the first match into its own XString and
    // stopping.
    private static final class RoleDeserializer extends com.prilavia.docchat.api.state.Message.Deserializer.AbstractCallbackImpl {
        // flags
        private static final byte FLG_WASRUN        = 0x01;
        private static final byte FLG_WASSET        = 0x02;
        private byte _flags;
        private final void setWasRun() { _flags |= FLG_WASRUN; }
        private final void setWasSet() { _flags |= FLG_WASSET; }
        /**
         * Reused across runs and keeps the last role found; only valid when wasSet is true.
         */
        private final com.prilavia.lang.XString _value = com.prilavia.lang.XString.create();
        private Deserializer _deserializer;
        final void run(Deserializer deserializer) {
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }
        final boolean wasRun() { return (_flags & FLG_WASRUN) != 0; }
        final boolean wasSet() { return (_flags & FLG_WASSET) != 0; }
        @Override
        public final void handleRole(final com.prilavia.lang.XStringDeserializer val) {
            // The view is copied before stopping because the deserializer repoints it for the next
            // field.
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }
    // Reflective accessor for the role, registered with id 5, reading from the Pojo or by scanning
    // the bytes.
    private static final com.prilavia.rog.impl.RogTransactionalField<com.prilavia.docchat.api.state.Message, java.lang.String> _roleReflector = new com.prilavia.rog.impl.RogTransactionalField<com.prilavia.docchat.api.state.Message, java.lang.String>(5, "role", com.prilavia.docchat.api.state.Message.class, "role", java.lang.String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<com.prilavia.docchat.api.state.Message.RoleDeserializer> _fieldDeserializer = new ThreadLocal<com.prilavia.docchat.api.state.Message.RoleDeserializer>();
        private final com.prilavia.docchat.api.state.Message.RoleDeserializer getFieldDeserializer() {
            com.prilavia.docchat.api.state.Message.RoleDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new RoleDeserializer());
            return fieldDeserializer;
        }
        private final boolean resolveFieldValue(com.prilavia.docchat.api.state.Message node) {
            if (node.hasPojo()) return node.hasRole();

            com.prilavia.docchat.api.state.Message.Deserializer entityDeserializer = node.deserializer(true);
            try {
                com.prilavia.docchat.api.state.Message.RoleDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }
        private final com.prilavia.lang.XString getResolvedFieldValue(com.prilavia.docchat.api.state.Message node) {
            // On the Pojo path it returns the Pojo's live XString, which may be null when the
            // value is null.
            if (node.hasPojo()) return node.getRoleUnsafe();
            return getFieldDeserializer()._value;
        }

        // A null value clears the role; otherwise setRole records the update and stores it.
        @Override public final void setValue(final com.prilavia.docchat.api.state.Message node, final java.lang.String value) { if (value == null) node.clearRole(); else node.setRole(value); }
        @Override public final boolean hasValue(final com.prilavia.docchat.api.state.Message node) { return resolveFieldValue(node); }
        // Converts the resolved XString to a java String, returning null when the role is absent.
        @Override public final java.lang.String getValue(final com.prilavia.docchat.api.state.Message node) { final com.prilavia.lang.XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null; return val == null ? null : val.getValue(); }
        @Override public final boolean appendValueTo(final com.prilavia.docchat.api.state.Message node, final com.prilavia.lang.XString target) { if (resolveFieldValue(node)) { target.append(getResolvedFieldValue(node)); return true; } return false; }
    };

    // Single-field scanner for the text, copying the first match and stopping.
    private static final class TextDeserializer extends com.prilavia.docchat.api.state.Message.Deserializer.AbstractCallbackImpl {
        // flags
        private static final byte FLG_WASRUN        = 0x01;
        private static final byte FLG_WASSET        = 0x02;
        private byte _flags;
        private final void setWasRun() { _flags |= FLG_WASRUN; }
        private final void setWasSet() { _flags |= FLG_WASSET; }
        private final com.prilavia.lang.XString _value = com.prilavia.lang.XString.create();
        private Deserializer _deserializer;
        final void run(Deserializer deserializer) {
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            setWasRun();
        }
        final boolean wasRun() { return (_flags & FLG_WASRUN) != 0; }
        final boolean wasSet() { return (_flags & FLG_WASSET) != 0; }
        @Override
        public final void handleText(final com.prilavia.lang.XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }
    // Reflective accessor for the text, registered with id 6, with the same Pojo-or-buffer lookup
    // as the role accessor.
    private static final com.prilavia.rog.impl.RogTransactionalField<com.prilavia.docchat.api.state.Message, java.lang.String> _textReflector = new com.prilavia.rog.impl.RogTransactionalField<com.prilavia.docchat.api.state.Message, java.lang.String>(6, "text", com.prilavia.docchat.api.state.Message.class, "text", java.lang.String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<com.prilavia.docchat.api.state.Message.TextDeserializer> _fieldDeserializer = new ThreadLocal<com.prilavia.docchat.api.state.Message.TextDeserializer>();
        private final com.prilavia.docchat.api.state.Message.TextDeserializer getFieldDeserializer() {
            com.prilavia.docchat.api.state.Message.TextDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new TextDeserializer());
            return fieldDeserializer;
        }
        private final boolean resolveFieldValue(com.prilavia.docchat.api.state.Message node) {
            if (node.hasPojo()) return node.hasText();

            com.prilavia.docchat.api.state.Message.Deserializer entityDeserializer = node.deserializer(true);
            try {
                com.prilavia.docchat.api.state.Message.TextDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }
        private final com.prilavia.lang.XString getResolvedFieldValue(com.prilavia.docchat.api.state.Message node) {
            if (node.hasPojo()) return node.getTextUnsafe();
            return getFieldDeserializer()._value;
        }

        @Override public final void setValue(final com.prilavia.docchat.api.state.Message node, final java.lang.String value) { if (value == null) node.clearText(); else node.setText(value); }
        @Override public final boolean hasValue(final com.prilavia.docchat.api.state.Message node) { return resolveFieldValue(node); }
        @Override public final java.lang.String getValue(final com.prilavia.docchat.api.state.Message node) { final com.prilavia.lang.XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null; return val == null ? null : val.getValue(); }
        @Override public final boolean appendValueTo(final com.prilavia.docchat.api.state.Message node, final com.prilavia.lang.XString target) { if (resolveFieldValue(node)) { target.append(getResolvedFieldValue(node)); return true; } return false; }
    };
    // Maps field names to their reflectors for the name-based lookups further down; it is filled
    // once in the static block and only read afterwards.
    private static final java.util.HashMap<java.lang.String, com.prilavia.rog.IRogFieldReflector<com.prilavia.docchat.api.state.Message, ?>> _fieldReflectors;
    static {
        _fieldReflectors = new java.util.HashMap<java.lang.String, com.prilavia.rog.IRogFieldReflector<com.prilavia.docchat.api.state.Message, ?>>(3);
        // Each field is registered under a capitalized and a lowercase key, so "Role" and "role"
        // both resolve; other spellings such as "ROLE" do not.
        _fieldReflectors.put("Timestamp", _timestampReflector);
        _fieldReflectors.put("timestamp", _timestampReflector);
        _fieldReflectors.put("Role", _roleReflector);
        _fieldReflectors.put("role", _roleReflector);
        _fieldReflectors.put("Text", _textReflector);
        _fieldReflectors.put("text", _textReflector);
    }

    //
    // Static
    //
    private static final boolean _conserveMemory = com.prilavia.config.Config.conserveMemory();
    // The per-class key is read with the global key's value as its default, which in turn defaults
    // to _conserveMemory.
    private static final boolean _freeBackingStorageOnClear = com.prilavia.config.Config.getValue("nv.tuning.memory." + com.prilavia.docchat.api.state.Message.class.getName() + ".freeBackingStorageOnClear", com.prilavia.config.Config.getValue("nv.tuning.memory.freeBackingStorageOnClear", _conserveMemory));
    // Chooses which forms an entity keeps: the pojo and conserveMemory methods switch on it to
    // drop the serialized buffer, the Pojo or neither.
    private static final com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy _storagePolicy = com.prilavia.adm.runtime.AdmRuntime.getDataStoragePolicyForState(com.prilavia.docchat.api.state.Message.class);
    // Shared statistics sink used by the entity's allocation, disposal and leak reporting.
    private static final com.prilavia.memory.MemoryStats _memstats = com.prilavia.memory.MemoryStats.getInstance();

    // Carries the id into MessagePoolFactory and reports back whether a new entity had to be
    // constructed.
    static final class MessagePoolFactoryItemCreateArgument {
        UUID id;
        boolean wasCreated;
        /**
         * Resets wasCreated so the flag reflects only the next pool request.
         */
        com.prilavia.docchat.api.state.Message.MessagePoolFactoryItemCreateArgument init(UUID id) { this.id = id; wasCreated = false; return this; }
    }
    // Builds entities for _entityPool; the request argument must be a
    // MessagePoolFactoryItemCreateArgument, otherwise the cast fails.
    private static final class MessagePoolFactory implements com.prilavia.util.UtlPool.Factory<com.prilavia.docchat.api.state.Message> {
        /**
         * Sets wasCreated so the requester can tell a newly constructed entity from a reused one.
         */
        @Override public final com.prilavia.docchat.api.state.Message createItem(final Object object) { com.prilavia.docchat.api.state.Message.MessagePoolFactoryItemCreateArgument arg = (com.prilavia.docchat.api.state.Message.MessagePoolFactoryItemCreateArgument)object; arg.wasCreated = true; return new com.prilavia.docchat.api.state.Message(arg.id); }
        @Override public final com.prilavia.docchat.api.state.Message[] createItemArray(final int size) { return new com.prilavia.docchat.api.state.Message[size]; }
    }
    private static final MessagePoolFactory _messageFactory = new MessagePoolFactory();

    // Handles entities the pool evicts: it frees their serialized buffer and Pojo storage, then
    // reports the entity as leaked.
    private static final class MessagePoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<com.prilavia.docchat.api.state.Message> {
        @Override public final void process(com.prilavia.docchat.api.state.Message evictedItem) { evictedItem.clear(false, true); _memstats.onEntityLeaked(com.prilavia.docchat.api.state.Message.class, com.prilavia.memory.MemoryStats.EntityType.Entity); }
    }
    // Builds Pojos for _entityPojoPool; the request argument is ignored.
    private static final class MessagePojoPoolFactory implements com.prilavia.util.UtlPool.Factory<com.prilavia.docchat.api.state.Message.Pojo> {
        @Override public final com.prilavia.docchat.api.state.Message.Pojo createItem(final Object object) { return new com.prilavia.docchat.api.state.Message.Pojo(); }
        @Override public final com.prilavia.docchat.api.state.Message.Pojo[] createItemArray(final int size) { return new com.prilavia.docchat.api.state.Message.Pojo[size]; }
    }
    private static final MessagePojoPoolFactory _messagePojoFactory = new MessagePojoPoolFactory();

    // Frees an evicted Pojo's string storage and reports it as leaked.
    private static final class MessagePojoPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<com.prilavia.docchat.api.state.Message.Pojo> {
        @Override public final void process(com.prilavia.docchat.api.state.Message.Pojo evictedItem) { evictedItem.clear(true); _memstats.onEntityPojoLeaked(com.prilavia.docchat.api.state.Message.class, com.prilavia.memory.MemoryStats.EntityType.Entity); }
    }
    // Builds serializers for _entitySerializerPool, ignoring the request argument.
    private static final class MessageSerializerPoolFactory implements com.prilavia.util.UtlPool.Factory<com.prilavia.docchat.api.state.Message.Serializer> {
        @Override public final com.prilavia.docchat.api.state.Message.Serializer createItem(final Object object) { return new com.prilavia.docchat.api.state.Message.Serializer(); }
        @Override public final com.prilavia.docchat.api.state.Message.Serializer[] createItemArray(final int size) { return new com.prilavia.docchat.api.state.Message.Serializer[size]; }
    }
    private static final MessageSerializerPoolFactory _messageSerializerFactory = new MessageSerializerPoolFactory();

    // Only reports an evicted serializer as leaked; it owns no memory block to release.
    private static final class MessageSerializerPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<com.prilavia.docchat.api.state.Message.Serializer> {
        @Override public final void process(com.prilavia.docchat.api.state.Message.Serializer evictedItem) { _memstats.onEntitySerializerLeaked(com.prilavia.docchat.api.state.Message.class, com.prilavia.memory.MemoryStats.EntityType.Entity); }
    }
    // Builds deserializers for _entityDeserializerPool, ignoring the request argument.
    private static final class MessageDeserializerPoolFactory implements com.prilavia.util.UtlPool.Factory<com.prilavia.docchat.api.state.Message.Deserializer> {
        @Override public final com.prilavia.docchat.api.state.Message.Deserializer createItem(final Object object) { return new com.prilavia.docchat.api.state.Message.Deserializer(); }
        @Override public final com.prilavia.docchat.api.state.Message.Deserializer[] createItemArray(final int size) { return new com.prilavia.docchat.api.state.Message.Deserializer[size]; }
    }
    private static final MessageDeserializerPoolFactory _messageDeserializerFactory = new MessageDeserializerPoolFactory();

    // Only reports an evicted deserializer as leaked.
    private static final class MessageDeserializerPoolEvictedItemReceiver implements com.prilavia.util.UtlPool.EvictedItemReceiver<com.prilavia.docchat.api.state.Message.Deserializer> {
        @Override public final void process(com.prilavia.docchat.api.state.Message.Deserializer evictedItem) { _memstats.onEntityDeserializerLeaked(com.prilavia.docchat.api.state.Message.class, com.prilavia.memory.MemoryStats.EntityType.Entity); }
    }
    // Entity pool configured for threaded use, with parameters adjusted per class by
    // AdmRuntime.configurePoolParams.
    static final com.prilavia.util.UtlPool<com.prilavia.docchat.api.state.Message> _entityPool = com.prilavia.util.UtlPool.create("quark.entity", "MessageQuarkEntity.2.3", _messageFactory, com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(com.prilavia.docchat.api.state.Message.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new MessagePoolEvictedItemReceiver());
    // Pool backing Pojo.create, where dispose returns each Pojo.
    static final com.prilavia.util.UtlPool<com.prilavia.docchat.api.state.Message.Pojo> _entityPojoPool = com.prilavia.util.UtlPool.create("quark.entity.pojo", "MessageQuarkEntityPojo.2.3", _messagePojoFactory, com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(com.prilavia.docchat.api.state.Message.Pojo.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new MessagePojoPoolEvictedItemReceiver());
    // Pool backing Serializer.create.
    static final com.prilavia.util.UtlPool<com.prilavia.docchat.api.state.Message.Serializer> _entitySerializerPool = com.prilavia.util.UtlPool.create("quark.entity.serializer", "MessageQuarkEntitySerializer.2.3", _messageSerializerFactory, com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(com.prilavia.docchat.api.state.Message.Serializer.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new MessageSerializerPoolEvictedItemReceiver());
    // Pool backing Deserializer.create.
    static final com.prilavia.util.UtlPool<com.prilavia.docchat.api.state.Message.Deserializer> _entityDeserializerPool = com.prilavia.util.UtlPool.create("quark.entity.deserializer", "MessageQuarkEntityDeserializer.2.3", _messageDeserializerFactory, com.prilavia.adm.runtime.AdmRuntime.configurePoolParams(com.prilavia.docchat.api.state.Message.Deserializer.class, com.prilavia.util.UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new MessageDeserializerPoolEvictedItemReceiver());

    // Shared zero-length array, usable wherever an empty Message array is needed without
    // allocating.
    public static final com.prilavia.docchat.api.state.Message[] EMPTY_ARRAY = new com.prilavia.docchat.api.state.Message[0];

    // Delegates to StateFactory, which owns how entities are obtained.
    public static com.prilavia.docchat.api.state.Message create() {
        return com.prilavia.docchat.api.state.StateFactory.createMessage();
    }

    // Delegates to StateFactory with the given id.
    public static com.prilavia.docchat.api.state.Message create(UUID id) {
        return com.prilavia.docchat.api.state.StateFactory.createMessage(id);
    }


    //
    // Members
    //
    private UtlPool<Message> _pool;
    // Native address of the encoded fields; zero means no buffer is held.
    private long _serializedBuffer;
    // Number of valid encoded bytes in the buffer, which deserializer and the serializeTo methods
    // read.
    private int _serializedBufferLength;
    // Bytes available at _serializedBuffer; it only grows while a buffer is held and drops to zero
    // when the buffer is freed.
    private int _serializedBufferCapacity;
    // Serializer reused for this entity's own buffer, created on first need and dropped by
    // disposeSerializer.
    private com.prilavia.docchat.api.state.Message.Serializer _serializer;
    // Deserializer reused over this entity's buffer, created on first need and returned to its
    // pool by disposeDeserializer.
    private com.prilavia.docchat.api.state.Message.Deserializer _deserializer;
    // Decoded field values, created lazily by pojo(); hasPojo only counts it once it is
    // initialized.
    private com.prilavia.docchat.api.state.Message.Pojo _pojo;

    // Passes the id to the base node and records the allocation as new rather than reused.
    Message(final UUID cid) {
        super((short)-2, (short)0, (short)3, cid, true);
        _memstats.onEntityAllocated(com.prilavia.docchat.api.state.Message.class, com.prilavia.memory.MemoryStats.EntityType.Entity, false);
    }
    // Ensures at least len bytes (never fewer than 3 are requested) and returns the possibly moved
    // address; e.g. len 0 requests 3.
    private final long serializedBuffer(int len) {
        final long oldBuffer = _serializedBuffer;
        final int oldCapacity = _serializedBufferCapacity;
        final int newCapacity = Math.max(len, 3);
        _serializedBuffer = com.prilavia.io.IOBuffer.ensureMemoryBlockCapacity(_serializedBuffer, _serializedBufferCapacity, newCapacity, false);
        // The recorded capacity and memory statistics change only when the request exceeds the old
        // capacity; a smaller request leaves both as they were.
        if (newCapacity > oldCapacity) {
            if (oldBuffer != 0) _memstats.onEntityDataDisposed(com.prilavia.docchat.api.state.Message.class, com.prilavia.memory.MemoryStats.EntityType.Entity, oldCapacity, true);
            _memstats.onEntityDataAllocated(com.prilavia.docchat.api.state.Message.class, com.prilavia.memory.MemoryStats.EntityType.Entity, newCapacity);
            _serializedBufferCapacity = newCapacity;
        }
        return _serializedBuffer;
    }
    // True whenever a native block is held, even one holding zero valid bytes.
    public final boolean hasSerializedBuffer() { return _serializedBuffer != 0; }
    @com.fasterxml.jackson.annotation.JsonIgnore
    public final long getSerializedBuffer() { return _serializedBuffer; }
    @com.fasterxml.jackson.annotation.JsonIgnore
    public final int getSerializedBufferCapacity() { return _serializedBufferCapacity; }
    // Package-private so Serializer.done can publish the final encoded length.
    final void setSerializedBufferLength(int val) { _serializedBufferLength = val; }
    @com.fasterxml.jackson.annotation.JsonIgnore
    public final int getSerializedBufferLength() { return _serializedBufferLength; }

    // Grows the buffer to at least length bytes and returns the entity's serializer positioned at
    // offset 0, so whatever is written replaces the previous encoding.
    public final com.prilavia.docchat.api.state.Message.Serializer serializer(final int length, final boolean autoResizeTargetBuffer) {
        if (_serializer == null) _serializer = com.prilavia.docchat.api.state.Message.Serializer.create();
        serializedBuffer(length);
        // With auto-resize the entity serves as the sizer and its buffer grows on overrun; without
        // it the caller guarantees length is enough.
        _serializer.setSizer(autoResizeTargetBuffer ? this : null);
        return _serializer.init(this);
    }
    // Always auto-resizes from the requested starting size.
    public final com.prilavia.docchat.api.state.Message.Serializer serializer(final int minimumLength) { return serializer(minimumLength, true); }
    // Starts from 1024 bytes and grows as needed.
    public final com.prilavia.docchat.api.state.Message.Serializer serializer() { return serializer(1024, true); }

    @Override
    public final long ensureCapacity(long addr, int capacity) {
        if (capacity <= _serializedBufferCapacity) return addr;
        final int newLength = capacity <= _serializedBufferCapacity ? capacity : Math.max(capacity, _serializedBufferCapacity * 2);
        _serializedBuffer = com.prilavia.io.IOBuffer.ensureMemoryBlockCapacity(_serializedBuffer, _serializedBufferCapacity, newLength, false);
        _serializedBufferCapacity = newLength;
        return _serializedBuffer;
    }

    // Returns the entity's deserializer over its current encoding; without a buffer it throws,
    // unless createBuffer asks for an empty one first.
    public final com.prilavia.docchat.api.state.Message.Deserializer deserializer(final boolean createBuffer) {
        // An empty buffer with length 0 lets callers scan and simply find no fields.
        if (!hasSerializedBuffer() && createBuffer) serializedBuffer(0);
        if (!hasSerializedBuffer()) throw new IllegalStateException("no backing serialized buffer");
        if (_deserializer == null) _deserializer = com.prilavia.docchat.api.state.Message.Deserializer.create();
        // Always covers the whole valid region, from offset 0 to _serializedBufferLength.
        return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
    }
    public final com.prilavia.docchat.api.state.Message.Deserializer deserializer() { return deserializer(false); }
    // A Pojo that exists but is not initialized does not count, because it may not reflect the
    // buffer yet.
    public final boolean hasPojo() { return _pojo != null && _pojo.isInitialized(); }
    // True when the Pojo has edits not yet written to the serialized buffer.
    public final boolean hasDirtyPojo() { return hasPojo() && _pojo.isDirty(); }
    // Returns the Pojo, creating it and decoding the buffer into it on first use; with onlyPojos
    // it then drops the serialized form and the helper objects.
    public final com.prilavia.docchat.api.state.Message.Pojo pojo(boolean onlyPojos) {
        if (_pojo == null) {
            // Reports the entity as dirty when the Pojo is first created, unless the policy keeps
            // both serialized and Pojo forms.
            if (_storagePolicy != AdmRuntime.DataStoragePolicy.SerializedAndPojo) recordAsDirty();
            _pojo = com.prilavia.docchat.api.state.Message.Pojo.create();
        }

        // Set or reset pojo only flag
        if (onlyPojos) _pojo.setOnlyPojos();
        else _pojo.clearOnlyPojos();

        // Loads values once per initialization; later calls reuse the decoded Pojo.
        if (!_pojo.isInitialized()) {
            if (hasSerializedBuffer()) {
                // Decoding goes through the setters, which mark the Pojo dirty, so it is cleaned
                // right after since it matches the buffer exactly.
                _pojo.deserialize(deserializer());
                _pojo.clearDirty();
            } else {
                // With no buffer there is nothing to load, so the empty Pojo is taken as current.
                _pojo.setInitialized();
            }
            // A read-only entity passes that state to the Pojo it just loaded.
            if (super.readOnly) _pojo.setAsReadOnly();
        }
        // After this, the Pojo is the only copy and is forced dirty, so the next sync rebuilds the
        // buffer.
        if (onlyPojos) conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);
        return _pojo;
    }
    // Keeps only the Pojo under the OnlyPojo and SerializedOrPojo policies; every entity getter
    // goes through here, so under those policies any read frees the serialized buffer.
    public final com.prilavia.docchat.api.state.Message.Pojo pojo() {
        return pojo(_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo || _storagePolicy == AdmRuntime.DataStoragePolicy.SerializedOrPojo);
    }

    // Frees the native block and zeroes address, length and capacity; the statistics are told
    // whether the release came from garbage collection.
    public final void disposeSerializedBuffer(final boolean gcDisposed) {
        if (hasSerializedBuffer()) {
            com.prilavia.io.IOBuffer.freeMemoryBlock(_serializedBuffer, _serializedBufferCapacity);
            _memstats.onEntityDataDisposed(com.prilavia.docchat.api.state.Message.class, com.prilavia.memory.MemoryStats.EntityType.Entity, _serializedBufferCapacity, !gcDisposed);
            _serializedBuffer = 0L;
            _serializedBufferLength = 0;
            _serializedBufferCapacity = 0;
        }
    }
    public final void disposeSerializedBuffer() { disposeSerializedBuffer(false); }
    // Returns the serializer to its pool; the next serializer() call takes a fresh one.
    public final void disposeSerializer() { if (_serializer != null) { _serializer.dispose(); _serializer = null; } }
    // Returns the deserializer to its pool; it is called after every reflector scan.
    public final void disposeDeserializer() { if (_deserializer != null) { _deserializer.dispose(); _deserializer = null; } }

    // With sync true, pending Pojo edits are written to the buffer before the Pojo goes back to
    // its pool, so they are not lost.
    public final void disposePojo(final boolean sync) {
        if (sync) sync();
        if (_pojo != null) {
            _pojo.dispose();
            _pojo = null;
        }
    }
    public final void disposePojo() { disposePojo(false); }
    // Drops the forms the policy does not keep; SerializedAndPojo has no case here and keeps
    // everything.
    private final void conserveMemory(final com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy policy) {
        // Release non-critical data buffers
        switch (policy) {
            // Syncs first so the buffer holds every Pojo edit, then keeps only the buffer.
            case OnlySerialized:
                sync();
                disposeSerializer();
                disposeDeserializer();
                disposePojo(false);
                break;
            // Keeps only the Pojo: it is loaded if needed, the buffer is freed, and forcing it
            // dirty makes the next sync re-encode.
            case OnlyPojo:
                disposeSerializer();
                disposeDeserializer();
                // Calls pojo(false), which does not call back into conserveMemory.
                if (_pojo == null || !_pojo.isInitialized()) pojo(false);
                disposeSerializedBuffer();
                _pojo.forceDirty();
                break;
            // Frees the buffer only when an initialized Pojo already holds the values; otherwise
            // the buffer remains the only copy.
            case SerializedOrPojo:
                disposeSerializer();
                disposeDeserializer();
                if (_pojo != null && _pojo.isInitialized()) {
                    disposeSerializedBuffer();
                    _pojo.forceDirty();
                }
                break;
        }
    }

    // Empties the entity: disposeMembers drops the Pojo while otherwise it is reset for reuse, and
    // the buffer is freed if either flag is set, otherwise kept with its length set to 0.
    public final void clear(final boolean disposeMembers, final boolean freeBackingStorage) {
        if (_pojo != null) {
            if (disposeMembers) { _pojo.clear(freeBackingStorage); disposePojo(false); }
            else _pojo.reset(freeBackingStorage);
        }

        // Keeping the block but zeroing the length lets the next encoding reuse the memory.
        if (!freeBackingStorage && !disposeMembers) {
            _serializedBufferLength = 0;
        } else {
            disposeSerializedBuffer();
        }
        // Lifts read-only so the emptied entity can be written again.
        readOnly = false;
    }
    // Frees backing storage according to the configured clear setting.
    public final void clear(final boolean disposeMembers) { clear(disposeMembers, _freeBackingStorageOnClear); }
    // Uses the conserve-memory setting for dropping members and the clear setting for freeing
    // storage.
    public final void clear() { clear(_conserveMemory, _freeBackingStorageOnClear); }
    // Clears like clear and, when disposeMembers is set, also returns the serializer and
    // deserializer to their pools.
    public final void reset(final boolean disposeMembers, final boolean freeBackingStorage) {
        clear(disposeMembers, freeBackingStorage);
        if (disposeMembers) {
            disposeSerializer();
            disposeDeserializer();
        }
    }
    // Frees storage only when conserving memory.
    public final void reset(final boolean disposeMembers) { reset(disposeMembers, _conserveMemory); }
    // Drops members and frees storage together only when conserving memory.
    public final void reset() { reset(_conserveMemory, _conserveMemory); }

    // Writes the entity through StateFactory's shared mapper as UTF-8 JSON; runtime exceptions
    // pass through and checked ones are wrapped.
    public final String serializeToRawJson() {
        final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        try {
            com.prilavia.docchat.api.state.StateFactory.mapper.writeValue(baos, this);
            return new String(baos.toByteArray(), "utf-8");
        } catch (Exception cause) {
            if (cause instanceof RuntimeException) throw (RuntimeException)cause;
            throw new RuntimeException(cause);
        }
    }


    // Syncs, then appends this entity's encoded bytes to another serializer and returns how many
    // were appended.
    public final int serializeTo(final com.prilavia.docchat.api.state.Message.Serializer serializer) {
        sync();
        if (hasSerializedBuffer()) serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
        return _serializedBufferLength;
    }
    // Jackson updates this entity in place through its annotated setters, which go through pojo();
    // every failure, including runtime ones, is wrapped in a RuntimeException.
    public final com.prilavia.docchat.api.state.Message deserializeFromRawJson(final String json) {
        try {
            com.prilavia.docchat.api.state.StateFactory.mapper.reader().withValueToUpdate(this).readValue(json);
            if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true); // force deserialization from json to pojo for only pojo storage policy
            return this;
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    // Copies the deserializer's encoded bytes into this entity's own buffer; the Pojo is reset
    // first so it reloads from the new bytes on next access.
    public final com.prilavia.docchat.api.state.Message deserializeFrom(final com.prilavia.docchat.api.state.Message.Deserializer deserializer) {
        if (!deserializer.isInitialized()) throw new java.lang.IllegalArgumentException("can only deserialize from an initialized deserializer");
        if (_pojo != null) _pojo.reset();
        _serializedBufferLength = 0;
        // The length is assigned first, then the buffer is grown to that length and the bytes are
        // copied to its offset 0.
        if (deserializer != null) deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
        if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true); // force deserialization to pojo for only pojo storage policy
        return this;
    }
    // Syncs the source first so its pending Pojo edits are in the bytes copied.
    public final com.prilavia.docchat.api.state.Message deserializeFrom(final com.prilavia.docchat.api.state.Message val) {
        val.sync();
        return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
    }
    // Adopts the IOBuffer's native memory as this entity's encoding without copying, so that
    // memory must outlive the entity's use of it.
    public final com.prilavia.docchat.api.state.Message wrap(final com.prilavia.io.IOBuffer buffer, final int len) {
        if (_pojo != null) _pojo.reset();
        disposeSerializedBuffer(); // free any existing allocated buffer
        // The capacity remains 0 after the free above, because only the address and length are
        // taken from the buffer.
        _serializedBuffer = buffer.getNativeAddress();
        _serializedBufferLength = len;
        if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true); // force deserialization to pojo for only pojo storage policy
        return this;
    }
    // Copies this entity's current encoding into copy, after emptying copy and syncing this one.
    public final void copyInto(com.prilavia.docchat.api.state.Message copy) {
        copy.clear(); // Wipe target
        sync(); // Make sure we have a backing buffer
        if (hasSerializedBuffer()) copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
        if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true); // force deserialization to pojo for only pojo storage policy
    }
    // Brings the serialized buffer up to date: a dirty Pojo is re-encoded, and otherwise an empty
    // buffer is created if none is held.
    public final void sync() {
        if (hasDirtyPojo()) {
            // The target is sized from the Pojo's running length with auto-resize off, so the
            // Pojo's byte count must match exactly what serialize writes.
            _serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
            _pojo.clearDirty();
        } else if (!hasSerializedBuffer()) {
            serializedBuffer(0);
        }
    }
    // Allocates an array of exactly the synced length and fills it.
    public final byte[] serializeToByteArray() {
        sync();
        final byte[] array = new byte[_serializedBufferLength];
        serializeTo(array, 0);
        return array;
    }
    // Copies the synced bytes into the array at offset, throwing if fewer than the encoded length
    // remain after offset.
    public final int serializeTo(final byte[] array, final int offset) {
        sync();
        if (_serializedBufferLength > array.length - offset) throw new IllegalArgumentException("array too small");
        if (hasSerializedBuffer()) com.prilavia.io.IOBuffer.getTo(_serializedBuffer, 0, array, offset, _serializedBufferLength);
        return _serializedBufferLength;
    }
    // Allocates a heap ByteBuffer of exactly the synced length and fills it.
    public final java.nio.ByteBuffer serializeToByteBuffer() {
        sync();
        final java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(_serializedBufferLength);
        serializeTo(buffer);
        return buffer;
    }
    // Writes at the buffer's current position, throwing if the room up to capacity is too small.
    public final int serializeTo(final java.nio.ByteBuffer buffer) {
        sync();
        if (_serializedBufferLength > buffer.capacity() - buffer.position()) throw new IllegalArgumentException("buffer too small");
        // The limit is set to mark the end of the bytes written.
        buffer.limit(buffer.position() + _serializedBufferLength);
        if (hasSerializedBuffer()) com.prilavia.io.IOBuffer.getTo(_serializedBuffer, 0, buffer, _serializedBufferLength);
        return _serializedBufferLength;
    }

    // Creates an IOBuffer of exactly the synced length and copies the encoding into it from offset
    // 0.
    public final com.prilavia.io.IOBuffer serializeToIOBuffer(final boolean useNative) {
        sync();
        final com.prilavia.io.IOBuffer buffer = com.prilavia.io.IOBuffer.create(_serializedBufferLength);
        serializeTo(buffer, 0);
        return buffer;
    }
    // Copies into the IOBuffer's native memory at offset after checking it has room.
    public final int serializeTo(final com.prilavia.io.IOBuffer buffer, final int offset) {
        sync();
        if (_serializedBufferLength > buffer.getLength() - offset) throw new IllegalArgumentException("buffer too small");
        if (hasSerializedBuffer()) com.prilavia.io.IOBuffer.copy(_serializedBuffer, 0, buffer.getNativeAddress(), offset, _serializedBufferLength);
        return _serializedBufferLength;
    }
    // Extends the elastic buffer to cover offset plus the encoded length, then writes into its
    // backing buffer at the matching position.
    public final int serializeTo(final com.prilavia.io.IOElasticBuffer buffer, final int offset) {
        sync();
        buffer.setLength(offset + _serializedBufferLength);
        return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
    }
    // Creates a packet from the shared factory and fills its body with the encoding.
    public final com.prilavia.pkt.PktPacket serializeToPacket() {
        final com.prilavia.pkt.PktPacket packet = com.prilavia.pkt.PktFactory.getInstance().createPacket(257);
        serializeTo(packet);
        return packet;
    }
    // Loads the synced bytes into the packet's body and returns their count.
    public final int serializeTo(final com.prilavia.pkt.PktPacket packet) {
        sync();
        if (hasSerializedBuffer()) packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
        return _serializedBufferLength;
    }
    // Copies to a raw address with no bounds check.
    public final int serializeTo(final long addr, final int offset) {
        sync();
        if (hasSerializedBuffer()) com.prilavia.io.IOBuffer.copy(_serializedBuffer, 0, addr, offset, _serializedBufferLength);
        return _serializedBufferLength;
    }
    // Same output as serializeToRawJson.
    public final String serializeToJson() { return serializeToRawJson(); }
    // Reads the whole array as one encoding.
    public final com.prilavia.docchat.api.state.Message deserializeFromByteArray(final byte[] array) { return deserializeFrom(array, 0, array.length); }
    // Copies len bytes into this entity's own buffer, which grows if needed; a null array leaves
    // an empty encoding of length 0.
    public final com.prilavia.docchat.api.state.Message deserializeFrom(final byte[] array, final int offset, final int len) {
        if (_pojo != null) _pojo.reset();
        _serializedBufferLength = array != null ? len : 0;
        if (array != null) com.prilavia.io.IOBuffer.putFrom(serializedBuffer(len), 0, array, offset, len);
        if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true); // force deserialization to pojo for only pojo storage policy
        return this;
    }
    public final com.prilavia.docchat.api.state.Message deserializeFromByteBuffer(final java.nio.ByteBuffer buffer) { return deserializeFrom(buffer); }
    // Copies the bytes between the ByteBuffer's position and limit; a null buffer leaves an empty
    // encoding.
    public final com.prilavia.docchat.api.state.Message deserializeFrom(final java.nio.ByteBuffer buffer) {
        if (_pojo != null) _pojo.reset();
        _serializedBufferLength = buffer != null ? buffer.remaining() : 0;
        if (buffer != null) com.prilavia.io.IOBuffer.putFrom(serializedBuffer(_serializedBufferLength), 0, buffer, buffer.position(), _serializedBufferLength);
        if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true); // force deserialization to pojo for only pojo storage policy
        return this;
    }
    // Copies len bytes at offset from the IOBuffer's native memory; a null buffer leaves an empty
    // encoding.
    public final com.prilavia.docchat.api.state.Message deserializeFrom(final com.prilavia.io.IOBuffer buffer, final int offset, final int len) {
        if (_pojo != null) _pojo.reset();
        _serializedBufferLength = buffer != null ? len : 0;
        if (buffer != null) com.prilavia.io.IOBuffer.copy(buffer.getNativeAddress(), offset, serializedBuffer(len), 0, len);
        if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true); // force deserialization to pojo for only pojo storage policy
        return this;
    }
    // Translates the offset into the elastic buffer's backing IOBuffer and copies from there.
    public final com.prilavia.docchat.api.state.Message deserializeFrom(final com.prilavia.io.IOElasticBuffer buffer, final int offset, final int len) {
        return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
    }
    public final com.prilavia.docchat.api.state.Message deserializeFromPacket(final com.prilavia.pkt.PktPacket packet) { return deserializeFrom(packet); }
    // The packet is disposed in every case, including failure, so callers must not use it
    // afterwards.
    public final com.prilavia.docchat.api.state.Message deserializeFrom(final com.prilavia.pkt.PktPacket packet) {
        try {
            final com.prilavia.io.IOElasticBuffer buffer = packet.getBody().getBuffer();
            return deserializeFrom(buffer, 0, buffer.getLength());
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        } finally {
            packet.dispose();
        }
    }
    // Copies len bytes from a raw address into this entity's grown buffer.
    public final com.prilavia.docchat.api.state.Message deserializeFrom(final long addr, final int offset, final int len) {
        if (_pojo != null) _pojo.reset();
        _serializedBufferLength = len;
        com.prilavia.io.IOBuffer.copy(addr, offset, serializedBuffer(len), 0, len);
        if (_storagePolicy == com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true); // force deserialization to pojo for only pojo storage policy
        return this;
    }
    // Same as deserializeFromRawJson, returning this entity.
    public final com.prilavia.docchat.api.state.Message deserializeFromJson(String json) {
        deserializeFromRawJson(json);
        return this;
    }


    // Always reports false, whatever pool the entity belongs to.
    protected final boolean isPooled() { return false; }
    public boolean needsSync() { return false; }

    // True for a registered field name or for any path UtlReflection can resolve on node.
    public final boolean fieldExists(Object node, String name) {
        if(name == null) throw new IllegalArgumentException("name cannot be null");
        return _fieldReflectors.containsKey(name) || com.prilavia.util.UtlReflection.hasPath(node, name);
    }
    // Registered names are reflectable; other names qualify only if their non-array type is an
    // enum, a primitive, Date, Currency, String or an XString subtype.
    public final boolean isFieldReflectable(Object node, String name) {
        if(name == null) throw new IllegalArgumentException("name cannot be null");
        if (_fieldReflectors.containsKey(name)) return true;
        Class<?> c = com.prilavia.util.UtlReflection.getUnwrappedReturnType(node.getClass(), name);
        if (c != null && !c.isArray()) {
            if (c.isEnum() || c.isPrimitive()) return true;
            if (c == java.util.Date.class || c == java.util.Currency.class || c == java.lang.String.class || com.prilavia.lang.XString.class.isAssignableFrom(c)) return true;
        }
        return false;
    }
    // Splits the name on dots and delegates to the path form.
    public final java.lang.String getFieldValueAsString(final java.lang.Object node, final java.lang.String name) {
        if(name == null) throw new IllegalArgumentException("name cannot be null");
        return getFieldValueAsString(node, name.split("\\."));
    }
    // A single component uses the field reflectors and returns null for an unknown name; longer
    // paths are resolved by reflection against this entity.
    public final java.lang.String getFieldValueAsString(Object node, String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        if (pathComponents.length != 1) {
            final java.lang.Object object = com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null : String.valueOf(object);
        }
        final com.prilavia.rog.IRogFieldReflector<com.prilavia.docchat.api.state.Message, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null) {
            Object val = reflector.getValue(this);
            return val != null ? val.toString() : null;
        }
        return null;
    }
    // Same lookup as getFieldValueAsString, returning a new XString built from the text.
    public final com.prilavia.lang.XString getFieldValueAsRawString(final java.lang.Object node, final java.lang.String name) {
        if(name == null) throw new IllegalArgumentException("name cannot be null");
        return getFieldValueAsRawString(node, name.split("\\."));
    }
    // Each call builds a new XString from the value's toString, or returns null when nothing is
    // found.
    public final com.prilavia.lang.XString getFieldValueAsRawString(Object node, String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        if (pathComponents.length != 1) {
            final java.lang.Object object = com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
            return object == null ? null : com.prilavia.lang.XString.create(object.toString());
        }
        final com.prilavia.rog.IRogFieldReflector<com.prilavia.docchat.api.state.Message, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null) {
            Object val = reflector.getValue(this);
            return val != null ? com.prilavia.lang.XString.create(val.toString()) : null;
        }
        return null;
    }
    // Splits the name on dots and delegates to the path form.
    public final boolean appendFieldValueTo(final java.lang.Object node, final java.lang.String name, final com.prilavia.lang.XString target) {
        if(name == null) throw new IllegalArgumentException("name cannot be null");
        return appendFieldValueTo(node, name.split("\\."), target);
    }
    // Appends the value's text and reports whether anything was found; a single component uses the
    // reflector's own append.
    public final boolean appendFieldValueTo(Object node, String[] pathComponents, final com.prilavia.lang.XString target) {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        if (pathComponents.length != 1) {
            final Object object = com.prilavia.util.UtlReflection.getProperty(this, 0, pathComponents);
            if (object == null) return false;
            target.append(object.toString());
            return true;
        }
        final com.prilavia.rog.IRogFieldReflector<com.prilavia.docchat.api.state.Message, ?> reflector = _fieldReflectors.get(pathComponents[0]);
        if (reflector != null) return reflector.appendValueTo(this, target);
        return false;
    }
    // Reports the binary tagged-field encoding used by the serializer as this entity's content
    // encoding.
    public final com.prilavia.ods.IStoreObject.EncodingType getContentEncodingType() { return com.prilavia.ods.IStoreObject.EncodingType.Quark; }
    public final com.prilavia.pkt.PktPacket serialize() { return serializeToPacket(); }
    public final com.prilavia.docchat.api.state.Message deserialize(final com.prilavia.pkt.PktPacket packet) { return deserializeFromPacket(packet); }
    // Ids 4, 5 and 6, the ids the field reflectors are registered with, stop here without reaching
    // the superclass; every other id is passed up.
    public final com.prilavia.ods.IStoreObject setFieldValue(final int id, final Object val) {
        boolean processed = false;
        if (!processed && id == 4) { processed = true; }
        if (!processed && id == 5) { processed = true; }
        if (!processed && id == 6) { processed = true; }
        // at end -- not processed here, send to super
        if (!processed) super.setFieldValue(id, val);
        return this;
    }
    // Highest field id in use, matching the text reflector's id.
    protected final int getLastFid() { return 6; }
    // Each getter goes through pojo(), so visiting loads the Pojo and, under the Pojo-only
    // policies, frees the serialized buffer.
    protected final void visitFields(final com.prilavia.rog.impl.RogGraphVisitor visitor) {
        visitField(visitor, "timestamp", getTimestamp());
        visitField(visitor, "role", getRole());
        visitField(visitor, "text", getText());
    }
    @Override
    public final void setAsReadOnly() {
        super.setAsReadOnly();
        if (_pojo != null) _pojo.setAsReadOnly();
    }
    // Maps SerializedAndPojo to OnlySerialized so that policy also gives up memory; the other
    // policies are applied as configured.
    public final void saveMemory() { conserveMemory(_storagePolicy == AdmRuntime.DataStoragePolicy.SerializedAndPojo ? AdmRuntime.DataStoragePolicy.OnlySerialized : _storagePolicy); }

    // Acts only when the inherited dispose returns zero: then it optionally frees storage and
    // returns the entity to its pool; a negative count with a pool attached throws.
    public int dispose(final boolean freeBackingStorage) {
        final int count = super.dispose();
        if (count < 0 && _pool != null) throw new IllegalStateException("attempt to dispose an already disposed entity");
        if (count == 0) {
            if (freeBackingStorage) {
                // Drops members according to the conserve setting and always frees the buffer and
                // string storage.
                clear(_conserveMemory, true);
            }
            if (_pool != null) {
                _pool.put(this);
                _memstats.onEntityDisposed(com.prilavia.docchat.api.state.Message.class, com.prilavia.memory.MemoryStats.EntityType.Entity, true);
            }
        }
        return count;
    }
    // Returns the entity to its pool without freeing backing storage.
    public int dispose() {
        return dispose(false);
    }


    @Override
    public void undispose(final UUID cid) {
        super.undispose(cid);
        _memstats.onEntityAllocated(com.prilavia.docchat.api.state.Message.class, com.prilavia.memory.MemoryStats.EntityType.Entity, true);
    }

    // Field ids matching the ids the three reflectors are registered with.
    private static final int _fidTimestamp = 4;
    private static final int _fidRole = 5;
    private static final int _fidText = 6;

    // Id value stored and returned as is; init() resets it to 0.
    private long fid;
    public final void setFid(long fid) {
        this.fid = fid;
    }
    public final long getFid() {
        return this.fid;
    }

    // Position value stored and returned as is.
    private int vpos;
    public final void setVpos(int vpos) {
        this.vpos = vpos;
    }
    public final int getVpos() {
        return this.vpos;
    }


    // Matches the field number Deserializer.run extracts from the timestamp tag (0x1C >>> 3 = 3).
    public static final int getTimestampFieldId() { return 3; }
    // Reads the old value before writing, so recordFieldUpdate gets the previous timestamp, then
    // stores the new one in the Pojo.
    @com.fasterxml.jackson.annotation.JsonProperty("timestamp")
    @Override
    public final void setTimestamp(final long val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_timestampReflector, getTimestamp(), val);
        pojo().setTimestamp(val);
    }
    // A null value clears the timestamp; anything else is unboxed and set.
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Override
    public final void setTimestampAsObject(final java.lang.Long val) { if (val == null) clearTimestamp(); else setTimestamp(val.longValue()); }
    // Returns 0 when the timestamp is absent, so hasTimestamp is needed to tell absent from zero.
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Override
    public final long getTimestamp() { return pojo().getTimestamp(); }
    // Returns null when absent, which the NON_NULL rule turns into an omitted property in JSON.
    @com.fasterxml.jackson.annotation.JsonProperty("timestamp")
    @com.fasterxml.jackson.annotation.JsonInclude(value=com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
    @Override
    public final java.lang.Long getTimestampAsObject() { return !hasTimestamp() ? null : java.lang.Long.valueOf(getTimestamp()); }
    // Answered by the Pojo, so calling it loads the Pojo from the buffer if needed.
    @Override
    public final boolean hasTimestamp() { return pojo().hasTimestamp(); }
    // Goes straight to the Pojo, which throws if it was marked read-only; no field update is
    // recorded.
    @Override
    public final void clearTimestamp() { pojo().clearTimestamp(); }

    // Matches the field number decoded from the role tag (0x08 >>> 3 = 1).
    public static final int getRoleFieldId() { return 1; }
    // Records the old and new role before storing; a null value clears the role through the Pojo
    // setter.
    @com.fasterxml.jackson.annotation.JsonProperty("role")
    @Override
    public final void setRole(final java.lang.String val) { if (readOnly) throw new IllegalStateException("node is read only"); recordFieldUpdate(_roleReflector, getRole(), val); pojo().setRoleFrom(val); }
    // Returns null when the role is absent, which keeps it out of the JSON output.
    @com.fasterxml.jackson.annotation.JsonProperty("role")
    @com.fasterxml.jackson.annotation.JsonInclude(value=com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
    @Override
    public final java.lang.String getRole() { if (!hasRole()) return null; return pojo()._usrRole.getAsString(); }
    // Accepts only an immutable XString and throws IllegalArgumentException otherwise; a null,
    // empty-valued or null XString clears the role instead.
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Override
    public final void lendRole(final com.prilavia.lang.XString val) { if (val == null || !val.hasValue() || val.isNull()) setRole((String)null); else { if (!val.isImmutable()) throw new java.lang.IllegalArgumentException("value is mutable"); if (readOnly) throw new IllegalStateException("node is read only"); recordFieldUpdate(_roleReflector, getRole(), val != null ? val.getValue() : null); pojo().setRoleFrom(val); } }
    // Records the number's String form as the new value, then stores it.
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Override
    public final void setRoleFrom(final long val) { if (readOnly) throw new IllegalStateException("node is read only"); recordFieldUpdate(_roleReflector, getRole(), String.valueOf(val)); pojo().setRoleFrom(val); }
    // Creates a target through the factory and fills it with the role, or leaves it cleared when
    // absent.
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Override
    public final <T extends com.prilavia.lang.XString> T getRoleTo(com.prilavia.lang.IXStringFactory<T> factory) { T to = factory.create(false); pojo().getRoleTo(to); return to; }
    // Records the old value and the XString's value (null for a null reference) before storing.
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Override
    public final void setRoleFrom(final com.prilavia.lang.XString val) { if (readOnly) throw new IllegalStateException("node is read only"); recordFieldUpdate(_roleReflector, getRole(), val != null ? val.getValue() : null); pojo().setRoleFrom(val); }
    // Copies into the caller's XString, clearing it when the role is absent.
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Override
    public final void getRoleTo(final com.prilavia.lang.XString val) { pojo().getRoleTo(val); }
    // Hands out the Pojo's own XString, not a copy; it changes with later sets and is null when
    // absent.
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Override
    public final com.prilavia.lang.XString getRoleUnsafe() { return pojo().getRole(); }
    // Answered by the Pojo, loading it first if needed.
    @Override
    public final boolean hasRole() { return pojo().hasRole(); }
    // Goes straight to the Pojo with no field update recorded.
    @Override
    public final void clearRole() { pojo().clearRole(); }

    // Matches the field number decoded from the text tag (0x10 >>> 3 = 2).
    public static final int getTextFieldId() { return 2; }
    // Records the old and new text before storing; null clears the text.
    @com.fasterxml.jackson.annotation.JsonProperty("text")
    @Override
    public final void setText(final java.lang.String val) { if (readOnly) throw new IllegalStateException("node is read only"); recordFieldUpdate(_textReflector, getText(), val); pojo().setTextFrom(val); }
    // Returns null when absent so the property is left out of JSON.
    @com.fasterxml.jackson.annotation.JsonProperty("text")
    @com.fasterxml.jackson.annotation.JsonInclude(value=com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
    @Override
    public final java.lang.String getText() { if (!hasText()) return null; return pojo()._usrText.getAsString(); }
    // Same rules as lendRole: immutable XStrings only, and an empty or null one clears the text.
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Override
    public final void lendText(final com.prilavia.lang.XString val) { if (val == null || !val.hasValue() || val.isNull()) setText((String)null); else { if (!val.isImmutable()) throw new java.lang.IllegalArgumentException("value is mutable"); if (readOnly) throw new IllegalStateException("node is read only"); recordFieldUpdate(_textReflector, getText(), val != null ? val.getValue() : null); pojo().setTextFrom(val); } }
    // Records the number's String form as the new text, then stores it.
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Override
    public final void setTextFrom(final long val) { if (readOnly) throw new IllegalStateException("node is read only"); recordFieldUpdate(_textReflector, getText(), String.valueOf(val)); pojo().setTextFrom(val); }
    // Creates a target through the factory and fills it with the text, or leaves it cleared when
    // absent.
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Override
    public final <T extends com.prilavia.lang.XString> T getTextTo(com.prilavia.lang.IXStringFactory<T> factory) { T to = factory.create(false); pojo().getTextTo(to); return to; }
    // Records old and new text values before storing the XString's value.
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Override
    public final void setTextFrom(final com.prilavia.lang.XString val) { if (readOnly) throw new IllegalStateException("node is read only"); recordFieldUpdate(_textReflector, getText(), val != null ? val.getValue() : null); pojo().setTextFrom(val); }
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Override
    public final void getTextTo(final com.prilavia.lang.XString val) { pojo().getTextTo(val); }
    // Hands out the Pojo's own XString for the text, not a copy.
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Override
    public final com.prilavia.lang.XString getTextUnsafe() { return pojo().getText(); }
    // Answered by the Pojo, loading it first if needed.
    @Override
    public final boolean hasText() { return pojo().hasText(); }
    // Goes straight to the Pojo with no field update recorded.
    @Override
    public final void clearText() { pojo().clearText(); }

    // Splits the name on dots and delegates; the result is cast unchecked to the caller's type
    // parameter.
    @SuppressWarnings("unchecked")
    public static final <T> com.prilavia.rog.IRogFieldReflector<com.prilavia.docchat.api.state.Message, T> getFieldReflector(final String name) {
        if(name == null) throw new IllegalArgumentException("name cannot be null");
        return getFieldReflector(name.split("\\."));
    }
    // Only single-component names are accepted and nested paths throw; an unknown name returns
    // null.
    @SuppressWarnings("unchecked")
    public static final <T> com.prilavia.rog.IRogFieldReflector<com.prilavia.docchat.api.state.Message, T> getFieldReflector(final String[] pathComponents) {
        if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
        if (pathComponents.length != 1) throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
        final com.prilavia.rog.IRogFieldReflector<com.prilavia.docchat.api.state.Message, T> reflector = (com.prilavia.rog.IRogFieldReflector<com.prilavia.docchat.api.state.Message, T>)_fieldReflectors.get(pathComponents[0]);
        return reflector;
    }

    // Looks the name up as given, without splitting on dots, and returns null for names not
    // registered.
    public final Object getQueryFieldValue(final String name) {
        if(name == null) throw new IllegalArgumentException("name cannot be null");
        final com.prilavia.rog.IRogFieldReflector<com.prilavia.docchat.api.state.Message, ?> reflector = _fieldReflectors.get(name);
        if (reflector != null) return reflector.getValue(this);
        return null;
    }

    // Called when the entity is handed out by its pool: it resets per the conserve-memory setting
    // and zeroes the id field.
    @Override
    public final com.prilavia.docchat.api.state.Message init() {
        reset();
        fid = 0l;
        return this;
    }
    // Attaches the pool that dispose returns this entity to.
    @Override
    public final com.prilavia.docchat.api.state.Message setPool(final UtlPool<com.prilavia.docchat.api.state.Message> pool) { _pool = pool; return this; }
    public final UtlPool<com.prilavia.docchat.api.state.Message> getPool() { return _pool; }

    // Builds a new ObjectMapper on each call so the settings below do not touch the shared mapper;
    // with metadata the output is {"metadata":<metadata>, "data":<entity>}, using default names
    // when none are given.
    public final String toJsonString(final boolean includeMetadata, final String metadataObjectName, final String payloadObjectName) {
        final ObjectMapper mapper = new ObjectMapper();
        boolean indent = com.prilavia.config.Config.getValue("nv.indent.json", false);
        // Auto-detection is off, so only the annotated accessors appear in the output; indentation
        // follows the nv.indent.json setting.
        mapper.configure(MapperFeature.USE_ANNOTATIONS, true)
        .configure(MapperFeature.AUTO_DETECT_GETTERS, false)
        .configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false)
        .configure(MapperFeature.AUTO_DETECT_FIELDS, false)
        .configure(MapperFeature.AUTO_DETECT_SETTERS, false)
        .configure(MapperFeature.AUTO_DETECT_CREATORS, false)
        .configure(MapperFeature.USE_GETTERS_AS_SETTERS, true)
        .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
        .configure(SerializationFeature.INDENT_OUTPUT, indent);
        // Dates are written in GMT in this fixed pattern.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mapper.setDateFormat(dateFormat);

        final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        try {
            // The opening brace and metadata are written first, so the entity's JSON lands as the
            // value of the payload name.
            if (includeMetadata) {
                final StringBuffer sb = new StringBuffer();
                sb.append("{\"" + (metadataObjectName == null ? "metadata" : metadataObjectName) + "\":");
                sb.append(metadataToJsonString());
                sb.append(",");
                sb.append(indent ? "\n" : " ");
                sb.append("\"" + (payloadObjectName == null ? "data" : payloadObjectName) + "\":");
                sb.append(indent ? "\n" : " ");
                baos.write(sb.toString().getBytes("utf-8"));
            }

            // The entity's own properties, in the order timestamp, role, text.
            mapper.writeValue(baos, this);

            // Closes the wrapping object opened before the metadata.
            if (includeMetadata) {
                baos.write(((indent ? "\n}" : "}")).getBytes("utf-8"));
            }
            return new String(baos.toByteArray(), "utf-8");
        } catch (Exception cause) {
            if (cause instanceof RuntimeException) throw (RuntimeException)cause;
            throw new RuntimeException(cause);
        }
    }

    // Entity JSON alone, without the metadata wrapper.
    public final String toJsonString() {
        return toJsonString(false, null, null);
    }
    // Appends only the present fields after the base node's text, e.g. "{Role=user,Text=hi}" when
    // no timestamp is set.
    @Override
    public final String toString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(" {");
        // Counts fields appended so far, so a comma goes before every field except the first.
        int c = 0;
        if (hasTimestamp()) builder.append(0 == c++ ? "" : ",").append("Timestamp=").append(getTimestamp());
        if (hasRole()) builder.append(0 == c++ ? "" : ",").append("Role=").append(getRole());
        if (hasText()) builder.append(0 == c++ ? "" : ",").append("Text=").append(getText());
        builder.append("}");
        return builder.toString();
    }
}
