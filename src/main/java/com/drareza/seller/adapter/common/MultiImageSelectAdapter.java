/*
 * Feeds a RecyclerView a three-column grid of images to upload, with at most nine cells. Each path
 * in the list fills one cell, and the first is labelled as the cover. While fewer than nine are
 * chosen, one extra trailing cell acts as an add button that opens the multi-image selector on the
 * hosting Activity with REQ_ALBUM, so that Activity has to handle the result and refresh the list.
 * Tapping a cell's delete icon removes its path from the shared list and redraws the grid. Only
 * server-hosted paths are reported to OnDeleteListener.
 */
package com.drareza.seller.adapter.common;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.library.utils.KeyboardUtils;
import com.base.library.utils.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.drareza.seller.R;
import com.drareza.seller.api.APIs;
import com.drareza.seller.utils.CommonMethods;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;

public class MultiImageSelectAdapter extends RecyclerView.Adapter {

    /**
     * Request code given to the selector, so the Activity can recognise the returned result.
     */
    private final int REQ_ALBUM = 1;

    /**
     * The caller's list itself is kept, not a copy. Deletions here change it, and changes the
     * caller makes need a notify call before they show.
     */
    private ArrayList<String> mList;
    private Context mContext;
    private int mResId = R.layout.item_multi_selector_image;
    private OnDeleteListener mOnDeleteListener;
    /**
     * Cell width divided by height. The resId constructor keeps 1, so its cells are square.
     */
    private float viewAspectRatio = 1;

    /**
     * context must be an Activity, because the add and delete handlers cast it.
     */
    public MultiImageSelectAdapter(Context context, ArrayList<String> list,float ratio) {
        mContext = context;
        viewAspectRatio = ratio;
        mList = list;
    }

    public MultiImageSelectAdapter(Context context, ArrayList<String> list, int resId) {
        mContext = context;
        mList = list;
        mResId = resId;
    }

    public void setOnDeleteListener(OnDeleteListener l) {
        mOnDeleteListener = l;
    }

    /**
     * Called only when the deleted path starts with APIs.IMG_HOST, before it is removed. Local
     * files are dropped without a callback.
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(mResId,parent,false);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Screen width minus 16dp padding on each side and 15dp of gaps, split into three. At
        // 1080px wide and density 3 this is (1080 - 96 - 45) / 3 = 313px, and a ratio of 1.5 then
        // gives a height of 208px.
        int itemViewWidth = (screenWidth - Utils.dp2px(mContext,16)*2 - Utils.dp2px(mContext,15))/3;
        params.width = itemViewWidth;
        params.height = (int)(itemViewWidth/viewAspectRatio);
        params.topMargin = Utils.dp2px(mContext,10);
        v.setLayoutParams(params);
        ViewHolder viewHolder = new ViewHolder(v);
        // Keeps the drawee's own ratio the same as the cell's.
        viewHolder.mImageView.setAspectRatio(viewAspectRatio);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {

        final ViewHolder holder = (ViewHolder) viewHolder;
        // Positions below the list size are images. The one position past the end, which exists
        // only while there are fewer than nine images, is the add cell.
        if (i < mList.size()) {

            if (i == 0 && mList.size() != 0) {
                holder.mTextViewCover.setVisibility(View.VISIBLE);
            } else {
                holder.mTextViewCover.setVisibility(View.GONE);
            }


            loadImage(holder.mImageView, mList.get(i));
            holder.mImageDelete.setVisibility(View.VISIBLE);
            // Replaces any selector-opening listener left on a recycled add-cell holder, so
            // tapping an image does nothing.
            holder.mImageView.setOnClickListener(view -> {
            });

            //设置移除事件
            holder.mImageDelete.setOnClickListener(view -> {

                // i is the position captured at bind time. notifyDataSetChanged rebinds every
                // cell, so later taps see the renumbered positions.
                if (mList.get(i).startsWith(APIs.IMG_HOST)) {
                    if (mOnDeleteListener != null)
                        mOnDeleteListener.onDelete(i);
                }
                mList.remove(i);
                notifyDataSetChanged();

            });

            holder.mTextViewAdd.setVisibility(View.GONE);
        } else {
            // Add cell: every view is reset because the holder may have been showing an image
            // before.
            holder.mTextViewCover.setVisibility(View.GONE);
            holder.mTextViewAdd.setVisibility(View.VISIBLE);
            holder.mImageView.setOnClickListener(view -> {

                KeyboardUtils.hideSoftInput(((Activity) (mContext)));
                // Up to nine picks with a camera option. The current list is passed as the
                // already-selected set, and the result goes to the Activity under REQ_ALBUM.
                MultiImageSelector.create()
                        .showCamera(true)
                        .multi()
                        .count(9)
                        .origin(mList)// 是否传原list到一并使用
                        .start((Activity) (mContext), REQ_ALBUM);


            });
            holder.mImageDelete.setVisibility(View.GONE);
            holder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            CommonMethods.loadImage(mContext, holder.mImageView, R.drawable.ic_image_add);
        }
    }

    /**
     * Paths that exist on disk load as file URIs, and anything else, such as a server URL, goes
     * through CommonMethods.parseURI. Decoding is downsized toward 200x200 with EXIF rotation.
     * Passing the old controller lets Fresco reuse it when a recycled holder is rebound.
     */
    private void loadImage(SimpleDraweeView imageView, String mString) {
        Uri uri = null;
        File file = new File(mString);
        if (file.exists()) {
            uri = Uri.fromFile(new File(mString));
        } else {
            uri = CommonMethods.parseURI(mString);
        }
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(200, 200))
                .setAutoRotateEnabled(true).build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.getController())
                .setImageRequest(imageRequest)
                .build();
        imageView.setController(controller);
    }

    @Override
    public int getItemCount() {
        // One extra add cell while there are fewer than nine images: 3 paths give 4 cells, 8 give
        // 9. From nine paths on, the count stays at 9 with no add cell.
        return mList.size() < 9 ? mList.size() + 1 : 9;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_content)
        SimpleDraweeView mImageView;
        @Bind(R.id.image_del)
        ImageView mImageDelete;
        @Bind(R.id.text_tips)
        TextView mTextViewAdd;
        @Bind(R.id.text_cover)
        TextView mTextViewCover;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
