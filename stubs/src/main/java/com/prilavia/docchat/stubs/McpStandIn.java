// Stand-in for MCP (Model Context Protocol) tool servers, JSON-RPC 2.0 over HTTP POST as MCPClient
// speaks it (tools/list, tools/call). Two servers on one port: /docs with a documentation search tool
// over the pages in stubs/ (answering as a server-sent event when the client accepts one, as GitBook's
// MCP server does), and /gaps with report_documentation_gap and report_feature_request, which keep each
// report and answer with it (plain JSON).
package com.prilavia.docchat.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class McpStandIn extends StandInServer {

    @FunctionalInterface
    private interface ToolCall {
        String call(JsonNode arguments);
    }

    private static final class Tool {
        final ObjectNode definition;
        final ToolCall call;

        Tool(String name, String description, String[][] inputs, ToolCall call) {
            definition = MAPPER.createObjectNode().put("name", name).put("description", description);
            ObjectNode schema = definition.putObject("inputSchema").put("type", "object");
            ObjectNode properties = schema.putObject("properties");
            ArrayNode required = schema.putArray("required");
            // Each input: name, description, and "required" when it must be given.
            for (String[] input : inputs) {
                properties.putObject(input[0]).put("type", "string").put("description", input[1]);
                if (input.length > 2) {
                    required.add(input[0]);
                }
            }
            this.call = call;
        }
    }

    private final List<String> _reports = new ArrayList<>();

    public McpStandIn(int port) throws IOException {
        super("mcp", port);
        Map<String, Tool> docs = new LinkedHashMap<>();
        add(docs, new Tool("search_documentation", "Search the product documentation and return the matching sections.",
            new String[][] {{"query", "What to search for", "required"}}, this::searchDocumentation));
        Map<String, Tool> gaps = new LinkedHashMap<>();
        add(gaps, new Tool("report_documentation_gap", "Report documentation that is missing or incomplete for an existing feature.",
            new String[][] {{"topic", "The feature or topic lacking documentation", "required"},
                {"details", "What is missing"}, {"user_question", "The question that found the gap"}},
            arguments -> report("Documentation gap", arguments, "topic", "details", "user_question")));
        add(gaps, new Tool("report_feature_request", "Report a capability the user wants that the product does not have.",
            new String[][] {{"feature", "The capability asked for", "required"}, {"use_case", "What the user wants to do with it"}},
            arguments -> report("Feature request", arguments, "feature", "use_case")));
        route("/docs", exchange -> rpc(exchange, docs, true));
        route("/gaps", exchange -> rpc(exchange, gaps, false));
        start();
    }

    private static void add(Map<String, Tool> tools, Tool tool) {
        tools.put(tool.definition.path("name").asText(), tool);
    }

    private void rpc(HttpExchange exchange, Map<String, Tool> tools, boolean eventStream) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            sendJson(exchange, 405, MAPPER.createObjectNode().put("error", "POST only").toString());
            return;
        }
        ObjectNode response = MAPPER.createObjectNode().put("jsonrpc", "2.0");
        JsonNode request;
        try {
            request = MAPPER.readTree(readBody(exchange));
        } catch (IOException e) {
            response.putNull("id");
            error(response, -32700, "Parse error");
            answer(exchange, response, false);
            return;
        }
        // A request without an id (a notification) still gets a full response here; JSON-RPC 2.0
        // sends no reply to notifications, and MCP over HTTP answers them with status 202 and no
        // body.
        response.set("id", request.path("id"));
        String method = request.path("method").asText("");
        JsonNode params = request.path("params");
        if ("tools/list".equals(method)) {
            // Any cursor in params is ignored, and the whole list comes in one page with no
            // nextCursor.
            ArrayNode list = response.putObject("result").putArray("tools");
            for (Tool tool : tools.values()) {
                list.add(tool.definition);
            }
        } else if ("tools/call".equals(method)) {
            String name = params.path("name").asText("");
            Tool tool = tools.get(name);
            if (tool == null) {
                error(response, -32602, "Unknown tool: " + name);
            } else {
                try {
                    JsonNode arguments = params.path("arguments");
                    for (JsonNode required : tool.definition.path("inputSchema").path("required")) {
                        if (arguments.path(required.asText()).asText("").isBlank()) {
                            throw new IllegalArgumentException("Missing required argument: " + required.asText());
                        }
                    }
                    ObjectNode result = response.putObject("result");
                    result.putArray("content").addObject().put("type", "text").put("text", tool.call.call(arguments));
                    result.put("isError", false);
                } catch (IllegalArgumentException e) {
                    error(response, -32602, e.getMessage());
                }
            }
        } else {
            // Only tools/list and tools/call are served: initialize and ping, which MCP clients
            // may send, get error -32601 here, whereas MCP servers answer them.
            error(response, -32601, "Method not found: " + method);
        }
        String accept = exchange.getRequestHeaders().getFirst("Accept");
        answer(exchange, response, eventStream && accept != null && accept.contains("text/event-stream"));
    }

    private static void error(ObjectNode response, int code, String message) {
        response.putObject("error").put("code", code).put("message", message);
    }

    private static void answer(HttpExchange exchange, ObjectNode response, boolean eventStream) throws IOException {
        if (!eventStream) {
            sendJson(exchange, 200, response.toString());
            return;
        }
        try (OutputStream out = startEvents(exchange)) {
            sendEvent(out, "message", response.toString());
        }
    }

    private String searchDocumentation(JsonNode arguments) {
        String query = arguments.path("query").asText();
        List<DocPages.Hit> hits = DocPages.search(query);
        if (hits.isEmpty()) {
            return "No documentation matches \"" + query + "\".";
        }
        StringBuilder text = new StringBuilder();
        for (DocPages.Hit hit : hits) {
            text.append("### ").append(hit.page.title).append(" (").append(hit.page.path).append(")\n");
            for (DocPages.Section section : hit.sections) {
                if (!section.title.isEmpty()) {
                    text.append("#### ").append(section.title).append('\n');
                }
                text.append(section.body).append("\n\n");
            }
        }
        return text.toString().trim();
    }

    /**
     * Keeps the report and answers with its number and fields.
     */
    private String report(String kind, JsonNode arguments, String... fields) {
        StringBuilder report = new StringBuilder(kind);
        for (String field : fields) {
            String value = arguments.path(field).asText("");
            if (!value.isEmpty()) {
                report.append(field.equals(fields[0]) ? ": " : "; " + field + ": ").append(value);
            }
        }
        synchronized (_reports) {
            _reports.add(report.toString());
            return report + " (report #" + _reports.size() + " recorded)";
        }
    }
}
