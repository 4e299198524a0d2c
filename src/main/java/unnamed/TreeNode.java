package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public interface TreeNode extends Node, Iterable<Node> {

	public int getCount();

    public Resource open(String resId, int parameters, ResourceReader reader)
            throws IOException;
    public void setHandler(NodeHandler handler);

    public Node find(String contentType) throws FileNotFoundException;

    boolean isRoot();

    public Iterator<Node> childIterator();

    public NodeHandler getHandler();

    public Resource load(String data, InputStream parameters)
            throws IOException;
    
    public TreeNode child(String response) throws IOException;

}
