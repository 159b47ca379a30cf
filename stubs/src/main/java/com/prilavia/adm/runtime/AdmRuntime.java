// Stand-in for the messaging framework's generated-code runtime: storage policies read from
// configuration, pool settings, and the buffer-growing callback used by serializers.
package com.prilavia.adm.runtime;

import com.prilavia.config.Config;
import com.prilavia.util.UtlPool;

public final class AdmRuntime {
    /**
     * Grows the buffer at address to hold at least size bytes and returns its (possibly new) address.
     */
    public interface BufferSizer {
        long ensureCapacity(long address, int size);
    }

    public enum DataStoragePolicy {
        OnlySerialized, OnlyPojo, SerializedOrPojo, SerializedAndPojo
    }

    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    private AdmRuntime() {
    }

    private static DataStoragePolicy policy(String kind, Class<?> type) {
        String global = Config.getValue("nv.adm." + kind + ".storagePolicy", DataStoragePolicy.SerializedAndPojo.name());
        return DataStoragePolicy.valueOf(Config.getValue("nv.adm." + type.getName() + ".storagePolicy", global));
    }

    public static DataStoragePolicy getDataStoragePolicyForMessages(Class<?> type) {
        return policy("messages", type);
    }

    public static DataStoragePolicy getDataStoragePolicyForState(Class<?> type) {
        return policy("state", type);
    }

    public static UtlPool.Params configurePoolParams(Class<?> type, UtlPool.Params params) {
        return params;
    }
}
