/*
 * Holds analysis and synthesis filter arrays that FilterTables builds once when the class loads.
 * The getters return the same shared arrays, so a change made by one caller is seen by all.
 */
package unnamed;

public class FilterCoefficients {

    private static final double[] analysisFilters = FilterTables.createAnalysisFilters();
    private static final double[] synthesisFilters = FilterTables.createSynthesisFilters();

    /**
     * The constructor is private, so the class is used only through its static methods.
     */
    private FilterCoefficients() {
    }

    public static double[] getAnalysisFilters() {
        return analysisFilters;
    }

    public static double[] getSynthesisFilters() {
        return synthesisFilters;
    }
}
