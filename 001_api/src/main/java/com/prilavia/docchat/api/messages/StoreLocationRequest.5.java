package com.prilavia.docchat.api.messages;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IIOBufferBackedEntity;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.impl.RogNode;
import com.prilavia.rog.impl.RogNonTransactionalField;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

/**
 * A message with nine optional fields. Each field is held either in a pojo or left in the
 * serialized buffer. The reflectors below read a single field from the buffer without decoding the
 * rest.
 */
@AdmGenerated(
		encoding="quark",
	compatLevel="5.0.0",
	admVersion="nvx-rumi-adm v4.0 (build 629)",
	date="5/10/26, 11:40 AM",
	buildInfo="nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(
	factoryClass=MessageFactory.class,
	vfid=-3,
	ofid=-3,
	typeId=5)
@JsonPropertyOrder({
"latitude",
"longitude",
"conversationId",
"ipAddress",
"city",
"region",
"country",
"countryCode",
"timezone"
})
public final class StoreLocationRequest extends RogNode implements IStoreLocationRequest, IIOBufferBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<StoreLocationRequest>, AdmRuntime.BufferSizer {

    private static final MemoryStats _memstats;
    private UtlPool<StoreLocationRequest> _pool;

    public static final class Pojo implements UtlPool.Item<Pojo> {

        private static final MemoryStats _memstats = MemoryStats.getInstance();
        private UtlPool<Pojo> _pool;

        /**
         * Returns a pojo to its pool. The created mark is cleared for every instance first. An
         * instance that came from no pool stops there and is not counted in the memory statistics.
         */
        final void dispose() {
            clearCreated();
            if (_pool == null) {
                return;
            }
            // The instance is marked pooled before put, so it is already in its pooled state while
            // the pool holds it.
            setPooled();
            _pool.put(this);
            // Only non-private pojos are reported to the memory statistics.
            if (!isPrivate()) _memstats.onEntityPojoDisposed(StoreLocationRequest.class, MemoryStats.EntityType.Message, true);
        }


    }

    private static final class LatitudeDeserializer extends Deserializer.AbstractCallbackImpl {

        /**
         * Two separate bits let one byte record both whether a scan finished and whether it hit
         * the field.
         */
        private static final byte FLG_WASRUN = 0b1;
        private static final byte FLG_WASSET = 0b10;
        /**
         * A scan that misses leaves this unchanged, so it means something only while wasSet is
         * true.
         */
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
            // Flags are cleared before each scan, so a hit from an earlier node cannot make wasSet
            // true for a node that lacks the field.
            _flags = 0;
            _deserializer = deserializer;
            _deserializer.run(this);
            // The run mark is set only after the scan returns. If run throws, wasRun stays false.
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
            // The scan stops as soon as the wanted field is found, so fields after latitude in the
            // buffer are not decoded.
            _deserializer.stop();
        }

    }

    // Gives access to latitude by name. Every field follows this scheme: a per-field deserializer
    // class that captures one value, and a reflector that answers from the pojo when there is one
    // and otherwise scans the buffer.
    private static final RogNonTransactionalField<StoreLocationRequest, Double> _latitudeReflector = new RogNonTransactionalField<StoreLocationRequest, Double>("latitude", StoreLocationRequest.class, "latitude", Double.class, null) {

        private static final long serialVersionUID = 1L;

        // There is one deserializer per thread because this reflector is a static shared by all
        // threads. The thread's instance also holds the last value read, so a value resolved on
        // one thread is never read back on another.
        private final ThreadLocal<LatitudeDeserializer> _fieldDeserializer = new ThreadLocal<LatitudeDeserializer>();
        private final LatitudeDeserializer getFieldDeserializer() {
            LatitudeDeserializer fieldDeserializer = _fieldDeserializer.get();
            if (fieldDeserializer == null) _fieldDeserializer.set(fieldDeserializer = new LatitudeDeserializer());
            return fieldDeserializer;
        }

        // Reports whether latitude is present. When the message holds a pojo, the pojo answers.
        // Otherwise the serialized form is scanned until the field turns up, and the value found
        // is left in this thread's deserializer for getResolvedFieldValue.
        private final boolean resolveFieldValue(StoreLocationRequest node) {
            if (node.hasPojo()) {
                return node.hasLatitude();
            }
            final Deserializer entityDeserializer = node.deserializer(true);
            try {
                final LatitudeDeserializer fieldDeserializer = getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                // The node's deserializer is released even if the scan throws, so the next resolve
                // on this node starts from a fresh one.
                node.disposeDeserializer();
            }
        }

        // Call this only right after resolveFieldValue returned true for the same node on the same
        // thread. Without a pojo it returns whatever the last scan on this thread left behind,
        // which after a miss or a different node is a stale number.
        private final double getResolvedFieldValue(StoreLocationRequest node) {
            if (node.hasPojo()) {
                return node.getLatitude();
            }
            final double val = getFieldDeserializer()._value;
            return val;
        }

        @Override
        public final void setValue(StoreLocationRequest node, Double value) {
            // A null value removes the field rather than storing 0.0, so hasValue afterwards is
            // false.
            if (value == null) {
                node.clearLatitude();
            } else {
                node.setLatitude(value);
            }
        }

        @Override
        public final boolean hasValue(StoreLocationRequest node) {
            // Without a pojo, every call decodes the buffer again; nothing is cached between
            // calls.
            return resolveFieldValue(node);
        }


        @Override
        public final Double getValue(StoreLocationRequest node) {
            // This resolves once and reads the value straight after, so no other resolve on this
            // thread can overwrite it in between. It returns null, not 0.0, when latitude is
            // absent.
            return (resolveFieldValue(node) ? getResolvedFieldValue(node) : null);
        }

        @Override
        public final boolean appendValueTo(StoreLocationRequest node, XString target) {
            if (resolveFieldValue(node)) {
                // Appends the Java decimal text of the double, for example "48.5" for 48.5 and
                // "1.0E-5" for 0.00001. When the field is absent the target is left untouched and
                // false is returned.
                target.append(String.valueOf(getResolvedFieldValue(node)));
                return true;
            } else {
                return false;
            }
        }

    };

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
            _deserializer.stop();
        }

    }

    // Same scheme as latitude. The value is a double, and null stands for absent on both read and
    // write.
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

    private static final class ConversationIdDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = 0b1;
        private static final byte FLG_WASSET = 0b10;
        /**
         * This is one reusable buffer per thread. Each hit overwrites it in place through getTo,
         * so reading the field builds no new string per scan.
         */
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
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }

    }

    // String fields follow the same scheme, but they resolve into a reused XString and convert to
    // String only in getValue.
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
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        // The XString returned is shared. It is either the pojo's own or this thread's scan
        // buffer, which the next resolve on this thread overwrites. Callers must copy it out
        // before resolving again.
        private final XString getResolvedFieldValue(StoreLocationRequest node) {
            if (node.hasPojo()) {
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
            // Copying to a String gives the caller a value that later scans on this thread cannot
            // change.
            return (val == null ? null : val.getValue());
        }

        @Override
        public final boolean appendValueTo(StoreLocationRequest node, XString target) {
            if (resolveFieldValue(node)) {
                // The characters are appended rather than a reference kept, so target is
                // unaffected when the shared buffer is reused.
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }

    };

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

    // Same capture pattern as the other string fields, filling a per-instance XString and stopping
    // at the first hit.
    private static final class CountryDeserializer extends Deserializer.AbstractCallbackImpl {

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
        public final void handleCountry(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }

    }

}
