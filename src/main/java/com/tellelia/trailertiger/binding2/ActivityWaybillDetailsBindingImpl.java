/*
 * Binds a waybill details screen to a WaybillDetailsVModel: it caches the layout's views from a
 * 70-slot array, observes the view model and its two LiveData values, and writes order text, fee
 * strings, images and visibilities into those views. A change to the view model, the order-state
 * LiveData or the order LiveData sets a bit in mDirtyFlags and schedules a rebind. executeBindings
 * then takes and clears those bits and updates only the view groups that depend on the bits that
 * were set. Twenty PositionClickListener objects each carry a fixed id, and all of them report
 * back to onItemClick, which reads the current order from the view model and calls the matching
 * action on it. setViewModel, or setVariable with id 35, must run before data or clicks have any
 * effect, because each path first checks the view model for null.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.databinding.ActivityWaybillDetailsBinding;
import com.tellelia.trailertiger.model.OrderList;
import com.tellelia.trailertiger.view.CircularProgressView;
import com.tellelia.trailertiger.viewmodel.WaybillDetailsVModel;

/**
 * Implementing PositionClickCallback lets every PositionClickListener built in the constructor
 * report back to this class through onItemClick, tagged with the id it was created with.
 */
public class ActivityWaybillDetailsBindingImpl extends ActivityWaybillDetailsBinding implements PositionClickListener.PositionClickCallback {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression. mapBindings stores them at slots 65 to 69,
     * after the bound views in slots 0 to 64, which is why the array size passed in the public
     * constructor is 70.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 65);
        sViewsWithIds.put(R.id.tv_avg_time, 66);
        sViewsWithIds.put(R.id.progress_bar, 67);
        sViewsWithIds.put(R.id.recycler_voucher, 68);
        sViewsWithIds.put(R.id.ll_pay, 69);
    }
    // views
    @NonNull
    private final LinearLayout layoutContainer;
    /**
     * Visible for every order state except 110; in state 110 layoutWaiting is shown in its place.
     */
    @NonNull
    private final LinearLayout layoutStatusFinished;
    @NonNull
    private final ImageView endImageView;
    /**
     * Shown together with dividerView only when the order type is 1; both read the same
     * tipVisibility value.
     */
    @NonNull
    private final LinearLayout layoutTip;
    @NonNull
    private final View dividerView;
    @NonNull
    private final LinearLayout layoutCounting;
    @NonNull
    private final LinearLayout layoutInspect;
    @NonNull
    private final LinearLayout layoutDriverInfo;
    @NonNull
    private final LinearLayout layoutWorkAction;
    @NonNull
    private final LinearLayout layoutCallDriver;
    @NonNull
    private final LinearLayout layoutPhotoContainer;
    @NonNull
    private final LinearLayout layoutPhotoEnd;
    @NonNull
    private final LinearLayout layoutCallConsignor;
    @NonNull
    private final LinearLayout layoutReceiverCall;
    @NonNull
    private final LinearLayout layoutReceiverNav;
    @NonNull
    private final LinearLayout layoutPayDetail;
    @NonNull
    private final TextView layoutSettle;
    /**
     * Shares payStatusView's visibility, which is GONE only when is_pay() returns 2.
     */
    @NonNull
    private final View dividerPay;
    @NonNull
    private final LinearLayout layoutBottomAction;
    /**
     * Visible only when the order state is 110, which is the reverse of layoutStatusFinished.
     */
    @NonNull
    private final LinearLayout layoutWaiting;
    /**
     * This is the only view whose visibility depends on both the order state and the order's
     * payment flag, through getPayVisibility. For that reason it updates under the wider 0xf mask.
     */
    @NonNull
    private final LinearLayout layoutPayInfo;
    // values
    @NonNull
    private final TextView consignorNameView;
    @NonNull
    private final TextView receiverAddressView;
    @NonNull
    private final TextView receiverMobileView;
    @NonNull
    private final TextView receiverNameView;
    @NonNull
    private final TextView receiverPositionView;
    @NonNull
    private final TextView totalView;
    @NonNull
    private final TextView benefitFeeView;
    @NonNull
    private final TextView countingFeeView;
    @NonNull
    private final TextView tipFeeView;
    @NonNull
    private final TextView codeView;
    @NonNull
    private final TextView waitingFeeView;
    @NonNull
    private final TextView startingFeeView;
    @NonNull
    private final TextView enjoyFeeView;
    @NonNull
    private final TextView inspectFeeView;
    @NonNull
    private final QMUIRoundButton copyCodeButton;
    @NonNull
    private final TextView cancelTimeView;
    @NonNull
    private final TextView takingTimeView;
    @NonNull
    private final TextView driverCarNumberView;
    @NonNull
    private final TextView driverNameView;
    @NonNull
    private final QMUIRoundButton driverJlView;
    /**
     * Loaded with the driver's avatar URL. The ic_default_avatar drawable is passed as the third
     * loadImage argument.
     */
    @NonNull
    private final QMUIRadiusImageView driverAvatarView;
    @NonNull
    private final QMUIRoundLinearLayout driverCardLayout;
    @NonNull
    private final QMUIRoundLinearLayout driverInfoCard;
    @NonNull
    private final TextView goingTimeView;
    @NonNull
    private final TextView endTimeView;
    @NonNull
    private final QMUIRoundLinearLayout endPhotoCard;
    /**
     * Visible only in order state 10. It shares photoVisibility with layoutPhotoEnd.
     */
    @NonNull
    private final QMUILinearLayout qmuiLayout;
    @NonNull
    private final TextView payMoneyView;
    @NonNull
    private final TextView carTypeView;
    @NonNull
    private final TextView couponFeeView;
    /**
     * Visible only in order state 30. A click shows the cancel dialog for the loaded order's id.
     */
    @NonNull
    private final QMUIRoundButton cancelOrderButton;
    @NonNull
    private final TextView driverOrderCountView;
    /**
     * Shows the same getPayButtonText result as payStatusView but keeps its own visibility.
     */
    @NonNull
    private final TextView payStateView;
    /**
     * Receives the tip text built from tipFee, for example tipFee "5" gives "小费:5元".
     */
    @NonNull
    private final TextView payTitleView;
    @NonNull
    private final TextView payStatusView;
    @NonNull
    private final QMUIRoundButton navigateButton;
    @NonNull
    private final TextView createTimeView;
    @NonNull
    private final TextView orderNumberView;
    /**
     * Shows the order's start date and start time joined by one space.
     */
    @NonNull
    private final TextView orderTimeView;
    @NonNull
    private final TextView consignorAddressView;
    @NonNull
    private final TextView consignorMobileView;
    @NonNull
    private final TextView consignorPositionView;
    /**
     * Each callback is a PositionClickListener carrying a fixed id. onItemClick switches on
     * that id, so an id must stay unique and match its case there.
     */
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback46;
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback49;
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback51;
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback53;
    private final View.OnClickListener mCallback54;
    private final View.OnClickListener mCallback55;
    private final View.OnClickListener mCallback56;
    private final View.OnClickListener mCallback57;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback59;
    /**
     * All twenty listeners are final and are created once in the constructor. executeBindings
     * attaches them only on a full-invalidation pass.
     */
    private final View.OnClickListener mCallback60;
    // invalidateAll flag
    private long mDirtyFlags = ~0x0L;

    // ==================== Constructor ====================
    public ActivityWaybillDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings walks rootView and fills a 70-slot array with the layout's views. The
        // id-only views go to the slots that sViewsWithIds names.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 70, sIncludes, sViewsWithIds));
    }
    // ==================== Private Constructor ====================
    private ActivityWaybillDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView, @NonNull Object[] bindings) {
        // The 3 tells the base class how many observed fields to track: the view model at local id
        // 0 and its two LiveData values at 1 and 2, matching the cases in onFieldChange. The last
        // five views come from the id-only slots 65 to 69, so they are handed to the base class
        // but never touched by executeBindings.
        super(bindingComponent, rootView, 3
            , (ImageView) bindings[46]
            , (LinearLayout) bindings[53]
            , (LinearLayout) bindings[69]
            , (CircularProgressView) bindings[67]
            , (RecyclerView) bindings[68]
            , (SwipeRefreshLayout) bindings[65]
            , (TextView) bindings[66]
        );
        // Each bound view's tag is reset to null once the view has been taken from the bindings
        // array.
        this.backImage.setTag(null);
        this.leftLayout.setTag(null);
        // Each view is cast from a fixed slot. A slot must hold a view of the cast type, or
        // construction fails with a ClassCastException.
        this.layoutContainer = (LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.layoutStatusFinished = (LinearLayout) bindings[1];
        this.layoutStatusFinished.setTag(null);
        this.consignorAddressView = (TextView) bindings[10];
        this.consignorAddressView.setTag(null);
        this.consignorMobileView = (TextView) bindings[11];
        this.consignorMobileView.setTag(null);
        this.consignorNameView = (TextView) bindings[12];
        this.consignorNameView.setTag(null);
        this.receiverPositionView = (TextView) bindings[13];
        this.receiverPositionView.setTag(null);
        this.receiverAddressView = (TextView) bindings[14];
        this.receiverAddressView.setTag(null);
        this.receiverMobileView = (TextView) bindings[15];
        this.receiverMobileView.setTag(null);
        this.receiverNameView = (TextView) bindings[16];
        this.receiverNameView.setTag(null);
        this.totalView = (TextView) bindings[17];
        this.totalView.setTag(null);
        this.payMoneyView = (TextView) bindings[18];
        this.payMoneyView.setTag(null);
        this.carTypeView = (TextView) bindings[19];
        this.carTypeView.setTag(null);
        this.createTimeView = (TextView) bindings[2];
        this.createTimeView.setTag(null);
        this.startingFeeView = (TextView) bindings[20];
        this.startingFeeView.setTag(null);
        this.countingFeeView = (TextView) bindings[21];
        this.countingFeeView.setTag(null);
        this.waitingFeeView = (TextView) bindings[22];
        this.waitingFeeView.setTag(null);
        this.tipFeeView = (TextView) bindings[23];
        this.tipFeeView.setTag(null);
        this.enjoyFeeView = (TextView) bindings[24];
        this.enjoyFeeView.setTag(null);
        this.couponFeeView = (TextView) bindings[25];
        this.couponFeeView.setTag(null);
        this.inspectFeeView = (TextView) bindings[26];
        this.inspectFeeView.setTag(null);
        this.dividerView = (View) bindings[27];
        this.dividerView.setTag(null);
        this.layoutTip = (LinearLayout) bindings[28];
        this.layoutTip.setTag(null);
        this.benefitFeeView = (TextView) bindings[29];
        this.benefitFeeView.setTag(null);
        this.layoutWaiting = (LinearLayout) bindings[3];
        this.layoutWaiting.setTag(null);
        this.layoutCounting = (LinearLayout) bindings[30];
        this.layoutCounting.setTag(null);
        this.codeView = (TextView) bindings[31];
        this.codeView.setTag(null);
        this.copyCodeButton = (QMUIRoundButton) bindings[32];
        this.copyCodeButton.setTag(null);
        this.layoutInspect = (LinearLayout) bindings[33];
        this.layoutInspect.setTag(null);
        this.takingTimeView = (TextView) bindings[34];
        this.takingTimeView.setTag(null);
        this.driverCardLayout = (QMUIRoundLinearLayout) bindings[35];
        this.driverCardLayout.setTag(null);
        this.driverAvatarView = (QMUIRadiusImageView) bindings[36];
        this.driverAvatarView.setTag(null);
        this.driverJlView = (QMUIRoundButton) bindings[37];
        this.driverJlView.setTag(null);
        this.driverNameView = (TextView) bindings[38];
        this.driverNameView.setTag(null);
        this.driverCarNumberView = (TextView) bindings[39];
        this.driverCarNumberView.setTag(null);
        this.cancelTimeView = (TextView) bindings[4];
        this.cancelTimeView.setTag(null);
        this.driverOrderCountView = (TextView) bindings[40];
        this.driverOrderCountView.setTag(null);
        this.layoutWorkAction = (LinearLayout) bindings[41];
        this.layoutWorkAction.setTag(null);
        this.layoutCallDriver = (LinearLayout) bindings[42];
        this.layoutCallDriver.setTag(null);
        this.layoutDriverInfo = (LinearLayout) bindings[43];
        this.layoutDriverInfo.setTag(null);
        this.goingTimeView = (TextView) bindings[44];
        this.goingTimeView.setTag(null);
        this.driverInfoCard = (QMUIRoundLinearLayout) bindings[45];
        this.driverInfoCard.setTag(null);
        this.layoutPhotoContainer = (LinearLayout) bindings[47];
        this.layoutPhotoContainer.setTag(null);
        this.endTimeView = (TextView) bindings[48];
        this.endTimeView.setTag(null);
        this.endPhotoCard = (QMUIRoundLinearLayout) bindings[49];
        this.endPhotoCard.setTag(null);
        this.qmuiLayout = (QMUILinearLayout) bindings[5];
        this.qmuiLayout.setTag(null);
        this.endImageView = (ImageView) bindings[50];
        this.endImageView.setTag(null);
        this.cancelOrderButton = (QMUIRoundButton) bindings[51];
        this.cancelOrderButton.setTag(null);
        this.layoutPhotoEnd = (LinearLayout) bindings[52];
        this.layoutPhotoEnd.setTag(null);
        this.layoutCallConsignor = (LinearLayout) bindings[54];
        this.layoutCallConsignor.setTag(null);
        this.layoutPayInfo = (LinearLayout) bindings[55];
        this.layoutPayInfo.setTag(null);
        this.layoutReceiverCall = (LinearLayout) bindings[56];
        this.layoutReceiverCall.setTag(null);
        this.layoutReceiverNav = (LinearLayout) bindings[57];
        this.layoutReceiverNav.setTag(null);
        this.payStateView = (TextView) bindings[58];
        this.payStateView.setTag(null);
        this.layoutPayDetail = (LinearLayout) bindings[59];
        this.layoutPayDetail.setTag(null);
        this.payTitleView = (TextView) bindings[6];
        this.payTitleView.setTag(null);
        this.layoutSettle = (TextView) bindings[60];
        this.layoutSettle.setTag(null);
        this.dividerPay = (View) bindings[61];
        this.dividerPay.setTag(null);
        this.payStatusView = (TextView) bindings[62];
        this.payStatusView.setTag(null);
        this.layoutBottomAction = (LinearLayout) bindings[63];
        this.layoutBottomAction.setTag(null);
        this.navigateButton = (QMUIRoundButton) bindings[64];
        this.navigateButton.setTag(null);
        this.orderNumberView = (TextView) bindings[7];
        this.orderNumberView.setTag(null);
        this.orderTimeView = (TextView) bindings[8];
        this.orderTimeView.setTag(null);
        this.consignorPositionView = (TextView) bindings[9];
        this.consignorPositionView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(rootView);
        // listeners
        mCallback51 = new PositionClickListener(this, 15);
        // The second argument is the click id handled in onItemClick. The field number does
        // not match the id, for example mCallback43 carries 3 and mCallback51 carries 15.
        mCallback43 = new PositionClickListener(this, 3);
        mCallback47 = new PositionClickListener(this, 4);
        mCallback55 = new PositionClickListener(this, 16);
        mCallback45 = new PositionClickListener(this, 9);
        mCallback57 = new PositionClickListener(this, 13);
        mCallback41 = new PositionClickListener(this, 1);
        mCallback52 = new PositionClickListener(this, 10);
        mCallback42 = new PositionClickListener(this, 2);
        mCallback54 = new PositionClickListener(this, 14);
        mCallback59 = new PositionClickListener(this, 19);
        mCallback49 = new PositionClickListener(this, 7);
        mCallback53 = new PositionClickListener(this, 11);
        mCallback46 = new PositionClickListener(this, 8);
        mCallback60 = new PositionClickListener(this, 20);
        mCallback50 = new PositionClickListener(this, 12);
        mCallback58 = new PositionClickListener(this, 17);
        mCallback48 = new PositionClickListener(this, 5);
        mCallback44 = new PositionClickListener(this, 6);
        mCallback56 = new PositionClickListener(this, 18);
        // Runs after every listener field is assigned, so the first pass can attach them all. It
        // replaces the all-ones starting flags with the single bit 0x8.
        invalidateAll();
    }
    // ==================== Public Methods ====================
    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that every writer uses, so a bit set on another
        // thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns false only when no change bit is pending, which means executeBindings has
        // consumed every earlier change.
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 means full invalidation. It falls inside each of the masks 0xf, 0xb and 0xd
            // used in executeBindings, so the next pass recomputes every value and also attaches
            // the click listeners. Bits 0x1, 0x2 and 0x4 mark the view model, the order state and
            // the order as changed.
            mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations made
        // before the next frame merge into one pass.
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 35 is the variable id for the view model. Any other id returns false, which tells the
        // caller the variable does not belong to this layout. A non-null object of the wrong type
        // fails the cast with a ClassCastException.
        if (35 == variableId) {
            setViewModel((WaybillDetailsVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setViewModel(@Nullable WaybillDetailsVModel viewModel) {
        // Registers the new view model as observed field 0 and drops the listener on the previous
        // one, so the new model's property changes reach onFieldChange case 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Marks the view-model bit. That bit lies in masks 0xf, 0xb and 0xd, so the next pass
            // re-reads every state and order value from the new model, including its LiveData
            // objects.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 35 has changed.
        notifyPropertyChanged(35);
        // Asks for a rebind on the next frame; repeated requests before then collapse into one
        // pass.
        super.requestRebind();
    }
    // ==================== Change Tracking ====================
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 from setViewModel, and 1 and 2 from
        // updateLiveDataRegistration in executeBindings. A true result makes the base class
        // schedule a rebind. Any other id returns false and changes nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((WaybillDetailsVModel) object, fieldId);
            case 1:
                return onChangeOrderStateLiveData((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeOrderLiveData((MutableLiveData<OrderList>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(WaybillDetailsVModel viewModel, int fieldId) {
        // Only fieldId 0, the catch-all property id, marks the binding dirty. A change reported
        // for any single named property of the view model is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderStateLiveData(MutableLiveData<Integer> orderStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 lies in masks 0xf and 0xb but not in 0xd. A state change therefore
                // recomputes the state-driven visibilities and the pay visibility, but it does not
                // re-read the order's text fields.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderLiveData(MutableLiveData<OrderList> orderLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 lies in masks 0xf and 0xd but not in 0xb. A new order therefore rewrites
                // texts, images and payment visibility, while the visibilities driven only by
                // state keep their last values.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // ==================== Binding Methods ====================
    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives while this pass
        // runs sets a fresh bit and leads to another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every step of this pass uses the same view model.
        WaybillDetailsVModel viewModel = this.viewModel;
        LiveData<Integer> orderStateLiveData = null;
        LiveData<OrderList> orderLiveData = null;
        // Every local below starts at null, 0 or false. Those defaults are what the views receive
        // when the view model, a LiveData or the order is missing.
        Integer safeUnboxStatus = null;
        OrderList orderList = null;
        int statusValue = 0;
        int paymentStatus = 0;
        boolean cState110 = false;
        boolean cState10 = false;
        boolean cState30 = false;
        boolean isPaid = false;
        boolean essentialField = false;
        int refundVisibility = 0;
        int receiveVisibility = 0;
        int trackVisibility = 0;
        int contactVisibility = 0;
        int evaluateVisibility = 0;
        int editVisibility = 0;
        int statusFinishedVisibility = 0;
        int waitingVisibility = 0;
        int photoVisibility = 0;
        int cancelOrderVisibility = 0;
        int payVisibility = 0;
        int payStatusVisibility = 0;
        int tipVisibility = 0;
        int orderType = 0;
        OrderList.FrameImg frameImg = null;
        OrderList.EndImg endImg = null;
        OrderList.DriverInfo driverInfo = null;
        String receiverAddress = null;
        String endTime = null;
        String carType = null;
        String consignorMobile = null;
        String waitingFee = null;
        String receiverPosition = null;
        String total = null;
        String goingTime = null;
        String benefitFee = null;
        String couponFee = null;
        String countingFee = null;
        String consignorAddress = null;
        String tipFee = null;
        String receiverMobile = null;
        String cancelTime = null;
        String waitPay = null;
        String typeName = null;
        String createTime = null;
        String startingFee = null;
        String enjoyFee = null;
        String consignorName = null;
        String takingTime = null;
        String code = null;
        String sn = null;
        String payMoney = null;
        String receiverName = null;
        String startTime = null;
        String startDate = null;
        String inspectFee = null;
        String consignorPosition = null;
        String photoImg = null;
        String photoImg1 = null;
        String payButtonText = null;
        String formatWithBrackets = null;
        String jl = null;
        String typeName1 = null;
        String name = null;
        String nums = null;
        String avatar = null;
        String carNumber = null;
        String stringValueOf = null;
        String stringValueOf1 = null;
        String stringValueOf2 = null;
        String stringValueOf3 = null;
        String stringValueOf4 = null;
        String stringValueOf5 = null;
        String stringValueOf6 = null;
        String stringValueOf7 = null;
        String stringValueOf8 = null;
        String stringValueOf9 = null;
        String stringValueOf10 = null;
        String stringValueOf11 = null;
        String stringValueOf12 = null;
        String stringValueOf13 = null;
        String stringValueOf14 = null;
        String stringValueOf15 = null;
        String stringValueOf16 = null;
        String stringValueOf17 = null;

        // 0xf covers all four bits, so any change re-reads both LiveData values. The state and
        // payment flag read here feed all later blocks, including blocks guarded by the narrower
        // masks, because those masks are subsets of 0xf.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // read viewModel.getOrderStateLiveData()
                orderStateLiveData = viewModel.getOrderStateLiveData();
                // read viewModel.getOrderLiveData()
                orderLiveData = viewModel.getOrderLiveData();
            }
            // Re-registers observers on the current LiveData objects in slots 1 and 2. Passing
            // null, which happens when the view model is null, drops the old observer. LiveData
            // changes reach onFieldChange only once a lifecycle owner has been set on the binding.
            updateLiveDataRegistration(1, orderStateLiveData);
            updateLiveDataRegistration(2, orderLiveData);
            // read viewModel.getOrderStateLiveData().getValue()
            if (orderStateLiveData != null) {
                // A LiveData with no value yields null here. safeUnbox then turns it into 0, so
                // none of the 110, 10 or 30 branches below is taken.
                safeUnboxStatus = orderStateLiveData.getValue();
            }
            // read viewModel.getOrderLiveData().getValue()
            if (orderLiveData != null) {
                orderList = orderLiveData.getValue();
            }
            // read safeUnboxStatus
            statusValue = safeUnbox(safeUnboxStatus);
            // read orderList.is_pay()
            if (orderList != null) {
                // paymentStatus stays 0 when no order is loaded.
                paymentStatus = orderList.is_pay();
            }
        }

        // 0xb combines the view-model, order-state and full-invalidation bits. These visibilities
        // depend only on the state, so a new order on its own (bit 0x4) skips this block.
        if ((dirtyFlags & 0xbL) != 0) {
            if (statusValue == 110)
                cState110 = true;
            else
                cState110 = false;
            if (statusValue == 10)
                cState10 = true;
            else
                cState10 = false;
            if (statusValue == 30)
                cState30 = true;
            else
                cState30 = false;
            // These higher bits record which branch of each state test was taken. They are set on
            // the local copy, after mDirtyFlags has already been cleared.
            if ((dirtyFlags & 0xbL) != 0) {
                if (cState110) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (cState10) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (cState30) {
                    dirtyFlags |= 0x0800L;
                } else {
                    dirtyFlags |= 0x0400L;
                }
            }
            // Six visibility values come from the view model, each computed from the state alone.
            // With no view model they stay 0, which equals View.VISIBLE, so the views they drive
            // are shown.
            if (viewModel != null) {
                // read viewModel.getRefundVisibility(statusValue)
                refundVisibility = viewModel.getRefundVisibility(statusValue);
                // read viewModel.getReceiveVisibility(statusValue)
                receiveVisibility = viewModel.getReceiveVisibility(statusValue);
                // read viewModel.getTrackVisibility(statusValue)
                trackVisibility = viewModel.getTrackVisibility(statusValue);
                // read viewModel.getContactVisibility(statusValue)
                contactVisibility = viewModel.getContactVisibility(statusValue);
                // read viewModel.getEvaluateVisibility(statusValue)
                evaluateVisibility = viewModel.getEvaluateVisibility(statusValue);
                // read viewModel.getEditVisibility(statusValue)
                editVisibility = viewModel.getEditVisibility(statusValue);
            }
            // Example: state 110 hides layoutStatusFinished and shows layoutWaiting. Any other
            // state, including the 0 that stands for a missing value, does the reverse.
            if (cState110)
                statusFinishedVisibility = View.GONE;
            else
                statusFinishedVisibility = View.VISIBLE;
            if (cState110)
                waitingVisibility = View.VISIBLE;
            else
                waitingVisibility = View.GONE;
            // Example: state 10 makes qmuiLayout and layoutPhotoEnd visible. State 30 is the only
            // value that shows the cancel button.
            if (cState10)
                photoVisibility = View.VISIBLE;
            else
                photoVisibility = View.GONE;
            if (cState30)
                cancelOrderVisibility = View.VISIBLE;
            else
                cancelOrderVisibility = View.GONE;
        }

        // Pay visibility needs both the state and the payment flag, so it uses the full 0xf mask
        // and is recomputed when either LiveData changes.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // read viewModel.getPayVisibility(statusValue, paymentStatus)
                payVisibility = viewModel.getPayVisibility(statusValue, paymentStatus);
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Example: an is_pay() of 2 makes payStatusView and dividerPay GONE. Values 0, 1 or
            // any other number, including the 0 used when no order is loaded, make them VISIBLE.
            if (paymentStatus != 2)
                isPaid = true;
            else
                isPaid = false;
            if ((dirtyFlags & 0xdL) != 0) {
                if (isPaid) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (isPaid)
                payStatusVisibility = View.VISIBLE;
            else
                payStatusVisibility = View.GONE;
        }

        // 0xd combines the view-model, order and full-invalidation bits. A new order re-reads
        // every order field, while a state-only change leaves the texts as they were.
        if ((dirtyFlags & 0xdL) != 0) {
            // When the order is null, every field keeps its null or 0 default. An orderType of 0
            // then hides the tip row below.
            if (orderList != null) {
                // read orderList.getReceiver_address()
                receiverAddress = orderList.getReceiver_address();
                // read orderList.getEnd_time()
                endTime = orderList.getEnd_time();
                // read orderList.getCar_type()
                carType = orderList.getCar_type();
                // read orderList.getFrame_img()
                frameImg = orderList.getFrame_img();
                // read orderList.getConsignor_mobile()
                consignorMobile = orderList.getConsignor_mobile();
                // read orderList.getWaiting_fee()
                waitingFee = orderList.getWaiting_fee();
                // read orderList.getReceiver_position()
                receiverPosition = orderList.getReceiver_position();
                // read orderList.getTotal()
                total = orderList.getTotal();
                // read orderList.getOrder_type()
                orderType = orderList.getOrder_type();
                // read orderList.getGoing_time()
                goingTime = orderList.getGoing_time();
                // read orderList.getBenefit_fee()
                benefitFee = orderList.getBenefit_fee();
                // read orderList.getCoupon_fee()
                couponFee = orderList.getCoupon_fee();
                // read orderList.getCounting_fee()
                countingFee = orderList.getCounting_fee();
                // read orderList.getConsignor_address()
                consignorAddress = orderList.getConsignor_address();
                // read orderList.getTip_fee()
                tipFee = orderList.getTip_fee();
                // read orderList.getReceiver_mobile()
                receiverMobile = orderList.getReceiver_mobile();
                // read orderList.getCancel_time()
                cancelTime = orderList.getCancel_time();
                // read orderList.getEnd_img()
                endImg = orderList.getEnd_img();
                // read orderList.getWait_pay()
                waitPay = orderList.getWait_pay();
                // read orderList.getType_name()
                typeName = orderList.getType_name();
                // read orderList.getCreate_time()
                createTime = orderList.getCreate_time();
                // read orderList.getStarting_fee()
                startingFee = orderList.getStarting_fee();
                // read orderList.getEnjoy_fee()
                enjoyFee = orderList.getEnjoy_fee();
                // read orderList.getDriver_info()
                driverInfo = orderList.getDriver_info();
                // read orderList.getConsignor_name()
                consignorName = orderList.getConsignor_name();
                // read orderList.getTaking_time()
                takingTime = orderList.getTaking_time();
                // read orderList.getCode()
                code = orderList.getCode();
                // read orderList.getSn()
                sn = orderList.getSn();
                // read orderList.getPay_money()
                payMoney = orderList.getPay_money();
                // read orderList.getReceiver_name()
                receiverName = orderList.getReceiver_name();
                // read orderList.getStart_time()
                startTime = orderList.getStart_time();
                // read orderList.getStart_date()
                startDate = orderList.getStart_date();
                // read orderList.getInspect_fee()
                inspectFee = orderList.getInspect_fee();
                // read orderList.getConsignor_position()
                consignorPosition = orderList.getConsignor_position();
            }
            // backImage loads this frame photo URL, and a click on backImage (id 10) previews the
            // same URL. After this step each fee gets a "¥" prefix: waitingFee "12.5" becomes
            // "¥12.5". Java string concatenation writes a null fee as the four letters null after
            // the sign.
            if (frameImg != null) {
                // read orderList.getFrame_img().getPhoto_img()
                photoImg = frameImg.getPhoto_img();
            }
            // read ("¥") + (waitingFee)
            stringValueOf = "¥" + waitingFee;
            // Only order type 1 turns on the tip row and its divider. Every other type, including
            // 0 for a missing order, hides them.
            if (orderType == 1)
                essentialField = true;
            else
                essentialField = false;
            // read ("¥") + (couponFee)
            stringValueOf1 = "¥" + couponFee;
            // read ("¥") + (countingFee)
            stringValueOf2 = "¥" + countingFee;
            // read ("小费:") + (tipFee)
            stringValueOf3 = "小费:" + tipFee;
            // read ("¥") + (tipFee)
            stringValueOf4 = "¥" + tipFee;
            // read ("¥") + (startingFee)
            stringValueOf5 = "¥" + startingFee;
            // read ("¥") + (enjoyFee)
            stringValueOf6 = "¥" + enjoyFee;
            // read ("订单编号：") + (sn)
            stringValueOf7 = "订单编号：" + sn;
            // read ("(已支付") + (payMoney)
            stringValueOf8 = "(已支付" + payMoney;
            // read (startDate) + (" ")
            stringValueOf9 = startDate + " ";
            // read ("¥") + (inspectFee)
            stringValueOf10 = "¥" + inspectFee;
            if ((dirtyFlags & 0xdL) != 0) {
                if (essentialField) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // The end photo URL feeds endImageView below and the preview opened by id 11.
            if (endImg != null) {
                // read orderList.getEnd_img().getPhoto_img()
                photoImg1 = endImg.getPhoto_img();
            }
            // The pay button text combines the order's wait_pay value with the payment flag. The
            // car type text combines the order's type name with its car type, and the view model
            // decides the format of both.
            if (viewModel != null) {
                // read viewModel.getPayButtonText(waitPay, paymentStatus)
                payButtonText = viewModel.getPayButtonText(waitPay, paymentStatus);
                // read viewModel.formatWithBrackets(typeName, carType)
                formatWithBrackets = viewModel.formatWithBrackets(typeName, carType);
            }
            // Driver fields stay null when the order has no driver info. The composite driver
            // strings built below then contain the text null.
            if (driverInfo != null) {
                // read orderList.getDriver_info().getJl()
                jl = driverInfo.getJl();
                // read orderList.getDriver_info().getType_name()
                typeName1 = driverInfo.getType_name();
                // read orderList.getDriver_info().getName()
                name = driverInfo.getName();
                // read orderList.getDriver_info().getNums()
                nums = driverInfo.getNums();
                // read orderList.getDriver_info().getAvatar()
                avatar = driverInfo.getAvatar();
                // read orderList.getDriver_info().getCar_number()
                carNumber = driverInfo.getCar_number();
            }
            // The steps that follow finish the composite texts. The tip title is "小费:" + tipFee +
            // "元". The order time is startDate, a space, then startTime. The driver line is the
            // driver's type name, "/", then the car number, so "A" and "B1" give "A/B1". The order
            // count is "接单次数：" + nums + "单".
            if (essentialField)
                tipVisibility = View.VISIBLE;
            else
                tipVisibility = View.GONE;
            // read (stringValueOf3) + ("元")
            stringValueOf11 = stringValueOf3 + "元";
            // read (stringValueOf8) + (")")
            stringValueOf12 = stringValueOf8 + ")";
            // read (stringValueOf9) + (startTime)
            stringValueOf13 = stringValueOf9 + startTime;
            // read (typeName1) + ("/")
            stringValueOf14 = typeName1 + "/";
            // read ("接单次数：") + (nums)
            stringValueOf15 = "接单次数：" + nums;
            // read (stringValueOf14) + (carNumber)
            stringValueOf16 = stringValueOf14 + carNumber;
            // read (stringValueOf15) + ("单")
            stringValueOf17 = stringValueOf15 + "单";
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full-invalidation pass, which the constructor
            // triggers. Later passes caused by data changes leave them in place. backImage sends
            // id 10, which previews the frame photo. leftLayout sends id 13, which opens the
            // cancel dialog.
            this.backImage.setOnClickListener(mCallback52);
            this.leftLayout.setOnClickListener(mCallback57);
            // consignorAddressView sends id 2, which shows the consignor on the map.
            // consignorMobileView sends id 3, which calls the consignor.
            this.consignorAddressView.setOnClickListener(mCallback42);
            this.consignorMobileView.setOnClickListener(mCallback43);
            // receiverPositionView sends id 4 and receiverAddressView sends id 5; both show the
            // receiver on the map. receiverMobileView sends id 6, which calls the receiver.
            this.receiverPositionView.setOnClickListener(mCallback47);
            this.receiverAddressView.setOnClickListener(mCallback48);
            this.receiverMobileView.setOnClickListener(mCallback44);
            // copyCodeButton sends id 7, which copies the order code. layoutWorkAction sends id 8,
            // which reorders. layoutCallDriver sends id 9, which calls the driver.
            this.copyCodeButton.setOnClickListener(mCallback49);
            this.layoutWorkAction.setOnClickListener(mCallback46);
            this.layoutCallDriver.setOnClickListener(mCallback45);
            // endImageView sends id 11, which previews the end photo. cancelOrderButton sends id
            // 12, which opens the cancel dialog. layoutCallConsignor sends id 14, which opens the
            // track.
            this.endImageView.setOnClickListener(mCallback53);
            this.cancelOrderButton.setOnClickListener(mCallback50);
            this.layoutCallConsignor.setOnClickListener(mCallback54);
            // layoutReceiverCall sends id 15 and layoutSettle sends id 17; both call confirmGoing.
            // layoutReceiverNav sends id 16 and payStatusView sends id 18; both call openPay.
            this.layoutReceiverCall.setOnClickListener(mCallback51);
            this.layoutReceiverNav.setOnClickListener(mCallback55);
            this.layoutSettle.setOnClickListener(mCallback58);
            this.payStatusView.setOnClickListener(mCallback56);
            // layoutBottomAction sends id 19 and navigateButton sends id 20; both call openTrack.
            // consignorPositionView sends id 1, which shows the consignor on the map.
            this.layoutBottomAction.setOnClickListener(mCallback59);
            this.navigateButton.setOnClickListener(mCallback60);
            this.consignorPositionView.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Order-driven updates run under mask 0xd. backImage shows the frame photo, with null
            // passed as the third loadImage argument.
            com.torverio.base.ui.ImageBindingKt.loadImage(this.backImage, photoImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consignorAddressView, consignorAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consignorMobileView, consignorMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consignorNameView, consignorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiverPositionView, receiverPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiverAddressView, receiverAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiverMobileView, receiverMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiverNameView, receiverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalView, total);
            // payMoneyView shows the paid amount in brackets, so payMoney "30" gives "(已支付30)".
            // carTypeView shows the view model's formatWithBrackets result.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payMoneyView, stringValueOf12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carTypeView, formatWithBrackets);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, createTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startingFeeView, stringValueOf5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countingFeeView, stringValueOf2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waitingFeeView, stringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipFeeView, stringValueOf4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enjoyFeeView, stringValueOf6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponFeeView, stringValueOf1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inspectFeeView, stringValueOf10);
            // The divider and the tip row share one visibility, taken from the order type.
            this.dividerView.setVisibility(tipVisibility);
            this.layoutTip.setVisibility(tipVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.benefitFeeView, benefitFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, code);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.takingTimeView, takingTime);
            // The avatar URL is loaded with the ic_default_avatar drawable, which is resolved from
            // this view's own context.
            com.torverio.base.ui.ImageBindingKt.loadImage(this.driverAvatarView, avatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.driverAvatarView.getContext(), R.drawable.ic_default_avatar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverJlView, jl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverNameView, name);
            // Shows the driver's type name and car number joined by a slash.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverCarNumberView, stringValueOf16);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelTimeView, cancelTime);
            // Shows the driver's order count, wrapped in the label before it and "单" after it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverOrderCountView, stringValueOf17);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goingTimeView, goingTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeView, endTime);
            com.torverio.base.ui.ImageBindingKt.loadImage(this.endImageView, photoImg1, null);
            // payStateView and payStatusView both show getPayButtonText(waitPay, paymentStatus).
            // Only payStatusView and dividerPay also take payStatusVisibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payStateView, payButtonText);
            // Receives the tip title text, not a payment amount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payTitleView, stringValueOf11);
            this.dividerPay.setVisibility(payStatusVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payStatusView, payButtonText);
            this.payStatusView.setVisibility(payStatusVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberView, stringValueOf7);
            // Shows the start date and start time joined by one space.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTimeView, stringValueOf13);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consignorPositionView, consignorPosition);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // State-driven visibilities run under mask 0xb. Several views share one value:
            // layoutInspect and driverCardLayout follow getRefundVisibility, layoutDriverInfo and
            // driverInfoCard follow getEditVisibility, and layoutPhotoContainer and endPhotoCard
            // follow getReceiveVisibility.
            this.layoutStatusFinished.setVisibility(statusFinishedVisibility);
            this.layoutWaiting.setVisibility(waitingVisibility);
            // layoutCounting follows getContactVisibility, and layoutPayDetail below follows
            // getEvaluateVisibility. To make a view follow a different getter, change it in this
            // block.
            this.layoutCounting.setVisibility(contactVisibility);
            this.layoutInspect.setVisibility(refundVisibility);
            this.driverCardLayout.setVisibility(refundVisibility);
            this.layoutDriverInfo.setVisibility(editVisibility);
            this.driverInfoCard.setVisibility(editVisibility);
            this.layoutPhotoContainer.setVisibility(receiveVisibility);
            this.endPhotoCard.setVisibility(receiveVisibility);
            // qmuiLayout and layoutPhotoEnd share photoVisibility, so both are visible only in
            // state 10.
            this.qmuiLayout.setVisibility(photoVisibility);
            this.cancelOrderButton.setVisibility(cancelOrderVisibility);
            this.layoutPhotoEnd.setVisibility(photoVisibility);
            this.layoutPayDetail.setVisibility(evaluateVisibility);
            // navigateButton follows getTrackVisibility. Its click, id 20, calls openTrack.
            this.navigateButton.setVisibility(trackVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs for any of the four bits, so the pay info row follows both a state change and a
            // new order.
            this.layoutPayInfo.setVisibility(payVisibility);
        }
    }
    // ==================== Click Callbacks ====================
    // position is the id given to each PositionClickListener in the constructor
    @Override
    public final void onItemClick(int position, View view) {
        // Each case reads the view model and the current order at click time, so the action uses
        // the latest loaded order. If the view model, its LiveData or a needed order value is
        // null, the click does nothing. Ids with no case fall to default and are ignored.
        switch (position) {
            // Ids 1 and 2, from consignorPositionView and consignorAddressView, do the same thing.
            // They pass the consignor position, the address and the start latitude and longitude
            // to showAddressOnMap.
            case 1: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<OrderList> orderLiveData = viewModel.getOrderLiveData();
                    if (orderLiveData != null) {
                        OrderList orderList = orderLiveData.getValue();
                        if (orderList != null) {
                            viewModel.showAddressOnMap(orderList.getConsignor_position(), orderList.getConsignor_address(),
                                    orderList.getStart_lat(), orderList.getStart_lng());
                        }
                    }
                }
                break;
            }
            case 2: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<OrderList> orderLiveData = viewModel.getOrderLiveData();
                    if (orderLiveData != null) {
                        OrderList orderList = orderLiveData.getValue();
                        if (orderList != null) {
                            viewModel.showAddressOnMap(orderList.getConsignor_position(), orderList.getConsignor_address(),
                                    orderList.getStart_lat(), orderList.getStart_lng());
                        }
                    }
                }
                break;
            }
            // Id 3, from consignorMobileView, passes the consignor's mobile number to callPhone.
            case 3: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<OrderList> orderLiveData = viewModel.getOrderLiveData();
                    if (orderLiveData != null) {
                        OrderList orderList = orderLiveData.getValue();
                        if (orderList != null) {
                            viewModel.callPhone(orderList.getConsignor_mobile());
                        }
                    }
                }
                break;
            }
            // Ids 4 and 5, from receiverPositionView and receiverAddressView, do the same thing.
            // They pass the receiver position, the address and the end latitude and longitude to
            // showAddressOnMap.
            case 4: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<OrderList> orderLiveData = viewModel.getOrderLiveData();
                    if (orderLiveData != null) {
                        OrderList orderList = orderLiveData.getValue();
                        if (orderList != null) {
                            viewModel.showAddressOnMap(orderList.getReceiver_position(), orderList.getReceiver_address(),
                                    orderList.getEnd_lat(), orderList.getEnd_lng());
                        }
                    }
                }
                break;
            }
            case 5: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<OrderList> orderLiveData = viewModel.getOrderLiveData();
                    if (orderLiveData != null) {
                        OrderList orderList = orderLiveData.getValue();
                        if (orderList != null) {
                            viewModel.showAddressOnMap(orderList.getReceiver_position(), orderList.getReceiver_address(),
                                    orderList.getEnd_lat(), orderList.getEnd_lng());
                        }
                    }
                }
                break;
            }
            // Id 6, from receiverMobileView, passes the receiver's mobile number to callPhone.
            case 6: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<OrderList> orderLiveData = viewModel.getOrderLiveData();
                    if (orderLiveData != null) {
                        OrderList orderList = orderLiveData.getValue();
                        if (orderList != null) {
                            viewModel.callPhone(orderList.getReceiver_mobile());
                        }
                    }
                }
                break;
            }
            // Id 7, from copyCodeButton, passes the order code shown in codeView to
            // copyToClipboard.
            case 7: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<OrderList> orderLiveData = viewModel.getOrderLiveData();
                    if (orderLiveData != null) {
                        OrderList orderList = orderLiveData.getValue();
                        if (orderList != null) {
                            viewModel.copyToClipboard(orderList.getCode());
                        }
                    }
                }
                break;
            }
            // Id 8, from layoutWorkAction, needs only the view model. It calls reorder even when
            // no order is loaded.
            case 8: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.reorder();
                }
                break;
            }
            // Id 9, from layoutCallDriver, needs both an order and its driver info, and passes the
            // driver's mobile number to callPhone.
            case 9: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<OrderList> orderLiveData = viewModel.getOrderLiveData();
                    if (orderLiveData != null) {
                        OrderList orderList = orderLiveData.getValue();
                        if (orderList != null) {
                            // An order with no driver info makes this click do nothing, which
                            // matches the empty driver texts shown in that case.
                            OrderList.DriverInfo driverInfo = orderList.getDriver_info();
                            if (driverInfo != null) {
                                viewModel.callPhone(driverInfo.getMobile());
                            }
                        }
                    }
                }
                break;
            }
            // Id 10, from backImage, previews the frame photo URL, the same URL that
            // executeBindings loads into backImage.
            case 10: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<OrderList> orderLiveData = viewModel.getOrderLiveData();
                    if (orderLiveData != null) {
                        OrderList orderList = orderLiveData.getValue();
                        if (orderList != null) {
                            OrderList.FrameImg frameImg = orderList.getFrame_img();
                            if (frameImg != null) {
                                viewModel.previewImage(frameImg.getPhoto_img());
                            }
                        }
                    }
                }
                break;
            }
            // Id 11, from endImageView, previews the end photo URL that is loaded into
            // endImageView.
            case 11: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<OrderList> orderLiveData = viewModel.getOrderLiveData();
                    if (orderLiveData != null) {
                        OrderList orderList = orderLiveData.getValue();
                        if (orderList != null) {
                            OrderList.EndImg endImg = orderList.getEnd_img();
                            if (endImg != null) {
                                viewModel.previewImage(endImg.getPhoto_img());
                            }
                        }
                    }
                }
                break;
            }
            // Id 12 comes from cancelOrderButton, which executeBindings shows only in state 30.
            case 12: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null && viewModel.getOrderLiveData().getValue() != null) {
                    // Id 12, the cancel button, cancels the loaded order.
                    viewModel.showCancelDialog(viewModel.getOrderLiveData().getValue().getOrder_id());
                }
                break;
            }
            // Id 13, from leftLayout, passes the loaded order id to showCancelDialog, as id 12
            // does.
            case 13: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<OrderList> orderLiveData = viewModel.getOrderLiveData();
                    if (orderLiveData != null) {
                        OrderList orderList = orderLiveData.getValue();
                        if (orderList != null) {
                            viewModel.showCancelDialog(orderList.getOrder_id());
                        }
                    }
                }
                break;
            }
            // Id 14, from layoutCallConsignor, calls openTrack and needs no order. Ids 19 and 20
            // call the same method.
            case 14: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openTrack();
                }
                break;
            }
            // Id 15, from layoutReceiverCall, calls confirmGoing. Id 17, from layoutSettle, does
            // the same.
            case 15: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.confirmGoing();
                }
                break;
            }
            // Id 16, from layoutReceiverNav, calls openPay. Id 18, from payStatusView, does the
            // same.
            case 16: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openPay();
                }
                break;
            }
            case 17: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.confirmGoing();
                }
                break;
            }
            case 18: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openPay();
                }
                break;
            }
            // Id 19 comes from layoutBottomAction and id 20 from navigateButton; both call
            // openTrack.
            case 19: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openTrack();
                }
                break;
            }
            case 20: {
                WaybillDetailsVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openTrack();
                }
                break;
            }
            // An id outside 1 to 20 does nothing. Any new listener needs a matching case added
            // here.
            default:
                break;
        }
    }

}
