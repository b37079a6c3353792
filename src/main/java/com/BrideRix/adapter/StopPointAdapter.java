/*
 * Lists stop points with street, area and route count, and narrows them by a search text. The
 * constructor keeps the caller's list as the displayed list and copies its entries into a second
 * list that filter rebuilds from, so filtering changes the caller's list in place. A tapped row
 * sends its bound position, and the point then at that position, to the click listener.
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
import com.BrideRix.listener.StopPointClick;
import com.BrideRix.model.StopPointData;

import java.util.ArrayList;
import java.util.Locale;

public class StopPointAdapter extends RecyclerView.Adapter<StopPointAdapter.ViewHolder> {
    ArrayList<StopPointData> stopPointList;

    private Context context;

    /**
     * Unfiltered entries, taken once at construction. Filter refills the displayed list only from
     * here.
     */
    ArrayList<StopPointData> array = new ArrayList<>();
    StopPointClick stopPointClick;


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

    // Keeps an unfiltered copy of the stop points for filtering
    public StopPointAdapter(Context context,ArrayList<StopPointData> stopPointList, StopPointClick stopPointClick) {
        this.stopPointList = stopPointList;
        this.context = context;
        this.stopPointClick = stopPointClick;
        this.array.addAll(stopPointList);
    }

    @Override
    public StopPointAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stop_point, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StopPointAdapter.ViewHolder viewHolder, final int position) {
        // Get the data model based on position
        viewHolder.tvLocationName.setText(stopPointList.get(position).getStreet());
        viewHolder.tvRouteName.setText(stopPointList.get(position).getArea());
        // Prefixes the count with the localized routes label, so a count of 3 shows as the label,
        // a space and 3.
        viewHolder.tvRoutes.setText(context.getResources().getString(R.string.routes) + " " + stopPointList.get(position).getTotroute());
        viewHolder.llDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPointClick.stopPointClick(position,stopPointList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return stopPointList.size();
    }

    // Filter
    public void filter(String charText) {
        // A point is kept when its street, area or route name contains the query, both lower-cased
        // in the default locale, so "ring" matches an area of "Ring Road". An empty query puts
        // back every saved entry in its original order.
        charText = charText.toLowerCase(Locale.getDefault());
        stopPointList.clear();
        if (charText.length() == 0) {
            stopPointList.addAll(array);
        } else {
            for (StopPointData data : array) {
                if (data.getStreet().toLowerCase(Locale.getDefault()).contains(charText) ||
                        data.getArea().toLowerCase(Locale.getDefault()).contains(charText) ||
                        data.getRoutename().toLowerCase(Locale.getDefault()).contains(charText)) {
                    stopPointList.add(data);
                }
            }
        }
        // Redraws the whole list, since entries can be removed or restored anywhere in it.
        notifyDataSetChanged();
    }
}
