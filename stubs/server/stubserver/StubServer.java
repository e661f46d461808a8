/*
 * 平台服务器的替身（stand-in）：应用所连的商铺/写字楼/厂房信息平台的服务器无法得到，
 * 这里用一个小的内存服务器代替它，契约见 shared/API.md。
 * 它在 127.0.0.1 的随机端口上运行，应用经 JVM 代理设置（http.proxyHost/http.proxyPort）把请求发到这里；
 * 状态只在内存里，启动时从同目录的 seed.json 读入。短信不真的发出：验证码打印出来，并可由 lastCode 读取。
 */
package stubserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StubServer {
	private static final String HOST = "http://www.listings.example", PIC = HOST + "/Uploads/";
	// 列表种类 1 商铺 2 写字楼 3 厂房 4 求租求购，也是收藏的类型名
	private static final String[] KIND = {"", "store", "office", "plant", "pmma"};
	private static final SecureRandom RND = new SecureRandom();
	private static HttpServer server;
	// 以下状态都在 StubServer.class 的锁下读写
	private static JSONArray city, sort, demand, area, money, areaR, moneyR, property, staff;
	// "层级/id" -> {名称, 上级id}
	private static final Map<String, String[]> reg = new HashMap<>(), sorts = new HashMap<>(), dems = new HashMap<>();
	private static final List<JSONObject> all = new ArrayList<>(), feedback = new ArrayList<>();
	private static final int[] count = new int[5];
	private static final Map<String, JSONObject> users = new HashMap<>(), cols = new LinkedHashMap<>();
	private static final Map<String, String> sessions = new HashMap<>(), codes = new HashMap<>();

	/** 每个 JVM 只启动一次，返回端口 */
	public static synchronized int start() {
		if (server == null) {
			try {
				load();
				server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
				server.createContext("/", StubServer::handle);
				server.setExecutor(Executors.newCachedThreadPool(r -> {
					Thread t = new Thread(r, "stub-server");
					t.setDaemon(true);
					return t;
				}));
				// 分发线程随启动它的线程成为守护线程，服务器不拖住 JVM 的退出
				Thread t = new Thread(server::start);
				t.setDaemon(true);
				t.start();
				t.join();
			} catch (IOException | JSONException | InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		return server.getAddress().getPort();
	}

	/** 该手机号该用途（"1" 注册，"2" 找回密码）最后发出的验证码，没有则 null */
	public static synchronized String lastCode(String phone, String type) {
		return codes.get(phone + "/" + type);
	}

	private static void load() throws IOException, JSONException {
		JSONObject s = new JSONObject(new String(StubServer.class.getResourceAsStream("seed.json").readAllBytes(), UTF_8));
		city = new JSONArray();
		for (Object p : each(tree(s.getJSONArray("regions"), "0", 1, false, reg)))
			for (Object c : each(((JSONObject) p).getJSONArray("town")))
				for (Object d : each(((JSONObject) c).getJSONArray("town")))
					city.put(d);
		sort = tree(s.getJSONArray("sort"), "0", 1, true, sorts);
		demand = tree(s.getJSONArray("demand"), "0", 1, false, dems);
		property = tree(s.getJSONArray("property"), "0", 1, false, new HashMap<>());
		area = tree(areaR = s.getJSONArray("area"), "0", 1, false, new HashMap<>());
		money = tree(moneyR = s.getJSONArray("money"), "0", 1, false, new HashMap<>());
		staff = new JSONArray();
		for (Object m : each(s.getJSONArray("staff")))
			staff.put(o("em_name", ((JSONArray) m).getString(0), "em_phone", ((JSONArray) m).getString(1),
					"onePic", PIC + "staff" + (staff.length() + 1) + ".png"));
		int days = 0;
		for (int k = 1; k < 5; k++)
			days += s.getJSONObject(KIND[k]).getJSONArray("rows").length();
		for (int k = 1; k < 5; k++) {
			String[] f = s.getJSONObject(KIND[k]).getString("fields").split(" ");
			for (Object r : each(s.getJSONObject(KIND[k]).getJSONArray("rows"))) {
				JSONObject l = new JSONObject();
				for (int i = 0; i < f.length; i++)
					l.put(f[i], ((JSONArray) r).optString(i));
				add(k, l, days--);
			}
		}
	}

	// 树 [{nameid,name,(parentid,level),town:[...]}]，并记下 m
	private static JSONArray tree(JSONArray ns, String parent, int level, boolean full, Map<String, String[]> m) throws JSONException {
		JSONArray out = new JSONArray();
		for (Object x : each(ns)) {
			JSONArray n = (JSONArray) x;
			m.put(level + "/" + n.getString(0), new String[] {n.getString(1), parent});
			JSONObject o = o("nameid", n.getString(0), "name", n.getString(1));
			if (full)
				o.put("parentid", parent).put("level", String.valueOf(level));
			if (n.opt(2) instanceof JSONArray)
				o.put("town", tree(n.getJSONArray(2), n.getString(0), level + 1, full, m));
			out.put(o);
		}
		return out;
	}

	private static List<Object> each(JSONArray a) throws JSONException {
		List<Object> l = new ArrayList<>();
		for (int i = 0; i < a.length(); i++)
			l.add(a.get(i));
		return l;
	}

	private static JSONObject o(Object... kv) throws JSONException {
		JSONObject o = new JSONObject();
		for (int i = 0; i < kv.length; i += 2)
			o.put((String) kv[i], kv[i + 1]);
		return o;
	}

	// 新列表放在 all 的末尾；编号 1001.. 2001.. 3001.. 4001..；负责的业务员轮流分配
	private static JSONObject add(int k, JSONObject l, int daysAgo) throws JSONException {
		String id = String.valueOf(k * 1000 + ++count[k]);
		JSONObject st = staff.getJSONObject(count[k] % staff.length());
		l.put("id", id).put("kind", String.valueOf(k)).put("pic", PIC + KIND[k] + id + ".png").put("staff", st.getString("em_name"))
				.put("time", LocalDate.now().minusDays(daysAgo).toString());
		if (!l.has("kname"))
			l.put("kname", st.getString("em_name")).put("phone", st.getString("em_phone"));
		if (k == 4)
			l.put("demand", dems.get("2/" + l.getString("supply"))[1]);
		l.put("unit", k < 4 && "2".equals(l.optString(k == 1 ? "type" : k == 2 ? "supply" : "demand")) ? "万元" : "元/月");
		if (l.optString("des").isEmpty())
			l.put("des", l.getString("title") + "，位于" + region(l) + "，面积" + areaText(l) + "平米。");
		all.add(l);
		return l;
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			URI uri = ex.getRequestURI();
			Map<String, String> q = new HashMap<>();
			form(uri.getRawQuery(), q);
			form(new String(ex.getRequestBody().readAllBytes(), UTF_8), q);
			String path = uri.getPath() == null ? "" : uri.getPath(), low = path.toLowerCase(Locale.ROOT), type = "text/html; charset=utf-8";
			int i = low.indexOf("/api/"), status = 200;
			byte[] body;
			if (i >= 0) {
				JSONObject a;
				synchronized (StubServer.class) {
					a = api(low.substring(i + 5).replaceAll("/+$", ""), q, ex);
				}
				if (a == null) {
					status = 404;
					a = ans("404", "接口不存在", "");
				}
				body = a.toString().getBytes(UTF_8);
				type = "application/json; charset=utf-8";
			} else if (low.startsWith("/uploads/")) {
				body = png(path.substring(path.lastIndexOf('/') + 1));
				type = "image/png";
			} else {
				String html = null;
				if (low.equals("/home/detail"))
					synchronized (StubServer.class) {
						html = page(get(q, "id"), get(q, "type"));
					}
				if (html == null) {
					status = 404;
					html = "<html><body>页面不存在</body></html>";
				}
				body = html.getBytes(UTF_8);
			}
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(status, body.length);
			ex.getResponseBody().write(body);
		} catch (Exception e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	// 查询串与表单体一样读；同名参数以先出现的为准
	private static void form(String s, Map<String, String> q) {
		if (s != null && !s.isEmpty())
			for (String p : s.split("&"))
				if (p.indexOf('=') > 0)
					q.putIfAbsent(URLDecoder.decode(p.substring(0, p.indexOf('=')), UTF_8),
							URLDecoder.decode(p.substring(p.indexOf('=') + 1), UTF_8).trim());
	}

	private static String get(Map<String, String> q, String k) {
		return q.getOrDefault(k, "");
	}

	private static JSONObject ans(String code, String msg, Object data) throws JSONException {
		return o("code", code, "message", msg, "data", data);
	}

	private static String random(int bytes) {
		byte[] b = new byte[bytes];
		RND.nextBytes(b);
		return new BigInteger(1, b).toString(16);
	}

	private static JSONObject api(String route, Map<String, String> q, HttpExchange ex) throws JSONException {
		String user = null;
		for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
			for (String c : h.split("[;,]"))
				if (c.trim().startsWith("sid=") && sessions.containsKey(c.trim().substring(4).replace("\"", "")))
					user = sessions.get(c.trim().substring(4).replace("\"", ""));
		if (user == null && route.matches("personal/(mydataedit|message|mycol|coladd)|(store|plant|pmma)/release|office/add"))
			return ans("401", "请先登录", "");
		String phone = get(q, "phone"), type = get(q, "type"), acc = get(q, "user_accounts"), pwd = get(q, "user_password"), code = get(q, "code");
		switch (route) {
		case "index/turno": {
			JSONArray b = new JSONArray();
			for (JSONObject l : find(0, l -> true))
				if (b.length() < 10)
					b.put(pick(l, "title updtime:time"));
			return ans("200", "获取成功", o("bargain", b, "list", staff));
		}
		case "sms/sendsms":
			if (!phone.matches("1\\d{10}") || !type.matches("[12]"))
				return ans("400", "手机号码或类型有误", "");
			if (type.equals("1") == users.containsKey(phone))
				return ans("400", type.equals("1") ? "该手机号已注册" : "该手机号未注册", "");
			codes.put(phone + "/" + type, String.valueOf(100000 + RND.nextInt(900000)));
			System.out.println("SMS to " + phone + ": " + codes.get(phone + "/" + type));
			return ans("200", "验证码已发送", "");
		case "user/register":
			if (acc.isEmpty() || pwd.isEmpty() || code.isEmpty())
				return ans("400", "请填写完整信息", "");
			if (!pwd.equals(get(q, "passwordConfirm")))
				return ans("400", "两次密码不一致", "");
			if (!code.equals(codes.get(acc + "/1")))
				return ans("400", "验证码错误", "");
			if (users.containsKey(acc))
				return ans("400", "该手机号已注册", "");
			users.put(acc, o("user_accounts", acc, "user_password", pwd));
			return ans("200", "注册成功", "");
		case "user/login": {
			if (!users.containsKey(acc) || !users.get(acc).getString("user_password").equals(pwd))
				return ans("400", "账号或密码错误", "");
			String sid = random(16);
			sessions.put(sid, acc);
			ex.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Domain=example; Path=/");
			return ans("200", "登录成功", o("user_accounts", acc));
		}
		case "user/getback":
			if (acc.isEmpty() || pwd.isEmpty() || code.isEmpty())
				return ans("400", "请填写完整信息", "");
			if (!users.containsKey(acc))
				return ans("400", "该手机号未注册", "");
			if (!code.equals(codes.get(acc + "/2")))
				return ans("400", "验证码错误", "");
			users.get(acc).put("user_password", pwd);
			return ans("200", "密码修改成功", "");
		case "personal/mydataedit": {
			JSONObject u = users.get(user), p = new JSONObject();
			for (String k : "user_sex user_name user_realname user_identity user_phone user_email user_landline user_qq user_weixin".split(" ")) {
				if (q.containsKey(k))
					u.put(k, q.get(k));
				p.put(k, u.optString(k));
			}
			return ans("200", "资料修改成功", p);
		}
		case "personal/message":
			if (get(q, "msg").isEmpty())
				return ans("400", "反馈内容不能为空", "");
			feedback.add(o("user", user, "msg", get(q, "msg"), "time", LocalDate.now().toString()));
			return ans("200", "感谢您的反馈", "");
		case "personal/mycol": {
			// 新收藏的在前；deleteUrl 不带登录也能删，凭的是随机的 key
			List<JSONObject> r = new ArrayList<>();
			for (Map.Entry<String, JSONObject> c : cols.entrySet())
				if (c.getValue().getString("user").equals(user)) {
					JSONObject l = byId(c.getValue().getString("id"));
					r.add(0, pick(l, "title nameid:id last_update:time").put("updown", "1".equals(l.optString("down")) ? "2" : "1")
							.put("deleteUrl", "http://www.shop-service.example/Api/Personal/colDel?key=" + c.getKey()));
				}
			return ans("200", r.isEmpty() ? "暂无收藏" : "共" + r.size() + "条收藏", new JSONArray(r));
		}
		case "personal/coldel":
			return cols.remove(get(q, "key")) == null ? ans("400", "收藏不存在", "") : ans("200", "删除成功", "");
		case "personal/coladd": {
			JSONObject l = byId(get(q, "id"));
			if (l == null || !KIND[Integer.parseInt(l.getString("kind"))].equals(type))
				return ans("400", "信息不存在", "");
			if (collected(user, l))
				return ans("400", "已收藏过该信息", "");
			cols.put(random(12), o("user", user, "id", l.getString("id")));
			return ans("200", "收藏成功", "");
		}
		case "index/total": {
			JSONObject l = byId(get(q, "id"));
			if (l == null || !l.getString("kind").equals(type))
				return ans("400", "信息不存在", "");
			String url = HOST + "/Home/detail?type=" + type + "&id=" + l.getString("id");
			return ans("200", "获取成功", pick(l, "kname phone").put("url", url).put("status", user != null && collected(user, l) ? "1" : "0")
					.put("share", pick(l, "title referral:des pic onePic:pic").put("link", url)));
		}
		case "index/lists": {
			String nat = get(q, "native"), kind = get(q, "lists").isEmpty() ? "1" : get(q, "lists");
			if (!kind.matches("[1-4]"))
				return ans("400", "类型有误", "");
			return list(find(Integer.parseInt(kind), l -> nat.isEmpty() || nat.equals(l.optString("native"))), q, "apipage",
					"nameid:id title belonger:staff updtime:time area:@a name:@r onePic:pic affiliation:staff");
		}
		case "store/condition":
			return ans("200", "获取成功", o("sort", sort, "city", city, "area", area, "money", money));
		case "store/reinfo":
			return ans("200", "获取成功", o("sort", sort));
		case "store/pipei":
			return ans("200", "获取成功", o("sort", sort, "city", city));
		case "store/transfer":
		case "store/rental":
			return list(find(1, l -> match(l, q, "type sortid:sort town_id:town street_id:street") && in(areaR, get(q, "areas"), l, "area")
					&& in(moneyR, get(q, "moneys"), l, "money")), q, "apipage",
					"nameid:id title area region_name:@r updatetime:time money unit onePic:pic");
		case "store/release":
			return release(1, q, "type town_id sortid area money phone name title", "area money",
					type.matches("[1-4]") && reg.containsKey("3/" + get(q, "town_id")) && sorts.containsKey("2/" + get(q, "sortid")),
					"title type city_id:province county_id:city town_id:town street_id:street sortid:sort area money phone name:kname des");
		case "store/dopipei": {
			// 同区（给了街道则同街道）、同业态，面积和租金都在所给值的一半到一倍半之间
			String bad = check(q, "town_id sortid area money", "area money");
			if (bad != null)
				return ans("400", bad, "");
			double a = dbl(get(q, "area")), m = dbl(get(q, "money"));
			JSONArray r = new JSONArray();
			for (JSONObject l : find(1, l -> match(l, q, "town_id:town street_id:street sortid:sort") && Math.abs(dbl(l.optString("area")) - a) <= a / 2
					&& Math.abs(dbl(l.optString("money")) - m) <= m / 2))
				r.put(pick(l, "nameid:id title sortname:@s cityname:@r area money unit updatetime:time"));
			return ans("200", r.length() == 0 ? "暂无匹配的商铺" : "为您匹配到" + r.length() + "条信息", r);
		}
		case "office/index": {
			JSONArray d = new JSONArray();
			for (Object g : each(demand))
				d.put(pick((JSONObject) g, "nameid name"));
			return ans("200", "获取成功", o("city", city, "area", area, "money", money, "demand", d));
		}
		case "office/indexinfo":
			q.remove("apinum");
			return list(find(2, l -> match(l, q, "supply county:town town:street") && in(areaR, get(q, "area"), l, "area")
					&& in(moneyR, get(q, "money"), l, "money")), q, "page", "nameid:id title area name:@r updtime:time money money_unit:unit onePic:pic");
		case "office/addlist":
			return ans("200", "获取成功", o("property", property));
		case "office/add":
			return release(2, q, "supply county area money phone title", "area money",
					get(q, "supply").matches("[12]") && reg.containsKey("3/" + get(q, "county")),
					"title supply property building province city county:town area money phone name:kname description:des");
		case "plant/index":
		case "pmma/index":
			return ans("200", "获取成功", o("demand", demand, "city", city, "area", area));
		case "plant/listing":
			return list(find(3, l -> match(l, q, "demand supply town_id:town street_id:street") && in(areaR, get(q, "area"), l, "area")), q,
					"apipage", "nameid:id title area name:@r updtime:time money rent:unit onePic:pic");
		case "plant/release":
			return release(3, q, "demand town_id area money phone kname title", "area money",
					get(q, "demand").matches("[12]") && reg.containsKey("3/" + get(q, "town_id")),
					"title demand supply city_id:province county_id:city town_id:town street_id:street area money phone kname ribe:des");
		case "pmma/listing":
			return list(find(4, l -> match(l, q, "supply town_id:town street_id:street") && in(areaR, get(q, "rarea"), l, "min_area", "max_area")),
					q, "apipage", "nameid:id title demand:@d supply:@i name:@r min_area max_area min_money max_money updtime:time");
		case "pmma/release":
			return release(4, q, "title supply town_id min_area max_area min_money max_money phone name", "min_area max_area min_money max_money",
					dems.containsKey("2/" + get(q, "supply")) && reg.containsKey("3/" + get(q, "town_id"))
							&& !(dbl(get(q, "min_area")) > dbl(get(q, "max_area"))) && !(dbl(get(q, "min_money")) > dbl(get(q, "max_money"))),
					"title supply town_id:town street_id:street min_area max_area min_money max_money phone name:kname");
		default:
			return null;
		}
	}

	// 发布：必填项、数值项、取值；fields 为 "参数:字段"
	private static JSONObject release(int k, Map<String, String> q, String required, String numbers, boolean ok, String fields) throws JSONException {
		String bad = check(q, required, numbers);
		if (bad != null || !ok)
			return ans("400", bad != null ? bad : "所填信息有误", "");
		JSONObject l = new JSONObject();
		for (String f : fields.split(" "))
			l.put(f.substring(f.indexOf(':') + 1), get(q, f.substring(0, f.indexOf(':') < 0 ? f.length() : f.indexOf(':'))));
		return ans("200", "发布成功", o("nameid", add(k, l, 0).getString("id")));
	}

	private static String check(Map<String, String> q, String required, String numbers) {
		for (String k : required.split(" "))
			if (get(q, k).isEmpty())
				return "请填写完整信息";
		for (String k : numbers.split(" "))
			if (!(dbl(get(q, k)) >= 0))
				return "面积和金额须为数字";
		return null;
	}

	private static double dbl(String s) {
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	// 某类（0 为全部）未下架且合条件的列表，新的在前
	private static List<JSONObject> find(int k, Predicate<JSONObject> p) {
		List<JSONObject> r = new ArrayList<>();
		for (int i = all.size() - 1; i >= 0; i--)
			if ((k == 0 || String.valueOf(k).equals(all.get(i).optString("kind"))) && !"1".equals(all.get(i).optString("down")) && p.test(all.get(i)))
				r.add(all.get(i));
		return r;
	}

	// 分页：页码从 1 起，小于 1 当 1；每页默认 10 条
	private static JSONObject list(List<JSONObject> ls, Map<String, String> q, String pageKey, String spec) throws JSONException {
		long p = Math.max(1, (long) dbl(get(q, pageKey).isEmpty() ? get(q, "page") : get(q, pageKey))), n = (long) dbl(get(q, "apinum"));
		n = n < 1 ? 10 : n;
		JSONArray a = new JSONArray();
		for (long i = (p - 1) * n; i < Math.min(ls.size(), p * n); i++)
			a.put(pick(ls.get((int) i), spec));
		return ans("200", ls.isEmpty() ? "暂无相关数据" : "共" + ls.size() + "条，第" + p + "页", a);
	}

	// 按 "键:字段" 取出一行；@r 区域名 @a 面积 @s 业态名 @d 需求组名 @i 需求项名
	private static JSONObject pick(JSONObject l, String spec) throws JSONException {
		JSONObject o = new JSONObject();
		for (String f : spec.split(" ")) {
			String v = f.substring(f.indexOf(':') + 1);
			o.put(f.split(":")[0], switch (v) {
			case "@r" -> region(l);
			case "@a" -> areaText(l);
			case "@s" -> sorts.get("2/" + l.optString("sort"))[0];
			case "@d" -> dems.get("1/" + l.optString("demand"))[0];
			case "@i" -> dems.get("2/" + l.optString("supply"))[0];
			default -> l.optString(v);
			});
		}
		return o;
	}

	// 空的条件不过滤
	private static boolean match(JSONObject l, Map<String, String> q, String spec) {
		for (String f : spec.split(" ")) {
			String v = get(q, f.split(":")[0]);
			if (!v.isEmpty() && !v.equals(l.optString(f.substring(f.indexOf(':') + 1))))
				return false;
		}
		return true;
	}

	// 范围 id 的 [min, max) 与列表的值（或 min-max 区间）相交
	private static boolean in(JSONArray ranges, String id, JSONObject l, String... f) {
		for (int i = 0; !id.isEmpty() && i < ranges.length(); i++) {
			JSONArray r = ranges.optJSONArray(i);
			if (r.optString(0).equals(id))
				return dbl(l.optString(f[0])) < r.optDouble(3) && dbl(l.optString(f[f.length - 1])) >= r.optDouble(2);
		}
		return id.isEmpty();
	}

	private static JSONObject byId(String id) {
		for (JSONObject l : all)
			if (l.optString("id").equals(id))
				return l;
		return null;
	}

	private static boolean collected(String user, JSONObject l) {
		for (JSONObject c : cols.values())
			if (c.optString("user").equals(user) && c.optString("id").equals(l.optString("id")))
				return true;
		return false;
	}

	private static String region(JSONObject l) {
		String[] d = reg.get("3/" + l.optString("town")), s = reg.get("4/" + l.optString("street"));
		return (d == null ? "" : d[0]) + (s == null ? "" : s[0]);
	}

	private static String areaText(JSONObject l) {
		return l.has("min_area") ? l.optString("min_area") + "-" + l.optString("max_area") : l.optString("area");
	}

	// 详情页：该列表的简单 HTML
	private static String page(String id, String type) {
		JSONObject l = byId(id);
		if (l == null || !l.optString("kind").equals(type))
			return null;
		String m = l.has("min_money") ? l.optString("min_money") + "-" + l.optString("max_money") + "元/月" : l.optString("money") + l.optString("unit");
		return ("<html><head><meta charset=\"utf-8\"><title>%1$s</title></head><body><h3>%1$s</h3><p>编号：%2$s</p><p>区域：%3$s</p>"
				+ "<p>面积：%4$s平米</p><p>价格：%5$s</p><p>联系人：%6$s %7$s</p><p>更新时间：%8$s</p><p>%9$s</p></body></html>").formatted(
						esc(l.optString("title")), id, esc(region(l)), esc(areaText(l)), esc(m), esc(l.optString("kname")),
						esc(l.optString("phone")), l.optString("time"), esc(l.optString("des")));
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// 占位图：16x16 的纯色 PNG，颜色随文件名
	private static byte[] png(String name) throws IOException {
		BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 256; x++)
			img.setRGB(x % 16, x / 16, name.hashCode() & 0x7f7f7f | 0x808080);
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ImageIO.write(img, "png", b);
		return b.toByteArray();
	}
}
