/*
 * Resets the owner's dragged point to null once a drag-and-drop finishes, provided the owner still
 * reports the exact point given at construction. Any other point held by then is left as it is.
 */
package app.graph.route;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DropCleanupListener extends DragSourceAdapter {
    private final CanvasPoint point;
    private final PointDragSupport owner;

    DropCleanupListener(PointDragSupport owner, CanvasPoint point) {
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
