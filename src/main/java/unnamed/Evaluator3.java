package unnamed;

/**
 * Contract over Element4 values for updating from a step, evaluating arrays and reporting an
 * order.
 */
public interface Evaluator3<T extends Element4<T>> {


    void update(T time, T[] y, T[] y2, T step);


    T[] evaluate(T t, T[] x, T[] j, T[] dummy) throws WriteException, DimensionException3;


    int getOrder();
}
