/*
 * Blurs an image with a separable Gaussian. createGaussianKernel builds a normalized one-row
 * kernel, and filter runs convolve twice. Each pass blurs along rows and writes its output
 * transposed, so the second pass blurs the original columns and restores the orientation. The
 * constructors call setSigma, which builds the kernel both passes share, so it is in place before
 * filter runs.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.Kernel;

public class GaussianBlur extends ConvolveFilter {
	
	public float sigma;
	public static final long serialVersionUID = 5377089073023183684L;
	/**
	 * Only setSigma rebuilds this kernel. Assigning the public sigma field directly leaves the
	 * kernel at its old size.
	 */
	public Kernel kernel2;
	
	public float getSigma() {
		return sigma;
	}

	public GaussianBlur(float sigma) {
		setSigma(sigma);
	}
	
	// Convolves each row with a 1D kernel and writes the result transposed into outPixels.
	public static void convolve( Kernel kernel, int[] inPixels, int[] outPixels, int width, int height, boolean alpha, int edgeAction ) {
        float[] matrix = kernel.getKernelData( null );
        int cols = kernel.getWidth();
        int cols2 = cols/2;
        
        for ( int y = 0; y < height; y++ ) {
            // The output index starts at y and advances by height for each pixel, so pixel (x, y)
            // lands at x*height+y, its transposed position.
            int index = y;
            int ioffset = y*width;
            for ( int x = 0; x < width; x++ ) {
                float r = 0, g = 0, b = 0, a = 0;
                int moffset = cols2;
                for ( int col = -cols2; col <= cols2; col++ ) {
                    float f = matrix[moffset+col];
                   
                    // Zero taps, such as those zeroed outside the radius, are skipped without
                    // reading a pixel.
                    if (f != 0) {
                        int ix = x+col;
                        // With EDGE_CLAMP, taps past either end of the row reuse the first or last
                        // pixel of that row.
                        if ( ix < 0 ) {
                            if ( edgeAction == EDGE_CLAMP )
                                ix = 0;
                            else if ( edgeAction == EDGE_WRAP )
                                ix = (x+width) % width;
                        } else if ( ix >= width) {
                            if ( edgeAction == EDGE_CLAMP )
                                ix = width-1;
                            else if ( edgeAction == EDGE_WRAP )
                                ix = (x+width) % width;
                        }
                        int rgb = inPixels[ioffset+ix];
                        a += f * ((rgb >> 24) & 0xff);
                        r += f * ((rgb >> 16) & 0xff);
                        g += f * ((rgb >> 8) & 0xff);
                        b += f * (rgb & 0xff);
                    }
                }
                // Sums are rounded to nearest by adding 0.5 before truncation. When the inherited
                // alpha flag is off, every output pixel is made fully opaque.
                int ia = alpha ? ColorBlend.clamp((int)(a+0.5)) : 0xff;
                int ir = ColorBlend.clamp((int)(r+0.5));
                int ig = ColorBlend.clamp((int)(g+0.5));
                int ib = ColorBlend.clamp((int)(b+0.5));
                outPixels[index] = (ia << 24) | (ir << 16) | (ig << 8) | ib;
                index += height;
            }
        }
    }
	
	public static Kernel createGaussianKernel( float radius ) {
        // The radius sets the width: r = ceil(radius) gives 2r+1 taps, and the Gaussian's own
        // sigma is radius/3. For radius 2 that means 5 taps and a sigma of about 0.667.
        int r = (int)Math.ceil(radius);
        int rows = r*2+1;
        float[] matrix = new float[rows];
        float sigma = radius/3;
        float sigma22 = 2*sigma*sigma;
        float sigmaPi2 = 2*(float)Math.PI*sigma;
        float sqrtSigmaPi2 = (float)Math.sqrt(sigmaPi2);
        float radius2 = radius*radius;
        float total = 0;
        int index = 0;
        for ( int row = -r; row <= r; row++ ) {
            float distance = row*row;
            // Taps whose squared offset exceeds radius squared are zeroed. With radius 2.5, r is
            // 3, and offsets of ±3 drop out because 9 > 6.25.
            if ( distance > radius2 )
                matrix[index] = 0;
            else
                matrix[index] = (float)Math.exp(-(distance)/sigma22) / sqrtSigmaPi2;
            total += matrix[index];
            index++;
        }
        // Dividing by the sum makes the taps add up to 1, so flat regions keep their brightness.
        // This also cancels the constant divisor applied above.
        for ( int i = 0; i < rows; i++ )
            matrix[i] /= total;
        // The kernel width is the tap count and its height is 1, which matches convolve reading
        // getWidth as the tap count.
        return new Kernel(rows, 1, matrix);
    }

    public GaussianBlur() {
        // The default kernel radius is 2.
        this(2);
    }
    
    public void setSigma( float sigma ) {
        this.sigma = sigma;
        // The value given as sigma is passed on as the kernel radius, so the Gaussian's actual
        // sigma is a third of it.
        this.kernel2 = createGaussianKernel( sigma );
    }
    
	@Override
	public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        int width = src.getWidth();
        int height = src.getHeight();
        
        if ( dst == null )
            dst = createCompatibleDestImage( src, null );

        // Both buffers hold packed ARGB ints from getRGB, and they swap roles between the passes.
        int[] inPixels = new int[width*height];
        int[] outPixels = new int[width*height];
        src.getRGB( 0, 0, width, height, inPixels, 0, width );

	        convolve( kernel2, inPixels, outPixels, width, height, alpha, EDGE_CLAMP );
	        // Width and height are swapped because the first pass left the image transposed. This
	        // pass writes back into inPixels in normal row order.
	        convolve( kernel2, outPixels, inPixels, height, width, alpha, EDGE_CLAMP    );
	    
        
        dst.setRGB( 0, 0, width, height, inPixels, 0, width );
        return dst;
    }
	
	@Override
	public String toString() {
		return TextDecoder.decode("");
	}
}
