/*
 * Maps the three chat modes to the integer codes 1 to 3 and to their ASCII names, converting both
 * ways against raw memory through IOBuffer. The static block encodes each name once into its own
 * memory block and inserts the constant into a trie keyed by lowercased characters. nameTo writes
 * a name by copying its block, and fromName reads a delimited name back by walking the trie.
 * fromValue and its code wrappers turn numbers back into constants.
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
public enum ChatMode
{
  Chat(1),
  Search(2),
  Agent(3);

  public final int val;

  ChatMode(int val)
  {
    this.val = val;
  }

  public static final boolean hasValue(int val)
  {
    switch (val)
    {
      case 1: return true;
      case 2: return true;
      case 3: return true;

      default: return false;
    }
  }

  /**
   * Byte count nameTo will write, e.g. 6 for Search. A null argument fails with
   * NullPointerException at the switch, before the default branch is reached.
   */
  public static final int nameASCIILen(ChatMode val)
  {
    switch (val)
    {
      case Chat: return Chat_ASCII_BufferLen;
      case Search: return Search_ASCII_BufferLen;
      case Agent: return Agent_ASCII_BufferLen;
      default: throw new IllegalArgumentException("invalid const: '" + val + "'");
    }
  }

  /**
   * Copies the cached name to addr plus offset and returns its length, e.g. 4 for Chat. The caller
   * must already have room for nameASCIILen bytes there.
   */
  public static final int nameTo(ChatMode val, long addr, int offset)
  {
    switch (val)
    {
      case Chat:
      {
        IOBuffer.copy(Chat_ASCII_Buffer, 0, addr, offset, Chat_ASCII_BufferLen);
        return Chat_ASCII_BufferLen;
      }
      case Search:
      {
        IOBuffer.copy(Search_ASCII_Buffer, 0, addr, offset, Search_ASCII_BufferLen);
        return Search_ASCII_BufferLen;
      }
      case Agent:
      {
        IOBuffer.copy(Agent_ASCII_Buffer, 0, addr, offset, Agent_ASCII_BufferLen);
        return Agent_ASCII_BufferLen;
      }
      default: throw new IllegalArgumentException("invalid const: '" + val + "'");
    }
  }

  /*
   * Parses a case-insensitive constant name terminated by delim.
   */
  public static final ChatMode fromName(long addr, int offset, int limit, char delim, IOBuffer.ParsedCount parsedCount)
  {
    EnumIndex index = _index;
    ChatMode ret = null;
    boolean successfulParse = false;

    // Counts every byte read, the delimiter included: "agent;" with delim ';' returns Agent and
    // leaves 6. The count stays set even when the call throws.
    parsedCount.value = 0;
    while (offset + parsedCount.value < limit)
    {
      final char c = IOBuffer.getASCIIChar(addr, offset + parsedCount.value++);
      if (c == delim)
      {
        // Ret stays null in three cases: an earlier character left the trie, the name is only a
        // prefix such as "sea", or limit comes before the delimiter. Any of these throws below.
        ret = index != null ? index.value() : null;
        break;
      }
      // A null index stays null, so bytes keep being consumed up to the delimiter instead of
      // stopping at the first mismatch.
      index = index != null ? index.next(c) : null;
    }
    if (ret == null)
    {
          throw new IllegalArgumentException("invalid serialized enum name");
    }

    return ret;
  }

  public static final ChatMode fromValue(int val)
  {
    switch (val)
    {
      case 1: return Chat;
      case 2: return Search;
      case 3: return Agent;
      default: throw new IllegalArgumentException("invalid value: '" + val + "'");
    }
  }

  public static final ChatMode fromCode(final int code)
  {
    return fromValue(code);
  }

  /**
   * Non-numeric text throws NumberFormatException, and codes outside 1 to 3 throw from fromValue;
   * both are IllegalArgumentException.
   */
  public static final ChatMode fromCodeString(final String value)
  {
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
  private static final int Chat_ASCII_BufferLen;
  private static final long Chat_ASCII_Buffer;
  private static final int Search_ASCII_BufferLen;
  private static final long Search_ASCII_Buffer;
  private static final int Agent_ASCII_BufferLen;
  private static final long Agent_ASCII_Buffer;

  /**
   * Declared above the static block because static fields initialize in textual order and the
   * block inserts into this root.
   */
  private static final EnumIndex _index = new EnumIndex();

  /*
   * Case-insensitive trie over the constant names
   */
  private static final class EnumIndex
  {
    private final EnumIndex[] _children = new EnumIndex[256];
    private boolean _isLeaf;
    private ChatMode _value;

    private final void insert(ChatMode value, int pos)
    {
      String key = value.name();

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

    final void insert(ChatMode value)
    {
      insert(value, 0);
    }

    final EnumIndex next(char c)
    {
      // Lowercasing here as well as in insert is what makes "CHAT" and "chat" reach the same node.
      return _children[Character.toLowerCase(c)];
    }

    final ChatMode value()
    {
      return _value;
    }
  }

  public static final List<ChatMode> VALUES = Collections.unmodifiableList(Arrays.asList(ChatMode.values()));

  public static final ChatMode[] EMPTY_ARRAY = new ChatMode[0];

  static
  {
    // The names are ASCII letters, so the byte count equals the name length and sizes the memory
    // block allocated next.
    byte[] bytes = Chat.name().getBytes(Charset.forName("US-ASCII"));
    Chat_ASCII_BufferLen = bytes.length;
    Chat_ASCII_Buffer = IOBuffer.allocateMemoryBlock(bytes.length);
    IOBuffer.putFrom(Chat_ASCII_Buffer, 0, bytes, 0, bytes.length);
    _index.insert(Chat);
    bytes = Search.name().getBytes(Charset.forName("US-ASCII"));
    Search_ASCII_BufferLen = bytes.length;
    Search_ASCII_Buffer = IOBuffer.allocateMemoryBlock(bytes.length);
    IOBuffer.putFrom(Search_ASCII_Buffer, 0, bytes, 0, bytes.length);
    _index.insert(Search);
    bytes = Agent.name().getBytes(Charset.forName("US-ASCII"));
    Agent_ASCII_BufferLen = bytes.length;
    Agent_ASCII_Buffer = IOBuffer.allocateMemoryBlock(bytes.length);
    IOBuffer.putFrom(Agent_ASCII_Buffer, 0, bytes, 0, bytes.length);
    _index.insert(Agent);
  }
}
