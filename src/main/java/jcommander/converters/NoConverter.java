/*
 * Placeholder converter that rejects every conversion with UnsupportedOperationException.
 */
package jcommander.converters;

import jcommander.IStringConverter;

public class NoConverter implements IStringConverter<String> {
    @Override
    public String convert( String value ) {
        throw new UnsupportedOperationException();
    }
}
