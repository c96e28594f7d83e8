/*
 * Three singleton network ids; because the class is sealed, a when over them needs no else branch.
 */
package com.galdenix.wifi.domain.networkaccess.model

sealed class NetworkAccessIdDomainModel {
    object Secure : NetworkAccessIdDomainModel()
    object Secondary : NetworkAccessIdDomainModel()
    object Guest : NetworkAccessIdDomainModel()
}
