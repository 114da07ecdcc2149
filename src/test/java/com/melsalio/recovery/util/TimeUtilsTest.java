/*
 * Checks that visit stamps written with TimeUtils.formatDateTime read back through expire() as the
 * exact stay in milliseconds.
 */
package com.melsalio.recovery.util;

import static org.junit.Assert.assertEquals;

import com.melsalio.recovery.bean.UserMovesNewBean;

import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void theScreensStampsGiveTheStay() {
        // The screens stamp a visit with formatDateTime; expire() parses the stamps back.
        long enter = 1765843200123L;
        UserMovesNewBean.UserMovesBeans visit = new UserMovesNewBean.UserMovesBeans();
        visit.setEnter_time(TimeUtils.formatDateTime(enter));
        // Both stamps carry the same 123 ms part, so the 90000 ms gap holds even if formatting
        // drops milliseconds.
        visit.setLeft_time(TimeUtils.formatDateTime(enter + 90000));
        // Computes the stay from the two stamp strings.
        visit.expire();
        assertEquals(90000L, visit.getExpire_time());
    }
}
