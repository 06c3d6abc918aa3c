package util.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

public class MyLogger {
	
	/**
	 * Static, so every MyLogger instance appends to one log for the whole program; nothing here
	 * ever clears it.
	 */
	private static StringBuffer log = new StringBuffer();
	
	/**
	 * Append a message, with date, level, source class and method,
	 * to the in-memory log.
	 */
	public void logp(String level, String sourceClass,
			String sourceMethod, String msg) {
		log.append(new Date());
		log.append(" ");
		log.append(sourceClass);
		log.append(" ");
		log.append(sourceMethod);
		log.append("\n");
		log.append(level);
		log.append(": ");
		log.append(msg);
		log.append("\n");
	}

	/**
	 * Append a message and the stack trace of the given throwable
	 * to the in-memory log.
	 * @param	level   One of the message level identifiers, e.g. SEVERE
	 * @param	msg     The string message
	 * @param	thrown  Throwable associated with log message.
	 */
	public void logp(String level, String sourceClass,
			String sourceMethod, String msg, Throwable thrown) {
		// The trace goes to stderr first, then into the log after the message lines.
		thrown.printStackTrace();
		logp(level,sourceClass,sourceMethod,msg);
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		thrown.printStackTrace(new PrintWriter(outStream, true));
		try {
			outStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Appends the buffer's toString, which decodes the captured bytes with the platform
		// charset.
		log.append(outStream);
		log.append("\n");
	}
	public String toString() {
		return log.toString();
	}

}
