/*
 * Both constructors pass the number to MetadataValue with the fixed arguments 0 and true; the
 * second one also passes a localized name.
 */
package unnamed;

/**
 * Value holding a number.
 */
public class NumericValue extends MetadataValue {

    public NumericValue( Number number ) {
        super( number,0,true );
    }

    public NumericValue(LocalizedString name, Number number) {
        super(name, number,0,true );
    }

    private static final long serialVersionUID = -2250556892093726375L;

}
