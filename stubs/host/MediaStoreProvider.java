// Stand-in for the device's media store (authority "media"): ids of the files it was given, and delete requests.
package host;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {
    // a file's id is its place in this list, counted from 1
    public final List<String> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    // answers "_data=?" with the _id of that path
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
        // The uri, projection, selection and sort order go unused here, while the media store
        // honours them.
        int index = files.indexOf(selectionArgs[0]);
        if (index >= 0) {
            cursor.addRow(new Object[] {index + 1});
        }
        return cursor;
    }

    // create_delete_request: a PendingIntent that asks the user, under "result"
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The method and arg are ignored here, so every call gets a delete request, while the
        // media store answers many other methods.
        Intent intent = new Intent("android.provider.action.DELETE_REQUEST").putExtras(extras);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
