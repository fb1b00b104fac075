/*
 * Checks that ListUtils treats null and empty lists as empty, and a one-element list as not empty.
 */
package com.zalletix.common.auth.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class ListUtilsTest {

    @Test
    void nullAndEmptyListsAreEmpty() {
        // null counts as empty instead of throwing.
        assertTrue(ListUtils.isEmpty(null));
        assertTrue(ListUtils.isEmpty(Collections.emptyList()));
        assertTrue(ListUtils.isNotEmpty(Collections.singletonList("a")));
        assertFalse(ListUtils.isNotEmpty(null));
    }
}
