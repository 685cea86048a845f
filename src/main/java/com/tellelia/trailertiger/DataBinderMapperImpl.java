/*
 * Maps layout ids to the binding objects built for their views, and runs the lookups back the
 * other way. A static SparseIntArray gives each of 95 R.layout values a dense number. The
 * single-view getDataBinder sends that number to one of two switch methods, split at 50, which
 * check the root view's tag text before constructing a binding. The View[] overload handles three
 * multi-root layouts. getLayoutId turns a tag string back into an R.layout value through a HashMap
 * built on first use. convertBrIdToString names the public int fields of BR by reflection, and
 * collectDependencies hands back three further mappers from other packages.
 */
package com.tellelia.trailertiger;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.tellelia.trailertiger.binding2.AboutUsBindingImpl;
import com.tellelia.trailertiger.binding2.ChangePasswordBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityOneloginBindingImpl;
import com.tellelia.trailertiger.binding2.ActivitySettingBindingImpl;
import com.tellelia.trailertiger.binding2.FragmentDriverOrderListBindingImpl;
import com.tellelia.trailertiger.binding2.CancelItemBindingImpl;
import com.tellelia.trailertiger.binding2.OrderSendBindingImpl;
import com.tellelia.trailertiger.binding2.ThreeImageBindingImpl;
import com.tellelia.trailertiger.binding2.AccountActivityBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityChosePlaceBindingImpl;
import com.tellelia.trailertiger.binding2.OpinionBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityStartdetailsBindingImpl;
import com.tellelia.trailertiger.binding2.FragmentHomeCustomBindingImpl;
import com.tellelia.trailertiger.binding2.VoucherBindingImpl;
import com.tellelia.trailertiger.binding2.MapAddressBindingImpl;
import com.tellelia.trailertiger.binding2.RoundButtonImageBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityConfirmVehicleBindingImpl;
import com.tellelia.trailertiger.binding2.OrderDetailsBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityTrackBindingImpl;
import com.tellelia.trailertiger.binding2.HomeDriverBindingImpl;
import com.tellelia.trailertiger.binding2.TypeGetBindingImpl;
import com.tellelia.trailertiger.binding2.CouponBindingImpl;
import com.tellelia.trailertiger.binding2.ThreeTextBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityAddVehicleBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityCouponBindingImpl;
import com.tellelia.trailertiger.binding2.PayBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityVehicleManageBindingImpl;
import com.tellelia.trailertiger.binding2.OrderListBindingImpl;
import com.tellelia.trailertiger.binding2.BaseBrandItemBindingImpl;
import com.tellelia.trailertiger.binding2.BaseMoneyItemBindingImpl;
import com.tellelia.trailertiger.binding2.BaseInputBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityAddressAddBindingImpl;
import com.tellelia.trailertiger.binding2.DriverCertificationBindingImpl;
import com.tellelia.trailertiger.binding2.PayWordBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityVehicleTypeBindingImpl;
import com.tellelia.trailertiger.binding2.OwnerImageBindingImpl;
import com.tellelia.trailertiger.binding2.TipsItemBindingImpl;
import com.tellelia.trailertiger.binding2.WayListBindingImpl;
import com.tellelia.trailertiger.binding2.AddressBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityDriverOrderBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityPersonalInfoBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityWaybillDetailsBindingImpl;
import com.tellelia.trailertiger.binding2.TimePickerBindingImpl;
import com.tellelia.trailertiger.binding2.CouponListBindingImpl;
import com.tellelia.trailertiger.binding2.ItemShareBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityAreaselectBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityErrorBindingImpl;
import com.tellelia.trailertiger.binding2.PlaceOrderBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityWebviewBindingImpl;
import com.tellelia.trailertiger.binding2.WheelTimeBindingImpl;
import com.tellelia.trailertiger.binding2.ItemCustomerOrderBindingImpl;
import com.tellelia.trailertiger.binding2.OtherImgBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityArticleDetailBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityForgetPasswordBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityBankBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityPublishPathBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityWithdrawalBindingImpl;
import com.tellelia.trailertiger.binding2.TimeSelectBindingImpl;
import com.tellelia.trailertiger.binding2.ItemDriverOrderBindingImpl;
import com.tellelia.trailertiger.binding2.CarTypeItemBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityBondBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityLoginBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityReceivedetailsBindingImpl;
import com.tellelia.trailertiger.binding2.ViewModelBindingImpl;
import com.tellelia.trailertiger.binding2.ItemAccountHeadBindingImpl;
import com.tellelia.trailertiger.binding2.ReceiveItemBindingImpl;
import com.tellelia.trailertiger.binding2.InfoListItemBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityCallServiceBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityMainBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityRechargeBindingImpl;
import com.tellelia.trailertiger.binding2.FragmentAccountBillBindingImpl;
import com.tellelia.trailertiger.binding2.AddressItemBindingImpl;
import com.tellelia.trailertiger.binding2.ItemHomeDriverBindingImpl;
import com.tellelia.trailertiger.binding2.SeriesItemBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityCarBrandBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityMsgBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityRegisterBindingImpl;
import com.tellelia.trailertiger.binding2.FragmentAddressBindingImpl;
import com.tellelia.trailertiger.binding2.ItemAreaBindingImpl;
import com.tellelia.trailertiger.binding2.ItemImageBindingImpl;
import com.tellelia.trailertiger.binding2.DialogWheelPickerBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityCarCondtionBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityMyOrderBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityReturnRouteBindingImpl;
import com.tellelia.trailertiger.binding2.FragmentCouponListBindingImpl;
import com.tellelia.trailertiger.binding2.AmountSummaryBindingImpl;
import com.tellelia.trailertiger.binding2.MsgItemBindingImpl;
import com.tellelia.trailertiger.binding2.TimeWheelBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityChangeMobileBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityMyWalletBindingImpl;
import com.tellelia.trailertiger.binding2.ActivityRouteInspectBindingImpl;
import com.tellelia.trailertiger.binding2.FragmentCustomerOrderListBindingImpl;
import com.tellelia.trailertiger.binding2.ItemDepositBindingImpl;
import com.tellelia.trailertiger.binding2.ItemAmountBindingImpl;
import com.tellelia.trailertiger.binding2.TimeLocationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every table is static, so all instances share the same lookups and
 * creating another instance costs only the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps an R.layout id to a dense number from 1 to 95, and the switch statements below branch
     * on that number. Zero is never stored, because the lookups in getDataBinder treat 0 as "absent".
     */
    private static final SparseIntArray layoutIds;

    /**
     * Keeping the map in a nested class means it is built only when getLayoutId first reads it, because Java
     * initialises a nested class on its first use. Neither getDataBinder touches this map.
     */
    private static class LayoutTagHolder {
        /**
         * Keys are the exact tag strings a bound root view carries, and values are R.layout
         * values. The 95 entries below pair one to one, and in the same order, with the 95 entries
         * of layoutIds.
         */
        static final HashMap<String, Integer> layoutTags = new HashMap<>(95);

        static {
            // Each key is "layout/", the layout name, then "_0", the same text the matching case
            // in createBindingGroupOne or createBindingGroupTwo compares against. For example,
            // getLayoutId("layout/activity_about_us_0") yields R.layout.activity_about_us, which
            // layoutIds then maps to 1.
            layoutTags.put("layout/activity_about_us_0", R.layout.activity_about_us);
            layoutTags.put("layout/activity_account_0", R.layout.activity_account);
            layoutTags.put("layout/activity_add_vehicle_0", R.layout.activity_add_vehicle);
            layoutTags.put("layout/activity_address_0", R.layout.activity_address);
            layoutTags.put("layout/activity_address_add_0", R.layout.activity_address_add);
            layoutTags.put("layout/activity_areaselect_0", R.layout.activity_areaselect);
            layoutTags.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
            layoutTags.put("layout/activity_bank_0", R.layout.activity_bank);
            layoutTags.put("layout/activity_bond_0", R.layout.activity_bond);
            layoutTags.put("layout/activity_call_service_0", R.layout.activity_call_service);
            layoutTags.put("layout/activity_car_brand_0", R.layout.activity_car_brand);
            layoutTags.put("layout/activity_car_condtion_0", R.layout.activity_car_condtion);
            layoutTags.put("layout/activity_change_mobile_0", R.layout.activity_change_mobile);
            layoutTags.put("layout/activity_change_password_0", R.layout.activity_change_password);
            layoutTags.put("layout/activity_chose_place_0", R.layout.activity_chose_place);
            layoutTags.put("layout/activity_confirm_vehicle_0", R.layout.activity_confirm_vehicle);
            layoutTags.put("layout/activity_coupon_0", R.layout.activity_coupon);
            layoutTags.put("layout/activity_driver_certification_0", R.layout.activity_driver_certification);
            layoutTags.put("layout/activity_driver_order_0", R.layout.activity_driver_order);
            layoutTags.put("layout/activity_error_0", R.layout.activity_error);
            layoutTags.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
            layoutTags.put("layout/activity_login_0", R.layout.activity_login);
            layoutTags.put("layout/activity_main_0", R.layout.activity_main);
            layoutTags.put("layout/activity_msg_0", R.layout.activity_msg);
            layoutTags.put("layout/activity_my_order_0", R.layout.activity_my_order);
            layoutTags.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
            layoutTags.put("layout/activity_onelogin_0", R.layout.activity_onelogin);
            layoutTags.put("layout/activity_opinion_0", R.layout.activity_opinion);
            layoutTags.put("layout/activity_order_details_0", R.layout.activity_order_details);
            layoutTags.put("layout/activity_pay_0", R.layout.activity_pay);
            layoutTags.put("layout/activity_pay_word_0", R.layout.activity_pay_word);
            layoutTags.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
            layoutTags.put("layout/activity_place_order_0", R.layout.activity_place_order);
            layoutTags.put("layout/activity_publish_path_0", R.layout.activity_publish_path);
            layoutTags.put("layout/activity_receivedetails_0", R.layout.activity_receivedetails);
            layoutTags.put("layout/activity_recharge_0", R.layout.activity_recharge);
            layoutTags.put("layout/activity_register_0", R.layout.activity_register);
            layoutTags.put("layout/activity_return_route_0", R.layout.activity_return_route);
            layoutTags.put("layout/activity_route_inspect_0", R.layout.activity_route_inspect);
            layoutTags.put("layout/activity_setting_0", R.layout.activity_setting);
            layoutTags.put("layout/activity_startdetails_0", R.layout.activity_startdetails);
            layoutTags.put("layout/activity_track_0", R.layout.activity_track);
            layoutTags.put("layout/activity_vehicle_manage_0", R.layout.activity_vehicle_manage);
            layoutTags.put("layout/activity_vehicle_type_0", R.layout.activity_vehicle_type);
            layoutTags.put("layout/activity_waybill_details_0", R.layout.activity_waybill_details);
            layoutTags.put("layout/activity_webview_0", R.layout.activity_webview);
            layoutTags.put("layout/activity_withdrawal_0", R.layout.activity_withdrawal);
            // The table links tag text to layouts only and says nothing about the binding class:
            // this layout, number 48, is bound with ViewModelBindingImpl in createBindingGroupOne.
            layoutTags.put("layout/fragment_account_analysis_0", R.layout.fragment_account_analysis);
            layoutTags.put("layout/fragment_account_bill_0", R.layout.fragment_account_bill);
            layoutTags.put("layout/fragment_address_0", R.layout.fragment_address);
            layoutTags.put("layout/fragment_coupon_list_0", R.layout.fragment_coupon_list);
            layoutTags.put("layout/fragment_customer_order_list_0", R.layout.fragment_customer_order_list);
            layoutTags.put("layout/fragment_driver_order_list_0", R.layout.fragment_driver_order_list);
            layoutTags.put("layout/fragment_home_custom_0", R.layout.fragment_home_custom);
            layoutTags.put("layout/fragment_home_driver_0", R.layout.fragment_home_driver);
            layoutTags.put("layout/fragment_my_receive_0", R.layout.fragment_my_receive);
            layoutTags.put("layout/fragment_ownerimg_0", R.layout.fragment_ownerimg);
            layoutTags.put("layout/fragment_time_left_0", R.layout.fragment_time_left);
            layoutTags.put("layout/fragment_time_right_0", R.layout.fragment_time_right);
            layoutTags.put("layout/fragment_time_right_to_0", R.layout.fragment_time_right_to);
            layoutTags.put("layout/item_account_head_0", R.layout.item_account_head);
            layoutTags.put("layout/item_address_0", R.layout.item_address);
            layoutTags.put("layout/item_areaselect_0", R.layout.item_areaselect);
            layoutTags.put("layout/item_bill_0", R.layout.item_bill);
            layoutTags.put("layout/item_bond_0", R.layout.item_bond);
            layoutTags.put("layout/item_cancle_to_0", R.layout.item_cancle_to);
            layoutTags.put("layout/item_car_0", R.layout.item_car);
            layoutTags.put("layout/item_car_add_0", R.layout.item_car_add);
            layoutTags.put("layout/item_car_brand_0", R.layout.item_car_brand);
            layoutTags.put("layout/item_content_0", R.layout.item_content);
            layoutTags.put("layout/item_coupon_0", R.layout.item_coupon);
            layoutTags.put("layout/item_customer_order_0", R.layout.item_customer_order);
            layoutTags.put("layout/item_driver_order_0", R.layout.item_driver_order);
            layoutTags.put("layout/item_enterinfo_0", R.layout.item_enterinfo);
            layoutTags.put("layout/item_home_driver_0", R.layout.item_home_driver);
            layoutTags.put("layout/item_model_0", R.layout.item_model);
            layoutTags.put("layout/item_msg_0", R.layout.item_msg);
            layoutTags.put("layout/item_my_wallet_0", R.layout.item_my_wallet);
            layoutTags.put("layout/item_peopleinfo_0", R.layout.item_peopleinfo);
            layoutTags.put("layout/item_place_0", R.layout.item_place);
            layoutTags.put("layout/item_post_0", R.layout.item_post);
            layoutTags.put("layout/item_recharge_0", R.layout.item_recharge);
            layoutTags.put("layout/item_return_route_0", R.layout.item_return_route);
            layoutTags.put("layout/item_share_0", R.layout.item_share);
            layoutTags.put("layout/item_start_add_0", R.layout.item_start_add);
            layoutTags.put("layout/item_type_0", R.layout.item_type);
            layoutTags.put("layout/item_vehicle_manage_0", R.layout.item_vehicle_manage);
            layoutTags.put("layout/item_vehicle_type_0", R.layout.item_vehicle_type);
            layoutTags.put("layout/time_day_0", R.layout.time_day);
            layoutTags.put("layout/time_day_and_hour_0", R.layout.time_day_and_hour);
            layoutTags.put("layout/time_location_0", R.layout.time_location);
            // Three of the four widget_ layouts, bottom bar, guide and policy, are the only
            // layouts the View[] overload of getDataBinder can build.
            layoutTags.put("layout/widget_bottom_bar_0", R.layout.widget_bottom_bar);
            layoutTags.put("layout/widget_guide_0", R.layout.widget_guide);
            layoutTags.put("layout/widget_policy_0", R.layout.widget_policy);
            // HashMap.put replaces an earlier value for an equal key, so a repeated key would
            // leave only the later entry. Each of the 95 keys shown here is distinct.
            layoutTags.put("layout/widget_search_0", R.layout.widget_search);
        }
    }

    static {
        // Filled in the class's static initialiser, so the table is complete before any method of
        // this class can read it. The initial capacity of 95 equals the number of puts, so the
        // array never has to grow.
        layoutIds = new SparseIntArray(95);
        // The dense numbers follow the same order as the layoutTags entries. Each must equal the
        // case label that checks the same layout's tag in the create methods and the View[]
        // switch. If a layout were given another layout's number, its view would reach that other
        // case, fail the tag comparison and throw IllegalArgumentException.
        layoutIds.put(R.layout.activity_about_us, 1);
        layoutIds.put(R.layout.activity_account, 2);
        layoutIds.put(R.layout.activity_add_vehicle, 3);
        layoutIds.put(R.layout.activity_address, 4);
        layoutIds.put(R.layout.activity_address_add, 5);
        layoutIds.put(R.layout.activity_areaselect, 6);
        layoutIds.put(R.layout.activity_article_detail, 7);
        layoutIds.put(R.layout.activity_bank, 8);
        layoutIds.put(R.layout.activity_bond, 9);
        layoutIds.put(R.layout.activity_call_service, 10);
        layoutIds.put(R.layout.activity_car_brand, 11);
        layoutIds.put(R.layout.activity_car_condtion, 12);
        layoutIds.put(R.layout.activity_change_mobile, 13);
        layoutIds.put(R.layout.activity_change_password, 14);
        layoutIds.put(R.layout.activity_chose_place, 15);
        layoutIds.put(R.layout.activity_confirm_vehicle, 16);
        layoutIds.put(R.layout.activity_coupon, 17);
        layoutIds.put(R.layout.activity_driver_certification, 18);
        layoutIds.put(R.layout.activity_driver_order, 19);
        layoutIds.put(R.layout.activity_error, 20);
        layoutIds.put(R.layout.activity_forget_password, 21);
        layoutIds.put(R.layout.activity_login, 22);
        // activity_main gets 23, so getDataBinder computes (23 - 1) / 50 = 0 and creates it in
        // createBindingGroupOne under case 23.
        layoutIds.put(R.layout.activity_main, 23);
        layoutIds.put(R.layout.activity_msg, 24);
        layoutIds.put(R.layout.activity_my_order, 25);
        layoutIds.put(R.layout.activity_my_wallet, 26);
        layoutIds.put(R.layout.activity_onelogin, 27);
        layoutIds.put(R.layout.activity_opinion, 28);
        layoutIds.put(R.layout.activity_order_details, 29);
        layoutIds.put(R.layout.activity_pay, 30);
        layoutIds.put(R.layout.activity_pay_word, 31);
        layoutIds.put(R.layout.activity_personal_info, 32);
        layoutIds.put(R.layout.activity_place_order, 33);
        layoutIds.put(R.layout.activity_publish_path, 34);
        layoutIds.put(R.layout.activity_receivedetails, 35);
        layoutIds.put(R.layout.activity_recharge, 36);
        layoutIds.put(R.layout.activity_register, 37);
        layoutIds.put(R.layout.activity_return_route, 38);
        layoutIds.put(R.layout.activity_route_inspect, 39);
        layoutIds.put(R.layout.activity_setting, 40);
        layoutIds.put(R.layout.activity_startdetails, 41);
        layoutIds.put(R.layout.activity_track, 42);
        layoutIds.put(R.layout.activity_vehicle_manage, 43);
        layoutIds.put(R.layout.activity_vehicle_type, 44);
        layoutIds.put(R.layout.activity_waybill_details, 45);
        layoutIds.put(R.layout.activity_webview, 46);
        layoutIds.put(R.layout.activity_withdrawal, 47);
        layoutIds.put(R.layout.fragment_account_analysis, 48);
        layoutIds.put(R.layout.fragment_account_bill, 49);
        // fragment_address, at 50, is the last layout in the first group: (50 - 1) / 50 = 0.
        // fragment_coupon_list, at 51, gives (51 - 1) / 50 = 1 and is built by
        // createBindingGroupTwo.
        layoutIds.put(R.layout.fragment_address, 50);
        layoutIds.put(R.layout.fragment_coupon_list, 51);
        layoutIds.put(R.layout.fragment_customer_order_list, 52);
        layoutIds.put(R.layout.fragment_driver_order_list, 53);
        layoutIds.put(R.layout.fragment_home_custom, 54);
        layoutIds.put(R.layout.fragment_home_driver, 55);
        layoutIds.put(R.layout.fragment_my_receive, 56);
        layoutIds.put(R.layout.fragment_ownerimg, 57);
        layoutIds.put(R.layout.fragment_time_left, 58);
        layoutIds.put(R.layout.fragment_time_right, 59);
        layoutIds.put(R.layout.fragment_time_right_to, 60);
        layoutIds.put(R.layout.item_account_head, 61);
        layoutIds.put(R.layout.item_address, 62);
        layoutIds.put(R.layout.item_areaselect, 63);
        layoutIds.put(R.layout.item_bill, 64);
        layoutIds.put(R.layout.item_bond, 65);
        layoutIds.put(R.layout.item_cancle_to, 66);
        layoutIds.put(R.layout.item_car, 67);
        layoutIds.put(R.layout.item_car_add, 68);
        layoutIds.put(R.layout.item_car_brand, 69);
        layoutIds.put(R.layout.item_content, 70);
        layoutIds.put(R.layout.item_coupon, 71);
        layoutIds.put(R.layout.item_customer_order, 72);
        layoutIds.put(R.layout.item_driver_order, 73);
        layoutIds.put(R.layout.item_enterinfo, 74);
        layoutIds.put(R.layout.item_home_driver, 75);
        layoutIds.put(R.layout.item_model, 76);
        layoutIds.put(R.layout.item_msg, 77);
        layoutIds.put(R.layout.item_my_wallet, 78);
        layoutIds.put(R.layout.item_peopleinfo, 79);
        layoutIds.put(R.layout.item_place, 80);
        layoutIds.put(R.layout.item_post, 81);
        layoutIds.put(R.layout.item_recharge, 82);
        layoutIds.put(R.layout.item_return_route, 83);
        layoutIds.put(R.layout.item_share, 84);
        layoutIds.put(R.layout.item_start_add, 85);
        layoutIds.put(R.layout.item_type, 86);
        layoutIds.put(R.layout.item_vehicle_manage, 87);
        layoutIds.put(R.layout.item_vehicle_type, 88);
        layoutIds.put(R.layout.time_day, 89);
        layoutIds.put(R.layout.time_day_and_hour, 90);
        layoutIds.put(R.layout.time_location, 91);
        // 92 to 94 are the only numbers the View[] overload of getDataBinder builds from.
        // Numbering these three layouts differently would also mean changing the case labels in
        // that method.
        layoutIds.put(R.layout.widget_bottom_bar, 92);
        layoutIds.put(R.layout.widget_guide, 93);
        layoutIds.put(R.layout.widget_policy, 94);
        // 95 is the highest number, and (95 - 1) / 50 = 1 keeps it in the second group. A number
        // of 101 or more would give 2, which getDataBinder's switch has no case for, so such a
        // layout would come back as null.
        layoutIds.put(R.layout.widget_search, 95);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list and new mapper instances on each call. The capacity of 4 only sizes
        // the list's first backing array, and the list ends up holding three entries.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        // The entries stay in the order they are added: the androidx baseAdapters mapper first,
        // then the two from other packages.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.tellelia.lookimg.DataBinderMapperImpl());
        result.add(new com.torverio.base.DataBinderMapperImpl());
        return result;
    }

    /**
     * Single-root path. It turns layoutId into its dense number, picks the create method for that
     * number's group of 50, and returns whatever that method builds. It returns null when layoutId
     * has no entry in layoutIds, throws RuntimeException when the view has no tag, and throws
     * IllegalArgumentException when the tag does not match the layout.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, which is why no layout is
        // stored under 0. Any layoutId absent from the table yields 0, fails the > 0 test and
        // leads straight to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known, so an untagged view passed with an
            // unknown layoutId still gets null rather than the exception.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are split into groups of 50 per factory method
            switch ((localizedLayoutId - 1) / 50) {
                // Numbers 1 to 50 give (n - 1) / 50 = 0. For example, 1 gives 0 / 50 = 0 and 50
                // gives 49 / 50 = 0, both by integer division.
                case 0:
                    return createBindingGroupOne(bindingComponent, view, localizedLayoutId, tag);
                // Numbers 51 to 95 give 1. For example, 51 gives 50 / 50 = 1 and 95 gives 94 / 50
                // = 1.
                case 1:
                    return createBindingGroupTwo(bindingComponent, view, localizedLayoutId, tag);
            }
        }
        // Only layout ids absent from layoutIds get here. Every stored number lies in 1 to 95 and
        // falls into case 0 or case 1, so a known id always returns or throws inside the switch.
        return null;
    }

    /**
     * Handles dense numbers 1 to 50. Each case compares the tag with one exact string, then either
     * constructs that layout's binding around v or throws IllegalArgumentException naming the
     * layout and echoing the tag. The string literal sits on the left of equals, so a tag of any
     * other type simply fails to match and is never cast.
     */
    private ViewDataBinding createBindingGroupOne(DataBindingComponent bindingComponent, View v, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 1:
                // A tag with a different suffix, such as "layout/activity_about_us_1", or a tag
                // that is not a String, fails this test and reaches the throw below even though
                // the layout number itself was valid.
                if ("layout/activity_about_us_0".equals(tag)) {
                    return new AboutUsBindingImpl(bindingComponent, v);
                }
                // The message joins the tag by string concatenation, so it shows the tag object's
                // toString text.
                throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_account_0".equals(tag)) {
                    // The binding class is fixed per case, not built from the layout name:
                    // activity_account is bound with AccountActivityBindingImpl.
                    return new AccountActivityBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_add_vehicle_0".equals(tag)) {
                    return new ActivityAddVehicleBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_add_vehicle is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_address_0".equals(tag)) {
                    // activity_address is bound with AddressBindingImpl, while
                    // activity_address_add at number 5 uses ActivityAddressAddBindingImpl, so
                    // neighbouring layouts can use differently named classes.
                    return new AddressBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_address_add_0".equals(tag)) {
                    return new ActivityAddressAddBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_address_add is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_areaselect_0".equals(tag)) {
                    return new ActivityAreaselectBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_areaselect is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_article_detail_0".equals(tag)) {
                    return new ActivityArticleDetailBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_bank_0".equals(tag)) {
                    return new ActivityBankBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_bank is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_bond_0".equals(tag)) {
                    return new ActivityBondBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_bond is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_call_service_0".equals(tag)) {
                    return new ActivityCallServiceBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_call_service is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_car_brand_0".equals(tag)) {
                    return new ActivityCarBrandBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_car_brand is invalid. Received: " + tag);
            case 12:
                if ("layout/activity_car_condtion_0".equals(tag)) {
                    return new ActivityCarCondtionBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_car_condtion is invalid. Received: " + tag);
            case 13:
                if ("layout/activity_change_mobile_0".equals(tag)) {
                    return new ActivityChangeMobileBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_change_mobile is invalid. Received: " + tag);
            case 14:
                if ("layout/activity_change_password_0".equals(tag)) {
                    // activity_change_password gets ChangePasswordBindingImpl here. Changing the
                    // binding class for a layout only means changing the constructor named in its
                    // case.
                    return new ChangePasswordBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
            case 15:
                if ("layout/activity_chose_place_0".equals(tag)) {
                    return new ActivityChosePlaceBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_chose_place is invalid. Received: " + tag);
            case 16:
                if ("layout/activity_confirm_vehicle_0".equals(tag)) {
                    return new ActivityConfirmVehicleBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_confirm_vehicle is invalid. Received: " + tag);
            case 17:
                if ("layout/activity_coupon_0".equals(tag)) {
                    return new ActivityCouponBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
            case 18:
                if ("layout/activity_driver_certification_0".equals(tag)) {
                    return new DriverCertificationBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_driver_certification is invalid. Received: " + tag);
            case 19:
                if ("layout/activity_driver_order_0".equals(tag)) {
                    return new ActivityDriverOrderBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_driver_order is invalid. Received: " + tag);
            case 20:
                if ("layout/activity_error_0".equals(tag)) {
                    return new ActivityErrorBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
            case 21:
                if ("layout/activity_forget_password_0".equals(tag)) {
                    return new ActivityForgetPasswordBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
            case 22:
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case 23:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 24:
                if ("layout/activity_msg_0".equals(tag)) {
                    return new ActivityMsgBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
            case 25:
                if ("layout/activity_my_order_0".equals(tag)) {
                    return new ActivityMyOrderBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
            case 26:
                if ("layout/activity_my_wallet_0".equals(tag)) {
                    return new ActivityMyWalletBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
            case 27:
                if ("layout/activity_onelogin_0".equals(tag)) {
                    return new ActivityOneloginBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_onelogin is invalid. Received: " + tag);
            case 28:
                if ("layout/activity_opinion_0".equals(tag)) {
                    // activity_opinion and activity_order_details (29) are bound by
                    // OpinionBindingImpl and OrderDetailsBindingImpl, and activity_pay (30) by
                    // PayBindingImpl.
                    return new OpinionBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_opinion is invalid. Received: " + tag);
            case 29:
                if ("layout/activity_order_details_0".equals(tag)) {
                    return new OrderDetailsBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
            case 30:
                if ("layout/activity_pay_0".equals(tag)) {
                    return new PayBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
            case 31:
                if ("layout/activity_pay_word_0".equals(tag)) {
                    return new PayWordBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_pay_word is invalid. Received: " + tag);
            case 32:
                if ("layout/activity_personal_info_0".equals(tag)) {
                    return new ActivityPersonalInfoBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
            case 33:
                if ("layout/activity_place_order_0".equals(tag)) {
                    return new PlaceOrderBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_place_order is invalid. Received: " + tag);
            case 34:
                if ("layout/activity_publish_path_0".equals(tag)) {
                    return new ActivityPublishPathBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_publish_path is invalid. Received: " + tag);
            case 35:
                if ("layout/activity_receivedetails_0".equals(tag)) {
                    return new ActivityReceivedetailsBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_receivedetails is invalid. Received: " + tag);
            case 36:
                if ("layout/activity_recharge_0".equals(tag)) {
                    return new ActivityRechargeBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
            case 37:
                if ("layout/activity_register_0".equals(tag)) {
                    return new ActivityRegisterBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
            case 38:
                if ("layout/activity_return_route_0".equals(tag)) {
                    return new ActivityReturnRouteBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_return_route is invalid. Received: " + tag);
            case 39:
                if ("layout/activity_route_inspect_0".equals(tag)) {
                    return new ActivityRouteInspectBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_route_inspect is invalid. Received: " + tag);
            case 40:
                if ("layout/activity_setting_0".equals(tag)) {
                    return new ActivitySettingBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            case 41:
                if ("layout/activity_startdetails_0".equals(tag)) {
                    return new ActivityStartdetailsBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_startdetails is invalid. Received: " + tag);
            case 42:
                if ("layout/activity_track_0".equals(tag)) {
                    return new ActivityTrackBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_track is invalid. Received: " + tag);
            case 43:
                if ("layout/activity_vehicle_manage_0".equals(tag)) {
                    return new ActivityVehicleManageBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_vehicle_manage is invalid. Received: " + tag);
            case 44:
                if ("layout/activity_vehicle_type_0".equals(tag)) {
                    return new ActivityVehicleTypeBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_vehicle_type is invalid. Received: " + tag);
            case 45:
                if ("layout/activity_waybill_details_0".equals(tag)) {
                    return new ActivityWaybillDetailsBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_waybill_details is invalid. Received: " + tag);
            case 46:
                if ("layout/activity_webview_0".equals(tag)) {
                    return new ActivityWebviewBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
            case 47:
                if ("layout/activity_withdrawal_0".equals(tag)) {
                    return new ActivityWithdrawalBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
            case 48:
                if ("layout/fragment_account_analysis_0".equals(tag)) {
                    // fragment_account_analysis is bound with ViewModelBindingImpl. The tag string
                    // still uses the layout name, so the check only needs the layout to carry the
                    // matching tag text.
                    return new ViewModelBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for fragment_account_analysis is invalid. Received: " + tag);
            case 49:
                if ("layout/fragment_account_bill_0".equals(tag)) {
                    return new FragmentAccountBillBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for fragment_account_bill is invalid. Received: " + tag);
            case 50:
                if ("layout/fragment_address_0".equals(tag)) {
                    return new FragmentAddressBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
            // getDataBinder sends only 1 to 50 to this method, so this branch is not reached from
            // it. Any other number returns null here rather than throwing.
            default:
                return null;
        }
    }

    /**
     * Handles dense numbers 51 to 95 in the same way as createBindingGroupOne, except that cases
     * 92 to 94 pass the view inside an array.
     */
    private ViewDataBinding createBindingGroupTwo(DataBindingComponent bindingComponent, View v, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 51:
                if ("layout/fragment_coupon_list_0".equals(tag)) {
                    return new FragmentCouponListBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
            case 52:
                if ("layout/fragment_customer_order_list_0".equals(tag)) {
                    return new FragmentCustomerOrderListBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for fragment_customer_order_list is invalid. Received: " + tag);
            case 53:
                if ("layout/fragment_driver_order_list_0".equals(tag)) {
                    return new FragmentDriverOrderListBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for fragment_driver_order_list is invalid. Received: " + tag);
            case 54:
                if ("layout/fragment_home_custom_0".equals(tag)) {
                    return new FragmentHomeCustomBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for fragment_home_custom is invalid. Received: " + tag);
            case 55:
                if ("layout/fragment_home_driver_0".equals(tag)) {
                    // fragment_home_driver is bound with HomeDriverBindingImpl, while
                    // item_home_driver (75) uses ItemHomeDriverBindingImpl.
                    return new HomeDriverBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for fragment_home_driver is invalid. Received: " + tag);
            case 56:
                if ("layout/fragment_my_receive_0".equals(tag)) {
                    // fragment_my_receive is bound with OrderListBindingImpl.
                    return new OrderListBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for fragment_my_receive is invalid. Received: " + tag);
            case 57:
                if ("layout/fragment_ownerimg_0".equals(tag)) {
                    return new OwnerImageBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for fragment_ownerimg is invalid. Received: " + tag);
            case 58:
                if ("layout/fragment_time_left_0".equals(tag)) {
                    // The three fragment_time_ layouts, 58 to 60, get three different classes:
                    // TimePickerBindingImpl here, WheelTimeBindingImpl for fragment_time_right and
                    // TimeSelectBindingImpl for fragment_time_right_to.
                    return new TimePickerBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for fragment_time_left is invalid. Received: " + tag);
            case 59:
                if ("layout/fragment_time_right_0".equals(tag)) {
                    return new WheelTimeBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for fragment_time_right is invalid. Received: " + tag);
            case 60:
                if ("layout/fragment_time_right_to_0".equals(tag)) {
                    return new TimeSelectBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for fragment_time_right_to is invalid. Received: " + tag);
            case 61:
                if ("layout/item_account_head_0".equals(tag)) {
                    return new ItemAccountHeadBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_account_head is invalid. Received: " + tag);
            case 62:
                if ("layout/item_address_0".equals(tag)) {
                    return new AddressItemBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
            case 63:
                if ("layout/item_areaselect_0".equals(tag)) {
                    return new ItemAreaBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_areaselect is invalid. Received: " + tag);
            case 64:
                if ("layout/item_bill_0".equals(tag)) {
                    // item_bill is bound with AmountSummaryBindingImpl, and item_bond (65) with
                    // ItemDepositBindingImpl.
                    return new AmountSummaryBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_bill is invalid. Received: " + tag);
            case 65:
                if ("layout/item_bond_0".equals(tag)) {
                    return new ItemDepositBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_bond is invalid. Received: " + tag);
            case 66:
                if ("layout/item_cancle_to_0".equals(tag)) {
                    return new CancelItemBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_cancle_to is invalid. Received: " + tag);
            case 67:
                if ("layout/item_car_0".equals(tag)) {
                    return new TypeGetBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_car is invalid. Received: " + tag);
            case 68:
                if ("layout/item_car_add_0".equals(tag)) {
                    // item_car_add is bound with VoucherBindingImpl, while item_car (67) uses
                    // TypeGetBindingImpl.
                    return new VoucherBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_car_add is invalid. Received: " + tag);
            case 69:
                if ("layout/item_car_brand_0".equals(tag)) {
                    return new BaseBrandItemBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_car_brand is invalid. Received: " + tag);
            case 70:
                if ("layout/item_content_0".equals(tag)) {
                    return new TipsItemBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
            case 71:
                if ("layout/item_coupon_0".equals(tag)) {
                    // item_coupon is bound with CouponListBindingImpl, while item_post (81) gets
                    // CouponBindingImpl. Which class a layout uses is set by its case, not by
                    // similar names.
                    return new CouponListBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
            case 72:
                if ("layout/item_customer_order_0".equals(tag)) {
                    return new ItemCustomerOrderBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_customer_order is invalid. Received: " + tag);
            case 73:
                if ("layout/item_driver_order_0".equals(tag)) {
                    return new ItemDriverOrderBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_driver_order is invalid. Received: " + tag);
            case 74:
                if ("layout/item_enterinfo_0".equals(tag)) {
                    return new ReceiveItemBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_enterinfo is invalid. Received: " + tag);
            case 75:
                if ("layout/item_home_driver_0".equals(tag)) {
                    return new ItemHomeDriverBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_home_driver is invalid. Received: " + tag);
            case 76:
                if ("layout/item_model_0".equals(tag)) {
                    return new ItemImageBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_model is invalid. Received: " + tag);
            case 77:
                if ("layout/item_msg_0".equals(tag)) {
                    return new MsgItemBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
            case 78:
                if ("layout/item_my_wallet_0".equals(tag)) {
                    return new ItemAmountBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_my_wallet is invalid. Received: " + tag);
            case 79:
                if ("layout/item_peopleinfo_0".equals(tag)) {
                    return new OrderSendBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_peopleinfo is invalid. Received: " + tag);
            case 80:
                if ("layout/item_place_0".equals(tag)) {
                    // item_place is bound with MapAddressBindingImpl, and item_peopleinfo (79)
                    // with OrderSendBindingImpl.
                    return new MapAddressBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_place is invalid. Received: " + tag);
            case 81:
                if ("layout/item_post_0".equals(tag)) {
                    return new CouponBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_post is invalid. Received: " + tag);
            case 82:
                if ("layout/item_recharge_0".equals(tag)) {
                    return new BaseMoneyItemBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_recharge is invalid. Received: " + tag);
            case 83:
                if ("layout/item_return_route_0".equals(tag)) {
                    return new WayListBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_return_route is invalid. Received: " + tag);
            case 84:
                if ("layout/item_share_0".equals(tag)) {
                    return new ItemShareBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
            case 85:
                if ("layout/item_start_add_0".equals(tag)) {
                    return new OtherImgBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_start_add is invalid. Received: " + tag);
            case 86:
                if ("layout/item_type_0".equals(tag)) {
                    return new CarTypeItemBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_type is invalid. Received: " + tag);
            case 87:
                if ("layout/item_vehicle_manage_0".equals(tag)) {
                    return new InfoListItemBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_vehicle_manage is invalid. Received: " + tag);
            case 88:
                if ("layout/item_vehicle_type_0".equals(tag)) {
                    return new SeriesItemBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for item_vehicle_type is invalid. Received: " + tag);
            case 89:
                if ("layout/time_day_0".equals(tag)) {
                    // time_day uses TimeWheelBindingImpl and time_day_and_hour (90) uses
                    // DialogWheelPickerBindingImpl, both constructed from the single view.
                    return new TimeWheelBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for time_day is invalid. Received: " + tag);
            case 90:
                if ("layout/time_day_and_hour_0".equals(tag)) {
                    return new DialogWheelPickerBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for time_day_and_hour is invalid. Received: " + tag);
            case 91:
                if ("layout/time_location_0".equals(tag)) {
                    return new TimeLocationBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for time_location is invalid. Received: " + tag);
            case 92:
                if ("layout/widget_bottom_bar_0".equals(tag)) {
                    // This binding's constructor takes a root array even on the single-view path,
                    // so the one view is wrapped in a one-element array. Cases 93 and 94 do the
                    // same, and these three cases match the ones that getDataBinder(View[]) builds from several roots.
                    return new ThreeImageBindingImpl(bindingComponent, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for widget_bottom_bar is invalid. Received: " + tag);
            case 93:
                if ("layout/widget_guide_0".equals(tag)) {
                    return new RoundButtonImageBindingImpl(bindingComponent, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for widget_guide is invalid. Received: " + tag);
            case 94:
                if ("layout/widget_policy_0".equals(tag)) {
                    return new ThreeTextBindingImpl(bindingComponent, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for widget_policy is invalid. Received: " + tag);
            case 95:
                if ("layout/widget_search_0".equals(tag)) {
                    // widget_search is the one widget_ layout whose binding takes a plain View,
                    // and the View[] overload returns null for its number 95.
                    return new BaseInputBindingImpl(bindingComponent, v);
                }
                throw new IllegalArgumentException("The tag for widget_search is invalid. Received: " + tag);
            // getDataBinder sends only 51 to 95 here, and each of those has a case, so only
            // numbers outside that range land on this null.
            default:
                return null;
        }
    }

    /**
     * Multi-root path. It returns null for a null or empty array or an unknown layoutId. Only the
     * tag of views[0] decides whether the layout matches, and the whole array is then handed to
     * the binding's constructor.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        int localizedLayoutId;
        // The assignment inside the condition runs only when views is non-null and non-empty,
        // because || stops at the first true operand. Past the if, all three tests have run, so
        // localizedLayoutId always holds the looked-up number.
        if (views == null || views.length == 0 || (localizedLayoutId = layoutIds.get(layoutId)) <= 0) {
            return null;
        }
        // Only the first root's tag is read. Tags on views[1] and later are not checked here.
        Object tag = views[0].getTag();
        if (tag == null) {
            // Any known number reaches this check, not just 92 to 94. An untagged first root with
            // layoutId for activity_main, number 23, throws here rather than returning null.
            throw new RuntimeException("view must have a tag");
        }
        // Only numbers 92 to 94 are built from a root array here. Every other known layout returns
        // null from this method, even when it has a valid tag, and is created through the single-view getDataBinder instead.
        switch (localizedLayoutId) {
            // ThreeImageBindingImpl receives the caller's array as given, of length one or more.
            // The single-view method instead gives it a fresh one-element array.
            case 92:
                if ("layout/widget_bottom_bar_0".equals(tag)) {
                    return new ThreeImageBindingImpl(bindingComponent, views);
                }
                throw new IllegalArgumentException("The tag for widget_bottom_bar is invalid. Received: " + tag);
            case 93:
                if ("layout/widget_guide_0".equals(tag)) {
                    // Same pattern as case 92: the array passes through unchanged once the first
                    // root's tag matches "layout/widget_guide_0".
                    return new RoundButtonImageBindingImpl(bindingComponent, views);
                }
                throw new IllegalArgumentException("The tag for widget_guide is invalid. Received: " + tag);
            case 94:
                if ("layout/widget_policy_0".equals(tag)) {
                    return new ThreeTextBindingImpl(bindingComponent, views);
                }
                throw new IllegalArgumentException("The tag for widget_policy is invalid. Received: " + tag);
            // Numbers 1 to 91 and 95 end here with null, whatever their tag.
            default:
                return null;
        }
    }

    /**
     * Runs the table lookup the other way, from tag text to an R.layout value, returning 0 for a
     * null or unrecognised tag. The first call loads LayoutTagHolder and fills its map.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer layoutId;
        int result = 0;
        // For example, "layout/widget_search_0" yields R.layout.widget_search, which layoutIds
        // maps to 95. The text "layout/widget_search" without the suffix is not a key, so the
        // result stays 0.
        if (tag != null && (layoutId = LayoutTagHolder.layoutTags.get(tag)) != null) {
            result = layoutId.intValue();
        }
        // 0 is the same value layoutIds.get returns for an absent key, so in both tables 0 means
        // not found.
        return result;
    }

    /**
     * Looks localId up in InnerBrLookup.sKeys, which is filled by reflection on the first call.
     * SparseArray.get gives null for an id that no public field of BR holds.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /** BR's names by id, read from BR's fields on first use; a shared id keeps its first name. */
    private static class InnerBrLookup {
        /**
         * Keys are the int values read from BR's public fields, and values are those fields'
         * names.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>();

        static {
            // getFields returns public fields only, inherited ones included. getInt(null) reads a
            // static field without needing an instance.
            for (java.lang.reflect.Field field : BR.class.getFields()) {
                try {
                    // With two fields both holding 5, the one getFields lists first is stored and
                    // the later one is skipped, so convertBrIdToString(5) returns the first name.
                    if (sKeys.get(field.getInt(null)) == null) {
                        // getInt is called again rather than reusing the first read, and both
                        // calls return the same static value.
                        sKeys.put(field.getInt(null), field.getName());
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }
}
