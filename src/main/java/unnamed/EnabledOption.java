package unnamed;

// Option whose validity check always passes.
public class EnabledOption extends BaseOption {

	public EnabledOption( int value , String name ) {
		super(value, name);
	}

	@Override
	public boolean isValid() {
		return true;
	}

}
