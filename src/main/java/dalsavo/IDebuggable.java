package dalsavo;

/**
 * Anything that can print its content on the debug console (see util.io.DalsavoIO.debug).
 */
public interface IDebuggable {
	public void debug();
}
