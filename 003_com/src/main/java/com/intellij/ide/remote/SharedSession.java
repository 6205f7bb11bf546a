package com.intellij.ide.remote;

import com.intellij.account.session.ClientSession;
import com.intellij.ide.remote.BuildInfoProvider;
import com.intellij.ide.remote.ClientInfo;
import com.intellij.ide.remote.ComponentChannel;
import com.intellij.ide.remote.ManagedHandler;
import com.intellij.ide.remote.Marker;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SharedSession {
    @NotNull
    private final BuildInfoProvider client;
    @NotNull
    private final Collection<ComponentChannel<?>> handlers;
    @Nullable
    private volatile ComponentChannel<?> current;
    final ActionRegistry registry;
    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;

    // Decodes the class's string table.
    static {
        String[] strings = new String[15];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char chunkLength = '\u0003';
        int position = -1;
        decode: while (true) {
            int seed = 20;
            position++;
            String chunk = data.substring(position, position + chunkLength);
            int mode = -1;
            while (true) {
                int currentMode = mode;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int charIndex = 0;
                int limit = charCount;
                char[] buffer = chars;
                int activeSeed = seed;
                int ready;
                if (charCount <= 1) {
                    ready = 0;
                } else {
                    ready = 1;
                }
                while (true) {
                    if (ready != 0) {
                        if (limit <= charIndex) {
                            String decoded = new String(buffer).intern();
                            switch (currentMode) {
                                case 0:
                                    strings[count++] = decoded;
                                    if ((position += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(position);
                                        break;
                                    }
                                    encryptedStrings = strings;
                                    decryptedStrings = new String[15];
                                    break decode;
                                default:
                                    strings[count++] = decoded;
                                    if ((position += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(position);
                                        continue decode;
                                    }
                                    data = "";
                                    dataLength = ""
                                            .length();
                                    chunkLength = '\n';
                                    position = -1;
                                    break;
                            }
                            seed = 94;
                            position++;
                            chunk = data.substring(position, position + chunkLength);
                            mode = 0;
                            break;
                        }
                        ready = 0;
                        continue;
                    }
                    int xorSeed = activeSeed;
                    char[] source = buffer;
                    int sourceIndex = charIndex;
                    while (true) {
                        char[] target = source;
                        int targetIndex = sourceIndex;
                        int seedValue = xorSeed;
                        char original = source[sourceIndex];
                        int mask;
                        switch (charIndex % 7) {
                            case 0:
                                mask = 29;
                                break;
                            case 1:
                                mask = 50;
                                break;
                            case 2:
                                mask = 49;
                                break;
                            case 3:
                                mask = 4;
                                break;
                            case 4:
                                mask = 33;
                                break;
                            case 5:
                                mask = 23;
                                break;
                            default:
                                mask = 114;
                                break;
                        }
                        target[targetIndex] = (char) (original ^ (seedValue ^ mask));
                        charIndex++;
                        if (activeSeed != 0) {
                            ready = 1;
                            break;
                        }
                        xorSeed = activeSeed;
                        source = buffer;
                        sourceIndex = activeSeed;
                    }
                }
            }
        }
    }

    SharedSession(@NotNull ActionRegistry registry, long handle, @NotNull BuildInfoProvider client) {
        // each handler gets its own key derived from the session key
        this(registry, client, handle ^ 0x2f92643de346L,
                List.of(new ContextHandler(client, (int) ((handle ^ 0x193fd6252a5fL) >>> 32), registry,
                                (int) ((handle ^ 0x193fd6252a5fL) << 32 >>> 48),
                                (short) ((handle ^ 0x193fd6252a5fL) << 48 >>> 48)),
                        new RemoteAction(registry, (int) ((handle ^ 0x71a257266143L) >>> 32), client,
                                (int) ((handle ^ 0x71a257266143L) << 32 >>> 48),
                                (short) ((handle ^ 0x71a257266143L) << 48 >>> 48)),
                        new RemoteItemCache(client, registry, handle ^ 0x505e35629f24L),
                        new LifecycleHandler(client, handle ^ 0x38330ddcea91L)));
    }

    protected SharedSession(@NotNull ActionRegistry registry, @NotNull BuildInfoProvider client,
                            long accessor, Collection h) {
        try {
            long stateKey = accessor ^ 0x422c854ba293L;
            long firstCheckKey = accessor ^ 0x62730c0d6e05L;
            long secondCheckKey = accessor ^ 0x36ae78227a81L;
            long overrideKey = accessor ^ 0x29e70be0a563L;
            int overrideKeyHigh = (int) (overrideKey >>> 32);
            int overrideKeyMiddle = (int) (overrideKey << 32 >>> 48);
            int overrideKeyLow = (int) (overrideKey << 48 >>> 48);
            Marker[] markers = ActionRegistry.markers();
            if (client == null) {
                reportNull(1);
            }
            if (h == null) {
                reportNull(2);
            }
            this.registry = registry;
            this.client = client;
            Object[] stateArgs = ArgPacker.args(stateKey);
            Method stateMethod = ArgPacker.method(-8454354985194700341L, accessor);
            Object clientState;
            try {
                clientState = stateMethod.invoke(client, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] checkArgs = ArgPacker.args(firstCheckKey);
            Method checkMethod = ArgPacker.method(-8498549246529422699L, accessor);
            boolean enabled;
            try {
                enabled = (Boolean) checkMethod.invoke(clientState, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (markers == null) {
                if (!enabled) {
                    Collection sourceHandlers = h;
                    Object[] viewArgs = ArgPacker.noArgs();
                    Method viewMethod = ArgPacker.method(-8498339733733709472L, accessor);
                    Object view;
                    try {
                        view = viewMethod.invoke(sourceHandlers, viewArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] filterArgs = ArgPacker.args(
                            (Predicate<ComponentChannel>) SharedSession::isMarkerHandler);
                    Method filterMethod = ArgPacker.method(-8498465182616618121L, accessor);
                    Object filtered;
                    try {
                        filtered = filterMethod.invoke(view, filterArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] listArgs = ArgPacker.noArgs();
                    Method listMethod = ArgPacker.method(-8498381798336234275L, accessor);
                    try {
                        h = (List) listMethod.invoke(filtered, listArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] recheckStateArgs = ArgPacker.args(stateKey);
                Method recheckStateMethod = ArgPacker.method(-8454354985194700341L, accessor);
                Object recheckState;
                try {
                    recheckState = recheckStateMethod.invoke(client, recheckStateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] recheckArgs = ArgPacker.args(secondCheckKey);
                Method recheckMethod = ArgPacker.method(-8498768105756526000L, accessor);
                try {
                    enabled = (Boolean) recheckMethod.invoke(recheckState, recheckArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (!enabled) {
                Collection sourceHandlers = h;
                Object[] viewArgs = ArgPacker.noArgs();
                Method viewMethod = ArgPacker.method(-8498339733733709472L, accessor);
                Object view;
                try {
                    view = viewMethod.invoke(sourceHandlers, viewArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] filterArgs = ArgPacker.args(
                        (Predicate<ComponentChannel>) SharedSession::isSessionHandler);
                Method filterMethod = ArgPacker.method(-8498465182616618121L, accessor);
                Object filtered;
                try {
                    filtered = filterMethod.invoke(view, filterArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] listArgs = ArgPacker.noArgs();
                Method listMethod = ArgPacker.method(-8498381798336234275L, accessor);
                try {
                    h = (List) listMethod.invoke(filtered, listArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Collection result;
            try {
                Object[] overrideStateArgs = ArgPacker.args(stateKey);
                Method overrideStateMethod = ArgPacker.method(-8454354985194700341L, accessor);
                Object overrideState;
                try {
                    overrideState = overrideStateMethod.invoke(client, overrideStateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] overrideArgs = ArgPacker.args(overrideKeyHigh, overrideState, overrideKeyMiddle,
                        (short) overrideKeyLow);
                Method overrideMethod = ArgPacker.method(-8498851997498120768L, accessor);
                boolean useDefaults;
                try {
                    useDefaults = (Boolean) overrideMethod.invoke(null, overrideArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (useDefaults) {
                    Object[] defaultsArgs = ArgPacker.noArgs();
                    Method defaultsMethod = ArgPacker.method(-8468214039553708354L, accessor);
                    try {
                        result = (List) defaultsMethod.invoke(null, defaultsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } else {
                    result = h;
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            this.handlers = result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @NotNull
    public ClientInfo info(int keyHigh, int keyMiddle, short keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long lookupKey = key ^ 0x60fa2f6a9771L;
            try {
                Object owner = ArgPacker.field(-4620108797603596071L, key).get(this);
                Object[] lookupArgs = ArgPacker.args(lookupKey);
                Method lookupMethod = ArgPacker.method(-4661724544769461207L, key);
                ClientInfo info;
                try {
                    info = (ClientInfo) lookupMethod.invoke(owner, lookupArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (keyMiddle >= 0 && info == null) {
                    Object[] reportArgs = ArgPacker.args(3);
                    Method reportMethod = ArgPacker.method(-4617125492832580020L, key);
                    try {
                        reportMethod.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return info;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @NotNull
    public String getName(long accessor) {
        try {
            long infoKey = accessor ^ 0x79c00022aeafL;
            int infoKeyHigh = (int) (infoKey >>> 32);
            int infoKeyMiddle = (int) (infoKey << 32 >>> 48);
            int infoKeyLow = (int) (infoKey << 48 >>> 48);
            long nameKey = accessor ^ 0x7c29df4e1779L;
            try {
                Object[] infoArgs = ArgPacker.args(infoKeyHigh, infoKeyMiddle, (short) infoKeyLow);
                Method infoMethod = ArgPacker.method(1225155755445161637L, accessor);
                Object info;
                try {
                    info = infoMethod.invoke(this, infoArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] nameArgs = ArgPacker.args(nameKey);
                Method nameMethod = ArgPacker.method(1229489310138378502L, accessor);
                String name;
                try {
                    name = (String) nameMethod.invoke(info, nameArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (accessor >= 0L && name == null) {
                    Object[] reportArgs = ArgPacker.args(4);
                    Method reportMethod = ArgPacker.method(1244072202558693603L, accessor);
                    try {
                        reportMethod.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return name;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @NotNull
    public String getToken() {
        try {
            long key = 31139572948448L;
            long infoKey = key ^ 0x6bda64daa3dbL;
            int infoKeyHigh = (int) (infoKey >>> 32);
            int infoKeyMiddle = (int) (infoKey << 32 >>> 48);
            int infoKeyLow = (int) (infoKey << 48 >>> 48);
            long tokenKey = key ^ 0xe7d94ccc470L;
            try {
                Object[] infoArgs = ArgPacker.args(infoKeyHigh, infoKeyMiddle, (short) infoKeyLow);
                Method infoMethod = ArgPacker.method(2050460205672399825L, key);
                Object info;
                try {
                    info = infoMethod.invoke(this, infoArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] tokenArgs = ArgPacker.args(tokenKey);
                Method tokenMethod = ArgPacker.method(2059471085141341472L, key);
                String token;
                try {
                    token = (String) tokenMethod.invoke(info, tokenArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (token == null) {
                    Object[] reportArgs = ArgPacker.args(5);
                    Method reportMethod = ArgPacker.method(2033312601614249367L, key);
                    try {
                        reportMethod.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return token;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @NotNull
    public Date getCreated(long accessor) {
        try {
            long sourceKey = accessor ^ 0x1d886c0edbbfL;
            long createdKey = accessor ^ 0x34292c620d7L;
            int createdKeyHigh = (int) (createdKey >>> 32);
            int createdKeyMiddle = (int) (createdKey << 32 >>> 48);
            int createdKeyLow = (int) (createdKey << 48 >>> 48);
            try {
                Object[] sourceArgs = ArgPacker.args(sourceKey);
                Method sourceMethod = ArgPacker.method(6646420201246264057L, accessor);
                Object source;
                try {
                    source = sourceMethod.invoke(this, sourceArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] createdArgs = ArgPacker.args(createdKeyHigh, createdKeyMiddle, (short) createdKeyLow);
                Method createdMethod = ArgPacker.method(6651434102724157550L, accessor);
                Date created;
                try {
                    created = (Date) createdMethod.invoke(source, createdArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (accessor >= 0L && created == null) {
                    Object[] reportArgs = ArgPacker.args(6);
                    Method reportMethod = ArgPacker.method(6651533397368286702L, accessor);
                    try {
                        reportMethod.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return created;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @NotNull
    public BuildInfoProvider getClient(long accessor) {
        try {
            try {
                BuildInfoProvider r = (BuildInfoProvider) ArgPacker.field(-8647090783738396476L,
                        accessor).get(this);
                if (accessor >= 0L && r == null) {
                    Object[] reportArgs = ArgPacker.args(7);
                    Method reportMethod = ArgPacker.method(-8650882813466872239L, accessor);
                    try {
                        reportMethod.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return r;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Nullable
    public ClientSession getStatus(long accessor) {
        try {
            long currentKey = accessor ^ 0x69ecebd4bd9L;
            Marker[] markers = ActionRegistry.markers();
            Object[] currentArgs = ArgPacker.args(currentKey);
            Method currentMethod = ArgPacker.method(2741809285435370164L, accessor);
            ComponentChannel handler;
            Marker[] activeMarkers;
            try {
                handler = (ComponentChannel) currentMethod.invoke(this, currentArgs);
                activeMarkers = markers;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ComponentChannel target;
            Object[] statusArgs;
            lookup: {
                try {
                    target = handler;
                    statusArgs = activeMarkers;
                    if (accessor < 0L) {
                        break lookup;
                    }
                    if (statusArgs == null) {
                        if (target == null) {
                            return null;
                        }
                        target = handler;
                    }
                } catch (IllegalArgumentException e) {
                    throw passThrough(e);
                }
                statusArgs = ArgPacker.noArgs();
            }
            Method statusMethod = ArgPacker.method(2747789344659556884L, accessor);
            ComponentChannel receiver = target;
            Object[] receiverArgs = statusArgs;
            try {
                return (ClientSession) statusMethod.invoke(receiver, receiverArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Nullable
    public ComponentChannel getCurrent(long accessor) {
        try {
            return (ComponentChannel) ArgPacker.field(7903638848847252583L, accessor).get(this);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void setCurrent(@Nullable ComponentChannel handler, long old, boolean started) {
        try {
            long startKey = old ^ 0x1d7f5e9da498L;
            long failureKey = old ^ 0x42795773afd4L;
            long infoKey = old ^ 0x10d5d5357395L;
            int infoKeyHigh = (int) (infoKey >>> 32);
            int infoKeyMiddle = (int) (infoKey << 32 >>> 48);
            int infoKeyLow = (int) (infoKey << 48 >>> 48);
            long reportKey = old ^ 0x48eb2aa9adafL;
            long stopKey = old ^ 0x6bc42e9c56b2L;
            long cacheStopKey = old ^ 0x27b244487dc0L;
            long actionStopKey = old ^ 0x27b244487dc0L;
            Marker[] markers = ActionRegistry.markers();
            ComponentChannel previous = (ComponentChannel) ArgPacker.field(-3713642713699766850L,
                    old).get(this);
            Marker[] activeMarkers = markers;
            ComponentChannel compared;
            swap: {
                HandlerException error;
                HandlerException rethrown;
                failed: {
                    Marker[] markerState;
                    compare: {
                        compareNew: {
                            stopPrevious: {
                                boolean matches;
                                startHandler: {
                                    HandlerException innerError;
                                    startFailed: {
                                        HandlerException outerError;
                                        try {
                                            if (false) {
                                                throw (HandlerException) null;
                                            }
                                            ArgPacker.field(-3713642713699766850L, old).set(this, handler);
                                            matches = started;
                                            if (activeMarkers != null) {
                                                break startHandler;
                                            }
                                            try {
                                                if (false) {
                                                    throw (HandlerException) null;
                                                }
                                                if (matches) {
                                                    try {
                                                        if (false) {
                                                            throw (HandlerException) null;
                                                        }
                                                        compared = handler;
                                                        markerState = activeMarkers;
                                                        if (old > 0L) {
                                                            if (markerState == null) {
                                                                matches = compared instanceof ManagedHandler;
                                                                break startHandler;
                                                            }
                                                            break compareNew;
                                                        }
                                                        break compare;
                                                    } catch (HandlerException caught) {
                                                        innerError = caught;
                                                        break startFailed;
                                                    }
                                                }
                                                break stopPrevious;
                                            } catch (HandlerException caught) {
                                                outerError = caught;
                                            }
                                        } catch (HandlerException caught) {
                                            try {
                                                throw passThrough(caught);
                                            } catch (HandlerException nested) {
                                                outerError = nested;
                                            }
                                        }
                                        try {
                                            throw passThrough(outerError);
                                        } catch (HandlerException caught) {
                                            innerError = caught;
                                        }
                                    }
                                    throw passThrough(innerError);
                                }
                                if (matches) {
                                    Object[] statusArgs = ArgPacker.noArgs();
                                    Method statusMethod = ArgPacker.method(-3737357328148226028L, old);
                                    ClientSession status;
                                    try {
                                        status = (ClientSession) statusMethod.invoke(handler, statusArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    try {
                                        ManagedHandler managed = (ManagedHandler) handler;
                                        Object[] startArgs = ArgPacker.args(startKey, status);
                                        Method startMethod = ArgPacker.method(-3713758858253443997L, old);
                                        try {
                                            startMethod.invoke(managed, startArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    } catch (HandlerException failure) {
                                        Logger logger;
                                        String message;
                                        messageReady: {
                                            defaultMessage: {
                                                HandlerException logError;
                                                try {
                                                    if (false) {
                                                        throw (HandlerException) null;
                                                    }
                                                    logger = (Logger) ArgPacker.field(-3729695798775584793L,
                                                            old).get(null);
                                                    message = failure.getMessage();
                                                    if (activeMarkers != null) {
                                                        break messageReady;
                                                    }
                                                    if (message == null) {
                                                        break defaultMessage;
                                                    }
                                                } catch (HandlerException logFailure) {
                                                    try {
                                                        throw passThrough(logFailure);
                                                    } catch (HandlerException wrapped) {
                                                        logError = wrapped;
                                                        throw passThrough(logError);
                                                    }
                                                }
                                                try {
                                                    if (false) {
                                                        throw (HandlerException) null;
                                                    }
                                                    message = failure.getMessage();
                                                    break messageReady;
                                                } catch (HandlerException logFailure) {
                                                    logError = logFailure;
                                                }
                                                throw passThrough(logError);
                                            }
                                            message = decrypt(-1899990720 - -19209, -1899990720 - -30347, (int) old);
                                        }
                                        logger.error(decrypt(-1899990720 - -19208, -1899990720 - -21978, (int) old)
                                                + message, failure);
                                        Object owner = ArgPacker.field(-3713560049015073236L, old)
                                                .get(this);
                                        Object[] failureArgs = ArgPacker.args(failureKey);
                                        Method failureMethod = ArgPacker.method(-3735139097041735148L, old);
                                        Object listener;
                                        try {
                                            listener = failureMethod.invoke(owner, failureArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Object[] infoArgs = ArgPacker.args(infoKeyHigh, infoKeyMiddle,
                                                (short) infoKeyLow);
                                        Method infoMethod = ArgPacker.method(-3730447520073886817L, old);
                                        Object info;
                                        try {
                                            info = infoMethod.invoke(this, infoArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Object[] reportArgs = ArgPacker.args(info, failure, reportKey);
                                        Method reportMethod = ArgPacker.method(-3713600182532659594L, old);
                                        try {
                                            reportMethod.invoke(listener, reportArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                }
                            }
                            compared = previous;
                        }
                        try {
                            if (false) {
                                throw (HandlerException) null;
                            }
                            if (old <= 0L) {
                                break swap;
                            }
                            markerState = activeMarkers;
                        } catch (HandlerException caught) {
                            error = caught;
                            break failed;
                        }
                    }
                    try {
                        if (false) {
                            throw (HandlerException) null;
                        }
                        if (markerState != null) {
                            break swap;
                        }
                        if (compared == handler) {
                            return;
                        }
                    } catch (HandlerException caught) {
                        error = caught;
                        break failed;
                    }
                    try {
                        if (false) {
                            throw (HandlerException) null;
                        }
                        compared = previous;
                        break swap;
                    } catch (HandlerException caught) {
                        rethrown = caught;
                        throw passThrough(rethrown);
                    }
                }
                try {
                    throw passThrough(error);
                } catch (HandlerException caught) {
                    rethrown = caught;
                }
                throw passThrough(rethrown);
            }
            HandlerException error;
            HandlerException rethrown;
            stopFailed: {
                HandlerException stopError;
                stopCheckFailed: {
                    boolean matches;
                    Marker[] markerState;
                    cacheCheck: {
                        cacheStop: {
                            HandlerException licenseError;
                            licenseDone: {
                                HandlerException licenseFailure;
                                licenseFailed: {
                                    try {
                                        if (false) {
                                            throw (HandlerException) null;
                                        }
                                        matches = compared instanceof LicenseController;
                                        markerState = activeMarkers;
                                        if (old <= 0L) {
                                            break cacheCheck;
                                        }
                                        if (markerState != null) {
                                            break cacheStop;
                                        }
                                        if (!matches) {
                                            break licenseDone;
                                        }
                                    } catch (HandlerException caught) {
                                        try {
                                            throw passThrough(caught);
                                        } catch (HandlerException nested) {
                                            licenseFailure = nested;
                                            break licenseFailed;
                                        }
                                    }
                                    try {
                                        try {
                                            LicenseController license = (LicenseController) previous;
                                            Object[] stopArgs = ArgPacker.args(stopKey);
                                            Method stopMethod = ArgPacker.method(-3713370360325970539L, old);
                                            try {
                                                stopMethod.invoke(license, stopArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            if (activeMarkers != null) {
                                                break licenseDone;
                                            }
                                            return;
                                        } catch (HandlerException caught) {
                                            licenseFailure = caught;
                                        }
                                    } catch (HandlerException caught) {
                                        licenseError = caught;
                                        throw passThrough(licenseError);
                                    }
                                }
                                try {
                                    throw passThrough(licenseFailure);
                                } catch (HandlerException caught) {
                                    licenseError = caught;
                                    throw passThrough(licenseError);
                                }
                            }
                            try {
                                if (false) {
                                    throw (HandlerException) null;
                                }
                                matches = previous instanceof RemoteItemCache;
                                break cacheStop;
                            } catch (HandlerException caught) {
                                licenseError = caught;
                            }
                            throw passThrough(licenseError);
                        }
                        try {
                            if (false) {
                                throw (HandlerException) null;
                            }
                            markerState = activeMarkers;
                        } catch (HandlerException caught) {
                            stopError = caught;
                            break stopCheckFailed;
                        }
                    }
                    HandlerException actionError;
                    HandlerException actionFailure;
                    actionFailed: {
                        HandlerException itemError;
                        itemFailed: {
                            HandlerException checkError;
                            checkFailed: {
                                actionCheck: {
                                    actionStop: {
                                        cacheSkip: {
                                            try {
                                                if (false) {
                                                    throw (HandlerException) null;
                                                }
                                                if (old <= 0L) {
                                                    break actionCheck;
                                                }
                                                if (markerState != null) {
                                                    break actionStop;
                                                }
                                                if (!matches) {
                                                    break cacheSkip;
                                                }
                                            } catch (HandlerException caught) {
                                                stopError = caught;
                                                break stopCheckFailed;
                                            }
                                            try {
                                                try {
                                                    RemoteItemCache cache = (RemoteItemCache) previous;
                                                    Object[] stopArgs = ArgPacker.args(cacheStopKey, null);
                                                    Method stopMethod = ArgPacker.method(-3719655123545952210L,
                                                            old);
                                                    try {
                                                        stopMethod.invoke(cache, stopArgs);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    if (activeMarkers == null) {
                                                        return;
                                                    }
                                                } catch (HandlerException caught) {
                                                    error = caught;
                                                    break stopFailed;
                                                }
                                            } catch (HandlerException caught) {
                                                rethrown = caught;
                                                throw passThrough(rethrown);
                                            }
                                        }
                                        try {
                                            if (false) {
                                                throw (HandlerException) null;
                                            }
                                            matches = previous instanceof RemoteAction;
                                        } catch (HandlerException caught) {
                                            rethrown = caught;
                                            throw passThrough(rethrown);
                                        }
                                    }
                                    try {
                                        if (false) {
                                            throw (HandlerException) null;
                                        }
                                        markerState = activeMarkers;
                                    } catch (HandlerException caught) {
                                        checkError = caught;
                                        break checkFailed;
                                    }
                                }
                                ComponentChannel target;
                                resolved: {
                                    lifecycleCheck: {
                                        actionSkip: {
                                            try {
                                                if (false) {
                                                    throw (HandlerException) null;
                                                }
                                                if (markerState != null) {
                                                    break lifecycleCheck;
                                                }
                                                if (!matches) {
                                                    break actionSkip;
                                                }
                                            } catch (HandlerException caught) {
                                                checkError = caught;
                                                break checkFailed;
                                            }
                                            try {
                                                try {
                                                    RemoteAction action = (RemoteAction) previous;
                                                    Object[] stopArgs = ArgPacker.args(actionStopKey, null);
                                                    Method stopMethod = ArgPacker.method(-3743934128879039534L,
                                                            old);
                                                    try {
                                                        stopMethod.invoke(action, stopArgs);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    if (activeMarkers == null) {
                                                        return;
                                                    }
                                                } catch (HandlerException caught) {
                                                    itemError = caught;
                                                    break itemFailed;
                                                }
                                            } catch (HandlerException caught) {
                                                actionError = caught;
                                                break actionFailed;
                                            }
                                        }
                                        try {
                                            if (false) {
                                                throw (HandlerException) null;
                                            }
                                            try {
                                                if (false) {
                                                    throw (HandlerException) null;
                                                }
                                                target = previous;
                                                if (old < 0L) {
                                                    return;
                                                }
                                                if (activeMarkers != null) {
                                                    break resolved;
                                                }
                                            } catch (HandlerException caught) {
                                                actionError = caught;
                                                break actionFailed;
                                            }
                                            matches = target instanceof LifecycleHandler;
                                        } catch (HandlerException caught) {
                                            actionFailure = caught;
                                            throw passThrough(actionFailure);
                                        }
                                    }
                                    if (!matches) {
                                        return;
                                    }
                                    target = previous;
                                }
                                LifecycleHandler lifecycle = (LifecycleHandler) target;
                                Object[] stopArgs = ArgPacker.args(actionStopKey, null);
                                Method stopMethod = ArgPacker.method(-3743934128879039534L, old);
                                try {
                                    stopMethod.invoke(lifecycle, stopArgs);
                                    return;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            try {
                                throw passThrough(checkError);
                            } catch (HandlerException caught) {
                                itemError = caught;
                            }
                        }
                        try {
                            throw passThrough(itemError);
                        } catch (HandlerException caught) {
                            actionError = caught;
                        }
                    }
                    try {
                        throw passThrough(actionError);
                    } catch (HandlerException caught) {
                        actionFailure = caught;
                    }
                    throw passThrough(actionFailure);
                }
                try {
                    throw passThrough(stopError);
                } catch (HandlerException caught) {
                    error = caught;
                }
            }
            try {
                throw passThrough(error);
            } catch (HandlerException caught) {
                rethrown = caught;
            }
            throw passThrough(rethrown);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @NotNull
    public Collection getHandlers(long accessor) {
        try {
            try {
                Collection r = (Collection) ArgPacker.field(6874158389602256404L, accessor)
                        .get(this);
                if (accessor > 0L && r == null) {
                    Object[] reportArgs = ArgPacker.args(8);
                    Method reportMethod = ArgPacker.method(6875750688581922507L, accessor);
                    try {
                        reportMethod.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return r;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public ComponentChannel findHandler(long accessor, Class clazz) {
        try {
            long handlersKey = accessor ^ 0x324564b3585cL;
            Marker[] markers = ActionRegistry.markers();
            Object[] handlersArgs = ArgPacker.args(handlersKey);
            Method handlersMethod = ArgPacker.method(535557523557991716L, accessor);
            Object all;
            try {
                all = handlersMethod.invoke(this, handlersArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] iteratorArgs = ArgPacker.noArgs();
            Method iteratorMethod = ArgPacker.method(558391652859063224L, accessor);
            Iterator iterator;
            Marker[] activeMarkers;
            try {
                iterator = (Iterator) iteratorMethod.invoke(all, iteratorArgs);
                activeMarkers = markers;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object found;
            while (true) {
                Object[] hasNextArgs = ArgPacker.noArgs();
                Method hasNextMethod = ArgPacker.method(555519228255212424L, accessor);
                boolean hasNext;
                try {
                    hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (!hasNext) {
                    return null;
                }
                Object[] nextArgs = ArgPacker.noArgs();
                Method nextMethod = ArgPacker.method(555768221641342364L, accessor);
                Object next;
                try {
                    next = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                ComponentChannel candidate = (ComponentChannel) next;
                ComponentChannel match;
                matched: {
                    skip: {
                        IllegalArgumentException failure;
                        try {
                            found = clazz;
                            if (accessor <= 0L) {
                                break;
                            }
                            match = candidate;
                            if (activeMarkers != null) {
                                break matched;
                            }
                            if (!((Class) found).isAssignableFrom(match.getClass())) {
                                break skip;
                            }
                        } catch (IllegalArgumentException caught) {
                            try {
                                throw passThrough(caught);
                            } catch (IllegalArgumentException nested) {
                                failure = nested;
                                throw passThrough(failure);
                            }
                        }
                        try {
                            found = clazz;
                            match = candidate;
                            break matched;
                        } catch (IllegalArgumentException caught) {
                            failure = caught;
                        }
                        throw passThrough(failure);
                    }
                    if (activeMarkers != null) {
                        return null;
                    }
                    continue;
                }
                found = ((Class) found).cast(match);
                break;
            }
            return (ComponentChannel) found;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static boolean isSessionHandler(ComponentChannel h) {
        try {
            Marker[] markers = ActionRegistry.markers();
            try {
                boolean matches = h instanceof RemoteAction;
                if (markers == null) {
                    matches = !matches;
                }
                return matches;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static boolean isMarkerHandler(ComponentChannel h) {
        try {
            Marker[] markers = ActionRegistry.markers();
            try {
                boolean matches = h instanceof ContextHandler;
                if (markers == null) {
                    matches = !matches;
                }
                return matches;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Throws for a null argument or a null return value; indexes 3 to 8 are return values.
    private static void reportNull(int index) {
        try {
            long key = 85338660225093L;
            Marker[] markers = ActionRegistry.markers();
            String format;
            formatChosen: {
                try {
                    switch (index) {
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            break;
                        default:
                            format = decrypt(1955040120 - 23000, 1955040120 - 32292, (int) key);
                            break formatChosen;
                    }
                } catch (IllegalArgumentException e) {
                    throw passThrough(e);
                }
                format = decrypt(1955040120 - 22999, -1955040120 - -6923, (int) key);
            }
            int size;
            sizeChosen: {
                IllegalArgumentException failure;
                try {
                    size = index;
                    if (markers != null) {
                        break sizeChosen;
                    }
                    switch (size) {
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            size = 2;
                            break sizeChosen;
                        default:
                            break;
                    }
                } catch (IllegalArgumentException caught) {
                    try {
                        throw passThrough(caught);
                    } catch (IllegalArgumentException nested) {
                        failure = nested;
                        throw passThrough(failure);
                    }
                }
                try {
                    size = 3;
                    break sizeChosen;
                } catch (IllegalArgumentException caught) {
                    failure = caught;
                }
                throw passThrough(failure);
            }
            Object[] args;
            firstArgSet: {
                IllegalArgumentException failure;
                returnValueArg: {
                    IllegalArgumentException wrapped;
                    firstArgFailed: {
                        secondIndexArg: {
                            IllegalArgumentException inner;
                            firstCatch: {
                                try {
                                    args = new Object[size];
                                    if (markers != null) {
                                        break firstArgSet;
                                    }
                                    switch (index) {
                                        case 2:
                                            break secondIndexArg;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                            break returnValueArg;
                                        default:
                                            break;
                                    }
                                } catch (IllegalArgumentException caught) {
                                    try {
                                        throw passThrough(caught);
                                    } catch (IllegalArgumentException nested) {
                                        inner = nested;
                                        break firstCatch;
                                    }
                                }
                                try {
                                    try {
                                        args[0] = decrypt(1955040120 - 22994, 1955040120 - 8681, (int) key);
                                        if (markers != null) {
                                            break secondIndexArg;
                                        }
                                        break firstArgSet;
                                    } catch (IllegalArgumentException caught) {
                                        inner = caught;
                                    }
                                } catch (IllegalArgumentException caught) {
                                    wrapped = caught;
                                    break firstArgFailed;
                                }
                            }
                            try {
                                throw passThrough(inner);
                            } catch (IllegalArgumentException caught) {
                                wrapped = caught;
                                break firstArgFailed;
                            }
                        }
                        try {
                            try {
                                args[0] = decrypt(1955040120 - 22993, 1955040120 - 12389, (int) key);
                                if (markers != null) {
                                    break returnValueArg;
                                }
                                break firstArgSet;
                            } catch (IllegalArgumentException caught) {
                                wrapped = caught;
                            }
                        } catch (IllegalArgumentException caught) {
                            failure = caught;
                            throw passThrough(failure);
                        }
                    }
                    try {
                        throw passThrough(wrapped);
                    } catch (IllegalArgumentException caught) {
                        failure = caught;
                        throw passThrough(failure);
                    }
                }
                try {
                    args[0] = decrypt(1955040120 - 22996, 1955040120 - 13687, (int) key);
                    break firstArgSet;
                } catch (IllegalArgumentException caught) {
                    failure = caught;
                }
                throw passThrough(failure);
            }
            secondArgSet: {
                IllegalArgumentException case8Error;
                case8Arg: {
                    IllegalArgumentException case7Error;
                    case7Failed: {
                        case7Arg: {
                            IllegalArgumentException case6Error;
                            case6Failed: {
                                case6Arg: {
                                    IllegalArgumentException case5Error;
                                    case5Failed: {
                                        case5Arg: {
                                            IllegalArgumentException case4Error;
                                            case4Failed: {
                                                case4Arg: {
                                                    IllegalArgumentException case3Error;
                                                    case3Failed: {
                                                        try {
                                                            switch (index) {
                                                                case 3:
                                                                    break;
                                                                case 4:
                                                                    break case4Arg;
                                                                case 5:
                                                                    break case5Arg;
                                                                case 6:
                                                                    break case6Arg;
                                                                case 7:
                                                                    break case7Arg;
                                                                case 8:
                                                                    break case8Arg;
                                                                default:
                                                                    args[1] = decrypt(1955040120 - 22995,
                                                                            -1955040120 - -13161, (int) key);
                                                                    if (markers != null) {
                                                                        break;
                                                                    }
                                                                    break secondArgSet;
                                                            }
                                                        } catch (IllegalArgumentException caught) {
                                                            try {
                                                                throw passThrough(caught);
                                                            } catch (IllegalArgumentException nested) {
                                                                case3Error = nested;
                                                                break case3Failed;
                                                            }
                                                        }
                                                        try {
                                                            try {
                                                                args[1] = decrypt(1955040120 - 22990,
                                                                        1955040120 - 15682, (int) key);
                                                                if (markers != null) {
                                                                    break case4Arg;
                                                                }
                                                                break secondArgSet;
                                                            } catch (IllegalArgumentException caught) {
                                                                case3Error = caught;
                                                            }
                                                        } catch (IllegalArgumentException caught) {
                                                            case4Error = caught;
                                                            break case4Failed;
                                                        }
                                                    }
                                                    try {
                                                        throw passThrough(case3Error);
                                                    } catch (IllegalArgumentException caught) {
                                                        case4Error = caught;
                                                        break case4Failed;
                                                    }
                                                }
                                                try {
                                                    try {
                                                        args[1] = decrypt(1955040120 - 22989, 1955040120 - 15949,
                                                                (int) key);
                                                        if (markers != null) {
                                                            break case5Arg;
                                                        }
                                                        break secondArgSet;
                                                    } catch (IllegalArgumentException caught) {
                                                        case4Error = caught;
                                                    }
                                                } catch (IllegalArgumentException caught) {
                                                    case5Error = caught;
                                                    break case5Failed;
                                                }
                                            }
                                            try {
                                                throw passThrough(case4Error);
                                            } catch (IllegalArgumentException caught) {
                                                case5Error = caught;
                                                break case5Failed;
                                            }
                                        }
                                        try {
                                            try {
                                                args[1] = decrypt(1955040120 - 22992, 1955040120 - 12581, (int) key);
                                                if (markers != null) {
                                                    break case6Arg;
                                                }
                                                break secondArgSet;
                                            } catch (IllegalArgumentException caught) {
                                                case5Error = caught;
                                            }
                                        } catch (IllegalArgumentException caught) {
                                            case6Error = caught;
                                            break case6Failed;
                                        }
                                    }
                                    try {
                                        throw passThrough(case5Error);
                                    } catch (IllegalArgumentException caught) {
                                        case6Error = caught;
                                        break case6Failed;
                                    }
                                }
                                try {
                                    try {
                                        args[1] = decrypt(1955040120 - 22991, -1955040120 - -28407, (int) key);
                                        if (markers != null) {
                                            break case7Arg;
                                        }
                                        break secondArgSet;
                                    } catch (IllegalArgumentException caught) {
                                        case6Error = caught;
                                    }
                                } catch (IllegalArgumentException caught) {
                                    case7Error = caught;
                                    break case7Failed;
                                }
                            }
                            try {
                                throw passThrough(case6Error);
                            } catch (IllegalArgumentException caught) {
                                case7Error = caught;
                                break case7Failed;
                            }
                        }
                        try {
                            try {
                                args[1] = decrypt(1955040120 - 22986, -1955040120 - -18552, (int) key);
                                if (markers != null) {
                                    break case8Arg;
                                }
                                break secondArgSet;
                            } catch (IllegalArgumentException caught) {
                                case7Error = caught;
                            }
                        } catch (IllegalArgumentException caught) {
                            case8Error = caught;
                            throw passThrough(case8Error);
                        }
                    }
                    try {
                        throw passThrough(case7Error);
                    } catch (IllegalArgumentException caught) {
                        case8Error = caught;
                        throw passThrough(case8Error);
                    }
                }
                try {
                    args[1] = decrypt(1955040120 - 22985, 1955040120 - 4160, (int) key);
                    break secondArgSet;
                } catch (IllegalArgumentException caught) {
                    case8Error = caught;
                }
                throw passThrough(case8Error);
            }
            try {
                switch (index) {
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        break;
                    default:
                        args[2] = decrypt(1955040120 - 22988, -1955040120 - -30670, (int) key);
                        break;
                }
            } catch (IllegalArgumentException caught) {
                try {
                    throw passThrough(caught);
                } catch (IllegalArgumentException nested) {
                    throw passThrough(nested);
                }
            }
            RuntimeException exception;
            built: {
                String message;
                try {
                    message = String.format(format, args);
                    switch (index) {
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            break;
                        default:
                            exception = new IllegalArgumentException(message);
                            break built;
                    }
                } catch (IllegalArgumentException caught) {
                    throw passThrough(caught);
                }
                exception = new IllegalStateException(message);
            }
            throw exception;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static Exception passThrough(Exception e) {
        return e;
    }

    // Decodes a string from the table on first use and caches it.
    private static String decrypt(int id, int seed, int key) {
        int index = (id ^ key ^ 0x71e7) & 0xffff;
        if (decryptedStrings[index] == null) {
            char[] chars = encryptedStrings[index].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 34;
                    break;
                case 1:
                    shift = 169;
                    break;
                case 2:
                    shift = 147;
                    break;
                case 3:
                    shift = 212;
                    break;
                case 4:
                    shift = 233;
                    break;
                case 5:
                    shift = 17;
                    break;
                case 6:
                    shift = 10;
                    break;
                case 7:
                    shift = 83;
                    break;
                case 8:
                    shift = 214;
                    break;
                case 9:
                    shift = 153;
                    break;
                case 10:
                    shift = 138;
                    break;
                case 11:
                    shift = 209;
                    break;
                case 12:
                    shift = 45;
                    break;
                case 13:
                    shift = 23;
                    break;
                case 14:
                    shift = 82;
                    break;
                case 15:
                    shift = 251;
                    break;
                case 16:
                    shift = 178;
                    break;
                case 17:
                    shift = 157;
                    break;
                case 18:
                    shift = 18;
                    break;
                case 19:
                    shift = 190;
                    break;
                case 20:
                    shift = 154;
                    break;
                case 21:
                    shift = 121;
                    break;
                case 22:
                    shift = 14;
                    break;
                case 23:
                    shift = 44;
                    break;
                case 24:
                    shift = 187;
                    break;
                case 25:
                    shift = 238;
                    break;
                case 26:
                    shift = 211;
                    break;
                case 27:
                    shift = 239;
                    break;
                case 28:
                    shift = 0;
                    break;
                case 29:
                    shift = 244;
                    break;
                case 30:
                    shift = 133;
                    break;
                case 31:
                    shift = 100;
                    break;
                case 32:
                    shift = 72;
                    break;
                case 33:
                    shift = 68;
                    break;
                case 34:
                    shift = 96;
                    break;
                case 35:
                    shift = 125;
                    break;
                case 36:
                    shift = 173;
                    break;
                case 37:
                    shift = 167;
                    break;
                case 38:
                    shift = 150;
                    break;
                case 39:
                    shift = 247;
                    break;
                case 40:
                    shift = 195;
                    break;
                case 41:
                    shift = 62;
                    break;
                case 42:
                    shift = 215;
                    break;
                case 43:
                    shift = 93;
                    break;
                case 44:
                    shift = 201;
                    break;
                case 45:
                    shift = 158;
                    break;
                case 46:
                    shift = 245;
                    break;
                case 47:
                    shift = 77;
                    break;
                case 48:
                    shift = 16;
                    break;
                case 49:
                    shift = 192;
                    break;
                case 50:
                    shift = 163;
                    break;
                case 51:
                    shift = 206;
                    break;
                case 52:
                    shift = 70;
                    break;
                case 53:
                    shift = 240;
                    break;
                case 54:
                    shift = 222;
                    break;
                case 55:
                    shift = 84;
                    break;
                case 56:
                    shift = 38;
                    break;
                case 57:
                    shift = 119;
                    break;
                case 58:
                    shift = 216;
                    break;
                case 59:
                    shift = 155;
                    break;
                case 60:
                    shift = 148;
                    break;
                case 61:
                    shift = 177;
                    break;
                case 62:
                    shift = 170;
                    break;
                case 63:
                    shift = 186;
                    break;
                case 64:
                    shift = 86;
                    break;
                case 65:
                    shift = 136;
                    break;
                case 66:
                    shift = 74;
                    break;
                case 67:
                    shift = 171;
                    break;
                case 68:
                    shift = 161;
                    break;
                case 69:
                    shift = 56;
                    break;
                case 70:
                    shift = 207;
                    break;
                case 71:
                    shift = 76;
                    break;
                case 72:
                    shift = 122;
                    break;
                case 73:
                    shift = 115;
                    break;
                case 74:
                    shift = 255;
                    break;
                case 75:
                    shift = 226;
                    break;
                case 76:
                    shift = 224;
                    break;
                case 77:
                    shift = 11;
                    break;
                case 78:
                    shift = 129;
                    break;
                case 79:
                    shift = 26;
                    break;
                case 80:
                    shift = 200;
                    break;
                case 81:
                    shift = 248;
                    break;
                case 82:
                    shift = 33;
                    break;
                case 83:
                    shift = 221;
                    break;
                case 84:
                    shift = 75;
                    break;
                case 85:
                    shift = 253;
                    break;
                case 86:
                    shift = 181;
                    break;
                case 87:
                    shift = 184;
                    break;
                case 88:
                    shift = 198;
                    break;
                case 89:
                    shift = 174;
                    break;
                case 90:
                    shift = 103;
                    break;
                case 91:
                    shift = 12;
                    break;
                case 92:
                    shift = 3;
                    break;
                case 93:
                    shift = 1;
                    break;
                case 94:
                    shift = 57;
                    break;
                case 95:
                    shift = 191;
                    break;
                case 96:
                    shift = 137;
                    break;
                case 97:
                    shift = 230;
                    break;
                case 98:
                    shift = 46;
                    break;
                case 99:
                    shift = 152;
                    break;
                case 100:
                    shift = 69;
                    break;
                case 101:
                    shift = 63;
                    break;
                case 102:
                    shift = 43;
                    break;
                case 103:
                    shift = 156;
                    break;
                case 104:
                    shift = 39;
                    break;
                case 105:
                    shift = 54;
                    break;
                case 106:
                    shift = 250;
                    break;
                case 107:
                    shift = 123;
                    break;
                case 108:
                    shift = 64;
                    break;
                case 109:
                    shift = 6;
                    break;
                case 110:
                    shift = 67;
                    break;
                case 111:
                    shift = 90;
                    break;
                case 112:
                    shift = 199;
                    break;
                case 113:
                    shift = 172;
                    break;
                case 114:
                    shift = 9;
                    break;
                case 115:
                    shift = 231;
                    break;
                case 116:
                    shift = 131;
                    break;
                case 117:
                    shift = 188;
                    break;
                case 118:
                    shift = 89;
                    break;
                case 119:
                    shift = 30;
                    break;
                case 120:
                    shift = 13;
                    break;
                case 121:
                    shift = 232;
                    break;
                case 122:
                    shift = 65;
                    break;
                case 123:
                    shift = 234;
                    break;
                case 124:
                    shift = 71;
                    break;
                case 125:
                    shift = 111;
                    break;
                case 126:
                    shift = 101;
                    break;
                case 127:
                    shift = 4;
                    break;
                case 128:
                    shift = 227;
                    break;
                case 129:
                    shift = 31;
                    break;
                case 130:
                    shift = 252;
                    break;
                case 131:
                    shift = 20;
                    break;
                case 132:
                    shift = 73;
                    break;
                case 133:
                    shift = 134;
                    break;
                case 134:
                    shift = 78;
                    break;
                case 135:
                    shift = 183;
                    break;
                case 136:
                    shift = 228;
                    break;
                case 137:
                    shift = 144;
                    break;
                case 138:
                    shift = 127;
                    break;
                case 139:
                    shift = 213;
                    break;
                case 140:
                    shift = 36;
                    break;
                case 141:
                    shift = 58;
                    break;
                case 142:
                    shift = 88;
                    break;
                case 143:
                    shift = 8;
                    break;
                case 144:
                    shift = 197;
                    break;
                case 145:
                    shift = 97;
                    break;
                case 146:
                    shift = 2;
                    break;
                case 147:
                    shift = 99;
                    break;
                case 148:
                    shift = 66;
                    break;
                case 149:
                    shift = 179;
                    break;
                case 150:
                    shift = 104;
                    break;
                case 151:
                    shift = 15;
                    break;
                case 152:
                    shift = 139;
                    break;
                case 153:
                    shift = 116;
                    break;
                case 154:
                    shift = 124;
                    break;
                case 155:
                    shift = 87;
                    break;
                case 156:
                    shift = 105;
                    break;
                case 157:
                    shift = 47;
                    break;
                case 158:
                    shift = 21;
                    break;
                case 159:
                    shift = 7;
                    break;
                case 160:
                    shift = 208;
                    break;
                case 161:
                    shift = 28;
                    break;
                case 162:
                    shift = 98;
                    break;
                case 163:
                    shift = 249;
                    break;
                case 164:
                    shift = 223;
                    break;
                case 165:
                    shift = 243;
                    break;
                case 166:
                    shift = 140;
                    break;
                case 167:
                    shift = 145;
                    break;
                case 168:
                    shift = 242;
                    break;
                case 169:
                    shift = 113;
                    break;
                case 170:
                    shift = 42;
                    break;
                case 171:
                    shift = 219;
                    break;
                case 172:
                    shift = 126;
                    break;
                case 173:
                    shift = 48;
                    break;
                case 174:
                    shift = 246;
                    break;
                case 175:
                    shift = 180;
                    break;
                case 176:
                    shift = 149;
                    break;
                case 177:
                    shift = 112;
                    break;
                case 178:
                    shift = 168;
                    break;
                case 179:
                    shift = 60;
                    break;
                case 180:
                    shift = 160;
                    break;
                case 181:
                    shift = 24;
                    break;
                case 182:
                    shift = 135;
                    break;
                case 183:
                    shift = 202;
                    break;
                case 184:
                    shift = 205;
                    break;
                case 185:
                    shift = 53;
                    break;
                case 186:
                    shift = 80;
                    break;
                case 187:
                    shift = 194;
                    break;
                case 188:
                    shift = 143;
                    break;
                case 189:
                    shift = 237;
                    break;
                case 190:
                    shift = 117;
                    break;
                case 191:
                    shift = 241;
                    break;
                case 192:
                    shift = 218;
                    break;
                case 193:
                    shift = 92;
                    break;
                case 194:
                    shift = 107;
                    break;
                case 195:
                    shift = 142;
                    break;
                case 196:
                    shift = 50;
                    break;
                case 197:
                    shift = 109;
                    break;
                case 198:
                    shift = 35;
                    break;
                case 199:
                    shift = 182;
                    break;
                case 200:
                    shift = 118;
                    break;
                case 201:
                    shift = 29;
                    break;
                case 202:
                    shift = 196;
                    break;
                case 203:
                    shift = 49;
                    break;
                case 204:
                    shift = 236;
                    break;
                case 205:
                    shift = 32;
                    break;
                case 206:
                    shift = 229;
                    break;
                case 207:
                    shift = 217;
                    break;
                case 208:
                    shift = 132;
                    break;
                case 209:
                    shift = 175;
                    break;
                case 210:
                    shift = 254;
                    break;
                case 211:
                    shift = 210;
                    break;
                case 212:
                    shift = 130;
                    break;
                case 213:
                    shift = 162;
                    break;
                case 214:
                    shift = 37;
                    break;
                case 215:
                    shift = 185;
                    break;
                case 216:
                    shift = 189;
                    break;
                case 217:
                    shift = 61;
                    break;
                case 218:
                    shift = 235;
                    break;
                case 219:
                    shift = 159;
                    break;
                case 220:
                    shift = 5;
                    break;
                case 221:
                    shift = 55;
                    break;
                case 222:
                    shift = 22;
                    break;
                case 223:
                    shift = 40;
                    break;
                case 224:
                    shift = 94;
                    break;
                case 225:
                    shift = 193;
                    break;
                case 226:
                    shift = 51;
                    break;
                case 227:
                    shift = 225;
                    break;
                case 228:
                    shift = 108;
                    break;
                case 229:
                    shift = 141;
                    break;
                case 230:
                    shift = 165;
                    break;
                case 231:
                    shift = 102;
                    break;
                case 232:
                    shift = 164;
                    break;
                case 233:
                    shift = 41;
                    break;
                case 234:
                    shift = 176;
                    break;
                case 235:
                    shift = 110;
                    break;
                case 236:
                    shift = 95;
                    break;
                case 237:
                    shift = 203;
                    break;
                case 238:
                    shift = 27;
                    break;
                case 239:
                    shift = 204;
                    break;
                case 240:
                    shift = 220;
                    break;
                case 241:
                    shift = 166;
                    break;
                case 242:
                    shift = 146;
                    break;
                case 243:
                    shift = 106;
                    break;
                case 244:
                    shift = 52;
                    break;
                case 245:
                    shift = 85;
                    break;
                case 246:
                    shift = 114;
                    break;
                case 247:
                    shift = 120;
                    break;
                case 248:
                    shift = 79;
                    break;
                case 249:
                    shift = 81;
                    break;
                case 250:
                    shift = 151;
                    break;
                case 251:
                    shift = 91;
                    break;
                case 252:
                    shift = 25;
                    break;
                case 253:
                    shift = 128;
                    break;
                case 254:
                    shift = 19;
                    break;
                default:
                    shift = 59;
                    break;
            }
            int offset = shift;
            int mixed;
            int evenKey = ((mixed = seed ^ key) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                int charIndex = position;
                char ch = chars[charIndex];
                if (parity == 0) {
                    chars[charIndex] = (char) (ch ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[charIndex] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            decryptedStrings[index] = new String(chars).intern();
        }
        return decryptedStrings[index];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
