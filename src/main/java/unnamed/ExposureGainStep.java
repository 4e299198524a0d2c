/*
 * Reads the cached chunk data from the context's metadata and, when present with its secondary
 * flag set, turns its table version into one gain applied equally to the red, green and blue
 * scales; otherwise the scales are left untouched.
 */
package unnamed;

/**
 * Applies linear scale to image.
 */
public class ExposureGainStep extends Extractor
{
    private static final String TAG = "";
    private static final Logger2 LOG = Logger2.getLogger(TAG);

    public ExposureGainStep()
    {
    }

    public void runStep(Context context)
    {
        LOG.fine(ResourceStringsB.decode(""), new Object[] {});

        ImageMetadataEntry metadata = (ImageMetadataEntry)context.getMetadata();
        ChunkParser iptc = (ChunkParser)metadata.getCachedValue();
        
        if (iptc != null && iptc.hasSecondaryFlag())
        {
            double gain = (double)iptc.getTableVersion()/100;
            
            LOG.finer(Logger3.decode(""), gain);
            
            // The value counts hundredths of a stop: a version of 150 gives 1.5, and 2^1.5 is
            // about 2.83; a version of 0 gives a gain of 1.
            gain = 1.0 * Math.pow(2.0, gain);
            
            context.setRedScale(gain);
            context.setGreenScale(gain);
            context.setBlueScale(gain);
        }
    }

}
