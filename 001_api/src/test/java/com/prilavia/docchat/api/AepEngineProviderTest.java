/*
 * Drives each state handler through a real engine: every test binds a fresh Module in HK2, builds
 * an AepEngineProvider from it, and so starts with an empty Repository. Requests are sent with
 * ask, which waits up to five seconds for a reply, or with injectMessage, which does not wait. A
 * check that follows injectMessage calls depends on the engine handling messages in the order they
 * were injected. The builders fill request messages, and the filter, data, record and entry
 * helpers turn the result JSON in replies into Jackson trees for assertions.
 */
package com.prilavia.docchat.api;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.prilavia.aep.AepEngine;
import com.prilavia.docchat.api.domain.Module;
import com.prilavia.docchat.api.domain.handlers.StoreSummaryRequestHandler;
import com.prilavia.docchat.api.messages.FilterConversationsRequest;
import com.prilavia.docchat.api.messages.FilterConversationsResponse;
import com.prilavia.docchat.api.messages.GetConversationDataRequest;
import com.prilavia.docchat.api.messages.GetConversationDataResponse;
import com.prilavia.docchat.api.messages.PingRequest;
import com.prilavia.docchat.api.messages.PingResponse;
import com.prilavia.docchat.api.messages.StoreLocationRequest;
import com.prilavia.docchat.api.messages.StoreMessageRequest;
import com.prilavia.docchat.api.messages.StoreMessageResponse;
import com.prilavia.docchat.api.messages.StoreSummaryRequest;
import com.prilavia.docchat.api.messages.UpdateAnalyticsRequest;
import com.prilavia.docchat.api.state.Conversation;
import com.prilavia.docchat.api.state.Repository;
import com.prilavia.docchat.api.state.StateFactory;
import com.prilavia.docchat.roe.ChatMode;
import com.prilavia.docchat.roe.ChatRequest;
import com.prilavia.docchat.roe.ChatResponse;
import com.prilavia.docchat.roe.ErrorCode;
import com.prilavia.docchat.roe.ErrorContext;
import com.prilavia.docchat.roe.ErrorType;
import com.prilavia.rog.IRogMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.glassfish.hk2.utilities.ServiceLocatorUtilities;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * The handlers' rules, driven through the engine of an AepEngineProvider made as Main makes it
 * (no HTTP). Each test gets its own provider, so its own Repository.
 */
class AepEngineProviderTest {
    /**
     * Each ask waits at most this long. A null reply then fails the test.
     */
    private static final int TIMEOUT_MS = 5000;
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private AepEngine _engine;

    @BeforeEach
    void startEngine() {
        // A new service locator per test, so no conversations carry over between tests.
        _engine = ServiceLocatorUtilities.bind(new Module()).createAndInitialize(AepEngineProvider.class).getEngine();
    }

    @SuppressWarnings("unchecked")
    private <T> T ask(IRogMessage request) {
        // The cast is unchecked: a reply of another type fails only when the caller's variable
        // receives it.
        T reply = (T) _engine.injectRequestAndWaitForReply(request, TIMEOUT_MS);
        assertNotNull(reply, "no reply in time");
        return reply;
    }

    private ChatResponse chat(String id, String text, ChatMode mode, String ip, String initialContext) {
        ChatRequest request = ChatRequest.create();
        request.setConversationId(id);
        request.setUserMessage(text);
        request.setMode(mode);
        request.setIpAddress(ip);
        request.setInitialContextJson(initialContext);
        ChatResponse response = ask(request);
        // Every chat through this helper must succeed. The error paths are tested with other
        // request types.
        assertNull(response.getError());
        return response;
    }

    private String chat(String id, String text) {
        return chat(id, text, ChatMode.Chat, null, null).getConversationId();
    }

    private static List<String> history(ChatResponse response) {
        // The response text comes as string pieces that are joined and then split on newlines. For
        // example, one piece "user: hello\nuser: more" becomes two history lines.
        return List.of(String.join("", response.getResponseText()).split("\n"));
    }

    private static StoreMessageRequest storeMessage(String id, String role, String text) {
        StoreMessageRequest request = StoreMessageRequest.create();
        request.setConversationId(id);
        request.setRole(role);
        request.setMessageText(text);
        return request;
    }

    private static StoreSummaryRequest summary(String id, String json) {
        StoreSummaryRequest request = StoreSummaryRequest.create();
        request.setConversationId(id);
        request.setSummaryJson(json);
        return request;
    }

    private static StoreLocationRequest location(String id, String city, String country, String countryCode) {
        StoreLocationRequest request = StoreLocationRequest.create();
        request.setConversationId(id);
        request.setCity(city);
        request.setCountry(country);
        request.setCountryCode(countryCode);
        // Latitude and longitude are fixed, because no test asserts on them.
        request.setLatitude(1.5);
        request.setLongitude(2.5);
        return request;
    }

    private static UpdateAnalyticsRequest analytics(String id, int tools, long durationMs) {
        UpdateAnalyticsRequest request = UpdateAnalyticsRequest.create();
        request.setConversationId(id);
        request.setToolUseCount(tools);
        request.setDurationMs(durationMs);
        return request;
    }

    private FilterConversationsResponse filterResponse(String json) {
        FilterConversationsRequest request = FilterConversationsRequest.create();
        request.setFilterJson(json);
        return ask(request);
    }

    private JsonNode filter(String json) throws Exception {
        FilterConversationsResponse response = filterResponse(json);
        assertNull(response.getError());
        // The result JSON may come in several string pieces, so they are joined before parsing.
        return MAPPER.readTree(String.join("", response.getResultJson()));
    }

    private JsonNode data(String idsJson) throws Exception {
        GetConversationDataRequest request = GetConversationDataRequest.create();
        request.setConversationIdsJson(idsJson);
        GetConversationDataResponse response = ask(request);
        assertNull(response.getError());
        return MAPPER.readTree(String.join("", response.getResultJson()));
    }

    /** The one conversation's record from GetConversationDataRequest. */
    private JsonNode record(String id) throws Exception {
        // The id is quoted into a one-element JSON array, and the size check proves that exactly
        // one record came back.
        JsonNode all = data("[\"" + id + "\"]");
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** The one conversation's entry from FilterConversationsRequest, which carries analytics and summary fields. */
    private JsonNode entry(String id) throws Exception {
        // An empty filter lists all conversations, and the match is made on the conversation_id
        // field.
        for (JsonNode entry : filter("{}")) {
            if (entry.path("conversation_id").asText().equals(id)) {
                return entry;
            }
        }
        throw new AssertionError("no conversation " + id);
    }

    private static List<String> ids(JsonNode array) {
        List<String> ids = new ArrayList<>();
        // path yields a missing node for an absent field, and asText then adds an empty string
        // instead of failing.
        array.forEach(node -> ids.add(node.path("conversation_id").asText()));
        return ids;
    }

    private static void assertError(ErrorContext error, ErrorType type, ErrorCode code, String description) {
        assertNotNull(error, "no error context");
        assertEquals(type, error.getType());
        assertEquals(code, error.getCode());
        assertEquals(description, error.getDescription());
    }

    @Test
    void pingStatusNamesThePid() {
        PingResponse response = ask(PingRequest.create());
        assertNull(response.getError());
        // Only the start of the status, up to the pid and a comma, is fixed. The rest is free
        // text.
        assertTrue(response.getStatus().startsWith("ok (pid=" + ProcessHandle.current().pid() + ","), response.getStatus());
    }

    @Test
    void aHandlerExceptionOtherThanEServiceBecomesASystemError() throws Exception {
        // Malformed filter JSON makes the handler throw a parse error, and the reply carries it as
        // System/SystemError with some description.
        FilterConversationsResponse response = filterResponse("{not json");
        assertNotNull(response.getError());
        assertEquals(ErrorType.System, response.getError().getType());
        assertEquals(ErrorCode.SystemError, response.getError().getCode());
        assertNotNull(response.getError().getDescription());
    }

    @Nested
    class Chat {
        @Test
        void createsAConversationAndASecondRequestContinuesIt() throws Exception {
            // A null id makes the handler create the conversation with a new, non-empty id.
            ChatResponse first = chat(null, "hello", ChatMode.Search, "10.0.0.1", null);
            String id = first.getConversationId();
            assertFalse(id == null || id.isEmpty());
            assertEquals(List.of("user: hello"), history(first));

            ChatResponse second = chat(id, "more", ChatMode.Agent, "10.0.0.2", null);
            assertEquals(id, second.getConversationId());
            assertEquals(List.of("user: hello", "user: more"), history(second));

            // Mode and address are kept from the creating request; the count is of chat requests.
            JsonNode record = record(id);
            // The mode is stored as the enum's int value, so Search is kept even though the second
            // request said Agent.
            assertEquals(ChatMode.Search.val, record.path("mode").asInt());
            assertEquals("10.0.0.1", record.path("ip_address").asText());
            // Two chat requests give message_count 2. Messages stored later through
            // StoreMessageRequest do not raise it.
            assertEquals(2, record.path("message_count").asInt());
            // Only one conversation exists, so the second chat continued the first instead of
            // creating one.
            assertEquals(1, data(null).size());
        }

        @Test
        void initialContextSeedsOnlyANewConversation() {
            // The second pair has an empty question, so only its answer is seeded: q1, a1, a2,
            // then the new q3.
            String context = "[{\"question\":\"q1\",\"answer\":\"a1\"},{\"question\":\"\",\"answer\":\"a2\"}]";
            ChatResponse first = chat("c1", "q3", ChatMode.Chat, null, context);
            assertEquals("c1", first.getConversationId());
            assertEquals(List.of("user: q1", "assistant: a1", "assistant: a2", "user: q3"), history(first));

            // The conversation already exists, so this initial context is ignored and only q4 is
            // appended.
            ChatResponse second = chat("c1", "q4", ChatMode.Chat, null, "[{\"question\":\"x\",\"answer\":\"y\"}]");
            assertEquals(List.of("user: q1", "assistant: a1", "assistant: a2", "user: q3", "user: q4"), history(second));
        }

        @Test
        void theTwentyMessageCapDropsTheOldest() {
            // 12 seeded pairs and the new message make 25: the 5 oldest go at once.
            StringBuilder context = new StringBuilder("[");
            for (int i = 0; i < 12; i++) {
                context.append(i == 0 ? "" : ",").append("{\"question\":\"q" + i + "\",\"answer\":\"a" + i + "\"}");
            }
            List<String> history = history(chat("c1", "new", ChatMode.Chat, null, context.append("]").toString()));
            // Seeded order is q0,a0,q1,a1,q2,a2,…; dropping q0,a0,q1,a1,q2 leaves a2 first and the
            // new message last.
            assertEquals(20, history.size());
            assertEquals("assistant: a2", history.get(0));
            assertEquals("user: new", history.get(19));
        }
    }

    @Nested
    class StoreMessage {
        @Test
        void aMissingIdOrUnknownConversationRepliesWithAnError() {
            // A null id fails as InvalidRequest, while an unknown id fails as ConversationNotFound
            // with the id in its description.
            StoreMessageResponse missing = ask(storeMessage(null, "assistant", "x"));
            assertError(missing.getError(), ErrorType.Functional, ErrorCode.InvalidRequest, "Conversation ID is required");
            StoreMessageResponse unknown = ask(storeMessage("nope", "assistant", "x"));
            assertError(unknown.getError(), ErrorType.Functional, ErrorCode.ConversationNotFound, "Conversation not found: nope");
        }

        @Test
        void appendsWithTheRoleUnderTheCap() throws Exception {
            String id = chat(null, "hi");
            // This is not awaited, but the following ask's reply comes after it, so the assistant
            // message is in place by then.
            _engine.injectMessage(storeMessage(id, "assistant", "answer"));
            StoreMessageResponse reply = ask(storeMessage(id, "user", "thanks"));
            assertNull(reply.getError());
            assertTrue(reply.getSuccess());

            JsonNode messages = record(id).path("messages");
            // Three messages: the chat's "hi", the assistant "answer" and the user "thanks".
            // message_count stays 1, since only chat requests count.
            assertEquals(3, messages.size());
            assertEquals("assistant", messages.get(1).path("role").asText());
            assertEquals("answer", messages.get(1).path("text").asText());
            assertEquals(1, record(id).path("message_count").asInt());

            // 3 + 18 = 21 messages, one over the cap of 20, so "hi" is dropped and "answer"
            // becomes the first.
            for (int i = 0; i < 18; i++) {
                _engine.injectMessage(storeMessage(id, "assistant", "s" + i));
            }
            messages = record(id).path("messages");
            assertEquals(20, messages.size());
            assertEquals("answer", messages.get(0).path("text").asText());
            assertEquals("s17", messages.get(19).path("text").asText());
        }
    }

    @Nested
    class StoreLocation {
        @Test
        void setsTheLocationKeepingFieldsTheRequestLeavesNullAndIgnoresUnknownIds() throws Exception {
            String id = chat(null, "hi", ChatMode.Chat, "10.0.0.1", null).getConversationId();
            _engine.injectMessage(location(id, "Paris", "France", "FR"));
            // City and country are null here, so Paris and France are kept, while the country code
            // is overwritten with FX.
            _engine.injectMessage(location(id, null, null, "FX"));
            // The location handler replies with a StoreMessageResponse and no error even when the
            // id is unknown.
            assertNull(((StoreMessageResponse) ask(location("nope", "Rome", "Italy", "IT"))).getError());
            JsonNode record = record(id);
            assertEquals("10.0.0.1", record.path("ip_address").asText());
            assertEquals("Paris", record.path("city").asText());
            assertEquals("France", record.path("country").asText());
            assertEquals("FX", record.path("country_code").asText());
            // The unknown id created no conversation.
            assertEquals(1, data(null).size());
        }
    }

    @Nested
    class UpdateAnalytics {
        @Test
        void valuesAddUpAndUnknownIdsAreIgnored() throws Exception {
            String id = chat(null, "hi");
            // Both calls add up: 2 + 3 = 5 tool uses and 100 + 50 = 150 ms.
            _engine.injectMessage(analytics(id, 2, 100));
            _engine.injectMessage(analytics(id, 3, 50));
            // The analytics handler also replies with a StoreMessageResponse, and an unknown id
            // gives no error.
            assertNull(((StoreMessageResponse) ask(analytics("nope", 7, 700))).getError());
            JsonNode entry = entry(id);
            assertEquals(5, entry.path("tool_use_count").asInt());
            assertEquals(150, entry.path("total_duration_ms").asLong());
            assertEquals(1, data(null).size());
        }
    }

    @Nested
    class StoreSummary {
        @Test
        void storesTheSummaryAndALaterOneResetsScoresButKeepsTags() throws Exception {
            String id = chat(null, "hi");
            _engine.injectMessage(summary(id, "{\"summary\":\"s\",\"relevance_score\":4,\"happiness_score\":5,"
                    + "\"has_feature_request\":true,\"has_product_gap\":true,\"topic_tags\":\"cli\",\"user_intent\":\"learn\"}"));
            JsonNode entry = entry(id);
            assertTrue(entry.path("has_summary").asBoolean());
            assertEquals(4, entry.path("relevance_score").asInt());
            assertEquals(5, entry.path("happiness_score").asInt());
            assertTrue(entry.path("has_feature_request").asBoolean());
            assertTrue(entry.path("has_product_gap").asBoolean());
            assertEquals("cli", entry.path("topic_tags").asText());
            assertEquals("learn", entry.path("user_intent").asText());

            // An empty summary object resets the scores to 0 and the flags to false, but leaves
            // topic_tags as "cli" and has_summary true.
            _engine.injectMessage(summary(id, "{}"));
            entry = entry(id);
            assertTrue(entry.path("has_summary").asBoolean());
            assertEquals(0, entry.path("relevance_score").asInt());
            assertFalse(entry.path("has_product_gap").asBoolean());
            assertEquals("cli", entry.path("topic_tags").asText());
        }

        @Test
        void aLaterSummaryReplacesTheText() throws Exception {
            // The handler is called directly on a repository built by StateFactory, with null as
            // its second argument, so the Conversation's summary text can be read without going
            // through JSON.
            Repository repository = StateFactory.createRepository();
            Conversation conv = Conversation.create();
            conv.setConversationId("c");
            repository.getConversationsById().put("c", conv);
            StoreSummaryRequestHandler handler = new StoreSummaryRequestHandler();
            handler.handle(summary("c", "{\"summary\":\"old\"}"), null, repository);
            handler.handle(summary("c", "{\"summary\":\"new\"}"), null, repository);
            // The array holds only the latest summary, so the earlier text is replaced, not
            // appended to.
            assertArrayEquals(new String[] {"new"}, conv.getSummaryText());
        }

        @Test
        void unknownIdsAndEmptySummariesAreIgnored() throws Exception {
            String id = chat(null, "hi");
            // An empty summary string is ignored: has_summary stays false.
            _engine.injectMessage(summary(id, ""));
            // An unknown id replies with no error and adds no conversation.
            assertNull(((StoreMessageResponse) ask(summary("nope", "{\"relevance_score\":3}"))).getError());
            assertFalse(entry(id).path("has_summary").asBoolean());
            assertEquals(1, data(null).size());
        }
    }

    @Nested
    class FilterConversations {
        @Test
        void honoursEachCriterion() throws Exception {
            chat("a", "hi", ChatMode.Chat, null, null);
            // The short sleeps give a, b and c different created_at values, so b's timestamp
            // splits them cleanly.
            Thread.sleep(5);
            chat("b", "hi", ChatMode.Search, null, null);
            Thread.sleep(5);
            chat("c", "hi", ChatMode.Agent, null, null);
            _engine.injectMessage(location("a", "Paris", "France", "FR"));
            _engine.injectMessage(location("b", "Lyon", "France", "FR"));
            _engine.injectMessage(location("c", "Berlin", "Germany", "DE"));
            _engine.injectMessage(summary("a", "{\"relevance_score\":5,\"happiness_score\":2,\"has_feature_request\":true}"));
            _engine.injectMessage(summary("b", "{\"relevance_score\":2,\"happiness_score\":5,\"has_product_gap\":true}"));
            // b's own created_at is used as the bound: from_date gives b and c, and to_date gives
            // a and b, so both bounds include b.
            long createdB = entry("b").path("created_at").asLong();

            assertMatches("{\"from_date\":" + createdB + "}", "b", "c");
            assertMatches("{\"to_date\":" + createdB + "}", "a", "b");
            // City matching ignores case, and an empty city string adds no condition, so the
            // France filter alone picks a and b.
            assertMatches("{\"city\":\"PARIS\"}", "a");
            assertMatches("{\"country\":\"france\",\"city\":\"\"}", "a", "b");
            assertMatches("{\"country_code\":\"de\"}", "c");
            assertMatches("{\"mode\":" + ChatMode.Search.val + "}", "b");
            // Only a and b have summaries. The string "false" is not taken as a boolean, so it
            // filters nothing and all three match.
            assertMatches("{\"has_summary\":false}", "c");
            assertMatches("{\"has_summary\":\"false\"}", "a", "b", "c");
            assertMatches("{\"has_feature_request\":true}", "a");
            assertMatches("{\"has_product_gap\":true}", "b");
            // a's relevance is 5 and b's is 2; b's happiness is 5 and a's is 2. c has no summary
            // and meets neither minimum.
            assertMatches("{\"min_relevance\":3}", "a");
            assertMatches("{\"min_happiness\":3}", "b");
        }

        private void assertMatches(String filterJson, String... expected) throws Exception {
            // Both sides become sorted sets, so the order of results does not matter here.
            assertEquals(new TreeSet<>(Set.of(expected)), new TreeSet<>(ids(filter(filterJson))), filterJson);
        }

        @Test
        void offsetSkipsMatchesAndLimitCapsTheRest() throws Exception {
            for (int i = 0; i < 5; i++) {
                chat("c" + i, "hi");
            }
            List<String> all = ids(filter("{}"));
            assertEquals(5, all.size());
            // Offset 1 and limit 2 give the second and third ids of the unfiltered listing,
            // assuming both calls list in the same order.
            assertEquals(all.subList(1, 3), ids(filter("{\"offset\":1,\"limit\":2}")));
        }
    }

    @Nested
    class GetConversationData {
        @Test
        void returnsTheListedConversationsOrAll() throws Exception {
            chat("a", "hello a");
            chat("b", "hello b");
            chat("c", "hello c");

            JsonNode listed = data("[\"c\",\"nope\",\"a\"]");
            // The unknown id is skipped, and the results keep the requested order: c, then a.
            assertEquals(List.of("c", "a"), ids(listed));
            // Index 1 is conversation a, and its first message is the user's opening chat text.
            JsonNode message = listed.get(1).path("messages").get(0);
            assertEquals("user", message.path("role").asText());
            assertEquals("hello a", message.path("text").asText());

            assertEquals(Set.of("a", "b", "c"), Set.copyOf(ids(data(null))));
            // Both a null and an empty ids string return every conversation.
            assertEquals(Set.of("a", "b", "c"), Set.copyOf(ids(data(""))));
        }
    }
}
