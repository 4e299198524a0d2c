package unnamed;

public class SphereTransform implements Transform {
	public Placement transform;
	public float latitude = (float)Math.PI;
	public float azimuth = (float)Math.PI * 2;

	public SphereTransform() {
		this(1.0f);
	}
	
	public SphereTransform(float scale) {
		this(new Placement(new Record2(), scale));
	}
	
	public SphereTransform(Placement t) {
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
		u = u - 1.5707964f;
		float cu = TrigUtil.cos(u);
		float cv = TrigUtil.cos(v);
		float su = TrigUtil.sin(u);
		float sv = TrigUtil.sin(v);
		float m = TrigUtil.sign(cu) * TrigUtil.magnitude(cu);
		vec.x = m * TrigUtil.sign(cv) * TrigUtil.magnitude(cv);
		vec.y = TrigUtil.sign(su) * TrigUtil.magnitude(su);
		vec.z = m * TrigUtil.sign(sv) * TrigUtil.magnitude(sv);
		return vec.scale(transform.scale).add(transform);
	}
	
	public void setLatitude(float latitude) {
		this.latitude = TrigUtil.clamp(latitude / 2.0f, (float)Math.PI);
	}

	public void setAzimuth(float azimuth) {
		this.azimuth = TrigUtil.clamp(azimuth, (float)Math.PI * 2);
	}
}
