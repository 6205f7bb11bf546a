/*
 * Builds the content of a settings panel over a RootEntry: an HTML introduction, a row pairing a
 * label with consent help text, a card of checkboxes kept in sync with the root in both
 * directions, and an activity card with a recreate button, a second button and an error label that
 * change events show or hide. The entry point is createContentPanel. It receives a 64-bit key in
 * three parts and derives a separate sub-key for each helper by XOR. Texts come from decode, which
 * reads the table the static initializer fills when the class loads. Most helper calls go through
 * java.lang.reflect.Method objects; each one unwraps InvocationTargetException to its cause, and
 * an outer handler rethrows anything through sneakyThrow, so no checked exception is declared.
 */
package com.intellij.ide.settings.panels;

import com.intellij.ide.ui.laf.darcula.ui.DarculaCheckBoxUI;
import com.intellij.ide.settings.SettingsBundle;
import com.intellij.ide.errorreport.HelpText;
import com.intellij.ide.remote.proxy.ActionHandler;
import com.intellij.ide.remote.proxy.ChangeEvent;
import com.intellij.ide.remote.proxy.ConsentOption;
import com.intellij.ide.remote.proxy.RootEntry;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.ButtonUI;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

/**
 * A panel over a RootEntry whose content comes from createContentPanel; its static state is the
 * two string tables and the substitution table, which every instance shares.
 */
class SettingsPanel extends AbstractNotificationPanel<RootEntry> {
  /**
   * Chunks produced by the static initializer, in the order they were read; decode picks one by
   * slot and unmasks it a second time before use.
   */
  private static final String[] ENCODED_STRINGS;
  /**
   * Cache of finished strings, indexed the same way as the chunk array; a slot stays null until
   * decode first asks for it, and from then on the interned result is returned.
   */
  private static final String[] DECODED_STRINGS;

  // Substitution table for the first character of an encoded string.
  private static final int[] KEY_SUBSTITUTION = {
    57, 216, 164, 174, 106, 80, 66, 235, 131, 146,
    100, 249, 250, 188, 88, 179, 224, 121, 136, 253,
    104, 149, 37, 90, 13, 40, 246, 56, 226, 63,
    74, 145, 193, 187, 9, 204, 16, 233, 24, 130,
    20, 105, 125, 220, 25, 236, 202, 219, 189, 11,
    134, 101, 113, 65, 78, 48, 0, 10, 38, 214,
    92, 132, 255, 76, 60, 212, 232, 158, 1, 209,
    128, 172, 238, 47, 183, 166, 39, 203, 6, 180,
    95, 75, 182, 211, 194, 244, 111, 23, 98, 118,
    35, 59, 157, 185, 162, 142, 12, 123, 114, 137,
    165, 22, 77, 127, 247, 139, 108, 251, 72, 242,
    218, 208, 167, 206, 138, 46, 61, 163, 33, 190,
    68, 254, 86, 156, 169, 116, 213, 151, 221, 52,
    54, 178, 115, 143, 7, 198, 160, 234, 124, 239,
    32, 85, 103, 41, 49, 205, 150, 171, 4, 21,
    44, 70, 110, 79, 117, 243, 89, 196, 8, 17,
    153, 228, 18, 200, 133, 222, 199, 36, 168, 215,
    154, 181, 223, 140, 81, 73, 69, 170, 159, 217,
    50, 87, 71, 120, 231, 135, 91, 67, 83, 97,
    53, 84, 96, 210, 19, 82, 55, 122, 191, 227,
    184, 58, 28, 26, 177, 94, 34, 2, 141, 45,
    14, 237, 62, 107, 109, 230, 155, 241, 176, 119,
    197, 30, 27, 5, 245, 144, 240, 207, 42, 147,
    29, 161, 175, 43, 192, 152, 148, 248, 93, 64,
    51, 102, 3, 31, 173, 225, 99, 201, 229, 126,
    15, 129, 112, 186, 195, 252
  };

  // Splits the two packed string blocks into chunks and unmasks each chunk.
  static {
    // Room for at most 35 chunks across both blocks; a 36th would throw
    // ArrayIndexOutOfBoundsException.
    String[] decoded = new String[35];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    // Only the first chunk length is set here; each later length is read from the character that
    // follows the previous chunk.
    int chunkLength = '\u001b';
    // Starts at -1 because the loop increments before reading, so the first chunk begins at offset
    // 0 and each later one begins just past its length character.
    int position = -1;
    int key = 90;
    // Set once the second block is switched in, so reaching the end of that block ends the loop
    // instead of switching again.
    boolean lastBlock = false;
    int[] mask = {127, 116, 38, 60, 4, 60, 34};
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        // Each character is XORed with the block key combined with the mask entry for its position
        // modulo 7, so positions 0 and 7 use the same mask value; applying the same XOR twice
        // restores the input.
        chars[index] = (char) (chars[index] ^ (key ^ mask[index % 7]));
        index++;
      } while (index < chars.length);
      // count doubles as the slot number decode later uses for this chunk.
      decoded[count++] = new String(chars).intern();
      // Moves past the chunk; if data remains, position now sits on the next length character, and
      // the increment at the top of the loop steps over it before the next substring.
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      // At the end of the first block, the second block is loaded with its own first length and
      // key and scanned the same way, appending after the chunks already read.
      data = "";
      dataLength = data.length();
      chunkLength = '\u0013';
      position = -1;
      key = 107;
      lastBlock = true;
    }
    ENCODED_STRINGS = decoded;
    // Created empty so that decode can fill it lazily.
    DECODED_STRINGS = new String[35];
  }

  /**
   * combineKey depends only on its arguments, so all three calls give the same long; it is XORed
   * with a different constant for the superclass key and for the bundle lookup key, and cast to
   * int as the salt for decode.
   */
  SettingsPanel(@NotNull RootEntry root, int keyHigh, int keyMid, short keyLow) {
    super(root, combineKey(keyHigh, keyMid, keyLow) ^ 0x42b9fcbfe8bdL,
          SettingsBundle.message(combineKey(keyHigh, keyMid, keyLow) ^ 0x2dfe402e4859L,
                                 decode(942917580 - 328, -942917580 - 1820, (int) combineKey(keyHigh, keyMid, keyLow))));
  }

  // Packs the three key parts into one 64-bit key.
  private static long combineKey(int keyHigh, int keyMid, short keyLow) {
    // Bits 63..32 hold keyHigh, bits 31..16 the low 16 bits of keyMid and bits 15..0 the low 16
    // bits of keyLow; the shifts discard sign bits, so keyHigh = 1, keyMid = 0x12345 and keyLow =
    // -1 give 0x000000012345FFFF. The splits elsewhere (key >>> 32, key << 32 >>> 48, key << 48
    // >>> 48) undo this exactly.
    return (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
  }

  /**
   * Assembles the whole content panel: a GridBagLayout panel whose rows, from top to bottom, are
   * the HTML introduction, the consent label row, the upload card, and the activity card, which
   * takes the remaining height. Each collaborator gets its own sub-key, the packed key XORed with
   * a fixed constant. Sub-keys passed in three parts are split with the inverse of combineKey. Any
   * failure, including a cause unwrapped from a reflective call, leaves through sneakyThrow
   * unchecked.
   */
  @Override
  @NotNull
  JPanel createContentPanel(int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long panelKey = key ^ 0x2259153188d9L;
      long messageKey = key ^ 0x636da1879121L;
      long recreateButtonKey = key ^ 0x16bfa9677129L;
      long listenerKey = key ^ 0x726bdbd0189aL;
      long detailsButtonKey = key ^ 0x129010eb1484L;
      long buttonsKey = key ^ 0x6bebf6e1df1bL;
      // Splits buttonsKey back into the high int and two 16-bit parts; the low part is narrowed to
      // short when passed on.
      int buttonsKeyHigh = (int) (buttonsKey >>> 32);
      int buttonsKeyMid = (int) (buttonsKey << 32 >>> 48);
      int buttonsKeyLow = (int) (buttonsKey << 48 >>> 48);
      long pairPanelKey = key ^ 0x15f6f6d5e673L;
      long optionsKey = key ^ 0x5640f9a6d33dL;
      long cardKey = key ^ 0x3c706e927fb2L;
      // Same three-way split for the card key.
      int cardKeyHigh = (int) (cardKey >>> 32);
      int cardKeyMid = (int) (cardKey << 32 >>> 48);
      int cardKeyLow = (int) (cardKey << 48 >>> 48);
      long labeledRowKey = key ^ 0x201f5df7e537L;
      long activityRowKey = key ^ 0x1dc5da5283c6L;

      Object[] panelArgs = ArgPacker.a(new GridBagLayout(), panelKey);
      Method panelMethod = ArgPacker.d(3251023745082446664L, key);
      JBPanel contentPanel;
      try {
        // Static call (null receiver) producing the JBPanel that receives each row added below.
        contentPanel = (JBPanel) panelMethod.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        // Rethrowing the cause keeps the original exception type and message instead of the
        // reflective wrapper; the outer catch then passes it on unchecked.
        throw e.getTargetException();
      }
      // These defaults apply to each cell: fill in both directions, pin to the top-left, and share
      // extra width, so rows stretch horizontally; only the last row adds vertical weight.
      GridBag gridBag = new GridBag().setDefaultFill(GridBagConstraints.BOTH).setDefaultAnchor(GridBagConstraints.NORTHWEST).setDefaultWeightX(1.0);

      Object[] buttonTextArgs = ArgPacker.a(messageKey, decode(-644209050 - 1641, -644209050 - 1933, (int) key), new Object[0]);
      Method buttonTextMethod = ArgPacker.d(3378113137277047378L, key);
      Object recreateButtonText;
      try {
        recreateButtonText = buttonTextMethod.invoke(null, buttonTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      RootEntry root = (RootEntry) ArgPacker.c(3250933000136688286L, key).get(this);
      Object[] prepareArgs = ArgPacker.a(root);
      Method prepareMethod = ArgPacker.d(3244216462137235243L, key);
      try {
        // Runs for its effect on root before any button or listener is attached; the return value
        // is ignored.
        prepareMethod.invoke(null, prepareArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The button's action calls recreateId on the root read above; the lambda captures that
      // local, so it keeps using the same entry.
      Object[] recreateButtonArgs = ArgPacker.a(recreateButtonText, (Runnable) () -> root.recreateId(), recreateButtonKey);
      Method recreateButtonMethod = ArgPacker.d(3207996881162755630L, key);
      JButton recreateButton;
      try {
        recreateButton = (JButton) recreateButtonMethod.invoke(this, recreateButtonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The introduction is an HTML viewer whose editor kit is replaced below, so it renders with
      // the combined style sheet.
      JEditorPane introduction = new SwingHelper.HtmlViewerBuilder().create();
      StyleSheet styleSheet = StyleSheetUtil.getDefaultStyleSheet();
      // Both loaded sheets are added to the default sheet before the kit is built from it.
      styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decode(-644209050 - 1640, -644209050 - -21637, (int) key)));
      styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decode(-644209050 - 1639, -644209050 - 2078, (int) key)));
      introduction.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(styleSheet).build());

      Object[] introductionArgs = ArgPacker.a(messageKey, decode(-644209050 - 1646, -644209050 - 2265, (int) key), new Object[0]);
      Method introductionMethod = ArgPacker.d(3378113137277047378L, key);
      String introductionText;
      try {
        introductionText = (String) introductionMethod.invoke(null, introductionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The text must be set after setEditorKit, because changing a JEditorPane's kit installs a
      // fresh document and would drop earlier text.
      introduction.setText(introductionText);

      Object[] errorTextArgs = ArgPacker.a(messageKey, decode(-644209050 - 1645, -644209050 - -6344, (int) key), new Object[0]);
      Method errorTextMethod = ArgPacker.d(3378113137277047378L, key);
      String errorText;
      try {
        errorText = (String) errorTextMethod.invoke(null, errorTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The animated default icon sits before the text; the label is hidden until a change event
      // turns it on.
      JLabel errorLabel = new JLabel(errorText, AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
      errorLabel.setBorder(JBUI.Borders.emptyTop(14));
      errorLabel.setVisible(false);

      RootEntry listenerRoot = (RootEntry) ArgPacker.c(3250933000136688286L, key).get(this);
      // The consumer shows the error label only when the check on the event returns true; a null
      // event hides it. Because Consumer cannot declare checked exceptions, failures inside go
      // through sneakyThrow.
      Object[] listenerArgs = ArgPacker.a(ArgPacker.c(3308685438283901456L, key).get(null), listenerKey, (Consumer<ChangeEvent>) change -> {
        try {
          // The lambda uses its own fixed key rather than the method's key, so its lookups do not
          // depend on the arguments createContentPanel received.
          long lambdaKey = 63733611787101L;
          long checkKey = lambdaKey ^ 0x2487a5dc5db6L;
          boolean visible = false;
          if (change != null) {
            Object[] checkArgs = ArgPacker.a(checkKey);
            Method checkMethod = ArgPacker.d(8155136016616677231L, lambdaKey);
            try {
              // The check runs on the event itself, and its Boolean result is unboxed into
              // visible.
              visible = (Boolean) checkMethod.invoke(change, checkArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          errorLabel.setVisible(visible);
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method listenerMethod = ArgPacker.d(3306327129833623122L, key);
      try {
        listenerMethod.invoke(listenerRoot, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The recreate button goes first and the details button second; the array is passed on in
      // that order.
      JComponent[] buttons = new JComponent[2];
      buttons[0] = recreateButton;
      Object[] detailsButtonArgs = ArgPacker.a(detailsButtonKey);
      Method detailsButtonMethod = ArgPacker.d(3278229710005828669L, key);
      JButton detailsButton;
      try {
        detailsButton = (JButton) detailsButtonMethod.invoke(this, detailsButtonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      buttons[1] = detailsButton;

      Object[] buttonsArgs = ArgPacker.a(buttonsKeyHigh, buttonsKeyMid, (short) buttonsKeyLow, buttons);
      Method buttonsMethod = ArgPacker.d(3252399288733429746L, key);
      Object buttonsPanel;
      try {
        buttonsPanel = buttonsMethod.invoke(null, buttonsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The buttons panel and the error label go to one static call, whose JPanel result becomes
      // the body of the activity card.
      Object[] buttonRowArgs = ArgPacker.a(buttonsPanel, pairPanelKey, errorLabel);
      Method buttonRowMethod = ArgPacker.d(3135506005066932160L, key);
      JPanel buttonRow;
      try {
        buttonRow = (JPanel) buttonRowMethod.invoke(null, buttonRowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object cardSource = ArgPacker.c(3251561069676964691L, key).get(this);
      ActionHandler handler = (ActionHandler) ArgPacker.c(3250933000136688286L, key).get(this);
      JBPanel cardContent = new JBPanel();
      // The same recreate button instance is passed along with the root, so whatever this call
      // builds can act on the button shown in the activity card.
      Object[] optionsArgs = ArgPacker.a(optionsKey, (RootEntry) ArgPacker.c(3250933000136688286L, key).get(this), recreateButton);
      Method optionsMethod = ArgPacker.d(3135602688695459331L, key);
      Object options;
      try {
        options = optionsMethod.invoke(this, optionsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The card key goes in as three parts, with the low part narrowed to short.
      Object[] uploadRowArgs = ArgPacker.a(cardSource, cardKeyHigh, cardKeyMid, handler, cardContent, (short) cardKeyLow, options, null, null,
                                   false);
      Method uploadRowMethod = ArgPacker.d(3205605403543152585L, key);
      CardPanel uploadRow;
      try {
        uploadRow = (CardPanel) uploadRowMethod.invoke(null, uploadRowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // nextLine().next() starts a new row at its first cell, and coverLine makes the introduction
      // span the full width of the grid.
      contentPanel.add(introduction, gridBag.nextLine().next().coverLine());
      Object[] labeledRowArgs = ArgPacker.a(labeledRowKey);
      Method labeledRowMethod = ArgPacker.d(3135125355813629850L, key);
      JPanel labeledRow;
      try {
        labeledRow = (JPanel) labeledRowMethod.invoke(this, labeledRowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      contentPanel.add(labeledRow, gridBag.nextLine().next().coverLine());
      // Unlike the rows around it, the upload card is added without coverLine, so it occupies a
      // single cell rather than the whole line.
      contentPanel.add(uploadRow, gridBag.nextLine().next());

      ActionHandler activityHandler = (ActionHandler) ArgPacker.c(3250933000136688286L, key).get(this);
      Object[] activityTitleArgs = ArgPacker.a(messageKey, decode(-644209050 - 1644, -644209050 - -9382, (int) key), new Object[0]);
      Method activityTitleMethod = ArgPacker.d(3378113137277047378L, key);
      Object activityTitle;
      try {
        activityTitle = activityTitleMethod.invoke(null, activityTitleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] activityTextArgs = ArgPacker.a(messageKey, decode(-644209050 - 1643, 644209050 - 21032, (int) key), new Object[0]);
      Method activityTextMethod = ArgPacker.d(3378113137277047378L, key);
      Object activityText;
      try {
        activityText = activityTextMethod.invoke(null, activityTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The activity card gets the root as its handler, the button row as its body, and the two
      // fetched texts; the booleans and the null are passed as they stand.
      Object[] activityRowArgs = ArgPacker.a(activityHandler, buttonRow, activityTitle, false, activityText, false, null, activityRowKey, false);
      Method activityRowMethod = ArgPacker.d(3251178846798527824L, key);
      CardPanel activityRow;
      try {
        activityRow = (CardPanel) activityRowMethod.invoke(this, activityRowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // weighty 1.0 on this last row alone gives it all leftover height, so the rows above keep
      // their preferred heights at the top; insetTop(16) adds space above it.
      contentPanel.add(activityRow, gridBag.nextLine().next().coverLine().insetTop(16).weighty(1.0));
      return contentPanel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Stacks left above right, both aligned to the leading edge, inside a JBPanel obtained from a
   * keyed call. The horizontal group is parallel, so both components start at the left edge. The
   * vertical group is sequential, and its final gap of 0 to Short.MAX_VALUE absorbs any extra
   * height, so the pair stays at the top.
   */
  @NotNull
  private static JPanel createPairPanel(@NotNull JComponent left, @NotNull long key, @NotNull JComponent right) {
    try {
      long panelKey = key ^ 0x551184426964L;
      Object[] panelArgs = ArgPacker.a(panelKey);
      Method panelMethod = ArgPacker.d(-3788533077893488278L, key);
      JBPanel pnl;
      try {
        pnl = (JBPanel) panelMethod.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      GroupLayout layout = new GroupLayout(pnl);
      pnl.setLayout(layout);

      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      // GroupLayout lets groups be installed while still empty; the components are added to the
      // same group objects right after.
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);
      horizontalGroup.addComponent(left).addComponent(right);
      verticalGroup.addComponent(left).addComponent(right).addGap(0, 0, Short.MAX_VALUE);
      return pnl;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds one row: a label with a trailing space, followed by a HelpText for a ConsentOption
   * fetched from the root. A growing gap pushes both to the left edge, and the two are aligned on
   * their baselines.
   */
  @NotNull
  private JPanel createLabeledRow(long key) {
    try {
      long panelKey = key ^ 0x60f82f606a20L;
      long messageKey = key ^ 0x4372fc707416L;
      long optionKey = key ^ 0x2c118270ea48L;
      long helpKey = key ^ 0x6574a67cf72eL;
      int helpKeyHigh = (int) (helpKey >>> 32);
      int helpKeyMid = (int) (helpKey << 32 >>> 48);
      int helpKeyLow = (int) (helpKey << 48 >>> 48);
      Object[] panelArgs = ArgPacker.a(panelKey);
      Method panelMethod = ArgPacker.d(-4023868593804058066L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) panelMethod.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      GroupLayout.ParallelGroup verticalGroup = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);

      Object[] labelArgs = ArgPacker.a(messageKey, decode(-2073134190 + -(char) -32561, 2073134190 + (char) -20165, (int) key), new Object[0]);
      Method labelMethod = ArgPacker.d(-3758719947559307419L, key);
      String labelText;
      try {
        labelText = (String) labelMethod.invoke(null, labelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The trailing space separates the label from the help text, because GroupLayout does not
      // insert gaps between components by default.
      JLabel extLabel = new JLabel(labelText + " ");

      RootEntry root = (RootEntry) ArgPacker.c(-4023260063966042199L, key).get(this);
      Object[] optionArgs = ArgPacker.a(optionKey, ArgPacker.c(-3938192416473200028L, key).get(null));
      Method optionMethod = ArgPacker.d(-3974761079958042853L, key);
      Object option;
      try {
        option = optionMethod.invoke(root, optionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The help key is passed in three parts, with the low part narrowed to short, and the
      // fetched option is cast to ConsentOption.
      HelpText lastSendConsent = new HelpText(helpKeyHigh, helpKeyMid, (ConsentOption) option, (short) helpKeyLow);
      // The final gap can grow without limit, so extra width ends up after the help text rather
      // than between the two components.
      horizontalGroup
        .addComponent(extLabel)
        .addComponent(lastSendConsent)
        .addGap(0, 0, Short.MAX_VALUE);

      verticalGroup
        .addComponent(extLabel)
        .addComponent(lastSendConsent);
      // The layout was constructed with this panel, so it can be filled before being installed
      // with setLayout.
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);
      panel.setLayout(layout);
      return panel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a panel of stacked checkbox rows. It registers a listener that mirrors a Boolean from
   * the root onto the given button's enabled state, adds the main checkbox row through a call on
   * this, and adds a hint row only when the root returns a non-null ConsentOption. All rows share
   * one layout and its two groups, so each addition appends below the previous one.
   */
  @NotNull
  private JComponent createButtonRow(@NotNull long key, @NotNull RootEntry root, @NotNull JButton button) {
    try {
      long panelKey = key ^ 0x16a78b315c2aL;
      long listenerKey = key ^ 0x242b2276cba7L;
      long checkBoxKey = key ^ 0xd71da950446L;
      long optionKey = key ^ 0x5a4e2621dc42L;
      long hintKey = key ^ 0x7fc82559c490L;
      Object[] panelArgs = ArgPacker.a(panelKey);
      Method panelMethod = ArgPacker.d(-134493864480975836L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) panelMethod.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      // The groups are installed while empty; the calls below append to them through the shared
      // references passed as arguments.
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);
      panel.setLayout(layout);

      Object[] listenerArgs = ArgPacker.a(ArgPacker.c(-48816697236564401L, key).get(null), listenerKey,
                                  (Consumer<Boolean>) enabled -> button.setEnabled(enabled));
      Method listenerMethod = ArgPacker.d(-81283315904111249L, key);
      try {
        listenerMethod.invoke(root, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] checkBoxArgs = ArgPacker.a(checkBoxKey, root, layout, horizontalGroup, verticalGroup);
      Method checkBoxMethod = ArgPacker.d(-522547279533584280L, key);
      try {
        checkBoxMethod.invoke(this, checkBoxArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] optionArgs = ArgPacker.a(optionKey, ArgPacker.c(-48442022287397611L, key).get(null));
      Method optionMethod = ArgPacker.d(-81986713284726511L, key);
      Object option;
      try {
        option = optionMethod.invoke(root, optionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ConsentOption loggingPermission = (ConsentOption) option;
      // When the root returns null, the hint row is skipped and the panel holds only the main
      // checkbox rows.
      if (loggingPermission != null) {
        Object[] hintArgs = ArgPacker.a(root, hintKey, layout, horizontalGroup, verticalGroup, loggingPermission);
        Method hintMethod = ArgPacker.d(-526784182809066679L, key);
        try {
          hintMethod.invoke(null, hintArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return panel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Adds the main option to the shared layout: a checkbox with a HelpText beside it, and below
   * them an HTML description indented to line up with the checkbox text. The checkbox stays in
   * sync with the root in both directions: a listener on the root sets its state, and its action
   * listener sends the user's choice back.
   */
  private void layoutCheckBox(@NotNull long key,
                              @NotNull RootEntry root,
                              @NotNull GroupLayout layout,
                              @NotNull GroupLayout.ParallelGroup horizontalGroup,
                              @NotNull GroupLayout.SequentialGroup verticalGroup) {
    try {
      long messageKey = key ^ 0x385c82b4465aL;
      long checkBoxKey = key ^ 0x4a7e37f530e1L;
      long listenerKey = key ^ 0x295af8e3cfe1L;
      long styleKey = key ^ 0x260adbcbf766L;
      long descriptionKey = key ^ 0x5674b8d19f27L;
      int descriptionKeyHigh = (int) (descriptionKey >>> 32);
      int descriptionKeyMid = (int) (descriptionKey << 32 >>> 48);
      int descriptionKeyLow = (int) (descriptionKey << 48 >>> 48);
      long optionKey = key ^ 0x573ffcb4d804L;
      long helpKey = key ^ 0x1e5ad8b8c562L;
      int helpKeyHigh = (int) (helpKey >>> 32);
      int helpKeyMid = (int) (helpKey << 32 >>> 48);
      int helpKeyLow = (int) (helpKey << 48 >>> 48);
      long insetKey = key ^ 0x481e4c8b047aL;

      Object[] textArgs = ArgPacker.a(messageKey, decode(-89520810 - 15560, 89520810 + 30466, (int) key), new Object[0]);
      Method textMethod = ArgPacker.d(-461017317597690583L, key);
      String checkBoxText;
      try {
        checkBoxText = (String) textMethod.invoke(null, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkBoxArgs = ArgPacker.a(checkBoxText + "", checkBoxKey);
      Method checkBoxMethod = ArgPacker.d(-407309481550982215L, key);
      JCheckBox hertzbeatCheckbox;
      try {
        hertzbeatCheckbox = (JCheckBox) checkBoxMethod.invoke(null, checkBoxArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Updates from the root only call setSelected, and Swing fires no ActionEvent for a
      // programmatic setSelected, so this cannot trigger the action listener below or start an
      // update loop.
      Object[] listenerArgs = ArgPacker.a(ArgPacker.c(-354486907439263223L, key).get(null), listenerKey,
                                  (Consumer<Boolean>) selected -> hertzbeatCheckbox.setSelected(selected));
      Method listenerMethod = ArgPacker.d(-389222508138882775L, key);
      try {
        listenerMethod.invoke(root, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Fires on user clicks; the current selection is boxed and sent to the root together with a
      // value read from a static location, using the lambda's own fixed key.
      hertzbeatCheckbox.addActionListener((ActionEvent event) -> {
        try {
          long lambdaKey = 127467969470504L;
          Object[] notifyArgs = ArgPacker.a(lambdaKey ^ 0x790b3b52cd1aL,
                                    ArgPacker.c(7188489179858062047L, lambdaKey).get(null),
                                    Boolean.valueOf(hertzbeatCheckbox.isSelected()));
          Method notifyMethod = ArgPacker.d(7079808892298394470L, lambdaKey);
          try {
            notifyMethod.invoke(root, notifyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });

      Object[] styleArgs = ArgPacker.a(styleKey, hertzbeatCheckbox);
      Method styleMethod = ArgPacker.d(-431913472047434509L, key);
      try {
        styleMethod.invoke(this, styleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] descriptionTextArgs = ArgPacker.a(messageKey, decode(-89520810 - 15561, -89520810 - 25432, (int) key), new Object[0]);
      Method descriptionTextMethod = ArgPacker.d(-461017317597690583L, key);
      Object descriptionText;
      try {
        descriptionText = descriptionTextMethod.invoke(null, descriptionTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] descriptionArgs = ArgPacker.a(descriptionKeyHigh, descriptionText, descriptionKeyMid, JBFont.medium(), (short) descriptionKeyLow);
      Method descriptionMethod = ArgPacker.d(-307241117616383190L, key);
      JEditorPane description;
      try {
        description = (JEditorPane) descriptionMethod.invoke(null, descriptionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Clicking a link in the description opens it in the browser through
      // BrowserHyperlinkListener.
      description.addHyperlinkListener(new BrowserHyperlinkListener());

      Object[] optionArgs = ArgPacker.a(optionKey, ArgPacker.c(-354251113392323653L, key).get(null));
      Method optionMethod = ArgPacker.d(-388799452971158185L, key);
      Object hertzbeatPermission;
      try {
        hertzbeatPermission = optionMethod.invoke(root, optionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HelpText help = new HelpText(helpKeyHigh, helpKeyMid, (ConsentOption) hertzbeatPermission, (short) helpKeyLow);
      // ParallelGroup.addGroup returns the group itself, so horizontalOption is the shared
      // horizontalGroup; the description row becomes another member of it and starts at the same
      // leading edge as the checkbox row.
      GroupLayout.ParallelGroup horizontalOption = horizontalGroup.addGroup(layout.createSequentialGroup().
        addComponent(hertzbeatCheckbox).
        addComponent(help));
      GroupLayout.SequentialGroup descriptionRow = layout.createSequentialGroup();
      Object[] insetArgs = ArgPacker.a(insetKey, hertzbeatCheckbox);
      Method insetMethod = ArgPacker.d(-217901521412428146L, key);
      int textInset;
      try {
        textInset = (Integer) insetMethod.invoke(null, insetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The description starts textInset (scaled for screen density) from the leading edge, minus
      // its own left inset, so its text lines up with the checkbox label: a scaled inset of 28
      // with a 2-pixel left inset gives a 26-pixel gap.
      horizontalOption.addGroup(descriptionRow.
        addGap(JBUI.scale(textInset) - description.getInsets().left).
        addComponent(description));
      // Vertically, from the top: 14 scaled units of space, the checkbox and help text on one
      // baseline, 1 scaled unit of space, then the description.
      verticalGroup.addGap(JBUI.scale(14))
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(hertzbeatCheckbox).addComponent(help))
        .addGap(JBUI.scale(1)).addComponent(description);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reads where the checkbox text begins: under DarculaCheckBoxUI it takes the x of the text
   * rectangle the UI computes, and under any other UI it returns a fixed 28.
   */
  private static int getCheckBoxTextInset(@NotNull long key, @NotNull JCheckBox checkBox) {
    ButtonUI ui = checkBox.getUI();
    return ui instanceof DarculaCheckBoxUI ? ((DarculaCheckBoxUI)ui).getTextRect(checkBox).x : 28;
  }

  /**
   * Adds the optional hint row: a checkbox with a HelpText for the given permission, appended to
   * the same groups and synchronized with the root in the same two-way manner as the main
   * checkbox.
   */
  private static void layoutHintCheckBox(@NotNull RootEntry root,
                                         @NotNull long key,
                                         @NotNull GroupLayout layout,
                                         @NotNull GroupLayout.ParallelGroup horizontalGroup,
                                         @NotNull GroupLayout.SequentialGroup verticalGroup,
                                         @NotNull ConsentOption loggingPermission) {
    try {
      long messageKey = key ^ 0x4ae57d78868cL;
      long checkBoxKey = key ^ 0x38c7c839f037L;
      long listenerKey = key ^ 0x5be3072f0f37L;
      long helpKey = key ^ 0x6ce3277405b4L;
      int helpKeyHigh = (int) (helpKey >>> 32);
      int helpKeyMid = (int) (helpKey << 32 >>> 48);
      int helpKeyLow = (int) (helpKey << 48 >>> 48);

      Object[] textArgs = ArgPacker.a(messageKey, decode(90569370 - (char) -3520, -90569370 - -(char) -20319, (int) key), new Object[0]);
      Method textMethod = ArgPacker.d(4128764606347052543L, key);
      String extMessage;
      try {
        extMessage = (String) textMethod.invoke(null, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkBoxArgs = ArgPacker.a(extMessage + "", checkBoxKey);
      Method checkBoxMethod = ArgPacker.d(4219451285869269871L, key);
      JCheckBox loggingCheckbox;
      try {
        loggingCheckbox = (JCheckBox) checkBoxMethod.invoke(null, checkBoxArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] listenerArgs = ArgPacker.a(ArgPacker.c(4306376812569436146L, key).get(null), listenerKey,
                                  (Consumer<Boolean>) selected -> loggingCheckbox.setSelected(selected));
      Method listenerMethod = ArgPacker.d(4201654531987560959L, key);
      try {
        listenerMethod.invoke(root, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Only user actions reach this listener; the setSelected calls made by the consumer above do
      // not fire it.
      loggingCheckbox.addActionListener((ActionEvent event) -> {
        try {
          long lambdaKey = 20713216233243L;
          Object[] notifyArgs = ArgPacker.a(lambdaKey ^ 0x1833e3bde229L,
                                    ArgPacker.c(5544065005637232833L, lambdaKey).get(null),
                                    Boolean.valueOf(loggingCheckbox.isSelected()));
          Method notifyMethod = ArgPacker.d(5581061191816959061L, lambdaKey);
          try {
            notifyMethod.invoke(root, notifyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      HelpText help = new HelpText(helpKeyHigh, helpKeyMid, loggingPermission, (short) helpKeyLow);
      horizontalGroup.addGroup(layout.createSequentialGroup().
        addComponent(loggingCheckbox).
        addComponent(help)
      );

      // A gap of 3 scaled units separates this row from the one above, and the checkbox and help
      // text share one baseline.
      verticalGroup.
        addGap(JBUI.scale(3)).
        addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).
          addComponent(loggingCheckbox).addComponent(help));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Decodes a string from the table on first use and caches it.
  private static String decode(int slotKey, int charKey, int salt) {
    // The slot comes from slotKey XOR salt XOR a constant, cut to 16 bits.
    int slot = (slotKey ^ salt ^ 0x3079) & 0xffff;
    // Once a slot is filled it is returned unchanged, so later calls that reach the same slot get
    // the first result, whatever charKey they pass.
    if (DECODED_STRINGS[slot] == null) {
      char[] chars = ENCODED_STRINGS[slot].toCharArray();
      // The first character selects a shift from the substitution table; the shift is subtracted
      // from both starting keys.
      int shift = KEY_SUBSTITUTION[chars[0] & 0xff];
      int mixed = charKey ^ salt;
      // The starting keys are the low and second bytes of charKey ^ salt, each minus the shift and
      // wrapped into 0..255: with mixed = 0x1234 and shift = 0x20, evenKey = 0x34 - 0x20 = 0x14
      // and oddKey = 0x12 - 0x20 + 256 = 0xF2.
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        // Even and odd positions use separate running keys. After each character is unmasked, its
        // key is rotated right by 3 within 8 bits and XORed with that unmasked character, so each
        // key depends on every earlier character of the same parity; for example 0x14 rotates to
        // 0x82 before the character is mixed in.
        if (index % 2 == 0) {
          chars[index] = (char) (chars[index] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        }
        else {
          chars[index] = (char) (chars[index] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      DECODED_STRINGS[slot] = new String(chars).intern();
    }
    return DECODED_STRINGS[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as it is. T is
    // inferred as RuntimeException at each call site, so callers need no throws clause, and the
    // RuntimeException return type lets them write throw sneakyThrow(x), even though the method
    // never returns normally.
    throw (T) thrown;
  }
}
