/*
 * Keeps at most one MediaPlayer alive: each AudioEvent releases the current one and creates a
 * player from the event's raw resource id. That player is released again on completion, on cancel
 * or when the service is destroyed.
 */
package com.drareza.seller.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.drareza.seller.event.AudioCancelEvent;
import com.drareza.seller.event.AudioEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays the raw sound of each AudioEvent (a new one replaces the one playing) and stops on
 * AudioCancelEvent. MainActivity starts it.
 */
public class PlayerService extends Service {

    private MediaPlayer mPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here and unregistering in onDestroy limits event delivery to the service's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding; the service only runs as a started service.
        return null;
    }

    /**
     * MAIN delivery puts play, cancel and the completion callback on one thread, so they never
     * race on mPlayer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void play(AudioEvent event) {
        stop();
        mPlayer = MediaPlayer.create(this, event.getRawId());
        // MediaPlayer.create returns null when the resource cannot be prepared, and then nothing
        // plays.
        if (mPlayer != null) {
            // Frees the player as soon as the sound ends instead of holding it until the next
            // event.
            mPlayer.setOnCompletionListener(mp -> stop());
            mPlayer.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancel(AudioCancelEvent event) {
        stop();
    }

    private void stop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        stop();
        super.onDestroy();
    }
}
