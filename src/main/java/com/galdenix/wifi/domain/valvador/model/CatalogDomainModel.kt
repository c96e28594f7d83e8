/*
 * Holds a catalog of categories, brands and models, where each brand names its category and each
 * model names its brand and category by title string, not by reference.
 */
package com.galdenix.wifi.domain.valvador.model

import holder.ValueHolder

data class CatalogDomainModel(
    val categories: List<Category>,
    val brands: List<Brand>,
    val models: List<Model>
) {

    /**
     * Common title contract lets code handle categories, brands and models alike.
     */
    interface CatalogModel {
        val title: String
    }

    data class Category(
        override val title: String,
        val iconUrl: String,
        val localizationKey: String
    ) : CatalogModel {
        companion object {
            /**
             * A single shared UNSET instance wraps a Category with all-empty fields in
             * ValueHolder.Value, as Brand and Model do below.
             */
            val UNSET = ValueHolder.Value(Category("", "", ""))
        }
    }

    data class Brand(
        override val title: String,
        val iconUrl: String,
        val categoryTitle: String,
        val localizationKey: String
    ) : CatalogModel {
        companion object {
            val UNSET = ValueHolder.Value(Brand("", "", "", ""))
        }
    }

    data class Model(
        override val title: String,
        val iconUrl: String,
        val categoryTitle: String,
        val brandTitle: String,
        val localizationKey: String
    ) : CatalogModel {
        companion object {
            val UNSET = ValueHolder.Value(Model("", "", "", "", ""))
        }
    }
}
