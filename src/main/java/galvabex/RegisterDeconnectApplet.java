/*
 * Tells the server that a session has ended by opening the disconnect address with the user id and
 * an error flag. ConnectSQL calls run() directly, so the request blocks the caller.
 */
package galvabex;

import java.net.URL;

import util.io.DalsavoIO;

import views.ErrorReport;

/**
 * Deregister when the user close the application
 *
 */
public class RegisterDeconnectApplet {
	private long userId;
	
	public RegisterDeconnectApplet(long id){
		this.userId = id;
	}
	
	public void run(){
		try{
                    int bit=0;
                    if (ErrorReport.isErrorReported())
                        bit=1;
                    // Opening and closing the stream sends the request; the reply is ignored, and
                    // any failure is only logged.
                    new URL(new StringBuilder(ConnectSQL.DECONNECT_URL).append("?id_site_user=").append(userId).append("&error=").append(bit).toString()).openStream().close();
		} catch (Exception e) {
			DalsavoIO.warning(this.getClass().getName(), "run", "cannot unregister user", e);
		}
	}
	
}
