/*
 * Wraps the session entities of an action registry and answers ClientSession queries about them.
 * The constructor copies each registry entity into a field of this proxy. The lookup methods find
 * an entity or shared session by ClientInfo and build a ConsentRecord, a name or an entry
 * collection from it. The refresh methods walk channels and then call the registry to finish or
 * release. Almost every member access goes through ArgPacker's field() and method(), which resolve
 * a Field or Method from a numeric id plus a long key, and each method derives its extra call
 * arguments by XORing that key with fixed constants. Many branches depend on whether
 * ActionRegistry.getContexts() returns null, and reflective failures are unwrapped and rethrown
 * unchecked through sneakyThrow.
 */
package com.intellij.ide.remote;

import com.intellij.account.session.ServerSession;
import com.intellij.ide.remote.ClientInfo;
import com.intellij.ide.remote.ComponentChannel;
import com.intellij.ide.remote.ConsentRecord;
import com.intellij.ide.remote.Context;
import com.intellij.ide.remote.EntryDescriptor;
import com.intellij.ide.remote.client.ClientSession;
import com.intellij.ide.errorreport.ProjectState;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

import static com.jetbrains.codeWithMe.model.ArgPacker.args;
import static com.jetbrains.codeWithMe.model.ArgPacker.field;
import static com.jetbrains.codeWithMe.model.ArgPacker.method;
import static com.jetbrains.codeWithMe.model.ArgPacker.noArgs;

/**
 * ClientSession built on AbstractSessionProxy. Its state is the three values captured in the
 * constructor plus the entities copied in there. Each public method that takes a long key passes
 * it to field() and method() together with each numeric id, and XORs it with constants to form the
 * extra key arguments of the calls it makes.
 */
final class SessionProxy extends AbstractSessionProxy implements ClientSession {
    /**
     * Client passed to the constructor, set once and never reassigned.
     */
    private final ClientInfo source;
    /**
     * Checked for null in the constructor: a null argument makes formatError(0) throw
     * IllegalArgumentException before any field is assigned.
     */
    @NotNull
    private final ProjectState info;
    /**
     * Stored as given; the constructor makes no null check on it.
     */
    private final EntryDescriptor descriptor;
    /**
     * Map from client to SessionEntity that starts empty; being final, the reference never
     * changes, only its contents.
     */
    private final Map<ClientInfo, SessionEntity> entries = new HashMap<>();

    /**
     * The registry that is also passed to the superclass constructor, kept with package visibility
     * so classes in this package can reach it.
     */
    final ActionRegistry actionRegistry;
    /**
     * Encoded strings filled once by the static initializer; decodeString reads slots from it and
     * never writes to it.
     */
    private static final String[] strings;
    /**
     * Lazy cache parallel to strings: a slot stays null until decodeString first decodes it, then
     * holds the interned result for every later call.
     */
    private static final String[] decodedStrings;

    // Decodes the packed string table.
    static {
        // Room for eight entries. count is the next free slot and grows by one for each chunk
        // decoded, across both sources.
        String[] decoded = new String[8];
        int count = 0;
        // First source of chunks; the loop leaves it once offset reaches packedLength.
        String packed = "";
        int packedLength = ""
                .length();
        // Length of the first chunk. Each later length is read from the char just after the
        // previous chunk, so the source is a series of length-prefixed runs.
        char chunkLength = '>';
        // Starts at -1 so the increment just below moves offset onto the first char of the chunk.
        int offset = -1;
        chunks: while (true) {
            // XOR seed for the first source; the second source uses the value set at the seed
            // reassignment further down.
            int seed = 65;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            // -1 marks the first source and 0 the second. The switch below uses it to decide
            // whether reaching the end moves on to the second source or finishes the table.
            int mode = -1;
            while (true) {
                int currentMode = mode;
                // Each chunk is decoded in place in its own char array, which then becomes the
                // stored string.
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int currentSeed = seed;
                // For a chunk of two or more chars the end test runs before any char is touched. A
                // one-char chunk skips that test once, so its only char is decoded first.
                boolean checkEnd = charCount > 1;
                while (true) {
                    if (checkEnd) {
                        // Every char has been XORed once, so the chunk is turned into an interned
                        // string.
                        if (charCount <= position) {
                            String value = new String(chars).intern();
                            switch (currentMode) {
                                // Second source: store the string, then either read the next chunk
                                // length or, at the end, publish the table and allocate an empty
                                // cache of the same size.
                                case 0:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    // strings is assigned only here, after every chunk of both
                                    // sources has been stored.
                                    strings = decoded;
                                    decodedStrings = new String[8];
                                    break chunks;
                                // First source: store the string and go on to its next chunk. At
                                // its end, switch to the second source and reset offset to -1 and
                                // the chunk length, so the same length-prefixed reading starts
                                // over.
                                default:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue chunks;
                                    }
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\u001a';
                                    offset = -1;
                                    break;
                            }
                            // Reached after switching sources or after a second-source chunk.
                            // Every later chunk uses the second seed and mode 0.
                            seed = 119;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            mode = 0;
                            break;
                        }
                        // Clears the flag so the next pass through the loop XORs the char at
                        // position instead of testing for the end again.
                        checkEnd = false;
                        continue;
                    }
                    int xorKey = currentSeed;
                    char[] target = chars;
                    int targetIndex = position;
                    while (true) {
                        char original = target[targetIndex];
                        int mask;
                        // The mask cycles through seven fixed values by position modulo 7.
                        // Positions 0, 7 and 14 all share the case-0 mask, and position 9 uses the
                        // case-2 mask because 9 % 7 = 2.
                        switch (position % 7) {
                            case 0:
                                mask = 64;
                                break;
                            case 1:
                                mask = 72;
                                break;
                            case 2:
                                mask = 124;
                                break;
                            case 3:
                                mask = 47;
                                break;
                            case 4:
                                mask = 80;
                                break;
                            case 5:
                                mask = 120;
                                break;
                            default:
                                mask = 94;
                                break;
                        }
                        // Each char is XORed once with the seed XOR the position's mask, then
                        // position moves on.
                        target[targetIndex] = (char) (original ^ (xorKey ^ mask));
                        position++;
                        // Both seeds used above are nonzero, so after each char control returns to
                        // the end test; the lines after this test only run for a zero seed.
                        if (currentSeed != 0) {
                            checkEnd = true;
                            break;
                        }
                        xorKey = currentSeed;
                        target = chars;
                        targetIndex = currentSeed;
                    }
                }
            }
        }
    }

    /**
     * Validates info, stores the three values, then copies every entity of a registry field into
     * this proxy. The same key serves as the id key for every reflective lookup.
     */
    SessionProxy(ActionRegistry registry, @NotNull long key, @NotNull ClientInfo source,
            @NlsContexts.DetailedDescription ProjectState info,
            @NlsContexts.DetailedDescription EntryDescriptor descriptor, String name) {
        super(registry, name);
        // XORs the key with a constant and cuts it into three parts for the entity-key call below,
        // in the (int, int, short) form that scheduleRefresh recombines. For mixedKey
        // 0x0000123456789ABC the parts are 0x1234 (top 32 bits), 0x5678 (bits 16 to 31) and 0x9ABC
        // (low 16 bits).
        long mixedKey = key ^ 0x4aee38d5a84eL;
        int keyHigh = (int) (mixedKey >>> 32);
        int keyMid = (int) (mixedKey << 32 >>> 48);
        int keyLow = (int) (mixedKey << 48 >>> 48);
        // Read once. Whether it is null decides whether the copy loop below runs until the
        // iterator is exhausted or stops after one element.
        Context[] contexts = ActionRegistry.getContexts();
        // Null info is rejected before any field is set. Every path through formatError throws, so
        // construction does not go on past this call.
        if (info == null) {
            formatError(0);
        }
        this.actionRegistry = registry;
        try {
            this.source = source;
            this.info = info;
            this.descriptor = descriptor;
            // Reads a field of the registry resolved from the id and key; the iterator obtained
            // from it supplies the entities to copy.
            Object registryEntries = field(1723805548945406700L, key).get(registry);
            // Every reflective call builds its argument array first; noArgs gives the empty array
            // for calls that take no parameters.
            Object[] iteratorArgs = noArgs();
            Method iteratorOf = method(1667343018977378677L, key);
            Iterator iterator;
            try {
                // Method.invoke wraps any exception thrown by the target in
                // InvocationTargetException. Each catch of this shape rethrows the original, so
                // callers see the real failure instead of the wrapper.
                iterator = (Iterator) iteratorOf.invoke(registryEntries, iteratorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Repeats only while getContexts() returned null. With a non-null result at most one
            // entity is copied before the constructor returns.
            do {
                Object[] hasNextArgs = noArgs();
                Method hasNext = method(1666577473710129949L, key);
                boolean hasMore;
                try {
                    hasMore = (Boolean) hasNext.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // An exhausted iterator ends construction normally, with every visited entity
                // copied.
                if (!hasMore) {
                    return;
                }
                Object[] nextArgs = noArgs();
                Method next = method(1667241065251728649L, key);
                Object element;
                try {
                    element = next.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Elements are cast to SessionEntity, so any other element type fails here with
                // ClassCastException.
                SessionEntity entity = (SessionEntity) element;
                Object entryMap = field(1704219831541092786L, key).get(this);
                // The entity reports its own key when called with the three parts computed from
                // the mixed key.
                Object[] keyArgs = args(keyHigh, keyMid, (short) keyLow);
                Method getKey = method(1720818732695193668L, key);
                Object entityKey;
                try {
                    entityKey = getKey.invoke(entity, keyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The pair passed is the entity's reported key and the entity, in that order, to a
                // method of a field of this proxy.
                Object[] putArgs = args(entityKey, entity);
                Method put = method(1667399703578281031L, key);
                try {
                    put.invoke(entryMap, putArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } while (contexts == null);
        } catch (Throwable thrown) {
            // Any failure, including the unwrapped target exceptions, leaves the constructor
            // through sneakyThrow without being wrapped, so checked exceptions reach the caller
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the stored client when there is one; otherwise asks another method of this proxy,
     * passing it a derived key.
     */
    @Override
    public ClientInfo getSource(long key) {
        try {
            // Argument for the fallback call only; the field and method ids still use the key as
            // received.
            long delegateKey = key ^ 0x78e34661720aL;
            Context[] contexts = ActionRegistry.getContexts();
            // The client is read back through a reflective field lookup rather than by direct
            // access.
            ClientInfo stored = (ClientInfo) field(-9038130088401406600L,
                    key).get(this);
            ClientInfo result;
            try {
                result = stored;
                // With non-null contexts the value read is returned as is, even when null, and the
                // fallback is never tried.
                if (contexts != null) {
                    return result;
                }
                if (result != null) {
                    return stored;
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            // Stored value null and contexts null: the result comes from a method of this proxy
            // invoked with the derived key.
            Object[] delegateArgs = args(delegateKey);
            Method delegate = method(-9037949245991158728L, key);
            try {
                result = (ClientInfo) delegate.invoke(this, delegateArgs);
                return result;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the stored project state. For a non-negative key a null state is first reported to a
     * static method with argument 1; if that call returns normally, the null is still returned.
     */
    @Override
    @NotNull
    public ProjectState getInfo(long key) {
        try {
            try {
                ProjectState state = (ProjectState) field(-6229688450771169260L,
                        key).get(this);
                // A negative key skips the null check, and state is returned exactly as read.
                if (key >= 0L && state == null) {
                    Object[] reportArgs = args(1);
                    Method reportNull = method(-6229950020784828977L, key);
                    try {
                        reportNull.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return state;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null for every key without touching any field.
     */
    @Override
    public ClientInfo findSource(long key) {
        return null;
    }

    /**
     * Reads a field of this proxy, calls a no-argument method on it, passes that result to a
     * static method, and returns the Collection the static method gives back.
     */
    @Override
    public Collection getItems(long key) {
        try {
            // Field and method ids are resolved with the caller's key, so the same ids with
            // another key may resolve to other members.
            Object entryMap = field(-6332383522301645302L, key).get(this);
            Object[] valuesArgs = noArgs();
            Method values = method(-6313739948186293008L, key);
            Object entryValues;
            try {
                entryValues = values.invoke(entryMap, valuesArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The intermediate result is passed as the static method's single argument; no
            // instance receiver is involved.
            Object[] copyArgs = args(entryValues);
            Method copy = method(-6313492528161999204L, key);
            try {
                return (Collection) copy.invoke(null, copyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a ConsentRecord for the client from its SessionEntity, or returns null when no entity
     * is found for it.
     */
    @Override
    public ConsentRecord lookupEntry(ClientInfo info, long key) {
        try {
            // Four derived values: three go to the entity's channel, state and grant calls, and
            // one to the ConsentRecord constructor.
            long channelKey = key ^ 0x4f6e8c24d7cfL;
            long stateKey = key ^ 0x6e4ae25ec6dfL;
            long grantKey = key ^ 0x1997955feafeL;
            // The grant key is split into (int, int, short) parts the same way the constructor
            // splits its mixed key.
            int keyHigh = (int) (grantKey >>> 32);
            int keyMid = (int) (grantKey << 32 >>> 48);
            int keyLow = (int) (grantKey << 48 >>> 48);
            long recordKey = key ^ 0x31f10d730ee4L;
            Object entryMap = field(-5013720564358218625L, key).get(this);
            Object[] lookupArgs = args(info);
            Method get = method(-4982270218154941698L, key);
            Object found;
            try {
                // Lookup by ClientInfo. A null result means the client has no entity, and the
                // method returns null below.
                found = get.invoke(entryMap, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A non-null value that is not a SessionEntity fails this cast with
            // ClassCastException.
            SessionEntity entity = (SessionEntity) found;
            try {
                if (entity != null) {
                    Object[] channelArgs = args(channelKey);
                    Method getChannel = method(-5036549453429360990L, key);
                    ComponentChannel channel;
                    try {
                        // The channel is read from the entity itself, with channelKey as the only
                        // argument.
                        channel = (ComponentChannel) getChannel.invoke(entity, channelArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] stateArgs = args(stateKey);
                    Method getState = method(-5038762844606578350L, key);
                    Object state;
                    try {
                        // The grant flag comes from the entity's state object, not from the
                        // entity; a null state makes Method.invoke throw NullPointerException.
                        state = getState.invoke(entity, stateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] grantArgs = args(keyHigh, keyMid, (short) keyLow);
                    Method isGranted = method(-5038930672164190269L, key);
                    boolean granted;
                    try {
                        granted = (Boolean) isGranted.invoke(state, grantArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The fourth argument is always true, and the fifth carries the grant flag
                    // read above.
                    return new ConsentRecord(recordKey, info, channel, true, granted);
                }
                return null;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Tells whether the client's entity answers true to a boolean method. With a positive key and
     * null contexts, a missing entity gives false.
     */
    @Override
    public boolean contains(ClientInfo info, long key) {
        try {
            // Argument for the final boolean call when the key is positive.
            long argKey = key ^ 0x1b4321ae488L;
            Context[] contexts = ActionRegistry.getContexts();
            Object entryMap = field(-8305215908717180247L, key).get(this);
            Object[] lookupArgs = args(info);
            Method get = method(-8354962130017201112L, key);
            Object found;
            try {
                found = get.invoke(entryMap, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The entity becomes the receiver of the boolean call below; a missing entity only
            // returns early in the positive-key, null-contexts case.
            SessionEntity entity = (SessionEntity) found;
            SessionEntity target;
            Object[] callArgs;
            boolean result;
            IllegalArgumentException failure;
            prepared: {
                try {
                    target = entity;
                    callArgs = contexts;
                    // For key <= 0 the boolean call is made with contexts as its argument array
                    // and the found entity as receiver, without the missing-entity check.
                    if (key <= 0L) {
                        break prepared;
                    }
                    // Positive key and null contexts: a missing entity answers false without any
                    // further call.
                    if (callArgs == null) {
                        if (target == null) {
                            result = false;
                            return result;
                        }
                        target = entity;
                    }
                } catch (IllegalArgumentException e) {
                    throw passThrough(e);
                }
                try {
                    // Positive key: the call gets argKey as its only argument, whether or not
                    // contexts is null.
                    callArgs = args(argKey);
                } catch (IllegalArgumentException e) {
                    failure = e;
                    throw passThrough(failure);
                }
            }
            try {
                Method check = method(-8303335228311213281L, key);
                try {
                    // Method.invoke on a null receiver for an instance method throws
                    // NullPointerException, which reaches the caller through sneakyThrow.
                    result = (Boolean) check.invoke(target, callArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Both remaining branches return the call's result unchanged; the tests only
                // decide which return statement is reached.
                if (contexts != null) {
                    return result;
                }
                if (!result) {
                    result = false;
                    return result;
                }
                return true;
            } catch (IllegalArgumentException e) {
                failure = e;
            }
            throw passThrough(failure);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the entries of the client's SharedSession, or the list returned by a static
     * no-argument method when no session is found.
     */
    @Override
    @NotNull
    public Collection getEntriesFor(long key, ClientInfo info) {
        try {
            // Argument for the entries call when the key is positive.
            long argKey = key ^ 0x69f930e9dc0eL;
            Context[] contexts = ActionRegistry.getContexts();
            Object sessionMap = field(-8979746654738430603L, key).get(this);
            Object[] lookupArgs = args(info);
            Method get = method(-8948296315010884620L, key);
            Object found;
            try {
                found = get.invoke(sessionMap, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Read from its own field, separate from the entity lookups; a value of another type
            // fails this cast.
            SharedSession shared = (SharedSession) found;
            Collection collection;
            resolved: {
                SharedSession target;
                Object[] callArgs;
                withArgs: {
                    withKey: {
                        try {
                            target = shared;
                            callArgs = contexts;
                            // For key <= 0 the entries call goes straight to the found session,
                            // with contexts as its argument array.
                            if (key <= 0L) {
                                break withArgs;
                            }
                            // Positive key with non-null contexts uses argKey without checking for
                            // a missing session.
                            if (callArgs != null) {
                                break withKey;
                            }
                            if (target != null) {
                                target = shared;
                                break withKey;
                            }
                        } catch (IllegalArgumentException e) {
                            throw passThrough(e);
                        }
                        // Positive key, null contexts and no session: the result is the list from
                        // a static no-argument method, and the entries call is skipped.
                        Object[] emptyArgs = noArgs();
                        Method emptyList = method(-9002228239025379371L, key);
                        try {
                            collection = (List) emptyList.invoke(null, emptyArgs);
                            break resolved;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    // Positive key with a session, or with non-null contexts: the entries call
                    // receives argKey.
                    callArgs = args(argKey);
                }
                Method entriesOf = method(-8990041346929802890L, key);
                try {
                    collection = (Collection) entriesOf.invoke(target, callArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            try {
                // A null result is reported to a static method with argument 2, but only for a
                // positive key; if that report returns, the null is returned anyway.
                if (key > 0L && collection == null) {
                    Object[] reportArgs = args(2);
                    Method reportNull = method(-8978347420682295517L, key);
                    try {
                        reportNull.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return collection;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gets a display name for a client: from its entity's state when an entity exists, otherwise
     * from the client itself through a fallback call.
     */
    @Override
    public String getName(ClientInfo info) {
        try {
            // This method receives no key, so a fixed key serves all its reflective lookups and
            // derived arguments.
            long key = 38788283269047L;
            long stateKey = key ^ 0x453630d302d0L;
            long nameKey = key ^ 0x32e8946f6053L;
            int keyHigh = (int) (nameKey >>> 32);
            int keyMid = (int) (nameKey << 32 >>> 48);
            int keyLow = (int) (nameKey << 48 >>> 48);
            long fallbackKey = key ^ 0x51269d41785aL;
            // Read once and used both to skip the entity lookup and to choose between returning
            // the name and taking the fallback.
            Context[] contexts = ActionRegistry.getContexts();
            String name = null;
            Object entryMap = field(9107550346159765616L, key).get(this);
            Object[] lookupArgs = args(info);
            Method get = method(9139000870049949425L, key);
            Object found;
            try {
                found = get.invoke(entryMap, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            SessionEntity entity = (SessionEntity) found;
            // With null contexts and no entity the lookup block is skipped and name stays null,
            // which leads to the fallback below.
            lookup: {
                SessionEntity target;
                try {
                    target = entity;
                    if (contexts == null) {
                        if (target == null) {
                            break lookup;
                        }
                        target = entity;
                    }
                } catch (IllegalArgumentException e) {
                    throw passThrough(e);
                }
                Object[] stateArgs = args(stateKey);
                Method getState = method(9087591831851763037L, key);
                Object state;
                try {
                    // With non-null contexts the state call is made even when the entity is null,
                    // which makes Method.invoke throw NullPointerException.
                    state = getState.invoke(target, stateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The name comes from the state object, called with the name key split into (int,
                // int, short) parts.
                Object[] nameArgs = args(keyHigh, keyMid, (short) keyLow);
                Method getStateName = method(9087406386863366093L, key);
                try {
                    name = (String) getStateName.invoke(state, nameArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String result;
            try {
                result = name;
                // Non-null contexts returns whatever was found, including null. Otherwise a
                // non-null name is returned directly.
                if (contexts != null) {
                    return result;
                }
                if (result != null) {
                    return name;
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            // Fallback: a method on the ClientInfo itself is invoked with a derived key, so a null
            // info fails here with NullPointerException.
            Object[] fallbackArgs = args(fallbackKey);
            Method fallback = method(9093659404003132965L, key);
            try {
                result = (String) fallback.invoke(info, fallbackArgs);
                return result;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Updates an existing entity for the client with the given channel, then returns the record
     * produced by a lookup method on this proxy. With no entity the update is skipped and only the
     * lookup runs.
     */
    @Override
    public ConsentRecord createEntry(ClientInfo info, long key, ComponentChannel channel) {
        try {
            // Six derived values for the update, change check, attach, notify, refresh and lookup
            // calls; the refresh value is also split into three parts.
            long updateKey = key ^ 0x2a8de9dd8cedL;
            long changedKey = key ^ 0x2cc2efa99c56L;
            long attachKey = key ^ 0x3dbd0a65100L;
            long notifyKey = key ^ 0x1e8a6e1ee1b2L;
            long refreshKey = key ^ 0x749b1577dac3L;
            int keyHigh = (int) (refreshKey >>> 32);
            int keyMid = (int) (refreshKey << 32 >>> 48);
            int keyLow = (int) (refreshKey << 48 >>> 48);
            long lookupKey = key ^ 0x6cbd95332716L;
            Context[] contexts = ActionRegistry.getContexts();
            // Lookup by ClientInfo in the same way as lookupEntry.
            Object entryMap = field(-7098302996602659991L, key).get(this);
            Object[] lookupArgs = args(info);
            Method get = method(-7075991606936025624L, key);
            Object found;
            try {
                found = get.invoke(entryMap, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            SessionEntity entity = (SessionEntity) found;
            SessionProxy receiver;
            Object[] callArgs;
            finished: {
                withArgs: {
                    updated: {
                        try {
                            // No entity: go straight to the lookup with (info, lookupKey).
                            if (entity == null) {
                                break updated;
                            }
                            receiver = this;
                            callArgs = contexts;
                            // Negative key: the lookup on this proxy gets contexts as its argument
                            // array, and no update is made.
                            if (key < 0L) {
                                break finished;
                            }
                            // Non-null contexts also skips the update, but the lookup receives
                            // (info, lookupKey).
                            if (callArgs != null) {
                                break withArgs;
                            }
                        } catch (IllegalArgumentException e) {
                            throw passThrough(e);
                        }
                        // The update receives the entity, the channel, a null third argument and
                        // updateKey, and returns a LayoutMarkerBase that records the outcome.
                        Object registry = field(-7098315600309083257L, key).get(receiver);
                        Object[] updateArgs = args(entity, channel, null, updateKey);
                        Method update = method(-7132264266059996314L, key);
                        LayoutMarkerBase outcome;
                        try {
                            outcome = (LayoutMarkerBase) update.invoke(registry, updateArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        try {
                            Object[] changedArgs = args(changedKey);
                            Method isChanged = method(-7123289148447876529L, key);
                            boolean changed;
                            try {
                                // The outcome is asked with changedKey whether anything changed;
                                // an unchanged outcome skips all three follow-up calls.
                                changed = (Boolean) isChanged.invoke(outcome, changedArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // A changed outcome triggers attach on the entity, then notify and
                            // refresh on the registry, in that order.
                            if (changed) {
                                // The attach call gets the channel, attachKey and true.
                                Object[] attachArgs = args(channel, attachKey, true);
                                Method attach = method(-7102843238404133350L, key);
                                try {
                                    attach.invoke(entity, attachArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // The registry field is read again for each of the notify and
                                // refresh calls instead of reusing the first read.
                                Object notifyRegistry = field(-7098315600309083257L, key).get(this);
                                // The notify call gets true, null and notifyKey.
                                Object[] notifyArgs = args(true, null, notifyKey);
                                Method notifyChange = method(-7118940211247989575L, key);
                                try {
                                    notifyChange.invoke(notifyRegistry, notifyArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object refreshRegistry = field(-7098315600309083257L, key).get(this);
                                Object[] refreshArgs = args(keyHigh, keyMid, (short) keyLow);
                                Method refresh = method(-7131833628276143784L, key);
                                try {
                                    refresh.invoke(refreshRegistry, refreshArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                        } catch (IllegalArgumentException e) {
                            throw passThrough(e);
                        }
                    }
                    receiver = this;
                }
                // Normal path: whatever the update did, the result is the lookup on this proxy
                // with the client and lookupKey.
                callArgs = args(info, lookupKey);
            }
            Method lookup = method(-7099156118069612833L, key);
            try {
                return (ConsentRecord) lookup.invoke(receiver, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Walks the client's channels in two passes, then calls a finishing method on a registry
     * field. The finishing call also runs when a failure escapes the passes.
     */
    @Override
    public void refreshEntries(long key, ClientInfo info) {
        try {
            // Six derived values for the entries, reset, prepare, skip-check, update and finishing
            // calls; the finishing value is also split into three parts.
            long entriesKey = key ^ 0x738827a5b5e4L;
            long resetKey = key ^ 0x4fd17577d89aL;
            long prepareKey = key ^ 0x2f311a1e4fe7L;
            long checkKey = key ^ 0x6dc3d81327ebL;
            long updateKey = key ^ 0x377ed39dabf8L;
            long doneKey = key ^ 0x43e5c6ea713bL;
            int keyHigh = (int) (doneKey >>> 32);
            int keyMid = (int) (doneKey << 32 >>> 48);
            int keyLow = (int) (doneKey << 48 >>> 48);
            Context[] contexts = ActionRegistry.getContexts();
            // Channels come from a method of this proxy called with (entriesKey, info); that one
            // collection is iterated twice.
            Object[] entriesArgs = args(entriesKey, info);
            Method getEntries = method(3927785577550001683L, key);
            Collection collection;
            try {
                collection = (Collection) getEntries.invoke(this, entriesArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            iteration: {
                try {
                    Object[] iteratorArgs = noArgs();
                    Method iteratorOf = method(3893896289935038990L, key);
                    Object iterator;
                    try {
                        // First-pass iterator. It is replaced by a fresh one when the second pass
                        // begins.
                        iterator = (Iterator) iteratorOf.invoke(collection, iteratorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    while (true) {
                        Object[] hasNextArgs = noArgs();
                        Method hasNext = method(3892150211919880766L, key);
                        boolean hasMore;
                        try {
                            hasMore = (Boolean) hasNext.invoke(iterator, hasNextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object element = null;
                        int phase;
                        // First pass: each element is taken as a ComponentChannel and its reset
                        // method is called. Once the iterator is exhausted, phase 1 starts the
                        // second pass.
                        if (hasMore) {
                            Object[] nextArgs = noArgs();
                            Method next = method(3891202938321685546L, key);
                            try {
                                element = next.invoke(iterator, nextArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            phase = 0;
                        } else {
                            phase = 1;
                        }
                        while (true) {
                            Object pending = null;
                            int step;
                            stepChosen: {
                                if (phase == 0) {
                                    ComponentChannel channel = (ComponentChannel) element;
                                    afterReset: {
                                        // A failing reset is ignored.
                                        try {
                                            Object[] resetArgs = args(resetKey);
                                            Method reset = method(3963114786615695167L, key);
                                            try {
                                                reset.invoke(channel, resetArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                        } catch (Throwable e) {
                                            break afterReset;
                                        }
                                        // After a successful reset, a positive key and null
                                        // contexts fall through to the same point as a failed
                                        // reset.
                                        pending = contexts;
                                        if (key <= 0L) {
                                            step = 1;
                                            break stepChosen;
                                        }
                                        if (pending != null) {
                                            step = 0;
                                            break stepChosen;
                                        }
                                    }
                                    // With null contexts control returns to the outer loop for the
                                    // next element; non-null contexts starts the second pass after
                                    // the first element.
                                    if (contexts != null) {
                                        phase = 1;
                                        continue;
                                    }
                                    break;
                                }
                                // Second pass: a fresh iterator is taken from the same collection,
                                // so every channel is visited again from the start.
                                Object[] restartArgs = noArgs();
                                Method restart = method(3893896289935038990L, key);
                                try {
                                    element = (Iterator) restart.invoke(collection, restartArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (key < 0L) {
                                    phase = 0;
                                    continue;
                                }
                                // The fresh iterator replaces the first-pass one, and step 0 makes
                                // the loop below ask it whether more elements remain before each
                                // channel.
                                iterator = element;
                                step = 0;
                            }
                            while (true) {
                                if (step != 0) {
                                    // pending holds the result of the latest has-more call. false
                                    // ends the pass and leads on to the finishing call.
                                    boolean more = (Boolean) pending;
                                    if (more) {
                                        Object[] nextArgs = noArgs();
                                        Method next = method(3891202938321685546L, key);
                                        Object nextElement;
                                        try {
                                            nextElement = next.invoke(iterator, nextArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        ComponentChannel channel = (ComponentChannel) nextElement;
                                        Object[] prepareArgs = args(prepareKey);
                                        Method prepare = method(3952301875519010573L, key);
                                        try {
                                            // Each channel is prepared before its session is read,
                                            // so prepare also runs for channels whose session is
                                            // null or skipped.
                                            prepare.invoke(channel, prepareArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Object[] sessionArgs = noArgs();
                                        Method getSession = method(3952482526722677484L, key);
                                        ServerSession session;
                                        try {
                                            // Each channel supplies a ServerSession, which decides
                                            // whether that channel gets the update.
                                            session = (ServerSession) getSession.invoke(channel, sessionArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Throwable failure;
                                        failed: {
                                            proceed: {
                                                Throwable pendingFailure;
                                                checkFailed: {
                                                    ServerSession target;
                                                    Object[] checkArgs;
                                                    checked: {
                                                        withArgs: {
                                                            withSession: {
                                                                Throwable error;
                                                                try {
                                                                    // Non-null contexts returns here, before the
                                                                    // finishing call below.
                                                                    if (contexts != null) {
                                                                        return;
                                                                    }
                                                                    try {
                                                                        target = session;
                                                                        checkArgs = contexts;
                                                                        if (key >= 0L) {
                                                                            if (checkArgs == null) {
                                                                                // A null session is passed over, and control moves
                                                                                // to the next channel.
                                                                                if (target != null) {
                                                                                    break withSession;
                                                                                }
                                                                                break proceed;
                                                                            }
                                                                            break withArgs;
                                                                        }
                                                                        break checked;
                                                                    } catch (Throwable e) {
                                                                        error = e;
                                                                    }
                                                                } catch (Throwable e) {
                                                                    try {
                                                                        throw passThrough(e);
                                                                    } catch (Throwable e2) {
                                                                        error = e2;
                                                                    }
                                                                }
                                                                throw passThrough(error);
                                                            }
                                                            target = session;
                                                        }
                                                        try {
                                                            // A failure while building the argument array is
                                                            // held and rethrown after the skip check is
                                                            // bypassed.
                                                            checkArgs = args(checkKey);
                                                        } catch (Throwable e) {
                                                            pendingFailure = e;
                                                            break checkFailed;
                                                        }
                                                    }
                                                    try {
                                                        Method isSkipped = method(3903893405836679938L,
                                                                key);
                                                        boolean skipped;
                                                        try {
                                                            // The session's check, called with checkKey, decides
                                                            // whether this channel is passed over.
                                                            skipped = (Boolean) isSkipped.invoke(target, checkArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        if (!skipped) {
                                                            try {
                                                                // First channel whose session is non-null and not
                                                                // skipped: this proxy's update method is called with
                                                                // the client, updateKey and that channel.
                                                                Object[] updateArgs = args(info,
                                                                        updateKey, channel);
                                                                Method update = method(3927735441599433456L,
                                                                        key);
                                                                try {
                                                                    update.invoke(this, updateArgs);
                                                                } catch (InvocationTargetException e) {
                                                                    throw e.getTargetException();
                                                                }
                                                                // With a positive key and null contexts the scan
                                                                // stops after this one update and goes on to the
                                                                // finishing call. A key of zero or below returns at
                                                                // once without it.
                                                                if (key > 0L) {
                                                                    if (contexts != null) {
                                                                        break proceed;
                                                                    }
                                                                    break;
                                                                }
                                                                return;
                                                            } catch (Throwable e) {
                                                                failure = e;
                                                                break failed;
                                                            }
                                                        }
                                                        break proceed;
                                                    } catch (Throwable e) {
                                                        pendingFailure = e;
                                                    }
                                                }
                                                try {
                                                    throw passThrough(pendingFailure);
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    break failed;
                                                }
                                            }
                                            // Skipped or null-session channel: with null contexts,
                                            // step 0 asks the iterator for the next channel.
                                            try {
                                                if (contexts != null) {
                                                    break;
                                                }
                                                step = 0;
                                                continue;
                                            } catch (Throwable e) {
                                                failure = e;
                                            }
                                        }
                                        throw passThrough(failure);
                                    }
                                    break;
                                }
                                Object[] moreArgs = noArgs();
                                Method hasNextAgain = method(3892150211919880766L, key);
                                try {
                                    // The boolean is kept as an Object in pending and unboxed at
                                    // the top of the loop when step is 1.
                                    pending = hasNextAgain.invoke(iterator, moreArgs);
                                    step = 1;
                                    continue;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            break iteration;
                        }
                    }
                } catch (Throwable e) {
                    // A failure in either pass still runs the finishing call on the registry field
                    // before the original throwable is rethrown. A failure inside the finishing
                    // call replaces it.
                    Object registry = field(3928688014882703487L, key).get(this);
                    Object[] doneArgs = args(keyHigh, keyMid, (short) keyLow);
                    Method finish = method(3962767893157372576L, key);
                    try {
                        finish.invoke(registry, doneArgs);
                    } catch (InvocationTargetException e2) {
                        throw e2.getTargetException();
                    }
                    throw e;
                }
            }
            // Normal end: the same finishing call with the split finishing value.
            Object registry = field(3928688014882703487L, key).get(this);
            Object[] doneArgs = args(keyHigh, keyMid, (short) keyLow);
            Method finish = method(3962767893157372576L, key);
            try {
                finish.invoke(registry, doneArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds the long key from its three parts and hands doRefresh(force) to the application
     * executor, so the refresh runs there rather than in this call.
     */
    @Override
    public void scheduleRefresh(int keyHigh, boolean force, int keyMid, short keyLow) {
        try {
            // Reverses the split used elsewhere: keyHigh fills bits 32 to 63, the low 16 bits of
            // keyMid fill bits 16 to 31, and keyLow fills bits 0 to 15. The shifts drop keyLow's
            // sign extension. Parts 0x1234, 0x5678 and (short) 0x9ABC give 0x0000123456789ABC.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
            // The lambda captures only force. The rebuilt key just resolves the executor method,
            // and doRefresh works with its own fixed key.
            Object[] submitArgs = args((Runnable) () -> doRefresh(force));
            Method execute = method(-9212061322208394711L, key);
            try {
                execute.invoke(appExecutorService, submitArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resets a status object obtained from a registry field. It then either issues a forced
     * refresh, or filters the registry's sessions with isRemoteSession and reports an unhandled
     * result. In both of the latter paths it finally calls a release method on the registry.
     */
    private void doRefresh(boolean force) {
        try {
            // The lambda passes no key, so a fixed key serves all lookups here, as in getName.
            long key = 216836257028L;
            long statusKey = key ^ 0x1ce325787d5bL;
            long resetKey = key ^ 0x33249e04a34cL;
            long forceKey = key ^ 0x49e1ca31f99eL;
            long filterKey = key ^ 0x7a3e4c0ac818L;
            long collectKey = key ^ 0x1b492abf9474L;
            long unhandledKey = key ^ 0x6ded3310dd39L;
            int keyHigh = (int) (unhandledKey >>> 32);
            int keyMid = (int) (unhandledKey << 32 >>> 48);
            int keyLow = (int) (unhandledKey << 48 >>> 48);
            long releaseKey = key ^ 0x1438b5b9e6d2L;
            Context[] contexts = ActionRegistry.getContexts();
            // The same registry field id is read at every step. The status object comes from it
            // with statusKey and is reset before anything else happens.
            Object statusRegistry = field(-5415627867635414483L, key).get(this);
            Object[] statusArgs = args(statusKey);
            Method getStatus = method(-5428739765632152503L, key);
            Object status;
            try {
                status = getStatus.invoke(statusRegistry, statusArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] resetArgs = args(resetKey);
            Method reset = method(-5428725233773392941L, key);
            try {
                reset.invoke(status, resetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ActionRegistry registry;
            SessionProxy owner;
            released: {
                Throwable failure;
                failed: {
                    boolean handled;
                    evaluated: {
                        forced: {
                            IllegalArgumentException error;
                            try {
                                // handled starts as force; the filter path replaces it, while
                                // non-null contexts keeps it for the unhandled test below.
                                handled = force;
                                if (contexts != null) {
                                    break evaluated;
                                }
                                try {
                                    // With null contexts and force set, the forced refresh runs
                                    // and the method returns at once. The filter, the unhandled
                                    // report and the release are all skipped.
                                    if (handled) {
                                        Object forceRegistry = field(-5415627867635414483L, key)
                                                .get(this);
                                        Object[] forceArgs = args(forceKey);
                                        Method forceRefresh = method(-5441791543857787161L, key);
                                        try {
                                            forceRefresh.invoke(forceRegistry, forceArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (contexts == null) {
                                            return;
                                        }
                                    }
                                    // force false: go on to the filter path.
                                    break forced;
                                } catch (IllegalArgumentException e) {
                                    error = e;
                                }
                            } catch (IllegalArgumentException e) {
                                try {
                                    throw passThrough(e);
                                } catch (IllegalArgumentException e2) {
                                    error = e2;
                                }
                            }
                            throw passThrough(error);
                        }
                        try {
                            try {
                                registry = (ActionRegistry) field(-5415627867635414483L, key).get(this);
                                owner = this;
                                // Non-null contexts goes straight to the release, with no filter
                                // and no unhandled report.
                                if (contexts != null) {
                                    break released;
                                }
                                Object filterRegistry = field(-5415627867635414483L, key).get(owner);
                                // The filter receives false, isRemoteSession as a predicate over
                                // ServerSession, and filterKey. Its result is then collected on
                                // the same registry with collectKey.
                                Object[] filterArgs = args(false,
                                        (Predicate<ServerSession>) SessionProxy::isRemoteSession, filterKey);
                                Method filter = method(-5431880820341762797L, key);
                                Object filtered;
                                try {
                                    filtered = filter.invoke(filterRegistry, filterArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] collectArgs = args(filtered, collectKey);
                                Method collect = method(-5429871864439542668L, key);
                                Object collected;
                                try {
                                    collected = collect.invoke(registry, collectArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] handledArgs = noArgs();
                                Method isHandled = method(-5441924758054396670L, key);
                                try {
                                    // handled is replaced by the boolean read from the collected
                                    // result.
                                    handled = (Boolean) isHandled.invoke(collected, handledArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (IllegalArgumentException e) {
                                throw passThrough(e);
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    try {
                        try {
                            // A result that is not handled is reported to the registry with the
                            // split unhandled value before the release.
                            if (!handled) {
                                Object unhandledRegistry = field(-5415627867635414483L, key).get(this);
                                Object[] unhandledArgs = args(keyHigh, keyMid, (short) keyLow);
                                Method notifyUnhandled = method(-5428570931986826491L, key);
                                try {
                                    notifyUnhandled.invoke(unhandledRegistry, unhandledArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                        } catch (IllegalArgumentException e) {
                            throw passThrough(e);
                        }
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    registry = (ActionRegistry) field(-5415627867635414483L, key).get(this);
                    owner = this;
                    break released;
                }
                // Failure path: the release still runs, with releaseKey and the value of a second
                // field of this proxy, and then the original failure is rethrown.
                Object releaseRegistry = field(-5415627867635414483L, key).get(this);
                Object[] releaseArgs = args(releaseKey,
                        field(-5417531144378295081L, key).get(this));
                Method release = method(-5418725286480641516L, key);
                try {
                    release.invoke(releaseRegistry, releaseArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                throw failure;
            }
            // Normal-path release, made with the registry and owner captured just before the
            // break.
            Object[] releaseArgs = args(releaseKey,
                    field(-5417531144378295081L, key).get(owner));
            Method release = method(-5418725286480641516L, key);
            try {
                release.invoke(registry, releaseArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Predicate for the registry filter. A session that is not a BuildInfo passes. A BuildInfo
     * passes only when its check method, called with checkKey, returns true.
     */
    private static boolean isRemoteSession(ServerSession session) {
        try {
            long key = 77427352893094L;
            long checkKey = key ^ 0x2d4dadd7d79fL;
            Context[] contexts = ActionRegistry.getContexts();
            IllegalArgumentException failure;
            IllegalArgumentException rethrown;
            handled: {
                boolean result;
                try {
                    // A null session is not an instance of BuildInfo, so with null contexts it
                    // passes.
                    result = session instanceof BuildInfo;
                    // With non-null contexts the instanceof result is returned as is, so here a
                    // non-BuildInfo session fails instead.
                    if (contexts != null) {
                        return result;
                    }
                    if (!result) {
                        result = true;
                        return result;
                    }
                } catch (IllegalArgumentException e) {
                    try {
                        throw passThrough(e);
                    } catch (IllegalArgumentException e2) {
                        failure = e2;
                        break handled;
                    }
                }
                try {
                    try {
                        BuildInfo buildInfo = (BuildInfo) session;
                        Object[] checkArgs = args(checkKey);
                        Method check = method(8589057385460289006L, key);
                        try {
                            // The check is an instance call on the session, with checkKey as its
                            // only argument.
                            result = (Boolean) check.invoke(buildInfo, checkArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // Non-null contexts returns the check result directly; the lines after it
                        // return the same value.
                        if (contexts != null) {
                            return result;
                        }
                    } catch (IllegalArgumentException e) {
                        failure = e;
                        break handled;
                    }
                    if (result) {
                        result = true;
                        return result;
                    }
                    return false;
                } catch (IllegalArgumentException e) {
                    rethrown = e;
                    throw passThrough(rethrown);
                }
            }
            try {
                throw passThrough(failure);
            } catch (IllegalArgumentException e) {
                rethrown = e;
            }
            throw passThrough(rethrown);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Throws the error for a violated not-null contract; 0 is an argument, 1 and 2 are return values.
    private static void formatError(int index) {
        try {
            // Fixed key mixed into every decodeString call below, so each id always selects the
            // same table slot.
            long key = 86368088531238L;
            Context[] contexts = ActionRegistry.getContexts();
            String format;
            formatChosen: {
                try {
                    // The pattern depends only on whether index is 1 or 2; every other index, 0
                    // included, takes the default.
                    switch (index) {
                        case 1:
                        case 2:
                            break;
                        default:
                            // The (char) cast turns each negative literal into a value from 0 to
                            // 65535 before the addition, so id and salt are plain int arithmetic
                            // on those values.
                            format = decodeString(591125700 + (char) -6022, 591125700 + (char) -15521, (int) key);
                            break formatChosen;
                    }
                } catch (IllegalArgumentException e) {
                    throw passThrough(e);
                }
                format = decodeString(591125700 + (char) -6021, -591125700 + -(char) -20593, (int) key);
            }
            // With null contexts, size becomes 3 for the default case and 2 for indices 1 and 2.
            // With non-null contexts it is index itself.
            int size;
            sizeChosen: {
                IllegalArgumentException failure;
                try {
                    size = index;
                    if (contexts != null) {
                        break sizeChosen;
                    }
                    switch (size) {
                        case 1:
                        case 2:
                            size = 2;
                            break sizeChosen;
                        default:
                            break;
                    }
                } catch (IllegalArgumentException e) {
                    try {
                        throw passThrough(e);
                    } catch (IllegalArgumentException e2) {
                        failure = e2;
                        throw passThrough(failure);
                    }
                }
                try {
                    size = 3;
                    break sizeChosen;
                } catch (IllegalArgumentException e) {
                    failure = e;
                }
                throw passThrough(failure);
            }
            Object[] formatArgs;
            firstFilled: {
                IllegalArgumentException failure;
                firstForResult: {
                    IllegalArgumentException pending;
                    firstFailed: {
                        try {
                            // Allocated to size. For the default case three slots are filled
                            // below, for indices 1 and 2 only two.
                            formatArgs = new Object[size];
                            if (contexts != null) {
                                break firstFilled;
                            }
                            switch (index) {
                                case 1:
                                case 2:
                                    break firstForResult;
                                default:
                                    break;
                            }
                        } catch (IllegalArgumentException e) {
                            try {
                                throw passThrough(e);
                            } catch (IllegalArgumentException e2) {
                                pending = e2;
                                break firstFailed;
                            }
                        }
                        try {
                            try {
                                // First argument for the default case; indices 1 and 2 take the
                                // first argument decoded further down.
                                formatArgs[0] = decodeString(591125700 + (char) -6024, 591256770 - (char) -2059, (int) key);
                                if (contexts != null) {
                                    break firstForResult;
                                }
                                break firstFilled;
                            } catch (IllegalArgumentException e) {
                                pending = e;
                            }
                        } catch (IllegalArgumentException e) {
                            failure = e;
                            throw passThrough(failure);
                        }
                    }
                    try {
                        throw passThrough(pending);
                    } catch (IllegalArgumentException e) {
                        failure = e;
                        throw passThrough(failure);
                    }
                }
                try {
                    // First argument shared by indices 1 and 2.
                    formatArgs[0] = decodeString(591125700 + (char) -6023, -591125700 + -(char) -2032, (int) key);
                    break firstFilled;
                } catch (IllegalArgumentException e) {
                    failure = e;
                }
                throw passThrough(failure);
            }
            secondFilled: {
                IllegalArgumentException failure;
                secondForResult: {
                    IllegalArgumentException pending;
                    secondFailed: {
                        try {
                            // The second argument comes from a different table slot for each of
                            // index 1, index 2 and the default.
                            switch (index) {
                                case 1:
                                    break;
                                case 2:
                                    break secondForResult;
                                default:
                                    formatArgs[1] = decodeString(591125700 + (char) -6026, 591125700 + (char) -12667, (int) key);
                                    if (contexts != null) {
                                        break;
                                    }
                                    break secondFilled;
                            }
                        } catch (IllegalArgumentException e) {
                            try {
                                throw passThrough(e);
                            } catch (IllegalArgumentException e2) {
                                pending = e2;
                                break secondFailed;
                            }
                        }
                        try {
                            try {
                                formatArgs[1] = decodeString(591125700 + (char) -6025, 591125700 + (char) -4790, (int) key);
                                if (contexts != null) {
                                    break secondForResult;
                                }
                                break secondFilled;
                            } catch (IllegalArgumentException e) {
                                pending = e;
                            }
                        } catch (IllegalArgumentException e) {
                            failure = e;
                            throw passThrough(failure);
                        }
                    }
                    try {
                        throw passThrough(pending);
                    } catch (IllegalArgumentException e) {
                        failure = e;
                        throw passThrough(failure);
                    }
                }
                try {
                    formatArgs[1] = decodeString(591125700 + (char) -6028, 591125700 + (char) -14524, (int) key);
                    break secondFilled;
                } catch (IllegalArgumentException e) {
                    failure = e;
                }
                throw passThrough(failure);
            }
            try {
                // Only the default case has a third argument, which matches the size of 3 chosen
                // for it.
                switch (index) {
                    case 1:
                    case 2:
                        break;
                    default:
                        formatArgs[2] = decodeString(591125700 + (char) -6027, 591125700 + (char) -634, (int) key);
                        break;
                }
            } catch (IllegalArgumentException e) {
                try {
                    throw passThrough(e);
                } catch (IllegalArgumentException e2) {
                    throw passThrough(e2);
                }
            }
            RuntimeException error;
            built: {
                String message;
                try {
                    // The array is passed as String.format's varargs, so each slot fills one
                    // specifier in order.
                    message = String.format(format, formatArgs);
                    switch (index) {
                        case 1:
                        case 2:
                            break;
                        default:
                            // The default index yields IllegalArgumentException; indices 1 and 2
                            // yield IllegalStateException just below.
                            error = new IllegalArgumentException(message);
                            break built;
                    }
                } catch (IllegalArgumentException e) {
                    throw passThrough(e);
                }
                error = new IllegalStateException(message);
            }
            // Every path ends in a throw, so no caller continues after formatError.
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns its argument unchanged. Every use in this class throws the result, so throw
     * passThrough(e) simply rethrows e.
     */
    private static Throwable passThrough(Throwable e) {
        return e;
    }

    /**
     * Returns the decoded text of one table slot, decoding and caching it on the first request.
     */
    private static String decodeString(int id, int salt, int key) {
        // The slot index is id ^ key ^ 0x6418 masked to 16 bits, and it has to land inside the
        // eight-entry table.
        int index = (id ^ key ^ 0x6418) & 0xffff;
        // Each slot is decoded once; later calls with the same id and key return the cached
        // interned string.
        if (decodedStrings[index] == null) {
            char[] chars = SessionProxy.strings[index].toCharArray();
            int seed;
            // The low byte of the first encoded char picks the seed from a 256-way switch; the
            // default covers the one value with no case, 255.
            switch (chars[0] & 0xff) {
                case 0:
                    seed = 42;
                    break;
                case 1:
                    seed = 121;
                    break;
                case 2:
                    seed = 196;
                    break;
                case 3:
                    seed = 115;
                    break;
                case 4:
                    seed = 35;
                    break;
                case 5:
                    seed = 139;
                    break;
                case 6:
                    seed = 183;
                    break;
                case 7:
                    seed = 141;
                    break;
                case 8:
                    seed = 134;
                    break;
                case 9:
                    seed = 150;
                    break;
                case 10:
                    seed = 182;
                    break;
                case 11:
                    seed = 201;
                    break;
                case 12:
                    seed = 168;
                    break;
                case 13:
                    seed = 89;
                    break;
                case 14:
                    seed = 226;
                    break;
                case 15:
                    seed = 54;
                    break;
                case 16:
                    seed = 57;
                    break;
                case 17:
                    seed = 95;
                    break;
                case 18:
                    seed = 200;
                    break;
                case 19:
                    seed = 117;
                    break;
                case 20:
                    seed = 232;
                    break;
                case 21:
                    seed = 67;
                    break;
                case 22:
                    seed = 241;
                    break;
                case 23:
                    seed = 33;
                    break;
                case 24:
                    seed = 79;
                    break;
                case 25:
                    seed = 4;
                    break;
                case 26:
                    seed = 27;
                    break;
                case 27:
                    seed = 20;
                    break;
                case 28:
                    seed = 40;
                    break;
                case 29:
                    seed = 251;
                    break;
                case 30:
                    seed = 167;
                    break;
                case 31:
                    seed = 126;
                    break;
                case 32:
                    seed = 83;
                    break;
                case 33:
                    seed = 61;
                    break;
                case 34:
                    seed = 193;
                    break;
                case 35:
                    seed = 202;
                    break;
                case 36:
                    seed = 127;
                    break;
                case 37:
                    seed = 165;
                    break;
                case 38:
                    seed = 71;
                    break;
                case 39:
                    seed = 230;
                    break;
                case 40:
                    seed = 176;
                    break;
                case 41:
                    seed = 60;
                    break;
                case 42:
                    seed = 114;
                    break;
                case 43:
                    seed = 159;
                    break;
                case 44:
                    seed = 105;
                    break;
                case 45:
                    seed = 252;
                    break;
                case 46:
                    seed = 175;
                    break;
                case 47:
                    seed = 36;
                    break;
                case 48:
                    seed = 68;
                    break;
                case 49:
                    seed = 85;
                    break;
                case 50:
                    seed = 34;
                    break;
                case 51:
                    seed = 8;
                    break;
                case 52:
                    seed = 120;
                    break;
                case 53:
                    seed = 161;
                    break;
                case 54:
                    seed = 122;
                    break;
                case 55:
                    seed = 178;
                    break;
                case 56:
                    seed = 112;
                    break;
                case 57:
                    seed = 73;
                    break;
                case 58:
                    seed = 74;
                    break;
                case 59:
                    seed = 255;
                    break;
                case 60:
                    seed = 31;
                    break;
                case 61:
                    seed = 184;
                    break;
                case 62:
                    seed = 3;
                    break;
                case 63:
                    seed = 64;
                    break;
                case 64:
                    seed = 7;
                    break;
                case 65:
                    seed = 205;
                    break;
                case 66:
                    seed = 189;
                    break;
                case 67:
                    seed = 41;
                    break;
                case 68:
                    seed = 125;
                    break;
                case 69:
                    seed = 224;
                    break;
                case 70:
                    seed = 9;
                    break;
                case 71:
                    seed = 194;
                    break;
                case 72:
                    seed = 192;
                    break;
                case 73:
                    seed = 177;
                    break;
                case 74:
                    seed = 45;
                    break;
                case 75:
                    seed = 142;
                    break;
                case 76:
                    seed = 162;
                    break;
                case 77:
                    seed = 16;
                    break;
                case 78:
                    seed = 220;
                    break;
                case 79:
                    seed = 216;
                    break;
                case 80:
                    seed = 173;
                    break;
                case 81:
                    seed = 199;
                    break;
                case 82:
                    seed = 62;
                    break;
                case 83:
                    seed = 148;
                    break;
                case 84:
                    seed = 101;
                    break;
                case 85:
                    seed = 204;
                    break;
                case 86:
                    seed = 146;
                    break;
                case 87:
                    seed = 70;
                    break;
                case 88:
                    seed = 247;
                    break;
                case 89:
                    seed = 221;
                    break;
                case 90:
                    seed = 82;
                    break;
                case 91:
                    seed = 186;
                    break;
                case 92:
                    seed = 65;
                    break;
                case 93:
                    seed = 156;
                    break;
                case 94:
                    seed = 213;
                    break;
                case 95:
                    seed = 51;
                    break;
                case 96:
                    seed = 209;
                    break;
                case 97:
                    seed = 80;
                    break;
                case 98:
                    seed = 12;
                    break;
                case 99:
                    seed = 43;
                    break;
                case 100:
                    seed = 77;
                    break;
                case 101:
                    seed = 6;
                    break;
                case 102:
                    seed = 22;
                    break;
                case 103:
                    seed = 160;
                    break;
                case 104:
                    seed = 0;
                    break;
                case 105:
                    seed = 254;
                    break;
                case 106:
                    seed = 92;
                    break;
                case 107:
                    seed = 1;
                    break;
                case 108:
                    seed = 130;
                    break;
                case 109:
                    seed = 190;
                    break;
                case 110:
                    seed = 132;
                    break;
                case 111:
                    seed = 131;
                    break;
                case 112:
                    seed = 135;
                    break;
                case 113:
                    seed = 103;
                    break;
                case 114:
                    seed = 215;
                    break;
                case 115:
                    seed = 30;
                    break;
                case 116:
                    seed = 37;
                    break;
                case 117:
                    seed = 100;
                    break;
                case 118:
                    seed = 171;
                    break;
                case 119:
                    seed = 174;
                    break;
                case 120:
                    seed = 222;
                    break;
                case 121:
                    seed = 97;
                    break;
                case 122:
                    seed = 76;
                    break;
                case 123:
                    seed = 111;
                    break;
                case 124:
                    seed = 93;
                    break;
                case 125:
                    seed = 169;
                    break;
                case 126:
                    seed = 66;
                    break;
                case 127:
                    seed = 238;
                    break;
                case 128:
                    seed = 154;
                    break;
                case 129:
                    seed = 206;
                    break;
                case 130:
                    seed = 235;
                    break;
                case 131:
                    seed = 90;
                    break;
                case 132:
                    seed = 110;
                    break;
                case 133:
                    seed = 21;
                    break;
                case 134:
                    seed = 11;
                    break;
                case 135:
                    seed = 46;
                    break;
                case 136:
                    seed = 136;
                    break;
                case 137:
                    seed = 237;
                    break;
                case 138:
                    seed = 233;
                    break;
                case 139:
                    seed = 59;
                    break;
                case 140:
                    seed = 118;
                    break;
                case 141:
                    seed = 152;
                    break;
                case 142:
                    seed = 181;
                    break;
                case 143:
                    seed = 164;
                    break;
                case 144:
                    seed = 44;
                    break;
                case 145:
                    seed = 144;
                    break;
                case 146:
                    seed = 158;
                    break;
                case 147:
                    seed = 240;
                    break;
                case 148:
                    seed = 133;
                    break;
                case 149:
                    seed = 28;
                    break;
                case 150:
                    seed = 123;
                    break;
                case 151:
                    seed = 145;
                    break;
                case 152:
                    seed = 185;
                    break;
                case 153:
                    seed = 137;
                    break;
                case 154:
                    seed = 26;
                    break;
                case 155:
                    seed = 107;
                    break;
                case 156:
                    seed = 53;
                    break;
                case 157:
                    seed = 155;
                    break;
                case 158:
                    seed = 55;
                    break;
                case 159:
                    seed = 78;
                    break;
                case 160:
                    seed = 151;
                    break;
                case 161:
                    seed = 72;
                    break;
                case 162:
                    seed = 84;
                    break;
                case 163:
                    seed = 32;
                    break;
                case 164:
                    seed = 104;
                    break;
                case 165:
                    seed = 245;
                    break;
                case 166:
                    seed = 218;
                    break;
                case 167:
                    seed = 210;
                    break;
                case 168:
                    seed = 170;
                    break;
                case 169:
                    seed = 243;
                    break;
                case 170:
                    seed = 223;
                    break;
                case 171:
                    seed = 47;
                    break;
                case 172:
                    seed = 172;
                    break;
                case 173:
                    seed = 13;
                    break;
                case 174:
                    seed = 15;
                    break;
                case 175:
                    seed = 147;
                    break;
                case 176:
                    seed = 227;
                    break;
                case 177:
                    seed = 18;
                    break;
                case 178:
                    seed = 180;
                    break;
                case 179:
                    seed = 17;
                    break;
                case 180:
                    seed = 217;
                    break;
                case 181:
                    seed = 140;
                    break;
                case 182:
                    seed = 63;
                    break;
                case 183:
                    seed = 38;
                    break;
                case 184:
                    seed = 188;
                    break;
                case 185:
                    seed = 229;
                    break;
                case 186:
                    seed = 225;
                    break;
                case 187:
                    seed = 2;
                    break;
                case 188:
                    seed = 198;
                    break;
                case 189:
                    seed = 163;
                    break;
                case 190:
                    seed = 228;
                    break;
                case 191:
                    seed = 253;
                    break;
                case 192:
                    seed = 246;
                    break;
                case 193:
                    seed = 98;
                    break;
                case 194:
                    seed = 219;
                    break;
                case 195:
                    seed = 242;
                    break;
                case 196:
                    seed = 5;
                    break;
                case 197:
                    seed = 19;
                    break;
                case 198:
                    seed = 157;
                    break;
                case 199:
                    seed = 128;
                    break;
                case 200:
                    seed = 214;
                    break;
                case 201:
                    seed = 99;
                    break;
                case 202:
                    seed = 94;
                    break;
                case 203:
                    seed = 124;
                    break;
                case 204:
                    seed = 48;
                    break;
                case 205:
                    seed = 96;
                    break;
                case 206:
                    seed = 102;
                    break;
                case 207:
                    seed = 166;
                    break;
                case 208:
                    seed = 203;
                    break;
                case 209:
                    seed = 91;
                    break;
                case 210:
                    seed = 86;
                    break;
                case 211:
                    seed = 23;
                    break;
                case 212:
                    seed = 14;
                    break;
                case 213:
                    seed = 250;
                    break;
                case 214:
                    seed = 239;
                    break;
                case 215:
                    seed = 211;
                    break;
                case 216:
                    seed = 29;
                    break;
                case 217:
                    seed = 143;
                    break;
                case 218:
                    seed = 231;
                    break;
                case 219:
                    seed = 108;
                    break;
                case 220:
                    seed = 208;
                    break;
                case 221:
                    seed = 236;
                    break;
                case 222:
                    seed = 10;
                    break;
                case 223:
                    seed = 248;
                    break;
                case 224:
                    seed = 244;
                    break;
                case 225:
                    seed = 234;
                    break;
                case 226:
                    seed = 129;
                    break;
                case 227:
                    seed = 179;
                    break;
                case 228:
                    seed = 187;
                    break;
                case 229:
                    seed = 69;
                    break;
                case 230:
                    seed = 25;
                    break;
                case 231:
                    seed = 56;
                    break;
                case 232:
                    seed = 24;
                    break;
                case 233:
                    seed = 87;
                    break;
                case 234:
                    seed = 75;
                    break;
                case 235:
                    seed = 195;
                    break;
                case 236:
                    seed = 81;
                    break;
                case 237:
                    seed = 58;
                    break;
                case 238:
                    seed = 88;
                    break;
                case 239:
                    seed = 191;
                    break;
                case 240:
                    seed = 197;
                    break;
                case 241:
                    seed = 119;
                    break;
                case 242:
                    seed = 113;
                    break;
                case 243:
                    seed = 109;
                    break;
                case 244:
                    seed = 149;
                    break;
                case 245:
                    seed = 52;
                    break;
                case 246:
                    seed = 153;
                    break;
                case 247:
                    seed = 116;
                    break;
                case 248:
                    seed = 212;
                    break;
                case 249:
                    seed = 39;
                    break;
                case 250:
                    seed = 106;
                    break;
                case 251:
                    seed = 138;
                    break;
                case 252:
                    seed = 249;
                    break;
                case 253:
                    seed = 207;
                    break;
                case 254:
                    seed = 49;
                    break;
                default:
                    seed = 50;
                    break;
            }
            int mixed;
            // Two running keys come from salt ^ key: its low byte minus the seed for even
            // positions, and its second byte minus the seed for odd ones, each wrapped into 0 to
            // 255. A low byte of 10 with seed 42 gives 10 - 42 + 256 = 224.
            int evenKey = ((mixed = salt ^ key) & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Same wrap as above, applied to bits 8 to 15 of the mixed value.
            int oddKey = ((mixed & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate keys, so the two interleaved halves of the
            // string are decoded independently.
            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                char original = chars[position];
                if (parity == 0) {
                    chars[position] = (char) (original ^ evenKey);
                    // After each char the key is rotated right by 3 within 8 bits and XORed with
                    // the char just decoded; a key of 0x01 rotates to 0x20. Because of this
                    // chaining, one wrong char changes every later char of the same parity.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (original ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // The interned result is cached in the slot, so the decode loop runs once per slot.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    /**
     * Throws the given throwable without wrapping. The cast to T is erased, so a checked exception
     * passes through without being declared. The RuntimeException return type only lets callers
     * write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
