/*
 * Opens the IDE's feedback-consent dialogs and runs an asynchronous feedback request, with calls
 * between members going through reflective Method and Field objects obtained from ArgPacker.
 * Public entry points take a long key, or that key split into three parts, and derive a separate
 * key for each callee by XOR with a fixed constant. Every dialog is built through one shared
 * builder that sizes, colours, titles and decorates the DialogWrapper. The asynchronous path asks
 * a ClientPort for a NodeModel and reads a TreeNode from it on the application executor. On the
 * Swing thread it registers a FutureCallback on a ClientConnector before the prompt opens. Titles
 * and error messages come from a 15-slot string cache that is filled lazily from tables the static
 * initializer builds.
 */
package com.intellij.ide.consent.ui;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.consent.model.NodeInfo;
import com.intellij.ide.remote.ClientPort;
import com.intellij.ide.errorreport.NodeModel;
import com.intellij.ide.remote.SettingsHolder;
import com.intellij.ide.remote.TreeNode;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows the consent and feedback dialogs. Calls between members are resolved by id through
 * {@link ArgPacker}; every long key parameter selects the member to call.
 */
public final class ConsentDialogs {
  /**
   * Holds the 15 strings built by the static initializer, indexed by slot, and serves as the input
   * that decryptString transforms.
   */
  private static final String[] ENCRYPTED_STRINGS;
  /**
   * Cache that parallels ENCRYPTED_STRINGS: a slot stays null until decryptString first fills it,
   * and after that the stored interned result is returned without recomputing it.
   */
  private static final String[] DECRYPTED_STRINGS;

  static {
    // Reads length-prefixed chunks from two data segments in turn, and each chunk becomes one
    // interned entry of decoded, so the two segments together must yield at most 15 chunks or the
    // array store throws.
    String[] decoded = new String[15];
    int count = 0;
    String data = "";
    int dataLength = ""
      .length();
    char chunkLength = '\u0012';
    // Starts at -1 because the loop increments first: the first pass reads positions 0 to 17 for
    // the initial length 18, and each later pass skips the character that held the chunk length.
    int position = -1;
    int xorKey = 15;
    boolean lastPart = false;
    while (true) {
      position++;
      // The chunk is copied into its own char array, so altering it leaves data unchanged.
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles through seven values by position within the chunk and is combined with
        // the segment's xorKey, so positions 0 and 7 get the same mask while positions 0 to 6 each
        // get a different one.
        switch (index % 7) {
          case 0:
            mask = 43;
            break;
          case 1:
            mask = 45;
            break;
          case 2:
            mask = 95;
            break;
          case 3:
            mask = 24;
            break;
          case 4:
            mask = 37;
            break;
          case 5:
            mask = 14;
            break;
          default:
            mask = 114;
            break;
        }
        chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      // each chunk is followed by the length of the next one
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // When the first segment runs out, the second is loaded with its own first chunk length of
      // 20 and xorKey 96, and lastPart stops the loop once that second segment is also used up.
      if (lastPart) {
        break;
      }
      data = "";
      dataLength = ""
        .length();
      chunkLength = '\u0014';
      position = -1;
      xorKey = 96;
      lastPart = true;
    }
    ENCRYPTED_STRINGS = decoded;
    // Left all null so that each string is produced only when it is first requested.
    DECRYPTED_STRINGS = new String[15];
  }

  /**
   * Forwards port, a value read from a static field, a derived key and versionName to the member
   * resolved for this key, which receives its own XOR-derived key instead of the caller's.
   */
  public static void showDialog(ClientPort port, @NotNull @NlsSafe String versionName, long key) {
    try {
      long dialogKey = key ^ 0x2aa1c850806L;
      // A null versionName, despite @NotNull, is reported with check index 0; the indices 0 to 11
      // passed by such checks across this class are the cases that throwNullArgument
      // distinguishes.
      if (versionName == null) {
        Object[] arguments = ArgPacker.args(0);
        Method method = ArgPacker.method(-8303763379576783463L, key);
        try {
          // Invoked with a null receiver, which reflection accepts only for a static method.
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          // Unwrapping InvocationTargetException rethrows the callee's own exception instead of
          // the reflective wrapper, so callers see the same failure they would get from a direct
          // call.
          throw e.getTargetException();
        }
      }
      // ArgPacker.field(...).get(null) reads the value of a static field, which is also resolved
      // by id and key.
      Object[] arguments = ArgPacker.args(port, ArgPacker.field(-8304588101626589951L, key).get(null), dialogKey, versionName);
      Method method = ArgPacker.method(-8304551010779738456L, key);
      try {
        method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      // Throwables from the reflective calls, checked ones included, pass through sneakyThrow
      // unchanged, so the method needs no throws clause.
      throw sneakyThrow(t);
    }
  }

  /**
   * Looks up the feedback consent with one derived key and, for a non-negative key, builds the
   * dialog for it with a second key; with a non-negative key and no consent found, it returns
   * without showing anything.
   */
  public static void showConsentDialog(@NotNull @NlsSafe String versionName, long key) {
    try {
      long consentKey = key ^ 0x153dbcf55884L;
      long dialogKey = key ^ 0x7dea2d924ae2L;
      if (versionName == null) {
        Object[] arguments = ArgPacker.args(1);
        Method method = ArgPacker.method(-4970835763864696226L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // This single-long argument list has the shape of findConsent(long), which yields the first
      // EAP feedback consent or null.
      Object[] consentArguments = ArgPacker.args(consentKey);
      Method findMethod = ArgPacker.method(-4970243191589716789L, key);
      Consent consent;
      try {
        consent = (Consent) findMethod.invoke(null, consentArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object dialogObject = consent;
      if (key >= 0L) {
        if (consent == null) {
          return;
        }
        // The argument order matches createConsentDialog(long, String, Consent).
        Object[] dialogArguments = ArgPacker.args(dialogKey, versionName, consent);
        Method createMethod = ArgPacker.method(-4970153732679440622L, key);
        try {
          dialogObject = createMethod.invoke(null, dialogArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      DialogWrapper dialog = (DialogWrapper) dialogObject;
      // The splash screen is hidden before show() so that it does not stay in front of the dialog.
      SplashManagerKt.hideSplash();
      dialog.show();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Obtains the version with a no-argument call, then forwards port, listener, a derived key and
   * that version to the resolved member, in the same order as showListenerDialog's parameters.
   */
  public static void showDialogForCurrentVersion(ClientPort port, long key, ConsentListener listener) {
    try {
      long dialogKey = key ^ 0x77f8be195ccfL;
      Object[] versionArguments = ArgPacker.noArgs();
      // This no-argument lookup has the same shape as getProductVersion.
      Method versionMethod = ArgPacker.method(-2880064849828045317L, key);
      Object version;
      try {
        version = versionMethod.invoke(null, versionArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] arguments = ArgPacker.args(port, listener, dialogKey, version);
      Method method = ArgPacker.method(-2879705030254880159L, key);
      try {
        method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds the dialog through the resolved member and shows it after hiding the splash; the
   * argument order (port, listener, versionName, key) matches createListenerDialog.
   */
  public static void showListenerDialog(ClientPort port, ConsentListener listener, @NotNull @NlsSafe long key, @NotNull @NlsSafe String versionName) {
    try {
      long dialogKey = key ^ 0x574f4ba5bf7eL;
      // A null versionName is reported with check index 2.
      if (versionName == null) {
        Object[] arguments = ArgPacker.args(2);
        Method method = ArgPacker.method(-8879662943056644705L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] arguments = ArgPacker.args(port, listener, versionName, dialogKey);
      Method method = ArgPacker.method(-8878814050253979296L, key);
      DialogWrapper dialog;
      try {
        dialog = (DialogWrapper) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SplashManagerKt.hideSplash();
      dialog.show();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Variant of showConsentPrompt that supplies the current version itself; the key arrives as
   * keyHigh, keyMiddle and keyLow, and the derived prompt key leaves in the same three-part form.
   */
  public static void showConsentPromptForCurrentVersion(int keyHigh, ClientChannel channel, @Nullable boolean initialRequest, @Nullable String presetText, int keyMiddle, short keyLow) {
    try {
      // the key is passed split into three parts
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long promptKey = key ^ 0x14d9bc534d4cL;
      // Splitting reverses the assembly: bits 63 to 32 go to the high int, bits 31 to 16 to the
      // middle and bits 15 to 0 to the low part, so 0x123456789ABC splits into 0x1234, 0x5678 and
      // 0x9ABC; the shifts <<48 >>>32 and <<48 >>>48 used when reassembling remove the sign
      // extension, so 0x9ABC comes back intact even though it is negative as a short.
      int promptHigh = (int) (promptKey >>> 32);
      int promptMiddle = (int) (promptKey << 32 >>> 48);
      int promptLow = (int) (promptKey << 48 >>> 48);
      Object[] versionArguments = ArgPacker.noArgs();
      Method versionMethod = ArgPacker.method(-2184529794580601774L, key);
      Object version;
      try {
        version = versionMethod.invoke(null, versionArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The argument order lines up with showConsentPrompt(ClientChannel, boolean, String, int,
      // int, short, String).
      Object[] arguments = ArgPacker.args(channel, initialRequest, presetText, promptHigh, promptMiddle, (short) promptLow, version);
      Method method = ArgPacker.method(-2188262995204878562L, key);
      try {
        method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Creates a dialog for the channel, then calls a member on the channel itself with the prompt
   * arguments, and shows the dialog only after that call returns; both keys are derived from one
   * reassembled key, and each is split again for its own call.
   */
  public static void showConsentPrompt(ClientChannel channel, boolean initialRequest, @Nullable String presetText, @NotNull @NlsSafe int keyHigh, int keyMiddle, short keyLow,
                                       @NotNull @NlsSafe String versionName) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long dialogKey = key ^ 0x58e2d470eb66L;
      int dialogHigh = (int) (dialogKey >>> 32);
      int dialogMiddle = (int) (dialogKey << 32 >>> 48);
      int dialogLow = (int) (dialogKey << 48 >>> 48);
      long promptKey = key ^ 0x18f693ef4c6fL;
      int promptHigh = (int) (promptKey >>> 32);
      int promptMiddle = (int) (promptKey << 32 >>> 48);
      int promptLow = (int) (promptKey << 48 >>> 48);
      // A null versionName is reported with check index 3.
      if (versionName == null) {
        Object[] arguments = ArgPacker.args(3);
        Method method = ArgPacker.method(-5985438633445843531L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The argument order matches createChannelDialog(int, int, ClientChannel, ConsentListener,
      // short, String), and the listener is read from a static field.
      Object[] dialogArguments = ArgPacker.args(dialogHigh, dialogMiddle, channel, ArgPacker.field(-5986158085807151560L, key).get(null), (short) dialogLow, versionName);
      Method dialogMethod = ArgPacker.method(-5985528748149709057L, key);
      DialogWrapper dialog;
      try {
        dialog = (DialogWrapper) dialogMethod.invoke(null, dialogArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] promptArguments = ArgPacker.args(initialRequest, promptHigh, promptMiddle, presetText, (short) promptLow);
      Method promptMethod = ArgPacker.method(-5986243996122724417L, key);
      try {
        // The channel is the receiver here, so the resolved member is an instance method on the
        // channel's class and not a static one.
        promptMethod.invoke(channel, promptArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      dialog.show();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Asks clientPort for a NodeModel through a resolved instance method. It then hands a Supplier
   * that reads a TreeNode from that model, together with the application executor service, to a
   * resolved static member and returns that member's CompletableFuture.
   */
  public static CompletableFuture fetchAsync(@Nullable String productCode, ClientPort clientPort, SettingsHolder settingsHolder, long key, Map environment) {
    try {
      Object[] arguments = ArgPacker.args(productCode, settingsHolder, key ^ 0x1cedceb1021aL, environment);
      Method method = ArgPacker.method(-6506425274321748729L, key);
      NodeModel model;
      try {
        model = (NodeModel) method.invoke(clientPort, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The supplier uses its own fixed key rather than the method's key, so the member it calls
      // on the model does not depend on the caller's key; each get() repeats the reflective lookup
      // and the call.
      Object[] supplyArguments = ArgPacker.args((Supplier<TreeNode>) () -> {
        try {
          long lambdaKey = 28864313787140L;
          Object[] resultArguments = ArgPacker.noArgs();
          Method resultMethod = ArgPacker.method(-9049550156474518269L, lambdaKey);
          Object result;
          try {
            result = resultMethod.invoke(model, resultArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return (TreeNode) result;
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method supplyMethod = ArgPacker.method(-6427581952906726840L, key);
      try {
        return (CompletableFuture) supplyMethod.invoke(null, supplyArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Starts a feedback request with initialRequest true and no preset text; the seven arguments
   * line up with startFeedbackRequest's parameters, and its future is returned as is.
   */
  public static CompletableFuture requestFeedback(ClientPort port, SettingsHolder settings, @NotNull @NlsSafe String versionName, Map environment, long key) {
    try {
      long requestKey = key ^ 0x5c730b6da2d0L;
      // A null versionName is reported with check index 5.
      if (versionName == null) {
        Object[] arguments = ArgPacker.args(5);
        Method method = ArgPacker.method(-4340523065731779943L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] arguments = ArgPacker.args(requestKey, port, settings, true, null, versionName, environment);
      Method method = ArgPacker.method(-4340859328788599088L, key);
      try {
        return (CompletableFuture) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns a new, uncompleted future at once and does the rest later on the Swing event thread;
   * this method never completes the future itself and leaves that to the FutureCallback built
   * around it.
   */
  private static CompletableFuture startFeedbackRequest(long key, ClientPort port, SettingsHolder settings, @Nullable boolean initialRequest,
                                                        @Nullable @NotNull @NlsSafe String presetText, @NotNull @NlsSafe String versionName, Map environment) {
    try {
      // The null-version check, index 6, runs only for a non-negative key.
      if (key >= 0L && versionName == null) {
        Object[] arguments = ArgPacker.args(6);
        Method method = ArgPacker.method(6994935985272737865L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      CompletableFuture future = new CompletableFuture<>();
      // invokeLater queues the work on the event dispatch thread, where Swing components may be
      // created, so this method can be called from any thread.
      SwingUtilities.invokeLater(() -> {
        try {
          // Inside the runnable, every key is derived from a fixed constant and is independent of
          // the key passed to the method.
          long lambdaKey = 118337826842878L;
          long callbackKey = lambdaKey ^ 0x42bc962c09faL;
          long listenerKey = lambdaKey ^ 0x18a0753fd92L;
          long promptKey = lambdaKey ^ 0x1bd93fe74604L;
          int promptHigh = (int) (promptKey >>> 32);
          int promptMiddle = (int) (promptKey << 32 >>> 48);
          int promptLow = (int) (promptKey << 48 >>> 48);
          ClientConnector connector = new ClientConnector(port, settings);
          // The callback that wraps the future is registered on the connector before the prompt
          // opens, so anything the prompt reports can already reach the future.
          Object[] listenerArguments = ArgPacker.args(listenerKey, new FutureCallback(future, callbackKey));
          Method listenerMethod = ArgPacker.method(-1519420818893959608L, lambdaKey);
          try {
            listenerMethod.invoke(connector, listenerArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The argument order lines up with showConsentPrompt, with the connector passed as the
          // channel.
          Object[] promptArguments = ArgPacker.args(connector, initialRequest, presetText, promptHigh, promptMiddle, (short) promptLow, versionName);
          Method promptMethod = ArgPacker.method(-1519483946011048874L, lambdaKey);
          try {
            promptMethod.invoke(null, promptArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      return future;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Reads the version name from the shadow ApplicationInfoImpl instance.
   */
  @NlsSafe
  private static String getProductVersion() {
    return ApplicationInfoImpl.getShadowInstance().getVersionName();
  }

  /**
   * With ControlFlags.current() null and a positive key, returns true when the node, its info
   * object or the info's name is null. Otherwise it returns the Boolean from a check called on the
   * node with the derived key split into three parts.
   */
  private static boolean needsPrompt(long key, TreeNode node) {
    try {
      long checkKey = key ^ 0x6872b3c995d0L;
      int checkHigh = (int) (checkKey >>> 32);
      int checkMiddle = (int) (checkKey << 32 >>> 48);
      int checkLow = (int) (checkKey << 48 >>> 48);
      int[] flags = ControlFlags.current();
      Object value = node;
      if (flags == null) {
        if (value == null) {
          return true;
        }
        Object[] infoArguments = ArgPacker.noArgs();
        Method infoMethod = ArgPacker.method(7029742835413527864L, key);
        try {
          value = infoMethod.invoke(node, infoArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (key >= 0L) {
        if (flags == null) {
          if (value == null) {
            return true;
          }
          Object target = node;
          if (key <= 0L) {
            return (Boolean) target;
          }
          Object[] infoArguments = ArgPacker.noArgs();
          Method infoMethod = ArgPacker.method(7029742835413527864L, key);
          try {
            value = infoMethod.invoke(target, infoArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        NodeInfo info = (NodeInfo) value;
        Object[] nameArguments = ArgPacker.noArgs();
        Method nameMethod = ArgPacker.method(7064843095275868632L, key);
        try {
          value = nameMethod.invoke(info, nameArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // A null name returns true before the node's own check is made.
      String name = (String) value;
      if (name == null) {
        return true;
      }
      Object[] checkArguments = ArgPacker.args(checkHigh, checkMiddle, (short) checkLow);
      Method checkMethod = ArgPacker.method(7029771452572334959L, key);
      Object result;
      try {
        result = checkMethod.invoke(node, checkArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Boolean) result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Takes the first part of what ConsentOptions.getConsents returns for condEAPFeedbackConsent().
   * With ControlFlags.current() null and a non-negative key, it walks that list through iterator,
   * hasNext and next, returning the first consent or null when the list is empty.
   */
  @Nullable
  static Consent findConsent(long key) {
    try {
      int[] flags = ControlFlags.current();
      List<Consent> consents = ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent())
        .getFirst();
      Object[] iteratorArguments = ArgPacker.noArgs();
      Method iteratorMethod = ArgPacker.method(-2250753121728186731L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(consents, iteratorArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object value = iterator;
      if (key >= 0L) {
        if (flags != null) {
          return (Consent) value;
        }
        Object[] hasNextArguments = ArgPacker.noArgs();
        Method hasNextMethod = ArgPacker.method(-2251519230489070339L, key);
        try {
          value = hasNextMethod.invoke(value, hasNextArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Only the first consent is taken, and later entries are ignored.
      if (!(Boolean) value) {
        return null;
      }
      Object[] nextArguments = ArgPacker.noArgs();
      Method nextMethod = ArgPacker.method(-2250925994471843095L, key);
      try {
        value = nextMethod.invoke(iterator, nextArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Consent) value;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Wraps port and a SettingsHolder read from a static field in a new ClientConnector, then passes
   * it with the listener, versionName and the derived key split into three to the resolved member;
   * this order matches createChannelDialog, with the connector as the channel.
   */
  private static DialogWrapper createListenerDialog(ClientPort port, ConsentListener listener, @NotNull @NlsSafe String versionName, long key) {
    try {
      long dialogKey = key ^ 0x65727ab27c32L;
      int dialogHigh = (int) (dialogKey >>> 32);
      int dialogMiddle = (int) (dialogKey << 32 >>> 48);
      int dialogLow = (int) (dialogKey << 48 >>> 48);
      // A null versionName is reported with check index 7.
      if (versionName == null) {
        Object[] arguments = ArgPacker.args(7);
        Method method = ArgPacker.method(4304120553172437729L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] arguments = ArgPacker.args(dialogHigh, dialogMiddle,
                                                 new ClientConnector(port, (SettingsHolder) ArgPacker.field(4092345448380290505L, key).get(null)),
                                                 listener, (short) dialogLow, versionName);
      Method method = ArgPacker.method(4304065481375445419L, key);
      try {
        return (DialogWrapper) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Passes a Supplier that constructs a ChannelConsentDialog to the resolved member in
   * createBaseDialog's argument order. The dialog is built with a fixed key expression instead of
   * the incoming key, and only when that supplier is called.
   */
  private static DialogWrapper createChannelDialog(int keyHigh, int keyMiddle, @NotNull @NlsSafe ClientChannel channel, ConsentListener listener, short keyLow,
                                                   @NotNull @NlsSafe String versionName) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long baseKey = key ^ 0x2c3ed59c1dceL;
      int baseHigh = (int) (baseKey >>> 32);
      int baseMiddle = (int) (baseKey << 32 >>> 48);
      int baseLow = (int) (baseKey << 48 >>> 48);
      int[] flags = ControlFlags.current();
      // The null check, index 8, is made only when ControlFlags.current() returns null.
      if (flags == null && versionName == null) {
        Object[] arguments = ArgPacker.args(8);
        Method method = ArgPacker.method(5154699234980624083L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] arguments = ArgPacker.args(versionName, baseHigh,
                                                 (Supplier<DialogWrapper>) () -> new ChannelConsentDialog(channel, listener, 0x6e9239ed9e05L ^ 0x1bad6b571330L, versionName),
                                                 baseMiddle, (short) baseLow);
      Method method = ArgPacker.method(5153315248741522765L, key);
      try {
        return (DialogWrapper) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Follows the same pattern as createChannelDialog, but its supplier builds a
   * FeedbackConsentDialog for versionName and consent, and a null versionName is reported with
   * index 9.
   */
  private static DialogWrapper createConsentDialog(@NotNull @NlsSafe long key, @NotNull @NlsSafe String versionName, Consent consent) {
    try {
      long baseKey = key ^ 0x7145daf8aba1L;
      int baseHigh = (int) (baseKey >>> 32);
      int baseMiddle = (int) (baseKey << 32 >>> 48);
      int baseLow = (int) (baseKey << 48 >>> 48);
      int[] flags = ControlFlags.current();
      if (flags == null && versionName == null) {
        Object[] arguments = ArgPacker.args(9);
        Method method = ArgPacker.method(-1015993962695245636L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] arguments = ArgPacker.args(versionName, baseHigh,
                                                 (Supplier<DialogWrapper>) () -> new FeedbackConsentDialog(versionName, consent, 0x441bdaee41e2L ^ 0x6ade5a562fedL),
                                                 baseMiddle, (short) baseLow);
      Method method = ArgPacker.method(-1014684780828873950L, key);
      try {
        return (DialogWrapper) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Reassembles the key and, when ControlFlags.current() is null, obtains the dialog from
   * dialogFactory through a resolved no-argument call. It then applies the shared window setup and
   * returns the dialog without showing it.
   */
  private static DialogWrapper createBaseDialog(@NotNull @NlsSafe String versionName, @NotNull int keyHigh, @NotNull Supplier dialogFactory, int keyMiddle,
                                                short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      int[] flags = ControlFlags.current();
      if (versionName == null) {
        Object[] arguments = ArgPacker.args(10);
        Method method = ArgPacker.method(6505176546601560861L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object dialogObject = dialogFactory;
      if (flags == null) {
        // A null factory is reported with check index 11, separate from index 10, which is used
        // for versionName.
        if (dialogObject == null) {
          Object[] arguments = ArgPacker.args(11);
          Method method = ArgPacker.method(6505176546601560861L, key);
          try {
            method.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] arguments = ArgPacker.noArgs();
        Method method = ArgPacker.method(6472302685030645942L, key);
        try {
          dialogObject = method.invoke(dialogFactory, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      DialogWrapper dialog = (DialogWrapper) dialogObject;
      // The fixed 600 by 500 size, together with setResizable(false), gives every dialog built
      // here the same window that cannot be resized.
      dialog.setSize(600, 500);
      // Both the content panel and the root pane get the theme background, so no part of the
      // window shows a different colour.
      dialog.getContentPanel().setBackground(JBColor.background());
      dialog.getRootPane().setBackground(JBColor.background());
      dialog.setResizable(false);
      // The title is an IdeBundle message whose key comes from decryptString using the low 32 bits
      // of the key, formatted with versionName as its only parameter.
      dialog.setTitle(IdeBundle.message(decryptString(-1842713130 - 4427, -1842713130 - 16920, (int) key), new Object[]{versionName}));
      dialog.getWindow().addWindowListener(new DialogListener(dialog));
      return dialog;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Calls a resolved member on the model with 30000 and TimeUnit.MILLISECONDS, a bound of 30
   * seconds, and returns the result as a TreeNode; the key is fixed and does not come from a
   * caller.
   */
  private static TreeNode awaitResult(NodeModel model) {
    try {
      long key = 32756653719949L;
      Object[] arguments = ArgPacker.args(30000L, TimeUnit.MILLISECONDS);
      Method method = ArgPacker.method(-9160081402395783889L, key);
      Object result;
      try {
        result = method.invoke(model, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (TreeNode) result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Decides what follows from a TreeNode. When ControlFlags.current() is null and the check called
   * with (checkKey, node), shaped like needsPrompt, answers true, it reads text from the node and
   * starts a follow-up request. Otherwise the node is passed to a member that returns a future.
   */
  private static CompletionStage chainFuture(ClientPort port, SettingsHolder settings, String versionName, Map environment, TreeNode node) {
    try {
      long key = 1764852771499L;
      long checkKey = key ^ 0x244b59d84930L;
      long requestKey = key ^ 0x392d2e249adL;
      int[] flags = ControlFlags.current();
      if (flags == null) {
        Object[] checkArguments = ArgPacker.args(checkKey, node);
        Method checkMethod = ArgPacker.method(2936240498382999340L, key);
        boolean promptNeeded;
        try {
          promptNeeded = (Boolean) checkMethod.invoke(null, checkArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (promptNeeded) {
          Object[] textArguments = ArgPacker.noArgs();
          Method textMethod = ArgPacker.method(2936098695345473433L, key);
          Object text;
          try {
            text = textMethod.invoke(node, textArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Unlike requestFeedback, this call passes false and the node's text as the preset, in
          // startFeedbackRequest's argument order.
          Object[] requestArguments = ArgPacker.args(requestKey, port, settings, false, text, versionName, environment);
          Method requestMethod = ArgPacker.method(2936193651108382125L, key);
          try {
            return (CompletableFuture) requestMethod.invoke(null, requestArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      // Reached both when no prompt is needed and when ControlFlags.current() is not null.
      Object[] arguments = ArgPacker.args(node);
      Method method = ArgPacker.method(2934327896255423041L, key);
      try {
        return (CompletableFuture) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Throws for a null value passed to a @NotNull parameter, identified by its index.
   */
  private static void throwNullArgument(int parameterIndex) {
    // The message is built by String.format from a fixed format string and three values, each
    // produced by decryptString with the low 32 bits of a fixed key.
    long key = 101895352883639L;
    int[] flags = ControlFlags.current();
    String format = decryptString(1548723120 + 31167, 1548723120 + (char) -19754, (int) key);
    Object[] values = new Object[3];
    if (flags == null) {
      // Index 11, raised for createBaseDialog's factory, is the only index that selects a
      // different first value.
      if (parameterIndex == 11) {
        values[0] = decryptString(1548723120 + 31165, 1548723120 + 28751, (int) key);
      } else {
        values[0] = decryptString(1548723120 + 31164, -1548723120 + -(char) -21592, (int) key);
      }
    }
    values[1] = decryptString(1548723120 + 31162, -1548723120 - 31407, (int) key);
    if (flags == null) {
      // Indices 7 and 8 share a third value, as do 10 and 11; index 0, and any index outside 1 to
      // 11, falls to the default.
      switch (parameterIndex) {
        case 1:
          values[2] = decryptString(1548723120 + 31160, -1548723120 - 28175, (int) key);
          break;
        case 2:
          values[2] = decryptString(1548723120 + 31161, -1548723120 - 31380, (int) key);
          break;
        case 3:
          values[2] = decryptString(1548723120 + 31158, 1548723120 + 29394, (int) key);
          break;
        case 4:
          values[2] = decryptString(1548723120 + 31159, -1548723120 + -(char) -17075, (int) key);
          break;
        case 5:
          values[2] = decryptString(1548723120 + 31156, 1548723120 + 27355, (int) key);
          break;
        case 6:
          values[2] = decryptString(1548723120 + 31157, 1548723120 + (char) -30995, (int) key);
          break;
        case 7:
        case 8:
          values[2] = decryptString(1548723120 + 31154, 1548723120 + (char) -18097, (int) key);
          break;
        case 9:
          values[2] = decryptString(1548723120 + 31155, 1548723120 + (char) -26342, (int) key);
          break;
        case 10:
        case 11:
          values[2] = decryptString(1548723120 + 31152, -1548723120 + -(char) -22212, (int) key);
          break;
        default:
          values[2] = decryptString(1548723120 + 31163, 1548723120 + (char) -32374, (int) key);
          break;
      }
    }
    // When ControlFlags.current() is not null, values[0] and values[2] stay null, and
    // String.format prints each of them as "null".
    String message = String.format(format, values);
    throw new IllegalArgumentException(message);
  }

  /**
   * Returns the string for a slot, producing it from ENCRYPTED_STRINGS on the first request and
   * caching it in DECRYPTED_STRINGS.
   */
  private static String decryptString(int id, int seed, int key) {
    // The slot is the low 16 bits of id XOR key XOR 0x4d9; only results 0 to 14 fit the 15-entry
    // arrays, and any other slot throws ArrayIndexOutOfBoundsException.
    int slot = (id ^ key ^ 0x4d9) & 0xffff;
    if (DECRYPTED_STRINGS[slot] == null) {
      char[] chars = ENCRYPTED_STRINGS[slot].toCharArray();
      int base;
      // The low byte of the first character selects a base value from a 256-entry table, and the
      // default case covers byte value 255.
      switch (chars[0] & 0xff) {
        case 0: base = 37; break;
        case 1: base = 25; break;
        case 2: base = 53; break;
        case 3: base = 164; break;
        case 4: base = 33; break;
        case 5: base = 246; break;
        case 6: base = 134; break;
        case 7: base = 199; break;
        case 8: base = 89; break;
        case 9: base = 158; break;
        case 10: base = 8; break;
        case 11: base = 176; break;
        case 12: base = 57; break;
        case 13: base = 174; break;
        case 14: base = 23; break;
        case 15: base = 51; break;
        case 16: base = 94; break;
        case 17: base = 49; break;
        case 18: base = 170; break;
        case 19: base = 59; break;
        case 20: base = 93; break;
        case 21: base = 182; break;
        case 22: base = 205; break;
        case 23: base = 180; break;
        case 24: base = 200; break;
        case 25: base = 217; break;
        case 26: base = 151; break;
        case 27: base = 173; break;
        case 28: base = 39; break;
        case 29: base = 138; break;
        case 30: base = 250; break;
        case 31: base = 81; break;
        case 32: base = 130; break;
        case 33: base = 218; break;
        case 34: base = 27; break;
        case 35: base = 221; break;
        case 36: base = 122; break;
        case 37: base = 22; break;
        case 38: base = 201; break;
        case 39: base = 129; break;
        case 40: base = 194; break;
        case 41: base = 228; break;
        case 42: base = 248; break;
        case 43: base = 1; break;
        case 44: base = 118; break;
        case 45: base = 159; break;
        case 46: base = 98; break;
        case 47: base = 62; break;
        case 48: base = 147; break;
        case 49: base = 92; break;
        case 50: base = 115; break;
        case 51: base = 121; break;
        case 52: base = 247; break;
        case 53: base = 65; break;
        case 54: base = 209; break;
        case 55: base = 244; break;
        case 56: base = 102; break;
        case 57: base = 113; break;
        case 58: base = 45; break;
        case 59: base = 48; break;
        case 60: base = 162; break;
        case 61: base = 41; break;
        case 62: base = 69; break;
        case 63: base = 227; break;
        case 64: base = 124; break;
        case 65: base = 172; break;
        case 66: base = 3; break;
        case 67: base = 249; break;
        case 68: base = 242; break;
        case 69: base = 15; break;
        case 70: base = 0; break;
        case 71: base = 239; break;
        case 72: base = 155; break;
        case 73: base = 143; break;
        case 74: base = 60; break;
        case 75: base = 79; break;
        case 76: base = 110; break;
        case 77: base = 73; break;
        case 78: base = 67; break;
        case 79: base = 10; break;
        case 80: base = 84; break;
        case 81: base = 133; break;
        case 82: base = 95; break;
        case 83: base = 149; break;
        case 84: base = 86; break;
        case 85: base = 28; break;
        case 86: base = 64; break;
        case 87: base = 70; break;
        case 88: base = 13; break;
        case 89: base = 125; break;
        case 90: base = 145; break;
        case 91: base = 216; break;
        case 92: base = 171; break;
        case 93: base = 222; break;
        case 94: base = 116; break;
        case 95: base = 38; break;
        case 96: base = 190; break;
        case 97: base = 243; break;
        case 98: base = 88; break;
        case 99: base = 43; break;
        case 100: base = 123; break;
        case 101: base = 46; break;
        case 102: base = 193; break;
        case 103: base = 136; break;
        case 104: base = 229; break;
        case 105: base = 213; break;
        case 106: base = 232; break;
        case 107: base = 131; break;
        case 108: base = 236; break;
        case 109: base = 91; break;
        case 110: base = 21; break;
        case 111: base = 137; break;
        case 112: base = 192; break;
        case 113: base = 207; break;
        case 114: base = 56; break;
        case 115: base = 40; break;
        case 116: base = 111; break;
        case 117: base = 34; break;
        case 118: base = 177; break;
        case 119: base = 103; break;
        case 120: base = 203; break;
        case 121: base = 117; break;
        case 122: base = 238; break;
        case 123: base = 6; break;
        case 124: base = 253; break;
        case 125: base = 223; break;
        case 126: base = 225; break;
        case 127: base = 54; break;
        case 128: base = 156; break;
        case 129: base = 226; break;
        case 130: base = 210; break;
        case 131: base = 50; break;
        case 132: base = 252; break;
        case 133: base = 146; break;
        case 134: base = 106; break;
        case 135: base = 19; break;
        case 136: base = 72; break;
        case 137: base = 140; break;
        case 138: base = 52; break;
        case 139: base = 20; break;
        case 140: base = 144; break;
        case 141: base = 132; break;
        case 142: base = 208; break;
        case 143: base = 109; break;
        case 144: base = 153; break;
        case 145: base = 9; break;
        case 146: base = 76; break;
        case 147: base = 141; break;
        case 148: base = 255; break;
        case 149: base = 68; break;
        case 150: base = 114; break;
        case 151: base = 18; break;
        case 152: base = 219; break;
        case 153: base = 188; break;
        case 154: base = 101; break;
        case 155: base = 2; break;
        case 156: base = 4; break;
        case 157: base = 66; break;
        case 158: base = 77; break;
        case 159: base = 187; break;
        case 160: base = 83; break;
        case 161: base = 7; break;
        case 162: base = 215; break;
        case 163: base = 36; break;
        case 164: base = 220; break;
        case 165: base = 212; break;
        case 166: base = 191; break;
        case 167: base = 237; break;
        case 168: base = 254; break;
        case 169: base = 163; break;
        case 170: base = 82; break;
        case 171: base = 148; break;
        case 172: base = 197; break;
        case 173: base = 55; break;
        case 174: base = 211; break;
        case 175: base = 142; break;
        case 176: base = 119; break;
        case 177: base = 157; break;
        case 178: base = 87; break;
        case 179: base = 127; break;
        case 180: base = 5; break;
        case 181: base = 183; break;
        case 182: base = 234; break;
        case 183: base = 161; break;
        case 184: base = 126; break;
        case 185: base = 195; break;
        case 186: base = 235; break;
        case 187: base = 74; break;
        case 188: base = 107; break;
        case 189: base = 241; break;
        case 190: base = 26; break;
        case 191: base = 168; break;
        case 192: base = 63; break;
        case 193: base = 186; break;
        case 194: base = 30; break;
        case 195: base = 61; break;
        case 196: base = 128; break;
        case 197: base = 196; break;
        case 198: base = 204; break;
        case 199: base = 96; break;
        case 200: base = 245; break;
        case 201: base = 78; break;
        case 202: base = 12; break;
        case 203: base = 71; break;
        case 204: base = 42; break;
        case 205: base = 240; break;
        case 206: base = 185; break;
        case 207: base = 24; break;
        case 208: base = 178; break;
        case 209: base = 135; break;
        case 210: base = 17; break;
        case 211: base = 31; break;
        case 212: base = 105; break;
        case 213: base = 85; break;
        case 214: base = 189; break;
        case 215: base = 97; break;
        case 216: base = 166; break;
        case 217: base = 202; break;
        case 218: base = 75; break;
        case 219: base = 150; break;
        case 220: base = 16; break;
        case 221: base = 160; break;
        case 222: base = 120; break;
        case 223: base = 29; break;
        case 224: base = 233; break;
        case 225: base = 184; break;
        case 226: base = 32; break;
        case 227: base = 154; break;
        case 228: base = 165; break;
        case 229: base = 80; break;
        case 230: base = 108; break;
        case 231: base = 179; break;
        case 232: base = 58; break;
        case 233: base = 112; break;
        case 234: base = 14; break;
        case 235: base = 152; break;
        case 236: base = 44; break;
        case 237: base = 214; break;
        case 238: base = 47; break;
        case 239: base = 104; break;
        case 240: base = 224; break;
        case 241: base = 230; break;
        case 242: base = 35; break;
        case 243: base = 11; break;
        case 244: base = 90; break;
        case 245: base = 175; break;
        case 246: base = 251; break;
        case 247: base = 181; break;
        case 248: base = 231; break;
        case 249: base = 169; break;
        case 250: base = 167; break;
        case 251: base = 139; break;
        case 252: base = 206; break;
        case 253: base = 198; break;
        case 254: base = 99; break;
        default: base = 100; break;
      }
      // Both starting keys subtract the base from one byte of seed XOR key and wrap into the range
      // 0 to 255: with a low byte of 16 and a base of 37, the even key is 16 - 37 + 256 = 235, and
      // the odd key does the same with the second byte.
      int mix = seed ^ key;
      int evenKey = (mix & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mix & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // even and odd positions use separate rolling keys
      for (int index = 0; index < chars.length; index++) {
        char c = chars[index];
        if (index % 2 == 0) {
          chars[index] = (char) (c ^ evenKey);
          // Each key is rotated right by three bits within a byte and then XORed with the
          // character just produced, so each output depends on the earlier ones of the same
          // parity; key 235 (11101011) rotates to 125 (01111101), and an output of 'A' (65) makes
          // the next key 125 ^ 65 = 60.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[index] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      // The interned result is stored, so later calls for this slot skip the loop entirely.
      DECRYPTED_STRINGS[slot] = new String(chars).intern();
    }
    return DECRYPTED_STRINGS[slot];
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the type variable T is unchecked and erased, so any Throwable is thrown as it
    // is; the RuntimeException return type lets callers write throw sneakyThrow(t), so the
    // compiler treats that path as ending there.
    throw (T) thrown;
  }
}
