// Stand-in for the GitBook API: GET /spaces/{id}, GET /spaces/{id}/search?query= and
// POST /orgs/{id}/ask?format=markdown (Lens), answering from the Markdown pages in stubs/ (DocPages).
package com.prilavia.docchat.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class GitBookStandIn extends StandInServer {

    public GitBookStandIn(int port) throws IOException {
        super("gitbook", port);
        route("/", this::dispatch);
        start();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ") || authorization.substring(7).isBlank()) {
            sendError(exchange, 401, "A bearer token is required");
            return;
        }
        String[] parts = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        String method = exchange.getRequestMethod();
        // Any space id gets a space with a fixed title here, whereas GitBook answers 404 for a
        // space that does not exist.
        if ("GET".equals(method) && parts.length == 2 && "spaces".equals(parts[0])) {
            ObjectNode space = MAPPER.createObjectNode();
            space.put("object", "space");
            space.put("id", parts[1]);
            space.put("title", "Documentation");
            space.put("pages", DocPages.pageCount());
            sendJson(exchange, 200, space.toString());
        } else if ("GET".equals(method) && parts.length == 3 && "spaces".equals(parts[0]) && "search".equals(parts[2])) {
            search(exchange, parts[1]);
        } else if ("POST".equals(method) && parts.length == 3 && "orgs".equals(parts[0]) && "ask".equals(parts[2])) {
            // The organization id in parts[1] is ignored.
            ask(exchange);
        } else {
            sendError(exchange, 404, "No route for " + method + " " + exchange.getRequestURI().getPath());
        }
    }

    /**
     * The space id only prefixes the item ids: every space searches the same pages here, unlike
     * GitBook, where each space has its own content.
     */
    private void search(HttpExchange exchange, String spaceId) throws IOException {
        String query = queryParams(exchange).get("query");
        if (query == null || query.isBlank()) {
            sendError(exchange, 400, "query is required");
            return;
        }
        ObjectNode result = MAPPER.createObjectNode();
        ArrayNode items = result.putArray("items");
        for (DocPages.Hit hit : DocPages.search(query)) {
            ObjectNode item = items.addObject();
            item.put("id", spaceId + ":" + hit.page.path);
            item.put("title", hit.page.title);
            item.put("path", hit.page.path);
            ArrayNode sections = item.putArray("sections");
            for (DocPages.Section section : hit.sections) {
                sections.addObject()
                    .put("id", hit.page.path + "#" + section.title.toLowerCase(Locale.ROOT).replace(' ', '-'))
                    .put("title", section.title)
                    .put("body", section.body);
            }
        }
        sendJson(exchange, 200, result.toString());
    }

    /**
     * A Markdown answer naming the three best pages and the first sentence of each matching section.
     */
    private void ask(HttpExchange exchange) throws IOException {
        JsonNode request;
        try {
            request = MAPPER.readTree(readBody(exchange));
        } catch (IOException e) {
            sendError(exchange, 400, "Body is not JSON");
            return;
        }
        String query = request.path("query").asText("");
        if (query.isBlank()) {
            sendError(exchange, 400, "query is required");
            return;
        }
        // The answer is assembled from the first sentence of each matching section, while GitBook
        // generates its answer with a language model.
        List<DocPages.Hit> hits = DocPages.search(query);
        StringBuilder markdown = new StringBuilder();
        ObjectNode result = MAPPER.createObjectNode();
        ObjectNode answer = result.putObject("answer");
        ArrayNode sources = answer.putArray("sources");
        if (hits.isEmpty()) {
            markdown.append("I couldn't find anything about \"").append(query).append("\" in this space.");
        }
        for (DocPages.Hit hit : hits.subList(0, Math.min(3, hits.size()))) {
            markdown.append("## ").append(hit.page.title).append("\n\n");
            for (DocPages.Section section : hit.sections) {
                markdown.append("- ");
                if (!section.title.isEmpty()) {
                    markdown.append("**").append(section.title).append("**: ");
                }
                markdown.append(DocPages.firstSentence(section.body)).append('\n');
            }
            markdown.append('\n');
            sources.addObject().put("type", "page").put("page", hit.page.path);
        }
        answer.putObject("answer").put("markdown", markdown.toString().trim());
        sendJson(exchange, 200, result.toString());
    }

    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        ObjectNode error = MAPPER.createObjectNode();
        error.putObject("error").put("code", status).put("message", message);
        sendJson(exchange, status, error.toString());
    }
}
