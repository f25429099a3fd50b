/*
 * Static helpers that read device facts and return each as a String: Android release and model
 * from Build, the display language from the activity's configuration, connectivity and connection
 * type from ConnectivityManager, the Wi-Fi MAC from WifiManager, and a local IP found by scanning
 * network interfaces. The methods share no state and can be called in any order.
 */
package com.mirevik.devices;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class DevicesUtils
{

	public DevicesUtils()
	{

	}

	// <summary>
	// #获取本机的系统版本
	// </summary>
	// <returns> 示例：4.4.2</returns>
	public static String getSystemVersion()
	{
		return Build.VERSION.RELEASE;
	}

	// <summary>
	// #获取监测的系统语言
	// </summary>
	// <param name="context">参数，这里主要传入activity</param>
	// <returns>返回系统语言代码</returns>
	public static String getLanguage(Activity activity)
	{
		// Reads the locale from the activity's current resource configuration, so it follows the
		// language the app is showing and yields a lowercase code such as "en".
		return activity.getResources().getConfiguration().locale.getLanguage();
	}

	// <summary>
	// #获取终端硬件名称
	// </summary>
	// <returns> 示例：MED-AL00，M3_W09，HUAWEI P10</returns>
	public static String getDeviceModel()
	{
		return Build.MODEL;
	}

	// <summary>
	// #获取网络连接状态
	// </summary>
	// <returns> 示例：true：有网，false：无网</returns>
	public static String getNetWorkState(Activity activity)
	{
		ConnectivityManager manager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when no network is active, and that case stays at false.
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();

		boolean isAvailable = false;
		if (networkInfo != null)
		{
			isAvailable = networkInfo.isAvailable();
		}

		// The result is the text "true" or "false", not a boolean.
		return String.valueOf(isAvailable);
	}

	/*
	 * 网络类型
	 */
	private static final String NETWORK_TYPE_UNKNOWN = "NETWORK_TYPE_UNKNOWN";
	private static final String TYPE_WIMAX = "TYPE_WIMAX";
	private static final String GET_NET_TYPE_ERROR = "GET_NET_TYPE_ERROR";
	private static final String GET_NET_TYPE_EXCEPTION = "GET_NET_TYPE_EXCEPTION";

	// <summary>
	// #监测网络类型
	// </summary>
	// # <param name="context">参数，这里主要传入activity</param>
	// <returns>返回网络类型字符串</returns>
	public static String checkNet(Activity activity)
	{
		// This value is kept whenever no branch below assigns one: no ConnectivityManager, no
		// connected and available network, a mobile subtype not listed, or a connection type not
		// listed.
		String netType = GET_NET_TYPE_ERROR;

		try
		{
			ConnectivityManager cm = (ConnectivityManager) activity
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null)
			{

				NetworkInfo net = cm.getActiveNetworkInfo();
				// All three checks must pass, so an available network that is not yet CONNECTED is
				// handled as if there were none.
				if (net != null && net.isAvailable() && net.getState() == NetworkInfo.State.CONNECTED)
				{
					if (net.getType() == ConnectivityManager.TYPE_MOBILE)
					{
						// Mobile connections are classified by subtype, and each listed subtype
						// yields NETWORK_TYPE_UNKNOWN.
						switch (net.getSubtype())
						{
						case TelephonyManager.NETWORK_TYPE_UNKNOWN:
						case TelephonyManager.NETWORK_TYPE_GPRS:
						case TelephonyManager.NETWORK_TYPE_EDGE:
						case TelephonyManager.NETWORK_TYPE_UMTS:
						case TelephonyManager.NETWORK_TYPE_CDMA:
						case TelephonyManager.NETWORK_TYPE_EVDO_0:
						case TelephonyManager.NETWORK_TYPE_EVDO_A:
						case TelephonyManager.NETWORK_TYPE_1xRTT:
						case TelephonyManager.NETWORK_TYPE_HSDPA:
						case TelephonyManager.NETWORK_TYPE_HSUPA:
						case TelephonyManager.NETWORK_TYPE_HSPA:
						case TelephonyManager.NETWORK_TYPE_EVDO_B:
							netType = NETWORK_TYPE_UNKNOWN;
							break;
						default:
							break;
						}
					}
					else
					{
						// Every non-mobile type listed here, Wi-Fi included, yields the TYPE_WIMAX
						// text.
						switch (net.getType())
						{
						case ConnectivityManager.TYPE_WIFI:
						case ConnectivityManager.TYPE_MOBILE_MMS:
						case ConnectivityManager.TYPE_MOBILE_SUPL:
						case ConnectivityManager.TYPE_MOBILE_DUN:
						case ConnectivityManager.TYPE_MOBILE_HIPRI:
						case ConnectivityManager.TYPE_WIMAX:
							netType = TYPE_WIMAX;
							break;
						default:
							break;
						}
					}
				}
			}
		} catch (Exception e)
		{
			// Any exception during the lookup is printed and reported as GET_NET_TYPE_EXCEPTION
			// instead of being thrown.
			e.printStackTrace();
			netType = GET_NET_TYPE_EXCEPTION;
			return netType;
		}
		return netType;
	}

	// <summary>
	// #获取设备MAC地址
	// </summary>
	public static String getDeviceMacAddress(Activity activity)
	{
		// If WifiManager or its connection info is null, this placeholder text is returned.
		String macAddress = "macAddress";
		WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(
				Context.WIFI_SERVICE);
		if (wifi != null)
		{
			WifiInfo info = wifi.getConnectionInfo();
			if (info != null)
			{
				macAddress = info.getMacAddress();
			}
		}
		return macAddress;
	}

	// /获取设备当前IP地址
	public static String getLocalIpAddress()
	{
		// Stays empty when no interface has a suitable address or when the scan fails before
		// finding one.
		String ipAddress = "";
		try
		{
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
					.hasMoreElements();)
			{
				NetworkInterface networkInterface = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr
						.hasMoreElements();)
				{
					InetAddress inetAddress = enumIpAddr.nextElement();
					// Each matching address overwrites the previous one, so the result is the last
					// non-loopback, non-link-local address in enumeration order, IPv4 or IPv6.
					if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress())
					{
						ipAddress = inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex)
		{
			// The error goes to standard output, and whatever address was found before the failure
			// is still returned.
			System.out.println(ex.toString());
		}
		return ipAddress;
	}
}
