package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class DescriptorRegistry extends DescriptorSource
{
   private final Map<String, Descriptor> descriptors = new HashMap<String, Descriptor>();

   public DescriptorRegistry()
   {
      descriptors.put( TextLiteralsA.decode( "" ), createDescriptor( new int[]{} ) );
      descriptors.put( ImageHeaderReader.decode( "" ), createDescriptor( new int[]{} ) );
      descriptors.put( TextLiteralsA.decode( "" ), createDescriptor( new int[]{} ) );
   }

   @CheckForNull
   @Override
   public Descriptor getDescriptor( @Nonnull Context reads ) {
      CanonMakerNoteReader directory = (CanonMakerNoteReader) reads.getReader();
      String key = directory.getName().toUpperCase().trim();
      return descriptors.get( key );
   }

   private static final ClassLogger LOGGER = getLogger( DescriptorRegistry.class );

   private static Descriptor createDescriptor( @Nonnull int[] values )
   {
      return buildDescriptor( values, 0.0001 );
   }
}
