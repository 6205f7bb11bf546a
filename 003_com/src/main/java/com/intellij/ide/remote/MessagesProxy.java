/*
 * Implements Invitation as a forwarding layer: each public call first obtains a target object and
 * then invokes the matching operation on it through reflection, with methods and fields resolved
 * by ArgPacker from a numeric id plus the call's key. Most operations get their target by invoking
 * a looked-up method on this instance with a key derived by XOR from the caller's key. getPrefix,
 * getDescription, getSettings and lookupString read their target from a field instead. Several
 * string-returning operations pass a code to a static reporting method when their result is null
 * and their key is positive, or non-negative for lookupString. A static string table is decoded
 * once in the static initializer and then per entry on demand by decryptString, and throwFormatted
 * builds its messages from it. Every method unwraps InvocationTargetException and rethrows any
 * Throwable unchecked through rethrow.
 */
package com.intellij.ide.remote;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import com.intellij.account.auth.ClientSession;
import com.intellij.ide.remote.ClientEntry;
import com.intellij.ide.remote.ClientInfo;
import com.intellij.ide.remote.Invitation;
import com.intellij.ide.remote.SessionContext;
import com.intellij.ide.remote.SessionHandle;
import com.intellij.ide.errorreport.ErrorReportContext;
import com.intellij.ide.errorreport.ErrorReportHandler;
import com.jetbrains.codeWithMe.model.ArgPacker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the two collaborators given to the constructor. The dispatch methods never name the
 * instance fields directly; they reach targets only through ArgPacker lookups keyed by the
 * caller's key.
 */
class MessagesProxy implements Invitation {
    /**
     * Handler stored at construction and never reassigned, so an instance keeps the same handler
     * for its whole life.
     */
    final ErrorReportHandler defaultMessages;
    final RemoteSessionService service;
    /**
     * Raw table filled once by the static initializer. decryptString indexes it but never writes
     * to it.
     */
    private static final String[] encodedStrings;
    /**
     * Per-index cache of decoded entries, the same length as the raw table. A null slot means that
     * entry has not been decoded yet.
     */
    private static final String[] decodedStrings;

    // Decodes the packed string table; every segment after the first is prefixed by its length.
    static {
        // Eleven slots. The two decoding passes together must yield at most this many segments,
        // otherwise the store into strings throws ArrayIndexOutOfBoundsException.
        String[] strings = new String[11];
        int count = 0;
        String blob = "";
        int blobLength = blob.length();
        // The first segment's length is fixed here as a char constant rather than read from the
        // blob. Every later length comes from the blob itself.
        int segmentLength = '*';
        // Starts at -1 so the increment at the top of the loop lands on index 0 for the first
        // segment and later steps past each length char. Example: with a first length of 3, the
        // segment is chars 0..2, the next length is read at index 3, and the next segment starts
        // at index 4.
        int position = -1;
        int blobKey = 36;
        boolean lastBlob = false;
        int[] mask = {10, 67, 116, 115, 16, 51, 9};
        while (true) {
            position++;
            char[] chars = blob.substring(position, position + segmentLength).toCharArray();
            int i = 0;
            do {
                // Each char is XORed with blobKey ^ mask[i % 7]. The key therefore cycles every
                // seven chars and restarts at mask[0] for each new segment, because i is reset per
                // segment.
                chars[i] = (char) (chars[i] ^ (blobKey ^ mask[i % 7]));
                i++;
            } while (i < chars.length);
            // intern() makes equal decoded strings share one instance.
            strings[count++] = new String(chars).intern();
            position += segmentLength;
            // Data remains after this segment, so the char right after it holds the next segment's
            // length.
            if (position < blobLength) {
                segmentLength = blob.charAt(position);
                continue;
            }
            // The second pass has ended as well, so the loop exits with every segment stored.
            if (lastBlob) {
                break;
            }
            // The first blob is finished. The loop switches to a second blob with its own first
            // length and base key, then loops once more.
            lastBlob = true;
            blob = "";
            blobLength = blob.length();
            segmentLength = '\u0014';
            position = -1;
            blobKey = 21;
        }
        encodedStrings = strings;
        // The cache starts empty and is filled lazily by decryptString.
        decodedStrings = new String[11];
    }

    /**
     * Stores both collaborators without checks, so null arguments are kept as they are.
     */
    MessagesProxy(final RemoteSessionService service,
                  final ErrorReportHandler defaultMessages) {
        this.service = service;
        this.defaultMessages = defaultMessages;
    }

    /**
     * Packs the three key parts into one long and resolves a target by invoking a looked-up method
     * on this with (ownerKey, clientInfo, reserved). It then calls the session-creating method on
     * that target with the key split back into its parts plus both flags, and casts the result to
     * SessionHandle.
     */
    @Override
    public SessionHandle createSession(ClientInfo clientInfo, int keyHigh, int keyMid, short keyLow, boolean reserved, boolean flag) {
        try {
            // keyHigh fills bits 32-63, the low 16 bits of keyMid fill bits 16-31 and the low 16
            // bits of keyLow fill bits 0-15. The shift pairs drop any higher bits of keyMid and
            // keyLow. Example: keyHigh 1, keyMid 2, keyLow 3 gives 0x0000000100020003.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            // ownerKey differs from key only by this method's XOR constant and is passed only to
            // the target lookup. callKey equals key, because XOR with zero changes nothing.
            long ownerKey = key ^ 0x30ccec46edceL;
            long callKey = key ^ 0L;
            // Splits callKey back into its three parts, with the mid and low parts coming out as
            // 0..65535. Example: keyLow -1 packs as 0xFFFF and unpacks as 65535, and the (short)
            // cast in the argument list restores -1.
            int callKeyHigh = (int) (callKey >>> 32);
            int callKeyMid = (int) (callKey << 32 >>> 48);
            int callKeyLow = (int) (callKey << 48 >>> 48);
            Object[] args = ArgPacker.args(ownerKey, clientInfo, reserved);
            Method method = ArgPacker.method(8188106077928929004L, key);
            Object owner;
            try {
                // The lookup runs against this instance, so the target it returns can depend on
                // the state set in the constructor.
                owner = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                // Throwing the target exception makes callers see what the reflected method raised
                // instead of the reflection wrapper.
                throw e.getTargetException();
            }
            Object[] callArgs = ArgPacker.args(clientInfo, callKeyHigh, callKeyMid, (short) callKeyLow, reserved, flag);
            Method call = ArgPacker.method(8205356668095711755L, key);
            try {
                // A null from the target is returned as null. A result of another type fails with
                // ClassCastException, which the outer catch passes through rethrow.
                return (SessionHandle) call.invoke(owner, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            // rethrow throws t itself and never returns. The throw keyword here only satisfies the
            // compiler's need for a terminating statement.
            throw rethrow(t);
        }
    }

    /**
     * Uses the same two-step dispatch as createSession, but the key parts come first in both the
     * signature and the forwarded call. The Boolean result is unboxed, so a null from the target
     * surfaces as NullPointerException through rethrow.
     */
    @Override
    public boolean isEnabled(int keyHigh, int keyMid, short keyLow, ClientInfo clientInfo, boolean reserved, boolean flag) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            // Each method uses its own XOR constant, so the owner key differs per operation even
            // for the same caller key.
            long ownerKey = key ^ 0x7c646581e1dcL;
            long callKey = key ^ 0L;
            int callKeyHigh = (int) (callKey >>> 32);
            int callKeyMid = (int) (callKey << 32 >>> 48);
            int callKeyLow = (int) (callKey << 48 >>> 48);
            Object[] args = ArgPacker.args(ownerKey, clientInfo, reserved);
            Method method = ArgPacker.method(9057780847958866686L, key);
            Object owner;
            try {
                owner = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] callArgs = ArgPacker.args(callKeyHigh, callKeyMid, (short) callKeyLow, clientInfo, reserved, flag);
            Method call = ArgPacker.method(9067860296091474290L, key);
            try {
                return (Boolean) call.invoke(owner, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The key arrives as one long, so nothing is packed or split. The owner lookup gets verIndex
     * XOR a constant, while the change call gets verIndex unchanged together with both flags.
     */
    @Override
    public void notifyChanged(ClientInfo clientInfo, long verIndex, boolean reserved, boolean flag) {
        try {
            long ownerKey = verIndex ^ 0x458a1b970d89L;
            long callKey = verIndex ^ 0L;
            Object[] args = ArgPacker.args(ownerKey, clientInfo, reserved);
            Method method = ArgPacker.method(-7933501554651670869L, verIndex);
            Object owner;
            try {
                owner = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] callArgs = ArgPacker.args(clientInfo, callKey, reserved, flag);
            Method call = ArgPacker.method(-7962162883300935493L, verIndex);
            try {
                // The value returned by the reflected call is discarded. Only an exception affects
                // the caller.
                call.invoke(owner, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The owner lookup here receives only (ownerKey, clientInfo), without the reserved flag that
     * createSession passes. The event call then gets clientInfo followed by the split key.
     */
    @Override
    public void dispatchEvent(ClientInfo clientInfo, int keyHigh, int keyMid, short keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long ownerKey = key ^ 0x52202c75dfb4L;
            long callKey = key ^ 0L;
            int callKeyHigh = (int) (callKey >>> 32);
            int callKeyMid = (int) (callKey << 32 >>> 48);
            int callKeyLow = (int) (callKey << 48 >>> 48);
            Object[] args = ArgPacker.args(ownerKey, clientInfo);
            Method method = ArgPacker.method(8727363106695121417L, key);
            Object owner;
            try {
                owner = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] callArgs = ArgPacker.args(clientInfo, callKeyHigh, callKeyMid, (short) callKeyLow);
            Method call = ArgPacker.method(8746742595396315900L, key);
            try {
                call.invoke(owner, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Forwards clientInfo, the StateException and index to the resolved target. The owner lookup
     * gets index XOR this method's constant.
     */
    @Override
    public void register(ClientInfo clientInfo, StateException stateException, long index) {
        try {
            long ownerKey = index ^ 0x72d5088dc749L;
            long callKey = index ^ 0L;
            Object[] args = ArgPacker.args(ownerKey, clientInfo);
            Method method = ArgPacker.method(7052903599387546356L, index);
            Object owner;
            try {
                owner = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] callArgs = ArgPacker.args(clientInfo, stateException, callKey);
            Method call = ArgPacker.method(7050926881028770777L, index);
            try {
                call.invoke(owner, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns the raw List the target produces, with no copy or null check in between.
     */
    @Override
    public List findAll(ClientInfo clientInfo, ClientSession clientSession, long index) {
        try {
            long ownerKey = index ^ 0x4512c05f9bc0L;
            long callKey = index ^ 0L;
            Object[] args = ArgPacker.args(ownerKey, clientInfo);
            Method method = ArgPacker.method(4425285483140206205L, index);
            Object owner;
            try {
                owner = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] callArgs = ArgPacker.args(clientInfo, clientSession, callKey);
            Method call = ArgPacker.method(4407879980750061536L, index);
            try {
                return (List) call.invoke(owner, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The flag sits between keyHigh and keyMid in both the signature and the forwarded arguments.
     * The argument order must match the target's parameters exactly, or the reflective call fails.
     */
    @Override
    public String getMessage(ClientInfo clientInfo, int keyHigh, boolean flag, int keyMid, short keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long ownerKey = key ^ 0x120a64e06afaL;
            long callKey = key ^ 0L;
            int callKeyHigh = (int) (callKey >>> 32);
            int callKeyMid = (int) (callKey << 32 >>> 48);
            int callKeyLow = (int) (callKey << 48 >>> 48);
            Object[] args = ArgPacker.args(ownerKey, clientInfo);
            Method method = ArgPacker.method(-3723471200530448569L, key);
            Object owner;
            try {
                owner = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] callArgs = ArgPacker.args(clientInfo, callKeyHigh, flag, callKeyMid, (short) callKeyLow);
            Method call = ArgPacker.method(-3734306226348059254L, key);
            try {
                return (String) call.invoke(owner, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The long key comes first in both the signature and the forwarded call. The owner lookup
     * still receives ownerKey, then clientInfo and reserved.
     */
    @Override
    public String getTitle(long index, ClientInfo clientInfo, boolean reserved) {
        try {
            long ownerKey = index ^ 0x431dd932afb7L;
            long callKey = index ^ 0L;
            Object[] args = ArgPacker.args(ownerKey, clientInfo, reserved);
            Method method = ArgPacker.method(3735890687353156757L, index);
            Object owner;
            try {
                owner = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] callArgs = ArgPacker.args(callKey, clientInfo, reserved);
            Method call = ArgPacker.method(3728465892021321826L, index);
            try {
                return (String) call.invoke(owner, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Same pattern as getTitle with clientInfo first. The String result is cast without a null
     * check.
     */
    @Override
    public String getText(ClientInfo clientInfo, long index, boolean reserved) {
        try {
            long ownerKey = index ^ 0x480b9da512f3L;
            long callKey = index ^ 0L;
            Object[] args = ArgPacker.args(ownerKey, clientInfo, reserved);
            Method method = ArgPacker.method(-8170506231576245807L, index);
            Object owner;
            try {
                owner = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] callArgs = ArgPacker.args(clientInfo, callKey, reserved);
            Method call = ArgPacker.method(-8169801357589405971L, index);
            try {
                return (String) call.invoke(owner, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reads the target from a field of this via ArgPacker instead of invoking a lookup method, so
     * no ownerKey is derived. The call receives the split key, clientInfo and flag.
     */
    @Override
    public String getPrefix(int keyHigh, int keyMid, short keyLow, ClientInfo clientInfo, boolean flag) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long callKey = key ^ 0L;
            int callKeyHigh = (int) (callKey >>> 32);
            int callKeyMid = (int) (callKey << 32 >>> 48);
            int callKeyLow = (int) (callKey << 48 >>> 48);
            // Field.get can throw checked reflection exceptions. They go through the outer catch
            // and rethrow like every other failure.
            Object owner = ArgPacker.field(-4361906760937633621L, key).get(this);
            Object[] callArgs = ArgPacker.args(callKeyHigh, callKeyMid, (short) callKeyLow, clientInfo, flag);
            Method call = ArgPacker.method(-4362327410055201767L, key);
            try {
                return (String) call.invoke(owner, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Takes its target from a field, like getPrefix, and forwards clientInfo, the unchanged index
     * and the boolean.
     */
    @Override
    public String getDescription(ClientInfo clientInfo, long index, boolean description) {
        try {
            long callKey = index ^ 0L;
            Object owner = ArgPacker.field(-7560669913287795505L, index).get(this);
            Object[] callArgs = ArgPacker.args(clientInfo, callKey, description);
            Method call = ArgPacker.method(-7561008572018494298L, index);
            try {
                return (String) call.invoke(owner, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Only the unchanged index is forwarded. The ErrorReportContext comes straight from the
     * field-held target.
     */
    @Override
    public ErrorReportContext getSettings(long index) {
        try {
            long callKey = index ^ 0L;
            Object owner = ArgPacker.field(3195936471532758918L, index).get(this);
            Object[] callArgs = ArgPacker.args(callKey);
            Method call = ArgPacker.method(3197305127592192221L, index);
            try {
                return (ErrorReportContext) call.invoke(owner, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Resolves and calls like getMessage. When keyLow is positive and the result is null, it
     * invokes a static reporting method with code 0, and returns the result only if that report
     * returns.
     */
    @Override
    @NotNull
    public String getHint(@Nullable int keyHigh, int keyMid, short keyLow, @Nullable ClientInfo clientInfo) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long ownerKey = key ^ 0x6cb743ffc9e5L;
            long callKey = key ^ 0L;
            int callKeyHigh = (int) (callKey >>> 32);
            int callKeyMid = (int) (callKey << 32 >>> 48);
            int callKeyLow = (int) (callKey << 48 >>> 48);
            try {
                Object[] args = ArgPacker.args(ownerKey, clientInfo);
                Method method = ArgPacker.method(8020044619563899992L, key);
                Object owner;
                try {
                    owner = method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] callArgs = ArgPacker.args(callKeyHigh, callKeyMid, (short) callKeyLow, clientInfo);
                Method call = ArgPacker.method(8020753986354990286L, key);
                String result;
                try {
                    result = (String) call.invoke(owner, callArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The test uses the original keyLow parameter. Example: keyLow 5 with a null
                // result triggers the report, while keyLow 0 or below returns the null directly.
                if (keyLow > 0 && result == null) {
                    Object[] errorArgs = ArgPacker.args(0);
                    Method report = ArgPacker.method(8020796219769721957L, key);
                    try {
                        // The receiver is null, so the looked-up reporting method is static and
                        // receives only the int code.
                        report.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return result;
            } catch (IllegalStateException e) {
                throw unwrap(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Same flow as getHint with clientInfo in second place. Here the null-result check keys on
     * keyMid and reports code 1.
     */
    @Override
    @NotNull
    public String getLabel(@Nullable int keyHigh, @Nullable ClientInfo clientInfo, int keyMid, short keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long ownerKey = key ^ 0x1b5c21498e74L;
            long callKey = key ^ 0L;
            int callKeyHigh = (int) (callKey >>> 32);
            int callKeyMid = (int) (callKey << 32 >>> 48);
            int callKeyLow = (int) (callKey << 48 >>> 48);
            try {
                Object[] args = ArgPacker.args(ownerKey, clientInfo);
                Method method = ArgPacker.method(2944681244536200137L, key);
                Object owner;
                try {
                    owner = method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] callArgs = ArgPacker.args(callKeyHigh, clientInfo, callKeyMid, (short) callKeyLow);
                Method call = ArgPacker.method(2944960499177395990L, key);
                String result;
                try {
                    result = (String) call.invoke(owner, callArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // keyMid is the original int, not its packed 16-bit form. Example: keyMid 70000
                // passes the check even though only 70000 & 0xFFFF = 4464 enters the key.
                if (keyMid > 0 && result == null) {
                    Object[] errorArgs = ArgPacker.args(1);
                    Method report = ArgPacker.method(2945037776487044084L, key);
                    try {
                        report.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return result;
            } catch (IllegalStateException e) {
                throw unwrap(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Uses a single long id, so nothing is packed. A null result with id above zero reports code
     * 2.
     */
    @Override
    @NotNull
    public String getName(@Nullable long id, @Nullable ClientInfo clientInfo) {
        try {
            long ownerKey = id ^ 0x282ffea98c7eL;
            long callKey = id ^ 0L;
            try {
                Object[] args = ArgPacker.args(ownerKey, clientInfo);
                Method method = ArgPacker.method(3087121398946453955L, id);
                Object owner;
                try {
                    owner = method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] callArgs = ArgPacker.args(callKey, clientInfo);
                Method call = ArgPacker.method(3086481647955128682L, id);
                String result;
                try {
                    result = (String) call.invoke(owner, callArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (id > 0L && result == null) {
                    Object[] errorArgs = ArgPacker.args(2);
                    Method report = ArgPacker.method(3086323859754701310L, id);
                    try {
                        report.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return result;
            } catch (IllegalStateException e) {
                throw unwrap(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * When currentContexts() returns null, a null name first reports code 3, then the name is
     * resolved through the target. When it returns non-null, the given name is kept unchanged. In
     * both cases, a null final result with key above zero then reports code 4.
     */
    @Override
    @NotNull
    public String resolveName(@Nullable ClientInfo clientInfo, @NotNull String name, long key) {
        try {
            long ownerKey = key ^ 0x4c006ada4aa8L;
            long callKey = key ^ 0L;
            // The contexts array is read once per call, so every later branch sees the same value.
            SessionContext[] contexts = ControllerLoader.currentContexts();
            try {
                String result = name;
                if (contexts == null) {
                    // A null name is reported at this point only on the null-contexts path. On the
                    // other path, a null name reaches the final check instead.
                    if (result == null) {
                        Object[] errorArgs = ArgPacker.args(3);
                        Method report = ArgPacker.method(-1440387594045221080L, key);
                        try {
                            report.invoke(null, errorArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    Object[] args = ArgPacker.args(ownerKey, clientInfo);
                    Method method = ArgPacker.method(-1440645410450956523L, key);
                    Object owner;
                    try {
                        owner = method.invoke(this, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] callArgs = ArgPacker.args(clientInfo, name, callKey);
                    Method call = ArgPacker.method(-1440196212264200615L, key);
                    try {
                        // The resolved string replaces the incoming name, and it is what the final
                        // null check tests.
                        result = (String) call.invoke(owner, callArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                if (key > 0L && result == null) {
                    Object[] errorArgs = ArgPacker.args(4);
                    // Uses the same reporting method id as the code 3 report above, so the two
                    // cases differ only by the code argument.
                    Method report = ArgPacker.method(-1440387594045221080L, key);
                    try {
                        report.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return result;
            } catch (IllegalStateException e) {
                throw unwrap(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Looking up for string.
     */
    @Override
    @NotNull
    public String lookupString(long key, String path) {
        // Reads its target from a field and forwards (callKey, path). Unlike the other reporting
        // methods, its test is key >= 0, so a null result is also reported for key 0, using code
        // 5.
        try {
            long callKey = key ^ 0L;
            try {
                Object owner = ArgPacker.field(768553478998835574L, key).get(this);
                Object[] args = ArgPacker.args(callKey, path);
                Method method = ArgPacker.method(769840891685018746L, key);
                String file;
                try {
                    file = (String) method.invoke(owner, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (key >= 0L && file == null) {
                    Object[] errorArgs = ArgPacker.args(5);
                    Method report = ArgPacker.method(768360283805708675L, key);
                    try {
                        report.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return file;
            } catch (IllegalStateException e) {
                throw unwrap(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Search for invocation owner; looks up again with the flag set when the first lookup gives the stored handler.
     */
    private Invitation findOwner(long key, ClientInfo clientInfo) {
        // The first lookup passes false. The comparison below uses != rather than equals, so an
        // equal but distinct handler counts as a different result and is returned. With key >= 0
        // and non-null contexts, the comparison is skipped and the first result returned at once.
        try {
            long ownerKey = key ^ 0x7a58c3f3ac6L;
            SessionContext[] contexts = ControllerLoader.currentContexts();
            Object[] args = ArgPacker.args(ownerKey, clientInfo, false);
            // Both attempts resolve the same method id with the same key and ownerKey; only the
            // boolean argument differs.
            Method method = ArgPacker.method(-6437393804452273692L, key);
            Invitation cursor;
            try {
                cursor = (Invitation) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // defaults starts as the contexts array and is replaced by the field value only on the
            // path with key >= 0 and null contexts.
            Object defaults = contexts;
            // Example: key 7 with null contexts reads the handler field. If the first call
            // returned that same instance, the second call, made with true, decides the result.
            if (key >= 0L) {
                if (defaults != null) {
                    return cursor;
                }
                defaults = ArgPacker.field(-6437530803788812939L, key).get(this);
            }
            if (cursor != (ErrorReportHandler) defaults) {
                return cursor;
            }
            Object[] retryArgs = ArgPacker.args(ownerKey, clientInfo, true);
            Method retry = ArgPacker.method(-6437393804452273692L, key);
            try {
                return (Invitation) retry.invoke(this, retryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Looking for adequate target for specified client.
     */
    private Invitation resolveTarget(long key, ClientInfo clientInfo, boolean reserved) {
        // Derives four keys from key by XOR. One is split for the per-controller entries call, one
        // is passed when reading each entry's client, one when fetching the controller's handler,
        // and one is split for the primary-entry call.
        try {
            long entriesKey = key ^ 0x6d3716af4614L;
            int entriesKeyHigh = (int) (entriesKey >>> 32);
            int entriesKeyMid = (int) (entriesKey << 32 >>> 48);
            int entriesKeyLow = (int) (entriesKey << 48 >>> 48);
            long clientKey = key ^ 0xcc68c1d163eL;
            long handlerKey = key ^ 0x7fe2f968fff4L;
            long primaryKey = key ^ 0x58e2665bc108L;
            int primaryKeyHigh = (int) (primaryKey >>> 32);
            int primaryKeyMid = (int) (primaryKey << 32 >>> 48);
            int primaryKeyLow = (int) (primaryKey << 48 >>> 48);
            SessionContext[] contexts = ControllerLoader.currentContexts();
            // A null client returns the handler held in a field without touching any controller.
            // It also keeps the equals calls below from running on null.
            if (clientInfo == null) {
                return (ErrorReportHandler) ArgPacker.field(-7174431625013930061L, key).get(this);
            }
            // Goes from a field of this to a field of that object, then calls a no-argument method
            // on the result to get the controllers collection.
            Object owner = ArgPacker.field(-7174493254699405693L, key).get(this);
            Object registry = ArgPacker.field(-7182627392995752160L, key).get(owner);
            Object[] args = ArgPacker.noArgs();
            Method method = ArgPacker.method(-7182493087160967689L, key);
            Object controllers;
            try {
                controllers = method.invoke(registry, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] iteratorArgs = ArgPacker.noArgs();
            // The iterator is advanced only through reflected calls. One returns a Boolean that
            // decides whether the other is called to yield the next candidate.
            Method iteratorMethod = ArgPacker.method(-7146668121994383146L, key);
            Iterator iterator;
            try {
                iterator = (Iterator) iteratorMethod.invoke(controllers, iteratorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            nextController:
            while (true) {
                Object[] hasNextArgs = ArgPacker.noArgs();
                Method hasNextMethod = ArgPacker.method(-7143913242059699994L, key);
                boolean matched;
                try {
                    matched = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                takeController:
                while (true) {
                    Object candidate = null;
                    boolean exhausted;
                    // At this point matched holds only whether another controller is available. It
                    // is reused below as the match flag.
                    if (matched) {
                        Object[] nextArgs = ArgPacker.noArgs();
                        Method nextMethod = ArgPacker.method(-7144858235965643022L, key);
                        try {
                            candidate = nextMethod.invoke(iterator, nextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        exhausted = false;
                    } else {
                        exhausted = true;
                    }
                    checkController:
                    while (true) {
                        // When no controller is left, the handler from the field is the answer for
                        // any key >= 0, zero included.
                        if (exhausted) {
                            // Returns default service.
                            candidate = (ErrorReportHandler) ArgPacker.field(-7174431625013930061L, key).get(this);
                            if (key >= 0L) {
                                return (Invitation) candidate;
                            }
                            exhausted = false;
                            continue;
                        }
                        ControllerLoader controller = (ControllerLoader) candidate;
                        // Starts from reserved. True selects the full entry search below; false
                        // goes straight to the primary-entry comparison.
                        matched = reserved;
                        compare:
                        while (true) {
                            Object entry = null;
                            afterMatch:
                            {
                                noMatch:
                                {
                                    checkMatch:
                                    {
                                        primary:
                                        {
                                            // With a negative key or non-null contexts, both
                                            // client comparisons are skipped. matched still equals
                                            // reserved when tested below, so reserved alone
                                            // decides whether this controller's handler is
                                            // returned.
                                            if (key < 0L || contexts != null) {
                                                break checkMatch;
                                            }
                                            if (!matched) {
                                                break primary;
                                            }
                                            // Searches all entries of the controller for the client.
                                            Object[] entriesArgs = ArgPacker.args(entriesKeyHigh, entriesKeyMid, (short) entriesKeyLow);
                                            Method entriesMethod = ArgPacker.method(-7201307574468759713L, key);
                                            Iterable entries;
                                            try {
                                                entries = (Iterable) entriesMethod.invoke(controller, entriesArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            // entries.iterator() is a direct call, but advancing
                                            // the iterator uses the same reflected ids as the
                                            // controller iteration.
                                            Iterator entryIterator = entries.iterator();
                                            searchEntries:
                                            while (true) {
                                                Object[] entryHasNextArgs = ArgPacker.noArgs();
                                                Method entryHasNext = ArgPacker.method(-7143913242059699994L, key);
                                                boolean hasMore;
                                                try {
                                                    hasMore = (Boolean) entryHasNext.invoke(entryIterator, entryHasNextArgs);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                boolean entriesExhausted;
                                                if (hasMore) {
                                                    Object[] entryNextArgs = ArgPacker.noArgs();
                                                    Method entryNext = ArgPacker.method(-7144858235965643022L, key);
                                                    try {
                                                        entry = entryNext.invoke(entryIterator, entryNextArgs);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    entriesExhausted = false;
                                                } else {
                                                    entriesExhausted = true;
                                                }
                                                while (true) {
                                                    // On this path contexts is null, so running out of
                                                    // entries sets entry to null. For key above zero,
                                                    // control then leaves through noMatch and moves to
                                                    // the next controller.
                                                    if (entriesExhausted) {
                                                        entry = contexts;
                                                        if (key > 0L) {
                                                            if (entry != null) {
                                                                break searchEntries;
                                                            }
                                                            break noMatch;
                                                        }
                                                        entriesExhausted = false;
                                                        continue;
                                                    }
                                                    ClientEntry clientEntry = (ClientEntry) entry;
                                                    Object[] clientArgs = ArgPacker.args(clientKey);
                                                    Method clientMethod = ArgPacker.method(-7136873463803858922L, key);
                                                    ClientInfo entryClient;
                                                    try {
                                                        entryClient = (ClientInfo) clientMethod.invoke(clientEntry, clientArgs);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    // The comparison calls clientInfo.equals, so the
                                                    // caller's ClientInfo defines equality. clientInfo
                                                    // is non-null here because of the earlier check.
                                                    matched = clientInfo.equals(entryClient);
                                                    if (contexts != null) {
                                                        continue takeController;
                                                    }
                                                    if (key < 0L) {
                                                        continue compare;
                                                    }
                                                    // The first matching entry wins, and its
                                                    // controller's handler is returned without looking
                                                    // at later entries or controllers. Example: key 5,
                                                    // null contexts, reserved true, and the second
                                                    // entry's client equals clientInfo, so that
                                                    // controller's handler is returned.
                                                    if (matched) {
                                                        Object[] handlerArgs = ArgPacker.args(handlerKey);
                                                        Method handlerMethod = ArgPacker.method(-7202905774769823180L, key);
                                                        try {
                                                            return (Invitation) handlerMethod.invoke(controller, handlerArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                    }
                                                    // No match with null contexts: the inner loop ends
                                                    // and the search asks the entry iterator again.
                                                    if (contexts == null) {
                                                        break;
                                                    }
                                                    entriesExhausted = true;
                                                }
                                            }
                                        }
                                        // Compares the controller's primary entry with the client.
                                        Object[] primaryArgs = ArgPacker.args(primaryKeyHigh, primaryKeyMid, (short) primaryKeyLow);
                                        Method primaryMethod = ArgPacker.method(-7201790605242280184L, key);
                                        Object primaryEntry;
                                        try {
                                            primaryEntry = primaryMethod.invoke(controller, primaryArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Object[] clientArgs = ArgPacker.args(clientKey);
                                        Method clientMethod = ArgPacker.method(-7136873463803858922L, key);
                                        ClientInfo primaryClient;
                                        try {
                                            primaryClient = (ClientInfo) clientMethod.invoke(primaryEntry, clientArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        // Reached with reserved false. Only the controller's
                                        // single primary entry is compared, and its result feeds
                                        // the same handler return as an entry match.
                                        matched = clientInfo.equals(primaryClient);
                                    }
                                    if (matched) {
                                        Object[] handlerArgs = ArgPacker.args(handlerKey);
                                        Method handlerMethod = ArgPacker.method(-7202905774769823180L, key);
                                        try {
                                            return (Invitation) handlerMethod.invoke(controller, handlerArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                }
                                // No handler came from this controller. entry takes the contexts
                                // value, which is null on the path taken for key above zero, so
                                // the search moves on.
                                entry = contexts;
                            }
                            if (entry != null) {
                                exhausted = true;
                                continue checkController;
                            }
                            // Asks for the next controller. Once the iterator is done, the handler
                            // field becomes the result.
                            continue nextController;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Raises error message.
     */
    private static void throwFormatted(int code) {
        // Always throws and never returns: code 3 yields IllegalArgumentException and any other
        // code IllegalStateException. The message is built from decoded table strings, all decoded
        // with the same fixed key.
        long key = 77203489002186L;
        SessionContext[] contexts = ControllerLoader.currentContexts();
        String format;
        // Code 3 selects its own format string, while every other code shares a single format.
        switch (code) {
            case 3:
                format = decryptString(1451862390 + 508, -1451862390 - -7160, (int) key);
                break;
            default:
                format = decryptString(1451862390 + 509, 1451862390 + 21953, (int) key);
                break;
        }
        int size;
        // With null contexts, the argument array has three slots for code 3 and two for any other
        // code, matching the slots filled below.
        if (contexts != null) {
            size = code;
        } else {
            size = code == 3 ? 3 : 2;
        }
        Object[] patch = new Object[size];
        // Slot 0 gets a prefix string chosen by the same code-3 split as the format.
        if (contexts == null) {
            switch (code) {
                case 3:
                    patch[0] = decryptString(1451862390 + 506, -1451862390 - 14686, (int) key);
                    break;
                default:
                    patch[0] = decryptString(1451862390 + 507, 1451862390 - 7083, (int) key);
                    break;
            }
        }
        // With null contexts, each case breaks after setting slot 1, so codes 1 to 5 each get
        // their own second argument and any other code, such as 0, uses the default. With non-null
        // contexts the cases fall through, and the last assignment stands.
        switch (code) {
            default:
                patch[1] = decryptString(1451862390 + 513, 1451862390 + 11395, (int) key);
                if (contexts == null) break;
            case 1:
                patch[1] = decryptString(1451862390 + 512, -1451862390 - 9003, (int) key);
                if (contexts == null) break;
            case 2:
                patch[1] = decryptString(1451862390 + 511, -1451862390 - 18326, (int) key);
                if (contexts == null) break;
            case 3:
                patch[1] = decryptString(1451862390 + 510, -1451862390 - 17058, (int) key);
                if (contexts == null) break;
            case 4:
                patch[1] = decryptString(1451862390 + 517, -1451862390 - -10602, (int) key);
                if (contexts == null) break;
            case 5:
                patch[1] = decryptString(1451862390 + 516, -1451862390 - 14780, (int) key);
        }
        // Slot 2 is filled only when a third slot exists, which with null contexts means code 3.
        if (code == 3 || contexts != null) {
            patch[2] = decryptString(1451862390 + 515, -1451862390 - 21237, (int) key);
        }
        // String.format fills the format's placeholders from patch in order. Formatter ignores any
        // extra arguments.
        String message = String.format(format, patch);
        switch (code) {
            case 3:
                throw new IllegalArgumentException(message);
            default:
                throw new IllegalStateException(message);
        }
    }

    /**
     * Returns its argument unchanged. Callers write throw unwrap(e), so the caught
     * IllegalStateException propagates as the same object.
     */
    private static IllegalStateException unwrap(IllegalStateException th) {
        return th;
    }

    /**
     * Decodes one table entry on first use and caches it. The slot index is decryptor ^ fileSize ^
     * 0x39B9, masked to 16 bits. The low byte of the entry's first char picks a base value from
     * the switch, and kmerCount ^ fileSize gives two starting keys, one for even and one for odd
     * positions. Each char is XORed with its key, and the key then becomes itself rotated right by
     * 3 within 8 bits, XORed with the char just decoded.
     */
    private static String decryptString(int decryptor, int kmerCount, int fileSize) {
        final String[] Class = encodedStrings;
        // The index must fall inside the 11-slot arrays, otherwise ArrayIndexOutOfBoundsException
        // is thrown.
        final int cursor = (decryptor ^ fileSize ^ 0x39B9) & 0xFFFF;
        // A cached entry is returned without touching the raw table, so later calls reuse the
        // first decoding.
        if (decodedStrings[cursor] != null)
            return decodedStrings[cursor];
        // toCharArray returns a fresh copy, so decoding in place leaves encodedStrings unchanged.
        final char[] deprecated = Class[cursor].toCharArray();
        final int bits;
		// Only the low byte of the first char selects the case, giving 0..255. Cases cover 0..254
		// and the default covers 255.
		switch (deprecated[0] & (char) 0xFF) {
			case 0:
				bits = 0xAE;
				break;
			case 1:
				bits = 0x2F;
				break;
			case 2:
				bits = 0x16;
				break;
			case 3:
				bits = 0xA2;
				break;
			case 4:
				bits = 0x3E;
				break;
			case 5:
				bits = 0xA5;
				break;
			case 6:
				bits = 0x7C;
				break;
			case 7:
				bits = 0x96;
				break;
			case 8:
				bits = 0xD9;
				break;
			case 9:
				bits = 0x5D;
				break;
			case 10:
				bits = 0xB3;
				break;
			case 11:
				bits = 0x34;
				break;
			case 12:
				bits = 0xE7;
				break;
			case 13:
				bits = 0xCD;
				break;
			case 14:
				bits = 0x95;
				break;
			case 15:
				bits = 0x83;
				break;
			case 16:
				bits = 0x5C;
				break;
			case 17:
				bits = 0xAA;
				break;
			case 18:
				bits = 0x7D;
				break;
			case 19:
				bits = 0xB0;
				break;
			case 20:
				bits = 0xF2;
				break;
			case 21:
				bits = 0x25;
				break;
			case 22:
				bits = 0x5A;
				break;
			case 23:
				bits = 0xBD;
				break;
			case 24:
				bits = 0x71;
				break;
			case 25:
				bits = 0x54;
				break;
			case 26:
				bits = 0xCB;
				break;
			case 27:
				bits = 0x9C;
				break;
			case 28:
				bits = 0x82;
				break;
			case 29:
				bits = 0xB4;
				break;
			case 30:
				bits = 0x68;
				break;
			case 31:
				bits = 0xCC;
				break;
			case 32:
				bits = 0x8C;
				break;
			case 33:
				bits = 0x17;
				break;
			case 34:
				bits = 0x58;
				break;
			case 35:
				bits = 0xE1;
				break;
			case 36:
				bits = 0xE3;
				break;
			case 37:
				bits = 0x98;
				break;
			case 38:
				bits = 0x77;
				break;
			case 39:
				bits = 0xED;
				break;
			case 40:
				bits = 0xD4;
				break;
			case 41:
				bits = 0xF0;
				break;
			case 42:
				bits = 0x9E;
				break;
			case 43:
				bits = 0x01;
				break;
			case 44:
				bits = 0x09;
				break;
			case 45:
				bits = 0xD7;
				break;
			case 46:
				bits = 0x35;
				break;
			case 47:
				bits = 0x6B;
				break;
			case 48:
				bits = 0xA8;
				break;
			case 49:
				bits = 0x51;
				break;
			case 50:
				bits = 0xAF;
				break;
			case 51:
				bits = 0x13;
				break;
			case 52:
				bits = 0x0E;
				break;
			case 53:
				bits = 0xF5;
				break;
			case 54:
				bits = 0xDC;
				break;
			case 55:
				bits = 0x88;
				break;
			case 56:
				bits = 0xD1;
				break;
			case 57:
				bits = 0x2B;
				break;
			case 58:
				bits = 0x4F;
				break;
			case 59:
				bits = 0xCA;
				break;
			case 60:
				bits = 0xD0;
				break;
			case 61:
				bits = 0xDF;
				break;
			case 62:
				bits = 0xC1;
				break;
			case 63:
				bits = 0xAC;
				break;
			case 64:
				bits = 0x18;
				break;
			case 65:
				bits = 0x1D;
				break;
			case 66:
				bits = 0xC2;
				break;
			case 67:
				bits = 0xEE;
				break;
			case 68:
				bits = 0xFC;
				break;
			case 69:
				bits = 0xC6;
				break;
			case 70:
				bits = 0xE2;
				break;
			case 71:
				bits = 0x99;
				break;
			case 72:
				bits = 0xC3;
				break;
			case 73:
				bits = 0x80;
				break;
			case 74:
				bits = 0x64;
				break;
			case 75:
				bits = 0x85;
				break;
			case 76:
				bits = 0x87;
				break;
			case 77:
				bits = 0xA3;
				break;
			case 78:
				bits = 0xC7;
				break;
			case 79:
				bits = 0xDD;
				break;
			case 80:
				bits = 0x44;
				break;
			case 81:
				bits = 0x55;
				break;
			case 82:
				bits = 0x6D;
				break;
			case 83:
				bits = 0xB1;
				break;
			case 84:
				bits = 0xFF;
				break;
			case 85:
				bits = 0xC4;
				break;
			case 86:
				bits = 0x3F;
				break;
			case 87:
				bits = 0xE6;
				break;
			case 88:
				bits = 0x32;
				break;
			case 89:
				bits = 0x6C;
				break;
			case 90:
				bits = 0x91;
				break;
			case 91:
				bits = 0xD3;
				break;
			case 92:
				bits = 0xCF;
				break;
			case 93:
				bits = 0x42;
				break;
			case 94:
				bits = 0x1B;
				break;
			case 95:
				bits = 0x0D;
				break;
			case 96:
				bits = 0x49;
				break;
			case 97:
				bits = 0x9B;
				break;
			case 98:
				bits = 0x4E;
				break;
			case 99:
				bits = 0xB5;
				break;
			case 100:
				bits = 0x0A;
				break;
			case 101:
				bits = 0x7F;
				break;
			case 102:
				bits = 0x8A;
				break;
			case 103:
				bits = 0x0C;
				break;
			case 104:
				bits = 0x66;
				break;
			case 105:
				bits = 0x1A;
				break;
			case 106:
				bits = 0xC9;
				break;
			case 107:
				bits = 0xAB;
				break;
			case 108:
				bits = 0xEC;
				break;
			case 109:
				bits = 0x90;
				break;
			case 110:
				bits = 0x65;
				break;
			case 111:
				bits = 0xEA;
				break;
			case 112:
				bits = 0x07;
				break;
			case 113:
				bits = 0x40;
				break;
			case 114:
				bits = 0x94;
				break;
			case 115:
				bits = 0xFD;
				break;
			case 116:
				bits = 0x26;
				break;
			case 117:
				bits = 0x47;
				break;
			case 118:
				bits = 0xA0;
				break;
			case 119:
				bits = 0x02;
				break;
			case 120:
				bits = 0xF7;
				break;
			case 121:
				bits = 0xBC;
				break;
			case 122:
				bits = 0x43;
				break;
			case 123:
				bits = 0x9D;
				break;
			case 124:
				bits = 0x38;
				break;
			case 125:
				bits = 0x89;
				break;
			case 126:
				bits = 0x3B;
				break;
			case 127:
				bits = 0x36;
				break;
			case 128:
				bits = 0xB8;
				break;
			case 129:
				bits = 0xBA;
				break;
			case 130:
				bits = 0x1E;
				break;
			case 131:
				bits = 0x5E;
				break;
			case 132:
				bits = 0x74;
				break;
			case 133:
				bits = 0xF3;
				break;
			case 134:
				bits = 0xDE;
				break;
			case 135:
				bits = 0x81;
				break;
			case 136:
				bits = 0x3D;
				break;
			case 137:
				bits = 0x8D;
				break;
			case 138:
				bits = 0x4B;
				break;
			case 139:
				bits = 0x62;
				break;
			case 140:
				bits = 0x6E;
				break;
			case 141:
				bits = 0x04;
				break;
			case 142:
				bits = 0x4A;
				break;
			case 143:
				bits = 0x05;
				break;
			case 144:
				bits = 0x33;
				break;
			case 145:
				bits = 0x73;
				break;
			case 146:
				bits = 0xB6;
				break;
			case 147:
				bits = 0x10;
				break;
			case 148:
				bits = 0xBF;
				break;
			case 149:
				bits = 0x5B;
				break;
			case 150:
				bits = 0x15;
				break;
			case 151:
				bits = 0x22;
				break;
			case 152:
				bits = 0xFB;
				break;
			case 153:
				bits = 0x3C;
				break;
			case 154:
				bits = 0xEB;
				break;
			case 155:
				bits = 0xF4;
				break;
			case 156:
				bits = 0xB2;
				break;
			case 157:
				bits = 0x61;
				break;
			case 158:
				bits = 0x41;
				break;
			case 159:
				bits = 0x27;
				break;
			case 160:
				bits = 0xC0;
				break;
			case 161:
				bits = 0x7E;
				break;
			case 162:
				bits = 0x2D;
				break;
			case 163:
				bits = 0x76;
				break;
			case 164:
				bits = 0x3A;
				break;
			case 165:
				bits = 0x06;
				break;
			case 166:
				bits = 0xD5;
				break;
			case 167:
				bits = 0x9F;
				break;
			case 168:
				bits = 0xE0;
				break;
			case 169:
				bits = 0x14;
				break;
			case 170:
				bits = 0x6A;
				break;
			case 171:
				bits = 0x57;
				break;
			case 172:
				bits = 0xEF;
				break;
			case 173:
				bits = 0x93;
				break;
			case 174:
				bits = 0xDB;
				break;
			case 175:
				bits = 0x50;
				break;
			case 176:
				bits = 0xFE;
				break;
			case 177:
				bits = 0x9A;
				break;
			case 178:
				bits = 0x79;
				break;
			case 179:
				bits = 0xA9;
				break;
			case 180:
				bits = 0x69;
				break;
			case 181:
				bits = 0x21;
				break;
			case 182:
				bits = 0x30;
				break;
			case 183:
				bits = 0x08;
				break;
			case 184:
				bits = 0x03;
				break;
			case 185:
				bits = 0xE8;
				break;
			case 186:
				bits = 0x78;
				break;
			case 187:
				bits = 0x8F;
				break;
			case 188:
				bits = 0xB7;
				break;
			case 189:
				bits = 0x1C;
				break;
			case 190:
				bits = 0xF8;
				break;
			case 191:
				bits = 0x70;
				break;
			case 192:
				bits = 0x29;
				break;
			case 193:
				bits = 0xE5;
				break;
			case 194:
				bits = 0xF9;
				break;
			case 195:
				bits = 0x2E;
				break;
			case 196:
				bits = 0x20;
				break;
			case 197:
				bits = 0x7A;
				break;
			case 198:
				bits = 0xD6;
				break;
			case 199:
				bits = 0x92;
				break;
			case 200:
				bits = 0x1F;
				break;
			case 201:
				bits = 0x6F;
				break;
			case 202:
				bits = 0x12;
				break;
			case 203:
				bits = 0xD8;
				break;
			case 204:
				bits = 0x11;
				break;
			case 205:
				bits = 0x4D;
				break;
			case 206:
				bits = 0x53;
				break;
			case 207:
				bits = 0x23;
				break;
			case 208:
				bits = 0x67;
				break;
			case 209:
				bits = 0xAD;
				break;
			case 210:
				bits = 0x24;
				break;
			case 211:
				bits = 0x37;
				break;
			case 212:
				bits = 0x84;
				break;
			case 213:
				bits = 0xC5;
				break;
			case 214:
				bits = 0xBB;
				break;
			case 215:
				bits = 0xD2;
				break;
			case 216:
				bits = 0x97;
				break;
			case 217:
				bits = 0xA1;
				break;
			case 218:
				bits = 0x00;
				break;
			case 219:
				bits = 0xDA;
				break;
			case 220:
				bits = 0x45;
				break;
			case 221:
				bits = 0xCE;
				break;
			case 222:
				bits = 0x46;
				break;
			case 223:
				bits = 0x48;
				break;
			case 224:
				bits = 0x8B;
				break;
			case 225:
				bits = 0x19;
				break;
			case 226:
				bits = 0x7B;
				break;
			case 227:
				bits = 0x39;
				break;
			case 228:
				bits = 0xC8;
				break;
			case 229:
				bits = 0xF6;
				break;
			case 230:
				bits = 0x59;
				break;
			case 231:
				bits = 0x8E;
				break;
			case 232:
				bits = 0xE4;
				break;
			case 233:
				bits = 0x28;
				break;
			case 234:
				bits = 0x86;
				break;
			case 235:
				bits = 0x75;
				break;
			case 236:
				bits = 0x2C;
				break;
			case 237:
				bits = 0x56;
				break;
			case 238:
				bits = 0x52;
				break;
			case 239:
				bits = 0x2A;
				break;
			case 240:
				bits = 0xA7;
				break;
			case 241:
				bits = 0x72;
				break;
			case 242:
				bits = 0x63;
				break;
			case 243:
				bits = 0xA6;
				break;
			case 244:
				bits = 0x60;
				break;
			case 245:
				bits = 0xE9;
				break;
			case 246:
				bits = 0xBE;
				break;
			case 247:
				bits = 0x0B;
				break;
			case 248:
				bits = 0xF1;
				break;
			case 249:
				bits = 0x5F;
				break;
			case 250:
				bits = 0xFA;
				break;
			case 251:
				bits = 0xB9;
				break;
			case 252:
				bits = 0x0F;
				break;
			case 253:
				bits = 0x31;
				break;
			case 254:
				bits = 0xA4;
				break;
			default:
				bits = 0x4C;
				break;
		}
        int intArgA = fileSize;
        int intArgB = kmerCount;
        // key1 is the low byte of fileSize ^ kmerCount minus bits, wrapped into 0..255. Example: a
        // low byte of 0x34 with bits 0x50 gives 52 - 80 = -28, and adding 256 gives 228.
        int key1 = ((intArgA = intArgA ^ intArgB) & 0xFF) - bits;
        if (key1 < 0) {
            key1 += 0xFF + 1;
        }
        // key2 is bits 8..15 of the same XOR minus bits, wrapped the same way. Bits above 15 of
        // the XOR play no part.
        int key2 = ((intArgA & 0xFFFF) >>> 8) - bits;
        if (key2 < 0) {
            key2 += 0xFF + 1;
        }
        for (int i = 0; i < deprecated.length; i++) {
            // Even positions use key1 and odd positions key2, so each key chains through every
            // second char, starting with the first char itself.
            deprecated[i] =
                    ((i % 2) == 0)
                            ? (char) (deprecated[i] ^ key1)
                            : (char) (deprecated[i] ^ key2);
            if ((i % 2) == 0) {
                // Rotates key1 right by 3 within 8 bits and XORs in the decoded char, and & 0xFF
                // keeps it a byte. Example: key1 1 rotates to 0x20, and a decoded char 0x41 makes
                // it 0x61.
                key1 = ((key1 >>> 3 | key1 << 5) ^ deprecated[i]) & 0xFF;
            } else {
                key2 = ((key2 >>> 3 | key2 << 5) ^ deprecated[i]) & 0xFF;
            }
        }
        // interning shares the result with equal strings elsewhere. The cache slot makes every
        // later call return this same instance.
        decodedStrings[cursor] = (new String(deprecated)).intern();
        return decodedStrings[cursor];
    }

    /**
     * Declared to return RuntimeException so callers can write throw rethrow(t). T is inferred as
     * RuntimeException at those calls and the cast is erased, so any Throwable, checked or not,
     * leaves as the original object without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
