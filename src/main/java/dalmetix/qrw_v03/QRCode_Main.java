package dalmetix.qrw_v03;

import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Keep in mind that this main class just handles the console input.
 * Look into the called methods for deeper documentation. 
 * 
 */
public class QRCode_Main {
    /**
     * args[0] is matched by substring, plus a prefix for the short flags -l, -d, -h and -v. The
     * first matching branch wins, so a new command whose name contains an existing one must be
     * tested before it.
     */
    public static void main(String[] args) {
        // Keep in mind that this main class just handles the console input.
        // Look into the called methods for deeper documentation. 
        if (args.length == 0) {
            // No command at all ends with exit code 1.
            System.out.println("Error: missing the arguments. Please check the help to find the available arguments.");
            System.exit(1);
        }else if (args[0].contains("QRimgfile2txtfile")) {
            String infile = null;
            String outfile = null;
            try {
                // Missing arguments stay null. A null outfile makes print_or_write send the
                // decoded text to stdout; a null infile ends with exit code 1.
                infile = args[1];
                outfile = args[2];
            }catch(IndexOutOfBoundsException e) {
                // empty, missing arguments stay null
            }
            if (infile == null) {System.out.println("missing or incorrect arguments."); System.exit(1);}
            String qrtext = QRcodeHandling.imgfile2txtfile(infile, outfile);
            // Exit code 1 when nothing could be decoded or read. Success falls through to a normal
            // exit with 0.
            if (qrtext == null) {System.exit(1);}
        }else if (args[0].contains("txtfile2QRimgfile")) {
            String infile = null;
            String outfile = null;
            String text = null;
            try {
                infile = args[1];
                outfile = args[2];
                StringBuilder builder = new StringBuilder();
                FileReader filereader = new FileReader(new File(infile));
                BufferedReader buffreader = new BufferedReader(filereader);
                String line = null;
                // Each line gets "\n", the last one included. trim then removes that final break
                // and any surrounding blanks. Example: lines "a" and "b" give "a\nb\n", then
                // "a\nb".
                while ((line=buffreader.readLine()) != null) {
                    builder.append(line);
                    builder.append("\n");
                }
                buffreader.close();
                filereader.close();
                text = builder.toString().trim(); // strip, cause that function has no easy solution for whitespaces                
            }catch(IndexOutOfBoundsException | IOException e) {
                System.out.println("missing or incorrect arguments.");
                System.exit(1);
            }
            // Exit code is taken from txt2QRimgfile: 0 written, 1 encoding failed, 2 writing
            // failed.
            int exitval = QRcodeHandling.txt2QRimgfile(outfile, text);
            System.exit(exitval);
        }else if (args[0].contains("txt2QRimgfile")) {
            String outfile = null;
            String text = null;
            try {
                outfile = args[1];
                // The whole text must be one argument; anything after args[2] is ignored.
                text = args[2];
            }catch(IndexOutOfBoundsException e) {
                System.out.println("missing or incorrect arguments.");
                System.exit(1);
            }
            int exitval = QRcodeHandling.txt2QRimgfile(outfile, text);
            System.exit(exitval);
        }else if (args[0].contains("CAMlist") || args[0].startsWith("-l")) {
            String outfile = null;
            try {
                // The outfile is optional; without it the list goes to the console.
                outfile = args[1];
            }catch(IndexOutOfBoundsException e) {
                // empty. Not enough commands found, which is ok here. 
            }
            WebcamHandling.listWebcams(outfile);
        }else if (args[0].contains("CAMdetail") || args[0].startsWith("-d")) {
            int idx = 0;
            try {
                // args[1] is the webcam number as listed by CAMlist; args[2] is the optional output
                // path for the details, without it they go to the console.
                idx = Integer.parseInt(args[1]);
                String outfile_path = args.length > 2 ? args[2] : null;
                System.exit(WebcamHandling.printDetail(idx, outfile_path));
            }catch(NumberFormatException nfe){
                System.out.println("ERROR_INVALID_PARAMETER: the parameter \""+args[1]+
                        "\" must be the number of the webcam, but is no number");
                System.exit(87);
            }
        }else if (args[0].contains("CAMimage")) { 

            int webcamIdx = 0;
            try {
                // A non-numeric number only warns, and webcam 0 is used.
                webcamIdx = Integer.parseInt(args[1]);
            }catch(NumberFormatException nfe){
                System.out.println("Warning: the parameter \""+args[1]+
                        "\" must be the number of the webcam, but is no number. "
                        + "Default number 0 taken instead.");
            }
            // Accepts "jpg" as well as ".jpg". trim runs first, so " .png" also loses its dot.
            String image_format = args[2].trim();
            if (image_format.startsWith(".")) {
                image_format = image_format.substring(1); // without the dot. Example: replace ".jpg" by "jpg"
            }
            String outfile_path = args[3];
            Dimension dimension = null;
            try {
                // The dimension is optional; without args[4] a null dimension is passed on.
                String dimension_text = args[4];
                dimension = WebcamHandling.getDimension(dimension_text);  
            } catch(IndexOutOfBoundsException ibe) {
                // empty, fallthrough and without specified dimensions for the image
            }
            boolean capture_success = WebcamHandling.captureImage(webcamIdx, image_format, outfile_path, dimension);
            if (!capture_success) {
                // Exit code 29 marks a failed capture; a success ends normally with 0.
                System.exit(29);
            }

        } else if (args[0].contains("CAMthread2QRtxt")) {

            
            int webcamIdx = 0;
            try {
                webcamIdx = Integer.parseInt(args[1]);
            }catch(NumberFormatException nfe){
                System.out.println("Warning: the parameter \""+args[1]+
                        "\" must be the number of the webcam, but is no number. "
                        + "Default number 0 used instead.");
            }
            String image_format = args[2].trim();
            if (image_format.startsWith(".")) {
                image_format = image_format.substring(1); // without the dot. Example: replace ".jpg" by "jpg"
            }
            // Arguments 3 to 7 are positional. To set a later one, the earlier ones must be given.
            // The thread treats the literal string "null" for imgfile or outfile as absent.
            String imagefile_path = null; // if no imagefile is given, it will just not create one
            try {
                imagefile_path = args[3]; // this is just an option, that's not required. 
            } catch(IndexOutOfBoundsException ibe) {
                // empty
            }
            Dimension dimension = null;
            try {
                String dimension_text = args[4];
                dimension = WebcamHandling.getDimension(dimension_text);  
            } catch(IndexOutOfBoundsException ibe) {                
                // empty, fallthrough and without specified dimensions for the image
            }
            String outfile_path = null;
            try {
                outfile_path = args[5]; // optional: if no outfile path is given, the code is just printed
            } catch(IndexOutOfBoundsException ibe) {
                // empty. 
            }
            String timeout_text_ms=null;
            try {
                timeout_text_ms = args[6];
            } catch(IndexOutOfBoundsException ibe) {
                // empty, use the default-value for that timelimit. 
            }
            String delay_text_ms=null;
            try {
                delay_text_ms = args[7];
            } catch(IndexOutOfBoundsException ibe) {
                // empty, use the default-value for that delta timelimit. 
            }
            // main returns right after start. The thread is not a daemon, so it keeps the JVM
            // alive until run() ends.
            WebCamAndQRcodeThread myThread = new WebCamAndQRcodeThread(
                    webcamIdx, image_format, imagefile_path, 
                    dimension, outfile_path, timeout_text_ms, delay_text_ms);
            myThread.start(); // starts thread, which executes the code given in the thread, in this case the code located in the run()-method in that thread's class. 
        }else if (args[0].contains("help") || args[0].startsWith("-h")) {
            String helptext = "--- QR related commands: ----\n"
                    + "QRimgfile2txtfile [infile] [outfile]  //reads the infile as QRcode image and saves the text stored in that QRcode image in the outfile as text. If the outfile is not given, then simply writes that text in the console.\n\n"
                    + "txt2QRimgfile [outfile] [text] // draw the given text as QRcode image into the given outfile. (if the text contains whitespaces, make sure it is in apostrophes)\n\n"
                    + "txtfile2QRimgfile [infile] [outfile] //draws the text of the given infile into an QRcode image in the given outfile.\n\n\n"
            + "--- Camera related commands: ----\n"
                    + "CAMlist [outfile] // lists up the webcams available on this computer. When [outfile] is given, then writes that list into that file, otherwise prints the list on console.\n\n"
                    + "CAMdetail [nr] [outfile] //prints details about the webcam with the given number. If an outfile is given, then writes these details into that outfile, otherwise prints them on console.\n\n"
                    + "CAMimage [nr] [format] [imgfile] [dimension] //captures an image of the webcam and saves it in the image file [imgfile] in the given format [format] and the given [dimension]:\n"
                    + "    param [nr] is the number of the webcam that shall take the image, as that webcam is listed in the list command with that number.\n"
                    + "    param [format] is the image format of the image. Usually that is png or jpg.\n"
                    + "    param [imgfile] is the path of the image file, where the image output is stored.\n"
                    + "    param [dimension] is an optional parameter, like 640x480 and defines the size of the image. Check in the details for the selected webcam which dimensions are supported.\n\n\n"
                    + "--- Camera and QR combined commands: ----\n"
                    + "CAMthread2QRtxt [nr] [format] [imgfile] [dimension] [outfile] [timeout_ms] [delay_ms] // captures images via webcam and in each image tries to find a code. Runs until it has found a code or until timeout is reached. \n"
                    + "    param [nr] is the number of the webcam that shall take the image, as that webcam is listed in the list command with that number.\n"
                    + "    param [format] is the image format of the image. Usually that is png or jpg.\n"
                    + "    param [imgfile] is the path of the image file, where the image output is stored.\n"
                    + "    param [dimension] is an optional parameter, like 640x480 and defines the size of the image. Check in the details for the selected webcam which dimensions are supported.\n"
                    + "    param [outfile] is.\n"
                    + "    param [timeout_ms] is an optional parameter, the time in milliseconds from start to end by timeout, when no code has been found before that end. Can be a number. If no number given, than takes default value 60000 (60 000ms=1min)\n"
                    + "    param [delay_ms] is an optional parameter, the time in milliseconds between taking two images. Can be a number. If no number given, than takes default value 200 (200ms=0.2seconds , that's maximal 5 images per second)\n"
                    + "\n"
                    + "--- other commands: ----\n"
                    + "help // prints this help\n\n"
                    + "version // prints version info\n";
            System.out.println(helptext);
        }else if (args[0].contains("version") || args[0].startsWith("-v")) {
            System.out.println("java QRcode reader and writer and webcam capture tool, version 03. ");
        }else{
            // An unknown command ends with exit code 1.
            System.out.println("Error: invalid argument "+args[0]);
            System.exit(1);
        }
    }
}
