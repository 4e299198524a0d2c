package unnamed;

public class RayIntersector implements ContentSource {
	
	public HitRecord getHit() {
		return hit;
	}
	
	public boolean intersect( Ray ray ) {
		
		hit.reset();
		
		Vector2F eyeRay2D = scene.offsetFrom( ray );
		float a = eyeRay2D.lengthSquared();
	    float b = eyeRay2D.dot( ( Vector3F ) ray.getDirection() );
	    float radius = scene.getRadius();
		float delta = radius * radius - ( a - b * b );
		
		if( delta >= 0 ) {
			hit.found = true;
			hit.distance = b - ( float ) Math.sqrt( delta );
			hit.point = ray.pointAt( hit.distance );
			hit.normal =  hit.point.subtract( scene ).normalize();
		}
		
		return hit.found;
	}
	
	public RayIntersector( Sphere scene ) {
		this.scene = scene;
	}
	
	private Sphere scene;
	private HitRecord hit;
}
