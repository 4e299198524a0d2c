/*
 * Holds a text value and five descriptive strings behind plain getters and setters.
 */
package unnamed;

/**
 * A property whose value is a text, with the name, key, label and title it is known by.
 */
public abstract class StringProperty {

    /**
     * Text starts empty, while the other five start null.
     */
    private String text = "";
    private String name;
    private String localizedName;
    private String key;
    private String label;
    private String title;

    public String getText() {
        return this.text;
    }

    /**
     * Any string, null included, is stored as given.
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Reads through getText, so a subclass overriding getText changes this too; setValue goes
     * through setText the same way.
     */
    public String getValue() {
        return getText();
    }

    public void setValue(String value) {
        setText(value);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalizedName() {
        return this.localizedName;
    }

    public void setLocalizedName(String name) {
        this.localizedName = name;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
