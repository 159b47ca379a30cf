// Stand-in for the messaging framework's marker of elements of string-keyed maps.
package com.prilavia.rog;

public interface IRogStringMapElement {
}
