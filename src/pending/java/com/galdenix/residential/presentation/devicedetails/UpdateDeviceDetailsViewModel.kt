/*
 * Backs a screen where a user renames a device and classifies it by category, brand and model
 * picked from a catalog. Loading, selecting and adding catalog entries run through use cases on
 * the executor from BaseViewModel, and their results are mapped into UpdateDeviceDetailsUiState.
 * The full category, brand and model option lists from the latest catalog response are kept in the
 * mutable fields near the end, and searches filter those fields rather than the displayed lists.
 * Picking a category or brand resets the lower levels, asks for a narrowed catalog and then sends
 * a DeviceSectionRequest so the screen moves to the next section. Saving updates the device,
 * re-reads it and then hands navigateBack to the device-list callback.
 */
package com.galdenix.residential.presentation.devicedetails

import android.content.res.Resources
import ck.BaseViewModel
import com.galdenix.wifi.domain.valvador.model.CatalogRequestDomainModel
import ej.OptionalText
import ej.emptyOptionalText
import ej.optionalTextOf
import gj.Consumer
import gj.UseCaseExecutor
import hw.UpdateDeviceListCallBack
import jw.CatalogDomainModel
import jw.DeviceSelectionRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lw.GetCatalogForSelectionUseCase
import lw.GetValvaDorForDeviceUseCase
import me.R
import mj.ErrorLogger
import rj.DialogCommand
import ry.DeviceTypeInfo
import ty.UpdateDeviceDetailsUiState
import uy.DeviceAndCatalogDomainToUiMapper
import uy.DeviceAndCatalogPresentationToDomainRequestMapper
import uy.DeviceTypeNamePresentationToDomainMapper
import uy.SelectedDeviceTypeToCatalogMapper
import v60.UpdateDeviceDetailsUseCase
import v60.UpdateUserDefinedCatalogUseCase
import vy.CatalogGroup
import vy.CatalogOptions
import vy.DeviceDetailsRequest
import vy.SelectedDeviceType
import vy.Selection
import vy.SelectionBrand
import xj.PresentationDestination

/**
 * Use cases run through the executor built by BaseViewModel, while coroutineScope and
 * coroutineContextProvider drive only the search filtering and the category catalog mapping, which
 * switch between its io and main contexts.
 */
class UpdateDeviceDetailsViewModel(
    private val getValvaDorForDeviceUseCase: GetValvaDorForDeviceUseCase,
    private val getCatalogForSelectionUseCase: GetCatalogForSelectionUseCase,
    private val updateDeviceDetailsUseCase: UpdateDeviceDetailsUseCase,
    private val updateDeviceListCallBack: UpdateDeviceListCallBack,
    private val selectedDeviceTypeToCatalogMapper: SelectedDeviceTypeToCatalogMapper,
    private val updateUserDefinedCatalogUseCase: UpdateUserDefinedCatalogUseCase,
    private val deviceAndCatalogDomainToUiMapper: DeviceAndCatalogDomainToUiMapper,
    private val deviceAndCatalogPresentationToDomainRequestMapper: DeviceAndCatalogPresentationToDomainRequestMapper,
    private val deviceTypeNamePresentationToDomainMapper: DeviceTypeNamePresentationToDomainMapper,
    private val resources: Resources,
    private val coroutineScope: CoroutineScope,
    private val coroutineContextProvider: Consumer,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger
) : BaseViewModel<UpdateDeviceDetailsUiState, DialogCommand>(
    useCaseExecutorProvider,
    errorLogger
) {

    /**
     * The arguments are positional, so their order must match the UpdateDeviceDetailsUiState
     * constructor. Every string starts empty, each selection and option list is empty, and both
     * flags start false until fetchDeviceDetails fills them in.
     */
    override fun initialState() = UpdateDeviceDetailsUiState(
        "",
        "",
        DeviceTypeInfo("", "", "", "", ""),
        Selection(),
        Selection(),
        Selection(),
        CatalogOptions(emptyList()),
        CatalogOptions(emptyList()),
        CatalogOptions(emptyList()),
        "",
        "",
        false,
        false
    )

    /**
     * The category is kept while brand and model are reset. selectCategory calls this first, so
     * its later reads of brand and model always see empty selections.
     */
    fun clearSelection() {
        setState(
            currentState.copy(
                brand = Selection(),
                model = Selection()
            )
        )
    }

    fun updateDeviceName(text: String) {
        // Save is enabled exactly when the typed name is non-empty, so clearing the field disables
        // it.
        setState(currentState.copy(deviceName = text, isSaveEnabled = text.isNotEmpty()))
    }

    fun loadDeviceDetails(deviceId: String) {
        fetchDeviceDetails(deviceId)
    }

    fun searchCategories(searchText: String) {
        // The cached full list is filtered rather than the list on screen, so each keystroke
        // searches the whole catalog again and deleting characters brings hidden entries back.
        performSearchAsync(searchText, categories) { filteredCategories ->
            setState(currentState.copy(categories = filteredCategories))
        }
    }

    fun searchBrands(searchText: String) {
        performSearchAsync(searchText, brands) { filteredBrands ->
            setState(currentState.copy(brands = filteredBrands))
        }
    }

    /**
     * Keeps each group but only its entries whose name starts with the search text, ignoring case.
     * Groups left with no entries are dropped by returning null and then calling mapNotNull. For
     * example, "ip" keeps "iPhone" and "IPad" but drops "Pixel" and every group that holds nothing
     * else.
     */
    fun filterModelsBySearch(search: String, deviceItems: CatalogOptions): List<CatalogGroup> {
        val filteredDeviceItems = deviceItems.items.map { category ->
            val firstLetterLowerCase = search.first().lowercaseChar()
            val firstLetterUpperCase = search.first().uppercaseChar()
            // Entries with an empty name are removed first, because the next filter calls first()
            // on the name.
            val filteredItems =
                category.items.filter { it.selection.name.isNotEmpty() }.filter {
                    (it.selection.name.first() == firstLetterLowerCase || it.selection.name.first() == firstLetterUpperCase)
                            &&
                            it.selection.name.startsWith(prefix = search, ignoreCase = true)
                }
            if (filteredItems.isNotEmpty()) {
                category.copy(
                    items = filteredItems
                )
            } else {
                null
            }
        }.mapNotNull { it }
        return filteredDeviceItems
    }

    fun searchModels(searchText: String) {
        performSearchAsync(searchText, models) { filteredModels ->
            setState(currentState.copy(models = filteredModels))
        }
    }

    fun selectBrand(deviceId: String, categoryName: Selection, brandName: Selection) {
        val state = currentState
        // The model is kept only while a category or brand is still selected.
        val model = if (isAnyNonEmpty(categoryName.id, brandName.id)) state.model else Selection()
        // The display id is read from the state before the new brand is applied, so searchText
        // reflects the previous selection.
        val selectedId = resolveDisplayName(state)
        // Category "TV", brand "Acme" and no kept model give "Acme". If a model was kept, its name
        // wins instead.
        val deviceTypeName = resolveDeviceType(state.category.name, brandName.name, model.name)
        setState(
            state.copy(
                brand = brandName,
                model = model,
                models = CatalogOptions(emptyList()),
                deviceTypeName = deviceTypeName,
                searchText = selectedId
            )
        )
        // Empty ids become empty OptionalText through toOptionalText, so the request tells an
        // unset level apart from an id that is present.
        useCaseExecutor.execute(
            getCatalogForSelectionUseCase,
            DeviceSelectionRequest(
                deviceId,
                categoryName.id.toOptionalText(),
                brandName.id.toOptionalText(),
                model.id.toOptionalText()
            ),
            { catalog ->
                applyDeviceSelection(catalog, categoryName, brandName)
            }
        )
    }

    fun selectCategory(deviceId: String, categoryName: Selection) {
        clearSelection()
        val state = currentState
        val brand = state.brand
        // After clearSelection, brand and model are already empty, so the request carries only the
        // category id and deviceTypeName falls back to the category name.
        val model = if (isAnyNonEmpty(categoryName.id, brand.id)) state.model else Selection()
        val selectedId = resolveDisplayName(state)
        setState(
            state.copy(
                category = categoryName,
                model = model,
                deviceTypeName = resolveDeviceType(categoryName.name, state.brand.name, state.model.name),
                searchText = selectedId
            )
        )
        useCaseExecutor.execute(
            getCatalogForSelectionUseCase,
            DeviceSelectionRequest(
                deviceId,
                categoryName.id.toOptionalText(),
                brand.id.toOptionalText(),
                model.id.toOptionalText()
            ),
            { catalog ->
                updateStateWithCategorySelection(catalog, categoryName.id)
            }
        )
    }

    /**
     * The defaults let addUserDefinedModel call this with only a model. With brand None, no brand
     * switch happens and no catalog is requested.
     */
    fun selectModel(
        deviceId: String = "",
        categoryName: Selection = Selection(),
        model: Selection,
        brand: SelectionBrand = SelectionBrand.None
    ) {
        val state = currentState
        val selectedId = resolveDisplayName(state)
        setState(
            state.copy(
                model = model,
                deviceTypeName = resolveDeviceType(state.category.name, state.brand.name, model.name),
                searchText = selectedId
            )
        )
        // A model belonging to another brand switches the brand as well.
        if (brand is SelectionBrand.Some && brand.selection.id != state.brand.id) {
            // selectBrand then reads the state that already holds the new model, and keeps it
            // because the brand id it receives is non-empty.
            selectBrand(deviceId, categoryName, Selection(brand.selection.id, brand.selection.name))
        }
    }

    fun addUserDefinedBrand(deviceId: String, brandName: String) {
        // The category is captured before the request, so the new brand is selected under the
        // category that was current when it was added.
        val categoryName = currentState.category
        updateUserDefinedCatalog(
            deviceId,
            deviceAndCatalogPresentationToDomainRequestMapper.map(
                DeviceAndCatalogPresentationToDomainRequestMapper.Request("", brandName, "")
            )
        ) {
            // The typed name serves as both id and name of the new selection, because the catalog
            // gives it no separate id.
            selectBrand(deviceId, categoryName, Selection(brandName, brandName))
        }
    }

    fun addUserDefinedCategory(deviceId: String, categoryName: String) {
        updateUserDefinedCatalog(
            deviceId,
            deviceAndCatalogPresentationToDomainRequestMapper.map(
                DeviceAndCatalogPresentationToDomainRequestMapper.Request(categoryName, "", "")
            )
        ) {
            // Selecting the new category goes through selectCategory, which clears brand and model
            // and loads the brands for it.
            selectCategory(deviceId, Selection(categoryName, categoryName))
        }
    }

    fun addUserDefinedModel(deviceId: String, modelName: String) {
        updateUserDefinedCatalog(
            deviceId,
            deviceAndCatalogPresentationToDomainRequestMapper.map(
                DeviceAndCatalogPresentationToDomainRequestMapper.Request("", "", modelName)
            )
        ) {
            // Only deviceId and the model are given, so this sets the model locally without a
            // catalog request.
            selectModel(model = Selection(modelName, modelName))
        }
    }

    fun submitDeviceDetails(model: DeviceDetailsRequest) {
        // The chain runs update, then refreshDevice, then the device-list callback. Each step
        // starts only from the success callback of the step before it.
        useCaseExecutor.execute(
            updateDeviceDetailsUseCase,
            deviceTypeNamePresentationToDomainMapper.map(model),
            {
                refreshDevice(model.deviceId)
            }
        )
    }

    fun refreshDevice(deviceId: String) {
        // The returned device data is not read here. The call only has to succeed before the list
        // is notified.
        useCaseExecutor.execute(
            getValvaDorForDeviceUseCase,
            deviceId,
            {
                notifyDeviceListUpdated()
            }
        )
    }

    /**
     * Unlike refreshStateThen, this also overwrites the name, device type and all three selections
     * from the loaded device.
     */
    private fun fetchDeviceDetails(deviceId: String) {
        useCaseExecutor.execute(
            getValvaDorForDeviceUseCase,
            deviceId,
            { data ->
                val deviceAndCatalog = deviceAndCatalogDomainToUiMapper.map(data)
                categories = deviceAndCatalog.categories
                brands = deviceAndCatalog.brands
                models = deviceAndCatalog.models
                val state = currentState
                // An empty device name is replaced by the unknown-device string, so save stays
                // enabled unless that string is also empty.
                val deviceName = if (deviceAndCatalog.deviceName.isEmpty()) {
                    resources.getString(R.string.update_device_details_unknown_device_type)
                } else {
                    deviceAndCatalog.deviceName
                }
                // The display id comes from the state before the load, not from the device just
                // fetched.
                val selectedId = resolveDisplayName(state)
                setState(
                    state.copy(
                        deviceName = deviceName,
                        deviceType = deviceAndCatalog.deviceType,
                        category = Selection(deviceAndCatalog.category.id, deviceAndCatalog.category.name),
                        brand = Selection(deviceAndCatalog.brand.id, deviceAndCatalog.brand.name),
                        model = Selection(deviceAndCatalog.model.id, deviceAndCatalog.model.name),
                        categories = deviceAndCatalog.categories,
                        brands = deviceAndCatalog.brands,
                        models = deviceAndCatalog.models,
                        deviceTypeName = resolveDeviceType(
                            deviceAndCatalog.category.name,
                            deviceAndCatalog.brand.name,
                            deviceAndCatalog.model.name
                        ),
                        searchText = selectedId,
                        isSaveEnabled = deviceName.isNotEmpty(),
                        isSearchEnabled = !isAnyNonEmpty(
                            deviceAndCatalog.category.id,
                            deviceAndCatalog.brand.id
                        )
                    )
                )
            }
        )
    }

    private fun notifyDeviceListUpdated() {
        // navigateBack is passed as a function reference, so the callback decides when the screen
        // is left.
        updateDeviceListCallBack.invoke(::navigateBack)
    }

    private fun filterCatalogOptions(searchText: String, options: CatalogOptions): CatalogOptions =
        if (searchText.isEmpty()) options else CatalogOptions(filterModelsBySearch(searchText, options))

    // Filters in the background and hands the result back on the main context.
    private fun performSearchAsync(
        searchText: String,
        options: CatalogOptions,
        onResult: (CatalogOptions) -> Unit
    ) {
        coroutineScope.launch {
            // The result callback runs on the main context, where setState is called.
            withContext(coroutineContextProvider.io) {
                val filteredOptions = filterCatalogOptions(searchText, options)
                withContext(coroutineContextProvider.main) {
                    onResult(filteredOptions)
                }
            }
        }
    }

    /**
     * Only the model list is written into the state. The cached categories and brands are still
     * replaced, so later category or brand searches use the narrowed catalog.
     */
    private fun applyDeviceSelection(
        catalog: CatalogDomainModel,
        categoryName: Selection,
        brandName: Selection
    ) {
        val catalogOptions = selectedDeviceTypeToCatalogMapper.map(
            SelectedDeviceType(catalog, categoryName, brandName)
        )
        categories = catalogOptions.categories
        brands = catalogOptions.brands
        models = catalogOptions.models
        setState(
            currentState.copy(
                models = catalogOptions.models,
                isSearchEnabled = !isAnyNonEmpty(categoryName.id, brandName.id)
            )
        )
        // A brand with a non-blank id moves the screen on to the model section. An empty brand
        // leaves it where it is.
        if (brandName.id.isNotBlank()) {
            sendEffect(DeviceSectionRequest(DeviceSectionRequest.Section.MODEL))
        }
    }

    /**
     * Only the catalog mapping runs on the io context. currentState is read, and the caches,
     * setState and the effect are written, on main.
     */
    private fun updateStateWithCategorySelection(catalog: CatalogDomainModel, categoryId: String) {
        coroutineScope.launch {
            withContext(coroutineContextProvider.main) {
                // Brand and category name are read when the result arrives, which is after
                // clearSelection, so the brand is empty unless another selection happened in
                // between.
                val brand = currentState.brand
                val categoryName = currentState.category.name
                val catalogOptions = withContext(coroutineContextProvider.io) {
                    selectedDeviceTypeToCatalogMapper.map(
                        SelectedDeviceType(
                            catalog,
                            Selection(categoryId, categoryName),
                            brand
                        )
                    )
                }
                categories = catalogOptions.categories
                brands = catalogOptions.brands
                models = catalogOptions.models
                setState(
                    currentState.copy(
                        brands = catalogOptions.brands,
                        models = catalogOptions.models,
                        isSearchEnabled = !isAnyNonEmpty(categoryId, brand.id)
                    )
                )
                // A blank category id sends no effect, so the screen stays on the category
                // section.
                if (categoryId.isNotBlank()) {
                    sendEffect(DeviceSectionRequest(DeviceSectionRequest.Section.BRAND))
                }
            }
        }
    }

    /**
     * These hold the full option lists from the latest catalog or device response and are the
     * source for every search. They are public and mutable, and each load or selection result
     * overwrites them.
     */
    var categories = CatalogOptions(emptyList())
    var brands = CatalogOptions(emptyList())
    var models = CatalogOptions(emptyList())

    /**
     * Replaces the cached and displayed options and the search flag, but keeps the current
     * selections. The block then selects the entry that was just added.
     */
    private fun refreshStateThen(deviceId: String, block: () -> Unit) {
        useCaseExecutor.execute(
            getValvaDorForDeviceUseCase,
            deviceId,
            { data ->
                val deviceAndCatalog = deviceAndCatalogDomainToUiMapper.map(data)
                categories = deviceAndCatalog.categories
                brands = deviceAndCatalog.brands
                models = deviceAndCatalog.models
                setState(
                    currentState.copy(
                        categories = deviceAndCatalog.categories,
                        brands = deviceAndCatalog.brands,
                        models = deviceAndCatalog.models,
                        isSearchEnabled = !isAnyNonEmpty(
                            deviceAndCatalog.category.id,
                            deviceAndCatalog.brand.id
                        )
                    )
                )
                block()
            }
        )
    }

    /**
     * The catalog write runs first. The device and catalog are re-read only after it succeeds, and
     * the follow-up selection runs after that, so the new entry is already in the lists when it is
     * selected.
     */
    private fun updateUserDefinedCatalog(
        deviceId: String,
        request: CatalogRequestDomainModel,
        block: () -> Unit
    ) {
        useCaseExecutor.execute(
            updateUserDefinedCatalogUseCase,
            request,
            {
                refreshStateThen(deviceId, block)
            }
        )
    }

    /**
     * True if either string has any characters. Whitespace counts as non-empty here, unlike the
     * isNotBlank checks before sending section effects.
     */
    private fun isAnyNonEmpty(a: String, b: String) = a.isNotEmpty() || b.isNotEmpty()

    /**
     * An empty id becomes an empty OptionalText. Any other value, including whitespace, is wrapped
     * as it is.
     */
    private fun String.toOptionalText(): OptionalText<String> =
        if (isEmpty()) emptyOptionalText() else optionalTextOf(this)

    /**
     * Returns the most specific non-empty name. For example, empty model, brand "Acme" and
     * category "TV" give "Acme", and all three empty give the unknown-device string.
     */
    private fun resolveDeviceType(
        categoryName: String,
        brandName: String,
        modelName: String
    ): String =
        when {
            modelName.isNotEmpty() -> modelName
            brandName.isNotEmpty() -> brandName
            categoryName.isNotEmpty() -> categoryName
            else -> resources.getString(R.string.update_device_details_unknown_device_type)
        }

    // Id of the most specific selection: model, then brand, then category.
    private fun resolveDisplayName(viewState: UpdateDeviceDetailsUiState): String =
        when {
            viewState.model.id.isNotEmpty() -> viewState.model.id
            viewState.brand.id.isNotEmpty() -> viewState.brand.id
            viewState.category.id.isNotEmpty() -> viewState.category.id
            else -> ""
        }

    /**
     * Sent as an effect after a category or brand is picked, and section() tells the screen which
     * part to show next.
     */
    class DeviceSectionRequest(
        private val section: Section
    ) : PresentationDestination {
        enum class Section { BRAND, MODEL }

        fun section() = section
    }
}
