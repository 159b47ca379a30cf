// Stand-in for the messaging framework's container node: a node that owns child nodes, each under a field
// id.
package com.prilavia.rog.impl;

import com.eaio.uuid.UUID;
import com.prilavia.rog.IRogContainerNode;
import com.prilavia.rog.IRogNode;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class RogContainerNode extends RogNode implements IRogContainerNode {
    private final Map<Long, IRogNode> _children = new LinkedHashMap<>();
    private final Map<Long, IRogNode> _stored = new LinkedHashMap<>();

    protected RogContainerNode(short ofid, short vfid, short typeId, UUID id, boolean stateEntity) {
        super(ofid, vfid, typeId, id, stateEntity);
    }

    protected final void addChild(long fieldId, IRogNode child) {
        _children.put(fieldId, child);
    }

    /**
     * Detaches child when it is the one held under fieldId.
     */
    protected final void removeChild(long fieldId, IRogNode child) {
        _children.remove(fieldId, child);
    }

    /**
     * Records child as committed with this container under fieldId.
     */
    protected final void addNodeToStore(long fieldId, IRogNode child) {
        _stored.put(fieldId, child);
    }

    protected final void removeNodeFromStore(long fieldId, IRogNode child) {
        _stored.remove(fieldId, child);
    }
}
