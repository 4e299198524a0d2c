/*
 * Declares a node that holds child nodes and can be iterated directly or through childIterator.
 * Callers can add files from a ResourceReader or an InputStream and can add subfolders, and each
 * of these add operations may throw IOException. getChild may throw FileNotFoundException.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public interface TreeNode extends Node, Iterable<Node> {

	public int childCount();

    public CountedSource addFileWithFlags(String resId, int parameters, ResourceReader reader)
            throws IOException;
    public void writeData(GuidBytes handler);

    public Node getChild(String contentType) throws FileNotFoundException;

    boolean hasNoHandler();

    public Iterator<Node> childIterator();

    public GuidBytes getData();

    public CountedSource addFileFromStream(String data, InputStream parameters)
            throws IOException;
    
    public TreeNode addFolder(String response) throws IOException;

}
