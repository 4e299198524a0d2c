/*
 * Function2 that also maps a DerivativeNumber, possibly throwing DimensionException3.
 */
package unnamed;

public interface FilterStage extends Function2 {
   DerivativeNumber applyFilter(DerivativeNumber input) throws DimensionException3;
}
