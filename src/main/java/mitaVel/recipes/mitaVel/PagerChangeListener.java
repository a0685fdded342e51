/*
 * Keeps FullInfoOfPosition in step with swipes: each page selection counts toward the
 * interstitial, stores the new position and shows or hides Next and Previous. It works directly on
 * the activity's fields.
 */
package mitaVel.recipes.mitaVel;

import android.support.v4.view.ViewPager;
import android.view.View;

final class PagerChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final FullInfoOfPosition activity;

    PagerChangeListener(final FullInfoOfPosition pActivity) {
        this.activity = pActivity;
    }

    @Override
	public final void onPageSelected(final int pPosition) {
		activity.adCounter++;
		// From adInterval on, each change tries again until the interstitial has loaded and shows.
		if (activity.adCounter>=activity.adInterval) {
			if (activity.interstitialAd.isLoaded()) {
				activity.interstitialAd.show();
				// The counter resets and a new ad is requested only after a show; while no ad is
				// ready the counter keeps rising past adInterval.
				activity.adCounter=0;
				activity.loadInterstitial();
			}
		}
		activity.currentPosition=pPosition;
		if (activity.currentPosition >= activity.infoList.size()-1) {
			activity.nextButton.setVisibility(View.INVISIBLE);
		}else{
			activity.nextButton.setVisibility(View.VISIBLE);
		}
		if (activity.currentPosition <= 0 ) {
			activity.viewPager.setCurrentItem(0);
			activity.previousButton.setVisibility(View.INVISIBLE);
		}else{
			activity.previousButton.setVisibility(View.VISIBLE);
		}
	}
}
