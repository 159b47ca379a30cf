// Stand-in for the messaging framework's message contract: a node that travels as a message.
package com.prilavia.rog;

import com.prilavia.sma.MessageView;

public interface IRogMessage extends MessageView {
}
