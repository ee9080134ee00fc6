package obsatra;

/**
 * Told by GetFullScreenAdd when its full-screen ad closes.
 */
public interface FullScreenAdsObserver {
	/**
	 * Called when the ad shown by showAtStart closes.
	 */
	public void startMainApp();

	/**
	 * Called when the ad shown by showAtEnd closes.
	 */
	public void ExisMainApp();

	public void constructorMainApp();
}
