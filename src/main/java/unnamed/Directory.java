package unnamed;

import java.util.Collection;

/**
 * A directory of tagged values in a raw file, with the directories that follow it or hang from it.
 */
public interface Directory {

	/// The directory that follows this one, or null.
	Directory getNext();

	/**
	 * Where the directory starts in the file; getLength gives its size.
	 */
	long getPosition();

	int getLength();

	Collection<TagEntry> getFields();

	KeyFactory getKeyFactory();

	/// The directories that hang from this one.
	Collection<Directory> getChildren();

	/**
	 * The names under which getChild finds the children.
	 */
	String[] getChildNames();

	/// The child directory of the given name, or null.
	Directory getChild(String name);
}
