/*
 * flatten calls prepare, then adds to children every tree node whose metric.classify result at
 * tolerance equals targetType; the short constructor uses tolerance 0.0001.
 */
package unnamed;

public class ThresholdFilter extends StringTableA {
	public float tolerance;
	public PlaneSide targetType;
	public RigidMotion metric;

	public ThresholdFilter(NodeTree context, RigidMotion metric,
						   PlaneSide targetType, float tolerance) {
		super(context);
		this.metric = metric;
		this.targetType = targetType;
		this.tolerance = tolerance;
	}

	public ThresholdFilter(NodeTree context, RigidMotion metric,
						   PlaneSide targetType) {
		this(context, metric, targetType, 0.0001f);
	}

	@Override
	public StringTableA flatten() {
		prepare();
		for (Tool rc : tree.collectNodes())
			if (this.metric.classify(rc, this.tolerance) ==
				this.targetType) this.children.add(rc);
		return this;
	}
}
