/*
 * Builds a table from request class to handler, then starts an engine whose callback looks up each
 * message's exact class and runs the matching handler against one Repository that every request
 * shares. When the caller awaits a reply, a fresh response is made from the route's supplier
 * before the handler runs. Any exception the handler throws is turned into an ErrorContext set on
 * that response; without a reply, the failure is only traced as a warning. The constructor fills
 * the table before it creates and starts the engine, so dispatch sees every route.
 */
package com.prilavia.docchat.api;

import com.prilavia.aep.AepEngine;
import com.prilavia.docchat.api.domain.handlers.ChatRequestHandler;
import com.prilavia.docchat.api.domain.handlers.FilterConversationsRequestHandler;
import com.prilavia.docchat.api.domain.handlers.GetConversationDataRequestHandler;
import com.prilavia.docchat.api.domain.handlers.PingRequestHandler;
import com.prilavia.docchat.api.domain.handlers.StoreLocationRequestHandler;
import com.prilavia.docchat.api.domain.handlers.StoreMessageRequestHandler;
import com.prilavia.docchat.api.domain.handlers.StoreSummaryRequestHandler;
import com.prilavia.docchat.api.domain.handlers.UpdateAnalyticsRequestHandler;
import com.prilavia.docchat.api.messages.FilterConversationsRequest;
import com.prilavia.docchat.api.messages.FilterConversationsResponse;
import com.prilavia.docchat.api.messages.GetConversationDataRequest;
import com.prilavia.docchat.api.messages.GetConversationDataResponse;
import com.prilavia.docchat.api.messages.MessageFactory;
import com.prilavia.docchat.api.messages.PingRequest;
import com.prilavia.docchat.api.messages.PingResponse;
import com.prilavia.docchat.api.messages.StoreLocationRequest;
import com.prilavia.docchat.api.messages.StoreMessageRequest;
import com.prilavia.docchat.api.messages.StoreMessageResponse;
import com.prilavia.docchat.api.messages.StoreSummaryRequest;
import com.prilavia.docchat.api.messages.UpdateAnalyticsRequest;
import com.prilavia.docchat.api.state.Repository;
import com.prilavia.docchat.api.state.StateFactory;
import com.prilavia.docchat.roe.ChatRequest;
import com.prilavia.docchat.roe.ChatResponse;
import com.prilavia.docchat.roe.ErrorCode;
import com.prilavia.docchat.roe.ErrorContext;
import com.prilavia.docchat.roe.ErrorType;
import com.prilavia.docchat.roe.Factory;
import com.prilavia.rog.IRogMessage;
import com.prilavia.trace.Tracer;

import jakarta.inject.Inject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

/**
 * Owns the engine and the one Repository its handlers work on, and runs each injected request
 * through the handler Module binds for it.
 */
public final class AepEngineProvider {

    private final Tracer _tracer = Tracer.get("docchat.api.engine");
    /**
     * Made once for the life of this provider, and every route passes this same instance to its
     * handler, so state written by one request is seen by later ones.
     */
    private final Repository _repository = StateFactory.createRepository();
    /**
     * Keyed by exact class, because dispatch looks up getClass(), so a subclass of a registered
     * request type finds no route.
     */
    private final Map<Class<?>, Route<?, ?>> _routes = new HashMap<>();
    private final AepEngine _engine;

    @Inject
    public AepEngineProvider(PingRequestHandler ping, ChatRequestHandler chat,
            StoreMessageRequestHandler storeMessage, StoreLocationRequestHandler storeLocation,
            UpdateAnalyticsRequestHandler updateAnalytics, FilterConversationsRequestHandler filterConversations,
            GetConversationDataRequestHandler getConversationData, StoreSummaryRequestHandler storeSummary) {
        route(PingRequest.class, ping, MessageFactory::createPingResponse, PingResponse::setError);
        route(ChatRequest.class, chat, Factory::createChatResponse, ChatResponse::setError);
        route(StoreMessageRequest.class, storeMessage, MessageFactory::createStoreMessageResponse, StoreMessageResponse::setError);
        // StoreLocation, UpdateAnalytics and StoreSummary reuse the StoreMessageResponse type, so
        // their callers get the same reply shape. Registering a class twice would silently replace
        // the earlier route, because put overwrites.
        route(StoreLocationRequest.class, storeLocation, MessageFactory::createStoreMessageResponse, StoreMessageResponse::setError);
        route(UpdateAnalyticsRequest.class, updateAnalytics, MessageFactory::createStoreMessageResponse, StoreMessageResponse::setError);
        route(FilterConversationsRequest.class, filterConversations, MessageFactory::createFilterConversationsResponse, FilterConversationsResponse::setError);
        route(GetConversationDataRequest.class, getConversationData, MessageFactory::createGetConversationDataResponse, GetConversationDataResponse::setError);
        route(StoreSummaryRequest.class, storeSummary, MessageFactory::createStoreMessageResponse, StoreMessageResponse::setError);
        // Created only after all routes are in place, because the engine's callback reads _routes.
        _engine = new AepEngine("docchat-engine", this::dispatch);
        _engine.start();
    }

    public AepEngine getEngine() {
        return _engine;
    }

    /**
     * The shared Req and Resp parameters make the response supplier, the handler and the error
     * setter agree on one response type.
     */
    private <Req, Resp> void route(Class<Req> type, MessageHandler<Req, Resp, Repository> handler,
            Supplier<Resp> responses, BiConsumer<Resp, ErrorContext> errors) {
        _routes.put(type, new Route<>(type, handler, responses, errors));
    }

    /**
     * An unregistered message class throws IllegalArgumentException back into the engine instead
     * of producing an error response.
     */
    private IRogMessage dispatch(IRogMessage message, boolean awaitsReply) {
        Route<?, ?> route = _routes.get(message.getClass());
        if (route == null) {
            throw new IllegalArgumentException("No handler for " + message.getClass().getSimpleName());
        }
        return route.run(message, awaitsReply);
    }

    private final class Route<Req, Resp> {
        private final Class<Req> _type;
        private final MessageHandler<Req, Resp, Repository> _handler;
        private final Supplier<Resp> _responses;
        private final BiConsumer<Resp, ErrorContext> _errors;

        Route(Class<Req> type, MessageHandler<Req, Resp, Repository> handler, Supplier<Resp> responses,
                BiConsumer<Resp, ErrorContext> errors) {
            _type = type;
            _handler = handler;
            _responses = responses;
            _errors = errors;
        }

        IRogMessage run(IRogMessage message, boolean awaitsReply) {
            // No response is built when nobody waits, so handlers must cope with a null response,
            // and run then returns null.
            Resp response = awaitsReply ? _responses.get() : null;
            try {
                _handler.handle(_type.cast(message), response, _repository);
            }
            catch (EServiceException e) {
                fail(response, e.getErrorType(), e.getErrorCode(), e.getErrorDescription(), e.getErrorExtInfo());
            }
            catch (Exception e) {
                // A message-less exception still gets a description: toString() gives at least its
                // class name.
                fail(response, ErrorType.System, ErrorCode.SystemError, e.getMessage() != null ? e.getMessage() : e.toString(), null);
            }
            // Returns what the handler left in the response, with an error set if it failed; the
            // handler's own MessageView return value is ignored.
            return (IRogMessage) response;
        }

        private void fail(Resp response, ErrorType type, ErrorCode code, String description, String extInfo) {
            // With no response to carry the error, the failure is only logged under the request's
            // class name.
            if (response == null) {
                _tracer.log(_type.getSimpleName() + " failed: " + description, Tracer.Level.WARNING);
                return;
            }
            ErrorContext error = ErrorContext.create();
            error.setType(type);
            error.setCode(code);
            error.setDescription(description);
            error.setExtInfo(extInfo);
            _errors.accept(response, error);
        }
    }
}
