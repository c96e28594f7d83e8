/*
 * Repository over cached devices, with suspending delete, refresh, save and lookups, and with list
 * and observe calls that take a Query and a CachePolicy. DefaultImpls supplies the values used
 * when Kotlin callers omit arguments: Query.NoFilter.GetDeleteFilter for the query and
 * CachePolicy.NETWORK_ONLY for the policy.
 */
package repository;

import com.galdenix.wifi.domain.core.model.CachePolicy;

import devices.Device;
import devices.DeviceRecord;

import filters.DeviceFilter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import stream.Stream;

public interface CacheRepository {

    Object delete(String id, Continuation<? super Unit> continuation);

    @kotlin.Deprecated(message = "Use this in repository implementation rather than a use case")
    Object getAll(Continuation<? super Stream<? extends List<Device>>> continuation);

    Object getById(String id, CachePolicy cachePolicy, Continuation<? super Device> continuation);

    Object getList(DeviceFilter deviceFilter, Query query, CachePolicy cachePolicy, Continuation<? super List<Device>> continuation);

    /**
     * Unlike the other methods, observe returns a Stream directly, without suspending.
     */
    Stream<List<Device>> observe(Query query, CachePolicy cachePolicy);

    Object refresh(Query query, Continuation continuation);

    Object save(DeviceRecord deviceRecord, Continuation<? super Unit> continuation);

    // Callers that omit arguments go through these; set bits in the mask mark omitted arguments.
    public static final class DefaultImpls {
        /**
         * Bit 2 replaces the query and bit 4 replaces the policy. For example, mask 6 calls
         * getList with GetDeleteFilter and NETWORK_ONLY, mask 2 keeps the caller's policy, and
         * mask 0 passes every argument through unchanged.
         */
        public static Object getListDefault(CacheRepository cacheRepository, DeviceFilter deviceFilter, Query query, CachePolicy cachePolicy, Continuation continuation, int mask, Object marker) {
            if ((mask & 2) != 0) {
                query = Query.NoFilter.GetDeleteFilter;
            }
            if ((mask & 4) != 0) {
                cachePolicy = CachePolicy.NETWORK_ONLY;
            }
            return cacheRepository.getList(deviceFilter, query, cachePolicy, continuation);
        }

        /**
         * Bit 1 replaces the query with GetDeleteFilter, and refresh itself receives only the
         * query and continuation.
         */
        public static Object refreshDefault(CacheRepository cacheRepository, Query query, CachePolicy cachePolicy, Continuation continuation, int mask, Object marker) {
            if ((mask & 1) != 0) {
                query = Query.NoFilter.GetDeleteFilter;
            }
            return cacheRepository.refresh(query, continuation);
        }

        public static Object getByIdDefault(CacheRepository cacheRepository, String id, CachePolicy cachePolicy, Continuation continuation, int mask, Object marker) {
            return cacheRepository.getById(id, CachePolicy.NETWORK_ONLY, continuation);
        }
    }
}
