/*
 * Builds an immutable record from a list of XML DOM nodes. create scans the element children,
 * matches each tag name case-insensitively against strings produced by decodeString, and fills
 * four text fields through a reflectively resolved helper and a list of ChildEntry items through
 * parseElements. Every lookup takes a 64-bit key packed from three parts, and derived keys are
 * XORed from it before being handed on. A static initializer unpacks a table of masked strings,
 * which decodeString unmasks on first use and caches by slot. The getters read fields reflectively
 * through ArgPacker.findField with a caller-supplied key.
 */
package com.jetbrains.config.xml;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Instances come only from create and never change afterwards: all five fields are final and the
 * entry list is held as an unmodifiable view.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused", "CanBeFinal", "UnnecessaryInterfaceModifier", "RedundantSuppression"})
public class FeedbackRequest {

  // The four text fields are never null in a built instance, because create throws before calling
  // the constructor when any of them is missing.
  private final String name;
  private final String label;
  private final String location;
  private final String summary;
  // Read-only view over the list returned for the entries element, or the empty list when no such
  // element was seen.
  private final List<ChildEntry> entries;

  // Private, so create is the only caller and always passes four non-null strings.
  private FeedbackRequest(String name, String label, String location, String summary, List<ChildEntry> entries) {
    this.name = name;
    this.label = label;
    this.location = location;
    this.summary = summary;
    // unmodifiableList wraps rather than copies, so the list passed in must not be changed later;
    // create does not keep its own reference to it.
    this.entries = Collections.unmodifiableList(entries);
  }

  // Collects one ChildEntry per matching child element, in document order. Non-element nodes and
  // elements with other tag names are ignored, and input with no matches yields an empty
  // ArrayList. The key is cast to int, so only its low 32 bits affect the tag and attribute name
  // lookups.
  private static List parseElements(NodeList list, long key) {
    List result = new ArrayList();
    for (int i = 0; i < list.getLength(); i++) {
      Node node = list.item(i);
      if (node instanceof Element) {
        Element element = (Element) node;
        // The comparison ignores letter case, so upper-case and lower-case spellings of the same
        // tag both match.
        if (decodeString(-754963200 - 32641, 754963200 + (char) -23450, (int) key).equalsIgnoreCase(element.getTagName())) {
          // Under the DOM contract getAttribute returns an empty string, not null, for an absent
          // attribute, which is why an empty flag is treated as a missing one.
          String flag = element.getAttribute(decodeString(-754963200 - 32642, 754963200 + 20791, (int) key));
          // A missing or empty flag keeps the entry, as does one that parses as true.
          if (flag == null || flag.isEmpty() || Boolean.parseBoolean(flag)) {
            // Apart from an empty flag, only "true" in any letter case gets here; a flag of "yes",
            // "1" or "false" drops the entry without any error.
            String firstValue = element.getAttribute(decodeString(-754963200 - 32643, -754963200 + -(char) -31398, (int) key));
            String lastValue = element.getAttribute(decodeString(-754963200 - 32644, 754963200 + 15835, (int) key));
            // Both end values must be present for the entry to be kept; the two middle attributes
            // are not checked and go into the entry as returned.
            if (firstValue != null && lastValue != null) {
              // Argument order is the first value, the two middle attributes, then the last value.
              result.add(new ChildEntry(firstValue,
                element.getAttribute(decodeString(-754963200 - 32645, -754963200 - 13638, (int) key)),
                element.getAttribute(decodeString(-754963200 - 32646, -754963200 - 27044, (int) key)),
                lastValue));
            }
          }
        }
      }
    }
    // Returned as a mutable list; it becomes read-only only when create passes it to the
    // constructor.
    return result;
  }

  // Text tags may appear in any order. A repeated tag overwrites the earlier value, so the last
  // occurrence wins, and the entries tag is optional. Exceptions raised inside the invoked helpers
  // are unwrapped and rethrown unchanged, while other exceptions from findMethod or invoke leave
  // through the throws clause.
  public static FeedbackRequest create(
    final int keyHigh,
    final int keyMiddle,
    final NodeList nodes,
    final short keyLow) throws Exception {
    String name = null;
    String label = null;
    String location = null;
    String summary = null;
    // Kept when no entries element appears, so a request with no entries still holds a non-null,
    // empty list.
    List entries = Collections.emptyList();

    // keyHigh fills bits 32 to 63, the low 16 bits of keyMiddle fill bits 16 to 31, and the low 16
    // bits of keyLow fill bits 0 to 15. Each left-then-unsigned-right shift pair discards sign
    // extension. For example, keyHigh 1, keyMiddle 2 and keyLow 3 give 0x0000000100020003.
    long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    // Keys handed on to the reflectively invoked helpers.
    long textKey = key ^ 0x4ab7f812a36fL;
    // These three lines split textKey with the inverse of the packing above (bits 32 to 63, 16 to
    // 31 and 0 to 15), so repacking the parts the same way recovers textKey exactly.
    int textKeyHigh = (int) (textKey >>> 32);
    int textKeyMiddle = (int) (textKey << 32 >>> 48);
    int textKeyLow = (int) (textKey << 48 >>> 48);
    // Derived separately for the list parser and passed whole as a long instead of being split.
    long entriesKey = key ^ 0x5880af2a33c7L;

    // Only direct children of nodes are examined here; nested elements are reached only through
    // the entries branch, which passes that element's own child list on.
    for (int i = 0; i < nodes.getLength(); i++) {
      final Node node = nodes.item(i);
      if (!(node instanceof Element)) {
        continue;
      }
      final Element element = (Element) node;
      final String elementName = element.getTagName();
      // Each branch compares the tag against a different decoded name, ignoring case. An element
      // matching none of them is skipped without error.
      if (decodeString(2111144490 + 7316, 2111144490 + 2907, (int) key).equalsIgnoreCase(elementName)) {
        // Arguments are packed in the helper's parameter order: two ints, the element, then the
        // low part narrowed to short.
        Object[] args = ArgPacker.buildArgs(
          textKeyHigh,
          textKeyMiddle,
          element,
          (short) textKeyLow);

        // The method is resolved by id and key. Because invoke below passes a null receiver, the
        // resolved method must be static.
        Method method = ArgPacker.findMethod(
          -1678818903683016114L, // FeedbackRequest.getElementText(int, int, org.w3c.dom.Element, short)
          key);

        // InvocationTargetException only wraps what the helper itself threw, so that throwable is
        // unwrapped and rethrown with its original type.
        try {
          // The result overwrites any earlier value, including with null. For example, a named
          // element with text followed by an empty one of the same name leaves name null, and
          // create then throws.
          name = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw sneakyThrow(e.getTargetException());
        }
      } else if (decodeString(2111144490 + 7317, 2111144490 + 8261, (int) key).equalsIgnoreCase(elementName)) {
        // This is the same call as for name; only the field receiving the result differs.
        Object[] args = ArgPacker.buildArgs(
          textKeyHigh,
          textKeyMiddle,
          element,
          (short) textKeyLow);

        Method method = ArgPacker.findMethod(
          -1678818903683016114L, // FeedbackRequest.getElementText(int, int, org.w3c.dom.Element, short)
          key);

        try {
          label = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw sneakyThrow(e.getTargetException());
        }
      } else if (decodeString(2111144490 + 7302, 2111144490 + 20369, (int) key).equalsIgnoreCase(elementName)) {
        // This is the same call as for name, storing into location.
        Object[] args = ArgPacker.buildArgs(
          textKeyHigh,
          textKeyMiddle,
          element,
          (short) textKeyLow);

        Method method = ArgPacker.findMethod(
          -1678818903683016114L, // FeedbackRequest.getElementText(int, int, org.w3c.dom.Element, short)
          key);

        try {
          location = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw sneakyThrow(e.getTargetException());
        }
      } else if (decodeString(2111144490 + 7303, -2111144490 - 15396, (int) key).equalsIgnoreCase(elementName)) {
        // This is the same call as for name, storing into summary.
        Object[] args = ArgPacker.buildArgs(
          textKeyHigh,
          textKeyMiddle,
          element,
          (short) textKeyLow);

        Method method = ArgPacker.findMethod(
          -1678818903683016114L, // FeedbackRequest.getElementText(int, int, org.w3c.dom.Element, short)
          key);

        try {
          summary = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw sneakyThrow(e.getTargetException());
        }
      } else if (decodeString(2111144490 + 7304, -2111144490 - 4522, (int) key).equalsIgnoreCase(elementName)) {
        // The entries element's child nodes are passed with entriesKey, not with the main key or
        // its split parts.
        Object[] args = ArgPacker.buildNodeListArgs(
          element.getChildNodes(),
          entriesKey);

        // The method is resolved from a different id than the text helper, but with the same main
        // key.
        Method method = ArgPacker.findMethod(
          -1678784358163234717L, // FeedbackRequest.parseElements(org.w3c.dom.NodeList, long)
          key);

        try {
          // The returned list replaces any earlier one, so only the last matching element
          // contributes entries; the constructor adds the read-only wrapper later.
          entries = (List) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw sneakyThrow(e.getTargetException());
        }
      }
    }
    // The checks run in this order, so when several fields are missing the exception reports only
    // the first of name, label, location and summary. Entries get no check because an absent list
    // stays empty.
    if (name == null) {
      throw new Exception(decodeString(2111144490 + 7305, 2111144490 + 850, (int) key));
    }
    if (label == null) {
      throw new Exception(decodeString(2111144490 + 7306, -2111144490 - 25160, (int) key));
    }
    if (location == null) {
      throw new Exception(decodeString(2111144490 + 7307, 2111144490 + 23683, (int) key));
    }
    if (summary == null) {
      throw new Exception(decodeString(2111144490 + 7308, 2111144490 + 4989, (int) key));
    }
    // Reached only when all four strings are non-null.
    return new FeedbackRequest(name, label, location, summary, entries);
  }

  // Only the first child is read. Text preceded by a comment or a nested element yields null,
  // since an element's node value is null under DOM, and text split across several text nodes
  // returns just its first piece. Trimming means an element holding only spaces gives an empty
  // string, not null.
  private static String getElementText(int keyHigh, int keyMiddle, Element element, short keyLow) {
    Node child = element.getFirstChild();
    String text = child == null ? null : child.getNodeValue();
    return text != null ? text.trim() : null;
  }

  // Reads the field that findField resolves for this id and key. Any failure, including a checked
  // reflection exception, is rethrown unchanged through sneakyThrow instead of being wrapped.
  public String getName(long key) {
    try {
      return (String) ArgPacker.findField(1483408476684197883L, key).get(this);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Same pattern as getName, with its own field id.
  public String getLabel(long key) {
    try {
      return (String) ArgPacker.findField(-5571180239242130226L, key).get(this);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Takes the key in three parts and packs it exactly as create does, so the same three values
  // yield the same long in both places.
  public String getLocation(int keyHigh, int keyMiddle, short keyLow) {
    try {
      return (String) ArgPacker.findField(7238838840354551021L,
        (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48).get(this);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Same pattern as getName, with its own field id.
  public String getSummary(long key) {
    try {
      return (String) ArgPacker.findField(-7069272086234242444L, key).get(this);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // If the id resolves to the entries field, the value returned is the unmodifiable view, so
  // callers that try to add or remove items get UnsupportedOperationException.
  public List getEntries(long key) {
    try {
      return (List) ArgPacker.findField(-7216422117725441318L, key).get(this);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // T is inferred as RuntimeException at the call sites, and erasure removes the cast at run time,
  // so checked exceptions pass through methods that do not declare them. The RuntimeException
  // return type only lets callers write throw sneakyThrow(e) to satisfy the compiler; the method
  // never returns normally.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // Reads two packed tables of length-prefixed chunks, each unmasked with its own salt.
    String[] tmpStringsData = new String[15];
    // Next free slot in the fifteen-entry table; each unmasked chunk takes one slot in order,
    // first from the first table and then from the second.
    int tmpStringsIndex = 0;
    String tmpEncodedString = "";
    // Length of the current packed table; it bounds the walk over chunks.
    int tmpEncodedLength = "".length();
    // The first chunk of each table has a fixed size. Each later chunk's size is the char value of
    // the character just before it.
    int tmpChunkSize = 8;
    // Starts at -1 because the loop increments first, so the first chunk begins at offset 0; later
    // increments step past each length character.
    int tmpIndex = -1;
    // The salt is combined with the per-position mask, so the same mask cycle yields different
    // factors for the two tables.
    int tmpSalt = 70;
    boolean tmpSecondTable = false;
    while (true) {
      tmpIndex++;
      // Each length prefix must fit inside the table, or substring throws
      // StringIndexOutOfBoundsException.
      char[] tmpChunkChars = tmpEncodedString.substring(tmpIndex, tmpIndex + tmpChunkSize).toCharArray();
      int j = 0;
      do {
        int mask;
        // The mask cycles with period seven by position within the chunk, and each character is
        // XORed with salt ^ mask. For example, salt 70 at position 0 gives 70 ^ 114 = 52.
        switch (j % 7) {
          case 0: {
            mask = 114;
            break;
          }
          case 1: {
            mask = 75;
            break;
          }
          case 2: {
            mask = 96;
            break;
          }
          case 3: {
            mask = 90;
            break;
          }
          case 4: {
            mask = 74;
            break;
          }
          case 5: {
            mask = 54;
            break;
          }
          default: {
            mask = 80;
            break;
          }
        }
        tmpChunkChars[j] = (char) (tmpChunkChars[j] ^ (tmpSalt ^ mask));
        j++;
      } while (j < tmpChunkChars.length);
      // Interned, so equal strings share one instance.
      tmpStringsData[tmpStringsIndex++] = new String(tmpChunkChars).intern();

      // After the step, tmpIndex points at the next chunk's length character, if any. If that char
      // is 5, the next pass moves past it and takes 5 characters.
      tmpIndex += tmpChunkSize;
      if (tmpIndex < tmpEncodedLength) {
        tmpChunkSize = tmpEncodedString.charAt(tmpIndex);
        continue;
      }
      // Exhausting the first table switches to the second, with initial size 37 and salt 59;
      // exhausting the second ends the loop.
      if (tmpSecondTable) {
        break;
      }
      tmpEncodedString = "";
      tmpEncodedLength = "".length();
      tmpChunkSize = 37;
      tmpIndex = -1;
      tmpSalt = 59;
      tmpSecondTable = true;
    }
    // Slots are filled in order, so the chunks of both tables together must number no more than
    // fifteen.
    encodedStrings = tmpStringsData;
    // Cache parallel to encodedStrings, filled slot by slot on first use.
    decodedStrings = new String[15];
  }

  // Masked strings per slot, written once by the static initializer and read only by decodeString.
  private static final String[] encodedStrings;
  // The slot comes from index, key and a fixed constant, keeping the low 16 bits, so callers must
  // pass combinations that land in 0 to 14 or the array access fails. seed and key give the two
  // starting byte keys. Because the cache is keyed only by slot, a later call with a different
  // seed still gets the first cached string.
  private static String decodeString(int index, int seed, int key) {
    int hash = (index ^ key ^ 0x7366) & 0xFFFF;
    // Only the first call for a slot unmasks it; later calls return the cached instance.
    if (decodedStrings[hash] == null) {
      char[] tmpChunkChars = encodedStrings[hash].toCharArray();
      int keyA;
      // The still-masked first character picks the substitution byte. Only its low eight bits
      // count, so chars 0x41 and 0x141 select the same entry.
      switch (tmpChunkChars[0] & 0xFF) {
        case 0: {
          keyA = 169;
          break;
        }
        case 1: {
          keyA = 179;
          break;
        }
        case 2: {
          keyA = 156;
          break;
        }
        case 3: {
          keyA = 204;
          break;
        }
        case 4: {
          keyA = 176;
          break;
        }
        case 5: {
          keyA = 196;
          break;
        }
        case 6: {
          keyA = 244;
          break;
        }
        case 7: {
          keyA = 14;
          break;
        }
        case 8: {
          keyA = 243;
          break;
        }
        case 9: {
          keyA = 132;
          break;
        }
        case 10: {
          keyA = 123;
          break;
        }
        case 11: {
          keyA = 163;
          break;
        }
        case 12: {
          keyA = 10;
          break;
        }
        case 13: {
          keyA = 108;
          break;
        }
        case 14: {
          keyA = 175;
          break;
        }
        case 15: {
          keyA = 198;
          break;
        }
        case 16: {
          keyA = 241;
          break;
        }
        case 17: {
          keyA = 231;
          break;
        }
        case 18: {
          keyA = 249;
          break;
        }
        case 19: {
          keyA = 67;
          break;
        }
        case 20: {
          keyA = 57;
          break;
        }
        case 21: {
          keyA = 35;
          break;
        }
        case 22: {
          keyA = 4;
          break;
        }
        case 23: {
          keyA = 19;
          break;
        }
        case 24: {
          keyA = 251;
          break;
        }
        case 25: {
          keyA = 118;
          break;
        }
        case 26: {
          keyA = 162;
          break;
        }
        case 27: {
          keyA = 142;
          break;
        }
        case 28: {
          keyA = 178;
          break;
        }
        case 29: {
          keyA = 135;
          break;
        }
        case 30: {
          keyA = 194;
          break;
        }
        case 31: {
          keyA = 133;
          break;
        }
        case 32: {
          keyA = 138;
          break;
        }
        case 33: {
          keyA = 139;
          break;
        }
        case 34: {
          keyA = 38;
          break;
        }
        case 35: {
          keyA = 101;
          break;
        }
        case 36: {
          keyA = 103;
          break;
        }
        case 37: {
          keyA = 16;
          break;
        }
        case 38: {
          keyA = 145;
          break;
        }
        case 39: {
          keyA = 24;
          break;
        }
        case 40: {
          keyA = 120;
          break;
        }
        case 41: {
          keyA = 148;
          break;
        }
        case 42: {
          keyA = 129;
          break;
        }
        case 43: {
          keyA = 90;
          break;
        }
        case 44: {
          keyA = 215;
          break;
        }
        case 45: {
          keyA = 234;
          break;
        }
        case 46: {
          keyA = 97;
          break;
        }
        case 47: {
          keyA = 164;
          break;
        }
        case 48: {
          keyA = 23;
          break;
        }
        case 49: {
          keyA = 79;
          break;
        }
        case 50: {
          keyA = 46;
          break;
        }
        case 51: {
          keyA = 74;
          break;
        }
        case 52: {
          keyA = 3;
          break;
        }
        case 53: {
          keyA = 58;
          break;
        }
        case 54: {
          keyA = 36;
          break;
        }
        case 55: {
          keyA = 34;
          break;
        }
        case 56: {
          keyA = 50;
          break;
        }
        case 57: {
          keyA = 115;
          break;
        }
        case 58: {
          keyA = 206;
          break;
        }
        case 59: {
          keyA = 33;
          break;
        }
        case 60: {
          keyA = 28;
          break;
        }
        case 61: {
          keyA = 62;
          break;
        }
        case 62: {
          keyA = 94;
          break;
        }
        case 63: {
          keyA = 210;
          break;
        }
        case 64: {
          keyA = 240;
          break;
        }
        case 65: {
          keyA = 89;
          break;
        }
        case 66: {
          keyA = 64;
          break;
        }
        case 67: {
          keyA = 167;
          break;
        }
        case 68: {
          keyA = 236;
          break;
        }
        case 69: {
          keyA = 71;
          break;
        }
        case 70: {
          keyA = 185;
          break;
        }
        case 71: {
          keyA = 40;
          break;
        }
        case 72: {
          keyA = 218;
          break;
        }
        case 73: {
          keyA = 224;
          break;
        }
        case 74: {
          keyA = 5;
          break;
        }
        case 75: {
          keyA = 211;
          break;
        }
        case 76: {
          keyA = 125;
          break;
        }
        case 77: {
          keyA = 8;
          break;
        }
        case 78: {
          keyA = 199;
          break;
        }
        case 79: {
          keyA = 48;
          break;
        }
        case 80: {
          keyA = 93;
          break;
        }
        case 81: {
          keyA = 91;
          break;
        }
        case 82: {
          keyA = 171;
          break;
        }
        case 83: {
          keyA = 160;
          break;
        }
        case 84: {
          keyA = 253;
          break;
        }
        case 85: {
          keyA = 186;
          break;
        }
        case 86: {
          keyA = 187;
          break;
        }
        case 87: {
          keyA = 225;
          break;
        }
        case 88: {
          keyA = 177;
          break;
        }
        case 89: {
          keyA = 73;
          break;
        }
        case 90: {
          keyA = 81;
          break;
        }
        case 91: {
          keyA = 85;
          break;
        }
        case 92: {
          keyA = 61;
          break;
        }
        case 93: {
          keyA = 17;
          break;
        }
        case 94: {
          keyA = 233;
          break;
        }
        case 95: {
          keyA = 208;
          break;
        }
        case 96: {
          keyA = 86;
          break;
        }
        case 97: {
          keyA = 226;
          break;
        }
        case 98: {
          keyA = 55;
          break;
        }
        case 99: {
          keyA = 207;
          break;
        }
        case 100: {
          keyA = 84;
          break;
        }
        case 101: {
          keyA = 180;
          break;
        }
        case 102: {
          keyA = 106;
          break;
        }
        case 103: {
          keyA = 188;
          break;
        }
        case 104: {
          keyA = 78;
          break;
        }
        case 105: {
          keyA = 107;
          break;
        }
        case 106: {
          keyA = 221;
          break;
        }
        case 107: {
          keyA = 153;
          break;
        }
        case 108: {
          keyA = 165;
          break;
        }
        case 109: {
          keyA = 112;
          break;
        }
        case 110: {
          keyA = 109;
          break;
        }
        case 111: {
          keyA = 170;
          break;
        }
        case 112: {
          keyA = 147;
          break;
        }
        case 113: {
          keyA = 70;
          break;
        }
        case 114: {
          keyA = 228;
          break;
        }
        case 115: {
          keyA = 119;
          break;
        }
        case 116: {
          keyA = 151;
          break;
        }
        case 117: {
          keyA = 104;
          break;
        }
        case 118: {
          keyA = 54;
          break;
        }
        case 119: {
          keyA = 53;
          break;
        }
        case 120: {
          keyA = 12;
          break;
        }
        case 121: {
          keyA = 37;
          break;
        }
        case 122: {
          keyA = 75;
          break;
        }
        case 123: {
          keyA = 13;
          break;
        }
        case 124: {
          keyA = 29;
          break;
        }
        case 125: {
          keyA = 154;
          break;
        }
        case 126: {
          keyA = 173;
          break;
        }
        case 127: {
          keyA = 200;
          break;
        }
        case 128: {
          keyA = 117;
          break;
        }
        case 129: {
          keyA = 41;
          break;
        }
        case 130: {
          keyA = 32;
          break;
        }
        case 131: {
          keyA = 20;
          break;
        }
        case 132: {
          keyA = 255;
          break;
        }
        case 133: {
          keyA = 141;
          break;
        }
        case 134: {
          keyA = 182;
          break;
        }
        case 135: {
          keyA = 184;
          break;
        }
        case 136: {
          keyA = 76;
          break;
        }
        case 137: {
          keyA = 143;
          break;
        }
        case 138: {
          keyA = 248;
          break;
        }
        case 139: {
          keyA = 140;
          break;
        }
        case 140: {
          keyA = 131;
          break;
        }
        case 141: {
          keyA = 149;
          break;
        }
        case 142: {
          keyA = 65;
          break;
        }
        case 143: {
          keyA = 102;
          break;
        }
        case 144: {
          keyA = 122;
          break;
        }
        case 145: {
          keyA = 232;
          break;
        }
        case 146: {
          keyA = 68;
          break;
        }
        case 147: {
          keyA = 111;
          break;
        }
        case 148: {
          keyA = 219;
          break;
        }
        case 149: {
          keyA = 9;
          break;
        }
        case 150: {
          keyA = 0;
          break;
        }
        case 151: {
          keyA = 25;
          break;
        }
        case 152: {
          keyA = 157;
          break;
        }
        case 153: {
          keyA = 238;
          break;
        }
        case 154: {
          keyA = 43;
          break;
        }
        case 155: {
          keyA = 144;
          break;
        }
        case 156: {
          keyA = 192;
          break;
        }
        case 157: {
          keyA = 246;
          break;
        }
        case 158: {
          keyA = 87;
          break;
        }
        case 159: {
          keyA = 18;
          break;
        }
        case 160: {
          keyA = 49;
          break;
        }
        case 161: {
          keyA = 193;
          break;
        }
        case 162: {
          keyA = 96;
          break;
        }
        case 163: {
          keyA = 245;
          break;
        }
        case 164: {
          keyA = 235;
          break;
        }
        case 165: {
          keyA = 124;
          break;
        }
        case 166: {
          keyA = 114;
          break;
        }
        case 167: {
          keyA = 212;
          break;
        }
        case 168: {
          keyA = 247;
          break;
        }
        case 169: {
          keyA = 213;
          break;
        }
        case 170: {
          keyA = 250;
          break;
        }
        case 171: {
          keyA = 223;
          break;
        }
        case 172: {
          keyA = 77;
          break;
        }
        case 173: {
          keyA = 136;
          break;
        }
        case 174: {
          keyA = 26;
          break;
        }
        case 175: {
          keyA = 195;
          break;
        }
        case 176: {
          keyA = 22;
          break;
        }
        case 177: {
          keyA = 205;
          break;
        }
        case 178: {
          keyA = 100;
          break;
        }
        case 179: {
          keyA = 189;
          break;
        }
        case 180: {
          keyA = 15;
          break;
        }
        case 181: {
          keyA = 209;
          break;
        }
        case 182: {
          keyA = 229;
          break;
        }
        case 183: {
          keyA = 159;
          break;
        }
        case 184: {
          keyA = 181;
          break;
        }
        case 185: {
          keyA = 130;
          break;
        }
        case 186: {
          keyA = 42;
          break;
        }
        case 187: {
          keyA = 63;
          break;
        }
        case 188: {
          keyA = 252;
          break;
        }
        case 189: {
          keyA = 116;
          break;
        }
        case 190: {
          keyA = 183;
          break;
        }
        case 191: {
          keyA = 158;
          break;
        }
        case 192: {
          keyA = 137;
          break;
        }
        case 193: {
          keyA = 239;
          break;
        }
        case 194: {
          keyA = 191;
          break;
        }
        case 195: {
          keyA = 134;
          break;
        }
        case 196: {
          keyA = 44;
          break;
        }
        case 197: {
          keyA = 105;
          break;
        }
        case 198: {
          keyA = 202;
          break;
        }
        case 199: {
          keyA = 150;
          break;
        }
        case 200: {
          keyA = 27;
          break;
        }
        case 201: {
          keyA = 21;
          break;
        }
        case 202: {
          keyA = 254;
          break;
        }
        case 203: {
          keyA = 99;
          break;
        }
        case 204: {
          keyA = 82;
          break;
        }
        case 205: {
          keyA = 166;
          break;
        }
        case 206: {
          keyA = 47;
          break;
        }
        case 207: {
          keyA = 168;
          break;
        }
        case 208: {
          keyA = 203;
          break;
        }
        case 209: {
          keyA = 127;
          break;
        }
        case 210: {
          keyA = 230;
          break;
        }
        case 211: {
          keyA = 110;
          break;
        }
        case 212: {
          keyA = 31;
          break;
        }
        case 213: {
          keyA = 7;
          break;
        }
        case 214: {
          keyA = 214;
          break;
        }
        case 215: {
          keyA = 11;
          break;
        }
        case 216: {
          keyA = 126;
          break;
        }
        case 217: {
          keyA = 161;
          break;
        }
        case 218: {
          keyA = 190;
          break;
        }
        case 219: {
          keyA = 197;
          break;
        }
        case 220: {
          keyA = 121;
          break;
        }
        case 221: {
          keyA = 72;
          break;
        }
        case 222: {
          keyA = 92;
          break;
        }
        case 223: {
          keyA = 146;
          break;
        }
        case 224: {
          keyA = 39;
          break;
        }
        case 225: {
          keyA = 227;
          break;
        }
        case 226: {
          keyA = 66;
          break;
        }
        case 227: {
          keyA = 6;
          break;
        }
        case 228: {
          keyA = 222;
          break;
        }
        case 229: {
          keyA = 216;
          break;
        }
        case 230: {
          keyA = 30;
          break;
        }
        case 231: {
          keyA = 2;
          break;
        }
        case 232: {
          keyA = 155;
          break;
        }
        case 233: {
          keyA = 56;
          break;
        }
        case 234: {
          keyA = 59;
          break;
        }
        case 235: {
          keyA = 1;
          break;
        }
        case 236: {
          keyA = 52;
          break;
        }
        case 237: {
          keyA = 152;
          break;
        }
        case 238: {
          keyA = 242;
          break;
        }
        case 239: {
          keyA = 217;
          break;
        }
        case 240: {
          keyA = 98;
          break;
        }
        case 241: {
          keyA = 51;
          break;
        }
        case 242: {
          keyA = 172;
          break;
        }
        case 243: {
          keyA = 80;
          break;
        }
        case 244: {
          keyA = 69;
          break;
        }
        case 245: {
          keyA = 128;
          break;
        }
        case 246: {
          keyA = 88;
          break;
        }
        case 247: {
          keyA = 113;
          break;
        }
        case 248: {
          keyA = 237;
          break;
        }
        case 249: {
          keyA = 95;
          break;
        }
        case 250: {
          keyA = 45;
          break;
        }
        case 251: {
          keyA = 174;
          break;
        }
        case 252: {
          keyA = 83;
          break;
        }
        case 253: {
          keyA = 220;
          break;
        }
        case 254: {
          keyA = 60;
          break;
        }
        default: {
          keyA = 201;
          break;
        }
      }

      // The low byte of keyB seeds the even-position stream and its second byte seeds the
      // odd-position stream, each reduced by keyA modulo 256. For example, a low byte of 16 with
      // keyA 169 gives -153, corrected to 103.
      int keyB = seed ^ key;
      int keyC = keyB & 0xFF;
      keyC -= keyA;
      if (keyC < 0) keyC += 256;
      // Masking with 0xFFFF and shifting right by 8 isolates bits 8 to 15.
      int keyD = (keyB & 0xFFFF) >>> 8;
      keyD -= keyA;
      if (keyD < 0) keyD += 256;

      // After each character, its stream key is rotated right by three within eight bits and XORed
      // with the just-unmasked character, so every output depends on all earlier ones in its
      // stream. For example, keyC 103 rotates to 236, and an unmasked 97 makes the next keyC 236 ^
      // 97 = 141.
      for (int i = 0; i < tmpChunkChars.length; i++) {
        final int bitIndex = i % 2;
        if (bitIndex == 0) {
          tmpChunkChars[i] = (char) (tmpChunkChars[i] ^ keyC);
          keyC = ((keyC >>> 3 | keyC << 5) ^ tmpChunkChars[i]) & 0xFF;
        } else {
          tmpChunkChars[i] = (char) (tmpChunkChars[i] ^ keyD);
          keyD = ((keyD >>> 3 | keyD << 5) ^ tmpChunkChars[i]) & 0xFF;
        }
      }
      // Interned and stored, so later calls for this slot skip the work.
      decodedStrings[hash] = new String(tmpChunkChars).intern();
    }
    return decodedStrings[hash];
  }

  // A null slot means the string is not yet decoded; once filled, a slot is never reset.
  private static final String[] decodedStrings;

}
