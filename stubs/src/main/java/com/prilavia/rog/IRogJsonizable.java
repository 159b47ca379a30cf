// Stand-in for the messaging framework's marker of JSON-encodable nodes.
package com.prilavia.rog;

public interface IRogJsonizable {
}
