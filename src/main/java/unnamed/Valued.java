/*
 * Operation on Grid and ItemStore2 values of an Algebraic type, with its own matrix and a validity
 * flag.
 */
package unnamed;

public interface Valued<T extends Algebraic<T>> {

    public Grid<T> getMatrix();

    public Grid<T> apply(Grid<T> matrix);
    
    public boolean isValid();

    public ItemStore2<T> apply(ItemStore2<T> v);
}
