package unnamed;

/**
 * An entry of the evaluation's cache, as {@link ElementDataRegistry#toArray2()} hands the entries out.
 */
public interface DataItem {
}
