package obsatra;

/**
 * The shared helpers of Constants, under the name the game classes call them by.
 */
public class CommanFunctions extends Constants {
}
