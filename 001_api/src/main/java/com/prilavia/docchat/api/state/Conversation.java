package com.prilavia.docchat.api.state;

import com.eaio.uuid.UUID;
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
    private final static MemoryStats _memstats;
    final static UtlPool<Serializer> _entitySerializerPool;
    private UtlPool<Conversation> _pool;
    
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
        private long _addr;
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

    }

}
