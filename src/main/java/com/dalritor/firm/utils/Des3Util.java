/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, using a key and IV
 * held as constants in the class. Ciphertext travels as Base64 text with no line breaks. Each call
 * builds a fresh Cipher, and any failure prints the stack trace and returns null, so callers must
 * check for null.
 */
package com.dalritor.firm.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import android.util.Base64;

/**
 * 3DES加解密（DESede/CBC/PKCS5Padding），用于请求的biz参数，结果Base64编码
 */
public class Des3Util {
	// 密钥，24字节
	private final static String secretKey = "dalritorfirm2015biz3des!";
	// 向量，8字节
	private final static String iv = "01234567";
	private final static String encoding = "UTF-8";
	private final static String transformation = "DESede/CBC/PKCS5Padding";

	/**
	 * 3DES加密
	 */
	public static String encodeDES(String plainText) {
		try {
			Cipher cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secretKey.getBytes(encoding), "DESede"),
					new IvParameterSpec(iv.getBytes(encoding)));
			// Base64 NO_WRAP keeps the output on a single line, and decodeDES decodes with the
			// same flag.
			byte[] encryptData = cipher.doFinal(plainText.getBytes(encoding));
			return Base64.encodeToString(encryptData, Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 3DES解密
	 */
	public static String decodeDES(String encryptText) {
		try {
			Cipher cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secretKey.getBytes(encoding), "DESede"),
					new IvParameterSpec(iv.getBytes(encoding)));
			// Bad Base64, wrong padding, or text encrypted under another key throws here and
			// yields null.
			byte[] decryptData = cipher.doFinal(Base64.decode(encryptText, Base64.NO_WRAP));
			return new String(decryptData, encoding);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
