/*
 * Converts the freeze template picked in the UI layer into the matching presentation value. The
 * four listed templates map one to one, with no data carried over.
 */
package app.sort

import com.galdenix.wifi.ui.freeze.template.model.NewFreezeTemplateUiModel
import freezepresentation.FreezeTemplatePresentationModel
import uimapper.DependencyScope

class FreezeTemplateUiToPresentationMapper :
    DependencyScope<NewFreezeTemplateUiModel, FreezeTemplatePresentationModel>() {
    /**
     * The return type is inferred from the when. Because the when is an expression over the UI
     * model, a new template case needs a branch here before this compiles.
     */
    override fun map(input: NewFreezeTemplateUiModel) =
        when (input) {
            NewFreezeTemplateUiModel.SchoolNights -> FreezeTemplatePresentationModel.SchoolNights
            NewFreezeTemplateUiModel.BedTime -> FreezeTemplatePresentationModel.BedTime
            NewFreezeTemplateUiModel.Indefinitely -> FreezeTemplatePresentationModel.Indefinitely
            NewFreezeTemplateUiModel.Custom -> FreezeTemplatePresentationModel.Custom
        }
}
