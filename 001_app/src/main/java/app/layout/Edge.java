package app.layout;

/**
 * An edge as the layout code measures it: its two ends.
 */
public interface Edge {
   app.core.Node getSource();

   app.core.Node getTarget();
}
