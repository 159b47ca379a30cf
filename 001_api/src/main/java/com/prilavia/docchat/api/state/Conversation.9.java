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

/**
 * Conversation entity. Each field reflector below reads one field either from the in-memory object
 * or, when there is none, by scanning the serialized form until that field is found.
 */
@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass = StateFactory.class, vfid = -2, ofid = -2, typeId = 2)
@JsonPropertyOrder(value = {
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
public final class Conversation extends RogContainerNode implements IConversation, IRogXStringMapElement, IIONativeBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<Conversation>, AdmRuntime.BufferSizer {

	////////////////////////////////////////////////////////////////
	// Field: relevanceScore (reflector)
	////////////////////////////////////////////////////////////////
	private static final class RelevanceScoreDeserializer extends Deserializer.AbstractCallbackImpl {
		/**
		 * Bit 0 marks that a scan ran and bit 1 that the field was found; both live in one byte so
		 * run() can clear them with a single store.
		 */
		private static final byte FLG_WASRUN = (1 << 0);
		private static final byte FLG_WASSET = (1 << 1);
		private int _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}

		/**
		 * The flags are cleared first, so a wasSet() left over from the previous node scanned on
		 * this thread cannot make an absent field look present.
		 */
		final void run(Deserializer deserializer) {
			this._flags = 0;
			this._deserializer = deserializer;
			// Only the matching field's handler is overridden here, so the scan calls back into
			// this object at most for relevanceScore.
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun() {
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet() {
			return (_flags & FLG_WASSET) != 0;
		}

		/**
		 * Stopping right after the wanted field keeps the scan from walking the rest of the
		 * entity's fields.
		 */
		@Override
		public final void handleRelevanceScore(int val) {
			this._value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// This reflector is a single static instance shared by every thread. Scratch state therefore
	// lives in the per-thread deserializer, not in fields of the reflector.
	private static final RogTransactionalField<Conversation, Integer> _relevanceScoreReflector = new RogTransactionalField<Conversation, Integer>(14L, "relevanceScore", Conversation.class, "relevanceScore", Integer.class, null) {
		private static final long serialVersionUID = 1L;
		// One callback object per thread is reused for every lookup. Its _value stays valid on
		// that thread until the next lookup of this field on the same thread.
		private final ThreadLocal<RelevanceScoreDeserializer> _fieldDeserializer = new ThreadLocal<RelevanceScoreDeserializer>();

		private final RelevanceScoreDeserializer getFieldDeserializer() {
			RelevanceScoreDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new RelevanceScoreDeserializer());
			}
			return fieldDeserializer;
		}

		// Returns whether the field is set. When the node has no in-memory object, this also
		// leaves the found value in this thread's deserializer for getResolvedFieldValue.
		private final boolean resolveFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.hasRelevanceScore();
			}

			// The entity deserializer is released in the finally block, so it is returned even
			// when the scan throws.
			final Deserializer entityDeserializer = node.deserializer(true);
			try {
				final RelevanceScoreDeserializer fieldDeserializer = getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				// A false result means _value still holds whatever an earlier scan left there, so
				// it must not be read.
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Precondition: resolveFieldValue returned true for this same node on this same thread
		// just before, with no other lookup of this field in between.
		private final int getResolvedFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.getRelevanceScore();
			}

			// This is the value captured by this thread's last scan, not one read from the node
			// now.
			return getFieldDeserializer()._value;
		}

		// A null argument clears the field rather than storing a value, so the boxed null maps to
		// "absent".
		@Override
		public final void setValue(Conversation node, Integer value) {
			if (value == null) {
				node.clearRelevanceScore();
			}
			else {
				node.setRelevanceScore(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node) {
			return resolveFieldValue(node);
		}

		// Returns null for an absent field and the boxed score otherwise, so 0 and "not set" stay
		// distinguishable.
		@Override
		public final Integer getValue(Conversation node) {
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		// When the field is absent, nothing is appended and the target is left as it was. The
		// return value tells the caller which case happened.
		@Override
		public final boolean appendValueTo(Conversation node, XString target) {
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			else {
				return false;
			}
		}
	};

	////////////////////////////////////////////////////////////////
	// Field: happinessScore (reflector)
	////////////////////////////////////////////////////////////////
	private static final class HappinessScoreDeserializer extends Deserializer.AbstractCallbackImpl {
		/**
		 * Same scan-and-stop scheme as relevanceScore, for happinessScore.
		 */
		private static final byte FLG_WASRUN = (1 << 0);
		private static final byte FLG_WASSET = (1 << 1);
		private int _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}

		/**
		 * Clearing the flags before each scan keeps one node's result from leaking into the next
		 * on this thread.
		 */
		final void run(Deserializer deserializer) {
			this._flags = 0;
			this._deserializer = deserializer;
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
		public final void handleHappinessScore(int val) {
			this._value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// Shared static reflector; per-thread deserializers keep concurrent lookups from overwriting
	// each other's _value.
	private static final RogTransactionalField<Conversation, Integer> _happinessScoreReflector = new RogTransactionalField<Conversation, Integer>(15L, "happinessScore", Conversation.class, "happinessScore", Integer.class, null) {
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<HappinessScoreDeserializer> _fieldDeserializer = new ThreadLocal<HappinessScoreDeserializer>();

		private final HappinessScoreDeserializer getFieldDeserializer() {
			HappinessScoreDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new HappinessScoreDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.hasHappinessScore();
			}

			final Deserializer entityDeserializer = node.deserializer(true);
			try {
				final HappinessScoreDeserializer fieldDeserializer = getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Only valid straight after a true resolveFieldValue for this node on this thread.
		private final int getResolvedFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.getHappinessScore();
			}

			return getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Integer value) {
			if (value == null) {
				node.clearHappinessScore();
			}
			else {
				node.setHappinessScore(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node) {
			return resolveFieldValue(node);
		}

		// Null means absent, so a score of 0 is still reported as a value.
		@Override
		public final Integer getValue(Conversation node) {
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target) {
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			else {
				return false;
			}
		}
	};

	////////////////////////////////////////////////////////////////
	// Field: hasFeatureRequest (reflector)
	////////////////////////////////////////////////////////////////
	private static final class HasFeatureRequestDeserializer extends Deserializer.AbstractCallbackImpl {
		/**
		 * Same scheme for hasFeatureRequest, with a boolean _value.
		 */
		private static final byte FLG_WASRUN = (1 << 0);
		private static final byte FLG_WASSET = (1 << 1);
		private boolean _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer) {
			this._flags = 0;
			this._deserializer = deserializer;
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun() {
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet() {
			return (_flags & FLG_WASSET) != 0;
		}

		/**
		 * A stored false still sets FLG_WASSET, which separates "false" from "never set".
		 */
		@Override
		public final void handleHasFeatureRequest(boolean val) {
			this._value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// The Boolean type lets getValue return null for absent, distinct from Boolean.FALSE.
	private static final RogTransactionalField<Conversation, Boolean> _hasFeatureRequestReflector = new RogTransactionalField<Conversation, Boolean>(16L, "hasFeatureRequest", Conversation.class, "hasFeatureRequest", Boolean.class, null) {
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<HasFeatureRequestDeserializer> _fieldDeserializer = new ThreadLocal<HasFeatureRequestDeserializer>();

		private final HasFeatureRequestDeserializer getFieldDeserializer() {
			HasFeatureRequestDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new HasFeatureRequestDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.hasHasFeatureRequest();
			}

			final Deserializer entityDeserializer = node.deserializer(true);
			try {
				final HasFeatureRequestDeserializer fieldDeserializer = getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Must follow a true resolveFieldValue on this thread. Otherwise _value may be false by
		// default or left from another node.
		private final boolean getResolvedFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.getHasFeatureRequest();
			}

			return getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Boolean value) {
			if (value == null) {
				node.clearHasFeatureRequest();
			}
			else {
				node.setHasFeatureRequest(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node) {
			return resolveFieldValue(node);
		}

		// Returns Boolean.TRUE, Boolean.FALSE or null. Only null means the field is absent.
		@Override
		public final Boolean getValue(Conversation node) {
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target) {
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			else {
				return false;
			}
		}
	};

	////////////////////////////////////////////////////////////////
	// Field: hasProductGap (reflector)
	////////////////////////////////////////////////////////////////
	private static final class HasProductGapDeserializer extends Deserializer.AbstractCallbackImpl {
		/**
		 * Same scheme for hasProductGap.
		 */
		private static final byte FLG_WASRUN = (1 << 0);
		private static final byte FLG_WASSET = (1 << 1);
		private boolean _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer) {
			this._flags = 0;
			this._deserializer = deserializer;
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
		public final void handleHasProductGap(boolean val) {
			this._value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// Absent and false differ here as well: setValue(null) clears the field, and setValue(false)
	// stores false.
	private static final RogTransactionalField<Conversation, Boolean> _hasProductGapReflector = new RogTransactionalField<Conversation, Boolean>(17L, "hasProductGap", Conversation.class, "hasProductGap", Boolean.class, null) {
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<HasProductGapDeserializer> _fieldDeserializer = new ThreadLocal<HasProductGapDeserializer>();

		private final HasProductGapDeserializer getFieldDeserializer() {
			HasProductGapDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new HasProductGapDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.hasHasProductGap();
			}

			final Deserializer entityDeserializer = node.deserializer(true);
			try {
				final HasProductGapDeserializer fieldDeserializer = getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Read only after a true resolveFieldValue on this thread.
		private final boolean getResolvedFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.getHasProductGap();
			}

			return getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Boolean value) {
			if (value == null) {
				node.clearHasProductGap();
			}
			else {
				node.setHasProductGap(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node) {
			return resolveFieldValue(node);
		}

		@Override
		public final Boolean getValue(Conversation node) {
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target) {
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			else {
				return false;
			}
		}
	};

	////////////////////////////////////////////////////////////////
	// Field: summarizedAt (reflector)
	////////////////////////////////////////////////////////////////
	private static final class SummarizedAtDeserializer extends Deserializer.AbstractCallbackImpl {
		/**
		 * Same scheme for summarizedAt, with a long _value.
		 */
		private static final byte FLG_WASRUN = (1 << 0);
		private static final byte FLG_WASSET = (1 << 1);
		private long _value;
		private Deserializer _deserializer;
		private byte _flags;

		private final void setWasRun() {
			_flags |= FLG_WASRUN;
		}

		private final void setWasSet() {
			_flags |= FLG_WASSET;
		}

		final void run(Deserializer deserializer) {
			this._flags = 0;
			this._deserializer = deserializer;
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun() {
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet() {
			return (_flags & FLG_WASSET) != 0;
		}

		/**
		 * The whole long is kept, so no precision is lost before getValue boxes it as a Long.
		 */
		@Override
		public final void handleSummarizedAt(long val) {
			this._value = val;
			setWasSet();
			_deserializer.stop();
		}
	}

	// Long type: null from getValue means absent, and any stored long, including 0, is returned as
	// a value.
	private static final RogTransactionalField<Conversation, Long> _summarizedAtReflector = new RogTransactionalField<Conversation, Long>(18L, "summarizedAt", Conversation.class, "summarizedAt", Long.class, null) {
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<SummarizedAtDeserializer> _fieldDeserializer = new ThreadLocal<SummarizedAtDeserializer>();

		private final SummarizedAtDeserializer getFieldDeserializer() {
			SummarizedAtDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new SummarizedAtDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.hasSummarizedAt();
			}

			final Deserializer entityDeserializer = node.deserializer(true);
			try {
				final SummarizedAtDeserializer fieldDeserializer = getFieldDeserializer();
				fieldDeserializer.run(entityDeserializer);
				return fieldDeserializer.wasSet();
			} finally {
				node.disposeDeserializer();
			}
		}

		// Must follow a true resolveFieldValue on this thread.
		private final long getResolvedFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.getSummarizedAt();
			}

			return getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, Long value) {
			if (value == null) {
				node.clearSummarizedAt();
			}
			else {
				node.setSummarizedAt(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node) {
			return resolveFieldValue(node);
		}

		@Override
		public final Long getValue(Conversation node) {
			return resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target) {
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			else {
				return false;
			}
		}
	};

	////////////////////////////////////////////////////////////////
	// Field: ipAddress (reflector)
	////////////////////////////////////////////////////////////////
	private static final class IpAddressDeserializer extends Deserializer.AbstractCallbackImpl {
		/**
		 * Text fields use a reused XString buffer instead of a primitive, so repeated lookups on
		 * one thread refill the same object.
		 */
		private static final byte FLG_WASRUN = (1 << 0);
		private static final byte FLG_WASSET = (1 << 1);
		/**
		 * The buffer is created once per thread-local deserializer and is never replaced. Its
		 * contents change with every scan that finds the field.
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
			this._flags = 0;
			this._deserializer = deserializer;
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun() {
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet() {
			return (_flags & FLG_WASSET) != 0;
		}

		/**
		 * The field's text is written into this thread's buffer before the scan is stopped.
		 */
		@Override
		public final void handleIpAddress(XStringDeserializer val) {
			val.getTo(_value);
			setWasSet();
			_deserializer.stop();
		}
	}

	// String-typed reflector over an XString-backed field. getValue converts to String, while
	// appendValueTo appends the XString directly.
	private static final RogTransactionalField<Conversation, String> _ipAddressReflector = new RogTransactionalField<Conversation, String>(20L, "ipAddress", Conversation.class, "ipAddress", String.class, null) {
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<IpAddressDeserializer> _fieldDeserializer = new ThreadLocal<IpAddressDeserializer>();

		private final IpAddressDeserializer getFieldDeserializer() {
			IpAddressDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new IpAddressDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node) {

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

		// The XString returned may be this thread's reused buffer. Use it before the next lookup
		// of this field on this thread, and do not keep it.
		private final XString getResolvedFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.getIpAddressUnsafe();
			}

			return getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, String value) {
			if (value == null) {
				node.clearIpAddress();
			}
			else {
				node.setIpAddress(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node) {
			return resolveFieldValue(node);
		}

		// Converting to String before returning gives the caller an immutable value that later
		// scans cannot change.
		@Override
		public final String getValue(Conversation node) {
			final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
			return val == null ? null : val.getValue();
		}

		// Appends straight from the resolved XString with no intermediate String.
		@Override
		public final boolean appendValueTo(Conversation node, XString target) {
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			else {
				return false;
			}
		}
	};

	////////////////////////////////////////////////////////////////
	// Field: city (reflector)
	////////////////////////////////////////////////////////////////
	private static final class CityDeserializer extends Deserializer.AbstractCallbackImpl {
		/**
		 * Same scheme as ipAddress, for city.
		 */
		private static final byte FLG_WASRUN = (1 << 0);
		private static final byte FLG_WASSET = (1 << 1);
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
			this._flags = 0;
			this._deserializer = deserializer;
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun() {
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet() {
			return (_flags & FLG_WASSET) != 0;
		}

		/**
		 * Fills this thread's buffer; a later scan for city on this thread overwrites it.
		 */
		@Override
		public final void handleCity(XStringDeserializer val) {
			val.getTo(_value);
			setWasSet();
			_deserializer.stop();
		}
	}

	// Per-thread buffers keep concurrent city lookups on different threads apart.
	private static final RogTransactionalField<Conversation, String> _cityReflector = new RogTransactionalField<Conversation, String>(21L, "city", Conversation.class, "city", String.class, null) {
		private static final long serialVersionUID = 1L;
		private final ThreadLocal<CityDeserializer> _fieldDeserializer = new ThreadLocal<CityDeserializer>();

		private final CityDeserializer getFieldDeserializer() {
			CityDeserializer fieldDeserializer = _fieldDeserializer.get();
			if (fieldDeserializer == null) {
				_fieldDeserializer.set(fieldDeserializer = new CityDeserializer());
			}
			return fieldDeserializer;
		}

		private final boolean resolveFieldValue(Conversation node) {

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

		// The result may be the shared per-thread buffer, so callers should copy it if they need
		// it past the next lookup.
		private final XString getResolvedFieldValue(Conversation node) {

			if (node.hasPojo()) {
				return node.getCityUnsafe();
			}

			return getFieldDeserializer()._value;
		}

		@Override
		public final void setValue(Conversation node, String value) {
			if (value == null) {
				node.clearCity();
			}
			else {
				node.setCity(value);
			}
		}

		@Override
		public final boolean hasValue(Conversation node) {
			return resolveFieldValue(node);
		}

		// Absent gives null; a present value is turned into an independent String.
		@Override
		public final String getValue(Conversation node) {
			final XString val = resolveFieldValue(node) ? getResolvedFieldValue(node) : null;
			return val == null ? null : val.getValue();
		}

		@Override
		public final boolean appendValueTo(Conversation node, XString target) {
			if (resolveFieldValue(node)) {
				target.append(getResolvedFieldValue(node));
				return true;
			}
			else {
				return false;
			}
		}
	};

	////////////////////////////////////////////////////////////////
	// Field: region (reflector)
	////////////////////////////////////////////////////////////////
	private static final class RegionDeserializer extends Deserializer.AbstractCallbackImpl {
		/**
		 * Same scheme as ipAddress and city, for region.
		 */
		private static final byte FLG_WASRUN = (1 << 0);
		private static final byte FLG_WASSET = (1 << 1);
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
			this._flags = 0;
			this._deserializer = deserializer;
			deserializer.run(this);
			setWasRun();
		}

		final boolean wasRun() {
			return (_flags & FLG_WASRUN) != 0;
		}

		final boolean wasSet() {
			return (_flags & FLG_WASSET) != 0;
		}

		/**
		 * The region text goes into this thread's buffer, and the scan stops there.
		 */
		@Override
		public final void handleRegion(XStringDeserializer val) {
			val.getTo(_value);
			setWasSet();
			_deserializer.stop();
		}
	}

}
