// Stand-in for the messaging framework's queue node: elements in insertion order; poll takes the head.
package com.prilavia.rog.impl;

import com.eaio.uuid.UUID;
import com.prilavia.pkt.PktPacket;
import com.prilavia.rog.IRogNode;
import com.prilavia.rog.IRogQueue;

import java.util.ArrayDeque;
import java.util.Iterator;

public abstract class RogQueue<V extends RogNode> extends RogNode implements IRogQueue<V>, IRogNode {
    private final ArrayDeque<V> _elements = new ArrayDeque<>();

    protected RogQueue(short ofid, short vfid, short typeId, UUID id, boolean stateEntity) {
        super(ofid, vfid, typeId, id, stateEntity);
    }

    @Override
    public final boolean add(V element) {
        if (readOnly) {
            throw new IllegalStateException("node is read only");
        }
        _elements.addLast(element);
        return true;
    }

    @Override
    public final V poll() {
        if (readOnly) {
            throw new IllegalStateException("node is read only");
        }
        return _elements.pollFirst();
    }

    @Override
    public final int size() {
        return _elements.size();
    }

    @Override
    public final Iterator<V> iterator() {
        return _elements.iterator();
    }

    protected final PktPacket serializeForStoreCommit() {
        return RogCollections.serializeIds(_elements);
    }

    protected final void deserializeFromStoreReplicationOrInit(PktPacket packet) {
        _elements.clear();
        RogCollections.checkInitOnly(packet);
    }
}
