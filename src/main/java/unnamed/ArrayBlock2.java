package unnamed;

/** Запись с индексом, признаком включения, заголовком и списком элементов. */
public final class ArrayBlock2 extends Record {
    /** Код типа записи. */
    public static final short MAGIC = (short) 0x01B0;
    
    private KeyframeList items;
    private int index;
    private Keyframe header;
    private int enabled;

    /**
     * Создаёт запись из предварительно объединённых элементов.
     * @param elems элементы
     * @param index_ индекс
     */
    public ArrayBlock2(Keyframe[] elems, int index_) {
        Keyframe[] merged = KeyframeMerger.mergeAll(elems);
        this.setItems(merged);
        this.setIndex(index_);
    }
    
    /**
     * Создаёт пустую запись.
     */
    public ArrayBlock2() {
        this.items = new KeyframeList();
    }
    
    /**
     * Создаёт запись, выполняя чтение из потока ввода.
     * @param stream поток ввода, установленный на данные записи
     */
    public ArrayBlock2(Reader2 stream) {
        this.index = stream.readShort();
        this.enabled = stream.readShort();
        this.header = new Keyframe(stream);
        this.items = new KeyframeList(stream);
    }
    
    /**
     * Возвращает элементы.
     * @return элементы
     */
    public Keyframe[] getItems() { return this.items.asArray(); }

    /**
     * Возвращает индекс.
     * @return индекс
     */
    public int getIndex() { return this.index; }

    /**
     * Устанавливает индекс.
     * @param index новый индекс
     */
    public void setIndex(int index) { this.index = index; }
    
    /**
     * Возвращает заголовок.
     * @return заголовок
     */
    public Keyframe getHeader() { return this.header; }

    /**
     * Устанавливает заголовок.
     * @param header новый заголовок
     */
    public void setHeader(Keyframe header) { this.header = header; }
    
    /**
     * Возвращает признак включения.
     * @return <code>true</code>, если признак равен 1
     */
    public boolean isEnabled() { return this.enabled == 1; }

    /**
     * Устанавливает признак включения.
     * @param value новый признак
     */
    public void setEnabledFlag(boolean value) { this.enabled = value ? 1 : 0; }

    /**
     * Копирует запись; список элементов копируется, заголовок общий.
     * @return копия записи
     */
    @Override
    public Object clone() {
        ArrayBlock2 record = new ArrayBlock2();
        
        record.index = this.index;
        record.enabled = this.enabled;
        record.header = this.header;
        record.items = this.items.copy();
        
        return record;
    }
    
    /**
     * Устанавливает элементы и вычисляет по ним заголовок.
     * @param items элементы
     * @throws IllegalArgumentException если items равен null
     */
    public void setItems(Keyframe[] items) {
        if (items == null)
            throw new IllegalArgumentException(PrimaryPrefixes.decode(""));
        
        Keyframe header = null;
        KeyframeList stack = new KeyframeList();

        for (int i = 0; i < items.length; i++) {
            header = KeyframeMerger.combine(items[i], header);
            stack.add(items[i]);
        }
        
        this.header = header;
        this.items = stack;
    }
    
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append(SortedTree.xorReverse((Object) ""));
        buffer.append(PrimaryPrefixes.decode("")).append(Integer.toHexString(MAGIC)).append("\n");
        buffer.append(SortedTree.xorReverse((Object) "")).append(this.getIndex()).append("\n");
        buffer.append(PrimaryPrefixes.decode("")).append(this.isEnabled()).append("\n");
        buffer.append(SortedTree.xorReverse((Object) "")).append(this.getHeader()).append("\n");
        buffer.append(PrimaryPrefixes.decode(""));
        
        for (int i = 0; i < this.items.size(); i++) {
            buffer.append((i == 0) ? "" : "")
                  .append(this.items.getItem(i).toString());
        }
        
        buffer.append(SortedTree.xorReverse((Object) ""));
        buffer.append(PrimaryPrefixes.decode(""));
        
        return buffer.toString();
    }

    /** Записывает данные записи в поток вывода.
     * @param stream поток вывода, открытый для записи
     */
    @Override
    public void write(Writer2 stream) {
        stream.writeShort(this.index);
        stream.writeShort(this.enabled);
        
        header.writeTo(stream);
        items.writeTo(stream);
    }
    
    /**
     * Возвращает код типа записи.
     * @return код типа записи
     */
    @Override
    public short getTypeCode() { return MAGIC; }

    /**
     * Вычисляет длину данных записи в байтах.
     * @return длина данных записи в байтах
     */
    @Override
    public int getDataSize() {
        return 12 + this.items.totalSpan();
    }
}
