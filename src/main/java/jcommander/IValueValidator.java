package jcommander;

import com.beust.jcommander.ParameterException;

/**
 * An interface for classes able to validate the values of parameters
 * (NOT the syntax of the parameter).
 *
 * @param <T> The type that will be processed by this validator
 *
 */
public interface IValueValidator<T> {
	/**
	 * Validate the parameter.
	 *
	 * @param name
	 *          The name of the parameter (e.g. "-port").
	 * @param value
	 *          The value of the parameter that we need to validate
	 *
	 * @throws ParameterException
	 *           Thrown if the value of the parameter is invalid.
	 */
	void validate(String name, T value) throws ParameterException;
}
