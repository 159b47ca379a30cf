// Stand-in for the Anthropic Claude Messages API (POST /v1/messages), streaming (SSE) and not. No model
// is rebuilt: offered tools and no tool_result yet, it calls one tool with the question as input;
// otherwise its text is built from the question, the documentation context in the system prompt, the
// tool results and the earlier turns; asked by the summarizer for a JSON object, it computes the
// summary fields from the conversation JSON.
package com.prilavia.docchat.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.prilavia.trace.Tracer;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public final class ClaudeStandIn extends StandInServer {
    private static final String CONTEXT_MARKER = "## Pre-fetched Documentation Context";
    private static final Pattern POSITIVE = Pattern.compile("\\b(thanks|thank you|great|perfect|works|helpful|awesome|excellent|love)\\b");
    private static final Pattern NEGATIVE = Pattern.compile("\\b(not working|doesn't|does not|broken|error|fails?|failing|frustrat\\w*|wrong|useless|annoying)\\b");
    private static final Pattern FEATURE = Pattern.compile("\\b(feature|can it|could you add|please add|support for|would be nice|wish)\\b");
    private static final Pattern GAP = Pattern.compile("(don't have that information|not documented|undocumented|no docs|documentation is missing)");
    private static final Pattern TROUBLE = Pattern.compile("\\b(error|fails?|failing|broken|not working|doesn't work|issue|problem|crash\\w*)\\b");
    private static final Pattern EVALUATE = Pattern.compile("\\b(compare|comparison|versus|vs|pricing|alternatives?|should i|better than)\\b");
    private static final Pattern BUILD = Pattern.compile("\\b(build|implement\\w*|integrat\\w*|create|deploy\\w*|configur\\w*|set up|setup)\\b");
    private static final Pattern LEARN = Pattern.compile("\\b(what|how|why|explain|learn)\\b");

    public ClaudeStandIn(int port) throws IOException {
        super("claude", port);
        route("/v1/messages", this::messages);
        start();
    }

    private void messages(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            sendError(exchange, 405, "invalid_request_error", "Method not allowed");
            return;
        }
        String apiKey = exchange.getRequestHeaders().getFirst("x-api-key");
        // Any non-blank key is accepted and the anthropic-version header is never read, whereas
        // the real API answers an unknown key with 401 authentication_error and requires that
        // header.
        if (apiKey == null || apiKey.isBlank()) {
            sendError(exchange, 401, "authentication_error", "x-api-key header is required");
            return;
        }
        JsonNode body;
        try {
            body = MAPPER.readTree(readBody(exchange));
        } catch (IOException e) {
            sendError(exchange, 400, "invalid_request_error", "Body is not JSON: " + e.getMessage());
            return;
        }
        JsonNode messages = body.path("messages");
        // Only model and a non-empty messages array are required here, while the real API also
        // requires max_tokens; this stub ignores max_tokens, temperature, stop_sequences and
        // tool_choice.
        if (body.path("model").asText("").isEmpty() || !messages.isArray() || messages.isEmpty()) {
            sendError(exchange, 400, "invalid_request_error", "model and messages are required");
            return;
        }
        String invalid = checkToolPairs(messages);
        if (invalid != null) {
            sendError(exchange, 400, "invalid_request_error", invalid);
            return;
        }

        String system = systemText(body.path("system"));
        List<String> userTexts = new ArrayList<>();
        List<String> assistantTexts = new ArrayList<>();
        Map<String, String> toolNames = new HashMap<>();
        Map<String, String> toolResults = new LinkedHashMap<>();
        for (JsonNode message : messages) {
            // Any role other than "user" counts as assistant here, whereas the real API accepts
            // only user and assistant and rejects other roles with a 400 error.
            boolean user = "user".equals(message.path("role").asText());
            JsonNode content = message.path("content");
            if (content.isTextual()) {
                (user ? userTexts : assistantTexts).add(content.asText());
                // Tool results seen so far belong to an earlier question.
                if (user) {
                    toolResults.clear();
                }
                continue;
            }
            for (JsonNode block : content) {
                String type = block.path("type").asText();
                if ("text".equals(type)) {
                    (user ? userTexts : assistantTexts).add(block.path("text").asText());
                } else if ("tool_use".equals(type)) {
                    toolNames.put(block.path("id").asText(), block.path("name").asText());
                } else if ("tool_result".equals(type)) {
                    String id = block.path("tool_use_id").asText();
                    toolResults.put(toolNames.getOrDefault(id, id), resultText(block.path("content")));
                }
            }
        }
        String question = userTexts.isEmpty() ? "" : userTexts.get(userTexts.size() - 1);
        JsonNode tools = body.path("tools");

        ObjectNode block;
        if (system.contains("JSON object")) {
            block = textBlock(summarize(question));
        } else if (tools.isArray() && !tools.isEmpty() && toolResults.isEmpty()) {
            // When tools are offered and no tool_result has come since the last user message given
            // as a plain string, the stub always calls a tool, where a real model may answer in
            // text instead.
            block = toolUseBlock(tools, question);
        } else {
            block = textBlock(answer(question, userTexts, system, toolResults));
        }
        String stopReason = "tool_use".equals(block.path("type").asText()) ? "tool_use" : "end_turn";
        // Token counts here are characters divided by four, with a floor of one, not real
        // tokenizer counts; for example, a 400-character system prompt plus 800 characters of
        // messages JSON gives 300 input tokens.
        int inputTokens = Math.max(1, (system.length() + messages.toString().length()) / 4);
        _tracer.log("answering with " + block.path("type").asText() + " (stream=" + body.path("stream").asBoolean(false) + ")", Tracer.Level.DEBUG);

        if (body.path("stream").asBoolean(false)) {
            stream(exchange, body.path("model").asText(), block, stopReason, inputTokens);
        } else {
            ObjectNode reply = MAPPER.createObjectNode();
            reply.put("id", "msg_" + UUID.randomUUID().toString().replace("-", ""));
            reply.put("type", "message");
            reply.put("role", "assistant");
            reply.put("model", body.path("model").asText());
            reply.putArray("content").add(block);
            reply.put("stop_reason", stopReason);
            reply.putNull("stop_sequence");
            reply.putObject("usage").put("input_tokens", inputTokens).put("output_tokens", Math.max(1, block.toString().length() / 4));
            sendJson(exchange, 200, reply.toString());
        }
    }

    /**
     * As the real API: every tool_use of an assistant turn is answered by a tool_result with its id in
     * the next user turn, and no tool_result names an id that turn did not use.
     */
    private static String checkToolPairs(JsonNode messages) {
        Set<String> open = new HashSet<>();
        for (JsonNode message : messages) {
            Set<String> answered = new HashSet<>();
            Set<String> used = new HashSet<>();
            for (JsonNode block : message.path("content")) {
                if ("tool_result".equals(block.path("type").asText())) {
                    answered.add(block.path("tool_use_id").asText());
                } else if ("tool_use".equals(block.path("type").asText())) {
                    used.add(block.path("id").asText());
                }
            }
            if (!open.equals(answered)) {
                return "tool_use ids " + open + " must be answered by tool_result blocks in the next message, got " + answered;
            }
            open = used;
        }
        return open.isEmpty() ? null : "tool_use ids " + open + " have no tool_result";
    }

    private static String systemText(JsonNode system) {
        if (system.isTextual()) {
            return system.asText();
        }
        StringBuilder text = new StringBuilder();
        for (JsonNode block : system) {
            text.append(block.path("text").asText()).append('\n');
        }
        return text.toString();
    }

    private static String resultText(JsonNode content) {
        if (content.isTextual()) {
            return content.asText();
        }
        StringBuilder text = new StringBuilder();
        for (JsonNode block : content) {
            text.append(block.path("text").asText());
        }
        return text.toString();
    }

    private static ObjectNode textBlock(String text) {
        return MAPPER.createObjectNode().put("type", "text").put("text", text);
    }

    /**
     * Calls the first tool named like a search (else the first tool), filling its required string
     * inputs (else its first string input, else "query") with the question.
     */
    private static ObjectNode toolUseBlock(JsonNode tools, String question) {
        JsonNode tool = tools.get(0);
        for (JsonNode candidate : tools) {
            if (candidate.path("name").asText().contains("search")) {
                tool = candidate;
                break;
            }
        }
        JsonNode properties = tool.path("input_schema").path("properties");
        ObjectNode input = MAPPER.createObjectNode();
        for (JsonNode required : tool.path("input_schema").path("required")) {
            if ("string".equals(properties.path(required.asText()).path("type").asText())) {
                input.put(required.asText(), question);
            }
        }
        if (input.isEmpty()) {
            String name = "query";
            for (Map.Entry<String, JsonNode> field : properties.properties()) {
                if ("string".equals(field.getValue().path("type").asText())) {
                    name = field.getKey();
                    break;
                }
            }
            input.put(name, question);
        }
        ObjectNode block = MAPPER.createObjectNode();
        block.put("type", "tool_use");
        block.put("id", "toolu_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        block.put("name", tool.path("name").asText());
        block.set("input", input);
        return block;
    }

    private static String answer(String question, List<String> userTexts, String system, Map<String, String> toolResults) {
        StringBuilder text = new StringBuilder("You asked: \"").append(question).append("\".");
        if (userTexts.size() > 1) {
            text.append(" Earlier in this conversation you asked: \"").append(userTexts.get(userTexts.size() - 2)).append("\".");
        }
        int marker = system.indexOf(CONTEXT_MARKER);
        if (marker >= 0) {
            // The marker line and the instruction paragraph after it come before the context itself.
            String[] parts = system.substring(marker).split("\n\n", 3);
            String context = parts.length == 3 ? parts[2] : "";
            List<String> titles = DocPages.titles(context);
            if (!titles.isEmpty()) {
                text.append(" The documentation pages ").append(String.join(", ", titles)).append(" cover this.");
            }
            String line = DocPages.mostRelevantLine(context, question);
            if (line != null) {
                text.append(' ').append(cut(line, 300));
            }
        }
        for (Map.Entry<String, String> result : toolResults.entrySet()) {
            String line = DocPages.mostRelevantLine(result.getValue(), question);
            text.append(" The ").append(result.getKey()).append(" tool returned: ")
                .append(cut(line != null ? line : result.getValue().strip(), 300));
        }
        if (marker < 0 && toolResults.isEmpty()) {
            text.append(" I don't have that information right now, but check back soon - our knowledge base is always growing.");
        }
        return text.toString();
    }

    /**
     * The fields the summarizer's system prompt names, computed from the conversation JSON that
     * follows the first "{" of its user message.
     */
    private static String summarize(String request) {
        List<String> users = new ArrayList<>();
        List<String> assistants = new ArrayList<>();
        int start = request.indexOf('{');
        try {
            JsonNode conversation = MAPPER.readTree(start < 0 ? "{}" : request.substring(start));
            for (JsonNode message : conversation.path("messages")) {
                ("assistant".equals(message.path("role").asText()) ? assistants : users).add(message.path("text").asText(""));
            }
        } catch (IOException e) {
            users.add(request);
        }
        String userText = String.join("\n", users).toLowerCase(Locale.ROOT);
        String allText = (userText + "\n" + String.join("\n", assistants)).toLowerCase(Locale.ROOT);

        ObjectNode summary = MAPPER.createObjectNode();
        StringBuilder text = new StringBuilder();
        if (users.isEmpty()) {
            text.append("The conversation holds no user messages.");
        } else {
            text.append("The user asked: \"").append(cut(users.get(0), 120)).append("\" in a conversation of ")
                .append(users.size() + assistants.size()).append(" messages.");
        }
        if (!assistants.isEmpty()) {
            text.append(" The assistant answered ").append(assistants.size()).append(" time(s), last with: \"")
                .append(cut(DocPages.firstSentence(assistants.get(assistants.size() - 1)), 120)).append("\".");
        }
        summary.put("summary", text.toString());

        List<String> terms = DocPages.terms(userText);
        int known = 0;
        for (String term : terms) {
            known += DocPages.search(term).isEmpty() ? 0 : 1;
        }
        summary.put("relevance_score", terms.isEmpty() ? 1 : Math.max(1, Math.round(10f * known / terms.size())));
        summary.put("happiness_score", Math.max(1, Math.min(10, 5 + count(POSITIVE, userText) - count(NEGATIVE, userText))));

        String feature = firstMatching(users, FEATURE);
        summary.put("has_feature_request", feature != null);
        summary.put("feature_request_details", feature == null ? "" : feature);
        String gap = GAP.matcher(allText).find() ? (users.isEmpty() ? "" : users.get(users.size() - 1)) : null;
        summary.put("has_product_gap", gap != null);
        summary.put("product_gap_details", gap == null ? "" : gap);
        summary.put("topic_tags", topicTags(userText));

        String intent = TROUBLE.matcher(userText).find() ? "troubleshooting"
            : EVALUATE.matcher(userText).find() ? "evaluating"
            : BUILD.matcher(userText).find() ? "building"
            : LEARN.matcher(userText).find() ? "learning"
            : "other";
        summary.put("user_intent", intent);
        return summary.toString();
    }

    private static int count(Pattern pattern, String text) {
        int count = 0;
        for (var matcher = pattern.matcher(text); matcher.find(); ) {
            count++;
        }
        return count;
    }

    private static String firstMatching(List<String> texts, Pattern pattern) {
        for (String text : texts) {
            if (pattern.matcher(text.toLowerCase(Locale.ROOT)).find()) {
                return text;
            }
        }
        return null;
    }

    /**
     * The three most frequent words of four letters or more (stop words left out), first seen first
     * among equals.
     */
    private static String topicTags(String text) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String word : text.split("[^a-z0-9]+")) {
            if (word.length() >= 4 && !DocPages.terms(word).isEmpty()) {
                counts.merge(word, 1, Integer::sum);
            }
        }
        List<String> words = new ArrayList<>(counts.keySet());
        words.sort((a, b) -> counts.get(b) - counts.get(a));
        return String.join(", ", words.subList(0, Math.min(3, words.size())));
    }

    private static String cut(String text, int max) {
        return text.length() > max ? text.substring(0, max) + "..." : text;
    }

    private void stream(HttpExchange exchange, String model, ObjectNode block, String stopReason, int inputTokens) throws IOException {
        OutputStream out = startEvents(exchange);
        ObjectNode start = MAPPER.createObjectNode().put("type", "message_start");
        ObjectNode message = start.putObject("message");
        message.put("id", "msg_" + UUID.randomUUID().toString().replace("-", ""));
        message.put("type", "message");
        message.put("role", "assistant");
        message.put("model", model);
        message.putArray("content");
        message.putObject("usage").put("input_tokens", inputTokens).put("output_tokens", 1);
        // No ping events are sent, unlike the real stream, which may interleave them between the
        // other events.
        sendEvent(out, "message_start", start.toString());

        ObjectNode blockStart = MAPPER.createObjectNode().put("type", "content_block_start").put("index", 0);
        List<ObjectNode> deltas = new ArrayList<>();
        if ("tool_use".equals(block.path("type").asText())) {
            ObjectNode shell = block.deepCopy();
            shell.putObject("input");
            blockStart.set("content_block", shell);
            // The input JSON arrives in two fragments, as the real API splits it.
            String json = block.path("input").toString();
            int half = json.length() / 2;
            deltas.add(MAPPER.createObjectNode().put("type", "input_json_delta").put("partial_json", json.substring(0, half)));
            deltas.add(MAPPER.createObjectNode().put("type", "input_json_delta").put("partial_json", json.substring(half)));
        } else {
            blockStart.set("content_block", MAPPER.createObjectNode().put("type", "text").put("text", ""));
            // Three words a delta.
            String[] words = block.path("text").asText().split("(?<= )");
            for (int i = 0; i < words.length; i += 3) {
                deltas.add(MAPPER.createObjectNode().put("type", "text_delta")
                    .put("text", String.join("", Arrays.copyOfRange(words, i, Math.min(i + 3, words.length)))));
            }
        }
        sendEvent(out, "content_block_start", blockStart.toString());
        for (ObjectNode delta : deltas) {
            ObjectNode event = MAPPER.createObjectNode().put("type", "content_block_delta").put("index", 0);
            event.set("delta", delta);
            sendEvent(out, "content_block_delta", event.toString());
        }
        sendEvent(out, "content_block_stop", MAPPER.createObjectNode().put("type", "content_block_stop").put("index", 0).toString());

        ObjectNode messageDelta = MAPPER.createObjectNode().put("type", "message_delta");
        messageDelta.putObject("delta").put("stop_reason", stopReason).putNull("stop_sequence");
        messageDelta.putObject("usage").put("output_tokens", Math.max(1, block.toString().length() / 4));
        sendEvent(out, "message_delta", messageDelta.toString());
        sendEvent(out, "message_stop", MAPPER.createObjectNode().put("type", "message_stop").toString());
    }

    private static void sendError(HttpExchange exchange, int status, String type, String message) throws IOException {
        ObjectNode error = MAPPER.createObjectNode().put("type", "error");
        error.putObject("error").put("type", type).put("message", message);
        sendJson(exchange, status, error.toString());
    }
}
