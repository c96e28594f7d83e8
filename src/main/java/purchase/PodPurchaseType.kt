package purchase

import dialogs.DefaultDialogCommand
import sz.NodeAction
import sz.NodeActionHandler

/** How the pods list offers more pods: not at all, or the default offer (the partner's pod store). */
enum class PodPurchaseType : NodeAction {
    None {
        override fun accept(handler: NodeActionHandler) = Unit
    },
    Default {
        override fun accept(handler: NodeActionHandler) = handler.onShowDialog(DefaultDialogCommand)
    }
}
