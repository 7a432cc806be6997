package jcommander.converters;

import java.util.List;

/**
 * An interface for classes able to split a single parameter into multiple
 * occurrences of that parameter, for instance -param a,b,c into
 * -param a -param b -param c.
 */
public interface IParameterSplitter {
	/**
	 * Receives the whole raw value, e.g. "a,b,c", and returns its pieces.
	 */
	List<String> split( String value );
}
