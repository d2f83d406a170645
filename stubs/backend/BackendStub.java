/*
 * Stand-in for the app's own HTTP backend, which can't be had here. JDK only. Run it by itself with
 *     java stubs/backend/BackendStub.java PORT DIR
 * and point the app at it with -Dapi.base.url=http://127.0.0.1:PORT/ (tests start it in-process).
 * Every answer is computed from the request and from DIR: the newest jpg/png there is the advert,
 * the highest <version>.apk the latest version, DIR/users.properties (phone=password) the accounts.
 * It prints each SMS code that it makes on its console, standing in for the SMS gateway.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendStub {

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final File dir;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>();

    public BackendStub(int port, File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("backend stand-in on http://127.0.0.1:" + stub.getPort() + "/ serving " + args[1]);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String phone = field(body, "phone");
        switch (path) {
            case "/Login/GetAdvers": {
                File image = Arrays.stream(dir.listFiles((d, name) -> name.matches("(?i).+\\.(jpe?g|png)")))
                        .max(Comparator.comparingLong(File::lastModified)).orElse(null);
                answer(exchange, image == null ? fail("没有广告") : ok("{\"imageUrl\":" + quote(url(exchange, image)) + "}", null));
                break;
            }
            case "/Login/GetVersion": {
                File apk = Arrays.stream(dir.listFiles((d, name) -> name.matches("\\d+(\\.\\d+)*\\.apk")))
                        .max((x, y) -> compareVersions(version(x), version(y))).orElse(null);
                answer(exchange, apk == null ? fail("没有版本") : ok("{\"version\":" + quote(version(apk))
                        + ",\"downloadUrl\":" + quote(url(exchange, apk)) + "}", null));
                break;
            }
            case "/Register/SendSMS":
                if (phone == null || phone.isEmpty()) {
                    answer(exchange, fail("请输入手机号"));
                } else {
                    String code = String.format("%06d", random.nextInt(1000000));
                    codes.put(phone, code);
                    System.out.println("SMS code for " + phone + ": " + code);
                    answer(exchange, ok(null, null));
                }
                break;
            case "/Login/LoginCode":
                answer(exchange, phone != null && codes.remove(phone, field(body, "code")) ? ok("{}", token()) : fail("验证码错误"));
                break;
            case "/Login/Login": {
                Properties users = new Properties();
                File file = new File(dir, "users.properties");
                if (file.isFile()) {
                    try (InputStream in = new FileInputStream(file)) {
                        users.load(in);
                    }
                }
                String password = phone == null ? null : users.getProperty(phone);
                answer(exchange, password != null && password.equals(field(body, "password")) ? ok("{}", token()) : fail("手机号或密码错误"));
                break;
            }
            default:
                serveFile(exchange, new File(dir, path.substring(path.lastIndexOf('/') + 1)));
        }
    }

    /** Serves an apk or image of DIR, answering a Range request with 206 and Content-Range. */
    private void serveFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile() || !file.getName().matches("(?i).+\\.(apk|jpe?g|png)")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        long length = file.length();
        long start = 0;
        long end = length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher matcher = range == null ? null : RANGE.matcher(range);
        if (matcher != null && matcher.matches()) {
            start = Long.parseLong(matcher.group(1));
            if (!matcher.group(2).isEmpty()) {
                end = Math.min(end, Long.parseLong(matcher.group(2)));
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        }
        byte[] bytes = new byte[(int) Math.max(0, end - start + 1)];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(start);
            in.readFully(bytes);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(exchange, status, bytes);
    }

    public String sentCode(String phone) {
        return codes.get(phone);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Long.compare(i < x.length ? Long.parseLong(x[i]) : 0, i < y.length ? Long.parseLong(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static String version(File apk) {
        return apk.getName().substring(0, apk.getName().length() - ".apk".length());
    }

    private static String url(HttpExchange exchange, File file) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + file.getName();
    }

    private String token() {
        return String.format("%032x", new java.math.BigInteger(128, random));
    }

    private static String ok(String data, String token) {
        return "{\"status\":true,\"msg\":\"\",\"data\":" + data + ",\"token\":" + quote(token) + "}";
    }

    private static String fail(String msg) {
        return "{\"status\":false,\"msg\":" + quote(msg) + ",\"data\":null,\"token\":null}";
    }

    /** The string value of a field of a flat JSON object, or null. */
    private static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return matcher.find() ? matcher.group(1).replaceAll("\\\\(.)", "$1") : null;
    }

    private static String quote(String value) {
        return value == null ? "null" : "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
