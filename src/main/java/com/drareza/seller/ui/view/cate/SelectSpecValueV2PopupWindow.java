/*
 * Popup that shows a given list of spec values as wrapping chips, followed by a placeholder item
 * created with SpecValuesModel(true). SelectSpecValueV2ViewBinder renders the items after being
 * given the spec. Unlike the other spec popups, it registers no observer, posts no events and
 * takes no listener; its OK button only closes it.
 */
package com.drareza.seller.ui.view.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.drareza.seller.R;
import com.drareza.seller.adapter.goods.cate.SelectSpecValueV2ViewBinder;
import com.drareza.seller.model.order.SpecModel;
import com.drareza.seller.ui.view.common.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SelectSpecValueV2PopupWindow extends CommonPopupWindow {

    private Context mContext;
    private List<SpecModel.SpecValuesModel> mList;
    private RecyclerView mRecyclerView;
    private Button mButton;
    private MultiTypeAdapter mMultiTypeAdapter;

    /**
     * Replaces the contents in place so the adapter keeps its reference; no placeholder is
     * appended here, unlike the constructor, so afterwards the list holds only the given items.
     */
    public void setList(List<SpecModel.SpecValuesModel> list) {
        mList.clear();
        mList.addAll(list);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    private final SelectSpecValueV2ViewBinder mBinder;

    public SelectSpecValueV2PopupWindow(Context context, List<SpecModel.SpecValuesModel> list, SpecModel specModel, int position) {


        super(context, R.layout.popup_select_spec_value_v2, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        mContext = context;
        mList = new ArrayList<>();
        // The values are copied, so adding the placeholder does not change the caller's list.
        mList.addAll(list);
        mList.add(new SpecModel.SpecValuesModel(true));
        mRecyclerView = (RecyclerView) getContentView().findViewById(R.id.recycler);
        mButton = (Button) getContentView().findViewById(R.id.btn_ok);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerView.setLayoutManager(manager);
        mMultiTypeAdapter = new MultiTypeAdapter(mList);
        // The binder is given the spec before it is registered, so it has the spec from the first
        // bind.
        mBinder = new SelectSpecValueV2ViewBinder(mContext);
        mBinder.setSpec(specModel);
        mMultiTypeAdapter.register(SpecModel.SpecValuesModel.class, mBinder);
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        // OK only closes the popup; nothing is posted or returned from here.
        mButton.setOnClickListener(v -> {
            getPopupWindow().dismiss();
        });
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }
}
