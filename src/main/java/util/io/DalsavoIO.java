package util.io;

import Jama.Matrix;

import controller.ActionQuit;

import dalsavo.IDebuggable;

import galvabex.ConnectSQL;

import views.ErrorReport;
import views.FrameApp;
import views.UniqueInstance;

/**
 * <p><b>Dalsavo JAVA</b></p>
 * <p>Responsable de la gestion des erreurs
 * log avec affichage en temps reel sur le support de sortie ou avec restitution
 * differre suivant loption
 * </p>
 * 
 * <p>DalsavoIO : permet pouvoir gerer l'affichage des infos
 * (si la propriete verbose est a vrai) => passer en mode debug</p>
 * 
 * <p>Use MyLogger to keep error and warning msg in memory
 * </p>
 */
public class DalsavoIO {

	/**
	 * When set, every printed verbose line is also appended here; null means console output only.
	 */
	private static StringBuffer buffer = null;
    //TODO prendre en compte les informations pour les niveaux DEBUG, INFO
	private static MyLogger logger = new MyLogger();
	/**
	 * PrintIf text is dropped unless this is true; logger calls are recorded regardless.
	 */
	private static boolean verbose = false;
	/**
	 * Prints msg without a newline, shows the error report and exits with status 99.
	 */
	public static void abandon(String msg) {
		System.out.print(msg);
		reportError();
		System.exit(99);
	}
	public static void begin(String nom) {
		PrintIfln("***BEGIN " + nom);
	}
	public static void debug(IDebuggable object) {
		object.debug();
	}
	public static void end(String nom) {
		PrintIfln("***  END " + nom);
	}
	/** 
	 * log a SEVERE msg with MyLogger
	 */
	public static void error(String classname, String method, String msg) {
		logger.logp("SEVERE",
				classname, method, msg);
	}
	/** 
	 * log a SEVERE msg and its stack trace with MyLogger
	 */
	public static void error(String classname, String method, String msg, Throwable ex) {
		logger.logp("SEVERE", classname, method, msg, ex);
	}
	public static boolean isVerbose() {
		return verbose;
	}
	public static void setVerbose(boolean b) {
		verbose = b;
	}
	/** 
	 * log an INFO msg with MyLogger
	 */
	public static void log(String classname, String method, String msg) {
		logger.logp("INFO",
				classname, method, msg);
	}
	/** 
	 * log an INFO msg and its stack trace with MyLogger
	 */
	public static void log(String classname, String method, String msg, Throwable ex) {
		logger.logp("INFO", classname, method, msg, ex);
	}
	
	/**
	 * Exceptions print their trace and IDebuggable objects run debug() whatever verbose is;
	 * anything else goes through the verbose check. A null obj throws NullPointerException from
	 * toString.
	 */
	public static void PrintIf(Object obj) {
		if (obj instanceof Exception) {
			((Exception) obj).printStackTrace();
		} else if (obj instanceof IDebuggable) {
			((IDebuggable) obj).debug();
		} else {
			PrintIf(obj.toString());
		}
	}
	/**
	 * No newline is added; callers supply their own.
	 */
	public static void PrintIf(String ligne) {
		if (verbose) {
			System.out.print(ligne);
			if (buffer != null) buffer.append(ligne);
		}
	}
	public static void PrintIfln(String ligne) {
		PrintIf(ligne + "\n");
	}
	public static void PrintMatrix(Matrix mat) {
		int nlig = mat.getRowDimension();
		int ncol = mat.getColumnDimension();
		// Each entry is printed as %8.4f, e.g. 1.5 becomes "  1.5000", one matrix row per line.
		double tab[][] = mat.getArrayCopy();
		PrintIf("\n");
		for (int i = 0; i < nlig; i++) {
			for (int j = 0; j < ncol; j++) {
				PrintIf(String.format("%8.4f",tab[i][j]));
			}
			PrintIf("\n");
		}
		PrintIf("\n");
	}
	public static void PrintMatrix(Matrix mat, String nom) {
		begin(nom);
		PrintMatrix(mat);
		end(nom);
	}
	public static void PrintVector(double[] tab) {
		PrintIf("\n");
		for (int i = 0; i < tab.length; i++) {
			PrintIf(String.format("%8.4f",tab[i]));
			PrintIf("\n");
		}
		// PrintIfln on "\n" leaves a blank line after the values.
		PrintIfln("\n");
	}
	public static void PrintVector(double[] tabR, double[] tabI) {
		PrintIf("\n");
		// tabI must be at least as long as tabR.
		for (int i = 0; i < tabR.length; i++) {
			PrintIf(String.format("%8.4f + i%8.4f",tabR[i],tabI[i]));
			PrintIf("\n");
		}
		PrintIfln("\n");
	}
	public static void PrintVector(double[] tabR, double[] tabI, String nom) {
		begin(nom);
		PrintVector(tabR, tabI);
		end(nom);
	}
	public static void PrintVector(double[] tab, String nom) {
		begin(nom);
		PrintVector(tab);
		end(nom);
	}
	/** 
	 * report error in a window, disconnect and quit the application
	 */
	public static void reportError() {
		System.out.println(logger.toString());
		ErrorReport error = new ErrorReport(logger.toString());
		error.setVisible(true);
		//TODO Add envoyer au server SQL
		ConnectSQL.getInstance().
			registerDeconnectApplet(UniqueInstance.getInstance().getFrameApp());
		ActionQuit actionQuit = new ActionQuit(
				UniqueInstance.getInstance().getFrameApp(),99);
		actionQuit.execute();
	}
	/** 
	 * report error in a window, disconnect and quit the application
	 * @param app : the interface to be disconnected after error
	 */
	public static void reportError(FrameApp app) {
		System.out.println(logger.toString());
		ErrorReport error = new ErrorReport(logger.toString());
		error.setVisible(true);
		ConnectSQL.getInstance().
			registerDeconnectApplet(app);
		ActionQuit actionQuit = new ActionQuit(app,99);
		actionQuit.execute();
	}
	/**
	 * Replaces any previous buffer; unsetBuffer stops the copying.
	 */
	public static void setBuffer(StringBuffer buffer) {
		DalsavoIO.buffer = buffer;
	}
	public static void unsetBuffer() {
		buffer=null;
	}
	public static void warning(String classname, String method, String msg) {
		logger.logp("WARNING",
				classname, method, msg);
	}
	public static void warning(String classname, String method, String msg, Throwable ex) {
		logger.logp("WARNING", classname, method, msg, ex);
	}
}
