// Stand-in for the account app's profile provider (authority com.mivarex.bsaccount.sdk.comm.provider),
// written from its callers (MineViewModel.getData, AppUtil.isAccountLogin / isBsAccountLoggedIn /
// getSystemAccountInfo): a query of content://com.mivarex.bsaccount.sdk.comm.provider/getUserProfile answers
// a cursor with the columns nickName and avatar: one row for the account signed in on this device, none while
// nobody is signed in to the account app (the host signs an account in or out).
// It belongs to the account app, not to this one: a host that has the account app installed registers it.
package com.mivarex.bsaccount.sdk.comm;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class UserProfileProvider extends ContentProvider {

    public static final String AUTHORITY = "com.mivarex.bsaccount.sdk.comm.provider";
    private static String[] deviceAccount;

    public static void signIn(String nickName, String avatar) {
        deviceAccount = new String[]{nickName, avatar};
    }

    public static void signOut() {
        deviceAccount = null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!"getUserProfile".equals(uri.getLastPathSegment())) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"nickName", "avatar"});
        if (deviceAccount != null) {
            cursor.addRow(deviceAccount);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
