/*
 * Stand-in for the backend's Exhibition service on the exhibitor's side: the company's brands,
 * products and contributed news (saved by EntityState 4 add, 16 edit, 8 delete; a save goes back
 * to review, Status 1), staff cards, invoice, booth applications and records, design drawings,
 * invitation, floor plan, contract and handbooks.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import static backend.AccountApi.bean;
import static backend.BackendServer.on;
import static backend.BackendServer.Req.num;
import static backend.BackendServer.Req.str;
import static backend.NewsApi.is;

final class CompanyApi {

    static void routes() {
        on("Exhibition/GetBrandPager", r -> own(r, "brands", NewsApi::brandRow));
        on("Exhibition/GetProductPager", r -> own(r, "products", (st, p) -> p));
        on("Exhibition/GetNewsDataPager", r -> own(r, "news", NewsApi::newsRow));
        on("Exhibition/GetCompanyCardPager", r -> own(r, "cards", (st, c) -> c));
        on("Exhibition/GetBoothJoin_CompanyId", r -> own(r, "boothJoins", (st, j) -> j));
        on("Exhibition/SaveBrand", CompanyApi::saveBrand);
        on("Exhibition/SaveProduct", r -> {
            JsonObject p = save(r, "products", "ProductId", r.o("entity"), "ProductName", "ProductName", "Comment", "MainLable", "FileId", "ProductType");
            if (p != null && !p.has("ProductNo")) {
                p.addProperty("ProductNo", "PR" + r.st.id(""));
                p.addProperty("IsNew", "1");
            }
            return null;
        });
        on("Exhibition/SaveNewsData", CompanyApi::saveNews);
        on("Exhibition/SaveCompanyCard", r -> save(r, "cards", "CompanyCardId", r.b, "CardName,Phone", "CardName", "Phone"));
        on("Exhibition/GetCompanyCompanyId", r -> r.company().get("Invoice"));
        on("Exhibition/SaveCompanyInvoice", r -> {
            JsonObject co = r.company(), e = r.o("entity");
            Req.require(e, "请完善发票信息", "CompanyName", "DutyCode");
            co.add("Invoice", e.deepCopy());
            return null;
        });
        on("Exhibition/SaveBoothRegist", CompanyApi::boothRegist);
        on("Exhibition/GetDesignChartCompanyId", CompanyApi::designs);
        on("Exhibition/SaveDesignChart", CompanyApi::saveDesign);
        on("Exhibition/GetInvitationCompanyId", r -> "http://www.app-server.example:8087/Invitation.html?companyId=" + str(r.company(), "CompanyId"));
        on("Exhibition/GetPlaneChart", r -> {
            String plan = str(r.company(), "PlaneChart");
            if (plan.isEmpty()) throw new Fail(2, "暂无展位平面图");
            return plan;
        });
        on("Exhibition/GetBoothCompanyId", r -> {
            JsonElement booth = r.company().get("Booth");
            if (booth == null) throw new Fail(2, "暂无展位合同");
            return booth;
        });
        on("Exhibition/GetHandbookPager", r -> {
            r.user();
            return r.st.list("handbooks");
        });
        on("Exhibition/GetHandbookPDFImage_HandbookId", r -> {
            r.user();
            JsonElement pages = r.st.data.getAsJsonObject("handbookPages").get(r.s("handbookId"));
            if (pages == null) throw new Fail(2, "手册不存在");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : pages.getAsJsonArray()) out.add(bean("FileId", id.getAsString(), "Sort", "" + out.size()));
            return out;
        });
    }

    /** The company's own items of a table, newest first, any status. */
    private static Object own(Req r, String table, BiFunction<Store, JsonObject, JsonObject> row) {
        String cid = str(r.company(), "CompanyId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.st.list(table)) if (is(o, "CompanyId", cid)) out.add(o);
        Collections.reverse(out);
        return r.rows(out, row);
    }

    /**
     * Adds (EntityState 4), edits (16) or deletes (8) one of the company's items from the fields
     * sent; returns it, or null once deleted. required: comma-separated fields that may not be empty.
     */
    private static JsonObject save(Req r, String table, String key, JsonObject e, String required, String... fields) {
        JsonObject co = r.company(), cur = r.st.find(table, key, str(e, key));
        String state = str(e, "EntityState"), id = str(e, key);
        if (!state.equals("4") && (cur == null || !is(cur, "CompanyId", str(co, "CompanyId")))) throw new Fail(2, "数据不存在或无权操作");
        if (state.equals("8")) {
            r.st.list(table).remove(cur);
            return null;
        }
        if (!state.equals("4") && !state.equals("16")) throw new Fail(2, "操作类型错误");
        Req.require(e, "请完善信息", required.split(","));
        if (state.equals("4")) {
            cur = bean(key, id.isEmpty() || id.equals("0") || cur != null ? r.st.id(table.substring(0, 1)) : id,
                    "CompanyId", str(co, "CompanyId"), "CompanyName", str(co, "CompanyName"), "ThemeType", str(co, "ThemeType"));
            r.st.list(table).add(cur);
        }
        for (String f : fields) if (e.has(f) && !e.get(f).isJsonNull()) cur.add(f, e.get(f));
        cur.addProperty("Status", 1);
        cur.addProperty("OperateTime", Store.now());
        return cur;
    }

    private static Object saveBrand(Req r) {
        JsonObject e = r.o("entity");
        if (!str(e, "StoreNum").trim().matches("\\d*")) throw new Fail(2, "门店数量须为数字");
        JsonObject b = save(r, "brands", "BrandId", e, "BrandName", "BrandName", "IndustryType", "InvestAmount", "Area", "FranchiseModel",
                "FranchiseArea", "ContractPeriod", "FranchiseGold", "Bond", "StoreNum", "Comment", "FileId");
        if (b != null) {
            b.addProperty("StoreNum", num(b, "StoreNum"));
            if (!b.has("BrandNo")) b.addProperty("BrandNo", "BR" + r.st.id(""));
        }
        return null;
    }

    /** Saves a contribution and its blocks (lst, each with its own EntityState). */
    private static Object saveNews(Req r) {
        JsonObject n = save(r, "news", "NewsDataId", r.o("entity"), "Title", "Title", "Keywords", "NewsId");
        if (n == null) return null;
        if (!n.has("NewsTime")) {
            n.addProperty("Newsman", str(n, "CompanyName"));
            n.addProperty("NewsTime", Store.now());
            n.addProperty("NewsDataType", "1");
            n.addProperty("ViewNum", 0);
            n.add("Contributions", new JsonArray());
        }
        if (str(n, "NewsId").isEmpty()) n.addProperty("NewsId", "4");
        List<JsonObject> blocks = new ArrayList<>();
        for (JsonElement c : n.getAsJsonArray("Contributions")) blocks.add(c.getAsJsonObject());
        if (r.b.has("lst") && r.b.get("lst").isJsonArray())
            for (JsonElement x : r.b.getAsJsonArray("lst")) {
                JsonObject l = x.getAsJsonObject(), block = null;
                String id = str(l, "NewsContributionsId");
                for (JsonObject c : blocks) if (!id.isEmpty() && is(c, "NewsContributionsId", id)) block = c;
                if (str(l, "EntityState").equals("8")) {
                    blocks.remove(block);
                    continue;
                }
                if (block == null) blocks.add(block = bean("NewsContributionsId", r.st.id("nc")));
                block.addProperty("Content", str(l, "Content"));
                block.addProperty("FileId", str(l, "FileId"));
                block.addProperty("Sort", num(l, "Sort"));
            }
        blocks.sort((a, b) -> num(a, "Sort") - num(b, "Sort"));
        JsonArray sorted = new JsonArray();
        String thumb = "";
        for (JsonObject c : blocks) {
            sorted.add(c);
            if (thumb.isEmpty()) thumb = str(c, "FileId");
        }
        n.add("Contributions", sorted);
        n.addProperty("Thumb", thumb);
        return null;
    }

    private static Object boothRegist(Req r) {
        JsonObject co = r.company(), e = r.o("entity");
        Req.require(e, "请完善申请信息", "LinkName", "CompanyName", "Phone");
        if (r.st.find("themes", "SubjectNo", str(e, "ThemeType")) == null) throw new Fail(2, "展会主题不存在");
        for (JsonObject g : r.st.list("boothRegists"))
            if (is(g, "CompanyId", str(co, "CompanyId")) && is(g, "ThemeType", str(e, "ThemeType"))) throw new Fail(3, "已申请该展会的展位");
        JsonObject g = e.deepCopy();
        g.addProperty("BoothRegistId", r.st.id("br"));
        g.addProperty("CompanyId", str(co, "CompanyId"));
        g.addProperty("UserId", str(r.user(), "UserId"));
        g.addProperty("Status", 1);
        g.addProperty("OperateTime", Store.now());
        r.st.list("boothRegists").add(g);
        if (str(co, "CompanyName").isEmpty()) {
            co.addProperty("CompanyName", str(e, "CompanyName"));
            r.user().addProperty("CompanyName", str(e, "CompanyName"));
        }
        return null;
    }

    /** One design drawing per booth the company holds; null while none is saved. */
    private static Object designs(Req r) {
        String cid = str(r.company(), "CompanyId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : r.st.list("boothJoins"))
            if (is(j, "CompanyId", cid)) out.add(r.st.find("designs", "BoothId", str(j, "BoothId")));
        return r.page(out);
    }

    /** Saves the drawing of the booth named, or without one, of the company's first booth. */
    private static Object saveDesign(Req r) {
        JsonObject co = r.company(), e = r.o("entity"), join = r.st.find("boothJoins", "BoothId", str(e, "BoothId"));
        if (str(e, "BoothId").isEmpty())
            for (JsonObject j : r.st.list("boothJoins")) if (join == null && is(j, "CompanyId", str(co, "CompanyId"))) join = j;
        if (join == null || !is(join, "CompanyId", str(co, "CompanyId"))) throw new Fail(2, "展位不存在");
        if (str(e, "FileId").isEmpty()) throw new Fail(2, "请上传设计图");
        JsonObject d = r.st.find("designs", "BoothId", str(join, "BoothId"));
        if (d == null) {
            r.st.list("designs").add(d = bean("DesignChartId", r.st.id("d"), "CompanyId", str(co, "CompanyId"),
                    "ExhibitionId", str(join, "ExhibitionId"), "BoothId", str(join, "BoothId")));
        }
        d.addProperty("ChartName", str(e, "ChartName"));
        d.addProperty("FileId", str(e, "FileId"));
        return null;
    }
}
