// Stand-in for the messaging framework's field accessor used by reflection and queries.
package com.prilavia.rog;

import com.prilavia.lang.XString;

public interface IRogFieldReflector<N, T> {
    boolean hasValue(N node);

    T getValue(N node);

    void setValue(N node, T value);

    /**
     * Appends the value to str; false when the field has none.
     */
    boolean appendValueTo(N node, XString str);
}
