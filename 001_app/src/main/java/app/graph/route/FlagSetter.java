package app.graph.route;

/**
 * Sets a canvas point's flag to one value on begin and to another on end.
 */
final class FlagSetter implements Transition
    {
      private final CanvasPoint graph;
      private final boolean onValue;
      private final boolean offValue;


      /**
       * In this form the flag is set to false on begin and to offValue on end.
       */
      FlagSetter (CanvasPoint graph, boolean offValue)
          {
          this(graph,false,offValue);
          }
      FlagSetter (CanvasPoint graph, boolean onValue, boolean offValue)
          {
          this.graph=graph;
          this.onValue=onValue;
          this.offValue=offValue;
          }
      
      // overriders from Transition
      public void begin ()
          {
          graph.setActive (onValue);
          }

      // overriders from Transition
      public void end ()
          {
          graph.setActive (offValue);
          }
    }
