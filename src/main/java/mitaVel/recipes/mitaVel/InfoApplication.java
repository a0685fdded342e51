/*
 * Static ad unit ids read by FullInfoOfPosition, and the developer name MainActivity passes on.
 */
package mitaVel.recipes.mitaVel;

import android.app.Application;

public final class InfoApplication extends Application {
	public static String bannerAdUnitId="YOUR_BANNER_AD_UNIT_ID",interstitialAdUnitId="YOUR_INTERSTITIAL_AD_UNIT_ID";
	public static String developerName="Example Apps";
}
