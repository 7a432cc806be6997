package jcommander;

/**
 * An optional factory for IStringConverter.  A class implementing this 
 * interface can be added to a JCommander instance using
 * jCommander.addConverterFactory() and will be able to provide custom
 * converters for custom types, e.g. Enum or type with parameters.
 *
 */
public interface IStringConverterFactory {
    /**
     * Returns a converter class, not an instance, for the given target type.
     */
    Class<? extends IStringConverter<?>> getConverter(Class<?> forType);
    
}// class IStringConverterFactory
