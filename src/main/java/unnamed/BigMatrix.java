package unnamed;

/** A matrix of BigDecimal entries, as {@link MatrixUtils} creates it. */
public interface BigMatrix {
}
