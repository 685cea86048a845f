package com.tellelia.trailertiger.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import coil.a;
import coil.d;

import java.io.File;

/**
 * Shared image engine with a private constructor, so INSTANCE is the only instance. Every method
 * takes its context from imageView, so a null imageView throws a NullPointerException before any
 * load starts.
 */
public final class PictureImageEngine implements ImageEngine {
    public static final PictureImageEngine INSTANCE = new PictureImageEngine();
    
    private PictureImageEngine() {
    }
    
    @Override
    public void loadAsGifImage(final Context context, final String url, final ImageView imageView) {
        final d imageLoader = a.a(imageView.getContext());
        final Context context2 = imageView.getContext();
        final h.o.h_2.a builder = new h.o.h_2.a(context2);
        builder.b(url);
        builder.k(imageView);
        imageLoader.a(builder.a());
        Log.e("-shy-", "url4=: " + url);
    }
    
    @Override
    public void loadFolderImage(final Context context, final String url, final ImageView imageView) {
        Log.e("-shy-", "url6=: " + url);
        final d imageLoader = a.a(imageView.getContext());
        final Context context2 = imageView.getContext();
        final h.o.h_2.a builder = new h.o.h_2.a(context2);
        builder.b(url);
        builder.k(imageView);
        imageLoader.a(builder.a());
    }
    
    @Override
    public void loadGridImage(final Context context, final String url, final ImageView imageView) {
        Log.e("-shy-", "url5=: " + url);
        if (url.startsWith("content://")) {
            final d imageLoader = a.a(imageView.getContext());
            final Context context2 = imageView.getContext();
            final h.o.h_2.a builder = new h.o.h_2.a(context2);
            builder.b(url);
            builder.k(imageView);
            imageLoader.a(builder.a());
        }
        else {
            // Building a File does not touch the filesystem, so a missing path is not caught here.
            final File file = new File(url);
            final d imageLoader = a.a(imageView.getContext());
            final Context context3 = imageView.getContext();
            final h.o.h_2.a builder = new h.o.h_2.a(context3);
            builder.b(file);
            builder.k(imageView);
            imageLoader.a(builder.a());
        }
    }
    
    @Override
    public void loadImage(final Context context, final String url, final ImageView imageView) {
        if (url.startsWith("content://")) {
            final d imageLoader = a.a(imageView.getContext());
            final Context context2 = imageView.getContext();
            final h.o.h_2.a builder = new h.o.h_2.a(context2);
            builder.b(url);
            builder.k(imageView);
            imageLoader.a(builder.a());
        }
        else {
            final File file = new File(url);
            final d imageLoader = a.a(imageView.getContext());
            final Context context3 = imageView.getContext();
            final h.o.h_2.a builder = new h.o.h_2.a(context3);
            builder.b(file);
            builder.k(imageView);
            imageLoader.a(builder.a());
        }
        Log.e("-shy-", "url1=: " + url);
    }
    
    @Override
    public void loadImage(final Context context, final String url, final ImageView imageView, final SubsamplingScaleImageView subsamplingScaleImageView, final OnImageCompleteCallback onImageCompleteCallback) {
        final d imageLoader = a.a(imageView.getContext());
        final Context context2 = imageView.getContext();
        final h.o.h_2.a builder = new h.o.h_2.a(context2);
        builder.b(url);
        builder.k(imageView);
        imageLoader.a(builder.a());
        Log.e("-shy-", "url2=: " + url);
    }
    
    @Override
    public void loadImage(final Context context, final String url, final ImageView imageView, final SubsamplingScaleImageView subsamplingScaleImageView) {
        final d imageLoader = a.a(imageView.getContext());
        final Context context2 = imageView.getContext();
        final h.o.h_2.a builder = new h.o.h_2.a(context2);
        builder.b(url);
        builder.k(imageView);
        imageLoader.a(builder.a());
        Log.e("-shy-", "url3=: " + url);
    }
}
