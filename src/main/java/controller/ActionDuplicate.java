/*
 * Adds one localized structure to the current mesomery under command code "14". After checking the
 * atom sequence numbers and that atoms exist, it asks the mesomery to create the structure. The
 * new structure becomes current when its beta energy does not exceed the stored maximum. It then
 * saves the state, updates the status bar and clicks the change-electrons button.
 */
package controller;

import dalsavo.Exceptions.HulisException;
import dalsavo.Mesomery;
import dalsavo.StructureLocalized;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import util.MyJOptionPane;
import util.MyResourceBundle;
import util.io.DalsavoIO;
import util.languages.ILanguage;
import util.languages.LanguageManager;

import views.FrameApp;

public class ActionDuplicate extends ActionCommand implements ILanguage, ICommand, IGlobalCommands {

    FrameApp app;

    public ActionDuplicate(FrameApp app) {
        super("14");
        LanguageManager.getInstance().add(this);
        // setLang runs before app is assigned, which works because setLang never uses app.
        setLang();
        this.app = app;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        execute();
    }

    @Override
    public void setLang() {
        MyResourceBundle rb2 = LanguageManager.getInstance().getResource("ToolBarMesomery"); //NON-NLS
        MyResourceBundle bundle = LanguageManager.getInstance().getResource("ActionsApp"); //NON-NLS
        setLang(rb2.getString("kcreate1"), bundle.getString("kcreate11"), bundle.getString("kcreate12")); //NON-NLS
    }

    @Override
    public void execute() {
        Mesomery mesomery = app.getCurrentMesomeryView().getMesomery();
        // test on duplicate
        if (!mesomery.getDelocalizedStructure().areCorrectAtomsSeqNum()) {
            MyJOptionPane.showMessageDialog(app, bundle.getString("kerrorseqnum"), bundle.getString("kerrtitle"), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // doing duplicate
        if (mesomery.getDelocalizedStructure().countAtoms() != 0) {
            try {
                StructureLocalized s = mesomery.createLocalizedStructure();

                // updates energy max
                if (s.getTotalEnergy().getBeta() <= mesomery.getEnergyMax()) {
                    mesomery.setEnergyMax(s.getTotalEnergy().getBeta());
                    app.getCurrentMesomeryView().setCurrentStructure(s);
                    app.toolBarMesomery.adjustSlider(-mesomery.getEnergyMax());
                }
                // SaveState is inside the try, so a HulisException skips saving, while the status
                // text and button click below still run.
                new SaveState(app).execute();
            } catch (HulisException e1) {
                DalsavoIO.error(getClass().getName(), "actionPerformed", e1.getMessage(), e1); //NON-NLS
                DalsavoIO.reportError(app);
            }
            app.statusBar.setTxtState(bundle.getString("kcreate12")); //NON-NLS
            app.toolBarMesomery.btChangeElectrons.doClick();
        }
    }
}
