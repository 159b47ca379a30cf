// Stand-in for the messaging framework's string-keyed map node: elements by key, in insertion order.
package com.prilavia.rog.impl;

import com.eaio.uuid.UUID;
import com.prilavia.lang.XString;
import com.prilavia.pkt.PktPacket;
import com.prilavia.rog.IRogNode;
import com.prilavia.rog.IRogStringMap;
import com.prilavia.rog.IRogXStringMapElement;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class RogXStringMap<V extends RogNode & IRogXStringMapElement> extends RogNode implements IRogStringMap<V>, IRogNode {
    private final Map<String, V> _elements = new LinkedHashMap<>();

    protected RogXStringMap(short ofid, short vfid, short typeId, UUID id, boolean stateEntity) {
        super(ofid, vfid, typeId, id, stateEntity);
    }

    /**
     * Adds an element under its own key.
     */
    @SuppressWarnings("unchecked")
    public void addChild(IRogNode node) {
        V element = (V) node;
        XString key = element.getXStringMapKey();
        if (key == null || key.isNull()) {
            throw new IllegalArgumentException("element '" + node + "' has no key");
        }
        put(key.getValue(), element);
    }

    @Override
    public final V get(String key) {
        return _elements.get(key);
    }

    @Override
    public final V put(String key, V value) {
        if (readOnly) {
            throw new IllegalStateException("node is read only");
        }
        return _elements.put(key, value);
    }

    @Override
    public final Collection<V> values() {
        return Collections.unmodifiableCollection(_elements.values());
    }

    @Override
    public final int size() {
        return _elements.size();
    }

    protected final PktPacket serializeForStoreCommit() {
        return RogCollections.serializeIds(_elements.values());
    }

    protected final void deserializeFromStoreReplicationOrInit(PktPacket packet) {
        _elements.clear();
        RogCollections.checkInitOnly(packet);
    }
}
