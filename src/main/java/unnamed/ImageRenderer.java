package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

/**
 * 编码时如何渲染图像的一般框架。
 */
public abstract class ImageRenderer {

	/**
	 * 获取'shade' 方法返回值中包含的位块，也就是一个像素包含的颜色数量。
	 */
	public abstract int getChannels();

	/**
	 * 在 x，y 位置对图像像素着色。
	 * @param buf 空间样本
	 * @param x 横坐标
	 * @param y 纵坐标
	 * @param report 渲染信息
	 */
	public abstract int shade(final int[][][] buf, final int x, final int y, final SizeReport report);

	/**
	 * 默认不执行任何操作。
	 */
	public void reset() {}

	/**
	 * 逐像素调用 {@link #shade(int[][][], int, int, SizeReport)} 并写入图像缓冲区。
	 * @param buf 空间样本
	 * @param image 产生的图像
	 * @param report 渲染信息
	 */
	public final void render(final int[][][] buf, final BufferedImage image, final SizeReport report) {
		final DataBuffer db = image.getRaster().getDataBuffer();
		final LayoutNode layout = report.layout;
		final int width = layout.width, height = layout.height;
		int x, y;
		for (y = 0; y < height; y++) {
			for (x = 0; x < width; x++) {
				final int bits = this.shade(buf, x, y, report);
				db.setElem(y * width + x, bits);
			}
		}
	}

}
