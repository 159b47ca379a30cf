// Stand-in for the messaging framework's string factory: makes strings of a caller's XString type.
package com.prilavia.lang;

public interface IXStringFactory<T extends XString> {
    T create(boolean immutable);
}
