/*
 * TransferHandler that offers only moves (2 is TransferHandler.MOVE). Each transfer carries the
 * data model's current selectedItem as a one-element list inside a FileListTransferable.
 */
package unnamed;

import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

import solvazo.Log;

public class ListTransferHandler extends TransferHandler {
   public final DataModel data;

   @Override
   public int getSourceActions(JComponent component) {
      return 2;
   }

   ListTransferHandler(DataModel data) {
      this.data = data;
   }

   @Override
   public Transferable createTransferable(JComponent component) {
      Log.log(ContinuedFraction.decode(""));
      List transferred = new ArrayList();
      transferred.add(this.data.selectedItem);
      return new FileListTransferable(this.data, transferred);
   }
}
