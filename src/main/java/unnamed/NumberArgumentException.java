/*
 * Argument exception that keeps the offending number. It passes the number, with the localized
 * messages and parameters, to the superclass and exposes it through getNumber.
 */
package unnamed;

public class NumberArgumentException extends LocalizedArgumentException {

    private static final long serialVersionUID = -7447085893598031110L;

    private final Number number;

    public Number getNumber() {
        return number;
    }
    
    public NumberArgumentException(LocalizedString specific, Number number,
            Object ... parameters) {
        super(specific, number, parameters);
        this.number = number;
    }
    
    public NumberArgumentException(LocalizedString general,
            LocalizedString specific, Number number, Object ... parameters) {
        super(general, specific, number, parameters);
        this.number = number;
    }
}
