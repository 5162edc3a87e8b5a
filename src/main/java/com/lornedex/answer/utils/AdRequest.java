/*
 * Decides whether an ad should be shown from the time elapsed since a fixed Unix timestamp in
 * seconds and, within seven days of it, from the server's reply. AdControlVisible reports true at
 * once when that period has passed. Otherwise it starts a worker thread that posts the ad code as
 * JSON through post. It then compares the app's version code with the limit the reply gives for
 * the app's channel. The listener is called on that worker thread, not on the caller's.
 */
package com.lornedex.answer.utils;

import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.lornedex.answer.MyApplication;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequest {
        /**
         * Blocks the calling thread until the whole reply body has been read. The
         * try-with-resources closes the response afterwards.
         */
        String post(String url, String json) throws IOException {
            OkHttpClient client = new OkHttpClient();
            MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");
            RequestBody body = RequestBody.Companion.create(json, JSON);
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            // OkHttp does not throw on an error status, so a non-2xx reply body is still returned
            // and parsed by the caller.
            try (Response response = client.newCall(request).execute()) {
                Log.d("reqse",response.toString());
                return response.body().string();
            }
        }

        /**
         * AdControlVisible passes true to onFinish to show the ad and false to hide it.
         */
        public interface HttpCallbackListener {
            void onFinish(Boolean visible);
            void onError(Exception e);
        }
        public void AdControlVisible(String adCode, final HttpCallbackListener listener){

                long now_date_stamp= System.currentTimeMillis()/1000;//毫秒除1000变为秒
                long original_date_stamp= 1650167961;
                long sy_date_stamp=now_date_stamp-original_date_stamp;
                // 604800 is 7 × 86400 seconds; a clock 700000 seconds past the fixed stamp skips
                // the request and reports true.
                if(sy_date_stamp > 604800){
                    Log.d("AdControlVisible","时间超过七天-跳过请求");
                    listener.onFinish(true);
                }else {
                    Log.d("AdControlVisible","时间在七天内-从请求判断");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Gives this new thread a Looper, so Looper.myLooper() below returns
                            // one to quit.
                            Looper.prepare();
                            try {

                                JSONObject req_data = new JSONObject();
                                req_data.put("ad_code", adCode);
                                // 这里是请求的地址

                                String url = "http://api.answer.example/api/advert/getadvertcontral";
                                String response = post(url, req_data.toString());
                                if (response != null) {
                                    JSONObject dataJson = new JSONObject(response);
                                    Boolean is_success = dataJson.getBoolean("success");
                                    if (is_success == true) {
                                        Integer version_code = AppUtils.getAppVersionCode();
                                        APKVersionCodeUtils appInfo = new APKVersionCodeUtils();
                                        String chinnel_name = appInfo.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
                                        Integer config_version_code = 1000;
                                        // The data object maps each channel name to the highest
                                        // app version code allowed to show ads.
                                        config_version_code = dataJson.getJSONObject("data").getInt(chinnel_name);
                                        if (chinnel_name != null) {
                                            Log.d("UMENG_CHANNEL",chinnel_name+config_version_code);
                                        }
                                        // With a limit of 12, an app at version code 12 gets true
                                        // and one at 13 gets false.
                                        if (version_code <= config_version_code) {
                                            //没超过
                                            listener.onFinish(true);
                                        } else {
                                            //超过
                                            listener.onFinish(false);
                                        }
                                    } else {
                                        // A reply whose success flag is false keeps the ad
                                        // visible.
                                        listener.onFinish(true);
                                    }
                                }
                            } catch (IOException |JSONException e) {
                                e.printStackTrace();
                                // I/O and JSON errors, including a missing success, data or
                                // channel key, fall back to showing the ad.
                                listener.onFinish(true);
                                Log.d("updateUser", e.toString());
                            }
                            // Handles the messages already posted to this thread's Looper, then
                            // lets the thread end.
                            Looper.myLooper().quitSafely();
                            Looper.loop();
                        }
                        }).start();
                }
        }
}
