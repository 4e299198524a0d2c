/*
 * Tests rays against one sphere and stores the outcome in a single HitRecord that every call
 * resets and refills. getRecord returns that same object, so a later call overwrites earlier
 * results.
 */
package unnamed;

public class RayIntersector implements BaseTransform {
	
	public HitRecord getRecord() {
		return hit;
	}
	
	public boolean system( ExtendedTransform ray ) {
		
		hit.reset();
		
		Record2 eyeRay2D = scene.minus( ray );
		float a = eyeRay2D.length();
	    float b = eyeRay2D.dot( ray.child );
	    float radius = scene.radius;
		// A non-negative delta means the ray reaches the sphere.
		float delta = radius * radius - ( a - b * b );
		
		if( delta >= 0 ) {
			hit.hit = true;
			// The smaller root, b minus the square root of delta, is taken as the distance to the
			// crossing.
			hit.distance = b - ( float ) Math.sqrt( delta );
			hit.hitPoint = ray.scale3( hit.distance );
			// The normal points from the sphere center out through the hit point.
			hit.normal =  hit.hitPoint.minus( scene ).normalize2();
		}
		
		return hit.hit;
	}
	
	public RayIntersector( Sphere scene ) {
		this.scene = scene;
	}
	
	private Sphere scene;
	private HitRecord hit = new HitRecord();
}
