/*
 * Maps (u, v) parameters to points on a sphere described by a Sphere, and passes indices through
 * unchanged. Latitude and azimuth are plain fields that the setters cap.
 */
package unnamed;

public class SphereTransform implements SurfaceEvaluator {
	public Sphere transform;
	public float latitude = (float)Math.PI;
	public float azimuth = (float)Math.PI * 2;

	public SphereTransform() {
		this(1.0f);
	}
	
	public SphereTransform(float scale) {
		this(new Sphere(new Record2(), scale));
	}
	
	public SphereTransform(Sphere t) {
		transform = t;
	}
	
	public float getLatitude() {
		return latitude;
	}

	public float getAzimuth() {
		return azimuth;
	}

	public int forwardIndex(int idx) {
		return idx;
	}
	
	public int reverseIndex(int idx) {
		return idx;
	}

	public Record2 mapToSphere(Record2 vec, float u, float v) {
		// u is shifted by 1.5707964 before its cosine and sine are taken.
		u = u - 1.5707964f;
		float cu = MathUtil2.cos(u);
		float cv = MathUtil2.cos(v);
		float su = MathUtil2.sin(u);
		float sv = MathUtil2.sin(v);
		float m = MathUtil2.sign(cu) * MathUtil2.abs(cu);
		vec.x = m * MathUtil2.sign(cv) * MathUtil2.abs(cv);
		vec.y = MathUtil2.sign(su) * MathUtil2.abs(su);
		vec.z = m * MathUtil2.sign(sv) * MathUtil2.abs(sv);
		// vec receives the unscaled coordinates; the returned value is scaled by transform.radius
		// and offset by adding transform.
		return vec.scale(transform.radius).add(transform);
	}
	
	public void setLatitude(float latitude) {
		// The argument is halved before MathUtil2.min against pi, so the value that getLatitude
		// later returns is derived from half the input.
		this.latitude = MathUtil2.min(latitude / 2.0f, (float)Math.PI);
	}

	public void setAzimuth(float azimuth) {
		// Unlike setLatitude, setAzimuth does not halve its argument before the cap.
		this.azimuth = MathUtil2.min(azimuth, (float)Math.PI * 2);
	}
}
