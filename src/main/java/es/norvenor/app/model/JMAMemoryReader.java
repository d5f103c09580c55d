/*
 * Holds what was read from a remote-control memory: reader metadata plus a list of positions. Each
 * position is classified by how its serial and counter look for the reader's type and subtype.
 * Positions compute their status when built and can recompute it through updateStatus. The reader
 * counts positions by status and uses the first position's personalization to name type 3 subtype
 * 0 readers. Both classes are Parcelable and write their fields in a fixed order that their Parcel
 * constructors read back.
 */
package es.norvenor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import es.norvenor.app.utils.BTUtils;
import es.norvenor.app.utils.Utils;

import java.util.ArrayList;

public class JMAMemoryReader implements Parcelable{

	private int id;
	private int type;
	private int subtype;
	private String name;
	private String client; 
	private long date;
	private String installation;
	private ArrayList<JMAMemoryReaderPosition> remotes;
	
	public JMAMemoryReader(int id, int type, int subtype, String name,
			String client, long date, String installation, ArrayList<JMAMemoryReaderPosition> remotes) {
		this.id = id;
		this.type = type;
		this.subtype = subtype;
		this.name = name;
		this.client = client;
		this.date = date;
		this.installation = installation;
		this.remotes = remotes;
	}

	/**
	 * Starts with an empty position list so addPosition can be called at once; id and date stay 0
	 * and the strings stay null.
	 */
	public JMAMemoryReader(int type, int subtype) {
		this.remotes = new ArrayList<JMAMemoryReader.JMAMemoryReaderPosition>();
		this.type = type;
		this.subtype = subtype;
	}
	
	/**
	 * Returns the stored list itself, the same one getRemotes returns, so changes made through it
	 * change this reader.
	 */
	public ArrayList<JMAMemoryReaderPosition> getPositions(){
		return remotes;
	}
	public void setPositions(ArrayList<JMAMemoryReaderPosition> remotes ){
		this.remotes = remotes;
	}
	public void addPosition(JMAMemoryReaderPosition remote){
		this.remotes.add(remote);
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getSubtype() {
		return subtype;
	}
	public void setSubtype(int subtype) {
		this.subtype = subtype;
	}
	public String getInstallation() {
		return installation;
	}
	public void setInstallation(String installation) {
		this.installation = installation;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getClient() {
		return client;
	}
	public void setClient(String client) {
		this.client = client;
	}
	public long getDate() {
		return date;
	}
	public void setDate(long date) {
		this.date = date;
	}
	public ArrayList<JMAMemoryReaderPosition> getRemotes() {
		return remotes;
	}
	public void setRemotes(ArrayList<JMAMemoryReaderPosition> remotes) {
		this.remotes = remotes;
	}

	/**
	 * Returns an empty string for any type and subtype pair not listed. The type 3 subtype 0 case
	 * reads the first position, so it needs at least one; on an empty list get(0) throws
	 * IndexOutOfBoundsException.
	 */
	public String getTypeName(){
		String typeName = "";
		// type 3 = JCM (subtypes 12, 1, 0), type 4 = Nice flor
		if(type == 3 && subtype == 12)
			typeName = "Erreka";
		else if(type == 3 && subtype == 1)
			typeName = "Mutancode";
		else if(type == 3 && subtype == 0)
			typeName = "JCM " + Utils.getJCMMemoryReaderPersonalization(remotes.get(0).getPersonalization());
		else if(type == 4)
			typeName = "Nice flor";
		return typeName;
	}

	/**
	 * Counts positions whose status equals the argument. For example, asking for status 4 over
	 * positions with statuses 4, 1 and 4 returns 2, and an empty list gives 0.
	 */
	public int getNumPositionsByStatus(int status){
		int i = 0;
		for (JMAMemoryReaderPosition remote : remotes){
			if(remote.getStatus() == status){
				i++;
			}
		}
		
		return i;
	}
	
	/**
	 * One memory slot: the raw values read for it plus a status that is one of the four constants
	 * below, or 0 when no rule matched.
	 */
	public static class JMAMemoryReaderPosition implements Parcelable{

		public final static int STATUS_POSIBLE = 1;
		public final static int STATUS_PROBABLE = 2;
		public final static int STATUS_IMPROBABLE = 3;
		public final static int STATUS_LIBRE = 4;

		private int id;
		private int position;
		private long serial;
		private long counter;
		private long personalization;
		private long individualization;
		private int status;
		private int memory;
		/**
		 * Status is derived from the raw counter before a counter of 0xffff is stored as 0, and
		 * stays 0 when type and subtype match none of the branches. Type and subtype are only used
		 * here and are not kept in the position.
		 */
		public JMAMemoryReaderPosition(int position, long serial, long counter,
				long personalization, long individualization, int type, int subtype) {
			super();
			this.position = position;
			this.serial = serial;
			this.counter = counter;
			this.personalization = personalization;
			this.individualization = individualization;
			
			//Determine status
			if(type == 3 && subtype == 12){
				// Example for type 3 subtype 12: counter 0 with serial 0 gives LIBRE, counter 0
				// with serial 5 gives POSIBLE, counter 5 with serial 7 gives PROBABLE, and counter
				// 5 with serial 0 falls through to IMPROBABLE.
				if(counter == 0 && serial == 0){
					//En blanco
					status = STATUS_LIBRE;
				}
				else if(counter == 0){
					//Mampara
					status = STATUS_POSIBLE;
				}
				else if(counter < 10 && serial != 0){
					//probablemente
					status = STATUS_PROBABLE;
				}
				else{
					//Raduno
					status = STATUS_IMPROBABLE;
				}
			}
			else if(type == 3 && subtype == 1){
				// Here a blank slot is counter 0xffff with serial 0xffffff. Counter 0xffff with
				// serial 0 is over 10 and ends as IMPROBABLE. Counter 0 with serial 0 also ends as
				// IMPROBABLE, because the PROBABLE rule needs a non-zero serial.
				if(counter == 0xffff && serial == 0xffffff){
					//En blanco 
					status = STATUS_LIBRE;
				}
				else if((counter == 0xffff || counter == 0x0000) && serial != 0){	//A veces pone 0000 en vez de ffff
					//Mampara
					status = STATUS_POSIBLE;
				}
				else if(counter < 10 && serial != 0){
					//probablemente
					status = STATUS_PROBABLE;
				}
				else{
					//Raduno
					status = STATUS_IMPROBABLE;
				}
			}
			else if(type == 3 && subtype == 0){
				if(counter == 0xffff && serial == 0xffffff){
					//En blanco 
					status = STATUS_LIBRE;
				}
				else if((counter == 0xffff || counter == 0x0000) && serial != 0){	//A veces pone 0000 en vez de ffff
					//Mampara
					status = STATUS_POSIBLE;
				}
				else if(counter < 10 && serial != 0){
					//probablemente
					status = STATUS_PROBABLE;
				}
				else{
					//Raduno
					status = STATUS_IMPROBABLE;
				}
			}
			else if(type == 4){
				// Same rules as the type 3 readers, except that a blank slot needs the 32-bit
				// serial 0xffffffff. It is written with L so it compares as the positive long
				// 4294967295.
				if(counter == 0xffff && serial == 0xffffffffL){
					//En blanco 
					status = STATUS_LIBRE;
				}
				else if((counter == 0xffff || counter == 0x0000) && serial != 0){	//Por defecto, niceflor pone el counter en 0000 y el serial en ffffffff 
					//Mampara
					status = STATUS_POSIBLE;
				}
				else if(counter < 10 && serial != 0){
					//probablemente
					status = STATUS_PROBABLE;
				}
				else{
					//Raduno / Nice clasico
					status = STATUS_IMPROBABLE;
				}
			}
			
			// Integer.valueOf parses to 65535 and is unboxed for the comparison, so a raw counter
			// of 0xffff is reported as 0 from here on.
			if(counter == Integer.valueOf("ffff",16))
			{
				this.counter = 0;
			}
		}
		public long getSerial() {
			return serial;
		}
		public void setSerial(long serial) {
			this.serial = serial;
		}
		public long getCounter() {
			return counter;
		}
		public void setCounter(long counter) {
			this.counter = counter;
		}
		/**
		 * Reapplies the constructor's rules to the stored fields, for example after setCounter or
		 * setSerial. It sees the stored counter, which the constructor has already turned from
		 * 0xffff into 0. A type and subtype pair matching no branch leaves the previous status
		 * unchanged, whereas the constructor leaves it at 0.
		 */
		public void updateStatus(int type, int subtype){
			if(type == 3 && subtype == 12){
				if(counter == 0 && serial == 0){
					//En blanco
					status = STATUS_LIBRE;
				}
				else if(counter == 0){
					//Mampara
					status = STATUS_POSIBLE;
				}
				else if(counter < 10  && serial != 0){
					//probablemente
					status = STATUS_PROBABLE;
				}
				else{
					//Raduno
					status = STATUS_IMPROBABLE;
				}
			}
			else if(type == 3 && subtype == 1){
				if(counter == 0xffff && serial == 0xffffff){
					//En blanco 
					status = STATUS_LIBRE;
				}
				else if((counter == 0xffff || counter == 0x0000) && serial != 0){	//A veces pone 0000 en vez de ffff 
					//Mampara
					status = STATUS_POSIBLE;
				}
				else if(counter < 10  && serial != 0){
					//probablemente
					status = STATUS_PROBABLE;
				}
				else{
					//Raduno
					status = STATUS_IMPROBABLE;
				}
			}
			else if(type == 3 && subtype == 0){
				if(counter == 0xffff && serial == 0xffffff){
					//En blanco 
					status = STATUS_LIBRE;
				}
				else if((counter == 0xffff || counter == 0x0000) && serial != 0){	//A veces pone 0000 en vez de ffff 
					//Mampara
					status = STATUS_POSIBLE;
				}
				else if(counter < 10  && serial != 0){
					//probablemente
					status = STATUS_PROBABLE;
				}
				else{
					//Raduno
					status = STATUS_IMPROBABLE;
				}
			}
			else if(type == 4){
				if(counter == 0xffff && serial == 0xffffffffL){
					//En blanco 
					status = STATUS_LIBRE;
				}
				else if((counter == 0xffff || counter == 0x0000) && serial != 0){	//Por defecto, niceflor pone el counter en 0000 y el serial en ffffffff
					//Mampara
					status = STATUS_POSIBLE;
				}
				else if(counter < 10  && serial != 0){
					//probablemente
					status = STATUS_PROBABLE;
				}
				else{
					//Raduno / Nice clasico
					status = STATUS_IMPROBABLE;
				}
			}
		}
		public int getStatus() {
			return status;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		public int getPosition() {
			return position;
		}
		public void setPosition(int position) {
			this.position = position;
		}
		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		public long getPersonalization() {
			return personalization;
		}
		public void setPersonalization(long personalization) {
			this.personalization = personalization;
		}
		public long getIndividualization() {
			return individualization;
		}
		public void setIndividualization(long individualization) {
			this.individualization = individualization;
		}
		/**
		 * Takes the first two bytes of the personalization array. The first becomes the high byte,
		 * the second has its nibbles swapped to form the low byte, and 940000 is added. Example:
		 * bytes 0x01 and 0x3A give 0x0100 | 0xA3 = 0x01A3 = 419, so the result is 940419.
		 */
		public long getInstaller(){
			long code = 940000;
			byte[] bytes;
			bytes = BTUtils.intToByteArray(this.personalization);
			int high = (bytes[0] & 0xff) << 8;
			int low = (((bytes[1] & 0xff) << 4) | (((bytes[1] & 0xff) >> 4))) & 0xff;
			code += (high | low) & 0xffff;
			return code;
		}
		/**
		 * Uses the same byte arrangement on the individualization, but adds it to -50000 and adds
		 * 65536 when the result is negative. Example: bytes 0x01 and 0x3A give 419, and -50000 +
		 * 419 = -49581, plus 65536 = 15955. A 16-bit value of 60000 gives 10000 with no wrap.
		 */
		public long getInstallation(){
			long code = -50000;
			byte[] bytes;
			bytes = BTUtils.intToByteArray(this.individualization);
			int high = (bytes[0] & 0xff) << 8;
			int low = (((bytes[1] & 0xff) << 4) | (((bytes[1] & 0xff) >> 4))) & 0xff;
			code += (high | low) & 0xffff;
			if (code < 0)
				code += 65536;

			return code;
		}

		public int getMemory() {
			return memory;
		}
		public void setMemory(int memory) {
			this.memory = memory;
		}
		public static final Creator<JMAMemoryReaderPosition> CREATOR = new Creator<JMAMemoryReaderPosition>() {
			@Override
			public JMAMemoryReaderPosition createFromParcel(Parcel in) {
				return new JMAMemoryReaderPosition(in);
			}

			@Override
			public JMAMemoryReaderPosition[] newArray(int size) {
				return new JMAMemoryReaderPosition[size];
			}
		};

		/**
		 * Reads fields in exactly the order writeToParcel writes them. The status is restored as
		 * stored and not recomputed, since no type or subtype travels with a position.
		 */
		protected JMAMemoryReaderPosition(Parcel in) {
			id = in.readInt();
			position = in.readInt();
			serial = in.readLong();
			counter = in.readLong();
			personalization = in.readLong();
			individualization = in.readLong();
			status = in.readInt();
			memory = in.readInt();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(id);
			dest.writeInt(position);
			dest.writeLong(serial);
			dest.writeLong(counter);
			dest.writeLong(personalization);
			dest.writeLong(individualization);
			dest.writeInt(status);
			dest.writeInt(memory);
		}

	}

	public static final Creator<JMAMemoryReader> CREATOR = new Creator<JMAMemoryReader>() {
		@Override
		public JMAMemoryReader createFromParcel(Parcel in) {
			return new JMAMemoryReader(in);
		}

		@Override
		public JMAMemoryReader[] newArray(int size) {
			return new JMAMemoryReader[size];
		}
	};

	/**
	 * Field order must mirror writeToParcel. Positions come back through readList with the
	 * position class loader, so each element can be rebuilt as a JMAMemoryReaderPosition.
	 */
	protected JMAMemoryReader(Parcel in) {
		id = in.readInt();
		type = in.readInt();
		subtype = in.readInt();
		name = in.readString();
		client = in.readString();
		date = in.readLong();
		installation = in.readString();
		remotes = new ArrayList<>();
		in.readList(remotes, JMAMemoryReaderPosition.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeInt(type);
		dest.writeInt(subtype);
		dest.writeString(name);
		dest.writeString(client);
		dest.writeLong(date);
		dest.writeString(installation);
		dest.writeList(remotes);
	}
}
