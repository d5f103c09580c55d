/*
 * Reads and writes app settings through static helpers over one private SharedPreferences file;
 * each method takes a Context, and the class holds no state. Values are stored under fixed keys,
 * and firmware version records are saved as Gson JSON and parsed back on read. Writes use apply,
 * which updates the in-memory values at once and saves to disk in the background. Getters fall
 * back to null, -1, 0 or true when a key was never written.
 */
package es.norvenor.app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;

import es.norvenor.app.R;
import es.norvenor.app.api.responses.APIGetLastFirmwareVersionResponse;

import java.util.Date;

public class JMAPreferences {
		
	private static final String PREFS_NAME = "JMAPREFS";
	
	/**
	 * True only when getUser can build a user, which needs id, email and country to be present;
	 * token and phone do not count.
	 */
	public static boolean isUserLogged(Context context){
		User user = getUser(context);
		
		return user != null;
	}
	
	public static User getUser(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		int id = settings.getInt("USER_ID", -1);
		String email = settings.getString("USER_EMAIL", null);
		String country = settings.getString("USER_COUNTRY", null);
		String token = settings.getString("USER_TOKEN", null);
		String phoneNumber = settings.getString("USER_PHONE", null);

		// Token and phone are not checked, so a returned user can carry null for either.
		if(email == null || id == -1 || country == null)
			return null;	//No hay usuario logado
		
		return new User(id, email, country, token, phoneNumber);
	}
	
	public static void setUser(Context context, User user){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();

		// Passing null writes -1 for the id and nulls for the strings, which is enough for getUser
		// to return null afterwards.
		if(user != null){
			editor.putString("USER_EMAIL", user.getEmail());
			editor.putInt("USER_ID", user.getId());
			editor.putString("USER_COUNTRY", user.getCountry());
			editor.putString("USER_TOKEN", user.getToken());
			editor.putString("USER_PHONE", user.getPhoneNumber());
		}
		else{
			editor.putString("USER_EMAIL", null);
			editor.putInt("USER_ID", -1);
			editor.putString("USER_COUNTRY", null);
			editor.putString("USER_TOKEN", null);
			editor.putString("USER_PHONE", null);
		}
	    editor.apply();
	}
	
	/**
	 * Returns null when nothing was stored; otherwise Gson parses the saved JSON back into the
	 * response content type.
	 */
	public static APIGetLastFirmwareVersionResponse.Content getCurrentServerMBTFirmwareVersion(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String json = settings.getString("SERVER_MBT_FW_VERSION", null);
		if (json != null) {
			Gson gson = new Gson();
			APIGetLastFirmwareVersionResponse.Content content = gson.fromJson(json, APIGetLastFirmwareVersionResponse.Content.class);
			return content;
		}
		return null;
	}
	
	public static void setCurrentServerMBTFirmwareVersion(Context context, APIGetLastFirmwareVersionResponse.Content content){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		Gson gson = new Gson();
		editor.putString("SERVER_MBT_FW_VERSION", gson.toJson(content));
	    editor.apply();
	}

	/**
	 * Works like the MBT getter but under its own key, so the two firmware records are kept apart.
	 */
	public static APIGetLastFirmwareVersionResponse.Content getCurrentServerSLIMFirmwareVersion(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String json = settings.getString("SERVER_SLIM_FW_VERSION", null);
		if (json != null) {
			Gson gson = new Gson();
			APIGetLastFirmwareVersionResponse.Content content = gson.fromJson(json, APIGetLastFirmwareVersionResponse.Content.class);
			return content;
		}
		return null;
	}
	
	public static void setCurrentServerSLIMFirmwareVersion(Context context, APIGetLastFirmwareVersionResponse.Content content){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		Gson gson = new Gson();
		editor.putString("SERVER_SLIM_FW_VERSION", gson.toJson(content));
	    editor.apply();
	}

	/**
	 * Stores the flag as given under the key that getSuggestToDisconnectWifi reads: false stops
	 * the suggestion. That getter returns true when nothing has been stored.
	 */
	public static void setSuggestToDisconnectWifi(Context context, boolean suggest){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean("SUGGEST_WIFI_DISCONNECT", suggest);
		editor.apply();
	}
	
	public static boolean getSuggestToDisconnectWifi(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getBoolean("SUGGEST_WIFI_DISCONNECT", true);
	}
	
	public static String getUserLicense(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String license = settings.getString("USER_LICENSE", null);
		return license;
	}

	public static void setUserLicense(Context context, String license){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("USER_LICENSE", license);
	    editor.apply();
	}

	
	/**
	 * Returns null until setLanguage has stored a value.
	 */
	public static String getLanguage(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String language = settings.getString("USER_LANGUAGE", null);
		return language;
	}

	public static void setLanguage(Context context, String language){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("USER_LANGUAGE", language);
	    editor.apply();
	}
	
	/**
	 * An id is kept only when the string resource type equals "users"; any other build gets null
	 * and nothing is stored. The first call creates and saves the id, and later calls return the
	 * saved one.
	 */
	public static String getIdApp(Context context){
		if(context.getString(R.string.type).equals("users")){
			SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			
			//Si no existe, creamos su id
			if(!settings.contains("ID_APP")){				
				// The id is "A", then the current time in milliseconds, then a random number from
				// 0 to 999 without padding. For example, time 123456 and random 7 give "A1234567".
				String new_id = "A" + new Date().getTime() + ((int) (Math.random() * 1000));
				
				Editor editor = settings.edit();
				editor.putString("ID_APP", new_id);
				editor.apply();
				
				return new_id;
			}
			//Devolvemos el id existente
			else{
				return settings.getString("ID_APP", null);
			}

		}
		else{
			return null;
		}
	}

	/**
	 * Records the current time in milliseconds since the epoch; getRemotesListDate returns 0 until
	 * this has been called once.
	 */
	public static void setRemotesListDate(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putLong("REMOTES_LIST_DATE", new Date().getTime());
	    editor.apply();
	}
	
	public static long getRemotesListDate(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getLong("REMOTES_LIST_DATE", 0);
	}

	public static void setPinCode(Context context, String code){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("PIN_CODE", code);
	    editor.apply();
	}
	
	/**
	 * Returns null when no code has been stored.
	 */
	public static String getPinCode(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getString("PIN_CODE", null);
	}
	
	/**
	 * Each button has its own key; for example, button 2 reads CONNECTION_MODE_BUTTON_2, and a
	 * button never set reads 0.
	 */
	public static int getConnectionMode(Context context, int button){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getInt("CONNECTION_MODE_BUTTON_" + button, 0);
	}

	public static void setConnectionMode(Context context, int button, int connectionMode){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt("CONNECTION_MODE_BUTTON_" + button, connectionMode);
	    editor.apply();
	}

}
