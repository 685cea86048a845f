package com.tellelia.trailertiger.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.io.File;

public final class PictureImageEngine implements ImageEngine {
    /**
     * This is the single shared instance, and the private constructor blocks any others.
     */
    public static final PictureImageEngine INSTANCE = new PictureImageEngine();
    
    private PictureImageEngine() {
    }
    
    @Override
    public void loadAsGifImage(final Context context, final String url, final ImageView imageView) {
        // The view's context, not the context argument, supplies both the loader and the request.
        final ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        final Context context2 = imageView.getContext();
        final ImageRequest.Builder builder = new ImageRequest.Builder(context2);
        builder.data(url);
        // With the view as target, Coil sets the drawable on it once decoding finishes.
        builder.target(imageView);
        imageLoader.enqueue(builder.build());
        Log.e("-shy-", "url4=: " + url);
    }
    
    @Override
    public void loadFolderImage(final Context context, final String url, final ImageView imageView) {
        Log.e("-shy-", "url6=: " + url);
        final ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        final Context context2 = imageView.getContext();
        final ImageRequest.Builder builder = new ImageRequest.Builder(context2);
        builder.data(url);
        builder.target(imageView);
        imageLoader.enqueue(builder.build());
    }
    
    @Override
    public void loadGridImage(final Context context, final String url, final ImageView imageView) {
        Log.e("-shy-", "url5=: " + url);
        // A content URI string is handed over as is, and Coil maps it to a Uri.
        if (url.startsWith("content://")) {
            final ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            final Context context2 = imageView.getContext();
            final ImageRequest.Builder builder = new ImageRequest.Builder(context2);
            builder.data(url);
            builder.target(imageView);
            imageLoader.enqueue(builder.build());
        }
        else {
            // Any other string is taken as a path, so /sdcard/DCIM/a.jpg becomes a File. new File
            // does not check that the file exists, so a missing file shows up as a Coil load
            // failure rather than here.
            final File file = new File(url);
            final ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            final Context context3 = imageView.getContext();
            final ImageRequest.Builder builder = new ImageRequest.Builder(context3);
            builder.data(file);
            builder.target(imageView);
            imageLoader.enqueue(builder.build());
        }
    }
    
    @Override
    public void loadImage(final Context context, final String url, final ImageView imageView) {
        // This uses the same content-URI or file split as loadGridImage, with the log written
        // after the request is queued.
        if (url.startsWith("content://")) {
            final ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            final Context context2 = imageView.getContext();
            final ImageRequest.Builder builder = new ImageRequest.Builder(context2);
            builder.data(url);
            builder.target(imageView);
            imageLoader.enqueue(builder.build());
        }
        else {
            final File file = new File(url);
            final ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            final Context context3 = imageView.getContext();
            final ImageRequest.Builder builder = new ImageRequest.Builder(context3);
            builder.data(file);
            builder.target(imageView);
            imageLoader.enqueue(builder.build());
        }
        Log.e("-shy-", "url1=: " + url);
    }
    
    @Override
    public void loadImage(final Context context, final String url, final ImageView imageView, final SubsamplingScaleImageView subsamplingScaleImageView, final OnImageCompleteCallback onImageCompleteCallback) {
        final ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        final Context context2 = imageView.getContext();
        final ImageRequest.Builder builder = new ImageRequest.Builder(context2);
        builder.data(url);
        builder.target(imageView);
        imageLoader.enqueue(builder.build());
        Log.e("-shy-", "url2=: " + url);
    }
    
    @Override
    public void loadImage(final Context context, final String url, final ImageView imageView, final SubsamplingScaleImageView subsamplingScaleImageView) {
        final ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        final Context context2 = imageView.getContext();
        final ImageRequest.Builder builder = new ImageRequest.Builder(context2);
        builder.data(url);
        builder.target(imageView);
        imageLoader.enqueue(builder.build());
        Log.e("-shy-", "url3=: " + url);
    }
}
