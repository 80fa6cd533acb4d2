/*
 * Stand-in for the backend's Exhibition service on the visitor's side: likes, collections,
 * browse history, reports, comments and replies, activity sign-ups, profile and push settings,
 * member levels, visitor registration with its questionnaire, orders, payment order strings
 * (nothing is paid here; see Store.markPaid) and image uploads.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import static backend.AccountApi.bean;
import static backend.BackendServer.on;
import static backend.BackendServer.Req.num;
import static backend.BackendServer.Req.str;
import static backend.NewsApi.is;
import static backend.NewsApi.item;
import static backend.NewsApi.like;
import static backend.NewsApi.mark;

/**
 * Each route reads and changes only the in-memory Store tables; the payment routes check the
 * registration through payable and build an order from its RegistNo and Amount without contacting
 * any payment provider, so a registration changes from Status "0" to "1" only through
 * Store.markPaid.
 */
final class ExhibitionApi {

    static void routes() {
        on("Exhibition/SaveLiked", r -> mark(r, "likes", r.s("likedType"), false));
        on("Exhibition/SaveCollection", r -> mark(r, "collections", r.s("collectionType"), r.s("isDel").equals("1")));
        on("Exhibition/SaveBrowse", r -> mark(r, "browses", r.s("browseType"), false));
        on("Exhibition/GetCollectionPagerByNewsData", r -> marked(r, "collections", "1"));
        on("Exhibition/GetCollectionPagerByBrand", r -> marked(r, "collections", "2"));
        on("Exhibition/GetCollectionPagerByProduct", r -> marked(r, "collections", "3"));
        on("Exhibition/GetBrowseNewsData", r -> marked(r, "browses", "1"));
        on("Exhibition/GetBrowseBrand", r -> marked(r, "browses", "2"));
        on("Exhibition/GetBrowseProduct", r -> marked(r, "browses", "3"));
        on("Exhibition/SaveHate", ExhibitionApi::report);
        on("Exhibition/SaveComment", ExhibitionApi::comment);
        on("Exhibition/SaveCommentRep", ExhibitionApi::reply);
        on("Exhibition/SaveActivityRegist", ExhibitionApi::signUp);
        on("Exhibition/GetActivityRegistPager", ExhibitionApi::signUps);
        on("Exhibition/SaveAppUser", ExhibitionApi::saveUser);
        on("Exhibition/SaveMsssageStatus", r -> {
            r.user().addProperty("MessageStatus", num(r.b, "msssageStatus"));
            return null;
        });
        on("Exhibition/GetAudienceUser_Level", r -> level(r, r.user()));
        on("Exhibition/GetCompanyUser_Level", r -> level(r, r.company()));
        on("Exhibition/GetSubjectByAudienceRegist", r -> themes(r, "audienceRegists", "UserId", r.userOrNull()));
        on("Exhibition/GetSubjectByBoothRegist", r -> themes(r, "boothRegists", "CompanyId", r.userOrNull()));
        on("Exhibition/GetQuestionnaire", ExhibitionApi::questionnaire);
        on("Exhibition/SaveAudienceRegist", ExhibitionApi::register);
        on("Exhibition/GetOrderPayPager", ExhibitionApi::orders);
        on("Exhibition/GetActivityRegistResult", ExhibitionApi::registResult);
        on("Exhibition/GetAliAppPay", r -> {
            JsonObject g = payable(r);
            // An Alipay app order string normally carries sign and sign_type parameters made with
            // the merchant's key; this one has neither, so the Alipay SDK cannot verify it.
            return bean("OrdersString", "app_id=stand-in&out_trade_no=" + str(g, "RegistNo") + "&total_amount=" + str(g, "Amount")
                    + "&subject=" + str(theme(r.st, g), "SubjectName"));
        });
        on("Exhibition/GetWxPay", r -> {
            JsonObject g = payable(r), order = bean("appid", "stand-in", "partnerid", "stand-in", "prepayid",
                    "wx" + str(g, "RegistNo") + "_" + str(g, "Amount"), "noncestr", r.st.token(), "timestamp", "" + System.currentTimeMillis() / 1000);
            // WeChat Pay gets prepayid from its unified-order API and signs with the merchant key
            // under its own rules. Here prepayid is put together from RegistNo and Amount, and
            // sign is only the hex hashCode of this JSON text, so the WeChat client would reject
            // it.
            order.addProperty("sign", Integer.toHexString(order.toString().hashCode()));
            JsonObject bean = new JsonObject();
            bean.add("OrdersString", order);
            return bean;
        });
        on("Exhibition/UploadFileImage", ExhibitionApi::upload);
    }

    /** Adds the user's like, collection or browse of an item (a browse moves to the top), or removes it. */
    private static Object mark(Req r, String table, String type, boolean remove) {
        JsonObject user = r.user(), old = NewsApi.mark(r.st, table, user, type, r.s("dataId"));
        if (remove || table.equals("browses")) r.st.list(table).remove(old);
        if (remove) return null;
        item(r.st, type, r.s("dataId"));
        if (old == null || table.equals("browses"))
            r.st.list(table).add(bean("UserId", str(user, "UserId"), "type", type, "dataId", r.s("dataId"), "time", Store.now()));
        return null;
    }

    /** The user's collections or browse history of one type, newest first, as list rows. */
    private static Object marked(Req r, String table, String type) {
        String uid = str(r.user(), "UserId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : r.st.list(table)) {
            if (!str(m, "UserId").equals(uid) || !str(m, "type").equals(type)) continue;
            try {
                JsonObject it = item(r.st, type, str(m, "dataId"));
                if (like(it, r.s("condition"), "Title", "BrandName", "ProductName")) out.add(it);
            } catch (Fail deleted) {
                // the item is gone; its mark shows nothing
            }
        }
        Collections.reverse(out);
        return r.rows(out, (st, it) -> NewsApi.row(st, type, it));
    }

    private static Object report(Req r) {
        JsonObject user = r.user();
        item(r.st, "1", r.s("dataId"));
        Req.require(r.b, "请选择举报原因", "hateReason");
        r.st.list("reports").add(bean("UserId", str(user, "UserId"), "dataId", r.s("dataId"), "hateReason", r.s("hateReason"),
                "content", r.s("content"), "time", Store.now()));
        return null;
    }

    private static Object comment(Req r) {
        JsonObject user = r.user();
        Req.require(r.b, "请输入评论内容", "content");
        item(r.st, r.s("commentType"), r.s("dataId"));
        JsonObject c = bean("CommentId", r.st.id("cm"), "UserId", str(user, "UserId"), "dataId", r.s("dataId"),
                "commentType", r.s("commentType"), "Content", r.s("content"), "CommentTime", Store.now(), "LikedNum", "0");
        c.add("CommentRep", new JsonArray());
        r.st.list("comments").add(c);
        return NewsApi.discuss(r.st, c);
    }

    private static Object reply(Req r) {
        JsonObject user = r.user(), c = r.st.find("comments", "CommentId", r.s("commentId"));
        if (c == null) throw new Fail(2, "评论不存在");
        Req.require(r.b, "请输入回复内容", "content");
        JsonObject rep = bean("CommentRepId", r.st.id("cr"), "UserId", str(user, "UserId"), "Content", r.s("content"),
                "Newsman", str(user, "UserName"), "CommentTime", Store.now(), "LikedNum", "0");
        c.getAsJsonArray("CommentRep").add(rep);
        return rep;
    }

    private static Object signUp(Req r) {
        JsonObject user = r.user(), news = item(r.st, "1", r.s("dataId"));
        if (!str(news, "NewsId").equals("5")) throw new Fail(2, "该资讯不是活动");
        for (JsonObject s : r.st.list("signUps"))
            if (str(s, "UserId").equals(str(user, "UserId")) && str(s, "dataId").equals(r.s("dataId"))) throw new Fail(3, "您已报名该活动");
        JsonObject s = bean("UserId", str(user, "UserId"), "dataId", r.s("dataId"), "OperateTime", Store.now(),
                "Phone", r.s("phone").isEmpty() ? str(user, "Phone") : r.s("phone"));
        s.addProperty("Status", 1);
        r.st.list("signUps").add(s);
        return null;
    }

    private static Object signUps(Req r) {
        JsonObject user = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : r.st.list("signUps")) if (is(s, "UserId", str(user, "UserId"))) out.add(s);
        Collections.reverse(out);
        return r.rows(out, (st, s) -> {
            JsonObject news = st.find("news", "NewsDataId", str(s, "dataId")), a = s.deepCopy();
            a.addProperty("ActivityNo", str(s, "dataId"));
            a.addProperty("ActivityName", str(news, "Title"));
            a.addProperty("Addr", str(news, "Addr"));
            a.addProperty("BeginDate", str(news, "BeginDate"));
            a.addProperty("FileId", str(news, "Thumb"));
            a.addProperty("RegistName", str(user, "UserName"));
            return a;
        });
    }

    private static Object saveUser(Req r) {
        JsonObject user = r.user(), e = r.o("entity");
        for (String k : new String[]{"UserName", "Email", "Birthday", "Province", "City", "FileId", "ThemeType"})
            if (e.has(k) && !e.get(k).isJsonNull()) user.add(k, e.get(k));
        return null;
    }

    private static Object level(Req r, JsonObject holder) {
        JsonObject user = r.user(), level = r.st.find("levels", "Level", str(holder, "Level"));
        JsonObject info = bean("UserId", str(user, "UserId"), "UserName", str(user, "UserName"), "FileId", str(user, "FileId"),
                "Level", str(holder, "Level"));
        for (String k : new String[]{"PageNo", "Title", "Content"}) info.addProperty(k, str(level, k));
        return info;
    }

    /** The exhibition themes, each marked registered (IsRegist 1) for this user or their company. */
    private static Object themes(Req r, String regs, String key, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : r.st.list("themes")) {
            boolean done = false;
            for (JsonObject g : r.st.list(regs))
                done |= user != null && !str(user, key).isEmpty() && str(g, key).equals(str(user, key))
                        && str(g, "ThemeType").equals(str(t, "SubjectNo"));
            JsonObject c = t.deepCopy();
            c.addProperty("IsRegist", done ? 1 : 0);
            c.addProperty("Msg", done ? "已登记" : "");
            out.add(c);
        }
        return out;
    }

    private static Object questionnaire(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : r.st.list("questionnaires"))
            if (str(q, "ThemeType").isEmpty() || is(q, "ThemeType", r.s("themeType"))) out.add(q);
        out.sort((a, b) -> num(a, "Sort") - num(b, "Sort"));
        return out;
    }

    static JsonObject theme(Store st, JsonObject reg) {
        return st.find("themes", "SubjectNo", str(reg, "ThemeType"));
    }

    private static boolean free(JsonObject reg) {
        return new BigDecimal(str(reg, "Amount")).signum() <= 0;
    }

    private static Object register(Req r) {
        JsonObject user = r.user(), e = r.o("entity");
        Req.require(e, "请完善登记信息", "LinkName", "Phone", "CompanyName", "Email", "IdCard");
        JsonObject t = theme(r.st, e);
        if (t == null) throw new Fail(2, "展会主题不存在");
        for (JsonObject g : r.st.list("audienceRegists"))
            if (is(g, "UserId", str(user, "UserId")) && is(g, "ThemeType", str(e, "ThemeType"))) throw new Fail(3, "您已登记过该展会");
        JsonObject g = e.deepCopy();
        g.addProperty("AudienceRegistId", r.st.id("ar"));
        g.addProperty("RegistNo", "R" + r.st.id(""));
        g.addProperty("UserId", str(user, "UserId"));
        g.addProperty("Amount", str(t, "Amount"));
        g.addProperty("RegistTime", Store.now());
        g.addProperty("Status", free(g) ? "1" : "0");
        g.add("Answers", r.b.has("lst") ? r.b.get("lst") : new JsonArray());
        r.st.list("audienceRegists").add(g);
        return bean("AudienceRegistId", str(g, "AudienceRegistId"), "Amount", str(g, "Amount"), "IsPay", free(g) ? "0" : "1");
    }

    private static Object orders(Req r) {
        JsonObject user = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : r.st.list("audienceRegists")) if (is(g, "UserId", str(user, "UserId")) && !free(g)) out.add(g);
        Collections.reverse(out);
        return r.rows(out, (st, g) -> {
            JsonObject t = theme(st, g), o = bean("OrderPayId", str(g, "AudienceRegistId"), "OrderPayNo", "P" + str(g, "RegistNo"),
                    "AccountType", "", "Amount", str(g, "Amount"), "Status", str(g, "Status"), "LinkName", str(g, "LinkName"),
                    "RegistTime", str(g, "RegistTime"));
            for (String k : new String[]{"SubjectName", "Addr", "BeginDate", "EndDate", "FileId"}) o.addProperty(k, str(t, k));
            return o;
        });
    }

    private static Object registResult(Req r) {
        JsonObject user = r.user(), last = null;
        for (JsonObject g : r.st.list("audienceRegists")) if (is(g, "UserId", str(user, "UserId"))) last = g;
        if (last == null) throw new Fail(2, "暂无登记信息");
        boolean paid = str(last, "Status").equals("1");
        return bean("RegistNo", paid ? str(last, "RegistNo") : "", "FileId", paid ? "qr" : "",
                "Msg", paid ? "登记成功，请凭二维码入场" : "订单未支付");
    }

    private static JsonObject payable(Req r) {
        JsonObject user = r.user(), g = r.st.find("audienceRegists", "AudienceRegistId", r.s("audienceRegistId"));
        if (g == null || !is(g, "UserId", str(user, "UserId"))) throw new Fail(2, "订单不存在");
        if (str(g, "Status").equals("1")) throw new Fail(2, "该订单已支付");
        return g;
    }

    /** Keeps base64 image bytes under a new file id (or replaces fileId's), optionally in a group; isDel "1" removes. */
    private static Object upload(Req r) {
        String id = r.s("fileId"), group = r.s("fileGroupId"), pic = r.s("pic").replaceFirst("^data:[^,]*,", "");
        if (r.s("isDel").equals("1")) {
            r.st.files.remove(id);
            for (List<String> ids : r.st.groups.values()) ids.remove(id);
            return id;
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(pic);
        } catch (IllegalArgumentException e) {
            throw new Fail(2, "图片数据有误");
        }
        if (bytes.length == 0) throw new Fail(2, "请选择图片");
        if (id.isEmpty()) id = r.st.id("f");
        r.st.files.put(id, bytes);
        if (!group.isEmpty() && !group.equals(id)) {
            List<String> ids = r.st.groups.computeIfAbsent(group, k -> new ArrayList<>());
            if (!ids.contains(id)) ids.add(id);
        }
        return id;
    }
}
