package solvazo.photo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import solvazo.Log;
import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.PhotoTableModel;
import solvazo.settings.LRTSettings;

import unnamed.CurveSet;
import unnamed.PhotoHistory;
import unnamed.MetadataDocument;
import unnamed.MetadataKeys;
import unnamed.FileUtil;
import unnamed.PropertyStore;
import unnamed.SplineInterpolator;
import unnamed.Strings;
import unnamed.TextKeyTable;

/**
 * Represents a collection of photos and their shared settings.
 */
public class PhotoList extends ArrayList<PhotoRecord> {

	public static int TYPE_DEFAULT = 0;

	public static int TYPE_CUSTOM = 1;

	public static int TYPE_UNKNOWN = -1;

	Comparator<PhotoRecord> customSorter = new KeyValueComparator();

	Comparator<PhotoRecord> asciiSorter = new NameComparator();

	Comparator<PhotoRecord> naturalSorter = new ExternalNameComparator();

	// All styles and folder properties
	private PropertyStore properties = new PropertyStore();

	// Keyframes and curves
	private CurveSet curveSet = new CurveSet();

	// Version of mask data (assume old until loaded)
	private int maskVersion = -1;
	
	// True if object has been modified
	private boolean dirty = false;

	/**
	 * Creates a new empty collection.
	 */
	public PhotoList() {
		this(-1);
	}

	/**
	 * Creates a new collection that is a copy of an existing collection.
	 * 
	 * @param clone the object to copy from
	 */
	public PhotoList(PhotoList clone) {
		properties = new PropertyStore(clone.getProperties());
		curveSet.setStore(properties);
		for (int i = 0; i < clone.size(); i++) {
			add(clone.get(i));
		}
		setMaskVersion(clone.maskVersion);
	}

	/**
	 * Creates a new collection and sets a specific mask version.
	 * @param version the mask version to use, or -1 for unknown
	 */
	public PhotoList(int version) {
		maskVersion = version;
	}

	/**
	 * Clears the history and temperature references of all items.
	 */
	public void clearReferences() {
		for (int i = 0; i < size(); i++) {
			get(i).setHistory(null);
			get(i).setTemperature(null);
		}
	}

	/**
	 * Checks if any column has values.
	 * 
	 * @return true if contains meaningful values otherwise false
	 */
	public boolean hasFilledColumn () {
		boolean hasContent = false;
		
		// Check all columns to find one with meaningful values
		for (int i = PhotoTableModel.minColumnWidth; 
				i < get(0).getParamCount(); i++) {
			
			// Check all rows
			hasContent = findDiffIndex(i) > 0;
			
			// If any column has a value we return true
			if (hasContent) {
				return hasContent;
			}
		}
		return hasContent;
	}
	
	/**
	 * Generic flag for readiness. Always returns false.
	 * 
	 * @return false
	 */
	public boolean isReady() {
		return false;
	}

	/**
	 * Scans the contents of a specific table column for
	 * meaningful values. Checks if any values are found to
	 * be non-zero.
	 * 
	 * @param column the table column to check
	 * @return true if any values have a non-zero value
	 */
	public boolean hasNonZeroValue(int column) {
		// No items
		if (size() == 0) {
			return false;
		}

		// Check all
		for (int i = 0; i < size(); i++) {
			PhotoRecord photo = get(i);
			Double value = null;
			if (photo.getValueAt(column) instanceof Double) {
				value = (Double) photo.getValueAt(column);
			}
			if (value != null && value.doubleValue() != 0) {
				return true;
			}
		}
		return false;
	}

	public void render (MainWindow window, double x, double y, double w,
			double h) {
		for (int i = 0; i < size(); i++) {
			window.updateProgress(Strings.H (""),
				TextKeyTable.H (""), i, size() - 1);
			get(i).render(this, x, y, w, h);
		}
		window.updateProgress(Strings.H (""), "", 0, 0);
	}

	/**
	 * @param dirty the dirty to set
	 */
	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	/**
	 * Sorts list in current sort order.
	 */
	public void sortByName () {
		if (LRTSettings.getInstance().sortFoldersAscii) {
			Collections.sort(this, asciiSorter);
		} else {
			Collections.sort(this, naturalSorter);
		}
	}

	/**
	 * Checks if all items in the sequence have loaded successfully.
	 * 
	 * @return true if all have loaded otherwise false
	 */
	public boolean allLoaded() {
		for (int i = 0; i < size(); i++) {
			if (get(i) == null || get(i).getTemperature() == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns textual description of folder type.
	 * @return the text that describes the type
	 */
	public String getTypeLabel() {
		int type = detectType();
		String label = TextKeyTable.H ("");
		if (type == TYPE_CUSTOM) {
			label = Strings.H ("");
		} else if (type == TYPE_DEFAULT) {
			label = TextKeyTable.H ("");
		}
		return label;
	}

	/**
	 * Checks flag.
	 * 
	 * @return the dirty
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Opens a properties stream and loads
	 * @param stream file to read properties from
	 * @throws IOException error loading file
	 */
	public void loadProperties(FileInputStream stream)  
			throws IOException {
		properties = new PropertyStore();
		properties.load(stream);
		stream.close();
	}

	/**
	 * Returns value shared by all images if any or -1 if a mixed range.
	 * @return the value common to all photos, or 0 if uninitialized, 
	 * or -1 if no value is in common
	 */
	public double getCommonValue() {
		double value = 0.0;
		for (int i = 0; i < size(); i++) {
			double curValue = get(i).getGamma();
			if (curValue != 0) {
				// Different values
				if (value != 0.0 && curValue != value) {
					return -1.0;
				}
				// First non-zero
				value = curValue;
			}
		}
 		return value;
	}

	/**
	 * Unmarks all flags.
	 */
	public void clearFlags () {
		for (PhotoRecord rec : this) {
			if (rec.isMarked()) {
				rec.setMarked(false);
			}
		}
	}

	/**
	 * Checks whether a bunch of indexes in this list all have masks.
	 * 
	 * @param indexes an array of int to check
	 * @return true only if all have masks otherwise false
	 */
	public boolean allHaveMasks(int[] indexes) {
		for (int i = 0; i < indexes.length; i++) {
			if (indexes[i] < size()) {
				if (get(indexes[i]) == null ||
						get(indexes[i]).getSharpness() == null) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Finds an item that differs from others in whether it has a value.
	 * 
	 * @param key the key to test
	 * @return the index of the item that is different, or -1
	 */
	public int findDiffIndex (int key) {
		// Find initial value
		boolean first;
		if (get(0).getValueText(key) == null) {
			first = false;
		} else if (get(0).getValueText(key).equals("")) {
			first = false;
		} else {
			first = true;
		}

		// Check against all 
		for (int i = 0; i < size(); i++) {
			PhotoRecord photo = get(i);
			boolean curVal = true;

			if (photo.getValueText(key) == null) {
				curVal = false;
			} else if (photo.getValueText(key).equals("")) {
				curVal = false;
			}
			
			// Found
			if (curVal == !first) {
				return i;
			}
		}

		// No matches
		return -1;
	}

	/**
	 * Checks for labels.
	 * 
	 * @return true if all items have labels
	 */
	public boolean allHaveCaptions () {
		for (int i = 0; i < size(); i++) {
			String value = get(i).getLabel();
			if (value == null || value.isEmpty() || 
					value.equals (TextKeyTable.H("")))  {
				return false;
			}
		}
		return true;
	}

	/**
	 * Finds the next item with mode 4 set.
	 * 
	 * @param after the index in the list
	 * @return the first found value or null
	 */
	public PhotoRecord findNextFlagged (int after) {
		PhotoRecord photo = null;
		for (int i = after + 1; i < size(); i++) {
			PhotoRecord cur = get(i);
			if (cur.isMode(4)) {
				photo = cur;
				break;
			}
		}
		return photo;
	}

	/**
	 * Checks flag.
	 * 
	 * @return true if first flagged otherwise false
	 */
	public boolean isFirstSelected () {
		PhotoRecord rec = get(0);
		if (rec != null) {
			return rec.isDeflickerEnabled();
		} else {
			return false;
		}
	}

	/**
	 * Sorts using photo custom comparator.
	 */
	public void sortCustom () {
		Collections.sort(this, customSorter);
	}

	/**
	 * Checks for image type (file extension).
	 * 
	 * @return true if all files have one of the two accepted types otherwise false
	 */
	public boolean allSameType () {
		// No items
		if (size() == 0) {
			return false;
		}

		for (PhotoRecord rec : this) {
			// Found an item different from the rest
			if (!FileUtil.getExtension(rec.getSourceFile()).
						equalsIgnoreCase(TextKeyTable.H("")) &&
					!FileUtil.getExtension(rec.getSourceFile()).
						equalsIgnoreCase(Strings.H(""))) {
				return false;
			}
		}

		// If we got here, all were the same
		return true;
	}

	/**
	 * Checks whether some but not all items have a contrast value.
	 * 
	 * @return true if the number of items with a value is greater than zero
	 * and less than the size minus one
	 */
	public boolean hasMiddleValues() {
		int count = 0;
		for (int i = 0; i < size(); i++) {
			if (get(i).getContrast() != null) {
				count++;
			}
		}

		return (count > 0 && count < size() - 1);
	}

	/**
	 * Returns the curve set used by this PhotoList.
	 * 
	 * @return the curve set
	 */
	public CurveSet getCurveSet() {
		return curveSet;
	}

	/**
	 * Clears references to reference points.
	 */
	public void clearValues() {
		for (int i = 0; i < size(); i++) {
			if (get(i) != null && get(i).getTemperature() != null) {
				get(i).setTemperature(null);
			}
		}
	}
	
	/**
	 * Checks whether any item has mode 4 set.
	 * 
	 * @return true if at least one item has mode 4 set
	 */
	public boolean hasFlagged() {
		for (int i = 0; i < size(); i++) {
			if (get(i) != null && get(i).isMode(4)) {
				return true;
			}
		}
		return false;
	}

	int indexOfPhoto(PhotoRecord photo) {
		int i = 0;
		for (PhotoRecord item : this) {
			if (item.equals(photo)) {
				return i;
			}
			i++;
		}
		return -1;
	}

	/**
	 * Checks whether any files have the specified suffix.
	 * 
	 * @param extension the lower case suffix to look for
	 * @return true if suffix has been applied to at least one file
	 */
	public boolean hasSuffix(String extension) {
		// Start at second file and end at next to last
		for (int i = 1; i < size() - 1; i++) {
			if (get(i).getFileName().toLowerCase().endsWith(
					extension)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks for official metadata.
	 * 
	 * @return true only if all items have been assigned metadata
	 */
	public boolean allHaveMetadata () {
		// No items
		if (size() == 0) {
			return false;
		}

		for (int i = 0; i < size(); i++) {
			if (get(i) == null ||
					get(i).getSharpness() == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks whether the first item has a collection text longer than
	 * 19 characters.
	 * 
	 * @return true if the first item has such a value
	 */
	public boolean hasTimestamp() {
		if (size() > 0 && get(0) != null && 
				get(0).getCollection() != null &&
				get(0).getCollection().length() > 19) {
			return true;
		}
		return false;
	}

	/**
	 * Checks for an exposure offset.
	 * 
	 * @return true only if all items have an exposure offset set
	 */
	public boolean allHaveExtra() {
		for (int i = 0; i < size(); i++) {
			if (get(i) == null || 
					get(i).getExposureOffset() == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks whether any items in the list need to be rewritten to disk,
	 * i.e. whether any flags are true in the list.
	 * @return true only if at least one is found
	 */
	public boolean hasAnyMarked() {
		boolean found = false;
		for (int i = 0; i < size(); i++) {
			if (get(i).needsRewrite()) {
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * Returns the last customized reference curve of the list.
	 * 
	 * @return the last customized ReferencePoints object, or a new one if
	 * none is found
	 */
	public ReferencePoints getReferenceCurve() {
		ReferencePoints result = new ReferencePoints();
		for (int i = 0; i < size(); i++) {
			if (get(i).getMaskState().isCustomized()) {
				result = get(i).getMaskState();
			}
		}
		return result;
	}

	/**
	 * Sets version flag.
	 * 
	 * @param version the mask version to set
	 */
	public void setMaskVersion(int version) {
		maskVersion = version;
	}

	/**
	 * Returns true if all photos are generated from same settings.
	 * @return true if all items have same signature
	 */
	public boolean allSameSignature () {
		String prev = "";

		// Check for at least one item that has
		// a different signature
		for (int i = 0; i < size(); i++) {
			PhotoRecord rec = get(i);
			// Make signature text
			String sig = 
				rec.getValueByKey(Strings.H(
					 "")) + "" + 

				rec.getValueByKey(TextKeyTable.H("")) + "" + 

				rec.getValueByKey(Strings.H(
					"")) + "" +
					
				rec.getValueByKey(TextKeyTable.H("")) + "" + 

				rec.getValueByKey(Strings.H(
					""));

			// The first item
			if (prev.equals("")) {
				prev = sig;

			// Not the same, so we return false
			} else if (!prev.equals(sig)) {
				return false;
			}
		}

		// If we get here the items all have
		// the same value
		return true;
	}

	/**
	 * Resets offsets in values.
	 */
	public void clearOffsets() {
		for (int i = 0; i < size(); i++) {
			if (get(i) != null && get(i).
					getHighlightLevel() != null) {
				get(i).setHighlightLevel(null);
			}
		}
	}

	/**
	 * Builds an array of contrast values.
	 * 
	 * @return the array, or null if signaling error
	 */
	public Object[] getValueArray() {
		// Create array and fill it
		Object[] result = new Object[size()];
		for (int i = 0; i < size(); i++) {
			PhotoRecord rec = get(i);
			if (rec == null || 
					rec.getContrast() == null) {
				return null;
			} else {
				result[i] = rec.getContrast();
			}
		}
		return result;
	}

	/**
	 * Checks whether a lock is set. Always returns false.
	 */
	public boolean isLocked () {
		return false;
	}

	/**
	 * Checks for metadata file type.
	 * 
	 * @return true if all know they are of the same type
	 */
	public boolean allOfKind () {
		// No items
		if (size() == 0) {
			return false;
		}

		for (PhotoRecord rec : this) {
			// Found an item different from the rest
			if (!FileUtil.getExtension(rec.getSourceFile()).
						equalsIgnoreCase(Strings.H(""))) {
				return false;
			}
		}

		// If we got here, all were the same
		return true;
	}

	/**
	 * Checks whether any photos have mode 2 or 3 set.
	 * 
	 * @return true if at least one photo is marked otherwise false
	 */
	public boolean hasMarkedAny() {
		boolean hasMarked = false;
		for (int i = 0; i < size(); i++) {
			if (get(i) != null && 
					(get(i).isMode(2) ||
							get(i).isMode(3))) {
				hasMarked = true;
				break;
			}
		}
		return hasMarked;
	}

	public boolean hasNonZeroOffset () {
		for (int i = 0; i < size(); i++) {
			if (get(i) == null) {
				return false;
			} else if (get(i).getTempOffset() == null) {
				return false;
			} else if (get(i).getTempOffset().doubleValue() != 0.0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Interpolates all channels using spline algorithm.
	 */
	public void smoothAll () {
		if (size() < 2) {
			return;
		}
		
		// Interpolate
		for (int i = 0; i < 4; i++) {
			interpolateChannel (i);
		}
	}

	/**
	 * Checks for having sorting mark.
	 * 
	 * @return true if no items have a mark otherwise false
	 */
	public boolean noneHaveMark () {
		boolean notInList = true;

		for (int i = 0; i < size(); i++) {
			if (get(i).getMetadataDb() != null) {
				notInList = false;
				break;
			}
		}

		return notInList;
	}

	@Override
	public PhotoRecord get(int i) {
		return super.get(i);
	}

	/**
	 * Removes cached values.
	 */
	public void clearBrightness() {
		for (int i = 0; i < size(); i++) {
			PhotoRecord rec = get(i);
			rec.setExposureOffset(null);
			rec.setHighlightLevel(null);
		}
	}

	/**
	 * Counts the number of times that the flag alternates.
	 * 
	 * @param type
	 *            the flag to check for
	 */
	public int countFlagChanges (int type) {

		// Start with number of flagged
		int flagged = this.countFlagged(type);
		int changes = flagged;

		// If first not set, add 1
		if (!get(0).isMode(type)) {
			changes += 1;
		}

		// If last not set, add 1
		if (!get(size() - 1).isMode(type)) {
			changes += 1;
		}

		return changes;
	}

	/**
	 * Checks whether the list has at least one item with a non-zero value.
	 * 
	 * @return true if at least one is found
	 */
	public boolean hasAnyValue() {
		boolean found = false;
		for (int i = 0; i < size(); i++) {
			Double value = get(i).getContrast();
			if (value != null && value.doubleValue() != 0) {
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * Resets the edits of all photos.
	 */
	public void refreshAll() {
		for (PhotoRecord rec : this) {
			rec.resetEdits();
		}
	}

	/**
	 * Overrides default property store (when loading saved settings).
	 * 
	 * @param props
	 *            the property store to use
	 */
	public void setProperties(PropertyStore props) {
		properties = props;
	}

	/**
	 * Checks whether all curves have values (also for the first / last image).
	 * 
	 * @return true only if all images have a curve and are flagged
	 */
	public boolean allCurvesValid() {
		for (int i = 0; i < size(); i++) {
			if (get(i).getMaskState() == null ||
					!get(i).isFlagged()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Clears all flags by setting them to default.
	 */
	public void resetFlags() {
		for (int i = 0; i < size(); i++) {
			PhotoRecord rec = get(i);
			rec.setMode(0);
		}
	}

	/**
	 * Resets all values
	 */
	public void zeroAll() {
		for (int i = 0; i < size(); i++) {

			// Zero value
			if (get(i) != null) {
				get(i).setTempOffset(0.0);
			}
		}
	}

	/**
	 * Interpolate any curve segments using spline algorithm. If fewer than
	 * two custom curves exist, the reference curve is applied to all items.
	 * 
	 * @param param
	 *            the channel index to interpolate
	 */
	public void interpolateChannel(int param) {

		// Get number of custom curves
		int curves = countCurves();

		// Get last customized curve, or a new one
		ReferencePoints defaultCurve = getReferenceCurve();

		// If there are fewer than two curves, apply curve to all and return
		if (curves < 2 && defaultCurve != null) {
			for (int i = 0; i < size(); i++) {
				get(i).getMaskState().setX1(defaultCurve.getX1());
				get(i).getMaskState().setY1(defaultCurve.getY1());
				get(i).getMaskState().setX2(defaultCurve.getX2());
				get(i).getMaskState().setY2(defaultCurve.getY2());
			}
			return;
		}

		// Check if first image is set up as keyframe and add it if not
		int firstImageCurve = 1;
		if (get(0).getMaskState().isCustomized()) {
			firstImageCurve = 0;
		}

		// Check if last image is set up as keyframe and add it if not
		int lastImageCurve = 1;
		if (get(size() - 1).getMaskState().isCustomized()) {
			lastImageCurve = 0;
		}

		// Create buffer with set curves - number of set curves plus possible
		// first and last curve
		float[][] keyframes = new float[curves + firstImageCurve +
				lastImageCurve][2];
		int count = 0;

		// Add first image curve for interpolation start if not customized
		if (firstImageCurve == 1) {
			keyframes[count][0] = (float) 0.0;
			keyframes[count][1] = findFirstCurve().getValues()[param];
			count++;
		}

		// Add all custom curves
		for (int i = 0; i < size(); i++) {
			if (get(i).getMaskState().isCustomized()) {
				keyframes[count][0] = i;
				keyframes[count][1] = get(i).getMaskState().getValues()[param];
				count++;
			}
		}

		// Add last image curve for interpolation end if not customized
		if (lastImageCurve == 1) {
			keyframes[count][0] = size();
			keyframes[count][1] = getReferenceCurve().getValues()
					[param];
		}

		// The interpolator
		SplineInterpolator interpolator = new SplineInterpolator(keyframes);

		// Calculate interpolated values for the entire curve
		for (int j = 0; j < keyframes.length - 1; j++) {

			// Indexes between current and next keyframe
			int startIndex = (int) keyframes[j][0];
			int endIndex = (int) keyframes[j + 1][0];
			int segmentLength = endIndex - startIndex;

			// Iterate over interpolated segment between two values
			for (int i = startIndex; i < endIndex; i++) {
				float iIndex = (j + (float) (i - startIndex) / segmentLength);

				// Interpolate
				float[] iValue = interpolator.interpolate(iIndex);

				// Update value
				PhotoRecord photo = get(i);
				photo.getMaskState().setValue(param, iValue[1]);
			}
		}
	}

	/**
	 * Finds the previous item with mode 4 set.
	 * 
	 * @param start
	 *            the index to start searching at
	 * @return the found item or null
	 */
	public PhotoRecord findPrevFlagged (int start) {
		PhotoRecord photo = null;
		for (int i = start -1; i >= 0; i--) {
			PhotoRecord cur = get(i);
			if (cur.isMode(4)) {
				photo = cur;
				break;
			}
		}
		return photo;
	}

	/**
	 * Checks whether any history values have been filled in.
	 * 
	 * @return true if at least one non-zero history value is found
	 */
	public boolean hasNonZeroInterp () {
		boolean found = false;
		
		for (int i = 0; i < size(); i++) {
			PhotoHistory value = get(i).getHistory();
			if (value != null && value.getValue() != 0) {
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * Creates a new empty properties value.
	 */
	public void resetProperties() {
		properties = new PropertyStore();
	}
	
	
	/**
	 * Checks whether list is custom-type or a default photo folder.
	 * @return one of TYPE_DEFAULT, TYPE_CUSTOM or TYPE_UNKNOWN
	 */
	public int detectType () {
		
		
		int type = -1;
		int folderCount = 0;
		int customCount = 0;
		int unknownCount = 0;
		
		// Loop over all and classify each item
		for (int i = 0; i < size(); i++) {
			PhotoRecord rec = get(i);
			if (rec.getKeywords() == null) {
				unknownCount++;
			
			} else if (rec.getKeywords().toLowerCase().equals(TextKeyTable.H(""))) {
				customCount++;
			} else if (rec.getKeywords().toLowerCase().equals(Strings.H(""))) {
				folderCount++;
			} else {
				unknownCount++;
			}
		}
		
		// More than 80 percent of one kind decides the type
		if (folderCount > size() * 0.80f) {
			type = TYPE_DEFAULT;
		} else if (customCount > size() * 0.80f) {
			type = TYPE_CUSTOM;
			
		// Element invalid or not one of known types
		} else {
			type = TYPE_UNKNOWN;
		}
		
		return type;
	}

	/**
	 * Checks whether files are of folder type.
	 * 
	 * @return true if the detected type is TYPE_DEFAULT
	 */
	public boolean isFolderType() {
		return detectType() == TYPE_DEFAULT;
	}

	/**
	 * Checks sizes to see if all are identical.
	 * 
	 * @return true only if all items have identical image sizes
	 */
	public boolean allSameKey() {
		String prev = "";
		
		// Check for at least one item that has
		// a different signature
		for (int i = 0; i < size(); i++) {
			PhotoRecord cur = get(i);
			
			// Make signature text
			String sig = 
				cur.getWidthPixels() + "" +
				cur.getHeightPixels();
			
			// The first item
			if (prev.equals("")) {
				prev = sig;
				
			// Not the same, so we return false
			} else if (!prev.equals(sig)) {
				return false;
			}
		}
		
		// If we get here the items all have
		// the same value
		return true;
	}

	/**
	 * Renders all images.
	 * @param window the main window
	 */
	public void renderDefault (MainWindow window) {
		render (window, 0.0, 0.0, 1.0, 1.0);		
	}

	/**
	 * Removes the noise reduction overrides from all items.
	 */
	public void clearOverrides() {
		for (int i = 0; i < size(); i++) {
			if (get(i) != null) {
				get(i).setNoiseReduction(null);
			}
		}
	}

	/**
	 * Sets the curve set used by this PhotoList.
	 * 
	 * @param curveSet the curve set to use
	 */
	public void setCurveSet(CurveSet curveSet) {
		this.curveSet = curveSet;
	}

	/**
	 * Checks for a noise reduction value in all items.
	 * 
	 * @return true if all items have value
	 */
	public boolean allHaveNoiseReduction() {
		for (int i = 0; i < size(); i++) {
			if (get(i) == null) {
				return false;
			} else if (get(i).getNoiseReduction() == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Removes the item at the specified index.
	 * @param i the item index to remove
	 */
	public void removeAt(int i) {
		this.remove(i);
	}

	/**
	 * Checks for a vibrance value in all items.
	 * 
	 * @return true if all items have vibrance values
	 */
	public boolean allHaveVibrance() {
		for (int i = 0; i < size(); i++) {
			if (get(i) == null) {
				return false;
			} else if (get(i).getVibrance() == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Clears vibrance and frame numbers of all items.
	 */
	public void clearLabels () {
		for (int i = 0; i < size(); i++) {
			PhotoRecord cur = get(i);
			cur.setVibrance(null);
			cur.setFrameNumber(null);
		}
	}

	/**
	 * Marks the selected table rows as selected photos.
	 */
	public void markSelectedRows() {
		for (int i = 0; i < size(); i++) {
			// Apply to all if at most one row is selected
			if (SolvaZoMain.mainWindow.getTable().
					isRowSelected(i) ||
					SolvaZoMain.mainWindow.
						getTable().getSelectedRowCount() <= 1) {
				get(i).setSelected(true);
			}
		}
	}

	/**
	 * Checks for equality within a specified parameter.
	 * 
	 * @param key the column to test
	 * @return true if all have same value
	 */
	public boolean allSameValue (int key) {
		// No items
		if (size() == 0) {
			return false;
		}

		String prev = "" + get(0).getValueText(key);
		for (int i = 0; i < size(); i++) {
			PhotoRecord photo = get(i);
			
			if (!(("" + photo.getValueText(key)).
					equalsIgnoreCase(prev))) {
				return false;
			}
		}

		// If we got here, all were the same
		return true;
	}

	/**
	 * True only if all items have a wide version of the preview image.
	 * 
	 * @return true only if all have
	 */
	public boolean allHaveWideImage() {
		for (int i = 0; i < size(); i++) {
			if (get(i).getPreviewImage() == null || 
					get(i).getPreviewImage().getWidth() == 1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Lists all indices in this collection.
	 * 
	 * @return an int[] with the indices
	 */
	public int[] getAllIndices() {
		int[] indexes = new int[size()];
		
		for (int i = 0; i < size(); i++) {
			if (i < indexes.length) {
				indexes[i] = i;
			}
		}
		return indexes;
	}

	/**
	 * Returns a block copy of a section of this collection.
	 * 
	 * @param start the starting index
	 * @param end the end index (inclusive)
	 * @return a PhotoList object
	 */
	@Override
	public PhotoList subList (int start, int end) {
		PhotoList subset = new PhotoList(maskVersion);
		for (int i = start; i <= end; i++) {
			subset.add(subset.size(), get(i));
		}
		return subset;
	}

	/**
	 * Finds the first customized curve.
	 * 
	 * @return the first curve found, or a new one if none is found
	 */
	public ReferencePoints findFirstCurve () {

		// Find first custom curve
		for (int i = 0; i < size(); i++) {
			if (get(i).getMaskState().isCustomized()) {
				return get(i).getMaskState();
			}
		}

		// No custom curves
		return new ReferencePoints();
	}

	/**
	 * Checks whether any items have a saved date valued in the future.
	 * 
	 * @return true if any describe a future date
	 */
	public boolean hasFutureDate () {
		SimpleDateFormat format = 
			new SimpleDateFormat (TextKeyTable.H(""));

		for (int i = 0; i < size(); i++) {
			String datestr = get(i).getCollection();
			if (datestr == null || datestr.equals("")) {
				continue;
			}
			
			Calendar cal = Calendar.getInstance();
			try {
				Date date = format.parse(datestr);
				cal.setTime(date);
			} catch (ParseException e) {
				continue;
			}

			Calendar now = Calendar.getInstance();
			if (cal.after(now)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Finds the first occurrence of the specified mode.
	 * 
	 * @param flag the flag value
	 * @return the first instance of the specified flag, or null
	 */
	public PhotoRecord findFirstFlagged (int flag) {
		PhotoRecord value = null;
		for (int i = 0; i < size(); i++) {
			if (get(i).isMode(flag)) {
				value = get(i);
				break;
			}
		}
		return value;
	}

	/**
	 * Checks whether any temperature offset has been set.
	 * 
	 * @return true if at least one non-zero is found
	 */
	public boolean hasNonZeroWeight() {
		for (int i = 0; i < size(); i++) {
			
			// No item - not valid to continue, return false
			if (get(i) == null) {
				return false;
				
			// No valid value - continue
			} else if (get(i).getTempOffset() == null) {
				continue;
				
			// Non-zero value found
			} else if (get(i).getTempOffset().doubleValue() != 0.0) {
				return true;
			}
		}
		
		// Nothing found
		return false;
	}

	/**
	 * @return the properties
	 */
	public PropertyStore getProperties() {
		return properties;
	}

	/**
	 * Returns true if all photos in folder have complete metadata.
	 * 
	 * @return true only if everything is specified, otherwise false
	 */
	public boolean isComplete() {
		return allHaveCaptions() && allHaveTitle() &&
			allHaveKey() && allHaveDates();
	}

	/**
	 * Builds an array of temperature offsets.
	 * 
	 * @return the array or null if signaling error
	 */
	public Object[] getOffsetArray() {
		// Create array and fill it
		Object[] result = new Object[size()];
		for (int i = 0; i < size(); i++) {
			PhotoRecord photo = get(i);
			if (photo == null || 
					photo.getTempOffset() == null) {
				return null;
			} else {
				result[i] = photo.getTempOffset();
			}
		}
		return result;
	}

	/**
	 * Does nothing.
	 */
	public void noop() {
	}


	/**
	 * True if any folder details differ.
	 * @return true only if any image differs in one or several aspects
	 * from the first image (i.e. there are differences)
	 */
	public boolean hasVariation() {
		
		// Abort early if not relevant
		if (size() < 2) {
			return false;
			
		} else if (detectType() != TYPE_DEFAULT) {
			return false;
		}
		
		// Set initial signature
		String label = get(0).getLabel();
		String shuttersig = get(0).getShutterText();
		String key = get(0).getPresetName();
		
		// Check all subsequent items
		int changes = 0;
		for (int i = 1; i < size(); i++) {
			PhotoRecord cur = get(i);
			
			// Difference found: update variables and register
			// label, shutter or preset differ
			if ((cur.getLabel() != null && 
					!cur.getLabel().equals(label)) ||
					(cur.getShutterText() != null && 
						!cur.getShutterText().equals(shuttersig)) ||
					(cur.getPresetName() != null && 
					!cur.getPresetName().equals(key))) {
				label = cur.getLabel();
				shuttersig = cur.getShutterText();
				key = cur.getPresetName();
				changes++;
			}
		}

		// No changes
 		return changes > 0;
	}


	/**
	 * Counts the number of flags of a specific mode.
	 * 
	 * @param mode to count instances of
	 */
	public int countFlagged (int mode) {
		int flagged = 0;

		// No items
		if (size() == 0) {
			return flagged;
		}

		// Get first
		PhotoRecord first = get(0);

		// Count the rest
		for (int i = 0; i < size(); i++) {
			PhotoRecord photo = get(i);
			if (photo != null && photo.isMode(mode)) {
				flagged++;
			}
		}

		// Only the first one is flagged
		if (flagged == 1 && first.isMode(mode)) {
			return 1;
		}

		return flagged;
	}

	/**
	 * Checks whether all elements in the image collection are
	 * valid; that is, if they all point to existing files.
	 * 
	 * @return true if all point to a valid file
	 */
	public boolean allValid () {
		for (int i = 0; i < size(); i++) {
			if (!get(i).hasValidFile()) {
				return false;
			}
		}
		return true;
	}


	/**
	 * Removes the marking of marked photos whose elapsed seconds are -1.
	 */
	public void clearUnlinked () {
		for (PhotoRecord rec : this) {
			if (rec.isMarked() && 
					rec.getElapsedSeconds() == -1) {
				rec.setMarked(false);
			}
		}
	}

	/**
	 * Returns a smoothing value stored in the first item.
	 * If there is no first item, returns the application setting.
	 * @return the previously set or default smoothing factor
	 */
	public double getSmoothingFactor () {
		PhotoRecord rec = get(0);
		if (rec != null) {
			return rec.getDeflickerSmoothing();
		} else {
			return LRTSettings.getInstance().
					deflickerSmoothingFactor;
		}
	}

	/**
	 * Checks whether any item other than the first and last has the
	 * flag set.
	 * 
	 * @return true if at least one intermediate item has the flag set
	 */
	public boolean hasMiddleFlag () {
		for (int i = 1; i < size() - 1; i++) {

			PhotoRecord photo = get(i);
			if (photo.isFlagSet()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Clears all frame numbers.
	 */
	public void clearSmoothing() {
		for (int i = 0; i < size(); i++) {
			if (get(i) != null && 
					get(i).getFrameNumber() != null) {
				get(i).setFrameNumber(null);
			}
		}
	}

	/**
	 * Builds a list with the specified indices.
	 * 
	 * @param indices an array of index values
	 * @return the list
	 */
	public PhotoList selectIndices(int[] indices) {
		// The list to return
		PhotoList selection = new PhotoList(maskVersion);
		// No items requested - return empty list
		if (indices.length == 0) {
			return selection;
		}

		for (int i = 0; i < indices.length; i++) {
			if (indices[i] < size()) {
				selection.add(selection.size(), get(indices[i]));
			}
		}
		return selection;
	}

	/**
	 * Checks for dates.
	 * 
	 * @return true only if all items have metadata set
	 */
	public boolean allHaveDates () {
		for (int i = 0; i < size(); i++) {
			String value = get(i).getCollection();
			if (value == null || value.isEmpty() || 
					value.equals(Strings.H(""))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks whether all items have a shutter text set.
	 * @return true only if all have a shutter text set
	 */
	public boolean allHaveTitle() {
		for (int i = 0; i < size(); i++) {
			String value = get(i).getShutterText();
			if (value == null || value.isEmpty()) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Returns the shadow levels of all elements in the list.
	 * 
	 * @return array of the shadow level of each photo,
	 * or null if any item or its value is missing
	 */
	public Object[] getNameArray() {
		// Create array and fill it
		Object[] result = new Object[size()];
		for (int i = 0; i < size(); i++) {
			PhotoRecord rec = get(i);
			if (rec == null || 
					rec.getShadowLevel() == null) {
				return null;
			} else {
				result[i] = rec.getShadowLevel();
			}
		}
		return result;
	}

	/**
	 * Checks whether all items have the same lens name.
	 * 
	 * @return true only if all items have the same lens name
	 */
	public boolean allSameLabel() {
		// Quick return if there are no other items
		if (size() <= 1) {
			return true;
		}

		String key = get(0).getLensName();
		for (int i = 0; i < size(); i++) {
			if (!get(i).getLensName().equals(key)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Creates a new list with all items having mode 4 set, starting
	 * at the specified index.
	 * 
	 * @param start the starting index for returned elements
	 * @return the new list
	 */
	public PhotoList selectFlaggedFrom (int start) {
		// The new list
		PhotoList selection = new PhotoList(maskVersion);

		for (int i = start; i < size(); i++) {
			PhotoRecord photo = get(i);			
			// Copy item
			if (photo.isMode(4)) {
				selection.add(photo);
			}
		}
		
		return selection;
	}

	/**
	 * Refetches the value of all metadata variables.
	 */
	public void refreshItems() {
		for (int i = 0; i < size(); i++) {
			PhotoRecord rec = get(i);
			rec.refreshCache();
		}
	}

	/**
	 * Loads the mask version from a file registered for this folder.
	 * @param input the settings file to load
	 * @return the version of the settings file
	 */
	public int loadMaskFile(File input) {
		// Load metadata database
		MetadataDocument db = MetadataKeys.
			loadMetadata(input);
		String key = MetadataKeys.FMT_VERSION;

		// No file loaded, return
		if (db == null) {
			return -1;
		}
		
		// Marker for version 2
		if (db.hasEntry(
				key, Strings.H(""))) {
			
			// Switch the default setting if it is still 1
			if (LRTSettings.getInstance().defaultMaskVersion == 1) {
				SolvaZoMain.mainWindow.showMessage(
						Messages.translate(TextKeyTable.H("")), 
						Messages.translate(Strings.H("")));
				LRTSettings.getInstance().
					defaultMaskVersion = 2;
				Log.log(TextKeyTable.H(""));
				
			} else {
				Log.log(Strings.H(""));
			}
			
			// Store local folder setting
			setMaskVersion(2);
			return 2;

		// Marker for version 1
		} else if (db.hasEntry(key, TextKeyTable.H(""))){
			setMaskVersion(1);
			return 1;
		
		// None at all
		} else {
			setMaskVersion(-1);
			return -1;
		}
	}

	/**
	 * Returns true if the flagged items and the first and last items
	 * all have the same value in the specified column.
	 * @param column the column to check
	 * @param mode the mode to check for
	 * 
	 * @return true only if there are no variations, otherwise false
	 */
	public boolean allSameValueAt (int column, int mode) {
		// No items
		if (size() == 0) {
			return false;
		}

		// At most one change: nothing to compare
		if (countFlagChanges(mode) <= 1) {
			return true;
		}
		
		// Set a value to test against
		String value = null;

		// Compare all items
		for (int i = 0; i < size(); i++) {
			PhotoRecord photo = get(i);

			// Always check override items
			if (photo.isMode(mode)) {
				String cur = "" + photo.getValueText(column);
				if (value == null) {
					value = cur;
				}
				if (!value.equalsIgnoreCase(cur)) {
					return false;
				}
				
			// Always check first and last image
			} else if (i == 0 || i == size() - 1) {
				
				// Get current
				String cur = "" +
						photo.getValueText(column);
				// If value is not set: use first image
				if (value == null) {
					value = cur;
				}
				
				// If values differ: return false
				if (!value.equalsIgnoreCase(cur)) {
					return false;
				}
			}
		}

		// If we got here, all were the same
		return value != null;
	}
	
	
	/**
	 * Returns the number of custom curves set up in this list.
	 * @return the number of custom curves
	 */
	public int countCurves() {
		
		// Start counting
		int custom = 0;
		for (int i = 0; i < size(); i++) {
			
			// Item present - continue
			if (get(i) != null && get(i).getMaskState() != null) {
				
				// Not setup or set to default
			} else {
				continue;
			}
			
			// Customized curve
			if (get(i).getMaskState() != null && 
					get(i).getMaskState().isCustomized()) {
				custom++;
			}
		}
		
		// Return total
		return custom;
	}

	
	
	/**
	 * Checks for preset names.
	 * 
	 * @return true only if all items have a preset name set
	 */
	public boolean allHaveKey () {
		for (int i = 0; i < size(); i++) {
			String value = get(i).getPresetName();
			if (value == null || value.isEmpty()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks whether any temperature offset is non-zero.
	 * 
	 * @return true if at least one non-zero offset is found
	 */
	public boolean hasAnyTempOffset() {
		// No items
		if (size() == 0) {
			return false;
		}

		for (int i = 0; i < size(); i++) {
			PhotoRecord rec = get(i);
			Double value = null;
			if (rec.getTempOffset() != null && rec.getTempOffset().doubleValue() != 0.0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Creates a new list with all items having mode 4 set.
	 * 
	 * @return the new list
	 */
	public PhotoList selectAllFlagged() {
		return selectFlaggedFrom(0);
	}

	/**
	 * Checks whether a column has no values in any item.
	 * 
	 * @param column the table column to check
	 * @return true only if no item has a non-empty value in the column
	 */
	public boolean isColumnEmpty(int column) {
		// No items
		if (size() == 0) {
			return false;
		}

		for (int i = 0; i < size(); i++) {
			PhotoRecord photo = get(i);
			if (photo.getValueAt(column) != null && !photo.getValueAt(column).equals("")) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks whether all items have computed data.
	 * 
	 * @return true only if all items have computed data
	 */
	public boolean allHaveComputedData() {
		for (int i = 0; i < size(); i++) {
			if (get(i) == null || get(i).getComputedData() == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks whether any contrast value is non-zero.
	 * 
	 * @return true if at least one non-zero value is found
	 */
	public boolean hasNonZeroContrast() {
		for (int i = 0; i < size(); i++) {
			
			// No item - return false
			if (get(i) == null) {
				return false;
			}
			Double value = get(i).getContrast();
			if (value != null && value.doubleValue() != 0.0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Resets the metadata values of all items and removes two entries
	 * from their metadata.
	 */
	public void resetMetadata() {
		for (int i = 0; i < size(); i++) {
			get(i).setRating(0);
			get(i).setColorIndex(0);
			get(i).setComment((String) null);
			get(i).getMetadataDb().removeEntry(MetadataKeys.ENTRY_KEY, TextKeyTable.H(""));
			get(i).getMetadataDb().removeEntry(MetadataKeys.ENTRY_KEY, Strings.H(""));
		}
	}

	/**
	 * Returns the lower case file extension of the first item.
	 * 
	 * @return the extension, or a default text if the list is empty
	 */
	public String getFileExtension() {
		if (size() == 0) {
			return TextKeyTable.H("");
		}
		return FileUtil.getExtension(get(0).getSourceFile()).toLowerCase();
	}
	

	// the names the program's other classes call these members by

	public void setModified(boolean modified) {
		setDirty(modified);
	}

	public int getMaskVersion() {
		return maskVersion;
	}

	public int getProject() {
		return getMaskVersion();
	}

	public int getVersion(File input) {
		return loadMaskFile(input);
	}

	public String getTypeKey() {
		return getTypeLabel();
	}

	public int findKeyframe(int property) {
		return findDiffIndex(property);
	}

	public boolean allEmptyAt(int column) {
		return isColumnEmpty(column);
	}

	public int getFolder() {
		return getMaskVersion();
	}

	public int getMode() {
		return getMaskVersion();
	}

	public ReferencePoints getSelection() {
		return getReferenceCurve();
	}

	public PhotoRecord getNext(int after) {
		return findNextFlagged(after);
	}

	public PhotoRecord getPrevious(int start) {
		return findPrevFlagged(start);
	}

	public boolean isModified() {
		return isDirty();
	}

	public boolean isCompleted() {
		return isComplete();
	}

	public boolean hasKeyframes() {
		return hasFlagged();
	}

	/**
	 * Lists the indices of the keyframes (items with mode 4).
	 * 
	 * @return an int[] with the indices
	 */
	public int[] getKeyframeIndices() {
		int count = 0;
		int[] indexes = new int[size()];
		for (int i = 0; i < size(); i++) {
			if (get(i).isMode(4)) {
				indexes[count++] = i;
			}
		}
		return Arrays.copyOf(indexes, count);
	}

	/**
	 * Checks whether any item has its rendered image.
	 * 
	 * @return true if at least one item is rendered
	 */
	public boolean hasRenderedPhotos() {
		for (int i = 0; i < size(); i++) {
			if (get(i).hasRenderImage()) {
				return true;
			}
		}
		return false;
	}

	// the preview panel's three series: each null while a photo lacks its value
	public Object[] getPrimarySeries() {
		return getValueArray();
	}

	public boolean hasPrimarySeries() {
		return getPrimarySeries() != null;
	}

	public Object[] getSecondarySeries() {
		return getOffsetArray();
	}

	public boolean hasSecondarySeries() {
		return getSecondarySeries() != null;
	}

	public Object[] getTertiarySeries() {
		return getNameArray();
	}

	public boolean hasTertiarySeries() {
		return getTertiarySeries() != null;
	}

	/** The chart draws the trend of the curve while the list has keyframes. */
	public boolean isTrendShown() {
		return hasKeyframes();
	}

	// ---- the time-lapse filters drop their smoothed ramps

	public void clearYellowRamp() {
		for (PhotoRecord photo : this)
			photo.setYellowRampValue(null);
	}

	public void clearRedRamp() {
		for (PhotoRecord photo : this)
			photo.setRedRampValue(null);
	}

	public void clearBlueRamp() {
		for (PhotoRecord photo : this)
			photo.setBlueRampValue(null);
	}

	/** A sequence is open: the list holds photos. */
	public boolean hasSequence() {
		return !isEmpty();
	}

	// ---- solvazo2: the lists of paths of the sequence

	public PropertyStore getFileList() {
		return getProperties();
	}

	/** The sequence's settings by name. */
	public CurveSet getSettings() {
		return getCurveSet();
	}

	/** The photos drop their edits: their values are read again from their files. */
	public void resetPhotos() {
		for (PhotoRecord photo : this)
			photo.resetAll(this, false);
	}

	/** The folder's mask version, read from its first photo's file (as the loaders do with loadMaskFile). */
	public int markFirst(File input) {
		return loadMaskFile(input);
	}
}
