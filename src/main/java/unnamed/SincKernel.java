package unnamed;

/**
 * Sinc 函数 {@code sin(x) / x}，可选归一化形式 {@code sin(\pi x) / (\pi x)}。
 */
public class SincKernel implements FilterStage, DifferentiableFunction {

    /** 指示 sinc(x) 是否应为 {@code sin(\pi x) / (\pi x)}。 */
    private final boolean normalized;
    /** 低于该值时使用截断泰勒展开。<b>值=0.006</b> */
    private static final double THRESHOLD = 6e-3;

    /**
     * @param normalized 如果 {@code true}，使用归一化sinc函数 {@code sin(\pi x) / (\pi x)}，
     * 否则使用 {@code sin(x) / x}。
     */
    public SincKernel(final boolean normalized) {
        this.normalized = normalized;
    }

    /**
     * 构造无规格化的sinc函数, 定义为 {@code sin(x) / x}。
     */
    public SincKernel() {
        this(false);
    }

    /**
     * 计算sinc函数在给定参数处的各阶导数。
     * <p>
     * 在0附近使用截断泰勒系数，其余情况使用 sin 与 cos 的递推。
     * </p>
     *
     * @param integParams sinc函数的参数。
     * @return 带有各阶导数的结果
     */
    @Override
    public DerivativeNumber applyFilter(final DerivativeNumber integParams) throws DimensionException3 {

        // 计算样本系数
        final double x = (normalized ? Math.PI * integParams.getValue() : integParams.getValue());
        final double x2 = x * x;
        final double[] c = new double[integParams.getOrder() + 1];

        if (MathUtil.abs(x) <= THRESHOLD) {

            // 截断泰勒系数
            for (int i = 0; i < c.length; i++) {
                final int p = i / 2;
                if ((i & 0x1) == 0) {
                    // 偶数系数计算
                    c[i] = ((p & 0x1) == 0 ? 1 : -1) * (1.0 / (i + 1) - x2 * (1.0 / (2 * i + 6) - x2 / (24 * i + 120)));
                } else {
                    // 奇数系数计算
                    c[i] = ((p & 0x1) == 0 ? -x : x) * (1.0 / (i + 2) - x2 * (1.0 / (6 * i + 24) - x2 / (120 * i + 720)));
                }
            }

        } else {

            final double inv = 1.0 / x;
            final double cos = MathUtil.cos(x);
            final double sin = MathUtil.sin(x);
            c[0] = inv * sin;

            // 递推用的系数缓冲
            final double[] t = new double[c.length];
            t[0] = 1.0;

            // 1/x 的幂
            double xNm2 = inv;

            for (int i = 1; i < c.length; i++) {

                double sum1 = 0.0;
                double sum2 = 0.0;

                // 偶数阶从 k=i 开始，奇数阶从 k=i-1 开始
                int k = i;
                if ((k & 0x1) == 0) {
                    t[k] = 0;
                } else {
                    t[k] = t[k - 1];
                    sum2 = t[k];
                    --k;
                }

                // Horner 求和
                while (k > 1) {
                    t[k] = (k - i) * t[k] - t[k - 1];
                    sum1 = sum1 * x2 + t[k];
                    --k;
                    t[k] = (k - i) * t[k] + t[k - 1];
                    sum2 = sum2 * x2 + t[k];
                    --k;
                }

                t[0] *= -i;

                // Horner 求和
                sum1 = sum1 * x2 + t[0];

                xNm2 *= inv;

                c[i] = xNm2 * (sum1 * sin + sum2 * x * cos);
            }
        }

        // 归一化
        if (normalized) {
            double fi = Math.PI;
            for (int i = 1; i < c.length; i++) {
                c[i] *= fi;
                fi *= Math.PI;
            }
        }

        return integParams.compose(c);
    }

    /**
     * 通过 {@link TagNames} 得到导数函数。
     */
    @Deprecated
    public Function2 derivative() {
        return TagNames.wrap((FilterStage) this).derivative();
    }

    /**
     * 函数值在x处。
     *
     * @param x 点计算函数
     * @return 函数值在 {@code x}.
     */
    public double value(double x) {

        if (normalized) {
            x *= Math.PI;
        }

        if (MathUtil.abs(x) <= THRESHOLD) {
            // Taylor展开 sin(x) / x = 1 - x^2 / 6 + x^4 / 120
            final double x2 = x * x;
            return ((x2 - 20) * x2 + 120) / 120;
        }

        return MathUtil.sin(x) / (x);
    }
}
