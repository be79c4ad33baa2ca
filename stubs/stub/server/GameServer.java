/*
 * Stand-in for the game's server, which is not rebuilt: a small HTTP server on 127.0.0.1 that
 * answers the ten calls of com.bellelin.arch.ApiService with content read from a data file
 * (stubs/server-data/data.json) and serves the placeholder pictures in stubs/server-data/img/.
 * It keeps no user state. Start: java stub.server.GameServer [port] [data dir].
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class GameServer {

    /** The data file's layout (its "_about" key describes it). */
    static class Data {
        int defaultCredit;
        String[] images;
        List<Category> categories;
        List<Range> library;
        List<Collection> collections;
        Daily daily;
        List<Banner> banners;
    }

    static class Category { int id; String title; String image; }

    static class Range { int from, to, classificationId, openType, credit, weight; boolean mysterious; String createTime; }

    static class Collection { int id, credit, from, to; String title, image, createTime; }

    static class Daily { int months, openType, credit; }

    static class Banner { int rType, jigsawId, classificationId, collectionId; String title; }

    /** One puzzle as the app's PuzzleBean reads it; every field is sent. */
    static class Puzzle {
        int id, monthId, weight, classificationId, collectionId;
        String cover, image;
        int credit, openType;
        String createTime;
        int jType;
        boolean mysterious, isUnlock, isCompleted;
        int difficulty, progress;
        long progressDate;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static HttpServer server;

    /** Starts the server on 127.0.0.1 (port 0 = any free port) and returns its base URL. */
    public static String start(int port, File dataDir) throws IOException {
        Data data;
        try (Reader r = new InputStreamReader(new FileInputStream(new File(dataDir, "data.json")), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(r, Data.class);
        }
        File imgDir = new File(dataDir, "img");
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", ex -> {
            try {
                handle(ex, data, imgDir);
            } finally {
                ex.close();
            }
        });
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "game-server");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
        return "http://127.0.0.1:" + s.getAddress().getPort() + "/";
    }

    public static void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println(start(port, new File(args.length > 1 ? args[1] : "stubs/server-data")));
    }

    private static void handle(HttpExchange ex, Data d, File imgDir) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            String name = path.substring(5);
            File f = new File(imgDir, name);
            if (!name.matches("[\\w-]+\\.png") || !f.isFile()) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            // Content-Length is sent: the app's download progress bar reads it.
            send(ex, "image/png", Files.readAllBytes(f.toPath()));
            return;
        }
        // Picture URLs name the address the client reached this server on.
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        LocalDate today = LocalDate.now();
        Object body;
        switch (path) {
            case "/v1/jigsaw/months": {
                List<Object> months = new ArrayList<>();
                for (int i = 0; i < d.daily.months; i++) months.add(dateBean(YearMonth.from(today).minusMonths(i), 0));
                body = map("mid", 0, "today", dateBean(YearMonth.from(today), today.getDayOfMonth()), "month", months);
                break;
            }
            case "/v1/jigsaw/classifications": {
                List<Object> list = new ArrayList<>();
                for (Category c : d.categories) list.add(category(base, c));
                body = list;
                break;
            }
            case "/v1/jigsaw/classification/jigsaws":
                body = page(d, base, q);
                break;
            case "/v1/jigsaw/award/default":
                body = map("credit", d.defaultCredit);
                break;
            case "/v1/jigsaw/collections": {
                List<Object> list = new ArrayList<>();
                for (Collection c : d.collections) list.add(collection(base, c));
                body = list;
                break;
            }
            case "/v1/jigsaw/collection/jigsaws": {
                // Newest id first, as the app's Room query orders them; the first is the free one.
                List<Puzzle> list = new ArrayList<>();
                int cid = num(q, "cid", 0);
                for (Collection c : d.collections) {
                    if (c.id != cid) continue;
                    for (int id = c.to; id >= c.from; id--) {
                        Puzzle p = puzzle(d, base, id, 1, 0, 0, c.createTime);
                        p.collectionId = c.id;
                        list.add(p);
                    }
                }
                body = list;
                break;
            }
            case "/v1/jigsaw/monthly/jigsaws":
                body = daily(d, base, today, YearMonth.of(Integer.parseInt(q.get("year")), Integer.parseInt(q.get("month"))));
                break;
            case "/v1/jigsaw/awards": {
                List<Object> list = new ArrayList<>();
                for (int day = today.getDayOfMonth(); day >= 1; day--) {
                    Puzzle p = dailyPuzzle(d, base, today.withDayOfMonth(day));
                    list.add(map("id", p.id, "cover", p.cover, "image", p.image, "imageDate", p.createTime,
                            "isCompleted", false, "difficulty", 0, "progress", 0));
                }
                body = list;
                break;
            }
            case "/v1/jigsaw/recommendations":
                body = banners(d, base, today);
                break;
            case "/v1/jigsaw/comment": {
                Map<String, String> f = params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                System.out.println("GameServer: comment version=" + f.get("version") + " starNum=" + f.get("starNum")
                        + " content=" + f.get("content"));
                body = null;
                break;
            }
            default:
                ex.sendResponseHeaders(404, -1);
                return;
        }
        send(ex, "application/json; charset=utf-8",
                GSON.toJson(map("code", 0, "errMsg", "", "data", body)).getBytes(StandardCharsets.UTF_8));
    }

    /** Library puzzles (jType 0): cid 0/703 all, 701 or mysterious=1 the mysterious ones, else one category. */
    private static Map<String, Object> page(Data d, String base, Map<String, String> q) {
        int cid = num(q, "cid", 0), page = num(q, "page", 1), size = num(q, "pageSize", 100);
        boolean mysterious = num(q, "mysterious", 0) == 1 || cid == 701;
        List<Puzzle> all = new ArrayList<>();
        for (Puzzle p : library(d, base)) {
            if ((cid == 0 || cid == 701 || cid == 703 || p.classificationId == cid) && (!mysterious || p.mysterious)) all.add(p);
        }
        Comparator<Puzzle> newest = Comparator.comparingInt(p -> -p.id);
        all.sort("-weight".equals(q.get("sortType")) ? Comparator.<Puzzle>comparingInt(p -> -p.weight).thenComparing(newest) : newest);
        int from = Math.min((page - 1) * size, all.size()), to = Math.min(from + size, all.size());
        return map("dataCount", to - from, "dataSum", all.size(), "pageCount", (all.size() + size - 1) / size,
                "pageIdx", page, "pageSize", size, "data", new ArrayList<>(all.subList(from, to)));
    }

    private static List<Puzzle> library(Data d, String base) {
        List<Puzzle> list = new ArrayList<>();
        for (Range r : d.library) {
            for (int id = r.from; id <= r.to; id++) {
                Puzzle p = puzzle(d, base, id, 0, r.credit, r.openType, r.createTime);
                p.weight = r.weight;
                p.classificationId = r.classificationId;
                p.mysterious = r.mysterious;
                list.add(p);
            }
        }
        return list;
    }

    /** Daily puzzles (jType 2) of one month, newest first, the whole month; none outside the served months. */
    private static List<Puzzle> daily(Data d, String base, LocalDate today, YearMonth ym) {
        List<Puzzle> list = new ArrayList<>();
        YearMonth now = YearMonth.from(today);
        if (ym.isAfter(now) || !ym.isAfter(now.minusMonths(d.daily.months))) return list;
        for (int day = ym.lengthOfMonth(); day >= 1; day--) list.add(dailyPuzzle(d, base, ym.atDay(day)));
        return list;
    }

    /** Id yyyymmdd, monthId yyyymm (the id of its month's DateBean). */
    private static Puzzle dailyPuzzle(Data d, String base, LocalDate date) {
        Puzzle p = puzzle(d, base, date.getYear() * 10000 + date.getMonthValue() * 100 + date.getDayOfMonth(), 2,
                d.daily.credit, d.daily.openType, date.toString());
        p.monthId = date.getYear() * 100 + date.getMonthValue();
        return p;
    }

    private static Puzzle puzzle(Data d, String base, int id, int jType, int credit, int openType, String createTime) {
        Puzzle p = new Puzzle();
        String img = d.images[id % d.images.length];
        p.id = id;
        p.jType = jType;
        p.credit = credit;
        p.openType = openType;
        p.createTime = createTime;
        p.cover = cover(base, img);
        p.image = base + "img/" + img + ".png";
        return p;
    }

    private static List<Object> banners(Data d, String base, LocalDate today) {
        List<Object> list = new ArrayList<>();
        for (Banner b : d.banners) {
            Object jigsaw = null, classification = null, collection = null;
            int id = 0, jigsawId = b.jigsawId;
            String cover = "";
            if (b.rType == 0 || b.rType == 3) {
                Puzzle p = null;
                if (b.rType == 3) p = dailyPuzzle(d, base, today);
                else for (Puzzle l : library(d, base)) if (l.id == b.jigsawId) p = l;
                jigsaw = p;
                id = jigsawId = p.id;
                cover = p.cover;
            }
            for (Category c : d.categories) {
                if (b.rType == 1 && c.id == b.classificationId) {
                    classification = category(base, c);
                    id = c.id;
                    cover = cover(base, c.image);
                }
            }
            for (Collection c : d.collections) {
                if (b.rType == 2 && c.id == b.collectionId) {
                    collection = collection(base, c);
                    id = c.id;
                    cover = cover(base, c.image);
                }
            }
            list.add(map("bid", 0, "id", id, "title", b.title, "cover", cover, "rType", b.rType, "jigsawId", jigsawId,
                    "classificationId", b.classificationId, "collectionId", b.collectionId,
                    "jigsaw", jigsaw, "classification", classification, "collection", collection));
        }
        return list;
    }

    private static Map<String, Object> category(String base, Category c) {
        return map("id", c.id, "title", c.title, "cover", cover(base, c.image));
    }

    private static Map<String, Object> collection(String base, Collection c) {
        return map("id", c.id, "title", c.title, "credit", c.credit, "cover", cover(base, c.image), "count", c.to - c.from + 1,
                "isUnlock", false, "completedNum", 0, "completedIds", "");
    }

    /** Month strings are unpadded ("1".."12"); id yyyymm. */
    private static Map<String, Object> dateBean(YearMonth ym, int day) {
        return map("id", ym.getYear() * 100 + ym.getMonthValue(), "year", String.valueOf(ym.getYear()),
                "month", String.valueOf(ym.getMonthValue()), "days", ym.lengthOfMonth(), "day", day, "completedDay", 0);
    }

    private static String cover(String base, String image) {
        return base + "img/" + image + "_cover.png";
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static int num(Map<String, String> q, String name, int def) {
        String v = q.get(name);
        return v == null ? def : Integer.parseInt(v);
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
