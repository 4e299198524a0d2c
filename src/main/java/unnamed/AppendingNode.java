package unnamed;

public class AppendingNode extends StringTableA {

  public AppendingNode(final NodeTree r) {
    super(r);
  }
  
  @Override
public StringTableA flatten() {
	prepare();
	
	// append the nodes collected from the tree directly to this node
	children.addAll(tree.collectNodes());
	
	return this;
  }

}
