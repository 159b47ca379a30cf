package com.prilavia.docchat.api.messages;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.AdmRuntime.BufferSizer;
import com.prilavia.adm.runtime.AdmRuntime.DataStoragePolicy;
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
import com.prilavia.memory.MemoryStats.EntityType;
import com.prilavia.ods.IStoreObject;
import com.prilavia.ods.IStoreObject.EncodingType;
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
import com.prilavia.util.UtlPool.EvictedItemReceiver;
import com.prilavia.util.UtlPool.Factory;
import com.prilavia.util.UtlPool.Item;
import com.prilavia.util.UtlPool.Params;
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
 * Description is not set for this message
 */
@SuppressWarnings({"all", "deprecation", "cast", "unchecked"})
@AdmGenerated(
	admVersion = "nvx-rumi-adm v4.0 (build 629)",
	buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)",
	compatLevel = "5.0.0",
	date = "5/10/26, 11:40 AM",
	encoding = "quark"
)
@AdmFactoryInfo(factoryClass=MessageFactory.class,
		typeId=11,
		vfid=-3,
		ofid=-3
)
@JsonPropertyOrder({ "conversationId", "summaryJson" })
public final
class StoreSummaryRequest extends RogNode
	implements IStoreSummaryRequest, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, Item<StoreSummaryRequest>, BufferSizer
{
	static
	final
	class StoreSummaryRequestPoolFactoryItemCreateArgument
	{
		UUID id;
		boolean wasCreated;

		/**
		 * This is reset for each use. wasCreated lets the caller see whether the factory built a
		 * new entity or the pool returned an existing one.
		 */
		StoreSummaryRequestPoolFactoryItemCreateArgument init(UUID id)
		{
			this.id = id;
			this.wasCreated = false;
			return this;
		}
	}
	
	private static final class StoreSummaryRequestPoolFactory implements Factory<StoreSummaryRequest>
	{
		public final StoreSummaryRequest createItem(Object object)
		{
			final StoreSummaryRequestPoolFactoryItemCreateArgument arg = (StoreSummaryRequestPoolFactoryItemCreateArgument) object;
			arg.wasCreated = true;
			return new StoreSummaryRequest(arg.id);
		}

		public final StoreSummaryRequest[] createItemArray(int size)
		{
			return new StoreSummaryRequest[size];
		}
	}
	
	private static final class StoreSummaryRequestPoolEvictedItemReceiver implements EvictedItemReceiver<StoreSummaryRequest>
	{
		public final void process(StoreSummaryRequest evictedItem)
		{
			// Evicted entities are cleared with their field storage freed, then reported as
			// leaked.
			evictedItem.clear(false, true);
			_memstats.onEntityLeaked(StoreSummaryRequest.class, EntityType.Message);
		}
	}
	
	private static final class StoreSummaryRequestPojoPoolFactory implements Factory<StoreSummaryRequest.Pojo>
	{
		public final StoreSummaryRequest.Pojo createItem(Object object)
		{
			return new StoreSummaryRequest.Pojo();
		}

		public final StoreSummaryRequest.Pojo[] createItemArray(int size)
		{
			return new StoreSummaryRequest.Pojo[size];
		}
	}

	
	private static final class StoreSummaryRequestPojoPoolEvictedItemReceiver implements EvictedItemReceiver<StoreSummaryRequest.Pojo>
	{
		public final void process(StoreSummaryRequest.Pojo evictedItem)
		{
			evictedItem.clear(true);
			_memstats.onEntityPojoLeaked(StoreSummaryRequest.class, EntityType.Message);
		}
	}
	
	private static final class StoreSummaryRequestSerializerPoolFactory implements Factory<StoreSummaryRequest.Serializer>
	{
		public final StoreSummaryRequest.Serializer createItem(Object object)
		{
			return new StoreSummaryRequest.Serializer();
		}

		public final StoreSummaryRequest.Serializer[] createItemArray(int size)
		{
			return new StoreSummaryRequest.Serializer[size];
		}
	}

	private static final class StoreSummaryRequestSerializerPoolEvictedItemReceiver implements EvictedItemReceiver<StoreSummaryRequest.Serializer>
	{
		public final void process(StoreSummaryRequest.Serializer evictedItem)
		{
			_memstats.onEntitySerializerLeaked(StoreSummaryRequest.class, EntityType.Message);
		}
	}
	
	private static final class StoreSummaryRequestDeserializerPoolFactory implements Factory<StoreSummaryRequest.Deserializer>
	{
		public final StoreSummaryRequest.Deserializer createItem(Object object)
		{
			return new StoreSummaryRequest.Deserializer();
		}
	
		public final StoreSummaryRequest.Deserializer[] createItemArray(int size)
		{
			return new StoreSummaryRequest.Deserializer[size];
		}
	}
	
	private static final class StoreSummaryRequestDeserializerPoolEvictedItemReceiver implements EvictedItemReceiver<StoreSummaryRequest.Deserializer>
	{
		public final void process(StoreSummaryRequest.Deserializer evictedItem)
		{
			_memstats.onEntityDeserializerLeaked(StoreSummaryRequest.class, EntityType.Message);
		}
	}
	
	public static final
	class Serializer
		implements IQuarkChildSerializationCompletionCallback, Item<StoreSummaryRequest.Serializer>, BufferSizer
	{
		private static final byte FLG_CREATED = 1;
		private static final byte FLG_POOLED = 1<<1;
		private static final byte FLG_PRIVATE = 1<<2;
		
		private static final 
		MemoryStats _memstats = MemoryStats.getInstance();
		
		private
		StoreSummaryRequest _entity;
		
		private
		int _mark;

		private
		int _len;

		private
		long _addr;

		private 
		BufferSizer _sizer;
		
		private
		UtlPool<StoreSummaryRequest.Serializer> _pool;
		
		private
		byte _flags;
	
		/**
		 * Constructor. 
		 */
		Serializer()
		{
			setCreated();
		}
	
		/**
		 * Creates a Serializer.
		 * 
		 * @param pvt If true a private Serializer is created; else a shared one is created (default).
		 * 
		 * @return the created Serializer
		 */
		@SuppressWarnings("unchecked")
		public static final
		Serializer create(boolean pvt)
		{
			// Instances come from a pool. A fresh one still has FLG_CREATED set by the
			// constructor, while a reused one had it cleared by dispose(); memstats uses this to
			// tell allocation from reuse.
			final Serializer serializer = _entitySerializerPool.get(null);
			
			// Private serializers are not reported to memstats when created, and dispose() skips
			// the disposal report for them too, so the counts stay paired.
			if (pvt)
				serializer.setPrivate();
			else
			{
				serializer.clearPrivate();
				_memstats.onEntitySerializerAllocated(StoreSummaryRequest.class, EntityType.Message, !serializer.isCreated());
			}
			
			// This clears the pooled flag that was set when the instance went back to the pool.
			return serializer.clearPooled();
		}
		
		/**
		 * Creates a Serializer.
		 * 
		 * @return the created Serializer
		 */
		public static final
		StoreSummaryRequest.Serializer create()
		{
			return create(false);
		}
		
		private final
		StoreSummaryRequest.Serializer setCreated()
		{
			_flags |= FLG_CREATED;
			return this;
		}
	
		private final
		boolean isCreated()
		{
			return (_flags & FLG_CREATED) != 0;
		}
		
		private final
		StoreSummaryRequest.Serializer clearCreated()
		{
			_flags &= ~FLG_CREATED;
			return this;
		}
		
		private final
		StoreSummaryRequest.Serializer setPooled()
		{
			_flags |= FLG_POOLED;
			return this;
		}
	
		private final
		boolean isPooled()
		{
			return (_flags & FLG_POOLED) != 0;
		}
		
		private final
		StoreSummaryRequest.Serializer clearPooled()
		{
			_flags &= ~FLG_POOLED;
			return this;
		}
		
		private final
		StoreSummaryRequest.Serializer setPrivate()
		{
			_flags |= FLG_PRIVATE;
			return this;
		}
	
		private final
		boolean isPrivate()
		{
			return (_flags & FLG_PRIVATE) != 0;
		}
		
		private final
		StoreSummaryRequest.Serializer clearPrivate()
		{
			_flags &= ~FLG_PRIVATE;
			return this;
		}
		
		/**
		 * Ensures that the Serializer has enough backing storage capacity
		 * 
		 * @param val The minimum capacity needed
		 */
		private final
		void ensureCapacity(int val)
		{
			// Resizing may move the native memory. _addr is therefore replaced with whatever the
			// sizer returns, and every later write uses the new address. Without a sizer, the
			// target must already hold every byte that is written.
			if (_sizer != null)
				_addr = _sizer.ensureCapacity(_addr, val);
		}
		
		/**
		 * Initializes the Serializer with a target buffer
		 * 
		 * @param addr
		 * @param len
		 * 
		 * @return The Serializer for chaining
		 */
		public final 
		StoreSummaryRequest.Serializer init(long addr, int len)
		{
			// Clearing _entity here means done() on a raw-buffer serializer never touches an
			// entity. The entity overload sets _entity after calling this.
			_entity = null;
			_addr = addr;
			_mark = -1;
			_len = len;
			return this;
		}
		
		/**
		 * Initializes the Serializer with a target buffer
		 * 
		 * @param buffer
		 * @param len
		 * 
		 * @return The Serializer for chaining
		 */
		public final 
		StoreSummaryRequest.Serializer init(IOBuffer buffer, int len)
		{
			return init(buffer.getNativeAddress(),len);
		}
		
		/**
		 * Initializes the Serializer with a target buffer
		 * 
		 * @param buffer
		 * 
		 * @return The Serializer for chaining
		 */
		public final 
		StoreSummaryRequest.Serializer init(IOBuffer buffer)
		{
			return init(buffer.getNativeAddress(),0);
			
		}

		final
		StoreSummaryRequest.Serializer init(StoreSummaryRequest entity)
		{
			// The entity's buffer is written from offset 0 and _len restarts at 0, so serializing
			// replaces earlier content rather than appending to it.
			init(entity.getSerializedBuffer(), 0);
			_entity = entity;
			return this;
		}
		
		/**
		 * Sets a buffer sizer for buffer resizing upon overflow
		 * 
		 * @param sizer
		 * 
		 * @return The Serializer for chaining
		 */
		public final
		StoreSummaryRequest.Serializer setSizer(BufferSizer sizer)
		{
			_sizer = sizer;
			return this;
		}
		
		/**
		 * @return True if a buffer sizer is associated, else false
		 */
		public final
		boolean hasSizer()
		{
			return _sizer != null;
		}
	
		/**
		 * @return True if the Serializer has been initialized
		 */
		public final 
		boolean isInitialized()
		{
			// Initialization is judged by a non-zero address alone; _len is not consulted.
			return _addr != 0;
		}
		
		/**
		 * The inner payload length
		 * 
		 * @return The number of bytes written
		 */
		public final 
		int getSerializedLength()
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");
			
			return _len;
		}
	
		/**
		 * Gets the serialized data
		 * 
		 * @param buffer
		 * @param offset
		 */
		public final 
		void getTo(IOBuffer buffer, int offset)
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");
			
			// The destination must hold _len bytes from offset. getTo(long, int) below performs no
			// such check, so its caller must size the target.
			if (buffer.getLength() - offset < _len)
				throw new IllegalArgumentException("not enough space in supplied buffer");
						
			buffer.putFrom(offset, _addr, 0, _len);
		}
		
		/**
		 * Gets the serialized data
		 * 
		 * @param addr
		 * @param offset
		 * 
		 * @return The number of bytes written
		 */
		public final 
		int getTo(long addr, int offset)
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");
						
			IOBuffer.copy(_addr, 0, addr, offset, _len);
			return _len;
		}
	
		/**
		 * Appends serialized data
		 * 
		 * @param buffer
		 * @param offset
		 * @param len 
		 */
		public final 
		void putFrom(IOBuffer buffer, int offset, int len)
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");
			
			// The raw bytes are appended after _len, and the buffer grows only when a sizer is
			// set.
			if (hasSizer())
				ensureCapacity(_len + len);

			buffer.getTo(offset, _addr, _len, len);
			_len += len;
		}
	
		/**
		 * Appends serialized data
		 * 
		 * @param addr
		 * @param offset
		 * @param len 
		 */
		public final 
		void putFrom(long addr, int offset, int len)
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");
			
			if (hasSizer())
				ensureCapacity(_len + len);

			IOBuffer.copy(addr, offset, _addr, _len, len);
			_len += len;
		}


		/**
		 * Serializes the supplied conversationId to the native buffer without any validation
		 * 
		 * @return this for chaining
		 */
		public final
		StoreSummaryRequest.Serializer conversationId(String val)
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");

			// _mark is non-negative only while a child object's length slot is pending. Writing a
			// field then would place bytes inside the child's region.
			if (_mark >= 0)
				throw new IllegalStateException("child object serialization in progress");
			
			// we ignore null valued fields
			if (val == null)
				return this;
			
			// This makes room for the 2-byte tag, the 4-byte length and the value itself; "abc"
			// needs 9 bytes beyond _len.
			if (hasSizer())
				ensureCapacity(_len + 6 + val.length());
			
			// Tag 8 encodes field id 1 (8 >>> 3), and its low bits are zero, which the reader
			// treats as a length-prefixed value.
			IOBuffer.putShort(_addr, _len, (short) 8);
			_len+=2;
			IOBuffer.putInt(_addr, _len, val.length());
			_len+=4;
			IOBuffer.putASCIICharSequence(_addr, _len, val);
			_len+=val.length();

			return this;
		}

		/**
		 * Serializes the supplied conversationId to the native buffer without any validation
		 * 
		 * @return this for chaining
		 */
		public final
		StoreSummaryRequest.Serializer conversationId(XString val)
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");

			if (_mark >= 0)
				throw new IllegalStateException("child object serialization in progress");
			
			// we ignore null valued fields
			if (val == null || val.isNull())
				return this;
			
			if (hasSizer())
				ensureCapacity(_len + 6 + val.serializedLength());
			
			IOBuffer.putShort(_addr, _len, (short) 8);
			_len+=2;
			IOBuffer.putInt(_addr, _len, val.serializedLength());
			_len+=4;
			_len+=val.getTo(_addr, _len);

			return this;
		}

		/**
		 * Serializes the supplied conversationId to the native buffer without any validation
		 * 
		 * @return this for chaining
		 */
		public final
		StoreSummaryRequest.Serializer conversationId(byte[] val, int offset, int len)
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");

			if (_mark >= 0)
				throw new IllegalStateException("child object serialization in progress");
			
			// we ignore null valued fields
			if (val == null)
				return this;
			
			if (hasSizer())
				ensureCapacity(_len + 6 + len);
			
			IOBuffer.putShort(_addr, _len, (short) 8);
			_len+=2;
			IOBuffer.putInt(_addr, _len, len);
			_len+=4;
			IOBuffer.putFrom(_addr, _len, val, offset, len);
			_len+=len;

			return this;
		}
		
		/**
		 * Serializes the supplied conversationId to the native buffer without any validation
		 * 
		 * @return this for chaining
		 */
		public final
		StoreSummaryRequest.Serializer conversationId(byte[] val)
		{
			return conversationId(val, 0, val.length);
		}

		/**
		 * Serializes the supplied conversationId to the native buffer without any validation
		 * 
		 * @return this for chaining
		 */
		public final
		StoreSummaryRequest.Serializer conversationId(XStringDeserializer val)
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");

			if (_mark >= 0)
				throw new IllegalStateException("child object serialization in progress");
			
			// we ignore null valued fields
			if (val == null)
				return this;
			
			if (hasSizer())
				ensureCapacity(_len + 6 + val.serializedLength());
			
			IOBuffer.putShort(_addr, _len, (short) 8);
			_len+=2;
			IOBuffer.putInt(_addr, _len, val.serializedLength());
			_len+=4;
			_len+=val.getTo(_addr, _len);

			return this;
		}

		/**
		 * Serializes the supplied conversationId to the native buffer without any validation
		 * 
		 * @return this for chaining
		 */
		public final
		StoreSummaryRequest.Serializer conversationId(IOBuffer val, int offset, int len)
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");

			if (_mark >= 0)
				throw new IllegalStateException("child object serialization in progress");
			
			// we ignore null valued fields
			if (val == null)
				return this;
			
			if (hasSizer())
				ensureCapacity(_len + 6 + len);
			
			IOBuffer.putShort(_addr, _len, (short) 8);
			_len+=2;
			IOBuffer.putInt(_addr, _len, len);
			_len+=4;
			val.getTo(offset, _addr, _len, len);
			_len+=len;

			return this;
		}


		/**
		 * Serializes the supplied summaryJson to the native buffer without any validation
		 * 
		 * @return this for chaining
		 */
		public final
		StoreSummaryRequest.Serializer summaryJson(String val)
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");

			if (_mark >= 0)
				throw new IllegalStateException("child object serialization in progress");
			
			// we ignore null valued fields
			if (val == null)
				return this;
			
			if (hasSizer())
				ensureCapacity(_len + 6 + val.length());
			
			// Tag 16 encodes field id 2 (16 >>> 3) with the same length-prefixed layout.
			IOBuffer.putShort(_addr, _len, (short) 16);
			_len+=2;
			IOBuffer.putInt(_addr, _len, val.length());
			_len+=4;
			IOBuffer.putASCIICharSequence(_addr, _len, val);
			_len+=val.length();

			return this;
		}

		/**
		 * Serializes the supplied summaryJson to the native buffer without any validation
		 * 
		 * @return this for chaining
		 */
		public final
		StoreSummaryRequest.Serializer summaryJson(XString val)
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");

			if (_mark >= 0)
				throw new IllegalStateException("child object serialization in progress");
			
			// we ignore null valued fields
			if (val == null || val.isNull())
				return this;
			
			if (hasSizer())
				ensureCapacity(_len + 6 + val.serializedLength());
			
			IOBuffer.putShort(_addr, _len, (short) 16);
			_len+=2;
			IOBuffer.putInt(_addr, _len, val.serializedLength());
			_len+=4;
			_len+=val.getTo(_addr, _len);

			return this;
		}

		/**
		 * Serializes the supplied summaryJson to the native buffer without any validation
		 * 
		 * @return this for chaining
		 */
		public final
		StoreSummaryRequest.Serializer summaryJson(byte[] val, int offset, int len)
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");

			if (_mark >= 0)
				throw new IllegalStateException("child object serialization in progress");
			
			// we ignore null valued fields
			if (val == null)
				return this;
			
			if (hasSizer())
				ensureCapacity(_len + 6 + len);
			
			IOBuffer.putShort(_addr, _len, (short) 16);
			_len+=2;
			IOBuffer.putInt(_addr, _len, len);
			_len+=4;
			IOBuffer.putFrom(_addr, _len, val, offset, len);
			_len+=len;

			return this;
		}
		
		/**
		 * Serializes the supplied summaryJson to the native buffer without any validation
		 * 
		 * @return this for chaining
		 */
		public final
		StoreSummaryRequest.Serializer summaryJson(byte[] val)
		{
			return summaryJson(val, 0, val.length);
		}

		/**
		 * Serializes the supplied summaryJson to the native buffer without any validation
		 * 
		 * @return this for chaining
		 */
		public final
		StoreSummaryRequest.Serializer summaryJson(XStringDeserializer val)
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");

			if (_mark >= 0)
				throw new IllegalStateException("child object serialization in progress");
			
			// we ignore null valued fields
			if (val == null)
				return this;
			
			if (hasSizer())
				ensureCapacity(_len + 6 + val.serializedLength());
			
			IOBuffer.putShort(_addr, _len, (short) 16);
			_len+=2;
			IOBuffer.putInt(_addr, _len, val.serializedLength());
			_len+=4;
			_len+=val.getTo(_addr, _len);

			return this;
		}

		/**
		 * Serializes the supplied summaryJson to the native buffer without any validation
		 * 
		 * @return this for chaining
		 */
		public final
		StoreSummaryRequest.Serializer summaryJson(IOBuffer val, int offset, int len)
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");

			if (_mark >= 0)
				throw new IllegalStateException("child object serialization in progress");
			
			// we ignore null valued fields
			if (val == null)
				return this;
			
			if (hasSizer())
				ensureCapacity(_len + 6 + len);
			
			IOBuffer.putShort(_addr, _len, (short) 16);
			_len+=2;
			IOBuffer.putInt(_addr, _len, len);
			_len+=4;
			val.getTo(offset, _addr, _len, len);
			_len+=len;

			return this;
		}

		
		/**
		 * Terminates serialization
		 * 
		 * @return The number of bytes written
		 */
		public final
		int done()
		{
			// The final length is written back to the owning entity, if there is one, so the
			// entity's buffer length matches what was written. _mark is reset so that a later
			// child can start.
			if (_entity != null)
				_entity.setSerializedBufferLength(_len); 
			_mark = -1;
			return _len;
		}
		
		@Override
		public final
		StoreSummaryRequest.Serializer init()
		{
			return this;
		}
		
		@Override
		public final
		Serializer setPool(UtlPool<StoreSummaryRequest.Serializer> pool)
		{
			_pool = pool;
			return this;
		}
		
		public final
		UtlPool<StoreSummaryRequest.Serializer> getPool()
		{
			return _pool;
		}
	
		final
		void dispose()
		{
			// Clearing created here makes the next create() report the instance as reused. Without
			// a pool, the instance is simply dropped.
			clearCreated();
			if (_pool != null)
			{
				setPooled();
				_pool.put(this);
				if (!isPrivate())
					_memstats.onEntitySerializerDisposed(StoreSummaryRequest.class, EntityType.Message, true);
			}
		}
		
		/**
		 * Called when the child object serializer has completed
		 * 
		 * @param length
		 */
		public final
		void childSerializeComplete(int length)
		{
			if (_mark < 0)
				throw new IllegalStateException("child object serialization in not in progress");
			
			// This patches the 4-byte length slot reserved at _mark with the number of bytes the
			// child added. With _len at 20 and a child ending at 50, 30 is written and _len
			// becomes 50.
			IOBuffer.putInt(_addr, _mark, length - _len);
			_len = length;
			_mark = -1;
	
		}
	
		@Override
		public final 
		long ensureCapacity(long addr, int capacity)
		{
			// The same rule applies when this Serializer is itself passed as a sizer: the returned
			// address becomes the write target.
			return _addr = _sizer.ensureCapacity(addr, capacity);
		}
	}

	public static final
	class Deserializer
		implements Item<StoreSummaryRequest.Deserializer>
	{
		public
		interface Callback
		{
			void handleConversationId(XStringDeserializer val);
			
			void handleSummaryJson(XStringDeserializer val);
			
		}
		
		/**
		 * The empty handlers let a subclass override only the field it needs. The single-field
		 * deserializers below rely on this.
		 */
		public static
		abstract class AbstractCallbackImpl
			implements Callback
		{
			@Override
			public void handleConversationId(XStringDeserializer val){}
			
			@Override
			public void handleSummaryJson(XStringDeserializer val){}
			
		}
		
		private final
		XStringDeserializer _stringDeserializer = XStringDeserializer.create();

		
		private static final byte FLG_CREATED = 1;
		private static final byte FLG_POOLED = 1<<1;
		private static final byte FLG_PRIVATE = 1<<2;
		
		private static final
		MemoryStats _memstats = MemoryStats.getInstance();
		
		private
		long _addr;
	
		private
		int _offset;
	
		private
		int _len;
		
		private
		boolean _stopped;
	
		private
		UtlPool<StoreSummaryRequest.Deserializer> _pool;
		
		private
		byte _flags;
		
		/**
		 * Constructor. 
		 */
		Deserializer()
		{
			setCreated();
		}
		
		/**
		 * Creates a Deserializer.
		 * 
		 * @param pvt If true a private Deserializer is created; else a shared one is created (default).
		 * 
		 * @return the created Deserializer
		 */
		@SuppressWarnings("unchecked")
		public static final
		Deserializer create(boolean pvt)
		{
			// The pooling and memstats rules are the same as for Serializer.create.
			final Deserializer deserializer = _entityDeserializerPool.get(null);
	
			if (pvt)
				deserializer.setPrivate();
			else
			{
				deserializer.clearPrivate();
				_memstats.onEntityDeserializerAllocated(StoreSummaryRequest.class, EntityType.Message, !deserializer.isCreated());
			}
			
			return deserializer.clearPooled();
		}
		
		/**
		 * Creates a deserializer.
		 * 
		 * @return the created Deserializer
		 */
		public static final
		StoreSummaryRequest.Deserializer create()
		{
			return create(false);
		}
	
		private final
		StoreSummaryRequest.Deserializer setCreated()
		{
			_flags |= FLG_CREATED;
			return this;
		}
	
		private final
		boolean isCreated()
		{
			return (_flags & FLG_CREATED) != 0;
		}
		
		private final
		StoreSummaryRequest.Deserializer clearCreated()
		{
			_flags &= ~FLG_CREATED;
			return this;
		}
		
		private final
		StoreSummaryRequest.Deserializer setPooled()
		{
			_flags |= FLG_POOLED;
			return this;
		}
	
		private final
		boolean isPooled()
		{
			return (_flags & FLG_POOLED) != 0;
		}
		
		private final
		StoreSummaryRequest.Deserializer clearPooled()
		{
			_flags &= ~FLG_POOLED;
			return this;
		}
		
		private final
		StoreSummaryRequest.Deserializer setPrivate()
		{
			_flags |= FLG_PRIVATE;
			return this;
		}
	
		private final
		boolean isPrivate()
		{
			return (_flags & FLG_PRIVATE) != 0;
		}
		
		private final
		StoreSummaryRequest.Deserializer clearPrivate()
		{
			_flags &= ~FLG_PRIVATE;
			return this;
		}
		
		/**
		 * Initializes the deserializer
		 * 
		 * @param addr
		 * @param offset
		 * @param len
		 * 
		 * @return The Deserializer for chaining
		 */
		public final
		StoreSummaryRequest.Deserializer init(long addr, int offset, int len)
		{
			_addr = addr;
			_offset = offset;
			_len = len;
			return this;
		}
		
		/**
		 * Initializes the deserializer
		 * 
		 * @param buffer
		 * @param offset
		 * @param len
		 * 
		 * @return The Deserializer for chaining
		 */
		public final
		StoreSummaryRequest.Deserializer init(IOBuffer buffer, int offset, int len)
		{
			_addr = buffer.getNativeAddress();
			_offset = offset;
			_len = len;
			return this;
		}
		
		/**
		 * @return True if the deserializer has been initialized
		 */
		public final 
		boolean isInitialized()
		{
			return _addr != 0;
		}
		
		/**
		 * The inner payload length
		 * 
		 * @return The number of bytes read
		 */
		public final 
		int getSerializedLength()
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");
				
			return _len;
		}
	
		/**
		 * Gets the serialized data
		 * 
		 * @param buffer
		 * @param offset
		 */
		public final 
		void getTo(IOBuffer buffer, int offset)
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");
			
			if (buffer.getLength() - offset < _len)
				throw new IllegalArgumentException("not enough space in supplied buffer");
						
			buffer.putFrom(offset, _addr, _offset, _len);
		}
		
		/**
		 * Gets the serialized data
		 * 
		 * @param addr
		 * @param offset
		 * 
		 * @return The number of bytes written
		 */
		public final 
		int getTo(long addr, int offset)
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");
						
			IOBuffer.copy(_addr, _offset, addr, offset, _len);
			return _len;
		}
	
		/**
		 * Runs the deserialization, passing each field found to the supplied callback
		 */
		public final
		void run(Callback cb)
		{
			if (!isInitialized())
				throw new IllegalStateException("not initialized");
			
			int flen;
			long addr = _addr;
			int lim = _offset + _len;
			int pos = _offset;
			// This is reset on every run so that a stop() from an earlier pass does not end this
			// one before it starts.
			_stopped = false;
			// _stopped is tested only between fields. A stop() called from a callback takes effect
			// after the current field has been handled.
			while(!_stopped && pos < lim)
			{
				// The tag is a 2-byte short, and the field id sits above its low three bits. The
				// writers use 8 and 16, so 8 >>> 3 = 1 selects conversationId and 16 >>> 3 = 2
				// selects summaryJson.
				switch ((IOBuffer.getShort(addr, pos) & 0xFFFF) >>> 3)
				{
					case 1:
					{
						// Known string fields are laid out as a 2-byte tag, then a 4-byte int
						// length, then the value bytes starting at pos + 6.
						flen = IOBuffer.getInt(addr,pos + 2);
						// The same _stringDeserializer instance is reinitialized for every field.
						// A callback must copy the value out before it returns, because once the
						// loop moves on the view no longer describes this field.
						cb.handleConversationId(
								_stringDeserializer.init(addr,pos + 6, flen));
						// The 4 length bytes are added here so the shared advance at the bottom of
						// the loop skips the whole field. For a 3-byte value, pos moves 2 + 4 + 3
						// = 9 bytes.
						flen += 4;
						break;
					}
					case 2:
					{
						flen = IOBuffer.getInt(addr,pos + 2);
						cb.handleSummaryJson(
								_stringDeserializer.init(addr,pos + 6, flen));
						flen += 4;
						break;
					}
					
					default:
					{
						// Unknown field ids are skipped, not rejected. The low three bits of the tag
						// give a fixed width of 1, 2, 4 or 8 bytes; a value of 0 means an int length
						// prefix, which is skipped together with its data.
						switch(IOBuffer.getShort(addr, pos) & 0x07)
						{
							case 1: flen = 1; break;
							case 2: flen = 2; break;
							case 3: flen = 4; break;
							case 4: flen = 8; break;
							case 0: flen = 4 + IOBuffer.getInt(addr,pos + 2); break;
							default:
							{
								throw new IllegalStateException("corrupt field - #" + ((IOBuffer.getShort(addr, pos) & 0xFFFF) >>> 3));
							}
						}
					}
				}
				pos += (2 + flen);
			}
		}
	
		/**
		 * Stops a deserialization in progress
		 */
		public final
		void stop()
		{
			_stopped = true;
		}
		
		@Override
		public final
		StoreSummaryRequest.Deserializer init()
		{
			return this;
		}
		
		@Override
		public final
		Deserializer setPool(UtlPool<StoreSummaryRequest.Deserializer> pool)
		{
			_pool = pool;
			return this;
		}
		
		public final
		UtlPool<StoreSummaryRequest.Deserializer> getPool()
		{
			return _pool;
		}
	
		final
		void dispose()
		{
			clearCreated();
			if (_pool != null)
			{
				// The pooled flag is set before the instance goes back into the pool; create()
				// clears it when the instance is handed out again.
				setPooled();
				_pool.put(this);
				if (!isPrivate())
					_memstats.onEntityDeserializerDisposed(StoreSummaryRequest.class, EntityType.Message, true);
			}
		}
	}

	public static final
	class Pojo
		implements Item<StoreSummaryRequest.Pojo>
	{
		private final
		class DeserializationCallback
			implements Deserializer.Callback
		{
			@Override
			public final
			void handleConversationId(XStringDeserializer val)
			{
				Pojo.this.setConversationIdFrom(val);
			}
			
			@Override
			public final
			void handleSummaryJson(XStringDeserializer val)
			{
				Pojo.this.setSummaryJsonFrom(val);
			}
			
		}
		
		private static final byte FLG_CREATED = 1;
		private static final byte FLG_POOLED = 1<<1;
		private static final byte FLG_PRIVATE = 1<<2;
		private static final byte FLG_ONLY_POJOS = 1<<3;
		
		private static final
		MemoryStats _memstats = MemoryStats.getInstance();
					
		/**
		 * Bit 0x1 marks conversationId as set and bit 0x2 marks summaryJson.
		 */
		private final
		long _fieldBitmask[] = new long[1];
		
		private final
		DeserializationCallback _deserializationCallback;
		
		private
		UtlPool<StoreSummaryRequest.Pojo> _pool;
		
		private
		int _serializedLength;
		
		private
		boolean _initialized;
	
		private
		boolean _readonly;
	
		private
		boolean _dirty;
	
		private
		byte _flags;
		
		/**
		 * Constructor. 
		 */
		Pojo()
		{
			// One callback is built per pojo, once, so deserialize() allocates nothing.
			_deserializationCallback = new DeserializationCallback(); 
			setCreated();
		}
		
		/**
		 * Creates a Pojo.
		 * 
		 * @param pvt If true a private Pojo is created; else a shared one is created (default).
		 * 
		 * @return the created Pojo
		 */
		@SuppressWarnings("unchecked")
		public static final
		Pojo create(boolean pvt)
		{
			final Pojo pojo = _entityPojoPool.get(null);
	
			if (pvt)
				pojo.setPrivate();
			else
			{
				pojo.clearPrivate();
				_memstats.onEntityPojoAllocated(StoreSummaryRequest.class, EntityType.Message, !pojo.isCreated());
			}
			
			return pojo.clearPooled();
		}
		
		/**
		 * Creates a Pojo.
		 * 
		 * @return the created Pojo
		 */
		public static final
		StoreSummaryRequest.Pojo create()
		{
			return create(false);
		}
			
    	private         // User value flyweight  (Type=String)
    	XString _usrConversationId = XString.create();
    	
	    /**
	     * Indicates if the conversationId field has a value.
	     * 
	     * false if the field has not been set and true otherwise.
	     */
	    public final
	    boolean hasConversationId()
	    {
	        return (_fieldBitmask[0] & 0x0001L) != 0;
	    }
	
	    /**
	     * Gets the conversationId field value.
	     * 
	     * @return The field value assigned or null if a value has not been explicitly set.
	     */
	    public final
	    XString getConversationId()
	    {
	        // A value is returned only when its bit is set and the flyweight holds a value;
	        // otherwise the result is null.
	        if (hasConversationId() && !_usrConversationId.isNull())
	            return _usrConversationId;
	            
	        return null;
	    }
	    
	    /**
	     * Gets the conversationId field value.
	     */
	    public final
	    void getConversationIdTo(XString val)
	    {
	        // An unset field clears the target rather than leaving its old contents in place.
	        if (hasConversationId() && !_usrConversationId.isNull())
	            _usrConversationId.getTo(val);
	        else
	        	val.clear();
	    }
	
	    /**
	     * Sets the conversationId field value.
	     * 
	     * @param val The value to set
	     */
	    public final
	    void setConversationIdFrom(String val)
	    {
	        if (_readonly)
	            throw new IllegalStateException("node is read only");
	        
	        // A null value clears the field instead of storing an empty one.
	        if (val == null)
	        {
	        	clearConversationId();
	            return;
	        }
	        
	        // Lengths are measured before and after the assignment so that _serializedLength can
	        // move by the difference. Growing a value from 3 to 5 serialized bytes adds 2.
	        int nbytes1 = _usrConversationId.serializedLength();
	        _usrConversationId.setFrom(val);
	        int nbytes2 = _usrConversationId.serializedLength();
	        // A field that was unset also gains its 2-byte tag and 4-byte length, so a first value
	        // of serialized length 3 adds 9. This keeps _serializedLength equal to what
	        // serialize() writes, and sync() sizes the buffer from it with resizing off.
	        if (hasConversationId())
	            _serializedLength += (nbytes2 - nbytes1);
	        else
	        {
	            _serializedLength += (nbytes2 + 2 + 4);
	            _fieldBitmask[0] |= 0x0001L;
	        }
	        
	        _dirty = true;
	    }
	
	    /**
	     * Sets the conversationId field value.
	     * 
	     * @param val The value to set
	     */
	    public final
	    void setConversationIdFrom(CharSequence val)
	    {
	        if (_readonly)
	            throw new IllegalStateException("node is read only");
	        
	        if (val == null)
	        {
	        	clearConversationId();
	            return;
	        }
	        
	        int nbytes1 = _usrConversationId.serializedLength();
	        _usrConversationId.setFrom(val);
	        int nbytes2 = _usrConversationId.serializedLength();
	        if (hasConversationId())
	            _serializedLength += (nbytes2 - nbytes1);
	        else
	        {
	            _serializedLength += (nbytes2 + 2 + 4);
	            _fieldBitmask[0] |= 0x0001L;
	        }
	        
	        _dirty = true;
	    }
	
	    /**
	     * Sets the conversationId field value.
	     * 
	     * @param val The value to set
	     */
	    public final
	    void setConversationIdFrom(long val)
	    {
	        if (_readonly)
	            throw new IllegalStateException("node is read only");
	        
	        // A primitive cannot be null, so this overload always sets the field.
	        int nbytes1 = _usrConversationId.serializedLength();
	        _usrConversationId.setFrom(val);
	        int nbytes2 = _usrConversationId.serializedLength();
	        if (hasConversationId())
	            _serializedLength += (nbytes2 - nbytes1);
	        else
	        {
	            _serializedLength += (nbytes2 + 2 + 4);
	            _fieldBitmask[0] |= 0x0001L;
	        }
	        
	        _dirty = true;
	    }
	
	    /**
	     * Sets the conversationId field value.
	     * 
	     * @param val The value to set
	     */
	    public final
	    void setConversationIdFrom(byte[] val, int offset, int len)
	    {
	        if (_readonly)
	            throw new IllegalStateException("node is read only");
	        
	        if (val == null)
	        {
	        	clearConversationId();
	            return;
	        }
	        
	        int nbytes1 = _usrConversationId.serializedLength();
	        _usrConversationId.setFrom(val, offset, len);
	        int nbytes2 = _usrConversationId.serializedLength();
	        if (hasConversationId())
	            _serializedLength += (nbytes2 - nbytes1);
	        else
	        {
	            _serializedLength += (nbytes2 + 2 + 4);
	            _fieldBitmask[0] |= 0x0001L;
	        }
	        
	        _dirty = true;
	    }
	
	    /**
	     * Sets the conversationId field value.
	     * 
	     * @param val The value to set
	     */
	    public final
	    void setConversationIdFrom(XString val)
	    {
	        if (_readonly)
	            throw new IllegalStateException("node is read only");
	        
	        if (val == null || val.isNull())
	        {
	        	clearConversationId();
	            return;
	        }
	        
	        int nbytes1 = _usrConversationId.serializedLength();
	        _usrConversationId.setFrom(val);
	        int nbytes2 = _usrConversationId.serializedLength();
	        if (hasConversationId())
	            _serializedLength += (nbytes2 - nbytes1);
	        else
	        {
	            _serializedLength += (nbytes2 + 2 + 4);
	            _fieldBitmask[0] |= 0x0001L;
	        }
	        
	        _dirty = true;
	    }
	
	    /**
	     * Sets the conversationId field value.
	     * 
	     * @param val The value to set
	     */
	    public final
	    void setConversationIdFrom(XStringDeserializer val)
	    {
	        if (_readonly)
	            throw new IllegalStateException("node is read only");
	        
	        if (val == null)
	        {
	        	clearConversationId();
	            return;
	        }
	        
	        int nbytes1 = _usrConversationId.serializedLength();
	        val.getTo(_usrConversationId);
	        int nbytes2 = _usrConversationId.serializedLength();
	        if (hasConversationId())
	            _serializedLength += (nbytes2 - nbytes1);
	        else
	        {
	            _serializedLength += (nbytes2 + 2 + 4);
	            _fieldBitmask[0] |= 0x0001L;
	        }
	        
	        _dirty = true;
	    }
	
	    /**
	     * Clears the conversationId field.
	     * 
	     * @param freeBackingStorage Determines whether the resources used to back the field value will be freed
	     */
	    public final
	    void clearConversationId(boolean freeBackingStorage)
	    {
	        if (_readonly)
	            throw new IllegalStateException("node is read only");
	            
	        // Clearing an unset field changes nothing and does not mark the pojo dirty.
	        if (!hasConversationId())
	            return;
	
	        // The stored length must be read before the value is cleared, because the subtraction
	        // needs it. The extra 6 covers the tag and the length prefix that go with it.
	        _serializedLength -= (_usrConversationId.serializedLength() + 2 + 4);
	        _usrConversationId.clear(freeBackingStorage);
	        _fieldBitmask[0] &= ~0x0001L;
	        _dirty = true;
	    }
	    
	    /**
	     * Clears the conversationId field.
	     */
	    public final
	    void clearConversationId()
	    {
	        clearConversationId(false);
	    }
    	private         // User value flyweight  (Type=String)
    	XString _usrSummaryJson = XString.create();
    	
	    /**
	     * Indicates if the summaryJson field has a value.
	     * 
	     * false if the field has not been set and true otherwise.
	     */
	    public final
	    boolean hasSummaryJson()
	    {
	        return (_fieldBitmask[0] & 0x0002L) != 0;
	    }
	
	    /**
	     * Gets the summaryJson field value.
	     * 
	     * @return The field value assigned or null if a value has not been explicitly set.
	     */
	    public final
	    XString getSummaryJson()
	    {
	        if (hasSummaryJson() && !_usrSummaryJson.isNull())
	            return _usrSummaryJson;
	            
	        return null;
	    }
	    
	    /**
	     * Gets the summaryJson field value.
	     */
	    public final
	    void getSummaryJsonTo(XString val)
	    {
	        if (hasSummaryJson() && !_usrSummaryJson.isNull())
	            _usrSummaryJson.getTo(val);
	        else
	        	val.clear();
	    }
	
	    /**
	     * Sets the summaryJson field value.
	     * 
	     * @param val The value to set
	     */
	    public final
	    void setSummaryJsonFrom(String val)
	    {
	        if (_readonly)
	            throw new IllegalStateException("node is read only");
	        
	        if (val == null)
	        {
	        	clearSummaryJson();
	            return;
	        }
	        
	        int nbytes1 = _usrSummaryJson.serializedLength();
	        _usrSummaryJson.setFrom(val);
	        int nbytes2 = _usrSummaryJson.serializedLength();
	        if (hasSummaryJson())
	            _serializedLength += (nbytes2 - nbytes1);
	        else
	        {
	            // The accounting is the same as for conversationId: a new value adds 6 bytes of
	            // tag and length on top of its own length.
	            _serializedLength += (nbytes2 + 2 + 4);
	            _fieldBitmask[0] |= 0x0002L;
	        }
	        
	        _dirty = true;
	    }
	
	    /**
	     * Sets the summaryJson field value.
	     * 
	     * @param val The value to set
	     */
	    public final
	    void setSummaryJsonFrom(CharSequence val)
	    {
	        if (_readonly)
	            throw new IllegalStateException("node is read only");
	        
	        if (val == null)
	        {
	        	clearSummaryJson();
	            return;
	        }
	        
	        int nbytes1 = _usrSummaryJson.serializedLength();
	        _usrSummaryJson.setFrom(val);
	        int nbytes2 = _usrSummaryJson.serializedLength();
	        if (hasSummaryJson())
	            _serializedLength += (nbytes2 - nbytes1);
	        else
	        {
	            _serializedLength += (nbytes2 + 2 + 4);
	            _fieldBitmask[0] |= 0x0002L;
	        }
	        
	        _dirty = true;
	    }
	
	    /**
	     * Sets the summaryJson field value.
	     * 
	     * @param val The value to set
	     */
	    public final
	    void setSummaryJsonFrom(long val)
	    {
	        if (_readonly)
	            throw new IllegalStateException("node is read only");
	        
	        int nbytes1 = _usrSummaryJson.serializedLength();
	        _usrSummaryJson.setFrom(val);
	        int nbytes2 = _usrSummaryJson.serializedLength();
	        if (hasSummaryJson())
	            _serializedLength += (nbytes2 - nbytes1);
	        else
	        {
	            _serializedLength += (nbytes2 + 2 + 4);
	            _fieldBitmask[0] |= 0x0002L;
	        }
	        
	        _dirty = true;
	    }

    /**
     * Sets the summaryJson field value.
     * 
     * @param val The value to set
     */
    public final
    void setSummaryJsonFrom(byte[] val, int offset, int len)
    {
        if (_readonly)
            throw new IllegalStateException("node is read only");
        
        if (val == null)
        {
        	clearSummaryJson();
            return;
        }
        
        int nbytes1 = _usrSummaryJson.serializedLength();
        _usrSummaryJson.setFrom(val, offset, len);
        int nbytes2 = _usrSummaryJson.serializedLength();
        if (hasSummaryJson())
            _serializedLength += (nbytes2 - nbytes1);
        else
        {
            _serializedLength += (nbytes2 + 2 + 4);
            _fieldBitmask[0] |= 0x0002L;
        }
        
        _dirty = true;
    }

    /**
     * Sets the summaryJson field value.
     * 
     * @param val The value to set
     */
    public final
    void setSummaryJsonFrom(XString val)
    {
        if (_readonly)
            throw new IllegalStateException("node is read only");
        
        if (val == null || val.isNull())
        {
        	clearSummaryJson();
            return;
        }
        
        int nbytes1 = _usrSummaryJson.serializedLength();
        _usrSummaryJson.setFrom(val);
        int nbytes2 = _usrSummaryJson.serializedLength();
        if (hasSummaryJson())
            _serializedLength += (nbytes2 - nbytes1);
        else
        {
            _serializedLength += (nbytes2 + 2 + 4);
            _fieldBitmask[0] |= 0x0002L;
        }
        
        _dirty = true;
    }

    /**
     * Sets the summaryJson field value.
     * 
     * @param val The value to set
     */
    public final
    void setSummaryJsonFrom(XStringDeserializer val)
    {
        if (_readonly)
            throw new IllegalStateException("node is read only");
        
        if (val == null)
        {
        	clearSummaryJson();
            return;
        }
        
        int nbytes1 = _usrSummaryJson.serializedLength();
        val.getTo(_usrSummaryJson);
        int nbytes2 = _usrSummaryJson.serializedLength();
        if (hasSummaryJson())
            _serializedLength += (nbytes2 - nbytes1);
        else
        {
            _serializedLength += (nbytes2 + 2 + 4);
            _fieldBitmask[0] |= 0x0002L;
        }
        
        _dirty = true;
    }

    /**
     * Clears the summaryJson field.
     * 
     * @param freeBackingStorage Determines whether the resources used to back the field value will be freed
     */
    public final
    void clearSummaryJson(boolean freeBackingStorage)
    {
        if (_readonly)
            throw new IllegalStateException("node is read only");
            
        if (!hasSummaryJson())
            return;

        _serializedLength -= (_usrSummaryJson.serializedLength() + 2 + 4);
        _usrSummaryJson.clear(freeBackingStorage);
        _fieldBitmask[0] &= ~0x0002L;
        _dirty = true;
    }
    
    /**
     * Clears the summaryJson field.
     */
    public final
    void clearSummaryJson()
    {
        clearSummaryJson(false);
    }
		
		/**
	     * Clears the pojo.
	     * 
	     * @param freeBackingStorage Determines whether resources used to back the pojo fields will be freed
	     */
	    public final
	    void clear(boolean freeBackingStorage)
	    {
	    	// The read-only flag is lifted first because the clear methods below throw on a
	    	// read-only pojo.
	    	_readonly = false;
			// Without freeBackingStorage the old values stay inside the XStrings but are hidden
			// once the bitmask is zeroed. The getters check the bitmask, and the next setter
			// treats the field as new, so the stale length is never counted.
			if (freeBackingStorage)
		   		clearConversationId(true);
			if (freeBackingStorage)
		   		clearSummaryJson(true);
	        _fieldBitmask[0] = 0; 
	        _serializedLength = 0;
	        _dirty = true;
	    }
	    
	    /**
	     * Clears the pojo.
	     */
	    public final
	    void clear()
	    {
	        clear(StoreSummaryRequest._freeBackingStorageOnClear);
	    }
			
		private final
		StoreSummaryRequest.Pojo setCreated()
		{
			_flags |= FLG_CREATED;
			return this;
		}
	
		private final
		boolean isCreated()
		{
			return (_flags & FLG_CREATED) != 0;
		}
		
		private final
		StoreSummaryRequest.Pojo clearCreated()
		{
			_flags &= ~FLG_CREATED;
			return this;
		}
		
		private final
		StoreSummaryRequest.Pojo setPooled()
		{
			_flags |= FLG_POOLED;
			return this;
		}
	
		private final
		boolean isPooled()
		{
			return (_flags & FLG_POOLED) != 0;
		}
		
		private final
		StoreSummaryRequest.Pojo clearPooled()
		{
			_flags &= ~FLG_POOLED;
			return this;
		}
		
		private final
		StoreSummaryRequest.Pojo setPrivate()
		{
			_flags |= FLG_PRIVATE;
			return this;
		}
	
		private final
		boolean isPrivate()
		{
			return (_flags & FLG_PRIVATE) != 0;
		}
		
		private final
		StoreSummaryRequest.Pojo clearPrivate()
		{
			_flags &= ~FLG_PRIVATE;
			return this;
		}
		
		private final
		StoreSummaryRequest.Pojo setOnlyPojos()
		{
			_flags |= FLG_ONLY_POJOS;
			return this;
		}
	
		private final
		boolean isOnlyPojos()
		{
			return (_flags & FLG_ONLY_POJOS) != 0;
		}
		
		private final
		StoreSummaryRequest.Pojo clearOnlyPojos()
		{
			_flags &= ~FLG_ONLY_POJOS;
			return this;
		}
		
		/**
		 * Sets the pojo as read only
		 */
		public final
		void setAsReadOnly()
		{
			_readonly = true;
		}
	    
		/**
	     * Initializes the pojo
	     */
	    public final
	    void setInitialized()
	    {
	    	_initialized = true;
	    }
	    
		/**
	     * @return True if the Pojo has been initialized
	     */
		public final 
		boolean isInitialized()
		{
			return _initialized;
		}
		
		/**
		 * Clears the dirty flag
		 */
		public final
		void clearDirty()
		{
			_dirty = false;
		}
		
		/**
		 * Forces the dirty flag to be set
		 */
		public final
		void forceDirty()
		{
			_dirty = true;
		}
		
		/**
		 * @return True if the pojo has been modified since the last serialization or clearDirty was called, else false is returned.
		 */
		public final
		boolean isDirty()
		{
			return _dirty;
		}
		
	    /**
	     * Gets the serialized length
	     */
	    public final
	    int getSerializedLength()
	    {
	        // This equals the sum, over the fields that are set, of 6 plus each value's serialized
	        // length.
	        int len = _serializedLength;
	        return len;
	    }
	
	    /**
	     * Serialize to a Serializer 
	     */
		public final
		int serialize(StoreSummaryRequest.Serializer serializer) 
		{
			// Fields are appended starting at the serializer's current length, and the total
			// returned is whatever done() reports.
			if (!serializer.isInitialized())
				throw new IllegalArgumentException("serializer not initialized");
			
		    if (hasConversationId())
		    	serializer.conversationId(_usrConversationId);
		    
		    if (hasSummaryJson())
		    	serializer.summaryJson(_usrSummaryJson);
		    
			return serializer.done();
		}

	    /**
	     * Deserializes from a Deserializer
	     */
	    public final
		void deserialize(StoreSummaryRequest.Deserializer deserializer)
		{
	    	if (!deserializer.isInitialized())
	    		throw new IllegalArgumentException("deserializer not initialized");
	    	
	    	// clear() zeroes the bitmask and _serializedLength first, so every field decoded below
	    	// is counted as newly set.
	    	clear();
			deserializer.run(_deserializationCallback);
			// The pojo is marked initialized even when the buffer holds no fields; it then simply
			// has nothing set.
			_initialized = true;
		}

	    /**
	     * Resets (clears and deinitializes) the pojo
	     */
		public final
		StoreSummaryRequest.Pojo reset(boolean freeBackingStorage)
		{
			clear(freeBackingStorage);			
			// Unlike clear(), reset leaves the pojo clean and uninitialized. The entity's next
			// pojo() call therefore decodes it again from the serialized buffer.
			_dirty = false;
			_initialized = false;
			return this;
		}
		
		/**
	     * Resets (clears and deinitializes) the pojo
	     */
		public final
		StoreSummaryRequest.Pojo reset()
		{
			return reset(StoreSummaryRequest._conserveMemory);
		}
		
		@Override
	    public final
	    StoreSummaryRequest.Pojo init()
	    {
			// This is the pool's init hook; it resets using the conserve-memory setting.
			return reset();
	    }
	    
	    @Override
	    public final
	    StoreSummaryRequest.Pojo setPool(UtlPool<StoreSummaryRequest.Pojo> pool)
	    {
	        _pool = pool;
	        return this;
	    }
	    
	    public final
	    UtlPool<StoreSummaryRequest.Pojo> getPool()
	    {
	        return _pool;
	    }
	    
	    final
	    void dispose()
	    {
	    	clearCreated();
	        if (_pool != null)
	        {
	            setPooled();
	            _pool.put(this);
	            if (!isPrivate())
					_memstats.onEntityPojoDisposed(StoreSummaryRequest.class, EntityType.Message, true);
	        }
	    }
	}

	private static final
	class ConversationIdDeserializer
		extends Deserializer.AbstractCallbackImpl
	{
		private static final byte FLG_WASRUN = 1;
		private static final byte FLG_WASSET = 1<<1;
		
		private final
		XString _value = XString.create();
		
		private Deserializer _deserializer;
		private byte _flags;
		
		private final
		void setWasRun()
		{
			_flags |= FLG_WASRUN;
		}
		
		private final
		void setWasSet()
		{
			_flags |= FLG_WASSET;
		}
		
		final
		void run(Deserializer deserializer)
		{
			// The flags are reset on each run so that wasSet() reports only this scan.
			_flags = 0;
			_deserializer = deserializer;
			_deserializer.run(this);
			setWasRun();
		}
		
		final
		boolean wasRun()
		{
			return (_flags & FLG_WASRUN) != 0;
		}
		
		final
		boolean wasSet()
		{
			return (_flags & FLG_WASSET) != 0;
		}
		
		/**
		 * The value is copied out of the shared view before stopping, because the view is reused.
		 * stop() ends the scan once the only field of interest has been found.
		 */
		@Override
		public final
		void handleConversationId(XStringDeserializer val)
		{
			val.getTo(_value);
			setWasSet();
			_deserializer.stop();
		}
	}
			
    
	private static final 
	RogNonTransactionalField<StoreSummaryRequest, String> 
	_conversationIdReflector = new RogNonTransactionalField<StoreSummaryRequest, String>("conversationId", StoreSummaryRequest.class, "conversationId", String.class, null)
	{
		private static final long serialVersionUID = 1L;
		
		//  We maintain a deserializer per thread.
		private final
		ThreadLocal<ConversationIdDeserializer> 
		_fieldDeserializer = new ThreadLocal<ConversationIdDeserializer>();

		private final
		ConversationIdDeserializer getFieldDeserializer()
		{
			ConversationIdDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null)
				_fieldDeserializer.set(fieldDeserializer = new ConversationIdDeserializer());
			return fieldDeserializer; 
		}

		// With a pojo present, the answer comes from the pojo. Otherwise the serialized bytes are
		// scanned, and the scan stops at the first conversationId field.
		private final
		boolean resolveFieldValue(StoreSummaryRequest node)
		{
			if (node.hasPojo())
			{
				return node.hasConversationId();
			}
			else
			{
				// Passing true gives an entity with no buffer an empty one, so the scan finds no
				// fields instead of throwing.
				final Deserializer entityDeserializer = node.deserializer(true);			
				try 
				{
					final ConversationIdDeserializer fieldDeserializer = getFieldDeserializer();
					fieldDeserializer.run(entityDeserializer);
					return fieldDeserializer.wasSet();
				}
				finally
				{
					// The deserializer is released in finally, so the entity does not keep it
					// after an exception from the scan.
					node.disposeDeserializer();
				}			
			}
		}
		
		// This must follow resolveFieldValue on the same thread. In the scan case the value is the
		// thread's cached copy, which the next resolve overwrites.
		private final
		XString getResolvedFieldValue(StoreSummaryRequest node)
		{
			if (node.hasPojo())
			{
				return node.getConversationIdUnsafe();
			}
			else
			{
				return getFieldDeserializer()._value;
			}
		}
		
		@Override
		public final 
		void setValue(StoreSummaryRequest node, String value)
		{
			// A null value clears the field. Both paths go through pojo(), which may drop the
			// serialized form under some storage policies.
			if (value == null)
				node.clearConversationId();
			else
				node.setConversationId(value);
		}
		
	    @Override
	    public final
	    boolean hasValue(StoreSummaryRequest node)
	    {
	    	return resolveFieldValue(node);
	    }
	    
	    @Override
	    public final
	    String getValue(StoreSummaryRequest node)
	    {
			// The field is resolved first, so the resolved value is read only after a successful
			// resolve.
			final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
			return val == null ? null : val.getValue();
	    }
	    
	    @Override 
	    public final
	    boolean appendValueTo(StoreSummaryRequest node, XString target)
	    {
	    	if (resolveFieldValue(node))
	    	{
    			target.append(getResolvedFieldValue(node));
    			return true;
    		}
	    	return false;
	    }
	};

			
	private static final
	class SummaryJsonDeserializer
		extends Deserializer.AbstractCallbackImpl
	{
		private static final byte FLG_WASRUN = 1;
		private static final byte FLG_WASSET = 1<<1;
		
		private final
		XString _value = XString.create();
		
		private Deserializer _deserializer;
		private byte _flags;
		
		private final
		void setWasRun()
		{
			_flags |= FLG_WASRUN;
		}
		
		private final
		void setWasSet()
		{
			_flags |= FLG_WASSET;
		}
		
		final
		void run(Deserializer deserializer)
		{
			_flags = 0;
			_deserializer = deserializer;
			_deserializer.run(this);
			setWasRun();
		}
		
		final
		boolean wasRun()
		{
			return (_flags & FLG_WASRUN) != 0;
		}
		
		final
		boolean wasSet()
		{
			return (_flags & FLG_WASSET) != 0;
		}
		
		@Override
		public final
		void handleSummaryJson(XStringDeserializer val)
		{
			val.getTo(_value);
			setWasSet();
			_deserializer.stop();
		}
	}
			
    
	private static final 
	RogNonTransactionalField<StoreSummaryRequest, String> 
	_summaryJsonReflector = new RogNonTransactionalField<StoreSummaryRequest, String>("summaryJson", StoreSummaryRequest.class, "summaryJson", String.class, null)
	{
		private static final long serialVersionUID = 1L;
		
		//  We maintain a deserializer per thread.
		private final
		ThreadLocal<SummaryJsonDeserializer> 
		_fieldDeserializer = new ThreadLocal<SummaryJsonDeserializer>();

		private final
		SummaryJsonDeserializer getFieldDeserializer()
		{
			SummaryJsonDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null)
				_fieldDeserializer.set(fieldDeserializer = new SummaryJsonDeserializer());
			return fieldDeserializer; 
		}

		// The rules are the same as for the conversationId reflector, with the scan stopping at
		// the first summaryJson field.
		private final
		boolean resolveFieldValue(StoreSummaryRequest node)
		{
			if (node.hasPojo())
			{
				return node.hasSummaryJson();
			}
			else
			{
				final Deserializer entityDeserializer = node.deserializer(true);			
				try 
				{
					final SummaryJsonDeserializer fieldDeserializer = getFieldDeserializer();
					fieldDeserializer.run(entityDeserializer);
					return fieldDeserializer.wasSet();
				}
				finally
				{
					node.disposeDeserializer();
				}			
			}
		}
		
		private final
		XString getResolvedFieldValue(StoreSummaryRequest node)
		{
			if (node.hasPojo())
			{
				return node.getSummaryJsonUnsafe();
			}
			else
			{
				return getFieldDeserializer()._value;
			}
		}
		
		@Override
		public final 
		void setValue(StoreSummaryRequest node, String value)
		{
			if (value == null)
				node.clearSummaryJson();
			else
				node.setSummaryJson(value);
		}
		
	    @Override
	    public final
	    boolean hasValue(StoreSummaryRequest node)
	    {
	    	return resolveFieldValue(node);
	    }
	    
	    @Override
	    public final
	    String getValue(StoreSummaryRequest node)
	    {
			final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
			return val == null ? null : val.getValue();
	    }
	    
	    @Override 
	    public final
	    boolean appendValueTo(StoreSummaryRequest node, XString target)
	    {
	    	if (resolveFieldValue(node))
	    	{
    			target.append(getResolvedFieldValue(node));
    			return true;
    		}
	    	return false;
	    }
	};
	
	private static final 
	HashMap<String, IRogFieldReflector<StoreSummaryRequest, ?>>
	_fieldReflectors = new HashMap<String, IRogFieldReflector<StoreSummaryRequest, ?>>(2);
	
	static
	{		
		// Both the capitalized and the lower-camel names map to the same reflector, so lookups
		// accept either spelling.
		_fieldReflectors.put("ConversationId", _conversationIdReflector);
		_fieldReflectors.put("conversationId", _conversationIdReflector);
		_fieldReflectors.put("SummaryJson", _summaryJsonReflector);
		_fieldReflectors.put("summaryJson", _summaryJsonReflector);
	}
	
	private static final 
	boolean _conserveMemory;
	
	private static final 
	boolean _freeBackingStorageOnClear;
	
	private static final
	DataStoragePolicy _storagePolicy;
	
	private static final 
	MemoryStats _memstats = MemoryStats.getInstance();
	
	private static final
	StoreSummaryRequestPoolFactory _storeSummaryRequestFactory;
	private static final
	StoreSummaryRequestPojoPoolFactory _storeSummaryRequestPojoFactory;
	private static final
	StoreSummaryRequestSerializerPoolFactory _storeSummaryRequestSerializerFactory;
	private static final
	StoreSummaryRequestDeserializerPoolFactory _storeSummaryRequestDeserializerFactory;
	
	static
	{
		_conserveMemory = Config.conserveMemory();
		
		// The per-class key wins over the global key, and the global key in turn defaults to the
		// conserve-memory setting.
		_freeBackingStorageOnClear = Config.getValue("nv.tuning.memory." + StoreSummaryRequest.class.getName() + ".freeBackingStorageOnClear",
													 Config.getValue("nv.tuning.memory.freeBackingStorageOnClear", _conserveMemory));
	
		_storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(StoreSummaryRequest.class);
	
		// The factories are assigned in this block, which runs before the pool initializers below
		// because static initializers run in textual order. Moving the pools above this block
		// would hand them null factories.
		_storeSummaryRequestFactory = new StoreSummaryRequestPoolFactory();		
		_storeSummaryRequestPojoFactory = new StoreSummaryRequestPojoPoolFactory();		
		_storeSummaryRequestSerializerFactory = new StoreSummaryRequestSerializerPoolFactory();
		_storeSummaryRequestDeserializerFactory = new StoreSummaryRequestDeserializerPoolFactory();
	}
	
	// These are threaded pools. Items evicted from the pool go to the receiver, which reports them
	// as leaked.
	static 
	final 
	UtlPool<StoreSummaryRequest> 
	_entityPool = 
		UtlPool.create("quark.entity", "StoreSummaryRequestQuarkEntity.3.11", _storeSummaryRequestFactory, 
							AdmRuntime.configurePoolParams(StoreSummaryRequest.class, Params.create().setThreaded(true))).
					setEvictedItemReceiver(
							new StoreSummaryRequestPoolEvictedItemReceiver());
	
	static 
	final 
	UtlPool<StoreSummaryRequest.Pojo> 
	_entityPojoPool = 
		UtlPool.create("quark.entity.pojo", "StoreSummaryRequestQuarkEntityPojo.3.11", _storeSummaryRequestPojoFactory, 
							AdmRuntime.configurePoolParams(StoreSummaryRequest.Pojo.class, Params.create().setThreaded(true))).
					setEvictedItemReceiver(
	   						new StoreSummaryRequestPojoPoolEvictedItemReceiver());
	
	static 
	final 
	UtlPool<StoreSummaryRequest.Serializer> 
	_entitySerializerPool = 
		UtlPool.create("quark.entity.serializer", "StoreSummaryRequestQuarkEntitySerializer.3.11", _storeSummaryRequestSerializerFactory, 
							AdmRuntime.configurePoolParams(StoreSummaryRequest.Serializer.class, Params.create().setThreaded(true))).
					setEvictedItemReceiver(
							new StoreSummaryRequestSerializerPoolEvictedItemReceiver());

	static
	final
	UtlPool<StoreSummaryRequest.Deserializer> 
	_entityDeserializerPool = 
		UtlPool.create("quark.entity.deserializer", "StoreSummaryRequestQuarkEntityDeserializer.3.11", _storeSummaryRequestDeserializerFactory, 
							AdmRuntime.configurePoolParams(StoreSummaryRequest.Deserializer.class, Params.create().setThreaded(true))).
					setEvictedItemReceiver(
							new StoreSummaryRequestDeserializerPoolEvictedItemReceiver());

	public static final
	StoreSummaryRequest[] EMPTY_ARRAY = new StoreSummaryRequest[0];

	private
	UtlPool<StoreSummaryRequest> _pool;
    
	private
	IOBuffer _serializedBuffer;
	
	private
	int _serializedBufferLength;
	
	private
	StoreSummaryRequest.Serializer _serializer;
    
    private
    StoreSummaryRequest.Deserializer _deserializer;
        
    private
    StoreSummaryRequest.Pojo _pojo;
    
	StoreSummaryRequest(UUID id)
	{
		// These ids match vfid, ofid and typeId in @AdmFactoryInfo.
		super((short)-3, (short)-3, (short)11, id, false);
		setMessageReflector(this);
		setMessage(6, this);
		_memstats.onEntityAllocated(StoreSummaryRequest.class, EntityType.Message, false);
	}
	
	/** 
	 * Creates a StoreSummaryRequest.
	 * 
	 * @return the created StoreSummaryRequest
	 */
	public static 
	StoreSummaryRequest create()
	{
		return MessageFactory.createStoreSummaryRequest();
	}
	
	/** 
	 * Creates a StoreSummaryRequest using the supplied UUID
	 * 
	 * @param id
	 * 
	 * @return the created StoreSummaryRequest
	 */
	public static 
	StoreSummaryRequest create(UUID id)
	{
		return MessageFactory.createStoreSummaryRequest(id);
	}
	
	/** 
	 * Creates an XString representation of the entity global type "3-11"
	 * 
	 * @return an XString representing "3-11"
	 */
	public static final
	XString getGlobalTypeString()
	{
		// Both parts are rendered in hex, so type 11 becomes "b" and the result is "3-b".
		return XString.create(Integer.toHexString(3) + "-" + Integer.toHexString(11));
	}
	
	/**
	 * Allocates or reallocates the native backed serialized buffer to the supplied minimum length.
	 * 
	 * @param len The minimum length required
	 * 
	 * @return The serialized native buffer
	 */
	private
	IOBuffer serializedBuffer(int len)
	{
		final IOBuffer oldBuffer = _serializedBuffer;
		final int oldCapacity = oldBuffer != null ? oldBuffer.getCapacity() : 0;
		_serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, len, false);

		final int newCapacity = _serializedBuffer.getCapacity();
		// Memstats sees only growth. Going from 1024 to 2048 reports 1024 disposed and 2048
		// allocated; an unchanged capacity reports nothing.
		if (newCapacity > oldCapacity)
		{
			if (oldBuffer != null)
				_memstats.onEntityDataDisposed(StoreSummaryRequest.class, EntityType.Message, oldCapacity, true);
			_memstats.onEntityDataAllocated(StoreSummaryRequest.class, EntityType.Message, newCapacity);
		}

		return _serializedBuffer;
	}
	
	/**
	 * @return True if a native buffer is associated with the entity
	 */
	public final
	boolean hasSerializedBuffer()
	{
		return _serializedBuffer != null;
	}
	
	/**
	 * Gets the serialized (native) buffer
	 * 
	 * @return The serialized (native) buffer or null if not associated
	 */
	@JsonIgnore
	public final 
	IOBuffer getSerializedBuffer()
	{
		return _serializedBuffer;
	}

	/**
	 * Gets the current capacity of the serialized buffer
	 * 
	 * @return The backing buffers capacity
	 */
	@JsonIgnore
	public final
	int	getSerializedBufferCapacity()
	{
		return hasSerializedBuffer() ? _serializedBuffer.getCapacity() : 0;
	}
	
	/**
	 * (Internal) updates the serialized length after serialization
	 */
	final
	void setSerializedBufferLength(int val)
	{
		_serializedBufferLength = val;
	}
	
	/**
	 * Gets the length of the data stored in the serialized (native) buffer for this entity
	 * 
	 * @return The length of the data contained in the serialized buffer
	 */
	@JsonIgnore
	public final
	int	getSerializedBufferLength()
	{
		return _serializedBufferLength;
	}

	/**
	 * Creates a serializer for this entity.
	 * 
	 * @param length Length of the data to be added to the serialized buffer
	 * @param autoResizeTargetBuffer Set to true automatically resize the backing buffer if required.
	 * 
	 * @return the serializer instance 
	 */
	public final 
	StoreSummaryRequest.Serializer serializer(int length, boolean autoResizeTargetBuffer)
	{
		// One serializer is cached per entity and reused across calls.
		if (_serializer == null)
			_serializer = Serializer.create();
		
		serializedBuffer(length);
		
		// With autoresize on, this entity becomes the sizer, so writes past the initial length
		// grow the buffer. With it off, the initial length must already cover everything written.
		_serializer.setSizer(autoResizeTargetBuffer ? this : null);
		
		return _serializer.init(this);
	}
	
	/**
	 * Creates a serializer for this entity.
	 * 
	 * @param minimumLength Length of the data to be added to the serialized buffer
	 * 
	 * @return the serializer instance 
	 */
	public final 
	StoreSummaryRequest.Serializer serializer(int minimumLength)
	{
		return serializer(minimumLength, true /* autoResize */);
	}
	
	/**
	 * Creates a serializer for this entity.
	 * 
	 * @return the serializer instance 
	 */
	public final 
	StoreSummaryRequest.Serializer serializer()
	{
		return serializer(1024, true /* autoResize */);
	}

	/**
	 * @see BufferSizer#ensureCapacity(long, int)
	 */
	@Override
	public final 
	long ensureCapacity(long addr, int capacity)
	{
		// Nothing changes when the buffer already covers the request, and the caller's address
		// stays valid.
		if (capacity <= _serializedBuffer.getLength())
			return addr;
			
		// Within the existing capacity, the length grows to exactly what is asked. Beyond it the
		// size at least doubles: with capacity 1024, a request for 1500 yields 2048 and a request
		// for 5000 yields 5000.
		final int newLength = capacity <= _serializedBuffer.getCapacity() ? capacity : Math.max(capacity, _serializedBuffer.getCapacity() * 2);

		_serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true);
		// The buffer may have moved, so the new address is returned for the serializer to adopt.
		return _serializedBuffer.getNativeAddress();
	}
	
	/**
	 * Creates a deserializer for this entity. Callers may deserialize fields directly by accessing the internal deserializer.
	 * 
	 * @param createBuffer Set to true to create the serialized buffer if not present instead of raising an exception.
	 * 
	 * @return the deserializer instance
	 */
	public final 
	StoreSummaryRequest.Deserializer deserializer(boolean createBuffer)
	{
		// Asking for a buffer gives an empty one of length 0, so reading yields no fields rather
		// than an error.
		if (!hasSerializedBuffer() && createBuffer)
			serializedBuffer(0);
		
		if (!hasSerializedBuffer())
			throw new IllegalStateException("no backing serialized buffer");
			
		if (_deserializer == null)
			_deserializer = Deserializer.create();
			
		// Only the valid prefix, [0, _serializedBufferLength), is read, not the whole capacity.
		return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);		
	}

	/**
	 * Creates a deserializer for this entity. Callers may deserialize fields directly by accessing the internal deserializer.
	 * 
	 * If there is no associated buffer an error will be raised.
	 * 
	 * @return the deserializer instance
	 */
	public final 
	StoreSummaryRequest.Deserializer deserializer()
	{
		return deserializer(false);
	}
	
	/**
	 * @return True if there is a valid Pojo assigned. Note that the Pojo may not be dirty.
	 */
	public final 
	boolean hasPojo()
	{
		// A pojo that exists but has been reset, and so is uninitialized, counts as absent.
		return _pojo != null && _pojo.isInitialized();
	}

	/**
	 * @return True if there is a valid Pojo assigned and is dirty.
	 */
	public final 
	boolean hasDirtyPojo()
	{
		return hasPojo() && _pojo.isDirty();
	}

    /**
     * Gets (or creates) a backing Pojo
     * 
     * @param onlyPojos Set to true to mark that this entity only has a Pojo always; doing so prevents this entity from synchronizing its POJOs 
     * 
     * @return the Pojo instance 
     */
	public final
	StoreSummaryRequest.Pojo pojo(boolean onlyPojos)
	{
		if (_pojo == null)
		{
			if (_storagePolicy != DataStoragePolicy.SerializedAndPojo)
				recordAsDirty();

			_pojo = Pojo.create();
		}

		if (onlyPojos)
			_pojo.setOnlyPojos();
		else
			_pojo.clearOnlyPojos();
		
		if (!_pojo.isInitialized())
		{
			// Existing serialized data is decoded into the new pojo and the dirty flag is dropped.
			// The buffer and the pojo now agree, so sync() need not encode again.
			if (hasSerializedBuffer())
			{
				_pojo.deserialize(deserializer());
				_pojo.clearDirty();
			} 
			else
				_pojo.setInitialized();

			// The entity's read-only state carries over to a freshly loaded pojo.
			if (super.readOnly)
				_pojo.setAsReadOnly();
		}
		
		// Only-pojo mode drops the serialized buffer, serializer and deserializer now that the
		// pojo holds the data.
		if (onlyPojos)
			conserveMemory(DataStoragePolicy.OnlyPojo);

		return _pojo;	
	}

	/**
     * Gets (or creates) a backing Pojo
     * 
     * If the optional data storage policy has been set this call may result in the disposal of either the serialized or POJO representation.
     * 
     * @return the Pojo instance 
     */
	public final
	StoreSummaryRequest.Pojo pojo()
	{
		// Under OnlyPojo and SerializedOrPojo this passes true. Any field get or set made through
		// these accessors then discards the serialized buffer, serializer and deserializer.
		return pojo(_storagePolicy == DataStoragePolicy.OnlyPojo || _storagePolicy == DataStoragePolicy.SerializedOrPojo);
	}
	
	/**
	 * Disposes the serialized buffer
	 */
	public final
	void disposeSerializedBuffer()
	{
		if (hasSerializedBuffer())
		{
			final int capacity = _serializedBuffer.getCapacity();

			_serializedBuffer.dispose();
			_memstats.onEntityDataDisposed(StoreSummaryRequest.class, EntityType.Message, capacity, true);

			_serializedBuffer = null;
			_serializedBufferLength = 0;
		}	
	}

	/**
	 * Disposes the serializer
	 */
	public final
	void disposeSerializer()
	{
		if (_serializer != null)
		{
			_serializer.dispose();	
			_serializer = null;
		}
	}

	/**
	 * Disposes the deserializer
	 */
	public final
	void disposeDeserializer()
	{
		if (_deserializer != null)
		{
			_deserializer.dispose();	
			_deserializer = null;
		}
	}
		
	/**
	 * Disposes any associated Pojo
	 * 
	 * @param sync If true and a dirty Pojo exists then the Pojo is serialized to the native buffer prior to disposal.
	 */
	public final
	void disposePojo(boolean sync)
	{
		if (sync)
			sync();
		
		if (_pojo != null)
		{
			_pojo.dispose();		
			_pojo = null;
		}
	}
	
	/**
	 * Disposes any associated Pojo
	 */
	public final
	void disposePojo()
	{
		disposePojo(false);
	}

	/**
	 * Conserves memory by disposing serialized or pojo versions based on the supplied policy.
	 * 
	 * @param policy Denotes how to conserve memory.
	 */
	private final
	void conserveMemory(DataStoragePolicy policy) 
	{
		switch (policy)
		{
		    case OnlySerialized:
		    {
		    	// The pojo is synced into the buffer before it is disposed, so unsynced edits are
		    	// kept.
		    	sync();
		    	disposeSerializer();
		    	disposeDeserializer();
		    	disposePojo(false);
		    	break;
		    }
			case OnlyPojo:
			{
		        disposeSerializer();
		        disposeDeserializer();
		        
		        // pojo(false) loads the pojo without passing back through this OnlyPojo branch,
		        // which pojo(true) would enter again.
		        if (_pojo == null || !_pojo.isInitialized()) 
	        	    pojo(false); 

		        // Only after the pojo has been loaded is the buffer disposed. Disposing first
		        // would leave the pojo with nothing to decode.
		        disposeSerializedBuffer();
	        	// The pojo is forced dirty because the buffer is gone. The next sync() must
	        	// rebuild the buffer from the pojo.
	        	_pojo.forceDirty();
	        	
		        break;
			}
			
			case SerializedOrPojo:
			{
		        disposeSerializer();
		        disposeDeserializer();
		        
	      	  	// The buffer is dropped only when an initialized pojo can stand in for it.
	      	  	// Otherwise the buffer is the only copy of the data.
	      	  	if (_pojo != null && _pojo.isInitialized())
	      	  	{
	      	  		disposeSerializedBuffer();		        
			        _pojo.forceDirty();	
	      	  	} 
	      	  
	      	  	break;
			}
			
			default:
				break;
		}
	}

	/**
	 * Clears entity level data
	 * 
	 * @param disposeMembers If true then all members will be disposed. Offers better memory utilization at the cost of greater GL pressure. If false then members will be reused if possible.
	 * @param freeBackingStorage Determines whether the resources used to back data elements will be freed
	 */
	public final
	void clear(boolean disposeMembers, boolean freeBackingStorage)
	{
		if (_pojo != null)
		{
			// With disposeMembers, the pojo is cleared and returned to its pool and the buffer is
			// disposed. Otherwise both are kept for reuse and only their state and lengths are
			// reset.
			if (disposeMembers)
			{
				_pojo.clear(freeBackingStorage);
				disposePojo(false);
			}
			else
				_pojo.reset(freeBackingStorage);
		}

		if (disposeMembers)
			disposeSerializedBuffer();
		else
			_serializedBufferLength = 0;
		
		// Clearing also lifts the read-only state.
		super.readOnly = false;
	}

	/**
	 * Clears entity level data
	 * 
	 * @param disposeMembers If true then all members will be disposed. Offers better memory utilization at the cost of greater GL pressure. If false then members will be reused if possible.
	 */
	public final
	void clear(boolean disposeMembers)
	{
		clear(disposeMembers, _freeBackingStorageOnClear);
	}

	/**
	 * Clears entity level data.
	 * 
	 * If GL pressure and/or memory allocations are a concern then reset() is a better alternative.
	 */
	public final
	void clear()
	{
		clear(_conserveMemory, _freeBackingStorageOnClear);
	}

	/**
	 * Resets (clears and disassociates backing storage) the node
	 * 
	 * @param disposeMembers If true then all members will be disposed. Offers better memory utilization at the cost of greater GL pressure. If false then members will be reused if possible.
	 * @param freeBackingStorage Determines whether data storage resources will be freed; effective only when the disposeMembers parameter is true
	 */
	public final
	void reset(boolean disposeMembers, boolean freeBackingStorage)
	{
		clear(disposeMembers, freeBackingStorage);

		if (disposeMembers)
		{
			// The serializer and deserializer are dropped only with disposeMembers; otherwise they
			// stay cached for reuse.
			disposeSerializer();
			disposeDeserializer();
		}
	}

	/**
	 * Resets (clears and disassociates backing storage) the node
	 * 
	 * @param disposeMembers If true then all members will be disposed. Offers better memory utilization at the cost of greater GL pressure. If false then members will be reused if possible.
	 */
	public final
	void reset(boolean disposeMembers)
	{
		reset(disposeMembers, _conserveMemory);
	}

	/**
	 * Clears all data and disassociates all backing storage
	 */
	public final
	void reset()
	{
		reset(_conserveMemory, _conserveMemory);
	}
		
	/**
	 * Serializes the message to a JSON string.
	 * 
	 * @return The fully serialized message in JSON serialized format.
	 */
	public final
	String serializeToRawJson()
	{
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try 
		{
			MessageFactory.mapper.writeValue(baos, this);
			return new String(baos.toByteArray(), "utf-8");
		} 
		catch (Exception e) 
		{
			if (e instanceof RuntimeException)
				throw ((RuntimeException)e);
			else
				throw new RuntimeException(e);
		}
	}
	
	/** 
	 * Serializes the entity to the supplied Serializer.
	 * 
	 * @param serializer The Serializer to write the entity to
	 * @return The number of bytes written
	 */
	public final
	int serializeTo(StoreSummaryRequest.Serializer serializer)
	{
		// This syncs first so that pojo edits reach the bytes being copied.
		sync();
			
		if (hasSerializedBuffer())
			serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
			
		return _serializedBufferLength;
	}
	
	/**
	 * Deserializes from a JSON string.
	 * 
	 * @param json The JSON to deserialize from
	 * 
	 * @return this (with the supplied fields initialized) for chaining
	 * 
	 */
	public final
	StoreSummaryRequest deserializeFromRawJson(String json)
	{
		try
		{
			// Jackson fills this instance through the @JsonProperty setters, all of which go
			// through pojo().
			MessageFactory.mapper.reader().withValueToUpdate(this).readValue(json);
			
			if (_storagePolicy == DataStoragePolicy.OnlyPojo)
				pojo(true);
			
			return this;
		} 
		catch (Exception e) 
		{
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Deserializes this entity from a deserializer
	 * 
	 * @param deserializer
	 * 
	 * @return this for chaining
	 * 
	 */
	public final
	StoreSummaryRequest deserializeFrom(StoreSummaryRequest.Deserializer deserializer)
	{
		if (!deserializer.isInitialized())
			throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
			
		// A stale pojo is reset so that the next access decodes the new bytes rather than
		// returning old values.
		if (_pojo != null)
			_pojo.reset();

		_serializedBufferLength = 0;

		// The deserializer's bytes are copied into this entity's own buffer.
		if (deserializer != null)
			deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);

		if (_storagePolicy == DataStoragePolicy.OnlyPojo)
			pojo(true);
		
		return this;
	}
	
	public final
	StoreSummaryRequest deserializeFrom(StoreSummaryRequest val)
	{
		val.sync();
		return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
	}
	
	/**
	 * Wraps this entity over the supplied native buffer
	 * 
	 * @param buffer
	 * @param len
	 *
	 * @return this for chaining
	 * 
	 */
	public final
	StoreSummaryRequest wrap(IOBuffer buffer, int len)
	{
		if (_pojo != null)
			_pojo.reset();
		
		// The current buffer is released before it is replaced.
		disposeSerializedBuffer();
		
		// The buffer is adopted, not copied. This entity now owns it, and a later
		// disposeSerializedBuffer disposes it.
		_serializedBuffer = buffer;
		_serializedBufferLength = len;
		
		if (_storagePolicy == DataStoragePolicy.OnlyPojo)
			pojo(true);
		
		return this;
	}

	@Override
	public final
	void copyInto(StoreSummaryRequest copy)
	{
		// The copy is cleared first and this entity synced, so this entity's buffer holds the
		// current pojo state before its bytes are copied.
		copy.clear();
		sync();
		
	    if (hasSerializedBuffer())
		    copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
	    
	    copyCopyableFieldsToCopy(copy);
	    
	    // sync() may have rebuilt this entity's buffer; under OnlyPojo it is dropped again.
	    if (_storagePolicy == DataStoragePolicy.OnlyPojo)
	    	pojo(true);
	}
	
	/**
	 * Synchronizes the serialized buffer with POJO state - if POJOs are use.
	 */
	public final
	void sync()
	{
		// If the pojo has edits, they are encoded into the buffer. Otherwise an empty buffer is
		// created when none exists, so the serializeTo paths that follow always find a buffer,
		// possibly of length 0.
		if (hasDirtyPojo())
		{
			// The pojo's tracked length sizes the buffer exactly, which is why automatic resizing
			// is off for this write.
			_serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
			_pojo.clearDirty();
		}
		else if (!hasSerializedBuffer())
			serializedBuffer(0);
	}
 		
	/**
	 * Serializes to a byte array.
	 *  
	 * @returns The byte array
	 */
	public final
	byte[] serializeToByteArray()
	{
		sync();
		
		byte[] array = new byte[_serializedBufferLength];
		serializeTo(array, 0);
		return array;
	}
	
	/** 
	 * Appends to the supplied byte array.
	 * 
	 * @param array The array to write the entity to
	 * @param offset The offset in the array where to start writing from
	 * 
	 * @return The number of bytes written
	 */
	public final
	int serializeTo(byte[] array, int offset)
	{
		sync();
		
		if (_serializedBufferLength > array.length - offset)
			throw new IllegalArgumentException("array too small");
			
		if (hasSerializedBuffer())
			_serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
		
		return _serializedBufferLength;		
	}
	
	/**
	 * Serializes to new (allocated) serialized ByteBuffer instance.
	 * 
	 * @returns The ByteBuffer
	 */
	public final
	ByteBuffer serializeToByteBuffer()
	{
		sync();
		
		final ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
		serializeTo(buffer);
		return buffer;
	}
	
	/** 
	 * Serializes to the supplied ByteBuffer.
	 * 
	 * @param buffer The buffer to write the entity to
	 * 
	 * @return The number of bytes written
	 */
	public final
	int serializeTo(ByteBuffer buffer)
	{
		sync();
		
		// There must be room from the current position to capacity. The limit is then set to the
		// end of the bytes written.
		if (_serializedBufferLength > buffer.capacity() - buffer.position())
			throw new IllegalArgumentException("buffer too small");
		
		buffer.limit(buffer.position() + _serializedBufferLength);
		
		if (hasSerializedBuffer())
			_serializedBuffer.getTo(0, buffer, _serializedBufferLength);

		return _serializedBufferLength;
	}
	
	/**
	 * Serializes to an IOBuffer
	 * 
	 * @returns The IOBuffer
	 */
	public final
	IOBuffer serializeToIOBuffer(boolean useNative)
	{
		sync();
		
		final IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
		serializeTo(buffer, 0);
		return buffer;
	}

	/** 
	 * Serializes the entity to the supplied IOBuffer.
	 * 
	 * @param buffer The buffer to write the entity to
	 * @param offset The offset in the buffer where to write the entity to
	 * 
	 * @return The number of bytes written
	 */
	public final
	int serializeTo(IOBuffer buffer, int offset)
	{
		sync();
		
		if (_serializedBufferLength > buffer.getLength() - offset)
			throw new IllegalArgumentException("buffer too small");
		
		if (hasSerializedBuffer())
			_serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
		
		return _serializedBufferLength;		
	}

	/** 
	 * Serializes the entity to the supplied IOElasticBuffer.
	 * 
	 * @param buffer The buffer to write the entity to
	 * @param offset The offset in the buffer where to write the entity to
	 * 
	 * @return The number of bytes written
	 */
	public final
	int serializeTo(IOElasticBuffer buffer, int offset)
	{
		sync();

		// The length is set first so the backing buffer covers offset plus the data. The write
		// offset is then shifted by the elastic buffer's own offset.
		buffer.setLength(offset + _serializedBufferLength);
		
		return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
	}
	
	/**
	 * Serializes an entity to a Packet
	 * 
	 * @return the Packet containing the entity's serialized form
	 */
	public final
	PktPacket serializeToPacket() 
	{
		final PktPacket packet = PktFactory.getInstance().createPacket(257);
		serializeTo(packet);
		return packet;
	}
	
	/** 
	 * Serializes the entity to the supplied Packet.
	 * 
	 * @param packet The packet to write the entity to
	 * 
	 * @return The number of bytes written
	 */
	public final
	int serializeTo(PktPacket packet)
	{
		sync();
		
		if (hasSerializedBuffer())
			packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);

		return _serializedBufferLength;		
	}
	
	/** 
	 * Serializes the entity to the supplied native address.
	 * 
	 * @param addr The address to write the entity to
	 * @param offset The offset from the address where to write the entity to
	 * 
	 * @return The number of bytes written
	 */
	public final
	int serializeTo(long addr, int offset)
	{
		sync();
		
		if (hasSerializedBuffer())
			_serializedBuffer.getTo(0, addr, offset, _serializedBufferLength);
		
		return _serializedBufferLength;		
	}
	
	/**
	 * Serializes the message to a JSON string.
	 * 
	 * @return The fully serialized message in JSON serialized format.
	 */
	public final
	String serializeToJson()
	{
		return serializeToRawJson();
	}
	
	/** 
	 * Deserialize from a byte array.
	 * 
	 * @param array The array to read entity contents from
	 * 
	 * @return this (with the supplied fields initialized) for chaining
	 */
	@Override
	public final
	StoreSummaryRequest deserializeFromByteArray(byte[] array)
	{
		return deserializeFrom(array, 0, array.length);
	}

	/**
	 * Deserializes from a byte array.
	 * 
	 * @param array The byte array to deserialize from
	 * @param len The length of the buffer to consume from the byte array. Must be equal to (offset + len) or less than the length of the byte array.
	 * 
	 * @return this (with the supplied fields initialized) for chaining
	 * 
	 */
	@Override
	public final
	StoreSummaryRequest deserializeFrom(byte[] array, int offset, int len)
	{
		if (_pojo != null)
			_pojo.reset();
		
		// A null array leaves the entity empty. The bytes are copied into the entity's own buffer,
		// so the caller may reuse the array.
		_serializedBufferLength = array != null ? len : 0;

		if (array != null)
			serializedBuffer(len).putFrom(0, array, offset, len);

		// Under OnlyPojo the data is decoded at once and the serialized copy is dropped.
		if (_storagePolicy == DataStoragePolicy.OnlyPojo)
			pojo(true);
		
		return this;
	}

	/**
	 * Deserializes from a ByteBuffer.
	 * 
	 * @param buffer The ByteBuffer to deserialize from
	 * 
	 * @return this (with the supplied fields initialized) for chaining
	 * 
	 */
	@Override
	public final
	StoreSummaryRequest deserializeFromByteBuffer(ByteBuffer buffer)
	{
		return deserializeFrom(buffer);
	}
	
	/**
	 * Deserializes from a ByteBuffer.
	 * 
	 * @param buffer The ByteBuffer to deserialize from
	 * 
	 * @return this (with the supplied fields initialized) for chaining
	 * 
	 */
	@Override
	public final
	StoreSummaryRequest deserializeFrom(ByteBuffer buffer)
	{
		if (_pojo != null)
			_pojo.reset();

		// This consumes the bytes from the buffer's position to its limit.
		_serializedBufferLength = buffer != null ? buffer.remaining() : 0;

		if (buffer != null)
			serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength);

		if (_storagePolicy == DataStoragePolicy.OnlyPojo)
			pojo(true);
		
		return this;
	}

	/** 
	 * Deserialize from a IOBuffer.
	 * 
	 * @param buffer The buffer to read entity contents from
	 * 
	 * @return this (with the supplied fields initialized) for chaining
	 */
	@Override
	public final
	StoreSummaryRequest deserializeFrom(IOBuffer buffer, int offset, int len)
	{
		if (_pojo != null)
			_pojo.reset();

		_serializedBufferLength = buffer != null ? len : 0;
		
		if (buffer != null)
			serializedBuffer(len).putFrom(0, buffer, offset, len);

		if (_storagePolicy == DataStoragePolicy.OnlyPojo)
			pojo(true);
		
		return this;
	}

	/** 
	 * Deserialize from a ElasticIOBuffer.
	 * 
	 * @param buffer The buffer to read entity contents from
	 * 
	 * @return this (with the supplied fields initialized) for chaining
	 */
	@Override
	public final
	StoreSummaryRequest deserializeFrom(IOElasticBuffer buffer, int offset, int len)
	{
		return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
	}
	
	/** 
	 * Deserialize from a Packet.
	 * 
	 * @param packet The packet to read entity contents from
	 * 
	 * @return this (with the supplied fields initialized) for chaining
	 */
	@Override
	public final
	StoreSummaryRequest deserializeFromPacket(PktPacket packet)
	{
		return deserializeFrom(packet);
	}
	
	/** 
	 * Deserialize from a Packet. The packet is disposed afterwards.
	 * 
	 * @param packet The packet to read entity contents from
	 * 
	 * @return this (with the supplied fields initialized) for chaining
	 */
	@Override
	public final
	StoreSummaryRequest deserializeFrom(PktPacket packet)
	{		
		try
		{
			final IOElasticBuffer buffer = packet.getBody().getBuffer();
			return deserializeFrom(buffer, 0, buffer.getLength());
		}
		catch (Exception ex) 
		{
			throw new RuntimeException(ex);
		}
		finally
		{
			// The packet is disposed even if decoding fails, so callers must not use it
			// afterwards.
			packet.dispose();
		}
	}
	
	/** 
	 * Deserialize from a native address.
	 * 
	 * @param addr The address to read entity contents from
	 * @param offset The offset from the address where the entity starts
	 * @param len The length of the entity contents
	 * 
	 * @return this (with the supplied fields initialized) for chaining
	 */
	@Override
	public final
	StoreSummaryRequest deserializeFrom(long addr, int offset, int len)
	{
		if (_pojo != null)
			_pojo.reset();
		
		_serializedBufferLength = len;
		serializedBuffer(len).putFrom(0, addr, offset, len);

		if (_storagePolicy == DataStoragePolicy.OnlyPojo)
			pojo(true);
		
		return this;
	}

	/**
	 * Deserializes from a JSON string.
	 * 
	 * @param json The JSON to deserialize from
	 * 
	 * @return this (with the supplied fields initialized) for chaining
	 * 
	 */
	@Override
	public final
	StoreSummaryRequest deserializeFromJson(String json)
	{
		deserializeFromRawJson(json);
		return this;
	}
		
	protected final
	boolean isPooled()
	{
		return false;
	}
	
	@Override
	public final
	StoreSummaryRequest copy()
	{
		StoreSummaryRequest copy = StoreSummaryRequest.create();
		copyInto(copy);
		return copy;
	}
	
	public 
	boolean needsSync()
	{
		return false;
	}
		
	/**
	 * Checks if the supplied a field or nested field exists.
	 * <p>
	 * Aggregates and their elements cannot be accessed using this method.
	 * 
	 * @param message Message over which field is to be queried for existence.
	 * @param name The name of the field, which may be a nested field 
	 * 
	 * @return True if the field exists; else false.
	 */
	public final
	boolean fieldExists(Object message, String name) 
	{
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
		
		// Direct field names are checked first. Any other name falls back to a reflective path
		// lookup on message.
		return _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);
	}

	
	/**
	 * Checks if the supplied field or nested field is reflectable
	 * <p>
	 * Aggregate and their elements cannot be accessed using this method.
	 * 
	 * @param message Message over which field is to be queried for reflectability.
	 * @param name The name of the field, which may be a nested field 
	 * 
	 * @return True if the field exists in this message and is reflectable, else false.
	 */
	public final
	boolean isFieldReflectable(Object message, String name) 
	{
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
		
		if (_fieldReflectors.containsKey(name))
			return true;
		else
		{
			// Reflectable means a scalar type: primitives, enums, Date, Currency, String or an
			// XString subtype. Arrays and unknown paths are not reflectable.
			final Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
			if (c == null || c.isArray())
				return false;
			if (c.isEnum() || c.isPrimitive())
				return true;
			if (c == Date.class || c == Currency.class || c == String.class || XString.class.isAssignableFrom(c))
				return true;
			return false;
		}
	}
	
	/**
	 * Gets the value of a field as a string. The field's value must be reflectable.
	 * <p>
	 * Note that this method is not thread safe especially in the case of nested fields.
	 * 
	 * @param message Message over which field is to be queried for existence.
	 * @param name The name of the field, which may be a nested field
	 * 
	 * @return The field's value string value or null if the field or nested field has a null reference value.
	 */
	public final
	String getFieldValueAsString(Object message, String name)
	{
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
		
		return getFieldValueAsString(message, name.split("\\."));
	}

	/**
	 * Gets the value of a field as a string. The field's value must be reflectable.
	 * <p>
	 * This variant accepts an already resolved path of field names to avoid repeated tokenization and array creation.
	 * 
	 * @param pathComponents The path components in reverse order where the first (zeroeth) component is the final field and all subsequent components represent the path to it starting from the top level field.
	 * 
	 * @return The field's value string value or null if the field or nested field has a null reference value.
	 */
	public final
	String getFieldValueAsString(Object message, String[] pathComponents)
	{
		if (pathComponents == null || pathComponents.length == 0)
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		
		// A multi-part path goes through reflection. A single name uses the reflector map and
		// returns null for unknown names instead of throwing.
		if (pathComponents.length != 1)
		{
			Object object = UtlReflection.getProperty(this, 0, pathComponents);
			return object == null ? null : String.valueOf(object);
		}
		else
		{
			final IRogFieldReflector<StoreSummaryRequest,?> reflector = _fieldReflectors.get(pathComponents[0]);
			if (reflector != null)
			{
				Object val = reflector.getValue(this);
				if (val != null)
					return val.toString();
				else
					return null;				
			}
			else
				return null;
		}
	}

	/**
	 * Gets the value of a field as an XString. The field's value must be reflectable.
	 * <p>
	 * Note that this method is not thread safe especially in the case of nested fields.
	 * 
	 * @param message Message over which field is to be queried for existence.
	 * @param name The name of the field, which may be a nested field
	 * 
	 * @return The field's value string value or null if the field or nested field has a null reference value.
	 */
	public final
	XString getFieldValueAsRawString(Object message, String name)
	{
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
		
		return getFieldValueAsRawString(message, name.split("\\."));
	}

	/**
	 * Gets the value of a field as an XString. The field's value must be reflectable.
	 * <p>
	 * This variant accepts an already resolved path of field names to avoid repeated tokenization and array creation.
	 * 
	 * @param pathComponents The path components in reverse order where the first (zeroeth) component is the final field and all subsequent components represent the path to it starting from the top level field.
	 * 
	 * @return The field's value as an XString or null if the field or nested field has a null reference value.
	 */
	public final
	XString getFieldValueAsRawString(Object message, String[] pathComponents)
	{
		if (pathComponents == null || pathComponents.length == 0)
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		
		if (pathComponents.length != 1)
		{
			Object object = UtlReflection.getProperty(this, 0, pathComponents);
			return object == null ? null : XString.create(object.toString());
		}
		else
		{
			final IRogFieldReflector<StoreSummaryRequest,?> reflector = _fieldReflectors.get(pathComponents[0]);
			if (reflector != null)
			{
				Object val = reflector.getValue(this);
				if (val != null)
					return XString.create(val.toString());
				else
					return null;				
			}
			else
				return null;
		}
	}

	/**
	 * Appends the value of a field to an XString. The field's value must support appending.
	 * <p>
	 * Note that this method is not thread safe especially in the case of nested fields.
	 * 
	 * @param message Message over which field is to be queried for existence.
	 * @param name The name of the field, which may be a nested field
	 * @param target The XString to append the value to.
	 * 
	 * @return True if the field value was appended, else false.
	 */
	public final 
	boolean appendFieldValueTo(Object message, String name, XString target) 
	{
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
		
		return appendFieldValueTo(message, name.split("\\."), target);
	}

	/**
	 * Appends the value of a field to an XString. The field's value must support appending.
	 * <p>
	 * This variant accepts an already resolved path of field names to avoid repeated tokenization and array creation.
	 * 
	 * @param pathComponents The path components in reverse order where the first (zeroeth) component is the final field and all subsequent components represent the path to it starting from the top level field.
	 * @param target The XString to append the value to.
	 * 
	 * @return True if the field value was appended, else false.
	 */
	public final 
	boolean appendFieldValueTo(Object node, String[] pathComponents, XString target) 
	{
		if (pathComponents == null || pathComponents.length == 0)
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");

		if (pathComponents.length != 1)
		{
			Object object = UtlReflection.getProperty(this, 0, pathComponents);
			if (object == null)
				return false;
			target.append(object.toString());
			return true;
		}
		else
		{
			final IRogFieldReflector<StoreSummaryRequest,?> reflector = _fieldReflectors.get(pathComponents[0]);
			if (reflector != null)
				return reflector.appendValueTo(this, target);
			else
				return false;
		}
	}
	
	public final 
	IStoreObject.EncodingType getContentEncodingType()
	{
		return EncodingType.Quark;			
	}
	
	/**
	 * Serializes the body of the supplied content entity to a packet
	 * 
	 * @return The packet into which this entity was serialized
	 */
	public final 
	PktPacket serialize()
	{
		return serializeToPacket();
	}
	
	@Override
	public final
	StoreSummaryRequest deserialize(PktPacket packet)
	{
		return deserializeFromPacket(packet);
	}

	public final 
	IStoreObject setFieldValue(int id, Object val)
	{
		// Users should use the specific setters directly where possible
		return this;
	}	
		
	protected final 
	void visitFields(RogGraphVisitor visitor)
	{
		visitField(visitor, "conversationId", getConversationId());
	
		visitField(visitor, "summaryJson", getSummaryJson());
	
		
	}

	/**
	 * Marks a message instance as readonly. Any attempt to perform modifications to the message subsequently will result
	 * in an exception. This mode is also known as guarded mode. Marking an instance as read-only does not impose any immutability
	 * on the underlying contents to the message and is intended mainly to guard against message corruption due to reuse of
	 * read-only message instances either in application message handlers or library runtime code.
	 * <p>
	 * Marking a message instance as read-only has no effect if the application has not explicitly enabled read-only guarding.
	 */
	@Override
	public final 
	void setAsReadOnly() 
	{
		super.setAsReadOnly();
		if (_pojo != null)
			_pojo.setAsReadOnly();
	}
	
	/**
	 * Conserves memory according to the configured data storage policy.
	 */
	public final
	void saveMemory() 
	{
		// SerializedAndPojo normally keeps both forms; saving memory for it means keeping only the
		// serialized one.
		switch (_storagePolicy)
		{
			case SerializedAndPojo:
				conserveMemory(DataStoragePolicy.OnlySerialized);
				break;
				
			default:
				conserveMemory(_storagePolicy);
				break;
		}
	}

	public
	int dispose(boolean freeBackingStorage)
	{
		// Only when super.dispose() returns zero is the entity optionally cleared and returned to
		// its pool. A negative count on a pooled entity means it was already disposed.
		final int count = super.dispose();
		if (count < 0 && _pool != null)
			throw new IllegalStateException("attempt to dispose an already disposed entity");

		if (count == 0)
		{
			if (freeBackingStorage)
				clear(_conserveMemory, true);
			
			if (_pool != null)
			{
				_pool.put(this);
				_memstats.onEntityDisposed(StoreSummaryRequest.class, EntityType.Message, true);
			}
		}
		
		return count;
	}

	@Override
	public
	int dispose()
	{
		return dispose(false);
	}

	@Override
	public
	void undispose(UUID id)
	{
		super.undispose(id);
		// The allocation is reported again, flagged as a reuse.
		_memstats.onEntityAllocated(StoreSummaryRequest.class, EntityType.Message, true);
	}
	
	public static 
	final
	int getConversationIdFieldId()
	{
		// This matches the id carried in the tag the serializer writes (8 >>> 3 = 1).
		return 0x01;
	}

	@JsonProperty("conversationId")
	@Override
	public final
	void setConversationId(String val)
	{
		pojo().setConversationIdFrom(val);
	}

	@JsonProperty("conversationId") 
	@JsonInclude(Include.NON_NULL)
	@Override
	public final
	String getConversationId()
	{
		// The has-check comes first, so an unset field returns null and NON_NULL leaves it out of
		// the JSON.
		if (!hasConversationId())
			return null;
		
		return pojo()._usrConversationId.getAsString();
	}
	
	@JsonIgnore
	@Override
	public final
	void lendConversationId(XString val)
	{
		// A null, valueless or null-valued XString clears the field. Any other value must be
		// immutable, or the call throws.
		if (val == null || !val.hasValue() || val.isNull())
			setConversationId((String)null);
		else if (!val.isImmutable())
			throw new IllegalArgumentException("value is mutable");
		else
			pojo().setConversationIdFrom(val);
	}
	
	@JsonIgnore
	@Override
	public final
	void setConversationIdFrom(long val)
	{
		pojo().setConversationIdFrom(val);
	}

	@Override 
	@JsonIgnore
	public final
	<T extends XString> 
	T getConversationIdTo(IXStringFactory<T> factory)
	{
		// The factory creates the target, and an unset field leaves the target cleared.
		final T val = factory.create(false);
		pojo().getConversationIdTo(val);
		return val;
	}

	@JsonIgnore
	@Override
	public final
	void setConversationIdFrom(XString val)
	{
		pojo().setConversationIdFrom(val);
	}

	@JsonIgnore
	@Override
	public final
	void getConversationIdTo(XString val)
	{
		pojo().getConversationIdTo(val);
	}

	@JsonIgnore
	@Override
	public final
	XString getConversationIdUnsafe()
	{
		return pojo().getConversationId(); 
	}
	
	@Override 
	public final
	boolean hasConversationId()
	{
		return pojo().hasConversationId();
	}

	@Override 
	public final
	void clearConversationId()
	{
		pojo().clearConversationId();
	}

	public static 
	final
	int getSummaryJsonFieldId()
	{
		// This matches the id carried in the tag the serializer writes (16 >>> 3 = 2).
		return 0x02;
	}

	@JsonProperty("summaryJson")
	@Override
	public final
	void setSummaryJson(String val)
	{
		pojo().setSummaryJsonFrom(val);
	}

	@JsonProperty("summaryJson") 
	@JsonInclude(Include.NON_NULL)
	@Override
	public final
	String getSummaryJson()
	{
		if (!hasSummaryJson())
			return null;
		
		return pojo()._usrSummaryJson.getAsString();
	}
	
	@JsonIgnore
	@Override
	public final
	void lendSummaryJson(XString val)
	{
		// The same rules apply as in lendConversationId.
		if (val == null || !val.hasValue() || val.isNull())
			setSummaryJson((String)null);
		else if (!val.isImmutable())
			throw new IllegalArgumentException("value is mutable");
		else
			pojo().setSummaryJsonFrom(val);
	}
	
	@JsonIgnore
	@Override
	public final
	void setSummaryJsonFrom(long val)
	{
		pojo().setSummaryJsonFrom(val);
	}

	@Override 
	@JsonIgnore
	public final
	<T extends XString> 
	T getSummaryJsonTo(IXStringFactory<T> factory)
	{
		final T val = factory.create(false);
		pojo().getSummaryJsonTo(val);
		return val;
	}

	@JsonIgnore
	@Override
	public final
	void setSummaryJsonFrom(XString val)
	{
		pojo().setSummaryJsonFrom(val);
	}

	@JsonIgnore
	@Override
	public final
	void getSummaryJsonTo(XString val)
	{
		pojo().getSummaryJsonTo(val);
	}

	@JsonIgnore
	@Override
	public final
	XString getSummaryJsonUnsafe()
	{
		return pojo().getSummaryJson(); 
	}
	
	@Override 
	public final
	boolean hasSummaryJson()
	{
		return pojo().hasSummaryJson();
	}

	@Override 
	public final
	void clearSummaryJson()
	{
		pojo().clearSummaryJson();
	}
		
	/**
	 * Fetches the field reflector for the supplied field name.
	 * <p>
	 * Aggregates and their elements cannot be accessed using this method.
	 * 
	 * @param name The name of the field, which may be a nested field
	 * 
	 * @return The field reflector
	 */
	@SuppressWarnings("unchecked")
	public static 
	final 
	<T> 
	IRogFieldReflector<StoreSummaryRequest, T> 
	getFieldReflector(String name) 
	{
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
		return (IRogFieldReflector<StoreSummaryRequest, T>) getFieldReflector(name.split("\\."));
	}


	/**
	 * Fetches the field reflector for the supplied field name.
	 * <p>
	 * Aggregates and their elements cannot be accessed using this method.
	 * 
	 * @param pathComponents The path components in reverse order where the first (zeroeth) component is the final field and all subsequent components represent the path to it starting from the top level field.
	 * 
	 * @return The field reflector or null if none is bound to this field.
	 */
	@SuppressWarnings("unchecked")
	public static 
	final 
	<T> 
	IRogFieldReflector<StoreSummaryRequest, T>
	getFieldReflector(String[] pathComponents) 
	{
		if (pathComponents == null || pathComponents.length == 0)
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		// Only top-level names are supported here.
		if (pathComponents.length != 1)
			throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
		return (IRogFieldReflector<StoreSummaryRequest, T>) _fieldReflectors.get(pathComponents[0]);
	}


	public final 
	Object getQueryFieldValue(String name) 
	{
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
		final IRogFieldReflector<StoreSummaryRequest, ?> reflector = _fieldReflectors.get(name);
		// Unknown names return null.
		return reflector != null ? reflector.getValue(this) : null;
	}
	
	@Override
	public final
	StoreSummaryRequest init()
	{
		// This is the pool's init hook; a pooled entity is reset before it is reused.
		reset();
		return this;
	}
	
	@Override
	public final
	StoreSummaryRequest setPool(UtlPool<StoreSummaryRequest> pool)
	{
		_pool = pool;
		return this;
	}
	
	public final
	UtlPool<StoreSummaryRequest> getPool()
	{
		return _pool;
	}

	/**
	 * Converts the message to a JSON string that can be dumped into a text file or database.
	 * <p>
	 * This method can be called on an instance of this message or payload class instance at any time.<br>
	 * 
	 * @param metadataObjectName Name to use for including message metadata (type, id, etc) in the JSON.
	 * @param payloadObjectName Name to use for including message payload in the JSON.
	 * 
	 * @return the JSON string representation of this message
	 * 
	 */
	public final 
	String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName)
	{
		final ObjectMapper mapper = new ObjectMapper();
		final boolean indent = Config.getValue("nv.indent.json", false);
		// Auto-detection is off, so only annotated accessors are written: conversationId and
		// summaryJson, each omitted when unset.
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
		final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		mapper.setDateFormat(dateFormat);

		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try 
		{
			// With metadata, the output is wrapped as {"metadata":<metadata>, "data":<payload>},
			// using the supplied names when they are not null.
			if (includeMetadata)
			{
				final StringBuffer sb = new StringBuffer();
				sb.append("{\"").append(metadataObjectName == null ? "metadata" : metadataObjectName).append("\":");
				sb.append(metadataToJsonString()).append(",");
				sb.append(indent ? "\n" : " ");
				sb.append("\"").append(payloadObjectName == null ? "data" : payloadObjectName).append("\":");
				sb.append(indent ? "\n" : " ");
				baos.write(sb.toString().getBytes("utf-8"));
			}
			mapper.writeValue(baos, this);
			// This closes the wrapper object opened above.
			if (includeMetadata)
				baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
			return new String(baos.toByteArray(), "utf-8");
		} 
		catch (Exception e) 
		{
			if (e instanceof RuntimeException)
				throw ((RuntimeException)e);
			else
				throw new RuntimeException(e);
		}
	}
	
	/**
	 * Converts the message to a JSON string that can be dumped into a text file or database.
	 * <p>
	 * This method can be called on an instance of this message or payload class instance at any time.<br>
	 * 
	 * @return the JSON string representation of this message
	 * 
	 */
	public final 
	String toJsonString()
	{
		return toJsonString(false, null, null);
	}
	
	@Override
	public final
	String toString() 
	{
		final DateFormat sdf = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
		sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		final StringBuilder builder = new StringBuilder();
		builder.append(super.toString());
		builder.append(" {");
		int c = 0;
		// c is incremented for each appended field, so a comma goes before every field except the
		// first, as in " {ConversationId=a,SummaryJson=b}".
		if (hasConversationId())
			builder.append(0 == c++ ? "" : ",").append("ConversationId=").append(getConversationId());

		if (hasSummaryJson())
			builder.append(0 == c++ ? "" : ",").append("SummaryJson=").append(getSummaryJson());

		builder.append("}");
		return builder.toString();
	}

}
