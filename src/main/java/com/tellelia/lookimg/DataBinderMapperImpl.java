/*
 * Connects this module's two layouts to their binding classes for the data binding runtime. A
 * layout resource id is first turned into a local number, 1 or 2. The view's tag must then match
 * the expected layout tag before a binding is built. getLayoutId does the reverse lookup, from tag
 * to resource id. Unknown layouts and tags give null or 0, which lets other mappers answer them.
 */
package com.tellelia.lookimg;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.lookimg.databinding.ActivityImagepagerBindingImpl;
import com.tellelia.lookimg.databinding.FragmentImagedetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to a local number. SparseIntArray.get returns 0 for a missing key,
     * which is why a value of 0 means "not ours" below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(com.tellelia.lookimg.LayoutIds.activityImagepager, 1);
        layoutIds.put(com.tellelia.lookimg.LayoutIds.fragmentImagedetail, 2);
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the vm variable id has a name; every other id gives null.
        return localId == BindingVariables.vm ? "vm" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Returns two mappers, the library's base adapters and the base module's, so that their
        // layouts resolve too.
        result.add(new com.torverio.base.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Example: an unknown layoutId gets 0 from the sparse array, skips this block and returns
        // null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must match exactly, including the _0 suffix. Any other tag throws
                    // rather than binding the wrong layout.
                    if("layout/activity_imagepager_0".equals(tag)) {
                        return new ActivityImagepagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_imagepager is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/fragment_imagedetail_0".equals(tag)) {
                        return new FragmentImagedetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_imagedetail is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. For these two layouts nothing is built from an
            // array, and null is returned.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer localizedLayoutId = LayoutIdHolder.tagToLayoutId.get(tag);
        return localizedLayoutId == null ? 0 : localizedLayoutId;
    }

    /**
     * A holder class, so the tag map is built only when getLayoutId first touches it.
     */
    private static class LayoutIdHolder {
        private final static HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

        static {
            tagToLayoutId.put("layout/activity_imagepager_0", com.tellelia.lookimg.LayoutIds.activityImagepager);
            tagToLayoutId.put("layout/fragment_imagedetail_0", com.tellelia.lookimg.LayoutIds.fragmentImagedetail);
        }
    }
}
