/*
 * Lets the user edit the Hxy value of one bond. The constructor shows the bond's text and puts its
 * current Hxy in a field. A Default button refills the field with the value for the bond's two
 * atom entries without applying it. OK parses the field, sets it on the bond, saves the
 * application state and closes. Open dialogs are tracked in a static list from the end of
 * construction until dispose.
 */
package views;

import controller.SaveState;

import dalsavo.Exceptions.HulisException;
import dalsavo.DalsavoBond;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import util.MyJOptionPane;
import util.MyResourceBundle;
import util.io.DalsavoIO;
import util.languages.LanguageManager;

public class DialogChangeDalsavoBond
 extends MyJDialog
 implements ActionListener
{
	/**
	 * Live dialogs; the constructor's last step adds each one and dispose removes it.
	 */
	private static ArrayList<DialogChangeDalsavoBond> opened = new ArrayList<DialogChangeDalsavoBond>();
	
	/**
	 * Returns the list itself, so changes by the caller affect the registry.
	 */
	public static List<DialogChangeDalsavoBond> getOpened() {
		return opened;
	}

	/**
	 * @uml.property  name="app"
	 * @uml.associationEnd  
	 */
	FrameApp app;
	/**
	 * @uml.property  name="bondToChange"
	 * @uml.associationEnd  
	 */
	DalsavoBond bondToChange;
	/**
	 * @uml.property  name="btOK"
	 */
	public JButton btOK;

	private String BT_DEFAULT;
	private String BT_OK;
	private String BT_UNDO;
	MyResourceBundle bundle;
	private String FRAME_TITLE_BOND_TYPE;
	/**
	 * @uml.property  name="txtHxy"
	 */
	public JTextField txtHxy;

	/**
	 * Throws an Exception if p or bondToChange is null, before any component is built.
	 */
	public DialogChangeDalsavoBond(FrameApp frame, Point p, DalsavoBond bondToChange) throws Exception {
		super(JOptionPane.getFrameForComponent(frame));

		app = frame;

		bundle = LanguageManager.getInstance().getResource("DialogChangeDalsavoBond");

		Font btFont = (Font) bundle.getObject("font1");
		Font btFont2 = new Font("Helvetica", Font.PLAIN, 11);

		FRAME_TITLE_BOND_TYPE = bundle.getString("kTitleChangeBonds");
		BT_DEFAULT = bundle.getString("kdefault");
		BT_OK = bundle.getString("kOK");
		BT_UNDO = bundle.getString("kundo");

		if (p == null)
			throw new Exception("point must be intialized");
		if (bondToChange == null)
			throw new Exception("bond must be initialized");

		JLabel lblLiaison = new JLabel();
		setTitle(FRAME_TITLE_BOND_TYPE);

		lblLiaison.setText(bondToChange.toString());
		lblLiaison.setFont(btFont2);
		this.bondToChange = bondToChange;

		JPanel panneauLabel = new JPanel();
		panneauLabel.add(lblLiaison);

		JPanel panneauChamps = new JPanel();
		JLabel lblHxy = new JLabel("Hxy =");
		lblHxy.setFont(btFont2);
		txtHxy = new JTextField(5);
		txtHxy.setFont(btFont2);
		panneauChamps.setLayout(new FlowLayout());
		panneauChamps.add(lblHxy);
		panneauChamps.add(txtHxy);
		JButton boutonDefaut = new JButton(BT_DEFAULT);
		boutonDefaut.setFont(btFont);
		boutonDefaut.addActionListener(this);
		panneauChamps.add(boutonDefaut);

		JPanel panneauOKAnnuler = new JPanel();
		panneauOKAnnuler.setLayout(new FlowLayout());

		JPanel panneauHaut = new JPanel();
		panneauHaut.setLayout(new GridLayout(2, 1));
		panneauHaut.add(panneauLabel);
		panneauHaut.add(panneauChamps);

		btOK = new JButton(BT_OK);
		btOK.setFont(btFont);
		btOK.addActionListener(this);
		panneauOKAnnuler.add(btOK);
		JButton boutonAnnuler = new JButton(BT_UNDO);
		boutonAnnuler.addActionListener(this);
		boutonAnnuler.setFont(btFont);
		panneauOKAnnuler.add(boutonAnnuler);

		Container contenu = getContentPane();
		contenu.setLayout(new BorderLayout());
		contenu.add(panneauHaut, BorderLayout.CENTER);
		contenu.add(panneauOKAnnuler, BorderLayout.SOUTH);

		// The field starts from the bond's current Hxy, not the table default.
		txtHxy.setText(Double.toString(bondToChange.getHxy()));

		pack();

		setLocation(p);
		
		opened.add(this);
	}

	/**
	 * @see  java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		try {
			// Buttons are told apart by action command, which is each button's label from the
			// bundle. Default only rewrites the field from DalsavoBond.getHxy for the two atoms'
			// entries; nothing reaches the bond until OK.
			if (e.getActionCommand() == BT_OK)
			{
				// Un JOptionPane montrant les erreurs pourrait etre posé si la valeur hxy
				// utilisé n'est pas similaire parce qu'il n'est pas possible de faire une liaison entre ces deux atomes.
				double valHxy = Double.valueOf(txtHxy.getText());
				// A bad number throws before this line, so the bond is left unchanged and the
				// dialog stays open.
				bondToChange.setHxy(valHxy);
				
				// Saved after the change, so the stored state includes the new Hxy.
				new SaveState(app).execute();
				dispose();
			}

			else if (e.getActionCommand() == BT_DEFAULT)
				txtHxy.setText(Double.toString(DalsavoBond.getHxy(bondToChange.getAtom1().getEntry(), bondToChange.getAtom2().getEntry())));

			if (e.getActionCommand() == BT_UNDO)
				dispose();
		}
		catch (NumberFormatException nfe) {
			// Non-numeric text, such as an empty field, shows a notice and selects the text for
			// retyping.
			MyJOptionPane.showMessageDialog(this, bundle.getString("knumeric"), bundle.getString("kTitleChangeBonds"), JOptionPane.INFORMATION_MESSAGE);
			txtHxy.selectAll();
			DalsavoIO.warning(getClass().getName(), "actionPerformed", nfe.getMessage(), nfe);
		}
		catch (HulisException hulisEx)
		{
			// A HulisException is only logged; the user sees no message and the dialog stays open.
			DalsavoIO.error(getClass().getName(), "actionPerformed", hulisEx.getMessage(), hulisEx);
		}
	}

	/**
	 * @see  javax.swing.JDialog#dispose()
	 */
	public void dispose()
	{
		opened.remove(this);

		super.dispose();

	}
}
