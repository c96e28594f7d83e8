/*
 * Three fixed sensitivity levels, so a when over them needs no else branch.
 */
package com.galdenix.common.data.meldaro.model

sealed class MeldaRoSensitivityDataModel {
    object Low : MeldaRoSensitivityDataModel()
    object Medium : MeldaRoSensitivityDataModel()
    object High : MeldaRoSensitivityDataModel()
}
