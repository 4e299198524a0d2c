/*
 * Splits a name into an optional prefix and a local part.
 */
package unnamed;

public class QualifiedName {
    private String name;
    private String prefix;
    
    public QualifiedName(String rawName) {
        // Splits at the first colon only: "a:b:c" gives prefix "a" and name "b:c", and ":x" gives
        // an empty prefix, which hasPrefix reports as none.
        int colonPosition = rawName.indexOf(':');
        if (colonPosition >= 0) {
            this.prefix = rawName.substring(0, colonPosition);
            this.name = rawName.substring(colonPosition + 1);
        }
        else {
            this.prefix = "";
            this.name = rawName;
        }
    }
    
    public QualifiedName(String prefix, String name) {
        this.prefix = prefix;
        this.name = name;
    }
    
    public String getName() {
        return this.name;
    }
    
    public String getPrefix() {
        return this.prefix;
    }
    
    public boolean hasPrefix() {
        return this.prefix != null && this.prefix.length() > 0;
    }
}
