/*
 * Click listener whose behavior is fixed by kind when it is built. Kind 0 treats target as a
 * LoadingMaterialButton, sets payload as its icon, updates the text and calls the button's
 * onClickListener. Any other kind sends a SettingsNodeClick carrying the NodeSettings URL to a
 * SettingsNodeSectionView's cardEventListener. A target or payload of the wrong type throws
 * ClassCastException on click.
 */
package app.ui.components

import android.view.View
import com.galdenix.common.ui.core.widgets.LoadingMaterialButton
import com.galdenix.residential.ui.settings.widgets.SettingsNodeSectionView
import nodesettings.NodeSettings
import settingsevents.SettingsNodeClick
import x9.o_2

class ClickDispatcher(private val target: View, private val payload: Any, private val kind: Int) : View.OnClickListener {

    // Kind 0 handles a loading button click, any other kind a settings node section click.
    @Suppress("NestedBlockDepth")
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                with(target as LoadingMaterialButton) {
                    val loadingIcon = payload as o_2
                    this.icon = loadingIcon
                    text = if (hideTextWhileLoading) "" else textBackup
                    onClickListener.invoke()
                }
                return
            }
        }
        with(target as SettingsNodeSectionView) {
            val settings = payload as NodeSettings
            cardEventListener.onCardEvent(SettingsNodeClick(settings.url))
        }
    }
}
