package app.graph.route;

import app.graph.structure.LayoutGraph;

/**
 * Maps between presentation graphs and the graphs and data used for layout.
 *
 * @see LayoutGraph
 * @see LayoutData
 */
public interface LayoutMapper
	{
		
		/**
		 Retrieves the graph object that will be used to compute the
		 layout for the presentation graph passed as argument.
		 
		 @param pgraph The presentation graph from which to
		 retrieve the corresponding layout graph object.
		 @param ldi the layout data
		 @return the graph object which will be used to compute the layout of
		 the particular presentation graph.
		 */
		LayoutGraph mapToGraph (PresentationGraph pgraph, LayoutData ldi);
		
		/**
		 Retrieves a corresponding layout data object for a given presentation
		 graph and layout graph combination.
		 @param pgraph the original presentation
		 to which the layout is applied
		 @param layoutGraph the graph that is used by the layouter as the
		 layout data structure
		 @return a corresponding layout data object for a given presentation
		 graph and layout graph combination.
		 */
		LayoutData mapToView (CanvasPoint pgraph, LayoutGraph layoutGraph);
	}
