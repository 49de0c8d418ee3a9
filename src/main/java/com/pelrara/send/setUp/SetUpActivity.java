/*
 * Settings screen whose click handler routes each row to feedback, the about or agreement page
 * (AboutUsActivity with "1" or "2"), cache clearing, the Beta upgrade check, a customer-service
 * dialer, or logout. initView reads the cached login and shows the cache size and version name.
 * doClear calls initView again after clearing so the size is refreshed. Logout asks for
 * confirmation and sends close for the delivery id. Only when the server answers true does it
 * upload a final position with state "2", stop and clear push, clear the cached login and exit.
 * checkAppVersion queries the server and hands the answer to BCAppUpdateManager.
 */
package com.pelrara.send.setUp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ixvatro.android.common.BCAppManager;
import com.ixvatro.android.common.BCAppUpdateManager;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.utils.BCToolsUtil;
import com.pelrara.send.R;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.login.LoginActivity;
import com.pelrara.send.login.entity.LoginData;
import com.pelrara.send.setUp.entity.CheckVersionData;
import com.pelrara.send.setUp.entity.PhoneData;
import com.pelrara.send.setUp.feedBack.FeedbackActivity;
import com.tencent.bugly.beta.Beta;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SetUpActivity extends CommonActivity {
    
    
    @BindView(R.id.setup_tv_version)
    TextView setupTvVersion;
    @BindView(R.id.setup_tv_clear)
    TextView setupTvClear;
    /**
     * Starts as an empty LoginData so doExit can read mLoginData.id when no login is cached;
     * initView replaces it with the cached one.
     */
    private LoginData mLoginData = new LoginData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        setupTvClear.setText(BCToolsUtil.getCacheSize(this));
        setupTvVersion.setText(BCToolsUtil.getVersionName(this));
    }

    @OnClick({R.id.setup_tv_feedback, R.id.setup_tv_call, R.id.setup_btn_logout, R.id.setup_rl_version,
            R.id.setup_rl_clear, R.id.setup_about_us, R.id.setup_about_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setup_tv_feedback://问题反馈
                startAct(this, FeedbackActivity.class);
                break;
            case R.id.setup_about_us://关于我们
                startAct(this, AboutUsActivity.class, "1");
                break;
            case R.id.setup_about_user://用户协议
                startAct(this, AboutUsActivity.class, "2");
                break;
            case R.id.setup_rl_clear://清理缓存
                doClear();
                break;
            case R.id.setup_rl_version://版本检测
                // The toast text is set before checkUpgrade, so the check shows it when no newer
                // version exists.
                Beta.strToastYourAreTheLatestVersion = "已经是最新版本";
                Beta.checkUpgrade();
                break;
            case R.id.setup_tv_call://联系客服
                getMobiles();
                break;
            case R.id.setup_btn_logout://退出当前用户
                doExit();
                break;
        }
    }

    //获取客服电话
    private void getMobiles() {
        Map<String, String> map = new HashMap<>();
        APIWrapper.getInstance().getMobiles(map)
                .compose(HttpSubscriber.<PhoneData>applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<PhoneData>() {
                    @Override
                    public void success(PhoneData phoneDatas) {
                        // value is a comma-separated list. For example, "a,b" gives two dialog
                        // items, and tapping item 1 dials "b", since which indexes the same array
                        // shown in the dialog.
                        final String[] phones = phoneDatas.value.split(",");
                        BCDialogUtil.getDialogItem(getAty(), R.color.colorAccent, "联系客服", phones,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        BCToolsUtil.call(getAty(), phones[which]);
                                    }
                                });
                    }
                }));
    }

    //退出当前登陆账号
    private void doExit() {
        // The close request runs only after the user confirms, so cancelling leaves the account
        // as it was. The rest of the logout follows when the server answers true.
        BCDialogUtil.showDialog(getAty(), R.color.colorAccent, "提示", "确认退出当前账号吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Map<String, String> map = new HashMap<>();
                // With no cached login this is whatever an empty LoginData holds for id.
                map.put("deliveryId", mLoginData.id);
                APIWrapper.getInstance().close(map)
                        .compose(HttpSubscriber.<Boolean>applySchedulers(getAty()))
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                            @Override
                            public void success(Boolean aBoolean) {
                                // A false answer ends here: the account stays logged in and the
                                // screen stays open.
                                if (aBoolean) {
                                    // Must run before setLogin(null), because uploadLatLng2 reads
                                    // AppDiskCache.getLogin() while building its request map. A
                                    // cached location must also exist.
                                    uploadLatLng2(AppDiskCache.getLocation().uLat, AppDiskCache.getLocation().uLng, "2");
                                    JPushInterface.stopPush(getAty());//推送极光停止
                                    //清空极光推送标签
                                    Set<String> set = new HashSet<>();
                                    // An empty alias and an empty tag set replace those registered
                                    // with the push service; the callback ignores the result.
                                    JPushInterface.setAliasAndTags(getAty(), "", set,
                                            new TagAliasCallback() {
                                                @Override
                                                public void gotResult(int i, String s, Set<String> set) {

                                                }
                                            });
                                    // LoginActivity is started before the cached login is cleared
                                    // and the app-exit call runs.
                                    startAct(getAty(), LoginActivity.class);
                                    AppDiskCache.setLogin(null);
                                    BCAppManager.getAppManager().AppExit(getAty());//退出程序
                                    finish();
                                }
                            }
                        }, new HttpErrorListener() {
                            @Override
                            public void error(Throwable t) {
                                showMessage(t.getMessage());
                            }
                        }));
            }
        }, null);
    }


    //上传定位
    private void uploadLatLng2(final String uLat, final String uLng, final String isOpen) {
        // Has no null checks, so it needs a cached login and a cached location. It sends state
        // "2", whereas LocationService sends loginData.isOpen. The result and any error are
        // ignored.
        Map<String, String> map = new HashMap<>();
        map.put("deliveryId", AppDiskCache.getLogin().id);
        map.put("cityId", AppDiskCache.getLogin().cityId);
        map.put("lat", uLat);
        map.put("lng", uLng);
        map.put("deliveryState", isOpen);
        APIWrapper.getInstance().uploadLatLng(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {

                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable t) {
                    }
                }));
    }


    private void checkAppVersion() {
        Map<String, String> map = new HashMap<>();
        // Sends platform "5" and the installed version code; the response decides whether an
        // update is offered.
        map.put("platform", "5");
        map.put("version", BCToolsUtil.getVersionCode(SetUpActivity.this));
        APIWrapper.getInstance().checkAppVersion(map)
                .compose(HttpSubscriber.<CheckVersionData>applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<CheckVersionData>() {
                    @Override
                    public void success(CheckVersionData checkVersionData) {
                        // isForce "1" passes true as the fourth argument, and any other value
                        // passes false; otherwise both calls are identical. isForce must be
                        // non-null or equals throws.
                        if (checkVersionData.isForce.equals("1")) {//强制更新
                            new BCAppUpdateManager(getAty(), checkVersionData.url, checkVersionData.updateInfo, true).update();
                        } else {
                            new BCAppUpdateManager(getAty(), checkVersionData.url, checkVersionData.updateInfo, false).update();
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable t) {
                        // Any error, including a failed request, is shown as "already the latest
                        // version".
                        showMessage("已经是最新版本");
                    }
                }));
    }

    //清理缓存
    private void doClear() {
        BCDialogUtil.showDialog(getAty(), R.color.colorAccent, "提示", "确定清理缓存吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Clearing runs only when the user confirms the dialog.
                BCToolsUtil.clearAllCache(getAty());
                // Refreshes the cache size label after clearing, and also reloads mLoginData from
                // the cache.
                initView();
            }
        }, null);
    }

}
