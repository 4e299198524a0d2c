/*
 * Builds one still image from a folder of frames by painting a stripe of each sampled frame side
 * by side, horizontally or vertically, with an optional fade on each stripe's leading edge. A
 * folder chosen in browseOutput goes to loadSource, which lists the images, reads the first one's
 * size and ICC profile, proposes an output path and starts a preview task. Every slider or button
 * change runs updateSummary, which turns percentages and the file count into frameCount and
 * frameStep. renderFrames composes both previews and the full-size result, and renderTimelapse
 * writes that result to disk, so a source must be loaded before either runs.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.color.ICC_Profile;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import solvazo.SolvaZoMain;
import solvazo.Log;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.ThemeDefaults;
import solvazo.UiScale;
import solvazo.photo.PhotoRecord;
import solvazo.photo.SupportedImageFilter;
import solvazo.settings.LRTSettings;

/**
 * A dialog owned by the main window. Its public and package-private fields hold the loaded source,
 * the derived stripe counts and the current background task, and other classes in the same package
 * can reach them.
 */
public class CompositionDialog extends JDialog {

    /**
     * Owning main window. It is assigned in the constructor before initComponents, because the
     * plus, minus and cancel icons are read from its icons field. It is also used for progress
     * reporting, status text and the non-JPEG write argument in renderTimelapse.
     */
    public MainWindow application = null;

    /**
     * Folder currently loaded. updateSummary sets it to null whenever no usable frames are known,
     * and that in turn disables the preview button. browseOutput opens the chooser here when it is
     * set.
     */
    public File sourceDirectory = null;
    /**
     * Image files listed from sourceDirectory through the supported-image filter, or null after
     * resetState. The first entry supplies the size, the ICC profile, the output extension and the
     * summary text.
     */
    public File[] sourceFiles = null;
    /**
     * Pixel size of the first listed file. renderTimelapse renders at this size, and any later
     * frame of a different size is resized to it, so frames of mixed size are stretched rather
     * than rejected.
     */
    public Dimension sourceSize = null;

    /**
     * Number of stripes actually composed. updateSummary sets it to the smaller of the stripes
     * slider and the number of files inside the start/end range, and renderFrames loops this many
     * times.
     */
    public int frameCount = 0;
    /**
     * Crop span divided by frameCount, never below 1. In this class it is only shown in the step
     * label.
     */
    public int frameStep = 0;
    /**
     * Crop start in pixels along the chosen axis, set by updateSummary. renderFrames computes its
     * own crop start from the slider instead of reading this field.
     */
    public int cropStartPixels = 0;

    /**
     * Reads each frame scaled to a requested size. renderFrames passes !preview as the last
     * argument, so preview and final renders make different calls to it.
     */
    public ImageLoader renderer = new ImageLoader();
    /**
     * Image shown in the preview canvas. While it is null, paintPreview draws the application logo
     * with a margin instead.
     */
    public BufferedImage previewImage;

    /**
     * Fixed preview canvas size in pixels. The constructor pins previewPanel to exactly this size,
     * and paintPreview fits images into it.
     */
    public final int previewWidth = 450;
    public final int previewHeight = 300;
    /**
     * Set when a preview should stop. renderFrames checks it in the preview branch to drop its
     * image and leave the loop, and startPreviewWorker checks it before cancelling the running
     * task.
     */
    boolean cancelRequested = false;

    /**
     * Chooser start folder when nothing is loaded. It is read once from the last composition path
     * in the settings when the dialog is built; browseOutput later updates the setting but not
     * this field.
     */
    public File defaultPath = new File(LRTSettings.getInstance().compositionLastPath);

    /**
     * Renders all given frames at the loaded source size and writes the result, returning the
     * written file or null. Every failure, including any Throwable from rendering, is logged and
     * turned into null instead of propagating. sourceSize must have been set by loadSource;
     * otherwise the resulting exception is caught and null is returned.
     */
    public File renderTimelapse(File[] srcFiles) {
        BufferedImage outputImage = null;
        try {
            // The target starts as the path currently shown in the output field, whether typed by
            // the user or proposed by loadSource.
            File ret = new File(outputPathField.getText());

            // preview is false here, so progress goes to the main window's progress display and
            // the dialog's own progress bar is left alone.
            outputImage = renderFrames(srcFiles, false, sourceSize.width, sourceSize.height);
            if (outputImage == null) {
                Log.log(Strings.get(""));
                return null;
            }
            // When overwriting is off, each loop pass rebuilds the candidate from the output
            // field's path, with counter i formatted between the base name and the extension.
            // Because it starts from that path each time, suffixes do not pile up: the first pass
            // uses 1, the next uses 2, and so on while the current name exists.
            if (!overwriteCheckBox.isSelected()) {
                int i = 1;
                while (!Labels.get("").isEmpty() && ret.exists()) {
                    File newFile = new File(outputPathField.getText());
                    ret = new File(newFile.getParent() + File.separator + FileUtils.baseName(newFile) + ""
                            + String.format(Labels.get(""), i)
                            + "" + FileUtils.getFileExtension(newFile));
                    i++;
                }
            }
            // The lower-cased extension of the final target picks the JPEG branch by prefix match,
            // so upper-case extensions are treated the same way.
            String output = FileUtils.getFileExtension(ret).toLowerCase();
            boolean jpeg = output.startsWith(Strings.get(""));

            // write the image; a JPEG gets the source's ICC profile
            try {
                Log.log("" + outputImage.getWidth()
                        + "" + outputImage.getHeight());
                
                // When the source carried an ICC profile, its bytes are written to a fixed path in
                // the temp directory. Any old copy is deleted first so the stream writes a fresh
                // file. A write error is only printed, and the image write below still runs.
                File iccPath = null;
                if (iccProfile != null) {
                    iccPath = new File(SolvaZoMain.getTempDir() + File.separator + "");
                    if (iccPath.exists()) {
                        iccPath.delete();
                    }
                    try {
                        FileOutputStream fos = new FileOutputStream(iccPath);
                        fos.write(iccProfile.getData());
                        fos.close();
                        Log.log("" + iccPath.getPath());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                    
                // The third argument depends on the format: the profile file for JPEG output (null
                // when the source had no profile), and the main window's tempOutput otherwise.
                boolean writeSuccess = ImageUtils.writeImage(outputImage, jpeg, 
                        jpeg ? iccPath : application.tempOutput , ret);

                // A false result is logged and reported as null, so callers only get a file back
                // after a successful write.
                if (!writeSuccess) {
                    Log.info(Labels.get(""));
                    return null;
                } else {
                    Log.trace(""
                            + ret.getPath());
                    return ret;
                }
            } catch (IOException ex) {
                // I/O errors from the write are logged under their own message. Anything else
                // thrown in the whole method lands in the outer Throwable handler.
                Log.logError(Strings.get(""), ex);
                return null;
            }
        } catch (Throwable ex) {
            Log.logError(Labels.get(""), ex);
            return null;
        }
    }

    /**
     * Builds the widgets, adds the icon cancel button and the progress row, then restores the last
     * used options from the settings. application must be assigned before initComponents, which
     * reads its icons.
     */
    public CompositionDialog(MainWindow frame, boolean modal) {
        super(frame, modal);
        this.application = frame;
        initComponents();
        ((JPanel) this.getContentPane()).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        setTitle(Messages.translate(Strings.get("")));
        
        // Turns off ImageIO's disk cache, so image streams are buffered in memory rather than in
        // temporary files.
        ImageIO.setUseCache(false);       

        // replace the cancel button with an icon button placed next to the progress bar
        cancelButton = new JButton(frame.icons.stopIcon);
        // From here the cancelButton field refers to this icon button. The text button that
        // initComponents placed in the main layout keeps its own listener, so both buttons end in
        // cancelRender.
        cancelButton.setBorder(null);
        cancelButton.addActionListener(this::cancelRender);

        // configure progress bar
        progressBar.setStringPainted(true);
        progressBar.setString("");
        progressBar.setFont(progressBar.getFont().deriveFont(UiScale.getInstance().getEightyPercentSize()));
        // Glue above and below the horizontal row centres the progress bar and the cancel icon
        // vertically inside progressPanel. A 5-pixel strut and side and bottom padding space them
        // from the panel edges.
        Box box = Box.createVerticalBox();
        box.setBorder(BorderFactory.createEmptyBorder(
                0, 5, 10, 5));
        box.add(Box.createVerticalGlue());
        box.add(Box.createVerticalStrut(5));
        Box hbox = Box.createHorizontalBox();
        hbox.add(progressBar);
        hbox.add(cancelButton);
        box.add(hbox);
        box.add(Box.createVerticalGlue());
        // Kept hidden until a preview render shows it from renderFrames, which hides it again
        // after the last stripe or on cancel.
        progressPanel.setVisible(false);
        progressPanel.add(box);

        // The label text gets a platform-specific suffix chosen by an operating-system check, and
        // the checkbox state is restored from the settings.
        revealCheckBox.setText(Messages.translate(Strings.get("")) + " " + (SolvaZoMain.isWindows() ? Labels.get("") : Strings.get("")));        
        revealCheckBox.setSelected(LRTSettings.getInstance().renderReveal);    
        
        // Restoring these values fires the slider listeners, which run updateSummary. With no
        // source loaded, that only refreshes labels, resets the stripes maximum to 200 and keeps
        // the preview button disabled. Sliders clamp stored values to their ranges. Horizontal
        // stays selected unless the stored direction matches the value checked here.
        overwriteCheckBox.setSelected(LRTSettings.getInstance().compositionOverwrite);
        if (LRTSettings.getInstance().compositionDirection.equalsIgnoreCase("")) {
            verticalRadio.setSelected(true);
        }
        invertCheckBox.setSelected(LRTSettings.getInstance().compositionInvert);
        transitionSlider.setValue(LRTSettings.getInstance().compositionTransition);
        stripesSlider.setValue(LRTSettings.getInstance().compositionStripes);
 
        this.application = frame;
        // Preferred, minimum, maximum and current size are all set, so the layout cannot stretch
        // or shrink the canvas away from the size paintPreview assumes.
        previewPanel.setPreferredSize(new Dimension(previewWidth, previewHeight));
        previewPanel.setMinimumSize(new Dimension(previewWidth, previewHeight));
        previewPanel.setMaximumSize(new Dimension(previewWidth, previewHeight));
        previewPanel.setSize(new Dimension(previewWidth, previewHeight));
    }

    /**
     * Created lazily on the first browse and then reused, so later browses reopen the same chooser
     * rather than building a new one.
     */
    public SourceChooserDialog folderChooser = null;
    /**
     * Colour profile read from the first source file in loadSource, or null. renderTimelapse
     * writes it beside JPEG output.
     */
    ICC_Profile iccProfile = null;

    /**
     * Paints a dark background, then the preview image or, when there is none, the logo with a 10%
     * margin. The image is scaled down to fit while keeping its aspect ratio, centred, and finally
     * framed by a 1-pixel darker rectangle. Images smaller than the canvas are drawn at their own
     * size, not enlarged.
     */
    final void paintPreview(Graphics g, JPanel panel) {
        // draw preview window content
        Graphics2D g2 = (Graphics2D) g;

        int canvasWidth = previewWidth;
        int canvasHeight = previewHeight;

        g2.setColor(new Color(60, 60, 60));
        g2.fillRect(0, 0, canvasWidth, canvasHeight);

        BufferedImage imageToDraw = previewImage;
        float margin = 0.0f;
        if (imageToDraw == null) {
            imageToDraw = SolvaZoMain.getLogoImage();
            margin = 0.1f;
        }
        int width = imageToDraw.getWidth();
        int height = imageToDraw.getHeight();
        // The ratio comes from the unscaled image and is reused by both fitting steps. A 1200x800
        // preview (margin 0) gets width 450 and height 450*0.667 = 300, which already fits. A
        // 300x900 image passes the width step, and the height step gives 300 high by 300/3 = 100
        // wide.
        float whRatio = (float) imageToDraw.getHeight() / (float) imageToDraw.getWidth();

        // Width is limited first, then height. The second step can narrow the image again, so the
        // result fits both bounds. With the logo's margin of 0.1, the limits are 405 by 270.
        if (width > canvasWidth - canvasWidth * margin) {
            width = canvasWidth - (int) (canvasWidth * margin);
            height = (int) (width * whRatio);
        }
        if (height > canvasHeight - canvasHeight * margin) {
            height = canvasHeight - (int) (canvasHeight * margin);
            width = (int) (height / whRatio);
        }

        if (imageToDraw != null) {
            // Shifting the origin by 1 and shrinking the size by 1 keeps the image inside the
            // frame rectangle painted afterwards.
            g2.drawImage(imageToDraw, canvasWidth / 2 - width / 2 + 1, canvasHeight / 2 - height / 2 + 1,
                    width - 1, height - 1, this);
        }
        g2.setColor(new Color(30, 30, 30));
        g2.drawRect(0, 0, canvasWidth - 1, canvasHeight - 1);
    }

    /**
     * Composites stripes from frames into one image of the given size and returns it. It returns
     * null for an empty list, a zero size, a failed first read, an interrupt or a preview cancel.
     * The array is sorted in place, in reverse when invert is ticked, so callers see the new
     * order. The first sampled frame becomes the full background, and each later one covers from
     * its stripe start onward.
     */
    public BufferedImage renderFrames(File[] frames, boolean preview, int width, int height) {
        if (frames == null || frames.length == 0) {
            return null;
        }
        // The parent folder is taken from the first entry before sorting and is used only in the
        // progress text.
        File srcDirectory = frames[0].getParentFile();

        if (invertCheckBox.isSelected()) {
            // File ordering compares path names as text, so frames are taken in name order and
            // numbers without leading zeros sort as strings, putting 10 before 2.
            Arrays.sort(frames, Collections.reverseOrder());
        } else {
            Arrays.sort(frames);
        }

        BufferedImage image = null;
        BufferedImage frame = null;

        Graphics2D g2 = null;

        if (height == 0 || width == 0) {
            return null;
        }

        // Refreshes frameCount from the current sliders, so the loop uses the stripe count the
        // user sees.
        updateSummary();

        // Final renders report to the main window with frameCount as the maximum. Previews use the
        // dialog's own progress bar inside the loop instead.
        if (!preview) {
            application.showProgress(Strings.get(""),
                    Messages.translate(Labels.get("")) + "" + srcDirectory.getName(), 0, frameCount);
        }

        for (int i = 0; i < frameCount; i++) {
            // Interrupting the thread that runs this loop ends it with a null result. The check
            // runs once per stripe.
            if (Thread.currentThread().isInterrupted()) {
                image = null;
                break;
            }

            if (preview) {
                // The loop counter is copied into an effectively final local so the queued lambda
                // can read it. The bar update is handed to invokeLater while the loop keeps
                // working.
                final int i_copy = i;
                MainWindow.invokeLater(() -> {
                    progressPanel.setVisible(true);
                    progressBar.setMaximum(frameCount);
                    progressBar.setValue(i_copy + 1);
                });
                MainWindow.updateProgress(i + 1, frameCount);
            } else {
                application.showProgress(Strings.get(""),
                        Messages.translate(Labels.get("")) + "" + srcDirectory.getName(),
                        i + 1, frameCount);
            }
            // Stripe i samples the sorted files evenly across the whole array. With 100 files and
            // frameCount 5, the step is 100/4 = 25, giving indices 0, 25, 50, 75 and 100, with the
            // last clamped to 99. A single stripe uses index 0.
            int frameIndex = 0;
            if (frameCount > 1) {
                frameIndex = (int) (((double) frames.length / (frameCount - 1)) * i);
            }
            if (frameIndex >= frames.length - 1) {
                frameIndex = frames.length - 1;
            }
            File frameFile = frames[frameIndex];
            try {
                // The first successful read becomes the canvas and gets the Graphics used for
                // every later stripe. frame stays null on that pass, so no stripe is drawn for it.
                // If that read throws, image stays null and the next file is tried as the canvas.
                if (image == null) {
                    image = renderer.readScaled(frameFile, width, height, !preview);
                    if (image == null) {
                        return null;
                    }
                    if (image.getWidth() != width || image.getHeight() != height) {
                        // Frames whose size differs from the target are resized with bilinear
                        // interpolation.
                        image = PhotoRecord.resize(image, width, height,
                                RenderingHints.VALUE_INTERPOLATION_BILINEAR,
                                false, true);
                    }
                    g2 = image.createGraphics();
                } else {
                    frame = renderer.readScaled(frameFile, width, height, !preview);
                    // Each later frame is copied into a fresh ARGB image. This gives it an alpha
                    // channel the fade below can write into, and the fade changes only the copy.
                    frame = copyImage(frame);

                    if (frame != null && (frame.getWidth() != width || frame.getHeight() != height)) {
                        frame = PhotoRecord.resize(frame, width, height,
                                RenderingHints.VALUE_INTERPOLATION_BILINEAR,
                                false, true);
                    }
                }
            } catch (IOException ex) {
                Log.logError("" + frameFile.getPath(), ex);
            }

            // cut this frame's stripe and fade its leading edge in
            if (frame != null) {
                // Crop bounds along the chosen axis, in integer pixels: cropStart is the start
                // slider's share of the size, and cropEnd is the part beyond the end slider. With
                // width 1000, crop sliders at 10 and 90 and 8 stripes: cropStart = 100, cropEnd =
                // 100, cropWidth = 800/8 = 100, and stripe 3 starts at 400.
                boolean hoizontal = horizontalRadio.isSelected();
                int cropStart = hoizontal ? ((int) (width * cropStartSlider.getValue() / 100)) : ((int) (height * cropStartSlider.getValue() / 100));
                int cropEnd = hoizontal ? (width - ((int) (width * cropEndSlider.getValue() / 100))) : (height - ((int) (height * cropEndSlider.getValue() / 100)));
                int cropWidth = ((hoizontal ? width : height) - cropStart - cropEnd) / frameCount;
                int frameStart = i * cropWidth + cropStart;
                
                // The subimage runs from the stripe start to the far edge and shares pixels with
                // frame. The next stripe is painted over everything past its own start, so each
                // frame stays visible only up to the following stripe.
                BufferedImage draw;
                if (horizontalRadio.isSelected()) {
                    draw = frame.getSubimage(frameStart, 0, width - frameStart, height);
                } else {
                    draw = frame.getSubimage(0, frameStart, width, height - frameStart);
                }
                // The fade applies only when stripes are wider than 1 pixel and transition is
                // above 1. The gradient runs from fully transparent at the stripe's leading edge
                // to opaque at transition percent of the stripe width; for example, 50 on a
                // 100-pixel stripe fades over 50 pixels. Past that point the end colour holds, so
                // the rest stays opaque.
                if (cropWidth > 1) {
                    if (transitionSlider.getValue() > 1) {
                        Graphics2D gfx = draw.createGraphics();
                        float[] dist = {0, 1};
                        Color[] colors = {new Color(0, 0, 0, 0), new Color(0, 0, 0, 255)};
                        LinearGradientPaint p = horizontalRadio.isSelected()
                                ? new LinearGradientPaint(0, 0,
                                        (int) (((float) cropWidth) * ((float) transitionSlider.getValue()) / 100),
                                        0, dist, colors)
                                : new LinearGradientPaint(0, 0, 0,
                                        (int) (((float) cropWidth) * ((float) transitionSlider.getValue()) / 100),
                                        dist, colors);
                        gfx.setPaint(p);
                        // DstIn keeps the stripe's colours and multiplies their alpha by the
                        // gradient's alpha. The rectangle has the canvas size but is clipped to
                        // the subimage.
                        gfx.setComposite(AlphaComposite.DstIn);
                        Rectangle2D rect = new Rectangle2D.Float(0, 0, image.getWidth(), image.getHeight());
                        gfx.fill(rect);
                        gfx.dispose();
                    }
                }

                // SrcOver lets the faded edge blend into the stripes already on the canvas. The
                // stripe is placed at frameStart on the x axis in horizontal mode and on the y
                // axis otherwise.
                g2.setComposite(AlphaComposite.SrcOver);
                if (horizontalRadio.isSelected()) {
                    g2.drawImage(draw, frameStart, 0, new Color(0, 0, 0, 0), null);
                } else {
                    g2.drawImage(draw, 0, frameStart, new Color(0, 0, 0, 0), null);
                }

                if (!preview) {
                    if (!Thread.currentThread().isInterrupted() && i == frameCount - 1) {
                    }
                } else {
                    // Previews clear the bar and the global progress after the last stripe or on a
                    // cancel request, and a cancel also drops the partial image.
                    if (i == frameCount - 1 || cancelRequested) {
                        MainWindow.invokeLater(() -> {
                            progressBar.setMaximum(0);
                            progressBar.setValue(0);
                            progressPanel.setVisible(false);
                        });
                        MainWindow.updateProgress(0, 0);
                        if (cancelRequested) {
                            image = null;
                            break;
                        }
                    }
                }
            }
        }
        // The canvas Graphics is released once, after the loop. image is null here after an
        // interrupt or cancel.
        g2.dispose();
        return image;
    }    
    /**
     * Draws source into a new image of the same size that has an alpha channel. A null source is
     * passed through unchanged.
     */
    private static BufferedImage copyImage(BufferedImage source) {
        if (source != null) {
            BufferedImage b = new BufferedImage(source.getWidth(),
                    source.getHeight(), java.awt.image.BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = b.createGraphics();
            g.drawImage(source, 0, 0, null);
            g.dispose();
            return b;
        }
        return source;
    }    

    /**
     * Queues the wait cursor through MainWindow.invokeLater rather than setting it directly;
     * showDefaultCursor restores the normal cursor the same way.
     */
    public void showWaitCursor() {
        MainWindow.invokeLater(() -> {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        });
    }

    public void showDefaultCursor() {
        MainWindow.invokeLater(() -> {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        });
    }

    /**
     * Step size for the plus and minus buttons: 5 when the event's modifiers pass the
     * menu-shortcut mask test, else 10 when SHIFT_MASK is set, else 1. The shortcut test wins when
     * both pass. The slider clamps the result to its range, and its change listener then keeps
     * start below end.
     */
    private void increaseStart(ActionEvent event) {
        int i = 1;
        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            i = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            i = 10;
        }
        startSlider.setValue(startSlider.getValue() + i);
    }

    /**
     * Same stepping as increaseStart, applied to the end slider. onEndChanged pushes the end back
     * above the start if needed.
     */
    private void increaseEnd(ActionEvent event) {
        int i = 1;
        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            i = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            i = 10;
        }
        endSlider.setValue(endSlider.getValue() + i);
    }

    /**
     * Shows the new stripe count and recalculates. updateSummary may lower this slider again,
     * which fires this listener once more. The chain stops because a slider only notifies on an
     * actual change of value.
     */
    private void onStripesChanged(ChangeEvent evt) {
        JSlider src = (JSlider) evt.getSource();
        stripesValueLabel.setText("" + src.getValue());
        updateSummary();
    }

    /**
     * Opens and registers a modal progress dialog owned by this dialog. It also stores the current
     * options in the settings so the next dialog restores them.
     */
    final void acceptSettings(ActionEvent event) {
        // start rendering and persist the settings
        application.progressDialog = new ProgressDialog(this,
                Strings.get(""),
                Messages.translate(Labels.get("")),
                true);
        MainWindow.progressDialogs.register(application.progressDialog);

        LRTSettings.getInstance().compositionOverwrite = overwriteCheckBox.isSelected();

        // The stored direction string is what the constructor compares against when deciding
        // whether to select the vertical button.
        LRTSettings.getInstance().compositionDirection = horizontalRadio.isSelected() ? "" : "";
        LRTSettings.getInstance().compositionInvert = invertCheckBox.isSelected();
        LRTSettings.getInstance().compositionTransition = transitionSlider.getValue();
        LRTSettings.getInstance().compositionStripes = stripesSlider.getValue();

        // keep the dialog open while Ctrl or Shift is held
        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) == 0
                && (event.getModifiers() & ActionEvent.SHIFT_MASK) == 0) {
            // browseOutput's batch mode passes SHIFT_MASK, so the dialog stays up between folders
            // and is hidden once at the end.
            setVisible(false);
        }
    }

    final void onRefreshClicked(ActionEvent event) {
        // reload preview when refresh button clicked
        startPreviewWorker();
    }

    /**
     * Cancels a running task with interruption, which renderFrames notices between stripes. The
     * dialog is hidden in every case, even when no task is running.
     */
    private void cancelRender(ActionEvent event) {
        if (task != null && !task.isDone() && !task.isCancelled()) {
            task.cancel(true);
            cancelRequested = false;
        }
        setVisible(false);
    }

    /**
     * Lets the user pick one or more source folders. The chooser opens at the loaded folder or the
     * remembered default and blocks in waitForSelection. Any selection is saved as the last path
     * before a result of -1 ends the method. Several folders are processed one after another after
     * a yes/no confirmation; a single folder is loaded for editing.
     */
    final void browseOutput(ActionEvent event) {
        File file = sourceDirectory;
        if (file == null) {
            file = defaultPath;
        }

        if (folderChooser == null) {
            // instantiate chooser dialog
            folderChooser = new SourceChooserDialog(
                    Messages.translate(Strings.get("")), this, file);
            folderChooser.setLocationRelativeTo(browseButton);
            folderChooser.setModal(true);
        }

        folderChooser.setVisible(true);
        folderChooser.waitForSelection();

        File selected = folderChooser.getSelectedFile();
        if (selected != null) {
            LRTSettings.getInstance().compositionLastPath = selected.getPath();
        }
        folderChooser.getSelectedFiles();

        if (folderChooser.getResult() == -1) {
            return;
        }
        Log.log("" + folderChooser.getSelectedFile());
        if (folderChooser.getSelectedFiles().length > 1) {
            // The question includes how many folders were selected, and the last argument sets the
            // option preselected in the dialog.
            int response = Dialogs.showOptionDialog(this,
                    "" + Messages.translate(Labels.get(""))
                    + "" + folderChooser.getSelectedFiles().length + " "
                    + Messages.translate(Strings.get(""))
                    + "" + Messages.translate(Labels.get("")) + "",
                    Messages.translate(Strings.get("")),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    new String[]{Messages.translate("YES"), Messages.translate("")},
                    Messages.translate(""));

            // Each folder is loaded, which also starts its preview task, and then accepted with
            // SHIFT_MASK so the dialog stays open. Afterwards the source field is cleared and the
            // dialog is hidden.
            if (response == JOptionPane.YES_OPTION) {
                for (int i = 0; i < folderChooser.getSelectedFiles().length; i++) {
                    loadSource(folderChooser.getSelectedFiles()[i]);
                    this.acceptSettings(new ActionEvent(this,
                            ActionEvent.ACTION_PERFORMED, "", ActionEvent.SHIFT_MASK));
                }
                this.sourcePathField.setText("");
                setVisible(false);
            }
        } else if (folderChooser.getSelectedFile() != null) {
            this.loadSource(folderChooser.getSelectedFile());
        }
    }

    /**
     * Loads a folder as the source: lists its images and reads the first file's size. It then
     * fills the source, resolution and summary labels, proposes an output path and caps the
     * stripes slider. Finally it reads the ICC profile, starts a preview and enables the controls.
     * An empty folder or an unreadable size resets the dialog instead.
     */
    private void loadSource(File source) {
        sourceDirectory = source;

        Log.log(Labels.get(""));

        // The assignment inside the condition stores the filtered listing, and an empty listing
        // resets the dialog.
        if (sourceDirectory == null || (sourceFiles = sourceDirectory.listFiles(SupportedImageFilter.getInstance())).length <= 0) {
            resetState();
        } else {
            if (sourceFiles != null && sourceFiles[0] != null) {
                sourceSize = ImageUtils.readDimensions(sourceFiles[0]);
            }

            // Without a size nothing can be rendered, so the dialog is reset and the method
            // returns early.
            if (sourceSize == null) {
                resetState();
                updateSummary();
                return;
            }

            resolutionLabel.setText(sourceSize.width + ""
                    + sourceSize.height + "");
            
            sourcePathField.setText(sourceDirectory.getPath());

            // The output name is the folder name plus an ending chosen by whether the first
            // frame's extension marks it as JPEG. It is placed in the folder's parent directory,
            // beside the source folder.
            String output = FileUtils.getFileExtension(sourceFiles[0]).toLowerCase();
            boolean isJpeg = output.startsWith(Strings.get(""));
            String name = sourceDirectory.getName() + "" + (isJpeg ? "" : "");
            if (!Labels.get("").isEmpty() && name.startsWith(Labels.get(""))) {
                name = name.substring(4, name.length());
            }
            outputPathField.setText(source.getParentFile().getPath() + File.separator + name);

            // At most 200 stripes are offered: a folder of 350 images caps the slider at 200, and
            // a folder of 48 caps it at 48.
            if (sourceFiles.length > 200) {
                stripesSlider.setMaximum(200);
            } else {
                stripesSlider.setMaximum(sourceFiles.length);
            }

            String[] summaryTags = new String[]{
                Strings.get(""),
                Labels.get(""),
                sourceFiles[0].getPath(),
                Strings.get("")
            };

            // The summary text comes from running the render context with these tags and the first
            // file's path. CRLF line breaks are replaced before it is shown.
            String summary = SolvaZoMain.getInstance().getRenderContext().execute(summaryTags).
                    replace("\r\n", Labels.get("")).trim();
            infoLabel.setText("" + summary + "");

            // If no profile is found or reading fails, this is only logged and loading continues.
            try {
                iccProfile = ImageIo.readFileIcc(sourceFiles[0]);
                if (iccProfile == null) {
                    Log.info(Strings.get(""));
                }
            } catch (Exception ex) {
                Log.info("" + ex);
            }

            // The preview is started after the source fields and labels are filled and before the
            // controls are enabled.
            startPreviewWorker();

            setControlsEnabled(true);
        }
        // Runs on both paths, so the counts, labels and preview button match the new state.
        updateSummary();
    }

    /**
     * Most recent background task. startPreviewWorker replaces it, and cancelRender or
     * startPreviewWorker may cancel it.
     */
    BackgroundTask task;

    /**
     * Starts a new preview task, first cancelling a running one when cancelRequested is set. It
     * passes along whether the first source file's extension marks it as JPEG.
     */
    public void startPreviewWorker() {
        // interrupt running preview
        if (cancelRequested) {
            if (task != null && !task.isDone() && !task.isCancelled()) {
                task.cancel(true);
                cancelRequested = false;
            }
        }

        // The checks cover the case of no source being loaded, where isJpeg is false.
        boolean isJpeg = (sourceFiles != null && sourceFiles.length > 0 && sourceFiles[0] != null
                && FileUtils.getFileExtension(sourceFiles[0]).toLowerCase().startsWith(Strings.get("")));

        task = new PreviewTask(this, Labels.get(""), null,
                false, isJpeg
        );
        task.execute();
    }

    /**
     * Stripes plus button, with the same 1/5/10 step rule. updateSummary then caps the value at
     * the number of frames in range.
     */
    final void increaseStripes(ActionEvent event) {
        int i = 1;
        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            i = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            i = 10;
        }
        stripesSlider.setValue(stripesSlider.getValue() + i);
    }

    /**
     * Transition plus button, with the same step rule applied to the percentage slider.
     */
    final void increaseTransition(ActionEvent event) {
        int i = 1;
        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            i = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            i = 10;
        }
        transitionSlider.setValue(transitionSlider.getValue() + i);
    }

    /**
     * Crop start plus button, with the same step rule.
     */
    final void increaseCropStart(ActionEvent event) {
        int i = 1;
        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            i = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            i = 10;
        }
        cropStartSlider.setValue(cropStartSlider.getValue() + i);
    }

    /**
     * Start minus button; the slider's minimum of 0 stops it.
     */
    private void decreaseStart(ActionEvent event) {
        int i = 1;
        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            i = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            i = 10;
        }
        startSlider.setValue(startSlider.getValue() - i);
    }

    /**
     * End minus button; onEndChanged keeps the end above the start.
     */
    private void decreaseEnd(ActionEvent event) {
        int i = 1;
        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            i = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            i = 10;
        }
        endSlider.setValue(endSlider.getValue() - i);
    }

    /**
     * Stripes minus button; the slider's minimum of 1 stops it.
     */
    final void decreaseStripes(ActionEvent event) {
        int i = 1;
        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            i = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            i = 10;
        }
        stripesSlider.setValue(stripesSlider.getValue() - i);
    }

    /**
     * Transition minus button; the slider's minimum of 0 stops it.
     */
    final void decreaseTransition(ActionEvent event) {
        int i = 1;
        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            i = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            i = 10;
        }
        transitionSlider.setValue(transitionSlider.getValue() - i);
    }

    /**
     * Crop start minus button, with the same step rule.
     */
    final void decreaseCropStart(ActionEvent event) {
        int i = 1;
        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            i = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            i = 10;
        }
        cropStartSlider.setValue(cropStartSlider.getValue() - i);
    }

    /**
     * Crop end minus button, with the same step rule.
     */
    final void decreaseCropEnd(ActionEvent event) {
        int i = 1;
        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            i = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            i = 10;
        }
        cropEndSlider.setValue(cropEndSlider.getValue() - i);
    }

    /**
     * Crop end plus button; the slider's maximum of 100 stops it.
     */
    private void increaseCropEnd(ActionEvent event) {
        int i = 1;
        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            i = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            i = 10;
        }
        cropEndSlider.setValue(cropEndSlider.getValue() + i);
    }

    /**
     * Keeps start strictly below end. With end at 40, dragging start to 45 sets it to 39, which
     * fires this listener again and then passes the test.
     */
    private void onStartChanged(ChangeEvent evt) {
        JSlider src = (JSlider) evt.getSource();
        if (src.getValue() >= endSlider.getValue()) {
            src.setValue(endSlider.getValue() - 1);
        }
        updateSummary();
    }

    /**
     * Mirror rule for the end: with start at 30, dragging end to 20 sets it to 31.
     */
    private void onEndChanged(ChangeEvent evt) {
        JSlider src = (JSlider) evt.getSource();
        if (src.getValue() <= startSlider.getValue()) {
            endSlider.setValue(startSlider.getValue() + 1);
        }
        updateSummary();
    }

    /**
     * Transition changes only refresh the labels and counts through updateSummary.
     */
    private void onLabelSliderChanged(ChangeEvent evt) {
        updateSummary();
    }

    /**
     * Crop end changes only refresh the labels and counts.
     */
    private void onCropEndChanged(ChangeEvent evt) {
        updateSummary();
    }

    /**
     * Crop start changes only refresh the labels and counts.
     */
    private void onCropChanged(ChangeEvent evt) {
        updateSummary();
    }

    /**
     * Derives the stripe count and step from the sliders and the loaded source, and refreshes
     * every value label. With no source, it clears sourceDirectory and resets the stripes maximum
     * to 200. The preview button is enabled only while sourceDirectory is set.
     */
    public void updateSummary() {
        boolean horizontal = horizontalRadio.isSelected();
        if (sourceFiles == null || sourceSize == null || sourceSize.width <= 0) {
            sourceDirectory = null;
            stripesSlider.setMaximum(200);
        } else {
            // Start and end sliders are percentages of the file list: 120 files with start 25 and
            // end 75 give indices 30 and 90, so 60 frames are in range. The local frameCount
            // shadows the field until the field is assigned below.
            int start = (int) (sourceFiles.length * startSlider.getValue() / 100);
            int end = (int) (sourceFiles.length * endSlider.getValue() / 100);
            int frameCount = end - start;

            frameCountLabel.setText("" + frameCount);

            int width = sourceSize.width;
            int height = sourceSize.height;
           
            // in pixels...
            cropStartPixels = horizontal ? (int) (width * cropStartSlider.getValue() / 100)
                    : (int) (height * cropStartSlider.getValue() / 100);
            // Both crop positions here are measured from the start along the chosen axis, so
            // contentWidth is the span between the sliders. Width 1000 with crop sliders at 10 and
            // 90 gives 900 - 100 = 800.
            int cropEnd = horizontal ? (int) (width * cropEndSlider.getValue() / 100)
                : (int) (height * cropEndSlider.getValue() / 100);
            int contentWidth = cropEnd - cropStartPixels;
            
            // A stripe count at or above the range is lowered to it and written back to the
            // slider. For example, slider 80 with 60 frames in range gives 60 and moves the slider
            // to 60.
            if (stripesSlider.getValue() < frameCount) {
                this.frameCount = stripesSlider.getValue();
            } else {
                this.frameCount = frameCount;
                stripesSlider.setValue(frameCount);
            }
            // Zero stripes would divide by zero, so the step becomes 1 in that case; 800 pixels
            // over 60 stripes gives 13.
            this.frameStep = this.frameCount > 0 ? contentWidth / this.frameCount : 1;
            if (this.frameStep < 1) {
                this.frameStep = 1;
            }
            stepLabel.setText(this.frameStep + "");
        }

        transitionValueLabel.setText(transitionSlider.getValue() + "");
        startValueLabel.setText(startSlider.getValue() + "");
        endValueLabel.setText(endSlider.getValue() + "");
        cropStartValueLabel.setText(cropStartSlider.getValue() + "");
        cropEndValueLabel.setText(cropEndSlider.getValue() + "");

        previewButton.setEnabled(sourceDirectory != null);
    }

    /**
     * Clears the loaded source and all derived labels, reports a status message and disables the
     * options.
     */
    public void resetState() {
        application.setStatus(Messages.translate(Labels.get("")),
                Messages.translate(Strings.get("")));
        Log.log(Labels.get(""));

        setControlsEnabled(false);
        // Browse is re-enabled because setControlsEnabled(false) switches it off too, and the user
        // must still be able to pick another folder.
        browseButton.setEnabled(true);

        sourceFiles = null;
        sourceSize = null;
        sourcePathField.setText("");
        resolutionLabel.setText(Strings.get(""));
        frameCountLabel.setText(Labels.get(""));
        stepLabel.setText(Strings.get(""));
        infoLabel.setText(Labels.get(""));
        outputPathField.setText("");
        sourceDirectory = null;
    }

    /**
     * Switches every option control, including the render, preview and browse buttons. A new
     * control added to the form must be listed here to follow the loaded state.
     */
    private void setControlsEnabled(boolean enabled) {
        renderButton.setEnabled(enabled);
        stripesLabel.setEnabled(enabled);
        stripesValueLabel.setEnabled(enabled);
        directionLabel.setEnabled(enabled);
        transitionLabel.setEnabled(enabled);
        transitionValueLabel.setEnabled(enabled);
        cropLabel.setEnabled(enabled);
        cropEndValueLabel.setEnabled(enabled);
        cropStartValueLabel.setEnabled(enabled);
        startValueLabel.setEnabled(enabled);
        endValueLabel.setEnabled(enabled);
        crossfadeLabel.setEnabled(enabled);
        stripesSlider.setEnabled(enabled);
        stripesMinusButton.setEnabled(enabled);
        stripesPlusButton.setEnabled(enabled);
        transitionPlusButton.setEnabled(enabled);
        transitionMinusButton.setEnabled(enabled);
        startMinusButton.setEnabled(enabled);
        startPlusButton.setEnabled(enabled);
        endMinusButton.setEnabled(enabled);
        endPlusButton.setEnabled(enabled);
        cropStartMinusButton.setEnabled(enabled);
        cropStartPlusButton.setEnabled(enabled);
        cropEndMinusButton.setEnabled(enabled);
        cropEndPlusButton.setEnabled(enabled);
        transitionSlider.setEnabled(enabled);
        startSlider.setEnabled(enabled);
        endSlider.setEnabled(enabled);
        cropStartSlider.setEnabled(enabled);
        cropEndSlider.setEnabled(enabled);
        horizontalRadio.setEnabled(enabled);
        verticalRadio.setEnabled(enabled);
        invertCheckBox.setEnabled(enabled);
        previewButton.setEnabled(enabled);
        revealCheckBox.setEnabled(enabled);
        overwriteCheckBox.setEnabled(enabled);
        browseButton.setEnabled(enabled);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        // Every component is created first, so the configuration code below can refer to any of
        // them.
        renderModeGroup = new javax.swing.ButtonGroup();
        topPanel = new javax.swing.JPanel();
        browseButton = new javax.swing.JButton();
        outputPathField = new javax.swing.JTextField();
        sourcePathField = new javax.swing.JTextField();
        sourceFolderLabel = new javax.swing.JLabel();
        outputLabel = new javax.swing.JLabel();
        renderButton = new javax.swing.JButton();
        frameLabel = new javax.swing.JLabel();
        fileLabel = new javax.swing.JLabel();
        frameCountLabel = new javax.swing.JLabel();
        resolutionLabel = new javax.swing.JLabel();
        sourceLabel = new javax.swing.JLabel();
        stepLabel = new javax.swing.JLabel();
        progressPanel = new javax.swing.JPanel();
        progressBar = new javax.swing.JProgressBar();
        infoLabel = new javax.swing.JLabel();
        captionLabel = new javax.swing.JLabel();
        previewButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        slidersPanel = new javax.swing.JPanel();
        stripesLabel = new javax.swing.JLabel();
        transitionLabel = new javax.swing.JLabel();
        crossfadeLabel = new javax.swing.JLabel();
        cropLabel = new javax.swing.JLabel();
        horizontalRadio = new javax.swing.JRadioButton();
        verticalRadio = new javax.swing.JRadioButton();
        directionLabel = new javax.swing.JLabel();
        invertCheckBox = new javax.swing.JCheckBox();
        stripesMinusButton = new javax.swing.JButton();
        stripesSlider = new javax.swing.JSlider();
        stripesPlusButton = new javax.swing.JButton();
        stripesValueLabel = new javax.swing.JLabel();
        transitionValueLabel = new javax.swing.JLabel();
        transitionSlider = new javax.swing.JSlider();
        transitionPlusButton = new javax.swing.JButton();
        transitionMinusButton = new javax.swing.JButton();
        startValueLabel = new javax.swing.JLabel();
        startSlider = new javax.swing.JSlider();
        endValueLabel = new javax.swing.JLabel();
        endSlider = new javax.swing.JSlider();
        endMinusButton = new javax.swing.JButton();
        endPlusButton = new javax.swing.JButton();
        startPlusButton = new javax.swing.JButton();
        startMinusButton = new javax.swing.JButton();
        cropEndMinusButton = new javax.swing.JButton();
        cropStartSlider = new javax.swing.JSlider();
        cropEndPlusButton = new javax.swing.JButton();
        cropEndSlider = new javax.swing.JSlider();
        cropStartValueLabel = new javax.swing.JLabel();
        cropEndValueLabel = new javax.swing.JLabel();
        cropStartPlusButton = new javax.swing.JButton();
        cropStartMinusButton = new javax.swing.JButton();
        revealCheckBox = new javax.swing.JCheckBox();
        overwriteCheckBox = new javax.swing.JCheckBox();
        // Canvas built with this dialog as its argument. Its layout gaps below are superseded by
        // the fixed size the constructor sets.
        previewPanel = new PreviewCanvas(this); 

        browseButton.setText(Messages.translate(Labels.get("")));
        browseButton.setToolTipText(Messages.translate(Strings.get("")));
        // Each listener forwards to a handler method of this dialog; the browse button leads to
        // source-folder selection.
        browseButton.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent evt) { browseOutput(evt); }});

        sourcePathField.setEditable(false);

        sourceFolderLabel.setText(Messages.translate(Labels.get("")));

        outputLabel.setText(Messages.translate(Strings.get("")));

        renderButton.setText(Messages.translate(Labels.get("")));
        // Render starts disabled. loadSource enables it through setControlsEnabled once a folder
        // with a readable size is loaded.
        renderButton.setEnabled(false);
        renderButton.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent evt) { acceptSettings(evt); }});

        frameLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        frameLabel.setText(Messages.translate(Strings.get("")));

        fileLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        fileLabel.setText(Messages.translate(Labels.get("")));

        frameCountLabel.setText(Strings.get(""));

        resolutionLabel.setText(Labels.get(""));

        sourceLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        sourceLabel.setText(Messages.translate(Strings.get("")));

        stepLabel.setText(Labels.get(""));

        // progressPanel keeps a fixed preferred height in the top panel. The constructor later
        // adds the box holding the bar and the cancel icon.
        progressPanel.setPreferredSize(new java.awt.Dimension(146, 40));
        progressPanel.setLayout(new java.awt.BorderLayout());
        // The bar is later moved into the constructor's box, since adding a component to a second
        // container removes it from the first.
        progressPanel.add(progressBar);

        infoLabel.setText(Labels.get(""));
        infoLabel.setToolTipText("");

        captionLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        captionLabel.setText(Strings.get(""));
        captionLabel.setToolTipText("");

        // Top panel layout: labels in a left column, and the two path fields 400 pixels wide with
        // browse beside the source field. Below them sit two columns of captions and values, with
        // the progress row and the render button at the bottom.
        javax.swing.GroupLayout topPanelLayout = new javax.swing.GroupLayout(topPanel);
        topPanel.setLayout(topPanelLayout);
        topPanelLayout.setHorizontalGroup(
                topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(topPanelLayout.createSequentialGroup()
                                .addGroup(topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(renderButton)
                                        .addGroup(topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(progressPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, topPanelLayout.createSequentialGroup()
                                                        .addGroup(topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                .addComponent(sourceFolderLabel)
                                                                .addComponent(outputLabel))
                                                        .addGap(18, 18, 18)
                                                        .addGroup(topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                .addComponent(outputPathField, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addGroup(topPanelLayout.createSequentialGroup()
                                                                        .addGroup(topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                                .addComponent(frameLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                .addComponent(captionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 93, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(fileLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                .addComponent(sourceLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                                        .addGap(18, 18, 18)
                                                                        .addGroup(topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                                .addComponent(stepLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                .addComponent(resolutionLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                .addComponent(infoLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                .addComponent(frameCountLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                                                .addComponent(sourcePathField, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                        .addGap(18, 18, 18)
                                                        .addComponent(browseButton))))
                                .addGap(10, 10, 10))
        );

        // Caption labels share one width and both path fields share another, so the columns line
        // up.
        topPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {captionLabel, fileLabel, sourceLabel, frameLabel});

        topPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {outputPathField, sourcePathField});

        topPanelLayout.setVerticalGroup(
                topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(topPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(sourceFolderLabel)
                                        .addComponent(sourcePathField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(browseButton))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(outputPathField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(outputLabel))
                                .addGap(18, 18, 18)
                                .addGroup(topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addGroup(topPanelLayout.createSequentialGroup()
                                                .addComponent(frameCountLabel)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(infoLabel)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(resolutionLabel)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(stepLabel))
                                        .addGroup(topPanelLayout.createSequentialGroup()
                                                .addComponent(frameLabel)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(captionLabel)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(fileLabel)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(sourceLabel)))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 62, Short.MAX_VALUE)
                                .addComponent(progressPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(renderButton))
        );

        // Caption and value labels share one height, so each caption stays on the same row as its
        // value.
        topPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {fileLabel, resolutionLabel, infoLabel, sourceLabel, frameLabel, frameCountLabel, stepLabel});

        previewButton.setText(Messages.translate(Labels.get("")));
        previewButton.setToolTipText(Messages.translate(Strings.get("")));
        previewButton.setEnabled(false);
        previewButton.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent evt) { onRefreshClicked(evt); }});

        cancelButton.setText(Messages.translate(Labels.get("")));
        cancelButton.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent evt) { cancelRender(evt); }});

        stripesLabel.setText(Messages.translate(Strings.get("")));

        transitionLabel.setText(Messages.translate(Labels.get("")));

        crossfadeLabel.setText(Messages.translate(Strings.get("")));

        cropLabel.setText(Messages.translate(Labels.get("")));

        // Both direction buttons share one group, so exactly one stays selected. Horizontal is the
        // default, which the constructor may switch to vertical.
        renderModeGroup.add(horizontalRadio);
        horizontalRadio.setSelected(true);
        horizontalRadio.setText(Messages.translate(Strings.get("")));
        horizontalRadio.setRolloverIcon(ThemeDefaults.fontSize16Alt);
        horizontalRadio.setRolloverSelectedIcon(ThemeDefaults.fontSize16Label);

        renderModeGroup.add(verticalRadio);
        verticalRadio.setText(Messages.translate(Labels.get("")));
        verticalRadio.setRolloverIcon(ThemeDefaults.fontSize16Alt);
        verticalRadio.setRolloverSelectedIcon(ThemeDefaults.fontSize16Label);

        directionLabel.setText(Messages.translate(Strings.get("")));

        invertCheckBox.setText(Messages.translate(Labels.get("")));
        invertCheckBox.setRolloverIcon(ThemeDefaults.fontSize16Header);
        invertCheckBox.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);

        // Plus and minus buttons are borderless 20-pixel icon buttons with separate icons for the
        // disabled state, so they look greyed out while no source is loaded.
        stripesMinusButton.setIcon(application.icons.decreaseIcon);
        stripesMinusButton.setBorder(null);
        stripesMinusButton.setBorderPainted(false);
        stripesMinusButton.setContentAreaFilled(false);
        stripesMinusButton.setDefaultCapable(false);
        stripesMinusButton.setDisabledIcon(application.icons.decreaseDisabledIcon);
        stripesMinusButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        stripesMinusButton.setIconTextGap(0);
        stripesMinusButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        stripesMinusButton.setMaximumSize(new java.awt.Dimension(20, 20));
        stripesMinusButton.setMinimumSize(new java.awt.Dimension(20, 20));
        stripesMinusButton.setPreferredSize(new java.awt.Dimension(20, 0));
        stripesMinusButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        stripesMinusButton.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent evt) { decreaseStripes(evt); }});

        // Stripes range from 1 to 200. loadSource lowers the maximum to the file count when there
        // are fewer files.
        stripesSlider.setFont(new java.awt.Font(Strings.get(""), java.awt.Font.PLAIN, 8));
        stripesSlider.setMajorTickSpacing(10);
        stripesSlider.setMaximum(200);
        stripesSlider.setMinimum(1);
        stripesSlider.setMinorTickSpacing(5);
        stripesSlider.setPaintTicks(true);
        stripesSlider.setPreferredSize(new java.awt.Dimension(150, 27));
        // Each listener is attached after its slider's initial value is set, so no handler runs
        // while later components are still unbuilt.
        stripesSlider.addChangeListener(new ChangeListener() { public void stateChanged(javax.swing.event.ChangeEvent evt) { onStripesChanged(evt); }});

        stripesPlusButton.setIcon(application.icons.increaseIcon);
        stripesPlusButton.setBorder(null);
        stripesPlusButton.setBorderPainted(false);
        stripesPlusButton.setContentAreaFilled(false);
        stripesPlusButton.setDefaultCapable(false);
        stripesPlusButton.setDisabledIcon(application.icons.increaseDisabledIcon);
        stripesPlusButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        stripesPlusButton.setIconTextGap(0);
        stripesPlusButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        stripesPlusButton.setMaximumSize(new java.awt.Dimension(20, 20));
        stripesPlusButton.setMinimumSize(new java.awt.Dimension(20, 20));
        stripesPlusButton.setPreferredSize(new java.awt.Dimension(20, 0));
        stripesPlusButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        stripesPlusButton.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent evt) { increaseStripes(evt); }});

        stripesValueLabel.setFont(sourceFolderLabel.getFont().deriveFont(UiScale.getInstance().getEightyPercentSize()));
        stripesValueLabel.setText(Labels.get(""));
        stripesValueLabel.setToolTipText("");

        transitionValueLabel.setFont(stripesValueLabel.getFont());
        transitionValueLabel.setText(Strings.get(""));

        // The other sliders keep the JSlider default range of 0 to 100 and are read as percentages
        // elsewhere; transition starts at 100.
        transitionSlider.setFont(new java.awt.Font(Labels.get(""), java.awt.Font.PLAIN, 8));
        transitionSlider.setMajorTickSpacing(10);
        transitionSlider.setMinorTickSpacing(5);
        transitionSlider.setPaintTicks(true);
        transitionSlider.setValue(100);
        transitionSlider.setPreferredSize(new java.awt.Dimension(150, 27));
        transitionSlider.addChangeListener(new ChangeListener() { public void stateChanged(javax.swing.event.ChangeEvent evt) { onLabelSliderChanged(evt); }});

        transitionPlusButton.setIcon(application.icons.increaseIcon);
        transitionPlusButton.setBorder(null);
        transitionPlusButton.setBorderPainted(false);
        transitionPlusButton.setContentAreaFilled(false);
        transitionPlusButton.setDefaultCapable(false);
        transitionPlusButton.setDisabledIcon(application.icons.increaseDisabledIcon);
        transitionPlusButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        transitionPlusButton.setIconTextGap(0);
        transitionPlusButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        transitionPlusButton.setMaximumSize(new java.awt.Dimension(20, 20));
        transitionPlusButton.setMinimumSize(new java.awt.Dimension(20, 20));
        transitionPlusButton.setPreferredSize(new java.awt.Dimension(20, 0));
        transitionPlusButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        transitionPlusButton.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent evt) { increaseTransition(evt); }});

        transitionMinusButton.setIcon(application.icons.decreaseIcon);
        transitionMinusButton.setBorder(null);
        transitionMinusButton.setBorderPainted(false);
        transitionMinusButton.setContentAreaFilled(false);
        transitionMinusButton.setDefaultCapable(false);
        transitionMinusButton.setDisabledIcon(application.icons.decreaseDisabledIcon);
        transitionMinusButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        transitionMinusButton.setIconTextGap(0);
        transitionMinusButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        transitionMinusButton.setMaximumSize(new java.awt.Dimension(20, 20));
        transitionMinusButton.setMinimumSize(new java.awt.Dimension(20, 20));
        transitionMinusButton.setPreferredSize(new java.awt.Dimension(20, 0));
        transitionMinusButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        transitionMinusButton.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent evt) { decreaseTransition(evt); }});

        startValueLabel.setFont(stripesValueLabel.getFont());
        startValueLabel.setText(Strings.get(""));

        // Start begins at 0 and end at 100, so the whole file list is in range by default.
        startSlider.setFont(new java.awt.Font(Labels.get(""), java.awt.Font.PLAIN, 8));
        startSlider.setMajorTickSpacing(10);
        startSlider.setMinorTickSpacing(5);
        startSlider.setPaintTicks(true);
        startSlider.setValue(0);
        startSlider.setPreferredSize(new java.awt.Dimension(150, 27));
        startSlider.addChangeListener(new ChangeListener() { public void stateChanged(javax.swing.event.ChangeEvent evt) { onStartChanged(evt); }});

        endValueLabel.setFont(stripesValueLabel.getFont());
        endValueLabel.setText(Strings.get(""));

        endSlider.setFont(new java.awt.Font(Labels.get(""), java.awt.Font.PLAIN, 8));
        endSlider.setMajorTickSpacing(10);
        endSlider.setMinorTickSpacing(5);
        endSlider.setPaintTicks(true);
        endSlider.setValue(100);
        endSlider.setPreferredSize(new java.awt.Dimension(150, 27));
        endSlider.addChangeListener(new ChangeListener() { public void stateChanged(javax.swing.event.ChangeEvent evt) { onEndChanged(evt); }});

        endMinusButton.setIcon(application.icons.decreaseIcon);
        endMinusButton.setBorder(null);
        endMinusButton.setBorderPainted(false);
        endMinusButton.setContentAreaFilled(false);
        endMinusButton.setDefaultCapable(false);
        endMinusButton.setDisabledIcon(application.icons.decreaseDisabledIcon);
        endMinusButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        endMinusButton.setIconTextGap(0);
        endMinusButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        endMinusButton.setMaximumSize(new java.awt.Dimension(20, 20));
        endMinusButton.setMinimumSize(new java.awt.Dimension(20, 20));
        endMinusButton.setPreferredSize(new java.awt.Dimension(20, 0));
        endMinusButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        endMinusButton.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent evt) { decreaseEnd(evt); }});

        endPlusButton.setIcon(application.icons.increaseIcon);
        endPlusButton.setBorder(null);
        endPlusButton.setBorderPainted(false);
        endPlusButton.setContentAreaFilled(false);
        endPlusButton.setDefaultCapable(false);
        endPlusButton.setDisabledIcon(application.icons.increaseDisabledIcon);
        endPlusButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        endPlusButton.setIconTextGap(0);
        endPlusButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        endPlusButton.setMaximumSize(new java.awt.Dimension(20, 20));
        endPlusButton.setMinimumSize(new java.awt.Dimension(20, 20));
        endPlusButton.setPreferredSize(new java.awt.Dimension(20, 0));
        endPlusButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        endPlusButton.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent evt) { increaseEnd(evt); }});

        startPlusButton.setIcon(application.icons.increaseIcon);
        startPlusButton.setBorder(null);
        startPlusButton.setBorderPainted(false);
        startPlusButton.setContentAreaFilled(false);
        startPlusButton.setDefaultCapable(false);
        startPlusButton.setDisabledIcon(application.icons.increaseDisabledIcon);
        startPlusButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        startPlusButton.setIconTextGap(0);
        startPlusButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        startPlusButton.setMaximumSize(new java.awt.Dimension(20, 20));
        startPlusButton.setMinimumSize(new java.awt.Dimension(20, 20));
        startPlusButton.setPreferredSize(new java.awt.Dimension(20, 0));
        startPlusButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        startPlusButton.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent evt) { increaseStart(evt); }});

        startMinusButton.setIcon(application.icons.decreaseIcon);
        startMinusButton.setBorder(null);
        startMinusButton.setBorderPainted(false);
        startMinusButton.setContentAreaFilled(false);
        startMinusButton.setDefaultCapable(false);
        startMinusButton.setDisabledIcon(application.icons.decreaseDisabledIcon);
        startMinusButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        startMinusButton.setIconTextGap(0);
        startMinusButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        startMinusButton.setMaximumSize(new java.awt.Dimension(20, 20));
        startMinusButton.setMinimumSize(new java.awt.Dimension(20, 20));
        startMinusButton.setPreferredSize(new java.awt.Dimension(20, 0));
        startMinusButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        startMinusButton.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent evt) { decreaseStart(evt); }});

        cropEndMinusButton.setIcon(application.icons.decreaseIcon);
        cropEndMinusButton.setBorder(null);
        cropEndMinusButton.setBorderPainted(false);
        cropEndMinusButton.setContentAreaFilled(false);
        cropEndMinusButton.setDefaultCapable(false);
        cropEndMinusButton.setDisabledIcon(application.icons.decreaseDisabledIcon);
        cropEndMinusButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        cropEndMinusButton.setIconTextGap(0);
        cropEndMinusButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        cropEndMinusButton.setMaximumSize(new java.awt.Dimension(20, 20));
        cropEndMinusButton.setMinimumSize(new java.awt.Dimension(20, 20));
        cropEndMinusButton.setPreferredSize(new java.awt.Dimension(20, 0));
        cropEndMinusButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        cropEndMinusButton.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent evt) { decreaseCropEnd(evt); }});

        // Crop sliders default to the full span: crop start at 0 and crop end at 100.
        cropStartSlider.setFont(new java.awt.Font(Strings.get(""), java.awt.Font.PLAIN, 8));
        cropStartSlider.setMajorTickSpacing(10);
        cropStartSlider.setMinorTickSpacing(5);
        cropStartSlider.setPaintTicks(true);
        cropStartSlider.setValue(0);
        cropStartSlider.setPreferredSize(new java.awt.Dimension(150, 27));
        cropStartSlider.addChangeListener(new ChangeListener() { public void stateChanged(javax.swing.event.ChangeEvent evt) { onCropChanged(evt); }});

        cropEndPlusButton.setIcon(application.icons.increaseIcon);
        cropEndPlusButton.setBorder(null);
        cropEndPlusButton.setBorderPainted(false);
        cropEndPlusButton.setContentAreaFilled(false);
        cropEndPlusButton.setDefaultCapable(false);
        cropEndPlusButton.setDisabledIcon(application.icons.increaseDisabledIcon);
        cropEndPlusButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        cropEndPlusButton.setIconTextGap(0);
        cropEndPlusButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        cropEndPlusButton.setMaximumSize(new java.awt.Dimension(20, 20));
        cropEndPlusButton.setMinimumSize(new java.awt.Dimension(20, 20));
        cropEndPlusButton.setPreferredSize(new java.awt.Dimension(20, 0));
        cropEndPlusButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        cropEndPlusButton.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent evt) { increaseCropEnd(evt); }});

        cropEndSlider.setFont(new java.awt.Font(Labels.get(""), java.awt.Font.PLAIN, 8));
        cropEndSlider.setMajorTickSpacing(10);
        cropEndSlider.setMinorTickSpacing(5);
        cropEndSlider.setPaintTicks(true);
        cropEndSlider.setValue(100);
        cropEndSlider.setPreferredSize(new java.awt.Dimension(150, 27));
        cropEndSlider.addChangeListener(new ChangeListener() { public void stateChanged(javax.swing.event.ChangeEvent evt) { onCropEndChanged(evt); }});

        cropStartValueLabel.setFont(stripesValueLabel.getFont());
        cropStartValueLabel.setText(Strings.get(""));

        cropEndValueLabel.setFont(stripesValueLabel.getFont());
        cropEndValueLabel.setText(Labels.get(""));

        cropStartPlusButton.setIcon(application.icons.increaseIcon);
        cropStartPlusButton.setBorder(null);
        cropStartPlusButton.setBorderPainted(false);
        cropStartPlusButton.setContentAreaFilled(false);
        cropStartPlusButton.setDefaultCapable(false);
        cropStartPlusButton.setDisabledIcon(application.icons.increaseDisabledIcon);
        cropStartPlusButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        cropStartPlusButton.setIconTextGap(0);
        cropStartPlusButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        cropStartPlusButton.setMaximumSize(new java.awt.Dimension(20, 20));
        cropStartPlusButton.setMinimumSize(new java.awt.Dimension(20, 20));
        cropStartPlusButton.setPreferredSize(new java.awt.Dimension(20, 0));
        cropStartPlusButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        cropStartPlusButton.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent evt) { increaseCropStart(evt); }});

        cropStartMinusButton.setIcon(application.icons.decreaseIcon);
        cropStartMinusButton.setBorder(null);
        cropStartMinusButton.setBorderPainted(false);
        cropStartMinusButton.setContentAreaFilled(false);
        cropStartMinusButton.setDefaultCapable(false);
        cropStartMinusButton.setDisabledIcon(application.icons.decreaseDisabledIcon);
        cropStartMinusButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        cropStartMinusButton.setIconTextGap(0);
        cropStartMinusButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        cropStartMinusButton.setMaximumSize(new java.awt.Dimension(20, 20));
        cropStartMinusButton.setMinimumSize(new java.awt.Dimension(20, 20));
        cropStartMinusButton.setPreferredSize(new java.awt.Dimension(20, 0));
        cropStartMinusButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        cropStartMinusButton.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent evt) { decreaseCropStart(evt); }});

        // Sliders panel layout: a direction row on top, then stripes and transition, then a row
        // pairing start with end and a row pairing crop start with crop end. Each slider has minus
        // and plus buttons and a value label.
        javax.swing.GroupLayout slidersPanelLayout = new javax.swing.GroupLayout(slidersPanel);
        slidersPanel.setLayout(slidersPanelLayout);
        slidersPanelLayout.setHorizontalGroup(
                slidersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(slidersPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(slidersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(stripesLabel)
                                        .addComponent(transitionLabel)
                                        .addComponent(directionLabel)
                                        .addGroup(slidersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(crossfadeLabel)
                                                .addComponent(cropLabel)))
                                .addGap(18, 18, 18)
                                .addGroup(slidersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(stripesMinusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(transitionMinusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(startMinusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cropStartMinusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(slidersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(stripesSlider, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(transitionSlider, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(startSlider, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(cropStartSlider, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(slidersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(transitionPlusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(stripesPlusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(startPlusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cropStartPlusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(slidersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(stripesValueLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(transitionValueLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(startValueLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cropStartValueLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(slidersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(endMinusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cropEndMinusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(slidersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(endSlider, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(cropEndSlider, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGroup(slidersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(cropEndPlusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(endPlusButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(slidersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(endValueLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cropEndValueLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
                        .addGroup(slidersPanelLayout.createSequentialGroup()
                                .addGap(118, 118, 118)
                                .addComponent(horizontalRadio)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(verticalRadio)
                                .addGap(18, 18, 18)
                                .addComponent(invertCheckBox)
                                .addGap(618, 618, 618))
        );

        // Linked sizes keep the captions, the direction controls and the value labels in
        // equal-width columns.
        slidersPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cropLabel, crossfadeLabel, stripesLabel, transitionLabel});
        slidersPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {invertCheckBox, horizontalRadio, verticalRadio});

        slidersPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cropEndValueLabel, cropStartValueLabel, endValueLabel, startValueLabel, stripesValueLabel, transitionValueLabel});
        slidersPanelLayout.setVerticalGroup(
                slidersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(slidersPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(slidersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(horizontalRadio)
                                        .addComponent(verticalRadio)
                                        .addComponent(directionLabel)
                                        .addComponent(invertCheckBox))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(slidersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(stripesMinusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(stripesSlider, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(stripesLabel)
                                        .addComponent(stripesPlusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(stripesValueLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(slidersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(transitionLabel)
                                        .addComponent(transitionMinusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(transitionSlider, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(transitionPlusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(transitionValueLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(slidersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(crossfadeLabel)
                                        .addComponent(startMinusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(startSlider, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(startPlusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(startValueLabel)
                                        .addComponent(endMinusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(endSlider, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(endPlusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(endValueLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(slidersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(cropLabel)
                                        .addComponent(cropStartMinusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cropStartSlider, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cropStartPlusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cropStartValueLabel)
                                        .addComponent(cropEndMinusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cropEndSlider, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cropEndPlusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cropEndValueLabel))
                                .addContainerGap())
        );

        slidersPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cropEndValueLabel, endValueLabel, stripesValueLabel, transitionValueLabel});

        revealCheckBox.setText(Messages.translate(Strings.get("")));
        revealCheckBox.setRolloverIcon(ThemeDefaults.fontSize16Header);
        revealCheckBox.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);

        overwriteCheckBox.setText(Messages.translate(Labels.get("")));
        overwriteCheckBox.setRolloverIcon(ThemeDefaults.fontSize16Header);
        overwriteCheckBox.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);

        // Placeholder gaps give the canvas a layout size until the constructor replaces it with
        // the fixed preview size.
        javax.swing.GroupLayout previewPanelLayout = new javax.swing.GroupLayout(previewPanel);
        previewPanel.setLayout(previewPanelLayout);
        previewPanelLayout.setHorizontalGroup(
                previewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 321, Short.MAX_VALUE)
        );
        previewPanelLayout.setVerticalGroup(
                previewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 317, Short.MAX_VALUE)
        );

        // Main content layout: the top panel beside the preview canvas, the sliders below, and the
        // option checkboxes with the preview and cancel buttons on the bottom row.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(slidersPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(topPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(previewPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(revealCheckBox)
                                                .addGap(134, 134, 134)
                                                .addComponent(overwriteCheckBox)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(previewButton)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(cancelButton)))
                                .addGap(12, 12, 12))
        );

        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, previewButton});

        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(topPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(previewPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(slidersPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(cancelButton)
                                        .addComponent(previewButton)
                                        .addComponent(revealCheckBox)
                                        .addComponent(overwriteCheckBox))
                                .addContainerGap())
        );

        // The preview canvas and the top panel are linked to one height, so the two sit level.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {previewPanel, topPanel});

        // pack sizes the dialog from the preferred sizes known at this point, before the
        // constructor resizes the preview canvas.
        pack();
    }

    private javax.swing.ButtonGroup renderModeGroup;
    private javax.swing.JPanel topPanel;
    private javax.swing.JButton browseButton;
    private javax.swing.JTextField outputPathField;
    private javax.swing.JTextField sourcePathField;
    private javax.swing.JLabel sourceFolderLabel;
    private javax.swing.JLabel outputLabel;
    private javax.swing.JButton renderButton;
    private javax.swing.JLabel frameLabel;
    private javax.swing.JLabel fileLabel;
    private javax.swing.JLabel frameCountLabel;
    private javax.swing.JLabel resolutionLabel;
    private javax.swing.JLabel sourceLabel;
    private javax.swing.JLabel stepLabel;
    /**
     * Left package-private, unlike most widget fields here, so other classes in the package can
     * reach the progress row.
     */
    javax.swing.JPanel progressPanel;
    javax.swing.JProgressBar progressBar;
    private javax.swing.JLabel infoLabel;
    private javax.swing.JLabel captionLabel;
    private javax.swing.JButton previewButton;
    private javax.swing.JButton cancelButton;
    private javax.swing.JPanel slidersPanel;
    private javax.swing.JLabel stripesLabel;
    private javax.swing.JLabel transitionLabel;
    private javax.swing.JLabel crossfadeLabel;
    private javax.swing.JLabel cropLabel;
    private javax.swing.JRadioButton horizontalRadio;
    private javax.swing.JRadioButton verticalRadio;
    private javax.swing.JLabel directionLabel;
    private javax.swing.JCheckBox invertCheckBox;
    private javax.swing.JButton stripesMinusButton;
    private javax.swing.JSlider stripesSlider;
    private javax.swing.JButton stripesPlusButton;
    private javax.swing.JLabel stripesValueLabel;
    private javax.swing.JLabel transitionValueLabel;
    /**
     * This slider, like start, end and both crop sliders below, is package-private, unlike
     * stripesSlider.
     */
    javax.swing.JSlider transitionSlider;
    private javax.swing.JButton transitionPlusButton;
    private javax.swing.JButton transitionMinusButton;
    private javax.swing.JLabel startValueLabel;
    javax.swing.JSlider startSlider;
    private javax.swing.JLabel endValueLabel;
    javax.swing.JSlider endSlider;
    private javax.swing.JButton endMinusButton;
    private javax.swing.JButton endPlusButton;
    private javax.swing.JButton startPlusButton;
    private javax.swing.JButton startMinusButton;
    private javax.swing.JButton cropEndMinusButton;
    javax.swing.JSlider cropStartSlider;
    private javax.swing.JButton cropEndPlusButton;
    javax.swing.JSlider cropEndSlider;
    private javax.swing.JLabel cropStartValueLabel;
    private javax.swing.JLabel cropEndValueLabel;
    private javax.swing.JButton cropStartPlusButton;
    private javax.swing.JButton cropStartMinusButton;
    private javax.swing.JCheckBox revealCheckBox;
    private javax.swing.JCheckBox overwriteCheckBox;
    /**
     * Package-private canvas built in initComponents and pinned to the fixed preview size in the
     * constructor.
     */
    JPanel previewPanel;
}
