/*
 * Holds one static flag that starts false and has no setter.
 */
package unnamed;

public final class FeatureFlags{
	private static boolean isEnabled = false;

    public static boolean isEnabled() {
        return isEnabled;
    }

}
