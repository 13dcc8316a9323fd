// Stand-in for the vendor's server (sign-in, licences, prices, payment page, statistics, users'
// comments, app updates): a small HTTP server on loopback that answers in the JSON shapes the
// request classes read. A login and a one-time password are accepted for whoever asks; a licence
// request always refuses (no feature is ever active) and the payment page answers unpaid, unless
// test code calls setPaid(true). Comments sent are stored and listed in pages; the latest version
// and its APK are the ones test code gives (setLastVersion). A password asked for creates the
// account, whose first login tells test code its user id and password (onNewAccount).
// start() points the setting ToolsLib.VENDOR_SERVER at it. More endpoints: one handle(...) line
// each in start().
package ilia.anrdAcunt.vendorsrv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.jalsadex.anrdlib.util.ToolsLib;

public final class VendorServer {

    /** Answers a request body (as the app sends it, e.g. "inputParam={...}") with a JSON text. */
    public interface Answer {
        String answer(String body) throws Exception;
    }

    /** Told of each account created: its user id and the password it first logs in with. */
    public interface NewAccount {
        void created(String userId, String pass) throws Exception;
    }

    private static HttpServer server;
    private static volatile boolean paid;
    /** "userId feature" of each payment made while paid. */
    private static final Set<String> payments = ConcurrentHashMap.newKeySet();
    private static final Map<String, List<String>> received = new ConcurrentHashMap<>();
    /** The comments posted, newest first. */
    private static final List<JSONObject> comments = new CopyOnWriteArrayList<>();
    private static volatile double lastVer;
    private static volatile byte[] lastApk;
    private static volatile NewAccount newAccount;
    /** The user ids a password was asked for that have not logged in since. */
    private static final Set<String> newUsers = ConcurrentHashMap.newKeySet();

    private VendorServer() {}

    /** Starts the server once, on a free loopback port; sets the setting to it and returns it. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            handle("/mobile-login-request.php", VendorServer::login);
            handle("/mobile-pass-request.php", body -> {
                newUsers.add(field(body, "userInfo").getString("userId"));
                return "{\"dbStatus\":\"INSERTED\",\"smsStatus\":\"SMS_SENT\"}";
            });
            handle("/mobile-pass-reminder.php", body -> "{\"dbStatus\":\"SUCCESS\",\"smsStatus\":\"SMS_SENT\"}");
            handle("/mobile-feature-activated.php", body -> "{\"status\":\"SUCCESS\",\"actState\":\"NOT_ACTIVATED_YET\"}");
            handle("/mobile-act-subs.php", VendorServer::actSubs);
            handle("/mobile-features-det.php", VendorServer::featuresDet);
            handle("/mobile-pay-feature.php", VendorServer::payPage);
            handle("/srv-pos-count.php", body -> "{\"status\":\"SUCCESS\"}");
            handle("/srv-win-cloud-conn.php", body -> "{\"status\":\"SUCCESS\"}");
            handle("/srv-insert-comment.php", VendorServer::insertComment);
            handle("/srv-load-comments.php", VendorServer::loadComments);
            handle("/lastver.php", body -> "{\"v\":" + lastVer + "}");
            handle("/update/", VendorServer::download);
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(ToolsLib.VENDOR_SERVER, url);
        return url;
    }

    /** Serves path (and what lies below it) with handler; call it in start(). */
    public static void handle(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    /** Answers the POSTs to path with answer, as 200 and a JSON text; bodies are kept (received). */
    public static void handle(String path, Answer answer) {
        handle(path, ex -> {
            String body = read(ex);
            received.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(body);
            try {
                reply(ex, 200, answer.answer(body));
            } catch (Exception e) {
                reply(ex, 500, String.valueOf(e));
            }
        });
    }

    /** For test code only: payments from now on answer paid (true), or unpaid and forgotten (false). */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
        if (!isPaid)
            payments.clear();
    }

    /**
     * For test code only: the latest version lastver.php answers, and the APK served for it as
     * /update/app&lt;version without its dot&gt;.apk (e.g. 2.6 as app26.apk).
     */
    public static void setLastVersion(double version, byte[] apk) {
        lastVer = version;
        lastApk = apk;
    }

    /** For test code only: listener is told of each account created from now on. */
    public static void onNewAccount(NewAccount listener) {
        newAccount = listener;
    }

    /** The bodies received on path, oldest first. */
    public static List<String> received(String path) {
        return received.getOrDefault(path, new ArrayList<>());
    }

    /** The JSON value of field name in a body "a=...&name={...}" (the app does not URL-encode it). */
    public static JSONObject field(String body, String name) throws Exception {
        int at = body.startsWith(name + "=") ? 0 : body.indexOf("&" + name + "=") + 1;
        return (JSONObject) new JSONTokener(body.substring(at + name.length() + 1)).nextValue();
    }

    public static String read(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        for (int n; (n = in.read(buf)) != -1; )
            out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    public static void reply(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Accepts any login; the first one of a new account tells onNewAccount's listener. */
    private static String login(String body) throws Exception {
        JSONObject in = field(body, "inputParam");
        if (newUsers.remove(in.getString("userId")) && newAccount != null)
            newAccount.created(in.getString("userId"), in.getString("l"));
        return "{\"status\":\"SUCCESS\"}";
    }

    /** Stores the comment sent (inputParam) with a new id and no response yet. */
    private static String insertComment(String body) throws Exception {
        JSONObject comment = field(body, "inputParam");
        synchronized (comments) {
            comments.add(0, comment.put("id", comments.size() + 1).put("response", ""));
        }
        return "{\"status\":\"SUCCESS\"}";
    }

    /** The page of comments from offset, at most limit of them, newest first. */
    private static String loadComments(String body) throws Exception {
        JSONObject in = field(body, "inputParam");
        JSONArray page = new JSONArray();
        for (int i = in.getInt("offset"); i < comments.size() && page.length() < in.getInt("limit"); i++)
            page.put(comments.get(i));
        return new JSONObject().put("status", "SUCCESS").put("result", page).toString();
    }

    /** The APK of the latest version, or 404 for any other name. */
    private static void download(HttpExchange ex) throws IOException {
        byte[] apk = lastApk;
        String name = "/update/app" + Double.toString(lastVer).replace(".", "") + ".apk";
        if (apk == null || !ex.getRequestURI().getPath().equals(name)) {
            reply(ex, 404, "no such file");
            return;
        }
        ex.sendResponseHeaders(200, apk.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(apk);
        }
    }

    /** SUCCESS with the first asked feature the user paid for, else BUY (should buy). */
    private static String actSubs(String body) throws Exception {
        JSONObject in = field(body, "inputParam");
        JSONArray features = in.getJSONArray("features");
        for (int i = 0; i < features.length(); i++)
            if (payments.contains(in.getString("userId") + " " + features.getString(i)))
                return new JSONObject().put("status", "SUCCESS").put("feature", features.getString(i))
                        .put("purchaseDate", new SimpleDateFormat("yyyyMMdd").format(new Date())).toString();
        return "{\"status\":\"BUY\"}";
    }

    /**
     * The features asked for and the four subscriptions (ActPurchaseSubs needs those). Prices:
     * monthly 5,000 and yearly 50,000 less 10,000, Gold twice that; others 20,000.
     */
    private static String featuresDet(String body) throws Exception {
        JSONArray asked = field(body, "inputParam").getJSONArray("features");
        Set<String> features = new LinkedHashSet<>();
        for (int i = 0; i < asked.length(); i++)
            features.add(asked.getString(i));
        features.addAll(Arrays.asList("accksbmrchmonthlypr", "accksbmrchyearlypr", "accksbmrchmonthlygo",
                "accksbmrchyearlygo"));
        JSONArray details = new JSONArray();
        for (String feature : features) {
            double factor = feature.endsWith("go") ? 2 : 1;
            double price = feature.contains("monthly") ? 5000 : feature.contains("yearly") ? 50000 : 20000;
            details.put(new JSONObject().put("feature", feature).put("productName", feature)
                    .put("price", price * factor + " USD").put("priceNum", price * factor).put("priceCurr", "USD")
                    .put("discount", feature.contains("yearly") ? 10000 * factor : 0));
        }
        return new JSONObject().put("status", "SUCCESS").put("details", details).toString();
    }

    /** The payment page: goes on to the return page with SUCCESS when paid, else with ERROR. */
    private static void payPage(HttpExchange ex) throws IOException {
        String status = "ERROR";
        try {
            JSONObject in = field(read(ex), "inputParam");
            if (paid) {
                payments.add(in.getString("userId") + " " + in.getString("feature"));
                status = "SUCCESS";
            }
        } catch (Exception e) {
            // an unreadable request is not paid
        }
        ex.getResponseHeaders().add("Location", System.getProperty(ToolsLib.VENDOR_SERVER)
                + "/mobile-pay-return.php?status=" + status);
        reply(ex, 302, "");
    }
}
