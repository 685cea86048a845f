/*
 * Hosts the invite page in a QMUI WebView with JavaScript and DOM storage enabled, and offers a
 * share action in the title bar. init builds two addresses from the app.web system property, or
 * from a fixed default base when it is unset. The loaded page ends with the token saved in MMKV,
 * and the shared link ends with the current user's uid. The share click hands shareUrl and the
 * WebView to SharePopupHelper. GET_ORDER bus events are handled as on the other activities.
 */
package com.tellelia.trailertiger.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;
import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.databinding.ActivityWebviewBinding;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.model.User;
import com.tellelia.trailertiger.utils.SharePopupHelper;
import com.tencent.mmkv.MMKV;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

public class WebViewActivity extends BaseActivity<BaseViewModel<BRepository>, ActivityWebviewBinding> {
    /**
     * Both start empty and are filled in init, so the share click sees the built link only after
     * init has run.
     */
    private String url = "";
    private String shareUrl = "";

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getShareUrl() {
        return this.shareUrl;
    }

    public final void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }


    @Override
    protected ActivityWebviewBinding binding() {
        return ActivityWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isRxbus() {
        return true;
    }

    /**
     * Same GET_ORDER handling as the other activities: if getFlag is true, it sets the badge,
     * records the order id in the app-wide collection, updates the count from its size and
     * attaches the floating window.
     */
    @Subscribe(tags = {@Tag("GET_ORDER")})
    public final void getOrder(String order_id) {
        if (this.context() == null) return;
        Log.e("-shy-", "flag=: " + getFlag());
        if (getFlag()) {
            App.Companion.setBadge(1);
            com.tellelia.trailertiger.App.Companion.getOrders().add(order_id);
            com.tellelia.trailertiger.App.Companion.setOrderCount(com.tellelia.trailertiger.App.Companion.getOrders().size());
            FloatWindowManager.attach(this);
        }
    }

    @Override
    public String title() {
        return "邀请有礼";
    }

    @Override
    protected void init(Bundle b) {
        super.init(b);
        if (titleBar() != null) {
            TextView tvRight = titleBar().getTvRight();
            if (tvRight != null) {
                tvRight.setText("分享");
            }
        }

        QMUIWebView webView = getBinding().webView;
        webView.setWebViewClient(new InviteWebViewClient());
        WebView webView2 = getBinding().webView;
        WebSettings settings = webView2.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        User user = User.get();
        // With no logged-in user, string concatenation appends the text "null" where the uid would
        // go.
        shareUrl = System.getProperty("app.web", "https://webapp.app.example/app/") + "#/register/" + (user != null ? user.uid : null);
        // The token is read from the default MMKV instance, with an empty string used when the key
        // is absent.
        url = System.getProperty("app.web", "https://webapp.app.example/app/") + "index.html#/invite/" + MMKV.defaultMMKV().getString("token", "");
        getBinding().webView.loadUrl(url);
    }

    @Override
    public void listeners() {
        super.listeners();
        if (titleBar() != null) {
            TextView tvRight = titleBar().getTvRight();
            if (tvRight != null) {
                ViewKtKt.onClick(tvRight, 200L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        SharePopupHelper instance = SharePopupHelper.INSTANCE;
                        WebViewActivity activity = WebViewActivity.this;
                        String shareUrl = activity.getShareUrl();
                        QMUIWebView webView = getBinding().webView;
                        instance.showShareDialog(activity, shareUrl, webView);
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the binding is still reachable.
        getBinding().webView.destroy();
        super.onDestroy();
    }

    /**
     * Returning false from shouldOverrideUrlLoading keeps all link navigation inside this WebView.
     * The constructor passes two fixed flags to the QMUI client.
     */
    private static final class InviteWebViewClient extends QMUIWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        public InviteWebViewClient() {
            super(true, false);
        }
    }
}
