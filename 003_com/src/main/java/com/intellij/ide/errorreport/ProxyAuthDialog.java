/*
 * Shows a modal, OK-only dialog around a ProxySettingsPanel, with a link to the IDE's HTTP proxy
 * settings and a gray hint label under it. The panel gets this dialog as its ProxyDialogHandler
 * and calls back through updateState, setHintText and getOkButton. Most field reads, writes and
 * method calls go through ArgPacker lookups made from a numeric id and a long key. Each method
 * derives its outgoing keys by XORing its own key with fixed constants, and some keys are passed
 * on as an int/int/short triple. Button and link texts come from an eight-entry string table that
 * is decoded on first use and then cached.
 */
package com.intellij.ide.errorreport;

import com.intellij.ide.remote.ClientInfo;
import com.intellij.ide.access.service.ConnectionService;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.Disposer;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.ActionLink;
import com.intellij.util.net.HttpConfigurable;
import com.intellij.util.ui.JBUI;

import java.awt.AWTEvent;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.jetbrains.codeWithMe.model.ArgPacker;

final class ProxyAuthDialog extends DialogWrapper implements ProxyDialogHandler {
  /**
   * Created once in the constructor, shown as the center panel, and registered with the dialog's
   * disposable so it is disposed together with the dialog.
   */
  private final ProxySettingsPanel settingsPanel;
  private final ClientSession owner;
  /**
   * Hint text shown at the right of the south panel; setHintText replaces its text.
   */
  private final JLabel hintLabel;
  private boolean applyRequested;
  private boolean restartRequired;
  /**
   * Packed table filled by the static initializer; decodeString reads it by slot.
   */
  private static final String[] encodedStrings;
  /**
   * Cache that runs parallel to encodedStrings; a slot stays null until decodeString first fills
   * it.
   */
  private static final String[] decodedStrings;

  static {
    // Unpacks the length-prefixed string table, two blocks with different seeds.
    String[] strings = new String[8];
    // Counts the chunks unpacked so far; it is also the next write position in strings.
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\f';
    int position = -1;
    int seed = 86;
    boolean secondBlock = false;
    while (true) {
      position++;
      // Each chunk starts one character after the previous length marker; position is
      // pre-incremented past that marker.
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles through seven constants by character index, so characters 0 and 7 of a
        // chunk share the same mask.
        switch (index % 7) {
          case 0: mask = 16; break;
          case 1: mask = 104; break;
          case 2: mask = 44; break;
          case 3: mask = 37; break;
          case 4: mask = 39; break;
          case 5: mask = 84; break;
          default: mask = 115; break;
        }
        // XORing with seed ^ mask changes every character, and the seed differs between the two
        // blocks.
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      // The character right after a chunk gives the length of the next chunk; the block ends when
      // position passes packedLength.
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (secondBlock) {
        break;
      }
      // Switches to the second block with its own length prefix and seed, then loops once more
      // through it; the secondBlock flag stops after that.
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0012';
      position = -1;
      seed = 31;
      secondBlock = true;
    }
    encodedStrings = strings;
    // Starts empty so that decodeString decodes each slot lazily.
    decodedStrings = new String[8];
  }

  /**
   * Builds the dialog in IDE-wide modal mode with no parent, sets its initial flags and the OK
   * text, and hides the cancel button; the key is split and forwarded so the panel can build its
   * own keys.
   */
  ProxyAuthDialog(ClientSession owner, long key) {
    // Passes a null parent, true for canBeParent and IDE modality, so the dialog blocks the whole
    // IDE rather than a single project frame.
    super(null, true, DialogWrapper.IdeModalityType.IDE);
    long panelKey = key ^ 0x99374a827d4L;
    // Splits panelKey into its top 32 bits, bits 16 to 31, and the low 16 bits; updateState shows
    // the matching reassembly.
    int panelKeyHigh = (int) (panelKey >>> 32);
    int panelKeyMiddle = (int) (panelKey << 32 >>> 48);
    int panelKeyLow = (int) (panelKey << 48 >>> 48);
    long messageKey = key ^ 0x130a7de88b77L;
    long fallbackKey = key ^ 0x14d3789160e0L;
    try {
      // Both boolean flags are set before any text is chosen, because the OK text branch below
      // reads the first one.
      ArgPacker.field(3894894050248291696L, key).setBoolean(this, true);
      ArgPacker.field(3894776556882418480L, key).setBoolean(this, false);
      this.hintLabel = new JLabel();
      ((JLabel) ArgPacker.field(3894990527980801366L, key).get(this)).setForeground(JBColor.GRAY);
      this.owner = owner;
      this.settingsPanel = new ProxySettingsPanel(owner, panelKeyHigh, panelKeyMiddle, this, (short) panelKeyLow);
      ((ProxySettingsPanel) ArgPacker.field(3894958372088723831L, key).get(this))
          .setBorder(JBUI.Borders.customLine(JBColor.border(), 0, 0, 1, 0));
      String okText;
      // When the flag is set, the OK text comes from a decoded table entry passed to a static
      // message method; otherwise it comes from a static method given a field value.
      if (ArgPacker.field(3894894050248291696L, key).getBoolean(this)) {
        Object[] arguments = ArgPacker.args(messageKey,
            decodeString(-100006410 - -32617, 100006410 - (char) -9187, (int) key), new Object[0]);
        Method method = ArgPacker.method(3798514052575365124L, key);
        try {
          okText = (String) method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          // Unwraps the reflective wrapper so the callee's own exception reaches the outer catch.
          // Each reflective call in this class does the same.
          throw e.getTargetException();
        }
      } else {
        Object[] arguments = ArgPacker.args(fallbackKey,
            ArgPacker.field(3894619444522376649L, key).get(this));
        Method method = ArgPacker.method(3894510979514045981L, key);
        try {
          okText = (String) method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      setOKButtonText(okText);
      // The cancel action is disabled and its button is hidden. The hiding must come after init(),
      // because getButton only finds buttons once init has created them.
      getCancelAction().setEnabled(false);
      init();
      getButton(getCancelAction()).setVisible(false);
      // Ties the panel's lifetime to this dialog's disposable, so closing the dialog disposes the
      // panel.
      Disposer.register(getDisposable(),
          (ProxySettingsPanel) ArgPacker.field(3894958372088723831L, key).get(this));
    } catch (Throwable thrown) {
      // rethrow passes checked and unchecked throwables upward unchanged; the throw keyword lets
      // the compiler see that the constructor ends here.
      throw rethrow(thrown);
    }
  }

  /**
   * Builds the action link whose text comes from a decoded table entry; clicking it runs
   * onProxySettingsClicked.
   */
  private JComponent createLinkComponent(long key) {
    try {
      Object[] arguments = ArgPacker.args(key ^ 0x4483a31a7405L,
          decodeString(620223240 + (char) -24796, -620223240 - 21683, (int) key), new Object[0]);
      Method method = ArgPacker.method(-3763496437440612490L, key);
      String text;
      try {
        text = (String) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new ActionLink(text, this::onProxySettingsClicked);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Forwards the client info and a derived key to a method on a field object and returns its
   * SettingsModel; the call is not made on this dialog itself.
   */
  SettingsModel invokeProvider(ClientInfo info, long key) {
    try {
      long providerKey = key ^ 0x27bcc79b2e4eL;
      Object panel = ArgPacker.field(6671429776348566511L, key).get(this);
      Object[] arguments = ArgPacker.args(info, providerKey);
      Method method = ArgPacker.method(6677627528096736627L, key);
      try {
        return (SettingsModel) method.invoke(panel, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Asks a field object for the component to focus and falls back to DialogWrapper's own choice
   * when it returns null.
   */
  @Override
  @Nullable
  public JComponent getPreferredFocusedComponent() {
    try {
      long key = 57295289255529L;
      long focusKey = key ^ 0x477e196d4385L;
      Object panel = ArgPacker.field(412071118961117901L, key).get(this);
      Object[] arguments = ArgPacker.args(focusKey);
      Method method = ArgPacker.method(398622050343117867L, key);
      JComponent component;
      try {
        component = (JComponent) method.invoke(panel, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return component != null ? component : super.getPreferredFocusedComponent();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  protected JComponent createCenterPanel() {
      return this.settingsPanel;
   }

  /**
   * A null border puts no margin around the content pane, so the panel's bottom line runs to the
   * window edges.
   */
  @Override
  @Nullable
  protected Border createContentPaneBorder() {
      return null;
   }

  /**
   * Because the content pane has no border, the button row gets the default border back here.
   */
  @Override
  protected JComponent createSouthPanel() {
      JComponent component = super.createSouthPanel();component.setBorder(this.createDefaultBorder());return component;
   }

  /**
   * Disables DialogWrapper's automatic size adjustment once the default actions exist.
   */
  @Override
  protected void createDefaultActions() {
      super.createDefaultActions();this.setAutoAdjustable(false);
   }

  /**
   * DialogWrapper uses this listener for its cancel shortcut; here it leads to onCancelClicked and
   * not to the default cancel.
   */
  @Override
  @NotNull
  protected ActionListener createCancelAction() {
      return this::onCancelClicked;
   }

  /**
   * A window-close event runs a no-argument method on this dialog and returns without calling
   * super. Any other event falls through to DialogWrapper's own cancel handling.
   */
  @Override
  public void doCancelAction(AWTEvent event) {
    try {
      long key = 1406032946470L;
      // 201 is WindowEvent.WINDOW_CLOSING
      if (event instanceof WindowEvent && event.getID() == 201) {
        Object[] arguments = ArgPacker.noArgs();
        Method method = ArgPacker.method(2794396313543505474L, key);
        try {
          method.invoke(this, arguments);
          return;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      super.doCancelAction(event);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The no-argument cancel never calls super itself; it only invokes a no-argument method on this
   * dialog.
   */
  @Override
  public void doCancelAction() {
    try {
      long key = 130220892791172L;
      Object[] arguments = ArgPacker.noArgs();
      Method method = ArgPacker.method(-6744765460753059104L, key);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Applies the settings and closes with OK. If the flag is unset, it first asks a static
   * confirmation method and stops with no changes when that returns false.
   */
  @Override
  protected void doOKAction() {
    try {
      long key = 102759559270103L;
      long confirmKey = key ^ 0x3b843d9b6abbL;
      long serviceKey = key ^ 0x207558f5ef2cL;
      int serviceKeyHigh = (int) (serviceKey >>> 32);
      int serviceKeyMiddle = (int) (serviceKey << 32 >>> 48);
      int serviceKeyLow = (int) (serviceKey << 48 >>> 48);
      long applyKey = key ^ 0x560f908e2599L;
      long alternateApplyKey = key ^ 0x47576ddf0462L;
      long saveKey = key ^ 0x277fbd162e28L;
      long notifyKey = key ^ 0x18d860bbe1a2L;
      long stateKey = key ^ 0x173b0a3d8f3aL;
      int stateKeyHigh = (int) (stateKey >>> 32);
      int stateKeyMiddle = (int) (stateKey << 32 >>> 48);
      int stateKeyLow = (int) (stateKey << 48 >>> 48);
      if (!ArgPacker.field(939366205354331764L, key).getBoolean(this)) {
        Object[] arguments = ArgPacker.args(getContentPane(), confirmKey);
        Method method = ArgPacker.method(939215886478880637L, key);
        boolean confirmed;
        try {
          // The result is unboxed, so a null return would throw NullPointerException, which is
          // then rethrown by the outer catch.
          confirmed = (Boolean) method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!confirmed) {
          return;
        }
      }
      // Everything from here runs inside try/finally, so the state update in the finally block
      // runs whether applying succeeds or throws. The early return above skips it.
      try {
        // The service lookup takes the split key as high int, middle int and low short, the same
        // shape that updateState reassembles.
        Object[] serviceArguments = ArgPacker.args(serviceKeyHigh, serviceKeyMiddle, (short) serviceKeyLow);
        Method serviceMethod = ArgPacker.method(1112873329059397709L, key);
        ConnectionService service;
        try {
          service = (ConnectionService) serviceMethod.invoke(null, serviceArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The same flag that skipped the confirmation picks one of two static apply calls; the
        // first also passes a trailing null argument.
        if (ArgPacker.field(939366205354331764L, key).getBoolean(this)) {
          Object[] arguments = ArgPacker.args(ArgPacker.field(939082807855539917L, key).get(this),
              applyKey, ArgPacker.field(902327449321949127L, key).get(null), null);
          Method method = ArgPacker.method(915135742062277209L, key);
          try {
            method.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          Object[] arguments = ArgPacker.args(ArgPacker.field(939082807855539917L, key).get(this),
              alternateApplyKey, ArgPacker.field(902327449321949127L, key).get(null));
          Method method = ArgPacker.method(915287863030289342L, key);
          try {
            method.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The save call runs after either apply branch and before the service is notified, so the
        // service sees saved state.
        Object[] saveArguments = ArgPacker.args(ArgPacker.field(939082807855539917L, key).get(this),
            saveKey);
        Method saveMethod = ArgPacker.method(939159172727792280L, key);
        try {
          saveMethod.invoke(null, saveArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] notifyArguments = ArgPacker.args(notifyKey);
        Method notifyMethod = ArgPacker.method(1112641282780343259L, key);
        try {
          notifyMethod.invoke(service, notifyArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Closes the dialog with the OK exit code only after apply, save and notify have all
        // succeeded.
        super.doOKAction();
      } finally {
        ClientSession session = (ClientSession) ArgPacker.field(939082807855539917L, key).get(this);
        // Re-reads the flag here rather than reusing the earlier value, so a change made during
        // apply shows up in the state sent to the session.
        boolean state = !ArgPacker.field(939366205354331764L, key).getBoolean(this);
        Object[] arguments = ArgPacker.args(stateKeyHigh, state, stateKeyMiddle, (short) stateKeyLow);
        Method method = ArgPacker.method(957145909464979052L, key);
        try {
          method.invoke(session, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Passes the window to the splash manager before the dialog appears, runs a static call with a
   * field value, then shows the dialog. For this modal dialog, show() returns only after the
   * dialog closes.
   */
  @Override
  public void showWithSplash(long key) {
    try {
      long showKey = key ^ 0x3689838664d1L;
      SplashManagerKt.hideSplashBeforeShow(getWindow());
      Object[] arguments = ArgPacker.args(showKey, ArgPacker.field(-5203826300142789619L, key).get(this));
      Method method = ArgPacker.method(-5190917303873166406L, key);
      try {
        method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      show();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void updateState(int keyHigh, int keyMiddle, short keyLow, boolean active) {
    try {
      // Rebuilds the 64-bit key from its parts. For example, keyMiddle 0x1234 becomes 0x12340000
      // after the shifts, and keyLow 0xABCD stays 0xABCD, so neither can spill into the high word.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long textKey = key ^ 0x4adf02c7c6b7L;
      ArgPacker.field(1106510491751926822L, key).setBoolean(this, active);
      // The second flag is only ever set here, never cleared, so one inactive update keeps it true
      // for the rest of the dialog's life.
      if (!active) {
        ArgPacker.field(1106594999773422182L, key).setBoolean(this, true);
      }
      // The method invoked next takes only the derived key and runs on this dialog, so it can read
      // the two flags just written.
      Object[] arguments = ArgPacker.args(textKey);
      Method method = ArgPacker.method(1109326381411272392L, key);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Chooses the OK text by two flags: with the first flag set, the second picks one of two
   * adjacent table entries; otherwise a field value is passed to a static text method.
   */
  private void updateOkButtonText(long key) {
    try {
      long messageKey = key ^ 0x353bd0e67496L;
      long fallbackKey = key ^ 0x32e2d59f9f01L;
      String text;
      if (ArgPacker.field(-3896643159796872559L, key).getBoolean(this)) {
        Object[] arguments;
        if (ArgPacker.field(-3896703753034652463L, key).getBoolean(this)) {
          arguments = ArgPacker.args(messageKey,
              decodeString(1459857660 + (char) -11840, -1459857660 + -(char) -16451, (int) key), new Object[0]);
        } else {
          arguments = ArgPacker.args(messageKey,
              decodeString(1459857660 + (char) -11839, -1459857660 + -(char) -19423, (int) key), new Object[0]);
        }
        Method method = ArgPacker.method(-3794794687381145627L, key);
        try {
          text = (String) method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        Object[] arguments = ArgPacker.args(fallbackKey,
            ArgPacker.field(-3896368004340178392L, key).get(this));
        Method method = ArgPacker.method(-3896401839628359172L, key);
        try {
          text = (String) method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      setOKButtonText(text);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void setHintText(@Nullable long key, @Nullable String text) {
    try {
      JLabel label = (JLabel) ArgPacker.field(6419258681732424270L, key).get(this);
      // A null text clears the label instead of being passed through.
      label.setText(text == null ? "" : text);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public JButton getOkButton() {
      return getButton(getOKAction());
   }

  /**
   * Lays out the area left of the buttons: the link, then a 20-pixel gap, then the hint label,
   * from left to right in a FlowLayout.
   */
  @NotNull
  protected JPanel createSouthAdditionalPanel() {
    try {
      long key = 45622544102859L;
      long linkKey = key ^ 0x1e94888f3f6aL;
      JPanel panel = new JPanel(new FlowLayout());
      Object[] arguments = ArgPacker.args(linkKey);
      Method method = ArgPacker.method(-708330552210285152L, key);
      JComponent link;
      try {
        // The link component comes from a method invoked on this dialog with a derived key.
        link = (JComponent) method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      panel.add(link);
      panel.add(Box.createHorizontalStrut(20));
      panel.add((JLabel) ArgPacker.field(-714524078296052402L, key).get(this));
      return panel;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Cancel listener that ignores the event and invokes a no-argument method on this dialog.
   */
  private void onCancelClicked(ActionEvent event) {
    try {
      long key = 124996039256547L;
      Object[] arguments = ArgPacker.noArgs();
      Method method = ArgPacker.method(-6196178696186398073L, key);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Handles the link click. It fetches a service with a split key, reports a static field value to
   * it, and then opens the IDE's HTTP proxy settings editor with the content panel as parent.
   */
  private void onProxySettingsClicked(ActionEvent event) {
    try {
      long key = 39083226700604L;
      long serviceKey = key ^ 0x5e8b0e2afac7L;
      int serviceKeyHigh = (int) (serviceKey >>> 32);
      int serviceKeyMiddle = (int) (serviceKey << 32 >>> 48);
      int serviceKeyLow = (int) (serviceKey << 48 >>> 48);
      long reportKey = key ^ 0x3565750e0578L;
      Object[] serviceArguments = ArgPacker.args(serviceKeyHigh, serviceKeyMiddle, (short) serviceKeyLow);
      Method serviceMethod = ArgPacker.method(1917062963983324582L, key);
      Object service;
      try {
        service = serviceMethod.invoke(null, serviceArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] reportArguments = ArgPacker.args(ArgPacker.field(1832623059844223532L, key).get(null),
          reportKey);
      Method reportMethod = ArgPacker.method(1773857167931800893L, key);
      try {
        reportMethod.invoke(service, reportArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Runs only after the report call succeeds; if any step above throws, the settings editor is
      // not opened.
      HttpConfigurable.editConfigurable(getContentPanel());
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Decodes an entry of the string table once and caches it.
  private static String decodeString(int index, int key, int salt) {
    int slot = (index ^ salt ^ 0xffffb08c) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int offset;
      // The low byte of the first stored character picks an offset from a 256-entry table, so the
      // same key gives different starting values for different entries.
      switch (chars[0] & 0xff) {
        case 0: offset = 231; break;
        case 1: offset = 152; break;
        case 2: offset = 97; break;
        case 3: offset = 10; break;
        case 4: offset = 173; break;
        case 5: offset = 182; break;
        case 6: offset = 35; break;
        case 7: offset = 45; break;
        case 8: offset = 134; break;
        case 9: offset = 214; break;
        case 10: offset = 244; break;
        case 11: offset = 172; break;
        case 12: offset = 209; break;
        case 13: offset = 47; break;
        case 14: offset = 1; break;
        case 15: offset = 155; break;
        case 16: offset = 127; break;
        case 17: offset = 84; break;
        case 18: offset = 54; break;
        case 19: offset = 226; break;
        case 20: offset = 247; break;
        case 21: offset = 167; break;
        case 22: offset = 85; break;
        case 23: offset = 189; break;
        case 24: offset = 190; break;
        case 25: offset = 170; break;
        case 26: offset = 21; break;
        case 27: offset = 212; break;
        case 28: offset = 171; break;
        case 29: offset = 25; break;
        case 30: offset = 177; break;
        case 31: offset = 91; break;
        case 32: offset = 225; break;
        case 33: offset = 143; break;
        case 34: offset = 160; break;
        case 35: offset = 246; break;
        case 36: offset = 248; break;
        case 37: offset = 187; break;
        case 38: offset = 16; break;
        case 39: offset = 44; break;
        case 40: offset = 201; break;
        case 41: offset = 198; break;
        case 42: offset = 116; break;
        case 43: offset = 103; break;
        case 44: offset = 67; break;
        case 45: offset = 227; break;
        case 46: offset = 203; break;
        case 47: offset = 95; break;
        case 48: offset = 118; break;
        case 49: offset = 83; break;
        case 50: offset = 73; break;
        case 51: offset = 154; break;
        case 52: offset = 149; break;
        case 53: offset = 36; break;
        case 54: offset = 216; break;
        case 55: offset = 129; break;
        case 56: offset = 75; break;
        case 57: offset = 7; break;
        case 58: offset = 23; break;
        case 59: offset = 82; break;
        case 60: offset = 204; break;
        case 61: offset = 194; break;
        case 62: offset = 39; break;
        case 63: offset = 242; break;
        case 64: offset = 43; break;
        case 65: offset = 140; break;
        case 66: offset = 88; break;
        case 67: offset = 240; break;
        case 68: offset = 218; break;
        case 69: offset = 14; break;
        case 70: offset = 193; break;
        case 71: offset = 22; break;
        case 72: offset = 202; break;
        case 73: offset = 40; break;
        case 74: offset = 255; break;
        case 75: offset = 148; break;
        case 76: offset = 180; break;
        case 77: offset = 179; break;
        case 78: offset = 208; break;
        case 79: offset = 115; break;
        case 80: offset = 86; break;
        case 81: offset = 55; break;
        case 82: offset = 24; break;
        case 83: offset = 8; break;
        case 84: offset = 77; break;
        case 85: offset = 33; break;
        case 86: offset = 101; break;
        case 87: offset = 130; break;
        case 88: offset = 15; break;
        case 89: offset = 26; break;
        case 90: offset = 252; break;
        case 91: offset = 230; break;
        case 92: offset = 205; break;
        case 93: offset = 223; break;
        case 94: offset = 79; break;
        case 95: offset = 166; break;
        case 96: offset = 168; break;
        case 97: offset = 181; break;
        case 98: offset = 188; break;
        case 99: offset = 20; break;
        case 100: offset = 31; break;
        case 101: offset = 58; break;
        case 102: offset = 196; break;
        case 103: offset = 245; break;
        case 104: offset = 48; break;
        case 105: offset = 210; break;
        case 106: offset = 243; break;
        case 107: offset = 38; break;
        case 108: offset = 53; break;
        case 109: offset = 76; break;
        case 110: offset = 139; break;
        case 111: offset = 237; break;
        case 112: offset = 251; break;
        case 113: offset = 184; break;
        case 114: offset = 109; break;
        case 115: offset = 41; break;
        case 116: offset = 215; break;
        case 117: offset = 142; break;
        case 118: offset = 174; break;
        case 119: offset = 93; break;
        case 120: offset = 164; break;
        case 121: offset = 151; break;
        case 122: offset = 122; break;
        case 123: offset = 87; break;
        case 124: offset = 5; break;
        case 125: offset = 90; break;
        case 126: offset = 132; break;
        case 127: offset = 27; break;
        case 128: offset = 74; break;
        case 129: offset = 32; break;
        case 130: offset = 68; break;
        case 131: offset = 13; break;
        case 132: offset = 249; break;
        case 133: offset = 65; break;
        case 134: offset = 176; break;
        case 135: offset = 96; break;
        case 136: offset = 213; break;
        case 137: offset = 123; break;
        case 138: offset = 51; break;
        case 139: offset = 200; break;
        case 140: offset = 217; break;
        case 141: offset = 113; break;
        case 142: offset = 78; break;
        case 143: offset = 150; break;
        case 144: offset = 191; break;
        case 145: offset = 57; break;
        case 146: offset = 137; break;
        case 147: offset = 29; break;
        case 148: offset = 161; break;
        case 149: offset = 61; break;
        case 150: offset = 12; break;
        case 151: offset = 183; break;
        case 152: offset = 241; break;
        case 153: offset = 124; break;
        case 154: offset = 19; break;
        case 155: offset = 131; break;
        case 156: offset = 71; break;
        case 157: offset = 60; break;
        case 158: offset = 224; break;
        case 159: offset = 28; break;
        case 160: offset = 162; break;
        case 161: offset = 141; break;
        case 162: offset = 169; break;
        case 163: offset = 146; break;
        case 164: offset = 66; break;
        case 165: offset = 112; break;
        case 166: offset = 102; break;
        case 167: offset = 239; break;
        case 168: offset = 229; break;
        case 169: offset = 153; break;
        case 170: offset = 138; break;
        case 171: offset = 70; break;
        case 172: offset = 145; break;
        case 173: offset = 250; break;
        case 174: offset = 3; break;
        case 175: offset = 233; break;
        case 176: offset = 219; break;
        case 177: offset = 175; break;
        case 178: offset = 92; break;
        case 179: offset = 159; break;
        case 180: offset = 80; break;
        case 181: offset = 105; break;
        case 182: offset = 207; break;
        case 183: offset = 144; break;
        case 184: offset = 178; break;
        case 185: offset = 18; break;
        case 186: offset = 62; break;
        case 187: offset = 69; break;
        case 188: offset = 64; break;
        case 189: offset = 125; break;
        case 190: offset = 157; break;
        case 191: offset = 163; break;
        case 192: offset = 34; break;
        case 193: offset = 206; break;
        case 194: offset = 197; break;
        case 195: offset = 11; break;
        case 196: offset = 104; break;
        case 197: offset = 56; break;
        case 198: offset = 63; break;
        case 199: offset = 119; break;
        case 200: offset = 37; break;
        case 201: offset = 235; break;
        case 202: offset = 220; break;
        case 203: offset = 158; break;
        case 204: offset = 2; break;
        case 205: offset = 46; break;
        case 206: offset = 117; break;
        case 207: offset = 185; break;
        case 208: offset = 114; break;
        case 209: offset = 0; break;
        case 210: offset = 4; break;
        case 211: offset = 232; break;
        case 212: offset = 211; break;
        case 213: offset = 228; break;
        case 214: offset = 136; break;
        case 215: offset = 9; break;
        case 216: offset = 120; break;
        case 217: offset = 107; break;
        case 218: offset = 81; break;
        case 219: offset = 195; break;
        case 220: offset = 89; break;
        case 221: offset = 42; break;
        case 222: offset = 17; break;
        case 223: offset = 186; break;
        case 224: offset = 98; break;
        case 225: offset = 221; break;
        case 226: offset = 135; break;
        case 227: offset = 253; break;
        case 228: offset = 100; break;
        case 229: offset = 238; break;
        case 230: offset = 156; break;
        case 231: offset = 254; break;
        case 232: offset = 126; break;
        case 233: offset = 50; break;
        case 234: offset = 192; break;
        case 235: offset = 121; break;
        case 236: offset = 30; break;
        case 237: offset = 236; break;
        case 238: offset = 234; break;
        case 239: offset = 94; break;
        case 240: offset = 72; break;
        case 241: offset = 147; break;
        case 242: offset = 6; break;
        case 243: offset = 199; break;
        case 244: offset = 59; break;
        case 245: offset = 165; break;
        case 246: offset = 49; break;
        case 247: offset = 128; break;
        case 248: offset = 99; break;
        case 249: offset = 110; break;
        case 250: offset = 52; break;
        case 251: offset = 222; break;
        case 252: offset = 106; break;
        case 253: offset = 108; break;
        case 254: offset = 111; break;
        default: offset = 133; break;
      }
      // Mixes key with salt; the low byte seeds the even positions and the next byte seeds the odd
      // ones.
      int mixed = key ^ salt;
      int evenKey = (mixed & 0xff) - offset;
      // Wraps the subtraction into 0 to 255. For example, a low byte of 16 minus an offset of 20
      // gives -4, which becomes 252.
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate rolling keys, so two neighbouring characters never
      // share a key stream.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // After each character, its key is rotated right by 3 within 8 bits and XORed with the
          // decoded character. Each later character therefore depends on all earlier ones at the
          // same parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interns and caches the result, so later calls for the same slot return the same instance
      // without decoding again.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * Throws any Throwable without a checked-exception declaration by casting it to the inferred
   * type parameter. It never returns normally, and the RuntimeException return type lets callers
   * write throw rethrow(x).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
