/*
 * Answers a ping with a status line holding the process id and the current time in epoch
 * milliseconds, so a caller can see that the service is up and which process replied. It reads no
 * repository state.
 */
package com.prilavia.docchat.api.domain.handlers;

import com.prilavia.docchat.api.MessageHandler;
import com.prilavia.docchat.api.messages.PingRequest;
import com.prilavia.docchat.api.messages.PingResponse;
import com.prilavia.docchat.api.state.Repository;
import com.prilavia.sma.MessageView;
import com.prilavia.util.UtlProc;

public final class PingRequestHandler implements MessageHandler<PingRequest, PingResponse, Repository> {

    @Override
    public MessageView handle(PingRequest request, PingResponse response, Repository repository) throws Exception {
        response.setStatus("ok (pid=" + UtlProc.getPid() + ", time=" + System.currentTimeMillis() + ")");
        return null;
    }
}
