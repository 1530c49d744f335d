/*
 * Collection checks that tolerate null.
 */
package com.ray.common.util;

import java.util.Collection;

public class CollectionVerify {

    private CollectionVerify() {
    }

    /**
     * @return true when the collection is not null and not empty
     */
    public static boolean isEffective(Collection<?> collection) {
        // The null test comes first, so isEffective(null) returns false instead of throwing.
        return collection != null && !collection.isEmpty();
    }
}
