package com.prilavia.docchat.api.domain;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.prilavia.config.Config;
import com.prilavia.trace.Tracer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.io.entity.StringEntity;

/**
 * Client for the agent service used by Agent mode. It posts the question with the fetched
 * documentation and reads the service's Server-Sent Events (init, content, result, done, error and
 * any others), handing each to the caller as it arrives.
 */
public class AgentServiceClient {

    private static final String DEFAULT_BASE_URL = "http://localhost:17780";
    private static final TypeReference<LinkedHashMap<String, Object>> MAP_TYPE = new TypeReference<>() {};

    private final String _baseUrl;
    private final ObjectMapper _objectMapper;
    private final Tracer _tracer;

    public AgentServiceClient() {
        _baseUrl = Config.getValue("docchat.api.agent.baseUrl", DEFAULT_BASE_URL);
        _objectMapper = new ObjectMapper();
        _tracer = Tracer.get("docchat.api.agent");
    }

    /**
     * One event from the agent service: its SSE event name and the fields of its JSON data.
     */
    public static class AgentEvent {
        private final String _type;
        private final Map<String, Object> _data;

        AgentEvent(String type, Map<String, Object> data) {
            _type = type;
            _data = Collections.unmodifiableMap(data);
        }

        public String getType() {
            return _type;
        }

        /**
         * The "text" field, or null when the event has none.
         */
        public String getText() {
            Object text = _data.get("text");
            return text != null ? text.toString() : null;
        }

        public boolean isContent() {
            return "content".equals(_type);
        }

        public Map<String, Object> getData() {
            return _data;
        }
    }

    /**
     * Posts the question to the agent service and passes each event to the consumer in the order
     * received. Returns when the service sends "done" or closes the stream.
     *
     * @param message The user's question
     * @param docs Documentation fetched for the question, may be empty
     * @param conversationId The conversation the question belongs to
     * @param sessionId An agent session to resume, or null for a new one
     * @param initialContextJson A JSON array of earlier messages seeding the conversation, or null
     * @param consumer Receives each event
     * @throws IOException if the request fails or the service answers with an error status
     */
    public void streamEvents(String message, String docs, String conversationId, String sessionId,
                             String initialContextJson, Consumer<AgentEvent> consumer) throws IOException {
        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
            String url = _baseUrl + "/chat";
            HttpPost request = new HttpPost(url);
            request.setHeader("Content-Type", "application/json");
            request.setHeader("Accept", "text/event-stream");

            ObjectNode body = _objectMapper.createObjectNode();
            body.put("message", message);
            body.put("docs", docs != null ? docs : "");
            body.put("conversation_id", conversationId);
            // Optional parts are left out rather than sent as null.
            if (sessionId != null) {
                body.put("session_id", sessionId);
            }
            if (initialContextJson != null && !initialContextJson.isEmpty()) {
                body.set("initial_context", _objectMapper.readTree(initialContextJson));
            }
            request.setEntity(new StringEntity(body.toString(), ContentType.APPLICATION_JSON));

            if (_tracer.debug) {
                _tracer.log("Sending request to agent service: " + url, Tracer.Level.DEBUG);
            }

            httpClient.execute(request, response -> {
                int statusCode = response.getCode();
                if (statusCode != 200) {
                    String errorBody = new String(response.getEntity().getContent().readAllBytes(), StandardCharsets.UTF_8);
                    throw new IOException("Agent service error: " + statusCode + " - " + errorBody);
                }

                try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), StandardCharsets.UTF_8))) {
                    String eventName = null;
                    StringBuilder data = new StringBuilder();
                    String line;
                    // An event is its "event:" and "data:" lines up to a blank line; several data
                    // lines join with newlines, and lines starting with ':' are comments.
                    while ((line = reader.readLine()) != null) {
                        if (line.isEmpty()) {
                            if (data.length() > 0 || eventName != null) {
                                AgentEvent event = toEvent(eventName, data.toString());
                                consumer.accept(event);
                                if ("done".equals(event.getType())) {
                                    return null;
                                }
                            }
                            eventName = null;
                            data.setLength(0);
                        } else if (line.startsWith("event:")) {
                            eventName = line.substring(6).trim();
                        } else if (line.startsWith("data:")) {
                            if (data.length() > 0) {
                                data.append('\n');
                            }
                            data.append(line.substring(5).startsWith(" ") ? line.substring(6) : line.substring(5));
                        }
                    }
                }
                return null;
            });
        }
    }

    /**
     * The data is read as a JSON object; other data becomes the event's "text". Without an
     * "event:" line the type is "message", as in SSE.
     */
    private AgentEvent toEvent(String eventName, String data) {
        Map<String, Object> fields = new LinkedHashMap<>();
        try {
            JsonNode node = _objectMapper.readTree(data);
            if (node != null && node.isObject()) {
                fields = _objectMapper.convertValue(node, MAP_TYPE);
            } else if (!data.isEmpty()) {
                fields.put("text", data);
            }
        } catch (IOException e) {
            fields.put("text", data);
        }
        return new AgentEvent(eventName != null && !eventName.isEmpty() ? eventName : "message", fields);
    }
}
