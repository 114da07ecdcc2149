/*
 * Checks that value and valueOf(int) round-trip for every PictureCategory constant, and that a
 * code no constant has gives null.
 */
package com.melsalio.recovery.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PictureCategoryTest {

    @Test
    public void eachStoredCodeDecodesToItsCategory() {
        for (PictureCategory category : PictureCategory.values()) {
            assertEquals(category, PictureCategory.valueOf(category.value()));
        }
        assertNull(PictureCategory.valueOf(3));
    }
}
