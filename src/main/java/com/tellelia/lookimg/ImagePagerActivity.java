/*
 * Shows a swipeable pager of images from a list of url strings passed in the intent, along with a
 * start index. __before reads both extras into fields. init builds the pager and wires up the back
 * button. setupPager keeps a "current of total" indicator in the view model's text LiveData, which
 * the layout binding displays. Tapping ivBack, or the key checked in onKeyDown, closes the
 * activity.
 */
package com.tellelia.lookimg;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.tellelia.lookimg.adapter.ImagePagerAdapter;
import com.tellelia.lookimg.databinding.ActivityImagepagerBinding;
import com.tellelia.lookimg.viewmodel.ImageTextViewModel;
import com.torverio.base.base.BaseActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

/**
 *功能描述：查看图片页面
 */
public final class ImagePagerActivity extends BaseActivity<ImageTextViewModel, ActivityImagepagerBinding> {
    /**
     * The start page index, from the "position" extra; 0 when there are no extras.
     */
    private int position;
    private ImagePagerAdapter adapter;
    /**
     * The image urls, from the "urls" extra. It is null when the extra is absent, and setupPager
     * then stops at its null check.
     */
    private ArrayList<String> urls;


    @Override
    public void __before() {
        super.__before();
        Bundle extras = getIntent().getExtras();
        // The extras are read separately. getStringArrayList returns null and getInt returns 0
        // when the key is missing.
        this.urls = extras != null ? extras.getStringArrayList("urls") : null;
        Bundle extras2 = getIntent().getExtras();
        this.position = extras2 != null ? extras2.getInt("position") : 0;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        // setupPager expects urls to be filled already by __before.
        setupPager();
        ImageView imageView = getBinding().ivBack;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivBack");
        // The callback only finishes the activity; 200L is passed to the click helper as given.
        ViewKtKt.onClick(imageView, 200L, new BackClick());
    }

    private final void setupPager() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        ArrayList<String> arrayList = this.urls;
        // Throws here if the urls extra was missing, before any view is touched.
        Intrinsics.checkNotNull(arrayList);
        this.adapter = new ImagePagerAdapter(supportFragmentManager, arrayList);
        ViewPager viewPager = getBinding().pager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.pager");
        viewPager.setAdapter(this.adapter);
        ViewPager viewPager2 = getBinding().pager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.pager");
        // The first indicator text uses page 1 and the adapter count. With 4 urls, the format
        // arguments are (1, 4).
        String string = getString(StringIds.pagerIndicatorFormat, 1, Integer.valueOf(viewPager2.getAdapter().getCount()));
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.viewp\u2026ng.pager.adapter!!.count)");
        ArrayList<String> arrayList2 = this.urls;
        Intrinsics.checkNotNull(arrayList2);
        // A single image hides the indicator; otherwise it is shown.
        if (arrayList2.size() == 1) {
            TextView textView = getBinding().indicator;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.indicator");
            textView.setVisibility(View.GONE);
        } else {
            TextView textView2 = getBinding().indicator;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.indicator");
            textView2.setVisibility(View.VISIBLE);
        }
        // Writing into the view model's LiveData is what updates the indicator through the
        // binding.
        getVm().getText().setValue(string.toString());
        getBinding().pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int selectedPosition) {
                ImagePagerActivity imagePagerActivity = ImagePagerActivity.this;
                // Pages are 0-based and the indicator is 1-based: selecting page 2 of 5 passes (3,
                // 5).
                String string2 = imagePagerActivity.getString(StringIds.pagerIndicatorFormat, Integer.valueOf(selectedPosition + 1), Integer.valueOf(ImagePagerActivity.this.getBinding().pager.getAdapter().getCount()));
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.viewp\u2026ng.pager.adapter!!.count)");
                ImagePagerActivity.this.getVm().getText().setValue(string2.toString());
            }

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int scrolledPosition, float positionOffset, int positionOffsetPixels) {
            }
        });
        ViewPager viewPager3 = getBinding().pager;
        Intrinsics.checkNotNullExpressionValue(viewPager3, "binding.pager");
        // The listener is added first, so if this jump changes the page, onPageSelected replaces
        // the first "1" text.
        viewPager3.setCurrentItem(this.position);
    }


    /**
     * A click callback shaped as a one-argument Kotlin function. The untyped invoke casts its
     * argument to View and returns Unit.
     */
    final class BackClick extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            invoke((View) o);
            return Unit.INSTANCE;
        }

        public final void invoke(View it) {
            finish();
        }

        BackClick() {
            super(1);
        }
    }

    @Nullable
    @Override
    public String title() {
        return null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only key code 4 with action 1 finishes the activity and consumes the event. Every other
        // key or action goes to the default handling.
        if (keyCode != 4 || keyEvent.getAction() != 1) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        finish();
        return true;
    }

    public final ImagePagerAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(ImagePagerAdapter pagerAdapter) {
        this.adapter = pagerAdapter;
    }

    public final ArrayList<String> getUrls() {
        return this.urls;
    }

    public final void setUrls(ArrayList<String> arrayList) {
        this.urls = arrayList;
    }

    @Override
    protected Class<ImageTextViewModel> vmClass() {
        return ImageTextViewModel.class;
    }

    @Override
    protected ActivityImagepagerBinding binding() {
        // Inflates with no parent and does not attach the view.
        ActivityImagepagerBinding inflate = ActivityImagepagerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "ActivityImagepagerBinding.inflate(layoutInflater)");
        return inflate;
    }
}
