/*
 * Binds one driver-order row to an OrderList and a DriverOrderListVModel handler. executeBindings
 * turns the order's fields into display strings and sets the visibility of the state text, status
 * icon and arrow from the order state. Only order changes and full invalidation touch the views.
 * Clicks on the row and on the arrow go through PositionClickListener ids 1 and 2 to onItemClick,
 * which opens the order details or deletes the order at the bound position through the handler.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.model.OrderList;
import com.tellelia.trailertiger.viewmodel.DriverOrderListVModel;

public class ItemDriverOrderBindingImpl extends ItemDriverOrderBinding implements PositionClickListener.PositionClickCallback {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private final LinearLayout rootLayout;
   private final TextView startTimeText;
   private final TextView orderStateText;
   private final ImageView arrowIcon;
   private final TextView startCityText;
   private final TextView startProvinceText;
   private final TextView mileageText;
   private final TextView endCityText;
   private final TextView endProvinceText;
   private final TextView driverFeeText;
   private final TextView carTypeText;
   private final TextView remarkText;
   private final ImageView statusIcon;
   private final TextView orderNumberText;
   private final View.OnClickListener onDetailClickListener;
   private final View.OnClickListener onActionClickListener;
   /**
    * Bits are 1 for a handler set or changed, 2 for an order set, 4 for a position set and 8 for a
    * full invalidation. The field is guarded by this.
    */
   private long dirtyFlags;

   public ItemDriverOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
   }

   private ItemDriverOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // There is one observed field: local id 0, the handler.
      super(bindingComponent, root, 1);
      this.dirtyFlags = -1L;
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.startTimeText = (TextView)bindings[1];
      this.startTimeText.setTag((Object)null);
      // Views are read by array index, not in declaration order.
      this.carTypeText = (TextView)bindings[10];
      this.carTypeText.setTag((Object)null);
      this.remarkText = (TextView)bindings[11];
      this.remarkText.setTag((Object)null);
      this.statusIcon = (ImageView)bindings[12];
      this.statusIcon.setTag((Object)null);
      this.orderNumberText = (TextView)bindings[13];
      this.orderNumberText.setTag((Object)null);
      this.orderStateText = (TextView)bindings[2];
      this.orderStateText.setTag((Object)null);
      this.arrowIcon = (ImageView)bindings[3];
      this.arrowIcon.setTag((Object)null);
      this.startCityText = (TextView)bindings[4];
      this.startCityText.setTag((Object)null);
      this.startProvinceText = (TextView)bindings[5];
      this.startProvinceText.setTag((Object)null);
      this.mileageText = (TextView)bindings[6];
      this.mileageText.setTag((Object)null);
      this.endCityText = (TextView)bindings[7];
      this.endCityText.setTag((Object)null);
      this.endProvinceText = (TextView)bindings[8];
      this.endProvinceText.setTag((Object)null);
      this.driverFeeText = (TextView)bindings[9];
      this.driverFeeText.setTag((Object)null);
      this.setRootTag(root);
      // Row clicks use id 1 to open details, and arrow clicks use id 2 to delete. executeBindings
      // attaches them to their views.
      this.onDetailClickListener = new PositionClickListener(this, 1);
      this.onActionClickListener = new PositionClickListener(this, 2);
      // Replaces the -1 above with bit 8 alone, so the first pass attaches the listeners and fills
      // every view.
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Variable id 13 is the order, 25 the position and 35 the handler; any other id returns
      // false.
      boolean variableSet = true;
      if (13 == variableId) {
         this.setOrder((OrderList)variable);
      } else if (25 == variableId) {
         this.setPosition((Integer)variable);
      } else if (35 == variableId) {
         this.setHandler((DriverOrderListVModel)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public void invalidateAll() {
      // The assignment drops other pending bits, but bit 8 alone satisfies both masks in
      // executeBindings.
      synchronized(this){ this.dirtyFlags = 8L; }
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this){ return this.dirtyFlags != 0L; }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            return this.onChangeViewModel((DriverOrderListVModel)object, fieldId);
         default:
            return false;
      }
   }

   private boolean onChangeViewModel(DriverOrderListVModel DriverOrderListVModel, int fieldId) {
      boolean result = true;
      // Only fieldId 0, a change of the whole handler, marks bit 1.
      if (fieldId != 0) {
         result = false;
      } else {
         synchronized(this){ this.dirtyFlags |= 1L; }
      }

      return result;
   }

   @Override
   public void setOrder(OrderList order) {
      this.order = order;
      synchronized(this){ this.dirtyFlags |= 2L; }
      this.notifyPropertyChanged(13);
      super.requestRebind();
   }

   @Override
   public void setPosition(Integer position) {
      // Bit 4 lies outside masks 8 and 10, so a new position updates no view; the position is read
      // only when the arrow is clicked.
      this.position = position;
      synchronized(this){ this.dirtyFlags |= 4L; }
      this.notifyPropertyChanged(25);
      super.requestRebind();
   }

   @Override
   public void setHandler(DriverOrderListVModel viewModel) {
      // Moves observation of the handler to local id 0. The bit 1 set below also reaches no view,
      // since the handler is used only by clicks.
      this.updateRegistration(0, viewModel);
      this.viewModel = viewModel;
      synchronized(this){ this.dirtyFlags |= 1L; }
      this.notifyPropertyChanged(35);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Takes a snapshot of the flags and clears them under the lock, so changes made during this
      // pass are kept for the next one.
      synchronized(this){ dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0L; }
      OrderList order = this.order;
      int orderStateVisibility = 0;
      int statusIconVisibility = 0;
      String mileageTextandroidStringKm = null;
      String endCityTextAndroidTextAttrChanged = null;
      String endProvinceTextAndroidTextAttrChanged = null;
      String driverFeeTextAndroidStringYenDriverFee = null;
      String startProvinceTextAndroidTextAttrChanged = null;
      String orderStateTextAndroidTextAttrChanged = null;
      String startCityTextAndroidTextAttrChanged = null;
      String orderNumberTextAndroidStringOrdersnSn = null;
      String startTimeTextAndroidTextAttrChanged = null;
      String carTypeTextAndroidTextAttrChanged = null;
      String remarkTextAndroidTextAttrChanged = null;
      boolean orderOrderStateA64 = false;
      // Mask 10 is bit 2 or bit 8, so a new order or a full invalidation rebuilds every text.
      if ((10L & dirtyFlags) != 0L) {
         int orderOrderStateA100;
         String driverFeeText;
         String typeName;
         String startDate;
         String startTime;
         String orderSn;
         String carTypeAndroidStringUnderlineOrderCarType;
         if (order != null) {
            orderOrderStateA100 = order.getOrder_state();
            mileageTextandroidStringKm = order.getMileage();
            driverFeeText = order.getDriver_fee();
            typeName = order.getType_name();
            startDate = order.getStart_date();
            endCityTextAndroidTextAttrChanged = order.getEnd_city_name();
            carTypeAndroidStringUnderlineOrderCarType = order.getCar_type();
            remarkTextAndroidTextAttrChanged = order.getConsignor_remark();
            startCityTextAndroidTextAttrChanged = order.getStart_city_name();
            startProvinceTextAndroidTextAttrChanged = order.getStart_province();
            orderSn = order.getSn();
            endProvinceTextAndroidTextAttrChanged = order.getEnd_province();
            startTime = order.getStart_time();
            orderStateTextAndroidTextAttrChanged = order.getOrder_state_cn();
         } else {
            driverFeeText = null;
            orderSn = null;
            orderStateTextAndroidTextAttrChanged = null;
            startProvinceTextAndroidTextAttrChanged = null;
            startCityTextAndroidTextAttrChanged = null;
            mileageTextandroidStringKm = null;
            endCityTextAndroidTextAttrChanged = null;
            endProvinceTextAndroidTextAttrChanged = null;
            remarkTextAndroidTextAttrChanged = null;
            startTime = null;
            typeName = null;
            startDate = null;
            carTypeAndroidStringUnderlineOrderCarType = null;
            orderOrderStateA100 = 0;
         }

         orderOrderStateA64 = orderOrderStateA100 == 100;
         // Concatenation with null gives the text "null", so a null mileage shows "nullkm"; the
         // other derived strings behave the same way.
         mileageTextandroidStringKm = mileageTextandroidStringKm + "km";
         typeName = typeName + "-";
         startDate = startDate + " ";
         // The sn gets a fixed label prefix; a null order gives the label followed by "null".
         orderNumberTextAndroidStringOrdersnSn = "订单号:" + orderSn;
         if ((10L & dirtyFlags) != 0L) {
            if (orderOrderStateA64) {
               dirtyFlags |= 32L;
               dirtyFlags |= 128L;
            } else {
               dirtyFlags |= 16L;
               dirtyFlags |= 64L;
            }
         }

         // state 100 shows the icons and hides the state text
         orderStateVisibility = orderOrderStateA64 ? 0 : 8;
         // 0 and 8 are View.VISIBLE and View.GONE. For any state other than 100, such as 50, the
         // state text becomes visible, while the status icon and the arrow are gone, and with the
         // arrow its delete click.
         statusIconVisibility = orderOrderStateA64 ? 8 : 0;
         // Worked example: type name A and car type B give "A-B", start date D and start time T
         // give "D T", and a fee of 30 gives "¥30".
         carTypeTextAndroidTextAttrChanged = typeName + carTypeAndroidStringUnderlineOrderCarType;
         startTimeTextAndroidTextAttrChanged = startDate + startTime;
         driverFeeTextAndroidStringYenDriverFee = "¥" + driverFeeText;
      }

      // Bit 8 comes only from invalidateAll, so the listeners are attached on a full invalidation,
      // not when the order or handler changes.
      if ((8L & dirtyFlags) != 0L) {
         this.rootLayout.setOnClickListener(this.onDetailClickListener);
         this.arrowIcon.setOnClickListener(this.onActionClickListener);
      }

      if ((10L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.startTimeText, startTimeTextAndroidTextAttrChanged);
         TextViewBindingAdapter.setText(this.carTypeText, carTypeTextAndroidTextAttrChanged);
         TextViewBindingAdapter.setText(this.remarkText, remarkTextAndroidTextAttrChanged);
         // statusIcon and arrowIcon both use orderStateVisibility, and orderStateText uses
         // statusIconVisibility, so the text is always shown when the icons are hidden and hidden
         // when they are shown.
         this.statusIcon.setVisibility(orderStateVisibility);
         TextViewBindingAdapter.setText(this.orderNumberText, orderNumberTextAndroidStringOrdersnSn);
         TextViewBindingAdapter.setText(this.orderStateText, orderStateTextAndroidTextAttrChanged);
         this.orderStateText.setVisibility(statusIconVisibility);
         this.arrowIcon.setVisibility(orderStateVisibility);
         TextViewBindingAdapter.setText(this.startCityText, startCityTextAndroidTextAttrChanged);
         TextViewBindingAdapter.setText(this.startProvinceText, startProvinceTextAndroidTextAttrChanged);
         TextViewBindingAdapter.setText(this.mileageText, mileageTextandroidStringKm);
         TextViewBindingAdapter.setText(this.endCityText, endCityTextAndroidTextAttrChanged);
         TextViewBindingAdapter.setText(this.endProvinceText, endProvinceTextAndroidTextAttrChanged);
         TextViewBindingAdapter.setText(this.driverFeeText, driverFeeTextAndroidStringYenDriverFee);
      }

   }

   @Override
   public final void onItemClick(int position, View view) {
      OrderList order;
      boolean viewModelJavaLangObjectNull;
      DriverOrderListVModel viewModel;
      switch (position) {
         case 1:
            viewModel = this.viewModel;
            order = this.order;
            viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
               viewModel.openOrderDetails(order);
            }
            break;
         case 2:
            viewModel = this.viewModel;
            order = this.order;
            Integer positionX = this.position;
            viewModelJavaLangObjectNull = viewModel != null;
            boolean orderNameX = order != null;
            viewModelJavaLangObjectNull = viewModelJavaLangObjectNull && orderNameX;
            if (viewModelJavaLangObjectNull) {
               // Passes the bound position as it is, which is still null if setPosition was never
               // called.
               viewModel.deleteOrder(order.getOrder_id(), positionX);
            }
      }

   }

   static {
      sViewsWithIds = null;
   }
}
