package unnamed;

/**
 * A formula function (see {@link ValueFunction}).
 */
public interface FormulaFunction extends ValueFunction {
}
