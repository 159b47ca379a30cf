// Stand-in for the messaging framework's marker of queue elements.
package com.prilavia.rog;

public interface IRogQueueElement {
}
