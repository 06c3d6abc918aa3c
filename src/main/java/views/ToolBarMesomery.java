/*
 * Builds the vertical side panel of the mesomery view: one column of action buttons, energy and
 * weight labels, and a vertical slider whose labelled ticks mark each distinct rounded total
 * energy of the structures. When the user releases the slider, its value is negated and stored as
 * the mesomery's energy maximum. Mesomery events rebuild the tick scale and rewrite the labels for
 * the displayed structure. Code that moves the thumb goes through adjustSlider, which detaches the
 * change listener so the move never reaches setEnergyMax. The constructor registers the panel with
 * the reference, refresh and language managers, and setLang loads the bundle that the label texts
 * read.
 */
package views;

import controller.IGlobalCommands;

import dalsavo.Energy;
import dalsavo.IMesomeryListener;
import dalsavo.IMethod;
import dalsavo.IMoleculeComponent;
import dalsavo.Mesomery;
import dalsavo.MesomeryEvent;
import dalsavo.MethodNameComparator;
import dalsavo.MoleculeEvent;
import dalsavo.Structure;
import dalsavo.StructureLocalized;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import galvabex.ConnectSQL;

import util.DoubleJSlider;
import util.MMaths;
import util.MyResourceBundle;
import util.io.DalsavoIO;
import util.languages.ILanguage;
import util.languages.LanguageManager;
import util.mesomeryReferences.IMesomeryReference;
import util.mesomeryReferences.MesomeryReferenceManager;

public class ToolBarMesomery extends JPanel implements ILanguage, IMesomeryListener, IMesomeryReference, IGlobalCommands, ChangeListener,
        IRefresh {

    public static final double DEFAULT_ENERGY_SLIDER = 0.0;

    /**
     * Initial slider bounds in slider units (negated beta); refreshSlider replaces them once
     * structures exist.
     */
    public static final double MAX_ENERGY_SLIDER = 0.0;

    public static final double MIN_ENERGY_SLIDER = -100;

    /**
     * Formats weight and tau percentages with at most one decimal, e.g. 0.4567 * 100 is shown as
     * 45.7.
     */
    public static final DecimalFormat FORM = new DecimalFormat("#.#");

    /**
     * Static, so it is shared by all instances and overwritten by each setLang call.
     */
    protected static String lblBtResults;

    /**
     * Decimal places used both when rounding energies into buckets and as the slider precision;
     * label table keys are energies scaled by 10^PRECISION.
     */
    public static final int PRECISION = 2;

    /**
     * Starts empty, and because it is declared before lblEnergy, that label is created with empty
     * text until setLang fills it.
     */
    protected String txtLblEmax = "";

    protected FrameApp app;

    public JButton btAutoGenStruct = new JButton();

    public JToggleButton btChangeElectrons = new JToggleButton();

    public JToggleButton btCouple = new JToggleButton();

    public JButton btDuplicate = new JButton();

    public JButton btErase1 = new JButton();

    public JButton btEraseMesomery = new JButton();

    public JButton btShowResultsMesomery = new JButton();

    /**
     * Null until setLang runs; refreshSlider and updateInfoStructure read it, so they must not run
     * before the constructor reaches setLang.
     */
    private MyResourceBundle bundle;

    public JLabel lblEnergy = new JLabel(txtLblEmax);

    public JLabel lblMesomery = new JLabel();

    public JLabel lblWeight = new JLabel();

    /**
     * Source of structures, methods, weights and the energy maximum; the constructor subscribes
     * this panel to its events.
     */
    protected Mesomery mesomery;

    /**
     * Holds the negated beta energy maximum: a thumb at 3.5 stands for an energy maximum of -3.5.
     */
    public DoubleJSlider slider;

    public ToolBarMesomery(FrameApp app, Mesomery mesomery) {
        super();

        // register as a listener
        MesomeryReferenceManager.getInstance().add(this);
        RefreshManager.getInstance().add(this);
        LanguageManager.getInstance().add(this);

        this.app = app;
        this.mesomery = mesomery;
        mesomery.addMesomeryListener(this);

        // create the slider
        slider = new DoubleJSlider("", 0, MIN_ENERGY_SLIDER, MAX_ENERGY_SLIDER);
        slider.setToolTipText(null);
        slider.addChangeListener(this);

        // Layout comes before setLang because setFonts, called from setLang, sizes the header from
        // the panel's preferred size.
        distribute();

        setLang();

        slider.setPrecision(PRECISION);
        slider.setOrientation(DoubleJSlider.VERTICAL);

        // Unlike adjustSlider, this move runs with the listener attached, so stateChanged fires;
        // it returns early while the mesomery has no delocalized structure.
        slider.setDoubleValue(MIN_ENERGY_SLIDER);
    }

    /**
     * Rewrites the labels after a calculation, since the weights and tau values shown for the
     * current structure come from it.
     */
    public void calculated(MesomeryEvent e) {
        updateInfoStructure(app.getCurrentMesomeryView().getCurrentStructure());
    }

    /**
     * Buckets every structure by its beta total energy rounded to PRECISION decimals and counts
     * each bucket; TreeMap keeps keys ascending, so firstKey is the lowest energy. Example:
     * energies rounding to -2.0, -2.0 and -4.25 give {-4.25=1, -2.0=2}. Returns an empty map when
     * there are no structures.
     */
    public synchronized TreeMap<Double, Integer> countStructsByEnergy() {
        TreeMap<Double, Integer> tblCountStructsByEnergy = new TreeMap<Double, Integer>();

        Iterator<Structure> itStruct = mesomery.getAllStructures().iterator();
        while (itStruct.hasNext()) {
            Double e = MMaths.round(itStruct.next().getTotalEnergy().getBeta(), PRECISION);
            try {
                Object o = tblCountStructsByEnergy.get(e);
                if (o != null) {
                    tblCountStructsByEnergy.put(e, ((Integer) o).intValue() + 1);
                } else {
                    tblCountStructsByEnergy.put(e, 1);
                }
            } catch (ClassCastException ex) {
                // A failed count is logged and passed to DalsavoIO.reportError with the frame, and
                // the loop moves on to the next structure.
                DalsavoIO.error(this.getClass().getName(), "TreeMap", "error slider !" + ex.getMessage(), ex);
                DalsavoIO.reportError(app);
            }
        }

        return tblCountStructsByEnergy;
    }

    /**
     * Prints each energy bucket with its count through DalsavoIO.PrintIf.
     */
    public void debug() {
        TreeMap<Double, Integer> tbl = countStructsByEnergy();
        if (tbl == null) {
            return;
        }
        DalsavoIO.PrintIf("*********** Count of structs by Energy **************");
        Iterator<Double> it = tbl.keySet().iterator();

        while (it.hasNext()) {
            Double e = it.next();

            DalsavoIO.PrintIf("Energy : " + e + " beta --- count : " + tbl.get(e));
        }
    }

    /**
     * Lays out a single GridBagLayout column: the header, buttons and labels in rows 0 to 7, the
     * slider over rows 8 to 29, and the two erase buttons in rows 30 and 31 directly beneath it.
     */
    public void distribute() {

        // Layout Manager
        GridBagLayout repartiteur = new GridBagLayout();
        this.setLayout(repartiteur);

        // Constraints
        GridBagConstraints contraintes = new GridBagConstraints();

        contraintes.gridx = 0;
        contraintes.gridy = 0;
        contraintes.insets = new Insets(0, 0, 5, 0);
        contraintes.gridwidth = 1;
        contraintes.gridheight = 1;
        contraintes.weightx = 0;
        contraintes.weighty = 0;
        contraintes.ipadx = 0;
        contraintes.ipady = 0;
        contraintes.fill = GridBagConstraints.BOTH;
        // The header fills its cell both ways and sits at the top.
        contraintes.anchor = GridBagConstraints.NORTH;
        this.add(lblMesomery, contraintes);

        contraintes.gridx = 0;
        contraintes.gridy = 1;
        contraintes.insets = new Insets(0, 0, 0, 0);
        contraintes.gridwidth = 1;
        contraintes.gridheight = 1;
        contraintes.weightx = 0;
        contraintes.weighty = 0;
        contraintes.ipadx = 0;
        contraintes.ipady = 0;
        contraintes.fill = GridBagConstraints.HORIZONTAL;
        contraintes.anchor = GridBagConstraints.CENTER;
        this.add(btAutoGenStruct, contraintes);

        // Expert mode is read only here at layout time, so this button's visibility is fixed when
        // distribute runs.
        btAutoGenStruct.setVisible(app.isExpertMode());

        contraintes.gridx = 0;
        contraintes.gridy = 2;
        contraintes.insets = new Insets(0, 0, 0, 0);
        contraintes.gridwidth = 1;
        contraintes.gridheight = 1;
        contraintes.weightx = 0;
        contraintes.weighty = 0;
        contraintes.ipadx = 0;
        contraintes.ipady = 0;
        contraintes.fill = GridBagConstraints.HORIZONTAL;
        contraintes.anchor = GridBagConstraints.CENTER;
        this.add(btDuplicate, contraintes);

        contraintes.gridx = 0;
        contraintes.gridy = 3;
        contraintes.insets = new Insets(0, 0, 0, 0);
        contraintes.gridwidth = 1;
        contraintes.gridheight = 1;
        contraintes.weightx = 0;
        contraintes.weighty = 0;
        contraintes.ipadx = 0;
        contraintes.ipady = 0;
        contraintes.fill = GridBagConstraints.HORIZONTAL;
        contraintes.anchor = GridBagConstraints.CENTER;
        repartiteur.setConstraints(btChangeElectrons, contraintes);
        this.add(btChangeElectrons, contraintes);

        contraintes.insets = new Insets(0, 0, 0, 0);
        contraintes.gridx = 0;
        contraintes.gridy = 4;
        contraintes.gridwidth = 1;
        contraintes.gridheight = 1;
        contraintes.weightx = 0;
        contraintes.weighty = 0;
        contraintes.ipadx = 0;
        contraintes.ipady = 0;
        contraintes.fill = GridBagConstraints.HORIZONTAL;
        contraintes.anchor = GridBagConstraints.CENTER;
        this.add(btCouple, contraintes);

        btCouple.setVisible(app.isExpertMode());

        // The energy and weight labels are indented 10 pixels from the left edge.
        contraintes.insets = new Insets(0, 10, 0, 0);
        contraintes.gridx = 0;
        contraintes.gridy = 5;
        contraintes.gridwidth = 1;
        contraintes.gridheight = 1;
        contraintes.weightx = 0;
        contraintes.weighty = 0;
        contraintes.ipadx = 0;
        contraintes.ipady = 0;
        contraintes.fill = GridBagConstraints.HORIZONTAL;
        contraintes.anchor = GridBagConstraints.CENTER;
        this.add(lblEnergy, contraintes);

        contraintes.insets = new Insets(0, 10, 0, 0);
        contraintes.gridx = 0;
        contraintes.gridy = 6;
        contraintes.gridwidth = 1;
        contraintes.gridheight = 1;
        contraintes.weightx = 0;
        contraintes.weighty = 0;
        contraintes.ipadx = 0;
        contraintes.ipady = 0;
        contraintes.fill = GridBagConstraints.HORIZONTAL;
        contraintes.anchor = GridBagConstraints.CENTER;
        this.add(lblWeight, contraintes);

        // A fresh constraints object resets every field, including any not set explicitly below.
        contraintes = new GridBagConstraints();
        contraintes.insets = new Insets(0, 0, 0, 0);
        contraintes.gridx = 0;
        contraintes.gridy = 7;
        contraintes.gridwidth = 1;
        contraintes.gridheight = 1;
        contraintes.weightx = 0;
        contraintes.weighty = 0;
        contraintes.ipadx = 0;
        contraintes.ipady = 0;
        contraintes.fill = GridBagConstraints.HORIZONTAL;
        contraintes.anchor = GridBagConstraints.CENTER;
        this.add(btShowResultsMesomery, contraintes);

        // Slider
        contraintes = new GridBagConstraints();
        contraintes.insets = new Insets(0, 0, 0, 0);
        contraintes.gridx = 0;
        contraintes.gridy = 8;
        contraintes.gridwidth = 1;
        // The slider spans 22 rows and is the only component with vertical weight, so it absorbs
        // all extra height; the rows below it start at 8 + 22 = 30.
        contraintes.gridheight = 22;
        contraintes.weightx = 0;
        contraintes.weighty = 1.0;
        contraintes.fill = GridBagConstraints.VERTICAL;
        contraintes.anchor = GridBagConstraints.CENTER;
        contraintes.ipadx = 0;
        contraintes.ipady = 0;
        this.add(slider, contraintes);

        contraintes.insets = new Insets(0, 0, 0, 0);
        contraintes.gridx = 0;
        contraintes.gridy = 30;
        contraintes.gridwidth = 1;
        contraintes.gridheight = 1;
        contraintes.weightx = 0;
        contraintes.weighty = 0;
        contraintes.ipadx = 0;
        contraintes.ipady = 0;
        contraintes.fill = GridBagConstraints.HORIZONTAL;
        contraintes.anchor = GridBagConstraints.CENTER;
        this.add(btErase1, contraintes);

        contraintes.insets = new Insets(0, 0, 0, 0);
        contraintes.gridx = 0;
        contraintes.gridy = 31;
        contraintes.gridwidth = 1;
        contraintes.gridheight = 1;
        contraintes.weightx = 0;
        contraintes.weighty = 0;
        contraintes.ipadx = 0;
        contraintes.ipady = 0;
        contraintes.fill = GridBagConstraints.HORIZONTAL;
        contraintes.anchor = GridBagConstraints.CENTER;
        repartiteur.setConstraints(btEraseMesomery, contraintes);
        this.add(btEraseMesomery, contraintes);

    }

    public void energyRangeChanged(MesomeryEvent e) {
        // Skipped while the user is dragging so the thumb is not moved under the cursor; otherwise
        // the thumb follows the negated energy maximum.
        if (!slider.getValueIsAdjusting()) {
            adjustSlider(-mesomery.getEnergyMax());
        }
    }

    /**
     * Moves the slider without notifying this listener.
     */
    public void adjustSlider(double value) {
        // Detaching first means the mesomery's energy maximum is not rewritten by a move that only
        // mirrors it.
        slider.removeChangeListener(this);

        slider.setDoubleValue(value);

        slider.addChangeListener(this);
    }

    /**
	 * Fixed vertical padding around the toolbar contents.
	 *
	 * @see java.awt.Component#getInsets()
	 */
    public Insets getInsets() {
        // Adds 10 pixels of padding at the top and bottom and none at the sides.
        return new Insets(10, 0, 10, 0);
    }

    public Mesomery getMesomery() {
        return this.mesomery;
    }

    public DoubleJSlider getSlider() {
        return slider;
    }

    /**
     * Resolves the changed structure from the molecule event: the source is either the structure
     * itself or a component whose container is cast to Structure.
     */
    public void oneStructChanged(MesomeryEvent e) {

        MoleculeEvent evt = (MoleculeEvent) e.what();
        Structure s = null;

        if (evt.getSource() instanceof Structure) {
            s = ((Structure) evt.getSource());
        } else if (evt.getSource() instanceof IMoleculeComponent) {
            s = (Structure) ((IMoleculeComponent) evt.getSource()).getMoleculeContainer();
        }

        updateInfoStructure(s);

        // The scale is rebuilt after the labels because the edited structure's energy may now fall
        // into a different bucket.
        refreshSlider();

        // The thumb is pushed only when the edited structure is the one displayed and its negated
        // beta exceeds the energy maximum; e.g. beta -5.0 with maximum 3.0 moves the thumb to 5.0
        // without calling setEnergyMax.
        if (-s.getTotalEnergy().getBeta() > mesomery.getEnergyMax() && s == app.getCurrentMesomeryView().getCurrentStructure()) {
            adjustSlider(-s.getTotalEnergy().getBeta());
        }
    }

    public void refresh() {
        // Language comes first because refreshSlider builds label HTML from the bundle; then the
        // scale, then the info labels.
        setLang();
        refreshSlider();
        updateInfoStructure(app.getCurrentMesomeryView().getCurrentStructure());
    }

    /**
     * Rebuilds the slider bounds and tick labels from the energy buckets with the listener
     * detached, so changing the bounds never reaches setEnergyMax; the listener is reattached at
     * the end.
     */
    public void refreshSlider() {
        slider.removeChangeListener(this);
        slider.setValueIsAdjusting(false);
        TreeMap<Double, Integer> tbl = countStructsByEnergy();
        if (tbl == null) {
            return;
        }
        // Définiton des étiquettes etc.
        Hashtable<Integer, JLabel> labels = new Hashtable<Integer, JLabel>();
        if (!tbl.isEmpty()) {
            // Slider units are negated energies, so the highest bucket gives the minimum: keys
            // -4.25 and -2.0 give min 2.0 and max 4.25.
            double min = -tbl.lastKey().doubleValue();
            double max = -tbl.firstKey().doubleValue();
            Iterator<Double> it = tbl.keySet().iterator();
            while (it.hasNext()) {
                Double e = it.next();
                // The bucket at the top of the energy range (e == -min) is labelled with the
                // phi_tot symbol instead of its count.
                if (e.doubleValue() == -min) {
                    // Label positions are integer slider units: energy -4.25, negated and
                    // multiplied by 10^2, gives key 425.
                    labels.put((int) Math.round(-e.doubleValue() * Math.pow(10., PRECISION)), new JLabel(
                            "<html><head><style type=\"text/css\">" + ".couleur0 {font-family:\"Arial\"; font-size:8px;} " + ".couleur{font-family:\"Arial\"; font-size:8px; color: #FF0000;}" + "</style></head><body><br><span class=\"couleur0\">"
                                    + new Energy(0, e.doubleValue()).betaToString() + " </span></br><span class=\"couleur\">(" + bundle.getString("phi") + "<sub>" + "tot" + "</sub>)</span></body></head></html>"));
                } else {
                    // Every other bucket shows its energy with the structure count in red
                    // parentheses.
                    labels.put((int) Math.round(-e.doubleValue() * Math.pow(10., PRECISION)), new JLabel(
                            "<html><head><style type=\"text/css\">" + ".couleur0 {font-family:\"Arial\"; font-size:8px;} " + ".couleur{font-family:\"Arial\"; font-size:8px; color: #FF0000;}" + "</style></head><body><br><span class=\"couleur0\">"
                                    + new Energy(0, e.doubleValue()).betaToString() + " </span></br><span class=\"couleur\">(" + tbl.get(e) + ")</span></body></head></html>"));
                }

            }
            // With a single bucket min equals max, so max is set to 0; e.g. one bucket at -3.0
            // gives min 3.0 and max 0.
            if (min == max) {
                max = 0;
            }
            // When that single bucket is 0.0, both bounds are 0, so max becomes 1 to keep the
            // range non-zero.
            if (min == 0. && max == 0.) {
                max = 1;
            }

            slider.setDoubleMinimum(min);
            slider.setDoubleMaximum((max));
            slider.setLabelTable(labels);
            slider.setDoubleMajorTickSpacing(0.5);
            slider.setPaintLabels(true);
            slider.setPaintTicks(true);

        } else {
            // With no structures only the labels are hidden; the bounds and the label table stay
            // as they were.
            slider.setPaintLabels(false);
        }
        slider.addChangeListener(this);
    }

    /**
     * Keeps the slider's background matching the panel's.
     */
    public void setBackgroundColor(Color bg) {
        super.setBackground(bg);
        slider.setBackground(bg);
    }

    public void setFonts() {
        // The button font comes from the language bundle and so follows the language; the labels
        // use fixed Helvetica 11.
        Font btFont = (Font) this.bundle.getObject("font");
        Font plainFont = new Font("Helvetica", Font.PLAIN, 11);
        Font boldFont = new Font("Helvetica", Font.BOLD, 11);

        /** ** Energy */
        lblEnergy.setFont(plainFont);

        btAutoGenStruct.setFont(btFont);
        btDuplicate.setFont(btFont);
        btChangeElectrons.setFont(btFont);
        btCouple.setFont(btFont);
        btShowResultsMesomery.setFont(btFont);
        btErase1.setFont(btFont);
        btEraseMesomery.setFont(btFont);

        btAutoGenStruct.setOpaque(false);
        btDuplicate.setOpaque(false);
        btChangeElectrons.setOpaque(false);
        btCouple.setOpaque(false);
        btShowResultsMesomery.setOpaque(false);
        btErase1.setOpaque(false);
        btEraseMesomery.setOpaque(false);

        /** ** Weight */
        lblWeight.setFont(boldFont);
        lblWeight.setForeground(Color.RED);

        lblMesomery.setHorizontalAlignment(SwingConstants.CENTER);
        // The width comes from the panel's current preferred size, so this depends on the layout
        // built by distribute; the height is fixed at 55 pixels.
        lblMesomery.setPreferredSize(new Dimension((int) getPreferredSize().getWidth(), 55));
        lblMesomery.setOpaque(true);
        lblMesomery.setBackground(new Color(255, 102, 0));

    }

    public void setLang() {
        // Reloads the bundle for the current language, then every caption, the fonts and the info
        // labels.
        this.bundle = LanguageManager.getInstance().getResource("ToolBarMesomery");

        txtLblEmax = "<html>" + bundle.getString("kenergy") + "<sub>" + "tot" + "</sub>" + " =</html>";
        lblBtResults = bundle.getString("kresults");

        lblMesomery.setText(bundle.getString("kmesomery"));
        btAutoGenStruct.setText(bundle.getString("kgenerateall"));
        btDuplicate.setText(bundle.getString("kcreate1"));
        btChangeElectrons.setText(bundle.getString("kchangebonds"));
        btCouple.setText(bundle.getString("kcouple"));
        btShowResultsMesomery.setText(bundle.getString("kresults"));

        btErase1.setText(bundle.getString("kerase1"));
        btEraseMesomery.setText(bundle.getString("kerasem"));

        lblEnergy.setText(txtLblEmax);

        setFonts();

        Structure s = null;
        // The view may be absent, in which case updateInfoStructure receives null and takes its
        // non-localized branch.
        if (app.getCurrentMesomeryView() != null) {
            s = app.getCurrentMesomeryView().getCurrentStructure();
        }
        updateInfoStructure(s);
    }

    /**
     * Only swaps the reference; the listener registration made in the constructor stays on the
     * original mesomery.
     */
    public void setMesomery(Mesomery mesomery) {
        this.mesomery = mesomery;
    }

    /**
	 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
	 */
    public void stateChanged(ChangeEvent e) {
        // Acts only on the slider's final value: intermediate drag events are ignored, and nothing
        // happens while there is no mesomery or no delocalized structure.
        if (e.getSource().equals(slider)) {
            if (slider.getValueIsAdjusting()) {
                return;
            }
            if (mesomery == null) {
                return;
            }
            if (mesomery.getDelocalizedStructure() == null) {
                return;
            }

            // Slider units are negated beta, so a thumb at 3.5 sets the energy maximum to -3.5; a
            // duration entry tagged Slider is recorded through ConnectSQL first.
            double beta = -slider.getDoubleValue();
            ConnectSQL.getInstance().registerDuration(app, "Slider");
            mesomery.setEnergyMax(beta);
        }
    }

    public void structureAdded(MesomeryEvent e) {
        refreshSlider();
        // After the scale is rebuilt, the thumb is put back at the negated energy maximum with the
        // listener detached.
        adjustSlider(-mesomery.getEnergyMax());

    }

    public void structureRemoved(MesomeryEvent e) {
        refreshSlider();
        if (mesomery.countLocalizedStructs() == 0) {
            // With no localized structures left, the thumb goes to 0. The listener is still
            // attached here, so stateChanged sets the energy maximum to 0.
            slider.setDoubleValue(0);
        }

        updateInfoStructure(app.getCurrentMesomeryView().getCurrentStructure());

        if (app.getCurrentMesomeryView().countDisplayedStructures() > 0) {
            updateInfoStructure(app.getCurrentMesomeryView().getCurrentStructure());
        }

    }

    /**
     * Fills the energy and weight labels. A localized structure shows its own energy and either an
     * error text or its weight for each method. Anything else, including null, shows tau for each
     * method and the number of selected localized structures.
     */
    public void updateInfoStructure(Structure s) {

        if (s instanceof StructureLocalized) { // if simple structures(non
            // mesomeric non linear
            // combinations)
            lblEnergy.setText("<html>E<sub>" + s.getName() + "</sub> = " + s.getTotalEnergy() + "</html>");

            // Error code 1 shows an incomplete phi text and code 2 an exist text; any other code
            // falls through to the weight display.
            if (((StructureLocalized) s).getError() == 1) {
                lblWeight.setText("<html>" + bundle.getString("phi") + "<sub>" + s.getName() + "</sub> " + bundle.getString("kincomplete") + "</html>");
            } else if (((StructureLocalized) s).getError() == 2) {
                lblWeight.setText("<html>w<sub>" + s.getName() + "</sub> " + bundle.getString("exist") + "</html>");
            }
            // Calcul des poids
            else {

                // Weights are shown only when no structure has an incorrect pi electron count;
                // otherwise the label is cleared.
                if (mesomery.listIncorrectStructPiElecNumber().isEmpty()) {

                    IMethod[] methods = mesomery.getMethods();
                    // Methods are sorted by name so the lines keep a stable order, and lines are
                    // joined with <br>.
                    Arrays.sort(methods, new MethodNameComparator());
                    if (methods != null) {
                        String txtW = "";
                        for (IMethod method : methods) {
                            if (txtW != "") {
                                txtW += "<br>";
                            }
                            String methodName = method.getName();
                            // The weight is a fraction, so 0.4567 for a method is shown as 45.7%
                            // followed by the method name in parentheses.
                            txtW += "w<sub>" + s.getName() + "</sub> = " + FORM.format(((StructureLocalized) s).getWeight(methodName) * 100.0) + "%" + "(" + methodName + ")";
                        }
                        // Display results
                        lblWeight.setText("<html>" + txtW + "</html>");

                    } else {
                        lblWeight.setText("");
                    }
                } else {
                    lblWeight.setText("");
                }

            }
        }

        else {

            // Both labels are cleared when no localized structure is selected or any structure has
            // an incorrect pi electron count.
            if ((mesomery.countSelectedLocalizedStructs() == 0) || (!mesomery.listIncorrectStructPiElecNumber().isEmpty())) {
                lblEnergy.setText("");
                lblWeight.setText("");
            } else {

                IMethod[] methods = mesomery.getMethods();
                Arrays.sort(methods, new MethodNameComparator());
                if (methods != null) {
                    String tau = "";
                    for (IMethod method : methods) {
                        String methodName = method.getName();
                        // Only methods that implement tau contribute a line, so the energy label
                        // can end up as empty html.
                        if (mesomery.getMethod(methodName).isImplementedTau()) {
                            if (tau != "") {
                                tau += "<br>";
                            }
                            tau += MesomeryView.TAU + "<sub>" + method.getName() + "</sub>" + " = " + FORM.format(mesomery.getMethod(methodName).getTau() * 100) + "%";
                        }
                    }
                    // Display results
                    lblEnergy.setText("<html>" + tau + "</html>");

                } else {
                    lblEnergy.setText("");
                }

                // The weight label shows the number of selected localized structures as n_CI.
                lblWeight.setText("<html>n<sub>CI</sub> = " + mesomery.countSelectedLocalizedStructs() + "</html>");

            }
        }
    }

}
