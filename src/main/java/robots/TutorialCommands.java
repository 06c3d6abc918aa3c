/*
 * Drives the application's GUI for scripted tutorials: each command moves the pointer and clicks
 * toolbar buttons, menus, structure views and dialogs, then waits for the interface to settle.
 * Commands that trigger a mesomery calculation block on the volatile ok flag. The listener
 * callbacks set that flag, and the waiting command clears it after waking. Screen positions come
 * from the structure view's on-screen origin plus model coordinates scaled by its zoom.
 */
package robots;

import controller.ActionMenuMethod;

import dalsavo.Bond;
import dalsavo.DalsavoAtom;
import dalsavo.DalsavoBond;
import dalsavo.IMesomeryListener;
import dalsavo.MesomeryEvent;
import dalsavo.PeriodicTable.Entry;
import dalsavo.Structure;
import dalsavo.StructureDelocalized;

import java.awt.AWTException;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.geom.Point2D;

import javax.swing.JMenuItem;
import javax.swing.JToggleButton;

import util.ComponentsTools;

import views.DialogChangeAtom;
import views.DialogChangeDalsavoBond;
import views.FrameApp;
import views.StructureView;

public abstract class TutorialCommands extends Tutorial implements IMesomeryListener{
    /**
     * Handshake between the listener callbacks and the waiting commands. It is volatile so that a
     * write from the notifying thread is seen by the polling loop. Waiters reset it to false so
     * that the next wait needs a fresh event.
     */
    public volatile boolean ok=false;
    // Event to indicate when the calcul is done

    @Override
    public void calculated(MesomeryEvent evt) {
            // Any completed calculation releases a waiting command.
            ok=true;
    }

    @Override
    public void energyRangeChanged(MesomeryEvent evt) {

    }

    @Override
    public void oneStructChanged(MesomeryEvent evt) {
        // Sets ok only while the current view shows the delocalized structure; otherwise the event
        // is ignored.
        if (applet.getCurrentMesomeryView().getCurrentStructure() instanceof StructureDelocalized)
            ok=true;
    }

    @Override
    public void structureAdded(MesomeryEvent evt) {

    }

    @Override
    public void structureRemoved(MesomeryEvent evt) {

    }

    public void chooseAllMethods(){
	// Selects every method menu item and runs its action directly, without opening the menu.
	for(JMenuItem item: applet.menuBar.getItemsMethods()){
            item.setSelected(true);
            new ActionMenuMethod(item, applet).execute();
	}
    }
    /**
     * Clicks the atom with this sequence number until its countRadR equals nb, turning on the
     * change-electrons tool first if needed. Each click waits for one ok event, and the loop exits
     * only on an exact match.
     */
    public void putElectrons(int numAtom, int nb){
        if (!applet.toolBarMesomery.btChangeElectrons.isSelected())
            clickChangeElectrons();

        StructureView sv = applet.getCurrentMesomeryView().getCurrentStructureView();
        int ox=(int) sv.getLocationOnScreen().getX(), oy=(int) sv.getLocationOnScreen().getY();
        DalsavoAtom a = (DalsavoAtom)sv.getStructure().getAtomBySeqNum(numAtom);
        // The screen point is the view origin plus the model coordinate times the zoom; for
        // example, ox=100, atom x=50 and zoom=2 give 200.
        int atomx=(int) (ox+a.getX()*sv.getZoom()), atomy=(int) (oy+a.getY()*sv.getZoom());
        mouseMoveSlowly(atomx,atomy);
        while (a.countRadR()!=nb){
            mouseLeftSimpleClick();
            while(!ok)
                sleep(1);
           ok=false;
        }
    }

    /**
     * Runs the same click-until-match loop on the bond between two numbered atoms, stopping when
     * its bond type equals nb.
     */
    public void putElectrons(int numAtom1, int numAtom2, int nb){
        if (!applet.toolBarMesomery.btChangeElectrons.isSelected())
            clickChangeElectrons();

        StructureView sv = applet.getCurrentMesomeryView().getCurrentStructureView();
        int ox=(int) sv.getLocationOnScreen().getX(), oy=(int) sv.getLocationOnScreen().getY();
        Structure s=sv.getStructure();
        DalsavoBond b =(DalsavoBond) s.getBond(s.getAtomBySeqNum(numAtom1), s.getAtomBySeqNum(numAtom2));
        int atomx=(int) (ox+b.getX()*sv.getZoom()), atomy=(int) (oy+b.getY()*sv.getZoom());
        mouseMoveSlowly(atomx,atomy);
        while (b.getBondType()!= nb){
            mouseLeftSimpleClick();
            while(!ok)
                sleep(1);
            ok=false;
        }
    }

    public void clickAddMoleculeCharge(int nb){
        // Makes one button click per unit, so an nb of zero or less clicks nothing.
        for (int i=0; i<nb; i++)
            clickBT(applet.toolBarDalsavo.btMoleculeRemoveElecCharge);

    }

    public void clickRemoveMoleculeCharge(int nb){
        for (int i=0; i<nb; i++)
            clickBT(applet.toolBarDalsavo.btMoleculeAddElecCharge);
    }

    public void selectDelocalizedStructure(){
        // Sets the delocalized structure directly on the view instead of clicking it.
        applet.getCurrentMesomeryView().setCurrentStructure(applet.getCurrentMesomeryView().getMesomery().getDelocalizedStructure());
        waitForIdle();
    }

    public void clickCreate1(){
        clickBT(applet.toolBarMesomery.btDuplicate);
    }

    public void clickChangeElectrons(){
        clickBT(applet.toolBarMesomery.btChangeElectrons);
    }

    public void clickEraseMesomery(){
        clickBT(applet.toolBarMesomery.btEraseMesomery );
        // Returns to the first tab after erasing.
        applet.getCurrentMesomeryView().setSelectedIndex(0);
        waitForIdle();

    }

    public void clickOnTab(String name){

        // "tot" maps to index 0; any other name must parse as an integer index, or Integer.valueOf
        // throws NumberFormatException.
        if ("tot".equals(name))
            applet.getCurrentMesomeryView().setSelectedIndex(0);
        else
            applet.getCurrentMesomeryView().setSelectedIndex(Integer.valueOf(name));
        waitForIdle();
        sleep(5);
    }
    public void clickOnTab(int n){
        applet.getCurrentMesomeryView().setSelectedIndex(n);
        waitForIdle();
        sleep(5);
    }
    public void clickErase1(){
        clickBT(applet.toolBarMesomery.btErase1);
    }

    public void clickBTAdd(){
        clickBT(applet.toolBarDalsavo.btAdd);
    }

    public void clickBTShowHxHxy(){
        clickBT(applet.toolBarDalsavo.btDisplayHxHxy);
    }

    public void clickBTShowNumbering(){
        clickBT(applet.toolBarDalsavo.btDisplayNum);

    }

    public void clickBTChange(){
        clickBT(applet.toolBarDalsavo.btChange);
    }

    public void clickBTShowStructureResults(){
        clickBT(applet.toolBarDalsavo.btShowResults);
    }

    public void clickBTShowMesomeryResults(){
        clickBT(applet.toolBarMesomery.btShowResultsMesomery);
    }

    public void clickBTGenerateAll(){
        // The flag is cleared before the click so that an event left over from earlier work cannot
        // end the wait before generation has finished.
        ok=false;
        clickBT(applet.toolBarMesomery.btAutoGenStruct);
        waitForIdle();
        sleep(5);
	while(!ok)
            sleep(1);
        ok=false;
    }

    public void clickMenuExpert(){
        applet.menuBar.menuExp.doClick();
        waitForIdle();
        sleep(5);
    }

    public void selectMenuExpert(){
        // Unlike clickMenuExpert, which toggles, this clicks only when expert mode is off, so
        // repeated calls leave it on.
        if (applet.menuBar.menuExp.isSelected())
            return;
        applet.menuBar.menuExp.doClick();
        waitForIdle();
        sleep(5);
    }

    public void selectSliderBeta(double beta){
        applet.toolBarMesomery.slider.setDoubleValue(beta);
        waitForIdle();
        // Waits for the calculation caused by the new beta value, then resets the flag.
        while(!ok)
            sleep(1);
        ok = false;
    }

    public void clickMenuAbout(){
        applet.menuBar.menuAbout.doClick();
        waitForIdle();
    }


    public void moveToBT(Component button){
        Point2D bt = ComponentsTools.getCenter(button);
        this.mouseMoveSlowly((int)bt.getX(), (int)bt.getY());
    }

    public void  clickBT(Component button){
        moveToBT(button);
        mouseLeftSimpleClick();
        waitForIdle();
    }

    public void clickBT(JToggleButton button){
        // An already selected toggle button is not clicked again, since a click would deselect it.
        if (button.isSelected()) return;
        Point2D bt = ComponentsTools.getCenter(button);
        this.mouseMoveSlowly((int)bt.getX(), (int)bt.getY());
        mouseLeftSimpleClick();
        waitForIdle();
    }

    /**
     * Each overload maps onto the private putAtom: passing hX sets changeHX, and passing pX and pY
     * sets link.
     */
    public void putAtom(Entry e, int x, int y){
        putAtom(e, 0, false, x, y, 0, 0, false);
    }

    public void putAtom(Entry e, double hX, int x, int y){
        putAtom(e, hX, true, x, y, 0,0, false);
    }

    public void putAtom(Entry e, int x, int y, int pX, int pY){
        putAtom(e, 0, false, x, y, pX,pY, true);
    }

    public void putAtom(Entry e, double hX, int x, int y, int pX, int pY){
    	putAtom(e, hX, true, x, y, pX,pY, true);
    }

    
    /**
     * x and y are pixel offsets inside the structure view and are not scaled by zoom. Without
     * link, one click places the atom and waits for ok; with link, a drag from (pX,pY) to (x,y)
     * creates it. The change dialog is opened afterwards only for a non-carbon element or when an
     * Hx value is requested.
     */
    private void putAtom(Entry e, double hX, boolean changeHX, int x, int y, int pX, int pY, boolean link){
        StructureView sv = applet.getCurrentMesomeryView().getCurrentStructureView();
        int ox=(int) sv.getLocationOnScreen().getX(), oy=(int) sv.getLocationOnScreen().getY();
        clickBTAdd();
        if(!link){
            mouseMoveSlowly(ox + x, oy + y);
            mouseLeftSimpleClick();
            while(!ok) sleep(1);
            ok=false;
        }else{
            link(pX, pY, x, y);
        }
        if (e!=Entry.C||changeHX)
            changeAtom(x,y, e, hX,changeHX);
    }
    
    public void link(int x1, int y1, int x2, int y2){
    	clickBTAdd();
    	StructureView sv = applet.getCurrentMesomeryView().getCurrentStructureView();
 		int ox=(int) sv.getLocationOnScreen().getX(), oy=(int) sv.getLocationOnScreen().getY();
 		mouseMoveSlowly(ox + x1, oy + y1);
        // The press, slow move and release form one drag from (x1,y1) to (x2,y2) while the add
        // tool is active.
        mousePress(InputEvent.BUTTON1_MASK);
        mouseMoveSlowly(ox + x2, oy + y2);
        mouseRelease(InputEvent.BUTTON1_MASK);
        waitForIdle();
    }

    public void changeAtom(int x, int y, Entry e, double hX){
 		changeAtom(x, y, e, hX, true);
    }
    public void changeAtom(int x, int y, Entry e){
    	changeAtom(x, y, e, 0, false);
    }
    public void changeAtom(int x, int y, double hX){
    	changeAtom(x, y, null, hX, true);
    }
    /**
     * Clicks the point with the change tool, polls until a DialogChangeAtom is open and uses the
     * first one listed. A null element keeps the current element, and when changeHX is false the
     * Hx field is left unchanged.
     */
    private void changeAtom(int x, int y, Entry e, double hX, boolean changeHX){
        StructureView sv = applet.getCurrentMesomeryView().getCurrentStructureView();
        int ox=(int) sv.getLocationOnScreen().getX(), oy=(int) sv.getLocationOnScreen().getY();
        clickBTChange();
        mouseMoveSlowly(ox + x, oy + y);
        mouseLeftSimpleClick();
        while (DialogChangeAtom.getOpened().isEmpty())
        	sleep(1);
        DialogChangeAtom dialog = DialogChangeAtom.getOpened().get(0);
        waitForIdle();
        if(e!=null)
        	clickBT(dialog.getButton(e));
        if(changeHX){
        	clickBT(dialog.txtHx);
        	dialog.txtHx.selectAll();
        	waitForIdle();
        	dialog.txtHx.setText(Double.toString(hX));
        	waitForIdle();
        }
        clickBT(dialog.btOK);
        waitForIdle();
    }

    public void changeHXY(int atom1, int atom2, double hXY){
        clickBTChange();
        StructureView sv = applet.getCurrentMesomeryView().getCurrentStructureView();
        int ox=(int) sv.getLocationOnScreen().getX(), oy=(int) sv.getLocationOnScreen().getY();
        Structure s = sv.getStructure();
        Bond b = s.getBond(s.getAtomBySeqNum(atom1), s.getAtomBySeqNum(atom2));
        // The click lands 10 model units to the right of the bond's position before scaling; for
        // example, ox=100, bond x=40 and zoom=1.5 give 175.
        mouseMoveSlowly((int) (ox + (b.getX()+10)*sv.getZoom()), (int) (oy + b.getY()*sv.getZoom()));
        mouseLeftSimpleClick();
        while (DialogChangeDalsavoBond.getOpened().isEmpty()) sleep(1);
        // Edits the first open bond dialog, after polling until one appears.
        DialogChangeDalsavoBond dialog = DialogChangeDalsavoBond.getOpened().get(0);
        waitForIdle();
        clickBT(dialog.txtHxy);
        dialog.txtHxy.selectAll();
        waitForIdle();
        dialog.txtHxy.setText(Double.toString(hXY));
        waitForIdle();
        clickBT(dialog.btOK);
        waitForIdle();
    }


    public TutorialCommands(FrameApp application) throws AWTException {
            super(application);
            // Only the mesomery that is current at construction feeds ok; events from any other
            // mesomery are not received.
            application.getCurrentMesomery().addMesomeryListener(this);
    }
}
