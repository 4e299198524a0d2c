/*
 * Renders file-tree nodes for a chooser in a plain mode and a detail mode.
 * getTreeCellRendererComponent picks the icon, the visible name and the colour, and in detail mode
 * it packs the frame count and per-file state values into the cell text. paint then redraws the
 * cell itself; in detail mode it splits that text back into fields to draw the name, a right-hand
 * frame count and a row of 16-pixel status icons through drawRatingIcon. Colours are derived once
 * in the constructor, and the font height and baseline are measured on the first paint and cached
 * for all later cells.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeCellRenderer;

import solvazo.IconCache;
import solvazo.SolvaZoMain;
import solvazo.UiScale;
import solvazo.settings.LRTSettings;

public class FolderTreeCellRenderer extends DefaultTreeCellRenderer {
    public final FileTreeChooserUI owner;

    FolderTreeCellRenderer(FileTreeChooserUI owner){
        this.owner = owner;
        fontHeight = -1;
        textBaseline = -1;
        gap = 10;
        normalBackground = owner.tree.getBackground();
        // Each channel is darkened by 5 and clamped at 0, so white (255,255,255) becomes
        // (250,250,250) and black stays black; this colour fills the rating area behind the icons.
        ratingBackground = new Color(Math.max(0, normalBackground.getRed() - 5), Math.max(0, normalBackground.getGreen() - 5), Math.max(0, normalBackground.getBlue() - 5));
        selectedBackground = UIManager.getColor(UiStrings.decode(""));
        if (selectedBackground == null) // the colour's key is hidden: the renderer's own selection colour
            selectedBackground = getBackgroundSelectionColor();
        // Keeps the same RGB with alpha 0, so it serves as the transparent end of the gradient
        // that fades the name text into the rating area.
        fadeColor = new Color(normalBackground.getRed(), normalBackground.getGreen(), normalBackground.getBlue(), 0);
        selectedFadeColor = new Color(selectedBackground.getRed(), selectedBackground.getGreen(), selectedBackground.getBlue(), 0);
        textColor = owner.tree.getForeground();
        ratingWidth = 128;
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // Passing false for leaf makes the superclass choose folder icons for every node, leaf or
        // not.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, false, row, hasFocus);
        // Only DisablableNode values change the enabled flag; for any other value the flag keeps
        // whatever the previous call on this shared renderer set.
        if (value instanceof DisablableNode) {

            if (((DisablableNode)value).isDisabled()) {
                this.setEnabled(false);
            } else {
                this.setEnabled(true);
            }
        }
        // deriveFont with a float sets an absolute size, so calling it on every render does not
        // compound the size.
        this.setFont( getFont().deriveFont( UiScale.getInstance().getBaseFontSize() ) );

        this.setToolTipText(this.getText() + "");
        if (value instanceof FileNode) {
            int totalWidth = 400;

            // Without a main window instance, the width falls back to 400 pixels.
            if (SolvaZoMain.instance != null) {
                totalWidth = SolvaZoMain.instance.getFolderPanelWidth() - 25;
            }
            if (owner.chooser.isDetailMode()) {
                // The width shrinks by 16 pixels per depth level plus 12, so 400 at depth 3 gives
                // 340; the current preferred height is kept.
                setPreferredSize(new Dimension((int) (totalWidth - ((FileNode) value).getDepth() * 16 - 12), (int) getPreferredSize().height));
                setMinimumSize(new Dimension((int) (totalWidth - ((FileNode) value).getDepth() * 16 - 12), (int) getPreferredSize().height));
            }

            FileNode node = (FileNode) value;
            // Custom icons are set only when native icons are unavailable or the look and feel is
            // not native; otherwise the icon the superclass chose stays.
            if(!Platform.hasNativeIcons() || !UIManager.getLookAndFeel().isNativeLookAndFeel() )    {
            if (getText().contains(LabelStrings.decode(""))) {
                setIcon(owner.smallFileIcon);
            } else {
                // The tests run in order, so a root gets the computer icon before the drive and
                // name tests are tried.
                if (owner.chooser.getFileSystemView().isRoot(node.getFile())) {
                    setIcon(owner.smallComputerIcon);
                } else if (owner.chooser.getFileSystemView().isDrive(node.getFile())) {
                    setIcon(owner.folderIcon);
                } else if (node.getFile().getName().contains(UiStrings.decode(""))) {
                    setIcon(owner.smallDriveIcon);
                } else {
                    setIcon(owner.smallFolderIcon);
                }
            }
            }
            // In non-detail mode frameCount is -1, which skips the detail text below and is the
            // value colorFor receives.
            int frameCount = 0;
            if (owner.chooser.isDetailMode()) {
                frameCount = node.getFrameCount();
            } else {
                frameCount = -1;
            }
            FileSystemView fsView = FileSystemView.getFileSystemView();
            String displayText = "";
            // A node whose label is empty or only whitespace shows its full path instead.
            if (node.toString().trim().isEmpty()) {
                displayText = node.getFile().getPath();
            } else {
                displayText = node.toString();
            }

            if(LRTSettings.getInstance().restrictFoldersOn){
                boolean onRootLevel = false;
                for(String currentFolderFile: LRTSettings.getInstance().restrictedFolders)   {
                    // Each restricted folder is matched by exact string equality, and a node that
                    // is one of them shows its full path rather than its name.
                    if(node.getFile().getPath().equals(currentFolderFile) ){
                        onRootLevel = true;
                        break;
                    }
                }
                if(onRootLevel){
                    displayText= node.getFile().getPath();
                }
            }

            setText(displayText);
            // Detail text is added only for a positive frame count on something that is not a
            // drive; zero frames, non-detail mode and drives keep the plain name.
            if (frameCount > 0 && (!fsView.isDrive(node.getFile()))) {
                String timecode = LabelStrings.decode("");

                // A playbackFps of 0 makes these divisions throw ArithmeticException; otherwise
                // 4500 frames at 25 fps gives 3 minutes and 0 seconds.
                int fps = LRTSettings.getInstance().playbackFps;
                int frameSeconds = frameCount / fps % 60;
                int frameMinutes = frameCount / fps / 60;
                String firstMinutes = "" + frameMinutes;
                if (firstMinutes.length() == 1) {
                    firstMinutes = "" + firstMinutes;
                }
                String firstSeconds = "" + frameSeconds;
                if (firstSeconds.length() == 1) {
                    firstSeconds = "" + firstSeconds;
                }
                timecode = firstMinutes + "" + firstSeconds;
                String cameraText = "" + frameCount;

                if (owner.chooser.isDetailMode()) {
                    // The long form, which packs every state field and ends with the level, is
                    // used when flags are set in mode 1 or a video state is present; otherwise
                    // only the name, the count and the level are packed.
                    if ((node.getFlags() != 0 && node.getInfo().getMode() == 1)
                            || node.getInfo().getVideoState() != 0) {
                        setText(displayText + "" + cameraText + "" + node.getInfo().getFileState()
                                + "" + node.getInfo().getDocumentState() + "" + node.getInfo().getArchiveState()
                                + "" + node.getInfo().getDriveState() + "" + node.getInfo().getNoteCount()
                                + "" + node.getInfo().getPdfState() + "" + node.getInfo().getVideoState()
                                + "" + node.getInfo().getLevel());
                    } else {
                        setText(displayText + "" + cameraText + "" + node.getInfo().getLevel());
                    }
                }

            } else {
                if (frameCount == -1) {
                    if (!fsView.isDrive(node.getFile())) {
                    } else {
                    }
                }


            }

            // The colour depends on the frame count, the name and the enabled state; the last two
            // arguments are 0 here, while paint passes values parsed from the fields.
            setForeground(owner.colorFor(frameCount, displayText, isEnabled(), 0, 0));

            this.invalidate();this.repaint();
        }

        return this;
    }

    @Override
    public void paint(Graphics g2) {



        // The superclass draws first, and when an icon is present the code below paints over the
        // whole cell.
        super.paint(g2);
        Graphics2D g = (Graphics2D) g2;
        if (getIcon() == null) {
            return;
        }
        if (fontHeight == -1) {
            Font f = getFont();
            // Measured once and kept in a field, so every later cell reuses the font metrics of
            // the first painted cell.
            fontHeight = (int) f.createGlyphVector(g.getFontMetrics().getFontRenderContext(), "").getVisualBounds().getHeight();
        }
        if (textBaseline == -1) {
            // This margin centres the text: a 20-pixel cell with 10-pixel glyphs gives 5, and the
            // text is drawn at y 15. It is also cached from the first painted cell.
            textBaseline = (getHeight() - fontHeight) / 2;
        }
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (!owner.chooser.isDetailMode()) {
            //Draw regular rendering
            if (selected) {
                g.setColor(selectedBackground);
            } else {
                g.setColor(normalBackground);
            }

            int centerIcon = getIcon().getIconWidth();
            g.fillRect(0, 0, getWidth(), getHeight());
            g.drawImage(ImageUtils.toImage(getIcon()), 0, 3, null);
            // Passes 1 as the frame count, unlike the parsed count used in detail mode.
            g.setColor(owner.colorFor(1, getText(), isEnabled(), 0, 0));

            g.drawString(getText(), centerIcon + 2, getHeight() - textBaseline);
        } else {
            // The detail columns are packed into the cell text and split apart again here
            String[] split = LicenseParser.split(getText(), "");
            // The fields follow the order in which getTreeCellRendererComponent concatenates them:
            // 0 is the name, 1 is the frame count, then come the state values, with the level
            // last.
            if (split.length > 0) {
                if (selected) {
                    g.setColor(selectedBackground);
                } else {
                    g.setColor(normalBackground);
                }

                int centerIcon = getIcon().getIconWidth();
                g.fillRect(0, 0, getWidth(), getHeight());

                g.drawImage(ImageUtils.toImage(getIcon()), 0, 3, null);
                int valueR = 0;
                // A missing or non-numeric field leaves its value at 0 instead of failing the
                // paint.
                try {
                    if (split.length > 1) {
                        valueR = Integer.parseInt(split[1]);
                    }
                } catch (NumberFormatException e) {
                }
                int dateValue = 0;
                if (split.length > 7) {
                    try {

                        dateValue = Integer.parseInt(split[7]);
                    } catch (NumberFormatException e) {
                    }
                }
                int gpsValue = 0;
                if (split.length > 9) {
                    try {
                        gpsValue = Integer.parseInt(split[9]);
                    } catch (NumberFormatException e) {
                    }
                }
                // In the long packed form, split[7] is the PDF state and split[9] is the level,
                // and those are the values dateValue and gpsValue hold here.
                g.setColor(owner.colorFor(valueR, split[0], isEnabled(), dateValue, gpsValue));
                g.drawString(split[0], centerIcon + 2, getHeight() - textBaseline);

            }
            if (split.length > 1) {
                // The smaller font stays set on the graphics for the rest of this paint, including
                // the calls to drawRatingIcon.
                g.setFont(g.getFont().deriveFont(UiScale.getInstance().getEightyPercentSize()));
                int frameTextWidth = g.getFontMetrics().stringWidth(split[1]);
                int framesTextWidth = g.getFontMetrics().stringWidth(LabelStrings.decode(""));
                if (selected) {
                    g.setColor(selectedBackground);
                } else {
                    g.setColor(ratingBackground);
                }
                // The box spans ratingWidth plus the label's text width, measured from the right
                // edge; a 500-pixel cell with a 30-pixel label starts the box at x 342.
                g.fillRect(getWidth() - ratingWidth - framesTextWidth, 0, ratingWidth + framesTextWidth, getHeight());

                Paint paintSave = g.getPaint();
                // The gradient fades from transparent to solid over 5 pixels, and the fill strip
                // is 10 pixels wide and ends at the box, so its right half is solid colour that
                // hides name text running under the count.
                LinearGradientPaint lgp = new LinearGradientPaint(getWidth() - ratingWidth - framesTextWidth - 10, 0, getWidth() - ratingWidth - framesTextWidth - 5, 0, new float[]{0, 1},
                        new Color[]{selected ? selectedFadeColor : fadeColor, selected ? selectedBackground : normalBackground});
                g.setPaint(lgp);
                g.fill(new Rectangle2D.Double(getWidth() - ratingWidth - framesTextWidth - 10, 0, 10, getHeight()));
                g.setPaint(paintSave);

                if (selected) {
                    g.setColor(new Color(100, 100, 100));
                    g.drawLine(0, 0, getWidth(), 0);
                    g.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
                }
                g.setColor(textColor);
                // Right-aligns the count so that it ends 5 pixels before the icon row, at x =
                // width - ratingWidth - textWidth - 5.
                g.drawString(split[1], getWidth() - ratingWidth - frameTextWidth - 5, getHeight() - textBaseline - 1);
            }
            if (split.length > 9) {
                // Slot 0, the leftmost, shows split[9], the level, and slots 1 to 7 show split[2]
                // to split[8] in order.
                drawRatingIcon(g, 0, split[9]);
            }
            if (split.length > 2) {
                drawRatingIcon(g, 1, split[2]);
            }
            if (split.length > 3) {
                drawRatingIcon(g, 2, split[3]);
            }
            if (split.length > 4) {

                drawRatingIcon(g, 3, split[4]);
            }
            if (split.length > 5) {
                drawRatingIcon(g, 4, split[5]);
            }
            if (split.length > 6) {
                drawRatingIcon(g, 5, split[6]);
            }
            if (split.length > 7) {
                drawRatingIcon(g, 6, split[7]);
            }
            if (split.length > 8) {
                drawRatingIcon(g, 7, split[8]);
            }
        }


    }

    /**
     * The value -1 means not measured yet; paint fills in both fields on first use and never
     * resets them.
     */
    public int fontHeight;
    public int textBaseline;
    public static final int CELL_PADDING = 8;
    public final int gap;
    public Color normalBackground;
    public Color ratingBackground;
    public Color selectedBackground;
    public Color fadeColor;
    public Color selectedFadeColor;
    public Color textColor;
    /**
     * Eight 16-pixel icon slots fill this width, and slot 7 ends at the right edge.
     */
    public int ratingWidth;

    public void drawRatingIcon(Graphics2D g, int icon, String r) {

        // Slot positions count from the start of the rating area, so in a 500-pixel cell slot 3
        // sits at 500 - 128 + 48 = 420.
        int width = getWidth() - ratingWidth + icon * 16;
        int startX = width;
        int startY = getHeight() - textBaseline;
        int rating = -1;
        try {
            // A field that is not a number becomes -1, which selects the dark grey background and,
            // in every slot, draws no icon.
            rating = Integer.parseInt(r);
        } catch (NumberFormatException e) {

        }

        if (rating >= 1) {

            g.setColor(new Color(80, 100, 40));
        } else if (rating == 0) {

            g.setColor(new Color(75, 75, 75));
        } else {

            g.setColor(Color.DARK_GRAY);
        }
        if (icon != 0) {
            // Slot 0 gets no background box; every other slot gets a square whose side is startY,
            // starting at half the baseline margin.
            g.fillRect(startX, (int) textBaseline / 2, startY, startY);
        }
        if (r.equals(UiStrings.decode(""))) {
            g.setColor(textColor.darker());
        } else {
            g.setColor(textColor);
        }
        // Needs SolvaZoMain.instance to be set, whereas getTreeCellRendererComponent falls back
        // when it is null.
        IconCache icons = SolvaZoMain.instance.iconCache;
        switch (icon) {
            case 0:
                // Levels 1 to 9 each have their own icon, -1 draws nothing, and any other value,
                // including 0, uses levelIconOther.
                switch (rating) {
                    case 1:
                        g.drawImage(icons.levelIcon1.getImage(), startX + 1, 3, this);
                        break;
                    case 2:
                        g.drawImage(icons.levelIcon2.getImage(), startX + 1, 3, this);
                        break;
                    case 3:
                        g.drawImage(icons.levelIcon3.getImage(), startX + 1, 3, this);
                        break;
                    case 4:
                        g.drawImage(icons.levelIcon4.getImage(), startX + 1, 3, this);
                        break;
                    case 5:
                        g.drawImage(icons.levelIcon5.getImage(), startX + 1, 3, this);
                        break;
                    case 6:
                        g.drawImage(icons.levelIcon6.getImage(), startX + 1, 3, this);
                        break;
                    case 7:
                        g.drawImage(icons.levelIcon7.getImage(), startX + 1, 3, this);
                        break;
                    case 8:
                        g.drawImage(icons.levelIcon8.getImage(), startX + 1, 3, this);
                        break;
                    case 9:
                        g.drawImage(icons.levelIcon9.getImage(), startX + 1, 3, this);
                        break;
                    case -1:
                        break;
                    default:
                        g.drawImage(icons.levelIconOther.getImage(), startX + 1, 3, this);
                }
                break;
            case 1:
                // In this slot and the ones after it, 0 picks one icon, -1 draws nothing, and
                // every other value picks the second icon.
                switch (rating) {
                    case 0:
                        g.drawImage(owner.textIcon.getImage(), startX + 1, 3, this);
                        break;
                    case -1:
                        break;
                    default:
                        g.drawImage(owner.fileIcon.getImage(), startX + 1, 3, this);
                }
                break;
            case 2:
                switch (rating) {
                    case 0:
                        g.drawImage(owner.computerIcon.getImage(), startX + 1, 3, this);
                        break;
                    case -1:
                        break;
                    default:
                        g.drawImage(owner.documentIcon.getImage(), startX + 1, 3, this);
                }
                break;
            case 3:

                switch (rating) {
                    case 0:
                        g.drawImage(owner.codeIcon.getImage(), startX + 1, 3, this);
                        break;
                    case -1:
                        break;
                    default:
                        g.drawImage(owner.archiveFileIcon.getImage(), startX + 1, 3, this);
                }
                break;
            case 4:
                switch (rating) {
                    case 0:
                        g.drawImage(owner.audioIcon.getImage(), startX + 1, 3, this);
                        break;
                    case -1:
                        break;
                    default:
                        g.drawImage(owner.smallDriveIcon.getImage(), startX + 1, 3, this);
                }
                break;
            case 5:
                switch (rating) {
                    case 0:
                        g.drawImage(owner.imageIcon.getImage(), startX + 1, 3, this);
                        break;
                    case -1:
                        break;
                    default:
                        g.drawImage(owner.noteIcon.getImage(), startX + 1, 3, this);
                        // A count above 1 is printed over the note icon, right-aligned to the box
                        // edge at startX + startY - 1.
                        if (rating > 1) {
                            // Outlined count drawn over the icon
                            Font fontss = g.getFont();
                            g.setFont(g.getFont().deriveFont(UiScale.getInstance().getThreeQuarterSize()));
                            g.setFont(g.getFont().deriveFont(Font.BOLD));
                            int center = g.getFontMetrics().stringWidth(rating + "");
                            g.setColor(new Color(40, 40, 40));
                            // Four dark copies, each offset one pixel diagonally, form the outline
                            // before the light copy is drawn on top.
                            g.drawString(rating + "", startX + startY - center - 1 + 1, startY + 1);
                            g.drawString(rating + "", startX + startY - center - 1 - 1, startY - 1);
                            g.drawString(rating + "", startX + startY - center - 1 + 1, startY - 1);
                            g.drawString(rating + "", startX + startY - center - 1 - 1, startY + 1);
                            g.setColor(new Color(172, 165, 125));
                            g.drawString(rating + "", startX + startY - center - 1, startY);
                            // Restores the font so that later slots draw with the caller's font.
                            g.setFont(fontss);
                        }
                }
                break;
            case 6:
                switch (rating) {
                    case 0:
                        g.drawImage(owner.archiveIcon.getImage(), startX + 1, 3, this);
                        break;
                    case -1:
                        break;
                    default:
                        g.drawImage(owner.pdfIcon.getImage(), startX + 1, 3, this);
                }
                break;
            case 7:
                switch (rating) {
                    case 0:
                        g.drawImage(owner.imageFileIcon.getImage(), startX + 1, 3, this);
                        break;
                    case -1:
                        break;
                    default:
                        g.drawImage(owner.videoIcon.getImage(), startX + 1, 3, this);
                }
                break;
        }

    }

    public String label = "";
}
