package jcommander;

import com.beust.jcommander.ParameterDescription;
import com.beust.jcommander.ParameterException;

/**
 * An extension of IParameterValidator that gets the ParameterDescription object
 * passed in.
 * 
 */
public interface IParameterValidator2 extends IParameterValidator {

	/**
	 * @param name
	 *                The name of the parameter (e.g. "-host").
	 * @param value
	 *                The value of the parameter that we need to validate.
	 * @param pd
	 *                A ParameterDescription object for that field or method:
	 *                gives access to other parameters.
	 * 
	 * @throws ParameterException
	 *                 Thrown if the value of the parameter is invalid.
	 */
	void validate(String name, String value, ParameterDescription pd)
			throws ParameterException;

}
