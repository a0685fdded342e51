/*
 * Drives FullInfoOfPosition through openDetail, which downloads a served file at the splash and
 * taps a row, so every check starts from the records as stored. The tests cover the arrows at the
 * ends, the page-change count behind the interstitial, what copy and share hand to other apps, and
 * the banner, Up and Back.
 */
package mitaVel.recipes.mitaVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The detail screen: paging, copy, share, Up and Back, and its ads.
 */
public final class DetailTest extends AppTest {

    @Test
    public void rowTapOpensThatRecordAndArrowsHideAtTheEnds() throws Exception {
        final FullInfoOfPosition detail = openDetail("recipes.json", 1);
        // Row position 1 opens the pager at page 1, so both arrows show.
        assertEquals(1, detail.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, detail.previousButton.getVisibility());
        detail.previousButton.performClick();
        assertEquals(0, detail.viewPager.getCurrentItem());
        assertEquals(View.INVISIBLE, detail.previousButton.getVisibility());
        // From page 0, three clicks reach page 3, the last of the four records, where the next
        // arrow hides.
        for (int i = 0; i < 3; i++) {
            detail.nextButton.performClick();
        }
        assertEquals(3, detail.viewPager.getCurrentItem());
        assertEquals(View.INVISIBLE, detail.nextButton.getVisibility());
        assertEquals(View.VISIBLE, detail.previousButton.getVisibility());
        // Moving the pager directly, not by arrow, still updates the arrows.
        detail.viewPager.setCurrentItem(2);
        assertEquals(View.VISIBLE, detail.nextButton.getVisibility());
    }

    @Test
    public void aSingleRecordHidesBothArrows() throws Exception {
        // With one record, page 0 is both the first and the last page.
        serve("one.json", "7");
        final FullInfoOfPosition detail = openDetail("one.json", 0);
        assertEquals(View.INVISIBLE, detail.previousButton.getVisibility());
        assertEquals(View.INVISIBLE, detail.nextButton.getVisibility());
    }

    @Test
    public void theTwelfthPageChangeShowsTheInterstitial() throws Exception {
        final FullInfoOfPosition detail = openDetail("recipes.json", 0);
        final InterstitialAd shown = detail.interstitialAd;
        // The pager starts at 0, so i % 2 gives 1, 0, 1, ...; every call is a real page change,
        // eleven in all.
        for (int i = 1; i <= 11; i++) {
            detail.viewPager.setCurrentItem(i % 2);
        }
        assertSame(shown, detail.interstitialAd);
        // The twelfth change shows the loaded ad, replaces it with a new InterstitialAd and resets
        // adCounter to 0.
        detail.viewPager.setCurrentItem(0);
        assertFalse(shown.isLoaded());
        assertNotSame(shown, detail.interstitialAd);
        assertEquals(0, detail.adCounter);

        // An interstitial still loading at the twelfth change shows at the next one.
        final InterstitialAd late = new InterstitialAd(detail);
        // This ad is not loaded by the twelfth change, which the loop below reaches again from a
        // count of 0.
        detail.interstitialAd = late;
        for (int i = 1; i <= 12; i++) {
            detail.viewPager.setCurrentItem(i % 2);
        }
        late.loadAd(new AdRequest.Builder().build());
        // The thirteenth change finds the ad loaded, shows it and resets the count.
        detail.viewPager.setCurrentItem(1);
        assertFalse(late.isLoaded());
        assertEquals(0, detail.adCounter);
    }

    @Test
    public void copyPutsHeadingAndDescriptionOnTheClipboard() throws Exception {
        final FullInfoOfPosition detail = openDetail("recipes.json", 2);
        detail.copyButton.performClick();
        final ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Heading, a blank line, then description.
        assertEquals("Lentil Dal\n\nCook red lentils with turmeric until soft, then stir in cumin seeds fried in ghee.", clipboard.getText().toString());
        assertEquals("Data copied successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheImageWithTheTextOrTheTextAlone() throws Exception {
        FullInfoOfPosition detail = openDetail("recipes.json", 0);
        shadowOf(detail).clickMenuItem(R.id.action_share);
        // The started activity is a chooser; the share intent itself is carried in EXTRA_INTENT.
        Intent sent = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Tomato Soup\n\n"));
        // The stream URI points at the bitmap file saved for sharing.
        final File image = new File(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(image.isFile());

        // The image can't be saved: the text goes alone.
        assertTrue(image.delete() && image.mkdir());
        shadowOf(detail).clickMenuItem(R.id.action_share);
        sent = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", sent.getType());

        // The list's home refresh adds a fifth record, whose image asset is missing.
        serve("more.json", "7");
        // The splash downloads nothing this time, since the first openDetail cleared the first-run
        // flag; the new record follows the four stored ones, at position 4.
        detail = openDetail("more.json", 4);
        shadowOf(detail).clickMenuItem(R.id.action_share);
        sent = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Recipe 7\n\nText"));
    }

    @Test
    public void theBannerShowsItsLayoutAndUpAndBackCloseTheScreen() throws Exception {
        FullInfoOfPosition detail = openDetail("recipes.json", 0);
        final RelativeLayout layout = (RelativeLayout) detail.findViewById(R.id.mainLayout);
        // Hidden first, so only the banner's load can make it visible again.
        layout.setVisibility(View.GONE);
        ((AdView) layout.getChildAt(layout.getChildCount() - 1)).loadAd(new AdRequest.Builder().build());
        assertEquals(View.VISIBLE, layout.getVisibility());
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
        assertFalse(detail.interstitialAd.isLoaded());

        // A fresh screen from the same intent checks Back on its own.
        detail = Robolectric.buildActivity(FullInfoOfPosition.class, detail.getIntent()).setup().get();
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertFalse(detail.interstitialAd.isLoaded());
    }
}
