/*
 * Holds a method's name, return type and parameter types as given to the constructor; getters
 * return the same references, including the parameter array.
 */
package unnamed;

public class MethodSignature
{
	private String name;

	private Class<?>[] parameterTypes;

	private Class<?> returnType;

	public MethodSignature(String name, Class<?> returnType, Class<?>[] parameterTypes)
	{
		this.name = name;
		this.returnType = returnType;
		this.parameterTypes = parameterTypes;
	}

	public String getName()
	{
		return name;
	}

	public Class<?>[] getParameterTypes()
	{
		return parameterTypes;
	}
	
	public Class<?> getReturnType()
	{
		return returnType;
	}
}
