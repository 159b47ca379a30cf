// Stand-in for the messaging framework's serialized form that lies in native memory.
package com.prilavia.io;

public final class IONativePacket {
    public final long addr;
    public final int offset;
    public final int length;

    public IONativePacket(long addr, int offset, int length) {
        this.addr = addr;
        this.offset = offset;
        this.length = length;
    }
}
