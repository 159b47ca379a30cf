/*
 * Declares the accessors of a conversation record that is stored as a value in ConversationMap and
 * owns a MessageQueue of messages. Each scalar field has a repeating set of methods: a primitive
 * setter and getter, boxed AsObject twins, and clear and has methods. Each text field instead
 * pairs plain String accessors with XString-based ones marked @JsonIgnore. ConversationMap reads
 * the conversationId field of each element as it is added, so that field doubles as the element's
 * key in the map.
 */
package com.prilavia.docchat.api.state;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XIterator;
import com.prilavia.lang.XString;
import com.prilavia.lang.XStringIterator;
import com.prilavia.rog.IRogContainerNode;
import com.prilavia.rog.IRogStringMapElement;

@AdmGenerated(
    compatLevel = "5.0.0",
    admVersion = "nvx-rumi-adm v4.0 (build 629)",
    date = "5/10/26, 11:40 AM",
    buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
public interface IConversation
    extends IRogContainerNode, IRogStringMapElement
{
    /**
     * This is the one field ConversationMap touches directly. Its key callback catches this value
     * while an element is being added and caches it as the element's string-map key.
     */
    public void setConversationId(String value);
    public String getConversationId();
    @JsonIgnore
    public void lendConversationId(XString xstr);
    /**
     * setConversationIdFrom has two overloads, one taking a long and one taking an XString, and
     * Java chooses between them by the argument's static type.
     */
    @JsonIgnore
    public void setConversationIdFrom(long addr);
    /**
     * This overload returns a value typed by the factory's type parameter T. The void overload
     * that takes an XString returns nothing, so its output can only reach the caller through that
     * argument or other state.
     */
    @JsonIgnore
    public <T extends XString> T getConversationIdTo(IXStringFactory<T> factory);
    @JsonIgnore
    public void setConversationIdFrom(XString value);
    @JsonIgnore
    public void getConversationIdTo(XString value);
    @JsonIgnore
    public XString getConversationIdUnsafe();
    public void clearConversationId();
    public boolean hasConversationId();
    /**
     * Timestamps such as createdAt, lastAccessedAt and summarizedAt are typed as long with Long
     * twins. This interface fixes no unit or epoch for them.
     */
    public void setCreatedAt(long value);
    public void setCreatedAtAsObject(Long value);
    public long getCreatedAt();
    public Long getCreatedAtAsObject();
    public void clearCreatedAt();
    public boolean hasCreatedAt();
    public void setLastAccessedAt(long value);
    public void setLastAccessedAtAsObject(Long value);
    public long getLastAccessedAt();
    public Long getLastAccessedAtAsObject();
    public void clearLastAccessedAt();
    public boolean hasLastAccessedAt();
    /**
     * Nothing here ties latitude to longitude, since each has its own clear and has methods.
     * Callers should check both has methods before treating them as a coordinate pair.
     */
    public void setLatitude(double value);
    public void setLatitudeAsObject(Double value);
    public double getLatitude();
    public Double getLatitudeAsObject();
    public void clearLatitude();
    public boolean hasLatitude();
    public void setLongitude(double value);
    public void setLongitudeAsObject(Double value);
    public double getLongitude();
    public Double getLongitudeAsObject();
    public void clearLongitude();
    public boolean hasLongitude();
    /**
     * Stored as a raw int, with no enum type or allowed range declared in this interface.
     */
    public void setChatModeValue(int value);
    public void setChatModeValueAsObject(Integer value);
    public int getChatModeValue();
    public Integer getChatModeValueAsObject();
    public void clearChatModeValue();
    public boolean hasChatModeValue();
    /**
     * messageCount and toolUseCount are independent ints. Nothing in this interface links
     * messageCount to the size of the queue returned by getMessages.
     */
    public void setMessageCount(int value);
    public void setMessageCountAsObject(Integer value);
    public int getMessageCount();
    public Integer getMessageCountAsObject();
    public void clearMessageCount();
    public boolean hasMessageCount();
    public void setToolUseCount(int value);
    public void setToolUseCountAsObject(Integer value);
    public int getToolUseCount();
    public Integer getToolUseCountAsObject();
    public void clearToolUseCount();
    public boolean hasToolUseCount();
    public void setTotalDurationMs(long value);
    public void setTotalDurationMsAsObject(Long value);
    public long getTotalDurationMs();
    public Long getTotalDurationMsAsObject();
    public void clearTotalDurationMs();
    public boolean hasTotalDurationMs();
    /**
     * For boolean fields whose names already start with has, the presence method gains a second
     * prefix. getHasSummary reads the flag, while hasHasSummary is this field's has method, so
     * keep the two apart when testing for a summary.
     */
    public void setHasSummary(boolean value);
    public void setHasSummaryAsObject(Boolean value);
    public boolean getHasSummary();
    public Boolean getHasSummaryAsObject();
    public void clearHasSummary();
    public boolean hasHasSummary();
    /**
     * relevanceScore and happinessScore are plain ints with no range declared here.
     */
    public void setRelevanceScore(int value);
    public void setRelevanceScoreAsObject(Integer value);
    public int getRelevanceScore();
    public Integer getRelevanceScoreAsObject();
    public void clearRelevanceScore();
    public boolean hasRelevanceScore();
    public void setHappinessScore(int value);
    public void setHappinessScoreAsObject(Integer value);
    public int getHappinessScore();
    public Integer getHappinessScoreAsObject();
    public void clearHappinessScore();
    public boolean hasHappinessScore();
    /**
     * This uses the same naming as hasSummary: getHasFeatureRequest reads the flag and
     * hasHasFeatureRequest is its has method. hasProductGap below follows the same pattern.
     */
    public void setHasFeatureRequest(boolean value);
    public void setHasFeatureRequestAsObject(Boolean value);
    public boolean getHasFeatureRequest();
    public Boolean getHasFeatureRequestAsObject();
    public void clearHasFeatureRequest();
    public boolean hasHasFeatureRequest();
    public void setHasProductGap(boolean value);
    public void setHasProductGapAsObject(Boolean value);
    public boolean getHasProductGap();
    public Boolean getHasProductGapAsObject();
    public void clearHasProductGap();
    public boolean hasHasProductGap();
    /**
     * No method here ties summarizedAt to the hasSummary flag, so setting one leaves the other as
     * it was, as far as this interface shows.
     */
    public void setSummarizedAt(long value);
    public void setSummarizedAtAsObject(Long value);
    public long getSummarizedAt();
    public Long getSummarizedAtAsObject();
    public void clearSummarizedAt();
    public boolean hasSummarizedAt();
    /**
     * messages is the only child container, and it has a getter but no setter, clear or has
     * method. Callers therefore work on the returned MessageQueue in place and cannot replace it
     * through this interface.
     */
    public MessageQueue getMessages();
    public void setIpAddress(String value);
    public String getIpAddress();
    @JsonIgnore
    public void lendIpAddress(XString xstr);
    @JsonIgnore
    public void setIpAddressFrom(long addr);
    @JsonIgnore
    public <T extends XString> T getIpAddressTo(IXStringFactory<T> factory);
    @JsonIgnore
    public void setIpAddressFrom(XString value);
    @JsonIgnore
    public void getIpAddressTo(XString value);
    @JsonIgnore
    public XString getIpAddressUnsafe();
    public void clearIpAddress();
    public boolean hasIpAddress();
    public void setCity(String value);
    public String getCity();
    @JsonIgnore
    public void lendCity(XString xstr);
    @JsonIgnore
    public void setCityFrom(long addr);
    @JsonIgnore
    public <T extends XString> T getCityTo(IXStringFactory<T> factory);
    @JsonIgnore
    public void setCityFrom(XString value);
    @JsonIgnore
    public void getCityTo(XString value);
    @JsonIgnore
    public XString getCityUnsafe();
    public void clearCity();
    public boolean hasCity();
    public void setRegion(String value);
    public String getRegion();
    @JsonIgnore
    public void lendRegion(XString xstr);
    @JsonIgnore
    public void setRegionFrom(long addr);
    @JsonIgnore
    public <T extends XString> T getRegionTo(IXStringFactory<T> factory);
    @JsonIgnore
    public void setRegionFrom(XString value);
    @JsonIgnore
    public void getRegionTo(XString value);
    @JsonIgnore
    public XString getRegionUnsafe();
    public void clearRegion();
    public boolean hasRegion();
    public void setCountry(String value);
    public String getCountry();
    @JsonIgnore
    public void lendCountry(XString xstr);
    @JsonIgnore
    public void setCountryFrom(long addr);
    @JsonIgnore
    public <T extends XString> T getCountryTo(IXStringFactory<T> factory);
    @JsonIgnore
    public void setCountryFrom(XString value);
    @JsonIgnore
    public void getCountryTo(XString value);
    @JsonIgnore
    public XString getCountryUnsafe();
    public void clearCountry();
    public boolean hasCountry();
    /**
     * countryCode and country are separate strings, and nothing declared here derives one from the
     * other.
     */
    public void setCountryCode(String value);
    public String getCountryCode();
    @JsonIgnore
    public void lendCountryCode(XString xstr);
    @JsonIgnore
    public void setCountryCodeFrom(long addr);
    @JsonIgnore
    public <T extends XString> T getCountryCodeTo(IXStringFactory<T> factory);
    @JsonIgnore
    public void setCountryCodeFrom(XString value);
    @JsonIgnore
    public void getCountryCodeTo(XString value);
    @JsonIgnore
    public XString getCountryCodeUnsafe();
    public void clearCountryCode();
    public boolean hasCountryCode();
    public void setTimezone(String value);
    public String getTimezone();
    @JsonIgnore
    public void lendTimezone(XString xstr);
    @JsonIgnore
    public void setTimezoneFrom(long addr);
    @JsonIgnore
    public <T extends XString> T getTimezoneTo(IXStringFactory<T> factory);
    @JsonIgnore
    public void setTimezoneFrom(XString value);
    @JsonIgnore
    public void getTimezoneTo(XString value);
    @JsonIgnore
    public XString getTimezoneUnsafe();
    public void clearTimezone();
    public boolean hasTimezone();
    /**
     * summaryText is the only multi-valued field. It can be set whole from an array or an
     * XIterator, extended with addSummaryText, and read as an array or an XStringIterator. Unlike
     * the other fields it has no has method, so presence must be judged from what the getters
     * return.
     */
    public void setSummaryText(String[] value);
    @JsonIgnore
    public void setSummaryTextFrom(XIterator<String> itr);
    @JsonIgnore
    public void addSummaryText(String value);
    @JsonIgnore
    public XStringIterator getSummaryTextIterator();
    public String[] getSummaryText();
    public String[] getSummaryTextEmptyIfNull();
    public void clearSummaryText();
    /**
     * featureRequestDetails and productGapDetails are kept apart from the hasFeatureRequest and
     * hasProductGap flags. Nothing here makes a flag depend on its details text, so the two can
     * disagree.
     */
    public void setFeatureRequestDetails(String value);
    public String getFeatureRequestDetails();
    @JsonIgnore
    public void lendFeatureRequestDetails(XString xstr);
    @JsonIgnore
    public void setFeatureRequestDetailsFrom(long addr);
    @JsonIgnore
    public <T extends XString> T getFeatureRequestDetailsTo(IXStringFactory<T> factory);
    @JsonIgnore
    public void setFeatureRequestDetailsFrom(XString value);
    @JsonIgnore
    public void getFeatureRequestDetailsTo(XString value);
    @JsonIgnore
    public XString getFeatureRequestDetailsUnsafe();
    public void clearFeatureRequestDetails();
    public boolean hasFeatureRequestDetails();
    public void setProductGapDetails(String value);
    public String getProductGapDetails();
    @JsonIgnore
    public void lendProductGapDetails(XString xstr);
    @JsonIgnore
    public void setProductGapDetailsFrom(long addr);
    @JsonIgnore
    public <T extends XString> T getProductGapDetailsTo(IXStringFactory<T> factory);
    @JsonIgnore
    public void setProductGapDetailsFrom(XString value);
    @JsonIgnore
    public void getProductGapDetailsTo(XString value);
    @JsonIgnore
    public XString getProductGapDetailsUnsafe();
    public void clearProductGapDetails();
    public boolean hasProductGapDetails();
    /**
     * topicTags is a single String rather than an array like summaryText, so its writer has to
     * pack any list of tags into one value.
     */
    public void setTopicTags(String value);
    public String getTopicTags();
    @JsonIgnore
    public void lendTopicTags(XString xstr);
    @JsonIgnore
    public void setTopicTagsFrom(long addr);
    @JsonIgnore
    public <T extends XString> T getTopicTagsTo(IXStringFactory<T> factory);
    @JsonIgnore
    public void setTopicTagsFrom(XString value);
    @JsonIgnore
    public void getTopicTagsTo(XString value);
    @JsonIgnore
    public XString getTopicTagsUnsafe();
    public void clearTopicTags();
    public boolean hasTopicTags();
    public void setUserIntent(String value);
    public String getUserIntent();
    @JsonIgnore
    public void lendUserIntent(XString xstr);
    @JsonIgnore
    public void setUserIntentFrom(long addr);
    @JsonIgnore
    public <T extends XString> T getUserIntentTo(IXStringFactory<T> factory);
    @JsonIgnore
    public void setUserIntentFrom(XString value);
    @JsonIgnore
    public void getUserIntentTo(XString value);
    @JsonIgnore
    public XString getUserIntentUnsafe();
    public void clearUserIntent();
    public boolean hasUserIntent();
}
