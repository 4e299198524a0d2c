package unnamed;

import java.util.List;

/**
 * Something with a number of contents.
 */
public interface ListSource {
    public List getItems();
}
