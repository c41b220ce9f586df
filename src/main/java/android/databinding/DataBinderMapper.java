/*
 * Looks up data binding objects and names for the layouts listed here. getDataBinder turns an
 * integer layout id plus an inflated root view into the matching ViewDataBinding by calling that
 * binding class's static bind method. getLayoutId turns a tag string into the same integer id, so
 * the two can be chained: first resolve the tag, then bind by id. convertBrIdToString maps a small
 * integer binding-variable index to its name through a fixed table. The class has no instance
 * fields, so one instance can serve any number of lookups, and an unknown input yields null or 0
 * rather than an exception.
 */
package android.databinding;

import android.view.View;

import com.drareza.seller.R;
import com.drareza.seller.databinding.ActivityBookingOrderDetailBinding;
import com.drareza.seller.databinding.ActivityBusinessAnalysisBinding;
import com.drareza.seller.databinding.ActivityCateCategoryBinding;
import com.drareza.seller.databinding.ActivityCateDishesListBinding;
import com.drareza.seller.databinding.ActivityCateGoodsBinding;
import com.drareza.seller.databinding.ActivityCateNewDishBinding;
import com.drareza.seller.databinding.ActivityCateNewSkuBinding;
import com.drareza.seller.databinding.ActivityDineinOrderDetailBinding;
import com.drareza.seller.databinding.ActivityDineinOrderListBinding;
import com.drareza.seller.databinding.ActivityEditSkuBinding;
import com.drareza.seller.databinding.ActivityGoodsStatisticsBinding;
import com.drareza.seller.databinding.ActivityGrouponOrderDetailBinding;
import com.drareza.seller.databinding.ActivityGrouponOrderListBinding;
import com.drareza.seller.databinding.ActivityLoginBinding;
import com.drareza.seller.databinding.ActivityMainBinding;
import com.drareza.seller.databinding.ActivityOrderSummaryBinding;
import com.drareza.seller.databinding.ActivityPersonBinding;
import com.drareza.seller.databinding.ActivityPickupOrderDetailBinding;
import com.drareza.seller.databinding.ActivityPickupOrderListBinding;
import com.drareza.seller.databinding.ActivitySalesStatisticsBinding;
import com.drareza.seller.databinding.ActivityShopDetailBinding;
import com.drareza.seller.databinding.ActivityShopManagementBinding;
import com.drareza.seller.databinding.ActivitySpecManagerBinding;
import com.drareza.seller.databinding.ActivitySpecValueManagerBinding;
import com.drareza.seller.databinding.ActivityTakeoutOrderDetailBinding;
import com.drareza.seller.databinding.ActivityTakeoutOrderListBinding;
import com.drareza.seller.databinding.FragmentCateOfflineFoodsBinding;
import com.drareza.seller.databinding.FragmentCateOnlineFoodsBinding;
import com.drareza.seller.databinding.FragmentGoodsBinding;
import com.drareza.seller.databinding.FragmentOrderBinding;
import com.drareza.seller.databinding.FragmentShopBinding;
import com.drareza.seller.databinding.FragmentTakeoutOrderListBinding;
import com.drareza.seller.databinding.ItemAddSkuBinding;
import com.drareza.seller.databinding.ItemAddSpecValueBinding;
import com.drareza.seller.databinding.ItemBookingOrderListBinding;
import com.drareza.seller.databinding.ItemCateCategoryBinding;
import com.drareza.seller.databinding.ItemCateDishesBinding;
import com.drareza.seller.databinding.ItemCateDishesSkuBinding;
import com.drareza.seller.databinding.ItemCategorySelectBinding;
import com.drareza.seller.databinding.ItemDineinOrderListBinding;
import com.drareza.seller.databinding.ItemDishCateCategoryBinding;
import com.drareza.seller.databinding.ItemDishesSkusBinding;
import com.drareza.seller.databinding.ItemDishesSkusV2Binding;
import com.drareza.seller.databinding.ItemDishesSpecBinding;
import com.drareza.seller.databinding.ItemDishesSpecValueBinding;
import com.drareza.seller.databinding.ItemEditSkuBinding;
import com.drareza.seller.databinding.ItemGoodsStatisticsBinding;
import com.drareza.seller.databinding.ItemGoodsStatisticsLoadMoreBinding;
import com.drareza.seller.databinding.ItemGrouponOrderListBinding;
import com.drareza.seller.databinding.ItemMenuListBinding;
import com.drareza.seller.databinding.ItemOrderDishesBinding;
import com.drareza.seller.databinding.ItemOrderDishesV2Binding;
import com.drareza.seller.databinding.ItemPickupOrderListBinding;
import com.drareza.seller.databinding.ItemSalesStatisticsBinding;
import com.drareza.seller.databinding.ItemSelectOrderTypeBinding;
import com.drareza.seller.databinding.ItemSelectSpecBinding;
import com.drareza.seller.databinding.ItemSelectSpecValueBinding;
import com.drareza.seller.databinding.ItemSelectSpecValueV2Binding;
import com.drareza.seller.databinding.ItemSelectWeekBinding;
import com.drareza.seller.databinding.ItemSelectWeekV2Binding;
import com.drareza.seller.databinding.ItemSelectedSpecBinding;
import com.drareza.seller.databinding.ItemShopBussinessBinding;
import com.drareza.seller.databinding.ItemShopManagementBinding;
import com.drareza.seller.databinding.ItemShopNameBinding;
import com.drareza.seller.databinding.ItemShopOrdersBinding;
import com.drareza.seller.databinding.ItemShopPersonsBinding;
import com.drareza.seller.databinding.ItemSpecListBinding;
import com.drareza.seller.databinding.ItemSpecValueListBinding;
import com.drareza.seller.databinding.ItemTakeoutOrderListBinding;
import com.drareza.seller.databinding.LayoutAddPersonDialogBinding;
import com.drareza.seller.databinding.LayoutCategoryDialogBinding;
import com.drareza.seller.databinding.LayoutCategorySelectDialogBinding;
import com.drareza.seller.databinding.LayoutDishOperationDialogBinding;
import com.drareza.seller.databinding.LayoutUpdateHintDialogBinding;
import com.drareza.seller.databinding.LinearStoreInfoBinding;
import com.drareza.seller.databinding.MultiStateLayoutBinding;
import com.drareza.seller.databinding.PopupOrderTypeBinding;
import com.drareza.seller.databinding.PopupSelectSpecBinding;
import com.drareza.seller.databinding.PopupSelectSpecValueBinding;
import com.drareza.seller.databinding.PopupSelectSpecValueV2Binding;

/**
 * Every method reads only its arguments, the R.layout constants and the static key table in
 * InnerBrLookup. Both switches cover the same layouts. To make a new layout reachable both by tag
 * and by id, it needs an import of its binding class, a case in getDataBinder and a tag case in
 * getLayoutId.
 */
@SuppressWarnings("unchecked")
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;

  /**
   * There is nothing to initialise, because all lookup data lives in switch case labels and in the
   * static InnerBrLookup table.
   */
  public DataBinderMapper() {
  }

  /**
   * Picks the binding class by layoutId alone and forwards view and bindingComponent unchanged to
   * that class's bind method. For example, R.layout.fragment_order leads to
   * FragmentOrderBinding.bind(view, bindingComponent). The view is not inspected here, so it is up
   * to the caller to pass the root inflated from the same layout the id names. An id with no case,
   * including 0, skips the switch and returns null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Java requires case labels to be constant expressions, so this switch compiles only while the
    // R.layout fields it names are compile-time constants.
    switch(layoutId) {
      // Each case returns directly, so no case falls through into the next, and the order of the
      // cases does not change which binding is chosen.
      case R.layout.activity_booking_order_detail:
        return ActivityBookingOrderDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_business_analysis:
        return ActivityBusinessAnalysisBinding.bind(view, bindingComponent);
      case R.layout.activity_cate_category:
        return ActivityCateCategoryBinding.bind(view, bindingComponent);
      case R.layout.activity_cate_dishes_list:
        return ActivityCateDishesListBinding.bind(view, bindingComponent);
      case R.layout.activity_cate_goods:
        return ActivityCateGoodsBinding.bind(view, bindingComponent);
      case R.layout.activity_cate_new_dish:
        return ActivityCateNewDishBinding.bind(view, bindingComponent);
      case R.layout.activity_cate_new_sku:
        return ActivityCateNewSkuBinding.bind(view, bindingComponent);
      case R.layout.activity_dinein_order_detail:
        return ActivityDineinOrderDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_dinein_order_list:
        return ActivityDineinOrderListBinding.bind(view, bindingComponent);
      case R.layout.activity_edit_sku:
        return ActivityEditSkuBinding.bind(view, bindingComponent);
      case R.layout.activity_goods_statistics:
        return ActivityGoodsStatisticsBinding.bind(view, bindingComponent);
      case R.layout.activity_groupon_order_detail:
        return ActivityGrouponOrderDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_groupon_order_list:
        return ActivityGrouponOrderListBinding.bind(view, bindingComponent);
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case R.layout.activity_order_summary:
        return ActivityOrderSummaryBinding.bind(view, bindingComponent);
      case R.layout.activity_person:
        return ActivityPersonBinding.bind(view, bindingComponent);
      case R.layout.activity_pickup_order_detail:
        return ActivityPickupOrderDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_pickup_order_list:
        return ActivityPickupOrderListBinding.bind(view, bindingComponent);
      case R.layout.activity_sales_statistics:
        return ActivitySalesStatisticsBinding.bind(view, bindingComponent);
      case R.layout.activity_shop_detail:
        return ActivityShopDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_shop_management:
        return ActivityShopManagementBinding.bind(view, bindingComponent);
      case R.layout.activity_spec_manager:
        return ActivitySpecManagerBinding.bind(view, bindingComponent);
      case R.layout.activity_spec_value_manager:
        return ActivitySpecValueManagerBinding.bind(view, bindingComponent);
      case R.layout.activity_takeout_order_detail:
        return ActivityTakeoutOrderDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_takeout_order_list:
        return ActivityTakeoutOrderListBinding.bind(view, bindingComponent);
      // Fragment layouts take exactly the same path as activity layouts. Nothing in the dispatch
      // depends on the kind of layout, only on its id.
      case R.layout.fragment_cate_offline_foods:
        return FragmentCateOfflineFoodsBinding.bind(view, bindingComponent);
      case R.layout.fragment_cate_online_foods:
        return FragmentCateOnlineFoodsBinding.bind(view, bindingComponent);
      case R.layout.fragment_goods:
        return FragmentGoodsBinding.bind(view, bindingComponent);
      case R.layout.fragment_order:
        return FragmentOrderBinding.bind(view, bindingComponent);
      case R.layout.fragment_shop:
        return FragmentShopBinding.bind(view, bindingComponent);
      case R.layout.fragment_takeout_order_list:
        return FragmentTakeoutOrderListBinding.bind(view, bindingComponent);
      case R.layout.item_add_sku:
        return ItemAddSkuBinding.bind(view, bindingComponent);
      case R.layout.item_add_spec_value:
        return ItemAddSpecValueBinding.bind(view, bindingComponent);
      case R.layout.item_booking_order_list:
        return ItemBookingOrderListBinding.bind(view, bindingComponent);
      case R.layout.item_cate_category:
        return ItemCateCategoryBinding.bind(view, bindingComponent);
      case R.layout.item_cate_dishes:
        return ItemCateDishesBinding.bind(view, bindingComponent);
      case R.layout.item_cate_dishes_sku:
        return ItemCateDishesSkuBinding.bind(view, bindingComponent);
      case R.layout.item_category_select:
        return ItemCategorySelectBinding.bind(view, bindingComponent);
      case R.layout.item_dinein_order_list:
        return ItemDineinOrderListBinding.bind(view, bindingComponent);
      case R.layout.item_dish_cate_category:
        return ItemDishCateCategoryBinding.bind(view, bindingComponent);
      case R.layout.item_dishes_skus:
        return ItemDishesSkusBinding.bind(view, bindingComponent);
      // The _v2 layouts have their own ids and their own binding classes. Passing the id of
      // item_dishes_skus for a view inflated from item_dishes_skus_v2 therefore selects
      // ItemDishesSkusBinding, not the V2 class; the id decides the class, not the view.
      case R.layout.item_dishes_skus_v2:
        return ItemDishesSkusV2Binding.bind(view, bindingComponent);
      case R.layout.item_dishes_spec:
        return ItemDishesSpecBinding.bind(view, bindingComponent);
      case R.layout.item_dishes_spec_value:
        return ItemDishesSpecValueBinding.bind(view, bindingComponent);
      case R.layout.item_edit_sku:
        return ItemEditSkuBinding.bind(view, bindingComponent);
      case R.layout.item_goods_statistics:
        return ItemGoodsStatisticsBinding.bind(view, bindingComponent);
      // item_goods_statistics_load_more is a separate layout with its own binding. It shares only
      // a name prefix with item_goods_statistics, and that prefix has no effect on the lookup.
      case R.layout.item_goods_statistics_load_more:
        return ItemGoodsStatisticsLoadMoreBinding.bind(view, bindingComponent);
      case R.layout.item_groupon_order_list:
        return ItemGrouponOrderListBinding.bind(view, bindingComponent);
      case R.layout.item_menu_list:
        return ItemMenuListBinding.bind(view, bindingComponent);
      case R.layout.item_order_dishes:
        return ItemOrderDishesBinding.bind(view, bindingComponent);
      case R.layout.item_order_dishes_v2:
        return ItemOrderDishesV2Binding.bind(view, bindingComponent);
      case R.layout.item_pickup_order_list:
        return ItemPickupOrderListBinding.bind(view, bindingComponent);
      case R.layout.item_sales_statistics:
        return ItemSalesStatisticsBinding.bind(view, bindingComponent);
      case R.layout.item_select_order_type:
        return ItemSelectOrderTypeBinding.bind(view, bindingComponent);
      case R.layout.item_select_spec:
        return ItemSelectSpecBinding.bind(view, bindingComponent);
      case R.layout.item_select_spec_value:
        return ItemSelectSpecValueBinding.bind(view, bindingComponent);
      case R.layout.item_select_spec_value_v2:
        return ItemSelectSpecValueV2Binding.bind(view, bindingComponent);
      case R.layout.item_select_week:
        return ItemSelectWeekBinding.bind(view, bindingComponent);
      case R.layout.item_select_week_v2:
        return ItemSelectWeekV2Binding.bind(view, bindingComponent);
      case R.layout.item_selected_spec:
        return ItemSelectedSpecBinding.bind(view, bindingComponent);
      case R.layout.item_shop_bussiness:
        return ItemShopBussinessBinding.bind(view, bindingComponent);
      case R.layout.item_shop_management:
        return ItemShopManagementBinding.bind(view, bindingComponent);
      case R.layout.item_shop_name:
        return ItemShopNameBinding.bind(view, bindingComponent);
      case R.layout.item_shop_orders:
        return ItemShopOrdersBinding.bind(view, bindingComponent);
      case R.layout.item_shop_persons:
        return ItemShopPersonsBinding.bind(view, bindingComponent);
      case R.layout.item_spec_list:
        return ItemSpecListBinding.bind(view, bindingComponent);
      case R.layout.item_spec_value_list:
        return ItemSpecValueListBinding.bind(view, bindingComponent);
      case R.layout.item_takeout_order_list:
        return ItemTakeoutOrderListBinding.bind(view, bindingComponent);
      // Dialog, popup and other helper layouts are looked up in the same way as screens and list
      // items. Each call returns a binding for that single root view.
      case R.layout.layout_add_person_dialog:
        return LayoutAddPersonDialogBinding.bind(view, bindingComponent);
      case R.layout.layout_category_dialog:
        return LayoutCategoryDialogBinding.bind(view, bindingComponent);
      case R.layout.layout_category_select_dialog:
        return LayoutCategorySelectDialogBinding.bind(view, bindingComponent);
      case R.layout.layout_dish_operation_dialog:
        return LayoutDishOperationDialogBinding.bind(view, bindingComponent);
      case R.layout.layout_update_hint_dialog:
        return LayoutUpdateHintDialogBinding.bind(view, bindingComponent);
      case R.layout.linear_store_info:
        return LinearStoreInfoBinding.bind(view, bindingComponent);
      case R.layout.multi_state_layout:
        return MultiStateLayoutBinding.bind(view, bindingComponent);
      case R.layout.popup_order_type:
        return PopupOrderTypeBinding.bind(view, bindingComponent);
      case R.layout.popup_select_spec:
        return PopupSelectSpecBinding.bind(view, bindingComponent);
      case R.layout.popup_select_spec_value:
        return PopupSelectSpecValueBinding.bind(view, bindingComponent);
      case R.layout.popup_select_spec_value_v2:
        return PopupSelectSpecValueV2Binding.bind(view, bindingComponent);
    }
    // Reached only when no case matched. For example, layoutId 0, which getLayoutId returns for an
    // unknown or null tag, ends here, so a chained lookup of an unknown tag gives null. Callers
    // must check for null before using the result.
    return null;
  }

  /**
   * This overload takes an array of root views but has no cases. It returns null for every
   * layoutId and every array, including ids that the single-view overload above does bind.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  /**
   * Resolves a tag of the form "layout/<name>_0" to the R.layout id of that name. It switches on
   * the tag's hash code to jump to one candidate case, then confirms the match with equals. It
   * returns 0 when the tag is null, or when no listed tag equals it exactly.
   */
  int getLayoutId(String tag) {
    // The guard must come before hashCode, which would otherwise throw a NullPointerException. A
    // null tag gives the same 0 as an unknown tag, so callers cannot tell the two apart from the
    // result.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is specified by the Java platform, so a given string hashes to the same
    // value on every device and run. That stability is what lets a runtime hash be compared
    // against fixed case labels. It is computed once and reused for the single switch below.
    final int code = tag.hashCode();
    // The int switch only narrows the tag to one candidate. Different strings can share a hash
    // code, so every case still compares the full string before returning an id.
    switch(code) {
      // Trace for "layout/activity_goods_statistics_0": the hash switch lands on this case, equals
      // is true, and R.layout.activity_goods_statistics is returned. Another string that happened
      // to share this hash would fail equals and break out to return 0.
      case -2132065240: {
        if (tag.equals("layout/activity_goods_statistics_0")) {
          return R.layout.activity_goods_statistics;
        }
        // This break leaves only the switch, not the method. Control then reaches the final return
        // 0, which is how a hash match with the wrong text is rejected.
        break;
      }
      case -2094999703: {
        if (tag.equals("layout/item_selected_spec_0")) {
          return R.layout.item_selected_spec;
        }
        break;
      }
      case -2066411272: {
        if (tag.equals("layout/item_select_order_type_0")) {
          return R.layout.item_select_order_type;
        }
        break;
      }
      case -1995025742: {
        if (tag.equals("layout/activity_shop_management_0")) {
          return R.layout.activity_shop_management;
        }
        break;
      }
      case -1977539074: {
        if (tag.equals("layout/item_shop_name_0")) {
          return R.layout.item_shop_name;
        }
        break;
      }
      case -1829984216: {
        if (tag.equals("layout/item_select_spec_0")) {
          return R.layout.item_select_spec;
        }
        break;
      }
      case -1725618655: {
        if (tag.equals("layout/item_select_week_0")) {
          return R.layout.item_select_week;
        }
        break;
      }
      case -1686346568: {
        if (tag.equals("layout/item_cate_category_0")) {
          return R.layout.item_cate_category;
        }
        break;
      }
      case -1609297720: {
        if (tag.equals("layout/item_menu_list_0")) {
          return R.layout.item_menu_list;
        }
        break;
      }
      case -1509623244: {
        if (tag.equals("layout/activity_cate_category_0")) {
          return R.layout.activity_cate_category;
        }
        break;
      }
      case -1439648868: {
        // Tags that differ only by "_v2" land in different cases, and equals checks the whole
        // string. So "layout/item_select_week_0" never yields the v2 id, and the v2 tag never
        // yields R.layout.item_select_week.
        if (tag.equals("layout/item_select_week_v2_0")) {
          return R.layout.item_select_week_v2;
        }
        break;
      }
      case -1403061941: {
        if (tag.equals("layout/layout_update_hint_dialog_0")) {
          return R.layout.layout_update_hint_dialog;
        }
        break;
      }
      case -1379679221: {
        if (tag.equals("layout/activity_pickup_order_detail_0")) {
          return R.layout.activity_pickup_order_detail;
        }
        break;
      }
      case -1377227053: {
        if (tag.equals("layout/activity_dinein_order_list_0")) {
          return R.layout.activity_dinein_order_list;
        }
        break;
      }
      case -1355413578: {
        if (tag.equals("layout/activity_takeout_order_detail_0")) {
          return R.layout.activity_takeout_order_detail;
        }
        break;
      }
      case -1266705628: {
        if (tag.equals("layout/item_goods_statistics_0")) {
          return R.layout.item_goods_statistics;
        }
        break;
      }
      case -1257893829: {
        if (tag.equals("layout/activity_order_summary_0")) {
          return R.layout.activity_order_summary;
        }
        break;
      }
      case -1204081109: {
        if (tag.equals("layout/layout_category_select_dialog_0")) {
          return R.layout.layout_category_select_dialog;
        }
        break;
      }
      case -1121739043: {
        if (tag.equals("layout/fragment_goods_0")) {
          return R.layout.fragment_goods;
        }
        break;
      }
      case -1086699213: {
        // Because equals compares the entire string, the shorter tag
        // "layout/item_goods_statistics_0" cannot match here, even though this tag begins with the
        // same text.
        if (tag.equals("layout/item_goods_statistics_load_more_0")) {
          return R.layout.item_goods_statistics_load_more;
        }
        break;
      }
      case -1058223201: {
        if (tag.equals("layout/activity_groupon_order_detail_0")) {
          return R.layout.activity_groupon_order_detail;
        }
        break;
      }
      case -979121663: {
        if (tag.equals("layout/activity_cate_dishes_list_0")) {
          return R.layout.activity_cate_dishes_list;
        }
        break;
      }
      case -966458170: {
        if (tag.equals("layout/activity_dinein_order_detail_0")) {
          return R.layout.activity_dinein_order_detail;
        }
        break;
      }
      case -949332570: {
        if (tag.equals("layout/item_dishes_skus_v2_0")) {
          return R.layout.item_dishes_skus_v2;
        }
        break;
      }
      case -939643453: {
        if (tag.equals("layout/activity_takeout_order_list_0")) {
          return R.layout.activity_takeout_order_list;
        }
        break;
      }
      case -901129772: {
        if (tag.equals("layout/multi_state_layout_0")) {
          return R.layout.multi_state_layout;
        }
        break;
      }
      case -899729257: {
        if (tag.equals("layout/popup_select_spec_0")) {
          return R.layout.popup_select_spec;
        }
        break;
      }
      case -807467759: {
        if (tag.equals("layout/fragment_shop_0")) {
          return R.layout.fragment_shop;
        }
        break;
      }
      case -538290290: {
        if (tag.equals("layout/item_dishes_spec_value_0")) {
          return R.layout.item_dishes_spec_value;
        }
        break;
      }
      case -451846168: {
        if (tag.equals("layout/item_groupon_order_list_0")) {
          return R.layout.item_groupon_order_list;
        }
        break;
      }
      case -429220521: {
        if (tag.equals("layout/activity_spec_value_manager_0")) {
          return R.layout.activity_spec_value_manager;
        }
        break;
      }
      case -343855791: {
        if (tag.equals("layout/activity_person_0")) {
          return R.layout.activity_person;
        }
        break;
      }
      case -320882857: {
        if (tag.equals("layout/item_dinein_order_list_0")) {
          return R.layout.item_dinein_order_list;
        }
        break;
      }
      case -237232145: {
        if (tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -219463324: {
        if (tag.equals("layout/fragment_cate_offline_foods_0")) {
          return R.layout.fragment_cate_offline_foods;
        }
        break;
      }
      case -210149446: {
        if (tag.equals("layout/item_spec_value_list_0")) {
          return R.layout.item_spec_value_list;
        }
        break;
      }
      case -205251446: {
        if (tag.equals("layout/activity_cate_new_sku_0")) {
          return R.layout.activity_cate_new_sku;
        }
        break;
      }
      case -97870903: {
        if (tag.equals("layout/item_add_sku_0")) {
          return R.layout.item_add_sku;
        }
        break;
      }
      case -91941879: {
        if (tag.equals("layout/popup_select_spec_value_0")) {
          return R.layout.popup_select_spec_value;
        }
        break;
      }
      case -27448266: {
        if (tag.equals("layout/item_shop_management_0")) {
          return R.layout.item_shop_management;
        }
        break;
      }
      // A label may be any int, positive or negative. What matters is that it is the value that
      // appears next to its string in this switch, since the runtime hash of the tag is compared
      // against it directly.
      case 5218371: {
        if (tag.equals("layout/item_select_spec_value_v2_0")) {
          return R.layout.item_select_spec_value_v2;
        }
        break;
      }
      case 60656178: {
        if (tag.equals("layout/activity_sales_statistics_0")) {
          return R.layout.activity_sales_statistics;
        }
        break;
      }
      case 90886818: {
        if (tag.equals("layout/activity_cate_goods_0")) {
          return R.layout.activity_cate_goods;
        }
        break;
      }
      case 141403040: {
        if (tag.equals("layout/item_cate_dishes_sku_0")) {
          return R.layout.item_cate_dishes_sku;
        }
        break;
      }
      case 372856452: {
        if (tag.equals("layout/activity_booking_order_detail_0")) {
          return R.layout.activity_booking_order_detail;
        }
        break;
      }
      case 408620780: {
        if (tag.equals("layout/item_spec_list_0")) {
          return R.layout.item_spec_list;
        }
        break;
      }
      case 423753077: {
        if (tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 441492524: {
        if (tag.equals("layout/item_order_dishes_v2_0")) {
          return R.layout.item_order_dishes_v2;
        }
        break;
      }
      case 476288576: {
        if (tag.equals("layout/activity_shop_detail_0")) {
          return R.layout.activity_shop_detail;
        }
        break;
      }
      case 492658701: {
        if (tag.equals("layout/item_booking_order_list_0")) {
          return R.layout.item_booking_order_list;
        }
        break;
      }
      case 497330627: {
        if (tag.equals("layout/item_add_spec_value_0")) {
          return R.layout.item_add_spec_value;
        }
        break;
      }
      case 503905112: {
        if (tag.equals("layout/activity_pickup_order_list_0")) {
          return R.layout.activity_pickup_order_list;
        }
        break;
      }
      case 562731265: {
        if (tag.equals("layout/activity_business_analysis_0")) {
          return R.layout.activity_business_analysis;
        }
        break;
      }
      case 795529946: {
        if (tag.equals("layout/item_select_spec_value_0")) {
          return R.layout.item_select_spec_value;
        }
        break;
      }
      case 821306925: {
        if (tag.equals("layout/item_shop_persons_0")) {
          return R.layout.item_shop_persons;
        }
        break;
      }
      case 870155893: {
        if (tag.equals("layout/layout_add_person_dialog_0")) {
          return R.layout.layout_add_person_dialog;
        }
        break;
      }
      case 926015790: {
        if (tag.equals("layout/item_sales_statistics_0")) {
          return R.layout.item_sales_statistics;
        }
        break;
      }
      case 973605505: {
        if (tag.equals("layout/item_dish_cate_category_0")) {
          return R.layout.item_dish_cate_category;
        }
        break;
      }
      case 985430876: {
        if (tag.equals("layout/item_shop_bussiness_0")) {
          return R.layout.item_shop_bussiness;
        }
        break;
      }
      case 1100410482: {
        if (tag.equals("layout/linear_store_info_0")) {
          return R.layout.linear_store_info;
        }
        break;
      }
      case 1150753972: {
        if (tag.equals("layout/popup_select_spec_value_v2_0")) {
          return R.layout.popup_select_spec_value_v2;
        }
        break;
      }
      case 1152221073: {
        if (tag.equals("layout/item_order_dishes_0")) {
          return R.layout.item_order_dishes;
        }
        break;
      }
      case 1161222124: {
        if (tag.equals("layout/activity_groupon_order_list_0")) {
          return R.layout.activity_groupon_order_list;
        }
        break;
      }
      case 1381524106: {
        if (tag.equals("layout/layout_category_dialog_0")) {
          return R.layout.layout_category_dialog;
        }
        break;
      }
      case 1491270368: {
        if (tag.equals("layout/item_edit_sku_0")) {
          return R.layout.item_edit_sku;
        }
        break;
      }
      case 1560249308: {
        if (tag.equals("layout/item_pickup_order_list_0")) {
          return R.layout.item_pickup_order_list;
        }
        break;
      }
      case 1626905573: {
        if (tag.equals("layout/activity_spec_manager_0")) {
          return R.layout.activity_spec_manager;
        }
        break;
      }
      case 1648936792: {
        if (tag.equals("layout/item_shop_orders_0")) {
          return R.layout.item_shop_orders;
        }
        break;
      }
      case 1737216087: {
        if (tag.equals("layout/item_dishes_skus_0")) {
          return R.layout.item_dishes_skus;
        }
        break;
      }
      case 1741341660: {
        if (tag.equals("layout/item_dishes_spec_0")) {
          return R.layout.item_dishes_spec;
        }
        break;
      }
      case 1742255551: {
        if (tag.equals("layout/item_takeout_order_list_0")) {
          return R.layout.item_takeout_order_list;
        }
        break;
      }
      case 1759080661: {
        if (tag.equals("layout/fragment_order_0")) {
          return R.layout.fragment_order;
        }
        break;
      }
      case 1795806031: {
        if (tag.equals("layout/activity_cate_new_dish_0")) {
          return R.layout.activity_cate_new_dish;
        }
        break;
      }
      case 1808037792: {
        if (tag.equals("layout/fragment_cate_online_foods_0")) {
          return R.layout.fragment_cate_online_foods;
        }
        break;
      }
      case 1849207348: {
        if (tag.equals("layout/popup_order_type_0")) {
          return R.layout.popup_order_type;
        }
        break;
      }
      case 1870260196: {
        if (tag.equals("layout/activity_edit_sku_0")) {
          return R.layout.activity_edit_sku;
        }
        break;
      }
      case 1872904743: {
        if (tag.equals("layout/item_category_select_0")) {
          return R.layout.item_category_select;
        }
        break;
      }
      case 1954842434: {
        if (tag.equals("layout/item_cate_dishes_0")) {
          return R.layout.item_cate_dishes;
        }
        break;
      }
      case 2000087814: {
        if (tag.equals("layout/layout_dish_operation_dialog_0")) {
          return R.layout.layout_dish_operation_dialog;
        }
        break;
      }
      // The case labels run in ascending numeric order. That order has no effect on the result,
      // because a switch selects by value. New cases can go anywhere, as long as no two labels
      // repeat, which Java rejects at compile time.
      case 2056716578: {
        if (tag.equals("layout/fragment_takeout_order_list_0")) {
          return R.layout.fragment_takeout_order_list;
        }
        break;
      }
    }
    // Reached for any non-null tag that is not listed exactly. Examples are
    // "layout/fragment_shop_1", whose suffix differs, and "fragment_shop_0", which lacks the
    // "layout/" prefix. Both fall through to this 0, the same value as for a null tag.
    return 0;
  }

  /**
   * Uses id directly as an index into InnerBrLookup.sKeys, so a name's position in that array is
   * its id. Ids outside the array give null instead of throwing.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked because a negative index would throw just as an index past the end
    // would. With 22 names the valid range is 0 to 21: -1 and 22 both return null. Reading
    // sKeys.length here also triggers loading of InnerBrLookup, even for an id that is out of
    // range.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Worked values: id 0 gives "_all", id 3 gives "click", id 15 gives "sku" and id 21 gives
    // "week".
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The table is held in a nested static class, so the JVM builds the array only when
   * InnerBrLookup is first used. That happens on the first call to convertBrIdToString, and never
   * if it is not called.
   */
  private static class InnerBrLookup {
    /**
     * The names are ordered with "_all" first and the rest alphabetically, and each name's index
     * is its id. Inserting a name in the middle shifts every later id by one, so any code that
     * relies on a name's current index would then get a different name.
     */
    static String[] sKeys = new String[]{
      "_all"
    , "amountStatistics"
    , "businessHours"
    , "click"
    , "dict"
    , "dish"
    , "goods"
    , "hasSku"
    , "longClick"
    , "model"
    , "order"
    , "ordertype"
    , "person"
    , "sales"
    , "shop"
    , "sku"
    , "spec"
    , "specValue"
    , "store"
    , "update"
    , "value"
    , "week"};
  }
}
