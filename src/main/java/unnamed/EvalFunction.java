package unnamed;

/**
 * A formula function (see {@link ValueFunction}).
 */
public interface EvalFunction extends ValueFunction {
}
