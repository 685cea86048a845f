/*
 * Shows image URLs in rows. Tapping an image asks for storage permissions and, once they are
 * granted, opens a pager on the adapter's current URLs at the tapped row. Clicks go through an
 * interval-limited QMUI onClick wrapper that runs ImageClickAction. Its permission callback
 * snapshots the rows into imageUrls before launching, so the list and the index come from the same
 * moment.
 */
package com.tellelia.trailertiger.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tellelia.lookimg.launcher.ImagePagerLauncher;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.ItemImageBinding;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.yanzhenjie.permission.AndPermission;

public final class ModelAdapter extends BAdapter<String, BaseDataBindingHolder<ItemImageBinding>> {


    /**
     * The pager opens over this list, copied from the adapter's rows at each tap, so the tapped row
     * index lines up with it.
     */
    private ArrayList<String> imageUrls;

    /**
     * Returns the field itself, not a copy. It is null until the first granted tap.
     */
    public final ArrayList<String> getImageUrls() {
        return this.imageUrls;
    }

    /**
     * This click handler is created per row. It holds the row's holder rather than a fixed index,
     * so the position is read only when permission is granted.
     */
    private final class ImageClickAction extends Lambda implements Function1 {
        final BaseDataBindingHolder<ItemImageBinding> holder;

        /**
         * Bridges the generic Function1 call: it casts the argument to View, runs the typed
         * overload, and returns Unit as the Kotlin callback expects.
         */
        @Override
        public Object invoke(Object o) {
            invoke((View) o);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull View it) {
            // Both storage permissions are requested by manifest name. The pager is launched only
            // from the callback passed to onGranted.
            PermissionRequest request = AndPermission.with(ModelAdapter.this.getContext()).runtime()
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE");
            request.onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                @Override
                public final void onAction(List<String> list) {
                    // With rows ["a","b","c"] and a tap on "b", the pager gets a fresh three-item
                    // copy and index 1.
                    ModelAdapter.this.imageUrls = new ArrayList<>(ModelAdapter.this.getData());
                    ImagePagerLauncher.instance.start(ModelAdapter.this.getContext(), ModelAdapter.this.getImageUrls(), holder.getAdapterPosition());
                }
            });
            request.start();
        }

        ImageClickAction(BaseDataBindingHolder<ItemImageBinding> baseDataBindingHolder) {
            // Arity 1 matches the single View argument of Function1.
            super(1);
            this.holder = baseDataBindingHolder;
        }
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<ItemImageBinding> baseDataBindingHolder, @NotNull String str) {
        ItemImageBinding dataBinding0 = baseDataBindingHolder.getDataBinding();
        if (dataBinding0 != null) {
            dataBinding0.setImageUrl(str);
        }
        ItemImageBinding dataBinding1 = baseDataBindingHolder.getDataBinding();
        if (dataBinding1 != null) {
            QMUIRadiusImageView ivImage2 = dataBinding1.ivImage;
            if (ivImage2 != null) {
                // mask 1 keeps the default interval; the 0L is only a placeholder
                ViewKtKt.onClick(ivImage2, 200L, new ImageClickAction(baseDataBindingHolder));
            }
        }
    }

    protected ModelAdapter() {
        super(R.layout.item_model);
    }
}
