package obsatra;

/**
 * Values read from the JAD by MyMidlet.startApp; OnOffPath is the ad switch address (STATS).
 */
public class ConfigValue {
	public static String appVersion;
	public static String appVendor;
	public static String appName;
	/**
	 * HTTPPost.HttpByPost sends this as the request body.
	 */
	public static String smId;
	public static String OnOffPath;
	public static String iofFlag;
	public static int SmIdint;
}
