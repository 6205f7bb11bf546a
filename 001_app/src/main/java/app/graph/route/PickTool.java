/*
 * Turns mouse picks on a grid canvas into cell picks. Screen coordinates are converted to world
 * coordinates, the cell locator finds the grid cell there, and only a found cell is passed on to
 * the base handler.
 */
package app.graph.route;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

final class PickTool extends PickHandler {

	
	private final CellLocator hitTester;
	
	private final GridCanvas owner;
	
	PickTool(GridCanvas owner, CellLocator t, JComponent comp){
		super(owner,comp);
		this.owner=owner;
		hitTester=t;	
	}
		
	/** @see PickHandler#handlePick(java.awt.event.MouseEvent, int)
	 */
    public void handlePick(MouseEvent e, int flags) {
    	
        Rectangle2D.Double r=new Rectangle2D.Double();
        hitTester.fillBounds(r);
        double mouseX = owner.toWorldX(e.getX());
        double mouseY = owner.toWorldY(e.getY());        
        
        Point gridPos = new Point();
        
        // The locator writes the cell's column and row into gridPos; if no cell is found, the pick
        // is dropped.
        if ( hitTester.locateCell(getComponent(), mouseX, mouseY, gridPos) )    	
        	super.pickCell(getComponent(),e,gridPos.x,gridPos.y,flags);
    }
    
    /**
     * Reports the component's own current cursor.
     */
    public Cursor getCursor(){
    	return getComponent().getCursor();
    }
        
    
}
