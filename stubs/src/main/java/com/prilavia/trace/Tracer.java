// Stand-in for the messaging framework's tracer: named loggers writing level-filtered lines to stderr.
package com.prilavia.trace;

import java.time.Instant;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Tracer {
    public enum Level {
        SEVERE, WARNING, INFO, DEBUG
    }

    private static final Map<String, Tracer> _tracers = new ConcurrentHashMap<>();
    private final String _name;
    private final Level _level;
    public final boolean debug;

    private Tracer(String name) {
        _name = name;
        _level = Level.valueOf(System.getProperty("nv.trace." + name, System.getProperty("nv.trace", "INFO")).toUpperCase());
        debug = isEnabled(Level.DEBUG);
    }

    public static Tracer get(String name) {
        return _tracers.computeIfAbsent(name, Tracer::new);
    }

    private boolean isEnabled(Level level) {
        return level.ordinal() <= _level.ordinal();
    }

    public void log(String message, Level level) {
        if (isEnabled(level)) {
            System.err.println(Instant.now() + " " + level + " [" + _name + "] " + message);
        }
    }
}
