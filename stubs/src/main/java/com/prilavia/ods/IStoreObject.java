// Stand-in for the messaging framework's storable object: rebuilt from a packet by its factory.
package com.prilavia.ods;

import com.prilavia.pkt.PktPacket;

public interface IStoreObject {
    enum EncodingType {
        Quark
    }

    IStoreObject deserialize(PktPacket packet);
}
