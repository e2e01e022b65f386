/*
 * 替身：短信网关(企信通 QXT HTTP 接口)，SmsService 向它发短信。
 * 运行：java stubs/SmsGateway.java 9007
 *
 * POST/GET /QxtSms/QxtFirewall?OperID=..&OperPass=..&DesMobile=号码,号码&Content=(GBK URL 编码)&...
 *   应答 GBK XML：<response><code>03</code><message><desmobile>号码</desmobile><msgid>标识</msgid></message>...</response>
 *   code 03 收下(每个号码一个 message)；09 缺 OperID/OperPass/DesMobile/Content，或有号码不是 11 位数字(无 message)。
 * 收下的每条(每个号码一行：msgid、号码、解码后的内容、原始参数)追加到 /tmp/sms-gateway-端口.txt，
 * GET /QxtSms/sent 以 UTF-8 文本返回该文件。
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class SmsGateway {

	static final Charset GBK = Charset.forName("GBK");
	static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 100000000L * 100);
	static Path log;

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		log = Path.of("/tmp/sms-gateway-" + port + ".txt");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/QxtSms/QxtFirewall", SmsGateway::send);
		server.createContext("/QxtSms/sent", ex -> reply(ex, Files.exists(log) ? Files.readAllBytes(log) : new byte[0], "text/plain; charset=UTF-8"));
		server.start();
		System.out.println("SmsGateway on " + port + ", records in " + log);
	}

	static void send(HttpExchange ex) throws java.io.IOException {
		Map<String, String> p = new HashMap<>();
		String query = ex.getRequestURI().getRawQuery();
		if (query != null)
			for (String pair : query.split("&")) {
				int i = pair.indexOf('=');
				if (i > 0)
					p.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), GBK));
			}
		String mobiles = p.getOrDefault("DesMobile", ""), content = p.getOrDefault("Content", "");
		boolean ok = !p.getOrDefault("OperID", "").isEmpty() && !p.getOrDefault("OperPass", "").isEmpty()
				&& !mobiles.isEmpty() && !content.isEmpty();
		for (String m : mobiles.split(","))
			ok &= m.matches("\\d{11}");
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"GBK\"?><response><code>").append(ok ? "03" : "09").append("</code>");
		StringBuilder rec = new StringBuilder();
		if (ok)
			for (String m : mobiles.split(",")) {
				long msgid = SEQ.incrementAndGet();
				xml.append("<message><desmobile>").append(m).append("</desmobile><msgid>").append(msgid).append("</msgid></message>");
				rec.append(msgid).append('\t').append(m).append('\t').append(content.replace('\n', ' ')).append('\t').append(p).append('\n');
			}
		xml.append("</response>");
		if (ok)
			synchronized (SmsGateway.class) {
				Files.writeString(log, rec, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			}
		System.out.println(ex.getRequestMethod() + " " + p + " -> " + (ok ? "03" : "09"));
		reply(ex, xml.toString().getBytes(GBK), "text/xml; charset=GBK");
	}

	static void reply(HttpExchange ex, byte[] body, String type) throws java.io.IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
