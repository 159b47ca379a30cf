package com.prilavia.docchat.api;

import com.prilavia.sma.MessageView;

/**
 * Handles one request type inside the engine. The response is null when the request was injected
 * without awaiting a reply.
 */
public interface MessageHandler<Req, Resp, Repo> {

    MessageView handle(Req request, Resp response, Repo repository) throws Exception;
}
