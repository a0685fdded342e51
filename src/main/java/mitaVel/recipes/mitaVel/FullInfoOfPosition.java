/*
 * Detail screen that pages through MainActivity's static records list, starting at the index
 * passed in the POSITION extra. A ViewPager shows the records; Next and Previous step
 * currentPosition and hide themselves at either end, while Copy and the share menu item send the
 * current record's heading and description. PagerChangeListener keeps currentPosition and the
 * buttons in step with swipes and counts page changes toward showing the interstitial, which
 * loadInterstitial replaces after each show. A smart banner is added to the main layout, which
 * AdLayoutListener makes visible once the banner loads.
 */
package mitaVel.recipes.mitaVel;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FullInfoOfPosition extends Activity implements View.OnClickListener {
	ViewPager viewPager;
	ArrayList infoList;
	Button nextButton,copyButton,previousButton;
	InterstitialAd interstitialAd;
	/**
	 * adCounter counts page changes and PagerChangeListener compares it with adInterval, so with
	 * 12 the interstitial is tried from the twelfth page change until it shows.
	 */
	int adCounter=0,adInterval=12;
	int currentPosition;
	/**
	 * Replaces the interstitialAd field with a fresh instance and starts its load;
	 * PagerChangeListener calls it again after each show so a new ad can become ready.
	 */
	public final void loadInterstitial() {
		AdRequest adRequest= new AdRequest.Builder().build();

		interstitialAd = new InterstitialAd(FullInfoOfPosition.this);
		interstitialAd.setAdUnitId(InfoApplication.interstitialAdUnitId);
		interstitialAd.setAdListener(new AdStateListener());
		interstitialAd.loadAd(adRequest);
	}
	@Override
	public void onBackPressed() {
		// The default handling runs first and begins finishing this activity; the interstitial
		// then shows only if it has already loaded.
		super.onBackPressed();
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
	@Override
	public void onClick(View v) {
		// Next moves one page forward and always re-shows Previous, since a page now lies behind.
		if (v == nextButton) {

			Animation anim = AnimationUtils.loadAnimation(this, R.anim.wave_scale1);
			nextButton.startAnimation(anim);
			previousButton.setVisibility(View.VISIBLE);
			// With 10 records: at position 8 a click moves to 9 and, because 9 >= 9, hides Next;
			// at 9 the page stays on the last item and Next is hidden.
			if (currentPosition >= infoList.size()-1 ) {
				viewPager.setCurrentItem(infoList.size()-1);
				nextButton.setVisibility(View.INVISIBLE);
			} else {
				currentPosition++;
				viewPager.setCurrentItem(currentPosition);
				if (currentPosition >= infoList.size()-1) {
					nextButton.setVisibility(View.INVISIBLE);
				}
			}
		}
		if (v == previousButton) {
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.wave_scale1);
			previousButton.startAnimation(anim);
			nextButton.setVisibility(View.VISIBLE);
			// Mirror of Next: at position 1 a click moves to 0 and hides Previous; at 0 it stays
			// on the first page.
			if (currentPosition <= 0 ) {
				viewPager.setCurrentItem(0);
				previousButton.setVisibility(View.INVISIBLE);
			} else {
				currentPosition--;
				viewPager.setCurrentItem(currentPosition);
				if (currentPosition <= 0) {
					previousButton.setVisibility(View.INVISIBLE);
				}
			}
		}
		if (v == copyButton) {
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.wave_scale1);
			copyButton.startAnimation(anim);
			ClipboardManager clipboard = (ClipboardManager) this
					.getSystemService(Context.CLIPBOARD_SERVICE);
			// Uses the pager's current page rather than currentPosition, joining heading and
			// description with a blank line.
			clipboard.setText(((InfoRecord)infoList.get(viewPager.getCurrentItem())).getHeading().trim()+"\n\n"+((InfoRecord)infoList.get(viewPager.getCurrentItem())).getDescription().trim());
			Toast.makeText(FullInfoOfPosition.this, R.string._data_copied_sucessfully, Toast.LENGTH_SHORT).show();
		}

	}


	@Override
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_full_info_position);
		loadInterstitial();
		// Banner setup errors are swallowed so the screen still opens without an ad.
		try {
			AdView adView = new AdView(this);

			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(InfoApplication.bannerAdUnitId);

			RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
			layout.addView(adView);
			AdRequest adRequest= new AdRequest.Builder().build();

			adView.setAdListener(new AdLayoutListener(layout));
			adView.loadAd(adRequest);
		} catch (Exception e) {

		}
		
		ActionBar actionBar=getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.header));
		// Looks up the platform's "up" arrow view by name and tints its drawable white; an id of 0
		// means no such view exists, and the tint is skipped.
		int upViewId = getResources().getIdentifier("up", "id", "android");
		if (upViewId > 0) {
			ImageView upView = findViewById(upViewId);
			upView.getDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
		} 
		// POSITION is set by MainActivity.onItemClick, and infoList is the same static list
		// MainActivity fills in onResume, so this screen depends on that list being filled first.
		int pos=getIntent().getExtras().getInt("POSITION");
		infoList=MainActivity.records;

		viewPager = (ViewPager) findViewById(R.id.view_pager);
		RecipePagerAdapter adapter = new RecipePagerAdapter(this,infoList);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(pos);

		previousButton = (Button) findViewById(R.id.btnPrevious);
		copyButton = (Button) findViewById(R.id.btnCopy);
		nextButton = (Button) findViewById(R.id.btnNext);

		previousButton.setOnClickListener(FullInfoOfPosition.this);
		copyButton.setOnClickListener(FullInfoOfPosition.this);
		nextButton.setOnClickListener(FullInfoOfPosition.this);
		// currentPosition must match the starting page so the first button click steps from the
		// right place; with a single record both buttons end up hidden.
		currentPosition=pos;
		if (pos >= infoList.size()-1 ) {
			nextButton.setVisibility(View.INVISIBLE);
		}
		if (pos <= 0){
			previousButton.setVisibility(View.INVISIBLE);
		}
		// Attached after setCurrentItem(pos), so the initial page is not counted toward adCounter.
		viewPager.setOnPageChangeListener(new PagerChangeListener(this));
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = new MenuInflater(FullInfoOfPosition.this);
		menuInflater.inflate(R.menu.list_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		Intent share;
		Bitmap bitmap;
		File shareImage;
		switch (item.getItemId()) {
		case android.R.id.home:
			// finish runs first, so the activity closes whatever isLoaded() returns.
			finish();
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			break;
		case R.id.action_share:
			try {
				// Opens the asset named by the record's imagepath plus ".PNG"; a missing asset, an
				// undecodable image or a failed save all end in the IOException branch, which
				// shares the text alone.
				InputStream istr = getAssets().open(((InfoRecord)infoList.get(viewPager.getCurrentItem())).getImagePath().trim()+".PNG");

				bitmap = BitmapFactory.decodeStream(istr);
				istr.close();

				// Every share reuses the file name bridge.png, so each one overwrites the last.
				shareImage = AppUtils.saveBitmap("bridge.png",bitmap,this);
				if (shareImage == null) {
					throw new IOException("Image not saved");
				}
				Uri path = Uri.fromFile(shareImage);

				Intent i = new Intent();
				i.setAction(Intent.ACTION_SEND);
				i.setType("image/*");
				i.putExtra(Intent.EXTRA_SUBJECT,"");
				i.putExtra(Intent.EXTRA_TEXT,(((InfoRecord)infoList.get(viewPager.getCurrentItem())).getHeading().trim()+"\n\n"+((InfoRecord)infoList.get(viewPager.getCurrentItem())).getDescription().trim())+"\n\n\nFind App From Here \n https://play.google.com/store/apps/details?id="+getPackageName());
				i.putExtra(Intent.EXTRA_STREAM, path);

				startActivity(Intent.createChooser(i, "Share Via"));
			}catch (IOException e) {
				e.printStackTrace();
				share=new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_SUBJECT,"");
				share.putExtra(Intent.EXTRA_TEXT,(((InfoRecord)infoList.get(viewPager.getCurrentItem())).getHeading().trim()+"\n\n"+((InfoRecord)infoList.get(viewPager.getCurrentItem())).getDescription().trim())+"\n\n\nFind App From Here \n https://play.google.com/store/apps/details?id="+getPackageName());
				startActivity(Intent.createChooser(share, "Share Via"));
			}
			break;
		default:
			// Any other item falls to the default handling, whose result is returned.
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}
	


}
