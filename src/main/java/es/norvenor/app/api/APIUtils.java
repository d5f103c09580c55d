package es.norvenor.app.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import es.norvenor.app.R;
import es.norvenor.app.api.responses.common.APIErrorResponse;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients on R.string.base_url (which must end with "/"). Callbacks are posted
 * to the main thread, as Retrofit does on a device.
 */
public class APIUtils {

    static final OkHttpClient httpClient = new OkHttpClient();

    // Set by getRetrofitClient, so the time check (which has no Context) uses the same server.
    private static String baseUrl;

    public static Retrofit getRetrofitClient(Context context) {
        baseUrl = context.getString(R.string.base_url);
        return build(baseUrl);
    }

    public static Retrofit getRetrofitCheckTimeClient() {
        return build(baseUrl);
    }

    private static Retrofit build(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /**
     * Returns null when the error body is missing or is not an APIErrorResponse.
     */
    public static APIErrorResponse getErrorFromResponse(Context context, ResponseBody errorBody) {
        try {
            return new Gson().fromJson(errorBody.charStream(), APIErrorResponse.class);
        } catch (Exception e) {
            return null;
        }
    }
}
