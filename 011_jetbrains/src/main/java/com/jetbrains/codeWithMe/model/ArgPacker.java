package com.jetbrains.codeWithMe.model;

public class ArgPacker {
  private static final Object[] emptyArgs;
  private static final String[] names;

  // Decrypts the string whose index and key are packed into code, caching it in names.
  private static int decode(long code, long key) {
    // The key is copied into bits 48 and up as well as the low bits, so one XOR unmasks both the
    // index and the key fields.
    long l = (key << 48) | key;
    code = code ^ l;

    // The top 18 bits are the slot index and must be within both arrays.
    int index = (int)(code >>> 46);

    // A slot already filled is returned without decoding again.
    if (names[index] != null) {
      return index;
    }

    Object src = emptyArgs[index];
    // A slot that does not hold a String is returned with names left unset.
    if (!(src instanceof String)) {
      return index;
    }

    int base = 0;
    // Bits 42 to 47 pick the offset, and value 63 falls to the default.
    switch ((int) ((code >>> 42) & 63)) {
      case 0: base = 50; break;
	  case 1: base = 11; break;
	  case 2: base = 61; break;
	  case 3: base = 42; break;
	  case 4: base = 28; break;
	  case 5: base = 62; break;
	  case 6: base = 45; break;
	  case 7: base = 27; break;
	  case 8: base = 52; break;
	  case 9: base = 44; break;
	  case 10: base = 63; break;
	  case 11: base = 21; break;
	  case 12: base = 35; break;
	  case 13: base = 18; break;
	  case 14: base = 53; break;
	  case 15: base = 49; break;
	  case 16: base = 17; break;
	  case 17: base = 22; break;
	  case 18: base = 48; break;
	  case 19: base = 15; break;
	  case 20: base = 31; break;
	  case 21: base = 3; break;
	  case 22: base = 2; break;
	  case 23: base = 24; break;
	  case 24: base = 30; break;
	  case 25: base = 16; break;
	  case 26: base = 8; break;
	  case 27: base = 56; break;
	  case 28: base = 34; break;
	  case 29: base = 41; break;
	  case 30: base = 55; break;
	  case 31: base = 36; break;
	  case 32: base = 43; break;
	  case 33: base = 4; break;
	  case 34: base = 38; break;
	  case 35: base = 13; break;
	  case 36: base = 54; break;
	  case 37: base = 14; break;
	  case 38: base = 37; break;
	  case 39: base = 9; break;
	  case 40: base = 57; break;
	  case 41: base = 46; break;
	  case 42: base = 10; break;
	  case 43: base = 25; break;
	  case 44: base = 39; break;
	  case 45: base = 0; break;
	  case 46: base = 26; break;
	  case 47: base = 32; break;
	  case 48: base = 51; break;
	  case 49: base = 7; break;
	  case 50: base = 60; break;
	  case 51: base = 1; break;
	  case 52: base = 20; break;
	  case 53: base = 5; break;
	  case 54: base = 58; break;
	  case 55: base = 19; break;
	  case 56: base = 40; break;
	  case 57: base = 6; break;
	  case 58: base = 29; break;
	  case 59: base = 23; break;
	  case 60: base = 59; break;
	  case 61: base = 12; break;
	  case 62: base = 47; break;
      default: base = 33;
	}

    int[] array = new int[6];

    for(int i = 0; i < array.length; ++i) {
      // Six 7-bit fields are read from bit 35 down to bit 0, minus the offset modulo 128. For
      // example, field 5 with offset 11 gives 122.
      int val = (int) ((code >>> (7 * (array.length - 1 - i))) & 127) - base;
      if (val < 0) val += 128;
      array[i] = val;
    }

    char[] charArray = ((String) src).toCharArray();
    for(int i = 0; i < charArray.length; ++i) {
      int k = array[i % array.length];

      // A zero key ends decoding and leaves the remaining characters as stored.
      if (k == 0) break;

      charArray[i] ^= k;
    }

    names[index] = new String(charArray);

    return index;
  }
}
