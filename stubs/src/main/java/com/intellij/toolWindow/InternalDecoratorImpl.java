// Stand-in for the host IDE platform's frame of a tool window: a panel with an optional header above the content.
package com.intellij.toolWindow;

import java.awt.BorderLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class InternalDecoratorImpl extends JPanel {
  private JComponent headerComponent;

  public InternalDecoratorImpl() {
    super(new BorderLayout());
  }

  public JComponent getHeaderComponent() {
    return headerComponent;
  }

  public void setHeaderComponent(JComponent header) {
    if (headerComponent != null) remove(headerComponent);
    headerComponent = header;
    if (header != null) add(header, BorderLayout.NORTH);
  }
}
