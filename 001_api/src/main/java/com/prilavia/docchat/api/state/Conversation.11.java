package com.prilavia.docchat.api.state;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IIONativeBackedEntity;
import com.prilavia.io.IOBuffer;
import com.prilavia.io.IOElasticBuffer;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.memory.MemoryStats.EntityType;
import com.prilavia.pkt.PktFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.IRogXStringMapElement;
import com.prilavia.rog.impl.RogContainerNode;
import com.prilavia.rog.impl.RogTransactionalField;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;

@AdmGenerated(encoding="quark", compatLevel="5.0.0", admVersion="nvx-rumi-adm v4.0 (build 629)", date="5/10/26, 11:40 AM", buildInfo="nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass=StateFactory.class, vfid=-2, ofid=-2, typeId=2)
@JsonPropertyOrder({"conversationId", "createdAt", "lastAccessedAt", "latitude", "longitude", "chatModeValue", "messageCount", "toolUseCount", "totalDurationMs", "hasSummary", "relevanceScore", "happinessScore", "hasFeatureRequest", "hasProductGap", "summarizedAt", "messages", "ipAddress", "city", "region", "country", "countryCode", "timezone", "summaryText", "featureRequestDetails", "productGapDetails", "topicTags", "userIntent"})
public final class Conversation extends RogContainerNode implements IConversation, IRogXStringMapElement, IIONativeBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<Conversation>, AdmRuntime.BufferSizer {

	// Pool factory for entity instances; each new instance takes the id carried in the pool's
	// create argument.
	private static final class ConversationPoolFactory implements UtlPool.Factory<Conversation> {

		@Override
		public final Conversation createItem(Object object) {
			final ConversationPoolFactoryItemCreateArgument arg = (ConversationPoolFactoryItemCreateArgument) object;
			// Marks the argument so the caller can tell that a new instance was built rather than
			// an existing one reused.
			arg.wasCreated = true;
			return new Conversation(arg.id);
		}

		@Override
		public final Conversation[] createItemArray(final int size) {
			return new Conversation[size];
		}
	}
	
	private static final class ConversationPojoPoolFactory implements UtlPool.Factory<Pojo> {

		@Override
		public final Pojo createItem(Object object) {
			return new Pojo();
		}

		@Override
		public final Pojo[] createItemArray(final int size) {
			return new Pojo[size];
		}
	}

	private static final class ConversationSerializerPoolFactory implements UtlPool.Factory<Serializer> {

		@Override
		public final Serializer createItem(Object object) {
			return new Serializer();
		}

		@Override
		public final Serializer[] createItemArray(final int size) {
			return new Serializer[size];
		}
	}

	private static final class ConversationDeserializerPoolFactory implements UtlPool.Factory<Deserializer> {

		@Override
		public final Deserializer createItem(Object object) {
			return new Deserializer();
		}

		@Override
		public final Deserializer[] createItemArray(final int size) {
			return new Deserializer[size];
		}
	}

	// Reads only the userIntent field from the serialized form, without building a full Pojo.
	private static final class UserIntentDeserializer extends Deserializer.AbstractCallbackImpl {

		private static final byte FLG_WASRUN	= 0x01;
		private static final byte FLG_WASSET	= 0x02;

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
	
	private static final HashMap<String, IRogFieldReflector<Conversation, ?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<Conversation, ?>>(25);

	private static final boolean _conserveMemory;
	private static final boolean _freeBackingStorageOnClear;
	private static final DataStoragePolicy _storagePolicy;
	private static final MemoryStats _memstats;
	private static final ConversationPoolFactory _conversationFactory;
	private static final ConversationPojoPoolFactory _conversationPojoFactory;
	private static final ConversationSerializerPoolFactory _conversationSerializerFactory;
	private static final ConversationDeserializerPoolFactory _conversationDeserializerFactory;
	
	static final UtlPool<Conversation> _entityPool;
	static final UtlPool<Pojo> _entityPojoPool;
	static final UtlPool<Serializer> _entitySerializerPool;
	static final UtlPool<Deserializer> _entityDeserializerPool;

	private UtlPool<Conversation> _pool;
	private long _serializedBuffer;
	private int _serializedBufferLength;
	private int _serializedBufferCapacity;
	private Serializer _serializer;
	private Deserializer _deserializer;
	private Pojo _pojo;
	public static final Conversation[] EMPTY_ARRAY;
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
		if (autoResizeTargetBuffer) {
			// Routes buffer growth during writing through ensureCapacity below.
			_serializer.setSizer(this);
		}
		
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
}
