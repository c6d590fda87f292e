/*
 * Stores named string settings in a single MIDP record store, with each record's text written as
 * the key between two hashes, followed by the value. Get, Set and Add each open the store,
 * creating it if absent, do their work, and close it before returning. The rs field is reused by
 * all three methods.
 */
package Class;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Configuration {


    static String rsName = "loveSMS_11";
    private static RecordStore rs;


    private Configuration() {
    }


    /**
 * The Get, Set and Add methods are designed to provide a simple interface for storing and
 * retrieving Record Store data. Each element of information is stored as a record
 * prefixed with #Paramater# followed by its value.
 *
 **/

    public static String Get(String param) {

        String tmpParam = null;
        String tmpVal = null;
        byte[] dataRecord = null;
        String valueRecord = "";

        try {

            // Every record is scanned, so when several records carry the key, the value after the
            // last match wins. With no match the result is an empty string, and a store error
            // returns null.
            rs = RecordStore.openRecordStore(rsName, true);

            for (int i = 1; i <= rs.getNumRecords(); i++) {

                tmpParam = "#" + param + "#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);

                if (tmpVal.indexOf(tmpParam) > -1) {
                    // For example, key vol and record "#vol#7" give "7", the text after "#vol#".
                    valueRecord = tmpVal.substring(tmpVal.indexOf(tmpParam) + tmpParam.length());
                }
            }

            rs.closeRecordStore();
            return valueRecord;

        } catch (RecordStoreException rse) {
        }
        return null;
    }

    public static String Set(String param, String val) {

        String tmpParam = null;
        String tmpVal = null;
        byte[] dataRecord = null;
        String valueRecord = "";

        try {

            rs = RecordStore.openRecordStore(rsName, true);

            for (int i = 1; i <= rs.getNumRecords(); i++) {

                tmpParam = "#" + param + "#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);

                // Every matching record is overwritten, not only the first one.
                if (tmpVal.indexOf(tmpParam) > -1) {
                    valueRecord = "#" + param + "#" + val;
                    rs.setRecord(i, valueRecord.getBytes(), 0, valueRecord.getBytes().length);
                }
            }

            rs.closeRecordStore();
            // valueRecord still holds the initial literal only when no record matched, and in that
            // case the value is appended as a new record.
            if (valueRecord == "") {
                Add(param, val);
            }
            return "";

        } catch (RecordStoreException rse) {
            return rse.getMessage();
        }

    }

    public static String Add(String param, String val) {

        try {

            rs = RecordStore.openRecordStore(rsName, true);
            val = "#" + param + "#" + val;
            // Appends without checking for an existing key, so calling Add directly can create
            // duplicates, which Get resolves to the last one.
            rs.addRecord(val.getBytes(), 0, val.getBytes().length);
            rs.closeRecordStore();

            return "";

        } catch (RecordStoreException rse) {

            return rse.getMessage();
        }

    }
}
