package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Provides dimensions and the maximum sample value from the source info.
 */
public class BitDepthHandler extends Handler3 {

   @CheckForNull
   private Info sourceInfo;
   @CheckForNull
   private String formatName;
   @Override
   @Nonnull
   public int[] getDimensions(final @Nonnull Context context) {
      int[] ret = {
            0, 0, 0
      };
      if (sourceInfo.hasDimensions()) {
         int[] si = sourceInfo.getDimensions();
         ret[0] = si[0];
         ret[1] = si[1];
         ret[2] = si[2];
      }
      return ret;
   }

   @Override
   public void beforeStep(@Nonnull final Context context) throws Exception {
      sourceInfo = (Info) context.getHeader().getInfo ();
      // fetch format name from the header
      Header2 h = (Header2) context.getHeader ();
      formatName=h.getEntry ().getString().toUpperCase().trim();
   }

   @Override
   public double getMaxValue(final @Nonnull Context context) {
      // assume 12 bitdepth
      int bd = 12;
      // bit depth set in the source info?
      if (sourceInfo.hasBitDepths()) bd = sourceInfo.getBitDepths()[0];
      // check if a 16 bit format is set
      if (KeyLookup.get ("").equals (formatName) ||
         KeyLookupAlt.get("").equals(formatName))
         // force 16bit
         bd=16;

      // calculate using 2^bits
      return (1<<bd)-1;
   }
}
