/*
 * Checks read status persistence in LegacyStore over a SQLite database from the Robolectric
 * context: a message never marked reads UNREAD, a status set through getChallenge comes back, and
 * a second store on the same database sees it only for the same message kind.
 */
package com.fensatia.sdk.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fensatia.sdk.smartmessage.SmartMessageStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Test
    public void unseenMessageReadsUnreadAndAStatusSetIsKeptPerKind() {
        Context context = RuntimeEnvironment.getApplication();
        // Both stores share this one connection, which is closed at the end.
        SQLiteDatabase database = context.openOrCreateDatabase("libFensatia", Context.MODE_PRIVATE, null);
        getAccessibilityDelegate status = new LegacyStore(new LegacyDatabase(database));

        assertEquals(SmartMessageStatus.UNREAD, status.valueOf(getAccessibilityNodeProvider.CALL_TO_ACTION, "action-1", "https://service-1"));
        // getChallenge returns the status it stored, here READ.
        assertEquals(SmartMessageStatus.READ, status.getChallenge(SmartMessageStatus.READ, getAccessibilityNodeProvider.CALL_TO_ACTION, "action-1", "https://service-1"));

        // A new store on the same database reads what the first one wrote; the other kind of
        // message with the same keys is still unread.
        getAccessibilityDelegate reopened = new LegacyStore(new LegacyDatabase(database));
        assertEquals(SmartMessageStatus.READ, reopened.valueOf(getAccessibilityNodeProvider.CALL_TO_ACTION, "action-1", "https://service-1"));
        assertEquals(SmartMessageStatus.UNREAD, reopened.valueOf(getAccessibilityNodeProvider.USER_NOTIFICATION, "action-1", "https://service-1"));
        database.close();
    }
}
