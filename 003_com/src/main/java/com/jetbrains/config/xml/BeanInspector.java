package com.jetbrains.config.xml;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.jetbrains.codeWithMe.model.ArgPacker;

import org.jetbrains.annotations.Nullable;

public class BeanInspector {

    private static final ConcurrentHashMap<Class<?>, List<PropertyInfo>> propertyCache;
    private static final ConcurrentHashMap<Class<?>, MethodHandle> handleCache;
    // Assigned and read through ArgPacker
    private static Set<String> excludedNames;

    public static boolean isExcluded(long key, String name) {
        try {
            return ((Set) ArgPacker.resolveField(1237573788377232312L, key).get(null)).contains(name);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static List<PropertyInfo> getProperties(long key, Class<?> type) {
        try {
            long scanKey = key ^ 0x58EC509FAAE3L;
            int scanKeyHigh = (int) (scanKey >>> 32);
            int scanKeyMiddle = (int) (scanKey << 32 >>> 48);
            int scanKeyLow = (int) (scanKey << 48 >>> 48);
            // The token is null on the regular path
            String token = FlowToken.token();
            List<PropertyInfo> cached = (List<PropertyInfo>) ((ConcurrentHashMap) ArgPacker
                    .resolveField(-3337054591489043036L, key).get(null)).get(type);
            if (token != null) {
                return cached;
            }
            if (cached != null) {
                return cached;
            }
            Object[] scanArgs = ArgPacker.args(scanKeyHigh, scanKeyMiddle, (short) scanKeyLow, type);
            Method scanMethod = ArgPacker.resolveMethod(-3337162715892065335L, key);
            List<PropertyInfo> properties;
            try {
                properties = (List<PropertyInfo>) scanMethod.invoke(null, scanArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ((ConcurrentHashMap) ArgPacker.resolveField(-3337054591489043036L, key).get(null))
                    .put(type, properties);
            return properties;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static List<PropertyInfo> scanProperties(int keyHigh, int keyMiddle, short keyLow, Class<?> type) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long excludeKey = key ^ 0x5D84A60D6A70L;
            long infoKey = key ^ 0x6FF45F70EC82L;
            String token = FlowToken.token();
            try {
                ArrayList<PropertyInfo> properties = new ArrayList<>();
                PropertyDescriptor[] descriptors = Introspector.getBeanInfo(type).getPropertyDescriptors();
                int index = 0;
                do {
                    if (index >= descriptors.length) {
                        return properties;
                    }
                    PropertyDescriptor descriptor = descriptors[index];
                    String name = descriptor.getName();
                    Object[] excludeArgs = ArgPacker.args(excludeKey, name);
                    Method excludeMethod = ArgPacker.resolveMethod(8886598244066668858L, key);
                    boolean excluded;
                    try {
                        excluded = (Boolean) excludeMethod.invoke(null, excludeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (token == null && excluded && keyMiddle <= 0) {
                        // Stays on the same descriptor
                        continue;
                    }
                    if (token == null && !excluded) {
                        properties.add(new PropertyInfo(name,
                                descriptor.getPropertyType(),
                                descriptor.getReadMethod(),
                                infoKey,
                                descriptor.getWriteMethod()));
                    }
                    index++;
                } while (token == null);
                return properties;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Nullable
    private static MethodHandle findMethodHandle(int keyHigh, Class<?> type, int keyMiddle, short keyLow)
            throws NoSuchMethodException, IllegalAccessException {
        try {
            long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            String token = FlowToken.token();
            ConcurrentHashMap cache = (ConcurrentHashMap) ArgPacker.resolveField(1726412933804845000L, key)
                    .get(null);
            if (token == null) {
                if (!cache.containsKey(type)) {
                    Object[] lookupArgs = ArgPacker.emptyArgs();
                    Method lookupMethod = ArgPacker.resolveMethod(1696448374764341629L, key);
                    MethodHandles.Lookup lookup;
                    try {
                        lookup = (MethodHandles.Lookup) lookupMethod.invoke(null, lookupArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    try {
                        String methodName = decode(802410540 + (char) -31911, -802410540 - 32436, (int) key);
                        Object[] typeArgs = ArgPacker.args(String.class, String.class, new Class[]{});
                        Method typeMethod = ArgPacker.resolveMethod(1726325245097076767L, key);
                        Object methodType;
                        try {
                            methodType = typeMethod.invoke(null, typeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] findArgs = ArgPacker.args(type, methodName, methodType);
                        Method findMethod = ArgPacker.resolveMethod(1726566924382095493L, key);
                        MethodHandle handle;
                        try {
                            handle = (MethodHandle) findMethod.invoke(lookup, findArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        ((ConcurrentHashMap) ArgPacker.resolveField(1726412933804845000L, key).get(null))
                                .put(type, handle);
                        return handle;
                    } catch (ReflectiveOperationException e) {
                        return null;
                    }
                }
                cache = (ConcurrentHashMap) ArgPacker.resolveField(1726412933804845000L, key).get(null);
            }
            return (MethodHandle) cache.get(type);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static String describe(Object target, long key) {
        try {
            long propertiesKey = key ^ 0x67AD64080508L;
            long nameKey = key ^ 0x2D01D5FE1FFBL;
            long getterKey = key ^ 0x49053C5BFC8FL;
            long handleKey = key ^ 0x7AC46F0CC343L;
            int handleKeyHigh = (int) (handleKey >>> 32);
            int handleKeyMiddle = (int) (handleKey << 32 >>> 48);
            int handleKeyLow = (int) (handleKey << 48 >>> 48);
            String token = FlowToken.token();
            StringBuilder builder = new StringBuilder();
            Class<?> type = target.getClass();
            builder.append(type.getSimpleName());
            builder.append("");
            Boolean first = true;
            Object[] propertiesArgs = ArgPacker.args(propertiesKey, type);
            Method propertiesMethod = ArgPacker.resolveMethod(-3049144570685323637L, key);
            List<?> properties;
            try {
                properties = (List<?>) propertiesMethod.invoke(null, propertiesArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Iterator<?> iterator = properties.iterator();
            scan:
            while (true) {
                if (iterator.hasNext()) {
                    PropertyInfo property = (PropertyInfo) iterator.next();
                    entry:
                    {
                        try {
                            Object[] nameArgs = ArgPacker.args(nameKey);
                            Method nameMethod = ArgPacker.resolveMethod(-3049011640119472924L, key);
                            String name;
                            try {
                                name = (String) nameMethod.invoke(property, nameArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] getterArgs = ArgPacker.args(getterKey);
                            Method getterMethod = ArgPacker.resolveMethod(-3048980365968136202L, key);
                            Method getter;
                            try {
                                getter = (Method) getterMethod.invoke(property, getterArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] invokeArgs = ArgPacker.args(target, new Object[0]);
                            Method invokeMethod = ArgPacker.resolveMethod(-3063198353833137648L, key);
                            Object value;
                            try {
                                value = invokeMethod.invoke(getter, invokeArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (key < 0L) {
                                return token;
                            }
                            if (token != null) {
                                break scan;
                            }
                            Object[] annotationArgs = ArgPacker.args(Described.class);
                            Method annotationMethod = ArgPacker.resolveMethod(-3119028148593792769L, key);
                            Annotation described;
                            try {
                                described = (Annotation) annotationMethod.invoke(getter, annotationArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            String valueText;
                            if (described == null) {
                                if (key > 0L) {
                                    // Formats the value through a handle found on the target's class
                                    Object[] handleArgs = ArgPacker.args(handleKeyHigh, type, handleKeyMiddle,
                                            (short) handleKeyLow);
                                    Method handleMethod = ArgPacker.resolveMethod(-3118966254110272930L, key);
                                    MethodHandle handle;
                                    try {
                                        handle = (MethodHandle) handleMethod.invoke(null, handleArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (handle != null) {
                                        Object[] bindArgs = ArgPacker.args(target);
                                        Method bindMethod = ArgPacker.resolveMethod(-3118929596018863933L, key);
                                        Object bound;
                                        try {
                                            bound = bindMethod.invoke(handle, bindArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Object[] callArgs = ArgPacker.args(Arrays.asList(name, value));
                                        Method callMethod = ArgPacker.resolveMethod(-3118822770083102922L, key);
                                        Object result;
                                        try {
                                            result = callMethod.invoke(bound, callArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        valueText = (String) result;
                                    } else {
                                        valueText = String.valueOf(value);
                                    }
                                } else {
                                    valueText = "";
                                }
                            } else if (key > 0L && value == null) {
                                valueText = "";
                            } else {
                                // Annotated values are replaced by a fixed text unless empty
                                String text = value.toString();
                                valueText = text.isEmpty() ? ""
                                        : decode(1087881000 + (char) -11873, -1088012070 - -(char) -3173, (int) key);
                            }
                            if (first) {
                                first = false;
                            } else {
                                builder.append(decode(1087881000 + (char) -11876, 1088012070 - (char) -9979, (int) key));
                                if (key <= 0L) {
                                    break entry;
                                }
                            }
                            builder.append(name)
                                    .append(decode(1087881000 + (char) -11875, -1087881000 + -(char) -13745, (int) key))
                                    .append(valueText)
                                    .append("");
                        } catch (ReflectiveOperationException e) {
                            e.printStackTrace();
                        } catch (Throwable e) {
                            throw new RuntimeException(e);
                        }
                    }
                    if (token == null) {
                        continue;
                    }
                }
                builder.append("");
                break;
            }
            return builder.toString();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        try {
            long key = 130756138131211L;
            String[] strings = new String[10];
            int counter = 0;
            String source = "";
            int length = ""
                    .length();
            char chunkLength = '\u0016';
            int position = -1;
            // Splits the encoded text into chunks and unmasks each of them
            outer:
            while (true) {
                int chunkKey = 127;
                position++;
                String chunk = source.substring(position, position + chunkLength);
                int stage = -1;
                while (true) {
                    char[] chars = chunk.toCharArray();
                    int j = 0;
                    do {
                        chars[j] = (char) (chars[j] ^ (chunkKey ^ switch (j % 7) {
                            case 0 -> 43;
                            case 1 -> 19;
                            case 2 -> 1;
                            case 3 -> 1;
                            case 4 -> 28;
                            case 5 -> 38;
                            default -> 124;
                        }));
                        j++;
                    } while (j < chars.length);
                    String value = new String(chars).intern();
                    switch (stage) {
                        case 0:
                            strings[counter++] = value;
                            if ((position += chunkLength) < length) {
                                chunkLength = source.charAt(position);
                                break;
                            }
                            break outer;
                        default:
                            strings[counter++] = value;
                            if ((position += chunkLength) < length) {
                                chunkLength = source.charAt(position);
                                continue outer;
                            }
                            source = "";
                            length = ""
                                    .length();
                            chunkLength = '\u0007';
                            position = -1;
                            break;
                    }
                    chunkKey = 83;
                    position++;
                    chunk = source.substring(position, position + chunkLength);
                    stage = 0;
                }
            }

            encodedStrings = strings;
            decodedStrings = new String[10];
            propertyCache = new ConcurrentHashMap<>();
            handleCache = new ConcurrentHashMap<>();
            HashSet<String> names = new HashSet<>(Arrays.asList(
                    decode(153745110 + 8675, 153745110 + 3154, (int) key),
                    decode(153745110 + 8674, 153745110 + 19501, (int) key),
                    decode(153745110 + 8677, -153745110 - 9953, (int) key),
                    decode(153745110 + 8676, 153745110 + 8511, (int) key),
                    decode(153745110 + 8671, 153745110 + 20864, (int) key),
                    decode(153745110 + 8670, 153745110 + 5205, (int) key)
            ));
            ArgPacker.resolveField(6686890247745666648L, key).set(null, names);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Decrypts the string selected by the arguments once and caches it
    private static String decode(int i, int id, int mask) {
        int index = (i ^ mask ^ 0x47B6) & 0xFFFF;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int key = switch (chars[0] & 255) {
                case 0 -> 236;
                case 1 -> 130;
                case 2 -> 54;
                case 3 -> 51;
                case 4 -> 43;
                case 5 -> 198;
                case 6 -> 25;
                case 7 -> 153;
                case 8 -> 219;
                case 9 -> 214;
                case 10 -> 13;
                case 11 -> 48;
                case 12 -> 232;
                case 13 -> 90;
                case 14 -> 65;
                case 15 -> 22;
                case 16 -> 204;
                case 17 -> 115;
                case 18 -> 171;
                case 19 -> 235;
                case 20 -> 100;
                case 21 -> 225;
                case 22 -> 178;
                case 23 -> 79;
                case 24 -> 131;
                case 25 -> 50;
                case 26 -> 63;
                case 27 -> 240;
                case 28 -> 159;
                case 29 -> 247;
                case 30 -> 230;
                case 31 -> 245;
                case 32 -> 169;
                case 33 -> 154;
                case 34 -> 199;
                case 35 -> 8;
                case 36 -> 196;
                case 37 -> 210;
                case 38 -> 177;
                case 39 -> 96;
                case 40 -> 123;
                case 41 -> 150;
                case 42 -> 221;
                case 43 -> 182;
                case 44 -> 155;
                case 45 -> 222;
                case 46 -> 200;
                case 47 -> 94;
                case 48 -> 46;
                case 49 -> 180;
                case 50 -> 71;
                case 51 -> 92;
                case 52 -> 149;
                case 53 -> 47;
                case 54 -> 205;
                case 55 -> 158;
                case 56 -> 185;
                case 57 -> 12;
                case 58 -> 30;
                case 59 -> 187;
                case 60 -> 234;
                case 61 -> 244;
                case 62 -> 147;
                case 63 -> 81;
                case 64 -> 108;
                case 65 -> 41;
                case 66 -> 72;
                case 67 -> 6;
                case 68 -> 173;
                case 69 -> 209;
                case 70 -> 194;
                case 71 -> 91;
                case 72 -> 250;
                case 73 -> 181;
                case 74 -> 179;
                case 75 -> 157;
                case 76 -> 132;
                case 77 -> 156;
                case 78 -> 191;
                case 79 -> 215;
                case 80 -> 9;
                case 81 -> 17;
                case 82 -> 106;
                case 83 -> 192;
                case 84 -> 190;
                case 85 -> 20;
                case 86 -> 40;
                case 87 -> 76;
                case 88 -> 93;
                case 89 -> 254;
                case 90 -> 60;
                case 91 -> 233;
                case 92 -> 34;
                case 93 -> 163;
                case 94 -> 4;
                case 95 -> 0;
                case 96 -> 116;
                case 97 -> 26;
                case 98 -> 16;
                case 99 -> 82;
                case 100 -> 212;
                case 101 -> 28;
                case 102 -> 138;
                case 103 -> 80;
                case 104 -> 56;
                case 105 -> 140;
                case 106 -> 175;
                case 107 -> 213;
                case 108 -> 18;
                case 109 -> 77;
                case 110 -> 168;
                case 111 -> 148;
                case 112 -> 188;
                case 113 -> 239;
                case 114 -> 7;
                case 115 -> 208;
                case 116 -> 228;
                case 117 -> 251;
                case 118 -> 102;
                case 119 -> 103;
                case 120 -> 64;
                case 121 -> 252;
                case 122 -> 36;
                case 123 -> 83;
                case 124 -> 249;
                case 125 -> 101;
                case 126 -> 59;
                case 127 -> 127;
                case 128 -> 58;
                case 129 -> 120;
                case 130 -> 112;
                case 131 -> 223;
                case 132 -> 246;
                case 133 -> 95;
                case 134 -> 162;
                case 135 -> 172;
                case 136 -> 10;
                case 137 -> 109;
                case 138 -> 86;
                case 139 -> 5;
                case 140 -> 220;
                case 141 -> 104;
                case 142 -> 227;
                case 143 -> 118;
                case 144 -> 186;
                case 145 -> 160;
                case 146 -> 151;
                case 147 -> 74;
                case 148 -> 32;
                case 149 -> 129;
                case 150 -> 15;
                case 151 -> 44;
                case 152 -> 218;
                case 153 -> 114;
                case 154 -> 2;
                case 155 -> 141;
                case 156 -> 84;
                case 157 -> 206;
                case 158 -> 21;
                case 159 -> 126;
                case 160 -> 105;
                case 161 -> 121;
                case 162 -> 38;
                case 163 -> 211;
                case 164 -> 128;
                case 165 -> 122;
                case 166 -> 226;
                case 167 -> 37;
                case 168 -> 88;
                case 169 -> 202;
                case 170 -> 189;
                case 171 -> 243;
                case 172 -> 27;
                case 173 -> 224;
                case 174 -> 24;
                case 175 -> 69;
                case 176 -> 67;
                case 177 -> 133;
                case 178 -> 242;
                case 179 -> 87;
                case 180 -> 136;
                case 181 -> 167;
                case 182 -> 55;
                case 183 -> 78;
                case 184 -> 229;
                case 185 -> 14;
                case 186 -> 97;
                case 187 -> 217;
                case 188 -> 61;
                case 189 -> 174;
                case 190 -> 207;
                case 191 -> 23;
                case 192 -> 143;
                case 193 -> 39;
                case 194 -> 253;
                case 195 -> 164;
                case 196 -> 142;
                case 197 -> 49;
                case 198 -> 110;
                case 199 -> 146;
                case 200 -> 135;
                case 201 -> 107;
                case 202 -> 1;
                case 203 -> 29;
                case 204 -> 42;
                case 205 -> 183;
                case 206 -> 184;
                case 207 -> 139;
                case 208 -> 197;
                case 209 -> 238;
                case 210 -> 203;
                case 211 -> 31;
                case 212 -> 68;
                case 213 -> 57;
                case 214 -> 144;
                case 215 -> 161;
                case 216 -> 231;
                case 217 -> 117;
                case 218 -> 45;
                case 219 -> 52;
                case 220 -> 73;
                case 221 -> 201;
                case 222 -> 35;
                case 223 -> 124;
                case 224 -> 19;
                case 225 -> 113;
                case 226 -> 137;
                case 227 -> 70;
                case 228 -> 98;
                case 229 -> 89;
                case 230 -> 152;
                case 231 -> 134;
                case 232 -> 237;
                case 233 -> 170;
                case 234 -> 248;
                case 235 -> 216;
                case 236 -> 195;
                case 237 -> 166;
                case 238 -> 119;
                case 239 -> 3;
                case 240 -> 176;
                case 241 -> 99;
                case 242 -> 241;
                case 243 -> 111;
                case 244 -> 11;
                case 245 -> 165;
                case 246 -> 125;
                case 247 -> 193;
                case 248 -> 53;
                case 249 -> 66;
                case 250 -> 75;
                case 251 -> 62;
                case 252 -> 255;
                case 253 -> 33;
                case 254 -> 85;
                default -> 145;
            };
            int seed = id ^ mask;
            int key1 = (seed & 255) - key;
            if (key1 < 0)
                key1 += 256;
            int key2 = ((seed & 65535) >>> 8) - key;
            if (key2 < 0)
                key2 += 256;
            for (int it = 0; it < chars.length; it++) {
                if (it % 2 == 0) {
                    chars[it] = (char) (chars[it] ^ key1);
                    key1 = (((key1 >>> 3) | (key1 << 5)) ^ chars[it]) & 255;
                } else {
                    chars[it] = (char) (chars[it] ^ key2);
                    key2 = (((key2 >>> 3) | (key2 << 5)) ^ chars[it]) & 255;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
