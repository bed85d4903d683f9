/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiix;

import java.io.File;
import java.util.Set;

public class OiixFileOps {
    /**
     * Deletes a file or a whole tree, depth first, going on past a failure; returns whether all
     * of it went.
     */
    public static boolean recdelete(File file) {
        boolean deleted = true;
        File[] files = file.listFiles();
        if (files != null)
            for (File child : files)
                deleted = recdelete(child) && deleted;
        return file.delete() && deleted;
    }

    /**
     * True when dir is gone, or when all that is left in it (in its subdirectories too, if
     * recurse is set) are files whose names start with prefix; those files are added to ignored.
     */
    public static boolean isDirEmpty(File dir, boolean recurse, String prefix, Set ignored) {
        File[] files = dir.listFiles();
        if (files == null)
            return !dir.exists();
        boolean empty = true;
        for (File file : files) {
            if (file.isDirectory() && recurse && isDirEmpty(file, recurse, prefix, ignored))
                continue;
            if (file.isFile() && file.getName().startsWith(prefix))
                ignored.add(file);
            else
                empty = false;
        }
        return empty;
    }
}
