/*
 * Stop picker that shows the stop list passed in the "stop_point" extra and, when any are stored,
 * the recent picks from SharedPreferenceRecent, filtering both as the user types. Choosing a stop
 * saves a recent entry and returns the chosen stop with result code 101 under "stop_point".
 * Choosing a recent entry returns it with code 201 under "recent". The caller tells the two paths
 * apart by result code and extra key.
 */
package com.BrideRix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.BrideRix.R;
import com.BrideRix.adapter.ResentAdapter;
import com.BrideRix.adapter.StopPointAdapter;
import com.BrideRix.custom.DataBaseHelper;
import com.BrideRix.listener.ResentPointClick;
import com.BrideRix.listener.StopPointClick;
import com.BrideRix.model.StopPointData;
import com.BrideRix.util.SharedPreferenceRecent;

import java.util.ArrayList;

public class StopPointActivity extends AppCompatActivity implements StopPointClick, ResentPointClick, TextWatcher {

    RecyclerView rv_recent_search,rvStopPoint;
    ArrayList<StopPointData> stopPointResponse;
    StopPointAdapter stopPointAdapter;
    EditText etSearch;
    TextView tvRecentSearch;
    ImageView iv_back;
    /**
     * Stores and reads the recent list; onCreate and onTextChanged both check it for null to
     * decide whether the recent section shows.
     */
    SharedPreferenceRecent sharedPreferenceRecent = new SharedPreferenceRecent();
    ResentAdapter recentAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_point);
        init();
        // Runs after init so that rvStopPoint exists when the adapter is attached; the extra must
        // be an ArrayList of StopPointData.
        stopPointResponse = (ArrayList<StopPointData>) getIntent().getSerializableExtra("stop_point");
        stopPointAdapter = new StopPointAdapter(this, stopPointResponse, this);
        rvStopPoint.setLayoutManager(new LinearLayoutManager(this));
        rvStopPoint.setAdapter(stopPointAdapter);

        // recentAdapter is created only in this branch, so it exists only when recents were stored
        // at creation.
        if (sharedPreferenceRecent.getFavorites(StopPointActivity.this) != null) {
            tvRecentSearch.setVisibility(View.VISIBLE);
            recentAdapter = new ResentAdapter(this, sharedPreferenceRecent.getFavorites(StopPointActivity.this), this);
            rv_recent_search.setLayoutManager(new LinearLayoutManager(this));
            rv_recent_search.setAdapter(recentAdapter);
        } else {
            tvRecentSearch.setVisibility(View.GONE);
        }

    }

    private void init() {
        rvStopPoint = findViewById(R.id.rv_stop_point);
        rv_recent_search = findViewById(R.id.rv_recent_search);
        tvRecentSearch = findViewById(R.id.tv_recent_search);
        iv_back = findViewById(R.id.iv_back);
        etSearch = findViewById(R.id.et_search);
        // Turning off nested scrolling stops both lists from acting as nested-scrolling children
        // of their parent.
        rv_recent_search.setNestedScrollingEnabled(false);
        rvStopPoint.setNestedScrollingEnabled(false);
        etSearch.addTextChangedListener(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Loads every stop through DataBaseHelper and rebinds the list; a null result keeps the
     * current adapter and shows a toast.
     */
    private void getDatabaseData() {
        DataBaseHelper dataBaseHelper = new DataBaseHelper(getApplicationContext());
        stopPointResponse = dataBaseHelper.getAllStopData();

        if (stopPointResponse != null) {
            stopPointAdapter = new StopPointAdapter(this, stopPointResponse, this);
            rvStopPoint.setLayoutManager(new LinearLayoutManager(this));
            rvStopPoint.setAdapter(stopPointAdapter);

        } else {
            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void stopPointClick(int index, StopPointData stopPointData) {
        // Saves stopPointResponse.get(index), taken from the full list, to the recents before
        // returning the clicked stopPointData to the caller.
        sharedPreferenceRecent.addFavorite(this, stopPointResponse.get(index));
        Intent intent = new Intent();
        System.out.println("selected" + stopPointData);
        intent.putExtra("stop_point", stopPointData);
        // Code 101 marks a pick from the full list, and the activity closes right after.
        setResult(101, intent);
        finish();
    }

    @Override
    public void recentPointClick(int index, StopPointData stopPointData) {
        Intent intent = new Intent();
        intent.putExtra("recent", stopPointData);
        // Code 201 marks a pick from the recents; a recent pick is not saved again.
        setResult(201, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("called", s + "==");
        if (s != "") {
            // Both lists are filtered with the same text, and the recent section is shown again
            // only when recents exist.
            stopPointAdapter.filter(s.toString());
            if (sharedPreferenceRecent.getFavorites(StopPointActivity.this) != null)

            {
                tvRecentSearch.setVisibility(View.VISIBLE);
                recentAdapter.filter(s.toString());
            } else {
                tvRecentSearch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
