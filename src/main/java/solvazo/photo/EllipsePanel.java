/*
 * Demo panel and helpers for the bounding box of a rotated ellipse. paint draws an ellipse with
 * semi-axes 200 and 100 rotated by the spinner angle. It also draws that ellipse's axis-aligned
 * box, and then a second ellipse whose semi-axes come from ellipseBounds. findEllipsePoint goes
 * the other way: it adjusts semi-axes until the rotated ellipse's box matches a given width and
 * height. main builds a frame holding the panel, the spinner and the coordinates label.
 */
package solvazo.photo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import unnamed.XorDecoderF;
import unnamed.TextResolver;

public class EllipsePanel extends JPanel {
  
    private static final double tolerance = 1e-8;
    /**
     * Static, so all instances share one label and one angle spinner, and main wires the spinner
     * to the panel it creates.
     */
    static JLabel coordsLabel=new JLabel();
	static JSpinner angleSpinner = new JSpinner(new SpinnerNumberModel(20, -180, 180, 1));;
    private static final int DEFAULT_SIZE = 100;

	public EllipsePanel(){
		super();
	}
	
  public void paint( Graphics g ) {
    super.paint(g);
    Graphics2D g2 = (Graphics2D)g;
    int width = 200, height = 100;
    int angle=(Integer)angleSpinner.getValue();;
    double rad=Math.toRadians(angle);
    
    // t1 and t2 are the ellipse parameters where x and y reach their extremes under this rotation,
    // so ew and eh are the box's full width and height. At 0 degrees, t1 is 0 and ew is 400;
    // cos/sin is infinite, atan gives pi/2, and eh is 200.
    double tt = -height*Math.tan(rad)/width;
    double t1 = Math.atan(tt);
    double tt2 = height*(Math.cos(rad)/Math.sin(rad))/width;
    double t2 = Math.atan(tt2);
    double ew= 2*(
        width*Math.cos(t1)*Math.cos(rad)-
        height*Math.sin(t1)*Math.sin(rad)
        );
    double eh= 2*(
               height*Math.sin(t2)*Math.cos(rad)+
               width*Math.cos(t2)*Math.sin(rad)
               );
    
    double[] eb=ellipseBounds(ew, eh, rad);
    Point2D.Double point=new Point2D.Double(eb[0], eb[1]);
    System.out.printf(TextResolver.xorDecode(""), point.x, point.y);
    
    coordsLabel.setText(""+point.x+""+point.y);
    g2.setColor(Color.BLUE);
    // Rotating about the panel centre and back again keeps the pink box axis-aligned; the black
    // ellipse repeats the same pair.
    g2.rotate(rad, getWidth()/2, getHeight()/2);
    g2.draw(new Ellipse2D.Double(getWidth()/2-width, getHeight()/2-height, 
      width*2, height*2));
    g2.rotate(-rad, getWidth()/2, getHeight()/2);
    g2.setColor(Color.PINK);
    g2.drawRect((int)((getWidth()-ew)/2f), (int)((getHeight()-eh)/2f), (int)ew, (int)eh);
    g2.setColor(Color.BLACK);
    g2.rotate(rad, getWidth()/2, getHeight()/2);
    g2.draw(new Ellipse2D.Double(getWidth()/2-point.x, getHeight()/2-point.y, 
      point.x*2, point.y*2));
    g2.rotate(-rad, getWidth()/2, getHeight()/2);
    
  }
  
  public static void main( String[] args ) {
	    EllipsePanel content = new EllipsePanel();
	    JFrame frame = new JFrame(XorDecoderF.xorDecode(""));
	    frame.setSize(800, 600);
	    frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
	    frame.setLocationRelativeTo(null); // centre on screen
	    frame.getContentPane().setLayout(new GridLayout());
	    frame.getContentPane().add(content, TextResolver.xorDecode(""));
	    // A spinner change repaints the panel, and paint reads the new angle.
	    angleSpinner.addChangeListener(new RepaintListener(content));
	    JPanel leftPanel=new JPanel(new GridLayout(0,1,10,10));
	    leftPanel.setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
	    leftPanel.add(angleSpinner, XorDecoderF.xorDecode(""));
	    leftPanel.add(coordsLabel, TextResolver.xorDecode(""));
	    frame.getContentPane().add(leftPanel, XorDecoderF.xorDecode(""));
	    frame.setVisible( true );
	  }
  
  
  /**
   * a and b are the target box width and height and angle is in degrees; returns semi-axes x and
   * y, or the last estimate if 100 rounds pass without meeting the tolerance.
   */
  public static Point2D.Double findEllipsePoint(double a, double b,
      double angle) {
	// Special case for 45 degree rotations.
	if (angle==45) return new Point2D.Double(a/2, b/4);
	double theta = Math.toRadians(angle);
	double tolerance = 1e-6;
	int maxIterations = 100;
    // Initial guess: half of the larger and half of the smaller extent
    double x=Math.max(a,b)/2;
    double y=Math.min(a, b)/2;
    
    // Newton-style iteration until the bounds of the rotated ellipse match (a, b)
	for (int i = 0; i < maxIterations; i++) {
		double alpha1 = Math.atan(-y * Math.tan(theta) / x);
		double alpha2 = Math.atan(y * (Math.cos(theta) / Math.sin(theta)) / x);
		double funcx = 2 * (x * Math.cos(alpha1) * Math.cos(theta) - y
				* Math.sin(alpha1) * Math.sin(theta));
		double funcy = 2 * (y * Math.sin(alpha2) * Math.cos(theta) + x
				* Math.cos(alpha2) * Math.sin(theta));
		// The leftover box error in each direction is fed back into x and y through the cosines
		// and sines of alpha1, alpha2 and theta, then halved.
		double diffx = a - funcx;
		double diffy = b - funcy;
		if (Math.abs(diffx) < tolerance && Math.abs(diffy) < tolerance) {
			break;
		}
		double stepx = (diffx * Math.cos(alpha1) * Math.cos(theta) - diffy
				* Math.cos(alpha2) * Math.sin(theta)) / 2;
		double stepy = (-diffx * Math.sin(alpha1) * Math.sin(theta) + diffy
				* Math.sin(alpha2) * Math.cos(theta)) / 2;
		// Update the x and y coordinates
		x = x + stepx;
		y = y + stepy;
	}
    return new Point2D.Double(x, y);
  }
  

  /**
   * Halves a and b and returns w and h, with h kept in the ratio b to a. At angle 0, w is a/2 and
   * h is b/2.
   */
  public static double[] ellipseBounds(double a, double b, double angle) {
    double theta = Math.toRadians(angle);
    double sinTheta = Math.sin(theta);
    double cosTheta = Math.cos(theta);
    double tanTheta = Math.tan(theta);
    
    double a2 = a/2;
    double b2 = b/2;
    // At 45 degrees the denominator is zero and w is infinite. Past 45 it turns negative and the
    // square root gives NaN.
    double w = Math.sqrt((a2*a2*cosTheta*cosTheta + b2*b2*sinTheta*sinTheta)/(cosTheta*cosTheta - tanTheta*tanTheta*sinTheta*sinTheta));
    double h = w*b2/a2;
    return new double[]{w,h};
  }
}
