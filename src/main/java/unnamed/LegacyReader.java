/*
 * Deprecated interface that loads a ModelSpec and reads a matrix, vector or single value from one.
 */
package unnamed;

@Deprecated
public interface LegacyReader {

    void load(final ModelSpec modelSpec) throws FormattedMessageException;

    double[][] readMatrix(ModelSpec modelSpec) throws FormattedMessageException;

    double[] readVector(final ModelSpec spec) throws FormattedMessageException;

    double readValue(final ModelSpec spec);

}
