// Stand-in for the messaging framework's node base class: identity (factory ids, type id, object id), a
// reference count for pooling, read-only and dirty state, and metadata JSON.
package com.prilavia.rog.impl;

import com.eaio.uuid.UUID;
import com.prilavia.ods.IStoreObject;
import com.prilavia.sma.MessageReflector;
import com.prilavia.sma.MessageView;

public abstract class RogNode {
    private final short _ofid;
    private final short _vfid;
    private final short _typeId;
    private final boolean _stateEntity;
    private UUID _id;
    private int _refCount = 1;
    private boolean _dirty;
    private MessageReflector _messageReflector;
    private int _messageEncoding;
    private MessageView _messageView;
    protected boolean readOnly;

    /**
     * stateEntity is true for objects of the state graph and false for messages.
     */
    protected RogNode(short ofid, short vfid, short typeId, UUID id, boolean stateEntity) {
        _ofid = ofid;
        _vfid = vfid;
        _typeId = typeId;
        _id = id;
        _stateEntity = stateEntity;
    }

    protected final void setMessageReflector(MessageReflector reflector) {
        _messageReflector = reflector;
    }

    /**
     * Records the view through which this node travels as a message, and its encoding.
     */
    protected final void setMessage(int encodingType, MessageView view) {
        _messageEncoding = encodingType;
        _messageView = view;
    }

    protected final void recordAsDirty() {
        _dirty = true;
    }

    /**
     * A transactional field changed; the node is marked dirty when the value really differs.
     */
    protected final void recordFieldUpdate(RogTransactionalField<?, ?> field, Object oldValue, Object newValue) {
        if (oldValue == null ? newValue != null : !oldValue.equals(newValue)) {
            _dirty = true;
        }
    }

    final UUID oid() {
        return _id;
    }

    /**
     * A whole (array) field, given by field id, is about to change from oldValue.
     */
    protected final void recordFieldUpdate(long fieldId, Object oldValue) {
        _dirty = true;
    }

    public final void ensureOId() {
        if (_id == null) {
            _id = new UUID();
        }
    }

    public void setAsReadOnly() {
        readOnly = true;
    }

    /**
     * Takes one more reference.
     */
    public final void acquire() {
        _refCount++;
    }

    /**
     * Drops one reference and returns how many remain; negative when the node was already released.
     */
    public int dispose() {
        return _refCount > 0 ? --_refCount : -1;
    }

    /**
     * Brings a released (pooled) node back into use under the given id.
     */
    public void undispose(UUID id) {
        _id = id;
        _refCount = 1;
        _dirty = false;
        readOnly = false;
    }

    /**
     * The base node has no fields of its own to set by id.
     */
    public IStoreObject setFieldValue(int fieldId, Object value) {
        throw new IllegalArgumentException("unknown field id " + fieldId + " for " + getClass().getName());
    }

    /**
     * Node-level fields kept outside the serialized form; the base node has none to copy.
     */
    protected final void copyCopyableFieldsToCopy(RogNode copy) {
    }

    protected final void visitField(RogGraphVisitor visitor, String name, Object value) {
        visitor.visitField(this, name, value);
    }

    public final String metadataToJsonString() {
        StringBuilder sb = new StringBuilder("{");
        sb.append("\"ofid\":").append(_ofid);
        sb.append(",\"vfid\":").append(_vfid);
        sb.append(",\"typeId\":").append(_typeId);
        sb.append(",\"id\":").append(_id == null ? "null" : "\"" + _id + "\"");
        sb.append(",\"kind\":\"").append(_stateEntity ? "state" : "message").append("\"");
        if (_messageView != null) {
            sb.append(",\"encoding\":").append(_messageEncoding);
        }
        sb.append(",\"dirty\":").append(_dirty);
        return sb.append('}').toString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + _typeId + "/" + _id + "]";
    }
}
