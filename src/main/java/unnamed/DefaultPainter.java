package unnamed;

/**
 * Painter that keeps the behaviour of its base class.
 */
public class DefaultPainter extends Painter {
}
