/*
 * Contract for a byte-array-to-byte-array step that may throw CodecException.
 */
package unnamed;

/**
 * 字节数组转换接口
 *
 */
public interface ByteTransform extends CodecBase {
    byte[] transform(byte[] bs) throws CodecException;
}
