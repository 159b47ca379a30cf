/*
 * Adds the tool-use count and duration reported for a conversation to its running totals; a
 * request with no id or an unknown id is ignored.
 */
package com.prilavia.docchat.api.domain.handlers;

import com.prilavia.docchat.api.MessageHandler;
import com.prilavia.docchat.api.messages.StoreMessageResponse;
import com.prilavia.docchat.api.messages.UpdateAnalyticsRequest;
import com.prilavia.docchat.api.state.Conversation;
import com.prilavia.docchat.api.state.Repository;
import com.prilavia.sma.MessageView;

public final class UpdateAnalyticsRequestHandler
        implements MessageHandler<UpdateAnalyticsRequest, StoreMessageResponse, Repository> {

    @Override
    public MessageView handle(UpdateAnalyticsRequest request, StoreMessageResponse response,
            Repository repository) throws Exception {
        String convId = request.getConversationId();
        if (convId == null || convId.isEmpty()) {
            return null;
        }

        Conversation conv = (Conversation) repository.getConversationsById().get(convId);
        if (conv == null) {
            return null;
        }

        // Values are added, not assigned, so each call contributes a delta: totals of 3 and 1,200
        // ms plus a request of 2 and 800 ms give 5 and 2,000 ms. A repeated request is counted
        // twice.
        conv.setToolUseCount(conv.getToolUseCount() + request.getToolUseCount());
        conv.setTotalDurationMs(conv.getTotalDurationMs() + request.getDurationMs());

        return null;
    }
}
