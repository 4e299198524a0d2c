/*
 * Models an axis-aligned box as a center point, held in the inherited Record2 coordinates, plus
 * per-axis half extents in shape; the overlap and triangle tests compare coordinates against
 * ±shape, and the cached min and max corners are derived from the center and shape by
 * updateBounds. The setters and constructors route through setShape, set or set2, each of which
 * calls updateBounds, so the corner-based tests (sphere, ray, tessellation) see current corners.
 * Queries cover point/sphere distance, box-to-box overlap, a slab ray test and a separating-axis
 * triangle test, and the box can emit itself as a twelve-triangle mesh.
 */
package unnamed;

import com.twelvemonkeys.lang.Validate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class BoundingBox extends Record2 implements Shape {
    /**
     * Only shape is written as a required XML element; min and max are transient and come back
     * through updateBounds from the center and shape, not from XML.
     */
    @XmlElement(required = true)
    public Record2 shape;
    @XmlTransient
    public Record2 min;
    @XmlTransient
    public Record2 max;

    /**
     * Projects two triangle vertices, (f4, f5) and (f6, f7), onto the 2D axis (f, f1) and compares
     * that interval with the box's projected radius f2*f8 + f3*f9, where f8 and f9 are half
     * extents; e.g. projections 3 and 5 against radius 2 give a minimum of 3 > 2, so the axis
     * separates and true is returned.
     */
    private boolean isSeparatedOnAxis(float f, float f1, float f2, float f3, float f4, float f5, float f6, float f7, float f8, float f9) {
        float f10 = f * f4 + f1 * f5;
        float f11 = f * f6 + f1 * f7;
        float f12;
        float f13;

        if (f10 < f11) {
            f12 = f10;
            f13 = f11;
        } else {
            f12 = f11;
            f13 = f10;
        }

        float f14 = f2 * f8 + f3 * f9;
        if (f12 > f14 || f13 < -f14) {
            return true;
        }

        return false;
    }

    public final Record2 copyShape() {
        return this.shape.abs();
    }

    /**
     * super(a1) fixes the center first, because setShape ends in updateBounds, which needs both
     * the center and the shape.
     */
    public BoundingBox(LicenseStore a1, LicenseStore a2) {
        super(a1);
        this.setShape(a2);
    }

    /**
     * Uses the same half extent on all three axes, so the result is a cube around a1.
     */
    public BoundingBox(LicenseStore a1, float a2) {
        this(a1, new Record2(a2, a2, a2));
    }

    public BoundingBox(BoundingBox a) {
        this(a, a.copyShape());
    }

    public BoundingBox() {
        this.setShape(new Record2());
    }

    /**
     * With a null shape, min and max keep their previous values; the box is returned for chaining.
     */
    public final BoundingBox updateBounds() {
        if (this.shape != null) {
            this.min = this.minus(this.shape);
            this.max = this.setTo(this.shape);
        }

        return this;
    }

    public BoundingBox(float a) {
        this(new Record2(), a);
    }

    public boolean accept(LicenseStore a) {
        return a.intersects(this);
    }

    public BoundingBox setShape(LicenseStore shape) {
        this.shape = shape.abs();
        return this.updateBounds();
    }

    /**
     * Hands out max.abs() rather than the field, so callers do not receive the cached corner
     * object itself.
     */
    public final Record2 getMax() {
        return this.max.abs();
    }

    /**
     * After min and max are adjusted against a, the center is reset to their midpoint (lerp at
     * 0.5) and shape to half their difference, keeping the center/half-extent form in step with
     * the corners.
     */
    public BoundingBox transformBy(LicenseStore a) {
        this.min.maxWith(a);
        this.max.minWith(a);
        this.set(this.min.lerp(this.max, 0.5F));
        this.shape.set((Record2) (this.max.minus((Record2) this.min).scale2(0.5F)));
        return this;
    }

    public boolean intersectsRay(Sphere a) {
        return this.intersectsSphere(a, a.radius);
    }

    /**
     * Sums squared distances along each axis where the point lies outside [min, max] and compares
     * with the squared radius; e.g. box (0,0,0)–(1,1,1), point (3, 0.5, 0.5), radius 2: only x
     * adds (3−1)² = 4, and 4 ≤ 4 returns true.
     */
    public boolean intersectsSphere(Record2 a, float a1) {
        float f2 = 0.0F;

        if (a.x < this.min.x) {
            float f3 = a.x - this.min.x;
            f2 += f3 * f3;
        } else if (a.x > this.max.x) {
            float f4 = a.x - this.max.x;
            f2 += f4 * f4;
        }

        if (a.y < this.min.y) {
            float f5 = a.y - this.min.y;
            f2 += f5 * f5;
        } else if (a.y > this.max.y) {
            float f6 = a.y - this.max.y;
            f2 += f6 * f6;
        }

        if (a.z < this.min.z) {
            float f7 = a.z - this.min.z;
            f2 += f7 * f7;
        } else if (a.z > this.max.z) {
            float f8 = a.z - this.max.z;
            f2 += f8 * f8;
        }

        return f2 <= a1 * a1;
    }

    /**
     * f3 takes −half extent where the normal is positive and f4 the opposite, so they are the box
     * corners with the lowest and highest n·v; if even the lowest is above the plane the box
     * misses, otherwise it touches when the highest is at or above it.
     */
    private boolean intersectsPlane(Record2 a, float a1, Record2 a2) {
        Record2 f3 = new Record2();
        Record2 f4 = new Record2();

        if (a.x > 0.0F) {
            f3.x = -a2.x;
            f4.x = a2.x;
        } else {
            f3.x = a2.x;
            f4.x = -a2.x;
        }

        if (a.y > 0.0F) {
            f3.y = -a2.y;
            f4.y = a2.y;
        } else {
            f3.y = a2.y;
            f4.y = -a2.y;
        }

        if (a.z > 0.0F) {
            f3.z = -a2.z;
            f4.z = a2.z;
        } else {
            f3.z = a2.z;
            f4.z = -a2.z;
        }

        if (a.dot(f3) + a1 > 0.0F) {
            return false;
        } else {
            return a.dot(f4) + a1 >= 0.0F;
        }
    }

    /**
     * Separating-axis test with vertices made relative to the box center: nine edge-by-axis cross
     * products, then the three box face axes, then the triangle's plane; the first separating axis
     * found returns false.
     */
    public boolean intersectsTriangle(Triangle2 a) {
        Record2 f2 = a.vertexA.minus((Record2) this);
        Record2 f3 = a.vertexB.minus((Record2) this);
        Record2 f4 = a.vertexC.minus((Record2) this);

        Record2 f5 = f3.minus(f2);
        Record2 f6 = f4.minus(f3);
        Record2 f7 = f2.minus(f4);

        Record2 f8 = f5.inverse();
        Record2 f9 = f6.inverse();
        Record2 f10 = f7.inverse();

        if (this.isSeparatedOnAxis(f5.z, -f5.y, f8.z, f8.y, f2.y, f2.z, f4.y, f4.z, this.shape.y, this.shape.z)) {
            return false;
        }

        if (this.isSeparatedOnAxis((-f5.z), f5.x, f8.z, f8.x, f2.x, f2.z, f4.x, f4.z, this.shape.x, this.shape.z)) {
            return false;
        }

        if (this.isSeparatedOnAxis(f5.y, (-f5.x), f8.y, f8.x, f3.x, f3.y, f4.x, f4.y, this.shape.x, this.shape.y)) {
            return false;
        }

        if (this.isSeparatedOnAxis(f6.z, (-f6.y), f9.z, f9.y, f2.y, f2.z, f4.y, f4.z, this.shape.y, this.shape.z)) {
            return false;
        }

        if (this.isSeparatedOnAxis((-f6.z), f6.x, f9.z, f9.x, f2.x, f2.z, f4.x, f4.z, this.shape.x, this.shape.z)) {
            return false;
        }

        if (this.isSeparatedOnAxis(f6.y, (-f6.x), f9.y, f9.x, f2.x, f2.y, f3.x, f3.y, this.shape.x, this.shape.y)) {
            return false;
        }

        if (this.isSeparatedOnAxis(f7.z, (-f7.y), f10.z, f10.y, f2.y, f2.z, f3.y, f3.z, this.shape.y, this.shape.z)) {
            return false;
        }

        if (this.isSeparatedOnAxis((-f7.z), f7.x, f10.z, f10.x, f2.x, f2.z, f3.x, f3.z, this.shape.x, this.shape.z)) {
            return false;
        }

        if (this.isSeparatedOnAxis(f7.y, (-f7.x), f10.y, f10.x, f3.x, f3.y, f4.x, f4.y, this.shape.x, this.shape.y)) {
            return false;
        }

        // Face axes: the triangle's extent on each coordinate axis must lie within [−half extent,
        // +half extent].
        float f11 = MathUtil2.max(f2.x, f3.x, f4.x);

        if (f11 > this.shape.x) {
            return false;
        }

        f11 = MathUtil2.min(f2.x, f3.x, f4.x);

        if (f11 < -this.shape.x) {
            return false;
        }

        f11 = MathUtil2.max(f2.y, f3.y, f4.y);

        if (f11 > this.shape.y) {
            return false;
        }

        f11 = MathUtil2.min(f2.y, f3.y, f4.y);

        if (f11 < -this.shape.y) {
            return false;
        }

        f11 = MathUtil2.max(f2.z, f3.z, f4.z);

        if (f11 > this.shape.z) {
            return false;
        }

        f11 = MathUtil2.min(f2.z, f3.z, f4.z);

        if (f11 < -this.shape.z) {
            return false;
        }

        // The normal is the cross product of two edges, and −n·v0 places the plane through the
        // first relative vertex before the corner-based plane test.
        Record2 f12 = f5.cross(f6);

        return this.intersectsPlane(f12, -f12.dot(f2), this.shape);
    }

    public Mesh toMesh() {
        return this.tessellate((Mesh) null);
    }

    /**
     * A null mesh is replaced by a new DefaultMesh; its 8 and 12 match the eight corners and
     * twelve triangles added here. f2–f5 lie on the max.z face and f6–f9 on the min.z face.
     */
    public Mesh tessellate(Mesh a1) {
        if (a1 == null) {
            a1 = new DefaultMesh(Validate.H_3(""), 8, 12);
        }

        Record2 f2 = new Record2(this.min.x, this.max.y, this.max.z);
        Record2 f3 = new Record2(this.max.x, this.max.y, this.max.z);
        Record2 f4 = new Record2(this.max.x, this.min.y, this.max.z);
        Record2 f5 = new Record2(this.min.x, this.min.y, this.max.z);
        Record2 f6 = new Record2(this.min.x, this.max.y, this.min.z);
        Record2 f7 = new Record2(this.max.x, this.max.y, this.min.z);
        Record2 f8 = new Record2(this.max.x, this.min.y, this.min.z);
        Record2 f9 = new Record2(this.min.x, this.min.y, this.min.z);

        // Two triangles per face, in order: z = max, z = min, y = max, y = min, x = min, x = max.
        a1.addTriangle(f2, f3, f5, null, null, null, null);
        a1.addTriangle(f3, f4, f5, null, null, null, null);
        a1.addTriangle(f7, f6, f8, null, null, null, null);
        a1.addTriangle(f6, f9, f8, null, null, null, null);

        a1.addTriangle(f6, f7, f2, null, null, null, null);
        a1.addTriangle(f7, f3, f2, null, null, null, null);
        a1.addTriangle(f8, f9, f5, null, null, null, null);
        a1.addTriangle(f8, f5, f4, null, null, null, null);

        a1.addTriangle(f6, f2, f9, null, null, null, null);
        a1.addTriangle(f2, f5, f9, null, null, null, null);
        a1.addTriangle(f3, f7, f8, null, null, null, null);
        a1.addTriangle(f3, f8, f4, null, null, null, null);

        return a1;
    }

    @Override
    public String toString() {
        StringBuffer f1 = new StringBuffer();

        f1.append(TrueLabel.decodeString("")).append(super.toString()).append(Validate.H_3("")).append(this.shape);

        return f1.toString();
    }

    /**
     * Boxes overlap when, on every axis, the center distance is within the sum of half extents;
     * e.g. x-centers 0 and 3 with half extents 1 and 2 give 3 ≤ 3, so touching boxes count as
     * overlapping.
     */
    public boolean overlaps(BoundingBox a) {
        Record2 f2 = a.minus((Record2) this);

        return MathUtil2.abs(f2.x) <= this.shape.x + a.shape.x
                && MathUtil2.abs(f2.y) <= this.shape.y + a.shape.y
                && MathUtil2.abs(f2.z) <= this.shape.z + a.shape.z;
    }

    /**
     * Returns a separate box built by the copy constructor, which also takes a copy of shape
     * through copyShape.
     */
    @Override
    public BoundingBox abs() {
        return new BoundingBox(this);
    }

    public BoundingBox include(BoundingBox a) {
        this.shape.set(a.shape);
        return this.set((LicenseStore) a);
    }

    /**
     * The three coordinates come from minComponent, getW and getZ of the argument; updateBounds
     * then moves min and max to the new center.
     */
    @Override
    public BoundingBox set(LicenseStore a) {
        this.x = a.minComponent();
        this.y = a.getW();
        this.z = a.getZ();

        this.updateBounds();

        return this;
    }

    /**
     * Works in coordinates relative to the center, compares the per-axis values of f2 and returns
     * the unit axis for the smallest one, passed through shift with the matching component of the
     * unit vector f3.
     */
    public Record2 closestPoint(LicenseStore a) {
        a = a.subtract(this);
        Record2 f2 = this.shape.minus(a.inverse());
        Record2 f3 = a.unit();
        Record2 f4 = Record2.UNIT_X.shift(f3.x);
        float f5 = f2.x;

        if (f2.y < f5) {
            f5 = f2.y;
            f4 = Record2.UNIT_Y.shift(f3.y);
        }

        if (f2.z < f5) {
            f4 = Record2.UNIT_Z.shift(f3.z);
        }

        return f4;
    }

    /**
     * The center is the midpoint of the componentwise max and min of the two points, and the half
     * extents are half their difference.
     */
    public static final BoundingBox fromPoints(Record2 a, Record2 a1) {
        Record2 f2 = Record2.max((LicenseStore) a, (LicenseStore) a1);
        Record2 f3 = Record2.min((LicenseStore) a, (LicenseStore) a1);

        return new BoundingBox((LicenseStore) (f2.lerp(f3, 0.5F)), (f3.minus(f2)).scale2(0.5F));
    }

    @Override
    public Record2 set2(float a, float a1, float a2) {
        this.x = a;
        this.y = a1;
        this.z = a2;

        this.updateBounds();

        return this;
    }

    public final Record2 getMin() {
        return this.min.abs();
    }

    /**
     * Slab test: per axis, the entry and exit parameters are (plane − origin) × reciprocal
     * direction; a negative reciprocal swaps which corner is near, so the entry value stays the
     * smaller one.
     */
    public Record2 intersectRay(ExtendedTransform a, float a1, float a2) {
        Record2 f4 = a.getBase().reciprocal();
        boolean flag = f4.x < 0.0F;
        boolean flag1 = f4.y < 0.0F;
        boolean flag2 = f4.z < 0.0F;
        float f5 = ((flag ? this.max : this.min).x - a.x) * f4.x;
        float f6 = ((flag ? this.min : this.max).x - a.x) * f4.x;
        float f7 = ((flag1 ? this.max : this.min).y - a.y) * f4.y;
        float f8 = ((flag1 ? this.min : this.max).y - a.y) * f4.y;

        // Disjoint x and y intervals mean no hit; otherwise the interval is narrowed to the later
        // entry and earlier exit before z is tested the same way.
        if (!(f5 > f8) && !(f7 > f6)) {
            if (f7 > f5) {
                f5 = f7;
            }

            if (f8 < f6) {
                f6 = f8;
            }

            float f9 = ((flag2 ? this.max : this.min).z - a.z) * f4.z;
            float f10 = ((flag2 ? this.min : this.max).z - a.z) * f4.z;

            if (!(f5 > f10) && !(f9 > f6)) {
                if (f9 > f5) {
                    f5 = f9;
                }

                if (f10 < f6) {
                    f6 = f10;
                }

                // A hit counts only if the entry is below a2 and the exit above a1; the entry
                // parameter is then passed to a.scale3.
                return f5 < a2 && f6 > a1 ? a.scale3(f5) : null;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
