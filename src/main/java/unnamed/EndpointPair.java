/*
 * Holds an optional upper and an optional lower endpoint and reports which of them are present.
 */
package unnamed;

public class EndpointPair {
    private final Endpoint upper;
    private final Endpoint lower;

    public Endpoint getUpper() {
        return this.upper;
    }

    /**
     * Classifies by nullness: both set gives BOTH, only upper gives UPPER, only lower gives LOWER,
     * and neither gives NEITHER.
     */
    public EndpointKind getKind() {
        EndpointKind k = EndpointKind.NEITHER;
        if (this.upper != null) {
            k = (this.lower != null) ? EndpointKind.BOTH : EndpointKind.UPPER;
        }
        else if (this.lower != null) {
            k = EndpointKind.LOWER;
        }
        return k;
    }

    private EndpointPair(final Endpoint upper, final Endpoint lower) {
        this.upper = upper;
        this.lower = lower;
    }

    public EndpointPair(final Endpoint upper, final Endpoint lower, final PairContext context) {
        this(upper, lower);
    }

    public Endpoint getLower() {
        return this.lower;
    }

}
