/*
 * Maps the two error categories to the integer codes 0 and 1 and to their ASCII names. nameTo
 * copies a name cached in memory at class initialization, fromName walks a lowercase trie to parse
 * a delimited name, and fromValue decodes the number.
 */
package com.prilavia.docchat.roe;

import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IOBuffer;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@AdmGenerated(
  compatLevel = "5.0.0",
  admVersion = "nvx-rumi-adm v4.0 (build 629)",
  date = "5/10/26, 11:40 AM",
  buildInfo = "nvx-rumi-docchat-roe-1.0.52 (Rumi ADM Maven Plugin)"
)
public enum ErrorType
{
  /**
   * Inside this enum the simple name System denotes this constant, not java.lang.System, as in the
   * static block's System.name(). Code added here that needs the platform class must write
   * java.lang.System.
   */
  System(0),
  Functional(1);

  public final int val;

  ErrorType(int val)
  {
    this.val = val;
  }

  /**
   * Reports whether fromValue would accept the code: 0 and 1 give true, anything else gives false.
   */
  public static final boolean hasValue(int val)
  {
    switch (val)
    {
      case 0: return true;
      case 1: return true;

      default: return false;
    }
  }

  public static final int nameASCIILen(ErrorType val)
  {
    switch (val)
    {
      case System: return System_ASCII_BufferLen;
      case Functional: return Functional_ASCII_BufferLen;
      default: throw new IllegalArgumentException("invalid const: '" + val + "'");
    }
  }

  /**
   * Writes the cached name at addr plus offset and returns its length, 6 for System or 10 for
   * Functional. The target must have that many bytes available.
   */
  public static final int nameTo(ErrorType val, long addr, int offset)
  {
    switch (val)
    {
      case System:
      {
        IOBuffer.copy(System_ASCII_Buffer, 0, addr, offset, System_ASCII_BufferLen);
        return System_ASCII_BufferLen;
      }
      case Functional:
      {
        IOBuffer.copy(Functional_ASCII_Buffer, 0, addr, offset, Functional_ASCII_BufferLen);
        return Functional_ASCII_BufferLen;
      }
      default: throw new IllegalArgumentException("invalid const: '" + val + "'");
    }
  }

  /*
   * Parses a case-insensitive constant name terminated by delim.
   */
  public static final ErrorType fromName(long addr, int offset, int limit, char delim, IOBuffer.ParsedCount parsedCount)
  {
    EnumIndex index = _index;
    ErrorType ret = null;
    boolean successfulParse = false;

    // Counts bytes consumed including the delimiter, so "Functional|" with delim '|' yields
    // Functional and 11.
    parsedCount.value = 0;
    while (offset + parsedCount.value < limit)
    {
      final char c = IOBuffer.getASCIIChar(addr, offset + parsedCount.value++);
      if (c == delim)
      {
        // A partial name such as "func" ends on a node with no value, and an unmatched character
        // leaves index null. Either way ret stays null and the call throws.
        ret = index != null ? index.value() : null;
        break;
      }
      index = index != null ? index.next(c) : null;
    }
    if (ret == null)
    {
          throw new IllegalArgumentException("invalid serialized enum name");
    }

    return ret;
  }

  public static final ErrorType fromValue(int val)
  {
    switch (val)
    {
      case 0: return System;
      case 1: return Functional;
      default: throw new IllegalArgumentException("invalid value: '" + val + "'");
    }
  }

  public static final ErrorType fromCode(final int code)
  {
    return fromValue(code);
  }

  public static final ErrorType fromCodeString(final String value)
  {
    // A NumberFormatException for non-numeric text and the exception for codes other than 0 or 1
    // are both IllegalArgumentExceptions.
    return fromCode(Integer.parseInt(value));
  }

  public static final Class<?> getCodeType()
  {
    return Integer.class;
  }

  public final String getCodeString()
  {
    return String.valueOf(this.val);
  }

  /*
   * Preallocated ASCII encoded constant names
   */
  private static final int System_ASCII_BufferLen;
  private static final long System_ASCII_Buffer;
  private static final int Functional_ASCII_BufferLen;
  private static final long Functional_ASCII_Buffer;

  /**
   * Must be declared above the static block, which inserts both constants into it.
   */
  private static final EnumIndex _index = new EnumIndex();

  /*
   * Case-insensitive trie over the constant names
   */
  private static final class EnumIndex
  {
    private final EnumIndex[] _children = new EnumIndex[256];
    private boolean _isLeaf;
    private ErrorType _value;

    private final void insert(ErrorType value, int pos)
    {
      String key = value.name();

      // Each recursion step lowercases one character of the name, so System is stored under s, y,
      // s, t, e, m and matches any capitalisation when parsed.
      if (pos == key.length())
      {
        _isLeaf = true;
        _value = value;
      }
      else
      {
        final char c = key.charAt(pos);
        int idx = Character.toLowerCase(c);
        if (_children[idx] == null)
          _children[idx] = new EnumIndex();
        _children[idx].insert(value, pos + 1);
      }
    }

    final void insert(ErrorType value)
    {
      insert(value, 0);
    }

    final EnumIndex next(char c)
    {
      return _children[Character.toLowerCase(c)];
    }

    final ErrorType value()
    {
      return _value;
    }
  }

  /**
   * Unmodifiable list of the two constants in declaration order.
   */
  public static final List<ErrorType> VALUES = Collections.unmodifiableList(Arrays.asList(ErrorType.values()));

  public static final ErrorType[] EMPTY_ARRAY = new ErrorType[0];

  static
  {
    // Each blank final length and memory block is assigned exactly once here, before that constant
    // is inserted into the trie.
    byte[] bytes = System.name().getBytes(Charset.forName("US-ASCII"));
    System_ASCII_BufferLen = bytes.length;
    System_ASCII_Buffer = IOBuffer.allocateMemoryBlock(bytes.length);
    IOBuffer.putFrom(System_ASCII_Buffer, 0, bytes, 0, bytes.length);
    _index.insert(System);
    bytes = Functional.name().getBytes(Charset.forName("US-ASCII"));
    Functional_ASCII_BufferLen = bytes.length;
    Functional_ASCII_Buffer = IOBuffer.allocateMemoryBlock(bytes.length);
    IOBuffer.putFrom(Functional_ASCII_Buffer, 0, bytes, 0, bytes.length);
    _index.insert(Functional);
  }
}
