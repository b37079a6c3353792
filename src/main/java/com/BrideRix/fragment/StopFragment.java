/*
 * Shows stop points from the local database as map markers and as a searchable list, with a second
 * list of recently picked stops, switching between a map panel and a stop-list panel and driving
 * header views kept as static fields on HomeActivity. Creating the view starts the asynchronous
 * map load and builds and connects a Google API client for fused location updates. Once the map is
 * ready, the database rows are loaded, one marker is added per row and both lists are bound. The
 * first location fix that arrives after the map is ready zooms to the user and ends the updates.
 * Picking a stop or a recent entry records it in the recents store, returns to the map panel and
 * marks that stop.
 */
package com.BrideRix.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.BrideRix.R;
import com.BrideRix.activity.HomeActivity;
import com.BrideRix.adapter.ResentAdapter;
import com.BrideRix.adapter.StopPointAdapter;
import com.BrideRix.custom.DataBaseHelper;
import com.BrideRix.listener.ItemListener;
import com.BrideRix.listener.ResentPointClick;
import com.BrideRix.listener.StopPointClick;
import com.BrideRix.model.StopPointData;
import com.BrideRix.util.SharedPreference;
import com.BrideRix.util.SharedPreferenceRecent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public class StopFragment extends Fragment implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnClickListener, ItemListener, GoogleMap.OnMarkerClickListener, StopPointClick, ResentPointClick, TextWatcher {

    private static final int REQUEST_CODE = 101;
    LinearLayout linear_map, linear_stop;
    TextView iv_back;
    /**
     * True when the GPS provider was on during init; it decides whether the progress dialog is
     * shown and allows one camera move to the first fix, after which onLocationChanged sets it
     * false.
     */
    boolean statusOfGPS;
    /**
     * Holds only the last marker added; earlier markers stay on the map.
     */
    Marker marker;
    ResentAdapter recentAdapter;
    SupportMapFragment mapFragment;
    ProgressDialog progressBar;
    GoogleApiClient mGoogleApiClient;
    LinearLayout linearLayoutmap, linearLayoutstop;
    RecyclerView rvStopPoint, rv_recent_search;
    StopPointAdapter stopPointAdapter;
    /**
     * Copy of the database rows used to place markers, while stopPointList is the list handed to
     * the stop adapter.
     */
    ArrayList<StopPointData> stopPointData = new ArrayList<>();
    String name;
    ArrayList<StopPointData> stopPointList, stopPointResponse;
    private GoogleMap mMap;

    /**
     * Recents store, read to build and show the recent list and written on every pick.
     */
    SharedPreferenceRecent sharedPreferenceRecent = new SharedPreferenceRecent();
    TextView tvRecentSearch;
    EditText etSearch;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_stop, container, false);

        linear_map = view.findViewById(R.id.lin_map);
        linear_stop = view.findViewById(R.id.lin_stop);

        iv_back = view.findViewById(R.id.iv_back);

        rvStopPoint = view.findViewById(R.id.rv_stop_point);
        rv_recent_search = view.findViewById(R.id.rv_recent_search);
        tvRecentSearch = view.findViewById(R.id.tv_recent_search);

        etSearch = view.findViewById(R.id.et_search);

        rv_recent_search.setNestedScrollingEnabled(false);

        rvStopPoint.setNestedScrollingEnabled(false);

        etSearch.addTextChangedListener(this);

        // Created before init because init may show it straight away.
        progressBar = new ProgressDialog(getContext());

        init();

        // The connection is asynchronous, so onConnected or onConnectionFailed runs later;
        // onDestroyView disconnects this client.
        buildGoogleApiClient();

        return view;
    }

    private void init() {

        // The map lives in the inflated layout as a child fragment, so this lookup only works
        // after inflation; a null result would throw at getMapAsync.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        mapFragment.getMapAsync(this);

        // These HomeActivity views are static and shared with the activity; this fragment hides
        // the pickup edit text and title and shows the pickup bar and search area.
        HomeActivity.etPickup.setVisibility(View.GONE);

        HomeActivity.tvTitle.setVisibility(View.GONE);

        HomeActivity.tvPickup.setVisibility(View.VISIBLE);

        HomeActivity.llPickup.setVisibility(View.VISIBLE);

        HomeActivity.lin_search.setVisibility(View.VISIBLE);

        // Taps on the activity's pickup bar are handled in this fragment's onClick.
        HomeActivity.llPickup.setOnClickListener(this);

        iv_back.setOnClickListener(this);
        HomeActivity.tvPickup.setText("");

        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

        statusOfGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // The dialog is dismissed by the first fix that reaches a ready map, a failed connection
        // or a missing permission.
        if (statusOfGPS){
            progressBar.show();
        }

        Log.e("lang",SharedPreference.getInstance(getContext()).getString("language"));

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        // Markers need mMap, so this must run after it is assigned. Each call replaces the rows in
        // stopPointData with the database rows.
        getDatabaseData();

        stopPointAdapter = new StopPointAdapter(getContext(), stopPointList, this);

        rvStopPoint.setLayoutManager(new LinearLayoutManager(getContext()));

        rvStopPoint.setAdapter(stopPointAdapter);

        // The recents header and list appear only when the store returns non-null.
        if (sharedPreferenceRecent.getFavorites(getContext()) != null) {

            tvRecentSearch.setVisibility(View.VISIBLE);

            recentAdapter = new ResentAdapter(getContext(), sharedPreferenceRecent.getFavorites(getContext()), this);

            rv_recent_search.setLayoutManager(new LinearLayoutManager(getContext()));

            rv_recent_search.setAdapter(recentAdapter);

        } else {

            tvRecentSearch.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Swaps the map panel for the stop list and hides the shared search area, but only
            // while the map fragment is visible.
            case R.id.ll_pickup:

                if (mapFragment.isVisible()) {

                    HomeActivity.lin_search.setVisibility(View.GONE);

                    linear_map.setVisibility(View.GONE);

                    linear_stop.setVisibility(View.VISIBLE);
                }

                break;


            // Reverses the pickup case: map panel and search area back, stop list hidden.
            case R.id.iv_back:


                HomeActivity.lin_search.setVisibility(View.VISIBLE);

                linear_map.setVisibility(View.VISIBLE);

                linear_stop.setVisibility(View.GONE);


                break;

        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

        LocationRequest mLocationRequest = LocationRequest.create();

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // With a 1000 ms interval and a 2000 m smallest displacement, a later update needs the
        // device to move at least 2 km; onLocationChanged ends updates after the first fix that
        // reaches a ready map.
        mLocationRequest.setInterval(1000);

        mLocationRequest.setSmallestDisplacement(2000);

        // Both fine and coarse permissions are required. If either is missing, or the fragment is
        // detached, no updates are requested and the progress dialog is closed, as no fix will come.
        if (getActivity() == null
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            progressBar.dismiss();
            return;
        }
        if (mGoogleApiClient != null)
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);

    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        // Without this, a dialog shown in init would stay open, because no fix will arrive.
        progressBar.dismiss();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity()).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client is built with each view, so its updates stop and it disconnects with the view.
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
        mGoogleApiClient.disconnect();
    }


    /**
     * setMyLocationEnabled needs location permission; updates are only requested after onConnected
     * has checked both permissions.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onLocationChanged(Location location) {

        Log.e("location====", "========>>>>" + location.getLatitude() + "===" + location.getLongitude());

        // A fix that arrives before the map is ready is skipped and updates keep running, so a
        // later fix can still move the camera.
        if (mMap != null) {

            mMap.setMyLocationEnabled(true);

            if (statusOfGPS) {

                progressBar.dismiss();

                // Zoom 18 for the user's position, one step closer than the 17 used for stops.
                CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 18);

                mMap.animateCamera(cu);

                statusOfGPS = false;

            }else {

                Log.e("location","Of");

            }

            if (mGoogleApiClient != null) {

                // Runs after any fix that reaches a ready map, so only that first fix is handled.
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);

            }
        }

    }

    /**
     * Adds one stop marker titled with the routes label, a space and snippetRoutes, with the
     * street as snippet; i is the row index and controls zooming.
     */
    private void addMarker(double latitude, double longitude, String snippetRoutes, String snippet, int i) {

        LatLng latLng = new LatLng(latitude, longitude);

        marker = mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker)).position(latLng).title(getResources().getString(R.string.routes) + " " + snippetRoutes).snippet(snippet));

        // The map shows one info window at a time, so after the loop only the last row's window
        // stays open.
        marker.showInfoWindow();

        // Only the row at index 1 moves the camera: with three rows the second stop gets zoom 17,
        // and with a single row no zoom happens here.
        if (i == 1) {

            zoomMap(latitude, longitude);

        }

    }

    private void zoomMap(double latitude, double longitude) {

        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17);

        mMap.animateCamera(cu);

        // Registered on every zoom; onMarkerClick returns false, so the map's default tap handling
        // runs.
        mMap.setOnMarkerClickListener(this);
    }

    @Override
    public void onItemClick(StopPointData stopPointData) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Puts the stop's route name in the pickup bar, zooms to it and adds another draggable marker;
     * the markers from getDatabaseData remain.
     */
    private void setDataWithMarker(StopPointData item) {

        HomeActivity.tvPickup.setText(item.getRoutename());

        // Double.parseDouble throws NumberFormatException for text that is not a number and
        // NullPointerException for null.
        double latitude = Double.parseDouble(item.getLatitude());

        double longitude = Double.parseDouble(item.getLongitude());

        LatLng latLng = new LatLng(latitude, longitude);

        zoomMap(latitude, longitude);

        marker = mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker))
                .position(latLng).title(getResources().getString(R.string.routes) + item.getTotroute()).snippet(item.getStreet()).visible(true).draggable(true));

        marker.showInfoWindow();


    }

    /**
     * Loads all stop rows and marks them; a null result shows a toast and leaves stopPointData as
     * it was.
     */
    private void getDatabaseData() {

        // Each call makes a new helper and list, and stopPointList is also the list onMapReady
        // gives to StopPointAdapter.
        stopPointList = new DataBaseHelper(getActivity()).getAllStopData();

        if (stopPointList != null) {

            stopPointData.clear();
            stopPointData.addAll(stopPointList);

            // One marker per row, in row order; a row with a bad coordinate throws and stops the
            // remaining markers.
            for (int i = 0; i < stopPointData.size(); i++) {

                double lati = Double.parseDouble(stopPointData.get(i).getLatitude());

                double longi = Double.parseDouble(stopPointData.get(i).getLongitude());

                name = stopPointData.get(i).getTotroute();

                addMarker(lati, longi, name, stopPointData.get(i).getStreet(), i);
            }

        } else {

            Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void stopPointClick(int position, StopPointData item) {


        // The entry saved is the one in stopPointList at position, and the map then shows item.
        sharedPreferenceRecent.addFavorite(getContext(), stopPointList.get(position));

        // Same panel switch as the back button before the stop is marked.
        HomeActivity.lin_search.setVisibility(View.VISIBLE);

        linear_map.setVisibility(View.VISIBLE);

        linear_stop.setVisibility(View.GONE);

        setDataWithMarker(item);

    }

    @Override
    public void recentPointClick(int position, StopPointData item) {

        // position is a place in the recents list, so the chosen item itself is saved.
        sharedPreferenceRecent.addFavorite(getContext(), item);

        HomeActivity.lin_search.setVisibility(View.VISIBLE);

        linear_map.setVisibility(View.VISIBLE);

        linear_stop.setVisibility(View.GONE);

        setDataWithMarker(item);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        Log.e("called",s+"==");

        if (!s.equals("")){

            // Both adapters stay null until onMapReady, so typing before the map is ready filters
            // nothing.
            if (stopPointAdapter != null) {

                stopPointAdapter.filter(s.toString());
            }

            // Rechecked on each change because picks can add recents after onMapReady; the header
            // can then show while recentAdapter is still null.
            if (sharedPreferenceRecent.getFavorites(getContext()) != null) {

                tvRecentSearch.setVisibility(View.VISIBLE);

                if (recentAdapter != null) {

                    recentAdapter.filter(s.toString());
                }

            } else {

                tvRecentSearch.setVisibility(View.GONE);

            }

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
