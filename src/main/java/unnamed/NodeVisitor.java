/*
 * Callback interface with one method for tree nodes and one for tokens, each paired with an int.
 */
package unnamed;

public interface NodeVisitor {

  void visitTree(TreeNode2 param1, int param2);

  void visitToken(StringTableA param1, int param2);

}
