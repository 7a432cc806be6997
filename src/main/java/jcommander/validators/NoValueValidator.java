/*
 * Accepts any value of type T unchecked, so validate never throws ParameterException.
 */
package jcommander.validators;

import jcommander.IValueValidator;
import com.beust.jcommander.ParameterException;

public class NoValueValidator<T> implements IValueValidator<T> {

	@Override
	public void validate( String parameterName, T parameterValue ) throws ParameterException {
		// No validation
	}
}
