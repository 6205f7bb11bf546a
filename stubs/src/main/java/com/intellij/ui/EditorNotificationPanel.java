// Stand-in for the host IDE platform's editor notification panel: a banner with a text on a background, and a button
// that closes it by running its close action; and the kinds of status a banner has.
package com.intellij.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EditorNotificationPanel extends JPanel {
  /**
   * Only two statuses here; the platform's also include Success, Warning and Promo.
   */
  public enum Status { Info, Error }

  private final JLabel label = new JLabel();
  private final JButton closeButton = new JButton("×");

  public EditorNotificationPanel(Color background) {
    super(new BorderLayout());
    setBackground(background);
    add(label, BorderLayout.CENTER);
    add(closeButton, BorderLayout.EAST);
  }

  public void setText(String text) {
    label.setText(text);
  }

  public void setCloseAction(Runnable action) {
    for (var listener : closeButton.getActionListeners()) closeButton.removeActionListener(listener);
    closeButton.addActionListener(e -> action.run());
  }
}
