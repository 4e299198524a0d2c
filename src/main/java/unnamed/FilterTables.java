package unnamed;

/**
 * The tables of the wavelet filter bank, as {@link FilterCoefficients} keeps them: the low-pass analysis and
 * synthesis filters of the 9-7 wavelet ({@link CdfWaveletFilter}), in double precision.
 */
final class FilterTables {
	private FilterTables() {
	}

	static double[] createAnalysisFilters() {
		// Analysis taps come from the adjoint kernel; synthesis taps come from the kernel itself.
		return toDoubles(new CdfWaveletFilter().getAdjointKernel());
	}

	static double[] createSynthesisFilters() {
		return toDoubles(new CdfWaveletFilter().getKernel());
	}

	/**
	 * Widening each float tap to double is exact.
	 */
	private static double[] toDoubles(float[] taps) {
		double[] result = new double[taps.length];
		for (int i = 0; i < taps.length; i++) {
			result[i] = taps[i];
		}
		return result;
	}
}
