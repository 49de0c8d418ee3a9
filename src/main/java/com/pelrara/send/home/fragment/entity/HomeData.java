/*
 * Holds one order row as the order-list request returns it, including the shop and delivery
 * coordinates, fees, times and the ordered goods. Every scalar field is a String, so numbers,
 * coordinates and flags stay text until some caller converts them. Each field carries Gson's
 * @Expose, which matters only to a Gson instance built to skip unannotated fields.
 */
package com.pelrara.send.home.fragment.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class HomeData implements Serializable {

    /**
     * Copied into ReturnStateData.id when this row opens the detail screen.
     */
    @Expose
    public String id;//   订单id
    @Expose
    public String orderNumber;//   订单编号
    @Expose
    public String goodsAddress;//   配送地址
    @Expose
    public String userName;//   用户名称
    @Expose
    public String receiverPhone;//   收货人手机
    @Expose
    public String companyOrderId;//   第三方编号
    @Expose
    public String bussAddress;//   商家地址
    @Expose
    public String userId;
    @Expose
    public String getGoodsTime;//   预计送达时间
    @Expose
    public String buss_tel;//   商家电话
    @Expose
    public String dispatching;//   配送费
    @Expose
    public String orderName;//   商家名称
    @Expose
    public String nick_name;//   顾客名称
    @Expose
    public String fee;//   中台配送费
    @Expose
    public String partMoney;//   餐费
    @Expose
    public String allMoney;//   总金额
    @Expose
    public String orderState;//   订单状态
    @Expose
    public String distance;//   距离
    @Expose
    public String changeOrderState;
    /**
     * Shop position; ulat and ulng below hold the position of the delivery address.
     */
    @Expose
    public String lat;//   商家纬度
    @Expose
    public String lng;//   商家经度
    @Expose
    public String distace;//   中台老配送距离
    @Expose
    public String ulat;//   配送地址纬度
    @Expose
    public String ulng;//   配送地址经度
    @Expose
    public String udistace;//   中台老预估距离
    @Expose
    public String companyTel;//   第三方电话
    @Expose
    public String companyAddress;//   第三方地址
    @Expose
    public String isImmediate;//   是否立即配送
    @Expose
    public String created;//   成单时间
    @Expose
    public String plannedDeliveryTime;//   预计配送时间
    @Expose
    public String isReminder;//   是否提醒到店购买商品
    @Expose
    public String isReminderState;
    /**
     * Passed on as ReturnStateData.type when the detail screen is opened.
     */
    @Expose
    public String returnState;//   申请状态
    @Expose
    public List<Goods> goods;//   商品类
    @Expose
    public String endTime;//   剩余时间
    @Expose
    public String orderGetTime;//   已生成时间
    @Expose
    public String upStoreTime;//   上报到店时间(倒计时取货)
    @Expose
    public String planToTime;//   理论到店时间

    /**
     * A non-static inner class: each Goods holds a hidden reference to its HomeData, so
     * serializing a Goods also writes that HomeData.
     */
    public class Goods implements Serializable {

        @Expose
        public String count;//   数量
        @Expose
        public String goodsSpec;//   商品规格
        @Expose
        public String goodsName;//   商品名称
        @Expose
        public String price;//   商品价格
        @Expose
        public String orderNumber;//   商品id
        @Expose
        public String univalent;//   商品原价
        @Expose
        public String isDiscount;
    }
}
