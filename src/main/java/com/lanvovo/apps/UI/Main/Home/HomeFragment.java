/*
 * Builds the home screen: a scrolling text line, an image banner, a three-column grid of selected
 * goods and a two-column grid of all goods. initView wires the views and creates the adapters,
 * then starts three independent HTTP requests. Each callback parses JSON off the main thread and
 * hands the result to the banner or an adapter on the UI thread. Tapping a banner or grid cell
 * opens GoodsDetailActivity with name, money and pic extras but no id, so that screen uses its
 * Intent-data path. The lists are shared between the network callbacks and the click handlers.
 */
package com.lanvovo.apps.UI.Main.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvovo.apps.Adapter.HomeDownAdapter;
import com.lanvovo.apps.Adapter.HomeTopAdapter;
import com.lanvovo.apps.NetWork.respond.BannerData;
import com.lanvovo.apps.NetWork.respond.HomeData;
import com.lanvovo.apps.NetWork.respond.ItemData;
import com.lanvovo.apps.R;
import com.lanvovo.apps.UI.Basic.BasicFragment;
import com.lanvovo.apps.UI.View.ScrollTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HomeFragment extends BasicFragment {

    private Banner banner;
    private RecyclerView rv_item;
    private RecyclerView rv_down_item;
    private HomeDownAdapter downAdapter;
    private HomeTopAdapter topAdapter;
    private ScrollTextView tv_marquee;
    /**
     * Fixed messages for the scrolling text view.
     */
    private ArrayList<String> textData = new ArrayList<>();
    /**
     * Filled by getHomeData. Click positions from the bottom grid index into it.
     */
    private ArrayList<HomeData.DataBean> downData = new ArrayList<>();
    /**
     * Filled with the keyword-filtered goods from getHomeItemData. Clicks in the top grid and the
     * banner index into it.
     */
    private ArrayList<ItemData.DataBean> itemData = new ArrayList<>();
    private ImageView iv_home_down;

    /**
     * Does nothing; the data is loaded only from initView.
     */
    @Override
    public void reShow() {
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home, null);
        banner = view.findViewById(R.id.banner);
        rv_item = view.findViewById(R.id.rv_item);
        iv_home_down = view.findViewById(R.id.iv_home_down);
        rv_down_item = view.findViewById(R.id.rv_down_item);
        tv_marquee = view.findViewById(R.id.tv_marquee);
        textData.add("最强年货开始疯抢了？");
        textData.add("爱她就送给美丽动人的她");
        tv_marquee.setList(textData);
        tv_marquee.startScroll();

        // The adapters must exist before any response arrives, because the callbacks call setDatas
        // on them.
        initAdapter();

        // The three requests run concurrently and may finish in any order; each one updates only
        // its own widget.
        getHomeBannerData();
        getHomeItemData();
        getHomeData();


        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }


    /**
     * Fetches banner entries and keeps at most the first three image paths, each prefixed with the
     * host; e.g. five entries yield three URLs.
     */
    private void getHomeBannerData() {
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.get();
        builder.url("http://mall.example//api/common/banner");
        client.newCall(builder.build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();//请求结果

                Type type = new TypeToken<BannerData>() {}.getType();
                BannerData bannerData = new Gson().fromJson(s, type);
                ArrayList<String> images = new ArrayList<>();
                for (BannerData.DataBean dataBean : bannerData.getData()) {
                    // The loop still visits every entry; this check only stops adding after three.
                    if (images.size() < 3){
                        images.add("http://mall.example//" + dataBean.getImage());
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Images are set before start so the banner begins with the loaded list.
                        banner.setImages(images);
                        banner.start();
                    }
                });

            }
        });
    }

    /**
     * Fetches the goods list for the bottom two-column grid.
     */
    private void getHomeData() {
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.get();
        builder.url("http://mall.example//api/mall/goods");
        client.newCall(builder.build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();//请求结果

                Type type = new TypeToken<HomeData>() {}.getType();
                HomeData homeData = new Gson().fromJson(s, type);
                // addAll appends rather than replaces, so entries build up if this runs again on
                // the same fragment instance.
                downData.addAll(homeData.getData());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        downAdapter.setDatas(downData);

                    }
                });
            }
        });
    }

    /**
     * Hits the same goods endpoint as getHomeData but parses it as ItemData and keeps only
     * matching items for the top grid.
     */
    private void getHomeItemData() {
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.get();
        builder.url("http://mall.example//api/mall/goods");
        client.newCall(builder.build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();//请求结果

                Type type = new TypeToken<ItemData>() {}.getType();
                ItemData itemD = new Gson().fromJson(s, type);

                for (ItemData.DataBean d: itemD.getData()) {
                    // An item is kept if its name contains any of the three keywords; e.g. of ten
                    // goods, only those whose names match end up in itemData.
                    if (d.getName().contains("西装") || d.getName().contains("碎花镂") || d.getName().contains("方领")){
                        itemData.add(d);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        topAdapter.setDatas(itemData);
                    }
                });
            }
        });
    }

    private void initAdapter() {
        //        轮播
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);        //设置指示器样式
        banner.isAutoPlay(true);       //设置自动轮播
        banner.setDelayTime(3000);        //设置轮播时间
        banner.setIndicatorGravity(6);        //设置指示器位置
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner position is checked against itemData, not the banner images, so a tap
                // before the items load, or past their count, does nothing.
                if (position >= itemData.size()) {
                    return;
                }
                ArrayList<String> listPic = new ArrayList<>();
                // The server returns a relative thumbnail path, so the host is prefixed to build a
                // loadable URL.
                listPic.add("http://mall.example//" + itemData.get(position).getThumbnailimage());
                // No "id" extra is sent, so the detail screen builds itself from name, money and
                // the single picture.
                startActivity((new Intent(getActivity(), GoodsDetailActivity.class))
                        .putExtra("name", itemData.get(position).getName())
                        .putExtra("money", itemData.get(position).getPrice())
                        .putStringArrayListExtra("pic", listPic));
            }
        });

        // Two-column grid for all goods.
        rv_down_item.setLayoutManager(new GridLayoutManager(getActivity(),2));
        downAdapter = new HomeDownAdapter(getActivity(), new HomeDownAdapter.OnItemClickListener() {
            @Override
            public void onClick(int positon, View view) {
                ArrayList<String> listPic = new ArrayList<>();
                // positon indexes downData, which the adapter received from getHomeData.
                listPic.add("http://mall.example//" + downData.get(positon).getThumbnailimage());
                startActivity((new Intent(getActivity(), GoodsDetailActivity.class))
                        .putExtra("name", downData.get(positon).getName())
                        .putExtra("money", downData.get(positon).getPrice())
                        .putExtra("pic", listPic));
            }
        });
        rv_down_item.setAdapter(downAdapter);

        // Three-column grid for the filtered goods.
        rv_item.setLayoutManager(new GridLayoutManager(getActivity(),3));
        topAdapter = new HomeTopAdapter(getActivity(), new HomeTopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int positon, View view) {
                ArrayList<String> listPic = new ArrayList<>();
                // positon indexes itemData, the filtered list handed to topAdapter.
                listPic.add("http://mall.example//" + itemData.get(positon).getThumbnailimage());
                startActivity((new Intent(getActivity(), GoodsDetailActivity.class))
                        .putExtra("name", itemData.get(positon).getName())
                        .putExtra("money", itemData.get(positon).getPrice())
                        .putStringArrayListExtra("pic", listPic));
            }
        });
        rv_item.setAdapter(topAdapter);
    }


    /**
     * The banner calls this for each image path, and Glide loads the URL into the supplied
     * ImageView.
     */
    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
