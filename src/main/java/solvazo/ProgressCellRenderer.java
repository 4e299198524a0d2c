/*
 * Renders rows of a PhotoTable whose first column holds a BackgroundTask. Column 0 returns the
 * task's own progress bar, column 1 a label with the main window's task marker, and any later
 * column a label with the cell value's text. Rows whose first cell is null fall back to the
 * default renderer. The model is read from the PhotoTable given at construction, not from the
 * JTable argument.
 */
package solvazo;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import unnamed.BackgroundTask;

class ProgressCellRenderer extends DefaultTableCellRenderer {
  final PhotoTable table;
  
  ProgressCellRenderer( final PhotoTable table) { 
    super();
    this.table = table;
  }
  
  @Override
  public Component getTableCellRendererComponent( final JTable table, final Object Object, final boolean isSelected,
          final boolean hasFocus,
          final int rowInt, final int columnInt) {

    if (this.table.getModel().getValueAt(rowInt, 0) != null) {

      final BackgroundTask bt = (BackgroundTask)this.table.getModel().getValueAt(rowInt, 0);

      if (columnInt == 0) {
        JProgressBar pb = bt.getBar();

        // the first row also shows the progress counter
        final String progressString = bt.getText() + (rowInt==0 && bt.getText()!=null && bt.getText().length()>0 ? " ["+bt.getCurrentStep()+" | "+bt.getStepCount()+"]" : "");

        // With text "Saving" at step 3 of 10, row 0 shows "Saving [3 | 10]" and other rows show
        // "Saving"; an empty string leaves the bar's previous text in place.
        if (pb != null ) {
          MainWindow.runOnEventThread( () -> {
            pb.setMaximum(bt.getStepCount());
            pb.setStringPainted(true);
            pb.setValue(bt.getCurrentStep());
            
            if (!progressString.isEmpty()) {
              pb.setString(progressString);
              pb.setToolTipText(progressString);
            }  
          });
        }

        return pb;
      }

      if (columnInt == 1) {
        final JLabel label = new JLabel(SolvaZoMain.mainWindow.resources.taskMarker);
        return label;
      }

      // Columns from 2 up call toString on the cell value directly, so these cells need a non-null
      // value.
      return new JLabel(Object.toString());
    }

    return super.getTableCellRendererComponent(table, Object, isSelected, hasFocus, rowInt, columnInt);
  }
}
