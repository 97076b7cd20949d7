/*
 * Holds app-wide settings: client credentials read through PropertiesLoader when this class is
 * first initialized, and mutable defaults for screen size, resource directory names and cache
 * limit.
 */
package com.app.config;

/**
 * 系统常量
 */
public class AppConstants {

	public static final String clientId = PropertiesLoader.getProperty("CLIENT_ID");
	
	public static final String clientSecret = PropertiesLoader.getProperty("CLIENT_SECRET");
		
	// 手机系统配置
	public static int screenWidth = 720;
	public static int screenHeight = 1080;
		
	// 应用资源环境配置
	public static String shareDir = "app_share";		// 分享目录
	public static String downloadDir = "download";		// 下载目录
	public static String imageDir = "images";				// 图片存放目录
	public static String fileDir = "files";				// 文件存放目录
	public static String cacheDir = "cache";				// 缓存存放目录
	public static String dbDir = "db";						// 数据库存放目录
	/**
	 * 10*1024*1024 is 10,485,760 bytes, that is 10 MB.
	 */
	public static int maxCacheSize = 10*1024*1024;		// 系统缓存最大容量
}
