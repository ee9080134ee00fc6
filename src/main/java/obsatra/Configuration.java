/*
 * Keeps string settings in a record store named Configuration, one record per key holding the UTF
 * key followed by the UTF value. Set and Get each open the store, creating it if absent, find the
 * key's record with find's linear scan, then write or read it and close the store. No store handle
 * is kept between calls. Both methods are synchronized on the class, so a Set and a Get never
 * interleave their scans and writes.
 */
package obsatra;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Settings kept in the record store, one record per key (a UTF key then a UTF value), so that
 * they survive a restart.
 */
public class Configuration {
	private static final String STORE_NAME = "Configuration";

	public static synchronized void Set(String key, String value) {
		try {
			RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeUTF(key);
			dos.writeUTF(value);
			byte[] record = baos.toByteArray();
			// find returns 0 when no record holds the key. Record ids start at 1, so any positive
			// id is an existing record to overwrite rather than duplicate.
			int id = find(store, key);
			if (id > 0) {
				store.setRecord(id, record, 0, record.length);
			} else {
				store.addRecord(record, 0, record.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns "" for a key never set.
	 */
	public static synchronized String Get(String key) {
		String value = "";
		try {
			RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
			int id = find(store, key);
			if (id > 0) {
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
				// Skips the key, which find already matched, to reach the value.
				dis.readUTF();
				value = dis.readUTF();
			}
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	private static int find(RecordStore store, String key) throws Exception {
		// Walks every record in no fixed order, and the first whose leading UTF string equals key
		// wins. A null key throws here, and Set and Get catch it.
		RecordEnumeration re = store.enumerateRecords(null, null, false);
		while (re.hasNextElement()) {
			int id = re.nextRecordId();
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
			if (key.equals(dis.readUTF())) {
				return id;
			}
		}
		return 0;
	}
}
