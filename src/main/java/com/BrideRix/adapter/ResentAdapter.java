/*
 * Lists recent searches as stop point rows showing street, area and a route count, and lets the
 * user narrow them by a search text. The constructor keeps the caller's list as the displayed list
 * and copies its entries into a second list. Filter then clears the displayed list and refills it
 * from that copy, so each filter call also changes the caller's list. Row taps go to the click
 * listener with the tapped position and point.
 */
package com.BrideRix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BrideRix.R;
import com.BrideRix.listener.ResentPointClick;
import com.BrideRix.model.StopPointData;
import com.BrideRix.util.SharedPreference;

import java.util.ArrayList;
import java.util.Locale;

public class ResentAdapter extends RecyclerView.Adapter<ResentAdapter.ViewHolder> {
    ArrayList<StopPointData> recentSearches;

    private Context context;

    /**
     * Snapshot of the entries present at construction. Both branches of filter rebuild from it, so
     * entries added to the shared list later are dropped on the next filter call.
     */
    ArrayList<StopPointData> array = new ArrayList<>();
    ResentPointClick stopPointClick;


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLocationName;
        public TextView tvRouteName;
        public TextView tvRoutes;
        RelativeLayout llDestination;

        public ViewHolder(View v) {
            super(v);
            tvLocationName = v.findViewById(R.id.tv_location_name);
            tvRouteName = v.findViewById(R.id.tv_route_name);
            tvRoutes = v.findViewById(R.id.tv_routes);
            llDestination = v.findViewById(R.id.ll_destination);
        }
    }

    // Keeps an unfiltered copy of the recent searches for filtering
    public ResentAdapter(Context context,ArrayList<StopPointData> recentSearches, ResentPointClick stopPointClick) {
        this.context = context;
        this.recentSearches = recentSearches;
        this.stopPointClick = stopPointClick;
        this.array.addAll(recentSearches);
    }

    @Override
    public ResentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_point, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ResentAdapter.ViewHolder viewHolder, final int position) {
        // Show English or Arabic texts depending on the saved language
        if(SharedPreference.getInstance(context).getString("language").equals("en")) {
            viewHolder.tvLocationName.setText(recentSearches.get(position).getStreetEn());
            viewHolder.tvRouteName.setText(recentSearches.get(position).getAreaEn());
            viewHolder.tvRoutes.setText(context.getResources().getString(R.string.routes) + " " + recentSearches.get(position).getTotroute());
        }else{
            // Any saved language other than "en" lands here and shows the Arabic street and area.
            // The route count line is the same as in the English branch.
            viewHolder.tvLocationName.setText(recentSearches.get(position).getStreetAr());
            viewHolder.tvRouteName.setText(recentSearches.get(position).getAreaAr());
            viewHolder.tvRoutes.setText(context.getResources().getString(R.string.routes) + " " + recentSearches.get(position).getTotroute());

        }


        viewHolder.llDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read from the displayed list when the tap happens, at the position
                // captured at bind time.
                stopPointClick.recentPointClick(position,recentSearches.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return recentSearches.size();
    }

    // Filter
    public void filter(String charText) {
        // Lower-casing both the query and the street with the default locale makes the match
        // case-insensitive, so "main" matches a street of "Main Road". Only the street field is
        // compared, and an empty query restores every saved entry.
        charText = charText.toLowerCase(Locale.getDefault());
        recentSearches.clear();
        if (charText.length() == 0) {
            recentSearches.addAll(array);
        } else {
            for (StopPointData data : array) {
                if (data.getStreet().toLowerCase(Locale.getDefault()).contains(charText))  {
                    recentSearches.add(data);
                }
            }
        }
        notifyDataSetChanged();
    }
}
