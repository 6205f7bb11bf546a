package app.graph.route;

import app.graph.layout.LayoutResult;
import app.graph.route.Layouter;

class ProgressTask extends LayoutTask{
	
	
	/** Notified with the task's result once the task has finished and the view has been refreshed.
	 */
	private final LayoutListener listener;
	
	/** Run when the task is finished and all cleanup has been completed.
	 */
	private final Runnable doneListener;
	
	private final LayoutRunner owner;
	
	ProgressTask(LayoutRunner owner, ViewContext context, LayoutConfig config, Layouter graph, boolean cancelable, LayoutListener renderListener, Runnable doneListener){
		super(owner,context,config,graph,cancelable);
		
		this.owner=owner;
		listener=renderListener;		
		this.doneListener=doneListener;
		
	}
	
	protected void onResult(LayoutResult layoutResult){
		
		owner.applyResult(context,layoutResult.getLayoutData());
		
	}
	protected void finish(){
		super.finish();
		// The view is refreshed before either listener runs, and doneListener runs last, even when
		// there is no result or no render listener.
		context.refresh();
		if(result!=null && listener!=null)
			listener.layoutDone(result);
		if(doneListener!=null)
			doneListener.run();
	}
	
}
