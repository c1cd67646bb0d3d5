/*
 * Runs one JARequest and routes its outcome to an observer. A URL check comes first: a bad URL
 * yields a -599 response with no network call, otherwise SynRequester or AsyRequester does the
 * work. onDataReturned stores the response on the IO thread, clears the loading flag and chooses
 * success or failure. Observer callbacks then run on the UI thread and remove the request from
 * RequestManager, and unRegisterObserver stops later notification.
 */
package com.nordatra.base.http.request.caller;

import com.nordatra.base.http.RequestManager;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.GlobalErrorCodeListener;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.http.request.base.JARequest;
import com.nordatra.base.http.response.HttpResponse;
import com.nordatra.base.http.util.HttpLog;
import com.nordatra.base.http.util.HttpUtils;
import com.nordatra.base.report.JAReporter;
import com.nordatra.base.utils.thread.ThreadUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 同步引擎和异步引擎的核心控制者
 */
public class DataEngine<T> {
	public static final String TAG = "DataEngine";

	private final Type mEntityType;
	private boolean mIsLoading = false;
	private boolean mIsCancel;
	private IHttpObserver<T> mObserver;
	private final JARequest mRequest;
	private HttpResponse mHttpResponse;

	public DataEngine(JARequest request, Type entityType) {
		mRequest = request;
		mEntityType = entityType;
		mObserver = null;
	}

	public DataEngine(JARequest request,IHttpObserver<T> observer) {
		mRequest = request;
		mEntityType = getResponseType(observer);
		mObserver = observer;
	}

	/**
	 * The observer's class must list a parameterized interface first: a class implementing
	 * IHttpObserver<User> gives User. A raw first interface ends in IllegalArgumentException, and
	 * a class with no directly declared interface fails on the [0] index.
	 */
	private Type getResponseType(IHttpObserver<T> observer) {
		Type listener = observer.getClass().getGenericInterfaces()[0];
		if (listener instanceof ParameterizedType) {
			Type[] typeArguments = ((ParameterizedType) listener).getActualTypeArguments();
			if (typeArguments.length > 0) {
				return typeArguments[0];
			}
		}
		throw new IllegalArgumentException(IHttpObserver.class.getSimpleName() + "没有指定具体的类型");
	}

	public HttpResponse reqSyn() {
		if (!HttpUtils.isValidUrl(mRequest.reqUrl())) {
			return getErrorResponse();
		}
		// Only logs; the call still goes on to start another request.
		if (isLoading()) {
			HttpLog.e(TAG, "正在请求数据!");
		}
		setLoading(true);
		return new SynRequester(mRequest, this).reqSyn();
	}

	public void reqAsy() {
		if (!HttpUtils.isValidUrl(mRequest.reqUrl())) {
			onDataReturned(getErrorResponse());
			return;
		}
		if (isLoading()) {
			HttpLog.e(TAG, ": 正在请求数据!");
		}
		setLoading(true);
		new AsyRequester(mRequest, this).reqAsy();
	}

	/**
	 * The HttpError is built from a message only, so its ack code is 0; on the asynchronous path
	 * onHttpError receives 0, not -599.
	 */
	private HttpResponse getErrorResponse() {
		HttpResponse errorResponse = new HttpResponse(mRequest);
		errorResponse.setStatusCode(-599);
		errorResponse.setBody(new HttpError("bad url"));
		return errorResponse;
	}

	/**
	 * 在IO线程保存响应结果并通知观察者
	 */
	public void onDataReturned(HttpResponse httpResponse) {
		ThreadUtils.runOnIoThread(true, () -> {
			mHttpResponse = httpResponse;
			setLoading(false);
			notifyObserver();
		});
	}

	public void notifyObserver() {
		// After unRegisterObserver nothing is reported, and removeRequestById is not reached from
		// here.
		if (mIsCancel) return;
		if (isHttpSuccess()) {
			httpSuccessCallback();
		} else {
			httpFailCallback();
		}
	}

	private boolean isHttpSuccess() {
		int statusCode = mHttpResponse.getStatusCode();
		Object body = mHttpResponse.getBody();
		boolean isParseError = body == null || body instanceof HttpError; //解析错误
		// && binds tighter than ||, so this reads 200..299, or 304, or 500. Examples: 500 with a
		// parsed body succeeds, 404 with a parsed body fails, 200 with a null body fails.
		boolean isHttpRespSuccess = statusCode >= 200
				&& statusCode < 300
				|| statusCode == 304
				|| statusCode == 500;
		return !isParseError && isHttpRespSuccess; //HTTP状态码OK，且解析正确，才算成功
	}

	private void httpSuccessCallback() {
		ThreadUtils.runOnUiThread(() -> {
			IHttpObserver observer = mObserver;
			if (observer != null)
				observer.onHttpSuccess(taskId(), mHttpResponse.getBody());
			RequestManager.getInstance().removeRequestById(taskId());
		});
	}

	private void httpFailCallback() {
		final HttpError e;
		// A body that is not already an HttpError, such as a 404 with a parsed body, is reported
		// through JAReporter and wrapped in an HttpError whose ack code is the status code. The
		// response body is replaced so later readers see that error.
		if (mHttpResponse.getBody() instanceof HttpError) {
			e = (HttpError) mHttpResponse.getBody();
		} else {
			Map<String, Object> logMap = new HashMap<>();
			logMap.put("ApiTag",mRequest.getApiTag());
			logMap.put("StatusCode",mHttpResponse.getStatusCode());
			logMap.put("respString",mHttpResponse.getRespString());
			JAReporter.reportDebug("HttpLog", logMap);
			e = new HttpError("unknown error", mHttpResponse.getStatusCode());
			e.setApiTag(mRequest.getApiTag());
			e.setApiContent(mHttpResponse.getRespString());
			mHttpResponse.setBody(e);
		}
		HttpLog.fail(e.getMessage(), e.getAckCode(), e.getApiTag());
		//通知全局出错码监听
		GlobalErrorCodeListener globalErrorCodeListener = RequestManager.getInstance().getGlobalErrorCodeListener();
		if (null != globalErrorCodeListener) {
			globalErrorCodeListener.onGlobalErrorCode(e.getAckCode());
		}
		ThreadUtils.runOnUiThread(() -> {
			// mObserver is read when the UI task runs, so an unregister in between drops the
			// callback while the request is still removed.
			IHttpObserver observer = mObserver;
			if (observer != null)
				observer.onHttpError(taskId(), e.getAckCode(), e);
			RequestManager.getInstance().removeRequestById(taskId());
		});
	}

	public String taskId() {
		return mRequest.getTaskId();
	}

	public Type getEntityType() {
		return mEntityType;
	}

	public IHttpObserver<?> getObserver() {
		return mObserver;
	}

	public boolean isLoading() {
		return mIsLoading;
	}

	public void setLoading(boolean mIsLoading) {
		this.mIsLoading = mIsLoading;
	}

	public void unRegisterObserver() {
		mIsCancel = true;
		mObserver = null;
	}
}
