/*
 * Loads system.properties from the classpath root once, in a static initializer, into a shared
 * Properties table that getProperty reads. A load failure is only printed, and the table stays
 * empty.
 */
package com.app.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 配置属性载入器
 */
public class PropertiesLoader {

	private final static PropertiesLoader instance = new PropertiesLoader();
	
	private static Properties properties = new Properties();
	
	/** 上次载入的属性文件名 */
	private static String loadedName = null;
	
	/** 配置文件名 */
	private static String propertiesFileName = "system.properties";
		
	static {
		
		try {
			// If the resource is absent, the stream is null and load throws NullPointerException,
			// which the second catch prints.
			InputStream inputStream = instance.getClass().getResourceAsStream("/" + propertiesFileName);
			properties.load(inputStream);
			inputStream.close();
		} catch(IOException ioEx) {
			System.out.println("getresource:: >>" + ioEx.toString());
		} catch (Exception e) {
			System.out.println("adf::" + e.toString());
		}
		
		loadedName = propertiesFileName;
	}
	
	/** 根据名称获取属性 */
	public static String getProperty(String name){
		// Returns null for keys not in the file, or for every key when loading failed.
		return properties.getProperty(name);
	}
	
}
