// Stand-in for the messaging framework's message view: what factories create and handlers may return.
package com.prilavia.sma;

public interface MessageView {
}
