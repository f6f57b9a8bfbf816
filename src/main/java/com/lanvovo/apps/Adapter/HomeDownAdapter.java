/*
 * Binds a goods list to item_goods cells for a RecyclerView grid. setDatas swaps the list and
 * redraws. onBindViewHolder loads each thumbnail with Glide from the mall host and fills in the
 * name and price. A tap passes the cell's current position and its view to the listener given at
 * construction.
 */
package com.lanvovo.apps.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanvovo.apps.NetWork.respond.HomeData;
import com.lanvovo.apps.R;

import java.util.ArrayList;
import java.util.List;

/** The home screen's goods grid; a tap reports the item's position. */
public class HomeDownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(int positon, View view);
    }

    private final Context context;
    private final OnItemClickListener listener;
    /**
     * Starts empty, so getItemCount gives 0 before setDatas. setDatas keeps the caller's list
     * object itself, so later changes to it appear only after another notify.
     */
    private List<? extends HomeData.DataBean> datas = new ArrayList<>();

    public HomeDownAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setDatas(ArrayList<? extends HomeData.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract; onBind finds the
        // cell's views by id instead of holding them.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeData.DataBean data = datas.get(position);
        View item = holder.itemView;
        Glide.with(context).load("http://mall.example//" + data.getThumbnailimage()).into((ImageView) item.findViewById(R.id.iv_pic));
        ((TextView) item.findViewById(R.id.tv_name)).setText(data.getName());
        ((TextView) item.findViewById(R.id.tv_price)).setText("￥" + data.getPrice());
        // getAdapterPosition is read when the tap happens, not at bind time, so a cell that has
        // moved since binding still reports where it is now.
        item.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition(), v));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
