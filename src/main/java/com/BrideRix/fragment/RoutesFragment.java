/*
 * Shows the route list inside HomeActivity and filters it as the user types in the activity's
 * shared search field. On view creation it switches the activity's static header views to search
 * mode, registers itself as the field's text watcher and loads all routes from DataBaseHelper into
 * a RecyclerView. Each text change reruns either a LIKE search or the full load and rebuilds the
 * adapter. Tapping a route opens RoutesPointActivity with that route's id, name and from–to label.
 */
package com.BrideRix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.BrideRix.R;
import com.BrideRix.activity.HomeActivity;
import com.BrideRix.activity.RoutesPointActivity;
import com.BrideRix.adapter.AllRoutesAdapter;
import com.BrideRix.custom.DataBaseHelper;
import com.BrideRix.listener.AllRoutesDetailListener;
import com.BrideRix.model.AllRoutesData;

import java.util.ArrayList;

public class RoutesFragment extends Fragment implements AllRoutesDetailListener, TextWatcher {

    RecyclerView rvAllRoutes;
    AllRoutesAdapter allRoutesAdapter;

    public RoutesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_routes, container, false);
        HomeActivity.tvPickup.setEnabled(true);
        init(view);
        // init must run first so rvAllRoutes is set before the adapter is attached.
        getRoutesData();

        return view;
    }

    private void init(View view) {

        rvAllRoutes = view.findViewById(R.id.rv_all_routes);
        //set editetext search for Routes Fragment
        HomeActivity.tvPickup.setVisibility(View.GONE);
        HomeActivity.tvTitle.setVisibility(View.GONE);
        HomeActivity.etPickup.setVisibility(View.VISIBLE);
        HomeActivity.llPickup.setVisibility(View.VISIBLE);
        HomeActivity.lin_search.setVisibility(View.VISIBLE);
        // The shared search field gets this listener with each view, and loses it in onDestroyView.
        HomeActivity.etPickup.addTextChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HomeActivity.etPickup.removeTextChangedListener(this);
    }

    /**
     * Creates a new helper and runs a fresh query on each call, then installs a new adapter and
     * layout manager instead of updating the old ones.
     */
    private void getRoutesData() {

        Log.e("AppFor", "route");
        DataBaseHelper dataBaseHelper = new DataBaseHelper(getContext());
        ArrayList<AllRoutesData> arrayList = dataBaseHelper.getAllRouteData();
        Log.e("AppFor", arrayList.toString());
        Log.e("AppFor", "After DATA");

        if (arrayList != null) {

            //set RoutesList data to adapter
            allRoutesAdapter = new AllRoutesAdapter(getActivity(), arrayList, this);
            rvAllRoutes.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rvAllRoutes.setAdapter(allRoutesAdapter);

        } else {
            Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same as getRoutesData with the typed text as a LIKE filter; no match gives an empty list, so
     * the list just shows no rows.
     */
    private void getRoutesSearchData(String text) {

        Log.e("AppFor", "route");
        DataBaseHelper dataBaseHelper = new DataBaseHelper(getContext());
        ArrayList<AllRoutesData> arrayList = dataBaseHelper.getAllSearchRouteData(text);
        Log.e("AppFor", arrayList.toString());
        Log.e("AppFor", "After DATA");
        if (arrayList != null) {

            allRoutesAdapter = new AllRoutesAdapter(getActivity(), arrayList, this);
            rvAllRoutes.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rvAllRoutes.setAdapter(allRoutesAdapter);

        } else {
            Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Runs on the UI thread on every change of the field, querying the database each time; once
     * the field is empty the full list is loaded again, e.g. deleting the last character of "7"
     * calls getRoutesData.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String text = s.toString();
        if (!text.isEmpty()) {
            getRoutesSearchData(text);
        } else {
            getRoutesData();
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Callback of the listener passed to AllRoutesAdapter; id and name both hold the route number
     * from column 0, and the name extra joins from and to, e.g. "A - B".
     */
    @Override
    public void allRoutesDetailListener(int pos, AllRoutesData data) {
        Intent intent = new Intent(getActivity(), RoutesPointActivity.class);
        intent.putExtra("routes_id", data.getId());
        intent.putExtra("ROUTES_NAME", data.getName());
        intent.putExtra("name", data.getFrom() + " - "
                + data.getTo());
        startActivity(intent);
    }
}
