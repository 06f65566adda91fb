/*
 * Bridges a Unity game to the QY_GameProxy SDK. The activity initializes the SDK in onCreate,
 * forwards lifecycle, permission, intent and activity-result events to it, and exposes public
 * static entry points (onLogin, onUpdateRole, loginOut, onPay) that take JSON strings. Those
 * static methods reach the activity through the static instance field set in onCreate. SDK results
 * go back to the game as JSON strings sent with UnityPlayer.UnitySendMessage to the
 * onExternalInterface method of the object named "main", with a "callback" key naming the event.
 * The static lastLevel is shared: the login callback resets it, and onUpdateRole uses it to tell
 * entering a server apart from leveling up.
 */
package com.brineren.cl1;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.qy.tools.manager.QY_ExitCallback;
import com.qy.tools.manager.QY_GameProxy;
import com.qy.tools.manager.QY_InitCallback;
import com.qy.tools.manager.QY_LoginCallBack;
import com.qy.tools.manager.QY_PayCallBack;
import com.qy.tools.manager.QY_PayParams;
import com.qy.tools.manager.QY_User;
import com.qy.tools.manager.QY_UserListener;
import com.qy.tools.utils.QY_Log;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivityBase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动QyGm SDK
 */
public class MainActivity extends UnityPlayerActivityBase {
    private static final String TAG = MainActivity.class.getSimpleName();
    private static String loginCallback;
    /**
     * Login payload from the last successful login; the Runnable posted in onLoginSuccess reads
     * this field when it runs, not a local copy.
     */
    static JSONObject jsonObj;
    /**
     * Set in onCreate; every static entry point dereferences it, so calling one before onCreate
     * throws a NullPointerException.
     */
    static MainActivity instance;
    /**
     * Level from the previous onUpdateRole call; 0 means no level has been seen since the last
     * successful login.
     */
    static int lastLevel = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // appInit's callbacks only log, so an init failure does not stop the rest of onCreate.
        QY_GameProxy.getInstance().appInit(this, true, new QY_InitCallback() {

            @Override
            public void onSuccess(String msg) {
                Log.d("[GAME]", "初始化成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.d("[GAME]", "初始化失败");

            }
        });
        QY_GameProxy.getInstance().onCreate(this, savedInstanceState);
        // A successful account switch or logout (result code 0) turns into a fresh SDK login via
        // onLogin, so the game gets a new loginCallBack message after either.
        QY_GameProxy.getInstance().setUserListener(this, new QY_UserListener() {

            @Override
            public void onSwitchUser(QY_User user, int resultCode) {
                switch (resultCode) {
                    // Code 2 is treated as cancellation, 0 as success, and any other code as
                    // failure.
                    case 2:
                        QY_Log.d("切换账号取消");
                        Toast.makeText(MainActivity.this, "切换账号取消", Toast.LENGTH_SHORT).show();
                        break;
                    case 0:
                        onLogin("");
                        break;

                    default:
                        QY_Log.d("切换账号失败");
                        Toast.makeText(MainActivity.this, "切换账号失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onLogout(int resultCode, Object paramObject) {
                switch (resultCode) {
                    // Any nonzero logout code only shows a toast; the game is not notified.
                    case 0:
                        onLogin("");
                        break;

                    default:
                        Toast.makeText(MainActivity.this, "注销失败", Toast.LENGTH_LONG).show();
                        QY_Log.d("注销失败");
                        break;
                }
            }
        });
        // init runs after the SDK setup; its flag keeps the cutout and crash-report setup from
        // repeating on later calls.
        init();
    }

    /**
     * 用户在申请权限时，同意或者拒绝某个权限，程序就会回调该方法
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The SDK sees every permission result first; then request code 100 clears the flag so
        // init runs its whole body again, rechecking READ_LOGS and possibly starting crash
        // reporting now.
        QY_GameProxy.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                //重新进行一次初始化
                inited = false;
                init();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        QY_GameProxy.getInstance().onSaveInstanceState(this, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        QY_GameProxy.getInstance().onRestoreInstanceState(this, savedInstanceState);
    }

    /**
     * False on a new instance and again after permission request 100; init sets it true before
     * doing its work.
     */
    private boolean inited;
    @SuppressLint("NewApi")
    private void init() {
        // The flag makes the body run once per activity instance, and again after a permission
        // result with code 100.
        if (!inited) {
            inited = true;
            //设置延伸区域适配刘海屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }
            try {
                // Bugly crash reporting starts only when READ_LOGS is already granted; any
                // exception from the check or the init is printed and ignored, so startup
                // continues.
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_LOGS") == PackageManager.PERMISSION_GRANTED) {
                    CrashReport.initCrashReport(this);
                }
            } catch (Exception e) {
                System.out.print("CrashReport.initCrashReport fail:" + e.toString());
            }
            }
    }

    public static void onLogin(final String jsonStr) {
        System.out.println("begin login");

        // The SDK login call is posted to the UI thread, so its UI starts there whatever thread
        // called onLogin.
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("show login");
                QY_GameProxy.getInstance().login(instance, new QY_LoginCallBack() {

                    @Override
                    public void onLoginSuccess(QY_User user) {
                        // A new login resets lastLevel, so the next onUpdateRole is reported as
                        // entering a server (TypeId 0) rather than a level-up.
                        lastLevel = 0;
                        // Example message: {"userId":"u1","token":"t","callback":"loginCallBack"};
                        // a JSONException here is printed and the object built so far is still
                        // sent.
                        JSONObject jobj = new JSONObject();
                        try {
                            jobj.put("userId", user.getUserId());
                            jobj.put("token", user.getToken());
                            jobj.put("callback", "loginCallBack");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonObj = jobj;
                        instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UnityPlayer.UnitySendMessage("main", "onExternalInterface", jsonObj.toString());
                            }
                        });
                    }

                    @Override
                    public void onLoginFailed(int code, String message) {
                        // Cancellation (code 2) and other failures both toast the SDK's message;
                        // they differ only in the log line.
                        switch (code) {
                            case 2:
                                Toast.makeText(instance, message, Toast.LENGTH_LONG).show();
                                QY_Log.d("取消登录");
                                break;
                            default:
                                Toast.makeText(instance, message, Toast.LENGTH_LONG).show();
                                QY_Log.d("登录失败:" + message);
                                break;
                        }
                    }

                });
            }
        });
    }

    /**
     * Parses the game's role JSON and reports it to the SDK as a string map; a missing or mistyped
     * key among upType, level, roleId, roleName, zoneid, zonename, roleBalance, vipLv and
     * createTime throws JSONException, which is printed, and nothing is sent.
     */
    public static void onUpdateRole(final String jsonStr) {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject dataJson = new JSONObject(jsonStr);
                    Map<String, String> roleDdata = new HashMap<String, String>();
                    /**
                     * 创建角色: 1
                     * 玩家升级: 2
                     * 其他情况: 0
                     */
                    if (dataJson.getString("upType").equals("createRole")) {
                        roleDdata.put("TypeId", "1");
                        System.out.print("=======> QY_StateType.CREATE_ROLE");
                    } else if (lastLevel == 0 || lastLevel == dataJson.getInt("level")) {
                        roleDdata.put("TypeId", "0");
                        System.out.print("=======> QY_StateType.ENTER_SERVER");
                    } else {
                        roleDdata.put("TypeId", "2");
                        System.out.print("=======> QY_StateType.LEVEL_UP");
                    }
                    // lastLevel is stored only after TypeId is chosen, because the comparison
                    // needs the previous value; it is stored before the remaining keys are read,
                    // so a later JSONException still advances it.
                    lastLevel = dataJson.getInt("level");
                    roleDdata.put("RoleId", dataJson.getString("roleId"));
                    roleDdata.put("RoleName", dataJson.getString("roleName"));
                    roleDdata.put("RoleLevel", dataJson.getInt("level") + "");
                    roleDdata.put("ZoneId", dataJson.getInt("zoneid") + "");
                    roleDdata.put("ZoneName", dataJson.getString("zonename"));
                    roleDdata.put("Balance", dataJson.getInt("roleBalance") + "");
                    roleDdata.put("Vip", dataJson.getInt("vipLv") + "");
                    roleDdata.put("PartyId", "0");
                    roleDdata.put("PartyName", "无");
                    // Numbers go to the SDK as decimal strings; createTime is read as a long, so
                    // values beyond int range are kept.
                    roleDdata.put("CreateTime", dataJson.getLong("createTime") + "");
                    QY_GameProxy.getInstance().setRoleData(instance, roleDdata);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    // 通知游戏注销
    private void doLoginOut(final JSONObject json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject jobj = new JSONObject();
                try {
                    jobj.put("callback", "loginOutCallBack");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnityPlayer.UnitySendMessage("main", "onExternalInterface", jobj.toString());
            }
        });

    }

    /**
     * Returns the game to its login state by sending the logout callback message.
     */
    private void showStartLoginView() {
        JSONObject jobj = new JSONObject();
        doLoginOut(jobj);
    }

    public static void loginOut(final String jsonStr) {
        // The game is told about the logout before the SDK logout call; if the SDK then reports
        // logout code 0, the user listener opens login again.
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.showStartLoginView();
                QY_GameProxy.getInstance().logout(instance, "注销");
            }
        });

    }

    private void restartApplication() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Unlike onLogin, onUpdateRole and loginOut, this runs on the caller's thread; a JSONException
     * from any required key is printed and no payment starts.
     */
    public static void onPay(final String jsonStr) {
        try {
            JSONObject dataJson = new JSONObject(jsonStr);

            System.out.println("onPay");
            QY_PayParams payParams = new QY_PayParams();
            // price is in yuan and the SDK amount in fen, so a price of 6 becomes 600.
            payParams.setAmount(dataJson.getInt("price") * 100); // RMB转成Fen为单位
            payParams.setProductId(dataJson.getString("productId"));
            payParams.setProductName(dataJson.getString("productName"));
            payParams.setBody(dataJson.getString("desc"));// 物品拓展说明
            payParams.setCallBackUrl(""); // 支付回调自定地址
            payParams.setAppOrderId(dataJson.getString("orderId"));// 厂商订单号
            // The app extra info carries zoneid, price, channel, roleId, productId and url as a
            // JSON string.
            payParams.setAppExtInfo(getOrderExtraParams(dataJson).toString()); // 自定参数
            QY_GameProxy.getInstance().startPay(instance, payParams, new QY_PayCallBack() {
                @Override
                public void onPayCallback(int retCode, String msg) {
                    // Codes: 0 success, 2 cancelled, 3 in progress, anything else failure; each
                    // only shows a toast, and nothing is sent to the game.
                    switch (retCode) {
                        case 0:
                            Toast.makeText(instance, "支付成功", Toast.LENGTH_LONG).show();
                            break;
                        case 2:
                            Toast.makeText(instance, "支付取消", Toast.LENGTH_LONG).show();
                            break;

                        case 3:
                            Toast.makeText(instance, "支付进行中", Toast.LENGTH_LONG).show();
                            break;

                        default:
                            Toast.makeText(instance, "支付失败", Toast.LENGTH_LONG).show();
                            break;
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies six order fields into a new JSON object; a missing key stops copying at that key, and
     * the fields copied so far are still returned as a string.
     */
    private static String getOrderExtraParams(JSONObject dataJson) {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("zoneid", dataJson.getInt("zoneid"));
            jobj.put("price", dataJson.getInt("price"));
            jobj.put("channel", dataJson.getInt("channel"));
            jobj.put("roleId", dataJson.getString("roleId"));
            jobj.put("productId", dataJson.getString("productId"));
            jobj.put("url", dataJson.getString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobj.toString();
    }

    /**
     * Each lifecycle callback here runs the base class first and then forwards to the SDK;
     * onDestroy reverses that order, so the SDK is notified before the base class's teardown.
     */
    @Override
    public void onStart() {
        super.onStart();
        QY_GameProxy.getInstance().onStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        QY_GameProxy.getInstance().onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        QY_GameProxy.getInstance().onPause(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        QY_GameProxy.getInstance().onRestart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        QY_GameProxy.getInstance().onStop(this);
    }

    @Override
    public void onDestroy() {
        QY_Log.d("DV", "onDestroy");
        QY_GameProxy.getInstance().onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        QY_GameProxy.getInstance().onNewIntent(intent);
    }

    /**
     * Activity results reach the SDK unchanged after the base class has seen them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QY_GameProxy.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back goes to the SDK exit flow and returns false; every other key is injected into the
        // Unity player, whose result becomes the return value.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doExit();
            result = false;
        } else {
            result = mUnityPlayer.injectEvent(event);
        }
        return result;

    }

    private void doExit() {
        // There are two exit paths: onGameExit shows a confirm dialog and finishes only on 确定 (set
        // as the negative button), while onChannelExit shows a toast and finishes at once.
        QY_GameProxy.getInstance().exit(this, new QY_ExitCallback() {
            @Override
            public void onGameExit() {
                AlertDialog.Builder builder = new AlertDialog.Builder(instance);
                builder.setTitle("游戏退出");
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                // 取消 has an empty handler, so the dialog just closes and the game keeps running.
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.show();
            }

            @Override
            public void onChannelExit() {
                Toast.makeText(MainActivity.this, "退出成功", Toast.LENGTH_LONG).show();
                finish();
            }

        });
    }

}
