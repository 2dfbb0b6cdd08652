/*
 * Shows either the privacy policy or the user agreement in a `WebView`, chosen by the "type"
 * extra. Each loader posts a form request to `api/getPolicyInfo` with an identifier and the
 * channel id, and receives a `PolicyInfoModel` on the main thread tied to this activity through
 * RxLife. A code of 200 loads a remote page built from the returned page URL. Any other code, or a
 * request error, loads the matching bundled asset instead. After each page finishes loading, page
 * JavaScript functions receive the company name and the app name.
 */
package daldador.drawing.board.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import daldador.drawing.board.base.BaseActivity;
import daldador.drawing.board.model.ChannelIdConfig;
import daldador.drawing.board.model.PolicyInfoModel;

import nff.wtnowa.heswyh.R;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "nff.wtnowa.heswyh");
        request.add("channelId", ChannelIdConfig.getValue());
        // `RxLife.toMain` delivers callbacks on the main thread and disposes the request when the
        // activity is destroyed.
        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        // `onNext` has already dismissed the dialog, so this second dismiss finds
                        // it closed.
                        dismissLoading();
                    }

                    @Override
                    public void onNext(PolicyInfoModel t) {
                        System.out.println("onNext: " + t);
                        dismissLoading();

                        // Code 200 means a page was returned; its `getPageUrl()` value is appended
                        // to the fixed base address, so a value "p1" loads that base followed by
                        // "p1".
                        if (t.getCode() == 200) {
                            String url = "https://policy.example/m/" + t.getObj().getPageUrl();
                            webView.loadUrl(url);
                        }
                        else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        System.out.println("onError: " + e.getMessage());

                        // A failed request still shows the bundled policy text, so the screen is
                        // not left on the loading state.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }

    /**
     * Same flow as `loadPrivacyPolicy`, differing only in the identifier sent and the fallback
     * asset.
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "nff.wtnowa.heswyh.UserRule");
        request.add("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoading();
                    }

                    @Override
                    public void onNext(PolicyInfoModel t) {
                        System.out.println("onNext: " + t);
                        dismissLoading();

                        if (t.getCode() == 200) {
                            String url = "https://policy.example/m/" + t.getObj().getPageUrl();
                            webView.loadUrl(url);
                        }
                        else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        System.out.println("onError: " + e.getMessage());

                        // Request errors fall back to the bundled agreement text.
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Type 0 opens the privacy policy; any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {

        // A missing extra defaults to 0, which selects the privacy policy.
        int type = getIntent().getIntExtra("type", 0);

        // JavaScript must be enabled for the `evaluateJavascript` calls in `onPageFinished` to
        // run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs after every finished page, remote or bundled, passing the company name
                // string as a single-quoted argument; the callback ignores the result.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                // The app name comes from the `app_name` string as referenced through
                // `org.litepal.R`.
                webView.evaluateJavascript("textModify('" + getString(org.litepal.R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });

            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        }
        else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }

        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

    }
}
