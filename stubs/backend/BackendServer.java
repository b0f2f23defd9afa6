// Stands in for the app's backend, which can't be had: every ApiService call over HTTP on 127.0.0.1, with state in memory seeded from /backend/seed.json.
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Every answer is HTTP 200 with the model's JSON; status_code inside it tells the outcome. Seed keys
 * starting with '_' are the server's own and never leave it; "{base}" in any text becomes baseUrl().
 */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final JsonObject seed;
    private final Map<String, Function<JsonObject, JsonElement>> routes = new HashMap<>();
    private final Map<Integer, JsonObject> songs = new LinkedHashMap<>(), albums = new LinkedHashMap<>(), genres = new LinkedHashMap<>(), plans = new LinkedHashMap<>();
    private final Map<String, JsonObject> artists = new LinkedHashMap<>();
    private final Map<Integer, String> planGroups = new HashMap<>();
    private final Map<String, Integer> media = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    // order id -> user id, plan id
    private final Map<String, int[]> orders = new HashMap<>();
    private final Set<String> paidOrders = new HashSet<>();
    // track id -> plays, chord-sheet views, minus-one plays, video views
    private final Map<Integer, int[]> counts = new HashMap<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Random random = new Random();
    private int freePlanId;
    private int nextId = 1000;

    private static final class User {
        int userId;
        String name = "", email = "", countryCode = "", mobile = "", password = "", profile, deviceId, token;
        boolean notificationEnabled = true;
        List<Integer> favourites = new ArrayList<>(), library = new ArrayList<>(), recentlyPlayed = new ArrayList<>();
        List<String> artists = new ArrayList<>();
        List<Playlist> playlists = new ArrayList<>();
        // store product id -> purchase token
        Map<String, String> purchases = new HashMap<>();
        Integer planId;
        String planUntil;
    }

    private static final class Playlist {
        int playlistId;
        String playlistName;
        List<Integer> songs = new ArrayList<>();
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(BackendServer.class.getResourceAsStream("/backend/seed.json"), UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (JsonObject s : list("songs")) {
            songs.put(s.get("track_id").getAsInt(), s);
            media(s, "track_url", "duration");
            media(s, "minus_one_track", "minus_one_track_duration");
        }
        list("albums").forEach(a -> albums.put(a.get("album_id").getAsInt(), a));
        list("artists").forEach(a -> artists.put(a.get("artist_id").getAsString(), a));
        list("genres").forEach(g -> genres.put(g.get("genre_id").getAsInt(), g));
        seed.getAsJsonObject("config").getAsJsonArray("data").forEach(ad -> media(ad.getAsJsonObject(), "stream_url", "duration"));
        eachPlan(seed.getAsJsonObject("plans"), (group, plan) -> {
            plans.put(plan.get("id").getAsInt(), plan);
            planGroups.put(plan.get("id").getAsInt(), group);
            if (group.equals("free_plan")) freePlanId = plan.get("id").getAsInt();
        });
        seed.getAsJsonArray("users").forEach(u -> {
            User user = GSON.fromJson(u, User.class);
            users.put(user.userId, user);
        });

        routes.put("baseVersion", this::baseVersion);
        routes.put("loginUser", this::loginUser);
        routes.put("logoutUser", this::logoutUser);
        routes.put("checkUserExists", this::checkUserExists);
        routes.put("signUp", this::signUp);
        routes.put("requestOtp", this::requestOtp);
        routes.put("verifyForgotOtp", b -> {
            checkOtp(b);
            return status(200, "OTP verified");
        });
        routes.put("resetPassword", b -> {
            User u = find(x -> x.mobile.equals(str(b, "mobile")));
            if (u == null) throw new Fail(404, "No account with this mobile number");
            u.password = str(b, "password");
            return status(200, "Password reset");
        });
        routes.put("changePassword", b -> {
            User u = member(b);
            if (!u.password.equals(str(b, "old_password"))) throw new Fail(401, "Wrong old password");
            u.password = str(b, "password");
            return status(200, "Password changed");
        });
        routes.put("getRecentlyUploaded", this::getRecentlyUploaded);
        // FilterFragment lists albums only under the title "Albums", which Browse passes on from the section
        routes.put("getTrendingList", b -> sections(user(b), "Trending Songs", "song", "Albums", "album", "Artists", "artist", "Genres", "genre"));
        routes.put("getSongs", b -> songs(songIds(user(b), str(b, "type"), str(b, "type_id"))));
        routes.put("getArtists", b -> items(user(b), "artist", str(b, "type"), ""));
        routes.put("addToFavourites", b -> items(user(b), "album", str(b, "type"), str(b, "type_id")));
        routes.put("loadArtist", this::loadArtist);
        routes.put("selectArtists", this::selectArtists);
        routes.put("unfollowArtist", b -> {
            member(b).artists.remove(str(b, "artist_id"));
            return status(200, "Unfollowed");
        });
        routes.put("getNotifications", b -> seed.get("notifications"));
        routes.put("updateNotification", b -> {
            member(b).notificationEnabled = b.get("is_notification_enabled").getAsBoolean();
            return status(200, "Notification setting saved");
        });
        routes.put("search", this::search);
        routes.put("getSongInfo", b -> {
            JsonObject song = songs.get(num(b, "track_id"));
            return song != null && song.has("_credits") ? song.get("_credits") : new JsonArray();
        });
        routes.put("getResources", this::getResources);
        routes.put("addFavourite", this::addToList);
        routes.put("addToLibrary", this::addToList);
        routes.put("removeFromList", b -> {
            User u = member(b);
            List<Integer> list = "library".equals(str(b, "type")) ? u.library : u.favourites;
            return list.remove(Integer.valueOf(num(b, "type_id"))) ? status(200, "Removed") : status(404, "Not in the list");
        });
        routes.put("addToPlaylist", this::addToPlaylist);
        routes.put("createPlaylist", this::createPlaylist);
        routes.put("updatePlaylist", b -> {
            playlist(member(b), num(b, "playlist_id")).playlistName = str(b, "playlist_name");
            return status(200, "Playlist renamed");
        });
        routes.put("deletePlaylist", b -> {
            User u = member(b);
            u.playlists.remove(playlist(u, num(b, "playlist_id")));
            return status(200, "Playlist deleted");
        });
        routes.put("rateSong", this::rateSong);
        routes.put("addRecentlyPlayed", this::addRecentlyPlayed);
        routes.put("addTrackView", b -> {
            counts.computeIfAbsent(num(b, "track_id"), k -> new int[4])[3]++;
            return status(200, "Counted");
        });
        routes.put("report", this::report);
        routes.put("updateProfilePicture", this::updateProfilePicture);
        routes.put("fetchPlans", this::fetchPlans);
        routes.put("placeOrder", this::placeOrder);
        routes.put("purchaseProduct", b -> {
            String token = member(b).purchases.get(str(b, "product_id"));
            return token == null ? status(404, "No purchase of this product") : status(200, token);
        });
        routes.put("submitPurchase", this::submitPurchase);
        routes.put("verifyPayment", this::verifyPayment);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    // Razorpay's side of an order placed through placeOrder; false when no such order is open
    public synchronized boolean markOrderPaid(String orderId) {
        return orders.containsKey(orderId) && paidOrders.add(orderId);
    }

    // The store's side of a purchase; submitPurchase then accepts the token and purchaseProduct answers it
    public synchronized void markPurchasePaid(int userId, String productId, String purchaseToken) {
        users.get(userId).purchases.put(productId, purchaseToken);
    }

    // type as rateSong's: 0 played, 1 chord sheet, 2 minus-one; 3 video views from addTrackView
    public synchronized int count(int trackId, int type) {
        return counts.getOrDefault(trackId, new int[4])[type];
    }

    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    // the push token the user's last login sent
    public synchronized String token(int userId) {
        return users.get(userId).token;
    }

    // the app version the server holds as current; a newer one answers baseVersion with "update"
    public synchronized void setVersion(String version) {
        seed.getAsJsonObject("config").addProperty("version", version);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            if ("GET".equals(ex.getRequestMethod())) file(ex, path);
            else api(ex, path);
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Function<JsonObject, JsonElement> route = routes.get(path);
        if (route == null) {
            send(ex, 404, "text/plain", ("No route " + path).getBytes(UTF_8));
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject in = type.startsWith("multipart/") ? multipart(body, type) : JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject();
        JsonElement out;
        synchronized (this) {
            try {
                out = route.apply(in);
            } catch (Fail f) {
                out = status(f.code, f.getMessage());
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(clean(out)).replace("{base}", baseUrl()).getBytes(UTF_8));
    }

    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        JsonObject pages = seed.getAsJsonObject("pages");
        if (path.startsWith("media/")) send(ex, 200, "audio/wav", wav(media.getOrDefault(path, 30000) / 1000));
        else if (path.startsWith("images/")) send(ex, 200, "image/png", png(name.hashCode() & 0xffffff));
        else if (path.startsWith("pages/") && pages.has(name)) send(ex, 200, URLConnection.guessContentTypeFromName(name) + "; charset=utf-8", str(pages, name).replace("{base}", baseUrl()).getBytes(UTF_8));
        else if (path.isEmpty()) send(ex, 200, "text/plain", "OK".getBytes(UTF_8));
        else if (pictures.containsKey(path)) send(ex, 200, Objects.toString(URLConnection.guessContentTypeFromName(name), "application/octet-stream"), pictures.get(path));
        else send(ex, 404, "text/plain", "Not found".getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        ex.getResponseBody().write(data);
    }

    // The file part becomes file_name and file_data (base64); the user_id part is JSON, {"user_id": id} or a bare id
    private static JsonObject multipart(byte[] body, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        JsonObject in = new JsonObject();
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            byte[] data = part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                in.addProperty("file_name", file.group(1));
                in.addProperty("file_data", Base64.getEncoder().encodeToString(data));
            } else if (head.contains("name=\"user_id\"")) {
                JsonElement id = JsonParser.parseString(new String(data, UTF_8));
                in.add("user_id", id.isJsonObject() ? id.getAsJsonObject().get("user_id") : id);
            }
        }
        return in;
    }

    // 8 kHz 8-bit mono tone
    private static byte[] wav(int seconds) {
        int n = 8000 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(ISO_8859_1)).putInt(36 + n).put("WAVEfmt ".getBytes(ISO_8859_1)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes(ISO_8859_1)).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 32 * Math.sin(i * 2 * Math.PI * 440 / 8000)));
        return b.array();
    }

    private static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private void media(JsonObject o, String url, String millis) {
        if (o.has(url)) media.put(str(o, url).replace("{base}", ""), o.get(millis).getAsInt());
    }

    private static void eachPlan(JsonObject tree, BiConsumer<String, JsonObject> action) {
        tree.entrySet().forEach(group -> group.getValue().getAsJsonObject().getAsJsonArray("plans").forEach(
                plans -> plans.getAsJsonObject().getAsJsonArray("data").forEach(plan -> action.accept(group.getKey(), plan.getAsJsonObject()))));
    }

    private static JsonElement clean(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(clean(x)));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        e.getAsJsonObject().entrySet().stream().filter(x -> !x.getKey().startsWith("_")).forEach(x -> o.add(x.getKey(), clean(x.getValue())));
        return o;
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        seed.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        String s = str(o, key).trim();
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    private static JsonObject status(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", code);
        o.addProperty("message", message);
        return o;
    }

    private User find(Predicate<User> test) {
        return users.values().stream().filter(test).findFirst().orElse(null);
    }

    // Reads are answered for unknown users too, as for a new user
    private User user(JsonObject b) {
        return users.getOrDefault(num(b, "user_id"), new User());
    }

    private User member(JsonObject b) {
        User u = users.get(num(b, "user_id"));
        if (u == null) throw new Fail(401, "Please log in again");
        return u;
    }

    private User account(JsonObject b) {
        User u = find(x -> x.mobile.equals(str(b, "mobile")));
        if (u == null || !u.password.equals(str(b, "password"))) throw new Fail(401, "Wrong mobile number or password");
        return u;
    }

    private Playlist playlist(User u, int id) {
        return u.playlists.stream().filter(p -> p.playlistId == id).findFirst().orElseThrow(() -> new Fail(404, "Playlist not found"));
    }

    private boolean active(User u) {
        return u.planId != null && u.planUntil != null && !LocalDate.parse(u.planUntil).isBefore(LocalDate.now());
    }

    private JsonObject plan(User u) {
        return plans.get(active(u) ? u.planId : freePlanId);
    }

    private static JsonArray price(JsonObject plan, String countryCode) {
        JsonObject prices = plan.getAsJsonObject("_prices");
        return prices.getAsJsonArray(prices.has(countryCode) ? countryCode : "*");
    }

    private JsonObject song(int id) {
        JsonObject s = songs.get(id).deepCopy();
        s.add("artist_data", artists.get(str(s, "_artist")));
        // a single's album_data has album_id 0
        JsonObject single = new JsonObject();
        single.addProperty("album_id", 0);
        s.add("album_data", s.has("_album") ? albums.get(s.get("_album").getAsInt()) : single);
        return s;
    }

    private JsonArray songs(List<Integer> ids) {
        JsonArray out = new JsonArray();
        ids.forEach(id -> out.add(song(id)));
        return out;
    }

    private JsonObject artist(User u, String id) {
        JsonObject a = artists.get(id).deepCopy();
        a.addProperty("selected", u.artists.contains(id));
        return a;
    }

    private int plays(Integer trackId) {
        return count(trackId, 0);
    }

    // Plays of the songs whose key (_album, _artist) is value
    private int plays(String key, String value) {
        return songs.keySet().stream().filter(id -> str(songs.get(id), key).equals(value)).mapToInt(this::plays).sum();
    }

    private List<Integer> byPlays(Stream<Integer> ids) {
        return ids.sorted(Comparator.comparingInt(id -> -plays(id))).collect(Collectors.toList());
    }

    private List<Integer> songIds(User u, String type, String typeId) {
        Stream<Integer> all = songs.keySet().stream();
        switch (type) {
            case "recommended": {
                Set<String> genresLiked = u.favourites.stream().map(id -> str(songs.get(id), "_genre")).collect(Collectors.toSet());
                List<Integer> liked = byPlays(all.filter(id -> u.artists.contains(str(songs.get(id), "_artist")) || genresLiked.contains(str(songs.get(id), "_genre"))));
                return liked.isEmpty() ? byPlays(songs.keySet().stream()) : liked;
            }
            case "Recently Uploaded":
                return all.sorted(Comparator.comparing((Integer id) -> str(songs.get(id), "_uploaded")).reversed()).collect(Collectors.toList());
            case "Songs":
                return u.library;
            case "Singles":
                return u.library.stream().filter(id -> !songs.get(id).has("_album")).collect(Collectors.toList());
            case "album":
            case "artist":
            case "genre":
                return byPlays(all.filter(id -> str(songs.get(id), "_" + type).equals(typeId)));
            default:
                return type.startsWith("Artist ") ? songIds(u, "artist", typeId) : byPlays(all);
        }
    }

    // kind is the ContentData type; type and typeId pick which of them, as getSongs, getArtists and addToFavourites send them
    private JsonArray items(User u, String kind, String type, String typeId) {
        JsonArray out = new JsonArray();
        switch (kind) {
            case "song":
                return songs(songIds(u, type, typeId));
            case "album": {
                Stream<Integer> ids = "library".equals(type)
                        ? u.library.stream().filter(id -> songs.get(id).has("_album")).map(id -> songs.get(id).get("_album").getAsInt()).distinct()
                        : albums.keySet().stream().filter(id -> !"artist".equals(type) || str(albums.get(id), "_artist").equals(typeId));
                ids.sorted(Comparator.comparingInt(id -> -plays("_album", String.valueOf(id)))).forEach(id -> out.add(albums.get(id)));
                return out;
            }
            case "artist":
                ("library".equals(type) ? u.artists.stream() : artists.keySet().stream())
                        .sorted(Comparator.comparingInt(id -> -plays("_artist", id))).forEach(id -> out.add(artist(u, id)));
                return out;
            default:
                genres.values().forEach(g -> {
                    JsonObject genre = g.deepCopy();
                    JsonArray list = items(u, "song", "genre", str(g, "genre_id"));
                    genre.addProperty("genre_count", list.size());
                    genre.add("detail", list);
                    out.add(genre);
                });
                return out;
        }
    }

    private static JsonObject section(String title, String type, JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("type", type);
        o.add(type + "_data", items);
        return o;
    }

    private JsonArray sections(User u, String... titlesAndTypes) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < titlesAndTypes.length; i += 2) out.add(section(titlesAndTypes[i], titlesAndTypes[i + 1], items(u, titlesAndTypes[i + 1], titlesAndTypes[i], "")));
        return out;
    }

    private JsonObject subscriptionInfo(User u) {
        JsonObject plan = plan(u), info = plan.getAsJsonObject("_features").deepCopy();
        boolean renews = "subscription".equals(planGroups.get(plan.get("id").getAsInt()));
        String until = active(u) ? u.planUntil : "";
        info.add("plan_name", plan.get("plan_name"));
        info.addProperty("renewal_date", until);
        info.addProperty("renewal_info", until.isEmpty() ? "" : (renews ? "Renews on " : "Valid till ") + until);
        info.addProperty("alert_info", until.isEmpty() ? "" : "Your plan ends on " + until);
        info.addProperty("cancel_info", renews ? "Cancel any time from the store's subscriptions page" : "");
        info.add("plan_benefits", plan.get("plan_benefits"));
        return info;
    }

    private JsonObject userData(User u, String message) {
        JsonObject d = status(200, message);
        d.addProperty("user_id", u.userId);
        d.addProperty("name", u.name);
        d.addProperty("email", u.email);
        d.addProperty("country_code", u.countryCode);
        d.addProperty("mobile", u.mobile);
        d.addProperty("profile", u.profile);
        JsonArray playlists = new JsonArray();
        for (Playlist p : u.playlists) {
            JsonObject o = new JsonObject();
            o.addProperty("playlist_id", p.playlistId);
            o.addProperty("playlist_name", p.playlistName);
            o.addProperty("playlist_image", p.songs.isEmpty() ? null : str(songs.get(p.songs.get(0)), "track_image"));
            o.addProperty("song_count", p.songs.size());
            o.add("playlist_songs", songs(p.songs));
            playlists.add(o);
        }
        d.add("playlist_data", playlists);
        d.add("favourites", songs(u.favourites));
        d.add("recently_played", songs(u.recentlyPlayed));
        d.add("recently_added", songs(u.library));
        d.add("artist", items(u, "artist", "library", ""));
        d.addProperty("is_notification_enabled", u.notificationEnabled);
        d.addProperty("show_subscription", !active(u));
        d.add("subscription_info", subscriptionInfo(u));
        return d;
    }

    private JsonObject baseVersion(JsonObject b) {
        JsonObject c = seed.getAsJsonObject("config").deepCopy();
        c.addProperty("url", baseUrl());
        c.addProperty("action", num(b, "version_code") < c.get("version").getAsInt() ? "update" : "continue");
        return c;
    }

    private JsonObject loginUser(JsonObject b) {
        User u = account(b);
        String device = str(b, "device_id");
        if (u.deviceId != null && !u.deviceId.equals(device)) throw new Fail(220, "You are logged in on another device. Log out there and continue here?");
        u.deviceId = device;
        u.token = str(b, "token");
        return userData(u, "Welcome back, " + u.name);
    }

    // standard_logout false is the forced one, from another device: it ends whichever device is logged in
    private JsonObject logoutUser(JsonObject b) {
        User u = account(b);
        boolean standard = Boolean.parseBoolean(str(b, "standard_logout"));
        if (!standard || str(b, "device_id").equals(u.deviceId)) u.deviceId = null;
        return status(200, standard ? "Logged out" : "Logged out of the other device");
    }

    private JsonObject checkUserExists(JsonObject b) {
        String mobile = str(b, "mobile"), email = str(b, "email");
        return find(u -> u.mobile.equals(mobile) || u.email.equalsIgnoreCase(email)) != null
                ? status(409, "An account with this mobile number or e-mail already exists") : status(200, "Available");
    }

    private JsonObject requestOtp(JsonObject b) {
        String mobile = str(b, "mobile"), email = str(b, "email"), key = mobile.isEmpty() ? email : mobile;
        if ("forgotpassword".equals(str(b, "otp_for")) && find(u -> u.mobile.equals(mobile) || !email.isEmpty() && u.email.equalsIgnoreCase(email)) == null)
            throw new Fail(404, "No account with this mobile number or e-mail");
        if (key.isEmpty()) throw new Fail(400, "Enter your mobile number");
        String otp = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        otps.put(key, otp);
        System.out.println("OTP for " + key + ": " + otp);
        return status(200, "OTP sent to " + key);
    }

    private void checkOtp(JsonObject b) {
        String otp = otps.get(str(b, "mobile"));
        if (otp == null || !otp.equals(str(b, "otp"))) throw new Fail(400, "Wrong OTP");
        otps.remove(str(b, "mobile"));
    }

    private JsonObject signUp(JsonObject b) {
        JsonObject taken = checkUserExists(b);
        if (taken.get("status_code").getAsInt() != 200) return taken;
        checkOtp(b);
        User u = GSON.fromJson(b, User.class);
        u.userId = nextId++;
        u.profile = "{base}images/user-" + u.userId + ".png";
        users.put(u.userId, u);
        return userData(u, "Welcome, " + u.name);
    }

    private JsonObject getRecentlyUploaded(JsonObject b) {
        User u = user(b);
        JsonArray banners = new JsonArray();
        for (JsonObject banner : list("banners")) {
            JsonObject copy = banner.deepCopy();
            String type = str(banner, "type"), id = str(banner, "_id");
            if (type.equals("song")) copy.add("song_data", song(Integer.parseInt(id)));
            else if (type.equals("album")) copy.add("album_data", albums.get(Integer.parseInt(id)));
            else if (type.equals("artist")) copy.add("artist_data", artist(u, id));
            banners.add(copy);
        }
        JsonObject home = new JsonObject();
        home.add("banner", banners);
        home.add("data", sections(u, "Recently Uploaded", "song", "Albums", "album", "Artists", "artist"));
        return home;
    }

    private JsonArray loadArtist(JsonObject b) {
        User u = user(b);
        String id = str(b, "artist_id");
        JsonArray out = new JsonArray();
        out.add(section("Top Songs", "song", items(u, "song", "artist", id)));
        out.add(section("Albums", "album", items(u, "album", "artist", id)));
        return out;
    }

    // artist_id lists the ids as "1, 2"
    private JsonObject selectArtists(JsonObject b) {
        User u = member(b);
        List<String> ids = Arrays.stream(str(b, "artist_id").split(",")).map(String::trim).filter(artists::containsKey).collect(Collectors.toList());
        if (ids.isEmpty()) throw new Fail(404, "Choose an artist");
        ids.stream().filter(id -> !u.artists.contains(id)).forEach(u.artists::add);
        return status(200, "Following");
    }

    // type "Song", or one naming minus-one tracks or chord sheets, which only songs having them match
    private JsonArray search(JsonObject b) {
        String key = str(b, "search_key").toLowerCase(Locale.ROOT), type = str(b, "type").toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (int id : byPlays(songs.keySet().stream())) {
            JsonObject s = song(id);
            String text = String.join(" ", str(s, "track_name"), str(s.getAsJsonObject("artist_data"), "artist_name"), str(s.getAsJsonObject("album_data"), "album_name"));
            boolean kind = type.contains("minus") ? s.has("minus_one_track") : !type.contains("chord") || s.has("chord_sheet");
            if (kind && text.toLowerCase(Locale.ROOT).contains(key)) out.add(s);
        }
        return out;
    }

    // A seeded locked video opens for a plan with video
    private JsonArray getResources(JsonObject b) {
        boolean video = plan(user(b)).getAsJsonObject("_features").get("video").getAsBoolean();
        String type = str(b, "type");
        JsonArray out = new JsonArray();
        for (JsonObject resource : list("resources")) {
            if (!type.isEmpty() && !type.equalsIgnoreCase(str(resource, "_type"))) continue;
            JsonObject copy = resource.deepCopy();
            JsonArray videos = copy.getAsJsonArray("video_data");
            videos.forEach(v -> v.getAsJsonObject().addProperty("is_locked", !video && v.getAsJsonObject().get("is_locked").getAsBoolean()));
            copy.addProperty("count", videos.size());
            out.add(copy);
        }
        return out;
    }

    // The songs that an add of type_id brings: an album's, or one song's
    private List<Integer> tracks(String kind, int id) {
        List<Integer> ids = "album".equals(kind)
                ? songs.keySet().stream().filter(s -> str(songs.get(s), "_album").equals(String.valueOf(id))).collect(Collectors.toList())
                : songs.containsKey(id) ? List.of(id) : List.of();
        if (ids.isEmpty()) throw new Fail(404, "Nothing to add");
        return ids;
    }

    private JsonObject added(List<Integer> ids, String message) {
        JsonObject o = status(200, message);
        o.add("data", songs(ids));
        return o;
    }

    // type "favourites" takes a song id, "library" an album id
    private JsonObject addToList(JsonObject b) {
        User u = member(b);
        boolean library = "library".equals(str(b, "type"));
        List<Integer> ids = tracks(library ? "album" : "song", num(b, "type_id")), list = library ? u.library : u.favourites;
        ids.stream().filter(id -> !list.contains(id)).forEach(id -> list.add(0, id));
        return added(ids, library ? "Added to your library" : "Added to favourites");
    }

    private JsonObject addToPlaylist(JsonObject b) {
        User u = member(b);
        Playlist p = playlist(u, num(b, "playlist_id"));
        List<Integer> ids = tracks(str(b, "type"), num(b, "type_id"));
        ids.stream().filter(id -> !p.songs.contains(id)).forEach(p.songs::add);
        return added(ids, "Added to " + p.playlistName);
    }

    private JsonObject createPlaylist(JsonObject b) {
        User u = member(b);
        Playlist p = new Playlist();
        p.playlistName = str(b, "playlist_name").trim();
        if (p.playlistName.isEmpty()) throw new Fail(400, "Enter a playlist name");
        p.songs.addAll(tracks(str(b, "type"), num(b, "type_id")));
        p.playlistId = nextId++;
        u.playlists.add(p);
        JsonObject o = added(p.songs, "Playlist " + p.playlistName + " created");
        o.addProperty("playlist_id", p.playlistId);
        o.addProperty("playlist_image", str(songs.get(p.songs.get(0)), "track_image"));
        return o;
    }

    private JsonObject rateSong(JsonObject b) {
        int track = num(b, "track_id"), type = num(b, "type");
        if (!songs.containsKey(track) || type < 0 || type > 2) throw new Fail(400, "Unknown song or type");
        counts.computeIfAbsent(track, k -> new int[4])[type]++;
        return status(200, "Counted");
    }

    private JsonObject addRecentlyPlayed(JsonObject b) {
        User u = member(b);
        Integer id = num(b, "track_id");
        if (!songs.containsKey(id)) throw new Fail(404, "Unknown song");
        u.recentlyPlayed.remove(id);
        u.recentlyPlayed.add(0, id);
        if (u.recentlyPlayed.size() > 20) u.recentlyPlayed.remove(20);
        return status(200, "Added to recently played");
    }

    // complaint must be one of the reasons baseVersion lists
    private JsonObject report(JsonObject b) {
        member(b);
        if (!seed.getAsJsonObject("config").getAsJsonArray("report").contains(b.get("complaint"))) throw new Fail(400, "Choose a problem");
        reports.add(b);
        return status(200, "Thanks, we will look into it");
    }

    private JsonObject updateProfilePicture(JsonObject b) {
        User u = member(b);
        if (!b.has("file_data")) throw new Fail(400, "No picture received");
        String name = str(b, "file_name"), path = "pictures/" + u.userId + "-" + nextId++ + (name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.')));
        pictures.put(path, Base64.getDecoder().decode(str(b, "file_data")));
        u.profile = "{base}" + path;
        return status(200, u.profile);
    }

    // Prices for the country_code (a dial code such as "+91"); "*" prices the rest
    private JsonObject fetchPlans(JsonObject b) {
        User u = user(b);
        String countryCode = b.has("country_code") ? str(b, "country_code") : u.countryCode;
        JsonObject out = seed.getAsJsonObject("plans").deepCopy();
        eachPlan(out, (group, plan) -> {
            JsonArray price = price(plan, countryCode);
            plan.add("amount", price.get(0));
            plan.add("currency", price.get(1));
            plan.addProperty("is_subscribed", active(u) && u.planId == plan.get("id").getAsInt());
        });
        return out;
    }

    // A one-time plan gets a Razorpay order id; a subscription goes to the store. A user with a plan is asked first unless force_id.
    private JsonObject placeOrder(JsonObject b) {
        User u = member(b);
        int planId = num(b, "plan_id");
        JsonObject plan = plans.get(planId);
        if (plan == null) throw new Fail(404, "Unknown plan");
        boolean subscription = "subscription".equals(planGroups.get(planId));
        // a Play plan's amount is the price the store showed, which the store charges
        if (!subscription && !price(plan, u.countryCode).get(0).getAsString().equals(str(b, "amount"))) throw new Fail(400, "The amount does not match the plan");
        JsonObject o = status(200, "");
        o.addProperty("is_subscription", subscription);
        if (active(u) && !Boolean.parseBoolean(str(b, "force_id"))) {
            o.addProperty("message", "You have " + str(plan(u), "plan_name") + " till " + u.planUntil + ". Change it?");
            o.addProperty("process_continue", true);
        } else if (!subscription) {
            String orderId = "order_" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            orders.put(orderId, new int[]{u.userId, planId});
            o.addProperty("order_id", orderId);
        }
        return o;
    }

    private JsonObject subscribe(User u, int planId, String message) {
        u.planId = planId;
        u.planUntil = LocalDate.now().plusDays(plans.get(planId).get("_days").getAsInt()).toString();
        JsonObject o = status(200, message);
        o.add("subscription_info", subscriptionInfo(u));
        return o;
    }

    private JsonObject verifyPayment(JsonObject b) {
        User u = member(b);
        String orderId = str(b, "order_id");
        int[] order = orders.get(orderId);
        if (order == null || order[0] != u.userId) throw new Fail(404, "Unknown order");
        if (!paidOrders.contains(orderId)) throw new Fail(402, "Payment not received");
        orders.remove(orderId);
        return subscribe(u, order[1], "Payment received");
    }

    // purchase_json is the store's purchase; its purchaseToken must be one markPurchasePaid gave for the product
    private JsonObject submitPurchase(JsonObject b) {
        User u = member(b);
        JsonElement json = JsonParser.parseString(str(b, "purchase_json"));
        JsonObject purchase = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        String sku = str(b, "purchase_sku").isEmpty() ? str(purchase, "productId") : str(b, "purchase_sku");
        JsonObject plan = plans.values().stream().filter(p -> str(p, "product_id").equals(sku)).findFirst().orElseThrow(() -> new Fail(404, "Unknown product"));
        String token = str(purchase, "purchaseToken");
        if (token.isEmpty() || !token.equals(u.purchases.get(sku))) throw new Fail(402, "The store has not confirmed this purchase");
        return subscribe(u, plan.get("id").getAsInt(), "Purchase confirmed");
    }
}
