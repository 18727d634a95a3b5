/*
 * Stand-in for the app's backend server: accounts and everything about "me".
 * mods api_sms, api_member, api_myuserinfo, api_address, api_currency, api_appindex, api_alipay, api_alizmxy.
 * Errcodes: 0 ok, -1 no valid userkey, 1.. the act's own failures, 99 unknown act.
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.*;

final class UserApi {
    private final Store s;

    UserApi(Store s) { this.s = s; }

    static ApiError unknown(String act) { return fail(99, "未知操作: " + act); }

    // ---------------------------------------------------------------- api_sms
    Object sms(String act, Req r) {
        if (!"send".equals(act)) throw unknown(act);
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) throw fail(1, "请输入正确的手机号码");
        Sms old = s.sms.get(mobile);
        if (old != null && System.currentTimeMillis() - old.time < 60_000) throw fail(2, "验证码已发送，请60秒后再试");
        Sms c = new Sms();
        c.code = String.format("%06d", s.random.nextInt(1_000_000));
        c.time = System.currentTimeMillis();
        s.sms.put(mobile, c);
        System.out.println("[SMS] to " + mobile + ": 您的验证码是" + c.code + "，10分钟内有效。");
        return ok("验证码已发送");
    }

    /** True when code is the last one sent to mobile, less than 10 minutes ago. */
    private boolean codeOk(String mobile, String code) {
        Sms c = s.sms.get(mobile);
        return c != null && !code.isEmpty() && c.code.equals(code) && System.currentTimeMillis() - c.time < 600_000;
    }

    // ---------------------------------------------------------------- api_member
    Object member(String act, Req r) {
        switch (act) {
            case "regone": {
                String phone = r.str("username");
                if (!codeOk(phone, r.str("yzcode"))) throw fail(1, "验证码错误或已过期");
                if (s.userByName(phone) != null) throw fail(2, "该手机号已注册");
                s.sms.get(phone).verified = true;
                return ok("验证成功");
            }
            case "regtwo": {
                String phone = r.str("username"), pwd = r.str("password");
                if (pwd.length() < 6 || !pwd.equals(r.str("repassword"))) throw fail(1, "两次密码不一致或少于6位");
                if (s.userByName(phone) != null) throw fail(2, "该手机号已注册");
                Sms c = s.sms.get(phone);
                if (c == null || !c.verified) throw fail(3, "请先验证手机号");
                int kind = r.num("threekind");
                String key = r.str("threekey");
                if (kind > 0 && !key.isEmpty() && boundTo(kind, key) != null) throw fail(4, "该第三方账号已绑定其他用户");
                User u = s.newUser(phone, pwd, r.str("nickname"));
                u.realname = r.str("realname");
                u.sex = r.num("sex");
                u.birthday = r.str("birthday");
                u.typeid = r.num("typeid") == 1 ? 1 : 0;
                if (r.file("pics") != null) u.photo = s.store(r.file("pics"), "photo");
                if (kind > 0 && !key.isEmpty()) u.three.put(kind, key);
                s.sms.remove(phone);
                s.notice(u, "欢迎加入", "欢迎加入星海租车，" + u.nickname + "！");
                return ok("注册成功", s.loginData(u, s.login(u)));
            }
            case "resetpwd": {
                String phone = r.str("username"), pwd = r.str("password");
                if (!codeOk(phone, r.str("yzcode"))) throw fail(1, "验证码错误或已过期");
                User u = s.userByName(phone);
                if (u == null) throw fail(2, "该手机号未注册");
                if (pwd.length() < 6 || !pwd.equals(r.str("repassword"))) throw fail(3, "两次密码不一致或少于6位");
                u.password = pwd;
                s.sms.remove(phone);
                return ok("密码重置成功，请重新登录");
            }
            case "login": {
                User u = s.userByName(r.str("username"));
                if (u == null || !u.password.equals(r.str("password"))) throw fail(1, "用户名或密码错误");
                return ok("登录成功", s.loginData(u, s.login(u)));
            }
            case "threelogin": {
                User u = boundTo(r.num("threekind"), r.str("threekey"));
                if (u == null) throw fail(1, "未绑定账号，请先注册");
                return ok("登录成功", s.loginData(u, s.login(u)));
            }
            default:
                throw unknown(act);
        }
    }

    private User boundTo(int kind, String key) {
        return key.isEmpty() ? null : find(s.users, u -> key.equals(u.three.get(kind)));
    }

    // ---------------------------------------------------------------- api_myuserinfo
    Object myuserinfo(String act, Req r) {
        if ("getuser".equals(act)) {
            User u = s.userByName(r.str("phone"));
            if (u == null) throw fail(1, "用户不存在");
            return ok("获取成功", m("id", u.id, "username", u.username, "nickname", u.nickname, "photo", u.photo));
        }
        if ("cfcarownerinfo".equals(act)) return carOwnerInfo(r);
        User u = s.auth(r);
        switch (act) {
            case "threebind": {
                int kind = r.num("threekind");
                String key = r.str("threekey");
                if (kind < 1 || kind > 3 || key.isEmpty()) throw fail(1, "参数错误");
                User other = boundTo(kind, key);
                if (other != null && other != u) throw fail(2, "该账号已绑定其他用户");
                u.three.put(kind, key);
                return ok("绑定成功");
            }
            case "myindex":
                return ok("获取成功", myindex(u));
            case "myinfo":
                return ok("获取成功", m("photo", u.photo, "nickname", u.nickname, "sex", u.sex, "sexstr", u.sex == 0 ? "女" : "男",
                        "birthday", u.birthday, "arenow", u.arenow, "realname", u.realname, "levelimg", levelimg(u),
                        "usertype", usertypeText(u), "levelname", levelname(u),
                        "wbstatus", u.three.containsKey(1) ? 1 : 0, "wxstatus", u.three.containsKey(2) ? 1 : 0,
                        "qqstatus", u.three.containsKey(3) ? 1 : 0));
            case "editinfo": {
                String nick = need(r, "nickname", "昵称不能为空");
                u.nickname = nick;
                u.realname = r.str("realname");
                u.sex = r.num("sex");
                u.birthday = r.str("birthday");
                u.arenow = r.str("arenow");
                if (r.file("pics") != null) u.photo = s.store(r.file("pics"), "photo");
                return ok("修改成功");
            }
            case "editpwd": {
                if (!u.password.equals(r.str("oldpwd"))) throw fail(1, "原密码错误");
                String pwd = r.str("password");
                if (pwd.length() < 6 || !pwd.equals(r.str("repassword"))) throw fail(2, "两次密码不一致或少于6位");
                u.password = pwd;
                return ok("密码修改成功");
            }
            case "applyclubuser":
                if (u.clubstatus == 1) throw fail(1, "您已是俱乐部会员");
                if (u.clubstatus == 2) throw fail(2, "申请审核中，请耐心等待");
                u.clubstatus = 2;
                return ok("申请已提交，等待审核");
            case "myzmxy":
                if (!u.zmauth) {
                    Map<String, Object> res = ok("尚未授权芝麻信用");
                    res.put("zmstatus", 2);
                    return res;
                }
                int done = filter(s.orders, o -> o.userid == u.id && (o.status == 4 || o.status == 5)).size();
                Map<String, Object> res = ok("获取成功", m("val", String.valueOf(Math.min(950, 650 + 10 * done)),
                        "info", "信用良好", "date", u.zmdate));
                res.put("zmstatus", 1);
                return res;
            case "myfavlist": {
                List<Car> favs = new ArrayList<>();
                for (int id : u.favs) favs.add(byId(s.cars, id));
                return page(newestFirst(favs), r, 10, c -> m("id", c.id, "title", c.title, "thumbpic", c.thumbpic, "rent", String.valueOf(c.rent)));
            }
            case "myscoreslist":
                return page(newestFirst(filter(s.scores, x -> x.userid == u.id)), r, 10,
                        x -> m("title", x.title, "score", x.score, "addtime", x.addtime));
            case "favadd": {
                Car c = byId(s.cars, r.num("id"));
                if (c == null) throw fail(1, "车辆不存在");
                if (!u.favs.add(c.id)) throw fail(2, "已收藏");
                return ok("收藏成功");
            }
            case "favdel":
                if (!u.favs.remove(r.num("id"))) throw fail(1, "尚未收藏");
                return ok("已取消收藏");
            case "cfcarowneradd":
                return certAdd(u, r);
            case "cfcarowner_edit": {
                Cert c = find(s.certs, x -> x.id == r.num("id") && x.userid == u.id);
                if (c == null) throw fail(1, "认证记录不存在");
                Brand b = byId(s.brands, c.brandid);
                return ok("获取成功", m("id", c.id, "brandid", c.brandid, "is_brandid", c.isBrandid, "brandtitle", b.title, "logo", b.logo,
                        "cartitle", c.cartitle, "carnumber", c.carnumber, "dircertpic", c.dircertpic, "carpic", c.carpic));
            }
            case "cfcarownerlist": {
                List<Object> rows = new ArrayList<>();
                for (Cert c : newestFirst(filter(s.certs, x -> x.userid == u.id)))
                    rows.add(m("id", c.id, "brandname", byId(s.brands, c.brandid).title, "cartitle", c.cartitle,
                            "carpic", c.carpic, "status", c.status, "addtime", c.addtime));
                return ok("获取成功", m("cardflag", u.cardflag, "cfcar", rows));
            }
            case "cfcarowner_dele": {
                Cert c = find(s.certs, x -> x.id == r.num("id") && x.userid == u.id);
                if (c == null) throw fail(1, "认证记录不存在");
                s.certs.remove(c);
                if (u.usertype == 1 && s.userlogo(u).isEmpty()) u.usertype = 0;
                return ok("删除成功");
            }
            default:
                throw unknown(act);
        }
    }

    private Map<String, Object> myindex(User u) {
        Order active = find(s.orders, o -> o.driverid == u.id && o.dispatchflag == 1);
        List<Object> hist = new ArrayList<>();
        for (int id : u.history) {
            Car c = byId(s.cars, id);
            hist.add(m("id", c.id, "title", c.title, "thumbpic", c.thumbpic));
        }
        int unseen = filter(s.parties, p -> !expired(p) && !u.seenParties.contains(p.id)).size();
        return m("photo", u.photo, "nickname", u.nickname, "typeid", u.typeid, "level", level(u), "levelimg", levelimg(u),
                "invitation_num", String.valueOf(unseen),
                "process", countOrders(u, 0, 1), "caring", countOrders(u, 2, 3),
                "noevaluate", countOrders(u, 5, 5), "complete", countOrders(u, 4, 4),
                "mymission", filter(s.orders, o -> o.driverid == u.id && o.dispatchflag < 2).size(),
                "unread", s.unread(u, "notice"), "uncommfor", s.unread(u, "comment", "forward", "at"),
                "unzancll", s.unread(u, "zan", "zancomment", "collect"),
                "score", String.valueOf(u.score), "balance", money(u.balance),
                "orderid", active == null ? "" : active.orderid,
                "myinterests", WAP + "wap_interests&level=" + level(u),
                "recomtxt", "我在星海租车发现了好车，快来一起玩：" + WAP + "wap_invite&from=" + u.username,
                "historylist", hist);
    }

    private int countOrders(User u, int lo, int hi) {
        return filter(s.orders, o -> o.userid == u.id && o.status >= lo && o.status <= hi).size();
    }

    static boolean expired(Party p) { return p.endtime.compareTo(now()) < 0; }

    private Object carOwnerInfo(Req r) {
        User u = s.userByName(r.str("phone"));
        if (u == null) throw fail(1, "用户不存在");
        int kind = !s.userlogo(u).isEmpty() ? 2 : find(s.certs, c -> c.userid == u.id) != null ? 1 : 0;
        int friends = filter(s.users, o -> u.following.contains(o.id) && o.following.contains(u.id)).size();
        int fans = filter(s.users, o -> o.following.contains(u.id)).size();
        int zans = 0, comments = 0, forwards = 0;
        for (Post p : s.posts) {
            if (p.userid != u.id || p.deleted) continue;
            zans += p.zans.size();
            forwards += p.forwards;
            comments += filter(s.comments, c -> c.postid == p.id).size();
        }
        return ok("获取成功", m("cardflag", u.cardflag, "userkind", kind, "userlogo", s.userlogo(u), "photo", u.photo,
                "nickname", u.nickname, "usertype", usertypeText(u), "friendnum", friends, "follownum", u.following.size(),
                "fansnum", fans, "levelimg", levelimg(u), "forward", forwards, "notice_num", s.unread(u, "notice"),
                "zannum", zans, "comment", comments));
    }

    /** New (id 0) or edited car-owner record; stays "审核中" until reviewed (BackendServer.approveCarOwner). */
    private Object certAdd(User u, Req r) {
        int id = r.num("id");
        Cert c = id == 0 ? new Cert() : find(s.certs, x -> x.id == id && x.userid == u.id);
        if (c == null) throw fail(1, "认证记录不存在");
        if (byId(s.brands, r.num("brandid")) == null) throw fail(1, "请选择车辆品牌");
        String title = need(r, "cartitle", "请填写车型"), number = need(r, "carnumber", "请填写车牌号");
        if (id == 0 && (r.file("dircertpic") == null || r.file("carpic") == null)) throw fail(1, "请上传行驶证和车辆照片");
        if (u.cardflag != 1) {
            if (r.file("carda") == null || r.file("cardb") == null) throw fail(1, "请上传身份证正反面照片");
            u.carda = s.store(r.file("carda"), "idcard");
            u.cardb = s.store(r.file("cardb"), "idcard");
            u.privacys = r.num("privacys");
            u.cardflag = 1;
        }
        c.brandid = r.num("brandid");
        c.isBrandid = r.num("is_brandid");
        c.cartitle = title;
        c.carnumber = number;
        if (r.file("dircertpic") != null) c.dircertpic = s.store(r.file("dircertpic"), "cert");
        if (r.file("carpic") != null) c.carpic = s.store(r.file("carpic"), "cert");
        c.status = "审核中";
        c.addtime = now();
        if (id == 0) {
            c.id = s.nextId();
            c.userid = u.id;
            s.certs.add(c);
        }
        return ok("提交成功，请等待审核");
    }

    // ---------------------------------------------------------------- api_address
    Object address(String act, Req r) {
        User u = s.auth(r);
        switch (act) {
            case "list":
                List<Object> rows = new ArrayList<>();
                for (Address a : newestFirst(filter(s.addresses, x -> x.userid == u.id)))
                    rows.add(m("id", a.id, "fullname", a.fullname, "phone", a.phone, "cityid", a.cityid, "street", a.street,
                            "address", s.cityTitle(a.cityid) + " " + a.street, "default", a.isdefault));
                return ok("获取成功", rows);
            case "add":
            case "edit": {
                Address a = "add".equals(act) ? new Address() : mine(u, r);
                String name = need(r, "fullname", "请填写联系人"), phone = r.str("phone"), street = need(r, "street", "请填写详细地址");
                if (!phone.matches("1\\d{10}")) throw fail(1, "请填写正确的手机号码");
                if (byId(s.cities, r.num("cityid")) == null) throw fail(1, "请选择城市");
                a.fullname = name; a.phone = phone; a.street = street; a.cityid = r.num("cityid");
                if ("add".equals(act)) {
                    a.id = s.nextId();
                    a.userid = u.id;
                    s.addresses.add(a);
                }
                boolean first = filter(s.addresses, x -> x.userid == u.id).size() == 1;
                if (r.num("default") == 1 || first) {
                    for (Address x : s.addresses) if (x.userid == u.id) x.isdefault = 0;
                    a.isdefault = 1;
                } else a.isdefault = 0;
                return ok("add".equals(act) ? "添加成功" : "修改成功");
            }
            case "del": {
                Address a = mine(u, r);
                s.addresses.remove(a);
                if (a.isdefault == 1) {
                    Address next = find(s.addresses, x -> x.userid == u.id);
                    if (next != null) next.isdefault = 1;
                }
                return ok("删除成功");
            }
            case "show": {
                Address a = mine(u, r);
                return ok("获取成功", m("id", a.id, "fullname", a.fullname, "phone", a.phone, "street", a.street,
                        "address", s.cityTitle(a.cityid), "cityid", a.cityid, "default", a.isdefault));
            }
            default:
                throw unknown(act);
        }
    }

    private Address mine(User u, Req r) {
        Address a = find(s.addresses, x -> x.id == r.num("id") && x.userid == u.id);
        if (a == null) throw fail(1, "地址不存在");
        return a;
    }

    // ---------------------------------------------------------------- api_currency, api_appindex
    Object currency(String act, Req r) {
        if ("citylist".equals(act)) {
            List<Object> rows = new ArrayList<>();
            for (City c : s.cities) rows.add(m("id", c.id, "title", c.title));
            return ok("获取成功", rows);
        }
        if ("cusservice".equals(act)) return ok("获取成功", m("kftel", s.service.kftel, "kfuser", s.service.kfuser));
        throw unknown(act);
    }

    Object appindex(String act, Req r) {
        if (!"list".equals(act)) throw unknown(act);
        int city = byId(s.cities, r.num("cityid")) != null ? r.num("cityid") : s.cities.get(0).id;
        Item one = find(s.news, n -> n.cityid == city);
        if (one == null) one = find(s.news, n -> n.cityid == 0);
        List<Object> banners = new ArrayList<>(), cars = new ArrayList<>(), clubs = new ArrayList<>();
        for (Banner b : s.banners) if (b.cityid == 0 || b.cityid == city) banners.add(m("pic", b.pic, "url", b.url));
        for (Car c : s.cars)
            if (c.hot && c.cityid == city)
                cars.add(m("id", c.id, "title", c.title, "rent", String.valueOf(c.rent), "cityname", s.cityTitle(c.cityid), "thumbpic", c.thumbpic));
        for (Item c : s.clubs)
            if (c.cityid == 0 || c.cityid == city)
                clubs.add(m("title", c.title, "addtime", c.addtime, "cityname", c.cityid == 0 ? "全国" : s.cityTitle(c.cityid),
                        "thumbpic", c.thumbpic, "detail", WAP + "wap_club&id=" + c.id));
        return ok("获取成功", m("newsone", m("thumbpic", one.thumbpic, "detail", WAP + "wap_news&id=" + one.id, "title", one.title,
                "subtitle", one.subtitle), "bannerlist", banners, "carlist", cars, "clublist", clubs));
    }

    // ---------------------------------------------------------------- api_alipay, api_alizmxy
    Object alipay(String act, Req r) {
        if ("infostr".equals(act))
            return m("errcode", 0, "message", "获取成功", "result", "success", "info_str",
                    "apiname=com.alipay.account.auth&app_id=standin&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                            + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + Long.toHexString(s.random.nextLong()));
        User u = s.auth(r);
        switch (act) {
            case "face_sdk": {
                verifyIdentity(u, r);
                Map<String, Object> res = ok("身份认证成功");
                res.put("backurl", WAP + "wap_face&name=" + enc(u.realname));
                return res;
            }
            case "zmquery":
                if (!u.zmauth) throw fail(1, "尚未完成身份认证");
                return ok("已认证");
            case "orderpay": {
                Order o = find(s.orders, x -> x.orderid.equals(r.str("orderid")) && x.userid == u.id);
                if (o == null) throw fail(1, "订单不存在");
                if (o.status != 0) throw fail(2, "订单已支付");
                // The order string the Alipay client pays; paying it is Alipay's part, not this server's.
                return ok("获取成功", "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + o.orderid
                        + "&total_amount=" + money(o.total) + "&subject=" + enc(o.title));
            }
            case "txoder": {
                String account = need(r, "alipay_account", "请填写支付宝账号");
                double money = Math.round(r.dbl("money") * 100) / 100.0;
                if (money <= 0) throw fail(1, "请输入提现金额");
                if (money > u.balance) throw fail(2, "余额不足");
                Withdrawal w = new Withdrawal();
                w.id = s.nextId(); w.userid = u.id; w.money = money; w.account = account; w.addtime = now();
                w.sn = "TX" + today().replace("-", "") + w.id;
                s.withdrawals.add(w);
                return ok("提现申请已创建", m("id", w.id, "order_sn", w.sn, "money", money(money)));
            }
            case "drawing": {
                Withdrawal w = find(s.withdrawals, x -> x.id == r.num("id") && x.userid == u.id && x.sn.equals(r.str("order_sn")));
                if (w == null) throw fail(1, "提现记录不存在");
                if (w.status != 0) throw fail(2, "该提现已处理");
                if (w.money > u.balance) throw fail(3, "余额不足");
                u.balance -= w.money;
                w.status = 1;
                s.notice(u, "提现申请", "提现" + money(w.money) + "元至支付宝" + w.account + "，预计1-3个工作日到账");
                return ok("提现成功，预计1-3个工作日到账");
            }
            default:
                throw unknown(act);
        }
    }

    Object alizmxy(String act, Req r) {
        if (!"getauth".equals(act)) throw unknown(act);
        User u = s.auth(r);
        verifyIdentity(u, r);
        return ok("授权成功", m("url", WAP + "wap_face&name=" + enc(u.realname)));
    }

    static String enc(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void verifyIdentity(User u, Req r) {
        String name = need(r, "realname", "请填写真实姓名"), card = r.str("idcard");
        if (!card.matches("\\d{17}[\\dXx]")) throw fail(1, "身份证号码格式不正确");
        u.realname = name;
        u.idcard = card.toUpperCase();
        u.zmauth = true;
        u.zmdate = today();
    }
}
