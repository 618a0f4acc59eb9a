package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the billing service, with the members that Ydmm calls. No payment is made: every
 * order answers unpaid, unless a test has called setPaying(true) itself.
 */
public class Purchase {

	/** Answered for an order that is paid. */
	public static final String CODE_PAID = "1030000";
	/** Answered for an order that is not paid. */
	public static final String CODE_UNPAID = "unpaid";
	public static final String CODE_INIT_OK = "init_ok";

	private static final Purchase instance = new Purchase();
	private static boolean paying = false;

	private String appId;
	private String appKey;

	public static Purchase getInstance() {
		return instance;
	}

	/**
	 * For tests only: whether the next orders are paid.
	 */
	public static void setPaying(boolean pay) {
		paying = pay;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(CODE_INIT_OK);
	}

	public void order(Context context, String payCode, OnPurchaseListener listener) {
		order(context, payCode, 1, listener);
	}

	public void order(Context context, String payCode, int count, OnPurchaseListener listener) {
		HashMap<String, Object> result = new HashMap<String, Object>();
		result.put("PayCode", payCode);
		result.put("OrderCount", count);
		listener.onBillingFinish(paying && appId != null && appKey != null ? CODE_PAID : CODE_UNPAID, result);
	}
}
