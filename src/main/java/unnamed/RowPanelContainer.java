/*
 * Swing panel laid out as numRows stacked pairs: a dark header row, then a wrapper that holds a
 * 100-pixel strut, a content row and glue. Entry panels are registered by string key in the
 * entries table and placed, hidden, into one content row. showEntry, hideEntry and hideAll then
 * toggle their visibility, and the height helpers add up preferred sizes. Subclasses supply
 * onUpdate.
 */
package unnamed;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import solvazo.MainWindow;

public abstract class RowPanelContainer extends JPanel {

    private JPanel[] contentRows;
    private JPanel[] headerRows;
    public MainWindow owner;
    public ImageIcon icon = null;
    /**
     * Maps String keys to EntryPanel values; the lookups cast both, so anything else stored here
     * fails with ClassCastException.
     */
    public Hashtable entries = new Hashtable();

    public abstract void onUpdate();

    public int getHeaderRowsHeight() {
        float y = 0.0f;
        for (int n = 0; n < this.headerRows.length; n++) {
            y += (float) this.headerRows[n].getPreferredSize().height;
        }
        return (int) y;
    }

    /**
     * BoxLayout axis 1 stacks children vertically and axis 0 lines them up horizontally. Headers
     * and wrappers use grey 65 and content rows grey 55. Header borders pad 5, 7, 2 and 10 pixels
     * on the top, left, bottom and right.
     */
    public RowPanelContainer(MainWindow mw, int numRows) {
        this.headerRows = new JPanel[numRows];
        this.contentRows = new JPanel[numRows];
        setLayout(new BoxLayout(this, 1));
        this.owner = mw;
        this.icon = mw.resources.panelIcon;
        for (int n = 0; n < this.headerRows.length; n++) {
            this.headerRows[n] = new JPanel();
            this.headerRows[n].setOpaque(true);
            this.headerRows[n].setBackground(new Color(65, 65, 65));
            this.headerRows[n].setLayout(new BoxLayout(this.headerRows[n], 0));
            JPanel temp = new JPanel();
            temp.setLayout(new BoxLayout(temp, 0));
            temp.setOpaque(true);
            temp.setBackground(new Color(65, 65, 65));
            temp.add(Box.createHorizontalStrut(100));
            this.contentRows[n] = new JPanel();
            this.contentRows[n].setLayout(new BoxLayout(this.contentRows[n], 0));
            this.contentRows[n].setOpaque(true);
            this.contentRows[n].setBackground(new Color(55, 55, 55));
            temp.add(this.contentRows[n]);
            this.headerRows[n].setBorder(BorderFactory.createEmptyBorder(5, 7, 2, 10));
            temp.add(Box.createHorizontalGlue());
            add(this.headerRows[n]);
            add(temp);
        }
    }

    /**
     * Only entries that are currently visible count, so after hideAll this returns 0.
     */
    public int getVisibleHeight() {
        int y = 0;
        Enumeration keys = this.entries.keys();
        while (keys.hasMoreElements()) {
            EntryPanel entry = (EntryPanel) this.entries.get((String) keys.nextElement());
            if (entry.isVisible()) {
                y += entry.getPreferredSize().height;
            }
        }
        return y;
    }

    /**
     * Scans all keys linearly and returns null when no key equals the argument.
     */
    public EntryPanel getEntry(String key) {
        Enumeration keys = this.entries.keys();
        while (keys.hasMoreElements()) {
            String hmKey = (String) keys.nextElement();
            EntryPanel entry = (EntryPanel) this.entries.get(hmKey);
            if (hmKey.equals(key)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * A hidden entry is also reset, unlike in hideAll, which only changes visibility.
     */
    public void hideEntry(String key) {
        Enumeration keys = this.entries.keys();
        while (keys.hasMoreElements()) {
            String hmKey = (String) keys.nextElement();
            EntryPanel entry = (EntryPanel) this.entries.get(hmKey);
            if (hmKey.equals(key)) {
                entry.setVisible(false);
                entry.reset();
            }
        }
    }

    public void hideAll() {
        Enumeration keys = this.entries.keys();
        while (keys.hasMoreElements()) {
            EntryPanel entry = (EntryPanel) this.entries.get((String) keys.nextElement());
            entry.setVisible(false);
        }
    }

    /**
     * Returns the header row, not the content row, for rowIndex; an index outside 0 to numRows - 1
     * throws ArrayIndexOutOfBoundsException.
     */
    public JPanel getRow(int rowIndex) {
        return this.headerRows[rowIndex];
    }

    /**
     * Reusing a key replaces the table entry, but the earlier panel stays in its row. Each call
     * also appends glue after its panel, so entries sharing a row are spread apart by glue.
     */
    public void addEntry(String key, EntryPanel panelView, int rowIndex) {
        this.entries.put(key, panelView);
        panelView.setVisible(false);
        this.contentRows[rowIndex].add(panelView);
        this.contentRows[rowIndex].add(Box.createHorizontalGlue());
    }

    /**
     * Only the entry whose key matches is shown and refreshed; the others keep their visibility.
     */
    public void showEntry(String key) {
        Enumeration keys = this.entries.keys();
        while (keys.hasMoreElements()) {
            String hmKey = (String) keys.nextElement();
            EntryPanel entry = (EntryPanel) this.entries.get(hmKey);
            if (hmKey.equals(key)) {
                getSize();
                entry.setVisible(true);
                entry.refresh();
            }
        }
    }
}
