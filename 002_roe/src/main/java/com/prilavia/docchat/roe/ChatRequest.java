package com.prilavia.docchat.roe;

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
 * Represents a user's chat request message.
 */
@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-roe-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass = Factory.class, vfid = -1, ofid = -1, typeId = 1)
@JsonPropertyOrder({"mode", "conversationId", "userMessage", "initialContextJson", "ipAddress"})
public final class ChatRequest extends RogNode implements IChatRequest, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<ChatRequest>, AdmRuntime.BufferSizer {
  // Carries the id for a new entity into the pool factory and brings back whether the pool had to
  // build one.
  static final class ChatRequestPoolFactoryItemCreateArgument {

    UUID id;
    boolean wasCreated;

    ChatRequestPoolFactoryItemCreateArgument init(UUID id) {
      this.id = id;
      this.wasCreated = false;
      return this;
    }
  }

  private static final class ChatRequestPoolFactory implements UtlPool.Factory<ChatRequest> {

    public final ChatRequest createItem(Object object) {
      final ChatRequestPoolFactoryItemCreateArgument arg = (ChatRequestPoolFactoryItemCreateArgument) object;
      // Only this factory sets the flag, so after a pool get the caller can tell a newly built
      // entity from a recycled one.
      arg.wasCreated = true;
      return new ChatRequest(arg.id);
    }

    public final ChatRequest[] createItemArray(int size) {
      return new ChatRequest[size];
    }
  }

  private static final class ChatRequestPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<ChatRequest> {

    public final void process(ChatRequest evictedItem) {
      // An evicted entity is emptied with its backing storage freed but its members kept, then
      // counted as leaked.
      evictedItem.clear(false, true);
      _memstats.onEntityLeaked(ChatRequest.class, MemoryStats.EntityType.Message);
    }
  }

  /**
   * Pojo Pool Factory
   */
  private static final class ChatRequestPojoPoolFactory implements UtlPool.Factory<Pojo> {

    public final Pojo createItem(Object object) {
      return new Pojo();
    }

    public final Pojo[] createItemArray(int size) {
      return new Pojo[size];
    }
  }

  /**
   * Evicted Pojo Pool Item Reciever
   */
  private static final class ChatRequestPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo> {

    public final void process(Pojo evictedItem) {
      // Evicted pojos free their string storage before being counted as leaked.
      evictedItem.clear(true);
      _memstats.onEntityPojoLeaked(ChatRequest.class, MemoryStats.EntityType.Message);
    }
  }

  /**
   * Quark Serializer Pool Factory
   */
  private static final class ChatRequestSerializerPoolFactory implements UtlPool.Factory<Serializer> {

    public final Serializer createItem(Object object) {
      return new Serializer();
    }

    public final Serializer[] createItemArray(int size) {
      return new Serializer[size];
    }
  }

  /**
   * Evicted Quark Serializer Pool Item Reciever
   */
  private static final class ChatRequestSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer> {

    public final void process(Serializer evictedItem) {
      // Evicted serializers are only counted. Their state is not reset.
      _memstats.onEntitySerializerLeaked(ChatRequest.class, MemoryStats.EntityType.Message);
    }
  }

  /**
   * Quark Deserializer Pool Factory
   */
  private static final class ChatRequestDeserializerPoolFactory implements UtlPool.Factory<Deserializer> {

    public final Deserializer createItem(Object object) {
      return new Deserializer();
    }

    public final Deserializer[] createItemArray(int size) {
      return new Deserializer[size];
    }
  }

  /**
   * Evicted Quark Deserializer Pool Item Reciever
   */
  private static final class ChatRequestDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer> {

    public final void process(Deserializer evictedItem) {
      _memstats.onEntityDeserializerLeaked(ChatRequest.class, MemoryStats.EntityType.Message);
    }
  }

  /**
   * Quark entity state serializer/deserializer/accessor
   */
  public static final class Serializer implements IQuarkChildSerializationCompletionCallback, UtlPool.Item<Serializer>, AdmRuntime.BufferSizer {

    /**
     * State bits: created means never yet returned to a pool, pooled means sitting in a pool,
     * private means excluded from memory stats.
     */
    private static final byte FLG_CREATED = 0x1; // 00000001
    private static final byte FLG_POOLED = 0x2; // 00000010
    private static final byte FLG_PRIVATE = 0x4; // 00000100

    private static final MemoryStats _memstats = MemoryStats.getInstance();

    private ChatRequest _entity;
    /**
     * -1 means no child length slot is open. Otherwise it holds the offset of the 4-byte slot
     * waiting for its length.
     */
    private int _mark;
    private int _len;
    private long _addr;
    private AdmRuntime.BufferSizer _sizer;
    private UtlPool<Serializer> _pool;
    private byte _flags;

    Serializer() {
      setCreated();
    }

    public final static Serializer create(boolean pvt) {
      // Comes from the threaded pool, which builds a new instance when none is free.
      final Serializer serializer = (Serializer) ChatRequest._entitySerializerPool.get(null);

      if (pvt) {
        serializer.setPrivate();
      } else {
        serializer.clearPrivate();
        // Private instances are left out of memory stats. The flag passed is true when this
        // instance was recycled, since isCreated() is cleared on dispose.
        _memstats.onEntitySerializerAllocated(ChatRequest.class, MemoryStats.EntityType.Message, !serializer.isCreated());
      }
      return serializer.clearPooled();
    }

    public final static Serializer create() {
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
      return (_flags & FLG_PRIVATE) != 0;
    }

    private final Serializer clearPrivate() {
      _flags &= ~FLG_PRIVATE;
      return this;
    }

    /**
     * Without a sizer, nothing checks for room. The target must already hold every byte that gets
     * written.
     */
    private final void ensureCapacity(int val) {
      if (_sizer != null) {
        // Growth may move the native memory, so _addr is replaced. Offsets stay valid but earlier
        // addresses do not.
        _addr = _sizer.ensureCapacity(_addr, val);
      }
    }

    public final Serializer init(long addr, int len) {
      _entity = null;
      _addr = addr;
      _mark = -1;
      _len = len;
      return this;
    }

    public final Serializer init(IOBuffer buffer, int len) {
      return init(buffer.getNativeAddress(), len);
    }

    public final Serializer init(IOBuffer buffer) {
      return init(buffer.getNativeAddress(), 0);
    }

    final Serializer init(ChatRequest entity) {
      // Writing starts at offset 0 of the entity's own buffer, so earlier bytes are overwritten
      // and not appended to.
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

    /**
     * A zero address means init() was never called with a buffer. Every accessor checks this
     * first.
     */
    public final boolean isInitialized() {
      return _addr != 0L;
    }

    public final int getSerializedLength() {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      }

      return _len;
    }

    public final void getTo(IOBuffer buffer, int offset) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      }

      // The check uses the buffer's length and not its capacity, so the target must already be
      // sized to offset + _len.
      if (buffer.getLength() - offset < _len) {
        throw new IllegalArgumentException("not enough space in supplied buffer");
      }
      buffer.putFrom(offset, _addr, 0, _len);
    }

    public final int getTo(long addr, int offset) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      }

      // No bounds check is done here. The caller must provide at least _len bytes at addr +
      // offset.
      IOBuffer.copy(_addr, 0, addr, offset, _len);
      return _len;
    }

    public final void putFrom(IOBuffer buffer, int offset, int len) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      }

      // Room is grown only when a sizer is set. Otherwise the buffer must already fit _len + len.
      if (hasSizer()) {
        ensureCapacity(_len + len);
      }
      buffer.getTo(offset, _addr, _len, len);
      _len += len;
    }

    public final void putFrom(long addr, int offset, int len) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (hasSizer()) {
        ensureCapacity(_len + len);
      }

      IOBuffer.copy(addr, offset, _addr, _len, len);
      _len += len;
    }

    public final Serializer mode(ChatMode val) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null) {
        return this;
      } else if (hasSizer()) {
        // The mode field is always 6 bytes: a 2-byte tag and a 4-byte int.
        ensureCapacity(_len + 2 + 4); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (27)); // field mode number is 3 shifted left by 3, plus base type 3 = 27 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value
      IOBuffer.putInt(_addr, _len, val.val);
      _len += 4;
      return this;
    }

    public final Serializer conversationId(String val) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null) {
        return this;
      } else if (hasSizer()) {
        // The room reserved and the length prefix both use val.length(), the same count the ASCII
        // write advances by. For "c1" the field takes 2 + 4 + 2 = 8 bytes.
        ensureCapacity(_len + 2 + 4 + val.length()); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (8)); // field conversationId number is 1 shifted left by 3 = 8 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, val.length());
      _len += 4;

      // write the value
      IOBuffer.putASCIICharSequence(_addr, _len, val);
      _len += val.length();
      return this;
    }

    public final Serializer conversationId(XString val) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null || val.isNull()) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + val.serializedLength()); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (8)); // field conversationId number is 1 shifted left by 3 = 8 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, val.serializedLength());
      _len += 4;

      // write the value 
      _len += val.getTo(_addr, _len);
      return this;
    }

    public final Serializer conversationId(byte[] val, int offset, int len) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + len); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (8)); // field conversationId number is 1 shifted left by 3 = 8 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, len);
      _len += 4;

      // write out the value
      IOBuffer.putFrom(_addr, _len, val, offset, len);
      _len += len;
      return this;
    }

    public final Serializer conversationId(byte[] val) {
      return conversationId(val, 0, val.length);
    }

    public final Serializer conversationId(XStringDeserializer val) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + val.serializedLength()); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (8)); // field conversationId number is 1 shifted left by 3 = 8 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, val.serializedLength());
      _len += 4;

      // write the value 
      _len += val.getTo(_addr, _len);
      return this;
    }

    public final Serializer conversationId(IOBuffer val, int offset, int len) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + len); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (8)); // field conversationId number is 1 shifted left by 3 = 8 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, len);
      _len += 4;

      // write out the value
      val.getTo(offset, _addr, _len, len);
      _len += len;
      return this;
    }

    public final Serializer userMessage(String val) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + val.length()); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (16)); // field userMessage number is 2 shifted left by 3 = 16 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, val.length());
      _len += 4;

      // write the value
      IOBuffer.putASCIICharSequence(_addr, _len, val);
      _len += val.length();
      return this;
    }

    public final Serializer userMessage(XString val) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null || val.isNull()) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + val.serializedLength()); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (16)); // field userMessage number is 2 shifted left by 3 = 16 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, val.serializedLength());
      _len += 4;

      // write the value 
      _len += val.getTo(_addr, _len);
      return this;
    }

    public final Serializer userMessage(byte[] val, int offset, int len) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + len); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (16)); // field userMessage number is 2 shifted left by 3 = 16 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, len);
      _len += 4;

      // write out the value
      IOBuffer.putFrom(_addr, _len, val, offset, len);
      _len += len;
      return this;
    }

    public final Serializer userMessage(byte[] val) {
      return userMessage(val, 0, val.length);
    }

    public final Serializer userMessage(XStringDeserializer val) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + val.serializedLength()); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (16)); // field userMessage number is 2 shifted left by 3 = 16 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, val.serializedLength());
      _len += 4;

      // write the value 
      _len += val.getTo(_addr, _len);
      return this;
    }

    public final Serializer userMessage(IOBuffer val, int offset, int len) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + len); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (16)); // field userMessage number is 2 shifted left by 3 = 16 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, len);
      _len += 4;

      // write out the value
      val.getTo(offset, _addr, _len, len);
      _len += len;
      return this;
    }

    public final Serializer initialContextJson(String val) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + val.length()); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (32)); // field initialContextJson number is 4 shifted left by 3 = 32 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, val.length());
      _len += 4;

      // write the value
      IOBuffer.putASCIICharSequence(_addr, _len, val);
      _len += val.length();
      return this;
    }

    public final Serializer initialContextJson(XString val) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null || val.isNull()) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + val.serializedLength()); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (32)); // field initialContextJson number is 4 shifted left by 3 = 32 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, val.serializedLength());
      _len += 4;

      // write the value 
      _len += val.getTo(_addr, _len);
      return this;
    }

    public final Serializer initialContextJson(byte[] val, int offset, int len) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + len); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (32)); // field initialContextJson number is 4 shifted left by 3 = 32 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, len);
      _len += 4;

      // write out the value
      IOBuffer.putFrom(_addr, _len, val, offset, len);
      _len += len;
      return this;
    }

    public final Serializer initialContextJson(byte[] val) {
      return initialContextJson(val, 0, val.length);
    }

    public final Serializer initialContextJson(XStringDeserializer val) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + val.serializedLength()); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (32)); // field initialContextJson number is 4 shifted left by 3 = 32 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, val.serializedLength());
      _len += 4;

      // write the value 
      _len += val.getTo(_addr, _len);
      return this;
    }

    public final Serializer initialContextJson(IOBuffer val, int offset, int len) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + len); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (32)); // field initialContextJson number is 4 shifted left by 3 = 32 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, len);
      _len += 4;

      // write out the value
      val.getTo(offset, _addr, _len, len);
      _len += len;
      return this;
    }

    public final Serializer ipAddress(String val) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + val.length()); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (40)); // field ipAddress number is 5 shifted left by 3 = 40 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, val.length());
      _len += 4;

      // write the value
      IOBuffer.putASCIICharSequence(_addr, _len, val);
      _len += val.length();
      return this;
    }

    public final Serializer ipAddress(XString val) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null || val.isNull()) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + val.serializedLength()); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (40)); // field ipAddress number is 5 shifted left by 3 = 40 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, val.serializedLength());
      _len += 4;

      // write the value 
      _len += val.getTo(_addr, _len);
      return this;
    }

    public final Serializer ipAddress(byte[] val, int offset, int len) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + len); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (40)); // field ipAddress number is 5 shifted left by 3 = 40 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, len);
      _len += 4;

      // write out the value
      IOBuffer.putFrom(_addr, _len, val, offset, len);
      _len += len;
      return this;
    }

    public final Serializer ipAddress(byte[] val) {
      return ipAddress(val, 0, val.length);
    }

    public final Serializer ipAddress(XStringDeserializer val) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + val.serializedLength()); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (40)); // field ipAddress number is 5 shifted left by 3 = 40 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, val.serializedLength());
      _len += 4;

      // write the value 
      _len += val.getTo(_addr, _len);
      return this;
    }

    public final Serializer ipAddress(IOBuffer val, int offset, int len) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      } else if (_mark >= 0) {
        throw new IllegalStateException("child object serialization in progress");
      } else if (val == null) {
        return this;
      } else if (hasSizer()) {
        ensureCapacity(_len + 2 + 4 + len); // tag-len title is 2 bytes
      }

      // write the tag
      IOBuffer.putShort(_addr, _len, (short) (40)); // field ipAddress number is 5 shifted left by 3 = 40 (numberFixedType one of 0,1,2,3,4)
      _len += 2;

      // write the value len
      IOBuffer.putInt(_addr, _len, len);
      _len += 4;

      // write out the value
      val.getTo(offset, _addr, _len, len);
      _len += len;
      return this;
    }

    /**
     * Mark this serialization as complete
     */
    public final int done() {
      // See if we have an associated entity                
      if (_entity != null) {
        // The byte count goes back to the owning entity so its serialized length matches what was
        // written.
        _entity.setSerializedBufferLength(_len);
      }
      // Clearing the mark makes this serializer ready for another pass over the same buffer.
      _mark = -1;
      return _len;
    }

    /**
     * Initializes this serializer instance so that it can be re-used.
     */
    public final Serializer init() {
      return this;
    }

    public final Serializer setPool(UtlPool<Serializer> pool) {
      _pool = pool;
      return this;
    }

    public final UtlPool<Serializer> getPool() {
      return _pool;
    }

    /**
     * Disposes of this entity serializer, returning it to its pool (if any).
     * <p>If this serializer was created privately (see {@link #create(boolean)}) the disposal is not recorded in the memory stats.
     */
    final void dispose() {
      // Clearing the created flag lets the next create() report this instance as reused.
      clearCreated();
      // An instance with no pool is simply dropped. No stats are recorded for it.
      if (_pool != null) {
        setPooled();
        _pool.put(this);

        if (!isPrivate()) {
          _memstats.onEntitySerializerDisposed(ChatRequest.class, MemoryStats.EntityType.Message, true);
        }
      }
    }

    @Override
    public final void childSerializeComplete(int len) {
      if (_mark < 0) {
        throw new IllegalStateException("child object serialization in not in progress");
      }

      // Writes the child's byte count into the 4-byte slot at _mark, then moves _len to the end of
      // the child. For example, _len 20 and len 50 store 30.
      IOBuffer.putInt(_addr, _mark, len - _len);
      _len = len;
      _mark = -1;
    }

    @Override
    public final long ensureCapacity(long addr, int capacity) {
      // _addr is updated here as well, so writes that follow land in the resized buffer and not
      // the old one.
      return _addr = _sizer.ensureCapacity(addr, capacity);
    }
  }

  /**
   * The Quark entity state deserializer
   */
  public static final class Deserializer implements UtlPool.Item<Deserializer> {

    /**
     * Receives each field in buffer order. Fields missing from the buffer produce no call.
     */
    public static interface Callback {

      public void handleMode(ChatMode val);

      public void handleConversationId(XStringDeserializer val);

      public void handleUserMessage(XStringDeserializer val);

      public void handleInitialContextJson(XStringDeserializer val);

      public void handleIpAddress(XStringDeserializer val);
    }

    /**
     * Lets a reader override only the fields it needs. Every other field is skipped.
     */
    public static abstract class AbstractCallbackImpl implements Callback {

      public AbstractCallbackImpl() {
        super();
      }

      @Override
      public void handleMode(ChatMode val) {
        // NOP
      }

      @Override
      public void handleConversationId(XStringDeserializer val) {
        // NOP
      }

      @Override
      public void handleUserMessage(XStringDeserializer val) {
        // NOP
      }

      @Override
      public void handleInitialContextJson(XStringDeserializer val) {
        // NOP
      }

      @Override
      public void handleIpAddress(XStringDeserializer val) {
        // NOP
      }
    }

    private final XStringDeserializer _stringDeserializer = XStringDeserializer.create();
    private static final byte FLG_CREATED = 0x1; // 00000001
    private static final byte FLG_POOLED = 0x2; // 00000010
    private static final byte FLG_PRIVATE = 0x4; // 00000100

    private static final MemoryStats _memstats = MemoryStats.getInstance();

    private long _addr;
    private int _offset;
    private int _len;
    private boolean _stopped;
    private UtlPool<Deserializer> _pool;
    private byte _flags;

    Deserializer() {
      setCreated();
    }

    public final static Deserializer create(boolean pvt) {
      final Deserializer deserializer = (Deserializer) ChatRequest._entityDeserializerPool.get(null);

      if (pvt) {
        deserializer.setPrivate();
      } else {
        deserializer.clearPrivate();
        _memstats.onEntityDeserializerAllocated(ChatRequest.class, MemoryStats.EntityType.Message, !deserializer.isCreated());
      }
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

    /**
     * _stopped is not reset here. run() resets it at the start of each pass.
     */
    public final Deserializer init(long addr, int offset, int len) {
      _addr = addr;
      _offset = offset;
      _len = len;
      return this;
    }

    public final Deserializer init(IOBuffer buffer, int offset, int len) {
      _addr = buffer.getNativeAddress();
      _offset = offset;
      _len = len;
      return this;
    }

    public final boolean isInitialized() {
      return _addr != 0L;
    }

    public final int getSerializedLength() {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      }
      return _len;
    }

    public final void getTo(IOBuffer buffer, int offset) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      }

      if (buffer.getLength() - offset < _len) {
        throw new IllegalArgumentException("not enough space in supplied buffer");
      }
      buffer.putFrom(offset, _addr, _offset, _len);
    }

    public final int getTo(long addr, int offset) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      }

      IOBuffer.copy(_addr, _offset, addr, offset, _len);
      return _len;
    }

    public final void run(Callback cb) {
      if (!isInitialized()) {
        throw new IllegalStateException("not initialized");
      }

      final long addr = _addr;
      // lim is an absolute offset, so a deserializer started at a nonzero offset reads only its
      // own span.
      final int lim = _offset + _len;
      int pos = _offset, flen;
      int tag;
      _stopped = false;

      // Each step moves past the 2-byte tag plus flen. For string fields flen already includes the
      // 4-byte length prefix, so an ipAddress of 7 bytes moves pos by 2 + 4 + 7 = 13. After stop()
      // the loop ends before the next field is read.
      for (; !_stopped && pos < lim; pos += flen + 2) {
        // Masked to treat the tag as unsigned. Tags above 0x7FFF would otherwise come out negative
        // and shift wrongly.
        tag = IOBuffer.getShort(addr, pos) & 0xFFFF;

        // The field number is in the bits above the low three. For example, tag 16 gives 16 >>> 3
        // = 2 (userMessage) and tag 27 gives 3 (mode). Known fields are dispatched on that number
        // and never on the base type.
        switch (tag >>> 3) {
          case 3: // 'mode' field fixed size 4
            flen = 4;
            // The mode value is 4 bytes at pos + 2, so the whole field takes 2 + 4 = 6 bytes. This
            // matches the 6 the pojo adds in setMode.
            final int eval = IOBuffer.getInt(addr, pos + 2); // value follows the 2 byte tag
            // A mode value that ChatMode does not recognize is dropped without any error. The
            // field then reads as unset, and the 6 bytes are still skipped.
            if (ChatMode.hasValue(eval)) {
              cb.handleMode(ChatMode.fromValue(eval));
            }
            continue;
          case 1: // 'conversationId' field space
            flen = IOBuffer.getInt(addr, pos + 2); // 4 byte length follows the 2 byte tag
            // One XStringDeserializer is re-initialized for every string field. A callback must
            // copy the value out before returning, because the next field points it at different
            // bytes.
            cb.handleConversationId(_stringDeserializer.init(addr, pos + 6, flen));
            flen += 4;
            continue;
          case 2: // 'userMessage' field space
            flen = IOBuffer.getInt(addr, pos + 2); // 4 byte length follows the 2 byte tag
            cb.handleUserMessage(_stringDeserializer.init(addr, pos + 6, flen));
            flen += 4;
            continue;
          case 4: // 'initialContextJson' field space
            flen = IOBuffer.getInt(addr, pos + 2); // 4 byte length follows the 2 byte tag
            cb.handleInitialContextJson(_stringDeserializer.init(addr, pos + 6, flen));
            flen += 4;
            continue;
          case 5: // 'ipAddress' field space
            flen = IOBuffer.getInt(addr, pos + 2); // 4 byte length follows the 2 byte tag
            cb.handleIpAddress(_stringDeserializer.init(addr, pos + 6, flen));
            flen += 4;
            continue;
        }

        // unknown field: skip it based on the base type in the low bits of the tag
        switch (tag & 7) {
          // Tags with a field number this class does not know are skipped rather than rejected.
          // They are sized from the base type in the low bits, so data carrying extra fields still
          // reads.
          case 0: // variable length field
            flen = IOBuffer.getInt(addr, pos + 2); // 4 byte length follows the 2 byte tag
            flen += 4; // add additional 4 byte for the length prefix
            break;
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
          default:
            // A base type with no known size cannot be skipped, so reading stops with the field
            // number in the message.
            throw new IllegalStateException("corrupt field - #" + (tag >>> 3));
        }
      }
    }

    public final void stop() {
      // Takes effect after the current callback returns, so at most the current field is handled
      // after the call.
      _stopped = true;
    }

    /**
     * Initializes this deserializer instance so that it can be re-used.
     */
    public final Deserializer init() {
      return this;
    }

    public final Deserializer setPool(UtlPool<Deserializer> pool) {
      _pool = pool;
      return this;
    }

    public final UtlPool<Deserializer> getPool() {
      return _pool;
    }

    /**
     * Disposes of this entity deserializer, returning it to its pool (if any).
     * <p>If this deserializer was created privately (see {@link #create(boolean)}) the disposal is not recorded in the memory stats.
     */
    final void dispose() {
      clearCreated();
      if (_pool != null) {
        setPooled();
        _pool.put(this);
        if (!isPrivate()) {
          _memstats.onEntityDeserializerDisposed(ChatRequest.class, MemoryStats.EntityType.Message, true);
        }
      }
    }
  }

  /**
   * The datasource POJO used when an entity is set to maintain its state as a POJO
   */
  public static final class Pojo implements UtlPool.Item<Pojo> {

    /**
     * Deserialization callback implementation
     */
    private final class DeserializationCallback implements Deserializer.Callback {

      /**
       * {@inheritDoc}
       */
      public final void handleMode(ChatMode val) {
        setMode(val);
      }

      /**
       * {@inheritDoc}
       */
      public final void handleConversationId(XStringDeserializer val) {
        setConversationIdFrom(val);
      }

      /**
       * {@inheritDoc}
       */
      public final void handleUserMessage(XStringDeserializer val) {
        setUserMessageFrom(val);
      }

      /**
       * {@inheritDoc}
       */
      public final void handleInitialContextJson(XStringDeserializer val) {
        setInitialContextJsonFrom(val);
      }

      /**
       * {@inheritDoc}
       */
      public final void handleIpAddress(XStringDeserializer val) {
        setIpAddressFrom(val);
      }
    }

    private static final byte FLG_CREATED = 0x1; // 00000001
    private static final byte FLG_POOLED = 0x2; // 00000010
    private static final byte FLG_PRIVATE = 0x4; // 00000100
    /**
     * Set by pojo(true) and cleared by pojo(false).
     */
    private static final byte FLG_ONLY_POJOS = 0x8; // 00001000    

    private static final MemoryStats _memstats = MemoryStats.getInstance();

    /**
     * Presence bits: 0x1 mode, 0x2 conversationId, 0x4 userMessage, 0x8 initialContextJson, 0x10
     * ipAddress. A value counts as set only when its bit is on.
     */
    private final long[] _fieldBitmask = new long[1];
    private final DeserializationCallback _deserializationCallback = new DeserializationCallback();

    private UtlPool<Pojo> _pool;
    /**
     * Running total of the bytes serialize() will write, kept up to date by every setter and
     * clear. sync() sizes the backing buffer from this number, so each change to a field must
     * adjust it by exactly that field's encoded size.
     */
    private int _serializedLength;
    private boolean _initialized;
    private boolean _readonly;
    private boolean _dirty;
    private byte _flags;

    Pojo() {
      setCreated();
    }

    public final static Pojo create(boolean pvt) {
      final Pojo pojo = (Pojo) ChatRequest._entityPojoPool.get(null);
      if (pvt) {
        pojo.setPrivate();
      } else {
        pojo.clearPrivate();
        _memstats.onEntityPojoAllocated(ChatRequest.class, MemoryStats.EntityType.Message, !pojo.isCreated());
      }
      return pojo.clearPooled();
    }

    public final static Pojo create() {
      return create(false);
    }

    /**
     * Exactly as per property {@link ChatRequest#hasMode}.
     */
    public final boolean hasMode() {
      return (_fieldBitmask[0] & 0x1) != 0L;
    }

    /**
     * Field.mode field type is fixed type.
     */
    private ChatMode _usrMode;

    /**
     * Exactly as per property {@link ChatRequest#getMode}.
     */
    public final ChatMode getMode() {
      return _usrMode;
    }

    /**
     * Exactly as per property {@link ChatRequest#setMode}.
     */
    public final void setMode(ChatMode val) {
      // Read-only pojos reject every change, including clearing through a null value.
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      if (val == null) {
        clearMode();
        return;
      }

      if (!hasMode()) {
        // A newly present mode adds 2 bytes of tag and 4 of value. Replacing an existing mode
        // leaves the count unchanged.
        _serializedLength += 6;
      }
      _fieldBitmask[0] |= 0x1;

      _usrMode = val;
      _dirty = true;
    }

    /**
     * Exactly as per property {@link ChatRequest#clearMode}.
     */
    public final void clearMode() {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      } else if (!hasMode()) {
        return;
      }

      _usrMode = null;
      _fieldBitmask[0] &= ~0x1;
      _dirty = true;
      // This mirrors the 6 added in setMode, so the running count stays exact.
      _serializedLength -= 6;
    }

    /**
     * Field.conversationId field type is XString.
     */
    private XString _usrConversationId = XString.create();

    /**
     * Boolean flag indicating if a value has been set for the field Field#conversationId.
     *
     * @return true if set, false otherwise
     */
    public final boolean hasConversationId() {
      return (_fieldBitmask[0] & 0x2) != 0L;
    }

    /**
     * @see ChatRequest#getConversationId()
     */
    public final XString getConversationId() {
      // A set bit over a null XString still reads as null, so callers see absence both ways.
      return !hasConversationId() ? null : _usrConversationId.isNull() ? null : _usrConversationId;
    }

    /**
     * @see ChatRequest#getConversationIdTo(XString)
     */
    public final void getConversationIdTo(XString val) {
      if (!hasConversationId() || _usrConversationId.isNull()) {
        // When the field is absent, the target is cleared and not left holding an older value.
        val.clear();
      } else {
        _usrConversationId.getTo(val);
      }
    }

    /**
     * @see ChatRequest#setConversationId(String)
     */
    public final void setConversationIdFrom(String val) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      if (val == null) {
        clearConversationId();
        return;
      }

      // Sizes are taken before and after the write, so a replaced value adds only the difference.
      // If serializedLength() reports 3 for the old value and 5 for the new, the total grows by 2.
      final int nbytes1 = _usrConversationId.serializedLength();
      _usrConversationId.setFrom((String) val);
      final int nbytes2 = _usrConversationId.serializedLength();

      if (hasConversationId()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        // A first value adds its bytes plus 2 for the tag and 4 for the length prefix, and turns
        // its presence bit on.
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x2;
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

      final int nbytes1 = _usrConversationId.serializedLength();
      _usrConversationId.setFrom((CharSequence) val);
      final int nbytes2 = _usrConversationId.serializedLength();

      if (hasConversationId()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x2;
      }
      _dirty = true;
    }

    /**
     * @see ChatRequest#setConversationIdFrom(long)
     */
    public final void setConversationIdFrom(long val) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      // A long cannot be null, so this setter always sets the field and never clears it.
      final int nbytes1 = _usrConversationId.serializedLength();
      _usrConversationId.setFrom(val);
      final int nbytes2 = _usrConversationId.serializedLength();

      if (hasConversationId()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x2;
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

      final int nbytes1 = _usrConversationId.serializedLength();
      _usrConversationId.setFrom(val, offset, len);
      final int nbytes2 = _usrConversationId.serializedLength();

      if (hasConversationId()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x2;
      }
      _dirty = true;
    }

    /**
     * @see ChatRequest#setConversationIdFrom(XString)
     */
    public final void setConversationIdFrom(XString val) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      // An XString that reports isNull() is treated like null and clears the field.
      if (val == null || val.isNull()) {
        clearConversationId();
        return;
      }

      final int nbytes1 = _usrConversationId.serializedLength();
      _usrConversationId.setFrom((XString) val);
      final int nbytes2 = _usrConversationId.serializedLength();

      if (hasConversationId()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x2;
      }
      _dirty = true;
    }

    public final void setConversationIdFrom(XStringDeserializer val) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      if (val == null) {
        clearConversationId();
        return;
      }

      final int nbytes1 = _usrConversationId.serializedLength();
      ((XStringDeserializer) val).getTo(_usrConversationId);
      final int nbytes2 = _usrConversationId.serializedLength();

      if (hasConversationId()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x2;
      }
      _dirty = true;
    }

    public final void clearConversationId(boolean freeBackingStorage) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      } else if (!hasConversationId()) {
        return;
      }

      // Removes the same tag, prefix and value bytes the setter added. This must happen before the
      // value is cleared, while its length is still known.
      _serializedLength -= _usrConversationId.serializedLength() + 2 + 4;
      _usrConversationId.clear(freeBackingStorage);
      _fieldBitmask[0] &= ~0x2;
      _dirty = true;
    }

    /**
     * @see ChatRequest#clearConversationId()
     */
    public final void clearConversationId() {
      clearConversationId(false);
    }

    /**
     * Field.userMessage field type is XString.
     */
    private XString _usrUserMessage = XString.create();

    /**
     * Boolean flag indicating if a value has been set for the field Field#userMessage.
     *
     * @return true if set, false otherwise
     */
    public final boolean hasUserMessage() {
      return (_fieldBitmask[0] & 0x4) != 0L;
    }

    /**
     * @see ChatRequest#getUserMessage()
     */
    public final XString getUserMessage() {
      return !hasUserMessage() ? null : _usrUserMessage.isNull() ? null : _usrUserMessage;
    }

    /**
     * @see ChatRequest#getUserMessageTo(XString)
     */
    public final void getUserMessageTo(XString val) {
      if (!hasUserMessage() || _usrUserMessage.isNull()) {
        val.clear();
      } else {
        _usrUserMessage.getTo(val);
      }
    }

    /**
     * @see ChatRequest#setUserMessage(String)
     */
    public final void setUserMessageFrom(String val) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      if (val == null) {
        clearUserMessage();
        return;
      }

      final int nbytes1 = _usrUserMessage.serializedLength();
      _usrUserMessage.setFrom((String) val);
      final int nbytes2 = _usrUserMessage.serializedLength();

      if (hasUserMessage()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x4;
      }
      _dirty = true;
    }

    public final void setUserMessageFrom(CharSequence val) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      if (val == null) {
        clearUserMessage();
        return;
      }

      final int nbytes1 = _usrUserMessage.serializedLength();
      _usrUserMessage.setFrom((CharSequence) val);
      final int nbytes2 = _usrUserMessage.serializedLength();

      if (hasUserMessage()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x4;
      }
      _dirty = true;
    }

    /**
     * @see ChatRequest#setUserMessageFrom(long)
     */
    public final void setUserMessageFrom(long val) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      final int nbytes1 = _usrUserMessage.serializedLength();
      _usrUserMessage.setFrom(val);
      final int nbytes2 = _usrUserMessage.serializedLength();

      if (hasUserMessage()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x4;
      }
      _dirty = true;
    }

    public final void setUserMessageFrom(byte[] val, int offset, int len) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      if (val == null) {
        clearUserMessage();
        return;
      }

      final int nbytes1 = _usrUserMessage.serializedLength();
      _usrUserMessage.setFrom(val, offset, len);
      final int nbytes2 = _usrUserMessage.serializedLength();

      if (hasUserMessage()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x4;
      }
      _dirty = true;
    }

    /**
     * @see ChatRequest#setUserMessageFrom(XString)
     */
    public final void setUserMessageFrom(XString val) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      if (val == null || val.isNull()) {
        clearUserMessage();
        return;
      }

      final int nbytes1 = _usrUserMessage.serializedLength();
      _usrUserMessage.setFrom((XString) val);
      final int nbytes2 = _usrUserMessage.serializedLength();

      if (hasUserMessage()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x4;
      }
      _dirty = true;
    }

    public final void setUserMessageFrom(XStringDeserializer val) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      if (val == null) {
        clearUserMessage();
        return;
      }

      final int nbytes1 = _usrUserMessage.serializedLength();
      ((XStringDeserializer) val).getTo(_usrUserMessage);
      final int nbytes2 = _usrUserMessage.serializedLength();

      if (hasUserMessage()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x4;
      }
      _dirty = true;
    }

    public final void clearUserMessage(boolean freeBackingStorage) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      } else if (!hasUserMessage()) {
        return;
      }

      _serializedLength -= _usrUserMessage.serializedLength() + 2 + 4;
      _usrUserMessage.clear(freeBackingStorage);
      _fieldBitmask[0] &= ~0x4;
      _dirty = true;
    }

    /**
     * @see ChatRequest#clearUserMessage()
     */
    public final void clearUserMessage() {
      clearUserMessage(false);
    }

    /**
     * Field.initialContextJson field type is XString.
     */
    private XString _usrInitialContextJson = XString.create();

    /**
     * Boolean flag indicating if a value has been set for the field Field#initialContextJson.
     *
     * @return true if set, false otherwise
     */
    public final boolean hasInitialContextJson() {
      return (_fieldBitmask[0] & 0x8) != 0L;
    }

    /**
     * @see ChatRequest#getInitialContextJson()
     */
    public final XString getInitialContextJson() {
      return !hasInitialContextJson() ? null : _usrInitialContextJson.isNull() ? null : _usrInitialContextJson;
    }

    /**
     * @see ChatRequest#getInitialContextJsonTo(XString)
     */
    public final void getInitialContextJsonTo(XString val) {
      if (!hasInitialContextJson() || _usrInitialContextJson.isNull()) {
        val.clear();
      } else {
        _usrInitialContextJson.getTo(val);
      }
    }

    /**
     * @see ChatRequest#setInitialContextJson(String)
     */
    public final void setInitialContextJsonFrom(String val) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      if (val == null) {
        clearInitialContextJson();
        return;
      }

      final int nbytes1 = _usrInitialContextJson.serializedLength();
      _usrInitialContextJson.setFrom((String) val);
      final int nbytes2 = _usrInitialContextJson.serializedLength();

      if (hasInitialContextJson()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x8;
      }
      _dirty = true;
    }

    public final void setInitialContextJsonFrom(CharSequence val) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      if (val == null) {
        clearInitialContextJson();
        return;
      }

      final int nbytes1 = _usrInitialContextJson.serializedLength();
      _usrInitialContextJson.setFrom((CharSequence) val);
      final int nbytes2 = _usrInitialContextJson.serializedLength();

      if (hasInitialContextJson()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x8;
      }
      _dirty = true;
    }

    /**
     * @see ChatRequest#setInitialContextJsonFrom(long)
     */
    public final void setInitialContextJsonFrom(long val) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      final int nbytes1 = _usrInitialContextJson.serializedLength();
      _usrInitialContextJson.setFrom(val);
      final int nbytes2 = _usrInitialContextJson.serializedLength();

      if (hasInitialContextJson()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x8;
      }
      _dirty = true;
    }

    public final void setInitialContextJsonFrom(byte[] val, int offset, int len) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      if (val == null) {
        clearInitialContextJson();
        return;
      }

      final int nbytes1 = _usrInitialContextJson.serializedLength();
      _usrInitialContextJson.setFrom(val, offset, len);
      final int nbytes2 = _usrInitialContextJson.serializedLength();

      if (hasInitialContextJson()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x8;
      }
      _dirty = true;
    }

    /**
     * @see ChatRequest#setInitialContextJsonFrom(XString)
     */
    public final void setInitialContextJsonFrom(XString val) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      if (val == null || val.isNull()) {
        clearInitialContextJson();
        return;
      }

      final int nbytes1 = _usrInitialContextJson.serializedLength();
      _usrInitialContextJson.setFrom((XString) val);
      final int nbytes2 = _usrInitialContextJson.serializedLength();

      if (hasInitialContextJson()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x8;
      }
      _dirty = true;
    }

    public final void setInitialContextJsonFrom(XStringDeserializer val) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      if (val == null) {
        clearInitialContextJson();
        return;
      }

      final int nbytes1 = _usrInitialContextJson.serializedLength();
      ((XStringDeserializer) val).getTo(_usrInitialContextJson);
      final int nbytes2 = _usrInitialContextJson.serializedLength();

      if (hasInitialContextJson()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x8;
      }
      _dirty = true;
    }

    public final void clearInitialContextJson(boolean freeBackingStorage) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      } else if (!hasInitialContextJson()) {
        return;
      }

      _serializedLength -= _usrInitialContextJson.serializedLength() + 2 + 4;
      _usrInitialContextJson.clear(freeBackingStorage);
      _fieldBitmask[0] &= ~0x8;
      _dirty = true;
    }

    /**
     * @see ChatRequest#clearInitialContextJson()
     */
    public final void clearInitialContextJson() {
      clearInitialContextJson(false);
    }

    /**
     * Field.ipAddress field type is XString.
     */
    private XString _usrIpAddress = XString.create();

    /**
     * Boolean flag indicating if a value has been set for the field Field#ipAddress.
     *
     * @return true if set, false otherwise
     */
    public final boolean hasIpAddress() {
      return (_fieldBitmask[0] & 0x10) != 0L;
    }

    /**
     * @see ChatRequest#getIpAddress()
     */
    public final XString getIpAddress() {
      return !hasIpAddress() ? null : _usrIpAddress.isNull() ? null : _usrIpAddress;
    }

    /**
     * @see ChatRequest#getIpAddressTo(XString)
     */
    public final void getIpAddressTo(XString val) {
      if (!hasIpAddress() || _usrIpAddress.isNull()) {
        val.clear();
      } else {
        _usrIpAddress.getTo(val);
      }
    }

    /**
     * @see ChatRequest#setIpAddress(String)
     */
    public final void setIpAddressFrom(String val) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      if (val == null) {
        clearIpAddress();
        return;
      }

      final int nbytes1 = _usrIpAddress.serializedLength();
      _usrIpAddress.setFrom((String) val);
      final int nbytes2 = _usrIpAddress.serializedLength();

      if (hasIpAddress()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x10;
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

      final int nbytes1 = _usrIpAddress.serializedLength();
      _usrIpAddress.setFrom((CharSequence) val);
      final int nbytes2 = _usrIpAddress.serializedLength();

      if (hasIpAddress()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x10;
      }
      _dirty = true;
    }

    /**
     * @see ChatRequest#setIpAddressFrom(long)
     */
    public final void setIpAddressFrom(long val) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      final int nbytes1 = _usrIpAddress.serializedLength();
      _usrIpAddress.setFrom(val);
      final int nbytes2 = _usrIpAddress.serializedLength();

      if (hasIpAddress()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x10;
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

      final int nbytes1 = _usrIpAddress.serializedLength();
      _usrIpAddress.setFrom(val, offset, len);
      final int nbytes2 = _usrIpAddress.serializedLength();

      if (hasIpAddress()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x10;
      }
      _dirty = true;
    }

    /**
     * @see ChatRequest#setIpAddressFrom(XString)
     */
    public final void setIpAddressFrom(XString val) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      if (val == null || val.isNull()) {
        clearIpAddress();
        return;
      }

      final int nbytes1 = _usrIpAddress.serializedLength();
      _usrIpAddress.setFrom((XString) val);
      final int nbytes2 = _usrIpAddress.serializedLength();

      if (hasIpAddress()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x10;
      }
      _dirty = true;
    }

    public final void setIpAddressFrom(XStringDeserializer val) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      }

      if (val == null) {
        clearIpAddress();
        return;
      }

      final int nbytes1 = _usrIpAddress.serializedLength();
      ((XStringDeserializer) val).getTo(_usrIpAddress);
      final int nbytes2 = _usrIpAddress.serializedLength();

      if (hasIpAddress()) {
        _serializedLength += nbytes2 - nbytes1;
      } else {
        _serializedLength += nbytes2 + 2 + 4;
        _fieldBitmask[0] |= 0x10;
      }
      _dirty = true;
    }

    public final void clearIpAddress(boolean freeBackingStorage) {
      if (_readonly) {
        throw new IllegalStateException("node is read only");
      } else if (!hasIpAddress()) {
        return;
      }

      _serializedLength -= _usrIpAddress.serializedLength() + 2 + 4;
      _usrIpAddress.clear(freeBackingStorage);
      _fieldBitmask[0] &= ~0x10;
      _dirty = true;
    }

    /**
     * @see ChatRequest#clearIpAddress()
     */
    public final void clearIpAddress() {
      clearIpAddress(false);
    }

    public final void clear(boolean freeBackingStorage) {
      // Read-only is lifted first because the clearX calls below throw on a read-only pojo.
      _readonly = false;
      _usrMode = null;
      // Each XString clear must run before the bitmask is zeroed below, because clearX returns
      // early once its bit is off. Without freeBackingStorage the strings keep their storage but
      // become unreachable, since the getters check the bitmask first.
      if (freeBackingStorage) {
        clearConversationId(freeBackingStorage);
      }
      if (freeBackingStorage) {
        clearUserMessage(freeBackingStorage);
      }
      if (freeBackingStorage) {
        clearInitialContextJson(freeBackingStorage);
      }
      if (freeBackingStorage) {
        clearIpAddress(freeBackingStorage);
      }
      _fieldBitmask[0] = 0;
      // Every bit is off now, so zero bytes is the exact serialized size, whatever the kept
      // XStrings still hold.
      _serializedLength = 0;
      _dirty = true;
    }

    public final void clear() {
      // Whether clearing also frees string storage comes from the class-wide tuning flag.
      clear(_freeBackingStorageOnClear);
    }

    private final Pojo setCreated() {
      _flags |= FLG_CREATED;
      return this;
    }

    private final boolean isCreated() {
      return (_flags & FLG_CREATED) != 0;
    }

    private final Pojo clearCreated() {
      _flags &= ~FLG_CREATED;
      return this;
    }

    private final Pojo setPooled() {
      _flags |= FLG_POOLED;
      return this;
    }

    private final boolean isPooled() {
      return (_flags & FLG_POOLED) != 0;
    }

    private final Pojo clearPooled() {
      _flags &= ~FLG_POOLED;
      return this;
    }

    private final Pojo setPrivate() {
      _flags |= FLG_PRIVATE;
      return this;
    }

    private final boolean isPrivate() {
      return (_flags & FLG_PRIVATE) != 0;
    }

    private final Pojo clearPrivate() {
      _flags &= ~FLG_PRIVATE;
      return this;
    }

    private final Pojo setOnlyPojos() {
      _flags |= FLG_ONLY_POJOS;
      return this;
    }

    private final boolean isOnlyPojos() {
      return (_flags & FLG_ONLY_POJOS) != 0;
    }

    private final Pojo clearOnlyPojos() {
      _flags &= ~FLG_ONLY_POJOS;
      return this;
    }

    /**
     * Invoked when this is to be an immutable/read only POJO
     */
    public final void setAsReadOnly() {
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

    public final int getSerializedLength() {
      final int len = _serializedLength;
      return len;
    }

    /**
     * Stores a value into a serializer buffer.
     *
     * @return number of bytes serialized 
     */
    public final int serialize(Serializer serializer) {
      // Write order need not follow field numbers, because the reader dispatches on each tag. Only
      // fields whose presence bit is on are written.
      if (!serializer.isInitialized()) {
        throw new IllegalArgumentException("serializer not initialized");
      }

      // Write out 'mode' field
      if (hasMode()) {
        serializer.mode(_usrMode);
      }

      // serialize the variable field 'conversationId'
      if (hasConversationId()) {
        serializer.conversationId(_usrConversationId);
      }

      // serialize the variable field 'userMessage'
      if (hasUserMessage()) {
        serializer.userMessage(_usrUserMessage);
      }

      // serialize the variable field 'initialContextJson'
      if (hasInitialContextJson()) {
        serializer.initialContextJson(_usrInitialContextJson);
      }

      // serialize the variable field 'ipAddress'
      if (hasIpAddress()) {
        serializer.ipAddress(_usrIpAddress);
      }

      return serializer.done();
    }

    /**
     * Loads a value from a deserializer buffer.
     */
    public final void deserialize(Deserializer deserializer) {
      if (!deserializer.isInitialized()) {
        throw new IllegalArgumentException("deserializer not initialized");
      }

      // Clearing first means a field missing from the buffer does not keep its previous value.
      clear();
      deserializer.run(_deserializationCallback);
      // Marked initialized even when the buffer holds no fields, so an empty buffer still gives a
      // usable pojo.
      _initialized = true;
    }

    public final Pojo reset(boolean freeBackingStorage) {
      clear(freeBackingStorage);
      // Unlike clear(), reset leaves the pojo clean and uninitialized, so the owning entity
      // reloads it before next use.
      _dirty = false;
      _initialized = false;
      return this;
    }

    public final Pojo reset() {
      // Resetting frees string storage only when conserveMemory is on.
      return reset(_conserveMemory);
    }

    //--------------------------------------------------------------------------
    // UtlPool.Item Implementation
    //--------------------------------------------------------------------------        

    /**
     * Resets this pojo so that it can be re-used.
     */
    public final Pojo init() {
      return reset();
    }

    /**
     * Sets the pool from which this pojo was obtained
     */
    public final Pojo setPool(UtlPool<Pojo> pool) {
      _pool = pool;
      return this;
    }

    /**
     * Returns the pool from which this pojo was obtained
     */
    public final UtlPool<Pojo> getPool() {
      return _pool;
    }

    /**
     * Disposes of this pojo, returning it to its pool (if any).
     * <p>If this pojo was created privately (see {@link #create(boolean)}) the disposal is not recorded in the memory stats.
     */
    final void dispose() {
      clearCreated();
      if (_pool != null) {
        setPooled();
        _pool.put(this);

        if (!isPrivate()) {
          _memstats.onEntityPojoDisposed(ChatRequest.class, MemoryStats.EntityType.Message, true);
        }
      }
    }
  }

  // Scans a serialized entity for the mode field alone and stops once found, so a single field can
  // be read without building a pojo.
  private static final class ModeDeserializer extends Deserializer.AbstractCallbackImpl {

    private static final byte FLG_WASRUN = 0x1; // 00000001
    private static final byte FLG_WASSET = 0x2; // 00000010

    private ChatMode _value;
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
      // Flags are cleared before the run, so a field missing from the buffer reads as not set. A
      // value found in an earlier run does not count.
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
    public final void handleMode(ChatMode val) {
      _value = val;
      setWasSet();
      // Only one mode value is needed, so the scan stops after this field. It does not walk the
      // rest of the buffer.
      _deserializer.stop();
    }
  }

  private static final RogNonTransactionalField<ChatRequest, ChatMode> _modeReflector = new RogNonTransactionalField<ChatRequest, ChatMode>("mode", ChatRequest.class, "mode", ChatMode.class, null) {

    private static final long serialVersionUID = 1L;

    // field specific shared deserializer. quark buffer based ser/deser is not thread safe, so one must be used per thread
    private final ThreadLocal<ModeDeserializer> _fieldDeserializer = new ThreadLocal<ModeDeserializer>();

    // Created lazily, once per thread. The shared reflector is used from many threads, and the
    // quark buffer readers must not be shared.
    private final ModeDeserializer getFieldDeserializer() {
      ModeDeserializer fieldDeserializer = _fieldDeserializer.get();
      if (fieldDeserializer == null) {
        _fieldDeserializer.set(fieldDeserializer = new ModeDeserializer());
      }
      return fieldDeserializer;
    }    // A callback to resolve field value presence. to be used so as to avoid fully deserializing the entire entity        

    private final boolean resolveFieldValue(ChatRequest node) {
      if (node.hasPojo()) {
        return node.hasMode();
      }

      // Passing true creates an empty buffer when the entity has neither pojo nor bytes. Such an
      // entity reports the field as absent instead of throwing.
      final Deserializer entityDeserializer = node.deserializer(true);
      try {
        final ModeDeserializer fieldDeserializer = getFieldDeserializer();
        fieldDeserializer.run(entityDeserializer);
        return fieldDeserializer.wasSet();
      } finally {
        // The entity deserializer is returned to its pool even if the callback throws. The entity
        // can therefore hand out a fresh one on the next call.
        node.disposeDeserializer();
      }
    }    // A callback to resolve field value once value presence is resolved

    private final ChatMode getResolvedFieldValue(ChatRequest node) {
      if (node.hasPojo()) {
        return node.getMode();
      }
      // The value comes from this thread's field deserializer, which was filled by the
      // resolveFieldValue call just before. The two calls must run back to back on the same thread
      // with no other resolution in between.
      return getFieldDeserializer()._value;
    }

    @Override
    public void setValue(ChatRequest node, ChatMode value) {
      if (value == null) {
        node.clearMode();
      } else {
        node.setMode(value);
      }
    }

    @Override
    public boolean hasValue(ChatRequest node) {
      return resolveFieldValue(node);
    }

    @Override
    public ChatMode getValue(ChatRequest node) {
      return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
    }

    @Override
    public boolean appendValueTo(ChatRequest node, XString target) {
      if (resolveFieldValue(node)) {
        // Mode is appended by its enum constant name.
        target.append(getResolvedFieldValue(node).name());
        return true;
      }
      return false;
    }
  };

  private static final class ConversationIdDeserializer extends Deserializer.AbstractCallbackImpl {

    private static final byte FLG_WASRUN = 0x1; // 00000001
    private static final byte FLG_WASSET = 0x2; // 00000010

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
    public final void handleConversationId(XStringDeserializer val) {
      val.getTo(_value);
      setWasSet();
      _deserializer.stop();
    }
  }

  private static final RogNonTransactionalField<ChatRequest, String> _conversationIdReflector = new RogNonTransactionalField<ChatRequest, String>("conversationId", ChatRequest.class, "conversationId", String.class, null) {

    private static final long serialVersionUID = 1L;

    // field specific shared deserializer. quark buffer based ser/deser is not thread safe, so one must be used per thread
    private final ThreadLocal<ConversationIdDeserializer> _fieldDeserializer = new ThreadLocal<ConversationIdDeserializer>();

    private final ConversationIdDeserializer getFieldDeserializer() {
      ConversationIdDeserializer fieldDeserializer = _fieldDeserializer.get();
      if (fieldDeserializer == null) {
        _fieldDeserializer.set(fieldDeserializer = new ConversationIdDeserializer());
      }
      return fieldDeserializer;
    }    // A callback to resolve field value presence. to be used so as to avoid fully deserializing the entire entity        

    private final boolean resolveFieldValue(ChatRequest node) {
      if (node.hasPojo()) {
        return node.hasConversationId();
      }

      final Deserializer entityDeserializer = node.deserializer(true);
      try {
        final ConversationIdDeserializer fieldDeserializer = getFieldDeserializer();
        fieldDeserializer.run(entityDeserializer);
        return fieldDeserializer.wasSet();
      } finally {
        node.disposeDeserializer();
      }
    }    // A callback to resolve field value once value presence is resolved

    private final XString getResolvedFieldValue(ChatRequest node) {
      if (node.hasPojo()) {
        return node.getConversationIdUnsafe();
      }
      // The returned XString belongs to this thread's field deserializer and is overwritten by the
      // next resolution on this thread. Callers that keep it must copy it first.
      return getFieldDeserializer()._value;
    }

    @Override
    public void setValue(ChatRequest node, String value) {
      if (value == null) {
        node.clearConversationId();
      } else {
        node.setConversationId(value);
      }
    }

    @Override
    public boolean hasValue(ChatRequest node) {
      return resolveFieldValue(node);
    }

    @Override
    public String getValue(ChatRequest node) {
      final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
      // This converts to a String right away, so the result does not depend on the reused XString.
      return val == null ? null : val.getValue();
    }

    @Override
    public boolean appendValueTo(ChatRequest node, XString target) {
      if (resolveFieldValue(node)) {
        target.append(getResolvedFieldValue(node));
        return true;
      }
      return false;
    }
  };

  private static final class UserMessageDeserializer extends Deserializer.AbstractCallbackImpl {

    private static final byte FLG_WASRUN = 0x1; // 00000001
    private static final byte FLG_WASSET = 0x2; // 00000010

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
    public final void handleUserMessage(XStringDeserializer val) {
      val.getTo(_value);
      setWasSet();
      _deserializer.stop();
    }
  }

  private static final RogNonTransactionalField<ChatRequest, String> _userMessageReflector = new RogNonTransactionalField<ChatRequest, String>("userMessage", ChatRequest.class, "userMessage", String.class, null) {

    private static final long serialVersionUID = 1L;

    // field specific shared deserializer. quark buffer based ser/deser is not thread safe, so one must be used per thread
    private final ThreadLocal<UserMessageDeserializer> _fieldDeserializer = new ThreadLocal<UserMessageDeserializer>();

    private final UserMessageDeserializer getFieldDeserializer() {
      UserMessageDeserializer fieldDeserializer = _fieldDeserializer.get();
      if (fieldDeserializer == null) {
        _fieldDeserializer.set(fieldDeserializer = new UserMessageDeserializer());
      }
      return fieldDeserializer;
    }    // A callback to resolve field value presence. to be used so as to avoid fully deserializing the entire entity        

    private final boolean resolveFieldValue(ChatRequest node) {
      if (node.hasPojo()) {
        return node.hasUserMessage();
      }

      final Deserializer entityDeserializer = node.deserializer(true);
      try {
        final UserMessageDeserializer fieldDeserializer = getFieldDeserializer();
        fieldDeserializer.run(entityDeserializer);
        return fieldDeserializer.wasSet();
      } finally {
        node.disposeDeserializer();
      }
    }    // A callback to resolve field value once value presence is resolved

    private final XString getResolvedFieldValue(ChatRequest node) {
      if (node.hasPojo()) {
        return node.getUserMessageUnsafe();
      }
      return getFieldDeserializer()._value;
    }

    @Override
    public void setValue(ChatRequest node, String value) {
      if (value == null) {
        node.clearUserMessage();
      } else {
        node.setUserMessage(value);
      }
    }

    @Override
    public boolean hasValue(ChatRequest node) {
      return resolveFieldValue(node);
    }

    @Override
    public String getValue(ChatRequest node) {
      final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
      return val == null ? null : val.getValue();
    }

    @Override
    public boolean appendValueTo(ChatRequest node, XString target) {
      if (resolveFieldValue(node)) {
        target.append(getResolvedFieldValue(node));
        return true;
      }
      return false;
    }
  };

  private static final class InitialContextJsonDeserializer extends Deserializer.AbstractCallbackImpl {

    private static final byte FLG_WASRUN = 0x1; // 00000001
    private static final byte FLG_WASSET = 0x2; // 00000010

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
    public final void handleInitialContextJson(XStringDeserializer val) {
      val.getTo(_value);
      setWasSet();
      _deserializer.stop();
    }
  }

  private static final RogNonTransactionalField<ChatRequest, String> _initialContextJsonReflector = new RogNonTransactionalField<ChatRequest, String>("initialContextJson", ChatRequest.class, "initialContextJson", String.class, null) {

    private static final long serialVersionUID = 1L;

    // field specific shared deserializer. quark buffer based ser/deser is not thread safe, so one must be used per thread
    private final ThreadLocal<InitialContextJsonDeserializer> _fieldDeserializer = new ThreadLocal<InitialContextJsonDeserializer>();

    private final InitialContextJsonDeserializer getFieldDeserializer() {
      InitialContextJsonDeserializer fieldDeserializer = _fieldDeserializer.get();
      if (fieldDeserializer == null) {
        _fieldDeserializer.set(fieldDeserializer = new InitialContextJsonDeserializer());
      }
      return fieldDeserializer;
    }    // A callback to resolve field value presence. to be used so as to avoid fully deserializing the entire entity        

    private final boolean resolveFieldValue(ChatRequest node) {
      if (node.hasPojo()) {
        return node.hasInitialContextJson();
      }

      final Deserializer entityDeserializer = node.deserializer(true);
      try {
        final InitialContextJsonDeserializer fieldDeserializer = getFieldDeserializer();
        fieldDeserializer.run(entityDeserializer);
        return fieldDeserializer.wasSet();
      } finally {
        node.disposeDeserializer();
      }
    }    // A callback to resolve field value once value presence is resolved

    private final XString getResolvedFieldValue(ChatRequest node) {
      if (node.hasPojo()) {
        return node.getInitialContextJsonUnsafe();
      }
      return getFieldDeserializer()._value;
    }

    @Override
    public void setValue(ChatRequest node, String value) {
      if (value == null) {
        node.clearInitialContextJson();
      } else {
        node.setInitialContextJson(value);
      }
    }

    @Override
    public boolean hasValue(ChatRequest node) {
      return resolveFieldValue(node);
    }

    @Override
    public String getValue(ChatRequest node) {
      final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
      return val == null ? null : val.getValue();
    }

    @Override
    public boolean appendValueTo(ChatRequest node, XString target) {
      if (resolveFieldValue(node)) {
        target.append(getResolvedFieldValue(node));
        return true;
      }
      return false;
    }
  };

  private static final class IpAddressDeserializer extends Deserializer.AbstractCallbackImpl {

    private static final byte FLG_WASRUN = 0x1; // 00000001
    private static final byte FLG_WASSET = 0x2; // 00000010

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
    public final void handleIpAddress(XStringDeserializer val) {
      val.getTo(_value);
      setWasSet();
      _deserializer.stop();
    }
  }

  private static final RogNonTransactionalField<ChatRequest, String> _ipAddressReflector = new RogNonTransactionalField<ChatRequest, String>("ipAddress", ChatRequest.class, "ipAddress", String.class, null) {

    private static final long serialVersionUID = 1L;

    // field specific shared deserializer. quark buffer based ser/deser is not thread safe, so one must be used per thread
    private final ThreadLocal<IpAddressDeserializer> _fieldDeserializer = new ThreadLocal<IpAddressDeserializer>();

    private final IpAddressDeserializer getFieldDeserializer() {
      IpAddressDeserializer fieldDeserializer = _fieldDeserializer.get();
      if (fieldDeserializer == null) {
        _fieldDeserializer.set(fieldDeserializer = new IpAddressDeserializer());
      }
      return fieldDeserializer;
    }    // A callback to resolve field value presence. to be used so as to avoid fully deserializing the entire entity        

    private final boolean resolveFieldValue(ChatRequest node) {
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
    }    // A callback to resolve field value once value presence is resolved

    private final XString getResolvedFieldValue(ChatRequest node) {
      if (node.hasPojo()) {
        return node.getIpAddressUnsafe();
      }
      return getFieldDeserializer()._value;
    }

    @Override
    public void setValue(ChatRequest node, String value) {
      if (value == null) {
        node.clearIpAddress();
      } else {
        node.setIpAddress(value);
      }
    }

    @Override
    public boolean hasValue(ChatRequest node) {
      return resolveFieldValue(node);
    }

    @Override
    public String getValue(ChatRequest node) {
      final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
      return val == null ? null : val.getValue();
    }

    @Override
    public boolean appendValueTo(ChatRequest node, XString target) {
      if (resolveFieldValue(node)) {
        target.append(getResolvedFieldValue(node));
        return true;
      }
      return false;
    }
  };
  @SuppressWarnings("unchecked")
  private static final HashMap<String, IRogFieldReflector<ChatRequest, ?>> _fieldReflectors = new HashMap<>(5);

  static {
    // Each reflector is registered under its capitalized and its lower-camel name, so lookups work
    // with either spelling. The paired blocks must stay in sync when a field is added.
    _fieldReflectors.put("Mode", _modeReflector);
  }

  static {
    _fieldReflectors.put("mode", _modeReflector);
  }

  static {
    _fieldReflectors.put("ConversationId", _conversationIdReflector);
  }

  static {
    _fieldReflectors.put("conversationId", _conversationIdReflector);
  }

  static {
    _fieldReflectors.put("UserMessage", _userMessageReflector);
  }

  static {
    _fieldReflectors.put("userMessage", _userMessageReflector);
  }

  static {
    _fieldReflectors.put("InitialContextJson", _initialContextJsonReflector);
  }

  static {
    _fieldReflectors.put("initialContextJson", _initialContextJsonReflector);
  }

  static {
    _fieldReflectors.put("IpAddress", _ipAddressReflector);
  }

  static {
    _fieldReflectors.put("ipAddress", _ipAddressReflector);
  }
  private static final boolean _conserveMemory = Config.conserveMemory();
  // The per-class property wins over the global one. The global one defaults to conserveMemory, so
  // setting neither means the flag follows conserveMemory.
  private static final boolean _freeBackingStorageOnClear = Config.getValue(("nv.tuning.memory." + ChatRequest.class.getName()) + ".freeBackingStorageOnClear", Config.getValue("nv.tuning.memory.freeBackingStorageOnClear", _conserveMemory));
  private static final AdmRuntime.DataStoragePolicy _storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(ChatRequest.class);

  private final static MemoryStats _memstats = MemoryStats.getInstance();
  private final static ChatRequestPoolFactory _chatRequestFactory = new ChatRequestPoolFactory();
  private final static ChatRequestPojoPoolFactory _chatRequestPojoFactory = new ChatRequestPojoPoolFactory();
  private final static ChatRequestSerializerPoolFactory _chatRequestSerializerFactory = new ChatRequestSerializerPoolFactory();
  private final static ChatRequestDeserializerPoolFactory _chatRequestDeserializerFactory = new ChatRequestDeserializerPoolFactory();
  // All four pools are threaded. Items taken from one pool must go back to the same pool.
  final static UtlPool<ChatRequest> _entityPool = UtlPool.create("quark.entity", "ChatRequestQuarkEntity.1.1", _chatRequestFactory, AdmRuntime.configurePoolParams(ChatRequest.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new ChatRequestPoolEvictedItemReceiver());
  final static UtlPool<Pojo> _entityPojoPool = UtlPool.create("quark.entity.pojo", "ChatRequestQuarkEntityPojo.1.1", _chatRequestPojoFactory, AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new ChatRequestPojoPoolEvictedItemReceiver());
  final static UtlPool<Serializer> _entitySerializerPool = UtlPool.create("quark.entity.serializer", "ChatRequestQuarkEntitySerializer.1.1", _chatRequestSerializerFactory, AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new ChatRequestSerializerPoolEvictedItemReceiver());
  final static UtlPool<Deserializer> _entityDeserializerPool = UtlPool.create("quark.entity.deserializer", "ChatRequestQuarkEntityDeserializer.1.1", _chatRequestDeserializerFactory, AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new ChatRequestDeserializerPoolEvictedItemReceiver());
  private UtlPool<ChatRequest> _pool;
  private IOBuffer _serializedBuffer;
  private int _serializedBufferLength;
  private Serializer _serializer;
  private Deserializer _deserializer;
  private Pojo _pojo;

  ChatRequest(UUID id) {
    // The three shorts match the vfid, ofid and typeId in the factory annotation on this class.
    super((short) (-1), (short) (-1), (short) (1), id, false);
    setMessageReflector(this);
    setMessage(6, this);
    _memstats.onEntityAllocated(ChatRequest.class, MemoryStats.EntityType.Message, false);
  }

  public final static ChatRequest create() {
    return Factory.createChatRequest();
  }

  public final static ChatRequest create(UUID id) {
    return Factory.createChatRequest(id);
  }

  public final static XString getGlobalTypeString() {
    // Integer.toHexString(1) gives "1", so this always returns "1-1".
    return XString.create(Integer.toHexString(1) + "-" + Integer.toHexString(1));
  }

  /**
   * Ensures that the serialized buffer is initialized and sized to at least the specified length
   */
  private final IOBuffer serializedBuffer(int len) {
    final IOBuffer oldBuffer = _serializedBuffer;
    final int oldCapacity = oldBuffer != null ? oldBuffer.getCapacity() : 0;

    _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, len, false);
    final int newCapacity = _serializedBuffer.getCapacity();
    // Stats change only when capacity grows. Growing from 1024 to 2048 records 1024 disposed and
    // 2048 allocated, and a smaller request records nothing.
    if (newCapacity > oldCapacity) {
      if (oldBuffer != null) {
        _memstats.onEntityDataDisposed(ChatRequest.class, MemoryStats.EntityType.Message, oldCapacity, true);
      }
      _memstats.onEntityDataAllocated(ChatRequest.class, MemoryStats.EntityType.Message, newCapacity);
    }
    return _serializedBuffer;
  }

  /**
   * Returns if this instance has a serialized buffer.
   * 
   * @see {@link #getSerializedBuffer()}
   */
  public final boolean hasSerializedBuffer() {
    return _serializedBuffer != null;
  }

  /**
   * Returns the associated serialized buffer or null if there is none.
   * <p>
   * The buffer is not synchronized with a dirty pojo by this call; see {@link #sync()}.
   * 
   * @see {@link #hasSerializedBuffer()}
   */
  @JsonIgnore
  public final IOBuffer getSerializedBuffer() {
    return _serializedBuffer;
  }

  /**
   * Returns the length of the serialized buffer, or 0 if there is none.
   * 
   * @see {@link #getSerializedBuffer()}
   */
  @JsonIgnore
  public final int getSerializedBufferCapacity() {
    return hasSerializedBuffer() ? _serializedBuffer.getCapacity() : 0;
  }

  final void setSerializedBufferLength(int val) {
    _serializedBufferLength = val;
  }

  @JsonIgnore
  public final int getSerializedBufferLength() {
    return _serializedBufferLength;
  }

  /**
   * Returns the entity's serializer.
   * <p>
   * This serializer is reusable and internal to the entity instance. It is is
   * overwritten on new calls to this method.
   * 
   * @param length minimum size of the serialized buffer
   * @param autoResizeTargetBuffer if true the serializer grows the serialized buffer as needed
   * @return the entity serializer.
   *
   */
  public final Serializer serializer(int length, boolean autoResizeTargetBuffer) {
    // The serializer is created once per entity and reused. Each call re-initializes it over the
    // current buffer.
    if (_serializer == null) {
      _serializer = Serializer.create();
    }
    serializedBuffer(length);
    _serializer.setSizer(autoResizeTargetBuffer ? this : null);
    return _serializer.init(this);
  }

  /**
   * @see ChatRequest#serializer(int, boolean)
   */
  public final Serializer serializer(int minimumLength) {
    return serializer(minimumLength, true);
  }

  /**
   * @see ChatRequest#serializer(int, boolean)
   */
  public final Serializer serializer() {
    // Starts the buffer at 1024 bytes and lets it grow as fields are written.
    return serializer(1024, true);
  }

  @Override
  public final long ensureCapacity(long addr, int capacity) {
    // we assume that the target buffer is indeed the entities backing buffer
    if (capacity <= _serializedBuffer.getLength()) {
      return addr;
    }
    // Growth policy: a request that fits the current capacity takes exactly that size. Otherwise
    // the buffer at least doubles. With capacity 1024, a request of 600 gives 600, and a request
    // of 1500 gives max(1500, 2048) = 2048.
    final int newLength = capacity <= _serializedBuffer.getCapacity() ? capacity : Math.max(capacity, ((int) (_serializedBuffer.getCapacity() * 2)));
    _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true);
    // The buffer may have moved, so the caller must use this address from now on. Any address it
    // held before is no longer valid.
    return _serializedBuffer.getNativeAddress();
  }

  /**
   * Returns the entity's deserializer over its serialized buffer. Once a deserializer is returned, the 
   * serialized buffer should NOT be altered or the entity copied until the deserializer is disposed.
   * <p>
   * This deserializer is reusable and internal to the entity instance. It is is overwritten on new calls to this method.
   * 
   * @param createBuffer if true an empty serialized buffer is created when there is none
   * @return the entity deserializer.
   * @throws IllegalStateException if there is no serialized buffer
   */
  public final Deserializer deserializer(boolean createBuffer) {
    // With createBuffer false and no buffer present, this throws instead of reading an empty
    // entity.
    if (!hasSerializedBuffer() && createBuffer) {
      serializedBuffer(0);
    }
    if (!hasSerializedBuffer()) {
      throw new IllegalStateException("no backing serialized buffer");
    }
    if (_deserializer == null) {
      _deserializer = Deserializer.create();
    }
    // The deserializer covers only the written length and not the buffer's capacity. Bytes past
    // _serializedBufferLength are never parsed.
    return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
  }

  /**
   * @see ChatRequest#deserializer(boolean)
   */
  public final Deserializer deserializer() {
    return deserializer(false);
  }

  /**
   * Returns whether the entity has an initialized pojo.
   * <p>
   * It is possible for a <code>ChatRequest</code> object to have both a pojo and a backing serialized buffer.
   *
   * @see {@link #pojo(boolean)}
   * @see {@link #pojo()}
   */
  public final boolean hasPojo() {
    // A pojo that has been reset but not reloaded counts as absent. Callers then fall back to the
    // serialized bytes.
    return _pojo != null && _pojo.isInitialized();
  }

  /**
   * @see {@link #setAsReadOnly()}
   * @see {@link ChatRequest#hasPojo()}
   * @see {@link ChatRequest#pojo(boolean)}
   * @see {@link ChatRequest#pojo()}
   */
  public final boolean hasDirtyPojo() {
    return hasPojo() && _pojo.isDirty();
  }

  /**
   * Returns the pojo associated with this entity, allocating it and initializing it from the
   * serialized buffer (if any) when needed.
   * <p>
   * The returned POJO can be explicitly disposed using the {@link #disposePojo()} to conserve memory.
   *
   * @param onlyPojos if {@code true}, the entity's serialized form is released so that its state is held only by the pojo
   * @see ChatRequest#hasPojo()
   * @see ChatRequest#getSerializedBuffer()
   * @see ChatRequest#getSerializedBufferLength()
   */
  public final Pojo pojo(boolean onlyPojos) {
    // allocate pojo
    if (_pojo == null) {
      // entities under the SerializedAndPojo policy are not recorded as dirty on pojo allocation
      if (_storagePolicy != AdmRuntime.DataStoragePolicy.SerializedAndPojo) {
        recordAsDirty();
      }
      _pojo = Pojo.create();
    }

    // set onlyPojos policy
    if (onlyPojos) {
      _pojo.setOnlyPojos();
    } else {
      _pojo.clearOnlyPojos();
    }

    // initialize pojo if necessary
    if (!_pojo.isInitialized()) {
      if (hasSerializedBuffer()) {
        _pojo.deserialize(deserializer());
        // Loading from the buffer goes through setters that mark the pojo dirty. It already
        // matches the buffer, so sync() must not rewrite it.
        _pojo.clearDirty(); // explicitly clear dirty
      } else {
        _pojo.setInitialized();
      }
      // Read-only is applied only after the fill, because the deserialize path sets fields through
      // setters that throw on a read-only pojo.
      if (super.readOnly) {
        _pojo.setAsReadOnly();
      }
    }

    // in only pojos mode, release the serialized form
    if (onlyPojos) {
      // The pojo is initialized by now, so conserveMemory will not re-enter pojo(false). It drops
      // the buffer and forces the pojo dirty so the next sync() rebuilds the bytes.
      conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);
    }
    return _pojo;

  }

  /**
   * Returns the pojo associated with this entity, releasing the serialized form when the data storage
   * policy is OnlyPojo or SerializedOrPojo.
   *
   * @see ChatRequest#hasPojo()
   * @see ChatRequest#pojo(boolean)
   * @see ChatRequest#getSerializedBuffer()
   * @see ChatRequest#getSerializedBufferLength()
   */
  public final Pojo pojo() {
    // Under OnlyPojo or SerializedOrPojo, any accessor that goes through here releases the
    // serialized buffer.
    return pojo(_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo || _storagePolicy == AdmRuntime.DataStoragePolicy.SerializedOrPojo);
  }

  /**
   * Disposes of any backing serialized buffer the entity may have.
   * <p>
   * If the serialized buffer is dirty (pending synchronization with the entities 
   * pojo), doing so will result in losing the uncommitted state and therefore it is the users responsibility to synch before doing so.
   * 
   * @see ChatRequest#hasSerializedBuffer()
   * @see ChatRequest#getSerializedBuffer()
   */
  public final void disposeSerializedBuffer() {
    if (hasSerializedBuffer()) {
      final int capacity = _serializedBuffer.getCapacity();
      _serializedBuffer.dispose();
      // Stats record the capacity and not the written length, matching what serializedBuffer()
      // recorded when it allocated.
      _memstats.onEntityDataDisposed(ChatRequest.class, MemoryStats.EntityType.Message, capacity, true);
      _serializedBuffer = null;
      // The length is zeroed too, so no later read uses a length that described the disposed
      // buffer.
      _serializedBufferLength = 0;
    }
  }

  /**
   * @see ChatRequest#serializer()
   */
  public final void disposeSerializer() {
    if (_serializer != null) {
      _serializer.dispose();
      _serializer = null;
    }
  }

  /**
   * @see ChatRequest#deserializer()
   */
  public final void disposeDeserializer() {
    if (_deserializer != null) {
      _deserializer.dispose();
      _deserializer = null;
    }
  }

  /**
   * Disposes of the entity's pooled POJO (if any).
   * <p>
   * If the pojo is dirty (pending synchronization with the entities serialized form), doing so
   * will result in losing the uncommitted state and therefore it is the users responsibility to synch before doing so.
   *
   * @param sync if true a call to {@link #sync()} is explicitly made
   * @see ChatRequest#hasPojo()
   * @see ChatRequest#hasDirtyPojo()
   * @see ChatRequest#pojo(boolean)
   * @see ChatRequest#pojo()
   */
  public final void disposePojo(boolean sync) {
    if (sync) {
      // Sync runs before disposal so dirty pojo state reaches the buffer. Disposing without it
      // loses that state.
      sync();
    }
    if (_pojo != null) {
      _pojo.dispose();
      _pojo = null;
    }
  }

  /**
   * @see #disposePojo(boolean)
   */
  public final void disposePojo() {
    disposePojo(false);
  }

  private final void conserveMemory(AdmRuntime.DataStoragePolicy policy) {
    switch (policy) {
      case OnlySerialized:
        // Pojo changes are written to the buffer before the pojo is dropped. Otherwise they would
        // be lost.
        sync(); // sync up pojo and serialized  
        disposeSerializer();
        disposeDeserializer();
        disposePojo(false);
        break;
      case OnlyPojo:
        disposeSerializer();
        disposeDeserializer();
        // The pojo is filled from the buffer before the buffer is disposed. Reversing these steps
        // would lose the field values.
        if (_pojo == null || !_pojo.isInitialized()) {
          pojo(false); // make this a pojo
        }
        disposeSerializedBuffer();
        // With no buffer left, the pojo is the only copy. Marking it dirty makes the next sync()
        // write it out again.
        _pojo.forceDirty();
        break;
      case SerializedOrPojo:
        disposeSerializer();
        disposeDeserializer();
        // The buffer is dropped only when an initialized pojo holds the state. Otherwise the
        // buffer is the only copy and must stay.
        if (_pojo != null && _pojo.isInitialized()) {
          disposeSerializedBuffer();
          _pojo.forceDirty();
        }
        break;
    }
  }

  /**
   * Clears and resets the entity.
   * 
   * @see {@link #reset(boolean)}
   * @see {@link #reset(boolean, boolean)}
   */
  public final void clear(boolean disposeMembers, boolean freeBackingStorage) {
    if (_pojo != null) {
      if (disposeMembers) {
        _pojo.clear(freeBackingStorage);
        disposePojo(false);
      } else {
        _pojo.reset(freeBackingStorage);
      }
    }
    // Without disposeMembers the buffer is kept for reuse and only its length is zeroed.
    if (disposeMembers) {
      disposeSerializedBuffer();
    } else {
      _serializedBufferLength = 0;
    }
    // Read-only is lifted last, after the pojo has been cleared or reset.
    super.readOnly = false;
  }

  /**
   * @see {@link #clear(boolean, boolean)}
   */
  public final void clear(boolean disposeMembers) {
    clear(disposeMembers, _freeBackingStorageOnClear);
  }

  /**
   * @see {@link #clear(boolean, boolean)}
   */
  public final void clear() {
    clear(_conserveMemory, _freeBackingStorageOnClear);
  }

  /**
   * Clears and resets the entity.
   * 
   * @see {@link #clear(boolean, boolean)}
   * @see {@link #reset(boolean)}
   * @see {@link #reset()}
   */
  public final void reset(boolean disposeMembers, boolean freeBackingStorage) {
    // Serializer and deserializer are released only when members are disposed. Otherwise they stay
    // attached for reuse.
    clear(disposeMembers, freeBackingStorage);
    if (disposeMembers) {
      disposeSerializer();
      disposeDeserializer();
    }
  }

  /**
   * @see {@link #reset(boolean, boolean)}
   */
  public final void reset(boolean disposeMembers) {
    reset(disposeMembers, _conserveMemory);
  }

  /**
   * @see {@link #reset(boolean, boolean)}
   */
  public final void reset() {
    reset(_conserveMemory, _conserveMemory);
  }

  /**
   * Serializes the entity members to its raw JSON (fields only) form and outputs it as a string.
   * <p>
   * Invoking this API should be considered an expensive operation so care should 
   * be taken as to avoid capturing the entity's contents in strings, especially 
   * if doing so for unnecessary debugging and tracing purposes.
   *
   * @return the Json representation of the entities payload as a string
   */
  public final String serializeToRawJson() {
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    try {
      Factory.mapper.writeValue(baos, this);
      return new String(baos.toByteArray(), "utf-8");
    } catch (Exception ex) {
      // Runtime exceptions pass through unchanged. Checked ones from the stream or encoding are
      // wrapped.
      if (ex instanceof RuntimeException) {
        throw (RuntimeException) ex;
      }
      throw new RuntimeException(ex);
    }
  }

  /**
   * Serializes the entity to the specified serializer buffer.
   *
   * @return the number of bytes written to the buffer 
   */
  public final int serializeTo(Serializer serializer) {
    // Sync first, so the bytes copied include pending pojo changes.
    sync();
    if (hasSerializedBuffer()) {
      serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
    }
    return _serializedBufferLength;
  }

  /**
   * De-serialize an entity from the specified JSON string.
   * <p>The fields of this instance are populated with the de-serialized data.
   * 
   * @param json the Json string to be de-serialized.
   *
   * @throws RuntimeException if there is an error converting the json string to the payload's raw Form
   *
   * @see {@link ChatRequest#deserializeFrom(ChatRequest)}
   * @see {@link ChatRequest#deserializeFrom(IOBuffer, int, int)} 
   * @see {@link ChatRequest#deserializeFrom(byte[], int, int)} 
   * @see {@link ChatRequest#deserializeFrom(ByteBuffer)}
   * @see {@link ChatRequest#deserializeFromJson(String)} 
   * @see {@link ChatRequest#deserializeFromRawJson(String)}
   */
  public final ChatRequest deserializeFromRawJson(String json) {
    try {
      Factory.mapper.reader().withValueToUpdate(this).readValue(json);
      // JSON goes through the annotated setters, which fill the pojo. Under OnlyPojo the
      // serialized form is then released.
      if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
        pojo(true);
      }
      return this;
    } catch (Exception ex) {
      // Every parse failure, checked or not, comes back wrapped in a RuntimeException.
      throw new RuntimeException(ex);
    }
  }

  /**
   * De-serialize an entity from the specified deserializer buffer.
   * <p>The fields of this instance are populated with the de-serialized data.
   *
   * @param deserializer the payload deserializer from which the data members are de-serialized
   * @see {@link ChatRequest#deserializeFrom(ChatRequest)}
   * @see {@link ChatRequest#deserializeFrom(IOBuffer, int, int)} 
   * @see {@link ChatRequest#deserializeFrom(byte[], int, int)} 
   * @see {@link ChatRequest#deserializeFrom(ByteBuffer)}
   * @see {@link ChatRequest#deserializeFromJson(String)} 
   * @see {@link ChatRequest#deserializeFromRawJson(String)}
   */
  public final ChatRequest deserializeFrom(Deserializer deserializer) {
    if (!deserializer.isInitialized()) {
      throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
    }
    // Reset payload but do not dispose any 
    if (_pojo != null) {
      // reset() marks the pojo uninitialized, so hasPojo() turns false and the next pojo() reloads
      // from the new bytes. Stale field values are not kept.
      _pojo.reset();
    }
    _serializedBufferLength = 0;
    if (deserializer != null) {
      // The bytes are copied into this entity's own buffer, sized to the deserializer's length.
      // The source can be reused afterwards.
      deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
    }
    if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
      pojo(true);
    }
    return this;
  }

  /**
   * Deserialize a copy of the specified entity value.
   *
   * @see {@link ChatRequest#deserializeFrom(Deserializer)}
   */
  public final ChatRequest deserializeFrom(ChatRequest val) {
    val.sync();
    return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
  }

  /**
   * Wraps the specified IO buffer. 
   * <p>
   * <b>Note:</b> This call copies the specified buffers reference
   *
   * @param buffer the {@link IOBuffer} to wrap
   *
   */
  public final ChatRequest wrap(IOBuffer buffer, int len) {
    // Reset payload but do not dispose any 
    if (_pojo != null) {
      _pojo.reset();
    }
    // Any buffer the entity held is released first, so its memory stats are closed before the
    // reference is replaced.
    disposeSerializedBuffer();
    // The caller's buffer is kept by reference and not copied. A later disposeSerializedBuffer(),
    // for example from clear(true, ...), disposes it.
    _serializedBuffer = buffer;
    _serializedBufferLength = len;
    if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
      pojo(true);
    }
    return this;
  }

  @Override
  public final void copyInto(ChatRequest copy) {
    // clear copy
    copy.clear();

    // Sync before copying so the copy sees unsynced pojo changes. Sync can rebuild this entity's
    // buffer, so under OnlyPojo it is released again below.
    sync();
    if (hasSerializedBuffer()) {
      copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);
    }
    copyCopyableFieldsToCopy(copy);
    if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
      pojo(true);
    }
  }

  /**
   * Ensures that the serialized buffer is synchronized with the entity's pojo if it is dirty. If there is
   * no dirty pojo and no serialized buffer, an empty serialized buffer is allocated.
   * 
   * @see {@link ChatRequest#hasPojo()}
   * @see {@link ChatRequest#hasDirtyPojo()}
   * @see {@link ChatRequest#disposePojo(boolean)}
   * @see {@link ChatRequest#saveMemory()}
   */
  public final void sync() {
    if (hasDirtyPojo()) {
      // The serializer is sized from the pojo's running byte count and does not auto-resize, so
      // the pojo's count must equal exactly the bytes its fields will write. A smaller count would
      // write past the buffer.
      _serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
      _pojo.clearDirty();
    } else if (!hasSerializedBuffer()) {
      serializedBuffer(0);
    }
  }

  /**
   * Serializes the entity into a new byte array.
   *
   * @see {@link ChatRequest#sync()}
   * @see {@link ChatRequest#serializeTo(Serializer)}
   * @see {@link ChatRequest#serializeTo(IOBuffer, int)} 
   * @see {@link ChatRequest#serializeTo(byte[], int)}
   * @see {@link ChatRequest#serializeToRawJson()}
   */
  public final byte[] serializeToByteArray() {
    sync();
    // Sync comes before reading the length so the array is exactly the serialized size.
    final byte[] array = new byte[_serializedBufferLength];
    serializeTo(array, 0);
    return array;
  }

  /**
   * Serializes the entity into the specified byte array.
   * 
   * @return the number of bytes written to the byte array.
   *
   * @see {@link ChatRequest#serializeTo(Serializer)}
   * @see {@link ChatRequest#serializeTo(IOBuffer, int)} 
   * @see {@link ChatRequest#serializeToByteArray()}
   */
  public final int serializeTo(byte[] array, int offset) {
    sync();
    if (_serializedBufferLength > (array.length - offset)) {
      throw new IllegalArgumentException("array too small");
    }
    if (hasSerializedBuffer()) {
      _serializedBuffer.getTo(0, array, offset, _serializedBufferLength);
    }
    return _serializedBufferLength;
  }

  /**
   * Serialize the entity into a new byte buffer. 
   * 
   * @return the byte buffer holding the serialized entity.
   *
   * @see {@link ChatRequest#serializeTo(Serializer)}
   * @see {@link ChatRequest#serializeTo(IOBuffer, int)} 
   * @see {@link ChatRequest#serializeToByteArray()}
   */
  public final ByteBuffer serializeToByteBuffer() {
    sync();
    final ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
    serializeTo(buffer);
    return buffer;
  }

  /**
   * Marshals and stores the entity into the specified byte buffer. 
   *
   * @param buffer the byte buffer to serialize into
   * @return the number of bytes written to the buffer
   *
   * @see {@link ChatRequest#serializeTo(Serializer)}
   * @see {@link ChatRequest#serializeTo(IOBuffer, int)}
   * @see {@link ChatRequest#serializeToByteArray()}
   */
  public final int serializeTo(ByteBuffer buffer) {
    sync();
    // Room is checked against capacity minus position. The limit is then set to end exactly after
    // the entity's bytes.
    if (_serializedBufferLength > (buffer.capacity() - buffer.position())) {
      throw new IllegalArgumentException("buffer too small");
    }
    // Set the buffer limit to handle buffers that are larger than require.
    buffer.limit(buffer.position() + _serializedBufferLength);
    if (hasSerializedBuffer()) {
      _serializedBuffer.getTo(0, buffer, _serializedBufferLength);
    }
    return _serializedBufferLength;
  }

  /**
   * Serializes the entity into a new IO buffer.
   * <p>
   * The useNative flag is not used. The user code is responsible for cleaning up the io buffer
   *
   * @param useNative unused
   *
   * @see {@link ChatRequest#serializeTo(Serializer)}
   * @see {@link ChatRequest#serializeTo(IOBuffer, int)}
   * @see {@link ChatRequest#serializeToByteArray()}
   */
  public final IOBuffer serializeToIOBuffer(boolean useNative) {
    sync();
    final IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
    serializeTo(buffer, 0);
    return buffer;
  }

  /**
   * Serializes the entity into an IO buffer.
   * 
   * @return the number of bytes written to the buffer.
   *
   * @see {@link ChatRequest#serializeTo(Serializer)}
   * @see {@link ChatRequest#serializeTo(IOElasticBuffer, int)}
   * @see {@link ChatRequest#serializeToIOBuffer(boolean)}
   * @see {@link ChatRequest#serializeTo(byte[], int)} 
   */
  public final int serializeTo(IOBuffer buffer, int offset) {
    sync();
    if (_serializedBufferLength > (buffer.getLength() - offset)) {
      throw new IllegalArgumentException("buffer too small");
    }
    if (hasSerializedBuffer()) {
      _serializedBuffer.getTo(0, buffer, offset, _serializedBufferLength);
    }
    return _serializedBufferLength;
  }

  /**
   * Serializes the entity into an IO buffer.
   * 
   * @return the number of bytes written to the buffer.
   *
   * @see {@link ChatRequest#serializeTo(Serializer)}
   * @see {@link ChatRequest#serializeTo(IOBuffer, int)}
   * @see {@link ChatRequest#serializeToIOBuffer(boolean)} 
   * @see {@link ChatRequest#serializeTo(byte[], int)} 
   */
  public final int serializeTo(IOElasticBuffer buffer, int offset) {
    sync();
    // The elastic buffer is grown first so the length check in the IOBuffer overload passes.
    buffer.setLength(offset + _serializedBufferLength);
    return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
  }

  /**
   * Serializes this message to a packet
   * 
   * @return the new packet.
   *
  */
  public final PktPacket serializeToPacket() {
    final PktPacket packet = PktFactory.getInstance().createPacket(257);
    serializeTo(packet);
    return packet;
  }

  /**
   * Serializes the entity into a payload packet
   * 
   * @return number of bytes written to the packet
   *
   * @see {@link ChatRequest#serializeTo(Serializer)}
   * @see {@link ChatRequest#serializeTo(IOBuffer, int)}
   * @see {@link ChatRequest#serializeToPacket()}
   */
  public final int serializeTo(PktPacket packet) {
    sync();
    if (hasSerializedBuffer()) {
      // Deserialize the payload to the packet
      packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
    }
    return _serializedBufferLength;
  }

  /**
   * Serializes the entity into the specified buffer at the specified offset.
   * <p>
   * It is the responsibility of the user to ensure adequate capacity in the supplied buffer
   * 
   * @return the number of bytes written to the buffer.
   *
   * @see {@link ChatRequest#serializeTo(Serializer)}
   * @see {@link ChatRequest#serializeTo(IOBuffer, int)}
   * @see {@link ChatRequest#serializeToIOBuffer(boolean)} 
   * @see {@link ChatRequest#serializeToByteArray()} 
   */
  public final int serializeTo(long addr, int offset) {
    sync();
    if (hasSerializedBuffer()) {
      // No bounds check is done. The memory at addr + offset must hold the full serialized length.
      _serializedBuffer.getTo(0, addr, offset, _serializedBufferLength);
    }
    return _serializedBufferLength;
  }

  /**
   * Serializes the entities member into a Json string. 
   * <p>
   * This method is equivalent to {@link #serializeToRawJson()}
   */
  public final String serializeToJson() {
    return serializeToRawJson();
  }

  //--------------------------------------------------------------------------
  // De-serialization 
  //--------------------------------------------------------------------------        
  /**
   * @see ChatRequest#deserializeFrom(byte[], int, int)
   */
  @Override
  public final ChatRequest deserializeFromByteArray(byte[] array) {
    return deserializeFrom(array, 0, array.length);
  }

  /**
   * De-serialize an entity from the specified byte array.
   * <p>The fields of this instance are populated with the de-serialized data.
   *
   * @param array the byte array from to be de-serialized.
   * @param offset the offset in the array where the entity is to be de-serialized from
   * @param len the length of the serialized buffer
   * @see {@link ChatRequest#deserializeFrom(Deserializer)}
   * @see {@link ChatRequest#deserializeFrom(IOBuffer, int, int)} 
   * @see {@link ChatRequest#deserializeFromByteArray(byte[])}
   * @see {@link ChatRequest#deserializeFrom(ByteBuffer)}
   * @see {@link ChatRequest#deserializeFromJson(String)} 
   * @see {@link ChatRequest#deserializeFromRawJson(String)}
   */
  @Override
  public final ChatRequest deserializeFrom(byte[] array, int offset, int len) {
    // Reset payload but do not dispose any 
    if (_pojo != null) {
      _pojo.reset();
    }
    // A null array leaves an empty entity with length 0, and no buffer is written.
    _serializedBufferLength = array != null ? len : 0;
    if (array != null) {
      serializedBuffer(len).putFrom(0, array, offset, len);
    }
    if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
      pojo(true);
    }
    return this;
  }

  /**
   * De-serialize an entity from the specified NIO byte buffer.
   *
   * @param buffer the ByteBuffer to de-serialize the entity from
   * @see {@link ChatRequest#deserializeFrom(ByteBuffer)}
   */
  @Override
  public final ChatRequest deserializeFromByteBuffer(ByteBuffer buffer) {
    return deserializeFrom(buffer);
  }

  /**
   * De-serialize an entity from the specified NIO byte buffer.
   * <p>The fields of this instance are populated with the de-serialized data.
   *
   * @param buffer the ByteBuffer to de-serialize the entity from
   * @see {@link ChatRequest#deserializeFrom(Deserializer)}
   * @see {@link ChatRequest#deserializeFrom(IOBuffer, int, int)} 
   * @see {@link ChatRequest#deserializeFrom(byte[], int, int)} 
   * @see {@link ChatRequest#deserializeFromByteBuffer(ByteBuffer)}
   * @see {@link ChatRequest#deserializeFromJson(String)} 
   * @see {@link ChatRequest#deserializeFromRawJson(String)}
   */
  @Override
  public final ChatRequest deserializeFrom(ByteBuffer buffer) {
    // Reset payload but do not dispose any 
    if (_pojo != null) {
      _pojo.reset();
    }
    // Takes the bytes from the current position to the limit.
    _serializedBufferLength = buffer != null ? buffer.remaining() : 0;
    if (buffer != null) {
      serializedBuffer(_serializedBufferLength).putFrom(0, buffer, buffer.position(), _serializedBufferLength);
    }
    if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
      pojo(true);
    }
    return this;
  }

  /**
   * De-serialize an entity from the specified IO buffer.
   * <p>The fields of this instance are populated with the de-serialized data.
   *
   * @param buffer the IOBuffer to de-serialize the entity from
   * @see {@link ChatRequest#deserializeFrom(Deserializer)}
   * @see {@link ChatRequest#deserializeFrom(IOBuffer, int, int)} 
   * @see {@link ChatRequest#deserializeFrom(byte[], int, int)} 
   * @see {@link ChatRequest#deserializeFromByteBuffer(ByteBuffer)}
   * @see {@link ChatRequest#deserializeFromJson(String)} 
   * @see {@link ChatRequest#deserializeFromRawJson(String)}
   */
  @Override
  public final ChatRequest deserializeFrom(IOBuffer buffer, int offset, int len) {
    // Reset payload but do not dispose any 
    if (_pojo != null) {
      _pojo.reset();
    }
    _serializedBufferLength = buffer != null ? len : 0;
    if (buffer != null) {
      serializedBuffer(len).putFrom(0, buffer, offset, len);
    }
    if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
      pojo(true);
    }
    return this;
  }

  /**
   * @see {@link #deserializeFrom(IOBuffer, int, int)}
   */
  @Override
  public final ChatRequest deserializeFrom(IOElasticBuffer buffer, int offset, int len) {
    // The caller's offset is relative to the elastic buffer and is shifted by its start in the
    // backing buffer.
    return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
  }

  /**
   * De-serializes this entity from the specified packet
   *
   * @param packet the packet containing a quark message
   * @see ChatRequest#deserializeFrom(PktPacket)
   *
   */
  @Override
  public final ChatRequest deserializeFromPacket(PktPacket packet) {
    return deserializeFrom(packet);
  }

  /**
   * Deserializes the entity from the specified packet. This method also disposes the incoming packet
   *
   * @param packet the packet containing a quark entity
   * @see {@link ChatRequest#deserializeFrom(Deserializer)}
   * @see {@link ChatRequest#deserializeFrom(IOBuffer, int, int)} 
   * @see {@link ChatRequest#deserializeFrom(byte[], int, int)} 
   * @see {@link ChatRequest#deserializeFromByteBuffer(ByteBuffer)}    
   */
  @Override
  public final ChatRequest deserializeFrom(PktPacket packet) {
    try {
      final IOElasticBuffer buffer = packet.getBody().getBuffer();
      return deserializeFrom(buffer, 0, buffer.getLength());
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } finally {
      // The packet is disposed in every case, even when reading fails, so callers must not touch
      // it after this call.
      packet.dispose();
    }
  }

  /**
   * @see {@link #deserializeFrom(byte[], int, int)}
   */
  @Override
  public final ChatRequest deserializeFrom(long addr, int offset, int len) {
    // Reset payload but do not dispose any 
    if (_pojo != null) {
      _pojo.reset();
    }
    _serializedBufferLength = len;
    // No null or bounds checks are done. addr + offset must cover len readable bytes.
    serializedBuffer(len).putFrom(0, addr, offset, len);
    if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo) {
      pojo(true);
    }
    return this;
  }

  /**
   * De-serialize an entity from the specified Json String.
   * <p>
   * This API is equivalent to <pre>{@link #deserializeFromRawJson(String)}</pre>
   * 
   * @param json the Json string to be de-serialized.
   *
   * @see {@link ChatRequest#deserializeFrom(ChatRequest)}
   * @see {@link ChatRequest#deserializeFrom(IOBuffer, int, int)} 
   * @see {@link ChatRequest#deserializeFrom(byte[], int, int)} 
   * @see {@link ChatRequest#deserializeFromByteBuffer(ByteBuffer)}
   * @see {@link ChatRequest#deserializeFromRawJson(String)}
   */
  @Override
  public final ChatRequest deserializeFromJson(String json) {
    deserializeFromRawJson(json);
    return this;
  }

  protected final boolean isPooled() {
    return false;
  }

  /**
   * Makes a copy of this entity.
   * <p>
   * Method is not synchronized. Users should ensure object is in a static state before invoking this.
   *
   * @return a new ChatRequest instance that is a copy of this instance's state
   */
  public final ChatRequest copy() {
    final ChatRequest copy = ChatRequest.create();
    copyInto(copy);
    return copy;
  }

  public boolean needsSync() {
    return false;
  }

  public final boolean fieldExists(Object message, String name) {
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }

    // Reflected names are matched first. Otherwise the name is tried as a property path on the
    // message.
    return _fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name);
  }

  public final boolean isFieldReflectable(Object message, String name) {
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }

    if (_fieldReflectors.containsKey(name)) {
      return true;
    }

    // Only scalar types count as reflectable: enums, primitives, Date, Currency, String and
    // XString subtypes. Arrays and names that do not resolve do not.
    final Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
    return c == null || c.isArray() ? false : c.isEnum() || c.isPrimitive() ? true : c == Date.class || c == Currency.class || c == String.class || XString.class.isAssignableFrom(c) ? true : false;
  }

  public final String getFieldValueAsString(Object message, String name) {
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }

    return getFieldValueAsString(message, name.split("\\."));
  }

  public final String getFieldValueAsString(Object message, String[] pathComponents) {
    if (pathComponents == null || pathComponents.length == 0) {
      throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
    }

    // Dotted paths are resolved by reflection on this entity. A single name uses the field
    // reflectors, and unknown names give null.
    if (pathComponents.length != 1) {
      final Object object = UtlReflection.getProperty(this, 0, pathComponents);
      return object == null ? null : String.valueOf(object);
    }

    final IRogFieldReflector<ChatRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
    if (reflector != null) {
      final Object val = (Object) reflector.getValue(this);
      return val != null ? val.toString() : null;
    }
    return null;
  }

  public final XString getFieldValueAsRawString(Object message, String name) {
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }

    return getFieldValueAsRawString(message, name.split("\\."));
  }

  public final XString getFieldValueAsRawString(Object message, String[] pathComponents) {
    if (pathComponents == null || pathComponents.length == 0) {
      throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
    }

    if (pathComponents.length != 1) {
      final Object object = UtlReflection.getProperty(this, 0, pathComponents);
      return object == null ? null : XString.create(object.toString());
    }

    final IRogFieldReflector<ChatRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
    if (reflector != null) {
      final Object val = (Object) reflector.getValue(this);
      return val != null ? XString.create(val.toString()) : null;
    }
    return null;
  }

  public final boolean appendFieldValueTo(Object message, String name, XString target) {
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }

    return appendFieldValueTo(message, name.split("\\."), target);
  }

  public final boolean appendFieldValueTo(Object node, String[] pathComponents, XString target) {
    if (pathComponents == null || pathComponents.length == 0) {
      throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
    }

    if (pathComponents.length != 1) {
      final Object object = UtlReflection.getProperty(this, 0, pathComponents);
      if (object == null) {
        return false;
      }

      target.append(object.toString());
      return true;
    }

    final IRogFieldReflector<ChatRequest, ?> reflector = _fieldReflectors.get(pathComponents[0]);
    if (reflector != null) {
      return reflector.appendValueTo(this, target);
    }
    return false;
  }

  public final IStoreObject.EncodingType getContentEncodingType() {
    return IStoreObject.EncodingType.Quark;
  }

  public final PktPacket serialize() {
    return serializeToPacket();
  }

  @Override
  public final ChatRequest deserialize(PktPacket packet) {
    return deserializeFromPacket(packet);
  }

  /**
   * No-op; returns this entity.
   */
  public final IStoreObject setFieldValue(int id, Object val) {
    return this;
  }

  protected final void visitFields(RogGraphVisitor visitor) {
    visitField(visitor, "mode", getMode());
    visitField(visitor, "conversationId", getConversationId());
    visitField(visitor, "userMessage", getUserMessage());
    visitField(visitor, "initialContextJson", getInitialContextJson());
    visitField(visitor, "ipAddress", getIpAddress());
  }

  @Override
  public final void setAsReadOnly() {
    super.setAsReadOnly();
    // A pojo created later also becomes read-only, because pojo() checks readOnly when it
    // initializes one.
    if (_pojo != null) {
      _pojo.setAsReadOnly();
    }
  }

  /**
   * Saves memory according to the current data storage policy
   *
   * @see ChatRequest#pojo()
   * @see ChatRequest#disposeSerializer()
   * @see ChatRequest#disposeDeserializer()
   * @see ChatRequest#disposeSerializedBuffer()
   */
  public final void saveMemory() {
    // SerializedAndPojo is treated as OnlySerialized here, so saving memory keeps the bytes and
    // drops the pojo.
    conserveMemory((_storagePolicy == AdmRuntime.DataStoragePolicy.SerializedAndPojo) ? AdmRuntime.DataStoragePolicy.OnlySerialized : _storagePolicy);
  }

  /**
   * Releases a reference to this entity. When the reference count drops to 0 the entity is
   * returned to its pool (if any).
   * 
   * @param freeBackingStorage if true, the entity is cleared and its backing storage freed when the count drops to 0
   * 
   * @return the reference count after disposal (or -ve if its aready disposed)
   * 
   * @see {@link #dispose()}
   */
  public int dispose(boolean freeBackingStorage) {
    // The base count is decremented first. Only the call that brings it to zero clears the entity
    // and returns it to the pool.
    final int count = super.dispose();
    if (count < 0 && _pool != null) {
      // A second dispose of a pooled entity is an error, because putting it back twice would hand
      // one instance to two users.
      throw new IllegalStateException("attempt to dispose an already disposed entity");
    }

    if (count == 0) {
      if (freeBackingStorage) {
        // Storage is freed before pool return, so the pool never holds an entity with live field
        // data.
        this.clear(_conserveMemory, true);
      }
      if (_pool != null) {
        _pool.put(this);
        _memstats.onEntityDisposed(ChatRequest.class, MemoryStats.EntityType.Message, true);
      }
    }
    return count;
  }

  /**
   * @see ChatRequest#dispose(boolean)
   */
  @Override
  public int dispose() {
    return dispose(false);
  }

  @Override
  public void undispose(UUID id) {
    super.undispose(id);
    // Counted as a reuse allocation, matching the dispose that returned the entity to its pool.
    _memstats.onEntityAllocated(ChatRequest.class, MemoryStats.EntityType.Message, true);
  }

  public final static int getModeFieldId() {
    return 3;
  }

  @Override
  @JsonProperty("mode")
  public final void setMode(ChatMode val) {
    // Every field accessor goes through pojo(). A plain read can therefore build the pojo from the
    // buffer and, under some policies, release the buffer.
    pojo().setMode(val);
  }

  @Override
  @JsonProperty("mode")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  public final ChatMode getMode() {
    return pojo().getMode();
  }

  @Override
  public final boolean hasMode() {
    return pojo().hasMode();
  }

  @Override
  public final void clearMode() {
    pojo().clearMode();
  }

  public final static int getConversationIdFieldId() {
    return 1;
  }

  @Override
  @JsonProperty("conversationId")
  public final void setConversationId(String val) {
    pojo().setConversationIdFrom(val);
  }

  @Override
  @JsonProperty("conversationId")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  public final String getConversationId() {
    // The presence check goes through pojo() as well, so it can materialize the pojo.
    if (!hasConversationId()) {
      return null;
    }
    return pojo()._usrConversationId.getAsString();
  }

  @Override
  @JsonIgnore
  public final void lendConversationId(XString val) {
    // Null, valueless or null-valued inputs clear the field. Mutable XStrings are rejected with
    // IllegalArgumentException, and only immutable ones are accepted.
    if (val == null || !val.hasValue() || val.isNull()) {
      setConversationId((String) null);
    } else if (!val.isImmutable()) {
      throw new IllegalArgumentException("value is mutable");
    } else {
      pojo().setConversationIdFrom(val);
    }
  }

  @Override
  @JsonIgnore
  public final void setConversationIdFrom(long val) {
    pojo().setConversationIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final <T extends XString> T getConversationIdTo(IXStringFactory<T> factory) {
    // The factory builds the target XString, and this method fills it with the field or clears it.
    final T to = factory.create(false);
    pojo().getConversationIdTo(to);
    return to;
  }

  @Override
  @JsonIgnore
  public final void setConversationIdFrom(XString val) {
    pojo().setConversationIdFrom(val);
  }

  @Override
  @JsonIgnore
  public final void getConversationIdTo(XString val) {
    pojo().getConversationIdTo(val);
  }

  @Override
  @JsonIgnore
  public final XString getConversationIdUnsafe() {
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

  public final static int getUserMessageFieldId() {
    return 2;
  }

  @Override
  @JsonProperty("userMessage")
  public final void setUserMessage(String val) {
    pojo().setUserMessageFrom(val);
  }

  @Override
  @JsonProperty("userMessage")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  public final String getUserMessage() {
    if (!hasUserMessage()) {
      return null;
    }
    return pojo()._usrUserMessage.getAsString();
  }

  @Override
  @JsonIgnore
  public final void lendUserMessage(XString val) {
    if (val == null || !val.hasValue() || val.isNull()) {
      setUserMessage((String) null);
    } else if (!val.isImmutable()) {
      throw new IllegalArgumentException("value is mutable");
    } else {
      pojo().setUserMessageFrom(val);
    }
  }

  @Override
  @JsonIgnore
  public final void setUserMessageFrom(long val) {
    pojo().setUserMessageFrom(val);
  }

  @Override
  @JsonIgnore
  public final <T extends XString> T getUserMessageTo(IXStringFactory<T> factory) {
    final T to = factory.create(false);
    pojo().getUserMessageTo(to);
    return to;
  }

  @Override
  @JsonIgnore
  public final void setUserMessageFrom(XString val) {
    pojo().setUserMessageFrom(val);
  }

  @Override
  @JsonIgnore
  public final void getUserMessageTo(XString val) {
    pojo().getUserMessageTo(val);
  }

  @Override
  @JsonIgnore
  public final XString getUserMessageUnsafe() {
    return pojo().getUserMessage();
  }

  @Override
  public final boolean hasUserMessage() {
    return pojo().hasUserMessage();
  }

  @Override
  public final void clearUserMessage() {
    pojo().clearUserMessage();
  }

  public final static int getInitialContextJsonFieldId() {
    return 4;
  }

  @Override
  @JsonProperty("initialContextJson")
  public final void setInitialContextJson(String val) {
    pojo().setInitialContextJsonFrom(val);
  }

  @Override
  @JsonProperty("initialContextJson")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  public final String getInitialContextJson() {
    if (!hasInitialContextJson()) {
      return null;
    }
    return pojo()._usrInitialContextJson.getAsString();
  }

  @Override
  @JsonIgnore
  public final void lendInitialContextJson(XString val) {
    if (val == null || !val.hasValue() || val.isNull()) {
      setInitialContextJson((String) null);
    } else if (!val.isImmutable()) {
      throw new IllegalArgumentException("value is mutable");
    } else {
      pojo().setInitialContextJsonFrom(val);
    }
  }

  @Override
  @JsonIgnore
  public final void setInitialContextJsonFrom(long val) {
    pojo().setInitialContextJsonFrom(val);
  }

  @Override
  @JsonIgnore
  public final <T extends XString> T getInitialContextJsonTo(IXStringFactory<T> factory) {
    final T to = factory.create(false);
    pojo().getInitialContextJsonTo(to);
    return to;
  }

  @Override
  @JsonIgnore
  public final void setInitialContextJsonFrom(XString val) {
    pojo().setInitialContextJsonFrom(val);
  }

  @Override
  @JsonIgnore
  public final void getInitialContextJsonTo(XString val) {
    pojo().getInitialContextJsonTo(val);
  }

  @Override
  @JsonIgnore
  public final XString getInitialContextJsonUnsafe() {
    return pojo().getInitialContextJson();
  }

  @Override
  public final boolean hasInitialContextJson() {
    return pojo().hasInitialContextJson();
  }

  @Override
  public final void clearInitialContextJson() {
    pojo().clearInitialContextJson();
  }

  public final static int getIpAddressFieldId() {
    return 5;
  }

  @Override
  @JsonProperty("ipAddress")
  public final void setIpAddress(String val) {
    pojo().setIpAddressFrom(val);
  }

  @Override
  @JsonProperty("ipAddress")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  public final String getIpAddress() {
    if (!hasIpAddress()) {
      return null;
    }
    return pojo()._usrIpAddress.getAsString();
  }

  @Override
  @JsonIgnore
  public final void lendIpAddress(XString val) {
    if (val == null || !val.hasValue() || val.isNull()) {
      setIpAddress((String) null);
    } else if (!val.isImmutable()) {
      throw new IllegalArgumentException("value is mutable");
    } else {
      pojo().setIpAddressFrom(val);
    }
  }

  @Override
  @JsonIgnore
  public final void setIpAddressFrom(long val) {
    pojo().setIpAddressFrom(val);
  }

  @Override
  @JsonIgnore
  public final <T extends XString> T getIpAddressTo(IXStringFactory<T> factory) {
    final T to = factory.create(false);
    pojo().getIpAddressTo(to);
    return to;
  }

  @Override
  @JsonIgnore
  public final void setIpAddressFrom(XString val) {
    pojo().setIpAddressFrom(val);
  }

  @Override
  @JsonIgnore
  public final void getIpAddressTo(XString val) {
    pojo().getIpAddressTo(val);
  }

  @Override
  @JsonIgnore
  public final XString getIpAddressUnsafe() {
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

  public final static <T> IRogFieldReflector<ChatRequest, T> getFieldReflector(String name) {
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }

    return getFieldReflector(name.split("\\."));
  }

  @SuppressWarnings("unchecked")
  public final static <T> IRogFieldReflector<ChatRequest, T> getFieldReflector(String[] pathComponents) {
    if (pathComponents == null || pathComponents.length == 0) {
      throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
    }

    // Only single, undotted names have reflectors, so nested paths fail here and not later.
    if (pathComponents.length != 1) {
      throw new IllegalArgumentException("fetching of reflectable field accessors for nested fields is currently not supported");
    }

    // The cast is unchecked. A caller asking for the wrong value type fails only when it uses the
    // value.
    return (IRogFieldReflector<ChatRequest, T>) _fieldReflectors.get(pathComponents[0]);
  }

  public final Object getQueryFieldValue(String name) {
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }

    // The name must match a registered spelling exactly. Dotted paths are not split here.
    final IRogFieldReflector<ChatRequest, ?> reflector = _fieldReflectors.get(name);
    if (reflector != null) {
      return reflector.getValue(this);
    }
    return null;
  }

  //--------------------------------------------------------------------------
  // UtlPool.Item Implementation
  //--------------------------------------------------------------------------    
  /**
   * @see UtlPool.Item#init()
   */
  @Override
  public final ChatRequest init() {
    reset();
    return this;
  }

  /**
   * @see UtlPool.Item#setPool(UtlPool)
   */
  @Override
  public final ChatRequest setPool(UtlPool<ChatRequest> pool) {
    _pool = pool;
    return this;
  }

  /**
   * Returns the pool from which this entity was obtained
   */
  public final UtlPool<ChatRequest> getPool() {
    return _pool;
  }

  /**
   * Marshals this object into a Json string applying the optional metadata and payload
   * object names provided.
   * <p>
   * One should consider this a potentially expensive operation.
   *
   * @param includeMetadata if true the entity metadata is written ahead of the payload
   * @param metadataObjectName the name of the metadata object, "metadata" if null
   * @param payloadObjectName the name of the payload object, "data" if null
   * @return the Json string representation of this object
   */
  public final String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName) {
    ObjectMapper mapper = new ObjectMapper();
    boolean indent = com.prilavia.config.Config.getValue("nv.indent.json", false);
    // Auto-detection is off, so only members carrying Jackson annotations are written. The buffer
    // accessors marked JsonIgnore are left out.
    mapper.configure(MapperFeature.USE_ANNOTATIONS, true).configure
    (MapperFeature.AUTO_DETECT_GETTERS, false).configure
    (MapperFeature.AUTO_DETECT_IS_GETTERS, false).configure
    (MapperFeature.AUTO_DETECT_FIELDS, false).configure
    (MapperFeature.AUTO_DETECT_SETTERS, false).configure
    (MapperFeature.AUTO_DETECT_CREATORS, false).configure
    (MapperFeature.USE_GETTERS_AS_SETTERS, true).configure
    (SerializationFeature.FAIL_ON_EMPTY_BEANS, false).configure
    (SerializationFeature.INDENT_OUTPUT, indent);
    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
    // Dates are written in GMT with millisecond precision, for example 20240102-03:04:05.678.
    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    mapper.setDateFormat(dateFormat);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    try {
      if (includeMetadata) {
        StringBuffer sb = new StringBuffer();
        // With metadata, the output has the form {"metadata": <meta>, "data": <payload>}, using
        // the given names when not null. The closing brace is added after the payload.
        sb.append("{").append("\"").append(metadataObjectName == null ? "metadata" : metadataObjectName).append("\":");
        sb.append(metadataToJsonString()).append(",");
        sb.append(indent ? "\n" : " ");
        sb.append("\"").append(payloadObjectName == null ? "data" : payloadObjectName).append("\":");
        sb.append(indent ? "\n" : " ");
        baos.write(sb.toString().getBytes("utf-8"));
      }
      mapper.writeValue(baos, this);
      if (includeMetadata) {
        baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
      }
      return new String(baos.toByteArray(), "utf-8");
    } catch (Exception ex) {
      if (ex instanceof RuntimeException) {
        throw (RuntimeException) ex;
      }
      throw new RuntimeException(ex);
    }
  }

  /**
   * Writes this object into a JSON String 
   * @return the Json string representation of this object
   * @see {@link ChatRequest#toJsonString(boolean, String, String)}
   */
  public final String toJsonString() {
    return toJsonString(false /* includeMetadata */, null /* metadataObjectName */, null /* payloadObjectName */);
  }

  /**
   * Generates a toString for this object
   */
  public final String toString() {
    final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    StringBuilder builder = new StringBuilder();
    builder.append(super.toString()).append(" {");
    int c = 0;
    if (hasMode()) {
      builder.append((0 == c++) ? "" : ",").append("Mode=").append(getMode());
    }
    if (hasConversationId()) {
      builder.append((0 == c++) ? "" : ",").append("ConversationId=").append(getConversationId());
    }
    if (hasUserMessage()) {
      builder.append((0 == c++) ? "" : ",").append("UserMessage=").append(getUserMessage());
    }
    if (hasInitialContextJson()) {
      builder.append((0 == c++) ? "" : ",").append("InitialContextJson=").append(getInitialContextJson());
    }
    if (hasIpAddress()) {
      builder.append((0 == c++) ? "" : ",").append("IpAddress=").append(getIpAddress());
    }
    builder.append("}");
    return builder.toString();
  }
  public static final ChatRequest[] EMPTY_ARRAY = new ChatRequest[0];
}
