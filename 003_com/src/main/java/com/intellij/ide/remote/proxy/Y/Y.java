/*
 * Implements Y4 in an abstract base class Y, generic over M, by sending most calls through
 * reflection: ArgPacker.c yields a handle that is read with get against this instance or against
 * null, ArgPacker.d yields the Method, and ArgPacker.a packs the arguments. Method.invoke then
 * runs the target, and any InvocationTargetException is unwrapped and its cause rethrown unchecked
 * through rethrow. The static state is shared: a table a filled by the static initializer, a
 * per-slot cache i_2 that c fills lazily, and a guard array Y_2 set by Y(int[]) and read by Y_8. A
 * null guard sends several methods down different branches. Class initialization finishes before
 * any static method runs, so a and i_2 exist before c reads them.
 */
package com.intellij.ide.remote.proxy.Y;

import com.intellij.ide.errorreport.I;
import com.intellij.ide.remote.proxy.H;
import com.intellij.ide.remote.proxy.K;
import com.intellij.ide.remote.proxy.Y4;
import com.intellij.ide.remote.proxy.Y9;
import com.intellij.ide.remote.proxy.YM;
import com.intellij.ide.remote.proxy.YQ;
import com.intellij.ide.remote.proxy.YR;
import com.intellij.ide.remote.proxy.YW;
import com.intellij.ide.remote.proxy.Yr;
import com.intellij.ide.remote.proxy.Yy;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Subclasses choose M and pass an instance of it to the constructor. Each Y4 method overridden
 * here reaches its target through reflection rather than a direct call, so the Java types alone
 * show little of what runs.
 */
public abstract class Y<M extends Y4> implements Y4 {
    /**
     * Set once by the constructor and final afterwards; it is protected, so subclasses read it
     * directly.
     */
    protected final M x;
    /**
     * Guard array shared by every instance and static caller. The static initializer installs a
     * fresh five-element array here through Y(int[]), so Y_8 returns non-null unless Y(int[]) is
     * later called with null. Y_5, o and the type dispatch in Y(long, Y4) each take a different
     * branch when it is null.
     */
    private static int[] Y_2;
    /**
     * Table of entries built by the static initializer and assigned only after the last one is
     * stored. c reads it by index and decodes the entry on demand, so its length bounds every
     * index c can accept.
     */
    private static final String[] a;
    /**
     * Per-slot cache for c, created with the same length as a. A null slot means that entry has
     * not been decoded yet; a filled slot is returned without decoding again.
     */
    private static final String[] i_2;

    // Decodes the string table and installs the guard array.
    static {
        // Sized for four entries. count keeps rising across both passes, so together the passes
        // can store at most four entries before an index runs past the end.
        String[] decoded = new String[4];
        // Starts as five zeros. Elsewhere in this class only whether the array is null is ever
        // tested, never its contents.
        int[] guard = new int[5];
        int count = 0;
        String encoded = "";
        int encodedLength = ""
                .length();
        // Installing the guard before decoding starts means any static method called later already
        // sees a non-null Y_8.
        Y(guard);
        // Length of the first chunk. After that, each chunk's length is read from the character
        // directly after the previous chunk, so the input alternates chunk, length character,
        // chunk. offset starts at -1 so the increment at the top of the loop lands on index 0; on
        // later rounds the same increment steps over the length character.
        char chunkLength = '*';
        int offset = -1;
        decode: while (true) {
            // Mask for the first pass. The second pass switches to 104 and stage 0 at the bottom
            // of the default branch.
            int seed = 108;
            offset++;
            String chunk = encoded.substring(offset, offset + chunkLength);
            // Stage -1 marks the first pass and routes finished chunks to the default branch of
            // the switch below; the second pass sets it to 0.
            int stage = -1;
            while (true) {
                int currentStage = stage;
                int stageCopy = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int seedCopy = seed;
                int pending;
                // pending only decides the order of work. When it is set, the loop first tests
                // whether every character is done; otherwise it transforms the next character
                // first. For a chunk of two or more characters, the first test finds index 0 below
                // the length, clears pending and moves on to the transform.
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int seedSnapshot = seedCopy;
                        limit = limitCopy;
                        // index counts the characters already transformed; once it reaches the
                        // chunk length, the buffer holds the finished text. For a three-character
                        // chunk the test fails at index 0, 1 and 2 and passes at 3.
                        if (limitCopy <= index) {
                            // Interning makes equal entries share one String instance.
                            // currentStage was captured at the start of this chunk, so the switch
                            // takes the branch for the pass the chunk belongs to.
                            String value = new String(buffer).intern();
                            int limitSnapshot = limit;
                            switch (currentStage) {
                                // Second pass: the entry is stored and, while input characters
                                // remain, the next length is read and control drops to the shared
                                // reset below. When the input runs out, the initializer ends here.
                                case 0:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < encodedLength) {
                                        chunkLength = encoded.charAt(offset);
                                        break;
                                    }
                                    // a is assigned only at this point, after the last chunk, so c
                                    // cannot see a partly filled table. i_2 gets four slots to
                                    // match it.
                                    a = decoded;
                                    i_2 = new String[4];
                                    break decode;
                                default:
                                    // First pass: the entry is stored and the outer loop continues
                                    // while input characters remain. When the input is exhausted,
                                    // the second input is installed with a first chunk length of
                                    // nine and offset -1, and the lines after the switch start its
                                    // first chunk.
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < encodedLength) {
                                        chunkLength = encoded.charAt(offset);
                                        continue decode;
                                    }
                                    encoded = "";
                                    encodedLength = ""
                                            .length();
                                    chunkLength = '\t';
                                    offset = -1;
                                    break;
                            }
                            // Shared by both branches that stay in the loop: reset the mask to
                            // 104, step past the length character (or to index 0 for a fresh
                            // input), cut the next chunk and mark the second pass.
                            seed = 104;
                            offset++;
                            chunk = encoded.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    // Transforms one character in place at index. XOR undoes itself, so applying
                    // the same key a second time would restore the input character.
                    int mask = seedCopy;
                    char[] target = buffer;
                    int position = index;
                    while (true) {
                        char[] targetRef = target;
                        int pos = position;
                        int maskValue = mask;
                        char ch = target[position];
                        int salt;
                        // The salt repeats with period seven over the character's index, so
                        // positions 0, 7 and 14 share one salt. Worked: at index 9 the case is 9 %
                        // 7 = 2, giving salt 41; with mask 108 the character is XORed with 108 ^
                        // 41 = 69.
                        switch (index % 7) {
                            case 0:
                                salt = 95;
                                break;
                            case 1:
                                salt = 91;
                                break;
                            case 2:
                                salt = 41;
                                break;
                            case 3:
                                salt = 28;
                                break;
                            case 4:
                                salt = 95;
                                break;
                            case 5:
                                salt = 25;
                                break;
                            default:
                                salt = 21;
                                break;
                        }
                        // The result is written back into buffer, the array that toCharArray
                        // produced. The chunk string itself is left untouched, and the finished
                        // buffer becomes the new entry.
                        targetRef[pos] = (char) (ch ^ (maskValue ^ salt));
                        index++;
                        // With the nonzero masks used here (108 and 104), this breaks back to the
                        // outer loop after each character. There pending is set, so the length
                        // test runs again.
                        if (seedCopy != 0) {
                            pending = 1;
                            break;
                        }
                        mask = seedCopy;
                        target = buffer;
                        position = seedCopy;
                    }
                }
            }
        }
    }

    /**
     * Only subclasses can construct Y. The argument is stored in x unchanged, with no null check
     * here.
     */
    protected Y(M x) {
        this.x = x;
    }

    /**
     * Reads the handle built from the constant and the key against this instance and returns the
     * value as a Y4. Any throwable raised while reading escapes through rethrow as that same
     * throwable, checked or not.
     */
    public Y4 Y_4(long key) {
        try {
            return (Y4) ArgPacker.c(8045323608072512998L, key).get(this);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the AWT event currently being dispatched if it is an ActionEvent, else null.
     * EventQueue.getCurrentEvent gives null when the calling thread is not dispatching an event,
     * and instanceof is false for null, so that case also yields null.
     */
    @Nullable
    protected ActionEvent Y_5(long key) {
        int[] guard = Y_8();
        AWTEvent currentEvent = EventQueue.getCurrentEvent();
        int[] guardCopy = guard;
        AWTEvent event;
        found: {
            MatchException error;
            try {
                event = currentEvent;
                // With a null guard array the ActionEvent test is skipped and the current event is
                // cast as it is; a null event passes the cast and is returned.
                if (guardCopy == null) {
                    break found;
                }
                if (!(event instanceof ActionEvent)) {
                    return null;
                }
            } catch (MatchException caught) {
                try {
                    throw a(caught);
                } catch (MatchException rethrown) {
                    error = rethrown;
                    throw a(error);
                }
            }
            try {
                event = currentEvent;
                break found;
            } catch (MatchException caught) {
                error = caught;
            }
            throw a(error);
        }
        return (ActionEvent) event;
    }

    /**
     * Rebuilds one 64-bit key from three parts and then splits it again, so the delegate receives
     * keyHigh whole and the low 16 bits of keyMid and keyLow. Worked: keyHigh 1, keyMid 2 and
     * keyLow 3 give key 0x0000000100020003. XOR with zero leaves it as is, so high 1, mid 2 and
     * low 3 are passed on.
     */
    @Override
    @NotNull
    public I Y(int keyHigh, int keyMid, short keyLow) {
        try {
            // The shift pairs cut keyMid and keyLow to 16 bits each before placing them. A
            // negative keyMid such as -1 therefore adds only 0xFFFF in bits 16 to 31 instead of
            // sign-extending over keyHigh.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long derivedKey = key ^ 0L;
            int high = (int) (derivedKey >>> 32);
            int mid = (int) (derivedKey << 32 >>> 48);
            int low = (int) (derivedKey << 48 >>> 48);
            try {
                // The delegate comes from a handle read against this instance, and the Method from
                // ArgPacker.d. The three parts are passed in order, the last narrowed back to
                // short; the handle lookups use the packed key itself.
                Object delegate = ArgPacker.c(1126061521225287136L, key).get(this);
                Object[] args = ArgPacker.a(high, mid, (short) low);
                Method method = ArgPacker.d(633866613818708853L, key);
                I result;
                try {
                    result = (I) method.invoke(delegate, args);
                } catch (InvocationTargetException invocationFailure) {
                    throw invocationFailure.getTargetException();
                }
                // A null result with a non-negative keyLow triggers one more static call, with the
                // single argument 0, before null is returned. With a negative keyLow, null is
                // returned without that call.
                if (keyLow >= 0 && result == null) {
                    Object[] reportArgs = ArgPacker.a(0);
                    Method reporter = ArgPacker.d(1137105715264350893L, key);
                    try {
                        reporter.invoke(null, reportArgs);
                    } catch (InvocationTargetException invocationFailure) {
                        throw invocationFailure.getTargetException();
                    }
                }
                return result;
            } catch (MatchException caught) {
                throw a(caught);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Chooses between two static values based on a mode obtained from this object. The key XORed
     * with a constant is split into 32-, 16- and 16-bit parts, and a method invoked on this
     * receives them. The ordinal of the returned value indexes an int array, and the number found
     * there selects the result.
     */
    @NotNull
    protected com.intellij.ide.x.s.y Y_6(long key) {
        try {
            // The XOR changes only the parts passed to the mode method. Every handle and Method
            // lookup in this method still receives the unmodified key.
            long derivedKey = key ^ 0x69c7ddbe9f28L;
            int high = (int) (derivedKey >>> 32);
            int mid = (int) (derivedKey << 32 >>> 48);
            int low = (int) (derivedKey << 48 >>> 48);
            com.intellij.ide.x.s.y result;
            resolved: {
                firstCase: {
                    try {
                        // The int array is read from a static handle on every call. It maps the
                        // mode's ordinal to the case numbers tested below; a null mode fails with
                        // NullPointerException at the ordinal call.
                        int[] switchMap = (int[]) ArgPacker.c(-8002956902129058900L, key).get(null);
                        Object[] args = ArgPacker.a(high, mid, (short) low);
                        Method method = ArgPacker.d(-8003428229659846769L, key);
                        I mode;
                        try {
                            mode = (I) method.invoke(this, args);
                        } catch (InvocationTargetException invocationFailure) {
                            throw invocationFailure.getTargetException();
                        }
                        // Mapping 1 jumps past the first assignment and takes the value from the
                        // handle keyed by -7515311629315238435L. Mapping 2 leaves the switch and
                        // takes the one keyed by -7617870927949013755L. Any other mapping throws
                        // MatchException, which is rethrown as is.
                        switch (switchMap[mode.ordinal()]) {
                            case 1:
                                break firstCase;
                            case 2:
                                break;
                            default:
                                throw new MatchException(null, null);
                        }
                    } catch (MatchException caught) {
                        throw a(caught);
                    }
                    result = (com.intellij.ide.x.s.y) ArgPacker.c(-7617870927949013755L, key).get(null);
                    break resolved;
                }
                result = (com.intellij.ide.x.s.y) ArgPacker.c(-7515311629315238435L, key).get(null);
            }
            try {
                // With a positive key, a null result triggers a static call with the single
                // argument 1 before null is returned; with a non-positive key the result is
                // returned without that check.
                if (key > 0L && result == null) {
                    Object[] args = ArgPacker.a(1);
                    Method method = ArgPacker.d(-8002995114654075515L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException invocationFailure) {
                        throw invocationFailure.getTargetException();
                    }
                }
                return result;
            } catch (MatchException caught) {
                throw a(caught);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Passes a static method two arguments: the key XORed with a constant, and a value read from a
     * handle against this instance. Its result is returned cast, with null passed through as the
     * annotation allows.
     */
    @Nullable
    public com.intellij.ide.x.s.s Y_7(long key) {
        try {
            Object[] args = ArgPacker.a(key ^ 0x5cb6f7708801L, ArgPacker.c(2663534981219921590L, key).get(this));
            Method method = ArgPacker.d(2650786324677641725L, key);
            try {
                return (com.intellij.ide.x.s.s) method.invoke(null, args);
            } catch (InvocationTargetException invocationFailure) {
                throw invocationFailure.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Resolves the value for the entry according to its type.
    @Nullable
    protected static com.intellij.ide.x.s.s Y(@Nullable long key, @Nullable Y4 entry) {
        try {
            // lookupKey is the first argument of every getter call below. convertKey equals key,
            // since XOR with zero changes nothing, and is passed to the converter.
            long lookupKey = key ^ 0x74ce37438890L;
            long convertKey = key ^ 0L;
            int[] guard = Y_8();
            boolean matches;
            afterE: {
                notE: {
                    MatchException eError;
                    try {
                        // The E step has no sign test. With a null guard it jumps straight past
                        // the YW assignment, so matches keeps this E result.
                        matches = entry instanceof com.intellij.ide.remote.proxy.E;
                        if (guard == null) {
                            break afterE;
                        }
                        if (!matches) {
                            break notE;
                        }
                    } catch (MatchException caught) {
                        try {
                            throw a(caught);
                        } catch (MatchException rethrown) {
                            eError = rethrown;
                            throw a(eError);
                        }
                    }
                    try {
                        // An E entry returns a static value read from a handle against null; no
                        // getter or converter is involved.
                        return (com.intellij.ide.x.s.s) ArgPacker.c(-6008024505983080087L, key).get(null);
                    } catch (MatchException caught) {
                        eError = caught;
                    }
                    throw a(eError);
                }
                // Each following step reuses matches: it stores the next type test, then returns
                // that step's value if matches is true, or moves on.
                matches = entry instanceof YW;
            }
            MatchException yqError;
            MatchException yqRethrown;
            failureYQ: {
                int[] guardCopy;
                afterYW: {
                    noGuardYW: {
                        notYW: {
                            MatchException ywError;
                            try {
                                guardCopy = guard;
                                // Sign tests like this one sit before each type check, using key
                                // <= 0 or key < 0. A positive key passes all of them and reaches
                                // the guard and type checks.
                                if (key <= 0L) {
                                    break afterYW;
                                }
                                // A null guard sends each step to the recopy below without testing
                                // matches or storing the next type test. No fixed value is
                                // returned, and control runs on to the final check.
                                if (guardCopy == null) {
                                    break noGuardYW;
                                }
                                if (!matches) {
                                    break notYW;
                                }
                            } catch (MatchException caught) {
                                try {
                                    throw a(caught);
                                } catch (MatchException rethrown) {
                                    ywError = rethrown;
                                    throw a(ywError);
                                }
                            }
                            try {
                                return (com.intellij.ide.x.s.s) ArgPacker.c(-6174053312912744236L, key).get(null);
                            } catch (MatchException caught) {
                                ywError = caught;
                            }
                            throw a(ywError);
                        }
                        // YQ and YR, tested next, both return the value from the handle keyed by
                        // -6173910833303650304L. F and K later share the one keyed by
                        // -6067869963437279358L, so each pair maps to the same result.
                        matches = entry instanceof YQ;
                    }
                    // Recopying the guard into guardCopy carries it into the next step's null
                    // test.
                    try {
                        guardCopy = guard;
                    } catch (MatchException caught) {
                        yqError = caught;
                        break failureYQ;
                    }
                }
                MatchException yrError;
                MatchException yrRethrown;
                failureYR: {
                    afterYQ: {
                        noGuardYQ: {
                            notYQ: {
                                try {
                                    if (key < 0L) {
                                        break afterYQ;
                                    }
                                    if (guardCopy == null) {
                                        break noGuardYQ;
                                    }
                                    if (!matches) {
                                        break notYQ;
                                    }
                                } catch (MatchException caught) {
                                    yqError = caught;
                                    break failureYQ;
                                }
                                try {
                                    return (com.intellij.ide.x.s.s) ArgPacker.c(-6173910833303650304L, key).get(null);
                                } catch (MatchException caught) {
                                    yqRethrown = caught;
                                    throw a(yqRethrown);
                                }
                            }
                            matches = entry instanceof YR;
                        }
                        try {
                            guardCopy = guard;
                        } catch (MatchException caught) {
                            yrError = caught;
                            break failureYR;
                        }
                    }
                    MatchException hError;
                    MatchException hRethrown;
                    failureH: {
                        afterYR: {
                            noGuardYR: {
                                notYR: {
                                    try {
                                        if (key < 0L) {
                                            break afterYR;
                                        }
                                        if (guardCopy == null) {
                                            break noGuardYR;
                                        }
                                        if (!matches) {
                                            break notYR;
                                        }
                                    } catch (MatchException caught) {
                                        yrError = caught;
                                        break failureYR;
                                    }
                                    try {
                                        return (com.intellij.ide.x.s.s) ArgPacker.c(-6173910833303650304L, key).get(null);
                                    } catch (MatchException caught) {
                                        yrRethrown = caught;
                                        throw a(yrRethrown);
                                    }
                                }
                                matches = entry instanceof H;
                            }
                            try {
                                guardCopy = guard;
                            } catch (MatchException caught) {
                                hError = caught;
                                break failureH;
                            }
                        }
                        MatchException yyError;
                        MatchException yyRethrown;
                        failureYy: {
                            afterH: {
                                noGuardH: {
                                    notH: {
                                        try {
                                            if (key < 0L) {
                                                break afterH;
                                            }
                                            if (guardCopy == null) {
                                                break noGuardH;
                                            }
                                            if (!matches) {
                                                break notH;
                                            }
                                        } catch (MatchException caught) {
                                            hError = caught;
                                            break failureH;
                                        }
                                        try {
                                            return (com.intellij.ide.x.s.s) ArgPacker.c(-6007987026851136949L, key).get(null);
                                        } catch (MatchException caught) {
                                            hRethrown = caught;
                                            throw a(hRethrown);
                                        }
                                    }
                                    matches = entry instanceof Yy;
                                }
                                try {
                                    guardCopy = guard;
                                } catch (MatchException caught) {
                                    yyError = caught;
                                    break failureYy;
                                }
                            }
                            MatchException lError;
                            MatchException lRethrown;
                            failureL: {
                                afterYy: {
                                    noGuardYy: {
                                        notYy: {
                                            try {
                                                if (key < 0L) {
                                                    break afterYy;
                                                }
                                                if (guardCopy == null) {
                                                    break noGuardYy;
                                                }
                                                if (!matches) {
                                                    break notYy;
                                                }
                                            } catch (MatchException caught) {
                                                yyError = caught;
                                                break failureYy;
                                            }
                                            try {
                                                return (com.intellij.ide.x.s.s) ArgPacker.c(-6174142070564815626L, key).get(null);
                                            } catch (MatchException caught) {
                                                yyRethrown = caught;
                                                throw a(yyRethrown);
                                            }
                                        }
                                        matches = entry instanceof com.intellij.ide.remote.proxy.L;
                                    }
                                    try {
                                        guardCopy = guard;
                                    } catch (MatchException caught) {
                                        lError = caught;
                                        break failureL;
                                    }
                                }
                                MatchException fError;
                                MatchException fRethrown;
                                failureF: {
                                    afterL: {
                                        noGuardL: {
                                            notL: {
                                                try {
                                                    if (key < 0L) {
                                                        break afterL;
                                                    }
                                                    if (guardCopy == null) {
                                                        break noGuardL;
                                                    }
                                                    if (!matches) {
                                                        break notL;
                                                    }
                                                } catch (MatchException caught) {
                                                    lError = caught;
                                                    break failureL;
                                                }
                                                try {
                                                    return (com.intellij.ide.x.s.s) ArgPacker.c(-6007840151942115977L, key)
                                                            .get(null);
                                                } catch (MatchException caught) {
                                                    lRethrown = caught;
                                                    throw a(lRethrown);
                                                }
                                            }
                                            matches = entry instanceof com.intellij.ide.remote.proxy.F;
                                        }
                                        try {
                                            guardCopy = guard;
                                        } catch (MatchException caught) {
                                            fError = caught;
                                            break failureF;
                                        }
                                    }
                                    MatchException kError;
                                    MatchException kRethrown;
                                    failureK: {
                                        afterF: {
                                            noGuardF: {
                                                notF: {
                                                    try {
                                                        if (key < 0L) {
                                                            break afterF;
                                                        }
                                                        if (guardCopy == null) {
                                                            break noGuardF;
                                                        }
                                                        if (!matches) {
                                                            break notF;
                                                        }
                                                    } catch (MatchException caught) {
                                                        fError = caught;
                                                        break failureF;
                                                    }
                                                    try {
                                                        return (com.intellij.ide.x.s.s) ArgPacker.c(-6067869963437279358L, key)
                                                                .get(null);
                                                    } catch (MatchException caught) {
                                                        fRethrown = caught;
                                                        throw a(fRethrown);
                                                    }
                                                }
                                                matches = entry instanceof K;
                                            }
                                            try {
                                                guardCopy = guard;
                                            } catch (MatchException caught) {
                                                kError = caught;
                                                break failureK;
                                            }
                                        }
                                        MatchException ymError;
                                        MatchException ymRethrown;
                                        failureYM: {
                                            afterK: {
                                                noGuardK: {
                                                    notK: {
                                                        try {
                                                            if (key <= 0L) {
                                                                break afterK;
                                                            }
                                                            if (guardCopy == null) {
                                                                break noGuardK;
                                                            }
                                                            if (!matches) {
                                                                break notK;
                                                            }
                                                        } catch (MatchException caught) {
                                                            kError = caught;
                                                            break failureK;
                                                        }
                                                        try {
                                                            return (com.intellij.ide.x.s.s) ArgPacker.c(-6067869963437279358L,
                                                                    key).get(null);
                                                        } catch (MatchException caught) {
                                                            kRethrown = caught;
                                                            throw a(kRethrown);
                                                        }
                                                    }
                                                    matches = entry instanceof YM;
                                                }
                                                try {
                                                    guardCopy = guard;
                                                } catch (MatchException caught) {
                                                    ymError = caught;
                                                    break failureYM;
                                                }
                                            }
                                            Object value;
                                            InvocationTargetException pendingInvocation;
                                            converted: {
                                                convert: {
                                                    finalCheck: {
                                                        MatchException lastError;
                                                        MatchException lastRethrown;
                                                        failureYr: {
                                                            afterYM: {
                                                                noGuardYM: {
                                                                    notYM: {
                                                                        try {
                                                                            if (key <= 0L) {
                                                                                break afterYM;
                                                                            }
                                                                            if (guardCopy == null) {
                                                                                break noGuardYM;
                                                                            }
                                                                            if (!matches) {
                                                                                break notYM;
                                                                            }
                                                                        } catch (MatchException caught) {
                                                                            ymError = caught;
                                                                            break failureYM;
                                                                        }
                                                                        try {
                                                                            // A YM entry is not mapped to a fixed value. The
                                                                            // method from ArgPacker.d is invoked on the entry
                                                                            // itself with lookupKey and a static value. What it
                                                                            // returns goes, with convertKey, to a static
                                                                            // converter whose result is returned. The Yr and J
                                                                            // steps repeat this with the same getter and
                                                                            // converter but a different static argument.
                                                                            Object[] args = ArgPacker.a(lookupKey,
                                                                                    ArgPacker.c(-6131596001184557701L, key).get(null));
                                                                            Method getter = ArgPacker.d(-6192846390540966461L, key);
                                                                            Object result;
                                                                            try {
                                                                                result = getter.invoke(entry, args);
                                                                            } catch (InvocationTargetException invocationFailure) {
                                                                                throw invocationFailure.getTargetException();
                                                                            }
                                                                            // The getter's result is cast to Y4 before
                                                                            // conversion, so a result of another type fails here
                                                                            // with ClassCastException.
                                                                            Object[] convertArgs = ArgPacker.a(convertKey, (Y4) result);
                                                                            Method converter = ArgPacker.d(-5996506994181190148L, key);
                                                                            try {
                                                                                return (com.intellij.ide.x.s.s) converter.invoke(null,
                                                                                        convertArgs);
                                                                            } catch (InvocationTargetException invocationFailure) {
                                                                                throw invocationFailure.getTargetException();
                                                                            }
                                                                        } catch (MatchException caught) {
                                                                            ymRethrown = caught;
                                                                            throw a(ymRethrown);
                                                                        }
                                                                    }
                                                                    // If the entry is not YM, the Yr test is stored. For
                                                                    // a positive key, control moves on to the Yr check
                                                                    // with the guard recopied.
                                                                    matches = entry instanceof Yr;
                                                                }
                                                                try {
                                                                    if (key <= 0L) {
                                                                        break finalCheck;
                                                                    }
                                                                    guardCopy = guard;
                                                                } catch (MatchException caught) {
                                                                    lastError = caught;
                                                                    break failureYr;
                                                                }
                                                            }
                                                            notYr: {
                                                                try {
                                                                    // Control lands here with a null guard. matches
                                                                    // still holds the E test from the first step,
                                                                    // because every later assignment to it was skipped.
                                                                    // So a non-E entry yields null, and an E entry goes
                                                                    // through the J step's getter and converter.
                                                                    if (guardCopy == null) {
                                                                        break finalCheck;
                                                                    }
                                                                    if (!matches) {
                                                                        break notYr;
                                                                    }
                                                                } catch (MatchException caught) {
                                                                    lastError = caught;
                                                                    break failureYr;
                                                                }
                                                                try {
                                                                    Object[] args = ArgPacker.a(lookupKey,
                                                                            ArgPacker.c(-6101576798585993474L, key).get(null));
                                                                    Method getter = ArgPacker.d(-6192846390540966461L, key);
                                                                    Object result;
                                                                    try {
                                                                        result = getter.invoke(entry, args);
                                                                    } catch (InvocationTargetException invocationFailure) {
                                                                        throw invocationFailure.getTargetException();
                                                                    }
                                                                    Object[] convertArgs = ArgPacker.a(convertKey, (Y4) result);
                                                                    Method converter = ArgPacker.d(-5996506994181190148L, key);
                                                                    try {
                                                                        return (com.intellij.ide.x.s.s) converter.invoke(null,
                                                                                convertArgs);
                                                                    } catch (InvocationTargetException invocationFailure) {
                                                                        throw invocationFailure.getTargetException();
                                                                    }
                                                                } catch (MatchException caught) {
                                                                    lastRethrown = caught;
                                                                    throw a(lastRethrown);
                                                                }
                                                            }
                                                            try {
                                                                // No earlier type matched, so value starts as the
                                                                // entry itself. With the guard present, the J test
                                                                // is stored and control jumps to the final check.
                                                                value = entry;
                                                                if (key > 0L) {
                                                                    if (guard != null) {
                                                                        matches = value instanceof com.intellij.ide.remote.proxy.J;
                                                                        break finalCheck;
                                                                    }
                                                                    break convert;
                                                                }
                                                                break converted;
                                                            } catch (MatchException caught) {
                                                                throw a(caught);
                                                            }
                                                        }
                                                        try {
                                                            throw a(lastError);
                                                        } catch (MatchException caught) {
                                                            lastRethrown = caught;
                                                        }
                                                        throw a(lastRethrown);
                                                    }
                                                    try {
                                                        // An entry that failed the last stored test yields
                                                        // null. Otherwise the getter runs with the static
                                                        // value keyed by -6124961988551469287L, and its
                                                        // result, cast to Y4, becomes value for the
                                                        // conversion below.
                                                        if (!matches) {
                                                            return null;
                                                        }
                                                        Object[] args = ArgPacker.a(lookupKey, ArgPacker.c(-6124961988551469287L, key).get(null));
                                                        Method getter = ArgPacker.d(-6192846390540966461L, key);
                                                        Object result;
                                                        try {
                                                            result = getter.invoke(entry, args);
                                                        } catch (InvocationTargetException invocationFailure) {
                                                            throw invocationFailure.getTargetException();
                                                        }
                                                        value = (Y4) result;
                                                    } catch (MatchException caught) {
                                                        throw a(caught);
                                                    }
                                                }
                                                // value goes to the converter together with
                                                // convertKey. An exception from the converter itself
                                                // is unwrapped and rethrown.
                                                Object[] args = ArgPacker.a(convertKey, value);
                                                Method converter = ArgPacker.d(-5996506994181190148L, key);
                                                try {
                                                    value = converter.invoke(null, args);
                                                } catch (InvocationTargetException invocationFailure) {
                                                    pendingInvocation = invocationFailure;
                                                    throw pendingInvocation.getTargetException();
                                                }
                                            }
                                            try {
                                                if (false) {
                                                    throw (InvocationTargetException) null;
                                                }
                                                // The converter's result is returned cast to the
                                                // declared result type.
                                                return (com.intellij.ide.x.s.s) value;
                                            } catch (InvocationTargetException invocationFailure) {
                                                pendingInvocation = invocationFailure;
                                            }
                                            throw pendingInvocation.getTargetException();
                                        }
                                        // The blocks from here to the end of the method run only
                                        // after a MatchException was caught in one of the steps.
                                        // Each rethrows that same exception, since a returns its
                                        // argument, and the outer handler passes it on through
                                        // rethrow.
                                        try {
                                            throw a(ymError);
                                        } catch (MatchException caught) {
                                            ymRethrown = caught;
                                        }
                                        throw a(ymRethrown);
                                    }
                                    try {
                                        throw a(kError);
                                    } catch (MatchException caught) {
                                        kRethrown = caught;
                                    }
                                    throw a(kRethrown);
                                }
                                try {
                                    throw a(fError);
                                } catch (MatchException caught) {
                                    fRethrown = caught;
                                }
                                throw a(fRethrown);
                            }
                            try {
                                throw a(lError);
                            } catch (MatchException caught) {
                                lRethrown = caught;
                            }
                            throw a(lRethrown);
                        }
                        try {
                            throw a(yyError);
                        } catch (MatchException caught) {
                            yyRethrown = caught;
                        }
                        throw a(yyRethrown);
                    }
                    try {
                        throw a(hError);
                    } catch (MatchException caught) {
                        hRethrown = caught;
                    }
                    throw a(hRethrown);
                }
                try {
                    throw a(yrError);
                } catch (MatchException caught) {
                    yrRethrown = caught;
                }
                throw a(yrRethrown);
            }
            try {
                throw a(yqError);
            } catch (MatchException caught) {
                yqRethrown = caught;
            }
            throw a(yqRethrown);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Forwards the key, element and value, in that order, to a method invoked on a delegate read
     * from a handle against this instance. derivedKey equals key because XOR with zero leaves it
     * as is. Exceptions from the delegate reach the caller unwrapped.
     */
    @Override
    public void Y(long key, Y9 element, Object value) {
        try {
            long derivedKey = key ^ 0L;
            Object delegate = ArgPacker.c(-6219479453672266769L, key).get(this);
            Object[] args = ArgPacker.a(derivedKey, element, value);
            Method method = ArgPacker.d(-5811066672084535684L, key);
            try {
                method.invoke(delegate, args);
                return;
            } catch (InvocationTargetException invocationFailure) {
                throw invocationFailure.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same forwarding with two arguments, returning whatever the delegate's method returns, null
     * included, with no conversion.
     */
    @Override
    public Object Y(long key, Y9 element) {
        try {
            long derivedKey = key ^ 0L;
            Object delegate = ArgPacker.c(2623327596557086247L, key).get(this);
            Object[] args = ArgPacker.a(derivedKey, element);
            Method method = ArgPacker.d(2494681704099048787L, key);
            try {
                return (Object) method.invoke(delegate, args);
            } catch (InvocationTargetException invocationFailure) {
                throw invocationFailure.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Forwards two Y9 values, the key and a Function in the order received, and returns the
     * delegate's result cast to f; a result of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public com.intellij.ide.x.x.x.f Y(Y9 first, long key, Y9 second, Function function) {
        try {
            long derivedKey = key ^ 0L;
            Object delegate = ArgPacker.c(-8606456512573340977L, key).get(this);
            Object[] args = ArgPacker.a(first, derivedKey, second, function);
            Method method = ArgPacker.d(-8581273775495258570L, key);
            try {
                return (com.intellij.ide.x.x.x.f) method.invoke(delegate, args);
            } catch (InvocationTargetException invocationFailure) {
                throw invocationFailure.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Like the Function overload, but with three Y9 values and a BiFunction, key first. Each
     * overload passes its own pair of constants for the delegate handle and the Method.
     */
    @Override
    public com.intellij.ide.x.x.x.f Y(long key, Y9 first, Y9 second, Y9 third, BiFunction function) {
        try {
            long derivedKey = key ^ 0L;
            Object delegate = ArgPacker.c(-5961185461995821307L, key).get(this);
            Object[] args = ArgPacker.a(derivedKey, first, second, third, function);
            Method method = ArgPacker.d(-5970661785241813183L, key);
            try {
                return (com.intellij.ide.x.x.x.f) method.invoke(delegate, args);
            } catch (InvocationTargetException invocationFailure) {
                throw invocationFailure.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Consumer overload with one Y9 before the key. The packed array keeps the parameter order
     * exactly, so the target method receives the element, then the key, then the consumer.
     */
    @Override
    public com.intellij.ide.x.x.x.f Y(Y9 element, long key, Consumer consumer) {
        try {
            long derivedKey = key ^ 0L;
            Object delegate = ArgPacker.c(3711688376900172226L, key).get(this);
            Object[] args = ArgPacker.a(element, derivedKey, consumer);
            Method method = ArgPacker.d(3852861822841935560L, key);
            try {
                return (com.intellij.ide.x.x.x.f) method.invoke(delegate, args);
            } catch (InvocationTargetException invocationFailure) {
                throw invocationFailure.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Two Y9 values come before the key here. The packed array keeps that order, so this overload
     * differs from the previous one in its arguments and constants only.
     */
    @Override
    public com.intellij.ide.x.x.x.f Y(Y9 first, Y9 second, long key, Consumer consumer) {
        try {
            long derivedKey = key ^ 0L;
            Object delegate = ArgPacker.c(-6188883439242305444L, key).get(this);
            Object[] args = ArgPacker.a(first, second, derivedKey, consumer);
            Method method = ArgPacker.d(-6045107493835523264L, key);
            try {
                return (com.intellij.ide.x.x.x.f) method.invoke(delegate, args);
            } catch (InvocationTargetException invocationFailure) {
                throw invocationFailure.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a message from the string table and throws it as IllegalStateException, so it never
     * returns normally. One entry is the format, a second is its first argument, and one of two
     * further entries, chosen by kind, is its second argument.
     */
    private static void o(int kind) {
        long key = 47465341559804L;
        int[] guard = Y_8();
        String format;
        Object[] formatArgs;
        formatted: {
            MatchException error;
            secondKind: {
                MatchException pending;
                failed: {
                    try {
                        // Each c call computes its slot from the low 16 bits of id ^ key ^ 0x204b.
                        // Worked: (int) 47465341559804L is 1657971708, low bits 0xA3FC; 1657904430
                        // + (char) -6519 is 1657963447, low bits 0x83B7. Then 0x83B7 ^ 0xA3FC ^
                        // 0x204B = 0, so the format is entry 0. Each step down in the char
                        // constant raises the slot by one, giving entries 1, 2 and 3 below.
                        format = c(1657904430 + (char) -6519, 1658035500 - (char) -21851, (int) key);
                        formatArgs = new Object[2];
                        formatArgs[0] = c(1657904430 + (char) -6520, 1658035500 - (char) -3758, (int) key);
                        if (guard == null) {
                            break formatted;
                        }
                        // kind 1 takes entry 3 as the second argument, and any other kind takes
                        // entry 2. A null guard skips both, leaving the second argument null when
                        // the message is formatted.
                        switch (kind) {
                            case 1:
                                break secondKind;
                            default:
                                break;
                        }
                    } catch (MatchException caught) {
                        try {
                            throw a(caught);
                        } catch (MatchException rethrown) {
                            pending = rethrown;
                            break failed;
                        }
                    }
                    try {
                        try {
                            formatArgs[1] = c(1657904430 + (char) -6521, -1658035500 - -(char) -15815, (int) key);
                            if (guard == null) {
                                break secondKind;
                            }
                            break formatted;
                        } catch (MatchException caught) {
                            pending = caught;
                        }
                    } catch (MatchException caught) {
                        error = caught;
                        throw a(error);
                    }
                }
                try {
                    throw a(pending);
                } catch (MatchException caught) {
                    error = caught;
                    throw a(error);
                }
            }
            try {
                formatArgs[1] = c(1657904430 + (char) -6522, -1658035500 - -(char) -5885, (int) key);
                break formatted;
            } catch (MatchException caught) {
                error = caught;
            }
            throw a(error);
        }
        // String.format fills the decoded format with the two arguments, and the resulting text
        // becomes the exception's message.
        String message = String.format(format, formatArgs);
        throw new IllegalStateException(message);
    }

    /**
     * Replaces the shared guard for every instance and static caller. Passing null switches the
     * null-guard branches in Y_5, o and Y(long, Y4).
     */
    public static void Y(int[] is) {
        Y_2 = is;
    }

    /**
     * Returns the shared array itself, so a caller that writes into it changes what every other
     * reader sees.
     */
    public static int[] Y_8() {
        return Y_2;
    }

    /**
     * Returns its argument unchanged, so throw a(e) rethrows the very exception that was caught.
     */
    private static MatchException a(MatchException e) {
        return e;
    }

    // Decodes a string table entry on first use and caches it.
    private static String c(int id, int seed, int key) {
        // Only the low 16 bits of id ^ key ^ 0x204b form the index. It must fall below the length
        // of a and i_2, four here, or the array access throws.
        int index = (id ^ key ^ 0x204b) & 0xffff;
        if (i_2[index] == null) {
            char[] chars = a[index].toCharArray();
            int shift;
            // The low eight bits of the first stored character pick one offset from a fixed
            // 256-way table. The same offset is then subtracted from both starting keys.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 98;
                    break;
                case 1:
                    shift = 205;
                    break;
                case 2:
                    shift = 53;
                    break;
                case 3:
                    shift = 32;
                    break;
                case 4:
                    shift = 17;
                    break;
                case 5:
                    shift = 96;
                    break;
                case 6:
                    shift = 129;
                    break;
                case 7:
                    shift = 133;
                    break;
                case 8:
                    shift = 139;
                    break;
                case 9:
                    shift = 235;
                    break;
                case 10:
                    shift = 166;
                    break;
                case 11:
                    shift = 82;
                    break;
                case 12:
                    shift = 61;
                    break;
                case 13:
                    shift = 49;
                    break;
                case 14:
                    shift = 186;
                    break;
                case 15:
                    shift = 244;
                    break;
                case 16:
                    shift = 40;
                    break;
                case 17:
                    shift = 247;
                    break;
                case 18:
                    shift = 116;
                    break;
                case 19:
                    shift = 86;
                    break;
                case 20:
                    shift = 123;
                    break;
                case 21:
                    shift = 14;
                    break;
                case 22:
                    shift = 145;
                    break;
                case 23:
                    shift = 171;
                    break;
                case 24:
                    shift = 211;
                    break;
                case 25:
                    shift = 84;
                    break;
                case 26:
                    shift = 172;
                    break;
                case 27:
                    shift = 99;
                    break;
                case 28:
                    shift = 93;
                    break;
                case 29:
                    shift = 118;
                    break;
                case 30:
                    shift = 162;
                    break;
                case 31:
                    shift = 27;
                    break;
                case 32:
                    shift = 176;
                    break;
                case 33:
                    shift = 0;
                    break;
                case 34:
                    shift = 36;
                    break;
                case 35:
                    shift = 180;
                    break;
                case 36:
                    shift = 142;
                    break;
                case 37:
                    shift = 83;
                    break;
                case 38:
                    shift = 254;
                    break;
                case 39:
                    shift = 184;
                    break;
                case 40:
                    shift = 210;
                    break;
                case 41:
                    shift = 245;
                    break;
                case 42:
                    shift = 214;
                    break;
                case 43:
                    shift = 12;
                    break;
                case 44:
                    shift = 249;
                    break;
                case 45:
                    shift = 187;
                    break;
                case 46:
                    shift = 38;
                    break;
                case 47:
                    shift = 234;
                    break;
                case 48:
                    shift = 183;
                    break;
                case 49:
                    shift = 191;
                    break;
                case 50:
                    shift = 56;
                    break;
                case 51:
                    shift = 42;
                    break;
                case 52:
                    shift = 39;
                    break;
                case 53:
                    shift = 224;
                    break;
                case 54:
                    shift = 34;
                    break;
                case 55:
                    shift = 155;
                    break;
                case 56:
                    shift = 72;
                    break;
                case 57:
                    shift = 140;
                    break;
                case 58:
                    shift = 41;
                    break;
                case 59:
                    shift = 174;
                    break;
                case 60:
                    shift = 66;
                    break;
                case 61:
                    shift = 208;
                    break;
                case 62:
                    shift = 231;
                    break;
                case 63:
                    shift = 178;
                    break;
                case 64:
                    shift = 130;
                    break;
                case 65:
                    shift = 113;
                    break;
                case 66:
                    shift = 185;
                    break;
                case 67:
                    shift = 192;
                    break;
                case 68:
                    shift = 28;
                    break;
                case 69:
                    shift = 161;
                    break;
                case 70:
                    shift = 127;
                    break;
                case 71:
                    shift = 207;
                    break;
                case 72:
                    shift = 111;
                    break;
                case 73:
                    shift = 154;
                    break;
                case 74:
                    shift = 229;
                    break;
                case 75:
                    shift = 227;
                    break;
                case 76:
                    shift = 236;
                    break;
                case 77:
                    shift = 63;
                    break;
                case 78:
                    shift = 92;
                    break;
                case 79:
                    shift = 106;
                    break;
                case 80:
                    shift = 128;
                    break;
                case 81:
                    shift = 85;
                    break;
                case 82:
                    shift = 197;
                    break;
                case 83:
                    shift = 24;
                    break;
                case 84:
                    shift = 240;
                    break;
                case 85:
                    shift = 156;
                    break;
                case 86:
                    shift = 10;
                    break;
                case 87:
                    shift = 101;
                    break;
                case 88:
                    shift = 168;
                    break;
                case 89:
                    shift = 18;
                    break;
                case 90:
                    shift = 200;
                    break;
                case 91:
                    shift = 3;
                    break;
                case 92:
                    shift = 102;
                    break;
                case 93:
                    shift = 232;
                    break;
                case 94:
                    shift = 68;
                    break;
                case 95:
                    shift = 243;
                    break;
                case 96:
                    shift = 2;
                    break;
                case 97:
                    shift = 78;
                    break;
                case 98:
                    shift = 89;
                    break;
                case 99:
                    shift = 190;
                    break;
                case 100:
                    shift = 252;
                    break;
                case 101:
                    shift = 76;
                    break;
                case 102:
                    shift = 114;
                    break;
                case 103:
                    shift = 215;
                    break;
                case 104:
                    shift = 80;
                    break;
                case 105:
                    shift = 23;
                    break;
                case 106:
                    shift = 222;
                    break;
                case 107:
                    shift = 58;
                    break;
                case 108:
                    shift = 50;
                    break;
                case 109:
                    shift = 153;
                    break;
                case 110:
                    shift = 218;
                    break;
                case 111:
                    shift = 37;
                    break;
                case 112:
                    shift = 110;
                    break;
                case 113:
                    shift = 126;
                    break;
                case 114:
                    shift = 31;
                    break;
                case 115:
                    shift = 47;
                    break;
                case 116:
                    shift = 105;
                    break;
                case 117:
                    shift = 193;
                    break;
                case 118:
                    shift = 21;
                    break;
                case 119:
                    shift = 57;
                    break;
                case 120:
                    shift = 188;
                    break;
                case 121:
                    shift = 152;
                    break;
                case 122:
                    shift = 43;
                    break;
                case 123:
                    shift = 25;
                    break;
                case 124:
                    shift = 60;
                    break;
                case 125:
                    shift = 148;
                    break;
                case 126:
                    shift = 201;
                    break;
                case 127:
                    shift = 75;
                    break;
                case 128:
                    shift = 181;
                    break;
                case 129:
                    shift = 67;
                    break;
                case 130:
                    shift = 182;
                    break;
                case 131:
                    shift = 194;
                    break;
                case 132:
                    shift = 52;
                    break;
                case 133:
                    shift = 15;
                    break;
                case 134:
                    shift = 230;
                    break;
                case 135:
                    shift = 143;
                    break;
                case 136:
                    shift = 226;
                    break;
                case 137:
                    shift = 1;
                    break;
                case 138:
                    shift = 242;
                    break;
                case 139:
                    shift = 119;
                    break;
                case 140:
                    shift = 65;
                    break;
                case 141:
                    shift = 239;
                    break;
                case 142:
                    shift = 97;
                    break;
                case 143:
                    shift = 11;
                    break;
                case 144:
                    shift = 77;
                    break;
                case 145:
                    shift = 5;
                    break;
                case 146:
                    shift = 20;
                    break;
                case 147:
                    shift = 233;
                    break;
                case 148:
                    shift = 198;
                    break;
                case 149:
                    shift = 217;
                    break;
                case 150:
                    shift = 221;
                    break;
                case 151:
                    shift = 59;
                    break;
                case 152:
                    shift = 151;
                    break;
                case 153:
                    shift = 9;
                    break;
                case 154:
                    shift = 250;
                    break;
                case 155:
                    shift = 48;
                    break;
                case 156:
                    shift = 44;
                    break;
                case 157:
                    shift = 196;
                    break;
                case 158:
                    shift = 228;
                    break;
                case 159:
                    shift = 137;
                    break;
                case 160:
                    shift = 237;
                    break;
                case 161:
                    shift = 103;
                    break;
                case 162:
                    shift = 160;
                    break;
                case 163:
                    shift = 248;
                    break;
                case 164:
                    shift = 220;
                    break;
                case 165:
                    shift = 206;
                    break;
                case 166:
                    shift = 203;
                    break;
                case 167:
                    shift = 6;
                    break;
                case 168:
                    shift = 4;
                    break;
                case 169:
                    shift = 125;
                    break;
                case 170:
                    shift = 45;
                    break;
                case 171:
                    shift = 51;
                    break;
                case 172:
                    shift = 223;
                    break;
                case 173:
                    shift = 16;
                    break;
                case 174:
                    shift = 29;
                    break;
                case 175:
                    shift = 147;
                    break;
                case 176:
                    shift = 95;
                    break;
                case 177:
                    shift = 121;
                    break;
                case 178:
                    shift = 167;
                    break;
                case 179:
                    shift = 255;
                    break;
                case 180:
                    shift = 30;
                    break;
                case 181:
                    shift = 108;
                    break;
                case 182:
                    shift = 90;
                    break;
                case 183:
                    shift = 54;
                    break;
                case 184:
                    shift = 146;
                    break;
                case 185:
                    shift = 132;
                    break;
                case 186:
                    shift = 81;
                    break;
                case 187:
                    shift = 79;
                    break;
                case 188:
                    shift = 175;
                    break;
                case 189:
                    shift = 189;
                    break;
                case 190:
                    shift = 212;
                    break;
                case 191:
                    shift = 213;
                    break;
                case 192:
                    shift = 74;
                    break;
                case 193:
                    shift = 64;
                    break;
                case 194:
                    shift = 253;
                    break;
                case 195:
                    shift = 163;
                    break;
                case 196:
                    shift = 144;
                    break;
                case 197:
                    shift = 94;
                    break;
                case 198:
                    shift = 238;
                    break;
                case 199:
                    shift = 120;
                    break;
                case 200:
                    shift = 246;
                    break;
                case 201:
                    shift = 100;
                    break;
                case 202:
                    shift = 88;
                    break;
                case 203:
                    shift = 177;
                    break;
                case 204:
                    shift = 33;
                    break;
                case 205:
                    shift = 46;
                    break;
                case 206:
                    shift = 164;
                    break;
                case 207:
                    shift = 26;
                    break;
                case 208:
                    shift = 134;
                    break;
                case 209:
                    shift = 69;
                    break;
                case 210:
                    shift = 7;
                    break;
                case 211:
                    shift = 251;
                    break;
                case 212:
                    shift = 204;
                    break;
                case 213:
                    shift = 117;
                    break;
                case 214:
                    shift = 159;
                    break;
                case 215:
                    shift = 158;
                    break;
                case 216:
                    shift = 91;
                    break;
                case 217:
                    shift = 165;
                    break;
                case 218:
                    shift = 22;
                    break;
                case 219:
                    shift = 19;
                    break;
                case 220:
                    shift = 225;
                    break;
                case 221:
                    shift = 104;
                    break;
                case 222:
                    shift = 209;
                    break;
                case 223:
                    shift = 13;
                    break;
                case 224:
                    shift = 124;
                    break;
                case 225:
                    shift = 179;
                    break;
                case 226:
                    shift = 70;
                    break;
                case 227:
                    shift = 173;
                    break;
                case 228:
                    shift = 149;
                    break;
                case 229:
                    shift = 62;
                    break;
                case 230:
                    shift = 55;
                    break;
                case 231:
                    shift = 109;
                    break;
                case 232:
                    shift = 73;
                    break;
                case 233:
                    shift = 150;
                    break;
                case 234:
                    shift = 115;
                    break;
                case 235:
                    shift = 241;
                    break;
                case 236:
                    shift = 135;
                    break;
                case 237:
                    shift = 87;
                    break;
                case 238:
                    shift = 112;
                    break;
                case 239:
                    shift = 122;
                    break;
                case 240:
                    shift = 71;
                    break;
                case 241:
                    shift = 169;
                    break;
                case 242:
                    shift = 219;
                    break;
                case 243:
                    shift = 136;
                    break;
                case 244:
                    shift = 157;
                    break;
                case 245:
                    shift = 141;
                    break;
                case 246:
                    shift = 107;
                    break;
                case 247:
                    shift = 8;
                    break;
                case 248:
                    shift = 138;
                    break;
                case 249:
                    shift = 170;
                    break;
                case 250:
                    shift = 199;
                    break;
                case 251:
                    shift = 35;
                    break;
                case 252:
                    shift = 202;
                    break;
                case 253:
                    shift = 216;
                    break;
                case 254:
                    shift = 195;
                    break;
                default:
                    shift = 131;
                    break;
            }
            int offset = shift;
            int mixed;
            // The starting keys come from the low byte and the second byte of seed ^ key, each
            // reduced by the offset and wrapped into 0 to 255. Worked: a low byte of 16 with
            // offset 98 gives 16 - 98 = -82, and adding 256 yields 174.
            int evenKey = ((mixed = seed ^ key) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate keys, so the characters alternate between two
            // independent streams.
            for (int pos = 0; pos < chars.length; pos++) {
                int parity = pos % 2;
                int at = pos;
                char ch = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (ch ^ evenKey);
                    // After each character, its key is rotated right by three bits within eight
                    // bits and XORed with the character just decoded. Every character therefore
                    // depends on all earlier ones of the same parity, so the loop must run left to
                    // right. Worked: a key of 1 rotates to 32; if the decoded character is 65, the
                    // next key is (32 ^ 65) & 0xff = 97.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[at] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            // The decoded string is interned and stored, so later calls for the same slot skip all
            // of the work above.
            i_2[index] = new String(chars).intern();
        }
        return i_2[index];
    }

    /**
     * Throws its argument under an inferred unchecked type parameter, which lets checked
     * exceptions leave methods that do not declare them. The RuntimeException return type exists
     * only so callers can write throw rethrow(...); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
