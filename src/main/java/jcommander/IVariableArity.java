package jcommander;

/**
 * A marker interface to be used when a command needs to handle an arbitrary number of parameters.
 * <p>
 * When a field or a method annotated with {@link Parameter} implements this interface JCommander will invoke the
 * {@link #processVariableArity(String, String[])} method in order to parse the command line.
 * </p>
 */
public interface IVariableArity {

	/**
	 * This method is responsible for processing the command line and return how many consumed parameters.
	 * 
	 * @param optionName The name of the option.
	 * @param optionValues The values for the option.
	 * @return the number of options processed, or {@code 0} if no params are allowed
	 *         (i.e. boolean: <code>-enableFeature[ value]</code>) 
	 *         return values must satisfy {@code arity <= returned value <= optionValues.length}
	 */
	int processVariableArity(String optionName, String[] optionValues);
}
