/*
 * Paints the photo selected in a sequence, fitted and centred in the panel, then adds overlays and
 * charts that run across the panel width. paintComponent first calls paintPreview. paintPreview
 * works out the letterboxed photo area and stores it in the static panelWidth, panelHeight,
 * offsetX and offsetY fields. It then draws the photo through drawPhoto, which rotates and mirrors
 * it by an orientation code from 1 to 8, followed by crop and ghost outlines, the selected row
 * ranges, a cursor and data lines. When a current file is set, drawCurrentImage paints a
 * background-loaded preview of that file over the result. The static layout fields are written by
 * one paint and read later in the same paint, and they are shared by every instance.
 */
package solvazo.photo;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.KeyEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.LinkedList;

import javax.swing.JPanel;

import solvazo.ColorPalette;
import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.UiScale;
import solvazo.settings.LRTSettings;

import unnamed.ArrayUtils;
import unnamed.BackgroundTask;
import unnamed.CurveSegment;
import unnamed.MathUtils;
import unnamed.SliderEntry;
import unnamed.StringDecoder;

/**
 * Each instance keeps its own selection, lists and fit size, but the letterbox geometry and the
 * placeholder images are static. Creating or painting any panel therefore changes what the others
 * read.
 */
public class PreviewPanel extends JPanel {
	/**
	 * Share of the panel width and height that drawPlaceholder keeps free. With 0.2 the
	 * placeholder takes at most 80% of either side.
	 */
	public static final float MARGIN_RATIO = 0.2f;
	
	/**
	 * Size of the letterboxed photo area in pixels. paintPreview sets it on each full paint and
	 * drawPlaceholder resets it to 0; drawGhosts and the grey fallback in drawPhoto read it.
	 */
	public static int panelWidth = 0;
	public static int panelHeight = 0;
	/**
	 * Left and top margin of the letterboxed area inside the panel. For a 1000x400 panel showing a
	 * 3:2 photo the area is 600x400, so offsetX is 200 and offsetY is 0.
	 */
	public static int offsetX = 0;
	public static int offsetY = 0;
	
	/**
	 * Fitted photo size before rotation. drawPhoto writes it and isRotated reads it.
	 * drawCurrentImage and drawSelectedImage declare locals with the same names, so they leave
	 * these fields untouched.
	 */
	public static int imageWidth = 0;
	public static int imageHeight = 0;
	
	/**
	 * List indexed by selectedIndex. It feeds the photo shown, the bars along the bottom edge, the
	 * range highlights and the timecode.
	 */
	PhotoList photos;
	boolean previewEnabled = true;
	/**
	 * List that setSelection replaces and clearPhotoList nulls. drawGhosts and drawRects iterate
	 * over it, and paintPreview shows the placeholder while it is null or empty.
	 */
	PhotoList photoList; //for offsets and absolute corrections
	
	/**
	 * Fallback dimensions used when a record reports a width or height below 5 px. paintPreview
	 * stores the last good dimensions here at the end of a full paint, and clearPhotoList restores
	 * 3x2.
	 */
	private int defaultWidth = 3;
	private int defaultHeight = 2;

	/**
	 * Width divided by height of the current photo, recomputed in paintPreview. drawGhosts also
	 * divides horizontal outline coordinates by it.
	 */
	private double aspectRatio = 1.5;
	
	/**
	 * Shared stroke set by drawSeries before it draws the value markers.
	 */
	private static final BasicStroke thickStroke = new BasicStroke(2.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	
	/**
	 * One and a half times the thick width, 2.5 * 1.5 = 3.75, with the same round caps and joins.
	 */
	private static final BasicStroke thickestStroke = new BasicStroke(thickStroke.getLineWidth()*1.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	private static final BasicStroke normalStroke = new BasicStroke(thickStroke.getLineWidth(), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	
	
	/**
	 * Preview panel is also used for sequence gluing
	 */
	private boolean interactive = true;
	
	/**
	 * Placeholder and selection marker images are fetched in the constructor and shared by all
	 * instances. displayScale holds the placeholder's height divided by its width, so its aspect
	 * ratio is kept when drawPlaceholder shrinks it.
	 */
	public static BufferedImage placeholderImage = null;
	public static float displayScale = 1;
	public static BufferedImage selectedImage = null;
	
	/**
	 * When true and the main window is not in single-overlay mode, drawFrames plots every slider
	 * entry instead of only the selected one.
	 */
	private boolean showOverlays = false;

	SolvaZoMain app = null;
	/**
	 * Index into photos of the record on show. paintPreview and drawTimecode pull it back to
	 * photos.size()-1 when the list shrinks.
	 */
	int selectedIndex = 0;
	
	/**
	 * Static flag: while true, setSelection ignores every call on every instance.
	 */
	public static boolean locked = false;

	/**
	 * resetView sets the zoom factors to 1 and the pan values to 0.
	 */
	double zoomX;

	double zoomY;
	
	/**
	 * Horizontal margin on each side of the fitted photo, taken from the fitWidth of the last
	 * drawPhoto. For example, an 800 px panel with fitWidth 600 gives 100.
	 */
	public float getOffsetX() {
		return (getWidth() - getFitWidth()) / 2f;
	}
	
	
	/**
	 * Draws each point as a filled disc of diameter w+1 centred on it. When w is above 2, a darker
	 * disc of diameter w+3 goes underneath to form a rim. With w = 3 that is a 6 px dark disc
	 * under a 4 px disc, both offset by half their size.
	 */
	private void drawDots(Graphics2D g2, int[] xArray, int[] yArray, Color color, int w) {
		Color oldColor = g2.getColor();
		Composite oldComp = g2.getComposite();
		
		
		g2.setColor(color);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
		
		if (xArray == null || yArray == null || xArray.length == 0 || yArray.length == 0) return;
		
		for (int i = 0; i < xArray.length; i++) {
			if (w > 2) {
				g2.setColor(color.darker());
				g2.fillOval(xArray[i] - (w+3)/2, yArray[i] - (w+3)/2, w+3, w+3);
			}
			g2.setColor(color);
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
			g2.fillOval(xArray[i] - (w+1)/2, yArray[i] - (w+1)/2, w+1, w+1);
		}
		
		// Puts back the colour and composite that were in use before the dots.
		g2.setColor(oldColor);
		g2.setComposite(oldComp);
	}
	
	/**
	 * Draws one wide, translucent blue polyline from the main window's curve offsets, one point
	 * per record. It does nothing when no record is marked or when no offsets are returned.
	 */
	private void drawTrendLine(Graphics2D g2, PhotoList data) {
		if (data == null)
			return;
		
		if (!data.hasMarkedAny())
			return;
		
		Color oldColor = g2.getColor();
		Stroke oldStroke = g2.getStroke();
		
		g2.setColor(new Color(50, 150, 200, 80));
		
		
		g2.setStroke(new BasicStroke(8f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		
		LinkedList<Integer> xArray = new LinkedList();
		LinkedList<Integer> yArray = new LinkedList();
		
		double values[] = SolvaZoMain.mainWindow.getCurveOffsets(1, 0, 0);
		
		if (values == null)
			return;
		
		for (int i = 0; i < data.size(); i++) {
			
			// Spreads record indexes evenly across the width: with 11 records on 1000 px, index 3
			// lands at x 300. With a single record the float division is 0/0, which gives NaN, and
			// NaN casts to x 0.
			int x = (int) ( getWidth() * ((float) i) / (data.size()-1) );
			
			// map the value range [-1, 1] onto the panel height
			double v = 2 + 2.0 * values[i]; 
			
			// With a height of 400, a value of 0.5 gives v = 3 and y = 400 - 300 = 100; a value of
			// -1 gives y = 400, the bottom edge.
			int y = getHeight() - (int) (getHeight()*(v / 4));
			
			xArray.add(x);
			yArray.add(y);
		}
		
		
		g2.drawPolyline(ArrayUtils.toIntArray(xArray), ArrayUtils.toIntArray(yArray), xArray.size());
		
		
		g2.setColor(oldColor);
		g2.setStroke(oldStroke);
	}
	
	/**
	 * Draw info about image being loaded.
	 * 
	 * 
	 * @param g2
	 */
	public void drawInfoText(Graphics2D g2) {
		
		// Chooses the text lines by the record's load state. For a loaded record it also branches
		// on whether the current path ends in a given suffix. Lines are drawn at x 30 and y 45 to
		// 125 in the light grey set here.
		int record_index = selectedIndex;
		
		PhotoRecord currentRecord = photos.get(record_index);
		
		g2.setColor(Color.LIGHT_GRAY);
		
		Font oldFont = g2.getFont();
		// Uses the 90 percent size from UiScale; the caller's font is put back at the end.
		Font biggerFont = getFont().deriveFont(UiScale.getInstance().getNinetyPercentSize());
		
		g2.setFont(biggerFont);	
		
		
		
		g2.drawString(Messages.translate(StringDecoder.decode("")), 30, 45);
		
		if (!currentRecord.isLoaded()) {
			g2.drawString(Messages.translate(com.drew.lang.cOn.H("")), 30, 70);
		}
		else {
			if (this.getCurrentPath().toLowerCase().endsWith(StringDecoder.decode(""))) {
				g2.drawString(Messages.translate(com.drew.lang.cOn.H("")), 30, 70);
				g2.drawString(Messages.translate(StringDecoder.decode("")), 30, 85);
				
				g2.drawString(Messages.translate(com.drew.lang.cOn.H("")), 30, 125);
			}
			else {
				g2.drawString(Messages.translate(StringDecoder.decode("")), 30, 70);
				g2.drawString(Messages.translate(com.drew.lang.cOn.H("")), 30, 85);
				g2.drawString(Messages.translate(StringDecoder.decode("")), 30, 100);
				
				g2.drawString(Messages.translate(com.drew.lang.cOn.H("")), 30, 125);
			}
		}
		
		
		g2.setFont(oldFont);
	}

	/**
	 * Puts a 1x1 ARGB image into the cache under the file's path before starting the loader. Later
	 * paints then find an entry and do not start a second load for the same path. paintComponent
	 * and drawCurrentImage treat an entry 1 px wide as not ready, so nothing is drawn from it. The
	 * file and that same image object are handed to a PreviewLoader task started with execute().
	 */
	private void loadImage(File file) {
		BufferedImage loadedImage = new BufferedImage(1,1,BufferedImage.TYPE_INT_ARGB);
		SolvaZoMain.mainWindow.previewCache.put(file.getPath(), loadedImage);
		
		BackgroundTask backgroundTask = new PreviewLoader(this, com.drew.lang.cOn.H(""), null, false, file, loadedImage);
		
		backgroundTask.execute();
	}
	
	/**
	 * Each paint of this panel also invalidates and repaints the main window's graph panel. It
	 * then draws the selected photo through paintPreview and, when the main window has a current
	 * file, draws that file's cached preview over it.
	 */
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		SolvaZoMain.mainWindow.graphPanel.invalidate();
		SolvaZoMain.mainWindow.graphPanel.repaint();
		
		Graphics2D g2 = (Graphics2D) g;
		
		if (g2 == null) 
			return;
		
		Font oldFont = g2.getFont();
		
		
		Font biggerFont = getFont().deriveFont(UiScale.getInstance().getEightyPercentSize());
		g2.setFont(biggerFont);		
		
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);		
		
		// The current file comes from the main window and does not depend on selectedIndex or the
		// photo lists.
		File curImage = SolvaZoMain.mainWindow.currentFile;

		boolean showPreview = false;

		if (curImage != null) {
				// A preview is shown only when the main window is idle, the cache holds an image
				// for the path wider than 1 px, the path is not the one the loading task is
				// reading, and more than 500 ms have passed since lastChangeTime. When it is
				// shown, paintPreview draws only the photo and skips the placeholder, labels and
				// charts.
				showPreview = !SolvaZoMain.mainWindow.isBusy() &&
						(SolvaZoMain.mainWindow.previewCache.get(curImage.getPath()) != null) &&
						(SolvaZoMain.mainWindow.previewCache.get(curImage.getPath()).getWidth() > 1) &&
						!curImage.getPath().equals(SolvaZoMain.getLoadingTask().getFilePath()) &&
						(System.currentTimeMillis() > SolvaZoMain.mainWindow.lastChangeTime + 500);
		}

		paintPreview(g2, showPreview);
		
		
		if (curImage != null) {
			drawCurrentImage(g2);
		}
		
		g2.setFont(oldFont);
	}
	
	/**
	 * Wires the crop mouse adapter and the drag listener to this panel. It also fetches the two
	 * shared marker images; because they are static, creating a second panel overwrites them for
	 * the first.
	 */
	public PreviewPanel(PhotoList idx, PhotoList list, SolvaZoMain app) {
		this.photoList = list;
		this.photos = idx;
		this.app = app;		
		
		resetView();
		
		this.addMouseListener(new CropMouseAdapter(this));
		this.addMouseMotionListener(new SelectionDragListener(this));
		
		placeholderImage = SolvaZoMain.getPlaceholderImage();
		selectedImage = SolvaZoMain.getSelectedMarkerImage();
		
		// displayScale keeps its previous value when no placeholder image is available.
		if (placeholderImage != null)
			displayScale = (float)placeholderImage.getHeight() / placeholderImage.getWidth();	
	}
	
	
	/**
	 * Returns 1 for orientation codes 2, 4, 5 and 7, which makes drawPhoto and buildTransform add
	 * a horizontal flip. Every other value, including unknown codes, returns -1 and gets no flip.
	 */
	private static int getMirrorSign(int v) {
		int mirrorSign;
		
		switch (v) {
		
			case 1: 
				mirrorSign = -1;
				break;
			case 2: 
				mirrorSign = 1;
				break;
			case 3: 
				mirrorSign = -1;
				break;
			case 4:
				mirrorSign = 1;
				break;
			case 5: 
				mirrorSign = 1;
				break;
			case 6:
				mirrorSign = -1;
				break;
			case 7:
				mirrorSign = 1;
				break;
			case 8:
				mirrorSign = -1;
				break;
			
			default:
				mirrorSign=-1;
		}
		
		return mirrorSign;
	}
	
	public void setShowOverlays(boolean state) {
		this.showOverlays = state;
	}
	
	
	/**
	 * Draws the preview of the current file, scaled down and centered.
	 * 
	 * @param g2
	 */
	public void drawCurrentImage(Graphics2D g2) {

		File currentImageFile = SolvaZoMain.mainWindow.currentFile; 
		
		if (SolvaZoMain.mainWindow.previewCache.get(currentImageFile.getPath()) == null) {
			// no data - try to load it in background thread
			loadImage(currentImageFile);
		}

		int destinationWidth = getWidth();
		int destinationHeight = getHeight();
		
		int displayX = 0;
		int displayY = 0;

		int displayWidth = 0;
		int displayHeight = 0;

		double imageRatio = aspectRatio;
		double panelRatio = (double) destinationWidth / destinationHeight;  
		
		BufferedImage previewImage = SolvaZoMain.mainWindow.previewCache.get(currentImageFile.getPath()); 
		
		if (previewImage != null) {
			imageRatio = (float)previewImage.getWidth() / previewImage.getHeight();
		}
		
		// Fits the image inside the panel while keeping its ratio. For an 800x400 panel and a
		// ratio of 1.5, 800 > 600, so the image is 600x400 with displayX 100 and displayY 0.
		if (destinationWidth > destinationHeight* imageRatio) {

			displayWidth = (int) (destinationHeight * imageRatio);
			displayHeight= destinationHeight;
			
			displayX = (destinationWidth - displayWidth ) /2;
			displayY = 0;
			
		} else {

			displayWidth = destinationWidth;
			displayHeight = (int) (destinationWidth / imageRatio);
			
			displayX = 0;
			displayY = (destinationHeight - displayHeight) / 2;

		}
		
		
		int wi = (int)getSize().width;
		int hi = (int)getSize().height;
		
		// The image is read from the cache again here, so the entry loadImage has just stored is
		// used when there was none before.
		int imageWidth = previewImage.getWidth();
		int imageHeight = previewImage.getHeight();
		
		imageRatio = (float)imageWidth / imageHeight;
		
		// Same readiness test as paintComponent, applied to this image.
		boolean showPreview = previewImage != null && 
				!SolvaZoMain.mainWindow.isBusy() &&
				(previewImage.getWidth() > 1) &&
				!currentImageFile.getPath().equals(SolvaZoMain.getLoadingTask().getFilePath()) &&
				(System.currentTimeMillis() > SolvaZoMain.mainWindow.lastChangeTime + 500);

		
		
		if (showPreview) {
		
			g2.setColor(new Color(0, 0, 0, 150));
			g2.fillRect(0, 0, wi, hi);

			BufferedImage resizedImage = PhotoRecord.resizeImage(previewImage, displayWidth, displayHeight ,RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
		
			// rotate it; the orientation is carried in the image's acceleration priority
			int orientation = 1;
			
			// The orientation code is taken as the acceleration priority times 100, truncated to
			// an int.
			if (previewImage != null) {
				orientation = (int) (previewImage.getAccelerationPriority() * 100);
				resizedImage = PhotoRecord.resizeImage(previewImage, displayWidth, displayHeight , RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
			}
			
			AffineTransform transform = null;
			
			// The display height is passed in buildTransform's imageWidth slot and the display
			// width in its imageHeight slot. The comparisons inside buildTransform are written for
			// that swapped order.
			transform = 
					buildTransform(orientation, displayHeight, displayWidth, imageRatio, panelRatio, destinationWidth, destinationHeight,displayX);
			
			
			
			// Scales by 0.95 and then shifts by 2.5% of the panel size, measured in the scaled
			// space. For an 800 px wide panel the shift is 20 units, which is 19 px on screen.
			float scale = 0.95f;
			int scaledWidth = (int) (wi * scale);
			int scaledHeight = (int) (hi * scale);
			
			transform.concatenate(AffineTransform.getScaleInstance(scale, scale));
			transform.translate( destinationWidth * (1-scale) / 2, destinationHeight * (1-scale) / 2);
			
			if (transform != null) {
				g2.transform(transform);
			}
			
			g2.drawImage(resizedImage, displayX, displayY, getBackground(), this);
			
			
			// Inverting the transform and applying it undoes the rotation and scaling, so the file
			// name label is drawn in plain panel coordinates. If the transform cannot be inverted,
			// the stack trace is printed and the label is drawn under the transformed coordinates.
			if (transform != null) {
				try {
					transform.invert();
					g2.transform(transform);
				} catch (NoninvertibleTransformException e) {
					e.printStackTrace();
				} 
			}
			
			
			Font biggerFont = getFont().deriveFont(UiScale.getInstance().getHalfSize());

			
			FontMetrics fondMetrics = getFontMetrics(biggerFont);
			
			g2.setFont(biggerFont);
			
			String historgramLabelInfo = currentImageFile.getName();
			
			int historgramInfoW = fondMetrics.stringWidth(historgramLabelInfo);
			// Despite its name, descent holds the full line height. The backing box spans from y
			// minus that height up to y, and the text baseline sits above y by the font's descent.
			int descent = fondMetrics.getHeight();
			
			int x = (int) (wi/2f);
			int y = (int) (hi*0.95f);
			
			
			
			g2.setColor(new Color(0, 0, 0, 150));
			
			// The dark box is 6 px wider than the name, 3 px on each side, and centred on x = half
			// the panel width.
			g2.fillRect((int) (x - historgramInfoW/2 - 3), y-descent, historgramInfoW + 6, descent);
			
			
			g2.setColor(new Color(180,180,180));
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);                    
			
			g2.drawString(currentImageFile.getName(), x - historgramInfoW/2, y - fondMetrics.getDescent());
		}
	}
	
	/**
	 * Centres the selection marker, shrinking it to at most half the panel width and half the
	 * panel height while keeping its ratio. For a 401 px wide panel, wi is 400, so a 300x150
	 * marker becomes 200x100.
	 */
	public void drawSelectedImage(Graphics2D g2) {
		if (selectedImage == null)
			return;
		
		int wi = (int)getSize().width - 1;
		int hi = (int)getSize().height - 1;
		
		int imageWidth = selectedImage.getWidth();
		int imageHeight = selectedImage.getHeight();
		float margin = 0.5f;
		
		float imageRatio = (float)selectedImage.getHeight() / selectedImage.getWidth();
		
		if (imageWidth > wi - (wi*margin)) {
			imageWidth = wi - (int) (wi * margin);
			imageHeight= (int) (imageWidth * imageRatio);			
		}
		
		
		if (imageHeight > hi - (hi*margin)) {
			imageHeight = hi - (int) (hi * margin);
			imageWidth = (int) (imageHeight / imageRatio) ;			
		}
		
		if (selectedImage != null) {
			g2.drawImage(selectedImage,wi / 2 - imageWidth / 2 + 1, hi / 2 - imageHeight/ 2 + 1, imageWidth, imageHeight, this);
		}
	}
	

	/**
	 * These initialisers run during construction, before the panel has a size, so the fit starts
	 * at 0x0 until drawPhoto sets it.
	 */
	private float fitWidth = getWidth();
	private float fitHeight = getHeight();
	/**
	 * Opacity drawFrames uses when it plots every overlay. drawPolyline draws its dark shadow only
	 * when this is exactly 1.
	 */
	private float alpha = 1f;
	/**
	 * Last orientation code drawPhoto used. It is kept between paints when a record has no
	 * orientation value, and isRotated reads it.
	 */
	int orientation = 1;
	

	/**
	 * 25% opaque SRC_OVER, used for the shadow under solid lines and for the faint line under
	 * dotted data.
	 */
	private Composite histogramComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.25f);
	
	
	/**
	 * For each enabled channel (luminance, orange, pink) draws two polylines: the measured value
	 * in the channel colour and its curve value in a darker shade. A value of 0 maps to the bottom
	 * edge and 1 to the top. Records with a null value are left out, so the line joins the
	 * neighbouring points across the gap.
	 */
	private void drawHistograms(Graphics2D g2, PhotoList data) {
		
		Color oldColor = g2.getColor();
		Stroke oldStroke = g2.getStroke();
		
		
		
		g2.setStroke(new BasicStroke(3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		
		
		LinkedList<Integer> xArray = new LinkedList();
		LinkedList<Integer> yArray = new LinkedList();
		
		
		boolean bw = false;
		
		// When the type selector holds one particular value, bw is passed as fillIn. drawPolyline
		// then draws every channel as a solid line and never switches to dots.
		if (MainWindow.sequenceSettings.getTypeSelector().getSelectedValue().equals(StringDecoder.decode("")))
			bw = true;
		
		
		if (SolvaZoMain.mainWindow.getChartOptions().getChannels().isLuminanceShown())
		{
		
		for (int i = 0; i < data.size(); i++) {
			
			
			PhotoRecord record = data.get(i);
			
			
			if (record == null)
				continue;
			
			if (record.getLuminance() == null) 
				continue;
			
			// Same even index-to-x spread as the other charts. With a height of 300, a value of
			// 0.25 gives y = 300 - 75 = 225.
			int x = (int) ( getWidth() * ((float) i) / (data.size()-1) );
			
			Double value = record.getLuminance();
			
				
				int y2 = getHeight();

				if (value != null) 
					y2 = getHeight() - (int) (getHeight()*( value ));
						
						
				
				if (value != null) {
					xArray.add(x);
					yArray.add(y2);			
				}

		}
				
		drawPolyline(g2, xArray, yArray, ColorPalette.LUMINANCE, bw);
		
		
		
		
		xArray = new LinkedList();
		yArray = new LinkedList();			
		
		
		for (int i = 0; i < data.size(); i++) {
			
			
			PhotoRecord record = data.get(i);
			
			
			if (record == null)
				continue;
			
			if (record.getLuminanceCurve() == null) 
				continue;
			
			int x = (int) ( getWidth() * ((float) i) / (data.size()-1) );
			
			Double value = record.getLuminanceCurve();
			
			
				
				int y2 = getHeight();

				if (value != null) 
					y2 = getHeight() - (int) (getHeight()*( value ));
						
				
				if (value != null) {
					xArray.add(x);
					yArray.add(y2);			
				}

		}
		
			drawPolyline(g2, xArray, yArray, ColorPalette.LUMINANCE.darker(), bw );
		}
		
		
		if (SolvaZoMain.mainWindow.getChartOptions().getChannels().isOrangeShown())
		{
			 xArray = new LinkedList();
			 yArray = new LinkedList();
			
			
			for (int i = 0; i < data.size(); i++) {
				
				
				PhotoRecord record = data.get(i);
				
				
				if (record == null) 
					continue;
				
				if (record.getOrangeValue() == null) 
					continue;
				
				int x = (int) ( getWidth() * ((float) i) / (data.size()-1) );
				
				Double value =  record.getOrangeValue();
				
					
					int y2 = getHeight();

					if (value != null) 
						y2 = getHeight() - (int) (getHeight()*( value  ));
							
					
					if (value != null) {
						xArray.add(x);
						yArray.add(y2);			
					}

			}
			

			
			drawPolyline(g2, xArray, yArray, Color.ORANGE, bw);
				

			
			xArray = new LinkedList();
			yArray = new LinkedList();			
			
			
			for (int i = 0; i < data.size(); i++) {
				
				
				PhotoRecord record = data.get(i);
				
				
				if (record == null) 
					continue;
				
				if (record.getOrangeCurveValue() == null) 
					continue;
				
				int x = (int) ( getWidth() * ((float) i) / (data.size()-1) );
				
				Double value =  record.getOrangeCurveValue();
				
					
					int y2 = getHeight();

					if (value != null) 
						y2 = getHeight() - (int) (getHeight()*( value  ));
							
					
					if (value != null) {
						xArray.add(x);
						yArray.add(y2);			
					}

			}
				
			
			drawPolyline(g2, xArray, yArray, Color.ORANGE.darker(), bw);
		}	
		
		
		if (SolvaZoMain.mainWindow.getChartOptions().getChannels().isPinkShown()) {
			
			xArray = new LinkedList();
			yArray = new LinkedList();
			
			
			for (int i = 0; i < data.size(); i++) {
				
				
				PhotoRecord record = data.get(i);
				
				
				if (record == null) 
					continue;
				
				Double value =  record.getPinkValue();
				
				if (value == null) 
					continue;
				
				int x = (int) ( getWidth() * ((float) i) / (data.size()-1) );
				
					
					int y2 = getHeight();

					if (value != null) 
						y2 = getHeight() - (int) (getHeight()*( value  ));
							
					
					if (value != null) {
						xArray.add(x);
						yArray.add(y2);			
					}

			}
		
			drawPolyline(g2, xArray, yArray, Color.PINK, bw);
			
			
			xArray = new LinkedList();
			yArray = new LinkedList();
			
			
			for (int i = 0; i < data.size(); i++) {
				
				
				PhotoRecord record = data.get(i);
				
				
				if (record == null) 
					continue;
				
				if (record.getPinkCurveValue() == null) 
					continue;
				
				int x = (int) ( getWidth() * ((float) i) / (data.size()-1) );
				
				Double value =  record.getPinkCurveValue();
				
					
					int y2 = getHeight();

					if (value != null) 
						y2 = getHeight() - (int) (getHeight()*( value  ));
							
					
					if (value != null) {
						xArray.add(x);
						yArray.add(y2);			
					}

			}
				
			drawPolyline(g2, xArray, yArray, Color.PINK.darker(), bw);
		}
		
		g2.setColor(oldColor);
		g2.setStroke(oldStroke);
		
	}
	
	/**
	 * Width of the fitted photo from the last drawPhoto, swapped with the height for quarter-turn
	 * orientations.
	 */
	public float getFitWidth() {
		return fitWidth;
	}

	/**
	 * Vertical margin above and below the fitted photo. fitHeight is a float, so the division by 2
	 * is not an integer division.
	 */
	public float getOffsetY() {
		return (getHeight() - getFitHeight()) / 2;
	}
	
	/**
	 * Outlines the record's crop. Its edges are fractions of the fitted image, scaled by the image
	 * size and moved by its offset. The outline is skipped while a load task runs and right after
	 * a left or right arrow key. Because drawPhoto calls this under its image transform, the
	 * rectangle turns and flips with the photo.
	 */
	private void drawCropRect(PhotoRecord record, Graphics2D g2, int scaleW, int offX, int scaleH, int offY) {
		if (isLoading())
			return;
		
		if (SolvaZoMain.mainWindow.lastKeyCode == KeyEvent.VK_RIGHT || SolvaZoMain.mainWindow.lastKeyCode == KeyEvent.VK_LEFT) {
			return;
		}
		
		
		double x1,x2,y1,y2;
		
		x1 = record.getCrop().getLeft();
		x2 = record.getCrop().getRight();
		y1 = record.getCrop().getTop();
		y2 = record.getCrop().getBottom();
		
		double w = x2 - x1;
		double h = y2 - y1;
		
		
		g2.setStroke(new BasicStroke(4));
		
		if (record.getCrop().isActive()) {
			g2.setColor(new Color(255,150,150, 150));
		}
		else {
			g2.setColor(new Color(150,200,250,100));
		}
		
		int xx,yy,ww,hh;
		
		// For a 600x400 image at offset 100,0 with left 0.1 and right 0.9, the rectangle starts at
		// x 160 and is 480 px wide.
		xx = (int) (scaleW*x1 + offX);
		yy = (int) (scaleH*y1 + offY);
		ww = (int) (scaleW*(x2 - x1));
		hh = (int) (scaleH*(y2 - y1));		
		
		// draw when it's actually cropped
		if (w != 1 || h != 1) {
			// A crop spanning exactly 0 to 1 on both axes gives w and h equal to 1, so nothing is
			// drawn for an uncropped image.
			g2.drawRect(xx,yy,ww,hh);
		}
		
		
		g2.setStroke(new BasicStroke(1));
	}
	
	/**
	 * Draws the text eight times in dark grey, shifted one pixel in each direction including the
	 * diagonals, then once in the requested colour on top. The result is readable on both light
	 * and dark photos.
	 */
	public void drawOutlinedText(Graphics2D g2, String text,  int x, int y, Color foregroundColor) {
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);                    

        Color oldColor = g2.getColor();

        Color outlineColor = new Color(50,50,50);

        g2.setColor(outlineColor);
        g2.drawString(text, x+1, y+1);
        g2.drawString(text, x-1, y-1);
        g2.drawString(text, x+1, y-1);
        g2.drawString(text, x-1, y+1);
        
        g2.drawString(text, x, y+1);
        g2.drawString(text, x, y-1);
        g2.drawString(text, x+1, y);
        g2.drawString(text, x-1, y);
        
        
        
        g2.setColor(foregroundColor);
        g2.drawString(text, x, y);
        
        g2.setColor(oldColor);		
	}
	
	
	public void setAlpha(float v) {
		this.alpha = v;
	}
	
	public float getAlpha() {
		return alpha;
	}
	
	
	/**
	 * Removes a point whose distance to the point before it is under 1 px. With integer
	 * coordinates that happens only for two points at the same spot, which have distance 0. The
	 * first and last points are never removed because the loop runs from 1 to count-2.
	 */
	private void removeClosePoints(LinkedList<Integer> xArray, LinkedList<Integer> yArray) {
		int THRESHOLD = 1;
		
		int count = xArray.size();
		
		int removedItems = 0;
		
		for (int i = 1; i < count - 1 ; i++) {
			double distance = Math.sqrt(Math.pow(xArray.get(i) - xArray.get(i - 1), 2) + Math.pow(yArray.get(i) - yArray.get(i - 1), 2));

			if (distance < THRESHOLD) {
				xArray.remove(i);
				yArray.remove(i);
				
				removedItems++;
				count--;
			}
		}
	}
	
	/**
	 * Draws one data line and chooses its style from the horizontal gaps between neighbouring
	 * points. Widely or unevenly spaced data becomes dots on a faint line; dense data becomes a
	 * solid line with a translucent dark shadow. At the end only the colour and stroke are put
	 * back; the composite is left as opaque SRC_OVER.
	 */
	private void drawPolyline(Graphics2D g2, LinkedList<Integer> xArray, LinkedList<Integer> yArray, Color color, boolean fillIn) {
		
		if (xArray==null || yArray == null || xArray.size() == 0 || yArray.size() == 0)
			return;

		Color oldColor = g2.getColor();
		Stroke oldStroke = g2.getStroke();
		
		g2.setColor(color);
		
		int[] xArray_ = ArrayUtils.toIntArray(xArray);
		int[] yArray_ = ArrayUtils.toIntArray(yArray);

		// 99999 acts as a sentinel. With a single point the loop does not run, so the minimum gap
		// stays at 99999, the data counts as sparse unless fillIn is set, and the width stays 3
		// through the switch's lack of a matching case.
		int minCount = 99999;
		int maxCount = 0;
		
		int count = 0;
	
		for (int i = 1; i < xArray_.length; i++) {
			count = Math.abs(xArray_[i] - xArray_[i - 1]);

			minCount = count < minCount ? count : minCount;
			maxCount = count > maxCount ? count : maxCount;
		}

		
		// sparse data is drawn as dots on a faint line
		boolean sparse = fillIn ? false : (maxCount - minCount > 5 || minCount > 5 );

		
		// 11 points across 1000 px have 100 px gaps: they count as sparse and are drawn as dots
		// with w 3. 1001 points have gaps of 0 or 1: they are not sparse and are drawn as a 2 px
		// line. Gaps of 5 or more that count as not sparse, which needs fillIn, also keep w 3.
		int w = 3;

		switch (minCount) {
			case 0:
			case 1:
				w = 2; 
				break;
			case 2:
				w = 3;
				break;
			case 3:
				w = 3;
				break;
			case 4:
				w = 4;
				break;
		}

		// The shadow is drawn only at full panel alpha, so overlays drawn translucent by
		// drawFrames get no dark halo.
		if (getAlpha() == 1 && !sparse)
		{
			Color oldColor2 = g2.getColor();
			Composite oldComp = g2.getComposite();
			g2.setComposite(histogramComposite);

			g2.setColor(Color.BLACK);
			g2.setStroke(new BasicStroke(w + 2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));

			g2.drawPolyline(xArray_, yArray_, xArray.size());

			g2.setColor(oldColor2);
			g2.setStroke(oldStroke);
			g2.setComposite(oldComp);
		}

		// Sparse points get a faint connecting line first and then opaque dots on top of it.
		if (sparse) {
			g2.setComposite(histogramComposite);
			g2.drawPolyline(xArray_, yArray_, xArray.size());

			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));

			drawDots(g2, xArray_, yArray_, color, w);
		}
		else {
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));


			g2.setStroke(new BasicStroke(w, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			g2.drawPolyline(xArray_, yArray_, xArray.size());
		}
		
		g2.setColor(oldColor);
		g2.setStroke(oldStroke);
		
		
	}
	
	/**
	 * Replaces the ghost list and the selected index and schedules a repaint through
	 * MainWindow.invokeLater. The call is ignored while locked, for a null list, or for a negative
	 * index. Indexes past the end are not checked here; paintPreview pulls them back.
	 */
	public void setSelection(PhotoList list, int index) {
		if (locked)
			return;
		
		if (list == null) 
			return;
		
		if (index < 0)
			return;
		
		photoList = list;
		
		MainWindow.invokeLater(() -> { this.repaint(); });
		
		selectedIndex = index;

		if (selectedIndex < 0) {
			selectedIndex = 0;
		}
	} 
	
	/**
	 * Keeps the current photoList and changes only the index.
	 */
	public void showPhoto(int index) {
		setSelection(photoList, index);
	}

	/** The histograms were computed anew: draws them. */
	public void refresh(int mode) {
		MainWindow.invokeLater(() -> { this.repaint(); });
	}

	public void showColumn(int mode) {
		refresh(mode);
	}

	/**
	 * Restores the default pan offsets and zoom factors.
	 */
	public void resetView() {
		panX = 0;
		panY = 0;
		
		zoomX = 1;
		zoomY = 1;
	}

	double panX;

	double panY;
	
	/**
	 * Zeroes the shared letterbox so later drawing does not reuse the last photo's geometry. It
	 * then draws the placeholder centred at two thirds of its natural size, limited to 80% of the
	 * panel. A 900x600 placeholder starts at 600x400. In a 501x401 panel, wi is 500 and the width
	 * limit is 400, so the image becomes 400 wide and 400 * displayScale tall.
	 */
	public void drawPlaceholder(Graphics2D g2) {
		
		if (placeholderImage == null) 
			return;
		
		panelWidth = 0;
		panelHeight = 0;
		offsetX = 0;
		offsetY = 0;
		
		
		int wi = (int)getSize().width - 1;
		int hi = (int)getSize().height - 1;
		
		int imageWidth = placeholderImage.getWidth(this) / 3 * 2;
		int imageHeight = placeholderImage.getHeight(this)/ 3  * 2;
		

		
		if (imageWidth > wi - (wi*MARGIN_RATIO)) {
			imageWidth = wi - (int) (wi * MARGIN_RATIO);
			imageHeight= (int) (imageWidth * displayScale);			
		}
		
		
		if (imageHeight > hi - (hi*MARGIN_RATIO)) {
			imageHeight = hi - (int) (hi * MARGIN_RATIO);
			imageWidth = (int) (imageHeight / displayScale) ;			
		}
		
		if (placeholderImage != null) {
			g2.drawImage(placeholderImage,wi / 2 - imageWidth / 2 + 1, hi / 2 - imageHeight/ 2 + 1, imageWidth, imageHeight, this);
		}
	}
	
	
	/**
	 * Looks up the entry's value for each record through PhotoRecord.toMode and plots them between
	 * the entry's minimum and maximum. A null record anywhere in the list ends the method before
	 * anything is drawn.
	 */
	public void drawItemOverlay(Graphics2D g2, PhotoList records, SliderEntry entry) {
		String curveType = entry.getKey();
		
		
		int mode = PhotoRecord.toMode(curveType);
		Color color = entry.getColor();
		
		double min = entry.getMinimum();
		double max = entry.getMaximum();
		
		
		Object values[] = new Object[records.size()];
		
		for (int i = 0; i < records.size(); i++) {
			PhotoRecord record = records.get(i);
			
			if (record == null) return;
			
			values[i] = record.getValueAt(mode);
		}
		
		drawSeries(g2, records, values, entry.getKey(), color, min, max);
		
	}

	/**
	 * Draws one record's photo fitted into the panel and turned by its orientation code. When
	 * overlays are wanted, the crop and ghost outlines are drawn under the same transform. The
	 * fitted size goes into the static imageWidth and imageHeight and into fitWidth and fitHeight,
	 * which getOffsetX, getOffsetY and isRotated read afterwards. The image is the passed one when
	 * set, otherwise the record's cached image, otherwise its preview image.
	 */
	private void drawPhoto(PhotoRecord photo, Graphics2D g, BufferedImage image, boolean preview, boolean skipOverlays) {
		if (!previewEnabled) 
			return;
		
		BufferedImage cachedImage = photo.getCachedImage(); 
		
		int destinationWidth = getWidth();
		int destinationHeight = getHeight();
		
		int displayX = 0;
		int displayY = 0;
		

		double imageRatio = aspectRatio;
		double panelRatio = (double) destinationWidth / destinationHeight;  
		
		if (photo != null) {
			if (image != null) {
				imageRatio = (float)image.getWidth() / image.getHeight();
				
			} else if (cachedImage != null) {
				imageRatio = (float)cachedImage .getWidth() / cachedImage.getHeight();
			}
		}
		
		// Same fit as drawCurrentImage. For a 1000x400 panel and a ratio of 1.5 the photo is
		// 600x400 with displayX 200.
		if (destinationWidth > destinationHeight * imageRatio) {
			
			imageWidth = (int) (destinationHeight * imageRatio);
			imageHeight = destinationHeight;
			
			displayX = (destinationWidth - imageWidth) /2;
			displayY = 0;
			

		} else {

			imageWidth = destinationWidth;
			imageHeight = (int) (destinationWidth / imageRatio);
			
			displayX = 0;
			displayY = (destinationHeight - imageHeight) / 2;
			
		}
		
		
		this.fitHeight = imageHeight;
		this.fitWidth = imageWidth;
		
		BufferedImage resizedImage = null;
		
		// When the record has no orientation value, the code from the previous photo stays in the
		// field.
		if (photo.getValueByKey(StringDecoder.decode("")) != null)
			orientation = (Integer) photo.getValueByKey(com.drew.lang.cOn.H(""));
		
		if (image != null) { 
			resizedImage = PhotoRecord.resizeImage(image, imageWidth, imageHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);			
		} else if (cachedImage != null) {
			resizedImage = PhotoRecord.resizeImage(cachedImage, imageWidth, imageHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
		} else {
			resizedImage = PhotoRecord.resizeImage(photo.getPreviewImage(), imageWidth, imageHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
		}
		
		if (resizedImage != null) {
			
			AffineTransform transform = null;
			
			double angle = getRotationRadians(orientation);
			int mirrorSign = getMirrorSign(orientation);
			
			transform = AffineTransform.getTranslateInstance(0, 0);
			
			// Codes above 4 turn the image a quarter turn (90 or 270 degrees), so its width and
			// height trade places on screen. The image must be rescaled so the turned image still
			// fits the panel.
			if (orientation > 4) {
				
				
				if (imageWidth > imageHeight) {
					// Example: an 800x600 panel has a ratio of 1.333, and a 3:2 photo fits it at
					// 800x533. Turned, that image is 800 tall. Scaling by 1/1.333 = 0.75 brings it
					// to 600, the panel height.
					if (imageRatio > panelRatio) {
						//1. image is wider than panel
						
						transform.concatenate(AffineTransform.getScaleInstance( 1/panelRatio, 1/panelRatio));
						
						fitWidth = (int) (imageWidth / panelRatio);
						fitHeight = (int) (imageHeight / panelRatio);
						
						transform.translate( -imageWidth * (1-panelRatio) / 2, (imageHeight - fitHeight) * imageRatio/ 2);
						
					} else {
						//2. image is taller than panel
						
						
						transform.concatenate(AffineTransform.getScaleInstance( 1/imageRatio, 1/imageRatio));
						
						fitWidth = (int) (imageWidth / imageRatio );
						fitHeight = (int) (imageHeight / imageRatio);
						
						// The preview flag is true only for the video-mode call in paintPreview,
						// so the separate offsets for codes 5 and 7 apply only to live frames.
						if (preview) {
							switch (orientation) {
							
								case 5:
									transform.translate( -destinationWidth * (1-imageRatio) / 2, -(imageWidth - fitWidth) / (1-panelRatio) -imageWidth/2);
									
									break;
							
								case 7:
									transform.translate( -destinationWidth * (1-imageRatio) / 2, -(imageWidth - fitWidth) / (1-imageRatio) -imageWidth/2);
									break;
						
								default:
									transform.translate( -destinationWidth * (1-imageRatio) / 2, (imageHeight - fitHeight) * imageRatio / 2);
							}
							
						} else {
							transform.translate( -destinationWidth * (1-imageRatio) / 2, (imageHeight - fitHeight) * imageRatio / 2);
						}
						
					}
					
				} else {
					// For a fit that is taller than wide, the height-to-width ratio is compared
					// with the panel ratio to choose between scaling by the panel ratio and
					// scaling by the inverse image ratio.
					if (1/imageRatio > panelRatio) {
						
							transform.concatenate(AffineTransform.getScaleInstance( panelRatio, panelRatio));
							
							transform.translate( -destinationWidth * (1-1/panelRatio) / 2, -destinationHeight * (1-1/panelRatio) / 2);
							
							fitWidth = (int) (imageWidth * panelRatio);
							fitHeight= (int) (imageHeight * panelRatio);
						} else {
							
							transform.concatenate(AffineTransform.getScaleInstance( 1/imageRatio, 1/imageRatio));
							
							fitWidth = (int) (imageWidth / imageRatio );
							fitHeight= (int) (imageHeight / imageRatio);
							
							transform.translate( -destinationWidth * (1-imageRatio) / 2, -destinationHeight * (1-imageRatio) / 2);
							
							
						}
						
				}
				
				
			} 
			
			
			// Rotates about the panel centre by the negated angle. For code 6 the angle is -90
			// degrees, so the rotation is +90 degrees. In Java2D's downward y axis that turns the
			// image clockwise.
			transform.concatenate(AffineTransform.getRotateInstance(-angle, destinationWidth / 2, destinationHeight / 2));
			
			
			// for further rectangle calcs
			if (orientation > 4) {
				
				// After a quarter turn the fitted width and height describe the image as it
				// appears on screen.
				float t = fitWidth; this.fitWidth = this.fitHeight; this.fitHeight = t;
				
			}
			
			// Flips around x = 0 and then shifts so the image lands back in place. The translate
			// is applied to points before the flip. With displayX 100 and imageWidth 600 the shift
			// is -800: x 100 becomes -700 and then 700, and x 700 becomes -100 and then 100, so
			// the image still spans 100 to 700.
			if (mirrorSign == 1) {
				transform.concatenate(AffineTransform.getScaleInstance(-mirrorSign, 1));
				
				if (orientation > 4 && imageWidth > imageHeight) {
					transform.translate(-imageWidth, 0);
				}
				else {
					transform.translate(-imageWidth - 2 * displayX, 0);
				}
			}
			
			
			g.setColor(new Color(20,20,20));
			
			// Dark background for the whole letterbox, drawn before the transform is applied so it
			// is not turned.
			g.fillRect(0, 0, imageWidth + 2 * displayX, imageHeight + 2 * displayY);
			
			if (transform != null) {
				g.transform(transform);
			}
			
			g.drawImage(resizedImage, displayX, displayY, getBackground(), this);
			
			// Outlines are left out while the main window renders. Ghost outlines are also left
			// out in video mode.
			if (!skipOverlays && !SolvaZoMain.mainWindow.isRendering()) {
				if (!SolvaZoMain.mainWindow.isVideoMode()) {
					drawGhosts(photo, g, image);
				}
				drawCropRect(photo, g, imageWidth, displayX, imageHeight, displayY);	
			}
			
			if (transform != null) {
				try {
					transform.invert();
					g.transform(transform);
				} catch (NoninvertibleTransformException e) {
					e.printStackTrace();
				} 
			}
			
		} else  {
			// When no image could be produced, the panel gets a grey fill sized from the shared
			// letterbox fields.
			g.setColor(new Color(50, 50, 50));
			g.fillRect(0, 0, PreviewPanel.panelWidth + 2*PreviewPanel.offsetX, PreviewPanel.panelHeight + 2*PreviewPanel.offsetY);
		}

		
		// The selection marker is drawn after the transform has been undone, so it is never turned
		// with the photo.
		if (!skipOverlays && photo.isSelected()) {
			drawSelectedImage(g);
		}
	}
	
	/**
	 * Builds one luminance line across the width, from each record's alpha luminance or plain
	 * luminance, and hands it to drawLineSeries. Records whose value is null add no point.
	 */
	private void drawHistogramLine(Graphics2D g2, PhotoList data, boolean sonyAlpha, Color color, boolean fillIn) {
		LinkedList<Integer> xArray = new LinkedList(); 
		LinkedList<Integer> yArray = new LinkedList();
		
		for (int i = 0; i < data.size(); i++) {
			
			
			PhotoRecord record = data.get(i);
			
			
			if (record == null) 
				continue;
			
			Double value = sonyAlpha ? record.getAlphaLuminance(): record.getLuminance();
			
			int x = (int) ( getWidth() * ((float) i) / (data.size()-1) );
			
				
				int y = getHeight();

				if (value != null) 
					y = getHeight() - (int) (getHeight()*( value ));
					
				
				if (value != null) {
					xArray.add(x);
					yArray.add(y);			
				}

		}
		
		drawLineSeries(g2, xArray, yArray, color);	
	}
	
	/**
	 * When false, drawPhoto returns at once and no photo is drawn.
	 */
	public void setPreviewEnabled(boolean state) {
		this.previewEnabled = state;
	}
	
	/**
	 * Asks for a 3:2 box based on the current width: 900 px wide gives 600 px tall. Before the
	 * panel is laid out its bounds are empty, so the result is 0x0.
	 */
	@Override
	public Dimension getPreferredSize() {
		Rectangle bounds = getBounds();
		return new Dimension(bounds.width, (int) (bounds.width / 1.5));
	}
	
	/**
	 * Draws up to three series on a fixed -1 to 1 scale. The primary series is skipped in video
	 * mode; the other two are drawn in every mode.
	 */
	private void drawOverlays(Graphics2D g, PhotoList data, boolean videoMode) {
		if (!videoMode && data.hasPrimarySeries()) {
			drawSeries(g, data, data.getPrimarySeries(), com.drew.lang.cOn.H(""), ColorPalette.SERIES_PRIMARY, -1.0, 1.0);
		}
		
		if (data.hasSecondarySeries()) {
			drawSeries(g, data, data.getSecondarySeries(), StringDecoder.decode(""), ColorPalette.SERIES_SECONDARY, -1.0, 1.0);
		}
		
		if (data.hasTertiarySeries()) {
			drawSeries(g, data, data.getTertiarySeries(), com.drew.lang.cOn.H(""), ColorPalette.SERIES_TERTIARY, -1.0, 1.0);
		}
	}
	
	
	/**
	 * Angles are negative because drawPhoto and buildTransform rotate by the negated value. Codes
	 * 3 and 4 give half a turn, 6 and 7 a quarter turn, 5 and 8 three quarters, and any unknown
	 * code none.
	 */
	private static double getRotationRadians(int orientation) {
		double angle;
		
		switch (orientation) {

			case 1:
				angle  = Math.toRadians(0);
				break;
			case 2:
				angle  = Math.toRadians(0);
				break;
			case 3:
				angle  = Math.toRadians(-180);
				break;
			case 4:
				angle  = Math.toRadians(-180);
				break;
			
			case 5:
				angle  = Math.toRadians(-270);
				break;
			case 6:
				angle  = Math.toRadians(-90);
				break;
				
			case 7:
				angle  = Math.toRadians(-90);
				break;
			case 8:
				angle  = Math.toRadians(-270);
				break;
			
			default:
				angle  = Math.toRadians(0);
		}
		
		return angle;
	}
	

	/**
	 * When false, drawGhosts skips the outlines but still updates minX and minY and may still draw
	 * the info text.
	 */
	private boolean showCurve = true;

	/**
	 * Plots one series between min and max and draws a marker at each point whose record mode
	 * matches the series name. Only Double and Integer values are used; any other value leaves the
	 * point out of the line, but its marker is still drawn at the bottom edge. A null record stops
	 * the loop, so the markers already drawn stay and the line itself is not drawn.
	 */
	public void drawSeries(Graphics2D g2, PhotoList records, Object[] values, String mode, Color color, double min, double max) {
		double span = max - min;
		
		LinkedList<Integer> xArray = new LinkedList();
		LinkedList<Integer> yArray = new LinkedList();
		
		g2.setColor(color);
		
		g2.setStroke(thickStroke);
		
		
		for (int i = 0; i < records.size(); i++) {
			PhotoRecord record = records.get(i);
			
			if (record == null) 
				return;
			
			Double value = null;
			
			if (record != null && values != null) {
						
				Object o = values[i];

				if (o instanceof Double)
					value = (Double)o;
				
				if (o instanceof Integer)
					value = ((Integer) o).doubleValue();
			}
			
			int x = (int) MathUtils.clamp((float)getWidth() * i / (records.size()-1), 0);

			// With min -1, max 1 and a height of 400, a value of 0.5 gives y = 400 - 400 * 1.5 / 2
			// = 100.
			int y = 0;
		
			
			if (value == null) 
				y = getHeight();
			else 
				 y = getHeight() - (int) (getHeight() * (value - min) / span);
			
			if (value != null) {
				xArray.add(x);
				yArray.add(y);			
			}
			
			
			// Each marker is drawn with a 1 px stroke, and the series stroke and colour are put
			// back after every record.
			Stroke oldStroke = g2.getStroke();
			Color oldColor = g2.getColor();
			
			g2.setStroke(new BasicStroke(1));
			
		
			
			// Modes 1 and 4 get a 12 px diamond (grey, and the marker colour); modes 2 and 3 get a
			// highlighted diamond or square. Mode 5 gets a thick square with thin dark outlines
			// inside and out. Each shape also depends on the series name.
			if (record.getMode() == 1 && !mode.startsWith(com.drew.lang.cOn.H(""))) {
				Polygon p = new Polygon(new int[] { x, x + 6, x, x - 6, x}, new int[] { y - 6, y, y + 6, y, y - 6 }, 5);
				
				g2.setColor(Color.GRAY);
				
				g2.fillPolygon(p);
				
				g2.setColor(new Color(50,50,50));
				
				g2.drawPolygon(p);
			}
			else if (record.getMode() == 2 && mode.contains(StringDecoder.decode(""))) 
			{
				Polygon p = new Polygon(new int[] { x, x + 6, x, x - 6 }, new int[] { y - 6, y, y + 6, y }, 4);
				
				g2.setColor(SolvaZoMain.HIGHLIGHT);

				g2.fillPolygon(p);
				
				g2.setColor(new Color(100,50,25));
				g2.drawPolygon(p);
			}
			else if (record.getMode() == 3 && mode.contains(com.drew.lang.cOn.H(""))) 
			{
				g2.setColor(SolvaZoMain.HIGHLIGHT);
				
				Polygon p = new Polygon(new int[] { x - 4, x + 4, x + 4, x - 4 }, new int[] { y - 4, y - 4, y + 4, y + 4 }, 4);
				
				g2.fillPolygon(p);
				
				g2.setColor(new Color(100,50,25));
				g2.drawPolygon(p);
			}
			else if (record.getMode() == 4 && !mode.startsWith(StringDecoder.decode("")) && !mode.startsWith(com.drew.lang.cOn.H(""))) {
				Polygon p = new Polygon(new int[] { x, x + 6, x, x - 6, x}, new int[] { y - 6, y, y + 6, y, y - 6 }, 5);
				
				g2.setColor(SolvaZoMain.MARKER);
				
				g2.fillPolygon(p);
				
				g2.setColor(new Color(50,50,50));
				
				g2.drawPolygon(p);
			}
			else if (record.getMode() == 5 && (mode.startsWith(StringDecoder.decode("")) || mode.startsWith(com.drew.lang.cOn.H("")))) 
			{
				g2.setColor(SolvaZoMain.SQUARE_MARKER);
				
				
				g2.setStroke(new BasicStroke(3.5f));
				
				g2.drawRect(x - 4, y - 4, 8, 8);
				
				
				g2.setColor(new Color(50,50,50));
				
				
				
				g2.setStroke(new BasicStroke(1));
				
				g2.drawRect(x - 5, y - 5, 10, 10);
				g2.drawRect(x - 3, y - 3, 6, 6);
				
			} 
			
			g2.setStroke(oldStroke );
			
			g2.setColor(oldColor);
		}
		
		drawLineSeries(g2, xArray, yArray, color);
	}

	
	/**
	 * Passes fillIn as false, so these lines go through drawPolyline's sparse-data test.
	 */
	private void drawLineSeries(Graphics2D g2, LinkedList<Integer> xArray, LinkedList<Integer> yArray, Color color) {
		
		drawPolyline(g2, xArray, yArray, color, false);
		
	}




	/**
	 * Draws each record's curve value as a 6 px line in the curve colour. When the main window
	 * filters curves, the line is drawn only for the alpha curve and only while the toolbar's
	 * curve toggle is selected. The colour is not put back afterwards.
	 */
	private void drawCurveSeries(Graphics2D curveRenderer, PhotoList data, boolean sonyAlpha) {
		
		if (SolvaZoMain.mainWindow.isCurveFiltered() && !sonyAlpha)
			return;
		
		if (SolvaZoMain.mainWindow.isCurveFiltered() && !SolvaZoMain.mainWindow.toolbar.getCurveToggle().isSelected())
			return;
		
		LinkedList<Integer> xArray = new LinkedList();
		LinkedList<Integer> yArray = new LinkedList();			
		
		
		curveRenderer.setColor(ColorPalette.CURVE);
		
		Stroke oldStroke = curveRenderer.getStroke();
		
		curveRenderer.setStroke(new BasicStroke(6f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i) == null) continue;
			Double value = sonyAlpha ? data.get(i).getAlphaCurve(): data.get(i).getLuminanceCurve();
			
			if (value == null) 
				continue;
			
			int x = (int) ( getWidth() * ((float) i) / (data.size()-1) );
			
			int y = getHeight() - (int) (getHeight()*( value ));
				
				
			xArray.add(x);
			yArray.add(y);			
		}
		
		curveRenderer.drawPolyline(ArrayUtils.toIntArray(xArray), ArrayUtils.toIntArray(yArray), xArray.size());	
		
    	curveRenderer.setStroke(oldStroke);
	}

	/**
	 * In selection mode, draws a bold outlined label 35 px right of and 40 px below the top left
	 * of the letterboxed area.
	 */
	private void drawModeLabel(Graphics2D g) {
		if (SolvaZoMain.mainWindow.isSelectionMode()) {
			Font oldFont = g.getFont();
			
			Font bigFont = getFont().deriveFont(Font.BOLD, UiScale.getInstance().getExtraLargeSize());

			g.setFont(bigFont);
			
			drawOutlinedText(g, com.drew.lang.cOn.H(""), 35 + offsetX, 40 + offsetY, new Color(250, 100, 100));
			
			g.setFont(oldFont);
		}
	}
	
	/**
	 * In selection mode, draws an outlined label near the top left of the photo area. It includes
	 * the selected and total row counts only when more than one row is selected.
	 */
	private void drawCountLabel(Graphics2D g) {
		if (SolvaZoMain.mainWindow.isSelectionMode()) {
			int numberOfRows = SolvaZoMain.mainWindow.getTableModel().getRowCount();
			int numberOfSelected = SolvaZoMain.mainWindow.getTable().getSelectedRowCount();
			
			Font oldFont = g.getFont();
			
			Font bigFont = getFont().deriveFont(Font.BOLD, UiScale.getInstance().getExtraLargeSize());
			
			
			g.setFont(bigFont);
			
			
			drawOutlinedText(g, "" + (numberOfSelected <= 1 ? "" : "" + numberOfSelected + "" + numberOfRows), 10 + offsetX, 19 + offsetY, new Color(250, 100, 100));
			
			g.setFont(oldFont);
		}
	}
	
	/**
	 * Draws nothing for an empty list or a non-interactive panel. With the channel toggle on, only
	 * the colour-channel lines are drawn. Otherwise the trend, curve, luminance line, slider
	 * overlays and fixed series are drawn in that order, so later ones sit on top.
	 */
	private void drawData(Graphics2D g, PhotoList data) {
		
		if (data.isEmpty()) {
			
			return;
		}
		
		if (!this.interactive) {
			return;
		}
		
		if (SolvaZoMain.mainWindow.getChartOptions().getChannelToggle().isSelected()) {
			
			drawHistograms(g, data);
			
		}
		else 
		{
		
			if (data.isTrendShown()) {
				drawTrendLine(g, data);	
			}
			
			drawCurveSeries(g, data, SolvaZoMain.mainWindow.isVideoMode());
			
			drawHistogram(g, data, SolvaZoMain.mainWindow.isVideoMode());
			drawFrames(g, data);
			
			
			drawOverlays(g, data, SolvaZoMain.mainWindow.isVideoMode());				
		}		
	}
	
	public void setInteractive(boolean state) {
		this.interactive = state;
	}
	
	/**
	 * Shades the span between two record indexes using integer maths, index * width / (count - 1).
	 * With 1000 px and 11 photos, rows 2 to 5 cover x 200 to 500. A range whose ends map to the
	 * same x is skipped. Selection mode uses a reddish tint, otherwise grey.
	 */
	private void drawRangeHighlight(int from, int to, Graphics2D g2) {
		int from_f = getWidth() * from / (photos.size()-1);
		int to_f = getWidth() * to / (photos.size()-1);


		if (from_f == to_f) 
			return;

		if (SolvaZoMain.mainWindow.isSelectionMode())
			g2.setColor(new Color(200,100,100,30));
		else
			g2.setColor(new Color(150,150,150,50));

		// The height is reduced by one so the outline drawn next fits inside the panel.
		g2.fillRect(from_f, 0, to_f - from_f, getHeight() - 1);


		if (SolvaZoMain.mainWindow.isSelectionMode())
			g2.setColor(new Color(200,100,100,70));
		else
			g2.setColor(new Color(150,150,150,70));

		g2.drawRect(from_f, 0, to_f - from_f, getHeight() - 1);
	}
	
	/**
	 * Draws the luminance line: the alpha variant in video mode, the plain one otherwise. In video
	 * mode with auto mode on, it also adds the flagged-record dots. The caller's composite is put
	 * back at the end.
	 */
	private void drawHistogram(Graphics2D g, PhotoList data, boolean showAlpha) {
    	
    	g.setPaintMode();
    	
    	g.setStroke(new BasicStroke(3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
    	Composite oldComposite = g.getComposite();
    	
    	
		if (showAlpha) 
		{
			if (SolvaZoMain.mainWindow.isAutoMode()) {
				drawHistogramLine(g, data, true, ColorPalette.ALPHA_HISTOGRAM, true);
				drawDataPoints(g, data);
			}
			else {
				drawHistogramLine(g, data, true, ColorPalette.ALPHA_HISTOGRAM, false);
			}
		} 
		else 
		{
			drawHistogramLine(g, data, false, ColorPalette.HISTOGRAM, false);
		}
		
		g.setComposite(oldComposite);
	}
	
	/**
	 * Draws a 10 px dot with a darker rim for each record that has flag 4 and a non-null alpha
	 * luminance, at the same position its line point would take.
	 */
	private void drawDataPoints(Graphics2D g2, PhotoList data) {
		Color oldColor = g2.getColor();
		Stroke oldStroke = g2.getStroke();
		
		Color o = ColorPalette.ALPHA_HISTOGRAM;
		Color oi = ColorPalette.ALPHA_HISTOGRAM.darker();
		
		
		g2.setStroke(new BasicStroke(2.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		
		g2.setColor(o);
		
		for (int i = 0; i < data.size(); i++) {
			PhotoRecord record = data.get(i);
			
			if (record == null) 
				continue;
			
			Double value = record.getAlphaLuminance();
			
			if (value == null) {
				continue;
			}
			
			if (!record.hasFlag(4))
				continue;
			
			int x = (int) ( getWidth() * ((float) i) / (data.size()-1) );
			int y = getHeight() - (int) (getHeight() * value);
			
			
			g2.setColor( o );
			g2.fillOval(x - 5, y - 5, 10, 10);
			
			g2.setColor(oi);
			g2.drawOval(x - 5, y - 5, 10, 10);
			
		}
		
		g2.setColor(oldColor);
		g2.setStroke(oldStroke);
	}
	
	/**
	 * Draws one bar per photo along the bottom edge. Selected photos override the other colours;
	 * flagged bars are 1 px tall, highlighted ones 3 px and the rest 2 px. Bars narrower than 1.3
	 * px are widened and then rounded up: 2000 photos on 1000 px give 0.5, which becomes 1.3 and
	 * then a 2 px bar.
	 */
	private void drawBars(Graphics2D g2) {
		for (int i = 0; i < photos.size(); i++) {
			float width = getWidth();
			g2.getColor();
			float barHeight = 1f;
			
			if (photos.get(i).isFlagged()) {
				g2.setColor(ColorPalette.FLAGGED);
			}
			else if (photos.get(i).isHighlighted()) {
				g2.setColor(ColorPalette.SERIES_SECONDARY);
				barHeight = 3f;
			}
			else {
				g2.setColor(new Color(0, 120, 210));
				barHeight = 2f;
			}
			
			if (photos.get(i).isSelected()) {
				g2.setColor(ColorPalette.SELECTED);
				barHeight = 2f;
			}
			
			float start = width / photos.size() * i;
			float end = width / photos.size() * (i + 1);
			float barWidth = end - start;
			
			if (barWidth < 1.3f) {
				barWidth = 1.3f;
			}
			
			g2.setStroke(new BasicStroke(1f));
			g2.fillRect((int) start, (int) (getHeight() - barHeight), (int) Math.ceil(barWidth), (int) barHeight);
		}
	}
	
	/**
	 * Draws every slider entry at the panel's alpha when all overlays are shown; otherwise it
	 * draws only the main window's selected entry, at full opacity.
	 */
	private void drawFrames(Graphics2D g2, PhotoList data) {
		Composite oldComposite = g2.getComposite();
		
		if (showOverlays && !SolvaZoMain.mainWindow.isSingleOverlay()) {
			for (int i = 0; i < SolvaZoMain.mainWindow.getSliderModel().getSize(); i++) {
				SliderEntry entry = SolvaZoMain.mainWindow.getSliderModel().getEntry(i);
				
				g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, getAlpha()));
				drawItemOverlay(g2, data, entry);
				g2.setComposite(oldComposite);
			}
		}
		else {
			SliderEntry entry = SolvaZoMain.mainWindow.getSelectedEntry();
			drawItemOverlay(g2, data, entry);
		}
		
		g2.setStroke(new BasicStroke(1f));
		g2.setComposite(oldComposite);
	}
	
	/**
	 * With photoList null, the next paintPreview shows the placeholder, and drawGhosts draws
	 * nothing.
	 */
	public void clearPhotoList() {
		photoList = null;
		defaultWidth = 3;
		defaultHeight = 2;
	}

	/**
	 * Main paint path. It shows the placeholder while either list is empty or the selected record
	 * has not started loading; with preview set it draws nothing in those cases. It then fits the
	 * photo into the letterbox fields, draws it, and returns early when preview is set. Otherwise
	 * it adds labels, row ranges, the cursor, the centre line, the data charts and the timecode.
	 */
	public void paintPreview(Graphics2D g2, boolean preview) {
		
		if (photos == null || photoList == null || photos.size() < 1 || photoList.size() < 1) 
		{
			if (preview)
				return;
			
			drawPlaceholder(g2);
			return;
		}
		
		if (selectedIndex >= photos.size()) {
			selectedIndex = photos.size()-1;
		}
		
		PhotoRecord loaded = photos.get(selectedIndex);
		
		if (loaded == null || loaded.getLoadState() < 1)  {
			if (preview)
				return;
			
			drawPlaceholder(g2);
			return;
		}
		
		
		int w1 = loaded.getImageWidth();
		int h1 = loaded.getImageHeight();
		
		panelWidth = (int) getSize().width;
		panelHeight = (int) getSize().height;
		
		BufferedImage image = null, cachedImage = null;
		
		if (SolvaZoMain.mainWindow.isVideoMode()) {
			image = loaded.getLiveImage();
			
			if (image != null) {
				w1 = image.getWidth();
				h1 = image.getHeight();
			}
		} 
		else 
		{
			
			if (cachedImage == null) 
				cachedImage = loaded.getPreviewImage();
		}	
		
		// A record that has not been measured yet borrows the dimensions of the last photo fully
		// painted, or 3x2 the first time.
		if (w1 < 5) w1 = defaultWidth;
		if (h1 < 5) h1 = defaultHeight;
		
		// For a 6000x4000 photo in a 1000x500 panel the ratio is 1.5, 1000 > 750, so the area is
		// 750x500 with offsetX 125.
		aspectRatio = (float)w1 / h1;
		
		int w0 = panelWidth;
		int h0 = panelHeight;
		
		if (w0 > h0 * aspectRatio) {
			panelWidth = (int) (h0 * aspectRatio);
			panelHeight = h0;
			
			offsetX = (w0 - panelWidth ) /2;
			offsetY = 0;
		}
		else {
			panelHeight = (int) (w0 / aspectRatio);
			panelWidth = w0;
			
			offsetY = (h0 - panelHeight ) /2;
			offsetX = 0;
		}

		
		((Graphics2D)g2).setPaintMode();
		
		if (!SolvaZoMain.mainWindow.isVideoMode()) {
			
			if (cachedImage == null || !loaded.hasPreview()) {
				// Asks the record to build a preview previewWidth wide and two thirds as tall: 600
				// gives 400.
				loaded.reloadPreview(photos, LRTSettings.getInstance().previewWidth, (int)(LRTSettings.getInstance().previewWidth / 1.5f), false, 0);
				cachedImage = loaded.getPreviewImage();
			}
			
			// The width check ignores 1x1 placeholder images and other previews too small to draw.
			if (cachedImage != null && cachedImage.getWidth() > 5) {		
							
				cachedImage = PhotoRecord.resizeImage(cachedImage, panelWidth, panelHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);  
				
				
				// In this non-video path drawPhoto gets preview false; overlays are skipped only
				// when this paint is itself a preview.
				drawPhoto(loaded, g2, cachedImage, false, preview);
				
				if (!preview && !SolvaZoMain.mainWindow.isVideoMode()) {
					g2.drawImage(SolvaZoMain.mainWindow.icons.previewIcon.getImage(), 2, 0, null);
				}
			}
		} else {
			drawPhoto(loaded, g2, image, true, preview);
			
			drawBars(g2);
			
			if (SolvaZoMain.mainWindow.isAutoMode()) {
				g2.drawImage(SolvaZoMain.mainWindow.icons.autoIcon.getImage(), panelWidth - 34, 0, 32, 32, null);
			}
			
		}
		
		if (preview)
			return;
		
		drawCountLabel(g2);
		
		// While a load task runs, only the photo and count label are drawn; the charts and
		// timecode are skipped.
		if (isLoading()) { 
			return;
		}
		
		g2.setPaintMode();

		PhotoList selectedPhotos = null;
		
		
		int rows[] = SolvaZoMain.mainWindow.getTable().getSelectedRows();
		
		// In selection mode with no rows selected, only the centre line and mode label are drawn,
		// unless the type selector holds one particular value.
		if (SolvaZoMain.mainWindow.isSelectionMode() && rows.length == 0 && !MainWindow.sequenceSettings.getTypeSelector().getSelectedValue().equals(StringDecoder.decode("")) ) {
			
			drawCenterLine(g2);
			drawModeLabel(g2);
			
			return;
		}
		
		// With two or more rows selected in selection mode, the charts cover only those rows.
		// Otherwise they cover every row the table model reports.
		if (rows.length >= 2 && SolvaZoMain.mainWindow.isSelectionMode()) {
			//subset, not all
			selectedPhotos = photos.selectIndices(rows);

		} else { 
			rows = SolvaZoMain.mainWindow.getTableModel().getAllIndices();
			selectedPhotos = photos;
		}
		
		
		if (!SolvaZoMain.mainWindow.isRendering()) {
			drawSelectedRuns(g2, SolvaZoMain.mainWindow.getTable().getSelectedRows());
			
			// Right after a left or right arrow key, the cursor, centre line and charts are left
			// out; the run highlights and timecode are still drawn.
			if (SolvaZoMain.mainWindow.lastKeyCode != KeyEvent.VK_RIGHT && SolvaZoMain.mainWindow.lastKeyCode != KeyEvent.VK_LEFT) {
				drawCursor(g2,rows);
				
				drawCenterLine(g2);
				drawData(g2, selectedPhotos);
			}
			
			drawTimecode(g2);
		}
		
		// Only a paint that reaches this point updates the fallback dimensions.
		defaultWidth = w1;
		defaultHeight = h1;
		
	}
	
	/**
	 * Splits the selected rows into runs of consecutive indexes and shades each run. For rows
	 * {2,3,4,7,8}, 3 and 4 extend the run to 4. Then 7 breaks it, so 2 to 4 is shaded and a new
	 * run starts at 7. The final call shades 7 to 8. A run of one row has equal ends and is not
	 * shaded. The grouping relies on the rows being in ascending order.
	 */
	private void drawSelectedRuns(Graphics2D g2, int[] rows) {
		if (rows.length <= 1) {
			return;
		}
		
		BasicStroke runStroke = new BasicStroke(1f);
		
		g2.setStroke(runStroke);
		
		int rangeStart = rows[0];
		int rangeEnd = rows[0];
		
		for (int i = 0; i < rows.length - 1; i++) {
			if (rows[i+1] == rangeEnd + 1) {
				
				rangeEnd = rows[i+1];
				
			}
			else 
			{
				drawRangeHighlight(rangeStart, rangeEnd, g2);
				rangeEnd = rows[i+1];
				rangeStart = rangeEnd;
			}
			
		}
		
		drawRangeHighlight(rangeStart, rangeEnd, g2);
		
	}

	/**
	 * True when the photo appears taller than wide on screen. That is either an unturned fit
	 * taller than wide, or a quarter-turned fit wider than tall. Equal sides give false.
	 */
	public boolean isRotated() {
		return (orientation <= 4 && imageHeight > imageWidth) || (orientation > 4 && imageWidth> imageHeight); 
	}

	/**
	 * Builds the same orientation transform as drawPhoto for a fitted image, without touching any
	 * fields; drawCurrentImage uses it. The caller passes the fitted height as imageWidth and the
	 * width as imageHeight, so the comparisons here test the same shapes as drawPhoto's.
	 * orientationOffX is the horizontal letterbox margin, used only by the flip.
	 */
	public static AffineTransform buildTransform(int orientation, int imageWidth, int imageHeight, double imageRatio, double panelRatio, int panelWidth, int panelHeight, int orientationOffX) {
		double angle = getRotationRadians(orientation);
		int mirrorSign = getMirrorSign(orientation);
		AffineTransform transform = AffineTransform.getTranslateInstance(0, 0);
		
		float lapfitWidth = imageWidth;
		float lapfitHeight = imageHeight;
		
		
		if (orientation > 4) {							
			if (imageHeight > imageWidth) {
				if (imageRatio > panelRatio) {
					
					transform.concatenate(AffineTransform.getScaleInstance( 1/panelRatio, 1/panelRatio));
					
					lapfitWidth = (int) (imageHeight / panelRatio);
					lapfitHeight= (int) (imageWidth / panelRatio);
					
					transform.translate( -imageHeight * (1-panelRatio) / 2, (imageWidth - lapfitHeight) * imageRatio/ 2);
					
					
				} else {
					
					transform.concatenate(AffineTransform.getScaleInstance( 1/imageRatio, 1/imageRatio));
					
					lapfitWidth = (int) (imageHeight / imageRatio );
					lapfitHeight = (int) (imageWidth / imageRatio);
					
					boolean portrait = false;
					
					if (portrait) {
						switch (orientation) {
						
							case 5:
								transform.translate( -panelWidth * (1-imageRatio) / 2, -(imageHeight - lapfitWidth) / (1-panelRatio) - imageHeight/2);
								
								break;
						
							case 7:
								transform.translate( -panelWidth * (1-imageRatio) / 2, -(imageHeight - lapfitWidth) / (1-imageRatio) - imageHeight/2);
								break;
					
							default:
								transform.translate( -panelWidth * (1-imageRatio) / 2, (imageWidth - lapfitHeight) * imageRatio / 2);
						}
					}
					else {
						transform.translate( -panelWidth * (1-imageRatio) / 2, (imageWidth - lapfitHeight) * imageRatio / 2);
					}
					
				}
				
			} else {
				// The first branch scales by the panel ratio and shifts back by half the size
				// change; the second does the same with the inverse image ratio.
				if (1/imageRatio > panelRatio) {
					
						transform.concatenate(AffineTransform.getScaleInstance( panelRatio, panelRatio));
						
						transform.translate( -panelWidth * (1-1/panelRatio) / 2, -panelHeight * (1-1/panelRatio) / 2);
						
						lapfitWidth = (int) (imageHeight * panelRatio);
						lapfitHeight= (int) (imageWidth * panelRatio);
					} else {
						
						transform.concatenate(AffineTransform.getScaleInstance( 1/imageRatio, 1/imageRatio));
						
						lapfitWidth = (int) (imageHeight / imageRatio );
						lapfitHeight= (int) (imageWidth / imageRatio);
						
						transform.translate( -panelWidth * (1-imageRatio) / 2, -panelHeight * (1-imageRatio) / 2);
						
						
					}
					
			}
			
			
		} 
		
		
		// Rotation about the panel centre, with the same sign rule as in drawPhoto.
		transform.concatenate(AffineTransform.getRotateInstance(-angle, panelWidth / 2, panelHeight / 2));
		
		
		// for further rectangle calcs
		if (orientation > 4) {
			float t = lapfitWidth; lapfitWidth = lapfitHeight; lapfitHeight = t;
		}
		
		if (mirrorSign == 1) {
			transform.concatenate(AffineTransform.getScaleInstance(-mirrorSign, 1));
			
			if (orientation > 4 && imageHeight > imageWidth) {
				transform.translate(-imageHeight, 0);
			}
			else {
				// imageHeight holds the fitted width here, so this matches drawPhoto's shift of
				// -imageWidth - 2 * displayX and puts the flipped image back inside its letterbox.
				transform.translate(-imageHeight - 2*orientationOffX, 0);
			}
		}
		return transform;
	}

	public float getFitHeight() {
		return fitHeight;
	}

	/**
	 * True while the main window has a load task that is neither done nor cancelled; false when
	 * there is no main window or no task.
	 */
	public boolean isLoading() {
		return SolvaZoMain.mainWindow != null && SolvaZoMain.mainWindow.loadTask != null && !SolvaZoMain.mainWindow.loadTask.isDone() && !SolvaZoMain.mainWindow.loadTask.isCancelled();
	}

	public void setShowCurve(boolean checked) {
		this.showCurve = checked;		
	}

	public void setAspectRatio(double ratio) {
		this.aspectRatio = ratio; 
		
	}
	
	/**
	 * Builds a timecode from the selected index and the playback rate and hands it, with an
	 * optional capture time, to the main window's labels; nothing is painted here. The index is
	 * split into minutes (in hh), seconds (in mi) and the remaining frames (in ss). At 25 fps,
	 * index 1530 is 61 seconds, giving minutes 1, seconds 1 and frame 5.
	 */
	public void drawTimecode(Graphics2D g2) {
		
		
		if (selectedIndex >= photos.size()) {
			selectedIndex = photos.size()-1;
		}
		
		int record_index = selectedIndex;

		
		if (record_index < 0) return;		
				
		g2.getColor();
		
		// timecode label
		String code = StringDecoder.decode("");

		if (record_index >= 0) {
			
			int fps = LRTSettings.getInstance().playbackFps;
			
			int seconds 	= (record_index  / fps ) % 60;
			int minutes 	= (record_index / fps ) / 60;
			int miliseconds = (record_index % fps );

			
			String hh="" + minutes;
			hh = hh.length() == 1 ? ""+hh : hh;
			
			String mi="" + seconds;
			mi = mi.length() == 1 ? ""+mi : mi;

			String ss="" + miliseconds;
			ss = ss.length() == 1 ? "" + ss : ss;

			code = hh + "" + mi + "" + ss;
			// The record number is appended, plus one when the settings count from one.
			code = code + "" + (record_index + (LRTSettings.getInstance().countFromOne ? 1 : 0)) + "";
		}
		
		String captureTime = "";
		
		
		if (selectedIndex >= photos.size()) {
			selectedIndex = photos.size()-1;
		}
		
		PhotoRecord selectedRecord = photos.get(selectedIndex);

		
		if (selectedRecord != null && (selectedRecord.getCollection() != null)) {
			
			if (LRTSettings.getInstance().showCaptureTime) {
				
				String date = selectedRecord.getCollection().toString();
				
				// The capture time is cut from the record's collection text. From a text of 16 to
				// 19 characters the last 8 are kept; from a longer one, characters 11 to 18.
				if (date.length() > 15 && date.length() <= 19) {
					
					captureTime += "" + date.toString().substring(date.length() - 8, date.length()) + "";
					
				} else if (date.length() > 19){
					captureTime += "" + date.toString().substring(11, 19) + "";
				}
				
			}
		}
		
		
		SolvaZoMain.mainWindow.setTimecodeText(code);
		SolvaZoMain.mainWindow.setCaptureTimeText(captureTime);
	}

	/**
	 * Smallest horizontal and vertical pixel offsets among all records in the last drawGhosts
	 * call. They are reset at its start and stay at Integer.MAX_VALUE when photoList is null or
	 * empty.
	 */
	int minX = Integer.MAX_VALUE;
	int minY = Integer.MAX_VALUE;
	
	
	/**
	 * For each record in photoList, reads five values by key. Missing ones default to 0, 0, the
	 * aspect ratio, 1.0 and 0, and two of them are multiplied by the aspect ratio. The values
	 * build a CurveSegment, which updates minX and minY, is shifted by ka, and has its four
	 * corners drawn as an orange outline over the letterbox. The outline is faint (alpha 20) for a
	 * list of two or more records and stronger (alpha 150) for a single one.
	 */
	public void drawGhosts(PhotoRecord record, Graphics2D g2, BufferedImage image) {
		
		minX = Integer.MAX_VALUE;
		minY = Integer.MAX_VALUE;
		
		
		if (photoList == null) { 
			return;
		}
		
		
		for (int i = 0; i < photoList.size(); i++) {
			
			PhotoRecord ghost = photoList.get(i);
			double ka, kb;
			
			Double kaDouble = (Double)ghost.getValueByKey(StringDecoder.decode(""));
			ka = (kaDouble != null ? kaDouble.doubleValue() : 0);
			
			Double kbDouble = (Double)ghost.getValueByKey(com.drew.lang.cOn.H(""));
			kb =  (kbDouble != null ? kbDouble.doubleValue() * aspectRatio : 0);
			
			Double aDouble = (Double)ghost.getValueByKey(StringDecoder.decode(""));
			double a = (aDouble != null ? aDouble.doubleValue() : 0);
			
			Double bDouble = (Double)ghost.getValueByKey(com.drew.lang.cOn.H(""));
			double b = ( bDouble != null ?  bDouble.doubleValue() * aspectRatio : aspectRatio);
			
			Double cDouble = (Double)ghost.getValueByKey(StringDecoder.decode(""));
			double c = ( cDouble != null ?  cDouble.doubleValue() : 1.0);

			CurveSegment curveSegment = CurveSegment.create(kb, a, b, c, ka);
			
			int offX = (int) Math.round((curveSegment).offsetX * record.getImageWidth() / aspectRatio);
			if (offX < minX)   minX = offX;

			int offY = (int) Math.round((curveSegment).offsetY * record.getImageHeight());
			if (offY < minY)   minY = offY;
			
			
			CurveSegment segment1 = CurveSegment.shift(curveSegment, ka);
			
			if (showCurve) {
				
				double scale = 20;
				
					if (photoList.size() < 2) {
						scale = 150;
						g2.setColor(new Color(255,128,50,(int) scale));
					}
					else
						g2.setColor(new Color(255,128,50,(int) scale));
				
					g2.setStroke(new BasicStroke(2));
				// Horizontal coordinates use a unit in which the full width equals the aspect
				// ratio. With a ratio of 1.5, panelWidth 600 and offsetX 100, x 0.75 maps to 0.75
				// * 600 / 1.5 + 100 = 400.
				g2.drawLine((int) (segment1.x1*panelWidth/aspectRatio) + offsetX, (int) (segment1.y1 * panelHeight + offsetY), 
						(int) (segment1.x2*panelWidth/aspectRatio) + offsetX, (int) (segment1.y2*panelHeight + offsetY));
				g2.drawLine((int) (segment1.x2*panelWidth/aspectRatio) + offsetX, (int) (segment1.y2*panelHeight + offsetY), 
						(int) (segment1.x3*panelWidth/aspectRatio) + offsetX, (int) (segment1.y3*panelHeight + offsetY));
				g2.drawLine((int) (segment1.x3*panelWidth/aspectRatio) + offsetX, (int) (segment1.y3*panelHeight + offsetY), 
						(int) (segment1.x4*panelWidth/aspectRatio) + offsetX, (int) (segment1.y4*panelHeight + offsetY));
				g2.drawLine((int) (segment1.x4*panelWidth/aspectRatio) + offsetX, (int) (segment1.y4*panelHeight + offsetY), 
						(int) (segment1.x1*panelWidth/aspectRatio) + offsetX, (int) (segment1.y1*panelHeight + offsetY));
					
				if (!previewEnabled) {
					g2.setColor(new Color(80, 80, 80, 3));
					g2.fillPolygon(new int[] {(int) (segment1.x1*panelWidth/aspectRatio + offsetX) , (int) (segment1.x2*panelWidth/aspectRatio + offsetX), 
									(int) (segment1.x3*panelWidth/aspectRatio + offsetX), (int) (segment1.x4*panelWidth/aspectRatio+ offsetX) }, 
							new int[] {(int) (segment1.y1 * panelHeight + offsetY), (int) (segment1.y2*panelHeight + offsetY), (int) (segment1.y3*panelHeight+ offsetY), (int) (segment1.y4*panelHeight+ offsetY) } , 4);
				}
				
			}
			
			
		}
		
		
		g2.setColor(Color.GRAY);
		
		// With no usable image, 5 px wide or less or absent as in video mode without a live frame,
		// the loading text is drawn instead.
		if (record == null || image == null || image.getWidth() <= 5) 
		{
			drawInfoText(g2);	
		}
		
	}
	
	/**
	 * For each record, draws a rectangle from the values at indexes 3 to 6, read as top, left,
	 * bottom and right fractions of the letterbox size. No offset is added. Top 0.1, left 0.2,
	 * bottom 0.6 and right 0.7 on a 600x400 area give x 120, y 40, width 300, height 200.
	 */
	public void drawRects(Graphics2D g2) {
		
		for (int i = 0; i < photoList.size(); i++) {
			Double top = (Double)photoList.get(i).getValueAt(3);
			Double left = (Double)photoList.get(i).getValueAt(4);
			Double bottom = (Double)photoList.get(i).getValueAt(5);
			Double right = (Double)photoList.get(i).getValueAt(6);			
			
			
			double y = top*panelHeight;
			double x = left*panelWidth;
			double width = (right - left) * panelWidth;
			double height = (bottom - top) * panelHeight;
			
			g2.drawRect((int)x, (int)y, (int)width, (int)height);
		}
		
	}
	
	/**
	 * Draws a vertical dashed cursor at the selected record. When fewer rows than photos are
	 * charted, the index is converted to its position among the rows, and the method returns when
	 * the record is not among them. For rows {10,20,30} and selectedIndex 20 on 600 px the
	 * position is 1 and x is 300; a single row puts the cursor at x 1.
	 */
	public void drawCursor(Graphics2D g2,int rows[]) {
		
		int record_index = selectedIndex;
		g2.getStroke();
		Color oldColor = g2.getColor();
		
		if (rows.length < photos.size()) {
			for (int i = 0; i < rows.length; i++) {
				if (record_index == rows[i]) {
					record_index = i;
					break;
				}
				
				if (i == rows.length - 1)
					return;
			}
		}
		
		if (record_index < 0) 
			return;
		
		if (SolvaZoMain.mainWindow.isSelectionMode())
			g2.setColor(new Color(200,100,100,100));
		else
			g2.setColor(new Color(200,200,200,100));
					
		Stroke drawStroke = new BasicStroke(3, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4, new float[] { 6, 6 }, 6);
		

		g2.setStroke(drawStroke);
		
		int x = rows.length >1 ? getWidth() * record_index / (rows.length-1) : 1;
			
		g2.drawLine(x, 4, x, getHeight() - 4);
			
		// The second pass uses the same 6-on, 6-off dashes with phase 0 instead of 6, so its dark
		// dashes fill the gaps left by the light ones, giving a two-tone line.
		drawStroke = new BasicStroke(3, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4, new float[] { 6, 6 }, 0);
			
		g2.setStroke(drawStroke);
		
		g2.setColor(new Color(20,20,20,100));
		
			
		g2.drawLine(x, 4, x, getHeight()-4);
		
		g2.setPaintMode();
		
		g2.setColor(oldColor);
	}
	
	public double getAspectRatio() {
		return aspectRatio;
	}
	
	/**
	 * Draws a faint dashed horizontal line one pixel below the panel's middle, then puts back the
	 * caller's stroke and colour.
	 */
	private void drawCenterLine(Graphics2D g2)
	{
		Stroke soft = g2.getStroke();
		Color oldColor = g2.getColor();
		
		Stroke drawStroke = new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4, new float[] { 4, 4 }, 0);	
		g2.setStroke(drawStroke);
		g2.setColor(new Color(200,200,200,50));
		
		int y = getHeight() / 2 + 1;
		
		g2.drawLine(0, y, getWidth(), y);
			
		g2.setPaintMode();
		
		g2.setStroke(soft);
		g2.setColor(oldColor);
	}

	/**
	 * Prefixes the selected record's file name with the application's version text and the
	 * platform separator. It returns null when there are no photos.
	 */
	public String getCurrentPath() {
		if (photos == null || photos.size() <= 0) return null;
		
		
		String fileName = photos.get(selectedIndex).getFileName();
		fileName = app.getVersionText() + File.separator + fileName;
		
		
		return fileName;
	}
	

	// the time-lapse settings' name for a new drawing of the chart
	public void refresh() {
		refresh(0);
	}
}
