// Stand-in for the messaging framework's contract of entities whose serialized form is a native memory
// block: they can be filled from bytes in any of these forms.
package com.prilavia.io;

import java.nio.ByteBuffer;

import com.prilavia.pkt.PktPacket;

public interface IIONativeBackedEntity {
    IIONativeBackedEntity deserializeFromByteArray(byte[] array);

    IIONativeBackedEntity deserializeFrom(byte[] array, int offset, int length);

    IIONativeBackedEntity deserializeFromByteBuffer(ByteBuffer buffer);

    IIONativeBackedEntity deserializeFrom(ByteBuffer buffer);

    IIONativeBackedEntity deserializeFrom(IOBuffer buffer, int offset, int length);

    IIONativeBackedEntity deserializeFrom(IOElasticBuffer buffer, int offset, int length);

    IIONativeBackedEntity deserializeFromPacket(PktPacket packet);

    IIONativeBackedEntity deserializeFrom(PktPacket packet);

    IIONativeBackedEntity deserializeFrom(long address, int offset, int length);

    IIONativeBackedEntity deserializeFromJson(String json);
}
