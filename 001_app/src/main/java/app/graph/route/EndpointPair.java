package app.graph.route;

/**
 Interface to an edge specifying its two endpoints.
 */
public interface EndpointPair
	extends PathElement
	{
		/**
		 Returns the edge's source point.
		 @return the edge's source point.
		 */
		PortPoint getStart ();

		/**
		 Returns the edge's target point.
		 @return the edge's target point.
		 */
		PortPoint getEnd ();
	}
