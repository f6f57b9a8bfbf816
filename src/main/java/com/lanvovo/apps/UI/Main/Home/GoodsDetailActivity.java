/*
 * Shows one product's detail page: a square image pager with a page counter, a price in mixed font
 * sizes, a title and a description in a WebView. onCreate picks one of two data sources. With an
 * "id" extra it fetches the product over HTTP and fills the fields on the UI thread. Without one
 * it reads the "name", "money" and "pic" extras. Both paths set money, pics and shangPingInfoData
 * before calling init, which formats money and builds the pager from pics. The buy and parameter
 * rows open a dialog that shares shangPingInfoData.
 */
package com.lanvovo.apps.UI.Main.Home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvovo.apps.Adapter.ImageScrollAdapter;
import com.lanvovo.apps.NetWork.request.Generater;
import com.lanvovo.apps.NetWork.request.ShangPingInfoData;
import com.lanvovo.apps.NetWork.respond.ChangjiaInfoData;
import com.lanvovo.apps.R;
import com.lanvovo.apps.UI.Basic.BasicActivity;
import com.lanvovo.apps.UI.View.ChoiceParameterDialog;
import com.lanvovo.apps.UI.View.MyCancelDialog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GoodsDetailActivity extends BasicActivity {

    /**
     * Image URLs for the pager. Each load path adds exactly one URL, so the counter normally reads
     * "1/1".
     */
    private ArrayList<String> pics = new ArrayList<>();
    private TextView tv_title;
    private ImageView ivPic_;
    private RelativeLayout rlContainer;
    private TextView tvPrice;
    private TextView tvCurrent;
    private ViewPager viewPager;
    /**
     * Price used by init for the price text and copied into shangPingInfoData as a string; it
     * stays 0 if the "money" extra is absent.
     */
    private double money;
    /**
     * Created up front, so the dialog always receives a non-null object; it is filled in by
     * whichever load path runs.
     */
    private ShangPingInfoData shangPingInfoData = new ShangPingInfoData();
    /**
     * Built on the first buy or parameter click and reused afterwards, so later clicks show the
     * same instance with the same data.
     */
    private ChoiceParameterDialog choiceParameterDialog;
    private WebView web;
    private LinearLayout llOverlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsdetail);

        // Whether this is empty decides the path below: network fetch or data passed in the
        // Intent.
        String id = getIntent().getStringExtra("id");

        llOverlay = findViewById(R.id.ll_overlay);
        ivPic_ = findViewById(R.id.iv_pic_);
        tv_title = findViewById(R.id.tv_title);
        viewPager = findViewById(R.id.advertViewPager);
        tvCurrent = findViewById(R.id.tv_current);
        rlContainer = findViewById(R.id.rl_container);
        tvPrice = findViewById(R.id.tv_price);
        web = findViewById(R.id.web);

        findViewById(R.id.rl_parameter_choice).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_back_).setOnClickListener(this);
        findViewById(R.id.btn_buy).setOnClickListener(this);
        findViewById(R.id.rl_contact).setOnClickListener(this);

        //以下两行代码为了解决web页面大小不铺满屏幕。
        WebSettings webSettings = web.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        if (!TextUtils.isEmpty(id)) {//获取后台数据
            getData(id);
        } else {//没有id
            // In the no-id path the WebView loads a fixed remote image rather than HTML from the
            // server.
            web.loadUrl("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F015c7f5dbfbc04a801209e1f676b16.png%401280w_1l_2o_100sh.png&refer=http%3A%2F%2Fimg.zcool.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1628155371&t=babb442749deb7373f7ad545654293b8");
            /*
            如果有传过来pic集合
             */
            ArrayList<String> pic = getIntent().getStringArrayListExtra("pic");
            money = getIntent().getDoubleExtra("money", 0);
            // Only the first URL of the passed list is used, both for the pager and for the dialog
            // image.
            pics.add(pic.get(0));
            tv_title.setText(getIntent().getStringExtra("name"));

            shangPingInfoData.setImg(pic.get(0));
            shangPingInfoData.setPrice(money + "");
            shangPingInfoData.setTitle(getIntent().getStringExtra("name"));
            // init has to come after money and pics are set, because it reads both.
            init();
        }

        // The overlay fade is scheduled on both paths and does not wait for the network load to
        // finish.
        dissmissOverlay();
    }

    /**
     * Waits 1000 ms, then fades ll_overlay from alpha 1 to 0 over 800 ms, so the overlay is gone
     * about 1.8 s after the screen opens.
     */
    private void dissmissOverlay() {
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(llOverlay, "alpha", 1f, 0f);
                alphaAnim.setDuration(800);
                alphaAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (llOverlay != null) {
                            // After the fade the view is set to GONE, so the transparent overlay
                            // takes no layout space and no longer catches touches.
                            llOverlay.setVisibility(View.GONE);
                        }
                    }
                });
                alphaAnim.start();
            }
        }, 1000);
    }

    /**
     * Requests the product by id asynchronously. OkHttp delivers the result on a background
     * thread, so all view updates are posted to the UI thread.
     */
    private void getData(String id) {
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.get();
        builder.url("http://api.shop.example/wap/goods/goods?goodsId=" + id);
        client.newCall(builder.build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // On failure only a toast with the exception text is shown. init is not called, so
                // the price, pager and counter keep their layout defaults.
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread before parsing; it can be read only
                // once.
                String s = response.body().string();//请求结果
                Type type = new TypeToken<ChangjiaInfoData>() {
                }.getType();
                ChangjiaInfoData changeData = new Gson().fromJson(s, type);
                // The data bean carries the fields used below: intro HTML, money, original image
                // URL and goods name.
                ChangjiaInfoData.DataBean data = changeData.getData();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // intro is HTML and is rendered directly as text/html with no base URL.
                        web.loadDataWithBaseURL(null, data.getIntro(), "text/html", "utf-8", null);
                        money = data.getMoney();
                        pics.add(data.getOriginal());
                        tv_title.setText(data.getGoodsName());

                        shangPingInfoData.setImg(data.getOriginal());
                        shangPingInfoData.setPrice(money + "");
                        shangPingInfoData.setTitle(data.getGoodsName());
                        // Runs inside the posted Runnable, so it sees the values just assigned
                        // above.
                        init();
                    }
                });
            }
        });
    }

    private void init() {
        // Makes the image area a square as wide as the screen, e.g. 1080 px wide gives 1080×1080.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getScreenWidth(this), getScreenWidth(this));
        rlContainer.setLayoutParams(layoutParams);
        ivPic_.setLayoutParams(layoutParams);

        //价格设置不同字号大小
        String price = "￥" + String.format("%.2f", money);
        SpannableString ss = new SpannableString(price);
        AbsoluteSizeSpan absoluteSizeSpan12 = new AbsoluteSizeSpan(12, true);
        AbsoluteSizeSpan absoluteSizeSpan36 = new AbsoluteSizeSpan(36, true);
        AbsoluteSizeSpan absoluteSizeSpan14= new AbsoluteSizeSpan(14, true);
        ss.setSpan(absoluteSizeSpan12, 0,1,SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        // With "￥59.90" (length 6): ￥ is [0,1) at 12dp, "59" is [1,3) at 36dp, and ".90" is [3,6)
        // at 14dp; the last three characters are always the decimal point and two decimals.
        ss.setSpan(absoluteSizeSpan36, 1,price.length()-3,SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(absoluteSizeSpan14, price.length()-3,price.length(),SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        // The text is cleared and the spannable appended, which keeps its size spans.
        tvPrice.setText("");
        tvPrice.append(ss);


        ImageScrollAdapter imageScrollAdapter = new ImageScrollAdapter(this, pics);
        viewPager.setAdapter(imageScrollAdapter);//给ViewPager设置适配器
        // Only onPageSelected matters here; it refreshes the counter whenever the page changes.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                setCurrent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener fires only on page changes, so the counter for the first page is set here.
        setCurrent(0);
    }

    /**
     * Builds the page counter, e.g. position 0 with one picture gives "1/1": "1" at 18dp and "/1"
     * at 13dp.
     */
    private void setCurrent(int position) {
        //切换页卡时 页码样式变化
        String cur = (position + 1) + "/" + pics.size();
        SpannableString ss1 = new SpannableString(cur);
        AbsoluteSizeSpan absoluteSizeSpan18 = new AbsoluteSizeSpan(18, true);
        AbsoluteSizeSpan absoluteSizeSpan13 = new AbsoluteSizeSpan(13, true);
        ss1.setSpan(absoluteSizeSpan18, 0,1,SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        ss1.setSpan(absoluteSizeSpan13, 1,cur.length(),SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCurrent.setText("");
        tvCurrent.append(ss1);
    }

    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user must still press
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    //获取手机屏幕的宽度
    public int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_:
                // On API 21+ finishAfterTransition plays the shared-element return transition;
                // older versions just finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //5.0以上寻找共享元素并返回
                    finishAfterTransition();
                } else {
                    finish();
                }
                break;
            case R.id.rl_parameter_choice:
            case R.id.btn_buy:
                // Lazy creation; the dialog gets generated parameters and the shared
                // shangPingInfoData.
                if (choiceParameterDialog == null) {
                    // The dialog's confirm callback opens a non-cancelable prompt. Its positive
                    // button starts ShenFenActivity, and the negative button just closes it.
                    choiceParameterDialog = new ChoiceParameterDialog(this, Generater.GenerateParam(), shangPingInfoData, new ChoiceParameterDialog.OnClickListeners() {
                        @Override
                        public void OnClick(View v) {
                            //去验证收货人信息
                            new MyCancelDialog(GoodsDetailActivity.this)
                                    .builder()
                                    .setTitle(getString(R.string.hint))
                                    .setMsg("请先验证收货人信息")
                                    .setCancelable(false)
                                    .setNegativeButton(getString(R.string.cancel), null)
                                    .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            startActivity(new Intent(GoodsDetailActivity.this, ShenFenActivity.class));
                                        }
                                    })
                                    .show();
                        }
                    });
                }
                choiceParameterDialog.show();
                break;
            case R.id.rl_contact:
                // The contact row opens the dialer with a fixed number.
                callPhone("40000000000");
                break;
        }
    }
}
