/*
 * Renders one spec-value slot of an SKU and lets the user pick its value from a popup. The context
 * has to be a NewSkuActivity, which supplies the dish's spec list and the duplicate check. If that
 * list is still empty when the slot is tapped, a timeout toast is shown and GetSpecListEvent is
 * posted to request it. Otherwise a popup opens for the spec matching the slot's dishSpecId. A
 * picked value is first tried on a deep copy of the slot list. Once every spec has a value, the
 * whole combination must pass checkAddSku before the real item is changed.
 */
package com.drareza.seller.adapter.goods.cate;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.base.library.ui.view.T;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareza.seller.R;
import com.drareza.seller.api.APIService;
import com.drareza.seller.databinding.ItemAddSpecValueBinding;
import com.drareza.seller.event.GetSpecListEvent;
import com.drareza.seller.model.order.SpecModel;
import com.drareza.seller.ui.activity.goods.cate.NewSkuActivity;
import com.drareza.seller.ui.view.cate.SelectSpecValuePopupWindow;
import com.drareza.seller.ui.view.common.CommonPopupWindow;
import com.drareza.seller.utils.ListUtils;
import com.drareza.seller.utils.ListUtilsHook;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class AddSpecValueViewBinder extends ItemViewBinder<SpecModel.SpecValuesModel, BaseViewHolder<ItemAddSpecValueBinding>> {
    private Context mContext;
    private SelectSpecValuePopupWindow mSelectSpecValuePopupWindow;
    List<SpecModel> spec;
    private NewSkuActivity mActivity;

    public AddSpecValueViewBinder(Context context) {
        mContext = context;
        // The cast fails at construction for any Context other than NewSkuActivity.
        mActivity = (NewSkuActivity) mContext;
    }


    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemAddSpecValueBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_add_spec_value, parent, false);
        return new BaseViewHolder<>(binding);
    }


    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemAddSpecValueBinding> holder, @NonNull SpecModel.SpecValuesModel item) {
        // order mirrors the position and is rewritten on every bind. The popup callback uses it to
        // find this slot in the copied list.
        item.order = holder.getAdapterPosition();
        holder.getBinding().setSpecValue(item);
        holder.getBinding().textSpecValueTitle.setText(mContext.getString(R.string.select_spec_value, item.order + 1 + ""));
        holder.getBinding().linearContainer.setOnClickListener(v -> {
            // An empty list means the specs are not loaded yet, so the tap triggers a reload
            // instead of opening the popup.
            if (mActivity.getDishesSpecList().size() == 0) {
                T.showShort(mContext, mContext.getString(R.string.net_work_time_out));
                EventBus.getDefault().post(new GetSpecListEvent());
            } else {
                // Requires the activity's list to hold a spec whose id equals this slot's
                // dishSpecId. The first such spec supplies the values offered.
                mSelectSpecValuePopupWindow = new SelectSpecValuePopupWindow(mContext, ListUtils.filter(mActivity.getDishesSpecList(), new ListUtilsHook<SpecModel>() {
                    @Override
                    public boolean filter(SpecModel specModel) {
                        return specModel.id.equals(item.dishSpecId);
                    }
                }).get(0), (specValuesModel, isDismiss) -> {
                    // JSON round trip deep-copies the slots, so the candidate choice can be tested
                    // without touching the adapter's items.
                    List<SpecModel.SpecValuesModel> copySpecValuesModels = copyItems((List<SpecModel.SpecValuesModel>)getAdapter().getItems());
                    for (SpecModel.SpecValuesModel copySpecValuesModel : copySpecValuesModels) {
                        // order equals the current position set at bind, so exactly this slot's
                        // copy takes the candidate value.
                        if (copySpecValuesModel.order == holder.getAdapterPosition()) {
                            copySpecValuesModel.id = specValuesModel.id;
                            copySpecValuesModel.dishSpecId = specValuesModel.dishSpecId;
                            copySpecValuesModel.type = specValuesModel.type;
                            copySpecValuesModel.ver = specValuesModel.ver;
                            copySpecValuesModel.dishSpecVer = specValuesModel.dishSpecVer;
                            copySpecValuesModel.name = specValuesModel.name;
                            copySpecValuesModel.nameEng = specValuesModel.nameEng;

                        }
                    }

                    // Keeps only slots with a non-empty id. If that count equals the number of
                    // specs, every spec has been chosen. With two specs, picking a size while
                    // colour is still empty gives 1 of 2, so the value is applied without the
                    // check.
                    List<SpecModel.SpecValuesModel> filter = ListUtils.filter(copySpecValuesModels, specValuesModel1 -> !TextUtils.isEmpty(specValuesModel1.id));
                    if (filter.size() == mActivity.getDishesSpecList().size()) {
                        // A rejected combination leaves the real item and this row unchanged.
                        if (mActivity.checkAddSku(filter)) {
                            if (isDismiss)
                                mSelectSpecValuePopupWindow.getPopupWindow().dismiss();
                            // Shows the choice in this row, then copies it field by field into the
                            // real item at this position, so the list keeps the same object.
                            holder.getBinding().setSpecValue(specValuesModel);

                            SpecModel.SpecValuesModel valuesModel = (SpecModel.SpecValuesModel) getAdapter().getItems().get(holder.getAdapterPosition());
                            valuesModel.id = specValuesModel.id;
                            valuesModel.dishSpecId = specValuesModel.dishSpecId;
                            valuesModel.type = specValuesModel.type;
                            valuesModel.ver = specValuesModel.ver;
                            valuesModel.dishSpecVer = specValuesModel.dishSpecVer;
                            valuesModel.name = specValuesModel.name;
                            valuesModel.nameEng = specValuesModel.nameEng;
                            getAdapter().notifyDataSetChanged();
                        } else {
                            // Redraws the popup's list from its own data and leaves the popup
                            // open, with a toast using the sku_spec_exists_hint text.
                            mSelectSpecValuePopupWindow.mMultiTypeAdapter.notifyDataSetChanged();
                            T.showShort(mContext, mContext.getString(R.string.sku_spec_exists_hint));
                        }
                    } else {
                        // The combination is incomplete, so the value is applied directly, the
                        // same way as an accepted one.
                        if (isDismiss)
                            mSelectSpecValuePopupWindow.getPopupWindow().dismiss();
                        holder.getBinding().setSpecValue(specValuesModel);

                        SpecModel.SpecValuesModel valuesModel = (SpecModel.SpecValuesModel) getAdapter().getItems().get(holder.getAdapterPosition());
                        valuesModel.id = specValuesModel.id;
                        valuesModel.dishSpecId = specValuesModel.dishSpecId;
                        valuesModel.type = specValuesModel.type;
                        valuesModel.ver = specValuesModel.ver;
                        valuesModel.dishSpecVer = specValuesModel.dishSpecVer;
                        valuesModel.name = specValuesModel.name;
                        valuesModel.nameEng = specValuesModel.nameEng;
                        getAdapter().notifyDataSetChanged();
                    }


                }, item);
                // Popup is placed against the tapped row, centred horizontally, with no offset.
                CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(CommonPopupWindow.LayoutGravity.CENTER_HORI);
                mSelectSpecValuePopupWindow.showBashOfAnchor(holder.getBinding().linearContainer, layoutGravity, 0, 0);
            }
        });
        holder.getBinding().executePendingBindings();
    }

    public void setSpecValues(List<SpecModel> spec) {
        this.spec = spec;
    }

    /**
     * Serialises the list with APIService's Gson and parses it back into new objects, so edits to
     * the result leave the originals unchanged. Fields that this Gson does not serialise come back
     * at their defaults.
     */
    public List<SpecModel.SpecValuesModel> copyItems(List<SpecModel.SpecValuesModel> models) {
        Gson gson = APIService.getGson();
        String str = gson.toJson(models);
        return gson.fromJson(str, new TypeToken<List<SpecModel.SpecValuesModel>>() {
        }.getType());
    }

}
