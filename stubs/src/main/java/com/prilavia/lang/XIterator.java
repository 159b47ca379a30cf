// Stand-in for the messaging framework's rewindable iterator.
package com.prilavia.lang;

public interface XIterator<T> {
    XIterator<T> toFirst();

    boolean hasNext();

    T next();
}
