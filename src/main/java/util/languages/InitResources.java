/*
 * Registers the program's localized UI resources. Each of the four language methods and
 * initDefault builds a run of MyResourceBundle objects and fills each with key-value pairs: plain
 * or HTML strings, java.awt.Font objects, int sizes and key codes, a Language and a
 * ComponentOrientation. Each bundle goes to MyResourceBundle.addBundle under a base name plus a
 * language suffix (_ar, _en, _fr, _it), or under the bare base name in initDefault. initResources
 * runs all five, get hands a name and Locale to MyResourceBundle.getBundle, and removeResources
 * unregisters every name the init methods register.
 */
package util.languages;

import java.awt.ComponentOrientation;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.Locale;

import util.MyResourceBundle;

/**
 * Keeps no instance fields: everything it produces leaves through static MyResourceBundle calls.
 * So initResources, get and removeResources act the same on any InitResources object, and the
 * static init methods need no object at all.
 */
public class InitResources implements IResource {

    /**
     * A Language is built from a display label, a Locale and an image path. Locale.FRENCH has the
     * language code fr, which matches the _fr suffix of every bundle initFrench registers; english
     * and italian pair the same way with en and it.
     */
    static Language francais = new Language("Français", Locale.FRENCH, "img/francais.png");
    static Language english = new Language("English", Locale.ENGLISH, "img/uk.png");
    /**
     * java.util.Locale offers no predefined Arabic constant, so this locale is built from the code
     * ar, the same text as the _ar suffix on every bundle initArabian registers. The label is
     * typed as literal characters, unlike the escaped values in initArabian.
     */
    static Language arabian = new Language("عربية", new Locale("ar", ""), "img/arabia.png");
    static Language italian = new Language("Italiano", Locale.ITALIAN, "img/italy.png");
   
    /**
     * Index order is francais 0, english 1, arabian 2, italian 3. The elements are the very
     * objects the four fields point at. Each Menu bundle's mdefaultlocale entry stores one of
     * those same objects, so an == test between that entry and an element of this array can
     * succeed.
     */
    public static Language[] languages = {francais, english, arabian, italian};

    public static void initArabian(){
        MyResourceBundle m = new MyResourceBundle();
    // Starts with <html>, so a Swing label or button showing it renders it as HTML. The head
    // defines Style1 at 20px and Style2 at 12px, and the body shows a centred caption with a
    // smaller second line after the <br>. Every language's kmesomery keeps this style block and
    // changes only the two caption texts.
    m.add("kmesomery", "<html><head><style type=\"text/css\">.Style1 {" + "\tfont-size: 20px;font-family: Helvetica, sans-serif;}" + ".Style2 {font-size: 12px;font-family: Helvetica, sans-serif;}</style></head><body><p align=\"center\" class=\"Style1\">\u0644\u0648\u064a\u0633<br>" + "<span class=\"Style2\">\u0627\u0644\u0645\u064a\u0632\u0648\u0645\u064a\u0631\u064a\u0629</span></p></body></html>");
    m.add("kcreate1", "\u0625\u062f\u0631\u0627\u062c");
    m.add("kgenerateall", "\u0625\u062f\u0631\u0627\u062c \u0627\u0644\u0643\u0644");
    m.add("kcouple", "\u0632\u0648\u062c ");
    m.add("kchangebonds", "\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u0627\u062a  \u25cf");
    m.add("kresults", "\u0646\u062a\u0627\u0626\u062c");
    m.add("kerase1", "\u0625\u0632\u0627\u0644\u0629  1");
    m.add("kerasem", "\u0625\u0632\u0627\u0644\u0629 \u0627\u0644\u0645\u064a\u0632\u0648\u0645\u064a\u0631\u064a\u0629");
    // kenergy is the single letter E in every bundle of every language that defines it, so it
    // never varies with the selected language.
    m.add("kenergy", "E");
    m.add("phi", "\u03c8");
    m.add("kCI", "\u062a\u0641\u0627\u0639\u0644 \u0645\u0627 \u0628\u064a\u0646 \u0627\u0644\u0628\u0646\u064a\u0627\u062a");
    m.add("kincomplete", "\u0646\u0627\u0642\u0635");
    m.add("exist", "\u0645\u0632\u062f\u0648\u062c\u0629");
    // Font values are stored as java.awt.Font objects, not names. In ToolBarMesomery the Arabic
    // size is 13, where the French, Italian, English and unsuffixed variants use 11. If Helvetica
    // is not installed, AWT maps the unknown family to its Dialog logical font, so only the style
    // and size are certain to hold.
    m.add("font", new Font("Helvetica", Font.PLAIN, 13));
      // Registers the group under base name plus _ar. The next line points m at a fresh
      // MyResourceBundle; without that reassignment, the following add calls would go into the
      // object just handed to addBundle.
      MyResourceBundle.addBundle("ToolBarMesomery_ar", m);
      
    m = new MyResourceBundle();
    // Uses the same style block as kmesomery, but the second line holds only &nbsp;, an HTML
    // non-breaking space, instead of a subtitle.
    m.add("khuckel", "<html><head><style type=\"text/css\">.Style1 {" + "\tfont-size: 20px;font-family: Helvetica, sans-serif;}" + ".Style2 {font-size: 12px;font-family: Helvetica, sans-serif;}</style></head><body><p align=\"center\" class=\"Style1\">\u0647\u0648\u0643\u0644<br>" + "<span class=\"Style2\">&nbsp;</style></p></body></html>");
    m.add("kbuild", "\u0625\u062f\u0631\u0627\u062c");
    m.add("kchange", "\ufeae\ufef4\ufef4\ufed0\ufe97");
    m.add("kdelete", "\u0625\u0632\u0627\u0644\u0629");
    // The add-charge label is a minus sign and the delete-charge label a plus sign in all five
    // variants. The English ActionsApp texts explain the choice: adding an electron decreases the
    // positive charge and deleting one increases it.
    m.add("kaddcharge", "-");
    m.add("kdeletecharge", "+");
    m.add("kmove", "\u0646\u0642\u0644");
    m.add("krotate", "\u062a\u062f\u0648\u064a\u0631");
    m.add("krenum", "\u062a\u0631\u062a\u064a\u0628");
    m.add("kinfos", "\ufee3\ufe98\ufed0\ufef4\ufeae\u0627\u062a");
    m.add("kcharges", "\ufee6\ufea4\ufeb7");
    m.add("knum", "\u062a\u0631\u0642\u064a\u0645");
    m.add("kresults", "\u0646\u062a\u0627\u0626\u062c");
    m.add("keraseall", "\u0625\u0632\u0627\u0644\u0629 \u0627\u0644\u0643\u0644");
    m.add("kquit", "\u0645\u063a\u0627\u062f\u0631\u0629 \u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062c");
    // In the other variants ktotalcharge is plain text ending in {0}. This one is wrapped in
    // <html> and </html> and opens with {0}, so any code that substitutes the value must keep the
    // tags around it for HTML rendering.
    m.add("ktotalcharge", "<html>{0} = \u0627\ufee0\ufeb8\ufea4\ufee8\ufe94 \u0627\ufee0\ufedc\ufee0\ufef4\ufe94</html>");
    m.add("kenergy", "E");
    m.add("font",new Font("Helvetica", Font.PLAIN, 13));
    m.add("kWarNegCharge","\u0628\u0627\u0631\u0627\u0645\u062a\u0631\u0627\u062a \u0637\u0631\u064a\u0642\u0629 \u0647\u0648\u0643\u0644 \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0627\u0644\u0623\u064a\u0648\u0646\u0627\u062a \u0627\u0644\u0633\u0627\u0644\u0628\u0629 \u0644\u064a\u0633\u062a \u0647\u064a \u0627\u0644\u0623\u062d\u0633\u0646");
     MyResourceBundle.addBundle("ToolBarDalsavo_ar", m);
      
    // The same ten keys make up the StructureView group in all five variants; only the texts and
    // the font size change between languages.
    m = new MyResourceBundle();
    m.add("tooMuchSingleElec","No more than two single electrons");
    m.add("knetcharge","\u0627\u0644\u0634\u062d\u0646\u0629 \u0627\u0644\u0643\u0644\u064a\u0629");
    m.add("kenergy", "E");
    m.add("kelecerror","\u062d\u062f\u062f \u0628\u0646\u064a\u0629 \u0644\u0648\u064a\u0633 \u0628\u062a\u0639\u064a\u064a\u0646 \u0623\u0645\u0627\u0643\u0646");
    m.add("kelecerrorb","\u062a\u0648\u0627\u062c\u062f \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u0627\u062a \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u0627\u062a ");
    // kelecerror1 and kelecerror2 each carry a single {0} slot, as in every other language, so one
    // numeric argument fills either of them.
    m.add("kelecerror1","\u0627\u0644\u0628\u0627\u0642\u064a\u0629 \u0648 \u0627\u0644\u0645\u0645\u0643\u0646 \u0625\u0636\u0627\u0641\u062a\u0647\u0627 {0}");
    m.add("kelecerror2","\u0627\u0644\u062a\u064a \u064a\u062c\u0628 \u0625\u0632\u0627\u0644\u062a\u0647\u0627 {0}");
    m.add("kelecerror4","\u0644\u0642\u062f \u062a\u0645 \u0625\u062f\u0631\u0627\u062c \u0647\u0630\u0627");
    m.add("kelecerror4b","\u0627\u0644\u0634\u0643\u0644 \u0627\u0644\u0645\u064a\u0632\u0648\u0645\u064a\u0631\u064a");
    // Bold at size 13; the other StructureView variants use bold at size 11.
    m.add("font", new Font("Helvetica", Font.BOLD,13));
     MyResourceBundle.addBundle("StructureView_ar", m);
     
    m = new MyResourceBundle();
    // SkelMouseController holds five refusal messages, under the keys ktoomanyneighbours2,
    // removeHAtom, removeHBond, changeHBond and HRadR in every variant. removeHAtom and
    // removeHBond also appear in ActionsApp with separate values, so editing one group leaves the
    // other unchanged.
    m.add("ktoomanyneighbours2","\ufefb \ufef3\ufee4\ufedc\ufee6 \ufedf\ufeec\ufeac\u0647 \u0627\ufef9\u0631\ufe97\ufe92\ufe8e\u0637 \ufe91\ufeac\u0631\u0629 \ufee3\ufea0\ufe8e\u0648\u0631\u0629 \u0623\ufe9f\ufeae\u064d\u0649 ");
    m.add("removeHAtom","\u0644\u0627 \u064a\u0645\u0643\u0646 \u0625\u0632\u0627\u0644\u0629 \u0630\u0631\u0629 \u0647\u064a\u062f\u0631\u0648\u062c\u064a\u0646.");
    m.add("removeHBond","\u0644\u0627 \u064a\u0645\u0643\u0646 \u0625\u0632\u0627\u0644\u0629 \u0631\u0627\u0628\u0637\u0629 \u0647\u064a\u062f\u0631\u0648\u062c\u064a\u0646\u064a\u0629.");
    m.add("changeHBond","\u0644\u0627 \u064a\u0645\u0643\u0646 \u062a\u063a\u064a\u064a\u0631 \u0631\u0627\u0628\u0637\u0629 \u0647\u064a\u062f\u0631\u0648\u062c\u064a\u0646\u064a\u0629.");
    m.add("HRadR","\u0644\u0627 \u064a\u0645\u0643\u0646 \u062a\u063a\u064a\u064a\u0631 \u0639\u062f\u062f \u0627\u0644\u062c\u062f\u0648\u0631 \u0627\u0644\u0645\u062a\u0635\u0644\u0629 \u0628\u0630\u0631\u0629 \u0647\u064a\u062f\u0631\u0648\u062c\u064a\u0646.");
    MyResourceBundle.addBundle("SkelMouseController_ar", m);
     
    m = new MyResourceBundle();
    // The keys are the English button words Yes, No and Cancel in every variant. Only the values
    // vary, so a lookup with those words works whichever language is loaded.
    m.add("Yes","\u0646\u0639\u0645");
    m.add("No","\u0644\u0627");
    m.add("Cancel", "\u0625\u0644\u063a\u0627\u0621");
    MyResourceBundle.addBundle("JOptionPane_ar", m);
    
    m = new MyResourceBundle();
    m.add("pisymbol", "\u03c0");
    m.add("resh0", "\u0644\u0627 \u062a\u0648\u062c\u062f \u0623\u064a\u0629 \u0628\u0646\u064a\u0629. \u0627\u0633\u062a\u0639\u0645\u0644 \u0627\u0644\u0642\u0641\u0644 \u0625\u062d\u062f\u0627\u062b \u0645\u0646 \u0644\u0648\u062d\u0629 \u0627\u0644\u0645\u0641\u0627\u062a\u064a\u062d \u0644\u062a\u062d\u062f\u064a\u062f \u0627\u0644\u0647\u064a\u0643\u0644 \u0627\u0644\u0641\u062d\u0645\u064a \u0644\u0628\u0646\u064a\u0629 \u0627\u0644\u062c\u0632\u064a\u0621 (\u0636\u063a\u0637 \u0648 \u0627\u0633\u062d\u0628) \u062b\u0645 \u0627\u0644\u0642\u0641\u0644 \u062a\u063a\u064a\u064a\u0631 \u0644\u062a\u063a\u064a\u064a\u0631 \u0646\u0648\u0639 \u0627\u0644\u0630\u0631\u0629 (\u062e\u0635\u0627\u0626\u0635 \u0627\u0644\u0630\u0631\u0629 \u0648 \u0627\u0644\u0631\u0648\u0627\u0628\u0637");
    m.add("resh1", "\u0646\u0648\u0639\u064a\u0629 \u0627\u0644\u0630\u0631\u0629");
    m.add("resh2", "\u0639\u062f\u062f \u0627\u0644\u0630\u0631\u0627\u062a : ");
    m.add("resh2a", "\u062f\u0644\u064a\u0644 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645\u064a\u0646 : ");
    m.add("resh3", "\u0639\u062f\u062f \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u0627\u062a : ");
    m.add("resh4", "\u0627\u0644\u0634\u062d\u0646\u0629 \u0627\u0644\u0643\u0644\u064a\u0629 ");
    // resh5, resh6, resh9 and resh10 place a dash and a Roman numeral (-I to -IV) at the end of
    // the string, where the other languages open with 1- to 4-. The numbering is part of the text,
    // not computed.
    m.add("resh5", ": \ufe8e\ufee0\ufee4\u0624\ufe9c\ufeae \u0627\ufee0\ufeec\ufe8e\ufee4\ufee0\ufe98\ufeee\ufee8\ufef2 -I");
    m.add("resh6", ": \u0627\ufee0\ufee4\ufeaa\ufe8e\ufeae\ufe8e\u062a -II");
    m.add("resh7", "\u025bi :  ");
    // This resh8 ends with a \n escape; the resh8 values of the other variants do not.
    m.add("resh8", ": \u0627\ufee0\ufec4\ufe8e\ufed8\ufe94 \u0627\ufee0\ufedc\ufee0\ufef4\ufe94\n");
    m.add("resh9", ": \ufee3\ufebc\ufed4\ufeee\ufed4\ufe94 \u0627\ufee0\ufedc\ufe9c\ufe8e\ufed4\ufe94 \u0627\ufee0\u0625\ufee0\ufedc\ufe98\ufeae\ufeee\ufee8\ufef4\ufe94 : \ufedb\ufee4\ufef4\ufe94 \u0627\ufee0\u0625\ufee0\ufedc\ufe98\ufeae\ufeee\ufee8\ufe8e\u062a \ufecb\ufee0\ufef0 \u0627\ufee0\ufeac\ufeae\ufe8e\u062a \u0648 \ufee3\ufe8e \ufe91\ufef4\ufee6 \u0627\ufee0\ufeac\ufeae\ufe8e\ufe98. \ufedf\ufe8e \ufef3\ufe98\ufee2 \u0627\ufeb4\ufe98\ufecc\ufee4\ufe8e\u0644 \u0627\ufee0\ufedc\ufe9c\ufe8e\ufed4\ufe94 \u0627\ufee0\u0625\ufee0\ufedc\ufe98\ufeae\ufeee\ufee8\ufef4\ufe94 \ufee3\ufe8e \ufe91\ufef4\ufee6 \u0627\ufee0\ufeac\ufeae\ufe8e\u062a \u0627\ufee0\ufed0\ufef4\ufeae \ufee3\ufe98\ufeae\ufe8e\ufe92\ufec4\ufe94 -III");
    m.add("resh10", ": \u0627\ufee0\ufeb8\ufea4\ufee8\ufe94 \u0627\ufee0\ufeac\ufeae\ufef4\ufe94 -IV");
    m.add("resh11","\u0627\u0644\u0634\u062d\u0646\u0629 \u0627\u0644\u0643\u0644\u064a\u0629");
    m.add("resh12","ni :");
    m.add("resh13","\u0627\u0644\u0630\u0631\u0629/\u0627\u0644\u0634\u062d\u0646\u0629");
    // resh131 is a table fragment: it begins inside an open cell and switches to the next one with
    // </td><td>. The surrounding code must therefore write the opening <td> before it and the
    // closing </td> after it. resh13 carries the same two labels as plain text.
    m.add("resh131","<b>\u0627\u0644\u0630\u0631\u0629</b></td><td><b>\u0627\u0644\u0634\u062d\u0646\u0629</b>");
    m.add("ktitleresultstruct","\u0647\u0644\u064a\u0633 : \u0646\u062a\u0627\u0626\u062c \u0637\u0631\u064a\u0642\u0629 \u0647\u0648\u0643\u0644");
    m.add("kdeloc","\u0634\u0643\u0644 \u063a\u064a\u0631 \u0645\u0645\u0631\u0643\u0632");
    m.add("kloc","\u0634\u0643\u0644 \u0645\u0645\u0631\u0643\u0632");
    // Registers this group as FrameResultStruct_ar; removeResources drops it along with the other
    // four FrameResultStruct names.
    MyResourceBundle.addBundle("FrameResultStruct_ar", m);
     
     m = new MyResourceBundle();
   // phitot is an escaped symbol followed by the ASCII letters tot; resmes11 and resmes111 open
   // with the same escaped symbol.
   m.add("phitot", "\u03c8tot");
   m.add("resmesnbgen", "\u0639\u062f\u062f \u0628\u0646\u064a\u0627\u062a \u0644\u0648\u064a\u0633:");
    m.add("resmesnbdisp","\u0639\u062f\u062f \u0628\u0646\u064a\u0627\u062a \u0644\u0648\u064a\u0633 \u0627\u0644\u0641\u0627\u0639\u0644\u0629:");
    m.add("resmes1", "\u062d\u0633\u0627\u0628 \u0627\u0644\u0645\u064a\u0632\u0648\u0645\u064a\u0631\u064a\u0629 \u0639\u0646 \u0637\u0631\u064a\u0642 \u062a\u0641\u0627\u0639\u0644 \u0645\u0627 \u0628\u064a\u0646 \u0627\u0644\u0628\u0646\u064a\u0627\u062a");
    m.add("resmes2", " \u0645\u0635\u0641\u0648\u0641\u0629 \u0627\u0644\u0645\u0639\u0627\u0645\u0644\u0627\u062aB\u0627\u0644\u0645\u0633\u062a\u0639\u0645\u0644\u0629");
    m.add("resmes3", "\u0627\u0644\u0645\u0635\u0641\u0648\u0641\u0629 \u0627\u0644\u0623\u0648\u0644\u0649C");
    m.add("resmes4", "\u0627\u0644\u0642\u064a\u0645 \u0627\u0644\u062e\u0627\u0635\u0629An");
    m.add("resmes5", "\u0627\u0644\u0642\u064a\u0645 \u0627\u0644\u0645\u0648\u062c\u0628\u0629 \u0627\u0644\u0648\u062d\u064a\u062f\u0629Bn = -(1 / (An - 1)");
    m.add("resmes6", "\u0623\u062d\u0633\u0646 \u0642\u064a\u0645Bn");
    m.add("resmes7", "\u0627\u0644\u0645\u0624\u062b\u0631 \u0627\u0644\u0647\u0627\u0645\u0644\u062a\u0648\u0646\u064a \u0644\u062a\u0641\u0627\u0639\u0644 \u0645\u0627 \u0628\u064a\u0646 \u0627\u0644\u0628\u0646\u064a\u0627\u062a");
    m.add("hlpOverlap", "    Overlap HLP matrix :");
    m.add("resmes10", "\u0627\u0644\u0623\u0634\u0639\u0629 \u0627\u0644\u062e\u0627\u0635\u0629(Ci)    \u0648 \u0648\u0632\u0646\u0647\u0627(Wi)    \u0641\u064a \u0627\u0644\u0645\u064a\u0632\u0648\u0645\u064a\u0631\u064a\u0629 \u0639\u0646 \u0637\u0631\u064a\u0642 \u0645\u0642\u0627\u0631\u0628\u0629HL-CI");
    m.add("resmes11", "\u03c8tot = C1.\u03c81 + C2.\u03c82 ...");
    // resmes11 and resmes111 hold one expression twice: once as plain text, and once as HTML with
    // <sub> tags for the indices. All five variants keep the pair in step.
    m.add("resmes111", "\u03c8<sub>tot</sub> = C<sub>1</sub>.\u03c8<sub>1</sub> + C<sub>2</sub>.\u03c8<sub>2</sub> ...");
    m.add("nothingmesomery", "\u0625\u062d\u062f\u0627\u062b \u0628\u0646\u064a\u0627\u062a \u0644\u0648\u064a\u0633 \u0628\u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u0627\u0644\u0642\u0641\u0644\u064a\u0646 \u0625\u062d\u062f\u0627\u062b \u0648 \u0625\u0644\u0643\u062a\u0631\u0648\u0646\u0627\u062a");
    // Three placeholders, {0} to {2}, as in every kelecerror of the FrameResultMesomery variants,
    // so callers pass three arguments in the same order whatever the language.
    m.add("kelecerror",":{0}    \u0639\u062f\u062f \u0625\u0644\u0643\u062a\u0631\u0648\u0646\u0627\u062a \u03c0    \u063a\u064a\u0631 \u0645\u0646\u0627\u0633\u0628, \u0644\u0642\u062f \u062a\u0645 \u0648\u0636\u0639 {1}    \u0639\u0648\u0636 {2}");
    m.add("tooMuchSingleElec", "No more than two single electrons");
    m.add("kelecerror3","\u062e\u0637\u0623 \u0641\u064a \u062d\u0633\u0627\u0628 \u0627\u0644\u0645\u062f\u0627\u0631\u0627\u062a");
    m.add("kelecerror4","\u0645\u0632\u062f\u0648\u062c\u0629");
    m.add("ktitleresultsmesomery","\u0647\u0644\u064a\u0633 : \u0646\u062a\u0627\u0626\u062c \u0627\u0644\u0645\u064a\u0632\u0648\u0645\u064a\u0631\u064a\u0629");
    // waitweights also exists in the About bundle with a different value; the two keys share a
    // name but live in separate bundles, so each is read from its own group.
    m.add("waitweights","\u0639\u0645\u0644\u064a\u0629 \u0627\u0644\u0625\u062f\u0631\u0627\u062c \u0627\u0644\u0622\u0644\u064a \u0644\u0628\u0646\u064a\u0627\u062a \u0644\u0648\u064a\u0633 \u0645\u0633\u062a\u0645\u0631\u0629");
    MyResourceBundle.addBundle("FrameResultMesomery_ar", m);
    
    m = new MyResourceBundle();
    m.add("kclose", "\u0625\u063a\u0644\u0627\u0642");
    m.add("krefresh", "\u062a\u062d\u0630\u064a\u062b");
    m.add("kbttxt", "\u0646\u0635");
    m.add("kbthtml", "html");
    m.add("ktitleresults", "\u0647\u0644\u064a\u0633 : \u0646\u062a\u0627\u0626\u062c");
    // FrameResult mixes value types. font is a Font, fontsize2 is the string 12 rather than a
    // number, align1 and align2 are int literals, and orientation is a ComponentOrientation
    // object. A reader has to cast or parse each entry to match its type.
    m.add("font", new Font("Helvetica", Font.PLAIN, 13));
   m.add("fontsize2", "12");
   // align1 is 2 in this variant and 0 in the other four FrameResult variants; align2 is 0 in all
   // five.
   m.add("align1", 2);
   m.add("align2", 0);
   m.add("orientation",ComponentOrientation.LEFT_TO_RIGHT);
   MyResourceBundle.addBundle("FrameResult_ar", m);
    
    m = new MyResourceBundle();
    // Layout sizes in pixels, identical in all five FrameApp variants. They add up: kpanelmolw 440
    // plus ktoolbarw 110 plus ktoolbarmw 110 gives 660, the kframew value.
    m.add("kframew", 660);
    m.add("kframeh", 520);
    m.add("kpanelmolw", 440);
    m.add("ktoolbarw", 110);
    // kstatusbarh is the only height besides kframeh; subtracting its 25 from the 520 of kframeh
    // leaves 495.
    m.add("kstatusbarh", 25);
    m.add("ktoolbarmw", 110);
    // kchangelang is the one FrameApp entry whose value depends on the language.
    m.add("kchangelang", "\u062a\u0645 \u0627\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u0644\u063a\u0629 \u0627\u0644\u0639\u0631\u0628\u064a\u0629");
    MyResourceBundle.addBundle("FrameApp_ar", m);
     
    m = new MyResourceBundle();
      // DialogChangeAtom has eight keys. It shares kOK, kundo, kdefault, knumeric and font1 with
      // DialogChangeDalsavoBond, but uses kTitleAtomType as its title key and adds
      // ktoomanyneighbours and katomnull.
      m.add("kTitleAtomType", "\u062a\u063a\u064a\u064a\u0631 \u0627\u0644\u0630\u0631\u0629");
      m.add("kOK", "\u0645\u0648\u0627\u0641\u0642");
      m.add("kundo", "\u0625\u0644\u063a\u0627\u0621");
      m.add("kdefault", "\u0627\u0644\u062d\u0627\u0644\u0629 \u0627\u0644\u0627\u0641\u062a\u0631\u0627\u0636\u064a\u0629");
      m.add("ktoomanyneighbours", "I  \u0644\u0627 \u064a\u0645\u0643\u0646 \u062a\u063a\u064a\u064a\u0631 \u0646\u0648\u0639 \u0627\u0644\u0630\u0631\u0629: \u0625\u0628\u062f\u0623 \u0628\u0625\u0632\u0627\u0644\u0629 \u0630\u0631\u0627\u062a \u0645\u0631\u062a\u0628\u0637\u0629 \u0628\u0647\u0630\u0647 \u0627\u0644");
      m.add("katomnull", "You must choose an atom type");
       m.add("knumeric", "\u064a\u062c\u0628 \u0623\u0646 \u062a\u0643\u0648\u0646hXY \u0642\u064a\u0645\u0629 \u0631\u0642\u0645\u064a\u0629");
       // The dialog bundles name their font font1 and ErrorReport uses font2. The menu bundles use
       // mnfont, and the toolbar, structure, result and status bar bundles use font, so the key
       // must match the bundle it is read from.
       m.add("font1", new Font("Helvetica", Font.PLAIN, 13));
      MyResourceBundle.addBundle("DialogChangeAtom_ar", m);
    
     m = new MyResourceBundle();
    // The bond dialog group has six keys, against eight in DialogChangeAtom; its title key is
    // kTitleChangeBonds.
    m.add("kTitleChangeBonds", "\u062a\u063a\u064a\u064a\u0631 \u0631\u0627\u0628\u0637\u0629 \u0643\u064a\u0645\u064a\u0627\u0626\u064a\u0629");
    m.add("kOK", "\u0645\u0648\u0627\u0641\u0642");
    m.add("kundo", "\u0625\u0644\u063a\u0627\u0621");
   m.add("kdefault", "\u0627\u0644\u062d\u0627\u0644\u0629 \u0627\u0644\u0627\u0641\u062a\u0631\u0627\u0636\u064a\u0629");
   m.add("knumeric", "\u064a\u062c\u0628 \u0623\u0646 \u062a\u0643\u0648\u0646hXY \u0642\u064a\u0645\u0629 \u0631\u0642\u0645\u064a\u0629");
   m.add("font1", new Font("Helvetica", Font.PLAIN, 13));
  MyResourceBundle.addBundle("DialogChangeDalsavoBond_ar", m);
     
    m = new MyResourceBundle();
    m.add("kbuild1", "\u0625\u062f\u0631\u0627\u062c \u0627\u0644\u0630\u0631\u0627\u062a \u0648 \u0627\u0644\u0631\u0648\u0627\u0628\u0637" );
    m.add("kbuild2", "\u0625\u0636\u0627\u0641\u0629 \u0630\u0631\u0627\u062a \u062c\u062f\u064a\u062f\u0629 \u0639\u0646 \u0637\u0631\u064a\u0642 \u0636\u063a\u0637 \u0648 \u0636\u063a\u0637-\u0633\u062d\u0628 \u0639\u0644\u0649 \u0645\u0633\u062a\u0648\u0649 \u0627\u0644\u0644\u0648\u062d \u0627\u0644\u0645\u0631\u0643\u0632\u064a");
    m.add("kchange1", "\u062a\u063a\u064a\u064a\u0631 \u062e\u0635\u0627\u0626\u0635 \u0627\u0644\u0630\u0631\u0627\u062a \u0648 \u0627\u0644\u0631\u0648\u0627\u0628\u0637");
    m.add("kchange2", "\u0625\u0636\u063a\u0637 \u0639\u0644\u0649 \u0627\u0644\u0630\u0631\u0629 \u0623\u0648 \u0627\u0644\u0631\u0627\u0628\u0637\u0629 \u0627\u0644\u0645\u0631\u0627\u062f \u062a\u063a\u064a\u064a\u0631 \u062e\u0635\u0627\u0626\u0635\u0647\u0627");
    // kdelete2 is added before kdelete1 here, as in French and Italian; the unsuffixed and English
    // bundles add them the other way round.
    m.add("kdelete2", "\u0625\u0636\u063a\u0637 \u0639\u0644\u0649 \u0627\u0644\u0630\u0631\u0629 \u0623\u0648 \u0627\u0644\u0631\u0627\u0628\u0637\u0629 \u0627\u0644\u0645\u0631\u0627\u062f \u062d\u062f\u0641\u0647\u0627");
    m.add("kdelete1",  "\u062d\u062f\u0641 \u0627\u0644\u0630\u0631\u0627\u062a \u0648 \u0627\u0644\u0631\u0627\u0628\u0637\u0629");
    m.add("kaddcharge1","\u0625\u0636\u0627\u0641\u0629 \u0625\u0644\u0643\u062a\u0631\u0648\u0646 \u064a\u062e\u0641\u0636 \u0627\u0644\u0634\u062d\u0646\u0629 \u0627\u0644\u0645\u0648\u062c\u0628\u0629");
    m.add("kaddcharge2", "\u0644\u0642\u062f \u062a\u0645 \u062e\u0641\u0636 \u0627\u0644\u0634\u062d\u0646\u0629");
    m.add("kdeletecharge1","\u062d\u062f\u0641 \u0648\u0627\u062d\u062f \u0625\u0644\u0643\u062a\u0631\u0648\u0646 \u064a\u0631\u0641\u0639 \u0627\u0644\u0634\u062d\u0646\u0629");
    m.add("kdeletecharge2", "\u0644\u0642\u062f \u062a\u0645 \u0631\u0641\u0639 \u0627\u0644\u0634\u062d\u0646\u0629");
    m.add("krenum1", "\u0625\u0639\u0627\u062f\u0629 \u062a\u0631\u0642\u064a\u0645 \u0627\u0644\u0630\u0631\u0627\u062a");
    m.add("krenum2", "\u0627\u0636\u063a\u0637 \u0639\u0644\u0649 \u0627\u0644\u0630\u0631\u0627\u062a \u0644\u062a\u063a\u064a\u064a\u0631 \u0645\u0631\u062a\u0628\u062a\u0647\u0646");
    m.add("kmove1", "\u0646\u0642\u0644 \u0630\u0631\u0629 \u0623\u0648 \u062c\u0632\u064a\u0621");
    m.add("kmove2", "\u0627\u0636\u063a\u0637 \u0648 \u0627\u0633\u062d\u0628 \u0627\u0644\u0641\u0623\u0631\u0629 \u0645\u0646 \u0623\u062c\u0644 \u0646\u0642\u0644 \u0627\u0644\u0630\u0631\u0627\u062a \u0623\u0648 \u0627\u0644\u062c\u0632\u064a\u0621");
    m.add("krotate1","\u062a\u062f\u0648\u064a\u0631 \u0627\u0644\u062c\u0632\u064a\u0621");
    m.add("krotate2","\u0636\u063a\u0637 \u0648 \u0633\u062d\u0628 \u0627\u0644\u0641\u0623\u0631\u0629 \u0645\u0646 \u0623\u062c\u0644 \u062a\u062f\u0648\u064a\u0631 \u0627\u0644\u062c\u0632\u064a\u0621");
    m.add("knum1", " \u0625\u0638\u0647\u0627\u0631 \u0623\u0631\u0642\u0627\u0645 \u0627\u0644\u0630\u0631\u0627\u062a");
    m.add("kinfos1", "\u0625\u0638\u0647\u0627\u0631 \u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0644\u0628\u0646\u064a\u0629");
    m.add("kcharges1","\u0625\ufec7\ufeec\ufe8e\u0631 \u0627\ufedf\ufeb8\ufea4\ufee6 \ufecb\ufee0\ufef0 \u0627\ufedf\ufeac\u0631\u0627\u062a ");
    m.add("kresults1","\u0641\u062a\u062d \u0646\u0627\u0641\u062f\u0629 \u0627\u0644\u0646\u062a\u0627\u0626\u062c");
    m.add("keraseall1", "\u062d\u062f\u0641 \u0643\u0644 \u0627\u0644\u0628\u0646\u064a\u0627\u062a \u0627\u0644\u0645\u0632\u0627\u062d\u0629 \u0648 \u0627\u0644\u0645\u064a\u0632\u0648\u0645\u064a\u0631\u064a\u0629");
    m.add("kquit1","\u0625\u063a\u0644\u0627\u0642");
    m.add("kcreate11", "\u0625\u0636\u0627\u0641\u0629 \u0628\u0646\u064a\u0629 \u0644\u0648\u064a\u0633 \u062c\u062f\u064a\u062f\u0629");
    m.add("kcreate12", "\u062a\u0645 \u0625\u0636\u0627\u0641\u0629 \u0628\u0646\u064a\u0629 \u0644\u0648\u064a\u0633");
    m.add("kgen1"," \u0625\u0636\u063a\u0637 \u0647\u0646\u0627 \u0645\u0646 \u0623\u062c\u0644 \u0627\u0644\u0625\u062d\u0630\u0627\u062b \u0627\u0644\u0622\u0644\u064a \u0644\u0628\u0646\u064a\u0627\u062a \u0644\u0648\u064a\u0633");
    m.add("kgen2","\u0625\u062d\u0630\u0627\u062b \u0628\u0646\u064a\u0627\u062a \u0644\u0648\u064a\u0633");
    m.add("kgen3","\u062a\u0645 \u0625\u062d\u0630\u0627\u062b \u0628\u0646\u064a\u0627\u062a \u0644\u0648\u064a\u0633");
    m.add("kcouple1","\u062a\u0632\u0627\u0648\u062c \u0628\u064a\u0646 \u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a\u0646 \u0623\u0639\u0632\u0628\u064a\u0646");
    m.add("kcouple2","\u0625\u0636\u063a\u0637 \u0648 \u0627\u0633\u062d\u0628 \u0628\u064a\u0646 \u0630\u0631\u062a\u064a\u0646 \u0645\u0646 \u0623\u062c\u0644 \u062a\u0632\u0627\u0648\u062c \u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a\u0646 \u0623\u0639\u0632\u0628\u064a\u0646");
    m.add("kresults2","\u0625\u0638\u0647\u0627\u0631 \u0646\u0635 \u0627\u0644\u0646\u062a\u0627\u0626\u062c");
    m.add("kerase11","\u062d\u062f\u0641 \u0628\u0646\u064a\u0629 \u0644\u0648\u064a\u0633 \u0627\u0644\u062d\u0627\u0644\u064a\u0629");
    m.add("kerase12","\u062a\u0645 \u062d\u062f\u0641 \u0628\u0646\u064a\u0629 \u0644\u0648\u064a\u0633");
    m.add("kerasem1","\u062d\u062f\u0641 \u062c\u0645\u064a\u0639 \u0628\u0646\u064a\u0627\u062a \u0644\u0648\u064a\u0633");
    m.add("kerasem2","\u062a\u0645 \u062d\u062f\u0641 \u062c\u0645\u064a\u0639 \u0628\u0646\u064a\u0627\u062a \u0644\u0648\u064a\u0633");
    m.add("kchangebonds1","\u0625\u0636\u0627\u0641\u0629 \u0625\u0644\u0643\u062a\u0631\u0648\u0646\u0627\u062a");
    m.add("kchangebonds2","\u0625\u0636\u063a\u0637 \u0639\u0644\u0649 \u0627\u0644\u0630\u0631\u0629 \u0623\u0648 \u0627\u0644\u0631\u0627\u0628\u0637\u0629 \u0627\u0644\u062a\u064a \u062a\u0631\u064a\u062f \u0625\u0636\u0627\u0641\u0629 \u0625\u0644\u0643\u062a\u0631\u0648\u0646\u0627\u062a \u0625\u0644\u064a\u0647\u0627");
    m.add("kerrgen2", "\u062a\u062c\u0627\u0648\u0632 \u0627\u0644\u0625\u0645\u0643\u0627\u0646\u064a\u0627\u062a. \u0628\u0646\u064a\u0629 \u0645\u0639\u0642\u062f\u0629.");
    m.add("kerrgen", "\u0648\u0642\u0639 \u062e\u0637\u0623 \u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0625\u062d\u0630\u0627\u062b \u0627\u0644\u0622\u0644\u064a.");
    m.add("kerrtitle","\u062e\u0637\u0623");
    m.add("removeHAtom","\u0644\u0627 \u064a\u0645\u0643\u0646 \u062d\u062f\u0641 \u0630\u0631\u0629 \u0647\u064a\u062f\u0631\u0648\u062c\u064a\u0646");
    m.add("removeHBond","\u0644\u0627 \u064a\u0645\u0643\u0646 \u062d\u062f\u0641 \u0631\u0627\u0628\u0637\u0629 \u0647\u064a\u062f\u0631\u0648\u062c\u064a\u0646\u064a\u0629");
    m.add("kstatusnoaction","\u0644\u0645 \u064a\u062a\u0645 \u0627\u062e\u062a\u064a\u0627\u0631 \u0623\u064a\u0629 \u0639\u0645\u0644\u064a\u0629");
    m.add("kerrorseqnum", "\u062a\u0641\u0636\u0644 \u0628\u0625\u0639\u062f\u0629 \u062a\u0631\u0642\u064a\u0645 \u0627\u0644\u0630\u0631\u0627\u062a \u0628\u0637\u0631\u064a\u0642\u0629 \u0633\u0644\u064a\u0645\u0629");
    m.add("kinaccess", "\u0644\u0627 \u064a\u0645\u0643\u0646 \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u0647\u0630\u0627 \u0627\u0644\u062e\u064a\u0627\u0631 \u0644\u0623\u0646\u0647 \u063a\u064a\u0631 \u0645\u062a\u0628\u062a \u0641\u064a \u0647\u0630\u0647 \u0627\u0644\u0646\u0633\u062e\u0629 \u0644\u0647\u0644\u064a\u0633");
    m.add("knotavalaible","\u063a\u064a\u0631 \u0642\u0627\u0628\u0644\u0629 \u0644\u0644\u0625\u0633\u062a\u0639\u0645\u0627\u0644");
    // This is the last bundle registered before the shortcut mask is read. Every bundle up to here
    // needs only strings, ints and Font values, none of them anything from the Toolkit.
    MyResourceBundle.addBundle("ActionsApp_ar", m);
     
    // The value is read once and reused for every accelerator in Menu and MenuPop. Toolkit returns
    // the platform's menu modifier: the Control mask on most systems and the Command (meta) mask
    // on macOS. In a headless JVM this call throws HeadlessException, so the method stops here
    // after registering its first twelve bundles.
    int shortcutKeyMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
    
   m = new MyResourceBundle();
   // mdefaultlocale holds the arabian Language object itself, not its label or Locale, so a reader
   // gets back the label, Locale and image path together.
   m.add("mdefaultlocale",arabian);
    m.add("mnfile", "\u0645\u0644\u0641");
    m.add("mnopen", "\u0641\u062a\u062d");
    // Each menu item with a shortcut takes three keys: the label, a key ending in 2 holding a
    // KeyEvent virtual key code, and a key ending in 3 holding the modifier mask. For Open the
    // code is VK_O, which is 79, so with the Control mask the accelerator is Ctrl+O. The letters
    // are the same in every language.
    m.add("mnopen2",KeyEvent.VK_O);
    m.add("mnopen3",shortcutKeyMask);
    m.add("mnsave", "\u062a\u0633\u062c\u064a\u0644");
    m.add("mnsave2", KeyEvent.VK_S);
    m.add("mnsave3",shortcutKeyMask);
    m.add("mnquit", "\u0645\u063a\u0627\u062f\u0631\u0629");
    // mnquit pairs only with mnquit2 in every variant; no mnquit3 mask entry is added for it.
    m.add("mnquit2", KeyEvent.VK_Q);

    m.add("mnedit", "\u0627\u0644\u062a\u062d\u0631\u064a\u0631");
    m.add("mnpaste","\u0644\u0635\u0642");
    m.add("mnpaste2",KeyEvent.VK_V);
    m.add("mnpaste3",shortcutKeyMask);
    m.add("mnundo", "\u0625\ufedf\ufed0\ufe8e\u0621 ");
    m.add("mnundo2",KeyEvent.VK_Z);
    m.add("mnundo3",shortcutKeyMask);
    m.add("mnredo", "\u0625\ufecb\ufe8e\u062f\u0629 ");
    m.add("mnredo2",KeyEvent.VK_Y);
    m.add("mnredo3",shortcutKeyMask);
    m.add("mndisplay", "\ufecb\ufeae\u0636 ");
    // The zoom items use VK_D, VK_P and VK_M (key codes 68, 80 and 77) with the same mask. These
    // letters stay fixed across languages even where the French and Italian labels read Zoom + and
    // Zoom -.
    m.add("mnzoomd", "\u0627\u0644\u0632\u0648\u0645 \u0627\u0644\u0642\u064a\u0627\u0633\u064a");
    m.add("mnzoomd2",KeyEvent.VK_D);
    m.add("mnzoomd3",shortcutKeyMask);
    m.add("mnzoomp", "\u062a\u0643\u0628\u064a\u0631");
    m.add("mnzoomp2",KeyEvent.VK_P);
    m.add("mnzoomp3",shortcutKeyMask);
    m.add("mnzoomm", "\u062a\u0635\u063a\u064a\u0631");
    m.add("mnzoomm2",KeyEvent.VK_M);
    m.add("mnzoomm3",shortcutKeyMask);
    // mnmode, mnexp and the help entries below get labels only, with no 2 or 3 entries, so no
    // accelerator is defined for them in any variant.
    m.add("mnmode", "\u0646\u0645\u0637");
    m.add("mnexp", "\u0646\u0645\u0637 \u0627\u0644\u062e\u0628\u064a\u0631");
      m.add("mnhelp", "\u0625\u0639\u0627\u0646\u0629");
   m.add("mntutorials","\u062f\u0631\u0648\u0633 \u062a\u062f\u0631\u064a\u0628\u064a\u0629 ");
   m.add("mntuto0", "\u062f\u0631\u0648\u0633 \u062a\u062f\u0631\u064a\u0628\u064a\u0629  : 0 \ufe97\ufedc\ufeee\ufef3\ufee6 \ufe9f\ufeb0\ufef3\ufe8a ");
      m.add("mnguide", "\u062f\u0644\u064a\u0644 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645\u064a\u0646");
      m.add("mnabout", "\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u062d\u0648\u0644 \u0647\u0644\u064a\u0633");
     // Every Menu variant carries both mnfont and mnfontAr; here they are 16 and 18 point, and
     // elsewhere 12 and 16.
     m.add("mnfont", new Font("Helvetica", Font.PLAIN, 16));
        m.add("mnfontAr", new Font("Helvetica", Font.PLAIN, 18));
    MyResourceBundle.addBundle("Menu_ar", m);
   
   
   
// The popup menu reuses the shortcutKeyMask read above, so its shortcuts and the main menu's share
// one modifier.
m = new MyResourceBundle();
m.add("mnfont", new Font("Helvetica", Font.PLAIN, 16));
   m.add("mnpopcut", "\u0625\u0642\u0637\u0639");
    m.add("mnpopcopy", "\u0646\u0633\u062e");
    m.add("mnpoppaste", "\u0644\u0635\u0642");
    m.add("mnpopselall","\u0627\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u0643\u0644");  
    // Cut, copy, paste and select all use VK_X 88, VK_C 67, VK_V 86 and VK_A 65. Paste shares VK_V
    // and the mask with the main menu's mnpaste, so both menus advertise the same shortcut.
    m.add("mnpopcut2", KeyEvent.VK_X);
    m.add("mnpopcut3",shortcutKeyMask);
    m.add("mnpopcopy2",KeyEvent.VK_C);
    m.add("mnpopcopy3",shortcutKeyMask);
    m.add("mnpoppaste2",KeyEvent.VK_V);
    m.add("mnpoppaste3",shortcutKeyMask);
    m.add("mnpopselall2",KeyEvent.VK_A);
    m.add("mnpopselall3",shortcutKeyMask);
    MyResourceBundle.addBundle("MenuPop_ar", m);
     
    
     m = new MyResourceBundle();
     // kheadhtml is a complete <head> element defining the CSS classes couleur (#000000, black)
     // and starterror (#FF0000, red): 13px here, 10px in the other variants. Strings that use
     // those classes pick up the style only inside an HTML document that includes this head.
     m.add("kheadhtml", "<head><style type=\"text/css\">.couleur {" + "font-family:Helvetica;font-size:13px; color: #000000;} .starterror {" + "font-family:Helvetica;font-size:13px; color: #FF0000;}" + "</style></head>");
     // kimgpath is the same relative image path in all five About variants.
     m.add("kimgpath", "img/hulis.gif");

    m.add("kjdk", "JDK");
   m.add("kauthors", "\u0627\u0644\u0645\u0624\u0644\u0641\u0648\u0646  (\u0627\u0644\u0645\u0633\u0627\u0647\u0645\u0648\u0646 \u0641\u064a \u0635\u0646\u0639 \u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062c(");
    m.add("kcopyright", "\u062c\u0645\u064a\u0639 \u062d\u0642\u0648\u0642 \u0627\u0644\u0637\u0628\u0639 \u0645\u062d\u0641\u0648\u0638\u0629 \u0644\u0644\u0645\u0633\u0627\u0647\u0645\u064a\u0646 \u0641\u064a \u0625\u0646\u062c\u0627\u0632 \u0647\u0644\u064a\u0633 2007. \u062a\u0641\u0636\u0644 \u0628\u0632\u064a\u0627\u0631\u0629 \u0627\u0644\u0645\u0648\u0642\u0639");
    m.add("kwarmings", "< \u064a\u062d\u062a\u0645\u0644 \u0623\u0646 \u062a\u062d\u062a\u0648\u064a \u0647\u0630\u0647 \u0627\u0644\u0646\u0633\u062e\u0629 \u0645\u0646 \u0647\u0644\u064a\u0633 \u0639\u0644\u0649 \u0623\u062e\u0637\u0627\u0621. \u0627\u0644\u0631\u062c\u0627\u0621 \u0625\u0639\u0644\u0627\u0645");
    m.add("kabouttitle", "\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u062d\u0648\u0644 \u0647\u0644\u064a\u0633");
   // The About window is 350 by 420 in every variant. The splash height here is 410, as in French
   // and Italian, while English and the unsuffixed bundle use 420.
   m.add("kaboutWidth",350);
   m.add("kaboutHeight",420);

   m.add("ksplashWidth", 350);
   m.add("ksplashHeight",410);
   
    // dateformat and countrydate hold the same pattern within each variant. Read as a
    // SimpleDateFormat pattern, dd is the two-digit day, MM the two-digit month (lower-case mm
    // would mean minutes) and yyyy the year. French and Italian share this day-first order;
    // English and unsuffixed put the month first.
    m.add("dateformat", "dd/MM/yyyy");
   m.add("limit", "\u0647\u0630\u0647 \u0627\u0644\u0646\u0633\u062e\u0629 \u0635\u0627\u0644\u062d\u0629 \u0644\u0644\u0625\u0633\u062a\u0639\u0645\u0627\u0644 \u0625\u0644\u0649 \u063a\u0627\u064a\u0629");
   m.add("countrydate", "dd/MM/yyyy");
    m.add("avalaibleversion","\u0646\u0633\u062e\u0629 \u062c\u062f\u064a\u062f\u0629 \u0641\u064a \u0645\u062a\u0646\u0627\u0648\u0644\u0643 \u0639\u0644\u0649 \u0627\u0644\u0645\u0648\u0642\u0639");
    m.add("avalaibleuntil", "\u0635\u0627\u0644\u062d\u0629 \u0625\u0644\u0649 \u063a\u0627\u064a\u0629");
    
    m.add("waitweights", "\u0627\u0627\u0644\u062a\u062d\u0630\u064a\u062b \u0627\u0644\u0622\u0644\u064a \u0644\u0628\u0646\u064a\u0627\u062a \u0644\u0648\u064a\u0633 \u0645\u0633\u062a\u0645\u0631......\u0627\u0646\u062a\u0636\u0631 \u0645\u0646 \u0641\u0636\u0644\u0643");
    m.add("kwarning", "\u062a\u062d\u062f\u064a\u0631");
           
     // In this variant kstarterror2 and the kreject texts carry no span tags, so, unlike the other
     // variants, they do not depend on each other to balance markup.
     m.add("kstarterror2", "<\u0644\u0627 \u064a\u0645\u0643\u0646 \u062a\u0634\u063a\u064a\u0644 \u0647\u0644\u064a\u0633");
     m.add("kreject1","\u0647\u0630\u0647 \u0627\u0644\u0646\u0633\u062e\u0629 \u062a\u0634\u062a\u0631\u0637 \u0627\u0644\u0625\u062a\u0635\u0627\u0644 \u0628\u0634\u0628\u0643\u0629 \u0627\u0644\u0623\u0646\u062a\u0631\u0646\u062a, \u0625\u062a\u0635\u0644 \u0628\u0640");
     m.add("kreject2","\u0646\u0645\u0637 \u0627\u0644\u0625\u0633\u062a\u0639\u0645\u0627\u0644 \u063a\u064a\u0631 \u0635\u0627\u0644\u062d, \u0645\u0646 \u0623\u062c\u0644 \u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0623\u0643\u062b\u0631 \u062a\u0641\u0635\u064a\u0644 \u0625\u062a\u0635\u0644 \u0628\u0640");
     m.add("kreject3","\u063a\u064a\u0631 \u0635\u0627\u0644\u062d, \u0645\u0646 \u0623\u062c\u0644 \u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0623\u0643\u062b\u0631 \u062a\u0641\u0635\u064a\u0644 \u0625\u062a\u0635\u0644 \u0628\u0640");
     m.add("kreject4","\u0627\u0646\u062a\u0647\u062a \u0645\u062f\u0629 \u0635\u0644\u0627\u062d\u064a\u0629 \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u0647\u0630\u0647 \u0627\u0644\u0646\u0633\u062e\u0629. \u0645\u0646 \u0623\u062c\u0644 \u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0623\u0643\u062b\u0631 \u062a\u0641\u0635\u064a\u0644 \u0625\u062a\u0635\u0644 \u0628\u0640");
     MyResourceBundle.addBundle("About_ar", m);
    
    m = new MyResourceBundle();
    // StatusBar holds a single Font entry: 16 point here, 12 in the other variants.
    m.add("font", new Font("Helvetica", Font.PLAIN, 16));
     MyResourceBundle.addBundle("StatusBar_ar", m);
         
    m = new MyResourceBundle();
    m.add("font2", new Font("Helvetica", Font.PLAIN, 13));
    m.add("kclose", "Quit");
    m.add("kcopy", "Copy");
    // kerrtxt contains an HTML <a> element but no <html> prefix. Swing treats a string as HTML
    // only when it begins with <html>, so the display code must add the prefix or use an
    // HTML-aware text component for the link to show as one.
    m.add("kerrtxt", "\u062d\u062f\u062b \u062e\u0637\u0623 \u062d\u0627\u0633\u0645. \u0623\u0646\u062a\u0645 \u0645\u0634\u0643\u0648\u0631\u064a\u0646 \u0639\u0644\u0649 \u0646\u0633\u062e \u0648 \u0625\u0631\u0633\u0627\u0644 \u062a\u0642\u0631\u064a\u0631 \u0627\u0644\u062e\u0637\u0623 \u0627\u0644\u062a\u0627\u0644\u064a \u0625\u0644\u0649 \u0627\u0644\u0639\u0646\u0648\u0627\u0646 \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a<a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
    MyResourceBundle.addBundle("ErrorReport_ar", m);
    }
    
    /**
     * Registers the seventeen bundles under bare base names with no suffix; the values are mostly
     * English, and the Menu group's mdefaultlocale is english. initResources calls this method
     * last.
     */
    public static void initDefault() {
    MyResourceBundle m = new MyResourceBundle();
    m.add("kmesomery", "<html><head><style type=\"text/css\">.Style1 {" + "\tfont-size: 20px;font-family: Helvetica, sans-serif;}" + ".Style2 {font-size: 12px;font-family: Helvetica, sans-serif;}</style></head><body><p align=\"center\" class=\"Style1\">Lewis<br>" + "  <span class=\"Style2\">Mesomery</span></p></body></html>");
    m.add("kcreate1", "Create");
    m.add("kgenerateall", "Generate all");
    m.add("kcouple", "Spin coupling");
    m.add("kchangebonds","Bond / Elect.");
    m.add("kresults", "Results");
    m.add("kerase1", "Erase 1");
    m.add("kerasem", "Erase mes.");
    m.add("kenergy", "E");
    m.add("phi", "ψ");
    m.add("kCI", "CI");
    m.add("kincomplete", "incomplete");
    m.add("exist", "duplicated");
    // Size 11, the size every non-Arabic ToolBarMesomery variant uses.
    m.add("font", new Font("Helvetica", Font.PLAIN, 11));
      // Bare name with no suffix; in removeResources each group of five removals starts with this
      // bare form.
      MyResourceBundle.addBundle("ToolBarMesomery", m);
      
    m = new MyResourceBundle();
    m.add("khuckel", "<html><head><style type=\"text/css\">.Style1 {" + "\tfont-size: 20px;font-family: Helvetica, sans-serif;}" + ".Style2 {font-size: 12px;font-family: Helvetica, sans-serif;}</style></head><body><p align=\"center\" class=\"Style1\">Dalsavo<br>" + "<span class=\"Style2\">&nbsp;</style></p></body></html>");
    m.add("kbuild", "Build");
    m.add("kchange", "Change");
    m.add("kdelete", "Delete");
    m.add("kaddcharge", "-");
    m.add("kdeletecharge", "+");
    m.add("kmove", "Move");
    m.add("krotate", "Rotate");
    m.add("krenum", "Sort");
    m.add("kinfos", "Parameters");
    m.add("kcharges", "Charges");
    m.add("knum", "Numbering");
    m.add("kresults", "Results");
    m.add("keraseall", "Erase all");
    m.add("kquit", "Quit");
    // Plain text with one slot at the end: replacing {0} with -1 gives Total charge = -1.
    m.add("ktotalcharge", "Total charge = {0}");
    m.add("kenergy", "E");
     m.add("font", new Font("Helvetica", Font.PLAIN, 11));
     m.add("kWarNegCharge","Hückel's parameters are not optimum for anions.");
     MyResourceBundle.addBundle("ToolBarDalsavo", m);
     
    m = new MyResourceBundle();
    m.add("tooMuchSingleElec","No more than two single electrons");
    m.add("knetcharge","Total charge");
    m.add("kenergy", "E");
    // In English, kelecerror stops mid-sentence and kelecerrorb finishes it. The leading space in
    // this kelecerrorb lets the two be concatenated directly.
    m.add("kelecerror","Please define this Lewis structure by clicking");
    m.add("kelecerrorb"," where electrons are.");
    // kelecerror1 and kelecerror2 each take one count in {0}; with 3, the first reads Electron(s)
    // remaining to place : 3.
    m.add("kelecerror1","Electron(s) remaining to place : {0}");
    m.add("kelecerror2","Electron(s) to remove : {0}");
    m.add("kelecerror4","This structure already exists");
    m.add("kelecerror4b","in mesomery : ");
    m.add("font", new Font("Helvetica", Font.BOLD, 11));
     MyResourceBundle.addBundle("StructureView", m);
      
    m = new MyResourceBundle();
    m.add("ktoomanyneighbours2","Too many bonds already.");
    m.add("removeHAtom","You may not remove a hydrogen atom");
    m.add("removeHBond","You may not remove a hydrogen bond");
     m.add("changeHBond","You may not change a hydrogen bond");
     m.add("HRadR","You may not change the number of radicals on a hydrogen atom");
    MyResourceBundle.addBundle("SkelMouseController", m);
  
    m = new MyResourceBundle();
    m.add("Yes","Yes");
    m.add("No","No");
    m.add("Cancel", "Cancel");
    MyResourceBundle.addBundle("JOptionPane", m);
    
    m = new MyResourceBundle();
    m.add("pisymbol", "π");
    // The escaped quotes \" put double quotes around the button names inside the text;
    // nothingmesomery in FrameResultMesomery quotes its button names the same way.
    m.add("resh0","No structures, use the \"build\" button on the left to define a carbon based molecular skeleton (drag and drop) and \"change\" to set non-carbon atoms.");
    m.add("resh1", "Structure type : ");
    m.add("resh2", "Number of atoms : ");
    m.add("resh2a", "Number of Hückel atoms : ");
    m.add("resh3", "Number of π electrons : ");
    m.add("resh4", "Total charge : ");
    m.add("resh5", "1- Hamiltonian : ");
    m.add("resh6", "2- Orbitals : ");
    // The + appends a second space, so the stored label ends with two spaces after the colon.
    m.add("resh7", "\u025bi : "+ " ");
    m.add("resh8", "Total energy : ");
    m.add("resh9", "3- Electronic density matrix : electron densities on and between the atoms (the density non bonded atoms is ill-defined) : ");
    m.add("resh10", "4- Atomic charges : ");
    m.add("resh11", "Total charge : ");
    m.add("resh12","ni :");
    // resh13 separates its two labels with a tab escape for plain-text layout; resh131 is the HTML
    // table counterpart.
    m.add("resh13","Atom\tCharge :");
    m.add("resh131","<b>Atom</b></td><td><b>Charge</b>");
    m.add("ktitleresultstruct","HuLiS - Results for Dalsavo");
     // kdeloc and kloc are a matched pair of labels, and every FrameResultStruct variant defines
     // both.
     m.add("kdeloc","delocalized structure");
    m.add("kloc","localized structure");
    MyResourceBundle.addBundle("FrameResultStruct", m);
    
     m = new MyResourceBundle();
   m.add("phitot", "ψtot"); 
   m.add("resmesnbgen", "Number of Lewis structures :");
    m.add("resmesnbdisp","Number of active Lewis structures :");
    m.add("resmes1", "Mesomery by configurations interaction");
    m.add("resmes2", "B matrix coeff :");
    m.add("resmes3", "C matrix :");
    m.add("resmes4", "Eigenvalues An :");
    // The formula is display text only; nothing here evaluates it. As a reading check, An = 0.5
    // gives Bn = -(1 / (0.5 - 1)) = -(1 / -0.5) = 2, while any An above 1 makes Bn negative.
    m.add("resmes5", "Best Bn = -(1 / (An - 1) )");
    m.add("resmes6", "Best Bn :");
    m.add("resmes7", "1- Hamiltonian of the configurations interaction :");
    m.add("hlpOverlap", "    Overlap HLP matrix :");
    m.add("resmes10", "2- Eigenvectors (Ci) and weights (Wi) of the mesomery by the HL-CI approach :");
    m.add("resmes11", "ψtot = C1.ψ1 + C2.ψ2 ...");
    m.add("resmes111", "ψ<sub>tot</sub> = C<sub>1</sub>.ψ<sub>1</sub> + C<sub>2</sub>.ψ<sub>2</sub> ...");
    m.add("nothingmesomery", "Create Lewis structures with the \"Create\" and \"Electrons\" buttons.");
    // {0} opens the message, then, following the wording, {1} is the count the user placed and {2}
    // the count required. With 5 and 6 the tail reads you put 5 instead of 6.
    m.add("kelecerror", "{0} : Incorrect number of π electrons : you put {1} instead of {2}");
    m.add("kelecerror3", "Error in orbitals calculation.");
    m.add("kelecerror4","Duplicated");
    m.add("ktitleresultsmesomery","HuLiS - Results for mesomery");
     m.add("waitweights", "Generating Lewis structures... Please wait...");
    MyResourceBundle.addBundle("FrameResultMesomery", m);
     
    m = new MyResourceBundle();
    m.add("kclose", "Close");
    m.add("krefresh", "Refresh");
    m.add("kbttxt", "text");
    m.add("kbthtml", "html");
    m.add("ktitleresults", "HuLiS - Results");
    m.add("font", new Font("Helvetica", Font.PLAIN, 11));
   // fontsize2 is the string 12, not an int, in every FrameResult variant, so code needing a
   // number must parse it.
   m.add("fontsize2", "12");
   m.add("align1", 0);
   m.add("align2", 0);
   // orientation is LEFT_TO_RIGHT in all five FrameResult variants.
   m.add("orientation",ComponentOrientation.LEFT_TO_RIGHT);
   MyResourceBundle.addBundle("FrameResult", m);
    
    m = new MyResourceBundle();
    m.add("kframew", 660);
    m.add("kframeh", 520);
    m.add("kpanelmolw", 440);
    m.add("ktoolbarw", 110);
    m.add("kstatusbarh", 25);
    m.add("ktoolbarmw", 110);
    m.add("kchangelang","English language selected");
    MyResourceBundle.addBundle("FrameApp", m);
     
    m = new MyResourceBundle();
      m.add("kTitleAtomType", "Change atom");
      m.add("kOK", "OK");
      m.add("kundo", "Cancel");
      m.add("kdefault", "Default");
      m.add("ktoomanyneighbours", "You may not change atom type. Too many bonds already.");
      m.add("katomnull", "You must choose an atom type");
       // In the English and unsuffixed bundles, the atom dialog's knumeric names hX and the bond
       // dialog's names hXY; the two messages differ only in that field name.
       m.add("knumeric", "hX must be a numeric value");
       m.add("font1", new Font("Helvetica", Font.PLAIN, 11));
      MyResourceBundle.addBundle("DialogChangeAtom", m);
    
     m = new MyResourceBundle();
    m.add("kTitleChangeBonds", "Change bond");
    m.add("kOK", "OK");
    m.add("kundo", "Cancel");
   m.add("kdefault", "Default");
   m.add("knumeric", "hXY must be a numeric value");
   m.add("font1",  new Font("Helvetica", Font.PLAIN, 11));
  MyResourceBundle.addBundle("DialogChangeDalsavoBond", m);
     
    m = new MyResourceBundle();
    // Most actions have a label key ending in 1. Many also have a key ending in 2 whose English
    // text is an instruction, a progress note or a confirmation. The create and single-erase
    // actions use 11 and 12 the same way, and kgen adds a third entry, kgen3, for when generation
    // has finished.
    m.add("kbuild1", "Build atoms and bonds" );
    m.add("kbuild2", "Add new atoms by clicks and drag and drop in the central panel");
    m.add("kchange1", "Change atoms' and bonds' parameters");
    m.add("kchange2", "Select atoms or bonds to change their parameters");
    m.add("kdelete1",  "Delete atoms and bonds");
    m.add("kdelete2", "Select atoms or bonds to delete");
    // The <br> inside kaddcharge1 and kdeletecharge1 breaks the line only when the text is
    // rendered as HTML; the strings carry no <html> prefix of their own.
    m.add("kaddcharge1","Add one electron<br>(decrease the positive charge)");
    m.add("kaddcharge2", "The charge has been decreased");
    m.add("kdeletecharge1","Delete one electron<br>(increase the positive charge)");
    m.add("kdeletecharge2", "The charge has been increased");
    m.add("krenum1", "Sort the atoms");
    m.add("krenum2", "Select the atoms to change their order");
    m.add("kmove1", "Move atoms<br>or the molecule");
    m.add("kmove2", "Use the mouse to move atoms or the molecule");
    m.add("krotate1","rotate the molecule");
    m.add("krotate2","Use the mouse to rotate");
    m.add("knum1", " Display atoms' numbering");
    m.add("kinfos1", "Display atoms' and bonds' parameters");
    m.add("kcharges1","Display the atomic charges");
    m.add("kresults1", "Opens the results window (text)");
    m.add("keraseall1", "Erase all<br>(Delocalized structure and mesomery)");
    m.add("kquit1", "Quit the applet");
    m.add("kcreate11", "Add a new Lewis structure");
    m.add("kcreate12", "A Lewis structure has been added");
    m.add("kgen1"," Automatic Lewis structures guess");
    m.add("kgen2", "Generating guessed Lewis structures...");
    m.add("kgen3", "Lewis structures have been guessed");
    m.add("kcouple1", "Spin coupling");
    m.add("kcouple2", "Drag and drop between two radicals to couple them as singlet");
    m.add("kresults2", "Opens the results window (text)");
    m.add("kerase11", "Delete this Lewis structure");
    m.add("kerase12", "The Lewis structure has been deleted");
    m.add("kerasem1", "Delete all Lewis structures");
    m.add("kerasem2", "Lewis structures have been deleted");
    m.add("kchangebonds1", "Define electrons and bonds ");
    m.add("kchangebonds2", "Select where to add electrons and bonds.");
    // kerrgen2 and kerrgen are two error messages and kerrtitle the title they share; kerrgen2
    // keeps a trailing space in this bundle.
    m.add("kerrgen2", "Overflow ");
    m.add("kerrgen", "Error in autogeneration" );
    m.add("kerrtitle","Error");
    m.add("removeHAtom","You may not remove a hydrogen atom");
    m.add("removeHBond","You may not remove a hydrogen bond");
    m.add("kstatusnoaction","Please select a command option.");
    m.add("kerrorseqnum", "Please reorder the atoms");
   m.add("kinaccess", "This option is not implemented");
   m.add("knotavalaible","Not avalaible");
    MyResourceBundle.addBundle("ActionsApp", m);
     
    // Each init method reads its own local shortcutKeyMask from the same Toolkit call, so all five
    // Menu and MenuPop groups get the same modifier.
    int shortcutKeyMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
    
   m = new MyResourceBundle();
   // The unsuffixed Menu points mdefaultlocale at english, the same object initEnglish stores and
   // languages[1] holds.
   m.add("mdefaultlocale",english);
    m.add("mnfile", "File");
    m.add("mnopen", "Open...");
    m.add("mnopen2",KeyEvent.VK_O);
    m.add("mnopen3",shortcutKeyMask);
    m.add("mnsave", "Save...");
    m.add("mnsave2", KeyEvent.VK_S);
    m.add("mnsave3",shortcutKeyMask);
    m.add("mnquit", "Quit");
    m.add("mnquit2", KeyEvent.VK_Q);

    m.add("mnedit", "Edit");
    m.add("mnpaste","Paste");
    m.add("mnpaste2",KeyEvent.VK_V);
    m.add("mnpaste3",shortcutKeyMask);
    m.add("mnundo", "Undo");
    m.add("mnundo2", KeyEvent.VK_Z);
    m.add("mnundo3",shortcutKeyMask);
    m.add("mnredo", "Redo");
    m.add("mnredo2", KeyEvent.VK_Y);
    m.add("mnredo3",shortcutKeyMask);
    m.add("mndisplay", "Display");
    m.add("mnzoomd", "Default Zoom");
    m.add("mnzoomd2", KeyEvent.VK_D);
    m.add("mnzoomd3",shortcutKeyMask);
    m.add("mnzoomp", "Zoom in");
    m.add("mnzoomp2", KeyEvent.VK_P);
    m.add("mnzoomp3",shortcutKeyMask);
    m.add("mnzoomm", "Zoom out");
    m.add("mnzoomm2", KeyEvent.VK_M);
    m.add("mnzoomm3",shortcutKeyMask);
    m.add("mnmode", "Mode");
    m.add("mnexp", "Expert mode");
   m.add("mnhelp", "Help");
   m.add("mntutorials","Tutorials");
   m.add("mntuto0", "Tutorial 0 : Build");
      m.add("mnguide", "User's guide...");
      m.add("mnabout", "About HuLiS...");
     m.add("mnfont", new Font("Helvetica", Font.PLAIN, 12));
     m.add("mnfontAr", new Font("Helvetica", Font.PLAIN, 16));
    MyResourceBundle.addBundle("Menu", m);
   
   
   
m = new MyResourceBundle();
m.add("mnfont", new Font("Helvetica", Font.PLAIN, 12));
   m.add("mnpopcut", "Cut");
    m.add("mnpopcopy", "Copy");
    m.add("mnpoppaste", "Paste");
    m.add("mnpopselall","Select all");  
    m.add("mnpopcut2", KeyEvent.VK_X);
    m.add("mnpopcut3",shortcutKeyMask);
    m.add("mnpopcopy2",KeyEvent.VK_C);
    m.add("mnpopcopy3",shortcutKeyMask);
    m.add("mnpoppaste2",KeyEvent.VK_V);
    m.add("mnpoppaste3",shortcutKeyMask);
    m.add("mnpopselall2",KeyEvent.VK_A);
    m.add("mnpopselall3",shortcutKeyMask);
    MyResourceBundle.addBundle("MenuPop", m);
     
    
     m = new MyResourceBundle();
     // Defines the same two CSS classes as the Arabic kheadhtml, at 10px. The literal is split
     // into pieces joined with +, which yields one continuous string.
     m.add("kheadhtml", "<head><style type=\"text/css\">.couleur {" + "font-family:Helvetica;font-size:10px; color: #000000;}" + ".starterror {" + "font-family:Helvetica;font-size:10px;" + " color: #FF0000;}</style></head>");
     m.add("kimgpath", "img/hulis.gif");

    m.add("kjdk", "JDK");
   m.add("kauthors", "Authors :");
    // kcopyright mixes text with a <br> and an <a> element, so it also needs HTML rendering to
    // show as intended.
    m.add("kcopyright", "(c) Copyright HuLiS contributors 2007. All rights reserved.<br>Visit the web site <a href=\"http://www.software.example/\" target=\"new\">http://www.software.example/</a>");
    // kwarmings wraps its text in span elements of class couleur, which kheadhtml defines, so it
    // takes that style only when it sits after kheadhtml in the same HTML document.
    m.add("kwarmings", "<span class=\"couleur\">For any remarks, please report to </span><a href=\"mailto:feedback@lab.example\" target=\"new\">feedback@lab.example</a><span class=\"couleur\">.</span>");
    m.add("kabouttitle", "About HuLiS");
    m.add("kaboutWidth", 350);
    m.add("kaboutHeight", 420);

    m.add("ksplashWidth", 350);
    m.add("ksplashHeight",420);
   
    // Month first here and in English. The value is only a pattern, so changing it to dd/MM/yyyy
    // swaps the printed order of day and month without touching any code.
    m.add("dateformat", "MM/dd/yyyy");
   m.add("limit", "This version is valid until");
   // Ends in : v, leaving the version text to be appended right after the letter v.
   m.add("avalaibleversion", "A new version is avalaible on <a href=\"http://www.software.example\" target=\"new\">http://www.software.example</a> : v");
    m.add("avalaibleuntil", "Avalaible until : ");
    m.add("countrydate", "MM/dd/yyyy");
    m.add("waitweights", "Lewis structures automatic generation is running... please wait...");
    m.add("kwarning", "Warming");
           
      // kstarterror2 opens a span of class starterror and leaves it open; each kreject text closes
      // it with </span> before its second sentence. kstarterror2 must therefore be followed by one
      // kreject entry for the markup to balance.
      m.add("kstarterror2", "<span class=\"starterror\">Impossible de démarrer HuLiS.");
      m.add("kreject1","Network error.</span>"+" Please contact <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
        m.add("kreject2","Nonvalid use.</span>" + "Please contact <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
        m.add("kreject3","Nonvalid URL.</span>" + "Please contact <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
      m.add("kreject4","This version has expired.</span>" + " Please contact <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
     MyResourceBundle.addBundle("About", m);
    
    m = new MyResourceBundle();
    m.add("font", new Font("Helvetica", Font.PLAIN, 12));
   MyResourceBundle.addBundle("StatusBar", m);
   
    m = new MyResourceBundle();
    m.add("font2", new Font("Helvetica", Font.PLAIN, 11));
    m.add("kclose", "Quit");
    m.add("kcopy", "Copy");
    m.add("kerrtxt", "A critical error was happened. Please, copy this below error report and paste it in an email to <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
    MyResourceBundle.addBundle("ErrorReport", m);
    }
    
        /**
         * Registers the _en bundles. Their keys and values follow initDefault bundle for bundle;
         * kelecerrorb is one place they differ, as its value here has no leading space.
         */
        public static void initEnglish() {
    MyResourceBundle m = new MyResourceBundle();
    m.add("kmesomery", "<html><head><style type=\"text/css\">.Style1 {" + "\tfont-size: 20px;font-family: Helvetica, sans-serif;}" + ".Style2 {font-size: 12px;font-family: Helvetica, sans-serif;}</style></head><body><p align=\"center\" class=\"Style1\">Lewis<br>" + "  <span class=\"Style2\">Mesomery</span></p></body></html>");
    m.add("kcreate1", "Create");
    m.add("kgenerateall", "Generate all");
    m.add("kcouple", "Spin coupling");
    m.add("kchangebonds","Bond / Elect.");
    m.add("kresults", "Results");
    m.add("kerase1", "Erase 1");
    m.add("kerasem", "Erase mes.");
    m.add("kenergy", "E");
    m.add("phi", "ψ");
    m.add("kCI", "CI");
    m.add("kincomplete", "incomplete");
    m.add("exist", "duplicated");
    m.add("font", new Font("Helvetica", Font.PLAIN, 11));
      // Same content as the unsuffixed ToolBarMesomery, under the _en name that matches the locale
      // code of english.
      MyResourceBundle.addBundle("ToolBarMesomery_en", m);
      
    m = new MyResourceBundle();
    m.add("khuckel", "<html><head><style type=\"text/css\">.Style1 {" + "\tfont-size: 20px;font-family: Helvetica, sans-serif;}" + ".Style2 {font-size: 12px;font-family: Helvetica, sans-serif;}</style></head><body><p align=\"center\" class=\"Style1\">Dalsavo<br>" + "<span class=\"Style2\">&nbsp;</style></p></body></html>");
    m.add("kbuild", "Build");
    m.add("kchange", "Change");
    m.add("kdelete", "Delete");
    m.add("kaddcharge", "-");
    m.add("kdeletecharge", "+");
    m.add("kmove", "Move");
    m.add("krotate", "Rotate");
    m.add("krenum", "Sort");
    m.add("kinfos", "Parameters");
    m.add("kcharges", "Charges");
    m.add("knum", "Numbering");
    m.add("kresults", "Results");
    m.add("keraseall", "Erase all");
    m.add("kquit", "Quit");
    m.add("ktotalcharge", "Total charge = {0}");
    m.add("kenergy", "E");
     m.add("font", new Font("Helvetica", Font.PLAIN, 11));
     m.add("kWarNegCharge","Hückel's parameters are not optimum for anions.");
     MyResourceBundle.addBundle("ToolBarDalsavo_en", m);
     
    m = new MyResourceBundle();
    m.add("tooMuchSingleElec","No more than two single electrons");
    m.add("knetcharge","Total charge");
    m.add("kenergy", "E");
    m.add("kelecerror","Please define this Lewis structure by clicking");
     // There is no leading space here, unlike the unsuffixed kelecerrorb, so any separator between
     // kelecerror and this piece has to come from the code that joins them.
     m.add("kelecerrorb","where electrons are.");
    m.add("kelecerror1","Electron(s) remaining to place : {0}");
    m.add("kelecerror2","Electron(s) to remove : {0}");
    m.add("kelecerror4","This structure already exists");
    m.add("kelecerror4b","in mesomery : ");
    m.add("font", new Font("Helvetica", Font.BOLD, 11));
     MyResourceBundle.addBundle("StructureView_en", m);
      
    m = new MyResourceBundle();
    m.add("ktoomanyneighbours2","Too many bonds already.");
    m.add("removeHAtom","You may not remove a hydrogen atom");
    m.add("removeHBond","You may not remove a hydrogen bond");
     m.add("changeHBond","You may not change a hydrogen bond");
     m.add("HRadR","You may not change the number of radicals on a hydrogen atom");
    MyResourceBundle.addBundle("SkelMouseController_en", m);
  
    m = new MyResourceBundle();
    m.add("Yes","Yes");
    m.add("No","No");
    m.add("Cancel", "Cancel");
    MyResourceBundle.addBundle("JOptionPane_en", m);
    
    m = new MyResourceBundle();
    m.add("pisymbol", "π");
    m.add("resh0","No structures, use the \"build\" button on the left to define a carbon based molecular skeleton (drag and drop) and \"change\" to set non-carbon atoms.");
    m.add("resh1", "Structure type : ");
    m.add("resh2", "Number of atoms : ");
    m.add("resh2a", "Number of Hückel atoms : ");
    m.add("resh3", "Number of π electrons : ");
    m.add("resh4", "Total charge : ");
    m.add("resh5", "1- Hamiltonian : ");
    m.add("resh6", "2- Orbitals : ");
    m.add("resh7", "\u025bi : "+ " ");
    m.add("resh8", "Total energy : ");
    m.add("resh9", "3- Electronic density matrix : electron densities on and between the atoms (the density non bonded atoms is ill-defined) : ");
    m.add("resh10", "4- Atomic charges : ");
    m.add("resh11", "Total charge : ");
    m.add("resh12","ni :");
    m.add("resh13","Atom\tCharge :");
    m.add("resh131","<b>Atom</b></td><td><b>Charge</b>");
    m.add("ktitleresultstruct","HuLiS - Results for Dalsavo");
     m.add("kdeloc","delocalized structure");
    m.add("kloc","localized structure");
    MyResourceBundle.addBundle("FrameResultStruct_en", m);
    
     m = new MyResourceBundle();
   m.add("phitot", "ψtot"); 
   m.add("resmesnbgen", "Number of Lewis structures :");
    m.add("resmesnbdisp","Number of active Lewis structures :");
    m.add("resmes1", "Mesomery by configurations interaction");
    m.add("resmes2", "B matrix coeff :");
    m.add("resmes3", "C matrix :");
    m.add("resmes4", "Eigenvalues An :");
    m.add("resmes5", "Best Bn = -(1 / (An - 1) )");
    m.add("resmes6", "Best Bn :");
    m.add("resmes7", "1- Hamiltonian of the configurations interaction :");
    m.add("hlpOverlap", "    Overlap HLP matrix :");
    m.add("resmes10", "2- Eigenvectors (Ci) and weights (Wi) of the mesomery by the HL-CI approach :");
    m.add("resmes11", "ψtot = C1.ψ1 + C2.ψ2 ...");
    m.add("resmes111", "ψ<sub>tot</sub> = C<sub>1</sub>.ψ<sub>1</sub> + C<sub>2</sub>.ψ<sub>2</sub> ...");
    m.add("nothingmesomery", "Create Lewis structures with the \"Create\" and \"Electrons\" buttons.");
    m.add("kelecerror", "{0} : Incorrect number of π electrons : you put {1} instead of {2}");
    m.add("kelecerror3", "Error in orbitals calculation.");
    m.add("kelecerror4","Duplicated");
    m.add("ktitleresultsmesomery","HuLiS - Results for mesomery");
     m.add("waitweights", "Generating Lewis structures... Please wait...");
    MyResourceBundle.addBundle("FrameResultMesomery_en", m);
     
    m = new MyResourceBundle();
    m.add("kclose", "Close");
    m.add("krefresh", "Refresh");
    m.add("kbttxt", "text");
    m.add("kbthtml", "html");
    m.add("ktitleresults", "HuLiS - Results");
    m.add("font", new Font("Helvetica", Font.PLAIN, 11));
   m.add("fontsize2", "12");
   m.add("align1", 0);
   m.add("align2", 0);
   m.add("orientation",ComponentOrientation.LEFT_TO_RIGHT);
   MyResourceBundle.addBundle("FrameResult_en", m);
    
    m = new MyResourceBundle();
    m.add("kframew", 660);
    m.add("kframeh", 520);
    m.add("kpanelmolw", 440);
    m.add("ktoolbarw", 110);
    m.add("kstatusbarh", 25);
    m.add("ktoolbarmw", 110);
    m.add("kchangelang","English language selected");
    MyResourceBundle.addBundle("FrameApp_en", m);
     
    m = new MyResourceBundle();
      m.add("kTitleAtomType", "Change atom");
      m.add("kOK", "OK");
      m.add("kundo", "Cancel");
      m.add("kdefault", "Default");
      m.add("ktoomanyneighbours", "You may not change atom type. Too many bonds already.");
      m.add("katomnull", "You must choose an atom type");
       m.add("knumeric", "hX must be a numeric value");
       m.add("font1", new Font("Helvetica", Font.PLAIN, 11));
      MyResourceBundle.addBundle("DialogChangeAtom_en", m);
    
     m = new MyResourceBundle();
    m.add("kTitleChangeBonds", "Change bond");
    m.add("kOK", "OK");
    m.add("kundo", "Cancel");
   m.add("kdefault", "Default");
   m.add("knumeric", "hXY must be a numeric value");
   m.add("font1",  new Font("Helvetica", Font.PLAIN, 11));
  MyResourceBundle.addBundle("DialogChangeDalsavoBond_en", m);
     
    m = new MyResourceBundle();
    m.add("kbuild1", "Build atoms and bonds" );
    m.add("kbuild2", "Add new atoms by clicks and drag and drop in the central panel");
    m.add("kchange1", "Change atoms' and bonds' parameters");
    m.add("kchange2", "Select atoms or bonds to change their parameters");
    m.add("kdelete1",  "Delete atoms and bonds");
    m.add("kdelete2", "Select atoms or bonds to delete");
    m.add("kaddcharge1","Add one electron<br>(decrease the positive charge)");
    m.add("kaddcharge2", "The charge has been decreased");
    m.add("kdeletecharge1","Delete one electron<br>(increase the positive charge)");
    m.add("kdeletecharge2", "The charge has been increased");
    m.add("krenum1", "Sort the atoms");
    m.add("krenum2", "Select the atoms to change their order");
    m.add("kmove1", "Move atoms<br>or the molecule");
    m.add("kmove2", "Use the mouse to move atoms or the molecule");
    m.add("krotate1","rotate the molecule");
    m.add("krotate2","Use the mouse to rotate");
    m.add("knum1", " Display atoms' numbering");
    m.add("kinfos1", "Display atoms' and bonds' parameters");
    m.add("kcharges1","Display the atomic charges");
    m.add("kresults1", "Opens the results window (text)");
    m.add("keraseall1", "Erase all<br>(Delocalized structure and mesomery)");
    m.add("kquit1", "Quit the applet");
    m.add("kcreate11", "Add a new Lewis structure");
    m.add("kcreate12", "A Lewis structure has been added");
    m.add("kgen1"," Automatic Lewis structures guess");
    m.add("kgen2", "Generating guessed Lewis structures...");
    m.add("kgen3", "Lewis structures have been guessed");
    m.add("kcouple1", "Spin coupling");
    m.add("kcouple2", "Drag and drop between two radicals to couple them as singlet");
    m.add("kresults2", "Opens the results window (text)");
    m.add("kerase11", "Delete this Lewis structure");
    m.add("kerase12", "The Lewis structure has been deleted");
    m.add("kerasem1", "Delete all Lewis structures");
    m.add("kerasem2", "Lewis structures have been deleted");
    m.add("kchangebonds1", "Define electrons and bonds ");
    m.add("kchangebonds2", "Select where to add electrons and bonds.");
    m.add("kerrgen2", "Overflow ");
    m.add("kerrgen", "Error in autogeneration" );
    m.add("kerrtitle","Error");
    m.add("removeHAtom","You may not remove a hydrogen atom");
    m.add("removeHBond","You may not remove a hydrogen bond");
    m.add("kstatusnoaction","Please select a command option.");
    m.add("kerrorseqnum", "Please reorder the atoms");
   m.add("kinaccess", "This option is not implemented");
   m.add("knotavalaible","Not avalaible");
    MyResourceBundle.addBundle("ActionsApp_en", m);
    
    // In a headless JVM this call throws HeadlessException. Because initResources calls
    // initEnglish first, the run ends here after the first twelve _en bundles, before any French,
    // Arabic, Italian or unsuffixed bundle is registered.
    int shortcutKeyMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
    
   m = new MyResourceBundle();
   // english, the same object as the unsuffixed Menu's mdefaultlocale.
   m.add("mdefaultlocale",english);
    m.add("mnfile", "File");
    m.add("mnopen", "Open...");
    m.add("mnopen2",KeyEvent.VK_O);
    m.add("mnopen3",shortcutKeyMask);
    m.add("mnsave", "Save...");
    m.add("mnsave2", KeyEvent.VK_S);
    m.add("mnsave3",shortcutKeyMask);
    m.add("mnquit", "Quit");
    m.add("mnquit2", KeyEvent.VK_Q);

    m.add("mnedit", "Edit");
    m.add("mnpaste","Paste");
    m.add("mnpaste2",KeyEvent.VK_V);
    m.add("mnpaste3",shortcutKeyMask);
    m.add("mnundo", "Undo");
    m.add("mnundo2", KeyEvent.VK_Z);
    m.add("mnundo3",shortcutKeyMask);
    m.add("mnredo", "Redo");
    m.add("mnredo2", KeyEvent.VK_Y);
    m.add("mnredo3",shortcutKeyMask);
    m.add("mndisplay", "Display");
    m.add("mnzoomd", "Default Zoom");
    m.add("mnzoomd2", KeyEvent.VK_D);
    m.add("mnzoomd3",shortcutKeyMask);
    m.add("mnzoomp", "Zoom in");
    m.add("mnzoomp2", KeyEvent.VK_P);
    m.add("mnzoomp3",shortcutKeyMask);
    m.add("mnzoomm", "Zoom out");
    m.add("mnzoomm2", KeyEvent.VK_M);
    m.add("mnzoomm3",shortcutKeyMask);
    m.add("mnmode", "Mode");
    m.add("mnexp", "Expert mode");
   m.add("mnhelp", "Help");
   m.add("mntutorials","Tutorials");
   m.add("mntuto0", "Tutorial 0 : Build");
      m.add("mnguide", "User's guide...");
      m.add("mnabout", "About HuLiS...");
     m.add("mnfont", new Font("Helvetica", Font.PLAIN, 12));
     m.add("mnfontAr", new Font("Helvetica", Font.PLAIN, 16));
    MyResourceBundle.addBundle("Menu_en", m);
   
   
   
m = new MyResourceBundle();
m.add("mnfont", new Font("Helvetica", Font.PLAIN, 12));
   m.add("mnpopcut", "Cut");
    m.add("mnpopcopy", "Copy");
    m.add("mnpoppaste", "Paste");
    m.add("mnpopselall","Select all");  
    m.add("mnpopcut2", KeyEvent.VK_X);
    m.add("mnpopcut3",shortcutKeyMask);
    m.add("mnpopcopy2",KeyEvent.VK_C);
    m.add("mnpopcopy3",shortcutKeyMask);
    m.add("mnpoppaste2",KeyEvent.VK_V);
    m.add("mnpoppaste3",shortcutKeyMask);
    m.add("mnpopselall2",KeyEvent.VK_A);
    m.add("mnpopselall3",shortcutKeyMask);
    MyResourceBundle.addBundle("MenuPop_en", m);
     
    
     m = new MyResourceBundle();
     m.add("kheadhtml", "<head><style type=\"text/css\">.couleur {" + "font-family:Helvetica;font-size:10px; color: #000000;}" + ".starterror {" + "font-family:Helvetica;font-size:10px;" + " color: #FF0000;}</style></head>");
     m.add("kimgpath", "img/hulis.gif");

    m.add("kjdk", "JDK");
   m.add("kauthors", "Authors :");
    m.add("kcopyright", "(c) Copyright HuLiS contributors 2007. All rights reserved.<br>Visit the web site <a href=\"http://www.software.example/\" target=\"new\">http://www.software.example/</a>");
    m.add("kwarmings", "<span class=\"couleur\">For any remarks, please report to </span><a href=\"mailto:feedback@lab.example\" target=\"new\">feedback@lab.example</a><span class=\"couleur\">.</span>");
    m.add("kabouttitle", "About HuLiS");
    m.add("kaboutWidth", 350);
    m.add("kaboutHeight", 420);

    m.add("ksplashWidth", 350);
    m.add("ksplashHeight",420);
   
    m.add("dateformat", "MM/dd/yyyy");
   m.add("limit", "This version is valid until");
   m.add("avalaibleversion", "A new version is avalaible on <a href=\"http://www.software.example\" target=\"new\">http://www.software.example</a> : v");
    m.add("avalaibleuntil", "Avalaible until : ");
    m.add("countrydate", "MM/dd/yyyy");
    m.add("waitweights", "Lewis structures automatic generation is running... please wait...");
    m.add("kwarning", "Warming");
           
      m.add("kstarterror2", "<span class=\"starterror\">Impossible de démarrer HuLiS.");
      m.add("kreject1","Network error.</span>"+" Please contact <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
        m.add("kreject2","Nonvalid use.</span>" + "Please contact <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
        m.add("kreject3","Nonvalid URL.</span>" + "Please contact <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
      m.add("kreject4","This version has expired.</span>" + " Please contact <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
     MyResourceBundle.addBundle("About_en", m);
    
    m = new MyResourceBundle();
   m.add("font", new Font("Helvetica", Font.PLAIN, 12));
   MyResourceBundle.addBundle("StatusBar_en", m);
   
    m = new MyResourceBundle();
    m.add("font2", new Font("Helvetica", Font.PLAIN, 11));
    m.add("kclose", "Quit");
    m.add("kcopy", "Copy");
    m.add("kerrtxt", "A critical error was happened. Please, copy this below error report and paste it in an email to <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
    MyResourceBundle.addBundle("ErrorReport_en", m);
    }
    
    /**
     * Registers the seventeen _fr bundles with francais as the Menu group's mdefaultlocale; the
     * values are French, with accented letters mostly written literally.
     */
    public static void initFrench(){
    MyResourceBundle m = new MyResourceBundle();
    m.add("kmesomery", "<html><head><style type=\"text/css\">.Style1 {" + "\tfont-size: 20px;font-family: Helvetica, sans-serif;}" + ".Style2 {font-size: 12px;font-family: Helvetica, sans-serif;}</style></head><body><p align=\"center\" class=\"Style1\">Lewis<br>" + "  <span class=\"Style2\">Mésomerie</span></p></body></html>");
    m.add("kcreate1", "Créer");
    m.add("kgenerateall", "Générer tout");
    m.add("kcouple", "Couple");
    m.add("kchangebonds", "Liaison / Elect.");
    m.add("kresults", "Résultats");
    m.add("kerase1", "Suppr. 1");
    m.add("kerasem", "Suppr. mes.");
    m.add("kenergy", "E");
    m.add("phi", "ψ");
    m.add("kCI", "CI");
    m.add("kincomplete", "incomplet");
    m.add("exist", "dupliquée");
    m.add("font", new Font("Helvetica", Font.PLAIN, 11));
      MyResourceBundle.addBundle("ToolBarMesomery_fr", m);
      
    m = new MyResourceBundle();
    m.add("khuckel", "<html><head><style type=\"text/css\">.Style1 {" + "\tfont-size: 20px;font-family: Helvetica, sans-serif;}" + ".Style2 {font-size: 12px;font-family: Helvetica, sans-serif;}</style></head><body><p align=\"center\" class=\"Style1\">Dalsavo<br>" + "<span class=\"Style2\">&nbsp;</style></p></body></html>");
    m.add("kbuild", "Créer");
    m.add("kchange", "Modifier");
     m.add("kdelete", "Supprimer");
    m.add("kaddcharge", "-");
    m.add("kdeletecharge", "+");
     m.add("kmove", "Déplacer");
    m.add("krotate", "Tourner");
    m.add("krenum", "Ordonner");
    m.add("kinfos", "Paramètres");
    m.add("kcharges", "Charges");
     m.add("knum", "Numérotation");
    m.add("kresults", "Résultats");
     m.add("keraseall","Suppr. tout");
     m.add("kquit", "Quitter");
    m.add("ktotalcharge", "Charge totale = {0}");
    m.add("kenergy", "E");
    m.add("font", new Font("Helvetica", Font.PLAIN, 11));
    m.add("kWarNegCharge","Le paramétrage des anions n'est pas optimum");
     MyResourceBundle.addBundle("ToolBarDalsavo_fr", m);
     
    m = new MyResourceBundle();
    m.add("tooMuchSingleElec","Pas plus de deux électrons célibataires");
    m.add("knetcharge","Charge nette");
    m.add("kenergy", "E");
    m.add("kelecerror","Décrivez votre structure de Lewis en plaçant");
    m.add("kelecerrorb", "les électrons sur (ou entre) les atomes.");
    m.add("kelecerror1","Electron(s) restant a placer : {0}");
    m.add("kelecerror2","Electron(s) à supprimer : {0}");
    m.add("kelecerror4","Cette structure existe déjà");
    m.add("kelecerror4b","dans la mésomerie : ");
    m.add("font", new Font("Helvetica", Font.BOLD, 11));
     MyResourceBundle.addBundle("StructureView_fr", m);
      
    m = new MyResourceBundle();
    m.add("ktoomanyneighbours2","Impossible de créer une liaison. L'atome a trop d'atomes voisins.");
    m.add("removeHAtom","Impossible supprimer un atome d'hydrogène");
    m.add("removeHBond","Impossible de supprimer une liaison hydrogène");
     m.add("changeHBond","Impossible de modifier une liaison hydrogène");
     m.add("HRadR","Impossible de changer le nombre de radicaux sur un atome d'hydrogène");
    MyResourceBundle.addBundle("SkelMouseController_fr", m);
  
    m = new MyResourceBundle();
    m.add("Yes","Oui");
    m.add("No","Non");
    m.add("Cancel", "Annuler");
    MyResourceBundle.addBundle("JOptionPane_fr", m);
    
    m = new MyResourceBundle();
    m.add("pisymbol", "π");
    m.add("resh0","La structure est vide. Utilisez le bouton \"Créer\" dans la barre d'outils à gauche, pour définir une structure moléculaire à base de carbone (cliquer-glisser), et le bouton \"Modifier\" pour modifier le type des atomes (paramètres des atomes et des liaisons).");
    m.add("resh1", "Type de structure : ");
    m.add("resh2", "Nombre d'atomes : ");
    m.add("resh2a", "Nombre d'atomes de Hückel : ");
    m.add("resh3", "Nombre d'électrons π : ");
    m.add("resh4", "Charge totale : ");
    m.add("resh5", "1- Hamiltonien :");

    m.add("resh6", "2- Orbitales : ");
    m.add("resh7", "\u025bi : "+ " ");
    m.add("resh8", "Energie totale : ");
    m.add("resh9", "3- Matrice de densité électronique : quantité d'électrons sur les atomes et entre atomes (les densités entre atomes non liés ne doivent pas être utilisées) : ");
    m.add("resh10", "4- Charges atomiques :");
    m.add("resh11", "Charge totale  : ");
    m.add("resh12","ni :");
    m.add("resh13","Atome\tCharge :");
    m.add("resh131","<b>Atome</b></td><td><b>Charge</b>");
     m.add("ktitleresultstruct","HuLiS - Resultats pour Dalsavo");
    m.add("kdeloc","structure délocalisée");
    m.add("kloc","structure localisée");
    MyResourceBundle.addBundle("FrameResultStruct_fr", m);
    
     m = new MyResourceBundle();
   m.add("phitot", "ψtot"); 
   m.add("resmesnbgen", "Nombre  de structures de Lewis :");
    m.add("resmesnbdisp","Nombre de structures de Lewis actives :");
    m.add("resmes1", "Calcul de la mésomérie par interaction de configurations");
    m.add("resmes2", " Matrice coeff B utilisée :");
    m.add("resmes3", "Première matrice C :");
    m.add("resmes4", "Valeurs propres An :");
    m.add("resmes5", "Valeur positive unique Bn = -(1 / (An - 1) )");
    m.add("resmes6", "Bn Positif :");
    m.add("resmes7", "1- Hamiltonien d'interaction des configurations :");
    m.add("hlpOverlap", "    Matrice de recouvrement HLP :");
    m.add("resmes10", "2- Vecteurs propres (Ci) et poids (Wi) de la mésomérie par l'approche HL-CI :");
    m.add("resmes11", "ψtot = C1.ψ1 + C2.ψ2 ...");
    m.add("resmes111", "ψ<sub>tot</sub> = C<sub>1</sub>.ψ<sub>1</sub> + C<sub>2</sub>.ψ<sub>2</sub> ...");
    m.add("nothingmesomery", "Créez des structures de Lewis avec les boutons \"Créer\" et \"Electrons\".");
    m.add("kelecerror", "{0} : Nombre d'\'électrons \u03c0 incorrect : vous en avez mis {1} au lieu de {2}");
    m.add("tooMuchSingleElec", "Pas plus de deux électrons célibataires");
    m.add("kelecerror3", "Erreur dans le calcul des orbitales");
    m.add("kelecerror4","dupliquée");
    m.add("ktitleresultsmesomery","HuLiS - Resultats pour la mesomerie");
    m.add("waitweights", "L'autogénération des structures de Lewis est en cours...");
    MyResourceBundle.addBundle("FrameResultMesomery_fr", m);
     
   m = new MyResourceBundle();
    // FrameResult_fr keeps the same non-text entries as the other variants: font size 11,
    // fontsize2 12, align1 and align2 0, and left-to-right orientation.
    m.add("kclose", "Fermer");
    m.add("krefresh", "Rafraîchir");
    m.add("kbttxt", "texte");
    m.add("kbthtml", "html");
    m.add("ktitleresults", "HuLiS - Resultats");
   m.add("font", new Font("Helvetica", Font.PLAIN, 11));
   m.add("fontsize2", "12");
   m.add("align1", 0);
   m.add("align2", 0);
   m.add("orientation",ComponentOrientation.LEFT_TO_RIGHT);
   MyResourceBundle.addBundle("FrameResult_fr", m);
    
    m = new MyResourceBundle();
    m.add("kframew", 660);
    m.add("kframeh", 520);
    m.add("kpanelmolw", 440);
    m.add("ktoolbarw", 110);
    m.add("kstatusbarh", 25);
    m.add("ktoolbarmw", 110);
    m.add("kchangelang","Langue française sélectionnée");
  
    MyResourceBundle.addBundle("FrameApp_fr", m);
     
    m = new MyResourceBundle();
      m.add("kTitleAtomType", "Modifier atome");
      m.add("kOK", "OK");
      m.add("kundo", "Annuler");
      m.add("kdefault", "Par défaut");
      m.add("ktoomanyneighbours", "Impossible de changer le type d'atome. Supprimer auparavant les atomes voisins en excès.");
      m.add("katomnull", "Le type d'atome doit être renseigné.");
       m.add("knumeric", "hX doit être une valeur numérique");
       m.add("font1", new Font("Helvetica", Font.PLAIN, 11));
      MyResourceBundle.addBundle("DialogChangeAtom_fr", m);
    
     m = new MyResourceBundle();
    m.add("kTitleChangeBonds", "Modifier liaison");
    m.add("kOK", "OK");
    m.add("kundo", "Annuler");
   m.add("kdefault", "Par défaut");
   m.add("knumeric", "hXY doit être une valeur numérique");
   m.add("font1",  new Font("Helvetica", Font.PLAIN, 11));
  MyResourceBundle.addBundle("DialogChangeDalsavoBond_fr", m);
     
    m = new MyResourceBundle();
    m.add("kbuild1", "Créer des atomes et des liaisons" );
    m.add("kbuild2", "Créer de nouveaux atomes par cliquer et cliquer-déplacer dans le panneau central");
    m.add("kchange1", "Modifier les paramètres des atomes ou des liaisons");
    m.add("kchange2", "Cliquer sur les atomes ou les liaisons pour modifier leurs paramètres");
    m.add("kdelete2", "Cliquer sur un atome ou une laison à supprimer");
    m.add("kdelete1",  "Supprimer des atomes ou des liaisons");
    m.add("kaddcharge1","Ajouter un électron sur la molécule<br>(décrémenter la charge)");
    m.add("kaddcharge2", "La charge de la molécule a été décrémentée ");
    m.add("kdeletecharge1","Supprimer un électron de la molécule<br>(augmenter la charge)");
    m.add("kdeletecharge2", "La charge de la molécule a été incrémentée");
    m.add("krenum1", "Renuméroter les atomes");
    m.add("krenum2", "Cliquer sur les atomes pour modifier leur numéro d'ordre");
    m.add("kmove1", "Déplacer un atome<br>ou la molécule");
    m.add("kmove2", "Cliquer-glisser le pointeur de la souris pour déplacer un atome ou la molécule");
    m.add("krotate1","Tourner la molécule");
    m.add("krotate2","Cliquer-glisser le pointeur de la souris pour faire tourner la molécule");
    m.add("knum1", " Afficher les numéros d'ordre des atomes");
    m.add("kinfos1", " Afficher les paramètres de Dalsavo");
    m.add("kcharges1","Afficher des charges atomiques");
    m.add("kresults1", "Afficher les résultats (texte)");
    m.add("keraseall1", "Tout suppimer<br>(structure délocalisée et mésomérie)");
    m.add("kquit1", "Quitter l'application");
    m.add("kcreate11", "Créer une structure de Lewis");
    m.add("kcreate12", "La structure de Lewis a été créée.");
    // The French kgen1 includes a <br>, which the English kgen1 does not; the break appears only
    // under HTML rendering.
    m.add("kgen1"," Cliquer ici pour générer automatiquement<br>les structures de Lewis");
    m.add("kgen2", "Génération des structures de Lewis ...");
    m.add("kgen3", "Les structures de Lewis ont été générées");
    m.add("kcouple1", "Coupler deux électrons célibataires");
    m.add("kcouple2", "Glisser-déplacer entre deux atomes<br>pour coupler les électrons célibataires");
    m.add("kresults2", "Afficher les résultats (texte)");
    m.add("kerase11", "Supprimer<br>la structure de Lewis courante");
    m.add("kerase12", "La structure de lewis courante a été supprimée");
    m.add("kerasem1", "Supprimer toutes<br>les structures de Lewis");
    m.add("kerasem2", "Les structures de Lewis ont été supprimées");
    m.add("kchangebonds1", "Ajouter des électrons ");
    m.add("kchangebonds2", "Cliquer sur une liaison ou un atome pour y ajouter des électrons");
    m.add("kerrgen2", "Dépassement de capacité. Structure trop complexe ");
    m.add("kerrgen", "Une erreur est survenue dans l'autogénération" );
    m.add("kerrtitle","Erreur");
    m.add("removeHAtom","Vous ne pouvez pas supprimer un atome d'hydrogène");
    m.add("removeHBond","Vous ne pouvez pas supprimer une liaison hydrogène");
    m.add("kstatusnoaction","Sélectionnez une commande.");
    m.add("kerrorseqnum", "Vous devez numéroter les atomes correctement");
   m.add("kinaccess", "Cette option est inaccessible dans la version en ligne de HuLiS");
   m.add("knotavalaible","Non valide");
    MyResourceBundle.addBundle("ActionsApp_fr", m);
    
    // Same Toolkit call as in the other init methods; under initResources it is never reached in a
    // headless JVM, because initEnglish throws first.
    int shortcutKeyMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
    
   m = new MyResourceBundle();
   // francais, the same object held in languages[0].
   m.add("mdefaultlocale",francais);
    m.add("mnfile", "Fichier");
    m.add("mnopen", "Ouvrir...");
    m.add("mnopen2",KeyEvent.VK_O);
    m.add("mnopen3",shortcutKeyMask);
    m.add("mnsave", "Enregistrer sous...");
    m.add("mnsave2", KeyEvent.VK_S);
    m.add("mnsave3",shortcutKeyMask);
    m.add("mnquit", "Quitter");
    m.add("mnquit2", KeyEvent.VK_Q);

    m.add("mnedit", "Edition");
    m.add("mnpaste","Coller");
    m.add("mnpaste2",KeyEvent.VK_V);
    m.add("mnpaste3",shortcutKeyMask);
    m.add("mnundo", "Annuler");
    m.add("mnundo2", KeyEvent.VK_Z);
    m.add("mnundo3",shortcutKeyMask);
    m.add("mnredo", "Refaire");
    m.add("mnredo2", KeyEvent.VK_Y);
    m.add("mnredo3",shortcutKeyMask);
    m.add("mndisplay", "Affichage");
    m.add("mnzoomd", "Zoom par défaut");
    m.add("mnzoomd2", KeyEvent.VK_D);
    m.add("mnzoomd3",shortcutKeyMask);
    m.add("mnzoomp", "Zoom +");
    m.add("mnzoomp2", KeyEvent.VK_P);
    m.add("mnzoomp3",shortcutKeyMask);
    m.add("mnzoomm", "Zoom -");
    m.add("mnzoomm2", KeyEvent.VK_M);
    m.add("mnzoomm3",shortcutKeyMask);
    m.add("mnmode", "Mode");
    m.add("mnexp", "Mode expert");
    m.add("mnhelp", "Aide");
    m.add("mntutorials","Tutoriels");
   m.add("mntuto0", "Tutoriel 0 : Construire une molécule");
      m.add("mnguide", "Guide d'utilisation...");
      m.add("mnabout", "A propos de HuLiS...");
     m.add("mnfont", new Font("Helvetica", Font.PLAIN, 12));
     m.add("mnfontAr", new Font("Helvetica", Font.PLAIN, 16));
    MyResourceBundle.addBundle("Menu_fr", m);
   
   
   
// MenuPop_fr keeps the same key codes as the English popup menu (X, C, V and A), regardless of the
// initials of the French labels.
m = new MyResourceBundle();
m.add("mnfont", new Font("Helvetica", Font.PLAIN, 12));
   m.add("mnpopcut", "Couper");
    m.add("mnpopcopy", "Copier");
    m.add("mnpoppaste", "Coller");
    m.add("mnpopselall","S\u00E9lectionner tout");
    m.add("mnpopcut2", KeyEvent.VK_X);
    m.add("mnpopcut3",shortcutKeyMask);
    m.add("mnpopcopy2",KeyEvent.VK_C);
    m.add("mnpopcopy3",shortcutKeyMask);
    m.add("mnpoppaste2",KeyEvent.VK_V);
    m.add("mnpoppaste3",shortcutKeyMask);
    m.add("mnpopselall2",KeyEvent.VK_A);
    m.add("mnpopselall3",shortcutKeyMask);
    MyResourceBundle.addBundle("MenuPop_fr", m);
     
    
     m = new MyResourceBundle();
     m.add("kheadhtml", "<head><style type=\"text/css\">.couleur {" + "font-family:Helvetica;font-size:10px; color: #000000;} .starterror {" + "font-family:Helvetica;font-size:10px; color: #FF0000;}" + "</style></head>");
     m.add("kimgpath", "img/hulis.gif");

    m.add("kjdk", "JDK");
   m.add("kauthors", "Auteurs :");
    m.add("kcopyright", "(c) Copyright HuLiS contributors 2007. Tout droits réservés.<br>Visitez le site <a href=\"http://www.software.example/\" target=\"new\">http://www.software.example/</a>");
    // &agrave; is an HTML entity, so the accented letter appears only when the string is rendered
    // as HTML; elsewhere in this method accented letters are literal.
    m.add("kwarmings", "<span class=\"couleur\">Merci de faire vos remarques sur ce logiciel &agrave; </span><a href=\"mailto:feedback@lab.example\" target=\"new\">feedback@lab.example</a><span class=\"couleur\">.</span>");
    m.add("kabouttitle", "A propos de HuLiS");
    m.add("kaboutWidth", 350);
    m.add("kaboutHeight", 420);

    m.add("ksplashWidth", 350);
    // 410, matching the Arabic and Italian splash height.
    m.add("ksplashHeight",410);
   
    m.add("dateformat", "dd/MM/yyyy");
   m.add("limit", "Cette version est valide jusqu'au : ");
   m.add("countrydate", "dd/MM/yyyy");
    m.add("avalaibleversion", "Une nouvelle version est disponible sur <a href=\"http://www.software.example\" target=\"new\">http://www.software.example</a> : v");
    m.add("avalaibleuntil", "Valable jusqu'au :");
    m.add("waitweights", "L'auto-génération des structures de Lewis est en cours... Veuillez patienter...");
    m.add("kwarning", "Avertissement");
           
      // As in the English bundle, kstarterror2 opens the starterror span and each kreject text
      // below closes it.
      m.add("kstarterror2", "<span class=\"starterror\">Impossible de démarrer HuLiS.");
      m.add("kreject1","Cette version nécessite la connexion au réseau Internet.</span>"+" Contacter <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
        m.add("kreject2","Mode d'utilisation non valide.</span>" + "  Pour plus d'information contacter <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
        m.add("kreject3","URL non valide.</span>" + "  Pour plus d'information contacter <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
      m.add("kreject4","Cette version a expiré.</span>" + " Pour plus d'informations contacter <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
     MyResourceBundle.addBundle("About_fr", m);
    
    m = new MyResourceBundle();
   m.add("font", new Font("Helvetica", Font.PLAIN, 12));
   MyResourceBundle.addBundle("StatusBar_fr", m);
       
    m = new MyResourceBundle();
    m.add("font2", new Font("Helvetica", Font.PLAIN, 11));
    m.add("kclose", "Quitter");
    m.add("kcopy", "Copier");
    m.add("kerrtxt", "Une erreur critique est survenue. Merci de copier le rapport ci-dessous et de l'envoyer à <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
    MyResourceBundle.addBundle("ErrorReport_fr", m);
    }
    
    /**
     * Registers the seventeen _it bundles in the shared order, with italian as the Menu group's
     * mdefaultlocale; like initFrench, it writes accented letters literally.
     */
    public static void initItalian(){
    MyResourceBundle m = new MyResourceBundle();
    m.add("kmesomery", "<html><head><style type=\"text/css\">.Style1 {" + "\tfont-size: 20px;font-family: Helvetica, sans-serif;}" + ".Style2 {font-size: 12px;font-family: Helvetica, sans-serif;}</style></head><body><p align=\"center\" class=\"Style1\">Lewis<br>" + "  <span class=\"Style2\">Mesomeria</span></p></body></html>");
    m.add("kcreate1", "Costruire");
    m.add("kgenerateall", "Generare tutto");
    m.add("kcouple", "Accoppiare");
    m.add("kchangebonds", "Legame / El.");
    m.add("kresults", "Risultati");
    m.add("kerase1", "Elimina. 1");
    m.add("kerasem", "Elimina mes.");
    m.add("kenergy", "E");
    m.add("phi", "ψ");
    m.add("kCI", "CI");
    m.add("kincomplete", "incompleto");
    m.add("exist", "duplicato");
    m.add("font", new Font("Helvetica", Font.PLAIN, 11));
    MyResourceBundle.addBundle("ToolBarMesomery_it", m);
      
        m = new MyResourceBundle();
        m.add("khuckel", "<html><head><style type=\"text/css\">.Style1 {" + "\tfont-size: 20px;font-family: Helvetica, sans-serif;}" + ".Style2 {font-size: 12px;font-family: Helvetica, sans-serif;}</style></head><body><p align=\"center\" class=\"Style1\">Dalsavo<br>" + "<span class=\"Style2\">&nbsp;</style></p></body></html>");
        m.add("kbuild", "Costruire");
        m.add("kchange", "Modificare");
        m.add("kdelete", "Gomma");
        m.add("kaddcharge", "-");
        m.add("kdeletecharge", "+");
        m.add("kmove", "Spostare");
        m.add("krotate", "Ruotare");
        m.add("krenum", "Riordinare");
        m.add("kinfos", "Parametri");
        m.add("kcharges", "Cariche");
        m.add("knum", "Numerare");
        m.add("kresults", "Risultati");
        m.add("keraseall", "Cancellare");
        m.add("kquit", "Uscire");
        m.add("ktotalcharge", "Carica totale = {0}");
        m.add("kenergy", "E");
        m.add("font", new Font("Helvetica", Font.PLAIN, 11));
        m.add("kWarNegCharge","Il parametraggio degli anioni non è ottimale");
        MyResourceBundle.addBundle("ToolBarDalsavo_it", m);
        
        m = new MyResourceBundle();
        m.add("tooMuchSingleElec","Ammessi solo due elettroni spaiati");
        m.add("knetcharge","Carica netta");
        m.add("kenergy", "E");
        m.add("kelecerror","Completare la struttura di Lewis mettendo");
        m.add("kelecerrorb", "gli elettroni su o tra gli atomi.");
        m.add("kelecerror1","Elettroni rimasti: {0}");
        m.add("kelecerror2","Elettrone(i) da eliminare: {0}");
        m.add("kelecerror4","Questa struttura è già presente");
        m.add("kelecerror4b","nella mesomeria: ");
        m.add("font", new Font("Helvetica", Font.BOLD, 11));
        MyResourceBundle.addBundle("StructureView_it", m);

        m = new MyResourceBundle();
        m.add("ktoomanyneighbours2","Non è possibile creare un legame. L'atomo ha troppi primi vicini.");
        m.add("removeHAtom","Non è possibile cancellare un atomo d'idrogeno");
        m.add("removeHBond","Non è possibile cancellare un legame idrogeno");
        m.add("changeHBond","Non è possibile modificare un legame idrogeno");
        m.add("HRadR","Non è possibile cambiare il numero di radicali su un atomo d'idrogeno");
        MyResourceBundle.addBundle("SkelMouseController_it", m);

        m = new MyResourceBundle();
        m.add("Yes","Sì");
        m.add("No","No");
        m.add("Cancel", "Annullare");
        MyResourceBundle.addBundle("JOptionPane_it", m);

        m = new MyResourceBundle();
        m.add("pisymbol", "π");
        m.add("resh0","La struttura è vuota. Utilizzare il bottone \"Costruire\" nel pannello a sinistra per definire una struttura molecolare a base di carbonio (cliccare e glissare) e il bottone \"Modificare\" per modificare il tipo di atomo (parametri degli atomi e dei legami).");
        m.add("resh1", "Tipo di struttura: ");
        m.add("resh2", "Numero d'atomi: ");
        m.add("resh2a", "Numero di atomi di Hückel: ");
        m.add("resh3", "Numero di elettroni: ");
        m.add("resh4", "Carica totale: ");
        m.add("resh5", "1- Hamiltoniano:");
        m.add("resh6", "2- Orbitali: ");
        m.add("resh7", "\u025bi : "+ " ");
        m.add("resh8", "Energia totale: ");
        m.add("resh9", "3- Matrice densità elettronica: quantità di elettroni sugli atomi e fra gli atomi (le densità tra gli atomi non direttamente legati non deve essere utilizzata): ");
        m.add("resh10", "4- Cariche atomiche:");
        m.add("resh11", "Carica totale: ");
        m.add("resh12","ni :");
        // resh13 and resh131 hold exactly the same text as their French counterparts.
        m.add("resh13","Atome\tCharge :");
        m.add("resh131","<b>Atome</b></td><td><b>Charge</b>");
        m.add("ktitleresultstruct","HuLiS - Risultati Dalsavo");
        m.add("kdeloc","struttura delocalizzata");
        m.add("kloc","struttura localizzata");
        MyResourceBundle.addBundle("FrameResultStruct_it", m);

        m = new MyResourceBundle();
        m.add("phitot", "ψtot");
        m.add("resmesnbgen", "Numero di strutture di Lewis:");
        m.add("resmesnbdisp","Numero di strutture di Lewis attive:");
        m.add("resmes1", "Calcolo della mesomeria per interazione di configurazione");
        m.add("resmes2", "Matrice coeff B utilizzata:");
        m.add("resmes3", "Prima matrice C:");
        m.add("resmes4", "Valori propri An:");
        m.add("resmes5", "Valore positivo unico Bn = -(1 / (An - 1) )");
        m.add("resmes6", "Bn positivo:");
        m.add("resmes7", "1- Hamiltoniano d'interazione di configurazione:");
        m.add("hlpOverlap", "    Overlap HLP matrix :");
        // This resmes10 is the only one among the variants with a <br>, which splits the heading
        // over two lines when rendered as HTML.
        m.add("resmes10", "2- Vettori propri (Ci) e pesi (Wi) della mesomeria<br>secondo il metodo HL-CI :");
        m.add("resmes11", "ψtot = C1.ψ1 + C2.ψ2 ...");
        m.add("resmes111", "ψ<sub>tot</sub> = C<sub>1</sub>.ψ<sub>1</sub> + C<sub>2</sub>.ψ<sub>2</sub> ...");
        m.add("nothingmesomery", "Costruire les strutture di Lewis con i bottoni \"Costruire\" e \"Elettroni\".");
        m.add("kelecerror", "{0} : Il numero di elettroni non è corretto: è indicato {1} invece di {2}");
        m.add("tooMuchSingleElec","Non sono ammessi più di due elettroni spaiati");
        m.add("kelecerror3", "Errore nel calcolo degli orbitali");
        m.add("kelecerror4","dupliquée");
        m.add("ktitleresultsmesomery","HuLiS - Risultati della mesomeria");
        m.add("waitweights", "L'autogenerazione delle strutture di Lewis è in corso...");
        MyResourceBundle.addBundle("FrameResultMesomery_it", m);

        m = new MyResourceBundle();
        m.add("kclose", "Chiudere");
        m.add("krefresh", "Aggiornare");
        m.add("kbttxt", "texte");
        m.add("kbthtml", "html");
        m.add("ktitleresults", "HuLiS - Risultati");
        m.add("font", new Font("Helvetica", Font.PLAIN, 11));
        m.add("fontsize2", "12");
        m.add("align1", 0);
        m.add("align2", 0);
        m.add("orientation",ComponentOrientation.LEFT_TO_RIGHT);
        MyResourceBundle.addBundle("FrameResult_it", m);

        m = new MyResourceBundle();
        m.add("kframew", 660);
        m.add("kframeh", 520);
        m.add("kpanelmolw", 440);
        m.add("ktoolbarw", 110);
        m.add("kstatusbarh", 25);
        m.add("ktoolbarmw", 110);
        m.add("kchangelang","Lingua italiana");

        MyResourceBundle.addBundle("FrameApp_it", m);

        m = new MyResourceBundle();
        m.add("kTitleAtomType", "Modificare l'atomo");
        m.add("kOK", "OK");
        m.add("kundo", "Annullare");
        m.add("kdefault", "Per default");
        m.add("ktoomanyneighbours", "Non è possibile cambiare il tipo di atomo. Eliminare gli atomi primi vicini in eccesso.");
        m.add("katomnull", "Il tipo di atomo deve essere noto.");
        m.add("knumeric", "hX deve assumere un valore numerico");
        m.add("font1", new Font("Helvetica", Font.PLAIN, 11));
        MyResourceBundle.addBundle("DialogChangeAtom_it", m);

        m = new MyResourceBundle();
        m.add("kTitleChangeBonds", "Modificare il legame");
        m.add("kOK", "OK");
        m.add("kundo", "Annullare");
        m.add("kdefault", "Per default");
        m.add("knumeric", "hXY deve assumere un valore numerico");
        m.add("font1",  new Font("Helvetica", Font.PLAIN, 11));
        MyResourceBundle.addBundle("DialogChangeDalsavoBond_it", m);

        m = new MyResourceBundle();
        m.add("kbuild1", "Creare atomi e legami" );
        m.add("kbuild2", "Creare dei nuovi atomi cliccando e cliccando-spostando nella finestra centrale");
        m.add("kchange1", "Modificare i parametri degli atomi o dei legami");
        m.add("kchange2", "Cliccare sugli atomi o sui legami per modificarne i parametri");
        m.add("kdelete2", "Cliccare sull'atomo o sul legame da cancellare");
        m.add("kdelete1",  "Eliminare degli atomi o dei legami");
        m.add("kaddcharge1","Aggiungere un elettrone sulla molecola<br>(ridurre la carica)");
        m.add("kaddcharge2", "La carica sulla molecola è stata ridotta");
        m.add("kdeletecharge1","Eliminare un elettrone dalla molecola<br>(aumentare la carica)");
        m.add("kdeletecharge2", "La carica sulla molecola è aumentata");
        m.add("krenum1", "Riordinare gli atomi");
        m.add("krenum2", "Cliccare sugli atomi per modificarne il numero associato");
        m.add("kmove1", "Spostare un atomo<br>o la molecola");
        m.add("kmove2", "Cliccare-spostare la freccia del mouse per spostare un atomo o la molecola");
        m.add("krotate1","Ruotare la molecola");
        m.add("krotate2","Cliccare-spostare la freccia del mouse per ruotare la molecola");
        m.add("knum1", " Mostrare i numeri associati agli atomi");
        m.add("kinfos1", " Mostrare i parametri Dalsavo");
        m.add("kcharges1","Mostrare le cariche atomiche");
        m.add("kresults1", "Mostrare i risultati (testo)");
        m.add("keraseall1", "Cancellare tutto<br>(struttura delocalizzata e mesomeria)");
        m.add("kquit1", "Chiudere l'applicazione");
        m.add("kcreate11", "Costruire una struttura di Lewis");
        m.add("kcreate12", "La struttura di Lewis è stata costruita.");
        m.add("kgen1","Cliccare qui per generare automaticamente<br>le strutture di Lewis");
        m.add("kgen2", "Generazione delle strutture di Lewis...");
        m.add("kgen3", "Le strutture di Lewis sono state generate");
        m.add("kcouple1", "Accoppiare due elettroni spaiati");
        m.add("kcouple2", "Glissare-spostare due atomi<br>per accoppiare gli elettroni spaiati");
        m.add("kresults2", "Mostare i risultati (testo)");
        m.add("kerase11", "Cancellare<br>la struttura di Lewis attuale");
        m.add("kerase12", "La struttura di Lewis è stata cancellata");
        m.add("kerasem1", "Cancellare tutte<br>le strutture di Lewis");
        m.add("kerasem2", "Le strutture di Lewis sono state cancellate");
        m.add("kchangebonds1", "Aggiungere degli elettroni");
        m.add("kchangebonds2", "Cliccare su un legame o su un atomo per aggiungere degli elettroni");
        m.add("kerrgen2", "Superamento delle capacità. Struttura troppo complessa");
        m.add("kerrgen", "Un errore è sopravvenuto nella procedura di autogenerazione" );
        m.add("kerrtitle","Errore");
         m.add("removeHAtom","L'atomo d'idrogeno non puo` essere rimosso");
        m.add("removeHBond","Il legame idrogeno non puo` essere cancellato");
        m.add("kstatusnoaction","Selezionare un'operazione.");
        m.add("kerrorseqnum", "Gli atomi devono essere numerati correttamente");
        m.add("kinaccess", "Questa opzione non è disponibile nella versione in linea di HuLiS");
        m.add("knotavalaible","Non valido");
        MyResourceBundle.addBundle("ActionsApp_it", m);

        // The headless rule from the other methods holds here as well: the eleven bundles after
        // this line depend on this call succeeding.
        int shortcutKeyMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();

        m = new MyResourceBundle();
        // italian, the same object held in languages[3].
        m.add("mdefaultlocale",italian);
        m.add("mnfile", "File");
        m.add("mnopen", "Aprire...");
        m.add("mnopen2",KeyEvent.VK_O);
        m.add("mnopen3",shortcutKeyMask);
        m.add("mnsave", "Salvare in...");
        m.add("mnsave2", KeyEvent.VK_S);
        m.add("mnsave3",shortcutKeyMask);
        m.add("mnquit", "Uscire");
        m.add("mnquit2", KeyEvent.VK_Q);
        m.add("mnedit", "Edizione");
        m.add("mnpaste","Incollare");
        m.add("mnpaste2",KeyEvent.VK_V);
        m.add("mnpaste3",shortcutKeyMask);
        m.add("mnundo", "Annullare");
        m.add("mnundo2", KeyEvent.VK_Z);
        m.add("mnundo3",shortcutKeyMask);
        m.add("mnredo", "Rifare");
        m.add("mnredo2", KeyEvent.VK_Y);
        m.add("mnredo3",shortcutKeyMask);
        m.add("mndisplay", "Mostra");
        m.add("mnzoomd", "Zoom default");
        m.add("mnzoomd2", KeyEvent.VK_D);
        m.add("mnzoomd3",shortcutKeyMask);
        m.add("mnzoomp", "Zoom +");
        m.add("mnzoomp2", KeyEvent.VK_P);
        m.add("mnzoomp3",shortcutKeyMask);
        m.add("mnzoomm", "Zoom -");
        m.add("mnzoomm2", KeyEvent.VK_M);
        m.add("mnzoomm3",shortcutKeyMask);
        m.add("mnmode", "Modo");
        m.add("mnexp", "Modo esperto");
        m.add("mnhelp", "Aiuto");
        m.add("mntutorials","Tutoriale");
        m.add("mntuto0", "Tutoriale 0 : Construire una molecola");
        m.add("mnguide", "Manuale d'uso...");
        m.add("mnabout", "A proposito di HuLiS...");
        // Same 12 and 16 point pair as the French, English and unsuffixed Menu bundles.
        m.add("mnfont", new Font("Helvetica", Font.PLAIN, 12));
        m.add("mnfontAr", new Font("Helvetica", Font.PLAIN, 16));
        MyResourceBundle.addBundle("Menu_it", m);


        // The popup keeps X, C, V and A as its letters whatever the Italian labels start with.
        m = new MyResourceBundle();
        m.add("mnfont", new Font("Helvetica", Font.PLAIN, 12));
        m.add("mnpopcut", "Taglia");
        m.add("mnpopcopy", "Copia");
        m.add("mnpoppaste", "Incolla");
        m.add("mnpopselall","Seleziona tutto");
        m.add("mnpopcut2", KeyEvent.VK_X);
        m.add("mnpopcut3",shortcutKeyMask);
        m.add("mnpopcopy2",KeyEvent.VK_C);
        m.add("mnpopcopy3",shortcutKeyMask);
        m.add("mnpoppaste2",KeyEvent.VK_V);
        m.add("mnpoppaste3",shortcutKeyMask);
        m.add("mnpopselall2",KeyEvent.VK_A);
        m.add("mnpopselall3",shortcutKeyMask);
        MyResourceBundle.addBundle("MenuPop_it", m);

        m = new MyResourceBundle();
        // The split "c" + "olor" joins into color, so this head carries the same two classes at
        // 10px as the French and English ones; a space between the pieces would break the property
        // name.
        m.add("kheadhtml", "<head><style type=\"text/css\">.couleur {" + "font-family:Helvetica;font-size:10px; color: #000000;}" + " .starterror {" + "font-family:Helvetica;font-size:10px; c" + "olor: #FF0000;}</style></head>");
        m.add("kimgpath", "img/hulis.gif");
        m.add("kjdk", "JDK");
        m.add("kauthors", "Auteurs :");
        m.add("kcopyright", "(c) Copyright HuLiS contributors 2007. Tutti i diritti riservati.<br>Visitate il sito <a href=\"http://www.software.example/\" target=\"new\">http://www.software.example/</a>");
        // &agrave; appears here as an HTML entity, as in the French kwarmings.
        m.add("kwarmings", "<span class=\"couleur\">Vi ringraziamo per eventuali consigli su questo programma&agrave; </span><a href=\"mailto:feedback@lab.example\" target=\"new\">feedback@lab.example</a><span class=\"couleur\">.</span>");
        m.add("kabouttitle", "A proposito di HuLiS");
        m.add("kaboutWidth", 350);
        m.add("kaboutHeight", 420);

        m.add("ksplashWidth", 350);
        // 410, as in the French and Arabic bundles.
        m.add("ksplashHeight",410);

        m.add("dateformat", "dd/MM/yyyy");
        m.add("limit", "Questa versione è valida fino a: ");
        m.add("countrydate", "dd/MM/yyyy");
        m.add("avalaibleversion", "Una nuova versione è disponibile su<a href=\"http://www.software.example\" target=\"new\">http://www.software.example</a> : v");
        m.add("avalaibleuntil", "Valida fino a:");
        m.add("waitweights", "L'autogenerazione delle strutture di Lewis è in corso... Attendere, prego...");
        m.add("kwarning", "Avertissement");

        // kstarterror2 opens the starterror span that each kreject text below closes.
        m.add("kstarterror2", "<span class=\"starterror\">Non è possibile far partire HuLiS.");
        m.add("kreject1","Questa versione necessita una connessione alla rete Internet.</span>"+" Contattare <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
        m.add("kreject2","Modalità d'uso non valide.</span>" + "  Per più d'informazioni, contattare <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
        m.add("kreject3","URL non valido.</span>" + "  Per più d'informazioni, contattare <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
        m.add("kreject4","Questa versione è scaduta.</span>" + " Per più d'informazioni, contattare <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
        MyResourceBundle.addBundle("About_it", m);

        m = new MyResourceBundle();
        m.add("font", new Font("Helvetica", Font.PLAIN, 12));
        MyResourceBundle.addBundle("StatusBar_it", m);

        m = new MyResourceBundle();
        m.add("font2", new Font("Helvetica", Font.PLAIN, 11));
        m.add("kclose", "Uscire");
        m.add("kcopy", "Copiare");
        // kerrtxt carries an <a> element without an <html> prefix, as in every ErrorReport
        // variant.
        m.add("kerrtxt", "Un errore critico è sopravvenuto. Vi ringraziamo di copiare il messaggio seguente e di spedirlo a <a href=\"mailto:contact@software.example\" target=\"new\">contact@software.example</a>");
        MyResourceBundle.addBundle("ErrorReport_it", m);
    }
    
     /**
      * Runs the four language methods and then initDefault. The five write disjoint bundle names,
      * so the order does not change which names get registered; a call on any InitResources object
      * registers the same set.
      */
     public void initResources() {
         initEnglish();
         initFrench();
         initArabian();
         initItalian();
        initDefault();
    }

    /**
     * Passes the base name and Locale straight to MyResourceBundle.getBundle and returns its
     * result unchanged. For example, get("Menu", Locale.FRENCH) passes base name Menu with a
     * locale whose language code is fr, the suffix of the Menu_fr name initFrench registers.
     */
    public MyResourceBundle get(String name, Locale l){
        return MyResourceBundle.getBundle(name,l);
    }
    

    /**
     * Removes, group by group, each name the five init methods register: seventeen base names,
     * each in its bare form and with _en, _fr, _ar and _it, for 85 calls. A bundle added to an
     * init method needs a matching line here, or this method never removes it.
     */
    public void removeResources() {
        MyResourceBundle.removeBundle("ToolBarMesomery");
        MyResourceBundle.removeBundle("ToolBarMesomery_en");
        MyResourceBundle.removeBundle("ToolBarMesomery_fr");
        MyResourceBundle.removeBundle("ToolBarMesomery_ar");
        MyResourceBundle.removeBundle("ToolBarMesomery_it");
       
        // The groups are not listed in registration order; here FrameResult comes before
        // FrameResultMesomery and FrameResultStruct, the reverse of how the init methods add them.
        MyResourceBundle.removeBundle("ToolBarDalsavo");
        MyResourceBundle.removeBundle("ToolBarDalsavo_en");
        MyResourceBundle.removeBundle("ToolBarDalsavo_fr");
        MyResourceBundle.removeBundle("ToolBarDalsavo_ar");
        MyResourceBundle.removeBundle("ToolBarDalsavo_it");

        MyResourceBundle.removeBundle("StructureView");
        MyResourceBundle.removeBundle("StructureView_en");
        MyResourceBundle.removeBundle("StructureView_fr");
        MyResourceBundle.removeBundle("StructureView_ar");
        MyResourceBundle.removeBundle("StructureView_it");
        MyResourceBundle.removeBundle("SkelMouseController");
        MyResourceBundle.removeBundle("SkelMouseController_en");
        MyResourceBundle.removeBundle("SkelMouseController_fr");
         MyResourceBundle.removeBundle("SkelMouseController_ar");
          MyResourceBundle.removeBundle("SkelMouseController_it");

        MyResourceBundle.removeBundle("JOptionPane");
        MyResourceBundle.removeBundle("JOptionPane_en");
        MyResourceBundle.removeBundle("JOptionPane_fr");
         MyResourceBundle.removeBundle("JOptionPane_ar");
         MyResourceBundle.removeBundle("JOptionPane_it");

        MyResourceBundle.removeBundle("FrameResult");
        MyResourceBundle.removeBundle("FrameResult_en");
        MyResourceBundle.removeBundle("FrameResult_fr");
        MyResourceBundle.removeBundle("FrameResult_ar");
        MyResourceBundle.removeBundle("FrameResult_it");

        MyResourceBundle.removeBundle("FrameResultMesomery");
        MyResourceBundle.removeBundle("FrameResultMesomery_en");
        MyResourceBundle.removeBundle("FrameResultMesomery_fr");
        MyResourceBundle.removeBundle("FrameResultMesomery_ar");
         MyResourceBundle.removeBundle("FrameResultMesomery_it");

        MyResourceBundle.removeBundle("FrameResultStruct");
        MyResourceBundle.removeBundle("FrameResultStruct_en");
        MyResourceBundle.removeBundle("FrameResultStruct_fr");
        MyResourceBundle.removeBundle("FrameResultStruct_ar");
         MyResourceBundle.removeBundle("FrameResultStruct_it");

        MyResourceBundle.removeBundle("StatusBar");
        MyResourceBundle.removeBundle("StatusBar_en");
        MyResourceBundle.removeBundle("StatusBar_fr");
        MyResourceBundle.removeBundle("StatusBar_ar");
         MyResourceBundle.removeBundle("StatusBar_it");

        MyResourceBundle.removeBundle("ErrorReport");
        MyResourceBundle.removeBundle("ErrorReport_en");
        MyResourceBundle.removeBundle("ErrorReport_fr");
        MyResourceBundle.removeBundle("ErrorReport_ar");
         MyResourceBundle.removeBundle("ErrorReport_it");

        MyResourceBundle.removeBundle("FrameApp");
        MyResourceBundle.removeBundle("FrameApp_en");
        MyResourceBundle.removeBundle("FrameApp_fr");
         MyResourceBundle.removeBundle("FrameApp_ar");
         MyResourceBundle.removeBundle("FrameApp_it");

        MyResourceBundle.removeBundle("DialogChangeDalsavoBond");
        MyResourceBundle.removeBundle("DialogChangeDalsavoBond_en");
        MyResourceBundle.removeBundle("DialogChangeDalsavoBond_fr");
         MyResourceBundle.removeBundle("DialogChangeDalsavoBond_ar");
         MyResourceBundle.removeBundle("DialogChangeDalsavoBond_it");
        MyResourceBundle.removeBundle("DialogChangeAtom");
        MyResourceBundle.removeBundle("DialogChangeAtom_en");
        MyResourceBundle.removeBundle("DialogChangeAtom_fr");
         MyResourceBundle.removeBundle("DialogChangeAtom_ar");
         MyResourceBundle.removeBundle("DialogChangeAtom_it");

        MyResourceBundle.removeBundle("ActionsApp");
        MyResourceBundle.removeBundle("ActionsApp_en");
        MyResourceBundle.removeBundle("ActionsApp_fr");
        MyResourceBundle.removeBundle("ActionsApp_ar");
         MyResourceBundle.removeBundle("ActionsApp_it");

        MyResourceBundle.removeBundle("About");
        MyResourceBundle.removeBundle("About_en");
        MyResourceBundle.removeBundle("About_fr");
        MyResourceBundle.removeBundle("About_ar");
         MyResourceBundle.removeBundle("About_it");

        MyResourceBundle.removeBundle("MenuPop");
        MyResourceBundle.removeBundle("MenuPop_en");
        MyResourceBundle.removeBundle("MenuPop_fr");
         MyResourceBundle.removeBundle("MenuPop_ar");
          MyResourceBundle.removeBundle("MenuPop_it");

        // Menu and MenuPop come last here, although the init methods register them before About,
        // StatusBar and ErrorReport.
        MyResourceBundle.removeBundle("Menu");
        MyResourceBundle.removeBundle("Menu_en");
        MyResourceBundle.removeBundle("Menu_fr");
        MyResourceBundle.removeBundle("Menu_ar");
         MyResourceBundle.removeBundle("Menu_it");
    }

}
