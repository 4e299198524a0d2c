package unnamed;

/**
 * Абстрактная модель с решателем и параметрами, ограничивающими
 * результат {@link #evaluateResponse(double)}.
 */
public abstract class AbstractFilterModel extends BaseModel
{
	// множитель в evaluateResponse
	private double growthRate;
	// нижняя граница результата evaluateResponse
	private double decayRate;
	// верхняя граница результата evaluateResponse
	private double offset;
	// показатель степени в evaluateResponse
	private double exponent; 

	//матрица
	public DenseMatrix3 result;
	public double[] initialState;
	// решатель
	private ModelSolver solver;
	// порядок
	private final int order; 


	/**
	 * Создаёт новую модель с заданным идентификатором.
	 * @param id идентификатор модели
	 * @param modelOrder порядок модели, должен быть положительным
	 * @param dimension величина, по которой вычисляется показатель степени -1/dimension
	 */
	public AbstractFilterModel(String id, int modelOrder, int dimension, double minInputs, double maxInputs, double minOutputs, double maxOutputs)
	{
		super(id, minInputs, maxInputs, minOutputs, maxOutputs);

		if (modelOrder <= 0)
			throw ExceptionFactory.create(ErrorKeys.NON_POSITIVE_ORDER, id);

		order = modelOrder;

		solver = new SimpleSolver(minInputs, maxInputs, minOutputs, maxOutputs); 
		
		exponent = -1.0D / dimension;
		setGrowthRate(0.9D);

		setDecayRate(0.2D);
		setOffset(TrigMath.pow(2.0D, -exponent));
	}

	public AbstractFilterModel(String id, int modelOrder, int dimension, double minInputs, double maxInputs, double[] minOutputs, double[] maxOutputs)
	{
		super(id, minInputs, maxInputs, minOutputs, maxOutputs);

		solver = new SimpleSolver(minInputs, maxInputs, minOutputs, maxOutputs); 

		order = modelOrder;

		exponent = (-1.0D / dimension);
		setGrowthRate(0.9D);
		setDecayRate(0.2D);
		setOffset(TrigMath.pow(2.0D, -exponent));
	}

	/**
	 * Строит матрицу по вектору значений и двумерному массиву коэффициентов.
	 */
	public abstract DenseMatrix3 createMatrix(double[] values, double[][] coefficients);

	/**
	 * Возвращает нижнюю границу результата {@link #evaluateResponse(double)}.
	 */
	public double getDecayRate()
	{
		return decayRate;
	}

	/**
	 * Устанавливает нижнюю границу результата {@link #evaluateResponse(double)}.
	 */
	public void setDecayRate(double value)
	{
		decayRate = value;
	}

	/**
	 * Возвращает множитель, используемый в {@link #evaluateResponse(double)}.
	 */
	public double getGrowthRate()
	{
		return growthRate;
	}

	/**
	 * Устанавливает множитель, используемый в {@link #evaluateResponse(double)}.
	 */
	public void setGrowthRate(double value)
	{
		growthRate = value;
	}

	/**
	 * Возвращает решатель.
	 */
	public ModelSolver getSolver()
	{
		return solver;
	}

	public void setSolver(ModelSolver s)
	{
		solver = s;
	}

	/**
	 * Устанавливает верхнюю границу результата {@link #evaluateResponse(double)}.
	 */
	public void setOffset(double f)
	{
		offset = f;
	}

	/**
	 * Возвращает верхнюю границу результата {@link #evaluateResponse(double)}.
	 */
	public double getOffset()
	{
		return offset;
	}

	/**
	 * Вычисляет growthRate * x^exponent, ограниченное снизу decayRate и сверху offset.
	 */
	public double evaluateResponse(double bandfrequency)
	{
		return TrigMath.min(offset, TrigMath.max(decayRate, growthRate * TrigMath.pow(bandfrequency, exponent)));
	}

	/**
	 * Возвращает порядок модели.
	 * 
	 * @param mo модель
	 * @return порядок
	 */
	public static int getOrder(AbstractFilterModel mo)
	{
		return mo.order;
	}

	/**
	 * Возвращает размерность модели.
	 * 
	 * @param mo модель
	 * @return размерность 
	 */
	public static int getDimension(AbstractFilterModel mo)
	{
		return mo.dimension;
	}

	/**
	 * Запускает решатель от t0 с начальным состоянием y0 до timelimit.
	 */
	public void solve(double t0, double[] y0, double timelimit)
		throws StepException, LocalizedException
	{
		solver.reset();

		solver.clearHandlers();

		ModelBinding binding = new ModelBinding(this, y0.length);

		solver.addHandler(binding);
		try
		{
			ModelStep step = new ModelStep(this, y0.length);

			double[] yDot = new double[y0.length];

			solver.integrate(step, t0, y0, timelimit, yDot);
		}
		catch (StepException stepEx)
		{
			if (!(stepEx instanceof StopException))
			{
				throw stepEx;
			}
		}
		solver.clearHandlers();
	}

}
