/*
 * Cancels a background task when its row's second column is clicked in the photo table, using the
 * task stored in column 0 of the model.
 */
package solvazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import unnamed.BackgroundTask;

class CancelTaskMouseListener extends MouseAdapter {
		/*
		 * (non-Javadoc)
		 * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
		 */
		@Override
		public void mouseClicked(MouseEvent e) {
			int row=table.rowAtPoint(e.getPoint());
            int col=table.columnAtPoint(e.getPoint());
            // Only column 1 reacts; row 0's task is cancelled but stays listed, while tasks on
            // other rows are cancelled and removed from the model.
            if (col==1)
            {
            	final BackgroundTask task=(BackgroundTask)model.getValueAt(row, 0);
            	if (row==0)
            		task.cancel(true);
            	else
            	{
            		 task.cancel(true);
            		 ((ItemTableModel)table.getModel()).removeEntry(task);
            	}
            }
		}



		CancelTaskMouseListener(PhotoTable photoTable, ItemTableModel tableModel) {
			table=photoTable;
			model=tableModel;
		}

		final PhotoTable table;
		final ItemTableModel model;
	}
