/*
 * Lets the user change an atom's element and its Hx value. The constructor builds one toggle per
 * periodic-table entry except H. It greys out elements that cannot take the atom's current
 * non-hydrogen neighbours and pre-selects the atom's own entry. The toggles, OK and Cancel all
 * report to actionPerformed. On OK the molecule's notifications are held off while the atom is
 * replaced or its Hx is set, then one change is announced and the state is saved. Each dialog is
 * kept in a static list from the end of construction until dispose.
 */
package views;

import controller.ReplaceAtom;
import controller.SaveState;

import dalsavo.Atom;
import dalsavo.Exceptions.HulisException;
import dalsavo.DalsavoAtom;
import dalsavo.Molecule;
import dalsavo.PeriodicTable;
import dalsavo.PeriodicTable.Entry;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import util.MyJOptionPane;
import util.MyResourceBundle;
import util.io.DalsavoIO;
import util.languages.LanguageManager;

public class DialogChangeAtom
 extends MyJDialog
 implements ActionListener
{
	/**
	 * Every dialog still showing; the constructor's last step adds it and dispose removes it, so
	 * callers can find and close the open dialogs.
	 */
	private static ArrayList<DialogChangeAtom> opened = new ArrayList<DialogChangeAtom>();
	

	/**
	 * Returns the live list itself, so a caller that changes it changes the registry.
	 */
	public static List<DialogChangeAtom> getOpened() {
		return opened;
	}

	/**
	 * @uml.property  name="app"
	 * @uml.associationEnd  
	 */
	FrameApp app;
	/**
	 * @uml.property  name="atomSelect"
	 * @uml.associationEnd  
	 */
	Atom atomSelect;
	/**
	 * @uml.property  name="atomToChange"
	 * @uml.associationEnd  
	 */
	Atom atomToChange;

	private String BT_OK;

	private String BT_UNDO;

	/**
	 * @uml.property  name="btCancel"
	 */
	public JButton btCancel;

	/**
	 * @uml.property  name="btOK"
	 */
	public JButton btOK;
	MyResourceBundle bundle;
	/**
	 * One toggle per entry, filled in the constructor; H never gets one, so getButton returns null
	 * for it.
	 */
	private HashMap<Entry, JToggleButton> buttons = new HashMap<Entry, JToggleButton>();

	private String FRAME_TITLE_ATOM_TYPE;

	/**
	 * @uml.property  name="txtHx"
	 */
	public JTextField txtHx;

	/**
	 * Throws if p or atomToChange is null. For a DalsavoAtom the title also gets its sequence
	 * number, and the field starts with its current Hx.
	 */
	public DialogChangeAtom(FrameApp frame, Point p, Atom atomToChange) throws Exception {
		super(JOptionPane.getFrameForComponent(frame));

		app = frame;

		bundle = LanguageManager.getInstance().getResource("DialogChangeAtom");

		Font btFont = (Font) bundle.getObject("font1");
		Font btFont2 = new Font("Helvetica", Font.PLAIN, 11);

		FRAME_TITLE_ATOM_TYPE = bundle.getString("kTitleAtomType");
		BT_OK = bundle.getString("kOK");
		BT_UNDO = bundle.getString("kundo");

		if (p == null)
			throw new Exception("point must be intialized");
		if (atomToChange == null)
			throw new Exception("atom must be initialized");

		txtHx = new JTextField(5);

		String title = FRAME_TITLE_ATOM_TYPE + " " + atomToChange.getSigle();
		if (atomToChange instanceof DalsavoAtom) {
			DalsavoAtom dalsavoAtom = (DalsavoAtom) atomToChange;
			title += ", " + dalsavoAtom.getSeqNum();
			txtHx.setText(Double.toString(dalsavoAtom.getHx()));
		}
		setTitle(title);

		JPanel panneauBouton = new JPanel();
		panneauBouton.setLayout(new GridLayout(4, 4));

		this.atomToChange = atomToChange;

		// création des boutons choix
		atomSelect = null;
		Entry[] listeAtomes = Entry.values();
		JToggleButton boutonTypeAtome;
		ButtonGroup buttonGroup = new ButtonGroup();

		// Each entry but H gets a toggle whose action command is the entry name, which
		// actionPerformed turns back into an Entry with valueOf. An element is disabled when its
		// max neighbour count is below the atom's count of non-H neighbours: with three heavy
		// neighbours, an element allowing two is greyed out.
		for (int i = 0; i < listeAtomes.length; i++)
		{
			if (listeAtomes[i].toString() == "H")
				continue;
			boutonTypeAtome = new JToggleButton(listeAtomes[i].toString());
			boutonTypeAtome.setActionCommand(listeAtomes[i].toString());
			boutonTypeAtome.setText("<html>" + AtomColor.valueOf(listeAtomes[i].toString()).getDevForm() + "</html>");
			/// grise ce qui depasse le nombre de voisins max.
			if (PeriodicTable.getNewAtom(listeAtomes[i]).getNbNeighboursMax() < atomToChange.countNeighboursExcludingH())
				boutonTypeAtome.setEnabled(false);

			// The button group keeps at most one element toggle selected.
			buttonGroup.add(boutonTypeAtome);
			boutonTypeAtome.addActionListener(this);
			boutonTypeAtome.setFont(btFont2);
			panneauBouton.add(boutonTypeAtome);
			
			buttons.put(listeAtomes[i], boutonTypeAtome);

			// For a DalsavoAtom its own entry is pre-selected and atomSelect gets a fresh atom of
			// that entry, so pressing OK at once keeps the element and only applies the typed Hx;
			// for other atoms atomSelect stays null until a toggle is clicked.
			if (atomToChange instanceof DalsavoAtom)
				if (((DalsavoAtom) atomToChange).getEntry() == listeAtomes[i]) {
					boutonTypeAtome.setSelected(true);
					atomSelect = PeriodicTable.getNewAtom(listeAtomes[i]);
				}
		}

		JPanel panneauChamps = new JPanel();
		JLabel lblHx = new JLabel("Hx =");
		lblHx.setFont(btFont2);
		txtHx.setFont(btFont2);
		panneauChamps.setLayout(new FlowLayout());
		panneauChamps.add(lblHx);
		panneauChamps.add(txtHx);

		JPanel panneauOKAnnuler = new JPanel();
		panneauOKAnnuler.setLayout(new FlowLayout());

		btOK = new JButton(BT_OK);
		btOK.setFont(btFont);
		btOK.addActionListener(this);
		panneauOKAnnuler.add(btOK);
		btCancel = new JButton(BT_UNDO);
		btCancel.addActionListener(this);
		btCancel.setFont(btFont);
		panneauOKAnnuler.add(btCancel);

		JPanel panneauBas = new JPanel();
		panneauBas.setLayout(new GridLayout(2, 1));
		panneauBas.add(panneauChamps);
		panneauBas.add(panneauOKAnnuler);

		Container contenu = getContentPane();
		contenu.setLayout(new BorderLayout());
		contenu.add(panneauBouton, BorderLayout.CENTER);
		contenu.add(panneauBas, BorderLayout.SOUTH);

		// Packed before placing, so the dialog has its final size when put at p.
		pack();

		setLocation(p);

		// Registered only once fully built; a constructor that throws leaves the list unchanged.
		opened.add(this);
	}

	/**
	 * @see  java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Fetched before the try so every catch can turn notifications back on.
		Molecule m = atomToChange.getMoleculeContainer();
		try {
			// OK, Cancel and the element toggles all land here and are told apart by action
			// command: the two buttons carry their label text, the toggles an entry name.
			if (e.getActionCommand() == BT_OK) {
				// With no element chosen the dialog shows a notice and stays open.
				if (atomSelect == null) {
					MyJOptionPane.showMessageDialog(this, bundle.getString("katomnull"), bundle.getString("kTitleAtomType"), JOptionPane.INFORMATION_MESSAGE);
					return;
				}

				// Notifications are held off while the atom is changed and turned back on before
				// the single notifyChanged call; each catch below also turns them back on.
				m.setEnabledNotify(false);
				// Parsed after notifications are off; bad text goes to the NumberFormatException
				// handler, which re-enables them.
				double valHx = Double.valueOf(txtHx.getText());
				// A different element is swapped in through ReplaceAtom, with the typed Hx set on
				// the new atom first; the same element only updates Hx on the existing atom.
				if (atomSelect.getEntry() != atomToChange.getEntry()) {
					if (atomSelect instanceof DalsavoAtom) {
						((DalsavoAtom) atomSelect).setHx(valHx);
					}
					new ReplaceAtom(m, atomToChange, atomSelect);
				}
				else if (atomToChange instanceof DalsavoAtom) {
					((DalsavoAtom) atomToChange).setHx(valHx);
				}
				m.setEnabledNotify(true);
				m.notifyChanged();
				
				// The state is saved after the molecule has announced the change, and the dialog
				// closes only on success; any exception leaves it open.
				new SaveState(app).execute();

				dispose();
			}
			else if (e.getActionCommand() == BT_UNDO)
				dispose();
			else {
				// create an atom corresponding to the selected one to get the Hx when entering in a local value.
				atomSelect = PeriodicTable.getNewAtom(PeriodicTable.Entry.valueOf(e.getActionCommand()));
				// Only a DalsavoAtom carries Hx, so the field shows the new element's default Hx;
				// for other atoms the field keeps its text.
				if (atomSelect instanceof DalsavoAtom)
					txtHx.setText(Double.toString(((DalsavoAtom) atomSelect).getHx()));

			}

		}
		catch (NumberFormatException nfe) {
			m.setEnabledNotify(true);
			MyJOptionPane.showMessageDialog(this, bundle.getString("knumeric"), bundle.getString("kTitleAtomType"), JOptionPane.INFORMATION_MESSAGE);
			txtHx.selectAll();
			DalsavoIO.warning(getClass().getName(), "actionPerformed", nfe.getMessage(), nfe);
		}
		catch (HulisException hulisEx) {
			m.setEnabledNotify(true);
			// A HulisException during the change is shown to the user as too many neighbours, with
			// no log entry.
			MyJOptionPane.showMessageDialog(this, bundle.getString("ktoomanyneighbours"), bundle.getString("kTitleAtomType"), JOptionPane.INFORMATION_MESSAGE);
			
		}
		catch (Exception ex)
		{
			// Any other failure is logged as an error and passed to the application's error
			// report.
			m.setEnabledNotify(true);
			DalsavoIO.error(getClass().getName(), "actionPerformed", ex.getMessage(), ex);
			DalsavoIO.reportError(app);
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

	/**
	 * Null for H or any entry without a toggle.
	 */
	public JToggleButton getButton(Entry entry) {
		return buttons.get(entry);
	}

}
