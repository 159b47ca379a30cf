// Stand-in for the messaging framework's callback by which a child (embedded) serializer tells its parent
// where the child's bytes end.
package com.prilavia.quark;

public interface IQuarkChildSerializationCompletionCallback {
    void childSerializeComplete(int length);
}
