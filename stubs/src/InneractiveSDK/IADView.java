/*
 * Stand-in for the second ad library, which no registry serves and whose ad service is not
 * rebuilt: each call gives a blank banner sized for the 176 x 220 screen and an empty link.
 */
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IADView {
	public static Vector getBannerAdData(MIDlet midlet) {
		Vector ad = new Vector();
		ad.addElement(Image.createImage(136, 22));
		ad.addElement("");
		return ad;
	}
}
