/*
 * Stand-in for the backend's public News service: categories, banners and the exhibition menu,
 * news lists and articles, comments, e-magazines, pages, and the shop's brand and product lists
 * and details. Public lists show approved items (Status 2) only.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import static backend.BackendServer.on;
import static backend.BackendServer.Req.num;
import static backend.BackendServer.Req.str;

/**
 * Answers every public read route from the in-memory Store tables. Its helpers is, like, item,
 * mark, row, discuss, newsRow and brandRow are also called from ExhibitionApi. newsDetail adds one
 * to ViewNum on the stored news object itself, so the count grows only while the Store stays in
 * memory.
 */
final class NewsApi {

    static void routes() {
        on("News/GetNewsPager", r -> sorted(r, "categories", "newsType", r.s("newsType")));
        on("News/GetCategoryPager", NewsApi::banners);
        on("News/GetNewsDataPager", NewsApi::newsList);
        on("News/GetNewsData_NewsDataId", NewsApi::newsDetail);
        on("News/GetComment_DataId", NewsApi::comments);
        on("News/GetComment_NewsDataId", NewsApi::comments);
        on("News/GetExhibitionPDFPager", r -> r.st.list("magazines"));
        on("News/GetPage", NewsApi::page);
        on("News/GetBrandPager", NewsApi::brandList);
        on("News/GetProductPager", NewsApi::productList);
        on("News/GetBrand_BrandId", NewsApi::brandDetail);
        on("Exhibition/GetBrand_BrandId", NewsApi::brandDetail);
        on("News/GetProduct_ProductId", NewsApi::productDetail);
        on("Exhibition/GetProduct_ProductId", NewsApi::productDetail);
    }

    /** True when nothing is asked for, or the field holds what is asked for. */
    static boolean is(JsonObject o, String key, String want) {
        return want.isEmpty() || want.equals(str(o, key));
    }

    /** True when the search text is empty or found in one of the fields. */
    static boolean like(JsonObject o, String text, String... keys) {
        for (String k : keys) if (str(o, k).contains(text)) return true;
        return false;
    }

    private static List<JsonObject> sorted(Req r, String table, String key, String want) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.st.list(table)) if (is(o, key, want)) out.add(o);
        out.sort(Comparator.comparingInt(o -> num(o, "Sort")));
        return r.page(out);
    }

    private static Object banners(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : sorted(r, "banners", "parentNo", r.s("parentNo")))
            if (str(o, "themeType").isEmpty() || is(o, "themeType", r.s("themeType"))) out.add(o);
        return out;
    }

    /** The item a like, collection, browse or comment of this type ("1" news, "2" brand, "3" product) names. */
    static JsonObject item(Store st, String type, String id) {
        JsonObject o = type.equals("1") ? st.find("news", "NewsDataId", id) : type.equals("2") ? st.find("brands", "BrandId", id)
                : type.equals("3") ? st.find("products", "ProductId", id) : null;
        if (o == null) throw new Fail(2, "内容不存在");
        return o;
    }

    static JsonObject row(Store st, String type, JsonObject item) {
        return type.equals("1") ? newsRow(st, item) : type.equals("2") ? brandRow(st, item) : item;
    }

    /** The user's mark (like, collection, browse) of an item, or null. */
    static JsonObject mark(Store st, String table, JsonObject user, String type, String id) {
        for (JsonObject m : st.list(table))
            if (user != null && str(m, "UserId").equals(str(user, "UserId")) && str(m, "type").equals(type) && str(m, "dataId").equals(id))
                return m;
        return null;
    }

    private static int count(Store st, String table, String type, String id) {
        int n = 0;
        for (JsonObject m : st.list(table)) if (str(m, "type").equals(type) && str(m, "dataId").equals(id)) n++;
        return n;
    }

    private static List<JsonObject> approved(Req r, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.st.list(table)) if (num(o, "Status") == 2) out.add(o);
        return out;
    }

    static JsonObject newsRow(Store st, JsonObject n) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"NewsDataId", "Title", "Thumb", "Newsman", "NewsTime", "NewsId", "ViewNum", "Status"}) c.add(k, n.get(k));
        c.addProperty("NewsName", str(st.find("categories", "NewsId", str(n, "NewsId")), "Title"));
        c.addProperty("LikedNum", count(st, "likes", "1", str(n, "NewsDataId")));
        return c;
    }

    private static Object newsList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : approved(r, "news"))
            if (is(n, "NewsId", r.s("newsId")) && like(n, r.s("condition"), "Title", "Keywords")) out.add(n);
        out.sort(Comparator.comparing((JsonObject n) -> str(n, "NewsTime")).reversed());
        return r.rows(out, NewsApi::newsRow);
    }

    private static Object newsDetail(Req r) {
        JsonObject n = item(r.st, "1", r.s("newsDataId")), user = r.userOrNull();
        n.addProperty("ViewNum", num(n, "ViewNum") + 1);
        JsonObject d = n.deepCopy();
        d.addProperty("LikedNum", "" + count(r.st, "likes", "1", str(n, "NewsDataId")));
        d.addProperty("IsLiked", mark(r.st, "likes", user, "1", str(n, "NewsDataId")) == null ? "0" : "1");
        d.addProperty("IsCollection", mark(r.st, "collections", user, "1", str(n, "NewsDataId")) == null ? "0" : "1");
        if (!d.has("Content")) d.addProperty("Content", "http://www.app-server.example:8087/News/" + str(n, "NewsDataId") + ".html");
        if (!d.has("Contributions")) d.add("Contributions", new JsonArray());
        return d;
    }

    /** A comment as DiscussBean reads it, with its writer and its replies (always a list). */
    static JsonObject discuss(Store st, JsonObject c) {
        JsonObject d = c.deepCopy(), u = st.find("users", "UserId", str(c, "UserId"));
        for (String k : new String[]{"UserCode", "UserName", "Phone", "FileId"}) d.addProperty(k, str(u, k));
        d.addProperty("Newsman", str(u, "UserName"));
        return d;
    }

    private static Object comments(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.st.list("comments"))
            if (is(c, "dataId", r.s("dataId")) && is(c, "commentType", r.s("commentType"))) out.add(c);
        Collections.reverse(out);
        return r.rows(out, NewsApi::discuss);
    }

    private static Object page(Req r) {
        JsonObject p = r.st.find("pages", "PageNo", r.s("pageNo"));
        if (p == null) throw new Fail(2, "页面不存在");
        return p;
    }

    static JsonObject brandRow(Store st, JsonObject b) {
        JsonObject c = b.deepCopy();
        c.addProperty("IndustryName", st.dicValue("industryType", str(b, "IndustryType")));
        c.addProperty("InvestAmount", st.dicValue("InvestAmount", str(b, "InvestAmount")));
        return c;
    }

    private static Object brandList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : approved(r, "brands"))
            if (is(b, "ThemeType", r.s("themeType")) && is(b, "IndustryType", r.s("industryType"))
                    && is(b, "InvestAmount", r.s("investAmount")) && like(b, r.s("condition"), "BrandName", "CompanyName"))
                out.add(b);
        return r.rows(out, NewsApi::brandRow);
    }

    private static Object brandDetail(Req r) {
        JsonObject b = item(r.st, "2", r.s("brandId")), d = b.deepCopy();
        d.addProperty("IndustryName", r.st.dicValue("industryType", str(b, "IndustryType")));
        d.addProperty("InvestAmountName", r.st.dicValue("InvestAmount", str(b, "InvestAmount")));
        d.addProperty("FranchiseModelName", r.st.dicValue("FranchiseModel", str(b, "FranchiseModel")));
        d.addProperty("IsCollection", mark(r.st, "collections", r.userOrNull(), "2", str(b, "BrandId")) == null ? "0" : "1");
        d.add("ShopPic", BackendServer.GSON.toJsonTree(r.st.pics(str(b, "BrandId"), str(b, "BrandName"))));
        return d;
    }

    private static Object productList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : approved(r, "products"))
            if (is(p, "ThemeType", r.s("themeType")) && is(p, "ProductType", r.s("productType")) && is(p, "IsNew", r.s("isNew"))
                    && like(p, r.s("condition"), "ProductName", "MainLable", "CompanyName"))
                out.add(p);
        return r.rows(out, (st, p) -> p);
    }

    private static Object productDetail(Req r) {
        JsonObject p = item(r.st, "3", r.s("productId")), d = p.deepCopy();
        d.addProperty("ProductTypeName", r.st.dicValue("ProductType", str(p, "ProductType")));
        d.addProperty("IsCollection", mark(r.st, "collections", r.userOrNull(), "3", str(p, "ProductId")) == null ? "0" : "1");
        d.add("ProductPic", BackendServer.GSON.toJsonTree(r.st.pics(str(p, "ProductId"), str(p, "ProductName"))));
        return d;
    }
}
