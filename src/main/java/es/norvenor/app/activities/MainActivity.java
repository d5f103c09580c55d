/*
 * Hosts the app's main drawer screen. onCreate picks the first fragment from intent extras, warns
 * when location is off and requests location and Bluetooth permissions. Then, for a logged-in user
 * only, it asks for a missing phone number, posts device and app-version info and registers the
 * Firebase installation id. The askingForPermission flag links onCreate,
 * onRequestPermissionsResult and onResume, holding back the notification prompt and the PIN check
 * while the first permission request is open. onBackPressed and showMenuButton keep the drawer,
 * toolbar and fragment stack in step, and sendButtonsConfigurationToServer reports each selected
 * device's button slots to the server.
 */
package es.norvenor.app.activities;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.installations.FirebaseInstallations;

import es.norvenor.app.DrawerLayoutListener;
import es.norvenor.app.R;
import es.norvenor.app.activities.base.DrawerActivity;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.SaveFcmTokenRequest;
import es.norvenor.app.api.requests.SendUserButtonConfigurationRequest;
import es.norvenor.app.api.requests.SendUserDeviceInfoRequest;
import es.norvenor.app.api.requests.UpdatePhoneNumberRequest;
import es.norvenor.app.api.responses.APIPrefixesResponse;
import es.norvenor.app.api.responses.APISaveFcmTokenResponse;
import es.norvenor.app.api.responses.APISendUserButtonConfigurationResponse;
import es.norvenor.app.api.responses.APIUpdatePhoneNumberResponse;
import es.norvenor.app.fragments.BusquedaBTFragment;
import es.norvenor.app.fragments.MainFragment;
import es.norvenor.app.model.InfoMando;
import es.norvenor.app.model.JMAApplication;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.JMASavedDevice;
import es.norvenor.app.model.User;
import es.norvenor.app.model.sqlite.JMADatabase;
import es.norvenor.app.ui.DialogSetUserPhone;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.BTSingleton;
import es.norvenor.app.utils.Utils;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends DrawerActivity {

  /**
   * Created in onCreate. sendButtonsConfigurationToServer and updateUserPhoneNumber build their
   * own local service instead of using this one.
   */
  JmaApiService apiService;

  /**
   * Set true in onCreate when a permission request is made. The first onResume after onCreate
   * skips the PIN check and resets it to false, so later resumes check again.
   */
  private boolean askingForPermission = false;

  public static final String GO_TO_INVITATIONS = "extras.gotoinvitations";
  public static final String CHECK_LICENSES = "extras.checklicenses";
  /**
   * When true, READED_MEMORY_POSITION must carry a parcelable InfoMando for the search fragment.
   */
  public static final String COMES_FROM_MEMORY = "extras.comesfrommemory";
  public static final String READED_MEMORY_POSITION = "extras.memoryposition";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Keeps the display on for as long as this activity's window is shown.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    setContentView(R.layout.activity_main);
    apiService = APIUtils.getRetrofitClient(this).create(JmaApiService.class);
    // Must run after setContentView, because the binding searches the window's decor view for its
    // views.
    ButterKnife.bind(this);

    DrawerLayout.DrawerListener drawerListener = new DrawerLayoutListener();
    drawerLayout.addDrawerListener(drawerListener);

    // All three flags default to false when the extra is absent.
    boolean comesFromMemory = getIntent().getBooleanExtra(COMES_FROM_MEMORY, false);
    boolean checkLicenses = getIntent().getBooleanExtra(CHECK_LICENSES, false);
    boolean goToInvitations = getIntent().getBooleanExtra(GO_TO_INVITATIONS, false);

    // The branches are exclusive in this order: comesFromMemory wins over checkLicenses, and
    // goToInvitations is only honoured in the default branch.
    if (comesFromMemory) {

      // Null when the extra is missing; it is passed to the fragment as is.
      InfoMando infoMando = getIntent().getParcelableExtra(READED_MEMORY_POSITION);

      getSupportFragmentManager().beginTransaction()
              .add(R.id.fragment_container, BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_GENERAR,
                      null, infoMando,
                      null, false, true, null))
              .commit();
    }
    else if(checkLicenses) {
      // Don't show the menu button and launch a BusquedaBTFragment in ACCION_CONSULTAR_ASOCIACIONES
      menuButton.setVisibility(View.INVISIBLE);
      getSupportFragmentManager().beginTransaction()
              .add(R.id.fragment_container, BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_CONSULTAR_ASOCIACIONES,
                      null, null, null,
                      false, false, null))
              .commit();
    } else {
      // Default start: the main fragment with the menu button left visible.
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fragment_container, MainFragment.getInstance())
          .commit();

      if(goToInvitations) {
        invitarClicked();
      }
    }

    // Only warns; startup continues whether or not location is enabled.
    if(!Utils.isLocationEnabled(this)){
      Utils.showDialog(this, getString(R.string.location_disabled_title), getString(R.string.location_disabled_message), true, null);
    }

    // True below Android 12, or when scan, connect and fine location are all granted. For example,
    // on Android 12 with scan granted but connect missing, the else branch requests all three
    // together. On Android 11 with location missing, only location is requested.
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
      // requestPermissions is an API 23 call, hence the M check. On Android 12+ the outer test
      // already proved location granted, so this only fires on older versions.
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
              && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        askingForPermission = true;
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1);
      }
    } else {
      askingForPermission = true;
      requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT},1);
    }

    // Returning here skips the phone check, device info, the Firebase registration and the
    // notification prompt. The fragment and permission requests above have already been issued.
    if(!JMAPreferences.isUserLogged(this)) {
      ActivityLauncher.launchLoginActivity(this);
      return;
    }

    // check phone number
    if (JMAPreferences.getUser(this).getPhoneNumber() == null
            && getString(R.string.compilation_type).equalsIgnoreCase("user")) {
      // The prompt appears only when the stored user has no phone number and the compilation_type
      // resource equals "user", ignoring case.
      Utils.showProgressDialog(this, getString(R.string.cargando), false);
      // The prefix list from the server becomes the dialog's choices. Nothing is updated until the
      // user confirms a number.
      apiService.getPrefixesList().enqueue(new JMACallback<APIPrefixesResponse>(this) {
        @Override
        public void onSuccessResponse(Response<APIPrefixesResponse> response) {
          DialogSetUserPhone dialog = new DialogSetUserPhone(MainActivity.this, response.body().getContent(), new DialogSetUserPhone.OnClickListener() {
            @Override
            public void onClick(View v) {
              // A null phone sends nothing, so the number stays unset and the prompt returns on
              // the next onCreate.
              if (getUserPhone() != null) {
                updateUserPhoneNumber(getUserPhone());
              }
            }
          });
          dialog.show();
        }
      });
    }

    // send user device/version info
    User user = JMAPreferences.getUser(this);
    // Stays "unknown" when the package lookup throws; the exception is discarded.
    String appVersion = "unknown";
    try {
      PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      appVersion = pInfo.versionName;
    } catch (Exception e) {
    }
    Call<Void> call = apiService.sendUserDeviceInfo(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(this), new SendUserDeviceInfoRequest("android", Build.MANUFACTURER + " " + Build.MODEL, String.valueOf(Build.VERSION.SDK_INT), appVersion, "users"));
    // Fire-and-forget: both callbacks are empty, so success and failure alike are ignored.
    call.enqueue(new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {
      }
    });


    // Exact, case-sensitive match on the type resource, unlike the case-insensitive
    // compilation_type check above.
    if(getString(R.string.type).equals("users")) {
      // The value registered with the server is the Firebase installation id returned by this
      // task.
      FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> {
        // The user is read again inside the listener because it runs asynchronously, after
        // onCreate has finished.
        User changeUserInformationUser = JMAPreferences.getUser(MainActivity.this);
        apiService.saveFcmToken(Locale.getDefault().getLanguage(),
                "users",
                changeUserInformationUser.getEmail(),
                changeUserInformationUser.getToken(),
                JMAPreferences.getIdApp(MainActivity.this),
                new SaveFcmTokenRequest(task.getResult()))
            .enqueue(new JMACallback<APISaveFcmTokenResponse>(MainActivity.this) {
              @Override
              public void onSuccessResponse(Response<APISaveFcmTokenResponse> response) {
              }
            });
      });
    }
    
    // request the notification permission on Android 13+
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // Only on Android 13 and above.
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
              && !askingForPermission) {
        // Uses its own request code 2. While the location/Bluetooth request is pending, it is made
        // once that result arrives instead.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 2);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Request code 1 is the location/Bluetooth request; the notification request uses code 2. Any
    // denied entry shows the error and skips Bluetooth setup. An empty result array counts as all
    // granted.
    if(requestCode == 1){
      // A single entry that is not PERMISSION_GRANTED is enough to mark the whole request as
      // failed.
      boolean allPermissionsOk = true;
      for(int i : grantResults){
        if(i != PackageManager.PERMISSION_GRANTED){
          allPermissionsOk = false;
        }
      }
      if(allPermissionsOk){
        // Bluetooth is set up with the application context, and only when every requested
        // permission was granted.
        BTSingleton.initBTSingleton(getApplicationContext());
      } else {
        Utils.showErrorDialog(this, getString(R.string.permission_denied), null);
      }
      // This is where the deferred notification request happens. Login is checked again because
      // onCreate may have sent the user to the login screen, and that user is not prompted here.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && JMAPreferences.isUserLogged(this)
              && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 2);
      }
    }
    else {
      // Every other code, including the notification request code 2, goes to the superclass.
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onBackPressed() {

    int fragmentsCount = getSupportFragmentManager().getBackStackEntryCount();
    Fragment lastFragment = getTopFragment();

    // In edit mode, back toggles edit mode off through onEditarClicked instead of leaving the
    // screen.
    if(lastFragment instanceof MainFragment && ((MainFragment) lastFragment).isEditModeActive){
      ((MainFragment) lastFragment).onEditarClicked();
    } else if(lastFragment instanceof MainFragment){
      // With the main fragment on top, back closes the activity, whatever the back stack holds.
      finish();
    } else {
      // No back stack entries left: fall back to the default behaviour.
      if(fragmentsCount == 0){
        super.onBackPressed();
      } else {
        // popBackStack is asynchronous, so the top fragment only changes after this call returns.
        getSupportFragmentManager().popBackStack();
        // The 200 ms delay lets the pop finish, so the drawer menu and toolbar are refreshed for
        // the new top fragment, not the one being removed.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            updateDrawerMenu(getTopFragment());
            updateToolbar(getTopFragment());
          }
        }, 200);
      }
    }
  }

  /**
   * Hiding makes the menu button INVISIBLE, which keeps its layout space, while the refresh view
   * becomes GONE. The drawer is locked closed so it cannot be swiped open either.
   */
  public void showMenuButton(boolean show){
    if(show) {
      menuButton.setVisibility(View.VISIBLE);
      // On builds whose compilation_type is not "user", showing leaves the refresh view as it was,
      // for example GONE after an earlier hide.
      if(getString(R.string.compilation_type).equalsIgnoreCase("user")) {
        refreshButtonsImageview.setVisibility(View.VISIBLE);
      }
      drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    } else {
      menuButton.setVisibility(View.INVISIBLE);
      refreshButtonsImageview.setVisibility(View.GONE);
      drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
  }

  @OnClick(R.id.toolbar_refresh_buttons_imageview)
  public void onRefreshButtonsClicked() {
    // Shows a progress dialog, then asks updateButtonsConfig to reload the buttons for the stored
    // user.
    Utils.showProgressDialog(this, getString(R.string.cargando), false);
    updateButtonsConfig(JMAPreferences.getUser(this));
  }

  /**
   * For each selected device, every non-zero position in b1 to b4 is sent as (mac, position,
   * button number 1 to 4), and the position digits are collected in posiciones. Any position from
   * 1 to 4 absent from that string is then sent with an empty mac and button 0. For example, a
   * single device with b1=3 and b3=1 sends (mac,3,1) and (mac,1,3), making posiciones "31", then
   * sends ("",2,0) and ("",4,0).
   */
  public void sendButtonsConfigurationToServer() {
    JmaApiService apiService = APIUtils.getRetrofitClient(this).create(JmaApiService.class);
    User user = JMAPreferences.getUser(this);
    String posiciones = "";

    // With no selected devices, posiciones stays empty and all four positions are sent with an
    // empty mac and button 0.
    List<JMASavedDevice> savedDevices = JMADatabase.getInstance(this).getSelectedMandos();
    for (JMASavedDevice device: savedDevices) {
      // A position of 0 means the button is unassigned, so nothing is sent for it.
      if (device.getPosicion_b1() != 0) {
        posiciones += device.getPosicion_b1();
        SendUserButtonConfigurationRequest buttonRequest = new SendUserButtonConfigurationRequest(device.getMac(), device.getPosicion_b1(), 1);
        Call<APISendUserButtonConfigurationResponse> call = apiService.sendUserButtonConfiguration(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(this), buttonRequest);
        call.enqueue(new JMACallback<APISendUserButtonConfigurationResponse>(this) {
          @Override
          public void onSuccessResponse(Response<APISendUserButtonConfigurationResponse> response) {
            Log.d("JMA", "Info sent to user");
          }
        });
      }
      if (device.getPosicion_b2() != 0) {
        posiciones += device.getPosicion_b2();
        SendUserButtonConfigurationRequest buttonRequest = new SendUserButtonConfigurationRequest(device.getMac(), device.getPosicion_b2(), 2);
        Call<APISendUserButtonConfigurationResponse> call = apiService.sendUserButtonConfiguration(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(this), buttonRequest);
        call.enqueue(new JMACallback<APISendUserButtonConfigurationResponse>(this) {
          @Override
          public void onSuccessResponse(Response<APISendUserButtonConfigurationResponse> response) {
            Log.d("JMA", "Info sent to user");
          }
        });
      }
      if (device.getPosicion_b3() != 0) {
        posiciones += device.getPosicion_b3();
        SendUserButtonConfigurationRequest buttonRequest = new SendUserButtonConfigurationRequest(device.getMac(), device.getPosicion_b3(), 3);
        Call<APISendUserButtonConfigurationResponse> call = apiService.sendUserButtonConfiguration(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(this), buttonRequest);
        call.enqueue(new JMACallback<APISendUserButtonConfigurationResponse>(this) {
          @Override
          public void onSuccessResponse(Response<APISendUserButtonConfigurationResponse> response) {
            Log.d("JMA", "Info sent to user");
          }
        });
      }
      if (device.getPosicion_b4() != 0) {
        posiciones += device.getPosicion_b4();
        SendUserButtonConfigurationRequest buttonRequest = new SendUserButtonConfigurationRequest(device.getMac(), device.getPosicion_b4(), 4);
        Call<APISendUserButtonConfigurationResponse> call = apiService.sendUserButtonConfiguration(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(this), buttonRequest);
        call.enqueue(new JMACallback<APISendUserButtonConfigurationResponse>(this) {
          @Override
          public void onSuccessResponse(Response<APISendUserButtonConfigurationResponse> response) {
            Log.d("JMA", "Info sent to user");
          }
        });
      }
    }

    // Each missing position gets its own independent asynchronous request; no ordering between
    // them is enforced.
    if (!posiciones.contains("1")) {
      SendUserButtonConfigurationRequest buttonRequest = new SendUserButtonConfigurationRequest("", 1, 0);
      Call<APISendUserButtonConfigurationResponse> call = apiService.sendUserButtonConfiguration(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(this), buttonRequest);
      call.enqueue(new JMACallback<APISendUserButtonConfigurationResponse>(this) {
        @Override
        public void onSuccessResponse(Response<APISendUserButtonConfigurationResponse> response) {
          Log.d("JMA", "Info sent to user");
        }
      });
    }
    if (!posiciones.contains("2")) {
      SendUserButtonConfigurationRequest buttonRequest = new SendUserButtonConfigurationRequest("", 2, 0);
      Call<APISendUserButtonConfigurationResponse> call = apiService.sendUserButtonConfiguration(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(this), buttonRequest);
      call.enqueue(new JMACallback<APISendUserButtonConfigurationResponse>(this) {
        @Override
        public void onSuccessResponse(Response<APISendUserButtonConfigurationResponse> response) {
          Log.d("JMA", "Info sent to user");
        }
      });
    }
    if (!posiciones.contains("3")) {
      SendUserButtonConfigurationRequest buttonRequest = new SendUserButtonConfigurationRequest("", 3, 0);
      Call<APISendUserButtonConfigurationResponse> call = apiService.sendUserButtonConfiguration(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(this), buttonRequest);
      call.enqueue(new JMACallback<APISendUserButtonConfigurationResponse>(this) {
        @Override
        public void onSuccessResponse(Response<APISendUserButtonConfigurationResponse> response) {
          Log.d("JMA", "Info sent to user");
        }
      });
    }
    if (!posiciones.contains("4")) {
      SendUserButtonConfigurationRequest buttonRequest = new SendUserButtonConfigurationRequest("", 4, 0);
      Call<APISendUserButtonConfigurationResponse> call = apiService.sendUserButtonConfiguration(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(this), buttonRequest);
      call.enqueue(new JMACallback<APISendUserButtonConfigurationResponse>(this) {
        @Override
        public void onSuccessResponse(Response<APISendUserButtonConfigurationResponse> response) {
          Log.d("JMA", "Info sent to user");
        }
      });
    }
  }

  /**
   * The server is updated first. The stored user gets the number only on a successful response, so
   * after a failure the phone stays null and onCreate prompts again.
   */
  private void updateUserPhoneNumber(final String phoneNumber) {
    Utils.showProgressDialog(this, getString(R.string.cargando), false);
    JmaApiService apiService = APIUtils.getRetrofitClient(this).create(JmaApiService.class);
    User user = JMAPreferences.getUser(this);
    Call<APIUpdatePhoneNumberResponse> call = apiService.updateUserPhone(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(MainActivity.this), new UpdatePhoneNumberRequest(phoneNumber));
    call.enqueue(new JMACallback<APIUpdatePhoneNumberResponse>(MainActivity.this) {
      @Override
      public void onSuccessResponse(Response<APIUpdatePhoneNumberResponse> response) {
        // The user is read fresh from preferences instead of reusing the one captured above, and
        // nothing is stored when it is null.
        User user = JMAPreferences.getUser(MainActivity.this);
        if (user != null) {
          user.setPhoneNumber(phoneNumber);
          JMAPreferences.setUser(MainActivity.this, user);
        }
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();

    // The PIN and lock check runs only for a logged-in user on a "users" build, and never on the
    // resume right after onCreate has requested permissions.
    if(JMAPreferences.isUserLogged(this) && getString(R.string.type).equals("users") && !askingForPermission) {

      JMAApplication application = (JMAApplication) getApplication();

      // Mode 0 is launched when no PIN is stored. Mode 1 is launched when a PIN exists and the
      // application is marked locked.
      if(JMAPreferences.getPinCode(this) == null){
        ActivityLauncher.launchUnlockAppActivity(this, 0);
      } else if(application.isLocked) {
        ActivityLauncher.launchUnlockAppActivity(this, 1);
      }
    }

    // Cleared after the check, so only one resume is skipped.
    if(askingForPermission) askingForPermission = false;
  }
}
