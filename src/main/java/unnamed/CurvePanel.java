/*
 * Swing panel that draws two fixed control points as red squares and samples an ArcLengthCurve
 * built from them as blue dots. Both use coordinates given as fractions of the current panel size,
 * and main shows the panel as the content of a window.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class CurvePanel extends JPanel {

    /**
     * Each row is an (x, y) pair in the 0 to 1 range, and each point's x also bounds the curve
     * parameter between it and the next point.
     */
    public float[][] points;
    public ArcLengthCurve curve;

    @Override
    public void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        if (points != null && points.length != 0) {
            int width = getSize().width;
            int height = getSize().height;

            int i;
            for (i = 0; i < points.length; ++i) {
                graphics.setColor(Color.RED);
                // Fractions scale to pixels, so on a 640 by 480 panel the point (0.2, 0.4) lands
                // at (128, 192).
                graphics.fillRect((int) ((float) width * points[i][0]), (int) ((float) height * points[i][1]), 4, 4);
            }

            graphics.setColor(Color.BLUE);

            for (i = 0; i < points.length - 1; ++i) {
                // Samples t in 0.01 steps from one point's x to the next; for x from 0 to 0.2 that
                // is about 20 dots, and none at all if x does not increase.
                for (float t = points[i][0]; t < points[i + 1][0]; t += 0.01F) {
                    float[] point = curve.evaluate(t);
                    graphics.fillRect((int) ((float) width * point[0]), (int) ((float) height * point[1]), 2, 2);
                }
            }

        }
    }

    public static void main(String[] args) {
        // the panel shows in a window of its size
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setContentPane(new CurvePanel());
        frame.setSize(640, 480);
        frame.setVisible(true);
    }

    public CurvePanel() {
        setSize(640, 480);
        setVisible(true);
        int count = 2;
        points = new float[count][2];
        points[0][0] = 0.0F;
        points[0][1] = 0.2F;
        points[1][0] = 0.2F;
        points[1][1] = 0.4F;
        curve = new ArcLengthCurve(points);
    }
}
