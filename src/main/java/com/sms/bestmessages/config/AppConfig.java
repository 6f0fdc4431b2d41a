/*
 * Static settings shared across the app: database and backup paths under the external storage
 * root, a shared map, and two string settings.
 */
package com.sms.bestmessages.config;

import android.os.Environment;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {
	 
	public static final String databaseDirectory = Environment.getExternalStorageDirectory()+"/databases/";
	public static final String backupDirectory = Environment.getExternalStorageDirectory()+"/BackUpDB/";
	public static Map cache        = new HashMap();
	/**
	 * Aliases cache, so both names reach one map object and entries put through either are seen
	 * through both.
	 */
	public static Map lookup = cache;
	public static String storeUrl="http://play.google.com/store/apps/details?id=com.sms.bestmessages";
	public static String adUnitId="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
			
}
