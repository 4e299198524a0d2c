/*
 * Keeps the text and parses it again on every getter call; text that no parser accepts makes the
 * getter throw NumberFormatException. equals and hashCode use the text, so "1" and "1.0" differ.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * A number kept as the text it was read from; parsed when its value is asked for.
 */
public final class ValueText extends Number {
	private final String value;

	public ValueText(String value) {
		this.value = value;
	}

	public int intValue() {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			try {
				// A value beyond int but within long keeps its low 32 bits: 3000000000 becomes
				// -1294967296.
				return (int) Long.parseLong(value);
			} catch (NumberFormatException e2) {
				// Decimal text such as 1.9 ends up here and truncates to 1.
				return new BigDecimal(value).intValue();
			}
		}
	}

	public long longValue() {
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			return new BigDecimal(value).longValue();
		}
	}

	public float floatValue() {
		return Float.parseFloat(value);
	}

	public double doubleValue() {
		return Double.parseDouble(value);
	}

	public String toString() {
		return value;
	}

	public boolean equals(Object o) {
		return o instanceof ValueText && ((ValueText) o).value.equals(value);
	}

	public int hashCode() {
		return value.hashCode();
	}

	public static String text(String s) { return s; }
}
