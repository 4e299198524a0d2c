package unnamed;

public class MessageException2 extends MathException {

    /** 序列化 UID */
    private static final long serialVersionUID = -898215297400035290L;

    /**
     * 使用特定问题的说明和参数构造异常。
     * @param pattern 本地化的消息模式。
     * @param arguments 参数 
     */
    public MessageException2(LocalizedString pattern, Object ... arguments) {
        super(pattern, arguments);
    }

    /**
     *  使用特定问题的说明和参数构造异常。
     *  @param pattern 消息插入模式。
     * @param args 插入到模式中的参数。
     */
    @Deprecated
    public MessageException2(String pattern, Object ... args) {
        super(pattern, args);
    }

    /**
     * 使用异常的原因构造异常。
     * @param cause the cause of this exception.
     */
    public MessageException2(Throwable cause) {
        super(cause);
    }
}
