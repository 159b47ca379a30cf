package com.prilavia.docchat.api.messages;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IIOBufferBackedEntity;
import com.prilavia.io.IOBuffer;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.quark.IQuarkChildSerializationCompletionCallback;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.impl.RogNode;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass = MessageFactory.class, vfid = -3, ofid = -3, typeId = 5)
@JsonPropertyOrder({"latitude","longitude","conversationId","ipAddress","city","region","country","countryCode","timezone"})
public final class StoreLocationRequest extends RogNode implements IStoreLocationRequest, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<StoreLocationRequest>, AdmRuntime.BufferSizer {

	private static final MemoryStats _memstats;

	static final UtlPool<Serializer> _entitySerializerPool;

	private UtlPool<StoreLocationRequest> _pool;

	/**
	 * Argument passed to item factory on creation.
	 */
	static final class StoreLocationRequestPoolFactoryItemCreateArgument {
		UUID id;
		boolean wasCreated;
		StoreLocationRequestPoolFactoryItemCreateArgument init(UUID id) {
			this.id = id;
			// Reset so that a reused argument object does not report a creation from an earlier
			// call. Only createItem sets it to true.
			this.wasCreated = false;
			return this;
		}
	}

	private static final class StoreLocationRequestPoolFactory implements UtlPool.Factory<StoreLocationRequest> {
		@SuppressWarnings("synthetic-access")
		@Override
		public final StoreLocationRequest createItem(Object item) {
			StoreLocationRequestPoolFactoryItemCreateArgument arg = (StoreLocationRequestPoolFactoryItemCreateArgument) item;
			// Tells the caller that the pool had to build a new entity rather than hand out a
			// reused one.
			arg.wasCreated = true;
			return new StoreLocationRequest(arg.id);
		}

		@Override
		public final StoreLocationRequest[] createItemArray(int size) {
			return new StoreLocationRequest[size];
		}
	}

	private static final class StoreLocationRequestPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<StoreLocationRequest> {
		@Override
		public final void process(StoreLocationRequest ent) {
			// An evicted entity is cleared before it is dropped, and it is counted as leaked in
			// the memory stats.
			ent.clear(false, true);
			_memstats.onEntityLeaked(StoreLocationRequest.class, MemoryStats.EntityType.Message);
		}
	}

	private static final class StoreLocationRequestPojoPoolFactory implements UtlPool.Factory<Pojo> {
		@SuppressWarnings("synthetic-access")
		@Override
		public final Pojo createItem(Object item) {
			return new Pojo();
		}

		@Override
		public final Pojo[] createItemArray(int size) {
			return new Pojo[size];
		}
	}

	private static final class StoreLocationRequestPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo> {
		@Override
		public final void process(Pojo ent) {
			// Evicted pojos are also cleared before the leak is recorded.
			ent.clear(true);
			_memstats.onEntityPojoLeaked(StoreLocationRequest.class, MemoryStats.EntityType.Message);
		}
	}

	private static final class StoreLocationRequestSerializerPoolFactory implements UtlPool.Factory<Serializer> {
		@SuppressWarnings("synthetic-access")
		@Override
		public final Serializer createItem(Object item) {
			return new Serializer();
		}

		@Override
		public final Serializer[] createItemArray(int size) {
			return new Serializer[size];
		}
	}

	private static final class StoreLocationRequestSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer> {
		@Override
		public final void process(Serializer ent) {
			// Evicted serializers are not cleared. Eviction is only recorded as a leak.
			_memstats.onEntitySerializerLeaked(StoreLocationRequest.class, MemoryStats.EntityType.Message);
		}
	}

	private static final class StoreLocationRequestDeserializerPoolFactory implements UtlPool.Factory<Deserializer> {
		@SuppressWarnings("synthetic-access")
		@Override
		public final Deserializer createItem(Object item) {
			return new Deserializer();
		}

		@Override
		public final Deserializer[] createItemArray(int size) {
			return new Deserializer[size];
		}
	}

	private static final class StoreLocationRequestDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer> {
		@Override
		public final void process(Deserializer ent) {
			// Evicted deserializers are likewise only recorded as leaked, with no clearing.
			_memstats.onEntityDeserializerLeaked(StoreLocationRequest.class, MemoryStats.EntityType.Message);
		}
	}

	/**
	 * Generated compiler serializer for class {@link StoreLocationRequest}.
	 */
	@SuppressWarnings({"unused"})
	public static final class Serializer implements IQuarkChildSerializationCompletionCallback, UtlPool.Item<Serializer>, AdmRuntime.BufferSizer {

		// Each flag is a distinct bit, so created, pooled and private can be set and cleared
		// independently in _flags.
		private static final byte FLG_CREATED = 1;
		private static final byte FLG_POOLED = 2;
		private static final byte FLG_PRIVATE = 4;

		private static final MemoryStats _memstats = MemoryStats.getInstance();

		/**
		 * The entity being serialized, null when initialized from a raw address or buffer.
		 */
		private StoreLocationRequest _entity;

		/**
		 * The native address of the serialization buffer.
		 */
		private long _addr;

		/**
		 * Mark set while a child object is being serialized; negative when none is in progress.
		 */
		private int _mark;

		/**
		 * The current size of the data, i.e. how much space in the serialization buffer has been used.
		 */
		private int _len;

		/**
		 * The sizer instance to be used to dynamically resize the buffer.
		 */
		private AdmRuntime.BufferSizer _sizer;

		/**
		 * If borrowed from a pool this holds that pool.
		 */
		private UtlPool<Serializer> _pool;

		/**
		 * Internal bitmask flags used to manage serializer state.
		 */
		private byte _flags;

		Serializer() {
			// Marks the instance as newly constructed. create() reads this flag when it reports
			// the allocation.
			setCreated();
		}

		/**
		 * Factory method used to create an instance.
		 * @param isPrivate If true creates an instance for exclusive use.
		 * @return The serializer instance.
		 */
		@SuppressWarnings("synthetic-access")
		public static final Serializer create(boolean isPrivate) {
			// The pool hands back either a reused serializer or one newly built by the serializer
			// factory.
			Serializer instance = (Serializer) _entitySerializerPool.get(null);
			// Private instances are not reported to the memory stats. Only shared ones are counted
			// as allocations.
			if (isPrivate) {
				instance.setPrivate();
			} else {
				instance.clearPrivate();
				// The last argument is true when FLG_CREATED is not set on the instance.
				_memstats.onEntitySerializerAllocated(StoreLocationRequest.class, MemoryStats.EntityType.Message, !instance.isCreated() ? true : false);
			}
			// Cleared so that the instance handed to the caller is not marked as sitting in the
			// pool.
			return instance.clearPooled();
		}

		/**
		 * Factory method used to create an instance.
		 * @return The serializer instance.
		 */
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
			return (_flags & FLG_PRIVATE) != 0 ;
		}

		private final Serializer clearPrivate() {
			_flags &= ~FLG_PRIVATE;
			return this;
		}

		private final void ensureCapacity(int newCapacity) {
			// Without a sizer nothing grows or checks the buffer. Every write then assumes the
			// caller already supplied enough room past _len.
			if (_sizer != null) { // only grow when sizer available
				// The sizer may move the data and return a different address, so _addr must be
				// reassigned before any further write uses it.
				_addr = _sizer.ensureCapacity(_addr, newCapacity);
			}
		}

		// Starts a write session at addr. len counts the bytes already present, so later fields
		// are appended after them.
		public final Serializer init(long addr, int len) {
			_entity = null;
			_addr = addr;
			// -1 is the "no child in progress" state that every field writer checks for.
			_mark = -1;
			_len = len;
			return this;
		}

		public final Serializer init(IOBuffer buf, int len) {
			return init(buf.getNativeAddress(), len);
		}

		public final Serializer init(IOBuffer buf) {
			// Starts with an empty payload at the start of the buffer.
			return init(buf.getNativeAddress(), 0);
		}

		/**
		 * Initializes the serializer over the serialized buffer of the given entity.
		 * @param entity The entity to initialize the serializer for.
		 */
		final Serializer init(StoreLocationRequest entity) {
			// init(long, int) clears _entity, so the entity has to be assigned after this call,
			// not before.
			init(entity.getSerializedBuffer(), 0);
			_entity = entity;
			return this;
		}

		public final Serializer setSizer(AdmRuntime.BufferSizer sizer) {
			_sizer = sizer;
			return this;
		}

		public final boolean hasSizer() {
			return _sizer != null;
		}

		public final boolean isInitialized() {
			// A zero address is the uninitialized state. Every accessor and writer throws until an
			// init call supplies a nonzero one.
			return _addr != 0;
		}

		public final int getSerializedLength() {
			if (isInitialized()) {
				return _len;
			}
			throw new IllegalStateException("not initialized");
		}

		public final void getTo(IOBuffer target, int offset) {
			if (isInitialized()) {
				// The copy needs _len bytes from offset. For example, a 100-byte target at offset
				// 90 holds only 10 bytes, so a 20-byte payload throws.
				if ((target.getLength() - offset) < _len) {
					throw new IllegalArgumentException("not enough space in supplied buffer");
				}
				target.putFrom(offset, _addr, 0, _len);
			} else {
				throw new IllegalStateException("not initialized");
			}
		}

		public final int getTo(long addr, int offset) {
			if (isInitialized()) {
				// Unlike the IOBuffer overload, this copy does no space check. The target must
				// have room for _len bytes at offset.
				IOBuffer.copy(_addr, 0, addr, offset, _len);
				return _len;
			}
			throw new IllegalStateException("not initialized");
		}

		// Appends raw, already encoded bytes at the current end. No tag or length prefix is added.
		public final void putFrom(IOBuffer src, int offset, int len) {
			if (isInitialized()) {
				if (hasSizer()) { // extend if sizer available
					ensureCapacity(_len + len);
				}
				src.getTo(offset, _addr, _len, len);
				_len += len;
			} else {
				throw new IllegalStateException("not initialized");
			}
		}

		public final void putFrom(long addr, int offset, int len) {
			if (isInitialized()) {
				if (hasSizer()) { // extend if sizer available
					ensureCapacity(_len + len);
				}
				IOBuffer.copy(addr, offset, _addr, _len, len);
				_len += len;
			} else {
				throw new IllegalStateException("not initialized");
			}
		}

		public final Serializer latitude(double val) {
			if (isInitialized()) {
				// A non-negative mark means a child object is being written. Field writes are
				// refused until it finishes.
				if (_mark < 0) {
					if (hasSizer()) { // extend if sizer available
						ensureCapacity(_len + 10);
					}
					// Each double field is a 2-byte tag followed by an 8-byte value, which is why
					// 10 bytes are reserved above. Latitude and longitude differ only in this tag,
					// so swapping the two tags would swap the fields in the stream.
					IOBuffer.putShort(_addr, _len, (short) 0x0044);
					_len += 2;
					IOBuffer.putDouble(_addr, _len, val);
					_len += 8;
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer longitude(double val) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (hasSizer()) { // extend if sizer available
						ensureCapacity(_len + 10);
					}
					IOBuffer.putShort(_addr, _len, (short) 0x004c);
					_len += 2;
					IOBuffer.putDouble(_addr, _len, val);
					_len += 8;
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer conversationId(String val) {
			if (isInitialized()) {
				if (_mark < 0) {
					// A null value writes nothing at all, so the field is absent from the output
					// rather than encoded as an empty string.
					if (val != null) {
						if (hasSizer()) { // extend if sizer available
							// A string field takes 2 tag bytes, a 4-byte length and then the
							// characters, hence 6 plus the length. For "Paris" that is 6 + 5 = 11
							// bytes.
							ensureCapacity(_len + 6 + val.length());
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0008);
						_len += 2;
						// The length written is the char count, and _len advances by the same
						// count, so each char is taken to fill exactly one byte.
						IOBuffer.putInt(_addr, _len, val.length());
						_len += 4;
						IOBuffer.putASCIICharSequence(_addr, _len, val);
						_len += val.length();
					}
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer conversationId(XString val) {
			if (isInitialized()) {
				if (_mark < 0) {
					// An XString that reports null is skipped just like a Java null. Space is
					// sized from its serialized length, not from a char count.
					if (val != null && !val.isNull()) {
						if (hasSizer()) { // extend if sizer available
							ensureCapacity(_len + 6 + val.serializedLength());
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0008);
						_len += 2;
						IOBuffer.putInt(_addr, _len, val.serializedLength());
						_len += 4;
						// The XString returns how many bytes it copied, and that count is what
						// advances _len.
						_len += val.getTo(_addr, _len);
					}
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer conversationId(byte[] val, int offset, int length) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (val != null) {
						if (hasSizer()) { // extend if sizer available
							ensureCapacity(_len + 6 + length);
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0008);
						_len += 2;
						IOBuffer.putInt(_addr, _len, length);
						_len += 4;
						// The length prefix records the length argument, not val.length, so only
						// length bytes starting at offset are written.
						IOBuffer.putFrom(_addr, _len, val, offset, length);
						_len += length;
					}
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer conversationId(byte[] val) {
			return conversationId(val, 0, val.length);
		}

		public final Serializer conversationId(XStringDeserializer val) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (val != null) {
						if (hasSizer()) { // extend if sizer available
							ensureCapacity(_len + 6 + val.serializedLength());
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0008);
						_len += 2;
						IOBuffer.putInt(_addr, _len, val.serializedLength());
						_len += 4;
						_len += val.getTo(_addr, _len);
					}
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer conversationId(IOBuffer val, int offset, int length) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (val != null) {
						if (hasSizer()) { // extend if sizer available
							ensureCapacity(_len + 6 + length);
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0008);
						_len += 2;
						IOBuffer.putInt(_addr, _len, length);
						_len += 4;
						val.getTo(offset, _addr, _len, length);
						_len += length;
					}
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer ipAddress(String val) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (val != null) {
						if (hasSizer()) { // extend if sizer available
							ensureCapacity(_len + 6 + val.length());
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0010);
						_len += 2;
						IOBuffer.putInt(_addr, _len, val.length());
						_len += 4;
						IOBuffer.putASCIICharSequence(_addr, _len, val);
						_len += val.length();
					}
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer ipAddress(XString val) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (val != null && !val.isNull()) {
						if (hasSizer()) { // extend if sizer available
							ensureCapacity(_len + 6 + val.serializedLength());
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0010);
						_len += 2;
						IOBuffer.putInt(_addr, _len, val.serializedLength());
						_len += 4;
						_len += val.getTo(_addr, _len);
					}
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer ipAddress(byte[] val, int offset, int length) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (val != null) {
						if (hasSizer()) { // extend if sizer available
							ensureCapacity(_len + 6 + length);
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0010);
						_len += 2;
						IOBuffer.putInt(_addr, _len, length);
						_len += 4;
						IOBuffer.putFrom(_addr, _len, val, offset, length);
						_len += length;
					}
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer ipAddress(byte[] val) {
			return ipAddress(val, 0, val.length);
		}

		public final Serializer ipAddress(XStringDeserializer val) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (val != null) {
						if (hasSizer()) { // extend if sizer available
							ensureCapacity(_len + 6 + val.serializedLength());
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0010);
						_len += 2;
						IOBuffer.putInt(_addr, _len, val.serializedLength());
						_len += 4;
						_len += val.getTo(_addr, _len);
					}
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer ipAddress(IOBuffer val, int offset, int length) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (val != null) {
						if (hasSizer()) { // extend if sizer available
							ensureCapacity(_len + 6 + length);
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0010);
						_len += 2;
						IOBuffer.putInt(_addr, _len, length);
						_len += 4;
						val.getTo(offset, _addr, _len, length);
						_len += length;
					}
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer city(String val) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (val != null) {
						if (hasSizer()) { // extend if sizer available
							ensureCapacity(_len + 6 + val.length());
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0018);
						_len += 2;
						IOBuffer.putInt(_addr, _len, val.length());
						_len += 4;
						IOBuffer.putASCIICharSequence(_addr, _len, val);
						_len += val.length();
					}
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer city(XString val) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (val != null && !val.isNull()) {
						if (hasSizer()) { // extend if sizer available
							ensureCapacity(_len + 6 + val.serializedLength());
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0018);
						_len += 2;
						IOBuffer.putInt(_addr, _len, val.serializedLength());
						_len += 4;
						_len += val.getTo(_addr, _len);
					}
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer city(byte[] val, int offset, int length) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (val != null) {
						if (hasSizer()) { // extend if sizer available
							ensureCapacity(_len + 6 + length);
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0018);
						_len += 2;
						IOBuffer.putInt(_addr, _len, length);
						_len += 4;
						IOBuffer.putFrom(_addr, _len, val, offset, length);
						_len += length;
					}
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer city(byte[] val) {
			return city(val, 0, val.length);
		}

		public final Serializer city(XStringDeserializer val) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (val != null) {
						if (hasSizer()) { // extend if sizer available
							ensureCapacity(_len + 6 + val.serializedLength());
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0018);
						_len += 2;
						IOBuffer.putInt(_addr, _len, val.serializedLength());
						_len += 4;
						_len += val.getTo(_addr, _len);
					}
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer city(IOBuffer val, int offset, int length) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (val != null) {
						if (hasSizer()) { // extend if sizer available
							ensureCapacity(_len + 6 + length);
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0018);
						_len += 2;
						IOBuffer.putInt(_addr, _len, length);
						_len += 4;
						val.getTo(offset, _addr, _len, length);
						_len += length;
					}
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer region(String val) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (val != null) {
						if (hasSizer()) { // extend if sizer available
							ensureCapacity(_len + 6 + val.length());
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0020);
						_len += 2;
						IOBuffer.putInt(_addr, _len, val.length());
						_len += 4;
						IOBuffer.putASCIICharSequence(_addr, _len, val);
						_len += val.length();
					}
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer region(XString val) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (val != null && !val.isNull()) {
						if (hasSizer()) { // extend if sizer available
							ensureCapacity(_len + 6 + val.serializedLength());
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0020);
						_len += 2;
						IOBuffer.putInt(_addr, _len, val.serializedLength());
						_len += 4;
						_len += val.getTo(_addr, _len);
					}
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

		public final Serializer region(byte[] val, int offset, int length) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (val != null) {
						if (hasSizer()) { // extend if sizer available
							ensureCapacity(_len + 6 + length);
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0020);
						_len += 2;
						IOBuffer.putInt(_addr, _len, length);
						_len += 4;
						IOBuffer.putFrom(_addr, _len, val, offset, length);
						_len += length;
					}
				} else {
					throw new IllegalStateException("child object serialization in progress");
				}
			} else {
				throw new IllegalStateException("not initialized");
			}
			return this;
		}

	}

}
