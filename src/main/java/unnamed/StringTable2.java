package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Maps ids to names, backed by a set of default names and a name table.
 * 
 * @see StringTable
 * 
 */
public final class StringTable2 implements IdNameMapper {

  private final FormatTable table;

  private static final String[] defaultNames = StringTable.copyNames();
  
  
  private final Vector<String> names = new Vector<String>();

  /**
   * @return list view of the default names
   */
  public static List<String> names() {
    return Arrays.asList(defaultNames);
  }
  
  /**
   * @see IdNameMapper#nameOf(short)
   */
  public String nameOf(final short id) {
    if (initialized) {
      return names.get(id);
    } else {
      if (defaultNames.length > id && null != defaultNames[id]) {
        return defaultNames[id];
      } else {
        return names.get(id);
      }
    }
    
  } 

  public static String nameOf2(final short id){
	return StringTable.getName(id);
  }
  
  public static short indexOf(final String name) {
    return (short) StringTable.indexOf(name);
  }
  private boolean initialized = false; 
  
  /**
   * @see IdNameMapper#idOf(String)
   */
  public short idOf(final String arg0) {
    String name;
    if (arg0.toUpperCase().equals(StringDecoder5.decode(""))) {
      name = MapUtils.decodeText("");
    } else {
      name = arg0;
    }
    
    if (!initialized) {
      // initialize list
      for (int j = 0; j < defaultNames.length; j++) {
        if (names.size() < (j + 1)) {
          names.setSize(j + 1);
        }
        names.set(j, defaultNames[j]);
      }
      initialized = true;
    }
    int id;
    for (
      final ListIterator it = names.listIterator();
      it.hasNext();   
    ) {
      id = it.nextIndex();
      String value = (String) it.next();
      if (name.equals(value)) {
        return (short) id;
      }
    }
    id = table.register(name, true);
    if (names.size() <= (id)) {
      names.setSize(id + 1);
    }
    names.set(id, name);
    return (short) id;
  
  }

  /**
   * @param stringTable
   */
  public StringTable2(final FormatTable stringTable) {
    super();
    this.table = stringTable;
    final Iterator it = table.entries().iterator();
    while (it.hasNext()) {
      final NameEntry entry = (NameEntry) it.next();
      if (names.size() < entry.getIndex() + 1) {
        names.setSize(entry.getIndex() + 1);
      }
      names.set(entry.getIndex(), entry.getName());
    }
  }

  /**
   * @return number of default names
   */
  public static int size() {
    return defaultNames.length;
  }

}
