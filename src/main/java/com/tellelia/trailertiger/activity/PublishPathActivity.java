/*
 * Form screen for publishing a route: it asks its view model for the vehicle types, and when
 * started with a non-empty way_id extra it also loads that existing route. Tapping the
 * vehicle-type row offers the loaded type names and copies the chosen name and its matching id
 * into the view model. A city picker's result fills the start or the end city, depending on the
 * view model's area choice. A GET_ORDER bus event records an incoming order id in App-wide state
 * and attaches the floating window.
 */
package com.tellelia.trailertiger.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.binding2.ActivityPublishPathBinding;
import com.tellelia.trailertiger.callback.StringCallback;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.model.TypeGet;
import com.tellelia.trailertiger.utils.SelectDialogHelper;
import com.tellelia.trailertiger.viewmodel.PublishPathViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

public final class PublishPathActivity extends BaseActivity<PublishPathViewModel, ActivityPublishPathBinding> {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Types are requested before the extras are read, so they load whether or not an existing
        // route is being edited.
        getVm().loadTypes();
        String id = null;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing key yields "", and no intent or extras leaves id null;
                // TextUtils.isEmpty treats both as a new route, so neither setWayId nor
                // loadWayInfo runs.
                id = bundle.getString("way_id", "");
            }
        }
        if (!TextUtils.isEmpty(id)) {
            getVm().setWayId(id);
            getVm().loadWayInfo(id);
        }
    }


    @Override
    public void listeners() {
        super.listeners();
        LinearLayout pathLayout = getBinding().llVehicleType;
        ViewKtKt.onClick(pathLayout, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View t) {
                // When the name list is empty, for example before loadTypes has produced results,
                // the tap does nothing.
                if (getVm().getTypeNames().size() > 0) {
                    SelectDialogHelper.INSTANCE.showStringSelectDialog(context(), getVm().getTypeNames(), new StringCallback() {
                        @Override
                        public void onResult(String result) {
                            getVm().getCarTypeName().setValue(result);
                            Iterable<TypeGet> typeList = getVm().getTypeList();
                            // The scan does not stop at the first hit: if two types share the
                            // chosen name, the last one's id wins, and if none matches, the
                            // previous car type id stays as it was.
                            for (TypeGet typeGet : typeList) {
                                if (Objects.equals(typeGet.getType_name(), result)) {
                                    getVm().setCarTypeId(typeGet.getType_id());
                                }
                            }
                        }
                    });
                }
                return Unit.INSTANCE;
            }
        });

    }


    @Subscribe(tags = @Tag("GET_ORDER"))
    public final void getOrder(String order_id) {
        if (context() == null)
            return;
        Log.e("-shy-", "flag=: " + getFlag());
        // The count is re-read from the orders collection's size after the add instead of being
        // incremented, so it always equals what that collection holds; nothing happens when
        // getFlag() is false.
        if (getFlag()) {
            App.Companion.setBadge(1);
            App.Companion.getOrders().add(order_id);
            App.Companion.setOrderCount(App.Companion.getOrders().size());
            FloatWindowManager.attach(this);
        }
    }

    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    public String title() {
        return getString(R.string.publish_path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving both cities unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // city picked: fill the start or the end city depending on which was chosen
        if (requestCode == 10086) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String cityCode = bundle.getString("city_code");
                String cityName = bundle.getString("cityname");
                // Area choice 1 means the start city; every other value, 0 included, writes the
                // end city, and an absent key gives null for that name or code.
                if (getVm().getAreaChoice() == 1) {
                    getVm().getStartCityName().setValue(cityName);
                    getVm().setStartCityId(cityCode);
                } else {
                    getVm().getEndCityName().setValue(cityName);
                    getVm().setEndCityId(cityCode);
                }
            }
        }
    }

    @Override
    protected Class<PublishPathViewModel> vmClass() {
        return PublishPathViewModel.class;
    }

    @Override
    protected ActivityPublishPathBinding binding() {
        ActivityPublishPathBinding inflate = ActivityPublishPathBinding.inflate(getLayoutInflater());
        return inflate;
    }

}
