package app.graph.route;

/**
 * A change with a begin and an end.
 */
interface Transition {
   /**
    * Called before the change; end() after it.
    */
   void begin();

   void end();
}
