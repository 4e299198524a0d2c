/*
 * Mutable 2D float vector whose public x and y fields are bound as required XML attributes. Most
 * methods either change this vector and return this for chaining (set, translate, normalize,
 * rotate, the *InPlace methods) or build a new Vector2F and leave this unchanged (plus, subtract,
 * scaledCopy, lerp, the *Copy methods). Many copying methods are a copy constructor followed by
 * the matching in-place method. The shared constants are built once in the static block.
 */
package unnamed;

import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

public class Vector2F implements Comparable<ReadableVector2F>, ReadableVector2F
{
    public static final ReadableVector2F UNIT_X;
    public static final ReadableVector2F UNIT_Y;
    public static final ReadableVector2F ZERO;
    public static final ReadableVector2F MIN;
    public static final ReadableVector2F MAX;
    /**
     * The fields are public and mutable, so a vector shared between owners must be copied before
     * any in-place method is called on it.
     */
    @XmlAttribute(required = true)
    public float x;
    @XmlAttribute(required = true)
    public float y;
    
    /**
     * Accepts any ReadableVector2F through its getters and returns a new vector.
     */
    public Vector2F add(final ReadableVector2F a) {
        return new Vector2F(this.x + a.getX(), this.y + a.getY());
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof ReadableVector2F) {
            final ReadableVector2F vec = (ReadableVector2F)obj;
            return this.x == vec.getX() && this.y == vec.getY();
        }
        return false;
    }
    
    public final Vector2F mirror(final ReadableVector2F axisVector) {
        return axisVector.copy().multiplyInPlace(this);
    }
    
    /**
     * Component-wise minimum stored in this vector; the static min(a, b) returns a new vector
     * instead.
     */
    public final Vector2F min(final Vector2F a) {
        this.x = MathUtil2.min(this.x, a.x);
        this.y = MathUtil2.min(this.y, a.y);
        return this;
    }
    
    /**
     * Component-wise maximum stored in this vector; the static max(a, b) returns a new vector
     * instead.
     */
    public final Vector2F max(final Vector2F a) {
        this.x = MathUtil2.max(this.x, a.x);
        this.y = MathUtil2.max(this.y, a.y);
        return this;
    }
    
    public final Vector2F clamp(final FloatRectangle rect) {
        // The x range is rect.left to rect.left + rect.width and the y range is rect.top to
        // rect.top + rect.height, applied in place.
        this.x = MathUtil2.clamp(this.x, rect.left, rect.left + rect.width);
        this.y = MathUtil2.clamp(this.y, rect.top, rect.top + rect.height);
        return this;
    }
    
    /**
     * With isNormalised true, normalized copies of both vectors are compared, so their dot product
     * is a cosine. With false, the vectors are used as given and must already have unit length,
     * because Math.acos returns NaN outside [-1, 1].
     */
    public final float angleTo(final ReadableVector2F v, final boolean isNormalised) {
        float limit = 0.0f;
        if (isNormalised) {
            limit = this.normalizedCopy().dot(v.normalizedCopy());
        }
        else {
            limit = this.dot(v);
        }
        return (float)Math.acos(limit);
    }
    
    public final Vector2F signum() {
        // -0.0f == 0.0f holds, so negative zero maps to 0; NaN fails both tests and becomes 1.
        this.x = ((this.x < 0.0f) ? -1 : ((this.x == 0.0f) ? 0 : 1));
        this.y = ((this.y < 0.0f) ? -1 : ((this.y == 0.0f) ? 0 : 1));
        return this;
    }
    
    public final Vector2F limit(final float limit) {
        // Compares squared lengths to avoid a square root and changes this only when it is too
        // long. Example: (3, 4) with limit 2.5 has 25 > 6.25, so it is normalized to (0.6, 0.8)
        // and scaled to (1.5, 2).
        return (this.lengthSquared() > limit * limit) ? this.normalize().scaleInPlace(limit) : this;
    }
    
    public final float length() {
        return (float)Math.sqrt(this.x * this.x + this.y * this.y);
    }
    
    public final Vector2F scaled(final float factorX, final float factorY) {
        return new Vector2F(this.x * factorX, this.y * factorY);
    }
    
    public final Vector2F subtract(final Vector2F a) {
        return new Vector2F(this.x - a.x, this.y - a.y);
    }
    
    /**
     * Rotates by t radians with the matrix [cos −sin; sin cos]; tmp holds the new x because the y
     * formula still needs the old x. Example: (1, 0) with t = π/2 gives about (0, 1).
     */
    public final Vector2F rotate(final float t) {
        final float cT = (float)Math.cos(t);
        final float sT = (float)Math.sin(t);
        final float tmp = cT * this.x - sT * this.y;
        this.y = sT * this.x + cT * this.y;
        this.x = tmp;
        return this;
    }
    
    public final Vector2F copy() {
        return new Vector2F(this);
    }
    
    public final Vector2F normalize() {
        // Multiplies by the inverse length once instead of dividing twice. A zero vector is left
        // unchanged rather than becoming NaN, and so is a NaN one, since NaN > 0 is false.
        // Example: (3, 4) gives lenI 0.2 and (0.6, 0.8).
        final float lensq = this.x * this.x + this.y * this.y;
        if (lensq > 0.0f) {
            final float lenI = 1.0f / (float)Math.sqrt(lensq);
            this.x *= lenI;
            this.y *= lenI;
        }
        return this;
    }
    
    /**
     * True when one component's magnitude exceeds 1 − epsilon and the other's is below epsilon,
     * that is, near one of the four axis unit directions. Example: epsilon 0.01 and (0.995, 0.002)
     * gives true.
     */
    public final boolean isTiny(final float epsilon) {
        final float ax = MathUtil2.abs(this.x);
        final float ay = MathUtil2.abs(this.y);
        final float oneMinus = 1.0f - epsilon;
        if (ax > oneMinus) {
            return ay < epsilon;
        }
        return ay > oneMinus && ax < epsilon;
    }
    
    public final float getY() {
        return this.y;
    }
    
    public final Vector2F subtractInPlace(final Vector2F a) {
        this.x -= a.x;
        this.y -= a.y;
        return this;
    }
    
    public final Vector2F abs() {
        this.x = MathUtil2.floor(this.x);
        this.y = MathUtil2.floor(this.y);
        return this;
    }
    
    public Vector2F() {
        this.y = 0.0f;
        this.x = 0.0f;
    }
    
    /**
     * Component-wise product, not a dot product.
     */
    public final Vector2F multiplyInPlace(final Vector2F a) {
        this.x *= a.x;
        this.y *= a.y;
        return this;
    }
    
    /**
     * f blends each component from (current, target, amount), so it decides the interpolation
     * curve.
     */
    public Vector2F lerpInPlace(final ReadableVector2F v, final float amount, final TernaryFloatFunction f) {
        this.x = f.combine(this.x, v.getX(), amount);
        this.y = f.combine(this.y, v.getY(), amount);
        return this;
    }
    
    public final boolean isZero() {
        // Both components only need to be below a small fixed threshold in magnitude, not exactly
        // zero.
        return MathUtil2.abs(this.x) < 1.1920929E-7f && MathUtil2.abs(this.y) < 1.1920929E-7f;
    }
    
    /**
     * Any Axis value other than X or Y reads as 0.0f, whereas get(int) throws for an unknown
     * index.
     */
    public float get(final Axis axis) {
        switch (axis) {
            case X: {
                return this.x;
            }
            case Y: {
                return this.y;
            }
            default: {
                return 0.0f;
            }
        }
    }
    
    public final Vector2F subtract(final float dx, final float dy) {
        return new Vector2F(this.x - dx, this.y - dy);
    }
    
    /**
     * (x, y) becomes (−y, x) on a new vector; for example, (1, 0) gives (0, 1).
     */
    public final Vector2F perpendicular() {
        return new Vector2F(this).perpendicularInPlace();
    }
    
    public final Record2 toVector3Z() {
        return new Record2(0.0f, this.x, this.y);
    }
    
    /**
     * Draws from the given Random, unlike jitter(float, float), which uses
     * MathUtil2.randomSigned().
     */
    public final Vector2F jitter(final Random rnd, final float distancex, final float distancey) {
        this.x += MathUtil2.nextSigned(rnd) * distancex;
        this.y += MathUtil2.nextSigned(rnd) * distancey;
        return this;
    }
    
    public boolean nearEquals(final ReadableVector2F o, final float epsilon) {
        // The test is a strict per-component absolute difference, so an epsilon of 0 never
        // matches.
        return MathUtil2.abs(this.x - o.getX()) < epsilon && MathUtil2.abs(this.y - o.getY()) < epsilon;
    }
    
    public final Vector2F perpendicularUnit() {
        return new Vector2F(this).wrapFraction();
    }
    
    public static final Vector2F randomUnit(final Random rnd) {
        // nextFloat is in [0, 1), so each component starts in [−1, 1) before normalizing in place;
        // a draw of (0, 0) stays zero because normalize skips zero length.
        return new Vector2F(rnd.nextFloat() * 2.0f - 1.0f, rnd.nextFloat() * 2.0f - 1.0f).normalize();
    }
    
    public final Vector2F translate(final float dx, final float dy) {
        this.x += dx;
        this.y += dy;
        return this;
    }
    
    public final Vector2F negate() {
        return new Vector2F(this).absInPlace();
    }
    
    public final Record2 toVector3X() {
        return new Record2(this.x, 0.0f, this.y);
    }
    
    public boolean intersects(final FloatRectangle r) {
        // Point-in-rectangle test with inclusive edges: with left 0 and width 2, x = 2 counts as
        // inside.
        return !(this.x < r.left) && !(this.x > r.left + r.width) && !(this.y < r.top) && !(this.y > r.top + r.height);
    }
    
    public final Vector2F set(final Axis axis, final float v) {
        // Any other Axis value leaves the vector unchanged and still returns this.
        switch (axis) {
            case X: {
                this.x = v;
                break;
            }
            case Y: {
                this.y = v;
                break;
            }
        }
        return this;
    }
    
    public static final Vector2F unitX() {
        return randomUnit(MathUtil2.RANDOM);
    }
    
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer(32);
        sb.append(Messages2.decode("")).append(this.x).append(LabelDecoder.decode("")).append(this.y).append("");
        return sb.toString();
    }
    
    public Vector2F signumCopy() {
        return new Vector2F(this).signum();
    }
    
    /**
     * Float division does not throw: a zero component becomes Infinity, and −0.0f becomes
     * −Infinity.
     */
    public final Vector2F reciprocal() {
        this.x = 1.0f / this.x;
        this.y = 1.0f / this.y;
        return this;
    }
    
    /**
     * t = 0 gives this and t = 1 gives v, while t outside [0, 1] extrapolates. Example: from (0,
     * 0) toward (10, 4) with t = 0.25 gives (2.5, 1).
     */
    public final Vector2F lerp(final Vector2F v, final float t) {
        return new Vector2F(this.x + (v.x - this.x) * t, this.y + (v.y - this.y) * t);
    }
    
    public final Vector2F scale(final float s) {
        return this.jitter(s, s);
    }
    
    public final Vector2F rotated(final float t) {
        return new Vector2F(this).rotate(t);
    }
    
    /**
     * The angles between the unit directions from a, b and c to this point sum to a full turn (2π)
     * when the point lies inside triangle abc and to less outside it; the test allows 0.005
     * radians of slack. Example: the centroid of any triangle passes.
     */
    public boolean isTriangle(final Vector2F a, final Vector2F b, final Vector2F c) {
        final Vector2F fromA = this.subtract(a).normalize();
        final Vector2F fromB = this.subtract(b).normalize();
        final Vector2F fromC = this.subtract(c).normalize();
        final float sum = (float)(Math.acos(fromA.dot(fromB)) + Math.acos(fromB.dot(fromC)) + Math.acos(fromC.dot(fromA)));
        return MathUtil2.abs(sum - 6.2831855f) <= 0.005f;
    }
    
    public final Vector2F scale(final Vector2F s) {
        return this.jitter(s.x, s.y);
    }
    
    public Vector2F lerp(final Vector2F v, final float t, final TernaryFloatFunction f) {
        return new Vector2F(f.combine(this.x, v.x, t), f.combine(this.y, v.y, t));
    }
    
    /**
     * Passes the raw dot product to acos, so the result is an angle only for unit vectors; angleTo
     * offers normalization.
     */
    public final float angle(final ReadableVector2F v) {
        return (float)Math.acos(this.dot(v));
    }
    
    public final Vector2F wrapFraction() {
        this.x -= (float)MathUtil2.floor(this.x);
        this.y -= (float)MathUtil2.floor(this.y);
        return this;
    }
    
    public Vector2F lerp(final ReadableVector2F v, final float amount, final TernaryFloatFunction f) {
        return new Vector2F(f.combine(this.x, v.getX(), amount), f.combine(this.y, v.getY(), amount));
    }
    
    public final Vector2F setZero() {
        this.y = 0.0f;
        this.x = 0.0f;
        return this;
    }
    
    public final Vector2F subtractClamped(final Vector2F a) {
        return new Vector2F(MathUtil2.max(this.x, a.x), MathUtil2.max(this.y, a.y));
    }
    
    public Vector2F lerp(final ReadableVector2F v, final float t) {
        return new Vector2F(this.x + (v.getX() - this.x) * t, this.y + (v.getY() - this.y) * t);
    }
    
    /**
     * Computes 2(this · v)v − this and stores it in this; the dot product is taken before set
     * overwrites the fields. With Vector2F semantics for v, v = (1, 0) and this = (1, 1) give (1,
     * −1).
     */
    public final Vector2F reflect(final ReadableVector2F v) {
        return this.set(v.scaledCopy(this.dot(v) * 2.0f).subtractInPlace(this));
    }
    
    public final Vector2F set(final float x, final float y) {
        this.x = x;
        this.y = y;
        return this;
    }
    
    public final Vector2F project(final ReadableVector2F v) {
        return this.copy().reflect(v);
    }
    
    /**
     * Unit vector at theta radians from the x axis; unitAt(0) is (1, 0).
     */
    public static final Vector2F unitAt(final float theta) {
        return new Vector2F((float)Math.cos(theta), (float)Math.sin(theta));
    }
    
    @Override
    public int hashCode() {
        return 37 * Float.floatToIntBits(this.x) + Float.floatToIntBits(this.y);
    }
    
    /**
     * New vector in the same direction with length d, produced by setLength, so a zero vector
     * stays zero.
     */
    public final Vector2F scaledCopy2(final float d) {
        return new Vector2F(this).setLength(d);
    }
    
    /**
     * Snaps to an axis direction, and x takes priority: if |x| ≥ 0.5, the first branch zeroes y,
     * so the result is (±1, 0). Otherwise the result is (0, ±1) when |y| ≥ 0.5 and (0, 0) when
     * not. Examples: (0.7, 0.9) gives (1, 0), and (0.2, −0.8) gives (0, −1).
     */
    public final Vector2F snap() {
        if (MathUtil2.abs(this.x) < 0.5f) {
            this.x = 0.0f;
        }
        else {
            this.y = 0.0f;
            this.x = ((this.x < 0.0f) ? -1.0f : 1.0f);
        }
        if (MathUtil2.abs(this.y) < 0.5f) {
            this.y = 0.0f;
        }
        else {
            this.x = 0.0f;
            this.y = ((this.y < 0.0f) ? -1.0f : 1.0f);
        }
        return this;
    }
    
    public final float distance(final ReadableVector2F v) {
        // A null argument yields NaN instead of an exception.
        if (v != null) {
            final float dx = this.x - v.getX();
            final float dy = this.y - v.getY();
            return (float)Math.sqrt(dx * dx + dy * dy);
        }
        return Float.NaN;
    }
    
    /**
     * Same result as subtract, but accepts any ReadableVector2F.
     */
    public final Vector2F difference(final ReadableVector2F c) {
        return new Vector2F(this.x - c.getX(), this.y - c.getY());
    }
    
    public final float angle() {
        // Heading from Math.atan2: (0, 1) gives π/2 and (−1, 0) gives π.
        return (float)Math.atan2(this.y, this.x);
    }
    
    public final Vector2F scaleInPlace(final float s) {
        this.x *= s;
        this.y *= s;
        return this;
    }
    
    /**
     * Used where only comparisons matter, as in limit and isWithin, to avoid a square root.
     */
    public final float lengthSquared() {
        return this.x * this.x + this.y * this.y;
    }
    
    public final Vector2F absCopy() {
        return new Vector2F(this).abs();
    }
    
    /**
     * Returns the coefficients (a, b, c) of the line a·px + b·py + c = 0 of points equally far
     * from this and right. Here (a, b) = this − right and c = −(|this|² − |right|²)/2, because
     * (this − right)·(this + right) = |this|² − |right|². Example: this (2, 0) and right (0, 0)
     * give (2, 0, −2), the line x = 1.
     */
    public Record2 bisector(final Vector2F right) {
        final Vector2F left = this.subtract(right);
        final float x = left.dot(this.plus(right));
        return new Record2(left.x, left.y, -x / 2.0f);
    }
    
    public final Vector2F negateInPlace() {
        this.x *= -1.0f;
        this.y *= -1.0f;
        return this;
    }
    
    /**
     * Converts in place to polar form, with r stored in x and the angle in y. r is computed and y
     * is rewritten while x still holds the old value. Example: (0, 2) becomes (2, π/2).
     */
    public final Vector2F toPolar() {
        final float r = (float)Math.sqrt(this.x * this.x + this.y * this.y);
        this.y = (float)Math.atan2(this.y, this.x);
        this.x = r;
        return this;
    }
    
    public float[] toArray() {
        return new float[] { this.x, this.y };
    }
    
    public final float dot(final ReadableVector2F v) {
        return this.x * v.getX() + this.y * v.getY();
    }
    
    public static final Vector2F min(final Vector2F a, final Vector2F b) {
        return new Vector2F(MathUtil2.min(a.x, b.x), MathUtil2.min(a.y, b.y));
    }
    
    public final Vector2F scaledCopy(final float s) {
        return new Vector2F(this.x * s, this.y * s);
    }
    
    public final Vector2F jitter(final Random rnd, final Vector2F distance) {
        return this.jitter(rnd, distance.x, distance.y);
    }
    
    /**
     * Index 0 is x and index 1 is y; any other index throws IllegalArgumentException.
     */
    public final float get(final int idx) {
        switch (idx) {
            case 0: {
                return this.x;
            }
            case 1: {
                return this.y;
            }
            default: {
                throw new IllegalArgumentException(Messages2.decode(""));
            }
        }
    }
    
    public final Vector2F addInPlace(final Vector2F a) {
        this.x += a.x;
        this.y += a.y;
        return this;
    }
    
    public final Vector2F clampedCopy(final FloatRectangle rect) {
        return new Vector2F(this).clamp(rect);
    }
    
    public final Vector2F reciprocalCopy() {
        return this.copy().reciprocal();
    }
    
    public final Vector2F jitter(final Random rnd, final float distance) {
        return this.jitter(rnd, distance, distance);
    }
    
    /**
     * t keeps the old x because x is overwritten first; (x, y) becomes (−y, x) in place.
     */
    public final Vector2F perpendicularInPlace() {
        final float t = this.x;
        this.x = -this.y;
        this.y = t;
        return this;
    }
    
    /**
     * z component of the 3D cross product, positive when v lies counter-clockwise from this; for
     * example, (1, 0) × (0, 1) = 1.
     */
    public float cross(final ReadableVector2F v) {
        return this.x * v.getY() - this.y * v.getX();
    }
    
    public final Vector2F plus(final float dx, final float dy) {
        return new Vector2F(this.x + dx, this.y + dy);
    }
    
    public boolean isWithin(final ReadableVector2F v, final float distance) {
        // Inclusive and without a square root: a distance of exactly 2 with a limit of 2 counts as
        // within.
        return this.difference(v).lengthSquared() <= distance * distance;
    }
    
    public final Vector2F lerpInPlace(final ReadableVector2F v, final float t) {
        this.x += (v.getX() - this.x) * t;
        this.y += (v.getY() - this.y) * t;
        return this;
    }
    
    public final Vector2F scaleInPlace(final float sx, final float sy) {
        this.x *= sx;
        this.y *= sy;
        return this;
    }
    
    public final Vector2F normalizedCopy() {
        return new Vector2F(this).normalize();
    }
    
    /**
     * Uses the shared MathUtil2 random source instead of a caller-supplied Random.
     */
    public final Vector2F jitter(final float distancex, final float distancey) {
        this.x += MathUtil2.randomSigned() * distancex;
        this.y += MathUtil2.randomSigned() * distancey;
        return this;
    }
    
    /**
     * Unlike the other clamp overloads, this one returns a new vector holding the component-wise
     * minimum and leaves this unchanged.
     */
    public final Vector2F clamp(final Vector2F clamper) {
        return new Vector2F(MathUtil2.min(this.x, clamper.x), MathUtil2.min(this.y, clamper.y));
    }
    
    public final float getX() {
        return this.x;
    }
    
    public final Vector2F limitedCopy(final float limit) {
        // Always returns a new vector, whereas limit may return this and changes it in place.
        return (this.lengthSquared() > limit * limit) ? this.scaledCopy2(limit) : new Vector2F(this);
    }
    
    public final Record2 toVector3Y() {
        return new Record2(this.x, this.y, 0.0f);
    }
    
    public int compareTo(final ReadableVector2F o) {
        // Identical components give 0. Otherwise the order follows squared length, cast to int,
        // which truncates toward zero: squared lengths 1.0 and 1.5 give (int) −0.5 = 0.
        if (this.x == o.getX() && this.y == o.getY()) {
            return 0;
        }
        return (int)(this.lengthSquared() - o.lengthSquared());
    }
    
    public final Vector2F plus(final Vector2F a) {
        return new Vector2F(this.x + a.x, this.y + a.y);
    }
    
    /**
     * Scales by d / mag and leaves a zero vector unchanged; a negative d reverses the direction.
     * Example: (3, 4) with d = 10 gives t = 2 and (6, 8).
     */
    public final Vector2F setLength(final float d) {
        final float mag = (float)Math.sqrt(this.x * this.x + this.y * this.y);
        if (mag > 0.0f) {
            final float t = d / mag;
            this.x *= t;
            this.y *= t;
        }
        return this;
    }
    
    public final Vector2F set(final ReadableVector2F v) {
        this.x = v.getX();
        this.y = v.getY();
        return this;
    }
    
    /**
     * Reads the fields directly; the ReadableVector2F overload goes through the getters.
     */
    public final Vector2F set(final Vector2F v) {
        this.x = v.x;
        this.y = v.y;
        return this;
    }
    
    public Vector2F(final float x, final float y) {
        this.x = x;
        this.y = y;
    }
    
    public final Vector2F clamp(final Vector2F a, final Vector2F b) {
        // Bounds each component between the matching components of a and b, in place.
        this.x = MathUtil2.clamp(this.x, a.x, b.x);
        this.y = MathUtil2.clamp(this.y, a.y, b.y);
        return this;
    }
    
    /**
     * Returns the normalized direction of the gradient of ((px − l.x)/j.x)² + ((py − l.y)/j.y)² at
     * this point; a zero component of j makes the division give Infinity or NaN.
     */
    public final Vector2F divide(final Vector2F l, final Vector2F j) {
        final Vector2F L = this.subtract(l);
        final float Lx2 = j.x * j.x;
        final float Ly2 = j.y * j.y;
        return new Vector2F(L.x / Lx2, L.y / Ly2).normalize();
    }
    
    public final Vector2F negatedCopy() {
        return new Vector2F(-this.x, -this.y);
    }
    
    /**
     * A null argument yields NaN instead of an exception.
     */
    public final float distanceSquared(final ReadableVector2F v) {
        if (v != null) {
            final float dx = this.x - v.getX();
            final float dy = this.y - v.getY();
            return (float)(dx * dx + dy * dy);
        }
        return Float.NaN;
    }
    
    /**
     * Index 0 sets x and index 1 sets y; any other index throws without changing the vector.
     */
    public final Vector2F set(final int idx, final float v) {
        switch (idx) {
            case 0: {
                this.x = v;
                break;
            }
            case 1: {
                this.y = v;
                break;
            }
            default: {
                throw new IllegalArgumentException(LabelDecoder.decode(""));
            }
        }
        return this;
    }
    
    public Vector2F(final ReadableVector2F v) {
        this.x = v.getX();
        this.y = v.getY();
    }
    
    public static final Vector2F max(final Vector2F a, final Vector2F b) {
        return new Vector2F(MathUtil2.max(a.x, b.x), MathUtil2.max(a.y, b.y));
    }
    
    public final Vector2F subtractInPlace(final float dx, final float dy) {
        this.x -= dx;
        this.y -= dy;
        return this;
    }
    
    public final Vector2F fromPolar() {
        // r and theta are saved first because x is overwritten before y is computed. Example: (2,
        // π/2) becomes about (0, 2).
        final float r = this.x;
        final float theta = this.y;
        this.x = (float)(this.x * Math.cos(this.y));
        this.y = (float)(r * Math.sin(theta));
        return this;
    }
    
    /**
     * Component-wise product on a new vector; multiplyInPlace is the in-place form.
     */
    public final Vector2F multiply2(final Vector2F l) {
        return new Vector2F(this.x * l.x, this.y * l.y);
    }
    
    public final Vector2F absInPlace() {
        this.x = MathUtil2.abs(this.x);
        this.y = MathUtil2.abs(this.y);
        return this;
    }
    
    static {
        UNIT_X = new Vector2F(1.0f, 0.0f);
        UNIT_Y = new Vector2F(0.0f, 1.0f);
        ZERO = new Vector2F();
        // Float.MIN_VALUE is the smallest positive float, not the most negative one, so both
        // components of MIN are tiny positive values.
        MIN = new Vector2F(Float.MIN_VALUE, Float.MIN_VALUE);
        MAX = new Vector2F(Float.MAX_VALUE, Float.MAX_VALUE);
    }
}
