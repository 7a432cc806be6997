/*
 * Sends text either to standard output, when the path is null, or into a file. The boolean result
 * lets callers print their own message when writing fails.
 */
package dalmetix.qrw_v03;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public abstract class FileHandling {
    public static boolean print_or_write(String text, String outfile_path) {
        if (outfile_path == null) {
            System.out.print(text);
            return true;
        } else {
            File outfile = new File(outfile_path);
            // The false flag truncates an existing file, so each call replaces earlier contents
            // instead of appending.
            try (FileWriter filewriter = new FileWriter(outfile, false);
                    BufferedWriter buffwriter = new BufferedWriter(filewriter)) {
                buffwriter.write(text);
                return true;
            }catch(IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }
}
