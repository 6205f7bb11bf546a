package com.intellij.ide.agreement;

import com.intellij.account.session.ClientSession;
import com.intellij.ide.gdpr.EndUserAgreement;
import com.intellij.ide.gdpr.Version;
import com.intellij.ide.remote.ConsentRecord;
import com.intellij.ide.remote.SessionContext;
import com.intellij.ide.remote.EncodedLicensedResponse;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;
import com.jetbrains.config.xml.Constants;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EndUserAgreementUpdater {
  private static final Logger LOG;
  private static final String infoPrefix;
  private final @NotNull String productCode;
  private final @NotNull String agreementKey;
  private final long buildDate;
  private final boolean eap;
  private static final String[] decodedStrings;
  private static final String[] internedStrings;

  // Builds the encoded string table that decode() reads from.
  static {
    long key = 40128350331401L;
    String[] strings = new String[23];
    int count = 0;
    String data = "";
    int length = data.length();
    char partLength = '\b';
    int position = -1;
    int xorKey = 79;
    boolean lastChunk = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + partLength).toCharArray();
      int j = 0;
      do {
        int mask;
        switch (j % 7) {
          case 0: {
            mask = 94;
            break;
          }
          case 1: {
            mask = 119;
            break;
          }
          case 2: {
            mask = 125;
            break;
          }
          case 3: {
            mask = 88;
            break;
          }
          case 4: {
            mask = 103;
            break;
          }
          case 5: {
            mask = 75;
            break;
          }
          default: {
            mask = 114;
          }
        }
        chars[j] = (char)(chars[j] ^ (xorKey ^ mask));
        j++;
      }
      while (j < chars.length);
      strings[count++] = new String(chars).intern();
      if ((position += partLength) < length) {
        partLength = data.charAt(position);
        continue;
      }
      if (lastChunk) {
        break;
      }
      data = "";
      length = data.length();
      partLength = '\u000f';
      position = -1;
      xorKey = 70;
      lastChunk = true;
    }
    decodedStrings = strings;
    internedStrings = new String[23];
    infoPrefix = decode(470884648, 470890435, (int)key);
    LOG = Logger.getInstance(decode(470884661, 470884190, (int)key));
  }

  public EndUserAgreementUpdater(@NotNull String productCode, @NotNull String agreementKey) {
    long key = 133676315216614L;
    boolean flag = RuntimeFlags.isPrimary();
    this.productCode = productCode;
    this.agreementKey = agreementKey;
    ApplicationInfoEx appInfo = ApplicationInfoImpl.getShadowInstance();
    SimpleDateFormat defaultFormatter = new SimpleDateFormat(decode(-246904367, 246882851, (int)key), Locale.US);
    this.buildDate = Long.parseLong(defaultFormatter.format(appInfo.getMajorReleaseBuildDate().getTime()));
    this.eap = appInfo.isEAP();
    if (flag) {
      SessionContext.initialize("");
    }
  }

  private @NotNull Version getAcceptedVersion() {
    Version result = EndUserAgreement.getAcceptedVersion(this.agreementKey);
    return result;
  }

  public void checkAndUpdate() {
    long key = 38762213454753L;
    long contextArgs = key ^ 0x343afb7ee2fL;
    int contextArg0 = (int)(contextArgs >>> 32);
    int contextArg1 = (int)(contextArgs << 32 >>> 48);
    int contextArg2 = (int)(contextArgs << 48 >>> 48);
    long recordArgs = key ^ 0x21654176ef27L;
    int recordArg0 = (int)(recordArgs >>> 32);
    int recordArg1 = (int)(recordArgs << 32 >>> 48);
    int recordArg2 = (int)(recordArgs << 48 >>> 48);
    long sessionArg = key ^ 0x51f39b25f4caL;
    long serviceArg = key ^ 0x45811376c21aL;
    long providerArg = key ^ 0x6b772e85e831L;
    long fallbackEtagArg = key ^ 0x58895322d4f6L;
    long licensedTokenArg = key ^ 0x690cfc77f777L;
    boolean flag = RuntimeFlags.isSecondary();
    Version acceptedVersion = this.getAcceptedVersion();
    if (flag) {
      if (acceptedVersion.isUnknown()) return;
      LOG.info(decode(133607575, 133616483, (int)key) + this.agreementKey + decode(133607572, -133607351, (int)key));
    }
    try {
      String authToken = null;
      Object[] contextCallArgs = ArgPacker.args(contextArg0, contextArg1, (short)contextArg2);
      Method contextGetter = ArgPacker.method(-5560816274971147624L, key);
      SessionContext context;
      try {
        context = (SessionContext)contextGetter.invoke(null, contextCallArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] recordCallArgs = ArgPacker.args(recordArg0, recordArg1, (short)recordArg2);
      Method recordGetter = ArgPacker.method(-5611097975324083929L, key);
      ConsentRecord record;
      try {
        record = (ConsentRecord)recordGetter.invoke(context, recordCallArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sessionCallArgs = ArgPacker.args(sessionArg);
      Method sessionGetter = ArgPacker.method(-5558827327514092853L, key);
      ClientSession session;
      try {
        session = (ClientSession)sessionGetter.invoke(record, sessionCallArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] serviceCallArgs = ArgPacker.args(serviceArg);
      Method serviceGetter = ArgPacker.method(-5588925663544574529L, key);
      Object service;
      try {
        service = serviceGetter.invoke(null, serviceCallArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] providerCallArgs = ArgPacker.args(providerArg);
      Method providerGetter = ArgPacker.method(-5606647795989433385L, key);
      Object provider;
      try {
        provider = providerGetter.invoke(service, providerCallArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] etagCallArgs = ArgPacker.noArgs();
      Method etagGetter = ArgPacker.method(-5606599122514034206L, key);
      String serverEtag;
      try {
        serverEtag = (String)etagGetter.invoke(provider, etagCallArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!flag || session instanceof EncodedLicensedResponse) {
        EncodedLicensedResponse licensedResponse = (EncodedLicensedResponse)session;
        String token;
        if (flag) {
          if (serverEtag == null) {
            Object[] fallbackCallArgs = ArgPacker.args(fallbackEtagArg);
            Method fallbackGetter = ArgPacker.method(-5589334874402399022L, key);
            try {
              serverEtag = (String)fallbackGetter.invoke(licensedResponse, fallbackCallArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] tokenCallArgs = ArgPacker.args(licensedTokenArg);
          Method tokenGetter = ArgPacker.method(-5623726798443229442L, key);
          try {
            token = (String)tokenGetter.invoke(licensedResponse, tokenCallArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        else {
          token = serverEtag;
        }
        authToken = token;
      }
      try {
        this.fetchAgreement(acceptedVersion, authToken, serverEtag);
      }
      catch (Throwable ignored) {
        // a failed refresh keeps the current agreement
      }
    }
    catch (Throwable ignored) {
      // session data is optional; nothing is fetched without it
    }
  }

  private void fetchAgreement(@NotNull Version acceptedVersion, @Nullable String jetbrainsAuthToken, @Nullable String serverEtag) throws IOException, Constants {
    try {
      long key = 70803382076603L;
      long obtainKey = key ^ 0x5acfb4c876c5L;
      boolean flag = RuntimeFlags.isSecondary();
      String errorMessage = null;
      try {
        try {
          Object[] obtainArgs = ArgPacker.args(this.productCode, this.agreementKey, obtainKey, acceptedVersion.toString(), jetbrainsAuthToken, serverEtag, null, this.buildDate, this.eap);
          Method obtainMethod = ArgPacker.method(364059865371498722L, key);
          ObtainAgreementResponse agreementResponse;
          try {
            agreementResponse = (ObtainAgreementResponse)obtainMethod.invoke(null, obtainArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (flag) {
            Object[] codeArgs = ArgPacker.noArgs();
            Method codeGetter = ArgPacker.method(39478171328393818L, key);
            ResponseCode responseCode;
            try {
              responseCode = (ResponseCode)codeGetter.invoke(agreementResponse, codeArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (responseCode == ResponseCode.OK) {
              Object[] textArgs = ArgPacker.noArgs();
              Method textGetter = ArgPacker.method(39677474913277231L, key);
              String textContent;
              try {
                textContent = (String)textGetter.invoke(agreementResponse, textArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (textContent != null && !textContent.isEmpty()) {
                LOG.info(decode(846202767, -846227907, (int)key) + this.agreementKey + decode(846202760, -846206532, (int)key));
                EndUserAgreement.updateContent(this.agreementKey, textContent);
              }
              else {
                LOG.info(decode(846202761, -846221780, (int)key) + this.agreementKey + decode(846202762, -846214920, (int)key));
              }
              return;
            }
          }
          Object[] messageArgs = ArgPacker.noArgs();
          Method messageGetter = ArgPacker.method(39470735062085591L, key);
          try {
            errorMessage = (String)messageGetter.invoke(agreementResponse, messageArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (IOException | Constants e) {
          errorMessage = e.getMessage();
          throw e;
        }
      }
      catch (Throwable e) {
        if (errorMessage != null) {
          LOG.info(decode(846202757, 846215573, (int)key) + this.agreementKey + decode(846202758, 846220898, (int)key) + errorMessage);
        }
        throw e;
      }
      if (errorMessage != null) {
        LOG.info(decode(846202763, -846217953, (int)key) + this.agreementKey + decode(846202756, 846209012, (int)key) + errorMessage);
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Lazily decodes an entry of the string table and caches it.
  private static String decode(int id, int seed, int key) {
    int slot = (id ^ key ^ 0x337) & 0xFFFF;
    if (internedStrings[slot] == null) {
      int shift;
      char[] chars = decodedStrings[slot].toCharArray();
      switch (chars[0] & 0xFF) {
        case 0: {
          shift = 31;
          break;
        }
        case 1: {
          shift = 138;
          break;
        }
        case 2: {
          shift = 48;
          break;
        }
        case 3: {
          shift = 108;
          break;
        }
        case 4: {
          shift = 75;
          break;
        }
        case 5: {
          shift = 56;
          break;
        }
        case 6: {
          shift = 51;
          break;
        }
        case 7: {
          shift = 196;
          break;
        }
        case 8: {
          shift = 115;
          break;
        }
        case 9: {
          shift = 188;
          break;
        }
        case 10: {
          shift = 25;
          break;
        }
        case 11: {
          shift = 249;
          break;
        }
        case 12: {
          shift = 92;
          break;
        }
        case 13: {
          shift = 116;
          break;
        }
        case 14: {
          shift = 252;
          break;
        }
        case 15: {
          shift = 120;
          break;
        }
        case 16: {
          shift = 12;
          break;
        }
        case 17: {
          shift = 146;
          break;
        }
        case 18: {
          shift = 178;
          break;
        }
        case 19: {
          shift = 148;
          break;
        }
        case 20: {
          shift = 2;
          break;
        }
        case 21: {
          shift = 86;
          break;
        }
        case 22: {
          shift = 118;
          break;
        }
        case 23: {
          shift = 117;
          break;
        }
        case 24: {
          shift = 36;
          break;
        }
        case 25: {
          shift = 132;
          break;
        }
        case 26: {
          shift = 229;
          break;
        }
        case 27: {
          shift = 147;
          break;
        }
        case 28: {
          shift = 27;
          break;
        }
        case 29: {
          shift = 159;
          break;
        }
        case 30: {
          shift = 121;
          break;
        }
        case 31: {
          shift = 189;
          break;
        }
        case 32: {
          shift = 46;
          break;
        }
        case 33: {
          shift = 251;
          break;
        }
        case 34: {
          shift = 17;
          break;
        }
        case 35: {
          shift = 162;
          break;
        }
        case 36: {
          shift = 175;
          break;
        }
        case 37: {
          shift = 248;
          break;
        }
        case 38: {
          shift = 235;
          break;
        }
        case 39: {
          shift = 20;
          break;
        }
        case 40: {
          shift = 61;
          break;
        }
        case 41: {
          shift = 239;
          break;
        }
        case 42: {
          shift = 221;
          break;
        }
        case 43: {
          shift = 80;
          break;
        }
        case 44: {
          shift = 102;
          break;
        }
        case 45: {
          shift = 65;
          break;
        }
        case 46: {
          shift = 226;
          break;
        }
        case 47: {
          shift = 184;
          break;
        }
        case 48: {
          shift = 157;
          break;
        }
        case 49: {
          shift = 220;
          break;
        }
        case 50: {
          shift = 110;
          break;
        }
        case 51: {
          shift = 244;
          break;
        }
        case 52: {
          shift = 106;
          break;
        }
        case 53: {
          shift = 222;
          break;
        }
        case 54: {
          shift = 107;
          break;
        }
        case 55: {
          shift = 44;
          break;
        }
        case 56: {
          shift = 236;
          break;
        }
        case 57: {
          shift = 82;
          break;
        }
        case 58: {
          shift = 32;
          break;
        }
        case 59: {
          shift = 155;
          break;
        }
        case 60: {
          shift = 100;
          break;
        }
        case 61: {
          shift = 197;
          break;
        }
        case 62: {
          shift = 74;
          break;
        }
        case 63: {
          shift = 42;
          break;
        }
        case 64: {
          shift = 94;
          break;
        }
        case 65: {
          shift = 81;
          break;
        }
        case 66: {
          shift = 171;
          break;
        }
        case 67: {
          shift = 123;
          break;
        }
        case 68: {
          shift = 200;
          break;
        }
        case 69: {
          shift = 183;
          break;
        }
        case 70: {
          shift = 10;
          break;
        }
        case 71: {
          shift = 223;
          break;
        }
        case 72: {
          shift = 253;
          break;
        }
        case 73: {
          shift = 3;
          break;
        }
        case 74: {
          shift = 164;
          break;
        }
        case 75: {
          shift = 237;
          break;
        }
        case 76: {
          shift = 161;
          break;
        }
        case 77: {
          shift = 150;
          break;
        }
        case 78: {
          shift = 145;
          break;
        }
        case 79: {
          shift = 208;
          break;
        }
        case 80: {
          shift = 141;
          break;
        }
        case 81: {
          shift = 89;
          break;
        }
        case 82: {
          shift = 130;
          break;
        }
        case 83: {
          shift = 33;
          break;
        }
        case 84: {
          shift = 216;
          break;
        }
        case 85: {
          shift = 49;
          break;
        }
        case 86: {
          shift = 204;
          break;
        }
        case 87: {
          shift = 206;
          break;
        }
        case 88: {
          shift = 176;
          break;
        }
        case 89: {
          shift = 199;
          break;
        }
        case 90: {
          shift = 68;
          break;
        }
        case 91: {
          shift = 136;
          break;
        }
        case 92: {
          shift = 211;
          break;
        }
        case 93: {
          shift = 140;
          break;
        }
        case 94: {
          shift = 209;
          break;
        }
        case 95: {
          shift = 63;
          break;
        }
        case 96: {
          shift = 69;
          break;
        }
        case 97: {
          shift = 5;
          break;
        }
        case 98: {
          shift = 142;
          break;
        }
        case 99: {
          shift = 173;
          break;
        }
        case 100: {
          shift = 181;
          break;
        }
        case 101: {
          shift = 30;
          break;
        }
        case 102: {
          shift = 104;
          break;
        }
        case 103: {
          shift = 57;
          break;
        }
        case 104: {
          shift = 228;
          break;
        }
        case 105: {
          shift = 125;
          break;
        }
        case 106: {
          shift = 177;
          break;
        }
        case 107: {
          shift = 167;
          break;
        }
        case 108: {
          shift = 126;
          break;
        }
        case 109: {
          shift = 87;
          break;
        }
        case 110: {
          shift = 179;
          break;
        }
        case 111: {
          shift = 41;
          break;
        }
        case 112: {
          shift = 109;
          break;
        }
        case 113: {
          shift = 210;
          break;
        }
        case 114: {
          shift = 1;
          break;
        }
        case 115: {
          shift = 24;
          break;
        }
        case 116: {
          shift = 71;
          break;
        }
        case 117: {
          shift = 122;
          break;
        }
        case 118: {
          shift = 180;
          break;
        }
        case 119: {
          shift = 35;
          break;
        }
        case 120: {
          shift = 59;
          break;
        }
        case 121: {
          shift = 212;
          break;
        }
        case 122: {
          shift = 137;
          break;
        }
        case 123: {
          shift = 23;
          break;
        }
        case 124: {
          shift = 70;
          break;
        }
        case 125: {
          shift = 129;
          break;
        }
        case 126: {
          shift = 135;
          break;
        }
        case 127: {
          shift = 163;
          break;
        }
        case 128: {
          shift = 38;
          break;
        }
        case 129: {
          shift = 66;
          break;
        }
        case 130: {
          shift = 88;
          break;
        }
        case 131: {
          shift = 254;
          break;
        }
        case 132: {
          shift = 91;
          break;
        }
        case 133: {
          shift = 64;
          break;
        }
        case 134: {
          shift = 214;
          break;
        }
        case 135: {
          shift = 90;
          break;
        }
        case 136: {
          shift = 77;
          break;
        }
        case 137: {
          shift = 55;
          break;
        }
        case 138: {
          shift = 62;
          break;
        }
        case 139: {
          shift = 103;
          break;
        }
        case 140: {
          shift = 151;
          break;
        }
        case 141: {
          shift = 217;
          break;
        }
        case 142: {
          shift = 43;
          break;
        }
        case 143: {
          shift = 232;
          break;
        }
        case 144: {
          shift = 185;
          break;
        }
        case 145: {
          shift = 165;
          break;
        }
        case 146: {
          shift = 193;
          break;
        }
        case 147: {
          shift = 4;
          break;
        }
        case 148: {
          shift = 191;
          break;
        }
        case 149: {
          shift = 219;
          break;
        }
        case 150: {
          shift = 54;
          break;
        }
        case 151: {
          shift = 250;
          break;
        }
        case 152: {
          shift = 93;
          break;
        }
        case 153: {
          shift = 113;
          break;
        }
        case 154: {
          shift = 53;
          break;
        }
        case 155: {
          shift = 194;
          break;
        }
        case 156: {
          shift = 21;
          break;
        }
        case 157: {
          shift = 225;
          break;
        }
        case 158: {
          shift = 247;
          break;
        }
        case 159: {
          shift = 16;
          break;
        }
        case 160: {
          shift = 14;
          break;
        }
        case 161: {
          shift = 52;
          break;
        }
        case 162: {
          shift = 139;
          break;
        }
        case 163: {
          shift = 182;
          break;
        }
        case 164: {
          shift = 34;
          break;
        }
        case 165: {
          shift = 233;
          break;
        }
        case 166: {
          shift = 144;
          break;
        }
        case 167: {
          shift = 231;
          break;
        }
        case 168: {
          shift = 0;
          break;
        }
        case 169: {
          shift = 243;
          break;
        }
        case 170: {
          shift = 98;
          break;
        }
        case 171: {
          shift = 29;
          break;
        }
        case 172: {
          shift = 97;
          break;
        }
        case 173: {
          shift = 67;
          break;
        }
        case 174: {
          shift = 96;
          break;
        }
        case 175: {
          shift = 245;
          break;
        }
        case 176: {
          shift = 156;
          break;
        }
        case 177: {
          shift = 203;
          break;
        }
        case 178: {
          shift = 6;
          break;
        }
        case 179: {
          shift = 19;
          break;
        }
        case 180: {
          shift = 28;
          break;
        }
        case 181: {
          shift = 207;
          break;
        }
        case 182: {
          shift = 37;
          break;
        }
        case 183: {
          shift = 230;
          break;
        }
        case 184: {
          shift = 11;
          break;
        }
        case 185: {
          shift = 201;
          break;
        }
        case 186: {
          shift = 158;
          break;
        }
        case 187: {
          shift = 58;
          break;
        }
        case 188: {
          shift = 133;
          break;
        }
        case 189: {
          shift = 246;
          break;
        }
        case 190: {
          shift = 73;
          break;
        }
        case 191: {
          shift = 39;
          break;
        }
        case 192: {
          shift = 255;
          break;
        }
        case 193: {
          shift = 15;
          break;
        }
        case 194: {
          shift = 99;
          break;
        }
        case 195: {
          shift = 195;
          break;
        }
        case 196: {
          shift = 85;
          break;
        }
        case 197: {
          shift = 154;
          break;
        }
        case 198: {
          shift = 215;
          break;
        }
        case 199: {
          shift = 213;
          break;
        }
        case 200: {
          shift = 114;
          break;
        }
        case 201: {
          shift = 83;
          break;
        }
        case 202: {
          shift = 127;
          break;
        }
        case 203: {
          shift = 160;
          break;
        }
        case 204: {
          shift = 7;
          break;
        }
        case 205: {
          shift = 198;
          break;
        }
        case 206: {
          shift = 45;
          break;
        }
        case 207: {
          shift = 22;
          break;
        }
        case 208: {
          shift = 13;
          break;
        }
        case 209: {
          shift = 78;
          break;
        }
        case 210: {
          shift = 241;
          break;
        }
        case 211: {
          shift = 166;
          break;
        }
        case 212: {
          shift = 47;
          break;
        }
        case 213: {
          shift = 234;
          break;
        }
        case 214: {
          shift = 170;
          break;
        }
        case 215: {
          shift = 134;
          break;
        }
        case 216: {
          shift = 240;
          break;
        }
        case 217: {
          shift = 124;
          break;
        }
        case 218: {
          shift = 119;
          break;
        }
        case 219: {
          shift = 242;
          break;
        }
        case 220: {
          shift = 224;
          break;
        }
        case 221: {
          shift = 205;
          break;
        }
        case 222: {
          shift = 192;
          break;
        }
        case 223: {
          shift = 227;
          break;
        }
        case 224: {
          shift = 72;
          break;
        }
        case 225: {
          shift = 40;
          break;
        }
        case 226: {
          shift = 105;
          break;
        }
        case 227: {
          shift = 131;
          break;
        }
        case 228: {
          shift = 112;
          break;
        }
        case 229: {
          shift = 168;
          break;
        }
        case 230: {
          shift = 79;
          break;
        }
        case 231: {
          shift = 18;
          break;
        }
        case 232: {
          shift = 60;
          break;
        }
        case 233: {
          shift = 143;
          break;
        }
        case 234: {
          shift = 111;
          break;
        }
        case 235: {
          shift = 8;
          break;
        }
        case 236: {
          shift = 238;
          break;
        }
        case 237: {
          shift = 202;
          break;
        }
        case 238: {
          shift = 174;
          break;
        }
        case 239: {
          shift = 84;
          break;
        }
        case 240: {
          shift = 172;
          break;
        }
        case 241: {
          shift = 187;
          break;
        }
        case 242: {
          shift = 152;
          break;
        }
        case 243: {
          shift = 101;
          break;
        }
        case 244: {
          shift = 186;
          break;
        }
        case 245: {
          shift = 50;
          break;
        }
        case 246: {
          shift = 149;
          break;
        }
        case 247: {
          shift = 9;
          break;
        }
        case 248: {
          shift = 169;
          break;
        }
        case 249: {
          shift = 218;
          break;
        }
        case 250: {
          shift = 26;
          break;
        }
        case 251: {
          shift = 153;
          break;
        }
        case 252: {
          shift = 95;
          break;
        }
        case 253: {
          shift = 76;
          break;
        }
        case 254: {
          shift = 190;
          break;
        }
        default: {
          shift = 128;
        }
      }
      int mixed = seed ^ key;
      int evenKey = mixed & 0xFF;
      int oddKey = (mixed & 0xFFFF) >>> 8;
      if ((evenKey -= shift) < 0) {
        evenKey += 256;
      }
      if ((oddKey -= shift) < 0) {
        oddKey += 256;
      }
      int i = 0;
      while (i < chars.length) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
        } else {
          chars[i] = (char)(chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
        }
        ++i;
      }
      internedStrings[slot] = new String(chars).intern();
    }
    return internedStrings[slot];
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
