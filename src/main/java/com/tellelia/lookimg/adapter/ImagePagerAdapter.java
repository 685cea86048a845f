/*
 * Turns a list of image urls into pager pages, one ImageDetailFragment per url. Each fragment
 * receives its url as the "url" argument.
 */
package com.tellelia.lookimg.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tellelia.lookimg.imagedetail.ImageDetailFragment;
import com.torverio.base.navigation.BundleBuilder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept as passed in, so the page count follows this list's size.
     */
    private final ArrayList<String> urls;


    public ImagePagerAdapter(FragmentManager fm, ArrayList<String> arrayList) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(arrayList, "urls");
        this.urls = arrayList;
    }

    public int getCount() {
        return this.urls.size();
    }

    /**
     * Called when a page needs a new fragment. A position outside the list throws from
     * ArrayList.get. Example: position 0 builds a fragment for the first url.
     */
    public Fragment getItem(int position) {
        String str = this.urls.get(position);
        Intrinsics.checkNotNullExpressionValue(str, "urls[position]");
        String url = str;
        ImageDetailFragment imageDetailFragment = new ImageDetailFragment();
        BundleBuilder builder = BundleBuilder.obtain();
        builder.putString("url", url);
        imageDetailFragment.setArguments(builder.getBundle());
        return imageDetailFragment;
    }
}
