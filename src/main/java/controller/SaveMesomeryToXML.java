/*
 * Builds a DOM document in memory from the mesomery, then writes it indented to the given file.
 * execute walks the structures in the mesomery's order and writes for each its energy, atoms and
 * bonds, then, for a Lewis structure, its couple and one weight per method of the mesomery. The
 * file is opened only once the whole document is built, so an exception thrown while reading the
 * mesomery leaves the file as it was.
 */
package controller;

import dalsavo.Atom;
import dalsavo.Bond;
import dalsavo.CoupleLocal;
import dalsavo.DalsavoAtom;
import dalsavo.DalsavoBond;
import dalsavo.Energy;
import dalsavo.IMethod;
import dalsavo.Mesomery;
import dalsavo.Structure;
import dalsavo.StructureLocalized;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a mesomery as an XML document: one "structure" element per structure (the delocalized one
 * first) with its energy, its atoms, its bonds, and for a Lewis structure its couple and its weight
 * for each method. Atoms are numbered by their position in the structure ("id", from 1); bonds and
 * couples refer to these numbers.
 */
public class SaveMesomeryToXML {

    Mesomery mesomery;
    File file;

    public SaveMesomeryToXML(Mesomery mesomery, File file) {
        this.mesomery = mesomery;
        this.file = file;
    }

    public void execute() throws ParserConfigurationException, TransformerException, IOException {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("mesomery");
        // Concatenating with "" writes numbers in Java's default string form, for example the
        // double 1.5 as "1.5".
        root.setAttribute("energyMax", "" + mesomery.getEnergyMax());
        doc.appendChild(root);

        for (Structure s : mesomery.getAllStructures()) {
            Element es = child(root, "structure");
            es.setAttribute("name", s.getName());
            es.setAttribute("type", s instanceof StructureLocalized ? "localized" : "delocalized");
            es.setAttribute("nbElecCharge", "" + s.getNbElecCharge());
            es.setAttribute("nbElecPi", "" + s.getSumOfPiElec());
            Energy e = s.getTotalEnergy();
            Element ee = child(es, "energy");
            ee.setAttribute("alpha", "" + e.getAlpha());
            ee.setAttribute("beta", "" + e.getBeta());

            List<Atom> atoms = s.getAtoms();
            for (Atom a : atoms) {
                Element ea = child(es, "atom");
                // The id is indexOf + 1, so the first atom gets 1; indexOf scans the list for each
                // atom, so writing n atoms takes on the order of n² comparisons.
                ea.setAttribute("id", "" + (atoms.indexOf(a) + 1));
                ea.setAttribute("entry", "" + a.getEntry());
                ea.setAttribute("x", "" + a.getX());
                ea.setAttribute("y", "" + a.getY());
                ea.setAttribute("z", "" + a.getZ());
                ea.setAttribute("charge", "" + a.getCharge());
                // seqNum, hX and nbRadR are written only for a DalsavoAtom; other atoms keep just
                // the common attributes.
                if (a instanceof DalsavoAtom) {
                    DalsavoAtom da = (DalsavoAtom) a;
                    ea.setAttribute("seqNum", "" + da.getSeqNum());
                    ea.setAttribute("hX", "" + da.getHx());
                    ea.setAttribute("nbRadR", "" + da.getNbRadR());
                }
            }
            for (Bond b : s.getBonds()) {
                Element eb = child(es, "bond");
                // An end atom that is not in the structure's atom list gives indexOf -1, which is
                // written as id 0.
                eb.setAttribute("atom1", "" + (atoms.indexOf(b.getAtom1()) + 1));
                eb.setAttribute("atom2", "" + (atoms.indexOf(b.getAtom2()) + 1));
                if (b instanceof DalsavoBond) {
                    eb.setAttribute("type", "" + ((DalsavoBond) b).getBondType());
                    eb.setAttribute("hXY", "" + ((DalsavoBond) b).getHxy());
                }
            }
            if (s instanceof StructureLocalized) {
                StructureLocalized sl = (StructureLocalized) s;
                CoupleLocal c = sl.getCouple();
                if (c != null) {
                    Element ec = child(es, "couple");
                    ec.setAttribute("atom1", "" + (atoms.indexOf(c.getAtom1()) + 1));
                    ec.setAttribute("atom2", "" + (atoms.indexOf(c.getAtom2()) + 1));
                }
                // Every method of the mesomery gets a weight element on each Lewis structure,
                // while the delocalized structure gets none.
                for (IMethod m : mesomery.getMethods()) {
                    Element ew = child(es, "weight");
                    ew.setAttribute("method", m.getName());
                    ew.setAttribute("value", "" + sl.getWeight(m.getName()));
                }
            }
        }

        Transformer t = TransformerFactory.newInstance().newTransformer();
        // The default transformer copies the DOM as it is; INDENT only adds line breaks and
        // indentation.
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        OutputStream out = new FileOutputStream(file);
        // The stream is closed in finally, so a failed transform does not leave the file open,
        // though the file may then hold part of the document.
        try {
            t.transform(new DOMSource(doc), new StreamResult(out));
        } finally {
            out.close();
        }
    }

    /**
     * Creates the element in the parent's document and appends it, so it becomes the parent's last
     * child at the time of the call.
     */
    private static Element child(Element parent, String name) {
        Element e = parent.getOwnerDocument().createElement(name);
        parent.appendChild(e);
        return e;
    }
}
