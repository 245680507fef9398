/*
 * Supplies the app's SQLite database by copying the prebuilt asset "db.db" into the app's database
 * path, instead of building tables in onCreate. The constructor does all the work: it deletes the
 * existing file when the "db_ver" preference differs from DATABASE_VERSION, then copies the asset
 * if no file exists. The preference is written only after a completed copy. As a result, a failed
 * copy leaves the old version number, and the next construction deletes the partial file and
 * retries.
 */
package app.exam.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "db.db";
    /**
     * Raising this value replaces the installed file on the next construction, because it is
     * compared with the stored "db_ver".
     */
    private static final int DATABASE_VERSION = 2;

    public final Context context;

    public DatabaseHelper(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;

            
        // A missing preference reads as 1. For example, stored 1 against version 2 deletes the
        // file. If the delete fails, the old file stays, and the existence check below skips the
        // copy.
        if (databaseExists() && DATABASE_VERSION != PreferenceManager.getDefaultSharedPreferences(this.context).getInt("db_ver", 1)) {
            if (!context.getDatabasePath(DATABASE_NAME).delete()) { Log.w("Hata", "Unable to update database"); }
        }
                    
        if (!databaseExists()) {
            final String dbPath = context.getDatabasePath(DATABASE_NAME).getParent();
            final String dbFile = context.getDatabasePath(DATABASE_NAME).getPath();


            File dir = new File(dbPath);
            if (!dir.exists()) {
                // mkdir creates only the last directory level. If it fails, the constructor
                // returns without copying.
                if (!dir.mkdir()) { return; }
            }

            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = this.context.getAssets().open(DATABASE_NAME);
                fos = new FileOutputStream(dbFile);
                byte[] buffer = new byte[1024];
                int length;
                // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
                while ((length = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
                    
                // commit writes synchronously, so the recorded version is stored before the
                // constructor returns.
                SharedPreferences.Editor preferencesEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                preferencesEditor.putInt("db_ver", DATABASE_VERSION);
                preferencesEditor.commit();
            } catch (final IOException ioe) {
                ioe.printStackTrace();
            } finally {
                // Each stream is closed in its own try, so a failure closing one still closes the
                // other.
                if (is != null) {
                    try {
                        is.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(final SQLiteDatabase db)
    {
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion)
    {
    }

    /**
     * Checks only that the file is present, not that it is a valid database.
     */
    public final boolean databaseExists() {
        File dbFile = context.getDatabasePath(DATABASE_NAME);
        return dbFile.exists();
    }

}
