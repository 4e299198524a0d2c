package unnamed;

public interface FilterStage extends Function2 {
   MultiValue applyFilter(MultiValue input) throws DimensionException3;
}
