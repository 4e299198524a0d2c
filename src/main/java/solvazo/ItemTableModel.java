/*
 * Two-column table model over a TaskManager. Row 0 is the current task and rows 1 to n are the
 * background tasks, so three background tasks give four rows. An inactive manager gives zero rows.
 * Column 0 yields the task object itself and column 1 a decoded text. A row with no task yields
 * null in both columns.
 */
package solvazo;

import javax.swing.table.AbstractTableModel;

import unnamed.BackgroundTask;
import unnamed.CellText;
import unnamed.TaskManager;

public class ItemTableModel extends AbstractTableModel {

    private TaskManager tableData;

    public int getRowCount() {
        if (tableData.isActive()) {
            if (tableData.getBackgroundTasks() != null) {
                // One row is added for the current task, which always occupies row 0 while the
                // manager is active.
                return 1 +tableData.getBackgroundTasks().length;
            }
            return 1;
        }
        return 0;
    }

    public Object getValueAt(int row, int column) {
        Object val = null;
        BackgroundTask task;
        if (row == 0) {
            task = tableData.getCurrentTask();
        }// select the current task
        else if (tableData.getBackgroundTasks() != null && row <= tableData.getBackgroundTasks().length) {
            task = (BackgroundTask)tableData.getBackgroundTasks()[row -1];
        }// select the task from the backgroundtasks
        else {
            task = null;
        }
        if (task != null) {
            switch (column) {
                case 0:
                    val = task;
                    break;
                case 1:
                    val = CellText.decode("");
                    break;
            }
        }
        return val;

    }

    public int getColumnCount() {
        return 2;

    }

    public ItemTableModel(TaskManager data) {
        this.tableData = data;

    }
    public void removeEntry(BackgroundTask task) {
        // This removes the task from the manager's task collection directly and fires no table
        // event, so the table only changes when something else fires an event or repaints.
        tableData.tasks.remove(task);

    }
}
