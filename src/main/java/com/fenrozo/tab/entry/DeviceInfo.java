/*
 * Gathers facts about the current device into one object and turns it into a JSON string.
 * getDeviceInfo is the entry point: it reads build constants and telephony values, then calls the
 * private helpers for the browser, screen size, memory and MAC address, each of which returns a
 * string. toString writes every field under a key equal to its field name, so callers get one flat
 * JSON object.
 */
package com.fenrozo.tab.entry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
	public int type = 3; 					// 1IOS   2 Android  3Other
	public String device_name = "";		//	设备名称
	public String brand = ""; 			//		品牌
	public String phone_model = "";		//		手机型号
	public String version_no = "";		//		系统版本
	public String mac = "";				//		mac地址
	public String imsi = "";			//		手机用户标识   IMSI
	public String memory = "";			//		手机内存
	public int operator = 0;			//		运营商   
	public int net_type = 0; 			// 		网络类型 
	public String browser = "";			//		浏览器
	public String dpi = "";				//		分辨率
	public boolean isjailbroken = false; //		是否越狱
	
	@Override
	public String toString() {
		// Keys are put one at a time; if a put throws, the exception is printed and the returned
		// JSON holds only the keys added before it.
		JSONObject obj = new JSONObject();
		
		try {
			obj.put("type", type);
			obj.put("device_name", device_name);
			obj.put("brand", brand);
			obj.put("phone_model", phone_model);
			obj.put("version_no", version_no);
			obj.put("mac", mac);
			obj.put("imsi", imsi);
			obj.put("memory", memory);
			obj.put("operator", operator);
			obj.put("net_type", net_type);
			obj.put("browser", browser);
			obj.put("dpi", dpi);
			obj.put("isjailbroken", isjailbroken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return obj.toString();
	}
	
	@SuppressWarnings("deprecation")
	public static DeviceInfo getDeviceInfo(Context context){
    	TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    	DeviceInfo deviceInfo = new DeviceInfo();
		
    	deviceInfo.brand = Build.BRAND;
    	deviceInfo.browser = deviceInfo.getDefaultBrowser(context);
    	deviceInfo.device_name = Build.MODEL;
		deviceInfo.dpi = deviceInfo.getDpi(context);
		
		// getSubscriberId needs the phone state permission and can give null when no subscriber id
		// is available, which leaves imsi null.
		deviceInfo.imsi = tm.getSubscriberId();
		deviceInfo.mac = deviceInfo.getMac();
		deviceInfo.memory = deviceInfo.getMemory();
		
		// net_type keeps the platform's integer network type code from TelephonyManager, not a
		// readable name.
		deviceInfo.net_type = tm.getNetworkType();
		
		if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
			
		}
		
		// phone_model and device_name both take Build.MODEL, so they hold the same text.
		deviceInfo.phone_model = Build.MODEL;
		deviceInfo.version_no = Build.VERSION.RELEASE;
    	
    	return deviceInfo;
    }
	
/*
 * 获取系统内存
 */
    private String getMemory(){  

        String str1 = "/proc/meminfo";// 系统内存信息文件  
        String str2 = null;  
        BufferedReader localBufferedReader = null;
        
        try {
			localBufferedReader = new BufferedReader(new FileReader(str1), 8); 
			// Only the first line is read; on a usual kernel it is the total line, e.g. "MemTotal:
			// 2048000 kB".
			String line = localBufferedReader.readLine();// 读取meminfo第一行，系统总内存大小
			if (line != null) {
				str2 = line;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (localBufferedReader != null) {
				try {
					localBufferedReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}  
        
        // Takes the text between the first ':' and the first 'k' and trims it, so the example line
        // above yields "2048000", the total in kilobytes.
        return str2.substring(str2.indexOf(':')+1, str2.indexOf('k')).trim();
    } 
    
    /*  
     * 获取 mac 地址   
    */
     private String getMac(){
        String macSerial = "";  
        String str = "";  
        Process pp = null;
        try {  
            // Runs cat in a child process to read the wlan0 address; only the first line is kept,
            // trimmed, and macSerial stays empty when there is no line or the command fails.
            pp = Runtime.getRuntime().exec(  
                    "cat /sys/class/net/wlan0/address ");  
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());  
            LineNumberReader input = new LineNumberReader(ir);  
  
            for (; null != str;) {  
                str = input.readLine();  
                if (str != null) {  
                    macSerial = str.trim();// 去空格        
                    break;  
                }  
            } 
        } catch (IOException ex) {  
            ex.printStackTrace();  
        } finally {
            // Closing the stream and destroying the process in finally leaves no child process
            // behind after a read error.
            if (pp != null) {
                try {
                    pp.getInputStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                pp.destroy();
            }
        }  
        
        return macSerial.toString();
    }  
     
     /*  
      * 分辨率   
     */
	@SuppressLint("DefaultLocale")
	private String getDpi(Context context){
    	DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		display.getMetrics(dm);
		
		// Width then height in pixels of the default display, e.g. "1080,1920" for a 1080 by 1920
		// screen.
		return String.format("%d,%d", dm.widthPixels, dm.heightPixels);
    }
	
	//获取手机系统中能打开网页的第一个浏览器
	private String getDefaultBrowser(Context context)  {  
	    Intent defaultIntent = new Intent(Intent.ACTION_VIEW);  
	    defaultIntent.addCategory(Intent.CATEGORY_DEFAULT);  
	    defaultIntent.addCategory(Intent.CATEGORY_BROWSABLE);  
	    Uri uri = Uri.parse("http://");  
	    defaultIntent.setDataAndType(uri, null);  
	    // Asks for activities that can view an http URI and returns the package name of the first
	    // match, or an empty string when nothing matches.
	    List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(defaultIntent, 32);  
	    return matches.size() > 0 ? matches.get(0).activityInfo.packageName : "";  
	  }   
}
