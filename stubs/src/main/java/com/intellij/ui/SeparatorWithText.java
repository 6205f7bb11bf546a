// Stand-in for the host IDE platform's separator with a caption: a line, with the caption on it.
package com.intellij.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import javax.swing.JComponent;

public class SeparatorWithText extends JComponent {
  private String caption;
  private boolean captionCentered = true;
  boolean hideLine;

  public void setCaption(String caption) {
    this.caption = caption;
  }

  public void setCaptionCentered(boolean captionCentered) {
    this.captionCentered = captionCentered;
  }

  @Override
  public Dimension getPreferredSize() {
    FontMetrics metrics = getFontMetrics(getFont());
    return new Dimension(caption == null ? 0 : metrics.stringWidth(caption), metrics.getHeight());
  }

  @Override
  protected void paintComponent(Graphics g) {
    int y = getHeight() / 2;
    if (caption == null || caption.isEmpty()) {
      if (!hideLine) g.drawLine(0, y, getWidth(), y);
      return;
    }
    FontMetrics metrics = g.getFontMetrics();
    int textWidth = metrics.stringWidth(caption);
    int x = captionCentered ? (getWidth() - textWidth) / 2 : 0;
    g.drawString(caption, x, y + metrics.getAscent() / 2);
    if (hideLine) return;
    g.drawLine(0, y, Math.max(0, x - 4), y);
    g.drawLine(x + textWidth + 4, y, getWidth(), y);
  }
}
