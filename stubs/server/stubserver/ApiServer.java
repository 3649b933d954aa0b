/*
 * Stand-in for the app's API server (URLConstant.BASE_JKHH_URL + the paths in net/MyNetClient.java),
 * which is not available here. It runs inside the test JVM on 127.0.0.1 (18089 by default) and keeps
 * one organisation, its department tree, members (course validity, study schedule, exam records),
 * join applications and admin users in memory, loaded from seed.json. Every answer is computed from
 * that data and from the request: {"code":100000,"msg":..,"data":..} on success, 100004 when the
 * Authorization token is unknown, 100001 with a msg for a bad request. An SMS code is printed to
 * stdout in place of a text message.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class ApiServer {
    public static final int OK = 100000, ERROR = 100001, NOT_LOGGED_IN = 100004;
    private static final String TP = "/teachingPlatformService/api/", SS = "/studyService/api/";
    private static ApiServer running;

    private final HttpServer http;
    private final Map<String, Api> apis = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<String, JSONObject> depts = new HashMap<>();
    private final Random random = new Random();
    private JSONObject org, dept;
    private JSONArray admins, members, applications;
    private int nextId;
    private String base;
    /** Set by a test: the next request on a path ending with this is answered only after the request that follows it. */
    public volatile String late;
    private HttpExchange held;

    interface Api {
        Object call(JSONObject body, JSONObject admin) throws Exception;
    }

    /** Starts the server on the port, or returns the one already running in this JVM. */
    public static synchronized ApiServer start(int port) {
        if (running == null) {
            try {
                running = new ApiServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public static ApiServer start() {
        return start(18089);
    }

    public static synchronized ApiServer get() {
        return running;
    }

    public synchronized void stop() {
        http.stop(0);
        running = null;
    }

    /** Reloads seed.json and forgets tokens and SMS codes, so each test starts from the same data. */
    public synchronized void reset() {
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            JSONObject seed = JSON.parseObject(in, StandardCharsets.UTF_8, JSONObject.class);
            org = seed.getJSONObject("org");
            dept = seed.getJSONObject("dept");
            admins = seed.getJSONArray("admins");
            members = seed.getJSONArray("members");
            applications = seed.getJSONArray("applications");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        depts.clear();
        index(dept, 0, "");
        tokens.clear();
        codes.clear();
        nextId = 100;
        late = null;
    }

    /** The last SMS code sent to the phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Logs the admin with this phone in, as the login endpoints do, and returns the token (null if no such admin). */
    public synchronized String login(String userTel) {
        JSONObject a = first(admins, o -> userTel.equals(o.getString("userTel")));
        return a == null ? null : login(a).getString("token");
    }

    private ApiServer(int port) throws IOException {
        reset();
        on(TP + "stOrg/sendVerificationCode", true, (b, a) -> {
            String phone = b.getString("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("[ApiServer] SMS to " + phone + ": 您的登录验证码是 " + code);
            return null;
        });
        on(TP + "adminUser/adminUserLoginNote", true, (b, a) -> {
            String phone = b.getString("userAdminTel"), code = codes.get(phone);
            if (code == null || !code.equals(b.getString("verificationCode"))) throw fail("验证码错误");
            JSONObject admin = first(admins, o -> phone.equals(o.getString("userTel")));
            if (admin == null) throw fail("该手机号不是机构管理员");
            return login(admin);
        });
        on(TP + "adminUser/adminUserLogin", true, (b, a) -> {
            JSONObject admin = first(admins, o -> o.getString("userTel").equals(b.getString("userAdminTel")));
            if (admin == null || !admin.getString("password").equals(b.getString("password"))) throw fail("账号或密码错误");
            return login(admin);
        });
        on(TP + "adminUser/currentAdminInfo", false, (b, a) -> obj("id", a.get("id"), "userName", a.get("userName"),
                "userTel", a.get("userTel"), "orgId", org.get("id"), "orgName", org.get("orgName")));
        on(TP + "orgUser/apply/currentUserInviteInfo", false, (b, a) -> obj("id", "inv-" + a.getString("id"),
                "orgId", org.get("id"), "shareUserId", a.get("id"), "inviteUrl", inviteUrl(a), "deleteFlag", 0,
                "qrUrl", base + "/qr/" + a.getString("id") + ".png", "shareDate", format(new Date())));
        on(TP + "stOrg/getOrgSonDetails", false, (b, a) -> obj("orgId", org(b).get("id"), "orgName", org.get("orgName"),
                "orgDomain", org.get("orgDomain"), "domainPrefixMStart", org.get("domainPrefixMStart"),
                "domainPrefixAddress", org.get("domainPrefixAddress"), "domainPrefixMAddress", org.get("domainPrefixMAddress")));
        on(TP + "indexStatistics/orgIndexStatistics", false, (b, a) -> statistics(org(b)));
        on(SS + "userCourseValidity/listUserCourseValidity", false, (b, a) -> page(b, records(b, "courses")));
        on(SS + "userCourseValidity/listStudyScheduleByUser", false, (b, a) -> {
            List<JSONObject> list = records(b, "studies");
            for (JSONObject s : list) s.put("studySchedule", s.getIntValue("studySchedule") + "%");
            return page(b, list);
        });
        on(TP + "testing/listOrgUserTestingRecord", false, (b, a) -> {
            List<JSONObject> list = records(b, "exams");
            for (JSONObject e : list) {
                long s = (parse(e.getString("updateTime")) - parse(e.getString("testingTime"))) / 1000;
                e.put("userDuration", String.format("%d分%02d秒", s / 60, s % 60));
                e.put("passFlag", passed(e) ? 1 : 0);
            }
            return page(b, list);
        });
        on(TP + "orgUser/orgRemoveUser", false, (b, a) -> members.remove(member("id", b.getString("id"))));
        on(TP + "orgUser/apply/userApplyJoinOrgListPage", false, (b, a) -> {
            String key = b.getString("nameOrTel");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject ap : each(applications)) {
                if (!matches(ap, "name", key)) continue;
                JSONObject row = (JSONObject) ap.clone();
                row.put("approveFlagDesc", new String[]{"待审核", "审核通过", "审核未通过"}[ap.getIntValue("approveFlag")]);
                list.add(row);
            }
            return page(b, list);
        });
        on(TP + "orgUser/apply/orgApproveUser", false, (b, a) -> approve(b, a));
        on(TP + "orgUser/listPageOrgUnallocatedDeptUser", false, (b, a) -> {
            org(b);
            return page(b, rows(m -> m.getJSONArray("deptIds").isEmpty()));
        });
        on(TP + "orgUser/listPageOrgDeptUser", false, (b, a) -> {
            org(b);
            String key = b.getString("userTelOrUserName");
            JSONArray ids = b.containsKey("deptIdList") ? b.getJSONArray("deptIdList") : new JSONArray();
            return page(b, rows(m -> matches(m, "remarkName", key) && (ids.isEmpty() || inDepts(m, ids))));
        });
        on(TP + "saas/dept/getDeptTreeList", false, (b, a) -> {
            org(b);
            return new JSONArray().fluentAdd(dept);
        });
        on(TP + "orgUser/getOrgUserVO", false, (b, a) -> {
            org(b);
            JSONObject m = member("id", b.getString("id"));
            JSONArray names = new JSONArray(), tags = new JSONArray();
            for (Object id : m.getJSONArray("deptIds")) names.add(depts.get(id).get("deptName"));
            for (Object tag : m.getJSONArray("tags")) tags.add(obj("name", tag));
            return obj("id", m.get("id"), "userId", m.get("userId"), "remarkName", m.get("remarkName"), "phone", m.get("phone"),
                    "positionalDesc", m.get("positionalDesc"), "deptNameList", names, "tagNames", tags);
        });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        // The dispatcher thread takes the daemon flag of the thread that starts it, so the server
        // never keeps the JVM alive.
        Thread t = new Thread(http::start);
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void on(String path, boolean isOpen, Api api) {
        apis.put(path, api);
        if (isOpen) open.add(path);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (late != null && path.endsWith(late)) {
            late = null;
            held = ex;
            return;
        }
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        synchronized (this) {
            JSONObject sharer = first(admins, o -> path.equals("/qr/" + o.getString("id") + ".png"));
            if (sharer != null) {
                out = qr(inviteUrl(sharer));
                type = "image/png";
            } else {
                if (!apis.containsKey(path)) status = 404;
                out = JSON.toJSONString(reply(ex, path)).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
        HttpExchange h = held;
        held = null;
        if (h != null) handle(h);
    }

    private JSONObject reply(HttpExchange ex, String path) {
        try {
            Api api = apis.get(path);
            if (api == null) throw fail("接口不存在：" + path);
            JSONObject admin = tokens.get(ex.getRequestHeaders().getFirst("Authorization"));
            if (admin == null && !open.contains(path)) return obj("code", NOT_LOGGED_IN, "msg", "登录已失效，请重新登录", "data", null);
            JSONObject body = JSON.parseObject(ex.getRequestBody(), StandardCharsets.UTF_8, JSONObject.class);
            base = "http://" + ex.getRequestHeaders().getFirst("Host");
            Object data = api.call(body == null ? new JSONObject() : body, admin);
            return obj("code", OK, "msg", "成功", "data", data);
        } catch (Exception e) {
            return obj("code", ERROR, "msg", e.getMessage() == null ? e.toString() : e.getMessage(), "data", null);
        }
    }

    private static IllegalArgumentException fail(String msg) {
        return new IllegalArgumentException(msg);
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static List<JSONObject> each(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : array) list.add((JSONObject) o);
        return list;
    }

    private static JSONObject first(JSONArray array, Predicate<JSONObject> p) {
        for (JSONObject o : each(array)) if (p.test(o)) return o;
        return null;
    }

    /** True when key is empty or is part of o's field or phone. */
    private static boolean matches(JSONObject o, String field, String key) {
        return key == null || key.isEmpty() || o.getString(field).contains(key) || o.getString("phone").contains(key);
    }

    /** One page of list: pageNum from 1, pageSize as sent (20 when missing). */
    private static JSONObject page(JSONObject b, List<?> list) {
        int num = Math.max(1, b.getIntValue("pageNum")), size = b.getIntValue("pageSize") > 0 ? b.getIntValue("pageSize") : 20;
        int from = Math.min(list.size(), (num - 1) * size), to = Math.min(list.size(), from + size);
        return obj("pageNum", num, "pageSize", size, "total", list.size(), "pages", (list.size() + size - 1) / size,
                "hasNextPage", to < list.size(), "list", new ArrayList<Object>(list.subList(from, to)));
    }

    private JSONObject login(JSONObject admin) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, admin);
        return obj("id", admin.get("id"), "token", token, "orgId", org.get("id"), "userName", admin.get("userName"),
                "userTel", admin.get("userTel"), "phone", admin.get("userTel"));
    }

    /** The organisation named by the request's orgId (the only one this server keeps). */
    private JSONObject org(JSONObject b) {
        String id = b.getString("orgId");
        if (id != null && !id.isEmpty() && !id.equals(org.getString("id"))) throw fail("机构不存在");
        return org;
    }

    private JSONObject member(String field, String value) {
        JSONObject m = first(members, o -> o.getString(field).equals(value));
        if (m == null) throw fail("学员不存在");
        return m;
    }

    /** Copies of the records of the member whose userId the request names. */
    private List<JSONObject> records(JSONObject b, String kind) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : each(member("userId", b.getString("userId")).getJSONArray(kind))) list.add((JSONObject) r.clone());
        return list;
    }

    private List<JSONObject> rows(Predicate<JSONObject> p) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : each(members)) {
            if (p.test(m)) list.add(obj("id", m.get("id"), "userId", m.get("userId"), "remarkName", m.get("remarkName"), "phone", m.get("phone")));
        }
        return list;
    }

    /** Gives each department its level, path of ids from the top and top flag, and indexes it by id. */
    private void index(JSONObject node, int level, String parentPath) {
        String path = parentPath.isEmpty() ? node.getString("id") : parentPath + "," + node.getString("id");
        node.put("deptLevel", level);
        node.put("deptPath", path);
        node.put("topDeptFlag", level == 0 ? 1 : 0);
        depts.put(node.getString("id"), node);
        if (node.containsKey("children")) for (JSONObject c : each(node.getJSONArray("children"))) index(c, level + 1, path);
    }

    /** True when one of the member's departments is one of ids or lies under one of them. */
    private boolean inDepts(JSONObject m, JSONArray ids) {
        for (Object d : m.getJSONArray("deptIds")) {
            String path = "," + depts.get(d).getString("deptPath") + ",";
            for (Object id : ids) if (path.contains("," + id + ",")) return true;
        }
        return false;
    }

    private boolean passed(JSONObject exam) {
        return exam.getIntValue("grade") >= org.getIntValue("passScore");
    }

    private JSONObject statistics(JSONObject org) {
        int users = members.size(), cards = org.getIntValue("studyCardCount"), used = 0, studies = 0, finished = 0, exams = 0, passes = 0;
        long seconds = 0;
        Set<String> courses = new HashSet<>(), papers = new HashSet<>(), testings = new HashSet<>(), testers = new HashSet<>();
        for (JSONObject m : each(members)) {
            for (JSONObject c : each(m.getJSONArray("courses"))) {
                used++;
                courses.add(c.getString("courseName"));
            }
            for (JSONObject s : each(m.getJSONArray("studies"))) {
                studies++;
                seconds += s.getLongValue("studyTime");
                if (s.getIntValue("studySchedule") >= 100) finished++;
            }
            for (JSONObject e : each(m.getJSONArray("exams"))) {
                exams++;
                papers.add(e.getString("testPaperName"));
                testings.add(e.getString("testingName"));
                testers.add(m.getString("userId"));
                if (passed(e)) passes++;
            }
        }
        // Learning times are seconds as text (the app shows them with TimeUtils.formatSFM); the
        // course completion rate is a percentage, the pass rate a fraction (the app multiplies it by 100).
        return obj("orgUserCount", users, "orgCourseCount", courses.size(), "orgTestPaperCount", papers.size(),
                "studyCardCount", cards, "activateStudyCardCount", used, "residueStudyCardCount", cards - used,
                "learningTimeSumCount", seconds + "", "perCapitaLearningTimeCount", (users == 0 ? 0 : seconds / users) + "",
                "courseClassRate", studies == 0 ? 0 : Math.round(1000.0 * finished / studies) / 10.0,
                "orgTestingCount", testings.size(), "orgTestingUserUv", testers.size(),
                "orgTestingPassingRate", exams == 0 ? 0 : Math.round(10000.0 * passes / exams) / 10000.0, "sonOrgCount", 0);
    }

    /** approveFlag "1" approves, "2" rejects the pending applications in idList; an approved applicant becomes a member. */
    private int approve(JSONObject b, JSONObject admin) {
        int flag = b.getIntValue("approveFlag"), done = 0;
        if (flag != 1 && flag != 2) throw fail("审批状态错误");
        JSONArray ids = b.getJSONArray("idList");
        if (ids == null || ids.isEmpty()) throw fail("请选择申请人");
        for (JSONObject ap : each(applications)) {
            if (!ids.contains(ap.getString("id")) || ap.getIntValue("approveFlag") != 0) continue;
            ap.put("approveFlag", flag);
            ap.put("approveName", admin.getString("userName"));
            done++;
            if (flag == 1) {
                int id = nextId++;
                members.add(obj("id", "ou" + id, "userId", "u" + id, "remarkName", ap.get("name"), "phone", ap.get("phone"),
                        "positionalDesc", "", "tags", new JSONArray(), "deptIds", b.containsKey("deptId") ? b.getJSONArray("deptId") : new JSONArray(),
                        "courses", new JSONArray(), "studies", new JSONArray(), "exams", new JSONArray()));
            }
        }
        return done;
    }

    private String inviteUrl(JSONObject admin) {
        return org.getString("domainPrefixMAddress") + org.getString("orgDomain") + "/invite?orgId=" + org.getString("id")
                + "&shareUserId=" + admin.getString("id");
    }

    private static byte[] qr(String text) throws IOException {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    private static long parse(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
    }
}
