package views;

import controller.PopUp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;
import javax.swing.text.html.HTMLDocument;

import util.MyResourceBundle;
import util.io.DalsavoIO;
import util.languages.ILanguage;
import util.languages.LanguageManager;

/**
 * Base for result windows. Each one registers in the opened list, RefreshManager and
 * LanguageManager when built and leaves all three in dispose. Subclasses write their text in
 * putResultTXT.
 */
public abstract class FrameResult extends JFrame implements ILanguage, IRefresh, ActionListener
{
	// result default formats
	public static String FORMAT_DECIMAL_RESULT = "#.##";  // data formats (numbers, ...) can be changed in subclasses
	
	// result bundle Strings
	public static String BT_CLOSE;
	/**
	 * Static, so the labels are shared by every frame and set by whichever frame last ran
	 * showResults.
	 */
	public static String BT_REFRESH;
	public static String FRAME_TITLE_RESULT;
	
	// each frame can be modified and refreshed, it has to keep a bundle where it find its resources
	protected MyResourceBundle bundle;
	
	// List of opened FrameResult (for language change)
	protected static ArrayList<FrameResult> opened = new ArrayList<FrameResult>();
	
	/**
	 * Insertion point in docTXT. showResults resets it to 0 and each insertTXT moves it past the
	 * inserted text.
	 */
	protected int offset;  // current position is documents
	HTMLDocument docHTML;
	DefaultStyledDocument docTXT;

	JButton jbFermer, jbRefresh;
	protected JTextPane txtResult;

	// from the "FrameResult" bundle, read by showResults: font size, alignment of texts and tables
	protected int size;
	protected int alignText;
	protected int alignTable;
	private StringBuffer stringResult;
    public static List<FrameResult> getOpened()
    {
        return opened;
    }

	/**
	 * This builds only the frame. The text, title and button labels appear once showResults runs;
	 * before that the static labels may still be null.
	 */
	protected FrameResult()
    {
        opened.add(this); // runtime window list

		RefreshManager.getInstance().add(this); // list of refreshable windows

        LanguageManager.getInstance().add(this);  // list of changing language windows

        final FrameResult frameResult = this;
		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				frameResult.dispose();
			}
		});

	    this.setPreferredSize(new Dimension(500,600));

		this.setSize(new Dimension(100, 100));
		
		final Container contenu = this.getContentPane();
		contenu.setLayout(new BorderLayout(5, 5));
		

		txtResult = new JTextPane();
		txtResult.setPreferredSize(this.getPreferredSize());
		txtResult.setEditable(false);
		PopUp.pop(txtResult);

		
		JScrollPane ascTxtResult = new JScrollPane(txtResult, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		ascTxtResult.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		ascTxtResult.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		ascTxtResult.setPreferredSize(new Dimension(800,600));

		final JPanel panneauBoutons = new JPanel();
		final JPanel panneauBoutons2 = new JPanel();
		jbFermer = new JButton(BT_CLOSE);
		jbFermer.addActionListener(this);
		jbRefresh = new JButton(BT_REFRESH);
		jbRefresh.addActionListener(this);
		panneauBoutons2.add(jbFermer);
		panneauBoutons2.add(jbRefresh);
		panneauBoutons.add(panneauBoutons2, BorderLayout.EAST);

		contenu.add(ascTxtResult, BorderLayout.CENTER);
		contenu.add(panneauBoutons, BorderLayout.SOUTH);

		this.pack();
	}

	public void actionPerformed(ActionEvent e)
	{
		// A JButton's action command defaults to its text, which showResults sets from BT_CLOSE.
		// Any other command, including Refresh, re-renders the results.
		if(BT_CLOSE.equals(e.getActionCommand()))
			this.dispose();
		else
			showResults();
	}

	/**
	 * Leaving all three lists stops the managers from refreshing or relabeling a closed window.
	 * Overrides must call this.
	 */
	public void dispose()
    {
        opened.remove(this);  // remove itself from runtime window list

		RefreshManager.getInstance().remove(this); // remove itself from refresh window list

        LanguageManager.getInstance().remove(this);  // remove itself from language window list
				
		super.dispose();
	}
	
	//
	// HTML Output
	//
	
	protected Color getBgTextColor()
	{
		return Color.WHITE;
	}
	
	protected void insertHTML(String s)
	{
		// stringResult exists only after the first showResults; an earlier call throws
		// NullPointerException.
		stringResult.append(s);
	}
	
	//
	// invariant
	// offset corresponds to position in docTXT
	//
	protected void insertTXT(String s, int size, int align)
	{
		try
		{
			// Example: with offset 10, inserting "abc" puts it at 10 and leaves offset at 13.
			docTXT.insertString(offset, s, null);
			int current = offset;
			offset += s.length();

			// current..offset is attribute of character
			final SimpleAttributeSet aSet = new SimpleAttributeSet();
			
			StyleConstants.setForeground(aSet, Color.BLACK);
			StyleConstants.setBackground(aSet, getBgTextColor());
			StyleConstants.setFontFamily(aSet, "TimesRoman");
			StyleConstants.setFontSize(aSet, size);
			// the style is set between current and offset
			StyledDocument doc = txtResult.getStyledDocument();
			doc.setCharacterAttributes(current, offset, aSet, false);

			// paragraph attributes
			final SimpleAttributeSet bSet = new SimpleAttributeSet();
			StyleConstants.setForeground(bSet, Color.BLACK);
			StyleConstants.setBackground(bSet, getBgTextColor());
			StyleConstants.setFontFamily(bSet, "TimesRoman");
			// alignments = LEFT, RIGHT, JUSTIFIED, CENTER
			StyleConstants.setAlignment(bSet, align);
			StyleConstants.setFontSize(bSet, size);
			doc.setParagraphAttributes(current, offset, bSet, false);
		}
		catch(BadLocationException e)
		{
		    // If insertString threw, offset has not moved yet.
		    DalsavoIO.error(this.getClass().getName(), "insertTXT",
					  e.getMessage(), e);
		    DalsavoIO.reportError();
		}
	}

    /**
     * <b>MUST</b> be implemented in subclasses using insert Strings
     */

	public abstract void putResultTXT();

	public void refresh()
	{
		showResults();
	}

	/**
	 * Rebuilds the window from scratch: reloads the bundle for the current language, resets offset
	 * and the buffers, installs a new document and lets the subclass fill it.
	 */
	public void showResults()
	{
		bundle = LanguageManager.getInstance().getResource("FrameResult");
		
		final Font btFont = (Font) bundle.getObject("font");
		jbFermer.setFont(btFont);
		jbRefresh.setFont(btFont);
		
		// words
		BT_CLOSE = bundle.getString("kclose");
		BT_REFRESH = bundle.getString("krefresh");
		jbFermer.setText(BT_CLOSE);
		jbRefresh.setText(BT_REFRESH);
		FRAME_TITLE_RESULT = bundle.getString("ktitleresults");
		this.setTitle(FRAME_TITLE_RESULT);

		offset= 0;
		stringResult = new StringBuffer();

		docTXT = new DefaultStyledDocument();
		txtResult.setEditorKit(new StyledEditorKit());
	    // text
		txtResult.setContentType("text/plain; charset=UTF-8");
		// Changing the editor kit or content type installs a new document, so setDocument must
		// come after both.
		txtResult.setDocument(docTXT);
		txtResult.setBackground(getBgTextColor());
		
		// frame's orientation for tabs
		txtResult.setComponentOrientation((ComponentOrientation) bundle.getObject("orientation"));

		size = Integer.parseInt(bundle.getString("fontsize2"));
		alignText = (Integer) bundle.getObject("align1");
		alignTable = (Integer) bundle.getObject("align2");

	    putResultTXT();
	}

	/**
	 * A table of tab-separated columns, in the table alignment, with its tab stops (see tabule).
	 */
	protected void insertTable(String table, int xmintabs, int width, int ntabs)
	{
		int deb = offset;
		insertTXT(table, size, alignTable);
		tabule(deb, offset - deb, xmintabs, width, ntabs);
	}

	/**
	 * A matrix with its rows and columns headed by names, columns width apart.
	 */
	protected void insertMatrix(List<?> rows, List<?> columns, double[][] m, int width)
	{
		StringBuffer table = new StringBuffer();
		for (Object c : columns) {
			table.append('\t').append(c);
		}
		table.append('\n');
		for (int r = 0; r < m.length; r++) {
			table.append(rows.get(r));
			for (int c = 0; c < m[r].length; c++) {
				table.append('\t').append(format(m[r][c]));
			}
			table.append('\n');
		}
		insertTable(table.toString(), 0, width, columns.size());
	}

	/**
	 * A number in FORMAT_DECIMAL_RESULT; a rounding residue such as -1e-16 is shown as 0, not -0.
	 */
	protected String format(double x)
	{
		String s = new DecimalFormat(FORMAT_DECIMAL_RESULT).format(x);
		return s.equals("-0") ? "0" : s;
	}
	
	
	/**
	 * Puts one stop at the text edge, then ntabs decimal-aligned stops width apart. Example,
	 * left-to-right with xmintabs 50, width 80, ntabs 3: 0, 130, 210, 290. Right-to-left,
	 * positions count back from the pane's current width, so the pane must already be laid out.
	 */
	@SuppressWarnings("deprecation")
	public void tabule(int deb, int fin, int xmintabs, int width, int ntabs)
	{
		final List list = new ArrayList();

		float pos;
		int align;
		
		if (txtResult.getComponentOrientation().equals(ComponentOrientation.LEFT_TO_RIGHT))
		{
			pos = 0;
			align = TabStop.ALIGN_LEFT;
		}
		else
		{
			pos = txtResult.getWidth();
			align = TabStop.ALIGN_RIGHT;
		}
		
		int leader = TabStop.LEAD_NONE;
	
		TabStop tstop = new TabStop(pos, align, leader);
		list.add(tstop);
		
		for(int j = 0; j < ntabs; j++)
		{
			if (txtResult.getComponentOrientation().equals(ComponentOrientation.LEFT_TO_RIGHT))
				pos = xmintabs + width + j * width;
			else
				pos = txtResult.getWidth() - xmintabs - width - j * width;
			
			align = TabStop.ALIGN_DECIMAL;
			leader = TabStop.LEAD_NONE;
		    tstop = new TabStop(pos, align, leader);
		    list.add(tstop);
		}

		TabStop[] tstops = (TabStop[]) list.toArray(new TabStop[0]);
		
		TabSet tabs = new TabSet(tstops);
		SimpleAttributeSet attributes = new SimpleAttributeSet();
		StyleConstants.setTabSet(attributes, tabs);
		
		// deb is an offset and fin a length, as setParagraphAttributes takes them.
		txtResult.getStyledDocument().setParagraphAttributes(deb, fin, attributes, false);
	}

	/**
	 * A language change re-renders everything, which reloads the bundle.
	 */
	public void setLang()
	{
		refresh();
	}
}
