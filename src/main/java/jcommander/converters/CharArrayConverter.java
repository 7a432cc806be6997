package jcommander.converters;

import jcommander.IStringConverter;

/**
 * Converts a string to a character array.
 *
 */
public class CharArrayConverter implements IStringConverter<char[]> {
    public CharArrayConverter() {
    }

    @Override
    public char[] convert( String value ) {
        // Returns a new array on each call; a null value throws NullPointerException.
        return value.toCharArray();
    }
}
