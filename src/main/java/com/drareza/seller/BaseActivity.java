/*
 * Base activity that locks its screens to portrait, reports each app start to PushAgent, and
 * reports page start and end to StatService, keyed by the concrete class name.
 */
package com.drareza.seller;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.baidu.mobstat.StatService;
import com.umeng.message.PushAgent;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //竖向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs on each creation of any subclass, after the orientation is fixed.
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getClass() gives the subclass name, so each activity is tracked as its own page, and
        // onPause ends that same page name.
        StatService.onPageStart(this,getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this,getClass().getName());
    }
}
