/*
 * Decodes barcode images into text and encodes text into QR code PNG files with the ZXing library.
 * imgfile2txtfile reads an image from disk and decodes it through img2txt. It then hands the text
 * to FileHandling.print_or_write. txt2QRimgfile goes the other way and returns a numeric status
 * code instead of text.
 */
package dalmetix.qrw_v03;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.client.j2se.MatrixToImageWriter;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

public abstract class QRcodeHandling {
    
    public static String img2txt(BufferedImage image) {
        // The image is turned into luminance values, and HybridBinarizer converts those into the
        // black and white bits the reader scans.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)));
        try {
            // Without decode hints MultiFormatReader tries each format it supports, so the text
            // may come from a barcode that is not a QR code.
            Result result = new MultiFormatReader().decode(bitmap);
            return result.getText();
        }catch(NotFoundException e) {
            // Null signals that no code was found; callers test for null instead of catching an
            // exception.
            return null;
        }
    }
    
    public static String imgfile2txtfile(String infile, String outfile) {
        try (FileInputStream instream = new FileInputStream(infile)) {
            BufferedImage bufferedImage = ImageIO.read(instream);
            // ImageIO.read returns null when no installed reader handles the format. Throwing here
            // sends that case to the same "can not read" message as other read errors.
            if (bufferedImage == null) {
                throw new IOException("no image reader for " + infile);
            }
            String resulttext = img2txt(bufferedImage);
            if (resulttext == null) {
                System.out.println("no code found in image file at:"+infile);
            }else {
                boolean write_success = FileHandling.print_or_write(resulttext, outfile);
                if (!write_success) {
                    System.out.println("failed to write the following text into output file="+outfile+" :\n" +resulttext+"\n" +
                        "\n  Please make sure that the output file is an accessable text file.");
                }
            }
            // The decoded text is returned even when writing it failed, so main exits with 1 only
            // when no text was obtained.
            return resulttext;
        }catch(FileNotFoundException e) {
            System.out.println("Error: input File not found at: "+infile+"\n  "
                    + "Please make sure to enter a path to an image file.");
            return null;
        } catch(IOException e) {
            System.out.println("Error: Can not read input file at:"+infile+"\n  "
                    + "Please make sure that the input file is an accessable image file.");
            return null;
        }
    }
    
    public static int txt2QRimgfile(String outfile, String text) {
        try {
            BitMatrix bitmatrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 500, 500);
            // Always writes PNG, whatever extension outfile has.
            MatrixToImageWriter.writeToPath(bitmatrix, "png", Paths.get(outfile));
        }catch(WriterException e) {
            e.printStackTrace();
            // Status 1 means the text could not be encoded, 2 means the file could not be written,
            // and 0 means success. main passes these straight to System.exit.
            return 1;
        }catch(IOException e) {
            e.printStackTrace();
            return 2;
        }
        return 0;
    }
}
