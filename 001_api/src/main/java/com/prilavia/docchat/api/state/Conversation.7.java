package com.prilavia.docchat.api.state;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IIONativeBackedEntity;
import com.prilavia.io.IOBuffer;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.lang.XStringIterator;
import com.prilavia.lang.XStringSequence;
import com.prilavia.query.impl.index.IdxMappable;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.IRogXStringMapElement;
import com.prilavia.rog.impl.RogContainerNode;
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass = StateFactory.class, vfid = -2, ofid = -2, typeId = 2)
@JsonPropertyOrder({"conversationId", "createdAt", "lastAccessedAt", "latitude", "longitude", "chatModeValue", "messageCount", "toolUseCount", "totalDurationMs", "hasSummary", "relevanceScore", "happinessScore", "hasFeatureRequest", "hasProductGap", "summarizedAt", "messages", "ipAddress", "city", "region", "country", "countryCode", "timezone", "summaryText", "featureRequestDetails", "productGapDetails", "topicTags", "userIntent"})
public final class Conversation extends RogContainerNode implements IConversation, IRogXStringMapElement, IIONativeBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<Conversation>, AdmRuntime.BufferSizer {

	/**
	 * Internal implementation details
	 */
	public static final class Pojo implements UtlPool.Item<Pojo> {
		/**
		 * Presence bits for the optional fields, one bit per field in a single long.
		 * featureRequestDetails uses bit 23 (8388608), productGapDetails bit 24, topicTags bit 25
		 * and userIntent bit 26.
		 */
		private final long[] _fieldBitmask = new long[1];
		/**
		 * Running encoded size of the node. Each present field adds its own encoded length plus 6
		 * bytes, and every setter and clearer keeps this total in step.
		 */
		private int _serializedLength;
		private boolean _readonly;
		/**
		 * Set by every successful mutation, including clears that remove data.
		 */
		private boolean _dirty;

		/* -------- summaryText ---------- */		
		private IOBuffer _usrSummaryTextSerialized;
		/**
		 * Bytes used in the summaryText buffer. Zero means the list is empty and its 6-byte
		 * overhead is not counted in _serializedLength.
		 */
		private int _usrSummaryTextSerializedLen;

		/**
		 * Appends one entry as a 2-byte length followed by the ASCII characters. Null is ignored.
		 * Example: appending "abc" to an empty list takes 5 buffer bytes and adds 11 to
		 * _serializedLength; appending "de" afterwards takes 4 and adds 4.
		 */
		public final void addToSummaryText(String val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				return;
			}
			int serializedLength = 2 + val.length();
			// The buffer is grown to hold the existing entries plus the new one. The returned
			// buffer must be kept, because it may replace the old one.
			_usrSummaryTextSerialized = IOBuffer.ensureCapacity(_usrSummaryTextSerialized, _usrSummaryTextSerializedLen + serializedLength, true);
			IOBuffer.putShort(_usrSummaryTextSerialized.getNativeAddress(), _usrSummaryTextSerializedLen, (short) val.length());
			IOBuffer.putASCIICharSequence(_usrSummaryTextSerialized.getNativeAddress(), _usrSummaryTextSerializedLen + 2, val, 0, val.length());
			// Only the first entry pays the 6-byte overhead, so the test must read the length
			// before it is advanced below.
			_serializedLength += (_usrSummaryTextSerializedLen > 0 ? serializedLength : 6 + serializedLength);
			_usrSummaryTextSerializedLen += serializedLength;
			_dirty = true;
		}
		public final void addToSummaryTextFrom(com.prilavia.lang.XStringDeserializer deserializer) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(deserializer == null) {
				return;
			}
			// Reserves 2 bytes for the length prefix ahead of the deserialized characters.
			int serializedLength = 2 + deserializer.serializedLength();
			_usrSummaryTextSerialized = IOBuffer.ensureCapacity(_usrSummaryTextSerialized, _usrSummaryTextSerializedLen + serializedLength, true);
			IOBuffer.putShort(_usrSummaryTextSerialized.getNativeAddress(), _usrSummaryTextSerializedLen, (short) deserializer.serializedLength());
			int len = deserializer.getTo(_usrSummaryTextSerialized, _usrSummaryTextSerializedLen + 2);
			_serializedLength += (_usrSummaryTextSerializedLen > 0 ? len : len + 6);
			_usrSummaryTextSerializedLen += serializedLength;
			_dirty = true;
		}
		public final void addToSummaryTextFrom(com.prilavia.lang.XStringSequence deserializer) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(deserializer == null) {
				return;
			}
			// A sequence's serialized form is appended as is, with no per-entry prefix written
			// here. The byte count comes from getTo.
			_usrSummaryTextSerialized = IOBuffer.ensureCapacity(_usrSummaryTextSerialized, _usrSummaryTextSerializedLen + deserializer.serializedLength(), true);
			final int len = deserializer.getTo(_usrSummaryTextSerialized, _usrSummaryTextSerializedLen);
			_serializedLength += (_usrSummaryTextSerializedLen > 0 ? len : len + 6);
			_usrSummaryTextSerializedLen += len;
			_dirty = true;
		}
		public final void setSummaryTextFrom(com.prilavia.lang.XStringSequence deserializer) {
			clearSummaryText();
			addToSummaryTextFrom(deserializer);
		}
		/**
		 * Appends every element of the iterator. A null iterator is a no-op.
		 */
		public final void addToSummaryTextFrom(com.prilavia.lang.XStringIterator iterator) {
			if(iterator == null) {
				return;
			}

			// A sequence is copied in one block instead of element by element.
			if(iterator instanceof com.prilavia.lang.XStringSequence) {
				addToSummaryTextFrom((com.prilavia.lang.XStringSequence) iterator);
			} else {
				// Rewinds first, so elements are appended even if the iterator was already partly
				// consumed.
				iterator.toFirst();
				while(iterator.hasNext()) {
					addToSummaryText((String) iterator.next());
				}
			}
		}
		/**
		 * Because the list is cleared first, a null iterator leaves summaryText empty rather than
		 * unchanged.
		 */
		public final void setSummaryTextFrom(com.prilavia.lang.XStringIterator iterator) {
			clearSummaryText();
			addToSummaryTextFrom(iterator);
		}
		/**
		 * Appends val[offset] through val[offset+len-1]. offset and len are not checked against
		 * the array length. A null or zero-length array is a no-op even when len is nonzero.
		 */
		public final void addToSummaryTextFrom(com.prilavia.lang.XString[] val, int offset, int len) {
			// Checked before the loop, so a read-only node gets no partial append.
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null || val.length == 0) {
				return;
			}
			for(int i=offset; i<offset+len; i++) {
				addToSummaryText(val[i]);
			}
		}
		public final void setSummaryTextFrom(com.prilavia.lang.XString[] val, int offset, int len) {
			clearSummaryText();
			addToSummaryTextFrom(val, offset, len);
		}
		/**
		 * Null elements are skipped by addToSummaryText. Range rules are as for the XString[]
		 * overload.
		 */
		public final void addToSummaryTextFrom(String[] val, int offset, int len) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null || val.length == 0) {
				return;
			}
			for(int i=offset; i<offset+len; i++) {
				addToSummaryText(val[i]);
			}
		}
		public final void setSummaryTextFrom(String[] val, int offset, int len) {
			clearSummaryText();
			addToSummaryTextFrom(val, offset, len);
		}
		/**
		 * Empties the list and removes its bytes and 6-byte overhead from the total. Unless
		 * freeBackingStorage is true, the buffer is kept for reuse by later appends.
		 */
		public final void clearSummaryText(boolean freeBackingStorage) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			// An empty list was never counted, so there is nothing to subtract.
			if(_usrSummaryTextSerializedLen == 0) {
				return;
			}
			_serializedLength -= (_usrSummaryTextSerializedLen+6);
			_usrSummaryTextSerializedLen = 0;
			if(freeBackingStorage && _usrSummaryTextSerialized != null) {
				_usrSummaryTextSerialized.dispose();
				_usrSummaryTextSerialized = null;
			}
			_dirty = true;
		}
		public final void clearSummaryText() {
			clearSummaryText(false);
		}

		/* -------- featureRequestDetails ---------- */
		private com.prilavia.lang.XString _usrFeatureRequestDetails = com.prilavia.lang.XString.create();

		public final boolean hasFeatureRequestDetails() {
			return (_fieldBitmask[0] & 8388608) != 0;
		}
		/**
		 * Returns the node's own XString, not a copy. Changes through it bypass the length and
		 * dirty bookkeeping. Null when the field is absent.
		 */
		public final com.prilavia.lang.XString getFeatureRequestDetails() {
			return hasFeatureRequestDetails() && !_usrFeatureRequestDetails.isNull() ? _usrFeatureRequestDetails : null;
		}
		public final void getFeatureRequestDetailsTo(com.prilavia.lang.XString val) {
			if(hasFeatureRequestDetails() && !_usrFeatureRequestDetails.isNull()) {
				_usrFeatureRequestDetails.getTo(val);
			} else {
				// The target is cleared when the field is absent, so it never keeps stale content.
				val.clear();
			}
		}
		/**
		 * Passing null clears the field instead of storing an empty value.
		 */
		public final void setFeatureRequestDetailsFrom(String val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearFeatureRequestDetails();
				return;
			}

			// Lengths are taken before and after the write, so the total changes only by the
			// difference. Example: a present 10-byte value replaced by a 14-byte one adds 4. An
			// absent field set to 14 bytes adds 20.
			int nbytes1 = _usrFeatureRequestDetails.serializedLength();
			_usrFeatureRequestDetails.setFrom(val);
			int nbytes2 = _usrFeatureRequestDetails.serializedLength();

			if(hasFeatureRequestDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				// The bit is set only after the length test above, which relies on the old
				// presence state.
				_fieldBitmask[0] |= 8388608L;
			}
			_dirty = true;
		}
		public final void setFeatureRequestDetailsFrom(CharSequence val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearFeatureRequestDetails();
				return;
			}
			int nbytes1 = _usrFeatureRequestDetails.serializedLength();
			_usrFeatureRequestDetails.setFrom(val);
			int nbytes2 = _usrFeatureRequestDetails.serializedLength();
			if(hasFeatureRequestDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 8388608L;
			}
			_dirty = true;
		}
		/**
		 * No null case here; any long makes the field present.
		 */
		public final void setFeatureRequestDetailsFrom(long val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			int nbytes1 = _usrFeatureRequestDetails.serializedLength();
			_usrFeatureRequestDetails.setFrom(val);
			int nbytes2 = _usrFeatureRequestDetails.serializedLength();
			if(hasFeatureRequestDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 8388608L;
			}
			_dirty = true;
		}
		public final void setFeatureRequestDetailsFrom(byte[] val, int offset, int len) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearFeatureRequestDetails();
				return;
			}
			int nbytes1 = _usrFeatureRequestDetails.serializedLength();
			_usrFeatureRequestDetails.setFrom(val, offset, len);
			int nbytes2 = _usrFeatureRequestDetails.serializedLength();
			if(hasFeatureRequestDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 8388608L;
			}
			_dirty = true;
		}
		public final void setFeatureRequestDetailsFrom(com.prilavia.lang.XString val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			// An XString that reports isNull clears the field, the same as a Java null.
			if(val == null || val.isNull()) {
				clearFeatureRequestDetails();
				return;
			}
			int nbytes1 = _usrFeatureRequestDetails.serializedLength();
			_usrFeatureRequestDetails.setFrom(val);
			int nbytes2 = _usrFeatureRequestDetails.serializedLength();
			if(hasFeatureRequestDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 8388608L;
			}
			_dirty = true;
		}
		public final void setFeatureRequestDetailsFrom(com.prilavia.lang.XStringDeserializer val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearFeatureRequestDetails();
				return;
			}
			int nbytes1 = _usrFeatureRequestDetails.serializedLength();
			// The deserializer writes straight into the field's XString.
			val.getTo(_usrFeatureRequestDetails);
			int nbytes2 = _usrFeatureRequestDetails.serializedLength();
			if(hasFeatureRequestDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 8388608L;
			}
			_dirty = true;
		}
		/**
		 * Does nothing when the field is absent, because an absent field was never counted in the
		 * total.
		 */
		public final void clearFeatureRequestDetails(boolean freeBackingStorage) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(!hasFeatureRequestDetails()) {
				return;
			}
			// Must run before clear(), because the size subtracted is read from the current
			// content.
			_serializedLength -= (_usrFeatureRequestDetails.serializedLength() + 6);
			_usrFeatureRequestDetails.clear(freeBackingStorage);
			// ~8388608 is a negative int. Widened to long it keeps every high bit set, so only bit
			// 23 is cleared.
			_fieldBitmask[0] &= ~8388608;
			_dirty = true;
		}
		public final void clearFeatureRequestDetails() {
			clearFeatureRequestDetails(false);
		}

		/* -------- productGapDetails ---------- */
		private com.prilavia.lang.XString _usrProductGapDetails = com.prilavia.lang.XString.create();

		public final boolean hasProductGapDetails() {
			return (_fieldBitmask[0] & 16777216) != 0;
		}
		public final com.prilavia.lang.XString getProductGapDetails() {
			return hasProductGapDetails() && !_usrProductGapDetails.isNull() ? _usrProductGapDetails : null;
		}
		public final void getProductGapDetailsTo(com.prilavia.lang.XString val) {
			if(hasProductGapDetails() && !_usrProductGapDetails.isNull()) {
				_usrProductGapDetails.getTo(val);
			} else {
				val.clear();
			}
		}
		public final void setProductGapDetailsFrom(String val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearProductGapDetails();
				return;
			}

			int nbytes1 = _usrProductGapDetails.serializedLength();
			_usrProductGapDetails.setFrom(val);
			int nbytes2 = _usrProductGapDetails.serializedLength();

			if(hasProductGapDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 16777216L;
			}
			_dirty = true;
		}
		public final void setProductGapDetailsFrom(CharSequence val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearProductGapDetails();
				return;
			}
			int nbytes1 = _usrProductGapDetails.serializedLength();
			_usrProductGapDetails.setFrom(val);
			int nbytes2 = _usrProductGapDetails.serializedLength();
			if(hasProductGapDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 16777216L;
			}
			_dirty = true;
		}
		public final void setProductGapDetailsFrom(long val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			int nbytes1 = _usrProductGapDetails.serializedLength();
			_usrProductGapDetails.setFrom(val);
			int nbytes2 = _usrProductGapDetails.serializedLength();
			if(hasProductGapDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 16777216L;
			}
			_dirty = true;
		}
		public final void setProductGapDetailsFrom(byte[] val, int offset, int len) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearProductGapDetails();
				return;
			}
			int nbytes1 = _usrProductGapDetails.serializedLength();
			_usrProductGapDetails.setFrom(val, offset, len);
			int nbytes2 = _usrProductGapDetails.serializedLength();
			if(hasProductGapDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 16777216L;
			}
			_dirty = true;
		}
		public final void setProductGapDetailsFrom(com.prilavia.lang.XString val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null || val.isNull()) {
				clearProductGapDetails();
				return;
			}
			int nbytes1 = _usrProductGapDetails.serializedLength();
			_usrProductGapDetails.setFrom(val);
			int nbytes2 = _usrProductGapDetails.serializedLength();
			if(hasProductGapDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 16777216L;
			}
			_dirty = true;
		}
		public final void setProductGapDetailsFrom(com.prilavia.lang.XStringDeserializer val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearProductGapDetails();
				return;
			}
			int nbytes1 = _usrProductGapDetails.serializedLength();
			val.getTo(_usrProductGapDetails);
			int nbytes2 = _usrProductGapDetails.serializedLength();
			if(hasProductGapDetails()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 16777216L;
			}
			_dirty = true;
		}
		public final void clearProductGapDetails(boolean freeBackingStorage) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(!hasProductGapDetails()) {
				return;
			}
			// Subtracts before clearing, for the same reason as in clearFeatureRequestDetails.
			_serializedLength -= (_usrProductGapDetails.serializedLength() + 6);
			_usrProductGapDetails.clear(freeBackingStorage);
			// The int mask widens with its high bits set, so only bit 24 is cleared.
			_fieldBitmask[0] &= ~16777216;
			_dirty = true;
		}
		public final void clearProductGapDetails() {
			clearProductGapDetails(false);
		}

		/* -------- topicTags ---------- */
		private com.prilavia.lang.XString _usrTopicTags = com.prilavia.lang.XString.create();

		public final boolean hasTopicTags() {
			return (_fieldBitmask[0] & 33554432) != 0;
		}
		public final com.prilavia.lang.XString getTopicTags() {
			return hasTopicTags() && !_usrTopicTags.isNull() ? _usrTopicTags : null;
		}
		public final void getTopicTagsTo(com.prilavia.lang.XString val) {
			if(hasTopicTags() && !_usrTopicTags.isNull()) {
				_usrTopicTags.getTo(val);
			} else {
				val.clear();
			}
		}
		public final void setTopicTagsFrom(String val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearTopicTags();
				return;
			}

			int nbytes1 = _usrTopicTags.serializedLength();
			_usrTopicTags.setFrom(val);
			int nbytes2 = _usrTopicTags.serializedLength();

			if(hasTopicTags()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 33554432L;
			}
			_dirty = true;
		}
		public final void setTopicTagsFrom(CharSequence val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearTopicTags();
				return;
			}
			int nbytes1 = _usrTopicTags.serializedLength();
			_usrTopicTags.setFrom(val);
			int nbytes2 = _usrTopicTags.serializedLength();
			if(hasTopicTags()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 33554432L;
			}
			_dirty = true;
		}
		public final void setTopicTagsFrom(long val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			int nbytes1 = _usrTopicTags.serializedLength();
			_usrTopicTags.setFrom(val);
			int nbytes2 = _usrTopicTags.serializedLength();
			if(hasTopicTags()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 33554432L;
			}
			_dirty = true;
		}
		public final void setTopicTagsFrom(byte[] val, int offset, int len) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearTopicTags();
				return;
			}
			int nbytes1 = _usrTopicTags.serializedLength();
			_usrTopicTags.setFrom(val, offset, len);
			int nbytes2 = _usrTopicTags.serializedLength();
			if(hasTopicTags()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 33554432L;
			}
			_dirty = true;
		}
		public final void setTopicTagsFrom(com.prilavia.lang.XString val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null || val.isNull()) {
				clearTopicTags();
				return;
			}
			int nbytes1 = _usrTopicTags.serializedLength();
			_usrTopicTags.setFrom(val);
			int nbytes2 = _usrTopicTags.serializedLength();
			if(hasTopicTags()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 33554432L;
			}
			_dirty = true;
		}
		public final void setTopicTagsFrom(com.prilavia.lang.XStringDeserializer val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearTopicTags();
				return;
			}
			int nbytes1 = _usrTopicTags.serializedLength();
			val.getTo(_usrTopicTags);
			int nbytes2 = _usrTopicTags.serializedLength();
			if(hasTopicTags()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 33554432L;
			}
			_dirty = true;
		}
		public final void clearTopicTags(boolean freeBackingStorage) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(!hasTopicTags()) {
				return;
			}
			_serializedLength -= (_usrTopicTags.serializedLength() + 6);
			_usrTopicTags.clear(freeBackingStorage);
			// The int mask widens with its high bits set, so only bit 25 is cleared.
			_fieldBitmask[0] &= ~33554432;
			_dirty = true;
		}
		public final void clearTopicTags() {
			clearTopicTags(false);
		}

		/* -------- userIntent ---------- */
		private com.prilavia.lang.XString _usrUserIntent = com.prilavia.lang.XString.create();

		public final boolean hasUserIntent() {
			return (_fieldBitmask[0] & 67108864) != 0;
		}
		public final com.prilavia.lang.XString getUserIntent() {
			return hasUserIntent() && !_usrUserIntent.isNull() ? _usrUserIntent : null;
		}
		public final void getUserIntentTo(com.prilavia.lang.XString val) {
			if(hasUserIntent() && !_usrUserIntent.isNull()) {
				_usrUserIntent.getTo(val);
			} else {
				val.clear();
			}
		}
		/**
		 * Same null and length rules as setFeatureRequestDetailsFrom(String), using bit 26.
		 */
		public final void setUserIntentFrom(String val) {
			if(_readonly) {
				throw new IllegalStateException("node is read only");
			}
			if(val == null) {
				clearUserIntent();
				return;
			}

			int nbytes1 = _usrUserIntent.serializedLength();
			_usrUserIntent.setFrom(val);
			int nbytes2 = _usrUserIntent.serializedLength();

			if(hasUserIntent()) {
				_serializedLength += (nbytes2 - nbytes1);
			} else {
				_serializedLength += (nbytes2 + 6);
				_fieldBitmask[0] |= 67108864L;
			}
			_dirty = true;
		}
	}
}
