// Stands in for the app's backend (auth "employee/" + PDA API "costis-pda/") on 127.0.0.1 for tests and local runs; not part of the app.
package kr.co.tc.costis.stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;
import static java.nio.charset.StandardCharsets.UTF_8;

/** 회사 코드별 표(seed.json)를 메모리에 두고, 요청마다 그 표에서 답을 계산한다. */
public final class BackendStub {
  static final String AUTH = "/employee/", PDA = "/costis-pda/";
  static final int PAGE = 5;
  static final ZoneId SEOUL = ZoneId.of("Asia/Seoul");
  static final Gson GSON = new Gson();

  private final Map<String, Map<String, List<JsonObject>>> db = new LinkedHashMap<>();
  private final Map<String, String[]> access = new HashMap<>(), refresh = new HashMap<>(); // 토큰 -> {회사, userid}
  private final Map<String, Function<Req, Object>> routes = new HashMap<>();
  private final HttpServer server;
  private int seq;

  static final class Fail extends RuntimeException {
    final int code;
    Fail(int code, String message) { super(message); this.code = code; }
  }

  final class Req {
    Map<String, String> q;
    JsonObject b;
    String co, uid;
    String q(String k) { return Optional.ofNullable(q.get(k)).orElseThrow(() -> new Fail(400, k + " 값이 없습니다.")); }
    String b(String k) { return s(b.get(k)); }
    List<JsonObject> t(String table) { return rows(co, table); }
  }

  /** seed.json(클래스 패스)을 읽고 127.0.0.1:port 에서 시작한다 (0 = 빈 포트). */
  public static BackendStub start(int port) throws IOException {
    try (InputStream in = BackendStub.class.getResourceAsStream("/seed.json")) {
      return new BackendStub(JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject(), port);
    }
  }

  public static void main(String[] args) throws IOException {
    BackendStub s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println("-Dcostis.auth.url=" + s.authUrl() + " -Dcostis.pda.url=" + s.pdaUrl());
  }

  private BackendStub(JsonObject seed, int port) throws IOException {
    prepare(seed);
    for (var c : seed.entrySet()) {
      if (!c.getValue().isJsonObject()) continue; // "_comment"
      Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
      for (var t : c.getValue().getAsJsonObject().entrySet()) tables.put(t.getKey(), list(t.getValue().getAsJsonArray()));
      db.put(c.getKey(), tables);
    }
    routes();
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public int port() { return server.getAddress().getPort(); }
  public String authUrl() { return "http://127.0.0.1:" + port() + AUTH; }
  public String pdaUrl() { return "http://127.0.0.1:" + port() + PDA; }
  public void stop() { server.stop(0); }

  /** 테스트용: 한 회사의 표 (예: table("shilla", "checks")); 레코드는 저장소의 것 그대로다. */
  public synchronized List<JsonObject> table(String company, String name) { return new ArrayList<>(rows(company, name)); }

  /** 테스트용: 한 사용자의 토큰을 모두 폐기한다 (이후 그 토큰의 요청은 401). */
  public synchronized void revokeTokens(String userid) {
    access.values().removeIf(u -> u[1].equals(userid));
    refresh.values().removeIf(u -> u[1].equals(userid));
  }

  private List<JsonObject> rows(String co, String table) {
    Map<String, List<JsonObject>> c = db.get(co);
    return c == null ? new ArrayList<>() : c.computeIfAbsent(table, k -> new ArrayList<>());
  }

  private void on(String route, Function<Req, Object> h) { routes.put(route, h); }

  /** 표에서 필드 = 쿼리 값 (field, param 쌍; "=값" 은 그 값) 인 레코드들. */
  private Function<Req, Object> by(String table, String... fieldParam) {
    return r -> {
      String[] fv = fieldParam.clone();
      for (int i = 1; i < fv.length; i += 2) fv[i] = fv[i].startsWith("=") ? fv[i].substring(1) : r.q(fv[i]);
      return find(r.t(table), fv);
    };
  }

  private void routes() {
    on("POST @login", r -> {
      String c = r.q.get("company"); // 보내 오면 그 회사 사용자만
      for (String co : db.keySet())
        for (JsonObject u : rows(co, "users"))
          if ((c == null || c.equals(co)) && u.get("username").getAsString().equals(r.q("username")) && u.get("password").getAsString().equals(r.q("password")))
            return tokens(co, s(u.get("userid")));
      throw new Fail(401, "아이디 또는 비밀번호가 올바르지 않습니다.");
    });
    on("POST @refresh", r -> {
      String[] u = Optional.ofNullable(refresh.remove(r.q("refreshToken"))).orElseThrow(() -> new Fail(401, "다시 로그인해 주세요."));
      access.values().removeIf(v -> v == u);
      return tokens(u[0], u[1]);
    });
    on("GET workplaces", r -> rows(r.q("company"), "workplaces"));

    on("GET barcode", r -> stocks(r, r.q("barcode")));
    on("POST barcode", r -> {
      r.t("labels").add(put(stock(r, r.b.getAsJsonObject("stock")).deepCopy(), "gate", need(r.b("gate"), "게이트를 선택하세요."), "plac_busc", r.b.get("plac_busc"), "issued_by", r.uid));
      return ok();
    });

    on("GET car/gate", r -> r.q("gate").equals("Z") ? r.t("gateCars") : find(r.t("gateCars"), "gate", r.q("gate")));
    on("GET car/gate/size", by("gateSizes", "plac_busc", "workplace", "car_no", "car_no", "gate", "goal_gp"));
    on("PUT car/gate", r -> {
      String to = need(r.b("gate"), "게이트를 선택하세요."), from = r.b("before_gate");
      JsonObject c = one(r.t("gateCars"), "차량을 찾을 수 없습니다.", kv(r.b, "car_no", "plac_busc"));
      if (!s(c.get("gate")).equals(from)) throw new Fail(409, "차량의 게이트가 이미 바뀌었습니다.");
      put(c, "gate", to, "move_flag", "Y");
      for (JsonObject z : find(r.t("gateSizes"), "car_no", r.b("car_no"), "gate", from)) z.addProperty("gate", to);
      return ok();
    });

    on("GET inbound/coil", r -> one(r.t("coils"), "소재 정보를 찾을 수 없습니다.", "barcode", bc(r.q("barcode"))));
    on("POST inbound/coil", r -> {
      String gate = need(r.b("gate"), "게이트를 선택하세요.");
      List<JsonObject> in = list(r.b.getAsJsonArray("stocks"));
      if (in.isEmpty()) throw new Fail(400, "등록 가능한 소재가 없습니다.");
      for (JsonObject c : in) {
        one(r.t("coils"), "소재 정보를 찾을 수 없습니다: " + s(c.get("barcode")), "barcode", bc(s(c.get("barcode"))));
        put(c, "gate", gate, "plac_busc", r.b.get("plac_busc"));
      }
      r.t("inbound").addAll(in);
      return ok();
    });
    on("GET inbound/stock", r -> stocks(r, r.q("barcode")));
    on("GET inbound/stock/image", r -> keyed(r, r.q("fIdItem"), false).get("images"));
    on("PUT inbound/stock/image", r -> {
      keyed(r, r.q("fIdItem"), true).getAsJsonArray("images").add(obj("idx", need(r.b("fImageId"), "파일 ID가 없습니다.")));
      return ok();
    });

    on("GET inventory/stock", r -> stocks(r, r.q("id")));
    on("POST inventory/stock/move", r -> {
      keyed(r, s(r.b.getAsJsonObject("key").get("fIdItem")), true).addProperty("site", need(r.q("gate"), "위치를 스캔하세요."));
      return ok();
    });
    on("POST inventory/stock/check", r -> {
      JsonObject c = stock(r, r.b).deepCopy();
      String id = s(c.getAsJsonObject("key").get("fIdItem")), day = LocalDate.now().toString();
      if (!find(r.t("checks"), "stock", id, "day", day).isEmpty()) throw new Fail(409, "이미 조사된 재고입니다.");
      r.t("checks").add(put(c, "stock", id, "day", day, "plac_busc", r.q("workplace"), "checked_by", r.uid));
      return ok();
    });
    // isWaiting 은 결과를 바꾸지 않는다; carIdx = 그 제품이 실린 출하 제품의 idx ("0" = 없음)
    on("GET inventory/product", r -> stocks(r, r.q("barcode")).stream().map(o -> put(o.deepCopy(), "carIdx",
        find(r.t("orderProducts"), kv(o, "prod_year", "prod_no", "prod_seq")).stream().map(x -> s(x.get("idx"))).findFirst().orElse("0"))).collect(Collectors.toList()));

    on("GET inventory/transfer", r -> tran(r, r.q("id")).get("items"));
    on("GET inventory/transfer/items", r -> find(list(tran(r, r.q("tranCode")).getAsJsonArray("items")), "barcode", bc(r.q("barcode")))); // stockType: 보지 않는다
    on("GET inventory/transfer/status", r -> {
      JsonObject t = tran(r, r.q("tranCode"));
      List<JsonObject> items = list(t.getAsJsonArray("items"));
      return List.of(obj("all_cnt", items.size(), "trust_cnt", find(items, "confirm_chk", "Y").size(), "distrust_cnt", t.getAsJsonArray("scrap").size()));
    });
    on("GET inventory/transfer/scrap", r -> tran(r, r.q("tranCode")).get("scrap"));
    on("POST inventory/transfer", r -> {
      JsonObject t = tran(r, r.b("tranCode"));
      String gate = need(r.b("gate"), "게이트를 선택하세요.");
      for (JsonElement e : r.b.getAsJsonArray("stocks")) {
        List<JsonObject> hit = find(list(t.getAsJsonArray("items")), "barcode", bc(e.getAsString()));
        if (hit.isEmpty() && find(list(t.getAsJsonArray("scrap")), "scrap_prod", e.getAsString()).isEmpty()) t.getAsJsonArray("scrap").add(obj("scrap_prod", e.getAsString()));
        for (JsonObject i : hit) put(i, "confirm_chk", "Y", "new_site", gate);
      }
      put(t, "gate", gate, "plac_busc", r.b.get("workplace"));
      return ok();
    });

    on("GET shipping/car", r -> {
      String no = need(r.q("carNumber"), "차량 번호를 입력하세요.");
      return r.t("carStatus").stream().filter(o -> s(o.get("carNo")).endsWith(no)).collect(Collectors.toList());
    });
    on("GET shipping/orders", by("orders", "car_no", "carNumber"));
    on("GET shipping/products", r -> find(r.t("orders"), "ship_ordn", r.q("shipmentOrder"), "car_no", r.q("carNumber"), "cycle_no", r.q("carCycle")).isEmpty()
        ? List.of() : find(r.t("orderProducts"), "ship_ordn", r.q("shipmentOrder")));
    on("POST shipping/confirm", r -> {
      one(r.t("orders"), "출하 지시를 찾을 수 없습니다.", kv(r.b, "ship_ordn", "car_no", "cycle_no"));
      List<JsonObject> items = find(r.t("orderProducts"), "ship_ordn", r.b("ship_ordn")), hit = new ArrayList<>();
      for (JsonElement e : r.b.getAsJsonArray("stocks")) {
        String b = bc(e.getAsString());
        hit.add(items.stream().filter(o -> s(o.get("barcode")).equals(b) || s(o.get("prod")).equals(b)).findFirst()
            .orElseThrow(() -> new Fail(400, "출하 지시에 없는 제품입니다: " + b)));
      }
      for (JsonObject p : hit) put(p, "confirm_chk", "Y", "confirm_user", r.uid, "confirm_date", System.currentTimeMillis());
      return ok();
    });

    // gate "all"/"전체" = 모두; dateGubn 1 = 지시일자(ordd), 2 = 출하예정(arrv_pred), 그 밖 = 둘 중 하나; scheduleGubn 1 = 배정, 2 = 미배정
    on("GET ship/schedule", r -> {
      String g = r.q("gate"), d = r.q("date"), dg = r.q("dateGubn"), sg = r.q("scheduleGubn");
      return find(r.t("schedules"), "plac_busc", r.q("workplace")).stream().filter(o -> {
        boolean ord = s(o.get("ordd")).equals(d), arrv = day(o.get("arrv_pred")).equals(d), car = !s(o.get("full_car_no")).isEmpty();
        return (List.of("all", "전체", "").contains(g) || s(o.get("gate")).equals(g))
            && (dg.equals("1") ? ord : dg.equals("2") ? arrv : ord || arrv)
            && (sg.equals("1") ? car : !sg.equals("2") || !car);
      }).collect(Collectors.toList());
    });
    on("PUT ship/schedule/barcode", r -> {
      put(one(r.t("schedules"), "출하 예정 제품을 찾을 수 없습니다.", kv(r.b, "plac_busc", "ship_ordn", "prod_year", "prod_no", "prod_seq", "prod_seq2")), "confirm_chk", 1, "confirm_user", r.uid);
      return ok();
    });

    on("GET plan", by("plans", "line", "lineId", "plac_busc", "workplace", "plan_date", "planTime"));
    on("GET plan/size", by("planSizes", "plac_busc", "workplace", "manu_ordn", "manuOrdn", "plan_seq", "planSeq"));
    on("PUT plan/barcode", r -> {
      one(r.t("planSizes"), "생산지시서에 없는 소재입니다.", kv(r.b, "plac_busc", "manu_ordn", "plan_seq", "mtrl_year", "mtrl_no", "mtrl_seq")).addProperty("confirm_chk", "Y");
      return ok();
    });

    on("GET report/lines", by("lines", "plac_busc", "workplace"));
    on("GET report", by("reports", "manu_line", "manuLine", "plac_busc", "workplace", "manu_date", "date"));
    on("GET report/products", by("reportProducts", "manu_ordn", "manuOrdn", "mtrl_no", "mtrlNo", "mtrl_year", "mtrlYear", "mtrl_seq", "mtrlSeq", "cust_code", "custCode"));
    on("POST report/products", r -> {
      List<JsonObject> in = list(r.b.getAsJsonArray("products")), hit = new ArrayList<>();
      for (JsonObject p : in) hit.add(one(r.t("reportProducts"), "제품을 찾을 수 없습니다.", kv(p, "manu_ordn", "prod_year", "prod_no", "prod_seq")));
      for (int i = 0; i < in.size(); i++) for (int k = 1; k <= 3; k++) hit.get(i).add("image_file" + k, in.get(i).get("image_file" + k));
      return ok();
    });

    // 최근 것부터 PAGE 개; timestamp 를 주면 그보다 앞선 것들 (더 불러오기)
    on("GET equipment", r -> {
      String w = r.q.get("workplace"), ts = r.q.getOrDefault("timestamp", "");
      return r.t("equipment").stream()
          .filter(o -> (w == null || s(o.get("plac_busc")).equals(w)) && (ts.isBlank() || s(o.get("input_time")).compareTo(ts) < 0))
          .sorted(Comparator.comparing((JsonObject o) -> s(o.get("input_time"))).reversed())
          .limit(PAGE).collect(Collectors.toList());
    });
    on("GET equipment/parent", by("equipTypes", "lvl", "=1", "plac_busc", "workplace"));
    on("GET equipment/mc", by("equipTypes", "lvl", "=2", "plac_busc", "workplace", "parent", "parentMcCode"));
    on("GET equipment/model", by("equipTypes", "lvl", "=3", "plac_busc", "workplace", "parent", "parentMcCode"));
    on("POST equipment", r -> {
      JsonObject e = r.b.deepCopy();
      String w = s(e.get("plac_busc")), c1 = s(e.remove("lc_mc1")), c2 = s(e.remove("lc_mc2")), c3 = s(e.remove("lc_mc3"));
      JsonObject t1 = one(r.t("equipTypes"), "설비1을 찾을 수 없습니다.", "lvl", "1", "plac_busc", w, "mc_code", c1);
      JsonObject t2 = c2.isEmpty() ? t1 : one(r.t("equipTypes"), "설비2를 찾을 수 없습니다.", "lvl", "2", "parent", c1, "mc_code", c2);
      if (!c3.isEmpty()) e.add("model_name", one(r.t("equipTypes"), "설비3을 찾을 수 없습니다.", "lvl", "3", "parent", c2, "mc_code", c3).get("mc_name"));
      put(e, "plac_busn", one(r.t("workplaces"), "사업장을 찾을 수 없습니다.", "plac_busc", w).get("plac_busn"), "parent_mc_name", t1.get("mc_name"), "mc_name", t2.get("mc_name"),
          "mc_code", new BigDecimal(s(t2.get("mc_code"))), "input_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
      for (String f : List.of("fix_time", "fix_price")) if (!s(e.get(f)).matches("-?\\d+")) e.remove(f);
      for (String f : List.of("brk_stime", "brk_ttime", "job_stime", "worker")) if (s(e.get(f)).isEmpty()) e.addProperty(f, "");
      r.t("equipment").add(e);
      return ok();
    });

    on("POST file/base64", r -> {
      String data = need(r.b.has("fileStr") ? r.b.get("fileStr").getAsString() : "", "파일이 없습니다.");
      Base64.getDecoder().decode(data.substring(data.indexOf(',') + 1));
      r.t("files").add(put(r.b.deepCopy(), "fId", "U" + (++seq)));
      return obj("fId", "U" + seq);
    });
    // 썸네일 .../costis/common/thumbnail/<종류>/<fId>: 토큰 없이, 모든 회사의 파일에서
    on("GET thumbnail", r -> {
      for (String co : db.keySet())
        for (JsonObject f : find(rows(co, "files"), "fId", r.q("fId"))) {
          String d = f.get("fileStr").getAsString();
          return Base64.getDecoder().decode(d.substring(d.indexOf(',') + 1));
        }
      throw new Fail(404, "파일이 없습니다.");
    });
  }

  private synchronized void handle(HttpExchange x) throws IOException {
    int code = 200;
    Object out;
    try {
      String p = x.getRequestURI().getPath(), route;
      Req r = new Req();
      r.q = params(x.getRequestURI().getRawQuery());
      if (p.startsWith(AUTH)) route = "@" + p.substring(AUTH.length());
      else if (p.startsWith(PDA + "costis/common/thumbnail/")) { route = "thumbnail"; r.q.put("fId", p.substring(p.lastIndexOf('/') + 1)); }
      else route = p.startsWith(PDA) ? p.substring(PDA.length()) : p;
      String body = new String(x.getRequestBody().readAllBytes(), UTF_8);
      if (String.valueOf(x.getRequestHeaders().getFirst("Content-Type")).contains("form")) r.q.putAll(params(body));
      else if (!body.isBlank()) r.b = JsonParser.parseString(body).getAsJsonObject();
      Function<Req, Object> h = routes.get(x.getRequestMethod() + " " + route);
      if (h == null) throw new Fail(404, "없는 경로입니다: " + x.getRequestMethod() + " " + p);
      if (p.startsWith(PDA) && !route.equals("workplaces") && !route.equals("thumbnail")) {
        String a = String.valueOf(x.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", "");
        String[] u = Optional.ofNullable(access.get(a)).orElseThrow(() -> new Fail(401, "인증이 필요합니다."));
        r.co = u[0]; r.uid = u[1];
        if (!r.q.getOrDefault("company", r.co).equals(r.co)) throw new Fail(403, "다른 회사의 자료입니다.");
      }
      out = h.apply(r);
    } catch (RuntimeException e) {
      code = e instanceof Fail ? ((Fail) e).code : 400;
      out = obj("message", e instanceof Fail ? e.getMessage() : "잘못된 요청입니다: " + e);
    }
    byte[] b = out instanceof byte[] ? (byte[]) out : GSON.toJson(out).getBytes(UTF_8);
    x.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/jpeg" : "application/json; charset=utf-8");
    x.sendResponseHeaders(code, b.length);
    x.getResponseBody().write(b);
    x.close();
  }

  private JsonObject tokens(String co, String uid) {
    String[] u = {co, uid};
    String a = UUID.randomUUID().toString(), f = UUID.randomUUID().toString();
    access.put(a, u);
    refresh.put(f, u);
    return obj("access_token", a, "refresh_token", f, "userid", uid);
  }

  /** 바코드(앞뒤 '*' 는 뺀다)나 제품 번호로 찾은 재고. */
  private List<JsonObject> stocks(Req r, String code) {
    String b = bc(code);
    return r.t("stocks").stream().filter(o -> s(o.get("barcode")).equals(b) || s(o.get("prod_no")).equals(b)).collect(Collectors.toList());
  }

  private JsonObject stock(Req r, JsonObject b) {
    return one(r.t("stocks"), "재고 정보를 찾을 수 없습니다.", kv(b, "prod_year", "prod_no", "prod_seq", "prod_seq2"));
  }

  /** key.fIdItem 으로 찾은 재고; 없으면 must 일 때 404, 아니면 이미지 없는 빈 재고. */
  private JsonObject keyed(Req r, String id, boolean must) {
    for (JsonObject o : r.t("stocks")) if (s(o.getAsJsonObject("key").get("fIdItem")).equals(n(id))) return o;
    if (must) throw new Fail(404, "재고 정보를 찾을 수 없습니다.");
    return obj("images", List.of());
  }

  private JsonObject tran(Req r, String code) { return one(r.t("trans"), "송장 정보를 찾을 수 없습니다.", "tran_code", code); }

  /** 필드/값 쌍이 모두 같은 레코드들 (25 와 25.0 은 같고, null 은 "" 이다). */
  static List<JsonObject> find(List<JsonObject> l, String... fv) {
    return l.stream().filter(o -> {
      for (int i = 0; i < fv.length; i += 2) if (!s(o.get(fv[i])).equals(n(fv[i + 1]))) return false;
      return true;
    }).collect(Collectors.toList());
  }

  static JsonObject one(List<JsonObject> l, String notFound, String... fv) {
    return find(l, fv).stream().findFirst().orElseThrow(() -> new Fail(404, notFound));
  }

  static String[] kv(JsonObject o, String... fields) {
    String[] fv = new String[fields.length * 2];
    for (int i = 0; i < fields.length; i++) { fv[2 * i] = fields[i]; fv[2 * i + 1] = s(o.get(fields[i])); }
    return fv;
  }

  static String s(JsonElement e) { return e == null || e.isJsonNull() ? "" : n(e.isJsonPrimitive() ? e.getAsString() : e.toString()); }

  static String n(String v) {
    v = v == null ? "" : v.trim();
    return v.matches("-?\\d+(\\.\\d+)?") ? new BigDecimal(v).stripTrailingZeros().toPlainString() : v;
  }

  static String bc(String code) { return n(code.replace("*", "")); }

  static String need(String v, String message) {
    if (v == null || v.isBlank()) throw new Fail(400, message);
    return v;
  }

  static String day(JsonElement millis) {
    String m = s(millis);
    return m.matches("\\d+") ? Instant.ofEpochMilli(Long.parseLong(m)).atZone(SEOUL).toLocalDate().toString() : m;
  }

  static JsonObject ok() { return new JsonObject(); }

  static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }

  static JsonObject put(JsonObject o, Object... kv) {
    for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
    return o;
  }

  static List<JsonObject> list(JsonArray a) {
    List<JsonObject> l = new ArrayList<>();
    if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
    return l;
  }

  static Map<String, String> params(String s) {
    Map<String, String> m = new HashMap<>();
    if (s != null && !s.isEmpty())
      for (String kv : s.split("&")) {
        int i = kv.indexOf('=');
        m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
      }
    return m;
  }

  /** 시드 풀기: "@N" = 오늘+N일 (yyyy-MM-dd), "@msN" = 그날 12시(서울)의 epoch ms; 배열 첫 행 {"_":"defaults",..} 은 다른 행의 빈 필드를 채운다. */
  static void prepare(JsonElement e) {
    if (e.isJsonArray()) {
      JsonArray a = e.getAsJsonArray();
      for (int i = 0; i < a.size(); i++) { prepare(a.get(i)); a.set(i, date(a.get(i))); }
      if (a.size() > 0 && a.get(0).isJsonObject() && a.get(0).getAsJsonObject().has("_")) {
        JsonObject d = a.remove(0).getAsJsonObject();
        d.remove("_");
        for (JsonObject o : list(a)) for (var f : d.entrySet()) if (!o.has(f.getKey())) o.add(f.getKey(), f.getValue().deepCopy());
      }
    } else if (e.isJsonObject()) for (var m : e.getAsJsonObject().entrySet()) { prepare(m.getValue()); m.setValue(date(m.getValue())); }
  }

  static JsonElement date(JsonElement e) {
    if (!e.isJsonPrimitive() || !e.getAsString().matches("@(ms)?-?\\d+")) return e;
    LocalDate d = LocalDate.now().plusDays(Long.parseLong(e.getAsString().replaceAll("[@ms]", "")));
    return e.getAsString().startsWith("@ms") ? new JsonPrimitive(d.atTime(12, 0).atZone(SEOUL).toInstant().toEpochMilli()) : new JsonPrimitive(d.toString());
  }
}
