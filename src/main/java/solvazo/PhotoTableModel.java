/*
 * Table model that shows a photo list as rows. Twelve fixed columns map to named per-photo fields.
 * Each column at or past the dynamic offset maps to a photo value at index column minus offset,
 * whose type comes from the adjustment registry. Reads and writes go through the photo records,
 * each write fires a cell update, and row additions notify listeners on the event thread.
 */
package solvazo;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import solvazo.settings.LRTSettings;

import unnamed.MinMaxPyramid;
import unnamed.SliderValue;
import unnamed.ColumnText;
import unnamed.AdjustmentRegistry;

public class PhotoTableModel extends AbstractTableModel {
    public static final int COL_SELECTED = 0;
    public static final int COL_INDEX = 1;
    public static final int COL_VALUE_A = 2;
    public static final int COL_VALUE_B = 3;
    public static final int COL_VALUE_C = 4;
    public static final int COL_NAME = 5;
    public static final int COL_VALUE_D = 6;
    public static final int COL_TAG_A = 7;
    public static final int COL_TAG_B = 8;
    public static final int COL_RATING_A = 9;
    public static final int COL_RATING_B = 10;
    public static final int COL_RATING_C = 11;
    public static final int COL_RESERVED_13 = 13;
    public static final int COL_RESERVED_14 = 14;
    public static final int COL_RESERVED_15 = 15;
    public static final int COL_RESERVED_16 = 16;
    /**
     * Column indices at or above dynamicColumnOffset are adjustment columns. With the default 12,
     * column 14 maps to adjustment index 2 and to the header name columnNames[2].
     */
    public static final int DEFAULT_FIXED_COLUMNS = 12;
    /**
     * This field is mutable and static, so changing it shifts the column mapping for every model
     * instance at once.
     */
    public static int dynamicColumnOffset = DEFAULT_FIXED_COLUMNS;

    /**
     * Zero on Windows and five elsewhere; it is added to the row height and the thumbnail size
     * below.
     */
    static final int BASE_OFFSET = SolvaZoMain.isWindows()?0:5;
    /**
     * Also used by isCellEditable: with the default offset, columns below 17 that are not the
     * selection or rating columns are read-only.
     */
    public static int minColumnWidth   = 5;
    private solvazo.photo.PhotoList photos;
    private String[] columnNames;


    /**
     * Header names are copied in order, and the vector must hold Strings or the cast fails.
     */
    public PhotoTableModel(Vector vHeaders) {
        photos = new solvazo.photo.PhotoList();
        columnNames = new String[vHeaders.size()];

        for(int i = 0; i < vHeaders.size(); ++i) {
            columnNames[i] = (String)vHeaders.elementAt(i);
        }

    }

    public static boolean isNumericColumn(int col) {
        return col==COL_RATING_A||col==COL_RATING_B||col==COL_RATING_C;
    }

    public int getRowCount() {
        return photos == null ? 0 : photos.size();
    }

    public int getColumnCount() {
        // Headers describe only the dynamic columns, so the fixed ones are added on top: three
        // headers give 15 columns.
        return columnNames.length + dynamicColumnOffset;
    }

    public solvazo.photo.PhotoRecord getPhoto(int row) {
        return photos.get(row);
    }

    /**
     * Column types are inferred from the first photo only. An empty list, or a null first record,
     * makes every column Object.
     */
    public Class getColumnClass(int c) {
        if(photos != null && photos.size() != 0 && photos.get(0) != null) {
            solvazo.photo.PhotoRecord firstRecord = photos.get(0);
            switch(c) {
                case COL_SELECTED:
                    return Integer.class;
                case COL_INDEX:
                    return Integer.class;
                case COL_VALUE_A:
                    if(firstRecord.getLocalDehaze() != null) {
                        return Double.class;
                    }
                case COL_VALUE_B:
                    if(firstRecord.getSharpness() != null && firstRecord.getHistory()!=null) {
                        return Double.class;
                    }
                case COL_VALUE_C:
                    if(firstRecord.getLocalDehaze() != null && firstRecord.getHistory()!=null) {
                        return Double.class;
                    }
                case COL_NAME:
                    if(firstRecord.getNotes() != null) {
                        return String.class;
                    }
                    break;
                case COL_VALUE_D:
                    break;
                case COL_TAG_A:
                    return String.class;
                case COL_TAG_B:
                    return String.class;
                case COL_RATING_A:
                    return Double.class;
                case COL_RATING_B:
                    return Double.class;
                case COL_RATING_C:
                    return Double.class;
                default: {
                    // dynamic adjustment columns
                    Object value = firstRecord.getValueAt(c - dynamicColumnOffset);
                    // An adjustment column whose registry label is empty uses SliderValue. Other
                    // adjustment columns report the class of the first photo's value, or Object
                    // when that value is null.
                    if(AdjustmentRegistry.getInstance().getLabel(c - dynamicColumnOffset).equals("")) {
                        return SliderValue.class;
                    }
                    if(value == null) {
                        return Object.class;
                    }
                    return value.getClass();
                }
            }
                // Reached after a break, for example by the detail column, or by the name column
                // when the first photo has no notes.
                return String.class;

        } else {
            return Object.class;
        }
    }

    public solvazo.photo.PhotoList getPhotos() {
        return photos;
    }

    /**
     * Writes past the last row, or to a null record, are ignored without firing an event.
     */
    public void setValueAt(Object oValue, int row, int col) {
        if(row >= this.photos.size()) {
            return;
        }

        solvazo.photo.PhotoRecord record = this.photos.get(row);
        if(record == null) {
            return;
        }

        switch(col) {
            case COL_SELECTED:
                // A ticked box stores mode 4 and a cleared one stores mode 0. The fall-through
                // into the next case only reaches its break.
                record.setMode(((Boolean)oValue).booleanValue()? 4:0);
            case COL_INDEX:
            case COL_VALUE_B:
            case COL_VALUE_C:
            case COL_NAME:
            case COL_VALUE_D:
                break;
            case COL_VALUE_A:
                // The cast unboxes, so the value must be a non-null Double.
                record.setLocalDehaze((double) oValue);
                break;
            case COL_TAG_A:
            case COL_TAG_B:
                break;
            case COL_RATING_A:
                record.setTempOffset((Double)oValue);
                break;
            case COL_RATING_B:
                record.setContrast((Double)oValue);
                break;
            case COL_RATING_C:
                record.setShadowLevel((Double)oValue);
                break;
            default:
                record.setValueAt(col - dynamicColumnOffset, oValue);
                break;
        }

        // Fires even for columns whose case stores nothing, such as the index and tag columns.
        fireTableCellUpdated(row, col);
    }

    public static int defaultRowHeight= 45+BASE_OFFSET;
    public static int thumbnailSize = 250+BASE_OFFSET;
    /**
     * The row count is taken on the calling thread. The loop then fires one cell update per row on
     * the event thread, so rows added in between are not included.
     */
    public void fireColumnUpdated(final int col) {

        final int thisRowCount= getRowCount();
        MainWindow.runOnEventThread(() -> {
            int FROM_ROW = 0;
            int TO_ROW = thisRowCount;
            for(int row = FROM_ROW; row < TO_ROW; ++row) {
                fireTableCellUpdated(row, col);
            }
        });
    }

    public boolean isCellEditable(int row, int col) {

        // The selection column and the three rating columns are always editable. Other columns
        // below minColumnWidth plus the offset never are.
        if(col==COL_SELECTED ||col==COL_RATING_A||col==COL_RATING_B||col==COL_RATING_C)
            return true;
            if(col < minColumnWidth +dynamicColumnOffset)
                return false;
            else {
                AdjustmentRegistry s = AdjustmentRegistry.getInstance();
                String label =s.getLabel(col - dynamicColumnOffset);
                // An adjustment column is editable only if its registry label names Double or
                // contains the decoded type name, and then only for rows that have a value. With
                // the offset at 12, column 20 checks label 8.
                if(!label.contains("java.lang.Double") &&
                        !label.contains(MinMaxPyramid.decodeString("")) ) {
                    return false;
                } else {
                    return getValueAt(row, col) != null;
                }
            }
    }

    /**
     * Synchronized so that concurrent adds compute the right last-row index; the insert event is
     * then posted to the event thread.
     */
    public synchronized void addRow(Object[] oValues) {
        this.photos.add(new solvazo.photo.PhotoRecord(oValues));
        final int row = photos.size() - 1;
        MainWindow.runOnEventThread(() -> fireTableRowsInserted(row, row));
    }

    public synchronized void addPhoto(solvazo.photo.PhotoRecord pinfo) {
        this.photos.add(pinfo);
        final int row = photos.size() - 1;
        MainWindow.runOnEventThread(() -> fireTableRowsInserted(row, row));
    }

    /**
     * Delegates to the photo list's getAllIndices, the same as getAllIndices below.
     */
    public int[] getSelectedIndices() {
        return this.photos.getAllIndices();
    }

    public static int[] selectedIndices = new int[]{};

    public Object getValueAt(int row, int col) {

        // Rows out of range, or with a null record, read as empty text, so the table draws a blank
        // cell.
        if(photos != null && photos.size() != 0 && row <= photos.size()-1 && photos.get(row) != null) {
            solvazo.photo.PhotoRecord photo  = photos.get(row);
            switch(col) {
                case COL_SELECTED:
                    return photo .getMaskFlag();
                case COL_INDEX:
                    // The index column shows zero-based row numbers unless countFromOne is set, in
                    // which case row 0 shows 1.
                    boolean oneBased = LRTSettings.getInstance().countFromOne;
                    return row + (oneBased?1:0);
                case COL_VALUE_A:
                    return photo.getLocalDehaze();
                case COL_VALUE_B:
                    // When the photo has an elapsed value, this column shows the elapsed seconds
                    // as a double instead of the sharpness.
                    if(photo.hasElapsed()) {
                        return (double)photo.getElapsedSeconds();
                    } else return photo.getSharpness();
                case COL_VALUE_C:
                    return photo.getTemperature();
                case COL_VALUE_D:
                    return photo.getDetailText();
                default:
                    return photo.getValueAt(col - dynamicColumnOffset);
                case COL_NAME:
                    return photo.getNotes();
                case COL_TAG_A:
                    return photo.getLabel();
                case COL_TAG_B:
                    return photo.getShutterText();
                case COL_RATING_A:
                    return photo.getTempOffset();
                case COL_RATING_B:
                    return photo.getContrast();
                case COL_RATING_C:
                    return photo.getShadowLevel();
            }
        } else {
            return "";
        }
    }

    /**
     * Fixed columns get decoded names, most of them translated and wrapped in html tags. Other
     * columns take the header name at column minus offset.
     */
    public String getColumnName(int col) {

        switch (col) {
            case COL_SELECTED:
                return MinMaxPyramid.decodeString("");
            case COL_INDEX:
                return ColumnText.decodeString("");
            case COL_VALUE_A:
                return "<html>"+Messages.translate(MinMaxPyramid.decodeString(""))+"</html>";
            case COL_VALUE_B:
                return "<html>"+ Messages.translate(ColumnText.decodeString(""))+"</html>";
            case COL_VALUE_C:
                return MinMaxPyramid.decodeString("");
            case COL_NAME:
                return "<html>"+ Messages.translate(ColumnText.decodeString(""))+"</html>";
            case COL_VALUE_D:
                return "<html>"+ Messages.translate(MinMaxPyramid.decodeString(""))+"</html>";
            case COL_TAG_A:
                return "<html>"+ Messages.translate(ColumnText.decodeString(""))+"</html>";
            case COL_TAG_B:
                return "<html>"+ Messages.translate(MinMaxPyramid.decodeString(""))+"</html>";
            case COL_RATING_A:
                return "<html>"+ Messages.translate(ColumnText.decodeString(""))+"</html>";
            case COL_RATING_B:
                return "<html>"+ Messages.translate(MinMaxPyramid.decodeString(""))+"</html>";
            case COL_RATING_C:
                return ColumnText.decodeString("");
        }
            String colName = columnNames[col - dynamicColumnOffset];
        return colName;

    }

    /**
     * Removes the photo from the photo list and fires no table event.
     */
    public void removeRow(int rowToDelete) {
        photos.removeAt(rowToDelete);
    }

    // the names the workers and panels call
    public int size() {
        return getRowCount();
    }

    public solvazo.photo.PhotoRecord get(int row) {
        return getPhoto(row);
    }

    public int[] getAllIndices() {
        return photos.getAllIndices();
    }

    public int[] getAllRows() {
        return getAllIndices();
    }

    /** The photos have changes that are not saved: a job that drops them asks first. */
    public boolean needsConfirmation() {
        return photos != null && photos.isDirty();
    }
}
