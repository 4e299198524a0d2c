package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public class Polynomial implements FilterStage, DifferentiableFunction, Serializable {

    private static final long serialVersionUID = -7726511984200295583L;

    /** 多项式的系数, {@code coefficients[i]} 属于 x^i 项. */
    private final double[] coefficients;

    /**
     * 构造函数.
     * 
     * <p> 末尾为零的系数会被去掉, 至少保留一个系数.
     *
     * @param case_ 用于构造多项式的多项式系数
     */
    public Polynomial(final double[] case_)
        throws NullArgumentException, EmptyInputException {
        NullCheck.checkNotNull((Object) case_);
        int n = case_.length;
        if (n == 0) {
            throw new EmptyInputException(ErrorConstants.EMPTY_ARRAY);
        }
        // Strip zero ending coefficients
        while ((n > 1) && (case_[n - 1] == 0)) {
            --n;
        }

        // copy the coefficients in the polynomial internal structure
        coefficients = new double[n];
        System.arraycopy(case_, 0, coefficients, 0, n);
    }

    /**
     * 求多项式的值
     * <p>
     * 计算
     * <pre>
     * p(x) = a[0] + a[1] * x + a[2] * x^2 + ... + a[n] * x^n,
     * </pre>
     * but using Horner's Method.</p>
     *
     * @param coefficients 多项式的系数, {@code coefficients[i]} 属于 x^i 项.
     * @param X 求值的点
     * @return 多项式在 {@code X} 的值
     * @throws EmptyInputException 若
     * {@code coefficients} 为空
     */
    public static double evaluateAt(final double[] coefficients, final double X)
        throws NullArgumentException, EmptyInputException {

        NullCheck.checkNotNull((Object) coefficients);
        int n = coefficients.length;
        if (n == 0) {
            throw new EmptyInputException(ErrorConstants.EMPTY_ARRAY);
        }
        double result = coefficients[n - 1];
        for (int j = n - 2; j >= 0; j--) {
            result = X * result + coefficients[j];
        }
        return result;
    }

   
    /** 返回导数多项式. */
    public Polynomial derivative(){
        return new Polynomial(derivativeCoefficients(coefficients));
    }

    /**
     * 此多项式与传递的一个相加.
     * 
     * @param a 传入的Polynomial
     * @return 多项式和 {@code a}
     */
    public Polynomial add(final Polynomial a) {

        // 计算和的系数
        final int lowLength  = MathUtil.min(coefficients.length, a.coefficients.length);
        final int highLength = MathUtil.max(coefficients.length, a.coefficients.length);
        final double[] newCase = new double[highLength];
        for (int i = 0; i < lowLength; ++i) {
            newCase[i] = coefficients[i] + a.coefficients[i];
        }
        System.arraycopy(coefficients.length < a.coefficients.length ?
                         a.coefficients : coefficients,
                         lowLength, newCase, lowLength, highLength - lowLength);

        // build a new polynomial with the sum coefficients
        // 用和系数构建一个新的多项式
        return new Polynomial(newCase);

    }

    
    public Polynomial negate() {
        final double[] newCase = new double[coefficients.length];
        for (int i = 0; i < coefficients.length; ++i) {
            newCase[i] = -coefficients[i];
        }
        return new Polynomial(newCase);
    }

   
    public Polynomial multiply(final Polynomial a) {

        // Prepare a new set of coefficients
        // 准备一组新的系数
        final double newCase[] =
            new double[coefficients.length + a.coefficients.length - 1];

        // Compute coefficients for the product of polynomials
        // 计算多项式积的系数
        for (int i = 0; i < newCase.length; ++i) {
            newCase[i] = 0;
            for (int j = MathUtil.max(0, i + 1 - a.coefficients.length);
                           j < MathUtil.min(coefficients.length, i + 1); ++j) {
                newCase[i] += coefficients[j] * a.coefficients[i - j];
            }
        }

        // build a new polynomial with the product coefficients
        // 用积系数构建一个新的多项式
        return new Polynomial(newCase);

    }

   
    public Polynomial subtract(final Polynomial a) {

        // prepare a new set of coefficients
        // 准备一组新的系数
        final int lowLength  = MathUtil.min(coefficients.length, a.coefficients.length);
        final int highLength = MathUtil.max(coefficients.length, a.coefficients.length);
        final double[] newCase = new double[highLength];

        // compute coefficients for the difference of polynomials
        // 计算多项式的差系数
        for (int i = 0; i < lowLength; ++i) {
            newCase[i] = coefficients[i] - a.coefficients[i];
        }
        if (coefficients.length < a.coefficients.length) {
            for (int i = lowLength; i < highLength; ++i) {
                newCase[i] = -a.coefficients[i];
            }
        } else {
            System.arraycopy(coefficients, lowLength, newCase, lowLength, highLength - lowLength);
        }

        // build a new polynomial with the difference coefficients
        // 用差系数构造一个新的多项式
        return new Polynomial(newCase);
    }

    /**
     * 计算导数多项式的系数, {@code coefficients[i]} 属于 x^i 项.
     *
     * @param coefficients 用于构造多项式的系数
     * @return 微分多项式系数
     * 
     * @throws NullArgumentException 若{@code coefficients}为 null.
     * @throws EmptyInputException 若 {@code coefficients} 为空
     */
    public static double[] derivativeCoefficients(final double[] coefficients)
        throws NullArgumentException, EmptyInputException {

        NullCheck.checkNotNull((Object) coefficients);
        final int n = coefficients.length;
        if (n == 0) {
            throw new EmptyInputException(ErrorConstants.EMPTY_ARRAY);
        }
        if (n == 1) {
            return new double[]{0};
        }
        final double[] result = new double[n - 1];
        for (int i = n - 1; i > 0; i--) {
            result[i - 1] = i * coefficients[i];
        }
        return result;
    }

    /**
     * 计算多项式在指定点上的值.
     * @param x 求值的点.
     * @return 多项式在{@code x}的值
     */
    public double value(double x) {
        return evaluateAt(coefficients, x);
    }

    /**
     * 获取这个多项式的系数.
     * 返回的是系数数组的一个克隆.
     *
     * @return 系数数组.
     */
    public double[] getCoefficients() {
        return coefficients.clone();
    }

    /**
     * 此多项式的阶数.
     * @return 该多项式中的阶数
     */
    public int getDegree() {
        return coefficients.length - 1;
    }

    /**
     * 返回导数多项式.
     */
    public Function2 asFunction() {
        return this.derivative();
    }

    /**
     * 表示这个多项式为字符串.
     * 
     * @return 该多项式在可读字符串
     */
    public String toString() {
        final StringBuilder s = new StringBuilder();
        if (coefficients[0] == 0) {
            if (coefficients.length == 1) {
                return "0";
            }
        } else {
            s.append(formatNumber(coefficients[0]));
        }

        for (int i = 1; i < coefficients.length; ++i) {
            if (coefficients[i] != 0) {
                if (s.length() > 0) {
                    if (coefficients[i] < 0) {
                        s.append(TokenIterator.decode((Object) ""));
                    } else {
                        s.append(CharCodec.decode(""));
                    }
                } else {
                    if (coefficients[i] < 0) {
                        s.append("-");
                    }
                }
                final double absAi = MathUtil.abs(coefficients[i]);
                if (absAi - 1 != 0) {
                    s.append(formatNumber(absAi)).append(' ');
                }

                s.append(TokenIterator.decode((Object) ""));
                if (i > 1) {
                    s.append('^').append(Integer.toString(i));
                }
            }
        }
        return s.toString();
    }

    //打印数字
    private static String formatNumber(double d) {
        String s = Double.toString(d);
        if (s.endsWith(CharCodec.decode(""))) {
            return s.substring(0, s.length() - 2);
        } else {
            return s;
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Arrays.hashCode(coefficients);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Polynomial)) {
            return false;
        }
        Polynomial other = (Polynomial) obj;
        if (!Arrays.equals(coefficients, other.coefficients)) {
            return false;
        }
        return true;
    }

	public DerivativeNumber applyFilter(DerivativeNumber x)
		throws NullArgumentException, EmptyInputException {
		NullCheck.checkNotNull((Object) this.coefficients);
		int n = this.coefficients.length;
		if (n == 0) {
		    throw new EmptyInputException(ErrorConstants.EMPTY_ARRAY);
		}
		DerivativeNumber result = new DerivativeNumber(x.getParameterCount(), x.getOrder(),
		                                             this.coefficients[n - 1]);
		for (int j = n - 2; j >= 0; j--) {
		    result = result.multiply(x).add(this.coefficients[j]);
		}
		return result;
	}

}
