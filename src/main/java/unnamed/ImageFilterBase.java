/*
 * Rotates the image held in a processing context by the orientation recorded in its metadata.
 * beforeStep reads the primary image's orientation, falling back to the first image's, and turns
 * LEFT into -90 and RIGHT into 90 degrees. It stores that angle in a field and passes any nonzero
 * angle to the context's setLevel. runStep then replaces the context image with a rotated copy, so
 * beforeStep must run first on the same context. rotate builds a new image with the source's color
 * model and with string copies of its properties.
 */
package unnamed;

import com.twelvemonkeys.image.ConvolveWithEdgeOp;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.util.Properties;

import javax.annotation.Nonnull;

/**
 * Filter that rotates images by their orientation.
 */
public class ImageFilterBase extends Extractor {
    /**
     * Angle from the last beforeStep call, in degrees; zero makes runStep leave the image as it
     * is.
     */
    private int angle;
    private static final Logger2 log = createLogger( ImageFilterBase.class );

    @Override
    public void beforeStep(final @Nonnull Context ctx) {
        log.fine( jj2000.j2k.nUl.H(""), ctx );
        angle = detectRotation( ctx );
        if (angle != 0) {
            ctx.setLevel( angle );
        }
    }

    public void runStep(final @Nonnull Context ctx) {
        log.fine( ConvolveWithEdgeOp.H(""), ctx );
        if (angle != 0) {
            ctx.setImage( rotate( ctx.getImage(), angle ) );
        }
    }

    /**
     * Rotate image by 0/90/180/270 degress left/right/flip.
     * @param image
     *          image to adjust
     * @param degrees
     *          rotation angle
     * @return
     *          same image rotated
     */
    static public @Nonnull BufferedImage rotate( final @Nonnull BufferedImage image, int degrees ) {
        log.finer( ConvolveWithEdgeOp.H(""), degrees );
        logImage( log, jj2000.j2k.nUl.H(""), image );
        
        SampleModel sm = image.getSampleModel();
        // A negative angle is turned into its positive equivalent, so -90 becomes 270 and matches
        // the cases below.
        if (degrees<0) {
            degrees+=360;
        }
        // A quarter turn swaps the dimensions, so a 640x480 source needs a 480x640 raster.
        if (degrees==90 || degrees==270) {
            sm = sm.createCompatibleSampleModel(image.getHeight(), image.getWidth());
        }
        WritableRaster raster = Raster.createWritableRaster(sm, null);
        
        ColorModel cm = image.getColorModel();
        BufferedImage rot = new BufferedImage(cm, raster, false, copyProperties(image));

        Graphics2D g = (Graphics2D) rot.getGraphics();
        try {
            double theta = Math.toRadians( degrees );
            g.transform( AffineTransform.getRotateInstance( theta ) );

            // position image
            int dx = 0, dy = 0;
            // Rotation about the origin moves the picture outside the raster, and these offsets
            // bring it back. For 90 degrees, a source point (u, v) is drawn at (u, v-h), which the
            // rotation maps to (h-v, u), inside the height-by-width raster.
            switch( degrees ) {
                case  90: dy = -image.getHeight(); break;
                case 270: dx = -image.getWidth  (); break;
                case 180: dx = -image.getWidth  (); dy = -image.getHeight(); break;
            }

            g.drawImage( image, dx, dy, null );
        } finally {
            // Disposing in finally releases the graphics context even when drawing throws.
            g.dispose();
        }
        
        logImage( log, ConvolveWithEdgeOp.H(""), rot );
        return rot;
    }

    @Nonnull
    static private Properties 
    copyProperties( final @Nonnull BufferedImage image ) {
      final Properties p = new Properties();
      final String n[] = image.getPropertyNames();
      if (n!=null)
        for( int i=0; i<n.length; ++i ) {
          final String name = n[i];
          final Object prop = image.getProperty( name );
          
          // Each property is stored as its toString text, because Properties holds strings.
          p.setProperty( name, prop.toString() );
        }
      return p;
    }

    /**
     * Enumerate sections of current page to see if
     * there's an intrinsic page angle defined.
     * @param ctx
     *          the sink where metadata is sent
     * @return
     *          the angle the image should be rotated
     */
    public int detectRotation( final @Nonnull Context ctx ) {
        final Header2 header = (Header2) ctx.getMetadata();
        final ImageInfo primary = header.getPrimaryImage();
        final ImageInfo level0 = header.getFirstImage();
        Orientation orientation = null;

        int angle = 0;

        // The primary image's orientation takes precedence. No orientation, or any value other
        // than LEFT or RIGHT, leaves the angle at 0.
        if (primary.hasOrientation()) {
            orientation = primary.getOrientation();
        } else if (level0.hasOrientation()) {
            orientation = level0.getOrientation();
        }

        if (orientation == Orientation.LEFT) {
            angle = -90;
        }
        if (orientation == Orientation.RIGHT) {
            angle = 90;
        }
        log.finer( jj2000.j2k.nUl.H(""), orientation, angle );

        return angle;
    }

    public ImageFilterBase() {
        super( LayerConstants.INPUT, LayerConstants.OUTPUT );
    }
}
