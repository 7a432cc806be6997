/*
 * Runs the webcam commands through webcamstub.PictureWebcamMain in a child JVM, whose
 * -Dwebcam.pictures list makes each picture file a webcam, numbered in list order. Before each
 * test, code.png is written holding a QR code and blank.png holds a black picture. This lets a
 * test choose a camera that sees a code or one that sees none.
 */
package dalmetix.qrw_v03;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The webcam commands, run on the stand-in camera in stubs/, whose webcams are pictures. */
class WebcamCommandsTest {
    @TempDir
    File dir;

    @BeforeEach
    void makePictures() throws Exception {
        // This call runs in-process and returns 0 when the QR picture was written.
        assertEquals(0, QRcodeHandling.txt2QRimgfile(new File(dir, "code.png").getPath(), "seen by the webcam"));
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "blank.png"));
    }

    private MainRunner.Run cam(String pictures, String... args) throws Exception {
        // The -D setting must come before the main class, because anything after it would be
        // passed to the program as an argument.
        return MainRunner.run(dir, List.of("-Dwebcam.pictures=" + pictures), "webcamstub.PictureWebcamMain", args);
    }

    @Test
    void camListNumbersEachWebcam() throws Exception {
        final MainRunner.Run run = cam("code.png,blank.png", "CAMlist");
        assertEquals(0, run.exit());
        // Each line holds the camera's index and then its file name, in the order of the property.
        assertTrue(run.out().contains("0   code.png"), run.out());
        assertTrue(run.out().contains("1   blank.png"), run.out());
    }

    @Test
    void camDetailPrintsResolutionsOrExitsWithItsErrorCodes() throws Exception {
        final MainRunner.Run detail = cam("code.png", "CAMdetail", "0");
        assertEquals(0, detail.exit());
        // PictureDevice puts the picture's own size first, and code.png is 500 by 500 pixels as
        // written, so it is ViewSize 0.
        assertTrue(detail.out().contains("ViewSize 0=java.awt.Dimension[width=500,height=500]"), detail.out());

        final MainRunner.Run wrongNumber = cam("code.png", "CAMdetail", "5");
        // Only camera 0 exists, so 5 gives exit code 180. A non-number such as "x" gives 87.
        assertEquals(180, wrongNumber.exit());
        assertTrue(wrongNumber.out().contains("ERROR_WRONG_NUMBER"), wrongNumber.out());

        assertEquals(87, cam("code.png", "CAMdetail", "x").exit());
    }

    @Test
    void camImageWritesTheCaptureOrExitsWith29() throws Exception {
        // The format is accepted with a leading dot, and 320x240, one of the driver's resolutions,
        // sets the size of the saved image.
        assertEquals(0, cam("code.png", "CAMimage", "0", ".jpg", "out.jpg", "320x240").exit());
        final BufferedImage image = ImageIO.read(new File(dir, "out.jpg"));
        assertEquals(new Dimension(320, 240), new Dimension(image.getWidth(), image.getHeight()));

        // Writing into a folder that does not exist makes the command exit with 29.
        assertEquals(29, cam("code.png", "CAMimage", "0", "png", "no/such/dir/out.png").exit());
    }

    @Test
    void camThreadSavesTheCodeItSees() throws Exception {
        final MainRunner.Run run = cam("code.png", "CAMthread2QRtxt", "0", "png", "null", "null", "found.txt");
        assertEquals(0, run.exit());
        // The text decoded from the capture is saved exactly, with nothing added.
        assertEquals("seen by the webcam", Files.readString(dir.toPath().resolve("found.txt")));
    }

    @Test
    void camThreadEndsAtTheTimeoutWithoutCode() throws Exception {
        final long start = System.currentTimeMillis();
        final MainRunner.Run run = cam("blank.png", "CAMthread2QRtxt", "0", "png", "null", "null", "found.txt", "1000", "50");
        // The time is measured around the whole child JVM, so the command must have kept scanning
        // for the full 1000 ms before giving up.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        assertTrue(run.out().contains("Did not find any qrcode in 1000milliseconds"), run.out());
        assertFalse(new File(dir, "found.txt").exists());
    }

    @Test
    void getDimensionParsesWidthxHeightAndElseGivesNull() {
        final PrintStream console = System.out;
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.out is captured because getDimension prints its warnings there. The finally block
        // restores it even when an assertion fails.
        System.setOut(new PrintStream(out, true));
        try {
            assertEquals(new Dimension(640, 480), WebcamHandling.getDimension("640x480"));
            // " null " with spaces and the empty string both give null without a warning, while
            // "640*480" has the wrong separator and warns.
            assertNull(WebcamHandling.getDimension(" null "));
            assertNull(WebcamHandling.getDimension(""));
            assertNull(WebcamHandling.getDimension("640*480"));
        } finally {
            System.setOut(console);
        }
        // only the wrong format warns
        assertTrue(out.toString().startsWith("Warning:wrong format parameter \"640*480\""), out.toString());
    }
}
