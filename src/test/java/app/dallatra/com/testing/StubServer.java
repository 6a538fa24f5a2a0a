package app.dallatra.com.testing;

import cn.evvitra.ad.inland.ja.TripContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the backend stand-in (stubs/server) on a free loopback port for the tests, and points the JVM's HTTP proxy
 * at it, so the app's "local" server setting reaches it and no address named in the code is contacted.
 * The SMS codes it prints are kept for the tests to read.
 */
public final class StubServer {
    private static Process process;
    private static int port;
    private static final Map<String, String> codes = new ConcurrentHashMap<>();

    public static synchronized void start() throws Exception {
        if (process != null) return;
        // the server with the tests' own stand-ins (src/test/server: the payment service's paid notice, the operator's
        // console) loaded beside it; it binds a port the system gives (0) and names it in its first line, so no other
        // process can take it first
        process = new ProcessBuilder("python3", "-c", "import sys; sys.path[:0] = ['stubs/server', 'src/test/server']; "
                + "import server, paid_notify, operator_console; sys.exit(server.main(sys.argv[1:]))", "--port", "0")
                .directory(new File(".")).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        Matcher started = Pattern.compile("http://127\\.0\\.0\\.1:(\\d+)").matcher(out.readLine());
        if (!started.find()) throw new IllegalStateException("the server stand-in did not start");
        port = Integer.parseInt(started.group(1));
        Thread reader = new Thread(() -> {
            Pattern sms = Pattern.compile("SMS code for (\\S+): (\\d+)");
            try {
                for (String line; (line = out.readLine()) != null; ) {
                    Matcher m = sms.matcher(line);
                    if (m.find()) codes.put(m.group(1), m.group(2));
                }
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        Runtime.getRuntime().addShutdownHook(new Thread(() -> process.destroy()));
    }

    /** Signs the phone in and makes it the app's user as the login screen does (token and user id), on the "local" server setting; returns the token. */
    public static String signIn(String phone) throws Exception {
        String token = login(phone);
        TripContext.INSTANCE.setToken(token);
        Matcher user = Pattern.compile("\"id\": (\\d+)").matcher(call(token, "api/app/user/getUserInfo", null));
        if (!user.find()) throw new AssertionError("no user info");
        TripContext.INSTANCE.setUserId(Integer.parseInt(user.group(1)));
        TripContext.INSTANCE.setEnv("local");
        return token;
    }

    /** Signs the phone in on the server directly (for tests of other jobs) and returns the access token. */
    public static String login(String phone) throws Exception {
        return login(phone, "");
    }

    /** The same for a new user who registers with someone's invite code. */
    public static String login(String phone, String inviteCode) throws Exception {
        codes.remove(phone); // a code sent for an earlier login is not this one's
        call(null, "api/authorize/send/verify", "{\"account\":\"" + phone + "\"}");
        String body = call(null, "api/authorize/loginOrRegister", "{\"account\":\"" + phone + "\",\"code\":\"" + code(phone)
                + "\",\"inviteCode\":\"" + inviteCode + "\"}");
        Matcher m = Pattern.compile("\"accessToken\": \"(\\w+)\"").matcher(body);
        if (!m.find()) throw new AssertionError(body);
        return m.group(1);
    }

    /** A request straight to the server as the user of [token] (none when null): a POST of json, a GET when json is null. */
    public static String call(String token, String path, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL("http://127.0.0.1:" + port + "/" + path).openConnection(java.net.Proxy.NO_PROXY);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The last code the server sent to this phone number, waiting a little for its console line. */
    public static String code(String phone) throws InterruptedException {
        for (int i = 0; i < 50 && !codes.containsKey(phone); i++) Thread.sleep(100);
        return codes.get(phone);
    }
}
