/*
 * Stand-in for the ad library's loader, which no registry serves and whose ad service is not
 * rebuilt: on a thread of its own it hands the observer one blank ad (a banner of width - 40 by a
 * tenth of the height, or a full-screen ad of the given size) with an empty link. Deliveries are
 * handed on one after the other, in the order they were asked for.
 */
package com.sm.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds {
	private final int width;
	private final int height;
	private final AdsObserver observer;
	private Thread lastDelivery;

	public GetAds(MIDlet midlet, int smId, int width, int height, String onOffPath, AdsObserver observer) {
		this.width = width;
		this.height = height;
		this.observer = observer;
	}

	public synchronized void getAdsBannerInThread(final boolean fullScreen) {
		final Thread previous = lastDelivery;
		lastDelivery = new Thread(new Runnable() {
			public void run() {
				Vector ad = new Vector();
				if (fullScreen) {
					ad.addElement(Image.createImage(width, height));
				} else {
					ad.addElement(Image.createImage(width - 40, height / 10));
				}
				ad.addElement("");
				if (previous != null) {
					try {
						previous.join();
					} catch (InterruptedException e) {
					}
				}
				observer.adsReceived(ad);
			}
		});
		lastDelivery.start();
	}
}
