// Stand-in for the messaging framework's field accessor of state fields, whose updates are recorded
// against the owning node; generated code supplies the get/set logic.
package com.prilavia.rog.impl;

import com.prilavia.rog.IRogFieldReflector;

public abstract class RogTransactionalField<N, T> implements IRogFieldReflector<N, T>, java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private final long _fieldId;
    private final String _name;
    private final Class<N> _nodeType;
    private final String _fieldName;
    private final Class<T> _type;
    private final Class<?> _elementType;

    protected RogTransactionalField(long fieldId, String name, Class<N> nodeType, String fieldName, Class<T> type, Class<?> elementType) {
        _fieldId = fieldId;
        _name = name;
        _nodeType = nodeType;
        _fieldName = fieldName;
        _type = type;
        _elementType = elementType;
    }

    @Override
    public String toString() {
        return _nodeType.getSimpleName() + "." + _fieldName + " #" + _fieldId + " (" + _name + ": " + _type.getSimpleName()
                + (_elementType != null ? "<" + _elementType.getSimpleName() + ">" : "") + ")";
    }
}
