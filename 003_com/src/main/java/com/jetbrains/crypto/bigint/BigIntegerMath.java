/*
 * Provides static big-integer helpers and a few constants computed once when the class
 * initializes. The helpers draw a random value bounded by two arguments, compute a modular
 * inverse, test coprimality, and produce random non-negative integers of a requested bit length.
 * Every BigInteger, SecureRandom or helper operation is reached reflectively: ArgPacker.method
 * turns an id and a key into a Method, ArgPacker.args packs the arguments, and each
 * InvocationTargetException is unwrapped so the callee's own exception escapes. Error texts come
 * from decodeString, which needs the table the static initializer publishes. Many branches depend
 * on whether CryptoSettings.getMarker() is null and on the sign of the long key argument.
 */
package com.jetbrains.crypto.bigint;

import com.intellij.ide.remote.SessionContext;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

// Calls go through ArgPacker, which resolves their targets by numeric id.
public final class BigIntegerMath {
    /**
     * Fourth constant from the same static lookup that fills generatorG, primeP and primeQ,
     * obtained by invoking it with argument 3.
     */
    private static final BigInteger modulus;

    /**
     * Parsed as base-16 text from a decoded table entry, so it can only be assigned after strings
     * and stringCache are in place.
     */
    private static final BigInteger exponentE;

    /**
     * Int returned by a no-argument reflective call on the object that the shared lookup produces
     * for argument 743.
     */
    private static final int fieldSize;

    /**
     * Filled by one static method id invoked with arguments 0, 1 and 2 in turn. Because these
     * fields are final and set inside the initializer, any failure while computing them leaves the
     * class unusable.
     */
    public static final BigInteger generatorG;
    public static final BigInteger primeP;
    public static final BigInteger primeQ;

    /**
     * Chunks that have already passed through the initializer's per-character XOR. decodeString
     * applies a second decoding to them on demand and indexes them by the ID it derives.
     */
    private static final String[] strings;

    /**
     * Memo for decodeString, allocated at the same length as strings. An entry stays null until it
     * is first requested and is then reused by every later call that maps to that ID, whatever
     * salt or key that call passes.
     */
    private static final String[] stringCache;

    // Reads the encoded string table, then loads the constants.
    static {
        // Every Throwable raised here, including the unwrapped targets of the reflective calls, is
        // rethrown unchecked, so any failure surfaces as the class failing to initialize.
        try {
            // Passed to every ArgPacker.method lookup in this block and, truncated to its low 32
            // bits, to decodeString.
            long key = 133871241452545L;
            // Collects one string per chunk across both data sources, so its length bounds how
            // many chunks the two sources may contain together.
            String[] decoded = new String[8];
            int count = 0;
            String data = "";
            int dataLength = ""
                    .length();
            // The length of the first chunk comes from this literal. Each later length is the char
            // stored immediately before its chunk in data.
            char chunkLength = '#';
            // Starts one before the data because the loop increments position before cutting each
            // chunk.
            int position = -1;
            // Control returns to this label for every chunk of the first source. Chunks of the
            // second source circle through the inner loops instead, so the seed reset on the next
            // line only affects the first source.
            chunks:
            while (true) {
                int seed = 87;
                // Steps over the length char (or moves from -1 to 0 on the first pass) so the
                // substring starts at the chunk's first real character.
                position++;
                // Cuts exactly chunkLength chars. The loop relies on the stored lengths matching
                // the data, because a length running past the end makes substring throw.
                String chunk = data.substring(position, position + chunkLength);
                // -1 marks chunks of the first source. It becomes 0 once the second source is
                // being read, which selects the other branch of the switch below.
                int group = -1;
                while (true) {
                    int currentGroup = group;
                    // The chunk's chars are decoded in place in this array and then turned back
                    // into a String once every position has been processed.
                    char[] chars = chunk.toCharArray();
                    int limit = chars.length;
                    int index = 0;
                    int mask = seed;
                    boolean checkEnd;
                    // For chunks of length 0 or 1, the end check is skipped on the first pass so
                    // the first char is decoded at once. Longer chunks start with the check.
                    if (limit <= 1) {
                        checkEnd = false;
                    } else {
                        checkEnd = true;
                    }
                    // Alternates between an end check and decoding one char. After each decoded
                    // char checkEnd is set again, and a check that finds chars remaining clears it
                    // so the next pass decodes.
                    while (true) {
                        if (checkEnd) {
                            if (limit <= index) {
                                // The whole chunk is decoded here. Interning makes equal chunks
                                // share one String instance.
                                String value = new String(chars).intern();
                                switch (currentGroup) {
                                    // Second-source chunk: store it, and while data remains, read
                                    // the next length and fall through to the seed-70 setup below.
                                    // Once the data is exhausted, publish the table and load the
                                    // constants.
                                    case 0: {
                                        decoded[count++] = value;
                                        // position now points at the length char of the next
                                        // chunk. It is read here and skipped by the increment
                                        // before the next substring.
                                        if ((position += chunkLength) < dataLength) {
                                            chunkLength = data.charAt(position);
                                            break;
                                        }
                                        // The table and cache must be published before any
                                        // decodeString call. The first such call comes a few steps
                                        // later, for exponentE.
                                        strings = decoded;
                                        stringCache = new String[8];
                                        // Each of the four constants comes from the same method
                                        // id, invoked statically with an index from 0 to 3 as its
                                        // only argument. An InvocationTargetException is unwrapped
                                        // so the original cause propagates.
                                        Object[] generatorArgs = ArgPacker.args(0L);
                                        Method generatorLookup = ArgPacker.method(-2370528076715469696L, key);
                                        BigInteger generatorValue;
                                        try {
                                            generatorValue = (BigInteger) generatorLookup.invoke(null, generatorArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        generatorG = generatorValue;
                                        Object[] primePArgs = ArgPacker.args(1L);
                                        Method primePLookup = ArgPacker.method(-2370528076715469696L, key);
                                        BigInteger primePValue;
                                        try {
                                            primePValue = (BigInteger) primePLookup.invoke(null, primePArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        primeP = primePValue;
                                        Object[] primeQArgs = ArgPacker.args(2L);
                                        Method primeQLookup = ArgPacker.method(-2370528076715469696L, key);
                                        BigInteger primeQValue;
                                        try {
                                            primeQValue = (BigInteger) primeQLookup.invoke(null, primeQArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        primeQ = primeQValue;
                                        Object[] modulusArgs = ArgPacker.args(3L);
                                        Method modulusLookup = ArgPacker.method(-2370528076715469696L, key);
                                        BigInteger modulusValue;
                                        try {
                                            modulusValue = (BigInteger) modulusLookup.invoke(null, modulusArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        modulus = modulusValue;
                                        // Requires strings and stringCache from above. The two int
                                        // arguments are folded together with the low 32 bits of
                                        // key into a table ID, and the decoded text is read as
                                        // hexadecimal.
                                        exponentE = new BigInteger(decodeString(-1405856820 - -(char) -7606,
                                                -1405856820 - -(char) -19133, (int) key), 16);
                                        // An object is first obtained from the shared lookup with
                                        // argument 743. A different method id is then invoked on
                                        // that object with no arguments to produce fieldSize.
                                        Object[] sourceArgs = ArgPacker.args(743L);
                                        Method sourceLookup = ArgPacker.method(-2370528076715469696L, key);
                                        Object source;
                                        try {
                                            source = sourceLookup.invoke(null, sourceArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        // noArgs supplies the empty argument list for the
                                        // zero-parameter lookup. Its result is unboxed, so a null
                                        // return would fail here.
                                        Object[] sizeArgs = ArgPacker.noArgs();
                                        Method sizeLookup = ArgPacker.method(-2348099980993231739L, key);
                                        int size;
                                        try {
                                            size = (Integer) sizeLookup.invoke(source, sizeArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        fieldSize = size;
                                        // Leaves every loop at once. By this point each static
                                        // final field of the class has been assigned exactly once
                                        // on this path.
                                        break chunks;
                                    }
                                    // First-source chunk: store it and continue with the next
                                    // chunk, which resets the seed at the top of the outer loop.
                                    // When the first source runs out, data is switched to the
                                    // second source.
                                    default:
                                        decoded[count++] = value;
                                        if ((position += chunkLength) < dataLength) {
                                            chunkLength = data.charAt(position);
                                            continue chunks;
                                        }
                                        // Switching the source resets dataLength with it, because
                                        // the end test compares position against this value.
                                        data = "";
                                        dataLength = ""
                                                .length();
                                        // Length of the second source's first chunk. position is
                                        // reset to -1 so the increment below lands on index 0.
                                        chunkLength = '\u001c';
                                        position = -1;
                                        break;
                                }
                                // Seed for second-source chunks. These lines cut the next chunk
                                // and go back to the group loop with group 0, bypassing the
                                // seed-87 reset at the top of the outer loop.
                                seed = 70;
                                position++;
                                chunk = data.substring(position, position + chunkLength);
                                group = 0;
                                break;
                            }
                            checkEnd = false;
                            continue;
                        }
                        // Decodes the char at index by XOR with the seed combined with a salt
                        // picked by index modulo 7, so the salt pattern repeats every seven
                        // characters.
                        int keyPart = mask;
                        char[] target = chars;
                        int at = index;
                        while (true) {
                            char current = target[at];
                            int salt;
                            // Seven salts cycle with the char position. For example, position 7
                            // reuses the salt of position 0 and position 8 that of position 1.
                            switch (index % 7) {
                                case 0:
                                    salt = 11;
                                    break;
                                case 1:
                                    salt = 87;
                                    break;
                                case 2:
                                    salt = 36;
                                    break;
                                case 3:
                                    salt = 124;
                                    break;
                                case 4:
                                    salt = 93;
                                    break;
                                case 5:
                                    salt = 99;
                                    break;
                                default:
                                    salt = 116;
                                    break;
                            }
                            // Only the char at the current index changes. Earlier chars are
                            // already final and later ones are untouched until their turn.
                            target[at] = (char) (current ^ (keyPart ^ salt));
                            index++;
                            // The seed is only ever 87 or 70, so this branch is taken every time
                            // and each pass decodes exactly one char before returning to the end
                            // check.
                            if (mask != 0) {
                                checkEnd = true;
                                break;
                            }
                            keyPart = mask;
                            target = chars;
                            at = mask;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Failures propagate as unchecked throwables, and the JVM then reports this class as
            // failing to initialize on every later use.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The result depends on the first comparison of base with exponent. If that comparison yields
     * 0, base is returned unchanged; if it is positive, IllegalArgumentException is thrown.
     * Otherwise a random value is returned. When base is long compared with exponent, helper
     * lookups produce that value directly. Otherwise candidates of exponent's length are drawn
     * until one ranks between base and exponent, with a bounded fallback. This describes a
     * positive offset and a non-null marker.
     */
    public static BigInteger randomModPow(BigInteger base, BigInteger exponent, long offset, SecureRandom random) {
        try {
            // Equals offset, since XOR with zero changes nothing. It is passed unchanged to the
            // helper on the direct path.
            long innerKey = offset ^ 0L;
            long packedKey = offset ^ 0x4f518abb34f9L;
            // Splits the masked key into the three pieces randomBigInteger reassembles: bits 32 to
            // 63, bits 16 to 31 and bits 0 to 15. For packedKey 0x123456789ABC this gives keyHigh
            // 0x1234, keyMid 0x5678 and keyLow 0x9ABC.
            int keyHigh = (int) (packedKey >>> 32);
            int keyMid = (int) (packedKey << 32 >>> 48);
            int keyLow = (int) (packedKey << 48 >>> 48);
            // Read once per call. Every null test below consults this same local, so all branches
            // taken in one call agree on it.
            String marker = CryptoSettings.getMarker();
            Object[] compareArgs = ArgPacker.args(exponent);
            // Every lookup in this method passes offset as its key, so the same offset must be
            // valid for each of the ids used here.
            Method compareLookup = ArgPacker.method(8245792380320320207L, offset);
            int comparison;
            try {
                // Int result of the lookup invoked on base with exponent as its argument. Its sign
                // selects among the three cases below.
                comparison = (Integer) compareLookup.invoke(base, compareArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int level;
            Object bound;
            boundLoaded:
            {
                markerReloaded:
                {
                    baseLength:
                    {
                        level = comparison;
                        bound = marker;
                        // With a non-positive offset, the comparison result stays in level and the
                        // marker stays in bound, skipping the case split.
                        if (offset <= 0L) {
                            break boundLoaded;
                        }
                        if (bound == null) {
                            break markerReloaded;
                        }
                        // A negative result falls through to measure base; zero returns base as
                        // is; a positive result rejects the arguments.
                        if (level < 0) {
                            break baseLength;
                        }
                        if (comparison <= 0) {
                            return base;
                        }
                        // The message is decoded from the table using offset's low 32 bits as the
                        // key, so it depends on offset as well as on the two fixed ints.
                        throw new IllegalArgumentException(decodeString(-777900450 - -27835, 777900450 - 30689,
                                (int) offset));
                    }
                    Object[] lengthArgs = ArgPacker.noArgs();
                    Method lengthLookup = ArgPacker.method(8242113651068873101L, offset);
                    try {
                        // level becomes an int measure of base from the same no-argument lookup
                        // that is applied to exponent below, so the two measures can be compared.
                        level = (Integer) lengthLookup.invoke(base, lengthArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                bound = marker;
            }
            searchStart:
            {
                startFromZero:
                {
                    if (offset > 0L) {
                        if (bound == null) {
                            break searchStart;
                        }
                        Object[] lengthArgs = ArgPacker.noArgs();
                        Method lengthLookup = ArgPacker.method(8242113651068873101L, offset);
                        try {
                            // bound now holds exponent's measure from the same lookup, replacing
                            // the marker it held before.
                            bound = lengthLookup.invoke(exponent, lengthArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    int exponentLength = (Integer) bound;
                    // Threshold of one half. With an exponent measure of 160, a base measure of 80
                    // or less goes to the rejection search starting at zero attempts, while 81 or
                    // more takes the direct path below.
                    if (level <= exponentLength / 2) {
                        break startFromZero;
                    }
                    // Direct path: a static field, the result of applying the reduce lookup to
                    // exponent with base, innerKey and random are passed to a static helper. The
                    // finish lookup then combines the helper's output with base.
                    Object shared = ArgPacker.field(8469168420427675215L, offset).get(null);
                    Object[] reduceArgs = ArgPacker.args(base);
                    Method reduceLookup = ArgPacker.method(8469064931183310680L, offset);
                    Object reduced;
                    try {
                        reduced = reduceLookup.invoke(exponent, reduceArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] generateArgs = ArgPacker.args(shared, reduced, innerKey, random);
                    Method generateLookup = ArgPacker.method(8469263199323518070L, offset);
                    Object generated;
                    try {
                        generated = generateLookup.invoke(null, generateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] finishArgs = ArgPacker.args(base);
                    // The finish lookup is invoked on the generated object with base as its
                    // argument, and its result is returned as the method's value.
                    Method finishLookup = ArgPacker.method(8242013843259594911L, offset);
                    try {
                        return (BigInteger) finishLookup.invoke(generated, finishArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // The attempt counter used by the search starts from zero on this path.
                level = 0;
            }
            int attempts = level;
            attemptLoop:
            while (true) {
                // Holds either exponent's measure (normal draws) or the reduced value (fallback),
                // depending on which branch filled it last.
                Object pending = null;
                boolean fallback;
                // Up to 1000 rejected candidates are tried. From the 1000th rejection on, the
                // fallback branch produces the result instead.
                if (attempts < 1000) {
                    Object[] lengthArgs = ArgPacker.noArgs();
                    Method lengthLookup = ArgPacker.method(8242113651068873101L, offset);
                    try {
                        // Measured afresh for every attempt and used as the bit count of the next
                        // candidate.
                        pending = lengthLookup.invoke(exponent, lengthArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    fallback = false;
                } else {
                    fallback = true;
                }
                while (true) {
                    int selected;
                    drawFallback:
                    {
                        if (!fallback) {
                            int candidateBits = (Integer) pending;
                            // Draws a candidate whose bit count is exponent's measure, passing the
                            // split key pieces and random. These are the same argument types and
                            // order that randomBigInteger takes.
                            Object[] drawArgs = ArgPacker.args(candidateBits, keyHigh, keyMid, random,
                                    (short) keyLow);
                            Method drawLookup = ArgPacker.method(8469951921301672711L, offset);
                            BigInteger candidate;
                            try {
                                candidate = (BigInteger) drawLookup.invoke(null, drawArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            String check;
                            markerChecked:
                            {
                                nextAttempt:
                                {
                                    check = marker;
                                    if (offset <= 0L) {
                                        break markerChecked;
                                    }
                                    if (check == null) {
                                        break nextAttempt;
                                    }
                                    Object[] lowerArgs = ArgPacker.args(base);
                                    Method lowerLookup = ArgPacker.method(8245792380320320207L, offset);
                                    try {
                                        // The candidate's comparison with base must be at least 0
                                        // for it to be considered further.
                                        selected = (Integer) lowerLookup.invoke(candidate, lowerArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (marker == null) {
                                        break drawFallback;
                                    }
                                    if (selected >= 0) {
                                        if (marker == null) {
                                            return candidate;
                                        }
                                        Object[] upperArgs = ArgPacker.args(exponent);
                                        Method upperLookup = ArgPacker.method(8245792380320320207L, offset);
                                        int upperOrder;
                                        try {
                                            upperOrder = (Integer) upperLookup.invoke(candidate, upperArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        // Accepted only if the comparison with exponent is at most
                                        // 0 as well, so a returned candidate ranks between base
                                        // and exponent inclusive.
                                        if (upperOrder <= 0) {
                                            return candidate;
                                        }
                                    }
                                    // Counted only for rejected candidates, because an accepted
                                    // one returns before reaching this line.
                                    attempts++;
                                }
                                check = marker;
                            }
                            if (check == null) {
                                fallback = true;
                                continue;
                            }
                            // Restarts the attempt loop, which re-measures exponent and checks the
                            // counter against the 1000 limit before drawing again.
                            continue attemptLoop;
                        }
                        // Fallback: applies the reduce lookup to exponent with base as argument. A
                        // value one bit shorter than the result's measure is then drawn and
                        // combined with base.
                        Object[] reduceArgs = ArgPacker.args(base);
                        Method reduceLookup = ArgPacker.method(8469064931183310680L, offset);
                        try {
                            pending = reduceLookup.invoke(exponent, reduceArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (offset < 0L) {
                            fallback = false;
                            continue;
                        }
                        Object[] lengthArgs = ArgPacker.noArgs();
                        Method lengthLookup = ArgPacker.method(8242113651068873101L, offset);
                        try {
                            // One less than the measure, so the draw asks for one bit fewer. For
                            // example, a measure of 20 requests 19 bits.
                            selected = ((Integer) lengthLookup.invoke(pending, lengthArgs)).intValue() - 1;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    // Same draw helper and key pieces as the candidate loop, but no range test
                    // follows, so this draw is used without rejection.
                    Object[] drawArgs = ArgPacker.args(selected, keyHigh, keyMid, random, (short) keyLow);
                    Method drawLookup = ArgPacker.method(8469951921301672711L, offset);
                    Object drawn;
                    try {
                        drawn = drawLookup.invoke(null, drawArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Combines the drawn value with base through the same finish lookup as the
                    // direct path and returns it.
                    Object[] finishArgs = ArgPacker.args(base);
                    Method finishLookup = ArgPacker.method(8242013843259594911L, offset);
                    try {
                        return (BigInteger) finishLookup.invoke(drawn, finishArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from any lookup escape unchecked, although the signature declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a BigInteger built from the inverse helper's output for value and modulo. For a
     * positive offset and non-null marker, it first checks modulo: a failed boolean check throws
     * IllegalArgumentException, and a measure other than 1 throws ArithmeticException. It then
     * reduces value when value's measure is negative or its length exceeds modulo's. Both are
     * converted to int arrays of modulo's length, and a helper status of 0 throws
     * ArithmeticException.
     */
    public static BigInteger modularInverse(BigInteger modulo,
                                            long offset,
                                            BigInteger value) {
        try {
            // Starts as value and is replaced by the reduced value when reduction is needed. It
            // stays typed as Object because it is only passed to reflective calls.
            Object operand = value;
            // Three keys are derived from offset: wordsKey for the array conversions, inverseKey
            // for the inverse helper, and packedKey, split into pieces for the final constructor
            // lookup.
            long wordsKey = offset ^ 0x7a85897a8b11L;
            long inverseKey = offset ^ 0x376d26e1afc4L;
            long packedKey = offset ^ 0x636a177ae0cfL;
            int keyHigh = (int) (packedKey >>> 32);
            int keyMid = (int) (packedKey << 32 >>> 48);
            int keyLow = (int) (packedKey << 48 >>> 48);
            // Read once. The null tests further down all consult this local, so they stay
            // consistent within a call.
            String marker = CryptoSettings.getMarker();
            int state;
            lengthResolved:
            {
                lengthFromModulo:
                {
                    Object adjusted;
                    operandAdjusted:
                    {
                        rangeChecked:
                        {
                            String check;
                            keyChecked:
                            {
                                stateLoaded:
                                {
                                    flagSet:
                                    {
                                        // Boolean lookup on modulo with argument 0. When it
                                        // returns false, the call fails with
                                        // IllegalArgumentException before any other work.
                                        Object[] flagArgs = ArgPacker.args(0);
                                        Method flagLookup = ArgPacker.method(4073707941842791362L, offset);
                                        try {
                                            state = ((Boolean) flagLookup.invoke(modulo, flagArgs)).booleanValue()
                                                    ? 1 : 0;
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        check = marker;
                                        if (offset < 0L) {
                                            break keyChecked;
                                        }
                                        if (check == null) {
                                            break stateLoaded;
                                        }
                                        if (state != 0) {
                                            break flagSet;
                                        }
                                        throw new IllegalArgumentException(decodeString(-1034535510 - -(char) -27564,
                                                1034535510 - (char) -19762, (int) offset));
                                    }
                                    // Replaces the flag with an int measure of modulo from a
                                    // no-argument lookup. The same lookup is applied to value
                                    // further down.
                                    Object[] stateArgs = ArgPacker.noArgs();
                                    Method stateLookup = ArgPacker.method(4580440872456614971L, offset);
                                    try {
                                        state = (Integer) stateLookup.invoke(modulo, stateArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                // With offset 0 the measure check and value's measure are skipped,
                                // and state keeps modulo's measure into the next block.
                                if (offset <= 0L) {
                                    break rangeChecked;
                                }
                                check = marker;
                            }
                            stateIsOne:
                            {
                                if (check == null) {
                                    break rangeChecked;
                                }
                                // Only a measure of exactly 1 is accepted; any other value throws
                                // ArithmeticException.
                                if (state == 1) {
                                    break stateIsOne;
                                }
                                throw new ArithmeticException(decodeString(-1034535510 - -(char) -27565,
                                        1034535510 - 24385, (int) offset));
                            }
                            adjusted = operand;
                            if (offset >= 0L) {
                                if (marker == null) {
                                    break operandAdjusted;
                                }
                                Object[] stateArgs = ArgPacker.noArgs();
                                Method stateLookup = ArgPacker.method(4580440872456614971L, offset);
                                try {
                                    // state now holds value's measure from the same lookup, which
                                    // decides below whether value is reduced first.
                                    adjusted = stateLookup.invoke(adjusted, stateArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            // The cast relies on adjusted holding the Integer from the lookup, not
                            // the BigInteger operand it started as.
                            state = (Integer) adjusted;
                        }
                        reduceOperand:
                        {
                            if (offset > 0L) {
                                // A negative measure sends value straight to reduction; otherwise
                                // its length is compared with modulo's.
                                if (state < 0) {
                                    break reduceOperand;
                                }
                                Object[] lengthArgs = ArgPacker.noArgs();
                                Method lengthLookup = ArgPacker.method(4073500203828634475L, offset);
                                try {
                                    // The length lookup runs on the original operand, since no
                                    // reduction has happened yet at this point.
                                    state = (Integer) lengthLookup.invoke(operand, lengthArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            if (marker == null) {
                                break lengthResolved;
                            }
                            Object[] lengthArgs = ArgPacker.noArgs();
                            Method lengthLookup = ArgPacker.method(4073500203828634475L, offset);
                            int moduloLength;
                            try {
                                moduloLength = (Integer) lengthLookup.invoke(modulo, lengthArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // Reduction happens only when value is longer than modulo. For
                            // example, a value of length 200 against a modulo of length 128 is
                            // reduced, while lengths of 64 and 128 skip it.
                            if (state > moduloLength) {
                                break reduceOperand;
                            }
                            break lengthFromModulo;
                        }
                        Object[] reduceArgs = ArgPacker.args(modulo);
                        Method reduceLookup = ArgPacker.method(4073550233738220016L, offset);
                        try {
                            // Reduces value with modulo as the argument. The result becomes the
                            // operand for the array conversion.
                            adjusted = (BigInteger) reduceLookup.invoke(operand, reduceArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    operand = adjusted;
                }
                Object[] lengthArgs = ArgPacker.noArgs();
                Method lengthLookup = ArgPacker.method(4073500203828634475L, offset);
                try {
                    // Both the reduced and unreduced paths end here, measuring modulo's length for
                    // the array conversions.
                    state = (Integer) lengthLookup.invoke(modulo, lengthArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            int moduloLength = state;
            // Both arrays come from the same static lookup with the same length and wordsKey,
            // differing only in the BigInteger converted.
            Object[] moduloWordsArgs = ArgPacker.args(moduloLength, wordsKey, modulo);
            Method wordsLookup = ArgPacker.method(4580307914759301897L, offset);
            int[] params;
            try {
                params = (int[]) wordsLookup.invoke(null, moduloWordsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] operandWordsArgs = ArgPacker.args(moduloLength, wordsKey, operand);
            Method operandWordsLookup = ArgPacker.method(4580307914759301897L, offset);
            int[] input;
            try {
                input = (int[]) operandWordsLookup.invoke(null, operandWordsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int length = params.length;
            Object[] allocateArgs = ArgPacker.args(length);
            // Allocates an int array of params' length. That array is handed to the inverse helper
            // and later to the constructor lookup.
            Method allocateLookup = ArgPacker.method(4571148065677138457L, offset);
            int[] result;
            try {
                result = (int[]) allocateLookup.invoke(null, allocateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int j;
            Object output;
            resultReady:
            {
                inverseFound:
                {
                    j = 0;
                    output = params;
                    if (offset >= 0L) {
                        if (marker == null) {
                            break resultReady;
                        }
                        Object[] inverseArgs = ArgPacker.args(output, input, inverseKey, result);
                        // The inverse helper receives params, input, inverseKey and the allocated
                        // result array, and reports an int status.
                        Method inverseLookup = ArgPacker.method(4571013157307248202L, offset);
                        try {
                            output = inverseLookup.invoke(null, inverseArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    int status = (Integer) output;
                    // A status of 0 throws ArithmeticException. Any other status builds the result
                    // from the result array, with j set to its full length.
                    if (j != status) {
                        break inverseFound;
                    }
                    throw new ArithmeticException(decodeString(-1034535510 - -(char) -27566, -1034535510 - -28207,
                            (int) offset));
                }
                j = length;
                output = result;
            }
            // The constructor lookup takes the split key pieces, a word count and an array. For
            // packedKey 0x123456789ABC the pieces are 0x1234, 0x5678 and 0x9ABC.
            Object[] buildArgs = ArgPacker.args(keyHigh, keyMid, (short) keyLow, j, output);
            Method buildLookup = ArgPacker.method(4570688740628381439L, offset);
            BigInteger inverse;
            try {
                inverse = (BigInteger) buildLookup.invoke(null, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String check = marker;
            // With a non-negative offset and non-null marker, the inverse is returned directly.
            // Otherwise SessionContext.setMarker is called first: with an empty string when the
            // marker was null, or with the marker itself when offset is negative.
            if (offset >= 0L) {
                if (check != null) {
                    return inverse;
                }
                check = "";
            }
            SessionContext.setMarker(check);
            return inverse;
        } catch (Throwable thrown) {
            // Any exception from the lookups, including the ArithmeticException thrown above,
            // leaves through here unchanged in type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the Boolean of a coprimality helper applied to modulo and value, after the same
     * modulo checks and value reduction as modularInverse. For a positive offset and non-null
     * marker, an operand equal to a static field read through ArgPacker.field returns true at
     * once, without any array conversion.
     */
    public static boolean isCoprime(BigInteger modulo, BigInteger value, long offset) {
        try {
            Object operand = value;
            // wordsKey feeds both array conversions and compareKey feeds the final helper. No
            // output array or constructor key is needed here.
            long wordsKey = offset ^ 0x1da532ea2e57L;
            long compareKey = offset ^ 0x2d00f0420a20L;
            String marker = CryptoSettings.getMarker();
            int state;
            String check;
            checkDone:
            {
                markerLoaded:
                {
                    compared:
                    {
                        Object adjusted;
                        operandAdjusted:
                        {
                            rangeChecked:
                            {
                                String flagCheck;
                                keyChecked:
                                {
                                    stateLoaded:
                                    {
                                        flagSet:
                                        {
                                            Object[] flagArgs = ArgPacker.args(0);
                                            // Same gate as modularInverse: a false result for
                                            // modulo with argument 0 throws
                                            // IllegalArgumentException.
                                            Method flagLookup = ArgPacker.method(-7075488258634117500L, offset);
                                            try {
                                                state = ((Boolean) flagLookup.invoke(modulo, flagArgs))
                                                        .booleanValue() ? 1 : 0;
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            flagCheck = marker;
                                            if (offset < 0L) {
                                                break keyChecked;
                                            }
                                            if (flagCheck == null) {
                                                break stateLoaded;
                                            }
                                            if (state != 0) {
                                                break flagSet;
                                            }
                                            throw new IllegalArgumentException(decodeString(2042988090 + (char) -4477,
                                                    2042988090 + (char) -4847, (int) offset));
                                        }
                                        Object[] stateArgs = ArgPacker.noArgs();
                                        Method stateLookup = ArgPacker.method(-7289470084997426819L, offset);
                                        try {
                                            state = (Integer) stateLookup.invoke(modulo, stateArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                    // Unlike modularInverse, the check that the measure equals 1
                                    // applies to any non-negative offset, including 0.
                                    if (offset < 0L) {
                                        break rangeChecked;
                                    }
                                    flagCheck = marker;
                                }
                                stateIsOne:
                                {
                                    if (flagCheck == null) {
                                        break rangeChecked;
                                    }
                                    // A modulo measure other than 1 throws ArithmeticException
                                    // with a message decoded from the table.
                                    if (state == 1) {
                                        break stateIsOne;
                                    }
                                    throw new ArithmeticException(decodeString(2042988090 + (char) -4478,
                                            -2042988090 + -(char) -27183, (int) offset));
                                }
                                adjusted = operand;
                                if (offset >= 0L) {
                                    if (marker == null) {
                                        break operandAdjusted;
                                    }
                                    Object[] stateArgs = ArgPacker.noArgs();
                                    Method stateLookup = ArgPacker.method(-7289470084997426819L, offset);
                                    try {
                                        adjusted = stateLookup.invoke(adjusted, stateArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                // state now holds value's measure, which decides below whether
                                // value must be reduced before comparison.
                                state = (Integer) adjusted;
                            }
                            reduceOperand:
                            {
                                if (offset >= 0L) {
                                    // A negative measure sends value straight to reduction with
                                    // modulo as the argument.
                                    if (state < 0) {
                                        break reduceOperand;
                                    }
                                    Object[] lengthArgs = ArgPacker.noArgs();
                                    Method lengthLookup = ArgPacker.method(-7079203438520744403L, offset);
                                    try {
                                        state = (Integer) lengthLookup.invoke(operand, lengthArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                check = marker;
                                if (offset <= 0L) {
                                    break checkDone;
                                }
                                if (check == null) {
                                    break markerLoaded;
                                }
                                Object[] lengthArgs = ArgPacker.noArgs();
                                Method lengthLookup = ArgPacker.method(-7079203438520744403L, offset);
                                int moduloLength;
                                try {
                                    moduloLength = (Integer) lengthLookup.invoke(modulo, lengthArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // Reduction happens only when value's length exceeds modulo's. For
                                // equal or shorter lengths the operand is compared as given.
                                if (state > moduloLength) {
                                    break reduceOperand;
                                }
                                break compared;
                            }
                            Object[] reduceArgs = ArgPacker.args(modulo);
                            Method reduceLookup = ArgPacker.method(-7075630577617095498L, offset);
                            try {
                                adjusted = (BigInteger) reduceLookup.invoke(operand, reduceArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        // From here on, operand is the reduced value whenever reduction ran.
                        operand = adjusted;
                    }
                    // Compares the operand with a static field fetched through ArgPacker.field. A
                    // true result makes the method return true below.
                    Object[] equalsArgs = ArgPacker.args(ArgPacker.field(-7338313739590379465L, offset).get(null));
                    Method equalsLookup = ArgPacker.method(-7075158164935664519L, offset);
                    try {
                        state = ((Boolean) equalsLookup.invoke(operand, equalsArgs)).booleanValue() ? 1 : 0;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                check = marker;
            }
            lengthLoaded:
            {
                notEqual:
                {
                    if (check == null) {
                        break lengthLoaded;
                    }
                    // A non-zero state here means the shortcut matched, so the array comparison is
                    // skipped.
                    if (state == 0) {
                        break notEqual;
                    }
                    return true;
                }
                Object[] lengthArgs = ArgPacker.noArgs();
                Method lengthLookup = ArgPacker.method(-7079203438520744403L, offset);
                try {
                    // state is reused to hold modulo's length, which sizes both array conversions.
                    state = (Integer) lengthLookup.invoke(modulo, lengthArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            int moduloLength = state;
            Object[] moduloWordsArgs = ArgPacker.args(moduloLength, wordsKey, modulo);
            Method wordsLookup = ArgPacker.method(-7289389463632622001L, offset);
            int[] params;
            try {
                params = (int[]) wordsLookup.invoke(null, moduloWordsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Converted with modulo's length, like params, so both arrays come from the same
            // lookup, length and key.
            Object[] operandWordsArgs = ArgPacker.args(moduloLength, wordsKey, operand);
            Method operandWordsLookup = ArgPacker.method(-7289389463632622001L, offset);
            int[] input;
            try {
                input = (int[]) operandWordsLookup.invoke(null, operandWordsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] coprimeArgs = ArgPacker.args(params, compareKey, input);
            Method coprimeLookup = ArgPacker.method(-7338240114730355143L, offset);
            try {
                // The helper's Boolean is returned directly and unboxed to the primitive result.
                return (Boolean) coprimeLookup.invoke(null, coprimeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reassembles a long key from three pieces, derives another key, asks a byte helper for random
     * bytes sized by bits, and interprets those bytes as a non-negative big-endian magnitude.
     */
    public static BigInteger randomBigInteger(int bits, int offset1, int offset2, SecureRandom random, short offset3) {
        try {
            // Reverses the split made by callers: offset1 supplies bits 32 to 63, the low 16 bits
            // of offset2 supply bits 16 to 31, and offset3 supplies bits 0 to 15. Shifting left
            // then unsigned-right by 48 discards sign extension, so a short holding 0x9ABC still
            // contributes 0x9ABC.
            long offset = (long) offset1 << 32 | (long) offset2 << 48 >>> 32 | (long) offset3 << 48 >>> 48;
            long bytesKey = offset ^ 0x4a81174529e6L;
            // The derived key is split in the same three-piece layout and passed after bits and
            // random, matching the parameter order of randomBytes.
            Object[] bytesArgs = ArgPacker.args(bits, random, (int) (bytesKey >>> 32),
                    (int) (bytesKey << 32 >>> 48), (short) (int) (bytesKey << 48 >>> 48));
            Method bytesLookup = ArgPacker.method(4715931233740432251L, offset);
            byte[] bytes;
            try {
                bytes = (byte[]) bytesLookup.invoke(null, bytesArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Signum 1 makes the bytes a non-negative magnitude, so a cleared top byte simply
            // yields a smaller number rather than a negative one.
            return new BigInteger(1, bytes);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills an array with random bytes sized for bits. When the marker is non-null, it clears the
     * surplus high bits of the first byte so the value fits in bits bits.
     */
    private static byte[] randomBytes(int bits,
                                      SecureRandom random,
                                      int offset1,
                                      int offset2,
                                      short offset3) throws IllegalArgumentException {
        try {
            // Recombined in the same layout as in randomBigInteger. Here it is only used as the
            // key for the fill lookup.
            long offset = (long) offset1 << 32
                          | (long) offset2 << 48 >>> 32
                          | (long) offset3 << 48 >>> 48;
            String marker = CryptoSettings.getMarker();
            int numerator;
            int divisor;
            sized:
            {
                numerator = bits;
                divisor = 1;
                if (marker == null) {
                    break sized;
                }
                // Bit counts below 1 throw IllegalArgumentException, but only on the path where
                // the marker is non-null.
                if (numerator < divisor) {
                    throw new IllegalArgumentException(decodeString(1281078180 + (char) -11684,
                            -1281078180 + -(char) -10212, (int) offset));
                }
                // Rounds up to whole bytes: 12 bits gives 19 / 8 = 2 bytes, 16 bits gives 23 / 8 =
                // 2, and 17 bits gives 3.
                numerator = bits + 7;
                divisor = 8;
            }
            // When the marker is null, the divisor stays 1 and the array length equals bits
            // itself.
            int numBytes = numerator / divisor;
            byte[] randomBytes = new byte[numBytes];
            Object[] fillArgs = ArgPacker.args(randomBytes);
            Method fillLookup = ArgPacker.method(7513774528290015389L, offset);
            try {
                // The fill lookup is invoked on random itself, with the array as its only
                // argument.
                fillLookup.invoke(random, fillArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The shift distance is the number of surplus bits, 0 to 7 on the rounded path. For 12
            // bits, 16 - 12 = 4 and 255 >>> 4 = 0x0F, which keeps only the low four bits of the
            // big-endian first byte. For 16 bits the mask is 0xFF and nothing changes.
            randomBytes[0] &= (byte) (255 >>> 8 * numBytes - bits);
            return randomBytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an entry of the string table once and caches it.
    private static String decodeString(int index, int salt, int key) {
        // The ID combines index, key and a fixed mask and keeps 16 bits, but only IDs below the
        // table length can be looked up.
        int ID = (index ^ key ^ 0xffffea10) & 0xFFFF;
        // The cache is keyed by ID alone, so later calls reuse the first decoding even if they
        // pass a different salt or key.
        if (stringCache[ID] == null) {
            // toCharArray returns a fresh array, so decoding in place leaves the stored chunk
            // intact for later reference.
            char[] chars = strings[ID].toCharArray();
            int b;
            // The low byte of the first, still-encoded char selects a table value. The default
            // branch covers whatever low byte has no case of its own.
            switch (chars[0] & 0xFF) {
                case 0x00:
                    b = 28;
                    break;
                case 0x01:
                    b = 230;
                    break;
                case 0x02:
                    b = 134;
                    break;
                case 0x03:
                    b = 141;
                    break;
                case 0x04:
                    b = 199;
                    break;
                case 0x05:
                    b = 54;
                    break;
                case 0x06:
                    b = 1;
                    break;
                case 0x07:
                    b = 181;
                    break;
                case 0x08:
                    b = 39;
                    break;
                case 0x09:
                    b = 47;
                    break;
                case 0x0A:
                    b = 236;
                    break;
                case 0x0B:
                    b = 182;
                    break;
                case 0x0C:
                    b = 187;
                    break;
                case 0x0D:
                    b = 33;
                    break;
                case 0x0E:
                    b = 235;
                    break;
                case 0x0F:
                    b = 202;
                    break;
                case 0x10:
                    b = 55;
                    break;
                case 0x11:
                    b = 254;
                    break;
                case 0x12:
                    b = 88;
                    break;
                case 0x13:
                    b = 77;
                    break;
                case 0x14:
                    b = 133;
                    break;
                case 0x15:
                    b = 101;
                    break;
                case 0x16:
                    b = 118;
                    break;
                case 0x17:
                    b = 122;
                    break;
                case 0x18:
                    b = 203;
                    break;
                case 0x19:
                    b = 14;
                    break;
                case 0x1A:
                    b = 73;
                    break;
                case 0x1B:
                    b = 132;
                    break;
                case 0x1C:
                    b = 76;
                    break;
                case 0x1D:
                    b = 243;
                    break;
                case 0x1E:
                    b = 153;
                    break;
                case 0x1F:
                    b = 162;
                    break;
                case 0x20:
                    b = 40;
                    break;
                case 0x21:
                    b = 9;
                    break;
                case 0x22:
                    b = 249;
                    break;
                case 0x23:
                    b = 91;
                    break;
                case 0x24:
                    b = 70;
                    break;
                case 0x25:
                    b = 45;
                    break;
                case 0x26:
                    b = 67;
                    break;
                case 0x27:
                    b = 211;
                    break;
                case 0x28:
                    b = 97;
                    break;
                case 0x29:
                    b = 123;
                    break;
                case 0x2A:
                    b = 218;
                    break;
                case 0x2B:
                    b = 228;
                    break;
                case 0x2C:
                    b = 27;
                    break;
                case 0x2D:
                    b = 166;
                    break;
                case 0x2E:
                    b = 113;
                    break;
                case 0x2F:
                    b = 92;
                    break;
                case 0x30:
                    b = 15;
                    break;
                case 0x31:
                    b = 214;
                    break;
                case 0x32:
                    b = 115;
                    break;
                case 0x33:
                    b = 175;
                    break;
                case 0x34:
                    b = 74;
                    break;
                case 0x35:
                    b = 42;
                    break;
                case 0x36:
                    b = 29;
                    break;
                case 0x37:
                    b = 180;
                    break;
                case 0x38:
                    b = 209;
                    break;
                case 0x39:
                    b = 50;
                    break;
                case 0x3A:
                    b = 35;
                    break;
                case 0x3B:
                    b = 130;
                    break;
                case 0x3C:
                    b = 21;
                    break;
                case 0x3D:
                    b = 186;
                    break;
                case 0x3E:
                    b = 137;
                    break;
                case 0x3F:
                    b = 147;
                    break;
                case 0x40:
                    b = 87;
                    break;
                case 0x41:
                    b = 98;
                    break;
                case 0x42:
                    b = 59;
                    break;
                case 0x43:
                    b = 217;
                    break;
                case 0x44:
                    b = 207;
                    break;
                case 0x45:
                    b = 119;
                    break;
                case 0x46:
                    b = 164;
                    break;
                case 0x47:
                    b = 100;
                    break;
                case 0x48:
                    b = 120;
                    break;
                case 0x49:
                    b = 90;
                    break;
                case 0x4A:
                    b = 165;
                    break;
                case 0x4B:
                    b = 247;
                    break;
                case 0x4C:
                    b = 245;
                    break;
                case 0x4D:
                    b = 75;
                    break;
                case 0x4E:
                    b = 151;
                    break;
                case 0x4F:
                    b = 95;
                    break;
                case 0x50:
                    b = 72;
                    break;
                case 0x51:
                    b = 68;
                    break;
                case 0x52:
                    b = 65;
                    break;
                case 0x53:
                    b = 231;
                    break;
                case 0x54:
                    b = 109;
                    break;
                case 0x55:
                    b = 125;
                    break;
                case 0x56:
                    b = 111;
                    break;
                case 0x57:
                    b = 244;
                    break;
                case 0x58:
                    b = 31;
                    break;
                case 0x59:
                    b = 196;
                    break;
                case 0x5A:
                    b = 172;
                    break;
                case 0x5B:
                    b = 159;
                    break;
                case 0x5C:
                    b = 112;
                    break;
                case 0x5D:
                    b = 104;
                    break;
                case 0x5E:
                    b = 138;
                    break;
                case 0x5F:
                    b = 213;
                    break;
                case 0x60:
                    b = 226;
                    break;
                case 0x61:
                    b = 128;
                    break;
                case 0x62:
                    b = 129;
                    break;
                case 0x63:
                    b = 85;
                    break;
                case 0x64:
                    b = 154;
                    break;
                case 0x65:
                    b = 221;
                    break;
                case 0x66:
                    b = 41;
                    break;
                case 0x67:
                    b = 200;
                    break;
                case 0x68:
                    b = 6;
                    break;
                case 0x69:
                    b = 3;
                    break;
                case 0x6A:
                    b = 234;
                    break;
                case 0x6B:
                    b = 24;
                    break;
                case 0x6C:
                    b = 139;
                    break;
                case 0x6D:
                    b = 0;
                    break;
                case 0x6E:
                    b = 78;
                    break;
                case 0x6F:
                    b = 198;
                    break;
                case 0x70:
                    b = 51;
                    break;
                case 0x71:
                    b = 12;
                    break;
                case 0x72:
                    b = 246;
                    break;
                case 0x73:
                    b = 8;
                    break;
                case 0x74:
                    b = 4;
                    break;
                case 0x75:
                    b = 71;
                    break;
                case 0x76:
                    b = 156;
                    break;
                case 0x77:
                    b = 191;
                    break;
                case 0x78:
                    b = 190;
                    break;
                case 0x79:
                    b = 157;
                    break;
                case 0x7A:
                    b = 140;
                    break;
                case 0x7B:
                    b = 167;
                    break;
                case 0x7C:
                    b = 69;
                    break;
                case 0x7D:
                    b = 205;
                    break;
                case 0x7E:
                    b = 204;
                    break;
                case 0x7F:
                    b = 20;
                    break;
                case 0x80:
                    b = 18;
                    break;
                case 0x81:
                    b = 26;
                    break;
                case 0x82:
                    b = 170;
                    break;
                case 0x83:
                    b = 44;
                    break;
                case 0x84:
                    b = 210;
                    break;
                case 0x85:
                    b = 66;
                    break;
                case 0x86:
                    b = 169;
                    break;
                case 0x87:
                    b = 96;
                    break;
                case 0x88:
                    b = 183;
                    break;
                case 0x89:
                    b = 238;
                    break;
                case 0x8A:
                    b = 253;
                    break;
                case 0x8B:
                    b = 255;
                    break;
                case 0x8C:
                    b = 229;
                    break;
                case 0x8D:
                    b = 189;
                    break;
                case 0x8E:
                    b = 19;
                    break;
                case 0x8F:
                    b = 185;
                    break;
                case 0x90:
                    b = 22;
                    break;
                case 0x91:
                    b = 13;
                    break;
                case 0x92:
                    b = 79;
                    break;
                case 0x93:
                    b = 251;
                    break;
                case 0x94:
                    b = 52;
                    break;
                case 0x95:
                    b = 89;
                    break;
                case 0x96:
                    b = 197;
                    break;
                case 0x97:
                    b = 124;
                    break;
                case 0x98:
                    b = 103;
                    break;
                case 0x99:
                    b = 176;
                    break;
                case 0x9A:
                    b = 216;
                    break;
                case 0x9B:
                    b = 178;
                    break;
                case 0x9C:
                    b = 212;
                    break;
                case 0x9D:
                    b = 224;
                    break;
                case 0x9E:
                    b = 64;
                    break;
                case 0x9F:
                    b = 80;
                    break;
                case 0xA0:
                    b = 241;
                    break;
                case 0xA1:
                    b = 84;
                    break;
                case 0xA2:
                    b = 17;
                    break;
                case 0xA3:
                    b = 108;
                    break;
                case 0xA4:
                    b = 86;
                    break;
                case 0xA5:
                    b = 237;
                    break;
                case 0xA6:
                    b = 93;
                    break;
                case 0xA7:
                    b = 135;
                    break;
                case 0xA8:
                    b = 144;
                    break;
                case 0xA9:
                    b = 149;
                    break;
                case 0xAA:
                    b = 7;
                    break;
                case 0xAB:
                    b = 127;
                    break;
                case 0xAC:
                    b = 161;
                    break;
                case 0xAD:
                    b = 215;
                    break;
                case 0xAE:
                    b = 107;
                    break;
                case 0xAF:
                    b = 10;
                    break;
                case 0xB0:
                    b = 60;
                    break;
                case 0xB1:
                    b = 201;
                    break;
                case 0xB2:
                    b = 34;
                    break;
                case 0xB3:
                    b = 232;
                    break;
                case 0xB4:
                    b = 49;
                    break;
                case 0xB5:
                    b = 222;
                    break;
                case 0xB6:
                    b = 152;
                    break;
                case 0xB7:
                    b = 168;
                    break;
                case 0xB8:
                    b = 46;
                    break;
                case 0xB9:
                    b = 32;
                    break;
                case 0xBA:
                    b = 173;
                    break;
                case 0xBB:
                    b = 233;
                    break;
                case 0xBC:
                    b = 179;
                    break;
                case 0xBD:
                    b = 30;
                    break;
                case 0xBE:
                    b = 110;
                    break;
                case 0xBF:
                    b = 126;
                    break;
                case 0xC0:
                    b = 58;
                    break;
                case 0xC1:
                    b = 194;
                    break;
                case 0xC2:
                    b = 206;
                    break;
                case 0xC3:
                    b = 250;
                    break;
                case 0xC4:
                    b = 61;
                    break;
                case 0xC5:
                    b = 38;
                    break;
                case 0xC6:
                    b = 83;
                    break;
                case 0xC7:
                    b = 62;
                    break;
                case 0xC8:
                    b = 5;
                    break;
                case 0xC9:
                    b = 240;
                    break;
                case 0xCA:
                    b = 174;
                    break;
                case 0xCB:
                    b = 25;
                    break;
                case 0xCC:
                    b = 219;
                    break;
                case 0xCD:
                    b = 116;
                    break;
                case 0xCE:
                    b = 225;
                    break;
                case 0xCF:
                    b = 155;
                    break;
                case 0xD0:
                    b = 117;
                    break;
                case 0xD1:
                    b = 150;
                    break;
                case 0xD2:
                    b = 56;
                    break;
                case 0xD3:
                    b = 223;
                    break;
                case 0xD4:
                    b = 193;
                    break;
                case 0xD5:
                    b = 53;
                    break;
                case 0xD6:
                    b = 131;
                    break;
                case 0xD7:
                    b = 106;
                    break;
                case 0xD8:
                    b = 252;
                    break;
                case 0xD9:
                    b = 195;
                    break;
                case 0xDA:
                    b = 23;
                    break;
                case 0xDB:
                    b = 142;
                    break;
                case 0xDC:
                    b = 171;
                    break;
                case 0xDD:
                    b = 57;
                    break;
                case 0xDE:
                    b = 239;
                    break;
                case 0xDF:
                    b = 146;
                    break;
                case 0xE0:
                    b = 158;
                    break;
                case 0xE1:
                    b = 63;
                    break;
                case 0xE2:
                    b = 99;
                    break;
                case 0xE3:
                    b = 188;
                    break;
                case 0xE4:
                    b = 248;
                    break;
                case 0xE5:
                    b = 242;
                    break;
                case 0xE6:
                    b = 114;
                    break;
                case 0xE7:
                    b = 43;
                    break;
                case 0xE8:
                    b = 227;
                    break;
                case 0xE9:
                    b = 220;
                    break;
                case 0xEA:
                    b = 36;
                    break;
                case 0xEB:
                    b = 11;
                    break;
                case 0xEC:
                    b = 82;
                    break;
                case 0xED:
                    b = 121;
                    break;
                case 0xEE:
                    b = 48;
                    break;
                case 0xEF:
                    b = 145;
                    break;
                case 0xF0:
                    b = 37;
                    break;
                case 0xF1:
                    b = 102;
                    break;
                case 0xF2:
                    b = 148;
                    break;
                case 0xF3:
                    b = 136;
                    break;
                case 0xF4:
                    b = 16;
                    break;
                case 0xF5:
                    b = 192;
                    break;
                case 0xF6:
                    b = 143;
                    break;
                case 0xF7:
                    b = 184;
                    break;
                case 0xF8:
                    b = 160;
                    break;
                case 0xF9:
                    b = 208;
                    break;
                case 0xFA:
                    b = 105;
                    break;
                case 0xFB:
                    b = 163;
                    break;
                case 0xFC:
                    b = 94;
                    break;
                case 0xFD:
                    b = 81;
                    break;
                case 0xFE:
                    b = 2;
                    break;
                default:
                    b = 177;
                    break;
            }
            // b is already within 0 to 255, so masking only fixes the int range used in the
            // subtractions below.
            int init = b & 0xFF;
            int decodeKey = (salt ^ key);
            // Two 8-bit starting seeds are formed by subtracting the table value from the low and
            // second bytes of salt ^ key, wrapping modulo 256. For example, a low byte of 0x10 and
            // a table value of 0x20 give (0x10 - 0x20) & 0xFF = 0xF0.
            int startSeed = ((decodeKey & 0xFF) - init) & 0xFF;
            int endSeed = (((decodeKey & 0xFFFF) >>> 8) - init) & 0xFF;
            // Each char is XORed with its stream's seed. That seed then becomes itself rotated
            // right by three bits within a byte, XORed with the decoded char and masked to 8 bits;
            // for example, a seed of 0x01 rotates to 0x20. Even and odd positions advance
            // separately, so each char depends on every earlier char of the same parity.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] ^= startSeed;
                    startSeed = (((startSeed >>> 3) | (startSeed << 5)) ^ chars[i]) & 0xFF;
                } else {
                    chars[i] ^= endSeed;
                    endSeed = (((endSeed >>> 3) | (endSeed << 5)) ^ chars[i]) & 0xFF;
                }
            }
            // Interned and stored, so every later call for this ID returns the same instance
            // without decoding again.
            stringCache[ID] = new String(chars).intern();
        }
        // Read back from the cache on both the first and later calls, so callers always receive
        // the stored instance.
        return stringCache[ID];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time. Callers let T
        // be inferred as RuntimeException, which lets checked exceptions pass without a throws
        // clause. This method never returns normally; its return type only lets callers write
        // throw sneakyThrow(...) to satisfy flow analysis.
        throw (T) thrown;
    }
}
