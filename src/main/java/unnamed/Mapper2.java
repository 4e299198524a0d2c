package unnamed;

/**
 * Maps a single value forward and back.
 */
public interface Mapper2 {

    /**
     * Performs the inverse mapping.
     * @param v the input value
     * @return the backward-mapped value
     */
    double inverse(double v);

    /**
     * Performs the forward mapping.
     * @param v the input value
     * @return the mapped value
     */
    double forward(double v);

}
