// Stand-in for the messaging framework's marker of messages that reflect their own fields.
package com.prilavia.sma;

public interface MessageReflector {
}
