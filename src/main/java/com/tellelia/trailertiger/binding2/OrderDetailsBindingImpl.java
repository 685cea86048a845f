/*
 * Keeps an order-details screen in step with an OrderDetailsVModel. The view model, its orderState
 * LiveData and its orderData LiveData are each observed under a local field id (0, 1 and 2). A
 * reported change to any of them sets a bit in mDirtyFlags and leads to executeBindings, which
 * turns the current state number into view visibilities and the current OrderList into texts and
 * image loads. Clicks go the other way: sixteen PositionClickListener instances each carry a fixed
 * position number, and onItemClick switches on that number to re-read the current order and call
 * the matching view model action. mDirtyFlags is read and written under synchronized(this), and
 * the private constructor must end with invalidateAll, because only that bit makes the first pass
 * attach the click listeners.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.trailertiger.BR;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.model.OrderList;
import com.tellelia.trailertiger.viewmodel.OrderDetailsVModel;

/**
 * Acts as its own click callback: every PositionClickListener made in the private constructor is
 * handed this together with a position, and onItemClick handles exactly the positions 1 to 16
 * given there.
 */
public class OrderDetailsBindingImpl extends OrderDetailsBinding implements PositionClickListener.PositionClickCallback {

    /**
     * The layout has no included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that carry an id but no bound expression get fixed slots here: the voucher
        // RecyclerView at 44 and the pay layout at 45. These are the two slots the private
        // constructor passes to the parent binding last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_voucher, 44);
        sViewsWithIds.put(R.id.ll_pay, 45);
    }

    /**
     * Pending-work bits: 0x1 view model replaced, 0x2 orderState changed, 0x4 orderData changed,
     * 0x8 full invalidation, which is the only bit that attaches click listeners. Starting at -1
     * makes hasPendingBindings report true until the constructor's invalidateAll overwrites it
     * with 0x8.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final TextView tvCreateTime;

    /**
     * Shows the receiver's mobile and is also clickable: its listener carries position 6, which
     * calls the view model's callMobile with the receiver's number.
     */
    @NonNull
    private final TextView tvReceiverMobile;

    @NonNull
    private final TextView tvReceiverName;

    @NonNull
    private final TextView tvDriverFee;

    @NonNull
    private final TextView tvTotal;

    @NonNull
    private final TextView tvCommFee;

    @NonNull
    private final TextView tvTipFee;

    @NonNull
    private final TextView tvWaitingFee;

    @NonNull
    private final TextView tvRedpacket;

    @NonNull
    private final TextView tvEnjoyFee;

    @NonNull
    private final TextView tvInspectFee;

    @NonNull
    private final TextView tvSn;

    @NonNull
    private final TextView tvTakingTime;

    /**
     * Driver avatar. executeBindings passes the default avatar drawable as the third loadImage
     * argument, where the two photo views pass null.
     */
    @NonNull
    private final QMUIRadiusImageView ivAvatar;

    /**
     * A button used only as a label here: it gets the driver's jl text and no click listener.
     */
    @NonNull
    private final QMUIRoundButton btnJl;

    @NonNull
    private final TextView tvDriverName;

    @NonNull
    private final TextView tvCarInfo;

    @NonNull
    private final TextView tvNums;

    @NonNull
    private final LinearLayout llTrack;

    @NonNull
    private final LinearLayout llCallDriver;

    /**
     * Shares goingVisibility with rllFrame, so the going-time row and the frame photo box show or
     * hide together.
     */
    @NonNull
    private final LinearLayout llGoingTime;

    @NonNull
    private final TextView tvGoingTime;

    @NonNull
    private final TextView tvStartTime;

    @NonNull
    private final QMUIRoundLinearLayout rllFrame;

    @NonNull
    private final LinearLayout llCarCondition;

    @NonNull
    private final LinearLayout llEndTime;

    @NonNull
    private final TextView tvEndTime;

    /**
     * Shares endVisibility with llEndTime, so the end-time row and the end photo box show or hide
     * together.
     */
    @NonNull
    private final QMUIRoundLinearLayout rllEndImg;

    @NonNull
    private final ImageView ivEndImg;

    @NonNull
    private final QMUIRoundButton btnNavigate;

    /**
     * Only its visibility is bound; this class attaches no listener to it.
     */
    @NonNull
    private final QMUIRoundButton btnStatus;

    @NonNull
    private final TextView tvConsignorPosition;

    /**
     * Visible only when the order state is exactly 40, a test made in executeBindings rather than
     * by a view model method.
     */
    @NonNull
    private final QMUIRoundButton btnConfirmVehicle;

    @NonNull
    private final LinearLayout llBottom;

    @NonNull
    private final TextView tvStartDetails;

    @NonNull
    private final LinearLayout llSavePayQrCode;

    @NonNull
    private final TextView tvConsignorAddress;

    @NonNull
    private final TextView tvConsignorMobile;

    @NonNull
    private final TextView tvConsignorName;

    @NonNull
    private final TextView tvReceiverPosition;

    @NonNull
    private final TextView tvReceiverAddress;

    // listeners
    @Nullable
    private final View.OnClickListener carConditionClick;

    /**
     * Each listener field is a PositionClickListener built in the private constructor with a fixed
     * position. This one carries 3, which onItemClick maps to callMobile with the consignor's
     * mobile.
     */
    @Nullable
    private final View.OnClickListener callConsignorClick;

    @Nullable
    private final View.OnClickListener frameImgClick;

    @Nullable
    private final View.OnClickListener receiverPositionClick;

    @Nullable
    private final View.OnClickListener startDetailsClick;

    @Nullable
    private final View.OnClickListener consignorPositionClick;

    /**
     * savePayQrCodeLayoutClick (16) and savePayQrCodeButtonClick (13) reach the same savePayQrCode
     * call from two views: the pay-code row and the parent's roundButton.
     */
    @Nullable
    private final View.OnClickListener savePayQrCodeLayoutClick;

    @Nullable
    private final View.OnClickListener consignorAddressClick;

    @Nullable
    private final View.OnClickListener savePayQrCodeButtonClick;

    @Nullable
    private final View.OnClickListener callDriverClick;

    @Nullable
    private final View.OnClickListener confirmVehicleClick;

    @Nullable
    private final View.OnClickListener endImgClick;

    @Nullable
    private final View.OnClickListener receiverAddressClick;

    /**
     * Carries position 12, which opens the map at the receiver's address and end coordinates, the
     * same call made by positions 4 and 5.
     */
    @Nullable
    private final View.OnClickListener navigateClick;

    @Nullable
    private final View.OnClickListener trackClick;

    @Nullable
    private final View.OnClickListener callReceiverClick;

    /**
     * Builds the binding from an inflated root. mapBindings walks the tree and fills a 46-slot
     * array (indices 0 to 45), placing the two id-only views at 44 and 45 through sViewsWithIds,
     * then hands the array to the private constructor.
     */
    public OrderDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    /**
     * Marks the view model bit only for BR._all. A change reported for a single property id
     * returns false and schedules nothing.
     */
    private boolean onChangeViewModel(OrderDetailsVModel viewModel, int i) {
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    /**
     * orderData notifies under local id 2. Any BR._all change sets bit 0x4, so the next pass
     * re-reads every order text and image.
     */
    private boolean onChangeOrderData(MutableLiveData<OrderList> liveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    /**
     * orderState notifies under local id 1. Bit 0x2 alone matches mask 0xb but not 0xd, so only
     * the visibility block reruns.
     */
    private boolean onChangeOrderState(MutableLiveData<Integer> liveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 35 is known; any other id is ignored and false is returned. An object
        // for id 35 that is not an OrderDetailsVModel fails at the cast with ClassCastException.
        boolean variableSet = true;
        // 35 is the id of the viewModel variable
        if (35 == variableId) {
            setViewModel((OrderDetailsVModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Replaces all pending bits with 0x8 instead of adding it, because 0x8 alone already satisfies
     * both the 0xb and 0xd masks in executeBindings and also attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }

        requestRebind();
    }

    public void setViewModel(@Nullable OrderDetailsVModel viewModel) {
        // Moves the field-0 observer from the old view model to the new one before storing it. Bit
        // 0x1 then covers both the state and data blocks. A null view model is allowed:
        // executeBindings then reads no LiveData, leaves seven visibilities at 0, plain texts null
        // and fee texts as "null元".
        updateRegistration(0, viewModel);
        mViewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        // Notifies id 35, the same id that setVariable accepts.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Reads mViewModel into a local once per click, then walks the view model, the orderData
     * LiveData and its value, stopping silently at the first null. For positions that need order
     * data, a click before data arrives does nothing. Values come from the LiveData at click time,
     * not from what the last binding pass displayed.
     */
    @Override
    public final void onItemClick(int position, @Nullable View v) {
        switch (position) {
            case 16: {
                // viewModel.savePayQrCode()
                OrderDetailsVModel vModel = mViewModel;
                if (vModel != null) {
                    vModel.savePayQrCode();
                }
                break;
            }
            case 15: {
                // viewModel.openStartDetails()
                OrderDetailsVModel vModel = mViewModel;
                if (vModel != null) {
                    vModel.openStartDetails();
                }
                break;
            }
            // The second argument to openConfirmVehicle is the literal 1 for this button.
            case 14: {
                // viewModel.openConfirmVehicle(data.order_id, 1)
                OrderDetailsVModel vModel = mViewModel;
                if (vModel != null) {
                    LiveData vLiveData = vModel.getOrderData();
                    if (vLiveData != null) {
                        OrderList vData = (OrderList) vLiveData.getValue();
                        if (vData != null) {
                            vModel.openConfirmVehicle(vData.getOrder_id(), 1);
                        }
                    }
                }
                break;
            }
            case 13: {
                // viewModel.savePayQrCode()
                OrderDetailsVModel vModel = mViewModel;
                if (vModel != null) {
                    vModel.savePayQrCode();
                }
                break;
            }
            // Position 12 (the navigate button) uses the receiver's position, address and end
            // coordinates, the same call as positions 4 and 5.
            case 12: {
                // viewModel.openMap(data.receiver_position, data.receiver_address, data.end_lat, data.end_lng)
                OrderDetailsVModel vModel = mViewModel;
                if (vModel != null) {
                    LiveData vLiveData = vModel.getOrderData();
                    if (vLiveData != null) {
                        OrderList vData = (OrderList) vLiveData.getValue();
                        if (vData != null) {
                            vModel.openMap(vData.getReceiver_position(), vData.getReceiver_address(), vData.getEnd_lat(), vData.getEnd_lng());
                        }
                    }
                }
                break;
            }
            // Previews the end photo. Positions 10 and 11 differ only in reading frame_img or
            // end_img, and a missing image object skips the call.
            case 11: {
                // viewModel.previewImage(data.end_img.photo_img)
                OrderDetailsVModel vModel = mViewModel;
                if (vModel != null) {
                    LiveData vLiveData = vModel.getOrderData();
                    if (vLiveData != null) {
                        OrderList vData = (OrderList) vLiveData.getValue();
                        if (vData != null) {
                            OrderList.EndImg vPhoto_img = vData.getEnd_img();
                            if (vPhoto_img != null) {
                                vModel.previewImage(vPhoto_img.getPhoto_img());
                            }
                        }
                    }
                }
                break;
            }
            case 10: {
                // viewModel.previewImage(data.frame_img.photo_img)
                OrderDetailsVModel vModel = mViewModel;
                if (vModel != null) {
                    LiveData vLiveData = vModel.getOrderData();
                    if (vLiveData != null) {
                        OrderList vData = (OrderList) vLiveData.getValue();
                        if (vData != null) {
                            OrderList.FrameImg vPhoto_img = vData.getFrame_img();
                            if (vPhoto_img != null) {
                                vModel.previewImage(vPhoto_img.getPhoto_img());
                            }
                        }
                    }
                }
                break;
            }
            case 9: {
                // viewModel.openCarCondition()
                OrderDetailsVModel vModel = mViewModel;
                if (vModel != null) {
                    vModel.openCarCondition();
                }
                break;
            }
            // The driver's number comes from the nested driver_info, and if that object is null no
            // call is made. Positions 3 and 6 instead read the mobile straight from the order.
            case 8: {
                // viewModel.callMobile(data.driver_info.mobile)
                OrderDetailsVModel vModel = mViewModel;
                if (vModel != null) {
                    LiveData vLiveData = vModel.getOrderData();
                    if (vLiveData != null) {
                        OrderList vData = (OrderList) vLiveData.getValue();
                        if (vData != null) {
                            OrderList.DriverInfo vMobile = vData.getDriver_info();
                            if (vMobile != null) {
                                vModel.callMobile(vMobile.getMobile());
                            }
                        }
                    }
                }
                break;
            }
            case 7: {
                // viewModel.openTrack()
                OrderDetailsVModel vModel = mViewModel;
                if (vModel != null) {
                    vModel.openTrack();
                }
                break;
            }
            case 6: {
                // viewModel.callMobile(data.receiver_mobile)
                OrderDetailsVModel vModel = mViewModel;
                if (vModel != null) {
                    LiveData vLiveData = vModel.getOrderData();
                    if (vLiveData != null) {
                        OrderList vData = (OrderList) vLiveData.getValue();
                        if (vData != null) {
                            vModel.callMobile(vData.getReceiver_mobile());
                        }
                    }
                }
                break;
            }
            case 5: {
                // viewModel.openMap(data.receiver_position, data.receiver_address, data.end_lat, data.end_lng)
                OrderDetailsVModel vModel = mViewModel;
                if (vModel != null) {
                    LiveData vLiveData = vModel.getOrderData();
                    if (vLiveData != null) {
                        OrderList vData = (OrderList) vLiveData.getValue();
                        if (vData != null) {
                            vModel.openMap(vData.getReceiver_position(), vData.getReceiver_address(), vData.getEnd_lat(), vData.getEnd_lng());
                        }
                    }
                }
                break;
            }
            case 4: {
                // viewModel.openMap(data.receiver_position, data.receiver_address, data.end_lat, data.end_lng)
                OrderDetailsVModel vModel = mViewModel;
                if (vModel != null) {
                    LiveData vLiveData = vModel.getOrderData();
                    if (vLiveData != null) {
                        OrderList vData = (OrderList) vLiveData.getValue();
                        if (vData != null) {
                            vModel.openMap(vData.getReceiver_position(), vData.getReceiver_address(), vData.getEnd_lat(), vData.getEnd_lng());
                        }
                    }
                }
                break;
            }
            case 3: {
                // viewModel.callMobile(data.consignor_mobile)
                OrderDetailsVModel vModel = mViewModel;
                if (vModel != null) {
                    LiveData vLiveData = vModel.getOrderData();
                    if (vLiveData != null) {
                        OrderList vData = (OrderList) vLiveData.getValue();
                        if (vData != null) {
                            vModel.callMobile(vData.getConsignor_mobile());
                        }
                    }
                }
                break;
            }
            // Positions 1 and 2 (consignor position and address texts) both open the map at the
            // start point, using start_lat and start_lng.
            case 2: {
                // viewModel.openMap(data.consignor_position, data.consignor_address, data.start_lat, data.start_lng)
                OrderDetailsVModel vModel = mViewModel;
                if (vModel != null) {
                    LiveData vLiveData = vModel.getOrderData();
                    if (vLiveData != null) {
                        OrderList vData = (OrderList) vLiveData.getValue();
                        if (vData != null) {
                            vModel.openMap(vData.getConsignor_position(), vData.getConsignor_address(), vData.getStart_lat(), vData.getStart_lng());
                        }
                    }
                }
                break;
            }
            case 1: {
                // viewModel.openMap(data.consignor_position, data.consignor_address, data.start_lat, data.start_lng)
                OrderDetailsVModel vModel = mViewModel;
                if (vModel != null) {
                    LiveData vLiveData = vModel.getOrderData();
                    if (vLiveData != null) {
                        OrderList vData = (OrderList) vLiveData.getValue();
                        if (vData != null) {
                            vModel.openMap(vData.getConsignor_position(), vData.getConsignor_address(), vData.getStart_lat(), vData.getStart_lng());
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears mDirtyFlags under the lock. Any change reported while this pass runs
        // sets fresh bits that are kept for a later pass instead of being cleared by this one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        OrderDetailsVModel vm = mViewModel;

        // With no view model these stay 0, which is View.VISIBLE.
        int savePayQrCodeVisibility = 0;
        int bottomVisibility = 0;
        int statusButtonVisibility = 0;
        int endVisibility = 0;
        int carConditionVisibility = 0;
        int navigateVisibility = 0;
        int goingVisibility = 0;
        int confirmVehicleVisibility = 0;

        String frameImgPhoto = null;
        String endImgPhoto = null;
        String createTime = null;
        String receiverMobile = null;
        String receiverName = null;
        String receiverPosition = null;
        String receiverAddress = null;
        String consignorName = null;
        String consignorMobile = null;
        String consignorPosition = null;
        String consignorAddress = null;
        String takingTime = null;
        String goingTime = null;
        String endTime = null;
        String driverJl = null;
        String driverName = null;
        String driverAvatar = null;
        String driverFeeText = null;
        String totalText = null;
        String commFeeText = null;
        String tipFeeText = null;
        String waitingFeeText = null;
        String redpacketText = null;
        String enjoyFeeText = null;
        String inspectFeeText = null;
        String snText = null;
        String startTimeText = null;
        String carInfoText = null;
        String numsText = null;

        // 0xf is the union of the four tracked bits, and the two inner masks split the work: 0xb
        // (bits 8, 2, 1) for state-driven visibility, 0xd (bits 8, 4, 1) for order data. For
        // example, a lone orderState change gives 0x2, which runs the first block and skips the
        // second.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                LiveData orderState = null;
                if (vm != null) {
                    // read vm.orderState
                    orderState = vm.getOrderState();
                }
                // Re-registers observer id 1 on whatever orderState LiveData the current view
                // model returns, or with null when there is no view model.
                updateLiveDataRegistration(1, orderState);
                // safeUnbox turns a missing value into 0, so an unset state behaves as state 0:
                // the confirm button is hidden and each other visibility is whatever the view
                // model returns for 0.
                int state = ViewDataBinding.safeUnbox(orderState != null ? (Integer) orderState.getValue() : null);
                // Seven visibilities come from view model methods given the state; only
                // confirmVehicleVisibility is computed in this class.
                if (vm != null) {
                    savePayQrCodeVisibility = vm.visibilityForStatus30(state);
                    bottomVisibility = vm.visibilityForStatus30Or40(state);
                    statusButtonVisibility = vm.visibilityForStatusCode30(state);
                    endVisibility = vm.visibilityForStatus50Or100(state);
                    carConditionVisibility = vm.hiddenForStatus20Or100(state);
                    navigateVisibility = vm.visibilityForStatus20(state);
                    goingVisibility = vm.hiddenForStatus10(state);
                }
                // the confirm vehicle button is only shown for state 40
                boolean stateIs40 = state == 40;
                dirtyFlags |= stateIs40 ? 0x20L : 0x10L;
                // 0 and 8 are View.VISIBLE and View.GONE. State 40 gives 0; any other state,
                // including the unboxed 0, gives 8.
                confirmVehicleVisibility = stateIs40 ? 0 : 8;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData orderData = null;
                if (vm != null) {
                    // read vm.orderData
                    orderData = vm.getOrderData();
                }
                // Observer id 2 follows the current orderData LiveData, so replacing the view
                // model moves the observation to the new model's LiveData.
                updateLiveDataRegistration(2, orderData);
                OrderList data = null;
                if (orderData != null) {
                    data = (OrderList) orderData.getValue();
                }

                OrderList.FrameImg frameImg = null;
                OrderList.EndImg endImg = null;
                OrderList.DriverInfo driverInfo = null;
                String waitingFee = null;
                String total = null;
                String tipFee = null;
                String commFee = null;
                String sn = null;
                String startDate = null;
                String inspectFee = null;
                String driverFee = null;
                String startTime = null;
                String redpacket = null;
                String enjoyFee = null;
                // With no order every field here stays null. Texts bound straight from these
                // fields are cleared, while the composed texts below are still built from null.
                if (data != null) {
                    receiverAddress = data.getReceiver_address();
                    endTime = data.getEnd_time();
                    frameImg = data.getFrame_img();
                    consignorMobile = data.getConsignor_mobile();
                    waitingFee = data.getWaiting_fee();
                    receiverPosition = data.getReceiver_position();
                    total = data.getTotal();
                    goingTime = data.getGoing_time();
                    consignorAddress = data.getConsignor_address();
                    tipFee = data.getTip_fee();
                    receiverMobile = data.getReceiver_mobile();
                    endImg = data.getEnd_img();
                    commFee = data.getComm_fee();
                    createTime = data.getCreate_time();
                    driverFee = data.getDriver_fee();
                    redpacket = data.getRedpacket();
                    enjoyFee = data.getEnjoy_fee();
                    driverInfo = data.getDriver_info();
                    consignorName = data.getConsignor_name();
                    takingTime = data.getTaking_time();
                    sn = data.getSn();
                    receiverName = data.getReceiver_name();
                    startTime = data.getStart_time();
                    startDate = data.getStart_date();
                    inspectFee = data.getInspect_fee();
                    consignorPosition = data.getConsignor_position();
                }

                // read vm.orderData.data.frame_img.photo_img
                frameImgPhoto = frameImg != null ? frameImg.getPhoto_img() : null;
                // Java string concatenation prints null as "null". A fee of "12" becomes "12元",
                // but a missing fee becomes "null元", and the same holds for every composed text in
                // this block.
                waitingFeeText = waitingFee + "元";
                totalText = total + "元";
                tipFeeText = tipFee + "元";
                commFeeText = commFee + "元";
                driverFeeText = driverFee + "元";
                redpacketText = redpacket + "元";
                enjoyFeeText = enjoyFee + "元";
                // Order number label: sn "A1" gives "订单编号：A1".
                snText = "订单编号：" + sn;
                // startDate and startTime are joined with one space into startTimeText, so "D" and
                // "T" give "D T".
                String startDatePrefix = startDate + " ";
                inspectFeeText = inspectFee + "元";
                // read vm.orderData.data.end_img.photo_img
                endImgPhoto = endImg != null ? endImg.getPhoto_img() : null;

                String nums = null;
                String typeName = null;
                String carNumber = null;
                // Driver fields stay null when driver_info is absent, and carInfoText then becomes
                // "null/null".
                if (driverInfo != null) {
                    driverJl = driverInfo.getJl();
                    typeName = driverInfo.getType_name();
                    driverName = driverInfo.getName();
                    nums = driverInfo.getNums();
                    driverAvatar = driverInfo.getAvatar();
                    carNumber = driverInfo.getCar_number();
                }

                startTimeText = startDatePrefix + startTime;
                // Type name and car number are joined by a slash, so "T" and "C" give "T/C".
                carInfoText = typeName + "/" + carNumber;
                // Order count label: nums "12" gives "接单次数：12单".
                numsText = "接单次数：" + nums + "单";
            }
        }

        // listeners are bound once, on the first binding pass
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on passes carrying bit 0x8. A later invalidateAll attaches the same
            // listener objects again, which is harmless because they never change after
            // construction.
            this.roundButton.setOnClickListener(this.savePayQrCodeButtonClick);
            this.ivFrameImg.setOnClickListener(this.frameImgClick);
            this.tvReceiverMobile.setOnClickListener(this.callReceiverClick);
            this.llTrack.setOnClickListener(this.trackClick);
            this.llCallDriver.setOnClickListener(this.callDriverClick);
            this.llCarCondition.setOnClickListener(this.carConditionClick);
            this.ivEndImg.setOnClickListener(this.endImgClick);
            this.btnNavigate.setOnClickListener(this.navigateClick);
            this.tvConsignorPosition.setOnClickListener(this.consignorPositionClick);
            this.btnConfirmVehicle.setOnClickListener(this.confirmVehicleClick);
            this.tvStartDetails.setOnClickListener(this.startDetailsClick);
            this.llSavePayQrCode.setOnClickListener(this.savePayQrCodeLayoutClick);
            this.tvConsignorAddress.setOnClickListener(this.consignorAddressClick);
            this.tvConsignorMobile.setOnClickListener(this.callConsignorClick);
            this.tvReceiverPosition.setOnClickListener(this.receiverPositionClick);
            this.tvReceiverAddress.setOnClickListener(this.receiverAddressClick);
        }
        // The visibility writes use the same mask 0xb as the block that computed them, so every
        // value written here was computed in this pass rather than left at its default.
        if ((dirtyFlags & 0xbL) != 0) {
            this.roundButton.setVisibility(savePayQrCodeVisibility);
            // goingVisibility drives both the going-time row and the frame photo box, and
            // endVisibility likewise drives the end time and the end photo.
            this.llGoingTime.setVisibility(goingVisibility);
            this.rllFrame.setVisibility(goingVisibility);
            this.llCarCondition.setVisibility(carConditionVisibility);
            this.llEndTime.setVisibility(endVisibility);
            this.rllEndImg.setVisibility(endVisibility);
            this.btnNavigate.setVisibility(navigateVisibility);
            this.btnStatus.setVisibility(statusButtonVisibility);
            this.btnConfirmVehicle.setVisibility(confirmVehicleVisibility);
            this.llBottom.setVisibility(bottomVisibility);
        }
        // Text and image writes are gated by 0xd, the mask of the block that read the order, so a
        // state-only change leaves every text and image untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            // The frame and end photos pass null as the third loadImage argument; only the avatar
            // passes a drawable.
            com.torverio.base.ui.ImageBindingKt.loadImage(this.ivFrameImg, frameImgPhoto, null);
            TextViewBindingAdapter.setText(this.tvCreateTime, createTime);
            TextViewBindingAdapter.setText(this.tvReceiverMobile, receiverMobile);
            TextViewBindingAdapter.setText(this.tvReceiverName, receiverName);
            TextViewBindingAdapter.setText(this.tvDriverFee, driverFeeText);
            TextViewBindingAdapter.setText(this.tvTotal, totalText);
            TextViewBindingAdapter.setText(this.tvCommFee, commFeeText);
            TextViewBindingAdapter.setText(this.tvTipFee, tipFeeText);
            TextViewBindingAdapter.setText(this.tvWaitingFee, waitingFeeText);
            TextViewBindingAdapter.setText(this.tvRedpacket, redpacketText);
            TextViewBindingAdapter.setText(this.tvEnjoyFee, enjoyFeeText);
            TextViewBindingAdapter.setText(this.tvInspectFee, inspectFeeText);
            TextViewBindingAdapter.setText(this.tvSn, snText);
            TextViewBindingAdapter.setText(this.tvTakingTime, takingTime);
            // The default avatar drawable is resolved from the avatar view's own context on every
            // data pass.
            com.torverio.base.ui.ImageBindingKt.loadImage(this.ivAvatar, driverAvatar, AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.ic_default_avatar));
            TextViewBindingAdapter.setText(this.btnJl, driverJl);
            TextViewBindingAdapter.setText(this.tvDriverName, driverName);
            TextViewBindingAdapter.setText(this.tvCarInfo, carInfoText);
            TextViewBindingAdapter.setText(this.tvNums, numsText);
            TextViewBindingAdapter.setText(this.tvGoingTime, goingTime);
            TextViewBindingAdapter.setText(this.tvStartTime, startTimeText);
            TextViewBindingAdapter.setText(this.tvEndTime, endTime);
            com.torverio.base.ui.ImageBindingKt.loadImage(this.ivEndImg, endImgPhoto, null);
            TextViewBindingAdapter.setText(this.tvConsignorPosition, consignorPosition);
            TextViewBindingAdapter.setText(this.tvConsignorAddress, consignorAddress);
            TextViewBindingAdapter.setText(this.tvConsignorMobile, consignorMobile);
            TextViewBindingAdapter.setText(this.tvConsignorName, consignorName);
            TextViewBindingAdapter.setText(this.tvReceiverPosition, receiverPosition);
            TextViewBindingAdapter.setText(this.tvReceiverAddress, receiverAddress);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers. Any nonzero value means work is pending,
        // including the initial -1 before invalidateAll runs.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches observer callbacks by the local id given at registration: 0 view model, 1
        // orderState, 2 orderData; an unknown id returns false. The unchecked casts rely on those
        // registrations holding exactly these types.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OrderDetailsVModel) object, fieldId);
            case 1 :
                return onChangeOrderState((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeOrderData((MutableLiveData<OrderList>) object, fieldId);
        }
        return false;
    }

    private OrderDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots 38, 32, 0, 45 and 44 go to the parent binding, which holds roundButton,
        // ivFrameImg, llRoot and the two id-only views. The 3 matches the three observed local
        // field ids 0 to 2.
        super(bindingComponent, root, 3
                , (QMUIRoundButton) bindings[38]
                , (ImageView) bindings[32]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[45]
                , (RecyclerView) bindings[44]);

        // Clearing each tag removes the marker left by layout processing that mapBindings used to
        // locate the view.
        this.roundButton.setTag(null);
        this.ivFrameImg.setTag(null);
        this.llRoot.setTag(null);

        // The remaining views are taken from fixed slots that follow the layout's bound views, so
        // each cast must match the view type at that position.
        this.tvCreateTime = (TextView) bindings[1];
        this.tvCreateTime.setTag(null);

        this.tvReceiverMobile = (TextView) bindings[10];
        this.tvReceiverMobile.setTag(null);

        this.tvReceiverName = (TextView) bindings[11];
        this.tvReceiverName.setTag(null);

        this.tvDriverFee = (TextView) bindings[12];
        this.tvDriverFee.setTag(null);

        this.tvTotal = (TextView) bindings[13];
        this.tvTotal.setTag(null);

        this.tvCommFee = (TextView) bindings[14];
        this.tvCommFee.setTag(null);

        this.tvTipFee = (TextView) bindings[15];
        this.tvTipFee.setTag(null);

        this.tvWaitingFee = (TextView) bindings[16];
        this.tvWaitingFee.setTag(null);

        this.tvRedpacket = (TextView) bindings[17];
        this.tvRedpacket.setTag(null);

        this.tvEnjoyFee = (TextView) bindings[18];
        this.tvEnjoyFee.setTag(null);

        this.tvInspectFee = (TextView) bindings[19];
        this.tvInspectFee.setTag(null);

        this.tvSn = (TextView) bindings[2];
        this.tvSn.setTag(null);

        this.tvTakingTime = (TextView) bindings[20];
        this.tvTakingTime.setTag(null);

        this.ivAvatar = (QMUIRadiusImageView) bindings[21];
        this.ivAvatar.setTag(null);

        this.btnJl = (QMUIRoundButton) bindings[22];
        this.btnJl.setTag(null);

        this.tvDriverName = (TextView) bindings[23];
        this.tvDriverName.setTag(null);

        this.tvCarInfo = (TextView) bindings[24];
        this.tvCarInfo.setTag(null);

        this.tvNums = (TextView) bindings[25];
        this.tvNums.setTag(null);

        this.llTrack = (LinearLayout) bindings[26];
        this.llTrack.setTag(null);

        this.llCallDriver = (LinearLayout) bindings[27];
        this.llCallDriver.setTag(null);

        this.llGoingTime = (LinearLayout) bindings[28];
        this.llGoingTime.setTag(null);

        this.tvGoingTime = (TextView) bindings[29];
        this.tvGoingTime.setTag(null);

        this.tvStartTime = (TextView) bindings[3];
        this.tvStartTime.setTag(null);

        this.rllFrame = (QMUIRoundLinearLayout) bindings[30];
        this.rllFrame.setTag(null);

        this.llCarCondition = (LinearLayout) bindings[31];
        this.llCarCondition.setTag(null);

        this.llEndTime = (LinearLayout) bindings[33];
        this.llEndTime.setTag(null);

        this.tvEndTime = (TextView) bindings[34];
        this.tvEndTime.setTag(null);

        this.rllEndImg = (QMUIRoundLinearLayout) bindings[35];
        this.rllEndImg.setTag(null);

        this.ivEndImg = (ImageView) bindings[36];
        this.ivEndImg.setTag(null);

        this.btnNavigate = (QMUIRoundButton) bindings[37];
        this.btnNavigate.setTag(null);

        this.btnStatus = (QMUIRoundButton) bindings[39];
        this.btnStatus.setTag(null);

        this.tvConsignorPosition = (TextView) bindings[4];
        this.tvConsignorPosition.setTag(null);

        this.btnConfirmVehicle = (QMUIRoundButton) bindings[40];
        this.btnConfirmVehicle.setTag(null);

        this.llBottom = (LinearLayout) bindings[41];
        this.llBottom.setTag(null);

        this.tvStartDetails = (TextView) bindings[42];
        this.tvStartDetails.setTag(null);

        this.llSavePayQrCode = (LinearLayout) bindings[43];
        this.llSavePayQrCode.setTag(null);

        this.tvConsignorAddress = (TextView) bindings[5];
        this.tvConsignorAddress.setTag(null);

        this.tvConsignorMobile = (TextView) bindings[6];
        this.tvConsignorMobile.setTag(null);

        this.tvConsignorName = (TextView) bindings[7];
        this.tvConsignorName.setTag(null);

        this.tvReceiverPosition = (TextView) bindings[8];
        this.tvReceiverPosition.setTag(null);

        this.tvReceiverAddress = (TextView) bindings[9];
        this.tvReceiverAddress.setTag(null);

        // Ties this binding to the root view so the binding can later be found from that view.
        setRootTag(root);

        // The positions given here are exactly the cases onItemClick handles, 1 to 16. Changing
        // one means changing the matching case there.
        this.carConditionClick = new PositionClickListener(this, 9);
        this.callConsignorClick = new PositionClickListener(this, 3);
        this.frameImgClick = new PositionClickListener(this, 10);
        this.receiverPositionClick = new PositionClickListener(this, 4);
        this.startDetailsClick = new PositionClickListener(this, 15);
        this.consignorPositionClick = new PositionClickListener(this, 1);
        this.savePayQrCodeLayoutClick = new PositionClickListener(this, 16);
        this.consignorAddressClick = new PositionClickListener(this, 2);
        this.savePayQrCodeButtonClick = new PositionClickListener(this, 13);
        this.callDriverClick = new PositionClickListener(this, 8);
        this.confirmVehicleClick = new PositionClickListener(this, 14);
        this.endImgClick = new PositionClickListener(this, 11);
        this.receiverAddressClick = new PositionClickListener(this, 5);
        this.navigateClick = new PositionClickListener(this, 12);
        this.trackClick = new PositionClickListener(this, 7);
        this.callReceiverClick = new PositionClickListener(this, 6);

        // Must run last: it sets bit 0x8 and requests a rebind. By then all views and listener
        // fields are assigned, so the first pass can attach listeners and fill texts.
        this.invalidateAll();
    }
}
