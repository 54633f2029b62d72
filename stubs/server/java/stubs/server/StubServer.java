// Stands in for the app's outside servers on this machine: the GIS server (with its tile server and static images),
// the cadastre map service and the ESIA sign-in service, each on its own loopback port. Start with start(), end with stop().
// It speaks plain HTTP/1.1 itself because the app's client sends some query characters raw ("{", "}", "[", "]"), which
// the JDK's built-in com.sun.net.httpserver rejects as malformed URIs.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs three loopback HTTP/1.1 servers (GIS, cadastre, ESIA) and an HTTPS listener that reuses the
 * GIS handler. Each listener accepts on a pooled daemon thread and serves keep-alive connections
 * one request at a time. A connection parses the request line, the headers and a Content-Length or
 * chunked body into a Req, passes it to that port's Handler and writes the Resp with a
 * Content-Length. A null result becomes 404, an IllegalArgumentException 400 and any other
 * exception 500. Only the GIS port accepts a /ws upgrade, which switches to a websocket that
 * pushes vehicle positions every two seconds; stop() closes the listeners, live sockets and pool.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final boolean LOG = Boolean.getBoolean("stubs.log");

    final Store store;
    final String gisBase, cadastreBase, esiaBase;
    private final ServerSocket[] servers = new ServerSocket[4];
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final GisApi gis;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    private StubServer() throws IOException {
        System.setProperty("java.awt.headless", "true");
        store = new Store(Paths.get(System.getProperty("stubs.data", "stubs/server/data")));
        InetAddress loopback = InetAddress.getLoopbackAddress();
        int[] ports = {Integer.getInteger("stubs.gisPort", 8765), Integer.getInteger("stubs.cadastrePort", 8766),
                Integer.getInteger("stubs.esiaPort", 8767)};
        gisBase = "http://" + loopback.getHostAddress() + ":" + ports[0] + "/";
        cadastreBase = "http://" + loopback.getHostAddress() + ":" + ports[1] + "/";
        esiaBase = "http://" + loopback.getHostAddress() + ":" + ports[2] + "/";
        Esia esia = new Esia(this);
        gis = new GisApi(this, esia);
        Handler[] handlers = {gis::handle, new Cadastre(store)::handle, esia::handle};
        try {
            for (int i = 0; i < 3; i++) {
                ServerSocket ss = new ServerSocket(ports[i], 50, loopback);
                servers[i] = ss;
                Handler h = handlers[i];
                boolean ws = i == 0;
                pool.execute(() -> accept(ss, h, ws));
            }
            // The image hosts the app names (https://maps.example/ and the others) are pointed at this machine by the
            // run's hosts file (stubs/server/hosts); they answer here over HTTPS with the GIS server's images.
            servers[3] = https(Integer.getInteger("stubs.httpsPort", 443), loopback);
            pool.execute(() -> accept(servers[3], gis::handle, false));
        } catch (IOException e) {
            stop();
            throw e;
        }
    }

    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new IllegalStateException("stub servers could not start", e);
        }
    }

    public void stop() {
        for (ServerSocket s : servers) close(s);
        open.forEach(StubServer::close);
        pool.shutdownNow();
    }

    public String gisUrl() {
        return gisBase;
    }

    public String cadastreUrl() {
        return cadastreBase;
    }

    public String esiaUrl() {
        return esiaBase;
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start();
        System.out.println("GIS " + s.gisBase + "  cadastre " + s.cadastreBase + "  ESIA " + s.esiaBase);
        Thread.currentThread().join();
    }

    interface Handler {
        Resp handle(Req r) throws Exception;
    }

    private static ServerSocket https(int port, InetAddress at) throws IOException {
        try (InputStream in = java.nio.file.Files.newInputStream(Paths.get(System.getProperty("stubs.keystore", "stubs/server/stubs.p12")))) {
            char[] password = "stubs-only".toCharArray();
            java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            return tls.getServerSocketFactory().createServerSocket(port, 50, at);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void close(java.io.Closeable c) {
        try {
            if (c != null) c.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void accept(ServerSocket ss, Handler h, boolean ws) {
        while (!ss.isClosed()) {
            try {
                Socket s = ss.accept();
                open.add(s);
                pool.execute(() -> connection(s, h, ws));
            } catch (IOException | java.util.concurrent.RejectedExecutionException e) {
                if (ss.isClosed()) return;
            }
        }
    }

    /** Serves requests on one keep-alive connection until the client closes it or goes idle; ws allows the vehicle feed. */
    private void connection(Socket s, Handler h, boolean ws) {
        try (s) {
            s.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                String line = line(in);
                if (line == null) return;
                if (line.isEmpty()) continue;
                String[] rl = line.split(" ");
                if (rl.length < 2) return;
                Map<String, String> headers = new LinkedHashMap<>();
                for (String hl = line(in); hl != null && !hl.isEmpty(); hl = line(in)) {
                    int i = hl.indexOf(':');
                    if (i > 0) headers.put(hl.substring(0, i).trim().toLowerCase(Locale.ROOT), hl.substring(i + 1).trim());
                }
                if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
                byte[] body = body(in, headers);
                if ("websocket".equalsIgnoreCase(headers.get("upgrade")) && ws && rl[1].startsWith("/ws")) {
                    socket(s, in, out, headers.get("sec-websocket-key"));
                    return;
                }
                Resp p;
                try {
                    Req r = new Req(rl[0], rl[1], headers, body);
                    // a request line longer than the server accepts (setting stubs.maxUri, as web servers have one)
                    p = rl[1].length() > Integer.getInteger("stubs.maxUri", 65536) ? Resp.error(414, "URI too long") : h.handle(r);
                    if (p == null) p = Resp.error(404, "not found: " + r.path);
                } catch (Exception e) {
                    p = Resp.error(e instanceof IllegalArgumentException ? 400 : 500, String.valueOf(e));
                }
                if (LOG) System.err.println(p.status + " " + rl[0] + " " + rl[1]);
                boolean keep = !"close".equalsIgnoreCase(headers.get("connection")) && !(rl.length > 2 && rl[2].equals("HTTP/1.0"));
                // The reason phrase is picked by range alone, unlike standard phrases: any status
                // below 300 reads OK, 300 to 399 reads Found and 400 up reads Error. HTTP clients
                // go by the number, so 404 and 500 both say Error here.
                StringBuilder head = new StringBuilder("HTTP/1.1 " + p.status + " " + (p.status < 300 ? "OK" : p.status < 400 ? "Found" : "Error") + "\r\n");
                p.headers.forEach((k, v) -> head.append(k).append(": ").append(v).append("\r\n"));
                head.append("Content-Type: ").append(p.type).append("\r\nContent-Length: ").append(p.body.length)
                        .append("\r\nConnection: ").append(keep ? "keep-alive" : "close").append("\r\n\r\n");
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                if (!rl[0].equals("HEAD")) out.write(p.body);
                out.flush();
                if (!keep) return;
            }
        } catch (IOException ignored) {
            // client went away or idled out
        } finally {
            open.remove(s);
        }
    }

    /** Websocket vehicle feed: after the handshake, one text frame per vehicle every two seconds until the client closes. */
    private void socket(Socket s, InputStream in, OutputStream out, String key) throws IOException {
        if (key == null) return;
        String accept;
        try {
            accept = java.util.Base64.getEncoder().encodeToString(java.security.MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        synchronized (out) {
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
        s.setSoTimeout(0);
        pool.execute(() -> {
            try {
                while (!s.isClosed()) {
                    for (JsonObject v : gis.vehiclePositions()) frame(out, 0x1, StubServer.GSON.toJson(v).getBytes(StandardCharsets.UTF_8));
                    Thread.sleep(2000);
                }
            } catch (IOException | InterruptedException e) {
                close(s);
            }
        });
        while (true) {
            int b0 = in.read(), b1 = in.read();
            if (b0 < 0 || b1 < 0) return;
            long len = b1 & 0x7f;
            if (len == 126) len = (in.read() << 8) | in.read();
            else if (len == 127) {
                len = 0;
                for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
            }
            byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : new byte[4];
            byte[] data = in.readNBytes((int) len);
            for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
            int op = b0 & 0x0f;
            if (op == 0x8) {
                // Unlike a full websocket close reply, this echoes only the first two bytes of the
                // client's close payload (its status code) and drops any reason text. An empty
                // close gets 0x03e8, which is 1000.
                frame(out, 0x8, data.length >= 2 ? java.util.Arrays.copyOf(data, 2) : new byte[]{0x03, (byte) 0xe8});
                return;
            }
            // A ping gets a pong with the same payload; text, binary, pong and continuation frames
            // from the client are read, unmasked and discarded.
            if (op == 0x9) frame(out, 0xA, data);
        }
    }

    private static void frame(OutputStream out, int op, byte[] data) throws IOException {
        synchronized (out) {
            out.write(0x80 | op);
            if (data.length < 126) out.write(data.length);
            else if (data.length < 65536) out.write(new byte[]{126, (byte) (data.length >> 8), (byte) data.length});
            else {
                out.write(127);
                for (int i = 7; i >= 0; i--) out.write((int) ((long) data.length >> (8 * i)) & 0xff);
            }
            out.write(data);
            out.flush();
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') if (c != '\r') b.write(c);
        return c == -1 && b.size() == 0 ? null : b.toString(StandardCharsets.UTF_8);
    }

    private static byte[] body(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (int n; (n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; line(in)) b.write(in.readNBytes(n));
            for (String t = line(in); t != null && !t.isEmpty(); t = line(in)) {
                // trailers are ignored
            }
            return b.toByteArray();
        }
        String len = headers.get("content-length");
        return len == null ? new byte[0] : in.readNBytes(Integer.parseInt(len.trim()));
    }

    /** One request: method, path without trailing slash, decoded query parameters, headers and body. */
    static final class Req {
        final String method, path;
        final String[] seg;
        final Map<String, String> q;
        final byte[] body;
        private final Map<String, String> headers;

        Req(String method, String target, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.headers = headers;
            this.body = body;
            int qi = target.indexOf('?');
            String p = dec((qi < 0 ? target : target.substring(0, qi)).replace("+", "%2B")).replaceAll("/{2,}", "/");
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            seg = path.equals("/") ? new String[0] : path.substring(1).split("/");
            q = form(qi < 0 ? null : target.substring(qi + 1));
        }

        static Map<String, String> form(String raw) {
            Map<String, String> m = new LinkedHashMap<>();
            if (raw == null) return m;
            for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
                // For a repeated key, only the first value is kept, so "a=1&a=2" gives a=1.
                m.putIfAbsent(k, v);
            }
            return m;
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        String str(String name) {
            String v = q.get(name);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        Integer integer(String name) {
            String v = str(name);
            // The value is parsed as a double and truncated, so "2.9" gives 2; a non-numeric value
            // throws NumberFormatException, which the connection turns into 400.
            return v == null ? null : (int) Double.parseDouble(v);
        }

        boolean bool(String name) {
            return "true".equalsIgnoreCase(q.get(name));
        }

        /** A JSON object parameter; empty or missing gives null, bad JSON gives 400. */
        JsonObject json(String name) {
            String v = str(name);
            if (v == null) return null;
            try {
                JsonElement e = JsonParser.parseString(v);
                return e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (Exception e) {
                throw new IllegalArgumentException("bad JSON in " + name);
            }
        }

        /** multipart/form-data or urlencoded body fields; file parts keep their bytes and file name. */
        Map<String, Part> parts() {
            Map<String, Part> m = new LinkedHashMap<>();
            String ct = header("Content-Type");
            if (ct == null || !ct.contains("multipart/")) {
                form(new String(body, StandardCharsets.UTF_8)).forEach((k, v) -> m.put(k, new Part(null, v.getBytes(StandardCharsets.UTF_8))));
                return m;
            }
            byte[] sep = ("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, sep, 0);
            while (pos >= 0) {
                int start = pos + sep.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, sep, headEnd);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                String file = head.contains("filename=\"") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
                m.put(name, new Part(file, content));
                pos = next;
            }
            return m;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Resp json(JsonElement e) {
            Resp r = new Resp(200, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
            r.headers.put("Cache-Control", "no-store");
            return r;
        }

        static Resp png(byte[] png) {
            Resp r = new Resp(200, "image/png", png);
            r.headers.put("Cache-Control", "max-age=3600");
            return r;
        }

        static Resp bytes(String type, byte[] data) {
            return new Resp(200, type, data);
        }

        static Resp text(int status, String type, String text) {
            Resp r = new Resp(status, type, text.getBytes(StandardCharsets.UTF_8));
            r.headers.put("Cache-Control", "no-store");
            return r;
        }

        static Resp redirect(String location) {
            Resp r = text(302, "text/plain", "");
            r.headers.put("Location", location);
            return r;
        }

        static Resp error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "error");
            o.addProperty("detail", message);
            return text(status, "application/json; charset=utf-8", GSON.toJson(o));
        }
    }
}
