/*
 * Attaches geolocation details to an existing conversation; a request with no id or an unknown id
 * is ignored and leaves the response untouched.
 */
package com.prilavia.docchat.api.domain.handlers;

import com.prilavia.docchat.api.MessageHandler;
import com.prilavia.docchat.api.messages.StoreLocationRequest;
import com.prilavia.docchat.api.messages.StoreMessageResponse;
import com.prilavia.docchat.api.state.Conversation;
import com.prilavia.docchat.api.state.Repository;
import com.prilavia.sma.MessageView;

public final class StoreLocationRequestHandler
        implements MessageHandler<StoreLocationRequest, StoreMessageResponse, Repository> {

    @Override
    public MessageView handle(StoreLocationRequest request, StoreMessageResponse response,
            Repository repository) throws Exception {
        String convId = request.getConversationId();
        // No error is raised here, unlike StoreMessageRequestHandler, so a caller cannot tell a
        // dropped update from a stored one.
        if (convId == null || convId.isEmpty()) {
            return null;
        }

        Conversation conv = (Conversation) repository.getConversationsById().get(convId);
        if (conv == null) {
            return null;
        }

        // String fields overwrite stored values only when present, so a partial lookup keeps the
        // earlier city or country. Latitude and longitude are set on every call from whatever the
        // request holds.
        if (request.getIpAddress() != null) conv.setIpAddress(request.getIpAddress());
        if (request.getCity() != null) conv.setCity(request.getCity());
        if (request.getRegion() != null) conv.setRegion(request.getRegion());
        if (request.getCountry() != null) conv.setCountry(request.getCountry());
        if (request.getCountryCode() != null) conv.setCountryCode(request.getCountryCode());
        if (request.getTimezone() != null) conv.setTimezone(request.getTimezone());
        conv.setLatitude(request.getLatitude());
        conv.setLongitude(request.getLongitude());

        return null;
    }
}
