// Stand-in for the messaging framework's string-keyed map contract.
package com.prilavia.rog;

import java.util.Collection;

public interface IRogStringMap<V> {
    V get(String key);

    V put(String key, V value);

    Collection<V> values();

    int size();
}
