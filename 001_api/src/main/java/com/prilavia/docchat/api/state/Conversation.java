package com.prilavia.docchat.api.state;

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
import com.prilavia.io.IIONativeBackedEntity;
import com.prilavia.io.IOBuffer;
import com.prilavia.io.IOElasticBuffer;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.lang.XStringIterator;
import com.prilavia.lang.XStringSequence;
import com.prilavia.memory.MemoryStats;
import com.prilavia.memory.MemoryStats.EntityType;
import com.prilavia.ods.IStoreObject;
import com.prilavia.pkt.PktFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.quark.IQuarkChildSerializationCompletionCallback;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.IRogNode;
import com.prilavia.rog.IRogXStringMapElement;
import com.prilavia.rog.impl.RogContainerNode;
import com.prilavia.rog.impl.RogGraphVisitor;
import com.prilavia.rog.impl.RogTransactionalField;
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
 * Conversation is a state object whose JSON property order is fixed by the list in the annotation
 * below. Its nested Serializer writes the same fields in quark form, one tagged entry per field.
 */
/**
 * Fixes the order in which Jackson writes the JSON properties. Reordering this list changes the
 * JSON text only.
 */
/**
 * The JsonPropertyOrder list fixes the order in which Jackson writes these properties when the
 * node is rendered as JSON.
 */
/**
 * Conversation entity. Each field reflector below reads one field either from the in-memory object
 * or, when there is none, by scanning the serialized form until that field is found.
 */
/**
 * Persistent conversation and user analytics state.
 */
/**
 * A conversation record whose scalar fields live in pojo() while this node records each change.
 * Every typed setter follows one order: refuse when read only, record the old and new value, then
 * write. JsonPropertyOrder fixes the order of keys in JSON output, whatever the order of the
 * accessors here.
 */
/**
 * Conversation keeps its field values in the object returned by pojo(). Every setter refuses
 * writes on a read-only node, then records the change, then writes through to the pojo.
 * JsonPropertyOrder fixes the order in which Jackson writes the properties.
 */
@AdmGenerated(encoding="quark", compatLevel="5.0.0", admVersion="nvx-rumi-adm v4.0 (build 629)", date="5/10/26, 11:40 AM", buildInfo="nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(
    factoryClass=StateFactory.class,
    vfid=-2,
    ofid=-2,
    typeId=2)
@JsonPropertyOrder({
    "conversationId",
    "createdAt",
    "lastAccessedAt",
    "latitude",
    "longitude",
    "chatModeValue",
    "messageCount",
    "toolUseCount",
    "totalDurationMs",
    "hasSummary",
    "relevanceScore",
    "happinessScore",
    "hasFeatureRequest",
    "hasProductGap",
    "summarizedAt",
    "messages",
    "ipAddress",
    "city",
    "region",
    "country",
    "countryCode",
    "timezone",
    "summaryText",
    "featureRequestDetails",
    "productGapDetails",
    "topicTags",
    "userIntent"
})
public final class Conversation extends RogContainerNode implements IConversation, IRogXStringMapElement, IIONativeBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<Conversation>, AdmRuntime.BufferSizer {
    private UtlPool<Conversation> _pool;

	// fid is set back to 0 whenever the instance is reinitialised by init().
	private long fid;
    // Field ids run from 4 to 30 in the same order as the JSON property list above.
    private static final int _fidConversationId = 4;
    private static final int _fidCreatedAt = 5;
    private static final int _fidLastAccessedAt = 6;
    private static final int _fidLatitude = 7;
    private static final int _fidLongitude = 8;
    private static final int _fidChatModeValue = 9;
    private static final int _fidMessageCount = 10;
    private static final int _fidToolUseCount = 11;
    private static final int _fidTotalDurationMs = 12;
    private static final int _fidHasSummary = 13;
    private static final int _fidRelevanceScore = 14;
    private static final int _fidHappinessScore = 15;
    private static final int _fidHasFeatureRequest = 16;
    private static final int _fidHasProductGap = 17;
    private static final int _fidSummarizedAt = 18;
    private static final int _fidMessages = 19;
    private static final int _fidIpAddress = 20;
    private static final int _fidCity = 21;
    private static final int _fidRegion = 22;
    private static final int _fidCountry = 23;
    private static final int _fidCountryCode = 24;
    private static final int _fidTimezone = 25;
    private static final int _fidSummaryText = 26;
    private static final int _fidFeatureRequestDetails = 27;
    private static final int _fidProductGapDetails = 28;
    private static final int _fidTopicTags = 29;
    private static final int _fidUserIntent = 30;

    // Reused argument for pool creation. After a pool get, wasCreated tells whether a new instance
    // was built with id or an existing one was returned.
    static final class ConversationPoolFactoryItemCreateArgument
    {
        UUID id;
        boolean wasCreated;
        
        /**
         * Resets wasCreated, so a stale true from an earlier get is not carried over.
         */
        ConversationPoolFactoryItemCreateArgument init(UUID id) {
            this.id = id;
            this.wasCreated = false;
            return this;
        }
    }
    
    private final static class ConversationPoolFactory implements UtlPool.Factory<Conversation> {

        @Override
        public final Conversation createItem(Object createArg) {
            ConversationPoolFactoryItemCreateArgument arg = (ConversationPoolFactoryItemCreateArgument)createArg;
            // Set before construction; this is the only place it becomes true.
            arg.wasCreated = true;
            return new Conversation(arg.id);
        }

        @Override
        public final Conversation[] createItemArray(int size) {
            return new Conversation[size];
        }
        
    }
    
    // An entity evicted from its pool is cleared first and then counted as leaked.
    private final static class ConversationPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Conversation>
    {
        @Override
        public final void process(Conversation evictedItem) {
            evictedItem.clear(false, true);
            _memstats.onEntityLeaked(Conversation.class, MemoryStats.EntityType.Entity);
        }
        
    }

    private final static class ConversationPojoPoolFactory implements UtlPool.Factory<Conversation.Pojo> {

        @Override
        public final Conversation.Pojo createItem(Object createArg) {
            return new Conversation.Pojo();
        }

        @Override
        public final Conversation.Pojo[] createItemArray(int size) {
            return new Conversation.Pojo[size];
        }
        
    }
    
    // Evicted Pojos are cleared before being counted as leaked.
    private final static class ConversationPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Conversation.Pojo>
    {
        @Override
        public final void process(Conversation.Pojo evictedItem) {
            evictedItem.clear(true);
            _memstats.onEntityPojoLeaked(Conversation.class, MemoryStats.EntityType.Entity);
        }
        
    }

    private final static class ConversationSerializerPoolFactory implements UtlPool.Factory<Conversation.Serializer> {

        @Override
        public final Conversation.Serializer createItem(Object createArg) {
            return new Conversation.Serializer();
        }

        @Override
        public final Conversation.Serializer[] createItemArray(int size) {
            return new Conversation.Serializer[size];
        }
        
    }
    
    // Evicted serializers are only counted; no state is reset.
    private final static class ConversationSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Conversation.Serializer>
    {
        @Override
        public final void process(Conversation.Serializer evictedItem) {
            _memstats.onEntitySerializerLeaked(Conversation.class, MemoryStats.EntityType.Entity);
        }
        
    }

    private final static class ConversationDeserializerPoolFactory implements UtlPool.Factory<Conversation.Deserializer> {

        @Override
        public final Conversation.Deserializer createItem(Object createArg) {
            return new Conversation.Deserializer();
        }

        @Override
        public final Conversation.Deserializer[] createItemArray(int size) {
            return new Conversation.Deserializer[size];
        }
        
    }
    
    // Evicted deserializers are only counted; no state is reset.
    private final static class ConversationDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Conversation.Deserializer>
    {
        @Override
        public final void process(Conversation.Deserializer evictedItem) {
            _memstats.onEntityDeserializerLeaked(Conversation.class, MemoryStats.EntityType.Entity);
        }
        
    }

    // Builds a serialized record by appending tagged fields at the write position _len over native
    // memory at _addr. Every setter returns this for chaining and throws IllegalStateException
    // when no address is set or while _mark is non-negative.
    public static final class Serializer implements IQuarkChildSerializationCompletionCallback, UtlPool.Item<com.prilavia.docchat.api.state.Conversation.Serializer>, AdmRuntime.BufferSizer
    {
        /**
         * The flag values are distinct single bits, so they fit together in the one byte _flags.
         */
        private final static byte FLG_CREATED = 0x00000001;
        private final static byte FLG_POOLED  = 0x00000002;
        private final static byte FLG_PRIVATE = 0x00000004;
        
        private final static MemoryStats _memstats = MemoryStats.getInstance();

        // instance members        
        private com.prilavia.docchat.api.state.Conversation _entity;
        /**
         * Holds -1 after init; any value of 0 or more makes every setter throw.
         */
        private int _mark;        
        /**
         * Write position and total serialized length, counted from position 0 of the buffer,
         * including any offset passed to init.
         */
        private int _len;
        /**
         * Base address of the target memory. All putShort, putInt and copy calls write at _addr
         * plus an offset.
         */
        private long _addr;
        /**
         * The sizer is consulted only when hasSizer() is true. Without one, no bound is checked,
         * so the caller must have sized the buffer for every field it writes.
         */
        private AdmRuntime.BufferSizer _sizer;
        private UtlPool<com.prilavia.docchat.api.state.Conversation.Serializer> _pool;
        private byte _flags;
        

        // instance construction
        Serializer()
        {
            // The constructor is the only shown place that sets the created flag.
            setCreated();            
        }

        /**
         * Private serializers skip allocation accounting. Shared ones report it, with the last
         * argument true when the created flag is not set. Either way the pooled flag is cleared
         * before the serializer is handed out.
         */
        public final static Serializer create(boolean pvt)
        {
            Serializer ret = _entitySerializerPool.get(null);
            // The pvt argument decides whether the private flag is set or cleared, and allocation
            // is reported only in the shared case.
            if (pvt) ret.setPrivate(); else  {
                ret.clearPrivate();
                _memstats.onEntitySerializerAllocated(Conversation.class, MemoryStats.EntityType.Entity, !ret.isCreated());
            }            
            return ret.clearPooled();
        }

        /**
         * Same as create(false): the serializer is shared and its allocation is reported.
         */
        public final static Serializer create()
        {
            return create(false);
        }

        private final Serializer setCreated()
        {
            _flags |= FLG_CREATED;
            return this;
        }

        private final boolean isCreated()
        {
            return (_flags & FLG_CREATED) != 0;
        }

        private final Serializer clearCreated()
        {
            _flags &= ~FLG_CREATED;
            return this;
        }

        private final Serializer setPooled()
        {
            _flags |= FLG_POOLED;
            return this;
        }

        private final boolean isPooled()
        {
            return (_flags & FLG_POOLED) != 0;
        }

        private final Serializer clearPooled()
        {
            _flags &= ~FLG_POOLED;
            return this;
        }

        private final Serializer setPrivate()
        {
            _flags |= FLG_PRIVATE;
            return this;
        }

        private final boolean isPrivate()
        {
            return (_flags & FLG_PRIVATE) != 0;
        }

        private final Serializer clearPrivate()
        {
            _flags &= ~FLG_PRIVATE;
            return this;
        }

        
        // utility
        private final void ensureCapacity(int val)
        {
            if (_sizer != null) {
                _addr = _sizer.ensureCapacity(_addr, val);                
            }
        }

        /**
         * Bytes before offset are kept and counted. After init(buf, 16) and createdAt(x), _len is
         * 16 + 10 = 26, and getTo copies those 26 bytes starting at position 0.
         */
        public final Serializer init(long addr, int offset)
        {
            _entity = null;
            _addr = addr;
            _len = offset;
            // Each setter refuses to write while _mark is non-negative.
            _mark = -1; // mark = -1 means not currently serialising child
            return this;
        }

        /**
         * Uses the buffer's native address, so srcOffset counts toward the serialized length.
         */
        public final Serializer init(IOBuffer src, int srcOffset)
        {
            init(src.getNativeAddress(), srcOffset);
            return this;
        }
        
        /**
         * Starts writing at position 0 of the buffer.
         */
        public final Serializer init(IOBuffer src)
        {
            init(src.getNativeAddress(), 0);
            return this;
        }
        
        /**
         * The address-based init clears _entity, so _entity must be assigned after that call;
         * swapping the two lines would leave it null.
         */
        final Serializer init(com.prilavia.docchat.api.state.Conversation entity)
        {

            init(entity.getSerializedBuffer(), 0);        
            _entity = entity;
            return this;
        }        
        
        /**
         * A null sizer turns off growth, and setters then write without checking capacity.
         */
        public final Serializer setSizer(AdmRuntime.BufferSizer sizer)
        {
            _sizer = sizer;
            return this;
        }

        public final boolean hasSizer()
        {
            return _sizer != null;
        }
        
        /**
         * A zero address is the only uninitialized state.
         */
        public final boolean isInitialized()
        {
            return _addr != 0;
        }
        
        /**
         * The length includes any bytes before the offset given to init.
         */
        public final int getSerializedLength()
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            return _len;
        }

        /**
         * Checks that the destination has room from dstOffset on, and copies the whole record from
         * position 0 of the source.
         */
        public final void getTo(IOBuffer dst, int dstOffset)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (dst.getLength() - dstOffset < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }

            dst.putFrom(dstOffset, _addr, 0, _len);
        }

        /**
         * Unlike the IOBuffer form, this does no bounds check; the destination must already hold
         * _len bytes from dstOffset.
         */
        public final int getTo(long dstAddr, int dstOffset)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            IOBuffer.copy(_addr, 0, dstAddr, dstOffset, _len);
            return _len;
        }

        /**
         * Appends raw bytes with no tag or length header, so the caller must supply bytes that are
         * already in record form.
         */
        public final void putFrom(IOBuffer src, int srcOffset, int len)
        {        
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            
            // Room is reserved for the bytes already written plus len.
            if (hasSizer()) ensureCapacity(_len + len);
            src.getTo(srcOffset, _addr, _len, len);
            _len += len;
        }

        public final void putFrom(long srcAddr, int srcOffset, int len)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            // Room is reserved for the bytes already written plus len.
            if (hasSizer()) ensureCapacity(_len + len);
            IOBuffer.copy(srcAddr, srcOffset, _addr, _len, len);
            _len += len;
        }

        // serialize api: conversation_id
        public final Conversation.Serializer conversationId(String val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }

            if (val == null) {
                return this;
            }
            // A null String writes nothing, so the field is absent; an empty one still writes its
            // 6-byte header. The header is a 2-byte tag plus a 4-byte length, so "abc" takes 6 + 3
            // = 9 bytes. Without a sizer, nothing checks that the buffer has room.
            if (hasSizer()) ensureCapacity(_len + 6 + val.length());

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)8);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;
            // The length written is the character count, so each character takes one byte here.
            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();
            return this;
        }
        public final Conversation.Serializer conversationId(XString val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }

            // A null reference and a null-valued XString both leave the field absent.
            if (val == null || val.isNull()) {
                return this;
            }
            // Capacity and the length prefix use serializedLength, while _len advances by what
            // getTo actually wrote; the two must agree or later fields land at the wrong place.
            if (hasSizer()) ensureCapacity(_len + 6 + val.serializedLength());

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)8);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }
        public final Conversation.Serializer conversationId(byte[] val, int offset, int len)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }

            if (val == null) {
                return this;
            }
            // Only len bytes from offset are reserved and copied; the array's full length is not
            // consulted.
            if (hasSizer()) ensureCapacity(_len + 6 + len);

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)8);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;
            return this;
        }
        /**
         * Reads val.length before any null check, so a null array throws NullPointerException
         * here, whereas the three-argument overload ignores null.
         */
        public final Conversation.Serializer conversationId(byte[] val)
        {
            return conversationId(val, 0, val.length);
        }
        public final Conversation.Serializer conversationId(XStringDeserializer val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }

            if (val == null) {
                return this;
            }
            // Like the XString form, the length prefix relies on serializedLength matching what
            // getTo writes.
            if (hasSizer()) ensureCapacity(_len + 6 + val.serializedLength());

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)8);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }
        public final Conversation.Serializer conversationId(IOBuffer val, int offset, int len)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }

            if (val == null) {
                return this;
            }
            // Only len bytes are reserved; the size of val is not checked here.
            if (hasSizer()) ensureCapacity(_len + 6 + len);

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)8);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            // Copies len bytes from offset in val to the current write position.
            val.getTo(offset,_addr, _len, len);
            _len += len;
            return this;
        }

        // serialize api: created_at
        public final Conversation.Serializer createdAt(long val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }
            // A long field takes 10 bytes: a 2-byte tag then 8 value bytes. Every call appends a
            // new record, so calling a setter twice writes the field twice.
            if (hasSizer()) ensureCapacity(_len + 10);

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)20);
            _len += 2;
            IOBuffer.putLong(_addr, _len, val);
            _len += 8;
            return this;
        }

        // serialize api: last_accessed_at
        public final Conversation.Serializer lastAccessedAt(long val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }
            if (hasSizer()) ensureCapacity(_len + 10);

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)28);
            _len += 2;
            IOBuffer.putLong(_addr, _len, val);
            _len += 8;
            return this;
        }

        // serialize api: latitude
        public final Conversation.Serializer latitude(double val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }
            // A double field takes 10 bytes, the same as a long.
            if (hasSizer()) ensureCapacity(_len + 10);

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)92);
            _len += 2;
            IOBuffer.putDouble(_addr, _len, val);
            _len += 8;
            return this;
        }

        // serialize api: longitude
        public final Conversation.Serializer longitude(double val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }
            // A double field takes 10 bytes: a 2-byte tag then 8 value bytes.
            if (hasSizer()) ensureCapacity(_len + 10);

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)100);
            _len += 2;
            IOBuffer.putDouble(_addr, _len, val);
            _len += 8;
            return this;
        }

        // serialize api: chat_mode_value
        public final Conversation.Serializer chatModeValue(int val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }
            // An int field takes 6 bytes: a 2-byte tag then 4 value bytes.
            if (hasSizer()) ensureCapacity(_len + 6);

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)107);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val);
            _len += 4;
            return this;
        }

        // serialize api: message_count
        public final Conversation.Serializer messageCount(int val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }
            // An int field takes 6 bytes: a 2-byte tag then 4 value bytes.
            if (hasSizer()) ensureCapacity(_len + 6);

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)115);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val);
            _len += 4;
            return this;
        }

        // serialize api: tool_use_count
        public final Conversation.Serializer toolUseCount(int val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }
            if (hasSizer()) ensureCapacity(_len + 6);

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)123);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val);
            _len += 4;
            return this;
        }

        // serialize api: total_duration_ms
        public final Conversation.Serializer totalDurationMs(long val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }
            if (hasSizer()) ensureCapacity(_len + 10);

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)132);
            _len += 2;
            IOBuffer.putLong(_addr, _len, val);
            _len += 8;
            return this;
        }

        // serialize api: has_summary
        public final Conversation.Serializer hasSummary(boolean val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }
            // A boolean field takes 3 bytes; the value is stored as 1 for true and 0 for false.
            if (hasSizer()) ensureCapacity(_len + 3);

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)137);
            _len += 2;
            IOBuffer.putByte(_addr, _len, (byte)(val ? 1 : 0));
            _len += 1;
            return this;
        }

        // serialize api: relevance_score
        public final Conversation.Serializer relevanceScore(int val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }
            if (hasSizer()) ensureCapacity(_len + 6);

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)155);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val);
            _len += 4;
            return this;
        }

        // serialize api: happiness_score
        public final Conversation.Serializer happinessScore(int val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }
            if (hasSizer()) ensureCapacity(_len + 6);

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)163);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val);
            _len += 4;
            return this;
        }

        // serialize api: has_feature_request
        public final Conversation.Serializer hasFeatureRequest(boolean val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }
            // Stored as one byte, 1 for true and 0 for false, after a 2-byte tag.
            if (hasSizer()) ensureCapacity(_len + 3);

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)169);
            _len += 2;
            IOBuffer.putByte(_addr, _len, (byte)(val ? 1 : 0));
            _len += 1;
            return this;
        }

        // serialize api: has_product_gap
        public final Conversation.Serializer hasProductGap(boolean val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }
            if (hasSizer()) ensureCapacity(_len + 3);

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)177);
            _len += 2;
            IOBuffer.putByte(_addr, _len, (byte)(val ? 1 : 0));
            _len += 1;
            return this;
        }

        // serialize api: summarized_at
        public final Conversation.Serializer summarizedAt(long val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }
            // A long field takes 10 bytes: a 2-byte tag then 8 value bytes.
            if (hasSizer()) ensureCapacity(_len + 10);

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)204);
            _len += 2;
            IOBuffer.putLong(_addr, _len, val);
            _len += 8;
            return this;
        }

        // serialize api: ip_address
        public final Conversation.Serializer ipAddress(String val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }

            if (val == null) {
                return this;
            }
            if (hasSizer()) ensureCapacity(_len + 6 + val.length());

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)40);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();
            return this;
        }
        public final Conversation.Serializer ipAddress(XString val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }

            // A null reference and a null-valued XString both leave the field absent.
            if (val == null || val.isNull()) {
                return this;
            }
            if (hasSizer()) ensureCapacity(_len + 6 + val.serializedLength());

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)40);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }
        public final Conversation.Serializer ipAddress(byte[] val, int offset, int len)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }

            // Null writes nothing; len bytes from offset are copied.
            if (val == null) {
                return this;
            }
            if (hasSizer()) ensureCapacity(_len + 6 + len);

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)40);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            IOBuffer.putFrom(_addr, _len, val, offset, len);
            _len += len;
            return this;
        }
        /**
         * A null array throws NullPointerException on val.length, unlike the three-argument form.
         */
        public final Conversation.Serializer ipAddress(byte[] val)
        {
            return ipAddress(val, 0, val.length);
        }
        public final Conversation.Serializer ipAddress(XStringDeserializer val)
        {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }

            if (_mark >= 0) {
                // Serializing a child
                throw new IllegalStateException("child object serialization in progress");
            }

            // Null writes nothing, so the field is absent.
            if (val == null) {
                return this;
            }
            if (hasSizer()) ensureCapacity(_len + 6 + val.serializedLength());

            // Putting id
            IOBuffer.putShort(_addr, _len, (short)40);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }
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

        /**
         * Nothing is reset here; cursor, mark and entity keep the values they already had.
         */
        @Override
        public final Serializer init() {

            return this;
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

    // deserializer class for members of Conversation
    public static final class Deserializer implements UtlPool.Item<Deserializer> {

        // ==============================
        // Generated Callback Start
        // ==============================
        
public interface Callback {
            
        void handleConversationId(XStringDeserializer val);
        
        void handleCreatedAt(long val);
        
        void handleLastAccessedAt(long val);
        
        void handleLatitude(double val);
        
        void handleLongitude(double val);
        
        void handleChatModeValue(int val);
        
        void handleMessageCount(int val);
        
        void handleToolUseCount(int val);
        
        void handleTotalDurationMs(long val);
        
        void handleHasSummary(boolean val);
        
        void handleRelevanceScore(int val);
        
        void handleHappinessScore(int val);
        
        void handleHasFeatureRequest(boolean val);
        
        void handleHasProductGap(boolean val);
        
        void handleSummarizedAt(long val);
        
        void handleIpAddress(XStringDeserializer val);
        
        void handleCity(XStringDeserializer val);
        
        void handleRegion(XStringDeserializer val);
        
        void handleCountry(XStringDeserializer val);
        
        void handleCountryCode(XStringDeserializer val);
        
        void handleTimezone(XStringDeserializer val);
        
        void handleSummaryText(XStringSequence val);
        
        void handleFeatureRequestDetails(XStringDeserializer val);
        
        void handleProductGapDetails(XStringDeserializer val);
        
        void handleTopicTags(XStringDeserializer val);
        
        void handleUserIntent(XStringDeserializer val);

    }

    /**
     * No-op implementations of every callback, so a subclass overrides only the fields it cares
     * about.
     */
    public static abstract class AbstractCallbackImpl implements Callback {
         
        @Override
        public void handleConversationId(XStringDeserializer val) {}
        
        @Override
        public void handleCreatedAt(long val) {}
        
        @Override
        public void handleLastAccessedAt(long val) {}
        
        @Override
        public void handleLatitude(double val) {}
        
        @Override
        public void handleLongitude(double val) {}
        
        @Override
        public void handleChatModeValue(int val) {}
        
        @Override
        public void handleMessageCount(int val) {}
        
        @Override
        public void handleToolUseCount(int val) {}
        
        @Override
        public void handleTotalDurationMs(long val) {}
        
        @Override
        public void handleHasSummary(boolean val) {}
        
        @Override
        public void handleRelevanceScore(int val) {}
        
        @Override
        public void handleHappinessScore(int val) {}
        
        @Override
        public void handleHasFeatureRequest(boolean val) {}
        
        @Override
        public void handleHasProductGap(boolean val) {}
        
        @Override
        public void handleSummarizedAt(long val) {}
        
        @Override
        public void handleIpAddress(XStringDeserializer val) {}
        
        @Override
        public void handleCity(XStringDeserializer val) {}
        
        @Override
        public void handleRegion(XStringDeserializer val) {}
        
        @Override
        public void handleCountry(XStringDeserializer val) {}
        
        @Override
        public void handleCountryCode(XStringDeserializer val) {}
        
        @Override
        public void handleTimezone(XStringDeserializer val) {}
        
        @Override
        public void handleSummaryText(XStringSequence val) {}
        
        @Override
        public void handleFeatureRequestDetails(XStringDeserializer val) {}
        
        @Override
        public void handleProductGapDetails(XStringDeserializer val) {}
        
        @Override
        public void handleTopicTags(XStringDeserializer val) {}
        
        @Override
        public void handleUserIntent(XStringDeserializer val) {}

    }

    // ==============================
    // Generated Callback End
    // ==============================

        // Re-usable helpers
        private final XStringDeserializer _stringDeserializer = XStringDeserializer.create();
        private final XStringSequence _stringArrayDeserializer = XStringSequence.create();
        
        /**
         * Bit flags kept in _flags: created means freshly constructed and not yet disposed, pooled
         * means sitting in the pool, private means left out of memory statistics.
         */
        private final static byte FLG_CREATED = 0x01;
        private final static byte FLG_POOLED = 0x02;
        private final static byte FLG_PRIVATE = 0x04;

        private final static MemoryStats _memstats = MemoryStats.getInstance();

        private long _addr;
        private int _offset;
        private int _len;
        private boolean _stopped;
        private UtlPool<Deserializer> _pool;
        private byte _flags;

        /**
         * Creates a deserializer
         */
        Deserializer() {
            setCreated();
        }

        /**
         * A deserializer always comes from the shared pool. Private instances are left out of the
         * allocation statistics, and isCreated() is true only for a freshly constructed instance,
         * which tells the statistics whether the pool reused an object.
         */
        public final static Deserializer create(boolean pvt) {
            final Deserializer deserializer =  Conversation._entityDeserializerPool.get(null);
            if(pvt)
                deserializer.setPrivate();
            else {
                deserializer.clearPrivate();
                _memstats.onEntityDeserializerAllocated(Conversation.class, MemoryStats.EntityType.Entity, !deserializer.isCreated());
            }
            // The pooled flag is cleared on hand-out, so only objects currently sitting in the
            // pool carry it.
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

        public final Deserializer init(long addr, int offset, int len) {
            this._addr = addr;
            this._offset = offset;
            this._len = len;
            return this;
        }

        public final Deserializer init(IOBuffer buffer, int offset, int len) {
            this._addr = buffer.getNativeAddress();
            this._offset = offset;
            this._len = len;
            return this;
        }

        public final boolean isInitialized() {
            // Address 0 means "not initialized", so init must never be given a zero address or a
            // buffer whose native address is 0.
            return _addr != 0;
        }

        public final int getSerializedLength() {
            if (!isInitialized())
                throw new IllegalStateException("not initialized");
            return this._len;
        }

        public final void getTo(IOBuffer buffer, int offset) {
            if (!isInitialized())
                throw new IllegalStateException("not initialized");
            // The check ensures the bytes from offset to the end of the buffer can hold the whole
            // serialized form before any copy is made.
            if ((buffer.getLength() - offset) < this._len)
                throw new IllegalArgumentException("not enough space in supplied buffer");

            buffer.putFrom(offset, this._addr, this._offset, this._len);
        }

        /**
         * This overload copies _len bytes without any space check. The destination must already
         * have room for getSerializedLength() bytes from offset.
         */
        public final int getTo(long addr, int offset) {
            if (!isInitialized())
                throw new IllegalStateException("not initialized");
            IOBuffer.copy(this._addr, this._offset, addr, offset, this._len);
            return this._len;
        }

		// ==============================
		// Generated Method Start
		// ==============================
		
		public final void run(Callback cb) {
			if (!isInitialized())
				throw new IllegalStateException("not initialized");

			long addr = this._addr;
			int flen;
			int lim = this._offset + this._len;
			int pos = this._offset;
			
			// Clearing the flag at the start lets the same deserializer be run again after a
			// callback called stop(). The loop checks the flag only between fields, so the field
			// being handled when stop() is called is still finished.
			_stopped = false;
			// Fields are handled in the order they appear in the buffer, not in JSON property
			// order. A tag that appears twice is delivered twice, and the later value wins in the
			// Pojo.
			while (!_stopped && pos < lim) {
				// The header is read as a signed short, so the 0xFFFF mask drops sign extension
				// before the shift; otherwise a header such as 0xFFF8 would give a negative tag
				// instead of 8191. The upper 13 bits carry the field tag.
				int tag = (IOBuffer.getShort(addr, pos) & 0xFFFF) >>> 3;
				switch (tag) {

                case 1 : {
                    // Variable-length fields keep a 4-byte length at pos + 2 and their bytes start
                    // at pos + 6. Adding 4 to flen afterwards makes the step at the end of the
                    // loop skip over the prefix as well.
                    flen = IOBuffer.getInt(addr, pos + 2);
                    // The same _stringDeserializer is re-initialised for every string field, so a
                    // callback must consume the value before returning. The next string field
                    // points it at new bytes.
                    cb.handleConversationId(_stringDeserializer.init(addr, pos + 6, flen));
                    flen += 4;
                    }

                    break;
            
                case 2 : {
                    flen = 8;
                        cb.handleCreatedAt(IOBuffer.getLong(addr, pos + 2));
                        }
            
                    break;
            
                case 3 : {
                    flen = 8;
                        cb.handleLastAccessedAt(IOBuffer.getLong(addr, pos + 2));
                        }
            
                    break;
            
                case 4 :
                // Tags 4 and 5 are both delivered to handleIpAddress; no callback receives tag 5
                // separately.
                case 5 : {
                    flen = IOBuffer.getInt(addr, pos + 2);
                    cb.handleIpAddress(_stringDeserializer.init(addr, pos + 6, flen));
                    flen += 4;
                    }

                    break;
            
                case 6 : {
                    flen = IOBuffer.getInt(addr, pos + 2);
                    cb.handleCity(_stringDeserializer.init(addr, pos + 6, flen));
                    flen += 4;
                    }

                    break;
            
                case 7 : {
                    flen = IOBuffer.getInt(addr, pos + 2);
                    cb.handleRegion(_stringDeserializer.init(addr, pos + 6, flen));
                    flen += 4;
                    }

                    break;
            
                case 8 : {
                    flen = IOBuffer.getInt(addr, pos + 2);
                    cb.handleCountry(_stringDeserializer.init(addr, pos + 6, flen));
                    flen += 4;
                    }

                    break;
            
                case 9 : {
                    flen = IOBuffer.getInt(addr, pos + 2);
                    cb.handleCountryCode(_stringDeserializer.init(addr, pos + 6, flen));
                    flen += 4;
                    }

                    break;
            
                case 10 : {
                    flen = IOBuffer.getInt(addr, pos + 2);
                    cb.handleTimezone(_stringDeserializer.init(addr, pos + 6, flen));
                    flen += 4;
                    }

                    break;
            
                case 11 : {
                    flen = 8;
                        cb.handleLatitude(IOBuffer.getDouble(addr, pos + 2));
                        }
            
                    break;
            
                case 12 : {
                    flen = 8;
                        cb.handleLongitude(IOBuffer.getDouble(addr, pos + 2));
                        }
            
                    break;
            
                case 13 : {
                    flen = 4;
                        cb.handleChatModeValue(IOBuffer.getInt(addr, pos + 2));
                        }
            
                    break;
            
                case 14 : {
                    flen = 4;
                        cb.handleMessageCount(IOBuffer.getInt(addr, pos + 2));
                        }
            
                    break;
            
                case 15 : {
                    flen = 4;
                        cb.handleToolUseCount(IOBuffer.getInt(addr, pos + 2));
                        }
            
                    break;
            
                case 16 : {
                    flen = 8;
                        cb.handleTotalDurationMs(IOBuffer.getLong(addr, pos + 2));
                        }
            
                    break;
            
                case 17 : {
                    flen = 1;
                        // Only a byte equal to 1 reads as true; 0 and every other value read as
                        // false.
                        cb.handleHasSummary(IOBuffer.getByte(addr, pos + 2) == 1);
                        }
            
                    break;
            
                case 18 : {
                    flen = IOBuffer.getInt(addr, pos + 2);
                    // The summary text is handed over as a sequence wrapped over the field bytes.
                    // The same _stringArrayDeserializer instance is reused for every call.
                    cb.handleSummaryText(_stringArrayDeserializer.wrap(addr, pos + 6, flen));
                    flen += 4;
                    }

                    break;
            
                case 19 : {
                    flen = 4;
                        cb.handleRelevanceScore(IOBuffer.getInt(addr, pos + 2));
                        }
            
                    break;
            
                case 20 : {
                    flen = 4;
                        cb.handleHappinessScore(IOBuffer.getInt(addr, pos + 2));
                        }
            
                    break;
            
                case 21 : {
                    flen = 1;
                        cb.handleHasFeatureRequest(IOBuffer.getByte(addr, pos + 2) == 1);
                        }
            
                    break;
            
                case 22 : {
                    flen = 1;
                        cb.handleHasProductGap(IOBuffer.getByte(addr, pos + 2) == 1);
                        }
            
                    break;
            
                case 23 : {
                    flen = IOBuffer.getInt(addr, pos + 2);
                    cb.handleFeatureRequestDetails(_stringDeserializer.init(addr, pos + 6, flen));
                    flen += 4;
                    }

                    break;
            
                case 24 : {
                    flen = IOBuffer.getInt(addr, pos + 2);
                    cb.handleProductGapDetails(_stringDeserializer.init(addr, pos + 6, flen));
                    flen += 4;
                    }

                    break;
            
                case 25 : {
                    flen = 8;
                        cb.handleSummarizedAt(IOBuffer.getLong(addr, pos + 2));
                        }
            
                    break;
            
                case 26 : {
                    flen = IOBuffer.getInt(addr, pos + 2);
                    cb.handleTopicTags(_stringDeserializer.init(addr, pos + 6, flen));
                    flen += 4;
                    }

                    break;
            
                case 27 : {
                    flen = IOBuffer.getInt(addr, pos + 2);
                    cb.handleUserIntent(_stringDeserializer.init(addr, pos + 6, flen));
                    flen += 4;
                    }

                    break;
            
					// For an unknown tag, the body length comes from the low bits of the header.
					// This lets readers skip fields added to the format later without knowing what
					// they mean.
					default : {
						// unknown field: skip it based on the wire type in the low bits of the header
						switch (IOBuffer.getShort(addr, pos) & 0x07) {
						case 0x00 :
							// An unknown length-prefixed field is skipped over its 4-byte prefix
							// plus the length it declares.
							flen = 4 + IOBuffer.getInt(addr, pos + 2);
							break;
						case 0x01 :
							flen = 1;
							break;
						case 0x02 :
							flen = 2;
							break;
						case 0x03 :
							flen = 4;
							break;
						case 0x04 :
							flen =  8;
							break;
						default :
							throw new IllegalStateException("corrupt field - #" + tag);
						}
					}
				}

				// Every field starts with a 2-byte header, so the step is 2 plus the body. For
				// example, a long advances 10 bytes, an int 6, a boolean 3, and a 10-byte string
				// 16 (header, 4-byte length prefix and data).
				pos += 2 + flen;
			}
		}
		
		// ==============================
		// Generated Method End
		// ==============================

        public final void stop() {
            _stopped = true;
        }

        @Override
        public final Deserializer init() {
            return this;
        }

        @Override
        public final Deserializer setPool(UtlPool<Deserializer> pool) {
            this._pool = pool;
            return this;
        }

        public final UtlPool<Deserializer> getPool() {
            return this._pool;
        }

        /**
         * Clearing the created flag here means any later hand-out of this instance is counted as a
         * reuse. Without a pool nothing is returned, and no disposal statistic is recorded either.
         */
        final void dispose() {
            clearCreated();
            if(_pool != null) {
                setPooled();
                _pool.put(this);
                // Disposal is counted only for non-private instances, which mirrors create() so
                // allocations and disposals stay balanced.
                if(!isPrivate()) {
                    _memstats.onEntityDeserializerDisposed(Conversation.class, MemoryStats.EntityType.Entity, true);
                }
            }
        }
        
    }

    /**
     *
     * Mutable pojo that backs a Conversation
     *
     */
    public static final class Pojo implements UtlPool.Item<Pojo> {

        private final static byte FLG_CREATED = 0x01;
        private final static byte FLG_POOLED = 0x02;
        private final static byte FLG_PRIVATE = 0x04;
        private final static byte FLG_ONLY_POJOS = 0x08;

        private final static MemoryStats _memstats = MemoryStats.getInstance();

        /**
         * One presence bit per field. Bit 0 (1L) marks conversationId; a field counts as set only
         * when its bit is on, whatever its backing value holds.
         */
        private final long[] _fieldBitmask = new long[1];
        /**
         * Feeds every decoded field straight into the matching setter of this Pojo, so read-only
         * and dirty rules apply to decoding as well.
         */
        private final DeserializationCallback _deserializationCallback = new DeserializationCallback();
        private UtlPool<Pojo> _pool;
        /**
         * A running total of the serialized size, kept up to date by each setter so it never has
         * to be recomputed from all fields.
         */
        private int _serializedLength;

        private boolean _initialized;
        /**
         * When true, every mutator throws IllegalStateException before any state is changed.
         */
        private boolean _readonly;
        /**
         * Set by every successful mutation, even when the new value equals the old one. A clear
         * that returns early on an unset field leaves it untouched.
         */
        private boolean _dirty;
        private byte _flags;


        // ==============================
        // Generated POJO Start
        // ==============================

        // Deserialization Callback
        private final class DeserializationCallback implements Deserializer.Callback {
            
        @Override
        public final void handleConversationId(XStringDeserializer val) {
             Pojo.this.setConversationIdFrom(val);
        }
        
        @Override
        public final void handleCreatedAt(long val) {
             Pojo.this.setCreatedAt(val);
        }
        
        @Override
        public final void handleLastAccessedAt(long val) {
             Pojo.this.setLastAccessedAt(val);
        }
        
        @Override
        public final void handleLatitude(double val) {
             Pojo.this.setLatitude(val);
        }
        
        @Override
        public final void handleLongitude(double val) {
             Pojo.this.setLongitude(val);
        }
        
        @Override
        public final void handleChatModeValue(int val) {
             Pojo.this.setChatModeValue(val);
        }
        
        @Override
        public final void handleMessageCount(int val) {
             Pojo.this.setMessageCount(val);
        }
        
        @Override
        public final void handleToolUseCount(int val) {
             Pojo.this.setToolUseCount(val);
        }
        
        @Override
        public final void handleTotalDurationMs(long val) {
             Pojo.this.setTotalDurationMs(val);
        }
        
        @Override
        public final void handleHasSummary(boolean val) {
             Pojo.this.setHasSummary(val);
        }
        
        @Override
        public final void handleRelevanceScore(int val) {
             Pojo.this.setRelevanceScore(val);
        }
        
        @Override
        public final void handleHappinessScore(int val) {
             Pojo.this.setHappinessScore(val);
        }
        
        @Override
        public final void handleHasFeatureRequest(boolean val) {
             Pojo.this.setHasFeatureRequest(val);
        }
        
        @Override
        public final void handleHasProductGap(boolean val) {
             Pojo.this.setHasProductGap(val);
        }
        
        @Override
        public final void handleSummarizedAt(long val) {
             Pojo.this.setSummarizedAt(val);
        }
        
        @Override
        public final void handleIpAddress(XStringDeserializer val) {
             Pojo.this.setIpAddressFrom(val);
        }
        
        @Override
        public final void handleCity(XStringDeserializer val) {
             Pojo.this.setCityFrom(val);
        }
        
        @Override
        public final void handleRegion(XStringDeserializer val) {
             Pojo.this.setRegionFrom(val);
        }
        
        @Override
        public final void handleCountry(XStringDeserializer val) {
             Pojo.this.setCountryFrom(val);
        }
        
        @Override
        public final void handleCountryCode(XStringDeserializer val) {
             Pojo.this.setCountryCodeFrom(val);
        }
        
        @Override
        public final void handleTimezone(XStringDeserializer val) {
             Pojo.this.setTimezoneFrom(val);
        }
        
        @Override
        public final void handleSummaryText(XStringSequence val) {
             Pojo.this.setSummaryTextFrom(val);
        }
        
        @Override
        public final void handleFeatureRequestDetails(XStringDeserializer val) {
             Pojo.this.setFeatureRequestDetailsFrom(val);
        }
        
        @Override
        public final void handleProductGapDetails(XStringDeserializer val) {
             Pojo.this.setProductGapDetailsFrom(val);
        }
        
        @Override
        public final void handleTopicTags(XStringDeserializer val) {
             Pojo.this.setTopicTagsFrom(val);
        }
        
        @Override
        public final void handleUserIntent(XStringDeserializer val) {
             Pojo.this.setUserIntentFrom(val);
        }

        }

        /**
         * Creates a pojo
         */
        Pojo() {
            setCreated();
        }

        /**
         * Mirrors Deserializer.create: taken from the shared pool, counted only when not private,
         * and marked not pooled on hand-out.
         */
        public final static Pojo create(boolean pvt) {
            final Pojo pojo = Conversation._entityPojoPool.get(null);
            if(pvt)
                pojo.setPrivate();
            else {
                pojo.clearPrivate();
                _memstats.onEntityPojoAllocated(Conversation.class, MemoryStats.EntityType.Entity, !pojo.isCreated());
            }
            return pojo.clearPooled();
        }

        public final static Pojo create() {
            return create(false);
        }

		    /** 
		     * is conversationId set?
		     * Getter
		     *
		     * @return true if it is set
		     */
        public final boolean hasConversationId() {
            return (_fieldBitmask[0] & 1L) != 0;
        }

        /**
         * Created once and reused across sets, so the setters can measure its size before and
         * after each change.
         */
        private XString _usrConversationId = XString.create();

		    /**
		     * Getter for the 'conversationId' field.
		     *
		     * returns the field value
		     */
        public final XString getConversationId() {
            // Returns null both when the field was never set and when it holds a null value.
            return (hasConversationId() && !_usrConversationId.isNull()) ? _usrConversationId : null;
        }

        public final void getConversationIdTo(XString val) {
            // When unset, the target is cleared rather than left with its old contents.
            if (hasConversationId() && !_usrConversationId.isNull())
                _usrConversationId.getTo(val);
            else
                val.clear();
        }

        // a newly set string field adds its 2-byte header and 4-byte length prefix to the serialized length
        public final void setConversationIdFrom(String val) {
            // Read-only nodes reject every setter, including a null that would only clear the
            // field.
            if (_readonly) throw new IllegalStateException("node is read only");

            // Null clears the field, which removes its bit and its share of the length instead of
            // storing an empty value.
            if (val == null) {
                clearConversationId();
                return;
            }
            // The size must be measured before setFrom replaces the value. Only the difference is
            // added when the field is already present. For example, if the value's length grows
            // from 12 to 20, _serializedLength rises by 8; a first set of length 12 adds 18.
            final int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val);
            final int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += nbytes2 - nbytes1;
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 1L;
            }
            // Marks that the Pojo differs from its last serialized form.
            _dirty = true;
        }

        public final void setConversationIdFrom(CharSequence val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            if (val == null) {
                clearConversationId();
                return;
            }
            final int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val);
            final int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += nbytes2 - nbytes1;
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 1L;
            }
            _dirty = true;
        }

        /**
         * A primitive argument cannot be null, so this overload always sets the field.
         */
        public final void setConversationIdFrom(long val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            final int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val);
            final int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += nbytes2 - nbytes1;
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 1L;
            }
            _dirty = true;
        }

        public final void setConversationIdFrom(byte[] val, int offset, int len) {
            if (_readonly) throw new IllegalStateException("node is read only");

            if (val == null) {
                clearConversationId();
                return;
            }

            final int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val, offset, len);
            final int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += nbytes2 - nbytes1;
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 1L;
            }
            _dirty = true;
        }

        public final void setConversationIdFrom(XString val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            // An XString holding a null value is treated the same as a null reference and clears
            // the field.
            if (val == null || val.isNull()) {
                clearConversationId();
                return;
            }

            final int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val);
            final int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += nbytes2 - nbytes1;
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 1L;
            }
            _dirty = true;
        }

        public final void setConversationIdFrom(XStringDeserializer val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            if (val == null) {
                clearConversationId();
                return;
            }

            final int nbytes1 = _usrConversationId.serializedLength();
            // The deserializer writes its bytes into the existing XString, so the size is measured
            // around that write just as in the other setters.
            val.getTo(_usrConversationId);
            final int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += nbytes2 - nbytes1;
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 1L;
            }
            _dirty = true;
        }

        /**
         * The read-only check runs before any state changes, so a rejected call leaves the length,
         * the bitmask and the value as they were. Clearing an unset field is a no-op.
         */
        public final void clearConversationId(boolean freeBackingStorage)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasConversationId()) return;

            // The field's length is subtracted before clear(), because after clearing
            // serializedLength() no longer reports the bytes that were counted.
            _serializedLength -= (_usrConversationId.serializedLength() + 6);
            _usrConversationId.clear(freeBackingStorage);

            _fieldBitmask[0] &= ~1L;
            _dirty = true;
        }

        public final void clearConversationId()
        {
            // Keeps the string's backing storage so a later set can reuse it.
            clearConversationId(false);
        }
        private long _usrCreatedAt;

        public final boolean hasCreatedAt()
        {
            return (_fieldBitmask[0] & 2L) != 0;
        }

        /**
         * Does not check the presence bit. It returns 0 both before any set and after a clear, so
         * callers must use hasCreatedAt() to tell "unset" from 0. The same holds for every
         * primitive getter here.
         */
        public final long getCreatedAt()
        {
            return _usrCreatedAt;
        }

        public final void setCreatedAt(long val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            // The size is added only on the first set. This check must run before the bit is set
            // on the next line, or the 10 would never be counted. Repeated sets leave the total
            // unchanged, since a long always adds 10.
            if (!hasCreatedAt()) _serializedLength += 10;

            _fieldBitmask[0] |= 2L;

            
            _usrCreatedAt = val;
            
            _dirty = true;
        }
        public final void clearCreatedAt()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasCreatedAt()) return;

            // Resets the value so the getter reports 0 rather than the stale value once the bit is
            // cleared.
            _usrCreatedAt = 0;
            _fieldBitmask[0] &= ~2L;
            _dirty = true;

            // Removes exactly what the first set added, which keeps the total in balance across
            // any number of set/clear cycles.
            _serializedLength -= 10;
        }
        private long _usrLastAccessedAt;

        public final boolean hasLastAccessedAt()
        {
            return (_fieldBitmask[0] & 4L) != 0;
        }

        public final long getLastAccessedAt()
        {
            return _usrLastAccessedAt;
        }

        public final void setLastAccessedAt(long val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasLastAccessedAt()) _serializedLength += 10;

            _fieldBitmask[0] |= 4L;

            
            _usrLastAccessedAt = val;
            
            _dirty = true;
        }
        public final void clearLastAccessedAt()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasLastAccessedAt()) return;

            _usrLastAccessedAt = 0;
            _fieldBitmask[0] &= ~4L;
            _dirty = true;

            _serializedLength -= 10;
        }
        private double _usrLatitude;

        public final boolean hasLatitude()
        {
            return (_fieldBitmask[0] & 8L) != 0;
        }

        public final double getLatitude()
        {
            return _usrLatitude;
        }

        public final void setLatitude(double val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasLatitude()) _serializedLength += 10;

            _fieldBitmask[0] |= 8L;

            
            _usrLatitude = val;
            
            _dirty = true;
        }
        public final void clearLatitude()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasLatitude()) return;

            _usrLatitude = 0;
            _fieldBitmask[0] &= ~8L;
            _dirty = true;

            _serializedLength -= 10;
        }
        private double _usrLongitude;

        public final boolean hasLongitude()
        {
            return (_fieldBitmask[0] & 0x10L) != 0;
        }

        public final double getLongitude()
        {
            return _usrLongitude;
        }

        public final void setLongitude(double val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasLongitude()) _serializedLength += 10;

            _fieldBitmask[0] |= 0x10L;

            
            _usrLongitude = val;
            
            _dirty = true;
        }
        public final void clearLongitude()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasLongitude()) return;

            _usrLongitude = 0;
            _fieldBitmask[0] &= ~0x10L;
            _dirty = true;

            _serializedLength -= 10;
        }
        private int _usrChatModeValue;

        public final boolean hasChatModeValue()
        {
            return (_fieldBitmask[0] & 0x20L) != 0;
        }

        public final int getChatModeValue()
        {
            return _usrChatModeValue;
        }

        public final void setChatModeValue(int val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            // An int contributes 6, unlike the 10 of long and double fields.
            if (!hasChatModeValue()) _serializedLength += 6;

            _fieldBitmask[0] |= 0x20L;

            
            _usrChatModeValue = val;
            
            _dirty = true;
        }
        public final void clearChatModeValue()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasChatModeValue()) return;

            _usrChatModeValue = 0;
            _fieldBitmask[0] &= ~0x20L;
            _dirty = true;

            _serializedLength -= 6;
        }
        private int _usrMessageCount;

        public final boolean hasMessageCount()
        {
            return (_fieldBitmask[0] & 0x40L) != 0;
        }

        public final int getMessageCount()
        {
            return _usrMessageCount;
        }

        public final void setMessageCount(int val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasMessageCount()) _serializedLength += 6;

            _fieldBitmask[0] |= 0x40L;

            
            _usrMessageCount = val;
            
            _dirty = true;
        }
        public final void clearMessageCount()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasMessageCount()) return;

            _usrMessageCount = 0;
            _fieldBitmask[0] &= ~0x40L;
            _dirty = true;

            _serializedLength -= 6;
        }
        private int _usrToolUseCount;

        public final boolean hasToolUseCount()
        {
            return (_fieldBitmask[0] & 0x80L) != 0;
        }

        public final int getToolUseCount()
        {
            return _usrToolUseCount;
        }

        public final void setToolUseCount(int val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasToolUseCount()) _serializedLength += 6;

            _fieldBitmask[0] |= 0x80L;

            
            _usrToolUseCount = val;
            
            _dirty = true;
        }
        public final void clearToolUseCount()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasToolUseCount()) return;

            _usrToolUseCount = 0;
            _fieldBitmask[0] &= ~0x80L;
            _dirty = true;

            _serializedLength -= 6;
        }
        private long _usrTotalDurationMs;

        public final boolean hasTotalDurationMs()
        {
            return (_fieldBitmask[0] & 0x100L) != 0;
        }

        public final long getTotalDurationMs()
        {
            return _usrTotalDurationMs;
        }

        public final void setTotalDurationMs(long val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasTotalDurationMs()) _serializedLength += 10;

            _fieldBitmask[0] |= 0x100L;

            
            _usrTotalDurationMs = val;
            
            _dirty = true;
        }
        public final void clearTotalDurationMs()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasTotalDurationMs()) return;

            _usrTotalDurationMs = 0;
            _fieldBitmask[0] &= ~0x100L;
            _dirty = true;

            _serializedLength -= 10;
        }
        private boolean _usrHasSummary;

        public final boolean hasHasSummary()
        {
            return (_fieldBitmask[0] & 0x200L) != 0;
        }

        public final boolean getHasSummary()
        {
            return _usrHasSummary;
        }

        public final void setHasSummary(boolean val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            // A boolean contributes 3.
            if (!hasHasSummary()) _serializedLength += 3;

            _fieldBitmask[0] |= 0x200L;

            
            _usrHasSummary = val;
            
            _dirty = true;
        }
        public final void clearHasSummary()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasHasSummary()) return;

            _usrHasSummary = false;
            _fieldBitmask[0] &= ~0x200L;
            _dirty = true;

            _serializedLength -= 3;
        }
        private int _usrRelevanceScore;

        public final boolean hasRelevanceScore()
        {
            return (_fieldBitmask[0] & 0x400L) != 0;
        }

        public final int getRelevanceScore()
        {
            return _usrRelevanceScore;
        }

        public final void setRelevanceScore(int val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasRelevanceScore()) _serializedLength += 6;

            _fieldBitmask[0] |= 0x400L;

            
            _usrRelevanceScore = val;
            
            _dirty = true;
        }
        public final void clearRelevanceScore()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasRelevanceScore()) return;

            _usrRelevanceScore = 0;
            _fieldBitmask[0] &= ~0x400L;
            _dirty = true;

            _serializedLength -= 6;
        }
        private int _usrHappinessScore;

        public final boolean hasHappinessScore()
        {
            return (_fieldBitmask[0] & 0x800L) != 0;
        }

        public final int getHappinessScore()
        {
            return _usrHappinessScore;
        }

        public final void setHappinessScore(int val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasHappinessScore()) _serializedLength += 6;

            _fieldBitmask[0] |= 0x800L;

            
            _usrHappinessScore = val;
            
            _dirty = true;
        }
        public final void clearHappinessScore()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasHappinessScore()) return;

            _usrHappinessScore = 0;
            _fieldBitmask[0] &= ~0x800L;
            _dirty = true;

            _serializedLength -= 6;
        }
        private boolean _usrHasFeatureRequest;

        public final boolean hasHasFeatureRequest()
        {
            return (_fieldBitmask[0] & 0x1000L) != 0;
        }

        public final boolean getHasFeatureRequest()
        {
            return _usrHasFeatureRequest;
        }

        public final void setHasFeatureRequest(boolean val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasHasFeatureRequest()) _serializedLength += 3;

            _fieldBitmask[0] |= 0x1000L;

            
            _usrHasFeatureRequest = val;
            
            _dirty = true;
        }
        public final void clearHasFeatureRequest()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasHasFeatureRequest()) return;

            _usrHasFeatureRequest = false;
            _fieldBitmask[0] &= ~0x1000L;
            _dirty = true;

            _serializedLength -= 3;
        }
        private boolean _usrHasProductGap;

        public final boolean hasHasProductGap()
        {
            return (_fieldBitmask[0] & 0x2000L) != 0;
        }

        public final boolean getHasProductGap()
        {
            return _usrHasProductGap;
        }

        public final void setHasProductGap(boolean val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasHasProductGap()) _serializedLength += 3;

            _fieldBitmask[0] |= 0x2000L;

            
            _usrHasProductGap = val;
            
            _dirty = true;
        }
        public final void clearHasProductGap()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasHasProductGap()) return;

            _usrHasProductGap = false;
            _fieldBitmask[0] &= ~0x2000L;
            _dirty = true;

            _serializedLength -= 3;
        }
        private long _usrSummarizedAt;

        public final boolean hasSummarizedAt()
        {
            return (_fieldBitmask[0] & 0x4000L) != 0;
        }

        public final long getSummarizedAt()
        {
            return _usrSummarizedAt;
        }

        public final void setSummarizedAt(long val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasSummarizedAt()) _serializedLength += 10;

            _fieldBitmask[0] |= 0x4000L;

            
            _usrSummarizedAt = val;
            
            _dirty = true;
        }
        public final void clearSummarizedAt()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasSummarizedAt()) return;

            _usrSummarizedAt = 0;
            _fieldBitmask[0] &= ~0x4000L;
            _dirty = true;

            _serializedLength -= 10;
        }
        
        

        private XString _usrIpAddress = XString.create();

        public final boolean hasIpAddress()
        {
            return (_fieldBitmask[0] & 0x10000L) != 0;
        }

        /**
         * Returns the field's own XString instance, so later setters on this object change what
         * the caller holds. Null means either unset or holding a null string.
         */
        public final XString getIpAddress()
        {
            if (hasIpAddress() && !_usrIpAddress.isNull()) return _usrIpAddress;
            return null;
        }

        /**
         * Copies into the caller's XString. When nothing is stored, the target is cleared rather
         * than left with its old contents.
         */
        public final void getIpAddressTo(XString val)
        {
            if (hasIpAddress() && !_usrIpAddress.isNull()) {
                _usrIpAddress.getTo(val);
            } else {
                val.clear();
            }
        }

        /**
         * A null argument clears the field instead of storing an empty value.
         */
        public final void setIpAddressFrom(String val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearIpAddress();
                return;
            }

            int nbytes1, nbytes2;
            // The length is measured before and after the write so only the change is applied. For
            // example, a field already set whose serializedLength goes from 9 to 12 raises the
            // total by 3.
            nbytes1 = _usrIpAddress.serializedLength();
            _usrIpAddress.setFrom(val);
            nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                // On the first set, nbytes1 is not used; the whole new length plus the 6 per-field
                // overhead is added. For example, serializedLength 12 adds 18.
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x10000L;
            }
            _dirty = true;
        }

        public final void setIpAddressFrom(CharSequence val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearIpAddress();
                return;
            }

            int nbytes1, nbytes2;
            nbytes1 = _usrIpAddress.serializedLength();
            _usrIpAddress.setFrom(val);
            nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x10000L;
            }
            _dirty = true;
        }

        /**
         * A primitive cannot be null, so this overload always stores a value and marks the field
         * set.
         */
        public final void setIpAddressFrom(long val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            int nbytes1, nbytes2;
            nbytes1 = _usrIpAddress.serializedLength();
            _usrIpAddress.setFrom(val);
            nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x10000L;
            }
            _dirty = true;
        }

        public final void setIpAddressFrom(byte[] val, int offset, int len) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearIpAddress();
                return;
            }

            int nbytes1, nbytes2;
            nbytes1 = _usrIpAddress.serializedLength();
            _usrIpAddress.setFrom(val, offset, len);
            nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x10000L;
            }
            _dirty = true;
        }

        /**
         * Both a null reference and an XString reporting isNull() clear the field, so a null
         * string is never stored as set.
         */
        public final void setIpAddressFrom(XString val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            if (val == null || val.isNull()) {
                clearIpAddress();
                return;
            }

            int nbytes1, nbytes2;
            nbytes1 = _usrIpAddress.serializedLength();
            _usrIpAddress.setFrom(val);
            nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x10000L;
            }
            _dirty = true;
        }

        /**
         * The deserializer writes straight into this field's XString. The length is read before
         * and after that write, as in the other overloads.
         */
        public final void setIpAddressFrom(XStringDeserializer val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearIpAddress();
                return;
            }

            int nbytes1, nbytes2;
            nbytes1 = _usrIpAddress.serializedLength();
            val.getTo(_usrIpAddress);
            nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x10000L;
            }
            _dirty = true;
        }

        /**
         * Passing true releases the string's backing storage. Passing false keeps it for reuse by
         * the next set.
         */
        public final void clearIpAddress(boolean freeBackingStorage)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasIpAddress()) return;

            // Subtracts the current length plus the 6 added on first set, and must run before
            // clear() empties the string.
            _serializedLength -= (_usrIpAddress.serializedLength() + 6);
            _usrIpAddress.clear(freeBackingStorage);

            _fieldBitmask[0] &= ~0x10000L;

            _dirty = true;
        }
        public final void clearIpAddress()
        {
            clearIpAddress(false);
        }

        /**
         * Follows the same rules as ipAddress, using bit 0x20000.
         */
        private XString _usrCity = XString.create();

        public final boolean hasCity()
        {
            return (_fieldBitmask[0] & 0x20000L) != 0;
        }

        /**
         * Returns the internal XString, so it can change under the caller when a setter runs. Null
         * when unset or holding a null string.
         */
        public final XString getCity()
        {
            if (hasCity() && !_usrCity.isNull()) return _usrCity;
            return null;
        }

        /**
         * Clears the caller's target when nothing is stored.
         */
        public final void getCityTo(XString val)
        {
            if (hasCity() && !_usrCity.isNull()) {
                _usrCity.getTo(val);
            } else {
                val.clear();
            }
        }

        /**
         * A null argument clears the field.
         */
        public final void setCityFrom(String val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearCity();
                return;
            }

            int nbytes1, nbytes2;
            // Only the difference between the two lengths is applied when the field was already
            // set. For example, going from 7 to 5 lowers the total by 2.
            nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val);
            nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                // On the first set the full length plus 6 is added, and the bit is set only here,
                // after the size has been counted.
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x20000L;
            }
            _dirty = true;
        }

        public final void setCityFrom(CharSequence val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearCity();
                return;
            }

            int nbytes1, nbytes2;
            nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val);
            nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x20000L;
            }
            _dirty = true;
        }

        /**
         * A long argument cannot be null, so this path always marks the field set.
         */
        public final void setCityFrom(long val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            int nbytes1, nbytes2;
            nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val);
            nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x20000L;
            }
            _dirty = true;
        }

        public final void setCityFrom(byte[] val, int offset, int len) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearCity();
                return;
            }

            int nbytes1, nbytes2;
            nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val, offset, len);
            nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x20000L;
            }
            _dirty = true;
        }

        /**
         * A null reference or an isNull() XString clears the field rather than being stored.
         */
        public final void setCityFrom(XString val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            if (val == null || val.isNull()) {
                clearCity();
                return;
            }

            int nbytes1, nbytes2;
            nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val);
            nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x20000L;
            }
            _dirty = true;
        }

        /**
         * The deserializer fills this field's XString directly, and the length delta is taken
         * around that write.
         */
        public final void setCityFrom(XStringDeserializer val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearCity();
                return;
            }

            int nbytes1, nbytes2;
            nbytes1 = _usrCity.serializedLength();
            val.getTo(_usrCity);
            nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x20000L;
            }
            _dirty = true;
        }
	/**
	 * The size is read from the value before it is cleared, so exactly the amount that was counted
	 * is removed. An absent field returns early and is not marked dirty.
	 */
	public final void clearCity(boolean freeBackingStorage) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(!hasCity()) return;
		_serializedLength -= (_usrCity.serializedLength() + 6);
		_usrCity.clear(freeBackingStorage);
		_fieldBitmask[0] &= ~(0x1 << 17);
		_dirty = true;
	}
	/**
	 * Passes false, so the backing storage is not freed.
	 */
	public final void clearCity() {
		clearCity(false);
	}
	private XString _usrRegion = XString.create();
	public final boolean hasRegion() {
		return (_fieldBitmask[0] & (1L << 18)) != 0;
	}

	public final XString getRegion() {
		// Returns null both when the field is absent and when the held value is a null XString, so
		// callers cannot tell those two cases apart.
		return hasRegion() && !_usrRegion.isNull() ? _usrRegion : null;
	}

	/**
	 * Clears the target when there is nothing to copy, so it never keeps stale contents from an
	 * earlier use.
	 */
	public final void getRegionTo(XString val) {
		if(hasRegion() && !_usrRegion.isNull()) _usrRegion.getTo(val);
		else val.clear();
	}

	/**
	 * A null argument clears the field instead of storing an empty value.
	 */
	public final void setRegionFrom(String val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearRegion();
			return;
		}
		// The old length is read before assigning, so for a field that is already present only the
		// difference between old and new sizes is applied.
		final int nbytes1 = _usrRegion.serializedLength();
		_usrRegion.setFrom(val);
		final int nbytes2 = _usrRegion.serializedLength();
		if(hasRegion()) _serializedLength += (nbytes2-nbytes1);
		else {
			// The 6 byte overhead is charged only when the field first becomes present, and it
			// stays charged until clear removes it.
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 18);
		}
		_dirty = true;
	}

	public final void setRegionFrom(CharSequence val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearRegion();
			return;
		}
		final int nbytes1 = _usrRegion.serializedLength();
		_usrRegion.setFrom(val);
		final int nbytes2 = _usrRegion.serializedLength();
		if(hasRegion()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 18);
		}
		_dirty = true;
	}

	/**
	 * There is no null path here: a primitive always sets the field and marks it present.
	 */
	public final void setRegionFrom(long val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		final int nbytes1 = _usrRegion.serializedLength();
		_usrRegion.setFrom(val);
		final int nbytes2 = _usrRegion.serializedLength();
		if(hasRegion()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 18);
		}
		_dirty = true;
	}

	public final void setRegionFrom(byte[] val, int offset, int len) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearRegion();
			return;
		}
		final int nbytes1 = _usrRegion.serializedLength();
		_usrRegion.setFrom(val, offset, len);
		final int nbytes2 = _usrRegion.serializedLength();
		if(hasRegion()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 18);
		}
		_dirty = true;
	}

	/**
	 * A non-null XString whose isNull is true is treated like null and clears the field.
	 */
	public final void setRegionFrom(XString val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null || val.isNull()) {
			clearRegion();
			return;
		}
		final int nbytes1 = _usrRegion.serializedLength();
		_usrRegion.setFrom(val);
		final int nbytes2 = _usrRegion.serializedLength();
		if(hasRegion()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 18);
		}
		_dirty = true;
	}

	/**
	 * The deserializer writes straight into the held value, and the size delta is still measured
	 * around that write.
	 */
	public final void setRegionFrom(XStringDeserializer val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearRegion();
			return;
		}
		final int nbytes1 = _usrRegion.serializedLength();
		val.getTo(_usrRegion);
		final int nbytes2 = _usrRegion.serializedLength();
		if(hasRegion()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 18);
		}
		_dirty = true;
	}
	public final void clearRegion(boolean freeBackingStorage) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(!hasRegion()) return;
		_serializedLength -= (_usrRegion.serializedLength() + 6);
		_usrRegion.clear(freeBackingStorage);
		_fieldBitmask[0] &= ~(0x1 << 18);
		_dirty = true;
	}
	public final void clearRegion() {
		clearRegion(false);
	}
	private XString _usrCountry = XString.create();
	/**
	 * Country, country code and timezone follow the same size and presence rules as region, using
	 * bits 19, 20 and 21.
	 */
	public final boolean hasCountry() {
		return (_fieldBitmask[0] & (1L << 19)) != 0;
	}

	public final XString getCountry() {
		return hasCountry() && !_usrCountry.isNull() ? _usrCountry : null;
	}

	public final void getCountryTo(XString val) {
		if(hasCountry() && !_usrCountry.isNull()) _usrCountry.getTo(val);
		else val.clear();
	}

	public final void setCountryFrom(String val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearCountry();
			return;
		}
		final int nbytes1 = _usrCountry.serializedLength();
		_usrCountry.setFrom(val);
		final int nbytes2 = _usrCountry.serializedLength();
		if(hasCountry()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 19);
		}
		_dirty = true;
	}

	public final void setCountryFrom(CharSequence val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearCountry();
			return;
		}
		final int nbytes1 = _usrCountry.serializedLength();
		_usrCountry.setFrom(val);
		final int nbytes2 = _usrCountry.serializedLength();
		if(hasCountry()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 19);
		}
		_dirty = true;
	}

	public final void setCountryFrom(long val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		final int nbytes1 = _usrCountry.serializedLength();
		_usrCountry.setFrom(val);
		final int nbytes2 = _usrCountry.serializedLength();
		if(hasCountry()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 19);
		}
		_dirty = true;
	}

	public final void setCountryFrom(byte[] val, int offset, int len) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearCountry();
			return;
		}
		final int nbytes1 = _usrCountry.serializedLength();
		_usrCountry.setFrom(val, offset, len);
		final int nbytes2 = _usrCountry.serializedLength();
		if(hasCountry()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 19);
		}
		_dirty = true;
	}

	public final void setCountryFrom(XString val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null || val.isNull()) {
			clearCountry();
			return;
		}
		final int nbytes1 = _usrCountry.serializedLength();
		_usrCountry.setFrom(val);
		final int nbytes2 = _usrCountry.serializedLength();
		if(hasCountry()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 19);
		}
		_dirty = true;
	}

	public final void setCountryFrom(XStringDeserializer val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearCountry();
			return;
		}
		final int nbytes1 = _usrCountry.serializedLength();
		val.getTo(_usrCountry);
		final int nbytes2 = _usrCountry.serializedLength();
		if(hasCountry()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 19);
		}
		_dirty = true;
	}
	public final void clearCountry(boolean freeBackingStorage) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(!hasCountry()) return;
		_serializedLength -= (_usrCountry.serializedLength() + 6);
		_usrCountry.clear(freeBackingStorage);
		_fieldBitmask[0] &= ~(0x1 << 19);
		_dirty = true;
	}
	public final void clearCountry() {
		clearCountry(false);
	}
	private XString _usrCountryCode = XString.create();
	public final boolean hasCountryCode() {
		return (_fieldBitmask[0] & (1L << 20)) != 0;
	}

	public final XString getCountryCode() {
		return hasCountryCode() && !_usrCountryCode.isNull() ? _usrCountryCode : null;
	}

	public final void getCountryCodeTo(XString val) {
		if(hasCountryCode() && !_usrCountryCode.isNull()) _usrCountryCode.getTo(val);
		else val.clear();
	}

	public final void setCountryCodeFrom(String val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearCountryCode();
			return;
		}
		final int nbytes1 = _usrCountryCode.serializedLength();
		_usrCountryCode.setFrom(val);
		final int nbytes2 = _usrCountryCode.serializedLength();
		if(hasCountryCode()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 20);
		}
		_dirty = true;
	}

	public final void setCountryCodeFrom(CharSequence val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearCountryCode();
			return;
		}
		final int nbytes1 = _usrCountryCode.serializedLength();
		_usrCountryCode.setFrom(val);
		final int nbytes2 = _usrCountryCode.serializedLength();
		if(hasCountryCode()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 20);
		}
		_dirty = true;
	}

	public final void setCountryCodeFrom(long val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		final int nbytes1 = _usrCountryCode.serializedLength();
		_usrCountryCode.setFrom(val);
		final int nbytes2 = _usrCountryCode.serializedLength();
		if(hasCountryCode()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 20);
		}
		_dirty = true;
	}

	public final void setCountryCodeFrom(byte[] val, int offset, int len) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearCountryCode();
			return;
		}
		final int nbytes1 = _usrCountryCode.serializedLength();
		_usrCountryCode.setFrom(val, offset, len);
		final int nbytes2 = _usrCountryCode.serializedLength();
		if(hasCountryCode()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 20);
		}
		_dirty = true;
	}

	public final void setCountryCodeFrom(XString val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null || val.isNull()) {
			clearCountryCode();
			return;
		}
		final int nbytes1 = _usrCountryCode.serializedLength();
		_usrCountryCode.setFrom(val);
		final int nbytes2 = _usrCountryCode.serializedLength();
		if(hasCountryCode()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 20);
		}
		_dirty = true;
	}

	public final void setCountryCodeFrom(XStringDeserializer val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearCountryCode();
			return;
		}
		final int nbytes1 = _usrCountryCode.serializedLength();
		val.getTo(_usrCountryCode);
		final int nbytes2 = _usrCountryCode.serializedLength();
		if(hasCountryCode()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 20);
		}
		_dirty = true;
	}
	public final void clearCountryCode(boolean freeBackingStorage) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(!hasCountryCode()) return;
		_serializedLength -= (_usrCountryCode.serializedLength() + 6);
		_usrCountryCode.clear(freeBackingStorage);
		_fieldBitmask[0] &= ~(0x1 << 20);
		_dirty = true;
	}
	public final void clearCountryCode() {
		clearCountryCode(false);
	}
	private XString _usrTimezone = XString.create();
	public final boolean hasTimezone() {
		return (_fieldBitmask[0] & (1L << 21)) != 0;
	}

	public final XString getTimezone() {
		return hasTimezone() && !_usrTimezone.isNull() ? _usrTimezone : null;
	}

	public final void getTimezoneTo(XString val) {
		if(hasTimezone() && !_usrTimezone.isNull()) _usrTimezone.getTo(val);
		else val.clear();
	}

	public final void setTimezoneFrom(String val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearTimezone();
			return;
		}
		final int nbytes1 = _usrTimezone.serializedLength();
		_usrTimezone.setFrom(val);
		final int nbytes2 = _usrTimezone.serializedLength();
		if(hasTimezone()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 21);
		}
		_dirty = true;
	}

	public final void setTimezoneFrom(CharSequence val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearTimezone();
			return;
		}
		final int nbytes1 = _usrTimezone.serializedLength();
		_usrTimezone.setFrom(val);
		final int nbytes2 = _usrTimezone.serializedLength();
		if(hasTimezone()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 21);
		}
		_dirty = true;
	}

	public final void setTimezoneFrom(long val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		final int nbytes1 = _usrTimezone.serializedLength();
		_usrTimezone.setFrom(val);
		final int nbytes2 = _usrTimezone.serializedLength();
		if(hasTimezone()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 21);
		}
		_dirty = true;
	}

	public final void setTimezoneFrom(byte[] val, int offset, int len) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearTimezone();
			return;
		}
		final int nbytes1 = _usrTimezone.serializedLength();
		_usrTimezone.setFrom(val, offset, len);
		final int nbytes2 = _usrTimezone.serializedLength();
		if(hasTimezone()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 21);
		}
		_dirty = true;
	}

	public final void setTimezoneFrom(XString val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null || val.isNull()) {
			clearTimezone();
			return;
		}
		final int nbytes1 = _usrTimezone.serializedLength();
		_usrTimezone.setFrom(val);
		final int nbytes2 = _usrTimezone.serializedLength();
		if(hasTimezone()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 21);
		}
		_dirty = true;
	}

	public final void setTimezoneFrom(XStringDeserializer val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null) {
			clearTimezone();
			return;
		}
		final int nbytes1 = _usrTimezone.serializedLength();
		val.getTo(_usrTimezone);
		final int nbytes2 = _usrTimezone.serializedLength();
		if(hasTimezone()) _serializedLength += (nbytes2-nbytes1);
		else {
			_serializedLength += nbytes2 + 6;
			_fieldBitmask[0] |= (1L << 21);
		}
		_dirty = true;
	}
	public final void clearTimezone(boolean freeBackingStorage) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(!hasTimezone()) return;
		_serializedLength -= (_usrTimezone.serializedLength() + 6);
		_usrTimezone.clear(freeBackingStorage);
		_fieldBitmask[0] &= ~(0x1 << 21);
		_dirty = true;
	}
	public final void clearTimezone() {
		clearTimezone(false);
	}
	/**
	 * One instance is shared by both getters and rewrapped on every call, so a deserializer or
	 * iterator obtained earlier is repositioned by the next call.
	 */
	private final XStringSequence _summaryTextDeserializer = XStringSequence.create();
	/**
	 * Entries are appended back to back. The length field counts the bytes in use, which need not
	 * equal the buffer's capacity.
	 */
	private IOBuffer _usrSummaryTextSerialized;
		/**
		 * Bytes used in the summaryText buffer. Zero means the list is empty and its 6-byte
		 * overhead is not counted in _serializedLength.
		 */
		private int _usrSummaryTextSerializedLen;
	public final XStringSequence getSummaryTextDeserializer() {
		if(_usrSummaryTextSerialized != null) {
			_summaryTextDeserializer.wrap(_usrSummaryTextSerialized, 0, _usrSummaryTextSerializedLen);
		} else {
			// With nothing appended yet, the deserializer wraps zero bytes and yields an empty
			// sequence rather than null.
			_summaryTextDeserializer.wrap(0L, 0, 0);
		}
		return _summaryTextDeserializer;
	}
	public final XStringIterator getSummaryTextIterator() {
		if(_usrSummaryTextSerialized != null) {
			_summaryTextDeserializer.wrap(_usrSummaryTextSerialized, 0, _usrSummaryTextSerializedLen);
		} else {
			_summaryTextDeserializer.wrap(0L, 0, 0);
		}
		return _summaryTextDeserializer.iterator();
	}
	/**
	 * Null or null-XString values are ignored; they neither append an entry nor clear the list.
	 */
	public final void addToSummaryText(XString val) {
		if(_readonly) throw new IllegalStateException("node is read only");
		if(val == null || val.isNull()) return;
		// each entry is a 2 byte length prefix followed by the string bytes
		final int serializedLength = 2 + val.length();
		// Makes room for the existing bytes plus the new entry before writing at the current end
		// of the used region.
		_usrSummaryTextSerialized = IOBuffer.ensureCapacity(_usrSummaryTextSerialized, _usrSummaryTextSerializedLen + serializedLength, true);
		IOBuffer.putShort(_usrSummaryTextSerialized.getNativeAddress(), _usrSummaryTextSerializedLen, (short)val.length());
		// The string bytes start two bytes past the current end, right after the length prefix
		// written above.
		val.getTo(_usrSummaryTextSerialized.getNativeAddress(), _usrSummaryTextSerializedLen+2);
		// This must run before the length field is advanced, because a zero length marks the first
		// entry, which also carries the 6 byte field overhead. Example: appending a value of
		// length 3 first adds 11 to the total and leaves 5 bytes in use; a second value of length
		// 2 then adds 4, leaving 9 bytes in use.
		_serializedLength += (_usrSummaryTextSerializedLen > 0 ? serializedLength : 6 + serializedLength);
		_usrSummaryTextSerializedLen += serializedLength;
		_dirty = true;
	}

		/**
		 * Appends one entry as a 2-byte length followed by the ASCII characters. Null is ignored.
		 * Example: appending "abc" to an empty list takes 5 buffer bytes and adds 11 to
		 * _serializedLength; appending "de" afterwards takes 4 and adds 4.
		 */
		public final void addToSummaryText(String val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				return;
			}
			int serializedLength = 2 + val.length();
			// The buffer is grown to hold the existing entries plus the new one. The returned
			// buffer must be kept, because it may replace the old one.
			_usrSummaryTextSerialized = IOBuffer.ensureCapacity(_usrSummaryTextSerialized, _usrSummaryTextSerializedLen + serializedLength, true);
			IOBuffer.putShort(_usrSummaryTextSerialized.getNativeAddress(), _usrSummaryTextSerializedLen, (short) val.length());
			IOBuffer.putASCIICharSequence(_usrSummaryTextSerialized.getNativeAddress(), _usrSummaryTextSerializedLen + 2, val, 0, val.length());
			// Only the first entry pays the 6-byte overhead, so the test must read the length
			// before it is advanced below.
			_serializedLength += (_usrSummaryTextSerializedLen > 0 ? serializedLength : 6 + serializedLength);
			_usrSummaryTextSerializedLen += serializedLength;
			_dirty = true;
		}
		public final void addToSummaryTextFrom(com.prilavia.lang.XStringDeserializer deserializer) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(deserializer == null) {
				return;
			}
			// Reserves 2 bytes for the length prefix ahead of the deserialized characters.
			int serializedLength = 2 + deserializer.serializedLength();
			_usrSummaryTextSerialized = IOBuffer.ensureCapacity(_usrSummaryTextSerialized, _usrSummaryTextSerializedLen + serializedLength, true);
			IOBuffer.putShort(_usrSummaryTextSerialized.getNativeAddress(), _usrSummaryTextSerializedLen, (short) deserializer.serializedLength());
			int len = deserializer.getTo(_usrSummaryTextSerialized, _usrSummaryTextSerializedLen + 2);
			_serializedLength += (_usrSummaryTextSerializedLen > 0 ? 2 + len : 8 + len);
			_usrSummaryTextSerializedLen += serializedLength;
			_dirty = true;
		}
		public final void addToSummaryTextFrom(com.prilavia.lang.XStringSequence deserializer) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(deserializer == null) {
				return;
			}
			// A sequence's serialized form is appended as is, with no per-entry prefix written
			// here. The byte count comes from getTo.
			_usrSummaryTextSerialized = IOBuffer.ensureCapacity(_usrSummaryTextSerialized, _usrSummaryTextSerializedLen + deserializer.serializedLength(), true);
			final int len = deserializer.getTo(_usrSummaryTextSerialized, _usrSummaryTextSerializedLen);
			_serializedLength += (_usrSummaryTextSerializedLen > 0 ? len : len + 6);
			_usrSummaryTextSerializedLen += len;
			_dirty = true;
		}
		public final void setSummaryTextFrom(com.prilavia.lang.XStringSequence deserializer) {
			clearSummaryText();
			addToSummaryTextFrom(deserializer);
		}
		/**
		 * Appends every element of the iterator. A null iterator is a no-op.
		 */
		public final void addToSummaryTextFrom(com.prilavia.lang.XStringIterator iterator) {
			if(iterator == null) {
				return;
			}

			// A sequence is copied in one block instead of element by element.
			if(iterator instanceof com.prilavia.lang.XStringSequence) {
				addToSummaryTextFrom((com.prilavia.lang.XStringSequence) iterator);
			} else {
				// Rewinds first, so elements are appended even if the iterator was already partly
				// consumed.
				iterator.toFirst();
				while(iterator.hasNext()) {
					addToSummaryText((String) iterator.next());
				}
			}
		}
		/**
		 * Because the list is cleared first, a null iterator leaves summaryText empty rather than
		 * unchanged.
		 */
		public final void setSummaryTextFrom(com.prilavia.lang.XStringIterator iterator) {
			clearSummaryText();
			addToSummaryTextFrom(iterator);
		}
		/**
		 * Appends val[offset] through val[offset+len-1]. offset and len are not checked against
		 * the array length. A null or zero-length array is a no-op even when len is nonzero.
		 */
		public final void addToSummaryTextFrom(com.prilavia.lang.XString[] val, int offset, int len) {
			// Checked before the loop, so a read-only node gets no partial append.
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null || val.length == 0) {
				return;
			}
			for(int i=offset; i<offset+len; i++) {
				addToSummaryText(val[i]);
			}
		}
		public final void setSummaryTextFrom(com.prilavia.lang.XString[] val, int offset, int len) {
			clearSummaryText();
			addToSummaryTextFrom(val, offset, len);
		}
		/**
		 * Null elements are skipped by addToSummaryText. Range rules are as for the XString[]
		 * overload.
		 */
		public final void addToSummaryTextFrom(String[] val, int offset, int len) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null || val.length == 0) {
				return;
			}
			for(int i=offset; i<offset+len; i++) {
				addToSummaryText(val[i]);
			}
		}
		public final void setSummaryTextFrom(String[] val, int offset, int len) {
			clearSummaryText();
			addToSummaryTextFrom(val, offset, len);
		}
		/**
		 * Empties the list and removes its bytes and 6-byte overhead from the total. Unless
		 * freeBackingStorage is true, the buffer is kept for reuse by later appends.
		 */
		public final void clearSummaryText(boolean freeBackingStorage) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			// An empty list was never counted, so there is nothing to subtract.
			if(_usrSummaryTextSerializedLen == 0) {
				return;
			}
			_serializedLength -= (_usrSummaryTextSerializedLen+6);
			_usrSummaryTextSerializedLen = 0;
			if(freeBackingStorage && _usrSummaryTextSerialized != null) {
				_usrSummaryTextSerialized.dispose();
				_usrSummaryTextSerialized = null;
			}
			_dirty = true;
		}
		public final void clearSummaryText() {
			clearSummaryText(false);
		}

		/* -------- featureRequestDetails ---------- */
		private com.prilavia.lang.XString _usrFeatureRequestDetails = com.prilavia.lang.XString.create();

		public final boolean hasFeatureRequestDetails() {
			return (_fieldBitmask[0] & 8388608) != 0;
		}
		/**
		 * Returns the node's own XString, not a copy. Changes through it bypass the length and
		 * dirty bookkeeping. Null when the field is absent.
		 */
		public final com.prilavia.lang.XString getFeatureRequestDetails() {
			return hasFeatureRequestDetails() && !_usrFeatureRequestDetails.isNull() ? _usrFeatureRequestDetails : null;
		}
		public final void getFeatureRequestDetailsTo(com.prilavia.lang.XString val) {
			if(hasFeatureRequestDetails() && !_usrFeatureRequestDetails.isNull()) {
				_usrFeatureRequestDetails.getTo(val);
			} else {
				// The target is cleared when the field is absent, so it never keeps stale content.
				val.clear();
			}
		}
		/**
		 * Passing null clears the field instead of storing an empty value.
		 */
		public final void setFeatureRequestDetailsFrom(String val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearFeatureRequestDetails();
				return;
			}

			// Lengths are taken before and after the write, so the total changes only by the
			// difference. Example: a present 10-byte value replaced by a 14-byte one adds 4. An
			// absent field set to 14 bytes adds 20.
			int nbytes1 = _usrFeatureRequestDetails.serializedLength();
			_usrFeatureRequestDetails.setFrom(val);
			int nbytes2 = _usrFeatureRequestDetails.serializedLength();

			if(hasFeatureRequestDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				// The bit is set only after the length test above, which relies on the old
				// presence state.
				_fieldBitmask[0] |= 8388608L;
			}
			_dirty = true;
		}
		public final void setFeatureRequestDetailsFrom(CharSequence val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearFeatureRequestDetails();
				return;
			}
			int nbytes1 = _usrFeatureRequestDetails.serializedLength();
			_usrFeatureRequestDetails.setFrom(val);
			int nbytes2 = _usrFeatureRequestDetails.serializedLength();
			if(hasFeatureRequestDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 8388608L;
			}
			_dirty = true;
		}
		/**
		 * No null case here; any long makes the field present.
		 */
		public final void setFeatureRequestDetailsFrom(long val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			int nbytes1 = _usrFeatureRequestDetails.serializedLength();
			_usrFeatureRequestDetails.setFrom(val);
			int nbytes2 = _usrFeatureRequestDetails.serializedLength();
			if(hasFeatureRequestDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 8388608L;
			}
			_dirty = true;
		}
		public final void setFeatureRequestDetailsFrom(byte[] val, int offset, int len) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearFeatureRequestDetails();
				return;
			}
			int nbytes1 = _usrFeatureRequestDetails.serializedLength();
			_usrFeatureRequestDetails.setFrom(val, offset, len);
			int nbytes2 = _usrFeatureRequestDetails.serializedLength();
			if(hasFeatureRequestDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 8388608L;
			}
			_dirty = true;
		}
		public final void setFeatureRequestDetailsFrom(com.prilavia.lang.XString val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			// An XString that reports isNull clears the field, the same as a Java null.
			if(val == null || val.isNull()) {
				clearFeatureRequestDetails();
				return;
			}
			int nbytes1 = _usrFeatureRequestDetails.serializedLength();
			_usrFeatureRequestDetails.setFrom(val);
			int nbytes2 = _usrFeatureRequestDetails.serializedLength();
			if(hasFeatureRequestDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 8388608L;
			}
			_dirty = true;
		}
		public final void setFeatureRequestDetailsFrom(com.prilavia.lang.XStringDeserializer val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearFeatureRequestDetails();
				return;
			}
			int nbytes1 = _usrFeatureRequestDetails.serializedLength();
			// The deserializer writes straight into the field's XString.
			val.getTo(_usrFeatureRequestDetails);
			int nbytes2 = _usrFeatureRequestDetails.serializedLength();
			if(hasFeatureRequestDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 8388608L;
			}
			_dirty = true;
		}
		/**
		 * Does nothing when the field is absent, because an absent field was never counted in the
		 * total.
		 */
		public final void clearFeatureRequestDetails(boolean freeBackingStorage) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(!hasFeatureRequestDetails()) {
				return;
			}
			// Must run before clear(), because the size subtracted is read from the current
			// content.
			_serializedLength -= (_usrFeatureRequestDetails.serializedLength() + 6);
			_usrFeatureRequestDetails.clear(freeBackingStorage);
			// ~8388608 is a negative int. Widened to long it keeps every high bit set, so only bit
			// 23 is cleared.
			_fieldBitmask[0] &= ~8388608;
			_dirty = true;
		}
		public final void clearFeatureRequestDetails() {
			clearFeatureRequestDetails(false);
		}

		/* -------- productGapDetails ---------- */
		private com.prilavia.lang.XString _usrProductGapDetails = com.prilavia.lang.XString.create();

		public final boolean hasProductGapDetails() {
			return (_fieldBitmask[0] & 16777216) != 0;
		}
		public final com.prilavia.lang.XString getProductGapDetails() {
			return hasProductGapDetails() && !_usrProductGapDetails.isNull() ? _usrProductGapDetails : null;
		}
		public final void getProductGapDetailsTo(com.prilavia.lang.XString val) {
			if(hasProductGapDetails() && !_usrProductGapDetails.isNull()) {
				_usrProductGapDetails.getTo(val);
			} else {
				val.clear();
			}
		}
		public final void setProductGapDetailsFrom(String val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearProductGapDetails();
				return;
			}

			int nbytes1 = _usrProductGapDetails.serializedLength();
			_usrProductGapDetails.setFrom(val);
			int nbytes2 = _usrProductGapDetails.serializedLength();

			if(hasProductGapDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 16777216L;
			}
			_dirty = true;
		}
		public final void setProductGapDetailsFrom(CharSequence val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearProductGapDetails();
				return;
			}
			int nbytes1 = _usrProductGapDetails.serializedLength();
			_usrProductGapDetails.setFrom(val);
			int nbytes2 = _usrProductGapDetails.serializedLength();
			if(hasProductGapDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 16777216L;
			}
			_dirty = true;
		}
		public final void setProductGapDetailsFrom(long val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			int nbytes1 = _usrProductGapDetails.serializedLength();
			_usrProductGapDetails.setFrom(val);
			int nbytes2 = _usrProductGapDetails.serializedLength();
			if(hasProductGapDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 16777216L;
			}
			_dirty = true;
		}
		public final void setProductGapDetailsFrom(byte[] val, int offset, int len) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearProductGapDetails();
				return;
			}
			int nbytes1 = _usrProductGapDetails.serializedLength();
			_usrProductGapDetails.setFrom(val, offset, len);
			int nbytes2 = _usrProductGapDetails.serializedLength();
			if(hasProductGapDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 16777216L;
			}
			_dirty = true;
		}
		public final void setProductGapDetailsFrom(com.prilavia.lang.XString val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null || val.isNull()) {
				clearProductGapDetails();
				return;
			}
			int nbytes1 = _usrProductGapDetails.serializedLength();
			_usrProductGapDetails.setFrom(val);
			int nbytes2 = _usrProductGapDetails.serializedLength();
			if(hasProductGapDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 16777216L;
			}
			_dirty = true;
		}
		public final void setProductGapDetailsFrom(com.prilavia.lang.XStringDeserializer val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearProductGapDetails();
				return;
			}
			int nbytes1 = _usrProductGapDetails.serializedLength();
			val.getTo(_usrProductGapDetails);
			int nbytes2 = _usrProductGapDetails.serializedLength();
			if(hasProductGapDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 16777216L;
			}
			_dirty = true;
		}
		public final void clearProductGapDetails(boolean freeBackingStorage) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(!hasProductGapDetails()) {
				return;
			}
			// Subtracts before clearing, for the same reason as in clearFeatureRequestDetails.
			_serializedLength -= (_usrProductGapDetails.serializedLength() + 6);
			_usrProductGapDetails.clear(freeBackingStorage);
			// The int mask widens with its high bits set, so only bit 24 is cleared.
			_fieldBitmask[0] &= ~16777216;
			_dirty = true;
		}
		public final void clearProductGapDetails() {
			clearProductGapDetails(false);
		}

		/* -------- topicTags ---------- */
		private com.prilavia.lang.XString _usrTopicTags = com.prilavia.lang.XString.create();

		public final boolean hasTopicTags() {
			return (_fieldBitmask[0] & 33554432) != 0;
		}
		public final com.prilavia.lang.XString getTopicTags() {
			return hasTopicTags() && !_usrTopicTags.isNull() ? _usrTopicTags : null;
		}
		public final void getTopicTagsTo(com.prilavia.lang.XString val) {
			if(hasTopicTags() && !_usrTopicTags.isNull()) {
				_usrTopicTags.getTo(val);
			} else {
				val.clear();
			}
		}
		public final void setTopicTagsFrom(String val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearTopicTags();
				return;
			}

			int nbytes1 = _usrTopicTags.serializedLength();
			_usrTopicTags.setFrom(val);
			int nbytes2 = _usrTopicTags.serializedLength();

			if(hasTopicTags()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 33554432L;
			}
			_dirty = true;
		}
		public final void setTopicTagsFrom(CharSequence val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearTopicTags();
				return;
			}
			int nbytes1 = _usrTopicTags.serializedLength();
			_usrTopicTags.setFrom(val);
			int nbytes2 = _usrTopicTags.serializedLength();
			if(hasTopicTags()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 33554432L;
			}
			_dirty = true;
		}
		public final void setTopicTagsFrom(long val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			int nbytes1 = _usrTopicTags.serializedLength();
			_usrTopicTags.setFrom(val);
			int nbytes2 = _usrTopicTags.serializedLength();
			if(hasTopicTags()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 33554432L;
			}
			_dirty = true;
		}
		public final void setTopicTagsFrom(byte[] val, int offset, int len) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearTopicTags();
				return;
			}
			int nbytes1 = _usrTopicTags.serializedLength();
			_usrTopicTags.setFrom(val, offset, len);
			int nbytes2 = _usrTopicTags.serializedLength();
			if(hasTopicTags()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 33554432L;
			}
			_dirty = true;
		}
		public final void setTopicTagsFrom(com.prilavia.lang.XString val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null || val.isNull()) {
				clearTopicTags();
				return;
			}
			int nbytes1 = _usrTopicTags.serializedLength();
			_usrTopicTags.setFrom(val);
			int nbytes2 = _usrTopicTags.serializedLength();
			if(hasTopicTags()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 33554432L;
			}
			_dirty = true;
		}
		public final void setTopicTagsFrom(com.prilavia.lang.XStringDeserializer val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearTopicTags();
				return;
			}
			int nbytes1 = _usrTopicTags.serializedLength();
			val.getTo(_usrTopicTags);
			int nbytes2 = _usrTopicTags.serializedLength();
			if(hasTopicTags()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 33554432L;
			}
			_dirty = true;
		}
		public final void clearTopicTags(boolean freeBackingStorage) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(!hasTopicTags()) {
				return;
			}
			_serializedLength -= (_usrTopicTags.serializedLength() + 6);
			_usrTopicTags.clear(freeBackingStorage);
			// The int mask widens with its high bits set, so only bit 25 is cleared.
			_fieldBitmask[0] &= ~33554432;
			_dirty = true;
		}
		public final void clearTopicTags() {
			clearTopicTags(false);
		}

		/* -------- userIntent ---------- */
		private com.prilavia.lang.XString _usrUserIntent = com.prilavia.lang.XString.create();

		public final boolean hasUserIntent() {
			return (_fieldBitmask[0] & 67108864) != 0;
		}
		public final com.prilavia.lang.XString getUserIntent() {
			return hasUserIntent() && !_usrUserIntent.isNull() ? _usrUserIntent : null;
		}
		public final void getUserIntentTo(com.prilavia.lang.XString val) {
			if(hasUserIntent() && !_usrUserIntent.isNull()) {
				_usrUserIntent.getTo(val);
			} else {
				val.clear();
			}
		}
		/**
		 * Same null and length rules as setFeatureRequestDetailsFrom(String), using bit 26.
		 */
		public final void setUserIntentFrom(String val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearUserIntent();
				return;
			}

			int nbytes1 = _usrUserIntent.serializedLength();
			_usrUserIntent.setFrom(val);
			int nbytes2 = _usrUserIntent.serializedLength();

			if(hasUserIntent()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 67108864L;
			}
			_dirty = true;
		}

		/**
		 * @param val - the new value
		 */
		public final void setUserIntentFrom(CharSequence val)
		{
			// Every setter rejects writes once setAsReadOnly has been called; only clear(boolean)
			// lifts the flag.
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}

			if (val == null) {
				this.clearUserIntent();
				return;
			}

			// The length is read before and after the write, so _serializedLength can be adjusted
			// by the difference instead of being recomputed.
			final int nbytes1 = _usrUserIntent.serializedLength();
				_usrUserIntent.setFrom(val);
			final int nbytes2 = _usrUserIntent.serializedLength();

			// This check runs before bit 26 is set below, so it reflects whether the field was
			// present before this call.
			if (this.hasUserIntent()) {
				// If the field was already present, only the size change counts. For example, 10
				// bytes becoming 14 adds 4.
				_serializedLength += (nbytes2-nbytes1);
			} else {
				// A newly present field adds its value length plus 6 bytes of per-field overhead.
				// For example, a 10-byte value adds 16. Bit 26 (67108864) marks userIntent as
				// present.
				_serializedLength += (nbytes2+6);
				_fieldBitmask[0] |= 67108864L;
			}

			_dirty = true;
		}

		/**
		 * @param val - the new value
		 */
		public final void setUserIntentFrom(long val)
		{
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}

			// A primitive long cannot be null, so this overload never clears the field.
			final int nbytes1 = _usrUserIntent.serializedLength();
				_usrUserIntent.setFrom(val);
			final int nbytes2 = _usrUserIntent.serializedLength();

			if (this.hasUserIntent()) {
				_serializedLength += (nbytes2-nbytes1);
			} else {
				_serializedLength += (nbytes2+6);
				_fieldBitmask[0] |= 67108864L;
			}

			_dirty = true;
		}

		/**
		 * @param val - the new value
		 */
		public final void setUserIntentFrom(byte[] val, int offset, int len)
		{
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}

			if (val == null) {
				this.clearUserIntent();
				return;
			}

			final int nbytes1 = _usrUserIntent.serializedLength();
				_usrUserIntent.setFrom(val, offset, len);
			final int nbytes2 = _usrUserIntent.serializedLength();

			if (this.hasUserIntent()) {
				_serializedLength += (nbytes2-nbytes1);
			} else {
				_serializedLength += (nbytes2+6);
				_fieldBitmask[0] |= 67108864L;
			}

			_dirty = true;
		}

		/**
		 * @param val - the new value
		 */
		public final void setUserIntentFrom(XString val)
		{
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}

			// A null reference and an XString whose isNull() is true are treated alike and clear
			// the field.
			if (val == null || val.isNull()) {
				this.clearUserIntent();
				return;
			}

			final int nbytes1 = _usrUserIntent.serializedLength();
				_usrUserIntent.setFrom(val);
			final int nbytes2 = _usrUserIntent.serializedLength();

			if (this.hasUserIntent()) {
				_serializedLength += (nbytes2-nbytes1);
			} else {
				_serializedLength += (nbytes2+6);
				_fieldBitmask[0] |= 67108864L;
			}

			_dirty = true;
		}

		/**
		 * @param val - the new value
		 */
		public final void setUserIntentFrom(XStringDeserializer val)
		{
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}

			if (val == null) {
				this.clearUserIntent();
				return;
			}

			final int nbytes1 = _usrUserIntent.serializedLength();
				// The deserializer writes straight into the held XString, so no intermediate copy
				// is made here.
				val.getTo(_usrUserIntent);
			final int nbytes2 = _usrUserIntent.serializedLength();

			if (this.hasUserIntent()) {
				_serializedLength += (nbytes2-nbytes1);
			} else {
				_serializedLength += (nbytes2+6);
				_fieldBitmask[0] |= 67108864L;
			}

			_dirty = true;
		}

		public final void clearUserIntent(boolean freeBackingStorage)
		{
			if (_readonly) {
				throw new IllegalStateException("node is read only");
			}

			// Returning early when the field is absent keeps _serializedLength from being reduced
			// twice.
			if (!this.hasUserIntent()) {
				return;
			}

			// The length is read before clear() because clearing resets it. The 6 bytes removed
			// match the overhead added when the field was first set.
			_serializedLength -= (_usrUserIntent.serializedLength() + 6);
			_usrUserIntent.clear(freeBackingStorage);
			// This clears only bit 26 and leaves the presence bits of every other field unchanged.
			_fieldBitmask[0] &= (0xFFFFFFFFFFFFFFFFL ^ 67108864L);
			_dirty = true;
		}

		public final void clearUserIntent()
		{
			clearUserIntent(false);
		}

		/**
		 * @param freeBackingStorage - whether to free backing storage if any
		 */
		public final void clear(boolean freeBackingStorage)
		{
			// The flag is lifted first because the clearX calls below throw on a read-only node.
			_readonly = false;
			// String fields are cleared individually only when storage is to be freed. Otherwise
			// their old contents stay in place and are hidden by zeroing the bitmask.
			if (freeBackingStorage) this.clearConversationId(true);
			_usrCreatedAt = 0;
			_usrLastAccessedAt = 0;
			_usrLatitude = 0.0;
			_usrLongitude = 0.0;
			_usrChatModeValue = 0;
			_usrMessageCount = 0;
			_usrToolUseCount = 0;
			_usrTotalDurationMs = 0;
			_usrHasSummary = false;
			_usrRelevanceScore = 0;
			_usrHappinessScore = 0;
			_usrHasFeatureRequest = false;
			_usrHasProductGap = false;
			_usrSummarizedAt = 0;
			if (freeBackingStorage) this.clearIpAddress(true);
			if (freeBackingStorage) this.clearCity(true);
			if (freeBackingStorage) this.clearRegion(true);
			if (freeBackingStorage) this.clearCountry(true);
			if (freeBackingStorage) this.clearCountryCode(true);
			if (freeBackingStorage) this.clearTimezone(true);
			if (freeBackingStorage) this.clearSummaryText(true);
			else _usrSummaryTextSerializedLen = 0;
			if (freeBackingStorage) this.clearFeatureRequestDetails(true);
			if (freeBackingStorage) this.clearProductGapDetails(true);
			if (freeBackingStorage) this.clearTopicTags(true);
			if (freeBackingStorage) this.clearUserIntent(true);
			// The bitmask is zeroed only after the clearX calls, because they return early for
			// absent fields. Zeroing it first would skip freeing their storage.
			_fieldBitmask[0] = 0;
			// The clearX calls adjust this length piece by piece; it is then set to 0 outright so
			// no rounding or leftover remains.
			_serializedLength = 0;
			_dirty = true;
		}

		public final void clear()
		{
			clear(_freeBackingStorageOnClear);
		}

		/**
		 * @return the instance
		 */
		private final Pojo setCreated()
		{
			_flags |= 1;
			return this;
		}

		private final boolean isCreated()
		{
			return (_flags & 1) != 0;
		}

		/**
		 * @return the instance
		 */
		private final Pojo clearCreated()
		{
			_flags &= ~1;
			return this;
		}

		/**
		 * @return the instance
		 */
		private final Pojo setPooled()
		{
			_flags |= 2;
			return this;
		}

		private final boolean isPooled()
		{
			return (_flags & 2) != 0;
		}

		/**
		 * @return the instance
		 */
		private final Pojo clearPooled()
		{
			_flags &= ~2;
			return this;
		}

		/**
		 * @return the instance
		 */
		private final Pojo setPrivate()
		{
			_flags |= 4;
			return this;
		}

		private final boolean isPrivate()
		{
			return (_flags & 4) != 0;
		}

		/**
		 * @return the instance
		 */
		private final Pojo clearPrivate()
		{
			_flags &= ~4;
			return this;
		}

		/**
		 * @return the instance
		 */
		private final Pojo setOnlyPojos()
		{
			_flags |= 8;
			return this;
		}

		private final boolean isOnlyPojos()
		{
			return (_flags & 8) != 0;
		}

		/**
		 * @return the instance
		 */
		private final Pojo clearOnlyPojos()
		{
			_flags &= ~8;
			return this;
		}

		/**
		 * Change the instance to be readonly
		 */
		public final void setAsReadOnly()
		{
			_readonly = true;
		}

		public final boolean isInitialized()
		{
			return _initialized;
		}

		public final void setInitialized()
		{
			_initialized = true;
		}

		public final void clearDirty()
		{
			_dirty = false;
		}

		public final void forceDirty()
		{
			_dirty = true;
		}

		public final boolean isDirty()
		{
			return _dirty;
		}

		public final int getSerializedLength()
		{
			final int len = _serializedLength;
			return len;
		}

		/**
		 * Only fields marked present are written, in a fixed order. The result is whatever
		 * serializer.done() reports.
		 */
		public final int serialize(Serializer serializer)
		{
			if (!serializer.isInitialized()) {
				throw new IllegalArgumentException("serializer not initialized");
			}

			if (this.hasConversationId()) {
				serializer.conversationId(_usrConversationId);
			}

			if (this.hasCreatedAt()) {
				serializer.createdAt(_usrCreatedAt);
			}

			if (this.hasLastAccessedAt()) {
				serializer.lastAccessedAt(_usrLastAccessedAt);
			}

			if (this.hasLatitude()) {
				serializer.latitude(_usrLatitude);
			}

			if (this.hasLongitude()) {
				serializer.longitude(_usrLongitude);
			}

			if (this.hasChatModeValue()) {
				serializer.chatModeValue(_usrChatModeValue);
			}

			if (this.hasMessageCount()) {
				serializer.messageCount(_usrMessageCount);
			}

			if (this.hasToolUseCount()) {
				serializer.toolUseCount(_usrToolUseCount);
			}

			if (this.hasTotalDurationMs()) {
				serializer.totalDurationMs(_usrTotalDurationMs);
			}

			if (this.hasHasSummary()) {
				serializer.hasSummary(_usrHasSummary);
			}

			if (this.hasRelevanceScore()) {
				serializer.relevanceScore(_usrRelevanceScore);
			}

			if (this.hasHappinessScore()) {
				serializer.happinessScore(_usrHappinessScore);
			}

			if (this.hasHasFeatureRequest()) {
				serializer.hasFeatureRequest(_usrHasFeatureRequest);
			}

			if (this.hasHasProductGap()) {
				serializer.hasProductGap(_usrHasProductGap);
			}

			if (this.hasSummarizedAt()) {
				serializer.summarizedAt(_usrSummarizedAt);
			}

			if (this.hasIpAddress()) {
				serializer.ipAddress(_usrIpAddress);
			}

			if (this.hasCity()) {
				serializer.city(_usrCity);
			}

			if (this.hasRegion()) {
				serializer.region(_usrRegion);
			}

			if (this.hasCountry()) {
				serializer.country(_usrCountry);
			}

			if (this.hasCountryCode()) {
				serializer.countryCode(_usrCountryCode);
			}

			if (this.hasTimezone()) {
				serializer.timezone(_usrTimezone);
			}

			// summaryText is kept already encoded, so its raw bytes are passed through without
			// re-encoding.
			if (_usrSummaryTextSerializedLen > 0) {
				serializer.summaryText(_usrSummaryTextSerialized, 0, _usrSummaryTextSerializedLen);
			}

			if (this.hasFeatureRequestDetails()) {
				serializer.featureRequestDetails(_usrFeatureRequestDetails);
			}

			if (this.hasProductGapDetails()) {
				serializer.productGapDetails(_usrProductGapDetails);
			}

			if (this.hasTopicTags()) {
				serializer.topicTags(_usrTopicTags);
			}

			if (this.hasUserIntent()) {
				serializer.userIntent(_usrUserIntent);
			}

			return serializer.done();
		}

		public final void deserialize(Deserializer deserializer)
		{
			if (!deserializer.isInitialized()) {
				throw new IllegalArgumentException("deserializer not initialized");
			}

			// Clearing first ensures that fields missing from the input do not keep values from
			// earlier contents.
			clear();
			deserializer.run(_deserializationCallback);
			_initialized = true;
		}

		/**
		 * @param freeBackingStorage - whether to free backing storage if any
		 * @return this pojo
		 */
		public final Pojo reset(boolean freeBackingStorage)
		{
			// Unlike clear(), which marks the pojo dirty, reset leaves it clean and uninitialized,
			// as if newly obtained.
			clear(freeBackingStorage);
			_dirty = false;
			_initialized = false;

			return this;
		}

		/**
		 * @return this pojo
		 */
		public final Pojo reset()
		{
			// reset() frees storage according to _conserveMemory, while clear() uses
			// _freeBackingStorageOnClear.
			return reset(Conversation._conserveMemory);
		}

		/**
		 * @return this object
		 */
		@Override
		public final Pojo init()
		{
			return reset();
		}

		@Override
		public final Pojo setPool(UtlPool<Pojo> pool)
		{
			_pool = pool;
			return this;
		}

		public final UtlPool<Pojo> getPool()
		{
			return _pool;
		}

		/**
		 * Returns this pojo to its pool, if it has one.
		 */
		final void dispose()
		{
			// A pojo with no pool is only marked as no longer created; nothing else happens to it.
			clearCreated();

			if (_pool != null) {
				setPooled();
				_pool.put(this);

				// Disposal of private pojos is not reported to the memory statistics.
				if (!isPrivate()) {
					_memstats.onEntityPojoDisposed(Conversation.class, MemoryStats.EntityType.Entity, true);
				}
			}
		}
    }

	// Pulls a single field out of a serialized entity. It stops the decode once that field is
	// found, so the fields after it are not decoded.
	private static final class ConversationIdDeserializer extends Deserializer.AbstractCallbackImpl
	{
		private static final byte FLG_WASRUN = 1;
		private static final byte FLG_WASSET = 2;

		private final XString _value = XString.create();
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun()
		{
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet()
		{
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer)
		{
			// The flags are reset on every run, so wasSet() describes only the most recent run.
			// _value keeps its previous content and is meaningful only when wasSet() is true.
			_flags = 0;
			_deserializer = deserializer;
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun()
		{
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet()
		{
			return (_flags & FLG_WASSET) != 0;
		}

		@Override
		public final void handleConversationId(XStringDeserializer val)
		{
			val.getTo(_value);
			setWasSet();
			// Stopping here ends the scan early. If the field is absent, the whole input is read
			// and wasSet() stays false.
			_deserializer.stop();
		}
	}

	// Reads the field from the pojo when present, otherwise straight from the serialized form.
	private static final RogTransactionalField<Conversation, String> _conversationIdReflector = new RogTransactionalField<Conversation, String>(4L, "conversationId", Conversation.class, "conversationId", String.class, null)
	{
		private static final long serialVersionUID = 1L;
		// Each thread gets its own field deserializer because the decoded value is held in it
		// between resolveFieldValue and getResolvedFieldValue.
		private final ThreadLocal<ConversationIdDeserializer> _fieldDeserializer = new ThreadLocal<>();

		private final ConversationIdDeserializer getFieldDeserializer()
		{
			ConversationIdDeserializer fieldDeserializer = this._fieldDeserializer.get();
			if (fieldDeserializer == null) {
				this._fieldDeserializer.set(fieldDeserializer = new ConversationIdDeserializer());
			}
			return fieldDeserializer;
		}

		// Returns whether the field is present. When there is no pojo, this decodes the value into
		// the thread's field deserializer.
		private final boolean resolveFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.hasConversationId();
			}

			final Deserializer entityDeserializer = node.deserializer(true);

			try {
				final ConversationIdDeserializer fieldDeserializer = this.getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				// The entity deserializer is always released, even if decoding throws.
				node.disposeDeserializer();
			}
		}

		// This must follow resolveFieldValue on the same thread and node, because without a pojo
		// it returns whatever was last decoded.
		private final XString getResolvedFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.getConversationIdUnsafe();
			}

			return this.getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, String value)
		{
			// Passing null clears the field instead of storing an empty value.
			if (value == null) {
				node.clearConversationId();
			} else {
				node.setConversationId(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node)
		{
			return resolveFieldValue(node);
		}

		@Override
		public final String getValue(Conversation node)
		{
			// The field is resolved once per call, and null is returned when the field is absent.
			final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
			return val == null ? null : val.getValue();
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target)
		{
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			return false;
		}
	};

	// Same single-field extraction as ConversationIdDeserializer, but for createdAt, holding a
	// primitive long.
	private static final class CreatedAtDeserializer extends Deserializer.AbstractCallbackImpl
	{
		private static final byte FLG_WASRUN = 1;
		private static final byte FLG_WASSET = 2;

		private long _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun()
		{
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet()
		{
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer)
		{
			_flags = 0;
			_deserializer = deserializer;
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun()
		{
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet()
		{
			return (_flags & FLG_WASSET) != 0;
		}

		@Override
		public final void handleCreatedAt(long val)
		{
			// The value is stored before the stop so it is available once run returns.
			_value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// Reads the field from the pojo when present, otherwise straight from the serialized form.
	private static final RogTransactionalField<Conversation, Long> _createdAtReflector = new RogTransactionalField<Conversation, Long>(5L, "createdAt", Conversation.class, "createdAt", Long.class, null)
	{
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<CreatedAtDeserializer> _fieldDeserializer = new ThreadLocal<>();

		private final CreatedAtDeserializer getFieldDeserializer()
		{
			CreatedAtDeserializer fieldDeserializer = this._fieldDeserializer.get();
			if (fieldDeserializer == null) {
				this._fieldDeserializer.set(fieldDeserializer = new CreatedAtDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.hasCreatedAt();
			}

			final Deserializer entityDeserializer = node.deserializer(true);

			try {
				final CreatedAtDeserializer fieldDeserializer = this.getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		private final long getResolvedFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.getCreatedAt();
			}

			return this.getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Long value)
		{
			if (value == null) {
				node.clearCreatedAt();
			} else {
				node.setCreatedAt(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node)
		{
			return resolveFieldValue(node);
		}

		@Override
		public final Long getValue(Conversation node)
		{
			// An absent field returns null rather than 0, so callers can tell the two apart.
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target)
		{
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			return false;
		}
	};

	// Same single-field extraction as CreatedAtDeserializer, but for lastAccessedAt.
	private static final class LastAccessedAtDeserializer extends Deserializer.AbstractCallbackImpl
	{
		private static final byte FLG_WASRUN = 1;
		private static final byte FLG_WASSET = 2;

		private long _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun()
		{
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet()
		{
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer)
		{
			_flags = 0;
			_deserializer = deserializer;
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun()
		{
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet()
		{
			return (_flags & FLG_WASSET) != 0;
		}

		@Override
		public final void handleLastAccessedAt(long val)
		{
			_value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// Reads the field from the pojo when present, otherwise straight from the serialized form.
	private static final RogTransactionalField<Conversation, Long> _lastAccessedAtReflector = new RogTransactionalField<Conversation, Long>(6L, "lastAccessedAt", Conversation.class, "lastAccessedAt", Long.class, null)
	{
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<LastAccessedAtDeserializer> _fieldDeserializer = new ThreadLocal<>();

		private final LastAccessedAtDeserializer getFieldDeserializer()
		{
			LastAccessedAtDeserializer fieldDeserializer = this._fieldDeserializer.get();
			if (fieldDeserializer == null) {
				this._fieldDeserializer.set(fieldDeserializer = new LastAccessedAtDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.hasLastAccessedAt();
			}

			final Deserializer entityDeserializer = node.deserializer(true);

			try {
				final LastAccessedAtDeserializer fieldDeserializer = this.getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Without a pojo, this returns the value left by the most recent resolveFieldValue on this
		// thread.
		private final long getResolvedFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.getLastAccessedAt();
			}

			return this.getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Long value)
		{
			if (value == null) {
				node.clearLastAccessedAt();
			} else {
				node.setLastAccessedAt(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node)
		{
			return resolveFieldValue(node);
		}

		@Override
		public final Long getValue(Conversation node)
		{
			// An absent field returns null rather than 0.
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target)
		{
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			return false;
		}
	};

	private static final class LatitudeDeserializer extends Deserializer.AbstractCallbackImpl
	{
		private static final byte FLG_WASRUN = 1;
		private static final byte FLG_WASSET = 2;

		private double _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun()
		{
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet()
		{
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer)
		{
			_flags = 0;
			_deserializer = deserializer;
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun()
		{
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet()
		{
			return (_flags & FLG_WASSET) != 0;
		}

		@Override
		public final void handleLatitude(double val)
		{
			_value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// Reads the field from the pojo when present, otherwise straight from the serialized form.
	private static final RogTransactionalField<Conversation, Double> _latitudeReflector = new RogTransactionalField<Conversation, Double>(7L, "latitude", Conversation.class, "latitude", Double.class, null)
	{
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<LatitudeDeserializer> _fieldDeserializer = new ThreadLocal<>();

		private final LatitudeDeserializer getFieldDeserializer()
		{
			LatitudeDeserializer fieldDeserializer = this._fieldDeserializer.get();
			if (fieldDeserializer == null) {
				this._fieldDeserializer.set(fieldDeserializer = new LatitudeDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.hasLatitude();
			}

			final Deserializer entityDeserializer = node.deserializer(true);

			try {
				final LatitudeDeserializer fieldDeserializer = this.getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Without a pojo, this returns the value left by the most recent resolveFieldValue on this
		// thread.
		private final double getResolvedFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.getLatitude();
			}

			return this.getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Double value)
		{
			if (value == null) {
				node.clearLatitude();
			} else {
				node.setLatitude(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node)
		{
			return resolveFieldValue(node);
		}

		@Override
		public final Double getValue(Conversation node)
		{
			// An absent field returns null rather than 0.
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target)
		{
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			return false;
		}
	};

	private static final class LongitudeDeserializer extends Deserializer.AbstractCallbackImpl
	{
		private static final byte FLG_WASRUN = 1;
		private static final byte FLG_WASSET = 2;

		private double _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun()
		{
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet()
		{
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer)
		{
			_flags = 0;
			_deserializer = deserializer;
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun()
		{
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet()
		{
			return (_flags & FLG_WASSET) != 0;
		}

		@Override
		public final void handleLongitude(double val)
		{
			_value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// Reads the field from the pojo when present, otherwise straight from the serialized form.
	private static final RogTransactionalField<Conversation, Double> _longitudeReflector = new RogTransactionalField<Conversation, Double>(8L, "longitude", Conversation.class, "longitude", Double.class, null)
	{
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<LongitudeDeserializer> _fieldDeserializer = new ThreadLocal<>();

		private final LongitudeDeserializer getFieldDeserializer()
		{
			LongitudeDeserializer fieldDeserializer = this._fieldDeserializer.get();
			if (fieldDeserializer == null) {
				this._fieldDeserializer.set(fieldDeserializer = new LongitudeDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.hasLongitude();
			}

			final Deserializer entityDeserializer = node.deserializer(true);

			try {
				final LongitudeDeserializer fieldDeserializer = this.getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Without a pojo, this returns the value left by the most recent resolveFieldValue on this
		// thread.
		private final double getResolvedFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.getLongitude();
			}

			return this.getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Double value)
		{
			if (value == null) {
				node.clearLongitude();
			} else {
				node.setLongitude(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node)
		{
			return resolveFieldValue(node);
		}

		@Override
		public final Double getValue(Conversation node)
		{
			// An absent field returns null rather than 0.
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target)
		{
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			return false;
		}
	};

	private static final class ChatModeValueDeserializer extends Deserializer.AbstractCallbackImpl
	{
		private static final byte FLG_WASRUN = 1;
		private static final byte FLG_WASSET = 2;

		private int _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun()
		{
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet()
		{
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer)
		{
			_flags = 0;
			_deserializer = deserializer;
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun()
		{
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet()
		{
			return (_flags & FLG_WASSET) != 0;
		}

		@Override
		public final void handleChatModeValue(int val)
		{
			_value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// Reads the field from the pojo when present, otherwise straight from the serialized form.
	private static final RogTransactionalField<Conversation, Integer> _chatModeValueReflector = new RogTransactionalField<Conversation, Integer>(9L, "chatModeValue", Conversation.class, "chatModeValue", Integer.class, null)
	{
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<ChatModeValueDeserializer> _fieldDeserializer = new ThreadLocal<>();

		private final ChatModeValueDeserializer getFieldDeserializer()
		{
			ChatModeValueDeserializer fieldDeserializer = this._fieldDeserializer.get();
			if (fieldDeserializer == null) {
				this._fieldDeserializer.set(fieldDeserializer = new ChatModeValueDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.hasChatModeValue();
			}

			final Deserializer entityDeserializer = node.deserializer(true);

			try {
				final ChatModeValueDeserializer fieldDeserializer = this.getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Without a pojo, this returns the value left by the most recent resolveFieldValue on this
		// thread.
		private final int getResolvedFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.getChatModeValue();
			}

			return this.getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Integer value)
		{
			if (value == null) {
				node.clearChatModeValue();
			} else {
				node.setChatModeValue(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node)
		{
			return resolveFieldValue(node);
		}

		@Override
		public final Integer getValue(Conversation node)
		{
			// An absent field returns null rather than 0.
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target)
		{
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			return false;
		}
	};

	private static final class MessageCountDeserializer extends Deserializer.AbstractCallbackImpl
	{
		private static final byte FLG_WASRUN = 1;
		private static final byte FLG_WASSET = 2;

		private int _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun()
		{
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet()
		{
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer)
		{
			_flags = 0;
			_deserializer = deserializer;
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun()
		{
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet()
		{
			return (_flags & FLG_WASSET) != 0;
		}

		@Override
		public final void handleMessageCount(int val)
		{
			_value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// Reads the field from the pojo when present, otherwise straight from the serialized form.
	private static final RogTransactionalField<Conversation, Integer> _messageCountReflector = new RogTransactionalField<Conversation, Integer>(10L, "messageCount", Conversation.class, "messageCount", Integer.class, null)
	{
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<MessageCountDeserializer> _fieldDeserializer = new ThreadLocal<>();

		private final MessageCountDeserializer getFieldDeserializer()
		{
			MessageCountDeserializer fieldDeserializer = this._fieldDeserializer.get();
			if (fieldDeserializer == null) {
				this._fieldDeserializer.set(fieldDeserializer = new MessageCountDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.hasMessageCount();
			}

			final Deserializer entityDeserializer = node.deserializer(true);

			try {
				final MessageCountDeserializer fieldDeserializer = this.getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Without a pojo, this returns the value left by the most recent resolveFieldValue on this
		// thread.
		private final int getResolvedFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.getMessageCount();
			}

			return this.getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Integer value)
		{
			if (value == null) {
				node.clearMessageCount();
			} else {
				node.setMessageCount(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node)
		{
			return resolveFieldValue(node);
		}

		@Override
		public final Integer getValue(Conversation node)
		{
			// An absent field returns null rather than 0.
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target)
		{
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			return false;
		}
	};

	private static final class ToolUseCountDeserializer extends Deserializer.AbstractCallbackImpl
	{
		private static final byte FLG_WASRUN = 1;
		private static final byte FLG_WASSET = 2;

		private int _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun()
		{
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet()
		{
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer)
		{
			_flags = 0;
			_deserializer = deserializer;
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun()
		{
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet()
		{
			return (_flags & FLG_WASSET) != 0;
		}

		@Override
		public final void handleToolUseCount(int val)
		{
			_value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// Reads the field from the pojo when present, otherwise straight from the serialized form.
	private static final RogTransactionalField<Conversation, Integer> _toolUseCountReflector = new RogTransactionalField<Conversation, Integer>(11L, "toolUseCount", Conversation.class, "toolUseCount", Integer.class, null)
	{
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<ToolUseCountDeserializer> _fieldDeserializer = new ThreadLocal<>();

		private final ToolUseCountDeserializer getFieldDeserializer()
		{
			ToolUseCountDeserializer fieldDeserializer = this._fieldDeserializer.get();
			if (fieldDeserializer == null) {
				this._fieldDeserializer.set(fieldDeserializer = new ToolUseCountDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.hasToolUseCount();
			}

			final Deserializer entityDeserializer = node.deserializer(true);

			try {
				final ToolUseCountDeserializer fieldDeserializer = this.getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Without a pojo, this returns the value left by the most recent resolveFieldValue on this
		// thread.
		private final int getResolvedFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.getToolUseCount();
			}

			return this.getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Integer value)
		{
			if (value == null) {
				node.clearToolUseCount();
			} else {
				node.setToolUseCount(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node)
		{
			return resolveFieldValue(node);
		}

		@Override
		public final Integer getValue(Conversation node)
		{
			// An absent field returns null rather than 0.
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target)
		{
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			return false;
		}
	};

	private static final class TotalDurationMsDeserializer extends Deserializer.AbstractCallbackImpl
	{
		private static final byte FLG_WASRUN = 1;
		private static final byte FLG_WASSET = 2;

		private long _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun()
		{
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet()
		{
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer)
		{
			_flags = 0;
			_deserializer = deserializer;
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun()
		{
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet()
		{
			return (_flags & FLG_WASSET) != 0;
		}

		@Override
		public final void handleTotalDurationMs(long val)
		{
			_value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// Reads the field from the pojo when present, otherwise straight from the serialized form.
	private static final RogTransactionalField<Conversation, Long> _totalDurationMsReflector = new RogTransactionalField<Conversation, Long>(12L, "totalDurationMs", Conversation.class, "totalDurationMs", Long.class, null)
	{
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<TotalDurationMsDeserializer> _fieldDeserializer = new ThreadLocal<>();

		private final TotalDurationMsDeserializer getFieldDeserializer()
		{
			TotalDurationMsDeserializer fieldDeserializer = this._fieldDeserializer.get();
			if (fieldDeserializer == null) {
				this._fieldDeserializer.set(fieldDeserializer = new TotalDurationMsDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.hasTotalDurationMs();
			}

			final Deserializer entityDeserializer = node.deserializer(true);

			try {
				final TotalDurationMsDeserializer fieldDeserializer = this.getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Without a pojo, this returns the value left by the most recent resolveFieldValue on this
		// thread.
		private final long getResolvedFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.getTotalDurationMs();
			}

			return this.getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Long value)
		{
			if (value == null) {
				node.clearTotalDurationMs();
			} else {
				node.setTotalDurationMs(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node)
		{
			return resolveFieldValue(node);
		}

		@Override
		public final Long getValue(Conversation node)
		{
			// An absent field returns null rather than 0.
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target)
		{
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			return false;
		}
	};

	private static final class HasSummaryDeserializer extends Deserializer.AbstractCallbackImpl
	{
		private static final byte FLG_WASRUN = 1;
		private static final byte FLG_WASSET = 2;

		private boolean _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun()
		{
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet()
		{
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer)
		{
			_flags = 0;
			_deserializer = deserializer;
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun()
		{
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet()
		{
			return (_flags & FLG_WASSET) != 0;
		}

		@Override
		public final void handleHasSummary(boolean val)
		{
			_value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// Reads the field from the pojo when present, otherwise straight from the serialized form.
	private static final RogTransactionalField<Conversation, Boolean> _hasSummaryReflector = new RogTransactionalField<Conversation, Boolean>(13L, "hasSummary", Conversation.class, "hasSummary", Boolean.class, null)
	{
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<HasSummaryDeserializer> _fieldDeserializer = new ThreadLocal<>();

		private final HasSummaryDeserializer getFieldDeserializer()
		{
			HasSummaryDeserializer fieldDeserializer = this._fieldDeserializer.get();
			if (fieldDeserializer == null) {
				this._fieldDeserializer.set(fieldDeserializer = new HasSummaryDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.hasHasSummary();
			}

			final Deserializer entityDeserializer = node.deserializer(true);

			try {
				final HasSummaryDeserializer fieldDeserializer = this.getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Without a pojo, this returns the value left by the most recent resolveFieldValue on this
		// thread.
		private final boolean getResolvedFieldValue(Conversation node)
		{

			if (node.hasPojo()) {
				return node.getHasSummary();
			}

			return this.getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Boolean value)
		{
			if (value == null) {
				node.clearHasSummary();
			} else {
				node.setHasSummary(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node)
		{
			return resolveFieldValue(node);
		}

		@Override
		public final Boolean getValue(Conversation node)
		{
			// An absent field returns null rather than 0.
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target)
		{
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			return false;
		}
	};

	////////////////////////////////////////////////////////////////
	// Field: relevanceScore (reflector)
	////////////////////////////////////////////////////////////////
	private static final class RelevanceScoreDeserializer extends Deserializer.AbstractCallbackImpl {
		/**
		 * Bit 0 marks that a scan ran and bit 1 that the field was found; both live in one byte so
		 * run() can clear them with a single store.
		 */
		private static final byte FLG_WASRUN = (1 << 0);
		private static final byte FLG_WASSET = (1 << 1);
		private int _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}

		/**
		 * The flags are cleared first, so a wasSet() left over from the previous node scanned on
		 * this thread cannot make an absent field look present.
		 */
		final void run(Deserializer deserializer) {
			this._flags = 0;
			this._deserializer = deserializer;
			// Only the matching field's handler is overridden here, so the scan calls back into
			// this object at most for relevanceScore.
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
		 * Stopping right after the wanted field keeps the scan from walking the rest of the
		 * entity's fields.
		 */
		@Override
		public final void handleRelevanceScore(int val) {
			this._value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// This reflector is a single static instance shared by every thread. Scratch state therefore
	// lives in the per-thread deserializer, not in fields of the reflector.
	private static final RogTransactionalField<Conversation, Integer> _relevanceScoreReflector = new RogTransactionalField<Conversation, Integer>(14L, "relevanceScore", Conversation.class, "relevanceScore", Integer.class, null) {
		private static final long serialVersionUID = 1L;
		// One callback object per thread is reused for every lookup. Its _value stays valid on
		// that thread until the next lookup of this field on the same thread.
		private final ThreadLocal<RelevanceScoreDeserializer> _fieldDeserializer = new ThreadLocal<RelevanceScoreDeserializer>();

		private final RelevanceScoreDeserializer getFieldDeserializer() {
			RelevanceScoreDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new RelevanceScoreDeserializer());
			}
			return fieldDeserializer;
		}

		// Returns whether the field is set. When the node has no in-memory object, this also
		// leaves the found value in this thread's deserializer for getResolvedFieldValue.
		private final boolean resolveFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.hasRelevanceScore();
			}

			// The entity deserializer is released in the finally block, so it is returned even
			// when the scan throws.
			final Deserializer entityDeserializer = node.deserializer(true);
			try {
				final RelevanceScoreDeserializer fieldDeserializer = getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				// A false result means _value still holds whatever an earlier scan left there, so
				// it must not be read.
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Precondition: resolveFieldValue returned true for this same node on this same thread
		// just before, with no other lookup of this field in between.
		private final int getResolvedFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.getRelevanceScore();
			}

			// This is the value captured by this thread's last scan, not one read from the node
			// now.
			return getFieldDeserializer()._value;
		}

		// A null argument clears the field rather than storing a value, so the boxed null maps to
		// "absent".
		@Override
		public final void setValue(Conversation node, Integer value) {
			if (value == null) {
				node.clearRelevanceScore();
			}
			else {
				node.setRelevanceScore(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node) {
			return resolveFieldValue(node);
		}

		// Returns null for an absent field and the boxed score otherwise, so 0 and "not set" stay
		// distinguishable.
		@Override
		public final Integer getValue(Conversation node) {
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		// When the field is absent, nothing is appended and the target is left as it was. The
		// return value tells the caller which case happened.
		@Override
		public final boolean appendValueTo(Conversation node, XString target) {
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			else {
				return false;
			}
		}
	};

	////////////////////////////////////////////////////////////////
	// Field: happinessScore (reflector)
	////////////////////////////////////////////////////////////////
	private static final class HappinessScoreDeserializer extends Deserializer.AbstractCallbackImpl {
		/**
		 * Same scan-and-stop scheme as relevanceScore, for happinessScore.
		 */
		private static final byte FLG_WASRUN = (1 << 0);
		private static final byte FLG_WASSET = (1 << 1);
		private int _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}

		/**
		 * Clearing the flags before each scan keeps one node's result from leaking into the next
		 * on this thread.
		 */
		final void run(Deserializer deserializer) {
			this._flags = 0;
			this._deserializer = deserializer;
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
		public final void handleHappinessScore(int val) {
			this._value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// Shared static reflector; per-thread deserializers keep concurrent lookups from overwriting
	// each other's _value.
	private static final RogTransactionalField<Conversation, Integer> _happinessScoreReflector = new RogTransactionalField<Conversation, Integer>(15L, "happinessScore", Conversation.class, "happinessScore", Integer.class, null) {
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<HappinessScoreDeserializer> _fieldDeserializer = new ThreadLocal<HappinessScoreDeserializer>();

		private final HappinessScoreDeserializer getFieldDeserializer() {
			HappinessScoreDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new HappinessScoreDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.hasHappinessScore();
			}

			final Deserializer entityDeserializer = node.deserializer(true);
			try {
				final HappinessScoreDeserializer fieldDeserializer = getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Only valid straight after a true resolveFieldValue for this node on this thread.
		private final int getResolvedFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.getHappinessScore();
			}

			return getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Integer value) {
			if (value == null) {
				node.clearHappinessScore();
			}
			else {
				node.setHappinessScore(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node) {
			return resolveFieldValue(node);
		}

		// Null means absent, so a score of 0 is still reported as a value.
		@Override
		public final Integer getValue(Conversation node) {
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target) {
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			else {
				return false;
			}
		}
	};

	////////////////////////////////////////////////////////////////
	// Field: hasFeatureRequest (reflector)
	////////////////////////////////////////////////////////////////
	private static final class HasFeatureRequestDeserializer extends Deserializer.AbstractCallbackImpl {
		/**
		 * Same scheme for hasFeatureRequest, with a boolean _value.
		 */
		private static final byte FLG_WASRUN = (1 << 0);
		private static final byte FLG_WASSET = (1 << 1);
		private boolean _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer) {
			this._flags = 0;
			this._deserializer = deserializer;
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
		 * A stored false still sets FLG_WASSET, which separates "false" from "never set".
		 */
		@Override
		public final void handleHasFeatureRequest(boolean val) {
			this._value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// The Boolean type lets getValue return null for absent, distinct from Boolean.FALSE.
	private static final RogTransactionalField<Conversation, Boolean> _hasFeatureRequestReflector = new RogTransactionalField<Conversation, Boolean>(16L, "hasFeatureRequest", Conversation.class, "hasFeatureRequest", Boolean.class, null) {
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<HasFeatureRequestDeserializer> _fieldDeserializer = new ThreadLocal<HasFeatureRequestDeserializer>();

		private final HasFeatureRequestDeserializer getFieldDeserializer() {
			HasFeatureRequestDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new HasFeatureRequestDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.hasHasFeatureRequest();
			}

			final Deserializer entityDeserializer = node.deserializer(true);
			try {
				final HasFeatureRequestDeserializer fieldDeserializer = getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Must follow a true resolveFieldValue on this thread. Otherwise _value may be false by
		// default or left from another node.
		private final boolean getResolvedFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.getHasFeatureRequest();
			}

			return getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Boolean value) {
			if (value == null) {
				node.clearHasFeatureRequest();
			}
			else {
				node.setHasFeatureRequest(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node) {
			return resolveFieldValue(node);
		}

		// Returns Boolean.TRUE, Boolean.FALSE or null. Only null means the field is absent.
		@Override
		public final Boolean getValue(Conversation node) {
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target) {
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			else {
				return false;
			}
		}
	};

	////////////////////////////////////////////////////////////////
	// Field: hasProductGap (reflector)
	////////////////////////////////////////////////////////////////
	private static final class HasProductGapDeserializer extends Deserializer.AbstractCallbackImpl {
		/**
		 * Same scheme for hasProductGap.
		 */
		private static final byte FLG_WASRUN = (1 << 0);
		private static final byte FLG_WASSET = (1 << 1);
		private boolean _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer) {
			this._flags = 0;
			this._deserializer = deserializer;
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
		public final void handleHasProductGap(boolean val) {
			this._value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// Absent and false differ here as well: setValue(null) clears the field, and setValue(false)
	// stores false.
	private static final RogTransactionalField<Conversation, Boolean> _hasProductGapReflector = new RogTransactionalField<Conversation, Boolean>(17L, "hasProductGap", Conversation.class, "hasProductGap", Boolean.class, null) {
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<HasProductGapDeserializer> _fieldDeserializer = new ThreadLocal<HasProductGapDeserializer>();

		private final HasProductGapDeserializer getFieldDeserializer() {
			HasProductGapDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new HasProductGapDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.hasHasProductGap();
			}

			final Deserializer entityDeserializer = node.deserializer(true);
			try {
				final HasProductGapDeserializer fieldDeserializer = getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Read only after a true resolveFieldValue on this thread.
		private final boolean getResolvedFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.getHasProductGap();
			}

			return getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Boolean value) {
			if (value == null) {
				node.clearHasProductGap();
			}
			else {
				node.setHasProductGap(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node) {
			return resolveFieldValue(node);
		}

		@Override
		public final Boolean getValue(Conversation node) {
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target) {
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			else {
				return false;
			}
		}
	};

	////////////////////////////////////////////////////////////////
	// Field: summarizedAt (reflector)
	////////////////////////////////////////////////////////////////
	private static final class SummarizedAtDeserializer extends Deserializer.AbstractCallbackImpl {
		/**
		 * Same scheme for summarizedAt, with a long _value.
		 */
		private static final byte FLG_WASRUN = (1 << 0);
		private static final byte FLG_WASSET = (1 << 1);
		private long _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer) {
			this._flags = 0;
			this._deserializer = deserializer;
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
		 * The whole long is kept, so no precision is lost before getValue boxes it as a Long.
		 */
		@Override
		public final void handleSummarizedAt(long val) {
			this._value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// Long type: null from getValue means absent, and any stored long, including 0, is returned as
	// a value.
	private static final RogTransactionalField<Conversation, Long> _summarizedAtReflector = new RogTransactionalField<Conversation, Long>(18L, "summarizedAt", Conversation.class, "summarizedAt", Long.class, null) {
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<SummarizedAtDeserializer> _fieldDeserializer = new ThreadLocal<SummarizedAtDeserializer>();

		private final SummarizedAtDeserializer getFieldDeserializer() {
			SummarizedAtDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new SummarizedAtDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.hasSummarizedAt();
			}

			final Deserializer entityDeserializer = node.deserializer(true);
			try {
				final SummarizedAtDeserializer fieldDeserializer = getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Must follow a true resolveFieldValue on this thread.
		private final long getResolvedFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.getSummarizedAt();
			}

			return getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Long value) {
			if (value == null) {
				node.clearSummarizedAt();
			}
			else {
				node.setSummarizedAt(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node) {
			return resolveFieldValue(node);
		}

		@Override
		public final Long getValue(Conversation node) {
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target) {
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			else {
				return false;
			}
		}
	};

	////////////////////////////////////////////////////////////////
	// Field: ipAddress (reflector)
	////////////////////////////////////////////////////////////////
	private static final class IpAddressDeserializer extends Deserializer.AbstractCallbackImpl {
		/**
		 * Text fields use a reused XString buffer instead of a primitive, so repeated lookups on
		 * one thread refill the same object.
		 */
		private static final byte FLG_WASRUN = (1 << 0);
		private static final byte FLG_WASSET = (1 << 1);
		/**
		 * The buffer is created once per thread-local deserializer and is never replaced. Its
		 * contents change with every scan that finds the field.
		 */
		private final XString _value = XString.create();
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer) {
			this._flags = 0;
			this._deserializer = deserializer;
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
		 * The field's text is written into this thread's buffer before the scan is stopped.
		 */
		@Override
		public final void handleIpAddress(XStringDeserializer val) {
			val.getTo(_value);
			setWasSet();
			_deserializer.stop();
		}
	}

	// String-typed reflector over an XString-backed field. getValue converts to String, while
	// appendValueTo appends the XString directly.
	private static final RogTransactionalField<Conversation, String> _ipAddressReflector = new RogTransactionalField<Conversation, String>(20L, "ipAddress", Conversation.class, "ipAddress", String.class, null) {
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<IpAddressDeserializer> _fieldDeserializer = new ThreadLocal<IpAddressDeserializer>();

		private final IpAddressDeserializer getFieldDeserializer() {
			IpAddressDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new IpAddressDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.hasIpAddress();
			}

			final Deserializer entityDeserializer = node.deserializer(true);
			try {
				final IpAddressDeserializer fieldDeserializer = getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// The XString returned may be this thread's reused buffer. Use it before the next lookup
		// of this field on this thread, and do not keep it.
		private final XString getResolvedFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.getIpAddressUnsafe();
			}

			return getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, String value) {
			if (value == null) {
				node.clearIpAddress();
			}
			else {
				node.setIpAddress(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node) {
			return resolveFieldValue(node);
		}

		// Converting to String before returning gives the caller an immutable value that later
		// scans cannot change.
		@Override
		public final String getValue(Conversation node) {
			final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
			return val == null ? null : val.getValue();
		}

		// Appends straight from the resolved XString with no intermediate String.
		@Override
		public final boolean appendValueTo(Conversation node, XString target) {
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			else {
				return false;
			}
		}
	};

	////////////////////////////////////////////////////////////////
	// Field: city (reflector)
	////////////////////////////////////////////////////////////////
	private static final class CityDeserializer extends Deserializer.AbstractCallbackImpl {
		/**
		 * Same scheme as ipAddress, for city.
		 */
		private static final byte FLG_WASRUN = (1 << 0);
		private static final byte FLG_WASSET = (1 << 1);
		private final XString _value = XString.create();
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer) {
			this._flags = 0;
			this._deserializer = deserializer;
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
		 * Fills this thread's buffer; a later scan for city on this thread overwrites it.
		 */
		@Override
		public final void handleCity(XStringDeserializer val) {
			val.getTo(_value);
			setWasSet();
			_deserializer.stop();
		}
	}

	// Per-thread buffers keep concurrent city lookups on different threads apart.
	private static final RogTransactionalField<Conversation, String> _cityReflector = new RogTransactionalField<Conversation, String>(21L, "city", Conversation.class, "city", String.class, null) {
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<CityDeserializer> _fieldDeserializer = new ThreadLocal<CityDeserializer>();

		private final CityDeserializer getFieldDeserializer() {
			CityDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new CityDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.hasCity();
			}

			final Deserializer entityDeserializer = node.deserializer(true);
			try {
				final CityDeserializer fieldDeserializer = getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// The result may be the shared per-thread buffer, so callers should copy it if they need
		// it past the next lookup.
		private final XString getResolvedFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.getCityUnsafe();
			}

			return getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, String value) {
			if (value == null) {
				node.clearCity();
			}
			else {
				node.setCity(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node) {
			return resolveFieldValue(node);
		}

		// Absent gives null; a present value is turned into an independent String.
		@Override
		public final String getValue(Conversation node) {
			final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
			return val == null ? null : val.getValue();
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target) {
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			else {
				return false;
			}
		}
	};

	////////////////////////////////////////////////////////////////
	// Field: region (reflector)
	////////////////////////////////////////////////////////////////
	private static final class RegionDeserializer extends Deserializer.AbstractCallbackImpl {
		/**
		 * Same scheme as ipAddress and city, for region.
		 */
		private static final byte FLG_WASRUN = (1 << 0);
		private static final byte FLG_WASSET = (1 << 1);
		private final XString _value = XString.create();
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer) {
			this._flags = 0;
			this._deserializer = deserializer;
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
		 * The region text goes into this thread's buffer, and the scan stops there.
		 */
		@Override
		public final void handleRegion(XStringDeserializer val) {
			val.getTo(_value);
			setWasSet();
			_deserializer.stop();
		}
	}

    // Reflector for region, field id 22. It gives generic code get, set, presence and append
    // access that works the same whether the node holds a POJO or only serialized bytes.
    private static final RogTransactionalField<Conversation, String> _regionReflector = new RogTransactionalField<Conversation, String>(22L, "region", Conversation.class, "region", String.class, null) {
        private static final long serialVersionUID = 1L;
        // One scratch deserializer per thread, because this reflector is static and shared by
        // every Conversation. Concurrent readers therefore never share a _value buffer or flag
        // byte.
        private final ThreadLocal<RegionDeserializer> _fieldDeserializer = new ThreadLocal<RegionDeserializer>();

        private final Conversation.RegionDeserializer getFieldDeserializer() {
            RegionDeserializer fieldDeserializer = _fieldDeserializer.get();
            // Created lazily on a thread's first read and then kept for that thread's lifetime.
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new Conversation.RegionDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Conversation node) {
            // A node holding a POJO answers from its live fields; otherwise region is read
            // straight from the serialized form without building the POJO.
            if(node.hasPojo()) {
                return node.hasRegion();
            }
            // deserializer(true) is paired with disposeDeserializer in the finally below, so the
            // node's deserializer is released even if the callback run throws.
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                RegionDeserializer fieldDeserializer = this.getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                // false means the encoding carries no region, which makes hasValue false and
                // getValue null.
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(Conversation node) {
            if(node.hasPojo()) {
                // Reads the node's own field; getValue turns it into a String and appendValueTo
                // appends it, and neither writes to it.
                return node.getRegionUnsafe();
            } else {
                // In serialized mode this is the calling thread's scratch buffer, filled by the
                // preceding resolveFieldValue. It stays valid only until the next resolve of this
                // field on the same thread. When region was absent it still holds an earlier
                // node's text, so it must only be read after resolveFieldValue returned true.
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Conversation node, String value) {
            // A null value clears the field rather than storing null.
            if(value == null) {
                node.clearRegion();
            } else {
                node.setRegion(value);
            }
        }

        @Override
        public final boolean hasValue(Conversation node) {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(Conversation node) {
            // Resolve must run first so the scratch buffer is filled before it is read; an absent
            // field gives null, not an empty string.
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(Conversation node, XString target) {
            if(resolveFieldValue(node)) {
                // A true return means region was present and its text, possibly empty, was
                // appended; on false the target is left untouched.
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }
    };


    // Same pattern as the region reflector, for country with field id 23. The thread, buffer and
    // resolve-before-read rules noted there apply here too.
    private static final RogTransactionalField<Conversation, String> _countryReflector = new RogTransactionalField<Conversation, String>(23L, "country", Conversation.class, "country", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<CountryDeserializer> _fieldDeserializer = new ThreadLocal<CountryDeserializer>();

        private final Conversation.CountryDeserializer getFieldDeserializer() {
            CountryDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new Conversation.CountryDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.hasCountry();
            }
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                CountryDeserializer fieldDeserializer = this.getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.getCountryUnsafe();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Conversation node, String value) {
            if(value == null) {
                node.clearCountry();
            } else {
                node.setCountry(value);
            }
        }

        @Override
        public final boolean hasValue(Conversation node) {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(Conversation node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(Conversation node, XString target) {
            if(resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }
    };

    // Country counterpart of RegionDeserializer. It resets flags per run, keeps _value between
    // runs, and stops the walk at the first country callback.
    private static final class CountryDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = (byte)0x01;
        private static final byte FLG_WASSET = (byte)0x02;

        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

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

        @Override
        public final void handleCountry(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }


    // Same pattern as the region reflector, for countryCode with field id 24; resolveFieldValue
    // must precede any read of the scratch buffer.
    private static final RogTransactionalField<Conversation, String> _countryCodeReflector = new RogTransactionalField<Conversation, String>(24L, "countryCode", Conversation.class, "countryCode", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<CountryCodeDeserializer> _fieldDeserializer = new ThreadLocal<CountryCodeDeserializer>();

        private final Conversation.CountryCodeDeserializer getFieldDeserializer() {
            CountryCodeDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new Conversation.CountryCodeDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.hasCountryCode();
            }
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                CountryCodeDeserializer fieldDeserializer = this.getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.getCountryCodeUnsafe();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Conversation node, String value) {
            if(value == null) {
                node.clearCountryCode();
            } else {
                node.setCountryCode(value);
            }
        }

        @Override
        public final boolean hasValue(Conversation node) {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(Conversation node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(Conversation node, XString target) {
            if(resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }
    };

    // countryCode counterpart of RegionDeserializer, with the same flag reset, reused buffer and
    // early stop.
    private static final class CountryCodeDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = (byte)0x01;
        private static final byte FLG_WASSET = (byte)0x02;

        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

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

        @Override
        public final void handleCountryCode(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }


    // Same pattern as the region reflector, for timezone with field id 25; the scratch buffer is
    // per thread and valid only after a successful resolve.
    private static final RogTransactionalField<Conversation, String> _timezoneReflector = new RogTransactionalField<Conversation, String>(25L, "timezone", Conversation.class, "timezone", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<TimezoneDeserializer> _fieldDeserializer = new ThreadLocal<TimezoneDeserializer>();

        private final Conversation.TimezoneDeserializer getFieldDeserializer() {
            TimezoneDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new Conversation.TimezoneDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.hasTimezone();
            }
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                TimezoneDeserializer fieldDeserializer = this.getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.getTimezoneUnsafe();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Conversation node, String value) {
            if(value == null) {
                node.clearTimezone();
            } else {
                node.setTimezone(value);
            }
        }

        @Override
        public final boolean hasValue(Conversation node) {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(Conversation node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(Conversation node, XString target) {
            if(resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }
    };

    // timezone counterpart of RegionDeserializer, with the same flag reset, reused buffer and
    // early stop.
    private static final class TimezoneDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = (byte)0x01;
        private static final byte FLG_WASSET = (byte)0x02;

        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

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

        @Override
        public final void handleTimezone(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }


    // Same pattern as the region reflector, for featureRequestDetails with field id 27. In
    // serialized mode each read decodes only up to this field.
    private static final RogTransactionalField<Conversation, String> _featureRequestDetailsReflector = new RogTransactionalField<Conversation, String>(27L, "featureRequestDetails", Conversation.class, "featureRequestDetails", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<FeatureRequestDetailsDeserializer> _fieldDeserializer = new ThreadLocal<FeatureRequestDetailsDeserializer>();

        private final Conversation.FeatureRequestDetailsDeserializer getFieldDeserializer() {
            FeatureRequestDetailsDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new Conversation.FeatureRequestDetailsDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.hasFeatureRequestDetails();
            }
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                FeatureRequestDetailsDeserializer fieldDeserializer = this.getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.getFeatureRequestDetailsUnsafe();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Conversation node, String value) {
            if(value == null) {
                node.clearFeatureRequestDetails();
            } else {
                node.setFeatureRequestDetails(value);
            }
        }

        @Override
        public final boolean hasValue(Conversation node) {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(Conversation node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(Conversation node, XString target) {
            if(resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }
    };

    // featureRequestDetails counterpart of RegionDeserializer, with the same flag reset, reused
    // buffer and early stop.
    private static final class FeatureRequestDetailsDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = (byte)0x01;
        private static final byte FLG_WASSET = (byte)0x02;

        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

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

        @Override
        public final void handleFeatureRequestDetails(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }


    // Same pattern as the region reflector, for productGapDetails with field id 28. A null value
    // clears the field, and an absent field reads as null.
    private static final RogTransactionalField<Conversation, String> _productGapDetailsReflector = new RogTransactionalField<Conversation, String>(28L, "productGapDetails", Conversation.class, "productGapDetails", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<ProductGapDetailsDeserializer> _fieldDeserializer = new ThreadLocal<ProductGapDetailsDeserializer>();

        private final Conversation.ProductGapDetailsDeserializer getFieldDeserializer() {
            ProductGapDetailsDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new Conversation.ProductGapDetailsDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.hasProductGapDetails();
            }
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                ProductGapDetailsDeserializer fieldDeserializer = this.getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.getProductGapDetailsUnsafe();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Conversation node, String value) {
            if(value == null) {
                node.clearProductGapDetails();
            } else {
                node.setProductGapDetails(value);
            }
        }

        @Override
        public final boolean hasValue(Conversation node) {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(Conversation node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(Conversation node, XString target) {
            if(resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }
    };

    // productGapDetails counterpart of RegionDeserializer, with the same flag reset, reused buffer
    // and early stop.
    private static final class ProductGapDetailsDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = (byte)0x01;
        private static final byte FLG_WASSET = (byte)0x02;

        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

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

        @Override
        public final void handleProductGapDetails(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }


    // Same pattern as the region reflector, for topicTags with field id 29. The value is handled
    // as one String here, with no splitting into tags.
    private static final RogTransactionalField<Conversation, String> _topicTagsReflector = new RogTransactionalField<Conversation, String>(29L, "topicTags", Conversation.class, "topicTags", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<TopicTagsDeserializer> _fieldDeserializer = new ThreadLocal<TopicTagsDeserializer>();

        private final Conversation.TopicTagsDeserializer getFieldDeserializer() {
            TopicTagsDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new Conversation.TopicTagsDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.hasTopicTags();
            }
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                TopicTagsDeserializer fieldDeserializer = this.getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.getTopicTagsUnsafe();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Conversation node, String value) {
            if(value == null) {
                node.clearTopicTags();
            } else {
                node.setTopicTags(value);
            }
        }

        @Override
        public final boolean hasValue(Conversation node) {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(Conversation node) {
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(Conversation node, XString target) {
            if(resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }
    };

    // topicTags counterpart of RegionDeserializer, with the same flag reset, reused buffer and
    // early stop.
    private static final class TopicTagsDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = (byte)0x01;
        private static final byte FLG_WASSET = (byte)0x02;

        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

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

        @Override
        public final void handleTopicTags(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }


    // userIntent counterpart of RegionDeserializer. It resets flags per run, keeps _value between
    // runs, and stops the walk once userIntent is seen.
    private static final class UserIntentDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = (byte)0x01;
        private static final byte FLG_WASSET = (byte)0x02;

        private final XString _value = XString.create();
        private Deserializer _deserializer;
        private byte _flags;

        private final void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet() {
            _flags |= FLG_WASSET;
        }

		final void run(Deserializer deserializer) {
			// Flags are reset on every run, so wasSet() reports only the latest pass. _value is
			// not cleared, but a stale value is never read because wasSet() stays false.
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
		public final void handleUserIntent(XStringDeserializer val) {
			val.getTo(_value);
			setWasSet();
			// Stops the pass as soon as the field is found, so the rest of the entity is not
			// decoded.
			_deserializer.stop();
		}
    } // UserIntentDeserializer

	private static final RogTransactionalField<Conversation, String> _userIntentReflector = new RogTransactionalField<Conversation, String>(30L, "userIntent", Conversation.class, "userIntent", String.class, null) {

		private static final long serialVersionUID = 1L;

		// One field deserializer per thread. Concurrent reads on different threads then never
		// share the _value buffer.
		private final ThreadLocal<UserIntentDeserializer> _fieldDeserializer = new ThreadLocal<UserIntentDeserializer>();
		private final UserIntentDeserializer getFieldDeserializer() {
			UserIntentDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new UserIntentDeserializer());
			}
	
			return fieldDeserializer;
		}

		// The Pojo wins when it is initialized, because it may hold edits that sync() has not yet
		// written to the buffer.
		private final boolean resolveFieldValue(Conversation node) {
			// Always use POJO first if available
			if (node.hasPojo())
				return node.hasUserIntent();

			// Use deserializer
			final Deserializer entityDeserializer = node.deserializer(true);
			try {
				UserIntentDeserializer fieldDeserializer = getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} 
			finally {
				// Runs even when decoding throws, so the entity never keeps a deserializer bound
				// to its buffer.
				node.disposeDeserializer();
			}
		}

		// Only valid right after resolveFieldValue returned true on the same thread. The
		// thread-local _value is overwritten by the next resolve.
		private final XString getResolvedFieldValue(Conversation node) {
			if (node.hasPojo())
				return node.getUserIntentUnsafe();

			return getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, String value) {
			// A null value clears the field rather than storing null.
			if (value == null)
				node.clearUserIntent();
			else
				node.setUserIntent(value);
		}

		@Override
		public final boolean hasValue(Conversation node) {
			return resolveFieldValue(node);
		}

		@Override
		public final String getValue(Conversation node) {
			final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
			return val == null ? null : val.getValue();
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target) {
			// When the field is unset, target is left untouched and false is returned.
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			return false;
		}
	};

	/*
	 * Field reflectors for field level access.
	 */
	private static final HashMap<String, IRogFieldReflector<Conversation, ?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<Conversation, ?>>(25);
	// Each field is registered under its capitalized and its lower camel name, so either spelling
	// resolves. summaryText and messages are not registered, so single-name lookups for them
	// return null or false.
	static
	{
		// Register name based accessors.
		_fieldReflectors.put("ConversationId", _conversationIdReflector);
		_fieldReflectors.put("conversationId", _conversationIdReflector);
		_fieldReflectors.put("CreatedAt", _createdAtReflector);
		_fieldReflectors.put("createdAt", _createdAtReflector);
		_fieldReflectors.put("LastAccessedAt", _lastAccessedAtReflector);
		_fieldReflectors.put("lastAccessedAt", _lastAccessedAtReflector);
		_fieldReflectors.put("Latitude", _latitudeReflector);
		_fieldReflectors.put("latitude", _latitudeReflector);
		_fieldReflectors.put("Longitude", _longitudeReflector);
		_fieldReflectors.put("longitude", _longitudeReflector);
		_fieldReflectors.put("ChatModeValue", _chatModeValueReflector);
		_fieldReflectors.put("chatModeValue", _chatModeValueReflector);
		_fieldReflectors.put("MessageCount", _messageCountReflector);
		_fieldReflectors.put("messageCount", _messageCountReflector);
		_fieldReflectors.put("ToolUseCount", _toolUseCountReflector);
		_fieldReflectors.put("toolUseCount", _toolUseCountReflector);
		_fieldReflectors.put("TotalDurationMs", _totalDurationMsReflector);
		_fieldReflectors.put("totalDurationMs", _totalDurationMsReflector);
		_fieldReflectors.put("HasSummary", _hasSummaryReflector);
		_fieldReflectors.put("hasSummary", _hasSummaryReflector);
		_fieldReflectors.put("RelevanceScore", _relevanceScoreReflector);
		_fieldReflectors.put("relevanceScore", _relevanceScoreReflector);
		_fieldReflectors.put("HappinessScore", _happinessScoreReflector);
		_fieldReflectors.put("happinessScore", _happinessScoreReflector);
		_fieldReflectors.put("HasFeatureRequest", _hasFeatureRequestReflector);
		_fieldReflectors.put("hasFeatureRequest", _hasFeatureRequestReflector);
		_fieldReflectors.put("HasProductGap", _hasProductGapReflector);
		_fieldReflectors.put("hasProductGap", _hasProductGapReflector);
		_fieldReflectors.put("SummarizedAt", _summarizedAtReflector);
		_fieldReflectors.put("summarizedAt", _summarizedAtReflector);
		_fieldReflectors.put("IpAddress", _ipAddressReflector);
		_fieldReflectors.put("ipAddress", _ipAddressReflector);
		_fieldReflectors.put("City", _cityReflector);
		_fieldReflectors.put("city", _cityReflector);
		_fieldReflectors.put("Region", _regionReflector);
		_fieldReflectors.put("region", _regionReflector);
		_fieldReflectors.put("Country", _countryReflector);
		_fieldReflectors.put("country", _countryReflector);
		_fieldReflectors.put("CountryCode", _countryCodeReflector);
		_fieldReflectors.put("countryCode", _countryCodeReflector);
		_fieldReflectors.put("Timezone", _timezoneReflector);
		_fieldReflectors.put("timezone", _timezoneReflector);
		_fieldReflectors.put("FeatureRequestDetails", _featureRequestDetailsReflector);
		_fieldReflectors.put("featureRequestDetails", _featureRequestDetailsReflector);
		_fieldReflectors.put("ProductGapDetails", _productGapDetailsReflector);
		_fieldReflectors.put("productGapDetails", _productGapDetailsReflector);
		_fieldReflectors.put("TopicTags", _topicTagsReflector);
		_fieldReflectors.put("topicTags", _topicTagsReflector);
		_fieldReflectors.put("UserIntent", _userIntentReflector);
		_fieldReflectors.put("userIntent", _userIntentReflector);
	}

	private static final boolean _conserveMemory = Config.conserveMemory();
	// Lookup order is the per-class key, then the global key, then the conserveMemory default. For
	// example,
	// "nv.tuning.memory.com.prilavia.docchat.api.state.Conversation.freeBackingStorageOnClear"
	// overrides "nv.tuning.memory.freeBackingStorageOnClear".
	private static final boolean _freeBackingStorageOnClear = Config.getValue("nv.tuning.memory." + Conversation.class.getName() + ".freeBackingStorageOnClear", Config.getValue("nv.tuning.memory.freeBackingStorageOnClear", _conserveMemory));
	private static final AdmRuntime.DataStoragePolicy _storagePolicy = AdmRuntime.getDataStoragePolicyForState(Conversation.class);
	private static final MemoryStats _memstats = MemoryStats.getInstance();
	private static final ConversationPoolFactory _conversationFactory = new ConversationPoolFactory();
	private static final ConversationPojoPoolFactory _conversationPojoFactory = new ConversationPojoPoolFactory();
	private static final ConversationSerializerPoolFactory _conversationSerializerFactory = new ConversationSerializerPoolFactory();
	private static final ConversationDeserializerPoolFactory _conversationDeserializerFactory = new ConversationDeserializerPoolFactory();
	
	// These pool fields must stay below the factory fields they read. Static fields initialize in
	// textual order, so moving a pool above its factory would hand the pool a null factory.
	static final UtlPool<Conversation> _entityPool = 
	    UtlPool.create("quark.entity", "ConversationQuarkEntity.2.2", _conversationFactory, AdmRuntime.configurePoolParams(Conversation.class, UtlPool.Params.create().setThreaded(true)))
	        .setEvictedItemReceiver(new ConversationPoolEvictedItemReceiver());
	static final UtlPool<com.prilavia.docchat.api.state.Conversation.Pojo> _entityPojoPool = 
	    UtlPool.create("quark.entity.pojo", "ConversationQuarkEntityPojo.2.2", _conversationPojoFactory, AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true)))
	        .setEvictedItemReceiver(new ConversationPojoPoolEvictedItemReceiver());
	static final UtlPool<com.prilavia.docchat.api.state.Conversation.Serializer> _entitySerializerPool = 
	    UtlPool.create("quark.entity.serializer", "ConversationQuarkEntitySerializer.2.2", _conversationSerializerFactory, AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true)))
	        .setEvictedItemReceiver(new ConversationSerializerPoolEvictedItemReceiver());
	static final UtlPool<com.prilavia.docchat.api.state.Conversation.Deserializer> _entityDeserializerPool = 
	    UtlPool.create("quark.entity.deserializer", "ConversationQuarkEntityDeserializer.2.2", _conversationDeserializerFactory, AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true)))
	        .setEvictedItemReceiver(new ConversationDeserializerPoolEvictedItemReceiver());
	
	/**
	 * Shared empty array of this entity.
	 */
	public static final Conversation[] EMPTY_ARRAY = new Conversation[0];
	private long _serializedBuffer;
	private int _serializedBufferLength;
	private int _serializedBufferCapacity;
	private Serializer _serializer;
	private Deserializer _deserializer;
	private Pojo _pojo;
	
	/*
	 * Child message queue of this conversation.
	 */
	private MessageQueue _usrMessages;
	
	// Construction
	Conversation(UUID id) {
		// Records the allocation in the memory statistics so it can be matched by the later
		// dispose calls.
		super((short) -2, (short) 0, (short) 2, id, true);
		_memstats.onEntityAllocated(Conversation.class, EntityType.Entity, false);
	}

	public static Conversation create() {
		return StateFactory.createConversation();
	}

	public static Conversation create(final UUID id) {
		return StateFactory.createConversation(id);
	}

	// Serialized buffer -----------------------------------
	
	private final long serializedBuffer(final int len) {
		final long oldBuffer = _serializedBuffer;
		final int oldCapacity = _serializedBufferCapacity;
		// The capacity is never below 3, so even len 0 leaves a non-zero address. For example,
		// serializedBuffer(0) on a fresh entity allocates a 3-byte block.
		final int newCapacity = Math.max(len, 3);
	
		_serializedBuffer = IOBuffer.ensureMemoryBlockCapacity(_serializedBuffer, _serializedBufferCapacity, newCapacity, false);
	
		// Statistics change only when the block grows. Asking for a smaller size keeps the old
		// capacity and records nothing.
		if (newCapacity > oldCapacity) {
			if (oldBuffer != 0L) {
				_memstats.onEntityDataDisposed(Conversation.class, EntityType.Entity, oldCapacity, true);
			}
			_memstats.onEntityDataAllocated(Conversation.class, EntityType.Entity, newCapacity);
			_serializedBufferCapacity = newCapacity;
		}
	
		return _serializedBuffer;
	}

	public final boolean hasSerializedBuffer() {
		return _serializedBuffer != 0L;
	}

	@JsonIgnore
	public final long getSerializedBuffer() {
		return _serializedBuffer;
	}

	@JsonIgnore
	public final int getSerializedBufferCapacity() {
		return _serializedBufferCapacity;
	}

	final void setSerializedBufferLength(final int val) {
		_serializedBufferLength = val;
	}

	@JsonIgnore
	public final int getSerializedBufferLength() {
		return _serializedBufferLength;
	}


	// Serialized access API -----------------------------------

	public final Serializer serializer(int length, boolean autoResizeTargetBuffer) {
		if (_serializer == null) { 
			_serializer = Serializer.create();
		}
	
		serializedBuffer(length);
		// Routes buffer growth during writing through ensureCapacity below.
		_serializer.setSizer(autoResizeTargetBuffer ? this : null);
		
		return _serializer.init(this);
	}

	public final Serializer serializer(int minimumLength) {
		return serializer(minimumLength, true);
	}

	public final Serializer serializer() {
		return serializer(1024, true);
	}

	@Override
	public final long ensureCapacity(long addr, final int capacity) {
		if (capacity <= _serializedBufferCapacity)
			return addr;
	
		// Grows to at least double the current capacity. Example: capacity 1024 and a request for
		// 1500 gives max(1500, 2048) = 2048.
		int newLength = (capacity <= _serializedBufferCapacity) ? capacity : Math.max(capacity, (_serializedBufferCapacity*2));
		_serializedBuffer = IOBuffer.ensureMemoryBlockCapacity(_serializedBuffer, _serializedBufferCapacity, newLength, false);
		_serializedBufferCapacity = newLength;
		
		return _serializedBuffer;
	}

	public final Deserializer deserializer(boolean createBuffer) {
		if (!hasSerializedBuffer() && createBuffer) {
			serializedBuffer(0);
		}
		
		// Without createBuffer, an entity that has never held data cannot be read.
		if (!hasSerializedBuffer())
			throw new IllegalStateException("no backing serialized buffer");
		
		if (_deserializer == null) {
			_deserializer = Deserializer.create();
		}
		
		// The single per-entity deserializer is re-initialized on each call and covers only the
		// used length, not the full capacity.
		return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
	}

	public final Deserializer deserializer() {
		return deserializer(false);
	}

	public final boolean hasPojo() {
		return _pojo != null && _pojo.isInitialized();
	}

	public final boolean hasDirtyPojo() {
		return hasPojo() && _pojo.isDirty();
	}

	public final Pojo pojo(boolean onlyPojos) {
		if (_pojo == null) {
			// Creating a Pojo marks the entity dirty unless the policy keeps both forms.
			if (_storagePolicy != DataStoragePolicy.SerializedAndPojo) {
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
				// A Pojo just loaded from the buffer matches it. Clearing dirty keeps sync() from
				// re-serializing unchanged data.
				_pojo.clearDirty();
			}
			else {
				_pojo.setInitialized();
			}
			
			// The read-only state of the entity carries over to a newly initialized Pojo.
			if (super.readOnly) {
				_pojo.setAsReadOnly();
			}
		}
	
		if (onlyPojos)
			conserveMemory(DataStoragePolicy.OnlyPojo);
	
		return _pojo;
	}

	public final Pojo pojo() {
		return pojo((_storagePolicy == DataStoragePolicy.OnlyPojo || _storagePolicy == DataStoragePolicy.SerializedOrPojo) ? true : false);
	}

	// Sync / State / Dispose -----------------------------------

	public final void disposeSerializedBuffer(boolean gcDisposed) {
		if (hasSerializedBuffer()) {
			IOBuffer.freeMemoryBlock(_serializedBuffer, _serializedBufferCapacity);
			_memstats.onEntityDataDisposed(Conversation.class, EntityType.Entity, _serializedBufferCapacity, !gcDisposed);
			_serializedBuffer = 0;
			_serializedBufferLength = 0;
			_serializedBufferCapacity = 0;
		}
	}

	public final void disposeSerializedBuffer() {
		disposeSerializedBuffer(false);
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

	private final void conserveMemory(DataStoragePolicy policy) {
		switch(policy) {
			case OnlySerialized:
				sync();
				// OnlySerialized flushes Pojo edits with sync() before dropping the Pojo, so no
				// edits are lost.
				disposeSerializer();
				disposeDeserializer();
				disposePojo(false);
				break;
			case OnlyPojo:
				disposeSerializer();
				disposeDeserializer();
				// The Pojo must hold the data before the buffer is freed, or the contents would be
				// lost.
				if (_pojo == null || !_pojo.isInitialized()) {
					pojo(false);
				}
				disposeSerializedBuffer();
				// Forced dirty because the buffer is gone, so the next sync() must rebuild it from
				// the Pojo.
				_pojo.forceDirty();
				break;
			case SerializedOrPojo:
				disposeSerializer();
				disposeDeserializer();
				// The buffer is dropped only when an initialized Pojo already holds the data.
				if (_pojo != null && _pojo.isInitialized()) {
					disposeSerializedBuffer();
					_pojo.forceDirty();
				}
				break;
			default:
				break;
		}
	}

	// Clear / Reset -----------------------------------

	public final void clear(boolean disposeMembers, boolean freeBackingStorage) {
		if (_pojo != null) {
			// disposeMembers drops the Pojo entirely. Otherwise it is reset and kept for reuse.
			if (disposeMembers) {
				_pojo.clear(freeBackingStorage);
				disposePojo(false);
			}
			else {
				_pojo.reset(freeBackingStorage);
			}
		}
		
		if (freeBackingStorage || disposeMembers) {
			disposeSerializedBuffer();
		}
		else {
			// Keeps the allocated block for reuse but marks it empty.
			_serializedBufferLength = 0;
		}

		clearXStringMapKey(freeBackingStorage);
		readOnly = false;
	}

	public final void clear(boolean disposeMembers) {
		clear(disposeMembers, _freeBackingStorageOnClear);
	}

	public final void clear() {
		clear(_conserveMemory, _freeBackingStorageOnClear);
	}

	public final void reset(boolean disposeMembers, boolean freeBackingStorage) {
		this.clear(disposeMembers, freeBackingStorage);
		if (disposeMembers) {
			disposeSerializer();
			disposeDeserializer();
		}
	}

	public final void reset(boolean disposeMembers) {
		this.reset(disposeMembers, _conserveMemory);
	}

	public final void reset() {
		this.reset(_conserveMemory, _conserveMemory);
	}

	// Serialization -----------------------------------

	public final String serializeToRawJson() {
		// The JSON goes through the shared mapper and is decoded as UTF-8. Runtime exceptions pass
		// through unchanged and checked ones are wrapped.
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			StateFactory.mapper.writeValue(baos, this);
			return new String(baos.toByteArray(), "utf-8");
		}
		catch (Exception e) {
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
			throw new RuntimeException(e);
		}
	}

	public final int serializeTo(Serializer serializer) {
		// Flushes Pojo edits first, so the serializer receives current data.
		sync();
	
		if (hasSerializedBuffer()) {
			serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
		}
	
		return _serializedBufferLength;
	}

	public final Conversation deserializeFromRawJson(String json) {
		try {
			// Updates this instance in place rather than creating a new one.
			StateFactory.mapper.reader().withValueToUpdate(this).readValue(json);
			if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
				pojo(true);
			}
			return this;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public final Conversation deserializeFrom(Deserializer deserializer) {
		if (!deserializer.isInitialized())
			throw new IllegalArgumentException("can only deserialize from an initialized deserializer");

		if (_pojo != null) {
			// The Pojo is reset before new bytes arrive so stale values cannot hide them. The same
			// pattern appears in every deserializeFrom and in wrap.
			_pojo.reset();
		}

		_serializedBufferLength = 0;
		if (deserializer != null) {
			// The length is assigned before the buffer is sized, so the buffer is exactly the
			// serialized length.
			deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
		}

		if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}

	public final Conversation deserializeFrom(Conversation val) {
		val.sync();
		return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
	}

	public final Conversation wrap(IOBuffer buffer, int len) {
		if (_pojo != null) {
			_pojo.reset();
		}

		disposeSerializedBuffer();
		// The IOBuffer's memory is read in place, not copied, so that IOBuffer must remain valid
		// while this entity uses it.
		_serializedBuffer = buffer.getNativeAddress();
		_serializedBufferLength = len;

		if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}

	public final void copyInto(Conversation copy) {
		// The copy is cleared first. If this entity has no buffer, the copy stays empty.
		copy.clear();
		// Pending Pojo edits must be in the buffer before the bytes are copied.
		sync();

		if (hasSerializedBuffer()) {
			copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
		}

		if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
	}

	public final void sync() {
		if (hasDirtyPojo()) {
			// false disables auto-resize: the buffer is sized to exactly the Pojo's reported
			// serialized length.
			_serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
			_pojo.clearDirty();
		}
		else if (!hasSerializedBuffer()) {
			// Guarantees a buffer exists after sync(), even for an entity that has never been
			// written.
			serializedBuffer(0);
		}
	}

	public final byte[] serializeToByteArray() {
		sync();
		final byte[] array = new byte[_serializedBufferLength];
		serializeTo(array, 0);
		return array;
	}

	public final int serializeTo(byte[] array, int offset) {
		sync();

		// Example: a length of 40 with a 50-byte array at offset 20 leaves 30 bytes free, so this
		// throws.
		if (_serializedBufferLength > array.length - offset)
			throw new IllegalArgumentException("array too small");

		if (hasSerializedBuffer()) {
			IOBuffer.getTo(_serializedBuffer, 0, array, offset, _serializedBufferLength);
		}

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

		if (_serializedBufferLength > buffer.capacity() - buffer.position())
			throw new IllegalArgumentException("buffer too small");

		// The limit is set to exactly the bytes written after the current position.
		buffer.limit(buffer.position() + _serializedBufferLength);
		if (hasSerializedBuffer()) {
			IOBuffer.getTo(_serializedBuffer, 0, buffer, _serializedBufferLength);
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

		if (_serializedBufferLength > buffer.getLength() - offset)
			throw new IllegalArgumentException("buffer too small");

		if (hasSerializedBuffer()) {
			IOBuffer.copy(_serializedBuffer, 0, buffer.getNativeAddress(), offset, _serializedBufferLength);
		}

		return _serializedBufferLength;
	}

	public final int serializeTo(IOElasticBuffer buffer, int offset) {
		sync();
		// Grows the elastic buffer to cover offset plus the data before writing at the backing
		// buffer's own offset.
		buffer.setLength(offset + _serializedBufferLength);
		return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
	}

	public final PktPacket serializeToPacket() {
		final PktPacket packet = PktFactory.getInstance().createPacket(257);
		serializeTo(packet);
		return packet;
	}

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
			IOBuffer.copy(_serializedBuffer, 0, addr, offset, _serializedBufferLength);
		}

		return _serializedBufferLength;
	}

	public final String serializeToJson() {
		return serializeToRawJson();
	}

	// Deserialization -----------------------------------

	@Override
	public final Conversation deserializeFromByteArray(byte[] array) {
		return deserializeFrom(array, 0, array.length);
	}

	@Override
	public final Conversation deserializeFrom(byte[] array, int offset, int len) {
		if (_pojo != null) {
			_pojo.reset();
		}

		// A null array gives an empty entity and leaves the block untouched.
		_serializedBufferLength = array != null ? len : 0;
		if (array != null) {
			IOBuffer.putFrom(serializedBuffer(len), 0, array, offset, len);
		}

		if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}

	@Override
	public final Conversation deserializeFromByteBuffer(ByteBuffer buffer) {
		return deserializeFrom(buffer);
	}

	@Override
	public final Conversation deserializeFrom(ByteBuffer buffer) {
		if (_pojo != null) {
			_pojo.reset();
		}

		_serializedBufferLength = buffer != null ? buffer.remaining() : 0;
		if (buffer != null) {
			// Copies the bytes remaining from the buffer's current position.
			IOBuffer.putFrom(serializedBuffer(_serializedBufferLength), 0, buffer, buffer.position(), _serializedBufferLength);
		}

		if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}

	@Override
	public final Conversation deserializeFrom(IOBuffer buffer, int offset, int len) {
		if (_pojo != null) {
			_pojo.reset();
		}

		_serializedBufferLength = buffer != null ? len : 0;
		if (buffer != null) {
			IOBuffer.copy(buffer.getNativeAddress(), offset, serializedBuffer(len), 0, len);
		}

		if (_storagePolicy == DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}

	@Override
	public final Conversation deserializeFrom(IOElasticBuffer buffer, int offset, int len) {
		return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
	}

	@Override
	public final Conversation deserializeFromPacket(PktPacket packet) {
		return deserializeFrom(packet);
	}

	@Override
	public final Conversation deserializeFrom(PktPacket packet) {
		try {
			final IOElasticBuffer buffer = packet.getBody().getBuffer();
			return deserializeFrom(buffer, 0, buffer.getLength());
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
		finally {
			// The packet is always disposed, even when deserialization fails, so callers must not
			// use it afterwards.
			packet.dispose();
		}
	}
	
	// Any decoded pojo is reset first so stale values are not served from the new bytes. The bytes
	// are copied into this entity's own buffer, so the source memory may be reused after return.
	@Override
	public final Conversation deserializeFrom (long addr, int offset, int len)
	{
		if(_pojo != null) _pojo.reset();

		_serializedBufferLength = len;
		IOBuffer.copy(addr, offset, serializedBuffer(len), 0, len);
		// Under OnlyPojo the bytes are decoded at once, because that policy keeps no lazily
		// decoded serialized form.
		if(_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo)
			pojo(true);
		return this;
	}

	@Override
	public final Conversation deserializeFromJson (String json)
	{
		deserializeFromRawJson(json);
		return this;
	}

	protected final boolean isPooled ()
	{
		return false;
	}

	public boolean needsSync()
	{
		return false;
	}
	
	public final boolean fieldExists(final Object message, final String name)
	{
		if (name == null)
		    throw new IllegalArgumentException("name cannot be null");

		return _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);
	}
	
	public final boolean isFieldReflectable(final Object message, final String name)
	{
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
			
		if (_fieldReflectors.containsKey(name))
			return true;
			
		// Only the return type on the message's class is checked. Arrays are rejected, and an
		// unresolvable name also yields false.
		final Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
		if (c != null)
		{
			if (c.isArray())
				return false;

			if (c.isEnum() || c.isPrimitive())
				return true;

			if (c == Date.class || c == Currency.class || c == String.class || XString.class.isAssignableFrom(c))
				return true;
		}
			
		return false;
	}

	public final String getFieldValueAsString(final Object message, final String name)
	{
		if (name == null)
		    throw new IllegalArgumentException("name cannot be null");

		// The name is split on dots. "city" gives one component and uses the reflector map, while
		// "a.b" goes through reflection. Trailing empty parts are dropped, so "city." acts as
		// "city". An empty name gives one empty component, which matches nothing and returns null.
		return getFieldValueAsString(message, name.split("\\."));
	}

	public final String getFieldValueAsString(final Object message, final String[] pathComponents)
	{
		if (pathComponents == null || pathComponents.length == 0)
		    throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		
		// Multi-component paths are resolved against this entity from index 0, not against the
		// message argument.
		if (pathComponents.length != 1)
		{
			final Object object = UtlReflection.getProperty(this, 0, pathComponents); 
			return object == null ? null : String.valueOf(object);
		}

		final IRogFieldReflector<Conversation, ?> reflector = _fieldReflectors.get(pathComponents[0]);
		if(reflector != null)
		{
			// A null value yields null, never the string "null".
			final Object val = reflector.getValue(this);
			if(val != null) 
				return val.toString();
		}
		
		return null;
	}

	public final XString getFieldValueAsRawString(final Object message, final String name)
	{
		if (name == null)
		    throw new IllegalArgumentException("name cannot be null");

		return getFieldValueAsRawString(message, name.split("\\."));
	}

	public final XString getFieldValueAsRawString(final Object message, final String[] pathComponents)
	{
		if (pathComponents == null || pathComponents.length == 0)
		    throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		
		if (pathComponents.length != 1)
		{
			final Object object = UtlReflection.getProperty(this, 0, pathComponents); 
			return object == null ? null : XString.create(object.toString());
		}

		final IRogFieldReflector<Conversation, ?> reflector = _fieldReflectors.get(pathComponents[0]);
		if(reflector != null)
		{
			final Object val = reflector.getValue(this);
			if(val != null) 
				return XString.create(val.toString());
		}
		
		return null;
	}

	public final boolean appendFieldValueTo(final Object message, final String name, final XString target)
	{
		if (name == null)
		    throw new IllegalArgumentException("name cannot be null");

		return appendFieldValueTo(message, name.split("\\."), target);
	}

	// Returns false for an unknown single name or a null multi-part value. In the multi-part case
	// target is left untouched.
	public final boolean appendFieldValueTo(final Object node, final String[] pathComponents, final XString target)
	{
		if (pathComponents == null || pathComponents.length == 0)
		    throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		
		if (pathComponents.length != 1)
		{
			final Object object = UtlReflection.getProperty(this, 0, pathComponents); 
			if (object == null)
				return false;
		
			target.append(object.toString());
			return true;
		}

		final IRogFieldReflector<Conversation, ?> reflector = _fieldReflectors.get(pathComponents[0]);
		if(reflector != null)
			return reflector.appendValueTo(this, target);
		
		return false;
	}
	
	/**
	 * Returns the type of encoding used to encode the entities raw content.
	 * @return the type of encoding.
	 */
	public final IStoreObject.EncodingType getContentEncodingType()
	{
		return IStoreObject.EncodingType.Quark;
	}
	
	/**
	 * Returns the serialized form of this entity.
	 * @return the serialized form of this entity.
	 */
	public final PktPacket serialize()
	{
		return serializeToPacket();
	}
	
	/**
	 * Deserializes this entity from the specified serialized form.
	 * @param pkt the serialized form of the state.
	 * @return the entity it was deserialized into.
	 */
	@Override
	public final Conversation deserialize(PktPacket pkt)
	{
		return deserializeFromPacket(pkt);
	}
	
	/**
	 * Handles a field value by its underlying field ID. IDs of this entity's
	 * own fields are accepted and left unchanged; other IDs go to the superclass.
	 *
	 * @param fid the underlying ID of the field or property.
	 * @param val the value for the field or property.
	 *
	 * @return this entity.
	 */
	public final IStoreObject setFieldValue(int fid, Object val)
	{
		// Field ids 4 to 18 and 20 to 30 are absorbed with no change. Id 19 is not in the list and
		// reaches the superclass; it is the id under which the messages child is stored. Only the
		// first matching test counts.
		boolean matched = false;

		if(!matched && fid == 4) {
			matched = true;
		}

		if(!matched && fid == 5) {
			matched = true;
		}

		if(!matched && fid == 6) {
			matched = true;
		}

		if(!matched && fid == 7) {
			matched = true;
		}

		if(!matched && fid == 8) {
			matched = true;
		}

		if(!matched && fid == 9) {
			matched = true;
		}

		if(!matched && fid == 10) {
			matched = true;
		}

		if(!matched && fid == 11) {
			matched = true;
		}

		if(!matched && fid == 12) {
			matched = true;
		}

		if(!matched && fid == 13) {
			matched = true;
		}

		if(!matched && fid == 14) {
			matched = true;
		}

		if(!matched && fid == 15) {
			matched = true;
		}

		if(!matched && fid == 16) {
			matched = true;
		}

		if(!matched && fid == 17) {
			matched = true;
		}

		if(!matched && fid == 18) {
			matched = true;
		}

		if(!matched && fid == 20) {
			matched = true;
		}

		if(!matched && fid == 21) {
			matched = true;
		}

		if(!matched && fid == 22) {
			matched = true;
		}

		if(!matched && fid == 23) {
			matched = true;
		}

		if(!matched && fid == 24) {
			matched = true;
		}

		if(!matched && fid == 25) {
			matched = true;
		}

		if(!matched && fid == 26) {
			matched = true;
		}

		if(!matched && fid == 27) {
			matched = true;
		}

		if(!matched && fid == 28) {
			matched = true;
		}

		if(!matched && fid == 29) {
			matched = true;
		}

		if(!matched && fid == 30) {
			matched = true;
		}

		if(!matched) {
			super.setFieldValue(fid, val);
		}

		return this;
	}

	// This equals the highest id accepted by setFieldValue, so keep the two in step when a field
	// is added.
	protected final int getLastFid()
	{
		return 30;
	}
	
	/*=====================================================
	 * RogGraphVisitable API
	 *=====================================================*/
	protected final void visitFields(RogGraphVisitor visitor)
	{
		// Visit order follows the @JsonPropertyOrder list; keep both in step.
		visitField(visitor, "conversationId", getConversationId());
		visitField(visitor, "createdAt", getCreatedAt());
		visitField(visitor, "lastAccessedAt", getLastAccessedAt());
		visitField(visitor, "latitude", getLatitude());
		visitField(visitor, "longitude", getLongitude());
		visitField(visitor, "chatModeValue", getChatModeValue());
		visitField(visitor, "messageCount", getMessageCount());
		visitField(visitor, "toolUseCount", getToolUseCount());
		visitField(visitor, "totalDurationMs", getTotalDurationMs());
		visitField(visitor, "hasSummary", getHasSummary());
		visitField(visitor, "relevanceScore", getRelevanceScore());
		visitField(visitor, "happinessScore", getHappinessScore());
		visitField(visitor, "hasFeatureRequest", getHasFeatureRequest());
		visitField(visitor, "hasProductGap", getHasProductGap());
		visitField(visitor, "summarizedAt", getSummarizedAt());
		visitField(visitor, "messages", getMessages());
		visitField(visitor, "ipAddress", getIpAddress());
		visitField(visitor, "city", getCity());
		visitField(visitor, "region", getRegion());
		visitField(visitor, "country", getCountry());
		visitField(visitor, "countryCode", getCountryCode());
		visitField(visitor, "timezone", getTimezone());
		visitField(visitor, "summaryText", getSummaryText());
		visitField(visitor, "featureRequestDetails", getFeatureRequestDetails());
		visitField(visitor, "productGapDetails", getProductGapDetails());
		visitField(visitor, "topicTags", getTopicTags());
		visitField(visitor, "userIntent", getUserIntent());
	}
	
	@Override
	public final void setAsReadOnly()
	{
		super.setAsReadOnly();
		// Read-only state is pushed to the pojo only if one has been created.
		if(_pojo != null) _pojo.setAsReadOnly();
	}
	
	/**
	 * Conserves memory, keeping only the serialized form where both the
	 * serialized and pojo forms are kept.
	 */
	public final void saveMemory ()
	{
		// Only SerializedAndPojo is narrowed, to OnlySerialized; every other policy is passed
		// through as is.
		conserveMemory(_storagePolicy == AdmRuntime.DataStoragePolicy.SerializedAndPojo ? AdmRuntime.DataStoragePolicy.OnlySerialized : _storagePolicy);
	}
	
	// super.dispose() returns the remaining reference count. A positive count means the entity is
	// still referenced, so nothing happens. A negative count on a pooled entity means a second
	// dispose, which throws. On an unpooled entity a negative count is returned silently.
	public int dispose (boolean clearRefCntForReUse)
	{
		int ret = super.dispose();
		if (ret < 0 && _pool != null)
			throw new IllegalStateException("attempt to dispose an already disposed entity");
		else if (ret == 0) {			

			// The child queue is detached before the entity goes back to the pool, so a reused
			// instance never carries the previous conversation's messages.
			clearMessages();

			// Optionally free the backing storage before returning to the pool.
			if (clearRefCntForReUse) clear(_conserveMemory, true);
			if (_pool != null) {
				_pool.put(this);
				_memstats.onEntityDisposed(Conversation.class, MemoryStats.EntityType.Entity, true);
			}
		}
		return ret;
	}
	
    @Override
    public int dispose()
    {
        // The plain dispose never clears the entity for reuse.
        return dispose(false);
    }
	
	@Override
	public void undispose(UUID id)
	{
		super.undispose(id);
		// Undisposing counts as a new allocation in the memory stats.
		_memstats.onEntityAllocated(Conversation.class, MemoryStats.EntityType.Entity, true);
	}

	protected final void addChildrenToStore()
	{
		// 19 is the messages field id; an absent queue is skipped.
		if(_usrMessages != null) addNodeToStore(19, _usrMessages);
	}

	protected final void removeChildrenFromStore()
	{
		if(_usrMessages != null) removeNodeFromStore(19, _usrMessages);
	}

	public final void addChild(IRogNode node)
	{
		// Only a MessageQueue may be a child; anything else throws.
		if(node instanceof MessageQueue) {
			setMessages((MessageQueue)node);
		}
		else {
			throw new IllegalArgumentException("node '" + node + "' is not a child of this object");
		}
	}

	public final void removeChild(IRogNode node)
	{
		if(node instanceof MessageQueue) {
			// The queue argument is not compared; any MessageQueue clears the current one.
			clearMessages();
		}
		else {
			throw new IllegalArgumentException("node '" + node + "' is not a child of this object");
		}
	}

	public final int getNumChildren()
	{
		// This is always 1, even when no queue is attached.
		return 1;
	}

	public final void setFid (long fid)
	{
		this.fid = fid;
	}

	public final long getFid ()
	{
		return fid;
	}

	/**
	 * Sets the conversation id as the string key.
	 */
	@Deprecated
	public final void setStringKey (String stringKey)
	{
		// The string key is an alias of conversationId; both name the same value.
		setConversationId(stringKey);
	}

	/**
	 * Returns the conversation id as the string key.
	 */
	@Deprecated
	public final String getStringKey ()
	{
		return getConversationId();
	}	
	
	/*
	 * Collection key for field "ConversationId" 
	 */
	private final XString _collkeyConversationId = XString.create();

    // Writes the deserialized key straight into the cache without touching the conversationId
    // field. Until the cache is cleared, getXStringMapKey returns this key rather than one rebuilt
    // from the field.
    public final void cacheXStringMapKeyFrom(XStringDeserializer keyContents) {
        keyContents.getTo(_collkeyConversationId);
    }

    public final void setXStringMapKey(XString key) {
        // Empty the cache first so the next getXStringMapKey rebuilds it from the id set below;
        // false keeps the backing storage for reuse. These overloads write through pojo()
        // directly, so they neither check readOnly nor record a field update.
        _collkeyConversationId.clear(false);
        pojo().setConversationIdFrom(key);
    }

    public final void setXStringMapKey(CharSequence key) {
        _collkeyConversationId.clear(false);
        pojo().setConversationIdFrom(key);
    }

    public final void setXStringMapKey(String key) {
        _collkeyConversationId.clear(false);
        pojo().setConversationIdFrom(key);
    }

    public final XString getXStringMapKey() {
        // Refill only when the cache is empty. A value already cached, including one from
        // cacheXStringMapKeyFrom, is returned as is.
        if (!_collkeyConversationId.hasValue()) {
            _collkeyConversationId.setFrom(pojo().getConversationId());
        }
        return _collkeyConversationId;
    }

    private final void clearXStringMapKey(boolean freeBackingStorage) {
        _collkeyConversationId.clear(freeBackingStorage);
    }

    public final void clearXStringMapKey() {
        clearXStringMapKey(false);
    }

    // Field ids are fixed per field and not contiguous: 1, 2 and 3, then 11 onward, with 4 and 5
    // for messages and ipAddress. Keep each number as it is when moving code around.
    public final static int getConversationIdFieldId() {
        return 1;
    }

    @Override
    @JsonProperty("conversationId")
    public final void setConversationId(String val) {
        // Checked before anything is recorded, so a rejected write on a read-only node leaves no
        // recorded update behind.
        if (readOnly) throw new IllegalStateException("node is read only");
        // The old value is read through the getter before pojo() is written, so the recorded
        // update carries both old and new. Moving the write first would record the new value
        // twice.
        recordFieldUpdate(_conversationIdReflector, getConversationId(), val);
        pojo().setConversationIdFrom(val);
    }

    @Override
    @JsonProperty("conversationId")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final String getConversationId() {
        // Returns null when unset so the NON_NULL rule leaves conversationId out of the JSON
        // entirely.
        if (!hasConversationId()) return null;
        return pojo()._usrConversationId.getAsString();
    }

    @Override
    @JsonIgnore
    public final void lendConversationId(XString val) {
        // Null, an empty value, or one holding null all clear the id through
        // setConversationId(null). A read-only node therefore still throws on this path.
        if (val == null || !val.hasValue() || val.isNull()) {
            setConversationId((String) null);
            return;
        }
        // Only an immutable value may be lent. This check comes before the read-only check, so a
        // mutable value on a read-only node fails with IllegalArgumentException, not
        // IllegalStateException.
        if (!val.isImmutable()) throw new IllegalArgumentException("value is mutable");
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_conversationIdReflector, getConversationId(), val != null ? val.getValue() : null);
        pojo().setConversationIdFrom(val);
    }

    @Override
    @JsonIgnore
    public final void setConversationIdFrom(long val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        // The number is recorded in its decimal string form, so setting 42 records "42" as the new
        // value.
        recordFieldUpdate(_conversationIdReflector, getConversationId(), String.valueOf(val));
        pojo().setConversationIdFrom(val);
    }

    @Override
    @JsonIgnore
    public final <T extends XString> T getConversationIdTo(IXStringFactory<T> factory) {
        // Makes a fresh instance from the factory on each call and fills it from the stored id;
        // the caller keeps it.
        T to = factory.create(false);
        pojo().getConversationIdTo(to);
        return to;
    }

    @Override
    @JsonIgnore
    public final void setConversationIdFrom(XString val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_conversationIdReflector, getConversationId(), val != null ? val.getValue() : null);
        pojo().setConversationIdFrom(val);
    }

    @Override
    @JsonIgnore
    public final void getConversationIdTo(XString val) {
        pojo().getConversationIdTo(val);
    }

    @Override
    @JsonIgnore
    public final com.prilavia.lang.XString getConversationIdUnsafe() {
        return pojo().getConversationId();
    }

    @Override
    public final boolean hasConversationId() {
        return pojo().hasConversationId();
    }

    @Override
    public final void clearConversationId() {
        // Clears only the stored id. The cached map key in _collkeyConversationId is left as it
        // is, and no field update is recorded.
        pojo().clearConversationId();
    }

    public final static int getCreatedAtFieldId() {
        return 2;
    }

    @Override
    @JsonProperty("createdAt")
    public final void setCreatedAt(long val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_createdAtReflector, getCreatedAt(), val);
        pojo().setCreatedAt(val);
    }

    @Override
    @JsonIgnore
    public final void setCreatedAtAsObject(Long val) {
        // A null argument clears the field. Clearing goes straight to pojo(), so this path neither
        // checks readOnly nor records a field update; the same holds for every AsObject setter
        // below.
        if (val == null) {
            clearCreatedAt();
        }
        else {
            setCreatedAt(val.longValue());
        }
    }

    @Override
    @JsonIgnore
    public final long getCreatedAt() {
        return pojo().getCreatedAt();
    }

    @Override
    @JsonProperty("createdAt")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Long getCreatedAtAsObject() {
        // Returns null rather than the primitive when unset, so JSON omits createdAt. A value that
        // was set, even 0, is still written.
        if (!hasCreatedAt()) return null;
        return getCreatedAt();
    }

    @Override
    public final boolean hasCreatedAt() {
        return pojo().hasCreatedAt();
    }

    @Override
    public final void clearCreatedAt() {
        pojo().clearCreatedAt();
    }

    public final static int getLastAccessedAtFieldId() {
        return 3;
    }

    @Override
    @JsonProperty("lastAccessedAt")
    public final void setLastAccessedAt(long val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_lastAccessedAtReflector, getLastAccessedAt(), val);
        pojo().setLastAccessedAt(val);
    }

    @Override
    @JsonIgnore
    public final void setLastAccessedAtAsObject(Long val) {
        if (val == null) {
            clearLastAccessedAt();
        }
        else {
            setLastAccessedAt(val.longValue());
        }
    }

    @Override
    @JsonIgnore
    public final long getLastAccessedAt() {
        return pojo().getLastAccessedAt();
    }

    @Override
    @JsonProperty("lastAccessedAt")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Long getLastAccessedAtAsObject() {
        if (!hasLastAccessedAt()) return null;
        return getLastAccessedAt();
    }

    @Override
    public final boolean hasLastAccessedAt() {
        return pojo().hasLastAccessedAt();
    }

    @Override
    public final void clearLastAccessedAt() {
        pojo().clearLastAccessedAt();
    }

    public final static int getLatitudeFieldId() {
        return 11;
    }

    @Override
    @JsonProperty("latitude")
    public final void setLatitude(double val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_latitudeReflector, getLatitude(), val);
        pojo().setLatitude(val);
    }

    @Override
    @JsonIgnore
    public final void setLatitudeAsObject(Double val) {
        if (val == null) {
            clearLatitude();
        }
        else {
            setLatitude(val.doubleValue());
        }
    }

    @Override
    @JsonIgnore
    public final double getLatitude() {
        return pojo().getLatitude();
    }

    @Override
    @JsonProperty("latitude")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Double getLatitudeAsObject() {
        if (!hasLatitude()) return null;
        return getLatitude();
    }

    @Override
    public final boolean hasLatitude() {
        return pojo().hasLatitude();
    }

    @Override
    public final void clearLatitude() {
        pojo().clearLatitude();
    }

    public final static int getLongitudeFieldId() {
        return 12;
    }

    @Override
    @JsonProperty("longitude")
    public final void setLongitude(double val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_longitudeReflector, getLongitude(), val);
        pojo().setLongitude(val);
    }

    @Override
    @JsonIgnore
    public final void setLongitudeAsObject(Double val) {
        if (val == null) {
            clearLongitude();
        }
        else {
            setLongitude(val.doubleValue());
        }
    }

    @Override
    @JsonIgnore
    public final double getLongitude() {
        return pojo().getLongitude();
    }

    @Override
    @JsonProperty("longitude")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Double getLongitudeAsObject() {
        if (!hasLongitude()) return null;
        return getLongitude();
    }

    @Override
    public final boolean hasLongitude() {
        return pojo().hasLongitude();
    }

    @Override
    public final void clearLongitude() {
        pojo().clearLongitude();
    }

    public final static int getChatModeValueFieldId() {
        return 13;
    }

    @Override
    @JsonProperty("chatModeValue")
    public final void setChatModeValue(int val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_chatModeValueReflector, getChatModeValue(), val);
        pojo().setChatModeValue(val);
    }

    @Override
    @JsonIgnore
    public final void setChatModeValueAsObject(Integer val) {
        if (val == null) {
            clearChatModeValue();
        }
        else {
            setChatModeValue(val.intValue());
        }
    }

    @Override
    @JsonIgnore
    public final int getChatModeValue() {
        return pojo().getChatModeValue();
    }

    @Override
    @JsonProperty("chatModeValue")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Integer getChatModeValueAsObject() {
        if (!hasChatModeValue()) return null;
        return getChatModeValue();
    }

    @Override
    public final boolean hasChatModeValue() {
        return pojo().hasChatModeValue();
    }

    @Override
    public final void clearChatModeValue() {
        pojo().clearChatModeValue();
    }

    public final static int getMessageCountFieldId() {
        return 14;
    }

    @Override
    @JsonProperty("messageCount")
    public final void setMessageCount(int val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_messageCountReflector, getMessageCount(), val);
        pojo().setMessageCount(val);
    }

    @Override
    @JsonIgnore
    public final void setMessageCountAsObject(Integer val) {
        if (val == null) {
            clearMessageCount();
        }
        else {
            setMessageCount(val.intValue());
        }
    }

    @Override
    @JsonIgnore
    public final int getMessageCount() {
        return pojo().getMessageCount();
    }

    @Override
    @JsonProperty("messageCount")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Integer getMessageCountAsObject() {
        if (!hasMessageCount()) return null;
        return getMessageCount();
    }

    @Override
    public final boolean hasMessageCount() {
        return pojo().hasMessageCount();
    }

    @Override
    public final void clearMessageCount() {
        pojo().clearMessageCount();
    }

    public final static int getToolUseCountFieldId() {
        return 15;
    }

    @Override
    @JsonProperty("toolUseCount")
    public final void setToolUseCount(int val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_toolUseCountReflector, getToolUseCount(), val);
        pojo().setToolUseCount(val);
    }

    @Override
    @JsonIgnore
    public final void setToolUseCountAsObject(Integer val) {
        if (val == null) {
            clearToolUseCount();
        }
        else {
            setToolUseCount(val.intValue());
        }
    }

    @Override
    @JsonIgnore
    public final int getToolUseCount() {
        return pojo().getToolUseCount();
    }

    @Override
    @JsonProperty("toolUseCount")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Integer getToolUseCountAsObject() {
        if (!hasToolUseCount()) return null;
        return getToolUseCount();
    }

    @Override
    public final boolean hasToolUseCount() {
        return pojo().hasToolUseCount();
    }

    @Override
    public final void clearToolUseCount() {
        pojo().clearToolUseCount();
    }

    public final static int getTotalDurationMsFieldId() {
        return 16;
    }

    @Override
    @JsonProperty("totalDurationMs")
    public final void setTotalDurationMs(long val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_totalDurationMsReflector, getTotalDurationMs(), val);
        pojo().setTotalDurationMs(val);
    }

    @Override
    @JsonIgnore
    public final void setTotalDurationMsAsObject(Long val) {
        if (val == null) {
            clearTotalDurationMs();
        }
        else {
            setTotalDurationMs(val.longValue());
        }
    }

    @Override
    @JsonIgnore
    public final long getTotalDurationMs() {
        return pojo().getTotalDurationMs();
    }

    @Override
    @JsonProperty("totalDurationMs")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Long getTotalDurationMsAsObject() {
        if (!hasTotalDurationMs()) return null;
        return getTotalDurationMs();
    }

    @Override
    public final boolean hasTotalDurationMs() {
        return pojo().hasTotalDurationMs();
    }

    @Override
    public final void clearTotalDurationMs() {
        pojo().clearTotalDurationMs();
    }

    public final static int getHasSummaryFieldId() {
        return 17;
    }

    @Override
    @JsonProperty("hasSummary")
    public final void setHasSummary(boolean val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_hasSummaryReflector, getHasSummary(), val);
        pojo().setHasSummary(val);
    }

    @Override
    @JsonIgnore
    public final void setHasSummaryAsObject(Boolean val) {
        if (val == null) {
            clearHasSummary();
        }
        else {
            setHasSummary(val.booleanValue());
        }
    }

    @Override
    @JsonIgnore
    public final boolean getHasSummary() {
        return pojo().getHasSummary();
    }

    @Override
    @JsonProperty("hasSummary")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Boolean getHasSummaryAsObject() {
        if (!hasHasSummary()) return null;
        return getHasSummary();
    }

    @Override
    public final boolean hasHasSummary() {
        // Reports whether the hasSummary flag was set at all, which is separate from its true or
        // false value.
        return pojo().hasHasSummary();
    }

    @Override
    public final void clearHasSummary() {
        pojo().clearHasSummary();
    }

    public final static int getRelevanceScoreFieldId() {
        return 19;
    }

    @Override
    @JsonProperty("relevanceScore")
    public final void setRelevanceScore(int val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_relevanceScoreReflector, getRelevanceScore(), val);
        pojo().setRelevanceScore(val);
    }

    @Override
    @JsonIgnore
    public final void setRelevanceScoreAsObject(Integer val) {
        if (val == null) {
            clearRelevanceScore();
        }
        else {
            setRelevanceScore(val.intValue());
        }
    }

    @Override
    @JsonIgnore
    public final int getRelevanceScore() {
        return pojo().getRelevanceScore();
    }

    @Override
    @JsonProperty("relevanceScore")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Integer getRelevanceScoreAsObject() {
        if (!hasRelevanceScore()) return null;
        return getRelevanceScore();
    }

    @Override
    public final boolean hasRelevanceScore() {
        return pojo().hasRelevanceScore();
    }

    @Override
    public final void clearRelevanceScore() {
        pojo().clearRelevanceScore();
    }

    public final static int getHappinessScoreFieldId() {
        return 20;
    }

    @Override
    @JsonProperty("happinessScore")
    public final void setHappinessScore(int val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_happinessScoreReflector, getHappinessScore(), val);
        pojo().setHappinessScore(val);
    }

    @Override
    @JsonIgnore
    public final void setHappinessScoreAsObject(Integer val) {
        if (val == null) {
            clearHappinessScore();
        }
        else {
            setHappinessScore(val.intValue());
        }
    }

    @Override
    @JsonIgnore
    public final int getHappinessScore() {
        return pojo().getHappinessScore();
    }

    @Override
    @JsonProperty("happinessScore")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Integer getHappinessScoreAsObject() {
        if (!hasHappinessScore()) return null;
        return getHappinessScore();
    }

    @Override
    public final boolean hasHappinessScore() {
        return pojo().hasHappinessScore();
    }

    @Override
    public final void clearHappinessScore() {
        pojo().clearHappinessScore();
    }

    public final static int getHasFeatureRequestFieldId() {
        return 21;
    }

    @Override
    @JsonProperty("hasFeatureRequest")
    public final void setHasFeatureRequest(boolean val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_hasFeatureRequestReflector, getHasFeatureRequest(), val);
        pojo().setHasFeatureRequest(val);
    }

    @Override
    @JsonIgnore
    public final void setHasFeatureRequestAsObject(Boolean val) {
        if (val == null) {
            clearHasFeatureRequest();
        }
        else {
            setHasFeatureRequest(val.booleanValue());
        }
    }

    @Override
    @JsonIgnore
    public final boolean getHasFeatureRequest() {
        return pojo().getHasFeatureRequest();
    }

    @Override
    @JsonProperty("hasFeatureRequest")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Boolean getHasFeatureRequestAsObject() {
        if (!hasHasFeatureRequest()) return null;
        return getHasFeatureRequest();
    }

    @Override
    public final boolean hasHasFeatureRequest() {
        return pojo().hasHasFeatureRequest();
    }

    @Override
    public final void clearHasFeatureRequest() {
        pojo().clearHasFeatureRequest();
    }

    public final static int getHasProductGapFieldId() {
        return 22;
    }

    @Override
    @JsonProperty("hasProductGap")
    public final void setHasProductGap(boolean val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_hasProductGapReflector, getHasProductGap(), val);
        pojo().setHasProductGap(val);
    }

    @Override
    @JsonIgnore
    public final void setHasProductGapAsObject(Boolean val) {
        if (val == null) {
            clearHasProductGap();
        }
        else {
            setHasProductGap(val.booleanValue());
        }
    }

    @Override
    @JsonIgnore
    public final boolean getHasProductGap() {
        return pojo().getHasProductGap();
    }

    @Override
    @JsonProperty("hasProductGap")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Boolean getHasProductGapAsObject() {
        if (!hasHasProductGap()) return null;
        return getHasProductGap();
    }

    @Override
    public final boolean hasHasProductGap() {
        return pojo().hasHasProductGap();
    }

    @Override
    public final void clearHasProductGap() {
        pojo().clearHasProductGap();
    }

    public final static int getSummarizedAtFieldId() {
        return 25;
    }

    @Override
    @JsonProperty("summarizedAt")
    public final void setSummarizedAt(long val) {
        if (readOnly) throw new IllegalStateException("node is read only");
        recordFieldUpdate(_summarizedAtReflector, getSummarizedAt(), val);
        pojo().setSummarizedAt(val);
    }

    @Override
    @JsonIgnore
    public final void setSummarizedAtAsObject(Long val) {
        if (val == null) {
            clearSummarizedAt();
        }
        else {
            setSummarizedAt(val.longValue());
        }
    }

    @Override
    @JsonIgnore
    public final long getSummarizedAt() {
        return pojo().getSummarizedAt();
    }

    @Override
    @JsonProperty("summarizedAt")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public final Long getSummarizedAtAsObject() {
        if (!hasSummarizedAt()) return null;
        return getSummarizedAt();
    }

    @Override
    public final boolean hasSummarizedAt() {
        return pojo().hasSummarizedAt();
    }

    @Override
    public final void clearSummarizedAt() {
        pojo().clearSummarizedAt();
    }

    public final static int getMessagesFieldId() {
        return 4;
    }

    // Refuses a second set so the node never holds two message collections under key 19L.
    // getMessages calls this only while the field is null.
    private final void setMessages(MessageQueue val) {
        if (_usrMessages != null) throw new IllegalStateException("attempt to set an already set collection field");
        _usrMessages = val;
        addChild(19L, val);
    }

    @Override
    public final MessageQueue getMessages() {
        // Even a read creates and attaches an empty queue. This never returns null, and calling it
        // on a fresh node adds a child.
        if (_usrMessages == null) {
            setMessages(MessageQueue.create());
        }
        return _usrMessages;
    }

    private final void clearMessages() {
        if (_usrMessages != null) {
            removeChild(19L, _usrMessages);
            _usrMessages = null;
        }
    }

    public final static int getIpAddressFieldId() {
        return 5;
    }
    // field accessor methods
    
   @Override
   @JsonProperty("ipAddress")
   public final void setIpAddress(final java.lang.String val) {
       // The read-only check runs first, so a rejected call records nothing and leaves the pojo
       // untouched.
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       // The old value is read through getIpAddress() before the pojo is written. If this ran
       // after the write, the new value would be recorded as both the old and the new value.
       recordFieldUpdate(_ipAddressReflector, getIpAddress(), val);
       pojo().setIpAddressFrom(val);
   }

   @Override
   @JsonProperty("ipAddress")
   @JsonInclude(JsonInclude.Include.NON_NULL)
   public final java.lang.String getIpAddress() {
       // An absent field reads as null rather than an empty string. NON_NULL then keeps it out of
       // the JSON entirely.
       if (!this.hasIpAddress())  { return null; }
       return pojo()._usrIpAddress.getAsString();
   }

   @Override
   @JsonIgnore
   public final void lendIpAddress(final com.prilavia.lang.XString val) {
       // A null XString, one with no value, or one holding null all clear the field through
       // setIpAddress(null). The read-only check and the change record still apply on that path.
       if (val == null || !val.hasValue() || val.isNull()) {
           setIpAddress((String) null);
           return;
       }

       // Only immutable XStrings are accepted. This check runs before the read-only check, so a
       // mutable value on a read-only node fails with IllegalArgumentException, not
       // IllegalStateException.
       if (!val.isImmutable()) {
           throw new IllegalArgumentException("value is mutable");
       }

       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_ipAddressReflector, getIpAddress(), val != null ? val.getValue() : null);
       pojo().setIpAddressFrom(val);
   }

   @Override
   @JsonIgnore
   public final void setIpAddressFrom(final long val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       // The change is recorded as the decimal text of the number; for example, 1234 is recorded
       // as "1234".
       recordFieldUpdate(_ipAddressReflector, getIpAddress(), String.valueOf(val));
       pojo().setIpAddressFrom(val);
   }

   @Override
   @JsonIgnore
   public final <T extends com.prilavia.lang.XString> T getIpAddressTo(final com.prilavia.lang.IXStringFactory<T> factory) {
       // Each call takes a new instance from the factory and fills it from the pojo. The argument
       // false is passed through unchanged.
       final T to = factory.create(false);
       pojo().getIpAddressTo(to);
       return to;
   }

   @Override
   @JsonIgnore
   public final void setIpAddressFrom(final com.prilavia.lang.XString val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       // A null XString is recorded as a null new value.
       recordFieldUpdate(_ipAddressReflector, getIpAddress(), val != null ? val.getValue() : null);
       pojo().setIpAddressFrom(val);
   }

   @Override
   @JsonIgnore
   public final void getIpAddressTo(final com.prilavia.lang.XString val) {
       pojo().getIpAddressTo(val);
   }

   @Override
   @JsonIgnore
   public final com.prilavia.lang.XString getIpAddressUnsafe() {
       // Unlike getIpAddress, this skips the hasIpAddress check and returns whatever the pojo's
       // getter returns.
       return pojo().getIpAddress();
   }

   @Override
   public final boolean hasIpAddress()  {
       return pojo().hasIpAddress();
   }

   @Override
   public final void clearIpAddress()  {
       pojo().clearIpAddress();
   }

    // City, region, country, countryCode, timezone, featureRequestDetails and productGapDetails
    // follow the same rules as ipAddress. Each setter checks read-only, records the old value
    // before the write, and then writes. Each getter returns null when the field is absent. Each
    // lend accepts only immutable values and clears the field on null or an empty value.
    public static final int getCityFieldId()  {
        return 6;   
    }
    
   @Override
   @JsonProperty("city")
   public final void setCity(final java.lang.String val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_cityReflector, getCity(), val);
       pojo().setCityFrom(val);
   }

   @Override
   @JsonProperty("city")
   @JsonInclude(JsonInclude.Include.NON_NULL)
   public final java.lang.String getCity() {
       if (!this.hasCity())  { return null; }
       return pojo()._usrCity.getAsString();
   }

   @Override
   @JsonIgnore
   public final void lendCity(final com.prilavia.lang.XString val) {
       if (val == null || !val.hasValue() || val.isNull()) {
           setCity((String) null);
           return;
       }

       if (!val.isImmutable()) {
           throw new IllegalArgumentException("value is mutable");
       }

       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_cityReflector, getCity(), val != null ? val.getValue() : null);
       pojo().setCityFrom(val);
   }

   @Override
   @JsonIgnore
   public final void setCityFrom(final long val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_cityReflector, getCity(), String.valueOf(val));
       pojo().setCityFrom(val);
   }

   @Override
   @JsonIgnore
   public final <T extends com.prilavia.lang.XString> T getCityTo(final com.prilavia.lang.IXStringFactory<T> factory) {
       final T to = factory.create(false);
       pojo().getCityTo(to);
       return to;
   }

   @Override
   @JsonIgnore
   public final void setCityFrom(final com.prilavia.lang.XString val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_cityReflector, getCity(), val != null ? val.getValue() : null);
       pojo().setCityFrom(val);
   }

   @Override
   @JsonIgnore
   public final void getCityTo(final com.prilavia.lang.XString val) {
       pojo().getCityTo(val);
   }

   @Override
   @JsonIgnore
   public final com.prilavia.lang.XString getCityUnsafe() {
       return pojo().getCity();
   }

   @Override
   public final boolean hasCity()  {
       return pojo().hasCity();
   }

   @Override
   public final void clearCity()  {
       pojo().clearCity();
   }

    public static final int getRegionFieldId()  {
        return 7;   
    }
    
   @Override
   @JsonProperty("region")
   public final void setRegion(final java.lang.String val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_regionReflector, getRegion(), val);
       pojo().setRegionFrom(val);
   }

   @Override
   @JsonProperty("region")
   @JsonInclude(JsonInclude.Include.NON_NULL)
   public final java.lang.String getRegion() {
       if (!this.hasRegion())  { return null; }
       return pojo()._usrRegion.getAsString();
   }

   @Override
   @JsonIgnore
   public final void lendRegion(final com.prilavia.lang.XString val) {
       if (val == null || !val.hasValue() || val.isNull()) {
           setRegion((String) null);
           return;
       }

       if (!val.isImmutable()) {
           throw new IllegalArgumentException("value is mutable");
       }

       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_regionReflector, getRegion(), val != null ? val.getValue() : null);
       pojo().setRegionFrom(val);
   }

   @Override
   @JsonIgnore
   public final void setRegionFrom(final long val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_regionReflector, getRegion(), String.valueOf(val));
       pojo().setRegionFrom(val);
   }

   @Override
   @JsonIgnore
   public final <T extends com.prilavia.lang.XString> T getRegionTo(final com.prilavia.lang.IXStringFactory<T> factory) {
       final T to = factory.create(false);
       pojo().getRegionTo(to);
       return to;
   }

   @Override
   @JsonIgnore
   public final void setRegionFrom(final com.prilavia.lang.XString val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_regionReflector, getRegion(), val != null ? val.getValue() : null);
       pojo().setRegionFrom(val);
   }

   @Override
   @JsonIgnore
   public final void getRegionTo(final com.prilavia.lang.XString val) {
       pojo().getRegionTo(val);
   }

   @Override
   @JsonIgnore
   public final com.prilavia.lang.XString getRegionUnsafe() {
       return pojo().getRegion();
   }

   @Override
   public final boolean hasRegion()  {
       return pojo().hasRegion();
   }

   @Override
   public final void clearRegion()  {
       pojo().clearRegion();
   }

    public static final int getCountryFieldId()  {
        return 8;   
    }
    
   @Override
   @JsonProperty("country")
   public final void setCountry(final java.lang.String val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_countryReflector, getCountry(), val);
       pojo().setCountryFrom(val);
   }

   @Override
   @JsonProperty("country")
   @JsonInclude(JsonInclude.Include.NON_NULL)
   public final java.lang.String getCountry() {
       if (!this.hasCountry())  { return null; }
       return pojo()._usrCountry.getAsString();
   }

   @Override
   @JsonIgnore
   public final void lendCountry(final com.prilavia.lang.XString val) {
       if (val == null || !val.hasValue() || val.isNull()) {
           setCountry((String) null);
           return;
       }

       if (!val.isImmutable()) {
           throw new IllegalArgumentException("value is mutable");
       }

       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_countryReflector, getCountry(), val != null ? val.getValue() : null);
       pojo().setCountryFrom(val);
   }

   @Override
   @JsonIgnore
   public final void setCountryFrom(final long val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_countryReflector, getCountry(), String.valueOf(val));
       pojo().setCountryFrom(val);
   }

   @Override
   @JsonIgnore
   public final <T extends com.prilavia.lang.XString> T getCountryTo(final com.prilavia.lang.IXStringFactory<T> factory) {
       final T to = factory.create(false);
       pojo().getCountryTo(to);
       return to;
   }

   @Override
   @JsonIgnore
   public final void setCountryFrom(final com.prilavia.lang.XString val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_countryReflector, getCountry(), val != null ? val.getValue() : null);
       pojo().setCountryFrom(val);
   }

   @Override
   @JsonIgnore
   public final void getCountryTo(final com.prilavia.lang.XString val) {
       pojo().getCountryTo(val);
   }

   @Override
   @JsonIgnore
   public final com.prilavia.lang.XString getCountryUnsafe() {
       return pojo().getCountry();
   }

   @Override
   public final boolean hasCountry()  {
       return pojo().hasCountry();
   }

   @Override
   public final void clearCountry()  {
       pojo().clearCountry();
   }

    public static final int getCountryCodeFieldId()  {
        return 9;   
    }
    
   @Override
   @JsonProperty("countryCode")
   public final void setCountryCode(final java.lang.String val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_countryCodeReflector, getCountryCode(), val);
       pojo().setCountryCodeFrom(val);
   }

   @Override
   @JsonProperty("countryCode")
   @JsonInclude(JsonInclude.Include.NON_NULL)
   public final java.lang.String getCountryCode() {
       if (!this.hasCountryCode())  { return null; }
       return pojo()._usrCountryCode.getAsString();
   }

   @Override
   @JsonIgnore
   public final void lendCountryCode(final com.prilavia.lang.XString val) {
       if (val == null || !val.hasValue() || val.isNull()) {
           setCountryCode((String) null);
           return;
       }

       if (!val.isImmutable()) {
           throw new IllegalArgumentException("value is mutable");
       }

       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_countryCodeReflector, getCountryCode(), val != null ? val.getValue() : null);
       pojo().setCountryCodeFrom(val);
   }

   @Override
   @JsonIgnore
   public final void setCountryCodeFrom(final long val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_countryCodeReflector, getCountryCode(), String.valueOf(val));
       pojo().setCountryCodeFrom(val);
   }

   @Override
   @JsonIgnore
   public final <T extends com.prilavia.lang.XString> T getCountryCodeTo(final com.prilavia.lang.IXStringFactory<T> factory) {
       final T to = factory.create(false);
       pojo().getCountryCodeTo(to);
       return to;
   }

   @Override
   @JsonIgnore
   public final void setCountryCodeFrom(final com.prilavia.lang.XString val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_countryCodeReflector, getCountryCode(), val != null ? val.getValue() : null);
       pojo().setCountryCodeFrom(val);
   }

   @Override
   @JsonIgnore
   public final void getCountryCodeTo(final com.prilavia.lang.XString val) {
       pojo().getCountryCodeTo(val);
   }

   @Override
   @JsonIgnore
   public final com.prilavia.lang.XString getCountryCodeUnsafe() {
       return pojo().getCountryCode();
   }

   @Override
   public final boolean hasCountryCode()  {
       return pojo().hasCountryCode();
   }

   @Override
   public final void clearCountryCode()  {
       pojo().clearCountryCode();
   }

    public static final int getTimezoneFieldId()  {
        return 10;   
    }
    
   @Override
   @JsonProperty("timezone")
   public final void setTimezone(final java.lang.String val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_timezoneReflector, getTimezone(), val);
       pojo().setTimezoneFrom(val);
   }

   @Override
   @JsonProperty("timezone")
   @JsonInclude(JsonInclude.Include.NON_NULL)
   public final java.lang.String getTimezone() {
       if (!this.hasTimezone())  { return null; }
       return pojo()._usrTimezone.getAsString();
   }

   @Override
   @JsonIgnore
   public final void lendTimezone(final com.prilavia.lang.XString val) {
       if (val == null || !val.hasValue() || val.isNull()) {
           setTimezone((String) null);
           return;
       }

       if (!val.isImmutable()) {
           throw new IllegalArgumentException("value is mutable");
       }

       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_timezoneReflector, getTimezone(), val != null ? val.getValue() : null);
       pojo().setTimezoneFrom(val);
   }

   @Override
   @JsonIgnore
   public final void setTimezoneFrom(final long val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_timezoneReflector, getTimezone(), String.valueOf(val));
       pojo().setTimezoneFrom(val);
   }

   @Override
   @JsonIgnore
   public final <T extends com.prilavia.lang.XString> T getTimezoneTo(final com.prilavia.lang.IXStringFactory<T> factory) {
       final T to = factory.create(false);
       pojo().getTimezoneTo(to);
       return to;
   }

   @Override
   @JsonIgnore
   public final void setTimezoneFrom(final com.prilavia.lang.XString val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_timezoneReflector, getTimezone(), val != null ? val.getValue() : null);
       pojo().setTimezoneFrom(val);
   }

   @Override
   @JsonIgnore
   public final void getTimezoneTo(final com.prilavia.lang.XString val) {
       pojo().getTimezoneTo(val);
   }

   @Override
   @JsonIgnore
   public final com.prilavia.lang.XString getTimezoneUnsafe() {
       return pojo().getTimezone();
   }

   @Override
   public final boolean hasTimezone()  {
       return pojo().hasTimezone();
   }

   @Override
   public final void clearTimezone()  {
       pojo().clearTimezone();
   }

    public static final int getSummaryTextFieldId()  {
        return 18;   
    }
    
   @Override
   @JsonProperty("summaryText")
   public final void setSummaryText(final java.lang.String[] val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       // The old array is captured before the list is cleared. Once cleared, getSummaryText()
       // would return null instead of the previous contents.
       recordFieldUpdate(26L, getSummaryText());
       // This replaces the whole list: it clears first and then adds. Calling it twice with the
       // same array does not duplicate elements.
       pojo().clearSummaryText();
       // A null array leaves the list empty, and null elements are skipped. For example, {"a",
       // null, "b"} stores "a" and "b", two elements.
       if (val != null) {
        for (int i = 0; i < val.length; i++) {
            if (val[i] != null) {
    	       pojo().addToSummaryText(val[i]);
    	    }
    	}
       }
   }

   @Override
   @JsonIgnore
   public final void setSummaryTextFrom(final com.prilavia.lang.XIterator<java.lang.String> val) {
       // The read-only check comes before the clear, so a rejected call keeps the existing
       // elements.
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(26L, getSummaryText());
       pojo().clearSummaryText();
       // toFirst() rewinds the iterator, so one that is already partly read is still copied from
       // its first element. A null or empty iterator leaves the list cleared.
       if (val != null && val.toFirst().hasNext()) {
           while (val.hasNext()) {
    	       final java.lang.String v = val.next();
    	       if (v != null) {
    	           pojo().addToSummaryText(v);
    	       }
    	   }
       }
   }

   @Override
   @JsonIgnore
   public final void addSummaryText(final java.lang.String val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(26L, getSummaryText());
       // This appends to the existing elements without clearing them. Unlike the bulk setters, it
       // applies no null check of its own before handing val to the pojo.
       pojo().addToSummaryText(val);
   }

   /**
    * Returns the summary text elements, or null when there are none.
    */
   @Override
   @JsonProperty("summaryText")
   @JsonInclude(JsonInclude.Include.NON_EMPTY)
   public final java.lang.String[] getSummaryText() {
       // A new array is built on each call from the pojo's iterator, so changing the returned
       // array does not change the node.
       XStringIterator iterator = pojo().getSummaryTextIterator();
       ArrayList<String> list = new ArrayList<>();
       while (iterator.hasNext()) {
           list.add(iterator.next());
       }
       // An empty list becomes null, and NON_EMPTY leaves the property out of the JSON.
       return list.size() > 0 ? list.toArray(new String[list.size()]) : null;
   }

   @Override
   public final java.lang.String[] getSummaryTextEmptyIfNull() {
       final java.lang.String[] val = getSummaryText();
       // Callers that loop over the result get AdmRuntime.EMPTY_STRING_ARRAY instead of null when
       // there are no elements.
       return val != null ? val : AdmRuntime.EMPTY_STRING_ARRAY;
   }

   @Override
   @JsonIgnore
   public final com.prilavia.lang.XStringIterator getSummaryTextIterator() {
       return pojo().getSummaryTextIterator();
   }

   @Override
   public final void clearSummaryText()  {
       pojo().clearSummaryText();
   }

    public static final int getFeatureRequestDetailsFieldId()  {
        return 23;   
    }
    
   @Override
   @JsonProperty("featureRequestDetails")
   public final void setFeatureRequestDetails(final java.lang.String val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       // The old value is read before the pojo write, as in setIpAddress.
       recordFieldUpdate(_featureRequestDetailsReflector, getFeatureRequestDetails(), val);
       pojo().setFeatureRequestDetailsFrom(val);
   }

   @Override
   @JsonProperty("featureRequestDetails")
   @JsonInclude(JsonInclude.Include.NON_NULL)
   public final java.lang.String getFeatureRequestDetails() {
       if (!this.hasFeatureRequestDetails())  { return null; }
       return pojo()._usrFeatureRequestDetails.getAsString();
   }

   @Override
   @JsonIgnore
   public final void lendFeatureRequestDetails(final com.prilavia.lang.XString val) {
       // Null, valueless or null-holding input clears the field through
       // setFeatureRequestDetails(null).
       if (val == null || !val.hasValue() || val.isNull()) {
           setFeatureRequestDetails((String) null);
           return;
       }

       // A mutable value is rejected before the read-only check is reached.
       if (!val.isImmutable()) {
           throw new IllegalArgumentException("value is mutable");
       }

       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_featureRequestDetailsReflector, getFeatureRequestDetails(), val != null ? val.getValue() : null);
       pojo().setFeatureRequestDetailsFrom(val);
   }

   @Override
   @JsonIgnore
   public final void setFeatureRequestDetailsFrom(final long val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       // The number is recorded as its decimal text, e.g. 7 as "7".
       recordFieldUpdate(_featureRequestDetailsReflector, getFeatureRequestDetails(), String.valueOf(val));
       pojo().setFeatureRequestDetailsFrom(val);
   }

   @Override
   @JsonIgnore
   public final <T extends com.prilavia.lang.XString> T getFeatureRequestDetailsTo(final com.prilavia.lang.IXStringFactory<T> factory) {
       final T to = factory.create(false);
       pojo().getFeatureRequestDetailsTo(to);
       return to;
   }

   @Override
   @JsonIgnore
   public final void setFeatureRequestDetailsFrom(final com.prilavia.lang.XString val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_featureRequestDetailsReflector, getFeatureRequestDetails(), val != null ? val.getValue() : null);
       pojo().setFeatureRequestDetailsFrom(val);
   }

   @Override
   @JsonIgnore
   public final void getFeatureRequestDetailsTo(final com.prilavia.lang.XString val) {
       pojo().getFeatureRequestDetailsTo(val);
   }

   @Override
   @JsonIgnore
   public final com.prilavia.lang.XString getFeatureRequestDetailsUnsafe() {
       // This bypasses hasFeatureRequestDetails, unlike getFeatureRequestDetails.
       return pojo().getFeatureRequestDetails();
   }

   @Override
   public final boolean hasFeatureRequestDetails()  {
       return pojo().hasFeatureRequestDetails();
   }

   @Override
   public final void clearFeatureRequestDetails()  {
       pojo().clearFeatureRequestDetails();
   }

    public static final int getProductGapDetailsFieldId()  {
        return 24;   
    }
    
   @Override
   @JsonProperty("productGapDetails")
   public final void setProductGapDetails(final java.lang.String val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_productGapDetailsReflector, getProductGapDetails(), val);
       pojo().setProductGapDetailsFrom(val);
   }

   @Override
   @JsonProperty("productGapDetails")
   @JsonInclude(JsonInclude.Include.NON_NULL)
   public final java.lang.String getProductGapDetails() {
       // An absent value reads as null, and NON_NULL omits it from the JSON.
       if (!this.hasProductGapDetails())  { return null; }
       return pojo()._usrProductGapDetails.getAsString();
   }

   @Override
   @JsonIgnore
   public final void lendProductGapDetails(final com.prilavia.lang.XString val) {
       if (val == null || !val.hasValue() || val.isNull()) {
           setProductGapDetails((String) null);
           return;
       }

       // Only immutable values can be lent. This check is made before the read-only check.
       if (!val.isImmutable()) {
           throw new IllegalArgumentException("value is mutable");
       }

       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_productGapDetailsReflector, getProductGapDetails(), val != null ? val.getValue() : null);
       pojo().setProductGapDetailsFrom(val);
   }

   @Override
   @JsonIgnore
   public final void setProductGapDetailsFrom(final long val) {
       if (this.readOnly) { throw new IllegalStateException("node is read only"); }
       recordFieldUpdate(_productGapDetailsReflector, getProductGapDetails(), String.valueOf(val));
       pojo().setProductGapDetailsFrom(val);
   }

   @Override
   @JsonIgnore
   public final <T extends com.prilavia.lang.XString> T getProductGapDetailsTo(final com.prilavia.lang.IXStringFactory<T> factory) {
       // A fresh instance is taken from the factory on each call and filled from the pojo.
       final T to = factory.create(false);
       pojo().getProductGapDetailsTo(to);
       return to;
   }

	@Override
	@JsonIgnore
	public final void setProductGapDetailsFrom(final XString val) {
		// The read-only check comes before recordFieldUpdate, so a rejected write leaves no
		// recorded update behind.
		if (this.readOnly)
			throw new IllegalStateException("node is read only");
		// The old value is read through the getter before pojo() is changed. Setting first would
		// make the recorded update carry the new value as both old and new.
		this.recordFieldUpdate(_productGapDetailsReflector, getProductGapDetails(), (val != null ? val.getValue() : null));
		pojo().setProductGapDetailsFrom(val);
	}

	@Override
	@JsonIgnore
	public final void getProductGapDetailsTo(final XString val) {
		pojo().getProductGapDetailsTo(val);
	}

	@Override
	@JsonIgnore
	public final XString getProductGapDetailsUnsafe() {
		return pojo().getProductGapDetails();
	}

	@Override
	public final boolean hasProductGapDetails() {
		return pojo().hasProductGapDetails();
	}

	@Override
	public final void clearProductGapDetails() {
		pojo().clearProductGapDetails();
	}

	public static final int getTopicTagsFieldId() {
		return 26;
	}

	@Override
	@JsonProperty("topicTags")
	public final void setTopicTags(final String val) {
		if (this.readOnly)
			throw new IllegalStateException("node is read only");
		this.recordFieldUpdate(_topicTagsReflector, getTopicTags(), (val));
		pojo().setTopicTagsFrom(val);
	}

	@Override
	@JsonProperty("topicTags")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	public final String getTopicTags() {
		// An unset field returns null, which the NON_NULL rule uses to leave topicTags out of the
		// JSON entirely.
		if (!hasTopicTags())
			return null;
		else
			return pojo()._usrTopicTags.getAsString();
	}

	@Override
	@JsonIgnore
	public final void lendTopicTags(final XString val) {
		// A null reference, an XString with no value, or one holding null clears the field through
		// setTopicTags(null). Only a non-empty value has to be immutable. That check runs before
		// the read-only check, so a mutable value on a read-only node reports the mutability
		// error.
		if (val == null || !val.hasValue() || val.isNull()) {
			setTopicTags((String)null);
		} else {
			if (!val.isImmutable())
				throw new IllegalArgumentException("value is mutable");
			if (this.readOnly)
				throw new IllegalStateException("node is read only");
			this.recordFieldUpdate(_topicTagsReflector, getTopicTags(), (val != null ? val.getValue() : null));
			pojo().setTopicTagsFrom(val);
		}
	}

	@Override
	@JsonIgnore
	public final void setTopicTagsFrom(final long val) {
		if (this.readOnly)
			throw new IllegalStateException("node is read only");
		// The long is recorded as its decimal text, so 42 is logged as "42", while pojo() receives
		// the long itself.
		this.recordFieldUpdate(_topicTagsReflector, getTopicTags(), (String.valueOf(val)));
		pojo().setTopicTagsFrom(val);
	}

	@Override
	@JsonIgnore
	@SuppressWarnings("unchecked")
	public final <T extends XString> T getTopicTagsTo(final IXStringFactory<T> factory) {
		// The caller's factory supplies the target instance, and the unchecked cast trusts it to
		// return T.
		T to = (T) factory.create(false);
		pojo().getTopicTagsTo(to);
		return to;
	}

	@Override
	@JsonIgnore
	public final void setTopicTagsFrom(final XString val) {
		if (this.readOnly)
			throw new IllegalStateException("node is read only");
		this.recordFieldUpdate(_topicTagsReflector, getTopicTags(), (val != null ? val.getValue() : null));
		pojo().setTopicTagsFrom(val);
	}

	@Override
	@JsonIgnore
	public final void getTopicTagsTo(final XString val) {
		pojo().getTopicTagsTo(val);
	}

	@Override
	@JsonIgnore
	public final XString getTopicTagsUnsafe() {
		return pojo().getTopicTags();
	}

	@Override
	public final boolean hasTopicTags() {
		return pojo().hasTopicTags();
	}

	@Override
	public final void clearTopicTags() {
		pojo().clearTopicTags();
	}

	public static final int getUserIntentFieldId() {
		return 27;
	}

	@Override
	@JsonProperty("userIntent")
	public final void setUserIntent(final String val) {
		if (this.readOnly)
			throw new IllegalStateException("node is read only");
		this.recordFieldUpdate(_userIntentReflector, getUserIntent(), (val));
		pojo().setUserIntentFrom(val);
	}

	@Override
	@JsonProperty("userIntent")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	public final String getUserIntent() {
		// An unset field returns null, so NON_NULL leaves userIntent out of the JSON.
		if (!hasUserIntent())
			return null;
		else
			return pojo()._usrUserIntent.getAsString();
	}

	@Override
	@JsonIgnore
	public final void lendUserIntent(final XString val) {
		// Same rules as lendTopicTags: an empty or null-valued XString clears the field, and any
		// other value must be immutable before the read-only check is reached.
		if (val == null || !val.hasValue() || val.isNull()) {
			setUserIntent((String)null);
		} else {
			if (!val.isImmutable())
				throw new IllegalArgumentException("value is mutable");
			if (this.readOnly)
				throw new IllegalStateException("node is read only");
			this.recordFieldUpdate(_userIntentReflector, getUserIntent(), (val != null ? val.getValue() : null));
			pojo().setUserIntentFrom(val);
		}
	}

	@Override
	@JsonIgnore
	public final void setUserIntentFrom(final long val) {
		if (this.readOnly)
			throw new IllegalStateException("node is read only");
		this.recordFieldUpdate(_userIntentReflector, getUserIntent(), (String.valueOf(val)));
		pojo().setUserIntentFrom(val);
	}

	@Override
	@JsonIgnore
	@SuppressWarnings("unchecked")
	public final <T extends XString> T getUserIntentTo(final IXStringFactory<T> factory) {
		T to = (T) factory.create(false);
		pojo().getUserIntentTo(to);
		return to;
	}

	@Override
	@JsonIgnore
	public final void setUserIntentFrom(final XString val) {
		if (this.readOnly)
			throw new IllegalStateException("node is read only");
		this.recordFieldUpdate(_userIntentReflector, getUserIntent(), (val != null ? val.getValue() : null));
		pojo().setUserIntentFrom(val);
	}

	@Override
	@JsonIgnore
	public final void getUserIntentTo(final XString val) {
		pojo().getUserIntentTo(val);
	}

	@Override
	@JsonIgnore
	public final XString getUserIntentUnsafe() {
		return pojo().getUserIntent();
	}

	@Override
	public final boolean hasUserIntent() {
		return pojo().hasUserIntent();
	}

	@Override
	public final void clearUserIntent() {
		pojo().clearUserIntent();
	}

	@SuppressWarnings("unchecked")
	public static final <T> IRogFieldReflector<Conversation, T> getFieldReflector(String name) {
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
		// The name is split on literal dots; the dot is escaped because split takes a regex. "a.b"
		// becomes two components and is rejected below, so only top-level names resolve.
		return (IRogFieldReflector<Conversation, T>)getFieldReflector(name.split("\\."));
	}

	@SuppressWarnings("unchecked")
	public static final <T> IRogFieldReflector<Conversation, T> getFieldReflector(String[] pathComponents) {
		if (pathComponents == null || pathComponents.length == 0)
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		// Only single-component paths are served; nested paths throw rather than returning null.
		if (pathComponents.length != 1)
			throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
		// An unknown field name yields null, not an exception.
		return (IRogFieldReflector<Conversation, T>)_fieldReflectors.get(pathComponents[0]);
	}

	/**
	* Returns the value of the specified field. For fields that do not have a configured
	* accessor, null is returned.
	*
	* @param name
	*            The name of the field
	* @return The field value or null if no accessor is defined for the field
	*/
	public final Object getQueryFieldValue(String name) {
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
		// The name is looked up as given, without dot splitting, so a dotted path simply returns
		// null here.
		IRogFieldReflector<Conversation, ?> reflector = _fieldReflectors.get(name);
		if (reflector != null) {
			return reflector.getValue(this);
		}
		return null;
	}

	@Override
	public final Conversation init() {
		// Clearing fid along with reset() makes an instance returned from the pool start without
		// the previous user's id.
		reset();
		fid = 0;
		return this;
	}

	@Override
	public final Conversation setPool(UtlPool<Conversation> pool) {
		this._pool = pool;
		return this;
	}

	public final UtlPool<Conversation> getPool() {
		return this._pool;
	}

	/**
	* Returns the JSON string representation of this instance
	* 
	* @param includeMetadata
	*            indicates whether or to include metadata with the returned body
	* @param metadataObjectName
	*            the name to use for the JSON metadata object (default is "metadata")
	* @param payloadObjectName
	*            the name to use for the JSON payload object (default is "data")
	* @return The JSON serialized string for this instance.
	*/
	@SuppressWarnings("deprecation")
	public final String toJsonString(boolean includeMetadata, final String metadataObjectName, final String payloadObjectName) {
		// A new mapper is built and nv.indent.json is read on every call, so a config change
		// applies to the next call.
		final ObjectMapper mapper = new ObjectMapper();
		final boolean indent = Config.getValue("nv.indent.json", false);
		// With auto-detection off, only members annotated @JsonProperty are written, and
		// @JsonIgnore accessors stay out. FAIL_ON_EMPTY_BEANS off yields "{}" instead of an
		// exception when no annotated field is set.
		mapper.configure(MapperFeature.USE_ANNOTATIONS, true).configure(MapperFeature.AUTO_DETECT_GETTERS, false).configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false).configure(MapperFeature.AUTO_DETECT_FIELDS, false).configure(MapperFeature.AUTO_DETECT_SETTERS, false).configure(MapperFeature.AUTO_DETECT_CREATORS, false).configure(MapperFeature.USE_GETTERS_AS_SETTERS, true).configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false).configure(SerializationFeature.INDENT_OUTPUT, indent);
		final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
		// Dates are written as yyyyMMdd-HH:mm:ss.SSS in GMT, whatever the host time zone is.
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		mapper.setDateFormat(dateFormat);
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			// The wrapped form is {"metadata": <metadata>, "data": <payload>}, and a null name
			// falls back to those defaults. The separators follow the indent setting so the output
			// matches the mapper's layout.
			if (includeMetadata) {
				final StringBuffer sb = new StringBuffer();
				sb.append("{\"").append((metadataObjectName == null) ? "metadata" : metadataObjectName).append("\":");
				sb.append(metadataToJsonString()).append(",");
				sb.append(indent ? "\n" : " ");
				sb.append("\"").append((payloadObjectName == null) ? "data" : payloadObjectName).append("\":");
				sb.append(indent ? "\n" : " ");
				baos.write(sb.toString().getBytes("utf-8"));
			}
			mapper.writeValue(baos, this);
			// The closing brace is written only when the wrapper was opened above.
			if (includeMetadata) {
				baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
			}
			return new String(baos.toByteArray(), "utf-8");
		} catch (Exception e) {
			// Runtime exceptions pass through unchanged; checked ones, such as I/O errors from the
			// stream, are wrapped so the method declares none.
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
			throw new RuntimeException(e);
		}
	}

	/**
	* Returns the JSON string representation of this instance
	*
	* @return The JSON serialized string for this instance.
	*/
	public final String toJsonString() {
		return toJsonString(false, null, null);
	}

	@Override
	public final String toString() {
		final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		StringBuilder builder = new StringBuilder();
		builder.append(super.toString()).append(" {");
		// c counts the fields already written, so only the first one goes without a leading comma.
		int c = 0;
		if (hasConversationId()) {
			builder.append(0 == c++ ? "" : ",").append("ConversationId=").append(getConversationId());
		}
		if (hasCreatedAt()) {
			builder.append(0 == c++ ? "" : ",").append("CreatedAt=").append(getCreatedAt());
		}
		if (hasLastAccessedAt()) {
			builder.append(0 == c++ ? "" : ",").append("LastAccessedAt=").append(getLastAccessedAt());
		}
		if (hasLatitude()) {
			builder.append(0 == c++ ? "" : ",").append("Latitude=").append(getLatitude());
		}
		if (hasLongitude()) {
			builder.append(0 == c++ ? "" : ",").append("Longitude=").append(getLongitude());
		}
		if (hasChatModeValue()) {
			builder.append(0 == c++ ? "" : ",").append("ChatModeValue=").append(getChatModeValue());
		}
		if (hasMessageCount()) {
			builder.append(0 == c++ ? "" : ",").append("MessageCount=").append(getMessageCount());
		}
		if (hasToolUseCount()) {
			builder.append(0 == c++ ? "" : ",").append("ToolUseCount=").append(getToolUseCount());
		}
		if (hasTotalDurationMs()) {
			builder.append(0 == c++ ? "" : ",").append("TotalDurationMs=").append(getTotalDurationMs());
		}
		if (hasHasSummary()) {
			builder.append(0 == c++ ? "" : ",").append("HasSummary=").append(getHasSummary());
		}
		if (hasRelevanceScore()) {
			builder.append(0 == c++ ? "" : ",").append("RelevanceScore=").append(getRelevanceScore());
		}
		if (hasHappinessScore()) {
			builder.append(0 == c++ ? "" : ",").append("HappinessScore=").append(getHappinessScore());
		}
		if (hasHasFeatureRequest()) {
			builder.append(0 == c++ ? "" : ",").append("HasFeatureRequest=").append(getHasFeatureRequest());
		}
		if (hasHasProductGap()) {
			builder.append(0 == c++ ? "" : ",").append("HasProductGap=").append(getHasProductGap());
		}
		if (hasSummarizedAt()) {
			builder.append(0 == c++ ? "" : ",").append("SummarizedAt=").append(getSummarizedAt());
		}
		// Messages is always printed, as a count rather than content, and shows 0 when the queue
		// is null.
		builder.append(0 == c++ ? "" : ",").append("Messages=").append(_usrMessages != null ? _usrMessages.size() : 0);
		if (hasIpAddress()) {
			builder.append(0 == c++ ? "" : ",").append("IpAddress=").append(getIpAddress());
		}
		if (hasCity()) {
			builder.append(0 == c++ ? "" : ",").append("City=").append(getCity());
		}
		if (hasRegion()) {
			builder.append(0 == c++ ? "" : ",").append("Region=").append(getRegion());
		}
		if (hasCountry()) {
			builder.append(0 == c++ ? "" : ",").append("Country=").append(getCountry());
		}
		if (hasCountryCode()) {
			builder.append(0 == c++ ? "" : ",").append("CountryCode=").append(getCountryCode());
		}
		if (hasTimezone()) {
			builder.append(0 == c++ ? "" : ",").append("Timezone=").append(getTimezone());
		}
		// SummaryText is printed unconditionally through Arrays.toString, unlike the optional
		// fields around it.
		builder.append(0 == c++ ? "" : ",").append("SummaryText=").append(Arrays.toString(getSummaryText()));
		if (hasFeatureRequestDetails()) {
			builder.append(0 == c++ ? "" : ",").append("FeatureRequestDetails=").append(getFeatureRequestDetails());
		}
		if (hasProductGapDetails()) {
			builder.append(0 == c++ ? "" : ",").append("ProductGapDetails=").append(getProductGapDetails());
		}
		if (hasTopicTags()) {
			builder.append(0 == c++ ? "" : ",").append("TopicTags=").append(getTopicTags());
		}
		if (hasUserIntent()) {
			builder.append(0 == c++ ? "" : ",").append("UserIntent=").append(getUserIntent());
		}
		builder.append("}");
		return builder.toString();
	}

}
