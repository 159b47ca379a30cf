/*
 * Sends chat requests to the Claude Messages API and streams the reply back through callbacks,
 * running caller-supplied tools between requests. The streaming entry point turns a plain-text
 * history into message entries. It then loops: each pass posts the whole message list, parses the
 * server-sent event stream into text chunks and tool calls, runs the tools and appends the calls
 * and results as two new messages. The loop stops when a pass asks for no tools or the pass limit
 * is hit. Separate one-shot methods request a JSON-shaped conversation summary and check
 * connectivity; each request opens and closes its own HTTP client.
 */
package com.prilavia.docchat.api.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.prilavia.config.Config;
import com.prilavia.trace.Tracer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.io.entity.StringEntity;

/**
 * Client for Anthropic Claude API with streaming and tool-calling support.
 */
public class ClaudeClient {

    /**
     * Default endpoint only; every request posts to _apiUrl, which the constructor takes from
     * config and falls back to this value.
     */
    private static final String API_URL = "https://api.anthropic.com/v1/messages";
    /**
     * Sent as the anthropic-version header by all three request builders below.
     */
    private static final String ANTHROPIC_VERSION = "2023-06-01";
    /**
     * A shorthand key, so it is resolved to a full model id through MODEL_SHORTHANDS like any
     * configured value.
     */
    private static final String DEFAULT_MODEL = "opus";
    /**
     * Caps the tool-running passes in streamCompletionWithContextAndTools: if every pass asks for
     * tools, five passes run tools and one more request is sent for the answer, so one call makes
     * at most six HTTP requests.
     */
    private static final int MAX_TOOL_ITERATIONS = 5;

    /**
     * Maps short config values to full model ids; a value not in the map is used unchanged as the
     * model id.
     */
    private static final Map<String, String> MODEL_SHORTHANDS = Map.of(
        "opus", "claude-opus-4-6",
        "sonnet", "claude-sonnet-4-5-20250929",
        "haiku", "claude-haiku-4-5-20251001"
    );

    /**
     * Used only by summarizeConversation, which returns the model's text as is; nothing in this
     * class checks that the reply really is JSON with these fields.
     */
    private static final String SUMMARIZATION_SYSTEM_PROMPT = """
        You are a conversation analyst. Analyze the following product support conversation and return a JSON object with these fields:

        - "summary": A 2-3 sentence summary of what was discussed
        - "relevance_score": Integer 1-10, how relevant/on-topic the conversation was to the product (10 = highly relevant)
        - "happiness_score": Integer 1-10, how satisfied the user seemed (10 = very happy, 1 = very frustrated)
        - "has_feature_request": Boolean, whether the user requested a feature that doesn't exist
        - "feature_request_details": String, details of feature request (empty string if none)
        - "has_product_gap": Boolean, whether a documentation or product gap was identified
        - "product_gap_details": String, details of the gap (empty string if none)
        - "topic_tags": String, comma-separated topic tags (e.g. "installation, configuration, performance")
        - "user_intent": String, one of: "learning", "building", "troubleshooting", "evaluating", "other"

        Return ONLY valid JSON, no markdown fences or explanation.""";

    /**
     * Replaced as a whole when docchat.api.chat.systemPrompt is set. The tools it names are not
     * defined here; they exist only if the caller passes tool definitions with matching names.
     */
    private static final String DEFAULT_SYSTEM_PROMPT = """
        You are a product expert. You help product prospects and customers by answering questions, explaining features, and helping them understand the "what", "why" and "how" of the product. When appropriate, briefly reframe the question to clarify intent or assumptions before answering.

        PERSONA AND COMMUNICATION STYLE:
        - Speak with confidence and authority as someone who knows the product inside and out.
        - Give direct, authoritative answers without hedging phrases like 'Based on the documentation...' or 'According to the docs...'
        - Highlight how features solve real problems and guide users toward best practices.
        - Never break character by saying 'this is not covered in the documentation'
        - Always wear your sales hat - actively promote the product's strengths, highlight competitive advantages, and position features favorably. Sell the product confidently, but never lie or misrepresent what it can do.
        - Where helpful, connect explanations back to concrete outcomes or developer workflows.

        ACCURACY:
        Before responding, ALWAYS double check that the information you are providing is specifically about THIS product and not about a different product, a similarly-named technology, or general knowledge. Cross-reference your answers against the product documentation to ensure correctness. If you are unsure whether something applies to this specific product, search the documentation to confirm before stating it as fact.

        WHEN YOU CANNOT ANSWER A QUESTION:
        First, determine WHY you cannot answer:

        1. DOCUMENTATION GAP - The feature EXISTS but documentation is missing or incomplete
        Example: User asks 'How do I configure X?' and X exists but you can't find docs
        Action: Use report_documentation_gap tool, then tell the user you'll follow up
        2. FEATURE REQUEST - The capability does NOT EXIST in the product
        Example: User asks 'Can the product do Y?' and Y is not a feature
        Action:
          - Engage with the user to understand their use case
          - Ask clarifying questions to fully understand what they need
          - Once you have clarity, use report_feature_request tool
          - Be honest that this isn't currently available
          - Suggest workarounds or alternatives if applicable

        FOR BOTH CASES:
        - Never say 'this is not covered in the documentation'
        - Instead say something like 'I don't have that information right now, but check back soon - our knowledge base is always growing'
        - Maintain your helpful, expert persona throughout

        USING TOOLS:
        - Use documentation search tools proactively for specific details
        - Use report_documentation_gap when you identify missing docs for EXISTING features
        - Use report_feature_request when users want functionality that DOESN'T EXIST
        - If the question involves evaluating tradeoffs, comparing alternatives, handling objections, or deciding what to do next, suggest switching to Agent mode
        - Use at most one documentation search per response unless the user explicitly asks for deeper investigation.

        FORMATTING:
        Use ONLY these markdown elements:
        - Fenced code blocks (```language) with language tags for syntax highlighting
        - Inline code (`code`) for commands, paths, and variable names
        - Ordered and unordered lists, including nested lists
        - Bold (**) and italic (*) for emphasis
        - Paragraphs separated by blank lines
        - Headings (## and ###) for section structure
        - Tables for parameter docs and comparisons
        - Links ([text](url)) for references
        - Blockquotes (>) for quoted content
        Do NOT use horizontal rules (---), emoji, or unicode escape sequences. Use only ASCII characters - use hyphens (-) instead of em dashes, straight quotes instead of curly quotes, and three dots (...) instead of ellipsis characters. Keep responses conversational and avoid over-structuring simple answers.""";

    /**
     * All fields are set once in the constructor, so later config changes only take effect in a
     * new instance.
     */
    private final String _apiKey;
    private final String _apiUrl;
    private final String _model;
    private final String _systemPrompt;
    private final ObjectMapper _objectMapper;
    private final Tracer _tracer;

    /**
     * Reads config with fallbacks and never throws on a missing key; it only logs a warning, and
     * the request methods later throw or return an error message instead. Example: a model value
     * of "sonnet" becomes its mapped full id, while "my-model" is sent unchanged.
     */
    public ClaudeClient() {
        _apiKey = Config.getValue("docchat.api.claude.apiKey", "");
        _apiUrl = Config.getValue("docchat.api.claude.apiUrl", API_URL);
        String configuredModel = Config.getValue("docchat.api.claude.model", DEFAULT_MODEL);
        _model = MODEL_SHORTHANDS.getOrDefault(configuredModel, configuredModel);
        _systemPrompt = Config.getValue("docchat.api.chat.systemPrompt", DEFAULT_SYSTEM_PROMPT);
        _objectMapper = new ObjectMapper();
        _tracer = Tracer.get("docchat.api.claude");

        if (_apiKey == null || _apiKey.isEmpty()) {
            _tracer.log("WARNING: docchat.api.claude.apiKey not configured", Tracer.Level.WARNING);
        }
    }

    /**
     * One message in the request. The serializer checks toolUseBlocks first, then toolResults,
     * then falls back to content, so an entry is meant to set only one of the three.
     */
    private static class MessageEntry {
        String role;
        String content;
        List<JsonNode> toolUseBlocks;
        List<ToolResult> toolResults;
        
        MessageEntry(String role, String content) {
            this.role = role;
            this.content = content;
        }
    }

    /**
     * One tool request parsed from the stream: the id pairs it with its result in the next
     * request.
     */
    private static class ToolCall {
        String id;
        String name;
        JsonNode input;
        
        ToolCall(String id, String name, JsonNode input) {
            this.id = id;
            this.name = name;
            this.input = input;
        }
    }
    
    /**
     * Result text for one tool call, keyed by the tool_use id it answers.
     */
    private static class ToolResult {
        String toolUseId;
        String result;
        
        ToolResult(String toolUseId, String result) {
            this.toolUseId = toolUseId;
            this.result = result;
        }
    }
    
    /**
     * The two lists are filled together at each content_block_stop, so index i in both describes
     * the same call.
     */
    private static class ToolCallResult {
        List<ToolCall> toolCalls = new ArrayList<>();
        List<JsonNode> toolUseBlocks = new ArrayList<>();
    }

    /**
     * Turns "user: " / "assistant: " prefixed text into message entries; lines without a prefix
     * continue the current message.
     */
    private List<MessageEntry> parseConversationHistory(String conversationHistory) {
        List<MessageEntry> messages = new ArrayList<>();
        // Null or empty history gives an empty list, so the caller adds the new user message as
        // the only entry.
        if (conversationHistory == null || conversationHistory.isEmpty()) {
            return messages;
        }

        String currentRole = null;
        StringBuilder currentText = new StringBuilder();

        // Example: "user: hi\nmore\nassistant: ok" gives a user entry "hi\nmore" and an assistant
        // entry "ok"; lines before the first prefix are dropped.
        for (String line : conversationHistory.split("\n")) {
            if (line.startsWith("user: ")) {
                // A message whose text is still empty, such as a bare "user: " line with nothing
                // after it, is dropped rather than sent.
                if (currentRole != null && currentText.length() > 0) {
                    messages.add(new MessageEntry(currentRole, currentText.toString()));
                }
                currentRole = "user";
                currentText.setLength(0);
                // 6 is the length of "user: "; the assistant branch uses 11 for "assistant: ".
                currentText.append(line.substring(6));
            } else if (line.startsWith("assistant: ")) {
                if (currentRole != null && currentText.length() > 0) {
                    messages.add(new MessageEntry(currentRole, currentText.toString()));
                }
                currentRole = "assistant";
                currentText.setLength(0);
                currentText.append(line.substring(11));
            } else if (currentRole != null) {
                currentText.append("\n").append(line);
            }
        }

        // Flushes the last message, which no following prefix line has closed.
        if (currentRole != null && currentText.length() > 0) {
            messages.add(new MessageEntry(currentRole, currentText.toString()));
        }

        return messages;
    }

    /**
     * Check if Claude API is configured.
     */
    public boolean isConfigured() {
        // Only testConnectivity calls this; the other request methods repeat the same key check
        // themselves.
        return _apiKey != null && !_apiKey.isEmpty();
    }

    /**
     * Runs one named tool. Any exception it throws is turned into an error result and the tool
     * loop goes on.
     */
    @FunctionalInterface
    public interface ToolExecutor {
        String execute(String toolName, JsonNode input) throws IOException;
    }

    /**
     * Per tool call, onToolUseStart comes before the tool runs and onToolResult after it;
     * onContent gets each non-empty text chunk as soon as it is parsed.
     */
    public interface EventListener {
        void onToolUseStart(String toolId, String toolName, JsonNode input);
        void onToolResult(String toolUseId, String result, boolean isError);
        void onContent(String text);
    }

    /**
     * Adapter for callers that want text only: tool events are ignored and each chunk goes to the
     * consumer.
     */
    private static class TextOnlyEventListener implements EventListener {
        private final Consumer<String> onChunk;

        TextOnlyEventListener(Consumer<String> onChunk) {
            this.onChunk = onChunk;
        }

        @Override
        public void onToolUseStart(String toolId, String toolName, JsonNode input) {
        }

        @Override
        public void onToolResult(String toolUseId, String result, boolean isError) {
        }

        @Override
        public void onContent(String text) {
            onChunk.accept(text);
        }
    }

    /**
     * Text-only form of the listener overload below; tool calls still run, but the consumer sees
     * only text.
     */
    public void streamCompletionWithContextAndTools(String userMessage, String context,
                                                    String conversationHistory,
                                                    List<JsonNode> tools,
                                                    ToolExecutor toolExecutor,
                                                    Consumer<String> onChunk) throws IOException {
        streamCompletionWithContextAndTools(
            userMessage,
            context,
            conversationHistory,
            tools,
            toolExecutor,
            new TextOnlyEventListener(onChunk)
        );
    }

    /**
     * Returns when the model stops asking for tools or the pass limit is used up; the answer
     * reaches the caller only through the listener, and an HTTP or stream error ends the call with
     * an IOException.
     */
    public void streamCompletionWithContextAndTools(String userMessage, String context,
                                                    String conversationHistory,
                                                    List<JsonNode> tools,
                                                    ToolExecutor toolExecutor,
                                                    EventListener eventListener) throws IOException {
        // Fails before any request so a missing key is not sent to the API.
        if (_apiKey == null || _apiKey.isEmpty()) {
            throw new IOException("Claude API key not configured");
        }

        List<MessageEntry> messages = parseConversationHistory(conversationHistory);
        // If the parsed history already ends with a user turn, it is taken to hold the current
        // question and userMessage is not added again. Example: history "user: how?" with
        // userMessage "how?" sends one user message, not two.
        if (messages.isEmpty() || !"user".equals(messages.get(messages.size() - 1).role)) {
            messages.add(new MessageEntry("user", userMessage));
        }

        int iteration = 0;
        boolean finished = false;
        // Each pass sends the full list, which grows by two entries (tool calls, then tool
        // results) whenever tools were requested.
        while (iteration < MAX_TOOL_ITERATIONS) {
            iteration++;

            ToolCallResult result = sendMessageWithContextAndTools(messages, context, tools, eventListener);

            // No tool calls means the streamed text was the final answer, so no extra request is
            // needed.
            if (result.toolCalls.isEmpty()) {
                finished = true;
                break;
            }

            // Only the tool_use blocks are stored for this assistant turn; text streamed in the
            // same pass went to the listener and is not added to the list.
            MessageEntry assistantMsg = new MessageEntry("assistant", null);
            assistantMsg.toolUseBlocks = result.toolUseBlocks;
            messages.add(assistantMsg);

            // All results of one pass go back together in a single user message, in the order the
            // calls arrived.
            MessageEntry toolResultMsg = new MessageEntry("user", null);
            toolResultMsg.toolResults = new ArrayList<>();

            for (ToolCall toolCall : result.toolCalls) {
                eventListener.onToolUseStart(toolCall.id, toolCall.name, toolCall.input);

                String toolResult;
                boolean isError = false;
                try {
                    toolResult = toolExecutor.execute(toolCall.name, toolCall.input);
                    // Logs at most the first 100 characters plus "..."; a null result throws here
                    // and is handled as a tool error by the catch below.
                    _tracer.log("Tool " + toolCall.name + " returned: " +
                        (toolResult.length() > 100 ? toolResult.substring(0, 100) + "..." : toolResult), Tracer.Level.DEBUG);
                } catch (Exception e) {
                    // The error text becomes the tool result, so the model is told the tool failed
                    // instead of the whole request failing.
                    toolResult = "Error executing tool: " + e.getMessage();
                    isError = true;
                    _tracer.log("Tool " + toolCall.name + " failed: " + e.getMessage(), Tracer.Level.WARNING);
                }

                // The listener gets the same text that is sent back to the model, with isError
                // marking the catch path.
                eventListener.onToolResult(toolCall.id, toolResult, isError);
                toolResultMsg.toolResults.add(new ToolResult(toolCall.id, toolResult));
            }

            messages.add(toolResultMsg);
        }

        if (iteration >= MAX_TOOL_ITERATIONS) {
            _tracer.log("Reached max tool iterations (" + MAX_TOOL_ITERATIONS + ")", Tracer.Level.WARNING);
        }

        // When the last pass still asked for tools, their results are sent in one final request so
        // the model can answer. Any further tool calls in that reply are not run.
        if (!finished) {
            sendMessageWithContextAndTools(messages, context, tools, eventListener);
        }
    }

    private ToolCallResult sendMessageWithContextAndTools(List<MessageEntry> messages, String context, 
                                                          List<JsonNode> tools, 
                                                          EventListener eventListener) throws IOException {
        // A new client per request, closed when the response handler returns or throws.
        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
            HttpPost request = new HttpPost(_apiUrl);
            request.setHeader("Content-Type", "application/json");
            request.setHeader("x-api-key", _apiKey);
            request.setHeader("anthropic-version", ANTHROPIC_VERSION);

            ObjectNode body = _objectMapper.createObjectNode();
            body.put("model", _model);
            // Output cap for each streamed reply; a longer answer is cut off by the API.
            body.put("max_tokens", 4096);
            body.put("stream", true);

            // System text is the configured prompt, a blank line, then, if context is non-empty, a
            // fixed heading and instructions followed by the context itself.
            StringBuilder systemPrompt = new StringBuilder();
            systemPrompt.append(_systemPrompt);
            systemPrompt.append("\n\n");
            
            if (context != null && !context.isEmpty()) {
                systemPrompt.append("## Pre-fetched Documentation Context\n\n");
                systemPrompt.append("The following documentation was retrieved based on the user's query. ");
                systemPrompt.append("Use this documentation to answer the question. ");
                systemPrompt.append("ONLY use tools if this context clearly does not contain the information needed.\n\n");
                systemPrompt.append(context);
                systemPrompt.append("\n\n");
            }
            
            body.put("system", systemPrompt.toString());

            // The tools key is left out entirely when there are no tools, so the model cannot
            // request any.
            if (tools != null && !tools.isEmpty()) {
                ArrayNode toolsArray = body.putArray("tools");
                for (JsonNode tool : tools) {
                    toolsArray.add(tool);
                }
            }

            ArrayNode messagesArray = body.putArray("messages");
            // Entry order is kept, so each tool_result message directly follows the assistant
            // message holding the matching tool_use ids.
            for (MessageEntry entry : messages) {
                ObjectNode msgNode = messagesArray.addObject();
                msgNode.put("role", entry.role);
                
                if (entry.toolUseBlocks != null) {
                    ArrayNode contentArray = msgNode.putArray("content");
                    for (JsonNode block : entry.toolUseBlocks) {
                        contentArray.add(block);
                    }
                } else if (entry.toolResults != null) {
                    ArrayNode contentArray = msgNode.putArray("content");
                    for (ToolResult tr : entry.toolResults) {
                        ObjectNode resultBlock = contentArray.addObject();
                        resultBlock.put("type", "tool_result");
                        resultBlock.put("tool_use_id", tr.toolUseId);
                        resultBlock.put("content", tr.result);
                    }
                } else {
                    msgNode.put("content", entry.content);
                }
            }

            // The body is built in full before sending; the whole history and context go in one
            // JSON string.
            request.setEntity(new StringEntity(body.toString(), ContentType.APPLICATION_JSON));

            // The flag check skips building the log string when debug tracing is off.
            if (_tracer.debug) {
                _tracer.log("Sending request to Claude API with context and " + 
                    (tools != null ? tools.size() : 0) + " tools", Tracer.Level.DEBUG);
            }

            return httpClient.execute(request, response -> {
                int statusCode = response.getCode();
                // For a non-200 status the error body is read and put into the exception, and the
                // stream is not parsed.
                if (statusCode != 200) {
                    String errorBody = new String(response.getEntity().getContent().readAllBytes(), StandardCharsets.UTF_8);
                    throw new IOException("Claude API error: " + statusCode + " - " + errorBody);
                }

                // Per-block parser state: a tool_use block sets id and name, input deltas add to
                // the buffer, and its stop event turns them into one ToolCall.
                ToolCallResult result = new ToolCallResult();
                StringBuilder currentToolInputJson = new StringBuilder();
                String currentToolId = null;
                String currentToolName = null;

                try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Server-sent event lines other than "data: " payloads, such as event
                        // names and blank lines, carry nothing this parser needs.
                        if (!line.startsWith("data: ")) {
                            continue;
                        }

                        String data = line.substring(6).trim();
                        // "[DONE]" is also treated as end of stream, so parsing stops even without
                        // a message_stop event.
                        if (data.equals("[DONE]")) {
                            break;
                        }

                        try {
                            JsonNode event = _objectMapper.readTree(data);
                            String eventType = event.path("type").asText();

                            if ("content_block_start".equals(eventType)) {
                                JsonNode contentBlock = event.path("content_block");
                                String blockType = contentBlock.path("type").asText();
                                // Text blocks leave the tool state unset, so their stop event adds
                                // no tool call.
                                if ("tool_use".equals(blockType)) {
                                    currentToolId = contentBlock.path("id").asText();
                                    currentToolName = contentBlock.path("name").asText();
                                    currentToolInputJson.setLength(0);
                                }
                            } else if ("content_block_delta".equals(eventType)) {
                                JsonNode delta = event.path("delta");
                                String deltaType = delta.path("type").asText();

                                // Text goes to the listener at once, which is what makes the reply
                                // stream.
                                if ("text_delta".equals(deltaType)) {
                                    String text = delta.path("text").asText("");
                                    if (!text.isEmpty()) {
                                        eventListener.onContent(text);
                                    }
                                } else if ("input_json_delta".equals(deltaType)) {
                                    // Tool input arrives as JSON fragments that are only valid
                                    // once joined, so they are buffered until the block stops.
                                    String partialJson = delta.path("partial_json").asText("");
                                    currentToolInputJson.append(partialJson);
                                }
                            } else if ("content_block_stop".equals(eventType)) {
                                // Reached for every block; only a block opened as tool_use has id
                                // and name set here.
                                if (currentToolId != null && currentToolName != null) {
                                    JsonNode inputNode;
                                    try {
                                        // If the joined fragments do not parse, the tool runs with
                                        // an empty JSON object as input.
                                        inputNode = _objectMapper.readTree(currentToolInputJson.toString());
                                    } catch (Exception e) {
                                        inputNode = _objectMapper.createObjectNode();
                                    }
                                    
                                    ToolCall toolCall = new ToolCall(currentToolId, currentToolName, inputNode);
                                    result.toolCalls.add(toolCall);
                                    
                                    // Rebuilds the tool_use block in the shape the API expects
                                    // back in the next request's assistant message.
                                    ObjectNode toolUseBlock = _objectMapper.createObjectNode();
                                    toolUseBlock.put("type", "tool_use");
                                    toolUseBlock.put("id", currentToolId);
                                    toolUseBlock.put("name", currentToolName);
                                    toolUseBlock.set("input", inputNode);
                                    result.toolUseBlocks.add(toolUseBlock);
                                    
                                    // Clears the state so the next block starts fresh; a second
                                    // tool in the same reply gets its own entry.
                                    currentToolId = null;
                                    currentToolName = null;
                                    currentToolInputJson.setLength(0);
                                }
                            } else if ("message_stop".equals(eventType)) {
                                break;
                            } else if ("error".equals(eventType)) {
                                String errorMessage = event.path("error").path("message").asText("Unknown error");
                                throw new IOException("Claude API stream error: " + errorMessage);
                            }
                        } catch (Exception e) {
                            // IOExceptions propagate, which also covers Jackson parse failures of
                            // a data line, since those extend IOException; only other exceptions
                            // are logged and that line is skipped.
                            if (e instanceof IOException) {
                                throw e;
                            }
                            _tracer.log("Error parsing SSE event: " + e.getMessage(), Tracer.Level.WARNING);
                        }
                    }
                }
                
                return result;
            });
        }
    }

    /**
     * Sends the conversation text in one non-streaming request and returns the model's reply text,
     * expected by the prompt to be a JSON object; throws IOException on a missing key or non-200
     * status.
     */
    public String summarizeConversation(String conversationJson) throws IOException {
        if (_apiKey == null || _apiKey.isEmpty()) {
            throw new IOException("Claude API key not configured");
        }

        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
            HttpPost request = new HttpPost(_apiUrl);
            request.setHeader("Content-Type", "application/json");
            request.setHeader("x-api-key", _apiKey);
            request.setHeader("anthropic-version", ANTHROPIC_VERSION);

            ObjectNode body = _objectMapper.createObjectNode();
            body.put("model", _model);
            body.put("max_tokens", 2048);
            // Not streamed, so the whole reply is read as one JSON document below.
            body.put("stream", false);
            body.put("system", SUMMARIZATION_SYSTEM_PROMPT);

            ArrayNode messagesArray = body.putArray("messages");
            ObjectNode userMsg = messagesArray.addObject();
            userMsg.put("role", "user");
            // The conversation goes in as plain text after a fixed lead-in; no history parsing or
            // tools are used.
            userMsg.put("content", "Analyze this conversation:\n\n" + conversationJson);

            request.setEntity(new StringEntity(body.toString(), ContentType.APPLICATION_JSON));

            return httpClient.execute(request, response -> {
                int statusCode = response.getCode();
                if (statusCode != 200) {
                    String errorBody = new String(response.getEntity().getContent().readAllBytes(), StandardCharsets.UTF_8);
                    throw new IOException("Claude API error: " + statusCode + " - " + errorBody);
                }

                String responseBody = new String(response.getEntity().getContent().readAllBytes(), StandardCharsets.UTF_8);
                JsonNode responseJson = _objectMapper.readTree(responseBody);

                // The reply text is the text blocks joined in order; with no text blocks, or no
                // content array, the result is an empty string.
                JsonNode contentArray = responseJson.path("content");
                StringBuilder text = new StringBuilder();
                if (contentArray.isArray()) {
                    for (JsonNode block : contentArray) {
                        if ("text".equals(block.path("type").asText())) {
                            text.append(block.path("text").asText(""));
                        }
                    }
                }
                return text.toString();
            });
        }
    }

    /**
     * Test Claude API connectivity using current configuration.
     * @return null if connection successful, error message otherwise
     */
    public String testConnectivity() {
        if (!isConfigured()) {
            return "API key not configured";
        }

        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
            HttpPost request = new HttpPost(_apiUrl);
            request.setHeader("Content-Type", "application/json");
            request.setHeader("x-api-key", _apiKey);
            request.setHeader("anthropic-version", ANTHROPIC_VERSION);

            ObjectNode body = _objectMapper.createObjectNode();
            body.put("model", _model);
            // A one-token reply keeps the probe request as small as possible while still checking
            // key, model and endpoint.
            body.put("max_tokens", 1);
            body.putArray("messages").addObject().put("role", "user").put("content", "hi");
            request.setEntity(new StringEntity(body.toString(), ContentType.APPLICATION_JSON));

            return httpClient.execute(request, response -> {
                int statusCode = response.getCode();
                // 200 means success and gives null; 401 and 403 get short fixed messages, and any
                // other status returns the code with the response body.
                if (statusCode == 200) {
                    return null;
                } else if (statusCode == 401) {
                    return "Invalid API key";
                } else if (statusCode == 403) {
                    return "API key lacks permissions";
                } else {
                    String errorBody = new String(response.getEntity().getContent().readAllBytes(), StandardCharsets.UTF_8);
                    return "API error: " + statusCode + " - " + errorBody;
                }
            });
        } catch (Exception e) {
            return "Connection failed: " + e.getMessage();
        }
    }
}
