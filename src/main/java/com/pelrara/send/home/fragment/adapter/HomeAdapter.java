/*
 * Shows a rider's orders as RecyclerView rows and turns taps on each row's buttons into requests
 * to the server. setData or addData fill the list. onBindViewHolder reads three string state codes
 * per order (returnState, changeOrderState and orderState) to choose labels, colors, and whether
 * the single button or the three-button bar is visible. The click listeners test the same codes
 * again to choose an action. Button taps show a BCDialogUtil confirmation and, for the order
 * actions, check the cached login's isOpen flag before one private request method runs. A true
 * result shows a toast and calls OperaCallback.refreshView, so setOperaCallback must run before
 * any tap reaches a request or the row click.
 */
package com.pelrara.send.home.fragment.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.utils.BCStringUtil;
import com.pelrara.send.R;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.common.Flag;
import com.pelrara.send.common.LocationData;
import com.pelrara.send.home.fragment.entity.HomeData;
import com.pelrara.send.login.entity.LoginData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps one list of HomeData rows and a single view type. All per-row state lives in the holder's
 * views and in the listeners attached at bind time.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String[] phones = null;

    private LayoutInflater mInflater;

    /**
     * Rows owned by the adapter. setData and addData copy into this list rather than keeping the
     * caller's list, so later changes to that list are not seen until the next call.
     */
    private List<HomeData> mList = new ArrayList<>();
    /**
     * Receives transfer, detail and refresh requests. It is null until setOperaCallback runs and
     * must be set before any tap reaches it.
     */
    private OperaCallback operaCallback;
    private Context mContext;
    private static final String TAG = "HomeAdapter";
    /**
     * Starts as an empty LoginData and is replaced by the cached login at construction. Its id is
     * the rider id sent with every request, and it is not reloaded afterwards, while the isOpen
     * checks read the cache afresh on each tap.
     */
    private LoginData loginData = new LoginData();
    /**
     * Cached location, reloaded by upShopReport before each use.
     */
    private LocationData locationData = new LocationData();

    /**
     * Takes the login and location cached at construction time. When either cache read returns
     * null, the empty default object from the field initializer is kept.
     */
    public HomeAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }

        if (AppDiskCache.getLocation() != null) {
            locationData = AppDiskCache.getLocation();
        }
    }

    /**
     * Replaces all rows. A null list is ignored and leaves the current rows shown, while an empty
     * list clears them.
     */
    public void setData(List<HomeData> datas) {
        if (datas != null) {
            mList.clear();
            mList.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends rows after the current ones. notifyDataSetChanged rebinds every row, not just the
     * new ones. A null list is ignored.
     */
    public void addData(List<HomeData> datas) {
        if (datas != null) {
            mList.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Every row uses the one item_home_all_order layout, so viewType is not consulted. Inflating
     * with parent and false gives the row the parent's layout params without attaching it, since
     * RecyclerView attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MainViewHolder mainViewHolder = new MainViewHolder(mInflater.inflate(R.layout.item_home_all_order, parent, false));

        return mainViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns MainViewHolder.
        MainViewHolder mainViewHolder = (MainViewHolder) holder;
        // Final so the listeners can capture it. Each listener acts on this HomeData object even
        // if mList is replaced before the tap.
        final HomeData data = mList.get(position);


        mainViewHolder.itemHomeShopName.setText(data.nick_name);
        mainViewHolder.itemHomeOrderShopAddress.setText(data.bussAddress);
        // The view named for the price shows companyOrderId.
        mainViewHolder.itemHomeOrderTvPrice.setText(data.companyOrderId);
        // Distances over 1 show two decimals, so "3.456" gives "3.46km", while exactly 1 or less
        // shows "< 1km". distace must parse as a double, because a null or non-numeric value
        // throws from parseDouble before the rest of the row is bound.
        if (Double.parseDouble(data.distace) > 1) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String sHomeDis = decimalFormat.format(Double.valueOf(data.distace));

            mainViewHolder.itemHomeOrderShopDistance.setText(sHomeDis + "km");
        } else {
            mainViewHolder.itemHomeOrderShopDistance.setText("< 1km");
        }

        // Same rule for the distance to the delivery address; for example, "0.8" gives "< 1km".
        if (Double.parseDouble(data.udistace) > 1) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String sHomeDis = decimalFormat.format(Double.valueOf(data.udistace));
            mainViewHolder.itemHomeOrderUserDistance.setText(sHomeDis + "km");
        } else {
            mainViewHolder.itemHomeOrderUserDistance.setText("< 1km");
        }
        mainViewHolder.itemHomeOrderUserAddress.setText(data.goodsAddress);

        // The urge banner shows only when isReminder is not "0" and isReminderState is "0". Both
        // are compared by calling equals on the field, so neither may be null.
        if (data.isReminder.equals("0")) {
            mainViewHolder.itemHomeOrderRvUrge.setVisibility(View.GONE);
        } else {
            if (data.isReminderState.equals("0")) {
                mainViewHolder.itemHomeOrderRvUrge.setVisibility(View.VISIBLE);
            } else {
                mainViewHolder.itemHomeOrderRvUrge.setVisibility(View.GONE);
            }
        }

        // An empty orderState is treated as "1", which matches none of the "6", "7" or "9" tests
        // below, so the branches that test finalState set nothing for such a row. The abnormal and
        // change listeners read data.orderState directly instead.
        String finalState;
        if (BCStringUtil.isEmpty(data.orderState)) {
            finalState = "1";
        } else {
            finalState = data.orderState;
        }

        // The agree/refuse pair relabels these two buttons, so every row starts from their own
        // labels.
        mainViewHolder.item_home_order_btn_abnormal.setText("异常报备");
        mainViewHolder.item_home_order_btn_change.setText("转单");
        // A returnState that is present and not "6" selects this first set of layouts; an empty
        // returnState or "6" falls to the else branch. The two sets differ for changeOrderState
        // "1" and "2". Here "1" shows only the "接单" button and "2" the "同意"/"拒绝" pair, while below
        // both follow the stage layouts of "3".
        if (!BCStringUtil.isEmpty(data.returnState) && !(data.returnState.equals("6"))) {
            if (data.changeOrderState.equals("1")) {//系统转单
                mainViewHolder.item_home_order_three_all.setVisibility(View.GONE);
                mainViewHolder.itemHomeOrderBtn.setText("接单");
                mainViewHolder.itemHomeOrderTvState.setText("系统转单");
                mainViewHolder.itemHomeOrderBtn.setVisibility(View.VISIBLE);

            } else if (data.changeOrderState.equals("3")) {
                // Stage layouts keyed by finalState. "6" shows the bar with "上店报到" and highlights
                // the transfer button. "7" shows the bar with "确认取货" and highlights the abnormal
                // button. "9" swaps the bar for the single "确认送达" button. The same three blocks
                // repeat for "1", "2" and "3" below, so a change to one stage must be made in each
                // copy.
                if (finalState.equals("6")) {
                    mainViewHolder.itemHomeOrderBtn.setVisibility(View.GONE);
                    mainViewHolder.item_home_order_three_all.setVisibility(View.VISIBLE);
                    if (!BCStringUtil.isEmpty(data.planToTime)) {
                        // substring(10, 16) keeps the six characters at indices 10 to 15, so
                        // "0123456789abcdefgh" gives "abcdef". A planToTime shorter than 16
                        // characters throws StringIndexOutOfBoundsException, and an empty one
                        // leaves the state label as it was.
                        mainViewHolder.itemHomeOrderTvState.setText("预计" + data.planToTime.substring(10, 16) + " 送达");
                    }
                    mainViewHolder.item_home_order_btn_go_shop.setText("上店报到");
                    mainViewHolder.item_home_order_btn_change.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    mainViewHolder.item_home_order_btn_change.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz4));
                    mainViewHolder.item_home_order_btn_abnormal.setTextColor(mContext.getResources().getColor(R.color.cm_tv_black3));
                    mainViewHolder.item_home_order_btn_abnormal.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz));

                } else if (finalState.equals("7")) {
                    mainViewHolder.itemHomeOrderBtn.setVisibility(View.GONE);
                    mainViewHolder.item_home_order_three_all.setVisibility(View.VISIBLE);
                    mainViewHolder.item_home_order_btn_abnormal.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    mainViewHolder.item_home_order_btn_abnormal.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz4));
                    mainViewHolder.item_home_order_btn_change.setTextColor(mContext.getResources().getColor(R.color.cm_tv_black3));
                    mainViewHolder.item_home_order_btn_change.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz));
                    if (!BCStringUtil.isEmpty(data.planToTime)) {
                        mainViewHolder.itemHomeOrderTvState.setText("预计" + data.planToTime.substring(10, 16) + " 送达");
                    }

                    mainViewHolder.item_home_order_btn_go_shop.setText("确认取货");
                } else if (finalState.equals("9")) {
                    if (!BCStringUtil.isEmpty(data.planToTime)) {
                        mainViewHolder.itemHomeOrderTvState.setText("预计" + data.planToTime.substring(10, 16) + " 送达");
                    }
                    // At stage "9" the single button returns as "确认送达", and its listener sends
                    // deliveredOrder because finalState is "9".
                    mainViewHolder.itemHomeOrderBtn.setVisibility(View.VISIBLE);
                    mainViewHolder.item_home_order_three_all.setVisibility(View.GONE);
                    mainViewHolder.itemHomeOrderBtn.setText("确认送达");
                }

            } else if (data.changeOrderState.equals("2")) {//指定转单
                mainViewHolder.itemHomeOrderBtn.setVisibility(View.GONE);
                mainViewHolder.item_home_order_three_all.setVisibility(View.VISIBLE);
                mainViewHolder.itemHomeOrderTvState.setText("指定转单");
                // The abnormal button is blanked rather than hidden: its text is emptied and its
                // background set to button_white, leaving only the "拒绝" and "同意" labels visible.
                mainViewHolder.item_home_order_btn_abnormal.setText("");
                mainViewHolder.item_home_order_btn_abnormal.setBackground(mContext.getResources().getDrawable(R.drawable.button_white));
                mainViewHolder.item_home_order_btn_go_shop.setText("拒绝");
                mainViewHolder.item_home_order_btn_change.setText("同意");
            } else if (data.changeOrderState.equals("4")) {//接受转单
                // Accepted ("接受转单") and refused ("拒绝转单") transfers hide both the single button and
                // the bar, leaving only the state label.
                mainViewHolder.itemHomeOrderBtn.setVisibility(View.GONE);
                mainViewHolder.item_home_order_three_all.setVisibility(View.GONE);
                mainViewHolder.itemHomeOrderTvState.setText("接受转单");
            } else if (data.changeOrderState.equals("5")) {//拒绝转单
                mainViewHolder.itemHomeOrderBtn.setVisibility(View.GONE);
                mainViewHolder.item_home_order_three_all.setVisibility(View.GONE);
                mainViewHolder.itemHomeOrderTvState.setText("拒绝转单");
            }
        } else {
            // Without a live returnState, changeOrderState "1", "2" and "3" all take the same
            // stage layouts, and "4" and "5" take the same label-only layouts as above.
            if (data.changeOrderState.equals("1")) {

                if (finalState.equals("6")) {
                    mainViewHolder.itemHomeOrderBtn.setVisibility(View.GONE);
                    mainViewHolder.item_home_order_three_all.setVisibility(View.VISIBLE);
                    if (!BCStringUtil.isEmpty(data.planToTime)) {
                        mainViewHolder.itemHomeOrderTvState.setText("预计" + data.planToTime.substring(10, 16) + " 送达");
                    }
                    mainViewHolder.item_home_order_btn_go_shop.setText("上店报到");
                    mainViewHolder.item_home_order_btn_change.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    mainViewHolder.item_home_order_btn_change.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz4));
                    mainViewHolder.item_home_order_btn_abnormal.setTextColor(mContext.getResources().getColor(R.color.cm_tv_black3));
                    mainViewHolder.item_home_order_btn_abnormal.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz));

                } else if (finalState.equals("7")) {
                    mainViewHolder.itemHomeOrderBtn.setVisibility(View.GONE);
                    mainViewHolder.item_home_order_three_all.setVisibility(View.VISIBLE);
                    mainViewHolder.item_home_order_btn_abnormal.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    mainViewHolder.item_home_order_btn_abnormal.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz4));
                    mainViewHolder.item_home_order_btn_change.setTextColor(mContext.getResources().getColor(R.color.cm_tv_black3));
                    mainViewHolder.item_home_order_btn_change.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz));
                    if (!BCStringUtil.isEmpty(data.planToTime)) {
                        mainViewHolder.itemHomeOrderTvState.setText("预计" + data.planToTime.substring(10, 16) + " 送达");
                    }

                    mainViewHolder.item_home_order_btn_go_shop.setText("确认取货");
                } else if (finalState.equals("9")) {
                    if (!BCStringUtil.isEmpty(data.planToTime)) {
                        mainViewHolder.itemHomeOrderTvState.setText("预计" + data.planToTime.substring(10, 16) + " 送达");
                    }
                    mainViewHolder.itemHomeOrderBtn.setVisibility(View.VISIBLE);
                    mainViewHolder.item_home_order_three_all.setVisibility(View.GONE);
                    mainViewHolder.itemHomeOrderBtn.setText("确认送达");
                }
            } else if (data.changeOrderState.equals("2")) {

                if (finalState.equals("6")) {
                    mainViewHolder.itemHomeOrderBtn.setVisibility(View.GONE);
                    mainViewHolder.item_home_order_three_all.setVisibility(View.VISIBLE);
                    if (!BCStringUtil.isEmpty(data.planToTime)) {
                        mainViewHolder.itemHomeOrderTvState.setText("预计" + data.planToTime.substring(10, 16) + " 送达");
                    }
                    mainViewHolder.item_home_order_btn_go_shop.setText("上店报到");
                    mainViewHolder.item_home_order_btn_change.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    mainViewHolder.item_home_order_btn_change.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz4));
                    mainViewHolder.item_home_order_btn_abnormal.setTextColor(mContext.getResources().getColor(R.color.cm_tv_black3));
                    mainViewHolder.item_home_order_btn_abnormal.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz));

                } else if (finalState.equals("7")) {
                    mainViewHolder.itemHomeOrderBtn.setVisibility(View.GONE);
                    mainViewHolder.item_home_order_three_all.setVisibility(View.VISIBLE);
                    mainViewHolder.item_home_order_btn_abnormal.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    mainViewHolder.item_home_order_btn_abnormal.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz4));
                    mainViewHolder.item_home_order_btn_change.setTextColor(mContext.getResources().getColor(R.color.cm_tv_black3));
                    mainViewHolder.item_home_order_btn_change.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz));
                    if (!BCStringUtil.isEmpty(data.planToTime)) {
                        mainViewHolder.itemHomeOrderTvState.setText("预计" + data.planToTime.substring(10, 16) + " 送达");
                    }

                    mainViewHolder.item_home_order_btn_go_shop.setText("确认取货");
                } else if (finalState.equals("9")) {
                    if (!BCStringUtil.isEmpty(data.planToTime)) {
                        mainViewHolder.itemHomeOrderTvState.setText("预计" + data.planToTime.substring(10, 16) + " 送达");
                    }
                    mainViewHolder.itemHomeOrderBtn.setVisibility(View.VISIBLE);
                    mainViewHolder.item_home_order_three_all.setVisibility(View.GONE);
                    mainViewHolder.itemHomeOrderBtn.setText("确认送达");
                }

            } else if (data.changeOrderState.equals("4")) {
                mainViewHolder.itemHomeOrderBtn.setVisibility(View.GONE);
                mainViewHolder.item_home_order_three_all.setVisibility(View.GONE);
                mainViewHolder.itemHomeOrderTvState.setText("接受转单");
            } else if (data.changeOrderState.equals("5")) {
                mainViewHolder.itemHomeOrderBtn.setVisibility(View.GONE);
                mainViewHolder.item_home_order_three_all.setVisibility(View.GONE);
                mainViewHolder.itemHomeOrderTvState.setText("拒绝转单");
            } else if (data.changeOrderState.equals("3")) {

                if (finalState.equals("6")) {
                    mainViewHolder.itemHomeOrderBtn.setVisibility(View.GONE);
                    mainViewHolder.item_home_order_three_all.setVisibility(View.VISIBLE);
                    if (!BCStringUtil.isEmpty(data.planToTime)) {
                        mainViewHolder.itemHomeOrderTvState.setText("预计" + data.planToTime.substring(10, 16) + " 送达");
                    }
                    mainViewHolder.item_home_order_btn_go_shop.setText("上店报到");
                    mainViewHolder.item_home_order_btn_change.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    mainViewHolder.item_home_order_btn_change.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz4));
                    mainViewHolder.item_home_order_btn_abnormal.setTextColor(mContext.getResources().getColor(R.color.cm_tv_black3));
                    mainViewHolder.item_home_order_btn_abnormal.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz));

                } else if (finalState.equals("7")) {
                    mainViewHolder.itemHomeOrderBtn.setVisibility(View.GONE);
                    mainViewHolder.item_home_order_three_all.setVisibility(View.VISIBLE);
                    mainViewHolder.item_home_order_btn_abnormal.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    mainViewHolder.item_home_order_btn_abnormal.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz4));
                    mainViewHolder.item_home_order_btn_change.setTextColor(mContext.getResources().getColor(R.color.cm_tv_black3));
                    mainViewHolder.item_home_order_btn_change.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz));
                    if (!BCStringUtil.isEmpty(data.planToTime)) {
                        mainViewHolder.itemHomeOrderTvState.setText("预计" + data.planToTime.substring(10, 16) + " 送达");
                    }

                    mainViewHolder.item_home_order_btn_go_shop.setText("确认取货");
                } else if (finalState.equals("9")) {
                    if (!BCStringUtil.isEmpty(data.planToTime)) {
                        mainViewHolder.itemHomeOrderTvState.setText("预计" + data.planToTime.substring(10, 16) + " 送达");
                    }
                    mainViewHolder.itemHomeOrderBtn.setVisibility(View.VISIBLE);
                    mainViewHolder.item_home_order_three_all.setVisibility(View.GONE);
                    mainViewHolder.itemHomeOrderBtn.setText("确认送达");
                }
            }
        }


        // The single button accepts the order where it reads "接单" (changeOrderState "1" with a
        // returnState, as laid out above) and confirms delivery where it reads "确认送达".
        mainViewHolder.itemHomeOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This condition mirrors the bind branch that labels the button "接单". Keep the two
                // in sync, or the button's label and its action will disagree.
                if (data.changeOrderState.equals("1") && !BCStringUtil.isEmpty(data.returnState) && !data.returnState.equals("6")) {
                    // isOpen is read from the cache on each tap, not from the loginData snapshot.
                    // A value of "2" blocks the action with the "您还未开工" toast.
                    if (AppDiskCache.getLogin().isOpen.equals("2")) {
                        Toast.makeText(mContext, "您还未开工", Toast.LENGTH_SHORT).show();
                    } else {
                        BCDialogUtil.showDialog(mContext, "提示", "您确定接单吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getChangeOrder(data.id);
                            }
                        }, null);
                    }

                } else if (data.changeOrderState.equals("3") || finalState.equals("9")) {
                    if (AppDiskCache.getLogin().isOpen.equals("2")) {
                        Toast.makeText(mContext, "您还未开工", Toast.LENGTH_SHORT).show();
                    } else {
                        BCDialogUtil.showDialog(mContext, "提示", "确认送达？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // deliveredOrder takes the whole HomeData but sends only its id.
                                deliveredOrder(data);
                            }
                        }, null);
                    }
                }
            }
        });
        // An abnormal report can only be filed when orderState is "7" and changeOrderState is "3"
        // or "1", or "2" without a returnState. For any other combination the tap is ignored.
        mainViewHolder.item_home_order_btn_abnormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("data.orderState", "onClick: " + data.orderState);
                if (data.changeOrderState.equals("3")) {
                    if (data.orderState.equals("7")) {//异常上报
                        View viewDialog = LayoutInflater.from(mContext).inflate(R.layout.update_user_name, null);
                        final EditText etName = viewDialog.findViewById(R.id.et_name);
                        // Moves the cursor to the end of any text the inflated layout starts with,
                        // so typing appends to it.
                        if (etName.length() > 0) {
                            etName.setSelection(etName.length());
                        }
                        BCDialogUtil.getInputDialog(mContext, R.color.colorAccent, viewDialog, "异常报备", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String name = etName.getText().toString();
                                // An empty reason is rejected with a toast before isOpen is
                                // checked.
                                if (BCStringUtil.isEmpty(name)) {
                                    Toast.makeText(mContext, "异常原因不能为空", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (AppDiskCache.getLogin().isOpen.equals("2")) {
                                        Toast.makeText(mContext, "您还未开工", Toast.LENGTH_SHORT).show();
                                    } else {
                                        errorMsgReport(data.id, name);
                                    }

                                }
                            }
                        }, null);
                    }

                } else if (data.changeOrderState.equals("1")
                        || data.changeOrderState.equals("2") && (BCStringUtil.isEmpty(data.returnState) || data.returnState.equals("6"))) {
                    if (data.orderState.equals("7")) {//异常上报
                        View viewDialog = LayoutInflater.from(mContext).inflate(R.layout.update_user_name, null);
                        final EditText etName = viewDialog.findViewById(R.id.et_name);
                        if (etName.length() > 0) {
                            etName.setSelection(etName.length());
                        }
                        BCDialogUtil.getInputDialog(mContext, R.color.colorAccent, viewDialog, "异常报备", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String name = etName.getText().toString();
                                if (BCStringUtil.isEmpty(name)) {
                                    Toast.makeText(mContext, "异常原因不能为空", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (AppDiskCache.getLogin().isOpen.equals("2")) {
                                        Toast.makeText(mContext, "您还未开工", Toast.LENGTH_SHORT).show();
                                    } else {
                                        errorMsgReport(data.id, name);
                                    }

                                }
                            }
                        }, null);
                    }
                }

            }
        });

        // For changeOrderState "3" or "1", and "2" without a returnState, this button starts a
        // transfer, and only while orderState is "6". For "2" with a returnState it accepts the
        // transfer offered to this rider, matching its "同意" label.
        mainViewHolder.item_home_order_btn_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.changeOrderState.equals("3") || data.changeOrderState.equals("1")
                        || data.changeOrderState.equals("2") && (BCStringUtil.isEmpty(data.returnState) || data.returnState.equals("6"))) {
                    // Unlike the bind code, this reads data.orderState rather than finalState, so
                    // an empty orderState does not match "6" here.
                    if (data.orderState.equals("6")) {
                        if (AppDiskCache.getLogin().isOpen.equals("2")) {
                            Toast.makeText(mContext, "您还未开工", Toast.LENGTH_SHORT).show();
                        } else {
                            BCDialogUtil.showDialog(mContext, "提示", "您确定转单吗？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    operaCallback.startToChange(data.id);
                                }
                            }, null);
                        }
                    }
                } else if (data.changeOrderState.equals("2")) {
                    if (AppDiskCache.getLogin().isOpen.equals("2")) {
                        Toast.makeText(mContext, "您还未开工", Toast.LENGTH_SHORT).show();
                    } else {
                        BCDialogUtil.showDialog(mContext, "提示", "您确定接单吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getChangeOrder(data.id);
                            }
                        }, null);
                    }
                }
            }
        });

        // Left button of the bar. With no live returnState, it runs the stage action for
        // changeOrderState "1", "2" or "3": pickup at stage "7", shop report at "6". With a live
        // returnState, it does so only for "3", and "2" becomes the refusal that matches the "拒绝"
        // label.
        mainViewHolder.item_home_order_btn_go_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BCStringUtil.isEmpty(data.returnState) || data.returnState.equals("6")) {
                    if (data.changeOrderState.equals("1")) {
                        // finalState is used here, so an empty orderState counts as "1" and
                        // neither action runs.
                        if (finalState.equals("7")) {//确认取货
                            if (AppDiskCache.getLogin().isOpen.equals("2")) {
                                Toast.makeText(mContext, "您还未开工", Toast.LENGTH_SHORT).show();
                            } else {
                                BCDialogUtil.showDialog(mContext, "提示", "确认取货？", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        pickupOrder(data);
                                    }
                                }, null);
                            }

                        } else if (finalState.equals("6")) {
                            if (AppDiskCache.getLogin().isOpen.equals("2")) {
                                Toast.makeText(mContext, "您还未开工", Toast.LENGTH_SHORT).show();
                            } else {
                                BCDialogUtil.showDialog(mContext, "提示", "上店报道？", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        upShopReport(data.id);
                                    }
                                }, null);
                            }

                        }
                    } else if (data.changeOrderState.equals("2")) {

                        if (finalState.equals("7")) {//确认取货
                            if (AppDiskCache.getLogin().isOpen.equals("2")) {
                                Toast.makeText(mContext, "您还未开工", Toast.LENGTH_SHORT).show();
                            } else {
                                BCDialogUtil.showDialog(mContext, "提示", "确认取货？", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        pickupOrder(data);
                                    }
                                }, null);
                            }

                        } else if (finalState.equals("6")) {
                            if (AppDiskCache.getLogin().isOpen.equals("2")) {
                                Toast.makeText(mContext, "您还未开工", Toast.LENGTH_SHORT).show();
                            } else {
                                BCDialogUtil.showDialog(mContext, "提示", "上店报道？", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        upShopReport(data.id);
                                    }
                                }, null);
                            }

                        }
                    } else if (data.changeOrderState.equals("3")) {

                        if (finalState.equals("7")) {//确认取货
                            if (AppDiskCache.getLogin().isOpen.equals("2")) {
                                Toast.makeText(mContext, "您还未开工", Toast.LENGTH_SHORT).show();
                            } else {
                                BCDialogUtil.showDialog(mContext, "提示", "确认取货？", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        pickupOrder(data);
                                    }
                                }, null);
                            }

                        } else if (finalState.equals("6")) {
                            if (AppDiskCache.getLogin().isOpen.equals("2")) {
                                Toast.makeText(mContext, "您还未开工", Toast.LENGTH_SHORT).show();
                            } else {
                                BCDialogUtil.showDialog(mContext, "提示", "上店报道？", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        upShopReport(data.id);
                                    }
                                }, null);
                            }

                        }
                    }


                } else {
                    // With a live returnState, only "3" keeps the stage actions. For "1", the bind
                    // code hides this bar, so there is no branch for it.
                    if (data.changeOrderState.equals("3")) {

                        if (finalState.equals("7")) {//确认取货
                            if (AppDiskCache.getLogin().isOpen.equals("2")) {
                                Toast.makeText(mContext, "您还未开工", Toast.LENGTH_SHORT).show();
                            } else {
                                BCDialogUtil.showDialog(mContext, "提示", "确认取货？", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        pickupOrder(data);
                                    }
                                }, null);
                            }

                        } else if (finalState.equals("6")) {
                            if (AppDiskCache.getLogin().isOpen.equals("2")) {
                                Toast.makeText(mContext, "您还未开工", Toast.LENGTH_SHORT).show();
                            } else {
                                BCDialogUtil.showDialog(mContext, "提示", "上店报道？", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        upShopReport(data.id);
                                    }
                                }, null);
                            }

                        }
                    } else if (data.changeOrderState.equals("2")) {
                        // Here isOpen is checked after the rider confirms, inside the dialog
                        // callback, whereas the other actions check it before showing the dialog.
                        BCDialogUtil.showDialog(mContext, "提示", "确定拒绝订单吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (AppDiskCache.getLogin().isOpen.equals("2")) {
                                    Toast.makeText(mContext, "您还未开工", Toast.LENGTH_SHORT).show();
                                } else {
                                    refuseChangeOrder(data.id);
                                }

                            }
                        }, null);
                    }
                }
            }
        });

        // Acknowledging a reminder needs only confirmation, with no isOpen check. On success,
        // refreshView is asked to reload.
        mainViewHolder.itemHomeOrderTvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BCDialogUtil.showDialog(mContext, "提示", "催单信息确认查看？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateReminderState(data);
                    }
                }, null);
            }
        });

        // Tapping item_home_order_all opens the order detail through the callback, passing the
        // bound HomeData.
        mainViewHolder.item_home_order_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operaCallback.startToDetailAty(data);
            }
        });


    }

    /**
     * Each request method builds a string map with orderId and the rider id from the loginData
     * snapshot, sends it through APIWrapper with HttpSubscriber's scheduler transformer, and
     * supplies only a success listener taking a Boolean. A false result shows a failure toast and
     * leaves the list as it is, and unboxing means a null result would throw.
     */
    private void refuseChangeOrder(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", id);
        map.put("deliveryId", loginData.id);
        APIWrapper.getInstance().refuseChangeOrder(map).compose(HttpSubscriber.applySchedulers()).subscribe(new HttpSubscriber(new HttpSuccessListener<Boolean>() {
            @Override
            public void success(Boolean bool) {
                if (bool) {
                    Toast.makeText(mContext, "拒单成功", Toast.LENGTH_SHORT).show();
                    operaCallback.refreshView();
                } else {
                    Toast.makeText(mContext, "拒单失败", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * Used by both the "接单" button and the "同意" button. On success it posts a SELECT_TAB event on
     * the default EventBus before the toast and refresh, so subscribers for that flag hear of the
     * accepted order.
     */
    private void getChangeOrder(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", id);
        map.put("deliveryId", loginData.id);
        APIWrapper.getInstance().getChangeOrder(map).compose(HttpSubscriber.applySchedulers()).subscribe(new HttpSubscriber(new HttpSuccessListener<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                if (aBoolean) {
                    EventBus.getDefault().post(new BaseEventData<>(Flag.Event.SELECT_TAB));
                    Toast.makeText(mContext, "接单成功", Toast.LENGTH_SHORT).show();
                    operaCallback.refreshView();
                } else {
                    Toast.makeText(mContext, "接单失败", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * name is the rider's free-text reason, sent as errorMsg; the caller has already checked that
     * it is not empty. The refresh is requested before the toast here, the reverse of the other
     * methods, which does not change the outcome.
     */
    private void errorMsgReport(String id, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", id);
        map.put("deliveryId", loginData.id);
        map.put("errorMsg", name);
        APIWrapper.getInstance().errorMsgReport(map).compose(HttpSubscriber.applySchedulers()).subscribe(new HttpSubscriber(new HttpSuccessListener<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                if (aBoolean) {
                    operaCallback.refreshView();
                    Toast.makeText(mContext, "异常报备成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "异常报备失败", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * Reloads the cached location before building the request, so the coordinates sent are the
     * latest cached ones rather than those from construction. The field keeps the new value for
     * later calls too.
     */
    private void upShopReport(String id) {
        locationData = AppDiskCache.getLocation();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", id);
        map.put("deliveryId", loginData.id);
        map.put("deliveryLat", locationData.uLat);
        map.put("deliveryLng", locationData.uLng);
        APIWrapper.getInstance().upShopReport(map).compose(HttpSubscriber.applySchedulers()).subscribe(new HttpSubscriber(new HttpSuccessListener<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                if (aBoolean) {
                    Toast.makeText(mContext, "上店报到成功", Toast.LENGTH_SHORT).show();
                    operaCallback.refreshView();
                } else {
                    Toast.makeText(mContext, "上店报到失败", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * This method and the two after it send the rider id under "disId" rather than "deliveryId",
     * and pass mContext to applySchedulers, unlike the four methods above.
     */
    private void updateReminderState(HomeData data) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", data.id);
        map.put("disId", loginData.id);
        APIWrapper.getInstance().updateReminderState(map)
                .compose(HttpSubscriber.applySchedulers(mContext))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        if (aBoolean) {
                            Toast.makeText(mContext, "确认催单信息", Toast.LENGTH_SHORT).show();
                            operaCallback.refreshView();
                        } else {
                            Toast.makeText(mContext, "确认催单信息失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    private void deliveredOrder(HomeData data) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", data.id);
        map.put("disId", loginData.id);
        APIWrapper.getInstance().deliveredOrder(map)
                .compose(HttpSubscriber.applySchedulers(mContext))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        if (aBoolean) {
                            Toast.makeText(mContext, "确认送达成功", Toast.LENGTH_SHORT).show();
                            operaCallback.refreshView();
                        } else {
                            Toast.makeText(mContext, "确认送达失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * On success it posts SELECT_TAB2, a different flag from the SELECT_TAB that getChangeOrder
     * posts, then shows the toast and refreshes.
     */
    private void pickupOrder(HomeData data) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", data.id);
        map.put("disId", loginData.id);
        APIWrapper.getInstance().pickupOrder(map)
                .compose(HttpSubscriber.applySchedulers(mContext))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        if (aBoolean) {
                            EventBus.getDefault().post(new BaseEventData<>(Flag.Event.SELECT_TAB2));
                            Toast.makeText(mContext, "确认取货成功", Toast.LENGTH_SHORT).show();
                            operaCallback.refreshView();
                        } else {
                            Toast.makeText(mContext, "确认取货失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    @Override
    public int getItemCount() {
        // Counts mList, so the count drops to zero after setData with an empty list.
        return mList.size();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills these package-private fields through
     * HomeAdapter$MainViewHolder_ViewBinding, so the ids here must match the lookups there.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_shop_name)
        TextView itemHomeShopName;
        @BindView(R.id.item_home_order_tv_tip)
        TextView itemHomeOrdervTip;
        @BindView(R.id.item_home_order_tv_state)
        TextView itemHomeOrderTvState;
        @BindView(R.id.item_home_order_shop_address)
        TextView itemHomeOrderShopAddress;
        @BindView(R.id.item_home_order_shop_distance)
        TextView itemHomeOrderShopDistance;
        @BindView(R.id.item_home_order_user_address)
        TextView itemHomeOrderUserAddress;
        @BindView(R.id.item_home_order_user_distance)
        TextView itemHomeOrderUserDistance;
        @BindView(R.id.item_home_order_btn)
        Button itemHomeOrderBtn;

        @BindView(R.id.item_home_order_rv_urge)
        RelativeLayout itemHomeOrderRvUrge;
        @BindView(R.id.item_home_order_tv_know)
        TextView itemHomeOrderTvKnow;
        @BindView(R.id.item_home_order_tv_price)
        TextView itemHomeOrderTvPrice;
        @BindView(R.id.item_home_order_all)
        LinearLayout item_home_order_all;
        @BindView(R.id.item_home_order_three_all)
        LinearLayout item_home_order_three_all;
        @BindView(R.id.item_home_order_btn_abnormal)
        TextView item_home_order_btn_abnormal;
        @BindView(R.id.item_home_order_btn_change)
        TextView item_home_order_btn_change;
        @BindView(R.id.item_home_order_btn_go_shop)
        TextView item_home_order_btn_go_shop;

        /**
         * Binding happens once per holder, at creation; onBindViewHolder then only changes the
         * bound views' contents and listeners.
         */
        public MainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows a bottom sheet with the dialog_no_login layout, opened at its full measured height and
     * placed at the top center.
     */
    private void setDialog() {

        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_no_login, null);
        Button btn_login = view.findViewById(R.id.dialog_btn_login);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.setContentView(view);//为弹窗添加view
        // getParent is read after setContentView, since only then does the view sit inside the
        // sheet container that BottomSheetBehavior.from needs.
        View parent = (View) view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED with size 0 on both axes, so the measured
        // height is the content's natural height. That height becomes the peek height, so the
        // sheet opens showing all of the content.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        // Gravity is changed on the container's CoordinatorLayout params and written back with
        // setLayoutParams so the change is applied.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);
        dialog.show();//显示弹窗
    }

    /**
     * Replaces any earlier callback. Listeners read the field at tap time, so a callback set after
     * binding still receives events.
     */
    public void setOperaCallback(OperaCallback operaCallback) {
        this.operaCallback = operaCallback;
    }

    /**
     * Implemented by the host screen. startToChange begins a transfer for an order id,
     * startToDetailAty opens an order, and refreshView is called after each successful request in
     * this adapter.
     */
    public interface OperaCallback {
        void startToChange(String id);

        void startToDetailAty(HomeData data);

        void refreshView();
    }
}
