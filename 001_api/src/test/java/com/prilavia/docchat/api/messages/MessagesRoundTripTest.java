/*
 * Round-trips every message class in this package through MessageFactory. Each test builds a
 * message with its create method and fills each field. roundTrip then checks the original, a copy
 * rebuilt by FACTORY.wrap from its bytes and a copy parsed from its JSON, and disposes all three.
 * Most tests loop over ROUNDS, and the second pass lengthens string values while working on
 * instances disposed in the first pass. Nested classes group the messages by purpose: ping,
 * conversation queries and conversation updates.
 */
package com.prilavia.docchat.api.messages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prilavia.docchat.roe.ErrorCode;
import com.prilavia.docchat.roe.ErrorContext;
import com.prilavia.docchat.roe.ErrorType;
import com.prilavia.rog.impl.RogNode;

import java.util.function.Consumer;
import java.util.function.Function;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * Every message type, made by its MessageFactory create method with every field set, must come
 * back whole through MessageFactory.wrap of its serialized bytes and through create...FromJson of
 * its JSON. Each test runs twice, the second time on instances the pools hand back after dispose,
 * with longer values.
 */
class MessagesRoundTripTest {
    /**
     * A single factory instance serves every wrap call, while the create methods used here are
     * static.
     */
    private static final MessageFactory FACTORY = MessageFactory.create(null);
    /**
     * The empty suffix gives the first pass. The second suffix lengthens each string it is
     * appended to, so reused instances must take values longer than the ones they held before.
     */
    private static final String[] ROUNDS = {"", " (reused from the pool)"};

    /** Checks msg, its copy wrapped from its bytes and its copy read from its JSON, then disposes all three. */
    @SuppressWarnings("unchecked")
    private static <T extends RogNode> void roundTrip(final T msg, final short type, final Function<T, byte[]> toBytes,
            final Function<T, String> toJson, final Function<String, T> fromJson, final Consumer<T> check) {
        // check runs on the source first, so a failure there points at the setters rather than at
        // serialization.
        check.accept(msg);
        // wrap is handed the message ID along with the bytes, and its result is cast unchecked to
        // the source's type.
        final T wrapped = (T) FACTORY.wrap(type, 6, toBytes.apply(msg));
        check.accept(wrapped);
        // The JSON copy is parsed from the source's JSON, not from the wrapped copy, so each copy
        // comes from msg by its own path.
        final T parsed = fromJson.apply(toJson.apply(msg));
        check.accept(parsed);
        // All three instances are disposed, so the next ROUNDS pass can be handed them again.
        parsed.dispose();
        wrapped.dispose();
        msg.dispose();
    }

    /**
     * Builds an error with every ErrorContext field set, so nested messages are checked whole;
     * only the description changes per test and round.
     */
    private static ErrorContext newError(final String description) {
        final ErrorContext error = ErrorContext.create();
        error.setType(ErrorType.Functional);
        error.setCode(ErrorCode.InvalidRequest);
        error.setDescription(description);
        error.setExtInfo("field=filterJson");
        return error;
    }

    /**
     * Counterpart of newError: it checks the fixed type, code and extInfo, plus the description
     * the caller expects.
     */
    private static void assertError(final ErrorContext error, final String description) {
        assertNotNull(error);
        assertEquals(ErrorType.Functional, error.getType());
        assertEquals(ErrorCode.InvalidRequest, error.getCode());
        assertEquals(description, error.getDescription());
        assertEquals("field=filterJson", error.getExtInfo());
    }

    /**
     * Three string pieces, each stored as its own element. The round suffix goes on the middle
     * one, so the second pass changes one element's length while the others keep theirs.
     */
    private static String[] chunks(final String round) {
        return new String[] {"[{\"id\":\"c-1\"},", "{\"id\":\"c-2\",\"city\":\"Lyon\"}" + round, ",{\"id\":\"c-3\"}]"};
    }

    @Nested
    class Ping {
        @Test
        void pingRequestHasNoFieldsAndComesBack() {
            // A fresh request is created on each pass, so the second one may be the instance
            // disposed at the end of the first.
            for (final String round : ROUNDS) {
                final PingRequest request = MessageFactory.createPingRequest();
                // A request with no fields serializes to zero bytes, and wrap must still rebuild
                // it from that empty array.
                assertEquals(0, request.serializeToByteArray().length);
                // The check only confirms the class, since there is no field to compare.
                roundTrip(request, MessageFactory.ID_PingRequest, PingRequest::serializeToByteArray,
                        PingRequest::serializeToJson, MessageFactory::createPingRequestFromJson,
                        r -> assertEquals(PingRequest.class, r.getClass()));
            }
        }

        @Test
        void pingResponseComesBackWithStatusAndError() {
            for (final String round : ROUNDS) {
                final PingResponse response = MessageFactory.createPingResponse();
                response.setStatus("ok (pid=42)" + round);
                response.setError(newError("engine busy" + round));
                roundTrip(response, MessageFactory.ID_PingResponse, PingResponse::serializeToByteArray,
                        PingResponse::serializeToJson, MessageFactory::createPingResponseFromJson, r -> {
                            assertEquals("ok (pid=42)" + round, r.getStatus());
                            // hasStatus must be true after the copy, which tells a set status
                            // apart from an absent one; unsetFieldsStayUnset checks the other
                            // side.
                            assertTrue(r.hasStatus());
                            assertError(r.getError(), "engine busy" + round);
                        });
            }
        }

        @Test
        void unsetFieldsStayUnset() {
            // A response with nothing set must not gain a status or an error on its way through
            // its bytes. Only the binary path is checked here, without ROUNDS.
            final PingResponse response = MessageFactory.createPingResponse();
            final PingResponse wrapped = (PingResponse) FACTORY.wrap(MessageFactory.ID_PingResponse, 6, response.serializeToByteArray());
            assertFalse(wrapped.hasStatus());
            assertFalse(wrapped.hasError());
            wrapped.dispose();
            response.dispose();
        }
    }

    @Nested
    class ConversationQueries {
        @Test
        void filterConversationsRequestComesBack() {
            for (final String round : ROUNDS) {
                final FilterConversationsRequest request = MessageFactory.createFilterConversationsRequest();
                // The filter is opaque text to the message and must come back character for
                // character, suffix included.
                request.setFilterJson("{\"country\":\"FR\",\"limit\":10}" + round);
                roundTrip(request, MessageFactory.ID_FilterConversationsRequest, FilterConversationsRequest::serializeToByteArray,
                        FilterConversationsRequest::serializeToJson, MessageFactory::createFilterConversationsRequestFromJson,
                        r -> assertEquals("{\"country\":\"FR\",\"limit\":10}" + round, r.getFilterJson()));
            }
        }

        @Test
        void filterConversationsResponseComesBackWithChunksAndError() {
            for (final String round : ROUNDS) {
                final FilterConversationsResponse response = MessageFactory.createFilterConversationsResponse();
                for (final String chunk : chunks(round)) {
                    // addResultJson appends one element at a time, while
                    // GetConversationDataResponse below sets the whole array at once; both must
                    // yield the same three elements in order.
                    response.addResultJson(chunk);
                }
                response.setError(newError("bad filter" + round));
                roundTrip(response, MessageFactory.ID_FilterConversationsResponse, FilterConversationsResponse::serializeToByteArray,
                        FilterConversationsResponse::serializeToJson, MessageFactory::createFilterConversationsResponseFromJson, r -> {
                            assertArrayEquals(chunks(round), r.getResultJson());
                            assertError(r.getError(), "bad filter" + round);
                        });
            }
        }

        @Test
        void getConversationDataRequestComesBack() {
            for (final String round : ROUNDS) {
                final GetConversationDataRequest request = MessageFactory.createGetConversationDataRequest();
                // The IDs travel as one JSON text, not as a repeated field.
                request.setConversationIdsJson("[\"c-1\",\"c-2\"]" + round);
                roundTrip(request, MessageFactory.ID_GetConversationDataRequest, GetConversationDataRequest::serializeToByteArray,
                        GetConversationDataRequest::serializeToJson, MessageFactory::createGetConversationDataRequestFromJson,
                        r -> assertEquals("[\"c-1\",\"c-2\"]" + round, r.getConversationIdsJson()));
            }
        }

        @Test
        void getConversationDataResponseComesBackWithChunksAndError() {
            for (final String round : ROUNDS) {
                final GetConversationDataResponse response = MessageFactory.createGetConversationDataResponse();
                response.setResultJson(chunks(round));
                response.setError(newError("no such conversation" + round));
                roundTrip(response, MessageFactory.ID_GetConversationDataResponse, GetConversationDataResponse::serializeToByteArray,
                        GetConversationDataResponse::serializeToJson, MessageFactory::createGetConversationDataResponseFromJson, r -> {
                            assertArrayEquals(chunks(round), r.getResultJson());
                            assertError(r.getError(), "no such conversation" + round);
                        });
            }
        }
    }

    @Nested
    class ConversationUpdates {
        @Test
        void storeMessageRequestAndResponseComeBack() {
            for (final String round : ROUNDS) {
                final StoreMessageRequest request = MessageFactory.createStoreMessageRequest();
                request.setConversationId("c-1" + round);
                // The role gets no suffix, so each pass compares a short fixed value next to
                // lengthened ones.
                request.setRole("assistant");
                request.setMessageText("Run docchat init." + round);
                roundTrip(request, MessageFactory.ID_StoreMessageRequest, StoreMessageRequest::serializeToByteArray,
                        StoreMessageRequest::serializeToJson, MessageFactory::createStoreMessageRequestFromJson, r -> {
                            assertEquals("c-1" + round, r.getConversationId());
                            assertEquals("assistant", r.getRole());
                            assertEquals("Run docchat init." + round, r.getMessageText());
                        });

                final StoreMessageResponse response = MessageFactory.createStoreMessageResponse();
                // A true value cannot pass the check by coming back as the default false.
                response.setSuccess(true);
                response.setError(newError("queue full" + round));
                roundTrip(response, MessageFactory.ID_StoreMessageResponse, StoreMessageResponse::serializeToByteArray,
                        StoreMessageResponse::serializeToJson, MessageFactory::createStoreMessageResponseFromJson, r -> {
                            assertTrue(r.getSuccess());
                            assertError(r.getError(), "queue full" + round);
                        });
            }
        }

        @Test
        void storeLocationRequestComesBackWithAllNineFields() {
            for (final String round : ROUNDS) {
                final StoreLocationRequest request = MessageFactory.createStoreLocationRequest();
                // The coordinates have fractional parts and one is negative, so sign and precision
                // must survive both paths.
                request.setLatitude(45.764);
                request.setLongitude(-4.8357);
                request.setConversationId("c-1" + round);
                request.setIpAddress("203.0.113.7");
                request.setCity("Lyon" + round);
                request.setRegion("Auvergne-Rhone-Alpes");
                request.setCountry("France");
                request.setCountryCode("FR");
                request.setTimezone("Europe/Paris" + round);
                roundTrip(request, MessageFactory.ID_StoreLocationRequest, StoreLocationRequest::serializeToByteArray,
                        StoreLocationRequest::serializeToJson, MessageFactory::createStoreLocationRequestFromJson, r -> {
                            // The doubles are compared exactly, so both encodings must keep every
                            // bit of each value.
                            assertEquals(45.764, r.getLatitude());
                            assertEquals(-4.8357, r.getLongitude());
                            assertEquals("c-1" + round, r.getConversationId());
                            assertEquals("203.0.113.7", r.getIpAddress());
                            assertEquals("Lyon" + round, r.getCity());
                            assertEquals("Auvergne-Rhone-Alpes", r.getRegion());
                            assertEquals("France", r.getCountry());
                            assertEquals("FR", r.getCountryCode());
                            assertEquals("Europe/Paris" + round, r.getTimezone());
                        });
            }
        }

        @Test
        void storeSummaryRequestComesBack() {
            for (final String round : ROUNDS) {
                final StoreSummaryRequest request = MessageFactory.createStoreSummaryRequest();
                request.setConversationId("c-2" + round);
                // The summary is stored as plain text, so even the suffix appended after its
                // closing brace must survive unchanged.
                request.setSummaryJson("{\"topic\":\"install\",\"resolved\":true}" + round);
                roundTrip(request, MessageFactory.ID_StoreSummaryRequest, StoreSummaryRequest::serializeToByteArray,
                        StoreSummaryRequest::serializeToJson, MessageFactory::createStoreSummaryRequestFromJson, r -> {
                            assertEquals("c-2" + round, r.getConversationId());
                            assertEquals("{\"topic\":\"install\",\"resolved\":true}" + round, r.getSummaryJson());
                        });
            }
        }

        @Test
        void updateAnalyticsRequestComesBack() {
            for (final String round : ROUNDS) {
                final UpdateAnalyticsRequest request = MessageFactory.createUpdateAnalyticsRequest();
                // 3 + round.length() gives 3 on the first pass and 3 plus the suffix length on the
                // second, so a reused instance that kept the old count fails.
                request.setToolUseCount(3 + round.length());
                // About 1.23e12 lies far above the int limit of about 2.1e9, so the check fails if
                // the value is cut down to 32 bits anywhere.
                request.setDurationMs(1_234_567_890_123L);
                request.setConversationId("c-3" + round);
                roundTrip(request, MessageFactory.ID_UpdateAnalyticsRequest, UpdateAnalyticsRequest::serializeToByteArray,
                        UpdateAnalyticsRequest::serializeToJson, MessageFactory::createUpdateAnalyticsRequestFromJson, r -> {
                            assertEquals(3 + round.length(), r.getToolUseCount());
                            assertEquals(1_234_567_890_123L, r.getDurationMs());
                            assertEquals("c-3" + round, r.getConversationId());
                        });
            }
        }
    }
}
