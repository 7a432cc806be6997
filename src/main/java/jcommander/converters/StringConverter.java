package jcommander.converters;

import jcommander.IStringConverter;

/**
 * Returns the input string itself.
 *
 */
public class StringConverter implements IStringConverter<String> {
    @Override
    public String convert( String value ) {
        // Identity conversion: the same reference comes back, and null gives null.
        return value;
    }
}
