package unnamed;

import java.io.IOException;
import java.util.Iterator;

/**
 * Node that also gives an iterator and writes blocks.
 */
public interface ParamTree extends Navigable {
    /**
     * Returns an iterator.
     */
    Iterator childIterator();
    void setNext(Navigable next);
    void setPrevious(Navigable previous);
    void write(DataBlock2 chunk) throws IOException;
}
