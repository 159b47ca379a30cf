/*
 * Checks MCPClient against the two local MCP servers. It covers tool discovery across every
 * configured server, dispatch of a call to the server that owns the tool, and the errors for an
 * unknown tool and for an error reply from a server. Server addresses come from the
 * docchat.api.mcp.additionalServers system property, which the first test rewrites for its own
 * run.
 */
package com.prilavia.docchat.api.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * MCPClient against the two MCP stand-in servers (documentation search, gap reports).
 */
class MCPClientTest extends StandInsFixture {
    @Test
    void discoversToolsFromEveryServerThatAnswers() throws IOException {
        String additional = SETTINGS.get("docchat.api.mcp.additionalServers");
        int deadPort;
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening there,
        // so that server entry cannot answer.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            deadPort = socket.getLocalPort();
        }
        System.setProperty("docchat.api.mcp.additionalServers",
            "[{\"url\": \"http://localhost:" + deadPort + "/mcp\"}, " + additional.substring(1));
        try {
            MCPClient mcp = new MCPClient();
            List<JsonNode> tools = mcp.getToolDefinitions();

            Set<String> names = tools.stream().map(tool -> tool.path("name").asText()).collect(Collectors.toSet());
            assertEquals(Set.of("search_documentation", "report_documentation_gap", "report_feature_request"), names);
            assertEquals(3, mcp.getToolCount());
            for (JsonNode tool : tools) {
                // Each definition must expose input_schema.properties as a JSON object.
                assertTrue(tool.path("input_schema").path("properties").isObject(), tool.toString());
            }
        } finally {
            System.setProperty("docchat.api.mcp.additionalServers", additional);
        }
    }

    @Test
    void executesToolsOnTheirOwnServer() throws IOException {
        MCPClient mcp = new MCPClient();

        // search_documentation and report_feature_request live on different servers, so these two
        // calls check that each call is routed to its own server.
        String found = mcp.executeTool("search_documentation", json("{\"query\": \"initial context\"}"));
        assertTrue(found.contains("#### Initial context\nA new conversation can be seeded"), found);

        String report = mcp.executeTool("report_feature_request",
            json("{\"feature\": \"retries\", \"use_case\": \"flaky networks\"}"));
        assertTrue(report.startsWith("Feature request: retries; use_case: flaky networks (report #"), report);
    }

    @Test
    void unknownToolAndServerErrorsFail() {
        MCPClient mcp = new MCPClient();

        // An unknown name fails with a message naming the tool, and an error reply from the server
        // surfaces with the MCP tool error prefix.
        IOException unknown = assertThrows(IOException.class, () -> mcp.executeTool("no_such_tool", json("{}")));
        assertEquals("Unknown tool: no_such_tool", unknown.getMessage());
        IOException rpcError = assertThrows(IOException.class, () -> mcp.executeTool("search_documentation", json("{}")));
        assertEquals("MCP tool error: Missing required argument: query", rpcError.getMessage());
    }
}
