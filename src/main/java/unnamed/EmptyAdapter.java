package unnamed;

/**
 * Objective that ignores all settings and reports a scale of zero.
 */
public class EmptyAdapter implements Objective {

    @Override
    public void setParameter(final int species, final int coordinate, final double value) {
        // ignored
    }

    @Override
    public void setTransform(final int species1, final int coordinate1, final int species2, final int coordinate2, final int species3,
            final int coordinate3) {
        // ignored
    }

    @Override
    public double getScale() {
        return 0.0;
    }
}
