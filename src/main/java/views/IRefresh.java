/*
 * Contract for views that RefreshManager.refreshAll updates through refresh().
 */
package views;


public interface IRefresh {
	public abstract void refresh();

}
