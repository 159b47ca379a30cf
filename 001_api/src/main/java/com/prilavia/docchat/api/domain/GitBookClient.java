/*
 * Makes three kinds of calls to the GitBook REST API, each with a bearer key read from
 * configuration. A space search flattens matching pages and their sections into a Markdown-like
 * context string. An ask request passes its single answer to a callback. A connectivity probe
 * turns HTTP status codes into readable messages. Settings are fixed in the constructor, which
 * only logs missing ones; each method checks the settings it needs and opens and closes its own
 * default HTTP client. On failure, searchContent returns "" (I/O errors propagate), askLens throws
 * IOException, and testConnectivity never throws and returns null on success.
 */
package com.prilavia.docchat.api.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.prilavia.config.Config;
import com.prilavia.trace.Tracer;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.io.entity.StringEntity;

/**
 * Client for GitBook API integration.
 * Supports searching spaces and using the Ask AI endpoint.
 */
public class GitBookClient {

    /**
     * Paths such as /spaces/{id} are appended with a leading slash, so a configured base URL
     * should not end with one.
     */
    private static final String GITBOOK_API_URL = "https://api.gitbook.com/v1";

    private final String _apiKey;
    private final String _apiUrl;
    private final String _spaceId;
    private final String _organizationId;
    private final ObjectMapper _objectMapper;
    private final Tracer _tracer;

    /**
     * Missing settings only produce warnings, so the object can always be built and each method
     * then handles its own missing configuration.
     */
    public GitBookClient() {
        _apiKey = Config.getValue("docchat.api.gitbook.apiKey", "");
        _apiUrl = Config.getValue("docchat.api.gitbook.apiUrl", GITBOOK_API_URL);
        _spaceId = Config.getValue("docchat.api.gitbook.spaceId", "");
        _organizationId = Config.getValue("docchat.api.gitbook.organizationId", "");
        _objectMapper = new ObjectMapper();
        _tracer = Tracer.get("docchat.api.gitbook");

        if (_apiKey == null || _apiKey.isEmpty()) {
            _tracer.log("WARNING: docchat.api.gitbook.apiKey not configured", Tracer.Level.WARNING);
        }
        if (_spaceId == null || _spaceId.isEmpty()) {
            _tracer.log("WARNING: docchat.api.gitbook.spaceId not configured", Tracer.Level.WARNING);
        }
        if (_organizationId == null || _organizationId.isEmpty()) {
            _tracer.log("WARNING: docchat.api.gitbook.organizationId not configured", Tracer.Level.WARNING);
        }
    }

    /**
     * Searches the GitBook space and returns relevant content.
     *
     * @param query The search query
     * @return The search results as context text
     */
    public String searchContent(String query) throws IOException {
        // Only the key and space ID are needed here; the organization ID is not checked.
        if (_apiKey == null || _apiKey.isEmpty() ||
            _spaceId == null || _spaceId.isEmpty()) {
            _tracer.log("GitBook not configured, returning empty context", Tracer.Level.WARNING);
            return "";
        }

        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
            // Form encoding keeps spaces and symbols from breaking the URL, for example "rate
            // limit" becomes "rate+limit".
            String encodedQuery = URLEncoder.encode(query, StandardCharsets.UTF_8);
            String url = _apiUrl + "/spaces/" + _spaceId + "/search?query=" + encodedQuery;

            HttpGet request = new HttpGet(url);
            request.setHeader("Authorization", "Bearer " + _apiKey);

            // The handler's return value becomes the method's result, and the body must be read
            // inside the handler before the client closes.
            return httpClient.execute(request, response -> {
                int statusCode = response.getCode();
                // Non-200 replies are logged with their body and then treated as no results, so
                // the caller gets "" for an auth error as well as for an empty search.
                if (statusCode != 200) {
                    String errorBody = new String(response.getEntity().getContent().readAllBytes(), StandardCharsets.UTF_8);
                    _tracer.log("GitBook search error: " + statusCode + " - " + errorBody, Tracer.Level.WARNING);
                    return "";
                }

                String responseBody = new String(response.getEntity().getContent().readAllBytes(), StandardCharsets.UTF_8);
                JsonNode root = _objectMapper.readTree(responseBody);

                // A missing "items" node iterates as empty, which yields "".
                JsonNode results = root.path("items");

                StringBuilder context = new StringBuilder();

                for (JsonNode result : results) {
                    String title = result.path("title").asText("");
                    String path = result.path("path").asText("");
                    JsonNode sections = result.path("sections");

                    // Each hit is rendered as a heading, a path line and then its sections. For
                    // example, hit "Setup" at "/install" with section "Linux" and body "apt" gives
                    // "### Setup\nPath: /install\n\n#### Linux\napt\n\n".
                    context.append("### ").append(title).append("\n");
                    context.append("Path: ").append(path).append("\n\n");

                    for (JsonNode section : sections) {
                        String sectionTitle = section.path("title").asText("");
                        String body = section.path("body").asText("");
                        // An empty section title or body is dropped on its own, so a section with
                        // only a body still appears.
                        if (!sectionTitle.isEmpty()) {
                            context.append("#### ").append(sectionTitle).append("\n");
                        }
                        if (!body.isEmpty()) {
                            context.append(body).append("\n\n");
                        }
                    }
                }

                return context.toString();
            });
        }
    }

    /**
     * Asks the GitBook Ask AI (Lens) endpoint and passes the answer to the callback.
     *
     * Uses POST /orgs/{organizationId}/ask endpoint.
     *
     * @param question The question to ask
     * @param onChunk Callback that receives the answer text
     * @throws IOException if the request fails
     */
    public void askLens(String question, Consumer<String> onChunk) throws IOException {
        // Unlike searchContent, missing credentials throw here. Only the key and organization ID
        // are required.
        if (_apiKey == null || _apiKey.isEmpty() ||
            _organizationId == null || _organizationId.isEmpty()) {
            throw new IOException("GitBook API credentials not configured (need apiKey and organizationId)");
        }

        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
            // GitBook API endpoint: POST /orgs/{organizationId}/ask
            String url = _apiUrl + "/orgs/" + _organizationId + "/ask?format=markdown";

            HttpPost request = new HttpPost(url);
            request.setHeader("Authorization", "Bearer " + _apiKey);
            request.setHeader("Content-Type", "application/json");

            // Build request body - API uses "query" field
            ObjectNode requestBody = _objectMapper.createObjectNode();
            // The question is sent in the "query" field.
            requestBody.put("query", question);

            request.setEntity(new StringEntity(requestBody.toString(), ContentType.APPLICATION_JSON));

            // The debug flag guard means the message string is only built when debug tracing is
            // on.
            if (_tracer.debug) {
                _tracer.log("Sending request to GitBook Lens: " + url, Tracer.Level.DEBUG);
            }

            httpClient.execute(request, response -> {
                int statusCode = response.getCode();

                // Read the full response body
                String responseBody = new String(response.getEntity().getContent().readAllBytes(), StandardCharsets.UTF_8);

                // The body was read before this status check so that it can be included in the
                // exception text.
                if (statusCode != 200) {
                    throw new IOException("GitBook Lens error: " + statusCode + " - " + responseBody);
                }

                // Parse JSON response
                JsonNode root = _objectMapper.readTree(responseBody);

                // Extract the answer from response - format is {"answer":{"answer":{"markdown":"..."}}}
                JsonNode answerNode = root.path("answer");
                // Tries three shapes in turn: answer.answer.markdown, then answer.text, then
                // answer itself as text. For example, {"answer":"Hi"} fails the first two, which
                // read "", and yields "Hi" at the third.
                String answer = answerNode.path("answer").path("markdown").asText("");

                if (answer.isEmpty()) {
                    answer = answerNode.path("text").asText("");
                }

                if (answer.isEmpty()) {
                    answer = answerNode.asText("");
                }

                // The callback runs at most once with the whole answer. An empty answer logs the
                // raw body and does not call back, so the caller gets no text and no exception.
                if (!answer.isEmpty()) {
                    onChunk.accept(answer);
                } else {
                    _tracer.log("GitBook Lens returned empty answer. Response: " + responseBody, Tracer.Level.WARNING);
                }

                // The return value is discarded; the answer leaves only through onChunk.
                return null;
            });
        }
    }

    /**
     * Checks if GitBook is configured.
     */
    public boolean isConfigured() {
        // Requires all three settings, which is stricter than what searchContent or askLens need.
        return _apiKey != null && !_apiKey.isEmpty() &&
               _spaceId != null && !_spaceId.isEmpty() &&
               _organizationId != null && !_organizationId.isEmpty();
    }

    /**
     * Tests connectivity to GitBook API.
     * @return null if successful, error message otherwise
     */
    public String testConnectivity() {
        // Settings are checked in the order key, space, organization, so only the first missing
        // one is reported.
        if (_apiKey == null || _apiKey.isEmpty()) {
            return "API key not configured";
        }
        if (_spaceId == null || _spaceId.isEmpty()) {
            return "Space ID not configured";
        }
        if (_organizationId == null || _organizationId.isEmpty()) {
            return "Organization ID not configured";
        }

        // Test by fetching space info
        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
            // Fetching the space checks both that the key is valid and that it can reach spaceId.
            String url = _apiUrl + "/spaces/" + _spaceId;
            HttpGet request = new HttpGet(url);
            request.setHeader("Authorization", "Bearer " + _apiKey);

            return httpClient.execute(request, response -> {
                int statusCode = response.getCode();
                // 401, 403 and 404 get fixed messages; only other statuses read the body into the
                // message.
                if (statusCode == 200) {
                    return null;  // success
                } else if (statusCode == 401) {
                    return "Invalid API key";
                } else if (statusCode == 403) {
                    return "API key lacks permissions for this space";
                } else if (statusCode == 404) {
                    return "Space not found: " + _spaceId;
                } else {
                    String errorBody = new String(response.getEntity().getContent().readAllBytes(), StandardCharsets.UTF_8);
                    return "API error: " + statusCode + " - " + errorBody;
                }
            });
        } catch (Exception e) {
            // Any exception, including timeouts and an unreachable host, becomes a message here,
            // so this method never throws.
            return "Connection failed: " + e.getMessage();
        }
    }
}
