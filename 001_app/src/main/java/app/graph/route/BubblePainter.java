/*
 * Draws rings around a target node's position on the canvas, in the view's paint pass after the
 * decorated painting. Radii are kept as Double values, added one by one, in steps, or as a
 * replaced vector. With both gradient colors set, each ring is filled with a color blended between
 * them; otherwise only outlines are drawn.
 */
package app.graph.route;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Vector;

import app.graph.base.Node;

/**
 * Paints concentric circles ("bubble radii") around a target node.
 * Without configured radii a set of default circles is drawn; with a gradient
 * set, the circles are filled with colors blended between its two colors.
 */
public class BubblePainter extends ViewDecorator {

	Node target;
	Vector radii;
	Color startColor;
	Color endColor;
	Color accentColor;
	
	
	public BubblePainter(ViewContext r_){
		this(r_,Color.white);		
	}
	
	public BubblePainter(ViewContext r_, Color accent){
		super(r_);
		setAccentColor(accent);
		radii=new Vector(10);		
	}
	
	public void addRadius(double r){
		radii.add(new Double(r));		
	}
	
	public void setRadii(Vector newRadii){
		radii=newRadii;		
	}
	
	/**
	 * Adds n+1 radii, not n: with n=2 and divisor=50 the radii 50, 100 and 150 are appended.
	 */
	public void addSteps(int n, int divisor){
		for(int i=0;i<=n;i++)
			addRadius((i+1)*divisor);
	}
	
	public void setGradient(Color start, Color end){
		startColor=start;
		endColor=end;		
	}
	
	public void setTarget(Node node){
		target=node;		
	}
	public void paint(Graphics2D g2d, int line, int left, int height, int width){
		super.paint(g2d,line,left,height,width);
		
		if(target==null || target.getGraph()==null) return;
		
		g2d.setColor(Color.black);
		CanvasPoint gridP=this.context.getGraph().getCanvasPoint(target);		
		int x=(int)gridP.getCenterX();
		int y=(int)gridP.getCenterY();
		// Defaults are outlines only, with diameters 100 to 900 (radii 50 to 450); the configured
		// loop below then does nothing.
		if(radii.size()==0)
			// Draw some defaults..		
			for(int i=100;i<1000;i+=100)
				g2d.drawOval(x-i/2,y-i/2,i,i);			
		
		// Runs from the last radius to the first, so with ascending radii, as addSteps makes,
		// smaller fills are drawn over larger ones.
		for(int i=radii.size()-1;i>=0;--i){
			int r=(int)((Double)radii.get(i)).doubleValue();
			if(startColor!=null && endColor!=null){
				double blend=0;
				// The first radius gets startColor and the last gets endColor; with three radii,
				// index 1 gets blend 0.5. A single radius keeps blend 0, which avoids dividing by
				// zero.
				if(radii.size()!=1) blend=i/((double)(radii.size()-1));				
				int red=(int)((endColor.getRed()*blend)+(startColor.getRed()*(1.0-blend)));
				int green=(int)((endColor.getGreen()*blend)+(startColor.getGreen()*(1.0-blend)));
				int blue=(int)((endColor.getBlue()*blend)+(startColor.getBlue()*(1.0-blend)));
				
				g2d.setColor(new Color(red,green,blue));
				g2d.fillOval(x-r,y-r,2*r,2*r);
				// A static flag shared through CanvasPoint decides whether filled rings also get a
				// black outline.
				if(CanvasPoint.guard) {
					g2d.setColor(Color.black);
					g2d.drawOval(x-r,y-r,2*r,2*r);					
				}
			}
			else {
				g2d.setColor(Color.black);
				g2d.drawOval(x-r,y-r,2*r,2*r);			
			}							
		}		
	}	
	
}
