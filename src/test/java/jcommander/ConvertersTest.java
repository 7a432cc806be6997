/*
 * Checks each jcommander converter in-process: CharArrayConverter splits the value into chars,
 * FileConverter builds a File from the path, StringConverter keeps the value with its spaces, and
 * NoConverter throws UnsupportedOperationException for any value.
 */
package jcommander;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;

import org.junit.jupiter.api.Test;

import jcommander.converters.CharArrayConverter;
import jcommander.converters.FileConverter;
import jcommander.converters.NoConverter;
import jcommander.converters.StringConverter;

class ConvertersTest {
    @Test
    void convertersTurnTheValueIntoTheirTypes() {
        assertArrayEquals(new char[] {'p', 'w'}, new CharArrayConverter().convert("pw"));
        assertEquals(new File("dir/a.png"), new FileConverter().convert("dir/a.png"));
        assertEquals(" a b ", new StringConverter().convert(" a b "));
        assertThrows(UnsupportedOperationException.class, () -> new NoConverter().convert("x"));
    }
}
