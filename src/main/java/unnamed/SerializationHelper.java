/*
 * Saves a Java-serialized object to a private app file and reads it back. serialize writes the
 * object into memory first, then writes all of its bytes to the file in one call; deserialize
 * reads a single object from a buffered file stream. Errors are logged, not thrown, so callers see
 * no exception.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

public final class SerializationHelper {

    public static void serialize(Object object, String fileName, Context context) {
        FileOutputStream fileOutWriter = null;
        try {
            // MODE_PRIVATE replaces any existing file of that name instead of appending to it.
            fileOutWriter = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        }
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	
	try {
            ObjectOutput out = new ObjectOutputStream(baos);
            // The object and everything it holds must be Serializable, or writeObject throws and
            // the error is only logged.
            out.writeObject(object);
            
            out.close();
            fileOutWriter.write(baos.toByteArray());
            fileOutWriter.close();
	} catch (IOException e) {
            Log.e("serializeObject", "error", e);
	}
    }

    public static Object deserialize(String fileName, Context context) {
        FileInputStream fileInReader = null;
        
        try {
            fileInReader = context.openFileInput(fileName);
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
            // A missing file yields null, and so does a failed read, since object stays null.
            return null;
        }
		
        BufferedInputStream buff = new BufferedInputStream(fileInReader);
	Object object = null;
		
	try {
            ObjectInputStream input = new ObjectInputStream(buff);
            object = input.readObject();
            
            input.close();
	} catch (ClassNotFoundException e) {
            Log.e("deserializeObject", "class not found error", e);
	} catch (IOException e) {
            Log.e("deserializeObject", "io error", e);
	} finally {
            try {
                buff.close();
            } catch (IOException e) {
            }
	}
	return object;
    }
}
