package unnamed;

public class ThresholdFilter extends StringTableA {
	public float tolerance;
	public TargetType targetType;
	public RigidMotion metric;

	public ThresholdFilter(Context context, RigidMotion metric,
						   TargetType targetType, float tolerance) {
		super(context);
		this.metric = metric;
		this.targetType = targetType;
		this.tolerance = tolerance;
	}

	public ThresholdFilter(Context context, RigidMotion metric,
						   TargetType targetType) {
		this(context, metric, targetType, 0.0001f);
	}

	@Override
	public StringTableA collect() {
		clear();
		for (Candidate rc : source.getAll())
			if (this.metric.classify(rc, this.tolerance) ==
				this.targetType) this.results.add(rc);
		return this;
	}
}
