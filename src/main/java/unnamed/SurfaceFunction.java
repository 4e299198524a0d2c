package unnamed;

/**
 * A surface over the plane: a real function of two real variables.
 */
public interface SurfaceFunction extends Function2D {
}
