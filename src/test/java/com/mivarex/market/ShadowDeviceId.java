package com.mivarex.market;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * Host part: a device has its Android ID before any app runs; Robolectric's settings have none until a test
 * puts one, after the app's start has sent its first requests (which carry it). Registered in
 * robolectric.properties; other secure settings are Robolectric's own.
 */
@Implements(Settings.Secure.class)
public class ShadowDeviceId extends ShadowSettings.ShadowSecure {

    @Implementation
    protected static String getString(ContentResolver cr, String name) {
        return orDeviceId(name, ShadowSettings.ShadowSecure.getString(cr, name));
    }

    private static String orDeviceId(String name, String value) {
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? "0123456789abcdef" : value;
    }
}
