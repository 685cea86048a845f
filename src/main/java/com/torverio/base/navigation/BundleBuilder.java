/*
 * Fluent wrapper that fills one Bundle through chained put calls, each returning the same builder,
 * and hands it out through getBundle.
 */
package com.torverio.base.navigation;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public class BundleBuilder {

    private Bundle bundle;

    private static BundleBuilder instance;

    public BundleBuilder(){
        bundle = new Bundle();
    }

    /**
     * Returns a fresh builder with an empty Bundle on every call, so separate chains never share
     * data.
     */
    public static BundleBuilder obtain(){
        instance = new BundleBuilder();
        return instance;
    }

    /**
     * Returns the live Bundle rather than a copy, so later puts still change it.
     */
    public Bundle getBundle(){
        return bundle;
    }

    public BundleBuilder putInt(String key, int value){
        bundle.putInt(key,value);
        return this;
    }

    public BundleBuilder putString(String key, String value){
        bundle.putString(key,value);
        return this;
    }

    public BundleBuilder putStringArrayList(String key,@Nullable ArrayList<String> value){
        bundle.putStringArrayList(key,value);
        return this;
    }
}
