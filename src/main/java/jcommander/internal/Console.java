package jcommander.internal;

/**
 * A read-line abstraction for console I/O.
 *
 */
public interface Console {
	/**
	 * print writes without a trailing line break; println appends one.
	 */
	void print( String msg );

	void println( String msg );

	/**
	 * Prompts user and read password.
	 *
	 * @param echoInput
	 *          {@code true} to echo characters as they are written to, {@code false} otherwise.
	 *
	 * @return A {@code char[]} containing the password.
	 */
	char[] readPassword( boolean echoInput );
}
