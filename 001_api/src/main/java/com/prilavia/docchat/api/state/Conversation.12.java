package com.prilavia.docchat.api.state;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.config.Config;
import com.prilavia.io.IIONativeBackedEntity;
import com.prilavia.io.IOBuffer;
import com.prilavia.lang.XString;
import com.prilavia.memory.MemoryStats;
import com.prilavia.ods.IStoreObject;
import com.prilavia.pkt.PktPacket;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.IRogNode;
import com.prilavia.rog.IRogXStringMapElement;
import com.prilavia.rog.impl.RogContainerNode;
import com.prilavia.rog.impl.RogGraphVisitor;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;
import com.prilavia.util.UtlReflection;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;

/**
 * Persistent conversation and user analytics state.
 */
@AdmGenerated(
	encoding = "quark", 
	compatLevel = "5.0.0", 
	admVersion = "nvx-rumi-adm v4.0 (build 629)", 
	date = "5/10/26, 11:40 AM", 
	buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)"
)
@AdmFactoryInfo(
	factoryClass = com.prilavia.docchat.api.state.StateFactory.class,
	vfid = -2,
	ofid = -2,
	typeId = 2
)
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
public final class Conversation extends RogContainerNode implements IConversation, IRogXStringMapElement, IIONativeBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<Conversation>, AdmRuntime.BufferSizer
{
	/*
	 * Pool factory for instances of this entity.
	 */
	private static final class ConversationPoolFactory implements UtlPool.Factory<Conversation>
	{
		/**
		 * {@inheritDoc}
		 */
		@Override
		public final Conversation createItem (final Object arg)
		{
			// arg must be this create-argument type, or the cast throws. wasCreated tells the
			// caller a fresh instance was built instead of a pooled one.
			final ConversationPoolFactoryItemCreateArgument createArg = (ConversationPoolFactoryItemCreateArgument)arg;
			
			createArg.wasCreated = true;
			return new Conversation(createArg.id);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public final Conversation[] createItemArray (final int size)
		{
			return new Conversation[size];
		}
	}
	
	private static final class ConversationPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Conversation>
	{
		@Override
		public final void process (final Conversation entity)
		{
			// An evicted entity is cleared before it is counted as leaked, so it holds no field
			// data after leaving the pool.
			entity.clear(false, true);
			_memstats.onEntityLeaked(Conversation.class, MemoryStats.EntityType.Entity);
		}
	}
	
	/*
	 * Pojo factory for instances of this entity.
	 */
	private static final class ConversationPojoPoolFactory implements UtlPool.Factory<Pojo>
	{
		/**
		 * {@inheritDoc}
		 */
		@Override
		public final Pojo createItem (final Object arg)
		{
			return new Pojo();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public final Pojo[] createItemArray (final int size)
		{
			return new Pojo[size];
		}
	}
	
	private static final class ConversationPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo>
	{
		@Override
		public final void process (final Pojo state)
		{
			state.clear(true);
			_memstats.onEntityPojoLeaked(Conversation.class, MemoryStats.EntityType.Entity);
		}
	}

	/*
	 * Serializer factory for instances of this entity.
	 */
	private static final class ConversationSerializerPoolFactory implements UtlPool.Factory<Serializer>
	{
		/**
		 * {@inheritDoc}
		 */
		@Override
		public final Serializer createItem (final Object arg)
		{
			return new Serializer();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public final Serializer[] createItemArray (final int size)
		{
			return new Serializer[size];
		}
	}
	
	private static final class ConversationSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer>
	{
		@Override
		public final void process (final Serializer serializer)
		{
			_memstats.onEntitySerializerLeaked(Conversation.class, MemoryStats.EntityType.Entity);
		}
	}

	/*
	 * Deserializer factory for instances of this entity.
	 */
	private static final class ConversationDeserializerPoolFactory implements UtlPool.Factory<Deserializer>
	{
		/**
		 * {@inheritDoc}
		 */
		@Override
		public final Deserializer createItem (final Object arg)
		{
			return new Deserializer();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public final Deserializer[] createItemArray (final int size)
		{
			return new Deserializer[size];
		}
	}
	
	private static final class ConversationDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer>
	{
		@Override
		public final void process (final Deserializer deserializer)
		{
			_memstats.onEntityDeserializerLeaked(Conversation.class, MemoryStats.EntityType.Entity);
		}
	}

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
	
	private UtlPool<Conversation> _pool;
	
	private long fid;
	private int _serializedBufferLength;
	private Pojo _pojo;
	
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
	
	/**
	 * Shared empty array of this entity.
	 */
	public static final Conversation[] EMPTY_ARRAY = new Conversation[0];
	
	/*
	 * Child message queue of this conversation.
	 */
	private MessageQueue _usrMessages;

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
}
