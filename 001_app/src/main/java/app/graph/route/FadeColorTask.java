package app.graph.route;

import java.awt.Color;

/**
 * Fades the line color of an edge figure out and restores it again.
 */
class FadeColorTask implements Transition{

	private final Color color;
	private final FadeAnimator owner;
	private final EdgeFigure item;
	
	FadeColorTask(FadeAnimator owner, EdgeFigure item_){
		this.owner=owner;
		item=item_;
		// Captured once here, so end() restores the color the edge had when this task was created,
		// not one set later.
		color=item_.getLineColor();
	}
	public void begin(){
		item.setLineColor(new Color(color.getRed(),color.getGreen(),color.getBlue(),0));		
		item.setChanged(true);
	}
	public void end(){
		item.setLineColor(color);
		item.setChanged(true);		
	}
}
