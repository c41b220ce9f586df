/*
 * Robolectric tests of the new-order alert. A push message carrying an order makes the app start
 * NewOrderActivity, play a sound and accept the order on the backend. start signs in, records
 * every ShadowMediaPlayer created into sounds, and builds the PlayerService that MainActivity
 * asked for; stopPlayer destroys it after each test. place stores an order for shop 101 on the
 * backend, push wraps it as a custom message for PushAgent, and onTop hands a follow-up intent to
 * an already running single-top activity. status reads an order's status back from the backend.
 */
package com.drareza.seller.jobs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.test.platform.app.InstrumentationRegistry;

import com.drareza.seller.AppHost;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.service.PlayerService;
import com.drareza.seller.ui.activity.order.NewOrderActivity;
import com.drareza.seller.ui.activity.order.takeout.OrderDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.drareza.seller.jobs.GrouponVouchersTest.shows;
import static org.robolectric.Shadows.shadowOf;

/** A new-order message from the push service rings, shows the order, accepts it and opens its detail. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewOrderAlertTest {

    /**
     * Players are kept in creation order, so index 0 is the first alert's sound and index 1 the
     * second's.
     */
    private final List<ShadowMediaPlayer> sounds = new ArrayList<>();
    /**
     * The field stays null if start was never reached; stopPlayer checks for that.
     */
    private ServiceController<PlayerService> player;

    /** The service ends with the test: the app's event bus outlives it. */
    @After
    public void stopPlayer() {
        if (player != null) {
            player.destroy();
        }
    }

    @Test
    public void newOrderRingsIsReplacedAcceptedAndOpened() throws Exception {
        MainActivity main = start();
        JsonObject takeout = place("{type:T_TAKEOUT,customer:'902',payType:11,fee:5.0,isRightNow:true,apptInMin:40,"
                + "dishes:[{id:'2001',count:2}],address:{name:'Amy Smith',addressLine:'3 Karangahape Road'}}");
        push(takeout);
        NewOrderActivity alert = AppHost.next(NewOrderActivity.class);
        // One push creates one player, started on R.raw.audio_new_order.
        assertEquals(1, sounds.size());
        assertEquals(R.raw.audio_new_order, sounds.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sounds.get(0).getState());
        shows(alert, alert.getString(R.string.dialog_order_title_take_away), "Amy Smith", "$56.00");

        JsonObject pickup = place("{type:T_PICKUP,customer:'901',payType:12,apptInMin:20,dishes:[{id:'2002',count:1},{id:'2007',count:3}]}");
        // While the first alert is showing, a second push is handed to that same activity through
        // onTop. The alert then shows the pickup order, no longer shows "Amy Smith", ends the
        // first sound and starts a second.
        push(pickup);
        onTop(alert);
        shows(alert, alert.getString(R.string.dialog_order_title_pick_up), "李雷", "$24.00");
        assertFalse(AppHost.texts(alert).contains("Amy Smith"));
        assertEquals(ShadowMediaPlayer.State.END, sounds.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, sounds.get(1).getState());

        // Accepting moves the pickup order to S_U_WAITRECEIVE, closes the alert with a success
        // toast and ends its sound.
        AppHost.click(alert.findViewById(R.id.button_receive));
        assertTrue(AppHost.until(() -> "S_U_WAITRECEIVE".equals(status("T_PICKUP", pickup))));
        assertTrue(AppHost.until(alert::isFinishing));
        assertEquals(alert.getString(R.string.dialog_order_receive_success), AppHost.toast());
        assertEquals(ShadowMediaPlayer.State.END, sounds.get(1).getState());

        push(takeout);
        NewOrderActivity again = AppHost.next(NewOrderActivity.class);
        // positiveButton leads back to the main screen through onTop and on to the order's detail.
        // The takeout order is only viewed, so it stays at S_WAITRECEIVE.
        AppHost.click(again.findViewById(R.id.positiveButton));
        onTop(main);
        OrderDetailActivity detail = AppHost.next(OrderDetailActivity.class);
        AppHost.pump(300);
        shows(detail, takeout.get("number").getAsString());
        assertEquals("S_WAITRECEIVE", status("T_TAKEOUT", takeout));
    }

    /** Dine-in and booking holders accept through their own calls; a refused accept shows the stand-in's message. */
    @Test
    public void eachKindHasItsHolderAndARefusedAcceptIsTold() throws Exception {
        start();
        JsonObject eatin = place("{type:T_EATIN,customer:'902',payType:13,tableNum:'B7',peopleNum:3,dishes:[{id:'2003',count:1}]}");
        push(eatin);
        NewOrderActivity alert = AppHost.next(NewOrderActivity.class);
        // The dine-in alert shows the table number B7 and the dish title.
        shows(alert, alert.getString(R.string.dine_in_desk_num, "B7"), alert.getString(R.string.dialog_order_title_dish));
        AppHost.click(alert.findViewById(R.id.button_receive));
        assertTrue(AppHost.until(() -> "S_U_WAITRECEIVE".equals(status("T_EATIN", eatin))));

        JsonObject booking = place("{type:T_BOOK,customer:'901',payType:11,apptInMin:600,bookingName:'Emma',bookingPhone:'0221112222',isRoom:true,peopleNum:5,dishes:[]}");
        push(booking);
        alert = AppHost.next(NewOrderActivity.class);
        shows(alert, "Emma", alert.getString(R.string.booking_is_room, alert.getString(R.string.btn_yes)));
        AppHost.click(alert.findViewById(R.id.button_receive));
        assertTrue(AppHost.until(() -> "S_U_WAITRECEIVE".equals(status("T_BOOK", booking))));

        // The same dine-in order, already accepted, is pushed again. Its accept is refused, the
        // alert closes, and the toast contains the order's number.
        push(eatin);
        NewOrderActivity refused = AppHost.next(NewOrderActivity.class);
        AppHost.click(refused.findViewById(R.id.button_receive));
        assertTrue(AppHost.until(refused::isFinishing));
        assertTrue(AppHost.until(() -> AppHost.toast().contains(eatin.get("number").getAsString())));

        // An order of a type this version does not know is not shown.
        push(JsonParser.parseString("{type:T_DELIVERY,number:'D1'}").getAsJsonObject());
        // Every started activity is drained, and none may be NewOrderActivity; the compared
        // component is built from the alert's context.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(new Intent(alert, NewOrderActivity.class).getComponent().equals(i.getComponent()));
        }
    }

    /** Signs in; MainActivity starts PlayerService, which Android then creates. */
    private MainActivity start() {
        Application app = AppHost.start();
        // Each sound reports a 600000 ms duration with no preparation delay, so no sound can end
        // by itself during a test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        MainActivity main = AppHost.signIn("0211234567", "seller123");
        Intent started;
        // Services started before PlayerService are skipped; the loop stops at PlayerService or
        // when the queue is empty.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !PlayerService.class.getName().equals(started.getComponent().getClassName()));
        assertTrue("MainActivity starts PlayerService", started != null);
        // The service is built from the intent that MainActivity started, and only created, with
        // no start command.
        player = Robolectric.buildService(PlayerService.class, started).create();
        return main;
    }

    /** A customer's order as the stand-in holds it (shop 101). */
    private static JsonObject place(String order) {
        JsonObject o = JsonParser.parseString(order).getAsJsonObject();
        // Every order is placed for shop 101. The returned object carries the id and number that
        // later lookups read.
        o.addProperty("shopId", "101");
        return AppHost.backend.state().placeOrder(o);
    }

    /** The push service delivers a custom message: the JSON of the order with its type. */
    private static void push(JsonObject order) {
        JsonObject message = new JsonObject();
        message.add("type", order.get("type"));
        message.add("order", order);
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).deliverCustomMessage(message.toString());
        AppHost.pump(100);
    }

    /** Android's part for a single-top activity on top of its task: the new intent goes to the running one. */
    private static void onTop(Activity running) throws Exception {
        // A one-element array lets the lambda keep the intent it finds; the wait skips started
        // intents that have no component.
        Intent[] next = new Intent[1];
        AppHost.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        Intent intent = next[0];
        assertEquals(running.getComponentName(), intent.getComponent());
        // The intent must target the running activity, and the manifest must declare it
        // single-top. Only then is the intent delivered as a new intent rather than as a new
        // activity.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, running.getPackageManager().getActivityInfo(running.getComponentName(), 0).launchMode);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(running, intent);
        AppHost.pump(100);
    }

    private static String status(String type, JsonObject order) {
        return AppHost.backend.state().orderDetails(type, order.get("id").getAsString(), "101").get("status").getAsString();
    }
}
