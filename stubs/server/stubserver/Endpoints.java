/*
 * Each API call is routed by name to one handler, which reads the form fields and reads or changes
 * the shared in-memory Data. The handler then returns an object for the envelope, or throws
 * Failure with the message to report. An order moves from state 6 to 7, 9 and 10 through
 * upShopReport, pickupOrder and deliveredOrder, and each of these is guarded by ownOrder. A
 * transfer starts with changeOrder and ends in getChangeOrder or refuseChangeOrder, which log
 * Transfer records. Codes go through sendCode before checkCode, and lists are cut to pages of 20
 * by page.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The calls of the app's API (com.pelrara.send.common.API), one method each: it takes the form
 * fields and answers the data of the envelope, or throws Failure with the message the app shows.
 */
class Endpoints {

    static final int PAGE_SIZE = 20;

    static class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }

    private final Data data;
    private final Random random = new Random();

    Endpoints(Data data) {
        this.data = data;
    }

    /**
     * An unknown method name throws Failure. getMobiles hands back the shared data.mobiles object
     * itself.
     */
    Object call(String method, Map<String, String> p) {
        switch (method) {
            case "getLogin": return getLogin(p);
            case "open": return setOpen(p, "1");
            case "close": return setOpen(p, "2");
            case "busyness": return busyness(p);
            case "uploadLatLng": return uploadLatLng(p);
            case "checkAppVersion": return checkAppVersion(p);
            case "getUserInfo": return meInfo(rider(p.get("deliveryClerkId")));
            case "updateUserInfo": return updateUserInfo(p);
            case "getOrderListByOrderState": return getOrderListByOrderState(p);
            case "getOrderDetail": return getOrderDetail(p);
            case "getChangeOrder": return getChangeOrder(p);
            case "refuseChangeOrder": return refuseChangeOrder(p);
            case "errorMsgReport": return errorMsgReport(p);
            case "upShopReport": return upShopReport(p);
            case "updateReminderState": return updateReminderState(p);
            case "pickupOrder": return pickupOrder(p);
            case "deliveredOrder": return deliveredOrder(p);
            case "changeOrder": return changeOrder(p);
            case "assignedPeople": return assignedPeople(p);
            case "getOrderListByOrderStateAndTime": return getOrderListByOrderStateAndTime(p);
            case "getMessageList": return getMessageList(p);
            case "getLinkUrlById": return link(p.get("id"));
            case "getAbout": return getAbout(p);
            case "getMobiles": return data.mobiles;
            case "getRankingList": return getRankingList(p);
            case "getMeBillLv": return getMeBillLv(p);
            case "getFeedback": return getFeedback(p);
            case "checkUserPwd": return checkUserPwd(p);
            case "updateUserPwd": return updateUserPwd(p);
            // The forgotten-password code and the change-phone code need a phone that is already
            // registered. getChangeAccountNewMobileMsg needs one that is not.
            case "getForeignPwdCode": return sendCode(registered(p.get("phone")).phone);
            case "checkForeignPwdCode": return checkForeignPwdCode(p);
            case "foreignPwd": return foreignPwd(p);
            case "getCodeForChangePhone": return sendCode(registered(p.get("phone")).phone);
            case "getChangeAccountNewMobileMsg": return sendCode(unregistered(p.get("phone")));
            case "checkCode": return checkCode(p.get("phone"), p.get("code"));
            case "changePhone": return changePhone(p);
            case "getRealNameAuthInfo": return approve(rider(p.get("id")));
            case "realNameAuth": return realNameAuth(p);
            default: throw new Failure("接口不存在：" + method);
        }
    }

    // ---- riders

    private Object getLogin(Map<String, String> p) {
        Data.Rider rider = data.riderByPhone(value(p, "account"));
        if (rider == null) {
            throw new Failure("账号不存在");
        }
        if (!rider.password.equals(value(p, "pwd"))) {
            throw new Failure("密码错误");
        }
        // Each login replaces the rider's token with a fresh UUID. No handler in this class reads
        // the token back.
        rider.token = UUID.randomUUID().toString();
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("areaId", rider.areaId);
        login.put("cityId", rider.cityId);
        login.put("id", rider.id);
        login.put("isOpen", rider.isOpen);
        login.put("minCityId", rider.minCityId);
        login.put("token", rider.token);
        return login;
    }

    private Object setOpen(Map<String, String> p, String isOpen) {
        rider(p.get("deliveryId")).isOpen = isOpen;
        return true;
    }

    private Object busyness(Map<String, String> p) {
        Data.Rider rider = rider(p.get("deliveryId"));
        if (rider.isOpen.equals("2")) {
            throw new Failure("您尚未开工");
        }
        rider.isOpen = "3";
        return true;
    }

    private Object uploadLatLng(Map<String, String> p) {
        Data.Rider rider = rider(p.get("deliveryId"));
        rider.lat = coordinate(p, "lat");
        rider.lng = coordinate(p, "lng");
        rider.deliveryState = value(p, "deliveryState");
        return true;
    }

    private Object updateUserInfo(Map<String, String> p) {
        Data.Rider rider = rider(p.get("deliveryClerkId"));
        if (value(p, "icon").isEmpty()) {
            throw new Failure("头像不能为空");
        }
        rider.headPic = p.get("icon");
        return true;
    }

    private Object assignedPeople(Map<String, String> p) {
        final Data.Rider rider = rider(p.get("deliveryId"));
        final double lat = coordinate(p, "dlat");
        final double lng = coordinate(p, "dlng");
        List<Data.Rider> near = new ArrayList<>();
        for (Data.Rider other : data.riders) {
            // The list leaves out the caller, riders of other areas and riders off work ("2"). It
            // is then sorted by distance from dlat/dlng to each rider's last uploaded position.
            if (other != rider && other.areaId.equals(rider.areaId) && !other.isOpen.equals("2")) {
                near.add(other);
            }
        }
        Collections.sort(near, new Comparator<Data.Rider>() {
            @Override
            public int compare(Data.Rider a, Data.Rider b) {
                return Double.compare(distance(lat, lng, a.lat, a.lng), distance(lat, lng, b.lat, b.lng));
            }
        });
        List<Object> list = new ArrayList<>();
        for (Data.Rider other : page(near, p)) {
            int[] counts = counts(other);
            Map<String, Object> person = new LinkedHashMap<>();
            person.put("account", other.phone);
            person.put("allCount", String.valueOf(counts[2]));
            person.put("headPic", other.headPic);
            person.put("isOpen", other.isOpen);
            person.put("monthCount", String.valueOf(counts[1]));
            person.put("name", other.name);
            person.put("todayCount", String.valueOf(counts[0]));
            list.add(person);
        }
        Map<String, Object> people = new LinkedHashMap<>();
        people.put("deliveryList", list);
        return people;
    }

    private Object getRankingList(Map<String, String> p) {
        String month = month(value(p, "date"));
        final Map<Data.Rider, Integer> delivered = new LinkedHashMap<>();
        for (Data.Rider rider : data.riders) {
            if (rider.areaId.equals(value(p, "areaId"))) {
                int count = 0;
                for (Data.Order order : data.orders) {
                    if (order.deliveryId.equals(rider.id) && order.orderState.equals("10")
                            && order.endTime.startsWith(month)) {
                        count++;
                    }
                }
                // Riders with no delivery in the month are left out. Ties keep the order of
                // data.riders, because Collections.sort is stable.
                if (count > 0) {
                    delivered.put(rider, count);
                }
            }
        }
        List<Data.Rider> ranked = new ArrayList<>(delivered.keySet());
        Collections.sort(ranked, new Comparator<Data.Rider>() {
            @Override
            public int compare(Data.Rider a, Data.Rider b) {
                return delivered.get(b) - delivered.get(a);
            }
        });
        List<Object> rows = new ArrayList<>();
        for (Data.Rider rider : page(ranked, p)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", rider.id);
            row.put("headPic", rider.headPic);
            row.put("name", rider.name);
            row.put("orderNumber", String.valueOf(delivered.get(rider)));
            rows.add(row);
        }
        return rows;
    }

    private Object realNameAuth(Map<String, String> p) {
        Data.Rider rider = rider(p.get("deliveryClerkId"));
        if (value(p, "name").isEmpty()) {
            throw new Failure("请输入真实姓名");
        }
        if (value(p, "identityCardNum").isEmpty()) {
            throw new Failure("请输入身份证号");
        }
        if (value(p, "handheldPhotos").isEmpty() || value(p, "fontCard").isEmpty()
                || value(p, "reverseCrad").isEmpty()) {
            throw new Failure("请上传证件照片");
        }
        rider.realName = p.get("name");
        rider.identityCardNum = p.get("identityCardNum");
        rider.handheldPhotos = p.get("handheldPhotos");
        rider.fontCard = p.get("fontCard");
        rider.reverseCrad = p.get("reverseCrad");
        rider.isCertificate = "1";
        rider.isCertification = "1";
        return true;
    }

    private Object meInfo(Data.Rider rider) {
        int[] counts = counts(rider);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("todayCount", String.valueOf(counts[0]));
        info.put("name", rider.name);
        info.put("account", rider.phone);
        info.put("headPic", rider.headPic);
        info.put("isCertificate", rider.isCertificate);
        info.put("isOpen", rider.isOpen);
        info.put("isCertification", rider.isCertification);
        info.put("monthCount", String.valueOf(counts[1]));
        info.put("allCount", String.valueOf(counts[2]));
        return info;
    }

    private Object approve(Data.Rider rider) {
        Map<String, Object> approve = new LinkedHashMap<>();
        approve.put("id", rider.id);
        approve.put("name", rider.realName);
        approve.put("handheldPhotos", rider.handheldPhotos);
        approve.put("identityCardNum", rider.identityCardNum);
        approve.put("isCertificate", rider.isCertificate);
        approve.put("fontCard", rider.fontCard);
        approve.put("reverseCrad", rider.reverseCrad);
        approve.put("isCertification", rider.isCertification);
        return approve;
    }

    /** Orders delivered today, this month and in all. */
    private int[] counts(Data.Rider rider) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int[] counts = new int[3];
        for (Data.Order order : data.orders) {
            if (order.deliveryId.equals(rider.id) && order.orderState.equals("10")) {
                if (order.endTime.startsWith(today)) {
                    counts[0]++;
                }
                // The first seven characters give the month prefix, so "2024-05-07" matches every
                // endTime starting "2024-05".
                if (order.endTime.startsWith(today.substring(0, 7))) {
                    counts[1]++;
                }
                counts[2]++;
            }
        }
        return counts;
    }

    // ---- passwords, phones and codes

    private Object checkUserPwd(Map<String, String> p) {
        if (!rider(p.get("deliveryClerkId")).password.equals(value(p, "pwd"))) {
            throw new Failure("原密码错误");
        }
        return true;
    }

    private Object updateUserPwd(Map<String, String> p) {
        Data.Rider rider = rider(p.get("deliveryClerkId"));
        if (!value(p, "pwd").equals(value(p, "surePwd"))) {
            throw new Failure("两次输入的密码不一致");
        }
        rider.password = checkPassword(p.get("pwd"));
        return true;
    }

    private Object checkForeignPwdCode(Map<String, String> p) {
        checkCode(p.get("phone"), p.get("code"));
        // foreignPwd only accepts phones in verifiedPhones. It then drops both the mark and the
        // code, so one checked code allows one password reset.
        data.verifiedPhones.add(p.get("phone"));
        return true;
    }

    private Object foreignPwd(Map<String, String> p) {
        Data.Rider rider = registered(p.get("phone"));
        if (!data.verifiedPhones.contains(rider.phone)) {
            throw new Failure("请先验证手机号");
        }
        rider.password = checkPassword(value(p, "pwd"));
        data.verifiedPhones.remove(rider.phone);
        data.codes.remove(rider.phone);
        return true;
    }

    private Object changePhone(Map<String, String> p) {
        Data.Rider rider = rider(p.get("deliveryClerkId"));
        String phone = unregistered(p.get("phone"));
        checkCode(phone, p.get("code"));
        rider.phone = phone;
        data.codes.remove(phone);
        return true;
    }

    private Data.Rider registered(String phone) {
        Data.Rider rider = data.riderByPhone(phone == null ? "" : phone);
        if (rider == null) {
            throw new Failure("该手机号未注册");
        }
        return rider;
    }

    private String unregistered(String phone) {
        if (phone == null || phone.isEmpty()) {
            throw new Failure("请输入您的新手机号");
        }
        if (data.riderByPhone(phone) != null) {
            throw new Failure("该手机号已被注册");
        }
        return phone;
    }

    /** Six random digits, logged as the SMS gateway would send them. */
    private Object sendCode(String phone) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        data.codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return true;
    }

    private Object checkCode(String phone, String code) {
        String sent = data.codes.get(phone);
        if (sent == null) {
            throw new Failure("请先获取验证码");
        }
        if (!sent.equals(code)) {
            throw new Failure("验证码错误");
        }
        return true;
    }

    private static String checkPassword(String pwd) {
        // The accepted lengths are 6 to 21 characters, both ends included.
        if (pwd.length() < 6) {
            throw new Failure("密码不能少于6位");
        }
        if (pwd.length() > 21) {
            throw new Failure("密码不能大于21位");
        }
        return pwd;
    }

    // ---- orders

    private Object getOrderListByOrderState(Map<String, String> p) {
        Data.Rider rider = rider(p.get("deliveryId"));
        double lat = coordinate(p, "dlat");
        double lng = coordinate(p, "dlng");
        String state = value(p, "orderState");
        List<Object> rows = new ArrayList<>();
        if (state.equals("0")) {
            // 转单：offers open to this rider, then the transfers this rider took part in, latest first
            for (Data.Order order : data.orders) {
                if (isOfferedTo(order, rider)) {
                    rows.add(homeData(order, order.changeOrderState, order.returnState, lat, lng));
                }
            }
            // Walking the list from its end shows the latest transfers first.
            for (int i = data.transfers.size() - 1; i >= 0; i--) {
                Data.Transfer transfer = data.transfers.get(i);
                if (transfer.fromId.equals(rider.id) || transfer.toId.equals(rider.id)) {
                    Data.Order order = data.order(transfer.orderId);
                    rows.add(homeData(order, transfer.changeOrderState, "2", lat, lng));
                }
            }
        } else {
            // 待取货 (6) holds the orders reported at the shop (7) too
            for (Data.Order order : data.orders) {
                boolean inTab = order.orderState.equals(state)
                        || (state.equals("6") && order.orderState.equals("7"));
                // Until the offer is taken or refused, an order the rider has put up for transfer
                // is hidden from their own tabs.
                if (inTab && order.deliveryId.equals(rider.id) && !isOffered(order)) {
                    rows.add(homeData(order, order.changeOrderState, order.returnState, lat, lng));
                }
            }
        }
        return page(rows, p);
    }

    private Object getOrderDetail(Map<String, String> p) {
        Data.Rider rider = rider(p.get("deliveryId"));
        Data.Order order = order(p.get("orderId"));
        String changeOrderState = null;
        if (isOfferedTo(order, rider) || order.deliveryId.equals(rider.id)) {
            changeOrderState = order.changeOrderState;
        } else {
            for (Data.Transfer transfer : data.transfers) {
                if (transfer.orderId.equals(order.id)
                        && (transfer.fromId.equals(rider.id) || transfer.toId.equals(rider.id))) {
                    changeOrderState = transfer.changeOrderState;
                }
            }
        }
        if (changeOrderState == null) {
            throw new Failure("无权查看该订单");
        }
        double lat = coordinate(p, "dlat");
        double lng = coordinate(p, "dlng");
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("id", order.id);
        detail.put("orderState", order.orderState);
        detail.put("bussName", order.shopName);
        detail.put("companyAddress", order.shopAddress);
        detail.put("userAddress", order.userAddress);
        detail.put("distace", km(distance(lat, lng, order.shopLat, order.shopLng)));
        detail.put("udistace", km(distance(lat, lng, order.userLat, order.userLng)));
        detail.put("userName", order.userName);
        detail.put("userPhone", order.userPhone);
        detail.put("dispatching", order.dispatching);
        detail.put("remark", order.remark);
        detail.put("isReminderState", order.isReminderState);
        detail.put("isRemind", order.isReminder);
        detail.put("userPic", order.userPic);
        detail.put("fee", order.fee);
        detail.put("bussPhone", order.shopPhone);
        detail.put("changeOrderState", changeOrderState);
        detail.put("sendTime", order.getGoodsTime);
        detail.put("bussLat", String.valueOf(order.shopLat));
        detail.put("bussLng", String.valueOf(order.shopLng));
        detail.put("userLat", String.valueOf(order.userLat));
        detail.put("userLng", String.valueOf(order.userLng));
        detail.put("planToTime", order.planToTime);
        detail.put("plannedDeliveryTime", order.plannedDeliveryTime);
        detail.put("buss_tel", order.shopPhone);
        detail.put("receiverPhone", order.userPhone);
        detail.put("goods", order.goods);
        detail.put("activity", order.activity);
        return detail;
    }

    /** 接单 (a system transfer) or 同意 (a transfer assigned to this rider). */
    private Object getChangeOrder(Map<String, String> p) {
        Data.Rider rider = rider(p.get("deliveryId"));
        Data.Order order = order(p.get("orderId"));
        if (!isOffered(order)) {
            throw new Failure("订单已被接走");
        }
        if (!isOfferedTo(order, rider)) {
            throw new Failure("该订单不可接");
        }
        // An offer without a changeFromId is taken without leaving a Transfer record.
        if (!order.changeFromId.isEmpty()) {
            addTransfer(order, rider, "4");
        }
        order.deliveryId = rider.id;
        order.orderGetTime = now();
        closeOffer(order);
        return true;
    }

    private Object refuseChangeOrder(Map<String, String> p) {
        Data.Rider rider = rider(p.get("deliveryId"));
        Data.Order order = order(p.get("orderId"));
        if (!isOffered(order) || !order.changeOrderState.equals("2") || !order.changeToId.equals(rider.id)) {
            throw new Failure("该订单未指派给您");
        }
        addTransfer(order, rider, "5");
        if (order.deliveryId.isEmpty()) {
            // nobody had it: back to the riders of its area
            order.changeOrderState = "1";
            order.changeToId = "";
        } else {
            // When someone still holds the order, the refused assignment just returns it to that
            // holder as their own order (state 3).
            closeOffer(order);
        }
        return true;
    }

    /** 转单：type 2 by the system (to every rider of the area), type 1 to the rider of deliveryAccount. */
    private Object changeOrder(Map<String, String> p) {
        Data.Rider rider = rider(p.get("deliveryId"));
        Data.Order order = ownOrder(p.get("orderId"), rider, "6", "已到店的订单不能转单");
        String type = value(p, "type");
        if (type.equals("2")) {
            order.changeOrderState = "1";
            order.changeToId = "";
        } else if (type.equals("1")) {
            Data.Rider to = data.riderByPhone(value(p, "deliveryAccount"));
            if (to == null) {
                throw new Failure("指定的配送员不存在");
            }
            if (to == rider) {
                throw new Failure("不能转给自己");
            }
            if (to.isOpen.equals("2")) {
                throw new Failure("该配送员未开工");
            }
            order.changeOrderState = "2";
            order.changeToId = to.id;
        } else {
            throw new Failure("请选择转单方式");
        }
        order.returnState = "1";
        order.changeFromId = rider.id;
        return true;
    }

    private Object upShopReport(Map<String, String> p) {
        Data.Rider rider = rider(p.get("deliveryId"));
        Data.Order order = ownOrder(p.get("orderId"), rider, "6", "当前状态不能上店报到");
        rider.lat = coordinate(p, "deliveryLat");
        rider.lng = coordinate(p, "deliveryLng");
        order.orderState = "7";
        order.upStoreTime = now();
        return true;
    }

    private Object pickupOrder(Map<String, String> p) {
        Data.Order order = ownOrder(p.get("orderId"), rider(p.get("disId")), "7", "当前状态不能确认取货");
        order.orderState = "9";
        order.getGoodsTime = now();
        return true;
    }

    private Object deliveredOrder(Map<String, String> p) {
        Data.Rider rider = rider(p.get("disId"));
        Data.Order order = ownOrder(p.get("orderId"), rider, "9", "当前状态不能确认送达");
        order.orderState = "10";
        order.endTime = now();
        Data.Bill bill = new Data.Bill();
        // The id is the bill count plus one, so with 3 bills the new one gets "4".
        bill.id = String.valueOf(data.bills.size() + 1);
        bill.deliveryId = rider.id;
        bill.balance = order.dispatching;
        bill.created = order.endTime;
        bill.allMoney = order.allMoney;
        bill.orderNumber = order.orderNumber;
        data.bills.add(bill);
        return true;
    }

    private Object errorMsgReport(Map<String, String> p) {
        Data.Order order = ownOrder(p.get("orderId"), rider(p.get("deliveryId")), "7", "当前状态不能异常报备");
        if (value(p, "errorMsg").isEmpty()) {
            throw new Failure("异常原因不能为空");
        }
        order.errorMsg = p.get("errorMsg");
        return true;
    }

    private Object updateReminderState(Map<String, String> p) {
        Data.Rider rider = rider(p.get("disId"));
        Data.Order order = order(p.get("orderId"));
        if (!order.deliveryId.equals(rider.id)) {
            throw new Failure("不是您的订单");
        }
        if (order.isReminder.equals("0") || !order.isReminderState.equals("0")) {
            throw new Failure("没有需要确认的催单");
        }
        order.isReminderState = "1";
        return true;
    }

    /** 订单历史：the rider's delivered orders between startTime and endTime, latest first, grouped by date. */
    private Object getOrderListByOrderStateAndTime(Map<String, String> p) {
        Data.Rider rider = rider(p.get("deliveryId"));
        String start = day(value(p, "startTime"));
        String end = day(value(p, "endTime"));
        List<Data.Order> delivered = new ArrayList<>();
        for (Data.Order order : data.orders) {
            if (order.deliveryId.equals(rider.id) && order.orderState.equals("10")) {
                // The first ten characters of "yyyy-MM-dd HH:mm:ss" are the date. Because day()
                // zero-pads start and end, plain string comparison orders them correctly.
                String date = order.endTime.substring(0, 10);
                if (date.compareTo(start) >= 0 && date.compareTo(end) <= 0) {
                    delivered.add(order);
                }
            }
        }
        Collections.sort(delivered, new Comparator<Data.Order>() {
            @Override
            public int compare(Data.Order a, Data.Order b) {
                return b.endTime.compareTo(a.endTime);
            }
        });
        Map<String, List<Object>> byDate = new LinkedHashMap<>();
        // Paging happens before grouping, so one date can be split across two pages.
        for (Data.Order order : page(delivered, p)) {
            String date = order.endTime.substring(0, 10);
            if (!byDate.containsKey(date)) {
                byDate.put(date, new ArrayList<Object>());
            }
            byDate.get(date).add(homeData(order, order.changeOrderState, order.returnState, rider.lat, rider.lng));
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, List<Object>> entry : byDate.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("date", entry.getKey());
            group.put("orders", entry.getValue());
            groups.add(group);
        }
        return groups;
    }

    private Map<String, Object> homeData(Data.Order order, String changeOrderState, String returnState,
                                         double lat, double lng) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", order.id);
        row.put("orderNumber", order.orderNumber);
        row.put("goodsAddress", order.userAddress);
        row.put("userName", order.userName);
        row.put("receiverPhone", order.userPhone);
        row.put("companyOrderId", order.companyOrderId);
        row.put("bussAddress", order.shopAddress);
        row.put("userId", order.userId);
        row.put("getGoodsTime", order.getGoodsTime);
        row.put("buss_tel", order.shopPhone);
        row.put("dispatching", order.dispatching);
        row.put("orderName", order.shopName);
        row.put("nick_name", order.shopName);
        row.put("fee", order.fee);
        row.put("partMoney", order.partMoney);
        row.put("allMoney", order.allMoney);
        row.put("orderState", order.orderState);
        row.put("distance", km(distance(order.shopLat, order.shopLng, order.userLat, order.userLng)));
        row.put("changeOrderState", changeOrderState);
        row.put("lat", String.valueOf(order.shopLat));
        row.put("lng", String.valueOf(order.shopLng));
        row.put("distace", km(distance(lat, lng, order.shopLat, order.shopLng)));
        row.put("ulat", String.valueOf(order.userLat));
        row.put("ulng", String.valueOf(order.userLng));
        row.put("udistace", km(distance(lat, lng, order.userLat, order.userLng)));
        row.put("companyTel", order.shopPhone);
        row.put("companyAddress", order.shopAddress);
        row.put("isImmediate", order.isImmediate);
        row.put("created", order.created);
        row.put("plannedDeliveryTime", order.plannedDeliveryTime);
        row.put("isReminder", order.isReminder);
        row.put("isReminderState", order.isReminderState);
        row.put("returnState", returnState);
        row.put("goods", order.goods);
        row.put("endTime", order.endTime);
        row.put("orderGetTime", order.orderGetTime);
        row.put("upStoreTime", order.upStoreTime);
        row.put("planToTime", order.planToTime);
        return row;
    }

    private static boolean isOffered(Data.Order order) {
        return order.returnState.equals("1");
    }

    /** A system transfer goes to the other riders of the order's area, an assigned one to its rider. */
    private static boolean isOfferedTo(Data.Order order, Data.Rider rider) {
        if (!isOffered(order)) {
            return false;
        }
        if (order.changeOrderState.equals("1")) {
            // A system offer is never shown to the rider who sent it or to the rider who currently
            // holds the order.
            return order.areaId.equals(rider.areaId) && !order.changeFromId.equals(rider.id)
                    && !order.deliveryId.equals(rider.id);
        }
        return order.changeOrderState.equals("2") && order.changeToId.equals(rider.id);
    }

    private static void closeOffer(Data.Order order) {
        order.changeOrderState = "3";
        order.returnState = "";
        order.changeFromId = "";
        order.changeToId = "";
    }

    private void addTransfer(Data.Order order, Data.Rider to, String changeOrderState) {
        Data.Transfer transfer = new Data.Transfer();
        transfer.orderId = order.id;
        transfer.fromId = order.changeFromId;
        transfer.toId = to.id;
        transfer.changeOrderState = changeOrderState;
        transfer.created = now();
        data.transfers.add(transfer);
    }

    /** The rider's order, not on offer, in the given state. */
    private Data.Order ownOrder(String orderId, Data.Rider rider, String state, String wrongState) {
        Data.Order order = order(orderId);
        if (!order.deliveryId.equals(rider.id)) {
            throw new Failure("不是您的订单");
        }
        if (isOffered(order)) {
            throw new Failure("订单正在转单中");
        }
        if (!order.orderState.equals(state)) {
            throw new Failure(wrongState);
        }
        return order;
    }

    // ---- messages, bills, settings

    private Object getMessageList(Map<String, String> p) {
        Data.Rider rider = rider(p.get("deliveryClerkId"));
        List<Data.Message> messages = new ArrayList<>();
        for (Data.Message message : data.messages) {
            if (message.users.isEmpty() || Arrays.asList(message.users.split(",")).contains(rider.id)) {
                messages.add(message);
            }
        }
        Collections.sort(messages, new Comparator<Data.Message>() {
            @Override
            public int compare(Data.Message a, Data.Message b) {
                return b.createTime.compareTo(a.createTime);
            }
        });
        return page(messages, p);
    }

    private Object getAbout(Map<String, String> p) {
        Map<String, Object> about = new LinkedHashMap<>();
        about.put("link", link(p.get("id")).link);
        return about;
    }

    private Data.Link link(String id) {
        Data.Link link = data.link(id == null ? "" : id);
        if (link == null) {
            throw new Failure("链接不存在");
        }
        return link;
    }

    /** The bills of one day (time as yyyy-M-d), with the count and total of the whole day. */
    private Object getMeBillLv(Map<String, String> p) {
        Data.Rider rider = rider(p.get("disId"));
        String day = day(value(p, "time"));
        List<Data.Bill> bills = new ArrayList<>();
        double total = 0;
        for (Data.Bill bill : data.bills) {
            if (bill.deliveryId.equals(rider.id) && bill.created.startsWith(day)) {
                bills.add(bill);
                // The count and total cover all of the day's bills, while the list below is paged.
                total += Double.parseDouble(bill.balance);
            }
        }
        Collections.sort(bills, new Comparator<Data.Bill>() {
            @Override
            public int compare(Data.Bill a, Data.Bill b) {
                return b.created.compareTo(a.created);
            }
        });
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("allmoney", String.format(Locale.US, "%.2f", total));
        result.put("allCount", String.valueOf(bills.size()));
        result.put("list", page(bills, p));
        return result;
    }

    private Object getFeedback(Map<String, String> p) {
        Data.Rider rider = rider(p.get("deliveryClerkId"));
        if (value(p, "content").trim().isEmpty()) {
            throw new Failure("反馈内容不能为空");
        }
        Data.Feedback feedback = new Data.Feedback();
        feedback.deliveryClerkId = rider.id;
        feedback.content = p.get("content");
        feedback.created = now();
        data.feedbacks.add(feedback);
        return true;
    }

    /** A failure while the sent versionCode is the latest, the latest version otherwise. */
    private Object checkAppVersion(Map<String, String> p) {
        int version;
        try {
            version = Integer.parseInt(value(p, "version"));
        } catch (NumberFormatException e) {
            throw new Failure("版本号错误");
        }
        // With a latest version of "5", a sent 5 or higher fails, and a sent 4 returns the version
        // object.
        if (version >= Integer.parseInt(data.version.version)) {
            throw new Failure("已经是最新版本");
        }
        return data.version;
    }

    // ---- helpers

    private Data.Rider rider(String id) {
        Data.Rider rider = data.rider(id == null ? "" : id);
        if (rider == null) {
            throw new Failure("用户不存在");
        }
        return rider;
    }

    private Data.Order order(String id) {
        Data.Order order = data.order(id == null ? "" : id);
        if (order == null) {
            throw new Failure("订单不存在");
        }
        return order;
    }

    private static String value(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value;
    }

    private static double coordinate(Map<String, String> p, String key) {
        try {
            return Double.parseDouble(value(p, key));
        } catch (NumberFormatException e) {
            throw new Failure("定位信息错误");
        }
    }

    /** nowPage counts from 1, 20 to a page. */
    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int nowPage;
        try {
            nowPage = Math.max(1, Integer.parseInt(value(p, "nowPage")));
        } catch (NumberFormatException e) {
            nowPage = 1;
        }
        // For example, nowPage 3 gives rows 40 to 59. A page past the end gives an empty list. The
        // copy keeps callers from holding a subList view.
        int from = Math.min(list.size(), (nowPage - 1) * PAGE_SIZE);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    /** "2024-5-7" or "2024-05-07" as "2024-05-07". */
    private static String day(String date) {
        String[] parts = date.split("-");
        try {
            if (parts.length == 3) {
                return String.format(Locale.US, "%04d-%02d-%02d", Integer.parseInt(parts[0]),
                        Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Failure("日期格式错误");
    }

    /** "2024-5" or "2024-05" as "2024-05". */
    private static String month(String date) {
        String[] parts = date.split("-");
        try {
            if (parts.length == 2) {
                return String.format(Locale.US, "%04d-%02d", Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Failure("日期格式错误");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Great-circle distance in km (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // 6371 km is the mean radius of the Earth used by the haversine formula.
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String km(double km) {
        return String.format(Locale.US, "%.2f", km);
    }
}
