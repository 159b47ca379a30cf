// Stand-in for the messaging framework's memory statistics: counts, per entity class, the entities, pojos,
// serializers, deserializers and data bytes allocated, disposed and leaked.
package com.prilavia.memory;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLongArray;

public final class MemoryStats {
    public enum EntityType {
        Message, Entity, Embedded, Collection
    }

    // Counter slots per class.
    private static final int ALLOCATED = 0, REUSED = 1, DISPOSED = 2, LEAKED = 3,
            POJO_ALLOCATED = 4, POJO_DISPOSED = 5, POJO_LEAKED = 6,
            SER_ALLOCATED = 7, SER_DISPOSED = 8, SER_LEAKED = 9,
            DESER_ALLOCATED = 10, DESER_DISPOSED = 11, DESER_LEAKED = 12,
            DATA_BYTES = 13, SLOTS = 14;
    private static final String[] NAMES = {"allocated", "reused", "disposed", "leaked", "pojoAllocated", "pojoDisposed",
        "pojoLeaked", "serializerAllocated", "serializerDisposed", "serializerLeaked", "deserializerAllocated",
        "deserializerDisposed", "deserializerLeaked", "dataBytes"};
    private static final MemoryStats _instance = new MemoryStats();

    private final Map<Class<?>, AtomicLongArray> _counters = new ConcurrentHashMap<>();

    private MemoryStats() {
    }

    public static MemoryStats getInstance() {
        return _instance;
    }

    private void add(Class<?> type, int slot, long delta) {
        _counters.computeIfAbsent(type, k -> new AtomicLongArray(SLOTS)).addAndGet(slot, delta);
    }

    public void onEntityAllocated(Class<?> type, EntityType entityType, boolean fromPool) {
        add(type, fromPool ? REUSED : ALLOCATED, 1);
    }

    public void onEntityDisposed(Class<?> type, EntityType entityType, boolean toPool) {
        add(type, DISPOSED, 1);
    }

    public void onEntityLeaked(Class<?> type, EntityType entityType) {
        add(type, LEAKED, 1);
    }

    public void onEntityPojoAllocated(Class<?> type, EntityType entityType, boolean fromPool) {
        add(type, POJO_ALLOCATED, 1);
    }

    public void onEntityPojoDisposed(Class<?> type, EntityType entityType, boolean toPool) {
        add(type, POJO_DISPOSED, 1);
    }

    public void onEntityPojoLeaked(Class<?> type, EntityType entityType) {
        add(type, POJO_LEAKED, 1);
    }

    public void onEntitySerializerAllocated(Class<?> type, EntityType entityType, boolean fromPool) {
        add(type, SER_ALLOCATED, 1);
    }

    public void onEntitySerializerDisposed(Class<?> type, EntityType entityType, boolean toPool) {
        add(type, SER_DISPOSED, 1);
    }

    public void onEntitySerializerLeaked(Class<?> type, EntityType entityType) {
        add(type, SER_LEAKED, 1);
    }

    public void onEntityDeserializerAllocated(Class<?> type, EntityType entityType, boolean fromPool) {
        add(type, DESER_ALLOCATED, 1);
    }

    public void onEntityDeserializerDisposed(Class<?> type, EntityType entityType, boolean toPool) {
        add(type, DESER_DISPOSED, 1);
    }

    public void onEntityDeserializerLeaked(Class<?> type, EntityType entityType) {
        add(type, DESER_LEAKED, 1);
    }

    public void onEntityDataAllocated(Class<?> type, EntityType entityType, int bytes) {
        add(type, DATA_BYTES, bytes);
    }

    public void onEntityDataDisposed(Class<?> type, EntityType entityType, int bytes, boolean explicit) {
        add(type, DATA_BYTES, -bytes);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Map<String, AtomicLongArray> sorted = new TreeMap<>();
        _counters.forEach((k, v) -> sorted.put(k.getName(), v));
        sorted.forEach((name, counters) -> {
            sb.append(name).append(':');
            for (int i = 0; i < SLOTS; i++) {
                sb.append(' ').append(NAMES[i]).append('=').append(counters.get(i));
            }
            sb.append('\n');
        });
        return sb.toString();
    }
}
