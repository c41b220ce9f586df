/*
 * Shows a card for one incoming order. start packs an OrderWrapper into the intent. onCreate reads
 * it, and so does onNewIntent when the running activity receives another order; both then call
 * bindView. bindView empties the container, builds the holder that matches the order type, fills
 * its views from the typed order and adds the holder's root. The holders finish this activity from
 * their own buttons, and onDestroy posts AudioCancelEvent on the default EventBus.
 */
package com.drareza.seller.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.library.ui.activity.BaseFragmentActivity;
import com.drareza.seller.R;
import com.drareza.seller.event.AudioCancelEvent;
import com.drareza.seller.model.order.BookingOrderModel;
import com.drareza.seller.model.order.DishOrderModel;
import com.drareza.seller.model.order.OrderWrapper;
import com.drareza.seller.model.order.PickupOrderModel;
import com.drareza.seller.model.order.TakeoutOrderModel;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class NewOrderActivity extends BaseFragmentActivity {


    @Bind(R.id.linear_container)
    LinearLayout mLinearContainer;
    private Subscriber subscriber;
    private Context mContext;
    /**
     * One field per order type. bindView builds a fresh holder for the current order and leaves
     * the other fields as they were.
     */
    private DishHolder mDHolder;
    private TakeoutHolder mTHolder;
    private PickupHolder mPHolder;
    private BookingHolder mBHolder;

    private OrderWrapper mWrapper;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller start this from a Context that is not an Activity,
     * which Android otherwise rejects.
     */
    public static void start(Context context, OrderWrapper order) {
        Intent intent = new Intent();
        intent.setClass(context, NewOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("model", order);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new order is read here before bindView runs, because onNewIntent does not replace
        // getIntent and init does not run again.
        mWrapper = (OrderWrapper) intent.getExtras().getSerializable("model");
        super.onNewIntent(intent);
        if (subscriber != null)
            subscriber.unsubscribe();
        bindView();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_order);
        // The views must be bound before init, because bindView writes into mLinearContainer.
        ButterKnife.bind(this);
        init();


    }

    @Override
    public String getBarTitle() {
        return null;
    }

    private void init() {
        // The extras must hold a Serializable OrderWrapper under "model". Without extras,
        // getExtras returns null and this line throws.
        mWrapper = (OrderWrapper) this.getIntent().getExtras().getSerializable("model");

        bindView();
    }

    private void bindView() {
        // The container is cleared first, so a second order replaces the first card instead of
        // being stacked under it.
        mLinearContainer.removeAllViews();
        // Each case casts mWrapper.order to the model class for its type. A type outside these
        // four adds nothing and leaves the container empty.
        switch (mWrapper.type) {

            case T_BOOK:
                mBHolder = new BookingHolder(this, mWrapper);
                // The amount row is shown only when isBook is false; otherwise it is hidden.
                if (!((BookingOrderModel) mWrapper.order).isBook) {
                    mBHolder.mLinearAmount.setVisibility(View.VISIBLE);
                    mBHolder.mTextAmount.setText(((BookingOrderModel) mWrapper.order).getStoreAmount());
                } else {
                    mBHolder.mLinearAmount.setVisibility(View.GONE);
                }

                mBHolder.mTextOrderDate.setText(((BookingOrderModel) mWrapper.order).getAppointmentAt());
                // peopleNum is turned into a String because setText with a bare int would treat it
                // as a resource id. For example, 4 becomes "4".
                mBHolder.mTextPeopleNum.setText("" + ((BookingOrderModel) mWrapper.order).peopleNum);
                mBHolder.mTextUser.setText(((BookingOrderModel) mWrapper.order).bookingName);
                // isRoom picks the yes or no string, which is then filled into the booking_is_room
                // format.
                mBHolder.mTextIsRoom.setText(getString(R.string.booking_is_room, ((BookingOrderModel) mWrapper.order).isRoom ? getString(R.string.btn_yes) : getString(R.string.btn_no)));

                mLinearContainer.addView(mBHolder.mLinearRoot);
                break;
            case T_EATIN:

                mDHolder = new DishHolder(this, mWrapper);

                // Every dine-in value goes through a format string, so the label text comes from
                // resources.
                mDHolder.mTextAmount.setText(getString(R.string.order_amount, ((DishOrderModel) mWrapper.order).getStoreAmount()));
                mDHolder.mTextPeopleNum.setText(getString(R.string.dine_in_customer_num, "" + ((DishOrderModel) mWrapper.order).peopleNum));
                mDHolder.mTextCustomer.setText(getString(R.string.dine_in_customer, ((DishOrderModel) mWrapper.order).getAddUser().getUserName()));
                mDHolder.mTextDeskNum.setText(getString(R.string.dine_in_desk_num, ((DishOrderModel) mWrapper.order).tableNum));

                mLinearContainer.addView(mDHolder.mLinearRoot);

                break;
            case T_TAKEOUT:

                mTHolder = new TakeoutHolder(this, mWrapper);

                mTHolder.mTextAmount.setText(((TakeoutOrderModel) mWrapper.order).getStoreAmount());
                mTHolder.mTextOrderAt.setText(((TakeoutOrderModel) mWrapper.order).getAppointmentAt());
                // The receiver name is set only when a receiver exists and its name is not empty;
                // otherwise the layout's own text stays.
                if (((TakeoutOrderModel) mWrapper.order).receiver != null && !TextUtils.isEmpty(((TakeoutOrderModel) mWrapper.order).receiver.name)) {
                    mTHolder.mTextReceiver.setText(((TakeoutOrderModel) mWrapper.order).receiver.name);

                }


                mLinearContainer.addView(mTHolder.mLinearRoot);


                break;
            case T_PICKUP:

                mPHolder = new PickupHolder(this, mWrapper);
                mPHolder.mTextAmount.setText(((PickupOrderModel) mWrapper.order).getStoreAmount());
                mPHolder.mTextOrderAt.setText(((PickupOrderModel) mWrapper.order).getAppointmentAt());
                // The pickup card shows the ordering user's name instead, with the same null and
                // empty check.
                if (((PickupOrderModel) mWrapper.order).getAddUser() != null && !TextUtils.isEmpty(((PickupOrderModel) mWrapper.order).getAddUser().userName)) {
                    mPHolder.mTextReceiver.setText(((PickupOrderModel) mWrapper.order).getAddUser().userName);

                }

                mLinearContainer.addView(mPHolder.mLinearRoot);

                break;

        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, however the card was closed.
        EventBus.getDefault().post(new AudioCancelEvent());
        if (subscriber != null) {
            subscriber.unsubscribe();
        }

    }

    private void countDown() {
    }
}
