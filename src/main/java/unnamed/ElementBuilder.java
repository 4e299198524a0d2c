package unnamed;

public interface ElementBuilder {
	ElementBuilder element(String name);
	
	ElementBuilder child(Buildable builder);

	<T> ElementBuilder list(String name, String itemName, String typeName, Iterable<T> values);

	ElementBuilder children(String name, String itemName, String typeName, Iterable<? extends Buildable> builders);

	ElementBuilder value(Object value);

	<T> ElementBuilder values(String name, String itemName, String typeName, T... values);

	ElementBuilder FACTORY = new NullBuilder();
}
