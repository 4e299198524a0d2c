package unnamed;

/**
 * A triangle of three points ({@link Triangle}'s base), with a vector along each edge (a to b, b to c,
 * c to a) where they are given.
 */
public class TriangleBase {
	public final Vector2F first;
	public final Vector2F second;
	public final Vector2F third;
	public final Vector2F ab;
	public final Vector2F bc;
	public final Vector2F ca;

	public TriangleBase(Vector2F a, Vector2F b, Vector2F c) {
		// Without edge vectors, ab, bc and ca stay null; callers must check before using them.
		this(a, b, c, null, null, null);
	}

	public TriangleBase(Vector2F a, Vector2F b, Vector2F c, Vector2F ab, Vector2F bc, Vector2F ca) {
		this.first = a;
		this.second = b;
		this.third = c;
		this.ab = ab;
		this.bc = bc;
		this.ca = ca;
	}
}
