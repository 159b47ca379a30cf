/*
 * Holds one geolocation request message in two forms that stand in for each other: a compact
 * tagged binary buffer and a Pojo of typed fields, converted between on demand. Reads and writes
 * through the public accessors go through pojo(), which lazily decodes the buffer into a pooled
 * Pojo. sync() re-encodes a dirty Pojo through the Serializer back into the buffer before any
 * bytes leave the entity. The Deserializer walks the buffer record by record and hands each value
 * to a callback; the Pojo, the per-field reflectors and the single-field probe classes are all
 * built on that walk. Entities, Pojos, Serializers and Deserializers come from four static pools,
 * and the configured storage policy decides which of the two forms is kept after each load.
 */
package com.prilavia.docchat.api.messages;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.config.Config;
import com.prilavia.io.IIOBufferBackedEntity;
import com.prilavia.io.IOBuffer;
import com.prilavia.io.IOElasticBuffer;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.ods.IStoreObject;
import com.prilavia.pkt.PktFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.quark.IQuarkChildSerializationCompletionCallback;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.impl.RogGraphVisitor;
import com.prilavia.rog.impl.RogNode;
import com.prilavia.rog.impl.RogNonTransactionalField;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;
import com.prilavia.util.UtlReflection;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Request to store geolocation data for a conversation
 */
@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass = MessageFactory.class, vfid = -3, ofid = -3, typeId = 5)
@JsonPropertyOrder({"latitude","longitude","conversationId","ipAddress","city","region","country","countryCode","timezone"})
public final class StoreLocationRequest extends RogNode implements IStoreLocationRequest, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<StoreLocationRequest>, AdmRuntime.BufferSizer {

	// Shared memory-accounting sink, assigned in the big static block further down. The evict
	// receivers, the entity constructor, buffer resizes and the dispose paths report allocations,
	// disposals and leaks through it.
	private static final MemoryStats _memstats;

	// Pool that Serializer.create draws from. It is declared here but built in the static block
	// together with the entity, Pojo and Deserializer pools, each with its own factory and evict
	// receiver.
	static final UtlPool<Serializer> _entitySerializerPool;

    // Pool for instances of the outer message, separate from the Pojo pool.
    // The pool this instance belongs to, if any.
    /**************************************************
     * Per-Instance Non-Field Data Declaration
     **************************************************/
	// Null when the entity is not pooled. dispose then never returns it anywhere.
        // Set through setPool. It stays null unless a pool assigns itself.
	private UtlPool<StoreLocationRequest> _pool;

	/**
	 * Argument passed to item factory on creation.
	 */
	static final class StoreLocationRequestPoolFactoryItemCreateArgument {
		/**
		 * Identity handed to a newly built entity. The pool passes this argument object to
		 * createItem, which reads the id from here because the factory method takes a single
		 * Object.
		 */
		UUID id;
		/**
		 * Set to true only inside createItem, so a caller that reuses one argument object can tell
		 * afterwards whether the pool built a fresh entity or handed back a recycled one.
		 */
		boolean wasCreated;
		/**
		 * Resets wasCreated on every reuse of the argument; without it a creation from an earlier
		 * lookup would still read as true for the next one.
		 */
		StoreLocationRequestPoolFactoryItemCreateArgument init(UUID id) {
			this.id = id;
			this.wasCreated = false;
			return this;
		}
	}

	private static final class StoreLocationRequestPoolFactory implements UtlPool.Factory<StoreLocationRequest> {
		@SuppressWarnings("synthetic-access")
		@Override
		public final StoreLocationRequest createItem(Object item) {
			// The lookup argument arrives untyped and must be a
			// StoreLocationRequestPoolFactoryItemCreateArgument, otherwise the cast throws
			// ClassCastException before anything is built.
			StoreLocationRequestPoolFactoryItemCreateArgument arg = (StoreLocationRequestPoolFactoryItemCreateArgument) item;
			arg.wasCreated = true;
			// The new entity takes its UUID from the argument; the constructor also registers it
			// as its own message reflector and counts the allocation.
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
			// An evicted entity is cleared without disposing its members (first argument false)
			// but with string storage freed (second argument true), so its Pojo is reset and its
			// buffer's valid length drops to zero before the leak is counted.
			ent.clear(false, true);
			_memstats.onEntityLeaked(StoreLocationRequest.class, MemoryStats.EntityType.Message);
		}
	}

	private static final class StoreLocationRequestPojoPoolFactory implements UtlPool.Factory<Pojo> {
		@SuppressWarnings("synthetic-access")
		@Override
		public final Pojo createItem(Object item) {
			// Pojos carry no identity, so the create argument is ignored and a blank Pojo with its
			// created flag set is returned.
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
			// Eviction frees each string field's backing storage through clear(true) before the
			// Pojo is recorded as leaked.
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
			// Nothing in the serializer is reset on eviction; the only effect is the leak count.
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
			// Same as for serializers: the evicted deserializer is left as it is and only counted
			// as leaked.
			_memstats.onEntityDeserializerLeaked(StoreLocationRequest.class, MemoryStats.EntityType.Message);
		}
	}

	/**
	 * Generated compiler serializer for class {@link StoreLocationRequest}.
	 */
    // Appends fields in wire form at native address _addr, advancing _len past each one. Fields
    // may be written in any order. A setter given null writes nothing, so the field is simply
    // absent from the buffer.
	@SuppressWarnings({"unused"})
	public static final class Serializer implements IQuarkChildSerializationCompletionCallback, UtlPool.Item<Serializer>, AdmRuntime.BufferSizer {

		// Bits kept in _flags. CREATED marks an instance that was constructed and not yet
		// disposed, POOLED marks one sitting in its pool, and PRIVATE keeps an instance out of the
		// allocation and disposal statistics.
		private static final byte FLG_CREATED = 1;
		private static final byte FLG_POOLED = 2;
		private static final byte FLG_PRIVATE = 4;

		// Used by create and dispose to report allocations and disposals of serializers; private
		// instances are not reported.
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
			// A just-constructed serializer carries the created flag. create() reads that flag to
			// report the instance as new rather than recycled.
			setCreated();
		}

		/**
		 * Factory method used to create an instance.
		 * @param isPrivate If true creates an instance for exclusive use.
		 * @return The serializer instance.
		 */
		@SuppressWarnings("synthetic-access")
		public static final Serializer create(boolean isPrivate) {
			// The pool either returns a free instance or builds one through
			// StoreLocationRequestSerializerPoolFactory, which ignores the null argument.
			Serializer instance = (Serializer) _entitySerializerPool.get(null);
			if (isPrivate) {
				// Private instances skip allocation accounting here and disposal accounting in
				// dispose, so the two counts stay paired.
				instance.setPrivate();
			} else {
				instance.clearPrivate();
				// The last argument is true for a recycled instance, because dispose cleared
				// FLG_CREATED. A freshly built instance still has the flag and reports false.
				_memstats.onEntitySerializerAllocated(StoreLocationRequest.class, MemoryStats.EntityType.Message, !instance.isCreated() ? true : false);
			}
			// Clearing POOLED marks the instance as checked out before it is returned to the
			// caller.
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

		// Lets the sizer grow the native block and adopts the address it returns. After a resize
		// the old _addr may no longer point at the data, so every later put must use the refreshed
		// value.
		private final void ensureCapacity(int newCapacity) {
			if (_sizer != null) { // only grow when sizer available
				_addr = _sizer.ensureCapacity(_addr, newCapacity);
			}
		}

		public final Serializer init(long addr, int len) {
			// Initializing from a raw address detaches any entity, so done() returns the length
			// without recording it anywhere.
			_entity = null;
			_addr = addr;
			// A negative mark means no child object is open. Every field writer throws while _mark
			// is zero or more.
			_mark = -1;
			// len is the count of bytes already present, and new fields are appended after them.
			// Passing 0 overwrites the block from its start.
			_len = len;
			return this;
		}

		public final Serializer init(IOBuffer buf, int len) {
			return init(buf.getNativeAddress(), len);
		}

		// Starts writing at the buffer's first byte, overwriting whatever it held.
		public final Serializer init(IOBuffer buf) {
			return init(buf.getNativeAddress(), 0);
		}

		/**
		 * Initializes the serializer over the serialized buffer of the given entity.
		 * @param entity The entity to initialize the serializer for.
		 */
		final Serializer init(StoreLocationRequest entity) {
			// Writes from offset 0 of the entity's buffer, so anything already encoded there is
			// overwritten rather than extended. The entity must already have a buffer;
			// serializer(int, boolean) ensures this by sizing it before calling here.
			init(entity.getSerializedBuffer(), 0);
			// Keeping the entity lets done() store the final byte count on it as the valid buffer
			// length.
			_entity = entity;
			return this;
		}

		public final Serializer setSizer(AdmRuntime.BufferSizer sizer) {
			// A null sizer means the target block must already be large enough; the writers then
			// skip every capacity check.
			_sizer = sizer;
			return this;
		}

		public final boolean hasSizer() {
			return _sizer != null;
		}

		public final boolean isInitialized() {
			// A zero address is the not-yet-initialized sentinel; every writer and copy method
			// tests it before touching memory.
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
				// The space check uses the target's length, not its capacity, counted from the
				// given offset. Example: length 100 and offset 70 leave 30 bytes, so a 40-byte
				// body is rejected.
				if ((target.getLength() - offset) < _len) {
					throw new IllegalArgumentException("not enough space in supplied buffer");
				}
				// Copies the _len bytes written so far, starting at the serializer's base address.
				target.putFrom(offset, _addr, 0, _len);
			} else {
				throw new IllegalStateException("not initialized");
			}
		}

		public final int getTo(long addr, int offset) {
			if (isInitialized()) {
				// The caller must provide room for _len bytes at addr plus offset. The count
				// copied is returned so the caller can advance its own position.
				IOBuffer.copy(_addr, 0, addr, offset, _len);
				return _len;
			}
			throw new IllegalStateException("not initialized");
		}

		// Appends len raw bytes after the current end, growing first when a sizer is attached.
		// Without a sizer the caller must have reserved the space.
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

		// Writes a 10-byte record: a 2-byte tag, then the 8-byte double. The tag 0x0044 reads back
		// in Deserializer.run as field 0x44 >>> 3 = 8 with type bits 0x44 & 7 = 4, the 8-byte
		// kind, which matches getLatitudeFieldId.
		public final Serializer latitude(double val) {
			if (isInitialized()) {
				// Top-level fields may only be appended while no child object is open; otherwise
				// the length that childSerializeComplete writes at _mark would not describe the
				// child alone.
				if (_mark < 0) {
					if (hasSizer()) { // extend if sizer available
						// The 10 covers the 2-byte tag plus the 8-byte double.
						ensureCapacity(_len + 10);
					}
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

		// Same 10-byte layout as latitude. Tag 0x004c is 76, which gives field 76 >>> 3 = 9 and
		// type 76 & 7 = 4, so the reader takes 8 value bytes.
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

		// Writes the tag, a 4-byte length and the characters, 6 + n bytes in all. For "abc" that
		// is 2 + 4 + 3 = 9 bytes. Tag 0x0008 reads back as field 1 with type 0, the
		// length-prefixed kind.
		public final Serializer conversationId(String val) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (val != null) {
						if (hasSizer()) { // extend if sizer available
							// Reserves one byte per char, matching putASCIICharSequence, which
							// stores each char as a single byte.
							ensureCapacity(_len + 6 + val.length());
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0008);
						_len += 2;
						// The prefix counts chars, which is also the body's byte count because
						// each char takes one byte.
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

		// An XString that reports isNull is skipped just like a null reference. The prefix comes
		// from serializedLength, and _len advances by the count that getTo reports having copied.
		public final Serializer conversationId(XString val) {
			if (isInitialized()) {
				if (_mark < 0) {
					if (val != null && !val.isNull()) {
						if (hasSizer()) { // extend if sizer available
							ensureCapacity(_len + 6 + val.serializedLength());
						}
						IOBuffer.putShort(_addr, _len, (short) 0x0008);
						_len += 2;
						IOBuffer.putInt(_addr, _len, val.serializedLength());
						_len += 4;
						// _len advances by the count getTo returns rather than by the prefix, so
						// the two must agree for the reader to stay aligned on the next tag.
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

		// Copies length bytes of val, starting at offset, as the body, with length as the prefix.
		// The bytes go in unchanged.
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
			// Whole-array shortcut. A null array throws NullPointerException at val.length before
			// the null check of the three-argument form is reached.
			return conversationId(val, 0, val.length);
		}

		// Copies an already encoded string straight from another buffer, for example the view
		// handed to a Deserializer.Callback, without going through a Java String.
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

		// val.getTo copies length bytes from val at offset into this serializer's memory just
		// behind the prefix.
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

		// Tag 0x0010 is 16, which gives field 16 >>> 3 = 2 with type 0, matching
		// getIpAddressFieldId. The layout is the same as for conversationId: tag, 4-byte length,
		// bytes.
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

		// Same isNull skip as the other XString writers. The written size is whatever
		// serializedLength reports, plus 6 header bytes.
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

		// Raw-bytes form for ipAddress. An address written as 11 bytes costs 2 + 4 + 11 = 17 bytes
		// in the buffer.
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
			// A null array fails at val.length here, unlike the three-argument form, which quietly
			// skips a null array.
			return ipAddress(val, 0, val.length);
		}

		// Lets a value read from another buffer be re-emitted as ipAddress without decoding it.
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

		// Copies from an IOBuffer window; offset and length refer to the source buffer, and the
		// destination is always the current end.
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

		// Tag 0x0018 = 24 gives field 3 and type 0. A six-letter city costs 2 + 4 + 6 = 12 bytes.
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

		// Reserves 6 plus serializedLength before writing, when a sizer is attached.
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

		// Raw-bytes city. The reservation uses the given length, not the array size, so only the
		// slice is counted.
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
			// Whole-array city; the slice runs from 0 to val.length.
			return city(val, 0, val.length);
		}

		// Streams a city already encoded elsewhere; serializedLength fixes both the reservation
		// and the prefix.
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

		// Reads length bytes of the source IOBuffer from offset into the city body.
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

		// Tag 0x0020 = 32 gives field 4 and type 0, matching getRegionFieldId.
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

		// Skips an absent or null-marked XString, leaving region out of the buffer.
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

		// Raw-bytes region, prefixed with the caller's length.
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

        /**
         * Sets the region field
         *
         * @param val
         *            value to write
         */
        public final Serializer region(final byte[] val) {
            return region(val, 0, val.length);
        }

        /**
         * Sets the region field
         *
         * @param input
         *            byte deserializer to read from
         */
        public final Serializer region(final XStringDeserializer input) {
            // From here the writers test the same three preconditions with early returns instead
            // of nested branches: initialized, no open child, non-null input. The order of the
            // checks and the exceptions raised match the nested versions above.
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (input == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + input.serializedLength());
            }
            // 32 is the same tag as 0x0020 in the other region writers, written in decimal.
            IOBuffer.putShort(_addr, _len, (short) 32);
            _len += 2;
            IOBuffer.putInt(_addr, _len, input.serializedLength());
            _len += 4;
            _len += input.getTo(_addr, _len);
            return this;
        }

        /**
         * Sets the region field
         *
         * @param input
         *            buffer to read from
         */
        public final Serializer region(final IOBuffer input, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (input == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + len);
            }
            // Same region tag; the body then comes from the IOBuffer slice.
            IOBuffer.putShort(_addr, _len, (short) 32);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            input.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * Sets the country field
         *
         * @param val
         *            value to write
         */
        public final Serializer country(final String val) {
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
            // Tag 40 gives field 40 >>> 3 = 5 and type 40 & 7 = 0, matching getCountryFieldId. A
            // two-letter country costs 8 bytes.
            IOBuffer.putShort(_addr, _len, (short) 40);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();
            return this;
        }

        /**
         * Sets the country field
         *
         * @param val
         *            value to write
         */
        public final Serializer country(final XString val) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            // A country given as a null-marked XString is left out, as with null.
            if (val == null || val.isNull()) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + val.serializedLength());
            }
            IOBuffer.putShort(_addr, _len, (short) 40);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Sets the country field
         *
         * @param val
         *            value to write
         * @param valOffset
         *            position in the supplied array to start reading from
         * @param valLength
         *            number of bytes to read from the supplied array
         */
        public final Serializer country(final byte[] val, int valOffset, int valLength) {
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
                ensureCapacity(_len + 6 + valLength);
            }
            IOBuffer.putShort(_addr, _len, (short) 40);
            _len += 2;
            IOBuffer.putInt(_addr, _len, valLength);
            _len += 4;
            // valOffset and valLength pick the slice of the array to copy; the prefix records
            // valLength.
            IOBuffer.putFrom(_addr, _len, val, valOffset, valLength);
            _len += valLength;
            return this;
        }

        /**
         * Sets the country field
         *
         * @param val
         *            value to write
         */
        public final Serializer country(final byte[] val) {
            return country(val, 0, val.length);
        }

        /**
         * Sets the country field
         *
         * @param input
         *            byte deserializer to read from
         */
        public final Serializer country(final XStringDeserializer input) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (input == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + input.serializedLength());
            }
            // Country copied from another encoded buffer; the reservation, the prefix and the
            // advance all come from the view.
            IOBuffer.putShort(_addr, _len, (short) 40);
            _len += 2;
            IOBuffer.putInt(_addr, _len, input.serializedLength());
            _len += 4;
            _len += input.getTo(_addr, _len);
            return this;
        }

        /**
         * Sets the country field
         *
         * @param input
         *            buffer to read from
         */
        public final Serializer country(final IOBuffer input, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (input == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + len);
            }
            IOBuffer.putShort(_addr, _len, (short) 40);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            input.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * Sets the countryCode field
         *
         * @param val
         *            value to write
         */
        public final Serializer countryCode(final String val) {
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
            // Tag 48 gives field 48 >>> 3 = 6 and type 0, matching getCountryCodeFieldId.
            IOBuffer.putShort(_addr, _len, (short) 48);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();
            return this;
        }

        /**
         * Sets the countryCode field
         *
         * @param val
         *            value to write
         */
        public final Serializer countryCode(final XString val) {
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
            // Country code from an XString; serializedLength sizes both the reservation and the
            // prefix.
            IOBuffer.putShort(_addr, _len, (short) 48);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Sets the countryCode field
         *
         * @param val
         *            value to write
         * @param valOffset
         *            position in the supplied array to start reading from
         * @param valLength
         *            number of bytes to read from the supplied array
         */
        public final Serializer countryCode(final byte[] val, int valOffset, int valLength) {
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
                ensureCapacity(_len + 6 + valLength);
            }
            // Raw-bytes country code, same tag 48.
            IOBuffer.putShort(_addr, _len, (short) 48);
            _len += 2;
            IOBuffer.putInt(_addr, _len, valLength);
            _len += 4;
            IOBuffer.putFrom(_addr, _len, val, valOffset, valLength);
            _len += valLength;
            return this;
        }

        /**
         * Sets the countryCode field
         *
         * @param val
         *            value to write
         */
        public final Serializer countryCode(final byte[] val) {
            return countryCode(val, 0, val.length);
        }

        /**
         * Sets the countryCode field
         *
         * @param input
         *            byte deserializer to read from
         */
        public final Serializer countryCode(final XStringDeserializer input) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (input == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + input.serializedLength());
            }
            // Country code copied from an encoded view.
            IOBuffer.putShort(_addr, _len, (short) 48);
            _len += 2;
            IOBuffer.putInt(_addr, _len, input.serializedLength());
            _len += 4;
            _len += input.getTo(_addr, _len);
            return this;
        }

        /**
         * Sets the countryCode field
         *
         * @param input
         *            buffer to read from
         */
        public final Serializer countryCode(final IOBuffer input, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (input == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + len);
            }
            // Country code from an IOBuffer slice.
            IOBuffer.putShort(_addr, _len, (short) 48);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            input.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * Sets the timezone field
         *
         * @param val
         *            value to write
         */
        public final Serializer timezone(final String val) {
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
            // Tag 56 gives field 56 >>> 3 = 7 and type 0, matching getTimezoneFieldId.
            IOBuffer.putShort(_addr, _len, (short) 56);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.length());
            _len += 4;
            IOBuffer.putASCIICharSequence(_addr, _len, val);
            _len += val.length();
            return this;
        }

        /**
         * Sets the timezone field
         *
         * @param val
         *            value to write
         */
        public final Serializer timezone(final XString val) {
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
            // Timezone from an XString; a null-marked one is skipped above.
            IOBuffer.putShort(_addr, _len, (short) 56);
            _len += 2;
            IOBuffer.putInt(_addr, _len, val.serializedLength());
            _len += 4;
            _len += val.getTo(_addr, _len);
            return this;
        }

        /**
         * Sets the timezone field
         *
         * @param val
         *            value to write
         * @param valOffset
         *            position in the supplied array to start reading from
         * @param valLength
         *            number of bytes to read from the supplied array
         */
        public final Serializer timezone(final byte[] val, int valOffset, int valLength) {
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
                ensureCapacity(_len + 6 + valLength);
            }
            // Raw-bytes timezone, same tag 56.
            IOBuffer.putShort(_addr, _len, (short) 56);
            _len += 2;
            IOBuffer.putInt(_addr, _len, valLength);
            _len += 4;
            IOBuffer.putFrom(_addr, _len, val, valOffset, valLength);
            _len += valLength;
            return this;
        }

        /**
         * Sets the timezone field
         *
         * @param val
         *            value to write
         */
        public final Serializer timezone(final byte[] val) {
            return timezone(val, 0, val.length);
        }

        /**
         * Sets the timezone field
         *
         * @param input
         *            byte deserializer to read from
         */
        public final Serializer timezone(final XStringDeserializer input) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (input == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + input.serializedLength());
            }
            // Timezone copied from an encoded view.
            IOBuffer.putShort(_addr, _len, (short) 56);
            _len += 2;
            IOBuffer.putInt(_addr, _len, input.serializedLength());
            _len += 4;
            _len += input.getTo(_addr, _len);
            return this;
        }

        /**
         * Sets the timezone field
         *
         * @param input
         *            buffer to read from
         */
        public final Serializer timezone(final IOBuffer input, int offset, int len) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (_mark >= 0) {
                throw new IllegalStateException("child object serialization in progress");
            }
            if (input == null) {
                return this;
            }
            if (hasSizer()) {
                ensureCapacity(_len + 6 + len);
            }
            // Timezone from an IOBuffer slice; this is the last field writer.
            IOBuffer.putShort(_addr, _len, (short) 56);
            _len += 2;
            IOBuffer.putInt(_addr, _len, len);
            _len += 4;
            input.getTo(offset, _addr, _len, len);
            _len += len;
            return this;
        }

        /**
         * @return number of bytes written
         */
        public final int done() {
            // The final length goes into the entity only when init(entity) was used; raw-address
            // serializers just return it.
            if (_entity != null) {
                _entity.setSerializedBufferLength(_len);
            }
            // Closing resets the child mark, so a reused serializer starts with no open child.
            _mark = -1;
            return _len;
        }

        // Pool hook that returns the instance unchanged; the real setup happens in the init
        // overloads that take an address or an entity.
        @Override
        public final Serializer init() {
            return this;
        }

        @Override
        public final Serializer setPool(UtlPool<Serializer> pool) {
            _pool = pool;
            return this;
        }

        public final UtlPool<Serializer> getPool() {
            return _pool;
        }

        // Clearing CREATED first makes the next create() report this instance as recycled. Without
        // a pool the instance is simply dropped.
        final void dispose() {
            this.clearCreated();
            if (_pool != null) {
                this.setPooled();
                _pool.put(this);
                if (!this.isPrivate()) {
                    _memstats.onEntitySerializerDisposed(StoreLocationRequest.class, MemoryStats.EntityType.Message, true);
                }
            }
        }

        // Finishes an open child. len is the new absolute end, so len - _len is the child's size,
        // stored in the int slot at _mark. Example: with _len 20 and the child ending at 50, the
        // slot gets 30 and _len becomes 50.
        public final void childSerializeComplete(final int len) {
            if (_mark < 0) {
                throw new IllegalStateException("child object serialization in not in progress");
            }
            IOBuffer.putInt(_addr, _mark, len - _len);
            _len = len;
            _mark = -1;
        }

        /**
         * @see AdmRuntime.BufferSizer#ensureCapacity(long, int)
         */
        public final long ensureCapacity(final long addr, final int capacity) {
            // Pass-through used when this serializer itself is handed out as a sizer. It refreshes
            // _addr because the delegate may move the block.
            return (_addr = _sizer.ensureCapacity(addr, capacity));
        }

	}

    // Reads a buffer written by Serializer in place, without copying it. run walks the tagged
    // records, reports each known field to a Callback, and skips unknown tags by the size their
    // type bits give.
    public static final class Deserializer implements UtlPool.Item<Deserializer> {

        /**
         * One method per field, called in buffer order. String values arrive as a shared
         * XStringDeserializer over the source bytes, which run re-points at the next string field.
         */
        public static interface Callback {

            /**
             * Handles the latitude field
             */
            void handleLatitude(double val);

            /**
             * Handles the longitude field
             */
            void handleLongitude(double val);

            /**
             * Handles the conversationId field
             */
            void handleConversationId(XStringDeserializer input);

            /**
             * Handles the ipAddress field
             */
            void handleIpAddress(XStringDeserializer input);

            /**
             * Handles the city field
             */
            void handleCity(XStringDeserializer input);

            /**
             * Handles the region field
             */
            void handleRegion(XStringDeserializer input);

            /**
             * Handles the country field
             */
            void handleCountry(XStringDeserializer input);

            /**
             * Handles the countryCode field
             */
            void handleCountryCode(XStringDeserializer input);

            /**
             * Handles the timezone field
             */
            void handleTimezone(XStringDeserializer input);
        }

        /**
         * No-op base class, so a callback overrides only the fields it wants; the single-field
         * probe classes below extend it.
         */
        public static abstract class AbstractCallbackImpl implements Callback {

            /**
             * Handles the latitude field
             */
            @Override
            public void handleLatitude(double val) {

            }

            /**
             * Handles the longitude field
             */
            @Override
            public void handleLongitude(double val) {

            }

            /**
             * Handles the conversationId field
             */
            @Override
            public void handleConversationId(XStringDeserializer input) {

            }

            /**
             * Handles the ipAddress field
             */
            @Override
            public void handleIpAddress(XStringDeserializer input) {

            }

            /**
             * Handles the city field
             */
            @Override
            public void handleCity(XStringDeserializer input) {

            }

            /**
             * Handles the region field
             */
            @Override
            public void handleRegion(XStringDeserializer input) {

            }

            /**
             * Handles the country field
             */
            @Override
            public void handleCountry(XStringDeserializer input) {

            }

            /**
             * Handles the countryCode field
             */
            @Override
            public void handleCountryCode(XStringDeserializer input) {

            }

            /**
             * Handles the timezone field
             */
            @Override
            public void handleTimezone(XStringDeserializer input) {

            }
        }

        /**
         * One reusable string view per Deserializer, re-initialized for every string record run
         * meets; callbacks that keep a value must copy it out.
         */
        private final XStringDeserializer _stringDeserializer = XStringDeserializer.create();
        private static final byte FLG_CREATED = 1;
        private static final byte FLG_POOLED = 2;
        private static final byte FLG_PRIVATE = 4;
        private static final MemoryStats _memstats = MemoryStats.getInstance();

        /**
         * Pooled like Serializer. The null argument is ignored by the Deserializer pool factory,
         * and private instances skip the statistics.
         */
        public static final Deserializer create(boolean pvt) {
            final Deserializer deserializer = StoreLocationRequest._entityDeserializerPool.get(null);
            if (pvt) {
                deserializer.setPrivate();
            } else {
                deserializer.clearPrivate();
                // The last flag is true for a recycled instance whose CREATED bit was cleared by
                // dispose.
                _memstats.onEntityDeserializerAllocated(StoreLocationRequest.class, MemoryStats.EntityType.Message, !deserializer.isCreated());
            }
            return deserializer.clearPooled();
        }

        public static final Deserializer create() {
            return create(false);
        }

        private long _addr;
        /**
         * _offset and _len bound the readable window; run stops at _offset + _len.
         */
        private int _offset;
        private int _len;
        /**
         * Set by stop() from inside a callback so that run ends after the current record.
         */
        private boolean _stopped;
        private UtlPool<Deserializer> _pool;
        private byte _flags;

        Deserializer() {
            this.setCreated();
        }

        private final Deserializer setCreated() {
            _flags |= FLG_CREATED;
            return this;
        }

        private final boolean isCreated() {
            return ((_flags & FLG_CREATED) != 0);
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
            return ((_flags & FLG_POOLED) != 0);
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
            return ((_flags & FLG_PRIVATE) != 0);
        }

        private final Deserializer clearPrivate() {
            _flags &= ~FLG_PRIVATE;
            return this;
        }

        /**
         * Initializes this byte buffer with the supplied parameters
         *
         * @param addr
         *            native address of the source memory
         * @param offset
         *            offset within the source memory
         * @param len
         *            number of bytes to wrap
         * @return reference to this buffer
         */
        public final Deserializer init(long addr, int offset, int len) {
            _addr = addr;
            _offset = offset;
            // len is in bytes. A length of 0 makes run return at once without reading a tag.
            _len = len;
            return this;
        }

        /**
         * Initializes this byte buffer with the supplied parameters
         *
         * @param src
         *            source buffer to associate this one with
         * @param offset
         *            offset within the source buffer
         * @param len
         *            number of bytes to wrap
         * @return reference to this buffer
         */
        public final Deserializer init(IOBuffer src, int offset, int len) {
            return this.init(src.getNativeAddress(), offset, len);
        }

        public final boolean isInitialized() {
            return (_addr != 0);
        }

        /**
         * @return number of bytes that can be read from this byte buffer
         */
        public final int getSerializedLength() {
            // Reports the window size, which is the encoded message length.
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            return _len;
        }

        /**
         * Copies contents of this byte buffer the supplied target
         *
         * @param toBuf
         *            target buffer to copy into
         * @param toOffset
         *            offset within the target buffer
         */
        public final void getTo(IOBuffer toBuf, int toOffset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            if (toBuf.getLength() - toOffset < _len) {
                throw new IllegalArgumentException("not enough space in supplied buffer");
            }
            // Copies the raw window, starting at _offset in the source, not decoded values.
            toBuf.putFrom(toOffset, _addr, _offset, _len);
        }

        /**
         * Copies contents of this byte buffer the supplied target
         *
         * @param toAddr
         *            native address of the target memory
         * @param toOffset
         *            offset within the target memory
         * @return number of bytes copied
         */
        public final int getTo(long toAddr, int toOffset) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // Same raw copy to a native address; the count is returned for the caller's position.
            IOBuffer.copy(_addr, _offset, toAddr, toOffset, _len);
            return _len;
        }

        /**
         * Deserializes this byte buffer
         *
         * @param cb
         *            callback handler to use
         */
        public final void run(final Callback cb) {
            if (!isInitialized()) {
                throw new IllegalStateException("not initialized");
            }
            // Copies the fields into locals before looping. pos starts at the window's offset and
            // lim is one past its end.
            final long addr = _addr;
            final int lim = _offset + _len;
            int pos = _offset;
            // Cleared here, so a pooled deserializer stopped during an earlier run walks normally
            // this time.
            _stopped = false;
            // _stopped is checked before each record, so a callback that calls stop() still lets
            // the current record's size be added to pos.
            while (!_stopped && pos < lim) {
                int flen;
                // The tag is read as an unsigned 16-bit value, and shifting right by 3 drops the
                // type bits to leave the field id. For tag 0x0044: 68 >>> 3 = 8, the latitude
                // case.
                switch ((IOBuffer.getShort(addr, pos) & 0xffff) >>> 3) {
                    case 8:
                        // Doubles carry no length prefix. flen 8 plus the 2-byte tag moves pos by
                        // 10, matching what the serializer wrote.
                        flen = 8;
                        cb.handleLatitude(IOBuffer.getDouble(addr, pos + 2));
                        break;
                    case 9:
                        flen = 8;
                        cb.handleLongitude(IOBuffer.getDouble(addr, pos + 2));
                        break;
                    case 1:
                        // The 4-byte length sits right after the tag, and the string body starts
                        // at pos + 6.
                        flen = IOBuffer.getInt(addr, pos + 2);
                        cb.handleConversationId(_stringDeserializer.init(addr, pos + 6, flen));
                        // Adding the 4 prefix bytes makes the step 2 + 4 + length. For a 3-byte
                        // conversationId, pos moves by 9.
                        flen += 4;
                        break;
                    case 2:
                        flen = IOBuffer.getInt(addr, pos + 2);
                        cb.handleIpAddress(_stringDeserializer.init(addr, pos + 6, flen));
                        flen += 4;
                        break;
                    case 3:
                        flen = IOBuffer.getInt(addr, pos + 2);
                        cb.handleCity(_stringDeserializer.init(addr, pos + 6, flen));
                        flen += 4;
                        break;
                    case 4:
                        flen = IOBuffer.getInt(addr, pos + 2);
                        cb.handleRegion(_stringDeserializer.init(addr, pos + 6, flen));
                        flen += 4;
                        break;
                    case 5:
                        flen = IOBuffer.getInt(addr, pos + 2);
                        cb.handleCountry(_stringDeserializer.init(addr, pos + 6, flen));
                        flen += 4;
                        break;
                    case 6:
                        flen = IOBuffer.getInt(addr, pos + 2);
                        cb.handleCountryCode(_stringDeserializer.init(addr, pos + 6, flen));
                        flen += 4;
                        break;
                    case 7:
                        flen = IOBuffer.getInt(addr, pos + 2);
                        cb.handleTimezone(_stringDeserializer.init(addr, pos + 6, flen));
                        flen += 4;
                        break;
                    default:
                        // unknown field: skip it based on its type bits
                        switch (IOBuffer.getShort(addr, pos) & 7) {
                            // Type codes 1 to 4 map to fixed widths of 1, 2, 4 and 8 bytes, and
                            // type 0 is length-prefixed. Example: an unknown tag 0x0062 has type
                            // 98 & 7 = 2 and is skipped in 2 + 2 = 4 bytes.
                            case 1:
                                flen = 1;
                                break;
                            case 2:
                                flen = 2;
                                break;
                            case 3:
                                flen = 4;
                                break;
                            case 4:
                                flen = 8;
                                break;
                            case 0:
                                // Length-prefixed unknown field: 4 prefix bytes plus the length
                                // read at pos + 2.
                                flen = 4 + IOBuffer.getInt(addr, pos + 2);
                                break;
                            default:
                                // Types 5 to 7 have no known size, so the walk cannot find the
                                // next tag; the message carries the field id for diagnosis.
                                throw new IllegalStateException("corrupt field - #" + ((IOBuffer.getShort(addr, pos) & 0xffff) >>> 3));
                        }
                        break;
                }
                // Every branch sets flen to the byte count after the tag, so this one step covers
                // both known and skipped records.
                pos += (2 + flen);
            }
        }

        /**
         * Takes effect only between records, and run clears it again at its next start.
         */
        public final void stop() {
            _stopped = true;
        }

        @Override
        public final Deserializer init() {
            return this;
        }

        @Override
        public final Deserializer setPool(UtlPool<Deserializer> pool) {
            _pool = pool;
            return this;
        }

        public final UtlPool<Deserializer> getPool() {
            return _pool;
        }

        /**
         * Same pooling protocol as Serializer.dispose: clearing CREATED makes the next create
         * report reuse, and the POOLED bit is set before the put.
         */
        final void dispose() {
            this.clearCreated();
            if (_pool != null) {
                this.setPooled();
                _pool.put(this);
                if (!this.isPrivate()) {
                    _memstats.onEntityDeserializerDisposed(StoreLocationRequest.class, MemoryStats.EntityType.Message, true);
                }
            }
        }
    }

    // Holds the field values. Presence is tracked in _fieldBitmask and the encoded size in
    // _serializedLength. Every setter and clearer updates both together, so changing one without
    // the other makes the size wrong.
    // A plain value holder for the request. Each field's presence is kept in _fieldBitmask, and
    // _serializedLength is kept in step with it on every set and clear, so getSerializedLength
    // needs no walk over the fields.
    public static final class Pojo implements UtlPool.Item<Pojo> {
        /**
         * Flag bits in _flags. ONLY_POJOS is set or cleared by the entity's pojo(onlyPojos) to
         * record which mode was last requested.
         */
        private static final byte FLG_CREATED = 0x01;
        private static final byte FLG_POOLED = 0x02;
        private static final byte FLG_PRIVATE = 0x04;
        private static final byte FLG_ONLY_POJOS = 0x08;

        private static final MemoryStats _memstats = MemoryStats.getInstance();

        /**
         * One long holds the presence bits. Latitude is 0x01, longitude 0x02, conversationId 0x04,
         * ipAddress 0x08, city 0x10 and region 0x20.
         */
        // values
        private final long[] _fieldBitmask = new long[1];
        /**
         * Feeds decoded fields back through this Pojo's own setters, so deserialize rebuilds the
         * bitmask and _serializedLength as a side effect.
         */
        private final DeserializationCallback _deserializationCallback = new DeserializationCallback();
        private UtlPool<Pojo> _pool;
        // Running encoded size of the fields that are currently set.
        private int _serializedLength;
        /**
         * True once the Pojo reflects the entity's data, decoded or deliberately empty; the
         * entity's hasPojo requires it.
         */
        private boolean _initialized;
        /**
         * Once set, every setter and clearer throws; only clear() or reset() lifts it.
         */
        private boolean _readonly;
        /**
         * Dirty means the fields may differ from what sync last wrote into the entity's buffer;
         * sync re-encodes only when it is set.
         */
        private boolean _dirty;
        private byte _flags;

        public static final Pojo create(boolean pvt) {
            // Pojos come from _entityPojoPool, so a returned instance may be recycled and must not
            // be assumed blank until reset or cleared.
            final Pojo pojo = (Pojo) _entityPojoPool.get(null);
            if (pvt) {
                pojo.setPrivate();
            } else {
                pojo.clearPrivate();
                _memstats.onEntityPojoAllocated(StoreLocationRequest.class, MemoryStats.EntityType.Message, !pojo.isCreated());
            }
            return pojo.clearPooled();
        }

        public static final Pojo create() {
            return create(false);
        }

        Pojo() {
            setCreated();
        }

        public final boolean hasLatitude() {
            // Bit 0x01 of the single presence word. Presence is tracked apart from the value
            // because a latitude of 0.0 that was set must still be encoded.
            return (_fieldBitmask[0] & 0x0000000000000001L) != 0;
        }

        private double _usrLatitude;

        public final double getLatitude() {
            return _usrLatitude;
        }

        public final void setLatitude(double val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            // Adds the 10-byte record size only on the first set, so setting the same field again
            // leaves the running length unchanged.
            if (!hasLatitude()) {
                _serializedLength += 10;
            }
            _fieldBitmask[0] |= 0x0000000000000001L;
            _usrLatitude = val;
            _dirty = true;
        }

        public final void clearLatitude() {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasLatitude()) {
                return;
            }
            // The value drops back to 0.0 as well, because getLatitude does not test presence and
            // would otherwise return the old number.
            _usrLatitude = 0.0d;
            _fieldBitmask[0] &= ~0x0000000000000001L;
            _dirty = true;
            // Subtracts the same 10 bytes that setLatitude added.
            _serializedLength -= 10;
        }

        public final boolean hasLongitude() {
            return (_fieldBitmask[0] & 0x0000000000000002L) != 0;
        }

        private double _usrLongitude;

        public final double getLongitude() {
            return _usrLongitude;
        }

        public final void setLongitude(double val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasLongitude()) {
                // Longitude is bit 0x02 and adds 10 bytes on its first set, just like latitude.
                _serializedLength += 10;
            }
            _fieldBitmask[0] |= 0x0000000000000002L;
            _usrLongitude = val;
            _dirty = true;
        }

        public final void clearLongitude() {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasLongitude()) {
                return;
            }
            _usrLongitude = 0.0d;
            _fieldBitmask[0] &= ~0x0000000000000002L;
            _dirty = true;
            // Removes longitude's 10 bytes, keeping the running length equal to the sum of the
            // present records.
            _serializedLength -= 10;
        }

        public final boolean hasConversationId() {
            return (_fieldBitmask[0] & 0x0000000000000004L) != 0;
        }

        private XString _usrConversationId = XString.create();

        public final XString getConversationId() {
            // Returns the live internal XString, not a copy; a string that reports isNull counts
            // as absent.
            return hasConversationId() && !_usrConversationId.isNull() ? _usrConversationId : null;
        }

        public final void getConversationIdTo(final XString val) {
            if (hasConversationId() && !_usrConversationId.isNull()) {
                // Copies into the caller's XString; when the field is absent the target is cleared
                // so it never keeps an older value.
                _usrConversationId.getTo(val);
            } else {
                val.clear();
            }
        }

        public final void setConversationIdFrom(String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearConversationId();
                return;
            }
            // Length bookkeeping: measure before and after the copy. If the field was present only
            // the difference is applied; otherwise the whole body plus 6 header bytes is added.
            // Example: if "ab" measures 2 on an empty Pojo, 8 is added; changing it to "abcd" then
            // adds 4 - 2 = 2.
            int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val);
            int nbytes2 = _usrConversationId.serializedLength();
            // nbytes1 only matters when the field was present; for an absent field the XString may
            // still hold stale text from a clear that kept its storage, so the delta would be
            // wrong.
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000004L;
            }
            _dirty = true;
        }

        public final void setConversationIdFrom(CharSequence val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearConversationId();
                return;
            }
            int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val);
            int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000004L;
            }
            _dirty = true;
        }

        /**
         * The long goes to XString.setFrom(long); there is no null branch because a primitive
         * cannot be null.
         */
        public final void setConversationIdFrom(long val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val);
            int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000004L;
            }
            _dirty = true;
        }

        public final void setConversationIdFrom(byte[] val, int offset, int len) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearConversationId();
                return;
            }
            int nbytes1 = _usrConversationId.serializedLength();
            // Copies len bytes of val from offset, and the measured sizes before and after drive
            // the length update.
            _usrConversationId.setFrom(val, offset, len);
            int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000004L;
            }
            _dirty = true;
        }

        public final void setConversationIdFrom(final XString val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            // A null-marked XString clears the field instead of storing an empty value.
            if (val == null || val.isNull()) {
                clearConversationId();
                return;
            }
            int nbytes1 = _usrConversationId.serializedLength();
            _usrConversationId.setFrom(val);
            int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000004L;
            }
            _dirty = true;
        }

        public final void setConversationIdFrom(final XStringDeserializer val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearConversationId();
                return;
            }
            int nbytes1 = _usrConversationId.serializedLength();
            // Copies the bytes out of the shared view, so the stored value survives the view being
            // re-pointed at the next string record.
            val.getTo(_usrConversationId);
            int nbytes2 = _usrConversationId.serializedLength();
            if (hasConversationId()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000004L;
            }
            _dirty = true;
        }

        public final void clearConversationId(boolean freeBackingStorage) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasConversationId()) {
                return;
            }
            // Subtracts before clearing, while serializedLength still reports the stored size;
            // after clear it would report the emptied size.
            _serializedLength -= _usrConversationId.serializedLength() + 6;
            // freeBackingStorage is passed on to XString.clear; the no-argument form passes false.
            _usrConversationId.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~0x0000000000000004L;
            _dirty = true;
        }

        public final void clearConversationId() {
            clearConversationId(false);
        }

        public final boolean hasIpAddress() {
            // ipAddress is presence bit 0x08.
            return (_fieldBitmask[0] & 0x0000000000000008L) != 0;
        }

        private XString _usrIpAddress = XString.create();

        public final XString getIpAddress() {
            return hasIpAddress() && !_usrIpAddress.isNull() ? _usrIpAddress : null;
        }

        public final void getIpAddressTo(final XString val) {
            if (hasIpAddress() && !_usrIpAddress.isNull()) {
                _usrIpAddress.getTo(val);
            } else {
                val.clear();
            }
        }

        public final void setIpAddressFrom(String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearIpAddress();
                return;
            }
            // Same measure-copy-measure bookkeeping as conversationId: the 6-byte header is added
            // only when bit 0x08 was clear.
            int nbytes1 = _usrIpAddress.serializedLength();
            _usrIpAddress.setFrom(val);
            int nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000008L;
            }
            _dirty = true;
        }

        public final void setIpAddressFrom(CharSequence val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearIpAddress();
                return;
            }
            int nbytes1 = _usrIpAddress.serializedLength();
            _usrIpAddress.setFrom(val);
            int nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000008L;
            }
            _dirty = true;
        }

        public final void setIpAddressFrom(long val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            int nbytes1 = _usrIpAddress.serializedLength();
            // Numeric form; the XString's own length after setFrom decides how many bytes are
            // added.
            _usrIpAddress.setFrom(val);
            int nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000008L;
            }
            _dirty = true;
        }

        public final void setIpAddressFrom(byte[] val, int offset, int len) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearIpAddress();
                return;
            }
            int nbytes1 = _usrIpAddress.serializedLength();
            // Raw slice copy for ipAddress; the length update follows what the XString then
            // reports.
            _usrIpAddress.setFrom(val, offset, len);
            int nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000008L;
            }
            _dirty = true;
        }

        public final void setIpAddressFrom(final XString val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null || val.isNull()) {
                clearIpAddress();
                return;
            }
            int nbytes1 = _usrIpAddress.serializedLength();
            _usrIpAddress.setFrom(val);
            int nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000008L;
            }
            _dirty = true;
        }

        public final void setIpAddressFrom(final XStringDeserializer val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearIpAddress();
                return;
            }
            int nbytes1 = _usrIpAddress.serializedLength();
            // Copies the decoded view's bytes into the owned XString; this is the path that
            // Pojo.deserialize uses.
            val.getTo(_usrIpAddress);
            int nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000008L;
            }
            _dirty = true;
        }

        public final void clearIpAddress(boolean freeBackingStorage) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasIpAddress()) {
                return;
            }
            // Removes ipAddress's body and its 6 header bytes before the XString is emptied.
            _serializedLength -= _usrIpAddress.serializedLength() + 6;
            _usrIpAddress.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~0x0000000000000008L;
            _dirty = true;
        }

        public final void clearIpAddress() {
            clearIpAddress(false);
        }

        public final boolean hasCity() {
            // city is presence bit 0x10.
            return (_fieldBitmask[0] & 0x0000000000000010L) != 0;
        }

        private XString _usrCity = XString.create();

        public final XString getCity() {
            return hasCity() && !_usrCity.isNull() ? _usrCity : null;
        }

        public final void getCityTo(final XString val) {
            if (hasCity() && !_usrCity.isNull()) {
                _usrCity.getTo(val);
            } else {
                val.clear();
            }
        }

        public final void setCityFrom(String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCity();
                return;
            }
            // Replacing a present city adjusts the length by the difference, which may be negative
            // when the new name is shorter.
            int nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val);
            int nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000010L;
            }
            _dirty = true;
        }

        public final void setCityFrom(CharSequence val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCity();
                return;
            }
            int nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val);
            int nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000010L;
            }
            _dirty = true;
        }

        public final void setCityFrom(long val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            int nbytes1 = _usrCity.serializedLength();
            // City from a number; no null path exists for a primitive.
            _usrCity.setFrom(val);
            int nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000010L;
            }
            _dirty = true;
        }

        public final void setCityFrom(byte[] val, int offset, int len) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCity();
                return;
            }
            int nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val, offset, len);
            int nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000010L;
            }
            _dirty = true;
        }

        public final void setCityFrom(final XString val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            // Null or null-marked input clears city rather than storing an empty string.
            if (val == null || val.isNull()) {
                clearCity();
                return;
            }
            int nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val);
            int nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000010L;
            }
            _dirty = true;
        }

        public final void setCityFrom(final XStringDeserializer val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCity();
                return;
            }
            int nbytes1 = _usrCity.serializedLength();
            // Decoder path for city, copied out of the shared view.
            val.getTo(_usrCity);
            int nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000010L;
            }
            _dirty = true;
        }

        public final void clearCity(boolean freeBackingStorage) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasCity()) {
                return;
            }
            // Order matters: measure, then clear, then drop bit 0x10.
            _serializedLength -= _usrCity.serializedLength() + 6;
            _usrCity.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~0x0000000000000010L;
            _dirty = true;
        }

        public final void clearCity() {
            clearCity(false);
        }

        public final boolean hasRegion() {
            // region is presence bit 0x20, the last one listed in the bitmask comment.
            return (_fieldBitmask[0] & 0x0000000000000020L) != 0;
        }

        private XString _usrRegion = XString.create();

        public final XString getRegion() {
            return hasRegion() && !_usrRegion.isNull() ? _usrRegion : null;
        }

        public final void getRegionTo(final XString val) {
            if (hasRegion() && !_usrRegion.isNull()) {
                _usrRegion.getTo(val);
            } else {
                val.clear();
            }
        }

        public final void setRegionFrom(String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearRegion();
                return;
            }
            // Region uses the same delta or full-add rule; the full add is body plus 6.
            int nbytes1 = _usrRegion.serializedLength();
            _usrRegion.setFrom(val);
            int nbytes2 = _usrRegion.serializedLength();
            if (hasRegion()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000020L;
            }
            _dirty = true;
        }

        public final void setRegionFrom(CharSequence val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearRegion();
                return;
            }
            int nbytes1 = _usrRegion.serializedLength();
            _usrRegion.setFrom(val);
            int nbytes2 = _usrRegion.serializedLength();
            if (hasRegion()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000020L;
            }
            _dirty = true;
        }

        public final void setRegionFrom(long val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            int nbytes1 = _usrRegion.serializedLength();
            _usrRegion.setFrom(val);
            int nbytes2 = _usrRegion.serializedLength();
            if (hasRegion()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000020L;
            }
            _dirty = true;
        }

        public final void setRegionFrom(byte[] val, int offset, int len) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearRegion();
                return;
            }
            int nbytes1 = _usrRegion.serializedLength();
            _usrRegion.setFrom(val, offset, len);
            int nbytes2 = _usrRegion.serializedLength();
            if (hasRegion()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += nbytes2 + 6;
                _fieldBitmask[0] |= 0x0000000000000020L;
            }
            _dirty = true;
        }

        public final void setRegionFrom(XString val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            // Null and null-marked XStrings both clear region.
            if (val == null || val.isNull()) {
                clearRegion();
                return;
            }
            final int nbytes1 = _usrRegion.serializedLength();
            _usrRegion.setFrom(val);
            final int nbytes2 = _usrRegion.serializedLength();
            if (hasRegion()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x20L;
            }
            _dirty = true;
        }

        public final void setRegionFrom(XStringDeserializer val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearRegion();
                return;
            }
            final int nbytes1 = _usrRegion.serializedLength();
            // Decoder path for region.
            val.getTo(_usrRegion);
            final int nbytes2 = _usrRegion.serializedLength();
            if (hasRegion()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x20L;
            }
            _dirty = true;
        }

        public final void clearRegion(final boolean freeBackingStorage) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasRegion()) {
                return;
            }
            // Takes region's body plus 6 off the running total before the storage is released.
            _serializedLength -= (_usrRegion.serializedLength() + 6);
            _usrRegion.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~0x20L;
            _dirty = true;
        }

        public final void clearRegion() {
            clearRegion(false);
        }

        public final boolean hasCountry() {
            // country is presence bit 0x40, beyond those listed in the bitmask comment.
            return (_fieldBitmask[0] & 0x40L) != 0;
        }

        private XString _usrCountry = XString.create();

        public final XString getCountry() {
            // Absent or null-marked country reads as null; otherwise the live XString is returned.
            if (!hasCountry() || _usrCountry.isNull()) {
                return null;
            }
            return _usrCountry;
        }

        public final void getCountryTo(XString val) {
            // Clears the target when country is absent, so callers never see a leftover value.
            if (!hasCountry() || _usrCountry.isNull()) {
                val.clear();
                return;
            }
            _usrCountry.getTo(val);
        }

        public final void setCountryFrom(String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCountry();
                return;
            }
            // Country length bookkeeping: delta when bit 0x40 is already set, body plus 6 when
            // not.
            final int nbytes1 = _usrCountry.serializedLength();
            _usrCountry.setFrom(val);
            final int nbytes2 = _usrCountry.serializedLength();
            if (hasCountry()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x40L;
            }
            _dirty = true;
        }

        public final void setCountryFrom(CharSequence val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCountry();
                return;
            }
            final int nbytes1 = _usrCountry.serializedLength();
            _usrCountry.setFrom(val);
            final int nbytes2 = _usrCountry.serializedLength();
            if (hasCountry()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x40L;
            }
            _dirty = true;
        }

        public final void setCountryFrom(long val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            // Numeric country value; the sizes measured around setFrom decide the adjustment.
            final int nbytes1 = _usrCountry.serializedLength();
            _usrCountry.setFrom(val);
            final int nbytes2 = _usrCountry.serializedLength();
            if (hasCountry()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x40L;
            }
            _dirty = true;
        }

        public final void setCountryFrom(byte[] val, int offset, final int len) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCountry();
                return;
            }
            final int nbytes1 = _usrCountry.serializedLength();
            // Raw slice for country.
            _usrCountry.setFrom(val, offset, len);
            final int nbytes2 = _usrCountry.serializedLength();
            if (hasCountry()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x40L;
            }
            _dirty = true;
        }

        public final void setCountryFrom(XString val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null || val.isNull()) {
                clearCountry();
                return;
            }
            final int nbytes1 = _usrCountry.serializedLength();
            _usrCountry.setFrom(val);
            final int nbytes2 = _usrCountry.serializedLength();
            if (hasCountry()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x40L;
            }
            _dirty = true;
        }

        public final void setCountryFrom(XStringDeserializer val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCountry();
                return;
            }
            final int nbytes1 = _usrCountry.serializedLength();
            // Decoder path for country, copied out of the shared view.
            val.getTo(_usrCountry);
            final int nbytes2 = _usrCountry.serializedLength();
            if (hasCountry()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x40L;
            }
            _dirty = true;
        }

        public final void clearCountry(final boolean freeBackingStorage) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasCountry()) {
                return;
            }
            // Removes country's bytes, including the 6 header bytes, before clearing bit 0x40.
            _serializedLength -= (_usrCountry.serializedLength() + 6);
            _usrCountry.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~0x40L;
            _dirty = true;
        }

        public final void clearCountry() {
            clearCountry(false);
        }

        public final boolean hasCountryCode() {
            // countryCode is presence bit 0x80.
            return (_fieldBitmask[0] & 0x80L) != 0;
        }

        private XString _usrCountryCode = XString.create();

        public final XString getCountryCode() {
            if (!hasCountryCode() || _usrCountryCode.isNull()) {
                return null;
            }
            return _usrCountryCode;
        }

        public final void getCountryCodeTo(XString val) {
            if (!hasCountryCode() || _usrCountryCode.isNull()) {
                val.clear();
                return;
            }
            _usrCountryCode.getTo(val);
        }

        public final void setCountryCodeFrom(String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCountryCode();
                return;
            }
            // A two-letter code added to an empty field raises the total by 2 + 6 = 8, if its
            // XString measures 2.
            final int nbytes1 = _usrCountryCode.serializedLength();
            _usrCountryCode.setFrom(val);
            final int nbytes2 = _usrCountryCode.serializedLength();
            if (hasCountryCode()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x80L;
            }
            _dirty = true;
        }

        public final void setCountryCodeFrom(CharSequence val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCountryCode();
                return;
            }
            final int nbytes1 = _usrCountryCode.serializedLength();
            _usrCountryCode.setFrom(val);
            final int nbytes2 = _usrCountryCode.serializedLength();
            if (hasCountryCode()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x80L;
            }
            _dirty = true;
        }

        public final void setCountryCodeFrom(long val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            final int nbytes1 = _usrCountryCode.serializedLength();
            _usrCountryCode.setFrom(val);
            final int nbytes2 = _usrCountryCode.serializedLength();
            if (hasCountryCode()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x80L;
            }
            _dirty = true;
        }

        public final void setCountryCodeFrom(byte[] val, int offset, final int len) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCountryCode();
                return;
            }
            final int nbytes1 = _usrCountryCode.serializedLength();
            // Raw slice for countryCode.
            _usrCountryCode.setFrom(val, offset, len);
            final int nbytes2 = _usrCountryCode.serializedLength();
            if (hasCountryCode()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x80L;
            }
            _dirty = true;
        }

        public final void setCountryCodeFrom(XString val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null || val.isNull()) {
                clearCountryCode();
                return;
            }
            final int nbytes1 = _usrCountryCode.serializedLength();
            _usrCountryCode.setFrom(val);
            final int nbytes2 = _usrCountryCode.serializedLength();
            if (hasCountryCode()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x80L;
            }
            _dirty = true;
        }

        public final void setCountryCodeFrom(XStringDeserializer val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearCountryCode();
                return;
            }
            final int nbytes1 = _usrCountryCode.serializedLength();
            // Decoder path for countryCode.
            val.getTo(_usrCountryCode);
            final int nbytes2 = _usrCountryCode.serializedLength();
            if (hasCountryCode()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x80L;
            }
            _dirty = true;
        }

        public final void clearCountryCode(final boolean freeBackingStorage) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasCountryCode()) {
                return;
            }
            // Removes countryCode's body and header from the total.
            _serializedLength -= (_usrCountryCode.serializedLength() + 6);
            _usrCountryCode.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~0x80L;
            _dirty = true;
        }

        public final void clearCountryCode() {
            clearCountryCode(false);
        }

        public final boolean hasTimezone() {
            // timezone is presence bit 0x100, the ninth; all nine bits fit in the one long with
            // room to spare.
            return (_fieldBitmask[0] & 0x100L) != 0;
        }

        private XString _usrTimezone = XString.create();

        public final XString getTimezone() {
            if (!hasTimezone() || _usrTimezone.isNull()) {
                return null;
            }
            return _usrTimezone;
        }

        public final void getTimezoneTo(XString val) {
            if (!hasTimezone() || _usrTimezone.isNull()) {
                val.clear();
                return;
            }
            _usrTimezone.getTo(val);
        }

        public final void setTimezoneFrom(String val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearTimezone();
                return;
            }
            // Timezone uses the same bookkeeping: delta if present, body plus 6 if not.
            final int nbytes1 = _usrTimezone.serializedLength();
            _usrTimezone.setFrom(val);
            final int nbytes2 = _usrTimezone.serializedLength();
            if (hasTimezone()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x100L;
            }
            _dirty = true;
        }

        public final void setTimezoneFrom(CharSequence val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearTimezone();
                return;
            }
            final int nbytes1 = _usrTimezone.serializedLength();
            _usrTimezone.setFrom(val);
            final int nbytes2 = _usrTimezone.serializedLength();
            if (hasTimezone()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x100L;
            }
            _dirty = true;
        }

        public final void setTimezoneFrom(long val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }

            final int nbytes1 = _usrTimezone.serializedLength();
            // Numeric timezone; no null branch.
            _usrTimezone.setFrom(val);
            final int nbytes2 = _usrTimezone.serializedLength();
            if (hasTimezone()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x100L;
            }
            _dirty = true;
        }

        public final void setTimezoneFrom(byte[] val, int offset, final int len) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearTimezone();
                return;
            }
            final int nbytes1 = _usrTimezone.serializedLength();
            _usrTimezone.setFrom(val, offset, len);
            final int nbytes2 = _usrTimezone.serializedLength();
            if (hasTimezone()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x100L;
            }
            _dirty = true;
        }

        public final void setTimezoneFrom(XString val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null || val.isNull()) {
                clearTimezone();
                return;
            }
            final int nbytes1 = _usrTimezone.serializedLength();
            _usrTimezone.setFrom(val);
            final int nbytes2 = _usrTimezone.serializedLength();
            if (hasTimezone()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x100L;
            }
            _dirty = true;
        }

        public final void setTimezoneFrom(XStringDeserializer val) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (val == null) {
                clearTimezone();
                return;
            }
            final int nbytes1 = _usrTimezone.serializedLength();
            // Decoder path for timezone.
            val.getTo(_usrTimezone);
            final int nbytes2 = _usrTimezone.serializedLength();
            if (hasTimezone()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x100L;
            }
            _dirty = true;
        }

        public final void clearTimezone(final boolean freeBackingStorage) {
            if (_readonly) {
                throw new IllegalStateException("node is read only");
            }
            if (!hasTimezone()) {
                return;
            }
            // Removes timezone's bytes before clearing bit 0x100.
            _serializedLength -= (_usrTimezone.serializedLength() + 6);
            _usrTimezone.clear(freeBackingStorage);
            _fieldBitmask[0] &= ~0x100L;
            _dirty = true;
        }

        public final void clearTimezone() {
            clearTimezone(false);
        }

        public final void clear(final boolean freeBackingStorage) {
            // _readonly is dropped first because the clearXxx(true) calls below throw on a
            // read-only Pojo.
            _readonly = false;
            _usrLatitude = 0.0;
            _usrLongitude = 0.0;
            // String storage is released field by field only when asked. Otherwise the XStrings
            // keep their contents but become invisible once their bits are cleared below, and the
            // next set treats them as absent.
            if (freeBackingStorage) {
                clearConversationId(true);
            }
            if (freeBackingStorage) {
                clearIpAddress(true);
            }
            if (freeBackingStorage) {
                clearCity(true);
            }
            if (freeBackingStorage) {
                clearRegion(true);
            }
            if (freeBackingStorage) {
                clearCountry(true);
            }
            if (freeBackingStorage) {
                clearCountryCode(true);
            }
            if (freeBackingStorage) {
                clearTimezone(true);
            }
            // Zeroing the bitmask and the length together restores the invariant that
            // _serializedLength is the sum over present fields, here zero.
            _fieldBitmask[0] = 0;
            _serializedLength = 0;

            // An emptied Pojo is marked dirty, so a later sync of an initialized Pojo rewrites the
            // entity's buffer with an empty body.
            _dirty = true;
        }

        public final void clear() {
            // The no-argument form follows the class-wide _freeBackingStorageOnClear setting.
            clear(_freeBackingStorageOnClear);
        }

        private final Pojo setCreated() {
            _flags |= 0x1;
            return this;
        }

        private final boolean isCreated() {
            return (_flags & 0x1) != 0;
        }

        private final Pojo clearCreated() {
            _flags &= ~0x1;
            return this;
        }

        private final Pojo setPooled() {
            _flags |= 0x2;
            return this;
        }

        private final boolean isPooled() {
            return (_flags & 0x2) != 0;
        }

        private final Pojo clearPooled() {
            _flags &= ~0x2;
            return this;
        }

        private final Pojo setPrivate() {
            _flags |= 0x4;
            return this;
        }

        private final boolean isPrivate() {
            return (_flags & 0x4) != 0;
        }

        private final Pojo clearPrivate() {
            _flags &= ~0x4;
            return this;
        }

        private final Pojo setOnlyPojos() {
            _flags |= 0x8;
            return this;
        }

        private final boolean isOnlyPojos() {
            return (_flags & 0x8) != 0;
        }

        private final Pojo clearOnlyPojos() {
            _flags &= ~0x8;
            return this;
        }

        public final void setAsReadOnly() {
            // Read-only blocks the setters and clearers only; clear() and reset() still work and
            // drop the flag.
            _readonly = true;
        }

        public final boolean isInitialized() {
            return _initialized;
        }

        public final void setInitialized() {
            _initialized = true;
        }

        public final void clearDirty() {
            _dirty = false;
        }

        public final void forceDirty() {
            _dirty = true;
        }

        public final boolean isDirty() {
            return _dirty;
        }

        /**
         * Answers from the running total without walking the fields; sync uses it to size the
         * buffer exactly before encoding.
         */
        public final int getSerializedLength() {
            final int len = _serializedLength;
            return len;
        }

        /**
         * Writes the present fields in a fixed order, latitude first and timezone last; the reader
         * does not depend on that order. Returns the count from done(), which also stores it on
         * the entity when the serializer is bound to one.
         */
        public final int serialize(Serializer serializer) {
            if (!serializer.isInitialized()) {
                throw new IllegalArgumentException("serializer not initialized");
            }
            if (hasLatitude()) {
                serializer.latitude(_usrLatitude);
            }
            if (hasLongitude()) {
                serializer.longitude(_usrLongitude);
            }
            if (hasConversationId()) {
                serializer.conversationId(_usrConversationId);
            }
            if (hasIpAddress()) {
                serializer.ipAddress(_usrIpAddress);
            }
            if (hasCity()) {
                serializer.city(_usrCity);
            }
            if (hasRegion()) {
                serializer.region(_usrRegion);
            }
            if (hasCountry()) {
                serializer.country(_usrCountry);
            }
            if (hasCountryCode()) {
                serializer.countryCode(_usrCountryCode);
            }
            if (hasTimezone()) {
                serializer.timezone(_usrTimezone);
            }
            return serializer.done();
        }

        public final void deserialize(Deserializer deserializer) {
            if (!deserializer.isInitialized()) {
                throw new IllegalArgumentException("deserializer not initialized");
            }
            // Clearing first means fields missing from the buffer end up absent here instead of
            // keeping earlier values.
            clear();
            // Each decoded record goes through a setter, which sets its presence bit, adds its
            // bytes to the running length and marks the Pojo dirty.
            deserializer.run(_deserializationCallback);
            // Marked initialized only after the whole walk; an exception during run leaves the
            // flag unset.
            _initialized = true;
        }

        /**
         * Unlike clear, leaves the Pojo clean and uninitialized, so the entity's next pojo() call
         * decodes its buffer again.
         */
        public final Pojo reset(final boolean freeBackingStorage) {
            clear(freeBackingStorage);
            _dirty = false;
            _initialized = false;
            return this;
        }

        public final Pojo reset() {
            // The pool's init path frees string storage only when memory conservation is
            // configured.
            return reset(_conserveMemory);
        }

        @Override
        public final Pojo init() {
            return reset();
        }

        @Override
        public final Pojo setPool(UtlPool<Pojo> pool) {
            _pool = pool;
            return this;
        }

        public final UtlPool<Pojo> getPool() {
            return _pool;
        }

        /**
         * Returns the Pojo to its pool, if it has one. Clearing CREATED makes the next create
         * report it as recycled.
         */
        final void dispose() {
            clearCreated();
            if (_pool == null) {
                return;
            }
            setPooled();
            _pool.put(this);
            if (!isPrivate()) _memstats.onEntityPojoDisposed(StoreLocationRequest.class, MemoryStats.EntityType.Message, true);
        }

        /**
         * Bridges Deserializer to the Pojo's setters. Each setter copies the value, so nothing
         * refers to the source buffer after run returns.
         */
        private final class DeserializationCallback implements Deserializer.Callback {
            @Override
            public final void handleLatitude(double val) {
                Pojo.this.setLatitude(val);
            }
            @Override
            public final void handleLongitude(double val) {
                Pojo.this.setLongitude(val);
            }
            @Override
            public final void handleConversationId(XStringDeserializer val) {
                Pojo.this.setConversationIdFrom(val);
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
        }
    }

    // Single-field probe: scans a buffer until it meets the latitude record, keeps the value and
    // stops the scan. The latitude reflector holds one instance per thread.
    private static final class LatitudeDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = 0b1;
        private static final byte FLG_WASSET = 0b10;
        private double _value;
        private Deserializer _deserializer;
        private byte _flags;

        private final void setWasRun() {
            _flags |= FLG_WASRUN;
        }

        private final void setWasSet() {
            _flags |= FLG_WASSET;
        }

        final void run(Deserializer deserializer) {
            // Flags are reset on every run, so wasSet reflects only the current scan.
            _flags = 0;
            _deserializer = deserializer;
            // Passes itself as the callback; only handleLatitude is overridden, so every other
            // record is stepped over.
            _deserializer.run(this);
            // wasRun is set even when no latitude was found; wasSet tells the two cases apart.
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        @Override
        public final void handleLatitude(double val) {
            _value = val;
            setWasSet();
            // Stopping skips the rest of the buffer. The current record's size is still added
            // before run returns.
            _deserializer.stop();
        }

    }

    // Reads latitude without forcing a Pojo into existence. An entity with an initialized Pojo is
    // asked directly; otherwise its serialized bytes are scanned with a thread-local probe.
    private static final RogNonTransactionalField<StoreLocationRequest, Double> _latitudeReflector = new RogNonTransactionalField<StoreLocationRequest, Double>("latitude", StoreLocationRequest.class, "latitude", Double.class, null) {

        private static final long serialVersionUID = 1L;

        // Thread-local because the captured value lives in the probe between resolveFieldValue and
        // getResolvedFieldValue; a shared probe could be overwritten by another thread in between.
        private final ThreadLocal<LatitudeDeserializer> _fieldDeserializer = new ThreadLocal<LatitudeDeserializer>();
        private final LatitudeDeserializer getFieldDeserializer() {
            LatitudeDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new LatitudeDeserializer());
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(StoreLocationRequest node) {
            if (node.hasPojo()) {
                return node.hasLatitude();
            }
            // create=true allocates an empty buffer if none exists, so an entity with no data
            // yields a zero-byte scan and false instead of an exception.
            final Deserializer entityDeserializer = node.deserializer(true);
            try {
                final LatitudeDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                // The entity's deserializer goes back to its pool even when the scan throws.
                node.disposeDeserializer();
            }
        }

        private final double getResolvedFieldValue(StoreLocationRequest node) {
            if (node.hasPojo()) {
                return node.getLatitude();
            }
            // Valid only right after resolveFieldValue returned true on this thread; otherwise it
            // holds whatever the last scan left.
            final double val = getFieldDeserializer()._value;
            return val;
        }

        @Override
        public final void setValue(StoreLocationRequest node, Double value) {
            // A null Double clears the field; writes go through the entity setters and so through
            // pojo().
            if (value == null) {
                node.clearLatitude();
            } else {
                node.setLatitude(value);
            }
        }

        @Override
        public final boolean hasValue(StoreLocationRequest node) {
            return resolveFieldValue(node);
        }


        @Override
        public final Double getValue(StoreLocationRequest node) {
            // Boxes the double, or returns null when latitude is absent.
            return (resolveFieldValue(node) ? getResolvedFieldValue(node) : null);
        }

        @Override
        public final boolean appendValueTo(StoreLocationRequest node, XString target) {
            if (resolveFieldValue(node)) {
                // Appends the decimal text of the double; false means nothing was appended.
                target.append(String.valueOf(getResolvedFieldValue(node)));
                return true;
            } else {
                return false;
            }
        }

    };

    // Probe for longitude, built like the latitude probe: capture the first longitude record, then
    // stop.
    private static final class LongitudeDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = 0b1;
        private static final byte FLG_WASSET = 0b10;
        private double _value;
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
            _deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        @Override
        public final void handleLongitude(double val) {
            _value = val;
            setWasSet();
            // Stopping after the hit saves decoding the string records that usually follow.
            _deserializer.stop();
        }

    }

    // Longitude reflector: the Pojo answers when it is initialized, otherwise a scan of the
    // serialized bytes does.
    private static final RogNonTransactionalField<StoreLocationRequest, Double> _longitudeReflector = new RogNonTransactionalField<StoreLocationRequest, Double>("longitude", StoreLocationRequest.class, "longitude", Double.class, null) {

        private static final long serialVersionUID = 1L;

        private final ThreadLocal<LongitudeDeserializer> _fieldDeserializer = new ThreadLocal<LongitudeDeserializer>();
        private final LongitudeDeserializer getFieldDeserializer() {
            LongitudeDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new LongitudeDeserializer());
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(StoreLocationRequest node) {
            if (node.hasPojo()) {
                return node.hasLongitude();
            }
            // Borrows the entity's own cached deserializer for the scan and disposes it in the
            // finally block below.
            final Deserializer entityDeserializer = node.deserializer(true);
            try {
                final LongitudeDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final double getResolvedFieldValue(StoreLocationRequest node) {
            if (node.hasPojo()) {
                return node.getLongitude();
            }
            // Reads the value the last scan on this thread captured.
            final double val = getFieldDeserializer()._value;
            return val;
        }

        @Override
        public final void setValue(StoreLocationRequest node, Double value) {
            if (value == null) {
                node.clearLongitude();
            } else {
                node.setLongitude(value);
            }
        }

        @Override
        public final boolean hasValue(StoreLocationRequest node) {
            return resolveFieldValue(node);
        }


        @Override
        public final Double getValue(StoreLocationRequest node) {
            // null for an absent longitude; otherwise the boxed double.
            return (resolveFieldValue(node) ? getResolvedFieldValue(node) : null);
        }

        @Override
        public final boolean appendValueTo(StoreLocationRequest node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(String.valueOf(getResolvedFieldValue(node)));
                return true;
            } else {
                return false;
            }
        }

    };

    // Probe for conversationId; it owns an XString that receives a copy of the found value.
    private static final class ConversationIdDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = 0b1;
        private static final byte FLG_WASSET = 0b10;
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
            _deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        @Override
        public final void handleConversationId(XStringDeserializer val) {
            // Copies into its own XString, since the view handed in is re-pointed at the next
            // string record.
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }

    }

    // conversationId reflector, exposed to callers as a String.
    private static final RogNonTransactionalField<StoreLocationRequest, String> _conversationIdReflector = new RogNonTransactionalField<StoreLocationRequest, String>("conversationId", StoreLocationRequest.class, "conversationId", String.class, null) {

        private static final long serialVersionUID = 1L;

        private final ThreadLocal<ConversationIdDeserializer> _fieldDeserializer = new ThreadLocal<ConversationIdDeserializer>();
        private final ConversationIdDeserializer getFieldDeserializer() {
            ConversationIdDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new ConversationIdDeserializer());
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(StoreLocationRequest node) {
            if (node.hasPojo()) {
                return node.hasConversationId();
            }
            final Deserializer entityDeserializer = node.deserializer(true);
            try {
                final ConversationIdDeserializer fieldDeserializer = getFieldDeserializer();
                // Scans the buffer only as far as the first conversationId record.
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(StoreLocationRequest node) {
            if (node.hasPojo()) {
                // Returns the Pojo's live XString; getValue turns it into a String, and
                // appendValueTo appends it directly.
                return node.getConversationIdUnsafe();
            }
            final XString val = getFieldDeserializer()._value;
            return val;
        }

        @Override
        public final void setValue(StoreLocationRequest node, String value) {
            if (value == null) {
                node.clearConversationId();
            } else {
                // Writes go through the entity setter, which creates and initializes a Pojo if
                // needed and marks it dirty.
                node.setConversationId(value);
            }
        }

        @Override
        public final boolean hasValue(StoreLocationRequest node) {
            return resolveFieldValue(node);
        }


        @Override
        public final String getValue(StoreLocationRequest node) {
            final XString val = (resolveFieldValue(node) ? getResolvedFieldValue(node) : null);
            // An absent field maps to null; a present one is converted with getValue.
            return (val == null ? null : val.getValue());
        }

        @Override
        public final boolean appendValueTo(StoreLocationRequest node, XString target) {
            if (resolveFieldValue(node)) {
                // Appends the XString without building an intermediate String.
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }

    };

    // Probe for ipAddress, stopping at the first ipAddress record.
    private static final class IpAddressDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = 0b1;
        private static final byte FLG_WASSET = 0b10;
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
            _deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        @Override
        public final void handleIpAddress(XStringDeserializer val) {
            // Copies the address bytes before the scan moves on.
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }

    }

    private static final RogNonTransactionalField<StoreLocationRequest, String> _ipAddressReflector = new RogNonTransactionalField<StoreLocationRequest, String>("ipAddress", StoreLocationRequest.class, "ipAddress", String.class, null) {

        private static final long serialVersionUID = 1L;

        private final ThreadLocal<IpAddressDeserializer> _fieldDeserializer = new ThreadLocal<IpAddressDeserializer>();
        private final IpAddressDeserializer getFieldDeserializer() {
            IpAddressDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new IpAddressDeserializer());
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(StoreLocationRequest node) {
            if (node.hasPojo()) {
                return node.hasIpAddress();
            }
            // Scan path, used when the entity holds no initialized Pojo.
            final Deserializer entityDeserializer = node.deserializer(true);
            try {
                final IpAddressDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(StoreLocationRequest node) {
            if (node.hasPojo()) {
                // Pojo path: the entity's live ipAddress XString.
                return node.getIpAddressUnsafe();
            }
            final XString val = getFieldDeserializer()._value;
            return val;
        }

        @Override
        public final void setValue(StoreLocationRequest node, String value) {
            if (value == null) {
                node.clearIpAddress();
            } else {
                // Non-null values are stored through the entity's String setter.
                node.setIpAddress(value);
            }
        }

        @Override
        public final boolean hasValue(StoreLocationRequest node) {
            return resolveFieldValue(node);
        }


        @Override
        public final String getValue(StoreLocationRequest node) {
            final XString val = (resolveFieldValue(node) ? getResolvedFieldValue(node) : null);
            return (val == null ? null : val.getValue());
        }

        @Override
        public final boolean appendValueTo(StoreLocationRequest node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }

    };

    // Probe for city.
    private static final class CityDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = 0b1;
        private static final byte FLG_WASSET = 0b10;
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
            _deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        @Override
        public final void handleCity(XStringDeserializer val) {
            // Copies the city bytes out of the shared view.
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }

    }

    private static final RogNonTransactionalField<StoreLocationRequest, String> _cityReflector = new RogNonTransactionalField<StoreLocationRequest, String>("city", StoreLocationRequest.class, "city", String.class, null) {

        private static final long serialVersionUID = 1L;

        private final ThreadLocal<CityDeserializer> _fieldDeserializer = new ThreadLocal<CityDeserializer>();
        private final CityDeserializer getFieldDeserializer() {
            CityDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new CityDeserializer());
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(StoreLocationRequest node) {
            if (node.hasPojo()) {
                return node.hasCity();
            }
            // Scans for city in the serialized form.
            final Deserializer entityDeserializer = node.deserializer(true);
            try {
                final CityDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(StoreLocationRequest node) {
            if (node.hasPojo()) {
                // Pojo path: the entity's live city XString.
                return node.getCityUnsafe();
            }
            final XString val = getFieldDeserializer()._value;
            return val;
        }

        @Override
        public final void setValue(StoreLocationRequest node, String value) {
            if (value == null) {
                node.clearCity();
            } else {
                node.setCity(value);
            }
        }

        @Override
        public final boolean hasValue(StoreLocationRequest node) {
            return resolveFieldValue(node);
        }


        @Override
        public final String getValue(StoreLocationRequest node) {
            final XString val = (resolveFieldValue(node) ? getResolvedFieldValue(node) : null);
            return (val == null ? null : val.getValue());
        }

        @Override
        public final boolean appendValueTo(StoreLocationRequest node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }

    };

    // Probe for region.
    private static final class RegionDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = 0b1;
        private static final byte FLG_WASSET = 0b10;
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
            _deserializer.run(this);
            setWasRun();
        }

        final boolean wasRun() {
            return (_flags & FLG_WASRUN) != 0;
        }

        final boolean wasSet() {
            return (_flags & FLG_WASSET) != 0;
        }

        @Override
        public final void handleRegion(XStringDeserializer val) {
            // Copies the region bytes before stopping.
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }

    }

    private static final RogNonTransactionalField<StoreLocationRequest, String> _regionReflector = new RogNonTransactionalField<StoreLocationRequest, String>("region", StoreLocationRequest.class, "region", String.class, null) {

        private static final long serialVersionUID = 1L;

        private final ThreadLocal<RegionDeserializer> _fieldDeserializer = new ThreadLocal<RegionDeserializer>();
        private final RegionDeserializer getFieldDeserializer() {
            RegionDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new RegionDeserializer());
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(StoreLocationRequest node) {
            if (node.hasPojo()) {
                return node.hasRegion();
            }
            // Scans for region in the serialized form.
            final Deserializer entityDeserializer = node.deserializer(true);
            try {
                final RegionDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(StoreLocationRequest node) {
            if (node.hasPojo()) {
                // Pojo path: the entity's live region XString.
                return node.getRegionUnsafe();
            }
            final XString val = getFieldDeserializer()._value;
            return val;
        }

        @Override
        public final void setValue(StoreLocationRequest node, String value) {
            if (value == null) {
                node.clearRegion();
            } else {
                node.setRegion(value);
            }
        }

        @Override
        public final boolean hasValue(StoreLocationRequest node) {
            return resolveFieldValue(node);
        }


        @Override
        public final String getValue(StoreLocationRequest node) {
            final XString val = (resolveFieldValue(node) ? getResolvedFieldValue(node) : null);
            return (val == null ? null : val.getValue());
        }

        @Override
        public final boolean appendValueTo(StoreLocationRequest node, XString target) {
            if (resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }

    };


    // Deserializer callback that captures only the country field, then halts the walk.
    // Same capture pattern as the other string fields, filling a per-instance XString and stopping
    // at the first hit.
    private static final class CountryDeserializer extends Deserializer.AbstractCallbackImpl
    {
        private static final byte FLG_WASRUN = 0x1;
        private static final byte FLG_WASSET = 0x2;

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
            _flags = 0;
            _deserializer = deserializer;
            // Same capture-then-stop scan as the other probes.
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
        public final void handleCountry(XStringDeserializer val)
        {
           val.getTo(_value);
           setWasSet();
           _deserializer.stop();
        }
    }

    private static final RogNonTransactionalField<StoreLocationRequest, String> _countryReflector = new RogNonTransactionalField<StoreLocationRequest, String>("country", StoreLocationRequest.class, "country", String.class, null)
    {
        private static final long serialVersionUID = 1L;

        private final ThreadLocal<CountryDeserializer> _fieldDeserializer = new ThreadLocal<CountryDeserializer>();

        private final CountryDeserializer getFieldDeserializer()
        {
            CountryDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null)
                _fieldDeserializer.set(fieldDeserializer = new CountryDeserializer());
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(StoreLocationRequest node)
        {
            if(node.hasPojo())
            {
                return node.hasCountry();
            }
            // Scan path for country when no initialized Pojo exists.
            Deserializer entityDeserializer = node.deserializer(true);
            try
            {
               CountryDeserializer fieldDeserializer = getFieldDeserializer();
               fieldDeserializer.run(entityDeserializer);
               return fieldDeserializer.wasSet();
            }
            finally
            {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(StoreLocationRequest node)
        {
            if(node.hasPojo())
            {
                return node.getCountryUnsafe();
            }
            // Value captured by the last country scan on this thread.
            return getFieldDeserializer()._value;
        }

        @Override
        public final void setValue(StoreLocationRequest node, String value)
        {
            if(value == null)
                node.clearCountry();
            else
                node.setCountry(value);
        }

        @Override
        public final boolean hasValue(StoreLocationRequest node)
        {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(StoreLocationRequest node)
        {
            XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(StoreLocationRequest node, XString target)
        {
            if(resolveFieldValue(node))
            {
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    // Probe for countryCode.
    private static final class CountryCodeDeserializer extends Deserializer.AbstractCallbackImpl
    {
        private static final byte FLG_WASRUN = 0x1;
        private static final byte FLG_WASSET = 0x2;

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
        public final void handleCountryCode(XStringDeserializer val)
        {
           // Copies the code bytes before stopping the scan.
           val.getTo(_value);
           setWasSet();
           _deserializer.stop();
        }
    }

    private static final RogNonTransactionalField<StoreLocationRequest, String> _countryCodeReflector = new RogNonTransactionalField<StoreLocationRequest, String>("countryCode", StoreLocationRequest.class, "countryCode", String.class, null)
    {
        private static final long serialVersionUID = 1L;

        private final ThreadLocal<CountryCodeDeserializer> _fieldDeserializer = new ThreadLocal<CountryCodeDeserializer>();

        private final CountryCodeDeserializer getFieldDeserializer()
        {
            CountryCodeDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null)
                _fieldDeserializer.set(fieldDeserializer = new CountryCodeDeserializer());
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(StoreLocationRequest node)
        {
            if(node.hasPojo())
            {
                return node.hasCountryCode();
            }
            // Scans for countryCode in the serialized form.
            Deserializer entityDeserializer = node.deserializer(true);
            try
            {
               CountryCodeDeserializer fieldDeserializer = getFieldDeserializer();
               fieldDeserializer.run(entityDeserializer);
               return fieldDeserializer.wasSet();
            }
            finally
            {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(StoreLocationRequest node)
        {
            if(node.hasPojo())
            {
                // Pojo path: the entity's live countryCode XString.
                return node.getCountryCodeUnsafe();
            }
            return getFieldDeserializer()._value;
        }

        @Override
        public final void setValue(StoreLocationRequest node, String value)
        {
            if(value == null)
                node.clearCountryCode();
            else
                node.setCountryCode(value);
        }

        @Override
        public final boolean hasValue(StoreLocationRequest node)
        {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(StoreLocationRequest node)
        {
            XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(StoreLocationRequest node, XString target)
        {
            if(resolveFieldValue(node))
            {
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    // Probe for timezone, the last field.
    private static final class TimezoneDeserializer extends Deserializer.AbstractCallbackImpl
    {
        private static final byte FLG_WASRUN = 0x1;
        private static final byte FLG_WASSET = 0x2;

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
        public final void handleTimezone(XStringDeserializer val)
        {
           // Copies the timezone bytes before stopping.
           val.getTo(_value);
           setWasSet();
           _deserializer.stop();
        }
    }

    private static final RogNonTransactionalField<StoreLocationRequest, String> _timezoneReflector = new RogNonTransactionalField<StoreLocationRequest, String>("timezone", StoreLocationRequest.class, "timezone", String.class, null)
    {
        private static final long serialVersionUID = 1L;

        private final ThreadLocal<TimezoneDeserializer> _fieldDeserializer = new ThreadLocal<TimezoneDeserializer>();

        private final TimezoneDeserializer getFieldDeserializer()
        {
            TimezoneDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null)
                _fieldDeserializer.set(fieldDeserializer = new TimezoneDeserializer());
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(StoreLocationRequest node)
        {
            if(node.hasPojo())
            {
                return node.hasTimezone();
            }
            // Scans for timezone in the serialized form.
            Deserializer entityDeserializer = node.deserializer(true);
            try
            {
               TimezoneDeserializer fieldDeserializer = getFieldDeserializer();
               fieldDeserializer.run(entityDeserializer);
               return fieldDeserializer.wasSet();
            }
            finally
            {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(StoreLocationRequest node)
        {
            if(node.hasPojo())
            {
                // Pojo path: the entity's live timezone XString.
                return node.getTimezoneUnsafe();
            }
            return getFieldDeserializer()._value;
        }

        @Override
        public final void setValue(StoreLocationRequest node, String value)
        {
            if(value == null)
                node.clearTimezone();
            else
                node.setTimezone(value);
        }

        @Override
        public final boolean hasValue(StoreLocationRequest node)
        {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(StoreLocationRequest node)
        {
            XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(StoreLocationRequest node, XString target)
        {
            if(resolveFieldValue(node))
            {
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    /**************************************************
     * Reflector Declaration
     **************************************************/

    private static final HashMap<String, IRogFieldReflector<StoreLocationRequest, ?>> _fieldReflectors = new HashMap<String, IRogFieldReflector<StoreLocationRequest, ?>>(9);
    static
    {
        // Each field is reachable under its lower-camel name and its capitalized name, both mapped
        // to the same reflector; any other spelling finds nothing.
        _fieldReflectors.put("Latitude", _latitudeReflector);
        _fieldReflectors.put("latitude", _latitudeReflector);
        _fieldReflectors.put("Longitude", _longitudeReflector);
        _fieldReflectors.put("longitude", _longitudeReflector);
        _fieldReflectors.put("ConversationId", _conversationIdReflector);
        _fieldReflectors.put("conversationId", _conversationIdReflector);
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
    }


    /**************************************************
     * Static Memory Pool & Stats Declaration
     **************************************************/

    private static final boolean _conserveMemory;
    // Default for clear() and for the Pojo's own clear(): whether string fields release their
    // backing storage.
    private static final boolean _freeBackingStorageOnClear;
    // Fixed per class at load time. It decides whether loads drop the buffer, whether pojo()
    // records the entity as dirty, and what saveMemory trims.
    private static final AdmRuntime.DataStoragePolicy _storagePolicy;

    private static final StoreLocationRequestPoolFactory _storeLocationRequestFactory;
    private static final StoreLocationRequestPojoPoolFactory _storeLocationRequestPojoFactory;
    private static final StoreLocationRequestSerializerPoolFactory _storeLocationRequestSerializerFactory;
    private static final StoreLocationRequestDeserializerPoolFactory _storeLocationRequestDeserializerFactory;

    final static UtlPool<StoreLocationRequest> _entityPool;
    final static UtlPool<Pojo> _entityPojoPool;
    final static UtlPool<Deserializer> _entityDeserializerPool;

    static
    {
        _conserveMemory = Config.conserveMemory();
        // The per-class key wins, then the global key, then the conserve-memory setting as the
        // final default.
        _freeBackingStorageOnClear = Config.getValue("nv.tuning.memory." + StoreLocationRequest.class.getName() + ".freeBackingStorageOnClear", Config.getValue("nv.tuning.memory.freeBackingStorageOnClear", _conserveMemory));
        _storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(StoreLocationRequest.class);
        // Assigned before the pools are created, because the evict receivers report through it.
        _memstats = MemoryStats.getInstance();

        _storeLocationRequestFactory = new StoreLocationRequestPoolFactory();
        _storeLocationRequestPojoFactory = new StoreLocationRequestPojoPoolFactory();
        _storeLocationRequestSerializerFactory = new StoreLocationRequestSerializerPoolFactory();
        _storeLocationRequestDeserializerFactory = new StoreLocationRequestDeserializerPoolFactory();

        // All four pools are threaded, and each gets an evict receiver that counts the items the
        // pool drops as leaks.
        _entityPool = UtlPool.create("quark.entity", "StoreLocationRequestQuarkEntity.3.5", _storeLocationRequestFactory, AdmRuntime.configurePoolParams(StoreLocationRequest.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new StoreLocationRequestPoolEvictedItemReceiver());
        _entityPojoPool = UtlPool.create("quark.entity.pojo", "StoreLocationRequestQuarkEntityPojo.3.5", _storeLocationRequestPojoFactory, AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new StoreLocationRequestPojoPoolEvictedItemReceiver());
        _entitySerializerPool = UtlPool.create("quark.entity.serializer", "StoreLocationRequestQuarkEntitySerializer.3.5", _storeLocationRequestSerializerFactory, AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new StoreLocationRequestSerializerPoolEvictedItemReceiver());
        _entityDeserializerPool = UtlPool.create("quark.entity.deserializer", "StoreLocationRequestQuarkEntityDeserializer.3.5", _storeLocationRequestDeserializerFactory, AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new StoreLocationRequestDeserializerPoolEvictedItemReceiver());
    }

    // Encoded form. Its capacity can exceed _serializedBufferLength, which marks how many bytes
    // are valid.
    private IOBuffer _serializedBuffer;
    private int _serializedBufferLength;
    // Cached Serializer and Deserializer, returned to their pools by disposeSerializer and
    // disposeDeserializer.
    private Serializer _serializer;
    private Deserializer _deserializer;
    // Decoded form, created lazily by pojo(). It may be absent, or present but uninitialized,
    // while the buffer holds the data.
    private Pojo _pojo;
    
    /**************************************************
     * Empty Static Array Declaration
     **************************************************/

    public static final StoreLocationRequest[] EMPTY_ARRAY = new StoreLocationRequest[0];

    /**************************************************
     * Message Factory Methods
     **************************************************/

    StoreLocationRequest(UUID id)
    {
        // The factory ids match the AdmFactoryInfo annotation: vfid -3, ofid -3, type 5.
        super((short)-3, (short)-3, (short)5, id, false);
        setMessageReflector(this);
        setMessage(6, this);
        // Counted as an allocation with the last flag false; undispose counts reuse with true.
        _memstats.onEntityAllocated(StoreLocationRequest.class, MemoryStats.EntityType.Message, false);
    }

    public static StoreLocationRequest create()
    {
        // Goes through MessageFactory rather than the constructor, so the factory decides how the
        // instance is obtained.
        return MessageFactory.createStoreLocationRequest();
    }

    public static StoreLocationRequest create(UUID id)
    {
        return MessageFactory.createStoreLocationRequest(id);
    }

    public static final XString getGlobalTypeString()
    {
        // Builds "3-5" from the two ids in hex; both are single digits, so hex and decimal read
        // the same.
        return XString.create(Integer.toHexString(3) + "-" + Integer.toHexString(5));
    }


    /**************************************************
     * Message Type Specific Data Methods
     **************************************************/

    private final IOBuffer serializedBuffer(int len)
    {
        // Makes sure the buffer has room for at least len bytes; callers then write it from offset
        // 0.
        IOBuffer oldBuffer = _serializedBuffer;
        int oldCapacity = oldBuffer != null ? oldBuffer.getCapacity() : 0;
        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, len, false);
        int newCapacity = _serializedBuffer.getCapacity();
        // Accounting runs only when capacity grew: the old block is reported disposed and the new
        // one allocated. Growing from no buffer reports only the allocation.
        if(newCapacity > oldCapacity)
        {
            if(oldBuffer != null)
                _memstats.onEntityDataDisposed(StoreLocationRequest.class, MemoryStats.EntityType.Message, oldCapacity, true);
            _memstats.onEntityDataAllocated(StoreLocationRequest.class, MemoryStats.EntityType.Message, newCapacity);
        }
        return _serializedBuffer;
    }

    public final boolean hasSerializedBuffer()
    {
        return _serializedBuffer != null;
    }

    @JsonIgnore
    public final IOBuffer getSerializedBuffer()
    {
        return _serializedBuffer;
    }

    @JsonIgnore
    public final int getSerializedBufferCapacity()
    {
        return hasSerializedBuffer() ? _serializedBuffer.getCapacity() : 0;
    }

    final void setSerializedBufferLength(int val)
    {
        _serializedBufferLength = val;
    }

    @JsonIgnore
    public final int getSerializedBufferLength()
    {
        return _serializedBufferLength;
    }

    public final Serializer serializer(int length, boolean autoResizeTargetBuffer)
    {
        // The serializer is created once and kept on the entity until disposeSerializer.
        if(_serializer == null)
            _serializer = Serializer.create();
        serializedBuffer(length);
        // With auto-resize the entity itself is the sizer and grows its buffer as fields are
        // appended. Without it the buffer must already be big enough, which sync ensures by
        // passing the Pojo's exact length.
        _serializer.setSizer(autoResizeTargetBuffer ? this : null);
        return _serializer.init(this);
    }

    public final Serializer serializer(int minimumLength)
    {
        return serializer(minimumLength, true);
    }

    public final Serializer serializer()
    {
        // Default starting size of 1024 bytes, grown on demand through ensureCapacity.
        return serializer(1024, true);
    }

    @Override
    public final long ensureCapacity(long addr, int capacity)
    {
        // The fast path compares with the buffer's length, not its capacity.
        if(capacity <= _serializedBuffer.getLength())
            return addr;
        // Within capacity the length is raised to the request; beyond it the size at least
        // doubles. Example: capacity 1024 and request 1100 give max(1100, 2048) = 2048, while
        // request 5000 gives 5000.
        final int newLength = (capacity <= _serializedBuffer.getCapacity() ? capacity : Math.max(capacity, _serializedBuffer.getCapacity()*2));
        // Keeps the possibly new buffer and returns its native address, so the serializer
        // continues at the same offset in the new block.
        return (_serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true)).getNativeAddress();
    }

	/**
	 * @param create 
	 * @return the deserializer 
	 */
	public final Deserializer deserializer(boolean create) {
		// With create, an entity that never had a buffer gets an empty one, so the scan sees zero
		// bytes.
		if (!hasSerializedBuffer() && create) serializedBuffer(0);
	
		// Without create, an entity with no buffer throws here.
		if (!hasSerializedBuffer()) throw new IllegalStateException("no backing serialized buffer");
		if (_deserializer == null) _deserializer = Deserializer.create();
		// The window is the valid bytes from 0 up to _serializedBufferLength; spare capacity
		// beyond it is never read.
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
		// A Pojo that exists but is uninitialized, as after reset, does not count, because its
		// fields may be stale.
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
			// Drawn from the Pojo pool; it is initialized just below.
			_pojo = Pojo.create();		
		}
		// Records the requested mode on the Pojo.
		if (onlyPojos) {
			_pojo.setOnlyPojos();
		} else {
			_pojo.clearOnlyPojos();
		}
		// First use after creation or reset: decode the buffer if there is one, otherwise start
		// empty.
		if (!_pojo.isInitialized()) {
			if (hasSerializedBuffer()) { 
				_pojo.deserialize(deserializer());
				// Decoding runs the setters, which mark the Pojo dirty. Clearing the flag means a
				// plain read does not trigger a re-encode in sync.
				_pojo.clearDirty();
			} else {
				_pojo.setInitialized();
			}
			// readOnly is the inherited entity flag. A read-only entity gets a read-only Pojo when
			// it is first materialized.
			if (readOnly) {
				_pojo.setAsReadOnly();
			}
		}
		if (onlyPojos) {
			// Only-Pojo mode then drops the serializer, the deserializer and the buffer. The Pojo
			// is already initialized, so conserveMemory does not call back into pojo().
			conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);	
		}
		return _pojo;
	}

	/**
	 * @return the pojo 
	 */
	public final Pojo pojo() {
		// OnlyPojo and SerializedOrPojo materialize in only-Pojo mode, which releases the buffer;
		// the other two policies keep both forms.
		return pojo((_storagePolicy==AdmRuntime.DataStoragePolicy.OnlyPojo || _storagePolicy==AdmRuntime.DataStoragePolicy.SerializedOrPojo));
	}

	/**
	 * Dispose of backed serialized buffer
	 */
	public final void disposeSerializedBuffer() {
		if (hasSerializedBuffer()) {
			// Capacity is read before disposal so the accounting gets the real size.
			int capacity = _serializedBuffer.getCapacity();
			_serializedBuffer.dispose();
			_memstats.onEntityDataDisposed(StoreLocationRequest.class, MemoryStats.EntityType.Message, capacity, true);
			_serializedBuffer = null;
			// With no buffer the valid length is zero as well.
			_serializedBufferLength = 0;
		}
	}

	/**
	 * Disposes serializer if present
	 */
	public final void disposeSerializer() {
		if (_serializer != null) {
			// Returned to the serializer pool and forgotten; the next serializer() call draws a
			// new one.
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
		// sync first writes pending Pojo edits into the buffer; without it those edits are lost
		// with the Pojo.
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

	private final void conserveMemory(AdmRuntime.DataStoragePolicy policy) {
		// Trims the entity down to the forms the given policy keeps.
		switch (policy) {
		case OnlySerialized:
			// Encode pending edits before the Pojo goes away, so the buffer stays a complete copy.
			sync();
			disposeSerializer();
			disposeDeserializer();
			disposePojo(false);
			break;
		case OnlyPojo:		
			disposeSerializer();
			disposeDeserializer();
			// Only-Pojo needs an initialized Pojo before the buffer can go; one is decoded here if
			// missing.
			if (_pojo == null || !_pojo.isInitialized()) {
				pojo(false);
			}
			disposeSerializedBuffer();
			// The buffer is gone, so the Pojo is marked dirty. The next sync then rebuilds a
			// buffer from it instead of allocating an empty one.
			_pojo.forceDirty();
			break;
		case SerializedOrPojo:
			disposeSerializer();
			disposeDeserializer();
			// Keeps whichever form exists: the buffer is dropped only when an initialized Pojo
			// already holds the data.
			if (_pojo != null && _pojo.isInitialized()) {
				disposeSerializedBuffer();
				_pojo.forceDirty();
			}					
			break;
		// SerializedAndPojo keeps everything.
		default:
		}
	}

	/**
	 * Clear 
	 * @param disposeMembers 
	 * @param freeBackingStorage 
	 */
	public final void clear(boolean disposeMembers, boolean freeBackingStorage) {
		if (_pojo != null) {
			if (disposeMembers) {
				// The disposing path clears the Pojo before it goes back to its pool, so the
				// pooled Pojo holds no field data.
				_pojo.clear(freeBackingStorage);
				disposePojo(false);
			} else {
				// The keeping path resets the Pojo to uninitialized, so the next access decodes
				// the buffer, which is emptied below.
				_pojo.reset(freeBackingStorage);
			}
		}
		if (disposeMembers) {
			disposeSerializedBuffer();
		} else {	
			// The buffer is kept for reuse; only its valid length drops to zero.
			_serializedBufferLength = 0;
		}
		// Clearing also lifts the inherited read-only flag.
		this.readOnly = false;
	}

	/**
	 * Clear 
	 * @param disposeMembers 
	 */
	public final void clear(boolean disposeMembers) {
		// Uses the class-wide setting for freeing string storage.
		clear(disposeMembers, _freeBackingStorageOnClear);
	}

	/** 
	 * Clear 
	 */
	public final void clear() {
		// Whether members are disposed follows the conserve-memory setting.
		clear(_conserveMemory, _freeBackingStorageOnClear);
	}

	/**
	 * Reset 
	 * @param disposeMembers 
	 * @param freeBackingStorage 
	 */
	public final void reset(boolean disposeMembers, boolean freeBackingStorage) {
		// reset adds disposal of the cached serializer and deserializer to what clear does.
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
		reset(disposeMembers, _conserveMemory);
	}

	/** 
	 * Reset 
	 */
	public final void reset() {
		// Both the member disposal and the storage release follow the conserve-memory setting.
		reset(_conserveMemory, _conserveMemory);
	}

	/**
	 * @return string in raw json
	 */
	public final String serializeToRawJson() {
		// Uses the shared mapper from MessageFactory on the Jackson-annotated getters. Each getter
		// goes through pojo(), so writing JSON may decode the buffer.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			MessageFactory.mapper.writeValue(baos, this);
			return new String(baos.toByteArray(), "utf-8");
		} catch (Exception e) {
			// Checked exceptions are wrapped; runtime exceptions pass through unchanged.
			throw e instanceof RuntimeException ? (RuntimeException)e : new RuntimeException(e);
		}
	}

	/**
	 * Serialize into the given serializer 
	 * @param serializer 
	 * @return the serialized length
	 */
	public final int serializeTo(Serializer serializer) {
		// sync first, so the copied bytes include any unsaved Pojo edits.
		sync();
		// Copies the bytes as already encoded; the target serializer needs either room or a sizer.
		if (hasSerializedBuffer()) serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
		return _serializedBufferLength;
	}

	/**
	 * @param json 
	 * @return a store location request 
	 */
	public final StoreLocationRequest deserializeFromRawJson(String json) {
		try {
			// Jackson updates this instance in place through the annotated setters, each of which
			// writes into the Pojo and marks it dirty.
			MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
			// Under OnlyPojo the freshly set Pojo becomes the only form.
			if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
				pojo(true);
			}
			return this;
		} catch (Exception e) {
			// Every failure here, runtime or checked, is wrapped in a new RuntimeException.
			throw new RuntimeException(e);
		}
	}

	/**
	 * @param deserializer 
	 * @return a store location request 
	 */
	public final StoreLocationRequest deserializeFrom(Deserializer deserializer) {
		if (!deserializer.isInitialized()) throw new IllegalArgumentException("can only deserialize from an initialized deserializer");

		// Resetting an existing Pojo makes the next read decode the new bytes instead of showing
		// old values.
		if (_pojo != null) {
			_pojo.reset();
		}
		_serializedBufferLength = 0;
		if (deserializer != null) {
			// The assignment inside the call sets the valid length first; the buffer is then sized
			// to it and the raw window copied to offset 0.
			deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
		}
		// Only-Pojo entities decode at once and release the bytes just copied.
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
		// Sync the source first so its unsaved Pojo edits are part of the copied bytes.
		val.sync();
		return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
	}

	/**
	 * @param buffer 
	 * @param len 
	 * @return a store location request 
	 */
	public final StoreLocationRequest wrap(IOBuffer buffer, int len) {
		// The old Pojo, if any, is reset so it is decoded again from the adopted buffer.
		if (_pojo != null) _pojo.reset();
		// Disposes the current buffer before adopting the caller's. From here on the entity owns
		// the buffer, and disposeSerializedBuffer will dispose it.
		disposeSerializedBuffer();

		_serializedBuffer = buffer;
		// No copy is made: the first len bytes of the buffer become the message as they stand.
		_serializedBufferLength = len;

		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
			pojo(true);
		}
		return this;
	}

	// Clears the target, hands it this entity's encoded bytes, then the fields handled by
	// copyCopyableFieldsToCopy.
	@Override
	public final void copyInto(StoreLocationRequest copy) {
		// Clear first
		copy.clear();	

		// Sync first
		sync();

		// Check for a serialized buffer and use strait backed array copy
		if (hasSerializedBuffer()) {
			// A byte copy of the encoded form; the target's Pojo, if any, was reset and decodes on
			// demand.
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
		// Only an initialized, dirty Pojo is re-encoded. The buffer is sized to the Pojo's running
		// length and written without a sizer.
		if (hasDirtyPojo()) {
			_serializedBufferLength = 
					_pojo.serialize(serializer(_pojo.getSerializedLength(), false));
			// Clean after the write, so repeated serializeTo calls do not re-encode.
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
		// sync has run, so the array has exactly the encoded length.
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
		// Checks the space from offset to the array's end. Example: a 50-byte array with offset 20
		// fits up to 30 bytes.
		if (_serializedBufferLength > (array.length - offset)) throw new IllegalArgumentException("array too small");
		if (hasSerializedBuffer()) _serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
		return _serializedBufferLength;
	}

	/**
	 * @return a byte buffer 
	 */
	public final ByteBuffer serializeToByteBuffer() {
		sync();
		// The heap buffer has exactly the encoded length.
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
		// Space is counted from the buffer's position up to its capacity.
		if (_serializedBufferLength > (buffer.capacity() - buffer.position())) throw new IllegalArgumentException("buffer too small");
		// Sets the limit to position plus length; for example position 10 and length 40 give limit
		// 50.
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
		// The new buffer has exactly the encoded length.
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
		// Space is measured against the target's length from offset.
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
		// Grows the elastic buffer's length to cover the write, then writes through its backing
		// buffer, shifting offset by the elastic buffer's own start.
		buffer.setLength(offset+_serializedBufferLength);
		return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset()+offset);
	}

	/**
	 * @return a pkt packet 
	 */
	public final PktPacket serializeToPacket() {
		// The packet body receives the encoded bytes, and the caller owns the returned packet.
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
		// Body bytes are loaded from the encoded buffer; the returned value is the encoded length.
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
		// Raw copy to native memory; the caller must provide room for the returned length.
		if (hasSerializedBuffer()) _serializedBuffer.getTo(0, addr, offset, _serializedBufferLength);
		return _serializedBufferLength;
	}

	public final String serializeToJson() {
		return serializeToRawJson();
	}

	@Override
	public final StoreLocationRequest deserializeFromByteArray(byte[] array) {
		// The whole array is the message; a null array throws here at array.length.
		return deserializeFrom(array, 0, array.length);
	}
	@Override
	public final StoreLocationRequest deserializeFrom(byte[] array, int offset, int len) {
		// Any existing Pojo is reset so the new bytes are decoded on next access.
		if (_pojo != null) _pojo.reset();

		// A null array leaves the length at zero and the buffer untouched, which reads as an empty
		// message.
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

		// Takes everything between the ByteBuffer's position and limit; for example position 4 and
		// limit 20 copy 16 bytes.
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
			// Copies the source slice into this entity's own buffer; the caller keeps ownership of
			// its buffer.
			serializedBuffer(len).putFrom(0, buffer, offset, len);
		}
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);

		return this;
	}

	@Override
	public final StoreLocationRequest deserializeFrom(IOElasticBuffer buffer, int offset, int len) {
		// Translates the offset into the elastic buffer's backing buffer.
		return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset()+offset, len);
	}

	@Override
	public final StoreLocationRequest deserializeFromPacket(PktPacket packet) {
		return deserializeFrom(packet);
	}
	@Override
	public final StoreLocationRequest deserializeFrom(PktPacket packet) {
		try {
			// The whole packet body is taken as the message.
			IOElasticBuffer buffer = packet.getBody().getBuffer();
			return deserializeFrom(buffer, 0, buffer.getLength());
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			// The packet is disposed on success and on failure, so the caller must not use it
			// afterwards.
			packet.dispose();
		}
	}

	@Override
	public final StoreLocationRequest deserializeFrom(long addr, int offset, int len) {
		if (_pojo != null) _pojo.reset();

		// Copies len bytes from native memory into the entity's buffer.
		_serializedBufferLength = len;
		serializedBuffer(len).putFrom(0, addr, offset, len);
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) pojo(true);

		return this;
	}

	@Override
	public final StoreLocationRequest deserializeFromJson(String json) {
		// Same path as deserializeFromRawJson, returning this.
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

	public final boolean fieldExists(Object message, String name) {
		if (name == null) throw new IllegalArgumentException("name cannot be null");
		// Known fields answer from the map; any other name, such as a dotted path, falls back to
		// reflection on the given message object.
		return (_fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name));
	}

	public final boolean isFieldReflectable(Object message, String name) {
		if (name == null) throw new IllegalArgumentException("name cannot be null");

		// Map names are reflectable without touching reflection.
		if(_fieldReflectors.containsKey(name)) return true;

		final Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name );
		// Arrays and unresolved paths are not reflectable; enums, primitives, Date, Currency,
		// String and any XString subtype are.
		if (c == null || c.isArray()) return false;
		if (c.isEnum() || c.isPrimitive()) return true;
		else if (c == Date.class || c == Currency.class || c == String.class || XString.class.isAssignableFrom(c)) return true;
		else return false;
	}

	public final String getFieldValueAsString(Object message, String name) {
		if (name == null) throw new IllegalArgumentException("name cannot be null");
		// Dotted names are split into path components: "city" gives one component, "a.b" gives
		// two.
		return getFieldValueAsString(message, name.split("\\."));
	}

	public final String getFieldValueAsString(Object message, String[] pathComponents) {
		if (pathComponents == null || pathComponents.length == 0) throw new IllegalArgumentException("pathComponents cannot be null or 0 length");

		// Multi-component paths go through reflection on this entity, not on the message argument.
		// Single names use the reflector map, and an unknown name yields null.
		if (pathComponents.length != 1) {
			Object object = UtlReflection.getProperty(this, 0, pathComponents);
			return object == null ? null : String.valueOf(object);
		}
		else {
			IRogFieldReflector<StoreLocationRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
			if (reflector != null) {
				// The reflector reads from the Pojo or scans the buffer, whichever the entity
				// holds.
				final Object val = reflector.getValue(this);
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
			// Reflected values are turned into text with toString.
			return object == null ? null : XString.create(object.toString());
		}
		else {
			final IRogFieldReflector<StoreLocationRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
			if (reflector != null) {
				final Object val = reflector.getValue(this);
				// Single-field values are converted with toString into a new XString.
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

		// The multi-component path appends the reflected value's toString; false when the path
		// resolves to null.
		if (pathComponents.length != 1) {
			Object object = UtlReflection.getProperty(this, 0, pathComponents);
			if (object == null) return false;
			target.append(object.toString());
			return true;
		}
		else {
			IRogFieldReflector<StoreLocationRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
			// Unknown single names append nothing and report false.
			return (reflector != null) ? reflector.appendValueTo(this, target) : false;
		}
	}

	public final IStoreObject.EncodingType getContentEncodingType() {
		// Reports the quark encoding that Serializer and Deserializer implement.
		return IStoreObject.EncodingType.Quark;
	}

	public final PktPacket serialize() {
		// Same as serializeToPacket.
		return serializeToPacket();
	}
	@Override
	public final StoreLocationRequest deserialize(PktPacket packet) {
		// The packet is disposed by the deserializeFrom path this reaches.
		return deserializeFromPacket(packet);
	}
	public final IStoreObject setFieldValue(int id, Object val) {
		switch(id) {
		default: break;
		}
		return this;
	}

	protected final void visitFields(RogGraphVisitor visitor) {
		// Reads through the public getters, so visiting materializes the Pojo. Absent doubles
		// appear as 0.0 and absent strings as null.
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

		// An existing Pojo is updated here; one created later picks up the flag in pojo().
		if (_pojo != null) _pojo.setAsReadOnly();
	}

	public final void saveMemory() {
		// SerializedAndPojo is trimmed as OnlySerialized, keeping just the buffer; every other
		// policy is applied as configured.
		conserveMemory(_storagePolicy==AdmRuntime.DataStoragePolicy.SerializedAndPojo ? AdmRuntime.DataStoragePolicy.OnlySerialized : _storagePolicy);
	}

	public int dispose(boolean force) {
		// super.dispose returns the remaining count: negative means already disposed, zero means
		// this was the last holder.
		int disposals = super.dispose();
		if (disposals < 0 && _pool != null) throw new IllegalStateException("attempt to dispose an already disposed entity");
		if (disposals == 0) {
			// force clears the entity and frees string storage before pooling; whether members are
			// disposed follows the conserve-memory setting.
			if (force) clear(_conserveMemory, true);
			if (_pool != null) {
				// Only a pooled entity is returned and counted; an unpooled one is left to the
				// garbage collector.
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
		// Reuse after disposal is counted as an allocation with the last flag true.
		_memstats.onEntityAllocated(StoreLocationRequest.class, MemoryStats.EntityType.Message, true);
	}

	// Field ids equal the tag shifted right by 3: latitude's tag 0x0044 gives 8.
	public static final int getLatitudeFieldId() { return 8; }

        @Override
        @JsonProperty(value="latitude")
        public final void setLatitude(double val) {
            // Setters go through pojo(), which may decode the buffer first, and leave the Pojo
            // dirty for the next sync.
            pojo().setLatitude(val);
        }

        @Override
        @JsonIgnore()
        public final void setLatitudeAsObject(Double val) {
            // A null Double clears the field instead of storing 0.0.
            if (val == null) {
                this.clearLatitude();
            } else {
            	this.setLatitude(val);
            }
        }

        @Override
        @JsonIgnore()
        public final double getLatitude() {
            // Returns 0.0 for an absent field; use hasLatitude to tell the cases apart.
            return pojo().getLatitude();
        }

        @Override
        @JsonProperty(value="latitude")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public final Double getLatitudeAsObject() {
            // null for an absent field, which with NON_NULL keeps latitude out of the JSON.
            if (!hasLatitude()) return null;
            return getLatitude();
        }

        @Override
        public final boolean hasLatitude() {
            // Presence comes from the Pojo's bit 0x01, so asking may decode the buffer.
            return pojo().hasLatitude();
        }

        @Override
        public final void clearLatitude() {
            pojo().clearLatitude();
        }

        public static final int getLongitudeFieldId() {
            return 9;
        }
        @Override
        @JsonProperty(value="longitude")
        public final void setLongitude(double val) {
            // Stored in the Pojo and marked dirty; the buffer changes only at the next sync.
            pojo().setLongitude(val);
        }

        @Override
        @JsonIgnore()
        public final void setLongitudeAsObject(Double val) {
            if (val == null) {
                this.clearLongitude();
            } else {
            	this.setLongitude(val);
            }
        }

        @Override
        @JsonIgnore()
        public final double getLongitude() {
            return pojo().getLongitude();
        }

        @Override
        @JsonProperty(value="longitude")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public final Double getLongitudeAsObject() {
            // Absent longitude serializes as nothing rather than 0.0.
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

        public static final int getConversationIdFieldId() {
            // Tag 0x0008 >>> 3 = 1, matching this id.
            return 1;
        }
        @Override
        @JsonProperty(value="conversationId")
        public final void setConversationId(String val) {
            // A null String clears the field.
            pojo().setConversationIdFrom(val);
        }

        @Override
        @JsonProperty(value="conversationId")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public final String getConversationId() {
            if (!hasConversationId()) return null;
            // Reads the Pojo's XString directly as a String.
            return pojo()._usrConversationId.getAsString();
        }

        @Override
        @JsonIgnore()
        public final void lendConversationId(XString val) {
            // Only a non-null XString with a value that is not marked null is lent; an empty or
            // null one clears the field through the String setter.
            if (val != null && val.hasValue() && !val.isNull()) {
                // Mutable strings are refused with IllegalArgumentException.
                if (!val.isImmutable()) {
            		throw new IllegalArgumentException("value is mutable");        
                }
        		pojo().setConversationIdFrom(val);
             } else {
                 this.setConversationId((String)null);
             }
        }

        @Override
        @JsonIgnore()
        public final void setConversationIdFrom(long val) {
        	pojo().setConversationIdFrom(val);
        }

        @Override
        @JsonIgnore()
        @SuppressWarnings({"unchecked"})
        public final <T extends XString> T getConversationIdTo(IXStringFactory<T> factory) {
        	// The factory's create(false) supplies the target, which is then filled or cleared to
        	// match the field.
        	final T to = (T)factory.create(false);
        	pojo().getConversationIdTo(to);
        	return to;
        }

        @Override
        @JsonIgnore()
        public final void setConversationIdFrom(XString val) {
        	pojo().setConversationIdFrom(val);
        }

        @Override
        @JsonIgnore()
        public final void getConversationIdTo(XString val) {
        	pojo().getConversationIdTo(val);
        }

        @Override
        @JsonIgnore()
        public final XString getConversationIdUnsafe() {
            // Returns the Pojo's own XString; changing it directly bypasses the presence bit and
            // the length bookkeeping.
            return pojo().getConversationId();
        }

        @Override
        public final boolean hasConversationId() {
            return pojo().hasConversationId();
        }

        @Override
        public final void clearConversationId() {
            pojo().clearConversationId();
        }

        public static final int getIpAddressFieldId() {
            return 2;
        }
        @Override
        @JsonProperty(value="ipAddress")
        public final void setIpAddress(String val) {
            // A null String clears ipAddress.
            pojo().setIpAddressFrom(val);
        }

        @Override
        @JsonProperty(value="ipAddress")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public final String getIpAddress() {
            if (!hasIpAddress()) return null;
            // Reads ipAddress as a String from the Pojo.
            return pojo()._usrIpAddress.getAsString();
        }

        @Override
        @JsonIgnore()
        public final void lendIpAddress(XString val) {
            // Lending accepts only an immutable, non-empty XString; anything empty or null clears
            // ipAddress.
            if (val != null && val.hasValue() && !val.isNull()) {
                if (!val.isImmutable()) {
            		throw new IllegalArgumentException("value is mutable");        
                }
        		pojo().setIpAddressFrom(val);
             } else {
                 this.setIpAddress((String)null);
             }
        }

        @Override
        @JsonIgnore()
        public final void setIpAddressFrom(long val) {
        	pojo().setIpAddressFrom(val);
        }

        @Override
        @JsonIgnore()
        @SuppressWarnings({"unchecked"})
        public final <T extends XString> T getIpAddressTo(IXStringFactory<T> factory) {
        	final T to = (T)factory.create(false);
        	pojo().getIpAddressTo(to);
        	return to;
        }

        @Override
        @JsonIgnore()
        public final void setIpAddressFrom(XString val) {
        	pojo().setIpAddressFrom(val);
        }

        @Override
        @JsonIgnore()
        public final void getIpAddressTo(XString val) {
        	pojo().getIpAddressTo(val);
        }

        @Override
        @JsonIgnore()
        public final XString getIpAddressUnsafe() {
            // Live Pojo XString; edits to it are not reflected in the running length.
            return pojo().getIpAddress();
        }

        @Override
        public final boolean hasIpAddress() {
            return pojo().hasIpAddress();
        }

        @Override
        public final void clearIpAddress() {
            pojo().clearIpAddress();
        }

        public static final int getCityFieldId() {
            return 3;
        }
        @Override
        @JsonProperty(value="city")
        public final void setCity(String val) {
            // A null String clears city.
            pojo().setCityFrom(val);
        }

        @Override
        @JsonProperty(value="city")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public final String getCity() {
            if (!hasCity()) return null;
            return pojo()._usrCity.getAsString();
        }

        @Override
        @JsonIgnore()
        public final void lendCity(XString val) {
            // Same lending rule for city: immutable and non-empty, or the field is cleared.
            if (val != null && val.hasValue() && !val.isNull()) {
                if (!val.isImmutable()) {
            		throw new IllegalArgumentException("value is mutable");        
                }
        		pojo().setCityFrom(val);
             } else {
                 this.setCity((String)null);
             }
        }

        @Override
        @JsonIgnore()
        public final void setCityFrom(long val) {
        	pojo().setCityFrom(val);
        }

        @Override
        @JsonIgnore()
        @SuppressWarnings({"unchecked"})
        public final <T extends XString> T getCityTo(IXStringFactory<T> factory) {
        	final T to = (T)factory.create(false);
        	pojo().getCityTo(to);
        	return to;
        }

        @Override
        @JsonIgnore()
        public final void setCityFrom(XString val) {
        	pojo().setCityFrom(val);
        }

        @Override
        @JsonIgnore()
        public final void getCityTo(XString val) {
        	pojo().getCityTo(val);
        }

        @Override
        @JsonIgnore()
        public final XString getCityUnsafe() {
            // Live Pojo XString for city.
            return pojo().getCity();
        }

        @Override
        public final boolean hasCity() {
            return pojo().hasCity();
        }

        @Override
        public final void clearCity() {
            pojo().clearCity();
        }

        public static final int getRegionFieldId() {
            return 4;
        }
        @Override
        @JsonProperty(value="region")
        public final void setRegion(String val) {
            // A null String clears region.
            pojo().setRegionFrom(val);
        }

        @Override
        @JsonProperty(value="region")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public final String getRegion() {
            if (!hasRegion()) return null;
            return pojo()._usrRegion.getAsString();
        }

        @Override
        @JsonIgnore()
        public final void lendRegion(XString val) {
            // Same lending rule for region.
            if (val != null && val.hasValue() && !val.isNull()) {
                if (!val.isImmutable()) {
            		throw new IllegalArgumentException("value is mutable");        
                }
        		pojo().setRegionFrom(val);
             } else {
                 this.setRegion((String)null);
             }
        }

        @Override
        @JsonIgnore()
        public final void setRegionFrom(long val) {
        	pojo().setRegionFrom(val);
        }

        @Override
        @JsonIgnore()
        @SuppressWarnings({"unchecked"})
        public final <T extends XString> T getRegionTo(IXStringFactory<T> factory) {
        	final T to = (T)factory.create(false);
        	pojo().getRegionTo(to);
        	return to;
        }

        @Override
        @JsonIgnore()
        public final void setRegionFrom(XString val) {
        	pojo().setRegionFrom(val);
        }

        @Override
        @JsonIgnore()
        public final void getRegionTo(XString val) {
        	pojo().getRegionTo(val);
        }

        @Override
        @JsonIgnore()
        public final XString getRegionUnsafe() {
            // Live Pojo XString for region.
            return pojo().getRegion();
        }

        @Override
        public final boolean hasRegion() {
            return pojo().hasRegion();
        }

        @Override
        public final void clearRegion() {
            pojo().clearRegion();
        }

        public static final int getCountryFieldId() {
            return 5;
        }
        @Override
        @JsonProperty(value="country")
        public final void setCountry(String val) {
            // A null String clears country.
            pojo().setCountryFrom(val);
        }

        @Override
        @JsonProperty(value="country")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public final String getCountry() {
            if (!hasCountry()) return null;
            return pojo()._usrCountry.getAsString();
        }

        @Override
        @JsonIgnore()
        public final void lendCountry(XString val) {
            // Same lending rule for country.
            if (val != null && val.hasValue() && !val.isNull()) {
                if (!val.isImmutable()) {
            		throw new IllegalArgumentException("value is mutable");        
                }
        		pojo().setCountryFrom(val);
             } else {
                 this.setCountry((String)null);
             }
        }

        @Override
        @JsonIgnore()
        public final void setCountryFrom(long val) {
        	pojo().setCountryFrom(val);
        }

        @Override
        @JsonIgnore()
        @SuppressWarnings({"unchecked"})
        public final <T extends XString> T getCountryTo(IXStringFactory<T> factory) {
        	final T to = (T)factory.create(false);
        	pojo().getCountryTo(to);
        	return to;
        }

        @Override
        @JsonIgnore()
        public final void setCountryFrom(XString val) {
        	pojo().setCountryFrom(val);
        }

        @Override
        @JsonIgnore()
        public final void getCountryTo(XString val) {
        	pojo().getCountryTo(val);
        }

        @Override
        @JsonIgnore()
        public final XString getCountryUnsafe() {
            // Live Pojo XString for country.
            return pojo().getCountry();
        }

        @Override
        public final boolean hasCountry() {
            return pojo().hasCountry();
        }

        @Override
        public final void clearCountry() {
            pojo().clearCountry();
        }

        public static final int getCountryCodeFieldId() {
            return 6;
        }
        @Override
        @JsonProperty(value="countryCode")
        public final void setCountryCode(String val) {
            // A null String clears countryCode.
            pojo().setCountryCodeFrom(val);
        }

        @Override
        @JsonProperty(value="countryCode")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public final String getCountryCode() {
            if (!hasCountryCode()) return null;
            return pojo()._usrCountryCode.getAsString();
        }

        @Override
        @JsonIgnore()
        public final void lendCountryCode(XString val) {
            // Same lending rule for countryCode.
            if (val != null && val.hasValue() && !val.isNull()) {
                if (!val.isImmutable()) {
            		throw new IllegalArgumentException("value is mutable");        
                }
        		pojo().setCountryCodeFrom(val);
             } else {
                 this.setCountryCode((String)null);
             }
        }

        @Override
        @JsonIgnore()
        public final void setCountryCodeFrom(long val) {
        	pojo().setCountryCodeFrom(val);
        }

        @Override
        @JsonIgnore()
        @SuppressWarnings({"unchecked"})
        public final <T extends XString> T getCountryCodeTo(IXStringFactory<T> factory) {
        	final T to = (T)factory.create(false);
        	pojo().getCountryCodeTo(to);
        	return to;
        }

        @Override
        @JsonIgnore()
        public final void setCountryCodeFrom(XString val) {
        	pojo().setCountryCodeFrom(val);
        }

        @Override
        @JsonIgnore()
        public final void getCountryCodeTo(XString val) {
        	pojo().getCountryCodeTo(val);
        }

        @Override
        @JsonIgnore()
        public final XString getCountryCodeUnsafe() {
            // Live Pojo XString for countryCode.
            return pojo().getCountryCode();
        }

        @Override
        public final boolean hasCountryCode() {
            return pojo().hasCountryCode();
        }

        @Override
        public final void clearCountryCode() {
            pojo().clearCountryCode();
        }

        public static final int getTimezoneFieldId() {
            return 7;
        }
        @Override
        @JsonProperty(value="timezone")
        public final void setTimezone(String val) {
            // A null String clears timezone.
            pojo().setTimezoneFrom(val);
        }

        @Override
        @JsonProperty(value="timezone")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public final String getTimezone() {
            if (!hasTimezone()) return null;
            return pojo()._usrTimezone.getAsString();
        }

        @Override
        @JsonIgnore()
        public final void lendTimezone(XString val) {
            // Same lending rule for timezone.
            if (val != null && val.hasValue() && !val.isNull()) {
                if (!val.isImmutable()) {
            		throw new IllegalArgumentException("value is mutable");        
                }
        		pojo().setTimezoneFrom(val);
             } else {
                 this.setTimezone((String)null);
             }
        }

        @Override
        @JsonIgnore()
        public final void setTimezoneFrom(long val) {
        	pojo().setTimezoneFrom(val);
        }

        @Override
        @JsonIgnore()
        @SuppressWarnings({"unchecked"})
        public final <T extends XString> T getTimezoneTo(IXStringFactory<T> factory) {
        	final T to = (T)factory.create(false);
        	pojo().getTimezoneTo(to);
        	return to;
        }

        @Override
        @JsonIgnore()
        public final void setTimezoneFrom(XString val) {
        	pojo().setTimezoneFrom(val);
        }

        @Override
        @JsonIgnore()
        public final void getTimezoneTo(XString val) {
        	pojo().getTimezoneTo(val);
        }

        @Override
        @JsonIgnore()
        public final XString getTimezoneUnsafe() {
            // Live Pojo XString for timezone.
            return pojo().getTimezone();
        }

        @Override
        public final boolean hasTimezone() {
            return pojo().hasTimezone();
        }

        @Override
        public final void clearTimezone() {
            pojo().clearTimezone();
        }

		@SuppressWarnings("unchecked")
	    public final static<T>IRogFieldReflector<StoreLocationRequest, T> getFieldReflector(String name){
		    if (name == null) {
	            throw new IllegalArgumentException("name cannot be null");
		    }
	        // Splits on dots; any name with a dot is then refused below.
	        return (IRogFieldReflector<StoreLocationRequest, T>)getFieldReflector(name.split("\\."));
	    }

		@SuppressWarnings({ "unchecked" })
		public final static<T>IRogFieldReflector<StoreLocationRequest, T> getFieldReflector(String[] pathComponents){
	        if (pathComponents == null || pathComponents.length == 0) {
	            throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
	        }
	        // Only single-component names are supported; a dotted path throws.
	        if (pathComponents.length != 1) {
	            throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
	        }
	        // An unknown name returns null.
	        return (IRogFieldReflector<StoreLocationRequest, T>)_fieldReflectors.get(pathComponents[0]);
	    }
	    
	    public final Object getQueryFieldValue(String name) {
		    if (name == null) {
	            throw new IllegalArgumentException("name cannot be null");
		    }
	        // Looks up the name as given, without splitting; a dotted name finds nothing and
	        // yields null.
	        final IRogFieldReflector<StoreLocationRequest, ?> reflector = _fieldReflectors.get(name);
	        if (reflector != null) {
	        	return reflector.getValue(this);
	        }
	        return null;
	    }
            
            
	    @Override
		public final StoreLocationRequest init() {
			// Pool re-init: reset() clears and, when memory conservation is on, also disposes
			// members.
			reset();
			return this;
		}

		@Override
		public final StoreLocationRequest setPool(UtlPool<StoreLocationRequest> pool) {
			_pool = pool;
			return this;
		}

		public final UtlPool<StoreLocationRequest> getPool() {
			return _pool;
		}

		public final String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName) {
			// A fresh mapper per call, limited to annotated members: autodetection is off, so only
			// @JsonProperty getters and setters take part.
			final ObjectMapper mapper = new ObjectMapper();
			final boolean indent = Config.getValue("nv.indent.json", false);
			mapper
				.configure(MapperFeature.USE_ANNOTATIONS, true)
				.configure(MapperFeature.AUTO_DETECT_GETTERS, false)
				.configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false)
				.configure(MapperFeature.AUTO_DETECT_FIELDS, false)
				.configure(MapperFeature.AUTO_DETECT_SETTERS, false)
				.configure(MapperFeature.AUTO_DETECT_CREATORS, false)
				.configure(MapperFeature.USE_GETTERS_AS_SETTERS, true)
				.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
				.configure(SerializationFeature.INDENT_OUTPUT, indent);
			// Dates would be formatted in GMT as yyyyMMdd-HH:mm:ss.SSS; none of this message's
			// fields is a date.
			final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
			dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
			mapper.setDateFormat(dateFormat);
			final ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				if (includeMetadata) {
					final StringBuffer sb = new StringBuffer();
					// With metadata the output is one object. Without indent it reads
					// {"metadata":M, "data": P}, where M is metadataToJsonString() and P the
					// mapper's output; null names default to metadata and data.
					sb.append("{\"").append(metadataObjectName == null ? "metadata" : metadataObjectName).append("\":");
					sb.append(metadataToJsonString()).append(",");
					sb.append(indent ? "\n" : " ");
					sb.append("\"").append(payloadObjectName == null ? "data" : payloadObjectName).append("\":");
					sb.append(indent ? "\n" : " ");
					baos.write(sb.toString().getBytes("utf-8"));
				}
				// Getters go through pojo(), so this may decode the buffer.
				mapper.writeValue(baos, this);
				if (includeMetadata) {
					// Closes the wrapping object opened at the start of the metadata prefix.
					baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
				}
				return new String(baos.toByteArray(), "utf-8");
			} catch (Exception e) {
				// Runtime exceptions pass through; checked ones are wrapped.
				if (e instanceof RuntimeException) {
					throw (RuntimeException)e;
				} else {
					throw new RuntimeException(e);
				}
			}
		}

	    public final String toJsonString() {
	    	return toJsonString(false, null, null);
	    }

	    @Override
		public final String toString() {
			final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
			dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
			final StringBuilder builder = new StringBuilder();
			builder.append(super.toString());
			builder.append(" {");
			// c counts appended fields so every one but the first is preceded by a comma. With
			// latitude 1.5 and city Paris set, the tail reads " {Latitude=1.5,City=Paris}".
			int c = 0;
			
			// Each has check goes through pojo(), so printing may decode the buffer.
			if (hasLatitude()) {
				builder.append(0 == c++ ? "" : ",").append("Latitude=").append(getLatitude());
			}
			if (hasLongitude()) {
				builder.append(0 == c++ ? "" : ",").append("Longitude=").append(getLongitude());
			}
			if (hasConversationId()) {
				builder.append(0 == c++ ? "" : ",").append("ConversationId=").append(getConversationId());
			}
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
			builder.append("}");
			return builder.toString();
		}

}
