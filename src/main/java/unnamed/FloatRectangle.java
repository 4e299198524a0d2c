/*
 * Models an axis-aligned rectangle as a left/top corner plus width and height, with geometry
 * queries, overlap and ray tests, and conversions to segments and polygons. The fields are public
 * and bound as required XML attributes, so JAXB reads and writes them directly. union, scale,
 * setBounds, setSize, setLocation and copyFrom change this object and return it for chaining,
 * while copy and the corner, size and center getters return new objects. The bottom edge is top
 * plus height and the right edge is left plus width.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD) public class FloatRectangle implements Shape {

	@XmlAttribute(required=true) public float left;

	@XmlAttribute(required=true) public float top;

	@XmlAttribute(required=true) public float width;

	@XmlAttribute(required=true) public float height;

	public FloatRectangle(float left, float top, float width, float height) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}

	/**
	 * Sides are numbered 0 top, 1 right, 2 bottom, 3 left; each segment runs left to right or top
	 * to bottom, and any other number throws.
	 */
	public Segment2F getSide(int side) {
		switch (side) {
			case 0: return new Segment2F(new Vector2F(left,			top		), new Vector2F(left + width,	top));
			case 1: return new Segment2F(new Vector2F(left + width,		top		), new Vector2F(left + width,	top + height));
			case 2: return new Segment2F(new Vector2F(left,			top + height), new Vector2F(left + width,	top + height));
			case 3: return new Segment2F(new Vector2F(left,			top		), new Vector2F(left,		top + height));
		default: throw new IllegalArgumentException(Messages2.decode(""));}
	}

	public final float getPerimeter() {
    return 2 * width + 2 * height;}

	public FloatRectangle() {}

	public float getRight() {
    return left + width;}

	public boolean intersects(FloatRectangle r) {
    // Rejection uses strict comparisons, so rectangles whose edges only touch still count as
    // intersecting.
    return !(left > r.left + r.width || left + width < r.left || top > r.top + r.height || top + height < r.top);}

	public final float getArea() {
    return width * height;}

	public final FloatRectangle union(FloatRectangle r) {
		// The far edges are computed before left and top are overwritten, so they use this
		// rectangle's original edges.
		float right = MathUtil2.max(left + width, r.left + r.width);
		left = MathUtil2.min(left, r.left);
		width = right - left;
		float bottom = MathUtil2.max(top + height, r.top + r.height);
		top = MathUtil2.min(top, r.top);
		height = bottom - top;
		return this;
	}

	public final Vector2F getCenter() {
    return new Vector2F(left + width * 0.5f, top + height * 0.5f);}

	public static final FloatRectangle fromPointAndSize(ReadableVector2F point, Vector2F size) {
    // The opposite corner is point plus size.
    return new FloatRectangle(point, point.add((ReadableVector2F) size));}

	public float getTop() {
    return top;}

	public final Vector2F getSize() {
    return new Vector2F(width, height);}

	public final FloatRectangle setLocation(Vector2F point) {
		left = point.x;
		top = point.y;
		return this;
	}

	public final Vector2F getLocation() {
    return new Vector2F(left, top);}

	public FloatRectangle copy() {
    return new FloatRectangle(left, top, width, height);}

	@Override
	public String toString() {
    return ShapeConverter.decodeText("") + left + Messages2.decode("") + top + ShapeConverter.decodeText("") + width + Messages2.decode("") + height + "";}

	public final Vector2F getMaxCorner() {
    return new Vector2F(left + width, top + height);}

	public final FloatRectangle setBounds(float x, float y, float width, float height) {
		left = x;
		top = y;
		this.width = width;
		this.height = height;
		return this;
	}

	public final float getAspectRatio() {
    return width / height;}

	public final FloatRectangle setSize(Vector2F size) {
		width = size.x;
		height = size.y;
		return this;
	}

	public float getBottom() {
    return top + height;}

	public FloatRectangle scale(float scale) {
		// The center is taken first so the rectangle grows or shrinks about it: 0,0,2,2 scaled by
		// 2 becomes -1,-1,4,4.
		Vector2F center = getCenter();
		width *= scale;
		height *= scale;
		left = center.x - width * 0.5f;
		top = center.y - height * 0.5f;
		return this;
	}

	public boolean contains(ReadableVector2F point) {
		float px = point.getX();
		float py = point.getY();
    // Left and top edges are inside while right and bottom edges are not: a 2x2 rectangle at the
    // origin contains (0,0) but not (2,1).
    return !(px < left || px >= left + width || py < top || py >= top + height);}

	// slab test: returns the entry point if the ray hits the rectangle between near and far
	public ReadableVector2F intersectRay(Ray ray, float near, float far) {
		// Multiplying by reciprocals replaces division; a negative reciprocal swaps which corner
		// gives the entry and which gives the exit on that axis.
		final Vector2F invDirection = ray.getDirection().reciprocalCopy();
		final int signX = invDirection.x < 0 ? 1 : 0,signY = invDirection.y < 0 ? 1 : 0;
		final Vector2F min = getLocation(),max = getMaxCorner();
		// tMinX and tMaxX are the ray parameters at which the ray crosses the entry and exit
		// vertical edges.
		float tMinX = (((Vector2F) (signX != 0 ? max : min)).x - ray.originX) * invDirection.x,tMaxX = (((Vector2F) (signX != 0 ? min : max)).x - ray.originX) * invDirection.x;
		final float tMinY = (((Vector2F) (signY != 0 ? max : min)).y - ray.originY) * invDirection.y,tMaxY = (((Vector2F) (signY != 0 ? min : max)).y - ray.originY) * invDirection.y;
		// If one axis's interval ends before the other's begins, the ray misses the rectangle.
		if (tMinX > tMaxY || tMinY > tMaxX) return null;
		// Narrow to the overlap of the two intervals, taking the later entry and, below, the
		// earlier exit.
		if (tMinY > tMinX) tMinX = tMinY;
		if (tMaxY < tMaxX) tMaxX = tMaxY;
		// A hit needs the overlap to meet the range from near to far; the returned point sits at
		// the entry parameter.
		return tMinX < far && tMaxX > near ? ray.pointAt(tMinX) : null;
	}

	public float getLeft() {
    return left;}

	public FloatRectangle(ReadableVector2F pMin, ReadableVector2F pMax) {
		left = pMin.getX();
		top = pMin.getY();
		// Sizes are differences of the corners, so a pMax left of or above pMin gives negative
		// sizes.
		width = pMax.getX() - left;
		height = pMax.getY() - top;
	}

	public Polygon2 toPolygon() {
		// Vertices go top-left, top-right, bottom-right, bottom-left.
		Polygon2 out = new Polygon2();
		out.addVertex(new Vector2F(left, top));
		out.addVertex(new Vector2F(left + width, top));
		out.addVertex(new Vector2F(left + width, top + height));
		out.addVertex(new Vector2F(left, top + height));
    return out;}

	public final FloatRectangle copyFrom(FloatRectangle rectangle) {
		left = rectangle.left;
		top = rectangle.top;
		width = rectangle.width;
		height = rectangle.height;
    return this;}

}
