package com.intellij.ide.settings.panels;

import com.intellij.ide.errorreport.ClientSession;
import com.intellij.ide.remote.ClientInfo;
import java.awt.Component;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;

/** The licence dialog's list: the panel's licences, each shown by its title in the session. */
public class LicenseList extends JList<ClientInfo> {
  public LicenseList(DefaultListModel<ClientInfo> model, ClientSession session, long listKey) {
    super(model);
    // The renderer shows the session's title for each item instead of the item's own toString().
    setCellRenderer(new DefaultListCellRenderer() {
      @Override
      public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected, boolean focused) {
        // DefaultListCellRenderer shows a null title as an empty row.
        return super.getListCellRendererComponent(list, session.titleFor((ClientInfo) value), index, selected, focused);
      }
    });
  }

  /** The host's list shows a cut-off item whole under the mouse; a plain list shows every item as it fits. */
  public void setExpandableItemsEnabled(boolean enabled) {
  }
}
