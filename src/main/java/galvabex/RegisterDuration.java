/*
 * Reports a usage duration for a user id by requesting the duration address on its own thread,
 * because ConnectSQL starts it with start() rather than calling run().
 */
package galvabex;

import java.net.URL;

import util.io.DalsavoIO;

/**
 * Class used to register the duration of use
 *
 */
public class RegisterDuration extends Thread{
	
	private long userId;
        private String lastCommand;
	
	public RegisterDuration(long id){
		this.userId = id;
                this.lastCommand = "";
	}
	
        public RegisterDuration(long id, String command){
		this.userId = id;
                this.lastCommand = command;
	}
	
	@Override
	public void run(){
		try{
                    String sLastCommand = "";
                    // The "" set by the one-argument constructor leaves out the lastCommand
                    // parameter, so the URL ends as, for example, ?id_site_user=42.
                    if (lastCommand != ""){
                        sLastCommand = new StringBuilder("&lastCommand=").append(lastCommand).toString();
                    }
			new URL(new StringBuilder(ConnectSQL.DURATION).append("?id_site_user=").append(userId).append(sLastCommand).toString()).openStream().close();
		}catch (Exception e) {
			// Any failure, including a bad URL, is only logged, and then the thread ends.
			DalsavoIO.warning(this.getClass().getName(), "run", "cannot register duration", e);
		}
	}
	
}
