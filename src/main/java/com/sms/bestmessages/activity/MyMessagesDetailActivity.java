/*
 * Shows the user's own saved messages in a swipeable pager, with the same share, favourite and
 * copy actions, ads and options menu as the category detail screen. onCreate wires the views and
 * listeners, requests a banner and an interstitial ad, and reads the intent extras. It then opens
 * the database through initDatabase and starts MessageLoadTask with this activity. The actions
 * index the messages list by the static currentPosition and cast each element to Post. Favourite
 * clicks run PostDetailTask, and the header text is fixed to My Messages.
 */
package com.sms.bestmessages.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.sms.bestmessages.R;
import com.sms.bestmessages.config.AppConfig;
import com.sms.bestmessages.database.ContactsDbHelper;
import com.sms.bestmessages.database.DatabaseAdapter;
import com.sms.bestmessages.model.FavouriteMessage;
import com.sms.bestmessages.model.Post;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MyMessagesDetailActivity extends Activity implements
		View.OnClickListener, AdListener {

	private TextView categoryView;
	TextView countView;
	private ImageView shareButton;
	ToggleButton favButton;
	private ImageView copyButton;
	Animation textAnimation;
	private String categoryId;
	String categoryName;

	private String category;
	private ActionBar actionBar;
	private Animation fadeInAnimation;
	ViewPager viewPager;
	private ContactsDbHelper dbHelper;
	public SQLiteDatabase database;
	String message;
	DatabaseAdapter dbAdapter;

	EditText composeText;
	boolean isFavourite;
	long insertedId;
	FavouriteMessage favourite;
	boolean deleted;

	/**
	 * Static, so the value is shared across instances. Share and copy both use it as their index
	 * into messages.
	 */
	static int currentPosition;
	/**
	 * Untyped list whose elements are cast to Post by share and copy. A wrong type or an
	 * out-of-range index only reaches their catch blocks.
	 */
	ArrayList messages;
	private AdView adView;
	private InterstitialAd interstitialAd = null;

	/**
	 * Creates the helper's database if needed before opening it for writing. onCreate has already
	 * built a DatabaseAdapter, so this call replaces it with a new one.
	 */
	private void initDatabase() throws IOException {
		dbHelper = ContactsDbHelper.getInstance(this);
		dbHelper.createIfNotExists();

		database = dbHelper.getWritableDatabase();
		dbAdapter = new DatabaseAdapter(this);
	}

	@Override
	public void onReceiveAd(Ad ad) {
		// interstitialAd is assigned before this listener is set in onCreate, so it is not null
		// here. show() runs only when isReady() returns true.
		if (interstitialAd.isReady()) {
			interstitialAd.show();
		}

	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode ec) {

	}

	@Override
	public void onPresentScreen(Ad ad) {

	}

	@Override
	public void onDismissScreen(Ad ad) {

	}

	@Override
	public void onLeaveApplication(Ad ad) {

	}

	/**
	 * Every branch is wrapped in a catch-all, so a failure in any action prints a stack trace
	 * instead of reaching the caller.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.share_icon:
			try {
				// The text shared, and the text copied below, is whatever Post.getTimeStamp
				// returns for the element at currentPosition.
				String message_body = ((Post) messages.get(currentPosition))
						.getTimeStamp();
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");

				share.putExtra(Intent.EXTRA_TEXT, message_body.toString());
				startActivity(Intent.createChooser(share, "Share"));

			} catch (Exception e) {

				e.printStackTrace();
			}
			break;
		case R.id.fav_icon:
			try {
				// PostDetailTask receives this activity so it can reach the activity's fields. The
				// empty Void array is passed because the task takes no input.
				new PostDetailTask(this).execute(new Void[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.copy_icon:
			try {

				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(MyMessagesDetailActivity.CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData
						.newPlainText("label",
								((Post) messages.get(currentPosition))
										.getTimeStamp());
				clipboard.setPrimaryClip(clip);
				Toast.makeText(this, "Message copied to clipboard",
						Toast.LENGTH_SHORT).show();
			} catch (Exception e) {

				e.printStackTrace();
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The action bar feature must be requested before super.onCreate and setContentView, since
		// window features cannot be added once content exists.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_detail_activity);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		categoryView = (TextView) findViewById(R.id.messageCategory);
		countView = (TextView) findViewById(R.id.count);
		shareButton = (ImageView) findViewById(R.id.share_icon);
		favButton = (ToggleButton) findViewById(R.id.fav_icon);
		// The toggle starts with the favourite_on background before any listener is attached.
		favButton.setBackgroundResource(R.drawable.favourite_on);
		copyButton = (ImageView) findViewById(R.id.copy_icon);
		dbAdapter = new DatabaseAdapter(this);
		shareButton.setOnClickListener(this);
		favButton.setOnClickListener(this);
		copyButton.setOnClickListener(this);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setOnTouchListener(new MyMessagesTouchListener(this));

		adView = new AdView(this, AdSize.BANNER, AppConfig.adUnitId);
		LinearLayout parentView = (LinearLayout) findViewById(R.id.adsContainerInPostView2);
		parentView.addView(adView);
		// Initiate a generic request to load it with an ad
		AdRequest bannerRequest = new AdRequest();
		Set<String> keywords2 = new HashSet<String>();
		keywords2.add("game");
		keywords2.add("dating");
		keywords2.add("money");
		keywords2.add("girl");
		bannerRequest.addKeywords(keywords2);
		bannerRequest.addTestDevice("1B9A3F39F87565E0CD0F365A1030AB1B");
		adView.loadAd(bannerRequest);
		// //////////////////////////////////// Intersitial Ad

		interstitialAd = new InterstitialAd(this, "");
		interstitialAd.setAdListener(this);
		AdRequest adRequestI = new AdRequest();
		adRequestI.addTestDevice("xt1033-TA933037GR");
		interstitialAd.loadAd(adRequestI);

		message = getIntent().getStringExtra("Message");
		categoryId = getIntent().getStringExtra("CatId");
		category = getIntent().getStringExtra("Category");
		// A Category extra sets the title directly. Otherwise a default title and subtitle are
		// shown, and categoryName is looked up in AppConfig.cache by categoryId.
		if (getIntent().getStringExtra("Category") != null) {

			getActionBar().setTitle(getIntent().getStringExtra("Category"));
		} else {
			try {

				actionBar = getActionBar();
				actionBar.setTitle(getResources().getString(
						R.string.actionbar_title));
				actionBar.setSubtitle(getResources().getString(
						R.string.actiobar_subtitle));

				if (categoryName == null) {
					if (AppConfig.cache.get(categoryId) != null) {
						categoryName = (String) AppConfig.cache.get(categoryId);
					}
				} else {
					categoryName = category;
				}
			} catch (Exception e) {

				e.printStackTrace();
			}
		}

		// The header always reads My Messages, whatever categoryName resolved to above.
		categoryView.setText("My Messages");

		textAnimation = AnimationUtils.loadAnimation(this,
				R.anim.textview_animation);
		fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		try {
			initDatabase();
		} catch (IOException e) {

			e.printStackTrace();
		}
		// Loading starts only after initDatabase, so the task runs against the opened database.
		// The checked listener on the toggle is attached after the task is started.
		new MessageLoadTask(this).execute(new Void[0]);
		favButton.setOnCheckedChangeListener(new MyMessagesCheckedListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.test, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_share_link:
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");

			share.putExtra(Intent.EXTRA_TEXT, AppConfig.storeUrl);
			startActivity(Intent.createChooser(share, "Share"));

			return true;

		// Tries the rate_app_link URI and falls back to rate_app on ActivityNotFoundException. The
		// more-apps case uses the same fallback.
		case R.id.action_rate:
			Uri uri = Uri.parse(getResources().getString(
					R.string.rate_app_link));
			Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goMarket);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(getResources().getString(R.string.rate_app))));
			}
			return true;
		case R.id.action_more_apps:
			Uri uri2 = Uri.parse(getResources()
					.getString(R.string.more_apps_link));
			Intent goMarket2 = new Intent(Intent.ACTION_VIEW, uri2);
			try {
				startActivity(goMarket2);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(getResources().getString(R.string.more_apps))));
			}

			return true;
		case R.id.action_settings:

			Toast.makeText(this,
					getResources().getString(R.string.about_us),
					Toast.LENGTH_SHORT).show();
			return true;

		case R.id.action_compose:
			// The left icon feature is requested before setContentView, and its drawable is set
			// after show. The EditText is stored in composeText, and the save and cancel listeners
			// get this activity and the dialog.
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
			dialog.setContentView(R.layout.customdialog);
			dialog.setTitle("Compose Message");
			composeText = (EditText) dialog.findViewById(R.id.editText1);
			Button add_btn = (Button) dialog.findViewById(R.id.btn_save);
			add_btn.setOnClickListener(new MyMessagesAddClickListener(this, dialog));
			Button cancel_btn = (Button) dialog.findViewById(R.id.btn_cancel);
			cancel_btn.setOnClickListener(new MyMessagesDismissClickListener(this, dialog));

			dialog.show();
			dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
					R.drawable.launcher_icon);
			return true;

		// The up arrow enabled in onCreate just finishes this activity.
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}
