/*
 * Turns the record header at a byte offset into an empty record object of the right kind and fills
 * in only its record id and options. Container headers and picture ids are handled by explicit
 * tests. Every other id is looked up in a map from id to no-argument constructor, which is built
 * once at class load by reflecting over RECORD_CLASSES. Ids with no constructor, or whose
 * constructor throws, yield an UnrecognizedRecord.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class BlockFactory implements RecordReader {
  /**
   * Filled by the static block and keyed by the value of each listed class's public static short
   * field.
   */
  private static Map<Short, Constructor<? extends BinaryRecord>> constructors;
  /**
   * The static block below reads this, and textual order assigns it first. A listed class that
   * lacks the id field or a public no-argument constructor makes class loading fail.
   */
  private static Class<?>[] RECORD_CLASSES = { BlipStoreEntryRecord.class, ShapeOptionsRecord.class, ClientAnchorRecord.class,
      DrawingRecord.class, ShapeGroupRecord.class, ShapeRecord.class, RawPayloadRecord.class, DrawingGroupRecord.class, BinaryRecord2.class,
      ChildAnchorRecord.class, TextboxRecord.class, };

  public BlockFactory() {
  }

  public BinaryRecord createRecord(byte[] data, int offset) {
    // Data beyond the header is not read here.
    RecordHeader le = RecordHeader.read(data, offset);

    // Container records
    if ((le.getOptions() & 0xf) == 0xF && le.getRecordId() != -4083) {
      CompositeBox drg = new CompositeBox();
      drg.setRecordId(le.getRecordId());
      drg.setOptions(le.getOptions());
      return drg;
    }

    // The range holds 256 ids, from -4072 to -3817 inclusive. Three ids pick the bitmap subtype,
    // three others the metafile subtype, and the rest a plain PictureRecord.
    if (le.getRecordId() >= -4072 && le.getRecordId() <= -3817) {
      PictureRecord record;
      if (le.getRecordId() == -4065 || le.getRecordId() == -4067 || le.getRecordId() == -4066) {
        record = new BitmapPictureRecord();
      } else if (le.getRecordId() == -4070 || le.getRecordId() == -4069 || le.getRecordId() == -4068) {
        record = new MetafilePictureRecord();
      } else {
        record = new PictureRecord();
      }
      record.setRecordId(le.getRecordId());
      record.setOptions(le.getOptions());
      return record;
    }
    Constructor<? extends BinaryRecord> constructor = constructors.get(le
        .getRecordId());
    // Unlike the other branches, this one does not copy the id and options onto the returned
    // record.
    if (constructor == null) {
      return new UnrecognizedRecord();
    }
    BinaryRecord record = null;
    try {
      // Any exception thrown during construction is turned into an UnrecognizedRecord.
      record = constructor.newInstance();
    } catch (Exception e) {
      return new UnrecognizedRecord();
    }
    record.setRecordId(le.getRecordId());
    record.setOptions(le.getOptions());
    return record;
  }

  /**
   * Any failure, such as a missing id field or a missing public no-argument constructor, becomes a
   * RuntimeException. If two classes share an id, the later one stays in the map.
   */
  private static Map<Short, Constructor<? extends BinaryRecord>> buildConstructors(
      Class<?>[] clazzes) {
    Map<Short, Constructor<? extends BinaryRecord>> result = new HashMap<Short, Constructor<? extends BinaryRecord>>();
    // An empty parameter list selects the public no-argument constructor.
    Class<?>[] paramTypes = new Class<?>[0];
    for (int i = 0; i < clazzes.length; ++i) {
      Class<? extends BinaryRecord> clazz = (Class<? extends BinaryRecord>) clazzes[i];
      short sid = 0;
      try {
        // getShort(null) reads the static field, so no instance is needed.
        sid = clazz.getField(typeCodeField(clazz)).getShort(null);
      } catch (IllegalArgumentException e) {
        throw new RuntimeException(e);
      } catch (IllegalAccessException e) {
        throw new RuntimeException(e);
      } catch (NoSuchFieldException e) {
        throw new RuntimeException(e);
      }
      Constructor<? extends BinaryRecord> constructor;
      try {
        constructor = clazz.getConstructor(paramTypes);
      } catch (NoSuchMethodException e) {
        throw new RuntimeException(e);
      }
      result.put(sid, constructor);
    }
    return result;
  }
  // the record id is the class's first public static short field (its name is hidden)
  private static String typeCodeField(Class<?> clazz) {
    // Only fields declared on the class itself are examined, not inherited ones. When none match,
    // the loop falls through to the return below.
    for (java.lang.reflect.Field f : clazz.getDeclaredFields()) {
      if (f.getType() == short.class && java.lang.reflect.Modifier.isPublic(f.getModifiers())
          && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
        return f.getName();
      }
    }
    return "";
  }

  static {
    // Runs once at class load, so the map is complete before any createRecord call.
    constructors = buildConstructors(RECORD_CLASSES);
  }
}
