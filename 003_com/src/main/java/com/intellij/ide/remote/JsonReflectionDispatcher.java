/*
 * Walks a JSON byte array with a Jackson streaming parser and reports each object, array and
 * scalar to a visitor; the visitor's begin, end and scalar calls return a Boolean that decides
 * whether to descend, skip, continue or stop. Each step is a Method returned by
 * ArgPacker.findMethod for a constant and the caller's long key, invoked with an Object[] from
 * ArgPacker.packArgs. Each sub-key is that key XORed with a fixed constant, sometimes split into
 * int, int and short parts. The public entry points build a visitor, run the parse through one
 * such call, then read a field or call a method on the returned visitor. A false from an end or
 * scalar call throws ParseAbort, which parseDocument catches to stop quietly, and the visitor
 * calls run only while SessionRegistry.currentContexts() returns null.
 */
package com.intellij.ide.remote;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.intellij.ide.remote.SessionContext;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.ApiStatus;

/**
 * Streams a JSON document into visitors; the individual steps are looked up and called reflectively
 * through {@link ArgPacker} with keys derived from the caller's key.
 */
@ApiStatus.Internal
public final class JsonReflectionDispatcher {
  /**
   * Holds the chunks produced by the static block; decodeString reads one by index and decodes it
   * a second time.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache with the same length as encodedStrings; a slot stays null until decodeString first
   * decodes the matching entry, and later calls return the cached interned string.
   */
  private static final String[] decodedStrings;

  static {
    // Splits the packed text into chunks and XORs each char with seed ^ shift, where shift cycles
    // through seven values by position (index 8 uses case 1, since 8 % 7 = 1); the result array
    // has two slots, so at most two chunks can be stored.
    String[] decoded = new String[2];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u0011';
    // Starts at -1 because the loop increments it before each chunk: the first chunk is [0, 17),
    // then offset moves to 17 where the next length char is read, and the next pass starts at 18.
    int offset = -1;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int seed = 94;
      int index = 0;
      do {
        int shift;
        switch (index % 7) {
          case 0: shift = 11; break;
          case 1: shift = 20; break;
          case 2: shift = 27; break;
          case 3: shift = 77; break;
          case 4: shift = 81; break;
          case 5: shift = 21; break;
          default: shift = 23; break;
        }
        chars[index] = (char) (chars[index] ^ (seed ^ shift));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      // Stops once offset reaches or passes the packed length; otherwise offset now points at the
      // next chunk's length char.
      if ((offset += chunkLength) >= packedLength) {
        break;
      }
      // the next chunk's length is stored in front of it
      chunkLength = packed.charAt(offset);
    }
    encodedStrings = decoded;
    decodedStrings = new String[2];
  }

  /**
   * Packs body, sink, a sub-key and null into arguments, invokes the static Method that
   * ArgPacker.findMethod returns for this constant and key, and returns its result. Unwrapping
   * InvocationTargetException lets the target's own exception reach the caller instead of the
   * reflection wrapper.
   */
  public static Object invokeStatic(byte[] body, ValueSink sink, long key) throws Throwable {
    Object[] args = ArgPacker.packArgs(body, sink, key ^ 0x41991ea2503bL, null);
    Method method = ArgPacker.findMethod(-6631175875565893721L, key);
    try {
      return method.invoke(null, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  public static Object invokeVarargs(byte[] body, ValueSink sink, long key, String fieldName) throws Throwable {
    long readerKey = key ^ 0x78ac44aa044cL;
    // A 64-bit sub-key travels as three parts: bits 32-63, bits 16-31 and bits 0-15. For
    // 0x0000123456789ABC this gives high 0x1234, mid 0x5678 and low 0x9ABC, and the receiving
    // method joins them back.
    int readerHigh = (int) (readerKey >>> 32);
    int readerMid = (int) (readerKey << 32 >>> 48);
    int readerLow = (int) (readerKey << 48 >>> 48);
    long parseKey = key ^ 0x233627b965f8L;
    // The argument order int, byte[], int, short, visitor matches the parameters of parseDocument.
    Object[] args = ArgPacker.packArgs((int) (parseKey >>> 32), body, (int) (parseKey << 32 >>> 48),
      (short) (int) (parseKey << 48 >>> 48), new FieldReader(readerHigh, readerMid, fieldName, (short) readerLow, sink));
    Method method = ArgPacker.findMethod(-859526965320688353L, key);
    Object result;
    try {
      result = method.invoke(null, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    // The cast holds only if the invoked method returns a FieldReader, as parseDocument does when
    // handed one, since it returns the visitor it was given.
    FieldReader reader = (FieldReader) result;
    // The returned value is read reflectively from a field of that reader, located by
    // ArgPacker.findField, and cast to String.
    return (String) ArgPacker.findField(-859583574258714349L, key).get(reader);
  }

  public static Object invokeWithSinks(int keyHigh, int keyMid, byte[] body, short keyLow, ValueSink sink, ValueSink... sinks) throws Throwable {
    // Rebuilds the 64-bit key from its parts; keyLow 0x9ABC arrives as the negative short -25924,
    // and << 48 >>> 48 drops the sign extension so only its 16 bits land in bits 0-15.
    long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    long visitorKey = key ^ 0x33f628e32f92L;
    long parseKey = key ^ 0x25eec5996daeL;
    int parseHigh = (int) (parseKey >>> 32);
    int parseMid = (int) (parseKey << 32 >>> 48);
    int parseLow = (int) (parseKey << 48 >>> 48);
    long resultKey = key ^ 0xab7c98afbabL;
    // The composite visitor receives both the single sink and the varargs sinks, plus its own
    // sub-key.
    Object[] args = ArgPacker.packArgs(parseHigh, body, parseMid, (short) parseLow, new CompositeSinkVisitor(sinks, visitorKey, sink));
    Method method = ArgPacker.findMethod(-268986588098144951L, key);
    Object parsed;
    try {
      parsed = method.invoke(null, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    CompositeSinkVisitor visitor = (CompositeSinkVisitor) parsed;
    // The second call is an instance call on the visitor returned by the parse, taking only
    // resultKey; its return value becomes this method's result.
    Object[] resultArgs = ArgPacker.packArgs(resultKey);
    Method resultMethod = ArgPacker.findMethod(-268847688702668055L, key);
    try {
      return resultMethod.invoke(visitor, resultArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  /**
   * Streams the document into the visitor. A {@link ParseAbort} stops the traversal early and is not an error.
   */
  private static JsonVisitor parseDocument(int keyHigh, byte[] body, int keyMid, short keyLow, JsonVisitor visitor) throws Throwable {
    // Joins the three parts the same way as invokeWithSinks.
    long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    long objectKey = key ^ 0x6df82f93d405L;
    // Read once; the root dispatch below runs only when it is null, otherwise the parser is opened
    // and closed without visiting anything.
    SessionContext[] contexts = SessionRegistry.currentContexts();
    try {
      JsonParser parser = new JsonFactory().createParser(body);
      try {
        // nextToken moves onto the first token so the root step can read it with currentToken; an
        // empty body yields null, and the visitor comes back untouched.
        if (contexts == null && parser.nextToken() != null) {
          // The root is passed with a null name, and the argument order String, parser, long,
          // visitor matches visitObject and visitArray.
          Object[] args = ArgPacker.packArgs(null, parser, objectKey, visitor);
          Method method = ArgPacker.findMethod(-7932376202480952652L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (Throwable e) {
        // on failure the parser is closed only for a non-negative key
        if (keyHigh >= 0 && (contexts != null || parser != null)) {
          try {
            parser.close();
          } catch (Throwable closeError) {
            // A failing close is attached to the original throwable as suppressed, so the original
            // is still the one that propagates.
            e.addSuppressed(closeError);
          }
        }
        // passThrough returns e unchanged; a ParseAbort thrown during the visit leaves here and is
        // caught by the outer handler, so the visitor is still returned.
        throw passThrough(e);
      }
      if (contexts != null || parser != null) {
        // Normal path: the parser is closed after the root step returns; an exception from close
        // propagates.
        parser.close();
      }
    } catch (ParseAbort expected) {
      // traversal was stopped on purpose
    }
    // Returns the same visitor that was passed in, which lets callers cast the reflective result
    // back to their own visitor type.
    return visitor;
  }

  /**
   * Handles one object at the current token: a true from the visitor's begin call descends into
   * the fields, false skips the whole object. Either way the parser must then stand on END_OBJECT,
   * where the end call chooses between advancing past it and ParseAbort. Any other token, or
   * non-null contexts, goes to the reporter.
   */
  private static void visitObject(String fieldName, JsonParser parser, long key, JsonVisitor visitor) throws IOException {
    try {
      // Each sub-key is key XORed with its own constant; those meant for methods with int, int,
      // short parameters are split into three parts as in invokeVarargs.
      long beginKey = key ^ 0x6e32b675adcdL;
      long fieldsKey = key ^ 0x1810a48eda1aL;
      int fieldsHigh = (int) (fieldsKey >>> 32);
      int fieldsMid = (int) (fieldsKey << 32 >>> 48);
      int fieldsLow = (int) (fieldsKey << 48 >>> 48);
      long endKey = key ^ 0x8bba47fdbdfL;
      int endHigh = (int) (endKey >>> 32);
      int endMid = (int) (endKey << 32 >>> 48);
      int endLow = (int) (endKey << 48 >>> 48);
      long errorKey = key ^ 0x411be1df0dafL;
      int errorHigh = (int) (errorKey >>> 32);
      int errorMid = (int) (errorKey << 32 >>> 48);
      int errorLow = (int) (errorKey << 48 >>> 48);
      SessionContext[] contexts = SessionRegistry.currentContexts();
      JsonToken token = parser.currentToken();
      if (contexts == null && token == JsonToken.START_OBJECT) {
        Object[] beginArgs = ArgPacker.packArgs(beginKey, fieldName);
        Method beginMethod = ArgPacker.findMethod(5039210936347389447L, key);
        boolean entered;
        try {
          entered = (Boolean) beginMethod.invoke(visitor, beginArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (entered) {
          // Moves past START_OBJECT so the fields step starts on the first FIELD_NAME, or on
          // END_OBJECT for an empty object.
          parser.nextToken();
          // Argument order int, int, parser, visitor, short matches visitFields.
          Object[] fieldsArgs = ArgPacker.packArgs(fieldsHigh, fieldsMid, parser, visitor, (short) fieldsLow);
          Method fieldsMethod = ArgPacker.findMethod(5038707030473089163L, key);
          try {
            fieldsMethod.invoke(null, fieldsArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          // skipChildren leaves the parser on the matching END_OBJECT, so the end check below sees
          // the same token as after a full descent.
          parser.skipChildren();
        }
        // Re-read because the fields step or skipChildren moved the parser.
        token = parser.currentToken();
        if (token == JsonToken.END_OBJECT) {
          Object[] endArgs = ArgPacker.packArgs(endHigh, fieldName, endMid, (short) endLow);
          Method endMethod = ArgPacker.findMethod(5038810038558313285L, key);
          boolean closed;
          try {
            closed = (Boolean) endMethod.invoke(visitor, endArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (closed) {
            // Consumes END_OBJECT so the caller continues on the token after the object.
            parser.nextToken();
            return;
          }
          // A false from the end call stops the whole traversal; parseDocument catches ParseAbort.
          throw new ParseAbort();
        }
      }
      // Reached for a non-object token, for non-null contexts, or when the object did not end on
      // END_OBJECT; the argument order matches reportUnexpectedToken. If the reporter returns,
      // this method returns without advancing the parser.
      Object[] errorArgs = ArgPacker.packArgs(errorHigh, token, errorMid, (short) errorLow);
      Method errorMethod = ArgPacker.findMethod(5038877773254886477L, key);
      try {
        errorMethod.invoke(null, errorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // rethrow lets any Throwable, checked or not, leave a method that declares only IOException.
      throw rethrow(thrown);
    }
  }

  /**
   * Walks the fields of one object: for each FIELD_NAME it advances to the value and hands name
   * and parser to the value step, and it returns on END_OBJECT without consuming it so visitObject
   * can run the end call.
   */
  private static void visitFields(int keyHigh, int keyMid, JsonParser parser, JsonVisitor visitor, short keyLow) throws IOException {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long valueKey = key ^ 0x4aa0488e6ab1L;
      long errorKey = key ^ 0x590b4551d7b5L;
      int errorHigh = (int) (errorKey >>> 32);
      int errorMid = (int) (errorKey << 32 >>> 48);
      int errorLow = (int) (errorKey << 48 >>> 48);
      // Read once before the loop, so the loop condition is fixed for the whole call: with null
      // the loop runs until an end token returns or a dispatched call throws.
      SessionContext[] contexts = SessionRegistry.currentContexts();
      SessionContext[] current;
      do {
        JsonToken token = parser.currentToken();
        if (token == JsonToken.FIELD_NAME) {
          String name = parser.currentName();
          // Advances from FIELD_NAME onto the value, which the value step reads via currentToken.
          parser.nextToken();
          // Argument order long, String, parser, visitor matches visitValue.
          Object[] valueArgs = ArgPacker.packArgs(valueKey, name, parser, visitor);
          Method valueMethod = ArgPacker.findMethod(-6919835900100070441L, key);
          try {
            valueMethod.invoke(null, valueArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          current = contexts;
          if (keyMid >= 0 && current != null) {
            return;
          }
          // With null contexts, continue jumps to the loop condition, which is true, so the next
          // token is read; this relies on the value step having moved the parser past the whole
          // value.
          if (keyLow > 0 || current == null) {
            continue;
          }
        }
        // the end of the enclosing structure finishes the fields
        if (contexts == null && (token == JsonToken.END_OBJECT || (keyMid >= 0 && token == JsonToken.END_ARRAY))) {
          return;
        }
        // The parser is not advanced here, so with null contexts the loop meets the same token
        // again unless the reporter throws.
        Object[] errorArgs = ArgPacker.packArgs(errorHigh, token, errorMid, (short) errorLow);
        Method errorMethod = ArgPacker.findMethod(-6919876813095772585L, key);
        try {
          errorMethod.invoke(null, errorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        current = contexts;
      } while (current == null);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Dispatches the value at the current token: scalars go to the visitor's scalar call, objects
   * and arrays go to their own steps, and any other token goes to a reporter with a message.
   */
  private static void visitValue(long key, String fieldName, JsonParser parser, JsonVisitor visitor) throws IOException {
    try {
      long scalarKey = key ^ 0x1382ee431edL;
      long objectKey = key ^ 0x52b0ec00b0abL;
      long arrayKey = key ^ 0xebbb8bc21f4L;
      SessionContext[] contexts = SessionRegistry.currentContexts();
      JsonToken token = parser.currentToken();
      // isScalarValue covers strings, numbers, true, false and null.
      if (contexts == null && token.isScalarValue()) {
        // getText gives the token's text form, so the number 42 arrives as "42" and a JSON null as
        // "null".
        Object[] scalarArgs = ArgPacker.packArgs(scalarKey, fieldName, parser.getText());
        Method scalarMethod = ArgPacker.findMethod(-773075976832061495L, key);
        boolean accepted;
        try {
          accepted = (Boolean) scalarMethod.invoke(visitor, scalarArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (accepted) {
          parser.nextToken();
          return;
        }
        // A false from the scalar call stops the whole traversal.
        throw new ParseAbort();
      }
      JsonToken containerStart = JsonToken.START_OBJECT;
      // For a positive key with null contexts, an object start goes to the object step, and the
      // array step below then handles only START_ARRAY.
      if (key > 0L && contexts == null) {
        if (token == JsonToken.START_OBJECT) {
          Object[] objectArgs = ArgPacker.packArgs(fieldName, parser, objectKey, visitor);
          Method objectMethod = ArgPacker.findMethod(-773292472824545766L, key);
          try {
            objectMethod.invoke(null, objectArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        containerStart = JsonToken.START_ARRAY;
      }
      if (token == containerStart) {
        // Argument order String, parser, long, visitor matches visitArray.
        Object[] arrayArgs = ArgPacker.packArgs(fieldName, parser, arrayKey, visitor);
        Method arrayMethod = ArgPacker.findMethod(-773181734318223648L, key);
        try {
          arrayMethod.invoke(null, arrayArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (contexts == null) {
          return;
        }
      }
      String tokenName = token.name();
      // The message is a prefix from decodeString, whose slot depends on the low 32 bits of key,
      // followed by the token name; the single String argument matches fail.
      Object[] errorArgs = ArgPacker.packArgs(decodeString(1649122740 + 13805, -1649122740 - 7262, (int) key) + tokenName);
      Method errorMethod = ArgPacker.findMethod(-772964598486897793L, key);
      try {
        errorMethod.invoke(null, errorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Handles one array like visitObject handles an object, except that the elements are visited in
   * place as unnamed values.
   */
  private static void visitArray(String fieldName, JsonParser parser, long key, JsonVisitor visitor) throws IOException {
    try {
      long beginKey = key ^ 0x6f21815c1019L;
      long elementKey = key ^ 0xebbb8bc21f4L;
      long endKey = key ^ 0x4cc869fbae9fL;
      int endHigh = (int) (endKey >>> 32);
      int endMid = (int) (endKey << 32 >>> 48);
      int endLow = (int) (endKey << 48 >>> 48);
      long errorKey = key ^ 0x1d10b5639cf0L;
      int errorHigh = (int) (errorKey >>> 32);
      int errorMid = (int) (errorKey << 32 >>> 48);
      int errorLow = (int) (errorKey << 48 >>> 48);
      SessionContext[] contexts = SessionRegistry.currentContexts();
      JsonToken token = parser.currentToken();
      if (contexts == null && token == JsonToken.START_ARRAY) {
        Object[] beginArgs = ArgPacker.packArgs(fieldName, beginKey);
        Method beginMethod = ArgPacker.findMethod(-3120062585139532898L, key);
        boolean entered;
        try {
          entered = (Boolean) beginMethod.invoke(visitor, beginArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (entered) {
          // Moves past START_ARRAY; for an empty array the loop body never runs.
          parser.nextToken();
          // Each element call must move the parser past its value, as visitValue does on success,
          // or the loop keeps meeting the same token.
          while (parser.currentToken() != JsonToken.END_ARRAY) {
            // each element is visited as an unnamed value
            Object[] elementArgs = ArgPacker.packArgs(elementKey, null, parser, visitor);
            Method elementMethod = ArgPacker.findMethod(-3120279916810569582L, key);
            try {
              elementMethod.invoke(null, elementArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } else {
          // skipChildren leaves the parser on the matching END_ARRAY.
          parser.skipChildren();
        }
        token = parser.currentToken();
        if (token == JsonToken.END_ARRAY) {
          Object[] endArgs = ArgPacker.packArgs(endHigh, endMid, fieldName, (short) endLow);
          Method endMethod = ArgPacker.findMethod(-3120120366747597802L, key);
          boolean closed;
          try {
            closed = (Boolean) endMethod.invoke(visitor, endArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (closed) {
            // Consumes END_ARRAY so the caller continues after the array.
            parser.nextToken();
            return;
          }
          // A false from the end call stops the whole traversal.
          throw new ParseAbort();
        }
      }
      // Reached for a non-array token, for non-null contexts, or when the array did not end on
      // END_ARRAY.
      Object[] errorArgs = ArgPacker.packArgs(errorHigh, token, errorMid, (short) errorLow);
      Method errorMethod = ArgPacker.findMethod(-3120171383741180654L, key);
      try {
        errorMethod.invoke(null, errorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Rebuilds the key from its three parts and builds a message from a decodeString prefix, salted
   * with the low 32 bits of the key, plus the token name, then invokes a static method that takes
   * that single String.
   */
  private static void reportUnexpectedToken(int keyHigh, JsonToken token, int keyMid, short keyLow) throws IOException {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      String tokenName = token.name();
      Object[] args = ArgPacker.packArgs(decodeString(1871941740 + (char) -8648, 1871941740 + (char) -20322,
        (int) key) + tokenName);
      Method method = ArgPacker.findMethod(5206710238109226619L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Throws ParseException2 carrying the message; its single String parameter matches the reporter
   * calls.
   */
  private static void fail(String message) throws IOException {
    throw new ParseException2(message);
  }

  /**
   * Returns its argument unchanged, so throw passThrough(e) rethrows the same object.
   */
  private static Throwable passThrough(Throwable t) {
    return t;
  }

  private static String decodeString(int indexKey, int cipherKey, int salt) {
    // The slot must come out as 0 or 1, the length of both arrays, so a caller's indexKey and key
    // have to match each other.
    int index = (indexKey ^ salt ^ 0x226d) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int seed;
      // The seed comes from a 256-entry table selected by the low byte of the first stored
      // character, so each stored string carries its own seed.
      switch (chars[0] & 0xff) {
        case 0: seed = 121; break;
        case 1: seed = 220; break;
        case 2: seed = 59; break;
        case 3: seed = 77; break;
        case 4: seed = 147; break;
        case 5: seed = 204; break;
        case 6: seed = 192; break;
        case 7: seed = 40; break;
        case 8: seed = 49; break;
        case 9: seed = 118; break;
        case 10: seed = 232; break;
        case 11: seed = 55; break;
        case 12: seed = 133; break;
        case 13: seed = 42; break;
        case 14: seed = 215; break;
        case 15: seed = 66; break;
        case 16: seed = 64; break;
        case 17: seed = 112; break;
        case 18: seed = 207; break;
        case 19: seed = 195; break;
        case 20: seed = 178; break;
        case 21: seed = 200; break;
        case 22: seed = 93; break;
        case 23: seed = 142; break;
        case 24: seed = 106; break;
        case 25: seed = 45; break;
        case 26: seed = 86; break;
        case 27: seed = 246; break;
        case 28: seed = 161; break;
        case 29: seed = 22; break;
        case 30: seed = 88; break;
        case 31: seed = 225; break;
        case 32: seed = 138; break;
        case 33: seed = 57; break;
        case 34: seed = 54; break;
        case 35: seed = 103; break;
        case 36: seed = 32; break;
        case 37: seed = 185; break;
        case 38: seed = 98; break;
        case 39: seed = 168; break;
        case 40: seed = 223; break;
        case 41: seed = 120; break;
        case 42: seed = 115; break;
        case 43: seed = 242; break;
        case 44: seed = 186; break;
        case 45: seed = 174; break;
        case 46: seed = 25; break;
        case 47: seed = 152; break;
        case 48: seed = 196; break;
        case 49: seed = 180; break;
        case 50: seed = 12; break;
        case 51: seed = 206; break;
        case 52: seed = 209; break;
        case 53: seed = 162; break;
        case 54: seed = 114; break;
        case 55: seed = 199; break;
        case 56: seed = 52; break;
        case 57: seed = 95; break;
        case 58: seed = 190; break;
        case 59: seed = 100; break;
        case 60: seed = 67; break;
        case 61: seed = 101; break;
        case 62: seed = 73; break;
        case 63: seed = 146; break;
        case 64: seed = 227; break;
        case 65: seed = 153; break;
        case 66: seed = 30; break;
        case 67: seed = 193; break;
        case 68: seed = 218; break;
        case 69: seed = 68; break;
        case 70: seed = 91; break;
        case 71: seed = 251; break;
        case 72: seed = 60; break;
        case 73: seed = 72; break;
        case 74: seed = 136; break;
        case 75: seed = 239; break;
        case 76: seed = 124; break;
        case 77: seed = 0; break;
        case 78: seed = 151; break;
        case 79: seed = 140; break;
        case 80: seed = 163; break;
        case 81: seed = 119; break;
        case 82: seed = 18; break;
        case 83: seed = 70; break;
        case 84: seed = 231; break;
        case 85: seed = 96; break;
        case 86: seed = 150; break;
        case 87: seed = 164; break;
        case 88: seed = 175; break;
        case 89: seed = 217; break;
        case 90: seed = 99; break;
        case 91: seed = 34; break;
        case 92: seed = 94; break;
        case 93: seed = 116; break;
        case 94: seed = 13; break;
        case 95: seed = 3; break;
        case 96: seed = 108; break;
        case 97: seed = 230; break;
        case 98: seed = 194; break;
        case 99: seed = 243; break;
        case 100: seed = 171; break;
        case 101: seed = 10; break;
        case 102: seed = 201; break;
        case 103: seed = 134; break;
        case 104: seed = 148; break;
        case 105: seed = 149; break;
        case 106: seed = 38; break;
        case 107: seed = 50; break;
        case 108: seed = 85; break;
        case 109: seed = 37; break;
        case 110: seed = 84; break;
        case 111: seed = 82; break;
        case 112: seed = 89; break;
        case 113: seed = 250; break;
        case 114: seed = 167; break;
        case 115: seed = 159; break;
        case 116: seed = 226; break;
        case 117: seed = 5; break;
        case 118: seed = 240; break;
        case 119: seed = 155; break;
        case 120: seed = 15; break;
        case 121: seed = 255; break;
        case 122: seed = 9; break;
        case 123: seed = 122; break;
        case 124: seed = 44; break;
        case 125: seed = 33; break;
        case 126: seed = 228; break;
        case 127: seed = 39; break;
        case 128: seed = 229; break;
        case 129: seed = 205; break;
        case 130: seed = 235; break;
        case 131: seed = 56; break;
        case 132: seed = 143; break;
        case 133: seed = 48; break;
        case 134: seed = 63; break;
        case 135: seed = 117; break;
        case 136: seed = 29; break;
        case 137: seed = 166; break;
        case 138: seed = 170; break;
        case 139: seed = 214; break;
        case 140: seed = 41; break;
        case 141: seed = 202; break;
        case 142: seed = 184; break;
        case 143: seed = 203; break;
        case 144: seed = 132; break;
        case 145: seed = 102; break;
        case 146: seed = 126; break;
        case 147: seed = 212; break;
        case 148: seed = 182; break;
        case 149: seed = 43; break;
        case 150: seed = 123; break;
        case 151: seed = 211; break;
        case 152: seed = 79; break;
        case 153: seed = 154; break;
        case 154: seed = 105; break;
        case 155: seed = 144; break;
        case 156: seed = 35; break;
        case 157: seed = 28; break;
        case 158: seed = 129; break;
        case 159: seed = 139; break;
        case 160: seed = 247; break;
        case 161: seed = 222; break;
        case 162: seed = 216; break;
        case 163: seed = 244; break;
        case 164: seed = 177; break;
        case 165: seed = 145; break;
        case 166: seed = 80; break;
        case 167: seed = 252; break;
        case 168: seed = 78; break;
        case 169: seed = 107; break;
        case 170: seed = 160; break;
        case 171: seed = 130; break;
        case 172: seed = 6; break;
        case 173: seed = 2; break;
        case 174: seed = 188; break;
        case 175: seed = 92; break;
        case 176: seed = 233; break;
        case 177: seed = 208; break;
        case 178: seed = 110; break;
        case 179: seed = 248; break;
        case 180: seed = 23; break;
        case 181: seed = 81; break;
        case 182: seed = 131; break;
        case 183: seed = 181; break;
        case 184: seed = 191; break;
        case 185: seed = 75; break;
        case 186: seed = 83; break;
        case 187: seed = 17; break;
        case 188: seed = 187; break;
        case 189: seed = 128; break;
        case 190: seed = 127; break;
        case 191: seed = 135; break;
        case 192: seed = 36; break;
        case 193: seed = 189; break;
        case 194: seed = 104; break;
        case 195: seed = 69; break;
        case 196: seed = 11; break;
        case 197: seed = 20; break;
        case 198: seed = 234; break;
        case 199: seed = 97; break;
        case 200: seed = 61; break;
        case 201: seed = 58; break;
        case 202: seed = 51; break;
        case 203: seed = 31; break;
        case 204: seed = 169; break;
        case 205: seed = 26; break;
        case 206: seed = 7; break;
        case 207: seed = 53; break;
        case 208: seed = 238; break;
        case 209: seed = 109; break;
        case 210: seed = 237; break;
        case 211: seed = 71; break;
        case 212: seed = 221; break;
        case 213: seed = 125; break;
        case 214: seed = 158; break;
        case 215: seed = 111; break;
        case 216: seed = 76; break;
        case 217: seed = 8; break;
        case 218: seed = 113; break;
        case 219: seed = 165; break;
        case 220: seed = 19; break;
        case 221: seed = 213; break;
        case 222: seed = 47; break;
        case 223: seed = 173; break;
        case 224: seed = 27; break;
        case 225: seed = 16; break;
        case 226: seed = 90; break;
        case 227: seed = 210; break;
        case 228: seed = 179; break;
        case 229: seed = 46; break;
        case 230: seed = 219; break;
        case 231: seed = 87; break;
        case 232: seed = 24; break;
        case 233: seed = 21; break;
        case 234: seed = 4; break;
        case 235: seed = 254; break;
        case 236: seed = 14; break;
        case 237: seed = 62; break;
        case 238: seed = 141; break;
        case 239: seed = 183; break;
        case 240: seed = 176; break;
        case 241: seed = 156; break;
        case 242: seed = 245; break;
        case 243: seed = 249; break;
        case 244: seed = 65; break;
        case 245: seed = 74; break;
        case 246: seed = 224; break;
        case 247: seed = 241; break;
        case 248: seed = 172; break;
        case 249: seed = 157; break;
        case 250: seed = 253; break;
        case 251: seed = 236; break;
        case 252: seed = 197; break;
        case 253: seed = 137; break;
        case 254: seed = 1; break;
        default: seed = 198; break;
      }
      int mixed = cipherKey ^ salt;
      // The even key is the low byte of cipherKey ^ salt minus the seed, wrapped into 0-255: a low
      // byte of 16 with a seed of 40 gives -24, which becomes 232.
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The odd key does the same with bits 8-15 of the mixed value.
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // even and odd positions use separate rolling keys, each fed by the decoded character
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // Rotates the 8-bit key right by 3 and XORs in the char just decoded: 232 (11101000)
          // rotates to 29 (00011101), and a decoded char of 0 leaves 29. Because of this, each
          // position depends on every earlier char of the same parity, so decoding must start at
          // the first char.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Cached and interned; later calls for this slot skip decoding and ignore cipherKey and
      // salt.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  /**
   * T is inferred at the call site and the cast is unchecked, so a checked Throwable passes the
   * compiler's checks. The RuntimeException return type lets callers write throw rethrow(x) so the
   * compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
