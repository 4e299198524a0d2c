package unnamed;

public abstract class AbstractIndexedValue {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private int index;

    //~ Methods --------------------------------------------------------------------------------------------------------

    public abstract double evaluate();

    /**
     * Setter for the field index.
     *
     * @param newValue New value for a field 'index'.
     */
    public void setIndex(int newValue) {
        this.index = newValue;
    }

    /**
     * Getter for the field index.
     *
     * @return Value of the field index.
     */
    public int getIndex() {
        return index;
    }

    public abstract void setValue(double aValue);
}
