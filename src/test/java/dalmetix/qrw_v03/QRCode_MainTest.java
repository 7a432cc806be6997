/*
 * Checks the command-line program end to end. Each case starts QRCode_Main in a fresh JVM through
 * MainRunner, inside a JUnit temporary folder, and asserts on the exit code and the merged console
 * output. Encoding runs come first so that later runs in the same test can decode the same PNG.
 */
package dalmetix.qrw_v03;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QRCode_MainTest {
    @TempDir
    File dir;

    @Test
    void textGoesIntoQRimageAndComesBackOnConsoleAndInOutfile() throws Exception {
        // The double space must come back unchanged, so inner spacing survives the round trip.
        final String text = "hello  QR world";
        assertEquals(0, MainRunner.main(dir, "txt2QRimgfile", "code.png", text).exit());

        final MainRunner.Run console = MainRunner.main(dir, "QRimgfile2txtfile", "code.png");
        assertEquals(0, console.exit());
        // The whole merged output must equal the text, so decoding to the console prints only the
        // text, not even a trailing line break.
        assertEquals(text, console.out());

        assertEquals(0, MainRunner.main(dir, "QRimgfile2txtfile", "code.png", "out.txt").exit());
        // With a third argument the decoded text goes to that file, with nothing added.
        assertEquals(text, Files.readString(dir.toPath().resolve("out.txt")));
    }

    @Test
    void textFileComesBackAsItsLinesTrimmed() throws Exception {
        // "  first line\nsecond line  \n\n" comes back as "first line\nsecond line": each line is
        // trimmed and the two empty lines at the end are dropped.
        Files.writeString(dir.toPath().resolve("in.txt"), "  first line\nsecond line  \n\n");
        assertEquals(0, MainRunner.main(dir, "txtfile2QRimgfile", "in.txt", "code.png").exit());

        final MainRunner.Run run = MainRunner.main(dir, "QRimgfile2txtfile", "code.png");
        assertEquals("first line\nsecond line", run.out());

        final MainRunner.Run missing = MainRunner.main(dir, "txtfile2QRimgfile", "missing.txt", "code.png");
        // An unreadable input file and a missing text argument both exit with 1 and print the same
        // message, which strip() isolates from any line break.
        assertEquals(1, missing.exit());
        assertEquals("missing or incorrect arguments.", missing.out().strip());
        assertEquals("missing or incorrect arguments.", MainRunner.main(dir, "txt2QRimgfile", "code.png").out().strip());
    }

    @Test
    void readingFailsOnMissingFileAndOnPictureWithoutCode() throws Exception {
        final MainRunner.Run missing = MainRunner.main(dir, "QRimgfile2txtfile", "missing.png");
        assertEquals(1, missing.exit());
        assertTrue(missing.out().contains("input File not found"), missing.out());

        // A blank black 200x100 PNG is a readable picture, so it gets "no code found" rather than
        // the missing-file message.
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "blank.png"));
        final MainRunner.Run blank = MainRunner.main(dir, "QRimgfile2txtfile", "blank.png");
        assertEquals(1, blank.exit());
        assertTrue(blank.out().contains("no code found"), blank.out());

        // The file has a .png name but holds text, so the message reports that the input cannot be
        // read.
        Files.writeString(dir.toPath().resolve("text.png"), "no picture");
        final MainRunner.Run text = MainRunner.main(dir, "QRimgfile2txtfile", "text.png");
        assertEquals(1, text.exit());
        assertTrue(text.out().startsWith("Error: Can not read input file"), text.out());

        final MainRunner.Run noArgument = MainRunner.main(dir, "QRimgfile2txtfile");
        assertEquals(1, noArgument.exit());
        assertEquals("missing or incorrect arguments.", noArgument.out().strip());
    }

    @Test
    void helpAndVersionPrintTheirTextsAndBadCommandsExitWithOne() throws Exception {
        final MainRunner.Run help = MainRunner.main(dir, "help");
        assertEquals(0, help.exit());
        assertTrue(help.out().contains("CAMthread2QRtxt [nr] [format]"), help.out());

        final MainRunner.Run version = MainRunner.main(dir, "version");
        assertEquals(0, version.exit());
        assertTrue(version.out().contains("version 03"), version.out());

        // Running with no command exits with 1, and an unknown command is named in its error
        // message.
        assertEquals(1, MainRunner.main(dir).exit());
        final MainRunner.Run unknown = MainRunner.main(dir, "nonsense");
        assertEquals(1, unknown.exit());
        assertTrue(unknown.out().contains("invalid argument nonsense"), unknown.out());
    }
}
