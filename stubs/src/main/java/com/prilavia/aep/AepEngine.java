// Stand-in for the messaging framework's application engine: one dispatch thread that takes the
// injected messages in order and hands each to the application's dispatcher. No journal, cluster
// or message bus.
package com.prilavia.aep;

import com.prilavia.rog.IRogMessage;
import com.prilavia.trace.Tracer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AepEngine {

    /**
     * The application's side: runs one message and returns its reply (null when none is awaited).
     */
    public interface MessageDispatcher {
        IRogMessage dispatch(IRogMessage message, boolean awaitsReply) throws Exception;
    }

    private static final class Injection {
        final IRogMessage message;
        final CompletableFuture<IRogMessage> reply;

        Injection(IRogMessage message, CompletableFuture<IRogMessage> reply) {
            this.message = message;
            this.reply = reply;
        }
    }

    private final BlockingQueue<Injection> _queue = new LinkedBlockingQueue<>();
    private final MessageDispatcher _dispatcher;
    private final Thread _thread;
    private final Tracer _tracer = Tracer.get("nv.aep");

    public AepEngine(String name, MessageDispatcher dispatcher) {
        _dispatcher = dispatcher;
        _thread = new Thread(this::run, name);
        _thread.setDaemon(true);
    }

    public void start() {
        _thread.start();
    }

    public void injectMessage(IRogMessage message) {
        _queue.add(new Injection(message, null));
    }

    /**
     * Returns the reply, or null when timeoutMs passes first.
     */
    public IRogMessage injectRequestAndWaitForReply(IRogMessage message, int timeoutMs) {
        CompletableFuture<IRogMessage> reply = new CompletableFuture<>();
        _queue.add(new Injection(message, reply));
        try {
            return reply.get(timeoutMs, TimeUnit.MILLISECONDS);
        }
        catch (TimeoutException e) {
            return null;
        }
        catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause().getMessage(), e.getCause());
        }
    }

    private void run() {
        while (true) {
            Injection injection;
            try {
                injection = _queue.take();
            }
            catch (InterruptedException e) {
                return;
            }
            try {
                IRogMessage reply = _dispatcher.dispatch(injection.message, injection.reply != null);
                if (injection.reply != null) {
                    injection.reply.complete(reply);
                }
            }
            catch (Throwable t) {
                if (injection.reply != null) {
                    injection.reply.completeExceptionally(t);
                }
                else {
                    _tracer.log("Dispatch of " + injection.message.getClass().getSimpleName() + " failed: " + t, Tracer.Level.WARNING);
                }
            }
        }
    }
}
