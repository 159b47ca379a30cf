package com.prilavia.docchat.api.messages;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.config.Config;
import com.prilavia.io.IIOBufferBackedEntity;
import com.prilavia.io.IOBuffer;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogFieldReflector;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.impl.RogNode;
import com.prilavia.rog.impl.RogNonTransactionalField;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;
import java.util.HashMap;

/**
 * Request to store geolocation data for a conversation
 */
@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@JsonPropertyOrder({ "latitude", "longitude", "conversationId", "ipAddress", "city", "region", "country", "countryCode", "timezone" })
@AdmFactoryInfo(factoryClass = MessageFactory.class, vfid = -3, ofid = -3, typeId = 5)
public final class StoreLocationRequest extends RogNode implements IStoreLocationRequest, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<StoreLocationRequest>, AdmRuntime.BufferSizer
{
    // Pool factory for entities. New instances take the id carried in the create argument.
    private static final class StoreLocationRequestPoolFactory implements UtlPool.Factory<StoreLocationRequest>
    {
        @Override
        public final StoreLocationRequest createItem(Object object)
        {
            // The create argument must be this argument type, or the cast throws. wasCreated lets
            // the caller tell a fresh instance from a pooled one.
            StoreLocationRequestPoolFactoryItemCreateArgument arg = (StoreLocationRequestPoolFactoryItemCreateArgument) object;
            arg.wasCreated = true;
            return new StoreLocationRequest(arg.id);
        }

        @Override
        public final StoreLocationRequest[] createItemArray(int size)
        {
            return new StoreLocationRequest[size];
        }
    }

    private static final class StoreLocationRequestPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<StoreLocationRequest>
    {
        @Override
        public final void process(StoreLocationRequest evictedItem)
        {
            // An evicted entity is cleared before it is counted as leaked.
            evictedItem.clear(false, true);
            _memstats.onEntityLeaked(StoreLocationRequest.class, MemoryStats.EntityType.Message);
        }
    }

    private static final class StoreLocationRequestPojoPoolFactory implements UtlPool.Factory<Pojo>
    {
        @Override
        public final Pojo createItem(Object object)
        {
            return new Pojo();
        }

        @Override
        public final Pojo[] createItemArray(int size)
        {
            return new Pojo[size];
        }
    }

    private static final class StoreLocationRequestPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo>
    {
        @Override
        public final void process(Pojo evictedItem)
        {
            // An evicted pojo is cleared before it is counted as leaked.
            evictedItem.clear(true);
            _memstats.onEntityPojoLeaked(StoreLocationRequest.class, MemoryStats.EntityType.Message);
        }
    }

    private static final class StoreLocationRequestSerializerPoolFactory implements UtlPool.Factory<Serializer>
    {
        @Override
        public final Serializer createItem(Object object)
        {
            return new Serializer();
        }

        @Override
        public final Serializer[] createItemArray(int size)
        {
            return new Serializer[size];
        }
    }

    private static final class StoreLocationRequestSerializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Serializer>
    {
        @Override
        public final void process(Serializer evictedItem)
        {
            // Evicted serializers are only counted. Nothing is cleared.
            _memstats.onEntitySerializerLeaked(StoreLocationRequest.class, MemoryStats.EntityType.Message);
        }
    }

    private static final class StoreLocationRequestDeserializerPoolFactory implements UtlPool.Factory<Deserializer>
    {
        @Override
        public final Deserializer createItem(Object object)
        {
            return new Deserializer();
        }

        @Override
        public final Deserializer[] createItemArray(int size)
        {
            return new Deserializer[size];
        }
    }

    private static final class StoreLocationRequestDeserializerPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Deserializer>
    {
        @Override
        public final void process(Deserializer evictedItem)
        {
            // Evicted deserializers are only counted. Nothing is cleared.
            _memstats.onEntityDeserializerLeaked(StoreLocationRequest.class, MemoryStats.EntityType.Message);
        }
    }


    // Deserializer callback that captures only the country field, then halts the walk.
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
            // Flags are reset on every run so that a wasSet left over from an earlier node on this
            // thread cannot report a field this node lacks.
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            // Marked as run only after the walk returns. If the deserializer throws, wasRun stays
            // false.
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
           // Stopping here means the rest of the serialized entity is not walked once this one
           // field has been copied out.
           _deserializer.stop();
        }
    }

    // Reflector for country. It reads from the pojo when present, otherwise it resolves the value
    // from the serialized form on each call.
    private static final RogNonTransactionalField<StoreLocationRequest, String> _countryReflector = new RogNonTransactionalField<StoreLocationRequest, String>("country", StoreLocationRequest.class, "country", String.class, null)
    {
        private static final long serialVersionUID = 1L;

        // The reflector is a static shared by all threads, so each thread gets its own callback
        // and its own value buffer.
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
            // When a pojo is attached, the field is read from it directly and the serialized form
            // is not consulted.
            if(node.hasPojo())
            {
                return node.hasCountry();
            }
            // Without a pojo, the field is pulled out of the serialized form by a partial walk.
            Deserializer entityDeserializer = node.deserializer(true);
            try
            {
               CountryDeserializer fieldDeserializer = getFieldDeserializer();
               fieldDeserializer.run(entityDeserializer);
               return fieldDeserializer.wasSet();
            }
            finally
            {
                // The entity deserializer is always released, even when the field walk throws.
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(StoreLocationRequest node)
        {
            if(node.hasPojo())
            {
                return node.getCountryUnsafe();
            }
            // This per-thread buffer holds the value from the last resolve on this thread. It is
            // only meaningful right after resolveFieldValue returned true for this same node.
            return getFieldDeserializer()._value;
        }

        @Override
        public final void setValue(StoreLocationRequest node, String value)
        {
            // A null value clears the field rather than storing a null.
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
            // A field that is not set yields null rather than an empty string.
            XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(StoreLocationRequest node, XString target)
        {
            // Nothing is appended to the target when the field is not set, and false is returned.
            if(resolveFieldValue(node))
            {
                target.append(getResolvedFieldValue(node));
                return true;
            }
            return false;
        }
    };

    // Same single-field capture as for country, here for countryCode.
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
           val.getTo(_value);
           setWasSet();
           _deserializer.stop();
        }
    }

    // Reflector for countryCode, resolved the same way as country.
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

    // Same single-field capture as for country, here for timezone.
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
           val.getTo(_value);
           setWasSet();
           _deserializer.stop();
        }
    }

    // Reflector for timezone, resolved the same way as country.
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
    // Each field is registered under both its capitalized and its lower-case name, so lookups
    // accept either spelling.
    static
    {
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
    private static final boolean _freeBackingStorageOnClear;
    private static final AdmRuntime.DataStoragePolicy _storagePolicy;
    private static final MemoryStats _memstats;

    private static final StoreLocationRequestPoolFactory _storeLocationRequestFactory;
    private static final StoreLocationRequestPojoPoolFactory _storeLocationRequestPojoFactory;
    private static final StoreLocationRequestSerializerPoolFactory _storeLocationRequestSerializerFactory;
    private static final StoreLocationRequestDeserializerPoolFactory _storeLocationRequestDeserializerFactory;

    final static UtlPool<StoreLocationRequest> _entityPool;
    final static UtlPool<Pojo> _entityPojoPool;
    final static UtlPool<Serializer> _entitySerializerPool;
    final static UtlPool<Deserializer> _entityDeserializerPool;

    static
    {
        _conserveMemory = Config.conserveMemory();
        // The class-specific key wins over the global key. The global key in turn defaults to the
        // conserve-memory setting.
        _freeBackingStorageOnClear = Config.getValue("nv.tuning.memory." + StoreLocationRequest.class.getName() + ".freeBackingStorageOnClear", Config.getValue("nv.tuning.memory.freeBackingStorageOnClear", _conserveMemory));
        _storagePolicy = AdmRuntime.getDataStoragePolicyForMessages(StoreLocationRequest.class);
        _memstats = MemoryStats.getInstance();

        _storeLocationRequestFactory = new StoreLocationRequestPoolFactory();
        _storeLocationRequestPojoFactory = new StoreLocationRequestPojoPoolFactory();
        _storeLocationRequestSerializerFactory = new StoreLocationRequestSerializerPoolFactory();
        _storeLocationRequestDeserializerFactory = new StoreLocationRequestDeserializerPoolFactory();

        // All four pools are created as threaded. Items the pool evicts go to the matching
        // receiver so the loss is counted.
        _entityPool = UtlPool.create("quark.entity", "StoreLocationRequestQuarkEntity.3.5", _storeLocationRequestFactory, AdmRuntime.configurePoolParams(StoreLocationRequest.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new StoreLocationRequestPoolEvictedItemReceiver());
        _entityPojoPool = UtlPool.create("quark.entity.pojo", "StoreLocationRequestQuarkEntityPojo.3.5", _storeLocationRequestPojoFactory, AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new StoreLocationRequestPojoPoolEvictedItemReceiver());
        _entitySerializerPool = UtlPool.create("quark.entity.serializer", "StoreLocationRequestQuarkEntitySerializer.3.5", _storeLocationRequestSerializerFactory, AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new StoreLocationRequestSerializerPoolEvictedItemReceiver());
        _entityDeserializerPool = UtlPool.create("quark.entity.deserializer", "StoreLocationRequestQuarkEntityDeserializer.3.5", _storeLocationRequestDeserializerFactory, AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new StoreLocationRequestDeserializerPoolEvictedItemReceiver());
    }


    /**************************************************
     * Per-Instance Non-Field Data Declaration
     **************************************************/

    private UtlPool<StoreLocationRequest> _pool;

    private IOBuffer _serializedBuffer;
    private int _serializedBufferLength;
    private Serializer _serializer;
    private Deserializer _deserializer;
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
        // These type ids must stay equal to the vfid, ofid and typeId in the factory annotation.
        super((short)-3, (short)-3, (short)5, id, false);
        setMessageReflector(this);
        setMessage(6, this);
        _memstats.onEntityAllocated(StoreLocationRequest.class, MemoryStats.EntityType.Message, false);
    }

    public static StoreLocationRequest create()
    {
        return MessageFactory.createStoreLocationRequest();
    }

    public static StoreLocationRequest create(UUID id)
    {
        return MessageFactory.createStoreLocationRequest(id);
    }

    public static final XString getGlobalTypeString()
    {
        // Ids are rendered in hex, so this gives "3-5". An id of 10 would appear as "a".
        return XString.create(Integer.toHexString(3) + "-" + Integer.toHexString(5));
    }


    /**************************************************
     * Message Type Specific Data Methods
     **************************************************/

    private final IOBuffer serializedBuffer(int len)
    {
        IOBuffer oldBuffer = _serializedBuffer;
        // With no buffer yet the old capacity is 0, so the first allocation always counts as
        // growth and reports no disposal.
        int oldCapacity = oldBuffer != null ? oldBuffer.getCapacity() : 0;
        _serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, len, false);
        int newCapacity = _serializedBuffer.getCapacity();
        // Memory stats change only when capacity grows. The old capacity is reported as disposed
        // and the new one as allocated, so a reused buffer that was big enough counts nothing.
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
        return hasSerializedBuffer() ? _serializedBuffer.getLength() : 0;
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
        // Created once per entity on first use, then reused by later calls.
        if(_serializer == null)
            _serializer = Serializer.create();
        // The backing buffer is made at least length bytes before the serializer is bound to this
        // entity.
        serializedBuffer(length);
        // With auto resize, this entity acts as the sizer, so the buffer can grow through
        // ensureCapacity during serialization.
        if(autoResizeTargetBuffer)
            _serializer.setSizer(this);
        return _serializer.init(this);
    }

    public final Serializer serializer(int minimumLength)
    {
        return serializer(minimumLength, true);
    }

    public final Serializer serializer()
    {
        // Default starting size is 1024 bytes, with auto resize on.
        return serializer(1024, true);
    }

    @Override
    public final long ensureCapacity(long addr, int capacity)
    {
        // When the current length already covers the request, the same address is returned.
        // Otherwise the buffer may be replaced, so callers must continue with the returned native
        // address, not the one they passed in.
        if(capacity <= _serializedBuffer.getLength())
            return addr;
        // Growth rule. A request that fits the current capacity is used as is. A larger one takes
        // the bigger of the request and double the capacity. With capacity 128, a request of 120
        // gives 120, a request of 200 gives 256 and a request of 300 gives 300.
        final int newLength = (capacity <= _serializedBuffer.getCapacity() ? capacity : Math.max(capacity, _serializedBuffer.getCapacity()*2));
        return (_serializedBuffer = IOBuffer.ensureCapacity(_serializedBuffer, newLength, true)).getNativeAddress();
    }
}
