/*
 * Shows a list of stop points as rows inflated from item_bottom_sheet, each showing the point's
 * street and area. Each row's holder keeps the stop point last bound to it and is its own row's
 * click handler, so a tap hands that point to the listener given at construction.
 */
package com.BrideRix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.BrideRix.R;
import com.BrideRix.listener.ItemListener;
import com.BrideRix.model.StopPointData;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    private List<StopPointData> mItems;
    private ItemListener mListener;

    public ItemAdapter(List<StopPointData> items, ItemListener listener) {
        mItems = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_sheet, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        StopPointData item;
        TextView tv_location_name;
        TextView tv_route_name;

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tv_location_name = itemView.findViewById(R.id.tv_location_name);
            tv_route_name = itemView.findViewById(R.id.tv_route_name);
        }

        /**
         * Called on every bind, so a recycled holder swaps its stored item along with the texts,
         * and later taps report the newly shown point.
         */
        void setData(StopPointData item) {
            this.item = item;
            tv_location_name.setText(item.getStreet());
            tv_route_name.setText(item.getArea());
        }

        @Override
        public void onClick(View view) {
            // With a null listener, taps on rows do nothing.
            if (mListener != null) mListener.onItemClick(item);
        }
    }
}
