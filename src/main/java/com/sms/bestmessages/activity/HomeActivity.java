/*
 * Hosts the home screen: an action bar with four tabs over a ViewPager, a banner ad and an options
 * menu. onCreate builds the pager adapter, starts HomeAdapterTask and hooks HomePageChangeListener
 * to the pager. It then adds the tabs, all sharing one TabSelectListener. The compose item opens a
 * dialog whose save, cancel and share buttons each get a listener holding this activity and the
 * dialog. Each onStart records a launch with RateManager and then asks it whether to prompt.
 */
package com.sms.bestmessages.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.sms.bestmessages.R;
import com.sms.bestmessages.adapter.MainPagerAdapter;
import com.sms.bestmessages.config.AppConfig;
import com.sms.bestmessages.rating.RateManager;

import java.util.HashSet;
import java.util.Set;

/**
 * 
 * MAIN ACTIVITY . LOADS CATEGORIES, FAVOURITES, ALL MESSAGES AND SMILES. 
 * EACH OF THE ABOVE SCREENS ARE LOADED IN THE VIEWPAGER. 
 * COMPOSE ACTIONBAR ITEM GIVES THE USER THE OPTION TO EXPLICITLY CREATE, SAVE AND SHARE HIS OWN MESSAGE.
 *
 */
@SuppressLint("NewApi")
public class HomeActivity extends FragmentActivity {

	ActionBar actionBar;
	EditText composeText;	
	ViewPager pager;
	MainPagerAdapter pagerAdapter;
	private AdView adView;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or requesting the action bar feature throws.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.home_layout);

		pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		// The task receives this activity; pagerAdapter is already built when it starts.
		new HomeAdapterTask(this).execute();
		pager.setOnPageChangeListener(new HomePageChangeListener(this));
		actionBar = getActionBar();
		actionBar.setTitle(getResources().getString(R.string.actionbar_title));
		actionBar.setSubtitle(getResources().getString(
				R.string.actiobar_subtitle));
		
		// Tab mode is set before the tabs are added, so they appear as action bar tabs.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		adView = new AdView(this, AdSize.BANNER, AppConfig.adUnitId);
		LinearLayout layout = (LinearLayout) findViewById(R.id.adsContainerInPostView2); 
		layout.addView(adView);
		AdRequest adRequest = new AdRequest();
		Set<String> keywords = new HashSet<String>();
		keywords.add("game");
		keywords.add("dating");
		keywords.add("money");
		keywords.add("girl");

		adRequest.addKeywords(keywords);
		adRequest.addTestDevice("1B9A3F39F87565E0CD0F365A1030AB1B");
		adView.loadAd(adRequest);
		// One listener instance serves all four tabs. Tab positions follow the order added: 0
		// categories, 1 favourites, 2 messages, 3 smiles.
		TabSelectListener tabselectListener = new TabSelectListener(this);

		ActionBar.Tab tab = actionBar
				.newTab()
				.setText("  CATEGORIES")
				.setIcon(R.drawable.t1)
				.setTabListener(tabselectListener);

		actionBar.addTab(tab);



		ActionBar.Tab tab1 = actionBar
				.newTab()
				.setText("  FAVOURITES")
				.setIcon(R.drawable.t2)
				.setTabListener(tabselectListener);

		actionBar.addTab(tab1);

		ActionBar.Tab tab2 = actionBar
				.newTab()
				.setText("  MESSAGES")
				.setIcon(R.drawable.t3)
				.setTabListener(tabselectListener);

		actionBar.addTab(tab2);

		ActionBar.Tab tab4 = actionBar
				.newTab()
				.setText("  SMILES")
				.setIcon(R.drawable.t4)
				.setTabListener(tabselectListener);

		actionBar.addTab(tab4);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		// The banner is destroyed before super.onDestroy; adView is null if onCreate stopped
		// before creating it.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.action_compose: {
			Dialog composeDialog = new Dialog(HomeActivity.this);
			composeDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
			composeDialog.setContentView(R.layout.customdialog);
			composeDialog.setTitle("Compose Message");

			// Stored in a field rather than a local; the three listeners below each get this
			// activity and the dialog.
			composeText = (EditText) composeDialog.findViewById(R.id.editText1);

			Button composeButton = (Button) composeDialog
					.findViewById(R.id.btn_save);
			composeButton.setOnClickListener(new HomeAddMessageClickListener(this,composeDialog));

			Button cancelButton = (Button) composeDialog
					.findViewById(R.id.btn_cancel);
			cancelButton.setOnClickListener(new HomeDismissClickListener(this,composeDialog));

			Button shareComposedButton = (Button) composeDialog
					.findViewById(R.id.btn_share);
			shareComposedButton.setOnClickListener(new WhatsAppShareClickListener(this,composeDialog));

			composeDialog.show();
			composeDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
					R.drawable.launcher_icon);

			return true;
		}

		// If no activity handles the more_apps_link URI, the more_apps URI is opened instead.
		case R.id.action_more_apps: {
			Uri myLink = Uri.parse(getResources().getString(
					R.string.more_apps_link));
			Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, myLink);
			try {
				startActivity(moreAppsIntent);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(getResources().getString(R.string.more_apps))));
			}
			return true;
		}
		case R.id.action_rate: {

			Uri myLink = Uri.parse(getResources().getString(
					R.string.rate_app_link));
			Intent rateIntent = new Intent(Intent.ACTION_VIEW, myLink);
			try {
				startActivity(rateIntent);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(getResources().getString(R.string.rate_app))));
			}
			return true;
		}
		case R.id.action_share_link: {

			Intent shareLinkIntent = new Intent(Intent.ACTION_SEND);
			shareLinkIntent.setType("text/plain");
			shareLinkIntent
					.putExtra(Intent.EXTRA_TEXT, AppConfig.storeUrl);
			startActivity(Intent.createChooser(shareLinkIntent, "Share"));
			return true;

		}
		case R.id.action_settings: {
			Toast.makeText(HomeActivity.this,
					getResources().getString(R.string.about_us),
					Toast.LENGTH_SHORT).show();
			return true;
		}

		// Both search ids return false, so the item is not consumed here and normal menu
		// processing continues.
		case R.id.search:
		case R.id.action_search: {

			return false;
		}

		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
    protected void onStart() {
        // onStart runs each time the screen becomes visible. On every return to this screen a
        // launch is recorded first and the prompt check runs after it.
        super.onStart();

        RateManager.onLaunch(this);
        RateManager.promptIfDue(this);
    }
	@Override
	protected void onResume() {
		super.onResume();
	}

	

}
