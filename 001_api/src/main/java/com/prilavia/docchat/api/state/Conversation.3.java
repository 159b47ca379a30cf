package com.prilavia.docchat.api.state;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IIONativeBackedEntity;
import com.prilavia.io.IOBuffer;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.quark.IQuarkChildSerializationCompletionCallback;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.IRogXStringMapElement;
import com.prilavia.rog.impl.RogContainerNode;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

/**
 * Fixes the order in which Jackson writes the JSON properties. Reordering this list changes the
 * JSON text only.
 */
@JsonPropertyOrder({"conversationId", "createdAt", "lastAccessedAt", "latitude", "longitude", "chatModeValue",
        "messageCount", "toolUseCount", "totalDurationMs", "hasSummary", "relevanceScore", "happinessScore",
        "hasFeatureRequest", "hasProductGap", "summarizedAt", "messages", "ipAddress", "city", "region", "country",
        "countryCode", "timezone", "summaryText", "featureRequestDetails", "productGapDetails", "topicTags",
        "userIntent"})
@AdmGenerated(encoding = "quark", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)", date = "5/10/26, 11:40 AM", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)")
@AdmFactoryInfo(factoryClass = StateFactory.class, vfid = -2, ofid = -2, typeId = 2)
public final class Conversation extends RogContainerNode implements IConversation, IRogXStringMapElement,
        IIONativeBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<Conversation>,
        AdmRuntime.BufferSizer {
    private static final MemoryStats _memstats;
    private UtlPool<Conversation> _pool;

    /** Entity serializer. */
    public static final class Serializer implements IQuarkChildSerializationCompletionCallback, UtlPool.Item<Serializer>,
            AdmRuntime.BufferSizer {
        private static final MemoryStats _memstats = MemoryStats.getInstance();

        /**
         * _addr is the base address of the output buffer and _len is the write cursor, so every
         * field lands at _addr + _len. _len always equals the bytes written so far. _mark holds
         * the offset of a child's length slot while that child is being written. done() and
         * childSerializeComplete() reset it to -1, and any value of zero or more blocks field
         * writes.
         */
        private long _addr;
        private int _len;
        private int _mark;
        /**
         * The sizer is consulted only when hasSizer() is true. Without one, no bound is checked,
         * so the caller must have sized the buffer for every field it writes.
         */
        private AdmRuntime.BufferSizer _sizer;
        private Conversation _entity;
        private UtlPool<Serializer> _pool;

        /**
         * Nothing is reset here; cursor, mark and entity keep the values they already had.
         */
        @Override
        public final Serializer init() {

            return this;
        }

        /** IOBuffer region to string content. */
        public final Serializer summaryText(final IOBuffer buffer, final int offset, final int len) {
            // Each string field is a 2-byte tag, then a 4-byte length, then the raw bytes, so it
            // takes 6 + len bytes. For example, copying 10 bytes with _len at 40 moves _len to 56.
            // A null buffer writes nothing, so the field is left absent rather than written as
            // empty.
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // Field writes are refused while a child is open, because the child's bytes are
            // measured from _len up to the end it reports.
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (buffer == null) {
                return this;
            }
            // Capacity is grown before the tag is written so that the tag, length and payload all
            // fit. ensureCapacity may move the buffer, so _addr is read only after it.
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + len);
            }
            // Tag 144 marks summaryText. The other fields here use 184, 192, 208 and 216, so each
            // value identifies exactly one field, and every overload of a field must write the
            // same tag.
            IOBuffer.putShort(_addr, _len, (short) 144);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            buffer.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /** String to string content. */
        public final Serializer featureRequestDetails(final String cs) {
            // The length written is cs.length() and the cursor advances by the same count, so each
            // char takes exactly one byte. "hello" costs 6 + 5 = 11 bytes.
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (cs == null) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + cs.length());
            }
            IOBuffer.putShort(_addr, _len, (short) 184);
            _len += 2;
            IOBuffer.putInt(_addr, _len, cs.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, cs);
            _len += cs.length();
            return this;
        }

        /** XString to string content. */
        public final Serializer featureRequestDetails(final XString xstr) {
            // Both a null reference and an XString whose isNull() is true are skipped, so neither
            // writes a tag. The header carries serializedLength(), and the cursor advances by the
            // count getTo() returns.
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (xstr == null || xstr.isNull()) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + xstr.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 184);
            _len += 2;
            IOBuffer.putInt(_addr, _len, xstr.serializedLength());
            _len += 4;
            _len += xstr.getTo(_addr, _len);
            return this;
        }

        /** byte[] to string content. */
        public final Serializer featureRequestDetails(final byte[] buffer, final int offset, final int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (buffer == null) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 184);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            IOBuffer.putFrom(_addr, _len, buffer, offset, len);
            _len += len;
            return this;
        }

        /** byte[] to string content. */
        public final Serializer featureRequestDetails(final byte[] buffer) {
            // This form reads buffer.length before delegating, so a null array throws
            // NullPointerException here instead of being skipped as in the three-argument form.
            return featureRequestDetails(buffer, 0, buffer.length);
        }

        /** XStringDeserializer to string content. */
        public final Serializer featureRequestDetails(final XStringDeserializer xsd) {
            // Only a null reference is skipped here. The header length comes from
            // serializedLength(), and the cursor advances by what getTo() returns.
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (xsd == null) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + xsd.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 184);
            _len += 2;
            IOBuffer.putInt(_addr, _len, xsd.serializedLength());
            _len += 4;
            _len += xsd.getTo(_addr, _len);
            return this;
        }

        /** IOBuffer region to string content. */
        public final Serializer featureRequestDetails(final IOBuffer buffer, final int offset, final int len) {
            // The bytes are copied out of the source buffer starting at offset. The same len is
            // used for the header, the copy and the cursor advance.
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (buffer == null) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 184);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            buffer.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /** String to string content. */
        public final Serializer productGapDetails(final String cs) {
            // Same layout and null handling as featureRequestDetails, under tag 192.
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (cs == null) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + cs.length());
            }
            IOBuffer.putShort(_addr, _len, (short) 192);
            _len += 2;
            IOBuffer.putInt(_addr, _len, cs.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, cs);
            _len += cs.length();
            return this;
        }

        /** XString to string content. */
        public final Serializer productGapDetails(final XString xstr) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (xstr == null || xstr.isNull()) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + xstr.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 192);
            _len += 2;
            IOBuffer.putInt(_addr, _len, xstr.serializedLength());
            _len += 4;
            _len += xstr.getTo(_addr, _len);
            return this;
        }

        /** byte[] to string content. */
        public final Serializer productGapDetails(final byte[] buffer, final int offset, final int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (buffer == null) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 192);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            IOBuffer.putFrom(_addr, _len, buffer, offset, len);
            _len += len;
            return this;
        }

        /** byte[] to string content. */
        public final Serializer productGapDetails(final byte[] buffer) {
            return productGapDetails(buffer, 0, buffer.length);
        }

        /** XStringDeserializer to string content. */
        public final Serializer productGapDetails(final XStringDeserializer xsd) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (xsd == null) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + xsd.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 192);
            _len += 2;
            IOBuffer.putInt(_addr, _len, xsd.serializedLength());
            _len += 4;
            _len += xsd.getTo(_addr, _len);
            return this;
        }

        /** IOBuffer region to string content. */
        public final Serializer productGapDetails(final IOBuffer buffer, final int offset, final int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (buffer == null) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 192);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            buffer.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /** String to string content. */
        public final Serializer topicTags(final String cs) {
            // Same layout and null handling as featureRequestDetails, under tag 208.
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (cs == null) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + cs.length());
            }
            IOBuffer.putShort(_addr, _len, (short) 208);
            _len += 2;
            IOBuffer.putInt(_addr, _len, cs.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, cs);
            _len += cs.length();
            return this;
        }

        /** XString to string content. */
        public final Serializer topicTags(final XString xstr) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (xstr == null || xstr.isNull()) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + xstr.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 208);
            _len += 2;
            IOBuffer.putInt(_addr, _len, xstr.serializedLength());
            _len += 4;
            _len += xstr.getTo(_addr, _len);
            return this;
        }

        /** byte[] to string content. */
        public final Serializer topicTags(final byte[] buffer, final int offset, final int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (buffer == null) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 208);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            IOBuffer.putFrom(_addr, _len, buffer, offset, len);
            _len += len;
            return this;
        }

        /** byte[] to string content. */
        public final Serializer topicTags(final byte[] buffer) {
            return topicTags(buffer, 0, buffer.length);
        }

        /** XStringDeserializer to string content. */
        public final Serializer topicTags(final XStringDeserializer xsd) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (xsd == null) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + xsd.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 208);
            _len += 2;
            IOBuffer.putInt(_addr, _len, xsd.serializedLength());
            _len += 4;
            _len += xsd.getTo(_addr, _len);
            return this;
        }

        /** IOBuffer region to string content. */
        public final Serializer topicTags(final IOBuffer buffer, final int offset, final int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (buffer == null) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 208);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            buffer.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /** String to string content. */
        public final Serializer userIntent(final String cs) {
            // Same layout and null handling as featureRequestDetails, under tag 216.
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (cs == null) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + cs.length());
            }
            IOBuffer.putShort(_addr, _len, (short) 216);
            _len += 2;
            IOBuffer.putInt(_addr, _len, cs.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, cs);
            _len += cs.length();
            return this;
        }

        /** XString to string content. */
        public final Serializer userIntent(final XString xstr) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (xstr == null || xstr.isNull()) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + xstr.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 216);
            _len += 2;
            IOBuffer.putInt(_addr, _len, xstr.serializedLength());
            _len += 4;
            _len += xstr.getTo(_addr, _len);
            return this;
        }

        /** byte[] to string content. */
        public final Serializer userIntent(final byte[] buffer, final int offset, final int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (buffer == null) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 216);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            IOBuffer.putFrom(_addr, _len, buffer, offset, len);
            _len += len;
            return this;
        }

        /** byte[] to string content. */
        public final Serializer userIntent(final byte[] buffer) {
            return userIntent(buffer, 0, buffer.length);
        }

        /** XStringDeserializer to string content. */
        public final Serializer userIntent(final XStringDeserializer xsd) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (xsd == null) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + xsd.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 216);
            _len += 2;
            IOBuffer.putInt(_addr, _len, xsd.serializedLength());
            _len += 4;
            _len += xsd.getTo(_addr, _len);
            return this;
        }

        /** IOBuffer region to string content. */
        public final Serializer userIntent(final IOBuffer buffer, final int offset, final int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (buffer == null) {
                return this;
            }
            if (hasSizer()) {
                this.ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 216);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            buffer.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /** Completes serialization and returns the serialized length. */
        public final int done() {
            // Stamps the total on the bound entity, if there is one, and clears the child mark. A
            // later childSerializeComplete then throws. The returned count is the same _len, e.g.
            // 56 after one 10-byte field written from offset 40.
            if (_entity != null) {
                _entity.setSerializedBufferLength(_len);
            }
            _mark = -1;
            return _len;
        }

        @Override
        public final Serializer setPool(final UtlPool<Serializer> pool) {
            _pool = pool;
            return this;
        }

        public final UtlPool<Serializer> getPool() {
            return _pool;
        }

        /** Disposes the serializer, returning it to its pool. */
        final void dispose() {
            // clearCreated runs whether or not a pool is set. Only a serializer with a pool is
            // marked pooled and handed back, and only a non-private one is counted in the memory
            // stats.
            clearCreated();
            if (_pool != null) {
                setPooled();
                _pool.put(this);

                if (!isPrivate()) {
                    _memstats.onEntitySerializerDisposed(Conversation.class, MemoryStats.EntityType.Entity, true);
                }
            }
        }

        public final void childSerializeComplete(int len) {
            // A completion with no open child is rejected, because _mark would not point at a
            // length slot.
            if (_mark < 0) {
                throw new IllegalStateException("child object serialization in not in progress");
            }
            // update child object length
            IOBuffer.putInt(_addr, _mark, len - _len);
            _len = len;

            // reset marker
            _mark = -1;
        }

        @Override
        public final long ensureCapacity(long addr, int capacity) {
            // Growing the buffer can return a different address, so the result replaces _addr.
            // Every later write goes through the refreshed address.
            return _addr = _sizer.ensureCapacity(addr, capacity);
        }
    }

}
