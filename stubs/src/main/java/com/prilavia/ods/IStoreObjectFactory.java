// Stand-in for the messaging framework's store object factory: rebuilds objects of its types from packets.
package com.prilavia.ods;

import com.eaio.uuid.UUID;
import com.prilavia.pkt.PktPacket;

public interface IStoreObjectFactory {
    short getOfid();

    IStoreObject create(short typeId, UUID oid, IStoreObject.EncodingType encodingType, PktPacket content);
}
