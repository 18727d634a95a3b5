/*
 * Stand-in for the app's backend server: the car owners' circle.
 * mod api_circle (host app.example) and mod api_explore_list (GET; notices, collections, explore, invitations).
 * User, post and comment ids come from one counter, so an `id` that callers send sometimes as a user id and
 * sometimes as a post id (getblack, complains) or with a wrong typeid (zanadd) is resolved by what it names.
 */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static server.Store.*;

final class CircleApi {
    private final Store s;

    CircleApi(Store s) { this.s = s; }

    // ---------------------------------------------------------------- views
    private User author(Post p) { return byId(s.users, p.userid); }

    private int commentCount(Post p) { return filter(s.comments, c -> c.postid == p.id).size(); }

    private boolean visible(Post p, User viewer) {
        return !p.deleted && (viewer == null || !viewer.blocked.contains(p.userid) && !viewer.hidden.contains(p.id));
    }

    private List<Post> feed(User viewer, Predicate<Post> keep) {
        return newestFirst(filter(s.posts, p -> visible(p, viewer) && keep.test(p)));
    }

    /** Row of ApiCircleList (circlelist, followlist); the client-only `state` is never sent. */
    private Map<String, Object> listRow(Post p, User viewer) {
        User a = author(p);
        return m("id", p.id, "userid", a.id, "username", a.username, "nickname", a.nickname, "photo", a.photo,
                "userlogo", s.userlogo(a), "usertype", a.usertype, "typeid", p.typeid, "thumbpic", p.thumbpic,
                "bigpic", p.bigpic, "video", p.video, "followstatus", followstatus(viewer, a), "zannum", p.zans.size(),
                "forward", p.forwards, "comment", commentCount(p), "content", p.content, "addtime", p.addtime);
    }

    /** Row of ApiCircleHistory (news_list, zanlist, mycircle). */
    private Map<String, Object> historyRow(Post p, User viewer) {
        User a = author(p);
        return m("id", p.id, "typeid", p.typeid, "thumbpic", p.thumbpic, "bigpic", p.bigpic, "video", p.video,
                "followstatus", followstatus(viewer, a), "zannum", p.zans.size(), "usertype", a.usertype, "photo", a.photo,
                "nickname", a.nickname, "content", p.content, "addtime", p.addtime, "forward", p.forwards, "comment", commentCount(p));
    }

    private Post post(int id) {
        Post p = byId(s.posts, id);
        if (p == null || p.deleted) throw fail(1, "内容不存在或已删除");
        return p;
    }

    /** The user `id` names (0 = the viewer). */
    private User subject(Req r, User viewer) {
        if (r.num("id") == 0) {
            if (viewer == null) throw fail(-1, "请先登录");
            return viewer;
        }
        User u = byId(s.users, r.num("id"));
        if (u == null) throw fail(1, "用户不存在");
        return u;
    }

    private static List<Integer> ids(String list) {
        List<Integer> out = new ArrayList<>();
        for (String t : list.replaceAll("[\\[\\]\\s]", "").split(","))
            if (t.matches("\\d+")) out.add(Integer.parseInt(t));
        return out;
    }

    // ---------------------------------------------------------------- api_circle
    Object circle(String act, Req r) {
        User v = s.viewer(r);
        switch (act) {
            case "circlelist":
                return page(feed(v, p -> true), r, 20, p -> listRow(p, v));
            case "circledetail": {
                Post p = post(r.num("id"));
                User a = author(p);
                List<String> likers = new ArrayList<>();
                for (int id : p.zans) likers.add(byId(s.users, id).photo);
                return ok("获取成功", m("id", p.id, "userid", a.id, "username", a.username, "typeid", p.typeid,
                        "thumbpic", p.thumbpic, "bigpic", p.bigpic, "video", p.video, "userlogo", s.userlogo(a),
                        "zanuserphoto", likers, "usertype", a.usertype, "circlezannum", p.zans.size(),
                        "zanstatus", v != null && p.zans.contains(v.id) ? 1 : 0, "circlecllnum", p.collects.size(),
                        "cllstatus", v != null && p.collects.contains(v.id) ? 1 : 0, "address", p.address,
                        "comment", commentCount(p), "forward", p.forwards, "photo", a.photo, "nickname", a.nickname,
                        "addtime", p.addtime, "content", p.content, "followstatus", followstatus(v, a)));
            }
            case "commentlist": {
                Post p = post(r.num("id"));
                return page(newestFirst(filter(s.comments, c -> c.postid == p.id)), r, 20, c -> {
                    User a = byId(s.users, c.userid);
                    return m("id", c.id, "content", c.content, "zannum", c.zans.size(), "photo", a.photo, "addtime", c.addtime,
                            "nickname", a.nickname, "userid", a.id);
                });
            }
            case "piclist": {
                User who = subject(r, v);
                Map<String, List<String>> thumbs = new LinkedHashMap<>(), bigs = new LinkedHashMap<>();
                for (Post p : feed(v, p -> p.userid == who.id && p.typeid != 1)) {
                    String day = p.addtime.substring(0, 10);
                    thumbs.computeIfAbsent(day, k -> new ArrayList<>()).addAll(p.thumbpic);
                    bigs.computeIfAbsent(day, k -> new ArrayList<>()).addAll(p.bigpic);
                }
                return page(new ArrayList<>(thumbs.keySet()), r, 10, d -> m("days", d, "thumbpic", thumbs.get(d), "bigpic", bigs.get(d)));
            }
            case "videolist": {
                User who = subject(r, v);
                return page(feed(v, p -> p.userid == who.id && p.typeid == 1), r, 10, p -> m("id", p.id, "content", p.content,
                        "addtime", p.addtime, "comment", commentCount(p), "zannum", p.zans.size(), "forward", p.forwards,
                        "thumbpic", p.thumbpic, "video", p.video));
            }
            case "news_list": {
                User who = subject(r, v);
                return page(feed(v, p -> p.userid == who.id), r, 10, p -> historyRow(p, v));
            }
            case "zanlist": {
                User who = subject(r, v);
                return page(feed(v, p -> p.zans.contains(who.id)), r, 10, p -> historyRow(p, v));
            }
            case "mycircle": {
                User who = subject(r, v);
                return page(feed(v, p -> p.userid == who.id || who.following.contains(p.userid)), r, 10, p -> historyRow(p, v));
            }
        }
        User u = s.auth(r);
        switch (act) {
            case "circleadd": {
                String content = need(r, "content", "请输入内容");
                int typeid = r.num("typeid") == 1 ? 1 : 0;
                List<Req.Upload> pics = r.files("pics");
                if (pics.isEmpty()) throw fail(2, "请选择图片或拍摄短视频");
                if (typeid == 1 && r.file("video") == null) throw fail(2, "请上传视频");
                Post p = s.newPost(u, typeid, content, r.str("address"), r.num("explore_id"));
                for (Req.Upload f : pics.subList(0, Math.min(9, pics.size()))) {
                    String url = s.store(f, "circle");
                    p.thumbpic.add(url);
                    p.bigpic.add(url);
                }
                if (typeid == 1) p.video = s.store(r.file("video"), "video");
                for (int id : ids(r.str("friendid"))) s.event("at", u.id, id, p.id, 0, "", content);
                return ok("发布成功");
            }
            case "circledel": {
                Post p = post(r.num("id"));
                if (p.userid != u.id) throw fail(2, "只能删除自己发布的内容");
                p.deleted = true;
                return ok("删除成功");
            }
            case "forward": {
                Post o = post(r.num("id"));
                Post p = s.newPost(u, o.typeid, r.str("content").isEmpty() ? "转发" : r.str("content"), "", o.exploreId);
                p.forwardOf = o.id;
                p.thumbpic.addAll(o.thumbpic);
                p.bigpic.addAll(o.bigpic);
                p.video = o.video;
                o.forwards++;
                s.event("forward", u.id, o.userid, o.id, 0, "", p.content);
                return ok("转发成功");
            }
            case "commentadd": {
                Post p = post(r.num("id"));
                String content = need(r, "content", "请输入评论内容");
                Comment c = new Comment();
                c.id = s.nextId(); c.postid = p.id; c.userid = u.id; c.content = content; c.addtime = now();
                s.comments.add(c);
                s.event("comment", u.id, p.userid, p.id, c.id, "", content);
                for (int id : ids(r.str("friendid"))) s.event("at", u.id, id, p.id, c.id, "", content);
                return ok("评论成功");
            }
            case "zanadd":
            case "zandel": {
                int id = r.num("id");
                Comment c = byId(s.comments, id);
                Post p = c != null ? post(c.postid) : post(id);
                Set<Integer> zans = c != null ? c.zans : p.zans;
                String kind = c != null ? "zancomment" : "zan";
                int owner = c != null ? c.userid : p.userid;
                if ("zanadd".equals(act)) {
                    if (!zans.add(u.id)) throw fail(2, "已点赞");
                    s.event(kind, u.id, owner, p.id, c == null ? 0 : c.id, "", c == null ? "" : c.content);
                    return ok("点赞成功");
                }
                if (!zans.remove(u.id)) throw fail(2, "尚未点赞");
                s.events.removeIf(e -> e.kind.equals(kind) && e.from == u.id && e.postid == p.id && e.commentid == (c == null ? 0 : c.id));
                return ok("已取消点赞");
            }
            case "getfollow":
            case "followdel": {
                User t = byId(s.users, r.num("userid"));
                if (t == null) throw fail(1, "用户不存在");
                if (t.id == u.id) throw fail(3, "不能关注自己");
                if ("getfollow".equals(act)) {
                    if (!u.following.add(t.id)) throw fail(2, "已关注");
                    s.event("notice", u.id, t.id, 0, 0, "新的关注", u.nickname + "关注了你");
                    return ok("关注成功");
                }
                if (!u.following.remove(t.id)) throw fail(2, "尚未关注");
                return ok("已取消关注");
            }
            case "getblack": {
                int id = r.num("id");
                if (byId(s.users, id) != null) {
                    if (id == u.id) throw fail(3, "不能屏蔽自己");
                    if (u.blocked.remove(id)) return ok("已解除屏蔽");
                    u.blocked.add(id);
                    return ok("已屏蔽该用户");
                }
                post(id);
                if (u.hidden.remove(id)) return ok("已恢复显示");
                u.hidden.add(id);
                return ok("将减少此类内容推荐");
            }
            case "complains": {
                int id = r.num("id");
                if (byId(s.users, id) == null) post(id);
                if (find(s.complaints, x -> x.userid == u.id && x.target == id) != null) throw fail(2, "您已投诉过，请等待处理");
                Complaint c = new Complaint();
                c.id = s.nextId(); c.userid = u.id; c.target = id; c.addtime = now();
                s.complaints.add(c);
                return ok("投诉已提交，我们会尽快处理");
            }
            case "followlist": {
                int cat = r.num("recommend") == 1 ? 0 : r.num("explore_id");
                return page(feed(u, p -> u.following.contains(p.userid) && (cat == 0 || p.exploreId == cat)), r, 20, p -> listRow(p, u));
            }
            case "friendorfanslist": {
                int t = r.num("typeid");
                List<User> people = newestFirst(filter(s.users, o -> o.id != u.id && (t == 1 ? u.following.contains(o.id) && o.following.contains(u.id)
                        : t == 2 ? u.following.contains(o.id) : o.following.contains(u.id))));
                return page(people, r, 20, o -> m("id", o.id, "username", o.username, "nickname", o.nickname, "photo", o.photo,
                        "userlogo", s.userlogo(o), "arenow", o.arenow, "usertype", usertypeText(o),
                        "isfriend", u.following.contains(o.id) && o.following.contains(u.id) ? 1 : 0));
            }
            default:
                throw UserApi.unknown(act);
        }
    }

    // ---------------------------------------------------------------- api_explore_list
    Object explore(String act, Req r) {
        if ("circle_explore".equals(act)) {
            User v = s.viewer(r);
            int cat = r.num("recommend") == 1 ? 0 : r.num("explore_id");
            List<Post> list = feed(v, p -> cat == 0 || p.exploreId == cat);
            if (cat == 0) list.sort(Comparator.comparingInt((Post p) -> -(p.zans.size() + commentCount(p))));
            return page(list, r, 10, p -> {
                User a = author(p);
                return m("id", p.id, "userid", String.valueOf(a.id), "username", a.username, "nickname", a.nickname,
                        "photo", a.photo, "content", p.content, "thumbpic", p.thumbpic.get(0), "typeid", String.valueOf(p.typeid),
                        "video", p.video, "zannum", String.valueOf(p.zans.size()), "is_follow", v != null && v.following.contains(a.id) ? 1 : 0);
            });
        }
        User u = s.auth(r);
        switch (act) {
            case "circle_collection": {
                Post p = post(r.num("cirid"));
                if (p.collects.remove(u.id)) {
                    s.events.removeIf(e -> "collect".equals(e.kind) && e.from == u.id && e.postid == p.id);
                    return ok("已取消收藏");
                }
                p.collects.add(u.id);
                s.event("collect", u.id, p.userid, p.id, 0, "", "");
                return ok("收藏成功");
            }
            case "collectionlist":
                return events(r, u, e -> "collect".equals(e.kind) && e.from == u.id, false);
            case "notice":
                return events(r, u, e -> "notice".equals(e.kind) && got(e, u), true);
            case "zanlist":
                return given(r) ? events(r, u, e -> e.kind.startsWith("zan") && e.from == u.id, false)
                        : events(r, u, e -> e.kind.startsWith("zan") && got(e, u), true);
            case "commentlsit":
            case "commentlist":
                return given(r) ? events(r, u, e -> "comment".equals(e.kind) && e.from == u.id, false)
                        : events(r, u, e -> "comment".equals(e.kind) && got(e, u), true);
            case "forwardlist":
                return events(r, u, e -> ("forward".equals(e.kind) || "at".equals(e.kind)) && got(e, u), true);
            case "zan_collection":
                return events(r, u, e -> (e.kind.startsWith("zan") || "collect".equals(e.kind)) && got(e, u), true);
            case "invitation_member": {
                int st = r.num("in_status");
                List<Party> list = filter(s.parties, p -> st == 1 ? !UserApi.expired(p) : st != 2 || UserApi.expired(p));
                return page(list, r, 10, p -> {
                    u.seenParties.add(p.id);
                    return m("id", p.id, "title", p.title, "thumbpic", p.thumbpic, "expire", UserApi.expired(p) ? 1 : 0,
                            "url", WAP + "wap_party&id=" + p.id);
                });
            }
            default:
                throw UserApi.unknown(act);
        }
    }

    private static boolean got(Event e, User u) { return e.to == u.id && e.from != u.id; }

    /** type 0 = what I did, 1 (or absent) = what I received. */
    private static boolean given(Req r) { return r.has("type") && r.num("type") == 0; }

    /** A page of events as ApiExploreList rows; received rows are marked read once listed. */
    private Object events(Req r, User u, Predicate<Event> keep, boolean received) {
        return page(newestFirst(filter(s.events, keep)), r, 10, e -> {
            if (received) e.read = true;
            Post p = byId(s.posts, e.postid);
            User other = byId(s.users, received ? e.from : p == null ? 0 : p.userid);
            String style = "zancomment".equals(e.kind) || "zan".equals(e.kind) && !received ? "dian" : "comment".equals(e.kind) ? (received ? "comment" : "my") : e.kind;
            String title = !e.title.isEmpty() ? e.title : "zan".equals(e.kind) ? "赞了你的圈子" : "zancomment".equals(e.kind) ? "赞了你的评论"
                    : "comment".equals(e.kind) ? "评论了你的圈子" : "collect".equals(e.kind) ? "收藏了圈子"
                    : "forward".equals(e.kind) ? "转发了你的圈子" : "在圈子中@了你";
            return m("id", e.postid, "addtime", e.addtime, "title", title, "content", p == null ? e.text : p.content,
                    "nickname", other == null ? "星海租车" : other.nickname, "photo", other == null ? AVATAR : other.photo,
                    "thumbpic", p == null || p.thumbpic.isEmpty() ? null : p.thumbpic.get(0), "style", style, "comment", e.text);
        });
    }
}
