package unnamed;

/**
 * A writer that gives access to further writers by index.
 */
public interface StreamSelector extends Writer2 {

	public Writer2 getStream(int stream);
    
}
