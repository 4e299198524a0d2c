package unnamed;

/**
 * Some methods related to the normal distribution. 
 */
public class NormalMath {

    /** 
     * Normalized value for transitioning from points close to
     * to 0.5 to points closer to 0 or 1
     *  */
	private static final double THRESHOLD = .4769362762044697;
	
	// Cannot be instantiated.
	private NormalMath() {}

	/**
	 * Returns erfc(x)
	 * 
	 * @return erfc(x)
	 */
	public static double erfc(double x) {
		if (MathUtil.abs(x) > 40.0) return x > 0.0 ? 0.0 : 2.0;
		final double ret = GammaFunctions.regularizedQ(0.5, x * x, 1e-15,
				10000);
		return x < 0.0 ? 2.0 - ret : ret;
	}
	
	/* Inverse of erf, by polynomial approximation in
	 * w = -log((1 - x) * (1 + x)), split into three ranges of w.
	 */
	public static double normalQuantile(double pIn) {
		double t = -MathUtil.log((1.0 - pIn) * (1.0 + pIn));
		double q;
		if(t<6.25) {
			t -= 3.125;
			q = -3.64441206401782e-21;
			q = -1.6850591381820166e-19 + q * t;
			q = 1.28584807152564e-18 + q * t;
			q = 1.1157877678025181e-17 + q * t;
			q = -1.333171662854621e-16 + q * t;
			q = 2.0972767875968562e-17 + q * t;
			q = 6.637638134358324e-15 + q * t;
			q = -4.054566272975207e-14 + q * t;
			q = -8.151934197605472e-14 + q * t;
			q = 2.6335093153082323e-12 + q * t;
			q = -1.2975133253453532e-11 + q * t;
			q = -5.415412054294628e-11 + q * t;
			q = 1.0512122733215323e-09 + q * t;
			q = -4.112633980346984e-09 + q * t;
			q = -2.9070369957882005e-08 + q * t;
			q = 4.2347877827932404e-07 + q * t;
			q = -1.3654692000834679e-06 + q * t;
			q = -1.3882523362786469e-05 + q * t;
			q = 0.00018673420803405714 + q * t;
			q = -0.000740702534166267 + q * t;
			q = -0.006033670871430149 + q * t;
			q = 0.24015818242558962 + q * t;
			q = 1.6536545626831027 + q * t;
		}
		else if(t<16.0) {
			t = MathUtil.sqrt(t) - 3.25;
			q = 2.2137376921775787e-09;
			q = 9.075656193888539e-08 + q * t;
			q = -2.7517406297064545e-07 + q * t;
			q = 1.8239629214389228e-08 + q * t;
			q = 1.5027403968909828e-06 + q * t;
			q = -4.013867526981546e-06 + q * t;
			q = 2.9234449089955446e-06 + q * t;
			q = 1.2475304481671779e-05 + q * t;
			q = -4.7318229009055734e-05 + q * t;
			q = 6.828485145957318e-05 + q * t;
			q = 2.4031110387097894e-05 + q * t;
			q = -0.0003550375203628475 + q * t;
			q = 0.0009532893797373805 + q * t;
			q = -0.0016882755560235047 + q * t;
			q = 0.002491442096107851 + q * t;
			q = -0.003751208507569241 + q * t;
			q = 0.005370914553590064 + q * t;
			q = 1.0052589676941592 + q * t;
			q = 3.0838856104922208 + q * t;
		}
		else if(! Double.isInfinite(t)) {
			t = MathUtil.sqrt(t) - 5.0;
			q = -2.7109920616438573e-11;
			q = -2.555641816996525e-10 + q * t;
			q = 1.5076572693500548e-09 + q * t;
			q = -3.789465440126737e-09 + q * t;
			q = 7.61570120807834e-09 + q * t;
			q = -1.496002662714924e-08 + q * t;
			q = 2.914795345090108e-08 + q * t;
			q = -6.771199775845234e-08 + q * t;
			q = 2.2900482228026655e-07 + q * t;
			q = -9.9298272942317e-07 + q * t;
			q = 4.526062597223154e-06 + q * t;
			q = -1.968177810553167e-05 + q * t;
			q = 7.599527703001776e-05 + q * t;
			q = -0.00021503011930044477 + q * t;
			q = -0.00013871931833623122 + q * t;
			q = 1.0103004648645344 + q * t;
			q = 4.849906401408584 + q * t;
		}
		else {
			/* t=inf */
			q = Double.POSITIVE_INFINITY;
		}
		return q * pIn;
	}

	/**
	 * Returns the difference erf(y) - erf(x), using erfc where that is more
	 * accurate for values far from 0.
	 * 
	 * @return erf(y) - erf(x)
	 */
	public static double cdfDifference(double x, double y) {
		if(x>y) return -cdfDifference(y, x);
		if(x<-THRESHOLD) return y < 0.0 ? erfc(-y) - erfc(-x) : erf(y) - erf(x);
		else if (y>THRESHOLD && x>0.0) return erfc(x) - erfc(y);
		else {
			return erf(y) - erf(x);
		} 
	}

	/**
	 * Returns erf(x)
	 * 
	 * @return erf(x)
	 */
	public static double erf(double x) {
		if (MathUtil.abs(x) > 40.0) return x > 0.0 ? 1.0 : -1.0;
		final double ret = GammaFunctions.regularizedP(0.5, x * x, 1e-15,
				10000);
		return x < 0.0 ? -ret : ret;

	}

	/**
	 * Returns {@link NormalMath#normalQuantile(double)} of {@code 1 - pIn}.
	 * 
	 * @param pIn
	 * @return normalQuantile(1 - pIn)
	 */
	public static double normalUpperQuantile(double pIn) {
		return normalQuantile(1.0-pIn);
	}

}
