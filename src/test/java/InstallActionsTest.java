/*
 * Drives the move and remove actions through install, clone, deinstall and getDescription with a
 * Vector of Object[] pairs shaped as RunAction builds it, then checks the file system and the
 * session and install-area maps. Each test builds its trees under a TemporaryFolder, and params
 * appends the session, the component installation and the component/home pair after the action's
 * own keys. Failures are compared only by exception name, through failure, so no test depends on
 * message text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiii.OiiiCompId;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiis.OiisCompInstallation;

/**
 * Calls the two actions as the installer does, on directories made under a temporary folder.
 */
public class InstallActionsTest {

    /**
     * TemporaryFolder makes a fresh root before each test and deletes it afterwards, so one test's
     * trees never meet another's.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit 4 makes a new instance for each test method, so each test gets an empty session whose
     * files map shows what a move registered.
     */
    private OiicPullSession session = new OiicPullSession();
    /**
     * The install area is one shared object, so its files map and inventory homes persist from
     * test to test; the deinstall test clears homes before using them.
     */
    private OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
    private moveDirectory move = new moveDirectory();
    private removeDir remove = new removeDir();

    /**
     * The params as RunAction builds them, for a component of the home at index 0, or an NOH one.
     */
    private Vector params(boolean noh, String... keysAndValues) {
        // keysAndValues must have an even length; an odd one makes the loop read one past the end
        // and throw ArrayIndexOutOfBoundsException.
        Vector params = new Vector();
        for (int i = 0; i < keysAndValues.length; i += 2)
            params.add(new Object[] {keysAndValues[i], keysAndValues[i + 1]});
        params.add(new Object[] {"installSession", session});
        params.add(new Object[] {"compInstallation", new OiisCompInstallation("test")});
        // Index 0 points at the first inventory home; noh set to true marks the component as
        // belonging to no home.
        params.add(new Object[] {"compIdOhPair", new OiiiCompIdOhPair(new OiiiCompId("test", noh), 0)});
        return params;
    }

    private Vector moveParams(boolean noh, File source, File destination) {
        return params(noh, "source", source.getPath(), "destination", destination.getPath());
    }

    /**
     * Makes name/sub/file.txt under the temporary folder and returns name.
     */
    private File tree(String name) throws Exception {
        // newFolder creates both levels but returns the inner sub folder, hence getParentFile to
        // hand back the named one.
        File dir = tmp.newFolder(name, "sub");
        new File(dir, "file.txt").createNewFile();
        return dir.getParentFile();
    }

    private String failure(ThrowingRunnable action) {
        return assertThrows(OiilActionException.class, action).getExceptionName();
    }

    @Test
    public void moveInstallMovesTreeAndReplacesDestination() throws Exception {
        File source = tree("src");
        File destination = tmp.newFolder("dst", "old");
        // Registering the source first lets the test check that the move carries the registration
        // over to the destination path.
        session.registerFile(source.getPath(), "test");

        // The destination already exists with old inside; the assertions below show it is
        // replaced, not merged.
        move.installAction(moveParams(false, source, destination), new Vector());

        assertFalse(source.exists());
        assertTrue(new File(destination, "sub/file.txt").isFile());
        assertFalse(new File(destination, "old").exists());
        assertTrue(session.files.containsKey(destination.getPath()));
        assertFalse(session.files.containsKey(source.getPath()));
    }

    @Test
    public void moveCloneToleratesOnlyAMoveAlreadyDone() throws Exception {
        // The source is never created while the destination exists, which clone accepts as a move
        // already done.
        File source = new File(tmp.getRoot(), "src");
        File destination = tmp.newFolder("dst");
        move.cloneAction(moveParams(false, source, destination), new Vector());
        assertTrue(destination.exists());

        // The destination is empty, so delete succeeds; with neither path present, clone now
        // fails.
        destination.delete();
        assertEquals("FileNotFoundException", failure(() -> move.cloneAction(moveParams(false, source, destination), new Vector())));
    }

    @Test
    public void moveInstallRejectsBadSourceOrDestination() throws Exception {
        File source = tree("src");
        File missing = new File(tmp.getRoot(), "missing");
        // Each call breaks one precondition: a missing source, a plain file as source, and a
        // destination whose parent is missing.
        assertEquals("FileNotFoundException", failure(() -> move.installAction(moveParams(false, missing, source), new Vector())));
        assertEquals("InvalidSourceException", failure(() -> move.installAction(moveParams(false, tmp.newFile("plain"), missing), new Vector())));
        assertEquals("MoveException", failure(() -> move.installAction(moveParams(false, source, new File(missing, "dst")), new Vector())));
        // After all three failures the source tree is still intact.
        assertTrue(new File(source, "sub/file.txt").isFile());
    }

    @Test
    public void moveDeinstallMovesBackAndRegistersAgainstHomeOrAreaRoot() throws Exception {
        String home = tmp.newFolder("home").getPath();
        // Clearing homes makes index 0 of the pair resolve to this home.
        iac.getInstallInventory().homes.clear();
        iac.getInstallInventory().homes.add(home);
        File source = new File(tmp.getRoot(), "src");
        File destination = tree("dst");

        move.deinstallAction(moveParams(false, source, destination), new Vector());
        assertTrue(new File(source, "sub/file.txt").isFile());
        assertFalse(destination.exists());
        // With noh false the restored path is registered against the home at index 0.
        assertEquals(home, iac.files.get(source.getPath()));

        // Swapping the paths and marking the component NOH moves the tree back and registers it
        // against the area root, dropping the other path's entry.
        move.deinstallAction(moveParams(true, destination, source), new Vector());
        assertTrue(new File(destination, "sub/file.txt").isFile());
        assertEquals(iac.getAreaRoot(), iac.files.get(destination.getPath()));
        assertFalse(iac.files.containsKey(source.getPath()));
    }

    @Test
    public void moveDescriptionNamesBothPaths() {
        // Only text is built here, so the paths need not exist.
        String desc = move.getDescription(params(false, "source", "/a/from", "destination", "/b/to"));
        assertTrue(desc.contains("/a/from") && desc.contains("/b/to"));
    }

    @Test
    public void removeInstallRemovesTree() throws Exception {
        File dir = tree("dir");
        remove.installAction(params(false, "source", dir.getPath()), new Vector());
        assertFalse(dir.exists());
    }

    @Test
    public void removeMissingFolderFailsInInstallOnly() throws Exception {
        Vector params = params(false, "source", new File(tmp.getRoot(), "missing").getPath());
        assertEquals("FileNotFoundException", failure(() -> remove.installAction(params, new Vector())));
        // Clone on the same missing folder must return normally; the test fails only if it throws.
        remove.cloneAction(params, new Vector());
    }

    @Test
    public void removeDescriptionNamesPath() {
        assertTrue(remove.getDescription(params(false, "source", "/a/dir")).contains("/a/dir"));
    }
}
