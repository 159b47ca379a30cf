// Stand-in for the messaging framework's I/O buffer: a block of native memory (sun.misc.Unsafe) with a
// length, plus static helpers that read and write raw native addresses.
package com.prilavia.io;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import sun.misc.Unsafe;

public final class IOBuffer {
    /**
     * Out-parameter of the enum name parsers: the number of bytes consumed.
     */
    public static final class ParsedCount {
        public int value;
    }

    // Blocks are never smaller than this, so an empty buffer still has a non-zero address.
    private static final int MIN_CAPACITY = 16;
    private static final Unsafe _unsafe;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            _unsafe = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private long _address;
    private int _capacity;
    private int _length;

    private IOBuffer(int capacity) {
        _capacity = Math.max(capacity, MIN_CAPACITY);
        _address = allocateMemoryBlock(_capacity);
        _length = capacity;
    }

    /**
     * A buffer whose length is the given capacity.
     */
    public static IOBuffer create(int capacity) {
        return new IOBuffer(capacity);
    }

    /**
     * Returns a buffer of at least the given length, reusing buffer when it is big enough. Content is
     * always kept when the block moves; the last argument is accepted for the callers' sake.
     */
    public static IOBuffer ensureCapacity(IOBuffer buffer, int length, boolean preserveContent) {
        if (buffer == null || buffer._address == 0) {
            return create(length);
        }
        if (length > buffer._capacity) {
            int capacity = Math.max(length, 2 * buffer._capacity);
            buffer._address = ensureMemoryBlockCapacity(buffer._address, buffer._capacity, capacity, preserveContent);
            buffer._capacity = capacity;
        }
        buffer._length = length;
        return buffer;
    }

    public long getNativeAddress() {
        return _address;
    }

    public int getCapacity() {
        return _capacity;
    }

    public int getLength() {
        return _length;
    }

    public void dispose() {
        if (_address != 0) {
            freeMemoryBlock(_address, _capacity);
            _address = 0;
            _capacity = 0;
            _length = 0;
        }
    }

    private void check(int offset, int length) {
        if (_address == 0) {
            throw new IllegalStateException("buffer disposed");
        }
        if (offset < 0 || length < 0 || offset + length > _capacity) {
            throw new IndexOutOfBoundsException("offset " + offset + " length " + length + " capacity " + _capacity);
        }
    }

    public void getTo(int offset, long address, int targetOffset, int length) {
        check(offset, length);
        copy(_address, offset, address, targetOffset, length);
    }

    public void getTo(int offset, byte[] target, int targetOffset, int length) {
        check(offset, length);
        getTo(_address, offset, target, targetOffset, length);
    }

    /**
     * Writes at the target's position without moving it.
     */
    public void getTo(int offset, ByteBuffer target, int length) {
        check(offset, length);
        getTo(_address, offset, target, length);
    }

    public void getTo(int offset, IOBuffer target, int targetOffset, int length) {
        check(offset, length);
        target.check(targetOffset, length);
        copy(_address, offset, target._address, targetOffset, length);
    }

    public void putFrom(int offset, long address, int sourceOffset, int length) {
        check(offset, length);
        copy(address, sourceOffset, _address, offset, length);
    }

    public void putFrom(int offset, byte[] source, int sourceOffset, int length) {
        check(offset, length);
        putFrom(_address, offset, source, sourceOffset, length);
    }

    /**
     * Reads from the given absolute position of source without moving its position.
     */
    public void putFrom(int offset, ByteBuffer source, int sourcePosition, int length) {
        check(offset, length);
        putFrom(_address, offset, source, sourcePosition, length);
    }

    public void putFrom(int offset, IOBuffer source, int sourceOffset, int length) {
        check(offset, length);
        source.check(sourceOffset, length);
        copy(source._address, sourceOffset, _address, offset, length);
    }

    // Raw native memory blocks

    public static long allocateMemoryBlock(int size) {
        return _unsafe.allocateMemory(Math.max(size, MIN_CAPACITY));
    }

    /**
     * Grows a block, keeping its content; a block already big enough is returned as is. With zeroFill
     * the added bytes are cleared.
     */
    public static long ensureMemoryBlockCapacity(long address, int capacity, int newCapacity, boolean zeroFill) {
        if (address == 0) {
            long block = allocateMemoryBlock(newCapacity);
            if (zeroFill) {
                _unsafe.setMemory(block, Math.max(newCapacity, MIN_CAPACITY), (byte) 0);
            }
            return block;
        }
        if (newCapacity <= capacity) {
            return address;
        }
        long block = _unsafe.reallocateMemory(address, newCapacity);
        if (zeroFill) {
            _unsafe.setMemory(block + capacity, newCapacity - capacity, (byte) 0);
        }
        return block;
    }

    public static void freeMemoryBlock(long address, int capacity) {
        if (address != 0) {
            _unsafe.freeMemory(address);
        }
    }

    public static void copy(long source, int sourceOffset, long target, int targetOffset, int length) {
        if (length > 0) {
            _unsafe.copyMemory(source + sourceOffset, target + targetOffset, length);
        }
    }

    public static byte getByte(long address, int offset) {
        return _unsafe.getByte(address + offset);
    }

    public static char getASCIIChar(long address, int offset) {
        return (char) (_unsafe.getByte(address + offset) & 0x7F);
    }

    public static short getShort(long address, int offset) {
        return _unsafe.getShort(address + offset);
    }

    public static int getInt(long address, int offset) {
        return _unsafe.getInt(address + offset);
    }

    public static long getLong(long address, int offset) {
        return _unsafe.getLong(address + offset);
    }

    public static double getDouble(long address, int offset) {
        return _unsafe.getDouble(address + offset);
    }

    public static void putByte(long address, int offset, byte value) {
        _unsafe.putByte(address + offset, value);
    }

    public static void putShort(long address, int offset, short value) {
        _unsafe.putShort(address + offset, value);
    }

    public static void putInt(long address, int offset, int value) {
        _unsafe.putInt(address + offset, value);
    }

    public static void putLong(long address, int offset, long value) {
        _unsafe.putLong(address + offset, value);
    }

    public static void putDouble(long address, int offset, double value) {
        _unsafe.putDouble(address + offset, value);
    }

    /**
     * One byte per char; a char outside ASCII is written as '?'.
     */
    public static void putASCIICharSequence(long address, int offset, String value) {
        putASCIICharSequence(address, offset, value, 0, value.length());
    }

    public static void putASCIICharSequence(long address, int offset, String value, int start, int length) {
        for (int i = 0; i < length; i++) {
            char c = value.charAt(start + i);
            _unsafe.putByte(address + offset + i, (byte) (c < 0x80 ? c : '?'));
        }
    }

    public static void putFrom(long address, int offset, byte[] source, int sourceOffset, int length) {
        if (length > 0) {
            _unsafe.copyMemory(source, Unsafe.ARRAY_BYTE_BASE_OFFSET + sourceOffset, null, address + offset, length);
        }
    }

    public static void putFrom(long address, int offset, ByteBuffer source, int sourcePosition, int length) {
        for (int i = 0; i < length; i++) {
            _unsafe.putByte(address + offset + i, source.get(sourcePosition + i));
        }
    }

    public static void getTo(long address, int offset, byte[] target, int targetOffset, int length) {
        if (length > 0) {
            _unsafe.copyMemory(null, address + offset, target, Unsafe.ARRAY_BYTE_BASE_OFFSET + targetOffset, length);
        }
    }

    public static void getTo(long address, int offset, ByteBuffer target, int length) {
        int position = target.position();
        for (int i = 0; i < length; i++) {
            target.put(position + i, _unsafe.getByte(address + offset + i));
        }
    }
}
