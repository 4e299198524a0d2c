package unnamed;

import java.awt.Dimension;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataFormatImpl;

import org.w3c.dom.Node;

/**
 * The metadata of a raw image: its directories as the native tree and the standard tree of Image I/O.
 */
public abstract class MetadataNode extends IIOMetadata {

	/// The first directory of the file and what read its header.
	protected final Directory primaryDirectory;
	protected final XorStringDecoder metadata;

	public MetadataNode(@CheckForNull Directory primaryDirectory, @Nonnull String nativeFormatName, @Nonnull XorStringDecoder headerProcessor) {
		// The standard tree is supported; there is no native format class and there are no extra
		// formats.
		super(true, nativeFormatName, null, null, null);
		this.primaryDirectory = primaryDirectory;
		this.metadata = headerProcessor;
	}

	/// The native tree of the metadata.
	@Nonnull
	public abstract Node buildTree(@Nonnull String nodeName);

	/// The size of the image.
	@Nonnull
	public abstract Dimension getDimension();

	/// The directory of the main image, when the file has one apart from the first.
	@CheckForNull
	public Directory getPrimaryParent() {
		return null;
	}

	/// The width and height of the image, as the standard dimension node gives them.
	public int getChildCount() {
		return getDimension().width;
	}

	public int getDepth() {
		return getDimension().height;
	}

	@Override
	public boolean isReadOnly() {
		// Read-only, so mergeTree and reset throw IllegalStateException.
		return true;
	}

	@Override
	public Node getAsTree(String formatName) {
		// Only the native name and the standard name are accepted; any other name throws
		// IllegalArgumentException. A null name throws NullPointerException.
		if (formatName.equals(nativeMetadataFormatName))
			return buildTree(formatName);
		if (formatName.equals(IIOMetadataFormatImpl.standardMetadataFormatName))
			return getStandardTree();
		throw new IllegalArgumentException(formatName);
	}

	@Override
	public void mergeTree(String formatName, Node root) {
		throw new IllegalStateException();
	}

	@Override
	public void reset() {
		throw new IllegalStateException();
	}
}
