package app.graph.route;

/**
 * Sets a canvas point's flag to one value on begin and to another on end.
 */
final class FlagSetter implements Transition
    {
      private final CanvasPoint point;
      private final boolean onValue;
      private final boolean offValue;


      /**
       * In this form the flag is set to false on begin and to offValue on end.
       */
      FlagSetter (CanvasPoint point, boolean offValue)
          {
          this(point,false,offValue);
          }
      FlagSetter (CanvasPoint point, boolean onValue, boolean offValue)
          {
          this.point=point;
          this.onValue=onValue;
          this.offValue=offValue;
          }
      
      // overriders from Transition
      public void begin ()
          {
          point.setActive (onValue);
          }

      // overriders from Transition
      public void end ()
          {
          point.setActive (offValue);
          }
    }
