package com.prilavia.docchat.api.state;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IIONativeBackedEntity;
import com.prilavia.io.IOBuffer;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.lang.XStringIterator;
import com.prilavia.lang.XStringSequence;
import com.prilavia.quark.IQuarkChildSerializationCompletionCallback;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.IRogXStringMapElement;
import com.prilavia.rog.impl.RogContainerNode;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

/**
 * Conversation is a state object whose JSON property order is fixed by the list in the annotation
 * below. Its nested Serializer writes the same fields in quark form, one tagged entry per field.
 */
@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass = StateFactory.class, vfid = -2, ofid = -2, typeId = 2)
@JsonPropertyOrder({"conversationId", "createdAt", "lastAccessedAt", "latitude", "longitude", "chatModeValue",
        "messageCount", "toolUseCount", "totalDurationMs", "hasSummary", "relevanceScore", "happinessScore",
        "hasFeatureRequest", "hasProductGap", "summarizedAt", "messages", "ipAddress", "city", "region", "country",
        "countryCode", "timezone", "summaryText", "featureRequestDetails", "productGapDetails", "topicTags",
        "userIntent"})
public final class Conversation extends RogContainerNode implements IConversation, IRogXStringMapElement, IIONativeBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<Conversation>, AdmRuntime.BufferSizer {

    /*
     * Writes the fields of a conversation into a buffer using the quark
     * encoding: each field is a short tag, an int length and the field bytes.
     */
    public static final class Serializer implements IQuarkChildSerializationCompletionCallback, UtlPool.Item<Conversation.Serializer>, AdmRuntime.BufferSizer {
        /**
         * Copies len bytes of val, starting at offset, as the ipAddress field under tag 40. A null
         * buffer writes nothing, so the field is simply absent from the record.
         */
        public final Serializer ipAddress(IOBuffer val, int offset, int len) {
            // Every field writer first requires an initialized serializer, because _addr and _len
            // are meaningless before that.
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // A non-negative _mark means a child object is still being written. A field written
            // now would land inside the child's bytes, so it is refused.
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (val == null) {
                return this;
            }
            // Capacity is grown only when a sizer is attached; without one, the caller must
            // already have sized the buffer for the whole record. The 6 covers the 2-byte tag plus
            // the 4-byte length that come before the payload.
            if (hasSizer()) {
                ensureCapacity(_len + 6 + len);
            }
            // The entry order is tag, then length, then payload. _len is advanced after each part,
            // so it always points at the next free byte.
            IOBuffer.putShort(_addr, _len, (short) 40);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            val.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * Each character is written as one ASCII byte, so the length prefix is the character
         * count. For example, "Paris" takes 2 + 4 + 5 = 11 bytes, and _len grows by 11.
         */
        public final Serializer city(String val) {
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
            IOBuffer.putShort(_addr, _len, (short) 48);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();
            return this;
        }

        /**
         * Both a null reference and an XString whose isNull() is true leave the field absent. The
         * length prefix comes from serializedLength, while _len advances by the byte count that
         * getTo returns.
         */
        public final Serializer city(XString val) {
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
         * Writes len bytes of the array, starting at offset. len is both the length prefix and the
         * number of bytes copied.
         */
        public final Serializer city(byte[] val, int offset, int len) {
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
                ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 48);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;
            return this;
        }

        /**
         * Covers the whole array by delegating with offset 0 and the array length.
         */
        public final Serializer city(byte[] val) {
            return this.city(val, 0, val.length);
        }

        /**
         * Copies the deserializer's already-serialized bytes. The length prefix is its
         * serializedLength, and _len advances by what getTo reports.
         */
        public final Serializer city(XStringDeserializer val) {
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
         * Copies a slice of another IOBuffer straight into this buffer's memory, with no
         * intermediate array.
         */
        public final Serializer city(IOBuffer val, int offset, int len) {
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
                ensureCapacity(_len + 6 + len);
            }
            // Every city overload writes tag 48, so the reader sees the same field whichever input
            // type was used.
            IOBuffer.putShort(_addr, _len, (short) 48);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            val.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * region uses the same tag, length and payload layout as city, under tag 56 in all of its
         * overloads.
         */
        public final Serializer region(String val) {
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
            IOBuffer.putShort(_addr, _len, (short) 56);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();
            return this;
        }

        public final Serializer region(XString val) {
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

        public final Serializer region(byte[] val, int offset, int len) {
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
                ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 56);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;
            return this;
        }

        public final Serializer region(byte[] val) {
            return this.region(val, 0, val.length);
        }

        public final Serializer region(XStringDeserializer val) {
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
                ensureCapacity(_len + 6 + val.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 56);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        public final Serializer region(IOBuffer val, int offset, int len) {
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
                ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 56);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            val.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * country follows the same layout under tag 64 in all of its overloads.
         */
        public final Serializer country(String val) {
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
            IOBuffer.putShort(_addr, _len, (short) 64);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();
            return this;
        }

        public final Serializer country(XString val) {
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
            IOBuffer.putShort(_addr, _len, (short) 64);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        public final Serializer country(byte[] val, int offset, int len) {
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
                ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 64);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;
            return this;
        }

        public final Serializer country(byte[] val) {
            return this.country(val, 0, val.length);
        }

        public final Serializer country(XStringDeserializer val) {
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
                ensureCapacity(_len + 6 + val.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 64);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        public final Serializer country(IOBuffer val, int offset, int len) {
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
                ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 64);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            val.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * countryCode follows the same layout under tag 72 in all of its overloads.
         */
        public final Serializer countryCode(String val) {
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
            IOBuffer.putShort(_addr, _len, (short) 72);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();
            return this;
        }

        public final Serializer countryCode(XString val) {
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
            IOBuffer.putShort(_addr, _len, (short) 72);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        public final Serializer countryCode(byte[] val, int offset, int len) {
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
                ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 72);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;
            return this;
        }

        public final Serializer countryCode(byte[] val) {
            return this.countryCode(val, 0, val.length);
        }

        public final Serializer countryCode(XStringDeserializer val) {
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
                ensureCapacity(_len + 6 + val.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 72);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        public final Serializer countryCode(IOBuffer val, int offset, int len) {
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
                ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 72);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            val.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * timezone follows the same layout under tag 80 in all of its overloads.
         */
        public final Serializer timezone(String val) {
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
            IOBuffer.putShort(_addr, _len, (short) 80);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();
            return this;
        }

        public final Serializer timezone(XString val) {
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
            IOBuffer.putShort(_addr, _len, (short) 80);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        public final Serializer timezone(byte[] val, int offset, int len) {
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
                ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 80);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;
            return this;
        }

        public final Serializer timezone(byte[] val) {
            return this.timezone(val, 0, val.length);
        }

        public final Serializer timezone(XStringDeserializer val) {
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
                ensureCapacity(_len + 6 + val.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 80);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        public final Serializer timezone(IOBuffer val, int offset, int len) {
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
                ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 80);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            val.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * summaryText is a list field under tag 144. Its payload is a run of strings, each with
         * its own 2-byte length prefix. The total payload size is unknown until the loop ends, so
         * the 4-byte length slot is reserved now and filled in afterwards.
         */
        public final Serializer summaryText(XString[] val, int offset, int len) {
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
                // Only the tag and the reserved length slot are sized here; each element is sized
                // separately inside the loop.
                ensureCapacity(_len + 6);
            }
            IOBuffer.putShort(_addr, _len, (short) 144);
            _len += 2;
            // Records where the outer length goes, so it can be written once the elements are in
            // place.
            int serializedLengthPos = _len;
            _len += 4;
            for (int i = offset; i < len; ++i) {
                // The element length is stored in a 2-byte prefix ahead of that element's bytes.
                short valSerializedLength = (short) val[i].serializedLength();
                if (hasSizer()) {
                    ensureCapacity(_len + 2 + valSerializedLength);
                }
                IOBuffer.putShort(_addr, _len, valSerializedLength);
                _len += 2;
                val[i].getTo(_addr, _len);
                _len += valSerializedLength;
            }
            // The outer length counts only the bytes after the length slot. For example, ["ab",
            // "c"] gives (2 + 2) + (2 + 1) = 7.
            IOBuffer.putInt(_addr, serializedLengthPos, _len - (serializedLengthPos + 4));
            return this;
        }

        /**
         * Same list layout as the XString[] form. Each string is written one byte per character,
         * so its prefix is its character count.
         */
        public final Serializer summaryText(String[] val, int offset, int len) {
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
                ensureCapacity(_len + 6);
            }
            IOBuffer.putShort(_addr, _len, (short) 144);
            _len += 2;
            int serializedLengthPos = _len;
            _len += 4;
            for (int i = offset; i < len; ++i) {
                short valSerializedLength = (short) val[i].length();
                if (hasSizer()) {
                    ensureCapacity(_len + 2 + valSerializedLength);
                }
                IOBuffer.putShort(_addr, _len, valSerializedLength);
                _len += 2;
                IOBuffer.putASCIICharSequence(_addr, _len, val[i], 0, valSerializedLength);
                _len += valSerializedLength;
            }
            IOBuffer.putInt(_addr, serializedLengthPos, _len - (serializedLengthPos + 4));
            return this;
        }

        /**
         * A null array returns here, before val.length would be read.
         */
        public final Serializer summaryText(String[] val) {
            if (val == null) {
                return this;
            }
            return this.summaryText(val, 0, val.length);
        }

        /**
         * A sequence already knows its total serialized length, so it is handed to the single-copy
         * overload. A null val is not an XStringSequence, so it falls through to the checks below
         * and then writes nothing.
         */
        public final Serializer summaryText(XStringIterator val) {
            if (val instanceof XStringSequence) return this.summaryText((XStringSequence)val);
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
                ensureCapacity(_len + 6);
            }
            IOBuffer.putShort(_addr, _len, (short) 144);
            _len += 2;
            int serializedLengthPos = _len;
            _len += 4;
            while (val.hasNext()) {
                // nextLength(false) gives the size of the next string, so capacity can be secured
                // before any of its bytes are written.
                if (hasSizer()) ensureCapacity(_len + 2 + val.nextLength(false));
                // The string's length is known only after nextInto has written it. Its 2-byte slot
                // is therefore reserved first and filled in once the bytes are down.
                int stringLengthPos = _len;
                _len += 2;
                short stringLength = val.nextInto(_addr, _len);
                _len += stringLength;
                IOBuffer.putShort(_addr, stringLengthPos, stringLength);
            }
            // Fills in the outer length the same way as the array overloads: the bytes written
            // after the length slot.
            IOBuffer.putInt(_addr, serializedLengthPos, _len - (serializedLengthPos + 4));
            return this;
        }

        /**
         * The sequence already holds the list in serialized form. Its total length is known up
         * front, so one header and one copy are enough, still under tag 144.
         */
        public final Serializer summaryText(XStringSequence val) {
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
                ensureCapacity(_len + 6 + val.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 144);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Negative while no child object is open. Every field writer throws while this is 0 or
         * more.
         */
        private int _mark;
        /**
         * Offset of the next free byte from _addr, which is also the number of bytes written so
         * far.
         */
        private int _len;
        /**
         * Base address of the target memory. All putShort, putInt and copy calls write at _addr
         * plus an offset.
         */
        private long _addr;
    }
}
