package unnamed;

/**
 * A formula function (see {@link ValueFunction}).
 */
public interface MultiArgFunction extends ValueFunction {
}
