package com.prilavia.docchat.api.resources;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.prilavia.config.Config;
import com.prilavia.docchat.api.AepEngineProvider;
import com.prilavia.docchat.api.EServiceException;
import com.prilavia.docchat.api.domain.AgentServiceClient;
import com.prilavia.docchat.api.domain.ClaudeClient;
import com.prilavia.docchat.api.domain.GeoLocationClient;
import com.prilavia.docchat.api.domain.GitBookClient;
import com.prilavia.docchat.api.domain.MCPClient;
import com.prilavia.docchat.api.messages.FilterConversationsRequest;
import com.prilavia.docchat.api.messages.FilterConversationsResponse;
import com.prilavia.docchat.api.messages.GetConversationDataRequest;
import com.prilavia.docchat.api.messages.GetConversationDataResponse;
import com.prilavia.docchat.api.messages.PingRequest;
import com.prilavia.docchat.api.messages.PingResponse;
import com.prilavia.docchat.api.messages.StoreLocationRequest;
import com.prilavia.docchat.api.messages.StoreMessageRequest;
import com.prilavia.docchat.api.messages.StoreSummaryRequest;
import com.prilavia.docchat.api.messages.UpdateAnalyticsRequest;
import com.prilavia.docchat.roe.ChatMode;
import com.prilavia.docchat.roe.ChatRequest;
import com.prilavia.docchat.roe.ChatResponse;
import com.prilavia.trace.Tracer;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;
import jakarta.ws.rs.sse.Sse;
import jakarta.ws.rs.sse.SseEventSink;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

@Singleton
@Path("/rumi-docchat-api/v1")
public class WebMain {

    private static final long REQUEST_TIMEOUT_MS = 30000; // Request timeout: 30 seconds
    private static final long PING_TIMEOUT_MS = 5000;     // Health check ping timeout: 5 seconds

    private static final class PingResult {
        final boolean healthy;
        final String error;

        PingResult(boolean healthy, String error) {
            this.healthy = healthy;
            this.error = error;
        }
    }
    private static final class ChatResult {
        final String conversationId;
        final String historyContext;
        final String error;

        ChatResult(String conversationId, String historyContext, String error) {
            this.conversationId = conversationId;
            this.historyContext = historyContext;
            this.error = error;
        }
    }

    /**
     * Exception mapper to properly handle EServiceException.
     * Returns the error code, description and optional details as JSON.
     */
    @Provider
    public static class ServiceExceptionMapper implements ExceptionMapper<EServiceException> {
        private static final ObjectMapper mapper = new ObjectMapper();

        @Override
        public Response toResponse(EServiceException e) {
            ObjectNode error = mapper.createObjectNode();
            error.put("error", e.getErrorCode().toString());
            error.put("message", e.getErrorDescription());

            if (e.getErrorExtInfo() != null) {
                error.put("details", e.getErrorExtInfo());
            }

            return Response.status(Response.Status.BAD_REQUEST)
                    .type(MediaType.APPLICATION_JSON)
                    .entity(error.toString())
                    .build();
        }
    }

    /**
     * Exception mapper for unhandled RuntimeExceptions.
     * Returns structured JSON instead of the default HTML error page.
     */
    @Provider
    public static class RuntimeExceptionMapper implements ExceptionMapper<RuntimeException> {
        private static final ObjectMapper mapper = new ObjectMapper();
        private static final Tracer tracer = Tracer.get("docchat.api");

        @Override
        public Response toResponse(RuntimeException e) {
            tracer.log("Unhandled exception: " + e.getMessage(), Tracer.Level.SEVERE);

            ObjectNode error = mapper.createObjectNode();
            error.put("error", "internal_error");
            error.put("message", e.getMessage() != null ? e.getMessage() : "Internal server error");

            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
                    .type(MediaType.APPLICATION_JSON)
                    .entity(error.toString())
                    .build();
        }
    }

    private static final Set<String> _inProgressConversations = Collections.newSetFromMap(new ConcurrentHashMap<>());

    @Inject
    private AepEngineProvider _engineProvider;

    @Inject
    private ClaudeClient _claudeClient;

    @Inject
    private GitBookClient _gitBookClient;

    @Inject
    private MCPClient _mcpClient;

    @Inject
    private AgentServiceClient _agentServiceClient;

    @Inject
    private GeoLocationClient _geoLocationClient;

    private final ExecutorService _asyncExecutor = Executors.newCachedThreadPool();

    private final ObjectMapper _objectMapper = new ObjectMapper();
    private final Tracer _tracer = Tracer.get("docchat.api");

    /**
     * Truncate text for trace logging - shows first N chars followed by "..." if longer.
     * Newlines are escaped as "\n" and carriage returns removed for single-line output.
     */
    private static final int TRACE_TEXT_LIMIT = 150;

    private static String truncateForTrace(String text, int limit) {
        if (text == null) return "<null>";
        if (text.isEmpty()) return "<empty>";
        // Escape newlines for single-line trace output
        String cleaned = text.replace("\n", "\\n").replace("\r", "");
        if (cleaned.length() <= limit) {
            return cleaned;
        }
        return cleaned.substring(0, limit) + "...";
    }

    private static String truncateForTrace(String text) {
        return truncateForTrace(text, TRACE_TEXT_LIMIT);
    }

    /**
     * Health check endpoint with comprehensive component probing.
     * GET /rumi-docchat-api/v1/health
     *
     * Checks:
     * - AEP engine connectivity (via ping)
     * - Claude API connectivity
     * - GitBook API connectivity
     *
     * Returns 200 OK if all components are healthy
     * Returns 503 Service Unavailable if any component is unhealthy
     */
    @GET
    @Path("/health")
    @Produces(MediaType.APPLICATION_JSON)
    public Response health() {
        ObjectNode response = _objectMapper.createObjectNode();
        response.put("timestamp", System.currentTimeMillis());

        // Get version from config
        String version = Config.getValue("docchat.api.version", "unknown");
        response.put("version", version);

        // 1. Check AEP engine connectivity via ping
        PingResult pingResult = pingService();
        response.put("service_healthy", pingResult.healthy);
        if (pingResult.error != null) {
            response.put("service_error", pingResult.error);
        }

        // 2. Check Claude API connectivity
        ObjectNode claudeStatus = _objectMapper.createObjectNode();
        claudeStatus.put("configured", _claudeClient.isConfigured());
        if (_claudeClient.isConfigured()) {
            String claudeError = _claudeClient.testConnectivity();
            claudeStatus.put("connected", claudeError == null);
            if (claudeError != null) {
                claudeStatus.put("error", claudeError);
            }
        } else {
            claudeStatus.put("connected", false);
        }
        response.set("claude", claudeStatus);

        // 3. Check GitBook API connectivity
        ObjectNode gitbookStatus = _objectMapper.createObjectNode();
        gitbookStatus.put("configured", _gitBookClient.isConfigured());
        if (_gitBookClient.isConfigured()) {
            String gitbookError = _gitBookClient.testConnectivity();
            gitbookStatus.put("connected", gitbookError == null);
            if (gitbookError != null) {
                gitbookStatus.put("error", gitbookError);
            }
        } else {
            gitbookStatus.put("connected", false);
        }
        response.set("gitbook", gitbookStatus);

        // Determine overall health
        boolean claudeOk = _claudeClient.isConfigured() && claudeStatus.path("connected").asBoolean(false);
        boolean gitbookOk = _gitBookClient.isConfigured() && gitbookStatus.path("connected").asBoolean(false);
        boolean healthy = pingResult.healthy && claudeOk && gitbookOk;

        if (healthy) {
            response.put("status", "ok");
            return Response.ok(response.toString()).build();
        } else {
            response.put("status", "unhealthy");
            return Response.status(Response.Status.SERVICE_UNAVAILABLE)
                    .type(MediaType.APPLICATION_JSON)
                    .entity(response.toString())
                    .build();
        }
    }

    /**
     * Streaming chat endpoint (SSE).
     * POST /rumi-docchat-api/v1/chat
     *
     * Request body:
     * {
     *   "conversation_id": "optional-uuid",
     *   "message": "user question",
     *   "mode": "chat" | "search" | "agent"
     * }
     *
     * Response: Server-Sent Events stream
     *
     * The ChatRequest is injected into the AEP engine and its reply supplies the
     * conversation history. Then:
     * - Chat mode: streams Claude responses with MCP tool support
     * - Search mode: streams via GitBook Lens
     * - Agent mode: forwards events from the agent service
     */
    @POST
    @Path("/chat")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.SERVER_SENT_EVENTS)
    public void chat(String requestJson,
                     @Context SseEventSink sink,
                     @Context Sse sse,
                     @Context HttpServletRequest httpRequest) {

        String conversationId = null;
        boolean acquired = false;
        try {
            // Parse request
            JsonNode requestNode = _objectMapper.readTree(requestJson);
            conversationId = requestNode.path("conversation_id").asText(null);
            String message = requestNode.path("message").asText("");
            String modeStr = requestNode.path("mode").asText("");

            ChatMode mode;
            if ("search".equalsIgnoreCase(modeStr)) {
                mode = ChatMode.Search;
            } else if ("agent".equalsIgnoreCase(modeStr)) {
                mode = ChatMode.Agent;
            } else {
                mode = ChatMode.Chat;
            }

            if (message.isEmpty()) {
                sendError(sink, sse, "Message is required");
                return;
            }

            // Extract IP address for geolocation
            String clientIp = extractClientIp(httpRequest);

            // Read initial_context from request (only honored for new conversations)
            JsonNode initialContextNode = null;
            boolean isNewConversation = conversationId == null || conversationId.isEmpty();
            if (isNewConversation) {
                initialContextNode = requestNode.path("initial_context");
                if (initialContextNode.isMissingNode() || !initialContextNode.isArray()) {
                    initialContextNode = null;
                }
            }

            // Generate conversation ID if not provided
            if (isNewConversation) {
                conversationId = UUID.randomUUID().toString();
            }

            // Reject if a request for this conversation is already in progress
            if (!_inProgressConversations.add(conversationId)) {
                sendError(sink, sse, "A chat request for this conversation is already in progress");
                return;
            }
            acquired = true;

            ChatResult chatResult = sendChatRequest(conversationId, message, mode, initialContextNode, clientIp);

            // Async geolocation for new conversations
            if (isNewConversation && clientIp != null) {
                asyncGeolocate(conversationId, clientIp);
            }

            if (chatResult.error != null) {
                sendError(sink, sse, chatResult.error);
                return;
            }

            String convId = chatResult.conversationId;
            String historyContext = chatResult.historyContext;

            // Send meta event with conversation_id
            ObjectNode meta = _objectMapper.createObjectNode();
            meta.put("conversation_id", convId);
            sink.send(sse.newEventBuilder()
                    .name("meta")
                    .data(meta.toString())
                    .build());

            // Stream AI response
            try {
                if (mode == ChatMode.Agent) {
                    // Agent mode - stream events from agent service
                    streamAgentEvents(convId, message, historyContext, initialContextNode, sink, sse);
                } else if (mode == ChatMode.Chat) {
                    // Chat mode - use MCP tool-enabled streaming
                    streamClaudeToolEvents(convId, message, historyContext, mode, sink, sse);
                } else {
                    // Search mode - use simple streaming
                    streamSimpleEvents(convId, message, historyContext, mode, sink, sse);
                }
            } catch (Exception e) {
                _tracer.log("Error during AI streaming: " + e.getMessage(), Tracer.Level.SEVERE);
                sendError(sink, sse, "AI provider error: " + e.getMessage());
            }

        } catch (Exception e) {
            _tracer.log("Error processing chat request: " + e.getMessage(), Tracer.Level.SEVERE);
            sendError(sink, sse, "Failed to process request: " + e.getMessage());
        } finally {
            if (acquired && conversationId != null) {
                _inProgressConversations.remove(conversationId);
            }
            try {
                sink.close();
            } catch (Exception e) {
                // Ignore close errors (client may have disconnected)
            }
        }
    }

    /**
     * Synchronous chat endpoint (non-streaming).
     * POST /rumi-docchat-api/v1/chat/sync
     *
     * Request body: same as /chat
     * Response: JSON with conversation_id and content
     */
    @POST
    @Path("/chat/sync")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response chatSync(String requestJson, @Context HttpServletRequest httpRequest) {

        String conversationId = null;
        boolean acquired = false;
        try {
            // Parse request
            JsonNode requestNode = _objectMapper.readTree(requestJson);
            conversationId = requestNode.path("conversation_id").asText(null);
            String message = requestNode.path("message").asText("");
            String modeStr = requestNode.path("mode").asText("");

            if (message.isEmpty()) {
                return errorResponse("Message is required");
            }

            // Extract IP address for geolocation
            String clientIp = extractClientIp(httpRequest);

            ChatMode mode;
            if ("search".equalsIgnoreCase(modeStr)) {
                mode = ChatMode.Search;
            } else if ("agent".equalsIgnoreCase(modeStr)) {
                mode = ChatMode.Agent;
            } else {
                mode = ChatMode.Chat;
            }

            // Read initial_context from request (only honored for new conversations)
            JsonNode initialContextNode = null;
            boolean isNewConversation = conversationId == null || conversationId.isEmpty();
            if (isNewConversation) {
                initialContextNode = requestNode.path("initial_context");
                if (initialContextNode.isMissingNode() || !initialContextNode.isArray()) {
                    initialContextNode = null;
                }
            }

            // Generate conversation ID if not provided
            if (isNewConversation) {
                conversationId = UUID.randomUUID().toString();
            }

            // Reject if a request for this conversation is already in progress
            if (!_inProgressConversations.add(conversationId)) {
                return errorResponse("A chat request for this conversation is already in progress");
            }
            acquired = true;

            ChatResult chatResult = sendChatRequest(conversationId, message, mode, initialContextNode, clientIp);

            // Async geolocation for new conversations
            if (isNewConversation && clientIp != null) {
                asyncGeolocate(conversationId, clientIp);
            }

            if (chatResult.error != null) {
                return errorResponse(chatResult.error);
            }

            String convId = chatResult.conversationId;
            String historyContext = chatResult.historyContext;

            // Stream the AI response, capture chunks, and deliver as a single response.
            StringBuilder fullResponse = new StringBuilder();

            if (mode == ChatMode.Agent) {
                // Agent mode - fetch GitBook context, stream from agent service
                String docs = "";
                if (_gitBookClient.isConfigured()) {
                    try {
                        docs = _gitBookClient.searchContent(message);
                    } catch (Exception e) {
                        _tracer.log("Error fetching GitBook context: " + e.getMessage(), Tracer.Level.WARNING);
                    }
                }
                String initialContextJson = serializeInitialContext(initialContextNode);
                _agentServiceClient.streamEvents(message, docs, convId, null, initialContextJson, (event) -> {
                    if (event.isContent()) {
                        String text = event.getText();
                        if (text != null) fullResponse.append(text);
                    }
                });
            } else {
                Consumer<String> onChunk = chunk -> fullResponse.append(chunk);
                streamAiResponse(mode, message, historyContext, convId, onChunk);
            }

            // Store assistant response
            storeAssistantMessage(convId, fullResponse.toString());

            // Build response
            ObjectNode result = _objectMapper.createObjectNode();
            result.put("conversation_id", convId);
            result.put("content", fullResponse.toString());

            return Response.ok(result.toString()).build();

        } catch (Exception e) {
            _tracer.log("Error processing sync chat request: " + e.getMessage(), Tracer.Level.SEVERE);
            return errorResponse("Failed to process request: " + e.getMessage());
        } finally {
            if (acquired && conversationId != null) {
                _inProgressConversations.remove(conversationId);
            }
        }
    }

    /**
     * Ping the AEP service and verify we get a response.
     */
    private PingResult pingService() {
        try {
            PingRequest pingRequest = PingRequest.create();

            PingResponse pingResponse = (PingResponse) _engineProvider.getEngine()
                .injectRequestAndWaitForReply(pingRequest, (int) PING_TIMEOUT_MS);

            if (pingResponse == null) {
                return new PingResult(false, "Ping request timed out");
            }

            try {
                if (pingResponse.getError() == null) {
                    return new PingResult(true, null);
                } else {
                    return new PingResult(false, pingResponse.getError().getDescription());
                }
            } finally {
                pingResponse.dispose();
            }
        } catch (Exception e) {
            _tracer.log("Health check ping failed: " + e.getMessage(), Tracer.Level.WARNING);
            return new PingResult(false, e.getMessage());
        }
    }

    /**
     * Send a ChatRequest to the AEP service and wait for response.
     * The reply carries the formatted conversation history.
     */
    private ChatResult sendChatRequest(String conversationId, String userMessage, ChatMode mode,
                                             JsonNode initialContextNode) {
        return sendChatRequest(conversationId, userMessage, mode, initialContextNode, null);
    }

    private ChatResult sendChatRequest(String conversationId, String userMessage, ChatMode mode,
                                             JsonNode initialContextNode, String clientIp) {
        try {
            ChatRequest request = ChatRequest.create();
            request.setConversationId(conversationId);
            request.setUserMessage(userMessage);
            request.setMode(mode);

            // Include client IP for geolocation on new conversations
            if (clientIp != null && !clientIp.isEmpty()) {
                request.setIpAddress(clientIp);
            }

            // Serialize initial_context array to JSON string for the ROE layer.
            // Only new conversations have a non-empty array present.
            if (initialContextNode != null && initialContextNode.isArray() && !initialContextNode.isEmpty()) {
                request.setInitialContextJson(initialContextNode.toString());
            }

            // Inject request and wait for response
            ChatResponse response = (ChatResponse) _engineProvider.getEngine()
                    .injectRequestAndWaitForReply(request, (int) REQUEST_TIMEOUT_MS);

            if (response == null) {
                return new ChatResult(conversationId, null, "Request timed out");
            }

            try {
                if (response.getError() != null) {
                    return new ChatResult(conversationId, null, response.getError().getDescription());
                }

                // Extract history context chunks
                String[] chunks = response.getResponseText();
                StringBuilder assembled = new StringBuilder();
                if (chunks != null) {
                    for (String chunk : chunks) {
                        assembled.append(chunk);
                    }
                }
                return new ChatResult(conversationId, assembled.toString(), null);
            } finally {
                response.dispose();
            }

        } catch (Exception e) {
            _tracer.log("Chat request failed: " + e.getMessage(), Tracer.Level.SEVERE);
            return new ChatResult(conversationId, null, e.getMessage());
        }
    }

    /**
     * Stream AI response using the appropriate provider (MCP/Lens) based on mode.
     * - Chat mode: Uses MCP tool-enabled streaming
     * - Search mode: Uses Lens streaming
     *
     * @param mode The chat mode (Chat or Search)
     * @param userMessage The user's question
     * @param conversationHistory Formatted conversation history
     * @param conversationId Conversation ID (not used by either provider)
     * @param onChunk Consumer for each text chunk
     */
    private void streamAiResponse(ChatMode mode, String userMessage, String conversationHistory,
                                   String conversationId,
                                   Consumer<String> onChunk) throws IOException {
        if (mode == ChatMode.Chat) {
            // Chat mode - use MCP tool-enabled streaming
            // Pre-fetch GitBook context
            String docs = "";
            if (_gitBookClient.isConfigured()) {
                try {
                    docs = _gitBookClient.searchContent(userMessage);
                } catch (Exception e) {
                    _tracer.log("Error fetching GitBook context: " + e.getMessage(), Tracer.Level.WARNING);
                }
            }

            // Stream with MCP tools
            List<JsonNode> tools = new ArrayList<>(_mcpClient.getToolDefinitions());
            ClaudeClient.ToolExecutor executor = (name, input) -> _mcpClient.executeTool(name, input);

            _claudeClient.streamCompletionWithContextAndTools(userMessage, docs, conversationHistory, tools, executor, onChunk);
        } else {
            // Search mode - use Lens streaming
            _gitBookClient.askLens(userMessage, onChunk);
        }
    }

    /**
     * Stream simple events from an AI provider (for Search mode).
     * Sends: init -> content (multiple) -> result -> done
     */
    private void streamSimpleEvents(String conversationId, String userMessage, String conversationHistory,
                                     ChatMode mode, SseEventSink sink, Sse sse) throws IOException {
        long startTime = System.currentTimeMillis();

        // Send init event
        ObjectNode initData = _objectMapper.createObjectNode();
        initData.put("session_id", conversationId);
        initData.put("mode", mode.toString());
        sink.send(sse.newEventBuilder().name("init").data(initData.toString()).build());

        // Assemble full response while streaming content events
        StringBuilder fullResponse = new StringBuilder();
        Consumer<String> onChunk = chunk -> {
            fullResponse.append(chunk);

            try {
                ObjectNode chunkData = _objectMapper.createObjectNode();
                chunkData.put("text", chunk);
                sink.send(sse.newEventBuilder().name("content").data(chunkData.toString()).build());
            } catch (Exception e) {
                _tracer.log("Error sending SSE chunk: " + e.getMessage(), Tracer.Level.WARNING);
            }
        };

        // Call AI provider (handles MCP vs Lens routing)
        streamAiResponse(mode, userMessage, conversationHistory, conversationId, onChunk);

        // Store assistant response
        storeAssistantMessage(conversationId, fullResponse.toString());

        long durationMs = System.currentTimeMillis() - startTime;

        // Send result event
        ObjectNode resultData = _objectMapper.createObjectNode();
        resultData.put("text", fullResponse.toString());
        resultData.put("session_id", conversationId);
        resultData.put("duration_ms", durationMs);
        sink.send(sse.newEventBuilder().name("result").data(resultData.toString()).build());

        // Update analytics (no tools on this path)
        updateConversationAnalytics(conversationId, 0, durationMs);

        // Send done event
        sink.send(sse.newEventBuilder().name("done").data("{}").build());
    }

    /**
     * Stream Claude events with tool execution via MCP servers.
     * Sends: init -> tool_use_start (0+) -> tool_result (0+) -> content (0+) -> result -> done
     */
    private void streamClaudeToolEvents(String conversationId, String userMessage, String conversationHistory,
                                         ChatMode mode, SseEventSink sink, Sse sse) throws IOException {
        long startTime = System.currentTimeMillis();
        _tracer.log("[" + mode + "] Starting chat for conversation: " + conversationId, Tracer.Level.INFO);
        _tracer.log("[" + mode + "] Message: " + truncateForTrace(userMessage), Tracer.Level.INFO);
        _tracer.log("[" + mode + "] Conversation history: " + truncateForTrace(conversationHistory), Tracer.Level.INFO);

        // Send init event
        ObjectNode initData = _objectMapper.createObjectNode();
        initData.put("session_id", conversationId);
        initData.put("mode", mode.toString());
        sink.send(sse.newEventBuilder().name("init").data(initData.toString()).build());
        _tracer.log("[" + mode + "] Event sent: init", Tracer.Level.INFO);

        // Get tools from MCP servers
        List<JsonNode> tools = new ArrayList<>(_mcpClient.getToolDefinitions());
        _tracer.log("[" + mode + "] Tools loaded: " + tools.size() + " from MCP servers", Tracer.Level.INFO);

        // Create tool executor that delegates to MCPClient
        ClaudeClient.ToolExecutor executor = (name, input) -> _mcpClient.executeTool(name, input);

        // Assemble full response while streaming events
        StringBuilder fullResponse = new StringBuilder();
        int[] toolUseCounter = {0};  // Use array to allow modification in anonymous class

        // Create event listener that forwards events to SSE sink
        ClaudeClient.EventListener eventListener = new ClaudeClient.EventListener() {
            @Override
            public void onToolUseStart(String toolId, String toolName, JsonNode input) {
                toolUseCounter[0]++;
                _tracer.log("[" + mode + "] Event received: tool_use_start - tool=" + toolName + ", id=" + toolId, Tracer.Level.INFO);
                try {
                    ObjectNode eventData = _objectMapper.createObjectNode();
                    eventData.put("tool", toolName);
                    eventData.put("id", toolId);
                    eventData.set("input", input);
                    sink.send(sse.newEventBuilder().name("tool_use_start").data(eventData.toString()).build());
                } catch (Exception e) {
                    _tracer.log("Error sending tool_use_start event: " + e.getMessage(), Tracer.Level.WARNING);
                }
            }

            @Override
            public void onToolResult(String toolUseId, String result, boolean isError) {
                _tracer.log("[" + mode + "] Event received: tool_result - id=" + toolUseId + ", isError=" + isError + ", result=" + truncateForTrace(result), Tracer.Level.INFO);
                try {
                    ObjectNode eventData = _objectMapper.createObjectNode();
                    eventData.put("tool_use_id", toolUseId);
                    eventData.put("content", result);
                    eventData.put("is_error", isError);
                    sink.send(sse.newEventBuilder().name("tool_result").data(eventData.toString()).build());
                } catch (Exception e) {
                    _tracer.log("Error sending tool_result event: " + e.getMessage(), Tracer.Level.WARNING);
                }
            }

            @Override
            public void onContent(String text) {
                _tracer.log("[" + mode + "] Event received: content - text=" + truncateForTrace(text), Tracer.Level.INFO);
                fullResponse.append(text);
                try {
                    ObjectNode chunkData = _objectMapper.createObjectNode();
                    chunkData.put("text", text);
                    sink.send(sse.newEventBuilder().name("content").data(chunkData.toString()).build());
                } catch (Exception e) {
                    _tracer.log("Error sending content event: " + e.getMessage(), Tracer.Level.WARNING);
                }
            }
        };

        // Pre-fetch GitBook context
        String docs = "";
        if (_gitBookClient.isConfigured()) {
            try {
                docs = _gitBookClient.searchContent(userMessage);
                _tracer.log("[" + mode + "] GitBook context fetched: " + truncateForTrace(docs), Tracer.Level.INFO);
            } catch (Exception e) {
                _tracer.log("Error fetching GitBook context: " + e.getMessage(), Tracer.Level.WARNING);
            }
        } else {
            _tracer.log("[" + mode + "] GitBook not configured, no pre-fetched context", Tracer.Level.INFO);
        }

        // Stream from ClaudeClient with tool support
        _claudeClient.streamCompletionWithContextAndTools(userMessage, docs, conversationHistory, tools, executor, eventListener);

        // Store assistant response
        storeAssistantMessage(conversationId, fullResponse.toString());

        long durationMs = System.currentTimeMillis() - startTime;

        // Send result event
        ObjectNode resultData = _objectMapper.createObjectNode();
        resultData.put("text", fullResponse.toString());
        resultData.put("session_id", conversationId);
        resultData.put("duration_ms", durationMs);
        sink.send(sse.newEventBuilder().name("result").data(resultData.toString()).build());
        _tracer.log("[" + mode + "] Event sent: result - duration=" + durationMs + "ms, response=" + truncateForTrace(fullResponse.toString()), Tracer.Level.INFO);

        // Update analytics with tool count and duration
        updateConversationAnalytics(conversationId, toolUseCounter[0], durationMs);

        // Send done event
        sink.send(sse.newEventBuilder().name("done").data("{}").build());
        _tracer.log("[" + mode + "] Event sent: done - chat complete", Tracer.Level.INFO);
    }

    /**
     * Stream events from the Claude Code agent service.
     * Receives raw streaming events and passes them through to the SSE client.
     * Used for Agent mode.
     *
     * <p>Events passed through from agent service:
     * <ul>
     *   <li>init - Session started</li>
     *   <li>content - Response text chunk (also collected for storage)</li>
     *   <li>result - Final result</li>
     *   <li>done - Response complete</li>
     *   <li>error - Error occurred</li>
     *   <li>tool_use_start - Tool invocation started (forwarded directly)</li>
     *   <li>tool_result - Tool execution result (forwarded directly)</li>
     *   <li>thinking - Agent's internal reasoning (forwarded directly)</li>
     *   <li>system - System message (forwarded directly)</li>
     * </ul>
     */
    private void streamAgentEvents(String conversationId, String userMessage, String conversationHistory,
                                   JsonNode initialContextNode, SseEventSink sink, Sse sse)
            throws IOException {

        long startTime = System.currentTimeMillis();
        _tracer.log("[ClaudeCode] Starting chat for conversation: " + conversationId, Tracer.Level.INFO);
        _tracer.log("[ClaudeCode] Message: " + truncateForTrace(userMessage), Tracer.Level.INFO);
        _tracer.log("[ClaudeCode] Conversation history: " + truncateForTrace(conversationHistory), Tracer.Level.INFO);

        // Log the configured agent service URL
        _tracer.log("[ClaudeCode] Agent service URL: " + Config.getValue("docchat.api.agent.baseUrl", "http://localhost:17780"), Tracer.Level.INFO);

        // Fetch GitBook context for the Agent to search
        String docs = "";
        if (_gitBookClient.isConfigured()) {
            try {
                docs = _gitBookClient.searchContent(userMessage);
                _tracer.log("[ClaudeCode] GitBook context fetched: " + truncateForTrace(docs), Tracer.Level.INFO);
            } catch (Exception e) {
                _tracer.log("Error fetching GitBook context: " + e.getMessage(), Tracer.Level.WARNING);
            }
        } else {
            _tracer.log("[ClaudeCode] GitBook not configured, no pre-fetched context", Tracer.Level.INFO);
        }

        // Capture response and stream events
        StringBuilder fullResponse = new StringBuilder();
        int[] eventCount = {0};
        int[] toolUseCounter = {0};

        String initialContextJson = serializeInitialContext(initialContextNode);
        _agentServiceClient.streamEvents(userMessage, docs, conversationId, null, initialContextJson, (event) -> {
            eventCount[0]++;
            try {
                String eventType = event.getType();

                // Log each event for trace visibility
                if ("content".equals(eventType)) {
                    _tracer.log("[ClaudeCode] Event #" + eventCount[0] + " received: " + eventType + " - text=" + truncateForTrace(event.getText()), Tracer.Level.INFO);
                } else if ("tool_use_start".equals(eventType)) {
                    toolUseCounter[0]++;
                    Object tool = event.getData().get("tool");
                    Object id = event.getData().get("id");
                    _tracer.log("[ClaudeCode] Event #" + eventCount[0] + " received: " + eventType + " - tool=" + tool + ", id=" + id, Tracer.Level.INFO);
                } else if ("tool_result".equals(eventType)) {
                    Object toolUseId = event.getData().get("tool_use_id");
                    Object isError = event.getData().get("is_error");
                    _tracer.log("[ClaudeCode] Event #" + eventCount[0] + " received: " + eventType + " - id=" + toolUseId + ", isError=" + isError, Tracer.Level.INFO);
                } else if ("thinking".equals(eventType)) {
                    _tracer.log("[ClaudeCode] Event #" + eventCount[0] + " received: " + eventType + " - text=" + truncateForTrace(event.getText()), Tracer.Level.INFO);
                } else if ("result".equals(eventType)) {
                    Object durationValue = event.getData().get("duration_ms");
                    Object costUsd = event.getData().get("cost_usd");
                    _tracer.log("[ClaudeCode] Event #" + eventCount[0] + " received: " + eventType + " - duration=" + durationValue + "ms, cost=$" + costUsd, Tracer.Level.INFO);
                } else if ("init".equals(eventType) || "done".equals(eventType) || "error".equals(eventType) || "system".equals(eventType)) {
                    _tracer.log("[ClaudeCode] Event #" + eventCount[0] + " received: " + eventType, Tracer.Level.INFO);
                } else {
                    _tracer.log("[ClaudeCode] Event #" + eventCount[0] + " received: " + eventType, Tracer.Level.INFO);
                }

                // Still capture content for storage
                if (event.isContent()) {
                    String text = event.getText();
                    if (text != null) {
                        fullResponse.append(text);
                    }
                }

                // Forward the raw event to the client
                // Convert event data to JSON for the SSE event
                ObjectNode eventData = _objectMapper.createObjectNode();
                for (Map.Entry<String, Object> entry : event.getData().entrySet()) {
                    Object value = entry.getValue();
                    if (value == null) {
                        eventData.putNull(entry.getKey());
                    } else if (value instanceof Boolean) {
                        eventData.put(entry.getKey(), (Boolean) value);
                    } else if (value instanceof Number) {
                        eventData.put(entry.getKey(), ((Number) value).doubleValue());
                    } else {
                        eventData.put(entry.getKey(), value.toString());
                    }
                }
                sink.send(sse.newEventBuilder()
                        .name(event.getType())
                        .data(eventData.toString())
                        .build());
            } catch (Exception e) {
                _tracer.log("Error forwarding agent event: " + e.getMessage(), Tracer.Level.WARNING);
            }
        });

        _tracer.log("[ClaudeCode] Chat complete - total events: " + eventCount[0] + ", response=" + truncateForTrace(fullResponse.toString()), Tracer.Level.INFO);

        // Store assistant response
        if (fullResponse.length() > 0) {
            storeAssistantMessage(conversationId, fullResponse.toString());
        }

        // Update analytics
        long durationMs = System.currentTimeMillis() - startTime;
        updateConversationAnalytics(conversationId, toolUseCounter[0], durationMs);
    }

    /**
     * Store an assistant message by injecting a StoreMessageRequest via AEP.
     */
    private void storeAssistantMessage(String conversationId, String content) {
        try {
            StoreMessageRequest request = StoreMessageRequest.create();
            request.setConversationId(conversationId);
            request.setRole("assistant");
            request.setMessageText(content);
            _engineProvider.getEngine().injectMessage(request);
        } catch (Exception e) {
            _tracer.log("Error storing assistant message: " + e.getMessage(), Tracer.Level.WARNING);
        }
    }

    /**
     * Send an SSE error event.
     * Default error type is "APIError".
     */
    private void sendError(SseEventSink sink, Sse sse, String message) {
        sendError(sink, sse, message, "APIError");
    }

    /**
     * Send an SSE error event with specified error type.
     *
     * @param sink The SSE event sink to send to
     * @param sse The SSE instance
     * @param message Human-readable error message
     * @param errorType Error classification
     */
    private void sendError(SseEventSink sink, Sse sse, String message, String errorType) {
        try {
            ObjectNode error = _objectMapper.createObjectNode();
            error.put("message", message);
            error.put("error_type", errorType);
            sink.send(sse.newEventBuilder()
                    .name("error")
                    .data(error.toString())
                    .build());
        } catch (Exception e) {
            _tracer.log("Error sending SSE error: " + e.getMessage(), Tracer.Level.WARNING);
        }
    }

    /**
     * Serialize an initial_context JSON array node to a string for forwarding.
     * Returns null if the node is missing or empty.
     */
    private String serializeInitialContext(JsonNode initialContextNode) {
        if (initialContextNode != null && initialContextNode.isArray() && !initialContextNode.isEmpty()) {
            return initialContextNode.toString();
        }
        return null;
    }

    /**
     * Filter conversations.
     * POST /rumi-docchat-api/v1/conversations/filter
     *
     * Forwards the request body as filter JSON in a FilterConversationsRequest
     * and returns the assembled result JSON.
     */
    @POST
    @Path("/conversations/filter")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response filterConversations(String requestJson) {
        try {
            FilterConversationsRequest request = FilterConversationsRequest.create();
            request.setFilterJson(requestJson != null ? requestJson : "{}");

            FilterConversationsResponse response =
                (FilterConversationsResponse)
                _engineProvider.getEngine().injectRequestAndWaitForReply(request, (int) REQUEST_TIMEOUT_MS);

            if (response == null) {
                return errorResponse("Request timed out");
            }

            try {
                if (response.getError() != null) {
                    return errorResponse(response.getError().getDescription());
                }

                // Assemble response JSON from chunks
                String[] chunks = response.getResultJson();
                StringBuilder assembled = new StringBuilder();
                if (chunks != null) {
                    for (String chunk : chunks) {
                        assembled.append(chunk);
                    }
                }
                return Response.ok(assembled.toString()).type(MediaType.APPLICATION_JSON).build();
            } finally {
                response.dispose();
            }
        } catch (Exception e) {
            _tracer.log("Error filtering conversations: " + e.getMessage(), Tracer.Level.SEVERE);
            return errorResponse("Failed to filter conversations: " + e.getMessage());
        }
    }

    /**
     * Summarize one or more conversations using ClaudeClient.
     * POST /rumi-docchat-api/v1/conversations/summarize
     *
     * Request body:
     * {
     *   "conversation_ids": ["id1", "id2"],  // optional — omit to summarize conversations without a summary
     *   "force": false                         // optional — re-summarize already-summarized conversations
     * }
     *
     * Response: JSON object with summary results
     * {
     *   "total": 2,
     *   "summarized": 2,
     *   "summaries": [
     *     { "conversation_id": "id1", "summary": { "summary": "...", ... } },
     *     { "conversation_id": "id2", "summary": { ... } }
     *   ]
     * }
     */
    @POST
    @Path("/conversations/summarize")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response summarizeConversations(String requestJson) {
        try {
            JsonNode requestNode = _objectMapper.readTree(requestJson != null ? requestJson : "{}");
            JsonNode conversationIdsNode = requestNode.path("conversation_ids");
            boolean force = requestNode.path("force").asBoolean(false);

            String idsJson;
            if (conversationIdsNode.isArray() && !conversationIdsNode.isEmpty()) {
                // Explicit conversation IDs provided
                idsJson = conversationIdsNode.toString();
            } else {
                // Filter for conversations without a summary (or all if force=true)
                String filterJson = force
                    ? "{\"limit\": 1000}"
                    : "{\"has_summary\": false, \"limit\": 1000}";

                FilterConversationsRequest filterReq = FilterConversationsRequest.create();
                filterReq.setFilterJson(filterJson);
                FilterConversationsResponse filterResp =
                    (FilterConversationsResponse)
                    _engineProvider.getEngine().injectRequestAndWaitForReply(filterReq, (int) REQUEST_TIMEOUT_MS);

                if (filterResp == null) {
                    return errorResponse("Filter request timed out");
                }

                try {
                    if (filterResp.getError() != null) {
                        return errorResponse(filterResp.getError().getDescription());
                    }

                    String[] chunks = filterResp.getResultJson();
                    StringBuilder assembled = new StringBuilder();
                    if (chunks != null) {
                        for (String chunk : chunks) {
                            assembled.append(chunk);
                        }
                    }

                    // Extract conversation IDs from filter results
                    JsonNode filterResults = _objectMapper.readTree(assembled.toString());
                    ArrayNode idArray = _objectMapper.createArrayNode();
                    for (JsonNode entry : filterResults) {
                        idArray.add(entry.path("conversation_id").asText());
                    }
                    idsJson = idArray.toString();
                } finally {
                    filterResp.dispose();
                }
            }

            // Fetch conversation data for the IDs
            GetConversationDataRequest dataReq = GetConversationDataRequest.create();
            dataReq.setConversationIdsJson(idsJson);
            GetConversationDataResponse dataResp =
                (GetConversationDataResponse) _engineProvider.getEngine().injectRequestAndWaitForReply(dataReq, (int) REQUEST_TIMEOUT_MS);

            if (dataResp == null) {
                return errorResponse("Data request timed out");
            }

            JsonNode conversationsData;
            try {
                if (dataResp.getError() != null) {
                    return errorResponse(dataResp.getError().getDescription());
                }

                String[] chunks = dataResp.getResultJson();
                StringBuilder assembled = new StringBuilder();
                if (chunks != null) {
                    for (String chunk : chunks) {
                        assembled.append(chunk);
                    }
                }
                conversationsData = _objectMapper.readTree(assembled.toString());
            } finally {
                dataResp.dispose();
            }

            // Summarize each conversation and store the result
            ArrayNode summaries = _objectMapper.createArrayNode();
            int summarized = 0;

            for (JsonNode convData : conversationsData) {
                String convId = convData.path("conversation_id").asText("");
                try {
                    String summaryText = _claudeClient.summarizeConversation(convData.toString());

                    // Store the summary
                    StoreSummaryRequest storeReq = StoreSummaryRequest.create();
                    storeReq.setConversationId(convId);
                    storeReq.setSummaryJson(summaryText);
                    _engineProvider.getEngine().injectMessage(storeReq);

                    ObjectNode summaryEntry = _objectMapper.createObjectNode();
                    summaryEntry.put("conversation_id", convId);
                    // Parse the summary JSON to include it directly
                    try {
                        summaryEntry.set("summary", _objectMapper.readTree(summaryText));
                    } catch (Exception parseErr) {
                        summaryEntry.put("summary_raw", summaryText);
                    }
                    summaries.add(summaryEntry);
                    summarized++;
                } catch (Exception e) {
                    _tracer.log("Failed to summarize conversation " + convId + ": " + e.getMessage(), Tracer.Level.WARNING);
                    ObjectNode errorEntry = _objectMapper.createObjectNode();
                    errorEntry.put("conversation_id", convId);
                    errorEntry.put("error", e.getMessage());
                    summaries.add(errorEntry);
                }
            }

            ObjectNode result = _objectMapper.createObjectNode();
            result.put("total", conversationsData.size());
            result.put("summarized", summarized);
            result.set("summaries", summaries);

            return Response.ok(result.toString()).type(MediaType.APPLICATION_JSON).build();

        } catch (Exception e) {
            _tracer.log("Error summarizing conversations: " + e.getMessage(), Tracer.Level.SEVERE);
            return errorResponse("Failed to summarize conversations: " + e.getMessage());
        }
    }

    /**
     * Extract client IP from the HTTP request, preferring X-Forwarded-For
     * (first entry) over X-Real-IP over remote address.
     */
    private String extractClientIp(HttpServletRequest httpRequest) {
        if (httpRequest == null) return null;

        String xff = httpRequest.getHeader("X-Forwarded-For");
        if (xff != null && !xff.isEmpty()) {
            String firstIp = xff.split(",")[0].trim();
            if (!firstIp.isEmpty()) return firstIp;
        }

        String realIp = httpRequest.getHeader("X-Real-IP");
        if (realIp != null && !realIp.isEmpty()) {
            return realIp;
        }

        return httpRequest.getRemoteAddr();
    }

    /**
     * Asynchronously look up IP geolocation and store the result.
     * Runs the GeoLocationClient lookup on a background thread, then sends a
     * StoreLocationRequest via AEP to persist the location data.
     */
    private void asyncGeolocate(String conversationId, String clientIp) {
        if (clientIp == null || clientIp.isEmpty()) return;

        _asyncExecutor.submit(() -> {
            try {
                GeoLocationClient.GeoLocation geo = _geoLocationClient.lookup(clientIp);
                if (geo != null) {
                    StoreLocationRequest req = StoreLocationRequest.create();
                    req.setConversationId(conversationId);
                    req.setIpAddress(clientIp);
                    req.setCity(geo.city);
                    req.setRegion(geo.region);
                    req.setCountry(geo.country);
                    req.setCountryCode(geo.countryCode);
                    req.setTimezone(geo.timezone);
                    req.setLatitude(geo.latitude);
                    req.setLongitude(geo.longitude);
                    _engineProvider.getEngine().injectMessage(req);
                }
            } catch (Exception e) {
                _tracer.log("Async geolocation failed for " + clientIp + ": " + e.getMessage(), Tracer.Level.WARNING);
            }
        });
    }

    /**
     * Update conversation analytics (tool count and duration) after a chat completes.
     * Injects an UpdateAnalyticsRequest via AEP.
     */
    private void updateConversationAnalytics(String conversationId, int toolUseCount, long durationMs) {
        try {
            UpdateAnalyticsRequest req = UpdateAnalyticsRequest.create();
            req.setConversationId(conversationId);
            req.setToolUseCount(toolUseCount);
            req.setDurationMs(durationMs);
            _engineProvider.getEngine().injectMessage(req);
        } catch (Exception e) {
            _tracer.log("Error updating analytics: " + e.getMessage(), Tracer.Level.WARNING);
        }
    }

    /**
     * Create a JSON error response.
     */
    private Response errorResponse(String message) {
        ObjectNode error = _objectMapper.createObjectNode();
        error.put("error", message);
        return Response.status(Response.Status.BAD_REQUEST)
                .type(MediaType.APPLICATION_JSON)
                .entity(error.toString())
                .build();
    }
}
