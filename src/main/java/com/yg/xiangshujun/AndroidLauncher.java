/*
 * Android activity that hosts the libGDX game and connects it to a billing helper and a key-entry
 * overlay. Game code calls static methods: showCdkeyInput, fadeCdkeyInput and showToast post
 * message codes 101, 102 and 103 to a static Handler. That Handler then changes the overlay or
 * shows a toast. A purchase starts with order, which stores the point index in the static msgType
 * and runs pay on the UI thread. onBillingSuccess later reads that same msgType to decide what to
 * credit, so each result must follow the order call it answers.
 */
package com.yg.xiangshujun;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.yg.xmxx.game.MenuShop;
import com.yg.xmxx.game.PopStar;

public class AndroidLauncher extends AndroidApplication{

	private Ydmm ydmm;
	public static AndroidLauncher sInstance;
	public boolean isJD = true;//是否启用计费
	private ProgressDialog mProgressDialog;// 等待对话框

	/**
	 * Index into pointid of the latest order. onBillingSuccess credits whatever value order last
	 * wrote here.
	 */
	public static int msgType = 0;

	public SharedPreferences sdp;
	public static String[] eventName = { "newgift", "15diamond", "30diamond",
			"50diamond", "100diamond", "200diamond" };

	/**
	 * Returns null until onCreate has finished, because sInstance is assigned as its last step.
	 */
	public static AndroidLauncher getInstance() {

		return sInstance;
	}
	private static Context context;

	private final static String TAG = "AndroidLauncher";


	/**
	 * 计费点编号前缀（应用 ID）
	 */
	static private String code = "YOUR_MM_APP_ID";
	/**
	 * Eight billing point codes made by appending 01 to 08 to code. Index 0 gives code + "01", so
	 * valid msgType values run from 0 to 7.
	 */
	static private String pointid[] = { code + "01", code + "02",
			code + "03", code + "04", code + "05", code + "06", code + "07",
			code + "08" };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before initialize, so ydmm and sdp exist before the game is started.
		initData();
		context = this;
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		config.useImmersiveMode = false;
		config.useWakelock = true;

		initialize(new Game(), config);

		cdkeyInput=new CdkeyInput(this);
		// The overlay covers the whole window on top of the game view and starts hidden.
		addContentView(cdkeyInput,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		cdkeyInput.setVisibility(View.GONE);
		sInstance = AndroidLauncher.this;

	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// Does not call super, so Back never closes the activity directly; the Game decides what
		// happens.
		Game.onBackPressed();
	}

	@Override
	protected void onPause () {
		super.onPause();
		if(Game.screen != null) Game.screen.pause();
	}

	public static void showCdkeyInput(){
		handler.sendEmptyMessage(101);
	}

	public static void fadeCdkeyInput(){
		handler.sendEmptyMessage(102);
	}

	private static String text;
	public static void showToast(String str){
		// The text is passed through a static field and read when message 103 is handled.
		text = str;
		handler.sendEmptyMessage(103);
	}

	/**
	 * Static Handler, so the static methods above can be called from the game thread while the
	 * view and toast work runs on the handler's looper thread.
	 */
	private static Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 101:
				cdkeyInput.setVisibility(View.VISIBLE);
				break;
			case 102:
				cdkeyInput.clearText();
				cdkeyInput.setVisibility(View.GONE);
				break;
			case 103:
				// Cancelling the previous toast makes the new one replace it at once instead of
				// waiting behind it.
				if(toast!=null){
					toast.cancel();
				}
				toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
				toast.show();
				break;
			}
		}
	};

	public static CdkeyInput cdkeyInput;
	public static Toast toast;
	/**
	 * Transparent single-line field laid over the game that takes only letters and digits;
	 * clearText empties it when the overlay is hidden.
	 */
	public class CdkeyInput extends RelativeLayout{
		private String chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
		public CdkeyInput(Context context) {
			super(context);
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			editText=new EditText(context);
			editText.setBackgroundColor(Color.TRANSPARENT);
			editText.setSingleLine();
			editText.setTextColor(Color.BLACK);
			editText.setGravity(Gravity.CENTER);
			editText.setKeyListener(new NumberKeyListener() {
				@Override
				public int getInputType() {
					return InputType.TYPE_CLASS_TEXT;
				}

				@Override
				protected char[] getAcceptedChars() {
					return chars.toCharArray();
				}
			});
			RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			// Places the field 42.5% of the way down the screen. For example, a 1280-pixel-high
			// display gives a top margin of 544 pixels.
			layoutParams.topMargin=(int) (0.425f*dm.heightPixels);
			editText.setLayoutParams(layoutParams);
			addView(editText);
		}
		private EditText editText;
		public String getText(){
			return editText.getText().toString();
		}

		public void clearText(){editText.setText("");}
	}

	/**
	 * Returns true when the UMENG_APPKEY meta-data value ends in "f11b", and also when the package
	 * lookup fails. The key argument does not affect the result.
	 */
	private boolean checkAppKey(int key) {
		int k = key + 1;
		try {
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			String value = appInfo.metaData.getString("UMENG_APPKEY");
			return value != null && value.endsWith("f11b");

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * type indexes pointid, so it must be 0 to 7. When order is called off the UI thread, pay runs
	 * later, outside this try block.
	 */
	public  void order(int type){
		msgType = type;
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					pay(pointid[msgType]);
				}
			});
		} catch (Exception ex) {
			Log.e(TAG, "购买过程发送异常", ex);
		}
	}

	/**
	 * Type 0 adds 10 diamonds, and types 1 to 6 add mai[type-1] plus song[0] (type 3 adds mai[2] +
	 * song[0]). Type 7 calls PopStar.prop.obtainDiamond(3080) and leaves temp at 0. temp is then
	 * passed to MenuShop.obtainDiamond, so type 7 or an unknown type passes 0.
	 */
	public void onBillingSuccess() {
		long dan = Game.setting.getDiamondAmount();
		int temp = 0;
		if(msgType == 0){
			temp = 10;
			Game.setting.setDiamondAmount(dan + temp);

			}
		else if (msgType == 1) {
			temp = MenuShop.mai[0] + MenuShop.song[0];
			Game.setting.setDiamondAmount(dan + temp);

		}
		else if (msgType == 2) {
			temp = MenuShop.mai[1] + MenuShop.song[0];
			Game.setting.setDiamondAmount(dan + temp);

		}
		else if (msgType == 3) {
			temp = MenuShop.mai[2] + MenuShop.song[0];
			Game.setting.setDiamondAmount(dan + temp);

		}
		else if (msgType == 4) {
			temp = MenuShop.mai[3] + MenuShop.song[0];
			Game.setting.setDiamondAmount(dan + temp);

		}
		else if (msgType == 5) {
			temp = MenuShop.mai[4] + MenuShop.song[0];
			Game.setting.setDiamondAmount(dan + temp);

		}
		else if (msgType == 6) {
			temp = MenuShop.mai[5] + MenuShop.song[0];
			Game.setting.setDiamondAmount(dan + temp);

		}
		else if (msgType == 7) {
			PopStar.prop.obtainDiamond(3080);
		}
		System.out.println("addCoin =  " + temp);
		MenuShop.obtainDiamond(temp);
	}

	public void onBillingFail() {
		showToast("购买失败");
	}

	/**
	 * ydmm and sdp are created only when isJD is true, and pay needs both of them.
	 */
	public void initData(){
		if(isJD){
			ydmm = new Ydmm();
			ydmm.init(AndroidLauncher.this);
			sdp = getSharedPreferences("pay", Context.MODE_PRIVATE); //param1是文件名，param2是操作模式
		}
	}

	/**
	 * Creates the dialog once and reuses it; the isShowing check keeps it from being shown twice.
	 */
	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}

		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
	private void pay(String billingIndex){
		// The codes compared here are built from the mmappId string resource. The first two points
		// are refused with a toast when their flag ("001" or "002") in the pay preferences is
		// true. Any other point, or a false or absent flag, goes to ydmm.order.
		if((this.getString(R.string.mmappId)+"01").equals(billingIndex) && sdp.getBoolean("001", false)){
			showToast("0.01元不可重复购买");
		}else if((this.getString(R.string.mmappId)+"02").equals(billingIndex) && sdp.getBoolean("002", false)){
			showToast("0.1元不可重复购买");
		}else {
			ydmm.order(billingIndex, "", 1);
		}
	}
}
