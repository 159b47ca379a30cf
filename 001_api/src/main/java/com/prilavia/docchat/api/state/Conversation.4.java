package com.prilavia.docchat.api.state;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IIONativeBackedEntity;
import com.prilavia.io.IOBuffer;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.lang.XStringSequence;
import com.prilavia.memory.MemoryStats;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.IRogXStringMapElement;
import com.prilavia.rog.impl.RogContainerNode;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass = StateFactory.class, vfid = -2, ofid = -2, typeId = 2)
@JsonPropertyOrder({"conversationId", "createdAt", "lastAccessedAt", "latitude", "longitude", "chatModeValue", "messageCount", "toolUseCount", "totalDurationMs", "hasSummary", "relevanceScore", "happinessScore", "hasFeatureRequest", "hasProductGap", "summarizedAt", "messages", "ipAddress", "city", "region", "country", "countryCode", "timezone", "summaryText", "featureRequestDetails", "productGapDetails", "topicTags", "userIntent"})
public final class Conversation extends RogContainerNode implements IConversation, IRogXStringMapElement, IIONativeBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<Conversation>, AdmRuntime.BufferSizer {

    private static final MemoryStats _memstats;
    static final UtlPool<Pojo> _entityPojoPool;
    static final UtlPool<Deserializer> _entityDeserializerPool;
    private UtlPool<Conversation> _pool;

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
						switch (IOBuffer.getShort(addr, pos) & 0x03) {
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
        private boolean _readonly;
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
        private long _usrCreatedAt;
        private long _usrLastAccessedAt;
        private double _usrLatitude;
        private double _usrLongitude;
        private int _usrChatModeValue;
        private int _usrMessageCount;
        private int _usrToolUseCount;
        private long _usrTotalDurationMs;
        private boolean _usrHasSummary;
        private int _usrRelevanceScore;
        private int _usrHappinessScore;
        private boolean _usrHasFeatureRequest;
        private boolean _usrHasProductGap;
        private long _usrSummarizedAt;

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
    }
}
