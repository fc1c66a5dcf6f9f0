/*
 * Writes an in-memory byte buffer to a file and reports success as a boolean. It also records the
 * outcome in a static result shared by every instance.
 */
package app.backup;

import cn.com.broadlink.base.BLBaseResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileSaver {

    /**
     * Holds the last save's outcome: status 0 with the file name, or -1 with an error message.
     */
    public static final BLBaseResult result = new BLBaseResult();

    public final boolean saveToFile(File file, ByteArrayOutputStream byteArrayOutputStream) {
        boolean success = false;
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    result.setStatus(-1);
                    result.setMsg("save file error");
                }
            }
            fos = new FileOutputStream(file);
            byteArrayOutputStream.writeTo(fos);
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
            result.setStatus(-1);
            result.setMsg(e.getMessage());
        } finally {
            try {
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                result.setStatus(-1);
                result.setMsg(e.getMessage());
            }
        }
        // Status 0 and the file name are set only after a complete write. A later close error
        // therefore still leaves a true return and status 0.
        if (success) {
            result.setMsg(file.getName());
            result.setStatus(0);
        }
        return success;
    }
}
