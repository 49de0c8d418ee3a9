/*
 * Shows one order's details from the HomeData passed in the intent: ids, names, addresses, the
 * delivery fee, the order number, the creation time, the goods list and four step times. The
 * customer and shop phone fields may hold several comma-separated numbers. The first number is
 * shown and the full list is kept for a pick dialog. Tapping the shop or customer phone row opens
 * that dialog, and choosing an entry calls that number.
 */
package com.pelrara.send.me.order.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.utils.BCStringUtil;
import com.ixvatro.android.utils.BCToolsUtil;
import com.pelrara.send.R;
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.home.fragment.entity.HomeData;
import com.pelrara.send.me.order.adapter.OrderDetail2Adapter;

import java.text.DecimalFormat;

public class OrderDetail2Activity extends CommonActivity {


    @BindView(R.id.item_home_order_tv_price)
    TextView itemHomeOrderTvPrice;
    @BindView(R.id.item_home_order_tv_state)
    TextView itemHomeOrderTvState;
    @BindView(R.id.item_home_order_name)
    TextView itemHomeOrderName;
    @BindView(R.id.item_home_order_shop_address)
    TextView itemHomeOrderShopAddress;
    @BindView(R.id.item_home_order_user_address)
    TextView itemHomeOrderUserAddress;
    @BindView(R.id.item_home_order_shop_tv_phone)
    TextView itemHomeOrderShopTvPhone;
    @BindView(R.id.item_home_order_shop_lin_phone)
    LinearLayout itemHomeOrderShopLinPhone;
    @BindView(R.id.item_home_order_user_tv_phone)
    TextView itemHomeOrderUserTvPhone;
    @BindView(R.id.item_home_order_user_lin_phone)
    LinearLayout itemHomeOrderUserLinPhone;
    @BindView(R.id.item_home_order_phone)
    LinearLayout itemHomeOrderPhone;
    @BindView(R.id.order_detail_tv_biz_name)
    TextView orderDetailTvBizName;
    @BindView(R.id.order_detail_rv)
    RecyclerView orderDetailRv;
    @BindView(R.id.submit_tv_box_price)
    TextView submitTvBoxPrice;

    @BindView(R.id.address_et_name)
    TextView addressEtName;
    @BindView(R.id.address_et_name2)
    TextView addressEtName2;
    @BindView(R.id.jie_time_1)
    TextView jieTime1;
    @BindView(R.id.jie_time_2)
    TextView jieTime2;
    @BindView(R.id.dao_time_1)
    TextView daoTime1;
    @BindView(R.id.dao_time_2)
    TextView daoTime2;
    @BindView(R.id.qu_time_1)
    TextView quTime1;
    @BindView(R.id.qu_time_2)
    TextView quTime2;
    @BindView(R.id.song_time_1)
    TextView songTime1;
    @BindView(R.id.song_time_2)
    TextView songTime2;
    private OrderDetail2Adapter adapter;
    /**
     * Split from receiverPhone and companyTel in initView and indexed by the phone dialogs; each
     * stays null when its source field is empty.
     */
    private String[] userPhones;
    private String[] bussPhones;
    /**
     * Starts as a fresh HomeData, so data is not null even when the intent carries none.
     */
    private HomeData data = new HomeData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail2);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // With no intent data, every view keeps its layout text and neither phone array is set.
        if (getIntentData() != null) {
            data = (HomeData) getIntentData();

            //tv主订单号   tv商家名字   tv商家地址 给顾客地址 orderName 商品详情 金额
            itemHomeOrderTvPrice.setText(data.companyOrderId);
            itemHomeOrderName.setText(data.orderName);
            itemHomeOrderShopAddress.setText(data.companyAddress);
            itemHomeOrderUserAddress.setText(data.goodsAddress);
            orderDetailTvBizName.setText(data.orderName);
            // dispatching must be a numeric string, since Double.valueOf throws on null or
            // unparsable text. DecimalFormat("0.00") always prints two decimals, e.g. "3.456"
            // gives "3.46" and "5" gives "5.00".
            submitTvBoxPrice.setText("¥" + new DecimalFormat("0.00").format(Double.valueOf(data.dispatching)));

            //订单编号 与 创建时间
            addressEtName.setText(data.orderNumber);
            addressEtName2.setText(data.created);

            //多个手机号
            if (!BCStringUtil.isEmpty(data.receiverPhone)) {
                // split(",") gives one entry per number, e.g. "111,222" yields ["111","222"] and
                // "111" yields ["111"]; only the first entry is shown here.
                userPhones = data.receiverPhone.split(",");
                Log.d("AAAAAAAAA", "success: >>>>" + userPhones[0]);
                itemHomeOrderUserTvPhone.setText(userPhones[0]);
            }

            //多个商家手机号
            if (!BCStringUtil.isEmpty(data.companyTel)) {
                bussPhones = data.companyTel.split(",");
                Log.d("AAAAAAAAA", "success: >>>>" + bussPhones[0]);
                itemHomeOrderShopTvPhone.setText(bussPhones[0]);
            }

            adapter = new OrderDetail2Adapter(this);
            adapter.setData(data.goods);
            orderDetailRv.setAdapter(adapter);

           /* 接单 到店  取货 送达*/
            jieTime1.setText(data.orderGetTime);
            jieTime2.setText(data.orderGetTime);
            daoTime1.setText(data.upStoreTime);
            daoTime2.setText(data.upStoreTime);
            quTime1.setText(data.getGoodsTime);
            quTime2.setText(data.getGoodsTime);
            songTime1.setText(data.endTime);
            songTime2.setText(data.endTime);
            // This overwrites the fee text set above, so the fee finally shows with a space after
            // the sign, e.g. "¥ 5.00".
            submitTvBoxPrice.setText("¥ " + new DecimalFormat("0.00").format(Double.valueOf(data.dispatching)));
        }


    }

    @OnClick({R.id.item_home_order_shop_lin_phone, R.id.item_home_order_user_lin_phone})
    public void onViewClicked(View view) {
        // One handler serves both phone rows, which are told apart by the clicked view's id.
        switch (view.getId()) {
            case R.id.item_home_order_shop_lin_phone:
                // The dialog lists every shop number, and which is used as an index into the same
                // bussPhones array, so the tapped entry is the number that gets called.
                BCDialogUtil.getDialogItem(this, R.color.cm_wait_color, "", bussPhones,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BCToolsUtil.call(OrderDetail2Activity.this, bussPhones[which]);
                    }
                });
                break;
            case R.id.item_home_order_user_lin_phone:
                // Same as the shop case, but over the customer numbers in userPhones.
                BCDialogUtil.getDialogItem(this, R.color.cm_wait_color, "", userPhones,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BCToolsUtil.call(OrderDetail2Activity.this, userPhones[which]);
                    }
                });
                break;
        }
    }
}
