/*
 * Wraps an in-app purchase SDK. init reads the app id and key from resources, initialises the SDK
 * and opens a private pay preferences file; order then starts a purchase on the UI thread. Results
 * come back through IAPOnPurchaseListener, which records the two one-time pay codes in that file
 * and reports success or failure to the launcher activity. init must run before order, since order
 * reads sdp.
 */
package com.yg.xiangshujun;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class Ydmm {
    private String mmIdString;
    private String mmKeyString;
    private Purchase localPurchase;
    private boolean purchased01;
    private boolean purchased02;
    private String m_payCode;
    private static final String TAG_STRING = "ydmm";
    private Activity m_context = null;

    private SharedPreferences sdp;
    private SharedPreferences.Editor editor;

    public void init(Activity refactivity) {
        m_context = refactivity;

        mmIdString = m_context.getString(R.string.mmappId);
        mmKeyString = m_context.getString(R.string.mmappKey);
        // 接入MobileMart生成的AppID,AppKey

        localPurchase = Purchase.getInstance();
        try {
            localPurchase.setAppInfo(mmIdString, mmKeyString);
            localPurchase
                    .init(m_context, new IAPOnPurchaseListener(null));
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*
         * SharedPreferences明文保存计费点信息，已购买的计费点不再计费
         */
        if (sdp == null) {
            sdp = m_context.getSharedPreferences("pay", Context.MODE_PRIVATE);
            editor = sdp.edit();
        }
    }

    /**
     * Pay codes are the app id followed by 01 or 02. Once the matching flag is stored, a repeat
     * order only shows a toast saying the item can be bought once; for example, with flag 001
     * true, ordering the id plus 01 stops here. Other codes are always passed on.
     */
    public void order(String payPointString, final String objName, final int payIndex) {

        m_payCode = payPointString;
        purchased01 = sdp.getBoolean("001", false);
        purchased02 = sdp.getBoolean("002", false);
        if (purchased01 && (mmIdString + "01").equals(m_payCode)) {
            Toast.makeText(m_context, "该计费点只能购买一次", Toast.LENGTH_SHORT).show();
        } else if (purchased02 && (mmIdString + "02").equals(m_payCode)) {
            Toast.makeText(m_context, "该计费点只能购买一次", Toast.LENGTH_SHORT).show();
        } else {
            m_context.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // A payIndex of 1 uses the three-argument order call; any other value is
                    // passed to the SDK's four-argument order.
                    if (payIndex == 1) {
                        try {
                            localPurchase.order(m_context, payPointString,
                                    new IAPOnPurchaseListener(objName));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            localPurchase.order(m_context, payPointString,
                                    payIndex, new IAPOnPurchaseListener(objName));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Each order gets its own listener carrying the item name, while the one passed at init has
     * none. Only onBillingFinish does anything.
     */
    private class IAPOnPurchaseListener implements OnPurchaseListener {
        private String m_objName = null;

        public IAPOnPurchaseListener(String objName) {
            m_objName = objName;
        }

        @Override
        public void onAfterApply() {

        }

        @Override
        public void onAfterDownload() {

        }

        @Override
        public void onBeforeApply() {

        }

        @Override
        public void onBeforeDownload() {

        }

        /**
         * Any of the three codes is treated as success. The code checked is m_payCode from the
         * latest order call, not one held by this listener. The casts require that init was given
         * an AndroidLauncher.
         */
        @Override
        public void onBillingFinish(String code, HashMap<String, Object> arg1) {

            if ("1030000".equalsIgnoreCase(code)
                    || "1020000".equalsIgnoreCase(code)
                    || "1090003".equalsIgnoreCase(code)) {
                /*
                 * 计费成功后可以把相应计费点保存以便下次不提示计费
                 * "001","002"为SharedPreferences key
                 */
                if ((mmIdString + "01").equals(m_payCode)) {
                    editor.putBoolean("001", true).commit();

                }
                if ((mmIdString + "02").equals(m_payCode)) {
                    editor.putBoolean("002", true).commit();
                }

                ((AndroidLauncher) m_context).onBillingSuccess();
            } else {
                ((AndroidLauncher) m_context).onBillingFail();
            }
        }

        @Override
        public void onInitFinish(String code) {

        }

        @Override
        public void onQueryFinish(String code, HashMap<String, Object> arg1) {

        }

        @Override
        public void onUnsubscribeFinish(String code) {

        }
    }

}
