/*
 * Shows the messages of one category in a swipeable pager, with actions to share, favourite and
 * copy the current message, plus ads and an options menu. onCreate runs in this order: it wires
 * the views and listeners, requests a banner and an interstitial ad, reads the Message, CatId and
 * Category extras to set the titles, opens the database through initDatabase, and then starts
 * MessageDetailLoadTask with this activity. loadMessages and readMessage turn CategorySMS rows for
 * categoryId into ContactInfo objects whose email field carries the SMS text. The share and copy
 * actions read that text back from contacts by index. Of the ad callbacks, only onReceiveAd does
 * anything.
 */
package com.sms.bestmessages.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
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
import com.sms.bestmessages.model.ContactInfo;
import com.sms.bestmessages.model.FavouriteMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MessageDetailActivity extends Activity implements
		View.OnClickListener, AdListener {
	/**
	 * Untyped list that the share and copy actions index. Each element is cast to ContactInfo, so
	 * any other type stored here makes those actions throw into their catch blocks.
	 */
	ArrayList contacts;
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
	ViewPager pager;
	private ContactsDbHelper dbHelper;
	public SQLiteDatabase database;
	String message;
	DatabaseAdapter db;

	int count;
	EditText composeText;
	boolean isFavourite;
	long insertedId;
	FavouriteMessage favourite;
	boolean deleted;

	/**
	 * Static, so one value is shared by every instance of this activity. The copy action uses it
	 * as its index into contacts.
	 */
	static int currentPosition;
	static String pageCounter;
	private AdView adView;
	private InterstitialAd interstitialAd = null;

	/**
	 * createIfNotExists runs before getWritableDatabase so the database exists before it is
	 * opened. If it throws an IOException, database and db stay unset, because onCreate only
	 * prints the error.
	 */
	private void initDatabase() throws IOException {
		dbHelper = ContactsDbHelper.getInstance(this);
		dbHelper.createIfNotExists();
		
		database = dbHelper.getWritableDatabase();
		db = new DatabaseAdapter(this);
	}

	/**
	 * Maps the cursor's current row without moving the cursor. The second setName call replaces
	 * the first, so the name ends up holding the Cat_Id value. The SMS text goes into email, which
	 * share and copy read back through getEmail. A null cursor returns null.
	 */
	public ContactInfo readMessage(Cursor cursor) {
		if (cursor == null)
			return null;
		ContactInfo contactinfo = new ContactInfo();
		contactinfo.setName(cursor.getString(cursor
				.getColumnIndex("_id")));
		contactinfo.setName(cursor.getString(cursor
				.getColumnIndex("Cat_Id")));
		contactinfo.setEmail(cursor.getString(cursor
				.getColumnIndex("SMS")));

		return contactinfo;
	}

	@Override
	public void onReceiveAd(Ad ad) {
		// The interstitial is assigned in onCreate before this listener is registered, so it is
		// never null when this callback runs. show() is called only when isReady() returns true.
		if (interstitialAd.isReady()) {
			interstitialAd.show();
		}

	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode ec) {

	}

	/**
	 * Projection used by loadMessages. readMessage looks up each of these names with
	 * getColumnIndex, so the two lists must match.
	 */
	public String[] getColumns() {
		return new String[] { "_id", "Cat_Id",
				"SMS" };
	}

	/**
	 * Reads CategorySMS rows for categoryId into ContactInfo objects, in cursor order. With
	 * categoryId "7", the selection is Cat_Id=? bound to {"7"}. With a null categoryId, the
	 * selection is null and every row of the table comes back. An empty result gives an empty
	 * list, never null.
	 */
	public ArrayList loadMessages() {

		String category = null;
		String[] categoryArgs = null;
		if (categoryId != null) {
			// bound as an argument so the id cannot alter the query
			category = "Cat_Id" + "=?";
			categoryArgs = new String[] { categoryId };
		} else {
			Log.d("SMSCategoryActivity", "Category ID NULL");
		}
		Cursor cursor = this.database.query("CategorySMS",
				getColumns(), category, categoryArgs, null, null, null);
		ArrayList<ContactInfo> contactList = new ArrayList<ContactInfo>();
		// moveToFirst returns false on an empty cursor, which skips the loop entirely.
		if (cursor != null && cursor.moveToFirst()) {
			for (; !cursor.isAfterLast();) {
				contactList.add(readMessage(cursor));
				cursor.moveToNext();
			}

		}
		// The cursor is closed only after the loop, once every row has been copied into a
		// ContactInfo.
		if (cursor != null)
			cursor.close();

		return contactList;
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
	 * Each action sits inside a catch-all, so an empty list, an out-of-range index or a failed
	 * cast only prints a stack trace.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.share_icon:
			try {
				// Share uses the pager's current page as its index into contacts.
				String message_body = ((ContactInfo) contacts.get(pager
						.getCurrentItem())).getEmail();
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
				// Favouriting is done by MessageDetailSaveTask, which receives this activity so it
				// can reach the activity's fields.
				new MessageDetailSaveTask(this).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.copy_icon:
			try {

				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(MessageDetailActivity.CLIPBOARD_SERVICE);
				// Unlike share, copy indexes contacts with the static currentPosition rather than
				// the pager's current item.
				android.content.ClipData clip = android.content.ClipData
						.newPlainText(
								"label",
								((ContactInfo) contacts.get(currentPosition))
										.getEmail());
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
		// Window features must be requested before content is set, so the action bar feature comes
		// before super.onCreate and setContentView. The getActionBar calls below depend on it.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_detail_activity);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		categoryView = (TextView) findViewById(R.id.messageCategory);
		countView = (TextView) findViewById(R.id.count);
		shareButton = (ImageView) findViewById(R.id.share_icon);
		favButton = (ToggleButton) findViewById(R.id.fav_icon);
		copyButton = (ImageView) findViewById(R.id.copy_icon);
		shareButton.setOnClickListener(this);
		favButton.setOnClickListener(this);
		copyButton.setOnClickListener(this);
		pager = (ViewPager) findViewById(R.id.viewPager);
		pager.setOnTouchListener(new MessageDetailTouchListener(this));
		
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
		// The listener is set only after interstitialAd is assigned, which the check in
		// onReceiveAd(Ad) relies on.
		interstitialAd.setAdListener(this);
		AdRequest adRequestI = new AdRequest();
		adRequestI.addTestDevice("xt1033-TA933037GR");
		interstitialAd.loadAd(adRequestI);

		message = getIntent().getStringExtra("Message");
		categoryId = getIntent().getStringExtra("CatId");
		category = getIntent().getStringExtra("Category");
		// A Category extra becomes the title as-is. Otherwise a default title and subtitle are
		// shown, and categoryName is looked up in AppConfig.cache by categoryId. On a cache miss,
		// categoryName stays null.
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
		categoryView.setText(categoryName);

		textAnimation = AnimationUtils.loadAnimation(this,
				R.anim.textview_animation);
		fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		// The database is opened before the load task starts. The load task and the query code
		// both read it through this activity.
		try {
			initDatabase();
		} catch (IOException e) {

			e.printStackTrace();
		}
		new MessageDetailLoadTask (this).execute();
		favButton.setOnCheckedChangeListener(new MessageDetailCheckedListener(this));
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

		// Shares the store link as plain text through a chooser.
		case R.id.action_share_link:
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");

			share.putExtra(Intent.EXTRA_TEXT, AppConfig.storeUrl);
			startActivity(Intent.createChooser(share, "Share"));

			return true;

		// Tries the rate_app_link URI first and falls back to the rate_app URI when no installed
		// activity can handle the first. The more-apps case below follows the same pattern.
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
			Uri uri2 = Uri.parse(getResources().getString(
					R.string.more_apps_link));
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
			// The left icon feature is requested before setContentView, as window features must
			// be, and its drawable is applied after show. The EditText is kept in composeText, and
			// the save and cancel listeners receive this activity and the dialog.
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
			dialog.setContentView(R.layout.customdialog);
			dialog.setTitle("Compose Message");
			composeText = (EditText) dialog.findViewById(R.id.editText1);
			Button add_btn = (Button) dialog.findViewById(R.id.btn_save);
			add_btn.setOnClickListener(new MessageDetailAddClickListener(this, dialog));
			Button cancel_btn = (Button) dialog.findViewById(R.id.btn_cancel);
			cancel_btn.setOnClickListener(new MessageDetailDismissClickListener(this, dialog));

			dialog.show();
			dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
					R.drawable.launcher_icon);
			return true;

		// The up arrow enabled in onCreate simply finishes this activity.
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
