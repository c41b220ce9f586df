/*
 * Connects the four views of a MultiImageSelectAdapter item to its ViewHolder fields, and releases
 * them again. bind looks up each required view by id in the source and casts it into the matching
 * field. unbind nulls all four fields so the holder no longer holds the views.
 */
package com.drareza.seller.adapter.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drareza.seller.R;

public class MultiImageSelectAdapter$ViewHolder$$ViewBinder<T extends MultiImageSelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, if the layout has no view with that
        // id. castView then fits the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.image_content, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.image_content, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.image_del, "field 'mImageDelete'");
        target.mImageDelete = finder.castView(view, R.id.image_del, "field 'mImageDelete'");
        view = finder.findRequiredView(source, R.id.text_tips, "field 'mTextViewAdd'");
        target.mTextViewAdd = finder.castView(view, R.id.text_tips, "field 'mTextViewAdd'");
        view = finder.findRequiredView(source, R.id.text_cover, "field 'mTextViewCover'");
        target.mTextViewCover = finder.castView(view, R.id.text_cover, "field 'mTextViewCover'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the views themselves are not touched.
        target.mImageView = null;
        target.mImageDelete = null;
        target.mTextViewAdd = null;
        target.mTextViewCover = null;
    }
}
