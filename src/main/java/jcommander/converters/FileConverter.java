package jcommander.converters;

import java.io.File;

import jcommander.IStringConverter;

/**
 * Converts a string to a File.
 */
public class FileConverter implements IStringConverter<File> {
    public FileConverter() {
    }

    @Override
    public File convert( String value ) {
        // Only wraps the path; the file is not checked for existence here.
        return new File(value);
    }
}
