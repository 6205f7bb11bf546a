/*
 * Converts between XML text and Java objects by reflection, and pulls single tagged values out of
 * response text. parseDocumentValue borrows a pooled DocumentBuilder, parses the text, returns the
 * builder and converts the root element. convertElement picks a class from each element name, then
 * fills properties from same-named child elements, recursing into nested objects and collections
 * and parsing simple values from text. The reverse path, formatValue to formatWith to
 * describeObject, walks getters and writes each property the same way. Most inner steps are
 * reflective calls resolved by ArgPacker from numeric ids and a key; each packed argument list has
 * the shape of one of the helpers here.
 */
package com.jetbrains.config.xml;

import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.ls.DateFormats;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Every member is static and the class keeps no per-call state; the shared state is the two string
 * tables, the builder pool and the type map, all assigned once by the static initializer. Each
 * entry point takes a long key, or that key split into int, int and short parts, and derives a
 * separate sub-key by XOR for every reflective call it makes.
 */
public class ConsentDialog {

  // Decodes the string table, then creates the builder pool and the map of simple value types.
  static {
    // The key is split into three parts: bits 32 and up via >>> 32, bits 16 to 31 via << 32 >>>
    // 48, and bits 0 to 15 via << 48 >>> 48. For a key of 0x1234_5678_9ABC the parts are 0x1234,
    // 0x5678 and 0x9ABC. The methods that take (int, int, short) rejoin exactly this layout, so
    // the short cast on the low part loses nothing.
    long key = 0x39f951f93af6L ^ 0x525a04ab1a4dL;
    int poolKeyA = (int) (key >>> 32);
    int poolKeyB = (int) (key << 32 >>> 48);
    int poolKeyC = (int) (key << 48 >>> 48);
    // Thirteen slots, the same size as internedTable; lookup1 indexes both arrays with one
    // computed slot, so every id and key pair passed to it must land in 0 to 12.
    String[] decoded = new String[13];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    char chunkLength = '\u001a';
    int pos = -1;
    // Each pass of this outer loop takes one chunk whose length is read from the character in
    // front of it; once a chunk is transformed, pos jumps past it and the next character gives the
    // following chunk's length.
    l1: while (true) {
      int xorSeed = 108;
      pos++;
      String chunk = data.substring(pos, pos + chunkLength);
      int pass = -1;
      while (true) {
        // state carries the pass number into the switch below: -1 selects the default branch and
        // seed 108, and once the first source is used up the loop moves to a second source with
        // seed 84 and pass 0, whose case 0 ends by assigning the static fields.
        int state = pass;
        int unusedState = pass;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] target = chars;
        int seed = xorSeed;
        int ready;
        if (charCount <= 1) {
          ready = 0;
        } else {
          ready = 1;
        }
        // ready alternates this loop between two jobs: a non-zero value checks whether every
        // character of the chunk is done, a zero value sends control to the XOR step for the next
        // character.
        while (true) {
          if (ready != 0) {
            int currentLimit = limit;
            char[] currentChars = target;
            int currentSeed = seed;
            limit = currentLimit;
            // index has reached the chunk length, so every character has been transformed; the
            // result is interned, so equal strings share one instance, and then stored in the next
            // free slot.
            if (currentLimit <= index) {
              String value = new String(target).intern();
              int finalLimit = limit;
              switch (state) {
                case 0:
                  decoded[count++] = value;
                  if ((pos += chunkLength) < dataLength) {
                    chunkLength = data.charAt(pos);
                    break;
                  }
                  stringTable = decoded;
                  internedTable = new String[13];
                  // The pool gets a DocumentBuilderSupplier and the three key parts in the same
                  // int, int, short layout that createDocumentBuilder and the pool calls in
                  // parseDocumentValue take.
                  pool = new ObjectPool<>(1, new DocumentBuilderSupplier(), poolKeyA, poolKeyB, (short) poolKeyC);
                  // Keys come from Class.getSimpleName, so primitives and their wrappers get
                  // distinct keys such as int and Integer. All sixteen names differ, which matters
                  // because Collectors.toMap throws IllegalStateException on a duplicate key. char
                  // and Character are not in the list.
                  TYPE_MAP = Stream.of(new Class<?>[]{String.class, long.class, Long.class, int.class,
                      Integer.class, short.class, Short.class, float.class, Float.class,
                      double.class, Double.class, byte.class, Byte.class, boolean.class,
                      Boolean.class, Date.class})
                      .collect(Collectors.toMap(Class::getSimpleName, Function.identity()));
                  break l1;
                default:
                  decoded[count++] = value;
                  if ((pos += chunkLength) < dataLength) {
                    chunkLength = data.charAt(pos);
                    continue l1;
                  }
                  data = "";
                  dataLength = ""
                      .length();
                  chunkLength = '4';
                  pos = -1;
                  break;
              }
              xorSeed = 84;
              pos++;
              chunk = data.substring(pos, pos + chunkLength);
              pass = 0;
              break;
            }
            ready = 0;
            continue;
          }
          // One character is transformed per visit. The seed here is 108 or 84, never zero, so the
          // loop leaves after one character and sets ready, and the outer loop re-checks the index
          // before the next one.
          int mask = seed;
          char[] source = target;
          int start = index;
          while (true) {
            char[] dest = source;
            int at = start;
            int maskValue = mask;
            char original = source[start];
            int step;
            // The mask for a character is the seed XORed with one of seven step values, chosen by
            // index % 7. For example, index 9 gives 9 % 7 = 2, so its step is 122 and the mask is
            // seed ^ 122.
            switch (index % 7) {
              case 0:
                step = 35;
                break;
              case 1:
                step = 110;
                break;
              case 2:
                step = 122;
                break;
              case 3:
                step = 1;
                break;
              case 4:
                step = 54;
                break;
              case 5:
                step = 22;
                break;
              default:
                step = 24;
                break;
            }
            // The character is replaced in place in the chunk's own array, which becomes the
            // interned string once every position is done.
            dest[at] = (char) (original ^ (maskValue ^ step));
            index++;
            if (seed != 0) {
              ready = 1;
              break;
            }
            mask = seed;
            source = target;
            start = seed;
          }
        }
      }
    }
  }

  /**
   * Runs a static method chosen by ArgPacker with the XML text, a string from the table and a
   * derived key. The packed shape (String, String, long) matches parseDocumentValue, so the call's
   * result is the converted object it returns.
   */
  public static Object invokeStaticMethod(long key, String xml) {
    try {
      // The (char) cast turns a negative literal into an unsigned value from 0 to 65535 before the
      // sign is flipped; the lookup id and salt are therefore plain int sums, and the (int) key
      // passes only the key's low 32 bits.
      Object[] args = ArgPacker.args(xml,
        lookup1(-495182460 - -(char) -17932, -495182460 - -27550, (int) key), key ^ 0xd357434e050L);
      Method method = ArgPacker.method(2218253563142732153L, key);
      try {
        return method.invoke(null, args);
      }
      catch (InvocationTargetException e1) {
        // Rethrowing the target exception surfaces the callee's own exception instead of the
        // reflective wrapper; sneakyThrow then lets even a checked one pass this undeclared
        // method.
        throw e1.getTargetException();
      }
    }
    catch (Throwable undeclared$) {
      throw sneakyThrow(undeclared$);
    }
  }

  /**
   * Parses xml into a DOM and converts its root element. The order is fixed: read the pool from a
   * static field, acquire an EntryNode, take its DocumentBuilder, parse, release the entry in a
   * finally block, then convert. The conversion call's (long, Element, String) arguments match
   * convertElement, and its result is returned as is.
   */
  public static Object parseDocumentValue(String xml, String packageName, long key) {
    try {
      // Four sub-keys, one per reflective call: acquire and the builder fetch get the int, int,
      // short split of theirs, while release and convert get the whole long.
      long acquireKey = key ^ 0x43af3708ae5fL;
      int acquireKeyA = (int) (acquireKey >>> 32);
      int acquireKeyB = (int) (acquireKey << 32 >>> 48);
      int acquireKeyC = (int) (acquireKey << 48 >>> 48);
      long builderKey = key ^ 0x3c44225da5aL;
      int builderKeyA = (int) (builderKey >>> 32);
      int builderKeyB = (int) (builderKey << 32 >>> 48);
      int builderKeyC = (int) (builderKey << 48 >>> 48);
      long releaseKey = key ^ 0x41f14049072eL;
      long convertKey = key ^ 0x6c77d176fa1eL;
      try {
        // The pool object is read from a static field resolved by ArgPacker with get(null); the
        // acquire call is then made on that object.
        Object builderPool = ArgPacker.field(-101150301923627259L, key).get(null);
        Object[] acquireArgs = ArgPacker.args(acquireKeyA, acquireKeyB, (short) acquireKeyC);
        Method acquire = ArgPacker.method(-100381789915268738L, key);
        EntryNode entryNode;
        try {
          // The entry is acquired outside the inner try, so a failed acquire has nothing to
          // release; from here on this call owns the entry until the finally block gives it back.
          entryNode = (EntryNode) acquire.invoke(builderPool, acquireArgs);
        }
        catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
        Document document;
        try {
          Object[] builderArgs = ArgPacker.args(builderKeyA, builderKeyB, (short) builderKeyC);
          Method getBuilder = ArgPacker.method(-100452678846211168L, key);
          Object documentBuilder;
          try {
            documentBuilder = getBuilder.invoke(entryNode, builderArgs);
          }
          catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
          // The text is read from a StringReader wrapped in an InputSource. An empty string or
          // malformed XML makes DocumentBuilder.parse throw SAXException, which reaches the catch
          // at the end of the method.
          document = ((DocumentBuilder) documentBuilder).parse(new InputSource(new StringReader(xml)));
        }
        finally {
          Object[] releaseArgs = ArgPacker.args(releaseKey);
          Method release = ArgPacker.method(-100235008919115728L, key);
          try {
            release.invoke(entryNode, releaseArgs);
          }
          catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
        // Only the document element is converted; comments and processing instructions outside it
        // never reach the conversion.
        Object[] convertArgs = ArgPacker.args(convertKey, document.getDocumentElement(), packageName);
        Method convert = ArgPacker.method(-100155084091972542L, key);
        try {
          return convert.invoke(null, convertArgs);
        }
        catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
      }
      catch (Exception e1) {
        // Every Exception raised above, including SAXException and IOException from parse and the
        // unwrapped target exceptions of the reflective calls, is wrapped once in
        // RuntimeException. Errors are not Exceptions, so they skip this catch and leave through
        // sneakyThrow unwrapped.
        throw new RuntimeException(e1);
      }
    }
    catch (Throwable undeclared$) {
      throw sneakyThrow(undeclared$);
    }
  }

  /**
   * Builds one object from one element. The class comes from the element's node name: first from a
   * name-to-Class map read from a static field, otherwise by qualifying the name with packageName
   * and loading it. A simple type is parsed from the element's text and returned. Any other class
   * is created with newInstance and its properties are filled from child elements of the same
   * name. Properties without such a child keep whatever newInstance gave them.
   */
  private static Object convertElement(long key, Element element, String packageName) throws ClassNotFoundException,
      InstantiationException, IllegalAccessException, InvocationTargetException {
    try {
      // One sub-key per kind of reflective call. elementKey is key ^ 0, which is key itself, so
      // recursive conversions of nested and collection elements pass the same key down the whole
      // tree.
      long simpleTypeKey = key ^ 0x48d2674e7b9fL;
      long textKey = key ^ 0x30b37434d19L;
      int textKeyA = (int) (textKey >>> 32);
      int textKeyB = (int) (textKey << 32 >>> 48);
      int textKeyC = (int) (textKey << 48 >>> 48);
      long parseKey = key ^ 0x357f11609ebeL;
      int parseKeyA = (int) (parseKey >>> 32);
      int parseKeyB = (int) (parseKey << 32 >>> 48);
      int parseKeyC = (int) (parseKey << 48 >>> 48);
      long propertiesKey = key ^ 0x78f29c11d2b3L;
      long nameKey = key ^ 0x325e2de7c840L;
      long collectionKey = key ^ 0x799782c08f65L;
      long elementKey = key ^ 0L;
      long typeKey = key ^ 0x398e8db3810dL;
      long setterKey = key ^ 0x1a4eb14d5363L;
      // On each branch below that tests the marker from Constants.get(), a non-null value takes a
      // shortcut. The full conversion described in these comments is the path taken with a null
      // marker and, where the key's sign is tested, a non-negative key.
      String marker = Constants.get();
      String nodeName = element.getNodeName();
      String flag = marker;
      Class type;
      l1: {
        Map typeMap;
        String lookupName;
        l2: {
          l3: {
            ClassNotFoundException e1;
            try {
              if (false) {
                throw (ClassNotFoundException) null;
              }
              // The map's keys are node names and its values are Class objects; a name found in it
              // gives its class directly and skips package qualification, so an element named long
              // maps to long.class without any class loading.
              typeMap = (Map) ArgPacker.field(324987123116988106L, key).get(null);
              lookupName = nodeName;
              // With a non-null marker the class is taken straight from the map, without the
              // containsKey test.
              if (flag != null) {
                break l2;
              }
              if (!typeMap.containsKey(lookupName)) {
                break l3;
              }
            }
            catch (ClassNotFoundException e2) {
              try {
                throw checkedException(e2);
              }
              catch (ClassNotFoundException e3) {
                e1 = e3;
                throw checkedException(e1);
              }
            }
            try {
              if (false) {
                throw (ClassNotFoundException) null;
              }
              typeMap = (Map) ArgPacker.field(324987123116988106L, key).get(null);
              lookupName = nodeName;
              break l2;
            }
            catch (ClassNotFoundException e2) {
              e1 = e2;
            }
            throw checkedException(e1);
          }
          // A name missing from the map is joined with packageName by a static call whose (String,
          // String) arguments match qualifiedName.
          Object[] qualifyArgs = ArgPacker.args(nodeName, packageName);
          Method qualify = ArgPacker.method(325040997604393307L, key);
          String className;
          try {
            className = (String) qualify.invoke(null, qualifyArgs);
          }
          catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
          // Class.forName uses the loader of this class and throws ClassNotFoundException for an
          // unknown name, which this method declares; a nested element with a mistyped tag fails
          // the whole parse here.
          type = Class.forName(className);
          break l1;
        }
        type = (Class) typeMap.get(lookupName);
      }
      // targetType stays fixed for the rest of the call; both the simple-value test and
      // newInstance use it.
      Class targetType = type;
      Object instance;
      l4: {
        l5: {
          ClassNotFoundException e1;
          try {
            instance = targetType;
            InvocationTargetException e2;
            if (key >= 0L) {
              if (flag != null) {
                break l4;
              }
              // The simple test takes (long, Class), the shape of isSimpleType. A true result
              // means the element's whole text content is the value and no properties are read.
              Object[] simpleArgs = ArgPacker.args(simpleTypeKey, instance);
              Method isSimple = ArgPacker.method(324581448890338590L, key);
              try {
                instance = isSimple.invoke(null, simpleArgs);
              }
              catch (InvocationTargetException e3) {
                e2 = e3;
                throw e2.getTargetException();
              }
            }
            boolean booleanValue;
            try {
              if (false) {
                throw (InvocationTargetException) null;
              }
              // The reflective result comes back as Object, and the cast unboxes it to decide
              // between the simple path and the object path.
              booleanValue = (Boolean) instance;
            }
            catch (InvocationTargetException e3) {
              e2 = e3;
              throw e2.getTargetException();
            }
            if (!booleanValue) {
              break l5;
            }
          }
          catch (ClassNotFoundException e2) {
            try {
              throw checkedException(e2);
            }
            catch (ClassNotFoundException e3) {
              e1 = e3;
              throw checkedException(e1);
            }
          }
          try {
            // getTextContent joins the text of every descendant, so a simple-typed element that
            // has child elements is read as their combined text. That text passes through an (int,
            // String, int, short) call shaped like transformText, then through a call shaped like
            // parseValue, whose result is returned as the object.
            Object[] textArgs = ArgPacker.args(textKeyA, element.getTextContent(), textKeyB, (short) textKeyC);
            Method transform = ArgPacker.method(324670159176716043L, key);
            Object text;
            try {
              text = transform.invoke(null, textArgs);
            }
            catch (InvocationTargetException e2) {
              throw e2.getTargetException();
            }
            // parseValue's arguments come in its own order: keyA, keyB, the text, keyC and the
            // target class.
            Object[] parseArgs = ArgPacker.args(parseKeyA, parseKeyB, text, (short) parseKeyC, targetType);
            Method parse = ArgPacker.method(324724039765636202L, key);
            try {
              return parse.invoke(null, parseArgs);
            }
            catch (InvocationTargetException e2) {
              throw e2.getTargetException();
            }
          }
          catch (ClassNotFoundException e2) {
            e1 = e2;
          }
          throw checkedException(e1);
        }
        // Class.newInstance needs an accessible no-argument constructor and throws
        // InstantiationException or IllegalAccessException otherwise, both declared here. Any
        // exception the constructor throws also propagates, even a checked one.
        instance = targetType.newInstance();
      }
      Object result = instance;
      // Properties are listed by a (long, Class) call; each entry is cast to PropertyInfo, and
      // list order sets the order in which the setters run.
      Object[] propertiesArgs = ArgPacker.args(propertiesKey, targetType);
      Method listProperties = ArgPacker.method(149846345113686320L, key);
      List properties;
      try {
        properties = (List) listProperties.invoke(null, propertiesArgs);
      }
      catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      Iterator iterator = properties.iterator();
      // One pass per property. hasNext starts as the iterator's answer and is later reused to hold
      // whether a child's name matched, so each continue l6 reads the iterator again before the
      // next property.
      l6: while (true) {
        boolean hasNext = iterator.hasNext();
        Object child;
        l7: while (hasNext) {
          PropertyInfo property = (PropertyInfo) iterator.next();
          Object match = null;
          // The scan restarts at the first child for every property: 3 properties and 10 children
          // mean up to 30 name comparisons. Only the first child whose name matches is used; any
          // later child with the same name is ignored.
          child = element.getFirstChild();
          String innerFlag = flag;
          while (innerFlag == null) {
            Object candidate = child;
            while (true) {
              l9: {
                l10: {
                  ClassNotFoundException e1;
                  try {
                    if (false) {
                      throw (ClassNotFoundException) null;
                    }
                    do {
                      // A null candidate means the children ran out without a match. The jump
                      // leaves match null, and further down that skips the setter for this
                      // property.
                      if (candidate == null) {
                        break l9;
                      }
                    } while (key < 0L);
                    child = candidate;
                    innerFlag = flag;
                    if (key < 0L) {
                      break;
                    }
                    if (innerFlag != null) {
                      break l10;
                    }
                  }
                  catch (ClassNotFoundException e2) {
                    try {
                      throw checkedException(e2);
                    }
                    catch (ClassNotFoundException e3) {
                      e1 = e3;
                      throw checkedException(e1);
                    }
                  }
                  try {
                    // Text nodes report the node name #text, so whitespace between elements never
                    // matches a property name and is passed over.
                    String childName = ((Node) child).getNodeName();
                    Object[] nameArgs = ArgPacker.args(nameKey);
                    Method getName = ArgPacker.method(149924245877300063L, key);
                    String propertyName;
                    try {
                      propertyName = (String) getName.invoke(property, nameArgs);
                    }
                    catch (InvocationTargetException e2) {
                      throw e2.getTargetException();
                    }
                    // The comparison is exact and case-sensitive: a child named Name does not fill
                    // a property named name.
                    hasNext = childName.equals(propertyName);
                  }
                  catch (ClassNotFoundException e2) {
                    e1 = e2;
                    throw checkedException(e1);
                  }
                  while (true) {
                    try {
                      if (false) {
                        throw (ClassNotFoundException) null;
                      }
                      if (flag != null) {
                        continue l7;
                      }
                    }
                    catch (ClassNotFoundException e2) {
                      e1 = e2;
                      break;
                    }
                    if (key >= 0L) {
                      // On a match the node is kept in match and the scan stops; otherwise the
                      // scan moves to the next sibling and tests again.
                      if (hasNext) {
                        match = candidate;
                        break l9;
                      }
                      child = ((Node) candidate).getNextSibling();
                      break l10;
                    }
                  }
                  throw checkedException(e1);
                }
                candidate = child;
                continue;
              }
              l12: {
                l13: {
                  boolean booleanValue;
                  l14: {
                    ClassNotFoundException e1;
                    try {
                      Object collectionCheck = match;
                      InvocationTargetException e2;
                      if (key >= 0L) {
                        // No matching child: the property is skipped entirely, its setter is not
                        // called, and the loop goes on to the next property.
                        if (collectionCheck == null) {
                          break l12;
                        }
                        // A (PropertyInfo, long) call shaped like isCollectionType. A true result
                        // treats the matched element as a container whose element children are the
                        // list items.
                        Object[] collectionArgs = ArgPacker.args(property, collectionKey);
                        Method isCollection = ArgPacker.method(324813861452978587L, key);
                        try {
                          collectionCheck = isCollection.invoke(null, collectionArgs);
                        }
                        catch (InvocationTargetException e3) {
                          e2 = e3;
                          throw e2.getTargetException();
                        }
                      }
                      try {
                        if (false) {
                          throw (InvocationTargetException) null;
                        }
                        booleanValue = (Boolean) collectionCheck;
                      }
                      catch (InvocationTargetException e3) {
                        e2 = e3;
                        throw e2.getTargetException();
                      }
                      if (flag != null) {
                        break l14;
                      }
                    }
                    catch (ClassNotFoundException e2) {
                      try {
                        throw checkedException(e2);
                      }
                      catch (ClassNotFoundException e3) {
                        e1 = e3;
                        throw checkedException(e1);
                      }
                    }
                    l15: {
                      try {
                        if (false) {
                          throw (ClassNotFoundException) null;
                        }
                        if (!booleanValue) {
                          break l15;
                        }
                      }
                      catch (ClassNotFoundException e2) {
                        e1 = e2;
                        throw checkedException(e1);
                      }
                      // Items are collected into a fresh ArrayList in document order. The setter
                      // receives that ArrayList itself, so the property's parameter type must
                      // accept one, such as List, Collection or Object; otherwise Method.invoke
                      // rejects the argument with IllegalArgumentException.
                      ArrayList items = new ArrayList<>();
                      Node itemNode = ((Node) match).getFirstChild();
                      while (itemNode != null) {
                        l17: {
                          Node next;
                          l18: {
                            try {
                              if (false) {
                                throw (ClassNotFoundException) null;
                              }
                              if (key <= 0L) {
                                break l17;
                              }
                              next = itemNode;
                              if (flag != null) {
                                break l18;
                              }
                              // Only Element children become items; text and other node kinds are
                              // passed over, so whitespace between items adds nothing to the list.
                              hasNext = next instanceof Element;
                              if (flag != null || key <= 0L) {
                                continue l7;
                              }
                            }
                            catch (ClassNotFoundException e2) {
                              throw checkedException(e2);
                            }
                            if (hasNext) {
                              // Each item is converted recursively by its own node name, with the
                              // same key and packageName, so one container can hold items of
                              // different classes, each resolved in the same package.
                              Object[] elementArgs = ArgPacker.args(elementKey, (Element) itemNode, packageName);
                              Method convert = ArgPacker.method(324893645591895644L, key);
                              Object item;
                              try {
                                item = convert.invoke(null, elementArgs);
                              }
                              catch (InvocationTargetException e2) {
                                throw e2.getTargetException();
                              }
                              items.add(item);
                            }
                            next = itemNode.getNextSibling();
                          }
                          itemNode = next;
                        }
                        if (flag != null) {
                          break;
                        }
                      }
                      // A container with no element children yields an empty list, not null, and
                      // the setter is still called with it.
                      candidate = items;
                      if (key >= 0L) {
                        break l13;
                      }
                      Object earlyResult = result;
                      return earlyResult;
                    }
                    // Not a collection: the property's declared type decides whether the matched
                    // element holds a simple value or a nested object.
                    Object[] typeArgs = ArgPacker.args(typeKey);
                    Method getType = ArgPacker.method(324320982929480431L, key);
                    Object propertyType;
                    try {
                      propertyType = getType.invoke(property, typeArgs);
                    }
                    catch (InvocationTargetException e2) {
                      throw e2.getTargetException();
                    }
                    Object[] simpleArgs = ArgPacker.args(simpleTypeKey, propertyType);
                    Method isSimple = ArgPacker.method(324581448890338590L, key);
                    try {
                      booleanValue = (Boolean) isSimple.invoke(null, simpleArgs);
                    }
                    catch (InvocationTargetException e2) {
                      throw e2.getTargetException();
                    }
                  }
                  if (booleanValue) {
                    // Same text-then-parse path as at the top of the method, but the property's
                    // type chooses the parse target. If the text transform returns 42 for an int
                    // property, parseValue yields Integer 42, which the setter accepts for an int
                    // parameter.
                    Object[] textArgs = ArgPacker.args(textKeyA, ((Node) match).getTextContent(), textKeyB,
                      (short) textKeyC);
                    Method transform = ArgPacker.method(324670159176716043L, key);
                    String text;
                    try {
                      text = (String) transform.invoke(null, textArgs);
                    }
                    catch (InvocationTargetException e1) {
                      throw e1.getTargetException();
                    }
                    String value = text;
                    Object[] typeArgs = ArgPacker.args(typeKey);
                    Method getType = ArgPacker.method(324320982929480431L, key);
                    Object propertyType;
                    try {
                      propertyType = getType.invoke(property, typeArgs);
                    }
                    catch (InvocationTargetException e1) {
                      throw e1.getTargetException();
                    }
                    Object[] parseArgs = ArgPacker.args(parseKeyA, parseKeyB, value, (short) parseKeyC, propertyType);
                    Method parse = ArgPacker.method(324724039765636202L, key);
                    try {
                      candidate = parse.invoke(null, parseArgs);
                    }
                    catch (InvocationTargetException e1) {
                      throw e1.getTargetException();
                    }
                  }
                  else {
                    Object nested;
                    l19: {
                      l20: {
                        ClassNotFoundException e1;
                        try {
                          if (false) {
                            throw (ClassNotFoundException) null;
                          }
                          if (key < 0L) {
                            break l13;
                          }
                          // A nested object is read from the first child node of the property
                          // element. That node is cast to Element and converted by its own node
                          // name, so the property element wraps exactly one typed element.
                          nested = ((Node) match).getChildNodes().item(0);
                          if (flag != null) {
                            break l19;
                          }
                          // An empty property element has no child to convert; a RuntimeException
                          // is thrown whose message is a table string followed by the node's
                          // toString.
                          if (nested == null) {
                            break l20;
                          }
                        }
                        catch (ClassNotFoundException e2) {
                          try {
                            throw checkedException(e2);
                          }
                          catch (ClassNotFoundException e3) {
                            e1 = e3;
                            throw checkedException(e1);
                          }
                        }
                        try {
                          Object[] elementArgs = ArgPacker.args(elementKey,
                            (Element) ((Node) match).getChildNodes().item(0), packageName);
                          Method convert = ArgPacker.method(324893645591895644L, key);
                          try {
                            nested = convert.invoke(null, elementArgs);
                            break l19;
                          }
                          catch (InvocationTargetException e2) {
                            throw e2.getTargetException();
                          }
                        }
                        catch (ClassNotFoundException e2) {
                          e1 = e2;
                        }
                        throw checkedException(e1);
                      }
                      throw new RuntimeException(lookup1(1195358400 - (char) -5239,
                        1195227330 + (char) -7655, (int) key) + (Node) match);
                    }
                    candidate = nested;
                  }
                }
                // The setter is taken from the property, then invoked on result with the value as
                // its only argument. The (target, Object[]) pair is the argument shape of
                // Method.invoke.
                Object[] setterArgs = ArgPacker.args(setterKey);
                Method getSetter = ArgPacker.method(324348343639088258L, key);
                Object setter;
                try {
                  setter = getSetter.invoke(property, setterArgs);
                }
                catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
                }
                // The value is boxed in a one-element array; for a primitive parameter the boxed
                // value from parseValue is unboxed by the reflective call.
                Object[] invokeArgs = ArgPacker.args(result, new Object[]{candidate});
                Method invoke = ArgPacker.method(199928650394451371L, key);
                try {
                  invoke.invoke(setter, invokeArgs);
                }
                catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
                }
              }
              if (flag != null) {
                Object earlyResult = result;
                return earlyResult;
              }
              // Back to the top of the property loop, which reads the iterator again; after the
              // last property it falls through to returning result.
              continue l6;
            }
          }
          return child;
        }
        // Every property has been visited, so the filled instance is returned.
        child = result;
        return child;
      }
    }
    catch (Throwable undeclared$) {
      throw sneakyThrow(undeclared$);
    }
  }

  /**
   * Turns an object into text by passing it, a value read from a static field and a derived key to
   * a static call; the (Object, Object, long) shape matches formatWith, and its String result is
   * returned unchanged.
   */
  public static String formatValue(Object value, long key) {
    try {
      Object[] args = ArgPacker.args(
        value, ArgPacker.field(-8616271860157969975L, key).get(null),
        key ^ 0x1e7ba492c433L
      );
      Method method = ArgPacker.method(-8616202988382298696L, key);
      try {
        return (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
    }
    catch (Throwable undeclared$) {
      throw sneakyThrow(undeclared$);
    }
  }

  /**
   * Reorders the arguments to (value, long, filter), the shape of describeObject, and returns that
   * call's String. The filter is passed on untouched and later decides which properties are
   * written.
   */
  public static String formatWith(Object value, Item filter, long key) {
    try {
      Object[] args = ArgPacker.args(
        value, key ^ 0x24d8bb11560cL, filter
      );
      Method method = ArgPacker.method(5501858852068232719L, key);
      try {
        return (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
    }
    catch (Throwable undeclared$) {
      throw sneakyThrow(undeclared$);
    }
  }

  /**
   * Writes value as text wrapped in a tag made from its class name. A value whose runtime class
   * counts as simple is formatted by a (long, Object) call shaped like formatDateOrString, then
   * passed through a string transform. Any other value is written property by property: each
   * property the filter accepts and whose getter returns non-null goes between markers that carry
   * its name. Collections are written item by item, other non-simple values recursively.
   */
  private static String describeObject(Object value, long key, Item filter) {
    try {
      // One sub-key per kind of reflective call; describeKey is key ^ 0, equal to key, so
      // recursive calls for items and nested values reuse the caller's key.
      long simpleTypeKey = key ^ 0x5b672beb6549L;
      long formatKey = key ^ 0x2b1a1032a528L;
      long escapeKey = key ^ 0x5c63d1af7fa2L;
      long propertiesKey = key ^ 0x6b47d0b4cc65L;
      long getterKey = key ^ 0x45ef88e735e2L;
      long nameKey = key ^ 0x21eb6142d696L;
      long collectionKey = key ^ 0x6a22ce6591b3L;
      long describeKey = key ^ 0L;
      long typeKey = key ^ 0x2a3bc1169fdbL;
      String flag = Constants.get();
      try {
        StringBuilder builder = new StringBuilder();
        // A null value fails here with NullPointerException before anything is written; the catch
        // near the end wraps it in RuntimeException.
        Class type = value.getClass();
        // The tag name comes from the fully qualified class name through a String-to-String static
        // call, the shape of shortName.
        Object[] tagArgs = ArgPacker.args(type.getName());
        Method getShortName = ArgPacker.method(1897955836681508521L, key);
        String tagName;
        try {
          tagName = (String) getShortName.invoke(null, tagArgs);
        }
        catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
        String text;
        l1: {
          l2: {
            Object current;
            InvocationTargetException e1;
            l3: {
              l4: {
                Exception e2;
                l5: {
                  l6: {
                    Exception e3;
                    try {
                      // The tag name is appended first, so even an object with no written
                      // properties yields its opening text and, further down, its closing text.
                      builder.append("").append(tagName).append("");
                      current = value.getClass();
                      if (key < 0L) {
                        break l3;
                      }
                      if (flag != null) {
                        break l4;
                      }
                      try {
                        // The value's runtime class decides here, so an Integer handed in as a
                        // plain Object still takes the simple path.
                        Object[] simpleArgs = ArgPacker.args(simpleTypeKey, current);
                        Method isSimple = ArgPacker.method(1898045892761441224L, key);
                        boolean booleanValue;
                        try {
                          booleanValue = (Boolean) isSimple.invoke(null, simpleArgs);
                        }
                        catch (InvocationTargetException e4) {
                          throw e4.getTargetException();
                        }
                        if (booleanValue) {
                          try {
                            // Format, then transform: the formatted object goes to a (long,
                            // Object) call, and that result to a (long, String) call shaped like
                            // transformString, which passes null through as null.
                            Object[] formatArgs = ArgPacker.args(formatKey, value);
                            Method format = ArgPacker.method(1896367227559928722L, key);
                            Object formatted;
                            try {
                              formatted = format.invoke(null, formatArgs);
                            }
                            catch (InvocationTargetException e4) {
                              throw e4.getTargetException();
                            }
                            Object[] escapeArgs = ArgPacker.args(escapeKey, formatted);
                            Method escape = ArgPacker.method(1896425255056712388L, key);
                            String escaped;
                            try {
                              escaped = (String) escape.invoke(null, escapeArgs);
                            }
                            catch (InvocationTargetException e4) {
                              throw e4.getTargetException();
                            }
                            builder.append(escaped);
                            // With a positive key the simple path jumps to the closing-tag append;
                            // otherwise it skips straight to building the final string.
                            if (key > 0L) {
                              if (flag != null) {
                                break l6;
                              }
                              break l2;
                            }
                            break l1;
                          }
                          catch (Exception e4) {
                            e2 = e4;
                            break l5;
                          }
                        }
                        break l6;
                      }
                      catch (Exception e4) {
                        e3 = e4;
                      }
                    }
                    catch (Exception e4) {
                      try {
                        throw checkedException(e4);
                      }
                      catch (Exception e5) {
                        e3 = e5;
                      }
                    }
                    try {
                      throw checkedException(e3);
                    }
                    catch (Exception e4) {
                      e2 = e4;
                      break l5;
                    }
                  }
                  try {
                    current = type;
                    break l4;
                  }
                  catch (Exception e3) {
                    e2 = e3;
                  }
                }
                throw checkedException(e2);
              }
              // Non-simple value: the properties of its runtime class are listed and written in
              // list order, which is also the order convertElement sets them when reading the text
              // back.
              Object[] propertiesArgs = ArgPacker.args(propertiesKey, current);
              Method listProperties = ArgPacker.method(2072306471974031334L, key);
              try {
                current = listProperties.invoke(null, propertiesArgs);
              }
              catch (InvocationTargetException e2) {
                e1 = e2;
                throw e1.getTargetException();
              }
            }
            List list;
            try {
              if (false) {
                throw (InvocationTargetException) null;
              }
              list = (List) current;
            }
            catch (InvocationTargetException e2) {
              e1 = e2;
              throw e1.getTargetException();
            }
            for (PropertyInfo property : (List<PropertyInfo>) list) {
              Object propertyValue;
              l8: {
                l9: {
                  Exception e2;
                  l10: {
                    Exception e3;
                    try {
                      text = flag;
                      if (key < 0L) {
                        return text;
                      }
                      if (text != null) {
                        break l1;
                      }
                      try {
                        // The filter sees each property first. A property it rejects produces no
                        // output at all, not even an empty pair of markers.
                        propertyValue = filter;
                        if (flag == null) {
                          try {
                            Object[] acceptArgs = ArgPacker.args(property);
                            Method accepts = ArgPacker.method(1896486900536261475L, key);
                            Object receiver = propertyValue;
                            boolean booleanValue;
                            try {
                              booleanValue = (Boolean) accepts.invoke(receiver, acceptArgs);
                            }
                            catch (InvocationTargetException e4) {
                              throw e4.getTargetException();
                            }
                            if (!booleanValue && flag == null) {
                              continue;
                            }
                            break l9;
                          }
                          catch (Exception e4) {
                            e2 = e4;
                            break l10;
                          }
                        }
                        break l8;
                      }
                      catch (Exception e4) {
                        e3 = e4;
                      }
                    }
                    catch (Exception e4) {
                      try {
                        throw checkedException(e4);
                      }
                      catch (Exception e5) {
                        e3 = e5;
                      }
                    }
                    try {
                      throw checkedException(e3);
                    }
                    catch (Exception e4) {
                      e2 = e4;
                    }
                  }
                  throw checkedException(e2);
                }
                // Accepted property: its getter is taken from the PropertyInfo and invoked on
                // value with an empty argument array.
                Object[] getterArgs = ArgPacker.args(getterKey);
                Method getGetter = ArgPacker.method(2072452323093311131L, key);
                Object getter;
                try {
                  getter = getGetter.invoke(property, getterArgs);
                }
                catch (InvocationTargetException e2) {
                  throw e2.getTargetException();
                }
                Object[] invokeArgs = ArgPacker.args(value, new Object[0]);
                Method invoke = ArgPacker.method(2022214884188103549L, key);
                try {
                  propertyValue = invoke.invoke(getter, invokeArgs);
                }
                catch (InvocationTargetException e2) {
                  throw e2.getTargetException();
                }
              }
              Object fieldValue = propertyValue;
              l11: {
                Object checked;
                try {
                  checked = fieldValue;
                  // A null property value is skipped entirely, so null and absent properties look
                  // the same in the output. convertElement leaves properties without a child
                  // element untouched, so both read back the same way.
                  if (key > 0L && flag == null) {
                    if (checked == null) {
                      break l11;
                    }
                    checked = fieldValue;
                  }
                }
                catch (Exception e2) {
                  throw checkedException(e2);
                }
                StringBuilder appended;
                l12: {
                  l13: {
                    boolean check;
                    l14: {
                      String flagCopy;
                      Exception e2;
                      l15: {
                        l16: {
                          Exception e3;
                          try {
                            // A property whose value is itself a Class object also writes nothing;
                            // only other values get the opening marker and name.
                            check = checked instanceof Class;
                            flagCopy = flag;
                            if (key <= 0L) {
                              break l15;
                            }
                            if (flagCopy != null) {
                              break l16;
                            }
                            try {
                              if (!check) {
                                // The opening marker and property name are appended before the
                                // value's kind is examined, so the name appears for collections,
                                // simple values and nested objects alike.
                                StringBuilder opening = builder.append("");
                                Object[] labelArgs = ArgPacker.args(nameKey);
                                Method getName = ArgPacker.method(2072413374487528841L, key);
                                String propertyName;
                                try {
                                  propertyName = (String) getName.invoke(property, labelArgs);
                                }
                                catch (InvocationTargetException e4) {
                                  throw e4.getTargetException();
                                }
                                opening.append(propertyName).append("");
                                Object[] collectionArgs = ArgPacker.args(property, collectionKey);
                                Method isCollection = ArgPacker.method(1898245017061951309L, key);
                                try {
                                  check = (Boolean) isCollection.invoke(null, collectionArgs);
                                  break l16;
                                }
                                catch (InvocationTargetException e4) {
                                  throw e4.getTargetException();
                                }
                              }
                              break l11;
                            }
                            catch (Exception e4) {
                              e3 = e4;
                            }
                          }
                          catch (Exception e4) {
                            try {
                              throw checkedException(e4);
                            }
                            catch (Exception e5) {
                              e3 = e5;
                            }
                          }
                          throw checkedException(e3);
                        }
                        try {
                          if (key < 0L) {
                            break l14;
                          }
                          flagCopy = flag;
                        }
                        catch (Exception e3) {
                          e2 = e3;
                          throw checkedException(e2);
                        }
                      }
                      Object valueType;
                      Exception e3;
                      l17: {
                        l18: {
                          try {
                            if (flagCopy != null) {
                              break l14;
                            }
                            if (!check) {
                              break l18;
                            }
                          }
                          catch (Exception e4) {
                            e2 = e4;
                            throw checkedException(e2);
                          }
                          // Each item is written by a recursive call with the same key and filter,
                          // so every item carries its own class tag. That tag is what lets
                          // convertElement pick each item's class from its element name when
                          // reading back.
                          l19: for (Object item : (Collection) fieldValue) {
                            do {
                              try {
                                Object[] describeArgs = ArgPacker.args(item, describeKey, filter);
                                Method describe = ArgPacker.method(1897884206660114435L, key);
                                String description;
                                try {
                                  description = (String) describe.invoke(null, describeArgs);
                                }
                                catch (InvocationTargetException e4) {
                                  throw e4.getTargetException();
                                }
                                appended = builder.append(description);
                                if (key <= 0L) {
                                  break l12;
                                }
                                if (flag != null) {
                                  break l13;
                                }
                                if (flag == null) {
                                  continue l19;
                                }
                              }
                              catch (Exception e4) {
                                throw checkedException(e4);
                              }
                            } while (key < 0L);
                            break;
                          }
                          try {
                            valueType = flag;
                            if (key < 0L) {
                              break l17;
                            }
                            if (valueType == null) {
                              break l13;
                            }
                          }
                          catch (Exception e4) {
                            e3 = e4;
                            throw checkedException(e3);
                          }
                        }
                        // Outside collections, the property's declared type, not the value's
                        // runtime class, chooses the branch. An Integer in an Object-typed
                        // property therefore goes through the recursive call, which then takes its
                        // own simple path inside an Integer tag.
                        try {
                          Object[] typeArgs = ArgPacker.args(typeKey);
                          Method getType = ArgPacker.method(1897752132343465017L, key);
                          try {
                            valueType = getType.invoke(property, typeArgs);
                          }
                          catch (InvocationTargetException e4) {
                            throw e4.getTargetException();
                          }
                        }
                        catch (Exception e4) {
                          e3 = e4;
                          throw checkedException(e3);
                        }
                      }
                      try {
                        Object[] simpleArgs = ArgPacker.args(simpleTypeKey, valueType);
                        Method isSimple = ArgPacker.method(1898045892761441224L, key);
                        try {
                          check = (Boolean) isSimple.invoke(null, simpleArgs);
                          break l14;
                        }
                        catch (InvocationTargetException e4) {
                          throw e4.getTargetException();
                        }
                      }
                      catch (Exception e4) {
                        e3 = e4;
                      }
                      throw checkedException(e3);
                    }
                    Exception e2;
                    l20: {
                      try {
                        // Simple property: the formatted, transformed text goes straight between
                        // the property markers with no class tag, which is how convertElement
                        // reads simple properties back from the property element's text.
                        if (check) {
                          try {
                            Object[] formatArgs = ArgPacker.args(formatKey, fieldValue);
                            Method format = ArgPacker.method(1896367227559928722L, key);
                            Object formatted;
                            try {
                              formatted = format.invoke(null, formatArgs);
                            }
                            catch (InvocationTargetException e3) {
                              throw e3.getTargetException();
                            }
                            Object[] escapeArgs = ArgPacker.args(escapeKey, formatted);
                            Method escape = ArgPacker.method(1896425255056712388L, key);
                            String escaped;
                            try {
                              escaped = (String) escape.invoke(null, escapeArgs);
                            }
                            catch (InvocationTargetException e3) {
                              throw e3.getTargetException();
                            }
                            builder.append(escaped);
                            if (flag == null) {
                              break l13;
                            }
                          }
                          catch (Exception e3) {
                            e2 = e3;
                            break l20;
                          }
                        }
                      }
                      catch (Exception e3) {
                        try {
                          throw checkedException(e3);
                        }
                        catch (Exception e4) {
                          e2 = e4;
                          break l20;
                        }
                      }
                      try {
                        // Nested object: written by a recursive call, so its class tag sits inside
                        // the property markers, where convertElement reads it back as the single
                        // child of the property element.
                        Object[] describeArgs = ArgPacker.args(fieldValue, describeKey, filter);
                        Method describe = ArgPacker.method(1897884206660114435L, key);
                        String description;
                        try {
                          description = (String) describe.invoke(null, describeArgs);
                        }
                        catch (InvocationTargetException e3) {
                          throw e3.getTargetException();
                        }
                        builder.append(description);
                        break l13;
                      }
                      catch (Exception e3) {
                        e2 = e3;
                      }
                    }
                    throw checkedException(e2);
                  }
                  // Closing marker: a table string, then the property name, appended to the same
                  // builder.
                  appended = builder.append(lookup1(194770020 - 8322, -194770020 - -28411, (int) key));
                }
                Object[] closeArgs = ArgPacker.args(nameKey);
                Method getName = ArgPacker.method(2072413374487528841L, key);
                String propertyName;
                try {
                  propertyName = (String) getName.invoke(property, closeArgs);
                }
                catch (InvocationTargetException e2) {
                  throw e2.getTargetException();
                }
                appended.append(propertyName).append("");
              }
              if (flag != null) {
                break;
              }
            }
          }
          // Closing text for the value's own tag, built from a table string and tagName.
          builder.append(lookup1(194770020 - 8321, 194770020 + 1071, (int) key)).append(tagName).append("");
        }
        text = builder.toString();
        return text;
      }
      catch (Exception e1) {
        // Any Exception from the reflective calls or the recursion is wrapped here. A nested
        // call's RuntimeException arrives through InvocationTargetException and is wrapped again,
        // so a failure three levels deep reaches the caller wrapped once per level.
        throw new RuntimeException(e1);
      }
    }
    catch (Throwable undeclared$) {
      throw sneakyThrow(undeclared$);
    }
  }

  /**
   * True when the property's declared type is Collection or any subtype, such as List, Set or
   * ArrayList. Arrays and Map give false because neither is assignable to Collection. The type
   * comes from a reflective call on the PropertyInfo and is cast to Class.
   */
  private static boolean isCollectionType(PropertyInfo property, long key) {
    try {
      long typeKey = key ^ 0x40190f730e68L;
      Class collectionType = Collection.class;
      Object[] typeArgs = ArgPacker.args(typeKey);
      Method getType = ArgPacker.method(-8366208574258997878L, key);
      Class propertyType;
      try {
        propertyType = (Class) getType.invoke(property, typeArgs);
      }
      catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      // The argument order matters: Collection.class.isAssignableFrom(List.class) is true, while
      // the reverse would be false.
      return collectionType.isAssignableFrom(propertyType);
    }
    catch (Throwable undeclared$) {
      throw sneakyThrow(undeclared$);
    }
  }

  private static String shortName(String name) {
    return name.substring(name.lastIndexOf("") + 1);
  }

  /**
   * Joins packageName and name into one class name; convertElement passes the result of its
   * matching (String, String) call to Class.forName.
   */
  private static String qualifiedName(String name, String packageName) {
    return packageName + "" + name;
  }

  /**
   * True for any enum class, and for any class found among the values of a map read through
   * ArgPacker.field. Every other class, including arrays and collections, gives false and sends
   * callers down the property-by-property path.
   */
  private static boolean isSimpleType(long key, Class type) {
    try {
      String flag = Constants.get();
      RuntimeException e1;
      RuntimeException e2;
      l1: {
        boolean result;
        try {
          // Class.isEnum is false for the class of an enum constant that has its own body, so such
          // a constant's getClass() does not pass this first test.
          result = type.isEnum();
          if (flag != null) {
            return result;
          }
          if (result) {
            result = true;
            return result;
          }
        }
        catch (RuntimeException e3) {
          try {
            throw checkedException(e3);
          }
          catch (RuntimeException e4) {
            e1 = e4;
            break l1;
          }
        }
        try {
          try {
            // containsValue scans the map's values with equals, so int.class and Integer.class
            // count as separate entries and each must be present to match.
            result = ((Map) ArgPacker.field(9159722148031933781L, key).get(null))
              .containsValue(type);
            if (flag != null) {
              return result;
            }
          }
          catch (RuntimeException e3) {
            e1 = e3;
            break l1;
          }
          if (result) {
            result = true;
            return result;
          }
          return false;
        }
        catch (RuntimeException e3) {
          e2 = e3;
          throw checkedException(e2);
        }
      }
      try {
        throw checkedException(e1);
      }
      catch (RuntimeException e3) {
        e2 = e3;
      }
      throw checkedException(e2);
    }
    catch (Throwable undeclared$) {
      throw sneakyThrow(undeclared$);
    }
  }

  /**
   * Formats a Date, including subclasses, through DateFormats.getFormat(); any other value uses
   * toString, so an enum prints its constant name unless toString is overridden.
   */
  private static String formatDateOrString(@NotNull long key, @NotNull Object value) {
    try {
      String flag = Constants.get();
      Object current;
      l1: {
        l2: {
          RuntimeException e1;
          try {
            current = value;
            if (flag != null) {
              break l1;
            }
            // instanceof is false for null, so a null value skips the date branch and fails at
            // toString with NullPointerException, which sneakyThrow passes on.
            if (!(current instanceof Date)) {
              break l2;
            }
          }
          catch (RuntimeException e2) {
            try {
              throw checkedException(e2);
            }
            catch (RuntimeException e3) {
              e1 = e3;
              throw checkedException(e1);
            }
          }
          try {
            // The format from DateFormats.getFormat() is used as returned; this method neither
            // configures nor caches it.
            return DateFormats.getFormat().format(value);
          }
          catch (RuntimeException e2) {
            e1 = e2;
          }
          throw checkedException(e1);
        }
        current = value;
      }
      return current.toString();
    }
    catch (Throwable undeclared$) {
      throw sneakyThrow(undeclared$);
    }
  }

  /**
   * Converts text to an instance of type by walking a fixed ladder of type tests. String returns
   * the text itself and an enum uses Enum.valueOf. Then come long/Long, int/Integer, short/Short,
   * float/Float, double/Double, byte/Byte and boolean/Boolean, each with its wrapper's parse
   * method, and last Date through DateFormats. Any other type ends in a RuntimeException naming
   * the type and the text. Numeric parse errors surface as NumberFormatException.
   */
  public static Object parseValue(int keyA, int keyB, String text, short keyC, Class type) {
    try {
      // Rejoins the split key. keyA fills bits 32 and up; keyB and keyC contribute only their low
      // 16 bits through << 48 >>> 32 and << 48 >>> 48. For keyB 0x5678 and keyC (short) 0x9ABC,
      // which is negative, the shifts give 0x5678_0000 and 0x9ABC, because << 48 discards the
      // sign-extension bits.
      long key = (long) keyA << 32 | (long) keyB << 48 >>> 32 | (long) keyC << 48 >>> 48;
      String flag = Constants.get();
      int match;
      l1: {
        l2: {
          ParseException e1;
          try {
            if (false) {
              throw (ParseException) null;
            }
            // String is tested first, so a String target never reaches any parser: the text, even
            // null, is returned as is.
            match = String.class.equals(type) ? 1 : 0;
            if (flag != null) {
              break l1;
            }
            try {
              if (false) {
                throw (ParseException) null;
              }
              if (match != 0) {
                return text;
              }
              break l2;
            }
            catch (ParseException e2) {
              e1 = e2;
            }
          }
          catch (ParseException e2) {
            try {
              throw checkedException(e2);
            }
            catch (ParseException e3) {
              e1 = e3;
            }
          }
          throw checkedException(e1);
        }
        // Enums are tested right after String, before any primitive or wrapper.
        match = type.isEnum() ? 1 : 0;
      }
      ParseException e1;
      l3: {
        ParseException e2;
        l4: {
          String flagCopy;
          l5: {
            l6: {
              l7: {
                ParseException e3;
                try {
                  if (false) {
                    throw (ParseException) null;
                  }
                  flagCopy = flag;
                  // Apart from the type test, this rung and several below also test the sign of
                  // keyA, keyB or keyC before choosing which block to enter.
                  if (keyA < 0) {
                    break l5;
                  }
                  if (flagCopy != null) {
                    break l6;
                  }
                  try {
                    if (false) {
                      throw (ParseException) null;
                    }
                    if (match != 0) {
                      // Enum.valueOf needs the exact constant name, case-sensitive and untrimmed:
                      // for a constant RED, red or RED with a trailing space throws
                      // IllegalArgumentException, and null throws NullPointerException.
                      return Enum.valueOf(type, text);
                    }
                    break l7;
                  }
                  catch (ParseException e4) {
                    e3 = e4;
                  }
                }
                catch (ParseException e4) {
                  try {
                    throw checkedException(e4);
                  }
                  catch (ParseException e5) {
                    e3 = e5;
                  }
                }
                throw checkedException(e3);
              }
              // long and Long share one parse. Long.parseLong accepts an optional sign and decimal
              // digits only, so 12L or a leading space throws NumberFormatException.
              match = long.class.equals(type) ? 1 : 0;
            }
            try {
              if (false) {
                throw (ParseException) null;
              }
              flagCopy = flag;
            }
            catch (ParseException e3) {
              e2 = e3;
              break l4;
            }
          }
          ParseException e3;
          l8: {
            l9: {
              ParseException e4;
              l10: {
                l11: {
                  try {
                    if (false) {
                      throw (ParseException) null;
                    }
                    if (keyA < 0) {
                      break l11;
                    }
                    if (flagCopy == null) {
                      try {
                        if (false) {
                          throw (ParseException) null;
                        }
                        if (match != 0) {
                          break l9;
                        }
                        match = Long.class.equals(type) ? 1 : 0;
                      }
                      catch (ParseException e5) {
                        e1 = e5;
                        break l3;
                      }
                    }
                  }
                  catch (ParseException e5) {
                    e2 = e5;
                    break l4;
                  }
                  try {
                    if (false) {
                      throw (ParseException) null;
                    }
                    flagCopy = flag;
                  }
                  catch (ParseException e5) {
                    e4 = e5;
                    break l10;
                  }
                }
                ParseException e5;
                l12: {
                  ParseException e6;
                  l13: {
                    ParseException e7;
                    l14: {
                      ParseException e8;
                      l15: {
                        l16: {
                          l17: {
                            try {
                              if (false) {
                                throw (ParseException) null;
                              }
                              if (keyC >= 0) {
                                break l16;
                              }
                              if (flagCopy != null) {
                                break l17;
                              }
                              try {
                                if (false) {
                                  throw (ParseException) null;
                                }
                                if (match != 0) {
                                  break l9;
                                }
                              }
                              catch (ParseException e9) {
                                e3 = e9;
                                break l8;
                              }
                            }
                            catch (ParseException e9) {
                              e4 = e9;
                              break l10;
                            }
                            // int and Integer share Integer.parseInt. 2147483648 exceeds
                            // Integer.MAX_VALUE and throws NumberFormatException instead of
                            // wrapping around.
                            match = int.class.equals(type) ? 1 : 0;
                          }
                          try {
                            if (false) {
                              throw (ParseException) null;
                            }
                            flagCopy = flag;
                          }
                          catch (ParseException e9) {
                            e8 = e9;
                            break l15;
                          }
                        }
                        l18: {
                          l19: {
                            ParseException e9;
                            l20: {
                              ParseException e10;
                              l21: {
                                ParseException e11;
                                l22: {
                                  ParseException e12;
                                  l23: {
                                    int shortMatch;
                                    String shortFlag;
                                    l24: {
                                      l25: {
                                        try {
                                          if (false) {
                                            throw (ParseException) null;
                                          }
                                          if (flagCopy != null) {
                                            break l18;
                                          }
                                          try {
                                            if (false) {
                                              throw (ParseException) null;
                                            }
                                            if (match != 0) {
                                              break l19;
                                            }
                                            try {
                                              if (false) {
                                                throw (ParseException) null;
                                              }
                                              shortMatch = Integer.class.equals(type) ? 1 : 0;
                                              shortFlag = flag;
                                              if (keyB < 0) {
                                                break l24;
                                              }
                                              if (shortFlag != null) {
                                                break l25;
                                              }
                                              try {
                                                if (false) {
                                                  throw (ParseException) null;
                                                }
                                                if (shortMatch != 0) {
                                                  break l19;
                                                }
                                              }
                                              catch (ParseException e13) {
                                                e5 = e13;
                                                break l12;
                                              }
                                            }
                                            catch (ParseException e13) {
                                              e6 = e13;
                                              break l13;
                                            }
                                          }
                                          catch (ParseException e13) {
                                            e7 = e13;
                                            break l14;
                                          }
                                        }
                                        catch (ParseException e13) {
                                          e8 = e13;
                                          break l15;
                                        }
                                        // short and Short share Short.parseShort, whose range is
                                        // -32768 to 32767; 40000 throws NumberFormatException.
                                        shortMatch = short.class.equals(type) ? 1 : 0;
                                      }
                                      try {
                                        if (false) {
                                          throw (ParseException) null;
                                        }
                                        shortFlag = flag;
                                      }
                                      catch (ParseException e13) {
                                        e12 = e13;
                                        break l23;
                                      }
                                    }
                                    l26: {
                                      l27: {
                                        ParseException e13;
                                        l28: {
                                          ParseException e14;
                                          l29: {
                                            int numberMatch;
                                            String numberFlag;
                                            l30: {
                                              l31: {
                                                try {
                                                  if (false) {
                                                    throw (ParseException) null;
                                                  }
                                                  if (shortFlag != null) {
                                                    break l26;
                                                  }
                                                  try {
                                                    if (false) {
                                                      throw (ParseException) null;
                                                    }
                                                    if (shortMatch != 0) {
                                                      break l27;
                                                    }
                                                    try {
                                                      if (false) {
                                                        throw (ParseException) null;
                                                      }
                                                      numberMatch = Short.class.equals(type) ? 1 : 0;
                                                      numberFlag = flag;
                                                      if (keyB < 0) {
                                                        break l30;
                                                      }
                                                      if (numberFlag != null) {
                                                        break l31;
                                                      }
                                                      try {
                                                        if (false) {
                                                          throw (ParseException) null;
                                                        }
                                                        if (numberMatch != 0) {
                                                          break l27;
                                                        }
                                                      }
                                                      catch (ParseException e15) {
                                                        e9 = e15;
                                                        break l20;
                                                      }
                                                    }
                                                    catch (ParseException e15) {
                                                      e10 = e15;
                                                      break l21;
                                                    }
                                                  }
                                                  catch (ParseException e15) {
                                                    e11 = e15;
                                                    break l22;
                                                  }
                                                }
                                                catch (ParseException e15) {
                                                  e12 = e15;
                                                  break l23;
                                                }
                                                // float and Float share Float.parseFloat. Unlike the
                                                // integer parsers, it trims surrounding whitespace
                                                // and accepts NaN, Infinity and a trailing f or d.
                                                numberMatch = float.class.equals(type) ? 1 : 0;
                                              }
                                              try {
                                                if (false) {
                                                  throw (ParseException) null;
                                                }
                                                numberFlag = flag;
                                              }
                                              catch (ParseException e15) {
                                                e14 = e15;
                                                break l29;
                                              }
                                            }
                                            ParseException e15;
                                            l32: {
                                              l33: {
                                                ParseException e16;
                                                l34: {
                                                l35: {
                                                try {
                                                  if (false) {
                                                    throw (ParseException) null;
                                                  }
                                                  if (keyA < 0) {
                                                    break l35;
                                                  }
                                                  if (numberFlag == null) {
                                                    try {
                                                      if (false) {
                                                        throw (ParseException) null;
                                                      }
                                                      if (numberMatch != 0) {
                                                        break l33;
                                                      }
                                                      numberMatch = Float.class.equals(type) ? 1 : 0;
                                                    }
                                                    catch (ParseException e17) {
                                                      e13 = e17;
                                                      break l28;
                                                    }
                                                  }
                                                }
                                                catch (ParseException e17) {
                                                  e14 = e17;
                                                  break l29;
                                                }
                                                try {
                                                  if (false) {
                                                    throw (ParseException) null;
                                                  }
                                                  numberFlag = flag;
                                                }
                                                catch (ParseException e17) {
                                                  e16 = e17;
                                                  break l34;
                                                }
                                                }
                                                ParseException e17;
                                                l36: {
                                                ParseException e18;
                                                l37: {
                                                l38: {
                                                l39: {
                                                try {
                                                  if (false) {
                                                    throw (ParseException) null;
                                                  }
                                                  if (keyB <= 0) {
                                                    break l38;
                                                  }
                                                  if (numberFlag != null) {
                                                    break l39;
                                                  }
                                                  try {
                                                    if (false) {
                                                      throw (ParseException) null;
                                                    }
                                                    if (numberMatch != 0) {
                                                      break l33;
                                                    }
                                                  }
                                                  catch (ParseException e19) {
                                                    e15 = e19;
                                                    break l32;
                                                  }
                                                }
                                                catch (ParseException e19) {
                                                  e16 = e19;
                                                  break l34;
                                                }
                                                // double and Double share Double.parseDouble, which
                                                // follows the same text rules as Float.parseFloat.
                                                numberMatch = double.class.equals(type) ? 1 : 0;
                                                }
                                                try {
                                                  if (false) {
                                                    throw (ParseException) null;
                                                  }
                                                  numberFlag = flag;
                                                }
                                                catch (ParseException e19) {
                                                  e18 = e19;
                                                  break l37;
                                                }
                                                }
                                                ParseException e19;
                                                l40: {
                                                l41: {
                                                ParseException e20;
                                                l42: {
                                                l43: {
                                                try {
                                                  if (false) {
                                                    throw (ParseException) null;
                                                  }
                                                  if (keyC > 0) {
                                                    break l43;
                                                  }
                                                  if (numberFlag == null) {
                                                    try {
                                                      if (false) {
                                                        throw (ParseException) null;
                                                      }
                                                      if (numberMatch != 0) {
                                                        break l41;
                                                      }
                                                      numberMatch = Double.class.equals(type) ? 1 : 0;
                                                    }
                                                    catch (ParseException e21) {
                                                      e17 = e21;
                                                      break l36;
                                                    }
                                                  }
                                                }
                                                catch (ParseException e21) {
                                                  e18 = e21;
                                                  break l37;
                                                }
                                                try {
                                                  if (false) {
                                                    throw (ParseException) null;
                                                  }
                                                  numberFlag = flag;
                                                }
                                                catch (ParseException e21) {
                                                  e20 = e21;
                                                  break l42;
                                                }
                                                }
                                                ParseException e21;
                                                l44: {
                                                ParseException e22;
                                                l45: {
                                                ParseException e23;
                                                l46: {
                                                ParseException e24;
                                                l47: {
                                                l48: {
                                                l49: {
                                                try {
                                                  if (false) {
                                                    throw (ParseException) null;
                                                  }
                                                  if (keyA <= 0) {
                                                    break l48;
                                                  }
                                                  if (numberFlag != null) {
                                                    break l49;
                                                  }
                                                  try {
                                                    if (false) {
                                                      throw (ParseException) null;
                                                    }
                                                    if (numberMatch != 0) {
                                                      break l41;
                                                    }
                                                  }
                                                  catch (ParseException e25) {
                                                    e19 = e25;
                                                    break l40;
                                                  }
                                                }
                                                catch (ParseException e25) {
                                                  e20 = e25;
                                                  break l42;
                                                }
                                                // byte and Byte share Byte.parseByte, whose range is
                                                // -128 to 127; 200 throws NumberFormatException.
                                                numberMatch = byte.class.equals(type) ? 1 : 0;
                                                }
                                                try {
                                                  if (false) {
                                                    throw (ParseException) null;
                                                  }
                                                  numberFlag = flag;
                                                }
                                                catch (ParseException e25) {
                                                  e24 = e25;
                                                  break l47;
                                                }
                                                }
                                                l50: {
                                                l51: {
                                                ParseException e25;
                                                l52: {
                                                ParseException e26;
                                                l53: {
                                                ParseException e27;
                                                l54: {
                                                ParseException e28;
                                                l55: {
                                                boolean booleanMatch;
                                                String booleanFlag;
                                                l56: {
                                                l57: {
                                                try {
                                                  if (false) {
                                                    throw (ParseException) null;
                                                  }
                                                  if (numberFlag != null) {
                                                    break l50;
                                                  }
                                                  try {
                                                    if (false) {
                                                      throw (ParseException) null;
                                                    }
                                                    if (numberMatch != 0) {
                                                      break l51;
                                                    }
                                                    try {
                                                      if (false) {
                                                        throw (ParseException) null;
                                                      }
                                                      booleanMatch = Byte.class.equals(type);
                                                      booleanFlag = flag;
                                                      if (keyA <= 0) {
                                                        break l56;
                                                      }
                                                      if (booleanFlag != null) {
                                                        break l57;
                                                      }
                                                      try {
                                                        if (false) {
                                                          throw (ParseException) null;
                                                        }
                                                        if (booleanMatch) {
                                                          break l51;
                                                        }
                                                      }
                                                      catch (ParseException e29) {
                                                        e21 = e29;
                                                        break l44;
                                                      }
                                                    }
                                                    catch (ParseException e29) {
                                                      e22 = e29;
                                                      break l45;
                                                    }
                                                  }
                                                  catch (ParseException e29) {
                                                    e23 = e29;
                                                    break l46;
                                                  }
                                                }
                                                catch (ParseException e29) {
                                                  e24 = e29;
                                                  break l47;
                                                }
                                                // boolean and Boolean share Boolean.parseBoolean,
                                                // which never throws: only true in any letter case
                                                // gives true, so yes, 1 or null all give false.
                                                booleanMatch = boolean.class.equals(type);
                                                }
                                                try {
                                                  if (false) {
                                                    throw (ParseException) null;
                                                  }
                                                  booleanFlag = flag;
                                                }
                                                catch (ParseException e29) {
                                                  e28 = e29;
                                                  break l55;
                                                }
                                                }
                                                l58: {
                                                l59: {
                                                boolean dateMatch;
                                                l60: {
                                                try {
                                                  if (false) {
                                                    throw (ParseException) null;
                                                  }
                                                  if (booleanFlag != null) {
                                                    break l58;
                                                  }
                                                  try {
                                                    if (false) {
                                                      throw (ParseException) null;
                                                    }
                                                    if (booleanMatch) {
                                                      break l59;
                                                    }
                                                    try {
                                                      if (false) {
                                                        throw (ParseException) null;
                                                      }
                                                      dateMatch = Boolean.class.equals(type);
                                                      if (keyB < 0 || flag != null) {
                                                        break l60;
                                                      }
                                                      try {
                                                        if (false) {
                                                          throw (ParseException) null;
                                                        }
                                                        if (dateMatch) {
                                                          break l59;
                                                        }
                                                      }
                                                      catch (ParseException e29) {
                                                        e25 = e29;
                                                        break l52;
                                                      }
                                                    }
                                                    catch (ParseException e29) {
                                                      e26 = e29;
                                                      break l53;
                                                    }
                                                  }
                                                  catch (ParseException e29) {
                                                    e27 = e29;
                                                    break l54;
                                                  }
                                                }
                                                catch (ParseException e29) {
                                                  e28 = e29;
                                                  break l55;
                                                }
                                                // Date is the last rung; any type not matched by
                                                // then falls to the exception after this block.
                                                dateMatch = Date.class.equals(type);
                                                }
                                                l61: {
                                                  try {
                                                    if (!dateMatch) {
                                                      break l61;
                                                    }
                                                    try {
                                                      // On ParseException the exception is dropped here
                                                      // and the RuntimeException below is thrown instead,
                                                      // its message being a table string followed by the
                                                      // text.
                                                      return DateFormats.getFormat().parse(text);
                                                    }
                                                    catch (ParseException e29) {}
                                                  }
                                                  catch (RuntimeException e29) {
                                                    throw checkedException(e29);
                                                  }
                                                  throw new RuntimeException(lookup1(1448978850 + (char) -22038,
                                                    1448978850 + (char) -30200, (int) key) + text + "");
                                                }
                                                // No rung matched, for example a List target: the
                                                // RuntimeException carries the type's getName() and
                                                // the text between two table strings.
                                                String typeName = type.getName();
                                                throw new RuntimeException(lookup1(1448978850 + (char) -22037,
                                                  -1448978850 - 27926, (int) key) + typeName + lookup1(1448978850
                                                  + (char) -22036, -1448978850 - 32549, (int) key) + text);
                                                }
                                                try {
                                                  if (false) {
                                                    throw (ParseException) null;
                                                  }
                                                  // Boolean.parseBoolean's result is returned boxed as
                                                  // Boolean, which also serves primitive boolean
                                                  // setters.
                                                  booleanMatch = Boolean.parseBoolean(text);
                                                }
                                                catch (ParseException e29) {
                                                  e25 = e29;
                                                  break l52;
                                                }
                                                }
                                                return booleanMatch;
                                                }
                                                try {
                                                  throw checkedException(e28);
                                                }
                                                catch (ParseException e29) {
                                                  e27 = e29;
                                                }
                                                }
                                                try {
                                                  throw checkedException(e27);
                                                }
                                                catch (ParseException e28) {
                                                  e26 = e28;
                                                }
                                                }
                                                try {
                                                  throw checkedException(e26);
                                                }
                                                catch (ParseException e27) {
                                                  e25 = e27;
                                                }
                                                }
                                                throw checkedException(e25);
                                                }
                                                try {
                                                  if (false) {
                                                    throw (ParseException) null;
                                                  }
                                                  // The parsed byte is held in an int, and the (byte)
                                                  // cast on return gives back the same value, boxed as
                                                  // Byte.
                                                  numberMatch = Byte.parseByte(text);
                                                }
                                                catch (ParseException e25) {
                                                  e21 = e25;
                                                  break l44;
                                                }
                                                }
                                                return (byte) numberMatch;
                                                }
                                                try {
                                                  throw checkedException(e24);
                                                }
                                                catch (ParseException e25) {
                                                  e23 = e25;
                                                }
                                                }
                                                try {
                                                  throw checkedException(e23);
                                                }
                                                catch (ParseException e24) {
                                                  e22 = e24;
                                                }
                                                }
                                                try {
                                                  throw checkedException(e22);
                                                }
                                                catch (ParseException e23) {
                                                  e21 = e23;
                                                }
                                                }
                                                throw checkedException(e21);
                                                }
                                                try {
                                                  throw checkedException(e20);
                                                }
                                                catch (ParseException e21) {
                                                  e19 = e21;
                                                  break l40;
                                                }
                                                }
                                                try {
                                                  if (false) {
                                                    throw (ParseException) null;
                                                  }
                                                  // Boxed as Double for both double and Double
                                                  // targets.
                                                  return Double.parseDouble(text);
                                                }
                                                catch (ParseException e20) {
                                                  e19 = e20;
                                                }
                                                }
                                                throw checkedException(e19);
                                                }
                                                try {
                                                  throw checkedException(e18);
                                                }
                                                catch (ParseException e19) {
                                                  e17 = e19;
                                                }
                                                }
                                                throw checkedException(e17);
                                                }
                                                try {
                                                  throw checkedException(e16);
                                                }
                                                catch (ParseException e17) {
                                                  e15 = e17;
                                                  break l32;
                                                }
                                              }
                                              try {
                                                if (false) {
                                                  throw (ParseException) null;
                                                }
                                                // Boxed as Float for both float and Float targets.
                                                return Float.parseFloat(text);
                                              }
                                              catch (ParseException e16) {
                                                e15 = e16;
                                              }
                                            }
                                            throw checkedException(e15);
                                          }
                                          try {
                                            throw checkedException(e14);
                                          }
                                          catch (ParseException e15) {
                                            e13 = e15;
                                          }
                                        }
                                        throw checkedException(e13);
                                      }
                                      try {
                                        if (false) {
                                          throw (ParseException) null;
                                        }
                                        // The parsed short is held in an int and cast back on
                                        // return, boxed as Short.
                                        shortMatch = Short.parseShort(text);
                                      }
                                      catch (ParseException e13) {
                                        e9 = e13;
                                        break l20;
                                      }
                                    }
                                    return (short) shortMatch;
                                  }
                                  try {
                                    throw checkedException(e12);
                                  }
                                  catch (ParseException e13) {
                                    e11 = e13;
                                  }
                                }
                                try {
                                  throw checkedException(e11);
                                }
                                catch (ParseException e12) {
                                  e10 = e12;
                                }
                              }
                              try {
                                throw checkedException(e10);
                              }
                              catch (ParseException e11) {
                                e9 = e11;
                              }
                            }
                            throw checkedException(e9);
                          }
                          try {
                            if (false) {
                              throw (ParseException) null;
                            }
                            // The parsed value reaches the caller boxed as Integer through the
                            // return after this block.
                            match = Integer.parseInt(text);
                          }
                          catch (ParseException e9) {
                            e5 = e9;
                            break l12;
                          }
                        }
                        return match;
                      }
                      try {
                        throw checkedException(e8);
                      }
                      catch (ParseException e9) {
                        e7 = e9;
                      }
                    }
                    try {
                      throw checkedException(e7);
                    }
                    catch (ParseException e8) {
                      e6 = e8;
                    }
                  }
                  try {
                    throw checkedException(e6);
                  }
                  catch (ParseException e7) {
                    e5 = e7;
                  }
                }
                throw checkedException(e5);
              }
              try {
                throw checkedException(e4);
              }
              catch (ParseException e5) {
                e3 = e5;
                break l8;
              }
            }
            try {
              if (false) {
                throw (ParseException) null;
              }
              // Boxed as Long for both long and Long targets.
              return Long.parseLong(text);
            }
            catch (ParseException e4) {
              e3 = e4;
            }
          }
          throw checkedException(e3);
        }
        try {
          throw checkedException(e2);
        }
        catch (ParseException e3) {
          e1 = e3;
        }
      }
      throw checkedException(e1);
    }
    catch (Throwable undeclared$) {
      throw sneakyThrow(undeclared$);
    }
  }

  /**
   * Passes null straight through as null. Any other text goes, with a derived key, to an instance
   * method on an object read from a static field, and that method's String result is returned.
   */
  private static String transformString(long key, String text) {
    try {
      long escapeKey = key ^ 0x5f40f823d315L;
      try {
        // The null check comes before any reflective lookup, so null text costs nothing and cannot
        // fail.
        if (text == null) {
          return null;
        }
      }
      catch (RuntimeException e1) {
        throw checkedException(e1);
      }
      // The receiver is read from a static field through get(null); the call below is then made on
      // it.
      Object escaper = ArgPacker.field(7346372073881364416L, key).get(null);
      Object[] escapeArgs = ArgPacker.args(text, escapeKey);
      Method escape = ArgPacker.method(7346053026322840844L, key);
      try {
        return (String) escape.invoke(escaper, escapeArgs);
      }
      catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
    }
    catch (Throwable undeclared$) {
      throw sneakyThrow(undeclared$);
    }
  }

  /**
   * The same pattern as transformString, but the key arrives split into int, int and short parts
   * and is rejoined first. Its (int, String, int, short) shape matches the text-transform calls in
   * convertElement.
   */
  public static String transformText(int keyA, String text, int keyB, short keyC) {
    try {
      // Same rejoin as in parseValue: keyA in the high bits, the low 16 bits of keyB and keyC
      // below it.
      long key = (long) keyA << 32 | (long) keyB << 48 >>> 32 | (long) keyC << 48 >>> 48;
      long transformKey = key ^ 0x197c2a4977dbL;
      try {
        if (text == null) {
          return null;
        }
      }
      catch (RuntimeException e1) {
        throw checkedException(e1);
      }
      Object transformer = ArgPacker.field(5304891437123718061L, key).get(null);
      Object[] transformArgs = ArgPacker.args(text, transformKey);
      Method transform = ArgPacker.method(5305074503238056890L, key);
      try {
        return (String) transform.invoke(transformer, transformArgs);
      }
      catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
    }
    catch (Throwable undeclared$) {
      throw sneakyThrow(undeclared$);
    }
  }

  /**
   * Looks for the text between a fixed tag from the string table and its closing marker. If that
   * tag is absent, it falls back to the name of the single String-typed field declared in
   * AbstractResponse and extracts between tags of that name. Returns null when both fail, when no
   * String field is declared, or when more than one is.
   */
  public static String resolveResponseText(long key, String text) {
    try {
      long extractKey = key ^ 0x4919de18a9acL;
      int extractKeyA = (int) (extractKey >>> 32);
      int extractKeyB = (int) (extractKey << 32 >>> 48);
      int extractKeyC = (int) (extractKey << 48 >>> 48);
      String marker = Constants.get();
      // The packed (int, int, short, String, String) arguments match extractBetween: the split
      // key, the text to search and the tag name.
      Object[] extractArgs = ArgPacker.args(extractKeyA, extractKeyB, (short) extractKeyC, text,
        lookup1(1617928080 + 14162, 1617928080 + 7357, (int) key));
      Method extract = ArgPacker.method(2256566915653959026L, key);
      String extracted;
      String flag;
      try {
        extracted = (String) extract.invoke(null, extractArgs);
        flag = marker;
      }
      catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      try {
        String current = extracted;
        if (flag != null) {
          return current;
        }
        // A non-null first extraction wins and the field scan is skipped.
        if (current != null) {
          return extracted;
        }
      }
      catch (RuntimeException e1) {
        throw checkedException(e1);
      }
      String fieldName = null;
      // getDeclaredFields lists only fields declared in AbstractResponse itself, private and
      // static ones included but not inherited ones. The platform gives them in no set order,
      // which is harmless here because the result depends only on how many String fields exist.
      Field[] declaredFields = AbstractResponse.class.getDeclaredFields();
      int length = declaredFields.length;
      int index = 0;
      String result;
      while (true) {
        if (index < length) {
          Field field = declaredFields[index];
          String loopFlag;
          l2: {
            l3: {
              RuntimeException e1;
              RuntimeException e2;
              l4: {
                RuntimeException e3;
                l5: {
                  RuntimeException e4;
                  l6: {
                    try {
                      loopFlag = flag;
                      if (key > 0L) {
                        if (loopFlag != null) {
                          break;
                        }
                        loopFlag = flag;
                      }
                      if (key < 0L) {
                        break l2;
                      }
                      if (loopFlag != null) {
                        break l3;
                      }
                    }
                    catch (RuntimeException e5) {
                      try {
                        throw checkedException(e5);
                      }
                      catch (RuntimeException e6) {
                        e4 = e6;
                        break l6;
                      }
                    }
                    l7: {
                      String name;
                      l8: {
                        try {
                          try {
                            Class stringType = String.class;
                            Object[] typeArgs = ArgPacker.noArgs();
                            Method getType = ArgPacker.method(1778014903320351696L, key);
                            Class fieldType;
                            try {
                              fieldType = (Class) getType.invoke(field, typeArgs);
                            }
                            catch (InvocationTargetException e5) {
                              throw e5.getTargetException();
                            }
                            // Fields of other types are passed over; the type is fetched by a
                            // no-argument reflective call and compared with String.class by
                            // equals.
                            if (!stringType.equals(fieldType)) {
                              break l7;
                            }
                          }
                          catch (RuntimeException e5) {
                            e4 = e5;
                            break l6;
                          }
                          name = fieldName;
                          if (flag != null || key <= 0L) {
                            break l8;
                          }
                        }
                        catch (RuntimeException e5) {
                          e3 = e5;
                          break l5;
                        }
                        try {
                          try {
                            // A second String field ends the method with null, so the fallback
                            // applies only when exactly one String field exists; with two String
                            // fields the result is null whatever the text holds.
                            if (name != null) {
                              return null;
                            }
                          }
                          catch (RuntimeException e5) {
                            e1 = e5;
                            break l4;
                          }
                        }
                        catch (RuntimeException e5) {
                          e2 = e5;
                          throw checkedException(e2);
                        }
                        Object[] nameArgs = ArgPacker.noArgs();
                        Method getName = ArgPacker.method(2256499928305714553L, key);
                        try {
                          name = (String) getName.invoke(field, nameArgs);
                        }
                        catch (InvocationTargetException e5) {
                          throw e5.getTargetException();
                        }
                      }
                      // First String field found: its name is kept, and the scan goes on to check
                      // that no other String field follows.
                      fieldName = name;
                    }
                    index++;
                    break l3;
                  }
                  try {
                    throw checkedException(e4);
                  }
                  catch (RuntimeException e5) {
                    e3 = e5;
                  }
                }
                try {
                  throw checkedException(e3);
                }
                catch (RuntimeException e4) {
                  e1 = e4;
                }
              }
              try {
                throw checkedException(e1);
              }
              catch (RuntimeException e3) {
                e2 = e3;
              }
              throw checkedException(e2);
            }
            loopFlag = flag;
          }
          if (loopFlag == null) {
            continue;
          }
        }
        RuntimeException e1;
        try {
          result = fieldName;
          if (key < 0L || flag != null) {
            return result;
          }
          // No String field at all: the loop is left and null is returned.
          if (result == null) {
            break;
          }
        }
        catch (RuntimeException e2) {
          try {
            throw checkedException(e2);
          }
          catch (RuntimeException e3) {
            e1 = e3;
            throw checkedException(e1);
          }
        }
        try {
          // Second extraction, with the same key parts and text but the field's name as the tag.
          Object[] fieldArgs = ArgPacker.args(extractKeyA, extractKeyB, (short) extractKeyC, text, fieldName);
          Method extractField = ArgPacker.method(2256566915653959026L, key);
          try {
            return (String) extractField.invoke(null, fieldArgs);
          }
          catch (InvocationTargetException e2) {
            throw e2.getTargetException();
          }
        }
        catch (RuntimeException e2) {
          e1 = e2;
        }
        throw checkedException(e1);
      }
      // Reached only when no String field was found; the first extraction was already null.
      result = null;
      return result;
    }
    catch (Throwable undeclared$) {
      throw sneakyThrow(undeclared$);
    }
  }

  /**
   * Finds a field declared in AbstractResponse whose type is ResponseCode and extracts the text
   * between tags named after it. That text goes through a one-argument static call whose result is
   * cast to ResponseCode. Returns null when no such field exists or the tag is absent, and also
   * when anything throws, including an unknown code name, because the outer catch turns every
   * Throwable into null.
   */
  public static ResponseCode parseResponseCode(int keyA, int keyB, String text, short keyC) {
    long key = (long) keyA << 32 | (long) keyB << 48 >>> 32 | (long) keyC << 48 >>> 48;
    long extractKey = key ^ 0x1819eb649fbfL;
    int extractKeyA = (int) (extractKey >>> 32);
    int extractKeyB = (int) (extractKey << 32 >>> 48);
    int extractKeyC = (int) (extractKey << 48 >>> 48);
    String flag = Constants.get();
    try {
      // If more than one field has the ResponseCode type, the first one returned decides, and
      // getDeclaredFields guarantees no order.
      Field[] declaredFields = AbstractResponse.class.getDeclaredFields();
      int length = declaredFields.length;
      int index = 0;
      while (index < length) {
        Field field = declaredFields[index];
        Throwable e1;
        l2: {
          String loopFlag;
          l3: {
            l4: {
              l5: {
                try {
                  loopFlag = flag;
                  if (keyA > 0) {
                    if (loopFlag != null) {
                      return null;
                    }
                    try {
                      loopFlag = flag;
                    }
                    catch (Throwable e2) {
                      e1 = e2;
                      break l2;
                    }
                  }
                  try {
                    if (keyB < 0) {
                      break l3;
                    }
                    if (loopFlag != null) {
                      break l4;
                    }
                    Class responseCodeType = ResponseCode.class;
                    Object[] typeArgs = ArgPacker.noArgs();
                    Method getType = ArgPacker.method(3368576120826799555L, key);
                    Class fieldType;
                    try {
                      fieldType = (Class) getType.invoke(field, typeArgs);
                    }
                    catch (InvocationTargetException e2) {
                      throw e2.getTargetException();
                    }
                    // Compared by equals with ResponseCode.class; fields of any other type are
                    // skipped and the scan moves on.
                    if (!responseCodeType.equals(fieldType)) {
                      break l5;
                    }
                  }
                  catch (Throwable e2) {
                    e1 = e2;
                    break l2;
                  }
                }
                catch (Throwable e2) {
                  try {
                    throw checkedException(e2);
                  }
                  catch (Throwable e3) {
                    e1 = e3;
                    break l2;
                  }
                }
                short shortKey = (short) extractKeyC;
                Object[] nameArgs = ArgPacker.noArgs();
                Method getName = ArgPacker.method(2973470569198482282L, key);
                Object fieldName;
                try {
                  fieldName = getName.invoke(field, nameArgs);
                }
                catch (InvocationTargetException e2) {
                  throw e2.getTargetException();
                }
                // The extraction uses this method's own derived key parts, the caller's text and
                // the field's name as the tag, in the argument order extractBetween takes.
                Object[] extractArgs = ArgPacker.args(extractKeyA, extractKeyB, shortKey, text, fieldName);
                Method extract = ArgPacker.method(2973429805041568609L, key);
                String extracted;
                try {
                  extracted = (String) extract.invoke(null, extractArgs);
                }
                catch (InvocationTargetException e2) {
                  throw e2.getTargetException();
                }
                Object value;
                InvocationTargetException e2;
                l6: {
                  try {
                    value = extracted;
                    if (keyB <= 0) {
                      break l6;
                    }
                    if (flag == null) {
                      // A missing tag returns null at once; later fields are not tried.
                      if (value == null) {
                        return null;
                      }
                      value = extracted;
                    }
                  }
                  catch (Throwable e3) {
                    throw checkedException(e3);
                  }
                  Object[] valueArgs = ArgPacker.args(value);
                  Method valueOf = ArgPacker.method(2973015163211186524L, key);
                  try {
                    value = valueOf.invoke(null, valueArgs);
                  }
                  catch (InvocationTargetException e3) {
                    e2 = e3;
                    throw e2.getTargetException();
                  }
                }
                try {
                  if (false) {
                    throw (InvocationTargetException) null;
                  }
                  // Reached with the converted value; a result of the wrong type would fail this
                  // cast, and the outer catch would turn that into null as well.
                  return (ResponseCode) value;
                }
                catch (InvocationTargetException e3) {
                  e2 = e3;
                }
                throw e2.getTargetException();
              }
              index++;
            }
            loopFlag = flag;
          }
          if (loopFlag != null) {
            return null;
          }
          continue;
        }
        throw checkedException(e1);
      }
      return null;
    }
    catch (Throwable e1) {
      return null;
    }
  }

  /**
   * Builds a fresh DocumentBuilder. Comments are dropped, XInclude is off, entity references are
   * not expanded, and five parser features named by strings from the table are set. The key parts
   * serve only to look those names up. A feature the factory rejects raises
   * ParserConfigurationException, rethrown as IllegalStateException.
   */
  private static DocumentBuilder createDocumentBuilder(int keyA, int keyB, short keyC) {
    // The rejoined key is only passed, truncated to int, to lookup1 for the feature names.
    long key = (long) keyA << 32 | (long) keyB << 48 >>> 32 | (long) keyC << 48 >>> 48;
    // newDefaultInstance returns the platform's built-in factory, so system properties or service
    // files naming another implementation have no effect here.
    DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
    // Comment nodes are left out of the tree, so they never show up among the children
    // convertElement scans or in getTextContent.
    factory.setIgnoringComments(true);
    // This flag asks the parser to drop whitespace-only text between elements; convertElement does
    // not rely on it, since its scans match children by name.
    factory.setIgnoringElementContentWhitespace(true);
    try {
      factory.setFeature(lookup1(1543480320 + 15746, -1543480320 - 11165, (int) key), true);
      factory.setFeature(lookup1(1543480320 + 15747, -1543480320 - 20650, (int) key), false);
      factory.setFeature(lookup1(1543480320 + 15744, -1543480320 - 8242, (int) key), false);
      factory.setFeature(lookup1(1543480320 + 15745, 1543480320 + 23109, (int) key), true);
      factory.setFeature(lookup1(1543480320 + 15750, 1543480320 + 6729, (int) key), false);
      // XInclude elements are kept as ordinary elements, so no other document is pulled in during
      // parsing.
      factory.setXIncludeAware(false);
      factory.setExpandEntityReferences(false);
      // A new builder per call; sharing it across threads is left to the pool that holds it.
      return factory.newDocumentBuilder();
    }
    catch (ParserConfigurationException e1) {
      throw new IllegalStateException(e1);
    }
  }

  /**
   * Finds the first occurrence of the opening text built around tag, then the first closing text,
   * a table string plus tag, after it, and returns what lies between. Returns null when either is
   * missing. This is a plain string search: no XML parsing and no entity unescaping.
   */
  private static String extractBetween(int keyA, int keyB, short keyC, String text, String tag) {
    try {
      long key = (long) keyA << 32 | (long) keyB << 48 >>> 32 | (long) keyC << 48 >>> 48;
      // The opening text is built once and its length is reused both as the start of the closing
      // search and as the start of the result.
      String openTag = "" + tag + "";
      int start = text.indexOf(openTag);
      if (start >= 0) {
        // The closing search starts right after the opening text, so a closing marker earlier in
        // the text is ignored. With an opening text of 5 characters found at index 10, the search
        // starts at 15 and the result is text.substring(15, end).
        int end = text.indexOf(lookup1(-1099415160 + -(char) -15810, -1099415160 + -(char) -4786, (int) key) + tag
          + "", start + openTag.length());
        try {
          // end is either -1 or at least start + openTag.length(), so this test rejects only a
          // missing closing text.
          if (end > start) {
            return text.substring(start + openTag.length(), end);
          }
        }
        catch (RuntimeException e1) {
          throw checkedException(e1);
        }
      }
      return null;
    }
    catch (Throwable undeclared$) {
      throw sneakyThrow(undeclared$);
    }
  }

  /**
   * Returns its argument unchanged, so throw checkedException(e) rethrows the same object with its
   * original stack trace.
   */
  private static Throwable checkedException(Throwable thrown) {
    return thrown;
  }

  // Decodes one entry of the string table on first use and caches it.
  private static String lookup1(int id, int salt, int key) {
    // The slot is id ^ key ^ a fixed mask, cut to 16 bits, and must fall in 0 to 12, the size of
    // both tables, or the array access throws ArrayIndexOutOfBoundsException.
    int index = (id ^ key ^ 0xffffcdfd) & 0xffff;
    // Each slot is transformed once and cached. Later calls for the same slot return the cached
    // string, whatever salt they pass.
    if (internedTable[index] == null) {
      char[] chars = stringTable[index].toCharArray();
      int keyBase;
      // The low byte of the first character selects one of 256 base values; default covers 255.
      switch (chars[0] & 0xff) {
        case 0: keyBase = 0xB9; break;
        case 1: keyBase = 0xB; break;
        case 2: keyBase = 0x80; break;
        case 3: keyBase = 0x91; break;
        case 4: keyBase = 0xBE; break;
        case 5: keyBase = 0x5A; break;
        case 6: keyBase = 0x7B; break;
        case 7: keyBase = 0x75; break;
        case 8: keyBase = 0xEF; break;
        case 9: keyBase = 0xDC; break;
        case 10: keyBase = 0x69; break;
        case 11: keyBase = 0xF6; break;
        case 12: keyBase = 0x1F; break;
        case 13: keyBase = 0x16; break;
        case 14: keyBase = 0x39; break;
        case 15: keyBase = 0x47; break;
        case 16: keyBase = 0x5C; break;
        case 17: keyBase = 0x19; break;
        case 18: keyBase = 0xFE; break;
        case 19: keyBase = 0x3C; break;
        case 20: keyBase = 0xD7; break;
        case 21: keyBase = 0xF3; break;
        case 22: keyBase = 0xD9; break;
        case 23: keyBase = 0xBF; break;
        case 24: keyBase = 0x6F; break;
        case 25: keyBase = 0x72; break;
        case 26: keyBase = 0x18; break;
        case 27: keyBase = 0x43; break;
        case 28: keyBase = 0xCE; break;
        case 29: keyBase = 0xCF; break;
        case 30: keyBase = 0xA2; break;
        case 31: keyBase = 0x1C; break;
        case 32: keyBase = 0x02; break;
        case 33: keyBase = 0xD6; break;
        case 34: keyBase = 0x0A; break;
        case 35: keyBase = 0xB3; break;
        case 36: keyBase = 0x81; break;
        case 37: keyBase = 0x58; break;
        case 38: keyBase = 0xA9; break;
        case 39: keyBase = 0x84; break;
        case 40: keyBase = 0x37; break;
        case 41: keyBase = 0x1A; break;
        case 42: keyBase = 0x9F; break;
        case 43: keyBase = 0x82; break;
        case 44: keyBase = 0x61; break;
        case 45: keyBase = 0xBA; break;
        case 46: keyBase = 0xAA; break;
        case 47: keyBase = 0xAD; break;
        case 48: keyBase = 0xC0; break;
        case 49: keyBase = 0x09; break;
        case 50: keyBase = 0xB6; break;
        case 51: keyBase = 0x20; break;
        case 52: keyBase = 0x95; break;
        case 53: keyBase = 0x64; break;
        case 54: keyBase = 0x06; break;
        case 55: keyBase = 0x38; break;
        case 56: keyBase = 0x3F; break;
        case 57: keyBase = 0x17; break;
        case 58: keyBase = 0x89; break;
        case 59: keyBase = 0xE4; break;
        case 60: keyBase = 0x44; break;
        case 61: keyBase = 0x30; break;
        case 62: keyBase = 0x60; break;
        case 63: keyBase = 0x2F; break;
        case 64: keyBase = 0x0F; break;
        case 65: keyBase = 0x74; break;
        case 66: keyBase = 0xED; break;
        case 67: keyBase = 0x10; break;
        case 68: keyBase = 0x2C; break;
        case 69: keyBase = 0xE5; break;
        case 70: keyBase = 0x3E; break;
        case 71: keyBase = 0xB1; break;
        case 72: keyBase = 0x27; break;
        case 73: keyBase = 0xCD; break;
        case 74: keyBase = 0xCA; break;
        case 75: keyBase = 0x5F; break;
        case 76: keyBase = 0xF0; break;
        case 77: keyBase = 0xA6; break;
        case 78: keyBase = 0xFB; break;
        case 79: keyBase = 0xD1; break;
        case 80: keyBase = 0xE9; break;
        case 81: keyBase = 0xD2; break;
        case 82: keyBase = 0xAE; break;
        case 83: keyBase = 0x22; break;
        case 84: keyBase = 0xA5; break;
        case 85: keyBase = 0x6D; break;
        case 86: keyBase = 0x7E; break;
        case 87: keyBase = 0xB8; break;
        case 88: keyBase = 0x03; break;
        case 89: keyBase = 0xF5; break;
        case 90: keyBase = 0xC3; break;
        case 91: keyBase = 0x7D; break;
        case 92: keyBase = 0x1E; break;
        case 93: keyBase = 0xA4; break;
        case 94: keyBase = 0x0C; break;
        case 95: keyBase = 0x56; break;
        case 96: keyBase = 0x88; break;
        case 97: keyBase = 0xE7; break;
        case 98: keyBase = 0x9E; break;
        case 99: keyBase = 0x9B; break;
        case 100: keyBase = 0xFC; break;
        case 101: keyBase = 0x96; break;
        case 102: keyBase = 0x9D; break;
        case 103: keyBase = 0x2E; break;
        case 104: keyBase = 0x66; break;
        case 105: keyBase = 0xF7; break;
        case 106: keyBase = 0xE6; break;
        case 107: keyBase = 0xEA; break;
        case 108: keyBase = 0x8C; break;
        case 109: keyBase = 0x71; break;
        case 110: keyBase = 0x4C; break;
        case 111: keyBase = 0xF9; break;
        case 112: keyBase = 0x94; break;
        case 113: keyBase = 0xAB; break;
        case 114: keyBase = 0x68; break;
        case 115: keyBase = 0x08; break;
        case 116: keyBase = 0x7F; break;
        case 117: keyBase = 0x3D; break;
        case 118: keyBase = 0x87; break;
        case 119: keyBase = 0xA3; break;
        case 120: keyBase = 0x93; break;
        case 121: keyBase = 0x90; break;
        case 122: keyBase = 0xC8; break;
        case 123: keyBase = 0x8D; break;
        case 124: keyBase = 0x77; break;
        case 125: keyBase = 0xC4; break;
        case 126: keyBase = 0xC7; break;
        case 127: keyBase = 0x21; break;
        case 128: keyBase = 0x31; break;
        case 129: keyBase = 0x4B; break;
        case 130: keyBase = 0x48; break;
        case 131: keyBase = 0x53; break;
        case 132: keyBase = 0x00; break;
        case 133: keyBase = 0xDE; break;
        case 134: keyBase = 0xC5; break;
        case 135: keyBase = 0x2D; break;
        case 136: keyBase = 0x57; break;
        case 137: keyBase = 0xDB; break;
        case 138: keyBase = 0xEB; break;
        case 139: keyBase = 0x50; break;
        case 140: keyBase = 0x24; break;
        case 141: keyBase = 0xDD; break;
        case 142: keyBase = 0xA0; break;
        case 143: keyBase = 0x8F; break;
        case 144: keyBase = 0xC2; break;
        case 145: keyBase = 0x97; break;
        case 146: keyBase = 0x63; break;
        case 147: keyBase = 0xFF; break;
        case 148: keyBase = 0x9C; break;
        case 149: keyBase = 0x07; break;
        case 150: keyBase = 0xBB; break;
        case 151: keyBase = 0x59; break;
        case 152: keyBase = 0x15; break;
        case 153: keyBase = 0xB7; break;
        case 154: keyBase = 0x51; break;
        case 155: keyBase = 0x13; break;
        case 156: keyBase = 0x65; break;
        case 157: keyBase = 0xFA; break;
        case 158: keyBase = 0xEC; break;
        case 159: keyBase = 0x1D; break;
        case 160: keyBase = 0x3A; break;
        case 161: keyBase = 0xBD; break;
        case 162: keyBase = 0x41; break;
        case 163: keyBase = 0x40; break;
        case 164: keyBase = 0xE1; break;
        case 165: keyBase = 0x23; break;
        case 166: keyBase = 0x45; break;
        case 167: keyBase = 0x62; break;
        case 168: keyBase = 0x2B; break;
        case 169: keyBase = 0xEE; break;
        case 170: keyBase = 0xF4; break;
        case 171: keyBase = 0xD0; break;
        case 172: keyBase = 0xC9; break;
        case 173: keyBase = 0x49; break;
        case 174: keyBase = 0x36; break;
        case 175: keyBase = 0xA8; break;
        case 176: keyBase = 0x05; break;
        case 177: keyBase = 0xB4; break;
        case 178: keyBase = 0x5E; break;
        case 179: keyBase = 0xE8; break;
        case 180: keyBase = 0x33; break;
        case 181: keyBase = 0x42; break;
        case 182: keyBase = 0xF2; break;
        case 183: keyBase = 0x67; break;
        case 184: keyBase = 0x79; break;
        case 185: keyBase = 0xB5; break;
        case 186: keyBase = 0xFD; break;
        case 187: keyBase = 0x73; break;
        case 188: keyBase = 0x70; break;
        case 189: keyBase = 0x9A; break;
        case 190: keyBase = 0xF8; break;
        case 191: keyBase = 0xD5; break;
        case 192: keyBase = 0x12; break;
        case 193: keyBase = 0xDA; break;
        case 194: keyBase = 0x11; break;
        case 195: keyBase = 0x04; break;
        case 196: keyBase = 0x86; break;
        case 197: keyBase = 0x6B; break;
        case 198: keyBase = 0xB0; break;
        case 199: keyBase = 0xD3; break;
        case 200: keyBase = 0xD4; break;
        case 201: keyBase = 0x0E; break;
        case 202: keyBase = 0x78; break;
        case 203: keyBase = 0x76; break;
        case 204: keyBase = 0x54; break;
        case 205: keyBase = 0x4A; break;
        case 206: keyBase = 0x25; break;
        case 207: keyBase = 0xE0; break;
        case 208: keyBase = 0x32; break;
        case 209: keyBase = 0x01; break;
        case 210: keyBase = 0x83; break;
        case 211: keyBase = 0xAC; break;
        case 212: keyBase = 0xA1; break;
        case 213: keyBase = 0x34; break;
        case 214: keyBase = 0x28; break;
        case 215: keyBase = 0x6E; break;
        case 216: keyBase = 0x1B; break;
        case 217: keyBase = 0x52; break;
        case 218: keyBase = 0x46; break;
        case 219: keyBase = 0xC1; break;
        case 220: keyBase = 0x4D; break;
        case 221: keyBase = 0x4F; break;
        case 222: keyBase = 0x7A; break;
        case 223: keyBase = 0xE3; break;
        case 224: keyBase = 0xDF; break;
        case 225: keyBase = 0x0D; break;
        case 226: keyBase = 0xE2; break;
        case 227: keyBase = 0x26; break;
        case 228: keyBase = 0x92; break;
        case 229: keyBase = 0xCC; break;
        case 230: keyBase = 0x2A; break;
        case 231: keyBase = 0x7C; break;
        case 232: keyBase = 0xB2; break;
        case 233: keyBase = 0x14; break;
        case 234: keyBase = 0x99; break;
        case 235: keyBase = 0x8A; break;
        case 236: keyBase = 0x55; break;
        case 237: keyBase = 0x8B; break;
        case 238: keyBase = 0xBC; break;
        case 239: keyBase = 0x98; break;
        case 240: keyBase = 0x5B; break;
        case 241: keyBase = 0x29; break;
        case 242: keyBase = 0x6C; break;
        case 243: keyBase = 0x5D; break;
        case 244: keyBase = 0xD8; break;
        case 245: keyBase = 0xCB; break;
        case 246: keyBase = 0x4E; break;
        case 247: keyBase = 0x3B; break;
        case 248: keyBase = 0x8E; break;
        case 249: keyBase = 0x85; break;
        case 250: keyBase = 0xC6; break;
        case 251: keyBase = 0x6A; break;
        case 252: keyBase = 0xA7; break;
        case 253: keyBase = 0xF1; break;
        case 254: keyBase = 0xAF; break;
        default: keyBase = 0x35; break;
      }
      int mixed;
      // Two running keys, one for even positions and one for odd, start from the low byte and the
      // second byte of salt ^ key minus keyBase, wrapped into 0 to 255. A low byte of 0x10 with
      // keyBase 0x30 gives 0x10 - 0x30 = -32, plus 256 = 224.
      int evenKey = ((mixed = salt ^ key) & 0xff) - keyBase;
      if (evenKey < 0) evenKey += 256;
      int oddKey = ((mixed & 0xffff) >>> 8) - keyBase;
      if (oddKey < 0) oddKey += 256;
      // Even and odd positions use separate keys, so each key carries only the history of its own
      // parity.
      for (int i = 0; i < chars.length; ++i) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // After XORing, the key is rotated right by three bits within a byte and mixed with the
          // character just produced; rotating 0x01 gives 0x20. Each character's key thus depends
          // on every earlier character of the same parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interning makes equal results share one instance across slots and with other interned
      // strings.
      internedTable[index] = new String(chars).intern();
    }
    return internedTable[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site and the cast is erased, so any
    // Throwable, checked or not, is thrown as is. The declared RuntimeException return lets
    // callers write throw sneakyThrow(e), which the compiler treats as ending the path, though the
    // method never returns normally.
    throw (T) thrown;
  }

  /**
   * Raw table entries, filled once by the static initializer and read by lookup1 at the slot it
   * computes.
   */
  private static final String[] stringTable;

  /**
   * Per-slot cache of lookup1 results; an entry stays null until its first lookup.
   */
  private static final String[] internedTable;

  /**
   * DocumentBuilder pool built by the static initializer from a DocumentBuilderSupplier and the
   * initializer's key parts.
   */
  private static final ObjectPool<DocumentBuilder> pool;

  /**
   * Simple name to Class for String, Date, seven primitives and their seven wrappers; because it
   * is keyed by simple name, two classes with the same simple name could not both be entries.
   */
  private static final Map<String, Class<?>> TYPE_MAP;

}
