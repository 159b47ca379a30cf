/*
 * Base class for the client tests. Before a test class runs, it starts the local services and
 * records their settings in SETTINGS, together with test keys and GitBook ids, then copies every
 * entry into Java system properties. After the class, it clears those properties, empties SETTINGS
 * and closes the services. Tests that change a property restore it from SETTINGS.
 */
package com.prilavia.docchat.api.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.prilavia.docchat.stubs.StandIns;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the outside-service stand-ins from stubs/ on free localhost ports for a test class and points
 * the clients' settings (Java system properties) at them.
 */
public abstract class StandInsFixture {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * SETTINGS is static and shared by every subclass, and it keeps the configured values so tests
     * can put back a property they changed.
     */
    protected static final Map<String, String> SETTINGS = new LinkedHashMap<>();
    protected static StandIns _standIns;

    @BeforeAll
    static void startStandIns() throws IOException {
        _standIns = new StandIns(0, 0, 0, 0, 0);
        SETTINGS.putAll(_standIns.settings());
        SETTINGS.put("docchat.api.claude.apiKey", "test-key");
        SETTINGS.put("docchat.api.gitbook.apiKey", "test-key");
        SETTINGS.put("docchat.api.gitbook.spaceId", "space-1");
        SETTINGS.put("docchat.api.gitbook.organizationId", "org-1");
        SETTINGS.forEach(System::setProperty);
    }

    @AfterAll
    static void stopStandIns() {
        // The properties are cleared before SETTINGS is emptied, because its key set is what names
        // them.
        SETTINGS.keySet().forEach(System::clearProperty);
        SETTINGS.clear();
        _standIns.close();
    }

    static JsonNode json(String text) throws IOException {
        return MAPPER.readTree(text);
    }
}
