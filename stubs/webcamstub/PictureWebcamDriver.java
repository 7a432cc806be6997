// Stand-in for a webcam: a webcam-capture driver whose devices are picture files, for machines
// without a camera. Not shipped in the program's jar.
package webcamstub;

import com.github.sarxos.webcam.WebcamDevice;
import com.github.sarxos.webcam.WebcamDriver;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Each path in the system property webcam.pictures (comma-separated) is one webcam, named after
 * its file name.
 */
public class PictureWebcamDriver implements WebcamDriver {

    @Override
    public List<WebcamDevice> getDevices() {
        final List<WebcamDevice> devices = new ArrayList<>();
        for (String path : System.getProperty("webcam.pictures", "").split(",")) {
            if (!path.isBlank()) {
                devices.add(new PictureDevice(new File(path.trim())));
            }
        }
        return devices;
    }

    @Override
    public boolean isThreadSafe() {
        return true;
    }

    static class PictureDevice implements WebcamDevice {
        private final File picture;
        private final Dimension[] resolutions;
        private Dimension resolution;
        private boolean open;

        PictureDevice(File picture) {
            this.picture = picture;
            // A path that is not a readable picture throws UncheckedIOException here, so listing
            // the devices fails.
            final BufferedImage image = read();
            // the picture's own size is the default, beside a few common webcam sizes
            resolution = new Dimension(image.getWidth(), image.getHeight());
            final Set<Dimension> sizes = new LinkedHashSet<>(List.of(resolution,
                    new Dimension(176, 144), new Dimension(320, 240), new Dimension(640, 480)));
            resolutions = sizes.toArray(new Dimension[0]);
        }

        private BufferedImage read() {
            try {
                final BufferedImage image = ImageIO.read(picture);
                if (image == null) {
                    throw new IOException("not a picture: " + picture);
                }
                return image;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        @Override
        public String getName() {
            return picture.getName();
        }

        @Override
        public Dimension[] getResolutions() {
            return resolutions.clone();
        }

        @Override
        public Dimension getResolution() {
            return resolution;
        }

        @Override
        public void setResolution(Dimension resolution) {
            this.resolution = resolution;
        }

        @Override
        public BufferedImage getImage() {
            final BufferedImage frame = new BufferedImage(resolution.width, resolution.height, BufferedImage.TYPE_INT_RGB);
            final Graphics2D g = frame.createGraphics();
            g.drawImage(read(), 0, 0, resolution.width, resolution.height, null);
            g.dispose();
            return frame;
        }

        @Override
        public void open() {
            // Opening only sets a flag. getImage never checks it and rereads the file on each
            // call, scaling it to the current resolution instead of capturing live frames.
            open = true;
        }

        @Override
        public void close() {
            open = false;
        }

        @Override
        public void dispose() {
            open = false;
        }

        @Override
        public boolean isOpen() {
            return open;
        }
    }
}
