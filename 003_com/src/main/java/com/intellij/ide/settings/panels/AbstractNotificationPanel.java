package com.intellij.ide.settings.panels;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.errorreport.ClientVisitor;
import com.intellij.ide.remote.proxy.ActionGroupItem;
import com.intellij.ide.remote.proxy.ActionItem;
import com.intellij.ide.remote.proxy.BridgeEntry;
import com.intellij.ide.remote.proxy.ClientIdentity;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.accessibility.AccessibleAnnouncerUtil;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

abstract class AbstractNotificationPanel<T extends BridgeEntry> extends BasePanel<T> {

  @NlsContexts.DialogTitle
  @Nullable
  private final String title;
  private JLabel label;

  AbstractNotificationPanel(long key, @NotNull BridgeEntry initialContent) {
    this(initialContent, key ^ 0x623b3e365afdL, null);
  }

  AbstractNotificationPanel(@NotNull BridgeEntry model, long key, @NlsContexts.DialogTitle @Nullable String title) {
    super(key ^ 0xc523c3b6793L, model);
    this.title = title;
    setLayout(new BorderLayout());
  }

  static @NotNull JBFont createBoldFont(long key) {
    return JBFont.regular().biggerOn(7.0F).asBold();
  }

  void updateLabelVisibility(long key, boolean show) {
    label.setVisible(show && label.getText() != null);
  }

  @Override
  final void initComponents(long key) {
    label = createTitleLabel(key ^ 0x2c2cd6b97f37L);
    add(label, decode(-888654600 - -25896, -888654600 - -(char) -20743, (int) key));
    {
      // the derived key is split into the three parts the content factory expects
      long contentKey = key ^ 0x5881292c0f8L;
      JPanel mainPanel = createContentPanel((int) (contentKey >>> 32),
                                            (int) (contentKey << 32 >>> 48),
                                            (short) (contentKey << 48 >>> 48));
      add(mainPanel, decode(-888654600 - -25897, 888654600 - 29560, (int) key));
      JPanel bannerPanel = createBannerPanel(key ^ 0x3c1c3e63d497L, mainPanel);
      if (bannerPanel != null)
        add(bannerPanel, decode(-888654600 - -25898, -888654600 - -23728, (int) key));
    }
  }

  @NotNull JLabel createTitleLabel(long key) {
    long marginKey = key ^ 0x7b0877585eacL;
    JLabel label;
    label = new JLabel(title);
    label.setFont(createBoldFont(key ^ 0x4a57441637fL));
    label.setBorder(JBUI.Borders.empty(24,
                                       getMargin((int) (marginKey >>> 32),
                                                 (int) (marginKey << 32 >>> 48),
                                                 (short) (marginKey << 48 >>> 48)),
                                       20,
                                       0));
    label.setVisible(false);
    return label;
  }

  abstract @NotNull JPanel createContentPanel(int key1, int keyHi, short keyLo);

  protected boolean isCloseable() {
    return false;
  }

  @Nullable JPanel createBannerPanel(long key, @Nullable JPanel mainPanel) {
    JBPanel panel = createPanel(key ^ 0x79735e669b78L);
    // an error notification takes precedence over an info one; with neither the banner is cleared
    Consumer<Pair> action = (Pair pair) -> {
      long fillKey = 46584158919365L ^ 0x3a740679b585L;
      ActionGroupItem first = (ActionGroupItem) pair.first;
      ActionGroupItem second = (ActionGroupItem) pair.second;
      if (first != null) fillNotificationPanel(first, panel, mainPanel, ClientIdentity.ERROR, EditorNotificationPanel.Status.Error, fillKey);
      else if (second != null) fillNotificationPanel(second, panel, mainPanel, ClientIdentity.INFO, EditorNotificationPanel.Status.Info, fillKey);
      else fillNotificationPanel(null, panel, mainPanel, null, null, fillKey);
    };
    model.linkListeners(ClientIdentity.ERROR, ClientIdentity.INFO, key ^ 0x705b769f956bL, action);
    panel.setBorder(JBUI.Borders.empty(1));
    return panel;
  }

  private void fillNotificationPanel(@NlsSafe @Nullable ActionGroupItem actionGroup,
                                     @NotNull JPanel banner,
                                     @Nullable JComponent mainPanel,
                                     @Nullable ClientIdentity excluded,
                                     @Nullable EditorNotificationPanel.Status status,
                                     long key) {
    long marginKey = key ^ 0x528254aee1a6L;
    long styleKey = key ^ 0x67474df8f718L;
    banner.removeAll();
    GroupLayout layout = new GroupLayout(banner);
    banner.setLayout(layout);
    GroupLayout.SequentialGroup horizontalBlock = layout.createSequentialGroup();
    GroupLayout.SequentialGroup verticalBlock = layout.createSequentialGroup();
    layout.setHorizontalGroup(horizontalBlock);
    layout.setVerticalGroup(verticalBlock);
    int margin = isCloseable()
                 ? 0
                 : getMargin((int) (marginKey >>> 32), (int) (marginKey << 32 >>> 48), (short) (marginKey << 48 >>> 48));
    if (mainPanel != null) mainPanel.setBorder(JBUI.Borders.empty(0, margin));
    if ((actionGroup != null) &&
        (excluded != null) &&
        (status != null)) {
      int preferredWidth = switch (clientHandle) {
        case MEDIUM -> 450;
        case SMALL -> 320;
      };
      int maxWidth = switch (clientHandle) {
        case MEDIUM -> 660;
        case SMALL -> 480;
      };
      int fixedWidth = JBUI.scale(maxWidth);
      String bannerText = actionGroup.getText();
      final String text = HtmlChunk.raw(bannerText)
        .wrapWith(HtmlChunk.div(decode(1044890040 - 26522, -1044890040 - -(char) -22355, (int) key) +
                                preferredWidth +
                                decode(1044890040 - 26527, 1044890040 - 27281, (int) key)))
        .wrapWith(HtmlChunk.html())
        .toString();
      InlineBanner statusBanner = new ComponentRef(this, text, status);
      for (ActionItem action : actionGroup.getActions()) {
        statusBanner.addAction(action.getText(), () -> {
          action.getAction().perform((ClientVisitor) model.getValue(101973046268875L ^ 0x40b4752e3331L, ClientIdentity.VISITOR));
        });
      }
      applyBannerStyle(statusBanner, (int) (styleKey >>> 32), (int) (styleKey << 32 >>> 48), (short) (styleKey << 48 >>> 48));
      boolean closeable = actionGroup.getCloseable();
      if (closeable) {
        statusBanner.setCloseAction(() -> {
          model.setValue(40694183790620L ^ 0x2fe79206252eL, excluded, null);
        });
      }
      statusBanner.showCloseButton(closeable);
      horizontalBlock.addComponent(statusBanner, fixedWidth, fixedWidth, fixedWidth);
      verticalBlock.addComponent(statusBanner);
      // keep the content below the banner while the banner is shown on top of it
      if (mainPanel != null && isBannerOverlay()) {
        mainPanel.setBorder(JBUI.Borders.empty(JBInsets.create(() -> new Insets(banner.getHeight(), margin, 0, margin),
                                                                new Insets(0, 0, 0, 0))));
      }
      if (AccessibleAnnouncerUtil.isAnnouncingAvailable())
        AccessibleAnnouncerUtil.announce(statusBanner,
                                         IdeBundle.message(decode(1044890040 - 26528, 1044890040 - 26957, (int) key), new Object[0]) +
                                         decode(1044890040 - 26525, -1044890040 - -27876, (int) key) +
                                         bannerText,
                                         false);
    }
    revalidate();
    repaint();
  }

  // strings are decrypted lazily and cached per slot
  private static String decode(int index, int seed, int key) {
    int slot = ((index ^ key ^ 0x755d) & 0xffff);
    if (decodedStrings[slot] == null) {
      var chars = encodedStrings[slot].toCharArray();
      int base = switch (((int)chars[0]) & 0xff) {
        case 0 -> 225;
        case 1 -> 31;
        case 2 -> 221;
        case 3 -> 251;
        case 4 -> 151;
        case 5 -> 149;
        case 6 -> 25;
        case 7 -> 185;
        case 8 -> 91;
        case 9 -> 204;
        case 10 -> 237;
        case 11 -> 192;
        case 12 -> 184;
        case 13 -> 233;
        case 14 -> 40;
        case 15 -> 80;
        case 16 -> 93;
        case 17 -> 163;
        case 18 -> 199;
        case 19 -> 136;
        case 20 -> 158;
        case 21 -> 170;
        case 22 -> 4;
        case 23 -> 224;
        case 24 -> 87;
        case 25 -> 178;
        case 26 -> 198;
        case 27 -> 55;
        case 28 -> 49;
        case 29 -> 197;
        case 30 -> 128;
        case 31 -> 182;
        case 32 -> 125;
        case 33 -> 245;
        case 34 -> 30;
        case 35 -> 106;
        case 36 -> 238;
        case 37 -> 6;
        case 38 -> 171;
        case 39 -> 241;
        case 40 -> 54;
        case 41 -> 92;
        case 42 -> 99;
        case 43 -> 29;
        case 44 -> 176;
        case 45 -> 110;
        case 46 -> 223;
        case 47 -> 46;
        case 48 -> 12;
        case 49 -> 1;
        case 50 -> 9;
        case 51 -> 14;
        case 52 -> 45;
        case 53 -> 249;
        case 54 -> 85;
        case 55 -> 148;
        case 56 -> 187;
        case 57 -> 165;
        case 58 -> 218;
        case 59 -> 35;
        case 60 -> 120;
        case 61 -> 216;
        case 62 -> 253;
        case 63 -> 209;
        case 64 -> 108;
        case 65 -> 145;
        case 66 -> 2;
        case 67 -> 34;
        case 68 -> 200;
        case 69 -> 173;
        case 70 -> 20;
        case 71 -> 57;
        case 72 -> 161;
        case 73 -> 63;
        case 74 -> 207;
        case 75 -> 179;
        case 76 -> 243;
        case 77 -> 98;
        case 78 -> 97;
        case 79 -> 167;
        case 80 -> 64;
        case 81 -> 114;
        case 82 -> 21;
        case 83 -> 230;
        case 84 -> 79;
        case 85 -> 50;
        case 86 -> 205;
        case 87 -> 159;
        case 88 -> 135;
        case 89 -> 104;
        case 90 -> 66;
        case 91 -> 39;
        case 92 -> 56;
        case 93 -> 47;
        case 94 -> 142;
        case 95 -> 74;
        case 96 -> 16;
        case 97 -> 107;
        case 98 -> 240;
        case 99 -> 119;
        case 100 -> 144;
        case 101 -> 130;
        case 102 -> 232;
        case 103 -> 255;
        case 104 -> 195;
        case 105 -> 5;
        case 106 -> 162;
        case 107 -> 248;
        case 108 -> 24;
        case 109 -> 111;
        case 110 -> 169;
        case 111 -> 127;
        case 112 -> 96;
        case 113 -> 212;
        case 114 -> 252;
        case 115 -> 42;
        case 116 -> 43;
        case 117 -> 84;
        case 118 -> 88;
        case 119 -> 32;
        case 120 -> 190;
        case 121 -> 116;
        case 122 -> 33;
        case 123 -> 59;
        case 124 -> 70;
        case 125 -> 41;
        case 126 -> 38;
        case 127 -> 226;
        case 128 -> 140;
        case 129 -> 75;
        case 130 -> 68;
        case 131 -> 152;
        case 132 -> 210;
        case 133 -> 139;
        case 134 -> 231;
        case 135 -> 160;
        case 136 -> 113;
        case 137 -> 115;
        case 138 -> 81;
        case 139 -> 172;
        case 140 -> 234;
        case 141 -> 15;
        case 142 -> 62;
        case 143 -> 52;
        case 144 -> 203;
        case 145 -> 103;
        case 146 -> 202;
        case 147 -> 183;
        case 148 -> 37;
        case 149 -> 44;
        case 150 -> 174;
        case 151 -> 19;
        case 152 -> 77;
        case 153 -> 213;
        case 154 -> 154;
        case 155 -> 147;
        case 156 -> 133;
        case 157 -> 7;
        case 158 -> 206;
        case 159 -> 71;
        case 160 -> 222;
        case 161 -> 196;
        case 162 -> 10;
        case 163 -> 250;
        case 164 -> 166;
        case 165 -> 126;
        case 166 -> 65;
        case 167 -> 17;
        case 168 -> 28;
        case 169 -> 72;
        case 170 -> 181;
        case 171 -> 168;
        case 172 -> 239;
        case 173 -> 138;
        case 174 -> 215;
        case 175 -> 217;
        case 176 -> 83;
        case 177 -> 94;
        case 178 -> 36;
        case 179 -> 227;
        case 180 -> 254;
        case 181 -> 229;
        case 182 -> 76;
        case 183 -> 67;
        case 184 -> 137;
        case 185 -> 129;
        case 186 -> 191;
        case 187 -> 123;
        case 188 -> 48;
        case 189 -> 164;
        case 190 -> 22;
        case 191 -> 109;
        case 192 -> 23;
        case 193 -> 236;
        case 194 -> 27;
        case 195 -> 51;
        case 196 -> 8;
        case 197 -> 177;
        case 198 -> 131;
        case 199 -> 247;
        case 200 -> 86;
        case 201 -> 100;
        case 202 -> 13;
        case 203 -> 134;
        case 204 -> 157;
        case 205 -> 246;
        case 206 -> 235;
        case 207 -> 132;
        case 208 -> 211;
        case 209 -> 156;
        case 210 -> 18;
        case 211 -> 26;
        case 212 -> 186;
        case 213 -> 82;
        case 214 -> 112;
        case 215 -> 175;
        case 216 -> 188;
        case 217 -> 124;
        case 218 -> 102;
        case 219 -> 194;
        case 220 -> 78;
        case 221 -> 89;
        case 222 -> 117;
        case 223 -> 201;
        case 224 -> 155;
        case 225 -> 193;
        case 226 -> 141;
        case 227 -> 0;
        case 228 -> 219;
        case 229 -> 105;
        case 230 -> 180;
        case 231 -> 11;
        case 232 -> 150;
        case 233 -> 143;
        case 234 -> 58;
        case 235 -> 69;
        case 236 -> 60;
        case 237 -> 220;
        case 238 -> 73;
        case 239 -> 214;
        case 240 -> 146;
        case 241 -> 244;
        case 242 -> 189;
        case 243 -> 121;
        case 244 -> 242;
        case 245 -> 118;
        case 246 -> 228;
        case 247 -> 208;
        case 248 -> 61;
        case 249 -> 95;
        case 250 -> 101;
        case 251 -> 153;
        case 252 -> 3;
        case 253 -> 53;
        case 254 -> 90;
        default -> 122;
      };
      int keyL = ((seed ^ key) & 0xff) - base;
      if (keyL < 0) keyL += 256;
      int keyH = (((seed ^ key) & 0xffff) >>> 8) - base;
      if (keyH < 0) keyH += 256;
      for (int i = 0; i < chars.length; i++) {
        switch (i % 2) {
          case 0 -> {
            chars[i] ^= keyL;
            keyL = ((keyL >>> 3 | keyL << 5) ^ chars[i]) & 0xff;
          }
          default -> {
            chars[i] ^= keyH;
            keyH = ((keyH >>> 3 | keyH << 5) ^ chars[i]) & 0xff;
          }
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  private static final String[] encodedStrings;
  // the table is packed in two parts of length-prefixed chunks, each part masked with its own key
  static {
    var strings = new String[17];
    int idx = 0;
    String encoded = "";
    int length = "".length();
    char chunkLength = '\u0005';
    int startIndex = -1;
    int partKey = 72;
    boolean lastPart = false;
    while (true) {
      startIndex++;
      char[] chars = encoded.substring(startIndex, startIndex + chunkLength).toCharArray();
      int j = 0;
      do {
        int rawMask = switch (j % 7) {
          case 0 -> 36;
          case 1 -> 25;
          case 2 -> 69;
          case 3 -> 12;
          case 4 -> 66;
          case 5 -> 59;
          default -> 43;
        };
        chars[j] = (char) (chars[j] ^ (partKey ^ rawMask));
        j++;
      } while (j < chars.length);
      strings[idx++] = new String(chars).intern();
      startIndex += chunkLength;
      if (startIndex < length) {
        chunkLength = encoded.charAt(startIndex);
        continue;
      }
      if (lastPart) break;
      encoded = "";
      length = "".length();
      chunkLength = '\u0006';
      startIndex = -1;
      partKey = 26;
      lastPart = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[17];
  }
  private static final String[] decodedStrings;
}
