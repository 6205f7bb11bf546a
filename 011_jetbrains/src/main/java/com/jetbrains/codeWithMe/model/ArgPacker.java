/*
 * Turns numeric ids into reflective handles and boxes call arguments into Object arrays. When the
 * class loads, initTable fills a shared slot table with strings from decodeString, which runs a
 * keyed, chained XOR over a pool of encoded text, and with the primitive Class objects. Later,
 * resolveClass, resolveField and resolveMethod take a key and seed pair. slotIndex picks a slot
 * from the pair and XOR-decodes that slot's string into names. The resolver then parses that text,
 * finds the Class, Field or Method by reflection, and writes it back into the slot so later calls
 * return it directly. The pack, packArguments and packArgs overloads and their aliases build a
 * fresh array per call, boxing primitives in argument order; a few Iterable helpers and a Base64
 * decoder round the class out.
 */
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

// Resolves classes, fields and methods from '\b'-separated descriptors (class keys in base 36),
// caches the results per slot, and packs call arguments into Object arrays.
// Boxes fixed argument lists into Object arrays, one overload per parameter shape.
public class ArgPacker {
  /**
   * The shared slot table. A slot starts as the String that decodeString returned, or as a
   * primitive Class. resolveClass, resolveField and resolveMethod overwrite a String slot with the
   * Class, Field or Method it names, so later lookups skip both parsing and reflection. Nothing is
   * ever written back to a String.
   */
  static final Object[] emptyArgs;
  /**
   * Parallel to emptyArgs: holds the text slotIndex derives from a slot's String, set on first use
   * and then kept. For the primitive slots, initTable stores the decodeString result here
   * directly, so slotIndex finds those entries already set.
   */
  static final String[] names;
	/**
	 * The input pool for decodeString, read at index (keyIndex ^ 0x711) & 0xffff. The low byte of
	 * each entry's first char picks the base key for the whole entry.
	 */
	private static final String[] encodedStrings;
	/**
	 * Per-index cache of decodeString results. A non-null entry is returned as it is, whatever
	 * dynamicKey the later call passes.
	 */
	private static final String[] decodedStrings;
  private static final Object[] emptyArray = new Object[0];

  // Allocates the tables and runs their slices: initTable fills slots 0 to 2261, ConstantPool
  // slots 2262 to 4516. The encrypted pool is not part of the source, so encodedStrings stays
  // empty and the first decodeString fails: nothing here resolves without the pool.
  static {
    // All four tables share one length, so both the slot numbers from slotIndex and the pool
    // indexes from decodeString must stay below 4517 to fit.
    emptyArgs = new Object[4517];
    names = new String[4517];
    // decodeString reads encodedStrings and writes decodedStrings, so both arrays must exist
    // before initTable starts calling it.
    encodedStrings = new String[4517];
    decodedStrings = new String[4517];
    // Must run after all four allocations above: each row of initTable writes emptyArgs or names
    // and reads through decodeString.
    initTable();
    ConstantPool.initLookups();
  }

  // Decrypts the string whose index and key are packed into code, caching it in names.
  private static int slotIndex(long code, long key) {
    // The low 16 bits of key are placed at both the top and the bottom of a mask. With key 0x1234
    // the mask is 0x1234000000001234, so the XOR flips index bits 48 to 60 and key-group bits 0 to
    // 12. With key 0, which every internal resolveClass call passes, the mask is zero and code is
    // used as given. A negative key is sign-extended, so the upper bits of its mask are all ones.
    long l = (key << 48) | key;
    code = code ^ l;

    // The unsigned shift keeps the top 18 bits, a range of 0 to 262143. The tables hold only 4517
    // slots, so any larger value makes the array read below throw ArrayIndexOutOfBoundsException.
    // Example: a code of 3L << 46 gives index 3.
    int index = (int)(code >>> 46);

    // A set name means the slot was decoded on an earlier call or preset by initTable for a
    // primitive, so repeat calls return here without running the XOR pass again.
    if (names[index] != null) {
      return index;
    }

    Object src = emptyArgs[index];
    // Slots already replaced by a Class, Field or Method have nothing left to decode, and
    // returning the index lets the caller cast the cached object. A null slot also returns here
    // and leaves names unset.
    if (!(src instanceof String)) {
      return index;
    }

    int base = 0;
    // Bits 42 to 47 pick a base from a 64-entry permutation. Bits 46 and 47 also belong to the
    // index, so the two low index bits become the top of the selector. Selector 63 falls through
    // to the default, 33. Example: selector 0 gives base 50 and selector 21 gives base 3.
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

    // Six per-position keys, one for each 7-bit group, applied to the chars in rotation.
    int[] array = new int[6];

    for(int i = 0; i < array.length; ++i) {
      // Group i sits at shift 7*(5-i): i=0 reads bits 35 to 41 and i=5 reads bits 0 to 6. The base
      // is subtracted modulo 128; since the group is 0 to 127 and the base at most 63, a single
      // +128 is enough. Example with base 50: group 60 gives 10, and group 20 gives -30, corrected
      // to 98.
      int val = (int) ((code >>> (7 * (array.length - 1 - i))) & 127) - base;
      if (val < 0) val += 128;
      array[i] = val;
    }

    // The stored String is left as it is: toCharArray returns a new array, emptyArgs keeps the
    // encoded text, and only the result goes into names.
    char[] charArray = ((String) src).toCharArray();
    for(int i = 0; i < charArray.length; ++i) {
      // Keys repeat with period 6, so char 7 uses array[1] and char 12 uses array[0].
      int k = array[i % array.length];

      // A zero key ends the whole pass, not just that char: every char from that point on is
      // copied as stored. Example: if array[2] is 0, chars 0 and 1 are XORed and chars 2 onward
      // stay unchanged.
      if (k == 0) break;

      // Each key is below 128, so only the low 7 bits of a char can change.
      charArray[i] ^= k;
    }

    // Caching in names makes the next call for this index stop at the null check above. emptyArgs
    // still holds the String, which resolveClass, resolveField and resolveMethod treat as the sign
    // that the slot still needs resolving. There is no locking; two threads can both decode and
    // store the same text.
    names[index] = new String(charArray);

    return index;
  }

  /**
   * Fills the lookup tables. Most slots of emptyArgs get a decoded string; the
   * slots that hold a primitive type class get its decoded name in names.
   */
  private static void initTable() {
    {
      // decodeString maps keyIndex to a pool index by XOR with 0x711. 1809 is 0x711, so this row
      // reads pool entry 0 into slot 0; 1808 gives 1 and 1811 gives 2, matching the next two rows.
      emptyArgs[0] = decodeString(1809, 26071);
      // The dynamic key is split into bytes: 15128 is 0x3B18, so its low byte 24 and its second
      // byte 59 seed the two key streams in decodeString.
      emptyArgs[1] = decodeString(1808, 15128);
      // A negative dynamic key is read through its low 16 bits: -21910 & 0xffff is 43626, or
      // 0xAA6A, which gives bytes 106 and 170.
      emptyArgs[2] = decodeString(1811, -21910);
      // Primitive types are stored as Class objects up front because Class.forName cannot load
      // them by name. resolveClass sees a Class here and returns it without a lookup. The text for
      // this slot goes into names instead, where slotIndex finds it set and skips its XOR pass.
      emptyArgs[3] = int.class;
      // 1810 XOR 0x711 is 3, so the name for slot 3 comes from pool entry 3, the same number as
      // the slot.
      names[3] = decodeString(1810, 31735);
      emptyArgs[4] = short.class;
      names[4] = decodeString(1813, 163);
      emptyArgs[5] = decodeString(1812, 9273);
      emptyArgs[6] = decodeString(1815, 1816);
      emptyArgs[7] = decodeString(1814, -19358);
      emptyArgs[8] = long.class;
      names[8] = decodeString(1817, -18569);
      emptyArgs[9] = boolean.class;
      names[9] = decodeString(1816, -18956);
      // A descriptor whose return key reaches this slot matches methods that return void, because
      // findDeclaredMethod compares getReturnType against this Class by identity.
      emptyArgs[10] = void.class;
      names[10] = decodeString(1819, 9323);
      emptyArgs[11] = decodeString(1818, -1207);
      emptyArgs[12] = decodeString(1821, 19732);
      emptyArgs[13] = decodeString(1820, -14296);
      emptyArgs[14] = decodeString(1823, -21973);
      emptyArgs[15] = decodeString(1822, -21770);
      // The keyIndex values move in blocks whose low bits are permuted, while the XOR still tracks
      // the slot: 1793 is 0x701, and 0x701 XOR 0x711 is 0x10, slot 16.
      emptyArgs[16] = decodeString(1793, -18108);
      emptyArgs[17] = decodeString(1792, -660);
      emptyArgs[18] = decodeString(1795, 32148);
      emptyArgs[19] = decodeString(1794, -4357);
      emptyArgs[20] = decodeString(1797, -27249);
      emptyArgs[21] = decodeString(1796, 19860);
      emptyArgs[22] = decodeString(1799, 10912);
      emptyArgs[23] = decodeString(1798, 2821);
      emptyArgs[24] = decodeString(1801, -25216);
      emptyArgs[25] = decodeString(1800, -22664);
      emptyArgs[26] = decodeString(1803, 18922);
      emptyArgs[27] = decodeString(1802, 24973);
      emptyArgs[28] = decodeString(1805, -399);
      emptyArgs[29] = decodeString(1804, 20707);
      emptyArgs[30] = decodeString(1807, -27956);
      emptyArgs[31] = decodeString(1806, 7450);
      // 1841 is 0x731, and XOR 0x711 leaves 0x20, so slot 32 reads pool entry 32.
      emptyArgs[32] = decodeString(1841, -13345);
      emptyArgs[33] = decodeString(1840, -17304);
      emptyArgs[34] = decodeString(1843, 8627);
      emptyArgs[35] = decodeString(1842, 18823);
      emptyArgs[36] = decodeString(1845, 16402);
      emptyArgs[37] = decodeString(1844, -14895);
      emptyArgs[38] = decodeString(1847, -14881);
      emptyArgs[39] = decodeString(1846, -27504);
      emptyArgs[40] = decodeString(1849, -23830);
      emptyArgs[41] = decodeString(1848, -2186);
      emptyArgs[42] = decodeString(1851, -31846);
      emptyArgs[43] = decodeString(1850, -21913);
      emptyArgs[44] = decodeString(1853, -30065);
      emptyArgs[45] = decodeString(1852, -27097);
      emptyArgs[46] = decodeString(1855, 26641);
      emptyArgs[47] = decodeString(1854, 24634);
      emptyArgs[48] = decodeString(1825, 4663);
      emptyArgs[49] = decodeString(1824, 31770);
      emptyArgs[50] = decodeString(1827, -29235);
      emptyArgs[51] = decodeString(1826, -31961);
      emptyArgs[52] = decodeString(1829, -6340);
      emptyArgs[53] = decodeString(1828, -14358);
      emptyArgs[54] = decodeString(1831, -29422);
      emptyArgs[55] = decodeString(1830, 1039);
      emptyArgs[56] = decodeString(1833, 25508);
      emptyArgs[57] = decodeString(1832, -3684);
      emptyArgs[58] = decodeString(1835, -1906);
      emptyArgs[59] = decodeString(1834, 28710);
      emptyArgs[60] = decodeString(1837, -7644);
      emptyArgs[61] = decodeString(1836, 32628);
      emptyArgs[62] = decodeString(1839, 8546);
      emptyArgs[63] = decodeString(1838, 2034);
      emptyArgs[64] = decodeString(1873, 90);
      emptyArgs[65] = decodeString(1872, 24263);
      emptyArgs[66] = decodeString(1875, 9777);
      emptyArgs[67] = decodeString(1874, 31634);
      emptyArgs[68] = decodeString(1877, 16003);
      emptyArgs[69] = decodeString(1876, 2919);
      emptyArgs[70] = decodeString(1879, -3818);
      emptyArgs[71] = decodeString(1878, -20008);
      emptyArgs[72] = decodeString(1881, -32091);
      emptyArgs[73] = decodeString(1880, 17065);
      emptyArgs[74] = decodeString(1883, -32534);
      emptyArgs[75] = decodeString(1882, -19762);
      emptyArgs[76] = decodeString(1885, -7163);
      emptyArgs[77] = decodeString(1884, -8268);
      emptyArgs[78] = decodeString(1887, 29910);
      emptyArgs[79] = decodeString(1886, 14528);
      emptyArgs[80] = decodeString(1857, 1172);
      emptyArgs[81] = decodeString(1856, -32367);
      emptyArgs[82] = decodeString(1859, -28157);
      emptyArgs[83] = decodeString(1858, -9254);
      emptyArgs[84] = decodeString(1861, 2042);
      emptyArgs[85] = decodeString(1860, -18241);
      emptyArgs[86] = decodeString(1863, 23212);
      emptyArgs[87] = decodeString(1862, 19922);
      emptyArgs[88] = decodeString(1865, -3948);
      emptyArgs[89] = decodeString(1864, 22010);
      emptyArgs[90] = decodeString(1867, -1628);
      emptyArgs[91] = decodeString(1866, 8279);
      emptyArgs[92] = decodeString(1869, -26840);
      emptyArgs[93] = decodeString(1868, 28474);
      emptyArgs[94] = decodeString(1871, 15536);
      emptyArgs[95] = decodeString(1870, -26557);
      emptyArgs[96] = decodeString(1905, -10445);
      emptyArgs[97] = decodeString(1904, -11159);
      emptyArgs[98] = decodeString(1907, -5601);
      emptyArgs[99] = decodeString(1906, -6599);
      emptyArgs[100] = decodeString(1909, -6566);
      emptyArgs[101] = decodeString(1908, 323);
      emptyArgs[102] = decodeString(1911, 2268);
      emptyArgs[103] = decodeString(1910, -28459);
      emptyArgs[104] = decodeString(1913, -26733);
      emptyArgs[105] = decodeString(1912, 4834);
      emptyArgs[106] = decodeString(1915, 26383);
      emptyArgs[107] = decodeString(1914, -20808);
      emptyArgs[108] = decodeString(1917, 17903);
      emptyArgs[109] = decodeString(1916, -13626);
      emptyArgs[110] = decodeString(1919, -22523);
      emptyArgs[111] = decodeString(1918, 27624);
      emptyArgs[112] = decodeString(1889, -31286);
      emptyArgs[113] = decodeString(1888, 12979);
      emptyArgs[114] = decodeString(1891, 4390);
      emptyArgs[115] = decodeString(1890, 5444);
      emptyArgs[116] = decodeString(1893, -21805);
      emptyArgs[117] = decodeString(1892, -21029);
      emptyArgs[118] = decodeString(1895, 5372);
      emptyArgs[119] = decodeString(1894, -4053);
      emptyArgs[120] = decodeString(1897, 17668);
      emptyArgs[121] = decodeString(1896, -29353);
      emptyArgs[122] = decodeString(1899, 14254);
      emptyArgs[123] = decodeString(1898, 5792);
      emptyArgs[124] = decodeString(1901, -15941);
      emptyArgs[125] = decodeString(1900, 28527);
      emptyArgs[126] = decodeString(1903, 9394);
      emptyArgs[127] = decodeString(1902, 30574);
      emptyArgs[128] = decodeString(1937, -10338);
      emptyArgs[129] = decodeString(1936, -4405);
      emptyArgs[130] = decodeString(1939, 23530);
      emptyArgs[131] = decodeString(1938, 12);
      emptyArgs[132] = decodeString(1941, -16844);
      emptyArgs[133] = decodeString(1940, -19021);
      emptyArgs[134] = decodeString(1943, -3895);
      emptyArgs[135] = decodeString(1942, -27010);
      emptyArgs[136] = decodeString(1945, 17080);
      emptyArgs[137] = decodeString(1944, -12266);
      emptyArgs[138] = decodeString(1947, -925);
      emptyArgs[139] = decodeString(1946, -10688);
      emptyArgs[140] = decodeString(1949, 28319);
      emptyArgs[141] = decodeString(1948, 29974);
      emptyArgs[142] = decodeString(1951, -21687);
      emptyArgs[143] = decodeString(1950, 10189);
      emptyArgs[144] = decodeString(1921, 2074);
      emptyArgs[145] = decodeString(1920, 8854);
      emptyArgs[146] = decodeString(1923, 21740);
      emptyArgs[147] = decodeString(1922, 4026);
      emptyArgs[148] = decodeString(1925, -30129);
      emptyArgs[149] = decodeString(1924, 11047);
      emptyArgs[150] = decodeString(1927, -13364);
      emptyArgs[151] = decodeString(1926, -21171);
      emptyArgs[152] = decodeString(1929, -751);
      emptyArgs[153] = decodeString(1928, -25557);
      emptyArgs[154] = decodeString(1931, -26090);
      emptyArgs[155] = decodeString(1930, 13254);
      emptyArgs[156] = decodeString(1933, 19537);
      emptyArgs[157] = decodeString(1932, -24011);
      emptyArgs[158] = decodeString(1935, -18678);
      emptyArgs[159] = decodeString(1934, -17315);
      emptyArgs[160] = decodeString(1969, -1389);
      emptyArgs[161] = decodeString(1968, -28636);
      emptyArgs[162] = decodeString(1971, 12182);
      emptyArgs[163] = decodeString(1970, 11457);
      emptyArgs[164] = decodeString(1973, -17512);
      emptyArgs[165] = decodeString(1972, -2218);
      emptyArgs[166] = decodeString(1975, 2168);
      emptyArgs[167] = decodeString(1974, 18430);
      emptyArgs[168] = decodeString(1977, -12314);
      emptyArgs[169] = decodeString(1976, 11490);
      emptyArgs[170] = decodeString(1979, -21581);
      emptyArgs[171] = decodeString(1978, -16140);
      emptyArgs[172] = decodeString(1981, -16863);
      emptyArgs[173] = decodeString(1980, 18499);
      emptyArgs[174] = decodeString(1983, -29494);
      emptyArgs[175] = decodeString(1982, 23535);
      emptyArgs[176] = decodeString(1953, 30159);
      emptyArgs[177] = decodeString(1952, -31321);
      emptyArgs[178] = decodeString(1955, 3914);
      emptyArgs[179] = decodeString(1954, 20380);
      emptyArgs[180] = decodeString(1957, -4528);
      emptyArgs[181] = decodeString(1956, 20319);
      emptyArgs[182] = decodeString(1959, -522);
      emptyArgs[183] = decodeString(1958, -2071);
      emptyArgs[184] = decodeString(1961, 9119);
      emptyArgs[185] = decodeString(1960, 1040);
      emptyArgs[186] = decodeString(1963, 14431);
      emptyArgs[187] = decodeString(1962, 904);
      emptyArgs[188] = decodeString(1965, -3128);
      emptyArgs[189] = decodeString(1964, -17756);
      emptyArgs[190] = decodeString(1967, 988);
      emptyArgs[191] = decodeString(1966, -15689);
      emptyArgs[192] = decodeString(2001, 3072);
      emptyArgs[193] = decodeString(2000, 19303);
      emptyArgs[194] = decodeString(2003, -29258);
      emptyArgs[195] = decodeString(2002, -497);
      emptyArgs[196] = decodeString(2005, 16621);
      emptyArgs[197] = decodeString(2004, -1455);
      emptyArgs[198] = decodeString(2007, -10578);
      emptyArgs[199] = decodeString(2006, -27490);
      emptyArgs[200] = decodeString(2009, 30946);
      emptyArgs[201] = decodeString(2008, -19494);
      emptyArgs[202] = decodeString(2011, 3167);
      emptyArgs[203] = decodeString(2010, -2790);
      emptyArgs[204] = decodeString(2013, -24606);
      emptyArgs[205] = decodeString(2012, -15243);
      emptyArgs[206] = decodeString(2015, -8452);
      emptyArgs[207] = decodeString(2014, 14746);
      emptyArgs[208] = decodeString(1985, 16300);
      emptyArgs[209] = decodeString(1984, -21217);
      emptyArgs[210] = decodeString(1987, 18231);
      emptyArgs[211] = decodeString(1986, -16358);
      emptyArgs[212] = decodeString(1989, -25732);
      emptyArgs[213] = decodeString(1988, 3680);
      emptyArgs[214] = decodeString(1991, -21126);
      emptyArgs[215] = decodeString(1990, -18417);
      emptyArgs[216] = decodeString(1993, -18586);
      emptyArgs[217] = decodeString(1992, -24894);
      emptyArgs[218] = decodeString(1995, -10546);
      emptyArgs[219] = decodeString(1994, 30358);
      emptyArgs[220] = decodeString(1997, 3554);
      emptyArgs[221] = decodeString(1996, -24384);
      emptyArgs[222] = decodeString(1999, 31539);
      emptyArgs[223] = decodeString(1998, 16983);
      emptyArgs[224] = decodeString(2033, -23162);
      emptyArgs[225] = decodeString(2032, 25018);
      emptyArgs[226] = decodeString(2035, 5340);
      emptyArgs[227] = decodeString(2034, 5883);
      emptyArgs[228] = decodeString(2037, 3918);
      emptyArgs[229] = decodeString(2036, 23518);
      emptyArgs[230] = decodeString(2039, -7766);
      emptyArgs[231] = decodeString(2038, -29142);
      emptyArgs[232] = decodeString(2041, 30831);
      emptyArgs[233] = decodeString(2040, 25804);
      emptyArgs[234] = decodeString(2043, 10804);
      emptyArgs[235] = decodeString(2042, -21182);
      emptyArgs[236] = decodeString(2045, -960);
      emptyArgs[237] = decodeString(2044, 5564);
      emptyArgs[238] = decodeString(2047, 5298);
      emptyArgs[239] = decodeString(2046, -21958);
      emptyArgs[240] = decodeString(2017, 7908);
      emptyArgs[241] = decodeString(2016, 2798);
      emptyArgs[242] = decodeString(2019, -8422);
      emptyArgs[243] = decodeString(2018, -15300);
      emptyArgs[244] = decodeString(2021, -8023);
      emptyArgs[245] = decodeString(2020, -11560);
      emptyArgs[246] = decodeString(2023, 31629);
      emptyArgs[247] = decodeString(2022, 29552);
      emptyArgs[248] = decodeString(2025, -15473);
      emptyArgs[249] = decodeString(2024, -7526);
      emptyArgs[250] = decodeString(2027, 16348);
      emptyArgs[251] = decodeString(2026, -13628);
      emptyArgs[252] = decodeString(2029, -9688);
      emptyArgs[253] = decodeString(2028, -24583);
      emptyArgs[254] = decodeString(2031, -11749);
      emptyArgs[255] = decodeString(2030, -17642);
      // The keyIndex range drops here while the mapping still follows the slot: 1553 is 0x611, and
      // XOR 0x711 leaves 0x100, pool entry 256 for slot 256.
      emptyArgs[256] = decodeString(1553, 10567);
      emptyArgs[257] = decodeString(1552, -20271);
      emptyArgs[258] = decodeString(1555, -5905);
      emptyArgs[259] = decodeString(1554, -10480);
      emptyArgs[260] = decodeString(1557, -27979);
      emptyArgs[261] = decodeString(1556, 20517);
      emptyArgs[262] = decodeString(1559, 1014);
      emptyArgs[263] = decodeString(1558, 27008);
      emptyArgs[264] = decodeString(1561, 23472);
      emptyArgs[265] = decodeString(1560, 4302);
      emptyArgs[266] = decodeString(1563, -16830);
      emptyArgs[267] = decodeString(1562, 19819);
      emptyArgs[268] = decodeString(1565, -22233);
      emptyArgs[269] = decodeString(1564, 28227);
      emptyArgs[270] = decodeString(1567, 25019);
      emptyArgs[271] = decodeString(1566, 7691);
      emptyArgs[272] = decodeString(1537, 21157);
      emptyArgs[273] = decodeString(1536, -8091);
      emptyArgs[274] = decodeString(1539, -8743);
      emptyArgs[275] = decodeString(1538, -12668);
      emptyArgs[276] = decodeString(1541, -12411);
      emptyArgs[277] = decodeString(1540, -21624);
      emptyArgs[278] = decodeString(1543, 16943);
      emptyArgs[279] = decodeString(1542, -15106);
      emptyArgs[280] = decodeString(1545, -2602);
      emptyArgs[281] = decodeString(1544, 2538);
      emptyArgs[282] = decodeString(1547, -15938);
      emptyArgs[283] = decodeString(1546, -8821);
      emptyArgs[284] = decodeString(1549, 14435);
      emptyArgs[285] = decodeString(1548, 24945);
      emptyArgs[286] = decodeString(1551, 5614);
      emptyArgs[287] = decodeString(1550, 1216);
      emptyArgs[288] = decodeString(1585, -3112);
      emptyArgs[289] = decodeString(1584, 6093);
      emptyArgs[290] = decodeString(1587, 994);
      emptyArgs[291] = decodeString(1586, 28147);
      emptyArgs[292] = decodeString(1589, 1824);
      emptyArgs[293] = decodeString(1588, -21843);
      emptyArgs[294] = decodeString(1591, -31501);
      emptyArgs[295] = decodeString(1590, -17535);
      emptyArgs[296] = decodeString(1593, -17686);
      emptyArgs[297] = decodeString(1592, -29918);
      emptyArgs[298] = decodeString(1595, 6756);
      emptyArgs[299] = decodeString(1594, 14764);
      emptyArgs[300] = decodeString(1597, -1848);
      emptyArgs[301] = decodeString(1596, -7184);
      emptyArgs[302] = decodeString(1599, 28241);
      emptyArgs[303] = decodeString(1598, -2718);
      emptyArgs[304] = decodeString(1569, 12796);
      emptyArgs[305] = decodeString(1568, 7416);
      emptyArgs[306] = decodeString(1571, 19619);
      emptyArgs[307] = decodeString(1570, 19675);
      emptyArgs[308] = decodeString(1573, -10349);
      emptyArgs[309] = decodeString(1572, -8481);
      emptyArgs[310] = decodeString(1575, 23916);
      emptyArgs[311] = decodeString(1574, 12516);
      emptyArgs[312] = decodeString(1577, 9120);
      emptyArgs[313] = decodeString(1576, -243);
      emptyArgs[314] = decodeString(1579, -12494);
      emptyArgs[315] = decodeString(1578, -11777);
      emptyArgs[316] = decodeString(1581, -14508);
      emptyArgs[317] = decodeString(1580, 8588);
      emptyArgs[318] = decodeString(1583, 11801);
      emptyArgs[319] = decodeString(1582, -25144);
      emptyArgs[320] = decodeString(1617, -32721);
      emptyArgs[321] = decodeString(1616, -22832);
      emptyArgs[322] = decodeString(1619, -3903);
      emptyArgs[323] = decodeString(1618, -3080);
      emptyArgs[324] = decodeString(1621, -6711);
      emptyArgs[325] = decodeString(1620, 2876);
      emptyArgs[326] = decodeString(1623, -31030);
      emptyArgs[327] = decodeString(1622, -25138);
      emptyArgs[328] = decodeString(1625, -12765);
      emptyArgs[329] = decodeString(1624, -6624);
      emptyArgs[330] = decodeString(1627, 5566);
      emptyArgs[331] = decodeString(1626, -28763);
      emptyArgs[332] = decodeString(1629, 6175);
      emptyArgs[333] = decodeString(1628, 19495);
      emptyArgs[334] = decodeString(1631, -8106);
      emptyArgs[335] = decodeString(1630, -24908);
      emptyArgs[336] = decodeString(1601, -24446);
      emptyArgs[337] = decodeString(1600, 6139);
      emptyArgs[338] = decodeString(1603, 27625);
      emptyArgs[339] = decodeString(1602, 15653);
      emptyArgs[340] = decodeString(1605, 13064);
      emptyArgs[341] = decodeString(1604, 28322);
      emptyArgs[342] = decodeString(1607, -8051);
      emptyArgs[343] = decodeString(1606, -20699);
      emptyArgs[344] = decodeString(1609, -18461);
      emptyArgs[345] = decodeString(1608, 10355);
      emptyArgs[346] = decodeString(1611, -6799);
      emptyArgs[347] = decodeString(1610, 25955);
      emptyArgs[348] = decodeString(1613, 24539);
      emptyArgs[349] = decodeString(1612, -32502);
      emptyArgs[350] = decodeString(1615, -29712);
      emptyArgs[351] = decodeString(1614, 13351);
      emptyArgs[352] = decodeString(1649, -9757);
      emptyArgs[353] = decodeString(1648, -4157);
      emptyArgs[354] = decodeString(1651, -28466);
      emptyArgs[355] = decodeString(1650, -28718);
      emptyArgs[356] = decodeString(1653, -23568);
      emptyArgs[357] = decodeString(1652, 27621);
      emptyArgs[358] = decodeString(1655, -26261);
      emptyArgs[359] = decodeString(1654, 14572);
      emptyArgs[360] = decodeString(1657, 4293);
      emptyArgs[361] = decodeString(1656, 19141);
      emptyArgs[362] = decodeString(1659, -26393);
      emptyArgs[363] = decodeString(1658, -21559);
      emptyArgs[364] = decodeString(1661, -20541);
      emptyArgs[365] = decodeString(1660, 19606);
      emptyArgs[366] = decodeString(1663, -2388);
      emptyArgs[367] = decodeString(1662, -23429);
      emptyArgs[368] = decodeString(1633, -4972);
      emptyArgs[369] = decodeString(1632, 21323);
      emptyArgs[370] = decodeString(1635, 7093);
      emptyArgs[371] = decodeString(1634, -6417);
      emptyArgs[372] = decodeString(1637, 8552);
      emptyArgs[373] = decodeString(1636, 1744);
      emptyArgs[374] = decodeString(1639, -26356);
      emptyArgs[375] = decodeString(1638, -5109);
      emptyArgs[376] = decodeString(1641, 30333);
      emptyArgs[377] = decodeString(1640, 24253);
      emptyArgs[378] = decodeString(1643, -19343);
      emptyArgs[379] = decodeString(1642, -18129);
      emptyArgs[380] = decodeString(1645, 3484);
      emptyArgs[381] = decodeString(1644, -21631);
      emptyArgs[382] = decodeString(1647, 16148);
      emptyArgs[383] = decodeString(1646, -4851);
      emptyArgs[384] = decodeString(1681, 31181);
      emptyArgs[385] = decodeString(1680, -18303);
      emptyArgs[386] = decodeString(1683, 21014);
      emptyArgs[387] = decodeString(1682, 8883);
      emptyArgs[388] = decodeString(1685, 3587);
      emptyArgs[389] = decodeString(1684, 20943);
      emptyArgs[390] = decodeString(1687, -6855);
      emptyArgs[391] = decodeString(1686, 5960);
      emptyArgs[392] = decodeString(1689, 19134);
      emptyArgs[393] = decodeString(1688, 18868);
      emptyArgs[394] = decodeString(1691, -4652);
      emptyArgs[395] = decodeString(1690, -8499);
      emptyArgs[396] = decodeString(1693, -22327);
      emptyArgs[397] = decodeString(1692, 30773);
      emptyArgs[398] = decodeString(1695, -22000);
      emptyArgs[399] = decodeString(1694, 21184);
      emptyArgs[400] = decodeString(1665, -26790);
      emptyArgs[401] = decodeString(1664, 10468);
      emptyArgs[402] = decodeString(1667, 923);
      emptyArgs[403] = decodeString(1666, 17909);
      emptyArgs[404] = decodeString(1669, -21575);
      emptyArgs[405] = decodeString(1668, 9463);
      emptyArgs[406] = decodeString(1671, 14271);
      emptyArgs[407] = decodeString(1670, 25179);
      emptyArgs[408] = decodeString(1673, 6999);
      emptyArgs[409] = decodeString(1672, 11320);
      emptyArgs[410] = decodeString(1675, -21098);
      emptyArgs[411] = decodeString(1674, 15933);
      emptyArgs[412] = decodeString(1677, 24823);
      emptyArgs[413] = decodeString(1676, -18154);
      emptyArgs[414] = decodeString(1679, -28112);
      emptyArgs[415] = decodeString(1678, 26430);
      emptyArgs[416] = decodeString(1713, 31495);
      emptyArgs[417] = decodeString(1712, 31163);
      emptyArgs[418] = decodeString(1715, 4520);
      emptyArgs[419] = decodeString(1714, -25557);
      emptyArgs[420] = decodeString(1717, 28602);
      emptyArgs[421] = decodeString(1716, 11557);
      emptyArgs[422] = decodeString(1719, 17302);
      emptyArgs[423] = decodeString(1718, -1122);
      emptyArgs[424] = decodeString(1721, -19035);
      emptyArgs[425] = decodeString(1720, -21069);
      emptyArgs[426] = decodeString(1723, -11136);
      emptyArgs[427] = decodeString(1722, -27232);
      emptyArgs[428] = decodeString(1725, 17422);
      emptyArgs[429] = decodeString(1724, -7529);
      emptyArgs[430] = decodeString(1727, -6397);
      emptyArgs[431] = decodeString(1726, 1610);
      emptyArgs[432] = decodeString(1697, 16124);
      emptyArgs[433] = decodeString(1696, -19251);
      emptyArgs[434] = decodeString(1699, -25184);
      emptyArgs[435] = decodeString(1698, -7451);
      emptyArgs[436] = decodeString(1701, 27309);
      emptyArgs[437] = decodeString(1700, 23415);
      emptyArgs[438] = decodeString(1703, 9118);
      emptyArgs[439] = decodeString(1702, -29530);
      emptyArgs[440] = decodeString(1705, -18861);
      emptyArgs[441] = decodeString(1704, -32068);
      emptyArgs[442] = decodeString(1707, -27054);
      emptyArgs[443] = decodeString(1706, -31779);
      emptyArgs[444] = decodeString(1709, 4439);
      emptyArgs[445] = decodeString(1708, -21572);
      emptyArgs[446] = decodeString(1711, -9705);
      emptyArgs[447] = decodeString(1710, -29612);
      emptyArgs[448] = decodeString(1745, -1513);
      emptyArgs[449] = decodeString(1744, -5377);
      emptyArgs[450] = decodeString(1747, 17950);
      emptyArgs[451] = decodeString(1746, 8652);
      emptyArgs[452] = decodeString(1749, -15821);
      emptyArgs[453] = decodeString(1748, 14469);
      emptyArgs[454] = decodeString(1751, -16663);
      emptyArgs[455] = decodeString(1750, 20505);
      emptyArgs[456] = decodeString(1753, -31412);
      emptyArgs[457] = decodeString(1752, -30098);
      emptyArgs[458] = decodeString(1755, -5647);
      emptyArgs[459] = decodeString(1754, -29877);
      emptyArgs[460] = decodeString(1757, 1866);
      emptyArgs[461] = decodeString(1756, 28446);
      emptyArgs[462] = decodeString(1759, -23640);
      emptyArgs[463] = decodeString(1758, -6082);
      emptyArgs[464] = decodeString(1729, -10715);
      emptyArgs[465] = decodeString(1728, -8691);
      emptyArgs[466] = decodeString(1731, 1515);
      emptyArgs[467] = decodeString(1730, 10170);
      emptyArgs[468] = decodeString(1733, 20186);
      emptyArgs[469] = decodeString(1732, -14578);
      emptyArgs[470] = decodeString(1735, -1467);
      emptyArgs[471] = decodeString(1734, 9394);
      emptyArgs[472] = decodeString(1737, 16474);
      emptyArgs[473] = decodeString(1736, -14873);
      emptyArgs[474] = decodeString(1739, -2379);
      emptyArgs[475] = decodeString(1738, -8778);
      emptyArgs[476] = decodeString(1741, -18032);
      emptyArgs[477] = decodeString(1740, -3040);
      emptyArgs[478] = decodeString(1743, -31488);
      emptyArgs[479] = decodeString(1742, 25300);
      emptyArgs[480] = decodeString(1777, -23998);
      emptyArgs[481] = decodeString(1776, -23613);
      emptyArgs[482] = decodeString(1779, -27264);
      emptyArgs[483] = decodeString(1778, -31967);
      emptyArgs[484] = decodeString(1781, 5177);
      emptyArgs[485] = decodeString(1780, -2542);
      emptyArgs[486] = decodeString(1783, 629);
      emptyArgs[487] = decodeString(1782, 3791);
      emptyArgs[488] = decodeString(1785, 29269);
      emptyArgs[489] = decodeString(1784, 7438);
      emptyArgs[490] = decodeString(1787, -22582);
      emptyArgs[491] = decodeString(1786, -11572);
      emptyArgs[492] = decodeString(1789, 7831);
      emptyArgs[493] = decodeString(1788, 25937);
      emptyArgs[494] = decodeString(1791, -19127);
      emptyArgs[495] = decodeString(1790, -17717);
      emptyArgs[496] = decodeString(1761, -6772);
      emptyArgs[497] = decodeString(1760, -23847);
      emptyArgs[498] = decodeString(1763, 15321);
      emptyArgs[499] = decodeString(1762, -31508);
      emptyArgs[500] = decodeString(1765, -26602);
      emptyArgs[501] = decodeString(1764, -305);
      emptyArgs[502] = decodeString(1767, 31688);
      emptyArgs[503] = decodeString(1766, -7859);
      emptyArgs[504] = decodeString(1769, 26815);
      emptyArgs[505] = decodeString(1768, 30718);
      emptyArgs[506] = decodeString(1771, -7608);
      emptyArgs[507] = decodeString(1770, 19707);
      emptyArgs[508] = decodeString(1773, -10607);
      emptyArgs[509] = decodeString(1772, -27391);
      emptyArgs[510] = decodeString(1775, -6518);
      emptyArgs[511] = decodeString(1774, -15257);
      // 1297 is 0x511, and XOR 0x711 gives 0x200, pool entry 512 for slot 512.
      emptyArgs[512] = decodeString(1297, 12503);
      emptyArgs[513] = decodeString(1296, -16518);
      emptyArgs[514] = decodeString(1299, -6723);
      emptyArgs[515] = decodeString(1298, 4359);
      emptyArgs[516] = decodeString(1301, 7370);
      emptyArgs[517] = decodeString(1300, 15113);
      emptyArgs[518] = decodeString(1303, -32765);
      emptyArgs[519] = decodeString(1302, -11914);
      emptyArgs[520] = decodeString(1305, 27379);
      emptyArgs[521] = decodeString(1304, -24138);
      emptyArgs[522] = decodeString(1307, -16825);
      emptyArgs[523] = decodeString(1306, 31347);
      emptyArgs[524] = decodeString(1309, 17803);
      // char.class is preset like the other primitives. Its name comes from 1308, which is 0x51C;
      // XOR 0x711 gives 0x20D, which is 525, the slot itself.
      emptyArgs[525] = char.class;
      names[525] = decodeString(1308, -28711);
      emptyArgs[526] = decodeString(1311, 17798);
      emptyArgs[527] = decodeString(1310, -18196);
      emptyArgs[528] = decodeString(1281, 4031);
      emptyArgs[529] = decodeString(1280, -2175);
      emptyArgs[530] = decodeString(1283, -27325);
      emptyArgs[531] = decodeString(1282, 25686);
      emptyArgs[532] = decodeString(1285, 10028);
      emptyArgs[533] = decodeString(1284, -31558);
      emptyArgs[534] = decodeString(1287, 4678);
      emptyArgs[535] = decodeString(1286, -13364);
      emptyArgs[536] = decodeString(1289, -6885);
      emptyArgs[537] = decodeString(1288, -26497);
      emptyArgs[538] = decodeString(1291, -7397);
      emptyArgs[539] = decodeString(1290, -21047);
      emptyArgs[540] = decodeString(1293, 11879);
      emptyArgs[541] = decodeString(1292, -25578);
      emptyArgs[542] = decodeString(1295, -22417);
      emptyArgs[543] = decodeString(1294, -30131);
      emptyArgs[544] = decodeString(1329, 10418);
      emptyArgs[545] = decodeString(1328, 17528);
      emptyArgs[546] = decodeString(1331, 19688);
      emptyArgs[547] = decodeString(1330, 9908);
      emptyArgs[548] = decodeString(1333, -9579);
      emptyArgs[549] = decodeString(1332, 25744);
      emptyArgs[550] = decodeString(1335, 23875);
      emptyArgs[551] = decodeString(1334, -21274);
      emptyArgs[552] = decodeString(1337, -14308);
      emptyArgs[553] = decodeString(1336, 31591);
      emptyArgs[554] = decodeString(1339, 14833);
      emptyArgs[555] = decodeString(1338, 22897);
      emptyArgs[556] = decodeString(1341, -9873);
      emptyArgs[557] = decodeString(1340, -7954);
      emptyArgs[558] = decodeString(1343, 30647);
      emptyArgs[559] = decodeString(1342, 17649);
      emptyArgs[560] = decodeString(1313, -28176);
      emptyArgs[561] = decodeString(1312, -17866);
      emptyArgs[562] = decodeString(1315, -5745);
      emptyArgs[563] = decodeString(1314, -18999);
      emptyArgs[564] = decodeString(1317, 31054);
      emptyArgs[565] = decodeString(1316, -12093);
      emptyArgs[566] = decodeString(1319, -4108);
      emptyArgs[567] = decodeString(1318, 21826);
      emptyArgs[568] = decodeString(1321, 3169);
      emptyArgs[569] = decodeString(1320, -93);
      emptyArgs[570] = decodeString(1323, -4414);
      emptyArgs[571] = decodeString(1322, 9959);
      emptyArgs[572] = decodeString(1325, -16669);
      emptyArgs[573] = decodeString(1324, 26516);
      emptyArgs[574] = decodeString(1327, -6962);
      emptyArgs[575] = decodeString(1326, -1474);
      emptyArgs[576] = decodeString(1361, -25657);
      emptyArgs[577] = decodeString(1360, 32170);
      emptyArgs[578] = decodeString(1363, 19410);
      emptyArgs[579] = decodeString(1362, 21348);
      emptyArgs[580] = decodeString(1365, -17645);
      emptyArgs[581] = decodeString(1364, 27481);
      emptyArgs[582] = decodeString(1367, 19494);
      emptyArgs[583] = decodeString(1366, 6816);
      emptyArgs[584] = decodeString(1369, -8154);
      emptyArgs[585] = decodeString(1368, -15565);
      emptyArgs[586] = decodeString(1371, 9447);
      emptyArgs[587] = decodeString(1370, 27380);
      emptyArgs[588] = decodeString(1373, -9120);
      emptyArgs[589] = decodeString(1372, 20481);
      emptyArgs[590] = decodeString(1375, -13569);
      emptyArgs[591] = decodeString(1374, 15039);
      emptyArgs[592] = decodeString(1345, 9760);
      emptyArgs[593] = decodeString(1344, -15070);
      emptyArgs[594] = decodeString(1347, 21566);
      emptyArgs[595] = decodeString(1346, -10501);
      emptyArgs[596] = decodeString(1349, 11764);
      emptyArgs[597] = decodeString(1348, 6064);
      emptyArgs[598] = decodeString(1351, 30343);
      emptyArgs[599] = decodeString(1350, 24737);
      emptyArgs[600] = decodeString(1353, 14293);
      emptyArgs[601] = decodeString(1352, 6491);
      emptyArgs[602] = decodeString(1355, 22134);
      emptyArgs[603] = decodeString(1354, 2271);
      emptyArgs[604] = decodeString(1357, 4491);
      emptyArgs[605] = decodeString(1356, 4845);
      emptyArgs[606] = decodeString(1359, -28717);
      emptyArgs[607] = decodeString(1358, 9243);
      emptyArgs[608] = decodeString(1393, 4826);
      emptyArgs[609] = decodeString(1392, 19302);
      emptyArgs[610] = decodeString(1395, 19166);
      emptyArgs[611] = decodeString(1394, -4501);
      emptyArgs[612] = decodeString(1397, -10329);
      emptyArgs[613] = decodeString(1396, 6238);
      emptyArgs[614] = decodeString(1399, 7129);
      emptyArgs[615] = decodeString(1398, 21183);
      emptyArgs[616] = decodeString(1401, 7665);
      emptyArgs[617] = decodeString(1400, 21513);
      emptyArgs[618] = decodeString(1403, -6456);
      emptyArgs[619] = decodeString(1402, 28809);
      emptyArgs[620] = decodeString(1405, -14497);
      emptyArgs[621] = decodeString(1404, 25121);
      emptyArgs[622] = decodeString(1407, -9519);
      emptyArgs[623] = decodeString(1406, -337);
      emptyArgs[624] = decodeString(1377, 16800);
      emptyArgs[625] = decodeString(1376, 5754);
      emptyArgs[626] = decodeString(1379, 31001);
      emptyArgs[627] = decodeString(1378, 24396);
      emptyArgs[628] = decodeString(1381, 17557);
      emptyArgs[629] = decodeString(1380, -2088);
      emptyArgs[630] = decodeString(1383, 19254);
      emptyArgs[631] = decodeString(1382, 22010);
      emptyArgs[632] = decodeString(1385, 3290);
      emptyArgs[633] = decodeString(1384, 16332);
      emptyArgs[634] = decodeString(1387, 4964);
      emptyArgs[635] = decodeString(1386, 30437);
      emptyArgs[636] = decodeString(1389, 21349);
      emptyArgs[637] = decodeString(1388, -18322);
      emptyArgs[638] = decodeString(1391, 25561);
      emptyArgs[639] = decodeString(1390, 28387);
      emptyArgs[640] = decodeString(1425, 27682);
      emptyArgs[641] = decodeString(1424, -7278);
      emptyArgs[642] = decodeString(1427, 9703);
      emptyArgs[643] = decodeString(1426, -29902);
      emptyArgs[644] = decodeString(1429, -8331);
      emptyArgs[645] = decodeString(1428, -30975);
      emptyArgs[646] = decodeString(1431, -9355);
      emptyArgs[647] = decodeString(1430, -15582);
      emptyArgs[648] = decodeString(1433, -23407);
      emptyArgs[649] = decodeString(1432, -22219);
      emptyArgs[650] = decodeString(1435, 23916);
      emptyArgs[651] = decodeString(1434, 3842);
      emptyArgs[652] = decodeString(1437, -20074);
      emptyArgs[653] = decodeString(1436, -22717);
      emptyArgs[654] = decodeString(1439, -26405);
      emptyArgs[655] = decodeString(1438, 29043);
      emptyArgs[656] = decodeString(1409, 592);
      emptyArgs[657] = decodeString(1408, 18921);
      emptyArgs[658] = decodeString(1411, -14785);
      emptyArgs[659] = decodeString(1410, 23044);
      emptyArgs[660] = decodeString(1413, -1060);
      emptyArgs[661] = decodeString(1412, -30386);
      emptyArgs[662] = decodeString(1415, 7294);
      emptyArgs[663] = decodeString(1414, -5793);
      emptyArgs[664] = decodeString(1417, 22107);
      emptyArgs[665] = decodeString(1416, 12535);
      emptyArgs[666] = decodeString(1419, -8468);
      emptyArgs[667] = decodeString(1418, 27683);
      emptyArgs[668] = decodeString(1421, -3020);
      emptyArgs[669] = decodeString(1420, 25456);
      emptyArgs[670] = decodeString(1423, -20361);
      emptyArgs[671] = decodeString(1422, 21198);
      emptyArgs[672] = decodeString(1457, -18199);
      emptyArgs[673] = decodeString(1456, -23563);
      emptyArgs[674] = decodeString(1459, -23284);
      emptyArgs[675] = decodeString(1458, -5471);
      emptyArgs[676] = decodeString(1461, -18713);
      emptyArgs[677] = decodeString(1460, -31242);
      emptyArgs[678] = decodeString(1463, -20941);
      emptyArgs[679] = decodeString(1462, -5668);
      emptyArgs[680] = decodeString(1465, 10534);
      emptyArgs[681] = decodeString(1464, -31038);
      emptyArgs[682] = decodeString(1467, 28173);
      emptyArgs[683] = decodeString(1466, 12684);
      emptyArgs[684] = decodeString(1469, 23177);
      emptyArgs[685] = decodeString(1468, 24252);
      emptyArgs[686] = decodeString(1471, 28386);
      emptyArgs[687] = decodeString(1470, 26983);
      emptyArgs[688] = decodeString(1441, -9579);
      emptyArgs[689] = decodeString(1440, 6914);
      emptyArgs[690] = decodeString(1443, -14767);
      emptyArgs[691] = decodeString(1442, 17229);
      emptyArgs[692] = decodeString(1445, 17556);
      emptyArgs[693] = decodeString(1444, -17096);
      emptyArgs[694] = decodeString(1447, 22486);
      emptyArgs[695] = decodeString(1446, -14928);
      emptyArgs[696] = decodeString(1449, -14327);
      emptyArgs[697] = decodeString(1448, -19040);
      emptyArgs[698] = decodeString(1451, 19402);
      emptyArgs[699] = decodeString(1450, 21910);
      emptyArgs[700] = decodeString(1453, 14269);
      emptyArgs[701] = decodeString(1452, -2145);
      emptyArgs[702] = decodeString(1455, 28102);
      emptyArgs[703] = decodeString(1454, 12674);
      emptyArgs[704] = decodeString(1489, -4840);
      emptyArgs[705] = decodeString(1488, 16073);
      emptyArgs[706] = decodeString(1491, 24566);
      emptyArgs[707] = decodeString(1490, 29719);
      emptyArgs[708] = decodeString(1493, 806);
      emptyArgs[709] = decodeString(1492, -30519);
      emptyArgs[710] = decodeString(1495, -19996);
      emptyArgs[711] = decodeString(1494, -26336);
      emptyArgs[712] = decodeString(1497, 8991);
      emptyArgs[713] = decodeString(1496, -14337);
      emptyArgs[714] = decodeString(1499, 27205);
      emptyArgs[715] = decodeString(1498, -16331);
      emptyArgs[716] = decodeString(1501, 23669);
      emptyArgs[717] = decodeString(1500, -20928);
      emptyArgs[718] = decodeString(1503, 28334);
      emptyArgs[719] = decodeString(1502, 1993);
      emptyArgs[720] = decodeString(1473, -30324);
      emptyArgs[721] = decodeString(1472, 10227);
      emptyArgs[722] = decodeString(1475, -19994);
      emptyArgs[723] = decodeString(1474, -30273);
      emptyArgs[724] = decodeString(1477, -4301);
      emptyArgs[725] = decodeString(1476, 22002);
      emptyArgs[726] = decodeString(1479, 2177);
      emptyArgs[727] = decodeString(1478, -18458);
      emptyArgs[728] = decodeString(1481, -4634);
      emptyArgs[729] = decodeString(1480, -7507);
      emptyArgs[730] = decodeString(1483, -23275);
      emptyArgs[731] = decodeString(1482, -17941);
      emptyArgs[732] = decodeString(1485, -24365);
      emptyArgs[733] = decodeString(1484, -13857);
      emptyArgs[734] = decodeString(1487, -29718);
      emptyArgs[735] = decodeString(1486, 19567);
      emptyArgs[736] = decodeString(1521, 11579);
      emptyArgs[737] = decodeString(1520, 25811);
      emptyArgs[738] = decodeString(1523, 10646);
      emptyArgs[739] = decodeString(1522, 16643);
      emptyArgs[740] = decodeString(1525, -16237);
      emptyArgs[741] = decodeString(1524, 26412);
      emptyArgs[742] = decodeString(1527, 2919);
      emptyArgs[743] = decodeString(1526, 9470);
      emptyArgs[744] = decodeString(1529, 17339);
      emptyArgs[745] = decodeString(1528, 8419);
      emptyArgs[746] = decodeString(1531, 20970);
      emptyArgs[747] = decodeString(1530, 17995);
      emptyArgs[748] = decodeString(1533, -23052);
      emptyArgs[749] = decodeString(1532, -31843);
      emptyArgs[750] = decodeString(1535, 13215);
      emptyArgs[751] = decodeString(1534, -7997);
      emptyArgs[752] = decodeString(1505, -8408);
      emptyArgs[753] = decodeString(1504, -26846);
      emptyArgs[754] = decodeString(1507, -23663);
      emptyArgs[755] = decodeString(1506, 3031);
      emptyArgs[756] = decodeString(1509, 3497);
      emptyArgs[757] = decodeString(1508, 27283);
      emptyArgs[758] = decodeString(1511, 29985);
      emptyArgs[759] = decodeString(1510, 12468);
      emptyArgs[760] = decodeString(1513, -19385);
      emptyArgs[761] = decodeString(1512, -2751);
      emptyArgs[762] = decodeString(1515, 16557);
      emptyArgs[763] = decodeString(1514, 11460);
      emptyArgs[764] = decodeString(1517, -16427);
      emptyArgs[765] = decodeString(1516, -22623);
      emptyArgs[766] = decodeString(1519, -24319);
      emptyArgs[767] = decodeString(1518, 32740);
      // 1041 is 0x411, and XOR 0x711 gives 0x300, so slot 768 reads pool entry 768.
      emptyArgs[768] = decodeString(1041, 7069);
      emptyArgs[769] = decodeString(1040, 6455);
      emptyArgs[770] = decodeString(1043, -15306);
      emptyArgs[771] = decodeString(1042, -16644);
      emptyArgs[772] = decodeString(1045, 1659);
      emptyArgs[773] = decodeString(1044, -14352);
      emptyArgs[774] = decodeString(1047, 27048);
      emptyArgs[775] = decodeString(1046, -18827);
      emptyArgs[776] = decodeString(1049, -11414);
      emptyArgs[777] = decodeString(1048, -15250);
      emptyArgs[778] = decodeString(1051, 2270);
      emptyArgs[779] = decodeString(1050, 5438);
      emptyArgs[780] = decodeString(1053, 13275);
      emptyArgs[781] = decodeString(1052, 757);
      emptyArgs[782] = decodeString(1055, 29695);
      emptyArgs[783] = decodeString(1054, -19448);
      emptyArgs[784] = decodeString(1025, -30916);
      emptyArgs[785] = decodeString(1024, 21329);
      emptyArgs[786] = decodeString(1027, -30811);
      emptyArgs[787] = decodeString(1026, 25413);
      emptyArgs[788] = decodeString(1029, 3306);
      emptyArgs[789] = decodeString(1028, 16869);
      emptyArgs[790] = decodeString(1031, -31460);
      emptyArgs[791] = decodeString(1030, 11676);
      emptyArgs[792] = decodeString(1033, -11059);
      emptyArgs[793] = decodeString(1032, 14539);
      emptyArgs[794] = decodeString(1035, -7769);
      emptyArgs[795] = decodeString(1034, 28681);
      emptyArgs[796] = decodeString(1037, 24961);
      emptyArgs[797] = decodeString(1036, -10177);
      emptyArgs[798] = decodeString(1039, -24056);
      emptyArgs[799] = decodeString(1038, -19984);
      emptyArgs[800] = decodeString(1073, 24733);
      emptyArgs[801] = decodeString(1072, -26429);
      emptyArgs[802] = decodeString(1075, 17451);
      emptyArgs[803] = decodeString(1074, 21994);
      emptyArgs[804] = decodeString(1077, -30597);
      emptyArgs[805] = decodeString(1076, 25575);
      emptyArgs[806] = decodeString(1079, -15135);
      emptyArgs[807] = decodeString(1078, 9941);
      emptyArgs[808] = decodeString(1081, -15892);
      emptyArgs[809] = decodeString(1080, -24425);
      emptyArgs[810] = decodeString(1083, -698);
      emptyArgs[811] = decodeString(1082, 3893);
      emptyArgs[812] = decodeString(1085, -20214);
      emptyArgs[813] = decodeString(1084, 32400);
      emptyArgs[814] = decodeString(1087, 21769);
      emptyArgs[815] = decodeString(1086, -29751);
      emptyArgs[816] = decodeString(1057, 27947);
      emptyArgs[817] = decodeString(1056, -11426);
      emptyArgs[818] = decodeString(1059, 8477);
      emptyArgs[819] = decodeString(1058, 15940);
      emptyArgs[820] = decodeString(1061, 1948);
      emptyArgs[821] = decodeString(1060, 1822);
      emptyArgs[822] = decodeString(1063, 18462);
      emptyArgs[823] = decodeString(1062, 3285);
      emptyArgs[824] = decodeString(1065, 22649);
      emptyArgs[825] = decodeString(1064, -11002);
      emptyArgs[826] = decodeString(1067, -21653);
      emptyArgs[827] = decodeString(1066, 21786);
      emptyArgs[828] = decodeString(1069, 7209);
      emptyArgs[829] = decodeString(1068, 14425);
      emptyArgs[830] = decodeString(1071, 14203);
      emptyArgs[831] = decodeString(1070, -18804);
      emptyArgs[832] = decodeString(1105, -7761);
      emptyArgs[833] = decodeString(1104, 11061);
      emptyArgs[834] = decodeString(1107, -7918);
      emptyArgs[835] = decodeString(1106, -19753);
      // byte.class is preset here; 1109 is 0x455, and XOR 0x711 gives 0x344, or 836, for its name.
      emptyArgs[836] = byte.class;
      names[836] = decodeString(1109, -17772);
      emptyArgs[837] = decodeString(1108, -22267);
      emptyArgs[838] = decodeString(1111, 16614);
      emptyArgs[839] = decodeString(1110, -19425);
      emptyArgs[840] = decodeString(1113, -27837);
      emptyArgs[841] = decodeString(1112, -21437);
      emptyArgs[842] = decodeString(1115, -19015);
      emptyArgs[843] = decodeString(1114, 17508);
      emptyArgs[844] = decodeString(1117, -25163);
      emptyArgs[845] = decodeString(1116, 19830);
      emptyArgs[846] = decodeString(1119, 22156);
      emptyArgs[847] = decodeString(1118, -23156);
      emptyArgs[848] = decodeString(1089, -23015);
      emptyArgs[849] = decodeString(1088, -16167);
      emptyArgs[850] = decodeString(1091, 29917);
      emptyArgs[851] = decodeString(1090, -13815);
      emptyArgs[852] = decodeString(1093, 10731);
      emptyArgs[853] = decodeString(1092, -21545);
      emptyArgs[854] = decodeString(1095, 28030);
      emptyArgs[855] = decodeString(1094, -22897);
      emptyArgs[856] = decodeString(1097, -31206);
      emptyArgs[857] = decodeString(1096, 32482);
      emptyArgs[858] = decodeString(1099, -1122);
      emptyArgs[859] = decodeString(1098, -31031);
      emptyArgs[860] = decodeString(1101, -29533);
      emptyArgs[861] = decodeString(1100, 4624);
      emptyArgs[862] = decodeString(1103, 18691);
      emptyArgs[863] = decodeString(1102, -13421);
      emptyArgs[864] = decodeString(1137, -25614);
      emptyArgs[865] = decodeString(1136, 15563);
      emptyArgs[866] = decodeString(1139, -22589);
      emptyArgs[867] = decodeString(1138, 1964);
      emptyArgs[868] = decodeString(1141, 30894);
      emptyArgs[869] = decodeString(1140, 18573);
      emptyArgs[870] = decodeString(1143, -18892);
      emptyArgs[871] = decodeString(1142, 2481);
      emptyArgs[872] = decodeString(1145, -30492);
      emptyArgs[873] = decodeString(1144, -28504);
      emptyArgs[874] = decodeString(1147, 17744);
      emptyArgs[875] = decodeString(1146, 20009);
      emptyArgs[876] = decodeString(1149, -18183);
      emptyArgs[877] = decodeString(1148, -15037);
      emptyArgs[878] = decodeString(1151, 7285);
      emptyArgs[879] = decodeString(1150, -20416);
      emptyArgs[880] = decodeString(1121, -25501);
      emptyArgs[881] = decodeString(1120, 11818);
      emptyArgs[882] = decodeString(1123, -7518);
      emptyArgs[883] = decodeString(1122, 6700);
      emptyArgs[884] = decodeString(1125, 23968);
      emptyArgs[885] = decodeString(1124, 18568);
      emptyArgs[886] = decodeString(1127, 12082);
      emptyArgs[887] = decodeString(1126, -20626);
      emptyArgs[888] = decodeString(1129, 18494);
      emptyArgs[889] = decodeString(1128, 21127);
      emptyArgs[890] = decodeString(1131, -21122);
      emptyArgs[891] = decodeString(1130, -2788);
      emptyArgs[892] = decodeString(1133, -7571);
      emptyArgs[893] = decodeString(1132, -16149);
      emptyArgs[894] = decodeString(1135, -22679);
      emptyArgs[895] = decodeString(1134, -32261);
      emptyArgs[896] = decodeString(1169, 2164);
      emptyArgs[897] = decodeString(1168, -6605);
      emptyArgs[898] = decodeString(1171, -9435);
      emptyArgs[899] = decodeString(1170, -5233);
      emptyArgs[900] = decodeString(1173, 3231);
      emptyArgs[901] = decodeString(1172, 22716);
      emptyArgs[902] = decodeString(1175, -31948);
      emptyArgs[903] = decodeString(1174, -13971);
      emptyArgs[904] = decodeString(1177, -22071);
      emptyArgs[905] = decodeString(1176, -29472);
      emptyArgs[906] = decodeString(1179, 5631);
      emptyArgs[907] = decodeString(1178, -24539);
      emptyArgs[908] = decodeString(1181, -2820);
      emptyArgs[909] = decodeString(1180, -1100);
      emptyArgs[910] = decodeString(1183, -14115);
      emptyArgs[911] = decodeString(1182, 22711);
      emptyArgs[912] = decodeString(1153, -13661);
      emptyArgs[913] = decodeString(1152, 26445);
      emptyArgs[914] = decodeString(1155, 16884);
      emptyArgs[915] = decodeString(1154, 16831);
      emptyArgs[916] = decodeString(1157, 11628);
      emptyArgs[917] = decodeString(1156, 4730);
      emptyArgs[918] = decodeString(1159, -667);
      emptyArgs[919] = decodeString(1158, 31355);
      emptyArgs[920] = decodeString(1161, -15280);
      emptyArgs[921] = decodeString(1160, 6090);
      emptyArgs[922] = decodeString(1163, -25725);
      emptyArgs[923] = decodeString(1162, 9675);
      emptyArgs[924] = decodeString(1165, -18108);
      emptyArgs[925] = decodeString(1164, -8095);
      emptyArgs[926] = decodeString(1167, -14477);
      emptyArgs[927] = decodeString(1166, -11643);
      emptyArgs[928] = decodeString(1201, 16918);
      emptyArgs[929] = decodeString(1200, -13568);
      emptyArgs[930] = decodeString(1203, 5463);
      emptyArgs[931] = decodeString(1202, -18930);
      emptyArgs[932] = decodeString(1205, 31602);
      emptyArgs[933] = decodeString(1204, -30494);
      emptyArgs[934] = decodeString(1207, 9320);
      emptyArgs[935] = decodeString(1206, 28226);
      emptyArgs[936] = decodeString(1209, -31772);
      emptyArgs[937] = decodeString(1208, -18915);
      emptyArgs[938] = decodeString(1211, 19183);
      emptyArgs[939] = decodeString(1210, -5987);
      emptyArgs[940] = decodeString(1213, 11292);
      emptyArgs[941] = decodeString(1212, 28068);
      emptyArgs[942] = decodeString(1215, -21864);
      emptyArgs[943] = decodeString(1214, -27767);
      emptyArgs[944] = decodeString(1185, -7691);
      emptyArgs[945] = decodeString(1184, 23511);
      emptyArgs[946] = decodeString(1187, -22558);
      emptyArgs[947] = decodeString(1186, -12541);
      emptyArgs[948] = decodeString(1189, 3778);
      emptyArgs[949] = decodeString(1188, 14631);
      emptyArgs[950] = decodeString(1191, -17362);
      emptyArgs[951] = decodeString(1190, 2811);
      emptyArgs[952] = decodeString(1193, 11213);
      emptyArgs[953] = decodeString(1192, 15560);
      emptyArgs[954] = decodeString(1195, 29470);
      emptyArgs[955] = decodeString(1194, -11476);
      emptyArgs[956] = decodeString(1197, 8778);
      emptyArgs[957] = decodeString(1196, -22785);
      emptyArgs[958] = decodeString(1199, -30812);
      emptyArgs[959] = decodeString(1198, -13789);
      emptyArgs[960] = decodeString(1233, 1238);
      emptyArgs[961] = decodeString(1232, -30852);
      emptyArgs[962] = decodeString(1235, 7732);
      emptyArgs[963] = decodeString(1234, -26748);
      emptyArgs[964] = decodeString(1237, 28275);
      emptyArgs[965] = decodeString(1236, 11460);
      emptyArgs[966] = decodeString(1239, 11297);
      emptyArgs[967] = decodeString(1238, -24112);
      emptyArgs[968] = decodeString(1241, 14368);
      emptyArgs[969] = decodeString(1240, -20745);
      emptyArgs[970] = decodeString(1243, 31210);
      emptyArgs[971] = decodeString(1242, -8215);
      emptyArgs[972] = decodeString(1245, 5023);
      emptyArgs[973] = decodeString(1244, -27953);
      emptyArgs[974] = decodeString(1247, 17614);
      emptyArgs[975] = decodeString(1246, 31459);
      emptyArgs[976] = decodeString(1217, 9460);
      emptyArgs[977] = decodeString(1216, -19221);
      emptyArgs[978] = decodeString(1219, -4694);
      emptyArgs[979] = decodeString(1218, 14396);
      emptyArgs[980] = decodeString(1221, -28561);
      emptyArgs[981] = decodeString(1220, 23374);
      emptyArgs[982] = decodeString(1223, 26052);
      emptyArgs[983] = decodeString(1222, 14550);
      emptyArgs[984] = decodeString(1225, -18740);
      emptyArgs[985] = decodeString(1224, -28865);
      emptyArgs[986] = decodeString(1227, 24640);
      emptyArgs[987] = decodeString(1226, -7271);
      emptyArgs[988] = decodeString(1229, 16116);
      emptyArgs[989] = decodeString(1228, 13252);
      emptyArgs[990] = decodeString(1231, -7742);
      emptyArgs[991] = decodeString(1230, 680);
      emptyArgs[992] = decodeString(1265, -2065);
      emptyArgs[993] = decodeString(1264, 2252);
      emptyArgs[994] = decodeString(1267, 19343);
      emptyArgs[995] = decodeString(1266, 10494);
      emptyArgs[996] = decodeString(1269, 7726);
      emptyArgs[997] = decodeString(1268, -21004);
      emptyArgs[998] = decodeString(1271, 3570);
      emptyArgs[999] = decodeString(1270, 29935);
      emptyArgs[1000] = decodeString(1273, 29745);
      emptyArgs[1001] = decodeString(1272, -11450);
      emptyArgs[1002] = decodeString(1275, 1774);
      emptyArgs[1003] = decodeString(1274, 16405);
      emptyArgs[1004] = decodeString(1277, -18571);
      emptyArgs[1005] = decodeString(1276, 15134);
      emptyArgs[1006] = decodeString(1279, -21179);
      emptyArgs[1007] = decodeString(1278, -23829);
      emptyArgs[1008] = decodeString(1249, 24285);
      emptyArgs[1009] = decodeString(1248, -1357);
      emptyArgs[1010] = decodeString(1251, -5104);
      emptyArgs[1011] = decodeString(1250, -25967);
      emptyArgs[1012] = decodeString(1253, -12517);
      emptyArgs[1013] = decodeString(1252, -1338);
      emptyArgs[1014] = decodeString(1255, -22665);
      emptyArgs[1015] = decodeString(1254, 10245);
      emptyArgs[1016] = decodeString(1257, -29371);
      emptyArgs[1017] = decodeString(1256, 31172);
      emptyArgs[1018] = decodeString(1259, -18543);
      emptyArgs[1019] = decodeString(1258, 22629);
      emptyArgs[1020] = decodeString(1261, -6915);
      emptyArgs[1021] = decodeString(1260, 17674);
      emptyArgs[1022] = decodeString(1263, 18201);
      emptyArgs[1023] = decodeString(1262, -8119);
      // 785 is 0x311, and XOR 0x711 gives 0x400, so slot 1024 reads pool entry 1024.
      emptyArgs[1024] = decodeString(785, 8626);
      emptyArgs[1025] = decodeString(784, -15872);
      emptyArgs[1026] = decodeString(787, 25486);
      emptyArgs[1027] = decodeString(786, 20973);
      emptyArgs[1028] = decodeString(789, -23557);
      emptyArgs[1029] = decodeString(788, -1004);
      emptyArgs[1030] = decodeString(791, 10087);
      emptyArgs[1031] = decodeString(790, -26000);
      emptyArgs[1032] = decodeString(793, -30737);
      emptyArgs[1033] = decodeString(792, 9757);
      emptyArgs[1034] = decodeString(795, 25067);
      emptyArgs[1035] = decodeString(794, 16651);
      emptyArgs[1036] = decodeString(797, -28389);
      emptyArgs[1037] = decodeString(796, 9015);
      emptyArgs[1038] = decodeString(799, 16834);
      emptyArgs[1039] = decodeString(798, 1695);
      emptyArgs[1040] = decodeString(769, 31503);
      emptyArgs[1041] = decodeString(768, -25005);
      emptyArgs[1042] = decodeString(771, -23061);
      emptyArgs[1043] = decodeString(770, 22583);
      emptyArgs[1044] = decodeString(773, 7014);
      emptyArgs[1045] = decodeString(772, 10983);
      emptyArgs[1046] = decodeString(775, 24978);
      emptyArgs[1047] = decodeString(774, -3822);
      emptyArgs[1048] = decodeString(777, 21737);
      emptyArgs[1049] = decodeString(776, -6930);
      emptyArgs[1050] = decodeString(779, 28081);
      emptyArgs[1051] = decodeString(778, -1606);
      emptyArgs[1052] = decodeString(781, -22071);
      emptyArgs[1053] = decodeString(780, -30741);
      emptyArgs[1054] = decodeString(783, -26501);
      emptyArgs[1055] = decodeString(782, -27485);
      emptyArgs[1056] = decodeString(817, -13087);
      emptyArgs[1057] = decodeString(816, 24303);
      emptyArgs[1058] = decodeString(819, -986);
      emptyArgs[1059] = decodeString(818, -17720);
      emptyArgs[1060] = decodeString(821, 31311);
      emptyArgs[1061] = decodeString(820, -8963);
      emptyArgs[1062] = decodeString(823, -24178);
      emptyArgs[1063] = decodeString(822, -3817);
      emptyArgs[1064] = decodeString(825, 16636);
      emptyArgs[1065] = decodeString(824, 23206);
      emptyArgs[1066] = decodeString(827, 29197);
      emptyArgs[1067] = decodeString(826, 13481);
      emptyArgs[1068] = decodeString(829, 24252);
      emptyArgs[1069] = decodeString(828, -25753);
      emptyArgs[1070] = decodeString(831, -6600);
      emptyArgs[1071] = decodeString(830, 19566);
      emptyArgs[1072] = decodeString(801, -26695);
      emptyArgs[1073] = decodeString(800, -22914);
      emptyArgs[1074] = decodeString(803, 969);
      emptyArgs[1075] = decodeString(802, -3130);
      emptyArgs[1076] = decodeString(805, -26815);
      emptyArgs[1077] = decodeString(804, 29440);
      emptyArgs[1078] = decodeString(807, 14068);
      emptyArgs[1079] = decodeString(806, 5782);
      emptyArgs[1080] = decodeString(809, -2547);
      emptyArgs[1081] = decodeString(808, 19516);
      emptyArgs[1082] = decodeString(811, 25443);
      emptyArgs[1083] = decodeString(810, 23038);
      emptyArgs[1084] = decodeString(813, 12172);
      emptyArgs[1085] = decodeString(812, -15507);
      emptyArgs[1086] = decodeString(815, 22210);
      emptyArgs[1087] = decodeString(814, -18429);
      emptyArgs[1088] = decodeString(849, -2737);
      emptyArgs[1089] = decodeString(848, -10163);
      emptyArgs[1090] = decodeString(851, -14766);
      emptyArgs[1091] = decodeString(850, -145);
      emptyArgs[1092] = decodeString(853, -13380);
      emptyArgs[1093] = decodeString(852, -2213);
      emptyArgs[1094] = decodeString(855, 12347);
      emptyArgs[1095] = decodeString(854, -20050);
      emptyArgs[1096] = decodeString(857, 24196);
      emptyArgs[1097] = decodeString(856, -19170);
      emptyArgs[1098] = decodeString(859, -23835);
      emptyArgs[1099] = decodeString(858, -593);
      emptyArgs[1100] = decodeString(861, 24435);
      emptyArgs[1101] = decodeString(860, -12892);
      emptyArgs[1102] = decodeString(863, -15029);
      emptyArgs[1103] = decodeString(862, -10641);
      emptyArgs[1104] = decodeString(833, -3468);
      emptyArgs[1105] = decodeString(832, 4400);
      emptyArgs[1106] = decodeString(835, 3737);
      emptyArgs[1107] = decodeString(834, 31057);
      emptyArgs[1108] = decodeString(837, -11343);
      emptyArgs[1109] = decodeString(836, 32534);
      emptyArgs[1110] = decodeString(839, 29462);
      emptyArgs[1111] = decodeString(838, 13622);
      emptyArgs[1112] = decodeString(841, 30793);
      emptyArgs[1113] = decodeString(840, 14899);
      emptyArgs[1114] = decodeString(843, 29767);
      emptyArgs[1115] = decodeString(842, -14146);
      emptyArgs[1116] = decodeString(845, 2743);
      emptyArgs[1117] = decodeString(844, -3883);
      emptyArgs[1118] = decodeString(847, -28150);
      emptyArgs[1119] = decodeString(846, 24054);
      emptyArgs[1120] = decodeString(881, -7802);
      emptyArgs[1121] = decodeString(880, -15926);
      emptyArgs[1122] = decodeString(883, 11927);
      emptyArgs[1123] = decodeString(882, -30141);
      emptyArgs[1124] = decodeString(885, 7006);
      emptyArgs[1125] = decodeString(884, -32304);
      emptyArgs[1126] = decodeString(887, 21986);
      emptyArgs[1127] = decodeString(886, 18354);
      emptyArgs[1128] = decodeString(889, -29529);
      emptyArgs[1129] = decodeString(888, -1042);
      emptyArgs[1130] = decodeString(891, 24624);
      emptyArgs[1131] = decodeString(890, -27986);
      emptyArgs[1132] = decodeString(893, -6191);
      emptyArgs[1133] = decodeString(892, 25088);
      emptyArgs[1134] = decodeString(895, -7509);
      emptyArgs[1135] = decodeString(894, 30757);
      emptyArgs[1136] = decodeString(865, -15188);
      emptyArgs[1137] = decodeString(864, -12272);
      emptyArgs[1138] = decodeString(867, -23096);
      emptyArgs[1139] = decodeString(866, 12488);
      emptyArgs[1140] = decodeString(869, 28862);
      emptyArgs[1141] = decodeString(868, -8544);
      emptyArgs[1142] = decodeString(871, 22869);
      emptyArgs[1143] = decodeString(870, -31630);
      emptyArgs[1144] = decodeString(873, -22509);
      emptyArgs[1145] = decodeString(872, 31279);
      emptyArgs[1146] = decodeString(875, 7724);
      emptyArgs[1147] = decodeString(874, -28191);
      emptyArgs[1148] = decodeString(877, -28865);
      emptyArgs[1149] = decodeString(876, 12271);
      emptyArgs[1150] = decodeString(879, -6152);
      emptyArgs[1151] = decodeString(878, 21810);
      emptyArgs[1152] = decodeString(913, -13421);
      emptyArgs[1153] = decodeString(912, 14834);
      emptyArgs[1154] = decodeString(915, -12426);
      emptyArgs[1155] = decodeString(914, 7894);
      emptyArgs[1156] = decodeString(917, -10974);
      emptyArgs[1157] = decodeString(916, -24603);
      emptyArgs[1158] = decodeString(919, 14324);
      emptyArgs[1159] = decodeString(918, -14182);
      emptyArgs[1160] = decodeString(921, 23494);
      emptyArgs[1161] = decodeString(920, 23989);
      emptyArgs[1162] = decodeString(923, 15108);
      emptyArgs[1163] = decodeString(922, 25576);
      emptyArgs[1164] = decodeString(925, -30193);
      emptyArgs[1165] = decodeString(924, 15904);
      emptyArgs[1166] = decodeString(927, 23855);
      emptyArgs[1167] = decodeString(926, 20845);
      emptyArgs[1168] = decodeString(897, -17978);
      emptyArgs[1169] = decodeString(896, 1821);
      emptyArgs[1170] = decodeString(899, -2765);
      emptyArgs[1171] = decodeString(898, -32095);
      emptyArgs[1172] = decodeString(901, 16332);
      emptyArgs[1173] = decodeString(900, -22472);
      emptyArgs[1174] = decodeString(903, 18478);
      emptyArgs[1175] = decodeString(902, 15989);
      emptyArgs[1176] = decodeString(905, -4250);
      emptyArgs[1177] = decodeString(904, -29300);
      emptyArgs[1178] = decodeString(907, 27308);
      emptyArgs[1179] = decodeString(906, 16600);
      emptyArgs[1180] = decodeString(909, 30401);
      emptyArgs[1181] = decodeString(908, 20442);
      emptyArgs[1182] = decodeString(911, 17615);
      emptyArgs[1183] = decodeString(910, -1552);
      emptyArgs[1184] = decodeString(945, -14842);
      emptyArgs[1185] = decodeString(944, -9216);
      emptyArgs[1186] = decodeString(947, 29511);
      emptyArgs[1187] = decodeString(946, -25093);
      emptyArgs[1188] = decodeString(949, 4689);
      emptyArgs[1189] = decodeString(948, -21293);
      emptyArgs[1190] = decodeString(951, -30373);
      emptyArgs[1191] = decodeString(950, -21399);
      emptyArgs[1192] = decodeString(953, 19694);
      emptyArgs[1193] = decodeString(952, -13109);
      emptyArgs[1194] = decodeString(955, 13411);
      emptyArgs[1195] = decodeString(954, 3450);
      emptyArgs[1196] = decodeString(957, -11589);
      emptyArgs[1197] = decodeString(956, 7847);
      emptyArgs[1198] = decodeString(959, 10581);
      emptyArgs[1199] = decodeString(958, 32069);
      emptyArgs[1200] = decodeString(929, 9955);
      emptyArgs[1201] = decodeString(928, -4629);
      emptyArgs[1202] = decodeString(931, -20037);
      emptyArgs[1203] = decodeString(930, 24550);
      emptyArgs[1204] = decodeString(933, -2682);
      emptyArgs[1205] = decodeString(932, -18224);
      emptyArgs[1206] = decodeString(935, 9906);
      emptyArgs[1207] = decodeString(934, 23056);
      emptyArgs[1208] = decodeString(937, 25269);
      emptyArgs[1209] = decodeString(936, 2973);
      emptyArgs[1210] = decodeString(939, 9233);
      emptyArgs[1211] = decodeString(938, -29039);
      emptyArgs[1212] = decodeString(941, 28817);
      emptyArgs[1213] = decodeString(940, 12451);
      emptyArgs[1214] = decodeString(943, 23602);
      emptyArgs[1215] = decodeString(942, 22441);
      emptyArgs[1216] = decodeString(977, 13705);
      emptyArgs[1217] = decodeString(976, -14654);
      emptyArgs[1218] = decodeString(979, -16162);
      emptyArgs[1219] = decodeString(978, 5618);
      emptyArgs[1220] = decodeString(981, -22442);
      emptyArgs[1221] = decodeString(980, 11766);
      emptyArgs[1222] = decodeString(983, 12962);
      emptyArgs[1223] = decodeString(982, -14214);
      emptyArgs[1224] = decodeString(985, -411);
      emptyArgs[1225] = decodeString(984, -32285);
      emptyArgs[1226] = decodeString(987, -30935);
      emptyArgs[1227] = decodeString(986, 119);
      emptyArgs[1228] = decodeString(989, 4485);
      emptyArgs[1229] = decodeString(988, 18084);
      emptyArgs[1230] = decodeString(991, -32643);
      emptyArgs[1231] = decodeString(990, 17941);
      emptyArgs[1232] = decodeString(961, 20946);
      emptyArgs[1233] = decodeString(960, 16510);
      emptyArgs[1234] = decodeString(963, -28611);
      emptyArgs[1235] = decodeString(962, 175);
      // float.class is preset here; 965 is 0x3C5, and XOR 0x711 gives 0x4D4, or 1236, for its
      // name.
      emptyArgs[1236] = float.class;
      names[1236] = decodeString(965, -3861);
      emptyArgs[1237] = decodeString(964, 2591);
      emptyArgs[1238] = decodeString(967, -2773);
      emptyArgs[1239] = decodeString(966, -368);
      emptyArgs[1240] = decodeString(969, -19791);
      emptyArgs[1241] = decodeString(968, 9428);
      emptyArgs[1242] = decodeString(971, -5114);
      emptyArgs[1243] = decodeString(970, 513);
      emptyArgs[1244] = decodeString(973, 3614);
      emptyArgs[1245] = decodeString(972, -17009);
      emptyArgs[1246] = decodeString(975, -2369);
      emptyArgs[1247] = decodeString(974, 19144);
      emptyArgs[1248] = decodeString(1009, 1594);
      emptyArgs[1249] = decodeString(1008, -11321);
      emptyArgs[1250] = decodeString(1011, 31416);
      emptyArgs[1251] = decodeString(1010, -2071);
      emptyArgs[1252] = decodeString(1013, -31532);
      emptyArgs[1253] = decodeString(1012, 5022);
      emptyArgs[1254] = decodeString(1015, 1606);
      emptyArgs[1255] = decodeString(1014, -24922);
      emptyArgs[1256] = decodeString(1017, -15986);
      emptyArgs[1257] = decodeString(1016, 317);
      emptyArgs[1258] = decodeString(1019, -28644);
      emptyArgs[1259] = decodeString(1018, -19316);
      emptyArgs[1260] = decodeString(1021, -13653);
      emptyArgs[1261] = decodeString(1020, -23168);
      emptyArgs[1262] = decodeString(1023, -9032);
      emptyArgs[1263] = decodeString(1022, -5243);
      emptyArgs[1264] = decodeString(993, -24110);
      emptyArgs[1265] = decodeString(992, -24055);
      emptyArgs[1266] = decodeString(995, 7881);
      emptyArgs[1267] = decodeString(994, -21853);
      emptyArgs[1268] = decodeString(997, -18432);
      emptyArgs[1269] = decodeString(996, 11285);
      emptyArgs[1270] = decodeString(999, -13282);
      emptyArgs[1271] = decodeString(998, 23525);
      emptyArgs[1272] = decodeString(1001, 9767);
      emptyArgs[1273] = decodeString(1000, -9553);
      emptyArgs[1274] = decodeString(1003, 19566);
      emptyArgs[1275] = decodeString(1002, -19236);
      emptyArgs[1276] = decodeString(1005, 8143);
      emptyArgs[1277] = decodeString(1004, -29445);
      emptyArgs[1278] = decodeString(1007, -26365);
      emptyArgs[1279] = decodeString(1006, 25903);
      // 529 is 0x211, and XOR 0x711 gives 0x500, so slot 1280 reads pool entry 1280.
      emptyArgs[1280] = decodeString(529, -3591);
      emptyArgs[1281] = decodeString(528, -3439);
      emptyArgs[1282] = decodeString(531, -21493);
      emptyArgs[1283] = decodeString(530, 8490);
      emptyArgs[1284] = decodeString(533, 3782);
      emptyArgs[1285] = decodeString(532, 31562);
      emptyArgs[1286] = decodeString(535, 19913);
      emptyArgs[1287] = decodeString(534, 20235);
      emptyArgs[1288] = decodeString(537, 13042);
      emptyArgs[1289] = decodeString(536, 17648);
      emptyArgs[1290] = decodeString(539, 2918);
      emptyArgs[1291] = decodeString(538, -9043);
      emptyArgs[1292] = decodeString(541, -10465);
      emptyArgs[1293] = decodeString(540, -21357);
      emptyArgs[1294] = decodeString(543, 29196);
      emptyArgs[1295] = decodeString(542, 9763);
      emptyArgs[1296] = decodeString(513, -8843);
      emptyArgs[1297] = decodeString(512, 18964);
      emptyArgs[1298] = decodeString(515, -23300);
      emptyArgs[1299] = decodeString(514, 9747);
      emptyArgs[1300] = decodeString(517, 18015);
      emptyArgs[1301] = decodeString(516, 17375);
      emptyArgs[1302] = decodeString(519, -4239);
      emptyArgs[1303] = decodeString(518, -6603);
      emptyArgs[1304] = decodeString(521, -24095);
      emptyArgs[1305] = decodeString(520, -30254);
      emptyArgs[1306] = decodeString(523, -18436);
      emptyArgs[1307] = decodeString(522, -4304);
      emptyArgs[1308] = decodeString(525, -32693);
      emptyArgs[1309] = decodeString(524, 21017);
      emptyArgs[1310] = decodeString(527, -24092);
      emptyArgs[1311] = decodeString(526, 26420);
      emptyArgs[1312] = decodeString(561, 3120);
      emptyArgs[1313] = decodeString(560, 29125);
      emptyArgs[1314] = decodeString(563, -2036);
      emptyArgs[1315] = decodeString(562, -14012);
      emptyArgs[1316] = decodeString(565, 30616);
      emptyArgs[1317] = decodeString(564, -30447);
      emptyArgs[1318] = decodeString(567, 25816);
      emptyArgs[1319] = decodeString(566, 31430);
      emptyArgs[1320] = decodeString(569, -32034);
      emptyArgs[1321] = decodeString(568, -1718);
      emptyArgs[1322] = decodeString(571, 6058);
      emptyArgs[1323] = decodeString(570, 13916);
      emptyArgs[1324] = decodeString(573, -11814);
      emptyArgs[1325] = decodeString(572, 12756);
      emptyArgs[1326] = decodeString(575, -12842);
      emptyArgs[1327] = decodeString(574, -23327);
      emptyArgs[1328] = decodeString(545, -15147);
      emptyArgs[1329] = decodeString(544, 20495);
      emptyArgs[1330] = decodeString(547, -10986);
      emptyArgs[1331] = decodeString(546, -25700);
      emptyArgs[1332] = decodeString(549, 12178);
      emptyArgs[1333] = decodeString(548, 4857);
      emptyArgs[1334] = decodeString(551, 27418);
      emptyArgs[1335] = decodeString(550, -8517);
      emptyArgs[1336] = decodeString(553, -5432);
      emptyArgs[1337] = decodeString(552, 21286);
      emptyArgs[1338] = decodeString(555, -25849);
      emptyArgs[1339] = decodeString(554, 1326);
      emptyArgs[1340] = decodeString(557, 6400);
      emptyArgs[1341] = decodeString(556, 23977);
      emptyArgs[1342] = decodeString(559, 9938);
      emptyArgs[1343] = decodeString(558, -5908);
      emptyArgs[1344] = decodeString(593, -20798);
      emptyArgs[1345] = decodeString(592, -10515);
      emptyArgs[1346] = decodeString(595, -32059);
      emptyArgs[1347] = decodeString(594, 450);
      emptyArgs[1348] = decodeString(597, 22379);
      emptyArgs[1349] = decodeString(596, -8815);
      emptyArgs[1350] = decodeString(599, -2788);
      emptyArgs[1351] = decodeString(598, 11436);
      emptyArgs[1352] = decodeString(601, -32574);
      emptyArgs[1353] = decodeString(600, 14260);
      emptyArgs[1354] = decodeString(603, -9222);
      emptyArgs[1355] = decodeString(602, -30184);
      emptyArgs[1356] = decodeString(605, 4852);
      emptyArgs[1357] = decodeString(604, 1836);
      emptyArgs[1358] = decodeString(607, 12291);
      emptyArgs[1359] = decodeString(606, -11002);
      emptyArgs[1360] = decodeString(577, 9026);
      emptyArgs[1361] = decodeString(576, -14349);
      emptyArgs[1362] = decodeString(579, -5501);
      emptyArgs[1363] = decodeString(578, -21268);
      emptyArgs[1364] = decodeString(581, -22425);
      emptyArgs[1365] = decodeString(580, 12391);
      emptyArgs[1366] = decodeString(583, 28539);
      emptyArgs[1367] = decodeString(582, 2507);
      emptyArgs[1368] = decodeString(585, -15910);
      emptyArgs[1369] = decodeString(584, -19702);
      emptyArgs[1370] = decodeString(587, 704);
      emptyArgs[1371] = decodeString(586, -15984);
      emptyArgs[1372] = decodeString(589, 26903);
      emptyArgs[1373] = decodeString(588, -30150);
      emptyArgs[1374] = decodeString(591, -2037);
      emptyArgs[1375] = decodeString(590, 27083);
      emptyArgs[1376] = decodeString(625, 18177);
      emptyArgs[1377] = decodeString(624, 22484);
      emptyArgs[1378] = decodeString(627, 16201);
      emptyArgs[1379] = decodeString(626, 23814);
      emptyArgs[1380] = decodeString(629, -27186);
      emptyArgs[1381] = decodeString(628, 19005);
      emptyArgs[1382] = decodeString(631, 26408);
      emptyArgs[1383] = decodeString(630, 5727);
      emptyArgs[1384] = decodeString(633, 16706);
      emptyArgs[1385] = decodeString(632, -23048);
      emptyArgs[1386] = decodeString(635, -32543);
      emptyArgs[1387] = decodeString(634, 1071);
      emptyArgs[1388] = decodeString(637, 6384);
      emptyArgs[1389] = decodeString(636, -4037);
      emptyArgs[1390] = decodeString(639, -7897);
      emptyArgs[1391] = decodeString(638, 21925);
      emptyArgs[1392] = decodeString(609, -24660);
      emptyArgs[1393] = decodeString(608, -11872);
      emptyArgs[1394] = decodeString(611, 8653);
      emptyArgs[1395] = decodeString(610, -9760);
      emptyArgs[1396] = decodeString(613, 21733);
      emptyArgs[1397] = decodeString(612, 14318);
      emptyArgs[1398] = decodeString(615, -21549);
      emptyArgs[1399] = decodeString(614, 16578);
      emptyArgs[1400] = decodeString(617, 24712);
      emptyArgs[1401] = decodeString(616, -28661);
      emptyArgs[1402] = decodeString(619, 22459);
      emptyArgs[1403] = decodeString(618, -16156);
      emptyArgs[1404] = decodeString(621, -11176);
      emptyArgs[1405] = decodeString(620, 12889);
      emptyArgs[1406] = decodeString(623, -2490);
      emptyArgs[1407] = decodeString(622, 15140);
      emptyArgs[1408] = decodeString(657, -30985);
      emptyArgs[1409] = decodeString(656, 7077);
      emptyArgs[1410] = decodeString(659, -18322);
      emptyArgs[1411] = decodeString(658, 21471);
      emptyArgs[1412] = decodeString(661, -11040);
      emptyArgs[1413] = decodeString(660, 4873);
      emptyArgs[1414] = decodeString(663, -20502);
      emptyArgs[1415] = decodeString(662, -625);
      emptyArgs[1416] = decodeString(665, 5506);
      emptyArgs[1417] = decodeString(664, -9533);
      emptyArgs[1418] = decodeString(667, 29146);
      emptyArgs[1419] = decodeString(666, -24934);
      emptyArgs[1420] = decodeString(669, -15359);
      emptyArgs[1421] = decodeString(668, -17106);
      emptyArgs[1422] = decodeString(671, -29275);
      emptyArgs[1423] = decodeString(670, 10744);
      emptyArgs[1424] = decodeString(641, 16079);
      emptyArgs[1425] = decodeString(640, -14215);
      emptyArgs[1426] = decodeString(643, 3918);
      emptyArgs[1427] = decodeString(642, -2387);
      emptyArgs[1428] = decodeString(645, 24755);
      emptyArgs[1429] = decodeString(644, -29744);
      emptyArgs[1430] = decodeString(647, 17476);
      emptyArgs[1431] = decodeString(646, 31071);
      emptyArgs[1432] = decodeString(649, -17717);
      emptyArgs[1433] = decodeString(648, 18073);
      emptyArgs[1434] = decodeString(651, -23349);
      emptyArgs[1435] = decodeString(650, -25936);
      emptyArgs[1436] = decodeString(653, 21308);
      emptyArgs[1437] = decodeString(652, -30411);
      emptyArgs[1438] = decodeString(655, -10296);
      emptyArgs[1439] = decodeString(654, -16125);
      emptyArgs[1440] = decodeString(689, -11524);
      emptyArgs[1441] = decodeString(688, 7875);
      emptyArgs[1442] = decodeString(691, 3512);
      emptyArgs[1443] = decodeString(690, 10922);
      emptyArgs[1444] = decodeString(693, -4476);
      emptyArgs[1445] = decodeString(692, -14629);
      emptyArgs[1446] = decodeString(695, 8180);
      emptyArgs[1447] = decodeString(694, -17455);
      emptyArgs[1448] = decodeString(697, -16709);
      emptyArgs[1449] = decodeString(696, -10937);
      emptyArgs[1450] = decodeString(699, 15711);
      emptyArgs[1451] = decodeString(698, -30753);
      emptyArgs[1452] = decodeString(701, -19357);
      emptyArgs[1453] = decodeString(700, 24223);
      emptyArgs[1454] = decodeString(703, 31417);
      emptyArgs[1455] = decodeString(702, -1891);
      emptyArgs[1456] = decodeString(673, 29131);
      emptyArgs[1457] = decodeString(672, 12988);
      emptyArgs[1458] = decodeString(675, 5154);
      emptyArgs[1459] = decodeString(674, 8587);
      emptyArgs[1460] = decodeString(677, 23084);
      emptyArgs[1461] = decodeString(676, -23758);
      emptyArgs[1462] = decodeString(679, -3854);
      emptyArgs[1463] = decodeString(678, -16112);
      emptyArgs[1464] = decodeString(681, 4772);
      emptyArgs[1465] = decodeString(680, -5147);
      emptyArgs[1466] = decodeString(683, 24703);
      emptyArgs[1467] = decodeString(682, 28908);
      emptyArgs[1468] = decodeString(685, 30342);
      emptyArgs[1469] = decodeString(684, -8154);
      emptyArgs[1470] = decodeString(687, 26086);
      emptyArgs[1471] = decodeString(686, -5586);
      emptyArgs[1472] = decodeString(721, 14266);
      emptyArgs[1473] = decodeString(720, 18358);
      emptyArgs[1474] = decodeString(723, -20224);
      emptyArgs[1475] = decodeString(722, 21731);
      emptyArgs[1476] = decodeString(725, -15116);
      emptyArgs[1477] = decodeString(724, 16649);
      emptyArgs[1478] = decodeString(727, -9592);
      emptyArgs[1479] = decodeString(726, -14603);
      emptyArgs[1480] = decodeString(729, -8444);
      emptyArgs[1481] = decodeString(728, -30231);
      emptyArgs[1482] = decodeString(731, 22489);
      emptyArgs[1483] = decodeString(730, 18593);
      emptyArgs[1484] = decodeString(733, -18752);
      emptyArgs[1485] = decodeString(732, 7825);
      emptyArgs[1486] = decodeString(735, 23564);
      emptyArgs[1487] = decodeString(734, 10975);
      emptyArgs[1488] = decodeString(705, 8157);
      emptyArgs[1489] = decodeString(704, -20272);
      emptyArgs[1490] = decodeString(707, -19232);
      emptyArgs[1491] = decodeString(706, 22012);
      emptyArgs[1492] = decodeString(709, -1439);
      emptyArgs[1493] = decodeString(708, 31357);
      emptyArgs[1494] = decodeString(711, -15387);
      emptyArgs[1495] = decodeString(710, 23656);
      emptyArgs[1496] = decodeString(713, -16205);
      emptyArgs[1497] = decodeString(712, 9062);
      emptyArgs[1498] = decodeString(715, 14499);
      emptyArgs[1499] = decodeString(714, -9228);
      emptyArgs[1500] = decodeString(717, 27571);
      emptyArgs[1501] = decodeString(716, -31018);
      emptyArgs[1502] = decodeString(719, 19242);
      emptyArgs[1503] = decodeString(718, 20713);
      emptyArgs[1504] = decodeString(753, 19767);
      emptyArgs[1505] = decodeString(752, 25362);
      emptyArgs[1506] = decodeString(755, 29042);
      emptyArgs[1507] = decodeString(754, 6151);
      emptyArgs[1508] = decodeString(757, 20623);
      emptyArgs[1509] = decodeString(756, 12136);
      emptyArgs[1510] = decodeString(759, 19358);
      emptyArgs[1511] = decodeString(758, -6239);
      emptyArgs[1512] = decodeString(761, 958);
      emptyArgs[1513] = decodeString(760, -9623);
      emptyArgs[1514] = decodeString(763, -591);
      emptyArgs[1515] = decodeString(762, -18150);
      emptyArgs[1516] = decodeString(765, 22990);
      emptyArgs[1517] = decodeString(764, 31245);
      emptyArgs[1518] = decodeString(767, 2118);
      emptyArgs[1519] = decodeString(766, 20517);
      emptyArgs[1520] = decodeString(737, -13291);
      emptyArgs[1521] = decodeString(736, -29891);
      emptyArgs[1522] = decodeString(739, 2432);
      emptyArgs[1523] = decodeString(738, 21103);
      emptyArgs[1524] = decodeString(741, 4158);
      emptyArgs[1525] = decodeString(740, 14615);
      emptyArgs[1526] = decodeString(743, 10248);
      emptyArgs[1527] = decodeString(742, 2495);
      emptyArgs[1528] = decodeString(745, 7428);
      emptyArgs[1529] = decodeString(744, 15766);
      emptyArgs[1530] = decodeString(747, -3908);
      emptyArgs[1531] = decodeString(746, 16834);
      emptyArgs[1532] = decodeString(749, 28149);
      emptyArgs[1533] = decodeString(748, 2755);
      emptyArgs[1534] = decodeString(751, 9377);
      emptyArgs[1535] = decodeString(750, -21773);
      // 273 is 0x111, and XOR 0x711 gives 0x600, so slot 1536 reads pool entry 1536.
      emptyArgs[1536] = decodeString(273, 954);
      emptyArgs[1537] = decodeString(272, 29347);
      emptyArgs[1538] = decodeString(275, 22093);
      emptyArgs[1539] = decodeString(274, -11774);
      emptyArgs[1540] = decodeString(277, 4353);
      emptyArgs[1541] = decodeString(276, -16771);
      emptyArgs[1542] = decodeString(279, 28849);
      emptyArgs[1543] = decodeString(278, 8186);
      emptyArgs[1544] = decodeString(281, -15605);
      emptyArgs[1545] = decodeString(280, -20718);
      emptyArgs[1546] = decodeString(283, -5842);
      emptyArgs[1547] = decodeString(282, 18885);
      emptyArgs[1548] = decodeString(285, 32203);
      emptyArgs[1549] = decodeString(284, 13304);
      emptyArgs[1550] = decodeString(287, -27407);
      emptyArgs[1551] = decodeString(286, 4087);
      emptyArgs[1552] = decodeString(257, 8840);
      emptyArgs[1553] = decodeString(256, -17904);
      emptyArgs[1554] = decodeString(259, 23384);
      emptyArgs[1555] = decodeString(258, 25521);
      emptyArgs[1556] = decodeString(261, 29124);
      emptyArgs[1557] = decodeString(260, -13058);
      emptyArgs[1558] = decodeString(263, 3692);
      emptyArgs[1559] = decodeString(262, -3220);
      emptyArgs[1560] = decodeString(265, 18354);
      emptyArgs[1561] = decodeString(264, 17829);
      emptyArgs[1562] = decodeString(267, -29200);
      emptyArgs[1563] = decodeString(266, 26498);
      emptyArgs[1564] = decodeString(269, -4661);
      emptyArgs[1565] = decodeString(268, -2753);
      emptyArgs[1566] = decodeString(271, 16892);
      emptyArgs[1567] = decodeString(270, -10968);
      emptyArgs[1568] = decodeString(305, -8666);
      emptyArgs[1569] = decodeString(304, -32457);
      emptyArgs[1570] = decodeString(307, -8426);
      emptyArgs[1571] = decodeString(306, 29933);
      emptyArgs[1572] = decodeString(309, -5663);
      emptyArgs[1573] = decodeString(308, -6326);
      emptyArgs[1574] = decodeString(311, 20682);
      emptyArgs[1575] = decodeString(310, 996);
      emptyArgs[1576] = decodeString(313, 4228);
      emptyArgs[1577] = decodeString(312, 21052);
      emptyArgs[1578] = decodeString(315, 13700);
      emptyArgs[1579] = decodeString(314, 24900);
      emptyArgs[1580] = decodeString(317, 31153);
      emptyArgs[1581] = decodeString(316, 11193);
      emptyArgs[1582] = decodeString(319, -18786);
      emptyArgs[1583] = decodeString(318, 19513);
      emptyArgs[1584] = decodeString(289, 1526);
      emptyArgs[1585] = decodeString(288, 12185);
      emptyArgs[1586] = decodeString(291, 7572);
      emptyArgs[1587] = decodeString(290, -11488);
      emptyArgs[1588] = decodeString(293, -30262);
      emptyArgs[1589] = decodeString(292, 21816);
      emptyArgs[1590] = decodeString(295, -25855);
      emptyArgs[1591] = decodeString(294, -21220);
      emptyArgs[1592] = decodeString(297, 25348);
      emptyArgs[1593] = decodeString(296, 34);
      emptyArgs[1594] = decodeString(299, 32206);
      emptyArgs[1595] = decodeString(298, -20291);
      emptyArgs[1596] = decodeString(301, 1274);
      emptyArgs[1597] = decodeString(300, 19005);
      emptyArgs[1598] = decodeString(303, -32073);
      emptyArgs[1599] = decodeString(302, 15233);
      emptyArgs[1600] = decodeString(337, -15131);
      emptyArgs[1601] = decodeString(336, -23439);
      emptyArgs[1602] = decodeString(339, 21203);
      emptyArgs[1603] = decodeString(338, 25365);
      emptyArgs[1604] = decodeString(341, -22547);
      emptyArgs[1605] = decodeString(340, -26625);
      emptyArgs[1606] = decodeString(343, -1264);
      emptyArgs[1607] = decodeString(342, 16458);
      emptyArgs[1608] = decodeString(345, -31015);
      emptyArgs[1609] = decodeString(344, -3583);
      emptyArgs[1610] = decodeString(347, -344);
      emptyArgs[1611] = decodeString(346, 1646);
      emptyArgs[1612] = decodeString(349, -3590);
      emptyArgs[1613] = decodeString(348, 13509);
      emptyArgs[1614] = decodeString(351, -7199);
      emptyArgs[1615] = decodeString(350, 30872);
      emptyArgs[1616] = decodeString(321, 8956);
      emptyArgs[1617] = decodeString(320, 29792);
      emptyArgs[1618] = decodeString(323, 28437);
      emptyArgs[1619] = decodeString(322, 111);
      emptyArgs[1620] = decodeString(325, 2795);
      emptyArgs[1621] = decodeString(324, 12264);
      emptyArgs[1622] = decodeString(327, 21195);
      emptyArgs[1623] = decodeString(326, 22356);
      emptyArgs[1624] = decodeString(329, 13538);
      emptyArgs[1625] = decodeString(328, 6342);
      emptyArgs[1626] = decodeString(331, -29448);
      emptyArgs[1627] = decodeString(330, -16907);
      emptyArgs[1628] = decodeString(333, -19896);
      emptyArgs[1629] = decodeString(332, -29554);
      emptyArgs[1630] = decodeString(335, 6415);
      emptyArgs[1631] = decodeString(334, -1084);
      emptyArgs[1632] = decodeString(369, -23123);
      emptyArgs[1633] = decodeString(368, 11239);
      emptyArgs[1634] = decodeString(371, -26418);
      emptyArgs[1635] = decodeString(370, -1084);
      emptyArgs[1636] = decodeString(373, 21282);
      emptyArgs[1637] = decodeString(372, 8950);
      emptyArgs[1638] = decodeString(375, 28722);
      emptyArgs[1639] = decodeString(374, -22511);
      emptyArgs[1640] = decodeString(377, -21123);
      emptyArgs[1641] = decodeString(376, -8048);
      emptyArgs[1642] = decodeString(379, -22339);
      emptyArgs[1643] = decodeString(378, 19779);
      emptyArgs[1644] = decodeString(381, 3808);
      emptyArgs[1645] = decodeString(380, 27850);
      emptyArgs[1646] = decodeString(383, 24867);
      emptyArgs[1647] = decodeString(382, 19276);
      emptyArgs[1648] = decodeString(353, -11881);
      emptyArgs[1649] = decodeString(352, -14160);
      emptyArgs[1650] = decodeString(355, -830);
      emptyArgs[1651] = decodeString(354, -1543);
      emptyArgs[1652] = decodeString(357, -16224);
      emptyArgs[1653] = decodeString(356, 853);
      emptyArgs[1654] = decodeString(359, 2276);
      emptyArgs[1655] = decodeString(358, 27518);
      emptyArgs[1656] = decodeString(361, -12442);
      emptyArgs[1657] = decodeString(360, 25696);
      emptyArgs[1658] = decodeString(363, -13380);
      emptyArgs[1659] = decodeString(362, -28232);
      emptyArgs[1660] = decodeString(365, 29061);
      emptyArgs[1661] = decodeString(364, -21472);
      emptyArgs[1662] = decodeString(367, 26451);
      emptyArgs[1663] = decodeString(366, 25248);
      emptyArgs[1664] = decodeString(401, -28750);
      emptyArgs[1665] = decodeString(400, 18868);
      emptyArgs[1666] = decodeString(403, -9172);
      emptyArgs[1667] = decodeString(402, 7924);
      emptyArgs[1668] = decodeString(405, 10092);
      emptyArgs[1669] = decodeString(404, -4389);
      emptyArgs[1670] = decodeString(407, -24069);
      emptyArgs[1671] = decodeString(406, 25106);
      emptyArgs[1672] = decodeString(409, 10537);
      emptyArgs[1673] = decodeString(408, 5601);
      emptyArgs[1674] = decodeString(411, 23750);
      emptyArgs[1675] = decodeString(410, -11316);
      emptyArgs[1676] = decodeString(413, 11519);
      emptyArgs[1677] = decodeString(412, 25746);
      emptyArgs[1678] = decodeString(415, 32173);
      emptyArgs[1679] = decodeString(414, 32756);
      emptyArgs[1680] = decodeString(385, -14493);
      emptyArgs[1681] = decodeString(384, -6982);
      emptyArgs[1682] = decodeString(387, -28520);
      emptyArgs[1683] = decodeString(386, -10805);
      emptyArgs[1684] = decodeString(389, -23159);
      emptyArgs[1685] = decodeString(388, 576);
      emptyArgs[1686] = decodeString(391, -19370);
      emptyArgs[1687] = decodeString(390, -31199);
      emptyArgs[1688] = decodeString(393, -24649);
      emptyArgs[1689] = decodeString(392, 28682);
      emptyArgs[1690] = decodeString(395, 2597);
      emptyArgs[1691] = decodeString(394, -9249);
      emptyArgs[1692] = decodeString(397, 13841);
      emptyArgs[1693] = decodeString(396, 27807);
      emptyArgs[1694] = decodeString(399, -16170);
      emptyArgs[1695] = decodeString(398, -1978);
      emptyArgs[1696] = decodeString(433, 26484);
      emptyArgs[1697] = decodeString(432, -30261);
      emptyArgs[1698] = decodeString(435, -14582);
      emptyArgs[1699] = decodeString(434, 22452);
      emptyArgs[1700] = decodeString(437, -16241);
      emptyArgs[1701] = decodeString(436, -670);
      emptyArgs[1702] = decodeString(439, -1902);
      emptyArgs[1703] = decodeString(438, -2309);
      emptyArgs[1704] = decodeString(441, 25966);
      emptyArgs[1705] = decodeString(440, 30997);
      emptyArgs[1706] = decodeString(443, 14242);
      emptyArgs[1707] = decodeString(442, 2455);
      emptyArgs[1708] = decodeString(445, 21921);
      emptyArgs[1709] = decodeString(444, 31446);
      emptyArgs[1710] = decodeString(447, 30982);
      emptyArgs[1711] = decodeString(446, -23152);
      emptyArgs[1712] = decodeString(417, -21804);
      emptyArgs[1713] = decodeString(416, 10025);
      emptyArgs[1714] = decodeString(419, 7690);
      emptyArgs[1715] = decodeString(418, -8257);
      emptyArgs[1716] = decodeString(421, -29521);
      emptyArgs[1717] = decodeString(420, -3653);
      emptyArgs[1718] = decodeString(423, -2068);
      emptyArgs[1719] = decodeString(422, 18176);
      emptyArgs[1720] = decodeString(425, -7148);
      emptyArgs[1721] = decodeString(424, -31955);
      emptyArgs[1722] = decodeString(427, -133);
      emptyArgs[1723] = decodeString(426, -11034);
      emptyArgs[1724] = decodeString(429, -3335);
      emptyArgs[1725] = decodeString(428, 28394);
      emptyArgs[1726] = decodeString(431, -17980);
      emptyArgs[1727] = decodeString(430, -22159);
      emptyArgs[1728] = decodeString(465, -993);
      emptyArgs[1729] = decodeString(464, -5877);
      emptyArgs[1730] = decodeString(467, 21039);
      emptyArgs[1731] = decodeString(466, -26993);
      emptyArgs[1732] = decodeString(469, -14602);
      emptyArgs[1733] = decodeString(468, 32011);
      emptyArgs[1734] = decodeString(471, 26037);
      emptyArgs[1735] = decodeString(470, -4450);
      emptyArgs[1736] = decodeString(473, -2580);
      emptyArgs[1737] = decodeString(472, -27001);
      emptyArgs[1738] = decodeString(475, 31739);
      emptyArgs[1739] = decodeString(474, 22879);
      emptyArgs[1740] = decodeString(477, -24172);
      emptyArgs[1741] = decodeString(476, -21379);
      emptyArgs[1742] = decodeString(479, -11948);
      emptyArgs[1743] = decodeString(478, -957);
      emptyArgs[1744] = decodeString(449, 14526);
      emptyArgs[1745] = decodeString(448, 3720);
      emptyArgs[1746] = decodeString(451, 17739);
      emptyArgs[1747] = decodeString(450, 18263);
      emptyArgs[1748] = decodeString(453, 13132);
      emptyArgs[1749] = decodeString(452, -29319);
      emptyArgs[1750] = decodeString(455, 6614);
      emptyArgs[1751] = decodeString(454, -16283);
      emptyArgs[1752] = decodeString(457, -25100);
      emptyArgs[1753] = decodeString(456, -20997);
      emptyArgs[1754] = decodeString(459, -6142);
      emptyArgs[1755] = decodeString(458, 22636);
      emptyArgs[1756] = decodeString(461, -15060);
      emptyArgs[1757] = decodeString(460, -32388);
      emptyArgs[1758] = decodeString(463, -26673);
      emptyArgs[1759] = decodeString(462, 18345);
      emptyArgs[1760] = decodeString(497, -6634);
      emptyArgs[1761] = decodeString(496, 16781);
      emptyArgs[1762] = decodeString(499, -30198);
      emptyArgs[1763] = decodeString(498, -11386);
      emptyArgs[1764] = decodeString(501, -22976);
      emptyArgs[1765] = decodeString(500, -7298);
      emptyArgs[1766] = decodeString(503, -11002);
      emptyArgs[1767] = decodeString(502, 26502);
      emptyArgs[1768] = decodeString(505, -10001);
      emptyArgs[1769] = decodeString(504, -31064);
      emptyArgs[1770] = decodeString(507, 28918);
      emptyArgs[1771] = decodeString(506, 7154);
      emptyArgs[1772] = decodeString(509, -31325);
      emptyArgs[1773] = decodeString(508, -5565);
      emptyArgs[1774] = decodeString(511, -22967);
      emptyArgs[1775] = decodeString(510, 7572);
      emptyArgs[1776] = decodeString(481, 21723);
      emptyArgs[1777] = decodeString(480, -11224);
      emptyArgs[1778] = decodeString(483, -11375);
      emptyArgs[1779] = decodeString(482, -29497);
      emptyArgs[1780] = decodeString(485, -12668);
      emptyArgs[1781] = decodeString(484, 16518);
      emptyArgs[1782] = decodeString(487, 6691);
      emptyArgs[1783] = decodeString(486, 5547);
      emptyArgs[1784] = decodeString(489, 24330);
      emptyArgs[1785] = decodeString(488, 18335);
      emptyArgs[1786] = decodeString(491, -14630);
      emptyArgs[1787] = decodeString(490, 28165);
      emptyArgs[1788] = decodeString(493, -25833);
      emptyArgs[1789] = decodeString(492, 18166);
      emptyArgs[1790] = decodeString(495, 27503);
      emptyArgs[1791] = decodeString(494, 11713);
      // 17 is 0x11, and XOR 0x711 gives 0x700, so slot 1792 reads pool entry 1792.
      emptyArgs[1792] = decodeString(17, 23216);
      emptyArgs[1793] = decodeString(16, -15895);
      emptyArgs[1794] = decodeString(19, -23065);
      emptyArgs[1795] = decodeString(18, 16163);
      emptyArgs[1796] = decodeString(21, -23313);
      emptyArgs[1797] = decodeString(20, -9296);
      emptyArgs[1798] = decodeString(23, 10823);
      emptyArgs[1799] = decodeString(22, 31500);
      emptyArgs[1800] = decodeString(25, -3197);
      emptyArgs[1801] = decodeString(24, 22253);
      emptyArgs[1802] = decodeString(27, 22252);
      emptyArgs[1803] = decodeString(26, -32007);
      emptyArgs[1804] = decodeString(29, -2057);
      emptyArgs[1805] = decodeString(28, 20435);
      emptyArgs[1806] = decodeString(31, -8133);
      emptyArgs[1807] = decodeString(30, -3615);
      emptyArgs[1808] = decodeString(1, 15242);
      // keyIndex 0 maps to 0x711 itself, which is 1809, the slot on this row.
      emptyArgs[1809] = decodeString(0, -2859);
      emptyArgs[1810] = decodeString(3, -7915);
      emptyArgs[1811] = decodeString(2, 6317);
      emptyArgs[1812] = decodeString(5, 7655);
      emptyArgs[1813] = decodeString(4, -6308);
      emptyArgs[1814] = decodeString(7, -8713);
      emptyArgs[1815] = decodeString(6, 21776);
      emptyArgs[1816] = decodeString(9, -9145);
      emptyArgs[1817] = decodeString(8, -8782);
      emptyArgs[1818] = decodeString(11, 7616);
      emptyArgs[1819] = decodeString(10, -6391);
      emptyArgs[1820] = decodeString(13, 6105);
      emptyArgs[1821] = decodeString(12, 5477);
      emptyArgs[1822] = decodeString(15, 21247);
      emptyArgs[1823] = decodeString(14, -24867);
      emptyArgs[1824] = decodeString(49, -25650);
      emptyArgs[1825] = decodeString(48, 24156);
      emptyArgs[1826] = decodeString(51, -27272);
      emptyArgs[1827] = decodeString(50, 6947);
      emptyArgs[1828] = decodeString(53, 15704);
      emptyArgs[1829] = decodeString(52, -16620);
      emptyArgs[1830] = decodeString(55, -28967);
      emptyArgs[1831] = decodeString(54, -22840);
      emptyArgs[1832] = decodeString(57, 10475);
      emptyArgs[1833] = decodeString(56, 18541);
      emptyArgs[1834] = decodeString(59, -19319);
      emptyArgs[1835] = decodeString(58, -10530);
      emptyArgs[1836] = decodeString(61, 19580);
      emptyArgs[1837] = decodeString(60, -24322);
      emptyArgs[1838] = decodeString(63, 4317);
      emptyArgs[1839] = decodeString(62, -32354);
      emptyArgs[1840] = decodeString(33, -4219);
      emptyArgs[1841] = decodeString(32, 17117);
      emptyArgs[1842] = decodeString(35, -31053);
      emptyArgs[1843] = decodeString(34, 32263);
      emptyArgs[1844] = decodeString(37, 21746);
      emptyArgs[1845] = decodeString(36, 30906);
      emptyArgs[1846] = decodeString(39, 21273);
      emptyArgs[1847] = decodeString(38, -32564);
      emptyArgs[1848] = decodeString(41, 9337);
      emptyArgs[1849] = decodeString(40, -18059);
      emptyArgs[1850] = decodeString(43, -18809);
      emptyArgs[1851] = decodeString(42, 4652);
      emptyArgs[1852] = decodeString(45, 17179);
      emptyArgs[1853] = decodeString(44, 2959);
      emptyArgs[1854] = decodeString(47, -18906);
      emptyArgs[1855] = decodeString(46, 16576);
      emptyArgs[1856] = decodeString(81, 10115);
      emptyArgs[1857] = decodeString(80, -2866);
      emptyArgs[1858] = decodeString(83, 3013);
      emptyArgs[1859] = decodeString(82, 12389);
      emptyArgs[1860] = decodeString(85, 20897);
      emptyArgs[1861] = decodeString(84, 13870);
      emptyArgs[1862] = decodeString(87, 7192);
      emptyArgs[1863] = decodeString(86, -24302);
      emptyArgs[1864] = decodeString(89, -4087);
      emptyArgs[1865] = decodeString(88, -30767);
      emptyArgs[1866] = decodeString(91, 29885);
      emptyArgs[1867] = decodeString(90, -19784);
      emptyArgs[1868] = decodeString(93, 889);
      emptyArgs[1869] = decodeString(92, -29658);
      emptyArgs[1870] = decodeString(95, 21772);
      emptyArgs[1871] = decodeString(94, -16410);
      emptyArgs[1872] = decodeString(65, 27166);
      emptyArgs[1873] = decodeString(64, 5550);
      emptyArgs[1874] = decodeString(67, -15629);
      emptyArgs[1875] = decodeString(66, 5580);
      emptyArgs[1876] = decodeString(69, -26963);
      emptyArgs[1877] = decodeString(68, 5184);
      emptyArgs[1878] = decodeString(71, 8137);
      emptyArgs[1879] = decodeString(70, 32293);
      emptyArgs[1880] = decodeString(73, 24132);
      emptyArgs[1881] = decodeString(72, -5761);
      emptyArgs[1882] = decodeString(75, -6468);
      emptyArgs[1883] = decodeString(74, 17218);
      emptyArgs[1884] = decodeString(77, 8984);
      emptyArgs[1885] = decodeString(76, 10454);
      emptyArgs[1886] = decodeString(79, 11318);
      emptyArgs[1887] = decodeString(78, -22350);
      emptyArgs[1888] = decodeString(113, 29524);
      emptyArgs[1889] = decodeString(112, -9913);
      emptyArgs[1890] = decodeString(115, 2637);
      emptyArgs[1891] = decodeString(114, -10136);
      emptyArgs[1892] = decodeString(117, -18194);
      emptyArgs[1893] = decodeString(116, -28408);
      emptyArgs[1894] = decodeString(119, 17008);
      emptyArgs[1895] = decodeString(118, -18214);
      emptyArgs[1896] = decodeString(121, 14067);
      emptyArgs[1897] = decodeString(120, 5219);
      emptyArgs[1898] = decodeString(123, -16270);
      emptyArgs[1899] = decodeString(122, -7451);
      emptyArgs[1900] = decodeString(125, 29749);
      emptyArgs[1901] = decodeString(124, 24669);
      emptyArgs[1902] = decodeString(127, -17885);
      emptyArgs[1903] = decodeString(126, 2017);
      emptyArgs[1904] = decodeString(97, 19674);
      emptyArgs[1905] = decodeString(96, -16218);
      emptyArgs[1906] = decodeString(99, 5037);
      emptyArgs[1907] = decodeString(98, 5628);
      emptyArgs[1908] = decodeString(101, 4072);
      emptyArgs[1909] = decodeString(100, 22593);
      emptyArgs[1910] = decodeString(103, -10715);
      emptyArgs[1911] = decodeString(102, 31970);
      emptyArgs[1912] = decodeString(105, 14044);
      emptyArgs[1913] = decodeString(104, 565);
      emptyArgs[1914] = decodeString(107, -3496);
      emptyArgs[1915] = decodeString(106, -92);
      emptyArgs[1916] = decodeString(109, -13061);
      emptyArgs[1917] = decodeString(108, -25001);
      emptyArgs[1918] = decodeString(111, 1564);
      emptyArgs[1919] = decodeString(110, -31235);
      emptyArgs[1920] = decodeString(145, 27194);
      emptyArgs[1921] = decodeString(144, -31098);
      emptyArgs[1922] = decodeString(147, -17552);
      emptyArgs[1923] = decodeString(146, 26675);
      emptyArgs[1924] = decodeString(149, -11616);
      emptyArgs[1925] = decodeString(148, -27132);
      emptyArgs[1926] = decodeString(151, -19457);
      emptyArgs[1927] = decodeString(150, 6305);
      emptyArgs[1928] = decodeString(153, 21422);
      emptyArgs[1929] = decodeString(152, 23240);
      emptyArgs[1930] = decodeString(155, 30402);
      emptyArgs[1931] = decodeString(154, -22006);
      emptyArgs[1932] = decodeString(157, 5133);
      emptyArgs[1933] = decodeString(156, -32500);
      emptyArgs[1934] = decodeString(159, 26130);
      emptyArgs[1935] = decodeString(158, 25048);
      emptyArgs[1936] = decodeString(129, 18947);
      emptyArgs[1937] = decodeString(128, -9517);
      emptyArgs[1938] = decodeString(131, 24573);
      emptyArgs[1939] = decodeString(130, -246);
      emptyArgs[1940] = decodeString(133, -7869);
      emptyArgs[1941] = decodeString(132, 23378);
      emptyArgs[1942] = decodeString(135, 11927);
      emptyArgs[1943] = decodeString(134, -17356);
      emptyArgs[1944] = decodeString(137, 14998);
      emptyArgs[1945] = decodeString(136, 16005);
      emptyArgs[1946] = decodeString(139, 4370);
      emptyArgs[1947] = decodeString(138, -24567);
      emptyArgs[1948] = decodeString(141, -29311);
      emptyArgs[1949] = decodeString(140, -13915);
      emptyArgs[1950] = decodeString(143, 29699);
      emptyArgs[1951] = decodeString(142, -2146);
      emptyArgs[1952] = decodeString(177, 5573);
      emptyArgs[1953] = decodeString(176, -31279);
      emptyArgs[1954] = decodeString(179, -22474);
      emptyArgs[1955] = decodeString(178, 28154);
      emptyArgs[1956] = decodeString(181, -16864);
      emptyArgs[1957] = decodeString(180, -20980);
      emptyArgs[1958] = decodeString(183, -21628);
      emptyArgs[1959] = decodeString(182, -7653);
      emptyArgs[1960] = decodeString(185, -23932);
      emptyArgs[1961] = decodeString(184, 20302);
      emptyArgs[1962] = decodeString(187, 947);
      emptyArgs[1963] = decodeString(186, -23896);
      emptyArgs[1964] = decodeString(189, -20335);
      emptyArgs[1965] = decodeString(188, 30555);
      emptyArgs[1966] = decodeString(191, 7390);
      emptyArgs[1967] = decodeString(190, 18138);
      emptyArgs[1968] = decodeString(161, 26041);
      emptyArgs[1969] = decodeString(160, 28287);
      emptyArgs[1970] = decodeString(163, -21743);
      emptyArgs[1971] = decodeString(162, 19832);
      emptyArgs[1972] = decodeString(165, 29093);
      emptyArgs[1973] = decodeString(164, -22843);
      emptyArgs[1974] = decodeString(167, -24930);
      emptyArgs[1975] = decodeString(166, -2251);
      emptyArgs[1976] = decodeString(169, 8305);
      emptyArgs[1977] = decodeString(168, -10261);
      emptyArgs[1978] = decodeString(171, 17033);
      emptyArgs[1979] = decodeString(170, -2463);
      emptyArgs[1980] = decodeString(173, -20465);
      emptyArgs[1981] = decodeString(172, -32014);
      emptyArgs[1982] = decodeString(175, -7402);
      emptyArgs[1983] = decodeString(174, 2078);
      emptyArgs[1984] = decodeString(209, -8217);
      emptyArgs[1985] = decodeString(208, 9371);
      emptyArgs[1986] = decodeString(211, 2606);
      emptyArgs[1987] = decodeString(210, -6931);
      emptyArgs[1988] = decodeString(213, -30282);
      emptyArgs[1989] = decodeString(212, -580);
      emptyArgs[1990] = decodeString(215, -22831);
      emptyArgs[1991] = decodeString(214, -14740);
      emptyArgs[1992] = decodeString(217, -27162);
      emptyArgs[1993] = decodeString(216, 24319);
      emptyArgs[1994] = decodeString(219, -12703);
      emptyArgs[1995] = decodeString(218, -19761);
      emptyArgs[1996] = decodeString(221, -256);
      emptyArgs[1997] = decodeString(220, -31480);
      emptyArgs[1998] = decodeString(223, -20485);
      emptyArgs[1999] = decodeString(222, 13342);
      emptyArgs[2000] = decodeString(193, 1582);
      emptyArgs[2001] = decodeString(192, 14820);
      emptyArgs[2002] = decodeString(195, 20847);
      emptyArgs[2003] = decodeString(194, 15022);
      emptyArgs[2004] = decodeString(197, -23149);
      emptyArgs[2005] = decodeString(196, 28790);
      emptyArgs[2006] = decodeString(199, 6071);
      emptyArgs[2007] = decodeString(198, -13719);
      emptyArgs[2008] = decodeString(201, 20200);
      emptyArgs[2009] = decodeString(200, 11594);
      emptyArgs[2010] = decodeString(203, 17282);
      emptyArgs[2011] = decodeString(202, 31817);
      emptyArgs[2012] = decodeString(205, 4778);
      emptyArgs[2013] = decodeString(204, 29721);
      emptyArgs[2014] = decodeString(207, -29038);
      emptyArgs[2015] = decodeString(206, -14851);
      emptyArgs[2016] = decodeString(241, -26765);
      emptyArgs[2017] = decodeString(240, -6958);
      emptyArgs[2018] = decodeString(243, 9053);
      emptyArgs[2019] = decodeString(242, -10451);
      emptyArgs[2020] = decodeString(245, 11561);
      emptyArgs[2021] = decodeString(244, 10794);
      emptyArgs[2022] = decodeString(247, -31336);
      emptyArgs[2023] = decodeString(246, 27932);
      emptyArgs[2024] = decodeString(249, 18342);
      emptyArgs[2025] = decodeString(248, -1193);
      emptyArgs[2026] = decodeString(251, 28443);
      emptyArgs[2027] = decodeString(250, 11768);
      emptyArgs[2028] = decodeString(253, -26856);
      emptyArgs[2029] = decodeString(252, 5);
      emptyArgs[2030] = decodeString(255, -23839);
      emptyArgs[2031] = decodeString(254, -1997);
      emptyArgs[2032] = decodeString(225, -24778);
      emptyArgs[2033] = decodeString(224, 8199);
      emptyArgs[2034] = decodeString(227, 4885);
      emptyArgs[2035] = decodeString(226, 15698);
      emptyArgs[2036] = decodeString(229, 29925);
      emptyArgs[2037] = decodeString(228, 6601);
      emptyArgs[2038] = decodeString(231, 25070);
      emptyArgs[2039] = decodeString(230, 19823);
      emptyArgs[2040] = decodeString(233, 18584);
      emptyArgs[2041] = decodeString(232, -2630);
      emptyArgs[2042] = decodeString(235, -29881);
      emptyArgs[2043] = decodeString(234, 1256);
      emptyArgs[2044] = decodeString(237, 20879);
      emptyArgs[2045] = decodeString(236, 16280);
      emptyArgs[2046] = decodeString(239, 9419);
      emptyArgs[2047] = decodeString(238, -11612);
      // keyIndex climbs back above 0x711 here: 3857 is 0xF11, and XOR 0x711 gives 0x800, pool
      // entry 2048 for slot 2048.
      emptyArgs[2048] = decodeString(3857, 4417);
      emptyArgs[2049] = decodeString(3856, 18333);
      emptyArgs[2050] = decodeString(3859, 22505);
      emptyArgs[2051] = decodeString(3858, 7197);
      emptyArgs[2052] = decodeString(3861, 11255);
      emptyArgs[2053] = decodeString(3860, 10176);
      emptyArgs[2054] = decodeString(3863, -12697);
      emptyArgs[2055] = decodeString(3862, 17556);
      emptyArgs[2056] = decodeString(3865, -31785);
      emptyArgs[2057] = decodeString(3864, -24968);
      emptyArgs[2058] = decodeString(3867, -8364);
      emptyArgs[2059] = decodeString(3866, -10569);
      emptyArgs[2060] = decodeString(3869, -9500);
      emptyArgs[2061] = decodeString(3868, -6302);
      emptyArgs[2062] = decodeString(3871, -8783);
      emptyArgs[2063] = decodeString(3870, 4151);
      emptyArgs[2064] = decodeString(3841, 20726);
      emptyArgs[2065] = decodeString(3840, 25163);
      emptyArgs[2066] = decodeString(3843, -18384);
      emptyArgs[2067] = decodeString(3842, -20742);
      emptyArgs[2068] = decodeString(3845, 26468);
      emptyArgs[2069] = decodeString(3844, 6174);
      emptyArgs[2070] = decodeString(3847, -15945);
      emptyArgs[2071] = decodeString(3846, -5641);
      emptyArgs[2072] = decodeString(3849, -12894);
      emptyArgs[2073] = decodeString(3848, -5402);
      emptyArgs[2074] = decodeString(3851, 5547);
      emptyArgs[2075] = decodeString(3850, -19416);
      emptyArgs[2076] = decodeString(3853, 445);
      emptyArgs[2077] = decodeString(3852, 12044);
      emptyArgs[2078] = decodeString(3855, -11338);
      emptyArgs[2079] = decodeString(3854, 25265);
      emptyArgs[2080] = decodeString(3889, 7845);
      emptyArgs[2081] = decodeString(3888, 9365);
      emptyArgs[2082] = decodeString(3891, -30211);
      emptyArgs[2083] = decodeString(3890, 11943);
      emptyArgs[2084] = decodeString(3893, 29664);
      emptyArgs[2085] = decodeString(3892, -24147);
      emptyArgs[2086] = decodeString(3895, 6324);
      emptyArgs[2087] = decodeString(3894, 11333);
      emptyArgs[2088] = decodeString(3897, -24482);
      emptyArgs[2089] = decodeString(3896, 12973);
      emptyArgs[2090] = decodeString(3899, 31868);
      emptyArgs[2091] = decodeString(3898, 14561);
      emptyArgs[2092] = decodeString(3901, 19955);
      emptyArgs[2093] = decodeString(3900, 16104);
      emptyArgs[2094] = decodeString(3903, 3460);
      emptyArgs[2095] = decodeString(3902, -3604);
      emptyArgs[2096] = decodeString(3873, -21339);
      emptyArgs[2097] = decodeString(3872, -32053);
      emptyArgs[2098] = decodeString(3875, -4859);
      emptyArgs[2099] = decodeString(3874, 31187);
      emptyArgs[2100] = decodeString(3877, -29725);
      emptyArgs[2101] = decodeString(3876, -6581);
      emptyArgs[2102] = decodeString(3879, 22908);
      emptyArgs[2103] = decodeString(3878, -13757);
      emptyArgs[2104] = decodeString(3881, -25683);
      emptyArgs[2105] = decodeString(3880, -4913);
      emptyArgs[2106] = decodeString(3883, 24173);
      emptyArgs[2107] = decodeString(3882, 18227);
      emptyArgs[2108] = decodeString(3885, -16780);
      emptyArgs[2109] = decodeString(3884, -30135);
      emptyArgs[2110] = decodeString(3887, 10547);
      emptyArgs[2111] = decodeString(3886, 20588);
      emptyArgs[2112] = decodeString(3921, -19686);
      emptyArgs[2113] = decodeString(3920, 17486);
      emptyArgs[2114] = decodeString(3923, 7273);
      emptyArgs[2115] = decodeString(3922, -29927);
      emptyArgs[2116] = decodeString(3925, 24707);
      emptyArgs[2117] = decodeString(3924, 3331);
      emptyArgs[2118] = decodeString(3927, 14026);
      emptyArgs[2119] = decodeString(3926, 30819);
      emptyArgs[2120] = decodeString(3929, -20509);
      emptyArgs[2121] = decodeString(3928, -627);
      emptyArgs[2122] = decodeString(3931, 31559);
      emptyArgs[2123] = decodeString(3930, -16831);
      emptyArgs[2124] = decodeString(3933, 8133);
      emptyArgs[2125] = decodeString(3932, 25790);
      emptyArgs[2126] = decodeString(3935, 23834);
      emptyArgs[2127] = decodeString(3934, 6577);
      emptyArgs[2128] = decodeString(3905, 9980);
      emptyArgs[2129] = decodeString(3904, 9121);
      emptyArgs[2130] = decodeString(3907, 15355);
      emptyArgs[2131] = decodeString(3906, 15286);
      emptyArgs[2132] = decodeString(3909, 19000);
      emptyArgs[2133] = decodeString(3908, -23861);
      emptyArgs[2134] = decodeString(3911, 29462);
      emptyArgs[2135] = decodeString(3910, -11210);
      emptyArgs[2136] = decodeString(3913, 28720);
      emptyArgs[2137] = decodeString(3912, -5783);
      emptyArgs[2138] = decodeString(3915, 31120);
      emptyArgs[2139] = decodeString(3914, -17068);
      emptyArgs[2140] = decodeString(3917, 12945);
      emptyArgs[2141] = decodeString(3916, 30476);
      emptyArgs[2142] = decodeString(3919, 32752);
      emptyArgs[2143] = decodeString(3918, -13110);
      emptyArgs[2144] = decodeString(3953, 5098);
      emptyArgs[2145] = decodeString(3952, 3048);
      emptyArgs[2146] = decodeString(3955, -3292);
      emptyArgs[2147] = decodeString(3954, 7937);
      emptyArgs[2148] = decodeString(3957, 28854);
      emptyArgs[2149] = decodeString(3956, -19518);
      emptyArgs[2150] = decodeString(3959, -32581);
      emptyArgs[2151] = decodeString(3958, -23527);
      emptyArgs[2152] = decodeString(3961, -30816);
      emptyArgs[2153] = decodeString(3960, 17598);
      emptyArgs[2154] = decodeString(3963, 29960);
      emptyArgs[2155] = decodeString(3962, 6865);
      emptyArgs[2156] = decodeString(3965, 10404);
      emptyArgs[2157] = decodeString(3964, 4013);
      emptyArgs[2158] = decodeString(3967, 1111);
      emptyArgs[2159] = decodeString(3966, 18315);
      emptyArgs[2160] = decodeString(3937, -15383);
      emptyArgs[2161] = decodeString(3936, 14972);
      emptyArgs[2162] = decodeString(3939, -22449);
      emptyArgs[2163] = decodeString(3938, 15127);
      emptyArgs[2164] = decodeString(3941, -7989);
      emptyArgs[2165] = decodeString(3940, 30630);
      emptyArgs[2166] = decodeString(3943, 25062);
      emptyArgs[2167] = decodeString(3942, 3976);
      emptyArgs[2168] = decodeString(3945, 20876);
      emptyArgs[2169] = decodeString(3944, 30979);
      emptyArgs[2170] = decodeString(3947, -8929);
      emptyArgs[2171] = decodeString(3946, 5774);
      emptyArgs[2172] = decodeString(3949, -17920);
      emptyArgs[2173] = decodeString(3948, 31221);
      emptyArgs[2174] = decodeString(3951, 31269);
      emptyArgs[2175] = decodeString(3950, -25065);
      emptyArgs[2176] = decodeString(3985, -17736);
      emptyArgs[2177] = decodeString(3984, -12490);
      emptyArgs[2178] = decodeString(3987, -6320);
      emptyArgs[2179] = decodeString(3986, 24052);
      emptyArgs[2180] = decodeString(3989, 19637);
      emptyArgs[2181] = decodeString(3988, -18216);
      emptyArgs[2182] = decodeString(3991, -27414);
      emptyArgs[2183] = decodeString(3990, -9264);
      emptyArgs[2184] = decodeString(3993, 4825);
      emptyArgs[2185] = decodeString(3992, -9373);
      emptyArgs[2186] = decodeString(3995, 6854);
      emptyArgs[2187] = decodeString(3994, -29264);
      emptyArgs[2188] = decodeString(3997, -17889);
      emptyArgs[2189] = decodeString(3996, 30200);
      emptyArgs[2190] = decodeString(3999, -24295);
      emptyArgs[2191] = decodeString(3998, -3360);
      emptyArgs[2192] = decodeString(3969, -2754);
      emptyArgs[2193] = decodeString(3968, -30210);
      emptyArgs[2194] = decodeString(3971, -29646);
      emptyArgs[2195] = decodeString(3970, 19699);
      emptyArgs[2196] = decodeString(3973, -12161);
      emptyArgs[2197] = decodeString(3972, 22882);
      emptyArgs[2198] = decodeString(3975, -16643);
      emptyArgs[2199] = decodeString(3974, 5444);
      emptyArgs[2200] = decodeString(3977, 18298);
      emptyArgs[2201] = decodeString(3976, -23253);
      emptyArgs[2202] = decodeString(3979, 5620);
      emptyArgs[2203] = decodeString(3978, 4636);
      emptyArgs[2204] = decodeString(3981, 19437);
      emptyArgs[2205] = decodeString(3980, -8664);
      emptyArgs[2206] = decodeString(3983, -12337);
      emptyArgs[2207] = decodeString(3982, -21530);
      emptyArgs[2208] = decodeString(4017, 16414);
      emptyArgs[2209] = decodeString(4016, -8010);
      emptyArgs[2210] = decodeString(4019, 9000);
      emptyArgs[2211] = decodeString(4018, -18307);
      emptyArgs[2212] = decodeString(4021, 17637);
      emptyArgs[2213] = decodeString(4020, -17208);
      emptyArgs[2214] = decodeString(4023, -11561);
      emptyArgs[2215] = decodeString(4022, 17351);
      emptyArgs[2216] = decodeString(4025, 19366);
      emptyArgs[2217] = decodeString(4024, -2859);
      emptyArgs[2218] = decodeString(4027, 14405);
      emptyArgs[2219] = decodeString(4026, -19427);
      emptyArgs[2220] = decodeString(4029, 3935);
      emptyArgs[2221] = decodeString(4028, -9081);
      emptyArgs[2222] = decodeString(4031, -12480);
      emptyArgs[2223] = decodeString(4030, 9825);
      emptyArgs[2224] = decodeString(4001, 23027);
      emptyArgs[2225] = decodeString(4000, -18894);
      emptyArgs[2226] = decodeString(4003, -26709);
      emptyArgs[2227] = decodeString(4002, -4255);
      emptyArgs[2228] = decodeString(4005, 16702);
      emptyArgs[2229] = decodeString(4004, -11820);
      emptyArgs[2230] = decodeString(4007, -14463);
      emptyArgs[2231] = decodeString(4006, -32289);
      emptyArgs[2232] = decodeString(4009, -31580);
      emptyArgs[2233] = decodeString(4008, 10736);
      emptyArgs[2234] = decodeString(4011, 6093);
      emptyArgs[2235] = decodeString(4010, -29993);
      emptyArgs[2236] = decodeString(4013, -7367);
      emptyArgs[2237] = decodeString(4012, -11786);
      emptyArgs[2238] = decodeString(4015, 13863);
      emptyArgs[2239] = decodeString(4014, 2123);
      emptyArgs[2240] = decodeString(4049, -25961);
      emptyArgs[2241] = decodeString(4048, -19818);
      emptyArgs[2242] = decodeString(4051, 464);
      emptyArgs[2243] = decodeString(4050, -6524);
      emptyArgs[2244] = decodeString(4053, 14246);
      emptyArgs[2245] = decodeString(4052, 27754);
      emptyArgs[2246] = decodeString(4055, 25476);
      emptyArgs[2247] = decodeString(4054, -30518);
      emptyArgs[2248] = decodeString(4057, -32014);
      emptyArgs[2249] = decodeString(4056, -18989);
      emptyArgs[2250] = decodeString(4059, 32484);
      emptyArgs[2251] = decodeString(4058, -12686);
      emptyArgs[2252] = decodeString(4061, -2761);
      emptyArgs[2253] = decodeString(4060, 5175);
      emptyArgs[2254] = decodeString(4063, -23066);
      emptyArgs[2255] = decodeString(4062, 19493);
      emptyArgs[2256] = decodeString(4033, -31108);
      emptyArgs[2257] = decodeString(4032, 21124);
      emptyArgs[2258] = decodeString(4035, 14814);
      emptyArgs[2259] = decodeString(4034, 6856);
      emptyArgs[2260] = decodeString(4037, -27080);
      // The last row of this method: 4036 is 0xFC4, and XOR 0x711 gives 0x8D5, which is 2261.
      emptyArgs[2261] = decodeString(4036, -2307);
    }
  }

	/**
	 * Turns a slot's decoded name into a Class at most once. A String slot is loaded with
	 * Class.forName, and the Class then replaces the String in emptyArgs. A slot that already
	 * holds a Class, the primitive ones included, is returned through the cast at the end.
	 * resolveField and resolveMethod call this with seed 0 for every owner and type key in their
	 * descriptors.
	 */
	private static Class resolveClass(long key, long seed) {
		int index = slotIndex(key, seed);
		Object entry = emptyArgs[index];
		Class type;
		try {
			if (entry instanceof String) {
				// Class.forName with one argument uses the class loader that loaded ArgPacker and
				// initializes the class it loads.
				type = Class.forName(names[index]);
				// Writing the Class back makes later calls for this slot skip forName. There is no
				// lock, so two threads can both load the class and store the same Class.
				emptyArgs[index] = type;
				return type;
			}
		} catch (Exception e) {
			// Any Exception, such as ClassNotFoundException, is rethrown unchecked with only its
			// toString as the message; the original exception is not attached as the cause. Errors
			// such as LinkageError are not Exceptions and pass through unwrapped.
			throw new RuntimeException(e.toString());
		}
		// Reached when the slot already holds a Class. A slot holding a Field or Method would fail
		// this cast with ClassCastException.
		type = (Class) entry;
		return type;
	}

	/**
	 * Scans only the fields declared directly on owner, at any access level. It returns the first
	 * field whose name is equal and whose type is the very same Class object, so a subtype or a
	 * boxed counterpart of type does not match. It returns null when no field matches.
	 */
	private static Field findDeclaredField(Class owner, String name, Class type) {
		for (Field field : owner.getDeclaredFields()) {
			if (field.getName().equals(name) && field.getType() == type) {
				return field;
			}
		}
		return null;
	}

	// Looks in the class itself, then recursively in its interfaces.
	private static Field findFieldWithInterfaces(Class owner, String name, Class type) {
		Field field = findDeclaredField(owner, name, type);
		if (field != null) {
			return field;
		}
		Class[] interfaces = owner.getInterfaces();
		if (interfaces != null) {
			for (int i = 0; i < interfaces.length; i++) {
				// Depth first: the whole tree under the first interface is searched before the
				// second interface is tried, and the first match in that order wins.
				Field found = findFieldWithInterfaces(interfaces[i], name, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	// Descriptor layout: ownerKey '\b' fieldName '\b' typeKey
	public static Field resolveField(long key, long seed) {
		// The key and seed pass through slotIndex exactly as for a class lookup. The slot's
		// decoded text is the field descriptor, and the slot itself later caches the Field.
		int index = slotIndex(key, seed);
		Object entry = emptyArgs[index];
		if (entry instanceof String) {
			String descriptor = names[index];
			// indexOf(8) finds the '\b' separator; text with no separator gives -1, and the
			// substring below then throws StringIndexOutOfBoundsException. Example: for
			// 1z'\b'count'\b'5 the owner key is Long.parseLong("1z", 36) = 71, the name is count
			// and the type key is 5.
			int separator = descriptor.indexOf(8);
			// Owner and type keys are full slotIndex codes written in base 36 and passed with seed
			// 0, so no mask is applied and their top 18 bits select the class slot. parseLong
			// throws NumberFormatException for any char that is not a base-36 digit.
			Class owner = resolveClass(Long.parseLong(descriptor.substring(0, separator), 36), 0L);
			// Steps past the separator so the name search starts just after it.
			separator++;
			int nameEnd = descriptor.indexOf(8, separator);
			String name = descriptor.substring(separator, nameEnd);
			nameEnd++;
			// In the field form, the type key runs to the end of the text, with no trailing
			// separator.
			Class type = resolveClass(Long.parseLong(descriptor.substring(nameEnd), 36), 0L);
			Class current = owner;
			// Walks owner and then each superclass. At every level the declared fields are checked
			// before that level's interfaces, so a field declared on a subclass hides a field with
			// the same name and type further up.
			while (true) {
				Field field = findDeclaredField(current, name, type);
				if (field != null) {
					// The Field replaces the descriptor String in the slot, so later calls skip
					// parsing and return it through the cast at the end.
					emptyArgs[index] = field;
					return field;
				}
				Class[] interfaces = current.getInterfaces();
				if (interfaces != null) {
					for (int i = 0; i < interfaces.length; i++) {
						Field found = findFieldWithInterfaces(interfaces[i], name, type);
						if (found != null) {
							emptyArgs[index] = found;
							return found;
						}
					}
				}
				// This check runs only after the fields and interfaces of java.lang.Object itself
				// have been searched, so Object is the last level tried before the failure.
				if (current.getName().equals("java.lang.Object")) {
					StringBuffer buffer = new StringBuffer();
					buffer.append("NoSuchFieldException in ").append(owner.getName()).append(' ').append(type.getName())
							.append(' ').append(name);
					// Thrown as an unchecked RuntimeException whose text starts with
					// NoSuchFieldException, not as java.lang.NoSuchFieldException. The slot keeps
					// its String, so a later call searches again.
					throw new RuntimeException(buffer.toString());
				}
				// getSuperclass moves the walk up one level.
				current = current.getSuperclass();
				// An interface or a primitive type reports no superclass. The walk then continues
				// with the class behind the fixed key and follows that class's own superclass
				// chain.
				if (current == null) {
					current = resolveClass(79203296589928L, 0L);
				}
			}
		}
		// A slot resolved on an earlier call holds the Field itself.
		return (Field) entry;
	}

	/**
	 * Matches on name, exact return type and exact parameter list, all compared by Class identity,
	 * among the methods declared directly on owner at any access level. Because the return type
	 * must be identical, two declared methods with the same parameters but different return types
	 * are told apart by the return key. It returns the first match in getDeclaredMethods order, or
	 * null.
	 */
	private static Method findDeclaredMethod(Class owner, String name, Class returnType, int paramCount,
			Class[] paramTypes) {
		for (Method method : owner.getDeclaredMethods()) {
			if (method.getName().equals(name) && method.getReturnType() == returnType) {
				Class[] parameterTypes = method.getParameterTypes();
				// paramCount comes from the descriptor. A method with the same name but a
				// different parameter count is skipped without comparing any types.
				if (parameterTypes.length == paramCount) {
					int p = 0;
					// Compares position by position. The first mismatch moves on to the next
					// declared method, and reaching paramCount with no mismatch returns the
					// method. For a method with no parameters, the loop returns on its first test.
					while (true) {
						if (p >= paramCount) {
							return method;
						}
						if (parameterTypes[p] != paramTypes[p]) {
							break;
						}
						p++;
					}
				}
			}
		}
		return null;
	}

	// Looks in the class itself, then recursively in its interfaces.
	private static Method findMethodWithInterfaces(Class owner, String name, Class returnType, int paramCount,
			Class[] paramTypes) {
		Method method = findDeclaredMethod(owner, name, returnType, paramCount, paramTypes);
		if (method != null) {
			return method;
		}
		Class[] interfaces = owner.getInterfaces();
		if (interfaces != null) {
			for (int i = 0; i < interfaces.length; i++) {
				// Depth first: every interface under the first one is tried before the next direct
				// interface, and the first match wins.
				Method found = findMethodWithInterfaces(interfaces[i], name, returnType, paramCount, paramTypes);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	// Descriptor layout: ownerKey '\b' methodName '\b' paramKey '\b' ... returnKey '\b'
	public static Method resolveMethod(long key, long seed) {
		// Same slot handling as resolveField: the decoded text is a method descriptor, and the
		// slot later caches the Method.
		int index = slotIndex(key, seed);
		Object entry = emptyArgs[index];
		if (entry instanceof String) {
			String descriptor = names[index];
			// Example with the descriptor o'\b'm'\b'p'\b'r'\b': the first separator is at 1, so
			// the owner key is o, nameEnd is 3 and the name is m.
			int separator = descriptor.indexOf(8);
			Class owner = resolveClass(Long.parseLong(descriptor.substring(0, separator), 36), 0L);
			separator++;
			int nameEnd = descriptor.indexOf(8, separator);
			String name = descriptor.substring(separator, nameEnd);
			// Counts the separators after the name. typeCount starts at -1, and each pass adds one
			// and searches past the previous separator. In the example, searches starting at 4 and
			// 6 find separators at 5 and 7, the search from 8 finds none, and typeCount ends at 2.
			int typeCount = -1;
			int position = nameEnd;
			do {
				typeCount++;
				position++;
			} while ((position = descriptor.indexOf(8, position)) > -1);
			int paramCount;
			// The last type in the list is the return type, so there is one parameter fewer than
			// types: 1 in the example, and 0 for a descriptor such as o'\b'm'\b'r'\b'.
			Class[] paramTypes = new Class[paramCount = typeCount - 1];
			Class returnType = null;
			int start = nameEnd + 1;
			// Each key ends at the next separator, which is why the layout needs the trailing
			// '\b': without it the last indexOf returns -1 and substring throws
			// StringIndexOutOfBoundsException. returnType holds each parsed type in turn and keeps
			// the last one.
			for (int t = 0; t < typeCount; t++) {
				int end = descriptor.indexOf(8, start);
				returnType = resolveClass(Long.parseLong(descriptor.substring(start, end), 36), 0L);
				// The first paramCount types fill paramTypes in order; the final type is kept only
				// as returnType.
				if (t < paramCount) {
					paramTypes[t] = returnType;
				}
				start = end + 1;
			}
			Class current = owner;
			// First pass: the declared methods of owner and of each superclass, with no
			// interfaces. A class method anywhere up the chain therefore wins over an interface
			// method that would also match.
			while (true) {
				Method method = findDeclaredMethod(current, name, returnType, paramCount, paramTypes);
				if (method != null) {
					// Caching the Method in the slot means this search runs at most once for each
					// slot that resolves successfully.
					emptyArgs[index] = method;
					return method;
				}
				if (current.getName().equals("java.lang.Object")) {
					break;
				}
				if ((current = current.getSuperclass()) == null) {
					// A class with no superclass continues in the class stored under the fixed key,
					// so its methods are searched before the loop ends at java.lang.Object.
					current = resolveClass(79203296589928L, 0L);
				}
			}
			// Second pass: the same chain from owner again, this time searching each level's
			// interfaces depth first. It is reached only when no class in the chain declares the
			// method.
			Class searched = owner;
			while (true) {
				Class[] interfaces;
				if ((interfaces = searched.getInterfaces()) != null) {
					for (int i = 0; i < interfaces.length; i++) {
						Method method = findMethodWithInterfaces(interfaces[i], name, returnType, paramCount,
								paramTypes);
						if (method != null) {
							emptyArgs[index] = method;
							return method;
						}
					}
				}
				if (searched.getName().equals("java.lang.Object")) {
					break;
				}
				// The second pass takes the same jump to the fixed-key class as the first when a
				// level reports no superclass.
				if ((searched = searched.getSuperclass()) == null) {
					searched = resolveClass(79203296589928L, 0L);
				}
			}
			// The message has the form owner returnType name(param, param). It is thrown as a
			// RuntimeException, and the slot keeps its String, so a later call searches again.
			StringBuffer buffer = new StringBuffer();
			buffer.append("NoSuchMethodException in ").append(owner.getName()).append(' ').append(returnType.getName())
					.append(' ').append(name).append('(');
			int p = 0;
			while (p < paramCount) {
				buffer.append(paramTypes[p].getName());
				// The separator is added only between names, so zero parameters print as () and
				// one parameter prints as (type).
				if (++p < paramCount) {
					buffer.append(", ");
				}
			}
			buffer.append(')');
			throw new RuntimeException(buffer.toString());
		}
		// Cached Method from an earlier call.
		return (Method) entry;
	}

	/**
	 * The one-element form for references. Widening beats boxing in overload resolution, so
	 * pack(5) goes to pack(int) and pack(5L) to pack(long). This overload gets objects, nulls and
	 * primitives with no closer match, such as a double, which is boxed to Double at the call
	 * site.
	 */
	public static Object[] pack(Object arg0) {
		return new Object[]{arg0};
	}

	/**
	 * Length 4. A method call does not narrow an int constant to short, so callers must cast for
	 * arg2. Element 2 is then a Short, which equals() never matches against the Integers at 0 and
	 * 1, even for the same number.
	 */
	public static Object[] pack(int arg0, int arg1, short arg2, Object arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	/**
	 * Element 1 is a Long only for a long argument. An int, short, char or byte second argument
	 * selects pack(Object, int) instead and yields an Integer.
	 */
	public static Object[] pack(Object arg0, long arg1) {
		return new Object[]{arg0, arg1};
	}

	/**
	 * Only a long argument lands here; int, short, char and byte arguments widen to the more
	 * specific pack(int) and give an Integer.
	 */
	public static Object[] pack(long arg0) {
		return new Object[]{arg0};
	}

	/**
	 * Returns a new zero-length array on every call, so two results are never the same object. The
	 * noArgs-style methods further down all come here.
	 */
	public static Object[] pack() {
		return new Object[0];
	}

	/**
	 * Both elements are stored as passed, nulls included. Primitive arguments reach this form only
	 * when no two-argument overload without boxing fits, since forms such as pack(int, int) and
	 * pack(long, Object) win first.
	 */
	public static Object[] pack(Object arg0, Object arg1) {
		return new Object[]{arg0, arg1};
	}

	/**
	 * Also receives short, char and byte arguments by widening, so pack('x') yields an Integer
	 * holding the char's numeric value, not a Character. Boxing values from -128 to 127 returns
	 * the same cached Integer each time.
	 */
	public static Object[] pack(int arg0) {
		return new Object[]{arg0};
	}

	/**
	 * Boxing a boolean always gives the same Boolean instance for the same value, so the element
	 * can be compared with Boolean.TRUE by identity.
	 */
	public static Object[] pack(boolean arg0) {
		return new Object[]{arg0};
	}

	/**
	 * An int first argument widens to long here, because no two-argument pack takes an int first
	 * and an Object second, so pack(5, x) stores a Long at index 0.
	 */
	public static Object[] pack(long arg0, Object arg1) {
		return new Object[]{arg0, arg1};
	}

	/**
	 * Length 8. Indexes 0 and 1 become Integers, index 4 a Short, and the remaining five slots
	 * keep the caller's references.
	 */
	public static Object[] pack(int arg0, int arg1, Object arg2, Object arg3, short arg4, Object arg5, Object arg6,
			Object arg7) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7};
	}

	/**
	 * Length 4; index 0 is a Long for any integral value that reaches this form, and indexes 1 to
	 * 3 are stored as passed.
	 */
	public static Object[] pack(long arg0, Object arg1, Object arg2, Object arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	/**
	 * Length 3, with the Short last. Callers need a cast for a constant in that position.
	 */
	public static Object[] pack(int arg0, int arg1, short arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	/**
	 * Length 3, with the Long in the middle between two references.
	 */
	public static Object[] pack(Object arg0, long arg1, Object arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	/**
	 * Mixed int and long arguments widen into this form, so pack(5, 6L) yields two Longs; two ints
	 * go to pack(int, int) instead.
	 */
	public static Object[] pack(long arg0, long arg1) {
		return new Object[]{arg0, arg1};
	}

	/**
	 * Length 3; a leading int widens, so index 0 is always a Long here.
	 */
	public static Object[] pack(long arg0, Object arg1, Object arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	/**
	 * Length 6. The two Integers at 1 and 2 and the Short at 3 sit between a leading reference and
	 * two trailing ones.
	 */
	public static Object[] pack(Object arg0, int arg1, int arg2, short arg3, Object arg4, Object arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

	/**
	 * The same layout with one trailing reference, length 5.
	 */
	public static Object[] pack(Object arg0, int arg1, int arg2, short arg3, Object arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	/**
	 * The same layout with no trailing reference, length 4.
	 */
	public static Object[] pack(Object arg0, int arg1, int arg2, short arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	/**
	 * Length 5: Integer, Integer, Short, then two references.
	 */
	public static Object[] pack(int arg0, int arg1, short arg2, Object arg3, Object arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	/**
	 * Length 4. The reference at index 2 separates the Integers from the Short at index 3.
	 */
	public static Object[] pack(int arg0, int arg1, Object arg2, short arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	/**
	 * pack(true, 5) widens the 5, giving a Boolean then a Long.
	 */
	public static Object[] pack(boolean arg0, long arg1) {
		return new Object[]{arg0, arg1};
	}

	/**
	 * Length 2; the Boolean at index 1 is one of the two shared instances.
	 */
	public static Object[] pack(Object arg0, boolean arg1) {
		return new Object[]{arg0, arg1};
	}

	/**
	 * Length 4, with the only primitive, a Long, at index 1.
	 */
	public static Object[] pack(Object arg0, long arg1, Object arg2, Object arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	/**
	 * Length 3; the Integer at index 1 comes from an int, short, char or byte argument.
	 */
	public static Object[] pack(Object arg0, int arg1, Object arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	/**
	 * Length 4: Integer, reference, Integer, Short. packArgs with the same shape delegates here.
	 */
	public static Object[] pack(int arg0, Object arg1, int arg2, short arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	/**
	 * Length 3, with the Long last.
	 */
	public static Object[] pack(Object arg0, Object arg1, long arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	/**
	 * Length 5, with the Short at index 3 followed by one reference.
	 */
	public static Object[] pack(int arg0, int arg1, Object arg2, short arg3, Object arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	/**
	 * Length 5, with one Long at index 1 and four references.
	 */
	public static Object[] pack(Object arg0, long arg1, Object arg2, Object arg3, Object arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	/**
	 * Length 4, with the Long at index 2. packArgs with the same shape delegates here.
	 */
	public static Object[] pack(Object arg0, Object arg1, long arg2, Object arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	/**
	 * Length 3, with Longs at indexes 0 and 2 around a reference.
	 */
	public static Object[] pack(long arg0, Object arg1, long arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	/**
	 * Length 5, with the Short last after two references. packArgs with the same shape delegates
	 * here.
	 */
	public static Object[] pack(int arg0, int arg1, Object arg2, Object arg3, short arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	/**
	 * Length 4: Integer, Boolean, Integer, Short.
	 */
	public static Object[] pack(int arg0, boolean arg1, int arg2, short arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	/**
	 * Length 6: two Integers, a Short, a reference, then two Booleans.
	 */
	public static Object[] pack(int arg0, int arg1, short arg2, Object arg3, boolean arg4, boolean arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

	/**
	 * Length 7, with Integers at 3 and 5 and the Short last.
	 */
	public static Object[] pack(Object arg0, Object arg1, Object arg2, int arg3, Object arg4, int arg5, short arg6) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
	}

	/**
	 * Length 3: Long, reference, Boolean.
	 */
	public static Object[] pack(long arg0, Object arg1, boolean arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	/**
	 * Length 4: a reference, a Long, then two Booleans.
	 */
	public static Object[] pack(Object arg0, long arg1, boolean arg2, boolean arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	/**
	 * pack(5, true) comes here by widening, so index 0 is a Long.
	 */
	public static Object[] pack(long arg0, boolean arg1) {
		return new Object[]{arg0, arg1};
	}

	/**
	 * Length 3: reference, Long, Boolean.
	 */
	public static Object[] pack(Object arg0, long arg1, boolean arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	/**
	 * Length 8. A reference and two Integers, the Short at index 3, then four references.
	 */
	public static Object[] pack(Object arg0, int arg1, int arg2, short arg3, Object arg4, Object arg5, Object arg6,
			Object arg7) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7};
	}

	/**
	 * Length 5, alternating reference and Integer, with the Short last.
	 */
	public static Object[] pack(Object arg0, int arg1, Object arg2, int arg3, short arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	/**
	 * Length 3: Boolean, reference, Long.
	 */
	public static Object[] pack(boolean arg0, Object arg1, long arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	/**
	 * Length 5, with the Short at index 3. packArgs with the same shape delegates here.
	 */
	public static Object[] pack(int arg0, Object arg1, int arg2, short arg3, Object arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	/**
	 * Length 3: reference, Boolean, Long.
	 */
	public static Object[] pack(Object arg0, boolean arg1, long arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	/**
	 * Length 6, with a Short at index 3 followed by two Booleans.
	 */
	public static Object[] pack(Object arg0, int arg1, int arg2, short arg3, boolean arg4, boolean arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

	/**
	 * Length 5; the Boolean at index 2 sits between two Integers and the Short is last.
	 */
	public static Object[] pack(Object arg0, int arg1, boolean arg2, int arg3, short arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	/**
	 * Length 4, with three references and a trailing Long.
	 */
	public static Object[] pack(Object arg0, Object arg1, Object arg2, long arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	/**
	 * Length 5, with Longs at the ends and an Integer at index 2.
	 */
	public static Object[] pack(long arg0, Object arg1, int arg2, Object arg3, long arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	/**
	 * Length 9; Longs at 2 and 7, a Boolean last, references everywhere else.
	 */
	public static Object[] pack(Object arg0, Object arg1, long arg2, Object arg3, Object arg4, Object arg5, Object arg6,
			long arg7, boolean arg8) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
	}

	/**
	 * Length 7, with an Integer at 2 and Longs at 4 and 5.
	 */
	public static Object[] pack(Object arg0, Object arg1, int arg2, Object arg3, long arg4, long arg5, Object arg6) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
	}

	/**
	 * Length 10, the widest pack: Integers at 0, 1 and 4, a Short at 5, a Long at 7, references
	 * elsewhere.
	 */
	public static Object[] pack(int arg0, int arg1, Object arg2, Object arg3, int arg4, short arg5, Object arg6,
			long arg7, Object arg8, Object arg9) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9};
	}

	/**
	 * Length 5, with a Long at 1 and an Integer last.
	 */
	public static Object[] pack(Object arg0, long arg1, Object arg2, Object arg3, int arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	/**
	 * Length 7: Integer, two references, Integer, Boolean, reference, Short.
	 */
	public static Object[] pack(int arg0, Object arg1, Object arg2, int arg3, boolean arg4, Object arg5, short arg6) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
	}

	/**
	 * Length 7, with one leading Long followed by six references.
	 */
	public static Object[] pack(long arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5,
			Object arg6) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
	}

	/**
	 * Length 4: reference, Long, reference, Integer.
	 */
	public static Object[] pack(Object arg0, long arg1, Object arg2, int arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	/**
	 * Length 6, with a Long at 2 and an Integer last.
	 */
	public static Object[] pack(Object arg0, Object arg1, long arg2, Object arg3, Object arg4, int arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

	/**
	 * Length 6, with Integers at 1 and 3 and the Short last.
	 */
	public static Object[] pack(Object arg0, int arg1, Object arg2, int arg3, Object arg4, short arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

	/**
	 * Length 5, with the Short at index 3 between Integers.
	 */
	public static Object[] pack(int arg0, Object arg1, int arg2, short arg3, int arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	/**
	 * Length 5, with four references and a trailing Long.
	 */
	public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3, long arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	/**
	 * Length 9, with a Long at 5, a Short at 7 and Integers at 1, 3, 6 and 8.
	 */
	public static Object[] pack(Object arg0, int arg1, Object arg2, int arg3, Object arg4, long arg5, int arg6,
			short arg7, int arg8) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
	}

	/**
	 * Length 7, with an Integer at 2 and Longs at 3 and 5.
	 */
	public static Object[] pack(Object arg0, Object arg1, int arg2, long arg3, Object arg4, long arg5, Object arg6) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
	}

	/**
	 * pack(5, 6) resolves here rather than to pack(long, long), because int is the more specific
	 * type.
	 */
	public static Object[] pack(int arg0, int arg1) {
		return new Object[]{arg0, arg1};
	}

	/**
	 * Length 5: two references, two Integers, a Short.
	 */
	public static Object[] pack(Object arg0, Object arg1, int arg2, int arg3, short arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	/**
	 * Length 6, with one Long at 2.
	 */
	public static Object[] pack(Object arg0, Object arg1, long arg2, Object arg3, Object arg4, Object arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

	/**
	 * Length 7, with one Long at 1.
	 */
	public static Object[] pack(Object arg0, long arg1, Object arg2, Object arg3, Object arg4, Object arg5,
			Object arg6) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
	}

	/**
	 * Length 6, with the Short at index 4 and one reference after it.
	 */
	public static Object[] pack(Object arg0, int arg1, Object arg2, int arg3, short arg4, Object arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

	/**
	 * Length 4: three Booleans, then an Integer.
	 */
	public static Object[] pack(boolean arg0, boolean arg1, boolean arg2, int arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	/**
	 * The all-reference four-element form. args, a and buildArgs with four Object parameters land
	 * here, since their arguments are statically Object.
	 */
	public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	/**
	 * Length 5, ending with a reference and a Boolean.
	 */
	public static Object[] pack(int arg0, int arg1, short arg2, Object arg3, boolean arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	/**
	 * Length 6: three references, two Integers, a Short.
	 */
	public static Object[] pack(Object arg0, Object arg1, Object arg2, int arg3, int arg4, short arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

	/**
	 * Length 6, with Longs at 2 and 3.
	 */
	public static Object[] pack(Object arg0, Object arg1, long arg2, long arg3, Object arg4, Object arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

	/**
	 * Length 8, with Longs at 2, 3 and 4.
	 */
	public static Object[] pack(Object arg0, Object arg1, long arg2, long arg3, long arg4, Object arg5, Object arg6,
			Object arg7) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7};
	}

	/**
	 * Length 9, with Longs at 1 and 8 and an Integer at 4.
	 */
	public static Object[] pack(Object arg0, long arg1, Object arg2, Object arg3, int arg4, Object arg5, Object arg6,
			Object arg7, long arg8) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
	}

	/**
	 * int, short, char and byte second arguments land here rather than in pack(Object, long), so
	 * the second element is an Integer.
	 */
	public static Object[] pack(Object arg0, int arg1) {
		return new Object[]{arg0, arg1};
	}

	/**
	 * Length 4, with Longs at 1 and 2.
	 */
	public static Object[] pack(Object arg0, long arg1, long arg2, Object arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	/**
	 * Length 4: two Integers, a Short, then a Boolean.
	 */
	public static Object[] pack(int arg0, int arg1, short arg2, boolean arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	/**
	 * Length 5, with a Long at 3 and the Short last.
	 */
	public static Object[] pack(int arg0, Object arg1, int arg2, long arg3, short arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	/**
	 * Length 6, with the Short at index 4 and a trailing reference.
	 */
	public static Object[] pack(int arg0, int arg1, Object arg2, Object arg3, short arg4, Object arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

  /**
   * Same boxing rules as pack under a different name; the only primitive here, a Long, is at index
   * 1.
   */
  public static Object[] packArguments(Object a, long b, Object c, Object d, Object e, Object f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 7, with a Long first and a Boolean at index 3.
   */
  public static Object[] packArguments(long a, Object b, Object c, boolean d, Object e, Object f, Object g) {
    return new Object[]{a, b, c, d, e, f, g};
  }

  /**
   * Length 5: Boolean, two Integers, reference, Short.
   */
  public static Object[] packArguments(boolean a, int b, int c, Object d, short e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 7, with a Boolean at 1, Integers at 3 and 4, and a Short at 5.
   */
  public static Object[] packArguments(Object a, boolean b, Object c, int d, int e, short f, Object g) {
    return new Object[]{a, b, c, d, e, f, g};
  }

  /**
   * Length 4, with the Short at index 2 and an Integer last.
   */
  public static Object[] packArguments(int a, int b, short c, int d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 6, with an Integer, two Booleans, then a Long.
   */
  public static Object[] packArguments(Object a, Object b, int c, boolean d, boolean e, long f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 5, with the Short at 2 and a Long at 3.
   */
  public static Object[] packArguments(int a, int b, short c, long d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 2: an Integer then a reference.
   */
  public static Object[] packArguments(int a, Object b) {
    return new Object[]{a, b};
  }

  public static Object[] packArguments(int a, Object b, Object c, int d, short e, boolean f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 2; both elements are shared Boolean instances.
   */
  public static Object[] packArguments(boolean a, boolean b) {
    return new Object[]{a, b};
  }

  /**
   * Length 6, with Longs at 3 and 5 around a Boolean.
   */
  public static Object[] packArguments(Object a, Object b, Object c, long d, boolean e, long f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 6, with the Short last.
   */
  public static Object[] packArguments(Object a, Object b, int c, Object d, int e, short f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 7, with Integers at 2 and 4 and the Short last.
   */
  public static Object[] packArguments(Object a, Object b, int c, Object d, int e, Object f, short g) {
    return new Object[]{a, b, c, d, e, f, g};
  }

  /**
   * Length 3: two Booleans and a Long.
   */
  public static Object[] packArguments(boolean a, boolean b, long c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 3: a Long and two Booleans.
   */
  public static Object[] packArguments(long a, boolean b, boolean c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 6, with a Boolean at 2 and the Short last.
   */
  public static Object[] packArguments(int a, Object b, boolean c, Object d, int e, short f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 2: Long then Integer; packArguments(int, long) gives the opposite order.
   */
  public static Object[] packArguments(long a, int b) {
    return new Object[]{a, b};
  }

  /**
   * Length 5, with the Short last.
   */
  public static Object[] packArguments(int a, Object b, Object c, int d, short e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 5: a Long, three references, a Boolean.
   */
  public static Object[] packArguments(long a, Object b, Object c, Object d, boolean e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * The all-reference three-element form; args, arguments, a and getArguments with three Object
   * parameters land here.
   */
  public static Object[] packArguments(Object a, Object b, Object c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 5, with a Long at index 2.
   */
  public static Object[] packArguments(Object a, Object b, long c, Object d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 6, with the Short at 3 and two trailing references.
   */
  public static Object[] packArguments(int a, Object b, int c, short d, Object e, Object f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 5, with a leading Long.
   */
  public static Object[] packArguments(long a, Object b, Object c, Object d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 9, with Booleans at 3, 5 and 8 and a Long at 7.
   */
  public static Object[] packArguments(Object a, Object b, Object c, boolean d, Object e, boolean f, Object g, long h, boolean i) {
    return new Object[]{a, b, c, d, e, f, g, h, i};
  }

  /**
   * Length 4: two Integers, a Boolean, a Short.
   */
  public static Object[] packArguments(int a, int b, boolean c, short d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 3; every element is a Long, whatever integral type each argument had.
   */
  public static Object[] packArguments(long a, long b, long c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 9, with Integers at 5 and 6 and a Short at 7.
   */
  public static Object[] packArguments(Object a, Object b, Object c, Object d, Object e, int f, int g, short h, Object i) {
    return new Object[]{a, b, c, d, e, f, g, h, i};
  }

  /**
   * Length 8, with an Integer at 4 and Longs at 6 and 7.
   */
  public static Object[] packArguments(Object a, Object b, Object c, Object d, int e, Object f, long g, long h) {
    return new Object[]{a, b, c, d, e, f, g, h};
  }

  /**
   * Length 4: reference, Boolean, Long, Boolean.
   */
  public static Object[] packArguments(Object a, boolean b, long c, boolean d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 3, with a Boolean last.
   */
  public static Object[] packArguments(Object a, Object b, boolean c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 5, with a Long at 1 and a Boolean at 3.
   */
  public static Object[] packArguments(Object a, long b, Object c, boolean d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 7, with a Boolean at 3, an Integer at 4 and a Short at 5.
   */
  public static Object[] packArguments(int a, Object b, Object c, boolean d, int e, short f, Object g) {
    return new Object[]{a, b, c, d, e, f, g};
  }

  /**
   * Length 6, with a Boolean at 2 and a Long at 4.
   */
  public static Object[] packArguments(Object a, Object b, boolean c, Object d, long e, Object f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 6, with Booleans at 1 and 3 and a Long last.
   */
  public static Object[] packArguments(Object a, boolean b, Object c, boolean d, Object e, long f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 4, with a Boolean at 1 and a Long last.
   */
  public static Object[] packArguments(Object a, boolean b, Object c, long d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 7, with Booleans at 1 and 4 and a Long last.
   */
  public static Object[] packArguments(Object a, boolean b, Object c, Object d, boolean e, Object f, long g) {
    return new Object[]{a, b, c, d, e, f, g};
  }

  /**
   * Length 4: two Booleans, a Long, a reference.
   */
  public static Object[] packArguments(boolean a, boolean b, long c, Object d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 4: two Booleans, a Long, a Boolean.
   */
  public static Object[] packArguments(boolean a, boolean b, long c, boolean d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 5, with the Short at index 3.
   */
  public static Object[] packArguments(int a, boolean b, int c, short d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 5: a Boolean, three references, a Long.
   */
  public static Object[] packArguments(boolean a, Object b, Object c, Object d, long e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 3: Boolean, Long, reference.
   */
  public static Object[] packArguments(boolean a, long b, Object c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 8, with a Short at 5 and a Boolean last.
   */
  public static Object[] packArguments(int a, Object b, int c, Object d, Object e, short f, Object g, boolean h) {
    return new Object[]{a, b, c, d, e, f, g, h};
  }

  /**
   * Length 9, with a Short at 4 and a Long last.
   */
  public static Object[] packArguments(int a, Object b, int c, Object d, short e, Object f, int g, Object h, long i) {
    return new Object[]{a, b, c, d, e, f, g, h, i};
  }

  /**
   * Length 5, with the Short last.
   */
  public static Object[] packArguments(int a, Object b, int c, Object d, short e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 6, with the Short last.
   */
  public static Object[] packArguments(int a, Object b, Object c, int d, Object e, short f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 3, with a Boolean in the middle.
   */
  public static Object[] packArguments(Object a, boolean b, Object c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 11, the widest packArguments, with a Boolean at 4 and a Long at 9.
   */
  public static Object[] packArguments(Object a, Object b, Object c, Object d, boolean e, Object f, Object g, Object h, Object i, long j, Object k) {
    return new Object[]{a, b, c, d, e, f, g, h, i, j, k};
  }

  /**
   * Length 6, with a Boolean at 4 and the Short last.
   */
  public static Object[] packArguments(Object a, int b, int c, Object d, boolean e, short f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 6, with the Short at 4 and one trailing reference.
   */
  public static Object[] packArguments(int a, Object b, int c, Object d, short e, Object f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 6, with the Short at 3 and a Boolean last.
   */
  public static Object[] packArguments(int a, int b, Object c, short d, Object e, boolean f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 6, with the Short at 3 and two trailing references.
   */
  public static Object[] packArguments(int a, int b, Object c, short d, Object e, Object f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 3: Long, reference, Integer.
   */
  public static Object[] packArguments(long a, Object b, int c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 3: a reference and two Integers.
   */
  public static Object[] packArguments(Object a, int b, int c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 4, with a Boolean last.
   */
  public static Object[] packArguments(Object a, Object b, Object c, boolean d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 5, with the Short at 3 and a Boolean last.
   */
  public static Object[] packArguments(Object a, int b, int c, short d, boolean e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * The all-reference six-element form; args, arguments and a with six Object parameters land
   * here.
   */
  public static Object[] packArguments(Object a, Object b, Object c, Object d, Object e, Object f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 6, with a Boolean first and the Short last.
   */
  public static Object[] packArguments(boolean a, Object b, Object c, int d, int e, short f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 5, with a Boolean at 2 and a Long last.
   */
  public static Object[] packArguments(Object a, Object b, boolean c, Object d, long e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 4: Long, two references, Boolean.
   */
  public static Object[] packArguments(long a, Object b, Object c, boolean d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 10, with the Short at index 5 and a Boolean last.
   */
  public static Object[] packArguments(Object a, int b, int c, Object d, Object e, short f, Object g, Object h, Object i, boolean j) {
    return new Object[]{a, b, c, d, e, f, g, h, i, j};
  }

  /**
   * Length 5, with a Long at index 3.
   */
  public static Object[] packArguments(Object a, Object b, Object c, long d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 6, with a Long at index 4.
   */
  public static Object[] packArguments(Object a, Object b, Object c, Object d, long e, Object f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 6, with a Long last.
   */
  public static Object[] packArguments(Object a, Object b, Object c, Object d, Object e, long f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 6, with a Long at 3 and a Boolean last.
   */
  public static Object[] packArguments(Object a, Object b, Object c, long d, Object e, boolean f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 6, with the Short last.
   */
  public static Object[] packArguments(int a, Object b, int c, Object d, Object e, short f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 7, with a Boolean at 4 and a Long at 5.
   */
  public static Object[] packArguments(Object a, Object b, int c, int d, boolean e, long f, Object g) {
    return new Object[]{a, b, c, d, e, f, g};
  }

  /**
   * Length 7, with the Short at 5 and one trailing reference.
   */
  public static Object[] packArguments(int a, Object b, Object c, Object d, int e, short f, Object g) {
    return new Object[]{a, b, c, d, e, f, g};
  }

  /**
   * Length 7, with an Integer at 4 and a Boolean at 5.
   */
  public static Object[] packArguments(Object a, Object b, Object c, Object d, int e, boolean f, Object g) {
    return new Object[]{a, b, c, d, e, f, g};
  }

  /**
   * Length 5, with the Short last.
   */
  public static Object[] packArguments(Object a, int b, int c, Object d, short e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * The char parameter keeps its own wrapper, so index 2 is a Character, not an Integer.
   */
  public static Object[] packArguments(long a, Object b, char c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 8, with Integers at 4 and 5 and a Short at 6.
   */
  public static Object[] packArguments(Object a, Object b, Object c, Object d, int e, int f, short g, Object h) {
    return new Object[]{a, b, c, d, e, f, g, h};
  }

  /**
   * Length 4, with Integers at 1 and 3 around a Long.
   */
  public static Object[] packArguments(Object a, int b, long c, int d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 3: reference, Long, Integer.
   */
  public static Object[] packArguments(Object a, long b, int c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 4: reference, two Integers, Long.
   */
  public static Object[] packArguments(Object a, int b, int c, long d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Index 0 is a Character and index 1 a Long.
   */
  public static Object[] packArguments(char a, long b) {
    return new Object[]{a, b};
  }

  /**
   * Length 6: two references and four Integers.
   */
  public static Object[] packArguments(Object a, Object b, int c, int d, int e, int f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 5, with Integers at 1, 3 and 4.
   */
  public static Object[] packArguments(Object a, int b, Object c, int d, int e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 3: reference, Integer, Long.
   */
  public static Object[] packArguments(Object a, int b, long c) {
    return new Object[]{a, b, c};
  }

  /**
   * The byte parameter boxes to a Byte; a call needs a byte-typed value, since a method call does
   * not narrow an int constant.
   */
  public static Object[] packArguments(Object a, byte b) {
    return new Object[]{a, b};
  }

  /**
   * Length 4, with a Byte last after two Integers.
   */
  public static Object[] packArguments(Object a, int b, int c, byte d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 4: reference, Long, two Integers.
   */
  public static Object[] packArguments(Object a, long b, int c, int d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 4: Long, reference, two Integers.
   */
  public static Object[] packArguments(long a, Object b, int c, int d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 3: Integer, Long, reference.
   */
  public static Object[] packArguments(int a, long b, Object c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 5, with the Short at 2.
   */
  public static Object[] packArguments(int a, int b, short c, int d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 5: three Integers, a reference, a Short.
   */
  public static Object[] packArguments(int a, int b, int c, Object d, short e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 5, with the Short last.
   */
  public static Object[] packArguments(int a, Object b, int c, int d, short e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 5, with the Short at 2 and an Integer last.
   */
  public static Object[] packArguments(int a, int b, short c, Object d, int e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 3: an Integer then two references.
   */
  public static Object[] packArguments(int a, Object b, Object c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 2: Integer then Long.
   */
  public static Object[] packArguments(int a, long b) {
    return new Object[]{a, b};
  }

  /**
   * Length 4, with a Boolean at 2 and a Long last.
   */
  public static Object[] packArguments(Object a, Object b, boolean c, long d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 4: three Integers and a Short.
   */
  public static Object[] packArguments(int a, int b, int c, short d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 5, with Booleans at 0 and 3 and the Short last.
   */
  public static Object[] packArguments(boolean a, int b, int c, boolean d, short e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 4, with a Long last.
   */
  public static Object[] packArguments(int a, Object b, Object c, long d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 5, with a Long at 2.
   */
  public static Object[] packArguments(int a, int b, long c, int d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 7, with Integers at 0 and 4 and a Long at 5.
   */
  public static Object[] packArguments(int a, Object b, Object c, Object d, int e, long f, Object g) {
    return new Object[]{a, b, c, d, e, f, g};
  }

  /**
   * Length 5: Long, Integer, three references.
   */
  public static Object[] packArguments(long a, int b, Object c, Object d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 4: Long, two Integers, reference.
   */
  public static Object[] packArguments(long a, int b, int c, Object d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 5, with a Long at 3.
   */
  public static Object[] packArguments(int a, int b, Object c, long d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 4: Long, Integer, two references.
   */
  public static Object[] packArguments(long a, int b, Object c, Object d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 6, with the Short last after three Integers.
   */
  public static Object[] packArguments(int a, Object b, int c, int d, int e, short f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 3: Integer, reference, Long.
   */
  public static Object[] packArguments(int a, Object b, long c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 6, with the Short at 4 and an Integer last.
   */
  public static Object[] packArguments(int a, int b, int c, Object d, short e, int f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 5, with a Long at 1 and a reference last.
   */
  public static Object[] packArguments(int a, long b, int c, int d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 4, with a Long at 2.
   */
  public static Object[] packArguments(int a, Object b, long c, Object d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 4: three Integers and a Long.
   */
  public static Object[] packArguments(int a, int b, int c, long d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 4: three Integers and a reference.
   */
  public static Object[] packArguments(int a, int b, int c, Object d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 3: a reference and two Longs.
   */
  public static Object[] packArguments(Object a, long b, long c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 3: Boolean, Long, Integer.
   */
  public static Object[] packArguments(boolean a, long b, int c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 4: Boolean, Integer, reference, Long.
   */
  public static Object[] packArguments(boolean a, int b, Object c, long d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 5, with the Short at 3.
   */
  public static Object[] packArguments(boolean a, int b, int c, short d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 3: a Long and two Integers.
   */
  public static Object[] packArguments(long a, int b, int c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 3: Integer, reference, Integer.
   */
  public static Object[] packArguments(int a, Object b, int c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 4, with an Integer at 2 and a Long last.
   */
  public static Object[] packArguments(Object a, Object b, int c, long d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 5, with the Short last after three Integers.
   */
  public static Object[] packArguments(Object a, int b, int c, int d, short e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Length 4, with a Long at 2 and an Integer last.
   */
  public static Object[] packArguments(Object a, Object b, long c, int d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * Length 3: Long, Integer, reference.
   */
  public static Object[] packArguments(long a, int b, Object c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 3, with a Byte last.
   */
  public static Object[] packArguments(Object a, long b, byte c) {
    return new Object[]{a, b, c};
  }

  /**
   * Length 6, with the Short at 4 and an Integer last.
   */
  public static Object[] packArguments(int a, Object b, int c, int d, short e, int f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Length 7: a Boolean, an Integer, a reference, a Long, two Integers and a trailing Byte.
   */
  public static Object[] packArgs(boolean arg0, int arg1, Object arg2, long arg3, int arg4, int arg5, byte arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  /**
   * Length 3: Boolean, Integer, Long.
   */
  public static Object[] packArguments(boolean arg0, int arg1, long arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  /**
   * Length 5, with the Short at 3 and an Integer last.
   */
  public static Object[] packArgs(int arg0, int arg1, Object arg2, short arg3, int arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  /**
   * Length 2: a Byte then a Long.
   */
  public static Object[] packArgs(byte arg0, long arg1) {
    return new Object[]{arg0, arg1};
  }

  /**
   * Length 4, with a Long at 2 and the Short last.
   */
  public static Object[] packArgs(int arg0, int arg1, long arg2, short arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * Length 5, with Longs at 1 and 4 and the Short at 3.
   */
  public static Object[] packArgs(int arg0, long arg1, int arg2, short arg3, long arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  /**
   * Length 3; every element is an Integer.
   */
  public static Object[] packArgs(int arg0, int arg1, int arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  /**
   * Length 4, with an Integer at 1 and a Long at 2.
   */
  public static Object[] packArgs(Object arg0, int arg1, long arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * Length 4: Long, reference, Long, Integer.
   */
  public static Object[] packArgs(long arg0, Object arg1, long arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * Length 7, with the Short last.
   */
  public static Object[] packArgs(int arg0, Object arg1, int arg2, int arg3, Object arg4, int arg5, short arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  /**
   * Length 6, with a leading Long and Integers at 2, 3 and 5.
   */
  public static Object[] packArgs(long arg0, Object arg1, int arg2, int arg3, Object arg4, int arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  /**
   * Length 3: reference, Character, Long.
   */
  public static Object[] packArgs(Object arg0, char arg1, long arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  /**
   * Length 4: an Integer then three references.
   */
  public static Object[] packArgs(int arg0, Object arg1, Object arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  // Decodes the encoded string at the given index once and caches the interned result.
  static String decodeString(final int keyIndex, final int dynamicKey) {
    // keyIndex is XORed with 0x711 and cut to 16 bits to give the pool index: 1809 gives 0 and
    // 3857 gives 2048. The result must be below 4517, the length of both pools.
    final int index = (keyIndex ^ 0x711) & 0xffff;
    // The cache is keyed on the index alone. Once an entry is filled, a later call with the same
    // index returns the first result even if its dynamicKey differs.
    if (decodedStrings[index] != null) {
      return decodedStrings[index];
    }
    // The whole encoded text is decoded, first char included. That char's low byte also chooses
    // the base key below, so the text needs at least one char.
    final char[] chars = encodedStrings[index].toCharArray();
    // A 256-entry permutation of the low byte of the first char; a low byte of 255 falls to the
    // default, 57. Example: low byte 0 gives 195 and low byte 1 gives 251.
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
    // The low byte of dynamicKey minus the base, modulo 256, seeds the even-position key. Example:
    // dynamicKey 26071 is 0x65D7, whose low byte is 215; with base 195, k1 is 20.
    int k1 = (dynamicKey & 0xff) - key;
    if (k1 < 0) {
      k1 += 256;
    }
    // The second byte seeds the odd-position key: 0x65 is 101, and 101 - 195 = -94 wraps to 162. A
    // negative dynamicKey is read through its low 16 bits.
    int k2 = ((dynamicKey & 0xffff) >>> 8) - key;
    if (k2 < 0) {
      k2 += 256;
    }
    // Even and odd positions run two separate key streams. Each stream is updated from the char it
    // has just produced, so a char's key depends on every earlier decoded char of the same parity,
    // and one changed stored char alters everything after it in that stream.
    for (int i = 0; i < chars.length; i++) {
      switch (i % 2) {
        case 0 -> {
          // k1 stays in 0 to 255, so only the low 8 bits of a char can flip.
          chars[i] ^= (char)k1;
          // An 8-bit right rotation by 3, mixed with the decoded char. For k1 = 20, (20 >>> 3) |
          // (20 << 5) is 2 | 640 = 642; with a decoded char of 0, the mask below keeps 130.
          k1 = ((k1 >>> 3) | (k1 << 5)) ^ chars[i];
          // The mask keeps the key in 0 to 255 even when the decoded char is above 255.
          k1 &= 0xff;
        }
        default -> {
          chars[i] ^= (char)k2; // xor decrypt
          k2 = ((k2 >>> 3) | (k2 << 5)) ^ chars[i]; // roll the key (>>> = unsigned shift)
          k2 &= 0xff;
        }
      }
    }
    // intern returns the pooled instance for equal text, so slots whose entries decode to the same
    // text share one String object.
    decodedStrings[index] = new String(chars).intern();
    return decodedStrings[index];
  }

  // The one- and two-string forms the Kotlin callers use; they pack as pack does.
  public static Object[] packArgs(Object arg0) {
    // packArgs(5) does not reach here: packArgs(long) is chosen by widening and stores a Long.
    return pack(arg0);
  }

  public static Object[] packArgs(Object arg0, Object arg1) {
    // A long first argument with an Object second selects packArgs(long, Object) instead; both end
    // in the same kind of two-element array.
    return pack(arg0, arg1);
  }

  // All-Object shapes for the arities the forms below need and the overloads above lack.
  public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    // The all-reference five-element form; args, arguments and a with five Object parameters land
    // here.
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
    // The all-reference seven-element form, used by the seven-Object args.
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8) {
    // The all-reference nine-element form, used by the nine-Object args and a.
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9) {
    // The all-reference ten-element form, used by the ten-Object a.
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9};
  }

  // The other names callers use for the pack overloads. Each boxes its arguments in call order
  // through the pack overload of the same shape.
  public static Object[] args(Object arg0) {
    // These aliases take only Object parameters, so primitive arguments are boxed at the call site
    // to their own wrapper: args(5) stores an Integer, while packArgs(5) stores a Long.
    return pack(arg0);
  }

  public static Object[] args(Object arg0, Object arg1) {
    return pack(arg0, arg1);
  }

  public static Object[] args(Object arg0, Object arg1, Object arg2) {
    // The three arguments are statically Object, so the only match is the three-Object
    // packArguments form.
    return packArguments(arg0, arg1, arg2);
  }

  public static Object[] args(Object arg0, Object arg1, Object arg2, Object arg3) {
    return pack(arg0, arg1, arg2, arg3);
  }

  public static Object[] args(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    return pack(arg0, arg1, arg2, arg3, arg4);
  }

  public static Object[] args(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    // Goes to the six-Object packArguments form for the same reason.
    return packArguments(arg0, arg1, arg2, arg3, arg4, arg5);
  }

  public static Object[] args(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
    return pack(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
  }

  public static Object[] args(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8) {
    return pack(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }

  /**
   * Same delegation as args(Object); the two names give identical arrays.
   */
  public static Object[] arguments(Object arg0) {
    return pack(arg0);
  }

  public static Object[] arguments(Object arg0, Object arg1) {
    return pack(arg0, arg1);
  }

  public static Object[] arguments(Object arg0, Object arg1, Object arg2) {
    return packArguments(arg0, arg1, arg2);
  }

  public static Object[] arguments(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    return pack(arg0, arg1, arg2, arg3, arg4);
  }

  public static Object[] arguments(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    return packArguments(arg0, arg1, arg2, arg3, arg4, arg5);
  }

  /**
   * The one-letter forms repeat the args delegations one for one, plus a ten-element form.
   */
  public static Object[] a(Object arg0) {
    return pack(arg0);
  }

  public static Object[] a(Object arg0, Object arg1) {
    return pack(arg0, arg1);
  }

  public static Object[] a(Object arg0, Object arg1, Object arg2) {
    return packArguments(arg0, arg1, arg2);
  }

  public static Object[] a(Object arg0, Object arg1, Object arg2, Object arg3) {
    return pack(arg0, arg1, arg2, arg3);
  }

  public static Object[] a(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    return pack(arg0, arg1, arg2, arg3, arg4);
  }

  public static Object[] a(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    return packArguments(arg0, arg1, arg2, arg3, arg4, arg5);
  }

  public static Object[] a(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8) {
    return pack(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }

  public static Object[] a(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9) {
    return pack(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
  }

  /**
   * Four references go to the four-Object pack form.
   */
  public static Object[] buildArgs(Object arg0, Object arg1, Object arg2, Object arg3) {
    return pack(arg0, arg1, arg2, arg3);
  }

  /**
   * Three references go to the three-Object packArguments form.
   */
  public static Object[] getArguments(Object arg0, Object arg1, Object arg2) {
    return packArguments(arg0, arg1, arg2);
  }

  /**
   * Two references go to pack(Object, Object).
   */
  public static Object[] buildNodeListArgs(Object arg0, Object arg1) {
    return pack(arg0, arg1);
  }

  // packArgs in the shapes its other callers pass; the exact shape keeps the call off the wider
  // packArgs overloads above.
  public static Object[] packArgs(long arg0) {
    // A long, or an int widened to long, boxes to a Long through pack(long).
    return pack(arg0);
  }

  public static Object[] packArgs(long arg0, Object arg1) {
    return pack(arg0, arg1);
  }

  /**
   * Element 1 is a Long, because pack(Object, long) is the exact match for these parameter types.
   */
  public static Object[] packArgs(Object arg0, long arg1) {
    return pack(arg0, arg1);
  }

  /**
   * Exact match for pack(long, Object, Object), so index 0 is a Long.
   */
  public static Object[] packArgs(long arg0, Object arg1, Object arg2) {
    return pack(arg0, arg1, arg2);
  }

  public static Object[] packArgs(Object arg0, Object arg1, long arg2, Object arg3) {
    return pack(arg0, arg1, arg2, arg3);
  }

  public static Object[] packArgs(int arg0, Object arg1, int arg2, short arg3) {
    return pack(arg0, arg1, arg2, arg3);
  }

  public static Object[] packArgs(int arg0, int arg1, Object arg2, short arg3) {
    return pack(arg0, arg1, arg2, arg3);
  }

  public static Object[] packArgs(long arg0, Object arg1, Object arg2, Object arg3) {
    return pack(arg0, arg1, arg2, arg3);
  }

  public static Object[] packArgs(int arg0, Object arg1, int arg2, short arg3, Object arg4) {
    return pack(arg0, arg1, arg2, arg3, arg4);
  }

  public static Object[] packArgs(int arg0, int arg1, Object arg2, Object arg3, short arg4) {
    return pack(arg0, arg1, arg2, arg3, arg4);
  }

  // The no-argument forms: the empty pack.
  public static Object[] noArgs() {
    // Each of these returns a new empty array through pack(), never a shared one.
    return pack();
  }

  public static Object[] noArguments() {
    return pack();
  }

  /**
   * The method has the same name as the static array field. Java keeps field and method names
   * apart, so emptyArgs() calls this method and emptyArgs[i] reads the table.
   */
  public static Object[] emptyArgs() {
    return pack();
  }

  public static Object[] emptyArguments() {
    return pack();
  }

  public static Object[] d() {
    return pack();
  }

  // The other names callers use to resolve a Method or a Field by id.
  public static Method method(long key, long seed) {
    // All these names share resolveMethod's slot cache, so a Method resolved through one of them
    // is returned cached through any of the others.
    return resolveMethod(key, seed);
  }

  public static Method findMethod(long key, long seed) {
    return resolveMethod(key, seed);
  }

  public static Method getMethod(long key, long seed) {
    return resolveMethod(key, seed);
  }

  public static Method d(long key, long seed) {
    return resolveMethod(key, seed);
  }

  /**
   * All these names share resolveField's slot cache, so the first successful lookup serves later
   * calls under any of them.
   */
  public static Field field(long key, long seed) {
    return resolveField(key, seed);
  }

  public static Field findField(long key, long seed) {
    return resolveField(key, seed);
  }

  public static Field getField(long key, long seed) {
    return resolveField(key, seed);
  }

  public static Field c(long key, long seed) {
    return resolveField(key, seed);
  }

  public static Field resolve(long key, long seed) {
    return resolveField(key, seed);
  }

  // Collection and Base64 helpers that callers reach under this class.
  public static <T, C extends Collection<? super T>> C collectInto(Iterable<? extends T> items, C target) {
    // Adds every item in iteration order and returns target itself, so the call can be used
    // inline. Whether duplicates are kept is decided by target's add. A null items throws
    // NullPointerException at the loop; a null target throws only once there is an item to add.
    for (T item : items) {
      target.add(item);
    }
    return target;
  }

  public static <T, R> Iterable<R> mapEach(Iterable<? extends T> items, Function<? super T, ? extends R> mapper) {
    // Eager: mapper runs once per item, in order, before the method returns, and the results sit
    // in a new ArrayList, so later changes to items are not reflected. An exception from mapper
    // stops the pass, and nothing is returned.
    List<R> result = new ArrayList<>();
    for (T item : items) {
      result.add(mapper.apply(item));
    }
    return result;
  }

  public static <T> Iterable<T> filter(Iterable<? extends T> items, Predicate<? super T> condition) {
    // Eager like mapEach: the kept items are copied into a new ArrayList in their original order,
    // and condition runs exactly once per item.
    List<T> result = new ArrayList<>();
    for (T item : items) {
      if (condition.test(item)) {
        result.add(item);
      }
    }
    return result;
  }

  public static byte[] decodeBase64(String text) {
    // Uses the basic Base64 alphabet; padding is accepted but not required, and line breaks or
    // other chars outside the alphabet make it throw IllegalArgumentException. Each call returns a
    // new byte array.
    return Base64.getDecoder().decode(text);
  }
}
