package com.prilavia.docchat.api.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.prilavia.config.Config;
import com.prilavia.trace.Tracer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.io.entity.StringEntity;
import org.apache.hc.core5.util.Timeout;

/**
 * Client for connecting to remote MCP (Model Context Protocol) servers.
 * Supports discovering tools from remote MCP servers and executing them.
 */
public class MCPClient {

    /**
     * Applied to both the pooled-connection wait and the response wait. It can be overridden in
     * milliseconds by docchat.api.mcp.timeout.
     */
    private static final int DEFAULT_TIMEOUT_MS = 30000;

    private final List<String> _serverUrls;
    private final String _gitbookApiKey;
    private final ObjectMapper _objectMapper;
    private final Tracer _tracer;
    private final int _timeoutMs;

    // Cached tool definitions from all servers
    private final Map<String, List<MCPTool>> _toolCache = new HashMap<>();
    // Maps tool name to its server URL
    private final Map<String, String> _toolServerMap = new HashMap<>();
    /**
     * Set before discovery runs, so a failed first discovery is not retried automatically. Only an
     * explicit discoverTools call refills the caches.
     */
    private volatile boolean _discoveryAttempted = false;

    public MCPClient() {
        _serverUrls = new ArrayList<>();
        // This is the same key GitBookClient uses. It is sent only to servers whose URL contains
        // gitbook.com.
        _gitbookApiKey = Config.getValue("docchat.api.gitbook.apiKey", "");
        _timeoutMs = Config.getValue("docchat.api.mcp.timeout", DEFAULT_TIMEOUT_MS);
        _objectMapper = new ObjectMapper();
        _tracer = Tracer.get("docchat.api.mcp");

        // Primary GitBook MCP server (built from siteUrl)
        String gitbookSiteUrl = Config.getValue("docchat.api.gitbook.siteUrl", "");
        if (gitbookSiteUrl != null && !gitbookSiteUrl.isEmpty()) {
            String mcpUrl = "https://" + gitbookSiteUrl + "/~gitbook/mcp";
            _serverUrls.add(mcpUrl);
            _tracer.log("GitBook MCP server: " + mcpUrl, Tracer.Level.INFO);
        }

        // Additional MCP servers (JSON array format: [{"url": "..."}])
        String additionalServers = Config.getValue("docchat.api.mcp.additionalServers", "");
        if (additionalServers != null && !additionalServers.isEmpty()) {
            try {
                // Malformed JSON logs a warning and skips all additional servers. A non-array
                // value, or entries without "url", are ignored silently.
                JsonNode serversArray = _objectMapper.readTree(additionalServers);
                if (serversArray.isArray()) {
                    for (JsonNode server : serversArray) {
                        String url = server.path("url").asText("");
                        if (!url.isEmpty()) {
                            _serverUrls.add(url);
                            _tracer.log("Additional MCP server: " + url, Tracer.Level.INFO);
                        }
                    }
                }
            } catch (Exception e) {
                _tracer.log("Failed to parse additional MCP servers: " + e.getMessage(), Tracer.Level.WARNING);
            }
        }

        // Gap reporting MCP server (if configured)
        String gapMcpUrl = Config.getValue("docchat.api.mcp.gapUrl", "");
        if (gapMcpUrl != null && !gapMcpUrl.isEmpty()) {
            // The list order is GitBook, then additional servers, then gap. This sets discovery
            // order, and a later server's tool replaces an earlier same-named one in
            // _toolServerMap.
            _serverUrls.add(gapMcpUrl);
            _tracer.log("Gap reporting MCP server: " + gapMcpUrl, Tracer.Level.INFO);
        }

        if (_serverUrls.isEmpty()) {
            _tracer.log("No MCP servers configured", Tracer.Level.WARNING);
        } else {
            _tracer.log("MCP servers configured: " + _serverUrls.size() + " server(s)", Tracer.Level.INFO);
        }
    }

    /**
     * Tool definition from an MCP server.
     */
    private static class MCPTool {
        String name;
        String description;
        JsonNode inputSchema;
    }

    /**
     * Discovers tools from all configured MCP servers and caches their definitions.
     *
     * @throws IOException if tool discovery fails on all servers
     */
    public void discoverTools() throws IOException {
        // With no servers, nothing is cleared and nothing throws.
        if (_serverUrls.isEmpty()) {
            return;
        }

        // Clear caches before discovery
        _toolCache.clear();
        _toolServerMap.clear();

        List<String> errors = new ArrayList<>();

        for (String serverUrl : _serverUrls) {
            try {
                List<MCPTool> tools = discoverToolsFromServer(serverUrl);
                // A server returning zero tools still gets an entry, which counts as success in
                // the check below.
                _toolCache.put(serverUrl, tools);
                for (MCPTool tool : tools) {
                    _toolServerMap.put(tool.name, serverUrl);
                    _tracer.log("Discovered tool: " + tool.name + " from " + serverUrl, Tracer.Level.INFO);
                }
            } catch (Exception e) {
                String error = "Failed to discover tools from " + serverUrl + ": " + e.getMessage();
                _tracer.log(error, Tracer.Level.WARNING);
                errors.add(error);
            }
        }

        // Throws only when every server failed. Partial failures are logged, and the other
        // servers' tools stay usable.
        if (_toolCache.isEmpty() && !errors.isEmpty()) {
            throw new IOException("Failed to discover tools from any MCP server: " + String.join("; ", errors));
        }
    }

    /**
     * Gets tool definitions with name, description and input_schema.
     * Tools are discovered lazily on first call.
     *
     * @return List of tool definitions from all configured MCP servers
     */
    public List<JsonNode> getToolDefinitions() {
        ensureToolsDiscovered();

        List<JsonNode> tools = new ArrayList<>();
        // Same-named tools from different servers are all listed here, while executeTool routes
        // that name to a single server.
        for (List<MCPTool> serverTools : _toolCache.values()) {
            for (MCPTool tool : serverTools) {
                ObjectNode toolDef = _objectMapper.createObjectNode();
                toolDef.put("name", tool.name);
                toolDef.put("description", tool.description);
                // The MCP camelCase inputSchema is exposed under the key "input_schema".
                toolDef.set("input_schema", tool.inputSchema);
                tools.add(toolDef);
            }
        }
        return tools;
    }

    /**
     * Lazily discovers tools on first access. Thread-safe.
     */
    private synchronized void ensureToolsDiscovered() {
        // Synchronized, so concurrent first calls run discovery only once.
        if (_discoveryAttempted) {
            return;
        }
        _discoveryAttempted = true;

        if (_serverUrls.isEmpty()) {
            return;
        }

        try {
            // Failure is logged, not thrown. Callers then see an empty tool list or an "Unknown
            // tool" error.
            discoverTools();
        } catch (IOException e) {
            _tracer.log("Failed to discover MCP tools: " + e.getMessage(), Tracer.Level.WARNING);
        }
    }

    /**
     * Executes a tool via the appropriate MCP server using the MCP protocol.
     *
     * @param toolName The name of the tool to execute
     * @param input The tool input arguments
     * @return The tool execution result as text
     * @throws IOException if the tool execution fails
     */
    public String executeTool(String toolName, JsonNode input) throws IOException {
        ensureToolsDiscovered();

        // Names not seen during discovery are rejected before any network call.
        String serverUrl = _toolServerMap.get(toolName);
        if (serverUrl == null) {
            throw new IOException("Unknown tool: " + toolName);
        }

        _tracer.log("Executing tool: " + toolName + " on server: " + serverUrl, Tracer.Level.INFO);

        try (CloseableHttpClient httpClient = createHttpClient()) {
            HttpPost request = new HttpPost(serverUrl);
            request.setHeader("Content-Type", "application/json");
            // Servers may answer as plain JSON or as a server-sent event stream, so both are
            // accepted.
            request.setHeader("Accept", "application/json, text/event-stream");
            addAuthHeader(request, serverUrl);

            // MCP tools/call request format
            ObjectNode rpcRequest = _objectMapper.createObjectNode();
            rpcRequest.put("jsonrpc", "2.0");
            // A fixed id of 1 is enough because each request uses its own client and reads one
            // response.
            rpcRequest.put("id", 1);
            rpcRequest.put("method", "tools/call");
            ObjectNode params = rpcRequest.putObject("params");
            params.put("name", toolName);
            params.set("arguments", input);

            request.setEntity(new StringEntity(rpcRequest.toString(), ContentType.APPLICATION_JSON));

            return httpClient.execute(request, response -> {
                int statusCode = response.getCode();
                String responseBody = new String(response.getEntity().getContent().readAllBytes(), StandardCharsets.UTF_8);

                // The body is read before the status check so the error message includes it.
                if (statusCode != 200) {
                    throw new IOException("MCP tool execution failed: " + statusCode + " - " + responseBody);
                }

                // Extract JSON from response (may be SSE or plain JSON)
                String jsonBody = extractJsonFromResponse(responseBody);
                JsonNode rpcResponse = _objectMapper.readTree(jsonBody);

                // Check for RPC error
                JsonNode errorNode = rpcResponse.path("error");
                // JSON-RPC errors arrive with HTTP 200, so they are checked separately and thrown.
                if (!errorNode.isMissingNode() && !errorNode.isNull()) {
                    String errorMsg = errorNode.path("message").asText("Unknown error");
                    throw new IOException("MCP tool error: " + errorMsg);
                }

                // Extract result content
                JsonNode resultNode = rpcResponse.path("result");
                if (resultNode.isMissingNode() || resultNode.isNull()) {
                    return "";
                }

                // MCP result has content array, extract text from it
                JsonNode contentArray = resultNode.path("content");
                // Only blocks of type "text" are joined, with no separator. For example, text "a",
                // an image block, then text "b" gives "ab". Only non-text blocks give "".
                if (contentArray.isArray() && contentArray.size() > 0) {
                    StringBuilder result = new StringBuilder();
                    for (JsonNode contentBlock : contentArray) {
                        if ("text".equals(contentBlock.path("type").asText())) {
                            result.append(contentBlock.path("text").asText());
                        }
                    }
                    return result.toString();
                }

                // Fallback: return raw result as text
                return resultNode.isTextual() ? resultNode.asText() : resultNode.toString();
            });
        }
    }

    /**
     * Checks if any MCP server is configured.
     *
     * @return true if at least one server is configured
     */
    public boolean isConfigured() {
        return !_serverUrls.isEmpty();
    }

    /**
     * Checks if tools have been discovered.
     *
     * @return true if tools are available
     */
    public boolean hasTools() {
        return !_toolServerMap.isEmpty();
    }

    /**
     * Gets the number of tools across all servers.
     *
     * @return Total number of tools
     */
    public int getToolCount() {
        return _toolServerMap.size();
    }

    /**
     * Discovers tools from a single MCP server using the MCP protocol.
     */
    private List<MCPTool> discoverToolsFromServer(String serverUrl) throws IOException {
        // Same request shape as executeTool, but with method tools/list and empty params.
        try (CloseableHttpClient httpClient = createHttpClient()) {
            HttpPost request = new HttpPost(serverUrl);
            request.setHeader("Content-Type", "application/json");
            request.setHeader("Accept", "application/json, text/event-stream");
            addAuthHeader(request, serverUrl);

            // MCP tools/list request format
            ObjectNode rpcRequest = _objectMapper.createObjectNode();
            rpcRequest.put("jsonrpc", "2.0");
            rpcRequest.put("id", 1);
            rpcRequest.put("method", "tools/list");
            rpcRequest.putObject("params");

            request.setEntity(new StringEntity(rpcRequest.toString(), ContentType.APPLICATION_JSON));

            return httpClient.execute(request, response -> {
                int statusCode = response.getCode();
                String responseBody = new String(response.getEntity().getContent().readAllBytes(), StandardCharsets.UTF_8);

                if (statusCode != 200) {
                    throw new IOException("MCP discovery failed: " + statusCode + " - " + responseBody);
                }

                // Extract JSON from response (may be SSE or plain JSON)
                String jsonBody = extractJsonFromResponse(responseBody);
                JsonNode rpcResponse = _objectMapper.readTree(jsonBody);

                // Check for RPC error
                JsonNode errorNode = rpcResponse.path("error");
                if (!errorNode.isMissingNode() && !errorNode.isNull()) {
                    String errorMsg = errorNode.path("message").asText("Unknown error");
                    throw new IOException("MCP discovery error: " + errorMsg);
                }

                List<MCPTool> tools = new ArrayList<>();
                JsonNode resultNode = rpcResponse.path("result");
                JsonNode toolsArray = resultNode.path("tools");

                if (toolsArray.isArray()) {
                    for (JsonNode toolNode : toolsArray) {
                        MCPTool tool = new MCPTool();
                        // A missing name becomes "" here, and such a tool is dropped below.
                        tool.name = toolNode.path("name").asText();
                        tool.description = toolNode.path("description").asText("");

                        // MCP uses "inputSchema" in camelCase
                        JsonNode schemaNode = toolNode.path("inputSchema");
                        if (!schemaNode.isMissingNode()) {
                            // Copied so the cached schema does not share nodes with the parsed
                            // response tree.
                            tool.inputSchema = schemaNode.deepCopy();
                        } else {
                            // A tool without a schema gets {"type":"object","properties":{}}, so
                            // every definition carries one.
                            ObjectNode defaultSchema = _objectMapper.createObjectNode()
                                .put("type", "object");
                            defaultSchema.putObject("properties");
                            tool.inputSchema = defaultSchema;
                        }

                        if (!tool.name.isEmpty()) {
                            tools.add(tool);
                        }
                    }
                }

                return tools;
            });
        }
    }

    /**
     * Adds the appropriate authentication header for GitBook servers.
     */
    private void addAuthHeader(HttpPost request, String serverUrl) {
        // Matching is a plain substring test on the whole URL.
        if (serverUrl.contains("gitbook.com") && _gitbookApiKey != null && !_gitbookApiKey.isEmpty()) {
            request.setHeader("Authorization", "Bearer " + _gitbookApiKey);
        }
    }

    /**
     * Creates an HTTP client with the configured timeout.
     */
    private CloseableHttpClient createHttpClient() {
        // Covers the pooled-connection wait and the response wait; the connect timeout stays at
        // the library default. The caller must close the client.
        RequestConfig config = RequestConfig.custom()
                .setConnectionRequestTimeout(Timeout.ofMilliseconds(_timeoutMs))
                .setResponseTimeout(Timeout.ofMilliseconds(_timeoutMs))
                .build();
        return HttpClients.custom()
                .setDefaultRequestConfig(config)
                .build();
    }

    /**
     * Extracts JSON from an MCP response which may be Server-Sent Events format.
     * SSE format uses "data: {json}" lines.
     */
    private String extractJsonFromResponse(String responseBody) {
        // Empty input maps to "{}", which has no error or result, so callers get "" or an empty
        // tool list.
        if (responseBody == null || responseBody.isEmpty()) {
            return "{}";
        }

        // Check if it's already JSON (starts with { or [)
        String trimmed = responseBody.trim();
        // Plain JSON is returned trimmed and otherwise unchanged.
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            return trimmed;
        }

        // Try to extract from SSE format
        StringBuilder jsonBuilder = new StringBuilder();
        for (String line : responseBody.split("\n")) {
            String trimmedLine = line.trim();
            if (trimmedLine.startsWith("data:")) {
                // Drops the 5-character "data:" prefix. Data lines are joined without separators,
                // and "[DONE]" markers are skipped. For example, "event: message\ndata:
                // {\"a\":1}\n" gives {"a":1}.
                String data = trimmedLine.substring(5).trim();
                if (!data.isEmpty() && !data.equals("[DONE]")) {
                    jsonBuilder.append(data);
                }
            }
        }

        String result = jsonBuilder.toString().trim();
        if (result.isEmpty()) {
            // Try to find JSON object in the response
            int jsonStart = responseBody.indexOf('{');
            if (jsonStart >= 0) {
                return responseBody.substring(jsonStart);
            }
            return "{}";
        }
        return result;
    }
}
