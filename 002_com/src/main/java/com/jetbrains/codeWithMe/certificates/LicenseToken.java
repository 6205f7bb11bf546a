package com.jetbrains.codeWithMe.certificates;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LicenseToken {
  private static final String EMPTY = "";
  private static final CertificateChainBuilder primaryCodec;
  private static final CertificateChainBuilder fallbackCodec;
  private static final Function<Map<String, JsonElement>, String> productCode;
  private static final Function<Map<String, JsonElement>, String> licenseId;
  private static final Function<Map<String, JsonElement>, String> customerName;
  private static final Function<Map<String, JsonElement>, String> customerEmail;
  private static final Function<Map<String, JsonElement>, String> organizationName;
  private static final Function<Map<String, JsonElement>, Boolean> trialFlag;
  private static final Function<Map<String, JsonElement>, String> edition;
  private static final Function<Map<String, JsonElement>, String> licenseType;
  private static final Function<Map<String, JsonElement>, Integer> seatCount;
  private static final Function<Map<String, JsonElement>, Boolean> perpetualFlag;
  private static final Function<Map<String, JsonElement>, Iterable<Map<String, JsonElement>>> products;
  private static final Function<Map<String, JsonElement>, String> serverUrl;
  private static final Function<Map<String, JsonElement>, LocalDate> issueDate;
  private static final Function<Map<String, JsonElement>, LocalDate> expiryDate;
  private static final Function<Map<String, JsonElement>, Boolean> autoRenew;
  private static final Function<Map<String, JsonElement>, Map<String, JsonElement>> details;
  private static final Function<Map<String, JsonElement>, String> region;
  private static final Function<Map<String, JsonElement>, String> currency;
  private static final Function<Map<String, JsonElement>, String> timeZone;
  private final String token;
  private final Map<String, JsonElement> payload;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  public LicenseToken(String token) throws Exception {
    this(token, false);
  }

  public LicenseToken(String token, boolean isTest) throws Exception {
    this.token = token;
    String[] parts = token.split(EMPTY);
    if (parts.length != 4) {
      throw new TokenException(decodeString(-1005044760 - 15032, 1005044760 - 2608, (int) 83477989408852L));
    } else {
      JsonElement json = Json.Default.parseToJsonElement(decodePayload(parts[1], parts[2], parts[3], isTest));
      if (json instanceof JsonObject) {
        this.payload = (JsonObject) json;
        if (!parts[0].equals(this.getLicenseId())) {
          throw new TokenException(decodeString(-1005044760 - 15030, 1005044760 + 7494, (int) 83477989408852L));
        }
      } else {
        throw new TokenException(decodeString(-1005044760 - 15031, 1005044760 + 2768, (int) 83477989408852L));
      }
    }
  }

  public static LicenseToken parseMatching(String rawToken, Iterable<String> expectedProductCodes) {
    try {
      if (rawToken != null) {
        HashSet<String> codes = (HashSet<String>) ArgPacker.collectInto(expectedProductCodes, new HashSet<String>());
        if (!codes.isEmpty()) {
          LicenseToken parsed = new LicenseToken(rawToken);
          for (String code : parsed.getProductCodes()) {
            if (codes.contains(code)) {
              return parsed;
            }
          }
        }
      }
    } catch (Exception _skip) {
    }
    return null;
  }

  public String getToken() {
    return this.token;
  }

  @Nullable
  public String getLicenseId() {
    return (String) licenseId.apply(this.payload);
  }

  @Nullable
  public String getLicenseType() {
    return (String) licenseType.apply(this.payload);
  }

  @Nullable
  public String getCustomerName() {
    return (String) customerName.apply(this.payload);
  }

  @Nullable
  public String getRegion() {
    return (String) region.apply(this.payload);
  }

  @Nullable
  public String getOrganizationName() {
    return (String) organizationName.apply(this.payload);
  }

  public boolean isTrial() {
    return Boolean.TRUE.equals(trialFlag.apply(this.payload));
  }

  public boolean isPerpetual() {
    return Boolean.TRUE.equals(perpetualFlag.apply(this.payload));
  }

  @Nullable
  public String getCurrency() {
    return (String) currency.apply(this.payload);
  }

  @Nullable
  public String getEdition() {
    return (String) edition.apply(this.payload);
  }

  public int getSeatCount() {
    Integer count = (Integer) seatCount.apply(this.payload);
    return count != null ? count : 0;
  }

  @NotNull
  public Iterable<String> getProductCodes() {
    Iterable<Map<String, JsonElement>> entries = products.apply(this.payload);
    return ArgPacker.filter(ArgPacker.mapEach(entries, productCode), Objects::nonNull);
  }

  @Nullable
  public LocalDate getDate(String fieldName) {
    return (LocalDate) issueDate.apply(findMatchingEntry(fieldName));
  }

  @Nullable
  public LocalDate getOptionalDate(String fieldName) {
    return (LocalDate) expiryDate.apply(findMatchingEntry(fieldName));
  }

  public boolean hasFlag(String fieldName) {
    return Boolean.TRUE.equals(autoRenew.apply(findMatchingEntry(fieldName)));
  }

  public boolean isDateValid(String fieldName) {
    Map<String, JsonElement> entry = findMatchingEntry(fieldName);
    if (entry.isEmpty()) {
      return true;
    }
    LocalDate date = (LocalDate) expiryDate.apply(entry);
    if (date == null) {
      return false;
    } else {
      LocalDate today = LocalDate.now();
      return date.isBefore(today) ? date.plusDays(1 + this.getSeatCount()).isBefore(today) : false;
    }
  }

  public int getIntValue(String fieldName) {
    try {
      String raw = this.lookupNested(fieldName, decodeString(-2081129460 - -(char) -12084, -2081129460 - -(char) -20872, (int) 108299681435071L));
      return raw == null ? -1 : Integer.parseInt(raw);
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  @Nullable
  public Boolean getBooleanValue(String fieldName) {
    Map<String, JsonElement> parent = details.apply(findMatchingEntry(fieldName));
    String raw = customerEmail.apply(parent);
    return raw == null ? null : Boolean.parseBoolean(raw);
  }

  @Nullable
  public String getNestedString(String fieldName) {
    Map<String, JsonElement> fields = details.apply(findMatchingEntry(fieldName));
    return serverUrl.apply(fields);
  }

  @Nullable
  public String lookupNested(String fieldName, String nestedField) {
    Function<Map<String, JsonElement>, String> reader = decodeString(-175633800 - -(char) -12885, -175633800 - -30855, (int) 103710750873923L).equals(nestedField)
        ? timeZone
        : stringField(nestedField);
    return reader.apply(details.apply(findMatchingEntry(fieldName)));
  }

  @NotNull
  private Map<String, JsonElement> findMatchingEntry(String target) {
    for (Map<String, JsonElement> entry : products.apply(this.payload)) {
      if (target.equals(productCode.apply(entry))) {
        return entry;
      }
    }
    return Collections.emptyMap();
  }

  private static String decodePayload(String encodedPayload, String encodedSignature, String encodedCertificate, boolean primary) throws Exception {
    SignatureVerifier verifier = new SignatureVerifier();
    CertificateChainBuilder codec = primary ? primaryCodec : fallbackCodec;
    FeatureFlags parsedChain = codec.buildValidatedChain(ArgPacker.decodeBase64(encodedCertificate), Collections.emptySet(), false);
    verifier.initVerify(parsedChain.getCertificate().getPublicKey());
    byte[] rawPayload = ArgPacker.decodeBase64(encodedPayload);
    verifier.update(rawPayload, 0, rawPayload.length);
    byte[] signatureBytes = ArgPacker.decodeBase64(encodedSignature);
    if (verifier.verify(signatureBytes)) {
      return new String(rawPayload, StandardCharsets.UTF_8);
    }
    throw new TokenException(decodeString(-747885420 - -(char) -18243, -747885420 - -(char) -15191, (int) 85921568597040L));
  }

  private static Function<Map<String, JsonElement>, Integer> intField(String key) {
    return fieldOf(key, (element) -> {
      if (!(element instanceof JsonPrimitive)) {
        return null;
      }
      JsonPrimitive p = (JsonPrimitive) element;
      if (p.isString()) {
        return null;
      }
      try {
        return Integer.parseInt(p.getContent());
      } catch (NumberFormatException _skip) {
        return null;
      }
    });
  }

  private static Function<Map<String, JsonElement>, String> stringField(String key) {
    return fieldOf(key, (element) -> {
      if (!(element instanceof JsonPrimitive)) {
        return null;
      }
      JsonPrimitive p = (JsonPrimitive) element;
      return p.isString() ? p.getContent() : null;
    });
  }

  private static Function<Map<String, JsonElement>, Boolean> booleanField(String key) {
    return fieldOf(key, (element) -> {
      if (!(element instanceof JsonPrimitive)) {
        return null;
      }
      JsonPrimitive p = (JsonPrimitive) element;
      return !p.isString() ? Boolean.parseBoolean(p.getContent()) : null;
    });
  }

  private static Function<Map<String, JsonElement>, LocalDate> dateField(String key) {
    return fieldOf(key, (element) -> {
      if (!(element instanceof JsonPrimitive)) {
        return null;
      }
      JsonPrimitive p = (JsonPrimitive) element;
      return p.isString() ? parseDate(p.getContent()) : null;
    });
  }

  @Nullable
  public static LocalDate parseDate(@NotNull String value) {
    try {
      return LocalDate.parse(value);
    } catch (DateTimeParseException e) {
      return null;
    }
  }

  private static Function<Map<String, JsonElement>, Iterable<Map<String, JsonElement>>> objectListField(String key) {
    return fieldOf(key, (element) -> {
      if (!(element instanceof JsonArray)) {
        return Collections.emptyList();
      } else {
        JsonArray arr = (JsonArray) element;
        Function<JsonElement, JsonObject> toObj = (e) -> {
          return e instanceof JsonObject ? (JsonObject) e : null;
        };
        return (Iterable) ArgPacker.filter(ArgPacker.mapEach(arr, toObj), Objects::nonNull);
      }
    });
  }

  private static <T> Function<Map<String, JsonElement>, T> fieldOf(String key, Function<JsonElement, T> transform) {
    return (payload) -> {
      return transform.apply(payload.get(key));
    };
  }

  // Decodes an entry of the encrypted string table on first use and caches it.
  private static String decodeString(int id, int seed, int key) {
    int slot = (id ^ key ^ 0xffffc164) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0: offset = 172; break;
        case 1: offset = 21; break;
        case 2: offset = 95; break;
        case 3: offset = 182; break;
        case 4: offset = 151; break;
        case 5: offset = 65; break;
        case 6: offset = 40; break;
        case 7: offset = 157; break;
        case 8: offset = 51; break;
        case 9: offset = 60; break;
        case 10: offset = 227; break;
        case 11: offset = 179; break;
        case 12: offset = 214; break;
        case 13: offset = 103; break;
        case 14: offset = 219; break;
        case 15: offset = 29; break;
        case 16: offset = 201; break;
        case 17: offset = 196; break;
        case 18: offset = 3; break;
        case 19: offset = 107; break;
        case 20: offset = 132; break;
        case 21: offset = 58; break;
        case 22: offset = 239; break;
        case 23: offset = 90; break;
        case 24: offset = 146; break;
        case 25: offset = 211; break;
        case 26: offset = 25; break;
        case 27: offset = 231; break;
        case 28: offset = 35; break;
        case 29: offset = 69; break;
        case 30: offset = 192; break;
        case 31: offset = 112; break;
        case 32: offset = 167; break;
        case 33: offset = 223; break;
        case 34: offset = 18; break;
        case 35: offset = 202; break;
        case 36: offset = 200; break;
        case 37: offset = 85; break;
        case 38: offset = 170; break;
        case 39: offset = 152; break;
        case 40: offset = 7; break;
        case 41: offset = 138; break;
        case 42: offset = 9; break;
        case 43: offset = 109; break;
        case 44: offset = 255; break;
        case 45: offset = 236; break;
        case 46: offset = 53; break;
        case 47: offset = 84; break;
        case 48: offset = 155; break;
        case 49: offset = 62; break;
        case 50: offset = 52; break;
        case 51: offset = 45; break;
        case 52: offset = 37; break;
        case 53: offset = 121; break;
        case 54: offset = 193; break;
        case 55: offset = 28; break;
        case 56: offset = 238; break;
        case 57: offset = 4; break;
        case 58: offset = 212; break;
        case 59: offset = 136; break;
        case 60: offset = 141; break;
        case 61: offset = 96; break;
        case 62: offset = 242; break;
        case 63: offset = 160; break;
        case 64: offset = 205; break;
        case 65: offset = 222; break;
        case 66: offset = 93; break;
        case 67: offset = 41; break;
        case 68: offset = 145; break;
        case 69: offset = 47; break;
        case 70: offset = 216; break;
        case 71: offset = 161; break;
        case 72: offset = 175; break;
        case 73: offset = 206; break;
        case 74: offset = 156; break;
        case 75: offset = 42; break;
        case 76: offset = 188; break;
        case 77: offset = 159; break;
        case 78: offset = 74; break;
        case 79: offset = 249; break;
        case 80: offset = 122; break;
        case 81: offset = 92; break;
        case 82: offset = 186; break;
        case 83: offset = 158; break;
        case 84: offset = 100; break;
        case 85: offset = 123; break;
        case 86: offset = 174; break;
        case 87: offset = 115; break;
        case 88: offset = 234; break;
        case 89: offset = 240; break;
        case 90: offset = 199; break;
        case 91: offset = 79; break;
        case 92: offset = 124; break;
        case 93: offset = 253; break;
        case 94: offset = 147; break;
        case 95: offset = 177; break;
        case 96: offset = 246; break;
        case 97: offset = 39; break;
        case 98: offset = 226; break;
        case 99: offset = 97; break;
        case 100: offset = 139; break;
        case 101: offset = 19; break;
        case 102: offset = 173; break;
        case 103: offset = 213; break;
        case 104: offset = 26; break;
        case 105: offset = 76; break;
        case 106: offset = 87; break;
        case 107: offset = 153; break;
        case 108: offset = 250; break;
        case 109: offset = 5; break;
        case 110: offset = 54; break;
        case 111: offset = 181; break;
        case 112: offset = 50; break;
        case 113: offset = 36; break;
        case 114: offset = 81; break;
        case 115: offset = 8; break;
        case 116: offset = 134; break;
        case 117: offset = 72; break;
        case 118: offset = 165; break;
        case 119: offset = 119; break;
        case 120: offset = 208; break;
        case 121: offset = 27; break;
        case 122: offset = 166; break;
        case 123: offset = 70; break;
        case 124: offset = 128; break;
        case 125: offset = 32; break;
        case 126: offset = 89; break;
        case 127: offset = 17; break;
        case 128: offset = 57; break;
        case 129: offset = 137; break;
        case 130: offset = 86; break;
        case 131: offset = 118; break;
        case 132: offset = 162; break;
        case 133: offset = 251; break;
        case 134: offset = 218; break;
        case 135: offset = 194; break;
        case 136: offset = 164; break;
        case 137: offset = 189; break;
        case 138: offset = 33; break;
        case 139: offset = 133; break;
        case 140: offset = 116; break;
        case 141: offset = 245; break;
        case 142: offset = 75; break;
        case 143: offset = 229; break;
        case 144: offset = 104; break;
        case 145: offset = 248; break;
        case 146: offset = 31; break;
        case 147: offset = 63; break;
        case 148: offset = 14; break;
        case 149: offset = 67; break;
        case 150: offset = 24; break;
        case 151: offset = 254; break;
        case 152: offset = 117; break;
        case 153: offset = 209; break;
        case 154: offset = 80; break;
        case 155: offset = 150; break;
        case 156: offset = 125; break;
        case 157: offset = 220; break;
        case 158: offset = 149; break;
        case 159: offset = 126; break;
        case 160: offset = 215; break;
        case 161: offset = 197; break;
        case 162: offset = 30; break;
        case 163: offset = 23; break;
        case 164: offset = 198; break;
        case 165: offset = 230; break;
        case 166: offset = 56; break;
        case 167: offset = 183; break;
        case 168: offset = 44; break;
        case 169: offset = 15; break;
        case 170: offset = 241; break;
        case 171: offset = 12; break;
        case 172: offset = 13; break;
        case 173: offset = 98; break;
        case 174: offset = 171; break;
        case 175: offset = 61; break;
        case 176: offset = 66; break;
        case 177: offset = 73; break;
        case 178: offset = 187; break;
        case 179: offset = 142; break;
        case 180: offset = 225; break;
        case 181: offset = 2; break;
        case 182: offset = 114; break;
        case 183: offset = 180; break;
        case 184: offset = 129; break;
        case 185: offset = 204; break;
        case 186: offset = 210; break;
        case 187: offset = 59; break;
        case 188: offset = 217; break;
        case 189: offset = 11; break;
        case 190: offset = 46; break;
        case 191: offset = 195; break;
        case 192: offset = 207; break;
        case 193: offset = 64; break;
        case 194: offset = 203; break;
        case 195: offset = 247; break;
        case 196: offset = 127; break;
        case 197: offset = 168; break;
        case 198: offset = 143; break;
        case 199: offset = 106; break;
        case 200: offset = 113; break;
        case 201: offset = 184; break;
        case 202: offset = 148; break;
        case 203: offset = 233; break;
        case 204: offset = 0; break;
        case 205: offset = 34; break;
        case 206: offset = 1; break;
        case 207: offset = 140; break;
        case 208: offset = 6; break;
        case 209: offset = 224; break;
        case 210: offset = 16; break;
        case 211: offset = 243; break;
        case 212: offset = 252; break;
        case 213: offset = 228; break;
        case 214: offset = 237; break;
        case 215: offset = 176; break;
        case 216: offset = 110; break;
        case 217: offset = 71; break;
        case 218: offset = 131; break;
        case 219: offset = 10; break;
        case 220: offset = 130; break;
        case 221: offset = 120; break;
        case 222: offset = 38; break;
        case 223: offset = 144; break;
        case 224: offset = 94; break;
        case 225: offset = 178; break;
        case 226: offset = 190; break;
        case 227: offset = 83; break;
        case 228: offset = 48; break;
        case 229: offset = 99; break;
        case 230: offset = 105; break;
        case 231: offset = 191; break;
        case 232: offset = 163; break;
        case 233: offset = 111; break;
        case 234: offset = 91; break;
        case 235: offset = 154; break;
        case 236: offset = 108; break;
        case 237: offset = 244; break;
        case 238: offset = 20; break;
        case 239: offset = 221; break;
        case 240: offset = 43; break;
        case 241: offset = 77; break;
        case 242: offset = 88; break;
        case 243: offset = 102; break;
        case 244: offset = 232; break;
        case 245: offset = 49; break;
        case 246: offset = 22; break;
        case 247: offset = 185; break;
        case 248: offset = 169; break;
        case 249: offset = 78; break;
        case 250: offset = 82; break;
        case 251: offset = 55; break;
        case 252: offset = 101; break;
        case 253: offset = 135; break;
        case 254: offset = 235; break;
        default: offset = 68; break;
      }
      int mixed = seed ^ key;
      int evenMask = (mixed & 0xff) - offset;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - offset;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        if (pos % 2 == 0) {
          chars[pos] = (char) (chars[pos] ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[pos] = (char) (chars[pos] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[pos]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  static {
    // Unpacks the encrypted string table: two blobs of length-prefixed chunks, each with its own mask.
    String[] strings = new String[24];
    int count = 0;
    String blob = "";
    int chunkLength = 21;
    int mask = 98;
    boolean secondBlob = false;
    int position = -1;
    while (true) {
      position++;
      char[] chars = blob.substring(position, position + chunkLength).toCharArray();
      for (int index = 0; index < chars.length; index++) {
        int salt;
        switch (index % 7) {
          case 0: salt = 116; break;
          case 1: salt = 94; break;
          case 2: salt = 37; break;
          case 3: salt = 78; break;
          case 4: salt = 21; break;
          case 5: salt = 14; break;
          default: salt = 122; break;
        }
        chars[index] = (char) (chars[index] ^ (mask ^ salt));
      }
      strings[count++] = new String(chars).intern();
      position += chunkLength;
      if (position < blob.length()) {
        chunkLength = blob.charAt(position);
      } else if (!secondBlob) {
        blob = "";
        chunkLength = 11;
        mask = 63;
        secondBlob = true;
        position = -1;
      } else {
        break;
      }
    }
    encodedStrings = strings;
    decodedStrings = new String[24];

    int key = (int) 136121517504088L;
    primaryCodec = CertificateChainBuilder.createPrimary();
    fallbackCodec = CertificateChainBuilder.createFallback();
    productCode = stringField(decodeString(-1118944590 + -(char) -29832, 1118944590 + 17342, key));
    licenseId = stringField(decodeString(-1118944590 + -(char) -29833, -1118944590 - 23736, key));
    customerName = stringField(decodeString(-1118944590 + -(char) -29826, -1118944590 - 30673, key));
    customerEmail = stringField(decodeString(-1118944590 + -(char) -29827, 1118944590 + (char) -20453, key));
    organizationName = stringField(decodeString(-1118944590 + -(char) -29828, 1118944590 + (char) -19853, key));
    trialFlag = booleanField(decodeString(-1118944590 + -(char) -29829, 1118944590 + (char) -31857, key));
    edition = stringField(decodeString(-1118944590 + -(char) -29822, -1118944590 + -(char) -17931, key));
    licenseType = stringField(decodeString(-1118944590 + -(char) -29823, 1118944590 + (char) -23277, key));
    seatCount = intField(decodeString(-1118944590 + -(char) -29824, 1118944590 + (char) -32266, key));
    perpetualFlag = booleanField(decodeString(-1118944590 + -(char) -29825, -1118944590 + -(char) -17992, key));
    products = objectListField(decodeString(-1118944590 + -(char) -29818, -1118944590 + -(char) -27174, key));
    serverUrl = stringField(decodeString(-1118944590 + -(char) -29819, -1118944590 - 19873, key));
    issueDate = dateField(decodeString(-1118944590 + -(char) -29820, 1118944590 + (char) -22254, key));
    expiryDate = dateField(decodeString(-1118944590 + -(char) -29821, 1118944590 + (char) -28831, key));
    autoRenew = booleanField(decodeString(-1118944590 + -(char) -29814, 1118944590 + (char) -19163, key));
    details = fieldOf(decodeString(-1118944590 + -(char) -29815, -1118944590 + -(char) -27397, key), (element) -> {
      return element instanceof JsonObject ? (JsonObject) element : Collections.emptyMap();
    });
    region = stringField(decodeString(-1118944590 + -(char) -29830, -1118944590 - 21710, key));
    currency = stringField(decodeString(-1118944590 + -(char) -29816, 1118944590 + (char) -20561, key));
    timeZone = stringField(decodeString(-1118944590 + -(char) -29817, 1118944590 + (char) -15721, key));
  }
}
