/*
 * Stand-in for the backend's Account service: welcome page, verification codes, registration,
 * log in by password or code (a session cookie is set), password reset, dictionaries, version,
 * about text and service phone.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import static backend.BackendServer.on;
import static backend.BackendServer.Req.str;

final class AccountApi {

    static void routes() {
        on("Account/GetWelcomePage", r -> bean("FileId", str(r.st.data.getAsJsonObject("welcome"), r.s("welcomeType"))));
        on("Account/GetVerifyCode", AccountApi::sendCode);
        on("Account/Register", AccountApi::register);
        on("Account/Login", AccountApi::login);
        on("Account/LoginByCode", AccountApi::loginByCode);
        on("Account/EditPassword", AccountApi::editPassword);
        on("Account/GetDictionarys_DicTypeCoe", AccountApi::dictionary);
        on("News/GetDictionarys_DicTypeCoe", AccountApi::dictionary);
        on("Account/UpdateVersion", r -> r.st.data.get("version"));
        on("Account/GetOrgRemark", r -> r.st.data.get("about"));
        on("Account/GetServiceCall", r -> bean("ServiceCall", str(r.st.data, "serviceCall")));
    }

    static JsonObject bean(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.addProperty(keyValues[i], keyValues[i + 1]);
        return o;
    }

    private static String phone(Req r) {
        String phone = r.s("phone");
        if (!phone.matches("1\\d{10}")) throw new Fail(2, "请输入正确的手机号");
        return phone;
    }

    /** The account of this phone (or user code) and, when sent, this user type. */
    private static JsonObject account(Req r, String phone) {
        String type = r.s("userType");
        for (JsonObject u : r.st.list("users"))
            if ((phone.equals(str(u, "Phone")) || phone.equals(str(u, "UserCode"))) && (type.isEmpty() || type.equals(str(u, "UserType"))))
                return u;
        return null;
    }

    private static void checkCode(Req r, String phone) {
        String code = r.st.codes.get(phone);
        if (code == null || !code.equals(r.s("verifyCode"))) throw new Fail(2, "验证码错误");
        r.st.codes.remove(phone);
    }

    private static Object sendCode(Req r) {
        String phone = phone(r), type = r.s("verifyType");
        JsonObject user = account(r, phone);
        if (!type.matches("[012]")) throw new Fail(2, "验证类型错误");
        if (type.equals("0") && user != null) throw new Fail(3, "该手机号已注册");
        if (!type.equals("0") && user == null) throw new Fail(2, "该手机号未注册");
        r.st.sendCode(phone);
        return null;
    }

    private static Object register(Req r) {
        String phone = phone(r), type = r.s("userType");
        Req.require(r.b, "请输入密码", "userPwd");
        if (!type.matches("[12]")) throw new Fail(2, "用户类别错误");
        if (account(r, phone) != null) throw new Fail(3, "该手机号已注册");
        checkCode(r, phone);
        JsonObject u = bean("UserId", r.st.id("u"), "UserCode", phone, "UserName", phone, "UserType", type, "ThemeType", "1",
                "Phone", phone, "Password", r.s("userPwd"), "CompanyId", "", "CompanyName", "", "Level", "1");
        u.addProperty("IsBooth", 0);
        u.addProperty("IsPay", 0);
        u.addProperty("MessageStatus", 1);
        if (type.equals("2")) {
            JsonObject company = bean("CompanyId", r.st.id("c"), "CompanyName", "", "Level", "1", "ThemeType", "1");
            r.st.list("companies").add(company);
            u.addProperty("CompanyId", str(company, "CompanyId"));
        }
        r.st.list("users").add(u);
        return null;
    }

    private static Object login(Req r) {
        JsonObject u = account(r, r.s("userCode"));
        if (u == null || !str(u, "Password").equals(r.s("userPwd"))) throw new Fail(2, "账号或密码错误");
        return session(r, u);
    }

    private static Object loginByCode(Req r) {
        String phone = phone(r);
        JsonObject u = account(r, phone);
        if (u == null) throw new Fail(2, "该手机号未注册");
        checkCode(r, phone);
        return session(r, u);
    }

    private static Object editPassword(Req r) {
        String phone = phone(r);
        JsonObject u = account(r, phone);
        if (u == null) throw new Fail(2, "该手机号未注册");
        Req.require(r.b, "请输入新密码", "userPwd");
        checkCode(r, phone);
        u.addProperty("Password", r.s("userPwd"));
        return null;
    }

    private static Object session(Req r, JsonObject u) {
        r.newSid = r.st.token();
        r.st.sessions.put(r.newSid, str(u, "UserId"));
        return user(u);
    }

    /** A user as UserBean reads it, without the password. */
    static JsonObject user(JsonObject u) {
        JsonObject copy = u.deepCopy();
        copy.remove("Password");
        return copy;
    }

    private static Object dictionary(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : r.st.dict(r.s("dicTypeCode")))
            if (str(d, "DicCode").startsWith(r.s("startsWith"))) out.add(d);
        return out;
    }
}
