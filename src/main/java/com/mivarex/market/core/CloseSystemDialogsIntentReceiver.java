/*
 * Listens for the system's close-system-dialogs broadcast and, depending on its reason extra, ends
 * the activity it was built with. With reason smartswitchon the activity is simply finished. With
 * smartswitchoff it first starts the home screen if the activity is in the resumed state, then
 * finishes it. The resumed state is read through reflection by isResumed, which falls back to
 * false when the call can't be made.
 */
package com.mivarex.market.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CloseSystemDialogsIntentReceiver extends BroadcastReceiver {

    /**
     * The activity to finish; it is set once in the constructor and used on every matching
     * broadcast.
     */
    private Activity mActivity;

    public CloseSystemDialogsIntentReceiver(Activity activity) {
        mActivity = activity;
    }

    public static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    public static final String SYSTEM_DIALOG_REASON_SMART_SWITCH_ON = "smartswitchon";
    public static final String SYSTEM_DIALOG_REASON_SMART_SWITCH_OFF = "smartswitchoff";

    @Override
    public void onReceive(Context context, Intent intent) {

        final String action = intent.getAction();

        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            String reason = intent.getStringExtra("reason");
            Log.v("smartswitch", "action:" + action + " reason:" + reason);

            // A broadcast without a reason extra, or with any reason other than the two switch
            // values (homekey, for example), leaves the activity alone.
            if (reason != null) {
                switch (reason) {
                    case SYSTEM_DIALOG_REASON_SMART_SWITCH_ON:
                        mActivity.finish();
                        break;
                    case SYSTEM_DIALOG_REASON_SMART_SWITCH_OFF:
                        if (mActivity != null) {
                            if(isResumed(mActivity)){
                                Intent i = new Intent(Intent.ACTION_MAIN);
                                i.addCategory(Intent.CATEGORY_HOME);
                                mActivity.startActivity(i);
                            }
                            mActivity.finish();
                        }
                        break;
                }
            }
        }
    }

    public static boolean isResumed(Activity activity){
        boolean isResumed = false;
        Class mActivity= activity.getClass();
        try{
            // getMethod finds only public methods, inherited ones included; if no public isResumed
            // with no parameters exists, the exception is printed and false is returned.
            Method isResumed_Method = mActivity.getMethod("isResumed");
            if(isResumed_Method!=null){
                Object mResumedObject = isResumed_Method.invoke(activity);
                // Only a Boolean result is used, so a method returning anything else also leaves
                // the answer false.
                if(mResumedObject instanceof Boolean){
                    isResumed = (boolean)mResumedObject;
                }
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return isResumed;
    }

}
