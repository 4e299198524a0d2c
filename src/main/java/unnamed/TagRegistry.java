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

    private static short[] sortedKeys;
    private static final int CAPACITY = 512;
    private static final Map<Integer, Factory3> registry;
    private static final Class<? extends Header>[] classes;
    private static final Class<?>[] constructorParams = { Reader2.class };

    static {
        classes = new Class[] {
                Entry2.class,
                Kind01.class,
                Kind02.class,
                ExpandedRow.class,
                Kind03.class,
                ShortTagEntry.class,
                BooleanAttribute.class,
                Kind04.class,
                Entry.class,
                ShortTagRecord.class,
                Kind05.class,
                ArrayBlock2.class,
                CodestreamSegment.class,
                Kind06.class,
                RowTable.class,
                Kind07.class,
                Kind08.class,
                Operand2.class,
                ShortPairRecord.class,
                SizeRecord.class,
                IndexedArrayRecord.class,
                ValueRecord.class,
                Kind09.class,
                Kind10.class,
                Kind11.class,
                Kind12.class,
                ImageHeader.class,
                Kind13.class,
                Kind14.class,
                HeaderTable.class,
                BooleanTag.class,
                Kind15.class,
                Kind16.class,
                EmptyBlock.class,
                ViewInfo.class,
                Kind17.class,
                Kind18.class,
                Encoder.class,
                Kind19.class,
                SpecialRecord.class,
                Kind20.class,
                Kind21.class,
                ShortRecord.class,
                PhotoSettings.class,
                StringRecord.class,
                Kind22.class,
                PairHeader.class,
                Kind23.class,
                PaneRecord.class,
                BooleanShortFlag.class,
                HeaderRecord.class,
                Kind24.class,
                ValueCode.class,
                EntryListTag.class,
                Kind25.class,
                Kind26.class,
                EmptySectionFactory.class,
                IntRecord.class,
                Kind27.class,
                RecordEntry2.class,
                Kind28.class,
                DoubleProperty.class,
                Kind29.class,
                Segment.class,
                Kind30.class,
                RowGroup.class,
                ElementGroup.class,
                TagRecord2.class,
                Kind31.class,
                TextRecord.class,
                DoubleRecord.class,
                FlagRecord.class,
                RecordContainer.class,
                Kind32.class,
                Kind33.class,
                Kind34.class,
                Kind35.class,
                Kind36.class,
                Kind37.class,
                BooleanBox.class,
                ValueStore.class,
                Kind38.class,
                Kind39.class,
                Kind40.class,
                Kind41.class,
                Kind42.class,
                Kind43.class,
                CompositeElement.class,
                Cursor3.class,
                EnabledMarker.class,
                BoolRecord.class,
                Kind44.class,
                Kind45.class,
                LabelRecord.class,
                Item.class,
                SymbolTable.class,
                StringAttribute.class,
                ShortRecord2.class,
                Kind46.class,
                Kind47.class,
                Marker2.class,
                Kind48.class,
                Kind49.class,
                Kind50.class,
                Kind51.class,
                Kind52.class,
                Kind53.class,
                RawBlock.class,
                Kind54.class,
                Kind55.class,
                Kind56.class,
                Kind57.class,
                Kind58.class,
                Kind59.class,
                Kind60.class,
                EmptyRecord.class,
                Kind61.class,
                EmptyMarker.class,
                SubtableRecord.class,
                Kind62.class,
                Kind63.class,
                Kind64.class,
                Kind65.class,
                Kind66.class,
                Kind67.class,
                Kind68.class,
                SectionRecord.class,
                ShortValueRecord.class,
                Kind69.class,
                Kind70.class,
                RecordTable.class,
                IntTag.class,
                Kind71.class,
                HeaderRecord2.class,
                ShortIntTag.class
        };
        registry = buildRegistry(classes);
    }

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
        Set<Class<? extends Header>> set = new HashSet<>(types.length * 3 / 2);
        Class<? extends Header> type;
        for (int i = 0; i < types.length; i++) {
            type = types[i];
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
            if (!set.add(type)) {
                throw new RuntimeException(
                        StringDecoder.decode("")
                                + type.getName()
                                + de.schlichtherle.xml.nUl.H(""));
            }
            int typeId;
            try {
                Field field = type.getField(StringDecoder.decode(""));
                typeId = field.getShort(null);
            } catch (Exception e) {
                throw new CodecException3(de.schlichtherle.xml.nUl.H(""));
            }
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
            Constructor<? extends Header> constructor =
                    type.getConstructor(constructorParams);
            return new ReflectiveFactory(constructor);
        } catch (NoSuchMethodException e) {
            try {
                Method m = type.getDeclaredMethod(StringDecoder.decode(""), constructorParams);
                return new MethodInvoker(m);
            } catch (NoSuchMethodException nfe) {
                throw new RuntimeException(de.schlichtherle.xml.nUl.H("")
                        + type.getName() + StringDecoder.decode(""));
            }
        }
    }

    public static DoubleRecord toExpandedField(CompositeElement composite) {
        DoubleRecord field = new DoubleRecord();
        field.setValue(composite.getIndex());
        field.setValue(composite.getBaseValue());
        field.write(composite.getEntry());
        field.setValue(composite.getValue());
        return field;
    }

    public static short[] getRegisteredIds() {
        if (sortedKeys == null) {
            short[] keys = new short[registry.size()];
            int i = 0;
            for (Integer key : registry.keySet()) {
                keys[i++] = key.shortValue();
            }
            Arrays.sort(keys);
            sortedKeys = keys;
        }

        return (short[]) sortedKeys.clone();
    }

    /**
     * Creates the element for the reader's type id, or an unknown element if no class is registered for it.
     */
    public static Header createElement(Reader2 reader) {
        Factory3 factory = registry.get((int) reader.getTypeId());
        if (factory == null) {
            return new UnknownElement(reader);
        }
        return factory.create(reader);
    }

    public static ExpandedRow[] expandRows(RowGroup group) {
        ExpandedRow[] array = new ExpandedRow[group.getRowCount()];
        ExpandedRow row;
        for (int i = 0; i < group.getRowCount(); i++) {
            row = new ExpandedRow();
            row.setIndex((short) (i + group.getStartIndex()));
            row.setHeader(group.getHeader());
            row.setRow(group.getRow(i));
            array[i] = row;
        }
        return array;
    }

    public static DoubleRecord[] expandFields(ElementGroup group) {
        DoubleRecord[] array = new DoubleRecord[group.getCount()];
        DoubleRecord field;
        for (int i = 0; i < group.getCount(); i++) {
            field = new DoubleRecord();
            field.setValue((short) (i + group.getStartIndex()));
            field.setValue(group.getBaseValue());
            field.write(group.getEntry(i));
            field.setValue(group.getValue(i));
            array[i] = field;
        }
        return array;
    }

    public static Header[] readAsArray(Reader2 reader) {
        Header header = createElement(reader);
        if (header instanceof Kind09)
            return new Header[]{null};
        if (header instanceof CompositeElement)
            return new Header[]{toExpandedField((CompositeElement) header)};
        if (header instanceof ElementGroup)
            return expandFields((ElementGroup) header);
        return new Header[]{header};
    }
}
