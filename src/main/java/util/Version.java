/*
 * Holds a three-part version number with an optional comment. Ordering and equality use the
 * numbers alone. compareTo checks major, then minor, then correction, and returns at the first
 * part that differs. toString drops a zero correction and appends a non-empty comment:
 * Version(1,2,0,"beta") prints "1.2 beta".
 */
package util;

public class Version implements Comparable {
    public int maj;
    public int min;
    public int corr;
    public String comment = "";

    public Version(int maj, int min, int corr) {
        this.maj = maj;
        this.min = min;
        this.corr = corr;
        comment = "";
    }

    public Version(int maj, int min, int corr, String comment) {
        this.maj = maj;
        this.min = min;
        this.corr = corr;
        this.comment = comment;
    }

    public int compareTo(Object o) {
        if (!(o instanceof Version)) throw new ClassCastException();
        Version v = (Version) o ;
        if (this.maj != v.maj) {
            return new Integer(this.maj).compareTo(v.maj);
        } else if (this.min != v.min) {
            return new Integer(this.min).compareTo(v.min);
        } else {
            return new Integer(this.corr).compareTo(v.corr);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Version)) return false;
        Version v = (Version) o ;
        if ((this.maj == v.maj) && (this.min == v.min) && (this.corr == v.corr)) return true;
        else return false;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals and ignores comment. For example, (1,2,3) gives
        // (31+2)*31+3 = 1026.
        return (maj * 31 + min) * 31 + corr;
    }

    @Override
        public String toString() {
            String res = "";
            res = maj + "." + min ;
            if (corr != 0) res += "." + corr;
            if (!"".equals(comment)) res += " " + comment;
            return res;
        }
}
