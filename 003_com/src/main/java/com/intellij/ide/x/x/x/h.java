/*
 * Builds and fills one kind of session object that extends l and implements YQ. Nearly every field
 * read and method call is reached through ArgPacker handles, each picked by a long constant plus a
 * key. The constructor builds a b helper from the channel, the session and three numbers unpacked
 * from its key, then stores it and makes one init call. O(key) sets up to three properties on this
 * object, each with a Yh link value, and a runtime check decides whether the third one is set. g()
 * picks a list of items, records some state, and then, while holding the session lock, starts a
 * load and attaches a callback that writes a result or an error property.
 */
package com.intellij.ide.x.x.x;

import com.intellij.icons.AllIcons;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class h extends l implements YQ {
    /**
     * Holds the Executor passed to the constructor. It is assigned exactly once, inside the
     * constructor's try block.
     */
    @NotNull
    private final Executor d;
    /**
     * A non-final field of type b, which is the same type the constructor builds and stores
     * through a reflective field handle. The shown code never writes it by name.
     */
    @NotNull
    private com.intellij.ide.x.x.b e;
    /**
     * The still-encrypted string entries, filled only by the static initializer. decodeString
     * picks an entry by a 16-bit slot number, so a slot outside 0 to 13 cannot be read.
     */
    private static final String[] strings;
    /**
     * Lazy cache that runs in parallel with strings and has the same length. A slot stays null
     * until decodeString first decrypts it, and after that it holds the interned text.
     */
    private static final String[] decodedStrings;

    // Unpacks the encoded string table; each part is XOR-masked by position.
    static {
        // Room for 14 parts across both blobs. count is never reset between blobs, so the two
        // blobs together must not yield more than 14 parts, or the store below throws
        // ArrayIndexOutOfBoundsException.
        String[] encoded = new String[14];
        int count = 0;
        String blob = "";
        int blobLength = blob.length();
        // The length of the first part is the code of this char constant. The length of each later
        // part is read from the blob itself: it is the char that sits just after the part before
        // it.
        int partLength = '%';
        // Starting at -1 lets the increment at the top of the loop land on 0 for the first part.
        // On later passes the same increment steps over the length char that was just read.
        int pos = -1;
        // Marks which blob is being read, 12 for the first and 14 for the second. It is also
        // folded into every per-char mask.
        int xorKey = 12;
        while (true) {
            pos++;
            char[] chars = blob.substring(pos, pos + partLength).toCharArray();
            int i = 0;
            // A do-while runs its body at least once, so a part of length zero would still touch
            // chars[0] and throw. Parts are therefore expected to hold at least one char.
            do {
                int mask;
                // The mask repeats every 7 positions, and the XOR actually applied is xorKey ^
                // mask. For example, with key 12, position 0 uses 12 ^ 63 = 51, and position 8 (8
                // % 7 = 1) uses 12 ^ 90 = 86.
                switch (i % 7) {
                    case 0:
                        mask = 63;
                        break;
                    case 1:
                        mask = 90;
                        break;
                    case 2:
                        mask = 17;
                        break;
                    case 3:
                        mask = 112;
                        break;
                    case 4:
                        mask = 21;
                        break;
                    case 5:
                        mask = 64;
                        break;
                    default:
                        mask = 100;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (xorKey ^ mask));
                i++;
            } while (i < chars.length);
            // Interning means equal entries share one String instance. The entry goes into the
            // next free slot, so parts keep the order in which they appear in the blobs.
            encoded[count++] = new String(chars).intern();
            // Moves pos to the char just after this part. If the blob still has chars, that char
            // is read as the next part length and the loop goes on. For example, after a 37-char
            // first part, pos becomes 37, the length is read at 37, and the next part starts at
            // 38.
            if ((pos += partLength) < blobLength) {
                partLength = blob.charAt(pos);
                continue;
            }
            // Once the first blob runs out, the loop switches to the second. The break happens
            // only when the second blob, read with key 14, runs out too.
            if (xorKey == 14) {
                break;
            }
            // The second blob is decoded with a different key.
            blob = "";
            blobLength = blob.length();
            // The first part length for the second blob, read the same way as for the first blob.
            partLength = '\u0018';
            // Resetting to -1 keeps the same skip-the-length-char behaviour for the second blob.
            pos = -1;
            xorKey = 14;
        }
        // Both arrays are published in the class initializer, so decodeString can use them as soon
        // as the class is loaded.
        strings = encoded;
        decodedStrings = new String[14];
    }

    /**
     * The key parameter is never used directly. Every callee gets its own value, made by XORing
     * key with a different constant, so one change to key changes all of them together.
     */
    public h(@NotNull long key, @NotNull com.intellij.ide.x.i sessionContext, @NotNull com.intellij.ide.x.f clientInfo,
            @NotNull com.intellij.ide.errorreport.B clientSession, @NotNull com.intellij.ide.x.r.z clientChannel,
            @NotNull Executor executor, @NotNull com.intellij.ide.errorreport.I clientHandle) {
        // The superclass receives the context, client info, session, channel and handle, together
        // with its own derived key.
        super(sessionContext, clientInfo, clientSession, key ^ 0x11f57edac2bbL, clientChannel, clientHandle);
        // One derived long carries three numbers for b. The high 32 bits become an int, bits 16 to
        // 31 become the middle int (shift left 32, then unsigned right 48), and the low 16 bits
        // are kept. For example, packed 0x123456789ABC gives high 0x1234, middle 0x5678 and low
        // 0x9ABC, and the low part becomes the short -25924 when it is cast.
        long packed = key ^ 0xabe5147b0c9L;
        int packedHigh = (int) (packed >>> 32);
        int packedMiddle = (int) (packed << 32 >>> 48);
        int packedLow = (int) (packed << 48 >>> 48);
        // The key for the reflective init call below. It is packed as that call's only argument.
        long initKey = key ^ 0x65be2ec166edL;
        try {
            // The catch block ends in throw sneakyThrow(...), so the compiler treats it as always
            // leaving. That is what allows the final field d to be assigned inside the try.
            this.d = executor;
            // The low part is cast to short here, so only its 16 bits reach b, and values of
            // 0x8000 and above arrive as negative numbers.
            com.intellij.ide.x.x.b remote = new com.intellij.ide.x.x.b(clientChannel, clientSession, packedHigh,
                    clientInfo, packedMiddle, (short) packedLow);
            // The new b is written into this object through a field handle resolved from the
            // constant and key. This happens before the init call below is made.
            com.jetbrains.codeWithMe.model.ArgPacker.c(6089598555483878069L, key).set(this, remote);
            // ArgPacker.a builds the Object[] for the reflective call. Here that array holds only
            // the derived initKey.
            Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(initKey);
            Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(6090329037933021810L, key);
            try {
                // The reflective wrapper is removed so that callers see the callee's own
                // exception. Every reflective call in this class uses the same unwrap pattern.
                method.invoke(this, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves the constructor unchanged and without
            // being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Fills the link properties; members are resolved reflectively by key.
    private void O(long key) {
        // Each block below resolves a method handle, packs its arguments, invokes it and unwraps
        // failures. The setter-style calls all share one pattern: valueKey, then a static property
        // object, then the new value.
        try {
            // Five keys are derived from the caller's key. messageKey goes to the text lookups,
            // linkKey to each Yh, valueKey to the property writes, itemsKey to the item-list read,
            // and checkKey to the final check.
            long messageKey = key ^ 0x5bf9497a8f20L;
            long linkKey = key ^ 0x4a394f4c0860L;
            long valueKey = key ^ 0x2275793f9cb6L;
            long itemsKey = key ^ 0x488657772c63L;
            long checkKey = key ^ 0x66cf1cc0fadcL;
            Object[] args;
            Method method;
            // A static field (get(null)) that names the property that receives the first link.
            Object property = com.jetbrains.codeWithMe.model.ArgPacker.c(3634020445557141842L, key).get(null);
            // The text lookup is a static call that takes messageKey, a decrypted table entry and
            // an empty varargs array, and its result is cast to String. decodeString's slot
            // depends on the low 16 bits of key as well as on the constant index.
            args = com.jetbrains.codeWithMe.model.ArgPacker.a(messageKey,
                    decodeString(-828886680 - -24777, 828886680 - (char) -26358, (int) key), new Object[0]);
            method = com.jetbrains.codeWithMe.model.ArgPacker.d(3521885917273361491L, key);
            String text;
            try {
                text = (String) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The first link pairs the looked-up text and the external-link icon with a second
            // decrypted entry as its detail. It is then written to the property read above through
            // an instance call on this.
            args = com.jetbrains.codeWithMe.model.ArgPacker.a(valueKey, property,
                    new Yh(linkKey, text, AllIcons.Ide.External_link_arrow,
                    decodeString(-828886680 - -24776, -828886680 - -(char) -16638, (int) key)));
            method = com.jetbrains.codeWithMe.model.ArgPacker.d(3725808923755495545L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Read once here and not again in this method. Later it decides whether the check call
            // runs at all.
            String marker = Y9.Y();
            // Sets a second static property to false. The same property is read again inside
            // showDetails.
            args = com.jetbrains.codeWithMe.model.ArgPacker.a(valueKey,
                    com.jetbrains.codeWithMe.model.ArgPacker.c(3634123067413797747L, key).get(null), Boolean.valueOf(false));
            method = com.jetbrains.codeWithMe.model.ArgPacker.d(3725808923755495545L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Reads an instance field, then gets the item list from it using itemsKey. Three more
            // reflective calls turn that list into one String: a static call on the list, an
            // instance call that takes the e::V mapper, and a final call whose result is cast to
            // String.
            Object items = com.jetbrains.codeWithMe.model.ArgPacker.c(3743844614216461796L, key).get(this);
            args = com.jetbrains.codeWithMe.model.ArgPacker.a(itemsKey);
            method = com.jetbrains.codeWithMe.model.ArgPacker.d(3633324139238683519L, key);
            Object list;
            try {
                list = method.invoke(items, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            args = com.jetbrains.codeWithMe.model.ArgPacker.a(list);
            method = com.jetbrains.codeWithMe.model.ArgPacker.d(3734467136231149245L, key);
            Object stream;
            try {
                stream = method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            args = com.jetbrains.codeWithMe.model.ArgPacker.a((Function<com.intellij.ide.x.x.e, String>) com.intellij.ide.x.x.e::V);
            method = com.jetbrains.codeWithMe.model.ArgPacker.d(3734491344994577946L, key);
            Object mapped;
            try {
                mapped = method.invoke(stream, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            args = com.jetbrains.codeWithMe.model.ArgPacker.a("");
            method = com.jetbrains.codeWithMe.model.ArgPacker.d(3643442074232176011L, key);
            Object joined;
            try {
                joined = method.invoke(mapped, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The cast fails with ClassCastException if the last call in the chain returns
            // anything other than a String.
            String details = (String) joined;
            // Leaving this block early, through break, skips the check and the step that sets the
            // flag to true. Control then goes straight to the third link at the end.
            showDetails: {
                // The second link uses a third decrypted entry for its text and the joined item
                // string as its detail.
                property = com.jetbrains.codeWithMe.model.ArgPacker.c(3634143046057593537L, key).get(null);
                args = com.jetbrains.codeWithMe.model.ArgPacker.a(messageKey,
                        decodeString(-828886680 - -24779, 828886680 - (char) -28160, (int) key), new Object[0]);
                method = com.jetbrains.codeWithMe.model.ArgPacker.d(3521885917273361491L, key);
                try {
                    text = (String) method.invoke(null, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                args = com.jetbrains.codeWithMe.model.ArgPacker.a(valueKey, property,
                        new Yh(linkKey, text, AllIcons.Ide.External_link_arrow, details));
                method = com.jetbrains.codeWithMe.model.ArgPacker.d(3725808923755495545L, key);
                try {
                    method.invoke(this, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // This flag property is cleared here and is set to true again only if the check
                // below passes. Both writes resolve the field from the same constant and key.
                args = com.jetbrains.codeWithMe.model.ArgPacker.a(valueKey,
                        com.jetbrains.codeWithMe.model.ArgPacker.c(3634198161610511966L, key).get(null),
                        Boolean.valueOf(false));
                method = com.jetbrains.codeWithMe.model.ArgPacker.d(3725808923755495545L, key);
                try {
                    method.invoke(this, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // Clears the property that the third link fills at the end. If the method returns
                // early, it is left null.
                args = com.jetbrains.codeWithMe.model.ArgPacker.a(valueKey,
                        com.jetbrains.codeWithMe.model.ArgPacker.c(3634273957881864233L, key).get(null), null);
                method = com.jetbrains.codeWithMe.model.ArgPacker.d(3725808923755495545L, key);
                try {
                    method.invoke(this, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // For a positive key, a non-null marker leaves the block at once, with the flag
                // still false. Otherwise the result of the check call decides.
                Object enabled = marker;
                if (key > 0L) {
                    if (enabled != null) {
                        break showDetails;
                    }
                    args = com.jetbrains.codeWithMe.model.ArgPacker.a(checkKey);
                    method = com.jetbrains.codeWithMe.model.ArgPacker.d(3732783708351917105L, key);
                    try {
                        enabled = method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                // When the check yields false, the method returns at this point. The flag then
                // stays false, and the third property stays null as set above.
                if (!(Boolean) enabled) {
                    return;
                }
                // Only reached when the check yields true. It sets the same flag that was cleared
                // earlier.
                args = com.jetbrains.codeWithMe.model.ArgPacker.a(valueKey,
                        com.jetbrains.codeWithMe.model.ArgPacker.c(3634198161610511966L, key).get(null),
                        Boolean.valueOf(true));
                method = com.jetbrains.codeWithMe.model.ArgPacker.d(3725808923755495545L, key);
                try {
                    method.invoke(this, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            // The third link targets the property that was cleared inside showDetails. Its detail
            // is joined from the same item list, but mapped with e::x instead of e::V.
            property = com.jetbrains.codeWithMe.model.ArgPacker.c(3634273957881864233L, key).get(null);
            args = com.jetbrains.codeWithMe.model.ArgPacker.a(messageKey,
                    decodeString(-828886680 - -24778, 828886680 - (char) -23456, (int) key), new Object[0]);
            method = com.jetbrains.codeWithMe.model.ArgPacker.d(3521885917273361491L, key);
            try {
                text = (String) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Icon icon = AllIcons.Ide.External_link_arrow;
            // Reads the item list again instead of reusing the earlier result, so any change to
            // the list since the first join shows up here.
            items = com.jetbrains.codeWithMe.model.ArgPacker.c(3743844614216461796L, key).get(this);
            args = com.jetbrains.codeWithMe.model.ArgPacker.a(itemsKey);
            method = com.jetbrains.codeWithMe.model.ArgPacker.d(3633324139238683519L, key);
            try {
                list = method.invoke(items, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            args = com.jetbrains.codeWithMe.model.ArgPacker.a(list);
            method = com.jetbrains.codeWithMe.model.ArgPacker.d(3734467136231149245L, key);
            try {
                stream = method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            args = com.jetbrains.codeWithMe.model.ArgPacker.a((Function<com.intellij.ide.x.x.e, String>) com.intellij.ide.x.x.e::x);
            method = com.jetbrains.codeWithMe.model.ArgPacker.d(3734491344994577946L, key);
            try {
                mapped = method.invoke(stream, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            args = com.jetbrains.codeWithMe.model.ArgPacker.a("");
            method = com.jetbrains.codeWithMe.model.ArgPacker.d(3643442074232176011L, key);
            try {
                joined = method.invoke(mapped, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The icon is kept in a local variable, but it is the same external-link icon used by
            // the other two links.
            args = com.jetbrains.codeWithMe.model.ArgPacker.a(valueKey, property, new Yh(linkKey, text, icon, (String) joined));
            method = com.jetbrains.codeWithMe.model.ArgPacker.d(3725808923755495545L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            // Ends O the same way as the constructor. Any failure in any step goes to the caller
            // unwrapped and without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * g takes no arguments, so it starts from a fixed key. From that key it derives its own flag,
     * state, value and load keys, in the same way the constructor does.
     */
    @Override
    public void g() {
        try {
            long key = 80900290563547L;
            long flagKey = key ^ 0x559e1709ed21L;
            long stateKey = key ^ 0x3c19f9a500b1L;
            long valueKey = key ^ 0x4371594c60e9L;
            long loadKey = key ^ 0x3e8c88161e62L;
            Object[] args;
            Method method;
            Object result;
            List items;
            // Calls an instance method on this with flagKey and a static property, and the Boolean
            // it returns chooses where the item list comes from.
            args = com.jetbrains.codeWithMe.model.ArgPacker.a(flagKey,
                    com.jetbrains.codeWithMe.model.ArgPacker.c(-3588912980303845588L, key).get(null));
            method = com.jetbrains.codeWithMe.model.ArgPacker.d(-3489161771692519724L, key);
            try {
                result = method.invoke(this, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // When the flag is true, the list comes from a static call given one decrypted entry.
            // When it is false, the list comes from a no-argument static call. ArgPacker.d() with
            // no arguments packs an empty argument array.
            if ((Boolean) result) {
                args = com.jetbrains.codeWithMe.model.ArgPacker.a(decodeString(-286519020 + -(char) -23894,
                        286519020 + (char) -9715, (int) key));
                method = com.jetbrains.codeWithMe.model.ArgPacker.d(-3486196590945390005L, key);
                try {
                    items = (List) method.invoke(null, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            } else {
                args = com.jetbrains.codeWithMe.model.ArgPacker.d();
                method = com.jetbrains.codeWithMe.model.ArgPacker.d(-3713005719458633540L, key);
                try {
                    items = (List) method.invoke(null, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            // The same flag query runs again, this time with a different static property. Its
            // Boolean is then passed, together with stateKey, to a static call.
            args = com.jetbrains.codeWithMe.model.ArgPacker.a(flagKey,
                    com.jetbrains.codeWithMe.model.ArgPacker.c(-3589330432952374783L, key).get(null));
            method = com.jetbrains.codeWithMe.model.ArgPacker.d(-3489161771692519724L, key);
            try {
                result = method.invoke(this, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            args = com.jetbrains.codeWithMe.model.ArgPacker.a((Boolean) result, stateKey);
            method = com.jetbrains.codeWithMe.model.ArgPacker.d(-3494606938373517602L, key);
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // A no-argument static call produces a value, which is written to this property
            // through the valueKey setter pattern.
            Object property = com.jetbrains.codeWithMe.model.ArgPacker.c(-3479991200127809458L, key).get(null);
            args = com.jetbrains.codeWithMe.model.ArgPacker.d();
            method = com.jetbrains.codeWithMe.model.ArgPacker.d(-3484714815552354944L, key);
            Object value;
            try {
                value = method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            args = com.jetbrains.codeWithMe.model.ArgPacker.a(valueKey, property, value);
            method = com.jetbrains.codeWithMe.model.ArgPacker.d(-3464435253746156506L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Locks the session object, read through a field handle and cast to B, while the load
            // starts and the callback is attached. If that field holds something other than a B,
            // the cast throws before the load starts.
            synchronized ((com.intellij.ide.errorreport.B) com.jetbrains.codeWithMe.model.ArgPacker.c(-3482496564376481349L, key)
                    .get(this)) {
                // The loader is read from an instance field. It is called with loadKey and the
                // item list chosen above, and the object it returns then receives the callback.
                Object loader = com.jetbrains.codeWithMe.model.ArgPacker.c(-3589196119517976569L, key).get(this);
                args = com.jetbrains.codeWithMe.model.ArgPacker.a(loadKey, items);
                method = com.jetbrains.codeWithMe.model.ArgPacker.d(-3588526794587909501L, key);
                Object future;
                try {
                    future = method.invoke(loader, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // The callback receives the loaded state and a Throwable, and it starts from its
                // own fixed key. Its packed long is split into three numbers the same way the
                // constructor splits its packed long.
                args = com.jetbrains.codeWithMe.model.ArgPacker.a((BiConsumer<com.intellij.Y.s.s, Throwable>) (state, error) -> {
                    try {
                        long callbackKey = 35342668355678L;
                        long startKey = callbackKey ^ 0x528114c3411aL;
                        long statusKey = callbackKey ^ 0x66771e560d71L;
                        long resultKey = callbackKey ^ 0x2ac19369f56cL;
                        long packed = callbackKey ^ 0xb37c0fa2aebL;
                        int packedHigh = (int) (packed >>> 32);
                        int packedMiddle = (int) (packed << 32 >>> 48);
                        int packedLow = (int) (packed << 48 >>> 48);
                        long errorKey = callbackKey ^ 0x306b2bfac9e6L;
                        Object[] callArgs;
                        Method callMethod;
                        Object callProperty;
                        Object callValue;
                        // Read afresh each time the callback runs, not taken from the value used
                        // when the load started.
                        String marker = Y9.Y();
                        // With a null marker and no error, the callback runs four steps in order:
                        // a start call, a status update on this, a write of a value made from
                        // state, and a call with the three packed numbers. It then returns.
                        if (marker == null) {
                            if (error == null) {
                                callArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(startKey);
                                callMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(6607925910350156016L, callbackKey);
                                try {
                                    callMethod.invoke(null, callArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                callArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(com.jetbrains.codeWithMe.model.ArgPacker.c(6494850707012758793L,
                                        callbackKey).get(null), statusKey);
                                callMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(6495511215128822869L, callbackKey);
                                try {
                                    callMethod.invoke(this, callArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                callProperty = com.jetbrains.codeWithMe.model.ArgPacker.c(6499256938390363595L, callbackKey)
                                        .get(null);
                                callArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(state);
                                callMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(6498453838392338691L, callbackKey);
                                try {
                                    callValue = callMethod.invoke(null, callArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                callArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(resultKey, callProperty, callValue);
                                callMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(6516343404760869283L, callbackKey);
                                try {
                                    callMethod.invoke(this, callArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                callArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(packedHigh,
                                        com.jetbrains.codeWithMe.model.ArgPacker.c(6496734705793181107L, callbackKey)
                                        .get(null), null, packedMiddle, (short) packedLow);
                                callMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(6495642206427634568L, callbackKey);
                                try {
                                    callMethod.invoke(this, callArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                // The marker is still null at this point, so this return always
                                // happens. The error step further down is therefore never reached
                                // on the success path.
                                if (marker == null) {
                                    return;
                                }
                            }
                            // Reached when the marker is null but there is an error. The result
                            // property is set to the value made from null rather than from state.
                            callProperty = com.jetbrains.codeWithMe.model.ArgPacker.c(6499256938390363595L, callbackKey).get(null);
                            callArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(null);
                            callMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(6498453838392338691L, callbackKey);
                            try {
                                callValue = callMethod.invoke(null, callArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            callArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(resultKey, callProperty, callValue);
                            callMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(6516343404760869283L, callbackKey);
                            try {
                                callMethod.invoke(this, callArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        }
                        // Reached on every path except success. The value is made from errorKey
                        // and error and is written through the same setter handle. When the marker
                        // is non-null, this is the only step that runs, even if error is null.
                        callProperty = com.jetbrains.codeWithMe.model.ArgPacker.c(6496734705793181107L, callbackKey).get(null);
                        callArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(errorKey, error);
                        callMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(6495592254501505726L, callbackKey);
                        try {
                            callValue = callMethod.invoke(null, callArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        callArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(resultKey, callProperty, callValue);
                        callMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(6516343404760869283L, callbackKey);
                        try {
                            callMethod.invoke(this, callArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        // BiConsumer cannot throw checked exceptions, so this call lets them
                        // escape the callback unchanged.
                        throw sneakyThrow(thrown);
                    }
                }, com.jetbrains.codeWithMe.model.ArgPacker.c(-3587258998370427324L, key).get(this));
                method = com.jetbrains.codeWithMe.model.ArgPacker.d(-3485117811282551737L, key);
                try {
                    // The callback is attached to the object the loader returned. This is the last
                    // step taken under the lock.
                    method.invoke(future, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
        } catch (Throwable thrown) {
            // Failures in g, including those thrown while the lock is held, reach the caller
            // unwrapped. The lock is released as the synchronized block exits.
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts one entry of the string table and caches it.
    private static String decodeString(int index, int seed, int key) {
        // The slot is the low 16 bits of index XOR key XOR a constant. Only results from 0 to 13
        // are valid, and any other value throws ArrayIndexOutOfBoundsException.
        int slot = (index ^ key ^ 0xffffa3b5) & 0xffff;
        // The cache is keyed only by slot. A later call that maps to the same slot gets the text
        // decrypted by the first caller, whatever seed or key it passes. There is no locking, so
        // concurrent first calls may each decrypt the entry and then overwrite the slot.
        if (decodedStrings[slot] == null) {
            char[] chars = strings[slot].toCharArray();
            int shift;
            // The shift is chosen by the low 8 bits of the still-encrypted first char. The table
            // covers values 0 to 254 explicitly, and 255 falls to the default.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 97;
                    break;
                case 1:
                    shift = 98;
                    break;
                case 2:
                    shift = 121;
                    break;
                case 3:
                    shift = 37;
                    break;
                case 4:
                    shift = 118;
                    break;
                case 5:
                    shift = 9;
                    break;
                case 6:
                    shift = 116;
                    break;
                case 7:
                    shift = 25;
                    break;
                case 8:
                    shift = 182;
                    break;
                case 9:
                    shift = 186;
                    break;
                case 10:
                    shift = 11;
                    break;
                case 11:
                    shift = 211;
                    break;
                case 12:
                    shift = 40;
                    break;
                case 13:
                    shift = 197;
                    break;
                case 14:
                    shift = 73;
                    break;
                case 15:
                    shift = 81;
                    break;
                case 16:
                    shift = 190;
                    break;
                case 17:
                    shift = 174;
                    break;
                case 18:
                    shift = 80;
                    break;
                case 19:
                    shift = 207;
                    break;
                case 20:
                    shift = 175;
                    break;
                case 21:
                    shift = 49;
                    break;
                case 22:
                    shift = 106;
                    break;
                case 23:
                    shift = 105;
                    break;
                case 24:
                    shift = 166;
                    break;
                case 25:
                    shift = 133;
                    break;
                case 26:
                    shift = 170;
                    break;
                case 27:
                    shift = 216;
                    break;
                case 28:
                    shift = 4;
                    break;
                case 29:
                    shift = 140;
                    break;
                case 30:
                    shift = 58;
                    break;
                case 31:
                    shift = 178;
                    break;
                case 32:
                    shift = 156;
                    break;
                case 33:
                    shift = 1;
                    break;
                case 34:
                    shift = 226;
                    break;
                case 35:
                    shift = 107;
                    break;
                case 36:
                    shift = 143;
                    break;
                case 37:
                    shift = 230;
                    break;
                case 38:
                    shift = 51;
                    break;
                case 39:
                    shift = 63;
                    break;
                case 40:
                    shift = 129;
                    break;
                case 41:
                    shift = 134;
                    break;
                case 42:
                    shift = 112;
                    break;
                case 43:
                    shift = 60;
                    break;
                case 44:
                    shift = 48;
                    break;
                case 45:
                    shift = 132;
                    break;
                case 46:
                    shift = 163;
                    break;
                case 47:
                    shift = 227;
                    break;
                case 48:
                    shift = 255;
                    break;
                case 49:
                    shift = 236;
                    break;
                case 50:
                    shift = 41;
                    break;
                case 51:
                    shift = 38;
                    break;
                case 52:
                    shift = 150;
                    break;
                case 53:
                    shift = 128;
                    break;
                case 54:
                    shift = 55;
                    break;
                case 55:
                    shift = 244;
                    break;
                case 56:
                    shift = 251;
                    break;
                case 57:
                    shift = 84;
                    break;
                case 58:
                    shift = 254;
                    break;
                case 59:
                    shift = 219;
                    break;
                case 60:
                    shift = 235;
                    break;
                case 61:
                    shift = 19;
                    break;
                case 62:
                    shift = 56;
                    break;
                case 63:
                    shift = 181;
                    break;
                case 64:
                    shift = 153;
                    break;
                case 65:
                    shift = 61;
                    break;
                case 66:
                    shift = 213;
                    break;
                case 67:
                    shift = 31;
                    break;
                case 68:
                    shift = 209;
                    break;
                case 69:
                    shift = 113;
                    break;
                case 70:
                    shift = 144;
                    break;
                case 71:
                    shift = 205;
                    break;
                case 72:
                    shift = 161;
                    break;
                case 73:
                    shift = 66;
                    break;
                case 74:
                    shift = 246;
                    break;
                case 75:
                    shift = 154;
                    break;
                case 76:
                    shift = 104;
                    break;
                case 77:
                    shift = 239;
                    break;
                case 78:
                    shift = 69;
                    break;
                case 79:
                    shift = 192;
                    break;
                case 80:
                    shift = 160;
                    break;
                case 81:
                    shift = 159;
                    break;
                case 82:
                    shift = 126;
                    break;
                case 83:
                    shift = 220;
                    break;
                case 84:
                    shift = 120;
                    break;
                case 85:
                    shift = 42;
                    break;
                case 86:
                    shift = 165;
                    break;
                case 87:
                    shift = 241;
                    break;
                case 88:
                    shift = 149;
                    break;
                case 89:
                    shift = 231;
                    break;
                case 90:
                    shift = 210;
                    break;
                case 91:
                    shift = 234;
                    break;
                case 92:
                    shift = 237;
                    break;
                case 93:
                    shift = 50;
                    break;
                case 94:
                    shift = 21;
                    break;
                case 95:
                    shift = 131;
                    break;
                case 96:
                    shift = 215;
                    break;
                case 97:
                    shift = 74;
                    break;
                case 98:
                    shift = 17;
                    break;
                case 99:
                    shift = 127;
                    break;
                case 100:
                    shift = 245;
                    break;
                case 101:
                    shift = 102;
                    break;
                case 102:
                    shift = 139;
                    break;
                case 103:
                    shift = 96;
                    break;
                case 104:
                    shift = 92;
                    break;
                case 105:
                    shift = 183;
                    break;
                case 106:
                    shift = 185;
                    break;
                case 107:
                    shift = 117;
                    break;
                case 108:
                    shift = 248;
                    break;
                case 109:
                    shift = 20;
                    break;
                case 110:
                    shift = 36;
                    break;
                case 111:
                    shift = 52;
                    break;
                case 112:
                    shift = 194;
                    break;
                case 113:
                    shift = 221;
                    break;
                case 114:
                    shift = 10;
                    break;
                case 115:
                    shift = 45;
                    break;
                case 116:
                    shift = 196;
                    break;
                case 117:
                    shift = 70;
                    break;
                case 118:
                    shift = 247;
                    break;
                case 119:
                    shift = 200;
                    break;
                case 120:
                    shift = 6;
                    break;
                case 121:
                    shift = 167;
                    break;
                case 122:
                    shift = 148;
                    break;
                case 123:
                    shift = 115;
                    break;
                case 124:
                    shift = 12;
                    break;
                case 125:
                    shift = 76;
                    break;
                case 126:
                    shift = 82;
                    break;
                case 127:
                    shift = 240;
                    break;
                case 128:
                    shift = 138;
                    break;
                case 129:
                    shift = 193;
                    break;
                case 130:
                    shift = 187;
                    break;
                case 131:
                    shift = 169;
                    break;
                case 132:
                    shift = 93;
                    break;
                case 133:
                    shift = 147;
                    break;
                case 134:
                    shift = 195;
                    break;
                case 135:
                    shift = 135;
                    break;
                case 136:
                    shift = 30;
                    break;
                case 137:
                    shift = 177;
                    break;
                case 138:
                    shift = 125;
                    break;
                case 139:
                    shift = 198;
                    break;
                case 140:
                    shift = 101;
                    break;
                case 141:
                    shift = 206;
                    break;
                case 142:
                    shift = 7;
                    break;
                case 143:
                    shift = 32;
                    break;
                case 144:
                    shift = 53;
                    break;
                case 145:
                    shift = 201;
                    break;
                case 146:
                    shift = 88;
                    break;
                case 147:
                    shift = 95;
                    break;
                case 148:
                    shift = 229;
                    break;
                case 149:
                    shift = 44;
                    break;
                case 150:
                    shift = 141;
                    break;
                case 151:
                    shift = 233;
                    break;
                case 152:
                    shift = 0;
                    break;
                case 153:
                    shift = 35;
                    break;
                case 154:
                    shift = 27;
                    break;
                case 155:
                    shift = 204;
                    break;
                case 156:
                    shift = 146;
                    break;
                case 157:
                    shift = 157;
                    break;
                case 158:
                    shift = 212;
                    break;
                case 159:
                    shift = 83;
                    break;
                case 160:
                    shift = 64;
                    break;
                case 161:
                    shift = 16;
                    break;
                case 162:
                    shift = 57;
                    break;
                case 163:
                    shift = 114;
                    break;
                case 164:
                    shift = 109;
                    break;
                case 165:
                    shift = 3;
                    break;
                case 166:
                    shift = 18;
                    break;
                case 167:
                    shift = 249;
                    break;
                case 168:
                    shift = 5;
                    break;
                case 169:
                    shift = 203;
                    break;
                case 170:
                    shift = 43;
                    break;
                case 171:
                    shift = 189;
                    break;
                case 172:
                    shift = 54;
                    break;
                case 173:
                    shift = 151;
                    break;
                case 174:
                    shift = 202;
                    break;
                case 175:
                    shift = 176;
                    break;
                case 176:
                    shift = 130;
                    break;
                case 177:
                    shift = 108;
                    break;
                case 178:
                    shift = 103;
                    break;
                case 179:
                    shift = 214;
                    break;
                case 180:
                    shift = 87;
                    break;
                case 181:
                    shift = 172;
                    break;
                case 182:
                    shift = 208;
                    break;
                case 183:
                    shift = 168;
                    break;
                case 184:
                    shift = 78;
                    break;
                case 185:
                    shift = 152;
                    break;
                case 186:
                    shift = 199;
                    break;
                case 187:
                    shift = 72;
                    break;
                case 188:
                    shift = 26;
                    break;
                case 189:
                    shift = 179;
                    break;
                case 190:
                    shift = 142;
                    break;
                case 191:
                    shift = 158;
                    break;
                case 192:
                    shift = 155;
                    break;
                case 193:
                    shift = 253;
                    break;
                case 194:
                    shift = 39;
                    break;
                case 195:
                    shift = 217;
                    break;
                case 196:
                    shift = 145;
                    break;
                case 197:
                    shift = 238;
                    break;
                case 198:
                    shift = 71;
                    break;
                case 199:
                    shift = 164;
                    break;
                case 200:
                    shift = 136;
                    break;
                case 201:
                    shift = 85;
                    break;
                case 202:
                    shift = 119;
                    break;
                case 203:
                    shift = 99;
                    break;
                case 204:
                    shift = 33;
                    break;
                case 205:
                    shift = 94;
                    break;
                case 206:
                    shift = 47;
                    break;
                case 207:
                    shift = 22;
                    break;
                case 208:
                    shift = 62;
                    break;
                case 209:
                    shift = 228;
                    break;
                case 210:
                    shift = 13;
                    break;
                case 211:
                    shift = 252;
                    break;
                case 212:
                    shift = 77;
                    break;
                case 213:
                    shift = 79;
                    break;
                case 214:
                    shift = 34;
                    break;
                case 215:
                    shift = 15;
                    break;
                case 216:
                    shift = 111;
                    break;
                case 217:
                    shift = 222;
                    break;
                case 218:
                    shift = 91;
                    break;
                case 219:
                    shift = 23;
                    break;
                case 220:
                    shift = 162;
                    break;
                case 221:
                    shift = 223;
                    break;
                case 222:
                    shift = 243;
                    break;
                case 223:
                    shift = 218;
                    break;
                case 224:
                    shift = 124;
                    break;
                case 225:
                    shift = 28;
                    break;
                case 226:
                    shift = 86;
                    break;
                case 227:
                    shift = 29;
                    break;
                case 228:
                    shift = 173;
                    break;
                case 229:
                    shift = 8;
                    break;
                case 230:
                    shift = 225;
                    break;
                case 231:
                    shift = 2;
                    break;
                case 232:
                    shift = 89;
                    break;
                case 233:
                    shift = 65;
                    break;
                case 234:
                    shift = 191;
                    break;
                case 235:
                    shift = 75;
                    break;
                case 236:
                    shift = 232;
                    break;
                case 237:
                    shift = 242;
                    break;
                case 238:
                    shift = 14;
                    break;
                case 239:
                    shift = 24;
                    break;
                case 240:
                    shift = 59;
                    break;
                case 241:
                    shift = 123;
                    break;
                case 242:
                    shift = 188;
                    break;
                case 243:
                    shift = 250;
                    break;
                case 244:
                    shift = 122;
                    break;
                case 245:
                    shift = 67;
                    break;
                case 246:
                    shift = 46;
                    break;
                case 247:
                    shift = 68;
                    break;
                case 248:
                    shift = 184;
                    break;
                case 249:
                    shift = 100;
                    break;
                case 250:
                    shift = 224;
                    break;
                case 251:
                    shift = 110;
                    break;
                case 252:
                    shift = 90;
                    break;
                case 253:
                    shift = 137;
                    break;
                case 254:
                    shift = 171;
                    break;
                default:
                    shift = 180;
                    break;
            }
            // Two byte keys are taken from the low 16 bits of seed XOR key, and the shift is
            // subtracted from each with wraparound. For example, a low byte of 16 with shift 97
            // gives 16 - 97 = -81, which wraps to 175.
            int mixed = seed ^ key;
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The odd key comes from the second byte. It is masked to 16 bits before the shift
            // right by 8, so higher bits of seed and key never reach it.
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions each keep their own running key, and the first char is
            // decrypted as well, with the even key. After each char, that position's key is
            // rotated right by 3 within a byte and XORed with the decrypted char. For example, 175
            // (10101111) rotates to 245 (11110101).
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                if (i % 2 == 0) {
                    chars[i] = (char) (c ^ evenKey);
                    // Each running key depends on the previous decrypted char of the same parity.
                    // That means a single wrong char corrupts every later char of that parity.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interned and stored, so every later call for this slot returns the same instance
            // without decrypting again.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown as it is. The
        // declared return type lets callers write throw sneakyThrow(x), even though the method
        // never returns normally.
        throw (T) thrown;
    }
}
