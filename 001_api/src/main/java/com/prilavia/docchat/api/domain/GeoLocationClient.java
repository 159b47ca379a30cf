/*
 * Resolves an IP address to a location record by sending a GET to a configurable geolocation
 * endpoint and parsing the JSON reply into an immutable GeoLocation value. Each lookup builds and
 * closes its own HTTP client, so no connection state is kept between calls. The only state that
 * lookups share is the static JSON mapper and the per-instance base URL and tracer. Every failure
 * path returns null instead of throwing, so callers must read null as "location unknown": blank
 * input, a loopback address, a non-200 status, a non-success status field, or any exception.
 */
package com.prilavia.docchat.api.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.prilavia.config.Config;
import com.prilavia.trace.Tracer;

import java.nio.charset.StandardCharsets;

import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.core5.util.Timeout;

/**
 * Client for IP-based geolocation lookups.
 * Uses the ip-api.com service.
 */
public class GeoLocationClient {

    /**
     * Default base URL. The address is appended directly after the trailing slash, so a configured
     * override must also end with one.
     */
    private static final String API_URL = "http://ip-api.com/json/";
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Read once per instance and falls back to API_URL when the key is absent.
     */
    private final String _apiUrl = Config.getValue("docchat.api.geo.apiUrl", API_URL);
    private final Tracer _tracer = Tracer.get("docchat.api.geo");

    /**
     * Geolocation result containing city and region information.
     */
    public static class GeoLocation {
        public final String city;
        public final String region;
        public final String country;
        public final String countryCode;
        public final String timezone;
        /**
         * Coordinates become 0.0 when the reply lacks lat or lon, so 0.0/0.0 can mean "not
         * reported" as well as a real position.
         */
        public final double latitude;
        public final double longitude;

        public GeoLocation(String city, String region, String country, String countryCode,
                          String timezone, double latitude, double longitude) {
            this.city = city;
            this.region = region;
            this.country = country;
            this.countryCode = countryCode;
            this.timezone = timezone;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * Looks up the geographic location for an IP address.
     *
     * @param ipAddress The IP address to look up
     * @return GeoLocation with city/region info, or null if lookup fails
     */
    public GeoLocation lookup(String ipAddress) {
        // Null or empty input returns null before any network work is done.
        if (ipAddress == null || ipAddress.isEmpty()) {
            return null;
        }

        // Skip localhost IPs
        if ("127.0.0.1".equals(ipAddress) || "::1".equals(ipAddress) ||
            "0:0:0:0:0:0:0:1".equals(ipAddress)) {
            // Only the IPv4 loopback address and the short and full IPv6 loopback forms are
            // skipped. Every other address is sent to the service.
            _tracer.log("Skipping geolocation for localhost IP: " + ipAddress, Tracer.Level.DEBUG);
            return null;
        }

        // The 5-second limits bound leasing a connection and waiting for the response.
        // Try-with-resources closes the client after the handler has run.
        try (CloseableHttpClient httpClient = HttpClients.custom()
                .setDefaultRequestConfig(RequestConfig.custom()
                        .setConnectionRequestTimeout(Timeout.ofSeconds(5))
                        .setResponseTimeout(Timeout.ofSeconds(5))
                        .build())
                .build()) {

            HttpGet request = new HttpGet(_apiUrl + ipAddress);

            // The handler's return value becomes lookup's result, and the body is read inside the
            // handler while the connection is still open.
            return httpClient.execute(request, response -> {
                int statusCode = response.getCode();
                if (statusCode != 200) {
                    _tracer.log("Geolocation API returned status " + statusCode + " for IP " + ipAddress, Tracer.Level.WARNING);
                    return null;
                }

                String body = new String(response.getEntity().getContent().readAllBytes(), StandardCharsets.UTF_8);
                JsonNode json = MAPPER.readTree(body);

                // The service can report failure inside a 200 reply. Any status other than
                // "success", including a missing field read as "", logs the reply's message and
                // returns null.
                String status = json.path("status").asText("");
                if (!"success".equals(status)) {
                    _tracer.log("Geolocation API failed for IP " + ipAddress + ": " + json.path("message").asText(""), Tracer.Level.WARNING);
                    return null;
                }

                // The regionName field feeds region. A missing text field becomes "" rather than
                // null.
                return new GeoLocation(
                    json.path("city").asText(""),
                    json.path("regionName").asText(""),
                    json.path("country").asText(""),
                    json.path("countryCode").asText(""),
                    json.path("timezone").asText(""),
                    json.path("lat").asDouble(0.0),
                    json.path("lon").asDouble(0.0)
                );
            });

        } catch (Exception e) {
            // I/O, timeout and JSON parsing failures all end here, so lookup never throws to its
            // callers.
            _tracer.log("Geolocation lookup failed for IP " + ipAddress + ": " + e.getMessage(), Tracer.Level.WARNING);
            return null;
        }
    }
}
