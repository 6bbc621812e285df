package contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;

/**
 * Stand-in for the phone's contacts provider (authority com.android.contacts), which belongs to the
 * host and which Robolectric does not have. Its rows live in an in-memory SQLite database and are
 * inserted through it: "data" (contact_id, display_name, mimetype, data1) holds the e-mails and the
 * group memberships, "groups" (title) the groups. It answers the recipient picker's queries on
 * data/emails, data and groups. Register it with
 * Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY).
 */
public class ContactsStandIn extends ContentProvider {

    private static final int DATA = 1, EMAILS = 2, GROUPS = 3;
    private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URIS.addURI(ContactsContract.AUTHORITY, "data", DATA);
        URIS.addURI(ContactsContract.AUTHORITY, "data/emails", EMAILS);
        URIS.addURI(ContactsContract.AUTHORITY, "groups", GROUPS);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, display_name TEXT, mimetype TEXT, data1 TEXT)");
        db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY, title TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (URIS.match(uri)) {
            case EMAILS:
                return db.query("data", projection, DatabaseUtils.concatenateWhere("mimetype=?", selection),
                        DatabaseUtils.appendSelectionArgs(new String[]{Email.CONTENT_ITEM_TYPE},
                                selectionArgs == null ? new String[0] : selectionArgs), null, null, sortOrder);
            case DATA:
                return db.query("data", projection, selection, selectionArgs, null, null, sortOrder);
            case GROUPS:
                return db.query("groups", projection, selection, selectionArgs, null, null, sortOrder);
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (URIS.match(uri)) {
            case DATA:
                return ContentUris.withAppendedId(uri, db.insert("data", null, values));
            case GROUPS:
                return ContentUris.withAppendedId(uri, db.insert("groups", null, values));
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The recipient picker only reads contacts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The recipient picker only reads contacts");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
