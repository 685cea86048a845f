/*
 * Driver order screen that pages between two order-tab fragments and keeps a side drawer of search
 * filters. Tapping the two tab buttons or swiping moves the ViewPager, and its page listener
 * stores the page in index and restyles the buttons. Filter controls write into the shared
 * CustomerOrderVModel, switch the title bar's right label to the highlight color and set
 * filterActive. The search actions pack the view model's fields into a SearchBean and post it on
 * RxBus as SEARCH_REFRESH. Area picks come back through onActivityResult, where the type field set
 * before launch decides which fields get filled.
 */
package com.tellelia.trailertiger.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.adapter.FragmentListAdapter;
import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.binding2.ActivityDriverOrderBinding;
import com.tellelia.trailertiger.callback.StringCallback;
import com.tellelia.trailertiger.callback.TwoStringCallback;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.fragment.OwnerOrderTabFragment;
import com.tellelia.trailertiger.fragment.ReceiveOrderTabFragment;
import com.tellelia.trailertiger.model.SelectData;
import com.tellelia.trailertiger.model.bean.SearchBean;
import com.tellelia.trailertiger.utils.DatePickerHelper;
import com.tellelia.trailertiger.utils.SelectDialogHelper;
import com.tellelia.trailertiger.viewmodel.CustomerOrderVModel;
import com.torverio.base.navigation.ActivityNavigator;
import com.torverio.base.navigation.DimenUtils;
import com.torverio.base.widget.TitleBar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DriverOrderActivity extends BaseActivity<CustomerOrderVModel, ActivityDriverOrderBinding> {
	/**
	 * Current pager page, written only by the page listener. The sort dialog reads it to choose
	 * the price key.
	 */
	private int index;
	
	private FragmentListAdapter adapter;
	/**
	 * Which area button opened the picker: 1 for butSearchOut, 2 for butSearchIn, 0 before either
	 * is tapped. onActivityResult treats any value other than 1 the same as 2.
	 */
	private int type;
	  /**
	   * Starts as an empty array so getList never returns null before initViewPager replaces it.
	   */
	  private Fragment[] list=new Fragment[0];
	
	/**
	 * Tab 0 highlights btnMore and turns btnOrder off. Tab 1 does the reverse with the right-hand
	 * drawables. Any other value leaves both buttons as they are. Only the page listener calls
	 * this, so the buttons keep their initial look until the first page change.
	 */
	private final void updateTabStyle(int tab){
		if(tab==0){
			getBinding().btnMore.setTextColor(Color.parseColor("#FCA100"));
			getBinding().btnOrder.setTextColor(Color.parseColor("#ffffff"));
			getBinding().btnMore.setBackgroundResource(com.tellelia.trailertiger.R.drawable.bg_chose_on);
			getBinding().btnOrder.setBackgroundResource(com.tellelia.trailertiger.R.drawable.bg_chose_off);
		}else if(tab==1){
			getBinding().btnMore.setTextColor(Color.parseColor("#ffffff"));
			getBinding().btnOrder.setTextColor(Color.parseColor("#FCA100"));
			getBinding().btnMore.setBackgroundResource(com.tellelia.trailertiger.R.drawable.bg_chose_right_off);
			getBinding().btnOrder.setBackgroundResource(com.tellelia.trailertiger.R.drawable.bg_chose_right_on);
		}
	}
	
	private final void initViewPager(){
		// Page 0 is ReceiveOrderTabFragment and page 1 is OwnerOrderTabFragment. The button
		// indices below and the index check in the sort dialog rely on this order.
		list =new  Fragment[]{new ReceiveOrderTabFragment() ,new OwnerOrderTabFragment() };
		
		adapter  = new FragmentListAdapter(getSupportFragmentManager(), ArraysKt.toList(list));
		// A limit of 2 covers both pages, so neither fragment is torn down while the other is
		// shown.
		getBinding().viewPager.setOffscreenPageLimit(2);
		getBinding().viewPager.setAdapter(adapter);
		getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageScrollStateChanged(int p0) {
			
			}
			
			@Override
			public void onPageScrolled(int p0, float p1, int p2) {
			
			}
			
			@Override
			public void onPageSelected(int position) {
				// Button taps also arrive here, because setCurrentItem to a different page fires
				// onPageSelected. This keeps index and the button style in step for both swipes
				// and taps.
				setIndex(position);
				updateTabStyle(position);
			}
		});
		getBinding().btnMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				getBinding().viewPager.setCurrentItem(0);
			}
		});
		getBinding().btnOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				getBinding().viewPager.setCurrentItem(1);
			}
		});
	}
	
	/**
	 * Sizes the tv spacer to the status bar height and makes it visible, on KITKAT and later only.
	 * On older versions the spacer keeps its layout settings.
	 */
	private final void applyStatusBarPadding(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int statusBarHeight = DimenUtils.getStatusBarHeight();
			ViewGroup.LayoutParams params = getBinding().tv.getLayoutParams();
			params.height = statusBarHeight;
			TextView textView = getBinding().tv;
			Intrinsics.checkNotNullExpressionValue(textView, "binding.tv");
			textView.setLayoutParams(params);
			TextView textView2 = getBinding().tv;
			Intrinsics.checkNotNullExpressionValue(textView2, "binding.tv");
			textView2.setVisibility(View.VISIBLE);
		}
	}
	
	public final int getIndex(){
		return index;
	}
	
	public final Fragment[] getList(){
		return list;
	}
	/**
	 * RxBus handler for GET_ORDER. It returns early when context() is null. When getFlag() is
	 * true, it sets the app badge to 1, adds the order id to App's shared orders collection, sets
	 * orderCount to that collection's size and attaches the floating window to this activity.
	 */
	@Subscribe(tags = @Tag("GET_ORDER"))
	public final void  getOrder(@NotNull String order_id){
		Intrinsics.checkNotNullParameter(order_id,"order_id");
		if (context() == null) {
			return;
		}
		Log. e ("-dev-","flag=: "+getFlag() );
		if (getFlag()){
			App.Companion companion=App.Companion;
			companion.setBadge(1);
			companion.getOrders().add(order_id);
			companion.setOrderCount(companion.getOrders().size());
			FloatWindowManager.attach(this);
		}
	}
	
	public final int getType(){
		return type;
	}
	 
	/**
	 * Order matters here. super.init runs first, then the title bar's right label becomes the
	 * dark-grey filter text and is passed to the view model as its filter view (null when there is
	 * no title bar or label). Only after that are the spacer and the pager set up.
	 */
	@Override
	protected void init(@Nullable Bundle save) {
		super.init(save);
		TitleBar titleBar=titleBar();
		 
		if (titleBar!=null&&titleBar.getTvRight()!=null){
			titleBar.getTvRight().setText("筛选");
		}
		if (titleBar!=null&&titleBar.getTvRight()!=null){
			titleBar.getTvRight().setTextColor(Color.parseColor("#28292A"));
		}
		getVm().setFilterView(titleBar!=null?titleBar.getTvRight():null);
		applyStatusBarPadding();
		initViewPager();
	}
	@Override
	public void listeners() {
		super.listeners();
		getBinding().imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				finish();
			}
		});
		 TextView tvScreen = getBinding().tvScreen;
		Intrinsics.checkNotNullExpressionValue(tvScreen, "binding.tvScreen");
		// Opens the filter drawer on layoutOrderInfo. Every handler in this method is registered
		// through QMUI's onClick with a 200 ms interval.
		ViewKtKt.onClick(tvScreen, 200L, new Function1<View, Unit>() {
			@Override
			public Unit invoke(@NotNull View view) {
				Intrinsics.checkNotNullParameter(view,"it");
				getBinding().drawerLayout.openDrawer(getBinding().layoutOrderInfo);
				return Unit.INSTANCE;
			}
		});
		QMUIRoundButton butSearchOut = getBinding().butSearchOut;
		Intrinsics.checkNotNullExpressionValue(butSearchOut, "binding.butSearchOut");
		ViewKtKt.onClick(butSearchOut, 200L, new Function1<View, Unit>() {
			@Override
			public Unit invoke(@NotNull View view) {
				Intrinsics.checkNotNullParameter(view,"it");
				// type must be set before launching, because onActivityResult reads it to route
				// the picked area.
				setType(1);
				Bundle b = new Bundle();
				b.putInt("chose", 0);
				b.putInt("choseType", 1);
				// Both area buttons send the same extras and request code 10087, so only the type
				// field tells their results apart.
				ActivityNavigator.startActivityForResultWithExtras(DriverOrderActivity.this, AreaSelectActivity.class, b, 10087);
				return Unit.INSTANCE;
			}
		});
		QMUIRoundButton butSearchIn = getBinding().butSearchIn;
		Intrinsics.checkNotNullExpressionValue(butSearchIn, "binding.butSearchIn");
		ViewKtKt.onClick(butSearchIn, 200L, new Function1<View, Unit>() {
			@Override
			public Unit invoke(@NotNull View view) {
				Intrinsics.checkNotNullParameter(view,"it");
				setType(2);
					Bundle b = new Bundle();
						b.putInt("chose", 0);
						b.putInt("choseType", 1);
						ActivityNavigator.startActivityForResultWithExtras(DriverOrderActivity.this, AreaSelectActivity.class, b, 10087);
				return Unit.INSTANCE;
			}
		});
		QMUIRoundButton butOutTimeStart = getBinding().butOutTimeStart;
		Intrinsics.checkNotNullExpressionValue(butOutTimeStart, "binding.butOutTimeStart");
		ViewKtKt.onClick(butOutTimeStart, 200L, new Function1<View, Unit>() {
			@Override
			public Unit invoke(@NotNull View view) {
				Intrinsics.checkNotNullParameter(view,"it");
				DatePickerHelper companion = DatePickerHelper.INSTANCE;
				companion.showDatePicker(context(), new StringCallback() {
					@Override
					public void onResult(String str) {
					// The start-time pick is stored in timeFilter.
					getVm().getTimeFilter().setValue(str);
								if (titleBar()!=null&&titleBar().getTvRight()!=null){
									titleBar().getTvRight().setTextColor(Color.parseColor("#F8722C"));
								}
					getVm().getFilterActive().setValue(Boolean.TRUE);
					}
				});
				return Unit.INSTANCE;
			}
		});
		QMUIRoundButton butOutTimeEnd = getBinding().butOutTimeEnd;
		Intrinsics.checkNotNullExpressionValue(butOutTimeEnd, "binding.butOutTimeEnd");
		ViewKtKt.onClick(butOutTimeEnd, 200L, new Function1<View, Unit>() {
			@Override
			public Unit invoke(@NotNull View view) {
				Intrinsics.checkNotNullParameter(view,"it");
				DatePickerHelper companion = DatePickerHelper.INSTANCE;
				companion.showDatePicker(context(), new StringCallback() {
					@Override
					public void onResult(String str) {
						// The end-time button stores its pick in priceFilter, and SearchBean later
						// carries that value in its price slot.
						getVm().getPriceFilter().setValue(str);
						if (titleBar()!=null&&titleBar().getTvRight()!=null){
							titleBar().getTvRight().setTextColor(Color.parseColor("#F8722C"));
						}
						getVm().getFilterActive().setValue(Boolean.TRUE);
					}
				});
				return Unit.INSTANCE;
			}
		});
		QMUIRoundButton butChoseSort = getBinding().butChoseSort;
		Intrinsics.checkNotNullExpressionValue(butChoseSort, "binding.butChoseSort");
		ViewKtKt.onClick(butChoseSort, 200L, new Function1<View, Unit>() {
			@Override
			public Unit invoke(@NotNull View view) {
				Intrinsics.checkNotNullParameter(view,"it");
				ArrayList<SelectData> list = new ArrayList<>();
				list.add(new SelectData("create_time", "发布时间"));
				// The price key depends on the page: total on page 1, driver_fee otherwise. For
				// example, with index 1 the dialog offers create_time, total and mileage.
				if (getIndex() == 1) {
					list.add(new SelectData("total", "价格"));
				} else {
					list.add(new SelectData("driver_fee", "价格"));
				}
				list.add(new SelectData("mileage", "里程数"));
				SelectDialogHelper companion = SelectDialogHelper.INSTANCE;
				companion.showSelectDialog(context(), list, new TwoStringCallback() {
					@Override
					public void onResult(String v1, String v2) {
						// v2 goes into sortFilter and v1 into orderType, which the search actions
						// later send in the SearchBean.
						getVm().getSortFilter().setValue(v2);
						getVm().setOrderType(String.valueOf(v1));
		if (titleBar()!=null&&titleBar().getTvRight()!=null){
			titleBar().getTvRight().setTextColor(Color.parseColor("#F8722C"));
		}
					getVm().getFilterActive().setValue(Boolean.TRUE);
					}
				});
				return Unit.INSTANCE;
			}
		});
		 TextView flClear = getBinding().flClear;
		Intrinsics.checkNotNullExpressionValue(flClear, "binding.flClear");
		ViewKtKt.onClick(flClear, 200L, new Function1<View, Unit>() {
			@Override
			public Unit invoke(@NotNull View view) {
				Intrinsics.checkNotNullParameter(view,"it");
				// Resetting is left to the view model; this handler does not touch the title label
				// color or the drawer.
				getVm().resetFilters();
				return Unit.INSTANCE;
			}
		});
		TextView flToSearch = getBinding().flToSearch;
		Intrinsics.checkNotNullExpressionValue(flToSearch, "binding.flToSearch");
		ViewKtKt.onClick(flToSearch, 200L, new Function1<View, Unit>() {
			@Override
			public Unit invoke(@NotNull View view) {
				Intrinsics.checkNotNullParameter(view,"it");
				// Snapshot of the view model's filter state at the moment of the tap. The argument
				// order must match SearchBean's constructor.
				SearchBean searchBean = new SearchBean(
						getVm().getKeyword(),
						getVm().getProOut(),
						getVm().getCityOut(),
						getVm().getCityIn(),
						getVm().getStartCity(),
						getVm().getTypeId(),
						getVm().getTimeFilter().getValue(),
						getVm().getPriceFilter().getValue(),
						getVm().getEndCity(),
						getVm().getStartPro(),
						getVm().getEndPro(),
						getVm().getSelectedType(),
						getVm().getOrderType(),
						String.valueOf(getVm().getSortIndex().getValue())
				);
				// Subscribers to SEARCH_REFRESH receive the bean, and then the drawer closes.
				RxBus.get().post("SEARCH_REFRESH",searchBean);
				getBinding().drawerLayout.closeDrawers();
				return Unit.INSTANCE;
			}
		});
		TextView tvSearch = getBinding().tvSearch;
		Intrinsics.checkNotNullExpressionValue(tvSearch, "binding.tvSearch");
		ViewKtKt.onClick(tvSearch, 200L, new Function1<View, Unit>() {
			@Override
			public Unit invoke(@NotNull View view) {
				Intrinsics.checkNotNullParameter(view,"it");
				// Builds the same bean and posts it the same way as flToSearch, so both controls
				// start an identical search.
				SearchBean searchBean = new SearchBean(
						getVm().getKeyword(),
						getVm().getProOut(),
						getVm().getCityOut(),
						getVm().getCityIn(),
						getVm().getStartCity(),
						getVm().getTypeId(),
						getVm().getTimeFilter().getValue(),
						getVm().getPriceFilter().getValue(),
						getVm().getEndCity(),
						getVm().getStartPro(),
						getVm().getEndPro(),
						getVm().getSelectedType(),
						getVm().getOrderType(),
						String.valueOf(getVm().getSortIndex().getValue())
				);
				RxBus.get().post("SEARCH_REFRESH", searchBean);
				getBinding().drawerLayout.closeDrawers();
				return Unit.INSTANCE;
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int result, @Nullable Intent data) {
		super.onActivityResult(requestCode, result, data);
		// Cancelled or other results are ignored.
		if (10087==requestCode&&result==RESULT_OK){
			// A RESULT_OK that arrives without an Intent throws here instead of continuing.
			Intrinsics.checkNotNull(data);
				Bundle bundle = data.getExtras();
				if (bundle!=null) {
					String cityname = bundle.getString("cityname");
					// Returned type 1 means the code goes into the city field. Any other value,
					// including 0 when the key is missing, sends it to keyword or proOut. This
					// local shadows the field; this.type below is the button that launched the
					// picker.
					int type = bundle.getInt("type");
					// For example, after butSearchOut (this.type 1) with a result type of 1,
					// cityOut gets the code and keyword is cleared. After butSearchIn with a
					// result type of 2, proOut gets the code and cityIn is cleared.
					if (this.type==1) {
						if(type==1){
							getVm().setCityOut(bundle.getString("city_code"));
							getVm().setKeyword("");
						} else{
							getVm().setCityOut("");
							getVm().setKeyword(bundle.getString("city_code"));
						}
						// The picked name feeds keywordLive for the Out side, and keywordSuggest
						// for the other side below.
						getVm().getKeywordLive().setValue(cityname);
					}else{
						if(type==1){
							getVm().setCityIn(bundle.getString("city_code"));
							getVm().setProOut("");
						} else{
							getVm().setProOut(bundle.getString("city_code"));
							getVm().setCityIn("");
						}
						getVm().getKeywordSuggest().setValue(cityname);
					}
					if (titleBar()!=null&&titleBar().getTvRight()!=null){
						titleBar().getTvRight().setTextColor(Color.parseColor("#F8722C"));
					}
					// Any successful pick highlights the title label and marks filters active, as
					// the other filter controls do.
					getVm().getFilterActive().setValue(Boolean.TRUE);

				}
		}
	}
	public final void setIndex(int i){
		index=i;
	}
	
	 
	/**
	 * Throws on null through the Kotlin intrinsic. Replacing the array does not change the
	 * adapter, which was built from a list copy in initViewPager.
	 */
	public final void setList(@NotNull Fragment[] list){
		Intrinsics.checkNotNullParameter(list,"<set-?>");
		this.list=list;
	}
	
	public final void setType(int i){
		type=i;
	}
	@Override
	public boolean isRxbus() {
		return true;
	}
	@Override
	protected Class<CustomerOrderVModel> vmClass() {
		return CustomerOrderVModel.class;
	}
	@Override
	protected ActivityDriverOrderBinding binding() {
		// The Kotlin intrinsic throws if inflate returns null.
		ActivityDriverOrderBinding x = ActivityDriverOrderBinding.inflate(getLayoutInflater());
		Intrinsics.checkNotNullExpressionValue(x, "ActivityDriverOrderBinding.inflate(layoutInflater)");
		return x;
	}
	
	@Override
	public String title() {
		return null;
	}
	
	@Override
	public boolean transluent() {
		return true;
	}
}
