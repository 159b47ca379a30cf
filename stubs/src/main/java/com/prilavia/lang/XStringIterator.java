// Stand-in for the messaging framework's string iterator: walks strings one by one and can write the
// next one straight to native memory.
package com.prilavia.lang;

public abstract class XStringIterator implements XIterator<String> {
    @Override
    public abstract XStringIterator toFirst();

    /**
     * The encoded byte length of the next string, without moving on.
     */
    public abstract int nextLength(boolean asChars);

    /**
     * Writes the next string's bytes at address + offset, moves on, and returns the number written.
     */
    public abstract short nextInto(long address, int offset);
}
