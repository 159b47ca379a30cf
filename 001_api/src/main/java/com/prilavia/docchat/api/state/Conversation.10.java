package com.prilavia.docchat.api.state;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IIONativeBackedEntity;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.IRogXStringMapElement;
import com.prilavia.rog.impl.RogContainerNode;
import com.prilavia.rog.impl.RogTransactionalField;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass = StateFactory.class, vfid = -2, ofid = -2, typeId = 2)
@JsonPropertyOrder({ "conversationId", "createdAt", "lastAccessedAt", "latitude", "longitude", "chatModeValue", "messageCount", "toolUseCount", "totalDurationMs", "hasSummary", "relevanceScore", "happinessScore", "hasFeatureRequest", "hasProductGap", "summarizedAt", "messages", "ipAddress", "city", "region", "country", "countryCode", "timezone", "summaryText", "featureRequestDetails", "productGapDetails", "topicTags", "userIntent" })
public final class Conversation extends RogContainerNode implements IConversation, IRogXStringMapElement, IIONativeBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<Conversation>, AdmRuntime.BufferSizer {

    // Reflector for region, field id 22. It gives generic code get, set, presence and append
    // access that works the same whether the node holds a POJO or only serialized bytes.
    private static final RogTransactionalField<Conversation, String> _regionReflector = new RogTransactionalField<Conversation, String>(22L, "region", Conversation.class, "region", String.class, null) {
        private static final long serialVersionUID = 1L;
        // One scratch deserializer per thread, because this reflector is static and shared by
        // every Conversation. Concurrent readers therefore never share a _value buffer or flag
        // byte.
        private final ThreadLocal<RegionDeserializer> _fieldDeserializer = new ThreadLocal<RegionDeserializer>();

        private final Conversation.RegionDeserializer getFieldDeserializer() {
            RegionDeserializer fieldDeserializer = _fieldDeserializer.get();
            // Created lazily on a thread's first read and then kept for that thread's lifetime.
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new Conversation.RegionDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Conversation node) {
            // A node holding a POJO answers from its live fields; otherwise region is read
            // straight from the serialized form without building the POJO.
            if(node.hasPojo()) {
                return node.hasRegion();
            }
            // deserializer(true) is paired with disposeDeserializer in the finally below, so the
            // node's deserializer is released even if the callback run throws.
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                RegionDeserializer fieldDeserializer = this.getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                // false means the encoding carries no region, which makes hasValue false and
                // getValue null.
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(Conversation node) {
            if(node.hasPojo()) {
                // Reads the node's own field; getValue turns it into a String and appendValueTo
                // appends it, and neither writes to it.
                return node.getRegionUnsafe();
            } else {
                // In serialized mode this is the calling thread's scratch buffer, filled by the
                // preceding resolveFieldValue. It stays valid only until the next resolve of this
                // field on the same thread. When region was absent it still holds an earlier
                // node's text, so it must only be read after resolveFieldValue returned true.
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Conversation node, String value) {
            // A null value clears the field rather than storing null.
            if(value == null) {
                node.clearRegion();
            } else {
                node.setRegion(value);
            }
        }

        @Override
        public final boolean hasValue(Conversation node) {
            return resolveFieldValue(node);
        }

        @Override
        public final String getValue(Conversation node) {
            // Resolve must run first so the scratch buffer is filled before it is read; an absent
            // field gives null, not an empty string.
            final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
            return val == null ? null : val.getValue();
        }

        @Override
        public final boolean appendValueTo(Conversation node, XString target) {
            if(resolveFieldValue(node)) {
                // A true return means region was present and its text, possibly empty, was
                // appended; on false the target is left untouched.
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }
    };

    // Callback that pulls region alone out of a serialized Conversation. It holds per-run state in
    // _value, _deserializer and _flags, so one instance must not serve two runs at once; the
    // per-thread instance in the reflector keeps to that.
    private static final class RegionDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = (byte)0x01;
        private static final byte FLG_WASSET = (byte)0x02;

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
            // Flags are reset at the start of every run but _value is not cleared. wasSet is
            // therefore the only sign that _value belongs to the node just read.
            _flags = 0;
            _deserializer = deserializer;
            deserializer.run(this);
            // Set only after deserializer.run returns normally, so an exception during the walk
            // leaves wasRun false.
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
            // Copies into the reused buffer instead of allocating per read; the next run on this
            // thread overwrites it.
            val.getTo(_value);
            setWasSet();
            // Stops the walk as soon as region is found, so fields encoded after it are never
            // decoded.
            _deserializer.stop();
        }
    }


    // Same pattern as the region reflector, for country with field id 23. The thread, buffer and
    // resolve-before-read rules noted there apply here too.
    private static final RogTransactionalField<Conversation, String> _countryReflector = new RogTransactionalField<Conversation, String>(23L, "country", Conversation.class, "country", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<CountryDeserializer> _fieldDeserializer = new ThreadLocal<CountryDeserializer>();

        private final Conversation.CountryDeserializer getFieldDeserializer() {
            CountryDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new Conversation.CountryDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.hasCountry();
            }
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                CountryDeserializer fieldDeserializer = this.getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.getCountryUnsafe();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Conversation node, String value) {
            if(value == null) {
                node.clearCountry();
            } else {
                node.setCountry(value);
            }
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
            if(resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }
    };

    // Country counterpart of RegionDeserializer. It resets flags per run, keeps _value between
    // runs, and stops the walk at the first country callback.
    private static final class CountryDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = (byte)0x01;
        private static final byte FLG_WASSET = (byte)0x02;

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
        public final void handleCountry(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }


    // Same pattern as the region reflector, for countryCode with field id 24; resolveFieldValue
    // must precede any read of the scratch buffer.
    private static final RogTransactionalField<Conversation, String> _countryCodeReflector = new RogTransactionalField<Conversation, String>(24L, "countryCode", Conversation.class, "countryCode", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<CountryCodeDeserializer> _fieldDeserializer = new ThreadLocal<CountryCodeDeserializer>();

        private final Conversation.CountryCodeDeserializer getFieldDeserializer() {
            CountryCodeDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new Conversation.CountryCodeDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.hasCountryCode();
            }
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                CountryCodeDeserializer fieldDeserializer = this.getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.getCountryCodeUnsafe();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Conversation node, String value) {
            if(value == null) {
                node.clearCountryCode();
            } else {
                node.setCountryCode(value);
            }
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
            if(resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }
    };

    // countryCode counterpart of RegionDeserializer, with the same flag reset, reused buffer and
    // early stop.
    private static final class CountryCodeDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = (byte)0x01;
        private static final byte FLG_WASSET = (byte)0x02;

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
        public final void handleCountryCode(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }


    // Same pattern as the region reflector, for timezone with field id 25; the scratch buffer is
    // per thread and valid only after a successful resolve.
    private static final RogTransactionalField<Conversation, String> _timezoneReflector = new RogTransactionalField<Conversation, String>(25L, "timezone", Conversation.class, "timezone", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<TimezoneDeserializer> _fieldDeserializer = new ThreadLocal<TimezoneDeserializer>();

        private final Conversation.TimezoneDeserializer getFieldDeserializer() {
            TimezoneDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new Conversation.TimezoneDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.hasTimezone();
            }
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                TimezoneDeserializer fieldDeserializer = this.getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.getTimezoneUnsafe();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Conversation node, String value) {
            if(value == null) {
                node.clearTimezone();
            } else {
                node.setTimezone(value);
            }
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
            if(resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }
    };

    // timezone counterpart of RegionDeserializer, with the same flag reset, reused buffer and
    // early stop.
    private static final class TimezoneDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = (byte)0x01;
        private static final byte FLG_WASSET = (byte)0x02;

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
        public final void handleTimezone(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }


    // Same pattern as the region reflector, for featureRequestDetails with field id 27. In
    // serialized mode each read decodes only up to this field.
    private static final RogTransactionalField<Conversation, String> _featureRequestDetailsReflector = new RogTransactionalField<Conversation, String>(27L, "featureRequestDetails", Conversation.class, "featureRequestDetails", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<FeatureRequestDetailsDeserializer> _fieldDeserializer = new ThreadLocal<FeatureRequestDetailsDeserializer>();

        private final Conversation.FeatureRequestDetailsDeserializer getFieldDeserializer() {
            FeatureRequestDetailsDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new Conversation.FeatureRequestDetailsDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.hasFeatureRequestDetails();
            }
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                FeatureRequestDetailsDeserializer fieldDeserializer = this.getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.getFeatureRequestDetailsUnsafe();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Conversation node, String value) {
            if(value == null) {
                node.clearFeatureRequestDetails();
            } else {
                node.setFeatureRequestDetails(value);
            }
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
            if(resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }
    };

    // featureRequestDetails counterpart of RegionDeserializer, with the same flag reset, reused
    // buffer and early stop.
    private static final class FeatureRequestDetailsDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = (byte)0x01;
        private static final byte FLG_WASSET = (byte)0x02;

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
        public final void handleFeatureRequestDetails(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }


    // Same pattern as the region reflector, for productGapDetails with field id 28. A null value
    // clears the field, and an absent field reads as null.
    private static final RogTransactionalField<Conversation, String> _productGapDetailsReflector = new RogTransactionalField<Conversation, String>(28L, "productGapDetails", Conversation.class, "productGapDetails", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<ProductGapDetailsDeserializer> _fieldDeserializer = new ThreadLocal<ProductGapDetailsDeserializer>();

        private final Conversation.ProductGapDetailsDeserializer getFieldDeserializer() {
            ProductGapDetailsDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new Conversation.ProductGapDetailsDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.hasProductGapDetails();
            }
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                ProductGapDetailsDeserializer fieldDeserializer = this.getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.getProductGapDetailsUnsafe();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Conversation node, String value) {
            if(value == null) {
                node.clearProductGapDetails();
            } else {
                node.setProductGapDetails(value);
            }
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
            if(resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }
    };

    // productGapDetails counterpart of RegionDeserializer, with the same flag reset, reused buffer
    // and early stop.
    private static final class ProductGapDetailsDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = (byte)0x01;
        private static final byte FLG_WASSET = (byte)0x02;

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
        public final void handleProductGapDetails(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }


    // Same pattern as the region reflector, for topicTags with field id 29. The value is handled
    // as one String here, with no splitting into tags.
    private static final RogTransactionalField<Conversation, String> _topicTagsReflector = new RogTransactionalField<Conversation, String>(29L, "topicTags", Conversation.class, "topicTags", String.class, null) {
        private static final long serialVersionUID = 1L;
        private final ThreadLocal<TopicTagsDeserializer> _fieldDeserializer = new ThreadLocal<TopicTagsDeserializer>();

        private final Conversation.TopicTagsDeserializer getFieldDeserializer() {
            TopicTagsDeserializer fieldDeserializer = _fieldDeserializer.get();
            if(fieldDeserializer == null) {
                _fieldDeserializer.set(fieldDeserializer = new Conversation.TopicTagsDeserializer());
            }
            return fieldDeserializer;
        }

        private final boolean resolveFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.hasTopicTags();
            }
            Deserializer entityDeserializer = node.deserializer(true);
            try {
                TopicTagsDeserializer fieldDeserializer = this.getFieldDeserializer();
                fieldDeserializer.run(entityDeserializer);
                return fieldDeserializer.wasSet();
            } finally {
                node.disposeDeserializer();
            }
        }

        private final XString getResolvedFieldValue(Conversation node) {
            if(node.hasPojo()) {
                return node.getTopicTagsUnsafe();
            } else {
                return getFieldDeserializer()._value;
            }
        }

        @Override
        public final void setValue(Conversation node, String value) {
            if(value == null) {
                node.clearTopicTags();
            } else {
                node.setTopicTags(value);
            }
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
            if(resolveFieldValue(node)) {
                target.append(getResolvedFieldValue(node));
                return true;
            } else {
                return false;
            }
        }
    };

    // topicTags counterpart of RegionDeserializer, with the same flag reset, reused buffer and
    // early stop.
    private static final class TopicTagsDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = (byte)0x01;
        private static final byte FLG_WASSET = (byte)0x02;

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
        public final void handleTopicTags(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }


    // userIntent counterpart of RegionDeserializer. It resets flags per run, keeps _value between
    // runs, and stops the walk once userIntent is seen.
    private static final class UserIntentDeserializer extends Deserializer.AbstractCallbackImpl {

        private static final byte FLG_WASRUN = (byte)0x01;
        private static final byte FLG_WASSET = (byte)0x02;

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
        public final void handleUserIntent(XStringDeserializer val) {
            val.getTo(_value);
            setWasSet();
            _deserializer.stop();
        }
    }
}
