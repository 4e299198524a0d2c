/*
 * Swing component that draws the first three histograms of its data as stacked filled outlines,
 * then repaints the regions where pairs of them overlap in separate gradients. setSeries stores
 * the data and requests a repaint. updateGradients builds horizontal gradient paints for a given
 * width, records that width and height, and paints. paintComponent draws with the size last
 * recorded by updateGradients and the paints it built, so nothing meaningful is drawn until
 * updateGradients has run once.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Polygon;
import java.awt.geom.Area;

import javax.swing.JComponent;

import solvazo.MainWindow;

public class StackedHistogramView extends JComponent {
    /**
     * Integer mean, truncated toward zero: {1, 2} gives 1. An empty array throws
     * ArithmeticException from the division by zero.
     */
    public static int average(int[] array) {
        int sum = 0;

        for (int i = 0; i < array.length; ++i) {
            sum += array[i];
        }

        return sum / array.length;
    }

    /**
     * An empty array gives NaN, since 0.0 / 0 is not an error for doubles.
     */
    public static double average(double[] array) {
        double sum = 0d;

        for (int i = 0; i < array.length; ++i) {
            sum += array[i];
        }

        return sum / array.length;
    }

    public static final int opaqueAlpha = 255;

    public final Color firstStartColor = new Color(150, 20, 30, opaqueAlpha);
    public final Color firstEndColor = new Color(250, 150, 150, opaqueAlpha);

    public final Color secondStartColor = new Color(35, 120, 10, opaqueAlpha);
    public final Color secondEndColor = new Color(150, 250, 150, opaqueAlpha);

    public final Color thirdStartColor = new Color(20, 50, 150, opaqueAlpha);
    public final Color thirdEndColor = new Color(150, 175, 250, opaqueAlpha);

    public final Color firstOverlapStartColor = new Color(120, 20, 120, opaqueAlpha);
    public final Color firstOverlapEndColor = new Color(220, 120, 220, opaqueAlpha);

    public final Color secondOverlapStartColor = new Color(20, 120, 120, opaqueAlpha);
    public final Color secondOverlapEndColor = new Color(120, 220, 220, opaqueAlpha);

    public final Color thirdOverlapStartColor = new Color(120, 20, 120, opaqueAlpha);
    public final Color thirdOverlapEndColor = new Color(220, 120, 220, opaqueAlpha);

    public final Color intersectionStartColor = new Color(75, 75, 75, opaqueAlpha);
    public final Color intersectionEndColor = new Color(220, 220, 220, opaqueAlpha);

    public final BasicStroke outlineStroke = new BasicStroke(1);
    public final Color outlineColor = new Color(60, 60, 60, 100);

    /**
     * These stay null until updateGradients builds them, and are replaced whenever the size it
     * receives changes.
     */
    public GradientPaint firstFillPaint = null;
    public GradientPaint secondFillPaint = null;
    public GradientPaint thirdFillPaint = null;

    public GradientPaint firstOverlapPaint = null;
    public GradientPaint secondOverlapPaint = null;
    public GradientPaint thirdOverlapPaint = null;

    public GradientPaint intersectionPaint = null;

    private double[] normalizedTotals;
    private int lastHeight = 0;
    private int lastWidth = 0;

    private int[][] series;

    /**
     * Running maximum over every value ever passed to setSeries; it is never lowered and scales
     * every bar height.
     */
    private int maxValue;

    public final float strokeWidth = 0.5f;

    public StackedHistogramView() {
    }

    public synchronized void updateGradients(Graphics graphics, int width, int height) {
        // A size change forces every gradient to be rebuilt, because each one spans from x = 0 to
        // the full width.
        boolean needsUpdating = ((lastWidth != width) || (lastHeight != height));

        if ((firstFillPaint == null) || needsUpdating) {
            firstFillPaint =
                    new GradientPaint(0f, 0f, firstStartColor, (float) width, 0f, firstEndColor);
        }

        if ((secondFillPaint == null) || needsUpdating) {
            secondFillPaint =
                    new GradientPaint(0f, 0f, secondStartColor, (float) width, 0f, secondEndColor);
        }

        if ((thirdFillPaint == null) || needsUpdating) {
            thirdFillPaint =
                    new GradientPaint(0f, 0f, thirdStartColor, (float) width, 0f, thirdEndColor);
        }

        if ((firstOverlapPaint == null) || needsUpdating) {
            firstOverlapPaint =
                    new GradientPaint(0f, 0f, firstOverlapStartColor, (float) width, 0f,
                            firstOverlapEndColor);
        }

        if ((secondOverlapPaint == null) || needsUpdating) {
            secondOverlapPaint =
                    new GradientPaint(0f, 0f, secondOverlapStartColor, (float) width, 0f,
                            secondOverlapEndColor);
        }

        if ((thirdOverlapPaint == null) || needsUpdating) {
            thirdOverlapPaint =
                    new GradientPaint(0f, 0f, thirdOverlapStartColor, (float) width, 0f,
                            thirdOverlapEndColor);
        }

        if ((intersectionPaint == null) || needsUpdating) {
            intersectionPaint =
                    new GradientPaint(0f, 0f, intersectionStartColor, (float) width, 0f,
                            intersectionEndColor);
        }

        if (needsUpdating) {
            lastWidth = width;
            lastHeight = height;
        }

        // Paints directly with the caller's Graphics, after lastWidth and lastHeight have been
        // updated.
        paintComponent(graphics);
    }

    public void setSeries(int[][] histograms) {
        int[][] newData = histograms;
        this.series = newData;
        this.normalizedTotals = new double[newData.length];

        for (int i = 0; i < newData.length; ++i) {
            int localTotal = 0;
            normalizedTotals[i] = 0;

            for (int n = 0; n < newData[i].length; ++n) {
                this.maxValue = (maxValue > newData[i][n]) ? maxValue : newData[i][n];
                localTotal += newData[i][n];
            }

            // Each row's mean is divided by the maximum seen so far, which includes earlier rows
            // but not later ones: rows {2, 4} then {8} give 3 / 4 = 0.75 and 8 / 8 = 1.0.
            this.normalizedTotals[i] = ((double) localTotal / newData[i].length) / maxValue;
        }

        MainWindow.invokeLater(() -> {
            repaint();
        });
    }

    @Override
    public synchronized void paintComponent(Graphics graphics) {
        Graphics2D graphics2d = (Graphics2D) graphics;
        Polygon[] polygons;

        if ((series == null) || (series.length == 0)) {
            return;
        } else {
            polygons = new Polygon[series.length];
        }

        if (series == null) {
            return;
        }

        // Only series 0, 1 and 2 are drawn, so at least three rows are needed and any extra rows
        // are ignored.
        for (int n = 0; n < 3; ++n) {
            polygons[n] = new Polygon();

            Paint paint;

            switch (n) {
                case 0:
                    graphics2d.setColor(firstStartColor);
                    paint = firstFillPaint;
                    graphics2d.setPaint(paint);
                    break;
                case 1:
                    graphics2d.setColor(secondStartColor);
                    paint = secondFillPaint;
                    graphics2d.setPaint(paint);
                    break;
                case 2:
                    graphics2d.setColor(thirdStartColor);
                    paint = thirdFillPaint;
                    graphics2d.setPaint(paint);
                    break;
                default:
                    break;
            }

            // Spreads bins evenly across the width and scales values so that maxValue reaches the
            // top. With width 200 and 4 bins, points fall at x 0, 50, 100 and 150; with height 100
            // and maxValue 50, a value of 25 sits 50 pixels above the bottom.
            float interpWidth = (float) lastWidth / series[n].length;
            float heightRatio = (float) lastHeight / maxValue;

            // Starting and ending on the bottom edge closes the outline into a filled area under
            // the curve.
            polygons[n].addPoint(0, lastHeight);

            for (int u = 0; u < series[n].length; ++u) {
                int x = (int) (u * interpWidth);
                int y = (int) (series[n][u] * heightRatio);

                polygons[n].addPoint(x, lastHeight - y);
            }

            polygons[n].addPoint(lastWidth, lastHeight);

            graphics2d.fill(polygons[n]);
            graphics2d.setStroke(outlineStroke);
            graphics2d.setColor(outlineColor);
            graphics2d.draw(polygons[n]);
        }

        Area red = new Area(polygons[0]);
        Area green = new Area(polygons[1]);
        Area blue = new Area(polygons[2]);

        red.intersect(green);
        green.intersect(blue);
        // green is intersected before blue changes, and red already holds its overlap, so a fresh
        // Area from polygons[0] is used here. The results are the overlaps of series 0 and 1, 1
        // and 2, and 2 and 0.
        blue.intersect(new Area(polygons[0]));

        // Overlaps are painted after all three series so that they cover the single-series fills.
        graphics2d.setPaint(firstOverlapPaint);
        graphics2d.fill(red);
        graphics2d.setPaint(secondOverlapPaint);
        graphics2d.fill(green);
        graphics2d.setPaint(thirdOverlapPaint);
        graphics2d.fill(blue);

        graphics2d.setStroke(outlineStroke);
        graphics2d.setColor(outlineColor);
        graphics2d.draw(red);
        graphics2d.draw(blue);
        graphics2d.draw(green);

        blue.intersect(new Area(polygons[2]));
        graphics2d.setPaint(intersectionPaint);
        graphics2d.fill(blue);
        graphics2d.setStroke(outlineStroke);
        graphics2d.setColor(outlineColor);
        graphics2d.draw(blue);
    }
}
