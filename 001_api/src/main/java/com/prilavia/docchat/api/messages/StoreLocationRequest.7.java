package com.prilavia.docchat.api.messages;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IIOBufferBackedEntity;
import com.prilavia.io.IOBuffer;
import com.prilavia.io.IOElasticBuffer;
import com.prilavia.lang.XString;
import com.prilavia.memory.MemoryStats;
import com.prilavia.ods.IStoreObject;
import com.prilavia.pkt.PktFactory;
import com.prilavia.pkt.PktPacket;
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
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;

@AdmFactoryInfo(factoryClass = MessageFactory.class, vfid = -3, ofid = -3, typeId = 5)
@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@JsonPropertyOrder({"latitude", "longitude", "conversationId", "ipAddress", "city", "region", "country", "countryCode", "timezone"})
public final class StoreLocationRequest extends RogNode implements IStoreLocationRequest, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<StoreLocationRequest>, AdmRuntime.BufferSizer
{
	private static final HashMap<String,IRogFieldReflector<StoreLocationRequest,?>>
		_fieldReflectors = new HashMap<String,IRogFieldReflector<StoreLocationRequest,?>>(9);

	private static final boolean _conserveMemory;

	private static final boolean _freeBackingStorageOnClear;

	private static final AdmRuntime.DataStoragePolicy _storagePolicy;

	private static final MemoryStats _memstats;

	// Null when the entity is not pooled. dispose then never returns it anywhere.
	private UtlPool<StoreLocationRequest> _pool;
	private IOBuffer _serializedBuffer;
	// Number of valid bytes in the buffer. This can be less than its capacity, and is 0 after a
	// clear that keeps the buffer.
	private int _serializedBufferLength;

	private Serializer _serializer;
	private Deserializer _deserializer;

	private Pojo _pojo;

	/**
	 * @param create 
	 * @return the deserializer 
	 */
	public final Deserializer deserializer(boolean create) {
		// With create set and no buffer, a zero-length buffer is allocated so the deserializer can
		// bind to empty content. Otherwise the next line throws.
		if (!hasSerializedBuffer() && create) serializedBuffer(0);
	
		if (!hasSerializedBuffer()) throw new IllegalStateException("no backing serialized buffer");
		if (_deserializer == null) _deserializer = Deserializer.create();
		// One deserializer is reused and rebound on each call to the current buffer and its valid
		// length.
		return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
	}

	/**
	 * @return the deserializer 
	 */
	public final Deserializer deserializer() {
		return deserializer(false);
	}

	/** 
	 * @return has a pojo instance.
	 */
	public final boolean hasPojo() {
		return (_pojo != null && _pojo.isInitialized());
	}

	/** 
	 * @return has a pojo instance that is dirty.
	 */
	public final boolean hasDirtyPojo() {
		return (hasPojo() && _pojo.isDirty());
	}

	/**
	 * @param onlyPojos 
	 * @return the pojo 
	 */
	public final Pojo pojo(boolean onlyPojos) {
		if (_pojo == null) {
			// Have to record as dirty if not all data storage
			if (_storagePolicy != AdmRuntime.DataStoragePolicy.SerializedAndPojo) recordAsDirty(); 
			_pojo = Pojo.create();		
		}
		if (onlyPojos) {
			_pojo.setOnlyPojos();
		} else {
			_pojo.clearOnlyPojos();
		}
		// A new pojo is filled from the buffer when one exists, then marked clean because it
		// matches those bytes. With no buffer it starts empty but initialized.
		if (!_pojo.isInitialized()) {
			if (hasSerializedBuffer()) { 
				_pojo.deserialize(deserializer());
				_pojo.clearDirty();
			} else {
				_pojo.setInitialized();
			}
			// A pojo created after the entity became read-only inherits that state.
			if (readOnly) {
				_pojo.setAsReadOnly();
			}
		}
		// Under onlyPojos the serialized form is dropped. The pojo is already initialized here, so
		// conserveMemory does not call back into pojo().
		if (onlyPojos) {
			conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);	
		}
		return _pojo;
	}

	/**
	 * @return the pojo 
	 */
	public final Pojo pojo() {
		// Under SerializedOrPojo as well as OnlyPojo, reading the pojo through this method drops
		// the serialized buffer.
		return pojo((_storagePolicy==AdmRuntime.DataStoragePolicy.OnlyPojo || _storagePolicy==AdmRuntime.DataStoragePolicy.SerializedOrPojo));
	}

	/**
	 * Dispose of backed serialized buffer
	 */
	public final void disposeSerializedBuffer() {
		if (hasSerializedBuffer()) {
			// Capacity is read before dispose so the freed size can still be reported to the
			// memory stats.
			int capacity = _serializedBuffer.getCapacity();
			_serializedBuffer.dispose();
			_memstats.onEntityDataDisposed(StoreLocationRequest.class, MemoryStats.EntityType.Message, capacity, true);
			_serializedBuffer = null;
			_serializedBufferLength = 0;
		}
	}

	/**
	 * Disposes serializer if present
	 */
	public final void disposeSerializer() {
		if (_serializer != null) {
			_serializer.dispose();
			_serializer = null;
		}
	}

	/**
	 * Disposes deserializer if present
	 */
	public final void disposeDeserializer() {
		if (_deserializer != null) {
			_deserializer.dispose();
			_deserializer = null;
		}
	}

	/**
	 * Disposes pojo if present
	 * @param sync 
	 */
	public final void disposePojo(boolean sync) {
		if (sync) sync();
		if (_pojo != null) {
			_pojo.dispose();
			_pojo = null;
		}
	}

	/**
	 * Disposes pojo if present
	 */
	public final void disposePojo() {
		disposePojo(false);
	}

	// Drops whichever representations the policy does not keep. Each case disposes only after the
	// data is safe in the form that survives.
	private final void conserveMemory(AdmRuntime.DataStoragePolicy policy) {
		switch (policy) {
		case OnlySerialized:
			// Sync must run before the pojo is disposed, or unsynced pojo edits would be lost with
			// it.
			sync();
			disposeSerializer();
			disposeDeserializer();
			disposePojo(false);
			break;
		case OnlyPojo:		
			disposeSerializer();
			disposeDeserializer();
			// The pojo is filled from the serialized buffer before that buffer is disposed.
			// Reversing these steps would lose the data.
			if (_pojo == null || !_pojo.isInitialized()) {
				pojo(false);
			}
			disposeSerializedBuffer();
			// With the buffer gone, the pojo is forced dirty so the next sync rebuilds the bytes
			// from it.
			_pojo.forceDirty();
			break;
		case SerializedOrPojo:
			disposeSerializer();
			disposeDeserializer();
			// The buffer is dropped only when an initialized pojo already holds the data.
			// Otherwise the buffer is the only copy and stays.
			if (_pojo != null && _pojo.isInitialized()) {
				disposeSerializedBuffer();
				_pojo.forceDirty();
			}					
			break;
		// SerializedAndPojo keeps everything, so nothing is disposed.
		default:
		}
	}

	/**
	 * Clear 
	 * @param disposeMembers 
	 * @param freeBackingStorage 
	 */
	public final void clear(boolean disposeMembers, boolean freeBackingStorage) {
		// With disposeMembers the pojo and buffer are released. Without it they are only emptied:
		// the buffer is kept with length 0 for reuse.
		if (_pojo != null) {
			if (disposeMembers) {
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
		// Clearing also lifts read-only, so a pooled or reused entity can be written again.
		this.readOnly = false;
	}

	/**
	 * Clear 
	 * @param disposeMembers 
	 */
	public final void clear(boolean disposeMembers) {
		clear(disposeMembers, _freeBackingStorageOnClear);
	}

	/** 
	 * Clear 
	 */
	public final void clear() {
		clear(_conserveMemory, _freeBackingStorageOnClear);
	}

	/**
	 * Reset 
	 * @param disposeMembers 
	 * @param freeBackingStorage 
	 */
	public final void reset(boolean disposeMembers, boolean freeBackingStorage) {
		clear(disposeMembers, freeBackingStorage);
		if (disposeMembers) {
			disposeSerializer();
			disposeDeserializer();
		}
	}

	/**
	 * Reset 
	 * @param disposeMembers 
	 */
	public final void reset(boolean disposeMembers) {
		// This overload passes _conserveMemory, not _freeBackingStorageOnClear, as
		// freeBackingStorage.
		reset(disposeMembers, _conserveMemory);
	}

	/** 
	 * Reset 
	 */
	public final void reset() {
		reset(_conserveMemory, _conserveMemory);
	}

	/**
	 * @return string in raw json
	 */
	public final String serializeToRawJson() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			MessageFactory.mapper.writeValue(baos, this);
			return new String(baos.toByteArray(), "utf-8");
		} catch (Exception e) {
			// Unchecked exceptions pass through unchanged. Checked ones are wrapped.
			throw e instanceof RuntimeException ? (RuntimeException)e : new RuntimeException(e);
		}
	}

	/**
	 * Serialize into the given serializer 
	 * @param serializer 
	 * @return the serialized length
	 */
	public final int serializeTo(Serializer serializer) {
		sync();
		// After sync a buffer always exists. An empty entity therefore writes nothing and returns
		// 0.
		if (hasSerializedBuffer()) serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
		return _serializedBufferLength;
	}

	/**
	 * @param json 
	 * @return a store location request 
	 */
	public final StoreLocationRequest deserializeFromRawJson(String json) {
		try {
			// Jackson updates this instance in place. Properties absent from the JSON keep their
			// current values.
			MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
			if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
				pojo(true);
			}
			return this;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * @param deserializer 
	 * @return a store location request 
	 */
	public final StoreLocationRequest deserializeFrom(Deserializer deserializer) {
		if (!deserializer.isInitialized()) throw new IllegalArgumentException("can only deserialize from an initialized deserializer");

		if (_pojo != null) {
			_pojo.reset();
		}
		_serializedBufferLength = 0;
		if (deserializer != null) {
			// The length is set before the buffer is sized from it. The deserializer's bytes are
			// then copied in at offset 0.
			deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
		}
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}

	/**
	 * @param val 
	 * @return a store location request 
	 */
	public final StoreLocationRequest deserializeFrom(StoreLocationRequest val) {
		return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
	}

	/**
	 * @param buffer 
	 * @param len 
	 * @return a store location request 
	 */
	public final StoreLocationRequest wrap(IOBuffer buffer, int len) {
		// The given buffer becomes the backing store without a copy. It is disposed along with
		// this entity's buffer, so the caller must not dispose it too. The previous buffer is
		// disposed first.
		if (_pojo != null) _pojo.reset();
		disposeSerializedBuffer();

		_serializedBuffer = buffer;
		_serializedBufferLength = len;

		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}

	// Clears the copy, then syncs so the copy receives current bytes and not a stale buffer.
	@Override
	public final void copyInto(StoreLocationRequest copy) {
		// Clear first
		copy.clear();	

		// Sync first
		sync();

		// Check for a serialized buffer and use strait backed array copy
		if (hasSerializedBuffer()) {
			copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
		}
		copyCopyableFieldsToCopy(copy);

		// Deserialize to pojo of that message type
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);
	}

	/** 
	 * Writes a dirty pojo back into the serialized buffer
	 */
	public final void sync() {
		// The serializer is sized from the pojo's own length estimate, and the bytes it writes
		// become the new valid length. A clean pojo or an existing buffer means nothing to do.
		if (hasDirtyPojo()) {
			_serializedBufferLength = 
					_pojo.serialize(serializer(_pojo.getSerializedLength(), false));
			_pojo.clearDirty();
		}
		else if (!hasSerializedBuffer()) {
			// Force allocation of buffer for empty/new entity 
			serializedBuffer(0);
		}
	}

	/**
	 * @return a byte array 
	 */
	public final byte[] serializeToByteArray() {
		sync();
		// The array is sized exactly. The second sync inside serializeTo finds a clean pojo and
		// does nothing.
		byte[] _array = new byte[_serializedBufferLength];
		serializeTo(_array, 0);
		return _array;
	}

	/**
	 * @param array 
	 * @param offset 
	 * @return the serialized length
	 */
	public final int serializeTo(byte[] array, int offset) {
		sync();
		// The bytes must fit after offset. For example, 40 bytes into a 64-byte array at offset 30
		// leaves room for only 34, so it throws.
		if (_serializedBufferLength > (array.length - offset)) throw new IllegalArgumentException("array too small");
		if (hasSerializedBuffer()) _serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
		return _serializedBufferLength;
	}

	/**
	 * @return a byte buffer 
	 */
	public final ByteBuffer serializeToByteBuffer() {
		sync();
		ByteBuffer _buffer = ByteBuffer.allocate(_serializedBufferLength);
		serializeTo(_buffer);
		return _buffer;
	}

	/**
	 * @param buffer 
	 * @return the serialized length
	 */
	public final int serializeTo(ByteBuffer buffer) {
		sync();
		if (_serializedBufferLength > (buffer.capacity() - buffer.position())) throw new IllegalArgumentException("buffer too small");
		// The limit is set so the buffer ends exactly at the last byte written.
		buffer.limit(buffer.position()+_serializedBufferLength);
		if (hasSerializedBuffer()) _serializedBuffer.getTo(0, buffer, _serializedBufferLength);
		return _serializedBufferLength;
	}

	/**
	 * @param useNative 
	 * @return an iO buffer 
	 */
	public final IOBuffer serializeToIOBuffer(boolean useNative) {
		sync();
		IOBuffer _buffer = IOBuffer.create(_serializedBufferLength);
		serializeTo(_buffer, 0);
		return _buffer;
	}

	/**
	 * @param buffer 
	 * @param offset 
	 * @return the serialized length
	 */
	public final int serializeTo(IOBuffer buffer, int offset) {
		sync();
		// The check is against the buffer's current length, not its capacity.
		if (_serializedBufferLength > (buffer.getLength()-offset)) throw new IllegalArgumentException("buffer too small");
		if (hasSerializedBuffer()) _serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
		return _serializedBufferLength;
	}

	/**
	 * @param buffer 
	 * @param offset 
	 * @return the serialized length
	 */
	public final int serializeTo(IOElasticBuffer buffer, int offset) {
		sync();
		// The elastic buffer is grown first so the backing buffer has room. The offset is then
		// shifted by the elastic buffer's own start.
		buffer.setLength(offset+_serializedBufferLength);
		return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset()+offset);
	}

	/**
	 * @return a pkt packet 
	 */
	public final PktPacket serializeToPacket() {
		PktPacket packet = PktFactory.getInstance().createPacket(257);
		serializeTo(packet);
		return packet;
	}

	/**
	 * @param packet 
	 * @return the size serialized to the given packet 
	 */
	public final int serializeTo(PktPacket packet) {
		sync();
		if (hasSerializedBuffer()) packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
		return _serializedBufferLength;
	}

	/** 
	 * @param addr 
	 * @param offset 
	 * @return the serialized length
	 */
	public final int serializeTo(long addr, int offset) {
		sync();
		if (hasSerializedBuffer()) _serializedBuffer.getTo(0, addr, offset, _serializedBufferLength);
		return _serializedBufferLength;
	}

	public final String serializeToJson() {
		return serializeToRawJson();
	}

	@Override
	public final StoreLocationRequest deserializeFromByteArray(byte[] array) {
		return deserializeFrom(array, 0, array.length);
	}
	@Override
	public final StoreLocationRequest deserializeFrom(byte[] array, int offset, int len) {
		if (_pojo != null) _pojo.reset();

		// A null array empties the entity. The existing buffer is kept but its valid length
		// becomes 0.
		_serializedBufferLength = (array != null ? len : 0);
		if (array != null) {
			serializedBuffer(len).putFrom(0, array, offset, len);
		}
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);

		return this;
	}

	@Override
	public final StoreLocationRequest deserializeFromByteBuffer(ByteBuffer buffer) {
		return deserializeFrom(buffer);
	}
	@Override
	public final StoreLocationRequest deserializeFrom(ByteBuffer buffer) {
		if (_pojo != null) _pojo.reset();

		// Copies the buffer's remaining bytes, starting at its position.
		_serializedBufferLength = (buffer != null ? buffer.remaining() : 0);
		if (buffer != null) {
			serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength);
		}
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);

		return this;
	}

	@Override
	public final StoreLocationRequest deserializeFrom(IOBuffer buffer, int offset, int len) {
		if (_pojo != null) _pojo.reset();

		_serializedBufferLength = (buffer != null ? len : 0);
		if (buffer != null) {
			serializedBuffer(len).putFrom(0, buffer, offset, len);
		}
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);

		return this;
	}

	@Override
	public final StoreLocationRequest deserializeFrom(IOElasticBuffer buffer, int offset, int len) {
		return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset()+offset, len);
	}

	@Override
	public final StoreLocationRequest deserializeFromPacket(PktPacket packet) {
		return deserializeFrom(packet);
	}
	@Override
	public final StoreLocationRequest deserializeFrom(PktPacket packet) {
		try {
			// The bytes are copied into this entity's own buffer. The packet is then disposed
			// whether or not that succeeds, so callers must not use it afterwards.
			IOElasticBuffer buffer = packet.getBody().getBuffer();
			return deserializeFrom(buffer, 0, buffer.getLength());
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			packet.dispose();
		}
	}

	@Override
	public final StoreLocationRequest deserializeFrom(long addr, int offset, int len) {
		if (_pojo != null) _pojo.reset();

		// Reads len bytes from the raw address. No null or bounds check is possible here.
		_serializedBufferLength = len;
		serializedBuffer(len).putFrom(0, addr, offset, len);
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);

		return this;
	}

	@Override
	public final StoreLocationRequest deserializeFromJson(String json) {
		deserializeFromRawJson(json);
		return this;
	}

	protected final boolean isPooled() {
		return false;
	}

	@Override
	public final StoreLocationRequest copy() {
		StoreLocationRequest copy = StoreLocationRequest.create();
		copyInto(copy);
		return copy;
	}

	public boolean needsSync() {
		return false;
	}

	// A field exists if it has a reflector or resolves as a reflective path on the message.
	public final boolean fieldExists(Object message, String name) {
		if (name == null) throw new IllegalArgumentException("name cannot be null");
		return (_fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name));
	}

	public final boolean isFieldReflectable(Object message, String name) {
		if (name == null) throw new IllegalArgumentException("name cannot be null");

		if(_fieldReflectors.containsKey(name)) return true;

		// Only scalar-like types are reflectable: enums, primitives, Date, Currency, String and
		// XString subtypes. Arrays and unknown paths are not.
		final Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name );
		if (c == null || c.isArray()) return false;
		if (c.isEnum() || c.isPrimitive()) return true;
		else if (c == Date.class || c == Currency.class || c == String.class || XString.class.isAssignableFrom(c)) return true;
		else return false;
	}

	public final String getFieldValueAsString(Object message, String name) {
		if (name == null) throw new IllegalArgumentException("name cannot be null");
		// A dotted name becomes a path, for example "a.b" to ["a","b"]. Single components go
		// through the reflectors; longer paths are resolved reflectively from this entity.
		return getFieldValueAsString(message, name.split("\\."));
	}

	public final String getFieldValueAsString(Object message, String[] pathComponents) {
		if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");

		if (pathComponents.length != 1) {
			Object object = UtlReflection.getProperty(this, 0, pathComponents);
			return object == null ? null : String.valueOf(object);
		}
		else {
			IRogFieldReflector<StoreLocationRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
			if (reflector != null) {
				final Object val = reflector.getValue(this);
				// A null field value yields null, not the string "null".
				if (val != null) return val.toString();
				return null;
			} else return null;
		}
	}

	public final XString getFieldValueAsRawString(Object message, String name) {
		if (name == null) throw new IllegalArgumentException("name cannot be null");
		return getFieldValueAsRawString(message, name.split("\\."));
	}

	public final XString getFieldValueAsRawString(Object message, String[] pathComponents) {
		if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");

		if (pathComponents.length != 1) {
			Object object = UtlReflection.getProperty(this, 0, pathComponents);
			return object == null ? null : XString.create(object.toString());
		}
		else {
			final IRogFieldReflector<StoreLocationRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
			if (reflector != null) {
				final Object val = reflector.getValue(this);
				if (val != null) return XString.create(val.toString());
				return null;
			} else return null;
		}
	}

	public final boolean appendFieldValueTo(Object message, String name, XString target) {
		if (name == null) throw new IllegalArgumentException("name cannot be null");
		return appendFieldValueTo(message, name.split("\\."), target);
	}

	public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString target) {
		if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");

		if (pathComponents.length != 1) {
			Object object = UtlReflection.getProperty(this, 0, pathComponents);
			// Returns false without appending when the path resolves to null.
			if (object == null) return false;
			target.append(object.toString());
			return true;
		}
		else {
			IRogFieldReflector<StoreLocationRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
			return (reflector != null) ? reflector.appendValueTo(this, target) : false;
		}
	}

	public final IStoreObject.EncodingType getContentEncodingType() {
		return IStoreObject.EncodingType.Quark;
	}

	public final PktPacket serialize() {
		return serializeToPacket();
	}
	@Override
	public final StoreLocationRequest deserialize(PktPacket packet) {
		return deserializeFromPacket(packet);
	}
	public final IStoreObject setFieldValue(int id, Object val) {
		switch(id) {
		default: break;
		}
		return this;
	}

	protected final void visitFields(RogGraphVisitor visitor) {
		visitField(visitor, "latitude", this.getLatitude());
		visitField(visitor, "longitude", this.getLongitude());
		visitField(visitor, "conversationId", this.getConversationId());
		visitField(visitor, "ipAddress", this.getIpAddress());
		visitField(visitor, "city", this.getCity());
		visitField(visitor, "region", this.getRegion());
		visitField(visitor, "country", this.getCountry());
		visitField(visitor, "countryCode", this.getCountryCode());
		visitField(visitor, "timezone", this.getTimezone());
	}

	@Override
	public final void setAsReadOnly() {
		super.setAsReadOnly();

		if (_pojo != null) _pojo.setAsReadOnly();
	}

	// SerializedAndPojo is narrowed to OnlySerialized, so the pojo is synced and dropped. Other
	// policies apply as they stand.
	public final void saveMemory() {
		conserveMemory(_storagePolicy==AdmRuntime.DataStoragePolicy.SerializedAndPojo ? AdmRuntime.DataStoragePolicy.OnlySerialized : _storagePolicy);
	}

	public int dispose(boolean force) {
		// super.dispose returns the remaining reference count. Below zero on a pooled entity means
		// a second dispose. At zero a pooled entity goes back to its pool.
		int disposals = super.dispose();
		if (disposals < 0 && _pool != null) throw new IllegalStateException("attempt to dispose an already disposed entity");
		if (disposals == 0) {
			// A forced dispose also frees backing storage before pooling.
			if (force) clear(_conserveMemory, true);
			if (_pool != null) {
				_pool.put(this);
				_memstats.onEntityDisposed(StoreLocationRequest.class, MemoryStats.EntityType.Message, true);
			}
		}
		return disposals;
	}

	@Override
	public int dispose() {
		return dispose(false);
	}

	@Override
	public void undispose(final UUID id) {
		super.undispose(id);
		// Pairs with onEntityDisposed so memory stats count a reused entity as allocated again.
		_memstats.onEntityAllocated(StoreLocationRequest.class, MemoryStats.EntityType.Message, true);
	}

	public static final int getLatitudeFieldId() { return 8; }

}
