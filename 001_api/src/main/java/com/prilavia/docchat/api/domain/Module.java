/*
 * Registers the service clients and the request handlers with HK2 so they can be injected by
 * class. Each binding uses Singleton scope, so the locator builds one instance of each class on
 * first lookup and hands that same object to every injection point. The handlers below therefore
 * serve all requests through one shared instance and keep no per-request fields.
 */
package com.prilavia.docchat.api.domain;

import com.prilavia.docchat.api.domain.handlers.ChatRequestHandler;
import com.prilavia.docchat.api.domain.handlers.FilterConversationsRequestHandler;
import com.prilavia.docchat.api.domain.handlers.GetConversationDataRequestHandler;
import com.prilavia.docchat.api.domain.handlers.PingRequestHandler;
import com.prilavia.docchat.api.domain.handlers.StoreLocationRequestHandler;
import com.prilavia.docchat.api.domain.handlers.StoreMessageRequestHandler;
import com.prilavia.docchat.api.domain.handlers.StoreSummaryRequestHandler;
import com.prilavia.docchat.api.domain.handlers.UpdateAnalyticsRequestHandler;

import jakarta.inject.Singleton;

import org.glassfish.hk2.utilities.binding.AbstractBinder;

public final class Module extends AbstractBinder {

    /**
     * configure runs when the binder is installed into a ServiceLocator. A class not bound here
     * cannot be looked up by its own type through this binder.
     */
    @Override
    protected void configure() {
        // API Services. Binds the concrete class AS the contract.
        bindAsContract(ClaudeClient.class).in(Singleton.class);
        bindAsContract(GitBookClient.class).in(Singleton.class);
        bindAsContract(MCPClient.class).in(Singleton.class);
        bindAsContract(AgentServiceClient.class).in(Singleton.class);
        bindAsContract(GeoLocationClient.class).in(Singleton.class);

        // Message handlers
        bindAsContract(PingRequestHandler.class).in(Singleton.class);
        bindAsContract(ChatRequestHandler.class).in(Singleton.class);
        bindAsContract(StoreMessageRequestHandler.class).in(Singleton.class);
        bindAsContract(StoreLocationRequestHandler.class).in(Singleton.class);
        bindAsContract(UpdateAnalyticsRequestHandler.class).in(Singleton.class);
        bindAsContract(FilterConversationsRequestHandler.class).in(Singleton.class);
        bindAsContract(GetConversationDataRequestHandler.class).in(Singleton.class);
        bindAsContract(StoreSummaryRequestHandler.class).in(Singleton.class);
    }
}
