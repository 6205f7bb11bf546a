// Stand-in for the host IDE platform's inline banner: a message with its status, action links and an
// optional close button.
package com.intellij.ui;

import com.intellij.ui.components.ActionLink;
import java.awt.FlowLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class InlineBanner extends JPanel {
  private final JPanel actions = new JPanel(new FlowLayout(FlowLayout.LEADING));
  private final JButton close = new JButton("\u00d7");
  private Runnable closeAction;

  /**
   * The status argument is ignored in this stub, unlike the platform's inline banner, which takes
   * its icon and colours from it.
   */
  public InlineBanner(String message, EditorNotificationPanel.Status status) {
    add(new JLabel(message));
    add(actions);
    add(close);
    close.addActionListener(event -> {
      setVisible(false);
      if (closeAction != null) closeAction.run();
    });
  }

  public InlineBanner addAction(String name, Runnable action) {
    actions.add(new ActionLink(name, event -> action.run()));
    return this;
  }

  public InlineBanner setCloseAction(Runnable action) {
    closeAction = action;
    return this;
  }

  public InlineBanner showCloseButton(boolean visible) {
    close.setVisible(visible);
    return this;
  }
}
