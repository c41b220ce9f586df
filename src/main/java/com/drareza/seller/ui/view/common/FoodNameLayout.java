/*
 * A reusable two-line food name view: the top line holds the dish name and the bottom line holds a
 * secondary label such as the SKU name. Each constructor first reads the XML attributes into the
 * fields (initAttrs), then inflates food_name_layout into this LinearLayout and applies those
 * fields to both TextViews (init). After construction, the public setters act directly on the two
 * TextViews. The bottom line is hidden (GONE) whenever its text is empty, so a single-line name
 * takes no extra space.
 */
package com.drareza.seller.ui.view.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.seller.R;
import com.drareza.seller.utils.CommonMethods;

/**
 * 菜品名称布局
 * 通用
 */
public class FoodNameLayout extends LinearLayout {

    private LayoutInflater mInflater;

    // 整体布局相关参数
    /**
     * 字体大小
     */
    private float topTextSize = 15;
    /**
     * A colour of 0 is fully transparent in ARGB, so text stays invisible unless the XML or
     * setTextColor supplies a colour.
     */
    private int topTextColor = 0;
    /**
     * Starts empty so TextUtils.isEmpty in init hides the bottom line when no text attribute was
     * given.
     */
    CharSequence topText = "";

    private float bottomTextSize = 15;
    private int bottomTextColor = 0;
    CharSequence bottomText = "";


    private TextView mFoodNameTop;
    private TextView mFoodNameBottom;

    /**
     * Order matters in every constructor: initAttrs must fill the fields before init pushes them
     * into the freshly inflated TextViews.
     */
    public FoodNameLayout(Context context) {
        super(context);
        initAttrs(null, 0);
        init();
    }

    public FoodNameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, 0);
        init();
    }

    public FoodNameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public FoodNameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(attrs, defStyleAttr);
        init();
    }


    /**
     * Only attributes actually set in the XML or style are visited through getIndexCount/getIndex,
     * so unset fields keep their declared defaults. Recycling the TypedArray at the end returns it
     * to the framework.
     */
    private void initAttrs(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.FoodNameLayout, defStyle, 0);
        int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            // 索引对应 R.styleable.FoodNameLayout 中的属性
            switch (attr) {
                // Case numbers follow the attribute order in R.styleable.FoodNameLayout: 0 is the
                // top text, 1 and 2 are the top size and colour, 3 is the bottom text, and 4 and 5
                // are the bottom size and colour.
                case 0:
                    topText = a.getText(attr);
                    break;
                case 3:
                    bottomText = a.getText(attr);
                    break;
                case 1:
                    topTextSize = a.getDimension(attr, topTextSize);
                    break;
                case 2:
                    topTextColor = a.getColor(attr, topTextColor);
                    break;
                case 4:
                    bottomTextSize = a.getDimension(attr, bottomTextSize);
                    break;
                case 5:
                    bottomTextColor = a.getColor(attr, bottomTextColor);
                    break;
            }
        }
        a.recycle();
    }

    private void init() {

        mInflater = LayoutInflater.from(getContext());
        // With attachToRoot set to true, the inflated children become children of this view, so
        // findViewById on this view can find them.
        mInflater.inflate(R.layout.food_name_layout, this, true);

        mFoodNameTop = (TextView) findViewById(R.id.text_food_name_top);
        mFoodNameBottom = (TextView) findViewById(R.id.text_food_name_bottom);
        mFoodNameTop.setText(topText);
        // TextView.setTextSize(float) reads its argument as sp, so the pixel value from the
        // attributes goes through px2sp first.
        mFoodNameTop.setTextSize(CommonMethods.px2sp(getContext(), topTextSize));
        mFoodNameTop.setTextColor(topTextColor);
        mFoodNameBottom.setText(bottomText);
        mFoodNameBottom.setTextSize(CommonMethods.px2sp(getContext(), bottomTextSize));
        mFoodNameBottom.setTextColor(bottomTextColor);
        if (TextUtils.isEmpty(bottomText)) {
            mFoodNameBottom.setVisibility(GONE);
        }
    }

    /**
     * Visibility is switched both ways here, so a view that is reused (for example, in a list)
     * shows the bottom line again once a non-empty SKU name arrives.
     */
    public void setFoodName(String foodName, String foodSkuName) {
        mFoodNameTop.setText(foodName);
        mFoodNameBottom.setText(foodSkuName);
        if (TextUtils.isEmpty(foodSkuName)) {
            mFoodNameBottom.setVisibility(GONE);
        } else {
            mFoodNameBottom.setVisibility(VISIBLE);
        }
    }

    /**
     * Unlike setBottomText, this setter leaves visibility untouched, because the top line is never
     * hidden.
     */
    public void setTopText(CharSequence topText) {
        this.topText = topText;
        mFoodNameTop.setText(topText);
    }

    public void setBottomText(CharSequence bottomText) {
        this.bottomText = bottomText;
        mFoodNameBottom.setText(bottomText);
        if (TextUtils.isEmpty(bottomText)) {
            mFoodNameBottom.setVisibility(GONE);
        } else {
            mFoodNameBottom.setVisibility(VISIBLE);
        }
    }

    public void setTextLayoutGravity(int layoutGravity) {
        mFoodNameBottom.setGravity(layoutGravity);
        mFoodNameTop.setGravity(layoutGravity);
    }

    /**
     * 设置字体颜色值
     *
     * @param topTextColor    上面字体的颜色值
     * @param bottomTextColor 下面字体的颜色值
     */
    public void setTextColor(int topTextColor, int bottomTextColor) {
        mFoodNameTop.setTextColor(topTextColor);
        mFoodNameBottom.setTextColor(bottomTextColor);
    }

    /**
     * 设置文字在一行显示还是多行显示
     *
     * @param line 多行显示
     */
    public void setTextLine(int line) {
        // Single-line mode is cleared first, because with it on the maxLines limit would have no
        // visible effect. For line = 2, each TextView then wraps to at most two lines and ends
        // with an ellipsis.
        mFoodNameTop.setSingleLine(false);
        mFoodNameBottom.setSingleLine(false);
        mFoodNameBottom.setMaxLines(line);
        mFoodNameTop.setMaxLines(line);
        mFoodNameTop.setEllipsize(TextUtils.TruncateAt.END);
        mFoodNameBottom.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 设置文字在一行显示还是多行显示
     *
     * @param singleLine 单行
     */
    public void setTextSingleLine(boolean singleLine) {
        mFoodNameTop.setSingleLine(singleLine);
        mFoodNameBottom.setSingleLine(singleLine);
    }


    /**
     * 设置top字体的大小
     *
     * @param topTextSize
     */
    public void setTopTextSize(float topTextSize) {
        // The value goes straight to setTextSize, so here it is read as sp, not px as in the XML
        // path, and the topTextSize field is left unchanged.
        mFoodNameTop.setTextSize(topTextSize);

    }

    /**
     * 设置bottom字体的大小
     *
     * @param bottomTextSize
     */
    public void setBottomTextSize(float bottomTextSize) {
        mFoodNameBottom.setTextSize(bottomTextSize);
    }

    /**
     * 设置默认上字体黑色  下字体灰色
     */
    public void setTextDefaultColor() {
        // The colour resources are resolved on every call, which overrides any colours set from
        // the XML.
        mFoodNameTop.setTextColor(getContext().getResources().getColor(R.color.color_text_black));
        mFoodNameBottom.setTextColor(getContext().getResources().getColor(R.color.color_dim_gray));
    }
}
