package com.jetbrains.config.xml;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class HtmlEscaper {
    EscapeDelegate delegate;

    public static final HtmlEscaper INSTANCE;
    private static final String[][] entities;
    private static final String[][] extraEntities;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        try {
            long l = 54953899943239L;
            long mixed = l ^ 0x53864822105bL;
            int high = (int) (mixed >>> 32);
            int middle = (int) (mixed << 32 >>> 48);
            int low = (int) (mixed << 48 >>> 48);
            String[] table = new String[11];
            int count = 0;
            String data = "";
            int dataLength = "".length();
            char chunkLength = '\u0002';
            int position = -1;
            int key = 92;
            boolean lastPart = false;
            // each chunk is xor-decoded; the char after a chunk gives the length of the next one
            while (true) {
                position++;
                String chunk = data.substring(position, position + chunkLength);
                char[] chars = chunk.toCharArray();
                int index = 0;
                do {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 26;
                            break;
                        case 1:
                            mask = 51;
                            break;
                        case 2:
                            mask = 39;
                            break;
                        case 3:
                            mask = 34;
                            break;
                        case 4:
                            mask = 51;
                            break;
                        case 5:
                            mask = 109;
                            break;
                        default:
                            mask = 43;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    index++;
                } while (index < chars.length);
                table[count++] = new String(chars).intern();
                if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    continue;
                }
                if (lastPart) {
                    break;
                }
                data = "";
                dataLength = "".length();
                chunkLength = '\u0004';
                position = -1;
                key = 43;
                lastPart = true;
            }
            encodedStrings = table;
            decodedStrings = new String[11];
            entities = new String[][]{{decodeString(206697390 - (char) -2260, -206566320 + -(char) -18191, (int) l),
                    decodeString(206697390 - (char) -2259, -206566320 + -(char) -1077, (int) l)},
                    {decodeString(206697390 - (char) -2258, 206566320 + (char) -23285, (int) l),
                    decodeString(206697390 - (char) -2265, 206566320 + (char) -21797, (int) l)},
                    {decodeString(206697390 - (char) -2264, 206566320 + (char) -17232, (int) l),
                    decodeString(206697390 - (char) -2263, 206566320 + (char) -28088, (int) l)},
                    {decodeString(206697390 - (char) -2262, 206566320 + (char) -9353, (int) l),
                    decodeString(206697390 - (char) -2269, -206566320 + -(char) -25161, (int) l)}};
            extraEntities = new String[][]{{decodeString(206697390 - (char) -2268, -206566320 + -(char) -6249, (int) l),
                    decodeString(206697390 - (char) -2267, 206566320 + (char) -9114, (int) l)}};
            INSTANCE = new HtmlEscaper();
            Object target = ArgPacker.field(6992927683951223608L, l).get(null);
            Object[] defineArgs = ArgPacker.args(high, middle,
                    (String[][]) ArgPacker.field(6927797386560386266L, l).get(null), (short) low);
            Method define = ArgPacker.method(6927865561926512279L, l);
            try {
                define.invoke(target, defineArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object target2 = ArgPacker.field(6992927683951223608L, l).get(null);
            Object[] defineArgs2 = ArgPacker.args(high, middle,
                    (String[][]) ArgPacker.field(6927897077089458251L, l).get(null), (short) low);
            Method define2 = ArgPacker.method(6927865561926512279L, l);
            try {
                define2.invoke(target2, defineArgs2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    HtmlEscaper() {
        try {
            long l = 79805928618828L;
            EscapeBackend backend = new EscapeBackend();
            ArgPacker.field(-4743268404447042064L, l).set(this, backend);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void defineEntries(int high, int middle, String[][] entries, short low) {
        try {
            long l = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
            long key = l ^ 0x70aff9c5517cL;
            String[][] rows = entries;
            int length = rows.length;
            int index = 0;
            while (index < length) {
                String[] row = rows[index];
                Object[] rowArgs = ArgPacker.args(row[0], key, Integer.parseInt(row[1]));
                Method define = ArgPacker.method(8105806598189467683L, l);
                try {
                    define.invoke(this, rowArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                index++;
                if (middle < 0) {
                    break;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void writeRaw(String s, long l, int i) {
        try {
            long mixed = l ^ 0x457cc488434dL;
            int high = (int) (mixed >>> 32);
            int middle = (int) (mixed << 32 >>> 48);
            int low = (int) (mixed << 48 >>> 48);
            Object target = ArgPacker.field(2378143330523888348L, l).get(this);
            Object[] callArgs = ArgPacker.args(s, i, high, middle, (short) low);
            Method method = ArgPacker.method(2378241672485495133L, l);
            try {
                method.invoke(target, callArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String lookupEntry(long l, int i) {
        try {
            long key = l ^ 0x160666a19079L;
            Object target = ArgPacker.field(-8539506968749501791L, l).get(this);
            Object[] callArgs = ArgPacker.args(i, key);
            Method method = ArgPacker.method(-8539897885811724493L, l);
            try {
                return (String) method.invoke(target, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public int findEntityIndex(String s, long l) {
        try {
            long mixed = l ^ 0x22b7e998c018L;
            int high = (int) (mixed >>> 32);
            int middle = (int) (mixed << 32 >>> 48);
            int low = (int) (mixed << 48 >>> 48);
            Object target = ArgPacker.field(-8453080381428887188L, l).get(this);
            Object[] callArgs = ArgPacker.args(high, middle, s, (short) low);
            Method method = ArgPacker.method(-8452720162373777790L, l);
            try {
                return (Integer) method.invoke(target, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String escape(String s, long l) {
        try {
            long mixed = l ^ 0x49e88139113bL;
            int high = (int) (mixed >>> 32);
            int middle = (int) (mixed << 32 >>> 48);
            int low = (int) (mixed << 48 >>> 48);
            Object[] writerArgs = ArgPacker.args(s);
            Method createWriter = ArgPacker.method(-5203852759700171637L, l);
            StringWriter writer;
            try {
                writer = (StringWriter) createWriter.invoke(this, writerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                Object[] escapeArgs = ArgPacker.args(writer, s, high, middle, (short) low);
                Method escapeMethod = ArgPacker.method(-5203812757783746695L, l);
                try {
                    escapeMethod.invoke(this, escapeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (IOException e) {
                // not expected when writing to a StringWriter
            }
            return writer.toString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void escapeTo(Writer writer, String s, int high, int middle, short low) throws IOException {
        try {
            long l = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
            long key = l ^ 0x2a33bcf82f8cL;
            String marker = Constants.value();
            int length = s.length();
            int index = 0;
            String guard = marker;
            while (index < length) {
                char ch = s.charAt(index);
                Object[] lookupArgs = ArgPacker.args(key, ch);
                Method lookup = ArgPacker.method(-6416621113973877297L, l);
                String entity;
                try {
                    entity = (String) lookup.invoke(this, lookupArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                String state;
                check: {
                    advance: {
                        semicolon: {
                            named: {
                                String current = guard;
                                if (low < 0) {
                                    if (current != null) {
                                        break semicolon;
                                    }
                                    current = entity;
                                }
                                if (current != null) {
                                    break named;
                                }
                                plain: {
                                    numeric: {
                                        if (middle <= 0) {
                                            break plain;
                                        }
                                        if (ch <= '\u007f') {
                                            break numeric;
                                        }
                                        // characters outside ASCII become numeric references
                                        writer.write(decodeString(-1557242670 - 8829, 1557242670 - 7692, (int) l));
                                        writer.write(Integer.toString(ch, 10));
                                        writer.write(59);
                                        state = guard;
                                        if (high < 0) {
                                            break check;
                                        }
                                        if (state == null) {
                                            break advance;
                                        }
                                    }
                                    writer.write(ch);
                                }
                                state = guard;
                                if (low < 0) {
                                    if (state != null) {
                                        break named;
                                    }
                                    break advance;
                                }
                                break check;
                            }
                            writer.write(38);
                            writer.write(entity);
                        }
                        writer.write(59);
                    }
                    index++;
                    state = guard;
                }
                if (state != null) {
                    break;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String unescape(String s, long l) {
        try {
            long key = l ^ 0x7f3c9e285fbeL;
            int firstAmpersand = s.indexOf(38);
            if (firstAmpersand < 0) {
                return s;
            }
            Object[] writerArgs = ArgPacker.args(s);
            Method createWriter = ArgPacker.method(4569809593412164648L, l);
            StringWriter writer;
            try {
                writer = (StringWriter) createWriter.invoke(this, writerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                Object[] unescapeArgs = ArgPacker.args(writer, s, key, firstAmpersand);
                Method unescapeMethod = ArgPacker.method(4569918443345021546L, l);
                try {
                    unescapeMethod.invoke(this, unescapeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (IOException e) {
                // not expected when writing to a StringWriter
            }
            return writer.toString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private StringWriter newWriter(String s) {
        return new StringWriter((int) (s.length() + s.length() * 0.1));
    }

    private void unescapeTo(Writer writer, String s, long l, int i) throws IOException {
        try {
            long key = l ^ 0x258cce67ea67L;
            writer.write(s, 0, i);
            String marker = Constants.value();
            int length = s.length();
            int index = i;
            String guard = marker;
            while (index < length) {
                char ch = s.charAt(index);
                String state;
                check: {
                    advance: {
                        literal: {
                            int start;
                            shifted: {
                                int offset;
                                ampersand: {
                                    start = ch;
                                    if (l < 0L) {
                                        break shifted;
                                    }
                                    offset = 38;
                                    if (guard != null) {
                                        break ampersand;
                                    }
                                    if (start == offset) {
                                        start = index;
                                        offset = 1;
                                        break ampersand;
                                    }
                                    break literal;
                                }
                                start += offset;
                            }
                            int nameStart = start;
                            int semicolon = s.indexOf(59, nameStart);
                            int nextAmpersand;
                            located: {
                                search: {
                                    nextAmpersand = semicolon;
                                    if (guard != null) {
                                        break located;
                                    }
                                    if (nextAmpersand == -1) {
                                        writer.write(ch);
                                        state = guard;
                                        if (l >= 0L) {
                                            if (state != null) {
                                                break search;
                                            }
                                            break advance;
                                        }
                                        break check;
                                    }
                                    break search;
                                }
                                nextAmpersand = s.indexOf(38, index + 1);
                            }
                            int ampersandAt = nextAmpersand;
                            nameCheck: {
                                int left;
                                int right;
                                compare: {
                                    left = ampersandAt;
                                    right = -1;
                                    if (l < 0L || guard != null) {
                                        break compare;
                                    }
                                    if (left != right) {
                                        left = ampersandAt;
                                        right = semicolon;
                                        break compare;
                                    }
                                    break nameCheck;
                                }
                                // another '&' before the ';' means this one is plain text
                                if (left < right) {
                                    writer.write(ch);
                                    state = guard;
                                    if (l <= 0L) {
                                        break check;
                                    }
                                    if (state == null) {
                                        break advance;
                                    }
                                }
                            }
                            String entity = s.substring(nameStart, semicolon);
                            int codePoint = -1;
                            int entityLength = entity.length();
                            int compared;
                            int expected;
                            numberMark: {
                                guarded: {
                                    resolved: {
                                        int candidate;
                                        chosen: {
                                            Object found;
                                            converted: {
                                                named: {
                                                    numeric: {
                                                        compared = entityLength;
                                                        if (guard != null) {
                                                            break guarded;
                                                        }
                                                        if (compared > 0) {
                                                            candidate = entity.charAt(0);
                                                            if (guard == null && l > 0L) {
                                                                if (candidate == 35) {
                                                                    compared = entityLength;
                                                                    expected = 1;
                                                                    if (l >= 0L && guard == null) {
                                                                        if (compared > expected) {
                                                                            break numeric;
                                                                        }
                                                                        break resolved;
                                                                    }
                                                                    break numberMark;
                                                                }
                                                                break named;
                                                            }
                                                            break chosen;
                                                        }
                                                        break resolved;
                                                    }
                                                    char radixMark = entity.charAt(1);
                                                    parsed: {
                                                        try {
                                                            checkRange: {
                                                                int number;
                                                                decimal: {
                                                                    hex: {
                                                                        number = radixMark;
                                                                        if (guard != null) {
                                                                            break decimal;
                                                                        }
                                                                        switch (number) {
                                                                            case 88:
                                                                            case 120:
                                                                                break;
                                                                            default:
                                                                                break hex;
                                                                        }
                                                                        codePoint = Integer.parseInt(entity.substring(2), 16);
                                                                        if (l < 0L || guard == null) {
                                                                            break checkRange;
                                                                        }
                                                                    }
                                                                    number = Integer.parseInt(entity.substring(1), 10);
                                                                }
                                                                codePoint = number;
                                                            }
                                                            int limited;
                                                            limit: {
                                                                limited = codePoint;
                                                                if (guard != null) {
                                                                    break limit;
                                                                }
                                                                if (limited > 65535) {
                                                                    limited = -1;
                                                                    break limit;
                                                                }
                                                                break parsed;
                                                            }
                                                            codePoint = limited;
                                                        } catch (NumberFormatException e) {
                                                            codePoint = -1;
                                                        }
                                                    }
                                                    found = guard;
                                                    if (l < 0L) {
                                                        break converted;
                                                    }
                                                    if (found == null) {
                                                        break resolved;
                                                    }
                                                }
                                                Object[] lookupArgs = ArgPacker.args(entity, key);
                                                Method lookup = ArgPacker.method(6977320928114027334L, l);
                                                try {
                                                    found = lookup.invoke(this, lookupArgs);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                            }
                                            candidate = (Integer) found;
                                            break chosen;
                                        }
                                        codePoint = candidate;
                                    }
                                    compared = codePoint;
                                }
                                expected = -1;
                            }
                            done: {
                                written: {
                                    // unknown entities are copied unchanged
                                    if (compared == expected) {
                                        writer.write(38);
                                        writer.write(entity);
                                        writer.write(59);
                                        state = guard;
                                        if (l < 0L) {
                                            break done;
                                        }
                                        if (state == null) {
                                            break written;
                                        }
                                    }
                                    writer.write(codePoint);
                                }
                                index = semicolon;
                                state = guard;
                            }
                            if (l <= 0L) {
                                break check;
                            }
                            if (state == null) {
                                break advance;
                            }
                        }
                        writer.write(ch);
                    }
                    index++;
                    state = guard;
                }
                if (state != null) {
                    break;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // decodes an entry of the string table once and caches it
    private static String decodeString(int id, int seed, int key) {
        int index = (id ^ key ^ 0xffff99c4) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0: shift = 97; break;
                case 1: shift = 133; break;
                case 2: shift = 19; break;
                case 3: shift = 182; break;
                case 4: shift = 39; break;
                case 5: shift = 128; break;
                case 6: shift = 110; break;
                case 7: shift = 113; break;
                case 8: shift = 55; break;
                case 9: shift = 13; break;
                case 10: shift = 239; break;
                case 11: shift = 244; break;
                case 12: shift = 190; break;
                case 13: shift = 1; break;
                case 14: shift = 183; break;
                case 15: shift = 100; break;
                case 16: shift = 44; break;
                case 17: shift = 218; break;
                case 18: shift = 141; break;
                case 19: shift = 163; break;
                case 20: shift = 165; break;
                case 21: shift = 70; break;
                case 22: shift = 215; break;
                case 23: shift = 38; break;
                case 24: shift = 6; break;
                case 25: shift = 134; break;
                case 26: shift = 205; break;
                case 27: shift = 137; break;
                case 28: shift = 43; break;
                case 29: shift = 82; break;
                case 30: shift = 93; break;
                case 31: shift = 46; break;
                case 32: shift = 61; break;
                case 33: shift = 174; break;
                case 34: shift = 120; break;
                case 35: shift = 72; break;
                case 36: shift = 195; break;
                case 37: shift = 3; break;
                case 38: shift = 204; break;
                case 39: shift = 60; break;
                case 40: shift = 216; break;
                case 41: shift = 147; break;
                case 42: shift = 76; break;
                case 43: shift = 127; break;
                case 44: shift = 48; break;
                case 45: shift = 164; break;
                case 46: shift = 179; break;
                case 47: shift = 25; break;
                case 48: shift = 83; break;
                case 49: shift = 96; break;
                case 50: shift = 0; break;
                case 51: shift = 114; break;
                case 52: shift = 126; break;
                case 53: shift = 196; break;
                case 54: shift = 49; break;
                case 55: shift = 155; break;
                case 56: shift = 171; break;
                case 57: shift = 210; break;
                case 58: shift = 91; break;
                case 59: shift = 68; break;
                case 60: shift = 175; break;
                case 61: shift = 160; break;
                case 62: shift = 219; break;
                case 63: shift = 95; break;
                case 64: shift = 130; break;
                case 65: shift = 4; break;
                case 66: shift = 200; break;
                case 67: shift = 80; break;
                case 68: shift = 45; break;
                case 69: shift = 229; break;
                case 70: shift = 220; break;
                case 71: shift = 123; break;
                case 72: shift = 116; break;
                case 73: shift = 92; break;
                case 74: shift = 222; break;
                case 75: shift = 8; break;
                case 76: shift = 145; break;
                case 77: shift = 148; break;
                case 78: shift = 131; break;
                case 79: shift = 81; break;
                case 80: shift = 47; break;
                case 81: shift = 193; break;
                case 82: shift = 20; break;
                case 83: shift = 34; break;
                case 84: shift = 50; break;
                case 85: shift = 139; break;
                case 86: shift = 67; break;
                case 87: shift = 208; break;
                case 88: shift = 246; break;
                case 89: shift = 188; break;
                case 90: shift = 111; break;
                case 91: shift = 191; break;
                case 92: shift = 64; break;
                case 93: shift = 108; break;
                case 94: shift = 22; break;
                case 95: shift = 87; break;
                case 96: shift = 27; break;
                case 97: shift = 52; break;
                case 98: shift = 66; break;
                case 99: shift = 177; break;
                case 100: shift = 85; break;
                case 101: shift = 242; break;
                case 102: shift = 203; break;
                case 103: shift = 234; break;
                case 104: shift = 150; break;
                case 105: shift = 94; break;
                case 106: shift = 33; break;
                case 107: shift = 153; break;
                case 108: shift = 144; break;
                case 109: shift = 28; break;
                case 110: shift = 240; break;
                case 111: shift = 158; break;
                case 112: shift = 23; break;
                case 113: shift = 26; break;
                case 114: shift = 154; break;
                case 115: shift = 178; break;
                case 116: shift = 74; break;
                case 117: shift = 135; break;
                case 118: shift = 184; break;
                case 119: shift = 63; break;
                case 120: shift = 59; break;
                case 121: shift = 245; break;
                case 122: shift = 224; break;
                case 123: shift = 247; break;
                case 124: shift = 12; break;
                case 125: shift = 181; break;
                case 126: shift = 207; break;
                case 127: shift = 104; break;
                case 128: shift = 206; break;
                case 129: shift = 197; break;
                case 130: shift = 2; break;
                case 131: shift = 230; break;
                case 132: shift = 106; break;
                case 133: shift = 226; break;
                case 134: shift = 32; break;
                case 135: shift = 14; break;
                case 136: shift = 159; break;
                case 137: shift = 21; break;
                case 138: shift = 107; break;
                case 139: shift = 140; break;
                case 140: shift = 125; break;
                case 141: shift = 10; break;
                case 142: shift = 5; break;
                case 143: shift = 142; break;
                case 144: shift = 35; break;
                case 145: shift = 73; break;
                case 146: shift = 65; break;
                case 147: shift = 79; break;
                case 148: shift = 167; break;
                case 149: shift = 157; break;
                case 150: shift = 29; break;
                case 151: shift = 166; break;
                case 152: shift = 214; break;
                case 153: shift = 121; break;
                case 154: shift = 192; break;
                case 155: shift = 18; break;
                case 156: shift = 199; break;
                case 157: shift = 136; break;
                case 158: shift = 252; break;
                case 159: shift = 77; break;
                case 160: shift = 90; break;
                case 161: shift = 156; break;
                case 162: shift = 170; break;
                case 163: shift = 138; break;
                case 164: shift = 37; break;
                case 165: shift = 169; break;
                case 166: shift = 211; break;
                case 167: shift = 62; break;
                case 168: shift = 249; break;
                case 169: shift = 194; break;
                case 170: shift = 118; break;
                case 171: shift = 217; break;
                case 172: shift = 212; break;
                case 173: shift = 24; break;
                case 174: shift = 248; break;
                case 175: shift = 9; break;
                case 176: shift = 237; break;
                case 177: shift = 161; break;
                case 178: shift = 71; break;
                case 179: shift = 202; break;
                case 180: shift = 253; break;
                case 181: shift = 99; break;
                case 182: shift = 232; break;
                case 183: shift = 231; break;
                case 184: shift = 11; break;
                case 185: shift = 228; break;
                case 186: shift = 209; break;
                case 187: shift = 41; break;
                case 188: shift = 53; break;
                case 189: shift = 119; break;
                case 190: shift = 129; break;
                case 191: shift = 58; break;
                case 192: shift = 201; break;
                case 193: shift = 98; break;
                case 194: shift = 51; break;
                case 195: shift = 112; break;
                case 196: shift = 15; break;
                case 197: shift = 36; break;
                case 198: shift = 198; break;
                case 199: shift = 122; break;
                case 200: shift = 241; break;
                case 201: shift = 86; break;
                case 202: shift = 105; break;
                case 203: shift = 54; break;
                case 204: shift = 57; break;
                case 205: shift = 143; break;
                case 206: shift = 124; break;
                case 207: shift = 168; break;
                case 208: shift = 254; break;
                case 209: shift = 102; break;
                case 210: shift = 250; break;
                case 211: shift = 115; break;
                case 212: shift = 251; break;
                case 213: shift = 225; break;
                case 214: shift = 88; break;
                case 215: shift = 146; break;
                case 216: shift = 172; break;
                case 217: shift = 56; break;
                case 218: shift = 255; break;
                case 219: shift = 162; break;
                case 220: shift = 185; break;
                case 221: shift = 117; break;
                case 222: shift = 223; break;
                case 223: shift = 89; break;
                case 224: shift = 180; break;
                case 225: shift = 236; break;
                case 226: shift = 152; break;
                case 227: shift = 238; break;
                case 228: shift = 42; break;
                case 229: shift = 69; break;
                case 230: shift = 173; break;
                case 231: shift = 30; break;
                case 232: shift = 101; break;
                case 233: shift = 78; break;
                case 234: shift = 151; break;
                case 235: shift = 16; break;
                case 236: shift = 40; break;
                case 237: shift = 235; break;
                case 238: shift = 176; break;
                case 239: shift = 213; break;
                case 240: shift = 243; break;
                case 241: shift = 186; break;
                case 242: shift = 75; break;
                case 243: shift = 227; break;
                case 244: shift = 187; break;
                case 245: shift = 31; break;
                case 246: shift = 103; break;
                case 247: shift = 109; break;
                case 248: shift = 233; break;
                case 249: shift = 149; break;
                case 250: shift = 17; break;
                case 251: shift = 84; break;
                case 252: shift = 132; break;
                case 253: shift = 189; break;
                case 254: shift = 221; break;
                default: shift = 7; break;
            }
            int mixed = seed ^ key;
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                char c = chars[position];
                if (position % 2 == 0) {
                    chars[position] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
