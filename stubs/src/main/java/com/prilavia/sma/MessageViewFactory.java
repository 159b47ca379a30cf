// Stand-in for the messaging framework's message factory: creates messages and wraps serialized ones.
package com.prilavia.sma;

public interface MessageViewFactory {
    short getVfid();

    MessageView create(short typeId);

    MessageView wrap(short typeId, int encodingType, Object serializedForm);
}
