/*
 * Orders strings while ignoring case through compareToIgnoreCase; the owner reference is stored
 * but never read when comparing.
 */
package unnamed;

import java.util.Comparator;

/** Case-insensitive order for strings. */
public class CaseInsensitiveComparator implements Comparator<String> {
    /** Owning TextResources object. */
    public final TextResources owner;

    public CaseInsensitiveComparator(TextResources owner) {
        this.owner = owner;
    }

    public int compare(String s1, String s2) {
        return s1.compareToIgnoreCase(s2);
    }
}
