/*
 * Lists the cloud environments the app can target, each a singleton holding a backend host that is
 * also passed to CloudEnvironmentConfiguration. Each environment also carries a buy-nodes URL and
 * a guest portal URL. Both default to their production variants, and only Dogfood, Beta and Kappa
 * override them.
 */
package com.galdenix.wifi.data.environment.model

import com.galdenix.common.data.environment.model.GuestPortalUrl
import environment.CloudEnvironmentConfiguration

sealed class WifiCloudEnvironmentConfiguration(val cloudHost: String) : CloudEnvironmentConfiguration(cloudHost) {
    /**
     * Both defaults are open, so an object can override either one. Whatever it leaves alone stays
     * on the production variant.
     */
    open val buyNodesUrl: BuyNodesUrl = BuyNodesUrl.Production
    open val guestPortalUrl: GuestPortalUrl = GuestPortalUrl.Production

    /**
     * Dogfood uses the development variants, so its store links use the development base URL with
     * deployment dogfood.
     */
    object Dogfood : WifiCloudEnvironmentConfiguration("piranha-dog1.dogfood.us-west-2.aws.wifi-cloud.example") {
        override val buyNodesUrl: BuyNodesUrl = BuyNodesUrl.Development
        override val guestPortalUrl: GuestPortalUrl = GuestPortalUrl.Development
    }

    /**
     * Beta uses the staging variants. Its store links keep the shared base URL but send deployment
     * beta.
     */
    object Beta : WifiCloudEnvironmentConfiguration("piranha-beta.prod.us-west-2.aws.wifi-net.example") {
        override val buyNodesUrl: BuyNodesUrl = BuyNodesUrl.Staging
        override val guestPortalUrl = GuestPortalUrl.Staging
    }

    /**
     * Gamma and every other object with no body inherit BuyNodesUrl.Production, so their store
     * links send deployment gamma whatever their host is.
     */
    object Gamma : WifiCloudEnvironmentConfiguration("piranha-gamma.prod.us-west-2.aws.wifi-net.example")

    object Etna : WifiCloudEnvironmentConfiguration("piranha-etna.prod.us-west-2.aws.wifi-cloud.example")

    object Etna2 : WifiCloudEnvironmentConfiguration("piranha-etna2.dev.us-west-2.aws.wifi-cloud.example")

    object Delta : WifiCloudEnvironmentConfiguration("piranha-delta.prod.ca-central-1.aws.wifi-net.example")

    //eu-central-1
    object Kappa : WifiCloudEnvironmentConfiguration("piranha.eu-central-1.prod.kappa.wifi-net.example") {
        /**
         * Kappa switches both links to the EU production variants, so its store links send
         * deployment kappa.
         */
        override val buyNodesUrl: BuyNodesUrl = BuyNodesUrl.ProductionEu
        override val guestPortalUrl = GuestPortalUrl.ProductionEu
    }

    object CI : WifiCloudEnvironmentConfiguration("piranha-ci.dev.us-west-2.aws.wifi-cloud.example")

    object OpenSyncDogfood :
        WifiCloudEnvironmentConfiguration("piranha-osync.dogfood.us-west-2.aws.wifi-cloud.example")

    object OpenSyncDev : WifiCloudEnvironmentConfiguration("piranha-opensync.dev.us-west-2.aws.wifi-cloud.example")

    object MenloParkTestHouse :
        WifiCloudEnvironmentConfiguration("piranha-mpth.dogfood.us-west-2.aws.wifi-cloud.example")

    object SigmaCloudStaging :
        WifiCloudEnvironmentConfiguration("piranha-pml.partner.us-west-2.aws.wifi-cloud.example")

    object Sigma : WifiCloudEnvironmentConfiguration("piranha.eu-central-1.prod.sigma.wifi-net.example")
    object Func3 : WifiCloudEnvironmentConfiguration("piranha-func3.qa.us-west-2.aws.wifi-cloud.example")
    object PaDev1 : WifiCloudEnvironmentConfiguration("piranha-padev1.dev.us-west-2.aws.wifi-cloud.example")
    object Iota : WifiCloudEnvironmentConfiguration("piranha.apne1.prod.iota.wifi-net.example")
    object Tau : WifiCloudEnvironmentConfiguration("piranha-int.tau.dev-partner.example")
    object Theta : WifiCloudEnvironmentConfiguration("piranha.eu-central-1.prod.theta.wifi-net.example")
    object ThetaDev : WifiCloudEnvironmentConfiguration("piranha-thetadev.partner.us-west-2.aws.wifi-cloud.example")
}
