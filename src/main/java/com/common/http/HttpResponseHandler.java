package com.common.http;

/**
 * 请求回调，全部在主线程调用；默认实现为空
 */
public class HttpResponseHandler<T> {

	/** 请求开始 */
	public void onStart() {
	}

	/** 下载进度：count 总长度（未知时为-1），current 已完成 */
	public void onLoading(long count, long current) {
	}

	/** 请求成功 */
	public void onSuccess(T t) {
	}

	/** 请求失败：errorNo 为HTTP状态码（网络异常时为0），strMsg 为返回内容或异常信息 */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
