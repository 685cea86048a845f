/*
 * Shows either an article or a message detail in a WebView, depending on the "type" extra. init
 * first configures the WebView. It then either asks the view model to load an article and renders
 * each non-null ArticleInfo through inData, or, for type "-1", asks it to load a message detail by
 * the "id" extra. The activity also listens on RxBus for GET_ORDER events, which update the
 * app-wide order collection, badge and count and attach the floating window.
 */
package com.tellelia.trailertiger.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.binding2.ActivityArticleDetailBinding;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.model.ArticleInfo;
import com.tellelia.trailertiger.utils.HtmlFormatter;
import com.tellelia.trailertiger.viewmodel.ArticleDetailVModel;
import com.torverio.base.widget.TitleBar;

import java.util.ArrayList;
import java.util.Objects;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public final class ArticleDetailActivity extends BaseActivity<ArticleDetailVModel, ActivityArticleDetailBinding> {
    
    /**
     * Configures the content WebView once, before any HTML is loaded. JavaScript, DOM storage,
     * file access and the app cache are on, zooming is off, and pages are laid out in a single
     * column at overview width. The whole setup is skipped when the binding has no webContent
     * view.
     */
    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        if (getBinding().webContent != null) {
            WebSettings webSettings = getBinding().webContent.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBlockNetworkImage(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSupportZoom(false);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setDomStorageEnabled(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setAppCacheEnabled(true);
            // setMixedContentMode exists only from API 21, so older devices skip it;
            // MIXED_CONTENT_ALWAYS_ALLOW lets HTTPS pages load HTTP resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // LOAD_DEFAULT: cached data is used while valid, otherwise the network.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            getBinding().webContent.setLongClickable(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getBinding().webContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // Long presses are intercepted here. A press on an image is consumed by this listener,
            // while a press on any other target falls through to the WebView's default handling.
            getBinding().webContent.setOnLongClickListener(new View.OnLongClickListener() {
                
                @Override
                public final boolean onLongClick(View v) {
                    WebView.HitTestResult hitTestResult = ArticleDetailActivity.this.getBinding().webContent.getHitTestResult();
                    // 5: long press on an image
                    if (hitTestResult.getType() == 5) {
                        // For an image hit, getExtra() holds the image's URL.
                        String ima = hitTestResult.getExtra();
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(ima);
                        int[] pos = new int[2];
                        ArticleDetailActivity.this.getBinding().webContent.getLocationOnScreen(pos);
                        ArticleDetailActivity.this.getBinding().webContent.getHeight();
                        ArticleDetailActivity.this.getBinding().webContent.getWidth();
                        // Returning true consumes the event, so the WebView shows no default
                        // long-press behaviour on images.
                        return true;
                    }
                    return false;
                }
            });
        }
    }
    
    
    /**
     * 获取新订单通知
     */
    @Subscribe(tags = {
            @Tag("GET_ORDER")
    })
    public final void getOrder(String order_id) {
        // Drops the event once the activity no longer has a context.
        if (context() == null) return;
        Log.e("-shy-", "flag=: " + getFlag());
        // The order is recorded only when getFlag() is true; otherwise the event is only logged.
        if (getFlag()) {
            App.Companion.setBadge(1);
            // The id is added to the collection shared through App.Companion, and orderCount is
            // then set to that collection's size. For example, two stored ids plus this one give a
            // count of 3.
            App.Companion.getOrders().add(order_id);
            App.Companion.setOrderCount(App.Companion.getOrders().size());
            // Attaches the floating window to this activity after the shared order state has been
            // updated.
            FloatWindowManager.attach(this);
        }
    }
    
    /**
     * Sets the title bar text and renders the content after HtmlFormatter.format. Because the base
     * URL is null, the WebView loads the page as about:blank, so relative links and images have no
     * base to resolve against.
     */
    public final void inData(String title, String content) {
        TitleBar titleBar = titleBar();
        titleBar.setTitle(title);
        getBinding().webContent.loadDataWithBaseURL(null, HtmlFormatter.format(content), "text/html", "utf-8", null);
    }
    
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The WebView must be configured before the observer below can deliver content into it.
        setupWebView();
        String type = null;
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With extras but no "type" key, the type is "0"; with no extras at all, type stays null.
        if (bundle != null) {
            type = bundle.getString("type", "0");
        }
        ((RelativeLayout) titleBar()).setBackgroundColor(Color.parseColor("#ffffff"));
        // A null type is not "-1", so it takes this branch, and String.valueOf turns it into the
        // text "null" for loadArticleInfo.
        if (!"-1".equals(type)) {
            getVm().loadArticleInfo(String.valueOf(type));
            // Registering the observer after the load call still works, because LiveData delivers
            // its latest value to a newly active observer.
            getVm().getArticleInfo().observe(this, new Observer<ArticleInfo>() {
                @Override
                public final void onChanged(ArticleInfo data) {
                    if (data == null) return;
                    ArticleDetailActivity.this.inData(data.getTitle(), data.getContent());
                }
            });
        } else {
            // Turns on the second loading indicator before the message request starts.
            getVm().getLoading2().setValue(true);
            ArticleDetailVModel vm = getVm();
            Intent intent2 = getIntent();
            Bundle bundle2 = intent2.getExtras();
            String id = null;
            if (bundle2 != null) {
                // A missing "id" gives "". id is null only when there are no extras, and then
                // requireNonNull throws NullPointerException.
                id = bundle2.getString("id", "");
            }
            Objects.requireNonNull(id);
            vm.loadMsgDetails(id);
            TitleBar titleBar = titleBar();
            // Message mode replaces the default "详情" (Details) title with "消息详情" (Message
            // details).
            titleBar.setTitle("消息详情");
        }
    }
    
    
    @Override
    public String title() {
        // Default title, shown until inData or message mode replaces it.
        return "详情";
    }
    
    
    @Override
    protected Class<ArticleDetailVModel> vmClass() {
        return ArticleDetailVModel.class;
    }
    
    
    @Override
    protected ActivityArticleDetailBinding binding() {
        ActivityArticleDetailBinding inflate = ActivityArticleDetailBinding.inflate(getLayoutInflater());
        return inflate;
    }
    
    @Override
    public boolean isRxbus() {
        // Returns true so the activity counts as an RxBus subscriber; the GET_ORDER handler
        // receives events only while it is registered with the bus.
        return true;
    }
}
