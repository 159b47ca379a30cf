/*
 * Drives AgentServiceClient.streamEvents against the local agent service that StandInsFixture
 * starts. A listener collects each AgentEvent into a list, and the test then checks the order of
 * event types, the text carried by content events and the data maps of the init and result events.
 * The second test sends an empty message, so the service answers with an error event followed by
 * done.
 */
package com.prilavia.docchat.api.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * AgentServiceClient against the agent stand-in.
 */
class AgentServiceClientTest extends StandInsFixture {
    @Test
    void handsOnEveryEventInOrderWithItsData() throws IOException {
        // The docs string comes from GitBookClient.searchContent, so the answer can quote page
        // titles such as Conversations, which is checked further down.
        String docs = new GitBookClient().searchContent("continue a conversation");
        List<AgentServiceClient.AgentEvent> events = new ArrayList<>();
        // History is a JSON array holding one message, which the answer reports as 1 earlier
        // message(s); the fourth argument is left null.
        new AgentServiceClient().streamEvents("How do I continue a conversation?", docs, "conv-42", null,
            "[{\"role\": \"user\", \"text\": \"hello\"}]", events::add);

        List<String> types = events.stream().map(AgentServiceClient.AgentEvent::getType).collect(Collectors.toList());
        assertEquals("init", types.get(0));
        assertEquals(List.of("result", "done"), types.subList(types.size() - 2, types.size()));
        // Everything between the first event and the last two must be content; an empty middle
        // would also pass allMatch.
        assertTrue(types.subList(1, types.size() - 2).stream().allMatch("content"::equals), types.toString());
        assertEquals("conv-42", events.get(0).getData().get("conversation_id"));

        StringBuilder content = new StringBuilder();
        for (AgentServiceClient.AgentEvent event : events) {
            assertEquals("content".equals(event.getType()), event.isContent());
            if (event.isContent()) {
                content.append(event.getText());
            }
        }
        assertTrue(content.toString().startsWith("You asked: \"How do I continue a conversation?\"."), content.toString());
        assertTrue(content.toString().contains("1 earlier message(s)"), content.toString());
        assertTrue(content.toString().contains("The documentation pages Conversations"), content.toString());

        // The result event sits second to last because done closes the stream, as asserted above.
        Map<String, Object> result = events.get(events.size() - 2).getData();
        assertTrue(result.get("duration_ms") instanceof Number, result.toString());
        // duration_ms only has to be a number, but cost_usd must also be above zero.
        assertTrue(((Number) result.get("cost_usd")).doubleValue() > 0, result.toString());
    }

    @Test
    void errorEventCarriesItsMessage() throws IOException {
        List<AgentServiceClient.AgentEvent> events = new ArrayList<>();
        // An empty message with empty docs and null history must produce the required-message
        // error and nothing but done after it.
        new AgentServiceClient().streamEvents("", "", "conv-43", null, null, events::add);

        assertEquals(2, events.size());
        assertEquals("error", events.get(0).getType());
        assertEquals("message is required", events.get(0).getData().get("message"));
        assertNull(events.get(0).getText());
        assertEquals("done", events.get(1).getType());
    }
}
