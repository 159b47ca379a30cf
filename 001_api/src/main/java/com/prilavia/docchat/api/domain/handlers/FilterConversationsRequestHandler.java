/*
 * Answers a filter query over all stored conversations and returns one page of matching
 * conversation records as a JSON array. The filter arrives as a JSON object whose absent fields
 * switch their test off. Each conversation is tested in the order the repository map yields its
 * values, and the matches pass through offset and limit before being turned into flat objects of
 * metadata and summary results. The array text is sent back in pieces of at most 32,000
 * characters.
 */
package com.prilavia.docchat.api.domain.handlers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.prilavia.docchat.api.MessageHandler;
import com.prilavia.docchat.api.messages.FilterConversationsRequest;
import com.prilavia.docchat.api.messages.FilterConversationsResponse;
import com.prilavia.docchat.api.state.Conversation;
import com.prilavia.docchat.api.state.Repository;
import com.prilavia.sma.MessageView;

public final class FilterConversationsRequestHandler
        implements MessageHandler<FilterConversationsRequest, FilterConversationsResponse, Repository> {

    private static final int XSTRING_MAX_LENGTH = 32000;
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Override
    public MessageView handle(FilterConversationsRequest request,
            FilterConversationsResponse response,
            Repository repository) throws Exception {
        // A null filter string is read as an empty object, so every test is off and the first 100
        // conversations are returned.
        JsonNode filter = MAPPER.readTree(
                request.getFilterJson() != null ? request.getFilterJson() : "{}");

        long fromDate = filter.path("from_date").asLong(0);
        // The created_at bounds are inclusive, and with neither one given the range covers every
        // non-negative timestamp.
        long toDate = filter.path("to_date").asLong(Long.MAX_VALUE);
        String city = filter.path("city").asText(null);
        String country = filter.path("country").asText(null);
        String countryCode = filter.path("country_code").asText(null);
        // A mode of 0 or an absent mode means any mode. The flags below are applied only when
        // given as JSON booleans, so "true" given as a string is ignored.
        int mode = filter.path("mode").asInt(0);
        JsonNode hasSummaryNode = filter.path("has_summary");
        JsonNode hasFeatureRequestNode = filter.path("has_feature_request");
        JsonNode hasProductGapNode = filter.path("has_product_gap");
        int minRelevance = filter.path("min_relevance").asInt(0);
        int minHappiness = filter.path("min_happiness").asInt(0);
        int limit = filter.path("limit").asInt(100);
        int offset = filter.path("offset").asInt(0);

        ArrayNode results = MAPPER.createArrayNode();
        int matched = 0;
        int skipped = 0;

        for (Conversation conv : repository.getConversationsById().values()) {
            if (conv.getCreatedAt() < fromDate || conv.getCreatedAt() > toDate) continue;
            // Text fields compare ignoring case, and once a city, country or country code is
            // given, a conversation whose value is null never matches.
            if (city != null && !city.isEmpty() && !city.equalsIgnoreCase(conv.getCity())) continue;
            if (country != null && !country.isEmpty() && !country.equalsIgnoreCase(conv.getCountry())) continue;
            if (countryCode != null && !countryCode.isEmpty() && !countryCode.equalsIgnoreCase(conv.getCountryCode())) continue;
            if (mode > 0 && conv.getChatModeValue() != mode) continue;

            if (!hasSummaryNode.isMissingNode() && hasSummaryNode.isBoolean()) {
                if (hasSummaryNode.asBoolean() != conv.getHasSummary()) continue;
            }
            if (!hasFeatureRequestNode.isMissingNode() && hasFeatureRequestNode.isBoolean()) {
                if (hasFeatureRequestNode.asBoolean() != conv.getHasFeatureRequest()) continue;
            }
            if (!hasProductGapNode.isMissingNode() && hasProductGapNode.isBoolean()) {
                if (hasProductGapNode.asBoolean() != conv.getHasProductGap()) continue;
            }

            // A minimum of 0 or less disables its test; a value of 3 keeps conversations scoring 3
            // and above.
            if (minRelevance > 0 && conv.getRelevanceScore() < minRelevance) continue;
            if (minHappiness > 0 && conv.getHappinessScore() < minHappiness) continue;

            matched++;
            // Example: offset 10 and limit 5 skip the first ten matches and add matches 11 to 15,
            // and the loop keeps scanning without adding any later match.
            if (skipped < offset) {
                skipped++;
                continue;
            }
            if (results.size() >= limit) continue;

            ObjectNode entry = MAPPER.createObjectNode();
            // Null location fields are written as JSON null rather than left out, while topic tags
            // and user intent are left out when null.
            entry.put("conversation_id", conv.getConversationId());
            entry.put("created_at", conv.getCreatedAt());
            entry.put("last_accessed_at", conv.getLastAccessedAt());
            entry.put("message_count", conv.getMessageCount());
            entry.put("mode", conv.getChatModeValue());
            entry.put("ip_address", conv.getIpAddress());
            entry.put("city", conv.getCity());
            entry.put("country", conv.getCountry());
            entry.put("country_code", conv.getCountryCode());
            entry.put("tool_use_count", conv.getToolUseCount());
            entry.put("total_duration_ms", conv.getTotalDurationMs());
            entry.put("has_summary", conv.getHasSummary());
            entry.put("relevance_score", conv.getRelevanceScore());
            entry.put("happiness_score", conv.getHappinessScore());
            entry.put("has_feature_request", conv.getHasFeatureRequest());
            entry.put("has_product_gap", conv.getHasProductGap());
            if (conv.getTopicTags() != null) entry.put("topic_tags", conv.getTopicTags());
            if (conv.getUserIntent() != null) entry.put("user_intent", conv.getUserIntent());

            results.add(entry);
        }

        // Write the result JSON in segments under the xstring length limit.
        String resultStr = results.toString();
        // Pieces are cut at fixed character counts, so a single piece is generally not valid JSON;
        // only the pieces joined in order parse.
        for (int pos = 0; pos < resultStr.length();) {
            int end = Math.min(pos + XSTRING_MAX_LENGTH, resultStr.length());
            response.addResultJson(resultStr.substring(pos, end));
            pos = end;
        }
        if (resultStr.isEmpty()) {
            response.addResultJson("[]");
        }

        return null;
    }
}
