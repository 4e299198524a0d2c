/*
 * Maps numeric type ids to factories that build Header elements from a Reader2. A static
 * initializer checks a fixed class list and builds the map once. createElement then looks up the
 * reader's id and falls back to UnknownElement, while readElements drains an ElementReader. Any
 * failed check aborts class initialization, so the first use of this class throws
 * ExceptionInInitializerError.
 */
package unnamed;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TagRegistry {

    /**
     * Filled lazily by getRegisteredIds and not changed afterwards; callers receive clones.
     */
    private static short[] sortedKeys;
    /**
     * Only the initial list size in readElements; the list grows past it as needed.
     */
    private static final int CAPACITY = 512;
    private static final Map<Integer, Factory3> registry;
    private static final Class<? extends Header>[] classes;
    /**
     * Both factory kinds must match this signature: a public constructor or a static method taking
     * one Reader2.
     */
    private static final Class<?>[] constructorParams = { Reader2.class };

    static {
        // In the duplicate-id error, the later class in this list is reported against the earlier
        // one.
        classes = new Class[] {
                ShortTagEntry.class,
                BooleanAttribute.class,
                Entry.class,
                ShortTagRecord.class,
                ArrayBlock2.class,
                CodestreamSegment.class,
                RowTable.class,
                ShortPairRecord.class,
                SizeRecord.class,
                IndexedArrayRecord.class,
                ValueRecord.class,
                ImageHeader.class,
                HeaderTable.class,
                EmptyBlock.class,
                SpecialRecord.class,
                ShortRecord.class,
                PhotoSettings.class,
                StringRecord.class,
                PaneRecord.class,
                HeaderRecord.class,
                ValueCode.class,
                EntryListTag.class,
                EmptySectionFactory.class,
                IntRecord.class,
                RecordEntry2.class,
                DoubleProperty.class,
                TagRecord2.class,
                TextRecord.class,
                DoubleRecord.class,
                FlagRecord.class,
                EnabledMarker.class,
                BoolRecord.class,
                LabelRecord.class,
                SymbolTable.class,
                StringAttribute.class,
                ShortRecord2.class,
                RawBlock.class,
                EmptyRecord.class,
                EmptyMarker.class,
                SubtableRecord.class,
                SectionRecord.class,
                ShortValueRecord.class,
                RecordTable.class,
                IntTag.class,
                HeaderRecord2.class,
                ShortIntTag.class,
                RangeRecord.class,
                Operand2.class,
                CountHeader.class,
                ListItem.class,
                RecordContainer.class,
                PairHeader.class,
                NameRefRecord.class,
                ControlRecord.class
        };
        registry = buildRegistry(classes);
    }

    /**
     * Returns null for an id with no registered class.
     */
    public static Class<? extends Header> classForId(int key) {
        Factory3 factory = registry.get(key);
        if (factory == null) {
            return null;
        }
        return factory.getType();
    }

    /**
     * Builds the map from each class's type id to a factory for that class.
     */
    private static Map<Integer, Factory3> buildRegistry(Class<? extends Header>[] types) {
        Map<Integer, Factory3> map = new HashMap<>();
        // Sized at 1.5 times the list so the default 0.75 load factor is not exceeded; 54 classes
        // request 81, which HashMap rounds up to 128 with a threshold of 96.
        Set<Class<? extends Header>> set = new HashSet<>(types.length * 3 / 2);
        Class<? extends Header> type;
        for (int i = 0; i < types.length; i++) {
            type = types[i];
            // Generic array types are erased at runtime, so this check is what rejects a listed
            // class outside Header.
            if (!Header.class.isAssignableFrom(type)) {
                throw new RuntimeException(
                        StringDecoder.decode("")
                                + type.getName()
                                + de.schlichtherle.xml.nUl.H(""));
            }
            if (Modifier.isAbstract(type.getModifiers())) {
                throw new RuntimeException(
                        StringDecoder.decode("")
                                + type.getName()
                                + de.schlichtherle.xml.nUl.H(""));
            }
            // A class listed twice is rejected before its id is read.
            if (!set.add(type)) {
                throw new RuntimeException(
                        StringDecoder.decode("")
                                + type.getName()
                                + de.schlichtherle.xml.nUl.H(""));
            }
            int typeId;
            try {
                // the type code is the class's first public static short field (its name is hidden)
                Field field = null;
                for (Field f : type.getDeclaredFields()) {
                    if (field == null && f.getType() == short.class && Modifier.isPublic(f.getModifiers())
                            && Modifier.isStatic(f.getModifiers())) {
                        field = f;
                    }
                }
                // If no field matches, field stays null; the resulting NullPointerException, like
                // an access failure, becomes CodecException3.
                typeId = field.getShort(null);
            } catch (Exception e) {
                throw new CodecException3(de.schlichtherle.xml.nUl.H(""));
            }
            // The short id is sign-extended, so 0xF000 is stored as -4096 and the duplicate
            // message prints it as FFFFF000.
            Integer key = typeId;
            if (map.containsKey(key)) {
                Class<? extends Header> existingClass = map.get(key).getType();

                throw new RuntimeException(
                        StringDecoder.decode("")
                                + Integer.toHexString(typeId).toUpperCase()
                                + de.schlichtherle.xml.nUl.H("")
                                + type.getName()
                                + StringDecoder.decode("")
                                + existingClass.getName()
                                + de.schlichtherle.xml.nUl.H(""));
            }
            map.put(key, createFactory(type));
        }
        return map;
    }

    /**
     * Reads until ElementReader returns null and keeps the elements in read order.
     */
    public static List<Header> readElements(InputStream input) throws CodecException3 {
        List<Header> elements = new ArrayList<>(CAPACITY);

        ElementReader elementReader = new ElementReader(input, true);
        Header element;

        while ((element = elementReader.read()) != null) {
            elements.add(element);
        }
        return elements;
    }

    private static Factory3 createFactory(Class<? extends Header> type) {
        try {
            // getConstructor finds only public constructors; a non-public one falls through to the
            // static-method search.
            Constructor<? extends Header> constructor =
                    type.getConstructor(constructorParams);
            return new ReflectiveFactory(constructor);
        } catch (NoSuchMethodException e) {
            try {
                // else its static factory method on the reader (its name is hidden)
                Method m = null;
                // With no break, the last matching static method in declared order is used.
                for (Method d : type.getDeclaredMethods()) {
                    if (Modifier.isStatic(d.getModifiers()) && Arrays.equals(d.getParameterTypes(), constructorParams)) {
                        m = d;
                    }
                }
                if (m == null) {
                    throw new NoSuchMethodException(type.getName());
                }
                return new MethodInvoker(m);
            } catch (NoSuchMethodException nfe) {
                throw new RuntimeException(de.schlichtherle.xml.nUl.H("")
                        + type.getName() + StringDecoder.decode(""));
            }
        }
    }

    public static short[] getRegisteredIds() {
        if (sortedKeys == null) {
            short[] keys = new short[registry.size()];
            int i = 0;
            for (Integer key : registry.keySet()) {
                keys[i++] = key.shortValue();
            }
            // The ids sort as signed shorts, so those at 0x8000 and above come first; for example,
            // -4096 sorts before 16.
            Arrays.sort(keys);
            sortedKeys = keys;
        }

        // The clone keeps callers from reordering the cached array.
        return (short[]) sortedKeys.clone();
    }

    /**
     * Creates the element for the reader's type id, or an unknown element if no class is registered for it.
     */
    public static Header createElement(Reader2 reader) {
        // The reader's id is widened to int so it matches the sign-extended keys stored by
        // buildRegistry.
        Factory3 factory = registry.get((int) reader.getTypeId());
        if (factory == null) {
            return new UnknownElement(reader);
        }
        return factory.create(reader);
    }

    /**
     * Wraps the single created element, so the array always has length one.
     */
    public static Header[] readAsArray(Reader2 reader) {
        Header header = createElement(reader);
        return new Header[]{header};
    }
}
