package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The standard aspect ratios that {@link KeyLookup} snaps to, by their names.
 */
public class RatioTable {
	/**
	 * Insertion order is kept, widest first, so formatRatio checks 3:1 before 2:5.
	 */
	public static final Map<String, Float> ratios = new LinkedHashMap<>();

	static {
		ratios.put("3:1", 3f);
		ratios.put("5:2", 2.5f);
		ratios.put("2:1", 2f);
		ratios.put("16:9", 16f / 9f);
		ratios.put("3:2", 3f / 2f);
		ratios.put("1:1", 1f);
		ratios.put("2:3", 2f / 3f);
		ratios.put("9:16", 9f / 16f);
		ratios.put("1:2", 1f / 2f);
		ratios.put("2:5", 2f / 5f);
	}

	protected RatioTable() {
	}

	/** The name of a standard ratio, else the ratio to one with two decimals. */
	public static String formatRatio(float ratio) {
		for (Map.Entry<String, Float> e : ratios.entrySet()) {
			// An exact float match: only the very value stored for 16f / 9f matches, not 1.78.
			if (e.getValue() == ratio) {
				return e.getKey();
			}
		}
		// For example, 4f / 3f prints as 1.33:1, with the default locale's decimal sign.
		return String.format("%.2f:1", ratio);
	}
}
