package dalmetix.qrw_v03;

import com.github.sarxos.webcam.Webcam;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * This class is here for capturing images via a webcam in a certain timeupdate 
 * controlled by time (e.g. for every 0.5 seconds), and for each of the images 
 * try to find a qrcode via the QRcodeHandling methods.
 * 
 */
public class WebCamAndQRcodeThread extends Thread {
    private final Webcam WEBCAM;
    private int MAX_MS = 60_000;
    private int DELAY_MS = 200;
    private final String IMG_FORMAT;
    private final String IMAGEFILE_PATH, OUTFILE_PATH;
    
    public WebCamAndQRcodeThread(int webcamIdx, String image_format, String imagefile_path, 
            Dimension dimension, String outfile_path, 
            String timeout_text_ms, String delay_text_ms) {
        // image_format must be non-null and non-empty, or charAt(0) throws.
        if (image_format.charAt(0)=='.') {
            image_format = image_format.substring(1); // without the dot. Example: replace ".jpg" by "jpg"
        }
        this.IMG_FORMAT = image_format;
        // The webcam is opened here, on the caller's thread. run() closes it.
        this.WEBCAM = WebcamHandling.open_and_init(webcamIdx, dimension);
        // The literal "null" counts as absent, so a positional argument can be skipped on the
        // command line.
        this.IMAGEFILE_PATH = (imagefile_path==null || imagefile_path.contentEquals("null"))?null:imagefile_path; 
                // path of the image file to be saved in each snapshot. 
        this.OUTFILE_PATH = (outfile_path==null || outfile_path.contentEquals("null"))?null:outfile_path; 
                // path of the outfile to save the qrcode text. 
        if (timeout_text_ms != null) {
            try {
                // An unparsable value keeps the default (60000 or 200). A negative timeout ends
                // the search before the first image.
                MAX_MS = Integer.parseInt(timeout_text_ms);
            }catch(NumberFormatException nfe) {
                System.out.println("warning: invalid end time limit parameter \""+timeout_text_ms+
                        "\". Must be a number in milliseconds. Using default end time:"+MAX_MS+" ms instead.");
            }
        }
        if (delay_text_ms != null) {
            try {
                DELAY_MS = Integer.parseInt(delay_text_ms);
            }catch(NumberFormatException nfe) {
                System.out.println("warning: invalid delta time parameter \""+delay_text_ms+
                        "\". Must be a number in milliseconds. Using default delta time:"+DELAY_MS+" ms instead.");
            }
        }
    }
    
    
    @Override
    public void run() {
        // without an outfile path the code is only printed, so there is no file to watch
        File stop_file = OUTFILE_PATH != null ? new File(OUTFILE_PATH) : null;
        if (OUTFILE_PATH != null) {
            if (stop_file.exists()) {
                if (!stop_file.delete()) { // delete the existing file from last run to respect the conditions of no-existent file for writing into that file
                    System.out.println("Error: the text file where the qr code shall be saved already exists. But must be available for saving, that is a not yet existing file.");
                }
            }
        }
        
        long MS_START  = System.currentTimeMillis();
        // Example: start at 1000 ms with MAX_MS 60000 gives an end at 61000 ms.
        long MS_END = MS_START + MAX_MS;
        long timestamp = MS_START;
        // runs until the timeout (default 60_000ms) or the found Code. 
        System.out.println("Starting webcam thread to search for qrcode images...");
        while (timestamp <= MS_END && (stop_file == null || !stop_file.exists())) {
            final BufferedImage image = WEBCAM.getImage();
            if (IMAGEFILE_PATH != null) {
                try {
                    ImageIO.write(image, IMG_FORMAT, new File(IMAGEFILE_PATH));
                } catch (IOException ex) {
                    System.out.println("Exception while trying to create "+IMG_FORMAT+" image at path="+IMAGEFILE_PATH+":");
                    ex.printStackTrace();
                }
            }

            final String qrcode = QRcodeHandling.img2txt(image);
            if (qrcode!=null) {
                System.out.println("... found code:"+qrcode);
                // The loop only stops on a code after the save succeeds. Otherwise it goes on
                // until timeout.
                boolean save_success = FileHandling.print_or_write(qrcode, OUTFILE_PATH);
                if (save_success) {
                    if (OUTFILE_PATH != null) {
                        System.out.println("... qrcode text saved in file:"+OUTFILE_PATH);
                    }
                    break;
                }
            }else {
                try {
                    // The delay applies only after an image without a code.
                    sleep(DELAY_MS);
                } catch (InterruptedException ex) {
                    // An interrupt is printed and then ignored; the search continues until
                    // timeout.
                    ex.printStackTrace();
                }
            }
            timestamp = System.currentTimeMillis();            
            if (timestamp > MS_END) {
                System.out.println("... timeout for webcam thread. Did not find any qrcode in "+MAX_MS+"milliseconds.");
            }
        }
        
        
        // Runs after a found code and after a timeout alike, so the webcam is released on both
        // paths.
        if (!WEBCAM.isOpen()) {
            System.out.println("webcam "+WEBCAM.getName()+" is closed.");
        }else if (WEBCAM.close()) {
            System.out.println("Closing webcam "+WEBCAM.getName());
        }else {
            System.out.println("warning: closing webcam "+WEBCAM.getName()+" failed."); // not really big problem at this point, when java ends.
        }
    }
    
}
