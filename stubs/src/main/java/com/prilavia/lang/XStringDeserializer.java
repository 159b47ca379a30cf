// Stand-in for the messaging framework's string reader: points at encoded (UTF-8) string bytes in native
// memory and copies them out on request.
package com.prilavia.lang;

import com.prilavia.io.IOBuffer;

public final class XStringDeserializer {
    private long _address;
    private int _offset;
    private int _length;

    private XStringDeserializer() {
    }

    public static XStringDeserializer create() {
        return new XStringDeserializer();
    }

    public XStringDeserializer init(long address, int offset, int length) {
        _address = address;
        _offset = offset;
        _length = length;
        return this;
    }

    public int serializedLength() {
        return _length;
    }

    public void getTo(XString target) {
        target.setFrom(_address, _offset, _length);
    }

    public int getTo(long address, int offset) {
        IOBuffer.copy(_address, _offset, address, offset, _length);
        return _length;
    }

    public int getTo(IOBuffer buffer, int offset) {
        buffer.putFrom(offset, _address, _offset, _length);
        return _length;
    }
}
