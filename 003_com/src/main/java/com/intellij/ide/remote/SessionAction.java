/*
 * Builds a session action on top of SessionBase. Most of its work goes through calls and fields
 * that ArgPacker resolves from a numeric id and a 64-bit seed, which are then invoked through
 * invoke and get. The constructor and completeStartup build their seeds from three parts in one
 * layout, and each call's argument usually carries that seed XORed with a constant of its own. The
 * constructor computes two Boolean flags and decides whether SessionBase receives the redacted
 * text. completeStartup either finishes in SessionBase or hands registerListener to the
 * Application. The two helper checks draw strings from a seven-entry table that the static
 * initializer unpacks once and decodeString2 decodes on demand into a cache.
 */
package com.intellij.ide.remote;

import com.intellij.account.client.ClientSession;
import com.intellij.ide.remote.ClientInfo;
import com.intellij.ide.session.ComponentChannel;
import com.intellij.ide.session.EntryDescriptor;
import com.intellij.ide.session.Flag;
import com.intellij.ide.errorreport.ProjectState;
import com.intellij.ide.remote.SessionContext;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.util.NlsContexts;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;

import org.jetbrains.annotations.NotNull;

/**
 * Session action that keeps the submitter and two flags fixed at construction, and overrides
 * completeStartup to choose between finishing in SessionBase, returning early, or deferring to
 * registerListener.
 */
final class SessionAction extends SessionBase {
  /**
   * Held here as well as passed to SessionBase, and left package-visible so code in the same
   * package can read it.
   */
  final FeedbackSubmitter submitter;
  /**
   * Result of the first Boolean call made in the constructor on redactedText, with the seed XORed
   * by that call's own constant. It never changes after construction.
   */
  private final boolean canRetry;
  /**
   * Computed the same way as canRetry, but from a different resolved method and XOR constant.
   */
  private final boolean canCancel;

  /**
   * The three seed parts are joined by packSeed. The last argument passed to super is null
   * whenever isAllowed returns true for redactedText, and is the text itself otherwise.
   */
  SessionAction(
    FeedbackSubmitter submitter,
    String pluginId,
    @NotNull ClientInfo client,
    @NotNull ProjectState project,
    SessionContext context,
    @NlsContexts.DetailedDescription EntryDescriptor descriptor,
    int seedHigh,
    int seedMid,
    short seedLow,
    String redactedText
  ) {
    // packSeed is recomputed inside the argument list because no statement may run before
    // super(...). The two XOR constants give SessionBase and isAllowed seeds that differ from each
    // other and from the local seed used below.
    super(
      submitter,
      pluginId,
      client,
      project,
      context,
      descriptor,
      packSeed(seedHigh, seedMid, seedLow) ^ 0x1a35114f831L,
      isAllowed(packSeed(seedHigh, seedMid, seedLow) ^ 0x7b46ca5c180eL, redactedText) ? null : redactedText
    );
    this.submitter = submitter;
    try {
      // Same value as in the super arguments, now held in a local because statements are allowed
      // after super.
      long seed = packSeed(seedHigh, seedMid, seedLow);
      Object[] retryArgs = ArgPacker.args(redactedText, seed ^ 0x671d8f9af30aL);
      // ArgPacker.method receives the unmodified seed, while the argument array carries seed XOR a
      // per-call constant. The Boolean cast unboxes the invoke result.
      canRetry = (Boolean) ArgPacker.method(-5906376503261237943L, seed).invoke(null, retryArgs);
      Object[] cancelArgs = ArgPacker.args(redactedText, seed ^ 0xe310053d271L);
      canCancel = (Boolean) ArgPacker.method(-5906296699961854855L, seed).invoke(null, cancelArgs);
    }
    catch (InvocationTargetException e) {
      // invoke wraps whatever the target throws, so the target exception is unwrapped and rethrown
      // as the caller would see it from a direct call.
      throw sneakyThrow(e.getTargetException());
    }
    catch (Throwable thrown) {
      // Every other failure, including a ClassCastException from the Boolean casts, is rethrown
      // unchanged.
      throw sneakyThrow(thrown);
    }
  }

  // Joins the split key parts back into one 64-bit seed.
  private static long packSeed(int high, int mid, short low) {
    // (long) mid << 48 >>> 32 keeps only mid's low 16 bits and places them at bits 16 to 31.
    // (long) low << 48 >>> 48 keeps low's 16 bits, unsigned, at bits 0 to 15. Example: high 1, mid
    // 2, low 3 gives 0x0000000100020003. A low of -1 contributes 0xFFFF, and a mid of 0x12345
    // contributes only 0x2345.
    return (long) high << 32 | (long) mid << 48 >>> 32 | (long) low << 48 >>> 48;
  }

  /**
   * Returns the first check's result unless ActionRegistry.flags() is null and that result is
   * false. In that case the second check decides. Each check takes redactedText and the seed XORed
   * with its own constant, while the method lookups use the seed as given.
   */
  private static boolean isAllowed(long seed, String redactedText) {
    try {
      long firstSeed = seed ^ 0x1c5b45c6eb04L;
      long secondSeed = seed ^ 0x7577ca0fca7fL;
      // The flags are read before the first call but tested only after it, so the first check runs
      // on every path that gets this far.
      Flag[] flags = ActionRegistry.flags();
      Object[] firstArgs = ArgPacker.args(redactedText, firstSeed);
      boolean allowed = (Boolean) ArgPacker.method(-5330521861946444473L, seed).invoke(null, firstArgs);
      // With flags present, or with a true first result, the second call is skipped. Example:
      // flags null and first result false leads to the second call, whose result is returned.
      if (flags != null || allowed) {
        return allowed;
      }
      Object[] secondArgs = ArgPacker.args(redactedText, secondSeed);
      allowed = (Boolean) ArgPacker.method(-5330321082565383049L, seed).invoke(null, secondArgs);
      return allowed;
    }
    catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Passes a string from the decoded table, together with text, to the call resolved for this id
   * and seed, and returns its Boolean result.
   */
  private static boolean checkFlag(String text, long seed) {
    try {
      // (int) seed keeps only the seed's low 32 bits. That value becomes the key decodeString2
      // combines with the two precomputed ints to pick and decode the table entry.
      Object[] callArgs = ArgPacker.args(decodeString2(-517726500 - -5780, -517726500 - 1257, (int) seed), text);
      return (Boolean) ArgPacker.method(6795847119492656949L, seed).invoke(null, callArgs);
    }
    catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Same shape as checkFlag; only the table arguments and the resolved method id differ.
   */
  private static boolean checkPermission(String text, long seed) {
    try {
      Object[] callArgs = ArgPacker.args(decodeString2(1861062930 - 32008, 1861062930 - 26366, (int) seed), text);
      return (Boolean) ArgPacker.method(9166192894828187214L, seed).invoke(null, callArgs);
    }
    catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Uses a fixed seed rather than caller-supplied parts. It resolves a target object from a field
   * of this, computes a value from a component reached through that same field, and passes the
   * value to a final call on the target.
   */
  private void registerListener() {
    try {
      final long seed = 140731227830411L;
      long targetSeed = seed ^ 0x5ada53649af1L;
      long valueSeed = seed ^ 0x876d12246b0L;
      // Splits valueSeed into the three parts packSeed joins: bits 32 to 63, bits 16 to 31, and
      // bits 0 to 15. These are passed as int, int and short.
      int valueHigh = (int) (valueSeed >>> 32);
      int valueMid = (int) (valueSeed << 32 >>> 48);
      int valueLow = (int) (valueSeed << 48 >>> 48);
      long callSeed = seed ^ 0x60b2b19b688cL;
      // The same field is read again below to reach the component, rather than reusing owner.
      Object owner = ArgPacker.field(-400157409035337660L, seed).get(this);
      Object[] targetArgs = ArgPacker.args(targetSeed);
      Object target = ArgPacker.method(-476571508123571032L, seed).invoke(owner, targetArgs);
      Object valueOwner = ArgPacker.field(-400157409035337660L, seed).get(this);
      Object component = ArgPacker.field(-503689475338389448L, seed).get(valueOwner);
      Object[] valueArgs = ArgPacker.args(valueHigh, valueMid, (short) valueLow);
      Object value = ArgPacker.method(-495447508066670918L, seed).invoke(component, valueArgs);
      // The final call receives the computed value, callSeed, a constant false, and a boolean
      // field read from this.
      Object[] callArgs = ArgPacker.args(value, callSeed, false,
        ArgPacker.field(-399792259639954304L, seed).getBoolean(this));
      ArgPacker.method(-500788266013339593L, seed).invoke(target, callArgs);
    }
    catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds its seed from the parameters in the same layout as packSeed, with year in the high
   * part. It returns at once, without reaching SessionBase, when ActionRegistry.flags() is
   * non-null. With withCancel true it goes straight to SessionBase. Otherwise it resolves a
   * channel, a session, a result and a state, and reaches SessionBase only when the state is true.
   */
  @Override
  public void completeStartup(int yearInclusive, boolean withCancel, int monthInclusive, short dayInclusive) {
    try {
      final long seed = (((long) yearInclusive) << 32) | (((long) monthInclusive) << 48 >>> 32) | (((long) dayInclusive) << 48 >>> 48);
      long channelSeed = seed ^ 0xd1bde4bed9aL;
      long valueSeed = seed ^ 0x72ff335907cbL;
      long resultSeed = seed ^ 0x4a93a93cadd3L;
      long stateSeed = seed ^ 0x20a28f58115L;
      // XOR with 0 leaves the seed unchanged, so superYear equals yearInclusive and (short)
      // superDay equals dayInclusive. superMonth, though, keeps only monthInclusive's low 16 bits
      // as an unsigned value: a month of -1 reaches SessionBase as 65535.
      long superSeed = seed ^ 0L;
      int superYear = (int) (superSeed >>> 32);
      int superMonth = (int) (superSeed << 32 >>> 48);
      int superDay = (int) (superSeed << 48 >>> 48);
      Flag[] flags = ActionRegistry.flags();
      // A non-null flags array ends the call silently, before any field or method of this is
      // touched.
      if (flags != null) {
        return;
      }
      // withCancel true skips this whole block and falls to the SessionBase call at the end.
      if (!withCancel) {
        // With a negative day part the channel is taken from a reflective field chain instead of this action
        Object receiver = this;
        // On the path that keeps this as the receiver, channelArgs stays null. The field-chain
        // path below supplies channelSeed instead.
        Object[] channelArgs = null;
        if (dayInclusive < 0) {
          // Only a positive month with a false first boolean field enters this gate. Inside it, a
          // non-positive year ends the call without SessionBase, a false second field hands off to
          // SessionBase directly, and a true second field falls through to the field chain.
          if (monthInclusive > 0 && !ArgPacker.field(-9001025801525522473L, seed).getBoolean(this)) {
            if (yearInclusive <= 0) {
              return;
            }
            if (!ArgPacker.field(-9001126932001534490L, seed).getBoolean(this)) {
              super.completeStartup(superYear, withCancel, superMonth, (short) superDay);
              return;
            }
          }
          // The receiver becomes a field of a field of this, and the channel call then gets
          // channelSeed as its argument.
          Object owner = ArgPacker.field(-9001447413200176862L, seed).get(this);
          receiver = ArgPacker.field(-9195017112350408354L, seed).get(owner);
          channelArgs = ArgPacker.args(channelSeed);
        }
        ComponentChannel channel =
          (ComponentChannel) ArgPacker.method(-9200899661390902025L, seed).invoke(receiver, channelArgs);

        ClientSession session = null;
        // The session lookup runs when the year is non-positive or a channel was found. With a
        // positive year the call gets the array from noArgs, otherwise null.
        if (yearInclusive <= 0 || channel != null) {
          Object[] sessionArgs = yearInclusive <= 0 ? null : ArgPacker.noArgs();
          session = (ClientSession) ArgPacker.method(-9196050973854798761L, seed).invoke(channel, sessionArgs);
        }

        ActionResult result;
        // With a session, the result comes from a call on a field of this. Without one, the result
        // is a stored value read from a field.
        if (session != null) {
          // holder and owner come from the same field of this, read twice. owner leads to the
          // component whose value, together with channel and resultSeed, feeds the call on holder.
          Object holder = ArgPacker.field(-9001447413200176862L, seed).get(this);
          Object owner = ArgPacker.field(-9001447413200176862L, seed).get(this);
          Object component = ArgPacker.field(-9195017112350408354L, seed).get(owner);
          Object[] valueArgs = ArgPacker.args(valueSeed);
          Object value = ArgPacker.method(-9202898571260307827L, seed).invoke(component, valueArgs);
          Object[] resultArgs = ArgPacker.args(value, channel, resultSeed);
          result = (ActionResult) ArgPacker.method(-9195760087072647480L, seed).invoke(holder, resultArgs);
        }
        else {
          // get(null) reads a static field, which serves as the result whenever no session was
          // obtained.
          result = (ActionResult) ArgPacker.field(-9195489173901553479L, seed).get(null);
        }

        Object state = null;
        // The state call runs only for a non-positive day part.
        if (dayInclusive <= 0) {
          Object[] stateArgs = ArgPacker.args(stateSeed);
          state = ArgPacker.method(-9194150821434849524L, seed).invoke(result, stateArgs);
        }
        boolean done = (Boolean) state;
        // A false state defers the work. registerListener is passed to the Application through the
        // resolved call, and this method returns without reaching SessionBase.
        if (!done) {
          Application application = ApplicationManager.getApplication();
          // The method reference captures this, so registerListener later reads this action's
          // fields.
          Object[] laterArgs = ArgPacker.args((Runnable) this::registerListener);
          ArgPacker.method(-9220687491899290796L, seed).invoke(application, laterArgs);
          return;
        }
      }
      // Reached when withCancel is true, or after the state check returned true.
      super.completeStartup(superYear, withCancel, superMonth, (short) superDay);
    }
    catch (InvocationTargetException e) {
      // Unwraps exceptions from reflective targets and rethrows all others unchanged, as in the
      // constructor.
      throw sneakyThrow(e.getTargetException());
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Decodes and caches an entry of the string table.
  private static String decodeString2(int val1, int val2, int key) {
    // The cache slot is the low 16 bits of val1 ^ key ^ 27275, and it indexes both encodedStrings
    // and decodedStrings2.
    int cachedIndex = ((val1 ^ key ^ 27275) & 0xffff);
    // Each slot is decoded once. Later calls return the cached string whatever val2 and key are.
    if (decodedStrings2[cachedIndex] == null) {
      char[] chars = encodedStrings[cachedIndex].toCharArray();
      int k = -1;
      // The low byte of the first encoded char selects k from this fixed 256-case table. The first
      // char itself is then decoded along with the rest.
      switch (chars[0] & 0xff) {
        case 0:
          k = 103;
          break;
        case 1:
          k = 167;
          break;
        case 2:
          k = 46;
          break;
        case 3:
          k = 25;
          break;
        case 4:
          k = 150;
          break;
        case 5:
          k = 47;
          break;
        case 6:
          k = 145;
          break;
        case 7:
          k = 122;
          break;
        case 8:
          k = 221;
          break;
        case 9:
          k = 233;
          break;
        case 10:
          k = 210;
          break;
        case 11:
          k = 198;
          break;
        case 12:
          k = 15;
          break;
        case 13:
          k = 238;
          break;
        case 14:
          k = 87;
          break;
        case 15:
          k = 183;
          break;
        case 16:
          k = 247;
          break;
        case 17:
          k = 106;
          break;
        case 18:
          k = 230;
          break;
        case 19:
          k = 11;
          break;
        case 20:
          k = 29;
          break;
        case 21:
          k = 105;
          break;
        case 22:
          k = 135;
          break;
        case 23:
          k = 178;
          break;
        case 24:
          k = 42;
          break;
        case 25:
          k = 137;
          break;
        case 26:
          k = 118;
          break;
        case 27:
          k = 84;
          break;
        case 28:
          k = 207;
          break;
        case 29:
          k = 98;
          break;
        case 30:
          k = 56;
          break;
        case 31:
          k = 112;
          break;
        case 32:
          k = 229;
          break;
        case 33:
          k = 53;
          break;
        case 34:
          k = 65;
          break;
        case 35:
          k = 211;
          break;
        case 36:
          k = 21;
          break;
        case 37:
          k = 168;
          break;
        case 38:
          k = 185;
          break;
        case 39:
          k = 214;
          break;
        case 40:
          k = 35;
          break;
        case 41:
          k = 215;
          break;
        case 42:
          k = 6;
          break;
        case 43:
          k = 140;
          break;
        case 44:
          k = 136;
          break;
        case 45:
          k = 33;
          break;
        case 46:
          k = 68;
          break;
        case 47:
          k = 160;
          break;
        case 48:
          k = 109;
          break;
        case 49:
          k = 119;
          break;
        case 50:
          k = 164;
          break;
        case 51:
          k = 180;
          break;
        case 52:
          k = 222;
          break;
        case 53:
          k = 237;
          break;
        case 54:
          k = 129;
          break;
        case 55:
          k = 254;
          break;
        case 56:
          k = 227;
          break;
        case 57:
          k = 155;
          break;
        case 58:
          k = 153;
          break;
        case 59:
          k = 126;
          break;
        case 60:
          k = 130;
          break;
        case 61:
          k = 182;
          break;
        case 62:
          k = 76;
          break;
        case 63:
          k = 236;
          break;
        case 64:
          k = 60;
          break;
        case 65:
          k = 1;
          break;
        case 66:
          k = 212;
          break;
        case 67:
          k = 165;
          break;
        case 68:
          k = 20;
          break;
        case 69:
          k = 23;
          break;
        case 70:
          k = 169;
          break;
        case 71:
          k = 85;
          break;
        case 72:
          k = 107;
          break;
        case 73:
          k = 104;
          break;
        case 74:
          k = 174;
          break;
        case 75:
          k = 102;
          break;
        case 76:
          k = 173;
          break;
        case 77:
          k = 81;
          break;
        case 78:
          k = 161;
          break;
        case 79:
          k = 128;
          break;
        case 80:
          k = 63;
          break;
        case 81:
          k = 245;
          break;
        case 82:
          k = 2;
          break;
        case 83:
          k = 37;
          break;
        case 84:
          k = 58;
          break;
        case 85:
          k = 193;
          break;
        case 86:
          k = 44;
          break;
        case 87:
          k = 123;
          break;
        case 88:
          k = 204;
          break;
        case 89:
          k = 49;
          break;
        case 90:
          k = 101;
          break;
        case 91:
          k = 24;
          break;
        case 92:
          k = 191;
          break;
        case 93:
          k = 203;
          break;
        case 94:
          k = 75;
          break;
        case 95:
          k = 240;
          break;
        case 96:
          k = 113;
          break;
        case 97:
          k = 251;
          break;
        case 98:
          k = 159;
          break;
        case 99:
          k = 117;
          break;
        case 100:
          k = 195;
          break;
        case 101:
          k = 83;
          break;
        case 102:
          k = 40;
          break;
        case 103:
          k = 38;
          break;
        case 104:
          k = 26;
          break;
        case 105:
          k = 151;
          break;
        case 106:
          k = 34;
          break;
        case 107:
          k = 190;
          break;
        case 108:
          k = 64;
          break;
        case 109:
          k = 41;
          break;
        case 110:
          k = 57;
          break;
        case 111:
          k = 88;
          break;
        case 112:
          k = 66;
          break;
        case 113:
          k = 124;
          break;
        case 114:
          k = 32;
          break;
        case 115:
          k = 90;
          break;
        case 116:
          k = 138;
          break;
        case 117:
          k = 147;
          break;
        case 118:
          k = 139;
          break;
        case 119:
          k = 12;
          break;
        case 120:
          k = 250;
          break;
        case 121:
          k = 54;
          break;
        case 122:
          k = 14;
          break;
        case 123:
          k = 108;
          break;
        case 124:
          k = 186;
          break;
        case 125:
          k = 10;
          break;
        case 126:
          k = 13;
          break;
        case 127:
          k = 149;
          break;
        case 128:
          k = 205;
          break;
        case 129:
          k = 189;
          break;
        case 130:
          k = 141;
          break;
        case 131:
          k = 172;
          break;
        case 132:
          k = 80;
          break;
        case 133:
          k = 243;
          break;
        case 134:
          k = 95;
          break;
        case 135:
          k = 17;
          break;
        case 136:
          k = 133;
          break;
        case 137:
          k = 166;
          break;
        case 138:
          k = 9;
          break;
        case 139:
          k = 213;
          break;
        case 140:
          k = 246;
          break;
        case 141:
          k = 114;
          break;
        case 142:
          k = 184;
          break;
        case 143:
          k = 30;
          break;
        case 144:
          k = 175;
          break;
        case 145:
          k = 70;
          break;
        case 146:
          k = 194;
          break;
        case 147:
          k = 201;
          break;
        case 148:
          k = 78;
          break;
        case 149:
          k = 228;
          break;
        case 150:
          k = 158;
          break;
        case 151:
          k = 170;
          break;
        case 152:
          k = 52;
          break;
        case 153:
          k = 51;
          break;
        case 154:
          k = 43;
          break;
        case 155:
          k = 152;
          break;
        case 156:
          k = 241;
          break;
        case 157:
          k = 146;
          break;
        case 158:
          k = 125;
          break;
        case 159:
          k = 177;
          break;
        case 160:
          k = 226;
          break;
        case 161:
          k = 134;
          break;
        case 162:
          k = 156;
          break;
        case 163:
          k = 197;
          break;
        case 164:
          k = 55;
          break;
        case 165:
          k = 208;
          break;
        case 166:
          k = 115;
          break;
        case 167:
          k = 253;
          break;
        case 168:
          k = 171;
          break;
        case 169:
          k = 27;
          break;
        case 170:
          k = 77;
          break;
        case 171:
          k = 239;
          break;
        case 172:
          k = 154;
          break;
        case 173:
          k = 93;
          break;
        case 174:
          k = 231;
          break;
        case 175:
          k = 225;
          break;
        case 176:
          k = 8;
          break;
        case 177:
          k = 121;
          break;
        case 178:
          k = 91;
          break;
        case 179:
          k = 148;
          break;
        case 180:
          k = 22;
          break;
        case 181:
          k = 111;
          break;
        case 182:
          k = 143;
          break;
        case 183:
          k = 39;
          break;
        case 184:
          k = 248;
          break;
        case 185:
          k = 249;
          break;
        case 186:
          k = 255;
          break;
        case 187:
          k = 120;
          break;
        case 188:
          k = 31;
          break;
        case 189:
          k = 86;
          break;
        case 190:
          k = 82;
          break;
        case 191:
          k = 28;
          break;
        case 192:
          k = 252;
          break;
        case 193:
          k = 181;
          break;
        case 194:
          k = 74;
          break;
        case 195:
          k = 61;
          break;
        case 196:
          k = 110;
          break;
        case 197:
          k = 244;
          break;
        case 198:
          k = 59;
          break;
        case 199:
          k = 116;
          break;
        case 200:
          k = 100;
          break;
        case 201:
          k = 200;
          break;
        case 202:
          k = 73;
          break;
        case 203:
          k = 232;
          break;
        case 204:
          k = 202;
          break;
        case 205:
          k = 216;
          break;
        case 206:
          k = 131;
          break;
        case 207:
          k = 36;
          break;
        case 208:
          k = 18;
          break;
        case 209:
          k = 218;
          break;
        case 210:
          k = 196;
          break;
        case 211:
          k = 188;
          break;
        case 212:
          k = 235;
          break;
        case 213:
          k = 62;
          break;
        case 214:
          k = 0;
          break;
        case 215:
          k = 5;
          break;
        case 216:
          k = 220;
          break;
        case 217:
          k = 50;
          break;
        case 218:
          k = 72;
          break;
        case 219:
          k = 234;
          break;
        case 220:
          k = 132;
          break;
        case 221:
          k = 3;
          break;
        case 222:
          k = 7;
          break;
        case 223:
          k = 99;
          break;
        case 224:
          k = 206;
          break;
        case 225:
          k = 94;
          break;
        case 226:
          k = 187;
          break;
        case 227:
          k = 69;
          break;
        case 228:
          k = 89;
          break;
        case 229:
          k = 71;
          break;
        case 230:
          k = 192;
          break;
        case 231:
          k = 163;
          break;
        case 232:
          k = 157;
          break;
        case 233:
          k = 199;
          break;
        case 234:
          k = 144;
          break;
        case 235:
          k = 96;
          break;
        case 236:
          k = 224;
          break;
        case 237:
          k = 16;
          break;
        case 238:
          k = 19;
          break;
        case 239:
          k = 219;
          break;
        case 240:
          k = 179;
          break;
        case 241:
          k = 4;
          break;
        case 242:
          k = 176;
          break;
        case 243:
          k = 242;
          break;
        case 244:
          k = 92;
          break;
        case 245:
          k = 223;
          break;
        case 246:
          k = 142;
          break;
        case 247:
          k = 45;
          break;
        case 248:
          k = 127;
          break;
        case 249:
          k = 67;
          break;
        case 250:
          k = 48;
          break;
        case 251:
          k = 217;
          break;
        case 252:
          k = 209;
          break;
        case 253:
          k = 79;
          break;
        case 254:
          k = 162;
          break;
        case 255:
          k = 97;
          break;
      }
      int len = chars.length;
      int ind = 0;
      // key1 and key2 are the high and low bytes of the low 16 bits of val2 ^ key, each reduced by
      // k modulo 256. Example: var 0x1234 with k 32 gives key1 18 - 32 = -14, wrapped to 242, and
      // key2 52 - 32 = 20.
      int var = (val2 ^ key);
      int key1 = (((var & 0xffff) >>> 8) - k);
      if (key1 < 0) {
        key1 += 0x100;
      }
      int key2 = ((var & 0x00ff) - k);
      if (key2 < 0) {
        key2 += 0x100;
      }
      // Even positions use key2 and odd positions use key1. After each char, its key is rotated
      // right by 3 within 8 bits and XORed with the low byte of the char just produced. Each key
      // therefore depends on every earlier char of the same parity. Example: key2 of 1 rotates to
      // 32 before the XOR.
      while (ind < len) {
        int off = ind % 2;
        if (off == 0) {
          chars[ind] = (char) (chars[ind] ^ key2);
          key2 = ((key2 >>> 3) | (key2 << (8 - 3))) & 0xFF;
          key2 ^= (0x00FF & chars[ind]);
          ind++;
        }
        else {
          chars[ind] = (char) (chars[ind] ^ key1);
          key1 = ((key1 >>> 3) | (key1 << (8 - 3))) & 0xFF;
          key1 ^= (0x00FF & chars[ind]);
          ind++;
        }
      }
      // Interning keeps equal decoded strings as one instance before they are stored in the cache.
      decodedStrings2[cachedIndex] = new String(chars).intern();
    }
    return decodedStrings2[cachedIndex];
  }

  /**
   * At each throw sneakyThrow(...) call T is inferred as RuntimeException, and the cast to T is
   * erased. Any Throwable, checked or not, therefore leaves the caller unchanged without a throws
   * clause. The RuntimeException return type only lets callers write throw, so the compiler treats
   * the branch as ending.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Unpacks the string table from two length-prefixed packed blocks.
  static {
    // Seven slots, matching decodedStrings2, which is created with the same size when unpacking
    // ends.
    String[] strings = new String[7];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    // The first chunk of a block has no length prefix: its length is this initial char value.
    // offset starts at -1 so that the increment below begins reading at index 0.
    char chunkLength = ')';
    int offset = -1;
    outer:
    while (true) {
      // Chunks of the first block use key 96. continue outer jumps back here, so the key is reset
      // to 96 for each chunk of that block.
      int key = 96;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        // Each char is XORed with key ^ mask, where the mask cycles through seven values by
        // position modulo 7. For example, positions 0 and 7 share the same mask.
        do {
          int mask;
          switch (index % 7) {
            case 0:
              mask = 23;
              break;
            case 1:
              mask = 123;
              break;
            case 2:
              mask = 37;
              break;
            case 3:
              mask = 83;
              break;
            case 4:
              mask = 6;
              break;
            case 5:
              mask = 13;
              break;
            default:
              mask = 32;
              break;
          }
          chars[index] = (char) (chars[index] ^ (key ^ mask));
          index++;
        }
        while (index < chars.length);
        String decoded = new String(chars).intern();
        // stage is -1 while the first block is read and 0 for the second, which decides what
        // happens when a block runs out.
        switch (stage) {
          case 0:
            strings[count++] = decoded;
            // offset now points at the next chunk's length char. The char's value becomes the
            // length, and the offset increment before substring skips past it.
            if ((offset += chunkLength) < packedLength) {
              chunkLength = packed.charAt(offset);
              break;
            }
            // Only after the second block is used up are the entries published and an empty cache
            // of seven slots created.
            encodedStrings = strings;
            decodedStrings2 = new String[7];
            break outer;
          default:
            strings[count++] = decoded;
            if ((offset += chunkLength) < packedLength) {
              chunkLength = packed.charAt(offset);
              continue outer;
            }
            // When the first block is used up, reading switches to the second block with its own
            // first-chunk length and offset -1. Control then falls out of the switch into the
            // second-block setup.
            packed = "";
            packedLength = ""
              .length();
            chunkLength = '\u0017';
            offset = -1;
            break;
        }
        // From here on each chunk belongs to the second block and is decoded with key 99.
        key = 99;
        offset++;
        chunk = packed.substring(offset, offset + chunkLength);
        stage = 0;
      }
    }
  }

  /**
   * Encoded table entries, assigned once by the static initializer. decodeString2 reads an entry's
   * first char to pick k and decodes a copy of its chars.
   */
  private static String[] encodedStrings;
  /**
   * Lazily filled cache parallel to encodedStrings. A null slot means the entry has not been
   * decoded yet.
   */
  private static String[] decodedStrings2;

}
