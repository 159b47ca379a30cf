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
import com.prilavia.sma.MessageReflector;
import com.prilavia.util.UtlPool;

@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass = StateFactory.class, vfid = -2, ofid = -2, typeId = 2)
@JsonPropertyOrder( {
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
public final class Conversation
        extends RogContainerNode
        implements IConversation, IRogXStringMapElement, IIONativeBackedEntity, IRogJsonizable, MessageReflector, IdxMappable, UtlPool.Item<Conversation>
        , AdmRuntime.BufferSizer
{
    // Holds field values in plain Java fields. A bitmask records which fields are set, and a
    // running total tracks their encoded size, so the size never has to be recomputed by walking
    // the fields. Because the class implements UtlPool.Item, instances can be pooled.
    public static final class Pojo
            implements UtlPool.Item<Pojo>
    {
        /**
         * One long word holds every presence bit. Each field owns one bit: conversationId 1,
         * createdAt 2, lastAccessedAt 4, latitude 8, longitude 0x10, chatModeValue 0x20,
         * messageCount 0x40, toolUseCount 0x80, totalDurationMs 0x100, hasSummary 0x200,
         * relevanceScore 0x400, happinessScore 0x800, hasFeatureRequest 0x1000, hasProductGap
         * 0x2000, summarizedAt 0x4000, ipAddress 0x10000, city 0x20000. A new field needs a bit no
         * other field uses.
         */
        private final long[] _fieldBitmask = new long[1];
        /**
         * Sum of the encoded sizes of the set fields only. Each set field adds a fixed amount:
         * long and double add 10, int adds 6, boolean adds 3, and a string adds its
         * serializedLength() plus 6. For example, setting createdAt, messageCount and hasSummary
         * once each gives 10 + 6 + 3 = 19. Every setter and clear must keep this total in step
         * with the bitmask.
         */
        private int _serializedLength;
        private boolean _readonly;
        /**
         * Set by every successful mutation, even when the new value equals the old one. A clear
         * that returns early on an unset field leaves it untouched.
         */
        private boolean _dirty;

        //Properties declared by user adm

        private XString _usrConversationId = XString.create();

        /**
         * The read-only check runs before any state changes, so a rejected call leaves the length,
         * the bitmask and the value as they were. Clearing an unset field is a no-op.
         */
        public final void clearConversationId(boolean freeBackingStorage)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasConversationId()) return;

            // The field's length is subtracted before clear(), because after clearing
            // serializedLength() no longer reports the bytes that were counted.
            _serializedLength -= (_usrConversationId.serializedLength() + 6);
            _usrConversationId.clear(freeBackingStorage);

            _fieldBitmask[0] &= ~1L;
            _dirty = true;
        }

        public final void clearConversationId()
        {
            // Keeps the string's backing storage so a later set can reuse it.
            clearConversationId(false);
        }
        

        private long _usrCreatedAt;

        public final boolean hasCreatedAt()
        {
            return (_fieldBitmask[0] & 2L) != 0;
        }

        /**
         * Does not check the presence bit. It returns 0 both before any set and after a clear, so
         * callers must use hasCreatedAt() to tell "unset" from 0. The same holds for every
         * primitive getter here.
         */
        public final long getCreatedAt()
        {
            return _usrCreatedAt;
        }

        public final void setCreatedAt(long val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            // The size is added only on the first set. This check must run before the bit is set
            // on the next line, or the 10 would never be counted. Repeated sets leave the total
            // unchanged, since a long always adds 10.
            if (!hasCreatedAt()) _serializedLength += 10;

            _fieldBitmask[0] |= 2L;

            
            _usrCreatedAt = val;
            
            _dirty = true;
        }
        public final void clearCreatedAt()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasCreatedAt()) return;

            // Resets the value so the getter reports 0 rather than the stale value once the bit is
            // cleared.
            _usrCreatedAt = 0;
            _fieldBitmask[0] &= ~2L;
            _dirty = true;

            // Removes exactly what the first set added, which keeps the total in balance across
            // any number of set/clear cycles.
            _serializedLength -= 10;
        }
        

        private long _usrLastAccessedAt;

        public final boolean hasLastAccessedAt()
        {
            return (_fieldBitmask[0] & 4L) != 0;
        }

        public final long getLastAccessedAt()
        {
            return _usrLastAccessedAt;
        }

        public final void setLastAccessedAt(long val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasLastAccessedAt()) _serializedLength += 10;

            _fieldBitmask[0] |= 4L;

            
            _usrLastAccessedAt = val;
            
            _dirty = true;
        }
        public final void clearLastAccessedAt()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasLastAccessedAt()) return;

            _usrLastAccessedAt = 0;
            _fieldBitmask[0] &= ~4L;
            _dirty = true;

            _serializedLength -= 10;
        }
        

        private double _usrLatitude;

        public final boolean hasLatitude()
        {
            return (_fieldBitmask[0] & 8L) != 0;
        }

        public final double getLatitude()
        {
            return _usrLatitude;
        }

        public final void setLatitude(double val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasLatitude()) _serializedLength += 10;

            _fieldBitmask[0] |= 8L;

            
            _usrLatitude = val;
            
            _dirty = true;
        }
        public final void clearLatitude()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasLatitude()) return;

            _usrLatitude = 0;
            _fieldBitmask[0] &= ~8L;
            _dirty = true;

            _serializedLength -= 10;
        }
        

        private double _usrLongitude;

        public final boolean hasLongitude()
        {
            return (_fieldBitmask[0] & 0x10L) != 0;
        }

        public final double getLongitude()
        {
            return _usrLongitude;
        }

        public final void setLongitude(double val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasLongitude()) _serializedLength += 10;

            _fieldBitmask[0] |= 0x10L;

            
            _usrLongitude = val;
            
            _dirty = true;
        }
        public final void clearLongitude()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasLongitude()) return;

            _usrLongitude = 0;
            _fieldBitmask[0] &= ~0x10L;
            _dirty = true;

            _serializedLength -= 10;
        }
        

        private int _usrChatModeValue;

        public final boolean hasChatModeValue()
        {
            return (_fieldBitmask[0] & 0x20L) != 0;
        }

        public final int getChatModeValue()
        {
            return _usrChatModeValue;
        }

        public final void setChatModeValue(int val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            // An int contributes 6, unlike the 10 of long and double fields.
            if (!hasChatModeValue()) _serializedLength += 6;

            _fieldBitmask[0] |= 0x20L;

            
            _usrChatModeValue = val;
            
            _dirty = true;
        }
        public final void clearChatModeValue()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasChatModeValue()) return;

            _usrChatModeValue = 0;
            _fieldBitmask[0] &= ~0x20L;
            _dirty = true;

            _serializedLength -= 6;
        }
        

        private int _usrMessageCount;

        public final boolean hasMessageCount()
        {
            return (_fieldBitmask[0] & 0x40L) != 0;
        }

        public final int getMessageCount()
        {
            return _usrMessageCount;
        }

        public final void setMessageCount(int val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasMessageCount()) _serializedLength += 6;

            _fieldBitmask[0] |= 0x40L;

            
            _usrMessageCount = val;
            
            _dirty = true;
        }
        public final void clearMessageCount()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasMessageCount()) return;

            _usrMessageCount = 0;
            _fieldBitmask[0] &= ~0x40L;
            _dirty = true;

            _serializedLength -= 6;
        }
        

        private int _usrToolUseCount;

        public final boolean hasToolUseCount()
        {
            return (_fieldBitmask[0] & 0x80L) != 0;
        }

        public final int getToolUseCount()
        {
            return _usrToolUseCount;
        }

        public final void setToolUseCount(int val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasToolUseCount()) _serializedLength += 6;

            _fieldBitmask[0] |= 0x80L;

            
            _usrToolUseCount = val;
            
            _dirty = true;
        }
        public final void clearToolUseCount()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasToolUseCount()) return;

            _usrToolUseCount = 0;
            _fieldBitmask[0] &= ~0x80L;
            _dirty = true;

            _serializedLength -= 6;
        }
        

        private long _usrTotalDurationMs;

        public final boolean hasTotalDurationMs()
        {
            return (_fieldBitmask[0] & 0x100L) != 0;
        }

        public final long getTotalDurationMs()
        {
            return _usrTotalDurationMs;
        }

        public final void setTotalDurationMs(long val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasTotalDurationMs()) _serializedLength += 10;

            _fieldBitmask[0] |= 0x100L;

            
            _usrTotalDurationMs = val;
            
            _dirty = true;
        }
        public final void clearTotalDurationMs()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasTotalDurationMs()) return;

            _usrTotalDurationMs = 0;
            _fieldBitmask[0] &= ~0x100L;
            _dirty = true;

            _serializedLength -= 10;
        }
        

        private boolean _usrHasSummary;

        public final boolean hasHasSummary()
        {
            return (_fieldBitmask[0] & 0x200L) != 0;
        }

        public final boolean getHasSummary()
        {
            return _usrHasSummary;
        }

        public final void setHasSummary(boolean val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            // A boolean contributes 3.
            if (!hasHasSummary()) _serializedLength += 3;

            _fieldBitmask[0] |= 0x200L;

            
            _usrHasSummary = val;
            
            _dirty = true;
        }
        public final void clearHasSummary()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasHasSummary()) return;

            _usrHasSummary = false;
            _fieldBitmask[0] &= ~0x200L;
            _dirty = true;

            _serializedLength -= 3;
        }
        

        private int _usrRelevanceScore;

        public final boolean hasRelevanceScore()
        {
            return (_fieldBitmask[0] & 0x400L) != 0;
        }

        public final int getRelevanceScore()
        {
            return _usrRelevanceScore;
        }

        public final void setRelevanceScore(int val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasRelevanceScore()) _serializedLength += 6;

            _fieldBitmask[0] |= 0x400L;

            
            _usrRelevanceScore = val;
            
            _dirty = true;
        }
        public final void clearRelevanceScore()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasRelevanceScore()) return;

            _usrRelevanceScore = 0;
            _fieldBitmask[0] &= ~0x400L;
            _dirty = true;

            _serializedLength -= 6;
        }
        

        private int _usrHappinessScore;

        public final boolean hasHappinessScore()
        {
            return (_fieldBitmask[0] & 0x800L) != 0;
        }

        public final int getHappinessScore()
        {
            return _usrHappinessScore;
        }

        public final void setHappinessScore(int val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasHappinessScore()) _serializedLength += 6;

            _fieldBitmask[0] |= 0x800L;

            
            _usrHappinessScore = val;
            
            _dirty = true;
        }
        public final void clearHappinessScore()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasHappinessScore()) return;

            _usrHappinessScore = 0;
            _fieldBitmask[0] &= ~0x800L;
            _dirty = true;

            _serializedLength -= 6;
        }
        

        private boolean _usrHasFeatureRequest;

        public final boolean hasHasFeatureRequest()
        {
            return (_fieldBitmask[0] & 0x1000L) != 0;
        }

        public final boolean getHasFeatureRequest()
        {
            return _usrHasFeatureRequest;
        }

        public final void setHasFeatureRequest(boolean val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasHasFeatureRequest()) _serializedLength += 3;

            _fieldBitmask[0] |= 0x1000L;

            
            _usrHasFeatureRequest = val;
            
            _dirty = true;
        }
        public final void clearHasFeatureRequest()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasHasFeatureRequest()) return;

            _usrHasFeatureRequest = false;
            _fieldBitmask[0] &= ~0x1000L;
            _dirty = true;

            _serializedLength -= 3;
        }
        

        private boolean _usrHasProductGap;

        public final boolean hasHasProductGap()
        {
            return (_fieldBitmask[0] & 0x2000L) != 0;
        }

        public final boolean getHasProductGap()
        {
            return _usrHasProductGap;
        }

        public final void setHasProductGap(boolean val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasHasProductGap()) _serializedLength += 3;

            _fieldBitmask[0] |= 0x2000L;

            
            _usrHasProductGap = val;
            
            _dirty = true;
        }
        public final void clearHasProductGap()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasHasProductGap()) return;

            _usrHasProductGap = false;
            _fieldBitmask[0] &= ~0x2000L;
            _dirty = true;

            _serializedLength -= 3;
        }
        

        private long _usrSummarizedAt;

        public final boolean hasSummarizedAt()
        {
            return (_fieldBitmask[0] & 0x4000L) != 0;
        }

        public final long getSummarizedAt()
        {
            return _usrSummarizedAt;
        }

        public final void setSummarizedAt(long val)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasSummarizedAt()) _serializedLength += 10;

            _fieldBitmask[0] |= 0x4000L;

            
            _usrSummarizedAt = val;
            
            _dirty = true;
        }
        public final void clearSummarizedAt()
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasSummarizedAt()) return;

            _usrSummarizedAt = 0;
            _fieldBitmask[0] &= ~0x4000L;
            _dirty = true;

            _serializedLength -= 10;
        }
        
        

        private XString _usrIpAddress = XString.create();

        public final boolean hasIpAddress()
        {
            return (_fieldBitmask[0] & 0x10000L) != 0;
        }

        /**
         * Returns the field's own XString instance, so later setters on this object change what
         * the caller holds. Null means either unset or holding a null string.
         */
        public final XString getIpAddress()
        {
            if (hasIpAddress() && !_usrIpAddress.isNull()) return _usrIpAddress;
            return null;
        }

        /**
         * Copies into the caller's XString. When nothing is stored, the target is cleared rather
         * than left with its old contents.
         */
        public final void getIpAddressTo(XString val)
        {
            if (hasIpAddress() && !_usrIpAddress.isNull()) {
                _usrIpAddress.getTo(val);
            } else {
                val.clear();
            }
        }

        /**
         * A null argument clears the field instead of storing an empty value.
         */
        public final void setIpAddressFrom(String val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearIpAddress();
                return;
            }

            int nbytes1, nbytes2;
            // The length is measured before and after the write so only the change is applied. For
            // example, a field already set whose serializedLength goes from 9 to 12 raises the
            // total by 3.
            nbytes1 = _usrIpAddress.serializedLength();
            _usrIpAddress.setFrom(val);
            nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                // On the first set, nbytes1 is not used; the whole new length plus the 6 per-field
                // overhead is added. For example, serializedLength 12 adds 18.
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x10000L;
            }
            _dirty = true;
        }

        public final void setIpAddressFrom(CharSequence val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearIpAddress();
                return;
            }

            int nbytes1, nbytes2;
            nbytes1 = _usrIpAddress.serializedLength();
            _usrIpAddress.setFrom(val);
            nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x10000L;
            }
            _dirty = true;
        }

        /**
         * A primitive cannot be null, so this overload always stores a value and marks the field
         * set.
         */
        public final void setIpAddressFrom(long val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            int nbytes1, nbytes2;
            nbytes1 = _usrIpAddress.serializedLength();
            _usrIpAddress.setFrom(val);
            nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x10000L;
            }
            _dirty = true;
        }

        public final void setIpAddressFrom(byte[] val, int offset, int len) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearIpAddress();
                return;
            }

            int nbytes1, nbytes2;
            nbytes1 = _usrIpAddress.serializedLength();
            _usrIpAddress.setFrom(val, offset, len);
            nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x10000L;
            }
            _dirty = true;
        }

        /**
         * Both a null reference and an XString reporting isNull() clear the field, so a null
         * string is never stored as set.
         */
        public final void setIpAddressFrom(XString val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            if (val == null || val.isNull()) {
                clearIpAddress();
                return;
            }

            int nbytes1, nbytes2;
            nbytes1 = _usrIpAddress.serializedLength();
            _usrIpAddress.setFrom(val);
            nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x10000L;
            }
            _dirty = true;
        }

        /**
         * The deserializer writes straight into this field's XString. The length is read before
         * and after that write, as in the other overloads.
         */
        public final void setIpAddressFrom(XStringDeserializer val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearIpAddress();
                return;
            }

            int nbytes1, nbytes2;
            nbytes1 = _usrIpAddress.serializedLength();
            val.getTo(_usrIpAddress);
            nbytes2 = _usrIpAddress.serializedLength();
            if (hasIpAddress()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x10000L;
            }
            _dirty = true;
        }

        /**
         * Passing true releases the string's backing storage. Passing false keeps it for reuse by
         * the next set.
         */
        public final void clearIpAddress(boolean freeBackingStorage)
        {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (!hasIpAddress()) return;

            // Subtracts the current length plus the 6 added on first set, and must run before
            // clear() empties the string.
            _serializedLength -= (_usrIpAddress.serializedLength() + 6);
            _usrIpAddress.clear(freeBackingStorage);

            _fieldBitmask[0] &= ~0x10000L;

            _dirty = true;
        }
        public final void clearIpAddress()
        {
            clearIpAddress(false);
        }

        /**
         * Follows the same rules as ipAddress, using bit 0x20000.
         */
        private XString _usrCity = XString.create();

        public final boolean hasCity()
        {
            return (_fieldBitmask[0] & 0x20000L) != 0;
        }

        /**
         * Returns the internal XString, so it can change under the caller when a setter runs. Null
         * when unset or holding a null string.
         */
        public final XString getCity()
        {
            if (hasCity() && !_usrCity.isNull()) return _usrCity;
            return null;
        }

        /**
         * Clears the caller's target when nothing is stored.
         */
        public final void getCityTo(XString val)
        {
            if (hasCity() && !_usrCity.isNull()) {
                _usrCity.getTo(val);
            } else {
                val.clear();
            }
        }

        /**
         * A null argument clears the field.
         */
        public final void setCityFrom(String val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearCity();
                return;
            }

            int nbytes1, nbytes2;
            // Only the difference between the two lengths is applied when the field was already
            // set. For example, going from 7 to 5 lowers the total by 2.
            nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val);
            nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                // On the first set the full length plus 6 is added, and the bit is set only here,
                // after the size has been counted.
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x20000L;
            }
            _dirty = true;
        }

        public final void setCityFrom(CharSequence val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearCity();
                return;
            }

            int nbytes1, nbytes2;
            nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val);
            nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x20000L;
            }
            _dirty = true;
        }

        /**
         * A long argument cannot be null, so this path always marks the field set.
         */
        public final void setCityFrom(long val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            int nbytes1, nbytes2;
            nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val);
            nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x20000L;
            }
            _dirty = true;
        }

        public final void setCityFrom(byte[] val, int offset, int len) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearCity();
                return;
            }

            int nbytes1, nbytes2;
            nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val, offset, len);
            nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x20000L;
            }
            _dirty = true;
        }

        /**
         * A null reference or an isNull() XString clears the field rather than being stored.
         */
        public final void setCityFrom(XString val) {
            if (_readonly) throw new IllegalStateException("node is read only");

            if (val == null || val.isNull()) {
                clearCity();
                return;
            }

            int nbytes1, nbytes2;
            nbytes1 = _usrCity.serializedLength();
            _usrCity.setFrom(val);
            nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x20000L;
            }
            _dirty = true;
        }

        /**
         * The deserializer fills this field's XString directly, and the length delta is taken
         * around that write.
         */
        public final void setCityFrom(XStringDeserializer val) {
            if (_readonly) throw new IllegalStateException("node is read only");
            if (val == null) {
                clearCity();
                return;
            }

            int nbytes1, nbytes2;
            nbytes1 = _usrCity.serializedLength();
            val.getTo(_usrCity);
            nbytes2 = _usrCity.serializedLength();
            if (hasCity()) {
                _serializedLength += (nbytes2 - nbytes1);
            } else {
                _serializedLength += (nbytes2 + 6);
                _fieldBitmask[0] |= 0x20000L;
            }
            _dirty = true;
        }
        
    }
}
