package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stub server's in-memory data, loaded from /stubserver/seed.json. In the seed a time may start
 * with "TODAY" or "TODAY-n" (n days ago) in place of its date.
 *
 * Orders: orderState 6 waiting for pickup, 7 reported at the shop, 9 in delivery, 10 delivered.
 * changeOrderState 3 is an order of its rider; 1 is offered to every rider of its area (system
 * transfer), 2 to the rider changeToId (assigned transfer); returnState is "1" while such an offer
 * is open and "" otherwise. Each offer accepted or refused leaves a Transfer record, shown to both
 * riders in the transfer tab with changeOrderState 4 (accepted) or 5 (refused) and returnState "2".
 */
public class Data {

    public static class Rider {
        public String id = "";
        public String phone = "";
        public String password = "";
        public String name = "";
        public String cityId = "";
        public String areaId = "";
        public String minCityId = "";
        /** 1 at work, 2 off work, 3 busy */
        public String isOpen = "2";
        public String headPic = "";
        public double lat;
        public double lng;
        /** the state sent with the last position */
        public String deliveryState = "";
        public String token = "";
        public String realName = "";
        public String identityCardNum = "";
        public String handheldPhotos = "";
        public String fontCard = "";
        public String reverseCrad = "";
        /** 1 once the real-name documents are sent */
        public String isCertificate = "0";
        /** 0 not verified, 1 under review, 2 verified */
        public String isCertification = "0";
    }

    /** Field names as the app reads them (HomeData.Goods, OrderDetailData.Goods). */
    public static class Goods {
        public String goodsName = "";
        public String goodsSpec = "[]";
        public String isDiscount = "0";
        public String orderNumber = "";
        public String univalent = "0";
        public String count = "1";
        public String price = "0";
    }

    /** Field names as the app reads them (OrderActivity). */
    public static class Activity {
        public String id = "";
        public String allId = "";
        public String value = "";
        public String type = "";
        public String minNum = "";
        public String name = "";
        public String orderNumber = "";
    }

    public static class Order {
        public String id = "";
        public String orderNumber = "";
        public String companyOrderId = "";
        public String areaId = "";
        /** the rider who has the order, "" while nobody has */
        public String deliveryId = "";
        public String orderState = "6";
        public String changeOrderState = "3";
        public String returnState = "";
        public String changeFromId = "";
        public String changeToId = "";
        public String isReminder = "0";
        public String isReminderState = "0";
        public String isImmediate = "1";
        public String errorMsg = "";
        public String shopName = "";
        public String shopAddress = "";
        public String shopPhone = "";
        public double shopLat;
        public double shopLng;
        public String userId = "";
        public String userName = "";
        public String userAddress = "";
        public String userPhone = "";
        public String userPic = "";
        public double userLat;
        public double userLng;
        public String remark = "";
        public String dispatching = "0";
        public String fee = "0";
        public String partMoney = "0";
        public String allMoney = "0";
        public String created = "";
        public String planToTime = "";
        public String plannedDeliveryTime = "";
        public String orderGetTime = "";
        public String upStoreTime = "";
        public String getGoodsTime = "";
        public String endTime = "";
        public List<Goods> goods = new ArrayList<>();
        public List<Activity> activity = new ArrayList<>();
    }

    public static class Transfer {
        public String orderId = "";
        public String fromId = "";
        public String toId = "";
        /** 4 accepted, 5 refused */
        public String changeOrderState = "";
        public String created = "";
    }

    /** Field names as the app reads them (MessageData); users is "" for everyone or a list of rider ids. */
    public static class Message {
        public String id = "";
        public String title = "";
        public String content = "";
        public String remark = "";
        public String users = "";
        public String createTime = "";
        public String picture = "";
        public String link = "";
    }

    /** Field names as the app reads them (MeBillData.BillList). */
    public static class Bill {
        public String id = "";
        public String deliveryId = "";
        public String balance = "0";
        public String balanceState = "1";
        public String created = "";
        public String allMoney = "0";
        public String orderNumber = "";
    }

    /** Field names as the app reads them (PhoneData); value is a comma-separated list. */
    public static class Mobiles {
        public String id = "";
        public String name = "";
        public String created = "";
        public String value = "";
        public String typeId = "";
    }

    public static class Link {
        public String id = "";
        public String title = "";
        public String link = "";
        public String content = "";
    }

    /** Field names as the app reads them (CheckVersionData); version is the latest versionCode. */
    public static class Version {
        public String id = "";
        public String version = "1";
        public String tagVersion = "";
        public String updated = "";
        public String devPlatform = "";
        public String isForce = "0";
        public String url = "";
        public String updateInfo = "";
    }

    public static class Feedback {
        public String deliveryClerkId = "";
        public String content = "";
        public String created = "";
    }

    public List<Rider> riders = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Transfer> transfers = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Bill> bills = new ArrayList<>();
    public Mobiles mobiles = new Mobiles();
    public List<Link> links = new ArrayList<>();
    public Version version = new Version();

    /** not in the seed: what the app sends */
    public transient List<Feedback> feedbacks = new ArrayList<>();
    /** the last code sent to each phone */
    public transient Map<String, String> codes = new HashMap<>();
    /** phones whose forgotten-password code was checked */
    public transient Set<String> verifiedPhones = new HashSet<>();
    /** uploaded files by stored name */
    public transient Map<String, byte[]> files = new HashMap<>();

    public Rider rider(String id) {
        for (Rider rider : riders) {
            if (rider.id.equals(id)) {
                return rider;
            }
        }
        return null;
    }

    public Rider riderByPhone(String phone) {
        for (Rider rider : riders) {
            if (rider.phone.equals(phone)) {
                return rider;
            }
        }
        return null;
    }

    public Order order(String id) {
        for (Order order : orders) {
            if (order.id.equals(id)) {
                return order;
            }
        }
        return null;
    }

    public Link link(String id) {
        for (Link link : links) {
            if (link.id.equals(id)) {
                return link;
            }
        }
        return null;
    }

    public static Data load() {
        String json;
        try (InputStream in = Data.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/stubserver/seed.json is not on the class path");
            }
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Gson().fromJson(withDates(json), Data.class);
    }

    /** "TODAY" becomes today's date and "TODAY-n" the date n days ago, as yyyy-MM-dd. */
    private static String withDates(String json) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Matcher matcher = Pattern.compile("TODAY(?:-(\\d+))?").matcher(json);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            Calendar day = Calendar.getInstance();
            if (matcher.group(1) != null) {
                day.add(Calendar.DATE, -Integer.parseInt(matcher.group(1)));
            }
            matcher.appendReplacement(result, format.format(day.getTime()));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
