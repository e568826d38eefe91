/*
 * RecyclerView adapter that shows LocalAdsDetail entries as icon-and-name items and opens each
 * app's Play Store page on a tap. onCreateViewHolder inflates local_ad_item, and MyViewHolder
 * finds its two views once. onBindViewHolder fills those views from the entry at the position and
 * sets the click listener. The constructor keeps the given list itself, so its size at each call
 * decides getItemCount.
 */
package com.obrenia.giflove.collection2018.new_localAd;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrenia.giflove.collection2018.R;

import java.util.List;

public class LocalAdsDetailAdapter extends RecyclerView.Adapter<LocalAdsDetailAdapter.MyViewHolder> {

    List<LocalAdsDetail> localAdsDetails;
    Context context;

    public LocalAdsDetailAdapter(List<LocalAdsDetail> localAdsDetails, Context context) {
        this.localAdsDetails = localAdsDetails;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return localAdsDetails.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the RecyclerView adds the item itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.local_ad_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // final so the listener can capture it. Each bind sets a new listener, so a recycled row
        // opens the app it now shows, not the earlier one.
        final LocalAdsDetail localAdsDetail = localAdsDetails.get(position);
        holder.icon.setImageResource(localAdsDetail.icon);
        holder.name.setText(localAdsDetail.name);

        // A tap opens that app's Play Store page.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + localAdsDetail.packageName));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If no activity takes the intent directly, the same intent is started again
                    // through a chooser with no title.
                    context.startActivity(Intent.createChooser(intent, null));
                }
            }
        });
    }

    /**
     * Caches the icon and name views, so binding does not search the item layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.local_ad_icon);
            name = itemView.findViewById(R.id.local_ad_name);
        }
    }
}
