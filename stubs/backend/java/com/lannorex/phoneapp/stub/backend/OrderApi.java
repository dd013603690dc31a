package com.lannorex.phoneapp.stub.backend;

// Stand-in for the app's backend server: packages of courses, orders, pay types and coupons
// (INetService: package/..., order/...). Packages, coupons and pay types come from data.json; orders and
// the coupons each user holds (one of each coupon of data.json) live in memory. A charge for Ping++ is
// made for what is left to pay; nothing here marks an order paid except an order left with nothing to pay,
// whose courses then join the user's bought courses ("user_courses", which also tells a package bought).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class OrderApi {

    private static final int PENDING = 1;
    private static final int PAID = 2;
    private static final int CANCELLED = 3;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] STATUS_NAMES = {"", "待付款", "已付款", "已取消", "已失效"};

    static final class Order {
        int id;
        String orderNo;
        int userId;
        JsonObject pkg;
        int status = PENDING;
        String createdAt;
        JsonObject receive;
        CouponHeld coupon;
    }

    static final class CouponHeld {
        int id;
        JsonObject coupon;
        boolean used;
    }

    private final Store store;
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, List<CouponHeld>> coupons = new HashMap<>();
    private int nextOrderId = 1;
    private int nextCouponId = 1;

    OrderApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.get("package/getPackage", this::getPackage);
        server.get("package/getPackageInfo", this::getPackageInfo);
        server.post("order/makeOrder", this::makeOrder);
        server.get("order/getOrderInfo", this::getOrderInfo);
        server.get("order/getPayType", this::getPayType);
        server.get("order/getUserCoupon", this::getUserCoupon);
        server.post("order/getOrderPay", this::getOrderPay);
        server.get("order/getOrderList", this::getOrderList);
        server.post("order/orderCancel", this::orderCancel);
    }

    /** Packages holding the course (course_id) and/or the one package asked for (package_id); 0 leaves a filter out. */
    private Reply getPackage(Call call) {
        int courseId = intParam(call, "course_id");
        int packageId = intParam(call, "package_id");
        JsonArray list = new JsonArray();
        if (courseId == 0 && packageId == 0) {
            return Reply.ok(list);
        }
        for (JsonElement e : store.list("packages")) {
            JsonObject p = e.getAsJsonObject();
            if ((packageId == 0 || p.get("id").getAsInt() == packageId) && (courseId == 0 || courseIds(p).contains(courseId))) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "is_address", "name", "price", "price_line", "days", "show_days"}) {
                    item.add(key, p.get(key));
                }
                list.add(item);
            }
        }
        return Reply.ok(list);
    }

    private Reply getPackageInfo(Call call) {
        JsonObject p = pkg(intParam(call, "package_id"));
        if (p == null) {
            return Reply.refuse(Reply.REFUSED, "#3001", "套餐不存在");
        }
        JsonArray info = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("course_name", courseName(c.get("course_id").getAsInt()));
            item.addProperty("rate_price", c.get("rate_price").getAsString());
            info.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("days", p.get("days").getAsInt());
        data.add("info", info);
        return Reply.ok(data);
    }

    private synchronized Reply makeOrder(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject p = pkg(intParam(call, "package_id"));
        if (p == null) {
            return Reply.refuse(Reply.REFUSED, "#3001", "套餐不存在");
        }
        JsonObject data = new JsonObject();
        if (inService(user, p)) {
            int paidId = 0;
            for (Order o : orders.values()) {
                if (o.userId == user.id && o.pkg == p && o.status == PAID) {
                    paidId = o.id;
                }
            }
            data.addProperty("order_status", PAID);
            data.addProperty("order_id", paidId);
            return Reply.ok(data);
        }
        Order order = new Order();
        if (p.get("is_address").getAsInt() == 2) {
            order.receive = new JsonObject();
            String[][] fields = {{"name", "receive_name"}, {"phone", "receive_phone"}, {"province", "receive_province"},
                    {"city", "receive_city"}, {"area", "receive_area"}, {"address", "receive_address"}};
            for (String[] f : fields) {
                String value = call.param(f[1]);
                if (value == null || value.trim().isEmpty()) {
                    return Reply.refuse(Reply.REFUSED, "#3002", "请填写收货信息");
                }
                order.receive.addProperty(f[0], value);
            }
        }
        order.id = nextOrderId++;
        order.orderNo = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%06d", order.id);
        order.userId = user.id;
        order.pkg = p;
        order.createdAt = LocalDateTime.now().format(TIME);
        orders.put(order.id, order);
        data.addProperty("order_status", order.status);
        data.addProperty("order_id", order.id);
        return Reply.ok(data);
    }

    private synchronized Reply getOrderInfo(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        Order order = orders.get(intParam(call, "order_id"));
        if (order == null || order.userId != user.id) {
            return Reply.refuse(Reply.REFUSED, "#3003", "订单不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_no", order.orderNo);
        data.addProperty("package_id", order.pkg.get("id").getAsInt());
        data.addProperty("coupon_amount", order.coupon == null ? "0.00" : order.coupon.coupon.get("amount").getAsString());
        data.addProperty("coupon_user_id", order.coupon == null ? 0 : order.coupon.id);
        data.addProperty("package_name", order.pkg.get("name").getAsString());
        data.addProperty("price", toPay(order).toPlainString());
        data.addProperty("status_name", STATUS_NAMES[order.status]);
        data.addProperty("is_address", order.receive == null ? 1 : 2);
        data.add("receive_data", order.receive);
        data.add("order_info", orderInfo(order));
        return Reply.ok(data);
    }

    private Reply getPayType(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("pay_types")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("img", call.url(t.get("img").getAsString()));
            list.add(t);
        }
        return Reply.ok(list);
    }

    /** The user's unused coupons; with a package_id only those its price reaches. */
    private synchronized Reply getUserCoupon(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int packageId = intParam(call, "package_id");
        JsonObject p = pkg(packageId);
        if (packageId != 0 && p == null) {
            return Reply.refuse(Reply.REFUSED, "#3001", "套餐不存在");
        }
        JsonArray list = new JsonArray();
        for (CouponHeld held : couponsOf(user)) {
            if (!held.used && (p == null || usable(held, money(p.get("price"))))) {
                JsonObject item = held.coupon.deepCopy();
                item.addProperty("id", held.id);
                list.add(item);
            }
        }
        return Reply.ok(list);
    }

    /**
     * Binds the coupon (if one is given and the order has none) and answers a Ping++ charge for what is
     * left to pay; an order left with nothing to pay is paid at once and gets no charge.
     */
    private synchronized Reply getOrderPay(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        Order order = orders.get(intParam(call, "order_id"));
        if (order == null || order.userId != user.id) {
            return Reply.refuse(Reply.REFUSED, "#3003", "订单不存在");
        }
        if (order.status != PENDING) {
            return Reply.refuse(Reply.REFUSED, "#3004", "订单" + STATUS_NAMES[order.status] + "，不能支付");
        }
        String channel = call.param("pay_channel");
        boolean known = false;
        for (JsonElement e : store.list("pay_types")) {
            known |= e.getAsJsonObject().get("channel").getAsString().equals(channel);
        }
        if (!known) {
            return Reply.refuse(Reply.REFUSED, "#3005", "不支持的支付方式");
        }
        int couponId = intParam(call, "coupon_user_id");
        if (couponId != 0 && order.coupon == null) {
            CouponHeld held = null;
            for (CouponHeld c : couponsOf(user)) {
                if (c.id == couponId && !c.used && usable(c, money(order.pkg.get("price")))) {
                    held = c;
                }
            }
            if (held == null) {
                return Reply.refuse(Reply.REFUSED, "#3006", "优惠券不可用");
            }
            held.used = true;
            order.coupon = held;
        }
        BigDecimal amount = toPay(order);
        if (amount.signum() == 0) {
            order.status = PAID;
            LocalDateTime now = LocalDateTime.now();
            for (int courseId : courseIds(order.pkg)) {
                JsonObject bought = new JsonObject();
                bought.addProperty("user_id", user.id);
                bought.addProperty("course_id", courseId);
                bought.addProperty("start_time", now.format(TIME));
                bought.addProperty("end_time", now.plusDays(order.pkg.get("days").getAsInt()).format(TIME));
                store.list("user_courses").add(bought);
            }
            return Reply.ok(null);
        }
        JsonObject charge = new JsonObject();
        // Unlike a charge from Ping++, this one never comes from Ping++: the id is a random local
        // value, and `created`, `app` and `client_ip` are fixed or filled in locally rather than
        // taken from the request. `livemode` and `paid` are always false, so the charge never
        // turns into a real or completed payment.
        charge.addProperty("id", "ch_" + UUID.randomUUID().toString().replace("-", ""));
        charge.addProperty("object", "charge");
        charge.addProperty("created", System.currentTimeMillis() / 1000);
        charge.addProperty("livemode", false);
        charge.addProperty("paid", false);
        charge.addProperty("app", "app_phoneapp");
        charge.addProperty("channel", channel);
        charge.addProperty("order_no", order.orderNo);
        charge.addProperty("client_ip", "127.0.0.1");
        charge.addProperty("amount", amount.movePointRight(2).longValueExact());
        charge.addProperty("currency", "cny");
        charge.addProperty("subject", order.pkg.get("name").getAsString());
        charge.addProperty("body", order.pkg.get("name").getAsString());
        JsonObject credential = new JsonObject();
        credential.addProperty("object", "credential");
        // The credential under the channel's key is an empty object, whereas a Ping++ charge
        // carries the channel's payment parameters there, which its client SDK needs to start the
        // payment. A client handed this charge therefore has nothing to pay with.
        credential.add(channel, new JsonObject());
        charge.add("credential", credential);
        charge.add("extra", new JsonObject());
        charge.add("metadata", new JsonObject());
        return Reply.ok(charge);
    }

    private synchronized Reply getOrderList(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int status = intParam(call, "status");
        int paginate = Math.max(1, intParam(call, "paginate"));
        int page = Math.max(1, intParam(call, "page"));
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId == user.id && o.status == status) {
                mine.add(0, o);
            }
        }
        JsonArray list = new JsonArray();
        for (Order o : mine.subList(Math.min(mine.size(), (page - 1) * paginate), Math.min(mine.size(), page * paginate))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", o.id);
            item.addProperty("package_name", o.pkg.get("name").getAsString());
            item.addProperty("created_at", o.createdAt);
            item.addProperty("status_name", STATUS_NAMES[o.status]);
            item.addProperty("price", toPay(o).toPlainString());
            item.add("order_info", orderInfo(o));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("current_page", page);
        data.addProperty("total", mine.size());
        data.add("data", list);
        return Reply.ok(data);
    }

    /** Cancels a pending order; its coupon goes back to the user. Success is code 10000, as the app checks. */
    private synchronized Reply orderCancel(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        Order order = orders.get(intParam(call, "order_id"));
        if (order == null || order.userId != user.id) {
            return Reply.refuse(Reply.REFUSED, "#3003", "订单不存在");
        }
        if (order.status != PENDING) {
            return Reply.refuse(Reply.REFUSED, "#3007", "订单" + STATUS_NAMES[order.status] + "，不能取消");
        }
        order.status = CANCELLED;
        if (order.coupon != null) {
            order.coupon.used = false;
            order.coupon = null;
        }
        return Reply.ok(Reply.OK_LOGIN, "取消成功", null);
    }

    /** True if every course of the package is bought ("user_courses") with a service period running now. */
    private boolean inService(Store.User user, JsonObject p) {
        for (int courseId : courseIds(p)) {
            if (!store.inService(user, courseId)) {
                return false;
            }
        }
        return true;
    }

    private List<CouponHeld> couponsOf(Store.User user) {
        List<CouponHeld> held = coupons.get(user.id);
        if (held == null) {
            held = new ArrayList<>();
            for (JsonElement e : store.list("coupons")) {
                CouponHeld c = new CouponHeld();
                c.id = nextCouponId++;
                c.coupon = e.getAsJsonObject();
                held.add(c);
            }
            coupons.put(user.id, held);
        }
        return held;
    }

    private static boolean usable(CouponHeld held, BigDecimal price) {
        return money(held.coupon.get("limit_amount")).compareTo(price) <= 0;
    }

    /** The package price less the bound coupon, never below 0, with two decimals. */
    private static BigDecimal toPay(Order order) {
        BigDecimal price = money(order.pkg.get("price"));
        if (order.coupon != null) {
            price = price.subtract(money(order.coupon.coupon.get("amount"))).max(BigDecimal.ZERO);
        }
        return price.setScale(2);
    }

    private JsonArray orderInfo(Order order) {
        JsonArray list = new JsonArray();
        for (JsonElement e : order.pkg.getAsJsonArray("courses")) {
            int courseId = e.getAsJsonObject().get("course_id").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("course_id", courseId);
            item.addProperty("course_name", courseName(courseId));
            item.addProperty("days", order.pkg.get("days").getAsInt());
            list.add(item);
        }
        return list;
    }

    private JsonObject pkg(int id) {
        for (JsonElement e : store.list("packages")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<Integer> courseIds(JsonObject p) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("courses")) {
            ids.add(e.getAsJsonObject().get("course_id").getAsInt());
        }
        return ids;
    }

    private String courseName(int courseId) {
        for (JsonElement e : store.list("courses")) {
            if (e.getAsJsonObject().get("id").getAsInt() == courseId) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static BigDecimal money(JsonElement e) {
        return new BigDecimal(e.getAsString());
    }

    private static int intParam(Call call, String name) {
        String value = call.param(name);
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
