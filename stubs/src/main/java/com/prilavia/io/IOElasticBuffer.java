// Stand-in for the messaging framework's elastic buffer: a length on a backing IOBuffer that grows when
// the length is raised.
package com.prilavia.io;

public final class IOElasticBuffer {
    private IOBuffer _backing;
    private int _length;

    public IOElasticBuffer() {
        _backing = IOBuffer.create(0);
    }

    public IOBuffer getBackingBufferUnsafe() {
        return _backing;
    }

    public int getOffset() {
        return 0;
    }

    public int getLength() {
        return _length;
    }

    public void setLength(int length) {
        _backing = IOBuffer.ensureCapacity(_backing, length, true);
        _length = length;
    }

    public void dispose() {
        _backing.dispose();
        _length = 0;
    }
}
