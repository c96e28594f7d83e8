/*
 * A data source of DashboardData that also exposes suspending fetches. Each fetch takes a typed
 * request object or a node id and resumes its Continuation with device summaries, device details
 * or a status. As in Kotlin suspend functions, each returned Object is either the result or the
 * coroutine suspension marker.
 */
package dashboard;

import datasource.DataSource;

import java.util.List;

import kotlin.coroutines.Continuation;

import wifidashboard.ClientsRequest;
import wifidashboard.ConnectedRequest;
import wifidashboard.DashboardData;
import wifidashboard.DeviceDetails;
import wifidashboard.DeviceRequest;
import wifidashboard.DeviceStatus;
import wifidashboard.DeviceSummary;
import wifidashboard.DevicesRequest;
import wifidashboard.NetworkStateRequest;
import wifidashboard.StatusRequest;

public interface DashboardRepository extends DataSource<DashboardData> {
    Object fetchClients(ClientsRequest clientsRequest, Continuation<? super List<DeviceSummary>> continuation);

    Object fetchConnected(ConnectedRequest connectedRequest, Continuation<? super List<DeviceSummary>> continuation);

    /**
     * The only fetch keyed by a plain node id rather than by a request object, and it resumes with
     * a list of details.
     */
    Object fetchByNodeId(String nodeId, Continuation<? super List<DeviceDetails>> continuation);

    Object fetchDevices(DevicesRequest devicesRequest, Continuation<? super List<DeviceSummary>> continuation);

    Object fetchStatus(StatusRequest statusRequest, Continuation<? super DeviceStatus> continuation);

    Object fetchNetworkState(NetworkStateRequest networkStateRequest, Continuation<? super DeviceDetails> continuation);

    Object fetchDevice(DeviceRequest deviceRequest, Continuation<? super DeviceDetails> continuation);
}
