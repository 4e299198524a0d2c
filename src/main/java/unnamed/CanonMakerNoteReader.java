/*
 * Reads metadata values from a MakerNote directory tree, layered over image header data handed to
 * the superclass. Each getter looks up a tag through `findInRoot`, which searches depth-first:
 * first the directory itself, then each subdirectory in iteration order, keeping the first match.
 * The getter then reads a fixed position of that tag's value array. `getModelIndex` combines a
 * model-info value with the model name, and `getCanonModelName` and `getColorCoefficients` both
 * build on it. `toString` calls most getters in turn, so every tag it reads must be in the tree.
 */
package unnamed;

import java.awt.Dimension;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Date;
import java.util.Iterator;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Metadata extracted from a Canon MakerNote IFD.
 */
public class CanonMakerNoteReader extends Header2
{
    /** The fully qualified name of this class. */
    private static final String className = CanonMakerNoteReader.class.getName();
    /**
     * Used for fine-level messages about table offsets and for a warning when no white-balance
     * table is found.
     */
    private static final Logger2 logger = Logger2.getLogger(className);
    private static final int[] subfieldSizes = new int[] { 1, 2, 3, 4, 5, 1 };
    private static final int[] emptyTable = new int[] {};
    /** An empty array of integers. */
    private static final int[] emptyIntArray = new int[] {};
    private static final int[] defaultXorKeys = new int[] { 0, 0 };
    /**
     * Two keys that `getColorCoefficients` XORs into the color words before dividing. Key 0 pairs
     * with the first and third words, key 1 with the second and fourth.
     */
    private static final int[] altXorKeys = new int[] { 0x410, 0x45f3 };
    /** Camera model names, indexed by the model index. */
    private static final String[] tagNames = new String[] {
        StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""),
        TextDecoder.decode(""), StringDecoder.decode(""),
        TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""),
        StringDecoder.decode("") };
    /** Root tag in the Canon MakerNote that is parsed by this instance. */
    private DirectoryParser makerNoteRoot;
    /** Initialize parameters for this object. */
    public CanonMakerNoteReader(@Nonnull DirectoryParser canonMakerNote, @Nonnull Directory imageIFD,
            @Nonnull ImageStream iis, @Nonnull XorStringDecoder decoder)
    {
        // The image directory must actually be an `ImageInfo` at run time, or this cast throws
        // `ClassCastException`.
        super((ImageInfo) imageIFD, iis, decoder);
        this.makerNoteRoot = canonMakerNote;
        return;
    }
    /**
     * Returns the first tag entry of the given tag in the MakerNote directory tree.
     */
    private @Nonnull TagEntry findInRoot(@Nonnull final Object tag)
    {
        final DirectoryParser root = makerNoteRoot;
        // Every getter searches again from the root on each call; no lookup result is cached.
        return findTagEntryRecursive(root, tag);
    }
    /**
     * @return the root directory of this MakerNote, holding the individual sub-directories.
     */
    public DirectoryParser getRootDirectory()
    {
        return makerNoteRoot;
    }
    /**
     * Pre-order search: the directory's own tag is tried before any subdirectory, so a tag present
     * at several depths resolves to the shallowest match on the first matching branch.
     */
    private @Nonnull TagEntry findTagEntryRecursive(@Nonnull final DirectoryParser dir, 
            @Nonnull final Object tag)
    {
        // try to find the tag in the root directory
        TagEntry entry = (TagEntry) dir.findTag(tag);
        if (entry != null) return entry;
        // try to find the tag in some sub directory in the root directory
        final Iterator<?> directories = dir.getSubDirectories().iterator();
        while (directories.hasNext())
        {
            final DirectoryParser d = (DirectoryParser) directories.next();
            entry = findTagEntryRecursive(d, tag);
            if (entry != null) return entry;
        }
        // `entry` is null at this point, so a tag missing from the whole subtree yields null.
        return entry;
    }

    /**
     * Same traversal order as `findTagEntryRecursive`, but it returns the directory that holds the
     * tag, or null when none does.
     */
    private @Nonnull DirectoryParser findDirectoryWithTag(@Nonnull final DirectoryParser dir,
            @Nonnull final Object tag)
    {
        if (dir.containsTag(tag)) return dir;
        // try to find the tag in some sub directory in the root directory
        final Iterator<?> directories = dir.getSubDirectories().iterator();
        while (directories.hasNext())
        {
            final DirectoryParser d = (DirectoryParser) directories.next();
            final DirectoryParser dp = findDirectoryWithTag(d, tag);
            if (dp != null) return dp;
        }
        return null;
    }

    @Override
    public @Nonnull Dimension getDimension()
    {
        // Width and height come from positions 1 and 2 of the MakerNote image-info tag, not from
        // the superclass header.
        return new Dimension(getImageWidth(), getImageHeight());
    }

    @Override
    public @Nonnull String toString()
    {
        // Starts from the superclass text, then appends one labelled value per getter.
        StringBuilder sb = new StringBuilder(super.toString());
        // Canon-specific items
        sb.append(StringDecoder.decode("") + getImageNumber());
        sb.append(TextDecoder.decode("") + getDigitalZoom());
        sb.append(StringDecoder.decode("") + getFlashBits());
        sb.append(TextDecoder.decode("") + getFocalRange());
        sb.append(StringDecoder.decode("") + getExposureCompensation());
        sb.append(TextDecoder.decode("") + getContinuousDriveMode());
        sb.append(StringDecoder.decode("") + getFocusDistanceUpper());
        sb.append(TextDecoder.decode("") + getFlashBias());
        sb.append(StringDecoder.decode("") + getFlashActivity());
        sb.append(TextDecoder.decode("") + getCaptureDate());
        sb.append(StringDecoder.decode("") + getLensType());
        sb.append(TextDecoder.decode("") + getOwnerName());
        sb.append(StringDecoder.decode("") + getModelName());
        sb.append(TextDecoder.decode("") + getImageWidth());
        sb.append(StringDecoder.decode("") + getImageHeight());
        sb.append(TextDecoder.decode("") + getSettingsValue5());
        sb.append(StringDecoder.decode("") + getMeasuredEv());
        sb.append(TextDecoder.decode("") + getAspectRatio());
        sb.append(StringDecoder.decode("") + getWhiteBalanceIndex());
        // Shows the numeric model index next to the name it resolves to.
        sb.append(TextDecoder.decode("") + getModelIndex() + StringDecoder.decode("") + getCanonModelName());
        // Preview image information
        if (hasPreviewImage())
            sb.append(TextDecoder.decode("") + getPreviewImageLength());
        final double[] colorCoefficients = getColorCoefficients();
        // `getColorCoefficients` always returns an array, so this branch is always taken.
        if (colorCoefficients != null)
            sb.append(StringDecoder.decode("") + colorCoefficients[0] + TextDecoder.decode("") + colorCoefficients[1]);
        return sb.toString();
    }

    public @Nonnegative int getImageNumber()
    {
        final TagEntry tag = findInRoot(DirectoryParser.IMAGE_NUMBER);
        int[] values = tag.getValues();
        // Only the first value of the tag is used.
        return values[0];
    }
    public @Nonnegative float getDigitalZoom()
    {
        final TagEntry tag = findInRoot(DirectoryParser.DIGITAL_ZOOM);
        // Reads the second value, widened from int to float.
        return tag.getValues()[1];
    }
    public @Nonnegative int getFlashBits()
    {
        final TagEntry tag = findInRoot(DirectoryParser.CAMERA_SETTINGS);
        return tag.getValues()[0];
    }
    public @Nonnegative int getFocalRange()
    {
        TagEntry tag = findInRoot(DirectoryParser.CAMERA_SETTINGS);
        return tag.getValues()[1];
    }

    public @Nonnegative float getExposureCompensation()
    {
        TagEntry tag = findInRoot(DirectoryParser.CAMERA_SETTINGS);
        // Unlike its neighbours, this position is read through the float view of the entry.
        return tag.getFloats()[2];
    }
    public int getContinuousDriveMode()
    {
        TagEntry tag = findInRoot(DirectoryParser.CAMERA_SETTINGS);
        return tag.getValues()[3];
    }
    public @Nonnegative int getFocusDistanceUpper()
    {
        TagEntry tag = findInRoot(DirectoryParser.CAMERA_SETTINGS);
        return tag.getValues()[4];
    }
    public @Nonnegative int getFlashBias()
    {
        TagEntry tag = findInRoot(DirectoryParser.CAMERA_SETTINGS);
        return tag.getValues()[5];
    }
    public int getFlashActivity()
    {
        TagEntry tag = findInRoot(DirectoryParser.CAMERA_SETTINGS);
        return tag.getValues()[6];
    }
    public @Nonnegative int getDustRemovalData()
    {
        // Shooting info positions 3 and 4 are read by this getter and the next.
        TagEntry tag = findInRoot(DirectoryParser.SHOOTING_INFO);
        return tag.getValues()[3];
    }
    public @Nonnegative int getSequenceNumber()
    {
        TagEntry tag = findInRoot(DirectoryParser.SHOOTING_INFO);
        return tag.getValues()[4];
    }
    /**
     * Date/Time stamp the image was taken, stored as seconds.
     */
    public @Nonnull Date getCaptureDate()
    {
        TagEntry tag = findInRoot(DirectoryParser.CAPTURE_DATE);
        int values[] = tag.getValues();
        // Widening to long before multiplying by 1000 keeps the milliseconds from overflowing int.
        // For example, 3,000,000 seconds is 3,000,000,000 ms, which is above `Integer.MAX_VALUE`.
        long time = values[0];
        return new Date(time * 1000);
    }
    public @Nonnegative int getLensType()
    {
        TagEntry tag = findInRoot(DirectoryParser.LENS_INFO);
        return tag.getValues()[0];
    }
    /**
     * @return the name of the owner of the camera.
     */
    public @Nonnull String getOwnerName()
    {
        TagEntry tag = findInRoot(DirectoryParser.OWNER_NAME);
        String string = tag.getString();
        return string;
    }
    /**
     * @return the camera model name recorded in the MakerNote.
     */
    public @Nonnull String getModelName()
    {
        TagEntry tag = findInRoot(DirectoryParser.MODEL_NAME);
        String string = tag.getString();
        // remove any characters up to and including the first ascii 0
        int h = string.indexOf(0);
        if (h >= 0) string = string.substring(h + 1);
        return string;
    }
    /** 
     * @return the Width of the image, as recorded in the MakerNote.
     */
    public @Nonnegative int getImageWidth()
    {
        TagEntry tag = findInRoot(DirectoryParser.IMAGE_INFO);
        return tag.getValues()[1];
    }
    /**
     * @return the Height of the image, as recorded in the MakerNote.
     */
    public @Nonnegative int getImageHeight()
    {
        TagEntry tag = findInRoot(DirectoryParser.IMAGE_INFO);
        return tag.getValues()[2];
    }
    public @Nonnegative int getSettingsValue5()
    {
        TagEntry tag = findInRoot(DirectoryParser.IMAGE_INFO);
        return tag.getValues()[5];
    }
    public @Nonnegative int getMeasuredEv()
    {
        TagEntry tag = findInRoot(DirectoryParser.IMAGE_INFO);
        return tag.getValues()[6];
    }
    public @Nonnegative int getAspectRatio()
    {
        TagEntry tag = findInRoot(DirectoryParser.IMAGE_INFO);
        return tag.getValues()[7];
    }
    public @Nonnegative int getWhiteBalanceIndex()
    {
        TagEntry tag = findInRoot(DirectoryParser.IMAGE_INFO);
        return tag.getValues()[8];
    }
    /**
     * @return the numeric index of the camera model, adjusted for some model names
     */
    public int getModelIndex()
    {
        TagEntry tag = findInRoot(DirectoryParser.MODEL_INFO);
        // The base index is the fifteenth value (position 14) of the model-info tag.
        int index = tag.getValues()[14];
        String s = getModelName();
        // Index 6 is bumped to 7 when the model name equals either of two specific strings.
        if (index == 6 && (TextDecoder.decode("").equals(s)
                || StringDecoder.decode("").equals(s))) index++;
        if (TextDecoder.decode("").equals(s)) index = emptyTable[index];
        return index;
    }
    public @Nonnull String getCanonModelName()
    {
        int index = getModelIndex();
        // An index past the end of the name table falls back to its decimal text. For example, 12
        // gives "12".
        if (index < tagNames.length) return tagNames[index];
        else return "" + index;
    }
    public @Nonnegative int getPreviewImageLength()
    {
        TagEntry tag = findInRoot(DirectoryParser.PREVIEW_IMAGE);
        // The first value of the preview entry is taken as its length.
        return tag.getValues()[0];
    }
    /** Returns if a preview image is present or not. */
    public boolean hasPreviewImage()
    {
        TagEntry tag = findInRoot(DirectoryParser.PREVIEW_IMAGE);
        // Presence is decided purely by whether the search found an entry.
        return tag != null;
    }
    public @Nonnull double[] getColorCoefficients()
    {
        // Defaults to {1.0, 1.0}. Color data A takes priority over color data B, and a
        // white-balance table, when present, overwrites whichever of them was used.
        double[] val = { 1.0, 1.0 };
        int modelIndex = getModelIndex();
        TagEntry tagB0 = findInRoot(DirectoryParser.WHITE_BALANCE_TABLE);
        TagEntry tagB1 = findInRoot(DirectoryParser.COLOR_DATA_A);
        TagEntry tagB2 = findInRoot(DirectoryParser.COLOR_DATA_B);
        String s = getModelName();
        if (tagB1 != null)
        {
            // The raw bytes are read as little-endian 16-bit words.
            final ShortBuffer values = ByteBuffer.wrap(tagB1.getBytes()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
            final short[] shortValues = new short[values.capacity()];
            values.get(shortValues);
            // 0x24 is word index 36, so words 36 to 39 are read.
            final int offset = 0x24;
            logger.fine(StringDecoder.decode(""), offset);
            final int[] xor2 = (TextDecoder.decode("").equals(s) || StringDecoder.decode("").equals(s)
                    || TextDecoder.decode("").equals(s) || StringDecoder.decode("").equals(s))
                            ? altXorKeys : defaultXorKeys;
            // Masking with 0xffff treats each word as unsigned before the XOR. The cast makes the
            // division floating-point, so a zero denominator gives infinity or NaN rather than an
            // exception.
            val[0] = (double) ((shortValues[offset + 1] & 0xffff) ^ xor2[1]) / ((shortValues[offset + 0] & 0xffff) ^ xor2[0]);
            val[1] = (double) ((shortValues[offset + 2] & 0xffff) ^ xor2[0]) / ((shortValues[offset + 3] & 0xffff) ^ xor2[1]);
        }
        else if (tagB2 != null)
        {
            final int[] bvals = tagB2.getValues();
            // 0x32 is index 50 in the int values. This branch always uses the alternate keys,
            // whatever the model.
            final int offset = 0x32;
            logger.fine(TextDecoder.decode(""), offset);
            val[0] = ((bvals[(offset + 1)] ^ altXorKeys[1]) / (double) (bvals[offset] ^ altXorKeys[0]));
            val[1] = ((bvals[offset + 2] ^ altXorKeys[0]) / (double) (bvals[offset + 3] ^ altXorKeys[1]));
        }
        if (tagB0 != null)
        {
            final int[] vals = tagB0.getValues();
            // Each model has four table entries after a leading one. For example, model index 2
            // gives offset 9, so val[0] = vals[9]/vals[10] and val[1] = vals[12]/vals[11].
            final int offset = 1 + (modelIndex * 4);
            logger.fine(StringDecoder.decode(""), offset);
            val[0] = ((double) vals[offset + 0] / vals[offset + 1]);
            val[1] = ((double) vals[offset + 3] / vals[offset + 2]);
        }
        else
            logger.warning(TextDecoder.decode(""));
        return val;
    }

    public int getColorTemperature()
    {
        final TagEntry entry = findInRoot(DirectoryParser.COLOR_TEMPERATURE);
        return entry.getValues()[0];
    }

    public @Nonnull int[] getCustomFunctionValues()
    {
        final TagEntry entry = findInRoot(DirectoryParser.CUSTOM_FUNCTIONS);
        // The tag's whole value array is returned.
        return entry.getValues();
    }

    public @Nonnull DirectoryParser getCameraInfoDirectory()
    {
        return findDirectoryForTag(DirectoryParser.CAMERA_INFO);
    }

    private @Nonnull DirectoryParser findDirectoryForTag(@Nonnull final Object tag)
    {
        // Searches from the MakerNote root and returns null when no directory holds the tag.
        return findDirectoryWithTag(makerNoteRoot, tag);
    }
}
