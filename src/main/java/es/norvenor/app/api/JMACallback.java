/*
 * Base Retrofit callback that first closes the shared progress dialog, then either hands the
 * response to the subclass's onSuccessResponse or turns the server's error body into a dialog for
 * the user. APIUtils parses error bodies, and the numeric code of the first error picks the
 * dialog. A few codes log the user out and open the login screen, and code 1000 can offer to
 * update the app id through a second request built on this same class. Network failures show a
 * connection error. Subclasses implement only onSuccessResponse.
 */
package es.norvenor.app.api;

import android.content.Context;
import android.content.DialogInterface;

import es.norvenor.app.R;
import es.norvenor.app.activities.LoginActivity;
import es.norvenor.app.api.requests.UpdateIdAppRequest;
import es.norvenor.app.api.responses.APIUpdateIdAppResponse;
import es.norvenor.app.api.responses.common.APIErrorResponse;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.User;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class JMACallback<T> implements Callback<T> {

    /**
     * Used for every string lookup, dialog, preference read and login launch in this class.
     */
    private Context ctx;
    /**
     * When false, an error response whose first code is 3004 goes to onSuccessResponse instead of
     * a dialog. The one-argument constructor sets it to true.
     */
    private boolean showError3004;

    protected JMACallback(Context context) {
        this.ctx = context;
        this.showError3004 = true;
    }

    protected JMACallback(Context context, boolean showError) {
        this.ctx = context;
        this.showError3004 = showError;
    }

    /**
     * This is also called with a non-successful response when 3004 is suppressed, and with a null
     * response, so implementations that read the body should check isSuccessful first.
     */
    public abstract void onSuccessResponse(Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Utils.hideProgressDialog();

        if (response != null && !response.isSuccessful()) {
            // Show error
            APIErrorResponse apierror = APIUtils.getErrorFromResponse(this.ctx, response.errorBody());

            // Only the first error is checked. A null or empty error list gets the default message.
            boolean hasErrors = apierror != null && apierror.getErrors() != null && !apierror.getErrors().isEmpty();
            // For example, with showError3004 false and a first error coded "3004", the response
            // goes to onSuccessResponse. With the flag true, the same error reaches showError and,
            // having no case there, shows the default message.
            if (hasErrors && apierror.getErrors().get(0).getCode().equalsIgnoreCase("3004") && !this.showError3004) {
                onSuccessResponse(response);
            } else if (hasErrors) {
                showError(apierror);
            } else {
                // Shown when the error body cannot be parsed into an APIErrorResponse or has no errors.
                Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_default), null);
            }
        } else {
            onSuccessResponse(response);
        }
    }

    private void showError(APIErrorResponse apierror) {
        if (apierror.getErrors() != null) {
            // The code string is parsed to an int for the switch. The hasErrors check in
            // onResponse ensures a first element exists.
            int errorCode = Integer.valueOf(apierror.getErrors().get(0).getCode());

            switch (errorCode) {
                case 101:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_101), null);
                    break;
                case 102:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_102), null);
                    break;
                case 103:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_103), null);
                    break;
                case 1000:
                    // An upgradable app id gets a two-button dialog whose positive button starts
                    // the update request. Any other button triggers nothing here.
                    if (apierror.isIdAppUpgradable()) {
                        Utils.showErrorTwoButtonDialog(ctx, ctx.getString(R.string.error), ctx.getString(R.string.apierror_1000_upgradable), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE)
                                    onUpdateIDAppClicked();
                            }
                        });
                    } else {
                        // No locale is given, so the month name follows the device's default
                        // locale.
                        SimpleDateFormat format = new SimpleDateFormat("dd MMMM yyyy HH:mm");
                        Date nextAutoUpgradeDate = new Date();
                        // The value is scaled from seconds to the milliseconds Date expects: a
                        // value of 90 becomes 90000 ms.
                        nextAutoUpgradeDate.setTime(apierror.getNextUpgradeDate() * 1000L);

                        Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_1000, format.format(nextAutoUpgradeDate)), false, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Utils.logout(ctx);
                                // Logout always runs, but the login screen is launched only when
                                // the context is not already the login activity, which avoids
                                // opening it on top of itself.
                                if (!(ctx instanceof LoginActivity)) {
                                    ActivityLauncher.launchLoginActivity(ctx);
                                }
                            }
                        });
                    }
                    break;
                case 1001:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_1001), false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Utils.logout(ctx);
                            ActivityLauncher.launchLoginActivity(ctx);
                        }
                    });
                    break;
                case 1002:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_1002), null);
                    break;
                case 1003:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_1003), null);
                    break;
                case 1005:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_1005), null);
                    break;
                case 1008:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_1008), null);
                    break;
                case 1014:
                    // 1014 reuses the 1001 message and the same logout and login launch.
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_1001), false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Utils.logout(ctx);
                            ActivityLauncher.launchLoginActivity(ctx);
                        }
                    });
                    break;
                case 2001:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_2001), null);
                    break;
                case 2002:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_2002), null);
                    break;
                case 3001:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_3001), null);
                    break;
                case 3002:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_3002), null);
                    break;
                case 4001:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_4001), null);
                    break;
                case 4002:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_4002), null);
                    break;
                case 4003:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_4003), null);
                    break;
                case 4004:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_4004), null);
                    break;
                case 4006:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_4006), null);
                    break;
                case 5003:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_5003), null);
                    break;
                // Any code without a case, including 3004 when it is not suppressed, gets the
                // generic message.
                default:
                    Utils.showErrorDialog(ctx, ctx.getString(R.string.apierror_default), null);
            }
        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Failures of the call itself, such as no connection or a body that cannot be converted,
        // end up here instead of in onResponse.
        Utils.hideProgressDialog();
        Utils.showErrorDialog(ctx, ctx.getString(R.string.connection_error), null);
    }

    private void onUpdateIDAppClicked() {
        // The progress dialog opened here is closed by the nested callback's onResponse or
        // onFailure.
        Utils.showProgressDialog(ctx, ctx.getString(R.string.cargando), false);

        User user = JMAPreferences.getUser(ctx);
        // The request carries the stored app id. The stored user's email and token from
        // preferences go along with it as call arguments.
        UpdateIdAppRequest request = new UpdateIdAppRequest(JMAPreferences.getIdApp(ctx));
        JmaApiService jmaApiService = APIUtils.getRetrofitClient(ctx).create(JmaApiService.class);
        Call<APIUpdateIdAppResponse> call = jmaApiService.updateIdApp(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), request);
        // The nested callback uses the one-argument constructor, so its errors, including another
        // 1000, go through the same showError handling.
        call.enqueue(new JMACallback<APIUpdateIdAppResponse>(ctx) {
            @Override
            public void onSuccessResponse(Response<APIUpdateIdAppResponse> response) {
                Utils.hideProgressDialog();
                Utils.showDialog(ctx, null, ctx.getString(R.string.idapp_updated), true, null);
            }
        });
    }

}
