/*
 * Forwards every action event it receives to the onConfirm method of the license panel passed to
 * the constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener2 implements ActionListener {
    public DelegatingActionListener2(LicensePanel licensePanel) {
        target = licensePanel;
    }

    public final LicensePanel target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onConfirm(e);
    }

}
