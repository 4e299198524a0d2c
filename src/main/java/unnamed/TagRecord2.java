package unnamed;

import com.twelvemonkeys.lang.ReflectUtil;

/** Запись с флагами, строковыми полями и списком элементов. */
public final class TagRecord2 extends Record {
    private ItemArrays contents;
    private short flags;
    private byte mode;
    
    private short sequence;
    private int offset;
    
    private boolean wideChars;
    private String value;
    private byte kind;
    
    private String nameText;
    private String description;
    private String altName;
    private String extraText;

    /* Коды встроенных типов, для которых typeName возвращает имя. */
    public static final byte TYPE_ONE = 1;
    public static final byte TYPE_TWO = 2;
    public static final byte TYPE_THREE = 3;
    public static final byte TYPE_FOUR = 4;
    public static final byte TYPE_FIVE = 5;
    public static final byte TYPE_SIX = 6;
    public static final byte TYPE_SEVEN = 7;
    public static final byte TYPE_EIGHT = 8;
    public static final byte TYPE_NINE = 9;
    public static final byte TYPE_TEN = 10;
    public static final byte TYPE_ELEVEN = 11;
    public static final byte TYPE_TWELVE = 12;
    public static final byte TYPE_THIRTEEN = 13;

    /** Код типа записи, возвращаемый {@link #getTypeCode()}. */
    public static final short HEADER_SIZE = 24;

    /**
     * Создаёт пустую запись.
     */
    public TagRecord2() {
        this.contents = ItemArrays.of(Effect.EMPTY_ARRAY);
        this.value = "";
        this.nameText = "";
        this.description = "";
        this.altName = "";
        this.extraText = "";
    }

    /**
     * Создаёт запись встроенного типа (устанавливает бит 0x20 флагов).
     * @param type код встроенного типа
     * @param size значение смещения
     */
    public TagRecord2(byte type, int size) {
        this();
        this.setFlags((short) (this.flags | 0x20));
        this.kind = type;
        this.setOffset(size);
    }

    /**
     * Создаёт запись, выполняя чтение из потока ввода.
     * @param stream поток ввода, установленный на данные записи
     */
    public TagRecord2(Reader2 stream) {
        int flags = stream.readShort();
        byte mode = stream.readByte();
        int valueLength = stream.readUByte();
        int contentsCount = stream.readShort();
        int sequence = stream.readShort();
        int offset = stream.readUShort();
        int nameTextLen = stream.readUByte();
        int descriptionLen = stream.readUByte();
        int altNameLen = stream.readUByte();
        int extraTextLen = stream.readUByte();
        boolean wideChars = stream.readByte() != 0;
        byte kind = 0;
        String value = null;

        if ((flags & 0x20) != 0) {
            kind = stream.readByte();
        } else {
            if (wideChars) {
                value = StringCodec2.readWide(stream, valueLength);
            } else {
                value = StringCodec2.readNarrow(stream, valueLength);
            }
        }

        int remainingLength = stream.available() -
                (nameTextLen + descriptionLen + altNameLen + extraTextLen);
        ItemArrays contents = ItemArrays.read(contentsCount, stream, remainingLength);
        String nameText = StringCodec2.readNarrow(stream, nameTextLen);
        String description = StringCodec2.readNarrow(stream, descriptionLen);
        String altName = StringCodec2.readNarrow(stream, altNameLen);
        String extraText = StringCodec2.readNarrow(stream, extraTextLen);

        this.flags = (short) flags;
        this.mode = mode;
        this.contents = contents;
        this.sequence = (short) sequence;
        this.offset = offset;
        this.wideChars = wideChars;
        this.kind = kind;
        this.value = value;
        this.nameText = nameText;
        this.description = description;
        this.altName = altName;
        this.extraText = extraText;
    }

    /**
     * Возвращает все элементы записи.
     * @return элементы записи
     */
    public Effect[] getEntries() { return this.contents.toArray(); }

    /**
     * Устанавливает элементы записи.
     * @param contents новые элементы
     */
    public void setContents(Effect[] contents) {
        this.contents = ItemArrays.of(contents);
    }

    /**
     * Проверяет бит 0x1 флагов.
     * @return <code>true</code>, если бит установлен
     */
    public boolean isFlagSet1() { return (this.flags & 0x1) != 0; }

    /**
     * Устанавливает или снимает бит 0x1 флагов.
     * @param v установить, если <code>true</code>, снять в противном случае
     */
    public void setFlagSet1(boolean v) {
        if (v) this.flags |= 0x1;
        else this.flags &= (~0x1);
    }

    /**
     * Проверяет бит 0x2 флагов.
     * @return <code>true</code>, если бит установлен
     */
    public boolean isFlagSet2() { return (this.flags & 0x2) != 0; }

    /**
     * Устанавливает или снимает бит 0x2 флагов.
     * @param v установить, если <code>true</code>, снять в противном случае
     */
    public void setFlagSet2(boolean v) {
        if (v) this.flags |= 0x2;
        else this.flags &= (~0x2);
    }

    /**
     * Проверяет бит 0x4 флагов.
     * @return <code>true</code>, если бит установлен
     */
    public boolean isFlagSet4() { return (this.flags & 0x4) != 0; }

    /**
     * Проверяет бит 0x8 флагов.
     * @return <code>true</code>, если бит установлен
     */
    public boolean isFlagSet8() { return (this.flags & 0x8) != 0; }

    /**
     * Проверяет бит 0x10 флагов.
     * @return <code>true</code>, если бит установлен
     */
    public boolean isFlagSet16() { return (this.flags & 0x10) != 0; }

    /**
     * Проверяет бит 0x20 флагов (запись встроенного типа).
     * @return <code>true</code>, если бит установлен
     */
    public boolean isFlagSet32() { return (this.flags & 0x20) != 0; }
    
    /**
     * Возвращает код, извлечённый из битов 0xFC0 флагов.
     * @return код из флагов
     */
    public byte getGroup() {
        int type = this.flags & 0xFC0;
        return (byte) (type >> 4);
    }

    /**
     * Возвращает целое значение первого элемента или 0.
     * @return значение первого элемента
     */
    public int getCount() {
        if (this.contents.getEncodedSize() < 1) return 0;
        Effect count = this.contents.toArray()[0];

        if (count.getClass() == ClipOp.class) {
            return ((ClipOp) count).getValue();
        } else if (count.getClass() == IntegerValueTag.class) {
            return ((IntegerValueTag) count).getValue();
        }

        return 0;
    }

    /**
     * Возвращает режим.
     */
    public byte getMode() { return this.mode; }

    /**
     * Возвращает строковое значение записи; для встроенного типа — его имя.
     * @return строковое значение записи
     */
    public String getValueText() {
        if (this.isFlagSet32()) {
            return typeName(this.getKind());
        } else {
            return this.value;
        }
    }

    /**
     * Возвращает смещение.
     */
    public int getOffset() { return this.offset; }

    /**
     * Возвращает имя записи.
     * @return имя записи
     */
    public String getNameText() { return this.nameText; }

    /**
     * Возвращает описание записи.
     * @return описание записи
     */
    public String getDescription() { return this.description; }
    
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append(ReflectUtil.H(""));
        buffer.append(StringTable.decode("")).append(Formatter.shortToHex(flags)).append("\n");
        buffer.append(ReflectUtil.H("")).append(Formatter.byteToHex(mode)).append("\n");
        buffer.append(StringTable.decode("")).append(this.getValueLength()).append("\n");
        buffer.append(ReflectUtil.H("")).append(sequence).append("\n");
        buffer.append(StringTable.decode("")).append(offset).append("\n");

        buffer.append(ReflectUtil.H("")).append(nameText.length()).append("\n");
        buffer.append(StringTable.decode("")).append(description.length()).append("\n");
        buffer.append(ReflectUtil.H("")).append(altName.length()).append("\n");
        buffer.append(StringTable.decode("")).append(extraText.length()).append("\n");
        buffer.append(ReflectUtil.H("")).append(wideChars).append("\n");

        buffer.append(StringTable.decode("")).append(this.getValueText()).append("\n");

        Effect[] contents = this.contents.toArray();

        buffer.append(ReflectUtil.H("")).append(contents.length).append(StringTable.decode("")).append("\n");

        for (int i = 0; i < contents.length; i++) {
            Effect element = contents[i];
            buffer.append(ReflectUtil.H("") + element.toString()).append(element.getMarker()).append("\n");
        }


        buffer.append(StringTable.decode("")).append(nameText).append("\n");
        buffer.append(ReflectUtil.H("")).append(description).append("\n");
        buffer.append(StringTable.decode("")).append(altName).append("\n");
        buffer.append(ReflectUtil.H("")).append(extraText).append("\n");
        buffer.append(StringTable.decode(""));

        return buffer.toString();
    }

    /** Записывает данные записи в поток вывода.
     * @param stream поток вывода, открытый для записи
     */
    @Override
    public void write(Writer2 stream) {
        int nameTextLen = this.nameText.length();
        int descriptionLen = this.description.length();
        int altNameLen = this.altName.length();
        int extraTextLen = this.extraText.length();

        stream.writeShort(this.getFlags());
        stream.writeByte(this.getMode());
        stream.writeByte(this.getValueLength());
        stream.writeShort(this.contents.getTokenSize());
        stream.writeShort(this.sequence);
        stream.writeShort(this.offset);
        stream.writeByte(nameTextLen);
        stream.writeByte(descriptionLen);
        stream.writeByte(altNameLen);
        stream.writeByte(extraTextLen);
        stream.writeByte(this.wideChars ? 1 : 0);

        if (this.isFlagSet32()) {
            stream.writeByte(this.kind);
        } else {
            String _value = this.value;

            if (this.wideChars) {
                StringCodec2.writeWide(_value, stream);
            } else {
                StringCodec2.writeNarrow(_value, stream);
            }
        }
        
        // Write contents
        contents.writeTokens(stream);
        contents.writeExtra(stream);

        StringCodec2.writeNarrow(this.getNameText(), stream);
        StringCodec2.writeNarrow(this.getDescription(), stream);
        StringCodec2.writeNarrow(this.getAltName(), stream);
        StringCodec2.writeNarrow(this.getExtraText(), stream);
    }

    /**
     * Возвращает вспомогательное имя записи.
     * @return вспомогательное имя записи
     */
    public String getAltName() { return this.altName; }

    /**
     * Возвращает дополнительный текст записи.
     * @return дополнительный текст записи
     */
    public String getExtraText() { return this.extraText; }
    
    /**
     * Вычисляет длину данных записи в байтах.
     * @return длина данных записи в байтах
     */
    @Override
    public int getDataSize() {
        return 13 +
                this.getDataLength() +
                this.nameText.length() +
                this.description.length() +
                this.altName.length() +
                this.extraText.length() +
                this.contents.getEncodedSize();
    }
    
    /**
     * Возвращает код типа записи.
     * @return код типа записи
     */
    @Override
    public short getTypeCode() { return HEADER_SIZE; }

    /**
     * Проверяет флаги и наличие данных элементов.
     */
    public boolean isValid() {
        return OptionFlags.check(this.flags) && this.contents.getTokenSize() > 0;
    }

    /**
     * Устанавливает флаги записи.
     * @param flags новые флаги
     */
    public void setFlags(short flags) { this.flags = flags; }

    /**
     * Устанавливает строковое значение записи.
     * @param value новое строковое значение
     */
    public void setValue(String value) {
        this.value = value;
        this.wideChars = StringCodec2.needsWideChars(value);
    }

    /** Возвращает код встроенного типа.
     * @return код встроенного типа
     */
    public byte getKind() { return this.kind; }

    /**
     * Устанавливает имя записи.
     * @param nameText новое имя записи
     */
    public void setNameText(String nameText) { this.nameText = nameText; }

    /**
     * Устанавливает описание записи.
     * @param description новое описание записи
     */
    public void setDescription(String description) { this.description = description; }

    /**
     * Устанавливает вспомогательное имя записи.
     * @param altName новое вспомогательное имя записи
     */
    public void setAltName(String altName) { this.altName = altName; }

    /**
     * Устанавливает дополнительный текст записи.
     * @param extraText новый дополнительный текст записи
     */
    public void setExtraText(String extraText) { this.extraText = extraText; }

    /** 
     * Возвращает флаги записи.
     * @return флаги записи
     */
    public short getFlags() { return this.flags; }

    /** 
     * Устанавливает режим.
     */
    public void setMode(byte mode) { this.mode = mode; }

    /** 
     * Устанавливает смещение.
     */
    public void setOffset(int offset) { this.offset = offset; }

    private static String typeName(byte kind) {
        switch (kind) {
            case TYPE_ONE:      return ReflectUtil.H("");
            case TYPE_TWO:      return StringTable.decode("");
            case TYPE_THREE:    return StringTable.decode("");
            case TYPE_FOUR:     return ReflectUtil.H("");
            case TYPE_FIVE:     return StringTable.decode("");
            case TYPE_SIX:      return ReflectUtil.H("");
            case TYPE_SEVEN:    return StringTable.decode("");
            case TYPE_EIGHT:    return ReflectUtil.H("");
            case TYPE_NINE:     return StringTable.decode("");
            case TYPE_TEN:      return ReflectUtil.H("");
            case TYPE_ELEVEN:   return ReflectUtil.H("");
            case TYPE_TWELVE:   return StringTable.decode("");
            case TYPE_THIRTEEN: return ReflectUtil.H("");
            
            default:                 return "";
        }
    }
    
    private int getValueLength() {
        if (this.isFlagSet32()) return 1;
        
        return this.value.length();
    }
    
    private int getDataLength() {
        if (this.isFlagSet32()) return 1;

        int len = this.value.length();
        
        if (this.wideChars) {
            len *= 2; //UTF-16
        }

        return len;
    }
}
