/*
 * Checks the conversation state graph as the handlers walk it: a repository hands out one id-keyed
 * map, each conversation in it owns a first-in-first-out message queue, and conversations and
 * messages survive a round trip through both of their encodings. `newConversation` and
 * `newMessage` build fully filled objects, and `assertConversation` and `assertMessage` check
 * every field back. The graph test shares these helpers with the encoding tests, which decode
 * through `FACTORY` and through the static JSON factory methods.
 */
package com.prilavia.docchat.api.state;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eaio.uuid.UUID;
import com.prilavia.ods.IStoreObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * The state graph as the handlers use it (Repository -> ConversationMap -> Conversation ->
 * MessageQueue -> Message), and the Conversation and Message encodings through StateFactory.
 */
class StateGraphTest {
    /**
     * The factory is built once with a null argument and is used only to decode serialized packets
     * by type id.
     */
    private static final StateFactory FACTORY = StateFactory.create(null);
    /**
     * Three lines are stored so the array encoding is checked for element count and order, using
     * `assertArrayEquals`.
     */
    private static final String[] SUMMARY = {"Asked how to install.", "Got the CLI steps.", "Left happy."};

    /** Sets every field of the conversation; values differ per field so a swap is caught too. */
    private static Conversation newConversation(final String id) {
        final Conversation conv = StateFactory.createConversation();
        conv.setConversationId(id);
        conv.setCreatedAt(1_700_000_000_001L);
        conv.setLastAccessedAt(1_700_000_000_002L);
        conv.setLatitude(48.8566);
        conv.setLongitude(2.3522);
        conv.setChatModeValue(2);
        conv.setMessageCount(3);
        conv.setToolUseCount(4);
        conv.setTotalDurationMs(5_005L);
        conv.setHasSummary(true);
        conv.setRelevanceScore(6);
        conv.setHappinessScore(7);
        // This is the only flag set to false, so decoding must keep "set to false" apart from
        // "never set"; `assertConversation` checks both.
        conv.setHasFeatureRequest(false);
        conv.setHasProductGap(true);
        conv.setSummarizedAt(1_700_000_000_008L);
        conv.setIpAddress("203.0.113.7");
        conv.setCity("Paris");
        conv.setRegion("Ile-de-France");
        conv.setCountry("France");
        conv.setCountryCode("FR");
        conv.setTimezone("Europe/Paris");
        conv.setSummaryText(SUMMARY);
        conv.setFeatureRequestDetails("dark mode for the docs");
        conv.setProductGapDetails("no page on proxies");
        conv.setTopicTags("install,cli");
        conv.setUserIntent("install the CLI");
        return conv;
    }

    /**
     * This mirrors `newConversation` field by field, so a new field must be added in both places
     * or it goes unchecked.
     */
    private static void assertConversation(final Conversation conv, final String id) {
        assertEquals(id, conv.getConversationId());
        assertEquals(1_700_000_000_001L, conv.getCreatedAt());
        assertEquals(1_700_000_000_002L, conv.getLastAccessedAt());
        // The doubles are compared exactly, so an encoding must keep their exact value rather than
        // a rounded one.
        assertEquals(48.8566, conv.getLatitude());
        assertEquals(2.3522, conv.getLongitude());
        assertEquals(2, conv.getChatModeValue());
        assertEquals(3, conv.getMessageCount());
        assertEquals(4, conv.getToolUseCount());
        assertEquals(5_005L, conv.getTotalDurationMs());
        assertEquals(true, conv.getHasSummary());
        assertEquals(6, conv.getRelevanceScore());
        assertEquals(7, conv.getHappinessScore());
        assertEquals(false, conv.getHasFeatureRequest());
        assertTrue(conv.hasHasFeatureRequest(), "a false flag is still set");
        assertEquals(true, conv.getHasProductGap());
        assertEquals(1_700_000_000_008L, conv.getSummarizedAt());
        assertEquals("203.0.113.7", conv.getIpAddress());
        assertEquals("Paris", conv.getCity());
        assertEquals("Ile-de-France", conv.getRegion());
        assertEquals("France", conv.getCountry());
        assertEquals("FR", conv.getCountryCode());
        assertEquals("Europe/Paris", conv.getTimezone());
        assertArrayEquals(SUMMARY, conv.getSummaryText());
        assertEquals("dark mode for the docs", conv.getFeatureRequestDetails());
        assertEquals("no page on proxies", conv.getProductGapDetails());
        assertEquals("install,cli", conv.getTopicTags());
        assertEquals("install the CLI", conv.getUserIntent());
    }

    private static Message newMessage(final long timestamp, final String role, final String text) {
        final Message msg = StateFactory.createMessage();
        msg.setTimestamp(timestamp);
        msg.setRole(role);
        msg.setText(text);
        return msg;
    }

    private static void assertMessage(final Message msg, final long timestamp, final String role, final String text) {
        assertEquals(timestamp, msg.getTimestamp());
        assertEquals(role, msg.getRole());
        assertEquals(text, msg.getText());
    }

    @Nested
    class Graph {
        @Test
        void repositoryMapsConversationsByIdEachWithItsMessagesInOrder() {
            // A fresh repository; the test then checks that `getConversationsById` returns the
            // same map object on each call.
            final Repository repository = StateFactory.createRepository();
            final ConversationMap byId = repository.getConversationsById();
            final Conversation first = newConversation("conv-1");
            final Conversation second = newConversation("conv-2");
            byId.put("conv-1", first);
            byId.put("conv-2", second);

            assertSame(byId, repository.getConversationsById());
            assertEquals(2, byId.size());
            assertSame(first, byId.get("conv-1"));
            assertSame(second, byId.get("conv-2"));
            // An unknown key gives null rather than throwing.
            assertNull(byId.get("conv-3"));
            final Set<Conversation> values = new HashSet<>(byId.values());
            assertEquals(Set.of(first, second), values);
            // The map's `get` result is cast to `Conversation`, and each stored object keeps all
            // its fields.
            assertConversation((Conversation) byId.get("conv-1"), "conv-1");
            assertConversation((Conversation) byId.get("conv-2"), "conv-2");

            // Messages are appended to the queue owned by the conversation, and each conversation
            // has a queue of its own.
            first.getMessages().add(newMessage(1L, "user", "How do I install it?"));
            first.getMessages().add(newMessage(2L, "assistant", "Run the installer."));
            first.getMessages().add(newMessage(3L, "user", "Thanks!"));
            second.getMessages().add(newMessage(9L, "user", "Other conversation"));

            // The queue reached through the map is the same object as the one reached directly, so
            // changes through either path are shared.
            final MessageQueue queue = ((Conversation) byId.get("conv-1")).getMessages();
            assertSame(queue, first.getMessages());
            assertEquals(3, queue.size());
            final List<String> texts = new ArrayList<>();
            // Iterating does not remove messages: it yields them in insertion order and leaves the
            // size at 3.
            queue.iterator().forEachRemaining(m -> texts.add(m.getText()));
            assertEquals(List.of("How do I install it?", "Run the installer.", "Thanks!"), texts);

            // `poll` removes the head in insertion order; once the queue is empty it returns null
            // instead of throwing.
            assertMessage(queue.poll(), 1L, "user", "How do I install it?");
            assertEquals(2, queue.size());
            assertMessage(queue.poll(), 2L, "assistant", "Run the installer.");
            assertMessage(queue.poll(), 3L, "user", "Thanks!");
            assertEquals(0, queue.size());
            assertNull(queue.poll());

            // Draining the first queue leaves the second conversation's single message in place.
            assertEquals(1, second.getMessages().size());
            assertMessage(second.getMessages().poll(), 9L, "user", "Other conversation");
        }
    }

    @Nested
    class Encoding {
        @Test
        void conversationComesBackWholeThroughItsPacketAndJson() {
            final Conversation conv = newConversation("conv-42");

            // The serialized bytes are decoded by type id with a new UUID and the Quark encoding.
            // Only the fields are checked, not the UUID.
            final Conversation fromPacket = (Conversation) FACTORY.create(StateFactory.ID_Conversation, new UUID(),
                    IStoreObject.EncodingType.Quark, conv.serialize());
            assertConversation(fromPacket, "conv-42");

            // The JSON path is checked separately, through `serializeToJson` and
            // `createConversationFromJson`.
            assertConversation(StateFactory.createConversationFromJson(conv.serializeToJson()), "conv-42");
        }

        @Test
        void messageComesBackWholeThroughItsPacketAndJson() {
            final Message msg = newMessage(1_700_000_000_123L, "assistant", "Run the installer, then docchat init.");

            // Messages take the same packet round trip, selected by the message type id.
            final Message fromPacket = (Message) FACTORY.create(StateFactory.ID_Message, new UUID(),
                    IStoreObject.EncodingType.Quark, msg.serialize());
            assertMessage(fromPacket, 1_700_000_000_123L, "assistant", "Run the installer, then docchat init.");

            // The JSON round trip must also return the timestamp, role and text unchanged.
            assertMessage(StateFactory.createMessageFromJson(msg.serializeToJson()), 1_700_000_000_123L, "assistant",
                    "Run the installer, then docchat init.");
        }
    }
}
