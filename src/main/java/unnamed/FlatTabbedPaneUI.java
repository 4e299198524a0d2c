/*
 * Gives a Swing tabbed pane a flat look. The selected tab is filled as a slanted shape in a
 * settable color over a dark tab strip, and only the top content edge is drawn, broken under that
 * tab. Swing calls installDefaults to zero the tab padding, then calls the paint overrides on each
 * repaint. addTabLabels is a separate static helper that puts padded labels into the tabs.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * A tabbed pane UI with a flat appearance.
 */
public class FlatTabbedPaneUI extends BasicTabbedPaneUI {

    private FontMetrics fontMetrics;
    private Color tabColor;
    private Font tabFont;
    private static final Insets DEFAULT_INSETS = new Insets(2, 0, 0, 0);

    public FlatTabbedPaneUI() {
        super();
        tabColor = new Color(65, 65, 65);
    }

    public FlatTabbedPaneUI(Color tabColor) {
        this();
        this.setTabColor(tabColor);
    }

    /**
     * Creates a {@code FlatTabbedPaneUI} instance
     *
     * @param comp a component to paint
     * @return a {@code ComponentUI} object
     */
    public static ComponentUI createFlatUI(JComponent comp) {
        return new FlatTabbedPaneUI();
    }

    @Override
    public int getTabLabelShiftY(int tabPlacement, int tabIndex, boolean isSelected) {
        return 0;
    }

    @Override
    public void paintFocusIndicator(Graphics g, int tabPlacement, Rectangle[] rects, int tabIndex, Rectangle iconRect, Rectangle textRect, boolean isSelected) {
        // Don't paint anything
    }

    @Override
    public int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics) {
        // The extra width of one text height leaves room for the slanted right edge, which
        // paintTabBorder draws over a horizontal span equal to the tab height.
        return super.calculateTabWidth(tabPlacement, tabIndex, metrics) + metrics.getHeight();
    }

    @Override
    public void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Unselected tabs get no border at all; only the selected tab is drawn.
        if (isSelected) {
            g.setColor(tabColor);

            // With x=0, y=0, w=100, h=20 the points are (1,0), (90,0), (109,20) and (1,20). The
            // right side slants down and out by half the height on either side of the tab's right
            // end.
            int xp[] = {x + 1, x + w - h / 2, x + w + h / 2 - 1, x + 1, x + 1};
            int yp[] = {y, y, y + h, y + h, y};
            int np = 5;
            g.fillPolygon(xp, yp, np);

            g.setColor(new Color(100, 100, 100));
            g.drawLine(x + 1, y + 0, x + 1, y + h);
            g2d.drawLine(x + 1, y + 0, x + w - h / 2 - 1, y + 0);

            // Draw separator
            g.setColor(new Color(100, 100, 100));
            g.drawLine(x + w - h / 2 - 1, y + 0, x + w + h / 2 - 1, y + h);
        }
    }

    @Override
    public void paintTabArea(Graphics g, int tabPlacement, int selectedIndex) {
        int width = tabPane.getBounds().width;
        g.setColor(new Color(50, 50, 50));
        // Fills a dark strip across the whole pane width, three pixels taller than the first tab,
        // or three pixels tall when there are no tabs. The base class then paints the tabs on top.
        g.fillRect(0, 0, width, (rects.length == 0 ? 0 : rects[0].height) + 3);

        super.paintTabArea(g, tabPlacement, selectedIndex);
    }

    @Override
    public void paintContentBorderTopEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w, int h) {
        Graphics2D g2d = (Graphics2D) g;

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // getTabBounds fills and returns the shared calcRect, so selRect is that rectangle and is
        // widened in place below.
        Rectangle selRect = selectedIndex < 0 ? null : getTabBounds(selectedIndex, calcRect);

        // No selected tab: the edge runs unbroken
        if (selRect == null) {
            g.setColor(new Color(60, 60, 60));
            g.drawLine(x, y, x + w, y);
            g.setColor(new Color(100, 100, 100));
            g.drawLine(x, y + 1, x + w, y + 1);
            return;
        }

        // Widen the selected rectangle to cover the slanted tab edge
        selRect.width += selRect.height / 2 - 1;

        // Inner edge light colored part
        g.setColor(new Color(60, 60, 60));
        // The top edge is split into two runs that skip the selected tab's widened span, so the
        // tab appears to open into the content area.
        g.drawLine(x, y, selRect.x, y);
        g.drawLine(selRect.x + selRect.width + 1, y, x + w, y);
        // Outer edge & upper inner shadow
        g.setColor(new Color(100, 100, 100));
        g.drawLine(x, y + 1, selRect.x, y + 1);
        g.drawLine(selRect.x + 1, y + 1, selRect.x + 1, y);
        g.drawLine(selRect.x + selRect.width + 2, y + 1, x + w, y + 1);

        // Tab separator line
        g.setColor(shadow);
        // This short diagonal, in the base class shadow color, joins the tab's slanted edge to the
        // content edge.
        g.drawLine(selRect.x + selRect.width, y, selRect.x + selRect.width + 1, y + 1);
    }

    /**
     * The left, right and bottom content edges are left unpainted, so only the top edge frames the
     * content.
     */
    @Override
    public void paintContentBorderLeftEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w, int h) {
    }

    @Override
    public void paintContentBorderRightEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w, int h) {
    }

    @Override
    public void paintContentBorderBottomEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w, int h) {
    }

    @Override
    public void installDefaults() {
        super.installDefaults();

        // Indents the first tab by 10 pixels and removes tab padding. Selected tabs share the same
        // zero insets, so they don't grow when selected.
        tabAreaInsets.left = 10;
        tabInsets = new Insets(0, 0, 0, 0);
        selectedTabPadInsets = tabInsets;
    }

    public static void addTabLabels(final JTabbedPane tabPane) {
        // Create JLabel tabs
        for (int i = 0; i < tabPane.getTabCount(); ++i) {
            JLabel tabLabel = new JLabel(tabPane.getTitleAt(i));
            tabLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 20));

            tabPane.setTabComponentAt(i, tabLabel);
        }

        tabPane.addChangeListener(new TabChangeListener());

        // Switch the selection once so the listener sees a change
        if (tabPane.getTabCount() > 1) {
            // This only runs with two or more tabs, and it leaves tab 0 selected whatever was
            // selected before.
            tabPane.setSelectedIndex(1);
            tabPane.setSelectedIndex(0);
        }
    }

    public void setTabColor(Color tabColor) {
        this.tabColor = tabColor;
    }
}
