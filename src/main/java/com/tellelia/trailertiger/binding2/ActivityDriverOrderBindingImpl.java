/*
 * Binds the driver-order screen to a CustomerOrderVModel: view-model values flow into buttons,
 * text views and five DelEditText inputs, edits in those inputs flow back through inverse
 * listeners, and three buttons call the view model through PositionClickListener. Every change is
 * recorded as a bit in mDirtyFlags, by setViewModel, by onFieldChange for the nine observed slots
 * and the view model's own properties, or by invalidateAll. executeBindings then takes and clears
 * those bits under the lock and rewrites only the views whose masks they hit. The constructor ends
 * with invalidateAll so the first pass attaches every listener and fills every view.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.view.InputTextWatcher;
import com.tellelia.trailertiger.viewmodel.CustomerOrderVModel;
import com.torverio.base.ui.RoundButtonBindings;
import com.torverio.base.widget.DelEditText;

public class ActivityDriverOrderBindingImpl extends ActivityDriverOrderBinding implements PositionClickListener.PositionClickCallback {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings puts the view with each of these ids at the paired index, 15 to 24, of the
     * 25-slot array; indices 0 to 14 hold the remaining views, passed to the superclass or kept
     * below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 15);
        sViewsWithIds.put(R.id.img_back, 16);
        sViewsWithIds.put(R.id.but_single, 17);
        sViewsWithIds.put(R.id.but_more, 18);
        sViewsWithIds.put(R.id.drawer_layout, 19);
        sViewsWithIds.put(R.id.view_pager, 20);
        sViewsWithIds.put(R.id.menu_layout_right, 21);
        sViewsWithIds.put(R.id.tv_search, 22);
        sViewsWithIds.put(R.id.fl_clear, 23);
        sViewsWithIds.put(R.id.fl_to_search, 24);
    }
    // views
    private final LinearLayout bottomLayout;
    /**
     * Private references for views the superclass does not expose; each is filled from its fixed
     * index in the mapped array.
     */
    private final DelEditText fromEdit;
    private final DelEditText toEdit;
    private final QMUIRoundButton sortPriceButton;
    private final QMUIRoundButton sortTimeButton;
    private final DelEditText weightEdit;
    private final DelEditText sizeEdit;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    // two-way bindings: push the edited text back into the view model
    private InverseBindingListener keywordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads searchInput and stores the text as the view model's start city, the same value
            // executeBindings writes into searchInput; with no view model the edit is dropped.
            String localStartCity = TextViewBindingAdapter.getTextString(searchInput);
            CustomerOrderVModel handler = mViewModel;
            if (handler != null) {
                handler.setStartCity(localStartCity);
            }
        }
    };
    private InverseBindingListener fromWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // fromEdit is paired with endPro in both directions.
            String localEndPro = TextViewBindingAdapter.getTextString(fromEdit);
            CustomerOrderVModel handler = mViewModel;
            if (handler != null) {
                handler.setEndPro(localEndPro);
            }
        }
    };
    private InverseBindingListener toWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // toEdit is paired with selectedType in both directions.
            String localSelectedType = TextViewBindingAdapter.getTextString(toEdit);
            CustomerOrderVModel handler = mViewModel;
            if (handler != null) {
                handler.setSelectedType(localSelectedType);
            }
        }
    };
    private InverseBindingListener weightWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // weightEdit is paired with endCity in both directions.
            String localEndCity = TextViewBindingAdapter.getTextString(weightEdit);
            CustomerOrderVModel handler = mViewModel;
            if (handler != null) {
                handler.setEndCity(localEndCity);
            }
        }
    };
    private InverseBindingListener sizeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // sizeEdit is paired with startPro in both directions.
            String localStartPro = TextViewBindingAdapter.getTextString(sizeEdit);
            CustomerOrderVModel handler = mViewModel;
            if (handler != null) {
                handler.setStartPro(localStartPro);
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;
    // the watcher currently attached to the five inputs, if any
    private InputTextWatcher boundTextWatcher;

    public ActivityDriverOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the 25 views of the inflated layout into an array before the private constructor
        // assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityDriverOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 9 matches the observed slots 0 to 8 handled in onFieldChange; each
        // cast must match the view type found at that index of the mapped array.
        super(bindingComponent, root, 9
            , (QMUIRoundButton) bindings[5]
            , (QMUIRoundButton) bindings[12]
            , (Button) bindings[18]
            , (QMUIRoundButton) bindings[7]
            , (QMUIRoundButton) bindings[6]
            , (QMUIRoundButton) bindings[4]
            , (QMUIRoundButton) bindings[3]
            , (Button) bindings[17]
            , (DrawerLayout) bindings[19]
            , (DelEditText) bindings[2]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[22]
            , (ViewPager) bindings[20]
            );
        // Clears the tag on each view now that mapBindings has located it.
        this.butSearchOut.setTag(null);
        this.butChoseSort.setTag(null);
        this.btnConfirm.setTag(null);
        this.butOutTimeStart.setTag(null);
        this.butOutTimeEnd.setTag(null);
        this.butSearchIn.setTag(null);
        this.searchInput.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[0];
        this.bottomLayout.setTag(null);
        this.fromEdit = (DelEditText) bindings[10];
        this.fromEdit.setTag(null);
        this.toEdit = (DelEditText) bindings[11];
        this.toEdit.setTag(null);
        this.sortPriceButton = (QMUIRoundButton) bindings[13];
        this.sortPriceButton.setTag(null);
        this.sortTimeButton = (QMUIRoundButton) bindings[14];
        this.sortTimeButton.setTag(null);
        this.weightEdit = (DelEditText) bindings[8];
        this.weightEdit.setTag(null);
        this.sizeEdit = (DelEditText) bindings[9];
        this.sizeEdit.setTag(null);
        this.tvScreen.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        // Sets only the 0x4000 bit; every mask in executeBindings includes it, so the first pass
        // attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 35 is accepted, and the value must be a CustomerOrderVModel or null, or
        // the cast throws. For example setVariable(35, vm) installs vm and returns true, while
        // setVariable(1, x) changes nothing and returns false.
        boolean variableSet = true;
            if (35 == variableId) {
                setViewModel((CustomerOrderVModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(CustomerOrderVModel ViewModel) {
        // Ties slot 2 to the new view model first, so its property notifications arrive as
        // onFieldChange(2, ...); bit 0x4 then marks every view-model-derived value dirty, because
        // each mask in executeBindings contains 0x4, and requestRebind schedules the pass.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True while any bit is set; the field starts at -1, so a pass is pending even
                // before invalidateAll runs.
                return mDirtyFlags != 0;
            }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4000 alone is enough, because every mask tested in
            // executeBindings contains it.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int MiscIndex) {
        // Routes a change from observed slot fieldId to that slot's helper; the third argument is
        // the property id, which each helper receives under the name fieldId. Slots 0 to 8 set
        // bits 0x1 to 0x100 in that order, and an unknown slot or property returns false so
        // nothing is recorded.
        switch(fieldId) {
            case 0 :
                return onChangeSortType((MutableLiveData<Integer>) object, MiscIndex);
            case 1 :
                return onChangeFromText((MutableLiveData<String>) object, MiscIndex);
            case 2 :
                return onChangeViewModel((CustomerOrderVModel) object, MiscIndex);
            case 3 :
                return onChangeLoading((MutableLiveData<Boolean>) object, MiscIndex);
            case 4 :
                return onChangeSortDirection((MutableLiveData<String>) object, MiscIndex);
            case 5 :
                return onChangeWeightText((MutableLiveData<String>) object, MiscIndex);
            case 6 :
                return onChangeKeyword((MutableLiveData<String>) object, MiscIndex);
            case 7 :
                return onChangeToText((MutableLiveData<String>) object, MiscIndex);
            case 8 :
                return onChangeSizeText((MutableLiveData<String>) object, MiscIndex);
        }
        return false;
    }
    private boolean onChangeSortType(MutableLiveData<Integer> ViewModelSortIndex, int fieldId) {
        // Only a change of the whole LiveData (BR._all) counts; it marks 0x1, which drives the two
        // sort button colours. The slot helpers below follow the same pattern with their own bit.
        if (fieldId == com.tellelia.trailertiger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFromText(MutableLiveData<String> ViewModelSortFilter, int fieldId) {
        if (fieldId == com.tellelia.trailertiger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CustomerOrderVModel ViewModel, int fieldId) {
        // BR._all means the whole view model changed (0x4); the numbered ids mark single plain
        // getters: 14 startCity (0x200), 17 endCity (0x400), 16 startPro (0x800), 27 endPro
        // (0x1000), 26 selectedType (0x2000). For example a notification for 27 later re-reads
        // getEndPro and rewrites only fromEdit.
        if (fieldId == com.tellelia.trailertiger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(MutableLiveData<Boolean> ViewModelFilterActive, int fieldId) {
        if (fieldId == com.tellelia.trailertiger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortDirection(MutableLiveData<String> ViewModelTimeFilter, int fieldId) {
        if (fieldId == com.tellelia.trailertiger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeightText(MutableLiveData<String> ViewModelKeywordSuggest, int fieldId) {
        if (fieldId == com.tellelia.trailertiger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeyword(MutableLiveData<String> ViewModelKeyword, int fieldId) {
        if (fieldId == com.tellelia.trailertiger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToText(MutableLiveData<String> ViewModelKeywordLive, int fieldId) {
        if (fieldId == com.tellelia.trailertiger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSizeText(MutableLiveData<String> ViewModelSizeText, int fieldId) {
        if (fieldId == com.tellelia.trailertiger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int id, View callbackArg_0) {
        // localize variables for thread safety
        CustomerOrderVModel viewModel = mViewModel;

        // The ids are those given to PositionClickListener in the constructor: 1 butSearchOut, 2
        // sortPriceButton, 3 sortTimeButton. Clicks do nothing while mViewModel is null.
        switch(id) {
            case 1: {
                if (viewModel != null) {
                    viewModel.showTypeOrLoad();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    // Index 0 is the value executeBindings paints as the selected price sort; 1
                    // below selects the time sort.
                    viewModel.setSortIndex(0);
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.setSortIndex(1);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost. Each value is read only
        // when its mask hits: its own bit plus 0x4 (view model replaced) plus 0x4000 (full
        // invalidate). For example a new sortFilter value sets 0x2, which matches only 0x4006, so
        // only butChoseSort's text is rewritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CustomerOrderVModel viewModel = mViewModel;
        String viewModelSortFilterValue;
        InputTextWatcher viewModelTextWatcher;
        String viewModelSizeTextValue;
        String viewModelKeywordLiveValue;
        int tvEndTimeColor;
        String viewModelStartPro;
        int sortPriceButtonColor;
        String viewModelEndPro;
        String viewModelStartCity;
        String viewModelKeywordSuggestValue;
        String viewModelSelectedType;
        String viewModelKeywordValue;
        String viewModelTimeFilterValue;
        String viewModelEndCity;
        int sortTimeButtonColor;
        // 0x7fff covers every bit from 0x1 to 0x4000 and every mask below is inside it; when none
        // is set, all values take the defaults in the else branch and no view is touched.
        if ((0x7fffL & dirtyFlags) != 0L) {
            long sortFlags = dirtyFlags & 0x4005L;
            if (sortFlags != 0L) {
                LiveData viewModelSortIndex;
                if (viewModel != null) {
                    viewModelSortIndex = viewModel.getSortIndex();
                } else {
                    viewModelSortIndex = null;
                }
                // Ties slot 0 to the current sortIndex LiveData so its later changes come back
                // through onFieldChange(0, ...); without a view model null is passed.
                updateLiveDataRegistration(0, viewModelSortIndex);
                // safeUnbox turns a missing value into 0, which counts as price sort: null or 0
                // paints sortPriceButton with but_sort_on and sortTimeButton with but_sort_off, 1
                // does the reverse, and any other number leaves both off.
                int sortIndex = safeUnbox(viewModelSortIndex != null ? (Integer) viewModelSortIndex.getValue() : null);
                boolean timeSortSelected = sortIndex == 1;
                boolean priceSortSelected = sortIndex == 0;
                if (sortFlags != 0L) {
                    dirtyFlags |= timeSortSelected ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x4005L) != 0L) {
                    dirtyFlags |= priceSortSelected ? 65536L : 32768L;
                }
                if (timeSortSelected) {
                    sortTimeButtonColor = getColorFromResource(sortTimeButton, R.color.but_sort_on);
                } else {
                    sortTimeButtonColor = getColorFromResource(sortTimeButton, R.color.but_sort_off);
                }
                sortPriceButtonColor = priceSortSelected ? getColorFromResource(sortPriceButton, R.color.but_sort_on)
                        : getColorFromResource(sortPriceButton, R.color.but_sort_off);
            } else {
                sortPriceButtonColor = 0;
                sortTimeButtonColor = 0;
            }
            if ((dirtyFlags & 0x4006L) != 0L) {
                LiveData viewModelSortFilter;
                if (viewModel != null) {
                    viewModelSortFilter = viewModel.getSortFilter();
                } else {
                    viewModelSortFilter = null;
                }
                // Slot 1 holds the sortFilter LiveData, whose text goes to butChoseSort.
                updateLiveDataRegistration(1, viewModelSortFilter);
                if (viewModelSortFilter != null) {
                    viewModelSortFilterValue = (String) viewModelSortFilter.getValue();
                } else {
                    viewModelSortFilterValue = null;
                }
            } else {
                viewModelSortFilterValue = null;
            }
            // Plain getters with no LiveData slot are re-read only when the view model is
            // replaced, when it reports the matching property id, or on invalidate; here startPro
            // feeds sizeEdit and endPro feeds fromEdit.
            viewModelStartPro = (dirtyFlags & 0x4804L) != 0L && viewModel != null ? viewModel.getStartPro() : null;
            viewModelEndPro = (dirtyFlags & 0x5004L) != 0L && viewModel != null ? viewModel.getEndPro() : null;
            long filterFlags = dirtyFlags & 0x400cL;
            if (filterFlags != 0L) {
                LiveData viewModelFilterActive;
                if (viewModel != null) {
                    viewModelFilterActive = viewModel.getFilterActive();
                } else {
                    viewModelFilterActive = null;
                }
                updateLiveDataRegistration(3, viewModelFilterActive);
                // A missing filterActive value unboxes to false, which gives tvScreen a white
                // text colour.
                boolean filterActive = safeUnbox(viewModelFilterActive != null ? (Boolean) viewModelFilterActive.getValue() : null);
                if (filterFlags != 0L) {
                    dirtyFlags |= filterActive ? 1048576L : 524288L;
                }
                tvEndTimeColor = getColorFromResource(tvScreen, filterActive ? R.color.but_color_on : R.color.white);
            } else {
                tvEndTimeColor = 0;
            }
            viewModelSelectedType = (dirtyFlags & 0x6004L) != 0L && viewModel != null ? viewModel.getSelectedType() : null;
            if ((dirtyFlags & 0x4014L) != 0L) {
                LiveData viewModelTimeFilter;
                if (viewModel != null) {
                    viewModelTimeFilter = viewModel.getTimeFilter();
                } else {
                    viewModelTimeFilter = null;
                }
                // Slot 4 holds the timeFilter LiveData, whose text goes to butOutTimeStart.
                updateLiveDataRegistration(4, viewModelTimeFilter);
                if (viewModelTimeFilter != null) {
                    viewModelTimeFilterValue = (String) viewModelTimeFilter.getValue();
                } else {
                    viewModelTimeFilterValue = null;
                }
            } else {
                viewModelTimeFilterValue = null;
            }
            if ((dirtyFlags & 0x4024L) != 0L) {
                LiveData viewModelKeywordSuggest;
                if (viewModel != null) {
                    viewModelKeywordSuggest = viewModel.getKeywordSuggest();
                } else {
                    viewModelKeywordSuggest = null;
                }
                // Slot 5 holds keywordSuggest, whose text goes to butSearchIn.
                updateLiveDataRegistration(5, viewModelKeywordSuggest);
                if (viewModelKeywordSuggest != null) {
                    viewModelKeywordSuggestValue = (String) viewModelKeywordSuggest.getValue();
                } else {
                    viewModelKeywordSuggestValue = null;
                }
            } else {
                viewModelKeywordSuggestValue = null;
            }
            if ((dirtyFlags & 0x4044L) != 0L) {
                LiveData viewModelKeyword;
                if (viewModel != null) {
                    viewModelKeyword = viewModel.getKeywordLive();
                } else {
                    viewModelKeyword = null;
                }
                // Slots 6 and 7 both read getKeywordLive, so one LiveData feeds btnConfirm under
                // mask 0x4044 and butSearchOut under mask 0x4084.
                updateLiveDataRegistration(6, viewModelKeyword);
                if (viewModelKeyword != null) {
                    viewModelKeywordValue = (String) viewModelKeyword.getValue();
                } else {
                    viewModelKeywordValue = null;
                }
            } else {
                viewModelKeywordValue = null;
            }
            viewModelStartCity = (dirtyFlags & 0x4204L) != 0L && viewModel != null ? viewModel.getStartCity() : null;
            if ((dirtyFlags & 0x4084L) != 0L) {
                LiveData viewModelKeywordLive;
                if (viewModel != null) {
                    viewModelKeywordLive = viewModel.getKeywordLive();
                } else {
                    viewModelKeywordLive = null;
                }
                updateLiveDataRegistration(7, viewModelKeywordLive);
                if (viewModelKeywordLive != null) {
                    viewModelKeywordLiveValue = (String) viewModelKeywordLive.getValue();
                } else {
                    viewModelKeywordLiveValue = null;
                }
            } else {
                viewModelKeywordLiveValue = null;
            }
            if ((dirtyFlags & 0x4404L) != 0L && viewModel != null) {
                viewModelEndCity = viewModel.getEndCity();
            } else {
                viewModelEndCity = null;
            }
            if ((dirtyFlags & 0x4104L) != 0L) {
                LiveData viewModelSizeText;
                if (viewModel != null) {
                    viewModelSizeText = viewModel.getPriceFilter();
                } else {
                    viewModelSizeText = null;
                }
                // Slot 8 reads getPriceFilter, whose text goes to butOutTimeEnd.
                updateLiveDataRegistration(8, viewModelSizeText);
                if (viewModelSizeText != null) {
                    viewModelSizeTextValue = (String) viewModelSizeText.getValue();
                } else {
                    viewModelSizeTextValue = null;
                }
            } else {
                viewModelSizeTextValue = null;
            }
            // The text watcher has no slot or property id, so it is fetched again only when the
            // view model is replaced or on invalidate.
            if ((dirtyFlags & 0x4004L) != 0L && viewModel != null) {
                viewModelTextWatcher = viewModel.getTextWatcher();
            } else {
                viewModelTextWatcher = null;
            }
        } else {
            viewModelTextWatcher = null;
            viewModelKeywordLiveValue = null;
            viewModelSizeTextValue = null;
            viewModelEndCity = null;
            viewModelSortFilterValue = null;
            sortTimeButtonColor = 0;
            sortPriceButtonColor = 0;
            viewModelStartCity = null;
            viewModelKeywordValue = null;
            viewModelEndPro = null;
            viewModelSelectedType = null;
            viewModelTimeFilterValue = null;
            viewModelKeywordSuggestValue = null;
            tvEndTimeColor = 0;
            viewModelStartPro = null;
        }
        // batch finished
        if ((dirtyFlags & 0x4084L) != 0L) {
            TextViewBindingAdapter.setText(this.butSearchOut, viewModelKeywordLiveValue);
        }
        // Runs only after invalidateAll: click listeners and the five inverse watchers are
        // attached once and kept across view-model changes, since the watchers read mViewModel at
        // each edit.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.butSearchOut.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, keywordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.fromEdit, null, null, null, fromWatcher);
            TextViewBindingAdapter.setTextWatcher(this.toEdit, null, null, null, toWatcher);
            this.sortPriceButton.setOnClickListener(mCallback2);
            this.sortTimeButton.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.weightEdit, null, null, null, weightWatcher);
            TextViewBindingAdapter.setTextWatcher(this.sizeEdit, null, null, null, sizeWatcher);
        }
        if ((dirtyFlags & 0x4006L) != 0L) {
            TextViewBindingAdapter.setText(this.butChoseSort, viewModelSortFilterValue);
        }
        if ((dirtyFlags & 0x4044L) != 0L) {
            TextViewBindingAdapter.setText(this.btnConfirm, viewModelKeywordValue);
        }
        if ((dirtyFlags & 0x4014L) != 0L) {
            TextViewBindingAdapter.setText(this.butOutTimeStart, viewModelTimeFilterValue);
        }
        if ((dirtyFlags & 0x4104L) != 0L) {
            TextViewBindingAdapter.setText(this.butOutTimeEnd, viewModelSizeTextValue);
        }
        if ((dirtyFlags & 0x4024L) != 0L) {
            TextViewBindingAdapter.setText(this.butSearchIn, viewModelKeywordSuggestValue);
        }
        if ((dirtyFlags & 0x4204L) != 0L) {
            // searchInput shows startCity, the property keywordWatcher writes edits back to.
            TextViewBindingAdapter.setText(searchInput, viewModelStartCity);
        }
        if ((dirtyFlags & 0x4004L) != 0L) {
            // Detaches the previously attached watcher from all five inputs before attaching the
            // new one, so replacing the view model does not leave an old watcher behind or add the
            // same one twice; boundTextWatcher remembers what to remove next time. A null watcher
            // from the view model leaves the inputs with none.
            if (boundTextWatcher != null) {
                searchInput.removeTextChangedListener(boundTextWatcher);
                this.fromEdit.removeTextChangedListener(boundTextWatcher);
                this.toEdit.removeTextChangedListener(boundTextWatcher);
                this.weightEdit.removeTextChangedListener(boundTextWatcher);
                this.sizeEdit.removeTextChangedListener(boundTextWatcher);
            }
            if (viewModelTextWatcher != null) {
                searchInput.addTextChangedListener(viewModelTextWatcher);
                this.fromEdit.addTextChangedListener(viewModelTextWatcher);
                this.toEdit.addTextChangedListener(viewModelTextWatcher);
                this.weightEdit.addTextChangedListener(viewModelTextWatcher);
                this.sizeEdit.addTextChangedListener(viewModelTextWatcher);
            }
            boundTextWatcher = viewModelTextWatcher;
        }
        if ((dirtyFlags & 0x5004L) != 0L) {
            TextViewBindingAdapter.setText(this.fromEdit, viewModelEndPro);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            TextViewBindingAdapter.setText(this.toEdit, viewModelSelectedType);
        }
        // Both colours are written together because the single sortIndex value decides both.
        if ((dirtyFlags & 0x4005L) != 0L) {
            RoundButtonBindings.setFillColor(this.sortPriceButton, sortPriceButtonColor);
            RoundButtonBindings.setFillColor(this.sortTimeButton, sortTimeButtonColor);
        }
        if ((dirtyFlags & 0x4404L) != 0L) {
            TextViewBindingAdapter.setText(this.weightEdit, viewModelEndCity);
        }
        if ((dirtyFlags & 0x4804L) != 0L) {
            TextViewBindingAdapter.setText(this.sizeEdit, viewModelStartPro);
        }
        if ((dirtyFlags & 0x400cL) != 0L) {
            // tvScreen's text colour follows filterActive, computed above under the same mask.
            this.tvScreen.setTextColor(tvEndTimeColor);
        }
    }

}
