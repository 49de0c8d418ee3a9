/*
 * Lets the user transfer the order whose id arrives in the intent, choosing one of two option rows
 * and sending that choice to the server. Tapping a row sets type and the check boxes, and the user
 * row ("1") also reveals the name field. Tapping the name opens DeliveryPeopleActivity, whose
 * choice comes back as event-bus events that fill in the shown name and the account. Confirming
 * validates the choice, then posts the order id, the logged-in user's id, type and account. On a
 * true reply it posts two tab-selection events and closes.
 */
package com.pelrara.send.home.transfer;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCStringUtil;
import com.pelrara.send.R;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.common.Flag;
import com.pelrara.send.login.entity.LoginData;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单转单
 */

public class TransferActivity extends CommonActivity {

    /**
     * Order id from the intent, sent as orderId; it stays null if none was passed.
     */
    private String id;

    @BindView(R.id.transfer_cb_system)
    CheckBox transferCbSystem;
    @BindView(R.id.transfer_cb_user)
    CheckBox transferCbUser;
    @BindView(R.id.transfer_et_name)
    TextView transferEtName;
    @BindView(R.id.transfer_et_all)
    RelativeLayout transfer_et_all;
    /**
     * Account of the chosen delivery person, set by the DELIVERYID event; it starts empty and is
     * sent as deliveryAccount whatever the type.
     */
    private String peopleId = "";
    /**
     * Stays empty until an option row is tapped, and confirming asks for one until then. Only "1"
     * needs a chosen person before confirming.
     */
    private String type = "";

    @BindView(R.id.transfer_ll_system)
    LinearLayout transferLlSystem;
    @BindView(R.id.transfer_ll_user)
    LinearLayout transferLlUser;
    private LoginData loginData = new LoginData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        ButterKnife.bind(this);
        // Registered before any picker can open so the events posted by DeliveryPeopleActivity
        // arrive here; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
        // The name field stays hidden until the user option row is tapped.
        transfer_et_all.setVisibility(View.GONE);
    }

    private void initView() {
        if (getIntentData() != null) {
            id = (String) getIntentData();
        }
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
    }

    /**
     * Runs on the main thread because it updates a TextView; each value is cast to String,
     * matching what DeliveryPeopleActivity posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        if (data.type == Flag.Event.DELIVERYNAME.ordinal()) {
            transferEtName.setText((String) data.value);
        }
        if (data.type == Flag.Event.DELIVERYID.ordinal()) {
            peopleId = (String) data.value;
        }
    }

    @OnClick({R.id.transfer_ll_system, R.id.transfer_ll_user, R.id.transfer_et_name, R.id.transfer_tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.transfer_ll_system:
                type = "2";
                transferCbSystem.setChecked(true);
                transferCbUser.setChecked(false);
                transfer_et_all.setVisibility(View.GONE);
                break;
            case R.id.transfer_ll_user:
                type = "1";
                transferCbSystem.setChecked(false);
                transferCbUser.setChecked(true);
                transfer_et_all.setVisibility(View.VISIBLE);
                break;
            case R.id.transfer_et_name:
                startAct(this, DeliveryPeopleActivity.class);
                break;
            case R.id.transfer_tv_ok:
                // Option "1" needs a person, and the check uses the displayed name, not peopleId.
                if (type.equals("1")) {
                    if (BCStringUtil.isEmpty(transferEtName.getText().toString())) {
                        showMessage("指定配送员不能为空");
                    } else {
                        changeOrder();
                    }
                } else if (BCStringUtil.isEmpty(type)) {
                    showMessage("请选择转单方式");
                } else {
                    changeOrder();
                }
                break;
        }
    }

    private void changeOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", id);
        map.put("deliveryId", loginData.id);
        map.put("type", type);
        map.put("deliveryAccount", peopleId);
        APIWrapper.getInstance().changeOrder(map).compose(HttpSubscriber.applySchedulers(getAty()))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        // A false reply only shows a message and leaves the screen open so the
                        // user can confirm again.
                        if (aBoolean) {
                            EventBus.getDefault().post(new BaseEventData<>(Flag.Event.SELECT_TAB3));
                            EventBus.getDefault().post(new BaseEventData<>(Flag.Event.SELECT_TAB2));
                            showMessage("转单成功");
                            finish();
                        } else {
                            showMessage("转单失败");

                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
