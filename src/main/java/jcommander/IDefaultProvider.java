package jcommander;

/**
 * Used to obtain the default value of a parameter.
 *
 * If an instance of this interface is passed to {@link JCommander#setDefaultProvider(IDefaultProvider)}
 * then it will be queried to obtain the default value of a parameter before this value is initialized
 * from the field or method in which it is annotated by {@link Parameter},
 * and the value from the {@link IDefaultProvider} will always be used as the default value.
 */
public interface IDefaultProvider {

    /**
     * Get the default value of a parameter.
     *
     * <p>
     *   <b>Notice:</b> If this parameter is bound to a {@link List} or {@link Set},
     *   then this method must return a comma-separated list of values (unless another split character has been
     *   specified using {@link DynamicParameter#splitter()} or {@link Parameter#splitter()}).
     * </p>
     *
     * @param optionName the long name of the option for which a default value is queried; ie. not the abbreviated forms
     */
    String getDefaultValueFor(String optionName);
}
