/*
 * Registers a new user. It builds a query string from the applet's rights, locale, OS, Java and
 * applet versions, browser and startup timings, sends it to the new-user address, and stores the
 * first non-zero integer line of the reply as the applet's id. ConnectSQL calls run() directly, so
 * this blocks the caller. URL or network failures are logged, and setId is then skipped.
 */
package galvabex;

import access.Rights;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import util.MyLocale;
import util.io.DalsavoIO;

import views.IApplet;

/**
 * Register new user in database using Hulis servers
 *
 */
public class RegisterNewUser {
    private IApplet app;

    public RegisterNewUser(IApplet app){
    	this.app = app;
    }
    
    public void run(){
    	URL url;
    	InputStream stream;
    	BufferedReader reader;
    	try{
                Rights r = app.getRights();
                // allows is sent as 1 when Rights reports a valid user, otherwise as 0.
                int bit=0;
                if (r.isValidUser())
                    bit=1;
                String browser = "";
                if (app.getBrowser()!=null)
                    browser = r.getFrameApp().getBrowser().replace(" ", "%20");

                StringBuilder build = new StringBuilder(ConnectSQL.USER_URL);
                build.append("?hulisusage=").append(r.executeFrom())
                        .append("&jvm_country=").append(Locale.getDefault().getCountry())
                        .append("&jvm_lang=").append(Locale.getDefault().getLanguage())
                        .append("&jvm_system=").append(MyLocale.getOSName().replace(" ", "%20"))
                        .append("&version=").append(app.getVersion().toString().replace(" ", "%20"))
                        .append("&browser=").append(browser)
                        .append("&java=").append(MyLocale.getJavaVersion().replace(" ", "%20")).append("&ms_demarrage=").append(app.getTimeToStart())
                            .append("&ms_dispo=").append(app.getTimeToReady())
                            .append("&allows=").append(bit)
                            .append("&reason=").append(r.getRejectReason());
                String u = build.toString();
    		url = new URL(u);
    		stream = url.openStream();
    		reader = new BufferedReader (new InputStreamReader(stream));
    		String line=null;
    		int id = 0;
    		// Reading stops at the first line that parses to a non-zero integer. Blank lines are
    		// skipped, and a non-numeric line is logged and skipped. If no line qualifies, id
    		// stays 0 and 0 is stored.
    		while ((line = reader.readLine())!=null && id == 0){
    			try{
    				if (!"".equals(line))
                                    id = Integer.valueOf(line);
    			}catch(NumberFormatException e){
    				DalsavoIO.warning(this.getClass().getName(), "run", "RegisterNewUser cannot register user : bad user", e);
    			}
    		}
    		reader.close();
    		app.setId(id);
    	} catch (MalformedURLException e) {
    		DalsavoIO.warning(this.getClass().getName(), "run", "RegisterNewUser cannot register user : bad url", e);
		} catch (IOException e) {
    		DalsavoIO.warning(this.getClass().getName(), "run", "RegisterNewUser cannot register user : network error", e);
		}
    }
}
