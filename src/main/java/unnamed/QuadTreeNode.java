/*
 * Stores 2-D points in a quadtree of square cells. insert descends from a cell and creates
 * quadrant children when needed. It stops once the half size is at or below minSize, and the point
 * is then stored in that cell's items list. findLeaf, queryRange and getAllItems descend the same
 * children array and return null when nothing is found. remove finds the leaf, and with autoMerge
 * on, tryMerge climbs the parent links to prune empty cells.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QuadTreeNode extends FloatRectangle implements SpatialNode {
	public final int depth;
	/**
	 * A root keeps the default minSize of 4, and each child copies its parent's value when it is
	 * created.
	 */
	public float size, minSize = 4, halfSize;
	public Vector2F bounds;
	public QuadTreeNode parent;
	public QuadTreeNode[] children;
	public ArrayList<Vector2F> items;
	public int childCount;
	public boolean autoMerge = false;
	
	/**
	 * 设置空间关系满足时,是否自动将不包含点的节点变为空节点
	 * 
	 * @param m 是否自动合并空的节点
	 */
	public void setAutoMerge(boolean m) {
		this.autoMerge = m;
	}
	
	public QuadTreeNode[] getChildren() {
		// children is null until the first insert that splits this cell, and again after clear;
		// arraycopy then throws NullPointerException.
		QuadTreeNode[] out = new QuadTreeNode[4];
		System.arraycopy(children, 0, out, 0, 4);
		return out;
	}
	
	public QuadTreeNode getParent() {
		return this.parent;
	}

	private QuadTreeNode(QuadTreeNode parent, Vector2F bounds, float size) {
		super(bounds.x, bounds.y, size, size);
		this.parent = parent;
		this.size = size;
		this.halfSize = size / 2f;
		this.bounds = bounds;
		this.childCount = 0;
		if (this.parent != null) {
			// depth and minSize are fixed at creation, so a later setMinSize on an ancestor does
			// not reach children that already exist.
			this.depth = this.parent.depth + 1;
			this.minSize = this.parent.minSize;
		} else {
			this.depth = 0;
		}
	}
	
	/**
	 * 寻找拥有公共点的节点的叶子节点, 即存在点的叶子节点
	 * @param p 位置
	 * @return 公共叶子节点, 若不存在则返回空值
	 */
	public QuadTreeNode findLeaf(ReadableVector2F p) {
		QuadTreeNode leaf = null;
		if(p.intersects(this)) {
			if (this.childCount > 0) {
				// The point is made relative to the cell's corner before a quadrant is chosen. A
				// missing child gives null.
				int q = this.quadrantOf(p.subtract(this.bounds));
				if (this.children[q] != null)
					leaf = this.children[q].findLeaf(p);
			} else if(this.items != null) {
				leaf = this;
			}
		}
		return leaf;
	}

	public final int quadrantOf(Vector2F point) {
		// Bit 1 marks the larger-x half and bit 2 the larger-y half. With size 16, an offset of
		// (10, 3) gives 1, (3, 10) gives 2 and (10, 10) gives 3. An offset of exactly 8 stays on
		// the smaller side.
		return (point.x > halfSize ? 1 : 0)
				+ (point.y > halfSize ? 2 : 0);
	}
	
	public void insertAll(Collection<Vector2F> points) {
		for (Vector2F p : points)
			this.insert(p);
	}
	
	public void clear() {
		this.childCount = 0;
		this.children = null;
		this.items = null;
	}
	
	@Override
	public String toString() {
		return StringCodec.decode("") + super.toString() + TextCodec.decode("") + this.size;
	}
	
	public int getChildCount() {
		return this.childCount;
	}

	@Override
	public boolean contains(ReadableVector2F element) {
		return element.intersects(this);
	}

	public int getDepth() {
		return this.depth;
	}
	
	public QuadTreeNode(Vector2F bounds, float size) {
		this(null, bounds, size);
	}
	
	/**
	 * 通过检查主要包容关系的结果插入元素
	 * @param items 元素
	 * @return 是否满足包容关系, 即参数所有元素是否插入均成功
	 */
	public boolean insertAllChecked(Collection<Vector2F> items) {
		boolean flag = true;
		// &= is used rather than &&, so every point is still attempted after one fails.
		for(Vector2F p : items)
			flag &= this.insert(p);
		return flag;
	}

	/**
	 * 查找范围内的物体.
	 * @param range 测试范围
	 * @return 查找到的物体
	 */
	public ArrayList<Vector2F> queryRange(FloatRectangle range) {
		// Returns null rather than an empty list when the cell misses the range or nothing
		// matches.
		if (!this.intersects(range)) return null;

		ArrayList<Vector2F> out = null;
		if(this.items != null) {
			for (Vector2F p : this.items) {
				if (p.intersects(range)) {
					if (out == null)
						out = new ArrayList<>();
					out.add(p);
				}
			}
		} else if (this.childCount > 0) {
			ArrayList<Vector2F> tmp;
			for (int i = 0; i < this.children.length; i++) {
				if (this.children[i] != null) {
					tmp = this.children[i].queryRange(range);
					if (tmp != null) {
						if (out == null)
							out = new ArrayList<>();
						out.addAll(tmp);
					}
				}
			}
		}

		return out;
	}
	
	public List<Vector2F> getAllItems() {
		List<Vector2F> out = null;
		if (this.items != null) {
			out = new ArrayList<>(this.items);
		} else if (this.childCount > 0) {
			for (int i = 0; i < this.children.length; i++) {
				if (this.children[i] != null) {
					List<Vector2F> tmp = this.children[i].getAllItems();
					if (tmp != null) {
						if (out == null)
							out = new ArrayList<>();
						out.addAll(tmp);
					}
				}
			}
		}
		return out;
	}
	
	public boolean remove(ReadableVector2F point) {
		boolean ok = false;
		QuadTreeNode leaf = this.findLeaf(point);
		if(leaf != null) {
			if(leaf.items.remove(point)) {
				ok = true;
				// Merging happens only when the leaf has become empty; the autoMerge flag checked
				// is this node's own, not the leaf's.
				if(this.autoMerge && leaf.items.size() == 0)
					leaf.tryMerge();
			}
		}
		return ok;
	}

	/**
	 * @return 包容盒
	 */
	public ReadableVector2F getBoundary() {
		return this.bounds;
	}

	/**
	 * @return 节点宽度
	 */
	public float getWidth() {
		return this.size;
	}
	
	public boolean insert(Vector2F item) {
		// 判断包容关系
		if (this.contains(item)) {
			// Splitting stops once half the size is at most minSize. With size 16 and minSize 4,
			// the 16 cell splits, and its size-8 child has halfSize 4, so it stores points itself.
			if (this.halfSize <= this.minSize) {
				if (this.items == null)
					this.items = new ArrayList<>();
				this.items.add(item);
				
				return true;
			}
			Vector2F offset = item.subtract(this.bounds);
			if (this.children == null)
				this.children = new QuadTreeNode[4];
			int q = this.quadrantOf(offset);
			if (children[q] == null) {
				// The child's origin adds halfSize on each axis whose bit is set in q, which
				// matches quadrantOf.
				Vector2F origin = this.bounds.plus(new Vector2F(
						(q & 1) != 0 ? this.halfSize : 0,
						(q & 2) != 0 ? this.halfSize : 0));
				this.children[q] = new QuadTreeNode(this, origin, this.halfSize);
				this.childCount++;
			}

			return children[q].insert(item);
		} else {
			return false;
		}
	}

	public float getMinSize() {
		return this.minSize;
	}
	
	/**
	 * 尝试将不含元素的节点合并.
	 * 若开启自动合并, 则当元素数量变为0时调用合并方法
	 */
	private void tryMerge() {
		// An emptied items list is dropped first. Then children with neither items nor children
		// are pruned, and the same walk repeats on each ancestor up to the root.
		if(this.items != null && this.items.size() == 0)
			this.items = null;
		
		if(this.childCount > 0) {
			for(int i = 0; i < this.children.length; i++) {
				if (this.children[i] != null && this.children[i].items == null && this.children[i].childCount == 0) {
					this.children[i] = null;
					this.childCount--;
				}
			}
		}
		if(this.parent != null)
			this.parent.tryMerge();
	}

	public float getSize2() {
		return this.size;
	}
	
	public void setMinSize(float size) {
		// Stores half of the argument: setMinSize(8) sets minSize to 4.
		this.minSize = size * 0.5f;
	}

}
