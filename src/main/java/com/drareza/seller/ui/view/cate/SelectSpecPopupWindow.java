/*
 * Popup that lists specs as wrapping chips and publishes the user's choice over EventBus. The
 * constructor copies the given specs into mList, which backs the adapter, and setList later
 * replaces that list's contents in place. Pressing OK rebuilds mCheckedList from the items whose
 * isChecked is true. It then either opens a confirmation dialog that posts ClearSkuListEvent
 * before SelectSpecEvent, or posts SelectSpecEvent directly, depending on isChange.
 */
package com.drareza.seller.ui.view.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;

import com.base.library.ui.view.CustomDialog;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.drareza.seller.R;
import com.drareza.seller.adapter.goods.cate.SelectSpecViewBinder;
import com.drareza.seller.event.ClearSkuListEvent;
import com.drareza.seller.event.SelectSpecEvent;
import com.drareza.seller.model.order.SpecModel;
import com.drareza.seller.ui.view.common.CommonPopupWindow;
import com.drareza.seller.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class SelectSpecPopupWindow extends CommonPopupWindow {

    private Context mContext;
    /**
     * The adapter holds this exact list instance, so its contents are changed but the field is
     * never reassigned.
     */
    private List<SpecModel> mList;
    private List<SpecModel> mOriginList;
    /**
     * Shared with the confirmation dialog's lambda, so the dialog posts whatever the latest OK
     * click collected.
     */
    private List<SpecModel> mCheckedList;
    private RecyclerView mRecyclerView;
    private Button mButton;
    private final CustomDialog mCustomDialog;
    private MultiTypeAdapter mMultiTypeAdapter;
    private List<SpecModel> mCheckList;

    /**
     * Clears and refills rather than assigning a new list; otherwise the adapter would keep
     * drawing the old one.
     */
    public void setList(List<SpecModel> list) {
        mList.clear();
        mList.addAll(list);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * The lists are copied, so the caller's lists are not structurally changed, but their
     * SpecModel elements are the same objects.
     */
    public SelectSpecPopupWindow(Context context, List<SpecModel> list, List<SpecModel> checkList) {

        super(context, R.layout.popup_select_spec, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        mContext = context;
        mList = new ArrayList<>();
        mCheckList = new ArrayList<>();
        mCheckList.addAll(checkList);
        mList.addAll(list);
        mOriginList = new ArrayList<>();
        mOriginList.addAll(ListUtils.filter(mList, specModel -> specModel.isChecked));
        mCheckedList = new ArrayList<>();
        mRecyclerView = (RecyclerView) getContentView().findViewById(R.id.recycler);
        mButton = (Button) getContentView().findViewById(R.id.btn_ok);
        // Created once here and reused; its OK posts the clear event first and the selection
        // second, then closes both the popup and the dialog.
        mCustomDialog = new CustomDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.edit_spec))
                .setMessage(mContext.getString(R.string.edit_spec_hint))
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                    EventBus.getDefault().post(new ClearSkuListEvent());
                    EventBus.getDefault().post(new SelectSpecEvent(mList, mCheckedList));
                    getPopupWindow().dismiss();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                .create();
        // Chips flow left to right and wrap onto new rows, each row starting at the left edge.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerView.setLayoutManager(manager);
        mMultiTypeAdapter = new MultiTypeAdapter(mList);
        mMultiTypeAdapter.register(SpecModel.class, new SelectSpecViewBinder(mContext));
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        mButton.setOnClickListener(v -> {
            // Cleared and refilled in place so the same instance seen by the dialog's lambda holds
            // the new selection, e.g. specs [A✓, B, C✓] give [A, C].
            mCheckedList.clear();
            mCheckedList.addAll(ListUtils.filter(mList, specModel -> specModel.isChecked));
            if (isChange()) {
                mCustomDialog.show();
            } else {
                EventBus.getDefault().post(new SelectSpecEvent(mList, mCheckedList));
            }
            // The popup closes after every OK click, in either branch.
            getPopupWindow().dismiss();
        });
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * Decides whether OK asks for confirmation; it returns false, so OK takes the direct-post
     * branch.
     */
    public boolean isChange(){
        return false;
    }
}
