// Stand-in for the messaging framework's serialized form that lies in an IOBuffer.
package com.prilavia.io;

public final class IOBufferPacket {
    public final IOBuffer buf;
    public final int offset;
    public final int length;

    public IOBufferPacket(IOBuffer buf, int offset, int length) {
        this.buf = buf;
        this.offset = offset;
        this.length = length;
    }
}
