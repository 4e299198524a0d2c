package unnamed;

/**
* {@code ElementBuilder}, который ничего не делает.
* Полезен когда код хочет {@code ElementBuilder}, но мы не
* можем или не хотим что-то от этого ожидать.
*/
public final class NullBuilder implements ElementBuilder {
    public <T> ElementBuilder list(String itemPrefix,
				  String itemSuffix,
				  String separator,
				  Iterable<T> items) {
	return this;
    }
    public ElementBuilder value(Object thingToStringify) {
	return this;
    }
    @Override
    public String toString() { return ""; }
    public ElementBuilder element(String text) {
	return this;
    }
    public ElementBuilder children(String itemPrefix,
				      String itemSuffix,
				      String separator,
				      Iterable<? extends Buildable> items) {
	return this;
    }

    public ElementBuilder child(Buildable node) {
	return this;
    }

    public <T> ElementBuilder values(String itemPrefix,
					    String itemSuffix,
					    String separator,
					    T... items) {
	return this;
    }
}
