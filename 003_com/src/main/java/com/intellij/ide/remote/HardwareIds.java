/*
 * Builds a machine identifier and classifies the host's hardware identifiers, with most steps done
 * through methods and fields that ArgPacker resolves at run time from a numeric key and a token.
 * buildMachineId anonymizes a hardware fingerprint with MachineIdManager and passes the result
 * through two reflective calls to get a device uid. It then prefixes that uid with one of two
 * decoded strings, chosen by a boolean from a third reflective call. getPlatformPair dispatches on
 * the current OS to one of three reflectively resolved methods that return a pair of identifier
 * strings; queryWindowsIds (WMI), queryMacIds (IOKit) and readLinuxIds (files) each produce such a
 * pair, and matchesKnownPlatform tests a pair against lists and prefixes. Every string literal
 * comes from decodeString, which decodes entries of a table filled by the static initializer and
 * caches them; that table and its cache are the shared state. Checked exceptions are passed on
 * unwrapped and unchecked through rethrow.
 */
package com.intellij.ide.remote;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Holder of static helpers only; it is package-private, so only code in com.intellij.ide.remote
 * can call buildMachineId.
 */
final class HardwareIds {

  private static final Logger LOG = Logger.getInstance(HardwareIds.class);

  /**
   * Returns prefix + deviceUid. The token serves as the lookup key for every ArgPacker.method call
   * and, cast to int, as the seed for every decodeString call, so callers must pass the one token
   * those lookups were built for. An empty fingerprint throws IllegalArgumentException; a null one
   * fails at isEmpty with a NullPointerException.
   */
  static String buildMachineId(String hwFingerprint, long token) {
    try {
      // The flag method gets a token derived by XOR with a fixed constant, not the caller's token
      // itself.
      long flagToken = token ^ 0x3d447156e9d1L;
      // Checked before MachineIdManager is called, so an empty fingerprint never reaches the
      // anonymizer.
      if (hwFingerprint.isEmpty()) {
        throw new IllegalArgumentException(
          decodeString(-1372302900 - 12344, -1372302900 - -482, (int) token));
      }
      // A null result selects the else branch, where a decoded fallback string becomes the device
      // uid.
      String anonymizedId = MachineIdManager.INSTANCE.getAnonymizedMachineId(hwFingerprint);
      String deviceUid;

      if (anonymizedId != null) {
        // The anonymized id goes in as its UTF-8 bytes, packed as the single argument of the next
        // call.
        Object[] advOsInt = ArgPacker.args(anonymizedId.getBytes(StandardCharsets.UTF_8));
        // Invoked with a null target, so the resolved method must be static; its return value
        // becomes the receiver of the no-argument call below.
        Method aggregateMethod = ArgPacker.method(
          916897690374910421L, token);

        Object aggregated;
        try {
          aggregated = aggregateMethod.invoke(null, advOsInt);
        } catch (InvocationTargetException e) {
          // Unwrapping the reflection wrapper lets the callee's own exception reach the outer
          // catch, which rethrows it unchanged.
          throw e.getTargetException();
        }

        // The second call takes no arguments and runs on the aggregated object; its result is cast
        // to String, so any other return type throws ClassCastException.
        Object[] aggregatedWinToken = ArgPacker.noArgs();
        Method getIdMethod = ArgPacker.method(
          1072616762019132984L, token);

        try {
          deviceUid = (String) getIdMethod.invoke(aggregated, aggregatedWinToken);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        // Used only when no anonymized id is available, so the method still returns a prefixed
        // string in that case.
        deviceUid = decodeString(
          -1372302900 - 12343, 1372302900 + 3819, (int) token);
      }

      Object[] flagArgs = ArgPacker.args(flagToken);
      Method flagMethod = ArgPacker.method(
        916935446337506489L, token);
      boolean flag;
      try {
        // The Boolean is unboxed, so a null return from the flag method throws
        // NullPointerException.
        flag = (Boolean) flagMethod.invoke(null, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The flag picks one of two decoded prefixes; both use the same seed, so only the id and
      // cache-number arguments tell them apart.
      String prefix = flag
        ? decodeString(-1372302900 - 12342,
                       1372302900 + 17149, (int) token)
        : decodeString(-1372302900 - 12341,
                       1372302900 - 11187, (int) token);
      // Plain concatenation: for a prefix P and device uid U the result is P followed by U, with
      // no separator.
      return prefix + deviceUid;
    } catch (Throwable t) {
      // Any Throwable, checked or not, leaves the method as it is; the RuntimeException return
      // type only lets this line compile as a throw.
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static boolean matchesKnownPlatform(long token) {
    try {
      // The pair provider gets its own derived token, here the caller's token XOR a fixed
      // constant.
      long platformToken = token ^ 0x67e41d36be7L;
      Object[] platformArgs = ArgPacker.args(platformToken);
      Method platformMethod = ArgPacker.method(
        -1915842131247485405L, token);

      Pair<String, String> platformPair;
      try {
        platformPair = (Pair<String, String>) platformMethod.invoke(null, platformArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // A null pair means no identifiers were obtained, which counts as not matching instead of an
      // error.
      if (platformPair == null) {
        return false;
      }

      String firstId = platformPair.first;
      String secondId = platformPair.second;

      // Six decoded strings are packed as arguments to a static factory; its result is the
      // receiver for the membership test on the first id.
      Object[] vAggArgs = ArgPacker.args(
        decodeString(-547217250 - -(char) -22621,
                     -547217250 - -(char) -30280,
                     (int) token),
        decodeString(-547217250 - -(char) -22622,
                     547217250 - (char) -17186,
                     (int) token),
        decodeString(-547217250 - -(char) -22619,
                     547217250 - 31507,
                     (int) token),
        decodeString(-547217250 - -(char) -22620,
                     547217250 - (char) -25841,
                     (int) token),
        decodeString(-547217250 - -(char) -22609,
                     -547217250 - -(char) -15270,
                     (int) token),
        decodeString(-547217250 - -(char) -22610,
                     547217250 - (char) -32591,
                     (int) token));

      Method vAggMethod = ArgPacker.method(
        -1915782628696470137L, token);
      Object vAgg;
      try {
        vAgg = vAggMethod.invoke(null, vAggArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] firstArgs = ArgPacker.args(firstId);
      // The same method key is used again for the second aggregate below, so both membership tests
      // call the same method.
      Method v = ArgPacker.method(
        -1960780396774983161L, token);

      boolean matched;
      try {
        // Cast to primitive boolean, so a null return throws NullPointerException.
        matched = (boolean) v.invoke(vAgg, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      boolean isKnown;

      // The tests are nested in else branches, so later and costlier checks run only when every
      // earlier one has failed.
      if (matched) {
        isKnown = true;
      } else {
        // The second aggregate is built only when the first id did not match, and only the second
        // id is tested against it.
        Object[] vAgg2Args = ArgPacker.args(
          decodeString(-547217250 - -(char) -22607,
                       -547217250 - -(char) -21238,
                       (int) token),
          decodeString(-547217250 - -(char) -22608,
                       -547217250 - -25657,
                       (int) token),
          decodeString(-547217250 - -(char) -22613,
                       -547217250 - -(char) -27190,
                       (int) token),
          decodeString(-547217250 - -(char) -22614,
                       -547217250 - -27639,
                       (int) token));

        Method vAgg2Method = ArgPacker.method(
          -1916268627030947514L, token);
        Object vAgg2;
        try {
          vAgg2 = vAgg2Method.invoke(null, vAgg2Args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] secondArgs = ArgPacker.args(secondId);
        Method v2 = ArgPacker.method(
          -1960780396774983161L, token);

        try {
          matched = (boolean) v2.invoke(vAgg2, secondArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (matched) {
          isKnown = true;
        } else {
          // Both prefix tests must hold; startsWith would throw NullPointerException if either id
          // were null.
          matched = firstId.startsWith(
                      decodeString(-547217250 - -(char) -22611,
                                   -547217250 - -(char) -19975,
                                   (int) token))
                    && secondId.startsWith(
                      decodeString(-547217250 - -(char) -22612,
                                   -547217250 - -24460,
                                   (int) token));
          if (matched) {
            isKnown = true;
          } else {
            // Here the second id may either start with one decoded string or contain another,
            // while the first id must have its own prefix.
            matched = firstId.startsWith(
                        decodeString(-547217250 - -(char) -22601,
                                     547217250 - 27310,
                                     (int) token))
                      && (secondId.startsWith(
                            decodeString(-547217250 - -(char) -22602,
                                         547217250 - (char) -22043,
                                         (int) token))
                          || secondId.contains(
                            decodeString(-547217250 - -(char) -22599,
                                         547217250 - (char) -26003,
                                         (int) token)));
            if (matched) {
              isKnown = true;
            } else {
              // The last test looks only at the second id; its result becomes the final answer.
              isKnown = secondId.startsWith(
                decodeString(-547217250 - -(char) -22600,
                             -547217250 - -32332,
                             (int) token));
            }
          }
        }
      }

      return isKnown;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Chooses an identifier reader by the current OS and returns its pair, or null. An int array
   * read from a static field is indexed by OS.CURRENT.ordinal(); the values 1, 2 and 3 pick the
   * three branches, any other value gives null. Any Throwable inside, including a reader failure
   * or an index past the array end, is logged at debug level and turns into null. For example, if
   * the array holds 2 at the current ordinal, the method under the second key is called with
   * macToken.
   */
  @SuppressWarnings("unchecked")
  private static
  Pair<String, String> getPlatformPair(
    long platformToken
  ) {
    try {
      // Each branch gets a token derived by XOR with its own constant, so each reader is keyed
      // apart from the others and from the caller.
      long winToken = platformToken ^ 0x41cc19ebf19fL;
      long macToken = platformToken ^ 0xce0950f906L;
      long linuxToken = platformToken ^ 0x6138ca66a221L;

      try {
        // switch table indexed by the ordinal of the current OS
        int[] ord = (int[]) ArgPacker.field(
          -8174068481721398793L, platformToken).get(null);

        // Every case returns, so no branch falls through into the next one.
        switch (ord[OS.CURRENT.ordinal()]) {
          case 1: {
            Object[] winArgs = ArgPacker.args(winToken);
            Method winMethod = ArgPacker.method(-8176227126430402804L, platformToken);
            try {
              return (Pair<String, String>) winMethod.invoke(null, winArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          case 2: {
            Object[] macArgs = ArgPacker.args(macToken);
            Method macMethod = ArgPacker.method(-8176151129974611468L, platformToken);
            try {
              return (Pair<String, String>) macMethod.invoke(null, macArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          case 3: {
            Object[] linuxArgs = ArgPacker.args(linuxToken);
            Method linuxMethod = ArgPacker.method(-8176143405716118016L, platformToken);
            try {
              return (Pair<String, String>) linuxMethod.invoke(null, linuxArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // An OS with no mapped value gets no identifiers, and the caller reads that as not
          // matching.
          default:
            return null;
        }
      } catch (Throwable ex) {
        ((Logger) ArgPacker.field(-8176065249635224944L, platformToken).get(null)).debug(ex);
        // The logger comes from a reflective static field; if reading that field fails, the outer
        // catch rethrows that error instead.
        return null;
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Initializes COM on the current thread with flag 2 (apartment-threaded), then runs a WMI query
   * on a decoded query string with a 2000 millisecond timeout. Only the first row is read. It
   * returns null when there are no rows or when either property is not a String. Errors from the
   * query propagate as checked exceptions.
   */
  private static
  Pair<String, String> queryWindowsIds(
    long winIdentToken
  ) throws Exception {
    Ole32.INSTANCE.CoInitializeEx(null, 2);
    WbemcliUtil.WmiResult<WmiRecord> result = new WbemcliUtil.WmiQuery<>(
      decodeString(-2024114010 - 9853,
                   -2024114010 - 13840,
                   (int) winIdentToken),
      WmiRecord.class
    ).execute(2000);

    // Without this check, getValue on row 0 of an empty result would fail.
    if (result.getResultCount() <= 0) {
      return null;
    }

    // The property to read is a WmiRecord constant taken from a static field, and index 0 selects
    // the first row.
    Object firstObj = result.getValue(
      (WmiRecord) ArgPacker.field(
        9157643004919766137L, winIdentToken).get(null),
      0);
    Object secondObj = result.getValue(
      (WmiRecord) ArgPacker.field(
        9157511069022271678L, winIdentToken).get(null),
      0);

    // instanceof is also false for null, so a missing property gives null, not an exception.
    if (!(firstObj instanceof String)) {
      return null;
    }
    String firstId = (String) firstObj;
    if (!(secondObj instanceof String)) {
      return null;
    }
    String secondId = (String) secondObj;

    return new Pair<>(firstId, secondId);
  }

  /**
   * Looks up the first IOKit service matching a decoded class name and returns null when there is
   * none. It reads two byte-array properties and converts each with Native.toString, which stops
   * at the first NUL byte. It returns a pair only when both properties were present.
   */
  private static
  Pair<String, String> queryMacIds(long macIdentToken) {
    IOKit.IOService service = IOKitUtil.getMatchingService(
      decodeString(-1746900960 - -(char) -3439, -1746900960 - -(char) -13200, (int) macIdentToken));

    if (service == null) {
      return null;
    }

    // Stay null unless the matching property exists, so a missing property leads to the null
    // return below.
    String firstId = null;
    String secondId = null;

    byte[] data = service.getByteArrayProperty(
      decodeString(-1746900960 - -(char) -3438, 1746900960 - (char) -19792, (int) macIdentToken));
    if (data != null) {
      firstId = Native.toString(data, StandardCharsets.UTF_8);
    }

    byte[] data2 = service.getByteArrayProperty(
      decodeString(-1746900960 - -(char) -3437, 1746900960 - (char) -6731, (int) macIdentToken));
    if (data2 != null) {
      secondId = Native.toString(data2, StandardCharsets.UTF_8);
    }

    // Released after both reads; the Java strings already built do not depend on the service
    // object.
    service.release();

    if (firstId != null && secondId != null) {
      return new Pair<>(firstId, secondId);
    } else {
      return null;
    }
  }

  /**
   * Resolves two decoded file names under a decoded base directory and reads each whole file with
   * Files.readString, which decodes UTF-8. trim removes surrounding whitespace such as a trailing
   * newline. It never returns null: a missing or unreadable file throws, and an empty file gives
   * an empty string.
   */
  private static
  Pair<String, String> readLinuxIds(long linuxIdentToken)
    throws Exception {
    Path baseDir = Path.of(decodeString(
      1423420200 - (char) -22131, 1423420200 - (char) -23021, (int) linuxIdentToken));
    String firstId = Files.readString(
      baseDir.resolve(decodeString(1423420200 - (char) -22130,
                                   -1423420200 - -29855,
                                   (int) linuxIdentToken)
      )).trim();
    String secondId = Files.readString(
      baseDir.resolve(decodeString(1423420200 - (char) -22129,
                                   -1423420200 - -(char) -31986,
                                   (int) linuxIdentToken)
      )).trim();
    return new Pair<>(firstId, secondId);
  }

  /**
   * Lazily filled cache, parallel by index to decodedStrings; a null entry means that index has
   * not been decoded yet.
   */
  private static final String[] decodeCache;


  /**
   * Encoded entries set once by the static initializer; decodeString reads them only when the
   * cache misses.
   */
  private static final String[] decodedStrings;

  // decrypts an entry of the string table once and caches it
  private static String decodeString(int id, int cacheNumber,
                                     int seed) {
    int candidate = id ^ seed;
    // Example: if id ^ seed is 0x2E85, the index is 0x2E85 ^ 0x2E86 = 3.
    int index = (candidate ^ 0x2E86) & 0xFFFF;
    String result = decodeCache[index];
    if (result == null) {
      char[] charArray = decodedStrings[index].toCharArray();
      // The first character is read before the loop and selects the mask; the loop below still
      // decodes it like every other character.
      char firstChar = charArray[0];
      int mask;
      // Only the low byte of the first character matters, so the table covers 0 to 254 and the
      // default covers 255.
      switch (firstChar & 0xFF) {
        case 0:
          mask = 209;
          break;
        case 1:
          mask = 34;
          break;
        case 2:
          mask = 26;
          break;
        case 3:
          mask = 95;
          break;
        case 4:
          mask = 239;
          break;
        case 5:
          mask = 137;
          break;
        case 6:
          mask = 233;
          break;
        case 7:
          mask = 143;
          break;
        case 8:
          mask = 83;
          break;
        case 9:
          mask = 140;
          break;
        case 10:
          mask = 241;
          break;
        case 11:
          mask = 184;
          break;
        case 12:
          mask = 174;
          break;
        case 13:
          mask = 101;
          break;
        case 14:
          mask = 77;
          break;
        case 15:
          mask = 118;
          break;
        case 16:
          mask = 195;
          break;
        case 17:
          mask = 249;
          break;
        case 18:
          mask = 153;
          break;
        case 19:
          mask = 18;
          break;
        case 20:
          mask = 192;
          break;
        case 21:
          mask = 128;
          break;
        case 22:
          mask = 30;
          break;
        case 23:
          mask = 163;
          break;
        case 24:
          mask = 148;
          break;
        case 25:
          mask = 175;
          break;
        case 26:
          mask = 78;
          break;
        case 27:
          mask = 240;
          break;
        case 28:
          mask = 126;
          break;
        case 29:
          mask = 161;
          break;
        case 30:
          mask = 49;
          break;
        case 31:
          mask = 226;
          break;
        case 32:
          mask = 46;
          break;
        case 33:
          mask = 38;
          break;
        case 34:
          mask = 154;
          break;
        case 35:
          mask = 191;
          break;
        case 36:
          mask = 69;
          break;
        case 37:
          mask = 68;
          break;
        case 38:
          mask = 225;
          break;
        case 39:
          mask = 244;
          break;
        case 40:
          mask = 243;
          break;
        case 41:
          mask = 67;
          break;
        case 42:
          mask = 252;
          break;
        case 43:
          mask = 60;
          break;
        case 44:
          mask = 234;
          break;
        case 45:
          mask = 3;
          break;
        case 46:
          mask = 228;
          break;
        case 47:
          mask = 114;
          break;
        case 48:
          mask = 182;
          break;
        case 49:
          mask = 90;
          break;
        case 50:
          mask = 31;
          break;
        case 51:
          mask = 103;
          break;
        case 52:
          mask = 180;
          break;
        case 53:
          mask = 212;
          break;
        case 54:
          mask = 119;
          break;
        case 55:
          mask = 162;
          break;
        case 56:
          mask = 42;
          break;
        case 57:
          mask = 197;
          break;
        case 58:
          mask = 86;
          break;
        case 59:
          mask = 204;
          break;
        case 60:
          mask = 107;
          break;
        case 61:
          mask = 189;
          break;
        case 62:
          mask = 96;
          break;
        case 63:
          mask = 206;
          break;
        case 64:
          mask = 8;
          break;
        case 65:
          mask = 246;
          break;
        case 66:
          mask = 213;
          break;
        case 67:
          mask = 108;
          break;
        case 68:
          mask = 223;
          break;
        case 69:
          mask = 230;
          break;
        case 70:
          mask = 51;
          break;
        case 71:
          mask = 151;
          break;
        case 72:
          mask = 85;
          break;
        case 73:
          mask = 157;
          break;
        case 74:
          mask = 194;
          break;
        case 75:
          mask = 172;
          break;
        case 76:
          mask = 202;
          break;
        case 77:
          mask = 76;
          break;
        case 78:
          mask = 166;
          break;
        case 79:
          mask = 102;
          break;
        case 80:
          mask = 201;
          break;
        case 81:
          mask = 111;
          break;
        case 82:
          mask = 117;
          break;
        case 83:
          mask = 159;
          break;
        case 84:
          mask = 152;
          break;
        case 85:
          mask = 237;
          break;
        case 86:
          mask = 207;
          break;
        case 87:
          mask = 89;
          break;
        case 88:
          mask = 198;
          break;
        case 89:
          mask = 53;
          break;
        case 90:
          mask = 185;
          break;
        case 91:
          mask = 14;
          break;
        case 92:
          mask = 167;
          break;
        case 93:
          mask = 63;
          break;
        case 94:
          mask = 190;
          break;
        case 95:
          mask = 156;
          break;
        case 96:
          mask = 155;
          break;
        case 97:
          mask = 24;
          break;
        case 98:
          mask = 229;
          break;
        case 99:
          mask = 216;
          break;
        case 100:
          mask = 58;
          break;
        case 101:
          mask = 10;
          break;
        case 102:
          mask = 196;
          break;
        case 103:
          mask = 1;
          break;
        case 104:
          mask = 43;
          break;
        case 105:
          mask = 75;
          break;
        case 106:
          mask = 48;
          break;
        case 107:
          mask = 218;
          break;
        case 108:
          mask = 36;
          break;
        case 109:
          mask = 57;
          break;
        case 110:
          mask = 84;
          break;
        case 111:
          mask = 211;
          break;
        case 112:
          mask = 82;
          break;
        case 113:
          mask = 2;
          break;
        case 114:
          mask = 5;
          break;
        case 115:
          mask = 127;
          break;
        case 116:
          mask = 133;
          break;
        case 117:
          mask = 232;
          break;
        case 118:
          mask = 187;
          break;
        case 119:
          mask = 170;
          break;
        case 120:
          mask = 132;
          break;
        case 121:
          mask = 27;
          break;
        case 122:
          mask = 4;
          break;
        case 123:
          mask = 29;
          break;
        case 124:
          mask = 12;
          break;
        case 125:
          mask = 165;
          break;
        case 126:
          mask = 181;
          break;
        case 127:
          mask = 186;
          break;
        case 128:
          mask = 113;
          break;
        case 129:
          mask = 220;
          break;
        case 130:
          mask = 37;
          break;
        case 131:
          mask = 176;
          break;
        case 132:
          mask = 205;
          break;
        case 133:
          mask = 97;
          break;
        case 134:
          mask = 250;
          break;
        case 135:
          mask = 124;
          break;
        case 136:
          mask = 142;
          break;
        case 137:
          mask = 56;
          break;
        case 138:
          mask = 62;
          break;
        case 139:
          mask = 44;
          break;
        case 140:
          mask = 215;
          break;
        case 141:
          mask = 169;
          break;
        case 142:
          mask = 79;
          break;
        case 143:
          mask = 179;
          break;
        case 144:
          mask = 21;
          break;
        case 145:
          mask = 100;
          break;
        case 146:
          mask = 129;
          break;
        case 147:
          mask = 160;
          break;
        case 148:
          mask = 41;
          break;
        case 149:
          mask = 227;
          break;
        case 150:
          mask = 255;
          break;
        case 151:
          mask = 168;
          break;
        case 152:
          mask = 193;
          break;
        case 153:
          mask = 199;
          break;
        case 154:
          mask = 242;
          break;
        case 155:
          mask = 110;
          break;
        case 156:
          mask = 139;
          break;
        case 157:
          mask = 73;
          break;
        case 158:
          mask = 178;
          break;
        case 159:
          mask = 93;
          break;
        case 160:
          mask = 54;
          break;
        case 161:
          mask = 177;
          break;
        case 162:
          mask = 106;
          break;
        case 163:
          mask = 149;
          break;
        case 164:
          mask = 64;
          break;
        case 165:
          mask = 70;
          break;
        case 166:
          mask = 210;
          break;
        case 167:
          mask = 98;
          break;
        case 168:
          mask = 138;
          break;
        case 169:
          mask = 183;
          break;
        case 170:
          mask = 123;
          break;
        case 171:
          mask = 130;
          break;
        case 172:
          mask = 81;
          break;
        case 173:
          mask = 6;
          break;
        case 174:
          mask = 104;
          break;
        case 175:
          mask = 99;
          break;
        case 176:
          mask = 88;
          break;
        case 177:
          mask = 173;
          break;
        case 178:
          mask = 222;
          break;
        case 179:
          mask = 115;
          break;
        case 180:
          mask = 17;
          break;
        case 181:
          mask = 11;
          break;
        case 182:
          mask = 125;
          break;
        case 183:
          mask = 121;
          break;
        case 184:
          mask = 28;
          break;
        case 185:
          mask = 122;
          break;
        case 186:
          mask = 150;
          break;
        case 187:
          mask = 72;
          break;
        case 188:
          mask = 141;
          break;
        case 189:
          mask = 254;
          break;
        case 190:
          mask = 13;
          break;
        case 191:
          mask = 65;
          break;
        case 192:
          mask = 248;
          break;
        case 193:
          mask = 109;
          break;
        case 194:
          mask = 136;
          break;
        case 195:
          mask = 214;
          break;
        case 196:
          mask = 231;
          break;
        case 197:
          mask = 131;
          break;
        case 198:
          mask = 247;
          break;
        case 199:
          mask = 238;
          break;
        case 200:
          mask = 0;
          break;
        case 201:
          mask = 23;
          break;
        case 202:
          mask = 35;
          break;
        case 203:
          mask = 224;
          break;
        case 204:
          mask = 158;
          break;
        case 205:
          mask = 253;
          break;
        case 206:
          mask = 203;
          break;
        case 207:
          mask = 251;
          break;
        case 208:
          mask = 9;
          break;
        case 209:
          mask = 208;
          break;
        case 210:
          mask = 144;
          break;
        case 211:
          mask = 147;
          break;
        case 212:
          mask = 71;
          break;
        case 213:
          mask = 15;
          break;
        case 214:
          mask = 217;
          break;
        case 215:
          mask = 22;
          break;
        case 216:
          mask = 135;
          break;
        case 217:
          mask = 134;
          break;
        case 218:
          mask = 45;
          break;
        case 219:
          mask = 40;
          break;
        case 220:
          mask = 145;
          break;
        case 221:
          mask = 32;
          break;
        case 222:
          mask = 116;
          break;
        case 223:
          mask = 50;
          break;
        case 224:
          mask = 92;
          break;
        case 225:
          mask = 80;
          break;
        case 226:
          mask = 200;
          break;
        case 227:
          mask = 55;
          break;
        case 228:
          mask = 112;
          break;
        case 229:
          mask = 105;
          break;
        case 230:
          mask = 39;
          break;
        case 231:
          mask = 164;
          break;
        case 232:
          mask = 171;
          break;
        case 233:
          mask = 20;
          break;
        case 234:
          mask = 120;
          break;
        case 235:
          mask = 61;
          break;
        case 236:
          mask = 74;
          break;
        case 237:
          mask = 7;
          break;
        case 238:
          mask = 33;
          break;
        case 239:
          mask = 188;
          break;
        case 240:
          mask = 235;
          break;
        case 241:
          mask = 245;
          break;
        case 242:
          mask = 19;
          break;
        case 243:
          mask = 146;
          break;
        case 244:
          mask = 87;
          break;
        case 245:
          mask = 219;
          break;
        case 246:
          mask = 94;
          break;
        case 247:
          mask = 221;
          break;
        case 248:
          mask = 52;
          break;
        case 249:
          mask = 59;
          break;
        case 250:
          mask = 25;
          break;
        case 251:
          mask = 66;
          break;
        case 252:
          mask = 47;
          break;
        case 253:
          mask = 236;
          break;
        case 254:
          mask = 16;
          break;
        default:
          mask = 91;
          break;
      }

      // The starting key for even positions is the low byte of cacheNumber ^ seed minus the mask,
      // modulo 256; for example 16 with mask 95 gives -79, which becomes 177.
      int lowByte = (cacheNumber ^ seed) & 0xFF;
      lowByte -= mask;
      if (lowByte < 0) {
        lowByte += 256;
      }

      // The key for odd positions comes from bits 8 to 15 of the same XOR, reduced by the same
      // mask modulo 256.
      int highByte = ((cacheNumber ^ seed) & 0xFFFF) >>> 8;
      highByte -= mask;
      if (highByte < 0) {
        highByte += 256;
      }

      // Even and odd positions use separate key bytes, and each key byte changes after every use,
      // so characters must be decoded strictly in order.
      for (int i = 0; i < charArray.length; ++i) {
        if (i % 2 == 0) {
          charArray[i] ^= lowByte;
          // The key byte rotates right by 3 within 8 bits and then absorbs the decoded character's
          // low byte; for example 177 rotates to 22 | 32 = 54 before the XOR.
          lowByte = (lowByte >>> 3 | lowByte << 5) & 0xFF;
          lowByte ^= charArray[i] & 0xFF;
        } else {
          charArray[i] ^= highByte;
          highByte = (highByte >>> 3 | highByte << 5) & 0xFF;
          highByte ^= charArray[i] & 0xFF;
        }
      }

      // Interned, then stored so that later calls for this index skip decoding.
      result = new String(charArray).intern();
      decodeCache[index] = result;
    }
    return result;
  }

  /**
   * T is inferred as RuntimeException at the call sites, so a checked Throwable is thrown without
   * being declared or wrapped; the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // unpacks the length-prefixed string table from two packed sources
  static {
    // Holds 27 entries, matching the decodeCache size and so the highest index decodeString can
    // use.
    String[] data = new String[27];
    int dataIndex = 0;
    String source = "";
    int strLen = source.length();
    // The first chunk has a fixed length; each later chunk's length is the character just after
    // the previous chunk.
    int currentLength = 25;
    int currentStart = -1;
    int key = 66;
    boolean secondSource = false;
    while (true) {
      // The increment steps past the length character; for example a chunk at 0 to 24 is followed
      // by its length at 25, and the next chunk starts at 26.
      currentStart++;
      String substr = source.substring(
        currentStart, currentStart + currentLength);
      char[] chars = substr.toCharArray();
      int count = chars.length;
      int i = 0;
      do {
        int mask;
        // The per-character mask repeats every 7 positions and is combined with the key; for
        // example, at i = 8 the mask is 34 and with key 66 each character is XORed with 96.
        switch (i % 7) {
          case 0:
            mask = 76;
            break;
          case 1:
            mask = 34;
            break;
          case 2:
            mask = 85;
            break;
          case 3:
            mask = 50;
            break;
          case 4:
            mask = 35;
            break;
          case 5:
            mask = 81;
            break;
          default:
            mask = 109;
            break;
        }
        chars[i] = (char) (chars[i] ^ (key ^ mask));
        i++;
      } while (i < count);
      // Each chunk fills the next slot in order; more than 27 chunks would overflow the array.
      data[dataIndex++] = new String(chars).intern();
      currentStart += currentLength;
      if (currentStart < strLen) {
        currentLength = source.charAt(currentStart);
        continue;
      }
      // When the first source runs out, the loop restarts on the second source with its own first
      // length and key; when the second runs out, the loop ends.
      if (secondSource) {
        break;
      }
      source = "";
      strLen = source.length();
      currentLength = 10;
      currentStart = -1;
      key = 16;
      secondSource = true;
    }
    // The cache starts all null and has the same length as the table, so every index is decoded
    // once, on first use.
    decodedStrings = data;
    decodeCache = new String[27];
  }
}
