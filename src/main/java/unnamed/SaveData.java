/*
 * Wraps one static RMS RecordStore that all callers share. open must succeed before the record
 * methods touch anything, and close releases the store so another can be opened. The methods
 * report problems through return values rather than exceptions: false from open, -1 from the
 * counting and adding methods, and null from readRecord, when no store is open or the RMS call
 * fails.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Save data class that perform reading and writing operations on record stores.
 * Only one record store can be open at a time.
 *
 */
public final class SaveData {

	private static RecordStore store = null;

	/**
	 * Private constructor, this is static class.
	 */
	private SaveData() {
	}

	public static boolean open(String recordStoreName, boolean createIfNecessary) {
		if (store != null) {
			// A second open while one store is open fails and leaves that store in place.
			return false;
		}
		try {
			store = RecordStore.openRecordStore(recordStoreName, createIfNecessary);
		} catch (RecordStoreException e) {
			store = null;
			return false;
		}
		return true;
	}

	public static void close() {
		if (store != null) {
			try {
				store.closeRecordStore();
			} catch (RecordStoreNotOpenException e) {
			} catch (RecordStoreException e) {
			}
			// Cleared even if closing threw, so open can be called again afterwards.
			store = null;
		}
	}

	public static int getRecordCount() {
		// -1 means no store or an error, so it can be told apart from 0, an empty store.
		int count = -1;
		if (store != null) {
			try {
				count = store.getNumRecords();
			} catch (RecordStoreNotOpenException e) {
				count = -1;
			}
		}
		return count;
	}

	public static int addRecord(ByteArrayOutputStream o) {
		int record = -1;
		if (store != null) {
			try {
				byte[] array = o.toByteArray();
				// The result is the new record ID assigned by the store.
				record = store.addRecord(array, 0, array.length);
			} catch (Exception e) {
				e.toString();
				record = -1;
			}
		}
		return record;
	}

	public static int writeRecord(ByteArrayOutputStream o, int recordNumber) {
		if (store != null) {
			try {
				byte[] array = o.toByteArray();
				store.setRecord(recordNumber, array, 0, array.length);
			} catch (Exception e) {
				e.toString();
			}
		}
		// -1 is returned in every case, so the result says nothing about whether setRecord worked.
		return -1;
	}

	public static DataInputStream readRecord(int recordNumber) {
		if (store != null) {
			byte[] data = null;
			try {
				data = store.getRecord(recordNumber);
			} catch (InvalidRecordIDException e) {
				return null;
			} catch (RecordStoreNotOpenException e) {
				return null;
			} catch (RecordStoreException e) {
				return null;
			}

			// The caller reads the record's fields from this stream; record IDs follow RMS
			// numbering, which starts at 1.
			final ByteArrayInputStream bis = new ByteArrayInputStream(data);
			final DataInputStream dis = new DataInputStream(bis);

			return dis;
		}
		return null;
	}
}
