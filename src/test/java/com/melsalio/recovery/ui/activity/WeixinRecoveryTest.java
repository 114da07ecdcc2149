/*
 * Walks the recovery screens in order: notes, steps, the backups list, recovering, accounts, the
 * tabbed WeixinActivity and one conversation. weixinDatabase builds a real SQLite file with the
 * tables those screens query. miuiBackup wraps that file as text header lines followed by a
 * deflated tar, written under external storage. The marker files .unzipDone and .insertFts5Done in
 * a recovery folder record finished steps; the screens read them to skip work and to mark a backup
 * as recovered. Background work is awaited with waitFor, which idles the main looper between
 * sleeps.
 */
package com.melsalio.recovery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bai.one.R;
import com.melsalio.recovery.bean.WeixinAccount;
import com.melsalio.recovery.view.UnableToBackupDialog;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.zip.DeflaterOutputStream;

@RunWith(RobolectricTestRunner.class)
public class WeixinRecoveryTest {
    /**
     * The same relative path is the tar entry name and the location checked under the recovery
     * folder, so unpacking must keep entry paths as they are.
     */
    private static final String ACCOUNT_DIR = "apps/com.tencent.mm/r/MicroMsg/0123456789abcdef0123456789abcdef/";

    private File storage;

    @Before
    public void setUp() {
        ShadowBuild.setManufacturer("Xiaomi");
        // The root under which the backup folders and the ffrecovery folders are created.
        storage = Environment.getExternalStorageDirectory();
    }

    private static void insert(SQLiteDatabase db, String table, Object... values) {
        // Builds one placeholder per value: a char array of length n-1 holds NUL characters, and
        // each is replaced by ", ?". For 3 values this gives "(?, ?, ?)". Values are bound as
        // arguments, and at least one value is required or the array size is negative.
        db.execSQL("INSERT INTO " + table + " VALUES (?" + new String(new char[values.length - 1]).replace("\0", ", ?") + ")", values);
    }

    /** An EnMicroMsg.db with one account, a friend, a group and a stranger, two conversations and their messages. */
    private static File weixinDatabase(File file) {
        file.getParentFile().mkdirs();
        // The database is created directly at the given file; parent folders were made first so
        // that open can succeed.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE userinfo (id INTEGER PRIMARY KEY, type INT, value TEXT)");
        // The userinfo ids 2, 4 and 42 hold what the accounts screen shows: the account username
        // from id 2, the name from id 4, and the "微信号" line from id 42.
        insert(db, "userinfo", 2, 0, "wxid_me");
        insert(db, "userinfo", 4, 0, "小明");
        insert(db, "userinfo", 42, 0, "xiaoming");
        // Friend and group have type 3 and the stranger type 0. The contact's display name comes
        // from conRemark over nickname, so the friend shows 老王, while the group, with an empty
        // remark, shows its nickname.
        db.execSQL("CREATE TABLE rcontact (username TEXT, alias TEXT, conRemark TEXT, nickname TEXT, pyInitial TEXT, type INT)");
        insert(db, "rcontact", "wxid_wang", "wang1", "老王", "王五", "WW", 3);
        insert(db, "rcontact", "123@chatroom", "", "", "同学群", "TXQ", 3);
        insert(db, "rcontact", "wxid_stranger", "", "", "路人", "LR", 0);
        db.execSQL("CREATE TABLE rconversation (username TEXT, content TEXT, conversationTime INTEGER)");
        // The group's conversation is older than the friend's, so the friend's conversation is
        // listed first.
        insert(db, "rconversation", "123@chatroom", "收到", 1704078245000L);
        insert(db, "rconversation", "wxid_wang", "晚上吃饭", 1704164645000L);
        // Messages are inserted out of msgId order. The chat screen must order them by createTime:
        // tip (1), received (2), sent (3). Message 4 belongs to the group and must not appear in
        // the friend's chat.
        db.execSQL("CREATE TABLE message (msgId INTEGER, talker TEXT, content TEXT, type INT, isSend INT, createTime INTEGER, imgPath TEXT)");
        insert(db, "message", 3, "wxid_wang", "好", 1, 1, 1704164645000L, "");
        insert(db, "message", 1, "wxid_wang", "你已添加了老王，现在可以开始聊天了。", 10000, 0, 1704164000000L, "");
        insert(db, "message", 2, "wxid_wang", "晚上吃饭吗", 1, 0, 1704164060000L, "");
        insert(db, "message", 4, "123@chatroom", "收到", 1, 1, 1704078245000L, "");
        // Closing the database writes it fully before miuiBackup copies its bytes into the
        // archive.
        db.close();
        return file;
    }

    /** MIUI's .bak: a header, then an Android backup (deflated tar) holding the database. */
    private File miuiBackup(String folder) throws IOException {
        // The database is built in the cache folder and then copied into the archive. Only the
        // .bak file is placed where the backups screen looks.
        File database = weixinDatabase(new File(RuntimeEnvironment.getApplication().getCacheDir(), "EnMicroMsg.db"));
        File bak = new File(storage, "MIUI/backup/AllBackup/" + folder + "/微信(com.tencent.mm).bak");
        bak.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(bak)) {
            // Plain header lines come before the compressed stream, and the reader has to skip
            // them. The tar is then written through a zlib DeflaterOutputStream.
            out.write("MIUI BAK\n2\ncom.tencent.mm\nANDROID BACKUP\n5\n1\nnone\n".getBytes(StandardCharsets.UTF_8));
            TarArchiveOutputStream tar = new TarArchiveOutputStream(new DeflaterOutputStream(out));
            // The entry takes its size from the database file, and its name carries ACCOUNT_DIR so
            // the unpacked file lands at that path.
            tar.putArchiveEntry(new TarArchiveEntry(database, ACCOUNT_DIR + "EnMicroMsg.db"));
            Files.copy(database.toPath(), tar);
            tar.closeArchiveEntry();
            // Closing the tar finishes the deflate stream and closes `out`. The try-with-resources
            // closes `out` again afterwards.
            tar.close();
        }
        return bak;
    }

    /**
     * Tries up to 500 times, about 5 s, and asserts at the end, so a timeout fails here and not at
     * a later, less clear assertion.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Class<?> next(Activity activity) {
        return classOf(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Wrapping ClassNotFoundException in AssertionError keeps the callers free of the checked
     * exception.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void notesLeadThroughTheStepsToTheBackups() {
        WeixinNotesActivity notes = Robolectric.setupActivity(WeixinNotesActivity.class);
        // `next` starts the steps screen and finishes the notes screen.
        click(notes, R.id.next);
        assertEquals(StepsActivity.class, next(notes));
        assertTrue(notes.isFinishing());

        StepsActivity steps = Robolectric.setupActivity(StepsActivity.class);
        // The steps gallery has five pages.
        assertEquals(5, ((Gallery) steps.findViewById(R.id.gallery)).getAdapter().getCount());
        // The host has no MIUI backup app: the dialog offers to go on once backed up.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // button1 tries to open another app. With checkActivities on, Robolectric throws for an
        // intent no activity resolves, and that failure is what shows UnableToBackupDialog.
        click(steps, R.id.button1);
        UnableToBackupDialog dialog = (UnableToBackupDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.done).performClick();
        assertEquals(WeixinBackupsActivity.class, next(steps));

        // A fresh StepsActivity is used to show that button2 goes straight to the backups list,
        // without the dialog.
        StepsActivity again = Robolectric.setupActivity(StepsActivity.class);
        click(again, R.id.button2);
        assertEquals(WeixinBackupsActivity.class, next(again));
    }

    @Test
    public void backupsListNewestFirstAndOpenRecoveringOrAccounts() throws Exception {
        // Three folders: one with a .bak file, one recovered folder holding both markers, and one
        // empty backup folder. Only the first two become rows, which gives the count of two.
        File bak = miuiBackup("20240102_030405");
        File recovered = new File(storage, "ffrecovery/20231231235959");
        recovered.mkdirs();
        new File(recovered, ".unzipDone").createNewFile();
        new File(recovered, ".insertFts5Done").createNewFile();
        new File(storage, "MIUI/backup/AllBackup/20240101_000000").mkdirs();

        WeixinBackupsActivity backups = Robolectric.setupActivity(WeixinBackupsActivity.class);
        ListView list = backups.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        // The newest backup comes first. It shows the name formatted from its folder name, the
        // latest badge, and no recovery badge because it has not been recovered yet. The second
        // row is the recovered folder.
        assertEquals("2024-01-02 03:04:05", text(first, R.id.name));
        assertEquals(View.VISIBLE, first.findViewById(R.id.latest).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.recovery).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.recovery).getVisibility());

        // A backup that has not been recovered opens WeixinRecoveringActivity. It passes the .bak
        // file and a RecoveryDir under ffrecovery named after the backup folder without its
        // underscore.
        list.performItemClick(first, 0, 0);
        Intent recovering = shadowOf(backups).getNextStartedActivity();
        assertEquals(WeixinRecoveringActivity.class, classOf(recovering));
        assertEquals(bak, recovering.getSerializableExtra("BackupFile"));
        assertEquals(new File(storage, "ffrecovery/20240102030405"), recovering.getSerializableExtra("RecoveryDir"));

        // An already recovered row skips unpacking and opens the accounts screen for its folder.
        list.performItemClick(second, 1, 1);
        Intent accounts = shadowOf(backups).getNextStartedActivity();
        assertEquals(WeixinAccountsActivity.class, classOf(accounts));
        assertEquals(recovered, accounts.getSerializableExtra("RecoveryDir"));
    }

    /**
     * Creates and binds a fresh holder instead of reading laid-out children, so a step's text can
     * be read without a layout pass. Position 0 is the unpack step.
     */
    private static String stepText(WeixinRecoveringActivity activity, int position) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) activity.findViewById(R.id.recycler_view), 0);
        adapter.bindViewHolder(holder, position);
        return text(holder.itemView, R.id.text);
    }

    /**
     * RecoveryName carries the display name; BackupFile may be null when the folder is already
     * unpacked.
     */
    private WeixinRecoveringActivity recover(File backup, File dir) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeixinRecoveringActivity.class)
                .putExtra("BackupFile", backup).putExtra("RecoveryName", "2024-01-02 03:04:05").putExtra("RecoveryDir", dir);
        return Robolectric.buildActivity(WeixinRecoveringActivity.class, intent).setup().get();
    }

    @Test
    public void recoveringUnpacksTheBackupReadsItsAccountsAndOpensThem() throws Exception {
        File dir = new File(storage, "ffrecovery/20240102030405");
        WeixinRecoveringActivity recovering = recover(miuiBackup("20240102_030405"), dir);
        // The screen finishes itself after it starts the accounts screen, so finishing marks the
        // end of all its steps.
        waitFor(recovering::isFinishing);
        assertTrue(new File(dir, ACCOUNT_DIR + "EnMicroMsg.db").exists());
        assertTrue(new File(dir, ".unzipDone").exists());
        assertTrue(new File(dir, ".insertFts5Done").exists());
        // The step at position 1 shows its completion text.
        assertEquals("完成", stepText(recovering, 1));
        Intent accounts = shadowOf(recovering).getNextStartedActivity();
        assertEquals(WeixinAccountsActivity.class, classOf(accounts));
        assertEquals(dir, accounts.getSerializableExtra("RecoveryDir"));
    }

    @Test
    public void anUnpackedFolderIsNotUnpackedAgainAndAFaultShowsOnItsStep() throws Exception {
        File unpacked = new File(storage, "ffrecovery/20240102030405");
        weixinDatabase(new File(unpacked, ACCOUNT_DIR + "EnMicroMsg.db"));
        new File(unpacked, ".unzipDone").createNewFile();
        // With .unzipDone already present and no backup file, unpacking is skipped and only the
        // step that writes .insertFts5Done runs.
        WeixinRecoveringActivity recovering = recover(null, unpacked);
        waitFor(recovering::isFinishing);
        assertTrue(new File(unpacked, ".insertFts5Done").exists());
        assertEquals(WeixinAccountsActivity.class, next(recovering));

        File broken = new File(storage, "MIUI/backup/AllBackup/20240103_000000/微信(com.tencent.mm).bak");
        broken.getParentFile().mkdirs();
        // The header stops after two lines, so unpacking fails. The error text appears on step 0,
        // no marker is written, the screen stays open and nothing is started.
        Files.write(broken.toPath(), "MIUI BAK\n2\n".getBytes(StandardCharsets.UTF_8));
        File dir = new File(storage, "ffrecovery/20240103000000");
        WeixinRecoveringActivity failing = recover(broken, dir);
        waitFor(() -> "出现错误，请联系客服。".equals(stepText(failing, 0)));
        assertFalse(new File(dir, ".unzipDone").exists());
        assertFalse(failing.isFinishing());
        assertNull(shadowOf(failing).getNextStartedActivity());
    }

    @Test
    public void accountsOfARecoveryOpenTheirWeixinScreen() throws Exception {
        File dir = new File(storage, "ffrecovery/20240102030405");
        weixinDatabase(new File(dir, ACCOUNT_DIR + "EnMicroMsg.db"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeixinAccountsActivity.class).putExtra("RecoveryDir", dir);
        // The accounts are read from the database found under RecoveryDir.
        WeixinAccountsActivity accounts = Robolectric.buildActivity(WeixinAccountsActivity.class, intent).setup().get();
        ListView list = accounts.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        // The name comes from userinfo id 4 and the content line from id 42. The username passed
        // on below comes from id 2.
        assertEquals("小明", text(row, R.id.name));
        assertEquals("微信号: xiaoming", text(row, R.id.content));

        list.performItemClick(row, 0, 0);
        Intent weixin = shadowOf(accounts).getNextStartedActivity();
        assertEquals(WeixinActivity.class, classOf(weixin));
        assertEquals("wxid_me", ((WeixinAccount) weixin.getSerializableExtra("weixin_account")).getUsername());
    }

    /**
     * Idles so fragment transactions commit, then takes the last fragment that is not hidden and
     * has a view; that view is the ListView. It waits until the list has rows. If no fragment is
     * shown this throws a NullPointerException.
     */
    private static ListView shownList(WeixinActivity activity) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getView() != null) {
                shown = fragment;
            }
        }
        ListView list = (ListView) shown.getView();
        waitFor(() -> list.getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void weixinTabsListConversationsAndContacts() throws Exception {
        File dir = new File(storage, "ffrecovery/20240102030405");
        weixinDatabase(new File(dir, ACCOUNT_DIR + "EnMicroMsg.db"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeixinActivity.class)
                .putExtra("weixin_account", WeixinAccountsActivity.findAccounts(dir).get(0));
        WeixinActivity weixin = Robolectric.buildActivity(WeixinActivity.class, intent).setup().get();

        ListAdapter messages = shownList(weixin).getAdapter();
        assertEquals("消息", text(weixin.findViewById(R.id.action_bar), R.id.action_bar_title));
        assertEquals(2, messages.getCount());
        // The newest conversation comes first. It shows the contact's remark and the
        // conversation's content.
        View newest = messages.getView(0, null, null);
        assertEquals("老王", text(newest, R.id.name));
        assertEquals("晚上吃饭", text(newest, R.id.content));
        assertEquals("同学群", text(messages.getView(1, null, null), R.id.name));

        ((RadioButton) weixin.findViewById(R.id.contacts)).setChecked(true);
        ListAdapter contacts = shownList(weixin).getAdapter();
        assertEquals("通讯录", text(weixin.findViewById(R.id.action_bar), R.id.action_bar_title));
        // Only the friend is listed: neither the group nor the type-0 stranger appears.
        assertEquals(1, contacts.getCount());
        assertEquals("老王", text(contacts.getView(0, null, null), R.id.name));
    }

    @Test
    public void aConversationOpensItsMessagesOldestFirst() throws Exception {
        File dir = new File(storage, "ffrecovery/20240102030405");
        weixinDatabase(new File(dir, ACCOUNT_DIR + "EnMicroMsg.db"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeixinActivity.class)
                .putExtra("weixin_account", WeixinAccountsActivity.findAccounts(dir).get(0));
        WeixinActivity weixin = Robolectric.buildActivity(WeixinActivity.class, intent).setup().get();
        ListView conversations = shownList(weixin);
        // An extra idle lets the list lay out its children before getChildAt(0) is read.
        shadowOf(Looper.getMainLooper()).idle();
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);

        Intent open = shadowOf(weixin).getNextStartedActivity();
        assertEquals(WeixinMessageActivity.class, classOf(open));
        WeixinMessageActivity chat = Robolectric.buildActivity(WeixinMessageActivity.class, open).setup().get();
        assertEquals("老王", text(chat.findViewById(R.id.action_bar), R.id.action_bar_title));
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        // Waits for both the adapter count and the laid-out children, because the rows are read
        // through getChildAt.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        assertEquals("你已添加了老王，现在可以开始聊天了。", text(list.getChildAt(0), R.id.tips));
        // Type 2 is the received message (isSend 0) and type 1 the sent one (isSend 1). The
        // received message comes 60 s after the tip and hides its time; the sent one comes 585 s
        // after it and shows its time.
        assertEquals(2, list.getAdapter().getItemViewType(1));
        assertEquals("晚上吃饭吗", text(list.getChildAt(1), R.id.text));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.time).getVisibility());
        assertEquals(1, list.getAdapter().getItemViewType(2));
        assertEquals("好", text(list.getChildAt(2), R.id.text));
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.time).getVisibility());
        // Clicking the avatar must not close the chat.
        list.getChildAt(1).findViewById(R.id.avatar).performClick();
        assertFalse(chat.isFinishing());
    }
}
