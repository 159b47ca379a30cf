/*
 * Handles a chat turn against the in-memory conversation store. It finds the conversation by id or
 * creates one under a fresh random UUID, seeds a new one with optional question and answer pairs,
 * appends the user's message, trims the list to 20 entries and returns the whole kept history as
 * text. The history goes back in the response as "role: text" lines split into 32,000-character
 * pieces, together with the id, which is how a caller learns a generated id.
 */
package com.prilavia.docchat.api.domain.handlers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.prilavia.docchat.api.MessageHandler;
import com.prilavia.docchat.api.state.Conversation;
import com.prilavia.docchat.api.state.Message;
import com.prilavia.docchat.api.state.Repository;
import com.prilavia.docchat.roe.ChatRequest;
import com.prilavia.docchat.roe.ChatResponse;
import com.prilavia.sma.MessageView;

import java.util.UUID;

public final class ChatRequestHandler implements MessageHandler<ChatRequest, ChatResponse, Repository> {

    /**
     * Cap on messages kept per conversation; StoreMessageRequestHandler keeps its own copy of the
     * same value.
     */
    private static final int MAX_MESSAGES = 20;
    private static final int XSTRING_MAX_LENGTH = 32000;
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Override
    public MessageView handle(ChatRequest request, ChatResponse response, Repository repository)
            throws Exception {

        String convId = request.getConversationId();
        if (convId == null || convId.isEmpty()) {
            // A missing or empty id always starts a new conversation, since the lookup below then
            // finds nothing under the fresh UUID.
            convId = UUID.randomUUID().toString();
        }

        // Get or create conversation
        Conversation conv = (Conversation) repository.getConversationsById().get(convId);
        boolean isNewConversation = (conv == null);
        if (isNewConversation) {
            conv = Conversation.create();
            conv.setConversationId(convId);
            conv.setCreatedAt(System.currentTimeMillis());
            repository.getConversationsById().put(convId, conv);

            // IP address and mode are recorded only when the conversation is created; later
            // requests with other values do not change them.
            if (request.getIpAddress() != null && !request.getIpAddress().isEmpty()) {
                conv.setIpAddress(request.getIpAddress());
            }
            if (request.getMode() != null) {
                conv.setChatModeValue(request.getMode().val);
            }
        }

        conv.setLastAccessedAt(System.currentTimeMillis());
        // Counts chat requests, one per call, not stored messages, so it can exceed the 20
        // messages kept.
        conv.setMessageCount(conv.getMessageCount() + 1);

        // Add initial context for new conversations
        String initialContextJson = request.getInitialContextJson();
        if (isNewConversation && initialContextJson != null && !initialContextJson.isEmpty()) {
            // Malformed JSON makes readTree throw out of handle, and by then a new conversation is
            // already in the repository.
            JsonNode contextArray = MAPPER.readTree(initialContextJson);
            if (contextArray.isArray()) {
                for (JsonNode entryNode : contextArray) {
                    // A missing or null field gives null and that side of the pair is skipped, so
                    // a pair with only an answer adds just the assistant message.
                    String question = entryNode.path("question").asText(null);
                    String answer = entryNode.path("answer").asText(null);

                    if (question != null && !question.isEmpty()) {
                        Message questionMsg = Message.create();
                        questionMsg.setRole("user");
                        questionMsg.setText(question);
                        questionMsg.setTimestamp(System.currentTimeMillis());
                        conv.getMessages().add(questionMsg);
                    }
                    if (answer != null && !answer.isEmpty()) {
                        Message answerMsg = Message.create();
                        answerMsg.setRole("assistant");
                        answerMsg.setText(answer);
                        answerMsg.setTimestamp(System.currentTimeMillis());
                        conv.getMessages().add(answerMsg);
                    }
                }
            }
        }

        // Add user message
        Message userMsg = Message.create();
        userMsg.setRole("user");
        userMsg.setText(request.getUserMessage());
        userMsg.setTimestamp(System.currentTimeMillis());
        conv.getMessages().add(userMsg);

        // Keep last MAX_MESSAGES messages
        while (conv.getMessages().size() > MAX_MESSAGES) {
            Message removed = conv.getMessages().poll();
            if (removed != null) {
                removed.dispose();
            }
        }

        // Build conversation history
        StringBuilder history = new StringBuilder();
        boolean first = true;
        var iterator = conv.getMessages().iterator();
        while (iterator.hasNext()) {
            Message msg = iterator.next();
            if (!first) history.append("\n");
            first = false;
            history.append(msg.getRole()).append(": ").append(msg.getText());
        }

        response.setConversationId(convId);

        // Write the history in segments under the xstring limit.
        String historyStr = history.toString();
        // Example: a 70,000-character history is sent as pieces of 32,000, 32,000 and 6,000
        // characters, which give the full history when concatenated in order.
        for (int offset = 0; offset < historyStr.length();) {
            int end = Math.min(offset + XSTRING_MAX_LENGTH, historyStr.length());
            response.addResponseText(historyStr.substring(offset, end));
            offset = end;
        }

        return null;
    }
}
