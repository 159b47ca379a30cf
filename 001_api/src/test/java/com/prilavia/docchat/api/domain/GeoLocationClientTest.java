/*
 * Checks GeoLocationClient.lookup against the local geolocation service: a known address fills
 * every field of its GeoLocation, while a loopback address or one the service cannot resolve
 * yields null instead of an exception.
 */
package com.prilavia.docchat.api.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * GeoLocationClient against the geolocation stand-in.
 */
class GeoLocationClientTest extends StandInsFixture {
    @Test
    void knownAddressGivesItsPlace() {
        GeoLocationClient.GeoLocation location = new GeoLocationClient().lookup("203.0.113.7");

        assertNotNull(location);
        assertEquals("Osaka", location.city);
        assertEquals("Osaka", location.region);
        assertEquals("Japan", location.country);
        assertEquals("JP", location.countryCode);
        assertEquals("Asia/Tokyo", location.timezone);
        assertEquals(34.6937, location.latitude);
        assertEquals(135.5023, location.longitude);
    }

    @Test
    void loopbackAndFailedLookupsGiveNull() {
        GeoLocationClient client = new GeoLocationClient();

        // Both calls return null rather than throwing, so callers must handle a missing location.
        assertNull(client.lookup("127.0.0.1"));
        assertNull(client.lookup("10.1.2.3"));
    }
}
