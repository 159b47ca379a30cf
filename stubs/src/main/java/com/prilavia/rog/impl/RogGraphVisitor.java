// Stand-in for the messaging framework's visitor of node fields.
package com.prilavia.rog.impl;

public abstract class RogGraphVisitor {
    public abstract void visitField(RogNode node, String name, Object value);
}
