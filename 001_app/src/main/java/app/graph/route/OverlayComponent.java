package app.graph.route;

import javax.swing.JComponent;

/**
 * An empty, non-double-buffered component that acts as its own validate root.
 */
class OverlayComponent extends JComponent
	{

		private final OverlayManager owner;
		
		/**
		 * Creates a new instance.
		 * @param owner_ the owning overlay manager.
		 */
		OverlayComponent(final OverlayManager owner_)
			{
			this.owner=owner_;
						
			setSize(0,0);			
			// With no layout manager, any children must be positioned and sized explicitly.
			setLayout(null);			
			setVisible(true);			
			setDoubleBuffered(false);
			}

		// overriders from JComponent
		public boolean isValidateRoot()
			{
			// As a validate root, revalidation requested inside this component stops here instead
			// of reaching its ancestors.
			return true;
			}		
	}
