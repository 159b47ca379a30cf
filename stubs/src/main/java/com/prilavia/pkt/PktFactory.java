// Stand-in for the messaging framework's packet factory.
package com.prilavia.pkt;

public final class PktFactory {
    private static final PktFactory _instance = new PktFactory();

    private PktFactory() {
    }

    public static PktFactory getInstance() {
        return _instance;
    }

    public PktPacket createPacket(int type) {
        return new PktPacket(type);
    }
}
