// Stand-in start: runs every outside-service stand-in (Claude, GitBook, MCP, agent, geolocation) on
// localhost ports given to it, and names the settings that point the service's clients at them.
package com.prilavia.docchat.stubs;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StandIns implements AutoCloseable {
    public final ClaudeStandIn claude;
    public final GitBookStandIn gitBook;
    public final McpStandIn mcp;
    public final AgentStandIn agent;
    public final GeoStandIn geo;

    /**
     * Port 0 takes a free port.
     */
    public StandIns(int claudePort, int gitBookPort, int mcpPort, int agentPort, int geoPort) throws IOException {
        ClaudeStandIn claudeServer = null;
        GitBookStandIn gitBookServer = null;
        McpStandIn mcpServer = null;
        AgentStandIn agentServer = null;
        try {
            claudeServer = new ClaudeStandIn(claudePort);
            gitBookServer = new GitBookStandIn(gitBookPort);
            mcpServer = new McpStandIn(mcpPort);
            agentServer = new AgentStandIn(agentPort);
            geo = new GeoStandIn(geoPort);
        } catch (IOException | RuntimeException e) {
            for (StandInServer started : new StandInServer[] {claudeServer, gitBookServer, mcpServer, agentServer}) {
                if (started != null) {
                    started.close();
                }
            }
            throw e;
        }
        claude = claudeServer;
        gitBook = gitBookServer;
        mcp = mcpServer;
        agent = agentServer;
    }

    /**
     * The service's address settings (Java system properties) that point its clients at these
     * stand-ins.
     */
    public Map<String, String> settings() {
        Map<String, String> settings = new LinkedHashMap<>();
        settings.put("docchat.api.claude.apiUrl", claude.baseUrl() + "/v1/messages");
        settings.put("docchat.api.gitbook.apiUrl", gitBook.baseUrl());
        settings.put("docchat.api.mcp.additionalServers", "[{\"url\": \"" + mcp.baseUrl() + "/docs\"}]");
        settings.put("docchat.api.mcp.gapUrl", mcp.baseUrl() + "/gaps");
        settings.put("docchat.api.agent.baseUrl", agent.baseUrl());
        settings.put("docchat.api.geo.apiUrl", geo.baseUrl() + "/json/");
        return settings;
    }

    @Override
    public void close() {
        claude.close();
        gitBook.close();
        mcp.close();
        agent.close();
        geo.close();
    }

    /**
     * Arguments: the Claude, GitBook, MCP, agent and geolocation ports. Prints the settings that
     * point the service at them and runs until stopped.
     */
    public static void main(String[] args) throws IOException {
        if (args.length != 5) {
            System.err.println("usage: StandIns <claudePort> <gitBookPort> <mcpPort> <agentPort> <geoPort>");
            System.exit(2);
        }
        StandIns standIns = new StandIns(Integer.parseInt(args[0]), Integer.parseInt(args[1]),
            Integer.parseInt(args[2]), Integer.parseInt(args[3]), Integer.parseInt(args[4]));
        Runtime.getRuntime().addShutdownHook(new Thread(standIns::close));
        standIns.settings().forEach((key, value) -> System.out.println(key + "=" + value));
    }
}
