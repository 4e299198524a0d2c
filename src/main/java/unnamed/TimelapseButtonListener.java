/*
 * Action listener that, on any action event, asks the main window's preview panel to refresh,
 * reaching it through the static SolvaZoMain.mainWindow field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import solvazo.SolvaZoMain;

/**
*
* 按钮的action监听器，触发主窗口面板的更新
*
*/

public class TimelapseButtonListener implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        SolvaZoMain.mainWindow.previewPanel.refresh();
    }

    public TimelapseButtonListener(ImportDialog dialog){
    }

}
