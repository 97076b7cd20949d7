/*
 * Builds and sends the store's HTTP requests through one shared instance. Each method joins the
 * configured base URL and an endpoint path, fills a RequestParams with its arguments and with
 * session values read from preferences, logs the URL, and posts through the shared client to the
 * caller's handler. Session values (token, username, uid) are read on every call, so a request
 * carries them only if they were saved to preferences beforehand. register and restorePassword
 * likewise read a verification token from preferences, which the verify-code methods here do not
 * store themselves.
 */
package com.ixrara.school.api;

import android.content.Context;

import com.app.config.PropertiesLoader;
import com.common.http.HttpClient;
import com.common.http.HttpResponseHandler;
import com.common.http.RequestParams;
import com.common.util.LogUtils;
import com.common.util.PreferenceUtils;

public class StoreApi {
	/**
	 * A single client is shared by the whole class, so every request from every StoreApi goes
	 * through the same HttpClient.
	 */
	private static HttpClient client = new HttpClient();
	private static StoreApi instance;
	/**
	 * Static so the instance methods can read preferences; it holds the context from the first
	 * getInstance call only.
	 */
	private static Context appContext;
	/**
	 * Read once, when the single instance is built. Endpoint paths are appended with no separator,
	 * so the value must end with a slash: a base ending in "/shop/" plus "api/login" gives
	 * "/shop/api/login", while a base without the slash would give "/shopapi/login".
	 */
	private final String baseUrl=PropertiesLoader.getProperty("STORE_URL");
	private StoreApi(Context context){
		appContext=context;
	}
	/**
	 * Creates the instance on the first call and returns that same instance afterwards. The
	 * private constructor runs only here, so the context passed on any later call is ignored.
	 */
	public static StoreApi getInstance(Context context) {
		if (instance == null) {
			instance = new StoreApi(context);
		}
		return instance;
	}
	/**
	 * Unlike the other calls, this uses its own configured URL instead of the store base, sends a
	 * GET with no parameters, and needs no session values.
	 */
	public void getAppInfo(final HttpResponseHandler<String> handler){
		String url=PropertiesLoader.getProperty("APP_INFO_URL");
		client.get(url, handler);
	}
	// Request parameters carry passwords and tokens, so only the URL is logged
	private void logRequest(String url, RequestParams parames) {
	    LogUtils.info("url", url);
    }
	public void getRegisterVerifyCode(String phone, final HttpResponseHandler<String> handler){
		String url=baseUrl+"api/get_reg_vcode";
		final RequestParams params = new RequestParams();
		params.put("uname", phone);
		logRequest(url, params);
        client.post(url, params, handler);
	}
	
	public void getPasswordVerifyCode(String phone,final HttpResponseHandler<String> handler){
		String url=baseUrl+"api/get_pwd_vcode";
		final RequestParams params = new RequestParams();
		params.put("uname", phone);
		logRequest(url, params);
		client.post(url, params, handler);
	}
	
	/**
	 * Sends the new password with the token stored under "pwdvcodetoken", not the login token. If
	 * nothing was saved under that key, PreferenceUtils' result for a missing string is sent
	 * instead.
	 */
	public void restorePassword(String phone,String password,final HttpResponseHandler<String> handler){
		String url=baseUrl+"api/restore/password";
		final RequestParams params = new RequestParams();
        params.put("uname", phone);
        params.put("password", password);
        params.put("token",PreferenceUtils.getString(appContext, "pwdvcodetoken"));
        logRequest(url, params);
        client.post(url, params, handler);
	}
	
	/**
	 * Uses the key "userName" rather than the "uname" of the verify-code calls, and pairs it with
	 * the token stored under "regvcodetoken".
	 */
	public void register(String username,String password,final HttpResponseHandler<String>handler){
	    String url=baseUrl+"api/register";
        final RequestParams params = new RequestParams();
        params.put("userName", username);
        params.put("password", password);
        params.put("token",PreferenceUtils.getString(appContext, "regvcodetoken"));
        logRequest(url, params);
        client.post(url, params, handler);
    }
	
	/**
	 * Like the two verify-code requests, this sends no token; every other POST here adds one.
	 */
	public void login(String username,String password,final HttpResponseHandler<String>handler){
	    String url=baseUrl+"api/login";
        final RequestParams params = new RequestParams();
        params.put("userName", username);
        params.put("password", password);
        logRequest(url, params);
        client.post(url, params, handler);
    }
	
	/**
	 * Always requests page 1 with a page size of 20; unlike getOrderList, it takes no page
	 * argument.
	 */
	public void getAddressList(final HttpResponseHandler<String>handler){
	    String url=baseUrl+"api/user/address/get_list";
        final RequestParams params = new RequestParams();
        params.put("token", PreferenceUtils.getString(appContext, "token"));
        params.put("uname", PreferenceUtils.getString(appContext, "username"));
        // The uid is stored as an int and sent as its decimal string, so 42 becomes "42". This
        // endpoint names it "uid", while the address add and update calls name it "userId".
        params.put("uid", String.valueOf(PreferenceUtils.getInt(appContext, "uid")));
        params.put("page", String.valueOf(1));
        params.put("psize", "20");
        logRequest(url, params);
        client.post(url, params, handler);
    }
	
	/**
	 * The argument order (mobile, address, school, isDefault, area) differs from updateAddress
	 * (mobile, address, area, school, isDefault, addressId). Every argument is a String, so a
	 * swapped one compiles and is sent under the wrong key.
	 */
	public void addAddress(String mobile,String address,String school,String isDefault,String area,final HttpResponseHandler<String>handler){
	    String url=baseUrl+"api/user/address/add";
        final RequestParams params=new RequestParams();
        params.put("uname", PreferenceUtils.getString(appContext, "username"));
        params.put("token", PreferenceUtils.getString(appContext, "token"));
        params.put("userId", String.valueOf(PreferenceUtils.getInt(appContext, "uid")));
        params.put("address", address);
        params.put("mobile", mobile);
        params.put("area",area);
        params.put("school",school);
        params.put("isDefault",isDefault);
        logRequest(url, params);
        client.post(url, params, handler);
        
    }
	
	public void updateAddress(String mobile,String address,String area,String school,String isDefault,String addressId,final HttpResponseHandler<String>handler){
	    String url=baseUrl+"api/user/address/update";
        final RequestParams params=new RequestParams();
        params.put("uname", PreferenceUtils.getString(appContext, "username"));
        params.put("token", PreferenceUtils.getString(appContext, "token"));
        params.put("userId", String.valueOf(PreferenceUtils.getInt(appContext, "uid")));
        params.put("address", address);
        params.put("mobile", mobile);
        params.put("area",area);
        params.put("addressId",addressId);
        params.put("school",school);
        params.put("isDefault",isDefault);
        logRequest(url, params);
        client.post(url, params, handler);
    }
	
	public void getCategoryInfo(final HttpResponseHandler<String>handler){
	    String url=baseUrl+"api/product/category/get_info";
	    final RequestParams params=new RequestParams();
	    params.put("token", PreferenceUtils.getString(appContext, "token"));
        params.put("uname",PreferenceUtils.getString(appContext, "username"));
        logRequest(url, params);
        client.post(url, params, handler);
	}
	public void getProductInfo(String pids,final HttpResponseHandler<String>handler){
	    String url=baseUrl+"api/product/get_info";
	    final RequestParams params=new RequestParams();
	    params.put("token", PreferenceUtils.getString(appContext, "token"));
        params.put("uname",PreferenceUtils.getString(appContext, "username"));
        params.put("pids", pids);
        logRequest(url, params);
        client.post(url, params, handler);
	}
	
	/**
	 * The whole order travels as one string under "order"; nothing here builds or checks that
	 * string.
	 */
	public void submitOrder(String order, final HttpResponseHandler<String> handler){
	    String url=baseUrl+"api/order/submit";
	    final RequestParams params=new RequestParams();
	    params.put("token", PreferenceUtils.getString(appContext, "token"));
	    params.put("uname", PreferenceUtils.getString(appContext, "username"));
	    params.put("userId",String.valueOf(PreferenceUtils.getInt(appContext, "uid")));
	    params.put("order", order);
	    logRequest(url, params);
        client.post(url, params, handler);
	}
	
	/**
	 * confirmOrder, cancelOrder and payOrder send the same token, username and oid and differ only
	 * in the endpoint path.
	 */
	public void confirmOrder(String oid,final HttpResponseHandler<String>handler){
	    String url=baseUrl+"api/order/confirm";
        final RequestParams params=new RequestParams();
        params.put("token", PreferenceUtils.getString(appContext, "token"));
        params.put("uname",PreferenceUtils.getString(appContext, "username"));
        params.put("oid",oid);
        logRequest(url, params);
        client.post(url, params, handler);
	}
	
	public void cancelOrder(String oid,final HttpResponseHandler<String>handler){
	    String url=baseUrl+"api/order/cancel";
        final RequestParams params=new RequestParams();
        params.put("token", PreferenceUtils.getString(appContext, "token"));
        params.put("uname",PreferenceUtils.getString(appContext, "username"));
        params.put("oid",oid);
        logRequest(url, params);
        client.post(url, params, handler);
	}
	
	public void payOrder(String oid,final HttpResponseHandler<String>handler){
	    String url=baseUrl+"api/order/payment";
        final RequestParams params=new RequestParams();
        params.put("token", PreferenceUtils.getString(appContext, "token"));
        params.put("uname",PreferenceUtils.getString(appContext, "username"));
        params.put("oid",oid);
        logRequest(url, params);
        client.post(url, params, handler);
	}
	
	/**
	 * The page is sent exactly as given and the page size is fixed at "20". If the server counts
	 * pages from 1, page "2" asks for entries 21 to 40.
	 */
	public void getOrderList(String page,final HttpResponseHandler<String>handler){
	    String url=baseUrl+"api/order/get_list";
        final RequestParams params=new RequestParams();
        params.put("token", PreferenceUtils.getString(appContext, "token"));
        params.put("uname", PreferenceUtils.getString(appContext, "username"));
        params.put("uid", String.valueOf(PreferenceUtils.getInt(appContext, "uid")));
        params.put("page",page);
        params.put("psize","20");
        logRequest(url, params);
        client.post(url, params, handler);
	}
	
	/**
	 * Unlike getAppInfo, this version request goes to the store base URL and sends the session
	 * token and username.
	 */
	public void getAppVersion(final HttpResponseHandler<String>handler){
	    String url=baseUrl+"api/app/version/get";
        final RequestParams params=new RequestParams();
        params.put("token", PreferenceUtils.getString(appContext, "token"));
        params.put("uname",PreferenceUtils.getString(appContext, "username"));
        logRequest(url, params);
        client.post(url, params, handler);
	}
	
	public void submitFeedback(String content,final HttpResponseHandler<String>handler){
	    String url=baseUrl+"api/user/message/feedback";
        final RequestParams params=new RequestParams();
        params.put("token", PreferenceUtils.getString(appContext, "token"));
        params.put("uname", PreferenceUtils.getString(appContext, "username"));
        params.put("userId", String.valueOf(PreferenceUtils.getInt(appContext, "uid")));
        params.put("content",content);
        logRequest(url, params);
        client.post(url, params, handler);
	}
	/**
	 * Asks for one category's products, chosen by cid, 20 per page; cid and page are passed
	 * through unchecked.
	 */
	public void getProductList(String cid,String page,final HttpResponseHandler<String>handler){
	    String url=baseUrl+"api/product/get_list";
        final RequestParams params=new RequestParams();
        params.put("token", PreferenceUtils.getString(appContext, "token"));
        params.put("uname", PreferenceUtils.getString(appContext, "username"));
        params.put("cid", cid);
        params.put("page", page);
        params.put("psize", "20");
        logRequest(url, params);
        client.post(url, params, handler);
	}
	
}
