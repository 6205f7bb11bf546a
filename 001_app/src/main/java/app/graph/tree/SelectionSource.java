/*
 * Exposes a selected flag, Box registration, and root and cursor access.
 */
package app.graph.tree;

import app.geom.Box;

public interface SelectionSource {

boolean isSelected();

void setSelected(boolean selected);

void register(Box box);

Box getRoot();

void unregister(Box box);

Box getCursor();
}
