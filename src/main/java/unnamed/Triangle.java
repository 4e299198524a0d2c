package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 三角形.
 */
public final class Triangle extends TriangleBase {
	/** 约束. */
	public List<Constraint> constraints;

	/**
	 * 构造函数.
	 * 
	 * @param a 顶点a
	 * @param b 顶点b
	 * @param c 顶点c
	 */
	public Triangle(Vertex a, Vertex b, Vertex c) {
		super(a, b, c);
		this.constraints = new ArrayList<Constraint>(3);
	}

	/**
	 * 构造函数.
	 * 
	 * @param a 顶点a
	 * @param b 顶点b
	 * @param c 顶点c
	 * @param ab 第一个附加向量
	 * @param bc 第二个附加向量
	 * @param ca 第三个附加向量
	 */
	public Triangle(Vertex a, Vertex b, Vertex c, Vector2F ab,
			Vector2F bc, Vector2F ca) {
		super(a, b, c, ab, bc, ca);
		this.constraints = new ArrayList<Constraint>(3);
	}

	/**
	 * 返回这个三角形的约束
	 * 
	 * @return 这个三角形的约束
	 */
	public List<Constraint> getConstraints() {
		return this.constraints;
	}

	/**
	 * 获取三角形顶点.
	 * 
	 * @param t 可选择的预填充的数组
	 * @return 3个顶点的数组，t. 所有元素也可以是相同的引用
	 */
	public final Vertex[] toArray(Vertex[] t) {
		if (t != null) {
			t[0] = (Vertex) this.first;
			t[1] = (Vertex) this.second;
			t[2] = (Vertex) this.third;
		} else {
			t = new Vertex[] { (Vertex) this.first, (Vertex) this.second, (Vertex) this.third };
		}
		return t;
	}

	/**
	 * 将一个约束添加到这个三角形.
	 * 
	 * @param c 约束
	 */
	public void addConstraint(final Constraint c) {
		this.constraints.add(c);
	}

}
