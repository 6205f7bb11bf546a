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
		private final LinkCursor c;
		private final Node selected;
		private final ConnectionHighlighter owner;
		
		ConnectedNodeIterator(ConnectionHighlighter cont, Node selected_, Node mousePressed)
			{
			owner=cont;			
			this.selected = selected_;
			c =mousePressed.edges ();			
			
			c.toFirst ();
			}

		// overriders from IncrementalJob; returns true once all links have been visited
		public boolean hasMore ()
			{			
			// Stops as soon as the owner has pending work. The next call resumes at the same link.
			while (c.isValid () && owner.pending.isEmpty())
				{
				NodeLink ed = c.current ();				
				Node node = owner.graph.mapNode (ed.getTarget ());
				// Skips loops and links to the selected node. Also skips links to marked nodes,
				// unless the node is the focus node.
				if (!(ed.isLoop()
					|| ((node != ConnectionHighlighter.focusNode(owner))
					&& owner.marked.get(node.index()))
					|| node == selected))
					owner.addEdge (ed);
				
				c.next ();
				}			
			
			return !c.isValid ();			
			}
	}
