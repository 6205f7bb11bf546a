/*
 * Static helpers for graph layout. One runs a GraphLayouter over a node collection and reports to
 * a visitor. Others wrap collections in the NodeVisitor implementations that such a run can fill.
 */
package app.graph.route;

import java.util.Collection;

import app.graph.tree.GraphTreeModel;

/**
 Static creator class for NodeVisitor implementations providing utility methods
 for graph layout.
 */
class Layouts
	{
		private Layouts()
			{
			}
		
		/**
		 * Builds a new layouter from the model and settings for each call, then lays out the given
		 * nodes, passing each to v.
		 */
		static void apply (GraphTreeModel model, Collection nodes, 
				byte layout, int radius, boolean changeSourceNodes, NodeVisitor v)
			{
			GraphLayouter gl =
					new GraphLayouter(
					model, layout, radius, changeSourceNodes);
			gl.layout(nodes, v);
			
			}
		static NodeVisitor ofCollection (Collection c)
			{
			return new CollectingVisitor (c);
			}
		
		static NodeVisitor ofMerged (Collection nodes1,
				Collection nodes2, int numberOfRanks)
			{
			return new MergingVisitor (nodes1, nodes2, numberOfRanks);
			}
		
		static NodeVisitor ofPair (Collection nodes, Collection links)
			{
			return new PairVisitor (nodes, links);
			}		
	}
