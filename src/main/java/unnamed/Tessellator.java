/*
 * Builds a triangle mesh of a parametric surface supplied by a SurfaceEvaluator. It walks a grid
 * whose row and column counts come from the level of detail and turns each grid cell into two
 * triangles. With closed set, the last column reuses the first column's points, so the seam shares
 * vertices. The overloads default to a new mesh, scale 1 and closed. The class also carries a
 * static XOR string decoder and a pass-through cast helper.
 */
package unnamed;

public class Tessellator {
	
	public SurfaceEvaluator getEvaluator() {
		return this.evaluator;
	}
	
	public void setEvaluator( SurfaceEvaluator g ) {
		this.evaluator = g;
	}
	
	public Tessellator( SurfaceEvaluator g ) {
		this.evaluator = g;
		
	}
	
	public Mesh tessellate( Mesh g, int lod, float scale, boolean closed ) {
		
		if( g == null ) {
			g = new DefaultMesh();
		}
		
		Record2 lowerLeft  = new Record2();
		Record2 lowerRight = new Record2();
		Record2 upperLeft  = new Record2();
		Record2 upperRight = new Record2();
		Record2 first1 = new Record2();
		Record2 first2 = new Record2();
		
		int nu = this.evaluator.forwardIndex( lod );
		int nv = this.evaluator.reverseIndex( lod );
		
		float du = this.evaluator.getLatitude();
		float dv = this.evaluator.getAzimuth();
		// Both branches give lod, so dt is 1/lod. lod must be nonzero, or the float divisions here
		// and below yield infinity or NaN.
		float dt = 1.0f / ( ( lod % 2 == 1 ) ? lod : lod );
		
		
		for( int u = 0; u < nu; u++ ) {
			
			float i = u * du * dt;
			float ii = ( u + 1 ) * du * dt;
			
			// Columns run from 0 to nv inclusive. Column 0 only records points and each later
			// column closes one quad, so a row adds 2*nv triangles; e.g. nu 2 and nv 3 give 12.
			for( int j = 0; j <= nv; j++ ) {
				
				float jj = dv * j / lod;
				
				// Gather new points
				 upperRight = this.evaluator.mapToSphere( upperRight, ii, jj ).scale2( scale );
				 lowerRight = this.evaluator.mapToSphere( lowerRight, i, jj ).scale2( scale );
				
				// Fix any pesky tiny spikes
				if ( lowerRight.distanceSquared( upperRight ) < 1.0e-4 ) {
					lowerRight.set( upperRight );
				}
				
				// Create facets
				if( j > 0 ) {
					
					// If closing up around
					if ( j == nv && closed ) {
						upperRight.set(first1);
						lowerRight.set(first2);
					}
					
					// The corner objects are reused and overwritten on the next step, so the
					// values addTriangle receives change after it returns.
					g.addTriangle( upperLeft, lowerLeft, upperRight );
					g.addTriangle( lowerLeft, lowerRight, upperRight );
					
				} else {
					first1.set( upperRight );
					first2.set( lowerRight );
				}
				
				// The current right edge becomes the left edge of the next quad.
				upperLeft.set( upperRight );
				lowerLeft.set( lowerRight );
			}
		}
		return g;
	}
	
	public Mesh tessellate(int lod) {
		return this.tessellate(null, lod, 1.0f );
	}
	
	public Mesh tessellate(Mesh g, int lod, float scale) {
		return this.tessellate(g, lod, scale, true );
	}
	
	/**
	 * Decodes a string by XOR-ing its characters from the end, alternating two keys.
	 */
	public static String decode( Object encoded ) {
		int spare = ( 2 ^ 5 ) << 4 ^ 1 << 1;
		String text = ( String ) encoded;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = ( 2 ^ 5 ) << 4 ^ 4 << 1;
		int firstKey = 4 << 4 ^ ( 3 << 2 ^ 1 );
		int i = length - 1;
		while( i >= 0 ) {
			chars[i] = ( char ) ( text.charAt( i ) ^ firstKey );
			i--;
			if( i < 0 ) {
				break;
			}
			chars[i] = ( char ) ( text.charAt( i ) ^ secondKey );
			i--;
		}
		return new String( chars );
	}
	
	public SurfaceEvaluator evaluator = null;

	public static String decodeReversedString(Object s) {
		// Returns its argument unchanged, only cast to String; a non-String argument throws
		// ClassCastException.
		return (String) s;
	}
}
