package unnamed;

import com.twelvemonkeys.imageio.color.DiscreteAlphaIndexColorModel;

/**
 * Wraps a ViewInfo together with its index and the sheet it belongs to.
 */
public final class CellReference implements ImageTagSet {

	private ViewInfo target = null;
	private short index = 0;
	private Sheet sheet = null;

	/**
	 * @see ImageTagSet#getNumFormat()
	 */
	public short getNumFormat() {
		return target.getNumFormat();
	}

	/**
	 * Looks up the tag for this cell's font index.
	 */
	public Tag getFontCell() {
		FormatLookup fl = new FormatLookup(sheet.getFormatTable());
		return fl.lookup(this.getFontIndex());
	}

	/**
	 * Retrieves the corresponding {@link Tag}.
	 */
	public Tag getDisplayCell() {
		FormatLookup fl = new FormatLookup(sheet.getFormatTable());
		return fl.lookup(getFontFamily());
	}

	/**
	 * @see ImageTagSet#getBorderStyle()
	 */
	public short getBorderStyle() {
		return target.getBorderStyle();
	}

	public void setFontFamily(short value) {
		target.setFontFamily(value);
	}

	/**
	 * Fill Style Attribute
	 */
	public short getFillStyle() {
		return target.getFillStyle();
	}

	/**
	 * @param other the object to compare to. Calls the assigned ViewInfo
	 *        and compares its equality.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (other instanceof CellReference) {
			CellReference otherRef = (CellReference) other;
			if (this.target == null) {
				if (otherRef.target != null)
					return false;
			} else if (!this.target.equals(otherRef.target)) {
				return false;
			}
			if (this.index != otherRef.index) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (target == null ? 0 : target.hashCode());
		result = prime * result + index;
		return result;
	}

	/**
	 * @see ImageTagSet#getFont(Container)
	 */
	public FontSpec getFont(Container container) {
		return ((Source) container).getFont(this.getColumnIndex());
	}

	/**
	 * @see ImageTagSet#getText(Sheet)
	 */
	public String getText(Sheet workbook) {
		return new StringTable2(workbook).nameOf(this.getRowIndex());
	}

	/**
	 * @see ImageTagSet#getWidth()
	 */
	public short getWidth() {
		return target.getWidth();
	}

	public short getRowSpan() {
		return target.getRowSpan();
	}

	public void setColumnIndex(short value) {
		target.setColumnIndex(value);
		syncFontIndex();
	}

	/**
	 * Sets the font for this cell.
	 */
	public void setFont(FontSpec font) {
		target.setFontSet(true);
		short fontSize = font.getSize();
		target.setFontSize(fontSize);
	}

	/**
	 * @return the name for this cell's row index, taken from its own sheet.
	 */
	public String getText() {
		return this.getText(sheet);
	}

	/**
	 * Alignment
	 */
	public short getAlign() {
		return target.getAlign();
	}

	public void setWrapped(boolean value) {
		target.setTextFlagsSet(true);
		target.setWrapped(value);
	}

	public void setAlign(short value) {
		target.setAlignmentFlagsSet(true);
		target.setAlign(value);
	}

	public void setIndent(short value) {
		target.setIndent(value);
	}

	public short getColumnIndex() {
		return target.getColumnIndex();
	}

	public void setFillStyle(short value) {
		target.setCellFlagsSet(true);
		target.setFillStyle(value);
	}

	public short getRotation() {
		short value = target.getRawRotation();
		if (value == 0xFF) {
			return value;
		} else if (value > 90) {
			// negative angles
			value = (short) (90 - value);
		}
		return value;
	}

	public void setRowSpan(short value) {
		target.setCellFlagsSet(true);
		target.setRowSpan(value);
	}

	public short getIndent() {
		return target.getIndent();
	}

	/**
	 * @see ImageTagSet#getText(Container)
	 */
	public String getText(Container container) {
		StringTable2 table = new StringTable2(((Source) container).getSheet());
		int rowIndex = this.getRowIndex();
		return rowIndex == -1 ? DiscreteAlphaIndexColorModel.H("") : table.nameOf(this
				.getRowIndex());
	}

	public short getRowIndex() {
		return target.getRowIndex();
	}

	public void setRowIndex(short value) {
		target.setRowIndex(value);
	}

	public void setRotation(short value) {
		if (value != (short) 0xFF) {
			if (value < 0 && value >= -90) {
				// negative angles are stored above 90
				value = (short) (90 - value);
			} else if (value < -90 || value > 90) {
				throw new IllegalArgumentException(
						StringDecoder5.decodeString(
										""));
			}
		}
		target.setRotation(value);
	}

	/**
	 * @return the hidden state of the cell
	 */
	public boolean isHidden() {
		return target.isHidden();
	}

	public short getLocked() {
		return target.getLocked();
	}

	/**
	 * Checks if the given container's sheet equals the one used internally.
	 * 
	 * @param container
	 */
	public void checkSheet(Source container) {
		if (container.getSheet() != this.sheet) {
			throw new IllegalArgumentException(
							StringDecoder5.decodeString(""));
		}
	}

	public short getFontFamily() {
		return target.getFontFamily();
	}

	public void setNumFormat(short value) {
		target.setNumFormat(value);
	}

	/**
	 * @return Returns the index.
	 */
	public short getIndex() {
		return index;
	}

	/**
	 * Constructor.
	 * 
	 * @param container A workbook.
	 * @param index Index of the source
	 * @param target The cell record
	 */
	public CellReference(short index, ViewInfo target, Source container) {
		this(index, target, container.getSheet());
	}

	public CellReference(short index, ViewInfo target, Sheet sheet) {
		this.sheet = sheet;
		this.index = index;
		this.target = target;
	}

	private void syncFontIndex() {
		if (target.getFontFamily() == 0x0040) {
			if (target.getFontIndex() != (short) 65)
				setFontIndex((short) 65);
		} else {
			if (target.getFontIndex() == 65
					&& target.getFontFamily() != 0x0040)
				setFontIndex((short) 64);
		}
	}

	public void setFontIndex(short value) {
		target.setFontIndex(value);
		syncFontIndex();
	}

	public void setFontCode(short value) {
		target.setFontCode(value);
	}

	/**
	 * @return The font index for this record, with 65 reported as 64
	 */
	public short getFontIndex() {
		short fontIndex = target.getFontIndex();
		if (fontIndex == 65)
			return 64;
		else
			return fontIndex;
	}

	public void setShrink(short value) {
		target.setShrink(value);
	}

	public short getShrink() {
		return target.getShrink();
	}

	public short getHeight() {
		return target.getHeight();
	}

	public void setLocked(short value) {
		target.setCellFlagsSet(true);
		target.setLocked(value);
	}

	public void setHidden(boolean value) {
		target.setAlignmentFlagsSet(true);
		target.setHidden(value);
	}

	public boolean isWrapped() {
		return target.isWrapped();
	}

	public short getVerticalAlign() {
		return target.getVerticalAlign();
	}

	public void setVerticalAlign(short value) {
		target.setCellFlagsSet(true);
		target.setVerticalAlign(value);
	}

	/**
	 * Sets the text of this cell's record, creating the record if needed.
	 * 
	 * @param text the new text
	 */
	public void setText(String text) {
		BR workRecord = sheet.findRecord(this.index);
		if (workRecord == null)
			workRecord = sheet.createRecord(this.index);
		if (workRecord.isUnicode() && index <= 20) {
			throw new IllegalArgumentException(
							DiscreteAlphaIndexColorModel.H(""));
		}
		workRecord.setText(text);
	}

	/**
	 * @return the text of this cell's record, or null if there is no record
	 *         or it is a unicode record
	 */
	public String getFormulaText() {
		BR workRecord = sheet.findRecord(this.index);
		if (workRecord == null)
			return null;
		if (workRecord.isUnicode())
			return null;
		return workRecord.getText();
	}

	/**
	 * @return the linked cell, or null if there is none
	 */
	public CellReference getLinkedCell() {
		if (target.getLinkedIndex() == 0) {
			return null;
		} else {
			return new CellReference(target.getLinkedIndex(), sheet.getViewInfo(target.getLinkedIndex()), this.sheet);
		}
	}

	/**
	 * Copies the view info from another cell; when the sheets differ, the
	 * sheet index and font are mapped into this cell's sheet.
	 */
	public void copyFrom(CellReference reference) {
		target.copyFrom(reference.target);
		if (this.sheet != reference.sheet) {
			short newIndex = (short) this.sheet.findSheetIndex(reference.getText());
			this.setSheetIndex(newIndex);
			// recompute sheet references for the cached font
			PhotoSettings settings = this.sheet.createPhotoSettings();
			settings.copyFrom(reference.sheet.getSourceAt(reference.getColumnIndex()));
			FontSpec fontSpec = new FontSpec((short) this.sheet.addFont(settings), settings);
			this.setFont(fontSpec);
		}

	}
	
	/**
	 * Copies specific attributes from an existing cell.
	 */
	public void copyFrom(ImageTagSet tagSet) {
		if (tagSet instanceof CellReference) {
			copyFrom((CellReference) tagSet);
		} else {
			throw new IllegalArgumentException(
							DiscreteAlphaIndexColorModel.H(""));
		}
	}

	/**
	 * Sets the sheet index.
	 */
	public void setSheetIndex(short value) {
		target.setSheetIndex(value);
	}

	/**
	 * Accessor for the cell's merged state.
	 */
	public boolean isMerged() {
		return target.isMerged();
	}

	/**
	 * Sets the merged state of the cell.
	 */
	public void setMerged(boolean value) {
		target.setTextFlagsSet(true);
		target.setMerged(value);
	}

	public short getWrapMode() {
		return target.getWrapMode();
	}

	public void setFont(FontTag font) {
		setFont((FontSpec) font);
	}

	public void setRawFlags(short value) {
		target.setRawFlags(value);
	}

	// ImageTagSet's names for the members above, paired in their order within each signature

	public short getStart() {
		return getNumFormat();
	}

	public short getEnd() {
		return getBorderStyle();
	}

	public short getSpacing() {
		return getFillStyle();
	}

	public short getPadding() {
		return getWidth();
	}

	public short getRank() {
		return getRowSpan();
	}

	public short getLevel() {
		return getAlign();
	}

	public short getSpan() {
		return getColumnIndex();
	}

	public short getSampleCount() {
		return getRotation();
	}

	public short getAlternate() {
		return getIndent();
	}

	public short getBase() {
		return getRowIndex();
	}

	public short getTotal() {
		return getLocked();
	}

	public short getDepth() {
		return getFontFamily();
	}

	public short getTypeCode() {
		return getFontIndex();
	}

	public short getScale() {
		return getShrink();
	}

	public short getCode() {
		return getHeight();
	}

	public short getColor() {
		return getVerticalAlign();
	}

	public short getSize() {
		return getWrapMode();
	}

	public boolean hasAlpha() {
		return isHidden();
	}

	public boolean isActive() {
		return isWrapped();
	}

	public boolean isLocked() {
		return isMerged();
	}

	public void setSize(short value) {
		setFontFamily(value);
	}

	public void setRank(short value) {
		setColumnIndex(value);
	}

	public void setColor(short value) {
		setAlign(value);
	}

	public void setLevel(short value) {
		setIndent(value);
	}

	public void setIndex(short value) {
		setFillStyle(value);
	}

	public void setMode(short value) {
		setRowSpan(value);
	}

	public void setKind(short value) {
		setRowIndex(value);
	}

	public void setStart(short value) {
		setRotation(value);
	}

	public void setEnd(short value) {
		setNumFormat(value);
	}

	public void setCode(short value) {
		setFontIndex(value);
	}

	public void setAlternate(short value) {
		setFontCode(value);
	}

	public void setBase(short value) {
		setShrink(value);
	}

	public void setTotal(short value) {
		setLocked(value);
	}

	public void setSpacing(short value) {
		setVerticalAlign(value);
	}

	public void setPadding(short value) {
		setSheetIndex(value);
	}

	public void setValue(short value) {
		setRawFlags(value);
	}

	public void setActive(boolean value) {
		setWrapped(value);
	}

	public void setReadOnly(boolean value) {
		setHidden(value);
	}

	public void setFlag(boolean value) {
		setMerged(value);
	}

	public String getName() {
		return getText();
	}

	public EmptyMarker5 getMarker() {
		return getFontCell();
	}

	public EmptyMarker5 getMarkerValue() {
		return getDisplayCell();
	}

	public void setSizing(Sized sizing) {
		setFont((FontTag) sizing);
	}
}
