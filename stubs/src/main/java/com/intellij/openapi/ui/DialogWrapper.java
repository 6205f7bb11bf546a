// Stand-in for the host IDE platform's dialog: a Swing dialog built on init() from the centre panel and
// a south panel of OK and Cancel buttons; show() opens it, close(code) ends it with an exit code.
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  public enum IdeModalityType { IDE }

  private final Disposable disposable = Disposer.newDisposable();
  private final Map<Action, JButton> buttons = new HashMap<>();
  private final JPanel contentPanel = new JPanel(new BorderLayout());
  private final Action okAction = new AbstractAction("OK") {
    @Override
    public void actionPerformed(ActionEvent e) {
      doOKAction();
    }
  };
  private final Action cancelAction = new AbstractAction("Cancel") {
    @Override
    public void actionPerformed(ActionEvent e) {
      doCancelAction();
    }
  };
  private JDialog dialog;
  private String title;
  private boolean resizable = true;

  protected DialogWrapper(boolean canBeParent) {
    createDefaultActions();
  }

  /**
   * The project and modality are ignored here, so every dialog opens modal with no owner, unlike
   * the platform, which uses them to choose the dialog's parent window and modality.
   */
  protected DialogWrapper(Object project, boolean canBeParent, IdeModalityType modality) {
    this(canBeParent);
  }

  /** The dialog that holds the focused component, or null. */
  public static DialogWrapper findInstanceFromFocus() {
    Component focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    for (Component c = focused; c != null; c = c.getParent()) {
      if (c instanceof JComponent component && component.getClientProperty(DialogWrapper.class) instanceof DialogWrapper d) {
        return d;
      }
    }
    return null;
  }

  protected abstract JComponent createCenterPanel();

  protected void createDefaultActions() {
  }

  protected ActionListener createCancelAction() {
    return event -> doCancelAction();
  }

  /**
   * Does nothing in this stub, unlike the platform, where it turns the dialog window's automatic
   * resizing on or off.
   */
  protected void setAutoAdjustable(boolean autoAdjustable) {
  }

  protected void init() {
    contentPanel.removeAll();
    contentPanel.putClientProperty(DialogWrapper.class, this);
    Border border = createContentPaneBorder();
    if (border != null) contentPanel.setBorder(border);
    JComponent center = createCenterPanel();
    if (center != null) contentPanel.add(center, BorderLayout.CENTER);
    JComponent south = createSouthPanel();
    if (south != null) contentPanel.add(south, BorderLayout.SOUTH);
  }

  protected Border createContentPaneBorder() {
    return createDefaultBorder();
  }

  protected Border createDefaultBorder() {
    return BorderFactory.createEmptyBorder(8, 12, 8, 12);
  }

  protected JComponent createSouthPanel() {
    return createSouthPanel(List.of(), List.of(button(okAction), button(cancelAction)), false);
  }

  protected JPanel createSouthPanel(List<? extends JButton> leftButtons, List<? extends JButton> rightButtons,
                                    boolean addHelpToLeft) {
    JPanel panel = new JPanel(new BorderLayout());
    JPanel left = new JPanel(new FlowLayout(FlowLayout.LEADING));
    leftButtons.forEach(left::add);
    JPanel right = new JPanel(new FlowLayout(FlowLayout.TRAILING));
    rightButtons.forEach(right::add);
    panel.add(left, BorderLayout.WEST);
    panel.add(right, BorderLayout.EAST);
    return panel;
  }

  private JButton button(Action action) {
    return buttons.computeIfAbsent(action, JButton::new);
  }

  protected JButton getButton(Action action) {
    return buttons.get(action);
  }

  protected Action getOKAction() {
    return okAction;
  }

  protected Action getCancelAction() {
    return cancelAction;
  }

  protected void setOKButtonText(String text) {
    okAction.putValue(Action.NAME, text);
  }

  public void setTitle(String title) {
    this.title = title;
    if (dialog != null) dialog.setTitle(title);
  }

  public void setResizable(boolean resizable) {
    this.resizable = resizable;
    if (dialog != null) dialog.setResizable(resizable);
  }

  public void setSize(int width, int height) {
    getWindow().setSize(width, height);
  }

  public JComponent getPreferredFocusedComponent() {
    return null;
  }

  public JComponent getContentPanel() {
    return contentPanel;
  }

  public Container getContentPane() {
    return getRootPane().getContentPane();
  }

  public JRootPane getRootPane() {
    return ((JDialog) getWindow()).getRootPane();
  }

  public Window getWindow() {
    if (dialog == null) {
      dialog = new JDialog((Dialog) null, title, true);
      dialog.setResizable(resizable);
      dialog.setContentPane(contentPanel);
      dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      dialog.addWindowListener(new WindowAdapter() {
        @Override
        public void windowClosing(WindowEvent e) {
          doCancelAction(e);
        }
      });
    }
    return dialog;
  }

  public Disposable getDisposable() {
    return disposable;
  }

  public void show() {
    Window window = getWindow();
    window.pack();
    JComponent focused = getPreferredFocusedComponent();
    if (focused != null) SwingUtilities.invokeLater(focused::requestFocusInWindow);
    window.setVisible(true);
  }

  public void close(int exitCode) {
    close(exitCode, true);
  }

  /**
   * This stub ignores exitCode and isOk, so no exit code is kept. The platform records the code,
   * which getExitCode() and isOK() report, before it disposes the dialog.
   */
  public void close(int exitCode, boolean isOk) {
    if (dialog != null) dialog.dispose();
    Disposer.dispose(disposable);
  }

  /**
   * Closes at once in this stub, unlike the platform, which closes with the OK code only while the
   * OK action is enabled.
   */
  protected void doOKAction() {
    close(OK_EXIT_CODE);
  }

  public void doCancelAction() {
    close(CANCEL_EXIT_CODE);
  }

  public void doCancelAction(AWTEvent source) {
    ActionListener listener = createCancelAction();
    if (listener != null) listener.actionPerformed(new ActionEvent(source.getSource(), ActionEvent.ACTION_PERFORMED, "cancel"));
  }
}
