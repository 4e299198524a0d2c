/*
 * Turns a mouse press and release on the preview panel into a crop box stored in a photo's mask
 * state. Press records the start point and release the end point, each as a panel fraction clamped
 * to 0..1. Release then maps both points through the orientation value into image coordinates
 * before storing them. A double-click first resets every photo's control set. Both handlers return
 * early when there are no photos, the main window is busy, preview is off, there is no photo list
 * or no index is selected.
 */
package solvazo.photo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

import solvazo.Messages;

import unnamed.OptionDialogs;
import unnamed.XorDecoderD;

class CropMouseAdapter extends MouseAdapter {
	final PreviewPanel owner;

	CropMouseAdapter(PreviewPanel previewPanel) {
		this.owner = previewPanel;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (owner.photos == null || owner.photos.size() == 0
				|| this.owner.app.mainWindow.isBusy()
				|| !owner.previewEnabled
				|| owner.photoList == null
				|| owner.selectedIndex < 0) {
			return;
		}
		// locked stays true from press to release; mouseReleased clears it before its guard, so it
		// is cleared even when the release is otherwise ignored.
		owner.locked = true;
		if (this.owner.app.mainWindow.getSelectionTable().getSelectedRowCount() <= 0) {
			this.owner.app.mainWindow.getSelectionTable().getSelectionModel().setSelectionInterval(0, 0);
		}
		if (e.getClickCount() == 2) {
			for (int i = 0; i < owner.photos.size(); i++) {
				owner.photos.get(i).getMaskState().resetControlSet();
				owner.repaint();
			}
			this.owner.app.mainWindow.applyPhotoChanges(true, this.owner.photos);
		}
		// For orientations above 4, whose mapping below swaps the axes, the position is measured
		// with getOffsetX/Y and getFitWidth/Height; otherwise the raw offsets and panel size are
		// used. Example: x 150, offsetX 50 and panelWidth 400 give panX 0.25.
		if (owner.orientation > 4) {
			owner.panX = (e.getX() - owner.getOffsetX()) / owner.getFitWidth();
			owner.panY = (e.getY() - owner.getOffsetY()) / owner.getFitHeight();
		} else {
			owner.panX = (float) (e.getX() - owner.offsetX) / owner.panelWidth;
			owner.panY = (float) (e.getY() - owner.offsetY) / owner.panelHeight;
		}
		if (owner.panX > 1) {
			owner.panX = 1;
		}
		if (owner.panY > 1) {
			owner.panY = 1;
		}
		if (owner.panX < 0) {
			owner.panX = 0;
		}
		if (owner.panY < 0) {
			owner.panY = 0;
		}
		owner.zoomX = owner.panX;
		owner.zoomY = owner.panY;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		owner.locked = false;
		if (owner.photos == null || owner.photos.size() == 0 || this.owner.app.mainWindow.isBusy() || !owner.previewEnabled || owner.photoList == null || owner.selectedIndex < 0) {
			return;
		}
		PhotoRecord photo = owner.photos.get(owner.selectedIndex);
		if (owner.orientation > 4) {
			owner.zoomX = (e.getX() - owner.getOffsetX()) / owner.getFitWidth();
			owner.zoomY = (e.getY() - owner.getOffsetY()) / owner.getFitHeight();
		} else {
			owner.zoomX = (float) (e.getX() - owner.offsetX) / owner.panelWidth;
			owner.zoomY = (float) (e.getY() - owner.offsetY) / owner.panelHeight;
		}
		if (owner.zoomX > 1) {
			owner.zoomX = 1;
		}
		if (owner.zoomY > 1) {
			owner.zoomY = 1;
		}
		if (owner.zoomX < 0) {
			owner.zoomX = 0;
		}
		if (owner.zoomY < 0) {
			owner.zoomY = 0;
		}
		// map the selection back to image coordinates according to the orientation
		double nx1 = owner.panX;
		double ny1 = owner.panY;
		double nx2 = owner.zoomX;
		double ny2 = owner.zoomY;
		// Orientations 2 to 4 flip x, flip both axes, or flip y. For 3, the point 0.25,0.1 becomes
		// 0.75,0.9.
		if (owner.orientation == 2) {
			nx1 = 1 - nx1;
			nx2 = 1 - nx2;
		}

		if (owner.orientation == 3) {
			nx1 = 1 - nx1;
			nx2 = 1 - nx2;
			ny1 = 1 - ny1;
			ny2 = 1 - ny2;
		}

		if (owner.orientation == 4) {
			ny1 = 1 - ny1;
			ny2 = 1 - ny2;
		}

		// Orientations 5 to 8 swap x and y and may flip them. For 6, panel point 0.25,0.1 becomes
		// image point 0.1,0.75.
		if (owner.orientation == 5) {
			nx1 = owner.panY;
			ny1 = owner.panX;
			nx2 = owner.zoomY;
			ny2 = owner.zoomX;
		}

		if (owner.orientation == 6) {
			nx1 = owner.panY;
			ny1 = 1 - owner.panX;
			nx2 = owner.zoomY;
			ny2 = 1 - owner.zoomX;
		}

		if (owner.orientation == 7) {
			nx1 = 1 - owner.panY;
			ny1 = 1 - owner.panX;
			nx2 = 1 - owner.zoomY;
			ny2 = 1 - owner.zoomX;
		}

		if (owner.orientation == 8) {
			nx1 = 1 - owner.panY;
			ny1 = owner.panX;
			nx2 = 1 - owner.zoomY;
			ny2 = owner.zoomX;

		}

		if (nx1 > 1) {
			nx1 = 1;
		}
		if (ny1 > 1) {
			ny1 = 1;
		}
		if (nx1 < 0) {
			nx1 = 0;
		}
		if (ny1 < 0) {
			ny1 = 0;
		}
		if (nx2 > 1) {
			nx2 = 1;
		}
		if (ny2 > 1) {
			ny2 = 1;
		}
		if (nx2 < 0) {
			nx2 = 0;
		}
		if (ny2 < 0) {
			ny2 = 0;
		}

		// Continues if the photo already has a custom crop, the two points differ, or Shift is
		// held; a plain click on an uncropped photo stops here.
		if (photo.getMaskState().isCustomized() || nx2 != nx1 || ny2 != ny1 || e.isShiftDown()) {
			// A box under 20 panel pixels in either direction is too small unless Shift is held.
			// For example, 0.04 across a 400-pixel panel is 16 pixels.
			if (((Math.abs(nx1 - nx2) * owner.panelWidth) < 20
					|| (Math.abs(ny1 - ny2) * owner.panelHeight) < 20)
					&& !e.isShiftDown()) {
				// selection too small: only a control-click resets the crop
				owner.repaint();
				if (!e.isControlDown() || !photo.getMaskState().isCustomized()) {
					return;
				}
				photo.getMaskState().setCustomized(false);
				owner.resetView();
			} else {
				// Shift widens the box by 0.02 on each side. These values are not clamped again,
				// so they can fall just below 0 or above 1.
				if (e.isShiftDown()) {
					nx1 = nx1 - 0.02f;
					ny1 = ny1 - 0.02f;
					nx2 = nx2 + 0.02f;
					ny2 = ny2 + 0.02f;
				}
				// Sorting makes x1,y1 the smaller corner and x2,y2 the larger one, whatever the
				// drag direction.
				if (nx1 > nx2) {
					double t = nx1;
					nx1 = nx2;
					nx2 = t;
				}
				if (ny1 > ny2) {
					double t = ny1;
					ny1 = ny2;
					ny2 = t;
				}
				ReferencePoints selectionSet = photo.getMaskState();
				// In mode 1, when the photo has no custom crop, a dialog decides the target.
				// Choice 0 stores the box in the list's shared selection and choice 1 in this
				// photo's mask state. Any other result repaints and stores nothing.
				if (this.owner.photos.getMode() == 1
						&& !photo.getMaskState().isCustomized()) {
					int choice = OptionDialogs.showChoice(
							this.owner.app.mainWindow,
							"" + Messages.translate(ColorProfileUtil.xorDecode("")) + "",
							Messages.translate(XorDecoderD.xorDecode("")),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.WARNING_MESSAGE,
							null,
							new String[] {
									Messages.translate(ColorProfileUtil.xorDecode("")),
									Messages.translate(XorDecoderD.xorDecode("")) },
							Messages.translate(ColorProfileUtil.xorDecode("")));
					if (choice == 0) {
						selectionSet = this.owner.photos.getSelection();
					} else if (choice != 0 && choice != 1) {
						owner.repaint();
						return;
					}
				}
				selectionSet.setX1((float) nx1);
				selectionSet.setY1((float) ny1);
				selectionSet.setX2((float) nx2);
				selectionSet.setY2((float) ny2);
				selectionSet.setCustomized(true);
			}
			this.owner.app.mainWindow.applyPhotoChanges(true, owner.photos);
			// With Alt held, selection moves to the next row unless the last row is already
			// selected.
			if (e.isAltDown()) {
				// move to the next photo
				int index = this.owner.app.mainWindow.getSelectionTable().getSelectedRow();
				if (index < this.owner.app.mainWindow.getSelectionTable().getRowCount() - 1) {
					this.owner.app.mainWindow.getSelectionTable().getSelectionModel().setSelectionInterval(
							index + 1, index + 1);
				}
			}
		}
	}
}
