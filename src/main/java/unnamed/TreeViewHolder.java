/*
 * Pairs a JTree with its FileNode model in two public, reassignable fields.
 */
package unnamed;

import javax.swing.JTree;

public final class TreeViewHolder {

	public JTree			tree;
	public FileNode		model;


	public
	TreeViewHolder(final FileNode t,
					final JTree	v
	) {
		this.model = t;
		this.tree = v;
	}	//	TreeViewHolder()
}
