// Stand-in for the messaging framework's queue contract: first in, first out.
package com.prilavia.rog;

import java.util.Iterator;

public interface IRogQueue<V> extends Iterable<V> {
    boolean add(V element);

    /**
     * Removes and returns the head, or null when empty.
     */
    V poll();

    int size();

    @Override
    Iterator<V> iterator();
}
