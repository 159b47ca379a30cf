// Stand-in for the messaging framework's encoded string list: wraps a region of native memory laid out as
// [2-byte length][UTF-8 bytes] per element, and iterates over it.
package com.prilavia.lang;

import com.prilavia.io.IOBuffer;

import java.nio.charset.StandardCharsets;
import java.util.NoSuchElementException;

public final class XStringSequence extends XStringIterator {
    private long _address;
    private int _offset;
    private int _length;
    private int _next;

    private XStringSequence() {
    }

    public static XStringSequence create() {
        return new XStringSequence();
    }

    public XStringSequence wrap(long address, int offset, int length) {
        _address = address;
        _offset = offset;
        _length = length;
        _next = offset;
        return this;
    }

    public XStringSequence wrap(IOBuffer buffer, int offset, int length) {
        return wrap(buffer.getNativeAddress(), offset, length);
    }

    public int serializedLength() {
        return _length;
    }

    public int getTo(long address, int offset) {
        IOBuffer.copy(_address, _offset, address, offset, _length);
        return _length;
    }

    public int getTo(IOBuffer buffer, int offset) {
        buffer.putFrom(offset, _address, _offset, _length);
        return _length;
    }

    public XStringIterator iterator() {
        return toFirst();
    }

    @Override
    public XStringSequence toFirst() {
        _next = _offset;
        return this;
    }

    @Override
    public boolean hasNext() {
        return _length > 0 && _next < _offset + _length;
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int length = IOBuffer.getShort(_address, _next) & 0xFFFF;
        byte[] bytes = new byte[length];
        IOBuffer.getTo(_address, _next + 2, bytes, 0, length);
        _next += 2 + length;
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public int nextLength(boolean asChars) {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int length = IOBuffer.getShort(_address, _next) & 0xFFFF;
        if (!asChars) {
            return length;
        }
        byte[] bytes = new byte[length];
        IOBuffer.getTo(_address, _next + 2, bytes, 0, length);
        return new String(bytes, StandardCharsets.UTF_8).length();
    }

    @Override
    public short nextInto(long address, int offset) {
        int length = nextLength(false);
        IOBuffer.copy(_address, _next + 2, address, offset, length);
        _next += 2 + length;
        return (short) length;
    }
}
