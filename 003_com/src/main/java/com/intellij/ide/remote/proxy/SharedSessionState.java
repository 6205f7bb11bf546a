package com.intellij.ide.remote.proxy;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.intellij.ide.remote.ClientInfo;
import com.intellij.ide.remote.SessionContext;
import com.intellij.ide.remote.channel.ChannelStatus;
import com.intellij.ide.consent.ui.ClientChannel;
import com.intellij.ide.errorreport.ClientHandle;
import com.intellij.ide.errorreport.ClientSession;
import com.intellij.ide.remote.session.ParticipantEntry;
import com.jetbrains.codeWithMe.model.ArgPacker;

final class SharedSessionState extends DialogListener implements OptionsModel {

    private static final @NotNull ClientIdentity<@NotNull Boolean> enabledFlag;
    private static final @NotNull ClientIdentity<@NotNull Boolean> pendingFlag;

    // Assigned reflectively when a bridge entry arrives.
    private @Nullable BridgeEntry listener;

    private static final String[] stringTable;
    private static final String[] stringCache;

    // Unpacks the encoded string table in two sections.
    static {
        String[] decoded = new String[11];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0019';
        int position = -1;
        int seed = 82;
        boolean lastSection = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 32;
                        break;
                    case 1:
                        mask = 66;
                        break;
                    case 2:
                        mask = 6;
                        break;
                    case 3:
                        mask = 127;
                        break;
                    case 4:
                        mask = 120;
                        break;
                    case 5:
                        mask = 75;
                        break;
                    default:
                        mask = 100;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (seed ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            if (lastSection) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0006';
            position = -1;
            seed = 111;
            lastSection = true;
        }
        stringTable = decoded;
        stringCache = new String[11];
        enabledFlag = new ClientIdentity<>();
        pendingFlag = new ClientIdentity<>();
    }

    SharedSessionState(@NotNull SessionContext context, @NotNull ClientInfo clientInfo, @NotNull ClientSession clientSession,
                        @NotNull ClientChannel channel, @NotNull long options, @NotNull ClientHandle host) {
        super(context, clientInfo, clientSession, options ^ 0x69e242d7951bL, channel, host);
        try {
            invokeMember(this, ArgPacker.args(options ^ 0x653f402e6d14L),
                    ArgPacker.method(227399321112691574L, options));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void initialize(long options) {
        try {
            long flagKey = options ^ 0x5ae32bddc0efL;
            long participantsKey = options ^ 0x30100595703aL;
            long messageKey = options ^ 0x236f1b98d379L;
            long linkKey = options ^ 0x32af1dae5439L;
            long enabledKey = options ^ 0x1be62ee3e1cfL;
            long visibleKey = options ^ 0x3fe7465fc405L;
            long bindingKey = options ^ 0x326961cf5ac2L;
            long changeKey = options ^ 0x9cde071c35cL;

            invokeMember(this, ArgPacker.args(flagKey,
                    ArgPacker.field(8032846610863806757L, options).get(null), Boolean.valueOf(false)),
                    ArgPacker.method(8065317941296438304L, options));
            invokeMember(this, ArgPacker.args(flagKey,
                    ArgPacker.field(7940390842785238677L, options).get(null), Boolean.valueOf(false)),
                    ArgPacker.method(8065317941296438304L, options));
            invokeMember(this, ArgPacker.args(flagKey,
                    ArgPacker.field(7940336323334783886L, options).get(null), Boolean.valueOf(false)),
                    ArgPacker.method(8065317941296438304L, options));

            Object defaultTarget = ArgPacker.field(8033070391206751383L, options).get(null);
            Object defaultValue = invokeMember(null, ArgPacker.noArgs(),
                    ArgPacker.method(7789666567721376793L, options));
            invokeMember(this, ArgPacker.args(flagKey, defaultTarget, defaultValue),
                    ArgPacker.method(8065317941296438304L, options));

            // Joins the display names of the current participants.
            Object source = ArgPacker.field(8047288499843625405L, options).get(this);
            Object entries = invokeMember(source, ArgPacker.args(participantsKey),
                    ArgPacker.method(7941343246847717158L, options));
            Object stream = invokeMember(null, ArgPacker.args(entries),
                    ArgPacker.method(8037243654815863524L, options));
            Object names = invokeMember(stream,
                    ArgPacker.args((Function<ParticipantEntry, String>) ParticipantEntry::displayName),
                    ArgPacker.method(8037496527042540099L, options));
            String joinedNames = (String) invokeMember(names, ArgPacker.args(""),
                    ArgPacker.method(7983021581250093522L, options));

            Object messageTarget = ArgPacker.field(8031570871483370251L, options).get(null);
            String message = (String) invokeMember(null, ArgPacker.args(messageKey,
                    decodeString(-1669700730 - -15517, -1669700730 - -7456, (int) options), new Object[0]),
                    ArgPacker.method(7834354610921132042L, options));
            invokeMember(this, ArgPacker.args(flagKey, messageTarget,
                    new TextLink(linkKey, message, AllIcons.Ide.External_link_arrow, joinedNames)),
                    ArgPacker.method(8065317941296438304L, options));

            Object setTarget = ArgPacker.field(8032380021974055546L, options).get(null);
            Object values = invokeMember(null, ArgPacker.args(
                    ArgPacker.field(8013966179676896221L, options).get(null),
                    ArgPacker.field(8013935883684068588L, options).get(null),
                    ArgPacker.field(8014094263409461840L, options).get(null),
                    ArgPacker.field(8014031264997488814L, options).get(null)),
                    ArgPacker.method(7959654058090807896L, options));
            invokeMember(this, ArgPacker.args(flagKey, setTarget, values),
                    ArgPacker.method(8065317941296438304L, options));

            invokeMember(this, ArgPacker.args(ArgPacker.field(8032797478234637586L, options).get(null), enabledKey,
                    ArgPacker.field(8033070391206751383L, options).get(null),
                    (Function<Set, Boolean>) set -> {
                        try {
                            long conditionKey = 123426767963238L;
                            return !(Boolean) invokeMember(set, ArgPacker.noArgs(),
                                    ArgPacker.method(367067765734386784L, conditionKey));
                        } catch (Throwable t) {
                            throw rethrow(t);
                        }
                    }),
                    ArgPacker.method(8020543168117259012L, options));

            invokeMember(this, ArgPacker.args(visibleKey,
                    ArgPacker.field(8032846610863806757L, options).get(null),
                    ArgPacker.field(8044363278718728137L, options).get(null),
                    ArgPacker.field(8033070391206751383L, options).get(null),
                    (BiFunction<ChangeEvent, Set, Boolean>) (event, set) -> {
                        try {
                            long visibilityKey = 36367458449063L;
                            if (event == null) {
                                return false;
                            }
                            if ((Boolean) invokeMember(event, ArgPacker.args(visibilityKey ^ 0x3c63f3e7184cL),
                                    ArgPacker.method(3807446157434886805L, visibilityKey))) {
                                return false;
                            }
                            Object status = invokeMember(event, ArgPacker.args(visibilityKey ^ 0x625f63c83ab1L),
                                    ArgPacker.method(3807571665118666632L, visibilityKey));
                            if (status != (ChannelStatus) ArgPacker.field(3810621032289602111L, visibilityKey).get(null)) {
                                return false;
                            }
                            return !(Boolean) invokeMember(set, ArgPacker.noArgs(),
                                    ArgPacker.method(4024326231833976481L, visibilityKey));
                        } catch (Throwable t) {
                            throw rethrow(t);
                        }
                    }),
                    ArgPacker.method(8018846606576714006L, options));

            invokeMember(this, ArgPacker.args(ArgPacker.field(8022231657613430708L, options).get(null), bindingKey,
                    (Consumer<SessionBinding>) binding -> {
                        try {
                            long subscribeKey = 21188773783785L;
                            if (binding == null) {
                                return;
                            }
                            invokeMember(binding, ArgPacker.args(
                                    ArgPacker.field(-6166753431681018376L, subscribeKey).get(null),
                                    subscribeKey ^ 0x712a671f9ff6L,
                                    (Consumer<BridgeEntry>) entry -> {
                                        try {
                                            long entryKey = 25018345478629L;
                                            long packedKey = entryKey ^ 0xbeeebe27c6eL;
                                            int keyHigh = (int) (packedKey >>> 32);
                                            int keyMiddle = (int) (packedKey << 32 >>> 48);
                                            int keyLow = (int) (packedKey << 48 >>> 48);
                                            if (entry instanceof OptionsModel) {
                                                invokeMember(this, ArgPacker.args(entryKey ^ 0x48c7eea9849dL),
                                                        ArgPacker.method(6488011024642739653L, entryKey));
                                            } else {
                                                invokeMember(this, ArgPacker.args(keyHigh, keyMiddle, (short) keyLow),
                                                        ArgPacker.method(6488091442703506485L, entryKey));
                                            }
                                            ArgPacker.field(6487496713024010342L, entryKey).set(this, entry);
                                        } catch (Throwable t) {
                                            throw rethrow(t);
                                        }
                                    }),
                                    ArgPacker.method(-6156864616418260674L, subscribeKey));
                        } catch (Throwable t) {
                            throw rethrow(t);
                        }
                    }),
                    ArgPacker.method(8040536166540161836L, options));

            invokeMember(this, ArgPacker.args(ArgPacker.field(8032846610863806757L, options).get(null),
                    ArgPacker.field(7940390842785238677L, options).get(null), changeKey,
                    (Consumer<Pair>) pair -> {
                        try {
                            long pairKey = 84725313640881L;
                            if (!(Boolean) pair.getFirst() || !(Boolean) pair.getSecond()) {
                                return;
                            }
                            Object accepted = invokeMember(this, ArgPacker.args(pairKey ^ 0x5104a024394bL,
                                    ArgPacker.field(1899851468337068002L, pairKey).get(null)),
                                    ArgPacker.method(2017055456975444670L, pairKey));
                            if (!(Boolean) accepted) {
                                return;
                            }
                            invokeMember(this, ArgPacker.args(pairKey ^ 0x512f5083a125L),
                                    ArgPacker.method(1900337236676233922L, pairKey));
                        } catch (Throwable t) {
                            throw rethrow(t);
                        }
                    }),
                    ArgPacker.method(8035291831454910942L, options));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void syncState(long options) {
        try {
            long setKey = options ^ 0x54e3af69704aL;
            long eventKey = options ^ 0x420ce12cfd82L;
            long statusKey = options ^ 0x1d4af188d16eL;
            boolean prompted = ArgPacker.field(-2407878630816940805L, options).get(this) instanceof Prompt;
            ClientIdentity flag = (ClientIdentity) ArgPacker.field(-2408102192768290005L, options).get(null);
            invokeMember(this, ArgPacker.args(setKey, flag, Boolean.valueOf(true)),
                    ArgPacker.method(-2357407978292007803L, options));
            if (!prompted) {
                Object target = ArgPacker.field(-2315346134532187086L, options).get(null);
                Object value = invokeMember(null, ArgPacker.noArgs(),
                        ArgPacker.method(-2540177007733347140L, options));
                invokeMember(this, ArgPacker.args(setKey, target, value),
                        ArgPacker.method(-2357407978292007803L, options));
            }
            flag = (ClientIdentity) ArgPacker.field(-2376106442998593684L, options).get(null);
            ChangeEvent updates = (ChangeEvent) invokeMember(this, ArgPacker.args(eventKey, flag),
                    ArgPacker.method(-2362394980699333001L, options));
            boolean sameStatus;
            if (options < 0L) {
                sameStatus = updates == null;
            } else if (updates == null) {
                sameStatus = false;
            } else {
                Object status = invokeMember(updates, ArgPacker.args(statusKey),
                        ArgPacker.method(-2375568177800317865L, options));
                sameStatus = status == (ChannelStatus) ArgPacker.field(-2360602303682977312L, options).get(null);
            }
            ClientIdentity target = (ClientIdentity) ArgPacker.field(-2408052071236485584L, options).get(null);
            invokeMember(this, ArgPacker.args(setKey, target, Boolean.valueOf(!sameStatus)),
                    ArgPacker.method(-2357407978292007803L, options));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void resetState(int keyHigh, int keyMiddle, short keyLow) {
        try {
            long options = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            invokeMember(this, ArgPacker.args(options ^ 0x17caaa2288b9L,
                    ArgPacker.field(2767445450368682968L, options).get(null), Boolean.valueOf(false)),
                    ArgPacker.method(2863038969353884790L, options));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void updateParticipants(@NotNull ItemData itemData, long user, boolean participant) {
        try {
            long readKey = user ^ 0x8acf7193d29L;
            long writeKey = user ^ 0x1e43b95cb0e1L;
            Object current = invokeMember(this, ArgPacker.args(readKey,
                    ArgPacker.field(2266848095450389657L, user).get(null)),
                    ArgPacker.method(2277797663086075612L, user));
            HashSet selection = new HashSet<>((Collection) current);
            if (participant) {
                invokeMember(selection, ArgPacker.args(itemData), ArgPacker.method(2179372399186527554L, user));
                if (user <= 0L) {
                    return;
                }
            } else {
                invokeMember(selection, ArgPacker.args(itemData), ArgPacker.method(2179455105819516211L, user));
            }
            invokeMember(this, ArgPacker.args(writeKey,
                    ArgPacker.field(2266848095450389657L, user).get(null), selection),
                    ArgPacker.method(2297829008681626670L, user));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void notifyClosed(long callerKey) {
        try {
            long bindingKey = callerKey ^ 0x384afe290b71L;
            long closeKey = callerKey ^ 0x6d4ad5cf7e75L;
            SessionBinding binding = (SessionBinding) invokeMember(null, ArgPacker.args(bindingKey, this),
                    ArgPacker.method(-4937516793945963945L, callerKey));
            if (callerKey <= 0L || binding == null) {
                return;
            }
            invokeMember(binding, ArgPacker.args(closeKey), ArgPacker.method(-4937437518593494195L, callerKey));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Arguments are built before the member is resolved; exceptions thrown by the member are unwrapped.
    private static Object invokeMember(Object target, Object[] arguments, Method method) throws Throwable {
        try {
            return method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    private static String decodeString(int targetA, int targetB, int baseOffset) {
        int selectInt = (targetA ^ baseOffset ^ 0xffffcdfe) & 0xffff;
        if (stringCache[selectInt] == null) {
            char[] hashMap = stringTable[selectInt].toCharArray();
            int hashAppend;

            switch (hashMap[0] & 0xFF) {
                case 0x00000000:
                    hashAppend = 0x000000E6;
                    break;
                case 0x00000001:
                    hashAppend = 0x000000FB;
                    break;
                case 0x00000002:
                    hashAppend = 0x000000E2;
                    break;
                case 0x00000003:
                    hashAppend = 0x0000000C;
                    break;
                case 0x00000004:
                    hashAppend = 0x0000007C;
                    break;
                case 0x00000005:
                    hashAppend = 0x000000A1;
                    break;
                case 0x00000006:
                    hashAppend = 0x00000062;
                    break;
                case 0x00000007:
                    hashAppend = 0x00000027;
                    break;
                case 0x00000008:
                    hashAppend = 0x000000E8;
                    break;
                case 0x00000009:
                    hashAppend = 0x0000001D;
                    break;
                case 0x0000000A:
                    hashAppend = 0x00000066;
                    break;
                case 0x0000000B:
                    hashAppend = 0x000000F4;
                    break;
                case 0x0000000C:
                    hashAppend = 0x000000AD;
                    break;
                case 0x0000000D:
                    hashAppend = 0x0000004C;
                    break;
                case 0x0000000E:
                    hashAppend = 0x00000023;
                    break;
                case 0x0000000F:
                    hashAppend = 0x0000006F;
                    break;
                case 0x00000010:
                    hashAppend = 0x0000009F;
                    break;
                case 0x00000011:
                    hashAppend = 0x000000F0;
                    break;
                case 0x00000012:
                    hashAppend = 0x0000007D;
                    break;
                case 0x00000013:
                    hashAppend = 0x000000BB;
                    break;
                case 0x00000014:
                    hashAppend = 0x000000DE;
                    break;
                case 0x00000015:
                    hashAppend = 0x000000CF;
                    break;
                case 0x00000016:
                    hashAppend = 0x00000073;
                    break;
                case 0x00000017:
                    hashAppend = 0x000000B5;
                    break;
                case 0x00000018:
                    hashAppend = 0x0000006A;
                    break;
                case 0x00000019:
                    hashAppend = 0x00000016;
                    break;
                case 0x0000001A:
                    hashAppend = 0x00000033;
                    break;
                case 0x0000001B:
                    hashAppend = 0x00000071;
                    break;
                case 0x0000001C:
                    hashAppend = 0x000000C4;
                    break;
                case 0x0000001D:
                    hashAppend = 0x000000AC;
                    break;
                case 0x0000001E:
                    hashAppend = 0x000000EE;
                    break;
                case 0x0000001F:
                    hashAppend = 0x000000C3;
                    break;
                case 0x00000020:
                    hashAppend = 0x0000000B;
                    break;
                case 0x00000021:
                    hashAppend = 0x0000003C;
                    break;
                case 0x00000022:
                    hashAppend = 0x0000008D;
                    break;
                case 0x00000023:
                    hashAppend = 0x000000D9;
                    break;
                case 0x00000024:
                    hashAppend = 0x0000008F;
                    break;
                case 0x00000025:
                    hashAppend = 0x00000031;
                    break;
                case 0x00000026:
                    hashAppend = 0x000000D0;
                    break;
                case 0x00000027:
                    hashAppend = 0x00000082;
                    break;
                case 0x00000028:
                    hashAppend = 0x00000090;
                    break;
                case 0x00000029:
                    hashAppend = 0x00000086;
                    break;
                case 0x0000002A:
                    hashAppend = 0x00000096;
                    break;
                case 0x0000002B:
                    hashAppend = 0x000000E7;
                    break;
                case 0x0000002C:
                    hashAppend = 0x00000054;
                    break;
                case 0x0000002D:
                    hashAppend = 0x0000005E;
                    break;
                case 0x0000002E:
                    hashAppend = 0x000000C6;
                    break;
                case 0x0000002F:
                    hashAppend = 0x000000ED;
                    break;
                case 0x00000030:
                    hashAppend = 0x00000046;
                    break;
                case 0x00000031:
                    hashAppend = 0x000000C5;
                    break;
                case 0x00000032:
                    hashAppend = 0x000000FC;
                    break;
                case 0x00000033:
                    hashAppend = 0x0000004F;
                    break;
                case 0x00000034:
                    hashAppend = 0x000000F1;
                    break;
                case 0x00000035:
                    hashAppend = 0x000000F3;
                    break;
                case 0x00000036:
                    hashAppend = 0x000000BD;
                    break;
                case 0x00000037:
                    hashAppend = 0x00000067;
                    break;
                case 0x00000038:
                    hashAppend = 0x00000095;
                    break;
                case 0x00000039:
                    hashAppend = 0x00000072;
                    break;
                case 0x0000003A:
                    hashAppend = 0x0000002E;
                    break;
                case 0x0000003B:
                    hashAppend = 0x000000AA;
                    break;
                case 0x0000003C:
                    hashAppend = 0x00000011;
                    break;
                case 0x0000003D:
                    hashAppend = 0x00000028;
                    break;
                case 0x0000003E:
                    hashAppend = 0x00000068;
                    break;
                case 0x0000003F:
                    hashAppend = 0x00000000;
                    break;
                case 0x00000040:
                    hashAppend = 0x00000026;
                    break;
                case 0x00000041:
                    hashAppend = 0x0000004E;
                    break;
                case 0x00000042:
                    hashAppend = 0x0000003B;
                    break;
                case 0x00000043:
                    hashAppend = 0x000000A9;
                    break;
                case 0x00000044:
                    hashAppend = 0x000000CA;
                    break;
                case 0x00000045:
                    hashAppend = 0x00000094;
                    break;
                case 0x00000046:
                    hashAppend = 0x00000005;
                    break;
                case 0x00000047:
                    hashAppend = 0x000000FA;
                    break;
                case 0x00000048:
                    hashAppend = 0x000000C8;
                    break;
                case 0x00000049:
                    hashAppend = 0x000000F6;
                    break;
                case 0x0000004A:
                    hashAppend = 0x00000013;
                    break;
                case 0x0000004B:
                    hashAppend = 0x0000006E;
                    break;
                case 0x0000004C:
                    hashAppend = 0x0000008C;
                    break;
                case 0x0000004D:
                    hashAppend = 0x00000075;
                    break;
                case 0x0000004E:
                    hashAppend = 0x00000008;
                    break;
                case 0x0000004F:
                    hashAppend = 0x0000005B;
                    break;
                case 0x00000050:
                    hashAppend = 0x00000010;
                    break;
                case 0x00000051:
                    hashAppend = 0x00000085;
                    break;
                case 0x00000052:
                    hashAppend = 0x000000A4;
                    break;
                case 0x00000053:
                    hashAppend = 0x000000C2;
                    break;
                case 0x00000054:
                    hashAppend = 0x000000A8;
                    break;
                case 0x00000055:
                    hashAppend = 0x000000A6;
                    break;
                case 0x00000056:
                    hashAppend = 0x000000A5;
                    break;
                case 0x00000057:
                    hashAppend = 0x000000E1;
                    break;
                case 0x00000058:
                    hashAppend = 0x00000017;
                    break;
                case 0x00000059:
                    hashAppend = 0x000000EC;
                    break;
                case 0x0000005A:
                    hashAppend = 0x000000D8;
                    break;
                case 0x0000005B:
                    hashAppend = 0x000000DD;
                    break;
                case 0x0000005C:
                    hashAppend = 0x00000037;
                    break;
                case 0x0000005D:
                    hashAppend = 0x000000B2;
                    break;
                case 0x0000005E:
                    hashAppend = 0x00000089;
                    break;
                case 0x0000005F:
                    hashAppend = 0x0000007B;
                    break;
                case 0x00000060:
                    hashAppend = 0x000000E4;
                    break;
                case 0x00000061:
                    hashAppend = 0x000000EB;
                    break;
                case 0x00000062:
                    hashAppend = 0x00000012;
                    break;
                case 0x00000063:
                    hashAppend = 0x000000CB;
                    break;
                case 0x00000064:
                    hashAppend = 0x00000030;
                    break;
                case 0x00000065:
                    hashAppend = 0x0000008A;
                    break;
                case 0x00000066:
                    hashAppend = 0x00000077;
                    break;
                case 0x00000067:
                    hashAppend = 0x000000FF;
                    break;
                case 0x00000068:
                    hashAppend = 0x000000B9;
                    break;
                case 0x00000069:
                    hashAppend = 0x00000097;
                    break;
                case 0x0000006A:
                    hashAppend = 0x0000001F;
                    break;
                case 0x0000006B:
                    hashAppend = 0x0000006C;
                    break;
                case 0x0000006C:
                    hashAppend = 0x00000060;
                    break;
                case 0x0000006D:
                    hashAppend = 0x000000CE;
                    break;
                case 0x0000006E:
                    hashAppend = 0x0000007E;
                    break;
                case 0x0000006F:
                    hashAppend = 0x00000056;
                    break;
                case 0x00000070:
                    hashAppend = 0x000000AB;
                    break;
                case 0x00000071:
                    hashAppend = 0x00000035;
                    break;
                case 0x00000072:
                    hashAppend = 0x00000065;
                    break;
                case 0x00000073:
                    hashAppend = 0x0000007F;
                    break;
                case 0x00000074:
                    hashAppend = 0x00000043;
                    break;
                case 0x00000075:
                    hashAppend = 0x000000D3;
                    break;
                case 0x00000076:
                    hashAppend = 0x0000000F;
                    break;
                case 0x00000077:
                    hashAppend = 0x00000047;
                    break;
                case 0x00000078:
                    hashAppend = 0x00000091;
                    break;
                case 0x00000079:
                    hashAppend = 0x00000007;
                    break;
                case 0x0000007A:
                    hashAppend = 0x00000098;
                    break;
                case 0x0000007B:
                    hashAppend = 0x000000B4;
                    break;
                case 0x0000007C:
                    hashAppend = 0x00000020;
                    break;
                case 0x0000007D:
                    hashAppend = 0x0000000E;
                    break;
                case 0x0000007E:
                    hashAppend = 0x00000080;
                    break;
                case 0x0000007F:
                    hashAppend = 0x00000074;
                    break;
                case 0x00000080:
                    hashAppend = 0x000000C1;
                    break;
                case 0x00000081:
                    hashAppend = 0x000000B7;
                    break;
                case 0x00000082:
                    hashAppend = 0x00000049;
                    break;
                case 0x00000083:
                    hashAppend = 0x0000002D;
                    break;
                case 0x00000084:
                    hashAppend = 0x0000002C;
                    break;
                case 0x00000085:
                    hashAppend = 0x00000058;
                    break;
                case 0x00000086:
                    hashAppend = 0x000000DB;
                    break;
                case 0x00000087:
                    hashAppend = 0x000000B6;
                    break;
                case 0x00000088:
                    hashAppend = 0x0000009D;
                    break;
                case 0x00000089:
                    hashAppend = 0x00000076;
                    break;
                case 0x0000008A:
                    hashAppend = 0x00000014;
                    break;
                case 0x0000008B:
                    hashAppend = 0x00000057;
                    break;
                case 0x0000008C:
                    hashAppend = 0x0000001A;
                    break;
                case 0x0000008D:
                    hashAppend = 0x000000D5;
                    break;
                case 0x0000008E:
                    hashAppend = 0x00000053;
                    break;
                case 0x0000008F:
                    hashAppend = 0x000000BC;
                    break;
                case 0x00000090:
                    hashAppend = 0x000000E9;
                    break;
                case 0x00000091:
                    hashAppend = 0x00000099;
                    break;
                case 0x00000092:
                    hashAppend = 0x00000003;
                    break;
                case 0x00000093:
                    hashAppend = 0x000000DA;
                    break;
                case 0x00000094:
                    hashAppend = 0x00000022;
                    break;
                case 0x00000095:
                    hashAppend = 0x000000F5;
                    break;
                case 0x00000096:
                    hashAppend = 0x000000B0;
                    break;
                case 0x00000097:
                    hashAppend = 0x00000087;
                    break;
                case 0x00000098:
                    hashAppend = 0x000000FE;
                    break;
                case 0x00000099:
                    hashAppend = 0x000000A3;
                    break;
                case 0x0000009A:
                    hashAppend = 0x00000092;
                    break;
                case 0x0000009B:
                    hashAppend = 0x000000B8;
                    break;
                case 0x0000009C:
                    hashAppend = 0x0000001C;
                    break;
                case 0x0000009D:
                    hashAppend = 0x00000081;
                    break;
                case 0x0000009E:
                    hashAppend = 0x00000041;
                    break;
                case 0x0000009F:
                    hashAppend = 0x00000070;
                    break;
                case 0x000000A0:
                    hashAppend = 0x00000084;
                    break;
                case 0x000000A1:
                    hashAppend = 0x00000001;
                    break;
                case 0x000000A2:
                    hashAppend = 0x0000002F;
                    break;
                case 0x000000A3:
                    hashAppend = 0x000000EF;
                    break;
                case 0x000000A4:
                    hashAppend = 0x000000D1;
                    break;
                case 0x000000A5:
                    hashAppend = 0x000000EA;
                    break;
                case 0x000000A6:
                    hashAppend = 0x00000032;
                    break;
                case 0x000000A7:
                    hashAppend = 0x0000003E;
                    break;
                case 0x000000A8:
                    hashAppend = 0x00000064;
                    break;
                case 0x000000A9:
                    hashAppend = 0x00000021;
                    break;
                case 0x000000AA:
                    hashAppend = 0x0000003D;
                    break;
                case 0x000000AB:
                    hashAppend = 0x000000FD;
                    break;
                case 0x000000AC:
                    hashAppend = 0x0000006B;
                    break;
                case 0x000000AD:
                    hashAppend = 0x000000F8;
                    break;
                case 0x000000AE:
                    hashAppend = 0x0000004A;
                    break;
                case 0x000000AF:
                    hashAppend = 0x00000040;
                    break;
                case 0x000000B0:
                    hashAppend = 0x00000024;
                    break;
                case 0x000000B1:
                    hashAppend = 0x0000000A;
                    break;
                case 0x000000B2:
                    hashAppend = 0x000000D2;
                    break;
                case 0x000000B3:
                    hashAppend = 0x00000019;
                    break;
                case 0x000000B4:
                    hashAppend = 0x0000002A;
                    break;
                case 0x000000B5:
                    hashAppend = 0x00000063;
                    break;
                case 0x000000B6:
                    hashAppend = 0x00000050;
                    break;
                case 0x000000B7:
                    hashAppend = 0x000000E0;
                    break;
                case 0x000000B8:
                    hashAppend = 0x000000CC;
                    break;
                case 0x000000B9:
                    hashAppend = 0x0000000D;
                    break;
                case 0x000000BA:
                    hashAppend = 0x00000036;
                    break;
                case 0x000000BB:
                    hashAppend = 0x00000048;
                    break;
                case 0x000000BC:
                    hashAppend = 0x00000045;
                    break;
                case 0x000000BD:
                    hashAppend = 0x0000004B;
                    break;
                case 0x000000BE:
                    hashAppend = 0x0000009A;
                    break;
                case 0x000000BF:
                    hashAppend = 0x0000008B;
                    break;
                case 0x000000C0:
                    hashAppend = 0x000000AE;
                    break;
                case 0x000000C1:
                    hashAppend = 0x000000B3;
                    break;
                case 0x000000C2:
                    hashAppend = 0x00000034;
                    break;
                case 0x000000C3:
                    hashAppend = 0x000000E5;
                    break;
                case 0x000000C4:
                    hashAppend = 0x00000055;
                    break;
                case 0x000000C5:
                    hashAppend = 0x00000083;
                    break;
                case 0x000000C6:
                    hashAppend = 0x00000059;
                    break;
                case 0x000000C7:
                    hashAppend = 0x000000DF;
                    break;
                case 0x000000C8:
                    hashAppend = 0x0000001E;
                    break;
                case 0x000000C9:
                    hashAppend = 0x00000088;
                    break;
                case 0x000000CA:
                    hashAppend = 0x0000003F;
                    break;
                case 0x000000CB:
                    hashAppend = 0x00000042;
                    break;
                case 0x000000CC:
                    hashAppend = 0x00000038;
                    break;
                case 0x000000CD:
                    hashAppend = 0x000000BF;
                    break;
                case 0x000000CE:
                    hashAppend = 0x00000079;
                    break;
                case 0x000000CF:
                    hashAppend = 0x00000093;
                    break;
                case 0x000000D0:
                    hashAppend = 0x0000006D;
                    break;
                case 0x000000D1:
                    hashAppend = 0x000000C9;
                    break;
                case 0x000000D2:
                    hashAppend = 0x000000C0;
                    break;
                case 0x000000D3:
                    hashAppend = 0x000000F7;
                    break;
                case 0x000000D4:
                    hashAppend = 0x00000006;
                    break;
                case 0x000000D5:
                    hashAppend = 0x000000C7;
                    break;
                case 0x000000D6:
                    hashAppend = 0x000000AF;
                    break;
                case 0x000000D7:
                    hashAppend = 0x0000005A;
                    break;
                case 0x000000D8:
                    hashAppend = 0x00000004;
                    break;
                case 0x000000D9:
                    hashAppend = 0x00000039;
                    break;
                case 0x000000DA:
                    hashAppend = 0x00000015;
                    break;
                case 0x000000DB:
                    hashAppend = 0x0000003A;
                    break;
                case 0x000000DC:
                    hashAppend = 0x00000029;
                    break;
                case 0x000000DD:
                    hashAppend = 0x000000BA;
                    break;
                case 0x000000DE:
                    hashAppend = 0x0000001B;
                    break;
                case 0x000000DF:
                    hashAppend = 0x0000009C;
                    break;
                case 0x000000E0:
                    hashAppend = 0x00000009;
                    break;
                case 0x000000E1:
                    hashAppend = 0x000000D4;
                    break;
                case 0x000000E2:
                    hashAppend = 0x000000B1;
                    break;
                case 0x000000E3:
                    hashAppend = 0x00000018;
                    break;
                case 0x000000E4:
                    hashAppend = 0x0000002B;
                    break;
                case 0x000000E5:
                    hashAppend = 0x00000052;
                    break;
                case 0x000000E6:
                    hashAppend = 0x000000A2;
                    break;
                case 0x000000E7:
                    hashAppend = 0x0000008E;
                    break;
                case 0x000000E8:
                    hashAppend = 0x0000009B;
                    break;
                case 0x000000E9:
                    hashAppend = 0x0000009E;
                    break;
                case 0x000000EA:
                    hashAppend = 0x0000005D;
                    break;
                case 0x000000EB:
                    hashAppend = 0x00000002;
                    break;
                case 0x000000EC:
                    hashAppend = 0x00000061;
                    break;
                case 0x000000ED:
                    hashAppend = 0x0000005F;
                    break;
                case 0x000000EE:
                    hashAppend = 0x00000051;
                    break;
                case 0x000000EF:
                    hashAppend = 0x00000069;
                    break;
                case 0x000000F0:
                    hashAppend = 0x000000CD;
                    break;
                case 0x000000F1:
                    hashAppend = 0x0000007A;
                    break;
                case 0x000000F2:
                    hashAppend = 0x000000E3;
                    break;
                case 0x000000F3:
                    hashAppend = 0x00000078;
                    break;
                case 0x000000F4:
                    hashAppend = 0x000000DC;
                    break;
                case 0x000000F5:
                    hashAppend = 0x0000004D;
                    break;
                case 0x000000F6:
                    hashAppend = 0x000000BE;
                    break;
                case 0x000000F7:
                    hashAppend = 0x00000025;
                    break;
                case 0x000000F8:
                    hashAppend = 0x00000044;
                    break;
                case 0x000000F9:
                    hashAppend = 0x000000F2;
                    break;
                case 0x000000FA:
                    hashAppend = 0x0000005C;
                    break;
                case 0x000000FB:
                    hashAppend = 0x000000D6;
                    break;
                case 0x000000FC:
                    hashAppend = 0x000000D7;
                    break;
                case 0x000000FD:
                    hashAppend = 0x000000A7;
                    break;
                case 0x000000FE:
                    hashAppend = 0x000000A0;
                    break;
                default:
                    hashAppend = 0x000000F9;
            }

            int targetBInt = targetB ^ baseOffset;
            int byte1 = (targetBInt & 0xFF) - hashAppend;
            if (byte1 < 0) {
                byte1 += 256;
            }
            int byte3 = ((targetBInt & 0xFFFF) >>> 8) - hashAppend;
            if (byte3 < 0) {
                byte3 += 256;
            }

            // Even and odd positions use separate rolling keys.
            for (int i = 0; i < hashMap.length; i++) {
                if (i % 2 == 0) {
                    hashMap[i] = (char) (hashMap[i] ^ byte1);
                    byte1 = ((byte1 >>> 3 | byte1 << 5) ^ hashMap[i]) & 0xFF;
                } else {
                    hashMap[i] = (char) (hashMap[i] ^ byte3);
                    byte3 = ((byte3 >>> 3 | byte3 << 5) ^ hashMap[i]) & 0xFF;
                }
            }

            stringCache[selectInt] = new String(hashMap).intern();
        }

        return stringCache[selectInt];
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
