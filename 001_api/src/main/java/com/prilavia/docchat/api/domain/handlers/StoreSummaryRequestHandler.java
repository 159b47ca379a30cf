/*
 * Records the results of a conversation summary parsed from a JSON object: the summary text,
 * relevance and happiness scores, feature-request and product-gap flags with their details, topic
 * tags and user intent. A missing or empty id, an unknown conversation or an empty summary string
 * makes it return without any change. Otherwise it marks the conversation as summarized with the
 * current time.
 */
package com.prilavia.docchat.api.domain.handlers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.prilavia.docchat.api.MessageHandler;
import com.prilavia.docchat.api.messages.StoreMessageResponse;
import com.prilavia.docchat.api.messages.StoreSummaryRequest;
import com.prilavia.docchat.api.state.Conversation;
import com.prilavia.docchat.api.state.Repository;
import com.prilavia.sma.MessageView;

public final class StoreSummaryRequestHandler
        implements MessageHandler<StoreSummaryRequest, StoreMessageResponse, Repository> {

    private static final int XSTRING_MAX_LENGTH = 32000;
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Override
    public MessageView handle(StoreSummaryRequest request, StoreMessageResponse response,
            Repository repository) throws Exception {
        String convId = request.getConversationId();
        if (convId == null || convId.isEmpty()) {
            return null;
        }

        Conversation conv = (Conversation) repository.getConversationsById().get(convId);
        if (conv == null) {
            return null;
        }

        String summaryJsonStr = request.getSummaryJson();
        if (summaryJsonStr == null || summaryJsonStr.isEmpty()) {
            return null;
        }

        // Parse the summary JSON and populate the conversation summary fields
        JsonNode summary = MAPPER.readTree(summaryJsonStr);

        // A non-empty text replaces the earlier one, passed to addSummaryText in segments of at
        // most 32,000 characters.
        String summaryText = summary.path("summary").asText("");
        if (!summaryText.isEmpty()) {
            conv.clearSummaryText();
            for (int pos = 0; pos < summaryText.length();) {
                int end = Math.min(pos + XSTRING_MAX_LENGTH, summaryText.length());
                conv.addSummaryText(summaryText.substring(pos, end));
                pos = end;
            }
        }

        // Scores and flags are always overwritten, falling back to 0 and false when absent, so a
        // later summary without them clears the earlier values.
        conv.setRelevanceScore(summary.path("relevance_score").asInt(0));
        conv.setHappinessScore(summary.path("happiness_score").asInt(0));
        conv.setHasFeatureRequest(summary.path("has_feature_request").asBoolean(false));
        conv.setHasProductGap(summary.path("has_product_gap").asBoolean(false));

        // Detail strings, tags and intent are set only when non-empty, so an earlier value
        // survives a summary that leaves them out.
        String featureDetails = summary.path("feature_request_details").asText(null);
        if (featureDetails != null && !featureDetails.isEmpty()) {
            conv.setFeatureRequestDetails(featureDetails);
        }

        String gapDetails = summary.path("product_gap_details").asText(null);
        if (gapDetails != null && !gapDetails.isEmpty()) {
            conv.setProductGapDetails(gapDetails);
        }

        String topicTags = summary.path("topic_tags").asText(null);
        if (topicTags != null && !topicTags.isEmpty()) {
            conv.setTopicTags(topicTags);
        }

        String userIntent = summary.path("user_intent").asText(null);
        if (userIntent != null && !userIntent.isEmpty()) {
            conv.setUserIntent(userIntent);
        }

        // This is set even when the JSON held none of the known fields;
        // FilterConversationsRequestHandler's has_summary test reads this flag.
        conv.setHasSummary(true);
        conv.setSummarizedAt(System.currentTimeMillis());

        return null;
    }
}
