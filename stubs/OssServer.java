/*
 * 替身：阿里云 OSS 服务端，AliyunUploadUtil (aliyun-sdk-oss) 用它存取条码图片。
 * 运行：java stubs/OssServer.java 8092
 *
 * SDK 对 IP 形式的 endpoint (http://127.0.0.1:8092) 用路径方式寻址：/桶/对象名
 *   PUT  /桶/对象名    存下请求体，应答 ETag (内容的 MD5)
 *   HEAD /桶/对象名    (含 ?objectMeta) 有则 200 + Content-Length/ETag/Last-Modified/Content-Type，无则 404
 *   GET  /桶/对象名    有则返回内容，无则 404 + OSS 的 XML 错误 (NoSuchKey)
 * 对象存为文件 /tmp/oss-stub-端口/桶/对象名，重启后仍在。
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HexFormat;
import java.util.UUID;

public class OssServer {

	static Path root;

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		root = Path.of("/tmp/oss-stub-" + port);
		Files.createDirectories(root);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", OssServer::handle);
		server.start();
		System.out.println("OssServer on " + port + ", objects in " + root);
	}

	static void handle(HttpExchange ex) throws IOException {
		try (ex) {
			String path = ex.getRequestURI().getPath();
			String method = ex.getRequestMethod();
			ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
			int slash = path.indexOf('/', 1);
			if (slash < 0 || slash == path.length() - 1) {
				error(ex, 400, "InvalidObjectName", "需要 /桶/对象名: " + path);
				return;
			}
			Path file = root.resolve(path.substring(1)).normalize();
			if (!file.startsWith(root)) {
				error(ex, 400, "InvalidObjectName", path);
				return;
			}
			// The Authorization header is never checked, so any signature or none is accepted,
			// while OSS rejects a wrong signature with 403.
			byte[] body = ex.getRequestBody().readAllBytes();
			System.out.println(method + " " + path + " " + body.length);
			switch (method) {
			case "PUT":
				Files.createDirectories(file.getParent());
				Files.write(file, body);
				ex.getResponseHeaders().set("ETag", etag(body));
				ex.sendResponseHeaders(200, -1);
				return;
			case "HEAD":
			case "GET":
				if (!Files.isRegularFile(file)) {
					error(ex, 404, "NoSuchKey", "The specified key does not exist.");
					return;
				}
				byte[] content = Files.readAllBytes(file);
				// Content-Type is guessed from the object name instead of being kept from the
				// upload as OSS does, so a type given at PUT is lost.
				String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
				ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
				ex.getResponseHeaders().set("ETag", etag(content));
				ex.getResponseHeaders().set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME
						.format(Files.getLastModifiedTime(file).toInstant().atZone(ZoneOffset.UTC)));
				if (method.equals("HEAD")) {
					ex.getResponseHeaders().set("Content-Length", String.valueOf(content.length));
					ex.sendResponseHeaders(200, -1);
				} else {
					// Any Range header is ignored and the whole object is sent, whereas OSS
					// answers a Range with 206 and just that part.
					ex.sendResponseHeaders(200, content.length == 0 ? -1 : content.length);
					ex.getResponseBody().write(content);
				}
				return;
			default:
				// DELETE also lands here with 405, though OSS supports deleting objects.
				error(ex, 405, "MethodNotAllowed", method);
			}
		}
	}

	static String etag(byte[] content) {
		try {
			return "\"" + HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(content)) + "\"";
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** OSS 的错误应答；HEAD 不带正文 */
	static void error(HttpExchange ex, int status, String code, String message) throws IOException {
		if (ex.getRequestMethod().equals("HEAD")) {
			ex.sendResponseHeaders(status, -1);
			return;
		}
		byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
				+ "</Message><RequestId>" + ex.getResponseHeaders().getFirst("x-oss-request-id") + "</RequestId><HostId>"
				+ ex.getRequestHeaders().getFirst("Host") + "</HostId></Error>").getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/xml");
		ex.sendResponseHeaders(status, xml.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(xml);
		}
	}
}
