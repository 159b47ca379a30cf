/*
 * Exercises ClaudeClient's streaming completion with tools, and its summary and connectivity
 * calls, against local services from StandInsFixture. MCPClient supplies the tool definitions and
 * executes the tools, and GitBookClient supplies context. A shared listener flattens the callbacks
 * into _events: one entry per tool start, one per tool result and one content entry per run of
 * consecutive text chunks, while all text goes into _content. JUnit builds a fresh test instance
 * for each method, so _events and _content start empty in every test.
 */
package com.prilavia.docchat.api.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * ClaudeClient against the Claude stand-in (tools from the MCP stand-in, context from the GitBook one).
 */
class ClaudeClientTest extends StandInsFixture {
    private final List<String> _events = new ArrayList<>();
    private final StringBuilder _content = new StringBuilder();
    private final ClaudeClient.EventListener _listener = new ClaudeClient.EventListener() {
        @Override
        public void onToolUseStart(String toolId, String toolName, JsonNode input) {
            // Each start entry records id, tool name and the input's query field, separated by
            // spaces, so a test can split it back with a limit of four.
            _events.add("start " + toolId + " " + toolName + " " + input.path("query").asText());
        }

        @Override
        public void onToolResult(String toolUseId, String result, boolean isError) {
            _events.add("result " + toolUseId + " " + isError + " " + result);
        }

        @Override
        public void onContent(String text) {
            // Consecutive onContent calls collapse into one content entry, so a streamed answer
            // counts as one event however many chunks arrive.
            if (_events.isEmpty() || !_events.get(_events.size() - 1).equals("content")) {
                _events.add("content");
            }
            _content.append(text);
        }
    };

    @Test
    void toolRoundSendsTheResultBackAndStreamsTheAnswer() throws IOException {
        MCPClient mcp = new MCPClient();
        String question = "How do I set the MCP timeout?";
        new ClaudeClient().streamCompletionWithContextAndTools(question, "", null,
            mcp.getToolDefinitions(), mcp::executeTool, _listener);

        // The expected sequence is one tool start, its result and then one run of content.
        assertEquals(3, _events.size(), _events.toString());
        // The split limit of 4 keeps the whole question, spaces and all, in start[3]; start[1] is
        // the tool id, which the result entry must repeat.
        String[] start = _events.get(0).split(" ", 4);
        assertEquals("search_documentation", start[2]);
        assertEquals(question, start[3]);
        assertTrue(_events.get(1).startsWith("result " + start[1] + " false "), _events.get(1));
        assertTrue(_events.get(1).contains("docchat.api.mcp.timeout"));
        assertEquals("content", _events.get(2));
        assertTrue(_content.toString().contains("The search_documentation tool returned: "), _content.toString());
        assertTrue(_content.toString().contains("docchat.api.mcp.timeout"));
    }

    @Test
    void toolResultsOfTheLastAllowedRoundAreAnswered() throws Exception {
        // A model that asks for a tool in every allowed round: until a request carries five tool
        // results, the Claude stand-in sees the question alone and calls the tool again.
        String claudeUrl = SETTINGS.get("docchat.api.claude.apiUrl");
        // This loopback server on a free port sits between ClaudeClient and the local Claude
        // service and rewrites each request before forwarding it.
        HttpServer model = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        model.createContext("/", exchange -> {
            try (exchange) {
                ObjectNode body = (ObjectNode) json(new String(exchange.getRequestBody().readAllBytes()));
                // findValues searches the whole body tree, so each tool result block counts once;
                // putArray replaces messages with a new array that holds only the first message.
                if (body.findValues("tool_use_id").size() < 5) {
                    JsonNode question = body.path("messages").get(0);
                    body.putArray("messages").add(question);
                }
                // The x-api-key header is copied from the incoming request, so the forwarded call
                // carries the same key the client sent.
                HttpResponse<byte[]> answer = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(claudeUrl))
                    .header("x-api-key", exchange.getRequestHeaders().getFirst("x-api-key"))
                    .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(), HttpResponse.BodyHandlers.ofByteArray());
                exchange.sendResponseHeaders(answer.statusCode(), answer.body().length);
                exchange.getResponseBody().write(answer.body());
            } catch (InterruptedException e) {
                // HttpHandler.handle may only throw IOException, so the interrupt is wrapped in
                // one.
                throw new IOException(e);
            }
        });
        model.start();
        // The URL property is changed before the clients are built and restored in finally, so
        // later tests in the class reach the local service directly again.
        System.setProperty("docchat.api.claude.apiUrl", "http://localhost:" + model.getAddress().getPort() + "/v1/messages");
        try {
            MCPClient mcp = new MCPClient();
            new ClaudeClient().streamCompletionWithContextAndTools("How do I set the MCP timeout?", "", null,
                mcp.getToolDefinitions(), mcp::executeTool, _listener);
        } finally {
            System.setProperty("docchat.api.claude.apiUrl", claudeUrl);
            model.stop(0);
        }

        // Five rounds each add a start entry and a result entry, ten in total, and the answer to
        // the fifth round's results is the eleventh entry, content.
        assertEquals(11, _events.size(), _events.toString());
        assertEquals("content", _events.get(10));
        assertTrue(_content.toString().contains("docchat.api.mcp.timeout"), _content.toString());
    }

    @Test
    void failingToolIsReportedAsErrorAndStillAnswered() throws IOException {
        List<JsonNode> tools = new MCPClient().getToolDefinitions();
        // The executor throws, so the listener receives the error text as the tool result with
        // isError true, and the model still answers using that text.
        new ClaudeClient().streamCompletionWithContextAndTools("Report a gap", "", null, tools,
            (name, input) -> {
                throw new IOException("tool server down");
            }, _listener);

        assertEquals(3, _events.size(), _events.toString());
        assertTrue(_events.get(1).endsWith(" true Error executing tool: tool server down"), _events.get(1));
        assertTrue(_content.toString().contains("Error executing tool: tool server down"), _content.toString());
    }

    @Test
    void historyAndContextReachTheModelWithoutRepeatingTheQuestion() throws IOException {
        String history = "user: What is agent mode?\nassistant: It forwards questions.\nuser: How do I continue a conversation?";
        String context = new GitBookClient().searchContent("continue a conversation");
        // An empty tool list and a null executor mean no tool round can happen, so only content
        // reaches the listener.
        new ClaudeClient().streamCompletionWithContextAndTools("How do I continue a conversation?", context,
            history, List.of(), null, _listener);

        String text = _content.toString();
        assertEquals(List.of("content"), _events);
        assertTrue(text.startsWith("You asked: \"How do I continue a conversation?\"."), text);
        assertTrue(text.contains("Earlier in this conversation you asked: \"What is agent mode?\"."), text);
        assertTrue(text.contains("The documentation pages Conversations"), text);
    }

    @Test
    void summarizeConversationReturnsTheJsonText() throws IOException {
        String conversation = "{\"conversation_id\":\"c1\",\"messages\":["
            + "{\"role\":\"user\",\"text\":\"How do I configure MCP servers? The timeout keeps failing with an error\"},"
            + "{\"role\":\"assistant\",\"text\":\"Set docchat.api.mcp.timeout in milliseconds.\"},"
            + "{\"role\":\"user\",\"text\":\"Thanks. Could you add support for retries?\"}]}";
        // summarizeConversation returns the model's text, which must parse as JSON and hold each
        // listed field.
        JsonNode summary = json(new ClaudeClient().summarizeConversation(conversation));

        for (String field : List.of("summary", "relevance_score", "happiness_score", "has_feature_request",
                "feature_request_details", "has_product_gap", "product_gap_details", "topic_tags", "user_intent")) {
            assertTrue(summary.has(field), field);
        }
        assertTrue(summary.path("summary").asText().contains("How do I configure MCP servers?"));
    }

    @Test
    void connectivityNeedsTheKey() {
        // With the key that StandInsFixture sets, testConnectivity returns null; without it, it
        // returns a message instead of throwing.
        assertNull(new ClaudeClient().testConnectivity());
        // The key is cleared before this client is built and put back from SETTINGS in finally, so
        // other tests still have a key.
        System.clearProperty("docchat.api.claude.apiKey");
        try {
            ClaudeClient client = new ClaudeClient();
            assertEquals("API key not configured", client.testConnectivity());
            assertThrows(IOException.class, () -> client.summarizeConversation("{}"));
        } finally {
            System.setProperty("docchat.api.claude.apiKey", SETTINGS.get("docchat.api.claude.apiKey"));
        }
    }
}
