/*
 * Declares what an applet host exposes: version, id, browser, access rights, codebase, two timing
 * values, and its status bar, tab view and tool bar.
 */
package views;

import access.Rights;

import util.Version;


public interface IApplet {
	public Version getVersion();

	public long getId();

	public String getBrowser();

	public Rights getRights();

	public void setId(long id);

	public long getTimeToStart();

	public long getTimeToReady();

	public String getMyCodebase();

	public void setMyCodebase(String codebase);

	public StatusBar getStatusBar();

	public MesomeryView getTabs();

	public ToolBarDalsavo getToolBar();
}
