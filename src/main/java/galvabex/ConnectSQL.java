package galvabex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import util.Version;
import util.io.DalsavoIO;

import views.FrameApp;
import views.IApplet;

/**
 * Class dedicated to register access
 *
 */
public class ConnectSQL {
	/**
	 * The version endpoints reply with the major, minor and correction numbers on three separate
	 * lines.
	 */
	public static final String USER_URL = "http://www.app-server.example/register/getnewuser.php",
                                CONNECT_URL= "http://www.app-server.example/register/connectapplet.php",
                                DECONNECT_URL = "http://www.app-server.example/register/deconnectapplet.php",
                                DURATION = "http://www.app-server.example/register/duree.php",
                                CURRENT_VERSION= "http://www.app-server.example/register/currentversion.php",
                                TEST_VERSION= "http://www.app-server.example/register/testversion.php";
	public static final boolean STOP_NETWORK = false;
	/**
	 * Created lazily by getInstance. clear drops it so the next call builds a new one.
	 */
	private static ConnectSQL instance = null;

	public static void clear(){
		instance = null;
	}
	public static ConnectSQL getInstance(){
		if(instance==null)
			instance = new ConnectSQL();
		return instance;
	}

        /**
         * return the current version of the applet on the server
         * @return version or null if cannot register or cannot parse version
         */
        public static Version getCurrentVersion(){
        	URL url;
        	InputStream stream;
        	BufferedReader reader;
        	try{
        		url = new URL(CURRENT_VERSION);
        		stream = url.openStream();
        		reader = new BufferedReader (new InputStreamReader(stream));
        		// A missing line is null, which Integer.valueOf rejects with
        		// NumberFormatException, so a short reply also yields null.
        		int maj = Integer.valueOf(reader.readLine()), min = Integer.valueOf(reader.readLine()), corr = Integer.valueOf(reader.readLine());
        		reader.close();
                        return new Version(maj, min, corr);
        	}catch(NumberFormatException e){
        		DalsavoIO.warning("ConnectSQL", "getCurrentVersion", "getCurrentVersion cannot register user : bad user", e);
        	} catch (MalformedURLException e) {
        		DalsavoIO.warning("ConnectSQL", "getCurrentVersion", "getCurrentVersion cannot register user : bad url", e);
			} catch (IOException e) {
        		DalsavoIO.warning("ConnectSQL", "getCurrentVersion", "getCurrentVersion cannot register user : network error", e);
			}
                return null;
        }
        
        /**
         * return the minimum version of the applet on the server
         * @return version or null if cannot register or cannot parse version
         */
        public static Version getMinimalVersion(){
        	URL url;
        	InputStream stream;
        	BufferedReader reader;
        	try{
        		url = new URL(TEST_VERSION);
        		stream = url.openStream();
        		reader = new BufferedReader (new InputStreamReader(stream));
        		int maj = Integer.valueOf(reader.readLine()), min = Integer.valueOf(reader.readLine()), corr = Integer.valueOf(reader.readLine());
                        return new Version(maj, min, corr);
        	}catch(NumberFormatException e){
        		DalsavoIO.warning("ConnectSQL", "getMinimalVersion", "getCurrentVersion cannot register user : bad user", e);
        	} catch (MalformedURLException e) {
        		DalsavoIO.warning("ConnectSQL", "getMinimalVersion", "getCurrentVersion cannot register user : bad url", e);
			} catch (IOException e) {
        		DalsavoIO.warning("ConnectSQL", "getMinimalVersion", "getCurrentVersion cannot register user : network error", e);
			}
                return null;
        }
        
        
        /**
         * test if the version is older than the minimal version on the server
         * @param v version to test
         * @return true if the version is too old to connect to the database
         */
        public static boolean isOutOfDateVersion(Version v){
        	URL url;
        	InputStream stream;
        	BufferedReader reader;
        	try{
        		url = new URL(TEST_VERSION);
        		stream = url.openStream();
        		reader = new BufferedReader (new InputStreamReader(stream));
        		int maj = Integer.valueOf(reader.readLine()), min = Integer.valueOf(reader.readLine()), corr = Integer.valueOf(reader.readLine());
                        Version minVersion =  new Version(maj, min, corr);
                        // True only when v is strictly older. An equal version counts as current.
                        if (v.compareTo(minVersion)<0)
                            return true;
                        return false;
        	}catch(NumberFormatException e){
        		DalsavoIO.warning("ConnectSQL", "isOutOfDateVersion", "getCurrentVersion cannot register user : bad user", e);
        	} catch (MalformedURLException e) {
        		DalsavoIO.warning("ConnectSQL", "isOutOfDateVersion", "getCurrentVersion cannot register user : bad url", e);
			} catch (IOException e) {
        		DalsavoIO.warning("ConnectSQL", "isOutOfDateVersion", "getCurrentVersion cannot register user : network error", e);
			}
                // If the minimum cannot be read, the version is treated as current, so network
                // trouble never reports it out of date.
                return false;
        }

	
	/**
	 * Register the fact that the applet have been unload
	 * @param app applet to register
	 * @return true if success
	 */
	public boolean registerDeconnectApplet(IApplet app){
		boolean registerOK = false;
		RegisterDeconnectApplet register = new RegisterDeconnectApplet(app.getId());
		register.run();
		registerOK = true;
		return registerOK;
	}
	
	/**
	 * Register the duration of the applet use
	 * @param applet applet to register
	 * @return true if success
	 */
	public boolean registerDuration(IApplet applet){
		RegisterDuration register;
		boolean registerOK=false;
                register = new RegisterDuration(applet.getId());
		register.start();
		registerOK = true;
		return registerOK;
	}
        
	public boolean registerDuration(IApplet applet, String lastCommand){
		RegisterDuration register;
		boolean registerOK=false;
		register = new RegisterDuration(applet.getId(), lastCommand);
		register.start();
		registerOK = true;
		return registerOK;
	}
	
	/**
	 * Register in de database a new user using Hulis
	 * @param app applet to register
	 * @return true if success
	 */
	public boolean registerNewHulisUser(FrameApp app){
		RegisterNewUser register;
		boolean registerOK = false;
		register = new RegisterNewUser(app);
		register.run();
		registerOK = true;
		return registerOK;
	}
	
}
