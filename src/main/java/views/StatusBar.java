/*
 * A one-line status panel with a left-aligned label. Its font comes from the "StatusBar" resource
 * bundle, and it registers with RefreshManager and LanguageManager, so refresh and setLang update
 * it. It also implements the mesomery listener interface, but every event method is empty.
 */
package views;

import dalsavo.IMesomeryListener;
import dalsavo.MesomeryEvent;

import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

import util.MyResourceBundle;
import util.languages.ILanguage;
import util.languages.LanguageManager;

public class StatusBar extends JPanel implements ILanguage, IRefresh ,IMesomeryListener{

    protected MyResourceBundle bundle;
    private JLabel txtState;

    /**
     * The text starts out empty; a FlowLayout with a 10-pixel horizontal gap and no vertical gap
     * keeps the label in a single row.
     */
    public StatusBar() {
		RefreshManager.getInstance().add(this);
		LanguageManager.getInstance().add(this);
    	bundle = LanguageManager.getInstance().getResource("StatusBar");
        txtState = new JLabel();
    	txtState.setFont((Font)bundle.getObject("font"));
         this.setLayout(new FlowLayout(FlowLayout.LEFT,10,0));
         this.add(txtState);
         this.setTxtState("");
    }

	public void setLang() {
		// The font stays in "StatusBar". The label shows the "FrameApp" bundle's language-change
		// message.
		bundle = LanguageManager.getInstance().getResource("StatusBar");
		txtState.setFont((Font)bundle.getObject("font"));
		setTxtState((LanguageManager.getInstance().getResource("FrameApp").getString("kchangelang")));
	}

	@Override
	public void calculated(MesomeryEvent e) {
	}

	@Override
	public void energyRangeChanged(MesomeryEvent e) {
	}

	public String getTxtState () {
		return txtState.getText() ;
	}

	@Override
	public void oneStructChanged(MesomeryEvent e) {
		
	}

	/**
	 * Reads the font again from the bundle that setLang last loaded, then repaints.
	 */
	@Override
	public void refresh() {
		Font btFont = (Font)bundle.getObject("font");
		txtState.setFont(btFont);
        this.repaint();			
	}

	/**
	 * Null text is ignored, so the label keeps its old text. The label's preferred size is set to
	 * the whole panel's preferred size.
	 */
	public void setTxtState(String txtState) {
		if (txtState == null) return ;
		this.txtState.setText(txtState);
		this.txtState.setPreferredSize(getPreferredSize());
	}

	@Override
	public void structureAdded(MesomeryEvent e) {
		
	}

	@Override
	public void structureRemoved(MesomeryEvent e) {
		
	}

}
