// Stand-in for the host IDE platform's UI scaling and theme helpers (the scale is 1 here).
package com.intellij.util.ui;

import java.awt.Color;
import java.awt.Insets;
import java.util.function.Supplier;
import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Sizes, insets and borders stay unscaled: scale returns its argument, unlike the platform, which
 * multiplies by the UI scale. Insets and borders map directly to Swing insets and to empty, matte
 * or compound borders. For example, insets(3, 6) gives top and bottom 3, left and right 6. The
 * CurrentTheme values are fixed constants rather than theme lookups.
 */
public class JBUI {
  public static int scale(int value) {
    return value;
  }

  public static JBInsets insets(int top, int left, int bottom, int right) {
    return new JBInsets(top, left, bottom, right);
  }

  public static JBInsets insets(int topBottom, int leftRight) {
    return insets(topBottom, leftRight, topBottom, leftRight);
  }

  public static JBInsets insetsTop(int top) {
    return insets(top, 0, 0, 0);
  }

  public static JBInsets insetsBottom(int bottom) {
    return insets(0, 0, bottom, 0);
  }

  public static JBDimension size(int width, int height) {
    return new JBDimension(width, height);
  }

  public static JBInsets emptyInsets() {
    return JBInsets.emptyInsets();
  }

  public static class Borders {
    public static Border empty() {
      return empty(0);
    }

    public static Border empty(int offsets) {
      return empty(offsets, offsets, offsets, offsets);
    }

    public static Border empty(int topBottom, int leftRight) {
      return empty(topBottom, leftRight, topBottom, leftRight);
    }

    public static Border empty(int top, int left, int bottom, int right) {
      return BorderFactory.createEmptyBorder(top, left, bottom, right);
    }

    public static Border empty(Insets insets) {
      return empty(insets.top, insets.left, insets.bottom, insets.right);
    }

    public static Border emptyTop(int top) {
      return empty(top, 0, 0, 0);
    }

    public static Border emptyRight(int right) {
      return empty(0, 0, 0, right);
    }

    public static Border customLine(Color color) {
      return customLine(color, 1, 1, 1, 1);
    }

    public static Border customLine(Color color, int top, int left, int bottom, int right) {
      return BorderFactory.createMatteBorder(top, left, bottom, right, color);
    }

    public static Border compound(Border outside, Border inside) {
      return BorderFactory.createCompoundBorder(outside, inside);
    }
  }

  public static class Fonts {
    public static JBFont label() {
      return JBFont.regular();
    }

    public static JBFont smallFont() {
      return JBFont.small();
    }
  }

  public static class CurrentTheme {
    public static class LicenseDialog {
      public static Color getSeparatorColor() {
        return Color.LIGHT_GRAY;
      }
    }

    public static class Popup {
      public static class Selection {
        public static final Supplier<Integer> ARC = () -> 8;
        public static final Supplier<Integer> LEFT_RIGHT_INSET = () -> 12;
      }
    }

    public static class Validator {
      public static Color warningBackgroundColor() {
        return new Color(0xFFF8E3);
      }
    }
    public static class MainToolbar {
      public static class Dropdown {
        public static Insets borderInsets() {
          return insets(3, 6);
        }
      }

      public static class Button {
        public static JBValue hoverArc() {
          return new JBValue(6);
        }
      }
    }
  }

  /** A size in the UI's scale (the stand-in's scale is 1). */
  public static class JBValue {
    private final float value;

    public JBValue(float value) {
      this.value = value;
    }

    public float getFloat() {
      return value;
    }
  }
}
