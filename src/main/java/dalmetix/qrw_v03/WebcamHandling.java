package dalmetix.qrw_v03;

import com.github.sarxos.webcam.Webcam;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public abstract class WebcamHandling {
	
	// purpose: get a list of webcams, printed out as String
	public static boolean listWebcams(final String outfile_path) {
		final StringBuilder sb_list = new StringBuilder("nr   name\n");
		
		// Starts at -1 so the increment before each line makes the first webcam number 0, the same
		// index printDetail and captureImage expect.
		int idx=-1;
		for (Webcam webcam : Webcam.getWebcams()) {
			idx++;
			sb_list.append(idx + "   " + webcam.getName() + "   \n");
		}
		
		// trim removes the trailing newline; with no webcams only the header "nr   name" remains.
		final String list_text = sb_list.toString().trim();
		return FileHandling.print_or_write(list_text,outfile_path);
	}
	
	// purpose: get more details about one available webcam, printed out as String.
	public static int printDetail(final int idx, final String outfile_path) { 
		Webcam webcam;
		try {
			webcam = Webcam.getWebcams().get(idx);
		} catch (IndexOutOfBoundsException ioobe) {
			System.out.println("ERROR_WRONG_NUMBER: the number " + idx + " does not describe a webcam. please use the list command to find valid indexes for the available webcams.");
			// 180 signals an unknown index, 29 a failed print or write, and 0 success.
			return 180;
		}
		final StringBuilder sb = new StringBuilder();
		
		sb.append("details for webcam nr:" + idx + " , called " + webcam.getName() + ":");
		
		sb.append("   FPS=" + webcam.getFPS() + "\n");
		sb.append("   viewSize=" + webcam.getViewSize() + "\n");
		
		Dimension[] cws = webcam.getCustomViewSizes();
		// Null and empty custom size arrays are reported separately so the output shows which one
		// the library returned.
		if ( cws == null) {
			sb.append("   customViewSizes=null\n");
		} else if (cws.length == 0) {
			sb.append("   zero customViewSizes\n");
		} else {
			for(int cws_idx=0; cws_idx<cws.length; cws_idx++) {
				sb.append("   customViewSize " + cws_idx + "=" + cws[cws_idx] + "\n");
			}
		}
		
		Dimension[] ws = webcam.getViewSizes();
		if ( ws == null) {
			sb.append("   ViewSizes=null\n");
		} else if (ws.length == 0) {
			sb.append("   zero ViewSizes\n");
		} else {
			for(int ws_idx=0; ws_idx<ws.length; ws_idx++) {
				sb.append("   ViewSize " + ws_idx + "=" + ws[ws_idx] + "\n");
			}
		}
		
		if (FileHandling.print_or_write(sb.toString().trim(), outfile_path)) {
			return 0;
		} else {
			return 29;
		}
	}
	
	
	// purpose: capture an image with one webcam. Parameters:
	//	webcamIdx: index of the webcam, 0 is the first (often a builtin webcam), 1 is probably the next, and so on.
	//	imageFormat: "png" or "jpg" or "jpeg" or... 
	//	outfile_path: path where the image shall be stored. extension probably should match the imageFormat. directories in the path will NOT be created automatically.
	//	dimension: can be null, then the default dimension for image capture will be used. Otherwise an object of Dimension with both width and height must be provided, e.g. 640x480 or so.
	public static boolean captureImage(final int webcamIdx, String imageFormat, final String outfile_path, final Dimension dimension) {
		boolean success = false;
		
		// remove the . at the beginning , if any:
		if (imageFormat.charAt(0) == '.') {
			imageFormat = imageFormat.substring(1);
		}
		
		// open the webcam:
		final Webcam webcam = WebcamHandling.open_and_init(webcamIdx, dimension);
		
		// write the image to the outfile_path:
		final File outfile = new File(outfile_path);
		
		try {
			// capture the image and store it:
			success = ImageIO.write(webcam.getImage(), imageFormat, outfile);
		} catch (IOException e) {
			System.out.println("Exception while trying to create " + imageFormat + " image at path=" + outfile_path + ":");
			e.printStackTrace();
		}
		
		// close the webcam again:
		if (! webcam.close()) {
			System.out.println("Warning:opening the webcam nr " + webcamIdx + " , called " + webcam.getName() + " , failed");
		}
		
		return success;
	}
	
	// purpose: a utility function, used by captureImage , to open a webcam, and to apply a dimension parameter if one was provided.
	public static Webcam open_and_init(final int webcamIdx, final Dimension dimension) {
		// get the webcam:
		final Webcam webcam = Webcam.getWebcams().get(webcamIdx);
		
		// set the dimension in case one was provided:
		if (dimension != null) {
			// The view size is set before open() because the webcam library only accepts a view
			// size change while the device is closed.
			webcam.setViewSize(dimension);
		}
		
		// open the webcam:
		if (! webcam.isOpen()) {
			// A failed open only prints a warning and the webcam is still returned, so callers
			// cannot tell from the result whether it is usable.
			if (! webcam.open()) {
				System.out.println("Warning:opening the webcam nr " + webcamIdx + " , called " + webcam.getName() + " , failed");
			}
		}
		
		return webcam;
	}
	
	// purpose: a utility function to create a java Dimension object out of a user provided parameter string.
	//		if the user parameter is "null", or if the string parameter do not have a correct format,
	//		then a null value will be returned.
	//		Examples for correct format strings:
	//			"640x360" (width 640, height 360)
	public static Dimension getDimension(String text) {
		// the result:
		final Dimension dimension; 
		
		// trim the input string, if any:
		if (text != null) {
			text = text.trim();
		}
		// Null, empty and whitespace-only input all mean "use the default dimension" and return
		// null without printing a warning.
		if (text == null || text.isEmpty()) {
			return null;
		}
		
		// positive check, at most 9 digits each, so that the values fit into the int values of the dimension:
		if (text.matches("[0-9]{1,9}x[0-9]{1,9}")) {
			final String[] width_height = text.split("x");
			dimension = new Dimension( Integer.parseInt(width_height[0]) , Integer.parseInt(width_height[1])  );
		} else {
			if ( text.contentEquals("null") ) {
				dimension = null;
			}
			else {
				System.out.println(
						"Warning:wrong format parameter \"" + text + "\" for dimension. Must either be:\n"
						+ "     \"WIDTHxHEIGHT\" , where WIDTH and HEIGHT are numbers, for example \"640x480\" , to define the dimension explicitly,\n"
						+ "     or \"null\" to use default parameter, \n"
					);
				dimension = null;
			}
		}
		
		return dimension;
	}
	
}
