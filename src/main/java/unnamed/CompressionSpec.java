package unnamed;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * A Class to represent Compression Informations.
 */
public class CompressionSpec {

    /** size */
    private final int size;
    /** compression type */
    private final CompressionType compressionType;

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 47 * hash + this.compressionType.hashCode();
        hash = 47 * hash + this.size;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final CompressionSpec other = (CompressionSpec) obj;
        return this.compressionType == other.compressionType && this.size == other.size;
    }
    
    /**
     * Constructor
     * 
     * @param compressionType the compression type.
     * @param size the size.
     */
    public CompressionSpec(@Nonnull CompressionType compressionType, @Nonnegative int size) {
        this.compressionType = compressionType;
        this.size = size;        
    }
    
    /**
     * Returns a string representation of the object. In general, the toString method returns a string that "textually represents" this object.
     * 
     * @return a String representation of this object.
     */
    @Override
    @Nonnull
    public String toString() 
    {        
        return String.format(Messages3.decode(""), size, compressionType);
    }
}
