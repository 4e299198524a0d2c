package unnamed;

public interface Valued<T extends Algebraic<T>> {

    public FieldMatrix<T> getMatrix();

    public FieldMatrix<T> apply(FieldMatrix<T> matrix);
    
    public boolean isValid();

    public ItemStore2<T> apply(ItemStore2<T> v);
}
