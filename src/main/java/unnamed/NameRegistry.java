package unnamed;

import java.util.Collection;

/**
 * A collection of valid names.
 */
public interface NameRegistry {

    /**
     * Tests whether the specified name is known.
     * @param theName The name to look up.
     * @return <B>true</B> if this name is known.
     */
    boolean contains(String theName);

    /**
     * @return The known names.
     */
    Collection<String> getNames();

}
