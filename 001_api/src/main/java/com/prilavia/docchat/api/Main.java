/*
 * Starts the service by loading settings, building the engine provider through HK2 from Module,
 * and serving the Jersey resources on embedded Jetty. The same provider instance is bound into
 * Jersey, so web requests reach the one running engine.
 */
package com.prilavia.docchat.api;

import com.prilavia.config.Config;
import com.prilavia.docchat.api.domain.Module;
import com.prilavia.docchat.api.resources.WebMain;

import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;
import org.glassfish.hk2.utilities.ServiceLocatorUtilities;
import org.glassfish.hk2.utilities.binding.AbstractBinder;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.servlet.ServletContainer;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Starts the service: settings from Java system properties or a properties file named as the
 * first argument, the engine, and WebMain on embedded Jetty at port docchat.api.port.
 */
public final class Main {

    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            Properties settings = new Properties();
            try (Reader reader = Files.newBufferedReader(Path.of(args[0]))) {
                settings.load(reader);
            }
            // putIfAbsent gives -D system properties precedence over the file:
            // -Ddocchat.api.port=9090 wins over docchat.api.port=8080 in the file.
            settings.forEach(System.getProperties()::putIfAbsent);
        }
        // join blocks the main thread until the Jetty server stops. The port defaults to 8080 when
        // the setting is absent.
        start(Config.getValue("docchat.api.port", 8080)).join();
    }

    public static Server start(int port) throws Exception {
        // Built once here and bound below as an instance, so Jersey injects this same provider
        // instead of creating a second engine and repository.
        AepEngineProvider engineProvider = ServiceLocatorUtilities.bind(new Module()).createAndInitialize(AepEngineProvider.class);
        ResourceConfig resources = new ResourceConfig(WebMain.class, WebMain.ServiceExceptionMapper.class, WebMain.RuntimeExceptionMapper.class)
                .register(new Module())
                .register(new AbstractBinder() {
                    @Override
                    protected void configure() {
                        bind(engineProvider).to(AepEngineProvider.class);
                    }
                });
        ServletHolder servlet = new ServletHolder(new ServletContainer(resources));
        servlet.setAsyncSupported(true);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(servlet, "/*");
        Server server = new Server(port);
        server.setHandler(context);
        server.start();
        return server;
    }
}
