/*
 * Drop target handler that moves the main window's file chooser to a dropped folder. The drag
 * callbacks do nothing, so only the final drop has an effect.
 */
package solvazo;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Drop listener that shows the first dropped folder in the file chooser.
 */
class FileDropListener implements DropTargetListener {
	final MainWindow control;
	
	FileDropListener(final MainWindow control) {
		this.control = control;
	}

	public void dragEnter(final DropTargetDragEvent evt) {
	}
	
	public void dragExit(final DropTargetEvent arg0) {
	}

	public void dragOver(final DropTargetDragEvent evt) {
	}

	public void dropActionChanged(final DropTargetDragEvent arg0) {
	}

	@SuppressWarnings("unchecked")
	public void drop(final DropTargetDropEvent evt) {
		// The drop is accepted as a copy before its transfer data is read.
		evt.acceptDrop(DnDConstants.ACTION_COPY);
		final Transferable data = evt.getTransferable();
		final DataFlavor flavors[] = data.getTransferDataFlavors();
		for (final DataFlavor flavor : flavors) {
			try {
				if (flavor.isFlavorJavaFileListType()) {
					final List files = (List) data.getTransferData(flavor);
					for (final Iterator iterator = files.iterator(); iterator.hasNext(); ) {
						final File foundFile = (File)iterator.next();
						// Only the first directory in each list is used, and plain files are
						// skipped. A later file-list flavor can still move the chooser again.
						if (foundFile.isDirectory()) {
							control.fileChooser.setCurrentDirectory(foundFile);
							break;
						}
					}
				}
			} catch (final Exception e) {
				// A failing flavor is logged and the remaining flavors are still tried. The drop
				// is reported complete either way.
				e.printStackTrace();
			}
		}
		evt.dropComplete(true);
	}
}
