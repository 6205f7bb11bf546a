/*
 * Builds a remote action model and supplies static helpers that decide whether the focused dialog
 * is shared, close it, turn a command or action id into a Runnable, and pick a project data
 * context. The constructor fills model properties with a root action group, which holds at most
 * one run-command item, and with the client info, then binds a title property to the session's
 * title for that client. Most calls go through readStatic and invoke, which look up a field or
 * method in the ArgPacker table by a numeric id plus a key derived from contextFlags. Display
 * strings come from decrypt, which decodes entries of a static string table on first use and
 * caches them, so the static initializer must finish before any decrypt call.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.DataManager;
import com.intellij.ide.remote.ClientInfo;
import com.intellij.ide.errorreport.ClientHandle;
import com.intellij.ide.errorreport.ClientSession;
import com.intellij.ide.errorreport.ConfirmDialog;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.ActionUiKind;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.ex.ActionUtil;
import com.intellij.openapi.actionSystem.impl.SimpleDataContext;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectManager;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.wm.WindowManager;
import com.intellij.util.PlatformUtils;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Model proxy whose constructor does all the setup; everything else in the class is static.
 */
class SharedActionLauncher extends ModelProxy implements RemoteActionHandler {

  /**
   * Assigned at the very end of the static initializer, after the string table and cache are
   * ready.
   */
  private static final Logger LOG;

  /**
   * Each purpose gets its own key, derived by XOR of contextFlags with a fixed constant. The key
   * is passed as the first packed argument of the matching reflective call, while contextFlags
   * itself is the lookup key for the method id.
   */
  SharedActionLauncher(@NotNull ClientInfo clientInfo, @NotNull ClientSession session, long contextFlags) {
    super((ClientHandle)readStatic(4547606706430845375L, contextFlags), contextFlags ^ 0x58d91da65e9fL);
    long runnableKey = contextFlags ^ 0x482d20ec81aL;
    long textKey = contextFlags ^ 0x2cdc16d98330L;
    long propertyKey = contextFlags ^ 0x5550269c90a6L;
    long bindKey = contextFlags ^ 0x145523a2b186L;

    // A null Runnable means the root group gets no children, not a failure.
    Runnable r = (Runnable) invoke(null, 4502461944670858456L, contextFlags,
            ArgPacker.args(runnableKey, decrypt(1858368044, -1858344227, (int) contextFlags)));
    // The item text is resolved by a reflective call on a decoded string with an empty varargs
    // array. The handler first makes its own reflective call and only then runs r, so that step
    // always precedes the command.
    ActionItem runCommandItem = r != null ? new ActionItem((String) invoke(null, 4391070872738496579L, contextFlags,
            ArgPacker.args(textKey, decrypt(1858368045, 1858367824, (int) contextFlags), new Object[0])), e -> {
      // This key is fixed and does not depend on contextFlags, so the handler behaves the same for
      // every instance.
      long closeKey = 98863553633766L;
      invoke(null, -2443470330883552070L, closeKey, ArgPacker.args(closeKey ^ 0x3e3001f232c8L));
      r.run();
    }) : null;

    // The children array is never null: it holds either the single run-command item or nothing.
    ActionGroupItem rootItem = new ActionGroupItem((String) invoke(null, 4391070872738496579L, contextFlags,
            ArgPacker.args(textKey, decrypt(1858368046, 1858347195, (int) contextFlags), new Object[0])),
            false, runCommandItem != null ? new ActionItem[]{runCommandItem} : new ActionItem[0]);
    // The same reflective setter stores two properties, this root group and then the client info,
    // both under propertyKey.
    invoke(this, 4586015018340732009L, contextFlags,
            ArgPacker.args(propertyKey, readStatic(4604027625954911592L, contextFlags), rootItem));
    invoke(this, 4586015018340732009L, contextFlags,
            ArgPacker.args(propertyKey, readStatic(4606702513429398383L, contextFlags), clientInfo));

    // clientProperty is read from the same static field that was just set to clientInfo, so the
    // binding below reads the value stored on the previous call.
    Object targetProperty = readStatic(4543491225840461364L, contextFlags);
    Object clientProperty = readStatic(4606702513429398383L, contextFlags);
    // The session is handed to a static reflective call before the binding that uses
    // session.titleFor is installed.
    invoke(null, 4545409788589376826L, contextFlags, ArgPacker.args(session));
    // Binds targetProperty to clientProperty through a mapper, so the target always shows
    // session.titleFor of the current client info.
    invoke(this, 4541807893800938317L, contextFlags,
            ArgPacker.args(targetProperty, bindKey, clientProperty,
                    (Function<ClientInfo, String>) cinfo -> session.titleFor(cinfo)));
  }

  /**
   * Rebuilds the long key from its parts: arg1Hash fills bits 32–63, the low 16 bits of arg2Hash
   * fill bits 16–31, and the low 16 bits of arg3Hash fill bits 0–15. For example, parts (1, 2, 3)
   * give 0x0000_0001_0002_0003. Returns null when there is no current client identity and the
   * focused dialog is not a ConfirmDialog. Otherwise the dialog is asked through a reflective
   * call, and its Boolean answer is returned.
   */
  @Nullable
  private static Boolean isFocusedDialogShared(int arg1Hash, int arg2Hash, short arg3Hash) {
    // the key arrives split into three parts
    long contextFlags = (((long)arg1Hash) << 32) | ((((long)arg2Hash) << 48) >>> 32) | ((((long)arg3Hash) << 48) >>> 48);
    long dialogKey = contextFlags ^ 0x5c6cd75ca439L;

    String connectContextId = ClientIdentity.current();
    DialogWrapper dialog = DialogWrapper.findInstanceFromFocus();
    if (connectContextId == null && !(dialog instanceof ConfirmDialog)) {
      return null;
    }

    ConfirmDialog confirmDialog = (ConfirmDialog) dialog;
    // dialogKey is split the same way the key above was joined: the high 32 bits as an int, bits
    // 16–31 through a shift left by 32 and then a shift right by 48, and the low 16 bits as a
    // short.
    boolean shared = (Boolean) invoke(confirmDialog, -3610332683628197155L, contextFlags, ArgPacker.args(
            (int) (dialogKey >>> 32), (int) (dialogKey << 32 >>> 48), (short) (dialogKey << 48 >>> 48)));
    return shared;
  }

  /**
   * Closes the focused dialog with the OK exit code once a reflective shared-state query allows
   * it.
   */
  private static void closeFocusedDialog(long contextFlags) {
    long sharedKey = contextFlags ^ 0x2753f4c32124L;
    String connectContextId = ClientIdentity.current();
    Boolean shared = (Boolean) invoke(null, -1378594022767661334L, contextFlags, ArgPacker.args(
            (int) (sharedKey >>> 32), (int) (sharedKey << 32 >>> 48), (short) (sharedKey << 48 >>> 48)));
    // Only an explicit FALSE stops the close; both TRUE and a null answer let it proceed.
    if (!Boolean.FALSE.equals(shared)) {
      DialogWrapper dialog = DialogWrapper.findInstanceFromFocus();
      // The early return needs both conditions at once: no client identity and no focused dialog.
      if (connectContextId == null && dialog == null) {
        return;
      }

      dialog.close(DialogWrapper.OK_EXIT_CODE, true);
    }
  }

  /**
   * Resolves a command string to a Runnable through a reflective static call. Because invoke
   * unwraps InvocationTargetException, the catch sees the command's own exception, and it is
   * logged through a Logger read from a static field. On that path the method returns null.
   * Throwables that are not Exceptions are not caught here.
   */
  @Nullable
  private static Runnable createCommandRunnable(@NotNull long contextFlags, @NotNull String command) {
    long commandKey = contextFlags ^ 0x697db09aafe5L;
    ClientIdentity.current();
    try {
      return (Runnable) invoke(null, -684931669459503928L, contextFlags, ArgPacker.args(commandKey, command));
    }
    catch (Exception e) {
      ((Logger) readStatic(-684736239357462526L, contextFlags)).error(e);
    }

    return null;
  }

  /**
   * A chain of guards, each of which can return null, before a Runnable is built. The sign of
   * contextFlags selects the branches. With contextFlags = 5, no client identity, not running as
   * the platform client, and a shared query that returns FALSE, skip becomes true and null is
   * returned. If the same query returns null or TRUE, the method goes on to the action lookup.
   */
  @Nullable
  private static Runnable createActionRunnable(@NotNull long contextFlags, @NotNull String actionId) {
    long sharedKey = contextFlags ^ 0x72c38f9f9461L;
    long contextKey = contextFlags ^ 0x7e9cfa59a3a3L;
    String connectContextId = ClientIdentity.current();

    // Non-negative flags require a running Application.
    if (contextFlags >= 0 && ApplicationManager.getApplication() == null) {
      return null;
    }

    // skip starts from the PlatformUtils client check, and the block below can override it.
    boolean skip = PlatformUtils.isJetBrainsClient();

    // When running as the platform client, this branch returns at once without making the shared
    // query.
    if (contextFlags > 0 && connectContextId == null) {
      if (skip) {
        return null;
      }
      Boolean shared = (Boolean) invoke(null, 6456778242675727279L, contextFlags, ArgPacker.args(
              (int) (sharedKey >>> 32), (int) (sharedKey << 32 >>> 48), (short) (sharedKey << 48 >>> 48)));
      // As in closeFocusedDialog, only an exact FALSE counts as "skip".
      skip = Boolean.FALSE.equals(shared);
    }
    if (skip) {
      return null;
    }

    AnAction action = ActionManager.getInstance().getAction(actionId);
    Object context = action;
    // For non-negative flags, a missing action ends the call here, and the data context comes from
    // a reflective call rather than from the action.
    if (contextFlags >= 0) {
      if (action == null) {
        return null;
      }
      context = invoke(null, 6456925186710019401L, contextFlags, ArgPacker.args(
              (int) (contextKey >>> 32), (int) (contextKey << 32 >>> 48), (short) (contextKey << 48 >>> 48)));
    }
    DataContext dataContext = (DataContext) context;
    if (dataContext == null) {
      return null;
    }

    // The event is built once, when the Runnable is created, so the Runnable later performs the
    // action with this same event and data context. The place string is a decoded table entry.
    AnActionEvent event = AnActionEvent.createEvent(action, dataContext, null,
            decrypt(206575056, -206593105, (int) contextFlags), ActionUiKind.NONE, null);
    // The enabled-and-visible check applies unless flags are positive and a client identity
    // exists. ActionUtil.updateAction refreshes the presentation only for positive flags; with
    // flags at or below zero, the presentation is checked as createEvent left it.
    if (contextFlags <= 0 || connectContextId == null) {
      if (contextFlags > 0) {
        ActionUtil.updateAction(action, event);
      }
      if (!event.getPresentation().isEnabledAndVisible()) {
        return null;
      }
    }
    // Nothing runs until the caller invokes run, so a null result and a skipped action look the
    // same to the caller.
    return new Runnable() {
      @Override // java.lang.Runnable
      public void run() {
        ActionUtil.performAction(action, event);
      }
    };
  }

  /**
   * Chooses a project for a data context. With a client identity, the focused window is used
   * directly. Without one, the project comes from the focused window's data context.
   */
  @Nullable
  private static DataContext getProjectDataContext(int arg1Hash, int arg2Hash, short arg3Hash) {
    String connectContextId = ClientIdentity.current();
    Project project = null;
    Window focusedWindow = WindowManager.getInstance().getMostRecentFocusedWindow();
    if (connectContextId != null) {
      project = (Project) focusedWindow;
    }
    else if (focusedWindow != null) {
      // With no focused window, project stays null, and the fallback below may supply one.
      project = CommonDataKeys.PROJECT.getData(DataManager.getInstance().getDataContext(focusedWindow));
    }

    // The fallback to an open project applies only for a positive arg1Hash without a client
    // identity. The arg2Hash and arg3Hash parameters play no part in the choice.
    if (arg1Hash > 0 && connectContextId == null && project == null) {
      Project[] projects = ProjectManager.getInstance().getOpenProjects();
      if (projects.length == 0) {
        return null;
      }
      // Takes the first entry in the order returned by getOpenProjects.
      project = projects[0];
    }

    // A disposed project yields null rather than a context, but only when there is no client
    // identity.
    if (connectContextId == null && project.isDisposed()) {
      return null;
    }

    // The context is built from the chosen project alone, with no window data.
    return SimpleDataContext.getProjectContext(project);
  }

  // reads a static field found through the reflection table
  private static Object readStatic(long fieldId, long key) {
    try {
      // get(null) reads a static field, so fieldId must name a static member, or the call fails.
      return ArgPacker.field(fieldId, key).get(null);
    }
    catch (IllegalAccessException ex) {
      // Rethrown unchanged and unwrapped, so callers see the IllegalAccessException itself even
      // though the method declares no checked exceptions.
      throw sneakyThrow(ex);
    }
  }

  // calls a method found through the reflection table and rethrows what it throws
  private static Object invoke(Object target, long methodId, long key, Object[] args) {
    // The method is looked up by id and key on every call, with no caching here. A null target
    // means a static method.
    Method method = ArgPacker.method(methodId, key);
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException ex) {
      // Unwrapping hands callers the invoked method's own exception instead of the reflection
      // wrapper.
      throw sneakyThrow(ex.getTargetException());
    }
    catch (IllegalAccessException ex) {
      throw sneakyThrow(ex);
    }
  }

  /**
   * The cast to T is erased at run time, so checked exceptions pass through without being
   * declared. The method never returns normally. Its RuntimeException return type lets callers
   * write "throw sneakyThrow(...)", which ends the path for Java's flow analysis.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // encoded string table and the entries decoded from it on demand
  private static final String[] strings;
  /**
   * Same length as strings and indexed by the same slot number. Each slot is filled once with an
   * interned decoded value and is then returned from the cache.
   */
  private static final String[] decodedCache;

  static {
    // The table is read in parts. The first part's length is given, and each later part's length
    // is the character that follows the previous part. The loop walks a first encoded value and
    // then a second one, each with its own seed and first length, and writes decoded parts into
    // res in order.
    String[] res = new String[12];
    int index = 0;
    String encryptedValue = "";
    int length = encryptedValue.length();
    char partLength = '\u001a';
    int offset = -1;
    int seed = 67;
    boolean lastPart = false;
    while (true) {
      // offset starts at -1, so this increment puts the first part at index 0. On later rounds it
      // steps past the length character read at the end of the loop body.
      offset++;
      char[] chars = encryptedValue.substring(offset, offset + partLength).toCharArray();
      int j = 0;
      do {
        int mask;
        // One of seven masks is chosen by position modulo 7, and each is combined with the seed.
        // For example, at j = 0 with seed 67 the mask is 73, and 67 ^ 73 = 10 is XORed into the
        // character.
        switch (j % 7) {
          case 0:
            mask = 73;
            break;
          case 1:
            mask = 37;
            break;
          case 2:
            mask = 45;
            break;
          case 3:
            mask = 86;
            break;
          case 4:
            mask = 26;
            break;
          case 5:
            mask = 116;
            break;
          default:
            mask = 95;
            break;
        }
        chars[j] = (char) (chars[j] ^ (seed ^ mask));
        j++;
      } while (j < chars.length);
      // Interning lets decoded parts be compared by reference and shared with equal string
      // constants.
      res[index++] = new String(chars).intern();
      offset += partLength;
      // More characters after the part mean the next character is the next part's length. The loop
      // then continues with the same encoded value.
      if (offset < length) {
        partLength = encryptedValue.charAt(offset);
        continue;
      }
      // lastPart is set only when switching to the second value, so the loop ends after the second
      // value is used up.
      if (lastPart) {
        break;
      }
      // the second part of the table is decoded with another seed
      encryptedValue = "";
      length = encryptedValue.length();
      partLength = '\u0015';
      offset = -1;
      seed = 79;
      lastPart = true;
    }
    strings = res;
    decodedCache = new String[12];
    // Set last so that the logger is created only after both string arrays are assigned.
    LOG = Logger.getInstance(SharedActionLauncher.class);
  }

  /**
   * The slot is (value1 ^ value3 ^ 0x4fb8) & 0xFFFF and must fall within the 12 table entries. A
   * slot is decoded only on its first request and is served from decodedCache after that.
   */
  private static String decrypt(int value1, int value2, int value3) {
    int hash1 = ((value1 ^ value3 ^ 0x4fb8) & 0xFFFF);
    if (decodedCache[hash1] == null) {
      int hash2 = 0;
      char[] chars = strings[hash1].toCharArray();
      // the first character selects the key offset
      switch (((int) (chars[hash2])) & 0xFF) {
        case 0:
          hash2 = 157;
          break;
        case 1:
          hash2 = 85;
          break;
        case 2:
          hash2 = 230;
          break;
        case 3:
          hash2 = 131;
          break;
        case 4:
          hash2 = 47;
          break;
        case 5:
          hash2 = 99;
          break;
        case 6:
          hash2 = 143;
          break;
        case 7:
          hash2 = 103;
          break;
        case 8:
          hash2 = 56;
          break;
        case 9:
          hash2 = 130;
          break;
        case 10:
          hash2 = 196;
          break;
        case 11:
          hash2 = 158;
          break;
        case 12:
          hash2 = 177;
          break;
        case 13:
          hash2 = 253;
          break;
        case 14:
          hash2 = 114;
          break;
        case 15:
          hash2 = 223;
          break;
        case 16:
          hash2 = 22;
          break;
        case 17:
          hash2 = 4;
          break;
        case 18:
          hash2 = 64;
          break;
        case 19:
          hash2 = 15;
          break;
        case 20:
          hash2 = 155;
          break;
        case 21:
          hash2 = 11;
          break;
        case 22:
          hash2 = 228;
          break;
        case 23:
          hash2 = 145;
          break;
        case 24:
          hash2 = 244;
          break;
        case 25:
          hash2 = 181;
          break;
        case 26:
          hash2 = 206;
          break;
        case 27:
          hash2 = 36;
          break;
        case 28:
          hash2 = 112;
          break;
        case 29:
          hash2 = 234;
          break;
        case 30:
          hash2 = 167;
          break;
        case 31:
          hash2 = 96;
          break;
        case 32:
          hash2 = 75;
          break;
        case 33:
          hash2 = 176;
          break;
        case 34:
          hash2 = 72;
          break;
        case 35:
          hash2 = 116;
          break;
        case 36:
          hash2 = 171;
          break;
        case 37:
          hash2 = 87;
          break;
        case 38:
          hash2 = 134;
          break;
        case 39:
          hash2 = 246;
          break;
        case 40:
          hash2 = 113;
          break;
        case 41:
          hash2 = 213;
          break;
        case 42:
          hash2 = 197;
          break;
        case 43:
          hash2 = 34;
          break;
        case 44:
          hash2 = 6;
          break;
        case 45:
          hash2 = 100;
          break;
        case 46:
          hash2 = 165;
          break;
        case 47:
          hash2 = 20;
          break;
        case 48:
          hash2 = 243;
          break;
        case 49:
          hash2 = 201;
          break;
        case 50:
          hash2 = 67;
          break;
        case 51:
          hash2 = 101;
          break;
        case 52:
          hash2 = 23;
          break;
        case 53:
          hash2 = 68;
          break;
        case 54:
          hash2 = 166;
          break;
        case 55:
          hash2 = 127;
          break;
        case 56:
          hash2 = 186;
          break;
        case 57:
          hash2 = 133;
          break;
        case 58:
          hash2 = 60;
          break;
        case 59:
          hash2 = 37;
          break;
        case 60:
          hash2 = 33;
          break;
        case 61:
          hash2 = 9;
          break;
        case 62:
          hash2 = 188;
          break;
        case 63:
          hash2 = 174;
          break;
        case 64:
          hash2 = 65;
          break;
        case 65:
          hash2 = 170;
          break;
        case 66:
          hash2 = 82;
          break;
        case 67:
          hash2 = 153;
          break;
        case 68:
          hash2 = 1;
          break;
        case 69:
          hash2 = 50;
          break;
        case 70:
          hash2 = 180;
          break;
        case 71:
          hash2 = 146;
          break;
        case 72:
          hash2 = 84;
          break;
        case 73:
          hash2 = 71;
          break;
        case 74:
          hash2 = 172;
          break;
        case 75:
          hash2 = 235;
          break;
        case 76:
          hash2 = 151;
          break;
        case 77:
          hash2 = 164;
          break;
        case 78:
          hash2 = 126;
          break;
        case 79:
          hash2 = 222;
          break;
        case 80:
          hash2 = 52;
          break;
        case 81:
          hash2 = 150;
          break;
        case 82:
          hash2 = 74;
          break;
        case 83:
          hash2 = 192;
          break;
        case 84:
          hash2 = 93;
          break;
        case 85:
          hash2 = 207;
          break;
        case 86:
          hash2 = 173;
          break;
        case 87:
          hash2 = 194;
          break;
        case 88:
          hash2 = 42;
          break;
        case 89:
          hash2 = 49;
          break;
        case 90:
          hash2 = 63;
          break;
        case 91:
          hash2 = 48;
          break;
        case 92:
          hash2 = 233;
          break;
        case 93:
          hash2 = 135;
          break;
        case 94:
          hash2 = 179;
          break;
        case 95:
          hash2 = 144;
          break;
        case 96:
          hash2 = 76;
          break;
        case 97:
          hash2 = 81;
          break;
        case 98:
          hash2 = 219;
          break;
        case 99:
          hash2 = 17;
          break;
        case 100:
          hash2 = 54;
          break;
        case 101:
          hash2 = 28;
          break;
        case 102:
          hash2 = 241;
          break;
        case 103:
          hash2 = 62;
          break;
        case 104:
          hash2 = 44;
          break;
        case 105:
          hash2 = 38;
          break;
        case 106:
          hash2 = 3;
          break;
        case 107:
          hash2 = 251;
          break;
        case 108:
          hash2 = 39;
          break;
        case 109:
          hash2 = 110;
          break;
        case 110:
          hash2 = 210;
          break;
        case 111:
          hash2 = 40;
          break;
        case 112:
          hash2 = 117;
          break;
        case 113:
          hash2 = 13;
          break;
        case 114:
          hash2 = 190;
          break;
        case 115:
          hash2 = 89;
          break;
        case 116:
          hash2 = 105;
          break;
        case 117:
          hash2 = 254;
          break;
        case 118:
          hash2 = 43;
          break;
        case 119:
          hash2 = 70;
          break;
        case 120:
          hash2 = 224;
          break;
        case 121:
          hash2 = 169;
          break;
        case 122:
          hash2 = 25;
          break;
        case 123:
          hash2 = 98;
          break;
        case 124:
          hash2 = 159;
          break;
        case 125:
          hash2 = 41;
          break;
        case 126:
          hash2 = 35;
          break;
        case 127:
          hash2 = 29;
          break;
        case 128:
          hash2 = 209;
          break;
        case 129:
          hash2 = 198;
          break;
        case 130:
          hash2 = 51;
          break;
        case 131:
          hash2 = 208;
          break;
        case 132:
          hash2 = 31;
          break;
        case 133:
          hash2 = 148;
          break;
        case 134:
          hash2 = 242;
          break;
        case 135:
          hash2 = 200;
          break;
        case 136:
          hash2 = 162;
          break;
        case 137:
          hash2 = 183;
          break;
        case 138:
          hash2 = 69;
          break;
        case 139:
          hash2 = 21;
          break;
        case 140:
          hash2 = 248;
          break;
        case 141:
          hash2 = 239;
          break;
        case 142:
          hash2 = 91;
          break;
        case 143:
          hash2 = 61;
          break;
        case 144:
          hash2 = 216;
          break;
        case 145:
          hash2 = 32;
          break;
        case 146:
          hash2 = 57;
          break;
        case 147:
          hash2 = 245;
          break;
        case 148:
          hash2 = 193;
          break;
        case 149:
          hash2 = 156;
          break;
        case 150:
          hash2 = 238;
          break;
        case 151:
          hash2 = 139;
          break;
        case 152:
          hash2 = 5;
          break;
        case 153:
          hash2 = 58;
          break;
        case 154:
          hash2 = 46;
          break;
        case 155:
          hash2 = 229;
          break;
        case 156:
          hash2 = 108;
          break;
        case 157:
          hash2 = 247;
          break;
        case 158:
          hash2 = 138;
          break;
        case 159:
          hash2 = 128;
          break;
        case 160:
          hash2 = 10;
          break;
        case 161:
          hash2 = 152;
          break;
        case 162:
          hash2 = 53;
          break;
        case 163:
          hash2 = 141;
          break;
        case 164:
          hash2 = 240;
          break;
        case 165:
          hash2 = 77;
          break;
        case 166:
          hash2 = 136;
          break;
        case 167:
          hash2 = 231;
          break;
        case 168:
          hash2 = 252;
          break;
        case 169:
          hash2 = 163;
          break;
        case 170:
          hash2 = 182;
          break;
        case 171:
          hash2 = 160;
          break;
        case 172:
          hash2 = 214;
          break;
        case 173:
          hash2 = 255;
          break;
        case 174:
          hash2 = 2;
          break;
        case 175:
          hash2 = 111;
          break;
        case 176:
          hash2 = 88;
          break;
        case 177:
          hash2 = 86;
          break;
        case 178:
          hash2 = 147;
          break;
        case 179:
          hash2 = 66;
          break;
        case 180:
          hash2 = 18;
          break;
        case 181:
          hash2 = 12;
          break;
        case 182:
          hash2 = 125;
          break;
        case 183:
          hash2 = 132;
          break;
        case 184:
          hash2 = 203;
          break;
        case 185:
          hash2 = 184;
          break;
        case 186:
          hash2 = 120;
          break;
        case 187:
          hash2 = 189;
          break;
        case 188:
          hash2 = 137;
          break;
        case 189:
          hash2 = 83;
          break;
        case 190:
          hash2 = 161;
          break;
        case 191:
          hash2 = 123;
          break;
        case 192:
          hash2 = 195;
          break;
        case 193:
          hash2 = 237;
          break;
        case 194:
          hash2 = 185;
          break;
        case 195:
          hash2 = 142;
          break;
        case 196:
          hash2 = 236;
          break;
        case 197:
          hash2 = 0;
          break;
        case 198:
          hash2 = 204;
          break;
        case 199:
          hash2 = 45;
          break;
        case 200:
          hash2 = 149;
          break;
        case 201:
          hash2 = 215;
          break;
        case 202:
          hash2 = 211;
          break;
        case 203:
          hash2 = 16;
          break;
        case 204:
          hash2 = 178;
          break;
        case 205:
          hash2 = 226;
          break;
        case 206:
          hash2 = 97;
          break;
        case 207:
          hash2 = 221;
          break;
        case 208:
          hash2 = 202;
          break;
        case 209:
          hash2 = 187;
          break;
        case 210:
          hash2 = 250;
          break;
        case 211:
          hash2 = 212;
          break;
        case 212:
          hash2 = 78;
          break;
        case 213:
          hash2 = 24;
          break;
        case 214:
          hash2 = 218;
          break;
        case 215:
          hash2 = 205;
          break;
        case 216:
          hash2 = 79;
          break;
        case 217:
          hash2 = 107;
          break;
        case 218:
          hash2 = 8;
          break;
        case 219:
          hash2 = 122;
          break;
        case 220:
          hash2 = 95;
          break;
        case 221:
          hash2 = 73;
          break;
        case 222:
          hash2 = 80;
          break;
        case 223:
          hash2 = 92;
          break;
        case 224:
          hash2 = 7;
          break;
        case 225:
          hash2 = 118;
          break;
        case 226:
          hash2 = 191;
          break;
        case 227:
          hash2 = 26;
          break;
        case 228:
          hash2 = 154;
          break;
        case 229:
          hash2 = 19;
          break;
        case 230:
          hash2 = 129;
          break;
        case 231:
          hash2 = 104;
          break;
        case 232:
          hash2 = 168;
          break;
        case 233:
          hash2 = 55;
          break;
        case 234:
          hash2 = 140;
          break;
        case 235:
          hash2 = 121;
          break;
        case 236:
          hash2 = 175;
          break;
        case 237:
          hash2 = 14;
          break;
        case 238:
          hash2 = 225;
          break;
        case 239:
          hash2 = 119;
          break;
        case 240:
          hash2 = 124;
          break;
        case 241:
          hash2 = 90;
          break;
        case 242:
          hash2 = 115;
          break;
        case 243:
          hash2 = 227;
          break;
        case 244:
          hash2 = 27;
          break;
        case 245:
          hash2 = 199;
          break;
        case 246:
          hash2 = 102;
          break;
        case 247:
          hash2 = 217;
          break;
        case 248:
          hash2 = 30;
          break;
        case 249:
          hash2 = 249;
          break;
        case 250:
          hash2 = 109;
          break;
        case 251:
          hash2 = 220;
          break;
        case 252:
          hash2 = 59;
          break;
        case 253:
          hash2 = 106;
          break;
        case 254:
          hash2 = 232;
          break;
        default:
          hash2 = 94;
          break;
      }
      int v0 = hash2;
      // v1 is the low byte of value2 ^ value3 minus v0, wrapped into 0..255. For example, a low
      // byte of 10 with v0 = 20 gives -10, which becomes 246.
      int v1 = (((value2 ^ value3) & 0xFF) >>> 0) - v0;
      if (v1 < 0) {
        v1 = 256 + v1;
      }
      // v2 is the same calculation applied to the second byte of value2 ^ value3.
      int v2 = ((((value2 ^ value3) & 0xFFFF) >>> 8) >>> 0) - v0;
      if (v2 < 0) {
        v2 = 256 + v2;
      }

      // Even positions are decoded with v1 and odd positions with v2, so each key byte walks its
      // own chain.
      for (int index = 0; index < chars.length; index++) {
        int j = index % 2;
        if (j == 0) {
          chars[index] = (char) (((int) chars[index]) ^ v1);
          // By precedence, the shift count is 8 - 3 = 5. After the & 0xFF below, this rotates the
          // 8-bit key right by 3; for example, 1 becomes 32. The result is then mixed with the
          // decoded character, so each key step depends on the text already decoded.
          int t = v1 >>> 3 | v1 << 8 - 3;
          v1 = (t ^ (int) chars[index]) & 0xFF;
        } else {
          chars[index] = (char) (((int) chars[index]) ^ v2);
          int t = v2 >>> 3 | v2 << 8 - 3;
          v2 = (t ^ (int) chars[index]) & 0xFF;
        }
      }
      // Interned before caching, so repeated calls for one slot return the identical String
      // instance.
      decodedCache[hash1] = new String(chars).intern();
    }
    return decodedCache[hash1];
  }
}
