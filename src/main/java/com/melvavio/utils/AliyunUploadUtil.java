/*
 * Stores and looks up PNG barcode images in one Aliyun OSS bucket. The client and bucket name are
 * built once, when the class loads, from web.properties values, and each object key is derived
 * from the barcode text by barcodeKey.
 */
package com.melvavio.utils;

import com.aliyun.oss.OSS;
import com.aliyun.oss.OSSClientBuilder;
import com.aliyun.oss.model.ObjectMetadata;

import java.io.ByteArrayInputStream;

/**
 * 阿里云 OSS 存取条码图片；endpoint、bucket 与密钥取自 web.properties
 */
public class AliyunUploadUtil {

	private static final WebPropertiesUtil props = WebPropertiesUtil.getInstance();

	private static final String BUCKET = props.getValue("oss.bucket");

	/**
	 * A single client is shared by every call; endpoint and credentials are read only at class
	 * load, so changing them needs a restart.
	 */
	private static final OSS client = new OSSClientBuilder().build(props.getValue("oss.endpoint"),
			props.getValue("oss.accessKeyId"), props.getValue("oss.accessKeySecret"));

	public static String barcodeKey(String barcode) {
		// For example barcode "123" is stored under "barcode/123.png".
		return "barcode/" + barcode + ".png";
	}

	/**
	 * @return 条码图片的元数据，不存在时为 null
	 */
	public static ObjectMetadata getBarcodeObject(String barcode) {
		String key = barcodeKey(barcode);
		// Two requests: an existence check, then a metadata fetch only when the object exists.
		return client.doesObjectExist(BUCKET, key) ? client.getObjectMetadata(BUCKET, key) : null;
	}

	public static void putBarcodeObject(String barcode, byte[] png) {
		ObjectMetadata meta = new ObjectMetadata();
		// The content type is set explicitly so the stored object is served as a PNG image.
		meta.setContentType("image/png");
		client.putObject(BUCKET, barcodeKey(barcode), new ByteArrayInputStream(png), meta);
	}
}
