// Stand-in for the messaging framework's packet: a type and a body of bytes.
package com.prilavia.pkt;

public final class PktPacket {
    private final int _type;
    private final PktBody _body = new PktBody();

    PktPacket(int type) {
        _type = type;
    }

    public PktBody getBody() {
        return _body;
    }

    public void dispose() {
        _body.dispose();
    }

    @Override
    public String toString() {
        return "PktPacket[type=" + _type + ", length=" + _body.getBuffer().getLength() + "]";
    }
}
