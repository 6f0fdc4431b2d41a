/*
 * Shows favourite messages in a swipeable pager and lets the user share, copy, unfavourite or
 * compose a message from the current page. onCreate wires the views and listeners, requests a
 * banner ad and an interstitial, and resolves the category title. It then opens the database
 * through initDatabase and starts FavouriteLoadTask. The share and copy buttons read the list
 * messages at the static index position, and any failure there is caught and only printed. The
 * favourite toggle starts FavouriteSaveTask on click and also reports each checked-state change to
 * FavouriteCheckedListener.
 */
package com.sms.bestmessages.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * SHOWS FAVOURITE MESSAGES IN A VIEW PAGER.
 * CONTAINS EXPLICIT LOGIC FOR COMPOSING, SHARING, COPYING AND FAVOURITING MESSAGES.
 *
 */
public class FavouriteDetailActivity extends Activity implements OnClickListener,AdListener {
	
	/**
	 * Writable handle opened in initDatabase; it stays null if ContactsDbHelper throws before
	 * getWritableDatabase returns.
	 */
	public SQLiteDatabase database;
	EditText composeText;
	private ActionBar actionBar;
	private TextView categoryView;
	private ImageView shareButton,copyButton;
	ToggleButton favouriteButton;
	private ContactsDbHelper databaseHelper;
	private String categoryId;
	String categoryName;
	private String categoryExtra;
	long insertedId;
	String messageText;
	DatabaseAdapter db;
	/**
	 * Raw list whose elements share and copy cast to FavouriteMessage when they read them.
	 */
	ArrayList messages;
	Animation textAnimation;
	TextView countView;

	boolean isFavourite;
	com.sms.bestmessages.model.FavouriteMessage favourite;
	private Animation fadeInAnimation;
	/**
	 * Static, so one page index is shared by every instance of this activity; share and copy use
	 * it as the index into messages.
	 */
	static int position;
	ViewPager pager;
	private AdView adView;
	private InterstitialAd interstitial = null;
	boolean deleted;

	/**
	 * Gets the shared helper, creates the database if needed and opens it for writing, then builds
	 * a fresh DatabaseAdapter that replaces the one made earlier in onCreate.
	 */
	private void initDatabase() throws IOException {
		databaseHelper = ContactsDbHelper.getInstance(this);
		databaseHelper.createIfNotExists();
		database = databaseHelper.getWritableDatabase();
		db = new DatabaseAdapter(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The action bar feature must be requested before any content is set, so this comes ahead
		// of super.onCreate and setContentView; requesting it later throws.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_detail_activity);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		categoryView = (TextView) findViewById(R.id.messageCategory);
		countView = (TextView) findViewById(R.id.count);
		shareButton = (ImageView) findViewById(R.id.share_icon);
		favouriteButton = (ToggleButton) findViewById(R.id.fav_icon);
		// The toggle is drawn with the on background from the start.
		favouriteButton.setBackgroundResource(R.drawable.favourite_on);
		copyButton  = (ImageView) findViewById(R.id.copy_icon);
		db = new DatabaseAdapter(this);
		shareButton.setOnClickListener(this);
		favouriteButton.setOnClickListener(this);
		copyButton.setOnClickListener(this);
		pager = (ViewPager) findViewById(R.id.viewPager);
		// Touches on the pager go to FavouriteTouchListener, which is given this activity.
		pager.setOnTouchListener(new FavouriteTouchListener(this)); 
		
		// The banner is created in code and added to the layout's ad container.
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
		
		interstitial = new InterstitialAd(this,"");
	     // Only the interstitial gets this activity as its listener; the banner gets none, so
	     // onReceiveAd reports the interstitial.
	     interstitial.setAdListener(this);
	     AdRequest adRequest1 = new AdRequest();
	     adRequest1.addTestDevice("xt1033-TA933037GR");
	     interstitial.loadAd(adRequest1);

		// Message and CatId are stored. When Category is present, it becomes the action bar title
		// and the default title and subtitle are skipped.
		Intent extractionIntent = getIntent();
		 messageText = extractionIntent.getStringExtra("Message");
		 categoryId = extractionIntent.getStringExtra("CatId");
		 categoryExtra = getIntent().getStringExtra("Category");
		
		if (getIntent().getStringExtra("Category") != null) {
			getActionBar().setTitle(
					getIntent().getStringExtra("Category"));
		}

		else {

			try {
				actionBar = getActionBar();
				actionBar.setTitle(getResources().getString(
						R.string.actionbar_title));
				actionBar.setSubtitle(getResources().getString(
						R.string.actiobar_subtitle));

				if (categoryName != null) {
					categoryName = "My Messages";
					
				}

				else if (AppConfig.lookup.get(categoryId) != null) {
					// Reached when AppConfig.lookup has an entry for categoryId, and that cached
					// name becomes the label; a categoryId with no entry leaves categoryName null.
					String cachedName = (String) AppConfig.lookup.get(categoryId);
					if (cachedName != null) {
						categoryName = cachedName;
					}

					else {
						categoryName = "My Messages";
					}
				}
				
			} catch (Exception e) {

				e.printStackTrace();

			}
		}

		// Any path that resolved no name, for example a CatId missing from lookup, shows My
		// Messages.
		if (categoryName != null) {
			categoryView.setText(categoryName);
			
		}

		else {
			categoryView.setText("My Messages");
			
		}
		
		textAnimation = AnimationUtils.loadAnimation(this,
				R.anim.textview_animation);
		fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);

		// An IOException is only printed, and the load task below is still started.
		try {
			initDatabase();

		} catch (IOException e) {

			e.printStackTrace();
		}
		
		// Loading is started after initDatabase has run.
		new FavouriteLoadTask(this).execute();

		// A tap on the toggle runs onClick, which starts FavouriteSaveTask, and also fires this
		// listener as the checked state flips.
		favouriteButton
		.setOnCheckedChangeListener(new FavouriteCheckedListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.test, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// Each compose tap builds a new dialog; composeText is kept in a field, and the save and
		// cancel listeners receive both this activity and the dialog.
		case R.id.action_compose: {
			Dialog composeDialog = new Dialog(FavouriteDetailActivity.this);
			composeDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
			composeDialog.setContentView(R.layout.customdialog);
			composeDialog.setTitle("Compose Message");

			composeText = (EditText) composeDialog.findViewById(R.id.editText1);

			Button composeButton = (Button) composeDialog
					.findViewById(R.id.btn_save);
			composeButton.setOnClickListener(new SaveFavouriteClickListener(this,composeDialog));

			Button cancelButton = (Button) composeDialog
					.findViewById(R.id.btn_cancel);
			cancelButton.setOnClickListener(new CancelFavouriteClickListener(this,composeDialog));

			composeDialog.show();
			// The left icon drawable is set after the dialog is shown.
			composeDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
					R.drawable.launcher_icon);

			return true;
		}

		case R.id.action_more_apps: {
			// Tries the more_apps_link URI first and, if no activity can handle it, opens the
			// more_apps URI instead.
			Uri myLink = Uri.parse(getResources()
					.getString(R.string.more_apps_link));
			Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, myLink);
			try {
				startActivity(moreAppsIntent);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse(getResources()
								.getString(R.string.more_apps))));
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
			Toast.makeText(FavouriteDetailActivity.this,
					getResources().getString(R.string.about_us),
					Toast.LENGTH_SHORT).show();

			return true;
		}

		// The up arrow enabled in onCreate arrives as android.R.id.home and just closes this
		// screen.
		case android.R.id.home: {

			finish();

			return true;
		}

		
		}
		
			
		// Items not matched above go to the default handling.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	

	@Override
	public void onReceiveAd(Ad arg0) {
		// Shows the interstitial as soon as it reports loaded, if it is ready.
		if (interstitial.isReady()) {
        	interstitial.show();
        }
		
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		
	}

	@Override
	public void onPresentScreen(Ad arg0) {
		
	}

	@Override
	public void onDismissScreen(Ad arg0) {
		
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
		
	}


	@Override
	public void onClick(View v) {
switch (v.getId()) 
		
		{
		
		case R.id.share_icon:
		{
			try
			{
				// An index outside messages, or a messages list still null, throws inside the try,
				// so the tap only prints a trace.
				FavouriteMessage message = (FavouriteMessage) messages
						.get(position);
				String share = message.getMessage();

				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, share.toString());
				startActivity(Intent.createChooser(shareIntent, "Share"));
	
			}
			
			catch (Exception e) {
				e.printStackTrace();
			}
			
			
			break;
		}
		case R.id.fav_icon:
		{
			try {
				
				// Starts FavouriteSaveTask with this activity.
				new FavouriteSaveTask(this).execute();
				
			} catch (Exception e) 
			{
				e.printStackTrace();
				
			}
			

			break;
		}
		
		case R.id.copy_icon: 
		{
			
			try 
			{
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
	            // The clip carries the current page's text under the fixed label "label"; if
	            // reading messages fails, the toast is skipped.
	            ClipData clip = ClipData.newPlainText("label",((FavouriteMessage) messages.get(position))
            		.getMessage());
	            
				clipboard.setPrimaryClip(clip);
				
				Toast.makeText(this, "Message copied to clipboard", Toast.LENGTH_SHORT).show();
			} 
			
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		
		// The copy case has no break and continues into this case, where the break ends the
		// switch.
		default:
        	break; 
		}	
	}
	
}
