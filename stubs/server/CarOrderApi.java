/*
 * Stand-in for the app's backend server: cars, rental orders, payment and driver dispatch.
 * mods api_zlcars, api_myorder (also reached on app.rental.example for orderbuy), api_orderpay.
 * Order status: 0 待付款/待审核, 1 待派车, 2 派车中, 3 进行中, 5 未评价 (car returned), 4 已完成 (evaluated).
 * Driver task dispatchflag: 0 to start, 1 on the way, 2 delivered.
 */
package server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static server.Store.*;

final class CarOrderApi {
    /** Only test code sets this (server.PayPageTestSwitch): then the H5 pay page's confirm link pays. */
    static volatile boolean paid;
    private final Store s;

    CarOrderApi(Store s) { this.s = s; }

    // ---------------------------------------------------------------- api_zlcars
    Object zlcars(String act, Req r) {
        switch (act) {
            case "brandlist": {
                List<Object> rows = new ArrayList<>();
                for (Brand b : s.brands) rows.add(m("id", b.id, "title", b.title, "logo", b.logo));
                return ok("获取成功", rows);
            }
            case "hottag": {
                List<Object> rows = new ArrayList<>();
                for (String t : s.hottags) rows.add(m("title", t));
                return ok("获取成功", rows);
            }
            case "carlist": {
                int brand = r.num("brandid"), city = r.num("cityid");
                String kw = r.str("keyword");
                List<Car> hits = filter(s.cars, c -> (brand == 0 || c.brandid == brand) && (city == 0 || c.cityid == city)
                        && (kw.isEmpty() || c.title.contains(kw) || byId(s.brands, c.brandid).title.contains(kw)));
                return page(hits, r, 20, c -> m("id", c.id, "title", c.title, "rent", String.valueOf(c.rent),
                        "thumbpic", c.thumbpic, "modpic", c.modpic));
            }
            case "cardetail": {
                Car c = car(r);
                User u = s.viewer(r);
                if (u != null) {
                    u.history.remove((Integer) c.id);
                    u.history.addFirst(c.id);
                    while (u.history.size() > 10) u.history.removeLast();
                }
                List<Object> recom = new ArrayList<>();
                for (Car o : s.cars)
                    if (o != c && recom.size() < 4 && (o.brandid == c.brandid || o.cityid == c.cityid))
                        recom.add(m("id", o.id, "title", o.title, "rent", String.valueOf(o.rent), "thumbpic", o.thumbpic));
                Map<String, Object> res = ok("获取成功", m("detail", m("title", c.title, "rent", String.valueOf(c.rent),
                        "deposit", String.valueOf(c.deposit), "content", c.content, "thumbpic", c.pics, "stock", c.stock,
                        "favflag", u != null && u.favs.contains(c.id) ? 1 : 0), "recomcar", recom));
                res.put("zmstatus", u == null ? 0 : u.zmauth ? 1 : 2);
                return res;
            }
            case "selectcar": {
                User u = bookable(r);
                Car c = car(r);
                if (c.stock <= 0) throw fail(2, "该车已全部租出");
                Address a = find(s.addresses, x -> x.userid == u.id && x.isdefault == 1);
                return ok("获取成功", m("id", c.id, "title", c.title, "thumbpic", c.thumbpic, "rent", c.rent, "deposit", c.deposit,
                        "dingjin", c.dingjin, "dispatchfee", c.dispatchfee, "insurance", c.insurance, "stock", c.stock,
                        "realname", u.realname, "phone", u.username, "addressid", a == null ? 0 : a.id,
                        "address", a == null ? "" : s.cityTitle(a.cityid) + " " + a.street,
                        "isscore", u.score >= c.dispatchfee * 10 ? 1 : 0));
            }
            default:
                throw UserApi.unknown(act);
        }
    }

    private Car car(Req r) {
        Car c = byId(s.cars, r.num("id"));
        if (c == null) throw fail(1, "车辆不存在");
        return c;
    }

    private User bookable(Req r) {
        User u = s.auth(r);
        if (!u.zmauth) throw fail(7, "请先完成身份认证");
        return u;
    }

    // ---------------------------------------------------------------- api_myorder
    Object myorder(String act, Req r) {
        User u = s.auth(r);
        switch (act) {
            case "orderbuy":
                return orderbuy(bookable(r), r);
            case "myorderlist": {
                int t = r.num("typeid");
                return page(newestFirst(filter(s.orders, o -> o.userid == u.id && (t == 0 || o.status == t))), r, 10,
                        o -> m("id", o.carid, "orderid", o.orderid, "protitle", o.title, "thumbpic", o.thumbpic,
                                "deposit", String.valueOf(o.deposit), "dingjin", String.valueOf(o.dingjin),
                                "dispatchfee", String.valueOf(o.dispatchfee), "totalprice", String.valueOf(o.total),
                                "addtime", o.addtime, "status", o.status, "comflag", o.comflag));
            }
            case "orderdetail": {
                Order o = own(u, r);
                return ok("获取成功", m("protitle", o.title, "orderid", o.orderid, "thumbpic", o.thumbpic, "days", String.valueOf(o.days),
                        "dingjin", String.valueOf(o.dingjin), "deposit", String.valueOf(o.deposit),
                        "dispatchfee", String.valueOf(o.dispatchfee), "totalprice", String.valueOf(o.total),
                        "rentalcitystr", s.cityTitle(o.rentalcity), "returncitystr", s.cityTitle(o.returncity),
                        "stime", o.stime, "etime", o.etime, "status", o.status, "address", o.address));
            }
            case "selectpay": {
                Order o = own(u, r);
                int type = r.num("paytype");
                if (type != 1 && type != 2) throw fail(2, "请选择支付方式");
                if (o.status != 0) throw fail(3, "订单已支付");
                Map<String, Object> res = ok("请在支付页面完成支付");
                res.put("callbak", WAP + "wap_pay&orderid=" + o.orderid + "&paytype=" + type);
                return res;
            }
            case "ordcomplains": {
                Order o = own(u, r);
                String content = need(r, "content", "请填写内容");
                int t = r.num("typeid");
                if (t == 1) {
                    if (o.status != 5) throw fail(2, "订单暂不能评价");
                    o.status = 4;
                } else if (t == 2) {
                    if (o.status == 0) throw fail(2, "订单未支付，不能投诉");
                    if (o.comflag == 1) throw fail(3, "该订单已投诉");
                    o.comflag = 1;
                } else throw fail(1, "参数错误");
                Review v = new Review();
                v.id = s.nextId(); v.userid = u.id; v.orderid = o.id; v.typeid = t; v.content = content; v.addtime = now();
                s.reviews.add(v);
                return ok(t == 1 ? "评价成功" : "投诉已提交，客服会尽快处理");
            }
            case "comlist": {
                int t = r.num("typeid");
                return page(newestFirst(filter(s.reviews, v -> v.userid == u.id && v.typeid == t)), r, 20, v -> {
                    Order o = byId(s.orders, v.orderid);
                    return m("id", v.id, "title", o.title, "content", v.content, "addtime", v.addtime, "rent", String.valueOf(o.rent),
                            "thumbpic", o.thumbpic, "replynote", v.replynote, "issolve", v.issolve);
                });
            }
            case "ordersolution": {
                Review v = find(s.reviews, x -> x.id == r.num("id") && x.userid == u.id && x.typeid == 2);
                if (v == null) throw fail(1, "投诉不存在");
                int t = r.num("typeid");
                if (t != 1 && t != 2) throw fail(1, "参数错误");
                v.issolve = t;
                return ok(t == 2 ? "感谢您的反馈，问题已解决" : "已反馈，客服会继续跟进");
            }
            case "mycforderlist": {
                int t = r.num("typeid");
                return page(newestFirst(filter(s.orders, o -> o.driverid == u.id && (t == 0 || o.dispatchflag == t - 1))), r, 10,
                        o -> m("orderid", o.orderid, "protitle", o.title, "addtime", o.addtime,
                                "address", o.flag == 1 ? o.address : "到店取车（" + s.cityTitle(o.rentalcity) + "）",
                                "carnumber", byId(s.cars, o.carid).carnumber, "dispatchfee", String.valueOf(o.dispatchfee),
                                "dispatchflag", o.dispatchflag));
            }
            case "dispatch": {
                Order o = task(u, r, 0, "该订单已派车");
                o.dispatchflag = 1;
                o.status = 2;
                s.notice(byId(s.users, o.userid), "开始派车", "订单" + o.orderid + "的车辆已出发，司机" + u.nickname);
                return ok("开始派车");
            }
            case "editmapxy": {
                Order o = task(u, r, 1, "该订单不在派车中");
                o.mapx = r.dbl("map_x");
                o.mapy = r.dbl("map_y");
                return ok("位置已更新");
            }
            case "dricmok": {
                Order o = task(u, r, 1, "该订单不在派车中");
                o.dispatchflag = 2;
                o.status = 3;
                s.notice(byId(s.users, o.userid), "车辆已送达", "订单" + o.orderid + "的车辆已送达，祝您用车愉快");
                return ok("已确认送达");
            }
            case "userlocation":
            case "getdrimap": {
                Order o = find(s.orders, x -> x.orderid.equals(r.str("orderid")) && (x.userid == u.id || x.driverid == u.id));
                if (o == null) throw fail(1, "订单不存在");
                if (o.mapx == null) throw fail(2, "暂无车辆位置");
                return ok("获取成功", m("map_x", o.mapx, "map_y", o.mapy, "power", byId(s.cars, o.carid).power + "%"));
            }
            default:
                throw UserApi.unknown(act);
        }
    }

    private Order own(User u, Req r) {
        Order o = find(s.orders, x -> x.orderid.equals(r.str("orderid")) && x.userid == u.id);
        if (o == null) throw fail(1, "订单不存在");
        return o;
    }

    private Order task(User u, Req r, int flag, String wrongState) {
        Order o = find(s.orders, x -> x.orderid.equals(r.str("orderid")) && x.driverid == u.id);
        if (o == null) throw fail(1, "任务不存在");
        if (o.dispatchflag != flag) throw fail(2, wrongState);
        return o;
    }

    /** Total as OrderDetailsActivity.calculation does it; errcode 1 = created, but with a note to show. */
    private Object orderbuy(User u, Req r) {
        Car c = car(r);
        if (c.stock <= 0) throw fail(2, "该车已全部租出");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setLenient(false);
        long days;
        try {
            Date st = f.parse(r.str("stime")), et = f.parse(r.str("etime"));
            SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
            days = TimeUnit.MILLISECONDS.toDays(d.parse(d.format(et)).getTime() - d.parse(d.format(st)).getTime() + 3_600_000);
        } catch (ParseException e) {
            throw fail(3, "请选择租车和还车时间");
        }
        if (days < 1) throw fail(3, "租车时间未满一天");
        if (byId(s.cities, r.num("rentalcity")) == null || byId(s.cities, r.num("returncity")) == null)
            throw fail(4, "请选择取车和还车城市");
        int flag = r.num("flag") == 1 ? 1 : 0, paytype = r.num("paytype");
        Address a = flag == 1 ? find(s.addresses, x -> x.id == r.num("addressid") && x.userid == u.id) : null;
        if (flag == 1 && a == null) throw fail(5, "请选择送车地址");
        if (paytype != 1 && paytype != 2) throw fail(6, "请选择支付方式");
        Order o = new Order();
        o.id = s.nextId();
        o.orderid = "ZL" + today().replace("-", "") + o.id;
        o.userid = u.id; o.carid = c.id; o.title = c.title; o.thumbpic = c.thumbpic;
        o.zcyt = r.num("zcyt"); o.flag = flag; o.addressid = a == null ? 0 : a.id;
        o.address = a == null ? "" : s.cityTitle(a.cityid) + " " + a.street + "（" + a.fullname + " " + a.phone + "）";
        o.stime = r.str("stime"); o.etime = r.str("etime"); o.days = (int) days;
        o.rentalcity = r.num("rentalcity"); o.returncity = r.num("returncity");
        o.insuranceflag = r.num("insuranceflag") == 1 ? 1 : 0; o.paytype = paytype;
        o.rent = c.rent; o.deposit = c.deposit; o.dingjin = c.dingjin; o.insurance = c.insurance;
        o.dispatchfee = flag == 1 ? c.dispatchfee : 0;
        if (flag == 1 && r.num("isscore") == 1 && c.dispatchfee > 0) {
            int need = c.dispatchfee * 10;
            if (u.score >= need) {
                u.score -= need;
                s.addScore(u, "订单" + o.orderid + "积分抵扣配送费", "-" + need);
                o.dispatchfee = 0;
            } else o.note = "积分不足" + need + "分，配送费" + c.dispatchfee + "元未抵扣";
        }
        o.total = o.dispatchfee + (o.insuranceflag == 1 ? o.insurance : 0)
                + (paytype == 1 ? o.days * o.rent + o.deposit : o.dingjin);
        o.addtime = now();
        s.orders.add(o);
        c.stock--;
        Map<String, Object> data = m("orderid", o.orderid, "title", o.title, "totalprice", String.valueOf(o.total), "note", o.note);
        if (!o.note.isEmpty()) {
            Map<String, Object> res = err(1, "订单已提交，请确认金额");
            res.put("data", data);
            return res;
        }
        return ok("下单成功", data);
    }

    // ---------------------------------------------------------------- api_orderpay
    Object orderpay(String act, Req r) {
        if (!"pay".equals(act)) throw UserApi.unknown(act);
        User u = s.auth(r);
        Order o = own(u, r);
        if (o.status != 0) throw fail(2, "订单已支付");
        if (r.num("paytype") != 3) throw fail(3, "不支持的支付方式");
        if (u.balance < o.total) throw fail(4, "余额不足");
        u.balance -= o.total;
        s.markPaid(o, "余额");
        return ok("支付成功，余额剩余" + money(u.balance) + "元");
    }

    /**
     * The H5 pay page of selectpay. It stands in for a payment service, so confirming pays nothing and
     * the order stays unpaid (unless a test has set paid). Returns the page's message.
     */
    String payPage(String orderid, boolean confirm) {
        Order o = find(s.orders, x -> x.orderid.equals(orderid));
        if (o == null) return "订单不存在";
        if (o.status != 0) return "订单" + o.orderid + "已支付";
        if (!confirm) return null;
        if (!paid) return "支付未完成：订单" + o.orderid + "未支付";
        s.markPaid(o, "在线");
        return "支付成功：订单" + o.orderid + "，" + o.total + "元";
    }
}
