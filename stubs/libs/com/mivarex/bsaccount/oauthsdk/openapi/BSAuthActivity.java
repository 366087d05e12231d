// Stand-in for the maker's account sign-in SDK (com.mivarex.bsaccount.oauthsdk), written from its callers:
// the account service's confirm screen, opened by IBSAPI.sendReqCmd. It asks the user to sign in to
// the app with the account on this device. "Sign in" issues a new authorisation code and hands it to
// the app's <package>.bsapi.EntryActivity; "Cancel" or Back hands that activity a cancel.
package com.mivarex.bsaccount.oauthsdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivarex.bsaccount.oauthsdk.model.BaseRespCmd;

import java.util.UUID;

public class BSAuthActivity extends Activity {

    public static final String TAG_SIGN_IN = "bsauth_sign_in";
    public static final String TAG_CANCEL = "bsauth_cancel";

    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(this);
        message.setText("Sign in to " + getIntent().getStringExtra(BSAccountApi.EXTRA_CALLER)
                + " with the account on this device?");
        root.addView(message);

        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setTag(TAG_SIGN_IN);
        signIn.setOnClickListener(v -> answer(BaseRespCmd.ERR_OK));
        root.addView(signIn);

        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setTag(TAG_CANCEL);
        cancel.setOnClickListener(v -> answer(BaseRespCmd.ERR_USER_CANCEL));
        root.addView(cancel);

        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        answer(BaseRespCmd.ERR_USER_CANCEL);
    }

    private void answer(int errCode) {
        if (answered) {
            return;
        }
        answered = true;
        Intent request = getIntent();
        String caller = request.getStringExtra(BSAccountApi.EXTRA_CALLER);
        Intent result = new Intent()
                .setComponent(new ComponentName(caller, caller + ".bsapi.EntryActivity"))
                .putExtra(BSAccountApi.EXTRA_TYPE, request.getIntExtra(BSAccountApi.EXTRA_TYPE, 0))
                .putExtra(BSAccountApi.EXTRA_STATE, request.getStringExtra(BSAccountApi.EXTRA_STATE))
                .putExtra(BSAccountApi.EXTRA_ERR_CODE, errCode);
        if (errCode == BaseRespCmd.ERR_OK) {
            result.putExtra(BSAccountApi.EXTRA_TOKEN, UUID.randomUUID().toString().replace("-", ""));
        }
        startActivity(result);
        finish();
    }
}
