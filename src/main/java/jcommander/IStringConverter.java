package jcommander;

/**
 * An interface for classes able to convert String arguments to objects
 * of the specified types.
 * 
 */
public interface IStringConverter<T> {
	/**
	 * @return the object locaded at this arguments.
	 * @param value the String value of the argument.
	 */
	T convert(String value);
}
