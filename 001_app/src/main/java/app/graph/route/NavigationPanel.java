package app.graph.route;

import javax.swing.JComponent;

/**
 * The navigation controls of a view.
 */
class NavigationPanel extends JComponent {
   /**
    * Package-visible so the controls can reach the view they steer.
    */
   final GridCanvas view;

   NavigationPanel(GridCanvas view) {
      this.view = view;
   }
}
