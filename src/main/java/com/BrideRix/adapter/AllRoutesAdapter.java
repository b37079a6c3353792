package com.BrideRix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BrideRix.R;
import com.BrideRix.listener.AllRoutesDetailListener;
import com.BrideRix.model.AllRoutesData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows whose position is a multiple of five (0, 5, 10, ...) show a banner ad between the routes,
 * so each group of four routes follows one ad row and no route is hidden.
 */
public class AllRoutesAdapter extends RecyclerView.Adapter<AllRoutesAdapter.ViewHolder> {
    private List<AllRoutesData> allRoutesData;
    /**
     * Snapshot of the routes passed in; filter rebuilds allRoutesData from this copy, so it must
     * hold every route.
     */
    private List<AllRoutesData> array = new ArrayList<>();
    Context context;

    private AllRoutesDetailListener allRoutesDetailListener;

    // Define constants for ad and content layout
    private static final int AD_TYPE = 0;
    private static final int CONTENT_TYPE = 1;

    @Override
    public AllRoutesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Check view type
        if (viewType == CONTENT_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_routes, parent, false);
            return new ViewHolder(view);
        } else {
            AdView adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(context.getString(R.string.add_unit_id_banner));

            float density = context.getResources().getDisplayMetrics().density;
            // The banner height is given in dp and converted to pixels, e.g. 50 dp at density 2.0
            // gives 100 px.
            int height = Math.round(AdSize.BANNER.getHeight() * density);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            adView.setLayoutParams(params);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            return new ViewHolder(adView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFromLocation;
        public TextView tvLocation;
        RelativeLayout llDestination;

        public ViewHolder(View v) {
            super(v);
            tvFromLocation = v.findViewById(R.id.tv_from_to_location);
            tvLocation = v.findViewById(R.id.tv_location);
            llDestination = v.findViewById(R.id.ll_destination);
        }
    }

    // Keeps an unfiltered copy of the routes for filtering
    public AllRoutesAdapter(Context context, List<AllRoutesData> allRoutesData, AllRoutesDetailListener allRoutesDetailListener) {
        this.allRoutesData = allRoutesData;
        // allRoutesData is kept by reference and is cleared and refilled by filter, so the
        // caller's list changes with every filter call.
        this.array.addAll(allRoutesData);
        this.context = context;
        this.allRoutesDetailListener = allRoutesDetailListener;
    }

    @Override
    public void onBindViewHolder(final AllRoutesAdapter.ViewHolder viewHolder, final int position) {
        // Set item views based on your views and data model
        if (position % 5 != 0) {
            // Skips the ad rows at and before this position: row p shows route p - p / 5 - 1.
            final AllRoutesData allRoutes = allRoutesData.get(position - position / 5 - 1);
            viewHolder.tvLocation.setText(allRoutes.getName());
            viewHolder.tvFromLocation.setText(allRoutes.getFrom() + " / " + allRoutes.getTo());

            viewHolder.llDestination.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one in the filtered list, not in the full snapshot.
                    allRoutesDetailListener.allRoutesDetailListener(position,allRoutes);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // After filtering, ad slots stay at every fifth row, between the filtered routes.
        return (position % 5 == 0) ? AD_TYPE : CONTENT_TYPE;
    }

    @Override
    public int getItemCount() {
        // The routes plus one ad row for each started group of four.
        return allRoutesData == null ? 0 : allRoutesData.size() + (allRoutesData.size() + 3) / 4;
    }

    //filter
    public void filter(String charText) {
        // Both the query and each field are lowercased with the default locale, so the match
        // ignores case; an empty query restores the full list.
        charText = charText.toLowerCase(Locale.getDefault());
        allRoutesData.clear();
        if (charText.length() == 0) {
            allRoutesData.addAll(array);
        } else {
            for (AllRoutesData data : array) {
                // A route matches if any of name, from, to, street or area contains the query;
                // each field must be non-null.
                if (data.getName().toLowerCase(Locale.getDefault()).contains(charText) ||
                        data.getFrom().toLowerCase(Locale.getDefault()).contains(charText) ||
                        data.getTo().toLowerCase(Locale.getDefault()).contains(charText) ||
                        data.getStreet().toLowerCase(Locale.getDefault()).contains(charText) ||
                        data.getArea().toLowerCase(Locale.getDefault()).contains(charText)) {
                    allRoutesData.add(data);
                }
            }
        }
        notifyDataSetChanged();
    }
}
