package unnamed;

import java.awt.Dimension;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class ImageContextHolder extends Header2
{
   private static final long VERSION_ID = 1795868418676854749L;

   @Override
   public void setInput( @Nonnull final ImageStream in )
   {
      final ImageLayout mng = ( (MetadataBox) metadata ).getContents();
      final ImageInfo mngImage = getFirstImage();

      subImages.add( new ImageLoader2( in, mng.getStride() + 12, mng.getVersion(), mngImage.getDataOffset(), mngImage.getDataLength() ) );
   }

   @CheckForNull
   public ChunkHandler getAlternateInfo() {
      return (ChunkHandler) getPrimaryParent();
   }

   @Override
   public boolean isPreferred( @Nonnull final ImageInfo image )
   {
      return image.isPreferred();
   }

   public ImageContextHolder( @Nonnull final Directory primaryIFD, @Nonnull final ImageStream iis, @Nonnull final XorStringDecoder index )
   {
      super( primaryIFD, iis, index );
   }

   @Override
   public boolean acceptsChild( @Nonnull final ImageInfo image )
   {
      return image.isAcceptedAsChild();
   }

   @Nonnull
   public ImageLayout getHeader()
   {
      return ( (MetadataBox) metadata ).getContents();
   }

   @Override
   @Nonnull
   public Dimension getDimension()
   {
      final ImageGeometry ihdr = getHeader().getIndex();
      return new Dimension( ihdr.getCombinedSize(), ihdr.getMaxIndex() );
   }

   /// Called before the raster is read: the holder is ready once made (its constructor hands it the
   /// stream, from which {@link #setInput} takes the preview), so nothing is left to do here.
   public void prepare()
   {
   }
}
