/*
 * Dispatches JSON messages sent from script code to SDK operations, chosen by msgType and, for
 * submitData, by submitDataType. Login, pay, server display and the four role reports are abstract
 * for a platform subclass, while init, logout, privacy policy, account switch and back-to-game do
 * nothing until overridden. Clipboard, toast and the device-info JSON are handled here and all use
 * sActivity, which the constructor leaves null, so a subclass must assign it before they run.
 */
package com.mirevik.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.mirevik.devices.DevicesUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class YouAiSDKHelperBase
{
	// /
	// / 存储传递过来的Activity用于SDK调用
	// /
	public Activity sActivity = null;

	public YouAiSDKHelperBase()
	{
		sActivity = null;
	}

	// /
	// / JS脚本调用SDK得到执行
	// /
	// /
	// / 调用的SDK功能名称
	// /
	// /
	// / 需要传递给SDK的参数
	// /
	public void beCallByJsWithInfo(String params)
	{
		try
		{
			// Malformed text, or text without msgType, throws JSONException here; it is printed
			// below and no handler runs.
			JSONObject jsonObject = new JSONObject(params);
			String msgType = jsonObject.getString("msgType");
			// Matching is exact and case-sensitive, and an unrecognized msgType falls through
			// every branch and is ignored.
			if (msgType.equals("init"))
			{

				init(jsonObject);
			}
			else if (msgType.equals("login"))
			{

				login();
			}
			else if (msgType.equals("pay"))
			{
				pay(jsonObject);
			}
			else if (msgType.equals("submitData"))
			{
				// submitData also needs submitDataType: if it is missing the catch below is
				// reached, and an unknown value is ignored.
				String submitDataType = jsonObject.getString("submitDataType");
				if (submitDataType.equals("createRole"))
				{
					createRoleLog(jsonObject);
				}
				else if (submitDataType.equals("enterServer"))
				{
					enterGameLog(jsonObject);
				}
				else if (submitDataType.equals("levelUp"))
				{
					levelUpLog(jsonObject);
				}
				else if (submitDataType.equals("changeName"))
				{
					changeNameLog(jsonObject);
				}
			}
			else if (msgType.equals("loginOut"))
			{
				loginOut();
			}
			else if (msgType.equals("switchAccount"))
			{

				switchAccount();
			}
			else if (msgType.equals("backToGame"))
			{

				backToGame();
			}
			else if (msgType.equals("showServer"))
			{

				showServer(jsonObject);
			}
			else if (msgType.equals("copyContent"))
			{
				copyContent(jsonObject);
			}
			else if (msgType.equals("showTip"))
			{
				showTip(jsonObject);
			}
			else if (msgType.equals("loginAgreement"))
			{
				showPrivacyPolicy(jsonObject);
			}

		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	// /
	// / 初始化SDK
	// /
	public void init(JSONObject jsonparams)
	{

	}

	public abstract void login();

	// /
	// / 调用SDK中的登出操作
	// /
	public void loginOut()
	{

	}

	public void showPrivacyPolicy(JSONObject jsonparams)
	{

	}

	public void switchAccount()
	{

	}

	public void backToGame()
	{

	}

	public abstract void pay(JSONObject jsonparams);

	public abstract void showServer(JSONObject jsonparams);

	// / 获取自定义的基本信息
	public String initAppCustomInfo()
	{
		String deviceModel = DevicesUtils.getDeviceModel();
		String deviceVersion = DevicesUtils.getSystemVersion();
		JSONObject jsonObject = new JSONObject();
		try
		{
			// Needs sActivity to be set. Only package name, model and release carry values; the
			// other keys are sent as empty strings.
			jsonObject.put("pkName", sActivity.getPackageName()); // 包名
			jsonObject.put("localModel", ""); // 设备模型
			jsonObject.put("deviceModel", deviceModel); // 设备型号
			jsonObject.put("deviceName", ""); // 设备名称
			jsonObject.put("systemName", ""); // 系统名称
			jsonObject.put("systemVersion", deviceVersion); // 系统版本
			jsonObject.put("deviceString", ""); // 设备唯一标识
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	// 复制文本到剪切板
	public void copyContent(JSONObject jsonparams)
	{
		try
		{
			// A missing content key throws JSONException, so the clipboard is left unchanged.
			String content = jsonparams.getString("content");
			ClipboardManager clipboard = (ClipboardManager) sActivity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			// 创建一个新的文本clip对象
			ClipData clip = ClipData.newPlainText("Label", content);
			// 把clip对象放在剪贴板中
			clipboard.setPrimaryClip(clip);
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	// toast 提示
	public void showTip(JSONObject jsonparams)
	{
		try
		{
			// A missing tips key throws, and no toast is shown.
			String tips = jsonparams.getString("tips");
			Toast.makeText(sActivity, tips, Toast.LENGTH_LONG).show();
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	// 进入游戏上传数据
	public abstract void enterGameLog(JSONObject jsonparams);

	// 创建角色上传数据
	public abstract void createRoleLog(JSONObject jsonparams);

	// 角色升级上传数据
	public abstract void levelUpLog(JSONObject jsonparams);

	// 角色改名上传数据
	public abstract void changeNameLog(JSONObject jsonparams);

}
