/*
 * Swing input verifier that accepts a component only when its text parses as a double inside an
 * inclusive range. It colours the text red on rejection and black on acceptance. The range
 * defaults to the full finite double range, and the constructor and both setters refuse a minimum
 * above the maximum.
 */
package unnamed;

import java.awt.Color;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

public class DoubleRangeVerifier extends InputVerifier {

    public double minimum = -Double.MAX_VALUE;
    public double maximum = Double.MAX_VALUE;
    public static final Color errorColor = Color.red,
            validColor = Color.black;

    @Override
    public boolean verify(JComponent input) {
    try {
                String text = ((JTextComponent) input).getText();
                double f = Double.parseDouble(text);
    // Bounds are inclusive: with a range of 0 to 10, "10" passes and "10.5" fails. With the
    // default range, "Infinity" fails because it exceeds Double.MAX_VALUE.
    if (f<minimum || f>maximum) {
                input.setForeground(errorColor);
        return false;
            }
        }
        catch (Exception e) {
            input.setForeground(errorColor);
            return false;
        }
        input.setForeground(validColor);
        return true;
    }
    public DoubleRangeVerifier(double minimum, double maximum) throws IllegalArgumentException {
        if (minimum>maximum)
        throw new IllegalArgumentException(com.drew.lang.con.H(""));
        else {
            this.minimum=minimum;
            this.maximum=maximum;
        }
            }

    public DoubleRangeVerifier() {}

    /**
     * Checked against the current minimum, so moving a 0 to 10 range up to 20 to 30 needs
     * setMaximum(30) before setMinimum(20), or the first call throws.
     */
    public void setMaximum(double maximum) throws IllegalArgumentException {
       if (maximum<minimum)
        throw new IllegalArgumentException(com.drew.lang.con.H(""));
       this.maximum=maximum; }
      
    public void setMinimum(double minimum) throws IllegalArgumentException {
       if (minimum>maximum)
        throw new IllegalArgumentException(com.drew.lang.AUX.H(""));
       this.minimum=minimum; }
      

}
