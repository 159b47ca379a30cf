// Stand-in helper of the messaging framework's collections: their store-commit form lists the element
// object ids (elements are committed as objects of their own).
package com.prilavia.rog.impl;

import com.prilavia.io.IOBuffer;
import com.prilavia.io.IOElasticBuffer;
import com.prilavia.pkt.PktFactory;
import com.prilavia.pkt.PktPacket;

import java.util.Collection;

final class RogCollections {
    private RogCollections() {
    }

    /**
     * [int count] then per element [short length][ASCII text] of its object id.
     */
    static PktPacket serializeIds(Collection<? extends RogNode> elements) {
        PktPacket packet = PktFactory.getInstance().createPacket(0);
        IOElasticBuffer buffer = packet.getBody().getBuffer();
        String[] ids = new String[elements.size()];
        int length = 4;
        int i = 0;
        for (RogNode element : elements) {
            element.ensureOId();
            ids[i] = String.valueOf((Object) element.oid());
            length += 2 + ids[i++].length();
        }
        buffer.setLength(length);
        long address = buffer.getBackingBufferUnsafe().getNativeAddress() + buffer.getOffset();
        IOBuffer.putInt(address, 0, ids.length);
        int offset = 4;
        for (String id : ids) {
            IOBuffer.putShort(address, offset, (short) id.length());
            IOBuffer.putASCIICharSequence(address, offset + 2, id);
            offset += 2 + id.length();
        }
        return packet;
    }

    /**
     * An empty packet initializes an empty collection. Elements listed by id would have to come from an
     * object store, which this stand-in does not have.
     */
    static void checkInitOnly(PktPacket packet) {
        try {
            IOElasticBuffer buffer = packet.getBody().getBuffer();
            int count = buffer.getLength() < 4 ? 0
                    : IOBuffer.getInt(buffer.getBackingBufferUnsafe().getNativeAddress() + buffer.getOffset(), 0);
            if (count != 0) {
                throw new UnsupportedOperationException("restoring " + count + " elements needs an object store");
            }
        } finally {
            packet.dispose();
        }
    }
}
