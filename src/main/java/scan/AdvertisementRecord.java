package scan;

import android.os.ParcelUuid;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The parts of a raw Bluetooth LE advertisement (a list of length-type-value structures) that the
 * legacy scan reads: the advertised service UUIDs and the manufacturer-specific data by company id.
 */
public class AdvertisementRecord {

    private static final int TYPE_SERVICE_UUIDS_16_BIT_PARTIAL = 0x02;
    private static final int TYPE_SERVICE_UUIDS_16_BIT_COMPLETE = 0x03;
    private static final int TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;
    private static final String BASE_UUID_TAIL = "-0000-1000-8000-00805f9b34fb";

    private final List<ParcelUuid> serviceUuids;
    private final SparseArray<byte[]> manufacturerData;

    private AdvertisementRecord(List<ParcelUuid> serviceUuids, SparseArray<byte[]> manufacturerData) {
        this.serviceUuids = serviceUuids;
        this.manufacturerData = manufacturerData;
    }

    /** The 16-bit service UUIDs in their 128-bit form, or null when none is advertised. */
    public List<ParcelUuid> getServiceUuids() {
        return serviceUuids;
    }

    public SparseArray<byte[]> getManufacturerData() {
        return manufacturerData;
    }

    /** Parses a scan record; null when there is none or it is cut short. */
    public static AdvertisementRecord parse(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        List<ParcelUuid> uuids = null;
        SparseArray<byte[]> data = new SparseArray<>();
        int i = 0;
        while (i < scanRecord.length) {
            int length = scanRecord[i] & 0xFF;
            if (length == 0) {
                break;
            }
            if (i + length >= scanRecord.length) {
                return null;
            }
            int type = scanRecord[i + 1] & 0xFF;
            int start = i + 2;
            int end = i + 1 + length;
            if (type == TYPE_SERVICE_UUIDS_16_BIT_PARTIAL || type == TYPE_SERVICE_UUIDS_16_BIT_COMPLETE) {
                if (uuids == null) {
                    uuids = new ArrayList<>();
                }
                for (int j = start; j + 1 < end; j += 2) {
                    int value = (scanRecord[j] & 0xFF) | ((scanRecord[j + 1] & 0xFF) << 8);
                    uuids.add(new ParcelUuid(UUID.fromString(String.format("%08x", value) + BASE_UUID_TAIL)));
                }
            } else if (type == TYPE_MANUFACTURER_SPECIFIC_DATA && end - start >= 2) {
                int companyId = (scanRecord[start] & 0xFF) | ((scanRecord[start + 1] & 0xFF) << 8);
                byte[] bytes = new byte[end - start - 2];
                System.arraycopy(scanRecord, start + 2, bytes, 0, bytes.length);
                data.put(companyId, bytes);
            }
            i = end;
        }
        return new AdvertisementRecord(uuids, data);
    }
}
