/*
 * Hands out one array holding PRIMARY, SECONDARY and TERTIARY, built once in the constructor;
 * getValues ignores its index and returns that same array every time.
 */
package unnamed;

public final class OptionArrayProvider implements OptionSource {
    private final Option[] values;
    
    
    @Override
    public Option[] getValues(final int index) {
        return this.values;
    }
    
    
    public OptionArrayProvider() {
        super();
        final Option[] array = new Option[3];
        this.values = array;
        this.values[0] = Option.PRIMARY;
        this.values[1] = Option.SECONDARY;
        this.values[2] = Option.TERTIARY;
    }
}
