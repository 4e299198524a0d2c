package unnamed;

/**
 * An item with a label, a title and a value.
 */
public interface NamedItem {

    public String getLabel();

    public void setLabel( String newValue );

    public String getTitle();

    public String getValue();

    public void setTitle( String newValue );

    public void setValue( String newValue );
}
