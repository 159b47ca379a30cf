// Stand-in for the messaging framework's copyable node contract.
package com.prilavia.rog;

public interface IRogCopyableNode<T> {
    T copy();
}
