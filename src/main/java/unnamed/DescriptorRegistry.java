/*
 * Maps model names to descriptors: the constructor fills a HashMap, and getDescriptor reads the
 * model name from the context's metadata, upper-cases and trims it, and looks it up.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class DescriptorRegistry extends DescriptorSource
{
   private final Map<String, Descriptor3> descriptors = new HashMap<String, Descriptor3>();

   public DescriptorRegistry()
   {
      descriptors.put( TextLiteralsA.decode( "" ), createDescriptor( new int[]{} ) );
      descriptors.put( ImageHeaderReader.decode( "" ), createDescriptor( new int[]{} ) );
      descriptors.put( TextLiteralsA.decode( "" ), createDescriptor( new int[]{} ) );
   }

   @CheckForNull
   @Override
   public Descriptor3 getDescriptor( @Nonnull Context reads ) {
      // Metadata of any type other than CanonMakerNoteReader makes this cast throw
      // ClassCastException, and a name with no entry returns null.
      CanonMakerNoteReader directory = (CanonMakerNoteReader) reads.getMetadata();
      // Only keys stored upper-case without outer spaces can match, since " abc " becomes "ABC"
      // before the lookup.
      String key = directory.getModelName().toUpperCase().trim();
      return descriptors.get( key );
   }

   private static final Logger2 LOGGER = getLogger( DescriptorRegistry.class );

   private static Descriptor3 createDescriptor( @Nonnull int[] values )
   {
      return buildDescriptor( values, 0.0001 );
   }
}
