// Stand-in for the agent service that Agent mode forwards to: POST /chat with the question, the fetched
// documentation, the conversation id and any initial context, answered as Server-Sent Events init,
// content (text built from the question and the docs), result (duration_ms, cost_usd) and done, or
// error and done when the question is missing.
package com.prilavia.docchat.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class AgentStandIn extends StandInServer {
    // Dollars a token, in and out.
    private static final double INPUT_PRICE = 3e-6;
    private static final double OUTPUT_PRICE = 15e-6;

    public AgentStandIn(int port) throws IOException {
        super("agent", port);
        route("/chat", this::chat);
        start();
    }

    private void chat(HttpExchange exchange) throws IOException {
        long started = System.currentTimeMillis();
        if (!"POST".equals(exchange.getRequestMethod())) {
            sendJson(exchange, 405, MAPPER.createObjectNode().put("error", "POST only").toString());
            return;
        }
        String body = readBody(exchange);
        JsonNode request;
        try {
            request = MAPPER.readTree(body);
        } catch (IOException e) {
            sendJson(exchange, 400, MAPPER.createObjectNode().put("error", "Body is not JSON").toString());
            return;
        }
        OutputStream out = startEvents(exchange);
        String message = request.path("message").asText("");
        if (message.isBlank()) {
            sendEvent(out, "error", MAPPER.createObjectNode().put("message", "message is required").toString());
            sendEvent(out, "done", "{}");
            return;
        }
        String sessionId = request.path("session_id").asText("");
        ObjectNode init = MAPPER.createObjectNode();
        init.put("session_id", sessionId.isEmpty() ? "session-" + UUID.randomUUID() : sessionId);
        init.put("conversation_id", request.path("conversation_id").asText(""));
        sendEvent(out, "init", init.toString());

        List<String> sentences = answer(message, request.path("docs").asText(""), request.path("initial_context"));
        int outputChars = 0;
        for (String sentence : sentences) {
            sendEvent(out, "content", MAPPER.createObjectNode().put("text", sentence).toString());
            outputChars += sentence.length();
        }

        ObjectNode result = MAPPER.createObjectNode();
        result.put("duration_ms", System.currentTimeMillis() - started);
        result.put("cost_usd", (body.length() / 4) * INPUT_PRICE + (outputChars / 4) * OUTPUT_PRICE);
        result.put("num_turns", 1);
        sendEvent(out, "result", result.toString());
        sendEvent(out, "done", "{}");
    }

    /**
     * One content event a sentence: the question, the earlier messages handed over, the docs' "### "
     * page titles and their line closest to the question.
     */
    private static List<String> answer(String message, String docs, JsonNode initialContext) {
        List<String> sentences = new ArrayList<>();
        sentences.add("You asked: \"" + message + "\".");
        if (initialContext.isArray() && !initialContext.isEmpty()) {
            sentences.add(" Picking up from the " + initialContext.size() + " earlier message(s) you shared.");
        }
        List<String> titles = DocPages.titles(docs);
        if (titles.isEmpty()) {
            sentences.add(" No documentation was found for this question.");
        } else {
            sentences.add(" The documentation pages " + String.join(", ", titles) + " cover this.");
        }
        String line = DocPages.mostRelevantLine(docs, message);
        if (line != null) {
            sentences.add(" " + line);
        }
        return sentences;
    }
}
