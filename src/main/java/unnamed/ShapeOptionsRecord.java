package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The options (properties) of a shape (0xF00B): read, its bytes are kept; built, its properties are
 * written six bytes each, their count in the options.
 */
public class ShapeOptionsRecord extends UnrecognizedRecord {

	public static final short TYPE_CODE = (short) 0xF00B;

	private final List<NumericProperty> properties = new ArrayList<NumericProperty>();

	public ShapeOptionsRecord() {
		setSize(TYPE_CODE);
	}

	public void addProperty(NumericProperty property) {
		properties.add(property);
		// The whole payload is rebuilt on each add, six bytes per property in list order; three
		// adds give 18 bytes.
		byte[] data = new byte[properties.size() * 6];
		for (int i = 0; i < properties.size(); i++) {
			properties.get(i).writeTo(data, i * 6);
		}
		setPayload(data);
		// Property count above bit 4, 3 in the low four bits: two properties give 2 << 4 | 3 =
		// 0x23.
		setHeaderBits((short) (properties.size() << 4 | 3));
	}

	public void add(NumericProperty property) {
		addProperty(property);
	}

	public List<NumericProperty> getProperties() {
		// The live list; adding to it directly skips the payload rebuild.
		return properties;
	}

	public List<NumericProperty> getEntries() {
		return getProperties();
	}
}
