/*
 * Runs the rider's main screen. It has a three-page order pager of OrderFragment instances, a
 * drag-open side menu with the profile and navigation entries, and two buttons that change work
 * state. onCreate shows a blocking progress dialog, starts LocationService and polls AppDiskCache
 * every 500 ms until a location is cached; it then dismisses the dialog and posts a REFRESH event
 * on EventBus. Work state is held in two places: the cached LoginData.isOpen ("1" open, "2"
 * closed, "3" busy, per the upload comment) and the texts of the two buttons. openWork, closeWork
 * and busyness change that state only after the server answers true, and onResume reloads the
 * labels from the user-info call. The activity is registered on EventBus in onCreate and
 * unregistered in onDestroy.
 */
package com.pelrara.send;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ixvatro.android.common.BCAppManager;
import com.ixvatro.android.common.BCAppUpdateManager;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.utils.BCToolsUtil;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.common.Flag;
import com.pelrara.send.common.LocationData;
import com.pelrara.send.home.fragment.OrderFragment;
import com.pelrara.send.login.LoginActivity;
import com.pelrara.send.login.entity.LoginData;
import com.pelrara.send.me.bill.MeBillActivity;
import com.pelrara.send.me.info.MeInfoActivity;
import com.pelrara.send.me.info.entity.MeInfoData;
import com.pelrara.send.me.message.MessageActivity;
import com.pelrara.send.me.order.MeOrderLvActivity;
import com.pelrara.send.me.ranking.MeRankingActivity;
import com.pelrara.send.service.LocationService;
import com.pelrara.send.setUp.SetUpActivity;
import com.pelrara.send.setUp.entity.CheckVersionData;
import com.pelrara.send.utils.AmapLocationUils;
import com.pelrara.send.utils.DragLayout;
import com.pelrara.send.utils.MainContentLayout;
import com.nineoldandroids.view.ViewHelper;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends CommonActivity implements View.OnClickListener {

    private static final String TAG = "MainActivity";

    @BindView(R.id.dl)
    DragLayout mDragLayout;
    @BindView(R.id.mainContent)
    MainContentLayout mMainContent;
    @BindView(R.id.toggle_menu)
    ImageButton toggleMenu;
    @BindView(R.id.administer_smartTabLayout)
    SmartTabLayout administerSmartTabLayout;
    @BindView(R.id.administer_vp)
    ViewPager administerVp;
    @BindView(R.id.image)
    RoundedImageView image;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    /**
     * Picks the starting page by title, so it has to match one of the titles built in initView,
     * where its index becomes the current pager item.
     */
    private String flag = "待取货";
    private boolean isClickTab;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private long exitTime = 0;
    @BindView(R.id.main_tv_no)
    TextView mainTvNo;
    @BindView(R.id.main_tv_ok)
    TextView mainTvOk;
    private ProgressDialog progressDialog;
    /**
     * Starts empty and is replaced in initView by the cached login when one exists, so request
     * code reading mLoginData.id sees the cached rider id from then on.
     */
    private LoginData mLoginData = new LoginData();
    /**
     * Created with the activity on the main thread, so its delayed runnables run on the main
     * thread and may touch views; onDestroy clears all of them.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before initView, which uses the @BindView fields.
        ButterKnife.bind(this);
        // Registration has to come before the location polling below can lead to events this
        // activity handles.
        EventBus.getDefault().register(this);

        progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setMessage("加载中,请稍后...");
        progressDialog.setIndeterminate(false);
        //设置ProgressDialog 是否可以按退回按键取消
        progressDialog.setCanceledOnTouchOutside(false);
        // Not cancelable in any way, so the dialog stays up until checkLocationSuccess dismisses
        // it once a location is cached.
        progressDialog.setCancelable(false);
        //让ProgressDialog显示
        progressDialog.show();
        // initView runs first so that the pager and its fragments are set up before the delayed
        // REFRESH from checkLocationSuccess is posted.
        initView();
        startService(new Intent(this, LocationService.class));
        // Only waits for AppDiskCache.getLocation to become non-null; it does not cache a location
        // itself.
        checkLocationSuccess();
        checkAppVersion();
        Beta.checkUpgrade(false, false);
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so the pager can be changed directly
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        // Only the first LOCATION event is checked, because isFirst is cleared even when
        // mLocationData is still null. If the first LOCATION event arrives before the delayed
        // runnable in checkLocationSuccess has set mLocationData, no comparison ever happens.
        // Otherwise a REFRESH is posted when LocationData.equals reports a difference from the
        // cached location.
        if (data.key == Flag.Event.LOCATION) {
            if (isFirst) {
                isFirst = false;
                if (mLocationData != null) {
                    if (AppDiskCache.getLocation() != null) {
                        LocationData locationData = AppDiskCache.getLocation();
                        if (!mLocationData.equals(locationData)) {
                            EventBus.getDefault().post(new BaseEventData(Flag.Event.REFRESH));
                        }
                    }
                }
            }
        }
        // Moving to a different page also fires onPageSelected, which posts its own REFRESH. For
        // example, SELECT_TAB while page 2 is showing produces two REFRESH events, while
        // SELECT_TAB on page 0 produces one.
        if (data.key == Flag.Event.SELECT_TAB) {
            Log.d(TAG, "=========================event:SELECT_TAB =============================");
            administerVp.setCurrentItem(0);
            EventBus.getDefault().post(new BaseEventData(Flag.Event.REFRESH));
        }
        if (data.key== Flag.Event.SELECT_TAB2) {
            Log.d(TAG, "=========================event:SELECT_TAB2 =============================");
            administerVp.setCurrentItem(2);
            EventBus.getDefault().post(new BaseEventData(Flag.Event.REFRESH));

        }
    }

    /**
     * Declared here but used by event and checkLocationSuccess; mLocationData is set only in the
     * delayed runnable below.
     */
    private boolean isFirst = true;
    private LocationData mLocationData = null;

    /**
     * Reschedules itself every 500 ms until a location is cached. For example, if the location
     * first appears 1.2 s in, the checks run at 0, 0.5, 1.0 and 1.5 s, and the dialog closes at
     * 2.5 s. If a location is already cached from an earlier run, the first check succeeds and the
     * dialog closes after 1 s.
     */
    private void checkLocationSuccess() {
        if (AppDiskCache.getLocation() == null) {
            // 定位尚未完成，稍后再检查
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkLocationSuccess();
                }
            }, 500);
        } else {
            // The dialog is shown only once, in onCreate, so this branch runs at most once per
            // activity and REFRESH is not posted again by later checks.
            if (progressDialog.isShowing()) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        mLocationData = AppDiskCache.getLocation();
                        EventBus.getDefault().post(new BaseEventData(Flag.Event.REFRESH));
                    }

                }, 1000); //1秒后发送消息

            }
        }
    }

    /**
     * Sends platform "5" and the local version code. Any successful reply is passed to
     * BCAppUpdateManager, as a forced update when isForce is "1" and as an optional one otherwise.
     * Errors are ignored.
     */
    private void checkAppVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("platform", "5");
        map.put("version", BCToolsUtil.getVersionCode(this));
        APIWrapper.getInstance().checkAppVersion(map).compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<CheckVersionData>(new HttpSuccessListener<CheckVersionData>() {
                    @Override
                    public void success(CheckVersionData checkVersionData) {
                        if (checkVersionData.isForce.equals("1")) {
                            BCAppUpdateManager appUpdateManager = new BCAppUpdateManager(getAty(), checkVersionData.url, checkVersionData.updateInfo, true);
                            appUpdateManager.update();
                        } else {
                            BCAppUpdateManager appUpdateManager = new BCAppUpdateManager(getAty(), checkVersionData.url, checkVersionData.updateInfo, false);
                            appUpdateManager.update();
                        }

                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {

                    }
                }));
    }

    private void initView() {
        // Without a cached login, mLoginData stays the empty object and its id goes into later
        // requests unchanged.
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }

        mMainContent.setDragLayout(mDragLayout);
        // 设置点击按钮的点击事件
        toggleMenu.setOnClickListener(this);
        List<String> titles = new ArrayList<>();
        titles.add("待取货");
        titles.add("转单");
        titles.add("配送中");

        FragmentPagerItems pages = new FragmentPagerItems(getAty());
        for (String title : titles) {
            // Each page gets its own Bundle, so every OrderFragment receives its own title under
            // "key".
            Bundle mBundle = new Bundle();
            mBundle.putString("key", title);

            pages.add(FragmentPagerItem.of(title, OrderFragment.class, mBundle));
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        administerVp.setAdapter(adapter);
        administerSmartTabLayout.setViewPager(administerVp);
        // With flag "待取货" this resolves to index 0, the first page.
        administerVp.setCurrentItem(titles.indexOf(flag));

        mDragLayout.setOnLayoutDragingListener(new DragLayout.OnLayoutDragingListener() {
            @Override
            public void onOpen() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onDraging(float percent) {
                // Fades the toggle button as the menu is dragged; for example, percent 0.25 gives
                // alpha 0.75.
                ViewHelper.setAlpha(toggleMenu, 1 - percent);
            }
        });
        administerVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (isClickTab) {
                    isClickTab = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Side-menu dragging is allowed only on page 0, and every page selection posts
                // REFRESH.
                switch (position) {
                    case 0:

                        mDragLayout.setDrag(true);
                        EventBus.getDefault().post(new BaseEventData(Flag.Event.REFRESH));
                        break;
                    case 1:
                        mDragLayout.setDrag(false);
                        EventBus.getDefault().post(new BaseEventData(Flag.Event.REFRESH));
                        break;
                    case 2:
                        mDragLayout.setDrag(false);
                        EventBus.getDefault().post(new BaseEventData(Flag.Event.REFRESH));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // action_settings is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Opens the side menu and switches the system bar to white.
        switch (v.getId()) {
            case R.id.toggle_menu:
                mDragLayout.open();
                setSystemBarColor(R.color.cm_white);
                break;
        }
    }

    @OnClick({R.id.main_iv_message, R.id.main_tv_order, R.id.main_tv_ok, R.id.main_tv_no, R.id.main_tv_wallet,
            R.id.main_tv_ranking, R.id.main_tv_setting, R.id.main_tv_out, R.id.home_lin_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_tv_ok:
                // The button's text is the work-state switch. "收工" asks for confirmation and then
                // calls closeWork, "开工" asks and then calls openWork, and any other text does
                // nothing.
                if (mainTvOk.getText().equals("收工")) {
                    BCDialogUtil.showDialog(this, "提示", "您确定收工吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            closeWork();
                        }
                    }, null);
                } else if (mainTvOk.getText().equals("开工")) {
                    BCDialogUtil.showDialog(this, "提示", "您确定开工吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openWork();
                        }
                    }, null);
                }
                break;
            case R.id.main_tv_no:
                // Branches on the cached isOpen, not on the label. "2" only shows a message, "3"
                // (busy) goes back to working through openWork, and any other value asks to go
                // busy through busyness.
                if (AppDiskCache.getLogin().isOpen.equals("2")) {
                    showMessage("您尚未开工");
                } else if (AppDiskCache.getLogin().isOpen.equals("3")) {
                    BCDialogUtil.showDialog(this, "提示", "您确定不忙碌吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openWork();
                        }
                    }, null);
                } else {
                    BCDialogUtil.showDialog(this, "提示", "您确定忙碌吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            busyness();
                        }
                    }, null);
                }

                break;
            case R.id.main_iv_message:
                startAct(this, MessageActivity.class);
                break;
            case R.id.home_lin_my:
                startAct(this, MeInfoActivity.class);
                break;
            case R.id.main_tv_order:
                startAct(this, MeOrderLvActivity.class);
                break;
            case R.id.main_tv_wallet:
                startAct(this, MeBillActivity.class);
                break;
            case R.id.main_tv_ranking:
                startAct(this, MeRankingActivity.class);
                break;
            case R.id.main_tv_setting:
                startAct(this, SetUpActivity.class);
                break;
            case R.id.main_tv_out:
                doExit();
                break;
        }
    }

    /**
     * Logout. Once the rider confirms, the server must accept close; if it returns false, nothing
     * happens.
     */
    private void doExit() {
        // Built before the dialog and captured by the listener, so the id is the one in mLoginData
        // when the button was pressed.
        final Map<String, String> map = new HashMap<>();
        map.put("deliveryId", mLoginData.id);

        BCDialogUtil.showDialog(getAty(), R.color.colorAccent, "提示", "确认退出当前账号吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                APIWrapper.getInstance().close(map).compose(HttpSubscriber.applySchedulers(getAty()))
                        .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                            @Override
                            public void success(Boolean aBoolean) {
                                // On true, the closed state "2" is uploaded while the login is
                                // still cached, because uploadLatLng2 reads id and cityId from the
                                // cache. After that the JPush alias is reset, LoginActivity is
                                // started, the cached login is cleared and BCAppManager's AppExit
                                // runs.
                                if (aBoolean) {
                                    uploadLatLng2(AppDiskCache.getLocation().uLat,AppDiskCache.getLocation().uLng,"2");
                                    JPushInterface.setAlias(getAty(), "", new TagAliasCallback() {
                                        @Override
                                        public void gotResult(int i, String s, Set<String> set) {
                                        }
                                    });
                                    startAct(getAty(), LoginActivity.class);
                                    AppDiskCache.setLogin(null);
                                    BCAppManager.getAppManager().AppExit(getAty());
                                    finish();
                                }
                            }
                        }, new HttpErrorListener() {
                            @Override
                            public void error(Throwable throwable) {
                                // A failed request only shows the error text, and the rider stays
                                // logged in.
                                showMessage(throwable.getMessage());
                            }
                        }));
            }
        }, null);
    }

    /**
     * Marks the rider busy. Only a true reply changes anything: the busy label, a message, and
     * isOpen "3" written back to the cache. No error listener is passed.
     */
    private void busyness() {
        Map<String, String> map = new HashMap<>();
        map.put("deliveryId", mLoginData.id);

        APIWrapper.getInstance().busyness(map).compose(HttpSubscriber.applySchedulers(getAty()))
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        if (aBoolean) {
                            // Re-reads the cached login so that the other cached fields are kept
                            // when isOpen is changed and stored again.
                            mLoginData = AppDiskCache.getLogin();
                            mainTvNo.setText("忙碌中");
                            showMessage("忙碌中");
                            mLoginData.isOpen = "3";
                            AppDiskCache.setLogin(mLoginData);
                        }
                    }
                }));
    }

    /**
     * Ends work. On true it resets both labels, stores isOpen "2", uploads the cached position
     * with state "2" and stops AmapLocationUils location updates. On false it only shows a failure
     * message.
     */
    private void closeWork() {
        Map<String, String> map = new HashMap<>();
        map.put("deliveryId", mLoginData.id);
        APIWrapper.getInstance().close(map).compose(HttpSubscriber.applySchedulers(getAty()))
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        if (aBoolean) {
                            mLoginData = AppDiskCache.getLogin();
                            mainTvOk.setText("开工");
                            showMessage("收工成功");
                            mainTvNo.setText("忙碌");
                            mLoginData.isOpen = "2";
                            AppDiskCache.setLogin(mLoginData);
                            // Runs after the cache update and before location stops, using the
                            // coordinates last cached.
                            uploadLatLng2(AppDiskCache.getLocation().uLat,AppDiskCache.getLocation().uLng,"2");
                            AmapLocationUils.stopLocation();
                        } else {
                            showMessage("收工失败");
                        }
                    }
                }));
    }


    /**
     * Reads deliveryId and cityId from the cached login rather than from mLoginData, so it must be
     * called while a login is cached. Both the result and any error are ignored.
     */
    private void uploadLatLng2(String uLat, String uLng, String isOpen) {//将骑手定位上传到服务器
        Map<String, String> map = new HashMap<>();
        map.put("deliveryId", AppDiskCache.getLogin().id);//骑手ID
        map.put("cityId", AppDiskCache.getLogin().cityId);//骑手所在城市ID
        map.put("lat", uLat);
        map.put("lng", uLng);
        map.put("deliveryState", isOpen);//骑手的状态 1（开工）   2（收工）  3（忙碌）
        APIWrapper.getInstance().uploadLatLng(map).compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {

                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {

                    }
                }));

    }

    /**
     * Branches on the cached state from before this call. "3" only resets the busy label, and any
     * other cached value updates both labels. Both branches then store "1".
     */
    private void openWork() {
        Map<String, String> map = new HashMap<>();
        map.put("deliveryId", mLoginData.id);
        APIWrapper.getInstance().open(map).compose(HttpSubscriber.applySchedulers(getAty()))
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        if (aBoolean) {
                            // The cached value is read when the reply arrives. For example, cached
                            // "2" sets the labels to "收工" and "忙碌" and shows the success message,
                            // while cached "3" only resets the busy label.
                            if (!AppDiskCache.getLogin().isOpen.equals("3")) {
                                mLoginData = AppDiskCache.getLogin();
                                mainTvOk.setText("收工");
                                mainTvNo.setText("忙碌");
                                showMessage("开工成功");
                                mLoginData.isOpen = "1";
                                AppDiskCache.setLogin(mLoginData);
                            } else if (AppDiskCache.getLogin().isOpen.equals("3")) {
                                mainTvNo.setText("忙碌");
                                mLoginData = AppDiskCache.getLogin();
                                mLoginData.isOpen = "1";
                                AppDiskCache.setLogin(mLoginData);
                            }
                        }
                    }
                }));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit. For example, a press at t shows the hint and sets
        // exitTime to t; another at t+1500 finishes the activity and calls System.exit(0), while
        // one at t+2500 shows the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Consuming the back key keeps the default handling from finishing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Profile and work-state labels are reloaded each time the screen comes back to the
        // foreground.
        getInfo();
    }

    /**
     * Fills name, account and avatar, then sets the labels from the server's isOpen. "3" sets "收工"
     * and "忙碌中", "1" sets only "收工", and anything else sets "开工". The cached isOpen is not updated
     * here.
     */
    private void getInfo() {
        Log.d("走这里","》》》》》》》》》》》》》》》》》");
        Map<String, String> map = new HashMap<>();
        map.put("deliveryClerkId", mLoginData.id);
        APIWrapper.getInstance().getUserInfo(map).compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<MeInfoData>(new HttpSuccessListener<MeInfoData>() {
                    @Override
                    public void success(MeInfoData data) {
                        tvName.setText(data.name);
                        tvPoint.setText(data.account);
                        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.head_portrait_default).diskCacheStrategy(DiskCacheStrategy.ALL);
                        // The avatar URL is the fixed image prefix plus headPic.
                        // DiskCacheStrategy.ALL keeps both the original and the cropped image on
                        // disk, and the placeholder shows until loading finishes.
                        Glide.with(MainActivity.this).load("http://app.example:80/images/" + data.headPic).apply(options).into(image);
                        if (data.isOpen.equals("3")) {
                            mLoginData = AppDiskCache.getLogin();
                            mainTvOk.setText("收工");
                            mainTvNo.setText("忙碌中");
                        } else if (data.isOpen.equals("1")) {
                            mainTvOk.setText("收工");
                        } else {
                            mainTvOk.setText("开工");
                        }
                    }
                }));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The checks for the first location end with the screen.
        mHandler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(this, LocationService.class);
        // Stops the LocationService started in onCreate.
        stopService(intent);
    }
}
