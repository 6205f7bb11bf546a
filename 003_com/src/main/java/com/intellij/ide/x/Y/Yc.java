/*
 * Callback implementing N that runs one round of license handling for an owning Y5 and reaches
 * nearly all fields and methods through ArgPacker accessors, each looked up by a long id and a
 * key. Y(Application) reads an error from a Ref on this, may ask the owner for a new license j,
 * and stores the result in another Ref. It then builds a message text from the error's kind and
 * either installs the license and shows or expires an ERROR notification, or opens a dialog
 * through a service held by the owner. The overload Y(int,int,short) rebuilds a key from three
 * parts and stores two values taken from the license held in a Ref. Both entry points first invoke
 * a method with false on a state object reached through the owner, and both let every failure
 * leave through sneakyThrow. User-visible strings come from a three-slot table that the static
 * initializer unpacks and decode() finishes lazily.
 */
package com.intellij.ide.x.Y;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Ref;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

/**
 * Holds the owner and the values captured when the callback was built. The methods shown never
 * name these fields directly: every read of state on this goes through an ArgPacker.c accessor, so
 * renaming or reordering the fields can matter to those lookups even though no source line refers
 * to them.
 */
class Yc implements com.intellij.ide.errorreport.N {
    /**
     * Set once in the constructor together with the other captured values; none of them is
     * reassigned afterwards.
     */
    final Ref val$errorRef;
    final boolean val$allowOldTicketReuse;
    final String val$serverUrl;
    final Ref val$newLicenseRef;
    /**
     * The owning Y5; the casts to Y5 in Y(Application) show that the owner object reached through
     * an accessor on this is of this type.
     */
    final Y5 this$0;
    /**
     * Table filled by the static initializer with one entry per slot; decode() reads an entry only
     * while its slot in decodedStrings is still null.
     */
    private static final String[] encodedStrings;
    /**
     * Cache of finished strings with the same three slots; a null slot means decode() has not
     * produced that entry yet, so any index that decode() computes must be 0, 1 or 2.
     */
    private static final String[] decodedStrings;

    // Unpacks the string table; decode() finishes each entry on first use.
    static {
        // Three slots, matching decodedStrings; count moves forward once for each finished chunk.
        String[] decoded = new String[3];
        int count = 0;
        String source = "";
        int sourceLength = ""
                .length();
        // Length of the first chunk. After each chunk the length of the next one is read from the
        // character that follows it in source, so lengths and chunk contents alternate.
        char chunkLength = 'P';
        // Starts at -1 because the outer loop increments before use; the first chunk then begins
        // at offset 0 and every later chunk begins one past its length character.
        int offset = -1;
        decodeAll: while (true) {
            offset++;
            char[] chunk = source.substring(offset, offset + chunkLength).toCharArray();
            int chunkSize = chunk.length;
            int position = 0;
            int limit = chunkSize;
            char[] buffer = chunk;
            // Base mask for this pass; each character is XORed with 117 ^ salt, where salt depends
            // on position % 7. Example: position 3 gives salt 1 and mask 117 ^ 1 = 116, while
            // position 7 wraps back to salt 53 and mask 117 ^ 53 = 64.
            int seedMask = 117;
            int state;
            // State 1 checks whether position has reached the chunk end; state 0 transforms one
            // character and then returns to state 1. A one-character chunk starts in state 0, so
            // its single character is transformed before the end check, and longer chunks reach
            // the same result through state 1 first.
            if (chunkSize <= 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    int mask = seedMask;
                    char[] target = buffer;
                    int slot = position;
                    while (true) {
                        char[] output = target;
                        int outputSlot = slot;
                        int currentMask = mask;
                        char original = target[slot];
                        int salt;
                        switch (position % 7) {
                            case 0:
                                salt = 53;
                                break;
                            case 1:
                                salt = 43;
                                break;
                            case 2:
                                salt = 36;
                                break;
                            case 3:
                                salt = 1;
                                break;
                            case 4:
                                salt = 5;
                                break;
                            case 5:
                                salt = 55;
                                break;
                            default:
                                salt = 62;
                                break;
                        }
                        // The salt is chosen from position, not from slot, which gives the same
                        // value here because the inner loop leaves after one character.
                        output[outputSlot] = (char) (original ^ (currentMask ^ salt));
                        position++;
                        if (seedMask != 0) {
                            break;
                        }
                        mask = seedMask;
                        target = buffer;
                        slot = seedMask;
                    }
                    state = 1;
                    continue;
                }
                int mask = limit;
                char[] target = buffer;
                int slot = seedMask;
                limit = mask;
                // Once every character of the chunk has been transformed, the buffer becomes the
                // next table entry.
                if (mask <= position) {
                    // Interning lets equal entries share one String instance.
                    String value = new String(buffer).intern();
                    int limitCopy = limit;
                    decoded[count++] = value;
                    // If characters remain past this chunk, the one at offset holds the next
                    // chunk's length and the outer loop starts again one past it; otherwise the
                    // table is complete.
                    if ((offset += chunkLength) < sourceLength) {
                        chunkLength = source.charAt(offset);
                        break;
                    }
                    // Hands the entries to decode() and starts decodedStrings empty, so each entry
                    // gets its second pass only when first requested.
                    encodedStrings = decoded;
                    decodedStrings = new String[3];
                    break decodeAll;
                }
                state = 0;
            }
        }
    }

    /**
     * Stores the owner and the captured values as given; no argument is checked here.
     */
    Yc(Y5 owner, Ref errorRef, boolean allowOldTicketReuse, String serverUrl, Ref newLicenseRef) {
        this$0 = owner;
        val$errorRef = errorRef;
        val$allowOldTicketReuse = allowOldTicketReuse;
        val$serverUrl = serverUrl;
        val$newLicenseRef = newLicenseRef;
    }

    @Override
    public void Y(Application application) {
        try {
            // Opaque keys passed along with the reflective calls below.
            long key = 111762366423630L;
            long requestKey = key ^ 0x6727d7adc3e2L;
            long errorTextKey = key ^ 0x2e4610b8b493L;
            long bundleKey = key ^ 0x16cccc3bdceaL;
            long detailsKey = key ^ 0x4be5f00a810dL;
            long formatKey = key ^ 0x53cfecfd5458L;
            long checkKey = key ^ 0x3bd1479e626dL;
            long applyKey = key ^ 0x254a7eaed220L;
            long resetKey = key ^ 0x75b8ff372423L;
            // Splits resetKey into bits 32 to 63, bits 16 to 31 and bits 0 to 15 for a call that
            // takes three parts. For a key of 0x0001_2345_9ABC the parts are 0x1, 0x2345 and
            // 0x9ABC, and the last becomes -25924 once it is cast to short; Y(int,int,short) shows
            // how such parts are put back together.
            int resetKeyHigh = (int) (resetKey >>> 32);
            int resetKeyMid = (int) (resetKey << 32 >>> 48);
            int resetKeyLow = (int) (resetKey << 48 >>> 48);
            long installKey = key ^ 0x405daf1b119aL;
            long notifyKey = key ^ 0x194837113d9bL;
            long expireKey = key ^ 0x412835092a8cL;
            long holderCheckKey = key ^ 0x7b8a5070e965L;
            long sourceKey = key ^ 0x72d7c0b94b04L;
            long dialogKey = key ^ 0x6e0317c18b0dL;
            // Same three-way split as for resetKey; the parts are handed to the dialog call with
            // the source placed between them.
            int dialogKeyHigh = (int) (dialogKey >>> 32);
            int dialogKeyMid = (int) (dialogKey << 32 >>> 48);
            int dialogKeyLow = (int) (dialogKey << 48 >>> 48);
            long firstPartKey = key ^ 0x67e1874be889L;
            long secondPartKey = key ^ 0x59507367f565L;
            long storeKey = key ^ 0x6b378abb65a4L;
            // Same split for the key that goes with the final store call, matching the split done
            // in Y(int,int,short).
            int storeKeyHigh = (int) (storeKey >>> 32);
            int storeKeyMid = (int) (storeKey << 32 >>> 48);
            int storeKeyLow = (int) (storeKey << 48 >>> 48);
            // Read once and never changed in this method; most stages branch on whether it is
            // null. The comments below follow the null case, where the error kind and the owner's
            // answers pick the path.
            com.intellij.ide.x.i[] flowState = x6.Y_19();
            // The owner is reached through an accessor on this, and a state object is then reached
            // from the owner. A method on that state receives false before anything else happens,
            // and the overload Y(int,int,short) begins the same way.
            Object owner = com.jetbrains.codeWithMe.model.ArgPacker.c(7031975676537252468L, key).get(this);
            Object ownerState = com.jetbrains.codeWithMe.model.ArgPacker.c(7179718177513119489L, key).get(owner);
            Object[] flagArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(false);
            Method flagMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(7191364307065271251L, key);
            try {
                flagMethod.invoke(ownerState, flagArgs);
            } catch (InvocationTargetException ex) {
                // Unwrapping makes the callee's own exception the one that is thrown. The outer
                // catch then rethrows it through sneakyThrow, so checked exceptions leave this
                // method without being declared.
                throw ex.getTargetException();
            }
            com.intellij.ide.x.i[] markers = flowState;
            // The error held in a Ref on this. It may be null, and then every instanceof test
            // below is false, so no new license is requested and no kind-based text is chosen.
            n error = (n) ((Ref) com.jetbrains.codeWithMe.model.ArgPacker.c(7032184824883380414L, key).get(this)).get();
            String message = null;
            buildErrorText: {
                boolean shouldRequest;
                checkError: {
                    oD pending;
                    try {
                        if (false) {
                            throw (oD) null;
                        }
                        // A boolean read from this decides whether a license request is made at
                        // all. With markers null, false breaks out of the whole request stage and
                        // leaves message null.
                        shouldRequest = com.jetbrains.codeWithMe.model.ArgPacker.c(7032143876554496154L, key).getBoolean(this);
                        if (markers != null) {
                            break checkError;
                        }
                        try {
                            if (false) {
                                throw (oD) null;
                            }
                            // With the flag set, the request goes ahead if the error is a Q; if
                            // not, the b test in the next block decides.
                            if (shouldRequest) {
                                shouldRequest = error instanceof Q;
                                break checkError;
                            }
                            break buildErrorText;
                        } catch (oD rethrown) {
                            pending = rethrown;
                        }
                    } catch (oD rethrown) {
                        try {
                            throw passThrough(rethrown);
                        } catch (oD fault) {
                            pending = fault;
                        }
                    }
                    throw passThrough(pending);
                }
                checkExpiry: {
                    checkSuccess: {
                        oD pending;
                        try {
                            if (false) {
                                throw (oD) null;
                            }
                            if (markers != null) {
                                break checkSuccess;
                            }
                            try {
                                if (false) {
                                    throw (oD) null;
                                }
                                // Reached with shouldRequest false only when the flag was set but
                                // the error is not a Q. A b error still leads to a request, while
                                // any other kind ends the stage with message null. Example: flag
                                // true and a b error give Q false, then b true, so the request
                                // runs.
                                if (!shouldRequest) {
                                    shouldRequest = error instanceof b;
                                    break checkSuccess;
                                }
                                break checkExpiry;
                            } catch (oD rethrown) {
                                pending = rethrown;
                            }
                        } catch (oD rethrown) {
                            try {
                                throw passThrough(rethrown);
                            } catch (oD fault) {
                                pending = fault;
                            }
                        }
                        throw passThrough(pending);
                    }
                    // In the path where markers is non-null this tests the flag as read, so a true
                    // flag leads to a request whatever the error kind.
                    if (!shouldRequest) {
                        break buildErrorText;
                    }
                }
                j license = null;
                String failureText = null;
                try {
                    // Asks the owner for a license, passing requestKey and another value read from
                    // this; a null result is allowed and means no license.
                    Object requester = com.jetbrains.codeWithMe.model.ArgPacker.c(7031975676537252468L, key).get(this);
                    Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(requestKey,
                            com.jetbrains.codeWithMe.model.ArgPacker.c(7032346927327659577L, key).get(this));
                    Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(7186876449828097958L, key);
                    try {
                        license = (j) method.invoke(requester, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (oD pending) {
                    Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.d();
                    Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(7032289180159228042L, key);
                    try {
                        failureText = (String) method.invoke(pending, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (oi invalid) {
                    failureText = invalid.getMessage();
                }
                n reported;
                buildText: {
                    oD pending;
                    oD rethrown;
                    relayLicenseFailure: {
                        try {
                            ((Ref) com.jetbrains.codeWithMe.model.ArgPacker.c(7031360346442838262L, key).get(this)).set(license);
                            // A license means success: no message is built, and the round goes on
                            // to the message fallback stage with message still null.
                            if (license != null) {
                                break buildErrorText;
                            }
                            reported = error;
                            if (markers != null) {
                                break buildText;
                            }
                        } catch (oD fault) {
                            try {
                                throw passThrough(fault);
                            } catch (oD failure) {
                                pending = failure;
                                break relayLicenseFailure;
                            }
                        }
                        try {
                            if (false) {
                                throw (oD) null;
                            }
                            try {
                                if (false) {
                                    throw (oD) null;
                                }
                                // Without a license, only a Q error gets a message at this point;
                                // other kinds leave message null for the kind chain that follows.
                                if (!(reported instanceof Q)) {
                                    break buildErrorText;
                                }
                                reported = error;
                                break buildText;
                            } catch (oD fault) {
                                pending = fault;
                            }
                        } catch (oD fault) {
                            rethrown = fault;
                            throw passThrough(rethrown);
                        }
                    }
                    try {
                        throw passThrough(pending);
                    } catch (oD fault) {
                        rethrown = fault;
                    }
                    throw passThrough(rethrown);
                }
                // Static formatter that takes the error, a key and the failure text. The text is
                // null when the request returned null without throwing, and the formatter receives
                // it as it is.
                Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(reported, errorTextKey, failureText);
                Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(7186798059837103091L, key);
                try {
                    message = (String) method.invoke(null, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            Object result;
            pickLicense: {
                afterMessage: {
                    oD pending;
                    oD rethrown;
                    relayMessageFailure: {
                        try {
                            if (false) {
                                throw (oD) null;
                            }
                            // A message built in the previous stage skips the whole kind chain and
                            // goes straight to reading the license back.
                            result = message;
                            if (markers != null) {
                                break pickLicense;
                            }
                            if (result != null) {
                                break afterMessage;
                            }
                        } catch (oD fault) {
                            try {
                                throw passThrough(fault);
                            } catch (oD failure) {
                                pending = failure;
                                break relayMessageFailure;
                            }
                        }
                        // With no message yet, the error kind picks the text: Q uses the formatter
                        // with no extra text, M and B each use a bundle string from decode(), and
                        // b uses its own message plus a detail value. The tests run in that order,
                        // so an error that is of several of these kinds gets the text of the first
                        // one that matches.
                        boolean matches;
                        kindResolved: {
                            oD fault;
                            notFirstKind: {
                                try {
                                    if (false) {
                                        throw (oD) null;
                                    }
                                    try {
                                        if (false) {
                                            throw (oD) null;
                                        }
                                        matches = error instanceof Q;
                                        if (markers != null) {
                                            break kindResolved;
                                        }
                                    } catch (oD failure) {
                                        pending = failure;
                                        break relayMessageFailure;
                                    }
                                    if (!matches) {
                                        break notFirstKind;
                                    }
                                } catch (oD failure) {
                                    rethrown = failure;
                                    throw passThrough(rethrown);
                                }
                                // The same formatter as in the request stage, here given null as
                                // the extra text.
                                Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(error, errorTextKey, null);
                                Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(7186798059837103091L, key);
                                try {
                                    message = (String) method.invoke(null, args);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                try {
                                    if (false) {
                                        throw (oD) null;
                                    }
                                    if (markers == null) {
                                        break afterMessage;
                                    }
                                } catch (oD failure) {
                                    fault = failure;
                                    throw passThrough(fault);
                                }
                            }
                            try {
                                if (false) {
                                    throw (oD) null;
                                }
                                // Tested only after the Q test failed.
                                matches = error instanceof M;
                                break kindResolved;
                            } catch (oD failure) {
                                fault = failure;
                            }
                            throw passThrough(fault);
                        }
                        secondKindDone: {
                            oD fault;
                            notSecondKind: {
                                try {
                                    if (false) {
                                        throw (oD) null;
                                    }
                                    if (markers != null) {
                                        break secondKindDone;
                                    }
                                    if (!matches) {
                                        break notSecondKind;
                                    }
                                } catch (oD failure) {
                                    throw passThrough(failure);
                                }
                                // Bundle lookup with bundleKey, a decoded key string and no format
                                // arguments. The three decode() calls in this method pass the same
                                // salt and first arguments that differ by one and two, so each
                                // reaches a different slot of the table.
                                Object[] bundleArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(bundleKey,
                                        decode(-1272558630 - -11650, 1272558630 + 17560, (int) key), new Object[0]);
                                Method bundleMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(7145538745994239897L, key);
                                Object bundleText;
                                try {
                                    bundleText = bundleMethod.invoke(null, bundleArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(error, errorTextKey, bundleText);
                                Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(7186798059837103091L, key);
                                try {
                                    message = (String) method.invoke(null, args);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                try {
                                    if (false) {
                                        throw (oD) null;
                                    }
                                    if (markers == null) {
                                        break afterMessage;
                                    }
                                } catch (oD failure) {
                                    fault = failure;
                                    throw passThrough(fault);
                                }
                            }
                            try {
                                if (false) {
                                    throw (oD) null;
                                }
                                matches = error instanceof B;
                                break secondKindDone;
                            } catch (oD failure) {
                                fault = failure;
                            }
                            throw passThrough(fault);
                        }
                        thirdKindDone: {
                            oD fault;
                            oD failure;
                            relayKindFault: {
                                notThirdKind: {
                                    try {
                                        if (false) {
                                            throw (oD) null;
                                        }
                                        if (markers != null) {
                                            break thirdKindDone;
                                        }
                                        if (!matches) {
                                            break notThirdKind;
                                        }
                                    } catch (oD problem) {
                                        throw passThrough(problem);
                                    }
                                    // The same steps as the M branch, but with the B entry of the
                                    // table as the bundle key.
                                    Object[] bundleArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(bundleKey,
                                            decode(-1272558630 - -11651, 1272558630 - 3285, (int) key), new Object[0]);
                                    Method bundleMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(7145538745994239897L, key);
                                    Object bundleText;
                                    try {
                                        bundleText = bundleMethod.invoke(null, bundleArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(error, errorTextKey, bundleText);
                                    Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(7186798059837103091L, key);
                                    try {
                                        message = (String) method.invoke(null, args);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    try {
                                        if (false) {
                                            throw (oD) null;
                                        }
                                        if (markers == null) {
                                            break afterMessage;
                                        }
                                    } catch (oD problem) {
                                        fault = problem;
                                        break relayKindFault;
                                    }
                                }
                                try {
                                    if (false) {
                                        throw (oD) null;
                                    }
                                    try {
                                        if (false) {
                                            throw (oD) null;
                                        }
                                        result = error;
                                        if (markers != null) {
                                            break pickLicense;
                                        }
                                    } catch (oD problem) {
                                        fault = problem;
                                        break relayKindFault;
                                    }
                                    // The last kind tested is b; if it matches, the message is
                                    // built from the b's own message and a detail value, and if
                                    // nothing matched, message stays null.
                                    matches = result instanceof b;
                                    break thirdKindDone;
                                } catch (oD problem) {
                                    failure = problem;
                                    throw passThrough(failure);
                                }
                            }
                            try {
                                throw passThrough(fault);
                            } catch (oD problem) {
                                failure = problem;
                            }
                            throw passThrough(failure);
                        }
                        if (matches) {
                            b details = (b) error;
                            // getMessage() may be null; it is passed to the formatter as it is.
                            String detailMessage = details.getMessage();
                            Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(detailsKey);
                            Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(7187720467312902085L, key);
                            Object detail;
                            try {
                                detail = method.invoke(details, args);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            // The formatter combines the exception message, the detail fetched
                            // with detailsKey, and formatKey.
                            Object[] formatArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(detailMessage, detail, formatKey);
                            Method formatMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(7031287138505066531L, key);
                            try {
                                message = (String) formatMethod.invoke(null, formatArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        }
                        break afterMessage;
                    }
                    try {
                        throw passThrough(pending);
                    } catch (oD fault) {
                        rethrown = fault;
                    }
                    throw passThrough(rethrown);
                }
                // Reads back the license stored during the request stage; it is null when the
                // request failed, returned null or was skipped.
                result = ((Ref) com.jetbrains.codeWithMe.model.ArgPacker.c(7031360346442838262L, key).get(this)).get();
            }
            j newLicense = (j) result;
            oD pending;
            oD rethrown;
            relayPending: {
                finish: {
                    Y5 controller;
                    loadOwner: {
                        oD fault;
                        try {
                            // The owner's check method decides what happens next. True applies
                            // newLicense, which may be null, and continues with the reset, the
                            // notification or the dialog; false jumps straight to the final stage
                            // that only stores the license parts.
                            controller = (Y5) com.jetbrains.codeWithMe.model.ArgPacker.c(7031975676537252468L, key).get(this);
                            if (markers != null) {
                                break loadOwner;
                            }
                            Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(checkKey);
                            Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(7031524675908804791L, key);
                            Y5 target = controller;
                            boolean accepted;
                            try {
                                accepted = (Boolean) method.invoke(target, args);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            if (!accepted) {
                                break finish;
                            }
                        } catch (oD failure) {
                            try {
                                throw passThrough(failure);
                            } catch (oD problem) {
                                fault = problem;
                                throw passThrough(fault);
                            }
                        }
                        try {
                            Object target = com.jetbrains.codeWithMe.model.ArgPacker.c(7031975676537252468L, key).get(this);
                            Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(applyKey, newLicense);
                            Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(7199810250299581490L, key);
                            try {
                                // The apply call gets applyKey and the license; the owner is read
                                // again after it returns, and that value is used for the service
                                // read below.
                                method.invoke(target, args);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            controller = (Y5) com.jetbrains.codeWithMe.model.ArgPacker.c(7031975676537252468L, key).get(this);
                            break loadOwner;
                        } catch (oD failure) {
                            fault = failure;
                        }
                        throw passThrough(fault);
                    }
                    // The service held by the owner gets a reset call with resetKey passed in its
                    // three parts; the last part is cast to short to fit the call.
                    Object serviceObject = com.jetbrains.codeWithMe.model.ArgPacker.c(7180425941247324998L, key).get(controller);
                    Object[] resetArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(resetKeyHigh, resetKeyMid, (short) resetKeyLow);
                    Method resetMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(7198619424644577208L, key);
                    try {
                        resetMethod.invoke(serviceObject, resetArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    // The title used by both the notification and the dialog comes from the bundle
                    // through another entry of the table.
                    Object[] titleArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(bundleKey,
                            decode(-1272558630 - -11652, 1272558630 + 19164, (int) key), new Object[0]);
                    Method titleMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(7145538745994239897L, key);
                    String title;
                    try {
                        title = (String) titleMethod.invoke(null, titleArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    done: {
                        oD fault;
                        oD failure;
                        relayFault: {
                            oD problem;
                            relayProblem: {
                                oD issue;
                                relayIssue: {
                                    oD cause;
                                    relayCause: {
                                        noLicense: {
                                            installed: {
                                                oD caught;
                                                try {
                                                    if (false) {
                                                        throw (oD) null;
                                                    }
                                                    if (markers != null) {
                                                        break installed;
                                                    }
                                                    // With a license, it is installed on the owner and
                                                    // the notification step follows; without one, the
                                                    // round continues with the holder and dialog path
                                                    // further down.
                                                    if (newLicense == null) {
                                                        break noLicense;
                                                    }
                                                } catch (oD thrown) {
                                                    try {
                                                        throw passThrough(thrown);
                                                    } catch (oD raised) {
                                                        caught = raised;
                                                        throw passThrough(caught);
                                                    }
                                                }
                                                try {
                                                    Object installer = com.jetbrains.codeWithMe.model.ArgPacker.c(7031975676537252468L,
                                                            key).get(this);
                                                    // The install call receives the license and
                                                    // installKey; if it throws, the exception leaves the
                                                    // round before any notification is shown.
                                                    Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(newLicense, installKey);
                                                    Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(7185717118885460759L,
                                                            key);
                                                    try {
                                                        method.invoke(installer, args);
                                                        break installed;
                                                    } catch (InvocationTargetException ex) {
                                                        throw ex.getTargetException();
                                                    }
                                                } catch (oD thrown) {
                                                    caught = thrown;
                                                }
                                                throw passThrough(caught);
                                            }
                                            // Only ERROR notifications are shown or expired in
                                            // this step, and the same type is handed to the
                                            // predicate used for expiry.
                                            NotificationType type = NotificationType.ERROR;
                                            notified: {
                                                n reported;
                                                checkReported: {
                                                    oD caught;
                                                    notShown: {
                                                        oD thrown;
                                                        relayThrown: {
                                                            oD raised;
                                                            relayRaised: {
                                                                try {
                                                                    if (false) {
                                                                        throw (oD) null;
                                                                    }
                                                                    // A notification is shown only when a message exists
                                                                    // and the error is not a b. When one is shown, the
                                                                    // expiry step below is skipped.
                                                                    if (message == null) {
                                                                        break notShown;
                                                                    }
                                                                    reported = error;
                                                                    if (markers != null) {
                                                                        break checkReported;
                                                                    }
                                                                } catch (oD signal) {
                                                                    try {
                                                                        throw passThrough(signal);
                                                                    } catch (oD relayed) {
                                                                        raised = relayed;
                                                                        break relayRaised;
                                                                    }
                                                                }
                                                                try {
                                                                    try {
                                                                        if (false) {
                                                                            throw (oD) null;
                                                                        }
                                                                        if (reported instanceof b) {
                                                                            break notShown;
                                                                        }
                                                                    } catch (oD signal) {
                                                                        raised = signal;
                                                                        break relayRaised;
                                                                    }
                                                                    // Static notifier receiving the title, notifyKey,
                                                                    // the message and the ERROR type.
                                                                    Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(title,
                                                                            notifyKey, message, type);
                                                                    Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(6957080010682161869L,
                                                                            key);
                                                                    try {
                                                                        method.invoke(null, args);
                                                                    } catch (InvocationTargetException ex) {
                                                                        throw ex.getTargetException();
                                                                    }
                                                                    if (markers != null) {
                                                                        break notShown;
                                                                    }
                                                                    break notified;
                                                                } catch (oD signal) {
                                                                    thrown = signal;
                                                                    break relayThrown;
                                                                }
                                                            }
                                                            try {
                                                                throw passThrough(raised);
                                                            } catch (oD signal) {
                                                                thrown = signal;
                                                            }
                                                        }
                                                        try {
                                                            throw passThrough(thrown);
                                                        } catch (oD raised) {
                                                            caught = raised;
                                                            throw passThrough(caught);
                                                        }
                                                    }
                                                    try {
                                                        if (false) {
                                                            throw (oD) null;
                                                        }
                                                        // Reached when no notification was shown. reported
                                                        // is the error itself, so the expiry below runs only
                                                        // when the error is null.
                                                        reported = error;
                                                        break checkReported;
                                                    } catch (oD thrown) {
                                                        caught = thrown;
                                                    }
                                                    throw passThrough(caught);
                                                }
                                                try {
                                                    if (reported == null) {
                                                        // Expires ERROR notifications whose title matches,
                                                        // using matchesNotification as the test. Example: a
                                                        // null error together with an installed license
                                                        // removes an earlier ERROR notification that carries
                                                        // the same title, so a stale failure does not stay
                                                        // visible.
                                                        Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a((Predicate<Notification>) notification -> matchesNotification(type,
                                                                title, notification), expireKey);
                                                        Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(6947552431520712270L,
                                                                key);
                                                        try {
                                                            method.invoke(null, args);
                                                        } catch (InvocationTargetException ex) {
                                                            throw ex.getTargetException();
                                                        }
                                                    }
                                                } catch (oD caught) {
                                                    throw passThrough(caught);
                                                }
                                            }
                                            try {
                                                if (false) {
                                                    throw (oD) null;
                                                }
                                                // With markers null, the round is over once the
                                                // license and notification step has finished.
                                                if (markers == null) {
                                                    break done;
                                                }
                                            } catch (oD caught) {
                                                cause = caught;
                                                break relayCause;
                                            }
                                        }
                                        Y5 current;
                                        ownerLoaded: {
                                            showDialog: {
                                                try {
                                                    if (false) {
                                                        throw (oD) null;
                                                    }
                                                    try {
                                                        if (false) {
                                                            throw (oD) null;
                                                        }
                                                        // No license: if the owner's holder field is an e,
                                                        // it is asked first, and a true answer ends the
                                                        // round with no dialog.
                                                        current = (Y5) com.jetbrains.codeWithMe.model.ArgPacker.c(7031975676537252468L,
                                                                key).get(this);
                                                        if (markers != null) {
                                                            break ownerLoaded;
                                                        }
                                                    } catch (oD caught) {
                                                        cause = caught;
                                                        break relayCause;
                                                    }
                                                    if (!(com.jetbrains.codeWithMe.model.ArgPacker.c(7180200602361486467L, key)
                                                            .get(current) instanceof com.intellij.ide.x.e)) {
                                                        break showDialog;
                                                    }
                                                } catch (oD caught) {
                                                    issue = caught;
                                                    break relayIssue;
                                                }
                                                try {
                                                    try {
                                                        if (false) {
                                                            throw (oD) null;
                                                        }
                                                        current = (Y5) com.jetbrains.codeWithMe.model.ArgPacker.c(7031975676537252468L,
                                                                key).get(this);
                                                        if (markers != null) {
                                                            break ownerLoaded;
                                                        }
                                                    } catch (oD caught) {
                                                        problem = caught;
                                                        break relayProblem;
                                                    }
                                                    com.intellij.ide.x.e holder = (com.intellij.ide.x.e) com.jetbrains.codeWithMe.model.ArgPacker.c(7180200602361486467L,
                                                            key).get(current);
                                                    Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(holderCheckKey);
                                                    Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(7031437946478786777L,
                                                            key);
                                                    boolean handled;
                                                    try {
                                                        // The holder's answer comes from a method called
                                                        // with holderCheckKey; false falls through to the
                                                        // dialog.
                                                        handled = (Boolean) method.invoke(holder, args);
                                                    } catch (InvocationTargetException ex) {
                                                        throw ex.getTargetException();
                                                    }
                                                    if (handled) {
                                                        break done;
                                                    }
                                                } catch (oD caught) {
                                                    fault = caught;
                                                    break relayFault;
                                                }
                                            }
                                            try {
                                                if (false) {
                                                    throw (oD) null;
                                                }
                                                current = (Y5) com.jetbrains.codeWithMe.model.ArgPacker.c(7031975676537252468L, key)
                                                        .get(this);
                                            } catch (oD caught) {
                                                failure = caught;
                                                throw passThrough(failure);
                                            }
                                        }
                                        x6 service;
                                        com.intellij.ide.x.f source;
                                        com.jetbrains.x.Y.P pair;
                                        try {
                                            // The dialog call goes to the owner's service. It
                                            // receives the application, a source obtained from the
                                            // holder, dialogKey in its parts and a title and
                                            // message pair.
                                            service = (x6) com.jetbrains.codeWithMe.model.ArgPacker.c(7180425941247324998L, key).get(current);
                                            Object callbackOwner = com.jetbrains.codeWithMe.model.ArgPacker.c(7031975676537252468L, key)
                                                    .get(this);
                                            // The holder is read again here even when it was not
                                            // an e; the source method is invoked on whatever
                                            // object it is.
                                            Object holderObject = com.jetbrains.codeWithMe.model.ArgPacker.c(7180200602361486467L, key)
                                                    .get(callbackOwner);
                                            Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(sourceKey);
                                            Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(7150352901281949788L, key);
                                            try {
                                                source = (com.intellij.ide.x.f) method.invoke(holderObject, args);
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                            // The pair is null when no message was built, so the
                                            // dialog gets the title only together with a message.
                                            pair = message != null ? new com.jetbrains.x.Y.P<>(title, message) : null;
                                        } catch (oD caught) {
                                            throw passThrough(caught);
                                        }
                                        Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(application, dialogKeyHigh, source, dialogKeyMid,
                                                (short) dialogKeyLow, pair);
                                        Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(7178485277986721098L, key);
                                        try {
                                            method.invoke(service, args);
                                            break done;
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                    }
                                    try {
                                        throw passThrough(cause);
                                    } catch (oD caught) {
                                        issue = caught;
                                    }
                                }
                                try {
                                    throw passThrough(issue);
                                } catch (oD cause) {
                                    problem = cause;
                                }
                            }
                            try {
                                throw passThrough(problem);
                            } catch (oD issue) {
                                fault = issue;
                            }
                        }
                        try {
                            throw passThrough(fault);
                        } catch (oD problem) {
                            failure = problem;
                        }
                        throw passThrough(failure);
                    }
                    try {
                        if (false) {
                            throw (oD) null;
                        }
                        // With markers null, the round ends here. The store stage below is reached
                        // only when the owner's check refused, or in the path where markers is
                        // non-null.
                        if (markers == null) {
                            return;
                        }
                    } catch (oD fault) {
                        pending = fault;
                        break relayPending;
                    }
                }
                try {
                    try {
                        if (false) {
                            throw (oD) null;
                        }
                        // Nothing is stored without a license, and the round simply ends.
                        if (newLicense == null) {
                            return;
                        }
                    } catch (oD fault) {
                        pending = fault;
                        break relayPending;
                    }
                    // Two values taken from the license are stored on the owner together with
                    // storeKey in its three parts; Y(int,int,short) repeats these steps with its
                    // own ids.
                    Object target = com.jetbrains.codeWithMe.model.ArgPacker.c(7031975676537252468L, key).get(this);
                    Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(firstPartKey);
                    Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(7187162889672417567L, key);
                    Object firstPart;
                    try {
                        firstPart = method.invoke(newLicense, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object[] secondArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(secondPartKey);
                    Method secondMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(7187095222251923084L, key);
                    Object secondPart;
                    try {
                        secondPart = secondMethod.invoke(newLicense, secondArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object[] storeArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(firstPart, secondPart, storeKeyHigh, storeKeyMid, (short) storeKeyLow);
                    Method storeMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(7185329413909634511L, key);
                    try {
                        storeMethod.invoke(target, storeArgs);
                        return;
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (oD fault) {
                    rethrown = fault;
                    throw passThrough(rethrown);
                }
            }
            try {
                // Relays an oD caught in the stages above. passThrough returns its argument, so
                // the original exception instance is the one thrown.
                throw passThrough(pending);
            } catch (oD fault) {
                rethrown = fault;
            }
            throw passThrough(rethrown);
        } catch (Throwable throwable) {
            // Every throwable, including checked ones unwrapped from reflective calls, leaves
            // through sneakyThrow unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void Y(int keyHigh, int keyMid, short keyLow) {
        try {
            // Puts the split back together: keyHigh goes to bits 32 to 63, the low 16 bits of
            // keyMid to bits 16 to 31, and keyLow to bits 0 to 15, with its sign extension removed
            // by the shift pair. With 1, 0x2345 and (short) -25924 it rebuilds 0x0001_2345_9ABC.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long firstPartKey = key ^ 0x3e818820489fL;
            long secondPartKey = key ^ 0x307c0c5573L;
            long storeKey = key ^ 0x325785d0c5b2L;
            int storeKeyHigh = (int) (storeKey >>> 32);
            int storeKeyMid = (int) (storeKey << 32 >>> 48);
            int storeKeyLow = (int) (storeKey << 48 >>> 48);
            // Owner and owner state are reached through this method's own ids and key, and the
            // state receives false first, just as in the other entry point.
            Object owner = com.jetbrains.codeWithMe.model.ArgPacker.c(-4503386326907024798L, key).get(this);
            Object ownerState = com.jetbrains.codeWithMe.model.ArgPacker.c(-4344528038013288681L, key).get(owner);
            Object[] flagArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(false);
            Method flagMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-4334007808603728955L, key);
            try {
                flagMethod.invoke(ownerState, flagArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The license read from a Ref on this; it may be null.
            j license = (j) ((Ref) com.jetbrains.codeWithMe.model.ArgPacker.c(-4502982134719999776L, key).get(this)).get();
            try {
                Object target = license;
                // A positive keyMid needs a license, returning early without one, and makes the
                // owner the receiver of the store call; otherwise the receiver stays the license.
                // A key split as in Y(Application) gives keyMid between 0 and 65535, so it is
                // positive unless bits 16 to 31 are all zero.
                if (keyMid > 0) {
                    if (target == null) {
                        return;
                    }
                    target = com.jetbrains.codeWithMe.model.ArgPacker.c(-4503386326907024798L, key).get(this);
                }
                Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(firstPartKey);
                Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(-4347178766718418679L, key);
                Object firstPart;
                try {
                    firstPart = method.invoke(license, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                Object[] secondArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(secondPartKey);
                Method secondMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-4347125487989946726L, key);
                Object secondPart;
                try {
                    secondPart = secondMethod.invoke(license, secondArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // The store call receives both parts and storeKey split into three parts, the last
                // one cast to short.
                Object[] storeArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(firstPart, secondPart, storeKeyHigh, storeKeyMid, (short) storeKeyLow);
                Method storeMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-4350140341709144615L, key);
                Object receiver = target;
                try {
                    storeMethod.invoke(receiver, storeArgs);
                    return;
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            } catch (com.intellij.Y.y.Y.Y failure) {
                // A failure of this kind is rethrown as the same instance; any other throwable
                // goes to the outer catch.
                throw passThrough(failure);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Tells whether the notification has the given type and a matching title.
    private static boolean matchesNotification(NotificationType type, String title, Notification notification) {
        try {
            long key = 135036460157051L;
            com.intellij.ide.x.i[] flowState = x6.Y_19();
            boolean matches;
            com.intellij.Y.y.Y.Y failure;
            try {
                // A type mismatch fails at once without comparing titles.
                if (type != notification.getType()) {
                    matches = false;
                    return matches;
                }
                // Titles are compared by a static method that receives the expected title first
                // and the notification's title second, both passed on unchanged even when null.
                Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(title, notification.getTitle());
                Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(5318613554543311029L, key);
                try {
                    matches = (Boolean) method.invoke(null, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // Both this return and the block after it give back the same comparison result,
                // whether or not flowState is null.
                if (flowState != null) {
                    return matches;
                }
            } catch (com.intellij.Y.y.Y.Y caught) {
                try {
                    throw passThrough(caught);
                } catch (com.intellij.Y.y.Y.Y rethrown) {
                    failure = rethrown;
                    throw passThrough(failure);
                }
            }
            try {
                if (!matches) {
                    matches = false;
                    return matches;
                }
                return true;
            } catch (com.intellij.Y.y.Y.Y caught) {
                failure = caught;
            }
            throw passThrough(failure);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Returns the exception unchanged.
    private static Exception passThrough(Exception exception) {
        // Lets callers write throw passThrough(e), so a throw statement rethrows the same
        // instance.
        return exception;
    }

    // Decodes a string table entry on first use and caches it.
    private static String decode(int indexKey, int maskKey, int salt) {
        // Keeps 16 bits of indexKey ^ salt ^ 0x1b12, so any pair of ints maps to a value from 0 to
        // 65535, of which only 0, 1 and 2 are valid slots. Because XOR with a fixed value is
        // one-to-one, callers that pass the same salt and different low 16 bits of indexKey always
        // land on different slots.
        int index = (indexKey ^ salt ^ 0x1b12) & 0xffff;
        // The first call for a slot does the work and later calls return the cached result.
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int tableValue;
            // The low byte of the first stored character selects the base value that is subtracted
            // from both masks, so the base is fixed for each entry and independent of the key.
            switch (chars[0] & 0xff) {
                case 0:
                    tableValue = 53;
                    break;
                case 1:
                    tableValue = 22;
                    break;
                case 2:
                    tableValue = 24;
                    break;
                case 3:
                    tableValue = 149;
                    break;
                case 4:
                    tableValue = 110;
                    break;
                case 5:
                    tableValue = 17;
                    break;
                case 6:
                    tableValue = 157;
                    break;
                case 7:
                    tableValue = 186;
                    break;
                case 8:
                    tableValue = 147;
                    break;
                case 9:
                    tableValue = 2;
                    break;
                case 10:
                    tableValue = 60;
                    break;
                case 11:
                    tableValue = 236;
                    break;
                case 12:
                    tableValue = 27;
                    break;
                case 13:
                    tableValue = 176;
                    break;
                case 14:
                    tableValue = 58;
                    break;
                case 15:
                    tableValue = 112;
                    break;
                case 16:
                    tableValue = 217;
                    break;
                case 17:
                    tableValue = 79;
                    break;
                case 18:
                    tableValue = 240;
                    break;
                case 19:
                    tableValue = 83;
                    break;
                case 20:
                    tableValue = 109;
                    break;
                case 21:
                    tableValue = 21;
                    break;
                case 22:
                    tableValue = 116;
                    break;
                case 23:
                    tableValue = 50;
                    break;
                case 24:
                    tableValue = 74;
                    break;
                case 25:
                    tableValue = 135;
                    break;
                case 26:
                    tableValue = 132;
                    break;
                case 27:
                    tableValue = 202;
                    break;
                case 28:
                    tableValue = 86;
                    break;
                case 29:
                    tableValue = 184;
                    break;
                case 30:
                    tableValue = 227;
                    break;
                case 31:
                    tableValue = 4;
                    break;
                case 32:
                    tableValue = 51;
                    break;
                case 33:
                    tableValue = 117;
                    break;
                case 34:
                    tableValue = 169;
                    break;
                case 35:
                    tableValue = 68;
                    break;
                case 36:
                    tableValue = 140;
                    break;
                case 37:
                    tableValue = 220;
                    break;
                case 38:
                    tableValue = 168;
                    break;
                case 39:
                    tableValue = 129;
                    break;
                case 40:
                    tableValue = 219;
                    break;
                case 41:
                    tableValue = 144;
                    break;
                case 42:
                    tableValue = 102;
                    break;
                case 43:
                    tableValue = 122;
                    break;
                case 44:
                    tableValue = 6;
                    break;
                case 45:
                    tableValue = 163;
                    break;
                case 46:
                    tableValue = 244;
                    break;
                case 47:
                    tableValue = 137;
                    break;
                case 48:
                    tableValue = 150;
                    break;
                case 49:
                    tableValue = 46;
                    break;
                case 50:
                    tableValue = 160;
                    break;
                case 51:
                    tableValue = 151;
                    break;
                case 52:
                    tableValue = 138;
                    break;
                case 53:
                    tableValue = 130;
                    break;
                case 54:
                    tableValue = 200;
                    break;
                case 55:
                    tableValue = 63;
                    break;
                case 56:
                    tableValue = 245;
                    break;
                case 57:
                    tableValue = 7;
                    break;
                case 58:
                    tableValue = 204;
                    break;
                case 59:
                    tableValue = 91;
                    break;
                case 60:
                    tableValue = 73;
                    break;
                case 61:
                    tableValue = 188;
                    break;
                case 62:
                    tableValue = 207;
                    break;
                case 63:
                    tableValue = 11;
                    break;
                case 64:
                    tableValue = 41;
                    break;
                case 65:
                    tableValue = 89;
                    break;
                case 66:
                    tableValue = 174;
                    break;
                case 67:
                    tableValue = 187;
                    break;
                case 68:
                    tableValue = 15;
                    break;
                case 69:
                    tableValue = 31;
                    break;
                case 70:
                    tableValue = 191;
                    break;
                case 71:
                    tableValue = 251;
                    break;
                case 72:
                    tableValue = 201;
                    break;
                case 73:
                    tableValue = 61;
                    break;
                case 74:
                    tableValue = 198;
                    break;
                case 75:
                    tableValue = 84;
                    break;
                case 76:
                    tableValue = 224;
                    break;
                case 77:
                    tableValue = 185;
                    break;
                case 78:
                    tableValue = 162;
                    break;
                case 79:
                    tableValue = 203;
                    break;
                case 80:
                    tableValue = 88;
                    break;
                case 81:
                    tableValue = 19;
                    break;
                case 82:
                    tableValue = 81;
                    break;
                case 83:
                    tableValue = 23;
                    break;
                case 84:
                    tableValue = 3;
                    break;
                case 85:
                    tableValue = 98;
                    break;
                case 86:
                    tableValue = 192;
                    break;
                case 87:
                    tableValue = 134;
                    break;
                case 88:
                    tableValue = 250;
                    break;
                case 89:
                    tableValue = 228;
                    break;
                case 90:
                    tableValue = 82;
                    break;
                case 91:
                    tableValue = 166;
                    break;
                case 92:
                    tableValue = 95;
                    break;
                case 93:
                    tableValue = 70;
                    break;
                case 94:
                    tableValue = 13;
                    break;
                case 95:
                    tableValue = 208;
                    break;
                case 96:
                    tableValue = 242;
                    break;
                case 97:
                    tableValue = 215;
                    break;
                case 98:
                    tableValue = 97;
                    break;
                case 99:
                    tableValue = 12;
                    break;
                case 100:
                    tableValue = 153;
                    break;
                case 101:
                    tableValue = 64;
                    break;
                case 102:
                    tableValue = 100;
                    break;
                case 103:
                    tableValue = 96;
                    break;
                case 104:
                    tableValue = 235;
                    break;
                case 105:
                    tableValue = 167;
                    break;
                case 106:
                    tableValue = 131;
                    break;
                case 107:
                    tableValue = 170;
                    break;
                case 108:
                    tableValue = 183;
                    break;
                case 109:
                    tableValue = 213;
                    break;
                case 110:
                    tableValue = 78;
                    break;
                case 111:
                    tableValue = 5;
                    break;
                case 112:
                    tableValue = 118;
                    break;
                case 113:
                    tableValue = 194;
                    break;
                case 114:
                    tableValue = 99;
                    break;
                case 115:
                    tableValue = 195;
                    break;
                case 116:
                    tableValue = 37;
                    break;
                case 117:
                    tableValue = 30;
                    break;
                case 118:
                    tableValue = 139;
                    break;
                case 119:
                    tableValue = 181;
                    break;
                case 120:
                    tableValue = 90;
                    break;
                case 121:
                    tableValue = 9;
                    break;
                case 122:
                    tableValue = 32;
                    break;
                case 123:
                    tableValue = 25;
                    break;
                case 124:
                    tableValue = 190;
                    break;
                case 125:
                    tableValue = 142;
                    break;
                case 126:
                    tableValue = 127;
                    break;
                case 127:
                    tableValue = 232;
                    break;
                case 128:
                    tableValue = 54;
                    break;
                case 129:
                    tableValue = 76;
                    break;
                case 130:
                    tableValue = 222;
                    break;
                case 131:
                    tableValue = 247;
                    break;
                case 132:
                    tableValue = 173;
                    break;
                case 133:
                    tableValue = 55;
                    break;
                case 134:
                    tableValue = 248;
                    break;
                case 135:
                    tableValue = 107;
                    break;
                case 136:
                    tableValue = 101;
                    break;
                case 137:
                    tableValue = 57;
                    break;
                case 138:
                    tableValue = 104;
                    break;
                case 139:
                    tableValue = 59;
                    break;
                case 140:
                    tableValue = 120;
                    break;
                case 141:
                    tableValue = 238;
                    break;
                case 142:
                    tableValue = 156;
                    break;
                case 143:
                    tableValue = 69;
                    break;
                case 144:
                    tableValue = 87;
                    break;
                case 145:
                    tableValue = 145;
                    break;
                case 146:
                    tableValue = 26;
                    break;
                case 147:
                    tableValue = 141;
                    break;
                case 148:
                    tableValue = 16;
                    break;
                case 149:
                    tableValue = 177;
                    break;
                case 150:
                    tableValue = 42;
                    break;
                case 151:
                    tableValue = 119;
                    break;
                case 152:
                    tableValue = 233;
                    break;
                case 153:
                    tableValue = 103;
                    break;
                case 154:
                    tableValue = 8;
                    break;
                case 155:
                    tableValue = 155;
                    break;
                case 156:
                    tableValue = 218;
                    break;
                case 157:
                    tableValue = 253;
                    break;
                case 158:
                    tableValue = 35;
                    break;
                case 159:
                    tableValue = 159;
                    break;
                case 160:
                    tableValue = 123;
                    break;
                case 161:
                    tableValue = 47;
                    break;
                case 162:
                    tableValue = 77;
                    break;
                case 163:
                    tableValue = 108;
                    break;
                case 164:
                    tableValue = 20;
                    break;
                case 165:
                    tableValue = 210;
                    break;
                case 166:
                    tableValue = 223;
                    break;
                case 167:
                    tableValue = 33;
                    break;
                case 168:
                    tableValue = 205;
                    break;
                case 169:
                    tableValue = 133;
                    break;
                case 170:
                    tableValue = 65;
                    break;
                case 171:
                    tableValue = 1;
                    break;
                case 172:
                    tableValue = 10;
                    break;
                case 173:
                    tableValue = 252;
                    break;
                case 174:
                    tableValue = 34;
                    break;
                case 175:
                    tableValue = 128;
                    break;
                case 176:
                    tableValue = 221;
                    break;
                case 177:
                    tableValue = 126;
                    break;
                case 178:
                    tableValue = 214;
                    break;
                case 179:
                    tableValue = 172;
                    break;
                case 180:
                    tableValue = 111;
                    break;
                case 181:
                    tableValue = 62;
                    break;
                case 182:
                    tableValue = 225;
                    break;
                case 183:
                    tableValue = 66;
                    break;
                case 184:
                    tableValue = 246;
                    break;
                case 185:
                    tableValue = 152;
                    break;
                case 186:
                    tableValue = 113;
                    break;
                case 187:
                    tableValue = 92;
                    break;
                case 188:
                    tableValue = 197;
                    break;
                case 189:
                    tableValue = 43;
                    break;
                case 190:
                    tableValue = 193;
                    break;
                case 191:
                    tableValue = 158;
                    break;
                case 192:
                    tableValue = 237;
                    break;
                case 193:
                    tableValue = 85;
                    break;
                case 194:
                    tableValue = 146;
                    break;
                case 195:
                    tableValue = 165;
                    break;
                case 196:
                    tableValue = 40;
                    break;
                case 197:
                    tableValue = 209;
                    break;
                case 198:
                    tableValue = 182;
                    break;
                case 199:
                    tableValue = 241;
                    break;
                case 200:
                    tableValue = 171;
                    break;
                case 201:
                    tableValue = 38;
                    break;
                case 202:
                    tableValue = 28;
                    break;
                case 203:
                    tableValue = 249;
                    break;
                case 204:
                    tableValue = 121;
                    break;
                case 205:
                    tableValue = 56;
                    break;
                case 206:
                    tableValue = 161;
                    break;
                case 207:
                    tableValue = 231;
                    break;
                case 208:
                    tableValue = 49;
                    break;
                case 209:
                    tableValue = 230;
                    break;
                case 210:
                    tableValue = 226;
                    break;
                case 211:
                    tableValue = 178;
                    break;
                case 212:
                    tableValue = 44;
                    break;
                case 213:
                    tableValue = 94;
                    break;
                case 214:
                    tableValue = 148;
                    break;
                case 215:
                    tableValue = 67;
                    break;
                case 216:
                    tableValue = 36;
                    break;
                case 217:
                    tableValue = 106;
                    break;
                case 218:
                    tableValue = 229;
                    break;
                case 219:
                    tableValue = 114;
                    break;
                case 220:
                    tableValue = 180;
                    break;
                case 221:
                    tableValue = 75;
                    break;
                case 222:
                    tableValue = 196;
                    break;
                case 223:
                    tableValue = 115;
                    break;
                case 224:
                    tableValue = 154;
                    break;
                case 225:
                    tableValue = 0;
                    break;
                case 226:
                    tableValue = 80;
                    break;
                case 227:
                    tableValue = 175;
                    break;
                case 228:
                    tableValue = 199;
                    break;
                case 229:
                    tableValue = 39;
                    break;
                case 230:
                    tableValue = 52;
                    break;
                case 231:
                    tableValue = 255;
                    break;
                case 232:
                    tableValue = 234;
                    break;
                case 233:
                    tableValue = 212;
                    break;
                case 234:
                    tableValue = 18;
                    break;
                case 235:
                    tableValue = 48;
                    break;
                case 236:
                    tableValue = 179;
                    break;
                case 237:
                    tableValue = 124;
                    break;
                case 238:
                    tableValue = 45;
                    break;
                case 239:
                    tableValue = 136;
                    break;
                case 240:
                    tableValue = 216;
                    break;
                case 241:
                    tableValue = 239;
                    break;
                case 242:
                    tableValue = 72;
                    break;
                case 243:
                    tableValue = 143;
                    break;
                case 244:
                    tableValue = 29;
                    break;
                case 245:
                    tableValue = 206;
                    break;
                case 246:
                    tableValue = 164;
                    break;
                case 247:
                    tableValue = 254;
                    break;
                case 248:
                    tableValue = 189;
                    break;
                case 249:
                    tableValue = 243;
                    break;
                case 250:
                    tableValue = 105;
                    break;
                case 251:
                    tableValue = 93;
                    break;
                case 252:
                    tableValue = 14;
                    break;
                case 253:
                    tableValue = 125;
                    break;
                case 254:
                    tableValue = 71;
                    break;
                default:
                    tableValue = 211;
                    break;
            }
            int base = tableValue;
            int mixed;
            // Both masks start from mixed = maskKey ^ salt: the even mask from its low byte and
            // the odd mask from its second byte, each minus the base and wrapped into 0 to 255.
            // Example: low 16 bits 0x1234 and a base of 53 give an even mask of 52 - 53 + 256 =
            // 255 and an odd mask of 18 - 53 + 256 = 221.
            int evenMask = ((mixed = maskKey ^ salt) & 0xff) - base;
            if (evenMask < 0) {
                evenMask += 256;
            }
            int oddMask = ((mixed & 0xffff) >>> 8) - base;
            if (oddMask < 0) {
                oddMask += 256;
            }
            // Even and odd positions each keep their own running mask. After a character is XORed,
            // its mask is rotated right by three bits within a byte and XORed with the result just
            // written, so each output depends on every earlier output of the same parity. Example:
            // an even mask of 255 rotates to 255, and a result of 65 makes the next even mask 255
            // ^ 65 = 190.
            for (int pos = 0; pos < chars.length; pos++) {
                int parity = pos % 2;
                int at = pos;
                char current = chars[at];
                if (parity == 0) {
                    // The masks never exceed 255, so only the low byte of each character changes.
                    chars[at] = (char) (current ^ evenMask);
                    evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[at] = (char) (current ^ oddMask);
                    oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[pos]) & 0xff;
                }
            }
            // Interned like the static table entries; the result is cached so the chained masks
            // are worked out only once per slot.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so no ClassCastException occurs and the original throwable
        // propagates as it is; the declared RuntimeException return type lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
