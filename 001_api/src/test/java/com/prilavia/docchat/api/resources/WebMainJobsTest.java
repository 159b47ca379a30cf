package com.prilavia.docchat.api.resources;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.prilavia.docchat.api.EServiceException;
import com.prilavia.docchat.api.Main;
import com.prilavia.docchat.roe.ErrorCode;
import com.prilavia.docchat.roe.ErrorType;
import com.prilavia.docchat.api.domain.StandInsFixture;

import jakarta.ws.rs.core.Response;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpServer;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * One test a job of the service (DESIGN.md "Jobs"), over HTTP through the real Main on a free port,
 * with the outside-service stand-ins on free localhost ports.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WebMainJobsTest extends StandInsFixture {
    /**
     * One mapper and one client are shared by the tests and by the gate handler, which forwards
     * with `HTTP` from its own threads.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private static Server _server;
    private static String _base;
    private static HttpServer _agentGate;
    /**
     * Both latches start at count zero, so `countDown` and `await` in the gate do nothing until a
     * test swaps in count-one latches; `volatile` makes a swapped latch visible to the gate's
     * handler threads.
     */
    private static volatile CountDownLatch _gateReached = new CountDownLatch(0);
    private static volatile CountDownLatch _gateOpen = new CountDownLatch(0);

    /** One Server-Sent Event: its name and its JSON data. */
    private record Event(String name, JsonNode data) {
    }

    /**
     * Order matters here: the gate is started and the agent URL property is replaced before
     * `Main.start(0)`, so the service started there sends its agent calls to the gate's port.
     */
    @BeforeAll
    static void start() throws Exception {
        // Agent requests pass through a gate in front of the agent stand-in, so a test can hold one open.
        String agentUrl = SETTINGS.get("docchat.api.agent.baseUrl");
        // Port 0 picks a free loopback port, and a backlog of 0 leaves the queue length to the
        // system default.
        _agentGate = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached pool runs each exchange on its own thread, so a request held at the gate does
        // not stop other exchanges from being handled.
        _agentGate.setExecutor(Executors.newCachedThreadPool());
        _agentGate.createContext("/", exchange -> {
            try (exchange) {
                // The body is read before the latches, so a held request already has its payload
                // and forwards it unchanged once released.
                byte[] body = exchange.getRequestBody().readAllBytes();
                // This signals that an agent call has arrived, then blocks until the test opens
                // the gate; with zero-count latches neither call waits.
                _gateReached.countDown();
                _gateOpen.await();
                HttpResponse<byte[]> answer = HTTP.send(HttpRequest.newBuilder(URI.create(agentUrl + exchange.getRequestURI()))
                    .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofByteArray(body)).build(),
                    HttpResponse.BodyHandlers.ofByteArray());
                exchange.getResponseHeaders().set("Content-Type", answer.headers().firstValue("Content-Type").orElse(""));
                // The exact body length is given up front, so the response is sent with a fixed
                // length rather than chunked.
                exchange.sendResponseHeaders(answer.statusCode(), answer.body().length);
                exchange.getResponseBody().write(answer.body());
            } catch (InterruptedException e) {
                // The handler may throw only `IOException`, so an interrupt while waiting on the
                // latch is wrapped.
                throw new IOException(e);
            }
        });
        _agentGate.start();
        System.setProperty("docchat.api.agent.baseUrl", "http://localhost:" + _agentGate.getAddress().getPort());
        _server = Main.start(0);
        // The base URL uses the port the first connector actually bound, plus the API prefix every
        // test path is appended to.
        _base = "http://localhost:" + ((ServerConnector) _server.getConnectors()[0]).getLocalPort() + "/rumi-docchat-api/v1";
    }

    @AfterAll
    static void stop() throws Exception {
        // The null check covers a `start` that failed before `Main.start` returned a server.
        if (_server != null) {
            _server.stop();
        }
        _agentGate.stop(0);
    }

    @Test
    void healthIsOkWithEveryPartUp() throws Exception {
        // Unlike `post`, `get` does not check the status itself, so the status is asserted here
        // with the body as the failure message.
        HttpResponse<String> response = get("/health");
        JsonNode body = MAPPER.readTree(response.body());
        assertEquals(200, response.statusCode(), response.body());
        assertEquals("ok", body.path("status").asText());
        assertTrue(body.path("service_healthy").asBoolean());
        assertTrue(body.path("claude").path("connected").asBoolean());
        assertTrue(body.path("gitbook").path("connected").asBoolean());
    }

    /** Runs last: it stops the Claude stand-in. */
    @Test
    @Order(Integer.MAX_VALUE)
    void healthIs503NamingThePartThatIsDown() throws Exception {
        _standIns.claude.close();
        HttpResponse<String> response = get("/health");
        JsonNode body = MAPPER.readTree(response.body());
        assertEquals(503, response.statusCode(), response.body());
        assertEquals("unhealthy", body.path("status").asText());
        assertFalse(body.path("claude").path("connected").asBoolean());
        assertTrue(body.path("claude").path("error").asText().startsWith("Connection failed"), response.body());
        assertTrue(body.path("gitbook").path("connected").asBoolean());
        assertTrue(body.path("service_healthy").asBoolean());
    }

    @Test
    void chatModeStreamsToolUseAndContentStoresTheReplyAndCountsTools() throws Exception {
        List<Event> events = chat(new LinkedHashMap<>(Map.of("message", "How do I configure the service?")), null);
        // `names` folds repeated neighbours, so any number of streamed `content` chunks shows up
        // once in this list.
        assertEquals(List.of("meta", "init", "tool_use_start", "tool_result", "content", "result", "done"), names(events));
        // The first event (`meta`) carries the new conversation id, and the `init` event repeats
        // it as the session id.
        String id = events.get(0).data().path("conversation_id").asText();
        assertEquals(id, events.get(1).data().path("session_id").asText());
        assertEquals("Chat", events.get(1).data().path("mode").asText());
        assertFalse(find(events, "tool_result").data().path("is_error").asBoolean());
        String reply = find(events, "result").data().path("text").asText();
        // The concatenated `content` chunks must equal the final `result` text, so no chunk is
        // dropped or duplicated.
        assertEquals(contentText(events), reply);
        assertTrue(reply.startsWith("You asked: \"How do I configure the service?\"."), reply);

        // An empty filter `{}` returns every conversation. The stored mode is numeric, and a Chat
        // request is stored as 1.
        JsonNode conversation = conversation(filter("{}"), id);
        assertEquals(1, conversation.path("tool_use_count").asInt());
        assertEquals(1, conversation.path("mode").asInt());

        // The stored assistant reply is what the summarizer is handed.
        JsonNode summary = post("/conversations/summarize", "{\"conversation_ids\": [\"" + id + "\"]}");
        // Each summary entry nests the generated summary object under `summary`, and the text sits
        // in its own `summary` field.
        String text = summary.path("summaries").get(0).path("summary").path("summary").asText();
        assertTrue(text.contains("The assistant answered 1 time(s), last with: \"You asked: \"How do I configure the service?"), text);
    }

    @Test
    void searchModeStreamsTheLensAnswer() throws Exception {
        List<Event> events = chat(new LinkedHashMap<>(Map.of("message", "Which chat modes are there?", "mode", "search")), null);
        // Search mode emits no tool events, only content between `init` and `result`.
        assertEquals(List.of("meta", "init", "content", "result", "done"), names(events));
        assertEquals("Search", events.get(1).data().path("mode").asText());
        String answer = contentText(events);
        assertFalse(answer.isBlank());
        assertEquals(answer, find(events, "result").data().path("text").asText());
    }

    @Test
    void agentModeForwardsTheAgentServiceEvents() throws Exception {
        List<Event> events = chat(new LinkedHashMap<>(Map.of("message", "Explain agent mode", "mode", "agent")), null);
        assertEquals(List.of("meta", "init", "content", "result", "done"), names(events));
        assertFalse(contentText(events).isBlank());
        JsonNode result = find(events, "result").data();
        // The agent result is expected to carry the agent's timing and cost fields through to the
        // client.
        assertTrue(result.has("duration_ms") && result.has("cost_usd"), result.toString());
    }

    @Test
    void chatSyncSeedsAndContinuesAConversationAndRefusesAnEmptyMessage() throws Exception {
        ObjectNode first = MAPPER.createObjectNode().put("message", "How do I deploy it?");
        first.putArray("initial_context").addObject().put("question", "What is docchat?").put("answer", "A documentation chat.");
        JsonNode answer = post("/chat/sync", first.toString());
        String id = answer.path("conversation_id").asText();
        assertTrue(answer.path("content").asText().contains("Earlier in this conversation you asked: \"What is docchat?\"."), answer.toString());

        ObjectNode next = MAPPER.createObjectNode().put("conversation_id", id).put("message", "And the settings?");
        JsonNode continued = post("/chat/sync", next.toString());
        assertEquals(id, continued.path("conversation_id").asText());
        // The second reply quotes the first message of the same conversation, so the stored
        // history carries over between sync calls.
        assertTrue(continued.path("content").asText().startsWith("You asked: \"And the settings?\". Earlier in this conversation you asked: \"How do I deploy it?\"."),
            continued.toString());

        // `post` would fail on a non-200 status, so the refusal is sent raw to read its 400 status
        // and JSON error.
        HttpResponse<String> empty = send(request("/chat/sync").POST(HttpRequest.BodyPublishers.ofString("{\"message\": \"\"}")).build());
        assertEquals(400, empty.statusCode());
        assertEquals("Message is required", MAPPER.readTree(empty.body()).path("error").asText());
        // On the streaming endpoint the same refusal still arrives with status 200 (`chat` asserts
        // it), as a lone `error` event.
        List<Event> refused = chat(new LinkedHashMap<>(Map.of("message", "")), null);
        assertEquals(List.of("error"), names(refused));
        assertEquals("Message is required", refused.get(0).data().path("message").asText());
    }

    @Test
    void aSecondRequestWhileOneRunsForTheConversationIsRefused() throws Exception {
        String id = post("/chat/sync", "{\"message\": \"How do I start?\"}").path("conversation_id").asText();
        // Fresh count-one latches arm the gate, so the next agent call blocks until `_gateOpen` is
        // counted down.
        _gateReached = new CountDownLatch(1);
        _gateOpen = new CountDownLatch(1);
        try {
            CompletableFuture<HttpResponse<String>> first = HTTP.sendAsync(request("/chat/sync").POST(HttpRequest.BodyPublishers.ofString(
                "{\"conversation_id\": \"" + id + "\", \"message\": \"Explain agent mode\", \"mode\": \"agent\"}")).build(),
                HttpResponse.BodyHandlers.ofString());
            // Once the gate has been reached, the first request is known to be in flight on the
            // server, so the next one overlaps it.
            assertTrue(_gateReached.await(10, TimeUnit.SECONDS));

            // The second request leaves out `mode`, yet it is refused because the conversation
            // already has a request running.
            HttpResponse<String> second = send(request("/chat/sync").POST(HttpRequest.BodyPublishers.ofString(
                "{\"conversation_id\": \"" + id + "\", \"message\": \"And now?\"}")).build());
            assertEquals(400, second.statusCode());
            assertEquals("A chat request for this conversation is already in progress", MAPPER.readTree(second.body()).path("error").asText());

            // Opening the gate lets the held agent call finish, and the first request must then
            // end with status 200.
            _gateOpen.countDown();
            assertEquals(200, first.get(10, TimeUnit.SECONDS).statusCode());
        } finally {
            // A second `countDown` does nothing if the gate is already open, but if an assertion
            // failed it keeps the handler thread from waiting forever. The latches stay at zero,
            // so later agent calls pass straight through.
            _gateOpen.countDown();
        }
        // Once the first request has ended, the same request is accepted, so the per-conversation
        // hold is released when a request finishes.
        assertEquals(200, send(request("/chat/sync").POST(HttpRequest.BodyPublishers.ofString(
            "{\"conversation_id\": \"" + id + "\", \"message\": \"And now?\"}")).build()).statusCode());
    }

    @Test
    void aNewConversationGetsTheCityAndCountryOfItsClientAddress() throws Exception {
        // Of the two addresses in the forwarded header, the first one is expected to become the
        // stored client address.
        List<Event> events = chat(new LinkedHashMap<>(Map.of("message", "Where are the docs?", "mode", "search")), "203.0.113.9, 10.0.0.1");
        String id = events.get(0).data().path("conversation_id").asText();
        JsonNode conversation = null;
        // The lookup runs in the background.
        for (long deadline = System.currentTimeMillis() + 5000; System.currentTimeMillis() < deadline; Thread.sleep(50)) {
            conversation = conversation(filter("{}"), id);
            if (!conversation.path("city").isNull()) {
                break;
            }
        }
        assertEquals("203.0.113.9", conversation.path("ip_address").asText());
        assertEquals("Osaka", conversation.path("city").asText());
        assertEquals("Japan", conversation.path("country").asText());
        assertEquals("JP", conversation.path("country_code").asText());
    }

    @Test
    void filterTakesACriterionAnOffsetAndALimit() throws Exception {
        // The 2 ms pause keeps `from` clear of the creation times of conversations made by earlier
        // tests.
        Thread.sleep(2);
        long from = System.currentTimeMillis();
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            ids.add(post("/chat/sync", "{\"message\": \"Question " + i + "\", \"mode\": \"search\"}").path("conversation_id").asText());
        }
        // The date filter alone must return exactly the three conversations created above.
        JsonNode all = filter("{\"from_date\": " + from + "}");
        Set<String> found = new HashSet<>();
        all.forEach(entry -> found.add(entry.path("conversation_id").asText()));
        assertEquals(ids, found);

        JsonNode page = filter("{\"from_date\": " + from + ", \"offset\": 1, \"limit\": 1}");
        assertEquals(1, page.size());
        // Offset 1 with limit 1 must give the second entry of the unpaged list, so the filter
        // order is stable across calls. Offset 3 skips all three entries, which leaves nothing.
        assertEquals(all.get(1).path("conversation_id").asText(), page.get(0).path("conversation_id").asText());
        assertEquals(0, filter("{\"from_date\": " + from + ", \"offset\": 3}").size());
    }

    @Test
    void summarizeWithoutIdsSummarizesTheConversationsThatHaveNone() throws Exception {
        String id = post("/chat/sync", "{\"message\": \"Please add support for webhooks\"}").path("conversation_id").asText();
        // Before any summarize call, the new conversation is listed under `has_summary: false`.
        assertFalse(conversation(filter("{\"has_summary\": false}"), id).isMissingNode());

        // An empty body asks the service to summarize conversations that have no summary yet. The
        // loop keeps the entry whose id matches, or null if there is none.
        JsonNode result = post("/conversations/summarize", "{}");
        JsonNode mine = null;
        for (JsonNode entry : result.path("summaries")) {
            mine = id.equals(entry.path("conversation_id").asText()) ? entry : mine;
        }
        assertNotNull(mine, result.toString());
        assertTrue(mine.path("summary").path("has_feature_request").asBoolean(), mine.toString());

        // After summarizing, the conversation moves from the `false` list to the `true` list, and
        // its feature-request flag is stored.
        JsonNode conversation = conversation(filter("{\"has_summary\": true}"), id);
        assertTrue(conversation.path("has_summary").asBoolean());
        assertTrue(conversation.path("has_feature_request").asBoolean());
        assertTrue(conversation(filter("{\"has_summary\": false}"), id).isMissingNode());
    }

    @Test
    void exceptionMappersAnswer400And500Json() throws Exception {
        // The mappers are called directly, with no HTTP. A service exception becomes a 400 whose
        // JSON gives the error code's name, the message and the details.
        Response service = new WebMain.ServiceExceptionMapper().toResponse(
            new EServiceException(ErrorType.Functional, ErrorCode.ConversationNotFound, "No such conversation", "c-1"));
        assertEquals(400, service.getStatus());
        assertEquals("application/json", service.getMediaType().toString());
        JsonNode serviceBody = MAPPER.readTree((String) service.getEntity());
        assertEquals("ConversationNotFound", serviceBody.path("error").asText());
        assertEquals("No such conversation", serviceBody.path("message").asText());
        assertEquals("c-1", serviceBody.path("details").asText());

        // Any other runtime exception becomes a 500 with the fixed `internal_error` code and the
        // exception's message.
        Response runtime = new WebMain.RuntimeExceptionMapper().toResponse(new IllegalStateException("boom"));
        assertEquals(500, runtime.getStatus());
        assertEquals("application/json", runtime.getMediaType().toString());
        JsonNode runtimeBody = MAPPER.readTree((String) runtime.getEntity());
        assertEquals("internal_error", runtimeBody.path("error").asText());
        assertEquals("boom", runtimeBody.path("message").asText());
    }

    private static HttpRequest.Builder request(String path) {
        // Every request, GET included, carries a JSON content type.
        return HttpRequest.newBuilder(URI.create(_base + path)).header("Content-Type", "application/json");
    }

    private static HttpResponse<String> send(HttpRequest request) throws Exception {
        return HTTP.send(request, HttpResponse.BodyHandlers.ofString());
    }

    private static HttpResponse<String> get(String path) throws Exception {
        return send(request(path).GET().build());
    }

    /** POSTs JSON and returns the 200 answer's JSON. */
    private static JsonNode post(String path, String json) throws Exception {
        // Any status other than 200 fails the calling test, with the response body as the failure
        // message.
        HttpResponse<String> response = send(request(path).POST(HttpRequest.BodyPublishers.ofString(json)).build());
        assertEquals(200, response.statusCode(), response.body());
        return MAPPER.readTree(response.body());
    }

    /**
     * Returns the JSON array of matching conversation entries.
     */
    private static JsonNode filter(String json) throws Exception {
        return post("/conversations/filter", json);
    }

    /** The filter entry of one conversation, or a missing node. */
    private static JsonNode conversation(JsonNode entries, String id) {
        // A linear scan by `conversation_id`; returning a missing node instead of null lets
        // callers chain `path` calls and test `isMissingNode`.
        for (JsonNode entry : entries) {
            if (id.equals(entry.path("conversation_id").asText())) {
                return entry;
            }
        }
        return MAPPER.missingNode();
    }

    /** POSTs to /chat and reads the whole event stream. */
    private static List<Event> chat(Map<String, String> body, String forwardedFor) throws Exception {
        // The body map is serialized to JSON, and the `Accept` header asks for an event stream.
        HttpRequest.Builder builder = request("/chat").header("Accept", "text/event-stream")
            .POST(HttpRequest.BodyPublishers.ofString(MAPPER.writeValueAsString(body)));
        if (forwardedFor != null) {
            builder.header("X-Forwarded-For", forwardedFor);
        }
        HttpResponse<String> response = send(builder.build());
        assertEquals(200, response.statusCode(), response.body());
        List<Event> events = new ArrayList<>();
        // Blocks are split on blank lines. Within a block, `event:` gives the name, and `data:`
        // lines are trimmed and joined with no separator. For example, `event: content` followed
        // by `data: {"text":"Hi"}` yields `Event("content", {"text":"Hi"})`.
        for (String block : response.body().split("\n\n")) {
            String name = null;
            StringBuilder data = new StringBuilder();
            for (String line : block.split("\n")) {
                if (line.startsWith("event:")) {
                    name = line.substring(6).trim();
                } else if (line.startsWith("data:")) {
                    data.append(line.substring(5).trim());
                }
            }
            // Blocks without an `event:` line, such as an empty trailing block, are dropped.
            if (name != null) {
                events.add(new Event(name, MAPPER.readTree(data.toString())));
            }
        }
        return events;
    }

    /** The event names in order, a run of one name counted once. */
    private static List<String> names(List<Event> events) {
        List<String> names = new ArrayList<>();
        for (Event event : events) {
            // Only a name that differs from the previous one is added, so `[content, content,
            // result, content]` becomes `[content, result, content]`.
            if (names.isEmpty() || !names.get(names.size() - 1).equals(event.name())) {
                names.add(event.name());
            }
        }
        return names;
    }

    private static Event find(List<Event> events, String name) {
        // Returns the first event with that name, or throws `NoSuchElementException` if none
        // exists.
        return events.stream().filter(event -> event.name().equals(name)).findFirst().orElseThrow();
    }

    private static String contentText(List<Event> events) {
        StringBuilder text = new StringBuilder();
        // Content texts are joined in stream order, and an event without `text` adds an empty
        // string.
        events.stream().filter(event -> event.name().equals("content")).forEach(event -> text.append(event.data().path("text").asText()));
        return text.toString();
    }
}
