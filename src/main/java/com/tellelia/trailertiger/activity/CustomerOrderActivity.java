/*
 * Shows the customer's orders as four tabbed pages, each a CustomerOrderListFragment filtered by
 * an order_state argument, with a side drawer of search filters. init asks the view model for
 * per-state counts, and an observer rewrites the tab labels with those counts whenever they
 * arrive. The drawer buttons store area, date and sort choices in CustomerOrderVModel, and the two
 * search buttons pack them into a SearchBean posted on RxBus under SEARCH_REFRESH. RxBus events
 * also reload the counts, and the GET_ORDER event updates the app-wide order badge. The type field
 * carries which area button was pressed across the AreaSelectActivity round trip.
 */
package com.tellelia.trailertiger.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.base.BasePagerActivity;
import com.tellelia.trailertiger.binding2.ActivityMyOrderBinding;
import com.tellelia.trailertiger.callback.StringCallback;
import com.tellelia.trailertiger.callback.TwoStringCallback;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.fragment.CustomerOrderListFragment;
import com.tellelia.trailertiger.model.OrderCount;
import com.tellelia.trailertiger.model.SelectData;
import com.tellelia.trailertiger.model.bean.ListNumber;
import com.tellelia.trailertiger.model.bean.SearchBean;
import com.tellelia.trailertiger.utils.DatePickerHelper;
import com.tellelia.trailertiger.utils.SelectDialogHelper;
import com.tellelia.trailertiger.viewmodel.CustomerOrderVModel;
import com.torverio.base.navigation.ActivityNavigator;
import com.torverio.base.navigation.BundleBuilder;
import com.torverio.base.widget.TitleBar;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.RxBus;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

public final class CustomerOrderActivity extends BasePagerActivity<CustomerOrderVModel, ActivityMyOrderBinding> {
    /**
     * Set to 1 by butSearchOut and 2 by butSearchIn before AreaSelectActivity starts, and read in
     * onActivityResult; it starts at 0, which that method treats like 2.
     */
    private int type;

    /**
     * Builds the four tabs in a fixed order whose indices must match getPageItem's positions and
     * the indices the count observer in init passes to updateTabText. The same builder is reused,
     * so each setText must come right before its build call.
     */
    @Override
    public QMUITab[] createTabs(QMUITabBuilder tabBuilder) {
        tabBuilder.setText("\u5168\u90e8");
        QMUITab component = tabBuilder.build(context());
        tabBuilder.setText("\u5f85\u63a5\u5355");
        QMUITab two = tabBuilder.build(context());
        tabBuilder.setText("\u8fdb\u884c\u4e2d");
        QMUITab util = tabBuilder.build(context());
        tabBuilder.setText("\u5df2\u5b8c\u6210");
        QMUITab complete = tabBuilder.build(context());
        return new QMUITab[]{component, two, util, complete};
    }

    /**
     * Handles GET_ORDER events. The context() check drops events that arrive when there is no
     * context, before any global state is touched.
     */
    @Subscribe(tags = {@Tag("GET_ORDER")})
    public final void getOrder(String order_id) {
        if (context() == null) {
            return;
        }
        Log.e("-dev-", "flag=: " + getFlag());
        // Only when getFlag() is true does the order id go into the shared App order list, with
        // the badge set to 1 and the order count copied from the list size. Posting the same id
        // twice adds it twice and raises the count by two.
        if (getFlag()) {
            App.Companion companion = App.Companion;
            companion.setBadge(1);
            companion.getOrders().add(order_id);
            companion.setOrderCount(companion.getOrders().size());

            FloatWindowManager.attach(this);
        }
    }

    /**
     * Gives each new fragment its order_state through a Bundle. Position 0 and any position
     * outside 0 to 3 fall into the same branch and get state "0".
     */
    @Override
    public Fragment getPageItem(int position) {
        Fragment fragment = new CustomerOrderListFragment();
        Bundle bundle;
        // Tab positions are not in order_state order: tab 1 lists state "3", tab 2 "1", tab 3 "2"
        switch (position) {
            case 0:
            default:
                BundleBuilder bundleBuilder1 = new BundleBuilder();
                bundleBuilder1.putString("order_state", "0");
                bundle = bundleBuilder1.getBundle();
                fragment.setArguments(bundle);
                break;
            case 1:
                BundleBuilder bundleBuilder2 = new BundleBuilder();
                bundleBuilder2.putString("order_state", "3");
                bundle = bundleBuilder2.getBundle();
                fragment.setArguments(bundle);
                break;
            case 2:
                BundleBuilder bundleBuilder3 = new BundleBuilder();
                bundleBuilder3.putString("order_state", "1");
                bundle = bundleBuilder3.getBundle();
                fragment.setArguments(bundle);
                break;
            case 3:
                BundleBuilder bundleBuilder4 = new BundleBuilder();
                bundleBuilder4.putString("order_state", "2");
                bundle = bundleBuilder4.getBundle();
                fragment.setArguments(bundle);
                break;
        }
        return fragment;
    }

    /**
     * Read by nothing shown in this class; onActivityResult reads the field directly.
     */
    public final int getType() {
        return this.type;
    }

    /**
     * Sets up the right title-bar label as the filter entry and hands it to the view model, then
     * requests counts for "1" and observes the result.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        TextView tvRight;
        TextView tvRight2;
        TitleBar titleBar = titleBar();
        // titleBar() or its right label may be null, so each use is guarded and silently skipped
        // when either is missing.
        if (titleBar != null && (tvRight2 = titleBar.getTvRight()) != null) {
            tvRight2.setText("\u7b5b\u9009");
        }
        TitleBar titleBar2 = titleBar();
        if (titleBar2 != null && (tvRight = titleBar2.getTvRight()) != null) {
            tvRight.setTextColor(Color.parseColor("#28292A"));
        }
        CustomerOrderVModel vm = getVm();
        TitleBar titleBar3 = titleBar();
        vm.setFilterView(titleBar3 != null ? titleBar3.getTvRight() : null);
        // The request is made before observe is attached; LiveData still delivers its latest value
        // to a new active observer, so a fast reply is not lost.
        getVm().loadOrderCount("1");
        getVm().getOrderCountData().observe(this, new Observer<OrderCount>() {
            @Override
            public final void onChanged(OrderCount it) {
                // Updates use tab indices, not order: index 1 gets the wait count, 2 the
                // in-progress count and 3 the finished count, matching createTabs. A null value
                // leaves the labels unchanged.
                if (it != null) {
                    getBinding().tabSegment.updateTabText(0, "\u5168\u90e8(" + it.getAll() + ')');
                    getBinding().tabSegment.updateTabText(2, "\u8fdb\u884c\u4e2d(" + it.getIng() + ')');
                    getBinding().tabSegment.updateTabText(3, "\u5df2\u5b8c\u6210(" + it.getOver() + ')');
                    getBinding().tabSegment.updateTabText(1, "\u5f85\u63a5\u5355(" + it.getWait() + ')');
                }
            }
        });
    }

    @Override
    public boolean isRxbus() {
        return true;
    }

    /**
     * Wires the title-bar label and every drawer control. Every handler goes through
     * ViewKtKt.onClick with the same 200L argument and a Function1 that forwards to a local
     * onClick and returns Unit.INSTANCE, as Kotlin's function type needs.
     */
    @Override
    public void listeners() {
        super.listeners();
        TitleBar titleBar = titleBar();
        if (titleBar != null) {
            TextView textView = titleBar.getTvRight();
            if (textView != null) {
                ViewKtKt.onClick(textView, 200L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        onClick(view);
                        return Unit.INSTANCE;
                    }

                    // Tapping the right title-bar label opens the drawer on containerLayout.
                    public final void onClick(View it) {
                        getBinding().drawerLayout.openDrawer(getBinding().containerLayout);
                    }
                });
            }
        }
        QMUIRoundButton butSearchOut = getBinding().butSearchOut;
        ViewKtKt.onClick(butSearchOut, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            // Records type 1 before launching the picker so onActivityResult knows to fill the
            // outbound fields. Request code 10087 must match the check there.
            public final void onClick(View it) {
                setType(1);
                Bundle bundle = new Bundle();
                bundle.putInt("chose", 0);
                bundle.putInt("choseType", 1);
                ActivityNavigator.startActivityForResultWithExtras(CustomerOrderActivity.this, AreaSelectActivity.class, bundle, 10087);
            }
        });
        QMUIRoundButton butSearchIn = getBinding().butSearchIn;
        ViewKtKt.onClick(butSearchIn, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            // Same launch as butSearchOut but records type 2, so the result fills the inbound
            // fields instead.
            public final void onClick(View it) {
                setType(2);
                Bundle bundle = new Bundle();
                bundle.putInt("chose", 0);
                bundle.putInt("choseType", 1);
                ActivityNavigator.startActivityForResultWithExtras(CustomerOrderActivity.this, AreaSelectActivity.class, bundle, 10087);
            }
        });
        QMUIRoundButton butOutTimeStart = getBinding().butOutTimeStart;
        ViewKtKt.onClick(butOutTimeStart, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                DatePickerHelper.INSTANCE.showDatePicker(context(), new StringCallback() {
                    @Override
                    public void onResult(String selectText) {
                        // The picked date goes into timeFilter, which the search handlers later
                        // send as timeOutStart.
                        getVm().getTimeFilter().setValue(selectText);
                        TextView tvRight;
                        TitleBar titleBar = titleBar();
                        if (titleBar != null && (tvRight = titleBar.getTvRight()) != null) {
                            tvRight.setTextColor(Color.parseColor("#F7BA3C"));
                        }
                    }
                });
            }
        });
        QMUIRoundButton butOutTimeEnd = getBinding().butOutTimeEnd;
        ViewKtKt.onClick(butOutTimeEnd, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                DatePickerHelper.INSTANCE.showDatePicker(context(), new StringCallback() {
                    @Override
                    public void onResult(String selectText) {
                        // The end-date picker writes into priceFilter, not a time field; the
                        // search handlers read priceFilter back as timeOutEnd, so the two must
                        // stay paired.
                        getVm().getPriceFilter().setValue(selectText);
                        TextView tvRight;
                        TitleBar titleBar = titleBar();
                        if (titleBar != null && (tvRight = titleBar.getTvRight()) != null) {
                            tvRight.setTextColor(Color.parseColor("#F7BA3C"));
                        }
                    }
                });
            }
        });
        QMUIRoundButton butChoseSort = getBinding().butChoseSort;
        ViewKtKt.onClick(butChoseSort, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            // Offers three sort keys with their labels. The callback's first argument is stored as
            // the order type sent in the search, and the second is shown in sortFilter.
            public final void onClick(View it) {
                ArrayList<SelectData> list = new ArrayList<>();
                list.add(new SelectData("create_time", "\u53d1\u5e03\u65f6\u95f4"));
                list.add(new SelectData("total", "\u4ef7\u683c"));
                list.add(new SelectData("mileage", "\u91cc\u7a0b\u6570"));
                SelectDialogHelper.INSTANCE.showSelectDialog(context(), list, new TwoStringCallback() {
                    @Override
                    public void onResult(String ping, String selectText) {
                        getVm().getSortFilter().setValue(selectText);
                        getVm().setOrderType(String.valueOf(ping));
                        TextView tvRight;
                        TitleBar titleBar = titleBar();
                        if (titleBar != null && (tvRight = titleBar.getTvRight()) != null) {
                            tvRight.setTextColor(Color.parseColor("#F7BA3C"));
                        }
                    }
                });
            }
        });
        TextView flClear = getBinding().flClear;
        ViewKtKt.onClick(flClear, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            // Clears the stored filters through the view model only; it does not post a search or
            // recolor the title-bar label.
            public final void onClick(View it) {
                getVm().resetFilters();
            }
        });
        TextView flToSearch = getBinding().flToSearch;
        ViewKtKt.onClick(flToSearch, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            // Collects every filter into one SearchBean and posts it under SEARCH_REFRESH, which
            // this activity also receives in setSearchRefresh. startCity, both date filters,
            // endCity, startPro, endPro and selectedType must be non-null, or requireNonNull
            // throws NullPointerException before anything is posted.
            public final void onClick(View it) {
                String keyword = getVm().getKeyword();
                String proOut = getVm().getProOut();
                String cityOut = getVm().getCityOut();
                String cityIn = getVm().getCityIn();
                String startCity = getVm().getStartCity();
                Objects.requireNonNull(startCity);
                String typeId = getVm().getTypeId();
                Object startTime = getVm().getTimeFilter().getValue();
                Objects.requireNonNull(startTime);
                String timeOutStart = (String) startTime;
                Object endTime = getVm().getPriceFilter().getValue();
                Objects.requireNonNull(endTime);
                String timeOutEnd = (String) endTime;
                String endCity = getVm().getEndCity();
                Objects.requireNonNull(endCity);
                String startPro = getVm().getStartPro();
                Objects.requireNonNull(startPro);
                String endPro = getVm().getEndPro();
                Objects.requireNonNull(endPro);
                String selectedType = getVm().getSelectedType();
                Objects.requireNonNull(selectedType);
                String orderType = getVm().getOrderType();
                // The sort index LiveData value goes through String.valueOf, so an unset index is
                // sent as the text "null" rather than failing.
                RxBus.get().post("SEARCH_REFRESH", new SearchBean(keyword, proOut, cityOut, cityIn, startCity, typeId, timeOutStart, timeOutEnd, endCity, startPro, endPro, selectedType, orderType, String.valueOf(getVm().getSortIndex().getValue())));
                getBinding().drawerLayout.closeDrawers();
            }
        });
        TextView tvSearch = getBinding().tvSearch;
        ViewKtKt.onClick(tvSearch, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            // Performs the same collection and post as flToSearch, so both search controls send
            // identical SearchBean contents and then close the drawer.
            public final void onClick(View it) {
                String keyword = getVm().getKeyword();
                String proOut = getVm().getProOut();
                String cityOut = getVm().getCityOut();
                String cityIn = getVm().getCityIn();
                String startCity = getVm().getStartCity();
                Objects.requireNonNull(startCity);
                String typeId = getVm().getTypeId();
                Object startTime = getVm().getTimeFilter().getValue();
                Objects.requireNonNull(startTime);
                String timeOutStart = (String) startTime;
                Object endTime = getVm().getPriceFilter().getValue();
                Objects.requireNonNull(endTime);
                String timeOutEnd = (String) endTime;
                String endCity = getVm().getEndCity();
                Objects.requireNonNull(endCity);
                String startPro = getVm().getStartPro();
                Objects.requireNonNull(startPro);
                String endPro = getVm().getEndPro();
                Objects.requireNonNull(endPro);
                String selectedType = getVm().getSelectedType();
                Objects.requireNonNull(selectedType);
                String orderType = getVm().getOrderType();
                RxBus.get().post("SEARCH_REFRESH", new SearchBean(keyword, proOut, cityOut, cityIn, startCity, typeId, timeOutStart, timeOutEnd, endCity, startPro, endPro, selectedType, orderType, String.valueOf(getVm().getSortIndex().getValue())));
                getBinding().drawerLayout.closeDrawers();
            }
        });
    }

    /**
     * Handles only the 10087 reply with RESULT_OK. data must be non-null in that case, and a reply
     * without extras changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (10087 == requestCode && resultCode == RESULT_OK) {
            Objects.requireNonNull(data);
            Bundle extras = data.getExtras();
            if (extras != null) {
                String cityname = extras.getString("cityname");
                // The picker's "type" extra chooses whether city_code fills a city field or the
                // other field. For example, with this.type 1 and chose 1, cityOut becomes
                // city_code and keyword is cleared; with chose 2, keyword takes city_code and
                // cityOut is cleared.
                int chose = extras.getInt("type");
                // type is 1 when the area was picked from butSearchOut, 2 from butSearchIn
                if (this.type == 1) {
                    if (chose == 1) {
                        CustomerOrderVModel vm = getVm();
                        String cityCode = extras.getString("city_code");
                        Objects.requireNonNull(cityCode);
                        vm.setCityOut(cityCode);
                        getVm().setKeyword("");
                    } else {
                        getVm().setCityOut("");
                        CustomerOrderVModel vm = getVm();
                        String cityCode = extras.getString("city_code");
                        Objects.requireNonNull(cityCode);
                        vm.setKeyword(cityCode);
                    }
                    // cityname, not the code, is pushed to keywordLive, so the drawer shows a
                    // readable name while the code is kept for the search.
                    getVm().getKeywordLive().setValue(cityname);
                } else {
                    // The inbound branch mirrors the outbound one: chose 1 fills cityIn and clears
                    // proOut, any other value fills proOut and clears cityIn, and each branch
                    // empties the other field so only one of the pair is ever set.
                    if (chose == 1) {
                        CustomerOrderVModel vm = getVm();
                        String cityCode = extras.getString("city_code");
                        Objects.requireNonNull(cityCode);
                        vm.setCityIn(cityCode);
                        getVm().setProOut("");
                    } else {
                        CustomerOrderVModel vm = getVm();
                        String cityCode = extras.getString("city_code");
                        Objects.requireNonNull(cityCode);
                        vm.setProOut(cityCode);
                        getVm().setCityIn("");
                    }
                    getVm().getKeywordSuggest().setValue(cityname);
                }
                TextView textView;
                TitleBar titleBar = titleBar();
                // After any area pick, the title-bar label is recolored in the same way the date
                // and sort pickers do it.
                if (titleBar != null && (textView = titleBar.getTvRight()) != null) {
                    textView.setTextColor(Color.parseColor("#F7BA3C"));
                }
            }
        }
    }

    /**
     * The delete, pay and refresh handlers ignore their payloads and only reload the counts for
     * "1"; the observer in init then rewrites the tab labels.
     */
    @Subscribe(tags = {@Tag("DEL_REFRESH_LIST")})
    public final void setDelRefreshList(ListNumber item) {
        getVm().loadOrderCount("1");
    }

    @Subscribe(tags = {@Tag("PAY_COMPLETE")})
    public final void setPayComplete(String money) {
        getVm().loadOrderCount("1");
    }

    @Subscribe(tags = {@Tag("REFRESH_LIST")})
    public final void setRefreshList(String type) {
        getVm().loadOrderCount("1");
    }

    /**
     * Receives the SearchBean this activity posts itself, so every drawer search stores the bean
     * in the view model and then reloads the tab counts.
     */
    @Subscribe(tags = {@Tag("SEARCH_REFRESH")})
    public final void setSearchRefresh(SearchBean bean) {
        getVm().getSearchBean().setValue(bean);
        getVm().loadOrderCount("1");
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Must equal the number of tabs createTabs returns; positions above 3 would all get
     * order_state "0".
     */
    @Override
    public int getPageCount() {
        return 4;
    }

    @Override
    public String title() {
        return getString(R.string.my_order);
    }

    @Override
    protected Class<CustomerOrderVModel> vmClass() {
        return CustomerOrderVModel.class;
    }

    /**
     * Inflates the layout whose tabSegment, drawerLayout, containerLayout and drawer buttons the
     * other methods reach through getBinding().
     */
    @Override
    protected ActivityMyOrderBinding binding() {
        ActivityMyOrderBinding binding = ActivityMyOrderBinding.inflate(getLayoutInflater());
        return binding;
    }
}
