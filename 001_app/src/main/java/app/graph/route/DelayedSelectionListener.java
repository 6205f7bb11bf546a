package app.graph.route;

import javax.swing.Timer;

/**
 Represents a listener for an action that wants to be delayed.
 */
class DelayedSelectionListener implements GraphSelectionListener
	{
		private final Timer timer;
		private TreeSelectionEvent selection;
		private final SelectionDispatcher owner;
		
		/**
		 Creates a new timer based on the delay value.
		*/
		
		DelayedSelectionListener(final SelectionDispatcher owner_)
			{
			this.owner=owner_;		
			// The delay is read once here; later changes to the owner's delay do not affect this
			// timer.
			timer = new Timer (owner_.getDelay (), new SelectionTimerAction(this));			
			timer.setRepeats (false);			
			}


		// overriders from GraphSelectionListener
		public void onGraph2DSelectionEvent (final TreeSelectionEvent e)
			{
			// Prevent propagation of selection events
			// for other graphs than the one this
			// instance is associated with.
			if (e.getGraph () == owner.getGraph())
				{
				// Mode 1 accepts only node changes and mode 2 only edge changes. Any other mode
				// ignores every event.
				if ((e.isNodeChange () && owner.getSelectionMode () == 1)
					|| (e.isEdgeChange () && owner.getSelectionMode () == 2))
					{										
					selection = e;
					// Restarting on each qualifying event means a burst of changes fires the timer
					// once, with only the latest event kept.
					timer.restart ();					
					}				
				}
			}

		static TreeSelectionEvent getSelection (final DelayedSelectionListener listener)
			{
			return listener.selection;
			}

		static SelectionDispatcher getOwner (final DelayedSelectionListener listener)
			{
			return listener.owner;
			}

		static TreeSelectionEvent setSelection (final DelayedSelectionListener listener, final TreeSelectionEvent e)
			{
			listener.selection = e;
			return e;
			}
	}
