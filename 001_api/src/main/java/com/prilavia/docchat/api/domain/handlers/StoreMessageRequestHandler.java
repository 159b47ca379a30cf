/*
 * Appends one message with the caller's role and text to an existing conversation and then polls
 * entries off the list until 20 remain. Unlike the other store handlers, it rejects a missing id
 * or an unknown conversation with a functional EServiceException instead of ignoring the request.
 */
package com.prilavia.docchat.api.domain.handlers;

import com.prilavia.docchat.api.EServiceException;
import com.prilavia.docchat.api.MessageHandler;
import com.prilavia.docchat.api.messages.StoreMessageRequest;
import com.prilavia.docchat.api.messages.StoreMessageResponse;
import com.prilavia.docchat.api.state.Conversation;
import com.prilavia.docchat.api.state.Message;
import com.prilavia.docchat.api.state.Repository;
import com.prilavia.docchat.roe.ErrorCode;
import com.prilavia.docchat.roe.ErrorType;
import com.prilavia.sma.MessageView;

public final class StoreMessageRequestHandler
        implements MessageHandler<StoreMessageRequest, StoreMessageResponse, Repository> {

    private static final int MAX_MESSAGES = 20;

    @Override
    public MessageView handle(StoreMessageRequest request, StoreMessageResponse response,
            Repository repository) throws Exception {
        String convId = request.getConversationId();
        if (convId == null || convId.isEmpty()) {
            throw new EServiceException(ErrorType.Functional, ErrorCode.InvalidRequest,
                    "Conversation ID is required", null);
        }

        Conversation conv = (Conversation) repository.getConversationsById().get(convId);
        if (conv == null) {
            throw new EServiceException(ErrorType.Functional, ErrorCode.ConversationNotFound,
                    "Conversation not found: " + convId, null);
        }

        // Only the last-access time and the message list change; the message count kept by
        // ChatRequestHandler is not incremented here.
        conv.setLastAccessedAt(System.currentTimeMillis());

        Message msg = Message.create();
        msg.setRole(request.getRole());
        msg.setText(request.getMessageText());
        msg.setTimestamp(System.currentTimeMillis());
        conv.getMessages().add(msg);

        // Example: a conversation at 20 messages reaches 21 with this one, so one entry is polled
        // and disposed.
        while (conv.getMessages().size() > MAX_MESSAGES) {
            Message removed = conv.getMessages().poll();
            if (removed != null) {
                removed.dispose();
            }
        }

        // The response may be null, so success is set only when one was supplied.
        if (response != null) {
            response.setSuccess(true);
        }
        return null;
    }
}
