package jcommander;

/**
 * An interface for classes able to print the usage.
 * 
 */
public interface IUsageFormatter {
  /**
   * Prints the usage for all commands.
   * If there is no command a message indicating there are no commands configure will be printed instead.
   *
   * @param commandNameDisplay the command name to be displayed in the format (e.g. "cmd [options] ([command] [command options])").
   * This can be configured via {@link JCommander#setCommandName(String)}.
   */
  void usage(String commandNameDisplay);

  /**
   * Prints the usage for all commands.
   * If there is no command a message indicating there are no commands configure will be printed instead.
   *
   * The other method is easier to use and thus should be preferred, this method should only be used if the other one doesn't offer enough flexibility.
   * @param out the StringBuilder to append to.
   */
  void usage(StringBuilder out);

  /**
   * Prints the usage for a command.
   * If there is no command a message indicating there is no command configured will be printed instead.
   *
   * The other method is easier to use and thus should be preferred, this method should only be used if the other one doesn't offer enough flexibility.
   * @param commandName the command
   * @param out the StringBuilder to append to.
   */
  void usage(String commandName, StringBuilder out);

  /**
   * Prints a detailed usage for a command.
   * If there is no command a message indicating there is no command configured will be printed instead.
   *
   * The other method is easier to use and thus should be preferred, this method should only be used if the other one doesn't offer enough flexibility.
   * @param commandName the command
   * @param out the StringBuilder to append to.
   * @param indentCount the number of spaces to pad all descriptions of parameters by, used to e.g. nest descriptions underneath a command.
   */
  void usage(String commandName, StringBuilder out, String indentCount);

  /**
   * Prints detailed usage for all commands.
   * If there is no command a message indicating there are no commands configure will be printed instead.
   *
   * The other method is easier to use and thus should be preferred, this method should only be used if the other one doesn't offer enough flexibility.
   * @param out the StringBuilder to append to.
   * @param descriptionIndentStr the number of spaces to pad all descriptions of commands and parameters by, used to e.g. nest all descriptions of commands and parameters by the same amount.
   */
  void usage(StringBuilder out, String descriptionIndentStr);

  /**
   * Returns the command description. Default implementation looks for {@link Parameters#descriptionKey()} within either the ResourceBundle passed to {@link JCommander#setDescriptionsBundle(java.util.ResourceBundle)} or from the {@link ResourceBundle} on the {@link Parameters}-annotated class.
   * If a {@link Parameters#descriptionKey()} is not specified, gets {@link Parameters#description()}
   *
   * @param commandName the command
   * @return description, or empty if no resource bundle or command description is configured.
   */
  String getCommandDescription(String commandName);

}
