package com.jetbrains.codeWithMe.model;

/**
 * Static helpers that box primitive arguments into Object arrays in call order, plus an indexed
 * string decoder with a cache.
 */
public class ArgPacker {
  private static final Object[] emptyArgs;
  private static final String[] names;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  /**
   * Every overload returns a new array with one element per parameter, in parameter order.
   * Primitives are autoboxed, so a byte becomes a Byte, a char a Character, and so on. Object
   * arguments, including null, are stored as given.
   */
  public static Object[] packArgs(boolean arg0, int arg1, Object arg2, long arg3, int arg4, int arg5, byte arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  /**
   * This is named differently from the other overloads but packs the same way.
   */
  public static Object[] packArguments(boolean arg0, int arg1, long arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] packArgs(int arg0, int arg1, Object arg2, short arg3, int arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] packArgs(byte arg0, long arg1) {
    return new Object[]{arg0, arg1};
  }

  public static Object[] packArgs(int arg0, int arg1, long arg2, short arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArgs(int arg0, long arg1, int arg2, short arg3, long arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] packArgs(int arg0, int arg1, int arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] packArgs(Object arg0, int arg1, long arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArgs(long arg0, Object arg1, long arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArgs(int arg0, Object arg1, int arg2, int arg3, Object arg4, int arg5, short arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  public static Object[] packArgs(long arg0, Object arg1, int arg2, int arg3, Object arg4, int arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  public static Object[] packArgs(Object arg0, char arg1, long arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] packArgs(int arg0, Object arg1, Object arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  // Decodes the encoded string at the given index once and caches the interned result.
  private static String decodeString(final int keyIndex, final int dynamicKey) {
    // The index is recovered by XORing with a fixed mask and keeping the low 16 bits, so it always
    // falls in 0 to 65535. It must still be within the bounds of encodedStrings and
    // decodedStrings, or the lookup throws ArrayIndexOutOfBoundsException.
    final int index = (keyIndex ^ 0x711) & 0xffff;
    // The result is cached per index, so each entry is decoded only once. Later calls ignore
    // dynamicKey and return the cached value, even if they pass a different key. Nothing
    // synchronizes this check and the later store, so concurrent first calls may both decode and
    // both write.
    if (decodedStrings[index] != null) {
      return decodedStrings[index];
    }
    // An empty encoded entry would make chars[0] throw, so every entry needs at least one
    // character. The first character is decoded like the rest, not skipped.
    final char[] chars = encodedStrings[index].toCharArray();
    // Only the low 8 bits of the first character choose the base key, so characters differing only
    // above bit 7 select the same key. Any value not listed falls to the default.
    final int key = switch (chars[0]&0xff) {
      case 0 -> 195;
      case 1 -> 251;
      case 2 -> 130;
      case 3 -> 156;
      case 4 -> 138;
      case 5 -> 182;
      case 6 -> 204;
      case 7 -> 70;
      case 8 -> 181;
      case 9 -> 15;
      case 10 -> 151;
      case 11 -> 243;
      case 12 -> 169;
      case 13 -> 52;
      case 14 -> 232;
      case 15 -> 146;
      case 16 -> 219;
      case 17 -> 224;
      case 18 -> 142;
      case 19 -> 152;
      case 20 -> 93;
      case 21 -> 47;
      case 22 -> 34;
      case 23 -> 65;
      case 24 -> 213;
      case 25 -> 26;
      case 26 -> 220;
      case 27 -> 127;
      case 28 -> 245;
      case 29 -> 126;
      case 30 -> 174;
      case 31 -> 85;
      case 32 -> 221;
      case 33 -> 39;
      case 34 -> 176;
      case 35 -> 124;
      case 36 -> 155;
      case 37 -> 111;
      case 38 -> 252;
      case 39 -> 185;
      case 40 -> 24;
      case 41 -> 12;
      case 42 -> 145;
      case 43 -> 131;
      case 44 -> 88;
      case 45 -> 94;
      case 46 -> 60;
      case 47 -> 191;
      case 48 -> 1;
      case 49 -> 188;
      case 50 -> 226;
      case 51 -> 134;
      case 52 -> 186;
      case 53 -> 144;
      case 54 -> 137;
      case 55 -> 229;
      case 56 -> 119;
      case 57 -> 161;
      case 58 -> 238;
      case 59 -> 27;
      case 60 -> 140;
      case 61 -> 170;
      case 62 -> 211;
      case 63 -> 222;
      case 64 -> 3;
      case 65 -> 184;
      case 66 -> 147;
      case 67 -> 201;
      case 68 -> 110;
      case 69 -> 64;
      case 70 -> 53;
      case 71 -> 218;
      case 72 -> 100;
      case 73 -> 83;
      case 74 -> 198;
      case 75 -> 202;
      case 76 -> 163;
      case 77 -> 139;
      case 78 -> 179;
      case 79 -> 19;
      case 80 -> 104;
      case 81 -> 168;
      case 82 -> 125;
      case 83 -> 177;
      case 84 -> 56;
      case 85 -> 103;
      case 86 -> 123;
      case 87 -> 153;
      case 88 -> 36;
      case 89 -> 173;
      case 90 -> 172;
      case 91 -> 237;
      case 92 -> 108;
      case 93 -> 44;
      case 94 -> 129;
      case 95 -> 233;
      case 96 -> 159;
      case 97 -> 115;
      case 98 -> 206;
      case 99 -> 23;
      case 100 -> 18;
      case 101 -> 171;
      case 102 -> 67;
      case 103 -> 79;
      case 104 -> 166;
      case 105 -> 78;
      case 106 -> 107;
      case 107 -> 35;
      case 108 -> 157;
      case 109 -> 92;
      case 110 -> 253;
      case 111 -> 63;
      case 112 -> 113;
      case 113 -> 20;
      case 114 -> 61;
      case 115 -> 162;
      case 116 -> 21;
      case 117 -> 133;
      case 118 -> 240;
      case 119 -> 187;
      case 120 -> 89;
      case 121 -> 247;
      case 122 -> 86;
      case 123 -> 2;
      case 124 -> 97;
      case 125 -> 199;
      case 126 -> 227;
      case 127 -> 114;
      case 128 -> 235;
      case 129 -> 87;
      case 130 -> 22;
      case 131 -> 95;
      case 132 -> 241;
      case 133 -> 48;
      case 134 -> 9;
      case 135 -> 214;
      case 136 -> 178;
      case 137 -> 6;
      case 138 -> 31;
      case 139 -> 239;
      case 140 -> 128;
      case 141 -> 244;
      case 142 -> 109;
      case 143 -> 200;
      case 144 -> 96;
      case 145 -> 28;
      case 146 -> 33;
      case 147 -> 141;
      case 148 -> 242;
      case 149 -> 190;
      case 150 -> 30;
      case 151 -> 37;
      case 152 -> 32;
      case 153 -> 149;
      case 154 -> 167;
      case 155 -> 116;
      case 156 -> 148;
      case 157 -> 254;
      case 158 -> 55;
      case 159 -> 118;
      case 160 -> 105;
      case 161 -> 205;
      case 162 -> 40;
      case 163 -> 136;
      case 164 -> 236;
      case 165 -> 99;
      case 166 -> 58;
      case 167 -> 11;
      case 168 -> 231;
      case 169 -> 46;
      case 170 -> 74;
      case 171 -> 175;
      case 172 -> 59;
      case 173 -> 14;
      case 174 -> 189;
      case 175 -> 196;
      case 176 -> 0;
      case 177 -> 43;
      case 178 -> 207;
      case 179 -> 73;
      case 180 -> 72;
      case 181 -> 255;
      case 182 -> 192;
      case 183 -> 62;
      case 184 -> 82;
      case 185 -> 7;
      case 186 -> 180;
      case 187 -> 8;
      case 188 -> 77;
      case 189 -> 208;
      case 190 -> 45;
      case 191 -> 248;
      case 192 -> 203;
      case 193 -> 120;
      case 194 -> 158;
      case 195 -> 66;
      case 196 -> 165;
      case 197 -> 210;
      case 198 -> 164;
      case 199 -> 51;
      case 200 -> 49;
      case 201 -> 121;
      case 202 -> 17;
      case 203 -> 29;
      case 204 -> 71;
      case 205 -> 84;
      case 206 -> 132;
      case 207 -> 150;
      case 208 -> 217;
      case 209 -> 209;
      case 210 -> 75;
      case 211 -> 25;
      case 212 -> 102;
      case 213 -> 10;
      case 214 -> 38;
      case 215 -> 230;
      case 216 -> 223;
      case 217 -> 154;
      case 218 -> 234;
      case 219 -> 98;
      case 220 -> 225;
      case 221 -> 194;
      case 222 -> 69;
      case 223 -> 212;
      case 224 -> 228;
      case 225 -> 216;
      case 226 -> 249;
      case 227 -> 122;
      case 228 -> 42;
      case 229 -> 54;
      case 230 -> 160;
      case 231 -> 246;
      case 232 -> 183;
      case 233 -> 101;
      case 234 -> 4;
      case 235 -> 5;
      case 236 -> 112;
      case 237 -> 106;
      case 238 -> 16;
      case 239 -> 50;
      case 240 -> 68;
      case 241 -> 41;
      case 242 -> 81;
      case 243 -> 80;
      case 244 -> 76;
      case 245 -> 250;
      case 246 -> 90;
      case 247 -> 143;
      case 248 -> 197;
      case 249 -> 215;
      case 250 -> 117;
      case 251 -> 91;
      case 252 -> 135;
      case 253 -> 193;
      case 254 -> 13;
      default   -> 57;
    };
    // The low byte of dynamicKey minus the base key, wrapped into 0 to 255. For example, low byte
    // 52 and base key 60 give -8, which becomes 248.
    int k1 = (dynamicKey & 0xff) - key;
    if (k1 < 0) {
      k1 += 256;
    }
    // The second byte of dynamicKey (bits 8 to 15) seeds a separate key the same way. Bits above
    // 15 never affect the result.
    int k2 = ((dynamicKey & 0xffff) >>> 8) - key;
    if (k2 < 0) {
      k2 += 256;
    }
    for (int i = 0; i < chars.length; i++) {
      // Even and odd positions use independent keys, so each key depends only on the characters at
      // its own parity.
      switch (i % 2) {
        case 0 -> {
          chars[i] ^= (char)k1;
          // The key rotates right by 3 within 8 bits and is then mixed with the character just
          // produced. Each output therefore depends on all earlier ones at the same parity, and
          // decoding must run strictly in order from index 0.
          k1 = ((k1 >>> 3) | (k1 << 5)) ^ chars[i];
          // The mask drops the bits shifted above bit 7 by the left shift, keeping the key a
          // single byte.
          k1 &= 0xff;
        }
        default -> {
          chars[i] ^= (char)k2; // xor decrypt
          k2 = ((k2 >>> 3) | (k2 << 5)) ^ chars[i]; // roll the key (>>> = unsigned shift)
          k2 &= 0xff;
        }
      }
    }
    // The result is interned, so equal decoded texts share one instance across the JVM. It is
    // stored before returning so the check above can reuse it.
    decodedStrings[index] = new String(chars).intern();
    return decodedStrings[index];
  }
}
