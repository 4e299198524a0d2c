/*
 * A mouse-motion listener that draws a dashed rubber-band selection rectangle on a preview panel
 * while the mouse is dragged. It keeps the selection in the panel's panX/panY (anchor corner) and
 * zoomX/zoomY (moving corner) fields as fractions from 0 to 1 of the image area. Orientations
 * above 4 measure that area with the panel's fit size and instance offsets; other orientations use
 * the static panel size and offsets. Each event draws the old rectangle again in XOR mode to erase
 * it, then moves the second corner to the pointer and draws the new rectangle.
 */
package solvazo.photo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import solvazo.SolvaZoMain;

class SelectionDragListener extends MouseMotionAdapter {

    final PreviewPanel canvas;

    @Override
    public void mouseDragged(MouseEvent e) {
        // Nothing is drawn or changed when there are no photos, preview is off, or the main window
        // is not ready.
        if (!(canvas.photos == null || canvas.photos.size() == 0 || canvas.previewEnabled == false || !SolvaZoMain.mainWindow.isReady())) {
            // With no table row selected, the first row is selected so that the selection applies
            // to a photo.
            if (SolvaZoMain.mainWindow.getTable().getSelectedRowCount() <= 0) {
                SolvaZoMain.mainWindow.getTable().getSelectionModel().setSelectionInterval(0, 0);
            }
            // The combination pan (0,1) with zoom (0,1) marks "no selection yet"; the pointer then
            // becomes the anchor. For example, a pointer 375 px right of offsetX on a 750 px wide
            // panel gives panX 0.5.
            if (canvas.panX == 0 && canvas.zoomX == 0 && canvas.panY == 1 && canvas.zoomY == 1)
            {
                // initial
                if (canvas.orientation > 4) {
                    canvas.panX = (double)(e.getX() - canvas.getOffsetX()) / (double)canvas.getFitWidth();
                    canvas.panY = (double)(e.getY() - canvas.getOffsetY()) / (double)canvas.getFitHeight();
                } else {
                    // The numerator is cast to float before dividing, so the result is a fraction
                    // rather than an integer quotient.
                    canvas.panX = (float) (e.getX() - PreviewPanel.offsetX) / PreviewPanel.panelWidth;
                    canvas.panY = (float) (e.getY() - PreviewPanel.offsetY) / PreviewPanel.panelHeight;
                }
                    
            }
            // Clamping keeps the anchor inside the image when the drag starts outside it.
            if (canvas.panX > 1) {
                canvas.panX = 1;
            }
            if (canvas.panY > 1) {
                canvas.panY = 1;
            }
            if (canvas.panX < 0) {
                canvas.panX = 0;
            }
            if (canvas.panY < 0) {
                canvas.panY = 0;
            }
            // XOR mode: drawing the previous rectangle again erases it before the new one is drawn
            Graphics2D g = (Graphics2D) canvas.getGraphics();
            g.setXORMode(java.awt.Color.LIGHT_GRAY);

            Stroke oldStroke = g.getStroke();
            Stroke dashed = new BasicStroke(2, BasicStroke.CAP_SQUARE,
                    BasicStroke.JOIN_MITER, 2, new float[]{3, 6}, 2);
            g.setStroke(dashed);

            // dx and dy are negative when the drag goes left or up from the anchor.
            double dx = canvas.zoomX - canvas.panX;
            double dy = canvas.zoomY - canvas.panY;
            // Fractions are turned into pixels. With panelWidth 750, panX 0.2 and zoomX 0.6, the
            // result is x = 150 and w = 300.
            int x = (int) ((double) PreviewPanel.panelWidth * canvas.panX);
            int y = (int) ((double) PreviewPanel.panelHeight * canvas.panY);
            int w = (int) ((double) PreviewPanel.panelWidth * dx);
            int h = (int) ((double) PreviewPanel.panelHeight * dy);
            if (canvas.orientation > 4) {
                x = (int) ((double) canvas.getFitWidth() * canvas.panX);
                y = (int) ((double) canvas.getFitHeight() * canvas.panY);
                w = (int) ((double) canvas.getFitWidth() * dx);
                h = (int) ((double) canvas.getFitHeight() * dy);
            }
            // A negative size is flipped so that x, y is the top-left corner. With panX 0.6 and
            // zoomX 0.2, x = 450 and w = -300 become x = 150 and w = 300.
            if (w < 0) {
                x += w;
                w = -w;
            }
            if (h < 0) {
                y += h;
                h = -h;
            }
            // This draws the rectangle from the current pan and zoom values. Under XOR it cancels
            // the one the previous event drew.
            try {
                if (canvas.orientation > 4) {
                    g.drawRect(x + (int)canvas.getOffsetX(), y + (int)canvas.getOffsetY(), w, h);
                } else {
                    g.drawRect(x + PreviewPanel.offsetX, y + PreviewPanel.offsetY, w, h);
                }
            }catch(final Throwable ex){
                // drawing errors are ignored
            }
            // The pointer position becomes the new moving corner, measured in the same space as
            // the anchor.
            if (canvas.orientation > 4) {
                canvas.zoomX = (double)(e.getX() - canvas.getOffsetX()) / (double)canvas.getFitWidth();
                canvas.zoomY = (double)(e.getY() - canvas.getOffsetY()) / (double)canvas.getFitHeight();
            } else {
                canvas.zoomX = (float) (e.getX() - PreviewPanel.offsetX) / PreviewPanel.panelWidth;
                canvas.zoomY = (float) (e.getY() - PreviewPanel.offsetY) / PreviewPanel.panelHeight;
            }
            // Clamping keeps the moving corner inside the image when the pointer leaves it.
            if (canvas.zoomX > 1) {
                canvas.zoomX = 1;
            }
            if (canvas.zoomY > 1) {
                canvas.zoomY = 1;
            }
            if (canvas.zoomX < 0) {
                canvas.zoomX = 0;
            }
            if (canvas.zoomY < 0) {
                canvas.zoomY = 0;
            }
            // The pixel rectangle is recomputed from the updated corner, in the same way as above.
            dx = canvas.zoomX - canvas.panX;
            dy = canvas.zoomY - canvas.panY;
            x = (int) ((double) PreviewPanel.panelWidth * canvas.panX);
            y = (int) ((double) PreviewPanel.panelHeight * canvas.panY);
            w = (int) ((double) PreviewPanel.panelWidth * dx);
            h = (int) ((double) PreviewPanel.panelHeight * dy);
            if(canvas.orientation > 4) {
                x = (int) ((double) canvas.getFitWidth() * canvas.panX);
                y = (int) ((double) canvas.getFitHeight() * canvas.panY);
                w = (int) ((double) canvas.getFitWidth() * dx);
                h = (int) ((double) canvas.getFitHeight() * dy);
            }
            if (w < 0) {
                x += w;
                w = -w;
            }
            if (h < 0) {
                y += h;
                h = -h;
            }
            // The new rectangle stays on screen until the next drag event erases it by drawing it
            // again.
            try {
                if (canvas.orientation > 4)
                    g.drawRect(x + (int)canvas.getOffsetX(), y + (int)canvas.getOffsetY(), w, h);
                else
                    g.drawRect(x + PreviewPanel.offsetX, y + PreviewPanel.offsetY, w, h);
            }catch(final Throwable ex){
                // drawing errors are ignored
            }
            // Only the stroke is put back; the XOR mode set above is left on this graphics object.
            g.setStroke(oldStroke);

        }
    }

    /**
     * The listener keeps the panel whose fields it both reads and writes.
     */
    SelectionDragListener(PreviewPanel canvas) {
        super();
        this.canvas = canvas;
    }
}
