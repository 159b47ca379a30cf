/*
 * Returns full conversation records, including their kept messages, as a JSON array. Given a
 * non-empty JSON array of ids, it returns those conversations in the order listed, and given no
 * ids it returns every stored conversation; both paths build each record through
 * buildConversationData. The array text goes back in pieces of at most 32,000 characters, which
 * parse only when joined in order.
 */
package com.prilavia.docchat.api.domain.handlers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.prilavia.docchat.api.MessageHandler;
import com.prilavia.docchat.api.messages.GetConversationDataRequest;
import com.prilavia.docchat.api.messages.GetConversationDataResponse;
import com.prilavia.docchat.api.state.Conversation;
import com.prilavia.docchat.api.state.Message;
import com.prilavia.docchat.api.state.Repository;
import com.prilavia.sma.MessageView;

public final class GetConversationDataRequestHandler
        implements MessageHandler<GetConversationDataRequest, GetConversationDataResponse, Repository> {

    private static final int XSTRING_MAX_LENGTH = 32000;
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Override
    public MessageView handle(GetConversationDataRequest request,
            GetConversationDataResponse response,
            Repository repository) throws Exception {
        ArrayNode results = MAPPER.createArrayNode();

        String idsJson = request.getConversationIdsJson();
        if (idsJson != null && !idsJson.isEmpty()) {
            // Fetch specific conversations by ID
            JsonNode ids = MAPPER.readTree(idsJson);
            if (ids.isArray()) {
                for (JsonNode idNode : ids) {
                    // Null entries and ids with no stored conversation are skipped silently, and
                    // an id listed twice appears twice in the result.
                    String convId = idNode.asText(null);
                    if (convId == null) continue;

                    Conversation conv = (Conversation) repository.getConversationsById().get(convId);
                    if (conv == null) continue;

                    results.add(buildConversationData(conv));
                }
            }
        } else {
            // Fetch all conversations
            for (Conversation conv : repository.getConversationsById().values()) {
                results.add(buildConversationData(conv));
            }
        }

        // Write the result JSON in segments under the xstring length limit.
        String resultStr = results.toString();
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

    /**
     * Builds one record from the conversation's metadata, its location fields only when non-null,
     * and a messages array with role, text and timestamp for each kept message in the list's
     * iteration order. Summary scores and tags are not included here;
     * FilterConversationsRequestHandler reports those.
     */
    private ObjectNode buildConversationData(Conversation conv) {
        ObjectNode data = MAPPER.createObjectNode();
        data.put("conversation_id", conv.getConversationId());
        data.put("created_at", conv.getCreatedAt());
        data.put("last_accessed_at", conv.getLastAccessedAt());
        data.put("message_count", conv.getMessageCount());
        data.put("mode", conv.getChatModeValue());
        data.put("has_summary", conv.getHasSummary());
        if (conv.getIpAddress() != null) data.put("ip_address", conv.getIpAddress());
        if (conv.getCity() != null) data.put("city", conv.getCity());
        if (conv.getCountry() != null) data.put("country", conv.getCountry());
        if (conv.getCountryCode() != null) data.put("country_code", conv.getCountryCode());

        // putArray adds the field and returns the new array, so the messages are appended into the
        // record in place.
        ArrayNode messages = data.putArray("messages");
        var iterator = conv.getMessages().iterator();
        while (iterator.hasNext()) {
            Message msg = iterator.next();
            ObjectNode msgNode = messages.addObject();
            msgNode.put("role", msg.getRole());
            msgNode.put("text", msg.getText());
            msgNode.put("timestamp", msg.getTimestamp());
        }

        return data;
    }
}
