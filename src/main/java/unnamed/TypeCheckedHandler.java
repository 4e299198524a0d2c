package unnamed;

/**
 * 只接受特定类型的项的写入器。
 *
 * @param <T> 此写入器接受的项的类型。
 *
 */
public abstract class TypeCheckedHandler<T> extends AbstractWritable<T> {
    /**
     * 默认构造函数使用的类型键。
     */
    private static final ClassKey defaultKey =
        new ClassKey(TextResolver.xorReverse(""), 2,
                                  0);

    /**
     * 此写入器接受的类型
     */
    private final Class<?> targetClass;

    /**
     * 使用默认的类型键创建这个写入器。
     */
    public TypeCheckedHandler() {
        this(TypeCheckedHandler.defaultKey);
    }

    /**
     * 由类型键为当前类解析出接受的类型。
     *
     * @param aXorKey 类型键
     */
    public TypeCheckedHandler(final ClassKey aXorKey) {
        this.targetClass = aXorKey.resolve(this.getClass());
    }

    /**
     * 使用给定的类型创建这个写入器。
     *
     * @param aClazz 接受的类型
     */
    public TypeCheckedHandler(final Class<?> aClazz) {
        this.targetClass = aClazz;
    }

    /**
     * 当传入{@code pojo}类型是一个允许的类型时，由{@link #addItem(Object, ElementBuilder)}和{@link #containsItem(Object)}调用.
     *
     * @param targetPojo 被处理的项
     * @param linkBuilder 用于添加数据的{@link ElementBuilder}
     *
     * @return 处理结果
     */
    public abstract boolean matchValue(final T targetPojo, final ElementBuilder linkBuilder);

    /**
     * 如果{@code pojo}类型允许，交给{@link #matchValue(Object, ElementBuilder)}处理，否则交给父类.
     */
    @Override
    public final void addItem(final Object pojo, final ElementBuilder linkedBuilder) {
        if(pojo != null && this.targetClass.isInstance(pojo)) {
            this.matchValue((T)pojo, linkedBuilder);
        } else {
            super.addItem(pojo, linkedBuilder);
        }
    }

    /**
     * 检查{@code pojo}的类型是否允许，并用一个新的{@link NullBuilder}调用{@link #matchValue(Object, ElementBuilder)}.
     *
     * @param pojo 被检查的项.
     */
    public final boolean containsItem(final Object pojo) {
        return (pojo != null && this.targetClass.isInstance(pojo))
               && this.matchValue((T)pojo, new NullBuilder());
    }

}
