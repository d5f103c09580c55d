/*
 * Keeps the app's local SQLite store behind one shared instance: getInstance builds it once and
 * calls open, which copies the bundled jma.db asset into the app's databases folder when no file
 * is there yet and then opens it read-write. Every query and update here goes through the
 * myDataBase connection, so open must have run before any other method. Four tables are handled:
 * mac holds associated remotes in rows keyed by mac and licenseId with four button slots,
 * readed_devices holds read buttons, memories holds memory readings with their positions as JSON,
 * and decrypted_frames holds decrypted frames. updateRemotes, updateMemories, updateSavedDevices
 * and updateDecryptedFramesList first empty their table and then insert what they receive. Most
 * methods catch their own exceptions and answer with false, an empty list or the rows read so far.
 */
package es.norvenor.app.model.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import es.norvenor.app.R;
import es.norvenor.app.api.responses.APIGetAllDecryptedFramesResponse.DecryptedFrame;
import es.norvenor.app.api.responses.APIGetCopiesResponse;
import es.norvenor.app.api.responses.APIGetMemoriesResponse;
import es.norvenor.app.api.responses.APIGetRemotesResponse;
import es.norvenor.app.api.responses.APIGetRemotesResponse.Content;
import es.norvenor.app.api.responses.APIGetUserButtonConfigurationResponse.Button;
import es.norvenor.app.model.JMAMemoryReader;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.JMAReadedButton;
import es.norvenor.app.model.JMASavedDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Extends SQLiteOpenHelper to create the file and run onCreate and onUpgrade, while the data
 * itself is read and written through the separately opened myDataBase.
 */
public class JMADatabase extends SQLiteOpenHelper {

	/**
	 * Folder of the database file, ending in a slash; it is static but set by the constructor, so
	 * checkDataBase and copyDataBase depend on an instance having been built.
	 */
	private static String DB_PATH;

	/**
	 * Used both as the asset name read by copyDataBase and as the file name the helper opens, so
	 * the copied file is the one the helper works on.
	 */
	private static final String DB_NAME = "jma.db";

	/**
	 * Connection opened in open() and used by every query in this class; it stays null until open
	 * succeeds.
	 */
	private SQLiteDatabase myDataBase;

	/**
	 * Context given at construction; used to reach the assets and for JMAPreferences in
	 * updateRemotes.
	 */
	private final Context myContext;

	/**
	 * Single shared instance, created on the first getInstance call.
	 */
	private static JMADatabase databaseInstance;

    /**
     * Obtención de la instancia Sigleton de la Base de Datos
     * @param context
     * @return
     */
    public static JMADatabase getInstance(Context context) {
        // Only the first call creates and opens; later calls return the same object even after
        // close(), so a caller that closed it must call open() again. databaseInstance is assigned
        // before open runs, so if open throws, later calls return this instance without trying to
        // open it again.
        if (databaseInstance == null) {
        	databaseInstance = new JMADatabase(context);
        	databaseInstance.open();
        }
        
        return databaseInstance;
    }
    

    /**
     * Constructor
     * Toma referencia del contexto de la aplicación que lo invoca para poder acceder a los assets y a sus propios recursos.
     * @param context
     */
	private JMADatabase(Context context) {

		// 6 is the schema version the helper compares with the version stored in the file; a lower
		// stored version makes it call onUpgrade with that value.
		super(context, DB_NAME, null, 6);
		this.myContext = context;
		// The path is the app folder under the system data directory plus databases/, with a
		// trailing slash so DB_NAME can be appended directly.
		DB_PATH = Environment.getDataDirectory() + "/data/" + context.getPackageName() + "/databases/";
	}	

	/**
	 * Comprueba si el fichero de la base de datos existe en la aplicación.
	 */
	private boolean checkDataBase() { 
		
		// Only the file's presence is checked; an empty or partial file counts as existing and is
		// never copied again.
		String myPath = DB_PATH + DB_NAME;
		File dbfile = new File(myPath);
		return dbfile.exists();
	}

	
	/**
	 * Copia la base de datos en la carpeta local de recursos del sistema (ya inicializada)
	 * */
	private void copyDataBase() throws IOException {

		//Abriendo el archivo de la BBDD guardada como asset como input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		//Ruta a la base de datos: Path a la carpeta creada + Nombre de la bbdd
		String outFileName = DB_PATH + DB_NAME;

		//Abriendo la base de datos vacía como el output stream
		FileOutputStream myOutput = new FileOutputStream(outFileName);

		//Transfiriendo bytes desde la bbdd en assets hacia la carpeta local
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream and the loop also stops on 0; each write copies
		// only the bytes just read, so the last partial chunk is not padded.
		while ((length = myInput.read(buffer)) > 0){
			myOutput.write(buffer, 0, length);
		}

		//Cerrando los streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	/**
	 * Crea la base de datos en la carpeta del sistema copiándola desde los assets si aún no existe.
	 */
	private void createDataBase() throws IOException{

		boolean dbExist = checkDataBase();
		// Opening and closing through the helper first creates the folder and an empty file,
		// running onCreate on it; copyDataBase then overwrites that file with the asset, so the
		// asset's contents replace whatever onCreate made.
		if(!dbExist) {
			//Creando la BBDD vacía en la carpeta de recursos por defecto del sistema
			//de manera que podremos sobreescribirla con nuestra BBDD
			this.getReadableDatabase().close();
			//copiando la base de datos
			copyDataBase();
		}
	}

	/**
	 * Abre la Base de Datos
	 */
	public void open() {
		
		// True when the connection was never opened or has been closed, so repeated open() calls
		// do not open a second connection.
		boolean base = myDataBase == null || !myDataBase.isOpen();
		
		if(base) {
			try {
				// Any copy failure, such as a missing asset, becomes an Error with a fixed
				// message, which catch(Exception) blocks in callers do not catch.
				createDataBase();
			} catch (Exception e) {
				throw new Error("Ha sido imposible crear la Base de Datos");
			}
	
			String myPath = DB_PATH + DB_NAME;
			try {
				// Opens the copied file directly; the following getWritableDatabase lets the
				// helper compare versions and run onUpgrade on its own connection. Any failure
				// here is ignored, leaving myDataBase as it was, and later calls then end in their
				// own catch blocks.
				myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE); 
				getWritableDatabase();
			}catch(Exception E) {}
		}
	}

	
	/**
	 * Cierra la Base de Datos
	 */
	public void close() {
		
		// Replaces the helper's close: only myDataBase is closed, and any exception, including a
		// null myDataBase before open, is ignored.
		try {
			myDataBase.close();
		}catch(Exception E) {
			
		}
	}
	
	/**
	 * Runs when the helper meets a file with stored version 0, which happens in createDataBase
	 * before the copy and again on the copied asset if its stored version is 0; IF NOT EXISTS
	 * leaves tables the file already has untouched.
	 */
	public void onCreate(SQLiteDatabase db) {

		try {
			Log.d("JMA", "ONCREATE - create table decrypted_frames");
			db.execSQL("CREATE TABLE IF NOT EXISTS 'decrypted_frames' (originalFrame TEXT, button TEXT, serialFix TEXT, serial TEXT, personalization TEXT, counter TEXT, seed TEXT, petitionName TEXT, petitionNumber TEXT, type TEXT, request_date TEXT);");
			
			Log.d("JMA", "ONCREATE - create table memories en base de datos");
			db.execSQL("CREATE TABLE IF NOT EXISTS 'memories' (id INTEGER, type INTEGER, subtype INTEGER, name TEXT, client TEXT, datelong INTEGER, installation TEXT, positions TEXT);");

		} catch(Error e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Actualización de la Base de Datos por versiones
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// The cases have no break, so from 1 both tables are created, from 2 only memories, and
		// from 3 to 5 neither; all of these then rebuild mac below. Any other old version, 6 or
		// higher included, returns with no change.
		switch(oldVersion) {
			case 1: 
				Log.d("JMA", "ONUPGRADE - UPDATE DB FROM V1");
				db.execSQL("CREATE TABLE IF NOT EXISTS 'decrypted_frames' (originalFrame TEXT, button TEXT, serialFix TEXT, serial TEXT, personalization TEXT, counter TEXT, seed TEXT, petitionName TEXT, petitionNumber TEXT, type TEXT, request_date TEXT);");
			
			case 2: 
				Log.d("JMA", "ONUPGRADE - UPDATE DB FROM V2");
				db.execSQL("CREATE TABLE IF NOT EXISTS 'memories' (id INTEGER, type INTEGER, subtype INTEGER, name TEXT, client TEXT, datelong INTEGER, installation TEXT, positions TEXT);");
			
			case 3:
			case 4:
			case 5:
				break;

			default:
				return;
		}
		
		Log.d("JMA", "ONUPGRADE - UPDATE DB FROM V4");
		// Every stored remote is dropped here; the recreated table is empty until rows are
		// inserted again, for example by updateRemotes. Its 21 columns are the ones
		// addMandoAsociado inserts and the SELECTs below read, so all three must change together.
		db.execSQL("DROP TABLE mac");
		db.execSQL("CREATE TABLE 'mac' ('mac' TEXT,'name' TEXT,'ID' TEXT,'icon' INTEGER,'posicion_b1' INTEGER,'posicion_b2' INTEGER,'posicion_b3' INTEGER,'posicion_b4' INTEGER,'admin' INTEGER,'numLicenses' INTEGER,'numInvitations' INTEGER, 'numAdmins' INTEGER,'licenseId' TEXT,'dateInit' TEXT,'dateEnd' TEXT,'timeInit' TEXT,'timeEnd' TEXT,'weekdays' TEXT, 'adminEmail' TEXT, 'type' INTEGER, 'receiverId' TEXT);");
	}
	
	
    
	/*
	 * Métodos de CRUD de mandos asociados
	 * */
	
    /**
     * Comprobación de si un mando ha sido asociado anteriormente
     * @param mac
     * @return
     */
    public boolean isMandoAsociado(String mac, String licenseId) {
    	
    	boolean value = false;
    	int cont = 0;
    	
    	try {
		    // Colons are stripped from mac before matching, so "AA:BB" is looked up as "AABB";
		    // both values go through LIKE, which in SQLite ignores ASCII case and treats % and _
		    // as wildcards. A null licenseId drops the license condition and matches any license.
		    String where = (licenseId != null) ? " AND licenseId LIKE ?" : "";
		    String[] args = (licenseId != null) ? new String[] { mac.replaceAll(":", ""), licenseId } : new String[] { mac.replaceAll(":", "") };
		        
	    	String s = "SELECT * FROM mac Where "+
	    				"mac LIKE ?" + where;

	    	Cursor mCursor = myDataBase.rawQuery(s, args);

			// Only the row count is used; a null mac or any query error leaves cont at 0, so the
			// method answers false.
			cont = mCursor.getCount();
			mCursor.close();
			
		} catch(Exception e) {		
		}
    	
    	value = cont > 0;

    	return value;	
    }
    
    
    /**
     * Comprobación de si un mando está asociado como administrador, opcionalmente para una licencia concreta
     * @param mac
     * @param licenseId
     * @return
     */
    public boolean isMandoAsociadoAsAdmin(String mac, String licenseId) {
    	
    	boolean value = false;
    	int cont = 0;
    	
    	try {
    	    // Same matching as isMandoAsociado plus admin=1, the value addMandoAsociado and
    	    // updateMandoAsociado(Content) write for admins.
    	    String where = (licenseId != null) ? " AND licenseId LIKE ?" : "";
    	    String[] args = (licenseId != null) ? new String[] { mac.replaceAll(":", ""), licenseId } : new String[] { mac.replaceAll(":", "") };
    	    
	    	String s = "SELECT * FROM mac Where admin=1 AND "+
	    				"mac LIKE ?" + where;
	    	
	    	Cursor mCursor = myDataBase.rawQuery(s, args);
	    	cont = mCursor.getCount();
			mCursor.close();
			
		} catch(Exception e) {
			
		}
    	
    	value = cont > 0;
    	
    	return value;
    }
  
    /**
     * Borrado de todos los mandos asociados
     */
    private void removeAssociatedDevices() {

    	try {
			// Removes every row, button positions included; errors are only printed, so the caller
			// cannot tell whether rows remain.
			myDataBase.execSQL("DELETE FROM mac WHERE 1=1");
			
		} catch(Exception e) {
			e.printStackTrace();
		}	    	
    }
    

    /**
     * Añadir un mando asociado a la base de datos
     * @param device
     * @return
     */
    public boolean addMandoAsociado(JMASavedDevice device) {
    	
    	try {
	    
    		// The 21 placeholders pair by position with the array below, so a column added here
    		// needs its value at the same index.
    		String sql_query = "INSERT INTO mac " +
								"(" +
									"mac, " +
									"name, " +
					    			"ID, " +
									"licenseId, " +
									"dateInit, " +
									"dateEnd, " +
									"timeInit, " +
									"timeEnd, " +
									"weekdays, " +
					    			"numLicenses, " +
					    			"numInvitations, " +
					    			"numAdmins, " +
					    			"icon, " +
					    			"admin, " +
					    			"posicion_b1, " +
					    			"posicion_b2, " +
					    			"posicion_b3, " +
					    			"posicion_b4, " +
									"adminEmail, " +
									"type, " +
									"receiverId " +
								") " +
								"VALUES ( " +
		    							" ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?" +
		    			");";
    		
    		// The mac is stored as given, colons included, while the isMandoAsociado lookups strip
    		// colons before matching. Single quotes are removed from the name, a null name throws
    		// and the method returns false, and String.valueOf stores a null mac or adminEmail as
    		// the text null. admin is written as 1 or 0.
    		myDataBase.execSQL(sql_query, new Object[] {
    				String.valueOf(device.getMac()),
    				device.getName().replaceAll("'", ""),
    				String.valueOf(device.getID()),
    				device.getLicenseId(),
    				device.getDateInit(),
    				device.getDateEnd(),
    				device.getTimeInit(),
    				device.getTimeEnd(),
    				device.getWeekdays(),
    				device.getNumLicenses(),
    				device.getNumInvitations(),
    				device.getNumAdmins(),
    				device.getIcon(),
    				device.isAdmin() ? 1 : 0,
    				device.getPosicion_b1(),
    				device.getPosicion_b2(),
    				device.getPosicion_b3(),
    				device.getPosicion_b4(),
    				String.valueOf(device.getAdminEmail()),
    				device.getType(),
    				device.getReceiverId()
    		});

	    }catch(Exception E) {
	    	return false;
	    }
    	
    	return true;
    }

    
    /**
     * Eliminar todos los mandos asociados
     * @return
     */
    public boolean deleteAllMandosAsociados(){
    	
    	try {
			// Same deletion as removeAssociatedDevices, but a failure is reported by returning
			// false.
			myDataBase.execSQL("DELETE FROM mac WHERE 1=1");
			
		} catch(Exception e) {
			return false;
		}	    
		
    	return true;
    }
    
    
    /**
     * Eliminar un mando por su MAC
     * @param device
     * @return
     */
    public boolean deleteMandoAsociado(JMASavedDevice device){
    	
    	try {
			String mac = device.getMac();
			String sql_query = "DELETE FROM mac WHERE mac LIKE ?";

			// The mac is matched with LIKE as given, so the rows for every license of that mac are
			// deleted, and % or _ in it act as wildcards; a null mac becomes the text null.
			myDataBase.execSQL(sql_query, new Object[] { String.valueOf(mac) });
			
		} catch(Exception E) {
			return false;
		}	    
		
    	return true;
    }
       
    
    /**
     * Obtener todos los mandos asociados almacenados en base de datos
     * @return
     */
    public List<JMASavedDevice> getAllMandosAsociados(boolean onlyApp) {
    	
    	// devices receives every row; devicesCompruebaRepeat is filled only when onlyApp is set,
    	// and it is also what the early and error returns give back while still empty.
    	List<JMASavedDevice> devices = new ArrayList<JMASavedDevice>();
    	List<JMASavedDevice> devicesCompruebaRepeat = new ArrayList<JMASavedDevice>();
    	
    	try {
	    	String s = "SELECT  mac, ID, name, licenseId, dateInit, dateEnd, timeInit, timeEnd, weekdays, icon, admin, numLicenses, numInvitations, posicion_b1, posicion_b2, posicion_b3, posicion_b4, adminEmail, numAdmins, type, receiverId FROM mac";

	    	Cursor cursor = myDataBase.rawQuery(s, null);
	    	String mac = "";
	    	String id = "";
	    	String name = "";
	    	String licenseId = "";
	    	String dateInit = "";
			String dateEnd = "";
	    	String timeInit = "";
			String timeEnd = "";
			String weekdays = "";
	    	int icon = 0;
	    	boolean admin = false;
	    	int numLicenses = 0;
	    	int numInvitations = 0;
	    	int posicion_b1 = 0;
	    	int posicion_b2 = 0;
	    	int posicion_b3 = 0;
	    	int posicion_b4 = 0;
			String adminEmail = "";
			int numAdmins = 0;
			int type = 0;
			String receiverId = "";

			// An empty table closes the cursor and returns the empty list. Column indexes follow
			// the SELECT list and the JMASavedDevice constructor order, so change all three together.
			if (!cursor.moveToFirst()) { cursor.close(); return devicesCompruebaRepeat; }
			
			mac = cursor.getString(0);
			id = cursor.getString(1);
			name = cursor.getString(2);
			licenseId = cursor.getString(3);
			dateInit = cursor.getString(4);
			dateEnd = cursor.getString(5);
			timeInit = cursor.getString(6);
			timeEnd = cursor.getString(7);
			weekdays = cursor.getString(8);
			icon = cursor.getInt(9);
			admin = cursor.getInt(10) == 1 ;
			numLicenses = cursor.getInt(11);
			numInvitations = cursor.getInt(12);
			posicion_b1 = cursor.getInt(13);
			posicion_b2 = cursor.getInt(14);
			posicion_b3 = cursor.getInt(15);
			posicion_b4 = cursor.getInt(16);
			adminEmail = cursor.getString(17);
			numAdmins = cursor.getInt(18);
			type = cursor.getInt(19);
			receiverId = cursor.getString(20);
			
			devices.add(new JMASavedDevice(mac, id, name, licenseId, dateInit, dateEnd, timeInit, timeEnd, weekdays, icon, admin, numLicenses, numInvitations, posicion_b1, posicion_b2, posicion_b3, posicion_b4, adminEmail, numAdmins, type, receiverId));

			// The first row is read outside the loop because moveToFirst has already placed the
			// cursor on it; moveToNext then walks the remaining rows.
			while (cursor.moveToNext()) {

				mac = cursor.getString(0);
				id = cursor.getString(1);
				name = cursor.getString(2);
				licenseId = cursor.getString(3);
				dateInit = cursor.getString(4);
				dateEnd = cursor.getString(5);
				timeInit = cursor.getString(6);
				timeEnd = cursor.getString(7);
				weekdays = cursor.getString(8);
				icon = cursor.getInt(9);
				admin = cursor.getInt(10) == 1 ;
				numLicenses = cursor.getInt(11);
				numInvitations = cursor.getInt(12);
				posicion_b1 = cursor.getInt(13);
				posicion_b2 = cursor.getInt(14);
				posicion_b3 = cursor.getInt(15);
				posicion_b4 = cursor.getInt(16);
				adminEmail = cursor.getString(17);
				numAdmins = cursor.getInt(18);
				type = cursor.getInt(19);
				receiverId = cursor.getString(20);
				
				devices.add(new JMASavedDevice(mac, id, name, licenseId, dateInit, dateEnd, timeInit, timeEnd, weekdays, icon, admin, numLicenses, numInvitations, posicion_b1, posicion_b2, posicion_b3, posicion_b4, adminEmail, numAdmins, type, receiverId));
			}
			
			cursor.close();
			
		} catch(Exception E) {
			// Rows already read are dropped on an error: the still empty second list is returned,
			// not devices.
			return devicesCompruebaRepeat;
		}
    	
		
		// Keeps the first row seen for each exact mac string and skips later ones, e.g. rows
		// (AABB, lic1), (AABB, lic2), (CCDD, lic1) give two devices; this comparison is
		// case-sensitive, unlike the LIKE lookups. With no ORDER BY, the row order SQLite returns
		// decides which license row is kept.
		if(onlyApp) {

			List<String> macpreguntadas = new ArrayList<String>();		
			for(JMASavedDevice bd : devices){
				if(!macpreguntadas.contains(bd.getMac())){
					macpreguntadas.add(bd.getMac());
					devicesCompruebaRepeat.add(bd);
				}
			}	    	
			
			return devicesCompruebaRepeat;
		}
		else {
			return devices;
		}
		
    }
    
    
    
    public List<JMASavedDevice> getAllLicensesByMac(String mac){
    	
    	List<JMASavedDevice> listado = new ArrayList<JMASavedDevice>();
    	
    	try {
	    	String s = "SELECT  mac, ID, name, licenseId, dateInit, dateEnd, timeInit, timeEnd, weekdays, icon, admin, numLicenses, numInvitations, posicion_b1, posicion_b2, posicion_b3, posicion_b4, adminEmail, numAdmins, type, receiverId FROM mac WHERE mac LIKE ?";

	    	Cursor cursor = myDataBase.rawQuery(s, new String[] { String.valueOf(mac) });
	    	String mac2 = "";
	    	String id = "";
	    	String name = "";
	    	String licenseId = "";
	    	String dateInit = "";
			String dateEnd = "";
	    	String timeInit = "";
			String timeEnd = "";
			String weekdays = "";
	    	int icon = 0;
	    	boolean admin = false;
	    	int numLicenses = 0;
	    	int numInvitations = 0;
	    	int posicion_b1 = 0;
	    	int posicion_b2 = 0;
	    	int posicion_b3 = 0;
	    	int posicion_b4 = 0;
			String adminEmail = "";
			int numAdmins = 0;
			int type = 0;
			String receiverId = "";

			// An empty result closes the cursor and returns the empty list. mac is matched with
			// LIKE as given.
			if (!cursor.moveToFirst()) { cursor.close(); return listado; }
			
			mac2 = cursor.getString(0);
			id = cursor.getString(1);
			name = cursor.getString(2);
			licenseId = cursor.getString(3);
			dateInit = cursor.getString(4);
			dateEnd = cursor.getString(5);
			timeInit = cursor.getString(6);
			timeEnd = cursor.getString(7);
			weekdays = cursor.getString(8);
			icon = cursor.getInt(9);
			admin = cursor.getInt(10) == 1 ;
			numLicenses = cursor.getInt(11);
			numInvitations = cursor.getInt(12);
			posicion_b1 = cursor.getInt(13);
			posicion_b2 = cursor.getInt(14);
			posicion_b3 = cursor.getInt(15);
			posicion_b4 = cursor.getInt(16);
			adminEmail = cursor.getString(17);
			numAdmins = cursor.getInt(18);
			type = cursor.getInt(19);
			receiverId = cursor.getString(20);
			
			listado.add(new JMASavedDevice(mac2, id, name, licenseId, dateInit, dateEnd, timeInit, timeEnd, weekdays, icon, admin, numLicenses, numInvitations, posicion_b1, posicion_b2, posicion_b3, posicion_b4, adminEmail, numAdmins, type, receiverId));

			while (cursor.moveToNext()) {

				mac2 = cursor.getString(0);
				id = cursor.getString(1);
				name = cursor.getString(2);
				licenseId = cursor.getString(3);
				dateInit = cursor.getString(4);
				dateEnd = cursor.getString(5);
				timeInit = cursor.getString(6);
				timeEnd = cursor.getString(7);
				weekdays = cursor.getString(8);
				icon = cursor.getInt(9);
				admin = cursor.getInt(10) == 1 ;
				numLicenses = cursor.getInt(11);
				numInvitations = cursor.getInt(12);
				posicion_b1 = cursor.getInt(13);
				posicion_b2 = cursor.getInt(14);
				posicion_b3 = cursor.getInt(15);
				posicion_b4 = cursor.getInt(16);
				adminEmail = cursor.getString(17);
				numAdmins = cursor.getInt(18);
				type = cursor.getInt(19);
				receiverId = cursor.getString(20);
				
				listado.add(new JMASavedDevice(mac2, id, name, licenseId, dateInit, dateEnd, timeInit, timeEnd, weekdays, icon, admin, numLicenses, numInvitations, posicion_b1, posicion_b2, posicion_b3, posicion_b4, adminEmail, numAdmins, type, receiverId));
			}
			
			cursor.close();
			
		} catch(Exception E) {
		}
    	
		// On a query or read error the catch falls through to here, so the rows read before the
		// failure are still returned.
		return listado;
    }
    

    /**
     * Actualización de la información de un mando asociado
     * @param device
     * @return
     */
    public boolean updateMandoAsociado(JMASavedDevice device){
    	
    	try {
			
    		//Eliminación del mando del resto de pulsadores si está presente
    		if(device.getPosicion_b1()>0){
    			String sql_queryx = "UPDATE mac SET posicion_b1 = 0 WHERE posicion_b1 = "+device.getPosicion_b1();
    			myDataBase.execSQL(sql_queryx);
    			sql_queryx = "UPDATE mac SET posicion_b2 = 0 WHERE posicion_b2 = "+device.getPosicion_b1();
    			myDataBase.execSQL(sql_queryx);
    			sql_queryx = "UPDATE mac SET posicion_b3 = 0 WHERE posicion_b3 = "+device.getPosicion_b1();
    			myDataBase.execSQL(sql_queryx);
    			sql_queryx = "UPDATE mac SET posicion_b4 = 0 WHERE posicion_b4 = "+device.getPosicion_b1();
    			myDataBase.execSQL(sql_queryx);
    		}
    		if(device.getPosicion_b2()>0){
    			String sql_queryx = "UPDATE mac SET posicion_b1 = 0 WHERE posicion_b1 = "+device.getPosicion_b2();
    			myDataBase.execSQL(sql_queryx);
    			sql_queryx = "UPDATE mac SET posicion_b2 = 0 WHERE posicion_b2 = "+device.getPosicion_b2();
    			myDataBase.execSQL(sql_queryx);
    			sql_queryx = "UPDATE mac SET posicion_b3 = 0 WHERE posicion_b3 = "+device.getPosicion_b2();
    			myDataBase.execSQL(sql_queryx);
    			sql_queryx = "UPDATE mac SET posicion_b4 = 0 WHERE posicion_b4 = "+device.getPosicion_b2();
    			myDataBase.execSQL(sql_queryx);
    		}
    		if(device.getPosicion_b3()>0){
    			String sql_queryx = "UPDATE mac SET posicion_b1 = 0 WHERE posicion_b1 = "+device.getPosicion_b3();
    			myDataBase.execSQL(sql_queryx);
    			sql_queryx = "UPDATE mac SET posicion_b2 = 0 WHERE posicion_b2 = "+device.getPosicion_b3();
    			myDataBase.execSQL(sql_queryx);
    			sql_queryx = "UPDATE mac SET posicion_b3 = 0 WHERE posicion_b3 = "+device.getPosicion_b3();
    			myDataBase.execSQL(sql_queryx);
    			sql_queryx = "UPDATE mac SET posicion_b4 = 0 WHERE posicion_b4 = "+device.getPosicion_b3();
    			myDataBase.execSQL(sql_queryx);myDataBase.execSQL(sql_queryx);
    		}
    		if(device.getPosicion_b4()>0){
    			String sql_queryx = "UPDATE mac SET posicion_b1 = 0 WHERE posicion_b1 = "+device.getPosicion_b4();
    			myDataBase.execSQL(sql_queryx);
    			sql_queryx = "UPDATE mac SET posicion_b2 = 0 WHERE posicion_b2 = "+device.getPosicion_b4();
    			myDataBase.execSQL(sql_queryx);
    			sql_queryx = "UPDATE mac SET posicion_b3 = 0 WHERE posicion_b3 = "+device.getPosicion_b4();
    			myDataBase.execSQL(sql_queryx);
    			sql_queryx = "UPDATE mac SET posicion_b4 = 0 WHERE posicion_b4 = "+device.getPosicion_b4();
    			myDataBase.execSQL(sql_queryx);myDataBase.execSQL(sql_queryx);
    		}
    		
			// Without a licenseId the WHERE matches every row for the mac and writes NULL into
			// their licenseId; ID and admin are not changed by this overload.
			String sql_query = "UPDATE mac SET " +
					"name = ?, " +
					"icon = ?, " +
					"licenseId = ?," +
					" dateInit = ?," +
					" dateEnd = ?," +
					" timeInit = ?," +
					" timeEnd = ?," +
					" weekdays = ?," +
					" numLicenses = ?, " +
					" numInvitations = ?, " +
					" numAdmins = ?, " +
					" posicion_b1 = ?, " +
					" posicion_b2 = ?, " +
					" posicion_b3 = ?, " +
					" posicion_b4 = ?, " +
					" adminEmail = ?, " +
					" type = ?, " +
					" receiverId = ?" +
					" WHERE mac LIKE ?" + (device.getLicenseId()==null?"":" AND licenseId LIKE ?");

			List<Object> args = new ArrayList<Object>();
			// Arguments follow the placeholder order with mac last; the licenseId is appended
			// after it only when the extra AND licenseId LIKE ? was added, so the count of values
			// always equals the count of placeholders.
			Collections.addAll(args, String.valueOf(device.getName()), device.getIcon(), device.getLicenseId(), device.getDateInit(), device.getDateEnd(), device.getTimeInit(), device.getTimeEnd(), device.getWeekdays(), device.getNumLicenses(), device.getNumInvitations(), device.getNumAdmins(), device.getPosicion_b1(), device.getPosicion_b2(), device.getPosicion_b3(), device.getPosicion_b4(), String.valueOf(device.getAdminEmail()), device.getType(), device.getReceiverId(), String.valueOf(device.getMac()));
			if(device.getLicenseId() != null) args.add(device.getLicenseId());

			myDataBase.execSQL(sql_query, args.toArray());
			
		} catch(Exception E) {
			E.printStackTrace();
			return false;
		}	    
		
    	return true;
    }


    /**
     * Actualiza datos de un mandos existente a partir de su respuesta de la API
     * @param content
     * @return
     */
    public boolean updateMandoAsociado(Content content){
    	
    	try {
    		
			// Writes the server fields, ID and admin included, but leaves icon and the four button
			// positions as they are.
			String sql_query = "UPDATE mac SET " +
					"ID = ?, " +
		    		"name = ?, " +
					"licenseId = ?," +
					" dateInit = ?," +
					" dateEnd = ?," +
					" timeInit = ?," +
					" timeEnd = ?," +
					" weekdays = ?," +
					" admin = ?, " +
					" numLicenses = ?, " +
					" numInvitations = ?, " +
					" numAdmins = ?, " +
					" adminEmail = ?, " +
					" type = ?, " +
					" receiverId = ?" +
					" WHERE mac LIKE ?" + (content.getLicenseId()==null?"":" AND licenseId LIKE ?");

			List<Object> args = new ArrayList<Object>();
			// admin is stored as 1 or 0; String.valueOf turns a null ID, name, adminEmail or mac
			// into the text null, and the licenseId is appended only to fill the optional last
			// placeholder.
			Collections.addAll(args, String.valueOf(content.getID()), String.valueOf(content.getName()), content.getLicenseId(), content.getDateInit(), content.getDateEnd(), content.getTimeInit(), content.getTimeEnd(), content.getWeekdays(), content.isAdmin() ? 1 : 0, content.getNumLicenses(), content.getNumInvitations(), content.getNumAdmins(), String.valueOf(content.getAdminEmail()), content.getType(), content.getReceiverId(), String.valueOf(content.getMac()));
			if(content.getLicenseId() != null) args.add(content.getLicenseId());

			myDataBase.execSQL(sql_query, args.toArray());
			
		} catch(Exception E) {
			return false;
		}	    
		
    	return true;
    }

    
	/**
	 * Listado de Mandos asociados que están en pulsadores
	 */
	public List<JMASavedDevice> getSelectedMandos() {
		
		List<JMASavedDevice> listado = new ArrayList<JMASavedDevice>();
		
		try {
				// Only rows with at least one position above 0 are read. An empty result returns
				// an empty list.
				String s = "SELECT  mac, ID, name, licenseId, dateInit, dateEnd, timeInit, timeEnd, weekdays, icon, admin, numLicenses, numInvitations, posicion_b1, posicion_b2, posicion_b3, posicion_b4, adminEmail, numAdmins, type, receiverId FROM mac WHERE posicion_b1>0 OR posicion_b2>0 OR posicion_b3>0 OR posicion_b4>0";
							    	   	
	    	Cursor cursor = myDataBase.rawQuery(s, null);
	    	
	    	String macd = "";
	    	String id = "";
	    	String name = "";
	    	String license_id = "";
	    	String date_init = "";
			String date_end = "";
	    	String time_init = "";
			String time_end = "";
			String weekdays = "";
	    	int icon = 0;
	    	boolean admin = false;
	    	int numLicenses = 0;
	    	int numInvitations = 0;
	    	int posicion_b1 = 0;
	    	int posicion_b2 = 0;
	    	int posicion_b3 = 0;
	    	int posicion_b4 = 0;
			String adminEmail = "";
			int numAdmins = 0;
			int type = 0;
			String receiverId = "";
	    
			if (!cursor.moveToFirst()) { cursor.close(); return listado; }
			
			macd = cursor.getString(0);
			id = cursor.getString(1);
			name = cursor.getString(2);
			license_id = cursor.getString(3);
			date_init = cursor.getString(4);
			date_end = cursor.getString(5);
			time_init = cursor.getString(6);
			time_end = cursor.getString(7);
			weekdays = cursor.getString(8);
			icon = cursor.getInt(9);
			admin = cursor.getInt(10) == 1 ;
			numLicenses = cursor.getInt(11);
			numInvitations = cursor.getInt(12);
			posicion_b1 = cursor.getInt(13);
			posicion_b2 = cursor.getInt(14);
			posicion_b3 = cursor.getInt(15);
			posicion_b4 = cursor.getInt(16);
			adminEmail = cursor.getString(17);
			numAdmins = cursor.getInt(18);
			type = cursor.getInt(19);
			receiverId = cursor.getString(20);
			
			listado.add(new JMASavedDevice(macd, id, name, license_id, date_init, date_end, time_init, time_end, weekdays, icon, admin, numLicenses, numInvitations, posicion_b1, posicion_b2, posicion_b3, posicion_b4, adminEmail, numAdmins, type, receiverId));

			while (cursor.moveToNext()) {

				macd = cursor.getString(0);
				id = cursor.getString(1);
				name = cursor.getString(2);
				license_id = cursor.getString(3);
				date_init = cursor.getString(4);
				date_end = cursor.getString(5);
				time_init = cursor.getString(6);
				time_end = cursor.getString(7);
				weekdays = cursor.getString(8);
				icon = cursor.getInt(9);
				admin = cursor.getInt(10) == 1 ;
				numLicenses = cursor.getInt(11);
				numInvitations = cursor.getInt(12);
				posicion_b1 = cursor.getInt(13);
				posicion_b2 = cursor.getInt(14);
				posicion_b3 = cursor.getInt(15);
				posicion_b4 = cursor.getInt(16);
				adminEmail = cursor.getString(17);
				numAdmins = cursor.getInt(18);
				type = cursor.getInt(19);
				receiverId = cursor.getString(20);
				
				listado.add(new JMASavedDevice(macd, id, name, license_id, date_init, date_end, time_init, time_end, weekdays, icon, admin, numLicenses, numInvitations, posicion_b1, posicion_b2, posicion_b3, posicion_b4, adminEmail, numAdmins, type, receiverId));
			}
			
			cursor.close();
			
			// The cursor is closed before returning; on an exception the rows read so far are
			// returned instead.
			return listado;
			
		} catch(Exception E) {
			
			return listado;
		}
	}
		
    
	
    /** 
     * Actualiza todos los mandos desde la respuesta del servidor
     * @param response
     */
    public void updateRemotes(APIGetRemotesResponse response) {
    	
    	// Nothing is cleared when the response has no content, but the preference call at the end
    	// still runs.
    	if(response.getContent() != null) {

    		// mac is emptied first, so the loop below rebuilds it from the response; button
    		// positions held in the old rows are lost and have to be set again, for example
    		// through updateButtonsConfiguration.
    		removeAssociatedDevices();

    		String macs = "";
    		
    		for(Content content: response.getContent()) {
    			// Because the table was just emptied, a match can only come from a row added
    			// earlier in this same loop for the same mac and licenseId; such an entry updates
    			// that row instead of adding a second one.
    			boolean encontrado = isMandoAsociado(content.getMac(), content.getLicenseId());
    			// Rows inserted through the else branch are created with icon 1.
    			if(encontrado){
    				updateMandoAsociado(content);
    			}else{
    				// Si no esta en la BBDD de android, insertamos el remote
    				addMandoAsociado(new JMASavedDevice(content.getMac(), content.getID(), content.getName(), content.getLicenseId(), content.getDateInit(), content.getDateEnd(), content.getTimeInit(), content.getTimeEnd(), content.getWeekdays(), 1, content.isAdmin(), content.getNumLicenses(), content.getNumInvitations(), content.getAdminEmail(), content.getNumAdmins(), content.getType(), content.getReceiverId()));
    			}
    			
    			if(TextUtils.isEmpty(macs)) {
        			macs = "'" + content.getMac().replaceAll(":", "") + "'";
        		}
        		else {
        			macs += ", '" + content.getMac().replaceAll(":", "") + "'";
        		}
    		}
    	}
    	
    	
		// Runs on every call, including when the response had no content.
		JMAPreferences.setRemotesListDate(myContext);
    }
    
    
	/*
	 * Métodos para la obtención de botones guardados
	 * */
	
    /**
     * Salva un botón leído en local
     * @param button
     * @return
     */
    public boolean saveReadedButton(JMAReadedButton button){
    	
    	try {
    		
    		String sql_query = "";
    		// A frame counts as fix-code only when getFixcodeframe is neither null nor empty;
    		// otherwise the plain frame is stored.
    		boolean fixcode = button.getFixcodeframe()!=null && !TextUtils.isEmpty(button.getFixcodeframe());
    	
    		if(fixcode) {

    			// One trailing "11" is removed and written back into the button, so the caller's
    			// object changes too; e.g. "ABCD11" is stored as "ABCD", and "AB1111" as "AB11".
    			if(button.getFixcodeframe().endsWith("11")) {
    				button.setFixcodeframe(button.getFixcodeframe().substring(0, button.getFixcodeframe().length() - 2));
    			}
    			
    			// The two INSERTs differ only in their third column, fixcodeframe or frame, so the
    			// third value below lands in whichever column was chosen.
    			sql_query =

			    		"INSERT INTO readed_devices " +
						"(" +
								"id, " +
				    			"name, " +
				    			"fixcodeframe, " +
				    			"createdAt, " +
				    			"remoteId, " +
				    			"frequency, " +
				    			"user, " +
				    			"installation" +
			    		") " +
			    		"VALUES (" +
								"?, ?, ?, ?, ?, ?, ?, ?" +
				    	 ");";    			
    		}
    		else {
    			sql_query =

			    		"INSERT INTO readed_devices " +
						"(" +
								"id, " +
				    			"name, " +
				    			"frame, " +
				    			"createdAt, " +
				    			"remoteId, " +
				    			"frequency, " +
				    			"user, " +
				    			"installation" +
			    		") " +
			    		"VALUES (" +
								"?, ?, ?, ?, ?, ?, ?, ?" +
				    	 ");";
    		}
			
			// Quotes are stripped from the name and a null name throws, returning false;
			// String.valueOf stores null fields as the text null, while the id is bound as
			// returned.
			myDataBase.execSQL(sql_query, new Object[] {
					button.getID(),
					button.getName().replaceAll("'", ""),
					String.valueOf(fixcode ? button.getFixcodeframe() : button.getFrame()),
					String.valueOf(button.getCreatedAt()),
					String.valueOf(button.getRemoteId()),
					String.valueOf(button.getFrequency()),
					String.valueOf(button.getUser()),
					String.valueOf(button.getInstalacion())
			});

	    }catch(Exception E) {
			E.printStackTrace();
	    	return false;
	    }
    	
    	return true;
    }
	
    
    
    
	/*
	 * Métodos para memorias
	 * */
	
    
    
    /**
     * Actualiza todas las memorias desde la respuesta del servidor
     * @param response
     */
    public void updateMemories(APIGetMemoriesResponse response) {
    	
    	// When content is null the stored memories stay; otherwise all are deleted and each
    	// received memory is saved, and a failed save only skips that memory.
    	if(response.getContent() != null) {
    		deleteAllMemories();
    		
    		for(JMAMemoryReader memory: response.getContent()) {
    			saveMemory(memory);
    		}
    	}
    }
    
    
    /**
     * Busca memorias por tipo, instalación, cliente y fecha (dd/MM/yyyy)
     */
    public List<JMAMemoryReader> searchMemory(Context context, String type, String installation, String client, String date) {
    	
    	ArrayList<JMAMemoryReader> memories = new ArrayList<JMAMemoryReader>();
    	
    	Date dateFilter;
    	
    	try {
    		
    		// The date is read as dd/MM/yyyy in the default locale and moved to local midnight; an
    		// unparsable date throws ParseException, which the catch turns into an empty result.
    		if(!TextUtils.isEmpty(date)) {

    		    SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    		    Date parsedDate = df.parse(date);
    		    Calendar cal = Calendar.getInstance();

    		    cal.setTime(parsedDate);
    		    cal.set(Calendar.HOUR_OF_DAY, 0);
    		    cal.set(Calendar.MINUTE, 0);
    		    cal.set(Calendar.SECOND, 0);
    		    
    			dateFilter = cal.getTime();
    		}
    		else {
    			dateFilter = null;
    		}

			String strSearchType = "";
    		
    		// type is compared, ignoring case, with the localized option names; a match adds a
    		// name LIKE filter, and no match leaves strSearchType empty, so no type filter is
    		// applied.
    		if(type.equalsIgnoreCase(context.getString(R.string.read_memory_select_type_mutancode))) {
    			strSearchType = "AND name LIKE '%mutancode%'";
    		}
    		else if(type.equalsIgnoreCase(context.getString(R.string.read_memory_select_type_jcm))) {
    			strSearchType = "AND name LIKE '%jcm%'";
    		}
    		else if(type.equalsIgnoreCase(context.getString(R.string.read_memory_select_type_erreka))) {
    			strSearchType = "AND name LIKE '%erreka%'";
    		}
    		else if(type.equalsIgnoreCase(context.getString(R.string.read_memory_select_type_nice))) {
    			strSearchType = "AND name LIKE '%nice flor%'";
    		}

    		// Los textos introducidos se pasan como parámetros de la consulta
    		List<String> args = new ArrayList<String>();
    		// Values are collected in the same order as their placeholders, client before
    		// installation, with % on both sides so any containing text matches. A null client,
    		// installation or type throws and yields an empty list.
    		if(!client.equals("")) args.add("%"+client+"%");
    		if(!installation.equals("")) args.add("%"+installation+"%");
    		
    		// WHERE 1=1 lets every filter start with AND. The day window uses seconds: with local
    		// midnight at T seconds, rows with T < datelong < T + 86400 match, so it fits only
    		// datelong values stored in seconds, and a value exactly at midnight is left out. The
    		// all option is checked with a case-sensitive equals.
    		String sql_query = "SELECT id, type, subtype, name, client, datelong, installation, positions FROM memories WHERE 1=1 "
					+(client.equals("") ? "" : "AND client LIKE ? ")
					+(installation.equals("") ? "" : "AND installation LIKE ? ")
					+((dateFilter == null) ? "" : "AND datelong > "+dateFilter.getTime()/1000+" AND datelong <"+(dateFilter.getTime()/1000+60*60*24)+" ")
					+(type.equals("") || type.equals(context.getString(R.string.buscarmemorias_spinner_todos)) ? "" : strSearchType);

    		Cursor mCursor = myDataBase.rawQuery(sql_query, args.toArray(new String[0]));

    		// An empty result closes the cursor and returns the empty list. A
    		// positions value that Gson cannot parse stops reading and returns the rows collected
    		// so far.
    		if (!mCursor.moveToFirst()) { mCursor.close(); return memories; }

			String posicions = mCursor.getString(7);

			// One Gson and one TypeToken serve every row; the anonymous TypeToken subclass keeps
			// the generic element type, so positions parse into JMAMemoryReaderPosition objects.
			Gson gson = new Gson();
			
			
			Type listType = new TypeToken<ArrayList<JMAMemoryReader.JMAMemoryReaderPosition>>(){}.getType();
			
			// Columns 0 to 7 are passed to the constructor in SELECT order, with datelong read
			// whole through getLong.
			memories.add(new JMAMemoryReader(mCursor.getInt(0), mCursor.getInt(1), mCursor.getInt(2), mCursor.getString(3), mCursor.getString(4), mCursor.getLong(5), mCursor.getString(6), (ArrayList<JMAMemoryReader.JMAMemoryReaderPosition>) gson.fromJson(posicions, listType)));

		      while (mCursor.moveToNext()) {
		    	  
				  posicions = mCursor.getString(7);
					      
				  memories.add(new JMAMemoryReader(mCursor.getInt(0), mCursor.getInt(1), mCursor.getInt(2), mCursor.getString(3), mCursor.getString(4), mCursor.getLong(5), mCursor.getString(6), (ArrayList<JMAMemoryReader.JMAMemoryReaderPosition>) gson.fromJson(posicions, listType)));
		      }
		      
		      mCursor.close();
			
		} catch(Exception e) {
			e.printStackTrace();
		}
    		
    	return memories;    	
    }
    
    
    
    /**
     * Obtiene todas las memorias actualmente guardadas
     * @return
     */
    public ArrayList<JMAMemoryReader> getAllMemories() {
    	
    	ArrayList<JMAMemoryReader> memories = new ArrayList<JMAMemoryReader>();
    	
    	try {
    		
    		String sql_query = "SELECT id, type, subtype, name, client, datelong, installation, positions FROM memories";

    		Cursor mCursor = myDataBase.rawQuery(sql_query, null);

    		// moveToFirst comes before the count check, so with no rows nothing is read and the
    		// empty list is returned.
    		mCursor.moveToFirst();

			Gson gson = new Gson();
			Type listType = new TypeToken<ArrayList<JMAMemoryReader.JMAMemoryReaderPosition>>(){}.getType();
			if (mCursor.getCount() == 0) { mCursor.close(); return memories; }
			
			String posicions = mCursor.getString(7);
			
			memories.add(new JMAMemoryReader(mCursor.getInt(0), mCursor.getInt(1), mCursor.getInt(2), mCursor.getString(3), mCursor.getString(4), mCursor.getLong(5), mCursor.getString(6), (ArrayList<JMAMemoryReader.JMAMemoryReaderPosition>) gson.fromJson(posicions, listType)));

		      while (mCursor.moveToNext()) {
		    	  
				  posicions = mCursor.getString(7);
					      
				  memories.add(new JMAMemoryReader(mCursor.getInt(0), mCursor.getInt(1), mCursor.getInt(2), mCursor.getString(3), mCursor.getString(4), mCursor.getLong(5), mCursor.getString(6), (ArrayList<JMAMemoryReader.JMAMemoryReaderPosition>) gson.fromJson(posicions, listType)));
		      }
		      
		      // As in searchMemory, an error while reading keeps the memories already added.
		      mCursor.close();
			
		} catch(Exception e) {
			e.printStackTrace();
		}
    		
    	return memories;    	
    }
    
    
    /**
     * Salva una memoria, automáticamente en local
     * @param memory
     * @return
     */
    public boolean saveMemory(JMAMemoryReader memory){
    	
    	try {
    		
			// Sorts getPositions() in place by ascending status, so the caller's memory object is
			// changed; a null list throws and the method returns false.
			Collections.sort(memory.getPositions(), new Comparator<JMAMemoryReader.JMAMemoryReaderPosition>() {
			    @Override
			    public int compare(JMAMemoryReader.JMAMemoryReaderPosition mAddress1, JMAMemoryReader.JMAMemoryReaderPosition mAddress2) {
			        return Integer.valueOf(mAddress1.getStatus()).compareTo(Integer.valueOf(mAddress2.getStatus()));
			    }
			});
			
    		String sql_query =

    		"INSERT INTO memories " +
			"(" +
					"id, " +
	    			"type, " +
	    			"subtype, " +
	    			"name, " +
	    			"client, " +
	    			"datelong, " +
	    			"installation, " +
	    			"positions" +
    		") " +
    		"VALUES (" +
					"?, ?, ?, ?, ?, ?, ?, ?" +
	    	 ");";
			
			// The positions column receives the JSON of getRemotes(), which searchMemory and
			// getAllMemories parse back as a list of JMAMemoryReaderPosition; getDate() goes into
			// datelong, which searchMemory compares in seconds.
			myDataBase.execSQL(sql_query, new Object[] {
					memory.getId(),
					memory.getType(),
					memory.getSubtype(),
					String.valueOf(memory.getName()),
					String.valueOf(memory.getClient()),
					memory.getDate(),
					String.valueOf(memory.getInstallation()),
					new Gson().toJson(memory.getRemotes())
			});

	    }catch(Exception E) {
	    	E.printStackTrace();
	    	return false;
	    }
    	
    	return true;
    }
    
    
    /**
     * Elimina una memoria por su ID
     * @param id
     * @return
     */
    public boolean deleteMemory(int id){
    	
    	try {
			// The int id is concatenated without quoting; an id with no row deletes nothing and
			// still returns true.
			String sql_query = "DELETE FROM memories WHERE id = "+id;

			myDataBase.execSQL(sql_query);

	    }catch(Exception E) {
	    	return false;
	    }
    	
    	return true;
    }
    
    
    /**
     * Deletes every memory; updateMemories calls it before saving the server list.
     */
    public boolean deleteAllMemories(){
    	
    	try {
			String sql_query = "DELETE FROM memories WHERE 1=1";

			myDataBase.execSQL(sql_query);

	    }catch(Exception E) {
	    	return false;
	    }
    	
    	return true;
    }
    
    
    /**
     * Obtener todas los botones leídos
     * @return
     */
    public List<JMAReadedButton> getAllReadedDevices() {
    	
    	List<JMAReadedButton> listado = new ArrayList<JMAReadedButton>();  
    	
    	try {
	    	String s = "SELECT  id, name, frame, createdAt, remoteId, frequency, user, installation, fixcodeframe FROM readed_devices WHERE 1=1 ";
	    	
	    	Cursor cursor = myDataBase.rawQuery(s, null);
	    
			cursor.moveToFirst();
			
			if (cursor.getCount() == 0) { cursor.close(); return listado; }
			// Index 5 (frequency) is passed before index 4 (remoteId), the same parameter order
			// updateSavedDevices uses, so keep that swap if the SELECT changes.
			listado.add(new JMAReadedButton(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(5), cursor.getString(4), cursor.getString(6), cursor.getString(7), cursor.getString(8)));

			while (cursor.moveToNext()) {
								
				listado.add(new JMAReadedButton(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(5), cursor.getString(4), cursor.getString(6), cursor.getString(7), cursor.getString(8)));
			}
			
			cursor.close();
			
	    } catch (Exception E) {
	    }
    	
    	return listado;
    }
    
    
    /**
     * Obtener todos los botones leídos que coinciden con la búsqueda
     * @param installation
     * @return
     */
    public List<JMAReadedButton> searchReadedDevice(Context context, String name, String user, String frequency, String installation, String createdAt, String remoteType) {
    	
    	List<JMAReadedButton> listado = new ArrayList<JMAReadedButton>();  
    	
    	try {
	    	// Los textos introducidos se pasan como parámetros de la consulta
	    	List<String> args = new ArrayList<String>();
	    	// Each value is added in the same order as its AND clause below; text fields get % on
	    	// both sides, but createdAt is matched with LIKE as given, so it must equal the whole
	    	// stored text, ignoring ASCII case, unless it contains wildcards.
	    	if(!name.equals("")) args.add("%"+name+"%");
	    	if(!user.equals("")) args.add("%"+user+"%");
	    	if(!frequency.equals("")) args.add("%"+frequency+"%");
	    	if(!installation.equals("")) args.add("%"+installation+"%");
	    	if(!createdAt.equals("")) args.add(createdAt);

	    	// remoteType empty or equal to the all option adds nothing; the rolling option keeps
	    	// rows whose remoteId is NOT LIKE '02', and any other value keeps only rows with
	    	// remoteId LIKE '02'.
	    	String s = "SELECT  id, name, frame, createdAt, remoteId, frequency, user, installation, fixcodeframe FROM readed_devices WHERE 1=1 "+
	    			(name.equals("") ? "" : "AND name LIKE ? ")+
	    			(user.equals("") ? "" : "AND user LIKE ? ")+
	    			(frequency.equals("") ? "" : "AND frequency LIKE ? ")+
	    			(installation.equals("") ? "" : "AND installation LIKE ? ")+
	    			(createdAt.equals("") ? "" : "AND createdAt LIKE ? ")+
	    			(remoteType.equals("") || remoteType.equals(context.getString(R.string.buscarmando_spinner_todos)) ? "" : remoteType.equals(context.getString(R.string.buscarmando_spinner_rolling)) ? "AND remoteId NOT LIKE '02'" : "AND remoteId LIKE '02'");
	    							    	   	
	    	Cursor cursor = myDataBase.rawQuery(s, args.toArray(new String[0]));
	    	// The count is checked before moveToFirst; a null filter argument throws earlier and
	    	// the catch returns the empty list.
	    	if (cursor.getCount() == 0) { cursor.close(); return listado; }
	    
			cursor.moveToFirst();
			
			listado.add(new JMAReadedButton(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(5), cursor.getString(4), cursor.getString(6), cursor.getString(7), cursor.getString(8)));

			while (cursor.moveToNext()) {
								
				listado.add(new JMAReadedButton(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(5), cursor.getString(4), cursor.getString(6), cursor.getString(7), cursor.getString(8)));
			}
			
			cursor.close();
			
		} catch(Exception E) {
			
		}
    	
		return listado;
    }

    
    
    /**
     * Eliminar un botón leído
     * @return
     */
    public boolean deleteReadedButton(JMAReadedButton readedButton){
    	
    	try {
			// The id is concatenated into the SQL; a button with no matching row still returns
			// true.
			String sql_query = "DELETE FROM readed_devices WHERE id = "+readedButton.getID()+"";

			myDataBase.execSQL(sql_query);

	    }catch(Exception E) {
	    	return false;
	    }
    	
    	return true;
    }
    
    /**
     * Eliminar un todos los botones leídos
     * @return
     */
    public boolean deleteAllReadedButtons(){
    	
    	try {
			String sql_query = "DELETE FROM readed_devices WHERE 1=1";

			myDataBase.execSQL(sql_query);

	    }catch(Exception E) {
	    	return false;
	    }
    	
    	return true;
    }   
	

    /**
     * Reemplaza todos los botones leídos por los de la respuesta del servidor
     * @param response
     */
    public void updateSavedDevices(APIGetCopiesResponse response) {
    	
    	// Nothing changes when content is null; otherwise every read button is deleted and each
    	// received copy is saved in turn.
    	if(response.getContent() != null) {
    		
    		deleteAllReadedButtons();
    		
    		for(APIGetCopiesResponse.Content content: response.getContent()) {
    		
    			Calendar calendar = null;
    			String fecha = null;
    			
    			// createdAt is read as seconds and multiplied by 1000 for Calendar; the text is
    			// day/month/year in local time with no leading zeros, and the month gets +1
    			// because Calendar months start at 0. A value of 0 or below is stored as its plain
    			// number, e.g. "0".
    			if(content.getCreatedAt() > 0) {
	    			calendar = Calendar.getInstance();
	    			calendar.setTimeInMillis(content.getCreatedAt()*1000);
	    			fecha = calendar.get(Calendar.DAY_OF_MONTH) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR); 
    			}

    			if(fecha == null)
    				fecha = String.valueOf(content.getCreatedAt());
    			
    			// When a fixcode is present the frame argument is null and the last argument
    			// becomes frame plus fixcode, with "" for a null frame; e.g. frame "AB" and
    			// fixcode "CD11" give "ABCD11". Without a fixcode the frame is kept and the last
    			// argument is null.
    			JMAReadedButton readedButton = new JMAReadedButton(content.getId(), content.getName(), (content.getFixcode()!=null ? null : content.getFrame()), fecha, content.getFrequency(), String.valueOf(content.getRemoteId()), content.getUsername(), content.getInstallation(), (content.getFixcode()!=null ? (content.getFrame()!=null?content.getFrame():"") + content.getFixcode() : null));
    		
    			// The result is not checked; a button that fails to save is skipped and the loop
    			// goes on.
    			saveReadedButton(readedButton);
    		}
    	}
    }
    
    
	/**
	 * Actualiza la configuración de los botones a partir de la lista recibida
	 * @param buttons
	 */
    public void updateButtonsConfiguration(List<Button> buttons) {

    	//Primero se deselecciona cualquier selección de botón existente
    	this.removeButtonsConfiguration();
    	
    	// Positions were reset before this check, so a null list clears every button assignment.
    	if(buttons != null) {
    		
    		for(Button button: buttons) {

    			if(!TextUtils.isEmpty(button.getMac())) {
    				
    				try {
	    				// Column names cannot be bound as parameters, so the name is built from
	    				// getRemoteButton and used only if it matches posicion_b1 to posicion_b4;
	    				// e.g. 3 gives posicion_b3, while 5 or 0 are skipped.
	    				String column = "posicion_b" + button.getRemoteButton();
	    				if(column.matches("posicion_b[1-4]")) {
	    					String sql_query = "UPDATE mac SET " +
	    	    					column + " = ?" +
	    	    					" WHERE mac LIKE ?";
	
	    					// The mac is matched with LIKE as given, so every license row of that
	    					// remote gets the same position; equal values elsewhere are not
	    					// cleared here as updateMandoAsociado does.
	    					myDataBase.execSQL(sql_query, new Object[] { button.getPosition(), button.getMac() });
	    				}
	    				
    				} catch (Exception e) {		
						e.printStackTrace();
					}
    			}
    		}
    	}
    }
    

	/**
	 * Elimina la configuración de los botones
	 */
	private void removeButtonsConfiguration() {
    	
    	try {
			// Sets all four slots of every row to 0, the value getSelectedMandos treats as no
			// assignment.
			String sql_query = "UPDATE mac SET " +
    					"posicion_b1 = 0, " +
    					"posicion_b2=0, " +
    					"posicion_b3=0, " +
    					"posicion_b4=0 " +
    					"WHERE 1=1";
			
			myDataBase.execSQL(sql_query);
			
    	} catch (Exception e) {
			e.printStackTrace();
		}	    	
    }

	
	

	/**
	 * Reemplaza la lista de tramas desencriptadas guardadas
	 * @param frames
	 */
    public void updateDecryptedFramesList(List<DecryptedFrame> frames) {

    	// The old frames are deleted before the null check, so null leaves the table empty;
    	// otherwise each frame is inserted in list order.
    	this.deleteAllDecryptedFrames();
    	
    	if(frames != null) {
    		
    		for(DecryptedFrame frame: frames) {
    			this.addDecryptedFrame(frame);
    		}
    	}
    }

    
	/**
	 * Obtiene todas las tramas desencriptadas por tipo, agrupando las consecutivas de la misma petición
	 * @param type
	 */
    public List<DecryptedFrame> getAllDecryptedFrames(String type) {
    	
    	ArrayList<DecryptedFrame> frames = new ArrayList<DecryptedFrame>();
    	
    	try {
	    	String sql_query = "SELECT originalFrame, button, serialFix, serial, personalization, counter, seed, petitionName, petitionNumber, type, request_date FROM decrypted_frames WHERE type LIKE ?";
	    	
	    	// type goes through LIKE, so it matches ignoring ASCII case and % or _ act as
	    	// wildcards; a null type becomes the text null.
	    	Cursor cursor = myDataBase.rawQuery(sql_query, new String[] { String.valueOf(type) });
	    	if (cursor.getCount() == 0) { cursor.close(); return frames; }

			cursor.moveToFirst();
			
			frames.add(new DecryptedFrame(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), 1));

			String petitionCurrent = cursor.getString(7);

			while (cursor.moveToNext()) {
								
				// Consecutive rows with the same petitionName fold into the last entry by raising
				// its numButtons, e.g. petitions A, A, B, A in returned order give three entries
				// with counts 2, 1 and 1; repeats that are not adjacent are not merged. A null
				// petitionName throws here and the frames built so far are returned.
				if(cursor.getString(7).equals(petitionCurrent)) {
					
					frames.get(frames.size()-1).setNumButtons(frames.get(frames.size()-1).getNumButtons()+1);
				}
				else {
					frames.add(new DecryptedFrame(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), 1));
					
					petitionCurrent = cursor.getString(7);
				}
			}
			
			cursor.close();
	    } catch (Exception E) {

	    }
    	
    	return frames;
    }
    
    
    /**
     * Salva una trama desencriptada en base de datos
     * @param frame
     */
    public void addDecryptedFrame(DecryptedFrame frame) {
    	
    	try {
    		
    		String sql_query = "INSERT INTO decrypted_frames " +
									"(" +
									"originalFrame, " +
			    					"button, " +
			    					"serialFix, " +
			    					"serial, " +
			    					"personalization, " +
			    					"counter, " +
			    					"seed, " +
			    					"petitionName," +
			    					"petitionNumber, " +
			    					"type, " +
			    					"request_date" +
		    					") " +
		    					"VALUES ( " +
		    							" ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?" +
		    							");";
			
			// String.valueOf stores each null field as the text null; failures are printed and not
			// reported to the caller.
			myDataBase.execSQL(sql_query, new Object[] {
					String.valueOf(frame.getOriginalFrame()),
					String.valueOf(frame.getButton()),
					String.valueOf(frame.getSerialFix()),
					String.valueOf(frame.getSerial()),
					String.valueOf(frame.getPersonalization()),
					String.valueOf(frame.getCounter()),
					String.valueOf(frame.getSeed()),
					String.valueOf(frame.getPetitionName()),
					String.valueOf(frame.getPetitionNumber()),
					String.valueOf(frame.getType()),
					String.valueOf(frame.getDate())
			});
			
		} catch(Exception E) {
			E.printStackTrace();
		}	    
    }
    
    
	/**
	 * Elimina todas las tramas desencriptadas
	 */
    private void deleteAllDecryptedFrames() {
    	
    	try {
			// Errors are ignored, so updateDecryptedFramesList goes on inserting even if the old
			// frames remain.
			myDataBase.execSQL("DELETE FROM decrypted_frames WHERE 1=1");
			
		} catch(Exception E) {		
		}	    
    }
    
    
    /**
     * Devuelve todas las tramas con un número de petición específica y determinado por tipo
     * @param type
     * @param petitionNumber
     * @return
     */
    public ArrayList<DecryptedFrame> getAllDecryptedFramesByPetitionNumber(String type, String petitionNumber) {
    	
    	ArrayList<DecryptedFrame> frames = new ArrayList<DecryptedFrame>();
    	
    	try {
	    	// Both values are matched with LIKE as given; unlike getAllDecryptedFrames, rows are
	    	// not grouped and each entry has numButtons 1.
	    	String sql_query = "SELECT originalFrame, button, serialFix, serial, personalization, counter, seed, petitionName, petitionNumber, type, request_date FROM decrypted_frames WHERE petitionNumber LIKE ? and type LIKE ?";
	    	
	    	Cursor cursor = myDataBase.rawQuery(sql_query, new String[] { String.valueOf(petitionNumber), String.valueOf(type) });
	    	if (cursor.getCount() == 0) { cursor.close(); return frames; }

			cursor.moveToFirst();
			
			frames.add(new DecryptedFrame(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), 1));

			while (cursor.moveToNext()) {

				frames.add(new DecryptedFrame(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), 1));
			}
			
			cursor.close();
	    } catch (Exception E) {

	    }
    	
    	return frames;
    }



}
