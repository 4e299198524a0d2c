package unnamed;

/**
 * A formula function (see {@link ValueFunction}).
 */
public interface ResultFunction extends ValueFunction {
}
