/*
 * Binds the main screen's views to a MainViewModel. It caches the views found in the layout,
 * pushes view-model and LiveData values into them, and routes clicks and text edits back to the
 * view model. A long of dirty bits is the shared state: setViewModel, invalidateAll and the
 * field-change handlers set bits under a lock and request a rebind. executeBindings then takes and
 * clears those bits, re-reads only the values whose bits are set, and writes only to the views
 * gated by those bits. Clicks reach onItemClick through numbered PositionClickListener instances,
 * and text edits reach view-model setters through five InverseBindingListeners, both attached on
 * the full rebind.
 */
package com.tellelia.trailertiger.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.databinding.ActivityMainBinding;
import com.tellelia.trailertiger.model.User;
import com.tellelia.trailertiger.view.InputTextWatcher;
import com.tellelia.trailertiger.viewmodel.MainViewModel;
import com.torverio.base.ui.ImageBindingKt;
import com.torverio.base.ui.RoundButtonBindings;
import com.torverio.base.widget.DelEditText;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Implements PositionClickCallback so that all eighteen PositionClickListener instances built in
 * the constructor, each given this binding, report their click back into onItemClick on this
 * instance.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements PositionClickListener.PositionClickCallback {

    /**
     * The layout has no included layouts, so mapBindings receives null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 33 to 42 of the bindings array; those views carry ids but are only
     * handed to the superclass constructor and never receive a bound value or listener here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.tellelia.trailertiger.R.id.drawer_layout, 33);
        sViewsWithIds.put(com.tellelia.trailertiger.R.id.tv, 34);
        sViewsWithIds.put(com.tellelia.trailertiger.R.id.img_home, 35);
        sViewsWithIds.put(com.tellelia.trailertiger.R.id.img_info, 36);
        sViewsWithIds.put(com.tellelia.trailertiger.R.id.container, 37);
        sViewsWithIds.put(com.tellelia.trailertiger.R.id.menu_layout_left, 38);
        sViewsWithIds.put(com.tellelia.trailertiger.R.id.menu_layout_right, 39);
        sViewsWithIds.put(com.tellelia.trailertiger.R.id.tv_search, 40);
        sViewsWithIds.put(com.tellelia.trailertiger.R.id.fl_clear, 41);
        sViewsWithIds.put(com.tellelia.trailertiger.R.id.fl_to_search, 42);
    }
    /**
     * Two-way write-back for searchInput: whenever its text changes, the current string is stored
     * as the view model's keyword. With no view model bound, the edit is dropped. The forward
     * direction is bit 0x800, which re-reads getKeyword into searchInput.
     */
    private InverseBindingListener editTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(searchInput);
                MainViewModel viewModel = ActivityMainBindingImpl.this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setKeyword(value);
                }
            }
        };
    /**
     * Same write-back for firstSearchField into setDestCity. The matching forward path is bit
     * 0x1000, set by view-model field id 17, which re-reads getDestCity into this field.
     */
    private InverseBindingListener secondEditTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(firstSearchField);
                MainViewModel viewModel = ActivityMainBindingImpl.this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setDestCity(value);
                }
            }
        };
    /**
     * Write-back for secondSearchField into setPickupCity. The forward path is bit 0x2000, set by
     * view-model field id 16, which re-reads getPickupCity.
     */
    private InverseBindingListener thirdEditTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(secondSearchField);
                MainViewModel viewModel = ActivityMainBindingImpl.this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setPickupCity(value);
                }
            }
        };
    /**
     * Write-back for thirdSearchField into setCargoName. The forward path is bit 0x4000, set by
     * view-model field id 27, which re-reads getCargoName.
     */
    private InverseBindingListener fourthEditTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(thirdSearchField);
                MainViewModel viewModel = ActivityMainBindingImpl.this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setCargoName(value);
                }
            }
        };
    /**
     * Write-back for fourthSearchField into setVehicleName. The forward path is bit 0x8000, set by
     * view-model field id 26, which re-reads getVehicleName.
     */
    private InverseBindingListener fifthEditTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(fourthSearchField);
                MainViewModel viewModel = ActivityMainBindingImpl.this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setVehicleName(value);
                }
            }
        };
    // bit set of pending binding updates; 0x10000 requests a full rebind
    private long mDirtyFlags = -1L;
    // the text watcher currently attached to the search input and search fields
    private InputTextWatcher boundTextWatcher;
    /**
     * Views held only by this class, taken from fixed slots of the bindings array in the
     * constructor; each receives bound values, a visibility or a click listener in
     * executeBindings.
     */
    private final RelativeLayout rootRelativeLayout;
    private final LinearLayout menuItemLayoutA;
    private final LinearLayout menuItemLayoutB;
    private final LinearLayout menuItemLayoutC;
    private final LinearLayout menuItemLayoutD;
    private final LinearLayout menuItemLayoutE;
    private final LinearLayout menuItemLayoutF;
    private final LinearLayout menuItemLayoutG;
    private final LinearLayout menuItemLayoutH;
    private final LinearLayout menuItemLayoutI;
    private final LinearLayout menuItemLayoutJ;
    /**
     * Shows the user's msg_num as text and is hidden (GONE) when that count is zero.
     */
    private final QMUIRoundButton countButton;
    private final DelEditText firstSearchField;
    private final DelEditText secondSearchField;
    private final DelEditText thirdSearchField;
    private final DelEditText fourthSearchField;
    /**
     * Shares typeVisibility with typeImageView, so the divider and the type icon always appear and
     * disappear together.
     */
    private final View dividerView;
    private final QMUIRoundButton sortButtonLeft;
    private final QMUIRoundButton sortButtonRight;
    private final ImageView typeImageView;
    private final TextView nameTextView;
    /**
     * Takes its visibility and its stroke and fill colour from the user's type, but its text from
     * the getAuthStatus LiveData, so two different dirty bits update it.
     */
    private final QMUIRoundButton homeButton;
    private final LinearLayout infoLayout;
    /**
     * One click listener per clickable view. Each wraps this binding with a fixed number, and that
     * number selects the branch taken in onItemClick.
     */
    private final View.OnClickListener homeButtonClickListener;
    private final View.OnClickListener firstButtonClickListener;
    private final View.OnClickListener menuItemLayoutBClickListener;
    private final View.OnClickListener infoLayoutClickListener;
    private final View.OnClickListener menuItemLayoutCClickListener;
    private final View.OnClickListener avatarClickListener;
    private final View.OnClickListener menuItemLayoutIClickListener;
    private final View.OnClickListener rootLayoutClickListener;
    private final View.OnClickListener sortButtonLeftClickListener;
    private final View.OnClickListener menuItemLayoutJClickListener;
    private final View.OnClickListener nameClickListener;
    private final View.OnClickListener sortButtonRightClickListener;
    private final View.OnClickListener menuItemLayoutFClickListener;
    private final View.OnClickListener menuItemLayoutHClickListener;
    private final View.OnClickListener menuItemLayoutGClickListener;
    private final View.OnClickListener menuItemLayoutAClickListener;
    private final View.OnClickListener menuItemLayoutDClickListener;
    private final View.OnClickListener menuItemLayoutEClickListener;

    /**
     * Collects the layout's views into a 43-slot array (indices 0 to 42) with mapBindings, then
     * passes it to the private constructor, which picks views out by slot index.
     */
    public ActivityMainBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to super is the number of observed local fields, matching ids 0 to 10 used by
     * the registrations in executeBindings and by onFieldChange. Each slot is cast to a view type
     * here, so slot index and view type must agree with what mapBindings fills.
     */
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[23]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[30]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[25]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[24]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[22]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[21]
            , (android.widget.FrameLayout) bindings[37]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[33]
            , (com.torverio.base.widget.DelEditText) bindings[20]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is cleared once it has been picked from the array, and setRootTag
        // below ties this binding to the root view.
        this.butChoseSort.setTag(null);
        this.butSearchIn.setTag(null);
        this.butSearchOut.setTag(null);
        this.butOutTimeEnd.setTag(null);
        this.fifthButton.setTag(null);
        this.butOutTimeStart.setTag(null);
        this.searchInput.setTag(null);
        this.avatarImage.setTag(null);
        this.homeLayout.setTag(null);
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootRelativeLayout.setTag(null);
        this.menuItemLayoutA = (android.widget.LinearLayout) bindings[10];
        this.menuItemLayoutA.setTag(null);
        this.menuItemLayoutB = (android.widget.LinearLayout) bindings[11];
        this.menuItemLayoutB.setTag(null);
        this.menuItemLayoutC = (android.widget.LinearLayout) bindings[12];
        this.menuItemLayoutC.setTag(null);
        this.menuItemLayoutD = (android.widget.LinearLayout) bindings[13];
        this.menuItemLayoutD.setTag(null);
        this.menuItemLayoutE = (android.widget.LinearLayout) bindings[14];
        this.menuItemLayoutE.setTag(null);
        this.menuItemLayoutF = (android.widget.LinearLayout) bindings[15];
        this.menuItemLayoutF.setTag(null);
        this.menuItemLayoutG = (android.widget.LinearLayout) bindings[16];
        this.menuItemLayoutG.setTag(null);
        this.menuItemLayoutH = (android.widget.LinearLayout) bindings[17];
        this.menuItemLayoutH.setTag(null);
        this.menuItemLayoutI = (android.widget.LinearLayout) bindings[18];
        this.menuItemLayoutI.setTag(null);
        this.menuItemLayoutJ = (android.widget.LinearLayout) bindings[19];
        this.menuItemLayoutJ.setTag(null);
        this.countButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2];
        this.countButton.setTag(null);
        this.firstSearchField = (com.torverio.base.widget.DelEditText) bindings[26];
        this.firstSearchField.setTag(null);
        this.secondSearchField = (com.torverio.base.widget.DelEditText) bindings[27];
        this.secondSearchField.setTag(null);
        this.thirdSearchField = (com.torverio.base.widget.DelEditText) bindings[28];
        this.thirdSearchField.setTag(null);
        this.fourthSearchField = (com.torverio.base.widget.DelEditText) bindings[29];
        this.fourthSearchField.setTag(null);
        this.dividerView = (android.view.View) bindings[3];
        this.dividerView.setTag(null);
        this.sortButtonLeft = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[31];
        this.sortButtonLeft.setTag(null);
        this.sortButtonRight = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[32];
        this.sortButtonRight.setTag(null);
        this.typeImageView = (android.widget.ImageView) bindings[5];
        this.typeImageView.setTag(null);
        this.nameTextView = (android.widget.TextView) bindings[7];
        this.nameTextView.setTag(null);
        this.homeButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8];
        this.homeButton.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[9];
        this.infoLayout.setTag(null);
        this.tvSearchShow.setTag(null);
        setRootTag(root);
        // listeners
        homeButtonClickListener = new PositionClickListener(this, 4);
        firstButtonClickListener = new PositionClickListener(this, 16);
        menuItemLayoutBClickListener = new PositionClickListener(this, 7);
        infoLayoutClickListener = new PositionClickListener(this, 5);
        menuItemLayoutCClickListener = new PositionClickListener(this, 8);
        avatarClickListener = new PositionClickListener(this, 2);
        menuItemLayoutIClickListener = new PositionClickListener(this, 14);
        rootLayoutClickListener = new PositionClickListener(this, 1);
        sortButtonLeftClickListener = new PositionClickListener(this, 17);
        menuItemLayoutJClickListener = new PositionClickListener(this, 15);
        nameClickListener = new PositionClickListener(this, 3);
        sortButtonRightClickListener = new PositionClickListener(this, 18);
        menuItemLayoutFClickListener = new PositionClickListener(this, 11);
        menuItemLayoutHClickListener = new PositionClickListener(this, 13);
        menuItemLayoutGClickListener = new PositionClickListener(this, 12);
        menuItemLayoutAClickListener = new PositionClickListener(this, 6);
        menuItemLayoutDClickListener = new PositionClickListener(this, 9);
        menuItemLayoutEClickListener = new PositionClickListener(this, 10);
        // Replaces the all-bits starting value of the dirty flags with the full-rebind bit and
        // schedules the first executeBindings. That first pass attaches the click listeners and
        // inverse listeners and writes the first values.
        invalidateAll();
    }
    /**
     * Assigns only the full-rebind bit instead of ORing it in. Every mask in executeBindings
     * includes 0x10000, so the next pass recomputes every value, re-registers every LiveData and
     * re-attaches every listener; finer bits are not needed alongside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Dispatches a click by its listener's number. Every branch does nothing when no view model is
     * bound, numbers outside 1 to 18 fall to the default and are ignored, and the clicked view
     * argument is not used.
     */
    @Override
    public final void onItemClick(int position, android.view.View dataBindingCallbackView) {
        MainViewModel viewModel = this.viewModel;
        switch (position) {
            case 1:
                if (viewModel != null) {
                    viewModel.openMessages();
                }
                break;
            // The avatar image (2) and the name text (3) both open personal info.
            case 2:
            case 3:
                if (viewModel != null) {
                    viewModel.openPersonalInfo();
                }
                break;
            case 4:
                if (viewModel != null) {
                    viewModel.openDriverCertification();
                }
                break;
            case 5:
                if (viewModel != null) {
                    viewModel.openOrders();
                }
                break;
            case 6:
                if (viewModel != null) {
                    viewModel.openMsgCenter();
                }
                break;
            case 7:
                if (viewModel != null) {
                    viewModel.openReturnRoute();
                }
                break;
            case 8:
                if (viewModel != null) {
                    viewModel.openWallet();
                }
                break;
            case 9:
                if (viewModel != null) {
                    viewModel.openCoupon();
                }
                break;
            case 10:
                if (viewModel != null) {
                    viewModel.openAddVehicle();
                }
                break;
            case 11:
                if (viewModel != null) {
                    viewModel.openSettings();
                }
                break;
            case 12:
                if (viewModel != null) {
                    viewModel.openOpinion();
                }
                break;
            case 13:
                if (viewModel != null) {
                    viewModel.openAboutUs();
                }
                break;
            case 14:
                if (viewModel != null) {
                    viewModel.openWebView();
                }
                break;
            case 15:
                if (viewModel != null) {
                    viewModel.openCallService();
                }
                break;
            case 16:
                if (viewModel != null) {
                    viewModel.showTypeOrFetch();
                }
                break;
            // 17 and 18 come from the left and right sort buttons. executeBindings colours the
            // buttons from getSelectedTab's value, not from these calls directly.
            case 17:
                if (viewModel != null) {
                    viewModel.setSelectedTab(0);
                }
                break;
            case 18:
                if (viewModel != null) {
                    viewModel.setSelectedTab(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Observes the new view model as local field 2, replacing any earlier registration, and stores
     * it. It then sets bit 0x4, which every value mask in executeBindings includes, so the next
     * pass re-reads everything from the new model and moves each LiveData registration to its
     * objects. notifyPropertyChanged(35) uses the same id that setVariable accepts.
     */
    public void setViewModel(@androidx.annotation.Nullable com.tellelia.trailertiger.viewmodel.MainViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Works in two phases. First it computes each value whose mask meets the dirty bits, reading
     * the view model and re-registering each LiveData under its local id. Then it writes only to
     * views whose mask meets those bits. Values that were not recomputed keep their defaults of
     * null, 0 or false, but they are never written, because each write uses the same mask as its
     * read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits in one locked step, so a change that arrives while binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainViewModel viewModel = this.viewModel;
        int userSectionVisibility;
        String searchTextValue;
        int leftSortColor;
        int rightSortColor;
        int orderTextColor;
        String subtitleValue;
        String vehicleName;
        String keyword;
        String labelTextValue;
        int orderTextVisibility;
        InputTextWatcher textWatcher;
        String avatarUrl;
        String messageCountText;
        String pickupCity;
        String cargoName;
        String textFieldValue;
        Drawable typeDrawable;
        String destCity;
        String typeTextValue;
        String userName;
        String hintTextValue;
        String nameTextValue;
        int countVisibility;
        int typeVisibility;
        int homeColor;
        // 0x1ffff covers bits 0 to 16, which are all the bits this class sets from outside. When
        // none of them is set, every value takes its default and, since every write mask lies
        // inside 0x1ffff, nothing is written.
        if ((dirtyFlags & 0x1ffffL) != 0L) {
            // Bit 0x1 is a change of the selected-tab LiveData, 0x4 a new view model and 0x10000 a
            // full rebind; any one of them recolours both sort buttons.
            long selectedTabFlags = dirtyFlags & 0x10005L;
            if (selectedTabFlags != 0L) {
                LiveData selectedTabLive;
                if (viewModel != null) {
                    selectedTabLive = viewModel.getSelectedTab();
                } else {
                    selectedTabLive = null;
                }
                // Re-registering under local id 0 moves the observer to the current LiveData, or
                // drops it when the view model is null, so that onChangeSelectedTab hears later
                // value changes.
                updateLiveDataRegistration(0, selectedTabLive);
                // safeUnbox turns a null Integer into 0, so a missing view model or unset value
                // selects the left tab. For example, null gives 0, leftSelected is true,
                // sortButtonLeft gets but_sort_on and sortButtonRight gets but_sort_off; a value
                // of 1 reverses them; any other value leaves both buttons off.
                int selectedTab = ViewDataBinding.safeUnbox(selectedTabLive != null ? (Integer) selectedTabLive.getValue() : null);
                boolean rightSelected = selectedTab == 1;
                boolean leftSelected = selectedTab == 0;
                if (selectedTabFlags != 0L) {
                    dirtyFlags |= rightSelected ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x10005L) != 0L) {
                    dirtyFlags |= leftSelected ? 0x40000000L : 0x20000000L;
                }
                if (rightSelected) {
                    rightSortColor = ViewDataBinding.getColorFromResource(sortButtonRight, com.tellelia.trailertiger.R.color.but_sort_on);
                } else {
                    rightSortColor = ViewDataBinding.getColorFromResource(sortButtonRight, com.tellelia.trailertiger.R.color.but_sort_off);
                }
                if (leftSelected) {
                    leftSortColor = ViewDataBinding.getColorFromResource(sortButtonLeft, com.tellelia.trailertiger.R.color.but_sort_on);
                } else {
                    leftSortColor = ViewDataBinding.getColorFromResource(sortButtonLeft, com.tellelia.trailertiger.R.color.but_sort_off);
                }
            } else {
                leftSortColor = 0;
                rightSortColor = 0;
            }
            // Bit 0x2 is a change of the user LiveData. All user-derived values share the mask
            // 0x10006 and are written together in one block below.
            long userFlags = dirtyFlags & 0x10006L;
            if (userFlags != 0L) {
                LiveData userLive;
                if (viewModel != null) {
                    userLive = viewModel.getUserLiveData();
                } else {
                    userLive = null;
                }
                // Local id 1 now tracks the current user LiveData, or nothing when no view model
                // is bound.
                updateLiveDataRegistration(1, userLive);
                User user;
                if (userLive != null) {
                    user = (User) userLive.getValue();
                } else {
                    user = null;
                }
                int type;
                int msgNum;
                int vip;
                // With no user, type, msg_num and vip default to 0 and the avatar and name to
                // null. The count text then becomes "0" but the count button is hidden.
                if (user != null) {
                    type = user.type;
                    avatarUrl = user.avatar();
                    msgNum = user.msg_num;
                    userName = user.name;
                    vip = user.vip;
                } else {
                    type = 0;
                    avatarUrl = null;
                    msgNum = 0;
                    userName = null;
                    vip = 0;
                }
                // Worked case: type 1 makes menuItemLayoutB, E, J and homeButton VISIBLE (0),
                // shows tvSearchShow (0) and colours homeButton home_on. Any other type, including
                // the 0 of a missing user, gives GONE (8) for that section, INVISIBLE (4) for
                // tvSearchShow and home_off.
                boolean isTypeOne = type == 1;
                boolean noMessages = msgNum == 0;
                messageCountText = String.valueOf(msgNum);
                boolean isVipTwo = vip == 2;
                if (userFlags != 0L) {
                    if (isTypeOne) {
                        dirtyFlags |= 0x100000L | 0x1000000L | 0x4000000L;
                    } else {
                        dirtyFlags |= 0x80000L | 0x800000L | 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x10006L) != 0L) {
                    dirtyFlags |= noMessages ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x10006L) != 0L) {
                    dirtyFlags |= isVipTwo ? 0x100000000L : 0x80000000L;
                }
                // The visibility of dividerView and typeImageView is left to the view model's
                // computeVisibility of type and vip; with no view model it stays 0, which is
                // VISIBLE.
                typeVisibility = viewModel != null ? viewModel.computeVisibility(type, vip) : 0;
                orderTextVisibility = isTypeOne ? 0 : 4;
                homeColor = isTypeOne ? ViewDataBinding.getColorFromResource(homeButton, com.tellelia.trailertiger.R.color.home_on)
                        : ViewDataBinding.getColorFromResource(homeButton, com.tellelia.trailertiger.R.color.home_off);
                if (isTypeOne) {
                    userSectionVisibility = 0;
                } else {
                    userSectionVisibility = 8;
                }
                // A msg_num of 0 hides the count button (GONE). For example, msg_num 3 shows it
                // with the text "3".
                countVisibility = noMessages ? 8 : 0;
                // vip 2 selects ic_type_one; any other vip, including the 0 of a missing user,
                // selects ic_type_two.
                if (isVipTwo) {
                    typeDrawable = AppCompatResources.getDrawable(typeImageView.getContext(), com.tellelia.trailertiger.R.drawable.ic_type_one);
                } else {
                    typeDrawable = AppCompatResources.getDrawable(typeImageView.getContext(), com.tellelia.trailertiger.R.drawable.ic_type_two);
                }
            } else {
                typeDrawable = null;
                typeVisibility = 0;
                homeColor = 0;
                orderTextVisibility = 0;
                avatarUrl = null;
                messageCountText = null;
                userName = null;
                userSectionVisibility = 0;
                countVisibility = 0;
            }
            // A plain getter with no LiveData. Bit 0x4000, set for view-model field id 27,
            // re-reads cargoName on that change, as do a new view model and a full rebind.
            if ((dirtyFlags & 0x14004L) != 0L && viewModel != null) {
                cargoName = viewModel.getCargoName();
            } else {
                cargoName = null;
            }
            // Bit 0x8 is the getSubmitEnabled LiveData, registered under local id 3. A null value
            // unboxes to false.
            long flagLiveFlags = dirtyFlags & 0x1000cL;
            if (flagLiveFlags != 0L) {
                LiveData flagLive;
                if (viewModel != null) {
                    flagLive = viewModel.getSubmitEnabled();
                } else {
                    flagLive = null;
                }
                updateLiveDataRegistration(3, flagLive);
                boolean flag = ViewDataBinding.safeUnbox(flagLive != null ? (Boolean) flagLive.getValue() : null);
                if (flagLiveFlags != 0L) {
                    dirtyFlags |= flag ? 0x40000L : 0x20000L;
                }
                int colorRes;
                // When the flag is true, tvSearchShow's text is coloured text_hint; when it is
                // false or unset, the text is white.
                if (flag) {
                    colorRes = com.tellelia.trailertiger.R.color.text_hint;
                } else {
                    colorRes = com.tellelia.trailertiger.R.color.white;
                }
                orderTextColor = ViewDataBinding.getColorFromResource(tvSearchShow, colorRes);
            } else {
                orderTextColor = 0;
            }
            // The LiveData blocks from here on share one pattern. Each has its own bit (0x10
            // remark, 0x20 date, 0x40 toast, 0x80 error, 0x100 auth status, 0x200 price, 0x400
            // type name), re-registers under local ids 4 to 10, and casts the value to String,
            // yielding null when the view model or the LiveData is missing.
            if ((dirtyFlags & 0x10014L) != 0L) {
                LiveData subtitleLive;
                if (viewModel != null) {
                    subtitleLive = viewModel.getRemarkText();
                } else {
                    subtitleLive = null;
                }
                updateLiveDataRegistration(4, subtitleLive);
                if (subtitleLive != null) {
                    subtitleValue = (String) subtitleLive.getValue();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            if ((dirtyFlags & 0x10024L) != 0L) {
                LiveData textFieldLive;
                if (viewModel != null) {
                    textFieldLive = viewModel.getDateText();
                } else {
                    textFieldLive = null;
                }
                updateLiveDataRegistration(5, textFieldLive);
                if (textFieldLive != null) {
                    textFieldValue = (String) textFieldLive.getValue();
                } else {
                    textFieldValue = null;
                }
            } else {
                textFieldValue = null;
            }
            if ((dirtyFlags & 0x10044L) != 0L) {
                LiveData typeTextLive;
                if (viewModel != null) {
                    typeTextLive = viewModel.getToastMessage();
                } else {
                    typeTextLive = null;
                }
                updateLiveDataRegistration(6, typeTextLive);
                if (typeTextLive != null) {
                    typeTextValue = (String) typeTextLive.getValue();
                } else {
                    typeTextValue = null;
                }
            } else {
                typeTextValue = null;
            }
            // The text watcher has no bit of its own, so it is re-read only when a new view model
            // is set or on a full rebind.
            textWatcher = (dirtyFlags & 0x10004L) != 0L && viewModel != null ? viewModel.getTextWatcher() : null;
            if ((dirtyFlags & 0x10084L) != 0L) {
                LiveData nameTextLive;
                if (viewModel != null) {
                    nameTextLive = viewModel.getErrorMessage();
                } else {
                    nameTextLive = null;
                }
                updateLiveDataRegistration(7, nameTextLive);
                if (nameTextLive != null) {
                    nameTextValue = (String) nameTextLive.getValue();
                } else {
                    nameTextValue = null;
                }
            } else {
                nameTextValue = null;
            }
            // pickupCity is re-read on bit 0x2000 (view-model field id 16), on a new view model or
            // on a full rebind.
            if ((dirtyFlags & 0x12004L) != 0L && viewModel != null) {
                pickupCity = viewModel.getPickupCity();
            } else {
                pickupCity = null;
            }
            // vehicleName is re-read on bit 0x8000 (view-model field id 26).
            if ((dirtyFlags & 0x18004L) != 0L && viewModel != null) {
                vehicleName = viewModel.getVehicleName();
            } else {
                vehicleName = null;
            }
            // keyword is re-read on bit 0x800 (view-model field id 14).
            if ((dirtyFlags & 0x10804L) != 0L && viewModel != null) {
                keyword = viewModel.getKeyword();
            } else {
                keyword = null;
            }
            if ((dirtyFlags & 0x10104L) != 0L) {
                LiveData labelTextLive;
                if (viewModel != null) {
                    labelTextLive = viewModel.getAuthStatus();
                } else {
                    labelTextLive = null;
                }
                updateLiveDataRegistration(8, labelTextLive);
                if (labelTextLive != null) {
                    labelTextValue = (String) labelTextLive.getValue();
                } else {
                    labelTextValue = null;
                }
            } else {
                labelTextValue = null;
            }
            if ((dirtyFlags & 0x10204L) != 0L) {
                LiveData hintTextLive;
                if (viewModel != null) {
                    hintTextLive = viewModel.getPriceText();
                } else {
                    hintTextLive = null;
                }
                updateLiveDataRegistration(9, hintTextLive);
                if (hintTextLive != null) {
                    hintTextValue = (String) hintTextLive.getValue();
                } else {
                    hintTextValue = null;
                }
            } else {
                hintTextValue = null;
            }
            // destCity is re-read on bit 0x1000 (view-model field id 17).
            destCity = (dirtyFlags & 0x11004L) != 0L && viewModel != null ? viewModel.getDestCity() : null;
            if ((dirtyFlags & 0x10404L) != 0L) {
                LiveData searchTextLive;
                if (viewModel != null) {
                    searchTextLive = viewModel.getTypeName();
                } else {
                    searchTextLive = null;
                }
                updateLiveDataRegistration(10, searchTextLive);
                if (searchTextLive != null) {
                    searchTextValue = (String) searchTextLive.getValue();
                } else {
                    searchTextValue = null;
                }
            } else {
                searchTextValue = null;
            }
        } else {
            searchTextValue = null;
            nameTextValue = null;
            typeTextValue = null;
            subtitleValue = null;
            keyword = null;
            hintTextValue = null;
            textFieldValue = null;
            avatarUrl = null;
            textWatcher = null;
            messageCountText = null;
            countVisibility = 0;
            typeVisibility = 0;
            userSectionVisibility = 0;
            labelTextValue = null;
            cargoName = null;
            pickupCity = null;
            destCity = null;
            orderTextVisibility = 0;
            homeColor = 0;
            userName = null;
            typeDrawable = null;
            leftSortColor = 0;
            rightSortColor = 0;
            orderTextColor = 0;
            vehicleName = null;
        }
        // The writes below mirror the read masks. For example, getPriceText's value goes to
        // butChoseSort under 0x10204, the same mask that read it.
        if ((dirtyFlags & 0x10204L) != 0L) {
            TextViewBindingAdapter.setText(this.butChoseSort, hintTextValue);
        }
        // Only a full rebind attaches listeners. The inverse listeners go in through
        // setTextWatcher with null before, on and after callbacks, so a text edit only triggers
        // the write-back listener for that field.
        if ((dirtyFlags & 0x10000L) != 0L) {
            this.butChoseSort.setOnClickListener(firstButtonClickListener);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, editTextListener);
            this.avatarImage.setOnClickListener(avatarClickListener);
            this.rootRelativeLayout.setOnClickListener(rootLayoutClickListener);
            this.menuItemLayoutA.setOnClickListener(menuItemLayoutAClickListener);
            this.menuItemLayoutB.setOnClickListener(menuItemLayoutBClickListener);
            this.menuItemLayoutC.setOnClickListener(menuItemLayoutCClickListener);
            this.menuItemLayoutD.setOnClickListener(menuItemLayoutDClickListener);
            this.menuItemLayoutE.setOnClickListener(menuItemLayoutEClickListener);
            this.menuItemLayoutF.setOnClickListener(menuItemLayoutFClickListener);
            this.menuItemLayoutG.setOnClickListener(menuItemLayoutGClickListener);
            this.menuItemLayoutH.setOnClickListener(menuItemLayoutHClickListener);
            this.menuItemLayoutI.setOnClickListener(menuItemLayoutIClickListener);
            this.menuItemLayoutJ.setOnClickListener(menuItemLayoutJClickListener);
            TextViewBindingAdapter.setTextWatcher(this.firstSearchField, null, null, null, secondEditTextListener);
            TextViewBindingAdapter.setTextWatcher(this.secondSearchField, null, null, null, thirdEditTextListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdSearchField, null, null, null, fourthEditTextListener);
            TextViewBindingAdapter.setTextWatcher(this.fourthSearchField, null, null, null, fifthEditTextListener);
            this.sortButtonLeft.setOnClickListener(sortButtonLeftClickListener);
            this.sortButtonRight.setOnClickListener(sortButtonRightClickListener);
            this.nameTextView.setOnClickListener(nameClickListener);
            this.homeButton.setOnClickListener(homeButtonClickListener);
            this.infoLayout.setOnClickListener(infoLayoutClickListener);
        }
        if ((dirtyFlags & 0x10084L) != 0L) {
            TextViewBindingAdapter.setText(this.butSearchIn, nameTextValue);
        }
        if ((dirtyFlags & 0x10044L) != 0L) {
            TextViewBindingAdapter.setText(this.butSearchOut, typeTextValue);
        }
        if ((dirtyFlags & 0x10014L) != 0L) {
            TextViewBindingAdapter.setText(this.butOutTimeEnd, subtitleValue);
        }
        if ((dirtyFlags & 0x10404L) != 0L) {
            TextViewBindingAdapter.setText(this.fifthButton, searchTextValue);
        }
        if ((dirtyFlags & 0x10024L) != 0L) {
            TextViewBindingAdapter.setText(this.butOutTimeStart, textFieldValue);
        }
        if ((dirtyFlags & 0x10804L) != 0L) {
            TextViewBindingAdapter.setText(this.searchInput, keyword);
        }
        // On a new view model or a full rebind, the previously attached watcher is removed from
        // all five inputs before the new one is added, so replacing the view model does not leave
        // an old watcher attached. boundTextWatcher records what to remove next time, and a null
        // watcher results in removal only.
        if ((dirtyFlags & 0x10004L) != 0L) {
            if (boundTextWatcher != null) {
                this.searchInput.removeTextChangedListener(boundTextWatcher);
                this.firstSearchField.removeTextChangedListener(boundTextWatcher);
                this.secondSearchField.removeTextChangedListener(boundTextWatcher);
                this.thirdSearchField.removeTextChangedListener(boundTextWatcher);
                this.fourthSearchField.removeTextChangedListener(boundTextWatcher);
            }
            if (textWatcher != null) {
                this.searchInput.addTextChangedListener(textWatcher);
                this.firstSearchField.addTextChangedListener(textWatcher);
                this.secondSearchField.addTextChangedListener(textWatcher);
                this.thirdSearchField.addTextChangedListener(textWatcher);
                this.fourthSearchField.addTextChangedListener(textWatcher);
            }
            boundTextWatcher = textWatcher;
        }
        // All user-derived values are written together here. The avatar URL is passed to
        // ImageBindingKt.loadImage along with the ic_default_avatar drawable, and homeButton
        // receives the same colour for both its stroke and its fill.
        if ((dirtyFlags & 0x10006L) != 0L) {
            ImageView avatarView = this.avatarImage;
            ImageBindingKt.loadImage(avatarView, avatarUrl,
                    AppCompatResources.getDrawable(avatarView.getContext(), com.tellelia.trailertiger.R.drawable.ic_default_avatar));
            this.menuItemLayoutB.setVisibility(userSectionVisibility);
            this.menuItemLayoutE.setVisibility(userSectionVisibility);
            this.menuItemLayoutJ.setVisibility(userSectionVisibility);
            TextViewBindingAdapter.setText(this.countButton, messageCountText);
            this.countButton.setVisibility(countVisibility);
            this.dividerView.setVisibility(typeVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.typeImageView, typeDrawable);
            this.typeImageView.setVisibility(typeVisibility);
            TextViewBindingAdapter.setText(this.nameTextView, userName);
            this.homeButton.setVisibility(userSectionVisibility);
            RoundButtonBindings.setStrokeColor(this.homeButton, homeColor);
            RoundButtonBindings.setFillColor(this.homeButton, homeColor);
            this.tvSearchShow.setVisibility(orderTextVisibility);
        }
        // The four search fields are each written only on their own bit, a new view model or a
        // full rebind. A change to one field therefore does not overwrite the text in the other
        // three.
        if ((dirtyFlags & 0x11004L) != 0L) {
            TextViewBindingAdapter.setText(this.firstSearchField, destCity);
        }
        if ((dirtyFlags & 0x12004L) != 0L) {
            TextViewBindingAdapter.setText(this.secondSearchField, pickupCity);
        }
        if ((dirtyFlags & 0x14004L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdSearchField, cargoName);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            TextViewBindingAdapter.setText(this.fourthSearchField, vehicleName);
        }
        // Both sort buttons are recoloured together, so for tab 0 or tab 1 exactly one of them
        // shows but_sort_on.
        if ((dirtyFlags & 0x10005L) != 0L) {
            RoundButtonBindings.setFillColor(this.sortButtonLeft, leftSortColor);
            RoundButtonBindings.setFillColor(this.sortButtonRight, rightSortColor);
        }
        if ((dirtyFlags & 0x10104L) != 0L) {
            // homeButton's text comes from getAuthStatus under bit 0x100, while its colours and
            // visibility come from the user block under bit 0x2.
            TextViewBindingAdapter.setText(this.homeButton, labelTextValue);
        }
        // tvSearchShow's colour follows the submit flag, while its visibility follows the user's
        // type, as set in the user block above.
        if ((dirtyFlags & 0x1000cL) != 0L) {
            this.tvSearchShow.setTextColor(orderTextColor);
        }
    }
    /**
     * Reports any set bit as pending, including the full-rebind bit left by invalidateAll before
     * the first pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Called for a change in an observed object, with the local id given at registration: 2 for
     * the view model and 0, 1 and 3 to 10 for the LiveData slots. Each handler sets one dirty bit
     * and returns true for a field id it recognises, and a true result is what leads
     * ViewDataBinding to schedule a rebind. An unknown local id returns false, and the change is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedTab((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeUserLive((MutableLiveData<com.tellelia.trailertiger.model.User>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.tellelia.trailertiger.viewmodel.MainViewModel) object, fieldId);
            case 3 :
                return onChangeFlagLive((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeTextField((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeTypeText((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeNameText((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeLabelText((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeHintText((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeSearchText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole view model as changed (0x4), which re-reads every value. The
     * other ids each mark one plain getter: 14 keyword (0x800), 17 destCity (0x1000), 16
     * pickupCity (0x2000), 27 cargoName (0x4000) and 26 vehicleName (0x8000). Any other id returns
     * false, so no rebind follows.
     */
    private boolean onChangeViewModel(com.tellelia.trailertiger.viewmodel.MainViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles only field id 0, a LiveData value change; it sets bit 0x1, which recolours both sort
     * buttons.
     */
    private boolean onChangeSelectedTab(MutableLiveData<Integer> selectedTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 rewrites homeButton's text from getAuthStatus.
     */
    private boolean onChangeLabelText(MutableLiveData<String> labelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 recomputes tvSearchShow's text colour from the submit flag.
     */
    private boolean onChangeFlagLive(MutableLiveData<Boolean> flagLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 rewrites butChoseSort's text from getPriceText.
     */
    private boolean onChangeHintText(MutableLiveData<String> hintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 rewrites fifthButton's text from getTypeName.
     */
    private boolean onChangeSearchText(MutableLiveData<String> searchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rewrites butOutTimeStart's text from getDateText.
     */
    private boolean onChangeTextField(MutableLiveData<String> textField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 rewrites butOutTimeEnd's text from getRemarkText.
     */
    private boolean onChangeSubtitle(MutableLiveData<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 rewrites butSearchOut's text from getToastMessage.
     */
    private boolean onChangeTypeText(MutableLiveData<String> typeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 rewrites butSearchIn's text from getErrorMessage.
     */
    private boolean onChangeNameText(MutableLiveData<String> nameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 recomputes every user-derived value and rewrites the avatar, name, count, type icon,
     * section visibilities and homeButton colours together.
     */
    private boolean onChangeUserLive(MutableLiveData<com.tellelia.trailertiger.model.User> userLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Accepts only variable id 35, the same id passed to notifyPropertyChanged in setViewModel.
     * Any other id returns false and leaves the binding unchanged, and an object that is not a
     * MainViewModel fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((com.tellelia.trailertiger.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
