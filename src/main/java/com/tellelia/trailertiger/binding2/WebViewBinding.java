package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.tellelia.trailertiger.R;

/**
 * Binding for activity_webview, exposing its single web view.
 */
public abstract class WebViewBinding extends ViewDataBinding {
  public final QMUIWebView webView;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public static WebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // The cast holds only if activity_webview is a data-binding layout whose generated binding
    // extends this class.
    return (WebViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }
}
