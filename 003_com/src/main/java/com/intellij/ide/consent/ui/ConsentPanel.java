package com.intellij.ide.consent.ui;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.consent.ClientAppSession;
import com.intellij.ide.errorreport.SessionPanel;
import com.intellij.ide.gdpr.Consent;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SeparatorWithText;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.concurrency.EdtExecutorService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.jetbrains.config.xml.ChildEntry;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.accessibility.AccessibleContext;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentPanel extends JPanel implements Disposable {
  private static final Logger LOG;

  private final ClientChannel service;
  private RemoteTreeNode controller;
  private ConsentOption option;

  private final String consentText;
  private final Runnable callback;

  private final @Nullable ConsentInfo consentInfo;

  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  static {
    // Unpacks the string table from two blocks of length-prefixed chunks.
    String[] table = new String[39];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\r';
    int position = -1;
    int salt = 1;
    boolean secondBlock = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 11;
            break;
          case 1:
            mask = 99;
            break;
          case 2:
            mask = 117;
            break;
          case 3:
            mask = 63;
            break;
          case 4:
            mask = 18;
            break;
          case 5:
            mask = 58;
            break;
          default:
            mask = 97;
            break;
        }
        chars[index] = (char) (chars[index] ^ (salt ^ mask));
        index++;
      } while (index < chars.length);
      table[count++] = new String(chars).intern();
      position += chunkLength;
      if (position < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (secondBlock) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\u0006';
      position = -1;
      salt = 37;
      secondBlock = true;
    }
    encryptedStrings = table;
    decryptedStrings = new String[39];
    LOG = Logger.getInstance(ConsentPanel.class);
  }

  public ConsentPanel(@NotNull ClientChannel service,
                      @NotNull Runnable callback,
                      ConsentListener consentListener,
                      @NotNull @NlsSafe long key,
                      @NotNull @NlsSafe String consentText) {
    super();
    try {
      long consentKey = key ^ 0x4d4161d8c71dL;
      long infoKey = key ^ 0x63c99a7c5001L;
      long listenerKey = key ^ 0x3a5c131f33e4L;
      long layoutKey = key ^ 0x68349fec7a20L;
      int layoutKeyHigh = (int) (layoutKey >>> 32);
      int layoutKeyMid = (int) (layoutKey << 32 >>> 48);
      int layoutKeyLow = (int) (layoutKey << 48 >>> 48);
      ConnectionStatus.getFlags();
      this.consentText = consentText;
      this.service = service;
      this.callback = callback;

      Object source = consentListener;
      Consent consent;
      if (key >= 0L && consentListener == (ConsentListener) ArgPacker.field(2675126878471292428L, key).get(null)) {
        consent = null;
      } else {
        if (key >= 0L) {
          Object[] consentArgs = ArgPacker.args(consentKey);
          source = invokeMethod(ArgPacker.method(2638966832896156498L, key), null, consentArgs);
        }
        consent = (Consent) source;
      }
      consentInfo = consent != null
                    ? new ConsentInfo(infoKey, consent)
                    : null;

      Object channel = ArgPacker.field(2673497854710747315L, key).get(this);
      Object[] actionArgs = ArgPacker.args(listenerKey, new ConsentActionListener(this));
      invokeMethod(ArgPacker.method(2639062131985793086L, key), channel, actionArgs);

      Object[] layoutArgs = ArgPacker.args(layoutKeyHigh, layoutKeyMid, (short) layoutKeyLow, consentListener);
      invokeMethod(ArgPacker.method(2675061687721393767L, key), this, layoutArgs);

      setBackground(JBColor.background());
      Object[] linkArgs = ArgPacker.args(listenerKey, new LinkOpenListener(this));
      invokeMethod(ArgPacker.method(2639062131985793086L, key), service, linkArgs);

      if (key >= 0L && ClientAppSession.getInstance() != null) {
        ConnectionStatus.setFlags(new int[5]);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void dispose() {
    try {
      long key = 57452372647876L;
      long checkKey = key ^ 0x59a5f33efb63L;
      long releaseKey = key ^ 0x111a3840dd60L;
      long disposeKey = key ^ 0x111a3840dd60L;
      int[] flags = ConnectionStatus.getFlags();
      Object[] checkArgs = ArgPacker.args(ArgPacker.field(6653807464135425420L, key).get(this), checkKey);
      boolean checked = (Boolean) invokeMethod(ArgPacker.method(6653247093377466884L, key), null, checkArgs);
      RemoteTreeNode node;
      if (flags != null) {
        if (!checked) {
          return;
        }
        node = (RemoteTreeNode) ArgPacker.field(6653346092708734448L, key).get(this);
      } else {
        if (checked) {
          Object target = ArgPacker.field(6653807464135425420L, key).get(this);
          Object[] releaseArgs = ArgPacker.args(releaseKey);
          invokeMethod(ArgPacker.method(6653904175993540309L, key), target, releaseArgs);
        }
        node = (RemoteTreeNode) ArgPacker.field(6653346092708734448L, key).get(this);
        Object[] nodeArgs = ArgPacker.args(node, checkKey);
        checked = (Boolean) invokeMethod(ArgPacker.method(6653247093377466884L, key), null, nodeArgs);
        if (!checked) {
          return;
        }
        node = (RemoteTreeNode) ArgPacker.field(6653346092708734448L, key).get(this);
      }
      Object[] disposeArgs = ArgPacker.args(disposeKey);
      invokeMethod(ArgPacker.method(6655502552867861365L, key), node, disposeArgs);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void buildLayout(int i, int intLow, short shortLow, ConsentListener consentListener) {
    try {
      long key = (long) i << 32 | (long) intLow << 48 >>> 32 | (long) shortLow << 48 >>> 48;
      long headerKey = key ^ 0x2f4afe2f3758L;
      long titleKey = key ^ 0x3e83c9f48771L;
      long statusKey = key ^ 0x6ba90f78fb9dL;
      int statusKeyHigh = (int) (statusKey >>> 32);
      int statusKeyMid = (int) (statusKey << 32 >>> 48);
      int statusKeyLow = (int) (statusKey << 48 >>> 48);
      long contentKey = key ^ 0x4ff47e5e1816L;
      long buttonsKey = key ^ 0x65e4797f78a8L;
      long linksKey = key ^ 0x459bebd5f516L;
      long cardKey = key ^ 0x22a394fe1614L;
      long listenerKey = key ^ 0x52688cf349c4L;
      int[] flags = ConnectionStatus.getFlags();
      setLayout(new GridBagLayout());

      GridBagConstraints c = new GridBagConstraints();
      c.gridx = 0;
      c.gridy = 0;
      c.fill = GridBagConstraints.NONE;
      c.anchor = GridBagConstraints.CENTER;
      c.weightx = 1;
      c.insets = JBInsets.emptyInsets();
      c.fill = GridBagConstraints.HORIZONTAL;
      Object[] headerArgs = ArgPacker.args(headerKey);
      JComponent header = (JComponent) invokeMethod(ArgPacker.method(6862491997183642036L, key), this, headerArgs);
      add(header, c);
      c.fill = GridBagConstraints.NONE;

      Icon icon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
      Icon successLoginSvg = AllIcons.General.SuccessLogin;

      JLabel icofIcon = new JLabel();
      Object title = flags;
      if (intLow > 0) {
        if (flags == null) {
          if (icon != null) {
            c.gridy++;
            c.insets = JBUI.insetsBottom(24);
            icofIcon.setIcon(icon);
            add(icofIcon, c);
          }
          c.gridy++;
          c.insets = JBInsets.emptyInsets();
        }
        Object[] titleArgs = ArgPacker.args(titleKey, ArgPacker.field(6862509081497149616L, key).get(this));
        title = invokeMethod(ArgPacker.method(6862366206143625356L, key), consentListener, titleArgs);
      }
      String titleText = (String) title;
      JLabel primaryLabel = new JLabel(titleText);
      primaryLabel.setFont(JBFont.h1());

      add(primaryLabel, c);

      Object channel = ArgPacker.field(6861871846990670483L, key).get(this);
      Object[] statusArgs = ArgPacker.args(statusKeyHigh, (StatusListener) status -> {
        try {
          long lambdaKey = 98458966301100L;
          Icon newIcon = status == (ConnectionStatus) ArgPacker.field(2011265412775683380L, lambdaKey).get(null)
                         ? successLoginSvg
                         : icon;
          icofIcon.setIcon(newIcon);
          String message = status == (ConnectionStatus) ArgPacker.field(2011265412775683380L, lambdaKey).get(null)
                           ? IdeBundle.message(decodeString(1135983690 + (char) -29624, 1135983690 + (char) -26580, (int) lambdaKey),
                                               new Object[]{(String) ArgPacker.field(1889513381836154292L, lambdaKey).get(this)})
                           : titleText;
          primaryLabel.setText(message);
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, statusKeyMid, (short) statusKeyLow);
      invokeMethod(ArgPacker.method(6814749891661494289L, key), channel, statusArgs);

      Object[] contentArgs = ArgPacker.args(contentKey);
      JComponent centralPanel = (JComponent) invokeMethod(ArgPacker.method(6862598719474995610L, key), this, contentArgs);
      Object[] buttonsArgs = ArgPacker.args(buttonsKey);
      JComponent buttonPanel = (JComponent) invokeMethod(ArgPacker.method(6862703299873677079L, key), this, buttonsArgs);
      Object[] linksArgs = ArgPacker.args(linksKey);
      JComponent linksPanel = (JComponent) invokeMethod(ArgPacker.method(6862715348363143469L, key), this, linksArgs);

      CardLayout layout = new CardLayout();
      JPanel cardPanel = new JPanel(layout);
      cardPanel.setOpaque(false);

      cardPanel.add(((ConnectionStatus) ArgPacker.field(6840098870937958738L, key).get(null)).name(), centralPanel);
      cardPanel.add(((ConnectionStatus) ArgPacker.field(6840144243826188336L, key).get(null)).name(), buttonPanel);
      cardPanel.add(decodeString(662820990 - (char) -13584, 662820990 - (char) -27036, (int) key), linksPanel);
      Object[] cardArgs = ArgPacker.args(ArgPacker.field(6861871846990670483L, key).get(this), cardKey);
      String currentKey = (String) invokeMethod(ArgPacker.method(6862814444552345986L, key), consentListener, cardArgs);
      layout.show(cardPanel, currentKey);

      boolean listenLayout = flags != null;
      if (intLow >= 0 && flags == null) {
        if (consentListener != (ConsentListener) ArgPacker.field(6827084113458369642L, key).get(null)) {
          listenLayout = true;
        } else {
          Object stateChannel = ArgPacker.field(6861871846990670483L, key).get(this);
          Object[] stateArgs = ArgPacker.args(listenerKey, new ConsentStateListener(this));
          invokeMethod(ArgPacker.method(6827383583819086366L, key), stateChannel, stateArgs);
        }
      }

      if (listenLayout) {
        ConsentLayoutListener subscriptionSwitchListener = new ConsentLayoutListener(this, layout, cardPanel);
        Object layoutChannel = ArgPacker.field(6861871846990670483L, key).get(this);
        Object[] layoutArgs = ArgPacker.args(listenerKey, subscriptionSwitchListener);
        invokeMethod(ArgPacker.method(6827383583819086366L, key), layoutChannel, layoutArgs);

        Object switchChannel = ArgPacker.field(6861871846990670483L, key).get(this);
        Object[] switchArgs = ArgPacker.args(statusKeyHigh, subscriptionSwitchListener, statusKeyMid, (short) statusKeyLow);
        invokeMethod(ArgPacker.method(6814749891661494289L, key), switchChannel, switchArgs);
      }

      c.gridy++;
      c.fill = GridBagConstraints.BOTH;
      c.weighty = 1;
      add(cardPanel, c);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private JComponent createActionLinkBox(long key) {
    try {
      long listenerKey = key ^ 0x7d2272dc7e9cL;
      JBBox box = JBBox.createHorizontalBox();
      box.setMinimumSize(new Dimension(0, 75));
      box.setPreferredSize(new Dimension(0, 75));
      box.setOpaque(false);

      ActionLink footNote = new ActionLink(IdeBundle.message(decodeString(-642898350 - -5253, 642898350 + 2712, (int) key),
                                                             new Object[0]), event -> {
        try {
          long lambdaKey = 2696177305265L;
          long checkKey = lambdaKey ^ 0x6f969fcd6216L;
          long actionKey = lambdaKey ^ 0x272954b34415L;
          int[] flags = ConnectionStatus.getFlags();
          RemoteTreeNode node = (RemoteTreeNode) ArgPacker.field(-4242292758987883387L, lambdaKey).get(this);
          if (flags == null) {
            Object[] checkArgs = ArgPacker.args(node, checkKey);
            boolean checked = (Boolean) invokeMethod(ArgPacker.method(-4242352605262931087L, lambdaKey), null, checkArgs);
            if (!checked) {
              return;
            }
            node = (RemoteTreeNode) ArgPacker.field(-4242292758987883387L, lambdaKey).get(this);
          }
          Object[] actionArgs = ArgPacker.args(actionKey);
          invokeMethod(ArgPacker.method(-4240087937622513152L, lambdaKey), node, actionArgs);
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      footNote.setVisible(false);

      footNote.setBorder(JBUI.Borders.empty(12));
      footNote.setAlignmentX(0.0f);
      footNote.setAlignmentY(0.0f);

      Object channel = ArgPacker.field(7521692371349593547L, key).get(this);
      Object[] listenerArgs = ArgPacker.args(listenerKey, new ConsentRevokeListener(this, footNote));
      invokeMethod(ArgPacker.method(7631229140732054854L, key), channel, listenerArgs);

      box.add(footNote);

      return box;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private JComponent createButtonPanel(long key) {
    try {
      long buttonKey = key ^ 0x70ec016558a3L;
      long sessionKey = key ^ 0x5dbcbaaf5e22L;
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);

      GridBagConstraints constraints = new GridBagConstraints();
      constraints.gridx = 0;
      int[] flags = ConnectionStatus.getFlags();
      constraints.gridy = 0;
      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.CENTER;
      constraints.weightx = 1;
      constraints.insets = JBUI.insetsTop(22);

      JPanel strutPanel = null;
      boolean addButton = true;
      if (flags != null) {
        strutPanel = this;
      } else if ((ConsentInfo) ArgPacker.field(2852594208508222872L, key).get(this) == null) {
        strutPanel = panel;
      } else {
        panel.add((ConsentInfo) ArgPacker.field(2852594208508222872L, key).get(this), constraints);
        addButton = key > 0L;
      }

      JButton backButton = null;
      if (addButton) {
        if (strutPanel != null) {
          strutPanel.add(Box.createVerticalStrut(40), constraints);
        }
        constraints.gridy++;
        constraints.insets = JBUI.insetsTop(26);
        Object[] buttonArgs = ArgPacker.args(IdeBundle.message(decodeString(1593680130 + (char) -11230, -1593680130 - 27986, (int) key),
                                                                      new Object[0]), buttonKey, (ActionListener) event -> {
          try {
            long lambdaKey = 137253805534890L;
            Object[] callbackArgs = ArgPacker.args(lambdaKey ^ 0x599eab1f3792L);
            invokeMethod(ArgPacker.method(-5966715224420198185L, lambdaKey), this, callbackArgs);
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        });
        backButton = (JButton) invokeMethod(ArgPacker.method(2852388282598277329L, key), null, buttonArgs);
      }
      backButton.setPreferredSize(new JBDimension(121, 38));
      backButton.setMinimumSize(new JBDimension(121, 38));
      panel.add(backButton, constraints);
      constraints.gridy++;
      constraints.weighty = 1;
      constraints.insets = JBInsets.emptyInsets();
      panel.add(Box.createGlue(), constraints);

      constraints.gridy++;
      constraints.weighty = 0;
      constraints.anchor = GridBagConstraints.WEST;
      constraints.insets = JBUI.insets(0, 20, 20, 0);
      SessionPanel sessionPanel = new SessionPanel(sessionKey, (ClientChannel) ArgPacker.field(2851378840421175867L, key).get(this));
      sessionPanel.setOpaque(false);
      panel.add(sessionPanel, constraints);

      return panel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  void fireCallback(long key) {
    try {
      long refusalKey = key ^ 0x1e84ed297655L;
      int refusalKeyHigh = (int) (refusalKey >>> 32);
      int refusalKeyMid = (int) (refusalKey << 32 >>> 48);
      int refusalKeyLow = (int) (refusalKey << 48 >>> 48);
      int[] flags = ConnectionStatus.getFlags();
      if (flags == null && (ConsentInfo) ArgPacker.field(-7300885036460695392L, key).get(this) != null) {
        Object info = ArgPacker.field(-7300885036460695392L, key).get(this);
        Object[] refusalArgs = ArgPacker.args(refusalKeyHigh, refusalKeyMid, (short) refusalKeyLow);
        invokeMethod(ArgPacker.method(-7300601112376241180L, key), info, refusalArgs);
      }
      ((Runnable) ArgPacker.field(-7300539280712604011L, key).get(this)).run();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private JComponent createFeedbackPanel(long key) {
    try {
      long buttonKey = key ^ 0x509393cfd51dL;
      long listenerKey = key ^ 0x17f36726bcd2L;
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);

      GridBag gc = new GridBag().setDefaultAnchor(GridBagConstraints.CENTER)
        .setDefaultFill(GridBagConstraints.BOTH)
        .setDefaultWeightX(1).setDefaultInsets(JBInsets.emptyInsets());

      JEditorPane messageText = new JEditorPane();
      messageText.setEditable(false);
      messageText.setContentType(decodeString(-866896980 - -(char) -15121, -866896980 - -(char) -30329, (int) key));
      messageText.setOpaque(false);
      messageText.addHyperlinkListener(new HyperlinkHandler(this, messageText));
      messageText.setAlignmentX(0.5f);
      JBTextField feedbackForm = new JBTextField();
      Object[] editorArgs = ArgPacker.args(feedbackForm);
      invokeMethod(ArgPacker.method(-6185646864897576018L, key), null, editorArgs);
      feedbackForm.setAlignmentX(0.5f);

      feedbackForm.getEmptyText().setText(IdeBundle.message(decodeString(-866896980 - -(char) -15120, 866896980 - 27131, (int) key),
                                                            new Object[0]));
      feedbackForm.setOpaque(false);
      feedbackForm.addKeyListener(new ConsentKeyListener(this, feedbackForm));
      feedbackForm.getDocument().addDocumentListener(new ConsentDocumentListener(this, feedbackForm));

      Object[] buttonArgs = ArgPacker.args(IdeBundle.message(decodeString(-866896980 - -(char) -15119, -866896980 - -(char) -22750, (int) key),
                                                                    new Object[0]), buttonKey, (ActionListener) event -> {
        try {
          long lambdaKey = 14892491164380L;
          Object[] submitArgs = ArgPacker.args(feedbackForm, lambdaKey ^ 0xf6aeb2c929cL);
          invokeMethod(ArgPacker.method(5280280462670453682L, lambdaKey), this, submitArgs);
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      JButton sendButton = (JButton) invokeMethod(ArgPacker.method(-6184682020565987985L, key), null, buttonArgs);
      sendButton.setPreferredSize(new JBDimension(121, 38));
      sendButton.setMinimumSize(new JBDimension(121, 38));

      Object buttonChannel = ArgPacker.field(-6184566482547761275L, key).get(this);
      Object[] buttonListenerArgs = ArgPacker.args(listenerKey, new ConsentButtonListener(this, messageText, feedbackForm, sendButton));
      invokeMethod(ArgPacker.method(-6077052814724739320L, key), buttonChannel, buttonListenerArgs);
      Object fieldChannel = ArgPacker.field(-6184566482547761275L, key).get(this);
      Object[] fieldListenerArgs = ArgPacker.args(listenerKey, new ConsentFieldListener(this, feedbackForm));
      invokeMethod(ArgPacker.method(-6077052814724739320L, key), fieldChannel, fieldListenerArgs);

      panel.add(messageText, gc.nextLine().next().insets(20, 120, 0, 120));
      panel.add(feedbackForm, gc.nextLine().next().insets(22, 150, 0, 150));
      panel.add(sendButton, gc.nextLine().next().insetTop(25).fillCellNone().weightx(0));
      panel.add(Box.createVerticalGlue(), gc.nextLine().next().weighty(1));
      return panel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void submitText(JTextComponent userTextField, long key) {
    try {
      long checkKey = key ^ 0x6f04d9f47ce7L;
      long popupKey = key ^ 0x4981e95ffe7cL;
      long textKey = key ^ 0x478d80b0ec3fL;
      long sessionKey = key ^ 0x7fe14d7b39bbL;
      int sessionKeyHigh = (int) (sessionKey >>> 32);
      int sessionKeyMid = (int) (sessionKey << 32 >>> 48);
      int sessionKeyLow = (int) (sessionKey << 48 >>> 48);
      long submitKey = key ^ 0x704ca50d9495L;
      int[] flags = ConnectionStatus.getFlags();
      RemoteTreeNode node = (RemoteTreeNode) ArgPacker.field(-2607204147867835788L, key).get(this);
      if (flags == null) {
        Object[] checkArgs = ArgPacker.args(node, checkKey);
        boolean checked = (Boolean) invokeMethod(ArgPacker.method(-2607264939171084928L, key), null, checkArgs);
        if (!checked) {
          Object[] messageArgs = ArgPacker.args(userTextField,
                                                       IdeBundle.message(decodeString(-2037745290 + -(char) -4074, -2037745290 + -(char) -15038, (int) key),
                                                                         new Object[0]), popupKey);
          invokeMethod(ArgPacker.method(-2607092319364246239L, key), null, messageArgs);
          return;
        }
        node = (RemoteTreeNode) ArgPacker.field(-2607204147867835788L, key).get(this);
      }
      Object[] textArgs = ArgPacker.args(textKey, userTextField.getText().trim());
      invokeMethod(ArgPacker.method(-2607029893071918964L, key), node, textArgs);
      Object[] sessionArgs = ArgPacker.args(sessionKeyHigh, sessionKeyMid, (short) sessionKeyLow);
      Object session = invokeMethod(ArgPacker.method(-2745251898027583782L, key), null, sessionArgs);
      Object[] submitArgs = ArgPacker.args(submitKey);
      invokeMethod(ArgPacker.method(-2606963834373501345L, key), session, submitArgs);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void setComponentMessage(JComponent okButton,
                                          @Nls @Nullable String message,
                                          long key) {
    try {
      int[] flags = ConnectionStatus.getFlags();
      String propertyKey = decodeString(1876267050 + (char) -6413, -1876267050 + -(char) -19916, (int) key);
      String propertyValue = message;
      if (flags == null) {
        propertyValue = propertyValue != null ? decodeString(1876267050 + (char) -6424, -1876267050 + -(char) -30016, (int) key) : null;
      }
      okButton.putClientProperty(propertyKey, propertyValue);
      okButton.putClientProperty(decodeString(1876267050 + (char) -6423, 1876267050 + (char) -13433, (int) key), message);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private JComponent createLinksPanel(long key) {
    try {
      long contentKey = key ^ 0x5bc1a983b3acL;
      int contentKeyHigh = (int) (contentKey >>> 32);
      int contentKeyMid = (int) (contentKey << 32 >>> 48);
      int contentKeyLow = (int) (contentKey << 48 >>> 48);
      long listenerKey = key ^ 0x1d9cf2ad51d2L;
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      GridBag gc = new GridBag().setDefaultAnchor(GridBagConstraints.CENTER)
        .setDefaultFill(GridBagConstraints.NONE)
        .setDefaultWeightX(0, 1)
        .setDefaultWeightX(1, 0)
        .setDefaultWeightX(2, 1)
        .setDefaultWeightY(0);

      Object[] contentArgs = ArgPacker.args(contentKeyHigh, contentKeyMid, (short) contentKeyLow);
      JComponent consentComponent = (JComponent) invokeMethod(ArgPacker.method(5128906326945916201L, key), this, contentArgs);

      JLabel label1 = new JLabel(IdeBundle.message(decodeString(1507829280 - (char) -28530, 1507829280 - 31868, (int) key),
                                                   new Object[0]));
      label1.setForeground((Color) ArgPacker.field(5128993351255815562L, key).get(null));
      ActionLink helpLink = new ActionLink(IdeBundle.message(decodeString(1507829280 - (char) -28531, -1507829280 - -32329, (int) key),
                                                             new Object[0]), event -> {
        try {
          long lambdaKey = 89939795083552L;
          ExecutorService executorService = AppExecutorUtil.getAppExecutorService();
          Object[] submitArgs = ArgPacker.args((Runnable) () -> {
            try {
              long taskKey = 51930390080476L;
              long urlKey = taskKey ^ 0x5bd05696a41bL;
              try {
                Object[] urlArgs = ArgPacker.args(urlKey);
                String url = (String) invokeMethod(ArgPacker.method(2993531524009555413L, taskKey), null, urlArgs);
                BrowserUtil.browse(url);
              } catch (IOException ex) {
                ((Logger) ArgPacker.field(2902114008968695306L, taskKey).get(null))
                  .error(decodeString(-59505780 - -30561, -59505780 - -4297, (int) taskKey), ex);
              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          });
          invokeMethod(ArgPacker.method(-9158856496185589020L, lambdaKey), executorService, submitArgs);
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });

      ActionLink helpLink1 = new ActionLink(
        IdeBundle.message(decodeString(1507829280 - (char) -28532, 1507829280 - 21551, (int) key), new Object[0]),
        event -> BrowserUtil.browse(decodeString(1726847250 + 8940, -1726847250 - 22070, (int) 58606555622094L)));
      JLabel label = new JLabel(IdeBundle.message(decodeString(1507829280 - (char) -28533, 1507829280 - 21493, (int) key),
                                                  new Object[0]), AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
      ActionLink extraLink = new ActionLink(IdeBundle.message(decodeString(1507829280 - (char) -28534, -1507829280 - -19904, (int) key),
                                                              new Object[0]), event -> {
        try {
          long lambdaKey = 81719729824385L;
          long checkKey = lambdaKey ^ 0x27b7840a0626L;
          long stopKey = lambdaKey ^ 0x6f084f742025L;
          long sessionKey = lambdaKey ^ 0x37521085437aL;
          int sessionKeyHigh = (int) (sessionKey >>> 32);
          int sessionKeyMid = (int) (sessionKey << 32 >>> 48);
          int sessionKeyLow = (int) (sessionKey << 48 >>> 48);
          long resetKey = lambdaKey ^ 0x2298adf16860L;
          long switchKey = lambdaKey ^ 0x22dddb5e4014L;
          int switchKeyHigh = (int) (switchKey >>> 32);
          int switchKeyMid = (int) (switchKey << 32 >>> 48);
          int switchKeyLow = (int) (switchKey << 48 >>> 48);
          int[] flags = ConnectionStatus.getFlags();
          if (flags == null) {
            Object[] checkArgs = ArgPacker.args(ArgPacker.field(-6840285376950140727L, lambdaKey).get(this), checkKey);
            boolean checked = (Boolean) invokeMethod(ArgPacker.method(-6840850283596153023L, lambdaKey), null, checkArgs);
            if (checked) {
              Object target = ArgPacker.field(-6840285376950140727L, lambdaKey).get(this);
              Object[] stopArgs = ArgPacker.args(stopKey);
              invokeMethod(ArgPacker.method(-6840382299261783152L, lambdaKey), target, stopArgs);
            }
            Object[] sessionArgs = ArgPacker.args(sessionKeyHigh, sessionKeyMid, (short) sessionKeyLow);
            Object session = invokeMethod(ArgPacker.method(-6690186020028732389L, lambdaKey), null, sessionArgs);
            Object[] resetArgs = ArgPacker.args(resetKey);
            invokeMethod(ArgPacker.method(-6857763412621634204L, lambdaKey), session, resetArgs);
          }
          Object channel = ArgPacker.field(-6840064008794991430L, lambdaKey).get(this);
          Object[] switchArgs = ArgPacker.args(true, switchKeyHigh, switchKeyMid, null, (short) switchKeyLow);
          invokeMethod(ArgPacker.method(-6874836201896195132L, lambdaKey), channel, switchArgs);
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      JBBox box = JBBox.createHorizontalBox();
      box.add(label);
      box.add(Box.createHorizontalStrut(5));
      box.add(extraLink);
      box.setVisible(false);

      Object channel = ArgPacker.field(5128487143919841925L, key).get(this);
      Object[] listenerArgs = ArgPacker.args(listenerKey, new ConsentCheckListener(this, box));
      invokeMethod(ArgPacker.method(5091867786817348104L, key), channel, listenerArgs);
      JBBox box1 = JBBox.createHorizontalBox();
      box1.add(label1);
      box1.add(Box.createHorizontalStrut(5));
      box1.add(helpLink);
      box1.setBorder(JBUI.Borders.empty());
      panel.add(Box.createHorizontalGlue(), gc.nextLine().next());
      panel.add(consentComponent, gc.next().insets(JBUI.insetsTop(32)));
      panel.add(Box.createHorizontalGlue(), gc.next());
      panel.add(box1, gc.nextLine().next().coverLine(3).insetTop(22));
      panel.add(box, gc.nextLine().next().coverLine(3).insetTop(25));
      panel.add(Box.createVerticalGlue(), gc.nextLine().next().coverLine(3).weighty(1));
      panel.add(helpLink1, gc.nextLine().next().coverLine(3).insetBottom(16));
      return panel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static boolean isChecked(ConsentTarget target, long key) {
    try {
      long checkKey = key ^ 0xf922a1102ecL;
      int[] flags = ConnectionStatus.getFlags();
      if (flags == null && target == null) {
        return false;
      }
      Object[] checkArgs = ArgPacker.args(checkKey);
      boolean toEnabled = (Boolean) invokeMethod(ArgPacker.method(-6365804078345320428L, key), target, checkArgs);
      if (flags != null) {
        return toEnabled;
      }
      return !toEnabled;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private JComponent createContentPanel(int i, int intLow, short shortLow) {
    try {
      long key = (long) i << 32 | (long) intLow << 48 >>> 32 | (long) shortLow << 48 >>> 48;
      long buttonKey = key ^ 0x13dafc78bb1L;
      long loadKey = key ^ 0x4e8725271fe3L;
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      panel.setBorder(JBUI.Borders.empty());

      GridBag gc = new GridBag().setDefaultWeightX(1).setDefaultFill(GridBagConstraints.HORIZONTAL)
        .setDefaultPaddingX(0).setDefaultInsets(JBUI.emptyInsets());

      Object[] buttonArgs = ArgPacker.args(IdeBundle.message(decodeString(-262402140 - -(char) -26985, -262402140 - -(char) -11491, (int) key),
                                                                    new Object[0]), buttonKey, (ActionListener) event -> {
        try {
          long lambdaKey = 3123366463188L;
          Object[] actionArgs = ArgPacker.args(lambdaKey ^ 0xe2777364e47L, null, event);
          invokeMethod(ArgPacker.method(382515406611242562L, lambdaKey), this, actionArgs);
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      JButton acceptButton = (JButton) invokeMethod(ArgPacker.method(-826470083904465981L, key), null, buttonArgs);
      acceptButton.setPreferredSize(new JBDimension(230, 38));
      acceptButton.setMinimumSize(new JBDimension(230, 38));
      panel.add(acceptButton, gc.nextLine().next());

      Object[] loadArgs = ArgPacker.args(loadKey, (Consumer<List>) rawData -> {
        try {
          long lambdaKey = 124794356938117L;
          long separatorKey = lambdaKey ^ 0x49bb3c71dd46L;
          long boxKey = lambdaKey ^ 0x30aabef68359L;
          Object[] emptyArgs = ArgPacker.noArgs();
          boolean empty = (Boolean) invokeMethod(ArgPacker.method(-5469168483777978538L, lambdaKey), rawData, emptyArgs);
          if (!empty) {
            Object[] separatorArgs = ArgPacker.args(separatorKey);
            JComponent recommendedLabel = (JComponent) invokeMethod(ArgPacker.method(-5326127593749107573L, lambdaKey), null, separatorArgs);
            panel.add(recommendedLabel, gc.nextLine().next().insets(5, 0, 5, 0));
            Object[] boxArgs = ArgPacker.args(boxKey);
            JBBox checkBoxPanel = (JBBox) invokeMethod(ArgPacker.method(-5326196782310117090L, lambdaKey), null, boxArgs);

            rawData.forEach((Consumer<Pair>) data -> {
              try {
                long itemKey = 46756794392981L;
                long iconButtonKey = itemKey ^ 0x1a97fe855917L;
                int[] flags = ConnectionStatus.getFlags();
                if (flags != null) {
                  return;
                }
                if (checkBoxPanel.getComponentCount() > 0) {
                  checkBoxPanel.add(Box.createHorizontalGlue());
                }
                Object[] iconArgs = ArgPacker.args((ChildEntry) data.first, (Image) data.second, iconButtonKey);
                JComponent iconButton = (JComponent) invokeMethod(ArgPacker.method(-2157743960504586528L, itemKey), this, iconArgs);
                checkBoxPanel.add(iconButton);
              } catch (Throwable t) {
                throw sneakyThrow(t);
              }
            });
            panel.add(checkBoxPanel, gc.nextLine().next());

            revalidate();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      invokeMethod(ArgPacker.method(-827344307504922031L, key), this, loadArgs);

      return panel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static JBBox createEmptyBox(long key) {
    ConsentSpacer box = new ConsentSpacer(0);

    return box;
  }

  private JComponent createIconButton(ChildEntry entry, Image image, long key) {
    try {
      long nameKey = key ^ 0x10104459eeefL;
      JButton button = new ConsentButton(this);
      AccessibleContext accessibleContext = button.getAccessibleContext();
      Object[] nameArgs = ArgPacker.args(nameKey);
      String name = (String) invokeMethod(ArgPacker.method(-4964171074990883203L, key), entry, nameArgs);
      accessibleContext.setAccessibleName(name);
      Icon icon;
      if (image != null) {
        icon = new ImageIcon(image);
      } else icon = AllIcons.General.NotificationWarning;

      button.setIcon(icon);
      button.setOpaque(false);
      button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      button.setContentAreaFilled(false);
      button.addActionListener(event -> {
        try {
          long lambdaKey = 130114420957940L;
          Object[] actionArgs = ArgPacker.args(lambdaKey ^ 0x7aa6dfc72a67L, entry, event);
          invokeMethod(ArgPacker.method(7020693171375716962L, lambdaKey), this, actionArgs);
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Dimension size = button.getPreferredSize();
      size.width = 30;
      button.setPreferredSize(size);
      return button;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void fetchAndApply(long key, Consumer consumer) {
    try {
      long fetchKey = key ^ 0x118d7fffb6b1L;
      int fetchKeyHigh = (int) (fetchKey >>> 32);
      int fetchKeyMid = (int) (fetchKey << 32 >>> 48);
      int fetchKeyLow = (int) (fetchKey << 48 >>> 48);
      Object source = ArgPacker.field(-1485309761357652278L, key).get(this);
      Object[] fetchArgs = ArgPacker.args(fetchKeyHigh, fetchKeyMid, (short) fetchKeyLow);
      Object future = invokeMethod(ArgPacker.method(-1483571985719373461L, key), source, fetchArgs);
      Object[] timeoutArgs = ArgPacker.args(5000L, TimeUnit.MILLISECONDS);
      Object timedFuture = invokeMethod(ArgPacker.method(-1483602696281876353L, key), future, timeoutArgs);
      Object[] fallbackArgs = ArgPacker.args((Function<Throwable, List>) e -> {
        try {
          long lambdaKey = 106118363638956L;
          Object[] emptyArgs = ArgPacker.noArgs();
          return (List) invokeMethod(ArgPacker.method(7858757091667085771L, lambdaKey), null, emptyArgs);
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Object safeFuture = invokeMethod(ArgPacker.method(-1483407389436968454L, key), timedFuture, fallbackArgs);
      Object[] mapArgs = ArgPacker.args((Function<List, List>) list -> ContainerUtil.map(list,
        item -> toIconPair((ChildEntry) item)), AppExecutorUtil.getAppExecutorService());
      Object pairsFuture = invokeMethod(ArgPacker.method(-1483443810100578909L, key), safeFuture, mapArgs);
      Object[] acceptArgs = ArgPacker.args(consumer, EdtExecutorService.getInstance());
      invokeMethod(ArgPacker.method(-1541039445686326654L, key), pairsFuture, acceptArgs);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  private static Image loadIcon(long key, ChildEntry entry) {
    try {
      long darkKey = key ^ 0x4fbdeaaf50a3L;
      int darkKeyHigh = (int) (darkKey >>> 32);
      int darkKeyMid = (int) (darkKey << 32 >>> 48);
      int darkKeyLow = (int) (darkKey << 48 >>> 48);
      long lightKey = key ^ 0xccc940bf16L;
      int[] flags = ConnectionStatus.getFlags();
      boolean underDarcula = UIUtil.isUnderDarcula();
      String url;
      if (underDarcula) {
        Object[] darkArgs = ArgPacker.args(darkKeyHigh, darkKeyMid, (short) darkKeyLow);
        url = (String) invokeMethod(ArgPacker.method(2849864317965809013L, key), entry, darkArgs);
      } else {
        Object[] lightArgs = ArgPacker.args(lightKey);
        url = (String) invokeMethod(ArgPacker.method(2850555947285915643L, key), entry, lightArgs);
      }
      try {
        String line = url;
        boolean inlineContent = flags != null;
        if (flags == null && line.equals(decodeString(1091157750 + (char) -18899, 1091157750 + 17734, (int) key))) {
          line = decodeString(1091157750 + (char) -18900, 1091157750 + 25861, (int) key);
          inlineContent = true;
        }
        if (!inlineContent) {
          return SVGLoader.load(new URL(url), 1.0f);
        }
        return SVGLoader.load(new ByteArrayInputStream(line.getBytes(StandardCharsets.UTF_8)), 1.0f);
      } catch (IOException ex) {
        ((Logger) ArgPacker.field(2850591222336946627L, key).get(null))
          .warn(decodeString(1091157750 + (char) -18901, -1091157750 - 30985, (int) key) + url, ex);
      } catch (Exception e) {
        ((Logger) ArgPacker.field(2850591222336946627L, key).get(null))
          .error(decodeString(1091157750 + (char) -18902, 1091157750 + (char) -28928, (int) key), e);
      }
      return null;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void handleAction(long key,
                            ChildEntry entry,
                            ActionEvent event) {
    try {
      long selectKey = key ^ 0x2632884c7c5cL;
      int selectKeyHigh = (int) (selectKey >>> 32);
      int selectKeyMid = (int) (selectKey << 32 >>> 48);
      int selectKeyLow = (int) (selectKey << 48 >>> 48);
      long nameKey = key ^ 0x5b270154f603L;
      long statsKey = key ^ 0x71f08be2a968L;
      int statsKeyHigh = (int) (statsKey >>> 32);
      int statsKeyMid = (int) (statsKey << 32 >>> 48);
      int statsKeyLow = (int) (statsKey << 48 >>> 48);
      long logKey = key ^ 0x463d72d715fcL;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      int[] flags = ConnectionStatus.getFlags();
      Object channel = ArgPacker.field(5404724880345202344L, key).get(this);
      Object[] selectArgs = ArgPacker.args(selectKeyHigh, selectKeyMid, entry, (short) selectKeyLow);
      invokeMethod(ArgPacker.method(5386505400832448117L, key), channel, selectArgs);

      Object name = entry;
      String entryName;
      if (key >= 0L && flags == null && entry == null) {
        entryName = decodeString(1074774000 + 22961, -1074774000 + -(char) -18240, (int) key);
      } else {
        if (key >= 0L) {
          Object[] nameArgs = ArgPacker.args(nameKey);
          name = invokeMethod(ArgPacker.method(5448514730109617439L, key), name, nameArgs);
        }
        entryName = (String) name;
      }

      Object[] statsArgs = ArgPacker.args(statsKeyHigh, statsKeyMid, (short) statsKeyLow);
      Object statistics = invokeMethod(ArgPacker.method(5275379688183744009L, key), null, statsArgs);
      Object[] logArgs = ArgPacker.args(ArgPacker.field(5404795662228250966L, key).get(null),
                                               ArgPacker.field(5404847562780555143L, key).get(null), logKeyHigh, entryName,
                                               logKeyMid, FusInputEvent.from(event), (short) logKeyLow);
      invokeMethod(ArgPacker.method(5386568847980786091L, key), statistics, logArgs);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static JComponent createSeparator(long key) {
    try {
      int[] flags = ConnectionStatus.getFlags();
      SeparatorWithText separator = new SeparatorWithText();
      separator.setCaption(IdeBundle.message(decodeString(-819842850 + -(char) -2322, 819842850 + (char) -5290, (int) key),
                                             new Object[0]));
      if (key < 0L) {
        return separator;
      }
      if (flags != null) {
        Object[] reportArgs = ArgPacker.args(1);
        invokeMethod(ArgPacker.method(7734305803852827473L, key), null, reportArgs);
        return separator;
      }
      separator.setCaptionCentered(true);
      separator.setFont(JBFont.regular());
      return separator;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void showPopup(@NotNull @Nls String message,
                         @NotNull JComponent popupPanel,
                         long key) {
    try {
      JPanel panel = new JPanel();
      panel.add(new JLabel(message));
      panel.setBackground(JBColor.background());
      panel.setBorder(JBUI.Borders.customLine(JBColor.gray));
      Object[] popupArgs = ArgPacker.args(popupPanel, panel);
      Popup popup = (Popup) invokeMethod(ArgPacker.method(-7744201309487136643L, key), null, popupArgs);
      popup.show();
      Alarm alarm = new Alarm(this);
      alarm.addRequest(() -> popup.hide(), 3000);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static Popup createPopup(JComponent component, JComponent contentPanel) {
    Dimension size = contentPanel.getPreferredSize();
    int x = component.getSize().width / 2 - size.width / 2;
    int y = -size.height - 5;
    Point point = new Point(x, y);
    SwingUtilities.convertPointToScreen(point, component);
    return PopupFactory.getSharedInstance().getPopup(component, contentPanel, point.x, point.y);
  }

  private static Pair toIconPair(ChildEntry entry) {
    try {
      long key = 9374525510298L;
      Object[] iconArgs = ArgPacker.args(key ^ 0x1371ec49768fL, entry);
      Image image = (Image) invokeMethod(ArgPacker.method(5836823544876416639L, key), null, iconArgs);
      return new Pair(entry, image);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static String decodeString(int index, int seed, int key) {
    int slot = (index ^ key ^ 0x5126) & 0xFFFF;
    if (decryptedStrings[slot] == null) {

      char[] rawBytes = encryptedStrings[slot].toCharArray();
      int tableIdx = switch (rawBytes[0] & 0xFF) {
        case 0 -> 236;
        case 1 -> 65;
        case 2 -> 144;
        case 3 -> 73;
        case 4 -> 204;
        case 5 -> 217;
        case 6 -> 148;
        case 7 -> 238;
        case 8 -> 10;
        case 9 -> 174;
        case 10 -> 202;
        case 11 -> 69;
        case 12 -> 237;
        case 13 -> 80;
        case 14 -> 255;
        case 15 -> 163;
        case 16 -> 22;
        case 17 -> 211;
        case 18 -> 210;
        case 19 -> 106;
        case 20 -> 189;
        case 21 -> 115;
        case 22 -> 109;
        case 23 -> 66;
        case 24 -> 13;
        case 25 -> 116;
        case 26 -> 244;
        case 27 -> 127;
        case 28 -> 46;
        case 29 -> 131;
        case 30 -> 240;
        case 31 -> 178;
        case 32 -> 118;
        case 33 -> 79;
        case 34 -> 159;
        case 35 -> 4;
        case 36 -> 42;
        case 37 -> 72;
        case 38 -> 156;
        case 39 -> 100;
        case 40 -> 223;
        case 41 -> 183;
        case 42 -> 17;
        case 43 -> 184;
        case 44 -> 15;
        case 45 -> 70;
        case 46 -> 239;
        case 47 -> 82;
        case 48 -> 85;
        case 49 -> 98;
        case 50 -> 222;
        case 51 -> 225;
        case 52 -> 96;
        case 53 -> 61;
        case 54 -> 19;
        case 55 -> 227;
        case 56 -> 208;
        case 57 -> 213;
        case 58 -> 254;
        case 59 -> 249;
        case 60 -> 50;
        case 61 -> 114;
        case 62 -> 14;
        case 63 -> 110;
        case 64 -> 140;
        case 65 -> 165;
        case 66 -> 124;
        case 67 -> 221;
        case 68 -> 93;
        case 69 -> 92;
        case 70 -> 166;
        case 71 -> 60;
        case 72 -> 245;
        case 73 -> 126;
        case 74 -> 155;
        case 75 -> 243;
        case 76 -> 23;
        case 77 -> 37;
        case 78 -> 31;
        case 79 -> 247;
        case 80 -> 214;
        case 81 -> 90;
        case 82 -> 253;
        case 83 -> 87;
        case 84 -> 228;
        case 85 -> 193;
        case 86 -> 30;
        case 87 -> 111;
        case 88 -> 58;
        case 89 -> 120;
        case 90 -> 162;
        case 91 -> 36;
        case 92 -> 134;
        case 93 -> 119;
        case 94 -> 194;
        case 95 -> 149;
        case 96 -> 205;
        case 97 -> 200;
        case 98 -> 24;
        case 99 -> 179;
        case 100 -> 203;
        case 101 -> 104;
        case 102 -> 173;
        case 103 -> 54;
        case 104 -> 29;
        case 105 -> 95;
        case 106 -> 63;
        case 107 -> 234;
        case 108 -> 35;
        case 109 -> 232;
        case 110 -> 45;
        case 111 -> 67;
        case 112 -> 199;
        case 113 -> 89;
        case 114 -> 171;
        case 115 -> 71;
        case 116 -> 21;
        case 117 -> 161;
        case 118 -> 43;
        case 119 -> 91;
        case 120 -> 215;
        case 121 -> 27;
        case 122 -> 18;
        case 123 -> 154;
        case 124 -> 57;
        case 125 -> 103;
        case 126 -> 235;
        case 127 -> 248;
        case 128 -> 151;
        case 129 -> 185;
        case 130 -> 133;
        case 131 -> 78;
        case 132 -> 123;
        case 133 -> 220;
        case 134 -> 241;
        case 135 -> 201;
        case 136 -> 195;
        case 137 -> 20;
        case 138 -> 108;
        case 139 -> 218;
        case 140 -> 153;
        case 141 -> 177;
        case 142 -> 55;
        case 143 -> 0;
        case 144 -> 122;
        case 145 -> 84;
        case 146 -> 147;
        case 147 -> 3;
        case 148 -> 198;
        case 149 -> 51;
        case 150 -> 16;
        case 151 -> 25;
        case 152 -> 1;
        case 153 -> 169;
        case 154 -> 12;
        case 155 -> 251;
        case 156 -> 152;
        case 157 -> 48;
        case 158 -> 40;
        case 159 -> 242;
        case 160 -> 11;
        case 161 -> 146;
        case 162 -> 219;
        case 163 -> 188;
        case 164 -> 141;
        case 165 -> 172;
        case 166 -> 33;
        case 167 -> 190;
        case 168 -> 142;
        case 169 -> 88;
        case 170 -> 76;
        case 171 -> 113;
        case 172 -> 105;
        case 173 -> 81;
        case 174 -> 32;
        case 175 -> 107;
        case 176 -> 77;
        case 177 -> 158;
        case 178 -> 130;
        case 179 -> 139;
        case 180 -> 86;
        case 181 -> 62;
        case 182 -> 233;
        case 183 -> 41;
        case 184 -> 180;
        case 185 -> 117;
        case 186 -> 150;
        case 187 -> 135;
        case 188 -> 246;
        case 189 -> 167;
        case 190 -> 5;
        case 191 -> 197;
        case 192 -> 138;
        case 193 -> 192;
        case 194 -> 112;
        case 195 -> 181;
        case 196 -> 196;
        case 197 -> 74;
        case 198 -> 128;
        case 199 -> 186;
        case 200 -> 160;
        case 201 -> 226;
        case 202 -> 168;
        case 203 -> 187;
        case 204 -> 9;
        case 205 -> 26;
        case 206 -> 47;
        case 207 -> 129;
        case 208 -> 56;
        case 209 -> 212;
        case 210 -> 224;
        case 211 -> 44;
        case 212 -> 229;
        case 213 -> 101;
        case 214 -> 83;
        case 215 -> 143;
        case 216 -> 136;
        case 217 -> 121;
        case 218 -> 176;
        case 219 -> 182;
        case 220 -> 157;
        case 221 -> 132;
        case 222 -> 137;
        case 223 -> 206;
        case 224 -> 2;
        case 225 -> 231;
        case 226 -> 164;
        case 227 -> 145;
        case 228 -> 230;
        case 229 -> 49;
        case 230 -> 53;
        case 231 -> 68;
        case 232 -> 52;
        case 233 -> 125;
        case 234 -> 39;
        case 235 -> 102;
        case 236 -> 97;
        case 237 -> 6;
        case 238 -> 250;
        case 239 -> 94;
        case 240 -> 75;
        case 241 -> 28;
        case 242 -> 7;
        case 243 -> 209;
        case 244 -> 207;
        case 245 -> 8;
        case 246 -> 64;
        case 247 -> 191;
        case 248 -> 38;
        case 249 -> 170;
        case 250 -> 99;
        case 251 -> 216;
        case 252 -> 252;
        case 253 -> 175;
        case 254 -> 59;
        default -> 34;
      };

      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - tableIdx;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - tableIdx;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < rawBytes.length; i++) {
        if (i % 2 == 0) {
          rawBytes[i] = (char) (rawBytes[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ rawBytes[i]) & 0xff;
        } else {
          rawBytes[i] = (char) (rawBytes[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ rawBytes[i]) & 0xff;
        }
      }
      decryptedStrings[slot] = new String(rawBytes).intern();
    }

    return decryptedStrings[slot];
  }

  // Calls the method reflectively and rethrows the exception thrown by its body.
  private static Object invokeMethod(Method method, Object target, Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
