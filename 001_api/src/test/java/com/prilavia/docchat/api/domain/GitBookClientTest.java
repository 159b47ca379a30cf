/*
 * Checks GitBookClient against the local GitBook service. searchContent must render a page as a
 * level-three heading with a Path line and a section as a level-four heading, askLens must deliver
 * the whole markdown answer in one callback, and testConnectivity must return null when the
 * configured space is reachable.
 */
package com.prilavia.docchat.api.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * GitBookClient against the GitBook stand-in.
 */
class GitBookClientTest extends StandInsFixture {
    @Test
    void searchContentFormatsEachPageAndSection() throws IOException {
        String context = new GitBookClient().searchContent("How do I continue a conversation?");

        assertTrue(context.startsWith("### Conversations\nPath: conversations\n\n"), context);
        assertTrue(context.contains("#### Continuing a conversation\nSend the `conversation_id`"), context);
    }

    @Test
    void askLensPassesTheMarkdownAnswerOnce() throws IOException {
        List<String> chunks = new ArrayList<>();
        new GitBookClient().askLens("What does agent mode do?", chunks::add);

        // Exactly one chunk is expected, so the answer arrives whole rather than piece by piece.
        assertEquals(1, chunks.size());
        assertTrue(chunks.get(0).contains("**Agent mode**: The question and the fetched documentation go to the agent service"), chunks.get(0));
    }

    @Test
    void connectivityChecksTheSpace() {
        assertNull(new GitBookClient().testConnectivity());
    }
}
