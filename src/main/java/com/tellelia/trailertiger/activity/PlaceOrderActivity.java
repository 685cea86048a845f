/*
 * Runs the order-placement screen for a trip between two points and draws the driving route
 * between them on an AMap map. __before reads the launching Intent and sets choseCityDatas, either
 * from a fresh trip in JSON extra "item" or rebuilt from a previous order in JSON extra "data".
 * init then pushes that data into the view model and copies the coordinates into LatLng and
 * LatLonPoint fields. It adds start and end markers and queues an asynchronous drive route search,
 * whose result arrives in onDriveRouteSearched and redraws the markers and the polyline. Picker
 * results, cost-popup input and the RxBus "GET_ORDER" event feed the view model or app-wide order
 * counters, and the MapView receives the activity lifecycle calls.
 */
package com.tellelia.trailertiger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.binding2.PlaceOrderBinding;
import com.tellelia.trailertiger.callback.StringCallback;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.model.OrderList;
import com.tellelia.trailertiger.model.bean.ChoseCityDatas;
import com.tellelia.trailertiger.utils.PopupDialogs;
import com.tellelia.trailertiger.utils.route.RouteFormatter;
import com.tellelia.trailertiger.utils.route.WalkRouteOverlay;
import com.tellelia.trailertiger.viewmodel.PlaceOrderViewModel;
import com.torverio.base.navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NotImplementedError;
import kotlin.Unit;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

/**
 * As the RouteSearch listener, the activity receives every route callback, but searchRouteResult
 * only ever issues drive queries.
 */
public final class PlaceOrderActivity extends BaseActivity<PlaceOrderViewModel, PlaceOrderBinding> implements RouteSearch.OnRouteSearchListener {
    /**
     * Zero selects the fresh-order path in __before; any other value, or null when the Intent has
     * no extras, selects the re-order path.
     */
    private Integer againType = 0;
    private ChoseCityDatas choseCityDatas;
    private AMap aMap;
    /**
     * Copied from the "orderType" extra and pushed into the view model's insurance selection in
     * init; the cost popup treats a selection of 1 as including a driver tip.
     */
    private int orderType;
    // 起点
    private LatLng mStartLat;
    // 终点
    private LatLng mEndLat;
    /**
     * searchRouteResult issues a query only when its routeType equals this value; any other
     * routeType issues no search.
     */
    private final int ROUTE_TYPE_DRIVE = 3;
    private RouteSearch mRouteSearch;
    private LatLonPoint mStartPoint;//起点
    private LatLonPoint mEndPoint;//终点
    /**
     * Set only on a successful walk result; the walk callback reads the start and target positions
     * back from it.
     */
    private WalkRouteResult mWalkRouteResult;

    /**
     * Must run before searchRouteResult, because it creates mRouteSearch, which is otherwise null.
     * It registers this activity as the listener, so results return to the callbacks below.
     */
    private void initRouteSearch() {
        if (aMap == null) {
            aMap = ((PlaceOrderBinding) getBinding()).mapView.getMap();
        }
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }

    /**
     * Reads mStartPoint and mEndPoint, so init must set them first. The icons are inflated layouts
     * turned into bitmaps. A successful drive result clears these markers and redraws them from
     * mStartLat and mEndLat.
     */
    private void addRouteMarkers() {
        View startView = getLayoutInflater().inflate(R.layout.item_marker_start, null);
        View endView = getLayoutInflater().inflate(R.layout.item_marker_to, null);
        aMap.addMarker(new MarkerOptions()
                .position(RouteFormatter.toLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromView(startView)));
        aMap.addMarker(new MarkerOptions()
                .position(RouteFormatter.toLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromView(endView)));
    }

    @Override
    public void __before() {
        super.__before();
        Intent it = getIntent();
        // getInt falls back to 0 when the key is absent, so null results only when there is no
        // Intent or it carries no extras.
        againType = it == null || it.getExtras() == null ? null : it.getExtras().getInt("againType", 0);
        // A missing "orderType" key yields 0. Only the no-extras case gives null, which the next
        // line turns into a NullPointerException.
        Integer orderType = it == null || it.getExtras() == null ? null : it.getExtras().getInt("orderType");
        Objects.requireNonNull(orderType);
        this.orderType = orderType;
        if (againType != null && againType == 0) {
            choseCityDatas = new Gson().fromJson(it == null || it.getExtras() == null ? null : it.getExtras().getString("item"), ChoseCityDatas.class);
        } else {
            // 再次下单：从已有订单恢复数据
            String data = it == null || it.getExtras() == null ? null : it.getExtras().getString("data");
            OrderList order = new Gson().fromJson(data, OrderList.class);
            // setAgainData rebuilds choseCityDatas from the old order and also writes its
            // distance, fees, inspection flag and car type into the view model.
            setAgainData(order);
        }
    }

    public final Integer getAgainType() {
        return againType;
    }

    public final ChoseCityDatas getChoseCityDatas() {
        return choseCityDatas;
    }

    /**
     * Handles order ids posted under the RxBus tag "GET_ORDER". When getFlag() is true, it sets
     * the badge to 1, appends the id to the shared order list, sets the order count to the list's
     * new size and attaches the floating window.
     */
    @Subscribe(tags = {@Tag("GET_ORDER")})
    public final void getOrder(String order_id) {
        // Events that arrive while context() is null are dropped without changing the counters.
        if (context() == null) return;
        Log.e("-dev-", "flag=: " + getFlag());
        if (getFlag()) {
            final App.Companion companion = App.Companion;
            companion.setBadge(1);
            companion.getOrders().add(order_id);
            companion.setOrderCount(companion.getOrders().size());
            FloatWindowManager.attach(this);
        }
    }

    public final int getOrderType() {
        return orderType;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        // The fragment manager and picker container are handed over before any data, so pickers
        // opened from the view model have somewhere to attach.
        getVm().attachFragmentManager(getSupportFragmentManager());
        getVm().setPickerContainer(((PlaceOrderBinding) getBinding()).contentLayout);
        // Both __before paths normally leave choseCityDatas set, so this block runs for fresh
        // orders and for re-orders.
        if (choseCityDatas != null) {
            final PlaceOrderViewModel vm = PlaceOrderActivity.this.getVm();
            final ChoseCityDatas datas = PlaceOrderActivity.this.choseCityDatas;
            vm.getCarInfo().setValue(datas);
            getVm().getInsuranceSelected().setValue(orderType);
        }
        // Each coordinate must be present: a null choseCityDatas or any null coordinate makes
        // requireNonNull throw here. Start and end are read twice, once as LatLng for drawing
        // markers and once as LatLonPoint for the route query.
        ChoseCityDatas choseCityDatas2 = this.choseCityDatas;
        Double startLatBox = choseCityDatas2 != null ? choseCityDatas2.getStartLat() : null;
        Objects.requireNonNull(startLatBox);
        double startLat = startLatBox;
        ChoseCityDatas choseCityDatas3 = this.choseCityDatas;
        Double startLngBox = choseCityDatas3 != null ? choseCityDatas3.getStartLng() : null;
        Objects.requireNonNull(startLngBox);
        double startLng = startLngBox;
        mStartLat = new LatLng(startLat, startLng);
        ChoseCityDatas choseCityDatas4 = this.choseCityDatas;
        Double endLatBox = choseCityDatas4 != null ? choseCityDatas4.getEndLat() : null;
        Objects.requireNonNull(endLatBox);
        double endLat = endLatBox;
        ChoseCityDatas choseCityDatas5 = this.choseCityDatas;
        Double endLngBox = choseCityDatas5 != null ? choseCityDatas5.getEndLng() : null;
        Objects.requireNonNull(endLngBox);
        double endLng = endLngBox;
        mEndLat = new LatLng(endLat, endLng);
        ChoseCityDatas choseCityDatas6 = this.choseCityDatas;
        Double startLatBox2 = choseCityDatas6 != null ? choseCityDatas6.getStartLat() : null;
        Objects.requireNonNull(startLatBox2);
        double startLat2 = startLatBox2;
        ChoseCityDatas choseCityDatas7 = this.choseCityDatas;
        Double startLngBox2 = choseCityDatas7 != null ? choseCityDatas7.getStartLng() : null;
        Objects.requireNonNull(startLngBox2);
        double startLng2 = startLngBox2;
        mStartPoint = new LatLonPoint(startLat2, startLng2);
        ChoseCityDatas choseCityDatas8 = this.choseCityDatas;
        Double endLatBox2 = choseCityDatas8 != null ? choseCityDatas8.getEndLat() : null;
        Objects.requireNonNull(endLatBox2);
        double endLat2 = endLatBox2;
        ChoseCityDatas choseCityDatas9 = this.choseCityDatas;
        Double endLngBox2 = choseCityDatas9 != null ? choseCityDatas9.getEndLng() : null;
        Objects.requireNonNull(endLngBox2);
        double endLng2 = endLngBox2;
        mEndPoint = new LatLonPoint(endLat2, endLng2);
        ((PlaceOrderBinding) getBinding()).mapView.onCreate(bundle);
        initRouteSearch();

        addRouteMarkers();
        // Queues a drive query in mode 0. Nothing is drawn until the result reaches
        // onDriveRouteSearched on the listener.
        searchRouteResult(ROUTE_TYPE_DRIVE, 0);
        getVm().requestCostGet();
    }

    @Override
    public void listeners() {
        super.listeners();
        LinearLayout linearLayout = ((PlaceOrderBinding) getBinding()).llVehicleType;

        // Opens CarBrandActivity with request code 10086; the chosen names come back through
        // onActivityResult.
        ViewKtKt.onClick(linearLayout, 200L, view -> {
            ActivityNavigator.startActivityForResult(PlaceOrderActivity.this, CarBrandActivity.class, 10086);
            return Unit.INSTANCE;
        });
        ImageView imageView = ((PlaceOrderBinding) getBinding()).imgTrCost;

        // Recalculates the total with false before reading getTotal(), so the message and the
        // popup's floor use the fresh value. An insurance selection of exactly 1 adds driver tip
        // to the breakdown text; null or any other value uses the shorter text.
        ViewKtKt.onClick(imageView, 200L, view -> {
            getVm().recalculateTotal(false);
            String costMessage = "";

            Integer orderTypeValue = getVm().getInsuranceSelected().getValue();
            if (orderTypeValue == null || orderTypeValue != 1) {
                costMessage = "输入的金额不能低于" + getVm().getTotal() + "(预估里程费+常规服务费+下单佣金）";
            } else {
                costMessage = "输入的金额不能低于" + getVm().getTotal() + "(预估里程费+常规服务费+司机小费+下单佣金）";
            }

            PopupDialogs.INSTANCE.showCostPopup(PlaceOrderActivity.this, costMessage, Objects.requireNonNull(getVm().getTotal()), ((PlaceOrderBinding) getBinding()).imgTrCost, new StringCallback() {
                @Override
                public void onResult(String s) {
                    // Whatever amount the popup returns becomes the total price; a null string
                    // throws here.
                    getVm().getTotalPrice().setValue(Objects.requireNonNull(s));
                }
            });
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 10086:
                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                    // The two names are joined with a dash, for example series "A" and brand "B"
                    // give "A-B". Without extras, string concatenation turns each missing name
                    // into "null".
                    getVm().setPickupTime((bundle != null ? bundle.getString("series_name") : null) + "-" + (bundle != null ? bundle.getString("brand_name") : null));
                }
                break;
            case 10087:
                if (intent != null) {
                    final Bundle bundle2 = intent.getExtras();
                    // This branch assumes the returned Intent carries extras. A missing
                    // "is_inspect" key reads as 0. The total is recalculated only after the
                    // inspection flag and coupon price are stored, so it includes them.
                    getVm().getIsInspect().setValue(bundle2.getInt("is_inspect"));
                    getVm().setCouponPrice(bundle2.getString("cost"));
                    getVm().recalculateTotal(true);
                }
                break;
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    /**
     * The MapView is destroyed together with the activity; the pause, resume and save overrides
     * below forward their calls the same way.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((PlaceOrderBinding) getBinding()).mapView.onDestroy();
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // On any other code nothing is redrawn, so the markers from init stay without a line.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            Objects.requireNonNull(result);
            List<DrivePath> paths = result.getPaths();
            List<LatLng> mPolylineOptions = new ArrayList<>();

            // Every step polyline of every returned path is appended to one list, so several paths
            // are drawn as one continuous line.
            for (DrivePath mDrivePath : paths) {
                List<DriveStep> mDriveSteps = mDrivePath.getSteps();
                for (DriveStep mDriveStep : mDriveSteps) {
                    List<LatLonPoint> mLatLonPoints = mDriveStep.getPolyline();
                    for (LatLonPoint mLatLonPoint : mLatLonPoints) {
                        double latitude = mLatLonPoint.getLatitude();
                        double longitude = mLatLonPoint.getLongitude();
                        mPolylineOptions.add(new LatLng(latitude, longitude));
                    }
                }
            }
            // Clearing also removes the markers added in init, which is why both markers are added
            // again just below.
            aMap.clear();// 清理地图上的所有覆盖物
            View startView = getLayoutInflater().inflate(R.layout.item_marker_start, null);
            View endView = getLayoutInflater().inflate(R.layout.item_marker_to, null);
            aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(startView))
                    .position(mStartLat));
            aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(endView))
                    .position(mEndLat));

            aMap.addPolyline(new PolylineOptions()
                    .addAll(mPolylineOptions)
                    .width(25)
                    .color(getResources().getColor(R.color.refresh_colorPrimaryDark)));
            // The bounds cover every point of the drawn line, so the whole route fits on screen.
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            Iterator<LatLng> it = mPolylineOptions.iterator();
            while (it.hasNext()) {
                LatLng point = it.next();
                boundsBuilder.include(point);
            }
            // 200 is the padding kept between the route bounds and the map edges.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((PlaceOrderBinding) getBinding()).mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((PlaceOrderBinding) getBinding()).mapView.onResume();
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((PlaceOrderBinding) getBinding()).mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // The map is cleared before the error code is checked, so a failed walk search also leaves
        // the map empty.
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if ((result != null ? result.getPaths() : null) != null) {
                if ((result != null ? result.getPaths().size() : 0) > 0) {
                    mWalkRouteResult = result;
                    Objects.requireNonNull(result);
                    // Only the first walk path is drawn.
                    WalkPath walkPath = result.getPaths().get(0);
                    AMap mAmap = aMap;
                    RouteResult mWalkResult = mWalkRouteResult;
                    Objects.requireNonNull(mWalkResult);
                    LatLonPoint mStartPos = mWalkResult.getStartPos();
                    RouteResult mWalkResult2 = mWalkRouteResult;
                    Objects.requireNonNull(mWalkResult2);
                    LatLonPoint mTargetPos = mWalkResult2.getTargetPos();
                    final WalkRouteOverlay mWalkRouteOverlay = new WalkRouteOverlay(
                            this,
                            mAmap, walkPath, mStartPos,
                            mTargetPos);
                    // The overlay clears, draws the path, zooms to it, adds its start and end
                    // markers and then hides them, in that order.
                    mWalkRouteOverlay.clear();
                    mWalkRouteOverlay.addToMap();
                    mWalkRouteOverlay.zoomToRoute();
                    mWalkRouteOverlay.addStartEndMarkers();
                    mWalkRouteOverlay.setMarkersVisible(false);
                    final int dis = (int) walkPath.getDistance();
                    String des = RouteFormatter.formatDuration((int) walkPath.getDuration()).toString() + "(" + RouteFormatter.formatDistance(dis) + ")";
                } else if (result != null && result.getPaths() == null) {
                    toast("对不起，没有搜索到相关数据！");
                }

            } else {
                toast("对不起，没有搜索到相关数据！");
            }
        } else {
            // Failure codes are only logged; the user sees no toast.
            Log.e("-dev-", "errorCode=: " + errorCode);
        }
    }

    /**
     * 开始搜索路径规划方案
     */
    public final void searchRouteResult(int routeType, int mode) {
        // Uses the LatLonPoint fields set in init, so it must not run before them.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            // Returns at once; the result is delivered to onDriveRouteSearched through the
            // listener set in initRouteSearch.
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }

    }

    public final void setAgainData(OrderList data) {
        // The four coordinate strings go through Double.parseDouble, which throws on null or
        // non-numeric text.
        choseCityDatas = new ChoseCityDatas(data.getConsignor_position(), data.getConsignor_address(),
                data.getStart_city_name(), Double.parseDouble(data.getStart_lat()), Double.parseDouble(data.getStart_lng()),
                data.getConsignor_mobile(), data.getConsignor_name(), data.getReceiver_position(), data.getReceiver_address(),
                data.getEnd_city_name(),
                Double.parseDouble(data.getEnd_lat()), Double.parseDouble(data.getEnd_lng()),
                data.getReceiver_mobile(), data.getReceiver_name(),
                data.getType_id(), data.getType_name());
        getVm().getDistance().setValue(data.getMileage());
        // An empty or null starting or counting fee counts as 0.0; for example "30" and "12.5"
        // give a cost of "42.5".
        double a = !TextUtils.isEmpty(data.getStarting_fee()) ? Double.parseDouble(data.getStarting_fee()) : 0.0;
        double b = !TextUtils.isEmpty(data.getCounting_fee()) ? Double.parseDouble(data.getCounting_fee()) : 0.0;
        getVm().getCost().setValue(String.valueOf(a + b));

        getVm().setExtraFee(data.getTip_fee());

        getVm().setExtraCost(data.getEnjoy_fee());

        getVm().setCouponPrice(data.getInspect_fee());
        getVm().setServiceFee(data.getBenefit_fee());

        // Any inspection fee above zero turns inspection on, for example "20" gives 1 and "0"
        // gives 0. Unlike the two fees above, this value must be numeric text here.
        if (Double.parseDouble(data.getInspect_fee()) > 0) {
            getVm().getIsInspect().setValue(1);
        } else {
            getVm().getIsInspect().setValue(0);
        }

        // The old order's car type fills the same view-model slot that the vehicle picker result
        // fills in onActivityResult.
        getVm().setPickupTime(data.getCar_type());
    }

    public final void setAgainType(Integer num) {
        this.againType = num;
    }

    public final void setChoseCityDatas(ChoseCityDatas choseCityDatas) {
        this.choseCityDatas = choseCityDatas;
    }

    /**
     * Changes only the field; the view model's insurance selection set in init keeps its earlier
     * value.
     */
    public final void setOrderType(int i) {
        this.orderType = i;
    }

    @Override
    protected Class<PlaceOrderViewModel> vmClass() {
        return PlaceOrderViewModel.class;
    }

    @Override
    protected PlaceOrderBinding binding() {
        final PlaceOrderBinding inflate = PlaceOrderBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    public String title() {
        return "待接单";
    }
}
