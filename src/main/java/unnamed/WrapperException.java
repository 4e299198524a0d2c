package unnamed;

public class WrapperException extends LabeledValue {

    public WrapperException(final DataValue data) {
        super( data.getName(), data.getValue() );
        this.source = data;
    }

    /**
     * The {@link DataValue} this was built from.
     */
    private final DataValue source;
    
    public DataValue getSource() {
        return source;
    }
}
