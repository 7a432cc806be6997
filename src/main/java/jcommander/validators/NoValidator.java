/*
 * Accepts every parameter name and value unchecked, so validate never throws ParameterException.
 */
package jcommander.validators;

import jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;

public class NoValidator implements IParameterValidator {

	@Override
	public void validate( String parameterName, String parameterValue ) throws ParameterException {
		// No validation
	}
}
