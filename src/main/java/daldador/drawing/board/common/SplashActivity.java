/*
 * Runs the launch flow: it posts a config key to the backend, turns the reply into shared ad flags
 * in AdConfig and AdActivity, and after a short delay starts the ad SDK. From there it either
 * shows a full-screen splash ad or goes straight to MainActivity. Control passes from initView to
 * fetchAdConfig or fetchAppConfig, then to showMain, initAdSdk and loadSplashAd. The disabled,
 * SDK-failure, load-failure, render-failure and ad-close paths all end in goToMainActivity. The
 * static adDisabled, adMode and showSplashAd flags are written by the fetch callbacks and read
 * later, so the fetch has to deliver its result before initAdSdk runs.
 */
package daldador.drawing.board.common;

import static daldador.drawing.board.ad.AdConfig.adDisabled;
import static daldador.drawing.board.ad.AdConfig.adMode;
import static daldador.drawing.board.ad.AdConfig.isConfigValid;
import static daldador.drawing.board.ad.AdConfig.showSplashAd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import java.util.Map;

import daldador.drawing.board.MainActivity;
import daldador.drawing.board.ad.AdActivity;
import daldador.drawing.board.ad.AdConfig;
import daldador.drawing.board.ad.AdManager;
import daldador.drawing.board.ad.AdUtils;
import daldador.drawing.board.base.BaseActivity;
import daldador.drawing.board.model.AdConfigModel;

import nff.wtnowa.heswyh.R;

public class SplashActivity extends BaseActivity {

    /**
     * Receives the splash ad view drawn by the ad SDK; it is assigned by
     * SplashActivity_ViewBinding and made visible only once an ad has rendered.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;


    /**
     * Shared by fetchAdConfig and fetchAppConfig. It starts at 1, the first two failures raise it
     * to 2 and then 3, and the third failure (3 > 2) gives up and calls showMain, so each instance
     * sends at most three requests.
     */
    private int retryCount = 1;

    /**
     * Several ad callbacks can reach this; it starts MainActivity, drops any ad view still in the
     * container, and then finishes this screen.
     */
    private void goToMainActivity() {
        Log.d("广告TAG","goToMainActivity-:");
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        if (null!=mSplashContainer) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Posts the configured key to the config endpoint; RxLife.toMain delivers the reply on the
     * main thread, tied to this activity's lifecycle, and the callbacks turn it into the shared ad
     * flags before calling showMain.
     */
    private void fetchAdConfig() {
        // Analytics event recording which key the config request uses.
        MobclickAgent.onEvent(SplashActivity.this,"hou_tai","Appid"+AdConfig.getKey());
        RxHttpFormParam request=RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AdConfig.getKey());
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(AdConfigModel adConfigModel) {
                Log.i("广告TAG", "http--" + adConfigModel.toString());
                // Only a 200 reply with a non-null obj map updates adMode, the ad interval and
                // showSplashAd; any other reply only sets adDisabled from closeAd.
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> data = adConfigModel.getObj();
                    if (data != null) {
                        // Ads are switched off when the backend reports status "0" and the value
                        // stored under this build's channel string is "1.2". Both must match, and
                        // nothing on this branch sets the flag back to false.
                        if ("0".equals(data.get("status")) && "1.2".equalsIgnoreCase(data.get(getString(R.string.channel)))) {
                            adDisabled = true;
                        }
                        // A closeAd of 1 disables ads on its own, independently of the status
                        // check above.
                        if (adConfigModel.getCloseAd() == 1) {
                            adDisabled = true;
                        }
                        // adMode starts from the vacation value and is replaced only when the
                        // map's adMode is exactly one of "1" to "5"; for example, a vacation of 0
                        // with adMode "7" or missing leaves adMode at 0.
                        adMode = adConfigModel.getVacation();
                        String modeReset = data.get("adMode");

                        if ("1".equals(modeReset)) {
                            adMode = 1;
                        } else if ("2".equals(modeReset)) {
                            adMode = 2;
                        } else if ("3".equals(modeReset)) {
                            adMode = 3;
                        } else if ("4".equals(modeReset)) {
                            adMode = 4;
                        } else if ("5".equals(modeReset)) {
                            adMode = 5;
                        }

                        /*-----------------------广告时间间隔-----------------------*/
                        String delay = data.get("adDelay");
                        if (!TextUtils.isEmpty(delay)) {
                            try {
                                // Converts minutes to milliseconds: an adDelay of "3" gives 3 * 60
                                // * 1000 = 180000. A non-numeric value is logged and the previous
                                // interval stays in place.
                                AdActivity.adInterval = Integer.parseInt(delay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        /*-----------------------广告时间间隔-----------------------*/
                        final String zol = data.get("zol");
                        // Any other combination turns the splash on; for example, an empty zol
                        // with adMode 2 gives showSplashAd = true whatever isConfigValid returns.
                        if ((!TextUtils.isEmpty(zol) || adMode == 3) && isConfigValid()) {//zol非空或广告模式为3且配置有效时不加载开屏广告
                            showSplashAd=false;
                        } else if (!TextUtils.isEmpty(zol) && !isConfigValid()) {
                            showSplashAd=true;
                        } else {
                            showSplashAd = true;
                        }

                    } else {//后台数据为空
                        // Without a data map, closeAd alone decides, and unlike the branch above
                        // this can set adDisabled back to false.
                        if (adConfigModel.getCloseAd() == 1) {
                            adDisabled = true;
                        } else {
                            adDisabled = false;
                        }
                    }
                } else {
                    if (adConfigModel.getCloseAd() == 1) {
                        adDisabled = true;
                    } else {
                        adDisabled = false;
                    }
                }
                // Every delivered reply, whatever its code, continues to showMain.
                showMain();
            }

            @Override
            public void onError(Throwable e) {
                // Retries by calling the method again, which sends a fresh request; once
                // retryCount has passed 2, the flow moves on with whatever flags are already set.
                if (retryCount > 2) {
                    showMain();
                } else {
                    retryCount++;
                    fetchAdConfig();
                }
            }
        });
    }

    /**
     * Initialises analytics with the app key and the channel string from resources, turns on
     * automatic page tracking and records a start event; it is called only from initAdSdk when ads
     * are enabled.
     */
    private void initUmeng(){
        UMConfigure.init(this,AdConfig.appKey,getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE,"");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//统计页面
        MobclickAgent.onEvent(SplashActivity.this,"start_app");
    }


    /**
     * Reads adDisabled as left by the fetch and showMain. When it is set, the user goes straight
     * to MainActivity; otherwise analytics and the ad SDK are started, and the SDK's callback
     * picks the next step.
     */
    private void initAdSdk() {
        if (!adDisabled) {
           initUmeng();

            Log.i("广告TAG", "开始初始化");
            AdManager.init(new TTAdSdk.Callback() {
                @Override
                public void fail(int i, String s) {
                    Log.i("广告TAG", "初始化失败");
                    // A failed SDK start disables ads for later screens as well; runOnUiThread
                    // puts the navigation on the main thread whichever thread the SDK calls back
                    // on.
                    adDisabled=true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goToMainActivity();
                        }
                    });
                }

                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    // Uses the showSplashAd value computed during the fetch; when it is false, the
                    // splash ad is skipped entirely.
                    if (showSplashAd){
                        loadSplashAd();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMainActivity();
                            }
                        });
                    }
                }
            });
        } else {
            goToMainActivity();
        }
    }

    /**
     * Requests one splash ad sized to the screen and wires up its callbacks; nothing happens when
     * AdManager reports that it is not ready.
     */
    private void loadSplashAd(){

        if (!AdManager.isReady()){
            return;
        }

        Log.i("广告TAG", "开始加载广告" + AdConfig.getAdCodeId());

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        // Two sizes go to the SDK: the express size, a float pair from AdUtils whose height is
        // derived from the screen height, and the raw screen width and height as the accepted
        // image size.
        int width = AdUtils.getScreenWidth(this);
        int height = AdUtils.getScreenHeight(this);
        float expressWidth = AdUtils.getExpressWidth(this);
        float expressHeight = AdUtils.getExpressHeight(this,height);

        Log.d("广告TAG","loadSplashAd--"+expressWidth+"--"+expressHeight+"--"+width+"--"+height);


        AdSlot adSlot=new AdSlot.Builder()
                .setCodeId(AdConfig.getAdCodeId())
                .setExpressViewAcceptedSize(expressWidth,expressHeight)
                .setImageAcceptedSize(width,height)
                //加载方式
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // Analytics event carrying the slot id and both sizes, so that load results can be matched
        // to the size requested.
        MobclickAgent.onEvent(SplashActivity.this,"start_load_splash","广告位:"+AdConfig.getAdCodeId()+"_模块渲染尺寸："+expressWidth+"*"+expressHeight+"-Image尺寸"+width+"*"+height);

        // The final argument, 5000, is the load timeout in milliseconds handed to the SDK.
        AdManager.getAdSdk().createAdNative(this).loadSplashAd(adSlot,new TTAdNative.CSJSplashAdListener(){
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                // Load success only records the interaction type; the ad is shown later, in
                // onSplashRenderSuccess.
                int interactionType = csjSplashAd.getInteractionType();
                MobclickAgent.onEvent(SplashActivity.this,"splash_load_success","交互类型："+interactionType);
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                MobclickAgent.onEvent(SplashActivity.this,"splash_load_fail",AdConfig.getAdCodeId()+"-"+csjAdError.getMsg());
                final int code = csjAdError.getCode();
                final String msg = csjAdError.getMsg();
                Log.d("广告TAG","onSplashLoadFail--"+code+"--"+msg);
                // A load failure sends the user on to MainActivity, so a missing ad does not hold
                // them on this screen.
                goToMainActivity();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                MobclickAgent.onEvent(SplashActivity.this,"render_fail",csjAdError.getCode()+":"+csjAdError.getMsg());
                Log.d("广告TAG","csjAdError-:"+csjAdError.getCode()+"---"+csjAdError.getMsg());
                // A render failure leaves the splash the same way a load failure does.
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                // Makes the container visible and hands it to the SDK to draw the ad, then
                // attaches the listener whose close callback ends the splash.
                mSplashContainer.setVisibility(View.VISIBLE);
                 csjSplashAd.showSplashView(mSplashContainer);//广告展示
                 csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                     @Override
                     public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                         MobclickAgent.onEvent(SplashActivity.this,"render_success");
                         Log.d("广告TAG","onAdShow");
                     }

                     @Override
                     public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                         MobclickAgent.onEvent(SplashActivity.this,"render_click");
                         Log.d("广告TAG","onAdClicked");
                     }

                     @Override
                     public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                         // The int is the close type reported by the SDK and is only logged;
                         // closing is the normal exit after an ad has been shown.
                         MobclickAgent.onEvent(SplashActivity.this,"render_close","关闭类型:"+i);
                         goToMainActivity();
                     }
                 });

            }
        },5000);
    }

    /**
     * Used when the key is "1" or no ad slot exists. It queries with a fixed id and stores the app
     * name and the huawei, vivo, xiaomi, oppo and three values in AdConfig. It then applies the
     * same closeAd, adMode, interval and splash rules as fetchAdConfig, without the status and
     * channel check.
     */
    private void fetchAppConfig() {
        RxHttpFormParam request=RxHttp.postForm("api/queryConfigByKey");
        String appId="nff.wtnowa.heswyh";
        request.add("key", appId);
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(AdConfigModel adConfigModel) {
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> data = adConfigModel.getObj();
                    if (data != null) {
                        AdConfig.setAppName(data.get("appName"));
                        AdConfig.setHuawei(data.get("huawei"));
                        AdConfig.setVivo(data.get("vivo"));
                        AdConfig.setXiaomi(data.get("xiaomi"));
                        AdConfig.setOppo(data.get("oppo"));
                        AdConfig.setThree(data.get("three"));
                        if (adConfigModel.getCloseAd() == 1) {
                            adDisabled = true;
                        }
                        adMode = adConfigModel.getVacation();
                        String modeReset = data.get("adMode");

                        if ("1".equals(modeReset)) {
                            adMode = 1;
                        } else if ("2".equals(modeReset)) {
                            adMode = 2;
                        } else if ("3".equals(modeReset)) {
                            adMode = 3;
                        } else if ("4".equals(modeReset)) {
                            adMode = 4;
                        } else if ("5".equals(modeReset)) {
                            adMode = 5;
                        }

                        /*-----------------------广告时间间隔-----------------------*/
                        String delay = data.get("adDelay");
                        if (!TextUtils.isEmpty(delay)) {
                            try {
                                AdActivity.adInterval = Integer.parseInt(delay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        /*-----------------------广告时间间隔-----------------------*/
                        final String zol = data.get("zol");
                        if ((!TextUtils.isEmpty(zol) || adMode == 3) && isConfigValid()) {//zol非空或广告模式为3且配置有效时不加载开屏广告
                            showSplashAd=false;
                        } else if (!TextUtils.isEmpty(zol) && !isConfigValid()) {
                            showSplashAd=true;
                        } else {
                            showSplashAd = true;
                        }

                    } else {//后台数据为空
                        if (adConfigModel.getCloseAd() == 1) {
                            adDisabled = true;
                        } else {
                            adDisabled = false;
                        }
                    }
                } else {
                    if (adConfigModel.getCloseAd() == 1) {
                        adDisabled = true;
                    } else {
                        adDisabled = false;
                    }
                }
                showMain();
            }

            @Override
            public void onError(Throwable e) {
                // Shares retryCount with fetchAdConfig, so failures of either request count toward
                // the same limit.
                if (retryCount > 2) {
                    showMain();
                } else {
                    retryCount++;
                    fetchAppConfig();
                }
            }
        });
    }

    /**
     * This is the last step before the ads start: an empty ad slot id forces ads off even when the
     * backend allowed them, and initAdSdk is then posted to run 500 ms later.
     */
    private void showMain() {
        Log.i("广告TAG", "showMain--" + adDisabled);
        if (TextUtils.isEmpty(AdConfig.getAdCodeId())) {
            adDisabled = true;
        }
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        //已有任务被重新带到前台时直接结束当前页面
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        /*进入闪屏页时重置广告相关的计数和标记*/
        AdActivity.adCount =0;
        AdActivity.pageCount =0;
        AdActivity.canShowAd =true;
        if ("1".equals(AdConfig.getKey())||TextUtils.isEmpty(AdConfig.getAdCodeId())){//key为"1"或没有广告位时只拉取应用配置
            fetchAppConfig();
        } else {
            Log.i("广告TAG","开始InitAdConfig");
            fetchAdConfig();
        }
    }


    /**
     * Removes the exit animation on every finish, including those from goToMainActivity and the
     * brought-to-front check, so the hand-off to the next screen is instant.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //全屏的代码
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature and full-screen flag are set before super.onCreate because window
        // features must be requested before any content is added to the window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired analytics pause and resume calls let the analytics library measure time spent on
        // this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
