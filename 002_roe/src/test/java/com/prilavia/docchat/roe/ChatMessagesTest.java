/*
 * Round-trip tests for the chat request and response messages. Each test builds a message with
 * fixed values and checks its getters. It then rebuilds the message in two ways: by wrapping the
 * bytes from serializeToByteArray through a new Factory under the message's type id, and by
 * parsing the serializeToJson output with the Factory's JSON constructors. The same assertion
 * helper runs on every copy. The build and assert helpers repeat the same literals, so a value
 * changed in one must change in the other.
 */
package com.prilavia.docchat.roe;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

/**
 * Each message is filled, read back, and must come back whole through its serialized bytes (wrapped
 * by the factory) and through JSON.
 */
class ChatMessagesTest {
    /**
     * newResponse adds these three chunks in order, and assertResponse expects getResponseText to
     * return them as an array with the same order and count.
     */
    private static final String[] CHUNKS = {"Install the CLI, ", "then run ", "docchat init."};

    private static ChatRequest newRequest() {
        final ChatRequest request = ChatRequest.create();
        request.setMode(ChatMode.Search);
        request.setConversationId("conv-42");
        request.setUserMessage("How do I install it?");
        request.setInitialContextJson("{\"page\":\"install\",\"step\":2}");
        request.setIpAddress("203.0.113.7");
        return request;
    }

    private static void assertRequest(final ChatRequest request) {
        assertEquals(ChatMode.Search, request.getMode());
        assertEquals("conv-42", request.getConversationId());
        assertEquals("How do I install it?", request.getUserMessage());
        assertEquals("{\"page\":\"install\",\"step\":2}", request.getInitialContextJson());
        assertEquals("203.0.113.7", request.getIpAddress());
    }

    private static ChatResponse newResponse() {
        final ChatResponse response = ChatResponse.create();
        response.setConversationId("conv-42");
        for (final String chunk : CHUNKS) {
            response.addResponseText(chunk);
        }
        // The response carries a nested error entity, so each round trip also covers a child
        // message inside its parent.
        final ErrorContext error = ErrorContext.create();
        error.setType(ErrorType.Functional);
        error.setCode(ErrorCode.ConversationNotFound);
        error.setDescription("conversation conv-42 not found");
        error.setExtInfo("store=memory");
        response.setError(error);
        return response;
    }

    private static void assertResponse(final ChatResponse response) {
        assertEquals("conv-42", response.getConversationId());
        assertArrayEquals(CHUNKS, response.getResponseText());
        final ErrorContext error = response.getError();
        assertNotNull(error);
        assertEquals(ErrorType.Functional, error.getType());
        assertEquals(ErrorCode.ConversationNotFound, error.getCode());
        assertEquals("conversation conv-42 not found", error.getDescription());
        assertEquals("store=memory", error.getExtInfo());
    }

    @Test
    void chatRequestComesBackWholeThroughBytesAndJson() {
        final ChatRequest request = newRequest();
        // Checking the freshly built message first tells a setter or getter fault apart from a
        // fault in the byte or JSON round trips below.
        assertRequest(request);

        final byte[] bytes = request.serializeToByteArray();
        // A new Factory's wrap receives the serialized bytes with the request type id, and the
        // cast holds only if wrap returns a ChatRequest for that id.
        assertRequest((ChatRequest) Factory.create(null).wrap(Factory.ID_ChatRequest, 6, bytes));

        assertRequest(Factory.createChatRequestFromJson(request.serializeToJson()));
    }

    @Test
    void chatResponseWithErrorComesBackWholeThroughBytesAndJson() {
        final ChatResponse response = newResponse();
        assertResponse(response);

        final byte[] bytes = response.serializeToByteArray();
        assertResponse((ChatResponse) Factory.create(null).wrap(Factory.ID_ChatResponse, 6, bytes));

        assertResponse(Factory.createChatResponseFromJson(response.serializeToJson()));
    }
}
