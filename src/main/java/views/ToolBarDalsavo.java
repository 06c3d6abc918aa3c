/*
 * A Swing side panel that holds the molecule editing buttons and display check boxes, plus two
 * labels for the total charge and total energy of the delocalized structure. The constructor
 * registers the panel with the refresh and language managers, then calls setLang, which loads the
 * bundle, texts, fonts and starting label values, and then distribute, which builds the GridBag
 * layout. The mesomery listener callbacks rewrite the two labels when structures are added,
 * changed or removed. The fields bundle, sCharge and sEnergy are filled by setLang and read by
 * setFonts and the listeners, so setLang must run before any of them.
 */
package views;

import controller.EnableActionManager;
import controller.IGlobalCommands;

import dalsavo.Energy;
import dalsavo.IMesomeryListener;
import dalsavo.IMoleculeComponent;
import dalsavo.MesomeryEvent;
import dalsavo.MoleculeEvent;
import dalsavo.Structure;
import dalsavo.StructureDelocalized;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import util.MyJOptionPane;
import util.MyResourceBundle;
import util.languages.ILanguage;
import util.languages.LanguageManager;

/**
 * Barre d'outils Dalsavo : edition de la molecule, affichage de la charge
 * totale et de l'energie totale
 */
@SuppressWarnings("serial")
public class ToolBarDalsavo extends JPanel implements ILanguage,
		IGlobalCommands, IMesomeryListener, IRefresh {

	/**
	 * The app
	 */
	private FrameApp app;

	/**
	 * Add
	 */
	public JToggleButton btAdd = new JToggleButton();

	/**
	 * Change
	 */
	public JToggleButton btChange = new JToggleButton();

	/**
	 * Display Hx/Hxy
	 */
	public JCheckBox btDisplayHxHxy = new JCheckBox();

	/**
	 * Display charges
	 */
	public JCheckBox btDisplayCharges = new JCheckBox();

	/**
	 * Display num atoms
	 */
	public JCheckBox btDisplayNum = new JCheckBox();

	/**
	 * Erase
	 */
	public JButton btErase = new JButton();

	/**
	 * Add charge
	 */

	public JButton btMoleculeAddElecCharge = new JButton();
	/**
	 * Delete charge
	 */

	public JButton btMoleculeRemoveElecCharge = new JButton();

	/**
	 * Move
	 */
	public JToggleButton btMove = new JToggleButton();

	/**
	 * Quit
	 */
	public JButton btQuit = new JButton();

	/**
	 * Remove
	 */
	public JToggleButton btRemove = new JToggleButton();

	/**
	 * Renumerotate atoms
	 */
	public JToggleButton btRenum = new JToggleButton();

	/**
	 * Rotate
	 */
	public JToggleButton btRotate = new JToggleButton();

	/**
	 * Show Results
	 */
	public JButton btShowResults = new JButton();

	/**
	 * Bundle de langue
	 */
	MyResourceBundle bundle;

	/**
	 * Energie de Dalsavo
	 */
	public JLabel lblEDalsavo = new JLabel();

	/**
	 * Dalsavo
	 */
	public JLabel lblDalsavo = new JLabel();

	/**
	 * Total charge
	 */
	public JLabel lblTotalCharge = new JLabel();
	/**
	 * ref string total charge
	 */
	private String sCharge = "";

	/**
	 * ref string total energy
	 */
	private String sEnergy = "";

	/**
	 * 
	 * Constructeur
	 * 
	 * @param anApp
	 *            Application
	 * 
	 */
	public ToolBarDalsavo(FrameApp anApp) {
		super();
		// app must be set before setLang runs, because setLang asks app for the current mesomery
		// view to fill the charge and energy labels.
		this.app = anApp; // l'application
		RefreshManager.getInstance().add(this);
		LanguageManager.getInstance().add(this);
		// setLang runs before distribute, so texts and fonts are already on the components when
		// the layout measures them.
		setLang();
		distribute();
	}

	/**
	 * Nothing happens on this event; the labels change only in oneStructChanged, structureAdded,
	 * structureRemoved and setLang.
	 */
	public void calculated(MesomeryEvent e) {
	}

	/**
	 * 
	 * distribute making layout
	 * 
	 * 
	 * 
	 */

	public void distribute() {
		// Column 0 holds only the title, which spans four columns; every other component sits in
		// columns 1 and 2, one row each from row 2 down to row 16.
		GridBagLayout repartiteur = new GridBagLayout();
		this.setLayout(repartiteur);
		GridBagConstraints contraintes = new GridBagConstraints();

		this.lblDalsavo.setHorizontalAlignment(SwingConstants.CENTER);
		// The width comes from the panel's preferred size while it still holds no components; only
		// the height is fixed at 55 pixels.
		this.lblDalsavo.setPreferredSize(new Dimension((int) this.getPreferredSize()
				.getWidth(), 55));
		this.lblDalsavo.setOpaque(true);
		this.lblDalsavo.setBackground(new Color(0, 153, 255));

		contraintes.gridx = 0;
		contraintes.gridy = 0;
		// The title covers rows 0 and 1 (gridheight 2), with a 5-pixel gap below it before the
		// first button in row 2.
		contraintes.insets = new Insets(0, 0, 5, 0);
		contraintes.gridwidth = 4;
		contraintes.gridheight = 2;
		contraintes.weightx = 0;
		contraintes.weighty = 0;
		contraintes.ipadx = 0;
		contraintes.ipady = 0;
		contraintes.fill = GridBagConstraints.BOTH;
		contraintes.anchor = GridBagConstraints.NORTH;

		this.add(this.lblDalsavo, contraintes);

		// One constraints object is reused for every add, so each block resets every field; a
		// value left unset would carry over from the block before it.
		contraintes.insets = new Insets(0, 0, 0, 0);
		contraintes.gridx = 1;
		contraintes.gridy = 2;
		contraintes.gridwidth = 2;
		contraintes.gridheight = 1;
		contraintes.weightx = 0;
		contraintes.weighty = 0;
		contraintes.ipadx = 0;
		contraintes.ipady = 0;
		contraintes.fill = GridBagConstraints.HORIZONTAL;
		contraintes.anchor = GridBagConstraints.CENTER;

		this.add(this.btAdd, contraintes);

		contraintes.gridx = 1;
		contraintes.gridy = 3;
		contraintes.insets = new Insets(0, 0, 0, 0);
		contraintes.gridwidth = 2;
		contraintes.gridheight = 1;
		contraintes.weightx = 0;
		contraintes.weighty = 0;
		contraintes.ipadx = 0;
		contraintes.ipady = 0;
		contraintes.fill = GridBagConstraints.HORIZONTAL;
		contraintes.anchor = GridBagConstraints.CENTER;

		this.add(this.btChange, contraintes);

		contraintes.gridx = 1;
		contraintes.gridy = 4;
		contraintes.insets = new Insets(0, 0, 0, 0);
		contraintes.gridwidth = 2;
		contraintes.gridheight = 1;
		contraintes.weightx = 0;
		contraintes.weighty = 0;
		contraintes.ipadx = 0;
		contraintes.ipady = 0;
		contraintes.fill = GridBagConstraints.HORIZONTAL;
		contraintes.anchor = GridBagConstraints.CENTER;

		this.add(this.btRemove, contraintes);

		// The total charge label is indented 10 pixels and gets a horizontal weight, so it takes a
		// share of any extra width.
		contraintes.insets = new Insets(0, 10, 0, 0);
		contraintes.gridx = 1;
		contraintes.gridy = 5;
		contraintes.gridwidth = 2;
		contraintes.gridheight = 1;
		contraintes.weightx = 0.5;
		contraintes.weighty = 0;
		contraintes.ipadx = 0;
		contraintes.ipady = 0;
		contraintes.anchor = GridBagConstraints.LINE_START;
		contraintes.fill = GridBagConstraints.HORIZONTAL;

		this.add(this.lblTotalCharge, contraintes);

		contraintes.insets = new Insets(0, 0, 0, 0);
		contraintes.gridx = 1;
		contraintes.gridy = 6;
		// gridwidth 1 with fill NONE puts the add-charge and remove-charge buttons side by side in
		// columns 1 and 2 at their natural size, each centred in its cell.
		contraintes.gridwidth = 1;
		contraintes.gridheight = 1;
		contraintes.weightx = 0.5;
		contraintes.weighty = 0;
		contraintes.ipadx = 0;
		contraintes.ipady = 0;
		contraintes.anchor = GridBagConstraints.CENTER;
		contraintes.fill = GridBagConstraints.NONE;

		this.add(this.btMoleculeAddElecCharge, contraintes);

		contraintes.insets = new Insets(0, 0, 0, 0);
		contraintes.gridx = 2;
		contraintes.gridy = 6;
		contraintes.gridwidth = 1;
		contraintes.gridheight = 1;
		contraintes.weightx = 0.5;
		contraintes.weighty = 0;
		contraintes.ipadx = 0;
		contraintes.ipady = 0;
		contraintes.anchor = GridBagConstraints.CENTER;
		contraintes.fill = GridBagConstraints.NONE;

		this.add(this.btMoleculeRemoveElecCharge, contraintes);

		contraintes.insets = new Insets(0, 0, 0, 0);
		contraintes.gridx = 1;
		contraintes.gridy = 7;
		contraintes.gridwidth = 2;
		contraintes.gridheight = 1;
		contraintes.weightx = 0;
		contraintes.weighty = 0;
		contraintes.ipadx = 0;
		contraintes.ipady = 0;
		contraintes.fill = GridBagConstraints.HORIZONTAL;
		contraintes.anchor = GridBagConstraints.CENTER;

		this.add(this.btMove, contraintes);

		contraintes.insets = new Insets(0, 0, 0, 0);
		contraintes.gridx = 1;
		contraintes.gridy = 8;
		contraintes.gridwidth = 2;
		contraintes.gridheight = 1;
		contraintes.weightx = 0;
		contraintes.weighty = 0;
		contraintes.ipadx = 0;
		contraintes.ipady = 0;
		contraintes.fill = GridBagConstraints.HORIZONTAL;
		contraintes.anchor = GridBagConstraints.CENTER;

		this.add(this.btRotate, contraintes);

		contraintes.insets = new Insets(0, 0, 0, 0);
		contraintes.gridx = 1;
		contraintes.gridy = 9;
		contraintes.gridwidth = 2;
		contraintes.gridheight = 1;
		contraintes.weightx = 0;
		contraintes.weighty = 0;
		contraintes.ipadx = 0;
		contraintes.ipady = 0;
		contraintes.fill = GridBagConstraints.HORIZONTAL;
		contraintes.anchor = GridBagConstraints.CENTER;

		this.add(this.btRenum, contraintes);

		// The three display check boxes are indented 5 pixels and aligned to the start of the line
		// rather than centred.
		contraintes.insets = new Insets(0, 5, 0, 0);
		contraintes.gridx = 1;
		contraintes.gridy = 10;
		contraintes.gridwidth = 2;
		contraintes.gridheight = 1;
		contraintes.weightx = 0;
		contraintes.weighty = 0;
		contraintes.ipadx = 0;
		contraintes.ipady = 0;
		contraintes.fill = GridBagConstraints.HORIZONTAL;
		contraintes.anchor = GridBagConstraints.LINE_START;

		this.add(this.btDisplayNum, contraintes);

		contraintes.insets = new Insets(0, 5, 0, 0);
		contraintes.gridx = 1;
		contraintes.gridy = 11;
		contraintes.gridwidth = 2;
		contraintes.gridheight = 1;
		contraintes.weightx = 0;
		contraintes.weighty = 0;
		contraintes.ipadx = 0;
		contraintes.ipady = 0;
		contraintes.fill = GridBagConstraints.HORIZONTAL;
		contraintes.anchor = GridBagConstraints.LINE_START;

		this.add(this.btDisplayHxHxy, contraintes);

		contraintes.insets = new Insets(0, 5, 0, 0);
		contraintes.gridx = 1;
		contraintes.gridy = 12;
		contraintes.gridwidth = 2;
		contraintes.gridheight = 1;
		contraintes.weightx = 0;
		contraintes.weighty = 0;
		contraintes.ipadx = 0;
		contraintes.ipady = 0;
		contraintes.fill = GridBagConstraints.HORIZONTAL;
		contraintes.anchor = GridBagConstraints.LINE_START;

		this.add(this.btDisplayCharges, contraintes);

		// ipadx and ipady are not reset here; they stay 0 from the previous block.
		contraintes.insets = new Insets(0, 10, 0, 0);
		contraintes.gridx = 1;
		contraintes.gridy = 13;
		contraintes.gridwidth = 2;
		contraintes.gridheight = 1;
		contraintes.weightx = 0;
		contraintes.weighty = 0;
		contraintes.fill = GridBagConstraints.HORIZONTAL;
		contraintes.anchor = GridBagConstraints.LINE_START;

		this.add(this.lblEDalsavo, contraintes);

		contraintes.insets = new Insets(0, 0, 0, 0);
		contraintes.gridx = 1;
		contraintes.gridy = 14;
		contraintes.gridwidth = 2;
		contraintes.gridheight = 1;
		contraintes.weightx = 0;
		contraintes.weighty = 0;
		contraintes.ipadx = 0;
		contraintes.ipady = 0;
		contraintes.fill = GridBagConstraints.HORIZONTAL;
		contraintes.anchor = GridBagConstraints.CENTER;

		this.add(this.btShowResults, contraintes);

		contraintes.insets = new Insets(0, 0, 0, 0);
		contraintes.gridx = 1;
		contraintes.gridy = 15;
		contraintes.gridwidth = 2;
		contraintes.gridheight = 1;
		contraintes.weightx = 0;
		// This is the only row with a vertical weight, so all extra height goes to it; with anchor
		// SOUTH, Erase and the Quit row below it are pushed to the bottom of the panel.
		contraintes.weighty = 1.0;
		contraintes.ipadx = 0;
		contraintes.ipady = 0;
		contraintes.fill = GridBagConstraints.HORIZONTAL;
		contraintes.anchor = GridBagConstraints.SOUTH;

		this.add(this.btErase, contraintes);

		contraintes.insets = new Insets(0, 0, 0, 0);
		contraintes.gridx = 1;
		contraintes.gridy = 16;
		contraintes.gridwidth = 2;
		contraintes.gridheight = 1;
		contraintes.weightx = 0;
		contraintes.weighty = 0;
		contraintes.ipadx = 0;
		contraintes.ipady = 0;
		contraintes.fill = GridBagConstraints.HORIZONTAL;
		contraintes.anchor = GridBagConstraints.SOUTH;

		this.add(this.btQuit, contraintes);

	}

	/**
	 * Nothing happens on this event.
	 */
	public void energyRangeChanged(MesomeryEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Container#getInsets()
	 */
	@Override
	public Insets getInsets() {
		// This sets a 10-pixel margin above and below the components and none at the sides; the
		// layout places everything inside these insets.
		return new Insets(10, 0, 10, 0);
	}

	/**
	 * @return true if checked
	 */
	public boolean isCheckedHxHxy() {
		return this.btDisplayHxHxy.isSelected();
	}

	/**
	 * @return true if checked
	 */
	public boolean isCheckedCharges() {
		return this.btDisplayCharges.isSelected();
	}

	public void oneStructChanged(MesomeryEvent e) {

		Structure s = null;
		// e.what() is cast to MoleculeEvent, so this callback expects the event payload to be a
		// molecule change.
		MoleculeEvent evt = (MoleculeEvent) e.what();
		if (evt != null) {
			// The warning is shown only when nbElecCharge crosses from zero or below to above
			// zero. For example, old 0 and new 1 shows it, but old 1 and new 2 does not. The inner
			// if is the body of this one.
			if (evt.what()=="nbElecCharge")
			if (((Integer)evt.getOldValue()).intValue()<=0 && ((Integer)evt.getNewValue()).intValue() > 0)
				MyJOptionPane.showMessageDialog(app, bundle
						.getString("kWarNegCharge"), LanguageManager.getInstance().getResource("About")
						.getString("kwarning"), JOptionPane.WARNING_MESSAGE);
		}
		// The structure is either the event source itself or the container of the changed molecule
		// component. If the source is neither, s stays null, the labels are left as they are and
		// only the actions are updated.
		if (evt != null && evt.getSource() instanceof Structure)
			s = (Structure) evt.getSource();
		else if (evt != null && evt.getSource() instanceof IMoleculeComponent)
			s = (Structure) ((IMoleculeComponent) evt.getSource())
					.getMoleculeContainer();
		// Only a delocalized structure drives the charge and energy labels.
		if (s instanceof StructureDelocalized) {
			// The shown charge is the negated nbElecCharge. For example, an nbElecCharge of 2 is
			// formatted as -2 into the {0} slot of the sCharge pattern.
			Object[] args = { -s.getNbElecCharge() };
			lblTotalCharge.setText(MessageFormat.format(sCharge, args));
			// Update UI
			lblEDalsavo.setText("<html>" + sEnergy
					+ s.getTotalEnergy() + "</html>");
		}

		// Enable/disable toolbar items
		EnableActionManager.getInstance().updateActionsToEnable(app);
	}

	/**
	 * {@inheritDoc}
	 */

	public void refresh() {
		// Refreshing reruns setLang in full, so texts, fonts and both label values are rebuilt
		// from the current mesomery.
		setLang();

	}

	/**
	 * 
	 * setBackgroundColor : sets the panel background and propagates it to
	 * the check boxes
	 * 
	 * 
	 * 
	 * @param bg
	 *            The background color to set.
	 * 
	 */

	public void setBackgroundColor(Color bg) {
		// Only the three check boxes get the colour directly; setFonts makes the other buttons
		// non-opaque, so the panel colour shows through them.
		super.setBackground(bg);
		this.btDisplayHxHxy.setBackground(bg);
		this.btDisplayCharges.setBackground(bg);
		this.btDisplayNum.setBackground(bg);
	}

	/**
	 * 
	 * sets the fonts of the components and makes the buttons transparent
	 * 
	 * 
	 * 
	 */

	public void setFonts() {
		// The main font is read from the bundle and cast to Font; the energy label uses a fixed
		// 11-point plain Helvetica instead. The title label and the two charge buttons keep their
		// default fonts.
		Font btFont = (Font) bundle.getObject("font");
		Font btFont2 = new Font("Helvetica", Font.PLAIN, 11);
		this.lblTotalCharge.setFont(btFont);
		this.lblEDalsavo.setFont(btFont2);
		this.btAdd.setFont(btFont);
		this.btDisplayHxHxy.setFont(btFont);
		this.btDisplayCharges.setFont(btFont);
		this.btDisplayNum.setFont(btFont);
		this.btChange.setFont(btFont);
		this.btRemove.setFont(btFont);
		this.btMove.setFont(btFont);
		this.btRotate.setFont(btFont);
		this.btRenum.setFont(btFont);
		this.btShowResults.setFont(btFont);
		this.btErase.setFont(btFont);
		this.btQuit.setFont(btFont);
		// setOpaque(false) stops each button from painting its own background, so the panel colour
		// set by setBackgroundColor shows behind it.
		this.btAdd.setOpaque(false);
		this.btMoleculeAddElecCharge.setOpaque(false);
		// transparent
		this.btMoleculeRemoveElecCharge.setOpaque(false);
		btDisplayNum.setOpaque(false);
		btDisplayHxHxy.setOpaque(false);
		btDisplayCharges.setOpaque(false);
		btChange.setOpaque(false);
		btRemove.setOpaque(false);
		btMove.setOpaque(false);
		btRotate.setOpaque(false);
		btRenum.setOpaque(false);
		btShowResults.setOpaque(false);
		// transparente
		btErase.setOpaque(false);

		btQuit.setOpaque(false);

	}

	/**
	 * 
	 * modifies the langage of the textual components
	 * 
	 * 
	 * 
	 */

	public void setLang() {
		// The bundle is fetched again on every call, so after a language switch all texts and the
		// two label patterns come from the new resource.
		bundle = LanguageManager.getInstance().getResource("ToolBarDalsavo");
		// sCharge is a MessageFormat pattern, and the listeners format the charge into it.
		sCharge = bundle.getString("ktotalcharge");
		// sEnergy is an HTML fragment ending in a subscripted "tot" and " = ". Callers append the
		// energy value and wrap the result in html tags, so the label renders the subscript.
		sEnergy = bundle.getString("kenergy") + "<sub>"+ "tot"+"</sub> = ";
		this.lblDalsavo.setText(bundle.getString("khuckel"));
		this.btAdd.setText(bundle.getString("kbuild"));
		this.btChange.setText(bundle.getString("kchange"));
		this.btRemove.setText(bundle.getString("kdelete"));
		this.btMove.setText(bundle.getString("kmove"));
		this.btRotate.setText(bundle.getString("krotate"));
		this.btRenum.setText(bundle.getString("krenum"));
		this.btShowResults.setText(bundle.getString("kresults"));
		this.btErase.setText(bundle.getString("keraseall"));
		this.btMoleculeAddElecCharge.setText(bundle
				.getString("kaddcharge"));
		this.btMoleculeRemoveElecCharge.setText(bundle
				.getString("kdeletecharge"));
		this.btDisplayHxHxy.setText(bundle.getString("kinfos"));
		this.btDisplayCharges.setText(bundle.getString("kcharges"));
		this.btDisplayNum.setText(bundle.getString("knum"));
		this.btQuit.setText(bundle.getString("kquit"));
		// setFonts is called here, after bundle is loaded, because it reads the font from bundle.
		setFonts();
		StructureDelocalized s = null;
		int charge = 0;
		// With no current mesomery view or no delocalized structure (refused user), the labels show
		// charge 0 and an Energy built from (0, 0).
		Energy totalEnergy = new Energy(0, 0);
		// The current view and the delocalized structure must both be present; if either is
		// missing, the default charge 0 and Energy(0, 0) are shown.
		if (app.getCurrentMesomeryView() != null && app.getCurrentMesomery().getDelocalizedStructure() != null) {
			s = app.getCurrentMesomeryView().getMesomery()
					.getDelocalizedStructure();
			// The charge is negated the same way as in the listeners, so setLang and the events
			// show the same sign.
			charge = -s.getNbElecCharge();
			totalEnergy = s.getTotalEnergy();
		}
		Object[] args = { charge };
		lblTotalCharge.setText(MessageFormat.format(sCharge, args));
		// The energy text comes from the string conversion of the Energy object, placed after the
		// sEnergy prefix.
		lblEDalsavo.setText("<html>" + sEnergy + ""
				+ totalEnergy + "</html>");

	}

	/**
	 * This runs when a structure is added. It updates the labels the same way as oneStructChanged,
	 * but it shows no warning and does not update the enabled actions.
	 */
	public void structureAdded(MesomeryEvent e) {
		// if struct is total delocalized, update fields (charge+Energy)
		if ((Structure) e.what() instanceof StructureDelocalized) {
			StructureDelocalized s = (StructureDelocalized) e.what();
			Object[] args = { -s.getNbElecCharge() };
			// Total charge
			lblTotalCharge.setText(MessageFormat.format(sCharge, args));
			// Update UI
			lblEDalsavo.setText("<html>" + sEnergy
					+ s.getTotalEnergy() + "</html>");
		}
	}

	public void structureRemoved(MesomeryEvent e) {
		// Any removal resets the charge text to 0, whichever structure was removed; the energy
		// label keeps its last value.
		Object[] args = { "0" }; // Charge
		// Total charge
		lblTotalCharge.setText(MessageFormat.format(sCharge, args));

	}

}
