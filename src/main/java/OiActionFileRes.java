/*
 * Keeps the user-facing texts of the directory move and directory removal actions in one fixed
 * table and serves them by key. Callers get the raw text with its markers still in place and fill
 * those markers themselves.
 */
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The messages of the file actions. %1% and %2% are filled by OiixInstantiateString,
 * {0} and {1} by MessageFormat.
 */
public class OiActionFileRes {

    /**
     * Each row is {key, text}, and the key is what callers pass to getString, so renaming a key
     * breaks every lookup of it.
     */
    private static final Object[][] contents = {
        {"moveDirectory_desc", "Move the directory %1% to %2%"},
        {"removeDir_desc", "Remove the directory %1% with all its subdirectories"},
        {"MoveDirException_desc", "The directory %1% could not be moved to %2%."},
        {"FileNotFoundException_desc", "The directory %1% does not exist."},
        {"InvalidSourceException_desc", "%1% is a file, not a directory."},
        {"DestDirExists_desc", "The destination %1% already exists and is replaced."},
        {"DirDeleteException_desc", "The directory %1% could not be deleted."},
        {"FileDeleteException_desc", "The directory %1% could not be removed: some of its files are in use."},
        {"FileDeleteException_desc_runtime", "%1% could not be deleted."},
        {"MoveException_desc_runtime", "The file %1% could not be moved."},
        {"FileMoveSuccess_desc", "Moved the file %1%."},
        {"DirDeleteSuccess_desc", "Deleted the emptied directory %1%."},
        {"S_MOVEFILE_PROG_MSG", "Moving {0} to {1}"},
        {"S_DELETEFILE_PROG_MSG", "Removing {0}"},
    };

    /**
     * ListResourceBundle calls getContents on the first lookup and keeps its own map after that,
     * so the table is turned into a lookup only once.
     */
    private static final ResourceBundle messages = new ListResourceBundle() {
        protected Object[][] getContents() {
            return contents;
        }
    };

    /**
     * Returns the message of the key; throws MissingResourceException for an unknown key.
     */
    public static String getString(String key) {
        return messages.getString(key);
    }
}
