package unnamed;

/**
* {@code ElementBuilder}, который ничего не делает.
* Полезен когда код хочет {@code ElementBuilder}, но мы не
* можем или не хотим что-то от этого ожидать.
*/
public final class NullBuilder implements ElementBuilder {
    public <T> ElementBuilder appendAll(String itemPrefix,
				  String itemSuffix,
				  String separator,
				  Iterable<T> items) {
	return this;
    }
    public ElementBuilder append(Object thingToStringify) {
	return this;
    }
    @Override
    public String toString() { return ""; }
    public ElementBuilder append(String text) {
	return this;
    }
    public ElementBuilder appendNodes(String itemPrefix,
				      String itemSuffix,
				      String separator,
				      Iterable<? extends Node> items) {
	return this;
    }

    public ElementBuilder append(Node node) {
	return this;
    }

    public <T> ElementBuilder appendVarargs(String itemPrefix,
					    String itemSuffix,
					    String separator,
					    T... items) {
	return this;
    }
}
