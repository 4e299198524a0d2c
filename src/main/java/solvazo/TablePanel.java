/*
 * Panel whose preferred height fits the preview table's rows, capped at a quarter of the main
 * window height, and whose width matches the content panel.
 */
package solvazo;

import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class TablePanel extends JPanel {
    final MainWindow window;

    TablePanel(MainWindow tableScrollPane, LayoutManager borderLayout) {
        super(borderLayout);
        window = tableScrollPane;
    }

    @Override
    public Dimension getPreferredSize() {
        int rowHeight = window.previewTable.getRowHeight();
        int numRows = window.tableModel.getRowCount();
        // The extra 20 pixels apply only when there are rows. For example, 3 rows of 50 give 170,
        // capped to 150 in a 600-pixel window; no rows give 0.
        int height =Math.min(rowHeight * numRows + ((numRows==0)? 0 :20),
                SolvaZoMain.mainWindow.getSize().height/4);
        int width = window.getContentPanel().getSize().width;
        return new Dimension(width, height);
    }
}
