/*
 * Builds a Swing options panel for an OptionsModel: a stacked layout of an HTML text pane, a
 * component made from one model value, a titled column of check boxes and a card with a button.
 * createContentPanel is the entry point; it gets the check-box column and the card through
 * reflective calls on this instance, and those calls build one check box per model item. Almost
 * every call goes through ArgPacker, which resolves a method or field from a numeric id plus a
 * key. Each key is made by XOR-ing the incoming key with a fixed constant, so every step must
 * receive the key it was given. Each reflective invoke unwraps InvocationTargetException, and
 * sneakyThrow then rethrows the real exception unchanged. Text comes from an 18-entry string table
 * that the static initializer fills and decryptString decodes entry by entry on first use.
 */
package com.intellij.ide.settings.panels;

import com.intellij.ide.remote.Messages2;
import com.intellij.ide.errorreport.HelpText;
import com.intellij.ide.remote.proxy.model.BaseOptionsModel;
import com.intellij.ide.remote.proxy.ItemData;
import com.intellij.ide.remote.proxy.model.ModelValue;
import com.intellij.ide.remote.proxy.OptionsModel;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

import static com.intellij.util.ui.JBUI.scale;
import static javax.swing.GroupLayout.Alignment.LEADING;
import static javax.swing.GroupLayout.DEFAULT_SIZE;
import static javax.swing.GroupLayout.PREFERRED_SIZE;
import static javax.swing.LayoutStyle.ComponentPlacement.RELATED;

/**
 * Specialises AbstractNotificationPanel for OptionsModel; the superclass receives the model and a
 * derived key from the constructor and calls the overridden createContentPanel.
 */
class OptionsPanel extends AbstractNotificationPanel<OptionsModel> {
  /**
   * Filled once by the static block with 18 still-encoded entries; decryptString reads it by index
   * and never writes to it.
   */
  private static final String[] encodedStrings;
  /**
   * Same length as encodedStrings and starts all null; slot i holds the decoded, interned form of
   * encodedStrings[i] after its first request.
   */
  private static final String[] decodedStrings;

  // decodes the packed string table
  static {
    // One slot per chunk; count moves forward by one for each chunk decoded across both passes.
    String[] strings = new String[18];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\u001f';
    int offset = -1;
    int xorKey = 95;
    boolean lastPart = false;
    // Each pass walks its data as length-prefixed chunks. Only the first chunk's length comes from
    // chunkLength; every later length is the char right after the previous chunk. Because offset
    // starts at -1, the increment lands on 0 for the first chunk and steps past the length char
    // for each later one. Example with an initial length of 31: read [0,31), then offset 31 holds
    // the next length n, and the next chunk is [32,32+n).
    while (true) {
      offset++;
      char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles through seven values by position within the chunk, and each char is
        // XOR-ed with xorKey ^ mask. In the first pass, position 0 uses 95 ^ 75 = 20, and position
        // 7 wraps back to the same mask.
        switch (index % 7) {
          case 0:
            mask = 75;
            break;
          case 1:
            mask = 122;
            break;
          case 2:
            mask = 54;
            break;
          case 3:
            mask = 34;
            break;
          case 4:
            mask = 100;
            break;
          case 5:
            mask = 9;
            break;
          default:
            mask = 71;
            break;
        }
        chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
        index++;
      } while (index < chars.length);
      // Interning lets later lookups return the shared String instance rather than a fresh copy.
      strings[count++] = new String(chars).intern();
      // Moves offset onto the next chunk's length char. The pass goes on only while that position
      // is still inside the data.
      if ((offset += chunkLength) < dataLength) {
        chunkLength = data.charAt(offset);
        continue;
      }
      // lastPart is set only when the second pass is prepared, so the loop ends once the second
      // pass's data runs out.
      if (lastPart) {
        break;
      }
      // Sets up the second pass with its own data, a first chunk length of 21 and xorKey 15. Its
      // chunks continue filling strings from where count stopped.
      data = "";
      dataLength = "".length();
      chunkLength = '\u0015';
      offset = -1;
      xorKey = 15;
      lastPart = true;
    }
    // Both static finals are assigned here exactly once. The decoded cache begins empty, so
    // nothing is decoded until decryptString asks for it.
    encodedStrings = strings;
    decodedStrings = new String[18];
  }

  /**
   * Gives the superclass the model, a key derived from the caller's key and a message from
   * Messages2. That message's lookup string comes from the table through decryptString with the
   * low 32 bits of the key.
   */
  OptionsPanel(long key, @NotNull OptionsModel model) {
    super(model, key ^ 0x3a669d3a7c49L,
        Messages2.message(key ^ 0x552121abdcadL, decryptString(-1505076810 + -(char) -14588, -1505076810 + -(char) -22380, (int) key)));
  }

  // the called methods and fields are resolved by id through ArgPacker
  @Override
  @NotNull
  JPanel createContentPanel(int userObjectId, int keyMiddle, short keyLow) {
    try {
      // Rebuilds one 64-bit key from three parts: the int fills bits 32–63, the low 16 bits of
      // keyMiddle fill bits 16–31, and the low 16 bits of keyLow fill bits 0–15. Example: parts 1,
      // 2 and 3 give 0x0000000100020003.
      long key = (long) userObjectId << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long panelKey = key ^ 0x40e772978f17L;
      long messageKey = key ^ 0x636da1879121L;
      long itemKey = key ^ 0x4776965f6265L;
      long checkBoxPanelKey = key ^ 0x60e1eb084b1dL;
      // Splits the derived key into the same three parts the callee expects: bits 32–63, bits
      // 16–31 and bits 0–15. Example: 0x0000000500060007 splits into 5, 6 and 7, and the callee's
      // shift formula rebuilds the same value.
      int checkBoxPanelHigh = (int) (checkBoxPanelKey >>> 32);
      int checkBoxPanelMiddle = (int) (checkBoxPanelKey << 32 >>> 48);
      int checkBoxPanelLow = (int) (checkBoxPanelKey << 48 >>> 48);
      long buttonKey = key ^ 0x163b75acef01L;
      long cardBodyKey = key ^ 0x6bebf6e1df1bL;
      int cardBodyHigh = (int) (cardBodyKey >>> 32);
      int cardBodyMiddle = (int) (cardBodyKey << 32 >>> 48);
      int cardBodyLow = (int) (cardBodyKey << 48 >>> 48);
      long cardPanelKey = key ^ 0x1dc5da5283c6L;
      long listenerKey = key ^ 0x726bdbd0189aL;
      long buttonSetupKey = key ^ 0x63429aac17f7L;

      Object[] panelArgs = ArgPacker.args(panelKey);
      Method panelMethod = ArgPacker.method(3251450265206949657L, key);
      JBPanel contentPanel;
      try {
        // A null target means the resolved method is static, and the cast requires it to return a
        // JBPanel. That panel becomes the container and the layout host.
        contentPanel = (JBPanel) panelMethod.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        // Unwrapping makes callers see the exception the target method threw rather than the
        // reflection wrapper; sneakyThrow at the end passes it on unchanged.
        throw e.getTargetException();
      }
      // The layout is bound to contentPanel here, but it is installed only after both groups are
      // filled.
      GroupLayout layout = new GroupLayout(contentPanel);
      GroupLayout.ParallelGroup hGroup = layout.createParallelGroup(LEADING);
      GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();

      // The pane gets an HTML editor kit with the default style sheet, so the message text set
      // below is rendered as styled HTML rather than shown as raw markup.
      JEditorPane label = new SwingHelper.HtmlViewerBuilder().create();
      StyleSheet styleSheet = StyleSheetUtil.getDefaultStyleSheet();
      label.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(styleSheet).build());
      // The empty Object[] is the trailing parameter list, so the message is looked up without
      // format arguments.
      Object[] textArgs = ArgPacker.args(messageKey, decryptString(644209050 + 1445, 644209050 - 10205, (int) key),
          new Object[0]);
      // The same method id is used for all four text lookups in this method (the pane text, button
      // text, card title and card description); they differ only in the table entry passed.
      Method textMethod = ArgPacker.method(3378113137277047378L, key);
      String text;
      try {
        text = (String) textMethod.invoke(null, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      label.setText(text);

      // The model is read from an instance field through ArgPacker, and the resolved static method
      // turns it and itemKey into the component stacked under the text.
      Object[] itemArgs = ArgPacker.args(itemKey,
          (OptionsModel) ArgPacker.field(3250933000136688286L, key).get(this));
      Method itemMethod = ArgPacker.method(3255319542476320518L, key);
      JComponent itemComponent;
      try {
        itemComponent = (JComponent) itemMethod.invoke(null, itemArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] checkBoxPanelArgs = ArgPacker.args(checkBoxPanelHigh, checkBoxPanelMiddle, (short) checkBoxPanelLow);
      Method checkBoxPanelMethod = ArgPacker.method(3255333453924648993L, key);
      JComponent checkBoxPanel;
      try {
        // Invoked on this, so the resolved method is an instance method taking (int, int, short).
        // The split key parts let it rebuild checkBoxPanelKey exactly.
        checkBoxPanel = (JComponent) checkBoxPanelMethod.invoke(this, checkBoxPanelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] buttonTextArgs = ArgPacker.args(messageKey, decryptString(644209050 + 1442, -644209050 - -20575, (int) key),
          new Object[0]);
      Method buttonTextMethod = ArgPacker.method(3378113137277047378L, key);
      Object buttonText;
      try {
        buttonText = buttonTextMethod.invoke(null, buttonTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Builds the button from its looked-up text, the value of an instance field and buttonKey.
      // The result must be a JButton, because later steps enable it and attach the click action to
      // it.
      Object[] buttonArgs = ArgPacker.args(buttonText,
          ArgPacker.field(3251561069676964691L, key).get(this), buttonKey);
      Method buttonMethod = ArgPacker.method(3253846180128141308L, key);
      JButton logButton;
      try {
        logButton = (JButton) buttonMethod.invoke(null, buttonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The empty JComponent array passes no child components to the card body builder.
      Object[] cardBodyArgs = ArgPacker.args(cardBodyHigh, cardBodyMiddle, (short) cardBodyLow, new JComponent[]{});
      Method cardBodyMethod = ArgPacker.method(3252399288733429746L, key);
      JComponent cardBody;
      try {
        cardBody = (JComponent) cardBodyMethod.invoke(null, cardBodyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Adds 18 units of empty space above the card body inside the card.
      cardBody.setBorder(JBUI.Borders.emptyTop(18));

      BaseOptionsModel baseModel = (BaseOptionsModel) ArgPacker.field(3250933000136688286L, key).get(this);
      Object[] titleArgs = ArgPacker.args(messageKey, decryptString(644209050 + 1443, -644209050 - -20960, (int) key),
          new Object[0]);
      Method titleMethod = ArgPacker.method(3378113137277047378L, key);
      Object title;
      try {
        title = titleMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] descriptionArgs = ArgPacker.args(messageKey, decryptString(644209050 + 1440, -644209050 - -12223, (int) key),
          new Object[0]);
      Method descriptionMethod = ArgPacker.method(3378113137277047378L, key);
      Object description;
      try {
        description = descriptionMethod.invoke(null, descriptionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The card is built from the model, the body, title and description text, and several fixed
      // flags, and it is invoked on this instance. Its result must be a CardPanel because the
      // listener below asks it for its content.
      Object[] cardPanelArgs = ArgPacker.args(baseModel, cardBody, title, true, description, true, null, cardPanelKey, false);
      Method cardPanelMethod = ArgPacker.method(3251178846798527824L, key);
      CardPanel cardPanel;
      try {
        cardPanel = (CardPanel) cardPanelMethod.invoke(this, cardPanelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      OptionsModel model = (OptionsModel) ArgPacker.field(3250933000136688286L, key).get(this);
      // Registers a Consumer<Boolean> on the model under listenerKey, with a static field's value
      // as the first argument. The same listenerKey is used again for the button registration
      // below.
      Object[] cardListenerArgs = ArgPacker.args(ArgPacker.field(3252296835377334090L, key).get(null),
          listenerKey, (Consumer<Boolean>) enabled -> {
            try {
              long lambdaKey = 42302143987395L;
              Object[] contentArgs = ArgPacker.args(lambdaKey ^ 0x39e3d65b1456L);
              Method contentMethod = ArgPacker.method(-261609360570651617L, lambdaKey);
              Object contentResult;
              try {
                contentResult = contentMethod.invoke(cardPanel, contentArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              CardContent content = (CardContent) contentResult;
              Object[] toggleArgs = ArgPacker.args(enabled.booleanValue());
              Method toggleMethod = ArgPacker.method(-258280342489848883L, lambdaKey);
              try {
                toggleMethod.invoke(content, toggleArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              // Consumer.accept cannot declare checked exceptions, so sneakyThrow rethrows
              // whatever the reflective calls raise without wrapping it.
              throw sneakyThrow(t);
            }
          });
      Method cardListenerMethod = ArgPacker.method(3306327129833623122L, key);
      try {
        cardListenerMethod.invoke(model, cardListenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      OptionsModel buttonModel = (OptionsModel) ArgPacker.field(3250933000136688286L, key).get(this);
      Object[] buttonListenerArgs = ArgPacker.args(ArgPacker.field(3252205227832744829L, key).get(null),
          listenerKey, (Consumer<Boolean>) enabled -> logButton.setEnabled(enabled));
      Method buttonListenerMethod = ArgPacker.method(3306327129833623122L, key);
      try {
        buttonListenerMethod.invoke(buttonModel, buttonListenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // On each click, the model is read again from its field and a resolved method is invoked on
      // it with a key derived from the lambda's fixed constant.
      logButton.addActionListener(event -> {
        try {
          long lambdaKey = 98566271654563L;
          long pushKey = lambdaKey ^ 0x4584c9216237L;
          OptionsModel pushModel = (OptionsModel) ArgPacker.field(-2865437291738826824L, lambdaKey).get(this);
          Object[] pushArgs = ArgPacker.args(pushKey);
          Method pushMethod = ArgPacker.method(-2879384743609940902L, lambdaKey);
          try {
            pushMethod.invoke(pushModel, pushArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });

      // A resolved instance method gets the finished button, after its action listener is
      // attached, for further setup.
      Object[] buttonSetupArgs = ArgPacker.args(buttonSetupKey, logButton);
      Method buttonSetupMethod = ArgPacker.method(3252304292229890676L, key);
      try {
        buttonSetupMethod.invoke(this, buttonSetupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // A LEADING parallel group aligns all four components on the left edge, each at its own
      // width.
      hGroup.addComponent(label)
        .addComponent(itemComponent)
        .addComponent(checkBoxPanel)
        .addComponent(cardPanel);
      // The sequential group stacks the components top to bottom in the listed order. The pane and
      // the card are capped at their preferred height, and the final gap can grow to
      // Short.MAX_VALUE so extra height collects below the card. The 26 and 8 gaps are scaled for
      // screen density.
      vGroup.addComponent(label, DEFAULT_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
        .addPreferredGap(RELATED)
        .addComponent(itemComponent)
        .addGap(scale(26))
        .addComponent(checkBoxPanel)
        .addGap(scale(8))
        .addComponent(cardPanel, DEFAULT_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
        .addGap(0, 0, Short.MAX_VALUE);
      layout.setHorizontalGroup(hGroup);
      layout.setVerticalGroup(vGroup);
      // The layout is installed only now, after both groups are complete.
      contentPanel.setLayout(layout);
      if (keyMiddle > 0 && contentPanel == null) {
        Object[] reportArgs = ArgPacker.args(1);
        Method reportMethod = ArgPacker.method(3252490351337252041L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return contentPanel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private JComponent createCheckBoxPanel(int userobjectAuthorizationKeyId0, int keyMiddle, short keyLow) {
    try {
      // Same three-part key rebuild as in createContentPanel: bits 32–63 from the int, bits 16–31
      // and bits 0–15 from the low 16 bits of the other two.
      long key = (long) userobjectAuthorizationKeyId0 << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long panelKey = key ^ 0x2006999fc40aL;
      long messageKey = key ^ 0x38c4a8fda3cL;
      long itemsKey = key ^ 0x6cef348f4462L;
      Object[] panelArgs = ArgPacker.args(panelKey);
      Method panelMethod = ArgPacker.method(7350464118635809796L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) panelMethod.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The value of flags selects between paths below; the layout steps described here follow the
      // path where it is null.
      int[] flags = BasePanel2.flags();
      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.ParallelGroup hGroup = layout.createParallelGroup(LEADING);
      GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();

      Object[] titleArgs = ArgPacker.args(messageKey,
          decryptString(-848416110 + -(char) -24980, 848416110 + (char) -28636, (int) key), new Object[0]);
      Method titleMethod = ArgPacker.method(7348776050860677455L, key);
      String title;
      try {
        title = (String) titleMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel genericLabel = new JLabel(title);
      // The title is a plain JLabel shown in the bold form of the regular font, above the boxes.
      genericLabel.setFont(JBFont.regular().asBold());

      OptionsModel model = (OptionsModel) ArgPacker.field(7350088683350280579L, key).get(this);
      // The item collection comes from a resolved method on the model, called with itemsKey and a
      // static field's value. Its result is cast to Collection, so that method must return one.
      Object[] itemsArgs = ArgPacker.args(itemsKey,
          ArgPacker.field(7367220426233230143L, key).get(null));
      Method itemsMethod = ArgPacker.method(7420963678648936753L, key);
      Object items;
      try {
        items = itemsMethod.invoke(model, itemsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // ContainerUtil.map keeps the item order and makes one JCheckBox per item through a resolved
      // instance method that takes a key and the ItemData.
      List softwareCheckBoxes = ContainerUtil.map((Collection) items, item -> {
        try {
          long lambdaKey = 38506268266877L;
          Object[] checkBoxArgs = ArgPacker.args(lambdaKey ^ 0x2b7b75d7e37L, (ItemData) item);
          Method checkBoxMethod = ArgPacker.method(1428930650803476052L, lambdaKey);
          try {
            return (JCheckBox) checkBoxMethod.invoke(this, checkBoxArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });

      // The title goes into the horizontal group first; each check box follows in list order.
      hGroup.addComponent(genericLabel);
      Object[] iteratorArgs = ArgPacker.noArgs();
      Method iteratorMethod = ArgPacker.method(7336040704565425048L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(softwareCheckBoxes, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // the vertical group walks the check boxes with a second iterator
      Object verticalIterator;
      // With flags null and keyMiddle not negative, each pass adds one box to the horizontal group
      // and continues. Once the iterator is exhausted, the title enters the vertical group, a
      // fresh iterator is taken and the loop ends.
      while (true) {
        Object[] hasNextArgs = ArgPacker.noArgs();
        Method hasNextMethod = ArgPacker.method(7335680870480310768L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (hasNext) {
          Object[] nextArgs = ArgPacker.noArgs();
          Method nextMethod = ArgPacker.method(7335932136038834148L, key);
          Object next;
          try {
            next = nextMethod.invoke(iterator, nextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          JCheckBox category = (JCheckBox) next;
          hGroup.addComponent(category);
          if (keyMiddle < 0) {
            verticalIterator = flags;
            break;
          }
          if (flags == null) {
            continue;
          }
        } else {
          // The title joins the vertical sequence only after the horizontal pass, but no box has
          // entered that sequence yet, so the title still ends up at the top.
          vGroup.addComponent(genericLabel);
        }
        Object[] secondIteratorArgs = ArgPacker.noArgs();
        Method secondIteratorMethod = ArgPacker.method(7336040704565425048L, key);
        try {
          // A fresh iterator is needed because the first one is exhausted; the vertical pass
          // restarts from the first box.
          verticalIterator = secondIteratorMethod.invoke(softwareCheckBoxes, secondIteratorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        break;
      }

      Iterator boxIterator = (Iterator) verticalIterator;
      while (true) {
        Object[] hasNextArgs = ArgPacker.noArgs();
        Method hasNextMethod = ArgPacker.method(7335680870480310768L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(boxIterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The groups are installed once every box is placed. With an empty item collection, both
        // loops end at once and the panel holds only the title.
        if (!hasNext) {
          layout.setHorizontalGroup(hGroup);
          layout.setVerticalGroup(vGroup);
          panel.setLayout(layout);
          break;
        }
        Object[] nextArgs = ArgPacker.noArgs();
        Method nextMethod = ArgPacker.method(7335932136038834148L, key);
        Object next;
        try {
          next = nextMethod.invoke(boxIterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        JCheckBox category = (JCheckBox) next;
        // Each box gets a related-size gap above it, which separates it from the title or from the
        // box before it.
        vGroup.addPreferredGap(RELATED);
        vGroup.addComponent(category);
        if (userobjectAuthorizationKeyId0 < 0 || flags != null) {
          break;
        }
      }

      if (keyLow >= 0 && panel == null) {
        Object[] reportArgs = ArgPacker.args(2);
        Method reportMethod = ArgPacker.method(7367407799722045396L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return panel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private JCheckBox createCheckBox(long key, @NotNull ItemData itemData) {
    try {
      // Both keys are derived from the caller's key, so this method depends on receiving the key
      // the caller derived for it.
      long checkBoxKey = key ^ 0x20f90a70a755L;
      long selectionKey = key ^ 0x3db8c1314fb0L;
      int[] flags = BasePanel2.flags();
      if (flags == null && itemData == null) {
        Object[] reportArgs = ArgPacker.args(3);
        Method reportMethod = ArgPacker.method(7920735582528070662L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] nameArgs = ArgPacker.noArgs();
      Method nameMethod = ArgPacker.method(7920955327359876293L, key);
      Object name;
      try {
        // The item's display text comes from a no-arg method on itemData and becomes the check box
        // label.
        name = nameMethod.invoke(itemData, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkBoxArgs = ArgPacker.args(name, checkBoxKey);
      Method checkBoxMethod = ArgPacker.method(7920873692010431501L, key);
      JCheckBox checkbox;
      try {
        checkbox = (JCheckBox) checkBoxMethod.invoke(null, checkBoxArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The model is read from its field, and a resolved method returns the model's selection as a
      // Set.
      OptionsModel model = (OptionsModel) ArgPacker.field(7913550089736962641L, key).get(this);
      Object[] selectionArgs = ArgPacker.args(selectionKey,
          ArgPacker.field(7920779791479811584L, key).get(null));
      Method selectionMethod = ArgPacker.method(7867470180829111011L, key);
      Object selection;
      try {
        selection = selectionMethod.invoke(model, selectionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Set selectedItems = (Set) selection;
      Object[] containsArgs = ArgPacker.args(itemData);
      Method containsMethod = ArgPacker.method(7964949289297762426L, key);
      boolean optionData;
      try {
        // The initial checked state is whether that Set contains this item, so equals and hashCode
        // of ItemData decide the match.
        optionData = (Boolean) containsMethod.invoke(selectedItems, containsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      int reportIndex;
      if (flags != null) {
        reportIndex = optionData ? 1 : 0;
      } else {
        // setSelected does not fire ActionEvents in Swing, so setting the initial state here is
        // not sent back to the model through the listener added next.
        checkbox.setSelected(optionData);
        // On each click, the model is read again from its field, and a resolved method receives
        // the item, a derived key and the box's state.
        checkbox.addActionListener(event -> {
          try {
            long lambdaKey = 35844732176317L;
            long mutatorKey = lambdaKey ^ 0x343f31835a6eL;
            OptionsModel listenerModel = (OptionsModel) ArgPacker.field(4982549967569906342L, lambdaKey).get(this);
            // isSelected is read while the event is handled, after Swing has already toggled the
            // box, so the model gets the new state.
            Object[] mutatorArgs = ArgPacker.args(itemData, mutatorKey, checkbox.isSelected());
            Method mutatorMethod = ArgPacker.method(4978157162920907328L, lambdaKey);
            try {
              mutatorMethod.invoke(listenerModel, mutatorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        });
        // When flags is null, the configured box is returned here.
        if (checkbox != null) {
          return checkbox;
        }
        reportIndex = 4;
      }
      Object[] reportArgs = ArgPacker.args(reportIndex);
      Method reportMethod = ArgPacker.method(7920735582528070662L, key);
      try {
        reportMethod.invoke(null, reportArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return checkbox;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static JComponent createItem(long key, @NotNull OptionsModel settings) {
    try {
      long valueKey = key ^ 0x4b7849d86d1aL;
      long helpKey = key ^ 0x21d6dd4707cL;
      // helpKey is split into bits 32–63, 16–31 and 0–15, the same three-part form used elsewhere.
      // Example: 0x0000000A000B000C gives 10, 11 and 12.
      int helpHigh = (int) (helpKey >>> 32);
      int helpMiddle = (int) (helpKey << 32 >>> 48);
      int helpLow = (int) (helpKey << 48 >>> 48);
      // A null settings argument first leads to a reflective call with code 5.
      if (settings == null) {
        Object[] reportArgs = ArgPacker.args(5);
        Method reportMethod = ArgPacker.method(5712373897832744620L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] valueArgs = ArgPacker.args(valueKey,
          ArgPacker.field(5713053981054610230L, key).get(null));
      Method valueMethod = ArgPacker.method(5729890111225921609L, key);
      Object value;
      try {
        // The value is read from settings by a resolved method given valueKey and a static field's
        // value. It must be a ModelValue for the HelpText constructor.
        value = valueMethod.invoke(settings, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The returned component is a HelpText built from the split key parts and the model value.
      return new HelpText(helpHigh, helpMiddle, (ModelValue) value, (short) helpLow);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // formats the report message for the given index and throws it
  private static void throwFormatError(int index) {
    // The key is a fixed constant because this static helper receives only the code.
    long key = 83488643340940L;
    int[] flags = BasePanel2.flags();
    String format;
    // Codes 1, 2 and 4 share one format string; every other code uses a second one.
    switch (index) {
      case 1:
      case 2:
      case 4:
        format = decryptString(1225897710 + 29506, -1225897710 + -(char) -27688, (int) key);
        break;
      default:
        format = decryptString(1225897710 + 29507, -1225897710 + -(char) -28054, (int) key);
        break;
    }
    int size;
    if (flags != null) {
      size = index;
    } else {
      // With flags null, codes 1, 2 and 4 get two format arguments and every other code gets
      // three, matching the fill steps below.
      switch (index) {
        case 1:
        case 2:
        case 4:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }
    Object[] formatArgs = new Object[size];
    if (flags == null) {
      switch (index) {
        case 1:
        case 2:
        case 4:
          formatArgs[0] = decryptString(1225897710 + 29520, -1225897710 + -(char) -26556, (int) key);
          break;
        case 3:
          formatArgs[0] = decryptString(1225897710 + 29519, 1225897710 + (char) -23681, (int) key);
          break;
        default:
          formatArgs[0] = decryptString(1225897710 + 29521, 1225897710 + 28579, (int) key);
          break;
      }
    }
    // Each case falls through to the next one only when flags is set. With flags null, exactly one
    // entry is written to slot 1: code 1, 2 or 4 gets its own entry, and any other code gets the
    // default entry.
    switch (index) {
      default:
        formatArgs[1] = decryptString(1225897710 + 29518, -1225897710 - 30387, (int) key);
        if (flags == null) {
          break;
        }
      case 1:
        formatArgs[1] = decryptString(1225897710 + 29517, 1225897710 + (char) -26102, (int) key);
        if (flags == null) {
          break;
        }
      case 2:
        formatArgs[1] = decryptString(1225897710 + 29516, -1225897710 + -(char) -21826, (int) key);
        if (flags == null) {
          break;
        }
      case 4:
        formatArgs[1] = decryptString(1225897710 + 29515, 1225897710 + 29128, (int) key);
    }
    // With flags null, codes 1, 2 and 4 write no slot 2, matching their two-element array. Code 3
    // and code 5 each write their own entry, and any other code writes the default entry. Example:
    // code 3 fills slot 0 from its case, slot 1 from the default entry and slot 2 from case 3.
    switch (index) {
      default:
        formatArgs[2] = decryptString(1225897710 + 29514, 1225897710 + 27812, (int) key);
        if (flags == null) {
          break;
        }
      case 1:
      case 2:
      case 4:
        if (flags == null) {
          break;
        }
      case 3:
        formatArgs[2] = decryptString(1225897710 + 29497, 1225897710 + (char) -17737, (int) key);
        if (flags == null) {
          break;
        }
      case 5:
        formatArgs[2] = decryptString(1225897710 + 29496, -1225897710 - 24359, (int) key);
    }
    String message = String.format(format, formatArgs);
    // Codes 1, 2 and 4 become IllegalStateException and all others IllegalArgumentException; every
    // path ends in a throw, so the method never returns normally.
    switch (index) {
      case 1:
      case 2:
      case 4:
        throw new IllegalStateException(message);
      default:
        throw new IllegalArgumentException(message);
    }
  }

  // lazily decodes and caches an entry of the string table
  private static String decryptString(int id, int seed, int key) {
    // The index keeps the low 16 bits of id ^ key ^ 0xfffff0bb, and it must fall below 18 to hit a
    // table slot. For example, if id ^ key came to 0xfffff0b9, the index would be 2.
    int index = (id ^ key ^ 0xfffff0bb) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int shift;
      // The low byte of the first encoded char selects one of 256 shift values; each byte value
      // has its own case, and the default covers 255.
      switch (chars[0] & 0xff) {
        case 0: shift = 179; break;
        case 1: shift = 248; break;
        case 2: shift = 111; break;
        case 3: shift = 165; break;
        case 4: shift = 238; break;
        case 5: shift = 15; break;
        case 6: shift = 194; break;
        case 7: shift = 107; break;
        case 8: shift = 55; break;
        case 9: shift = 45; break;
        case 10: shift = 103; break;
        case 11: shift = 41; break;
        case 12: shift = 211; break;
        case 13: shift = 146; break;
        case 14: shift = 130; break;
        case 15: shift = 80; break;
        case 16: shift = 65; break;
        case 17: shift = 145; break;
        case 18: shift = 251; break;
        case 19: shift = 221; break;
        case 20: shift = 3; break;
        case 21: shift = 63; break;
        case 22: shift = 150; break;
        case 23: shift = 66; break;
        case 24: shift = 26; break;
        case 25: shift = 151; break;
        case 26: shift = 104; break;
        case 27: shift = 190; break;
        case 28: shift = 50; break;
        case 29: shift = 35; break;
        case 30: shift = 17; break;
        case 31: shift = 123; break;
        case 32: shift = 114; break;
        case 33: shift = 222; break;
        case 34: shift = 0; break;
        case 35: shift = 198; break;
        case 36: shift = 100; break;
        case 37: shift = 140; break;
        case 38: shift = 36; break;
        case 39: shift = 20; break;
        case 40: shift = 152; break;
        case 41: shift = 159; break;
        case 42: shift = 244; break;
        case 43: shift = 60; break;
        case 44: shift = 93; break;
        case 45: shift = 252; break;
        case 46: shift = 73; break;
        case 47: shift = 40; break;
        case 48: shift = 225; break;
        case 49: shift = 29; break;
        case 50: shift = 217; break;
        case 51: shift = 163; break;
        case 52: shift = 195; break;
        case 53: shift = 84; break;
        case 54: shift = 180; break;
        case 55: shift = 208; break;
        case 56: shift = 182; break;
        case 57: shift = 205; break;
        case 58: shift = 98; break;
        case 59: shift = 126; break;
        case 60: shift = 18; break;
        case 61: shift = 207; break;
        case 62: shift = 91; break;
        case 63: shift = 143; break;
        case 64: shift = 52; break;
        case 65: shift = 255; break;
        case 66: shift = 246; break;
        case 67: shift = 202; break;
        case 68: shift = 51; break;
        case 69: shift = 137; break;
        case 70: shift = 242; break;
        case 71: shift = 54; break;
        case 72: shift = 141; break;
        case 73: shift = 128; break;
        case 74: shift = 113; break;
        case 75: shift = 197; break;
        case 76: shift = 148; break;
        case 77: shift = 183; break;
        case 78: shift = 160; break;
        case 79: shift = 167; break;
        case 80: shift = 56; break;
        case 81: shift = 77; break;
        case 82: shift = 250; break;
        case 83: shift = 117; break;
        case 84: shift = 233; break;
        case 85: shift = 228; break;
        case 86: shift = 25; break;
        case 87: shift = 6; break;
        case 88: shift = 124; break;
        case 89: shift = 59; break;
        case 90: shift = 96; break;
        case 91: shift = 115; break;
        case 92: shift = 227; break;
        case 93: shift = 133; break;
        case 94: shift = 85; break;
        case 95: shift = 153; break;
        case 96: shift = 177; break;
        case 97: shift = 34; break;
        case 98: shift = 172; break;
        case 99: shift = 191; break;
        case 100: shift = 88; break;
        case 101: shift = 169; break;
        case 102: shift = 184; break;
        case 103: shift = 218; break;
        case 104: shift = 125; break;
        case 105: shift = 219; break;
        case 106: shift = 86; break;
        case 107: shift = 102; break;
        case 108: shift = 94; break;
        case 109: shift = 75; break;
        case 110: shift = 112; break;
        case 111: shift = 2; break;
        case 112: shift = 253; break;
        case 113: shift = 28; break;
        case 114: shift = 187; break;
        case 115: shift = 156; break;
        case 116: shift = 168; break;
        case 117: shift = 21; break;
        case 118: shift = 243; break;
        case 119: shift = 129; break;
        case 120: shift = 175; break;
        case 121: shift = 164; break;
        case 122: shift = 16; break;
        case 123: shift = 1; break;
        case 124: shift = 173; break;
        case 125: shift = 249; break;
        case 126: shift = 186; break;
        case 127: shift = 135; break;
        case 128: shift = 139; break;
        case 129: shift = 90; break;
        case 130: shift = 181; break;
        case 131: shift = 78; break;
        case 132: shift = 144; break;
        case 133: shift = 13; break;
        case 134: shift = 231; break;
        case 135: shift = 196; break;
        case 136: shift = 116; break;
        case 137: shift = 10; break;
        case 138: shift = 24; break;
        case 139: shift = 76; break;
        case 140: shift = 99; break;
        case 141: shift = 193; break;
        case 142: shift = 81; break;
        case 143: shift = 223; break;
        case 144: shift = 83; break;
        case 145: shift = 5; break;
        case 146: shift = 216; break;
        case 147: shift = 119; break;
        case 148: shift = 220; break;
        case 149: shift = 136; break;
        case 150: shift = 185; break;
        case 151: shift = 247; break;
        case 152: shift = 110; break;
        case 153: shift = 89; break;
        case 154: shift = 154; break;
        case 155: shift = 201; break;
        case 156: shift = 178; break;
        case 157: shift = 71; break;
        case 158: shift = 62; break;
        case 159: shift = 213; break;
        case 160: shift = 109; break;
        case 161: shift = 19; break;
        case 162: shift = 209; break;
        case 163: shift = 53; break;
        case 164: shift = 61; break;
        case 165: shift = 214; break;
        case 166: shift = 37; break;
        case 167: shift = 232; break;
        case 168: shift = 49; break;
        case 169: shift = 200; break;
        case 170: shift = 230; break;
        case 171: shift = 38; break;
        case 172: shift = 157; break;
        case 173: shift = 189; break;
        case 174: shift = 87; break;
        case 175: shift = 192; break;
        case 176: shift = 64; break;
        case 177: shift = 166; break;
        case 178: shift = 254; break;
        case 179: shift = 106; break;
        case 180: shift = 240; break;
        case 181: shift = 92; break;
        case 182: shift = 142; break;
        case 183: shift = 212; break;
        case 184: shift = 138; break;
        case 185: shift = 199; break;
        case 186: shift = 127; break;
        case 187: shift = 158; break;
        case 188: shift = 237; break;
        case 189: shift = 241; break;
        case 190: shift = 32; break;
        case 191: shift = 176; break;
        case 192: shift = 215; break;
        case 193: shift = 188; break;
        case 194: shift = 46; break;
        case 195: shift = 43; break;
        case 196: shift = 57; break;
        case 197: shift = 9; break;
        case 198: shift = 48; break;
        case 199: shift = 203; break;
        case 200: shift = 101; break;
        case 201: shift = 162; break;
        case 202: shift = 131; break;
        case 203: shift = 147; break;
        case 204: shift = 70; break;
        case 205: shift = 226; break;
        case 206: shift = 134; break;
        case 207: shift = 234; break;
        case 208: shift = 224; break;
        case 209: shift = 42; break;
        case 210: shift = 14; break;
        case 211: shift = 121; break;
        case 212: shift = 23; break;
        case 213: shift = 229; break;
        case 214: shift = 68; break;
        case 215: shift = 120; break;
        case 216: shift = 245; break;
        case 217: shift = 132; break;
        case 218: shift = 170; break;
        case 219: shift = 149; break;
        case 220: shift = 122; break;
        case 221: shift = 97; break;
        case 222: shift = 33; break;
        case 223: shift = 30; break;
        case 224: shift = 27; break;
        case 225: shift = 4; break;
        case 226: shift = 118; break;
        case 227: shift = 47; break;
        case 228: shift = 69; break;
        case 229: shift = 82; break;
        case 230: shift = 12; break;
        case 231: shift = 79; break;
        case 232: shift = 74; break;
        case 233: shift = 31; break;
        case 234: shift = 44; break;
        case 235: shift = 236; break;
        case 236: shift = 108; break;
        case 237: shift = 174; break;
        case 238: shift = 11; break;
        case 239: shift = 7; break;
        case 240: shift = 204; break;
        case 241: shift = 95; break;
        case 242: shift = 22; break;
        case 243: shift = 105; break;
        case 244: shift = 239; break;
        case 245: shift = 67; break;
        case 246: shift = 210; break;
        case 247: shift = 235; break;
        case 248: shift = 58; break;
        case 249: shift = 206; break;
        case 250: shift = 171; break;
        case 251: shift = 8; break;
        case 252: shift = 155; break;
        case 253: shift = 39; break;
        case 254: shift = 72; break;
        default: shift = 161; break;
      }
      // The seed and the key are combined first; its low byte seeds even positions and the next
      // byte seeds odd ones.
      int mix = seed ^ key;
      // Subtracting the shift wraps into 0–255. Example: a low byte of 16 with shift 20 gives -4,
      // which becomes 252.
      int evenKey = (mix & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mix & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys, so neighbouring chars are decoded
      // independently.
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          // The key is rotated right by 3 within 8 bits and then mixed with the char just decoded.
          // Each key therefore depends on every earlier char in its chain. Example: 1 rotates to
          // 32 before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interned and cached, so later calls for the same index skip the work and return this
      // String.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  /**
   * The unchecked cast to T is erased at runtime, so the original Throwable is thrown as-is, even
   * a checked one. The RuntimeException return type lets callers write throw sneakyThrow(t), but
   * the method never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
