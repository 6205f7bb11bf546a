/*
 * Clears the owner's dragged point when a drag-and-drop ends, but only if the owner still holds
 * the very point this listener was made for. The identity check leaves a different point
 * untouched.
 */
package app.graph.route;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndCleaner extends DragSourceAdapter {
    private final CanvasPoint point;
    private final PointDragSupport owner;

    DragEndCleaner(PointDragSupport owner, CanvasPoint point) {
        this.owner = owner;
        this.point = point;
    }

    public void dragDropEnd(DragSourceDropEvent event) {
        if (PointDragSupport.draggedPointOf(owner) == point) {
            PointDragSupport.setDraggedPoint(owner, null);
            PointDragSupport.setDraggedPoint(owner, null);
        }
    }
}
