package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * A directory found inside a box of a raw file: the box is checked first, then its directory is read.
 */
public class ContainerBoxHandler extends AttributeTable {

	private static final long serialVersionUID = 1L;

	public ContainerBoxHandler() {
		// The table's key is this class's fully qualified name.
		super(KeyFactory.of(ContainerBoxHandler.class.getName()));
	}

	/// Reads the box at the given offset.
	public void readBox(@Nonnull ImageStream input, long offset) throws IOException {
		// The offset is passed to readChildren unchanged, so the directory is read from the box's
		// own offset.
		readChildren(input, offset);
	}

	/// Reads the directory held in the box.
	public void readChildren(@Nonnull ImageStream input, long offset) throws IOException {
		read(input, offset);
	}
}
