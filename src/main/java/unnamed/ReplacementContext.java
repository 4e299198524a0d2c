package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The format of elapsed time ([h]:mm:ss): a value in days shown as hours, minutes, seconds and
 * fractions of a second; the bracketed field counts on without bound, the others wrap around.
 */
public class ReplacementContext extends BaseFormat {

	private static final Pattern PERCENT = Pattern.compile("%");

	/** A field of the pattern: its kind (h, m, s, 0), place and width. */
	static final class TimeField {
		final char type;
		final int position;
		final int length;
		final double factor;
		final long modulus;

		TimeField(char type, int position, int length) {
			this.type = type;
			this.position = position;
			this.length = length;
			// factor is the field's units per day: h 24, m 1440, s 86400; a two-digit '0' field
			// 8640000, hundredths of a second.
			switch (type) {
			case 'h':
				factor = 24;
				modulus = 24;
				break;
			case 'm':
				factor = 24 * 60;
				modulus = 60;
				break;
			case 's':
				factor = 24 * 60 * 60;
				modulus = 60;
				break;
			case '0':
				modulus = (long) Math.pow(10, length);
				factor = 24 * 60 * 60 * (double) modulus;
				break;
			default:
				throw new IllegalArgumentException(String.valueOf(type));
			}
		}
	}

	private final List<TimeField> fields = new ArrayList<TimeField>();
	private TimeField optionalGroup;
	private final String printPattern;

	public ReplacementContext(String pattern) {
		super(pattern);
		StringBuffer desc = ColoredTextFormatter.applyPattern(pattern, FormatOptions2.BRACKETED,
				new MatchReplacer2(this, null));
		// Replaced from the last field back so earlier positions still hold as lengths change;
		// fields must be listed in pattern order. "hh" becomes "%02d".
		for (int i = fields.size() - 1; i >= 0; i--) {
			TimeField field = fields.get(i);
			desc.replace(field.position, field.position + field.length, "%0" + field.length + "d");
		}
		printPattern = desc.toString();
	}

	public static TimeField addField(ReplacementContext context, char type, int position, int length) {
		TimeField field = new TimeField(type, position, length);
		context.fields.add(field);
		return field;
	}

	public static TimeField getOptionalGroup(ReplacementContext context) {
		return context.optionalGroup;
	}

	public static TimeField setOptionalGroup(ReplacementContext context, TimeField field) {
		context.optionalGroup = field;
		return field;
	}

	/** The printf marker, which the pattern's literal text must not hold bare. */
	public static Pattern quotePattern() {
		return PERCENT;
	}

	@Override
	public void format(StringBuffer sb, Object value) {
		double days = ((Number) value).doubleValue();
		Object[] parts = new Object[fields.size()];
		for (int i = 0; i < parts.length; i++) {
			TimeField field = fields.get(i);
			long part = (long) Math.floor(days * field.factor);
			// The bracketed field keeps its full count, the others wrap: 1.25 days gives 30:00:00
			// under [h]:mm:ss, but 06 under hh.
			parts[i] = field == optionalGroup ? part : part % field.modulus;
		}
		sb.append(String.format(locale, printPattern, parts));
	}

	@Override
	public void formatNumber(StringBuffer sb, Object value) {
		// Numbers go in unformatted.
		sb.append(value);
	}
}
