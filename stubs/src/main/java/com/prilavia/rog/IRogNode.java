// Stand-in for the messaging framework's node contract: an object of the state graph or a message, storable by its factory.
package com.prilavia.rog;

import com.prilavia.ods.IStoreObject;

public interface IRogNode extends IStoreObject {
}
