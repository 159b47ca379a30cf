// Stand-in for the messaging framework's marker of embedded entities that can be validated.
package com.prilavia.rog;

public interface IRogValidatable {
}
