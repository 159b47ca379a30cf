// Stand-in for the messaging framework's element of string-keyed maps: it supplies its own key.
package com.prilavia.rog;

import com.prilavia.lang.XString;

public interface IRogXStringMapElement {
    XString getXStringMapKey();
}
