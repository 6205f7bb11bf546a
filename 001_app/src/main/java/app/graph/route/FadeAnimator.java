package app.graph.route;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Plays transitions: begins one at once and ends it after the duration.
 */
class FadeAnimator {
   private final int duration;

   FadeAnimator(int duration) {
      this.duration = duration;
   }

   void fade(EdgeFigure edge) {
      play(new FadeColorTask(this, edge));
   }

   void play(final Transition transition) {
      transition.begin();
      Timer timer = new Timer(duration, new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            transition.end();
         }
      });
      timer.setRepeats(false);
      timer.start();
   }
}
