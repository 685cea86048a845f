/*
 * Static image helpers for ImageView. Two of them set a drawable or a resource directly. loadImage
 * hands a URL, or a fallback drawable, to Coil's shared loader, which loads it and sets it
 * asynchronously.
 */
package com.torverio.base.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

public final class ImageBindingKt {


    public static final void setImage(ImageView view, Drawable drawable) {
        // Throws if view is null; a null drawable is passed on and clears the image.
        Intrinsics.checkNotNullParameter(view, "view");
        view.setImageDrawable(drawable);
    }


    public static final void setImageRes(ImageView imageView, int imageRes) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        imageView.setImageResource(imageRes);
    }

    public static final void loadImage(ImageView view, String url, Drawable placeholder) {
        Intrinsics.checkNotNullParameter(view, "view");

        // A null or empty URL shows the placeholder through Coil instead; with no placeholder, the
        // view keeps whatever image it already had.
        if (url == null || url.length() == 0) {
            if (placeholder != null) {
                Context loaderContext = view.getContext();
                Intrinsics.checkNotNullExpressionValue(loaderContext, "context");
                ImageLoader imageLoader = Coil.imageLoader(loaderContext);
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(placeholder);
                builder.target(view);
                imageLoader.enqueue(builder.build());
                return;
            }
            return;
        }
        Context loaderContext = view.getContext();
        Intrinsics.checkNotNullExpressionValue(loaderContext, "context");
        // Coil.imageLoader returns the loader shared across the app for this context.
        ImageLoader imageLoader = Coil.imageLoader(loaderContext);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(url);
        builder.target(view);
        // The placeholder shows while loading and again if the request fails.
        builder.placeholder(placeholder);
        builder.error(placeholder);
        imageLoader.enqueue(builder.build());
    }

}
