package com.intellij.ide.x.x;

import com.intellij.icons.AllIcons;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ide.plugins.newui.PluginLogoApi;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.SystemInfo;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.GroupHeaderSeparator;
import com.intellij.ui.JBColor;
import com.intellij.ui.LayeredIcon;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.popup.list.SelectablePanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.intellij.util.ui.accessibility.AccessibleContextUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

import com.jetbrains.codeWithMe.model.ArgPacker;

public final class YG implements ListCellRenderer {
  private final Map<String, Icon> Y;
  private final B x;
  private boolean o;
  private static final String[] a;
  private static final String[] b;

  // Decodes the packed string table; entries are decrypted lazily by a(int, int, int)
  static {
    String[] decoded = new String[18];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char segmentLength = '\u0004';
    int position = -1;
    int seed = 36;
    boolean lastBlob = false;
    while (true) {
      position++;
      char[] chars = blob.substring(position, position + segmentLength).toCharArray();
      int i = 0;
      do {
        int mix;
        switch (i % 7) {
          case 0:
            mix = 101;
            break;
          case 1:
            mix = 2;
            break;
          case 2:
            mix = 61;
            break;
          case 3:
            mix = 103;
            break;
          case 4:
            mix = 73;
            break;
          case 5:
            mix = 73;
            break;
          default:
            mix = 78;
            break;
        }
        chars[i] = (char) (chars[i] ^ (seed ^ mix));
        i++;
      } while (i < chars.length);
      decoded[count++] = new String(chars).intern();
      position += segmentLength;
      if (position < blobLength) {
        segmentLength = blob.charAt(position);
        continue;
      }
      if (lastBlob) {
        break;
      }
      blob = "";
      blobLength = "".length();
      segmentLength = '\u0011';
      position = -1;
      seed = 107;
      lastBlob = true;
    }
    a = decoded;
    b = new String[18];
  }

  private static void Y(Consumer consumer, long l) {
    try {
      String[] flags = Yn.Y();
      if (l < 0L) {
        return;
      }
      if (flags == null && PluginManagerCore.arePluginsInitialized()) {
        Object[] pluginsArgs = ArgPacker.a(PluginManagerCore.getPlugins());
        Method pluginsMethod = ArgPacker.d(6330029889385576275L, l);
        Object plugins;
        try {
          plugins = pluginsMethod.invoke(null, pluginsArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] acceptArgs = ArgPacker.a(plugins);
        Method acceptMethod = ArgPacker.d(6098162688913446699L, l);
        try {
          acceptMethod.invoke(consumer, acceptArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return;
      }
      CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
      Object[] args = ArgPacker.a(consumer, (Executor) runnable -> SwingUtilities.invokeLater(runnable));
      Method target = ArgPacker.d(6321133080021161894L, l);
      try {
        target.invoke(enabledPluginRawList, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public YG(long l, B x) {
    try {
      long collectKey = l ^ 0x1b6744406860L;
      Y = new HashMap<>();
      ArgPacker.c(4602411333683077691L, l).setBoolean(this, true);
      // Caches plugin logos by product code
      Object[] args = ArgPacker.a((Consumer<List>) list -> {
        try {
          long key = 74091414454219L;
          String[] flags = Yn.Y();
          Object[] iteratorArgs = ArgPacker.d();
          Method iteratorMethod = ArgPacker.d(9123705297545701579L, key);
          Iterator iterator;
          try {
            iterator = (Iterator) iteratorMethod.invoke(list, iteratorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          do {
            Object[] hasNextArgs = ArgPacker.d();
            Method hasNextMethod = ArgPacker.d(9123907351411780259L, key);
            boolean hasNext;
            try {
              hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!hasNext) {
              return;
            }
            Object[] nextArgs = ArgPacker.d();
            Method nextMethod = ArgPacker.d(9123524213311112375L, key);
            Object next;
            try {
              next = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            IdeaPluginDescriptor pluginDescriptor = (IdeaPluginDescriptor) next;
            if (flags == null && pluginDescriptor.getProductCode() == null) {
              continue;
            }
            Icon icon = PluginLogoApi.getIcon(pluginDescriptor, 40, 40, null);
            Object iconCache = ArgPacker.c(9052987705285124242L, key).get(this);
            Object[] putArgs = ArgPacker.a(pluginDescriptor.getProductCode(), icon);
            Method putMethod = ArgPacker.d(9123647666158333433L, key);
            try {
              putMethod.invoke(iconCache, putArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } while (flags == null);
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }, collectKey);
      Method collectMethod = ArgPacker.d(4600947741281025607L, l);
      try {
        collectMethod.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.x = x;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void Y(long l, boolean value) {
    try {
      ArgPacker.c(-5577076960518606978L, l).setBoolean(this, value);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public Component Y(JList list, com.intellij.ide.x.f item, int index, boolean isSelected, boolean cellHasFocus, long l) {
    try {
      long consentKey = l ^ 0x39893eebefa2L;
      long sessionKey = l ^ 0x4300696d1371L;
      long checkKey = l ^ 0x4d0b0f8a7aa0L;
      int checkHigh = (int) (checkKey >>> 32);
      int checkMiddle = (int) (checkKey << 32 >>> 48);
      int checkLow = (int) (checkKey << 48 >>> 48);
      long stateKey = l ^ 0xf89a05644a7L;
      long iconKey = l ^ 0x2eee4e4ac749L;
      long captionKey = l ^ 0x7cb581dc4ba6L;
      long descriptionKey = l ^ 0x44b9ff0c87b5L;
      int descriptionHigh = (int) (descriptionKey >>> 32);
      int descriptionMiddle = (int) (descriptionKey << 32 >>> 48);
      int descriptionLow = (int) (descriptionKey << 48 >>> 48);
      long colorKey = l ^ 0x56ba2eb60048L;
      int colorHigh = (int) (colorKey >>> 32);
      int colorMiddle = (int) (colorKey << 32 >>> 48);
      int colorLow = (int) (colorKey << 48 >>> 48);
      long groupKey = l ^ 0x3b3b79dd1adbL;
      long messageKey = l ^ 0x42db8da3eabeL;
      long separatorKey = l ^ 0x599e82bc50ddL;

      JPanel panel = new JPanel(new BorderLayout());
      String[] flags = Yn.Y();
      panel.setOpaque(false);
      Color foreground = UIUtil.getListForeground(isSelected, true);
      Object owner = ArgPacker.c(6228626461834373980L, l).get(this);
      Object[] consentArgs = ArgPacker.a(item, consentKey);
      Method consentMethod = ArgPacker.d(6197079937458663183L, l);
      com.intellij.ide.x.E consentService;
      try {
        consentService = (com.intellij.ide.x.E) consentMethod.invoke(owner, consentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.Y.s.s reporterSession;
      if (l > 0L && flags == null && consentService == null) {
        reporterSession = null;
      } else {
        Object[] sessionArgs = l <= 0L ? flags : ArgPacker.a(sessionKey);
        Method sessionMethod = ArgPacker.d(6151918244950261104L, l);
        try {
          reporterSession = (com.intellij.Y.s.s) sessionMethod.invoke(consentService, sessionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] checkArgs = ArgPacker.a(checkHigh, item, checkMiddle, (short) checkLow);
      Method checkMethod = ArgPacker.d(6182712002724215299L, l);
      boolean exempt;
      try {
        exempt = (Boolean) checkMethod.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean disabled;
      if (exempt) {
        disabled = false;
      } else if (l >= 0L && flags == null && reporterSession == null) {
        disabled = true;
      } else {
        Object[] stateArgs = l < 0L ? flags : ArgPacker.a(stateKey);
        Method stateMethod = ArgPacker.d(6152207448354060366L, l);
        try {
          disabled = (Boolean) stateMethod.invoke(reporterSession, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] iconArgs = ArgPacker.a(iconKey, item, disabled);
      Method iconMethod = ArgPacker.d(6228744131732262518L, l);
      Icon icon;
      try {
        icon = (Icon) iconMethod.invoke(this, iconArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel iconLabel = new JLabel(icon);
      iconLabel.setBorder(JBUI.Borders.empty(6, 10));
      panel.add(iconLabel, a(172094910 - 22044, -172094910 - 738, (int) l));
      Box box = new JBBox(BoxLayout.Y_AXIS);
      box.add(Box.createVerticalGlue());
      box.setBorder(JBUI.Borders.emptyRight(10));
      Object[] captionArgs = ArgPacker.a(item, captionKey);
      Method captionMethod = ArgPacker.d(6228815503081625443L, l);
      String caption;
      try {
        caption = (String) captionMethod.invoke(this, captionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel name = new JLabel(caption);
      name.setFont(name.getFont().deriveFont(13.0F).deriveFont(Font.BOLD));
      name.setForeground(foreground);
      box.add(name);
      box.add(Box.createVerticalStrut(JBUI.scale(3)));
      Object[] descriptionArgs = ArgPacker.a(descriptionHigh, item, descriptionMiddle, (short) descriptionLow);
      Method descriptionMethod = ArgPacker.d(6228836361409007256L, l);
      String descriptionText;
      try {
        descriptionText = (String) descriptionMethod.invoke(this, descriptionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel description = new JLabel(descriptionText);

      Color descriptionForeground;
      if (l > 0L && flags == null && reporterSession == null) {
        descriptionForeground = foreground;
      } else {
        Object[] stateArgs = l <= 0L ? flags : ArgPacker.a(stateKey);
        Method stateMethod = ArgPacker.d(6152207448354060366L, l);
        int colorSelector;
        try {
          colorSelector = ((Boolean) stateMethod.invoke(reporterSession, stateArgs)) ? 1 : 0;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (flags == null && colorSelector == 0) {
          descriptionForeground = foreground;
        } else {
          if (flags == null) {
            colorSelector = isSelected ? 1 : 0;
          }
          if (l >= 0L && colorSelector != 0) {
            Object[] noArgs = ArgPacker.d();
            Method selectedColorMethod = ArgPacker.d(6228944810287260231L, l);
            try {
              descriptionForeground = (JBColor) selectedColorMethod.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } else {
            if (l >= 0L) {
              colorSelector = colorHigh;
            }
            Object[] colorArgs = ArgPacker.a(colorSelector, colorMiddle, (short) colorLow);
            Method colorMethod = ArgPacker.d(6228975401190030238L, l);
            try {
              descriptionForeground = (JBColor) colorMethod.invoke(null, colorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
      }
      description.setForeground(descriptionForeground);
      if (flags == null) {
        if (!SystemInfo.isWindows) {
          Font font = description.getFont();
          description.setFont(font.deriveFont(font.getSize() - 1.0F));
        }
        box.add(description);
        box.add(Box.createVerticalGlue());
        panel.add(box, a(172094910 - 22043, -172094910 - -29629, (int) l));
      }

      SelectablePanel c = SelectablePanel.wrap(panel);
      int selectionState = ArgPacker.c(6228558953153629076L, l).getBoolean(this) ? 1 : 0;
      if (l > 0L && flags == null) {
        if (selectionState == 0) {
          c.setOpaque(false);
        }
        selectionState = isSelected ? 1 : 0;
      }
      if (flags == null) {
        if (selectionState != 0) {
          c.setSelectionColor(UIUtil.getListBackground(isSelected, true));
        }
        c.setBackground(UIUtil.getListBackground());
        c.setSelectionArc(JBUI.CurrentTheme.Popup.Selection.ARC.get());
        selectionState = 0;
      }
      // The selection state doubles as the vertical selection inset
      JBInsets insets = JBUI.insets(selectionState, JBUI.CurrentTheme.Popup.Selection.LEFT_RIGHT_INSET.get());
      c.setSelectionInsets(insets);
      c.setBorder(JBUI.Borders.empty(insets));

      JPanel component = c;
      boolean checkOpacity = false;
      boolean keepOpaque = false;
      boolean firstGroupHeader = false;
      boolean secondGroupHeader = false;
      Object[] groupArgs = ArgPacker.a(groupKey, item);
      Method groupMethod = ArgPacker.d(6228506470535903326L, l);
      boolean inGroup;
      try {
        inGroup = (Boolean) groupMethod.invoke(this, groupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags != null) {
        checkOpacity = true;
        keepOpaque = inGroup;
      } else if (!inGroup) {
        Object[] againArgs = ArgPacker.a(groupKey, item);
        Method againMethod = ArgPacker.d(6228506470535903326L, l);
        boolean inGroupAgain;
        try {
          inGroupAgain = (Boolean) againMethod.invoke(this, againArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!inGroupAgain) {
          if (l < 0L) {
            checkOpacity = true;
            keepOpaque = index != 0;
          } else if (index == 0) {
            secondGroupHeader = true;
          }
        }
      } else if (l < 0L) {
        if (index == 0) {
          checkOpacity = true;
        }
      } else if (index == 0) {
        firstGroupHeader = true;
      } else {
        Object[] previousArgs = ArgPacker.a(groupKey, (com.intellij.ide.x.f) list.getModel().getElementAt(index - 1));
        Method previousMethod = ArgPacker.d(6228506470535903326L, l);
        boolean previousInGroup;
        try {
          previousInGroup = (Boolean) previousMethod.invoke(this, previousArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (l > 0L) {
          if (!previousInGroup) {
            firstGroupHeader = true;
          } else {
            Object[] againArgs = ArgPacker.a(groupKey, item);
            Method againMethod = ArgPacker.d(6228506470535903326L, l);
            try {
              againMethod.invoke(this, againArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
      }
      if (firstGroupHeader) {
        Object[] messageArgs = ArgPacker.a(messageKey, a(172094910 - 22046, -172094910 - 723, (int) l), new Object[0]);
        Method messageMethod = ArgPacker.d(6160459979487635917L, l);
        Object message;
        try {
          message = messageMethod.invoke(null, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] separatorArgs = ArgPacker.a(separatorKey, list, c, message, false);
        Method separatorMethod = ArgPacker.d(6230173193525256466L, l);
        try {
          component = (JPanel) separatorMethod.invoke(this, separatorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (secondGroupHeader) {
        Object[] messageArgs = ArgPacker.a(messageKey, a(172094910 - 22045, 172094910 - 24658, (int) l), new Object[0]);
        Method messageMethod = ArgPacker.d(6160459979487635917L, l);
        Object message;
        try {
          message = messageMethod.invoke(null, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] separatorArgs = ArgPacker.a(separatorKey, list, c, message, true);
        Method separatorMethod = ArgPacker.d(6230173193525256466L, l);
        try {
          component = (JPanel) separatorMethod.invoke(this, separatorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (!checkOpacity && l >= 0L && flags == null) {
        component.getAccessibleContext()
          .setAccessibleName(AccessibleContextUtil.combineAccessibleStrings(name.getText(),
                                                                            a(172094910 - 22040, -172094910 - -26850, (int) l),
                                                                            description.getText()));
        checkOpacity = true;
        keepOpaque = ArgPacker.c(6228558953153629076L, l).getBoolean(this);
      }
      if (checkOpacity && !keepOpaque) {
        component.setOpaque(false);
      }
      if (l > 0L && com.intellij.ide.x.i.Y() != null) {
        Yn.Y(new String[4]);
      }
      return component;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Nls
  private String Y(com.intellij.ide.x.f item, long l) {
    try {
      long messageKey = l ^ 0x3e6e0c7fa118L;
      if (item == (com.intellij.ide.x.f) ArgPacker.c(2134997539275686360L, l).get(null)) {
        Object[] args = ArgPacker.a(messageKey,
                            a(-1952549790 + -(char) -24479, -1952549790 + -(char) -27198, (int) l), new Object[0]);
        Method target = ArgPacker.d(2222567114068370027L, l);
        try {
          return (String) target.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object owner = ArgPacker.c(2150181238338494714L, l).get(this);
      Object[] args = ArgPacker.a(item);
      Method target = ArgPacker.d(2129671307374774415L, l);
      try {
        return (String) target.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  private JPanel Y(long l, JList list, @Nls SelectablePanel selectablePanel, @Nls String caption, boolean hideLine) {
    try {
      Box separatorBox = new JBBox(BoxLayout.X_AXIS);
      separatorBox.setOpaque(ArgPacker.c(481059154634562377L, l).getBoolean(this));
      separatorBox.setBackground(list.getBackground());
      GroupHeaderSeparator separator = new GroupHeaderSeparator(new JBInsets(0, 20, 8, 0));
      separator.setCaption(caption);
      separator.setHideLine(hideLine);
      separator.setCaptionCentered(false);
      separatorBox.add(separator);
      JPanel panel123 = new q(this, new BorderLayout());
      panel123.add(selectablePanel, a(-1996589310 + -(char) -22647, 1996589310 + (char) -21858, (int) l));
      panel123.add(separatorBox, a(-1996589310 + -(char) -22646, -1996589310 + -(char) -20714, (int) l));
      return panel123;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private boolean Y(long l, com.intellij.ide.x.f item) {
    try {
      long appKey = l ^ 0x2e316b38bf8cL;
      String[] flags = Yn.Y();
      Object owner = ArgPacker.c(5524718272053866887L, l).get(this);
      Object[] args = ArgPacker.a(appKey);
      Method target = ArgPacker.d(5537193036925000035L, l);
      com.intellij.ide.x.f currentApp;
      try {
        currentApp = (com.intellij.ide.x.f) target.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean equals = item.equals(currentApp);
      if (flags == null) {
        equals = !equals;
      }
      return equals;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NlsContexts.Label
  private String x(int mask, com.intellij.ide.x.f item, int mask2, short mask3) {
    try {
      // Packs the three key parts back into one long
      long l = (long) mask << 32 | (long) mask2 << 48 >>> 32 | (long) mask3 << 48 >>> 48;
      long checkKey = l ^ 0x9b2f086fd15L;
      int checkHigh = (int) (checkKey >>> 32);
      int checkMiddle = (int) (checkKey << 32 >>> 48);
      int checkLow = (int) (checkKey << 48 >>> 48);
      long consentKey = l ^ 0x7d30c1e76817L;
      long sessionKey = l ^ 0x7b9966194c4L;
      long groupKey = l ^ 0x7f8286d19d6eL;
      long messageKey = l ^ 0x66272af6d0bL;
      long acceptedKey = l ^ 0x4b305f5ac312L;
      long expiryKey = l ^ 0x336536e8f957L;
      int expiryHigh = (int) (expiryKey >>> 32);
      int expiryMiddle = (int) (expiryKey << 32 >>> 48);
      int expiryLow = (int) (expiryKey << 48 >>> 48);
      String[] flags = Yn.Y();
      if (flags == null && item == (com.intellij.ide.x.f) ArgPacker.c(-3336550501179421237L, l).get(null)) {
        return " ";
      }
      Object[] checkArgs = ArgPacker.a(checkHigh, item, checkMiddle, (short) checkLow);
      Method checkMethod = ArgPacker.d(-3280833335036265034L, l);
      boolean exempt;
      try {
        exempt = (Boolean) checkMethod.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (exempt) {
        return " ";
      }
      Object owner = ArgPacker.c(-3331042503767823127L, l).get(this);
      Object[] consentArgs = ArgPacker.a(item, consentKey);
      Method consentMethod = ArgPacker.d(-3335698482045327174L, l);
      com.intellij.ide.x.E consentService;
      try {
        consentService = (com.intellij.ide.x.E) consentMethod.invoke(owner, consentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.Y.s.s reporterSession;
      if (mask2 > 0 && flags == null && consentService == null) {
        reporterSession = null;
      } else {
        Object[] sessionArgs = mask2 <= 0 ? flags : ArgPacker.a(sessionKey);
        Method sessionMethod = ArgPacker.d(-3254618510628898107L, l);
        try {
          reporterSession = (com.intellij.Y.s.s) sessionMethod.invoke(consentService, sessionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] expiryArgs;
      if (mask3 > 0) {
        expiryArgs = flags;
      } else if (flags != null) {
        expiryArgs = ArgPacker.a(expiryHigh, expiryMiddle, (short) expiryLow);
      } else if (reporterSession == null) {
        Object[] groupArgs = ArgPacker.a(groupKey, item);
        Method groupMethod = ArgPacker.d(-3331153976836014101L, l);
        boolean inGroup;
        try {
          inGroup = (Boolean) groupMethod.invoke(this, groupArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (inGroup) {
          Object[] messageArgs = ArgPacker.a(messageKey,
                                     a(-179434830 + -(char) -3437, -179434830 + -(char) -12714, (int) l), new Object[0]);
          Method messageMethod = ArgPacker.d(-3257477951900193160L, l);
          try {
            return (String) messageMethod.invoke(null, messageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] messageArgs = ArgPacker.a(messageKey,
                                   a(-179434830 + -(char) -3436, -179434830 + -(char) -26874, (int) l), new Object[0]);
        Method messageMethod = ArgPacker.d(-3257477951900193160L, l);
        try {
          return (String) messageMethod.invoke(null, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        Object[] acceptedArgs = ArgPacker.a(acceptedKey);
        Method acceptedMethod = ArgPacker.d(-3254892320865419269L, l);
        boolean accepted;
        try {
          accepted = (Boolean) acceptedMethod.invoke(reporterSession, acceptedArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (accepted) {
          Object[] messageArgs = ArgPacker.a(messageKey,
                                     a(-179434830 + -(char) -3435, 179434830 + (char) -16499, (int) l), new Object[0]);
          Method messageMethod = ArgPacker.d(-3257477951900193160L, l);
          try {
            return (String) messageMethod.invoke(null, messageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        expiryArgs = ArgPacker.a(expiryHigh, expiryMiddle, (short) expiryLow);
      }
      Method expiryMethod = ArgPacker.d(-3341026781706710364L, l);
      Date expiryDate;
      try {
        expiryDate = (Date) expiryMethod.invoke(reporterSession, expiryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (mask2 <= 0) {
        Object value = expiryDate;
        return (String) value;
      }
      if (expiryDate == null || reporterSession instanceof com.intellij.ide.x.Y.j) {
        Object[] messageArgs = ArgPacker.a(messageKey,
                                   a(-179434830 + -(char) -3434, -179434830 + -(char) -4121, (int) l), new Object[0]);
        Method messageMethod = ArgPacker.d(-3257477951900193160L, l);
        try {
          return (String) messageMethod.invoke(null, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] messageArgs = ArgPacker.a(messageKey,
                                 a(-179434830 + -(char) -3433, 179434830 + (char) -5797, (int) l), new Object[]{});
      Method messageMethod = ArgPacker.d(-3257477951900193160L, l);
      try {
        return (String) messageMethod.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private Icon Y(long l, com.intellij.ide.x.f item, boolean disabled) {
    try {
      long groupKey = l ^ 0x15d53797dd92L;
      long codeKey = l ^ 0xd7310174ac3L;
      String[] flags = Yn.Y();
      Icon icon;
      if (flags != null) {
        icon = (Icon) (Object) this;
      } else {
        Object[] groupArgs = ArgPacker.a(groupKey, item);
        Method groupMethod = ArgPacker.d(-7982288061628580073L, l);
        boolean inGroup;
        try {
          inGroup = (Boolean) groupMethod.invoke(this, groupArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!inGroup) {
          icon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 40);
        } else {
          Object iconCache = ArgPacker.c(-7981803076954928118L, l).get(this);
          Object[] codeArgs = ArgPacker.a(codeKey);
          Method codeMethod = ArgPacker.d(-7915158787742090349L, l);
          Object productCode;
          try {
            productCode = codeMethod.invoke(item, codeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] lookupArgs = ArgPacker.a(productCode);
          Method lookupMethod = ArgPacker.d(-7912687358405981675L, l);
          try {
            icon = (Icon) lookupMethod.invoke(iconCache, lookupArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      if (l > 0L && item == (com.intellij.ide.x.f) ArgPacker.c(-7976338210088628937L, l).get(null)) {
        icon = AllIcons.Plugins.PluginLogo;
      }
      if (flags != null || icon == null) {
        icon = AllIcons.Plugins.PluginLogo;
      }
      if (disabled) {
        LayeredIcon layeredIcon = new LayeredIcon(2);
        layeredIcon.setIcon(icon, 0, 0);
        layeredIcon.setIcon(AllIcons.Plugins.Disabled, 1, 6);
        icon = layeredIcon;
      }
      return icon;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  private static JBColor Y(int mask, int mask2, short mask3) {
    long l = (long) mask << 32 | (long) mask2 << 48 >>> 32 | (long) mask3 << 48 >>> 48;
    return JBColor.namedColor(a(620223240 - 15137, -620223240 - 5408, (int) l),
                              new JBColor(new Color(13050413), DarculaColors.RED));
  }

  private static JBColor x() {
    return JBColor.PINK;
  }

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    try {
      long l = 67981221569571L;
      Object[] args = ArgPacker.a(list, (com.intellij.ide.x.f) value, index, isSelected, cellHasFocus, l ^ 0xc66e92e7039L);
      Method target = ArgPacker.d(2739071484486458916L, l);
      try {
        return (Component) target.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Decrypts and caches one entry of the string table
  private static String a(int encodedIndex, int encodedKey, int mask) {
    int index = (encodedIndex ^ mask ^ 0xffffcbb8) & 0xffff;
    if (b[index] == null) {
      char[] chars = a[index].toCharArray();
      int seed;
      switch (chars[0] & 0xff) {
        case 0:
          seed = 102;
          break;
        case 1:
          seed = 43;
          break;
        case 2:
          seed = 230;
          break;
        case 3:
          seed = 147;
          break;
        case 4:
          seed = 69;
          break;
        case 5:
          seed = 11;
          break;
        case 6:
          seed = 149;
          break;
        case 7:
          seed = 72;
          break;
        case 8:
          seed = 132;
          break;
        case 9:
          seed = 35;
          break;
        case 10:
          seed = 8;
          break;
        case 11:
          seed = 53;
          break;
        case 12:
          seed = 112;
          break;
        case 13:
          seed = 190;
          break;
        case 14:
          seed = 173;
          break;
        case 15:
          seed = 232;
          break;
        case 16:
          seed = 93;
          break;
        case 17:
          seed = 167;
          break;
        case 18:
          seed = 206;
          break;
        case 19:
          seed = 99;
          break;
        case 20:
          seed = 15;
          break;
        case 21:
          seed = 80;
          break;
        case 22:
          seed = 221;
          break;
        case 23:
          seed = 37;
          break;
        case 24:
          seed = 231;
          break;
        case 25:
          seed = 77;
          break;
        case 26:
          seed = 163;
          break;
        case 27:
          seed = 214;
          break;
        case 28:
          seed = 185;
          break;
        case 29:
          seed = 44;
          break;
        case 30:
          seed = 172;
          break;
        case 31:
          seed = 106;
          break;
        case 32:
          seed = 82;
          break;
        case 33:
          seed = 162;
          break;
        case 34:
          seed = 27;
          break;
        case 35:
          seed = 57;
          break;
        case 36:
          seed = 250;
          break;
        case 37:
          seed = 216;
          break;
        case 38:
          seed = 41;
          break;
        case 39:
          seed = 140;
          break;
        case 40:
          seed = 74;
          break;
        case 41:
          seed = 60;
          break;
        case 42:
          seed = 67;
          break;
        case 43:
          seed = 29;
          break;
        case 44:
          seed = 5;
          break;
        case 45:
          seed = 197;
          break;
        case 46:
          seed = 128;
          break;
        case 47:
          seed = 98;
          break;
        case 48:
          seed = 7;
          break;
        case 49:
          seed = 141;
          break;
        case 50:
          seed = 228;
          break;
        case 51:
          seed = 114;
          break;
        case 52:
          seed = 219;
          break;
        case 53:
          seed = 213;
          break;
        case 54:
          seed = 210;
          break;
        case 55:
          seed = 3;
          break;
        case 56:
          seed = 229;
          break;
        case 57:
          seed = 195;
          break;
        case 58:
          seed = 21;
          break;
        case 59:
          seed = 34;
          break;
        case 60:
          seed = 138;
          break;
        case 61:
          seed = 212;
          break;
        case 62:
          seed = 63;
          break;
        case 63:
          seed = 84;
          break;
        case 64:
          seed = 88;
          break;
        case 65:
          seed = 196;
          break;
        case 66:
          seed = 249;
          break;
        case 67:
          seed = 226;
          break;
        case 68:
          seed = 75;
          break;
        case 69:
          seed = 24;
          break;
        case 70:
          seed = 13;
          break;
        case 71:
          seed = 193;
          break;
        case 72:
          seed = 154;
          break;
        case 73:
          seed = 48;
          break;
        case 74:
          seed = 38;
          break;
        case 75:
          seed = 156;
          break;
        case 76:
          seed = 150;
          break;
        case 77:
          seed = 255;
          break;
        case 78:
          seed = 22;
          break;
        case 79:
          seed = 62;
          break;
        case 80:
          seed = 19;
          break;
        case 81:
          seed = 152;
          break;
        case 82:
          seed = 171;
          break;
        case 83:
          seed = 32;
          break;
        case 84:
          seed = 116;
          break;
        case 85:
          seed = 186;
          break;
        case 86:
          seed = 90;
          break;
        case 87:
          seed = 95;
          break;
        case 88:
          seed = 125;
          break;
        case 89:
          seed = 246;
          break;
        case 90:
          seed = 234;
          break;
        case 91:
          seed = 237;
          break;
        case 92:
          seed = 184;
          break;
        case 93:
          seed = 142;
          break;
        case 94:
          seed = 42;
          break;
        case 95:
          seed = 71;
          break;
        case 96:
          seed = 47;
          break;
        case 97:
          seed = 159;
          break;
        case 98:
          seed = 55;
          break;
        case 99:
          seed = 16;
          break;
        case 100:
          seed = 86;
          break;
        case 101:
          seed = 203;
          break;
        case 102:
          seed = 174;
          break;
        case 103:
          seed = 107;
          break;
        case 104:
          seed = 146;
          break;
        case 105:
          seed = 202;
          break;
        case 106:
          seed = 242;
          break;
        case 107:
          seed = 205;
          break;
        case 108:
          seed = 83;
          break;
        case 109:
          seed = 165;
          break;
        case 110:
          seed = 245;
          break;
        case 111:
          seed = 239;
          break;
        case 112:
          seed = 178;
          break;
        case 113:
          seed = 200;
          break;
        case 114:
          seed = 194;
          break;
        case 115:
          seed = 36;
          break;
        case 116:
          seed = 220;
          break;
        case 117:
          seed = 180;
          break;
        case 118:
          seed = 64;
          break;
        case 119:
          seed = 145;
          break;
        case 120:
          seed = 70;
          break;
        case 121:
          seed = 59;
          break;
        case 122:
          seed = 81;
          break;
        case 123:
          seed = 40;
          break;
        case 124:
          seed = 224;
          break;
        case 125:
          seed = 188;
          break;
        case 126:
          seed = 135;
          break;
        case 127:
          seed = 187;
          break;
        case 128:
          seed = 166;
          break;
        case 129:
          seed = 18;
          break;
        case 130:
          seed = 153;
          break;
        case 131:
          seed = 108;
          break;
        case 132:
          seed = 89;
          break;
        case 133:
          seed = 85;
          break;
        case 134:
          seed = 111;
          break;
        case 135:
          seed = 20;
          break;
        case 136:
          seed = 160;
          break;
        case 137:
          seed = 223;
          break;
        case 138:
          seed = 46;
          break;
        case 139:
          seed = 68;
          break;
        case 140:
          seed = 134;
          break;
        case 141:
          seed = 96;
          break;
        case 142:
          seed = 78;
          break;
        case 143:
          seed = 25;
          break;
        case 144:
          seed = 104;
          break;
        case 145:
          seed = 33;
          break;
        case 146:
          seed = 241;
          break;
        case 147:
          seed = 56;
          break;
        case 148:
          seed = 10;
          break;
        case 149:
          seed = 124;
          break;
        case 150:
          seed = 248;
          break;
        case 151:
          seed = 127;
          break;
        case 152:
          seed = 115;
          break;
        case 153:
          seed = 4;
          break;
        case 154:
          seed = 181;
          break;
        case 155:
          seed = 217;
          break;
        case 156:
          seed = 235;
          break;
        case 157:
          seed = 92;
          break;
        case 158:
          seed = 109;
          break;
        case 159:
          seed = 177;
          break;
        case 160:
          seed = 39;
          break;
        case 161:
          seed = 73;
          break;
        case 162:
          seed = 76;
          break;
        case 163:
          seed = 170;
          break;
        case 164:
          seed = 254;
          break;
        case 165:
          seed = 182;
          break;
        case 166:
          seed = 137;
          break;
        case 167:
          seed = 66;
          break;
        case 168:
          seed = 26;
          break;
        case 169:
          seed = 50;
          break;
        case 170:
          seed = 119;
          break;
        case 171:
          seed = 129;
          break;
        case 172:
          seed = 2;
          break;
        case 173:
          seed = 94;
          break;
        case 174:
          seed = 168;
          break;
        case 175:
          seed = 209;
          break;
        case 176:
          seed = 1;
          break;
        case 177:
          seed = 207;
          break;
        case 178:
          seed = 118;
          break;
        case 179:
          seed = 120;
          break;
        case 180:
          seed = 240;
          break;
        case 181:
          seed = 176;
          break;
        case 182:
          seed = 238;
          break;
        case 183:
          seed = 244;
          break;
        case 184:
          seed = 17;
          break;
        case 185:
          seed = 199;
          break;
        case 186:
          seed = 157;
          break;
        case 187:
          seed = 215;
          break;
        case 188:
          seed = 131;
          break;
        case 189:
          seed = 144;
          break;
        case 190:
          seed = 161;
          break;
        case 191:
          seed = 100;
          break;
        case 192:
          seed = 158;
          break;
        case 193:
          seed = 0;
          break;
        case 194:
          seed = 87;
          break;
        case 195:
          seed = 179;
          break;
        case 196:
          seed = 14;
          break;
        case 197:
          seed = 201;
          break;
        case 198:
          seed = 227;
          break;
        case 199:
          seed = 30;
          break;
        case 200:
          seed = 45;
          break;
        case 201:
          seed = 155;
          break;
        case 202:
          seed = 218;
          break;
        case 203:
          seed = 54;
          break;
        case 204:
          seed = 151;
          break;
        case 205:
          seed = 110;
          break;
        case 206:
          seed = 143;
          break;
        case 207:
          seed = 101;
          break;
        case 208:
          seed = 91;
          break;
        case 209:
          seed = 65;
          break;
        case 210:
          seed = 9;
          break;
        case 211:
          seed = 79;
          break;
        case 212:
          seed = 139;
          break;
        case 213:
          seed = 252;
          break;
        case 214:
          seed = 121;
          break;
        case 215:
          seed = 61;
          break;
        case 216:
          seed = 49;
          break;
        case 217:
          seed = 204;
          break;
        case 218:
          seed = 23;
          break;
        case 219:
          seed = 113;
          break;
        case 220:
          seed = 164;
          break;
        case 221:
          seed = 51;
          break;
        case 222:
          seed = 253;
          break;
        case 223:
          seed = 28;
          break;
        case 224:
          seed = 183;
          break;
        case 225:
          seed = 191;
          break;
        case 226:
          seed = 175;
          break;
        case 227:
          seed = 12;
          break;
        case 228:
          seed = 222;
          break;
        case 229:
          seed = 130;
          break;
        case 230:
          seed = 243;
          break;
        case 231:
          seed = 122;
          break;
        case 232:
          seed = 247;
          break;
        case 233:
          seed = 126;
          break;
        case 234:
          seed = 189;
          break;
        case 235:
          seed = 251;
          break;
        case 236:
          seed = 31;
          break;
        case 237:
          seed = 236;
          break;
        case 238:
          seed = 192;
          break;
        case 239:
          seed = 97;
          break;
        case 240:
          seed = 123;
          break;
        case 241:
          seed = 52;
          break;
        case 242:
          seed = 58;
          break;
        case 243:
          seed = 198;
          break;
        case 244:
          seed = 117;
          break;
        case 245:
          seed = 136;
          break;
        case 246:
          seed = 208;
          break;
        case 247:
          seed = 133;
          break;
        case 248:
          seed = 233;
          break;
        case 249:
          seed = 6;
          break;
        case 250:
          seed = 169;
          break;
        case 251:
          seed = 225;
          break;
        case 252:
          seed = 211;
          break;
        case 253:
          seed = 148;
          break;
        case 254:
          seed = 105;
          break;
        default:
          seed = 103;
          break;
      }
      int keyBits = encodedKey ^ mask;
      int evenKey = (keyBits & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((keyBits & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      b[index] = new String(chars).intern();
    }
    return b[index];
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
