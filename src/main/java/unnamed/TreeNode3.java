/*
 * Abstract tree node holding a type code that indexes NODE_TYPE_NAMES, optional text, a parent
 * link and a children array that grows on insertion and may contain null gaps. The evaluation
 * methods throw by default, for subclasses to override. setHandler and dump both visit the node
 * first, then its children in index order.
 */
package unnamed;

public abstract class TreeNode3 extends AbstractNode implements Tree {

    public Tree[] children;

    public Tree parent;

    public int type;

    public String text;

    public Object getValue(Context3 context) throws StoreException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addChild(Tree node) {
        // Stores the given node as this node's parent; children go in through insertChild.
        this.parent = node;
    }

    @Override
    public Tree withLimit(int index) {
        return children[index];
    }

    public void setValue(Context3 context, Object value) throws StoreException {
        throw new TreeException(TreeMessages.format(StoreException.message("")));
    }

    public void flush() {

    }

    @Override
    public String toString() {
        if (text != null) {
            return Constants.NODE_TYPE_NAMES[type] + ImageHeaderReader.unscramble("") + text + StoreException.message("");
        }
        return Constants.NODE_TYPE_NAMES[type];
    }

    /**
     * Returns the parent reference, not a new node.
     */
    public Tree copy() {
        return parent;
    }

    public int getSize() {
        // Counts array slots, including null gaps left by insertChild.
        return children == null ? 0 : children.length;
    }

    public Class getType(Context3 context) throws StoreException {
        throw new UnsupportedOperationException();
    }

    public boolean canAccess(Context3 context) throws StoreException {
        return true;
    }

    public void dump(String indent) {
        System.out.println(describe(indent));
        if (this.children != null) {
            for (int i = 0; i < children.length; ++i) {
                TreeNode3 child = (TreeNode3) children[i];
                // Null gaps are skipped, and each deeper level appends a fixed string to the
                // indent.
                if (child != null) {
                    child.dump(indent + ImageHeaderReader.unscramble(""));
                }
            }
        }
    }

    public Object invoke(Context3 context, Class[] types, Object[] args) throws StoreException {
        throw new UnsupportedOperationException();
    }

    public TreeNode3(int type) {
        super();
        this.type = type;
    }

    @Override
    public void setHandler(Acceptor acceptor) throws StoreException {
        acceptor.accept(this);
        if (children != null && children.length > 0) {
            for (int i = 0, length = children.length; i < length; ++i) {
                children[i].setHandler(acceptor);
            }
        }
    }

    public String describe(String prefix) {
        return prefix + toString();
    }

    public void setText(String text) {
        this.text = text;
    }

    public void reset() {

    }

    @Override
    public void insertChild(Tree child, int index) {
        // The array grows to exactly index + 1, keeping old entries and leaving nulls between
        // them; for example, on an empty node insertChild(c, 2) gives [null, null, c]. A lower
        // index overwrites that slot.
        if (children == null) {
            children = new Tree[index + 1];
        } else if (index >= children.length) {
            Tree[] newc = new Tree[index + 1];
            System.arraycopy(children, 0, newc, 0, children.length);
            children = newc;
        }
        children[index] = child;
    }

    public MethodSignature getMethod(Context3 context, Class[] types) throws StoreException {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the raw text, which is null when none was set.
     */
    public String describe() {
        return text;
    }

    // the token text under the name the parser uses
    public void setValue(String text) {
        setText(text);
    }
}
