package jcommander;

import com.beust.jcommander.Parameter;

/**
 * Unlike IStringConverterFactory, this returns a ready converter instance, given option, type and
 * value.
 */
public interface IStringConverterInstanceFactory {
  	/**
  	 * 
  	 * @param optionOrNull The first option for the parameter.
  	 * @param forType The parameter's type.
  	 * @param optionValue The specified value.
  	 *
  	 * @return IStringConverter instance
  	 */
    IStringConverter<?> getConverterInstance(Parameter optionOrNull, Class<?> forType, String optionValue);
}
