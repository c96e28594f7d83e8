/*
 * Declares what NodeDetailsPresenter calls on the pod details screen; the presenter calls these
 * only while a view is attached.
 */
package nodedetails

import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.node.LeafToRoot
import com.zenlafen.plume.domain.entity.node.Node
import com.zenlafen.plume.domain.entity.person.PersonUiModel

/** What the pod details presenter drives on its screen. */
interface NodeDetailsView {
    fun setTitle(title: String)
    fun onNodeLoaded(node: Node)
    fun setGatewayState(isGateway: Boolean)
    fun hideLoading()
    fun showConnectionError()
    /**
     * Called when loading the pod fails with IOException or ConnectionException; other load errors
     * and failed deletes call showConnectionError.
     */
    fun onConnectionLost()
    fun onDevicesLoaded(devices: List<DeviceUiModel>?, people: List<PersonUiModel>, isEthernetBacked: Boolean)
    fun showEmptyDevices()
    fun onNoDeviceOrLeaf()
    /**
     * link is bandLabel formatted with the band name and channel of the path's first step.
     */
    fun showLeafToRoot(leafToRootArrayList: List<LeafToRoot>, link: String)
    fun showLeafToRootAnimation()
    fun hideLeafToRoot()
    fun resetLeafToRoot()
    fun hideRelations()
    fun setToolbarTitleColor(colorRes: Int, alpha: Float)
    fun showResetDialog(node: Node)
    fun onNodeDeleted(node: Node)
    fun hideDeleteMenuItem()
    fun showHardwareInfo(podDetails: Node)
    fun showSmartThingsCard()
    fun setLinkSamsungAccountVisible(visible: Boolean)
    fun dismissAlertSheet()
    fun openPodNaming()
}
