/*
 * Shows one bus route on a Google map. Once the map fragment reports ready, the route's stops are
 * read from the SQLite RouteStops table and drawn as markers, then its RoutePoints rows are joined
 * into a polyline. Both queries key on the "ROUTES_NAME" intent extra, and the stop query picks
 * its text columns by the saved "language" preference. The googleMap field is set in onMapReady
 * before any drawing happens, so every method that touches the map must run from there or later.
 * The other methods build the same overlays from a directions response or from lists held by
 * RealmController.
 */
package com.BrideRix.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.BrideRix.R;
import com.BrideRix.base.BaseActivity;
import com.BrideRix.custom.DataBaseHelper;
import com.BrideRix.model.RoutesPointData;
import com.BrideRix.model.RoutesPointResponse;
import com.BrideRix.model.RoutesStopResponse;
import com.BrideRix.model.drawPath.DirectionResults;
import com.BrideRix.model.drawPath.Location;
import com.BrideRix.model.drawPath.Route;
import com.BrideRix.model.drawPath.Steps;
import com.BrideRix.realm.RealmController;
import com.BrideRix.server.ApiClient;
import com.BrideRix.server.ApiInterface;
import com.BrideRix.util.RouteDecode;
import com.BrideRix.util.SharedPreference;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RoutesPointActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * Set only in onMapReady, and every drawing method dereferences it, so calling one of them
     * earlier would throw a NullPointerException.
     */
    GoogleMap googleMap;
    /**
     * Holds the last polyline added by getPoly or getRoutesPointData.
     */
    Polyline line;
    /**
     * Read by handleRes, which puts a circle marker on each of its data entries.
     */
    RoutesPointResponse routesPointResponse;
    TextView tvRoutesName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routes_point);
        init();
    }

    private void init() {
        tvRoutesName=findViewById(R.id.tv_route_name);
        // The title comes from the "name" extra, which is separate from the "ROUTES_NAME" extra
        // used for the database queries and the toolbar.
        tvRoutesName.setText(getIntent().getStringExtra("name"));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        ImageView iv_back = findViewById(R.id.iv_back);
        // Drawing waits for the asynchronous onMapReady callback, so nothing reaches the map
        // during init.
        mapFragment.getMapAsync(this);
        // The back arrow follows the chosen language name: "English" and "हिंदी" use ic_back_icon,
        // and any other value uses ic_back_right.
        if (SharedPreference.getInstance(getApplicationContext()).getString("language_name").equals("English") ||
                SharedPreference.getInstance(getApplicationContext()).getString("language_name").equals("हिंदी")) {
            iv_back.setImageResource(R.drawable.ic_back_icon);
        } else {
            iv_back.setImageResource(R.drawable.ic_back_right);
        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first because getListPoint and getPoly both draw through this field; the stop
        // markers are added before the polyline.
        this.googleMap = googleMap;
        getListPoint();
        getPoly();
    }

    /**
     * Puts a marker on each stop of the route, titled with its street and with its area as the
     * snippet, then centres the camera on one stop and zooms to level 12.
     */
    public void getListPoint(){
        double mLatitude = 0.0;
        double mLongitude = 0.0;
        DataBaseHelper myDbHelper;
        SQLiteDatabase myDataBase;

        myDbHelper = new DataBaseHelper(RoutesPointActivity.this);
        myDataBase = myDbHelper.openDatabase();
        String routesName=getIntent().getStringExtra("ROUTES_NAME");
        setToolbar(getResources().getString(R.string.routes) +" " +  routesName);

        String language = SharedPreference.getInstance(this).getString("language");

        // The text columns carry a language suffix: with "language" set to "en", as SplashActivity
        // stores it, the query reads street_en, area_en, from_en and to_en. The route number is
        // bound as a parameter, not joined into the SQL.
        String selectQuery = "SELECT route_number,latitude,longitude,street_"+language+",area_"+language+",from_"+language+",to_"+language+" FROM RouteStops WHERE route_number=?";


        Cursor cursor = myDataBase.rawQuery(selectQuery,new String[]{String.valueOf(routesName)});

        Log.e("cursor_length",cursor.getCount()+"");

        if(cursor!=null) {
            cursor.moveToFirst();
            int i=0;
            while (!cursor.isAfterLast()) {
                // Columns are read by their place in the SELECT list: 1 is latitude, 2 is
                // longitude, 3 is street and 4 is area; the from and to columns are selected but
                // not read in this loop.
                double latitude = cursor.getDouble(1);
                double longitude = cursor.getDouble(2);
                LatLng latLng = new LatLng(latitude, longitude);

                String street = cursor.getString(3);
                String area = cursor.getString(4);

                // Center on the second stop when there are several, otherwise on the only one
                if(cursor.getCount()>1){

                    // Example: with four stops, only the row where i == 1, the second stop, sets
                    // the centre.
                    if(i==1){
                        mLatitude=latitude;
                        mLongitude=longitude;
                    }

                }else{
                    mLatitude=latitude;
                    mLongitude=longitude;
                }

                i++;

                googleMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker)).title(street).snippet(area));
                cursor.moveToNext();
            }

            // With no rows the loop never runs, so the centre stays at 0.0, 0.0 and the camera
            // moves there.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(mLatitude, mLongitude)));
            // The zoom is animated after the instant move, so it takes effect around the chosen
            // centre.
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(12);
            googleMap.animateCamera(zoom);
            cursor.close();
            myDataBase.close();
        }else{
            Toast.makeText(RoutesPointActivity.this, "Data Not Found", Toast.LENGTH_LONG).show();
        }
    }

    
    /**
     * Reads every RoutePoints row for the route and joins them, in the order the query returns
     * them, into one geodesic polyline 8 pixels wide in the primary colour.
     */
    public void getPoly() {//Draw the line
        PolylineOptions polylineOptions = new PolylineOptions()
                .width(8)
                .color(getResources().getColor(R.color.colorPrimary))
                .geodesic(true);

        DataBaseHelper myDbHelper = new DataBaseHelper(RoutesPointActivity.this);
        SQLiteDatabase myDataBase = myDbHelper.openDatabase();
        String routesName=getIntent().getStringExtra("ROUTES_NAME");
        Log.e("App For Route",routesName);
        Cursor cursor = myDataBase.rawQuery("SELECT * FROM RoutePoints WHERE route_number=?",new String[]{String.valueOf(routesName)});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()){
            // Because the query is SELECT *, latitude and longitude come from table columns 3 and
            // 4, so this depends on the RoutePoints column order.
            double latitude = cursor.getDouble(3);
            double longitude = cursor.getDouble(4);
            polylineOptions.add(new LatLng(latitude,longitude));

            cursor.moveToNext();
        }
        cursor.close();
        myDataBase.close();
        // The polyline is added once, after the cursor is closed; with no rows it has no points.
        line = googleMap.addPolyline(polylineOptions);
    }


    /**
     * Sends an asynchronous Retrofit request through apiService.getJson for a route from source to
     * destination. The response body goes to handleRes, and on failure nothing is drawn.
     */
    private void createPolyLine(String source, String destination) {
        ApiInterface apiService = ApiClient.getClientGoole().create(ApiInterface.class);
        Call<DirectionResults> call = apiService.getJson(source, destination,
                getString(R.string.google_api_key));
        call.enqueue(new retrofit2.Callback<DirectionResults>() {
            @Override
            public void onResponse(Call<DirectionResults> call, Response<DirectionResults> response) {
                DirectionResults directionResults = response.body();
                handleRes(directionResults);
            }

            @Override
            public void onFailure(Call<DirectionResults> call, Throwable t) {
            }

        });
    }
    /**
     * Builds the line from the first leg of the first route. Each step adds its start location,
     * then its decoded polyline points, then its end location. Example: two steps whose polylines
     * decode to three points each give 2 × (1 + 3 + 1) = 10 points. An empty route list or leg
     * list leaves routelist empty, and then nothing is drawn.
     */
    private void handleRes(DirectionResults directionResults) {

        List<LatLng> routelist = new ArrayList<>();
        if (directionResults.getRoutes().size() > 0) {
            ArrayList<LatLng> decodelist;
            Route routeA = directionResults.getRoutes().get(0);
            if (routeA.getLegs().size() > 0) {
                List<Steps> steps = routeA.getLegs().get(0).getSteps();

                Log.i("zacharia", "Steps size :" + steps.size());
                for (int i = 0; i < steps.size(); i++) {
                    Steps step = steps.get(i);
                    Location start_location = step.getStart_location();
                    routelist.add(new LatLng(start_location.getLat(), start_location.getLng()));
                    Log.i("zacharia", "Start Location :" + start_location.getLat() + ", " + start_location.getLng());
                    decodelist = RouteDecode.decodePoly(step.getPolyline().getPoints());
                    routelist.addAll(decodelist);
                    Location end_location = step.getEnd_location();
                    routelist.add(new LatLng(end_location.getLat(), end_location.getLng()));
                    Log.i("zacharia", "End Location :" + end_location.getLat() + ", " + end_location.getLng());
                }
            }
        }
        Log.i("zacharia", "routelist size : " + routelist.size());

        if (routelist.size() > 0) {
            PolylineOptions rectLine = new PolylineOptions().width(6f).color(
                    getResources().getColor(R.color.colorPrimary));

            for (int i = 0; i < routelist.size(); i++) {
                rectLine.add(routelist.get(i));
            }
            googleMap.addPolyline(rectLine);
            LatLng setLatlong = null;
            // After the line is added, one circle marker is placed per routesPointResponse entry.
            // The coordinates are strings, and a non-numeric one makes parseDouble throw a
            // NumberFormatException.
            for (int i = 0; i < routesPointResponse.getData().size(); i++) {
                double lat = Double.parseDouble(routesPointResponse.getData().get(i).getLatitude());
                double longitude = Double.parseDouble(routesPointResponse.getData().get(i).getLongitude());
                setLatlong = new LatLng(lat, longitude);
                googleMap.addMarker(new MarkerOptions().position(setLatlong).icon(BitmapDescriptorFactory.fromResource(R.drawable.circle)));
            }
            // The camera centres on the last marker placed and zooms to level 10, wider than the
            // level 12 used for stop lists.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(setLatlong));
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(10);
            googleMap.animateCamera(zoom);
        }
    }

    /**
     * Joins every route point that RealmController returns, in list order, into a geodesic
     * polyline styled like getPoly's, and keeps it in line.
     */
    private void getRoutesPointData() {
        ArrayList<RoutesPointData> routePointResponses = RealmController.getInstance().getAllRoutePoint();

        PolylineOptions polylineOptions = new PolylineOptions()
                .width(8)
                .color(getResources().getColor(R.color.colorPrimary))
                .geodesic(true);

        for (int j = 0; j < routePointResponses.size(); j++) {
            double lat = Double.parseDouble(routePointResponses.get(j).getLatitude());
            double longitude = Double.parseDouble(routePointResponses.get(j).getLongitude());
            polylineOptions.add(new LatLng(lat, longitude));

        }
        line = googleMap.addPolyline(polylineOptions);
    }


    /**
     * Puts a marker on every stop of every stored stop response, then zooms to level 12 and draws
     * the route line through getRoutesPointData.
     */
    private void getRoutesStopData() {
        ArrayList<RoutesStopResponse> routesStopResponse = RealmController.getInstance().getRouteStopRes();

        LatLng setLatlong = null;
        for (int i = 0; i < routesStopResponse.size(); i++) {
            for (int j = 0; j < routesStopResponse.get(i).getData().size(); j++) {
                double lat = Double.parseDouble(routesStopResponse.get(i).getData().get(j).getStopDetail().getLatitude());
                double longitude = Double.parseDouble(routesStopResponse.get(i).getData().get(j).getStopDetail().getLongitude());
                setLatlong = new LatLng(lat, longitude);

                googleMap.addMarker(new MarkerOptions().position(setLatlong).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker)));
            }
            // The camera moves to the first stop of each response in turn, so it ends on the first
            // stop of the last response. Each response needs at least one stop, or get(0) throws.
            double latFirstPoint = Double.parseDouble(routesStopResponse.get(i).getData().get(0).getStopDetail().getLatitude());
            double longiFirstPoint = Double.parseDouble(routesStopResponse.get(i).getData().get(0).getStopDetail().getLongitude());
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latFirstPoint, longiFirstPoint)));
        }
        CameraUpdate zoom = CameraUpdateFactory.zoomTo(12);
        googleMap.animateCamera(zoom);
        getRoutesPointData();

    }

}
