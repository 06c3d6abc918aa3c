/*
 * Lazily created singleton that keeps, in order, the views to update together; refreshAll calls
 * refresh on each one.
 */
package views;

import java.util.ArrayList;


public class RefreshManager {
	
	private static RefreshManager instance;
	protected  ArrayList<IRefresh> views = new ArrayList<IRefresh>();
	
	public static RefreshManager getInstance() {
		if (instance == null)
			instance = new RefreshManager();
		return instance;
	}
	
	private RefreshManager() {
		
	}
	
	public void add(IRefresh view) {
		views.add(view);
	}
	
	
	/**
	 * Throws at the first null entry, so views after it are not refreshed.
	 */
	public void refreshAll() throws Exception {
		for (IRefresh view : views) {
			if (view== null) throw new Exception ("cannot refresh : object does not exist");
				view.refresh();
		}
	}

	public void remove ( IRefresh view ) {
		views.remove(view);
	}
	
	/**
	 * Needs getInstance to have run first; after clear, the next getInstance builds a new empty
	 * manager.
	 */
	public static void clear() {
		if (instance.views != null) 
			instance.views.clear();
		instance = null;
	}
}
