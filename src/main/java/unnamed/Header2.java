/*
 * Wraps a parsed directory tree as image metadata. The constructor takes the primary image, finds
 * a first image through a named-child lookup, and gathers the primary's next-chain plus its
 * children as candidates for a preferred image and for sub-image loaders. The standard document,
 * chroma and dimension nodes read only the primary image. buildTree walks every directory
 * recursively into an IIOMetadataNode tree whose field nodes come from createFieldNode.
 * getDimension and getPreferredImage depend on preferredImage, which the constructor sets only
 * when isPreferred returns true; getInfo falls back to the primary image when it is null.
 */
package unnamed;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.metadata.IIOMetadataNode;

import org.w3c.dom.Node;

public class Header2 extends MetadataNode
{
    /**
     * Set from the constructor's directory argument and read by the standard-node builders,
     * buildTree, toString and the entry accessors.
     */
    @Nonnull
    private ImageInfo primaryImage;
    @CheckForNull
    public ImageInfo preferredImage;
    /**
     * Indexed by the primary image's chroma type code; getStandardChromaNode reads only indices 1
     * through length minus one, so slot 0 is never used.
     */
    private static final String[] chromaKeywords = new String[]{StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup(""), null, StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup("")};
    /**
     * Indexed by the primary image's orientation code in getStandardDimensionNode, which checks
     * the code against this array's length first.
     */
    private static final String[] dimensionUnits = new String[]{null, StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup("")};
    @CheckForNull
    private ImageInfo firstImage;
    /**
     * Indexed by a field's type code in createFieldNode; a negative code or one at or past this
     * length gives a field node with no value child.
     */
    private static final String[] typeNames = new String[]{null, StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup(""), StringTable.lookup("")};
    /**
     * Filled only in the constructor, in candidate-list order, with a loader for each directory
     * that acceptsChild accepts.
     */
    public final List<ImageLoader2> subImages = new ArrayList<ImageLoader2>();

    /**
     * The casts to ImageInfo throw ClassCastException if the directory, a chained directory or a
     * child is another Directory type. With a null directory no image state is set and only
     * setInput runs.
     */
    public Header2(@Nonnull final Directory primaryDirectory, @Nonnull final ImageStream iis, @Nonnull final XorStringDecoder xorStringDecoder)
    {
        super(primaryDirectory,StringTable.lookup(""), xorStringDecoder);
        if (primaryDirectory != null) {
            this.primaryImage = (ImageInfo)primaryDirectory;
            // The first image is the primary's named child; if that is absent, the first child of
            // the primary that has such a named child supplies it instead.
            this.firstImage = (ImageInfo)primaryDirectory.getChild("");
            if (this.firstImage == null) {
                for (final Directory child : primaryDirectory.getChildren()) {
                    this.firstImage = (ImageInfo)child.getChild("");
                    if (this.firstImage != null) {
                        break;
                    }
                }
            }
            // Candidates are the primary followed by its next-chain, then the primary's direct
            // children; for example, a chain A to B with child C gives [A, B, C].
            final List<ImageInfo> all = new ArrayList<ImageInfo>();
            for (ImageInfo directory = this.primaryImage; directory != null; directory = (ImageInfo)directory.getNext()) {
                all.add(directory);
            }
            for (final Directory child2 : this.primaryImage.getChildren()) {
                all.add((ImageInfo) child2);
            }
            for (final ImageInfo directory : all) {
                // When several candidates qualify, the last one in list order wins, since the loop
                // does not break.
                if (this.isPreferred(directory)) {
                    this.preferredImage = directory;
                }
                // The list order also fixes the index that getChildWidth and getChildHeight use.
                if (this.acceptsChild(directory)) {
                    this.subImages.add(new ImageLoader2(iis, directory));
                }
            }
        }
        // Runs even when the directory is null; the body here is empty, so only an override acts
        // on it.
        this.setInput(iis);
    }

    @Override
    @Nonnull
    public IIOMetadataNode getStandardDocumentNode()
    {
        final IIOMetadataNode node = new IIOMetadataNode(StringTable.lookup(""));
        if (this.primaryImage.hasDocumentNode()) {
            final String documentString = this.primaryImage.getDocumentString();
            // The split must yield at least five parts, or the indexing below throws
            // ArrayIndexOutOfBoundsException; a sixth part is copied only if present.
            final String[] split = documentString.split(StringTable.lookup(""));
            final IIOMetadataNode child = new IIOMetadataNode(StringTable.lookup(""));
            child.setAttribute("", split[0]);
            child.setAttribute("", split[1]);
            child.setAttribute(StringTable.lookup(""), split[2]);
            child.setAttribute(StringTable.lookup(""), split[3]);
            child.setAttribute("", split[4]);
            if (split.length > 5) {
                child.setAttribute("", split[5]);
            }
            node.appendChild(child);
        }
        return node;
    }

    @Override
    @Nonnull
    public IIOMetadataNode getStandardChromaNode()
    {
        final IIOMetadataNode node2 = new IIOMetadataNode(StringTable.lookup(""));
        if (this.primaryImage.hasChromaInfo()) {
            // Code 0 adds no keyword node but picks the second of the two values written below; a
            // code at or above the table length adds no keyword node, only the second child.
            final int code = this.primaryImage.getChromaType().getCode();
            if (code > 0 && code < Header2.chromaKeywords.length) {
                final IIOMetadataNode child = new IIOMetadataNode(StringTable.lookup(""));
                child.setAttribute(StringTable.lookup(""), Header2.chromaKeywords[code]);
                node2.appendChild(child);
            }
            final IIOMetadataNode child2 = new IIOMetadataNode(StringTable.lookup(""));
            child2.setAttribute("", (code != 0) ? StringTable.lookup("") : StringTable.lookup(""));
            node2.appendChild(child2);
        }
        if (this.primaryImage.hasPalette()) {
            // The entry count is the palette array's length, so a 256-entry palette writes 256.
            final int length = this.primaryImage.getPalette().length;
            final IIOMetadataNode child3 = new IIOMetadataNode(StringTable.lookup(""));
            child3.setAttribute("", Integer.toString(length));
            node2.appendChild(child3);
        }
        return node2;
    }

    public void setInput(@Nonnull final ImageStream iis)
    {
    }

    @Nonnull
    public ImageInfo getPreferredImage()
    {
        return this.preferredImage;
    }

    @Override
    @Nonnull
    public Node buildTree(@Nonnull final String nodeName)
    {
        final IIOMetadataNode root = new IIOMetadataNode(nodeName);
        if (this.primaryImage != null) {
            // The root level gets a fixed label, no parent label and a zero index, so top-level
            // nodes carry neither a parent nor an index attribute.
            this.appendDirectory(root, this.primaryImage, StringTable.lookup(""), null, 0);
        }
        return root;
    }

    @Nonnull
    public ImageInfo getPrimaryImage()
    {
        return this.primaryImage;
    }

    public boolean isPreferred(final ImageInfo directory)
    {
        return false;
    }

    @Nonnull
    public ImageLoader2[] getSubImages()
    {
        // Returns a fresh array on each call, so callers that change it do not touch subImages.
        return this.subImages.toArray(new ImageLoader2[0]);
    }

    @Override
    @Nonnull
    public Dimension getDimension()
    {
        // Throws NullPointerException when no candidate was marked preferred.
        return new Dimension(this.preferredImage.getWidth(), this.preferredImage.getHeight());
    }

    @Override
    @Nonnull
    public IIOMetadataNode getStandardDimensionNode()
    {
        final IIOMetadataNode node = new IIOMetadataNode(StringTable.lookup(""));
        final ImageInfo imageInfo = this.getPrimaryImage();
        final ImageInfo imageInfo2 = this.getPrimaryImage();
        // Both the aspect and ratio flags must hold before the resolutions are read; the aspect
        // value is x over y, so 300 and 150 give 2.0.
        if (imageInfo.hasAspect() && imageInfo.hasRatio()) {
            final Rational xRes = imageInfo.getXResolution();
            final Rational yRes = imageInfo.getYResolution();
            final IIOMetadataNode child = new IIOMetadataNode(StringTable.lookup(""));
            final float floatValue = xRes.floatValue() / yRes.floatValue();
            child.setAttribute("", Float.toString(floatValue));
            node.appendChild(child);
            // b stays true unless the units code is 2 or 3, and only a false b adds the pixel-size
            // nodes below.
            boolean b = true;
            if (imageInfo.hasUnits()) {
                final int code = imageInfo.getUnits().getCode();
                if (code == 3) {
                    b = false;
                }
                else if (code == 2) {
                    if (xRes != null) {
                        // Units code 2 clamps both resolutions with the same arguments before the
                        // sizes are derived from them.
                        xRes.clamp(254, 100);
                    }
                    if (yRes != null) {
                        yRes.clamp(254, 100);
                    }
                    b = false;
                }
            }
            if (!b) {
                if (xRes != null) {
                    // The size is ten divided by the resolution, so a resolution of 40 gives 0.25.
                    final float n = 10.0f / xRes.floatValue();
                    appendValueNode(node, StringTable.lookup(""), Float.toString(n));
                }
                if (yRes != null) {
                    final float n2 = 10.0f / yRes.floatValue();
                    appendValueNode(node, StringTable.lookup(""), Float.toString(n2));
                }
            }
        }
        if (imageInfo2.hasOrientation()) {
            final int code2 = imageInfo2.getOrientation().getCode();
            // A negative or too-large orientation code adds no node.
            if (code2 >= 0 && code2 < Header2.dimensionUnits.length) {
                appendValueNode(node, StringTable.lookup(""), Header2.dimensionUnits[code2]);
            }
        }
        // The last two nodes are always added, from getChildCount and getDepth, whether or not any
        // of the earlier blocks ran.
        appendValueNode(node, StringTable.lookup(""), Integer.toString(this.getChildCount()));
        appendValueNode(node, StringTable.lookup(""), Integer.toString(this.getDepth()));
        return node;
    }

    @Override
    @Nonnull
    public String toString()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getName() + StringTable.lookup(""));
        sb.append(StringTable.lookup("") + this.primaryImage);
        sb.append(StringTable.lookup("") + this.getFirstImage());
        sb.append(StringTable.lookup("") + this.getPrimaryParent());
        return sb.toString();
    }

    @Nonnegative
    public int getChildHeight(@Nonnegative final int n)
    {
        // Throws IndexOutOfBoundsException for n outside 0 to subImages.size() minus one.
        return this.subImages.get(n).getHeight();
    }

    @Nonnegative
    public int getChildWidth(@Nonnegative final int n)
    {
        return this.subImages.get(n).getWidth();
    }

    public boolean acceptsChild(final ImageInfo imageInfo)
    {
        return false;
    }

    @Override
    @CheckForNull
    public Directory getPrimaryParent()
    {
        final ImageInfo firstImage = this.getFirstImage();
        // The parent is the first image's named child, or null when no first image was found.
        return (firstImage == null) ? null : firstImage.getChild("");
    }

    private void appendDirectory(final IIOMetadataNode parent, final Directory directory, final String s, final String s2, final int n)
    {
        // n2 counts directories along the next-chain and is appended to the label only when the
        // label matches the checked lookup value, so a three-long chain labelled L gives L0, L1
        // and L2.
        int n2 = 0;
        for (Directory next = directory; next != null; next = next.getNext()) {
            final IIOMetadataNode child = new IIOMetadataNode(StringTable.lookup(""));
            parent.appendChild(child);
            String s3 = s;
            if (s3.equals(StringTable.lookup(""))) {
                s3 += n2;
            }
            child.setAttribute(StringTable.lookup(""), s3);
            // Position and length are written as decimal longs.
            child.setAttribute(StringTable.lookup(""), Long.toString(next.getPosition()));
            child.setAttribute(StringTable.lookup(""), Long.toString(next.getLength()));
            if (s2 != null) {
                child.setAttribute(StringTable.lookup(""), s2);
            }
            if (n != 0) {
                child.setAttribute(StringTable.lookup(""), Integer.toString(n));
            }
            // Field nodes use this directory's own key factory, so tag names come from that
            // directory's tag set.
            for (final TagEntry value : next.getFields()) {
                final int tag = value.getTag();
                final Integer key = new Integer(tag);
                final Node fieldNode = this.createFieldNode(value, next.getKeyFactory());
                if (fieldNode != null) {
                    child.appendChild(fieldNode);
                }
            }
            int n3 = 0;
            // Unnamed children get a fixed prefix plus a running index from 0, and named children
            // get their names; both carry this directory's label as their parent label and recurse
            // with index 0.
            for (final Directory next2 : next.getChildren()) {
                this.appendDirectory(child, (ImageInfo) next2, StringTable.lookup("") + n3++, s3, 0);
            }
            final String[] childNames = next.getChildNames();
            for (int i = 0; i < childNames.length; ++i) {
                this.appendDirectory(child, next.getChild(childNames[i]), childNames[i], s3, 0);
            }
            ++n2;
        }
    }

    /**
     * Adds one child named nodeName to parent, holding the given value as its single attribute.
     */
    private static void appendValueNode(@Nonnull final IIOMetadataNode parent, @Nonnull final String nodeName, @Nonnull final String attribute)
    {
        final IIOMetadataNode child = new IIOMetadataNode(nodeName);
        child.setAttribute("", attribute);
        parent.appendChild(child);
    }

    @Nonnull
    public Node createFieldNode(@Nonnull final TagEntry field, @Nonnull final KeyFactory keyFactory)
    {
        final IIOMetadataNode node = new IIOMetadataNode(StringTable.lookup(""));
        node.setAttribute(StringTable.lookup(""), Integer.toString(field.getTag()));
        final String name = keyFactory.getName(field.getTag());
        if (name != null) {
            node.setAttribute(StringTable.lookup(""), name);
        }
        final int count = field.getCount();
        final int type = field.getType();
        // A negative count or an out-of-range type yields only the tag and optional name
        // attributes.
        if (type < 0 || type >= Header2.typeNames.length || count < 0) {
            return node;
        }
        IIOMetadataNode child = new IIOMetadataNode(StringTable.lookup("") + Header2.typeNames[type] + "");
        // Type 7 swaps in a single node holding the bytes as unsigned decimals, so bytes 0x01 and
        // 0xFF become 1 and 255 joined by the separator. The capacity allows up to three digits
        // plus a separator per byte.
        if (type == 7) {
            child = new IIOMetadataNode(StringTable.lookup(""));
            final byte[] bytes = field.getBytes();
            final int byteCount = Math.min(count, bytes.length);
            final StringBuilder sb = new StringBuilder(byteCount * 4);
            for (int i = 0; i < byteCount; ++i) {
                sb.append(Integer.toString(bytes[i] & 0xFF));
                if (i < byteCount - 1) {
                    sb.append("");
                }
            }
            child.setAttribute("", sb.toString());
        }
        else {
            // limit starts at count and is cut to the backing array's length for the object and
            // integer-array types; other types, such as 2, keep count.
            int limit = count;
            switch (type)
            {
                case 5:
                case 10:
                case 11:
                case 12:
                {
                    limit = Math.min(count, field.getObjects().length);
                    break;
                }
                case 1:
                case 3:
                case 4:
                case 6:
                case 8:
                case 9:
                {
                    limit = Math.min(count, field.getValues().length);
                    break;
                }
            }
            // Each value becomes its own child node under the type child.
            for (int j = 0; j < limit; ++j) {
                final IIOMetadataNode child2 = new IIOMetadataNode(StringTable.lookup("") + Header2.typeNames[type]);
                switch (type)
                {
                    case 5:
                    case 10:
                    case 11:
                    case 12:
                    {
                        child2.setAttribute("", field.getObjects()[j].toString());
                        break;
                    }
                    case 1:
                    case 3:
                    case 4:
                    case 6:
                    case 8:
                    case 9:
                    {
                        child2.setAttribute("", Integer.toString(field.getValues()[j]));

                        break;
                    }
                    // Setting j to count ends the loop after this pass, so a string field yields
                    // one node; with count 0 the loop never runs and no string node is made.
                    case 2:
                    {
                        final StringBuilder sb2 = new StringBuilder();
                        final String string = field.getString();
                        for (int k = 0; k < string.length(); ++k) {
                            final char char1 = string.charAt(k);
                            // Characters from space to U+007F are kept, and others are written as
                            // the lookup prefix plus lowercase hex, so a newline becomes the
                            // prefix followed by a.
                            if (char1 >= ' ' && char1 <= '\u007f') {
                                sb2.append(char1);
                            }
                            else {
                                sb2.append(StringTable.lookup("") + Integer.toHexString(char1));
                            }
                        }
                        child2.setAttribute("", sb2.toString());
                        // the whole string goes into a single node
                        j = count;
                    }
                }
                child.appendChild(child2);
            }
        }
        node.appendChild(child);
        return node;
    }

    @CheckForNull
    public ImageInfo getFirstImage()
    {
        return this.firstImage;
    }

    /// The sample levels of the main image (the preferred one, else the first directory).
    @Nonnull
    public Info getInfo()
    {
        return new Info(this.preferredImage != null ? this.preferredImage : this.primaryImage);
    }

    /// The camera model entry of the first directory.
    public TagEntry getEntry()
    {
        return this.primaryImage.getEntry(TiffTagSet.Tag272);
    }

    /// The directory linked after the first one (the thumbnail's), or null.
    @CheckForNull
    public Info getLinkedDirectory()
    {
        final Directory next = this.primaryImage.getNext();
        // The cast throws ClassCastException if the linked directory is not an ImageInfo.
        return next == null ? null : new Info((ImageInfo) next);
    }
}
