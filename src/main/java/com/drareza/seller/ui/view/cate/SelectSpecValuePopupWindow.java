/*
 * Popup for picking one value of a spec, shown as wrapping chips followed by a placeholder item.
 * The constructor copies the spec's values, appends SpecValuesModel(true), and gives the view
 * binder the click listener, this popup, the spec and any preselected value. Through CCObservable,
 * update inserts each added value before the placeholder and removes deleted ones. An added value
 * is also selected and reported through OnItemClickListener when no real value was preselected.
 */
package com.drareza.seller.ui.view.cate;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;

import com.base.library.controller.observer.CCObservable;
import com.base.library.controller.observer.CCObserver;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.drareza.seller.R;
import com.drareza.seller.adapter.goods.cate.SelectSpecValueViewBinder;
import com.drareza.seller.model.order.SpecModel;
import com.drareza.seller.ui.view.common.CommonPopupWindow;
import com.drareza.seller.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Lists the values of one spec followed by a trailing placeholder item. It follows "addSpecValue"
 * and "deleteSpecValue" notifications until it is dismissed.
 */
public class SelectSpecValuePopupWindow extends CommonPopupWindow implements CCObserver {

    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<SpecModel.SpecValuesModel> mList;
    private List<SpecModel.SpecValuesModel> mOriginList;
    private List<SpecModel.SpecValuesModel> mCheckedList;
    private RecyclerView mRecyclerView;
    private Button mButton;
    public MultiTypeAdapter mMultiTypeAdapter;
    private SpecModel specModel;
    /**
     * The value passed at construction; this class never changes it, and update only reads it to
     * decide whether to select a newly added value.
     */
    private SpecModel.SpecValuesModel selectedValue;
    private final SelectSpecValueViewBinder mSelectSpecValueViewBinder;

    public SelectSpecValuePopupWindow(Context context, SpecModel specModel, OnItemClickListener itemClickListener, @Nullable SpecModel.SpecValuesModel specValuesModel) {

        super(context, R.layout.popup_select_spec_value, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        mContext = context;
        this.specModel = specModel;
        mList = new ArrayList<>();
        // A spec with null values still gets a list holding just the placeholder.
        if (specModel.specValues != null) {
            mList.addAll(specModel.specValues);
        }
        // The placeholder stays last; setList and update rely on this by removing the last element
        // before appending.
        mList.add(new SpecModel.SpecValuesModel(true));
        mOriginList = new ArrayList<>();
        mOriginList.addAll(ListUtils.filter(mList, spec -> specModel.isChecked));
        mCheckedList = new ArrayList<>();
        mRecyclerView = (RecyclerView) getContentView().findViewById(R.id.recycler);
        mButton = (Button) getContentView().findViewById(R.id.btn_ok);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerView.setLayoutManager(manager);
        mMultiTypeAdapter = new MultiTypeAdapter(mList);
        // The binder receives the same click listener and this popup, so item clicks are reported
        // to the caller's listener.
        mSelectSpecValueViewBinder = new SelectSpecValueViewBinder(mContext, itemClickListener, this);
        this.selectedValue = specValuesModel;
        this.mOnItemClickListener = itemClickListener;
        // Without a preselected value the binder is left with no selection.
        if (specValuesModel != null)
            mSelectSpecValueViewBinder.setSelectedSpecValue(specValuesModel);
        mSelectSpecValueViewBinder.setSpec(this.specModel);
        mMultiTypeAdapter.register(SpecModel.SpecValuesModel.class, mSelectSpecValueViewBinder);
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        // Registers for both notification names that update handles; each popup is unregistered
        // again in the dismiss listener below.
        CCObservable.newInstance().registerObserver(this, "addSpecValue", "deleteSpecValue");
        // Each show builds a new popup, so a dismissed one stops following the notifications.
        getPopupWindow().setOnDismissListener(() -> CCObservable.newInstance().unregisterObserver(this));
    }

    /**
     * Inserts before the placeholder: [A, B, P] loses P, becomes [A, B, C], then gets a new P to
     * end as [A, B, C, P].
     */
    public void setList(SpecModel.SpecValuesModel specValuesModel) {
        mList.remove(mList.size() - 1);
        mList.add(specValuesModel);
        mList.add(new SpecModel.SpecValuesModel(true));
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void update(String filter, Object... args) {
        switch (filter) {
            case "addSpecValue":
                SpecModel.SpecValuesModel specModel = (SpecModel.SpecValuesModel) args[0];
                // Selects the new value only when nothing was preselected or the preselected value
                // has an empty id, and reports it with isSkuList false.
                if (selectedValue == null || TextUtils.isEmpty(selectedValue.id)) {
                    mSelectSpecValueViewBinder.setSelectedSpecValue(specModel);
                    mOnItemClickListener.onItemClick(specModel, false);
                }
                // Same insertion before the placeholder as setList.
                mList.remove(mList.size() - 1);
                mList.add(specModel);
                mList.add(new SpecModel.SpecValuesModel(true));
                mMultiTypeAdapter.notifyDataSetChanged();
                break;
            case "deleteSpecValue":
                SpecModel.SpecValuesModel specValuesModel = (SpecModel.SpecValuesModel) args[0];
                // Removes the first element equal to the given value; if none matches, the list is
                // unchanged but the adapter is still refreshed.
                mList.remove(specValuesModel);
                mMultiTypeAdapter.notifyDataSetChanged();
                break;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SpecModel.SpecValuesModel valuesModel, boolean isSkuList);
    }
}
