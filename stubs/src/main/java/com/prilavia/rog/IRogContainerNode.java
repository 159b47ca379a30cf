// Stand-in for the messaging framework's container node contract: a node that owns child nodes.
package com.prilavia.rog;

public interface IRogContainerNode extends IRogNode {
}
