/*
 * Holds a mutable three-float vector (public x, y, z) that implements LicenseStore, whose readers
 * minComponent(), getW() and getZ() return x, y and z. Most methods either change this vector and
 * return this for chaining, or build a new Record2, often by copying this and then calling one of
 * the in-place methods. Several overloads do different things depending on the static type of
 * their argument: for example add, subtract, cross and dot with a Record2 argument differ from
 * those with a LicenseStore argument. Many method names do not match what the code computes, so
 * read each body before calling it. The shared constants are built in the static initializer.
 */
package unnamed;

import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

public class Record2 implements Comparable<LicenseStore>, LicenseStore {
    public static final LicenseStore MIN;
    public static final LicenseStore ZERO;
    public static final LicenseStore MAX;
    /**
     * All three coordinates are bound as required XML attributes; LicenseStore callers see them
     * through minComponent() (x), getW() (y) and getZ() (z).
     */
    @XmlAttribute(required = true)
    public float y;
    @XmlAttribute(required = true)
    public float x;
    public static final LicenseStore UNIT_Y;
    @XmlAttribute(required = true)
    public float z;
    
    public static final LicenseStore UNIT_X;
    public static final LicenseStore UNIT_Z;
    
    public final float getW() {
        return y;
    }
    
    /**
     * Returns a new point that is a fraction by of the way to vector, leaving this unchanged; for
     * example, from (0,0,0) toward (2,4,6) with by = 0.5 it gives (1,2,3).
     */
    public final Record2 moveTowardBy(final LicenseStore vector, final float by) {
        return new Record2(this.x + (vector.minComponent() - this.x) * by, this.y + (vector.getW() - this.y) * by, this.z + (vector.getZ() - this.z) * by);
    }
    
    public final float projectOnto(final Axis p) {
        // Any Axis constant other than X, Y and Z reaches the default branch and throws.
        switch (p) {
            case X: {
                return this.x;
            }
            case Y: {
                return this.y;
            }
            case Z: {
                return this.z;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
    }
    
    /**
     * The per-axis test is strict, so delta 0 always gives false; for example, (1,1,1) against
     * (1.05,1,1) with delta 0.1 is true.
     */
    public boolean isWithin(final LicenseStore that, final float delta) {
        return MathUtil2.abs(this.x - that.minComponent()) < delta && MathUtil2.abs(this.y - that.getW()) < delta && MathUtil2.abs(this.z - that.getZ()) < delta;
    }
    
    public final Record2 jitter(final Random r, final float x, final float y, final float z) {
        // Works in place, scaling each axis by the matching argument and drawing from the given
        // Random through MathUtil2.nextSigned.
        this.x += MathUtil2.nextSigned(r) * x;
        this.y += MathUtil2.nextSigned(r) * y;
        this.z += MathUtil2.nextSigned(r) * z;
        return this;
    }
    
    public final Vector2F getExtent() {
        return new Vector2F(this.x, this.z);
    }
    
    /**
     * Copies first, so this is unchanged; for example, (-3,0,2) gives (-1,0,1).
     */
    public final Record2 unit() {
        return new Record2(this).signum();
    }
    
    public final Record2 abs2() {
        this.x = MathUtil2.abs(this.x);
        this.y = MathUtil2.abs(this.y);
        this.z = MathUtil2.abs(this.z);
        return this;
    }
    
    /**
     * Axes are checked in x, y, z order, and an axis snapped to ±1 zeroes the other two, so the
     * earliest axis with magnitude >= 0.5 wins. For example, (0.7,0.6,0.1) becomes (1,0,0), and
     * (0.3,0.8,0.9) becomes (0,1,0); a vector with every component below 0.5 becomes zero.
     */
    public final Record2 snapToAxis() {
        if (MathUtil2.abs(this.x) < 0.5f) {
            this.x = 0.0f;
        }
        else {
            this.x = ((this.x < 0.0f) ? -1.0f : 1.0f);
            this.z = (this.y = 0.0f);
        }
        if (MathUtil2.abs(this.y) < 0.5f) {
            this.y = 0.0f;
        }
        else {
            this.y = ((this.y < 0.0f) ? -1.0f : 1.0f);
            this.z = (this.x = 0.0f);
        }
        if (MathUtil2.abs(this.z) < 0.5f) {
            this.z = 0.0f;
        }
        else {
            this.z = ((this.z < 0.0f) ? -1.0f : 1.0f);
            this.y = (this.x = 0.0f);
        }
        return this;
    }
    
    /**
     * Returns the sum as a new vector; neither this nor v changes.
     */
    public final Record2 setTo(final Record2 v) {
        return new Record2(this.x + v.x, this.y + v.y, this.z + v.z);
    }
    
    /**
     * Rotates this in place by angle by (radians) about the axis vector using Rodrigues' form
     * u(u·v) + (v - u(u·v))cos + (u×v)sin. The reduction is only exact for a unit-length axis. For
     * example, axis (0,0,1), this (1,0,0) and by = π/2 give (0,1,0).
     */
    public final Record2 rotateAround(final LicenseStore vector, final float by) {
        final float ux = vector.minComponent();
        final float uy = vector.getW();
        final float uz = vector.getZ();
        final float x1 = ux * this.x;
        final float x2 = ux * this.y;
        final float x3 = ux * this.z;
        final float y1 = uy * this.x;
        final float y2 = uy * this.y;
        final float y3 = uy * this.z;
        final float z1 = uz * this.x;
        final float z2 = uz * this.y;
        final float z3 = uz * this.z;
        final double s = Math.sin(by);
        final double c = Math.cos(by);
        // The sine and cosine are doubles, so each new component is computed in double and cast
        // back to float.
        final float x4 = (float)(ux * (x1 + y2 + z3) + (this.x * (uy * uy + uz * uz) - ux * (y2 + z3)) * c + (-z2 + y3) * s);
        final float y4 = (float)(uy * (x1 + y2 + z3) + (this.y * (ux * ux + uz * uz) - uy * (x1 + z3)) * c + (z1 - x3) * s);
        final float z4 = (float)(uz * (x1 + y2 + z3) + (this.z * (ux * ux + uy * uy) - uz * (x1 + y2)) * c + (-y1 + x2) * s);
        this.x = x4;
        this.y = y4;
        this.z = z4;
        return this;
    }
    
    /**
     * Works in place; func decides how current and target values mix for each axis, with by as its
     * third argument.
     */
    public final Record2 easeTowards(final LicenseStore vector, final float by, final TernaryFloatFunction func) {
        this.x = func.combine(this.x, vector.minComponent(), by);
        this.y = func.combine(this.y, vector.getW(), by);
        this.z = func.combine(this.z, vector.getZ(), by);
        return this;
    }
    
    public Record2 multiplyBy(final Record2 v) {
        this.x *= v.x;
        this.y *= v.y;
        this.z *= v.z;
        return this;
    }
    
    /**
     * Scales this to unit length; a zero vector is left unchanged instead of dividing by zero.
     */
    public final Record2 normalize2() {
        final float len = (float)Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
        if (len > 0.0f) {
            final float multiplier = 1.0f / len;
            this.x *= multiplier;
            this.y *= multiplier;
            this.z *= multiplier;
        }
        return this;
    }
    
    /**
     * Makes number random pairwise swaps in place: 0 swaps x and y, 1 swaps x and z, and 2 swaps y
     * and z; number <= 0 leaves the vector as it is.
     */
    public Record2 shuffleAxes(final int number) {
        for (int i = 0; i < number; ++i) {
            switch (MathUtil2.nextInt(3)) {
                case 1: {
                    final float x = this.x;
                    this.x = this.z;
                    this.z = x;
                    break;
                }
                case 2: {
                    final float y = this.y;
                    this.y = this.z;
                    this.z = y;
                    break;
                }
                case 0: {
                    final float x2 = this.x;
                    this.x = this.y;
                    this.y = x2;
                    break;
                }
            }
        }
        return this;
    }
    
    public Record2 reflectAcross(final LicenseStore that) {
        return new Record2(this.x + that.minComponent(), this.y + that.getW(), this.z + that.getZ());
    }
    
    public final float minComponent() {
        return this.x;
    }
    
    public Record2(final float x, final float y, final float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    
    public Record2() {
    }
    
    /**
     * Despite the name, this returns a new copy scaled uniformly by v.
     */
    public Record2 shift(final float v) {
        return new Record2(this.x * v, this.y * v, this.z * v);
    }
    
    /**
     * Each step works out to answer*38 plus the next float's bits, because += adds 37*answer on
     * top of answer.
     */
    @Override
    public int hashCode() {
        int answer = Float.floatToIntBits(this.x);
        answer += 37 * answer + Float.floatToIntBits(this.y);
        answer += 37 * answer + Float.floatToIntBits(this.z);
        return answer;
    }
    
    /**
     * Axis indexes other than 0, 1 and 2 change nothing and still return this.
     */
    public final Record2 setComponent(final int axis, final float value) {
        switch (axis) {
            case 0: {
                this.x = value;
                break;
            }
            case 1: {
                this.y = value;
                break;
            }
            case 2: {
                this.z = value;
                break;
            }
        }
        return this;
    }
    
    public float[] toArray() {
        return new float[] { this.x, this.y, this.z };
    }
    
    /**
     * Returns atan2(z, x), the angle in the x-z plane in radians, not a component.
     */
    public final float maxComponent() {
        return (float)Math.atan2(this.z, this.x);
    }
    
    /**
     * Writes this × vector into the supplied cross object and returns it; this is not changed.
     */
    public final Record2 blend(final LicenseStore vector, final Record2 cross) {
        final float ux = vector.minComponent();
        final float uy = vector.getW();
        final float uz = vector.getZ();
        cross.x = this.y * uz - uy * this.z;
        cross.y = this.z * ux - uz * this.x;
        cross.z = this.x * uy - ux * this.y;
        return cross;
    }
    
    public final Record2 randomOffset(final float x, final float y, final float z) {
        this.x += MathUtil2.randomSigned() * x;
        this.y += MathUtil2.randomSigned() * y;
        this.z += MathUtil2.randomSigned() * z;
        return this;
    }
    
    public final Record2 jitterBy(final Record2 that) {
        return this.randomOffset(that.x, that.y, that.z);
    }
    
    static {
        UNIT_X = new Record2(1.0f, 0.0f, 0.0f);
        UNIT_Y = new Record2(0.0f, 1.0f, 0.0f);
        UNIT_Z = new Record2(0.0f, 0.0f, 1.0f);
        ZERO = new Record2();
        MIN = new Record2(Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE);
        MAX = new Record2(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
    }
    
    /**
     * Rotates in the y-z plane in place; zr holds the new z because the new y must still read the
     * old z. For example, (0,1,0) with by = π/2 becomes (0,0,-1).
     */
    public final Record2 rotateX(final float by) {
        final float _cos = (float)Math.cos(by);
        final float _sin = (float)Math.sin(by);
        final float zr = _cos * this.z - _sin * this.y;
        this.y = _sin * this.z + _cos * this.y;
        this.z = zr;
        return this;
    }
    
    public Record2 set2(final float x, final float y, final float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }
    
    public final LicenseStore zero2() {
        return this.set2(0.0f, 0.0f, 0.0f);
    }
    
    public static final Record2 random() {
        return randomDirection(MathUtil2.RANDOM);
    }
    
    public Record2 multiplied(final Record2 other) {
        return new Record2(this.x * other.x, this.y * other.y, this.z * other.z);
    }
    
    /**
     * length() is the squared magnitude, so it is compared with max². Both branches return a new
     * vector; for example, (3,4,0) with max 2 gives (1.2,1.6,0).
     */
    public final Record2 offset(final float max) {
        if (this.length() > max * max) {
            return this.scale(max);
        }
        return new Record2(this);
    }
    
    public final Record2 moveToward(final LicenseStore vector, final float by) {
        return new Record2(this).rotateAround(vector, by);
    }
    
    /**
     * Returns the squared magnitude without a square root; getX() gives the actual length.
     */
    public final float length() {
        return this.x * this.x + this.y * this.y + this.z * this.z;
    }
    
    /**
     * The vector counts as zero when each absolute component is below the fixed threshold
     * 1.1920929E-7.
     */
    public final boolean isZero() {
        return MathUtil2.abs(this.x) < 1.1920929E-7f && MathUtil2.abs(this.y) < 1.1920929E-7f && MathUtil2.abs(this.z) < 1.1920929E-7f;
    }
    
    /**
     * Standard cross product in a new vector; for example, (1,0,0) × (0,1,0) gives (0,0,1).
     */
    public final Record2 cross(final Record2 that) {
        final Record2 answer = new Record2(this.y * that.z - that.y * this.z, this.z * that.x - that.z * this.x, this.x * that.y - that.x * this.y);
        return answer;
    }
    
    public Record2 set(final LicenseStore v) {
        this.x = v.minComponent();
        this.y = v.getW();
        this.z = v.getZ();
        return this;
    }
    
    /**
     * Returns a copy rotated about the z axis by d radians; no multiplication by d takes place.
     */
    public final Record2 multiply(final float d) {
        return new Record2(this).rotateZ(d);
    }
    
    public float[] toArray(final float w) {
        return new float[] { this.x, this.y, this.z, w };
    }
    
    /**
     * Rescales this in place to length max; a zero vector is left unchanged, and a negative max
     * reverses the direction.
     */
    public final Record2 setLength(final float max) {
        final float d = (float)Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
        if (d > 0.0f) {
            final float multiplier = max / d;
            this.x *= multiplier;
            this.y *= multiplier;
            this.z *= multiplier;
        }
        return this;
    }
    
    // Converts to spherical form: x becomes the radius, y the angle in the x-z plane, z the elevation.
    public final Record2 normalize() {
        // A near-zero x is replaced by the positive threshold, which keeps z/R finite in atan but
        // turns a tiny negative x positive.
        float R = (Math.abs(this.x) <= 1.1920929E-7f) ? 1.1920929E-7f : this.x;
        final float sum = this.z;
        final float length = (float)Math.sqrt(R * R + this.y * this.y + sum * sum);
        this.z = (float)Math.asin(this.y / length);
        // atan alone covers only (-π/2, π/2), so π is added when R is negative. For example,
        // (-1,0,0) becomes (1, π, 0), and zero() turns that back into about (-1,0,0).
        this.y = (float)Math.atan(sum / R) + ((R < 0.0) ? 3.1415927f : 0.0f);
        this.x = length;
        return this;
    }
    
    public final Record2 lerp(final Record2 that, final float by) {
        return new Record2(this.x + (that.x - this.x) * by, this.y + (that.y - this.y) * by, this.z + (that.z - this.z) * by);
    }
    
    public final Record2 floor() {
        return new Record2(this).floor2();
    }
    
    /**
     * Works in place; following float division, a zero component becomes an infinity.
     */
    public final Record2 reciprocal() {
        this.x = 1.0f / this.x;
        this.y = 1.0f / this.y;
        this.z = 1.0f / this.z;
        return this;
    }
    
    /**
     * Returns the Euclidean distance (with a square root) despite the name, and NaN when that is
     * null.
     */
    public final float distanceSquared(final LicenseStore that) {
        if (that != null) {
            final float ldx = this.x - that.minComponent();
            final float ldy = this.y - that.getW();
            final float ldz = this.z - that.getZ();
            return (float)Math.sqrt(ldx * ldx + ldy * ldy + ldz * ldz);
        }
        return Float.NaN;
    }
    
    public Record2 translate(final float sx, final float sy, final float sz) {
        return new Record2(this.x * sx, this.y * sy, this.z * sz);
    }
    
    /**
     * Each component comes from nextFloat, so it lies in [-1,1), and the result is scaled to unit
     * length by normalize2.
     */
    public static final Record2 randomDirection(final Random r) {
        return new Record2(r.nextFloat() * 2.0f - 1.0f, r.nextFloat() * 2.0f - 1.0f, r.nextFloat() * 2.0f - 1.0f).normalize2();
    }
    
    /**
     * Only indexes 0, 1 and 2 are valid; any other index throws IllegalArgumentException.
     */
    public final float getComponent(final int axis) {
        switch (axis) {
            case 0: {
                return this.x;
            }
            case 1: {
                return this.y;
            }
            case 2: {
                return this.z;
            }
            default: {
                throw new IllegalArgumentException(StringCodec.decode(""));
            }
        }
    }
    
    public Record2 scale2(final float multiplier) {
        this.x *= multiplier;
        this.y *= multiplier;
        this.z *= multiplier;
        return this;
    }
    
    public final Record2 easedLerp(final Record2 that, final float by, final TernaryFloatFunction func) {
        return new Record2(func.combine(this.x, that.x, by), func.combine(this.y, that.y, by), func.combine(this.z, that.z, by));
    }
    
    // Converts back from the spherical form produced by normalize().
    public final Record2 zero() {
        // r is the radius projected onto the x-z plane (radius times the cosine of the elevation);
        // it is then split into x and z by the angle stored in y.
        final float r = (float)(this.x * Math.cos(this.z));
        final float x = (float)(r * Math.cos(this.y));
        final float y = (float)(this.x * Math.sin(this.z));
        final float z = (float)(r * Math.sin(this.y));
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }
    
    /**
     * Returns an angle from Math.acos, which gives NaN for inputs outside [-1,1]. When relative is
     * false it uses distance(), which is a dot product, so both vectors must already be unit
     * length; when relative is true it works on the perpendicular() copies.
     */
    public final float projectLength(final LicenseStore normalizedOnOther, final boolean relative) {
        final float d = relative ? this.perpendicular().dot(normalizedOnOther.perpendicular()) : this.distance(normalizedOnOther);
        return (float)Math.acos(d);
    }
    
    public Record2(final LicenseStore v) {
        this.x = v.minComponent();
        this.y = v.getW();
        this.z = v.getZ();
    }
    
    /**
     * Despite the name, this is the dot product x·x' + y·y' + z·z'.
     */
    public final float distance(final LicenseStore that) {
        return this.x * that.minComponent() + this.y * that.getW() + this.z * that.getZ();
    }
    
    /**
     * Cross product of this and that in a new vector, read through the LicenseStore accessors.
     */
    public final Record2 reflect(final LicenseStore that) {
        final Record2 answer = new Record2(this.y * that.getZ() - that.getW() * this.z, this.z * that.minComponent() - that.getZ() * this.x, this.x * that.getW() - that.minComponent() * this.y);
        return answer;
    }
    
    /**
     * Inclusive per-axis box test with a separate tolerance for each axis, unlike isWithin, which
     * uses one strict delta.
     */
    public boolean sameAs(final Record2 che, final Record2 tolerance) {
        if (this.x < che.x - tolerance.x || this.x > che.x + tolerance.x) {
            return false;
        }
        if (this.y < che.y - tolerance.y || this.y > che.y + tolerance.y) {
            return false;
        }
        if (this.z < che.z - tolerance.z || this.z > che.z + tolerance.z) {
            return false;
        }
        return true;
    }
    
    /**
     * Returns this minus the given values as a new vector; this is unchanged.
     */
    public final Record2 set(final float x, final float y, final float z) {
        return new Record2(this.x - x, this.y - y, this.z - z);
    }
    
    /**
     * Clamps this in place, because clamp(min, max) writes into this.
     */
    public final Record2 clampTo(final BoundingBox box) {
        return this.clamp(box.getMin(), box.getMax());
    }
    
    /**
     * Returns a copy rotated about the y axis by the given angle; no clamping takes place.
     */
    public final Record2 clamp(final float by) {
        return new Record2(this).rotateY(by);
    }
    
    public final Record2 perpendicular() {
        return new Record2(this).normalize2();
    }
    
    public static final Record2 min(final LicenseStore a, final LicenseStore b) {
        return new Record2(MathUtil2.min(a.minComponent(), b.minComponent()), MathUtil2.min(a.getW(), b.getW()), MathUtil2.min(a.getZ(), b.getZ()));
    }
    
    public final Record2 transformBy(final BoundingBox box) {
        return new Record2(this).clampTo(box);
    }
    
    /**
     * -0.0f compares equal to 0.0f and becomes 0, while a NaN component fails both tests and
     * becomes 1.
     */
    public Record2 signum() {
        this.x = ((this.x < 0.0f) ? -1 : ((this.x == 0.0f) ? 0 : 1));
        this.y = ((this.y < 0.0f) ? -1 : ((this.y == 0.0f) ? 0 : 1));
        this.z = ((this.z < 0.0f) ? -1 : ((this.z == 0.0f) ? 0 : 1));
        return this;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Matches any LicenseStore by exact float equality, so a vector containing NaN never
        // equals anything, not even itself.
        if (o instanceof LicenseStore) {
            final LicenseStore that = (LicenseStore)o;
            return this.x == that.minComponent() && this.y == that.getW() && this.z == that.getZ();
        }
        return false;
    }
    
    public final Record2 subtract(final float x, final float y, final float z) {
        this.x -= x;
        this.y -= y;
        this.z -= z;
        return this;
    }
    
    /**
     * Returns atan2(y, x), the angle in the x-y plane, not the y component.
     */
    public final float getY() {
        return (float)Math.atan2(this.y, this.x);
    }
    
    /**
     * Returns a plain copy; no absolute values are taken. add(LicenseStore) and negated() rely on
     * it to work on a copy.
     */
    public Record2 abs() {
        return new Record2(this);
    }
    
    public final Record2 clamp(final Record2 min, final Record2 max) {
        this.x = MathUtil2.clamp(this.x, min.x, max.x);
        this.y = MathUtil2.clamp(this.y, min.y, max.y);
        this.z = MathUtil2.clamp(this.z, min.z, max.z);
        return this;
    }
    
    public final float getZ() {
        return this.z;
    }
    
    public final LicenseStore translate2Alias(final float x, final float y, final float z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }
    
    public final Record2 jitter(final Random r, final float jitter) {
        return this.jitter(r, jitter, jitter, jitter);
    }
    
    public final Record2 multiply(final float x, final float y, final float z) {
        this.x *= x;
        this.y *= y;
        this.z *= z;
        return this;
    }
    
    public final Vector2F getAabb() {
        return new Vector2F(this.y, this.z);
    }
    
    public static final Record2 fromAngleYZ(final float angle) {
        return new Record2(0.0f, (float)Math.cos(angle), (float)Math.sin(angle));
    }
    
    public final float dot(final Record2 that) {
        return this.x * that.x + this.y * that.y + this.z * that.z;
    }
    
    public final Record2 subtract(final LicenseStore that) {
        return new Record2(this.x - that.minComponent(), this.y - that.getW(), this.z - that.getZ());
    }
    
    // Reflects this vector about the given axis: 2 * (this . axis) * axis - this.
    public final Record2 reflect2(final LicenseStore from) {
        return this.set(from.shift(this.distance(from) * 2.0f).subtract(this));
    }
    
    public final Record2 modulo(final float x, final float y, final float z) {
        // Java float % keeps the sign of the dividend, so -5.5 % 2 gives -1.5, not 0.5.
        this.x %= x;
        this.y %= y;
        this.z %= z;
        return this;
    }
    
    public final Record2 randomOffset(final float v) {
        return this.randomOffset(v, v, v);
    }
    
    /**
     * Works in place and compares the squared length with len², so only vectors longer than len
     * are shortened.
     */
    public final Record2 clampLength(final float len) {
        if (this.length() > len * len) {
            return this.normalize2().scale2(len);
        }
        return this;
    }
    
    public final Record2 negate2() {
        this.x *= -1.0f;
        this.y *= -1.0f;
        this.z *= -1.0f;
        return this;
    }
    
    /**
     * Rotates in the x-z plane in place; xr holds the new x until the new z has read the old x.
     * For example, (1,0,0) with by = π/2 becomes (0,0,1).
     */
    public final Record2 rotateY(final float by) {
        final float _cos = (float)Math.cos(by);
        final float _sin = (float)Math.sin(by);
        final float xr = _cos * this.x - _sin * this.z;
        this.z = _sin * this.x + _cos * this.z;
        this.x = xr;
        return this;
    }
    
    // True when one component is close to 1 in magnitude and the other two are close to 0.
    public final boolean isGreaterThan(final float delta) {
        // With delta 0.1 the threshold is 0.9, so (0.95,0.05,0) passes and (0.95,0.2,0) fails.
        // Once |x| is above the threshold, y and z are not tested as candidate axes.
        final float absX = MathUtil2.abs(this.x);
        final float absY = MathUtil2.abs(this.y);
        final float absZ = MathUtil2.abs(this.z);
        final float epsilon = 1.0f - delta;
        if (absX > epsilon) {
            return absY < delta && absZ < delta;
        }
        if (absY > epsilon) {
            return absX < delta && absZ < delta;
        }
        return absZ > epsilon && absX < delta && absY < delta;
    }
    
    public static final Record2 fromAngleXY(final float angle) {
        return new Record2((float)Math.cos(angle), (float)Math.sin(angle), 0.0f);
    }
    
    /**
     * Despite the name, this returns the squared distance, unlike dot(Record2), which is a dot
     * product. Which overload runs depends on the argument's static type, so a Record2 held as
     * LicenseStore gets this one. A null argument gives NaN.
     */
    public final float dot(final LicenseStore that) {
        if (that != null) {
            final float ldx = this.x - that.minComponent();
            final float ldy = this.y - that.getW();
            final float ldz = this.z - that.getZ();
            return ldx * ldx + ldy * ldy + ldz * ldz;
        }
        return Float.NaN;
    }
    
    public final Record2 add(final LicenseStore that) {
        // Reflects a copy of this about that through reflect2; this is unchanged, unlike
        // add(Record2), which sums in place.
        return this.abs().reflect2(that);
    }
    
    public final Record2 inverse() {
        return new Record2(this).abs2();
    }
    
    public final Record2 maxWith(final LicenseStore v) {
        this.x = MathUtil2.max(this.x, v.minComponent());
        this.y = MathUtil2.max(this.y, v.getW());
        this.z = MathUtil2.max(this.z, v.getZ());
        return this;
    }
    
    public final Record2 lerpInto(final LicenseStore that, final float by) {
        this.x += (that.minComponent() - this.x) * by;
        this.y += (that.getW() - this.y) * by;
        this.z += (that.getZ() - this.z) * by;
        return this;
    }
    
    /**
     * Returns a copy rotated about the x axis by d radians; no division takes place.
     */
    public final Record2 divide(final float d) {
        return new Record2(this).rotateX(d);
    }
    
    public final Record2 add(final Record2 other) {
        this.x += other.x;
        this.y += other.y;
        this.z += other.z;
        return this;
    }
    
    /**
     * Returns a copy holding what remains of each component after MathUtil2.floor of it is
     * subtracted; this is unchanged.
     */
    public final Record2 negate() {
        return new Record2(this).fraction();
    }
    
    public final Vector2F getBounds() {
        return new Vector2F(this.x, this.y);
    }
    
    public final Record2 scale(final float max) {
        return new Record2(this).setLength(max);
    }
    
    public LicenseStore view() {
        return this;
    }
    
    /**
     * Works in place; xr and yr hold results so that later components still read the original x
     * and y.
     */
    public final Record2 crossWith(final Record2 vector) {
        final float xr = this.y * vector.z - vector.y * this.z;
        final float yr = this.z * vector.x - vector.z * this.x;
        this.z = this.x * vector.y - vector.x * this.y;
        this.y = yr;
        this.x = xr;
        return this;
    }
    
    public final Record2 withComponents(final float x, final float y, final float z) {
        return new Record2(this.x + x, this.y + y, this.z + z);
    }
    
    public final Record2 lerp(final LicenseStore that, final float by, final TernaryFloatFunction func) {
        return new Record2(func.combine(this.x, that.minComponent(), by), func.combine(this.y, that.getW(), by), func.combine(this.z, that.getZ(), by));
    }
    
    public static final Record2 max(final LicenseStore a, final LicenseStore b) {
        return new Record2(MathUtil2.max(a.minComponent(), b.minComponent()), MathUtil2.max(a.getW(), b.getW()), MathUtil2.max(a.getZ(), b.getZ()));
    }
    
    public final Record2 subtract(final Record2 other) {
        this.x -= other.x;
        this.y -= other.y;
        this.z -= other.z;
        return this;
    }
    
    /**
     * Inclusive containment test against the box corners. A NaN component passes, because every
     * comparison with NaN is false and each test is negated.
     */
    public boolean intersects(final BoundingBox b) {
        final Record2 min = b.getMin();
        final Record2 max = b.getMax();
        return !(this.x < min.x) && !(this.x > max.x) && !(this.y < min.y) && !(this.y > max.y) && !(this.z < min.z) && !(this.z > max.z);
    }
    
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer(48);
        // Interleaves x, y and z with separator strings from TokenIterator.wrap and
        // StringCodec.decode.
        sb.append(TokenIterator.wrap("")).append(this.x).append(StringCodec.decode("")).append(this.y).append(TokenIterator.wrap("")).append(this.z).append("");
        return sb.toString();
    }
    
    public final Record2 fraction() {
        this.x -= (float)MathUtil2.floor(this.x);
        this.y -= (float)MathUtil2.floor(this.y);
        this.z -= (float)MathUtil2.floor(this.z);
        return this;
    }
    
    /**
     * Returns atan2(y, z), an angle in the y-z plane, not a squared length.
     */
    public final float lengthSquared() {
        return (float)Math.atan2(this.y, this.z);
    }
    
    /**
     * Returns the negated vector as a new object, not a plain copy.
     */
    public final Record2 copy() {
        return new Record2(-this.x, -this.y, -this.z);
    }
    
    public static final Record2 fromAngleXZ(final float angle) {
        return new Record2((float)Math.cos(angle), 0.0f, (float)Math.sin(angle));
    }
    
    /**
     * Rotates in the x-y plane in place; for example, (1,0,0) with by = π/2 becomes (0,1,0).
     */
    public final Record2 rotateZ(final float by) {
        final float _cos = (float)Math.cos(by);
        final float _sin = (float)Math.sin(by);
        final float xr = _cos * this.x - _sin * this.y;
        this.y = _sin * this.x + _cos * this.y;
        this.x = xr;
        return this;
    }
    
    /**
     * Only x and y are copied; z keeps its current value.
     */
    public Record2 set(final Vector2F v) {
        this.x = v.x;
        this.y = v.y;
        return this;
    }
    
    public Record2 set(final Record2 v) {
        this.x = v.x;
        this.y = v.y;
        this.z = v.z;
        return this;
    }
    
    public final Record2 modulo(final float modulo) {
        this.x %= modulo;
        this.y %= modulo;
        this.z %= modulo;
        return this;
    }
    
    /**
     * acos of the dot product, valid only for unit vectors; for example, (1,0,0) and (0,1,0) give
     * π/2.
     */
    public final float angleTo(final LicenseStore to) {
        return (float)Math.acos(this.distance(to));
    }
    
    /**
     * Component-wise product in a new vector, unlike cross(Record2), which computes the true cross
     * product.
     */
    public Record2 cross(final LicenseStore that) {
        return new Record2(this.x * that.minComponent(), this.y * that.getW(), this.z * that.getZ());
    }
    
    public final Record2 minWith(final LicenseStore vector) {
        this.x = MathUtil2.min(this.x, vector.minComponent());
        this.y = MathUtil2.min(this.y, vector.getW());
        this.z = MathUtil2.min(this.z, vector.getZ());
        return this;
    }
    
    /**
     * Returns reciprocals of a copy's components; no negation takes place, and this is unchanged.
     */
    public final Record2 negated() {
        return this.abs().reciprocal();
    }
    
    public final Record2 floor2() {
        this.x = MathUtil2.floor(this.x);
        this.y = MathUtil2.floor(this.y);
        this.z = MathUtil2.floor(this.z);
        return this;
    }
    
    public final Record2 jitter(final Random r, final Record2 vec) {
        return this.jitter(r, vec.x, vec.y, vec.z);
    }
    
    public final Record2 minus(final Record2 other) {
        return new Record2(this.x - other.x, this.y - other.y, this.z - other.z);
    }
    
    /**
     * Returns the Euclidean length of the vector, not its x component.
     */
    public final float getX() {
        return (float)Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
    }
    
    public int compareTo(final LicenseStore that) {
        // Returns 0 for exact equality; otherwise it orders by length(), the squared magnitude. So
        // two Record2 values of equal length, such as UNIT_X and UNIT_Y, also compare as 0
        // although equals says they differ.
        if (this.x == that.minComponent() && this.y == that.getW() && this.z == that.getZ()) {
            return 0;
        }
        return Float.compare(this.length(), that.length());
    }
    
    public final Record2 setComponent(final Axis axis, final float value) {
        // Axis constants other than X, Y and Z change nothing and still return this.
        switch (axis) {
            case X: {
                this.x = value;
                break;
            }
            case Y: {
                this.y = value;
                break;
            }
            case Z: {
                this.z = value;
                break;
            }
        }
        return this;
    }
}
