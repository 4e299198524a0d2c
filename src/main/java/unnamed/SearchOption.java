package unnamed;

/** What a search is given besides its function: the simplex {@link AbstractPointSet} is one. */
public interface SearchOption {
}
