// Stand-in for the host IDE platform's text field: shows its empty text while it holds none.
package com.intellij.ui.components;

import com.intellij.util.ui.StatusText;
import java.awt.Graphics;
import javax.swing.JTextField;

public class JBTextField extends JTextField {
  private final StatusText emptyText = new StatusText();

  public StatusText getEmptyText() {
    return emptyText;
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    String text = emptyText.getText();
    if (getText().isEmpty() && text != null) {
      g.setColor(getDisabledTextColor());
      g.drawString(text, getInsets().left, getInsets().top + g.getFontMetrics().getAscent());
    }
  }
}
