/*
 * A WebView that hosts shop, mall, service and member-service H5 pages and links them to native
 * code in both directions. initSettings turns on JavaScript, storage and geolocation, installs a
 * client that sends off-host links to an external app, and registers four bridge objects that page
 * scripts reach as shop, mall, service and vipService. Each bridge method forwards to the listener
 * set through the matching setter and does nothing when none is set; some bridge methods return
 * the login token or user info directly. In the other direction, the load and set methods pack the
 * token and IDs into JSON and call named page functions with it.
 */
package com.caldalia.android.ufamily.mvp.ui.widget.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import com.caldalia.android.ufamily.mvp.helper.TokenHelper;
import com.caldalia.android.ufamily.utils.UserPrefs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopWebView extends WebView {

    /**
     * Kept from the constructor and only passed to ShopBridge.
     */
    private Context context;

    /**
     * These listeners are reached from the bridges; each may be null, and every bridge method
     * checks before calling one.
     */
    private OnShopListener shopListener;
    private OnMallListener mallListener;
    private OnServiceListener serviceListener;
    private OnPageListener pageListener;
    private OnVipServiceListener vipServiceListener;

    /**
     * Every constructor calls initSettings after super. By then the webViewClient field
     * initializer has already run, so setWebViewClient receives a non-null client.
     */
    public ShopWebView(Context context) {
        super(context);
        this.context = context;
        initSettings();
    }

    public ShopWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSettings();
    }

    public ShopWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSettings();
    }


    @SuppressLint("AddJavascriptInterface")
    private void initSettings() {
        //启用支持javascript

        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(true);

        settings.setSavePassword(true);

        settings.setSupportZoom(false);

        // 设置显示 WebView 自带的放大缩小
        settings.setBuiltInZoomControls(true);

        // 设置 WebView 默认缩放比例
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        settings.setPluginState(WebSettings.PluginState.ON);

        // 是否支持 H5 页面多窗口
        settings.setSupportMultipleWindows(true);


        settings.setDomStorageEnabled(true);

        settings.setGeolocationEnabled(true);//启用地理定位
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Overrides the ON set above; this later value is the one in effect.
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE fetches every resource from the network, ignoring any cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);//启用数据库
        // The geolocation database lives in the app-private "database" directory, which getDir
        // creates if it is absent.
        settings.setGeolocationDatabasePath(getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());//设置定位的数据库路径
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);//启用DOM
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP content, such as images, that
            // strict mode would block.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(webViewClient);
        // Each object is exposed to page scripts under the given name, and only its
        // @JavascriptInterface methods are callable. Those calls run on a WebView background
        // thread, so the listeners they reach are invoked off the UI thread.
        addJavascriptInterface(new ShopBridge(context), "shop");
        addJavascriptInterface(new MallBridge(), "mall");
        addJavascriptInterface(new ServiceBridge(), "service");
        addJavascriptInterface(new VipServiceBridge(), "vipService");
    }

    public void setOnVipServiceListener(OnVipServiceListener listener) {
        this.vipServiceListener = listener;
    }

    public void setOnPageListener(OnPageListener listener) {
        this.pageListener = listener;
    }

    /**
     * Sends {token, commId} as a JSON string to the page's getGuideList. The JSON is wrapped in
     * single quotes, so the page receives a string and must parse it.
     */
    public void loadGuideList(int commId) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", TokenHelper.getToken());
        map.put("commId", commId);
        String json = GsonUtils.toJson(map);
        ShopWebView.this.evaluateJavascript(String.format("javascript:getGuideList('%s')", json), null);
    }

    /**
     * Same pattern as loadGuideList, with the item id added to the JSON passed to
     * getInformationInfo.
     */
    public void loadInformationInfo(int id, int commId) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", TokenHelper.getToken());
        map.put("id", id);
        map.put("commId", commId);
        String json = GsonUtils.toJson(map);
        ShopWebView.this.evaluateJavascript(String.format("javascript:getInformationInfo('%s')", json), null);
    }


    /**
     * 支付状态
     */
    public void notifyPayResult(int state) {
        final String CALLBACK_STR = "javascript:payResult('%s')";


        // evaluateJavascript needs API 19, so older versions run the javascript: URL through
        // loadUrl instead, which returns no result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The int is formatted through %s, so a state of 1 reaches the page as payResult('1'),
            // a string.
            ShopWebView.this.evaluateJavascript(String.format(CALLBACK_STR, state), null);
        } else {
            ShopWebView.this.loadUrl(String.format(CALLBACK_STR, state));
        }


    }

    public void setOnMallListener(OnMallListener mallListener) {
        this.mallListener = mallListener;
    }

    public void setOnServiceLiner(OnServiceListener serviceListener) {
        this.serviceListener = serviceListener;
    }

    public void setOnShopListener(OnShopListener shopListener) {
        this.shopListener = shopListener;
    }

    public void setPayStatus(int payStatus) {
        ShopWebView.this.evaluateJavascript(String.format("javascript:payStatus('%s')", payStatus), null);

    }

    public void setServiceInfo(int communityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", TokenHelper.getToken());
        // The community ID is sent under the key "type", not commId.
        map.put("type", communityId);
        String json = GsonUtils.toJson(map);

        ShopWebView.this.evaluateJavascript(String.format("javascript:getInfo('%s')", json), null);
    }

    public void setToken(int storeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", TokenHelper.getToken());
        // The store ID is sent under the key commId, together with the current token.
        map.put("commId", storeId);
        String json = GsonUtils.toJson(map);
        ShopWebView.this.evaluateJavascript(String.format("javascript:setToken('%s')", json), null);
    }

    /**
     * Native side of the shop bridge. The page calls shop.goHome, shop.changeTitle,
     * shop.callPhone, shop.onTokenInvalid, shop.WeChatPay and shop.AliPay, and those names must
     * match the bridge's method names exactly.
     */
    public interface OnShopListener {
        void changeTitle(String title);

        void aliPay(String json);

        void weChatPay(String json);

        void goHome();

        void onTokenInvalid();

        void callPhone(String phone);

    }

    public interface OnMallListener {
        void goBack();
    }

    public interface OnServiceListener {
        void onTokenInvalid();

        void goHome();
    }

    public interface OnVipServiceListener {
        void weChatPay(String json);

        void aliPay(String json);

        void goHome();
    }

    public interface OnPageListener {
        void onPageFinished(WebView view, String url);

        void onPageStarted(WebView view, String url, Bitmap favicon);
    }

    /**
     * Forwards page start and finish to pageListener, when it is set, after the default handling.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (pageListener!=null) {
                pageListener.onPageFinished(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (pageListener!=null) {
                pageListener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A link to another site opens in the browser, away from the bridges that hand out the token.
            String host = Uri.parse(url).getHost();
            // A null current URL becomes the string "null", which has no host, so any absolute
            // link is then sent out. For example, on a page at host a, a link to host b opens in
            // an external app, and returning true stops the WebView from loading it. Relative URLs
            // have a null host and stay inside.
            if (host != null && !host.equals(Uri.parse(String.valueOf(view.getUrl())).getHost())) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // Below API 26 the view loads same-host links itself and reports them as handled; from
            // API 26 on, returning false lets the WebView load them.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }
    };


    private class ShopBridge {
        /**
         * Takes a Context but keeps nothing from it.
         */
        public ShopBridge(Context context) {
        }

        @JavascriptInterface
        public void goHome() {
            if (shopListener!=null) {
                shopListener.goHome();
            }
        }


        @JavascriptInterface
        public void changeTitle(String title) {
            if (shopListener!=null) {
                shopListener.changeTitle(title);
            }
        }


        @JavascriptInterface
        public void callPhone(String companyPhone) {

            LogUtils.d("phone----------------->" + companyPhone);

            if (shopListener!=null) {
                shopListener.callPhone(companyPhone);
            }


        }

        @JavascriptInterface
        public void onTokenInvalid() {
            if (shopListener!=null) {
                shopListener.onTokenInvalid();
            }
        }


        /**
         * Receives the payment payload from the page as a raw JSON string and passes it unparsed
         * to the listener after logging it; AliPay below does the same.
         */
        @JavascriptInterface
        public void WeChatPay(String json) {
            LogUtils.d("WeChatPay----------->" + json);
            if (shopListener!=null) {
                shopListener.weChatPay(json);
            }
        }

        @JavascriptInterface
        public void AliPay(String json) {
            LogUtils.d("alipay----------->" + json);
            if (shopListener!=null) {
                shopListener.aliPay(json);
            }
        }

        /**
         * Returns the token, the community ID and a fixed storeId as a JSON string. On a
         * JSONException it returns an empty string, so the page gets either a JSON object or "".
         */
        @JavascriptInterface
        public String getUserInfo() {

            JSONObject jsonObject = new JSONObject();

            try {

                jsonObject.put("token", TokenHelper.getToken());

                jsonObject.put("communityId", UserPrefs.getCommunityId());
                jsonObject.put("storeId", 120);


            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }


            return jsonObject.toString();
        }


    }


    /**
     * Lets the page read the login token directly as a plain string and ask the native side to go
     * back.
     */
    private class MallBridge {

        @JavascriptInterface
        public String getToken() {
            LogUtils.d("--------------getToken--------------");
            return TokenHelper.getToken();
        }

        @JavascriptInterface
        public void goBack() {
            if (mallListener!=null) {
                mallListener.goBack();
            }
        }


    }


    private class ServiceBridge {


        @JavascriptInterface
        public void onTokenInvalid() {

            if (serviceListener!=null) {
                serviceListener.onTokenInvalid();
            }

        }


        @JavascriptInterface
        public void goHome() {
            if (serviceListener!=null) {
                serviceListener.goHome();
            }
        }
    }

    /**
     * The page calls vipService.alipay and vipService.wxpay in lower case, unlike the shop
     * bridge's names; both pass the raw payload to vipServiceListener.
     */
    private class VipServiceBridge {

        @JavascriptInterface
        public void alipay(String s) {
            LogUtils.d("json--------------->" + s);
            if (vipServiceListener!=null) {
                vipServiceListener.aliPay(s);
            }
        }

        @JavascriptInterface
        public void wxpay(String s) {
            LogUtils.d("json--------------->" + s);
            if (vipServiceListener!=null) {
                vipServiceListener.weChatPay(s);
            }
        }

        @JavascriptInterface
        public void goHome() {
            if (vipServiceListener!=null) {
                vipServiceListener.goHome();
            }
        }

        @JavascriptInterface
        public void onTokenInvalid() {
            if (shopListener!=null) {
                shopListener.onTokenInvalid();
            }
        }


    }


}
