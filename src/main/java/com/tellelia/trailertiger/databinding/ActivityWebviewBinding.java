/*
 * Abstract binding for a screen built around a single QMUIWebView, which it exposes as a final
 * field. Its static inflate methods build it from R.layout.activity_webview.
 */
package com.tellelia.trailertiger.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.tellelia.trailertiger.R;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  public final QMUIWebView webView;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
    // Falls back to the library's default binding component, so callers supply only the inflater.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding inflate(LayoutInflater inflater,
      Object component) {
    // There is no parent and no attachment, so the caller adds the returned root to its window.
    return (ActivityWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }
}
