/*
 * Abstract data-binding class for the article detail screen: it holds the screen's WebView and a
 * view-model slot for subclasses. Its static inflate methods build an instance from
 * R.layout.activity_article_detail.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.ArticleDetailVModel;

public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
  protected ArticleDetailVModel mViewModel;

  public final WebView webContent;

  protected ActivityArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContent = webContent;
  }

  public static ActivityArticleDetailBinding inflate(LayoutInflater inflater) {
    // Uses the library's default binding component, so callers without a custom component need
    // only pass the inflater.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticleDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // There is no parent and attachToParent is false, so the caller must add the returned root
    // view to its window itself.
    return (ActivityArticleDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_article_detail, null, false, component);
  }
}
