/*
 * Binds the my-order screen to a CustomerOrderVModel. It shows view-model strings and LiveData
 * values on six round buttons and five text inputs, and writes edits in those inputs back through
 * two-way listeners. Changes arrive as dirty bits: setViewModel, observed view-model properties
 * and eight registered LiveData slots each set a bit and request a rebind. executeBindings later
 * takes those bits and refreshes only the views whose mask matches. Button clicks go through
 * PositionClickListener into onItemClick, which calls the view model by position, and a null view
 * model turns reads into null or 0 and callbacks into no action.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.view.InputTextWatcher;
import com.tellelia.trailertiger.viewmodel.CustomerOrderVModel;
import com.torverio.base.ui.RoundButtonBindings;
import com.torverio.base.widget.DelEditText;

public class ActivityMyOrderBindingImpl extends ActivityMyOrderBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without a binding expression are found by id; the numbers are their slots in the
        // 22-entry array that mapBindings fills, after slots 0–13 taken by the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 14);
        sViewsWithIds.put(R.id.lay_container, 15);
        sViewsWithIds.put(R.id.tabs, 16);
        sViewsWithIds.put(R.id.view_pager, 17);
        sViewsWithIds.put(R.id.menu_layout_right, 18);
        sViewsWithIds.put(R.id.tv_search, 19);
        sViewsWithIds.put(R.id.fl_clear, 20);
        sViewsWithIds.put(R.id.fl_to_search, 21);
    }

    /**
     * Created in the constructor with positions 1–3; onItemClick routes on that position, not on
     * which field holds the listener.
     */
    private final View.OnClickListener sortClickListener;
    private final View.OnClickListener sortClickListenerTwo;
    private final View.OnClickListener searchClickListener;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final DelEditText secondInput;
    @NonNull
    private final QMUIRoundButton sortButtonOne;
    @NonNull
    private final QMUIRoundButton sortButtonTwo;
    @NonNull
    private final DelEditText thirdInput;
    @NonNull
    private final DelEditText fourthInput;
    @NonNull
    private final DelEditText fifthInput;
    // two-way bindings: write the edited text back into the view model
    private InverseBindingListener firstInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads searchEdit's current text and stores it as the start city; with no view model
            // the edit is dropped, not kept for later.
            String textString = TextViewBindingAdapter.getTextString(searchEdit);
            CustomerOrderVModel viewModel = ActivityMyOrderBindingImpl.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                viewModel.setStartCity(textString);
            }
        }
    };
    /**
     * Same pattern for the other inputs: secondInput feeds setSelectedType, thirdInput setEndCity,
     * fourthInput setStartPro and fifthInput setEndPro, each the reverse of that input's setText
     * in executeBindings.
     */
    private InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(secondInput);
            CustomerOrderVModel viewModel = ActivityMyOrderBindingImpl.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                viewModel.setSelectedType(textString);
            }
        }
    };
    private InverseBindingListener thirdInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(thirdInput);
            CustomerOrderVModel viewModel = ActivityMyOrderBindingImpl.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                viewModel.setEndCity(textString);
            }
        }
    };
    private InverseBindingListener fourthInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(fourthInput);
            CustomerOrderVModel viewModel = ActivityMyOrderBindingImpl.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                viewModel.setStartPro(textString);
            }
        }
    };
    private InverseBindingListener fifthInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(fifthInput);
            CustomerOrderVModel viewModel = ActivityMyOrderBindingImpl.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                viewModel.setEndPro(textString);
            }
        }
    };

    /**
     * Bit set of pending updates: 0x1–0x80 are LiveData slots 0–7 (0x4 is also the view model
     * itself), 0x100–0x1000 single view-model properties and 0x2000 a full rebind. It starts at
     * -1, all pending, until the constructor's invalidateAll narrows it, and it is touched only
     * under synchronized(this).
     */
    private long dirtyFlags = -1;
    // The watcher currently attached to the five inputs, so it can be removed when the model
    // changes.
    private InputTextWatcher attachedTextWatcher;

    public ActivityMyOrderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 22 views, indexed by tag or by the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityMyOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots this binding tracks, matching cases 0–7 in
        // onFieldChange.
        super(bindingComponent, root, 8
                , (QMUIRoundButton) bindings[4]
                , (QMUIRoundButton) bindings[11]
                , (QMUIRoundButton) bindings[6]
                , (QMUIRoundButton) bindings[5]
                , (QMUIRoundButton) bindings[3]
                , (QMUIRoundButton) bindings[2]
                , (DrawerLayout) bindings[14]
                , (DelEditText) bindings[1]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (FrameLayout) bindings[15]
                , (LinearLayout) bindings[18]
                , (QMUITabSegment) bindings[16]
                , (TextView) bindings[19]
                , (QMUIViewPager) bindings[17]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.roundButton1.setTag(null);
        this.butChoseSort.setTag(null);
        this.butOutTimeEnd.setTag(null);
        this.butSearchIn.setTag(null);
        this.butOutTimeStart.setTag(null);
        this.butSearchOut.setTag(null);
        this.searchEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondInput = (DelEditText) bindings[10];
        this.secondInput.setTag(null);
        this.sortButtonOne = (QMUIRoundButton) bindings[12];
        this.sortButtonOne.setTag(null);
        this.sortButtonTwo = (QMUIRoundButton) bindings[13];
        this.sortButtonTwo.setTag(null);
        this.thirdInput = (DelEditText) bindings[7];
        this.thirdInput.setTag(null);
        this.fourthInput = (DelEditText) bindings[8];
        this.fourthInput.setTag(null);
        this.fifthInput = (DelEditText) bindings[9];
        this.fifthInput.setTag(null);
        setRootTag(root);
        // listeners
        sortClickListener = new PositionClickListener(this, 1);
        // Positions must match the cases in onItemClick; executeBindings wires position 1 to
        // roundButton1, 2 to sortButtonOne and 3 to sortButtonTwo.
        sortClickListenerTwo = new PositionClickListener(this, 2);
        searchClickListener = new PositionClickListener(this, 3);
        // Queues a full rebind so the first executeBindings attaches the listeners and fills every
        // view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 35, the view model, is accepted; any other id returns false so the caller knows
        // this layout has no such variable.
        if (35 == variableId) {
            setViewModel((CustomerOrderVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2000 is enough for a full pass because every mask tested in
            // executeBindings includes that bit.
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    // dispatches the clicks registered with PositionClickListener
    @Override
    public final void onItemClick(int position, View view) {
        // An unknown position does nothing, and so does any click while no view model is set.
        switch (position) {
            case 1: {
                boolean hasViewModel = this.viewModel != null;
                if (hasViewModel) {
                    // Position 1 comes from roundButton1.
                    this.viewModel.showTypeOrLoad();
                }
                break;
            }
            // 点击按钮 1
            case 2: {
                boolean hasViewModel = this.viewModel != null;
                if (hasViewModel) {
                    // Index 0 is the value executeBindings draws as sortButtonOne on.
                    this.viewModel.setSortIndex(0);
                }
                break;
            }
            // 点击按钮 2
            case 3: {
                boolean hasViewModel = this.viewModel != null;
                if (hasViewModel) {
                    // Index 1 draws sortButtonTwo on and sortButtonOne off.
                    this.viewModel.setSortIndex(1);
                }
                break;
            }
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable CustomerOrderVModel viewModel) {
        // Registers the model in slot 2 so its property changes reach onFieldChange case 2,
        // replacing the earlier model's registration.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in every mask that reads the model, so swapping the model refreshes each
            // model-driven view and re-registers every LiveData slot.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Case
        // 2 is the view model; 0, 1 and 3–7 are the sort index, sort filter, keyword suggest,
        // keyword live, price filter, type name and time filter LiveData. Returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeSortLiveData((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeFirstTextLiveData((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModel((CustomerOrderVModel) object, fieldId);
            case 3:
                return onChangeThirdTextLiveData((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeFourthTextLiveData((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeSecondTextLiveData((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeFifthTextLiveData((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeSixthTextLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CustomerOrderVModel ViewModel, int fieldId) {
        // fieldId 0 marks the whole model, like a swap; the other ids each mark one text: 14
        // startCity, 17 endCity, 16 startPro, 27 endPro, 26 selectedType. Unknown ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFourthTextLiveData(MutableLiveData<String> liveData, int i) {
        // Each LiveData handler reacts only to fieldId 0 and sets its slot's bit; here slot 4,
        // keyword live, is bit 16.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeFifthTextLiveData(MutableLiveData<String> liveData, int i) {
        // Slot 6, type name, bit 64.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeSixthTextLiveData(MutableLiveData<String> liveData, int i) {
        // Slot 7, time filter, bit 128.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeSortLiveData(MutableLiveData<Integer> liveData, int i) {
        // Slot 0, sort index, bit 1.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFirstTextLiveData(MutableLiveData<String> liveData, int i) {
        // Slot 1, sort filter, bit 2.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSecondTextLiveData(MutableLiveData<String> liveData, int i) {
        // Slot 5, price filter, bit 32.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeThirdTextLiveData(MutableLiveData<String> liveData, int i) {
        // Slot 3, keyword suggest, bit 8.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flag;
        // Taking and clearing the bits under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CustomerOrderVModel ViewModel = this.viewModel;
        int sortButtonOneColor = 0;
        InputTextWatcher inputTextWatcher;
        String typeText;
        String timeFilterText;
        String endCity;
        String sortFilterText;
        String startPro;
        String selectedType;
        String keywordSuggestText;
        String keywordLiveText;
        String priceFilterText;
        String startCity;
        String endPro;
        int sortButtonTwoColor;
        // 0x3fff covers bits 0x1–0x2000; with none set no value is read and every local stays null
        // or 0.
        if ((0x3fffL & flag) != 0) {
            // Sort colors depend on the sort LiveData (0x1), a model swap (0x4) or a full rebind
            // (0x2000).
            long sortFlag = flag & 0x2005L;
            if (sortFlag != 0) {
                LiveData<Integer> sortIndexLiveData = ViewModel != null ? ViewModel.getSortIndex() : null;
                // Registering slot 0 on each pass follows the current model's LiveData; passing
                // null when there is no model drops the old observation.
                updateLiveDataRegistration(0, sortIndexLiveData);
                // safeUnbox turns a missing value into 0, so with no model or no value yet
                // sortButtonOne is drawn on and sortButtonTwo off.
                int sortIndex = ViewDataBinding.safeUnbox(sortIndexLiveData != null ? sortIndexLiveData.getValue() : null);
                boolean isSortIndexOne = sortIndex == 1;
                boolean isSortIndexZero = sortIndex == 0;
                if (sortFlag != 0) {
                    flag |= isSortIndexOne ? 131072 : 65536;
                }
                if ((flag & 0x2005L) != 0) {
                    flag |= isSortIndexZero ? 32768 : 16384;
                }
                // Example: sortIndex 1 gives sortButtonTwo but_sort_on and sortButtonOne
                // but_sort_off; a value other than 0 or 1 leaves both off.
                sortButtonTwoColor = isSortIndexOne
                        ? ViewDataBinding.getColorFromResource(this.sortButtonTwo, R.color.but_sort_on)
                        : ViewDataBinding.getColorFromResource(this.sortButtonTwo, R.color.but_sort_off);
                sortButtonOneColor = isSortIndexZero
                        ? ViewDataBinding.getColorFromResource(this.sortButtonOne, R.color.but_sort_on)
                        : ViewDataBinding.getColorFromResource(this.sortButtonOne, R.color.but_sort_off);
            } else {
                sortButtonTwoColor = 0;
            }
            if ((flag & 0x2006L) != 0) {
                LiveData<String> sortFilterLiveData = ViewModel != null ? ViewModel.getSortFilter() : null;
                updateLiveDataRegistration(1, sortFilterLiveData);
                sortFilterText = sortFilterLiveData != null ? sortFilterLiveData.getValue() : null;
            } else {
                sortFilterText = null;
            }
            // Plain property reads need no registration because the model is observed in slot 2;
            // mask 0x2404 is full rebind, property 16 (0x400) or model swap (0x4).
            startPro = (flag & 0x2404L) != 0 && ViewModel != null ? ViewModel.getStartPro() : null;
            endPro = (flag & 0x2804L) != 0 && ViewModel != null ? ViewModel.getEndPro() : null;
            selectedType = (flag & 0x3004L) != 0 && ViewModel != null ? ViewModel.getSelectedType() : null;
            if ((flag & 0x200cL) != 0) {
                LiveData<String> keywordSuggestLiveData = ViewModel != null ? ViewModel.getKeywordSuggest() : null;
                updateLiveDataRegistration(3, keywordSuggestLiveData);
                keywordSuggestText = keywordSuggestLiveData != null ? keywordSuggestLiveData.getValue() : null;
            } else {
                keywordSuggestText = null;
            }
            if ((flag & 0x2014L) != 0) {
                LiveData<String> keywordLiveData = ViewModel != null ? ViewModel.getKeywordLive() : null;
                updateLiveDataRegistration(4, keywordLiveData);
                keywordLiveText = keywordLiveData != null ? keywordLiveData.getValue() : null;
            } else {
                keywordLiveText = null;
            }
            if ((flag & 0x2024L) != 0) {
                LiveData<String> priceFilterLiveData = ViewModel != null ? ViewModel.getPriceFilter() : null;
                updateLiveDataRegistration(5, priceFilterLiveData);
                priceFilterText = priceFilterLiveData != null ? priceFilterLiveData.getValue() : null;
            } else {
                priceFilterText = null;
            }
            startCity = (flag & 0x2104L) != 0 && ViewModel != null ? ViewModel.getStartCity() : null;
            if ((flag & 0x2044L) != 0) {
                LiveData<String> typeNameLiveData = ViewModel != null ? ViewModel.getTypeName() : null;
                updateLiveDataRegistration(6, typeNameLiveData);
                typeText = typeNameLiveData != null ? typeNameLiveData.getValue() : null;
            } else {
                typeText = null;
            }
            endCity = (flag & 0x2204L) != 0 && ViewModel != null ? ViewModel.getEndCity() : null;
            if ((flag & 0x2084L) != 0) {
                LiveData<String> timeFilterLiveData = ViewModel != null ? ViewModel.getTimeFilter() : null;
                updateLiveDataRegistration(7, timeFilterLiveData);
                timeFilterText = timeFilterLiveData != null ? timeFilterLiveData.getValue() : null;
            } else {
                timeFilterText = null;
            }
            // The watcher is read again only on a model swap or full rebind; no property id
            // dirties it on its own.
            inputTextWatcher = (flag & 0x2004L) != 0 && ViewModel != null ? ViewModel.getTextWatcher() : null;
        } else {
            sortButtonTwoColor = 0;
            inputTextWatcher = null;
            typeText = null;
            timeFilterText = null;
            endCity = null;
            sortFilterText = null;
            startPro = null;
            selectedType = null;
            keywordSuggestText = null;
            keywordLiveText = null;
            priceFilterText = null;
            startCity = null;
            endPro = null;
        }
        if ((flag & 0x2044L) != 0) {
            TextViewBindingAdapter.setText(this.roundButton1, typeText);
        }
        // Runs only on a full rebind: wires the three clicks by position and adds the inverse
        // listeners that push typed text back into the model.
        if ((flag & 8192) != 0) {
            this.roundButton1.setOnClickListener(this.sortClickListener);
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.firstInputListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.secondInputListener);
            this.sortButtonOne.setOnClickListener(this.sortClickListenerTwo);
            this.sortButtonTwo.setOnClickListener(this.searchClickListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.thirdInputListener);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.fourthInputListener);
            TextViewBindingAdapter.setTextWatcher(this.fifthInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.fifthInputListener);
        }
        if ((flag & 0x2006L) != 0) {
            TextViewBindingAdapter.setText(this.butChoseSort, sortFilterText);
        }
        if ((flag & 0x2024L) != 0) {
            TextViewBindingAdapter.setText(this.butOutTimeEnd, priceFilterText);
        }
        if ((flag & 0x200cL) != 0) {
            TextViewBindingAdapter.setText(this.butSearchIn, keywordSuggestText);
        }
        if ((flag & 0x2084L) != 0) {
            TextViewBindingAdapter.setText(this.butOutTimeStart, timeFilterText);
        }
        if ((flag & 0x2014L) != 0) {
            TextViewBindingAdapter.setText(this.butSearchOut, keywordLiveText);
        }
        if ((flag & 0x2104L) != 0) {
            // Writing startCity fires searchEdit's inverse listener, which writes the same text
            // back; TextViewBindingAdapter.setText skips unchanged text, which stops this round
            // trip from repeating.
            TextViewBindingAdapter.setText(this.searchEdit, startCity);
        }
        // The model's single watcher goes on all five inputs when the model's watcher changes,
        // replacing the previously attached one.
        if ((flag & 0x2004L) != 0 && inputTextWatcher != this.attachedTextWatcher) {
            // The check above compares by identity, so the same watcher is never removed and added
            // again; the old one comes off all five inputs first, or both would fire on each edit.
            if (this.attachedTextWatcher != null) {
                this.searchEdit.removeTextChangedListener(this.attachedTextWatcher);
                this.secondInput.removeTextChangedListener(this.attachedTextWatcher);
                this.thirdInput.removeTextChangedListener(this.attachedTextWatcher);
                this.fourthInput.removeTextChangedListener(this.attachedTextWatcher);
                this.fifthInput.removeTextChangedListener(this.attachedTextWatcher);
            }
            if (inputTextWatcher != null) {
                this.searchEdit.addTextChangedListener(inputTextWatcher);
                this.secondInput.addTextChangedListener(inputTextWatcher);
                this.thirdInput.addTextChangedListener(inputTextWatcher);
                this.fourthInput.addTextChangedListener(inputTextWatcher);
                this.fifthInput.addTextChangedListener(inputTextWatcher);
            }
            // Kept even when null so a later model's watcher starts with nothing to remove.
            this.attachedTextWatcher = inputTextWatcher;
        }
        if ((flag & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, selectedType);
        }
        if ((flag & 0x2005L) != 0) {
            // Both colors come from the same sort index, so the two buttons are always painted in
            // the same pass.
            RoundButtonBindings.setFillColor(this.sortButtonOne, sortButtonOneColor);
            RoundButtonBindings.setFillColor(this.sortButtonTwo, sortButtonTwoColor);
        }
        if ((flag & 0x2204L) != 0) {
            TextViewBindingAdapter.setText(this.thirdInput, endCity);
        }
        if ((flag & 0x2404L) != 0) {
            TextViewBindingAdapter.setText(this.fourthInput, startPro);
        }
        if ((flag & 0x2804L) != 0) {
            TextViewBindingAdapter.setText(this.fifthInput, endPro);
        }
    }
}
