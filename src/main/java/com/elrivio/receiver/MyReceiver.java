/*
 * Handles JPush SDK broadcasts and branches on the intent action. It logs registration ids and
 * connection changes, forwards custom messages in-process while MainActivity is in front, and
 * vibrates when a notification arrives. When a notification is tapped, it parses the JSON extra's
 * "type" and the stored "user_type" role to pick a detail screen, falling back to MainActivity.
 * Every launch goes through jumpActivity(Context, Intent), which adds the task flags a receiver
 * context needs.
 */
package com.elrivio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.helper.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrivio.ui.ApplyListManagerActivity;
import com.elrivio.ui.ApplyRecordActivity;
import com.elrivio.ui.KeyRecordActivity;
import com.elrivio.ui.MainActivity;
import com.elrivio.ui.MyDealDetailActivity;
import com.elrivio.ui.MyPresenceDetailActivity;
import com.elrivio.ui.MyReportDetailActivity;
import com.elrivio.ui.MyWatchDetailActivity;
import com.elrivio.ui.ReserAgentActivity;
import com.elrivio.ui.ResidentReportDetailActivity;
import com.elrivio.ui.ResidentWatchDetailActivity;
import com.elrivio.util.ExampleUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.PrefUtils;

import java.util.Iterator;

import org.json.JSONException;

/**
 * 自定义接收器
 * 
 * 如果不定义这个 Receiver，则：
 * 1) 默认用户会打开主界面
 * 2) 接收不到自定义消息
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JIGUANG-Example";

    @Override
	public void onReceive(Context context, Intent intent) {
    	// Any exception here ends the broadcast silently. For example, intent.getExtras()
    	// returning null makes printBundle throw before any branch runs.
    	try{
			Bundle bundle = intent.getExtras();
			Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
				processCustomMessage(context, bundle);

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt returns 0 when the key is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
				LogUtil.e("tag", "-->" + bundle.getString("cn.jpush.android.EXTRA"));
				// Each arriving notification vibrates for 1000 ms, whether or not it is later
				// opened.
				shakeItBaby(context);
			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				LogUtil.d(TAG, "[MyReceiver] 用户点击打开了通知");
				LogUtil.e("tag", "-->" + bundle.getString("cn.jpush.android.EXTRA"));
				try {
					//这里去处理点击
					JSONObject json = JSON.parseObject(bundle.getString("cn.jpush.android.EXTRA"));
					// "type" is read as a string and converted; a missing or non-numeric value
					// throws NumberFormatException. Trace: {"type":"7","r_id":15} with role 201
					// opens ResidentReportDetailActivity with report_id "15".
					int type_id = Integer.valueOf(json.getString("type"));
					// With no stored role the value is 0, which isReportRole rejects, so every
					// role-gated type falls back to the main screen.
					int loginRole = PrefUtils.getInteger(context, "user_type", 0);
					switch (type_id) {
						case 1://帮预约的处理
							jumpActivity(context, ReserAgentActivity.class);
							break;
						case 2://加入到钥匙管理匹配的Key的处理
							// fastjson returns null for a missing "kid"; unboxing it throws, and
							// the catch below turns that into opening the main screen.
							int key_id = json.getInteger("kid");
							Intent it1 = new Intent(context, KeyRecordActivity.class);
							// record_id is put as an int, while the report screens get report_id
							// as a String, so each target must read the matching type.
							it1.putExtra("record_id", key_id);
							jumpActivity(context, it1);
							break;
						case 3://预约申请钥匙请求处理
							jumpActivity(context, ApplyRecordActivity.class);
							break;
						case 4://钥匙管理请求处理
							jumpActivity(context, ApplyListManagerActivity.class);
							break;
						case 7://我的报备
							// Role 201 is tested before isReportRole, which returns false for 201,
							// so residents reach only this branch.
							if (loginRole == 201) {//小区业主
								int r_id = json.getInteger("r_id");
								Intent it = new Intent(context, ResidentReportDetailActivity.class);
								it.putExtra("report_id", String.valueOf(r_id));
								jumpActivity(context, it);
							} else {
								if (isReportRole(loginRole)) {
									int r_id = json.getInteger("r_id");
									Intent it = new Intent(context, MyReportDetailActivity.class);
									it.putExtra("report_id", String.valueOf(r_id));
									jumpActivity(context, it);
								} else {
									jumpIndex(context);
								}
							}
							break;
						case 8://我带看的
							if (loginRole == 201) { //小区业主
								int r_id = json.getInteger("r_id");
								Intent it = new Intent(context, ResidentWatchDetailActivity.class);
								it.putExtra("report_id", String.valueOf(r_id));
								jumpActivity(context, it);
							} else {
								if (isReportRole(loginRole)) {
									int r_id = json.getInteger("r_id");
									Intent it = new Intent(context, MyWatchDetailActivity.class);
									it.putExtra("report_id", String.valueOf(r_id));
									jumpActivity(context, it);
								} else {
									jumpIndex(context);
								}
							}
							break;
						case 9://我成交的
							// Types 9 and 20 have no resident branch, so role 201 lands on the
							// main screen.
							if (isReportRole(loginRole)) {
								int r_id = json.getInteger("r_id");
								Intent it = new Intent(context, MyDealDetailActivity.class);
								it.putExtra("report_id", String.valueOf(r_id));
								jumpActivity(context, it);
							} else {
								jumpIndex(context);
							}
							break;
						// Types 10 and 11 fall through to the same body, which uses "kid" as in
						// case 2.
						case 10:
						case 11:
							// 与钥匙匹配的处理相同，打开钥匙记录
							int kid = json.getInteger("kid");
							Intent it2 = new Intent(context, KeyRecordActivity.class);
							it2.putExtra("record_id", kid);
							jumpActivity(context, it2);
							break;
						case 20:
							if (isReportRole(loginRole)) {
								int r_id = json.getInteger("r_id");
								Intent it = new Intent(context, MyPresenceDetailActivity.class);
								it.putExtra("report_id", String.valueOf(r_id));
								jumpActivity(context, it);
							} else {
								jumpIndex(context);
							}
							break;
						default:
							jumpIndex(context);
							break;
					}
				} catch (Exception e) {
					// Any failure while parsing or routing still opens the main screen, so a tap
					// always leads somewhere.
					jumpIndex(context);
					e.printStackTrace();
				}
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

			} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				// The extra defaults to false when absent, so a missing value is logged as
				// disconnected.
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				Logger.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
			} else {
				Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		}catch (Exception e){
			
		}

	}
    private void shakeItBaby(Context context){
		shakeItBaby(context, 1000);
	}

	private void shakeItBaby(Context context,long millisecond){
		Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		// Pattern timings: wait 1 ms, then vibrate for the given milliseconds; repeat index -1
		// plays it once.
		long[] pattern = {1,millisecond};
		// From API 21 the vibration is tagged as alarm usage through AudioAttributes; older
		// devices use the two-argument overload.
		if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP) {
			AudioAttributes audioAttributes = new AudioAttributes.Builder()
					.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) // 设置音频类型
					.setUsage(AudioAttributes.USAGE_ALARM)
					.build();
			vib.vibrate(pattern, -1, audioAttributes);
		}else{
			vib.vibrate(pattern, -1);
		}
	}

	private void jumpIndex(Context context) {
		jumpActivity(context, MainActivity.class);
	}
	private void jumpActivity(Context context, Class<?> cls) {
		jumpActivity(context, new Intent(context, cls));
	}

	private void jumpActivity(Context context, Intent it) {
		// NEW_TASK is required because a broadcast receiver's context is not an Activity.
		// CLEAR_TOP reuses an existing instance of the target, discarding activities above it.
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(it);
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// Each key becomes a "\nkey:..., value:..." line. Keys whose type is known are read with
		// typed getters.
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty or absent EXTRA is skipped entirely rather than logged as an empty
				// value.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					Logger.i(TAG, "This message has no Extra data");
					continue;
				}
				
				try {
					// Each top-level field of the EXTRA JSON gets its own line, all under the
					// EXTRA key name.
					org.json.JSONObject json = new org.json.JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();
					
					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Malformed EXTRA text only logs an error; the remaining keys are still
					// printed.
					Logger.e(TAG, "Get message extra JSON error!");
				}
				
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.get(key));
			}
		}
		return sb.toString();
	}
	
	//send msg to MainActivity
	private void processCustomMessage(Context context, Bundle bundle) {
		// When MainActivity is not in the foreground, the custom message is dropped, not queued.
		if (MainActivity.isForeground) {
			String message = bundle.getString("cn.jpush.android.MESSAGE");
			String extras = bundle.getString("cn.jpush.android.EXTRA");
			Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
			msgIntent.putExtra("message", message);
			if (!ExampleUtil.isEmpty(extras)) {
				try {
					org.json.JSONObject extraJson = new org.json.JSONObject(extras);
					// Extras are attached only when they parse as a JSON object with at least one
					// field, so "{}" and malformed text are left out.
					if (extraJson.length() > 0) {
						msgIntent.putExtra("extras", extras);
					}
				} catch (JSONException e) {

				}

			}
			// LocalBroadcastManager delivers only within this process, to listeners registered for
			// the action above.
			LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
		}
	}

	/**
	 * Returns true for roles 1 to 10 and 202 to 205 except 201, for which there is a separate
	 * resident branch. For example, 5 and 204 return true; 0 and 201 return false.
	 */
	private boolean isReportRole(int role) {
		int rangeStart = 1;
		int rangeEnd = 10;
		if (role >= rangeStart && role <= rangeEnd) {
			// 渠道经理权限
			return true;
		} else if (
				role == 202 // 加盟店长权限
				|| role == 203 // 加盟店助理权限
				|| role == 205 // 学员权限
				) {
			return true;
		} else if (role == 204) { // 地推权限
			return true;
		} else {
			return false;
		}
	}
}
