package app.graph.route;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 An action that toggles a view between fitting its content and the zoom level
 and view point that were active before. Whether the change is animated is
 controlled by the client property <code>"NavigationComponent.AnimateFitContent"</code>
 of the owning component: a value of <code>"True"</code> (case-insensitive)
 enables animation, any other value disables it. If the property is not present,
 the previous setting is kept; initially there is no animation.

 <p>A zoom, view point or bounds change made outside this action cancels the
 pending return to the saved state.
 </p>
 */
class FitContentAction extends AbstractAction implements PropertyChangeListener {
	private double savedZoom;
	private Point2D savedViewPoint;
	private boolean fitPending;
	private boolean animate;
	private boolean ignoreChanges;
	
	private final NavigationPanel owner;
	
	/**
	 Creates a new instance.
	@param owner_ the owning navigation panel
	@param icon the icon, may be <code>null</code>
	 */
	public FitContentAction (NavigationPanel owner_, final Icon icon)
		{
		owner=owner_;				
		if (icon != null)
			{
			putValue (Action.SMALL_ICON, icon);
			}
		putValue (Action.SHORT_DESCRIPTION, "Toggle Fit Content");
		
		// Listening on the canvas component lets zoom, view point or bounds changes made elsewhere
		// cancel the pending return.
		owner.view.getCanvasComponent ().addPropertyChangeListener (this);			
		
		}

	// overriders from AbstractAction
	public void actionPerformed (final ActionEvent e)
		{			
		// Set while this action changes the view, so the property events it causes don't clear
		// fitPending.
		ignoreChanges = true;
		Object prop = owner.getClientProperty ("NavigationComponent.AnimateFitContent");
		if (prop != null)
			{
			animate = "True".equalsIgnoreCase (String.valueOf (prop));
			}
		
		// A second invocation returns to the zoom and view point saved by the first.
		if (fitPending)
			{
			// Bounce back to saved state.
			owner.view.zoomTo (savedZoom,
				new Point2D.Double (savedViewPoint.getX (),
					savedViewPoint.getY ()), animate);
			
			fitPending = false;
			owner.view.updateView();
			ignoreChanges = false;
			return;
			}
		// Bounce towards fit-content mode.
		fitPending = true;
		// Saved before fitContent changes them; these are the values restored on the next
		// invocation.
		savedZoom = owner.view.getZoom();
		savedViewPoint = owner.view.getViewPoint ();
		
		owner.view.fitContent(animate);
		owner.view.updateView();
		ignoreChanges = false;
		}

	// overriders from PropertyChangeListener
	public void propertyChange (final PropertyChangeEvent e)
		{
		if(("Zoom".equals (e.getPropertyName())
					|| "ViewPoint".equals (e.getPropertyName())
					|| "Bounds".equals (e.getPropertyName()))
				&& !ignoreChanges)
					{
					// cancel the `bounce' effect.
					fitPending = false;
					}		
		}
	}
