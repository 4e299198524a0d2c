/*
 * Evaluates the parent Gaussian curve but returns positive infinity instead of throwing
 * EvaluationException, and keeps a CurveSource reference.
 */
package unnamed;

public class SafeCurve extends GaussianCurve  {
  public final CurveSource source;
 
@Override  
public double[] values(double x, double... b) {
// These three infinities are returned unchanged when the parent evaluation fails.
double[] u = { Double.POSITIVE_INFINITY,
Double.POSITIVE_INFINITY,
Double.POSITIVE_INFINITY};
try {
u = super.values(x, b);
} catch (EvaluationException ex) {
}
return u;
}
  
@Override  
public double value(double x, double... b) {
double u = Double.POSITIVE_INFINITY;
try {
u = super.value(x, b);
} catch (EvaluationException ex) {
}
return u;
}




public SafeCurve(CurveSource source) {
this.source = source;
}



}
