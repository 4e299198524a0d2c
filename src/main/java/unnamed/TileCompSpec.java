package unnamed;

public class TileCompSpec extends AttributeKeys{

	private static final long serialVersionUID2 = 2304803943960118907L;

}
