/*
 * Runs a JARequest on OkHttp's asynchronous queue and passes each outcome to the DataEngine
 * through onDataReturned. Results are built with SynRequester's static parse and failResponse, so
 * both paths produce HttpResponses of the same shape.
 */
package com.nordatra.base.http.request.caller;

import com.nordatra.base.http.request.base.JARequest;
import com.nordatra.base.http.util.OkHttpHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 异步请求：结果交给DataEngine.onDataReturned
 */
class AsyRequester {
    private final JARequest mRequest;
    private final DataEngine<?> mDataEngine;

    AsyRequester(JARequest request, DataEngine<?> dataEngine) {
        mRequest = request;
        mDataEngine = dataEngine;
    }

    void reqAsy() {
        try {
            OkHttpHelper.getInstance().newCall(mRequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // removeCall runs with the request's task id in both callbacks, before the
                    // result is delivered.
                    OkHttpHelper.getInstance().removeCall(mRequest.getTaskId());
                    mDataEngine.onDataReturned(SynRequester.failResponse(mRequest, e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    OkHttpHelper.getInstance().removeCall(mRequest.getTaskId());
                    // try-with-resources closes the response after parsing; an exception thrown
                    // while parsing is delivered as a failure response with status -1.
                    try (Response r = response) {
                        mDataEngine.onDataReturned(SynRequester.parse(mRequest, mDataEngine.getEntityType(), r));
                    } catch (Exception e) {
                        mDataEngine.onDataReturned(SynRequester.failResponse(mRequest, e));
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while creating or enqueuing the call are reported the same way, on
            // the calling thread.
            mDataEngine.onDataReturned(SynRequester.failResponse(mRequest, e));
        }
    }
}
