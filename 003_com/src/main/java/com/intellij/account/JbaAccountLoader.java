package com.intellij.account;

import com.intellij.ide.remote.SessionContext;
import com.intellij.ide.errorreport.NodeModel;
import com.intellij.ide.remote.BlockMarker;
import com.intellij.ide.remote.BuildInfoHolder;
import com.intellij.ide.remote.EncodedLicensedResponse;
import com.intellij.ide.remote.license.LicenseProvider;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.messages.MessageBus;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.config.xml.ChildEntry;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JbaAccountLoader {
  private static int[] keys;
  private static final String[] encoded;
  private static final String[] decoded;

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }

  // Resolves the target method by id and calls it, passing the target's own exception through unchanged.
  private static Object invoke(Object target, Object[] args, long methodId, long key) {
    Method method = ArgPacker.resolveMethod(methodId, key);
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (IllegalAccessException e) {
      throw rethrow(e);
    }
  }

  @Nullable
  public static JBAccountInfoService.JBAData fetchAccountData(@Nullable NodeModel account, long callerId) {
    long secondFieldKey = callerId ^ 0x4341fbf21b87L;
    long thirdFieldKey = callerId ^ 0x603de90528e7L;
    long fourthFieldKey = callerId ^ 0x70fe615d9208L;
    if (getKeys() != null && account == null) return null;
    String id = (String) invoke(account, ArgPacker.emptyArgs(), 2078516686447734539L, callerId);
    return id == null ? null : new JBAccountInfoService.JBAData(
      id,
      (String) invoke(account, ArgPacker.args((int) (secondFieldKey >>> 32), (int) (secondFieldKey << 32 >>> 48), (short) (secondFieldKey << 48 >>> 48)), 2088889460388107804L, callerId),
      (String) invoke(account, ArgPacker.args((int) (thirdFieldKey >>> 32), (int) (thirdFieldKey << 32 >>> 48), (short) (thirdFieldKey << 48 >>> 48)), 2253521392876708654L, callerId),
      (String) invoke(account, ArgPacker.args(fourthFieldKey), 2084465267245773843L, callerId)
    );
  }

  @NotNull
  public static JBAccountInfoService.LicenseListResult.LicenseList fetchLicenseList(@NotNull LicenseProvider prov, long callerId) {
    Object source = prov;
    if (callerId >= 0L) {
      source = invoke(prov, ArgPacker.emptyArgs(), 3147181337897460944L, callerId);
    }
    List<EncodedLicensedResponse> licenses = (List<EncodedLicensedResponse>) source;

    List<JBAccountInfoService.JbaLicense> result = ContainerUtil.map(licenses, (l) -> {
      long key = 11741470323474L;
      return (JBAccountInfoService.JbaLicense) invoke(null, ArgPacker.args(key ^ 0x7191e1bea0d8L, l), -1100067095879620440L, key);
    });
    return new JBAccountInfoService.LicenseListResult.LicenseList(result);
  }

  @NotNull
  public static JBAccountInfoService.JbaLicense fetchLicense(@NotNull long callerId, @NotNull EncodedLicensedResponse license) {
    long productNameKey = callerId ^ 0x3171dc15171cL;
    long publicKeyKey = callerId ^ 0xf47340349dL;
    long licenseKindKey = callerId ^ 0x5e3460f002d6L;
    long licenseeTypeKey = callerId ^ 0x4e4e0df47667L;
    long licensePackKey = callerId ^ 0x6e55011396ecL;
    long productCodeKey = callerId ^ 0x586ff0302302L;
    long expirationKey = callerId ^ 0x3d521bce7932L;
    int[] flags = getKeys();
    String _productName = (String) invoke(license, ArgPacker.args(productNameKey), 5881659576323976853L, callerId);
    String _publicKey = (String) invoke(license, ArgPacker.args(publicKeyKey), 5910387331867098297L, callerId);
    JBAccountInfoService.LicenseKind _licenseKind = (JBAccountInfoService.LicenseKind) invoke(null, ArgPacker.args((int) (licenseKindKey >>> 32), (int) (licenseKindKey << 32 >>> 48), license, (short) (licenseKindKey << 48 >>> 48)), 5795235720771555769L, callerId);
    JBAccountInfoService.LicenseeType _licenseeType = (JBAccountInfoService.LicenseeType) invoke(null, ArgPacker.args(licenseeTypeKey, license), 5795178758067707546L, callerId);
    JBAccountInfoService.LicensePack _licensePack = (JBAccountInfoService.LicensePack) invoke(null, ArgPacker.args(license, licensePackKey), 5795420848818492917L, callerId);
    String _productCode = (String) invoke(license, ArgPacker.args((int) (productCodeKey >>> 32), (int) (productCodeKey << 32 >>> 48), (short) (productCodeKey << 48 >>> 48)), 5932872315739755857L, callerId);
    Date _expirationDate = (Date) invoke(license, ArgPacker.args((int) (expirationKey >>> 32), (int) (expirationKey << 32 >>> 48), (short) (expirationKey << 48 >>> 48)), 5892757668567225025L, callerId);
    Instant _expirationInstant = flags != null && _expirationDate == null ? null : _expirationDate.toInstant();
    JBAccountInfoService.JbaLicense r11 = new JBAccountInfoService.JbaLicense(_productName, _publicKey, _licenseKind, _licenseeType, _licensePack, _productCode, _expirationInstant);
    if (callerId >= 0L && flags == null) {
      SessionContext.setFlag("");
    }
    return r11;
  }

  @NotNull
  private static JBAccountInfoService.LicensePack fetchLicensePack(@NotNull EncodedLicensedResponse l, long callerId) {
    long allProductsKey = callerId ^ 0x4fe073baa9a2L;
    long dotUltimateKey = callerId ^ 0x666170cb0fa3L;
    long studentKey = callerId ^ 0x7f2e6b5b294eL;
    int[] flags = getKeys();
    JBAccountInfoService.LicensePack _licensePack;
    // The sign of the key and the presence of the flag array decide which checks run.
    resolve: {
      boolean _getOptionsServe = (Boolean) invoke(l, ArgPacker.args(allProductsKey), -4142877084453606622L, callerId);
      if (callerId >= 0L && flags != null) {
        if (_getOptionsServe) {
          _licensePack = JBAccountInfoService.LicensePack.ALL_PRODUCTS_PACK;
          break resolve;
        }
        _getOptionsServe = (Boolean) invoke(l, ArgPacker.args(dotUltimateKey), -4142796833617218143L, callerId);
      }
      if (flags != null) {
        if (_getOptionsServe) {
          _licensePack = JBAccountInfoService.LicensePack.DOTULTIMATE;
          break resolve;
        }
        _getOptionsServe = (Boolean) invoke(l, ArgPacker.args(studentKey), -4139347787418101557L, callerId);
      }
      if (_getOptionsServe && (callerId <= 0L || flags != null)) {
        _licensePack = JBAccountInfoService.LicensePack.STUDENT;
        break resolve;
      }
      _licensePack = JBAccountInfoService.LicensePack.NONE;
    }

    return _licensePack;
  }

  @NotNull
  private static JBAccountInfoService.LicenseeType fetchLicenseeType(@NotNull long callerId, @NotNull EncodedLicensedResponse l) {
    long companyKey = callerId ^ 0x2faac89fc721L;
    long individualKey = callerId ^ 0x6d3ba7ea246dL;
    long secondIndividualKey = callerId ^ 0x248d71f56b40L;
    long studentKey = callerId ^ 0x6c0bb74b2ab5L;
    long classroomKey = callerId ^ 0x229ea3729a01L;
    int[] flags = getKeys();
    JBAccountInfoService.LicenseeType _licenseeType;

    // The sign of the key and the presence of the flag array decide which checks run.
    resolve: {
      boolean _getOptionsServe = (Boolean) invoke(l, ArgPacker.args((int) (companyKey >>> 32), (int) (companyKey << 32 >>> 48), (short) (companyKey << 48 >>> 48)), 2739709409097901203L, callerId);

      if (callerId >= 0L && flags != null) {
        if (_getOptionsServe) {
          _licenseeType = JBAccountInfoService.LicenseeType.COMPANY;
          break resolve;
        }
        _getOptionsServe = (Boolean) invoke(l, ArgPacker.args(individualKey), 2739799544580376881L, callerId);

        if (_getOptionsServe) {
          _licenseeType = JBAccountInfoService.LicenseeType.INDIVIDUAL;
          break resolve;
        }
        _getOptionsServe = (Boolean) invoke(l, ArgPacker.args(secondIndividualKey), 2739826315387683659L, callerId);

        if (callerId > 0L) {
          if (_getOptionsServe) {
            _licenseeType = JBAccountInfoService.LicenseeType.INDIVIDUAL;
            break resolve;
          }
          _getOptionsServe = (Boolean) invoke(l, ArgPacker.args(studentKey), 2739335050786252337L, callerId);
        }
      }

      if (flags != null) {
        if (_getOptionsServe) {
          _licenseeType = JBAccountInfoService.LicenseeType.STUDENT;
          break resolve;
        }
        _getOptionsServe = (Boolean) invoke(l, ArgPacker.args(classroomKey), 2739436631873097443L, callerId);
      }

      if (_getOptionsServe && (callerId < 0L || flags != null)) {
        _licenseeType = JBAccountInfoService.LicenseeType.CLASSROOM;
        break resolve;
      }
      _licenseeType = JBAccountInfoService.LicenseeType.UNKNOWN;
    }

    return _licenseeType;
  }

  @NotNull
  private static JBAccountInfoService.LicenseKind fetchLicenseKind(@NotNull int keyHigh, int keyMiddle, @NotNull EncodedLicensedResponse license, short keyLow) {
    long key = (long)keyHigh << 32 | (long)keyMiddle << 48 >>> 32 | (long)keyLow << 48 >>> 48;
    long productCodeKey = key ^ 0x3cdd7fb297d8L;
    long formatKey = key ^ 0x41748e0650f4L;
    int[] flags = getKeys();

    String code;
    if (flags != null && !(license instanceof BuildInfoHolder)) {
      code = "";
    } else {
      Object productCode = invoke((BuildInfoHolder) license, ArgPacker.args(productCodeKey), 5793453498089812870L, key);
      code = String.valueOf(invoke(productCode, ArgPacker.args(formatKey, new BlockMarker()), 5793521285494298911L, key));
    }

    boolean matches = code.startsWith(decodeString(1197717660 + 32380, -1197717660 + -(char) -18608, (int)key));

    if (keyHigh > 0 && flags != null) {
      if (matches) {
        return JBAccountInfoService.LicenseKind.TRIAL;
      }
      matches = code.startsWith(decodeString(1197717660 + 32381, 1197717660 + (char) -23918, (int)key));
    }

    if (matches) {
      return JBAccountInfoService.LicenseKind.FREE;
    }
    return JBAccountInfoService.LicenseKind.STANDARD;
  }

  @NotNull
  public static JBAccountInfoService.JbaServiceConfiguration fetchServiceConfiguration(long callerId) throws IOException {
    String clientId = (String) invoke(null, ArgPacker.args(callerId ^ 0x6219b2dc807fL), -6466709711564097701L, callerId);
    String baseUrl = (String) invoke(null, ArgPacker.args(callerId ^ 0x6caa1212a1dL), -6373310261982233645L, callerId);
    String clientSecret = (String) invoke(null, ArgPacker.args(callerId ^ 0x7c00c5e99248L), -6449937105872254798L, callerId);

    Object providerSource = invoke(null, ArgPacker.args(callerId ^ 0x320ef0f446feL), -6380388779549319783L, callerId);
    List<ChildEntry> value = (List<ChildEntry>) invoke(providerSource, ArgPacker.args(callerId ^ 0x669410333b6fL), -6413339110088231594L, callerId);
    List<JBAccountInfoService.JbaOAuthProvider> providers = ContainerUtil.map(value, (t) -> fetchOAuthProvider((ChildEntry) t));

    return new JBAccountInfoService.JbaServiceConfiguration(clientId, baseUrl, clientSecret, providers);
  }

  @NotNull
  private static JBAccountInfoService.JbaOAuthProvider fetchOAuthProvider(@NotNull ChildEntry config) {

    final long callerId = 61871362559426L;
    long fourthFieldKey = callerId ^ 0x6c0f27333974L;

    return new JBAccountInfoService.JbaOAuthProvider(
            (String) invoke(config, ArgPacker.args(callerId ^ 0x6f92cdd2f352L), 5677974744292180046L, callerId),
            (String) invoke(config, ArgPacker.args(callerId ^ 0x18445c541bafL), 5646301040382561085L, callerId),
            (String) invoke(config, ArgPacker.args(callerId ^ 0x237e04dcd6c1L), 5645286550733770284L, callerId),
            (String) invoke(config, ArgPacker.args((int) (fourthFieldKey >>> 32), (int) (fourthFieldKey << 32 >>> 48), (short) (fourthFieldKey << 48 >>> 48)), 5646357030533192866L, callerId)
    );
  }

  @Nullable
  private static String fetchAccountToken(long callerId) {
    try {
      Object[] args = ArgPacker.args(callerId ^ 0x44bdde6a6ce3L);
      Method method = ArgPacker.resolveMethod(3763809528243861462L, callerId);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (IOException e) {
      return null;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void publishAuthStateChanged(@Nullable int keyHigh, int keyMiddle, @Nullable JBAccountInfoService.JBAData data, short keyLow) {
    long key = (long)keyHigh << 32 | (long)keyMiddle << 48 >>> 32 | (long)keyLow << 48 >>> 48;
    int[] flags = getKeys();

    Application app = ApplicationManager.getApplication();

    Object publisher = app;
    if (flags != null) {
      if (app == null) return;
      MessageBus bus = (MessageBus) invoke(app, ArgPacker.emptyArgs(), 393289201543536434L, key);
      publisher = bus.syncPublisher(JBAccountInfoService.AuthStateListener.TOPIC);
    }

    ((JBAccountInfoService.AuthStateListener) publisher).authStateChanged(data);
  }

  @NotNull
  public static SessionContext fetchSettings(int keyHigh, int keyMiddle, short keyLow) {
    long key = (long)keyHigh << 32 | (long)keyMiddle << 48 >>> 32 | (long)keyLow << 48 >>> 48;
    long settingsKey = key ^ 0x58a5b4058297L;

    boolean _fetchingSettings = (Boolean) invoke(null, ArgPacker.args(key ^ 0xa79bb6ad1c8L), -2393664211535127684L, key);
    if (!_fetchingSettings)
      throw new IllegalStateException(decodeString(474211260 + (char) -10909, 474211260 + (char) -2384, (int)key));
    SessionContext _settings = (SessionContext) invoke(null, ArgPacker.args((int) (settingsKey >>> 32), (int) (settingsKey << 32 >>> 48), (short) (settingsKey << 48 >>> 48)), -2419461140199231968L, key);

    return _settings;
  }

  public static void validateIdentifier(@NotNull int keyHigh, int keyMiddle, @NotNull String name, short keyLow) {
    long key = (long)keyHigh << 32 | (long)keyMiddle << 48 >>> 32 | (long)keyLow << 48 >>> 48;
    int[] flags = getKeys();

    char[] chars = name.toCharArray();
    int index = 0;
    while (index < chars.length) {
      char c = chars[index];
      if (keyMiddle > 0 && flags != null) {
        if (c != '_' && !Character.isLetterOrDigit(c)) {
          throw new IllegalArgumentException(decodeString(709744050 - (char) -32738, -709744050 - -(char) -11810, (int)key) + name);
        }
        index++;
      }
      if (flags == null) break;
    }
  }

  public static void setKeys(int[] keys) {
    JbaAccountLoader.keys = keys;
  }

  public static int[] getKeys() {
    return JbaAccountLoader.keys;
  }

  // Splits the two encrypted blobs into length-prefixed chunks and unmasks each one.
  static {
    String[] strings = new String[23];
    int count = 0;
    int[] initialKeys = new int[1];
    String data = "";
    int dataLength = "".length();
    int chunkLength = 6;
    setKeys(initialKeys);
    int position = -1;
    int partKey = 24;
    boolean lastPart = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0: mask = 113; break;
          case 1: mask = 46; break;
          case 2: mask = 85; break;
          case 3: mask = 19; break;
          case 4: mask = 27; break;
          case 5: mask = 90; break;
          default: mask = 71; break;
        }
        chars[index] = (char) (chars[index] ^ (partKey ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      position += chunkLength;
      if (position < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastPart) break;
      data = "";
      dataLength = "".length();
      chunkLength = 30;
      position = -1;
      partKey = 34;
      lastPart = true;
    }
    encoded = strings;
    decoded = new String[23];
  }

  private static String decodeString(int salt, int value, int key) {
    int decodeKey = (salt ^ key ^ 0x6604) & 65535;
    if (decoded[decodeKey] == null) {
      // Decrypt the cached entry on first use
      char[] chars = encoded[decodeKey].toCharArray();
      int seed;
      switch (chars[0] & 255) {
        case 0: seed = 42; break;
        case 1: seed = 51; break;
        case 2: seed = 163; break;
        case 3: seed = 158; break;
        case 4: seed = 253; break;
        case 5: seed = 186; break;
        case 6: seed = 166; break;
        case 7: seed = 60; break;
        case 8: seed = 3; break;
        case 9: seed = 249; break;
        case 10: seed = 124; break;
        case 11: seed = 105; break;
        case 12: seed = 53; break;
        case 13: seed = 234; break;
        case 14: seed = 157; break;
        case 15: seed = 109; break;
        case 16: seed = 181; break;
        case 17: seed = 13; break;
        case 18: seed = 35; break;
        case 19: seed = 49; break;
        case 20: seed = 27; break;
        case 21: seed = 199; break;
        case 22: seed = 85; break;
        case 23: seed = 52; break;
        case 24: seed = 152; break;
        case 25: seed = 142; break;
        case 26: seed = 74; break;
        case 27: seed = 32; break;
        case 28: seed = 222; break;
        case 29: seed = 191; break;
        case 30: seed = 34; break;
        case 31: seed = 126; break;
        case 32: seed = 25; break;
        case 33: seed = 129; break;
        case 34: seed = 151; break;
        case 35: seed = 9; break;
        case 36: seed = 147; break;
        case 37: seed = 84; break;
        case 38: seed = 56; break;
        case 39: seed = 228; break;
        case 40: seed = 108; break;
        case 41: seed = 232; break;
        case 42: seed = 5; break;
        case 43: seed = 188; break;
        case 44: seed = 97; break;
        case 45: seed = 189; break;
        case 46: seed = 193; break;
        case 47: seed = 243; break;
        case 48: seed = 225; break;
        case 49: seed = 141; break;
        case 50: seed = 251; break;
        case 51: seed = 150; break;
        case 52: seed = 138; break;
        case 53: seed = 28; break;
        case 54: seed = 33; break;
        case 55: seed = 192; break;
        case 56: seed = 207; break;
        case 57: seed = 77; break;
        case 58: seed = 10; break;
        case 59: seed = 237; break;
        case 60: seed = 246; break;
        case 61: seed = 206; break;
        case 62: seed = 127; break;
        case 63: seed = 80; break;
        case 64: seed = 217; break;
        case 65: seed = 92; break;
        case 66: seed = 175; break;
        case 67: seed = 48; break;
        case 68: seed = 203; break;
        case 69: seed = 173; break;
        case 70: seed = 153; break;
        case 71: seed = 136; break;
        case 72: seed = 140; break;
        case 73: seed = 99; break;
        case 74: seed = 91; break;
        case 75: seed = 255; break;
        case 76: seed = 169; break;
        case 77: seed = 170; break;
        case 78: seed = 240; break;
        case 79: seed = 154; break;
        case 80: seed = 40; break;
        case 81: seed = 90; break;
        case 82: seed = 178; break;
        case 83: seed = 4; break;
        case 84: seed = 244; break;
        case 85: seed = 31; break;
        case 86: seed = 198; break;
        case 87: seed = 172; break;
        case 88: seed = 101; break;
        case 89: seed = 252; break;
        case 90: seed = 208; break;
        case 91: seed = 161; break;
        case 92: seed = 155; break;
        case 93: seed = 176; break;
        case 94: seed = 233; break;
        case 95: seed = 156; break;
        case 96: seed = 39; break;
        case 97: seed = 66; break;
        case 98: seed = 215; break;
        case 99: seed = 57; break;
        case 100: seed = 86; break;
        case 101: seed = 195; break;
        case 102: seed = 239; break;
        case 103: seed = 94; break;
        case 104: seed = 211; break;
        case 105: seed = 7; break;
        case 106: seed = 23; break;
        case 107: seed = 235; break;
        case 108: seed = 54; break;
        case 109: seed = 36; break;
        case 110: seed = 238; break;
        case 111: seed = 12; break;
        case 112: seed = 165; break;
        case 113: seed = 212; break;
        case 114: seed = 162; break;
        case 115: seed = 65; break;
        case 116: seed = 107; break;
        case 117: seed = 72; break;
        case 118: seed = 18; break;
        case 119: seed = 0; break;
        case 120: seed = 245; break;
        case 121: seed = 106; break;
        case 122: seed = 123; break;
        case 123: seed = 134; break;
        case 124: seed = 103; break;
        case 125: seed = 148; break;
        case 126: seed = 182; break;
        case 127: seed = 135; break;
        case 128: seed = 2; break;
        case 129: seed = 76; break;
        case 130: seed = 171; break;
        case 131: seed = 231; break;
        case 132: seed = 111; break;
        case 133: seed = 46; break;
        case 134: seed = 88; break;
        case 135: seed = 58; break;
        case 136: seed = 37; break;
        case 137: seed = 131; break;
        case 138: seed = 227; break;
        case 139: seed = 29; break;
        case 140: seed = 230; break;
        case 141: seed = 223; break;
        case 142: seed = 104; break;
        case 143: seed = 96; break;
        case 144: seed = 177; break;
        case 145: seed = 43; break;
        case 146: seed = 146; break;
        case 147: seed = 1; break;
        case 148: seed = 241; break;
        case 149: seed = 59; break;
        case 150: seed = 139; break;
        case 151: seed = 213; break;
        case 152: seed = 14; break;
        case 153: seed = 79; break;
        case 154: seed = 21; break;
        case 155: seed = 93; break;
        case 156: seed = 143; break;
        case 157: seed = 120; break;
        case 158: seed = 50; break;
        case 159: seed = 115; break;
        case 160: seed = 55; break;
        case 161: seed = 202; break;
        case 162: seed = 78; break;
        case 163: seed = 17; break;
        case 164: seed = 15; break;
        case 165: seed = 167; break;
        case 166: seed = 22; break;
        case 167: seed = 116; break;
        case 168: seed = 221; break;
        case 169: seed = 250; break;
        case 170: seed = 89; break;
        case 171: seed = 117; break;
        case 172: seed = 149; break;
        case 173: seed = 209; break;
        case 174: seed = 20; break;
        case 175: seed = 184; break;
        case 176: seed = 236; break;
        case 177: seed = 68; break;
        case 178: seed = 75; break;
        case 179: seed = 81; break;
        case 180: seed = 69; break;
        case 181: seed = 71; break;
        case 182: seed = 164; break;
        case 183: seed = 187; break;
        case 184: seed = 62; break;
        case 185: seed = 19; break;
        case 186: seed = 112; break;
        case 187: seed = 168; break;
        case 188: seed = 11; break;
        case 189: seed = 47; break;
        case 190: seed = 242; break;
        case 191: seed = 247; break;
        case 192: seed = 219; break;
        case 193: seed = 205; break;
        case 194: seed = 121; break;
        case 195: seed = 160; break;
        case 196: seed = 8; break;
        case 197: seed = 132; break;
        case 198: seed = 214; break;
        case 199: seed = 98; break;
        case 200: seed = 196; break;
        case 201: seed = 145; break;
        case 202: seed = 73; break;
        case 203: seed = 226; break;
        case 204: seed = 174; break;
        case 205: seed = 6; break;
        case 206: seed = 41; break;
        case 207: seed = 130; break;
        case 208: seed = 128; break;
        case 209: seed = 144; break;
        case 210: seed = 64; break;
        case 211: seed = 200; break;
        case 212: seed = 210; break;
        case 213: seed = 102; break;
        case 214: seed = 254; break;
        case 215: seed = 67; break;
        case 216: seed = 137; break;
        case 217: seed = 87; break;
        case 218: seed = 248; break;
        case 219: seed = 220; break;
        case 220: seed = 26; break;
        case 221: seed = 180; break;
        case 222: seed = 190; break;
        case 223: seed = 30; break;
        case 224: seed = 44; break;
        case 225: seed = 194; break;
        case 226: seed = 114; break;
        case 227: seed = 185; break;
        case 228: seed = 183; break;
        case 229: seed = 100; break;
        case 230: seed = 218; break;
        case 231: seed = 70; break;
        case 232: seed = 179; break;
        case 233: seed = 63; break;
        case 234: seed = 224; break;
        case 235: seed = 119; break;
        case 236: seed = 45; break;
        case 237: seed = 197; break;
        case 238: seed = 95; break;
        case 239: seed = 24; break;
        case 240: seed = 122; break;
        case 241: seed = 110; break;
        case 242: seed = 216; break;
        case 243: seed = 82; break;
        case 244: seed = 38; break;
        case 245: seed = 204; break;
        case 246: seed = 229; break;
        case 247: seed = 83; break;
        case 248: seed = 201; break;
        case 249: seed = 159; break;
        case 250: seed = 118; break;
        case 251: seed = 125; break;
        case 252: seed = 133; break;
        case 253: seed = 113; break;
        case 254: seed = 61; break;
        default: seed = 16; break;
      }
      int x = seed;
      // Do the actual decoding
      int mixed = value ^ key;
      int y = (mixed & 255) - x;
      if (y < 0) {
        y += 256;
      }
      int y2 = ((mixed & 65535) >>> 8) - x;
      if (y2 < 0) {
        y2 += 256;
      }
      for (int i = 0; i < chars.length; ++i) {
        int status = i % 2;
        switch (status) {
          case 0:
            chars[i] = (char) (chars[i] ^ y);
            y = ((y >>> 3 | y << 5) ^ chars[i]) & 255;
            break;
          default:
            chars[i] = (char) (chars[i] ^ y2);
            y2 = ((y2 >>> 3 | y2 << 5) ^ chars[i]) & 255;
            break;
        }
      }
      decoded[decodeKey] = new String(chars).intern();
    }
    return decoded[decodeKey];
  }
}
