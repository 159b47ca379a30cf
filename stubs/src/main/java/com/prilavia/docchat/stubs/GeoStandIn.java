// Stand-in for the ip-api.com IP geolocation service: GET /json/{ip}, answered from the address-range
// table geo-ranges.tsv in stubs/ resources; "status": "fail" with a message for an address that is
// malformed, private, reserved or not in the table.
package com.prilavia.docchat.stubs;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class GeoStandIn extends StandInServer {

    private static final class Range {
        final long first;
        final long last;
        final String[] fields;

        Range(String[] columns) {
            first = parseIpv4(columns[0]);
            last = parseIpv4(columns[1]);
            fields = columns;
        }
    }

    private final List<Range> _ranges = new ArrayList<>();

    public GeoStandIn(int port) throws IOException {
        super("geo", port);
        try (InputStream in = GeoStandIn.class.getResourceAsStream("geo-ranges.tsv")) {
            if (in == null) {
                throw new IOException("missing geo-ranges.tsv");
            }
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    _ranges.add(new Range(line.split("\t")));
                }
            }
        }
        route("/json/", this::lookup);
        start();
    }

    private void lookup(HttpExchange exchange) throws IOException {
        // An empty path, an IPv6 address or a host name gives "invalid query" here, though
        // ip-api.com answers those too (an empty one with the caller's own address).
        String ip = exchange.getRequestURI().getPath().substring("/json/".length());
        ObjectNode answer = MAPPER.createObjectNode();
        long address = parseIpv4(ip);
        String failure = null;
        Range found = null;
        if (address < 0) {
            failure = "invalid query";
        } else if (address >>> 24 == 10 || address >>> 24 == 127 || address >>> 20 == 0xAC1 || address >>> 16 == 0xC0A8) {
            failure = "private range";
        } else if (address >>> 24 == 0 || address >>> 16 == 0xA9FE || address >>> 28 >= 0xE) {
            failure = "reserved range";
        } else {
            for (Range range : _ranges) {
                if (address >= range.first && address <= range.last) {
                    found = range;
                    break;
                }
            }
            if (found == null) {
                // Public addresses missing from the table fail here, unlike ip-api.com, which
                // answers for them.
                failure = "not in the stand-in's range table";
            }
        }
        if (found == null) {
            answer.put("status", "fail");
            answer.put("message", failure);
        } else {
            String[] f = found.fields;
            // ip-api.com's default answer also carries region, zip, isp, org and as, which this
            // stub leaves out.
            answer.put("status", "success");
            answer.put("country", f[4]);
            answer.put("countryCode", f[5]);
            answer.put("regionName", f[3]);
            answer.put("city", f[2]);
            answer.put("lat", Double.parseDouble(f[7]));
            answer.put("lon", Double.parseDouble(f[8]));
            answer.put("timezone", f[6]);
        }
        answer.put("query", ip);
        sendJson(exchange, 200, answer.toString());
    }

    /**
     * A dotted IPv4 address as an unsigned number, or -1 when it is not one.
     */
    private static long parseIpv4(String text) {
        String[] parts = text.split("\\.", -1);
        if (parts.length != 4) {
            return -1;
        }
        long address = 0;
        for (String part : parts) {
            if (!part.matches("[0-9]{1,3}") || Integer.parseInt(part) > 255) {
                return -1;
            }
            address = (address << 8) | Integer.parseInt(part);
        }
        return address;
    }
}
