/*
 * Unnamed action that sets metadataToggle to the result of getPhotos().allHaveMetadata().
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RunAction2 extends AbstractAction {

	final MainWindow owner;

	RunAction2(MainWindow owner) {
		super();

		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		this.owner.metadataToggle.setValue(this.owner.getPhotos().allHaveMetadata());
	}
}
