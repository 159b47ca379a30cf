/*
 * Maps seven error outcomes to the integer codes 0 to 6 and to their ASCII names, for reading and
 * writing raw memory through IOBuffer. At class initialization the static block copies each
 * constant's name into a dedicated memory block, records its length, and adds the constant to a
 * trie keyed by lowercased characters. Writers call nameASCIILen to size the target and nameTo to
 * copy the bytes. Readers call fromName on a delimited name, or fromValue, fromCode and
 * fromCodeString on a numeric code.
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
public enum ErrorCode
{
  NoError(0),
  SystemError(1),
  UnknownError(2),
  RequestTimedOut(3),
  InvalidRequest(4),
  ConversationNotFound(5),
  ApiError(6);

  /**
   * Code stored per constant. hasValue and fromValue each repeat these numbers in their own
   * switch, so adding or renumbering a constant means changing both.
   */
  public final int val;

  ErrorCode(int val)
  {
    this.val = val;
  }

  /**
   * Checks a code without the exception fromValue would throw, e.g. 6 gives true and 7 or -1 give
   * false.
   */
  public static final boolean hasValue(int val)
  {
    switch (val)
    {
      case 0: return true;
      case 1: return true;
      case 2: return true;
      case 3: return true;
      case 4: return true;
      case 5: return true;
      case 6: return true;

      default: return false;
    }
  }

  /**
   * Byte count nameTo will write, e.g. 20 for ConversationNotFound and 7 for NoError. A null
   * argument fails with NullPointerException at the switch rather than reaching default.
   */
  public static final int nameASCIILen(ErrorCode val)
  {
    switch (val)
    {
      case NoError: return NoError_ASCII_BufferLen;
      case SystemError: return SystemError_ASCII_BufferLen;
      case UnknownError: return UnknownError_ASCII_BufferLen;
      case RequestTimedOut: return RequestTimedOut_ASCII_BufferLen;
      case InvalidRequest: return InvalidRequest_ASCII_BufferLen;
      case ConversationNotFound: return ConversationNotFound_ASCII_BufferLen;
      case ApiError: return ApiError_ASCII_BufferLen;
      default: throw new IllegalArgumentException("invalid const: '" + val + "'");
    }
  }

  /**
   * Copies the cached name to addr plus offset and returns the byte count, e.g. 15 for
   * RequestTimedOut, so a caller can advance its write position by the result. The caller must
   * provide room for nameASCIILen bytes.
   */
  public static final int nameTo(ErrorCode val, long addr, int offset)
  {
    switch (val)
    {
      case NoError:
      {
        IOBuffer.copy(NoError_ASCII_Buffer, 0, addr, offset, NoError_ASCII_BufferLen);
        return NoError_ASCII_BufferLen;
      }
      case SystemError:
      {
        IOBuffer.copy(SystemError_ASCII_Buffer, 0, addr, offset, SystemError_ASCII_BufferLen);
        return SystemError_ASCII_BufferLen;
      }
      case UnknownError:
      {
        IOBuffer.copy(UnknownError_ASCII_Buffer, 0, addr, offset, UnknownError_ASCII_BufferLen);
        return UnknownError_ASCII_BufferLen;
      }
      case RequestTimedOut:
      {
        IOBuffer.copy(RequestTimedOut_ASCII_Buffer, 0, addr, offset, RequestTimedOut_ASCII_BufferLen);
        return RequestTimedOut_ASCII_BufferLen;
      }
      case InvalidRequest:
      {
        IOBuffer.copy(InvalidRequest_ASCII_Buffer, 0, addr, offset, InvalidRequest_ASCII_BufferLen);
        return InvalidRequest_ASCII_BufferLen;
      }
      case ConversationNotFound:
      {
        IOBuffer.copy(ConversationNotFound_ASCII_Buffer, 0, addr, offset, ConversationNotFound_ASCII_BufferLen);
        return ConversationNotFound_ASCII_BufferLen;
      }
      case ApiError:
      {
        IOBuffer.copy(ApiError_ASCII_Buffer, 0, addr, offset, ApiError_ASCII_BufferLen);
        return ApiError_ASCII_BufferLen;
      }
      default: throw new IllegalArgumentException("invalid const: '" + val + "'");
    }
  }

  /*
   * Parses a case-insensitive constant name terminated by delim.
   */
  public static final ErrorCode fromName(long addr, int offset, int limit, char delim, IOBuffer.ParsedCount parsedCount)
  {
    EnumIndex index = _index;
    ErrorCode ret = null;
    boolean successfulParse = false;

    // Reset before reading so the count reflects only this call. On success it includes the
    // delimiter: "apierror=" with delim '=' gives ApiError and 9.
    parsedCount.value = 0;
    while (offset + parsedCount.value < limit)
    {
      final char c = IOBuffer.getASCIIChar(addr, offset + parsedCount.value++);
      if (c == delim)
      {
        // Only a node reached by the whole name holds a constant. "noerr" followed by the
        // delimiter ends on an inner node whose value is null.
        ret = index != null ? index.value() : null;
        break;
      }
      // A character with no child sets index to null, and it stays null, so the loop still
      // consumes bytes up to the delimiter or limit before the failure is reported.
      index = index != null ? index.next(c) : null;
    }
    // Covers an unknown name, a bare prefix, an empty name whose first byte is the delimiter, and
    // input that reaches limit with no delimiter. In each case parsedCount is left holding the
    // bytes read.
    if (ret == null)
    {
          throw new IllegalArgumentException("invalid serialized enum name");
    }

    return ret;
  }

  public static final ErrorCode fromValue(int val)
  {
    switch (val)
    {
      case 0: return NoError;
      case 1: return SystemError;
      case 2: return UnknownError;
      case 3: return RequestTimedOut;
      case 4: return InvalidRequest;
      case 5: return ConversationNotFound;
      case 6: return ApiError;
      default: throw new IllegalArgumentException("invalid value: '" + val + "'");
    }
  }

  public static final ErrorCode fromCode(final int code)
  {
    return fromValue(code);
  }

  /**
   * Non-numeric text throws NumberFormatException from Integer.parseInt, and a number outside 0 to
   * 6 throws IllegalArgumentException from fromValue. Callers catching IllegalArgumentException
   * see both.
   */
  public static final ErrorCode fromCodeString(final String value)
  {
    return fromCode(Integer.parseInt(value));
  }

  public static final Class<?> getCodeType()
  {
    return Integer.class;
  }

  /**
   * Decimal text of val, e.g. "5" for ConversationNotFound, which fromCodeString turns back into
   * the same constant.
   */
  public final String getCodeString()
  {
    return String.valueOf(this.val);
  }

  /*
   * Preallocated ASCII encoded constant names
   */
  private static final int NoError_ASCII_BufferLen;
  private static final long NoError_ASCII_Buffer;
  private static final int SystemError_ASCII_BufferLen;
  private static final long SystemError_ASCII_Buffer;
  private static final int UnknownError_ASCII_BufferLen;
  private static final long UnknownError_ASCII_Buffer;
  private static final int RequestTimedOut_ASCII_BufferLen;
  private static final long RequestTimedOut_ASCII_Buffer;
  private static final int InvalidRequest_ASCII_BufferLen;
  private static final long InvalidRequest_ASCII_Buffer;
  private static final int ConversationNotFound_ASCII_BufferLen;
  private static final long ConversationNotFound_ASCII_Buffer;
  private static final int ApiError_ASCII_BufferLen;
  private static final long ApiError_ASCII_Buffer;

  /**
   * Root of the name trie. It is declared before the static block because static initializers run
   * in textual order and the block inserts into it.
   */
  private static final EnumIndex _index = new EnumIndex();

  /*
   * Case-insensitive trie over the constant names
   */
  private static final class EnumIndex
  {
    /**
     * 256 slots indexed by the lowercased character value. Both insert and next lowercase, which
     * is what makes parsing case-insensitive.
     */
    private final EnumIndex[] _children = new EnumIndex[256];
    private boolean _isLeaf;
    private ErrorCode _value;

    private final void insert(ErrorCode value, int pos)
    {
      String key = value.name();

      // Past the last character the node keeps the constant, so only full names resolve. A second
      // name equal apart from case would replace the first here.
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

    final void insert(ErrorCode value)
    {
      insert(value, 0);
    }

    final EnumIndex next(char c)
    {
      return _children[Character.toLowerCase(c)];
    }

    final ErrorCode value()
    {
      return _value;
    }
  }

  /**
   * Constants in declaration order, NoError first, wrapped so that add, remove and set throw
   * UnsupportedOperationException.
   */
  public static final List<ErrorCode> VALUES = Collections.unmodifiableList(Arrays.asList(ErrorCode.values()));

  public static final ErrorCode[] EMPTY_ARRAY = new ErrorCode[0];

  static
  {
    // US-ASCII encoding of these names gives one byte per letter, so NoError yields 7 bytes, and
    // the memory block allocated next is exactly that size.
    byte[] bytes = NoError.name().getBytes(Charset.forName("US-ASCII"));
    NoError_ASCII_BufferLen = bytes.length;
    NoError_ASCII_Buffer = IOBuffer.allocateMemoryBlock(bytes.length);
    IOBuffer.putFrom(NoError_ASCII_Buffer, 0, bytes, 0, bytes.length);
    _index.insert(NoError);
    bytes = SystemError.name().getBytes(Charset.forName("US-ASCII"));
    SystemError_ASCII_BufferLen = bytes.length;
    SystemError_ASCII_Buffer = IOBuffer.allocateMemoryBlock(bytes.length);
    IOBuffer.putFrom(SystemError_ASCII_Buffer, 0, bytes, 0, bytes.length);
    _index.insert(SystemError);
    bytes = UnknownError.name().getBytes(Charset.forName("US-ASCII"));
    UnknownError_ASCII_BufferLen = bytes.length;
    UnknownError_ASCII_Buffer = IOBuffer.allocateMemoryBlock(bytes.length);
    IOBuffer.putFrom(UnknownError_ASCII_Buffer, 0, bytes, 0, bytes.length);
    _index.insert(UnknownError);
    bytes = RequestTimedOut.name().getBytes(Charset.forName("US-ASCII"));
    RequestTimedOut_ASCII_BufferLen = bytes.length;
    RequestTimedOut_ASCII_Buffer = IOBuffer.allocateMemoryBlock(bytes.length);
    IOBuffer.putFrom(RequestTimedOut_ASCII_Buffer, 0, bytes, 0, bytes.length);
    _index.insert(RequestTimedOut);
    bytes = InvalidRequest.name().getBytes(Charset.forName("US-ASCII"));
    InvalidRequest_ASCII_BufferLen = bytes.length;
    InvalidRequest_ASCII_Buffer = IOBuffer.allocateMemoryBlock(bytes.length);
    IOBuffer.putFrom(InvalidRequest_ASCII_Buffer, 0, bytes, 0, bytes.length);
    _index.insert(InvalidRequest);
    bytes = ConversationNotFound.name().getBytes(Charset.forName("US-ASCII"));
    ConversationNotFound_ASCII_BufferLen = bytes.length;
    ConversationNotFound_ASCII_Buffer = IOBuffer.allocateMemoryBlock(bytes.length);
    IOBuffer.putFrom(ConversationNotFound_ASCII_Buffer, 0, bytes, 0, bytes.length);
    _index.insert(ConversationNotFound);
    bytes = ApiError.name().getBytes(Charset.forName("US-ASCII"));
    ApiError_ASCII_BufferLen = bytes.length;
    ApiError_ASCII_Buffer = IOBuffer.allocateMemoryBlock(bytes.length);
    IOBuffer.putFrom(ApiError_ASCII_Buffer, 0, bytes, 0, bytes.length);
    _index.insert(ApiError);
  }
}
