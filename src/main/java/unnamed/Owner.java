/*
 * A node that keeps its TileRef children in a list and hands them back sorted by a TileComparator
 * built on this node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A node that collects its children and returns them sorted.
 */
@Deprecated
public class Owner extends NodeBase {

	private final List<TileRef> children;
	private final NodeContext context;

	public Owner(final NodeContext context, final int side, final VectorGenerator config)
			throws NullArgumentException, EvaluationException {
		super(context, side, config);

		this.context = context;
		this.children = new ArrayList<TileRef>();
	}

	@Override
	public void addChild(Object theme) {
		// The cast means that a child that is not a TileRef raises ClassCastException instead of
		// being stored.
		addChild((TileRef) theme);
	}

	public void addChild(final TileRef child) {
		this.children.add(child);
	}

	@Override
	// delegate to sortedArray()
	public Object[] toArray() {
		return sortedArray();
	}

	public TileRef[] sortedArray() {
		// The sort runs in place on every call, so the stored order changes. The returned array is
		// a new copy in that order.
		Collections.sort(this.children, childComparator());

		return this.children.toArray(new TileRef[0]);
	}

	private Comparator<TileRef> childComparator() {
		return new TileComparator(this);
	}

	@Override
	public void clearChildren() {
		this.children.clear();
	}

	public static NodeContext getContext(final Owner owner) {
		return owner.context;
	}
}
