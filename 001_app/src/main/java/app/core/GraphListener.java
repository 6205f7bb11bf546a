package app.core;

/**
 * Hears the changes of a graph.
 */
public interface GraphListener {
   /**
    * Graph calls this synchronously, inside the method that made the change.
    */
   void onGraphEvent(GraphEvent event);
}
