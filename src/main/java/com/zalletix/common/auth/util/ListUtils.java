/*
 * Null-safe emptiness checks for lists: a null list counts as empty, so isNotEmpty returns false
 * for it.
 */
package com.zalletix.common.auth.util;

import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List<?> target) {
        return target == null || target.isEmpty();
    }

    public static boolean isNotEmpty(List<?> target) {
        return !isEmpty(target);
    }

}
