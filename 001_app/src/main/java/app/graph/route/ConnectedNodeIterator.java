package app.graph.route;

import app.graph.base.LinkCursor;
import app.graph.base.Node;
import app.graph.base.NodeLink;

/**
 Walks the links of a node and hands each qualifying link to the owner,
 as long as the owner has nothing pending.
 */
final class ConnectedNodeIterator implements IncrementalJob
	{
		private final LinkCursor cursor;
		private final Node selected;
		private final ConnectionHighlighter owner;
		
		ConnectedNodeIterator(ConnectionHighlighter owner, Node selected_, Node mousePressed)
			{
			this.owner=owner;			
			this.selected = selected_;
			cursor =mousePressed.edges ();			
			
			cursor.toFirst ();
			}

		// overriders from IncrementalJob; returns true once all links have been visited
		public boolean hasMore ()
			{			
			// Stops as soon as the owner has pending work. The next call resumes at the same link.
			while (cursor.isValid () && owner.pending.isEmpty())
				{
				NodeLink link = cursor.current ();				
				Node node = owner.graph.mapNode (link.getTarget ());
				// Skips loops and links to the selected node. Also skips links to marked nodes,
				// unless the node is the focus node.
				if (!(link.isLoop()
					|| ((node != ConnectionHighlighter.focusNode(owner))
					&& owner.marked.get(node.index()))
					|| node == selected))
					owner.addEdge (link);
				
				cursor.next ();
				}			
			
			return !cursor.isValid ();			
			}
	}
