/*
 * 替身：百度地图 web 服务 API 与搜狗地图搜索 API (GeoCoding、BaiduMapUtil、DistanceUtil、SogouMapUtil 调用它)。
 * 运行：java stubs/MapApi.java 8091 [地点数据文件，默认 stubs/places.txt]
 *
 * 数据：places.txt 每行 城市|地名|纬度|经度|商圈；各家坐标视为同一坐标系，城市名去掉"市"后比较。
 * 百度 (缺 ak 时 status 101)，应答 JSON 一行，非 ASCII 字符写成 \\uXXXX：
 *   /geocoder/v2/?address=..&city=..    地址中出现的最长地名 -> {status:0, result:{location:{lng,lat}}}；找不到 status 1
 *   /geocoder/v2/?location=纬度,经度     最近的地点和 2 公里内各地点的商圈 -> result.formatted_address、result.business
 *   /direction/v1/routematrix?origins=纬度,经度|..&destinations=..  每对起终点的驾车距离(米)与时间(秒)：
 *       距离 = 球面直线距离 × 1.3，时间 = 距离 / 25 km/h -> result.elements[]{distance:{value}, duration:{value}}
 *   /geoconv/v1/?coords=x,y;..&from=2&to=5   from 2 (米制/搜狗坐标) 按墨卡托反算经纬度；from 1、3、5 原样 -> result[]{x:经度, y:纬度}
 * 搜狗：/engine/api/search/json?range=city:城市&what=keyword:关键字
 *   关键字(去掉城市名)与该城市地名的最长公共子串至少 2 字的地点，按相近程度排序 ->
 *   {status:"ok", response:{data:{feature:[{caption, bounds:{minx,miny,maxx,maxy}}]}}}，bounds 为地点四周 100 米的墨卡托坐标
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MapApi {

	static final double R = 6378137;
	static final double ROAD_FACTOR = 1.3;
	static final double SPEED = 25 / 3.6;

	record Place(String city, String name, double lat, double lng, String business) {}

	static final List<Place> places = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		for (String line : Files.readAllLines(Path.of(args.length > 1 ? args[1] : "stubs/places.txt"))) {
			if (line.isBlank() || line.startsWith("#"))
				continue;
			String[] f = line.split("\\|");
			places.add(new Place(city(f[0]), f[1], Double.parseDouble(f[2]), Double.parseDouble(f[3]), f.length > 4 ? f[4] : ""));
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", MapApi::handle);
		server.start();
		System.out.println("MapApi on " + args[0] + ", " + places.size() + " places");
	}

	static void handle(HttpExchange ex) throws java.io.IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		String body;
		int code = 200;
		try {
			// Any non-empty ak is accepted and the search path needs none; the real Baidu service
			// rejects keys that are not registered.
			if (path.startsWith("/engine/api/search/json"))
				body = sogou(q);
			else if (q.getOrDefault("ak", "").isEmpty())
				body = "{\"status\":101,\"message\":\"AK参数不存在\"}";
			else if (path.startsWith("/geocoder/v2"))
				body = q.containsKey("location") ? reverse(q.get("location")) : geocode(q.get("address"), q.get("city"));
			else if (path.startsWith("/direction/v1/routematrix"))
				body = routeMatrix(q.get("origins"), q.get("destinations"));
			else if (path.startsWith("/geoconv/v1"))
				body = geoconv(q.get("coords"), q.getOrDefault("from", "1"), q.getOrDefault("to", "5"));
			else {
				code = 404;
				body = "{\"status\":404,\"message\":\"not found\"}";
			}
		} catch (RuntimeException e) {
			body = "{\"status\":2,\"message\":\"请求参数非法\"}";
		}
		byte[] bytes = ascii(body).getBytes(StandardCharsets.US_ASCII);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(code, bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}

	static String geocode(String address, String city) {
		Place best = null;
		for (Place p : places)
			if ((city == null || p.city.equals(city(city))) && address.contains(p.name)
					&& (best == null || p.name.length() > best.name.length()))
				best = p;
		if (best == null)
			return "{\"status\":1,\"msg\":\"Internal Service Error:无相关结果\",\"results\":[]}";
		// precise and confidence are fixed and level is set to the place name in this stub,
		// whereas Baidu fills them for each result, with level naming the kind of address matched.
		return "{\"status\":0,\"result\":{\"location\":" + location(best.lat, best.lng) + ",\"precise\":1,\"confidence\":80,\"level\":"
				+ str(best.name) + "}}";
	}

	static String reverse(String location) {
		double[] ll = latLng(location);
		List<Place> near = new ArrayList<>(places);
		near.sort(Comparator.comparingDouble(p -> distance(ll[0], ll[1], p.lat, p.lng)));
		Set<String> business = new LinkedHashSet<>();
		for (Place p : near)
			if (distance(ll[0], ll[1], p.lat, p.lng) <= 2000)
				business.addAll(List.of(p.business.split(",")));
		business.remove("");
		Place nearest = near.get(0);
		return "{\"status\":0,\"result\":{\"location\":" + location(ll[0], ll[1]) + ",\"formatted_address\":"
				+ str(nearest.city + "市" + nearest.name + "附近") + ",\"business\":" + str(String.join(",", business))
				+ ",\"addressComponent\":{\"city\":" + str(nearest.city + "市") + "}}}";
	}

	static String routeMatrix(String origins, String destinations) {
		List<String> elements = new ArrayList<>();
		for (String o : origins.split("\\|"))
			for (String d : destinations.split("\\|")) {
				double[] from = latLng(o), to = latLng(d);
				long meters = Math.round(distance(from[0], from[1], to[0], to[1]) * ROAD_FACTOR);
				long seconds = Math.round(meters / SPEED);
				elements.add(String.format(Locale.ROOT, "{\"distance\":{\"text\":\"%.1f公里\",\"value\":%d},\"duration\":{\"text\":\"%d分钟\",\"value\":%d}}",
						meters / 1000.0, meters, (seconds + 59) / 60, seconds));
			}
		return "{\"status\":0,\"message\":\"ok\",\"result\":{\"elements\":[" + String.join(",", elements) + "]}}";
	}

	static String geoconv(String coords, String from, String to) {
		if (!to.equals("5"))
			return "{\"status\":22,\"message\":\"to非法\"}";
		if (!List.of("1", "2", "3", "5").contains(from))
			return "{\"status\":21,\"message\":\"from非法\"}";
		List<String> result = new ArrayList<>();
		for (String c : coords.split(";")) {
			String[] xy = c.split(",");
			double x = Double.parseDouble(xy[0]), y = Double.parseDouble(xy[1]);
			if (from.equals("2")) {
				x = Math.toDegrees(x / R);
				y = Math.toDegrees(2 * Math.atan(Math.exp(y / R)) - Math.PI / 2);
			}
			result.add(String.format(Locale.ROOT, "{\"x\":%.6f,\"y\":%.6f}", x, y));
		}
		return "{\"status\":0,\"result\":[" + String.join(",", result) + "]}";
	}

	static String sogou(Map<String, String> q) {
		String range = q.getOrDefault("range", ""), what = q.getOrDefault("what", "");
		if (!range.startsWith("city:") || !what.startsWith("keyword:"))
			return "{\"status\":\"error\",\"info\":\"range or what missing\"}";
		String city = city(range.substring(5));
		String keyword = what.substring(8).replace(city + "市", "").replace(city, "");
		List<Place> found = new ArrayList<>();
		Map<Place, Integer> score = new HashMap<>();
		for (Place p : places) {
			int common = common(keyword, p.name);
			if (p.city.equals(city) && common >= 2) {
				found.add(p);
				score.put(p, common);
			}
		}
		found.sort(Comparator.comparing((Place p) -> -score.get(p)));
		List<String> features = new ArrayList<>();
		for (Place p : found) {
			double x = R * Math.toRadians(p.lng), y = R * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(p.lat) / 2));
			features.add(String.format(Locale.ROOT, "{\"caption\":%s,\"city\":%s,\"bounds\":{\"minx\":%.2f,\"miny\":%.2f,\"maxx\":%.2f,\"maxy\":%.2f}}",
					str(p.name), str(p.city + "市"), x - 100, y - 100, x + 100, y + 100));
		}
		return "{\"status\":\"ok\",\"response\":{\"data\":{\"feature\":[" + String.join(",", features) + "]}}}";
	}

	/** 最长公共子串的长度 */
	static int common(String a, String b) {
		int best = 0;
		int[][] len = new int[a.length() + 1][b.length() + 1];
		for (int i = 1; i <= a.length(); i++)
			for (int j = 1; j <= b.length(); j++)
				if (a.charAt(i - 1) == b.charAt(j - 1))
					best = Math.max(best, len[i][j] = len[i - 1][j - 1] + 1);
		return best;
	}

	/** 球面直线距离(米) */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
		return 2 * R * Math.asin(Math.sqrt(a));
	}

	static double[] latLng(String s) {
		String[] f = s.split(",");
		return new double[] { Double.parseDouble(f[0].trim()), Double.parseDouble(f[1].trim()) };
	}

	static String location(double lat, double lng) {
		return String.format(Locale.ROOT, "{\"lng\":%.6f,\"lat\":%.6f}", lng, lat);
	}

	static String city(String name) {
		return name.trim().endsWith("市") ? name.trim().substring(0, name.trim().length() - 1) : name.trim();
	}

	static String str(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	static String ascii(String s) {
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray())
			sb.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
		return sb.toString();
	}

	static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null)
			for (String kv : raw.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0)
					q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
			}
		return q;
	}
}
