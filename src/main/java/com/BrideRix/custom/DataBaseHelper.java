/*
 * Gives read access to a route database shipped as an app asset. openDatabase copies the asset
 * into the app's database folder the first time. Each query method then opens its own read-only
 * handle, runs SQL on the RouteStops table, maps each row into a model object and closes the
 * handle. Column names are built by appending the saved "language" preference to a base name, so
 * that value must match a real column suffix such as en or ar. openDatabase2 and closeDatabase
 * manage a separate read-write handle kept in mDatabase.
 */
package com.BrideRix.custom;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.BrideRix.model.AllRoutesData;
import com.BrideRix.model.StopPointData;
import com.BrideRix.util.SharedPreference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {
    public static final String DBNAME = "kuwait_n.sqlite";
    public static final String DBLOCATION = "/data/data/com.appforpeople/databases/";
    private Context mContext;

    private SQLiteDatabase mDatabase;

    public DataBaseHelper(Context context) {
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }

    /**
     * Only logs the path; the tables come from the copied asset file, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        Log.v("AppFor", "On create Called:" + db.getPath());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    //database open method, copies the bundled asset database on first use
    public SQLiteDatabase openDatabase() {

        File databaseFile = mContext.getDatabasePath(DBNAME);

        if (!databaseFile.exists()) {
            // Has SQLiteOpenHelper create the database file and its folder first, so the
            // FileOutputStream below has a directory to write into; its handle is closed again, so
            // no connection or journal of that empty file is left when the asset copy replaces it.
            getWritableDatabase();
            close();

            try {

                copyDatabase(databaseFile);

            } catch (IOException e) {
                throw new RuntimeException("Error creating source database", e);
            }
        }
        // Each call opens a fresh read-only handle, which the query methods close when done.
        return SQLiteDatabase.openDatabase(databaseFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Reuses mDatabase while it is still open, otherwise opens the file read-write. It does not
     * copy the asset, so it expects openDatabase to have created the file already; opening a
     * missing file without the create flag fails.
     */
    public void openDatabase2() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        Log.e("AppFor", dbPath);
        if (mDatabase != null && mDatabase.isOpen()) {

            return;


        }
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Closes the read-write handle but leaves the field set; a later openDatabase2 sees isOpen()
     * false and opens a new one.
     */
    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();

        }

    }


    /**
     * Copies the asset into dbFile in 1 KB chunks, truncating whatever file is there, such as the
     * empty one made by getWritableDatabase. read returns -1 at end of stream, which ends the
     * loop.
     */
    private void copyDatabase(File dbFile) throws IOException {
        InputStream mInput = mContext.getAssets().open(DBNAME);
        OutputStream mOutput = new FileOutputStream(dbFile);
        byte[] mbuffer = new byte[1024];
        int mlength;
        while ((mlength = mInput.read(mbuffer)) > 0) {

            mOutput.write(mbuffer, 0, mlength);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }


    /**
     * Returns one AllRoutesData per distinct route_number, with the street, area, from and to
     * columns in the saved language, e.g. street_en when it is "en". Because of the GROUP BY,
     * those text values come from one row SQLite picks within each route. Column 0, the route
     * number, fills id, name and both date fields; latitude and longitude are selected but not
     * read.
     */
    public ArrayList<AllRoutesData> getAllRouteData() {


        ArrayList<AllRoutesData> arrayList = new ArrayList<>();
        //opening db
        SQLiteDatabase db = openDatabase();

        //query to get all data
        String language = SharedPreference.getInstance(mContext).getString("language");
        Log.e("language",language);
        Cursor cursor = db.rawQuery("SELECT route_number,latitude,longitude,street_" + language + ",area_" + language + ",from_" + language + ",to_" + language +
                " FROM RouteStops group by route_number", null);


        if (cursor != null) {
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
            // skipped and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                AllRoutesData routesData = new AllRoutesData();
                //set data in arraylist
                routesData.setName(cursor.getString(0));
                routesData.setId(cursor.getString(0));
                routesData.setStreet(cursor.getString(3));
                routesData.setArea(cursor.getString(4));
                routesData.setFrom(cursor.getString(5));
                routesData.setTo(cursor.getString(6));
                routesData.setCreatedOn(cursor.getString(0));
                routesData.setUpdatedOn(cursor.getString(0));

                arrayList.add(routesData);


                cursor.moveToNext();


            }
            cursor.close();
            db.close();
        }

        return arrayList;
    }

    /**
     * Wraps the text in % wildcards so it matches anywhere, e.g. "12" becomes "%12%" and matches
     * route 112 or a street containing 12. The same pattern is bound to all five ? placeholders,
     * so the typed text goes in as an argument, while the language suffix is joined into the SQL
     * string. A route appears once if any of its rows matches.
     */
    public ArrayList<AllRoutesData> getAllSearchRouteData(String text) {
        ArrayList<AllRoutesData> arrayList = new ArrayList<>();
        //opening db
        SQLiteDatabase db = openDatabase();

        //query to get all data
        String language = SharedPreference.getInstance(mContext).getString("language");

        String pattern = "%" + text + "%";
        Cursor cursor = db.rawQuery("SELECT route_number,latitude,longitude,street_" + language + ",area_" + language + ",from_" + language + ",to_" + language +
                " FROM RouteStops  where route_number LIKE ? OR street_" + language + " LIKE ? OR area_" + language + " LIKE ?  OR from_" + language + " LIKE ?" +
                " OR to_" + language + " LIKE ? group by route_number ", new String[]{pattern, pattern, pattern, pattern, pattern});


        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AllRoutesData routesData = new AllRoutesData();
                //set data in arraylist
                routesData.setId(cursor.getString(0));
                routesData.setName(cursor.getString(0));
                routesData.setStreet(cursor.getString(3));
                routesData.setArea(cursor.getString(4));
                routesData.setFrom(cursor.getString(5));
                routesData.setTo(cursor.getString(6));
                routesData.setCreatedOn(cursor.getString(0));
                routesData.setUpdatedOn(cursor.getString(0));

                arrayList.add(routesData);
                cursor.moveToNext();

            }
            cursor.close();
            db.close();
        }

        return arrayList;
    }


    /**
     * Groups rows by the street name in the saved language, giving one StopPointData per street.
     * group_concat(distinct(route_number)) at column 7 collects every route with a row on that
     * street into one comma-separated string, e.g. "12,34", passed to setTotroute. Columns 8 to 11
     * carry both the English and Arabic street and area names whatever the language, while route
     * number and coordinates come from one row of the group.
     */
    public ArrayList<StopPointData> getAllStopData() {


        ArrayList<StopPointData> arrayList = new ArrayList<>();
        //opening db
        SQLiteDatabase db = openDatabase();

        //query to get all data
        String language = SharedPreference.getInstance(mContext).getString("language");

        String sql = "SELECT route_number,latitude,longitude,street_" + language + ",area_" + language + ",from_" + language + ",to_" + language +
                ",group_concat(distinct(route_number)) as r,street_en,street_ar,area_en,area_ar FROM 'RouteStops' group by street_" + language;
        Log.e("sql", sql);
        Cursor cursor = db.rawQuery(sql, null);


        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                StopPointData pointData = new StopPointData();
                //set data in arraylist
                pointData.setId(cursor.getString(0));
                pointData.setRoutename(cursor.getString(0));
                pointData.setLatitude(cursor.getString(1));
                pointData.setLongitude(cursor.getString(2));
                pointData.setStreet(cursor.getString(3));
                pointData.setArea(cursor.getString(4));
                pointData.setTotroute(cursor.getString(7));
                pointData.setStreetEn(cursor.getString(8));
                pointData.setStreetAr(cursor.getString(9));
                pointData.setAreaEn(cursor.getString(10));
                pointData.setAreaAr(cursor.getString(11));

                arrayList.add(pointData);
                cursor.moveToNext();

            }
            cursor.close();
            db.close();
        } else {
            return null;
        }

        return arrayList;
    }


}
