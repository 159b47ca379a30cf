// Stand-in for the messaging framework's marker of objects that query indexes can map.
package com.prilavia.query.impl.index;

public interface IdxMappable {
}
