/*
 * Shows the messages of one category in a list, chosen by the "Category" and "CatId" extras of the
 * starting intent, with a banner ad above or below it. onCreate opens the database through the
 * shared helper and starts CategoryLoadTask, which fills items through loadEntries and sets the
 * adapter. Item clicks open the message detail, and long presses open a prefilled compose dialog;
 * both index items by position. The action bar offers about text, share, rate, more apps and a
 * blank compose dialog. Both compose dialogs put their edit field in messageInput for the save and
 * share listeners.
 */
package com.sms.bestmessages.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.sms.bestmessages.R;
import com.sms.bestmessages.adapter.SmsCategoryListAdapter;
import com.sms.bestmessages.config.AppConfig;
import com.sms.bestmessages.database.ContactsDbHelper;
import com.sms.bestmessages.model.ContactInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Activity class for Message Category View.
 */

public class SMSCategoryActivity extends Activity implements View.OnClickListener {
    private com.google.ads.AdView adView;
    /**
     * Used as the action bar title, and passed to the list adapter and the detail screen.
     */
    String categoryName;
    /**
     * Filters loadEntries; when null, every row of the table is loaded.
     */
    private String categoryId;
    ListView listView;
    TextView hintView;
    public SQLiteDatabase database;
    /**
     * Starts empty and is replaced as a whole by CategoryLoadTask; the click listeners index it by
     * list position.
     */
    ArrayList items;
    /**
     * Holds the edit field of the most recently opened compose dialog; save and share listeners
     * read it on click.
     */
    EditText messageInput;
    ContactsDbHelper dbHelper;
    SmsCategoryListAdapter adapter;
    /**
     * Created at field initialisation with this activity, and attached to the list at the end of
     * onCreate.
     */
    private AdapterView.OnItemClickListener itemClickListener = new CategoryItemClickListener(this);

    /**
     * Initialize and Populate custom ListView
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_category);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        categoryName = getIntent().getStringExtra("Category");
        getActionBar().setTitle(categoryName);

        listView = (ListView) findViewById(R.id.list);
        hintView = (TextView) findViewById(R.id.hint);
        categoryId = getIntent().getStringExtra("CatId");

        // An empty list keeps items non-null for the listeners until the load task replaces it.
        items = new ArrayList();
        listView.setOnItemLongClickListener(new CategoryItemLongClickListener(this));

        adView = new com.google.ads.AdView(this, com.google.ads.AdSize.BANNER, AppConfig.adUnitId);
        LinearLayout adsContainer = (LinearLayout) findViewById(R.id.adsContainer2);
        adsContainer.addView(adView);
        AdRequest adRequest = new AdRequest();
        Set<String> set = new HashSet<String>();
        set.add("game");
        set.add("dating");
        set.add("money");
        set.add("girl");
        adRequest.addKeywords(set);
        adRequest.addTestDevice("1B9A3F39F87565E0CD0F365A1030AB1B");
        adView.loadAd(adRequest);
        // An IOException from database setup skips the load task, so the list is never filled and
        // the hint keeps its layout state.
        try {
            initDatabase();
            new CategoryLoadTask(SMSCategoryActivity.this).execute(new Void[0]);
        } catch (IOException e) {
            e.printStackTrace();
        }
        listView.setOnItemClickListener(itemClickListener);
    }


    private void initDatabase() throws IOException {
        // A single shared helper instance is used; the table is created if needed before the
        // writable handle taken for loadEntries.
        dbHelper = ContactsDbHelper.getInstance(this);
        dbHelper.createIfNotExists();
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Builds one entry from the cursor's current row; a null cursor gives null.
     */
    public ContactInfo readEntry(Cursor cursor) {
        ContactInfo contactInfo = null;
        if (cursor != null) {
            contactInfo = new ContactInfo();
            contactInfo.setName(cursor.getString(cursor
                    .getColumnIndex("_id")));
            // This later setName replaces the _id value, so name ends up holding Cat_Id; email
            // holds the SMS text, which the click listeners send as the message.
            contactInfo.setName(cursor.getString(cursor
                    .getColumnIndex("Cat_Id")));
            contactInfo.setEmail(cursor.getString(cursor
                    .getColumnIndex("SMS")));
        }

        return contactInfo;
    }

    public String[] columnNames() {
        // readEntry looks columns up by name, so this order is not relied on.
        return new String[]{"_id", "Cat_Id",
                "SMS"};
    }

    /**
     * Reads the messages of the current category from the database.
     */

    public ArrayList loadEntries() {
        String query = null;
        String[] queryArgs = null;
        // With a category id the query filters on Cat_Id; with none, selection and args stay null
        // and every row is returned.
        if (null != categoryId) {

            query = "Cat_Id" + "=?";
            queryArgs = new String[]{categoryId};

        } else {
            Log.d("SMSCategoryActivity", "Category ID NULL");
        }

        Cursor cursor = database.query("CategorySMS",
                columnNames(), query, queryArgs, null, null, null);
        ArrayList list = new ArrayList();
        // moveToFirst is false for an empty result, which yields an empty list and makes the load
        // task show the hint.
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                list.add(readEntry(cursor));
                cursor.moveToNext();
            }
        }
        // Closed whether or not rows were read.
        if (cursor != null)
            cursor.close();
        return list;

    }


    /**
     * Creating ActionBar Menu
     */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.test, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /*
     * Called when the Activity is resumed.
     */

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
    }

    /*
     * Called just before the Activity object is destroyed.
     */

    @Override
    protected void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // The ad view is released before the activity's own teardown.
            adView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Dispatch on ActionBar Items' Click. Attach Functions to the ActionBar menu items.
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_settings:
                // Show the about text.
                Toast.makeText(SMSCategoryActivity.this, getResources().getString(R.string.about_us), Toast.LENGTH_SHORT).show();

                return true;
            case android.R.id.home:
                // The action bar's up button simply closes this screen.
                finish();
                return true;
            case R.id.action_share_link:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.storeUrl);
                // Shares the store link as plain text through the system chooser.
                startActivity(Intent.createChooser(sendIntent, "Share"));
                return true;

            case R.id.action_rate:
                Uri rateUri = Uri.parse(getResources().getString(R.string.rate_app_link));
                Intent intent = new Intent(Intent.ACTION_VIEW, rateUri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If no app handles the first link, the second resource link is opened
                    // instead; a failure there is not caught.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.rate_app))));
                }
                return true;
            case R.id.action_more_apps:
                Uri launchUri = Uri.parse(getResources().getString(R.string.more_apps_link));
                Intent intent2 = new Intent(Intent.ACTION_VIEW, launchUri);
                try {
                    startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    // Same fallback as rating: the second link is tried only when the first finds
                    // no handler.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.more_apps))));
                }
                return true;

            case R.id.action_compose:
                // Opens an empty compose dialog, unlike the long-press one, whose save goes
                // through SaveCategoryClickListener.
                final Dialog dialog = new Dialog(SMSCategoryActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
                dialog.setContentView(R.layout.customdialog);
                dialog.setTitle("Compose Message");
                messageInput = (EditText) dialog.findViewById(R.id.editText1);
                Button saveInput = (Button) dialog.findViewById(R.id.btn_save);
                saveInput.setOnClickListener(new SaveCategoryClickListener(this, dialog));
                Button cancelInput = (Button) dialog.findViewById(R.id.btn_cancel);
                cancelInput.setOnClickListener(new CancelCategoryClickListener(this, dialog));

                dialog.show();
                // The dialog icon is set only after the dialog has been shown.
                dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.launcher_icon);
                return true;
            default:
                break;
        }
        // Items not handled above go to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
