// Stand-in for the messaging framework's object pool: items handed back with put() are handed out again
// by get(); the factory makes new ones when the pool is empty, and items put beyond the pool's size go to
// the evicted-item receiver.
package com.prilavia.util;

import java.util.ArrayDeque;

public final class UtlPool<T> {
    public interface Item<T> {
        /**
         * Called each time the pool hands the item out.
         */
        T init();

        T setPool(UtlPool<T> pool);
    }

    public interface Factory<T> {
        T createItem(Object initArg);

        T[] createItemArray(int count);
    }

    public interface EvictedItemReceiver<T> {
        void process(T evictedItem);
    }

    public static final class Params {
        private boolean _threaded;

        private Params() {
        }

        public static Params create() {
            return new Params();
        }

        /**
         * A threaded pool may be used from several threads at once.
         */
        public Params setThreaded(boolean threaded) {
            _threaded = threaded;
            return this;
        }
    }

    private static final int MAX_SIZE = 1024;

    private final String _type;
    private final String _name;
    private final Factory<T> _factory;
    private final boolean _threaded;
    private final ArrayDeque<T> _items = new ArrayDeque<>();
    private EvictedItemReceiver<T> _evictedItemReceiver;

    private UtlPool(String type, String name, Factory<T> factory, Params params) {
        _type = type;
        _name = name;
        _factory = factory;
        _threaded = params._threaded;
    }

    public static <T> UtlPool<T> create(String type, String name, Factory<T> factory, Params params) {
        return new UtlPool<>(type, name, factory, params);
    }

    public UtlPool<T> setEvictedItemReceiver(EvictedItemReceiver<T> receiver) {
        _evictedItemReceiver = receiver;
        return this;
    }

    /**
     * A pooled item if there is one, else a new one from the factory (given initArg).
     */
    @SuppressWarnings("unchecked")
    public T get(Object initArg) {
        T item = _threaded ? takeSynchronized() : _items.pollLast();
        if (item == null) {
            item = _factory.createItem(initArg);
            ((Item<T>) item).setPool(this);
        }
        return ((Item<T>) item).init();
    }

    private synchronized T takeSynchronized() {
        return _items.pollLast();
    }

    public void put(T item) {
        boolean kept = _threaded ? putSynchronized(item) : offer(item);
        if (!kept && _evictedItemReceiver != null) {
            _evictedItemReceiver.process(item);
        }
    }

    private synchronized boolean putSynchronized(T item) {
        return offer(item);
    }

    private boolean offer(T item) {
        if (_items.size() >= MAX_SIZE) {
            return false;
        }
        _items.addLast(item);
        return true;
    }

    @Override
    public String toString() {
        return "UtlPool[" + _type + "/" + _name + ", pooled=" + _items.size() + "]";
    }
}
