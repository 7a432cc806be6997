// Stand-in for a webcam: starts the real program with PictureWebcamDriver as its webcam driver.
// Not shipped in the program's jar.
package webcamstub;

import com.github.sarxos.webcam.Webcam;

import dalmetix.qrw_v03.QRCode_Main;

public class PictureWebcamMain {
    public static void main(String[] args) {
        Webcam.setDriver(new PictureWebcamDriver());
        QRCode_Main.main(args);
    }
}
