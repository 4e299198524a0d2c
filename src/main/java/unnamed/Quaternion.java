package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class Quaternion {
	/**
	 * real component
	 */
    @XmlAttribute(required = true)
	public float w;

	@XmlAttribute(required = true)
	public float x;
	
	@XmlAttribute(required = true)
	public float y;
	
	@XmlAttribute(required = true)
	public float z;
	
	public static final float THRESHOLD = 0.9995f;

	/**
	 * 
	 * @param w
	 *            real number
	 * @param v
	 *            vector
	 */
	public Quaternion(float w, LicenseStore v) {
		this.w = w;
		x = v.minComponent();
		y = v.getW();
		z = v.getZ();
	}

	/*
	 * Creates the identity quaternion.
	 */
	public Quaternion() {
		setIdentity();
	}

	public Quaternion(float w, float x, float y, float z) {
		this.w = w;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * copy constructor
	 */
	public Quaternion(Quaternion q) {
		this.w = q.w;
		x = q.x;
		y = q.y;
		z = q.z;
	}

	/**
	 *
	 * @param w
	 * @param x
	 * @param y
	 * @param z
	 * @return this
	 */
	public Quaternion set(float w, float x, float y, float z) {
		this.w = w;
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	/**
	 * Copies the components of another quaternion into this one.
	 *
	 * @param q
	 *            source
	 * @return this
	 */
	public Quaternion set(Quaternion q) {
		this.w = q.w;
		this.x = q.x;
		this.y = q.y;
		this.z = q.z;
		return this;
	}

	/**
	 * multiplication
	 * 
	 * @param q
	 *            quat
	 * @return q1*q2
	 */
	public Quaternion multiply(Quaternion q) {
		Quaternion r = new Quaternion();
		r.w = w * q.w - x * q.x - y * q.y - z * q.z;
		r.x = w * q.x + x * q.w + y * q.z - z * q.y;
		r.y = w * q.y + y * q.w + z * q.x - x * q.z;
		r.z = w * q.z + z * q.w + x * q.y - y * q.x;
		return r;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer(48);
		s.append(TextDecoder.decode("")).append(x).append("").append(y).append("").append(z).append(ArrayUtils.decode("")).append(w)
				.append("");
		return s.toString();
	}

	/**
	 *
	 * @return length
	 */
	public float length2() {
		return (float) Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z + this.w * this.w);
	}

	/**
	 * 
	 * @param q
	 *            other
	 * @return product
	 */
	public float dot(Quaternion q) {
		return this.x * q.x + this.y * q.y + this.z * q.z + this.w * q.w;
	}


	/*
	 * Returns the conjugate as a new quaternion.
	 */
	public Quaternion conjugate() {
		Quaternion q = new Quaternion();
		q.x = -x;
		q.y = -y;
		q.z = -z;
		q.w = w;
		return q;

	}

	/**
	 * Return a copy of this quaternion that is scaled by s
	 *
	 * @param s
	 * @return scaled copy
	 */
	public Quaternion scaled(float s) {
		return new Quaternion(this.w * s, this.x * s, this.y * s, this.z * s);
	}

	/**
	 * Adds q to this quaternion in place.
	 *
	 * @param q
	 * @return this
	 */
	public Quaternion add(Quaternion q) {
		this.x += q.x;
		this.y += q.y;
		this.z += q.z;
		this.w += q.w;
		return this;
	}

	/**
	 * Subtracts q from this quaternion in place.
	 *
	 * @param q
	 * @return this
	 */
	public Quaternion subtract(Quaternion q) {
		this.x -= q.x;
		this.y -= q.y;
		this.z -= q.z;
		this.w -= q.w;
		return this;
	}

	/**
	 * @return angle and axis as { angle, x, y, z }
	 */
	public float[] toAxisAngle() {
		float angle = 0;
		float axisX = 0;
		float axisY = 0;
		float axisZ = 0;

		float scale = (float) Math.sqrt(1f - w * w);

		if (scale < 1.1920929e-07F) {
			scale = 1.0f;
		} else {
			scale = 1f / scale;
		}

		angle = (float) Math.acos(w) * 2f;
		axisX = x * scale;
		axisY = y * scale;
		axisZ = z * scale;

		return new float[] { angle, axisX, axisY, axisZ };
	}

	/**
	 *
	 * @param t
	 * @return rotation of angle t around axis
	 */
	public static Quaternion fromAxisAngle(LicenseStore axis, float t) {
		t *= .5;
		float sinPhi = MathUtil2.sin(t);
		float cosPhi = MathUtil2.cos(t);
		return new Quaternion(cosPhi, axis.scale(sinPhi));
	}

	/**
	 *
	 * @return rotation matrix
	 */
	public Matrix4 toMatrix4() {
		Matrix4 m = new Matrix4();
		return toMatrix4(m);
	}

	/**
	 * fills the given matrix with this rotation
	 *
	 * @param m
	 * @return m
	 */
	public Matrix4 toMatrix4(Matrix4 m) {

		float x2 = 2.0f * this.x;
		float y2 = 2.0f * this.y;
		float z2 = 2.0f * this.z;
		float xx = this.x * x2;
		float xy = this.x * y2;
		float xz = this.x * z2;
		float yy = this.y * y2;
		float yz = this.y * z2;
		float zz = this.z * z2;
		float wx = this.w * x2;
		float wy = this.w * y2;
		float wz = this.w * z2;

		return m.setValues(1.0F - (yy + zz), xy - wz, xz + wy, 0, xy + wz, 1.0F - (xx + zz), yz - wx, 0, xz - wy, yz
				+ wx, 1.0F - (xx + yy), 0, 0, 0, 0, 1f);
	}

	/**
	 * alpha = sin( (1 - t ) * angle ) / sin( angle ); beta = sin( t * angle
	 * ) / sin( angle ); q = alpha * q + beta * q2;
	 * 
	 * @param q2
	 *            rotation to interpolate
	 * @param t
	 *            parameter of interpolation
	 */
	public Quaternion slerp(Quaternion q2, float t)
	{
		float beta;
		float alpha;

		float cosa = MathUtil2.clamp(dot(q2), -1f, 1f);

		if (1.0 - cosa >= 1.1920928955078125e-07) {
			// Standard case (slerp)

			double angle = Math.acos(cosa);
			double sinA = 1.0 / Math.sin(angle);
			alpha = (float) (Math.sin(angle * (1.0 - t)) * sinA);
			beta = (float) (Math.sin(angle * t) * sinA);
		} else {
			// Quaternions are very close so we can do a linear interpolation
			alpha = 1.0f - t;
			beta = t;
		}

		if (cosa < 0.0) {
			this.w = alpha * this.w - beta * q2.w;
			this.x = alpha * this.x - beta * q2.x;
			this.y = alpha * this.y - beta * q2.y;
			this.z = alpha * this.z - beta * q2.z;
		} else {
			this.w = alpha * this.w + beta * q2.w;
			this.x = alpha * this.x + beta * q2.x;
			this.y = alpha * this.y + beta * q2.y;
			this.z = alpha * this.z + beta * q2.z;
		}
		return this;
	}

	/**
	 *
	 * @param eulerX
	 * @param eulerY
	 * @param eulerZ
	 * @return rotation for the given angles
	 */
	public static Quaternion fromEulerAngles(float eulerX, float eulerY, float eulerZ) {
		// Half angles
		eulerX *= 0.5;
		eulerY *= 0.5;
		eulerZ *= 0.5;

		// Assuming the angles are in radians.
		float sinX = MathUtil2.sin(eulerX);
		float cosX = MathUtil2.cos(eulerX);
		float sinY = MathUtil2.sin(eulerY);
		float cosY = MathUtil2.cos(eulerY);
		float sinZ = MathUtil2.sin(eulerZ);
		float cosZ = MathUtil2.cos(eulerZ);
		float cosXcosY = cosX * cosY;
		float sinXsinY = sinX * sinY;

		Quaternion q = new Quaternion();
		q.x = sinZ * cosXcosY - cosZ * sinXsinY;
		q.y = cosZ * sinX * cosY + sinZ * cosX * sinY;
		q.z = cosZ * cosX * sinY - sinZ * sinX * cosY;
		q.w = cosZ * cosXcosY + sinZ * sinXsinY;
		return q;
	}
	
	/**
	 * Rotation that turns one vector towards another.
	 * @param fromVector
	 * @param toVector
	 * @return rotation
	 */
	public static Quaternion fromTwoVectors(LicenseStore fromVector, LicenseStore toVector) {
		Record2 normal = fromVector.perpendicular();
		LicenseStore axis = toVector.reflect(normal);
		float angle = (float) Math.atan2(axis.getX()+0.0001f, toVector.distance(normal));
		return fromAxisAngle(axis, angle);
	}

	/**
	 *
	 * @param m
	 * @return rotation of the matrix
	 */
	public static Quaternion fromMatrix(Matrix4 m) {

		double[] res = new double[4];
		double tr, s, qw, qx, qy, qz;
		int i, j, k;

		int nxt[] = { 1, 2, 0 };

		tr = m.elements[0][0] + m.elements[1][1] + m.elements[2][2];

		// check the diagonal
		if (tr > 0.0) {
			s = Math.sqrt(tr + 1.0);

			res[3] = s * 0.5;
			s = 0.5 / s;

			res[0] = (m.elements[1][2] - m.elements[2][1]) * s;
			res[1] = (m.elements[2][0] - m.elements[0][2]) * s;
			res[2] = (m.elements[0][1] - m.elements[1][0]) * s;

		} else {
			// diagonal is negative

			i = 0;
			j = 0;
			k = 0;

			if (m.elements[1][1] > m.elements[0][0])
				i = 1;
			if (m.elements[2][2] > m.elements[i][i])
				i = 2;
			j = nxt[i];
			k = nxt[j];

			s = Math.sqrt(m.elements[i][i] - (m.elements[j][j] + m.elements[k][k]) + 1.0);

			res[i] = s * 0.5;
			s = 0.5 / s;

			res[3] = (m.elements[j][k] - m.elements[k][j]) * s;
			res[j] = (m.elements[i][j] + m.elements[j][i]) * s;
			res[k] = (m.elements[i][k] + m.elements[k][i]) * s;

		}

		qw = res[3];
		qx = res[0];
		qy = res[1];
		qz = res[2];

		return new Quaternion((float) qw, (float) qx, (float) qy, (float) qz);
	}

	/**
	 * Normalizes quaternion. After normalization quad length equals one.
	 * 
	 * @return this
	 */
	public Quaternion normalize() {
		float len, mag;

		mag = (float) Math.sqrt(x * x + y * y + z * z + w * w);
		if (mag > 1.1920929e-07F) {
			len = 1.0f / mag;
			x *= len;
			y *= len;
			z *= len;
			w *= len;
		}

		return this;
	}

	/**
	 *
	 * @return { w, x, y, z }
	 */
	public float[] toArray() {
		float[] rv = new float[4];

		rv[0] = w;
		rv[1] = x;
		rv[2] = y;
		rv[3] = z;

		return rv;
	}

	/**
	 *
	 * @return copy
	 */
	public Quaternion copy() {
		return new Quaternion(w, x, y, z);
	}

	/**
	 * set Quaternion to identity
	 *
	 * @return this
	 */
	public Quaternion setIdentity() {
		this.w = 1.0f;
		this.x = 0.0f;
		this.y = 0.0f;
		this.z = 0.0f;
		return this;
	}

	/**
	 * Set this quaternion from a pure-vector
	 *
	 * @param r
	 *            Real component
	 * @param i
	 *            Imaginary vector component
	 * @return this
	 */
	public Quaternion setFromVector(float r, Record2 i) {
		this.w = r;
		this.x = i.x;
		this.y = i.y;
		this.z = i.z;
		return this;
	}

	/**
	 *
	 * @param q
	 */
	public Quaternion difference(Quaternion q) {
		return new Quaternion(this.w - q.w, this.x - q.x, this.y - q.y, this.z - q.z);
	}

	/**
	 *
	 * @return normalized copy
	 */
	public Quaternion normalized() {
		return new Quaternion(this).normalize();
	}

	/**
	 * slerpCopy q'=slerp(this, dest, t). Create copy
	 * 
	 * @param q
	 * @param t
	 * @return interpolated copy
	 */
	public Quaternion slerpCopy(Quaternion q, float t) {

		return this.copy().slerp(q, t);
	}

	/**
	 * slerp with eased t q'=slerp(this, dest, t) Create copy
	 * 
	 * @param q
	 * @param t
	 * @param interpolator
	 * @return interpolated copy
	 */
	public Quaternion slerpCopyEased(Quaternion q, float t, TernaryFloatFunction interpolator) {

		return this.copy().slerp(q, interpolator.combine(0f, 1f, t));
	}

	/**
	 * slerp with eased t q'=slerp(q, t)
	 * 
	 * @param q
	 * @param t
	 * @param interpolator
	 * @return this
	 */
	public Quaternion slerpEased(Quaternion q, float t, TernaryFloatFunction interpolator) {

		return this.slerp(q, interpolator.combine(0f, 1f, t));
	}

	/**
	 * scalar multiplication
	 * 
	 * @param s
	 * @return this
	 */
	public Quaternion scale(float s) {
		this.x *= s;
		this.y *= s;
		this.z *= s;
		this.w *= s;
		return this;
	}

	/**
	 * sum of two quaternions
	 *
	 * @param q
	 * @return sum
	 */
	public Quaternion plus(Quaternion q) {
		return new Quaternion(this.w + q.w, this.x + q.x, this.y + q.y, this.z + q.z);
	}

	/**
	 *
	 * @return rotation matrix
	 * @deprecated 
	 */
	@Deprecated
	public Matrix4 toMatrixDeprecated() {
		return toMatrix4();
	}

    public static String decodeText(Object encoded) {
        Object value = encoded;
        int firstKey = (3 ^ 5) << 4 ^ 2 << 1;
        String text;
        int length = (text = (String) value).length();
        char[] chars = new char[length];
        int oddKey = 3 << 3 ^ 3;
        int index;
        int cursor = index = length - 1;
        int evenKey = 5 << 3 ^ (2 ^ 5);
        for (; cursor >= 0; cursor = index) {
            int position = index;
            char current = text.charAt(position);
            index--;
            chars[position] = (char) (current ^ evenKey);
            if (index < 0) {
                break;
            }
            int next = index;
            index--;
            chars[next] = (char) (text.charAt(next) ^ oddKey);
        }
        return new String(chars);
    }
}
