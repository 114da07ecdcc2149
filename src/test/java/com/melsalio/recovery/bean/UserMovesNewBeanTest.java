/*
 * Checks that expire sets the expire time to the length of the stay from enter to leave, in
 * milliseconds, even when the stay crosses midnight.
 */
package com.melsalio.recovery.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserMovesNewBeanTest {

    @Test
    public void expireIsTheStayBetweenEnterAndLeave() {
        UserMovesNewBean.UserMovesBeans visit = new UserMovesNewBean.UserMovesBeans();
        visit.setEnter_time("2026-12-15 23:59:30");
        visit.setLeft_time("2026-12-16 00:01:00");
        visit.expire();
        // Thirty seconds before midnight to one minute after is 90 s, or 90 000 ms, so the change
        // of day is handled.
        assertEquals(90000L, visit.getExpire_time());
    }
}
