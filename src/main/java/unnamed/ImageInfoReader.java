/*
 * Reads metadata and layout facts from an image stream made of segments identified by 16-bit
 * marker codes. Every query goes through collectSegments, which runs an ImageReader with a
 * MarkerCollector and returns the matching segments. Metadata comes from two sources: records
 * loaded from 0xFFED segments, and bytes from one signed 0xFFE1 segment that ExifParser turns into
 * an EntryList; both are combined in a MetadataBundle. getImageInfo takes dimensions from the
 * first frame segment and resolution from a 0xFFE0 segment, falling back to that metadata. The
 * has* detectors report through a one-element boolean array that their scanner sets during the
 * read.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
  Reads image metadata
*/
public class ImageInfoReader extends ImageReaderBase implements Describable, ResolutionTags {
	private static final String EMPTY_TEXT = "";
	public static final boolean AVAILABLE = true;
	
    /**
     * Reads the image metadata.
     * Returns null if neither EXIF data nor other metadata is found.
     */
    public ImageMetadata getImageMetadata(ImageInputSource imageSource, Map params) throws DataException, IOException {
    	// Both sources are read on each call. The result is null only when both are missing;
    	// otherwise the bundle may still hold a null for either part.
    	EntryList metaGroups = readMetadata(imageSource, params);
    	ExifData exifData = getExifData(imageSource, params);

    	if (null == metaGroups && null == exifData)
    		return null;

		ImageMetadata metadata = new MetadataBundle (exifData, metaGroups);
		return metadata;
    }

    public Token [] getSupportedTypes() {
    	return new Token [] {
    			Token.CODE_E
    	};
	}


    /**
     * Reading the image itself is not supported; always throws.
     */
	public final BufferedImage readImage(ImageInputSource imageSource, Map params) throws DataException, IOException {
    	// Pixel decoding is not offered; every call throws a DataException.
    	throw new DataException(TextTable.decode(EMPTY_TEXT));
    }

	public String getFormatName() {
		return EMPTY_TEXT;
	}

	public static final String [] EXTENSIONS_ = { EMPTY_TEXT, TextTable.decode(EMPTY_TEXT) };


	/**
	 * Keeps markers, in their original order, whose marker code, boxed as an Integer, is in
	 * inTagIds. Because contains compares with equals, inTagIds must hold Integer values.
	 */
	private ArrayList filterByTagIds(ArrayList markers, List inTagIds) {

		ArrayList found = new ArrayList();

		for (int i=0; i < markers.size(); i++) {
			RasterBase marker = (RasterBase) markers.get(i);
			Integer marked = new Integer(marker.marker);

			if (inTagIds.contains(marked))
				found.add(marker);

		}

		return found;
    }


	/**
	 * Loads records from each 0xFFED segment. A second non-null result after an earlier one
	 * throws, so several segments are accepted only if at most one of them yields records.
	 */
	public ExifData getExifData(ImageInputSource original, Map params) throws DataException, IOException {

		ArrayList imageList = collectSegments(original, new int [] {0xFFED}, false);

		if (null == imageList || imageList.size() < 1)
			return null;

		ParsedRecords exifData = null;

		for (int i=0; i < imageList.size(); i++) {
			StreamBlock imageChunk = (StreamBlock) imageList.get(i);
			ParsedRecords newExifData = imageChunk.load(params);

			if (newExifData != null && exifData != null)
				throw new DataException(Strings.decode(EMPTY_TEXT));

			exifData = newExifData;
		}

		return null==exifData ? null : new ExifData(exifData);
    }


    // --- Construction -------------------------------------



    private byte [] assembleChunks(ArrayList copied, boolean checkStart) throws DataException, IOException {

    	// Validates and joins multi-part chunks. Every chunk must report the same total, equal to
    	// the list size. The list is sorted in place, so ImageChunk must be comparable. Indices
    	// must then run consecutively from startIndex: with checkStart false, indices 1, 2, 3 and
    	// total 3 pass; with true, 0, 1, 2 pass.
    	if (copied.size() < 1)
    		throw new DataException (Strings.decode(EMPTY_TEXT));

    	int count = ((ImageChunk) copied.get(0)).total;
    	if (copied.size() != count)
    		throw new DataException (TextTable.decode(EMPTY_TEXT) + copied.size() + Strings.decode(EMPTY_TEXT) + count + EMPTY_TEXT);

    	Collections.sort(copied);
    	// checkStart true expects 0-based indices, and false expects 1-based ones.
    	int startIndex = checkStart ? 0 : 1;
    	int totalLength = 0;


    	for (int i=0; i < copied.size(); i++) {
    		ImageChunk imageChunk = (ImageChunk) copied.get(i);
    		// For example, with 1-based checking the first chunk must have index 1; finding index
    		// 0 logs the list and throws.
    		if (i+startIndex != imageChunk.index) {
    			logChunks (copied);
    			throw new DataException(TextTable.decode(EMPTY_TEXT) + i + Strings.decode(EMPTY_TEXT) +
    					i + TextTable.decode(EMPTY_TEXT) + imageChunk.index + EMPTY_TEXT);
    		}
    		if (count != imageChunk.total) {
    			logChunks (copied);
    			throw new DataException(Strings.decode(EMPTY_TEXT) +
    					count + TextTable.decode(EMPTY_TEXT) + i + Strings.decode(EMPTY_TEXT) +
    					imageChunk.total + EMPTY_TEXT);
    		}

    		totalLength += imageChunk.data.length;
    	}

    	// The first pass only validates and sums lengths, so the result array is allocated once at
    	// its exact size. The second pass copies each chunk's data in sorted order.
    	byte [] combinedBytes = new byte [totalLength];
    	int currentIndex = 0;

    	for (int i=0; i < copied.size(); i++) {
    		ImageChunk imageChunk = (ImageChunk) copied.get(i);

    		System.arraycopy(imageChunk.data, 0, combinedBytes, currentIndex, imageChunk.data.length);
    		currentIndex += imageChunk.data.length;
    	}

    	return    combinedBytes;
    }


	/**
	 * Passes format id 77 to the base class's setFormatId.
	 */
	public  ImageInfoReader () { setFormatId (77);
	}

	public String getName() { return Strings.decode(EMPTY_TEXT); }

	/**
	 * Returns null for any input.
	 */
	public byte[] decodeBytes(byte[] b, byte[] r) {
		return null;
	}

	public String[] getExtensions() { return EXTENSIONS_; }

	/**
	 * Returns false without listing segments when readInfo finds nothing. Otherwise it prints the
	 * info, then one line per segment with its position, its marker in lowercase hex (for example
	 * 0xFFE1 prints as ffe1), its description and its length with grouping, followed by the
	 * segment's own dump. The null marker list is accepted by containsValue as matching every tag.
	 */
	public boolean printInfo(PrintWriter out, ImageInputSource original) throws DataException, IOException {

		out.println(TextTable.decode(EMPTY_TEXT));
		ImageInfo2 info = readInfo(original);

		if (info == null)
			return false;

		info.print(out, EMPTY_TEXT);

		out.println(EMPTY_TEXT);

		ArrayList markers = collectSegments(original, null, false);
    	// collectSegments as written returns a new list; the check guards the contract.
    	if (markers == null)
    		throw new DataException(Strings.decode(EMPTY_TEXT));

		for (int j=0; j < markers.size(); j++) {
			RasterBase marker = (RasterBase) markers.get(j);
			NumberFormat format = NumberFormat.getIntegerInstance();
			out.println(j + TextTable.decode(EMPTY_TEXT) + Integer.toHexString(marker.marker) + Strings.decode(EMPTY_TEXT) + marker.describe() + TextTable.decode(EMPTY_TEXT) + format.format(marker.length) + Strings.decode(EMPTY_TEXT));
			marker.dump (out);
		}

		out.println(EMPTY_TEXT);

		return true;
    }

    
    /**
     * Collects 0xFFE2 chunks, drops any with null data and joins the rest, accepting either 0- or
     * 1-based indices. It returns null when no chunk with data remains.
     */
    public byte [] getImageBytes(ImageInputSource original, Map params) throws DataException, IOException {

		ArrayList imageList = collectSegments(original, new int [] {0xFFE2}, false);

    	if (imageList != null) {
			ArrayList cleanImageList = new ArrayList();

			for (int i=0; i < imageList.size(); i++) {
				ImageChunk imageChunk = (ImageChunk) imageList.get(i);

				if (imageChunk.data != null)
					cleanImageList.add(imageChunk);
			}

			imageList = cleanImageList;
    	}

		byte [] imageBytes = null;

		if (imageList == null || imageList.size() < 1)
			return null;

		imageBytes = assembleChunksLenient(imageList);

		if (DEBUG)
			System.out.println(TextTable.decode(EMPTY_TEXT) + (imageBytes == null ? null : EMPTY_TEXT + imageBytes.length));

		if (DEBUG)
			System.out.println(EMPTY_TEXT);

		return imageBytes;
    }



    /**
     * Returns null when no 0xFFE1 segment starts with PROFILE_SIGNATURE, and throws when more than
     * one does. For exactly one, the bytes are taken from its data via extractBytes at offset 6.
     */
    public byte [] getProfileBytes(ImageInputSource original) throws DataException, IOException {

    	ArrayList imageList = collectSegments(original, new int [] {0xFFE1}, false);

    	if (imageList == null || imageList.size() < 1)
    		return null;

		imageList = filterKnownChunks(imageList);

		if (DEBUG)
			System.out.println(Strings.decode(EMPTY_TEXT) + imageList.size());


		if (imageList.size() < 1)
			return null;

		if (imageList.size() > 1)
			throw new DataException(TextTable.decode(EMPTY_TEXT));

		ByteArrayDump dump = (ByteArrayDump) imageList.get(0);
		byte [] data = dump.data;
		byte [] profile = extractBytes(Strings.decode(EMPTY_TEXT), data, 6);

		return profile;
    }


    /**
     * Prints each chunk's list position, index and total between separators; assembleChunks calls
     * it just before throwing on an index or total mismatch.
     */
    private void logChunks(ArrayList chunks) {
    	Logger.printSeparator();
    	Logger.printHeader(TextTable.decode(EMPTY_TEXT), chunks.size());

    	for (int i=0; i < chunks.size(); i++) {
    		ImageChunk chunk = (ImageChunk) chunks.get(i);
    		Logger.printLine(i + EMPTY_TEXT + chunk.index + Strings.decode(EMPTY_TEXT) + chunk.total);
    	}

    	Logger.printSeparator();
    }

    // chunk indices may start at 1 or at 0
    private byte [] assembleChunksLenient(ArrayList copied) throws DataException, IOException {
    	// Tries 1-based indices first and retries as 0-based when that attempt fails. The first
    	// attempt has already sorted the list, and only the second attempt's exception reaches the
    	// caller. For example, indices 0, 1, 2 fail the first check at position 0 and then pass
    	// the retry.
    	try {
    		return assembleChunks(copied, false);
    	}
    	catch (DataException e) {
    	}

    	return assembleChunks(copied, true);
    }

    //a filter
    public static boolean matches(ImageInfoReader imageReader, int tag, int[] markerIds) {
    	// A static entry point that delegates to the instance check.
    	return imageReader.containsValue(tag, markerIds);
    	
    }

    /**
     * A null ids array accepts every tag, while an empty array accepts none; otherwise it scans
     * linearly for an equal value.
     */
    private boolean containsValue(int tag, int [] ids) {
    	if (ids == null)
    		return true;

		for (int k=0; k < ids.length; k++)
			if (ids[k] == tag)
				return true;

		return false;
    }

    /**
     * Keeps only chunks whose data begins with the profile signature, preserving their order.
     */
    private ArrayList filterKnownChunks (ArrayList chunks) {
		ArrayList filtered = new ArrayList();

		for (int i=0; i < chunks.size(); i++) {
			ByteArrayDump chunk = (ByteArrayDump) chunks.get(i);

			if (isKnownChunk(chunk))
				filtered.add(chunk);
		}

		return filtered;
    }

    public static boolean isKnownChunk(ByteArrayDump chunk) {
    	return startsWith(chunk.data, PROFILE_SIGNATURE);
    }


    public ImageInfo2 getImageInfo(ImageInputSource original, Map params) throws DataException, IOException {
		// Looks for thirteen frame marker codes, 0xFFC0 to 0xFFCF without 0xFFC4, 0xFFC8 and
		// 0xFFCC, and uses only the first match. Finding none throws.
		ArrayList chunks = collectSegments(original, new int [] {0xFFC0, 0xFFC1, 0xFFC2, 0xFFC3, 0xFFC5, 0xFFC6, 0xFFC7, 0xFFC9, 0xFFCA, 0xFFCB, 0xFFCD, 0xFFCE, 0xFFCF}, false);
    	if (chunks == null || chunks.size() < 1)
    		throw new DataException(TextTable.decode(EMPTY_TEXT));

    	// The 0xFFE0 segments, if any, provide resolution values; the first one wins.
    	ArrayList samplingChunks = collectSegments(original, new int [] {0xFFE0}, true);
    	DataChunk chunk = (DataChunk) chunks.get(0);


    	if (chunk == null)
    		throw new DataException(Strings.decode(EMPTY_TEXT));

		int width = chunk.width;
		int height = chunk.height;

		RasterHeaderReader samplingMarker = null;

		if (samplingChunks != null && samplingChunks.size() > 0)
			samplingMarker = (RasterHeaderReader) samplingChunks.get(0);

		// -1 marks each of these as unknown. dpcIp stays -1 for any unit code not handled below,
		// and then no resolution or physical size is derived.
		double xdpc = -1.0;
		double ydpc = -1.0;
		double dpcIp = -1.0;

		String description;

		if (samplingMarker != null) {
			xdpc = samplingMarker.xResolution;
			ydpc = samplingMarker.yResolution;

			int units = samplingMarker.flags;
			int colorCode = samplingMarker.colorType;
			int entropyCode = samplingMarker.compression ;

			description =  TextTable.decode(EMPTY_TEXT) + colorCode + EMPTY_TEXT + entropyCode;

			// The segment's unit code 1 gives a factor of 1.0 and 2 gives 2.54.
			switch(units) {
			case 1:
            	dpcIp = 1.0;
            	break;
            case 2:
            	dpcIp = 2.54;
            	break;
            }
		}
		else {
			// Without a 0xFFE0 segment, resolution comes from the metadata, which reads the source
			// again. getImageMetadata returns either a MetadataBundle or null, so the cast holds.
			MetadataBundle metadata = (MetadataBundle) getImageMetadata(original, params);

			if (metadata != null) {
			   DataValue xdpcEntry = metadata.get(X_RESOLUTION_KEY);
			   if (xdpcEntry != null)
				   xdpc = ((Number) xdpcEntry.getValue()).doubleValue();

			   DataValue ydpcEntry = metadata.get(Y_RESOLUTION_KEY);
			   if (ydpcEntry != null)
				   ydpc = ((Number) ydpcEntry.getValue()).doubleValue();

			   DataValue unitsEntry = metadata.get(RESOLUTION_UNIT_KEY);
			   if (unitsEntry != null) {
				   int units = ((Number) unitsEntry.getValue()).intValue();

	               // The metadata unit codes are offset by one from the segment codes: 2 gives 1.0
	               // and 3 gives 2.54.
	               switch(units) {
	               case 2:
            	       dpcIp = 1.0;
            	       break;
	               case 3:
            	       dpcIp = 2.54;
            	       break;
			       }
			   }
			}

			description = Strings.decode(EMPTY_TEXT);
		}

		int hres = -1;
		float hsize = -1f;
		int vres = -1;
		float vsize = -1f;

		// For example, xdpc 72 with factor 1.0 and width 1440 gives hres 72 and hsize 20.0. With
		// factor 2.54 and xdpc 118.11, hres is round(300.0) = 300.
		if (dpcIp > 0.0) {
			hres = (int) Math.round(xdpc * dpcIp);
			hsize = (float) (width / (xdpc * dpcIp));
			vres = (int) Math.round(ydpc * dpcIp);
			vsize = (float) (height / (ydpc * dpcIp));
		}

		ArrayList sequences = new ArrayList();
		Token type = Token.CODE_E;
		String typeName = TextTable.decode(EMPTY_TEXT);
		String version = Strings.decode(EMPTY_TEXT);
		int frameCount = 1;
    	boolean interlaced;
		boolean canThumb;
		boolean hasTransparency;
		int colorSpace; //colorspace value of this image

		// Bit depth is components times precision; for example, 3 components at precision 8 give
		// 24.
		int totalBits = chunk.componentCount * chunk.precision;
		// 65474 is 0xFFC2, so only that frame marker counts as interlaced.
		interlaced = chunk.marker == 65474;
		hasTransparency = false;
    	canThumb = false;

    	// Component counts map to color space codes: 1 gives 0, 3 gives 2 and 4 gives 3; any other
    	// count gives -2.
    	if (chunk.componentCount == 1)
    		colorSpace = 0;
    	else if (chunk.componentCount == 3)
    		colorSpace = 2;
    	else if (chunk.componentCount == 4)
    		colorSpace = 3;
    	else
    		colorSpace = -2;


    	// The sequence list is always empty and the frame count is always 1.
    	return new ImageInfo2(description, totalBits, sequences, type, typeName, height,
				version, frameCount, vres, vsize, hres, hsize, width,
				interlaced, hasTransparency, canThumb, colorSpace, EMPTY_TEXT);
    }

    public boolean saveImage(File imageFile, File targetFile,
            byte[] compressedBytes) {

		// Saving always reports false.
		return false;
    }


	/**
	 * Unlike getImageInfo, this passes readAtLeastOne as true and needs exactly one frame segment:
	 * none or several throw.
	 */
	public Dimension getImageSize(ImageInputSource original, Map params) throws DataException, IOException {

		ArrayList chunks = collectSegments(original, new int [] {0xFFC0, 0xFFC1, 0xFFC2, 0xFFC3, 0xFFC5, 0xFFC6, 0xFFC7, 0xFFC9, 0xFFCA, 0xFFCB, 0xFFCD, 0xFFCE, 0xFFCF}, true);
		if (chunks == null || chunks.size() < 1)
			throw new DataException(TextTable.decode(EMPTY_TEXT));
		if (chunks.size() > 1)
			throw new DataException(Strings.decode(EMPTY_TEXT));

		DataChunk chunk = (DataChunk) chunks.get(0);
		return new Dimension(chunk.width, chunk.height);
	}


	/**
	 * The detector writes into the one-element array during the read, because a local boolean
	 * cannot be changed from inside it. The result is false if the detector never sets the flag.
	 */
	public boolean hasAnySegment(ImageInputSource formatDetector) throws DataException,IOException {
		boolean [] found = new boolean [] {false};
		BlockDecoder scanner = new AnySegmentDetector(this, found);
		ImageReader reader = new ImageReader();
		reader.read (formatDetector, scanner);
		return found[0];	
	}

	/**
	 * ExifCollector fills the list with strings. None gives null, more than one throws, and
	 * exactly one is returned.
	 */
	public String getCommentText(ImageInputSource original, Map params) throws DataException, IOException {
		List chunks = new ArrayList();
		BlockDecoder collector = new ExifCollector (this, chunks);
		ImageReader reader = new ImageReader();
		reader.read (original, collector);
		
		if (chunks.size() < 1)
			return null;
		if (chunks.size() > 1)
			throw new DataException(TextTable.decode(EMPTY_TEXT));

		return (String) chunks.get(0);
    }

	public boolean hasMarkers(ImageInputSource formatDetector) throws DataException,IOException {
		boolean [] found = new boolean [] {false};
		BlockDecoder scanner = new MarkerDetector(this, found);
		ImageReader reader = new ImageReader();
		reader.read (formatDetector, scanner);
		return found[0];	
	}

	/**
	 * Returns null when there are no profile bytes. A missing params map is replaced with a new
	 * one. The flag under the EMPTY_TEXT key is set only if absent, so a caller's own value wins.
	 * The caller's map itself is modified.
	 */
	public EntryList readMetadata(ImageInputSource original, Map params) throws DataException, IOException {
		byte [] exifBytes = getProfileBytes(original);
		if (null == exifBytes)
			return null;

		if (params == null)
			params = new HashMap();

		if (!params.containsKey(EMPTY_TEXT))
			params.put (EMPTY_TEXT, Boolean.TRUE);

		ExifParser decoder = new ExifParser();
		EntryList metadata = (EntryList) decoder.parse(exifBytes, params);
		return metadata;
	}

	public boolean hasEntries(ImageInputSource scan) throws DataException,IOException {

		boolean [] found = new boolean [] {false};
		BlockDecoder scanner = new JpegSegmentScanner(this, found);
		ImageReader reader = new ImageReader();
		reader.read (scan, scanner);
		return found[0];
	}

	/**
	 * Always returns a list, empty when nothing matches. This reader is passed to the collector in
	 * two argument positions.
	 */
	public ArrayList collectSegments(ImageInputSource is, int[] markers, boolean readAtLeastOne, boolean isThumbnailDesired) throws DataException, IOException {
		ArrayList matchingSegments = new ArrayList();

		BlockDecoder collector = new MarkerCollector(this, markers, matchingSegments, this, readAtLeastOne);
		ImageReader reader = new ImageReader();
		reader.read (is, collector);
		return matchingSegments;	
	}

	/**
	 * Shorthand that passes false for isThumbnailDesired.
	 */
	public ArrayList collectSegments(ImageInputSource is, int[] markers, boolean readAtLeastOne) throws DataException, IOException {
		return collectSegments(is, markers, readAtLeastOne, false);
	}
}
