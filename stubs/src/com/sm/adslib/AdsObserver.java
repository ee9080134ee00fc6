/*
 * Stand-in for the ad library's observer interface, which no registry serves: only the members
 * the game calls. It receives the ads that GetAds hands on.
 */
package com.sm.adslib;

import java.util.Vector;

public interface AdsObserver {
	/**
	 * Element 0 is the ad's Image, element 1 its link.
	 */
	public void adsReceived(Vector ad);

	public void adsReceivedError(int code);
}
