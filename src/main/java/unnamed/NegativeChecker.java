package unnamed;

public final class NegativeChecker extends IntCheck {

	@Override
	public boolean isNegative(int m) {
		return m < 0;
	}

}
