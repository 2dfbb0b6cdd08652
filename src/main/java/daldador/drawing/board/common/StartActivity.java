/*
 * Acts as a gate before the splash screen: it asks PrivacyHelper to check consent and opens
 * SplashActivity either at once or after the user agrees. It finishes itself on all three paths,
 * and a refusal ends the launch.
 */
package daldador.drawing.board.common;

import android.content.Intent;

import daldador.drawing.board.base.BaseActivity;
import daldador.drawing.board.mine.PrivacyHelper;

import nff.wtnowa.heswyh.R;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {

        /**checkPrivacy返回false时直接进入闪屏页*/
        if(!PrivacyHelper.checkPrivacy(this, new PrivacyHelper.PrivacyListener() {
            @Override
            public void onDenied() {
                // A refusal closes this screen without ever starting SplashActivity.
                finish();
            }

            @Override
            public void onAgreed() {
                // Agreement opens the splash screen and then closes this one, so back from the
                // splash does not return here.
                startActivity(new Intent(context,SplashActivity.class));
                StartActivity.this.finish();
            }
        })){
            startActivity(new Intent(StartActivity.this, SplashActivity.class));
            finish();
        }
    }
}
