/*
 * Hosts a three-tab screen (stops, routes, settings) whose tab views recolor and whose
 * main_container fragment is swapped on each tap. onCreate runs the rating prompt and the GPS
 * check, then binds views and loads a banner ad in init, then opens the stops tab. The three tab
 * methods share isSelected, isUnSelected and changeFragment, so each tap highlights one tab, greys
 * the other two and pushes a new fragment. A few views are public static fields so code outside
 * this class can reach them.
 */
package com.BrideRix.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.BrideRix.R;
import com.BrideRix.RateThisApp;
import com.BrideRix.custom.DataBaseHelper;
import com.BrideRix.fragment.RoutesFragment;
import com.BrideRix.fragment.SettingFragment;
import com.BrideRix.fragment.StopFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so each init overwrites it with the newest activity instance's view.
     */
    public static LinearLayout lin_search;

    LinearLayout llStops, llRoute, llSetting;
    ImageView ivStops, ivRoute, ivSetting;
    TextView tvStops, tvRoute, tvSetting;
    public static CardView llPickup;
    public static TextView tvPickup, tvTitle;
    public static EditText etPickup;
    DataBaseHelper mDBHelper;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        // RateThisApp.onCreate comes before showRateDialogIfNeeded, so the check runs after this
        // launch has been passed to RateThisApp.
        RateThisApp.onCreate(this);
        RateThisApp.showRateDialogIfNeeded(this);
        checkLocationSetting();
        init();
        isStop();
    }

    /**
     * Logs column index 1 of every RoutePoints row at error level. On an empty table moveToFirst
     * fails, isAfterLast is already true and the loop body never runs.
     */
    public void getListProduct() {
        SQLiteDatabase db = new DataBaseHelper(this).openDatabase();

        Cursor c = db.rawQuery("SELECT * FROM RoutePoints", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Log.e("AppFor", c.getString(1));

            c.moveToNext();
        }
        c.close();
    }

    /**
     * Streams the bundled asset to a fixed database path and reports success as true or any
     * exception as false.
     */
    private boolean copyDatabase(Context context) {
        try {

            InputStream inputStream = context.getAssets().open("kuwait_n.sqlite");
            String outFileName = "/data/data/com.appforpeople/databases/kuwait_n.sqlite";
            OutputStream outputStream = new FileOutputStream(outFileName);
            byte buff[] = new byte[1024];
            int length = 0;
            // read returns -1 at end of stream, which ends the loop. A 2500-byte asset is written
            // as chunks of 1024, 1024 and 452 bytes.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            outputStream.close();

            Log.w("MainActivity", "DB copied");
            return true;
        } catch (Exception e) {

            e.printStackTrace();
            return false;

        }
    }

    @Override
    public void onBackPressed() {
        // super may only pop one fragment entry pushed by changeFragment. finish then closes the
        // activity anyway, so Back always leaves this screen.
        super.onBackPressed();
        finish();
    }

    /**
     * Binds every view field and registers this activity as the click handler for the tab rows and
     * the pickup card.
     */
    private void init() {
        llStops = findViewById(R.id.ll_stops);
        llRoute = findViewById(R.id.ll_routes);
        llSetting = findViewById(R.id.ll_setting);
        llPickup = findViewById(R.id.ll_pickup);
        tvPickup = findViewById(R.id.tv_pickup);
        tvTitle = findViewById(R.id.tv_title);
        etPickup = findViewById(R.id.et_pickup);
        lin_search = findViewById(R.id.lin_search);

        tvStops = findViewById(R.id.tv_stops);
        tvRoute = findViewById(R.id.tv_routes);
        tvSetting = findViewById(R.id.tv_setting);

        ivStops = findViewById(R.id.iv_stops);
        ivRoute = findViewById(R.id.iv_routes);
        ivSetting = findViewById(R.id.iv_setting);

        llStops.setOnClickListener(this);
        llRoute.setOnClickListener(this);
        llSetting.setOnClickListener(this);
        llPickup.setOnClickListener(this);
        // Keeps the soft keyboard hidden when the window first shows, even though etPickup is on
        // screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The SDK is initialised with the id string from resources before the banner request is
        // built and loaded.
        MobileAds.initialize(this, getString(R.string.add_unit_id));
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Each tab method passes the selected-state icon for its own tab and the unselected icons for
     * the other two, so exactly one tab stays highlighted.
     */
    private void isRoutes() {
        isSelected(ivRoute, tvRoute, R.drawable.ic_select_route);
        isUnSelected(ivSetting, tvSetting, R.drawable.ic_unselect_settings);
        isUnSelected(ivStops, tvStops, R.drawable.ic_unselect_location);
        changeFragment(new RoutesFragment());
    }

    private void isSetting() {
        isSelected(ivSetting, tvSetting, R.drawable.ic_select_settings);
        isUnSelected(ivRoute, tvRoute, R.drawable.ic_unselect_route);
        isUnSelected(ivStops, tvStops, R.drawable.ic_unselect_location);
        changeFragment(new SettingFragment());
    }

    private void isStop() {
        isSelected(ivStops, tvStops, R.drawable.ic_select_location);
        isUnSelected(ivSetting, tvSetting, R.drawable.ic_unselect_settings);
        isUnSelected(ivRoute, tvRoute, R.drawable.ic_unselect_route);
        changeFragment(new StopFragment());
    }

    /**
     * replace drops whatever fragment is in main_container. addToBackStack adds an entry on every
     * call, including a repeat tap on the current tab.
     */
    private void changeFragment(Fragment fragment) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.main_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Marks a tab as active by swapping in the given icon and setting its label to the primary
     * color.
     */
    private void isSelected(ImageView imageView, TextView textView, int iconId) {
        imageView.setImageResource(iconId);
        textView.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Same as isSelected but uses the gray label color.
     */
    private void isUnSelected(ImageView imageView, TextView textView, int iconId) {
        imageView.setImageResource(iconId);
        textView.setTextColor(getResources().getColor(R.color.gray_1));
    }

    private void checkLocationSetting() {
        //checking GPS is enable.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The dialog appears only when the GPS provider is off. Yes opens the system location
        // settings and closes the dialog, while No finishes this activity.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new AlertDialog.Builder(this)
                    .setTitle("GPS Required !")
                    .setMessage("Turn On Location Services to Allow 'Kuwait Bus' to Determine Your Location ")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setIcon(R.drawable.app_icon)
                    .show();
        } else {
            // Reached only when GPS is already on. It just confirms that with a short toast.
            Toast.makeText(this, "GPS Enable", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three tab ids are handled. Clicks from any other registered view, including
        // llPickup, match no case and do nothing here.
        switch (v.getId()) {
            case R.id.ll_stops:
                isStop();
                break;
            case R.id.ll_routes:
                isRoutes();
                break;
            case R.id.ll_setting:
                isSetting();
                break;

        }
    }
}
