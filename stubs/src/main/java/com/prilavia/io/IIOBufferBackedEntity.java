// Stand-in for the messaging framework's contract of entities whose serialized form is an IOBuffer: they
// can be filled from bytes in any of these forms.
package com.prilavia.io;

import java.nio.ByteBuffer;

import com.prilavia.pkt.PktPacket;

public interface IIOBufferBackedEntity {
    IIOBufferBackedEntity deserializeFromByteArray(byte[] array);

    IIOBufferBackedEntity deserializeFrom(byte[] array, int offset, int length);

    IIOBufferBackedEntity deserializeFromByteBuffer(ByteBuffer buffer);

    IIOBufferBackedEntity deserializeFrom(ByteBuffer buffer);

    IIOBufferBackedEntity deserializeFrom(IOBuffer buffer, int offset, int length);

    IIOBufferBackedEntity deserializeFrom(IOElasticBuffer buffer, int offset, int length);

    IIOBufferBackedEntity deserializeFromPacket(PktPacket packet);

    IIOBufferBackedEntity deserializeFrom(PktPacket packet);

    IIOBufferBackedEntity deserializeFrom(long address, int offset, int length);

    IIOBufferBackedEntity deserializeFromJson(String json);
}
