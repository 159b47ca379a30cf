// Stand-in for the messaging framework's packet body: the packet's bytes, in an elastic buffer.
package com.prilavia.pkt;

import com.prilavia.io.IOBuffer;
import com.prilavia.io.IOElasticBuffer;

public final class PktBody {
    private final IOElasticBuffer _buffer = new IOElasticBuffer();

    PktBody() {
    }

    public IOElasticBuffer getBuffer() {
        return _buffer;
    }

    /**
     * Replaces the body with length bytes of source from offset.
     */
    public void deserialize(IOBuffer source, int offset, int length) {
        _buffer.setLength(length);
        source.getTo(offset, _buffer.getBackingBufferUnsafe(), _buffer.getOffset(), length);
    }

    /**
     * Replaces the body with length bytes at address + offset.
     */
    public void deserialize(long address, int offset, int length) {
        _buffer.setLength(length);
        _buffer.getBackingBufferUnsafe().putFrom(_buffer.getOffset(), address, offset, length);
    }

    /**
     * Replaces the body with a copy of other's.
     */
    public void putFrom(PktBody other) {
        IOElasticBuffer source = other.getBuffer();
        deserialize(source.getBackingBufferUnsafe(), source.getOffset(), source.getLength());
    }

    /**
     * The bytes are always held in the buffer, so there is nothing pending to write.
     */
    public void sync() {
    }

    void dispose() {
        _buffer.dispose();
    }
}
