// Stand-in for the messaging framework's mutable string: UTF-8 bytes that can be set, appended, cleared
// and copied to native memory. A new or cleared string holds no value (isNull).
package com.prilavia.lang;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.prilavia.io.IOBuffer;

public class XString {
    private byte[] _bytes = new byte[16];
    private int _length;
    private boolean _null = true;
    private String _cached;

    protected XString() {
    }

    public static XString create() {
        return new XString();
    }

    public static XString create(String value) {
        XString str = new XString();
        str.setFrom(value);
        return str;
    }

    public boolean isNull() {
        return _null;
    }

    public boolean hasValue() {
        return !_null;
    }

    /**
     * Strings made here are always mutable.
     */
    public boolean isImmutable() {
        return false;
    }

    /**
     * The number of encoded (UTF-8) bytes, which is also what serializedLength() reports.
     */
    public int length() {
        return _length;
    }

    public int serializedLength() {
        return _length;
    }

    public String getValue() {
        if (_null) {
            return null;
        }
        if (_cached == null) {
            _cached = new String(_bytes, 0, _length, StandardCharsets.UTF_8);
        }
        return _cached;
    }

    public String getAsString() {
        return getValue();
    }

    /**
     * Copies the bytes to native memory and returns their number.
     */
    public int getTo(long address, int offset) {
        IOBuffer.putFrom(address, offset, _bytes, 0, _length);
        return _length;
    }

    public void getTo(XString target) {
        if (_null) {
            target.clear();
        } else {
            target.setFrom(_bytes, 0, _length);
        }
    }

    public void setFrom(String value) {
        if (value == null) {
            clear();
        } else {
            setFrom(value.getBytes(StandardCharsets.UTF_8));
        }
    }

    public void setFrom(CharSequence value) {
        setFrom(value == null ? null : value.toString());
    }

    public void setFrom(long value) {
        setFrom(Long.toString(value));
    }

    public void setFrom(XString value) {
        if (value == null || value._null) {
            clear();
        } else if (value != this) {
            setFrom(value._bytes, 0, value._length);
        }
    }

    private void setFrom(byte[] bytes) {
        setFrom(bytes, 0, bytes.length);
    }

    public void setFrom(byte[] bytes, int offset, int length) {
        _length = 0;
        appendBytes(bytes, offset, length);
    }

    /**
     * Fills the string from native memory.
     */
    final void setFrom(long address, int offset, int length) {
        ensure(length);
        IOBuffer.getTo(address, offset, _bytes, 0, length);
        _length = length;
        _null = false;
        _cached = null;
    }

    public XString append(String value) {
        byte[] bytes = String.valueOf(value).getBytes(StandardCharsets.UTF_8);
        return appendBytes(bytes, 0, bytes.length);
    }

    public XString append(XString value) {
        if (value != null && !value._null) {
            appendBytes(Arrays.copyOf(value._bytes, value._length), 0, value._length);
        }
        return this;
    }

    public XString append(boolean value) {
        return append(String.valueOf(value));
    }

    public XString append(int value) {
        return append(String.valueOf(value));
    }

    public XString append(long value) {
        return append(String.valueOf(value));
    }

    public XString append(double value) {
        return append(String.valueOf(value));
    }

    private XString appendBytes(byte[] bytes, int offset, int length) {
        ensure(_length + length);
        System.arraycopy(bytes, offset, _bytes, _length, length);
        _length += length;
        _null = false;
        _cached = null;
        return this;
    }

    private void ensure(int capacity) {
        if (capacity > _bytes.length) {
            _bytes = Arrays.copyOf(_bytes, Math.max(capacity, 2 * _bytes.length));
        }
    }

    public void clear() {
        clear(false);
    }

    /**
     * Empties the string; with freeBackingStorage its byte array is released too.
     */
    public void clear(boolean freeBackingStorage) {
        _length = 0;
        _null = true;
        _cached = null;
        if (freeBackingStorage && _bytes.length > 16) {
            _bytes = new byte[16];
        }
    }

    @Override
    public String toString() {
        return _null ? "" : getValue();
    }
}
